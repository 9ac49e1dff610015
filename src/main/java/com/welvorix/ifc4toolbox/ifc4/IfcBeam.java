package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The IFC4 entity IfcBeam, written to STEP files as IFCBEAM.
 */

public class IfcBeam extends IfcBuildingElement implements ClassInterface {
    /**
     * This array includes the type names of the attributes of 
     * this class in the right order according to its ancestors. 
     */
    private final static String[] 
    	ATTRIBUTE_TYPE_NAMES = {"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcBeamTypeEnum"};
    /**
     * Contains the values of the attributes of this class.
     */
	private ArrayList<CloneableObject>
		attributeList = null; 
	/**
	 * List of the objects which want to be informed about changes in the attributes of this object. 
	 */
	private HashSet<ObjectChangeListener>
		changeListeners = null;
	/**
	 * Line number of this instance within the STEP file.
	 */
	protected int
		stepLineNumber; 
	/**
	 * The only attribute declared on this class; the other eight listed in ATTRIBUTE_TYPE_NAMES
	 * are inherited fields that this class assigns directly.
	 */
	protected IfcBeamTypeEnum
		PredefinedType = null;

	/**
	 * Creates an empty instance of this class. 
	 * The setter methods can be used for setting the attribute values of this
	 * object afterwards.
	 */
	public IfcBeam() {} 

	/**
	 * Creates a instance of IfcBeam. The incoming objects are assigned
	 * directly to the attributes of this object and the inverse attributes are linked.
	 * @param _GlobalId 
	 * @param _OwnerHistory 
	 * @param _Name 
	 * @param _Description 
	 * @param _ObjectType 
	 * @param _ObjectPlacement 
	 * @param _Representation 
	 * @param _Tag 
	 * @param _PredefinedType 
	 */
	public IfcBeam(IfcGloballyUniqueId _GlobalId,
			IfcOwnerHistory _OwnerHistory,
			IfcLabel _Name,
			IfcText _Description,
			IfcLabel _ObjectType,
			IfcObjectPlacement _ObjectPlacement,
			IfcProductRepresentation _Representation,
			IfcIdentifier _Tag,
			IfcBeamTypeEnum _PredefinedType
			) {
		GlobalId = _GlobalId;
		
		OwnerHistory = _OwnerHistory;
		
		Name = _Name;
		
		Description = _Description;
		
		ObjectType = _ObjectType;
		
		ObjectPlacement = _ObjectPlacement;
		
		Representation = _Representation;
		
		Tag = _Tag;
		
		PredefinedType = _PredefinedType;
		
		// This must run after the assignments above, since it reads ObjectPlacement and
		// Representation to add this beam to their inverse sets. The fields are assigned directly,
		// so no change event is fired.
		linkInverses(); 
	}

	/**
	 * Defines the parameter values of this object. The incoming objects are assigned
	 * directly to the attributes of this object and the inverse attributes are linked.
	 * @param _GlobalId 
	 * @param _OwnerHistory 
	 * @param _Name 
	 * @param _Description 
	 * @param _ObjectType 
	 * @param _ObjectPlacement 
	 * @param _Representation 
	 * @param _Tag 
	 * @param _PredefinedType 
	 */
	public void setParameters(IfcGloballyUniqueId _GlobalId,
			IfcOwnerHistory _OwnerHistory,
			IfcLabel _Name,
			IfcText _Description,
			IfcLabel _ObjectType,
			IfcObjectPlacement _ObjectPlacement,
			IfcProductRepresentation _Representation,
			IfcIdentifier _Tag,
			IfcBeamTypeEnum _PredefinedType
			) {
		GlobalId = _GlobalId;
		
		OwnerHistory = _OwnerHistory;
		
		Name = _Name;
		
		Description = _Description;
		
		ObjectType = _ObjectType;
		
		ObjectPlacement = _ObjectPlacement;
		
		Representation = _Representation;
		
		Tag = _Tag;
		
		PredefinedType = _PredefinedType;
		
		linkInverses(); 
	} 

	/**
	 * Initialises the attributes of this object from the list of
	 * attributes.
	 * @param aList contains the instances which represent the attributes of this object.
	 */
	void initialize(ArrayList<CloneableObject> aList) {
		// Indices 0 to 8 must follow the order of ATTRIBUTE_TYPE_NAMES and getNonInverseAttributeClasses. A
		// list with fewer than nine entries throws IndexOutOfBoundsException, and a wrongly typed
		// entry throws ClassCastException. A null entry just leaves that attribute unset.
		GlobalId = (IfcGloballyUniqueId)aList.get(0);
		OwnerHistory = (IfcOwnerHistory)aList.get(1);
		Name = (IfcLabel)aList.get(2);
		Description = (IfcText)aList.get(3);
		ObjectType = (IfcLabel)aList.get(4);
		ObjectPlacement = (IfcObjectPlacement)aList.get(5);
		Representation = (IfcProductRepresentation)aList.get(6);
		Tag = (IfcIdentifier)aList.get(7);
		PredefinedType = (IfcBeamTypeEnum)aList.get(8);
		linkInverses();
	} 
	
	/**
	 * This method resets this object through the superclass and removes its
	 * connections to all own change listeners.
	 */
	void destruct() {
		super.destruct(); 
		
		// The listener set is private to this class, so super.destruct() cannot clear it; dropping it
		// disconnects every listener at once.
		changeListeners = null; 
	}
	
    /**
     * This method links the automatically created inverse entries.
     */
	private void linkInverses() {
		if(ObjectPlacement != null) {
			if(ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET();
			} 
			ObjectPlacement.PlacesObject_Inverse.add(this);
		} 
		
		if(Representation != null) {
			// Only an IfcProductDefinitionShape has the ShapeOfProduct_Inverse back-reference; any
			// other representation is stored without a link back to this beam.
			if (Representation instanceof IfcProductDefinitionShape) {
				if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
					((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
				} 
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
			} 
		} 
	} 
	
    /**
     * This array includes the class names of the attributes of 
     * this class in the right order according to its ancestors. 
     */
	String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself, so a caller that modifies it changes it for
		// every instance.
		return ATTRIBUTE_TYPE_NAMES;
	}

    /**
     * This array includes the classes of the attributes of 
     * this class in the right order according to its ancestors. 
     */
	Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call, and its order must match ATTRIBUTE_TYPE_NAMES and the
		// indices read in initialize.
		return new Class[] {
				IfcGloballyUniqueId.class, // GlobalId
				IfcOwnerHistory.class, // OwnerHistory
				IfcLabel.class, // Name
				IfcText.class, // Description
				IfcLabel.class, // ObjectType
				IfcObjectPlacement.class, // ObjectPlacement
				IfcProductRepresentation.class, // Representation
				IfcIdentifier.class, // Tag
				IfcBeamTypeEnum.class}; // PredefinedType
	} 

	/**
	 * This method returns a set with names of the attributes wich are marked as derived and
	 * redefined.
	 * @return a HashSet of Strings
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String>
			result;
		
		// Empty, so getStepLine never writes the * marker for an IfcBeam instance.
		result = new HashSet<String>();

		return result;
	} 
	
	/**
	 * Returns the STEP notation line of this instance created from its current attribute values
	 * for the inclusion into a Part 21 file.
	 * @return a String object that contains a STEP notation line
	 */
    public String getStepLine() {
		String
			instanceStep;

    	// Each attribute becomes * if redefined, $ if null, or its own step parameter otherwise.
    	// Worked example: stepLineNumber 12 with every attribute null gives "#12=
    	// IFCBEAM($,$,$,$,$,$,$,$,$);".
    	instanceStep = "#" + stepLineNumber + "= ";
	    instanceStep = instanceStep.concat("IFCBEAM(");
		// The set is rebuilt for each attribute, and the * check comes first, so a redefined
		// attribute is written as * even when a value is set.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
		    instanceStep = instanceStep.concat("*,");
		}else{
		    if(GlobalId != null) {
			    // The flag passed is true only when the declared attribute class is an interface.
			    instanceStep = instanceStep.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		    }else{
			    instanceStep = instanceStep.concat("$,");
		    } 
		} 
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
		    instanceStep = instanceStep.concat("*,");
		}else{
		    if(OwnerHistory != null) {
			    instanceStep = instanceStep.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		    }else{
			    instanceStep = instanceStep.concat("$,");
		    } 
		} 
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
		    instanceStep = instanceStep.concat("*,");
		}else{
		    if(Name != null) {
			    instanceStep = instanceStep.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		    }else{
			    instanceStep = instanceStep.concat("$,");
		    } 
		} 
		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
		    instanceStep = instanceStep.concat("*,");
		}else{
		    if(Description != null) {
			    instanceStep = instanceStep.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		    }else{
			    instanceStep = instanceStep.concat("$,");
		    } 
		} 
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
		    instanceStep = instanceStep.concat("*,");
		}else{
		    if(ObjectType != null) {
			    instanceStep = instanceStep.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		    }else{
			    instanceStep = instanceStep.concat("$,");
		    } 
		} 
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
		    instanceStep = instanceStep.concat("*,");
		}else{
		    if(ObjectPlacement != null) {
			    instanceStep = instanceStep.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		    }else{
			    instanceStep = instanceStep.concat("$,");
		    } 
		} 
		if(getRedefinedDerivedAttributeTypes().contains("Representation")) {
		    instanceStep = instanceStep.concat("*,");
		}else{
		    if(Representation != null) {
			    instanceStep = instanceStep.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		    }else{
			    instanceStep = instanceStep.concat("$,");
		    } 
		} 
		if(getRedefinedDerivedAttributeTypes().contains("Tag")) {
		    instanceStep = instanceStep.concat("*,");
		}else{
		    if(Tag != null) {
			    instanceStep = instanceStep.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		    }else{
			    instanceStep = instanceStep.concat("$,");
		    } 
		} 
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
		    instanceStep = instanceStep.concat("*);");
		}else{
		    if(PredefinedType != null) {
			    instanceStep = instanceStep.concat(((RootInterface)PredefinedType).getStepParameter(IfcBeamTypeEnum.class.isInterface()) + ");");
		    }else{
			    instanceStep = instanceStep.concat("$);");
		    } 
		} 
		
		return instanceStep;
    } 

	public String getStepParameter(boolean typedParameter) {
		// This is the form other instances use to refer to this one, such as "#12"; typedParameter
		// has no effect here.
		return "#" + stepLineNumber;
	} 

    public int getStepLineNumber() {
    	return stepLineNumber;
    } 

    void setStepLineNumber(int stepLineNumber) {
    	this.stepLineNumber = stepLineNumber;
    } 

	
	/**
	 * Sets the PredefinedType attribute and fires a change event.
	 * @param attributeValue 
	 */
	public void setPredefinedType(IfcBeamTypeEnum attributeValue) {
		// Unlike the constructor, setParameters and initialize, this setter notifies listeners.
		PredefinedType = attributeValue;
		fireChangeEvent();
	}
	
    public IfcBeamTypeEnum getPredefinedType() {
    	return PredefinedType;
    } 

	/**
	 * This method is used to examine if the demanded attributes are included in this instance.
	 * @return a AttributeCheckReport instance that contains the results of the test of this instance
	 */
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport
			result;

		result = new AttributeCheckReport();
		// GlobalId is the only attribute checked as demanded; all others may be null.
		result.addDemandedAttribute("GlobalId", GlobalId != null);

		return result;
	}

	/**
	 * Used to set the list of attribute instances of this object created with reflection.
	 * @param aList 
	 */
	void setStepParameter(ArrayList<CloneableObject> aList) {
		// The list is kept as passed, not copied, and getStepParameter hands back the same
		// reference.
		attributeList = aList;
	} 

	/**
	 * Returns the list of attribute instances of this object.
	 * @return ArrayList that contains the attribute instances of this object, or null if none was set.
	 */
	ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}
	
	//Change listener functionality:
	/**
	 * This method add an ObjectChangeListener to this object. The added object
	 * will be informed by calling the method ifcModelObjectChange in case of
	 * a change in any of the attributes and the change is expressly fired by the fireChangeEvent
	 * method.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener aListener){
		if (changeListeners == null){
			// Capacity 1 with load factor 1 keeps a lone listener cheap; the set grows on the
			// second add, and adding a listener twice has no effect.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		changeListeners.add(aListener);
	} 
	/**
	 * This method will disconnect a ObjectChangeListener to this object.
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener aListener){
		if(changeListeners == null){
			return;
		}
		changeListeners.remove(aListener);
		// An empty set is dropped so that fireChangeEvent returns at its null check.
		if(changeListeners.size() == 0){
			changeListeners = null;
		}
	} 
	/**
	 * This method will disconnect all ObjectChangeListeners from this object.
	 */
	@Override
	public void removeAllObjectChangeListeners(){
		changeListeners = null;
	} 
	/**
	 * This method will fire a change event by calling the method 
	 * ifcModelObjectChange for every registered object change listener. To work properly
	 * this method has to be called whenever one of the attributes of this object is 
	 * changed. 
	 */
	@Override
	protected void fireChangeEvent(){
		if(changeListeners == null){
			return;
		}
		// A listener must not add or remove listeners on this object during the callback, since
		// that changes the set being iterated and throws ConcurrentModificationException.
		for(ObjectChangeListener aListener : changeListeners){
			aListener.ifcModelObjectChange(this);
		} 
	} 
	/**
	 * This method creates a clone of this instance. All attribute values are 
	 * also cloned using their clone methods.
	 * @return a Object instance that can be cast to IfcBeam
	 */
	public Object clone() {
		IfcBeam result;
		
		// The copy starts with step line number 0 and gets neither the listeners nor the attribute
		// list of this instance.
		result = new IfcBeam();
		
		if(GlobalId != null) {
			// Each attribute is cloned, so the copy shares no attribute objects with this beam;
			// null attributes are left unset.
			result.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		} 
		
		if(OwnerHistory != null) {
			result.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		} 
		
		if(Name != null) {
			result.setName((IfcLabel)Name.clone());
		} 
		
		if(Description != null) {
			result.setDescription((IfcText)Description.clone());
		} 
		
		if(ObjectType != null) {
			result.setObjectType((IfcLabel)ObjectType.clone());
		} 
		
		if(ObjectPlacement != null) {
			result.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		} 
		
		if(Representation != null) {
			result.setRepresentation((IfcProductRepresentation)Representation.clone());
		} 
		
		if(Tag != null) {
			result.setTag((IfcIdentifier)Tag.clone());
		} 
		
		if(PredefinedType != null) {
			result.setPredefinedType((IfcBeamTypeEnum)PredefinedType.clone());
		} 
		
		return result;
	} 

	/**
	 * This method clones only this instance without cloning the attribute values.
	 * So this method creates a new instance of this class and sets its attribute 
	 * values to this instance.
	 * @return a Object instance that can be cast to IfcBeam
	 */
	public Object shallowCopy() {
		IfcBeam result;
		
		result = new IfcBeam();
		
		if(GlobalId != null) {
			// The copy shares the same attribute objects as this beam, so changes made inside them
			// show in both.
			result.setGlobalId(GlobalId);
		} 
		
		if(OwnerHistory != null) {
			result.setOwnerHistory(OwnerHistory);
		} 
		
		if(Name != null) {
			result.setName(Name);
		} 
		
		if(Description != null) {
			result.setDescription(Description);
		} 
		
		if(ObjectType != null) {
			result.setObjectType(ObjectType);
		} 
		
		if(ObjectPlacement != null) {
			result.setObjectPlacement(ObjectPlacement);
		} 
		
		if(Representation != null) {
			result.setRepresentation(Representation);
		} 
		
		if(Tag != null) {
			result.setTag(Tag);
		} 
		
		if(PredefinedType != null) {
			result.setPredefinedType(PredefinedType);
		} 
		
		return result;
	} 

	/**
	 * The returned string of this method takes the form: #line-number class-name
	 * @return a String object with the step line number and the class name
	 */
	public String toString() {
		// getClass() gives the runtime class, so a subclass instance prints as, for example, "#12
		// IfcBeamStandardCase".
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	} 

	public String getClassName() {
		// This is a fixed literal rather than the runtime class name, so each subclass must
		// override it.
		return "IfcBeam";
	} 

} // End of IfcBeam
