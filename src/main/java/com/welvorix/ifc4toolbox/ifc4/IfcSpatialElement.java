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
 * Abstract base for spatial elements. It adds LongName to the IfcProduct attributes and writes the
 * eight attributes as one STEP line. It also holds three inverse sets that point back at relations
 * referencing this element.
 */
public abstract class IfcSpatialElement extends IfcProduct implements ClassInterface {


	/**
	 * Number written as "#n" in STEP output. It stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	/**
	 * In addition to the Name, the LongName provides for a more descriptive
	 * formulation of the name, in the spatial context of use.
	 * 
	 * <blockquote>
	 * <strong>Non-unique</strong> name, used as the full or long descriptive
	 * name which may be in addition to the formal identification given by the
	 * Name attribute.
	 * </blockquote>
	 */
	protected IfcLabel LongName;

	// INVERSE ATTRIBUTES
	/** Collects elements assigned to a spatial structure. */
	protected SET<IfcRelContainedInSpatialStructure> ContainsElements_Inverse;
	/**
	 * This class never fills this set or the next one. Both stay null until they are assigned from
	 * outside, and reset nulls them again.
	 */
	protected SET<IfcRelServicesBuildings> ServicedBySystems_Inverse;
	protected SET<IfcRelReferencedInSpatialStructure> ReferencesElements_Inverse;


	public IfcSpatialElement() {
	}

	/**
	 * Assigns all eight attributes before updateInverses runs, because that method reads
	 * ObjectPlacement and Representation.
	 */
	public IfcSpatialElement(
			IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcLabel ObjectType,
			IfcObjectPlacement ObjectPlacement,
			IfcProductRepresentation Representation,
			IfcLabel LongName) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.LongName = LongName;
		updateInverses();
	}

	/**
	 * Same assignments as the constructor. This element is added again to the inverse sets of the
	 * placement and representation given here.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcLabel ObjectType,
			IfcObjectPlacement ObjectPlacement,
			IfcProductRepresentation Representation,
			IfcLabel LongName) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.LongName = LongName;
		updateInverses();
	}


	// package access
	@SuppressWarnings("unchecked")
	@Override
	void initialize(ArrayList<CloneableObject> attributeList) {
// IfcRoot
		GlobalId = (IfcGloballyUniqueId)attributeList.get(0);
		// Indexes 0 to 7 follow schema order and must match attributeTypes and
		// getNonInverseAttributeClasses. An entry of another type at a position throws ClassCastException.
		OwnerHistory = (IfcOwnerHistory)attributeList.get(1);
		Name = (IfcLabel)attributeList.get(2);
		Description = (IfcText)attributeList.get(3);
// IfcObject
		ObjectType = (IfcLabel)attributeList.get(4);
// IfcProduct
		ObjectPlacement = (IfcObjectPlacement)attributeList.get(5);
		Representation = (IfcProductRepresentation)attributeList.get(6);
// IfcSpatialElement
		LongName = (IfcLabel)attributeList.get(7);
		// Runs last so the back references use the attributes just read from the list.
		updateInverses();
	}

	/**
	 * Calls the superclass reset first, then drops listeners and the three inverse sets, leaving
	 * them null as on a fresh object.
	 */
	@Override
	void destruct() {
		super.destruct();
// IfcSpatialElement
		listeners = null;
		ContainsElements_Inverse = null;
		ServicedBySystems_Inverse = null;
		ReferencesElements_Inverse = null;
	}

	// create inverse attributes
	private void updateInverses() {
// IfcProduct
		if (ObjectPlacement != null ) {
			// The inverse set is created lazily. Null means no product has registered with that
			// placement yet.
			if (ObjectPlacement.PlacesObject_Inverse == null){
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only IfcProductDefinitionShape carries ShapeOfProduct_Inverse, so other representation
		// kinds get no back reference.
		if ((Representation != null) && (Representation instanceof IfcProductDefinitionShape)) {
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null){
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	// package access
	@Override
	String[] getNonInverseAttributeTypes() {
		// Returns the shared static array. Writing into it changes it for every instance.
		return attributeTypes;
	}

	// package access
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// Order must match the initialize indexes and attributeTypes: Root 0-3, Object 4,
		// Product 5-6, LongName 7.
		Class<?> attributeClasses[] = {
// IfcRoot
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
// IfcObject
			IfcLabel.class,
// IfcProduct
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
// IfcSpatialElement
			IfcLabel.class
		};
		return attributeClasses;
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// An empty set means no attribute is written as "*". Subclasses override this to mark
		// redefined derived attributes. getStepLine calls it once per attribute.
		return new HashSet<String>();
	}

	/** Generates the IFC STEP line string of this IFC-object. */
	@Override
	public String getStepLine(){
		// Example: number 42 with only GlobalId set and no redefinitions gives "#42=
		// IFCSPATIALELEMENT(<GlobalId>,$,$,$,$,$,$,$);".
		String line = new String(new StringBuilder("#").append(stepLineNumber).append("= "));
		line = line.concat("IFCSPATIALELEMENT(");
// IfcRoot
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			line = line.concat("*,"); 
		} else {
			if (GlobalId != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			line = line.concat("*,"); 
		} else {
			if (OwnerHistory != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			line = line.concat("*,"); 
		} else {
			if (Name != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			line = line.concat("*,"); 
		} else {
			if (Description != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
// IfcObject
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			line = line.concat("*,"); 
		} else {
			if (ObjectType != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
// IfcProduct
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			line = line.concat("*,"); 
		} else {
			if (ObjectPlacement != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			line = line.concat("*,"); 
		} else {
			if (Representation != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
// IfcSpatialElement
		if (getRedefinedDerivedAttributeTypes().contains("LongName")) {
			// The last attribute closes the line with ");" instead of a comma.
			line = line.concat("*);"); 
		} else {
			if (LongName != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)LongName).getStepParameter(IfcLabel.class.isInterface()))).append(");").toString());
			} else {
				line = line.concat("$);");
			}
		}
		return line;
	}

	/**
	 * Returns the step line reference for this IFC-object.
	 * 
	 * @param typedParameter
	 *            <code>true</code> asks for the typed form,
	 *            <code>false</code> the plain one (this value is ignored!)
	 */
	@Override
	public String getStepParameter(boolean typedParameter) {
		// typedParameter is ignored. The result is always "#" plus the step line number, e.g. "#42".
		return "#" + stepLineNumber;
	}

	/**
	 * Returns the step line number.
	 * @return the step line number.
	 */
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	/**
	 * Sets the step line number.
	 * @param stepLineNumber the step line number to set
	 */
	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public SET<IfcRelContainedInSpatialStructure> getContainsElements_Inverse(){
		// Returns a new SET built from the stored one, or null when no relation has been recorded.
		return ContainsElements_Inverse != null ? new SET<>(ContainsElements_Inverse) : null;
	}
	public SET<IfcRelServicesBuildings> getServicedBySystems_Inverse(){
		return ServicedBySystems_Inverse != null ? new SET<>(ServicedBySystems_Inverse) : null;
	}
	public SET<IfcRelReferencedInSpatialStructure> getReferencesElements_Inverse(){
		return ReferencesElements_Inverse != null ? new SET<>(ReferencesElements_Inverse) : null;
	}
	
	public void setLongName(IfcLabel LongName) {
		this.LongName = LongName;
		// Listeners are notified after the assignment, so they see the new value.
		fireChangeEvent();
	}
	public IfcLabel getLongName() {
		return LongName;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
// attributes from IfcRoot
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	/** Type names of the attributes in schema order. */
	private static final String[] attributeTypes = {
// IfcRoot
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
// IfcObject
		"IfcLabel",		
// IfcProduct
		"IfcObjectPlacement",
		"IfcProductRepresentation",
// IfcSpatialElement
		"IfcLabel"
	};


	//**************************************************************************
	//************************* package access methods *************************
	//**************************************************************************

	// package access
	/** Attribute list of CloneableObjects is referenced by backPointers. */
	private ArrayList<CloneableObject> attributeList = null;

	// package access
	@Override
	void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	// package access
	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	/** Registered listeners, which have to be informed on changes. */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Adds the specified change listener to receive change events from this
	 * object.
	 * 
	 * @param listener
	 *            the listener to add.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null) {
			// Capacity 1 with load factor 1.0 holds a single listener without resizing.
			listeners = new HashSet<>(1, 1.0f);
		}
		listeners.add(listener);
	}

	/**
	 * Removes the specified change listener so that it no longer receives
	 * change events from this object.
	 * 
	 * @param listener
	 *            the listener to remove.
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		// The set is nulled when it becomes empty, so fireChangeEvent returns at once.
		if(listeners.size() == 0){
			listeners = null;
		}
	}

	/** Removes all registered {@link ObjectChangeListener}. */
	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	/** Informs all registered {@link ObjectChangeListener} on change events. */
	@Override
	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}
		// A listener that adds or removes listeners during this loop causes a
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = listeners.iterator();
		while (it.hasNext()) {
			ObjectChangeListener listener = it.next();
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Creates and returns a full copy of this IfcEntity-object.
	 * 
	 * @return cloned IfcEntity-object.
	 */
	@Override
	abstract public Object clone();

	/**
	 * Creates and returns a partial copy of this IfcEntity-object.
	 * 
	 * @return shallow copied IfcEntity-object.
	 */
	@Override
	abstract public Object shallowCopy();


	@Override
	public String toString() {
		// Uses the runtime class name, e.g. "#42 " plus the concrete subclass name. getClassName
		// instead returns a fixed name.
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
	}

	@Override
	public String getClassName() {
		// Fixed name. Subclasses report their own only if they override this.
		return "IfcSpatialElement";
	}
}
