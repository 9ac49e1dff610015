package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * IFC4 entity IfcAirTerminalBox, a flow controller.
 */
public class IfcAirTerminalBox extends IfcFlowController implements ClassInterface {
	
	/* type names of the attributes in the order of the step line */
	private final static String[] 	ATTRIBUTE_NAMES = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory", 
		"IfcLabel", 
		"IfcText", 
		"IfcLabel", 
		"IfcObjectPlacement", 
		"IfcProductRepresentation", 
		"IfcIdentifier", 
		"IfcAirTerminalBoxTypeEnum"		
	};
	

	//Attribute values
	/** The predefined type of this air terminal box.*/
	protected IfcAirTerminalBoxTypeEnum PredefinedType;

	// additional non inherited attribute values of classes
	private ArrayList<CloneableObject>		attributeValues 	= null;
		
	// Listeners to object changes for this object
	private HashSet<ObjectChangeListener> 	listeners			= null;
	
	// other global variables
	protected int stepLineNumber 	= 0;
	
	
	/** The default constructor. */
	public IfcAirTerminalBox() {	}

	/** The constructor setting the given attribute values */
	public IfcAirTerminalBox(
		// attribute values of classes
		IfcGloballyUniqueId GlobalId, 
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcLabel ObjectType,
		IfcObjectPlacement ObjectPlacement,
		IfcProductRepresentation Representation,
		IfcIdentifier Tag,		
		IfcAirTerminalBoxTypeEnum PredefinedType) {
	
		// set attribute values of classes
		this.GlobalId 				= GlobalId ;
		// Fields are assigned directly here, so no change event is fired.
		this.OwnerHistory 			= OwnerHistory ;
		this.Name 					= Name ;
		this.Description 			= Description ;
		this.ObjectType 			= ObjectType ;
		this.ObjectPlacement 		= ObjectPlacement ;
		this.Representation 		= Representation ;
		this.Tag 					= Tag ;
		this.PredefinedType 		= PredefinedType ;
		
		// set inverse attributes of this object and other objects
		linkInverses();
	}
	
	/**
	 * Fill the attributes with new parameters, replacing the old ones.
	 * @param GlobalId : new attribute value replacing the old one
	 * @param OwnerHistory : new attribute value replacing the old one
	 * @param Name : new attribute value replacing the old one
	 * @param Description : new attribute value replacing the old one
	 * @param ObjectType : new attribute value replacing the old one
	 * @param ObjectPlacement : new attribute value replacing the old one
	 * @param Representation : new attribute value replacing the old one
	 * @param Tag : new attribute value replacing the old one
	 * @param PredefinedType : new attribute value replacing the old one
	 */	
	public void setParameters (
		// attribute values of classes
		IfcGloballyUniqueId GlobalId, 
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcLabel ObjectType,
		IfcObjectPlacement ObjectPlacement,
		IfcProductRepresentation Representation,
		IfcIdentifier Tag,		
		IfcAirTerminalBoxTypeEnum PredefinedType
	) {	
		// set attribute values of classes
		this.GlobalId 				= GlobalId ;
		// All nine attributes are replaced at once, and listeners are not notified. A null
		// argument clears that attribute.
		this.OwnerHistory 			= OwnerHistory ;
		this.Name 					= Name ;
		this.Description 			= Description ;
		this.ObjectType 			= ObjectType ;
		this.ObjectPlacement 		= ObjectPlacement ;
		this.Representation 		= Representation ;
		this.Tag 					= Tag ;
		this.PredefinedType 		= PredefinedType ;

		// set inverse attributes of this object and other objects
		linkInverses();		

	}	
	
	
	/**
	 * Fill object attributes with parameters order in string line. Only called by reader.
	 * @param attributeValues : attribute value read from a line of a .ifc model file
	 */	
	@Override
	final void initialize (ArrayList<CloneableObject> attributeValues) {

		// Fill in the attribute values of the classes, in the order of occurrence in the step line
		this.GlobalId 				= (IfcGloballyUniqueId) 		attributeValues.get(0); 
		// The indices 0 to 8 must follow the order in ATTRIBUTE_NAMES and getNonInverseAttributeClasses(). The list needs at
		// least nine entries, and each entry must be of the cast type, or this throws
		// IndexOutOfBoundsException or ClassCastException.
		this.OwnerHistory 			= (IfcOwnerHistory)				attributeValues.get(1);
		this.Name 					= (IfcLabel) 					attributeValues.get(2);
		this.Description 			= (IfcText) 					attributeValues.get(3);
		this.ObjectType 			= (IfcLabel) 					attributeValues.get(4);
		this.ObjectPlacement 		= (IfcObjectPlacement) 			attributeValues.get(5);
		this.Representation 		= (IfcProductRepresentation) 	attributeValues.get(6); 
		this.Tag 					= (IfcIdentifier) 				attributeValues.get(7);
		// All fields are assigned before linkInverses runs, so the inverse links see the new
		// placement and representation.
		this.PredefinedType 		= (IfcAirTerminalBoxTypeEnum) 	attributeValues.get(8);		
		
		// set inverse attributes of this object and other objects
		linkInverses();
	}

	
	/**
	 * Clear the state held by the superclass and this class.
	 */	
	@Override
	final void destruct () {

		// remove all listeners
		super.destruct();
		// The superclass state is cleared first, then this class drops its listeners, leaving the
		// same state as if none had been added.
		listeners			= null;
	}	

	/** Set the inverse attributes of this class, denoting the bidirectional relations of associated classes. 
	 * As long as an inverse attribute is not set properly, the association between the two classes is unidirectional only.
	 * For construction of valid .ifc model files it should be called by all constructors and also by parameter setters.*/
	private void linkInverses() {
	
		// Referenced object might be NULL, however set inverse bidirectional relation 
		// N:1 relation: ObjectPlacement --> IfcObject : .PlacesObject_Inverse 
		if (ObjectPlacement != null) { 
			// Runs on every call of linkInverses, which happens in the constructor, in
			// setParameters and in the reader method. The inverse set is created lazily on first
			// use, so a placement with no placed objects keeps a null set rather than an empty
			// one.
			if (ObjectPlacement.PlacesObject_Inverse == null) ObjectPlacement.PlacesObject_Inverse =  new SET<>();
				ObjectPlacement.PlacesObject_Inverse.add(this);
		} 
		// 1:N Relation: Representation --> IfcProduct : .Representation
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) { 
			// Only an IfcProductDefinitionShape gets a back link to this product. Any other
			// IfcProductRepresentation is kept as a plain forward reference. The instanceof test
			// also rules out null.
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse =  new SET<>();
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
		
	}	
	
	/** 
	 * Get the type names of attributes in a .ifc model file.
	 * @return the type names of all attributes of this class according to IFC STEP notation
	 */
	@Override
	final String[] getNonInverseAttributeTypes() {
		// return the type names of class attributes in a .ifc model file
		return ATTRIBUTE_NAMES;
	}
	
	/** 
	 * Get the classes of attributes in a .ifc model file.
	 * @return the classes of all attributes of this class in step line order
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {

		// return the data types of class attributes in the right sequence to fill associated constructor parameters
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, 
			IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class,
			IfcAirTerminalBoxTypeEnum.class };
	}
	
	/**
	 * Create a set of redefined derived attribute names.
	 * @return An empty set of attribute names of type String.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
			
		// get list of derived attributes redefined in subclasses
		HashSet<String> attributeNames;
		// An empty set means every attribute of this class is written with its value, never as
		// "*". A subclass that returns names here makes getStepLine mark those attributes as
		// derived. A new set is built on each of the nine calls in getStepLine.
		attributeNames = new HashSet<String>(); 
		
		return attributeNames;
	}

	/**
	 * Get IFC STEP Line for export, derived attributes are marked by a &lt;*&gt;. 
	 * Referenced objects are only exported by ID/step line number. 
	 * If the corresponding class is the Java interface implemented by this class, than just an ID/step line number is exported.
	 * @return a single IFC STEP Line of this object 
	 */
	@Override
	public String getStepLine () {
			
		// create a single line to be written in a step file
		String stepLine;
		// Until setStepLineNumber(int) assigns a number, stepLineNumber stays 0. For number 42 the line starts
		// "#42= IFCAIRTERMINALBOX(".
		stepLine = "#" + stepLineNumber +"= ";

		// line preample = class name
		stepLine = stepLine.concat("IFCAIRTERMINALBOX(");

		// write variables separated by ,     
		// attribute GlobalId is redefined in subclass, so derived marked 
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			// The "*" replaces the value, and the comma still separates it from the next
			// parameter.
			stepLine = stepLine.concat("*,");
		} else {
			// referenced object is not NULL
			if (GlobalId != null) { 
				// referenced object should be an member of the implemented interface
				stepLine = stepLine.concat( ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
			// referenced object is NULL	
			} else {
				// write empty parameter to setp line
				stepLine = stepLine.concat("$,");
			}
		} 
				
		// attribute OwnerHistory is redefined in subclass, so derived marked 
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		} else {
			// referenced object is not NULL
			if (OwnerHistory != null) { 
				// referenced object should be an member of the implemented interface
				stepLine = stepLine.concat( ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
			// referenced object is NULL	
			} else {
				// write empty parameter to setp line
				stepLine = stepLine.concat("$,");
			}
		} 
				
		// attribute Name is redefined in subclass, so derived marked 
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		} else {
			// referenced object is not NULL
			if (Name != null) { 
				// referenced object should be an member of the implemented interface
				stepLine = stepLine.concat( ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			// referenced object is NULL	
			} else {
				// write empty parameter to setp line
				stepLine = stepLine.concat("$,");
			}
		} 
				
		// attribute Description is redefined in subclass, so derived marked 
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		} else {
			// referenced object is not NULL
			if (Description != null) { 
				// referenced object should be an member of the implemented interface
				stepLine = stepLine.concat( ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
			// referenced object is NULL	
			} else {
				// write empty parameter to setp line
				stepLine = stepLine.concat("$,");
			}
		} 
				
		// attribute ObjectType is redefined in subclass, so derived marked 
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepLine = stepLine.concat("*,");
		} else {
			// referenced object is not NULL
			if (ObjectType != null) { 
				// referenced object should be an member of the implemented interface
				stepLine = stepLine.concat( ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			// referenced object is NULL	
			} else {
				// write empty parameter to setp line
				stepLine = stepLine.concat("$,");
			}
		} 
				
		// attribute ObjectPlacement is redefined in subclass, so derived marked 
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			stepLine = stepLine.concat("*,");
		} else {
			// referenced object is not NULL
			if (ObjectPlacement != null) { 
				// referenced object should be an member of the implemented interface
				stepLine = stepLine.concat( ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
			// referenced object is NULL	
			} else {
				// write empty parameter to setp line
				stepLine = stepLine.concat("$,");
			}
		} 
				
		// attribute Representation is redefined in subclass, so derived marked 
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			stepLine = stepLine.concat("*,");
		} else {
			// referenced object is not NULL
			if (Representation != null) { 
				// referenced object should be an member of the implemented interface
				stepLine = stepLine.concat( ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
			// referenced object is NULL	
			} else {
				// write empty parameter to setp line
				stepLine = stepLine.concat("$,");
			}
		} 
				
		// attribute Tag is redefined in subclass, so derived marked 
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine = stepLine.concat("*,");
		} else {
			// referenced object is not NULL
			if (Tag != null) { 
				// referenced object should be an member of the implemented interface
				stepLine = stepLine.concat( ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			// referenced object is NULL	
			} else {
				// write empty parameter to setp line
				stepLine = stepLine.concat("$,");
			}
		} 
			
		// attribute PredefinedType is redefined in subclass, so derived marked 
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			// The last parameter closes the line with ");" instead of a comma. A null
			// PredefinedType ends the line with "$);".
			stepLine = stepLine.concat("*);");
		} else {
			// referenced object is not NULL
			if (PredefinedType != null) { 
				// referenced object should be an member of the implemented interface
				stepLine = stepLine.concat( ((RootInterface)PredefinedType).getStepParameter(IfcAirTerminalBoxTypeEnum.class.isInterface()) + ");");
			// referenced object is NULL	
			} else {
				// write empty parameter to setp line
				stepLine = stepLine.concat("$);");
			}
		} 	
				
		// return line
		return stepLine;
	}	
	
	/** 
	 * Get the reference of this instance in a step file. 
	 * @return the step line number prefixed by # 
	 */
	@Override
	public String getStepParameter(boolean binheritance) {
		// write # STEP line number reference 
		return "#" + stepLineNumber;
	}

	/** 
	 * Get the nodel ID of the model the instance of this class is referenced as object. 
	 * @return the step line number 
	 */
	@Override
	public int getStepLineNumber() {
		// return # STEP line number  
		return stepLineNumber;
	}

	/** 
	 * (Re-)set the nodel ID of the model the instance of this class is referenced in. 
	 * @param stepLineNumber new step line number
	 */
	@Override
	final void setStepLineNumber(int stepLineNumber) {
		// set # STEP line number  
		this.stepLineNumber = stepLineNumber;
	}
	

	//
	// Class specific Getters & Setters for project attributes
	//
	
	/** Set the attribute to the given value.
	 *  @param PredefinedType is to be set to value*/
	public void setPredefinedType (IfcAirTerminalBoxTypeEnum PredefinedType) { 
		// Unlike the constructor, setParameters and the reader method, this setter notifies
		// registered listeners.
		this.PredefinedType = PredefinedType; 
		fireChangeEvent();
	}	
	
	/** Get the attribute.
	 *  @return the attribute value is to be returned. */
	public IfcAirTerminalBoxTypeEnum getPredefinedType () { return PredefinedType; }	


	
		
	//
	// Handling of Where rules required for .ifc model construction 
	//		
	
	/**
	 * Check all Wehre rule. 
	 * @return AttributeCheckReport containing the result of checking Where rule
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {

		// create a check report
		AttributeCheckReport checkReport = new AttributeCheckReport();

		// GlobalId is the only attribute this check demands. The others may be null without
		// failing the report.
		checkReport.addDemandedAttribute("GlobalId", GlobalId != null);
		
		return checkReport;

	}		
	
	
	/** 
	 * Adds all non inherited attribute values to a representation lists. Needed for further bidirectional communication and identification. 
	 * @param attributeValues SET to list of attribute values
	 */	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeValues) {
		// The given list itself is stored, not a copy, so later changes to it by the caller show
		// through getStepParameter().
		this.attributeValues = attributeValues;
	}	
	
	/** 
	 * Get all non inherited attribute values to a representation lists. Needed for further bidirectional communication and identification. 
	 * @return attributeValues list of attribute values
	 */	
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeValues;
	}
	
	//
	// listener handling
	// 

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		
		// create new set for single listener
		if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1);
	
		// add listener to set
		listeners.add(listener);
	}
	
	/**
	 * Removing a listener that was never added, or removing one when none exist, has no effect.
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		
		// A null set means no listener is registered.
		if (listeners == null) return;
		
		// remove listener to set
		listeners.remove(listener);
		
		// last listener removed
		if (listeners.size() == 0) listeners = null;
	}
	
	/**
	 * This leaves the same state as an object that never had a listener.
	 */
	@Override
	public void removeAllObjectChangeListeners() {
		
		// set null lisetners at once
		listeners = null;
	}
	
	@Override
	protected void fireChangeEvent() {
		
		// With no listeners this is a no-op, so setters on fresh or copied objects notify nobody.
		if (listeners == null) return;
		
		// A listener must not add or remove listeners from inside its callback, because changing
		// the HashSet while iterating it throws ConcurrentModificationException.
		for (ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}	
	
	//
	// clone handling
	//
	
	/** Create a deep copy of IfcAirTerminalBox. */
	@Override
	public Object clone() {
		// The copy starts with step line number 0, no listeners and no stored attributeValues
		// list. Only the nine attributes are carried over.
		IfcAirTerminalBox 	object = null;

		// create new instance of reference
		object = new IfcAirTerminalBox();
		
		// clone attributes if defined
		if (GlobalId != null) object.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		if (OwnerHistory != null) object.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		if (Name != null) object.setName((IfcLabel) this.Name.clone());
		if (Description != null) object.setDescription((IfcText) this.Description.clone());
		if (ObjectType != null) object.setObjectType((IfcLabel) this.ObjectType.clone());
		// The placement is cloned, so the copy and this object do not share a placement.
		if (ObjectPlacement != null) object.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement.clone());
		if (Representation != null) object.setRepresentation((IfcProductRepresentation) this.Representation.clone());
		if (Tag != null) object.setTag((IfcIdentifier) this.Tag.clone());
		// Calling setPredefinedType fires a change event on the new object, but it has no
		// listeners yet, so nothing is notified.
		if (PredefinedType != null) object.setPredefinedType((IfcAirTerminalBoxTypeEnum) this.PredefinedType.clone());

		// return instance
		return object;
	}

	/** Create a shallow copy of IfcAirTerminalBox. The attributes are not cloned but copied as references.*/
	@Override
	public Object shallowCopy() {

		// The copy refers to the same attribute objects as this one, so a change to a shared
		// placement or representation affects both.
		IfcAirTerminalBox 	object = null;

		// create new instance of reference
		object = new IfcAirTerminalBox();

		
		// copy attribute references if defined
		if (GlobalId != null) object.setGlobalId(this.GlobalId);
		if (OwnerHistory != null) object.setOwnerHistory(this.OwnerHistory);
		if (Name != null) object.setName(this.Name);
		if (Description != null) object.setDescription(this.Description);
		if (ObjectType != null) object.setObjectType(this.ObjectType);
		if (ObjectPlacement != null) object.setObjectPlacement(this.ObjectPlacement);
		if (Representation != null) object.setRepresentation(this.Representation);
		if (Tag != null) object.setTag(this.Tag);
		if (PredefinedType != null) object.setPredefinedType(this.PredefinedType);
		// return instance
		return object;
	}	
	
	@Override
	public String toString() {	
		
		// For step line 42 this gives "#42 IfcAirTerminalBox". The name comes from the runtime
		// class, so a subclass shows its own name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
		
	}

	@Override
	public String getClassName() {
		// Unlike toString, this returns "IfcAirTerminalBox" even when called on a subclass
		// instance.
		return IfcAirTerminalBox.class.getSimpleName();
	}	
}
