package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * EXPRESS entity IfcVirtualElement.
 */

public class IfcVirtualElement extends IfcElement implements ClassInterface {

	/** Array of default case-sensitive attribute names as declared by EXPRESS schema  */
	private static final String[] attributeTypeNames = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier"
	};

	// Attribute values as handed over by setStepParameter
	private ArrayList<CloneableObject> attributeList = null;

	// Listeners
	private HashSet<ObjectChangeListener> listeners = null;

	/** The line number within a step file where this is  */
	protected int stepLineNumber;
	
	

	/** Default constructor.  */
	public IfcVirtualElement() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param GlobalId
	 * @param OwnerHistory
	 * @param Name
	 * @param Description
	 * @param ObjectType
	 * @param ObjectPlacement
	 * @param Representation
	 * @param Tag
	 */
	public IfcVirtualElement(
			IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcLabel ObjectType,
			IfcObjectPlacement ObjectPlacement,
			IfcProductRepresentation Representation,
			IfcIdentifier Tag) {
		// Fields are assigned directly rather than through setters, so no change event fires while
		// the object is constructed.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		// This must run after all fields are set, because it reads ObjectPlacement and
		// Representation.
		addInverseReferences();
	}
	
	/**
	 * Values are read by position and must follow the order of attributeTypeNames: GlobalId at 0
	 * through Tag at 7. A list shorter than 8 throws IndexOutOfBoundsException, and a value of the
	 * wrong type throws ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> attributes) {
		int index = 0;
		GlobalId = (IfcGloballyUniqueId) attributes.get(index++);
		OwnerHistory = (IfcOwnerHistory) attributes.get(index++);
		Name = (IfcLabel) attributes.get(index++);
		Description = (IfcText) attributes.get(index++);
		ObjectType = (IfcLabel) attributes.get(index++);
		ObjectPlacement = (IfcObjectPlacement) attributes.get(index++);
		Representation = (IfcProductRepresentation) attributes.get(index++);
		Tag = (IfcIdentifier) attributes.get(index++);
		addInverseReferences();
	}
	
	// See class InternalAccessClass for method documentation
	final void destruct() { 
		// Listeners are dropped on reset, so any observer must register again afterwards.
		super.destruct();
		listeners = null;
	}

	// Registers this object in the inverse attributes of its placement and shape
	private void addInverseReferences() {
		if (this.ObjectPlacement != null) {
			// The inverse set is created lazily on the first product that references this
			// placement.
			if (this.ObjectPlacement.PlacesObject_Inverse == null) {
				this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if (this.Representation != null) {
			// Only an IfcProductDefinitionShape carries a ShapeOfProduct inverse, so other
			// representation types get no back reference.
			if(this.Representation instanceof IfcProductDefinitionShape) {
				if (((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null) {
					((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
				}
				((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
			}
		}
	}

	// See class InternalAccessClass for method documentation
	final String[] getNonInverseAttributeTypes() { return this.attributeTypeNames; }

	// See class InternalAccessClass for method documentation
	final Class<?>[] getNonInverseAttributeClasses() {
		// A fresh array is built on each call, so a caller that modifies it does not affect other
		// callers.
		Class<?>[] attributeClasses = {
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcLabel.class,
				IfcObjectPlacement.class,
				IfcProductRepresentation.class,
				IfcIdentifier.class
		};
		return attributeClasses;
	}

	/**
	 * Method that return the names of redefined derived attributes of the super type.
	 * @return The HashSet of redefined derived attribute names
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The set is empty, so getStepLine never writes "*" for this entity. It is rebuilt on
		// every call, eight times per getStepLine.
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();
		
		return redefinedDerivedAttributeTypes;
	}

	/**
	 * Get the step line representing the instance, as it is written to a step file.
	 * Redefined derived attributes are written as "*", unset attributes as "$".
	 */
	public String getStepLine() {
		// Attributes are written in schema order, e.g. with number 23 and only GlobalId set: "#23=
		// IFCVIRTUALELEMENT(<GlobalId>,$,$,$,$,$,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine += "IFCVIRTUALELEMENT(";
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine += "*,";
		else if(GlobalId != null)
			stepLine += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",";
		else
			stepLine += "$,";
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine += "*,";
		else if(OwnerHistory != null)
			stepLine += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",";
		else
			stepLine += "$,";
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine += "*,";
		else if(Name != null)
			stepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",";
		else
			stepLine += "$,";
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine += "*,";
		else if(Description != null)
			stepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",";
		else
			stepLine += "$,";
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			stepLine += "*,";
		else if(ObjectType != null)
			stepLine += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",";
		else
			stepLine += "$,";
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			stepLine += "*,";
		else if(ObjectPlacement != null)
			stepLine += ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",";
		else
			stepLine += "$,";
		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
			stepLine += "*,";
		else if(Representation != null)
			stepLine += ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",";
		else
			stepLine += "$,";
		// The last attribute closes the line with ");" instead of a comma.
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine += "*);";
		else if(Tag != null)
			stepLine += ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+");";
		else
			stepLine += "$);";
		return stepLine;
	}

	/**
	 * @param express: Not used here.
	 * @return The reference to this object in step file format like "#23".
	 */
	public String getStepParameter(boolean express) {
		// Other lines reference this object only by its number, e.g. "#23", so the flag is
		// ignored.
		return ("#" + stepLineNumber);
	}

	/**
	 * @return The line number within a step file where this is.
	 */
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	/**
	 * @param stepLineNumber: The new line number representation within a step file.
	 */
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	
	
	
	/**
	 * Method to check, if all demanded attributes of this class are set.
	 * @return The attribute check report
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only GlobalId is demanded; all other attributes may stay unset.
		attributeCheckReport.addDemandedAttribute("GlobalId", (GlobalId!=null));

		return attributeCheckReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}

	/**
	 * Adds an object change listener, that will receive the change events of this object.
	 * @param l : ObjectChangeListener
	 */
	public void addObjectChangeListener(ObjectChangeListener l) {
		// The set is created lazily with minimal capacity because most objects have at most one
		// listener. Adding an equal listener twice keeps one entry.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		this.listeners.add(l);
	}

	/**
	 * Removes an object change listener.
	 * @param l : ObjectChangeListener
	 */
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if (this.listeners == null) return;
		this.listeners.remove(l);
		// An emptied set is dropped back to null so that fireChangeEvent returns at once.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	/** Removes all object change listeners from this list.	 */
	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}

	/**
	 * Notifying all registered object change listeners about value modifications in here.
	 */
	protected void fireChangeEvent() {
		if (this.listeners == null) return;
		// A listener must not add or remove listeners on this object from inside the callback,
		// because the set is being iterated.
		for (ObjectChangeListener l: this.listeners) {
			l.ifcModelObjectChange(this);
		}
	}
	
	
	
	/**
	 * Method that creates a deep copy of this object.
	 * @return The object as a copy.
	 */
	public Object clone() {
		// The copy starts with step line number 0, no listeners and no attribute list. Only the
		// attribute values are carried over.
		IfcVirtualElement newObject = new IfcVirtualElement();

		if(GlobalId != null) newObject.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if(OwnerHistory != null) newObject.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if(Name != null) newObject.setName((IfcLabel) Name.clone());
		if(Description != null) newObject.setDescription((IfcText) Description.clone());
		if(ObjectType != null) newObject.setObjectType((IfcLabel) ObjectType.clone());
		if(ObjectPlacement != null) newObject.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		if(Representation != null) newObject.setRepresentation((IfcProductRepresentation) Representation.clone());
		if(Tag != null) newObject.setTag((IfcIdentifier) Tag.clone());
		return newObject;
	}

	/**
	 * Method that creates a shallow copy of this object.
	 * @return The shallow copy.
	 */
	public Object shallowCopy() {
		// Both objects share the same attribute instances; unset attributes stay null.
		IfcVirtualElement newObject = new IfcVirtualElement();

		if(GlobalId != null) newObject.setGlobalId(GlobalId);
		if(OwnerHistory != null) newObject.setOwnerHistory(OwnerHistory);
		if(Name != null) newObject.setName(Name);
		if(Description != null) newObject.setDescription(Description);
		if(ObjectType != null) newObject.setObjectType(ObjectType);
		if(ObjectPlacement != null) newObject.setObjectPlacement(ObjectPlacement);
		if(Representation != null) newObject.setRepresentation(Representation);
		if(Tag != null) newObject.setTag(Tag);
		return newObject;
	}
	


	/** 
	 * Returns a string presentation of this class containing its step line number in step file format.
	 */
	public String toString() { 
		// For example "#23 IfcVirtualElement"; a subclass shows its own simple name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	// See class InternalAccessClass for method documentation
	public String getClassName() {
		return "IfcVirtualElement";
	}
	


}
