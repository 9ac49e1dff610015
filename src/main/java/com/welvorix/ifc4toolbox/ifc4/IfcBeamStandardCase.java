package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The IFC4 entity IfcBeamStandardCase, a specialisation of IfcBeam,
 * written to STEP files as IFCBEAMSTANDARDCASE.
 */

public class IfcBeamStandardCase extends IfcBeam implements ClassInterface {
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
	 * Creates an empty instance of this class. 
	 * The setter methods can be used for setting the attribute values of this
	 * object afterwards.
	 */
	public IfcBeamStandardCase() {} 

	/**
	 * Creates a instance of IfcBeamStandardCase. The incoming objects are assigned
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
	public IfcBeamStandardCase(IfcGloballyUniqueId _GlobalId,
			IfcOwnerHistory _OwnerHistory,
			IfcLabel _Name,
			IfcText _Description,
			IfcLabel _ObjectType,
			IfcObjectPlacement _ObjectPlacement,
			IfcProductRepresentation _Representation,
			IfcIdentifier _Tag,
			IfcBeamTypeEnum _PredefinedType
			) {
		// The implicit super() call runs the empty IfcBeam constructor, so inverses are linked
		// only once, by this class's own linkInverses.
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
	final void initialize(ArrayList<CloneableObject> aList) {
		// Indices 0 to 8 must follow ATTRIBUTE_TYPE_NAMES. Fewer than nine entries throws
		// IndexOutOfBoundsException, and a wrongly typed entry throws ClassCastException.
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
	final void destruct() {
		// super.destruct() clears the private listener set of IfcBeam; this class keeps a separate
		// set, which is cleared here.
		super.destruct(); 
		
		changeListeners = null; 
	}
	
    /**
     * This method links the automatically created inverse entries.
     */
	private void linkInverses() {
		// The linkInverses of IfcBeam is private and cannot be reused, so the same linking is
		// repeated here. The Representation is linked back only when it is an
		// IfcProductDefinitionShape.
		if(ObjectPlacement != null) {
			if(ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET();
			} 
			ObjectPlacement.PlacesObject_Inverse.add(this);
		} 
		
		if(Representation != null) {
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
	final String[] getNonInverseAttributeTypes() {
		// Returns the shared static array, not a copy. Its content matches that of IfcBeam and
		// must stay in step with getNonInverseAttributeClasses.
		return ATTRIBUTE_TYPE_NAMES;
	}

    /**
     * This array includes the classes of the attributes of 
     * this class in the right order according to its ancestors. 
     */
	final Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call, in the same order as initialize reads the list.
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
		
		// Empty, so no attribute of this entity is written as *.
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

    	// Reads this class's own stepLineNumber, which shadows the field in IfcBeam. Worked
    	// example: line 7 with every attribute null gives "#7=
    	// IFCBEAMSTANDARDCASE($,$,$,$,$,$,$,$,$);".
    	instanceStep = "#" + stepLineNumber + "= ";
	    instanceStep = instanceStep.concat("IFCBEAMSTANDARDCASE(");
		// A redefined attribute would be written as * even when set; the set is rebuilt for each
		// of the nine checks.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
		    instanceStep = instanceStep.concat("*,");
		}else{
		    if(GlobalId != null) {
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
		    // The ninth attribute closes the list with ");" instead of a comma.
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
		// This is the reference form, such as "#7", used when another instance points to this one;
		// typedParameter is ignored.
		return "#" + stepLineNumber;
	} 

    public int getStepLineNumber() {
    	return stepLineNumber;
    } 

    final void setStepLineNumber(int stepLineNumber) {
    	// Sets only this class's stepLineNumber; the field of the same name in IfcBeam keeps its
    	// default.
    	this.stepLineNumber = stepLineNumber;
    } 

	

	/**
	 * This method is used to examine if the demanded attributes are included in this instance.
	 * @return a AttributeCheckReport instance that contains the results of the test of this instance
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport
			result;

		result = new AttributeCheckReport();
		// GlobalId is the only attribute checked; every other attribute may be null.
		result.addDemandedAttribute("GlobalId", GlobalId != null);

		return result;
	}

	/**
	 * Used to set the list of attribute instances of this object created with reflection.
	 * @param aList 
	 */
	final void setStepParameter(ArrayList<CloneableObject> aList) {
		// The list is stored by reference, not copied.
		attributeList = aList;
	} 

	/**
	 * Returns the list of attribute instances of this object.
	 * @return ArrayList that contains the attribute instances of this object, or null if none was set.
	 */
	final ArrayList<CloneableObject> getStepParameter() {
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
			// Capacity 1 with load factor 1 keeps a single listener cheap; the set grows on the
			// second add, and duplicates are ignored.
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
		// The inherited setPredefinedType also reaches this override, so its events go to this
		// class's listeners, not those of IfcBeam.
		if(changeListeners == null){
			return;
		}
		// A listener must not add or remove listeners on this object during the callback, or the
		// iteration throws ConcurrentModificationException.
		for(ObjectChangeListener aListener : changeListeners){
			aListener.ifcModelObjectChange(this);
		} 
	} 
	/**
	 * This method creates a clone of this instance. All attribute values are 
	 * also cloned using their clone methods.
	 * @return a Object instance that can be cast to IfcBeamStandardCase
	 */
	public Object clone() {
		IfcBeamStandardCase result;
		
		// The copy starts with step line number 0 and no listeners or attribute list. Every
		// non-null attribute is cloned, so no attribute object is shared.
		result = new IfcBeamStandardCase();
		
		if(GlobalId != null) {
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
	 * @return a Object instance that can be cast to IfcBeamStandardCase
	 */
	public Object shallowCopy() {
		IfcBeamStandardCase result;
		
		result = new IfcBeamStandardCase();
		
		// The copy shares the same attribute objects; null attributes are skipped and stay null.
		if(GlobalId != null) {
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
		// getStepLineNumber reads this class's field, giving for example "#7 IfcBeamStandardCase".
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	} 

	public String getClassName() {
		// This is a fixed literal, so a further subclass would need its own override.
		return "IfcBeamStandardCase";
	} 

} // End of IfcBeamStandardCase
