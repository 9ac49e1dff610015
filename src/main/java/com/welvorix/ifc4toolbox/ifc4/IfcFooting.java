/*
 * Represents one footing entity of an IFC4 STEP model and writes it back out as a STEP line. Its
 * nine parameters arrive through the constructor, setParameters or initialize, which takes a list
 * in STEP order. Each of these paths then calls addInverseReferences, so the referenced placement
 * and shape point back at this footing. getStepLine turns the fields into text using
 * stepLineNumber, which setStepLineNumber must set before output, and other entities refer to this
 * one through getStepParameter(boolean). Registered listeners hear of changes made through
 * setPredefinedType, and clone and shallowCopy build separate copies.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcFooting extends IfcBuildingElement implements ClassInterface {

	/**
	 * Index i here, index i in getNonInverseAttributeClasses() and attributes.get(i) in initialize(ArrayList) must name the same
	 * parameter. If one order changes without the others, parameters are read into the wrong
	 * fields.
	 */
	private static final String[] ATTRIBUTE_TYPES = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
			"IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation",
			"IfcIdentifier", "IfcFootingTypeEnum"};

	/**
	 * Raw parameter list as handed to setStepParameter, kept by reference and returned unchanged
	 * by getStepParameter(); initialize works from its own argument, not from this field.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on the first addObjectChangeListener and set back to null when the last listener
	 * leaves or on destruct, so null is the state that means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Number after '#' in this entity's own line and in every reference to it; stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcFootingTypeEnum PredefinedType;

	/**
	 * Leaves every attribute null and adds no inverse references; clone and shallowCopy start from
	 * it.
	 */
	public IfcFooting() {
	}
	
	public IfcFooting(
			IfcGloballyUniqueId GlobalId, 
			IfcOwnerHistory OwnerHistory, 
			IfcLabel Name, 
			IfcText Description, 
			IfcLabel ObjectType, 			
			IfcObjectPlacement ObjectPlacement, 
			IfcProductRepresentation Representation, 
			IfcIdentifier Tag, 
			IfcFootingTypeEnum PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;		
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// Runs after all fields are assigned because it reads ObjectPlacement and Representation
		// to register this footing with them.
		addInverseReferences();
	}

	public void setParameters(
			IfcGloballyUniqueId GlobalId, 
			IfcOwnerHistory OwnerHistory, 
			IfcLabel Name, 
			IfcText Description, 
			IfcLabel ObjectType, 			
			IfcObjectPlacement ObjectPlacement, 
			IfcProductRepresentation Representation, 
			IfcIdentifier Tag, 
			IfcFootingTypeEnum PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;		
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// Unlike setPredefinedType, fires no change event; it only reassigns the fields and adds
		// back-references for the new placement and shape.
		addInverseReferences();
	}

	// sets all attributes from the given values in STEP parameter order
	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Needs at least nine entries or get throws IndexOutOfBoundsException; a null entry just
		// leaves that attribute null, while an entry of the wrong type throws ClassCastException
		// here.
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ObjectType = (IfcLabel) attributes.get(4);		
		ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		Representation = (IfcProductRepresentation) attributes.get(6);
		Tag = (IfcIdentifier) attributes.get(7);
		
		PredefinedType = (IfcFootingTypeEnum) attributes.get(8);
		addInverseReferences();
	}

	@Override
	final void destruct() {
		// Lets the parent release its state first, then drops the listeners so fireChangeEvent
		// returns without notifying anyone afterwards.
		super.destruct();
		listeners = null;
	}
	
	private void addInverseReferences() {
	
		// The inverse set is created lazily, so a placement with no users yet has a null
		// PlacesObject_Inverse until the first one registers here.
		if(ObjectPlacement!=null) {
			if(ObjectPlacement.PlacesObject_Inverse==null)ObjectPlacement.PlacesObject_Inverse = new SET<>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if(Representation!=null) {
			// Only a representation that is an IfcProductDefinitionShape carries
			// ShapeOfProduct_Inverse; other IfcProductRepresentation kinds get no back-reference.
			if(Representation instanceof IfcProductDefinitionShape) {
				if(((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse==null)((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<>();
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
			}
		}	
	}

	// type names of the STEP parameters
	@Override
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPES;
	}

	// classes of the STEP parameters
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[]{IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class,
				IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class,
				IfcIdentifier.class, IfcFootingTypeEnum.class };
	}

	/**
	 * Returns an empty set here, so getStepLine never takes its '*' branches for this class; a
	 * subclass can override it to list attribute names that must be written as '*'.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		// Each attribute adds '*', its own STEP parameter or '$' for null, followed by ',' except
		// the last, which closes with ');'. Example: stepLineNumber 42 with all nine attributes
		// null gives '#42= IFCFOOTING($,$,$,$,$,$,$,$,$);'.
		String	string = "#" + stepLineNumber + "= ";
		string = string.concat("IFCFOOTING(");
		// The flag passed to each getStepParameter call is whether that attribute's declared class
		// is an interface, computed per attribute.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) 
			string = string.concat("*,");
		else if(this.GlobalId != null) 
			string = string.concat(GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else 
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) 
			string = string.concat("*,");
		else if(this.OwnerHistory != null) 
			string = string.concat(OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else 
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Name")) 
			string = string.concat("*,");
		else if(this.Name != null) 
			string = string.concat(Name.getStepParameter(IfcLabel.class.isInterface()) + ",");
		else 
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Description")) 
			string = string.concat("*,");
		else if(this.Description != null) 
			string = string.concat(Description.getStepParameter(IfcText.class.isInterface()) + ",");
		else 
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) 
			string = string.concat("*,");
		else if(this.ObjectType != null) 
			string = string.concat(ObjectType.getStepParameter(IfcLabel.class.isInterface()) + ",");
		else 
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) 
			string = string.concat("*,");
		else if(this.ObjectPlacement != null) 
			string = string.concat(ObjectPlacement.getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		else 
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) 
			string = string.concat("*,");
		else if(this.Representation != null) 
			string = string.concat(Representation.getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		else 
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) 
			string = string.concat("*,");
		else if(this.Tag != null) 
			string = string.concat(Tag.getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else 
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) 
			string = string.concat("*);");
		else if(this.PredefinedType != null) 
			string = string.concat(PredefinedType.getStepParameter(IfcFootingTypeEnum.class.isInterface()) + ");");
		else 
			string = string.concat("$);");
		return string;
	}

	public String getStepParameter(boolean embedded) {
		// Gives the reference form that another entity's line uses to point at this one, e.g.
		// '#42', whatever the flag.
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	// sets the STEP line number
	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setPredefinedType(IfcFootingTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// Notifies only after the new value is stored, so a listener calling getPredefinedType
		// sees the new value.
		fireChangeEvent();
	}

	public IfcFootingTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}

	/**
	 * Checks whether the demanded attributes are present and returns the result
	 * as an AttributeCheckReport.
	 * 
	 * @return The <code>AttributeCheckReport</code> shows which attributes are present and
	 *         which are not.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport att = new AttributeCheckReport();
		// The report lists only GlobalId; the other eight attributes are not reported, null or
		// not.
		att.addDemandedAttribute("GlobalId", this.GlobalId != null);
		return att;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// Initial capacity 1 with load factor 1 fits a single listener; the set grows if more
			// are added.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
		// Drops the emptied set so listeners is null again, which fireChangeEvent and
		// addObjectChangeListener treat as having none.
		if (listeners.size() == 0)
			listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (listeners == null)
			return;
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			// Listeners must not add or remove listeners from inside ifcModelObjectChange, since
			// that changes the HashSet during iteration and its iterator then throws
			// ConcurrentModificationException.
			iterator.next().ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// The copy starts from the empty constructor, so it has stepLineNumber 0, no listeners and
		// no stored parameter list; each non-null attribute is copied through its own clone().
		IfcFooting ifcFooting = new IfcFooting();		
		if(GlobalId != null)
			ifcFooting.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if(OwnerHistory != null)
			ifcFooting.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if(Name != null)
			ifcFooting.setName((IfcLabel) Name.clone());
		if(Description != null)
			ifcFooting.setDescription((IfcText) Description.clone());
		if(ObjectType != null)
			ifcFooting.setObjectType((IfcLabel) ObjectType.clone());
		if(ObjectPlacement != null)
			ifcFooting.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		if(Representation != null)
			ifcFooting.setRepresentation((IfcProductRepresentation) Representation.clone());
		if(Tag != null)
			ifcFooting.setTag((IfcIdentifier) Tag.clone());
		if(PredefinedType != null)
			ifcFooting.setPredefinedType((IfcFootingTypeEnum) PredefinedType.clone());
		return ifcFooting;
	}

	@Override
	public Object shallowCopy() {
		// Same as clone, except that the setters receive this footing's own attribute objects
		// instead of clones.
		IfcFooting ifcFooting = new IfcFooting();		
		if(GlobalId != null)
			ifcFooting.setGlobalId(GlobalId);
		if(OwnerHistory != null)
			ifcFooting.setOwnerHistory(OwnerHistory);
		if(Name != null)
			ifcFooting.setName(Name);
		if(Description != null)
			ifcFooting.setDescription(Description);
		if(ObjectType != null)
			ifcFooting.setObjectType(ObjectType);
		if(ObjectPlacement != null)
			ifcFooting.setObjectPlacement(ObjectPlacement);
		if(Representation != null)
			ifcFooting.setRepresentation(Representation);
		if(Tag != null)
			ifcFooting.setTag(Tag);
		if(PredefinedType != null)
			ifcFooting.setPredefinedType(PredefinedType);
		return ifcFooting;
	}

	@Override
	public String toString() {
		// Uses the runtime class name, so a subclass prints its own name, e.g. '#42 IfcFooting'
		// for this class, while getClassName below returns the literal 'IfcFooting'.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcFooting";
	}

}
