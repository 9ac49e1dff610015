package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Member entity with nine attributes. Their order is fixed and shared by ATTRIBUTE_NAMES,
 * getNonInverseAttributeClasses, initialize and getStepLine.
 */
public class IfcMember extends IfcBuildingElement implements ClassInterface {

	/**
	 * Holds each attribute's type name, not its attribute name. Index i matches index i in
	 * initialize and getNonInverseAttributeClasses.
	 */
	private static final String [] ATTRIBUTE_NAMES = 
		{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcMemberTypeEnum"};
	
	// I N T E R N A L   D A T A   S T R U C T U R E -----
	private ArrayList<CloneableObject> cache = null;
	/**
	 * Created on first registration; null means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	protected int stepLineNumber;
	// Attribute PredefinedType
	protected IfcMemberTypeEnum PredefinedType;

	// C O N S T R U C T O R S -----
	public IfcMember() {
	}

	/**
	 * Besides storing the attributes, this adds the new object to the inverse sets of its
	 * placement and representation.
	 */
	public IfcMember(
			IfcGloballyUniqueId GlobalId, 
			IfcOwnerHistory OwnerHistory, 
			IfcLabel Name, 
			IfcText Description, 
			IfcLabel ObjectType, 
			IfcObjectPlacement ObjectPlacement, 
			IfcProductRepresentation Representation, 
			IfcIdentifier Tag, 
			IfcMemberTypeEnum PredefinedType
			) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// Initialize SET objects for inverse connections -----
		initializeInverses();
	}

	/**
	 * Only the new placement and representation gain this object. Inverse sets of ones replaced
	 * here still hold it.
	 */
	public void setParameters(
			IfcGloballyUniqueId GlobalId, 
			IfcOwnerHistory OwnerHistory, 
			IfcLabel Name, 
			IfcText Description, 
			IfcLabel ObjectType, 
			IfcObjectPlacement ObjectPlacement, 
			IfcProductRepresentation Representation, 
			IfcIdentifier Tag, 
			IfcMemberTypeEnum PredefinedType
			) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// initialize SET objects for inverse connections -----
		initializeInverses();
	}

	/**
	 * The list must have at least nine entries in attribute order. A shorter list throws
	 * IndexOutOfBoundsException, and a mismatched type throws ClassCastException.
	 */
	@Override
	void initialize(ArrayList<CloneableObject> attributes) {
		this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		this.Name = (IfcLabel) attributes.get(2);
		this.Description = (IfcText) attributes.get(3);
		this.ObjectType = (IfcLabel) attributes.get(4);
		this.ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		this.Representation = (IfcProductRepresentation) attributes.get(6);
		this.Tag = (IfcIdentifier) attributes.get(7);
		this.PredefinedType = (IfcMemberTypeEnum) attributes.get(8);
		// initialize SET objects for inverse connections -----
		initializeInverses();
	}

	@Override
	void destruct() {
		super.destruct();
		// Clearing the cache also drops every registered listener.
		this.listeners = null;
	}

	//I N I T I A L I Z E   I N V E R S E   C O N N E C T I O N S -----
	private void initializeInverses() {
		// The inverse set is created lazily, so the first product placed here can be added.
		if (ObjectPlacement != null) {
			if (ObjectPlacement.PlacesObject_Inverse == null)
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only IfcProductDefinitionShape gets a back-link; other representation types are not
		// linked back.
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null)
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	@Override
	String [] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	@Override
	Class<?> [] getNonInverseAttributeClasses() {
		return new Class<?> [] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcIdentifier.class,
			IfcMemberTypeEnum.class};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The set is always empty, so no attribute of this class is written as '*'.
		return new HashSet<String>();
	}

	// G E T   S T E P   L I N E -----
	@Override
	public String getStepLine() {
		// With stepLineNumber 5 and all attributes null, this gives "#5=
		// IFCMEMBER($,$,$,$,$,$,$,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCMEMBER(");
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			// If derived or redefined then print '*'
			stepLine = stepLine.concat("*,");
		} else if (GlobalId != null) {
			// isInterface() is true only when the declared type is an interface, and that selects
			// the typed parameter form.
			stepLine = stepLine.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			// If derived or redefined then print '*'
			stepLine = stepLine.concat("*,");
		} else if (OwnerHistory != null) {
			stepLine = stepLine.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			// If derived or redefined then print '*'
			stepLine = stepLine.concat("*,");
		} else if (Name != null) {
			stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")) {
			// If derived or redefined then print '*'
			stepLine = stepLine.concat("*,");
		} else if (Description != null) {
			stepLine = stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			// If derived or redefined then print '*'
			stepLine = stepLine.concat("*,");
		} else if (ObjectType != null) {
			stepLine = stepLine.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			// If derived or redefined then print '*'
			stepLine = stepLine.concat("*,");
		} else if (ObjectPlacement != null) {
			stepLine = stepLine.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Representation")) {
			// If derived or redefined then print '*'
			stepLine = stepLine.concat("*,");
		} else if (Representation != null) {
			stepLine = stepLine.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
			// If derived or redefined then print '*'
			stepLine = stepLine.concat("*,");
		} else if (Tag != null) {
			stepLine = stepLine.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			// If derived or redefined then print '*'
			stepLine = stepLine.concat("*);");
		} else if (PredefinedType != null) {
			stepLine = stepLine.concat(((RootInterface) PredefinedType).getStepParameter(IfcMemberTypeEnum.class.isInterface()) + ");");
		} else {
			stepLine = stepLine.concat("$);");
		}
		return stepLine;
	}

	// G E T   S T E P   P A R A M E T E R -----
	@Override
	public String getStepParameter(boolean typedParameter) {
		// Other entities refer to this one only by its line number, for example "#5".
		return "#" + stepLineNumber;
	}

	// G E T   S T E P   L I N E   N U M B E R -----
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	// S E T   S T E P   L I N E   N U M B E R -----
	@Override
	void setStepLineNumber(int number) {
		this.stepLineNumber = number;
	}

	// S E T T E R   A N D   G E T T E R -----
	// Attribute PredefinedType
	public void setPredefinedType(IfcMemberTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// Only this setter notifies listeners here. The constructors, setParameters and
		// initialize assign without firing.
		fireChangeEvent();
	}

	public IfcMemberTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId is checked as required; the other eight attributes may be null.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	// C A C H E -----
	@Override
	void setStepParameter(ArrayList<CloneableObject> cache) {
		this.cache = cache;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return cache;
	}

	// L I S T E N E R S -----
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
		// Once the set is empty it is reset to null, so fireChangeEvent returns at once.
		if (listeners.size() == 0)
			listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	// Fire changes to the listeners.
	@Override
	protected void fireChangeEvent() {
		if (listeners == null)
			return;
		// HashSet order makes notification order unspecified. A listener must not add or remove
		// listeners on this object during its callback, because the iterator would throw
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			iterator.next().ifcModelObjectChange(this);
		}
	}

	// C L O N E -----
	@Override
	public Object clone() {
		// Every non-null attribute is cloned, so the copy shares no attribute objects.
		// stepLineNumber stays 0, and listeners and cache are not copied.
		IfcMember clonedObject = new IfcMember();
		if (GlobalId != null) {
			clonedObject.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		if (OwnerHistory != null) {
			clonedObject.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		if (Name != null) {
			clonedObject.setName((IfcLabel) Name.clone());
		}
		if (Description != null) {
			clonedObject.setDescription((IfcText) Description.clone());
		}
		if (ObjectType != null) {
			clonedObject.setObjectType((IfcLabel) ObjectType.clone());
		}
		if (ObjectPlacement != null) {
			clonedObject.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		}
		if (Representation != null) {
			clonedObject.setRepresentation((IfcProductRepresentation) Representation.clone());
		}
		if (Tag != null) {
			clonedObject.setTag((IfcIdentifier) Tag.clone());
		}
		if (PredefinedType != null) {
			clonedObject.setPredefinedType((IfcMemberTypeEnum) PredefinedType.clone());
		}
		return clonedObject;
	}

	@Override
	public Object shallowCopy() {
		// The copy holds the same attribute objects as this one, so changing one of them affects
		// both.
		IfcMember clonedObject = new IfcMember();
		if (GlobalId != null) {
			clonedObject.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			clonedObject.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			clonedObject.setName(Name);
		}
		if (Description != null) {
			clonedObject.setDescription(Description);
		}
		if (ObjectType != null) {
			clonedObject.setObjectType(ObjectType);
		}
		if (ObjectPlacement != null) {
			clonedObject.setObjectPlacement(ObjectPlacement);
		}
		if (Representation != null) {
			clonedObject.setRepresentation(Representation);
		}
		if (Tag != null) {
			clonedObject.setTag(Tag);
		}
		if (PredefinedType != null) {
			clonedObject.setPredefinedType(PredefinedType);
		}
		return clonedObject;
	}

	@Override
	public String toString() {
		// For line 5 this gives "#5 IfcMember". A subclass shows its own simple name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcMember";
	}

}
