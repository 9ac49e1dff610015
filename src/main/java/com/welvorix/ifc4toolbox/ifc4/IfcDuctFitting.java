package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Implementation of STEP entity IfcDuctFitting.
 */
public class IfcDuctFitting extends IfcFlowFitting implements ClassInterface { 

	/**
	 * Nine entries, in the same order as initialize, getStepLine and getNonInverseAttributeClasses.
	 * IfcLabel appears twice, once for Name at index 2 and once for ObjectType at index 4.
	 */
	private static final String[] attributeTypes = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcDuctFittingTypeEnum", };
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber; //Number of the STEP line this object was read from.
	/**
	 * This is the only attribute declared here. The other eight are inherited fields.
	 */
	protected IfcDuctFittingTypeEnum PredefinedType;

	public IfcDuctFitting() {
		super();
	}

	/**
	 * Creates and initializes a IfcDuctFitting object.
	 * @param GlobalId
	 * @param OwnerHistory
	 * @param Name
	 * @param Description
	 * @param ObjectType
	 * @param ObjectPlacement
	 * @param Representation
	 * @param Tag
	 * @param PredefinedType
	 */ 
	public IfcDuctFitting(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcDuctFittingTypeEnum PredefinedType) { 
		super();
		this.GlobalId=GlobalId;
		this.OwnerHistory=OwnerHistory;
		this.Name=Name;
		this.Description=Description;
		this.ObjectType=ObjectType;
		this.ObjectPlacement=ObjectPlacement;
		this.Representation=Representation;
		this.Tag=Tag;
		this.PredefinedType=PredefinedType;
		// This registers the object in the inverse sets of the placement and shape it was given.
		// Null arguments register nothing.
		updateInverses(); //Update inverse attributes 
	}

	/**
	 * Sets all attributes of this IfcDuctFitting object.
	 * @param GlobalId
	 * @param OwnerHistory
	 * @param Name
	 * @param Description
	 * @param ObjectType
	 * @param ObjectPlacement
	 * @param Representation
	 * @param Tag
	 * @param PredefinedType
	 */ 
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcDuctFittingTypeEnum PredefinedType) { 
		// Unlike setPredefinedType, this assigns all nine values without firing a change event.
		// This object is removed from the inverse sets of the previous placement and representation,
		// and added to those of the new ones.
		this.unregisterInverses();
		this.GlobalId=GlobalId;
		this.OwnerHistory=OwnerHistory;
		this.Name=Name;
		this.Description=Description;
		this.ObjectType=ObjectType;
		this.ObjectPlacement=ObjectPlacement;
		this.Representation=Representation;
		this.Tag=Tag;
		this.PredefinedType=PredefinedType;
		updateInverses(); //Update inverse attributes 
	}

	/**
	 * Load all inherited and local attributes in correct order.
	 * @param paramList List of attribute values
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> paramList) {
		int n=0; //Index for list of attributeValues.
		// paramList needs at least nine values in attributeTypes order, with PredefinedType at
		// index 8. Fewer values throw IndexOutOfBoundsException, and a mismatched type throws
		// ClassCastException.
		GlobalId = (IfcGloballyUniqueId) paramList.get(n++);
		OwnerHistory = (IfcOwnerHistory) paramList.get(n++);
		Name = (IfcLabel) paramList.get(n++);
		Description = (IfcText) paramList.get(n++);
		ObjectType = (IfcLabel) paramList.get(n++);
		ObjectPlacement = (IfcObjectPlacement) paramList.get(n++);
		Representation = (IfcProductRepresentation) paramList.get(n++);
		Tag = (IfcIdentifier) paramList.get(n++);
		PredefinedType = (IfcDuctFittingTypeEnum) paramList.get(n++);
		// Inverses are updated only after all nine fields are set, so the back-references point at
		// a fully loaded object.
		updateInverses(); //Update inverse attributes 
	}

	/**
	 * Method for internal use that resets this object and removes listeners.
	 */
	@Override
	final void destruct() {
		super.destruct();
		
		listeners = null;
	}

	/**
	 * Update inverse attributes.
	 */
	private void updateInverses(){
		//ObjectPlacement IfcObjectPlacement
		if (ObjectPlacement != null) {
			// The inverse set is created lazily, when the first product references this placement.
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>(); 
			}
			ObjectPlacement.PlacesObject_Inverse.add(this); 
		}
		//Representation IfcProductRepresentation
		if (Representation != null) {
			// Only IfcProductDefinitionShape carries a ShapeOfProduct_Inverse set. Other
			// IfcProductRepresentation instances get no back-reference.
			if (Representation instanceof IfcProductDefinitionShape) {
				if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
					((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>(); 
				}
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this); 
			}
		}
	}


	/**
	 * Returns a list of the types as String which are used as base types for the
	 * attributes.
	 * @return attributeTypes - List of data types of the attributes.
	 */
	@Override
	final String[] getNonInverseAttributeTypes(){
		return attributeTypes;
	}

	/**
	 * Returns a list of the classes which represent the data types of the attributes.
	 * @return List of data type classes of the attributes.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcDuctFittingTypeEnum.class }; 
	}

	/**
	 * Returns a set of all inherited and local attribute names which are redefined in this class.
	 * @return redefinedDerivedAttributeTypes - Returns all attribute names which are redefined.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * Returns a String of this object which can be used as a line in STEP files.
	 * The line ends with a semicolon and contains no line breaks.
	 * @return STEP line
	 */
	@Override
	public String getStepLine() {
		// With stepLineNumber 5 and every attribute null, the result is "#5=
		// IFCDUCTFITTING($,$,$,$,$,$,$,$,$);". Each attribute writes "*", its parameter, or "$",
		// followed by a comma.
		String line = "#" + String.valueOf(stepLineNumber) + "= "; 

		line = ((line.concat("IFCDUCTFITTING(")));
		//GlobalId
		if ( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
			line = line.concat("*,");
		} else if ( GlobalId != null) {
			line = line.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())  + ",");
		} else {
			line = line.concat("$,");
		}
		//OwnerHistory
		if ( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) {
			line = line.concat("*,");
		} else if ( OwnerHistory != null) {
			line = line.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())  + ",");
		} else {
			line = line.concat("$,");
		}
		//Name
		if ( getRedefinedDerivedAttributeTypes().contains("Name") ) {
			line = line.concat("*,");
		} else if ( Name != null) {
			line = line.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())  + ",");
		} else {
			line = line.concat("$,");
		}
		//Description
		if ( getRedefinedDerivedAttributeTypes().contains("Description") ) {
			line = line.concat("*,");
		} else if ( Description != null) {
			line = line.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface())  + ",");
		} else {
			line = line.concat("$,");
		}
		//ObjectType
		if ( getRedefinedDerivedAttributeTypes().contains("ObjectType") ) {
			line = line.concat("*,");
		} else if ( ObjectType != null) {
			line = line.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface())  + ",");
		} else {
			line = line.concat("$,");
		}
		//ObjectPlacement
		if ( getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") ) {
			line = line.concat("*,");
		} else if ( ObjectPlacement != null) {
			// Entity-valued attributes such as ObjectPlacement are written as references like
			// "#3", not inline.
			line = line.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())  + ",");
		} else {
			line = line.concat("$,");
		}
		//Representation
		if ( getRedefinedDerivedAttributeTypes().contains("Representation") ) {
			line = line.concat("*,");
		} else if ( Representation != null) {
			line = line.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface())  + ",");
		} else {
			line = line.concat("$,");
		}
		//Tag
		if ( getRedefinedDerivedAttributeTypes().contains("Tag") ) {
			line = line.concat("*,");
		} else if ( Tag != null) {
			line = line.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface())  + ",");
		} else {
			line = line.concat("$,");
		}
		//PredefinedType
		if ( getRedefinedDerivedAttributeTypes().contains("PredefinedType") ) {
			// The last attribute closes the line with ");" instead of a comma. A new attribute
			// added after it must move the closing text.
			line = line.concat("*);");
		} else if ( PredefinedType != null) {
			line = line.concat(((RootInterface) PredefinedType).getStepParameter(IfcDuctFittingTypeEnum.class.isInterface())  + ");");
		} else {
			line = line.concat("$);");
		}

		return line;
	}

	/**
	 * Returns STEP line number as reference.
	 * @return Reference in STEP notation
	 */
	@Override
	public String getStepParameter(boolean isSelectType) {
		// Other lines refer to this object this way, for example as "#5". An unnumbered object
		// yields "#0".
		return ("#" + stepLineNumber);
	}

	/**
	 * Returns the line number of this entity in the STEP file it was parsed from. 0 if
	 * created directly in Java.
	 * @return STEP line number
	 */
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * Sets a number as reference for this step object.
	 * @param stepLineNumber
	 */
	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}


	/**
	 * Sets PredefinedType which is of ifc type IfcDuctFittingTypeEnum
	 * @param PredefinedType
	 */
	public void setPredefinedType(IfcDuctFittingTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// Listeners are notified after the assignment, so they see the new value.
		fireChangeEvent();
	}

	/**
	 * Returns PredefinedType which is of ifc type IfcDuctFittingTypeEnum
	 * @return PredefinedType
	 */
	public IfcDuctFittingTypeEnum getPredefinedType() {
		return PredefinedType;
	}


	/**
	 * Creates AttributeCheckReport which indicates whether demanded attributes are assigned or not.
	 * @return checkReport
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();

		// GlobalId is the only attribute reported as demanded. All other attributes may be null
		// without being flagged.
		checkReport.addDemandedAttribute("GlobalId", (GlobalId != null )); 
		
		return checkReport;
	}

	/**
	 * Stores a list of attribute values for internal use.
	 * @param attributeList - List of attribute values.
	 */
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	/**
	 * Returns the stored list of attribute values.
	 * @return list of values
	 */
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	/**
	 * Adds a listener to this object which is triggered when the object has changed.
	 * @param listener - Interface which contains callback method.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if ( listeners == null ) {
			// Sized for a single listener, with capacity 1 and load factor 1. A second listener
			// causes growth.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);  
	}

	/**
	 * Removes a listener of this object.
	 * @param listener - Interface which contains callback method. 
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if ( listeners == null) {
			return;
		}
		listeners.remove(listener);  
		// An emptied set is discarded so that null remains the only "no listeners" state.
		if (listeners.size() == 0) {
			listeners = null;
		}
	}

	/**
	 * Removes all listeners of this object.
	 */
	@Override
	public void removeAllObjectChangeListeners(){
		listeners = null;	
	}

	/**
	 * Methods calls the listeners of this object.
	 */
	@Override
	protected void fireChangeEvent() {
		if ( listeners == null) {
			return;
		}

		// Listeners must not add or remove listeners on this object during the callback, because
		// the HashSet would throw ConcurrentModificationException. The call order is unspecified.
		for ( ObjectChangeListener listener: listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Returns a deep copy of this object.
	 * The child objects are copied by calling their clone methods. Therefore, do not use this
	 * method with large objects.
	 * @return clone of this object. 
	 */
	@Override
	public Object clone() {
		// The clone starts with stepLineNumber 0 and no listeners. Placement and representation
		// are cloned rather than shared.
		IfcDuctFitting newObject = new IfcDuctFitting();

		if (GlobalId != null) {
			newObject.setGlobalId((IfcGloballyUniqueId) GlobalId.clone()); 
		}
		if (OwnerHistory != null) {
			newObject.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone()); 
		}
		if (Name != null) {
			newObject.setName((IfcLabel) Name.clone()); 
		}
		if (Description != null) {
			newObject.setDescription((IfcText) Description.clone()); 
		}
		if (ObjectType != null) {
			newObject.setObjectType((IfcLabel) ObjectType.clone()); 
		}
		if (ObjectPlacement != null) {
			newObject.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone()); 
		}
		if (Representation != null) {
			newObject.setRepresentation((IfcProductRepresentation) Representation.clone()); 
		}
		if (Tag != null) {
			newObject.setTag((IfcIdentifier) Tag.clone()); 
		}
		if (PredefinedType != null) {
			newObject.setPredefinedType((IfcDuctFittingTypeEnum) PredefinedType.clone()); 
		}
		return newObject;
	}

	/**
	 * Returns a shallow copy of this object.
	 * The child objects are only referenced, not copied, and can therefore be used as read-only.
	 * @return shallow copy of this object. 
	 */
	@Override
	public Object shallowCopy() {
		// The copy shares every attribute instance with this object, including ObjectPlacement and
		// Representation.
		IfcDuctFitting newObject = new IfcDuctFitting();

		if (GlobalId != null) {
			newObject.setGlobalId(GlobalId); 
		}
		if (OwnerHistory != null) {
			newObject.setOwnerHistory(OwnerHistory); 
		}
		if (Name != null) {
			newObject.setName(Name); 
		}
		if (Description != null) {
			newObject.setDescription(Description); 
		}
		if (ObjectType != null) {
			newObject.setObjectType(ObjectType); 
		}
		if (ObjectPlacement != null) {
			newObject.setObjectPlacement(ObjectPlacement); 
		}
		if (Representation != null) {
			newObject.setRepresentation(Representation); 
		}
		if (Tag != null) {
			newObject.setTag(Tag); 
		}
		if (PredefinedType != null) {
			newObject.setPredefinedType(PredefinedType); 
		}
		return newObject;
	}

	@Override 
	public String toString() {
		// Prints, for example, "#5 IfcDuctFitting". A subclass shows its own simple name.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName(); 
	}

	@Override
	public String getClassName() {
		return "IfcDuctFitting";
	}

}
