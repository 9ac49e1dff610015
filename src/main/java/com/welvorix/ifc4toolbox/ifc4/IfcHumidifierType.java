/*
 * Models a humidifier type as a STEP entity with ten positional attributes, among them a set of
 * property-set definitions and a list of representation maps, and converts it to and from STEP
 * text. The full constructor, setParameters and initialize assign the attributes and then call
 * addInverseReferences. That method adds this type to the DefinesType inverse set of each
 * property-set definition it holds. getStepLine renders "#n= IFCHUMIDIFIERTYPE(...);" from
 * stepLineNumber, which setStepLineNumber must assign first, and getStepParameter(boolean) returns
 * the "#n" reference. checkDemandedAttributes requires GlobalId and PredefinedType; clone copies
 * attribute values through their clone methods, while shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A type object with ten explicit attributes in a fixed order. ATTRIBUTE_NAMES,
 * getNonInverseAttributeClasses, the indices in initialize and the order in getStepLine must stay
 * aligned.
 */
public class IfcHumidifierType extends IfcEnergyConversionDeviceType implements ClassInterface {

	//##################################   INTERNAL ATTRIBUTES   ##################################
	private static final String[] ATTRIBUTE_NAMES = new String[]{"IfcGloballyUniqueId",
																"IfcOwnerHistory",
																"IfcLabel",
																"IfcText",
																"IfcIdentifier",
																"SET<IfcPropertySetDefinition>",
																"LIST<IfcRepresentationMap>",
																"IfcLabel",
																"IfcLabel",
																"IfcHumidifierTypeEnum"};
	//##################################   (START)  CLASS VARIABLES   ##################################
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null whenever no listener is registered: the first add creates it, removing the last one
	 * clears it, and fireChangeEvent returns early on null.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Instance number used in "#n"; it is 0 until setStepLineNumber assigns it, which getStepLine,
	 * getStepParameter and toString all read.
	 */
	protected int stepLineNumber;
	//#################################   (END)  CLASS VARIABLES   ####################################
	
	
	
	//##################################   ATTRIBUTES   ##################################
	//-------------------------   IfcHumidifierTypeEnum   -------------------------
	protected IfcHumidifierTypeEnum PredefinedType; //MANDATORY
	
	//##################################   CONSTRUCTORS   ##################################
	//Default Constructor
	public IfcHumidifierType(){
	}

	//Parameter Constructor 1
	public IfcHumidifierType( IfcGloballyUniqueId p_GlobalId, IfcOwnerHistory p_OwnerHistory, IfcLabel p_Name, IfcText p_Description, IfcIdentifier p_ApplicableOccurrence, SET<IfcPropertySetDefinition> p_HasPropertySets, LIST<IfcRepresentationMap> p_RepresentationMaps, IfcLabel p_Tag, IfcLabel p_ElementType, IfcHumidifierTypeEnum p_PredefinedType){
		this.GlobalId = p_GlobalId;
		this.OwnerHistory = p_OwnerHistory;
		this.Name = p_Name;
		this.Description = p_Description;
		this.ApplicableOccurrence = p_ApplicableOccurrence;
		// The caller's SET and LIST objects are kept by reference, so later changes the caller
		// makes to those collections show up here as well.
		this.HasPropertySets = p_HasPropertySets;
		this.RepresentationMaps = p_RepresentationMaps;
		this.Tag = p_Tag;
		this.ElementType = p_ElementType;
		this.PredefinedType = p_PredefinedType;
		// Must come after HasPropertySets is assigned, since it walks that set to register
		// back-references.
		addInverseReferences();
	}
	/**
	 * Replaces all ten attributes at once, nulls included. Because addInverseReferences only adds,
	 * property-set definitions no longer in the new set keep their entry pointing at this type.
	 */
	public void setParameters( IfcGloballyUniqueId p_GlobalId, IfcOwnerHistory p_OwnerHistory, IfcLabel p_Name, IfcText p_Description, IfcIdentifier p_ApplicableOccurrence, SET<IfcPropertySetDefinition> p_HasPropertySets, LIST<IfcRepresentationMap> p_RepresentationMaps, IfcLabel p_Tag, IfcLabel p_ElementType, IfcHumidifierTypeEnum p_PredefinedType){
		this.GlobalId = p_GlobalId;
		this.OwnerHistory = p_OwnerHistory;
		this.Name = p_Name;
		this.Description = p_Description;
		this.ApplicableOccurrence = p_ApplicableOccurrence;
		this.HasPropertySets = p_HasPropertySets;
		this.RepresentationMaps = p_RepresentationMaps;
		this.Tag = p_Tag;
		this.ElementType = p_ElementType;
		this.PredefinedType = p_PredefinedType;
		addInverseReferences();
	}

	//##################################   INTERNAL METHODS   ##################################
	final void initialize( ArrayList<CloneableObject> p_AttributeList){
		// Reads positions 0 to 9, so fewer than ten entries throw IndexOutOfBoundsException. A
		// null entry is accepted and leaves its attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)p_AttributeList.get(0);
		this.OwnerHistory = (IfcOwnerHistory)p_AttributeList.get(1);
		this.Name = (IfcLabel)p_AttributeList.get(2);
		this.Description = (IfcText)p_AttributeList.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)p_AttributeList.get(4);
		// These are unchecked generic casts: only the SET and LIST classes are verified here. An
		// element of the wrong class surfaces later, for instance as ClassCastException in the
		// loop of addInverseReferences.
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)p_AttributeList.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)p_AttributeList.get(6);
		this.Tag = (IfcLabel)p_AttributeList.get(7);
		this.ElementType = (IfcLabel)p_AttributeList.get(8);
		this.PredefinedType = (IfcHumidifierTypeEnum)p_AttributeList.get(9);
		addInverseReferences();
	}

	final void destruct(){
		// Parent teardown first, then the listener set is discarded so no later change event
		// reaches old listeners.
		super.destruct();
		this.changeListeners = null;
	}

	private void addInverseReferences(){
		//////// attribute: SET<IfcPropertySetDefinition>
		if(HasPropertySets!=null) {
			// Every element is dereferenced, so a null element throws NullPointerException, and an
			// empty set registers nothing. RepresentationMaps receive no back-reference here.
			for (IfcPropertySetDefinition obji : HasPropertySets) {
				// Each definition's inverse set is created the first time a type registers with
				// it.
				if(obji.DefinesType_Inverse==null) obji.DefinesType_Inverse = new SET<>();
				obji.DefinesType_Inverse.add( this);
			}
		}
	}

	final String[] getNonInverseAttributeTypes(){
		// The static array is shared by all instances and returned without a copy.
		return ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses(){
		// SET and LIST appear only as raw classes; the element types live only in the
		// ATTRIBUTE_NAMES strings at positions 5 and 6.
		return new Class[]{com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,
							com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
							com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
							com.welvorix.ifc4toolbox.ifc4.IfcText.class,
							com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,
							com.welvorix.step.core.SET.class,
							com.welvorix.step.core.LIST.class,
							com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
							com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
							com.welvorix.ifc4toolbox.ifc4.IfcHumidifierTypeEnum.class};
	}
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// A fresh empty set on every call means no "*" output from getStepLine unless a subclass
		// overrides this with attribute names.
		return new HashSet<String>();
	}
	public String getStepLine() {
		// Worked example: stepLineNumber 7 with every attribute null yields "#7=
		// IFCHUMIDIFIERTYPE($,$,$,$,$,$,$,$,$,$);", ten "$" values separated by commas.
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCHUMIDIFIERTYPE(");
		
		//-------------------------   GlobalId   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			line = line.concat("*,");
		} else {
			// Present values render themselves through getStepParameter, which receives
			// Class.isInterface of the declared attribute class; a value not implementing
			// RootInterface fails the cast.
			if (GlobalId!=null) line = line.concat( ((RootInterface)GlobalId).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class.isInterface()) + ",");
			else line = line.concat("$,");
		}
		//-------------------------   OwnerHistory   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			line = line.concat("*,");
		} else {
			if (OwnerHistory!=null) line = line.concat( ((RootInterface)OwnerHistory).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class.isInterface()) + ",");
			else line = line.concat("$,");
		}
		//-------------------------   Name   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			line = line.concat("*,");
		} else {
			if (Name!=null) line = line.concat( ((RootInterface)Name).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",");
			else line = line.concat("$,");
		}
		//-------------------------   Description   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
			line = line.concat("*,");
		} else {
			if (Description!=null) line = line.concat( ((RootInterface)Description).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcText.class.isInterface()) + ",");
			else line = line.concat("$,");
		}
		//-------------------------   ApplicableOccurrence   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			line = line.concat("*,");
		} else {
			if (ApplicableOccurrence!=null) line = line.concat( ((RootInterface)ApplicableOccurrence).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface()) + ",");
			else line = line.concat("$,");
		}
		//-------------------------   HasPropertySets   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			line = line.concat("*,");
		} else {
			// The collection renders itself, but the flag passed is the interface check of the
			// element class IfcPropertySetDefinition, not of SET; the list at RepresentationMaps
			// gets IfcRepresentationMap the same way.
			if (HasPropertySets!=null) line = line.concat( ((RootInterface)HasPropertySets).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition.class.isInterface()) + ",");
			else line = line.concat("$,");
		}
		//-------------------------   RepresentationMaps   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			line = line.concat("*,");
		} else {
			if (RepresentationMaps!=null) line = line.concat( ((RootInterface)RepresentationMaps).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap.class.isInterface()) + ",");
			else line = line.concat("$,");
		}
		//-------------------------   Tag   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("Tag")) {
			line = line.concat("*,");
		} else {
			if (Tag!=null) line = line.concat( ((RootInterface)Tag).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",");
			else line = line.concat("$,");
		}
		//-------------------------   ElementType   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			line = line.concat("*,");
		} else {
			if (ElementType!=null) line = line.concat( ((RootInterface)ElementType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",");
			else line = line.concat("$,");
		}
		//-------------------------   PredefinedType   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			// The final attribute writes ");" instead of a comma, so the terminator must move if
			// an attribute is added after PredefinedType.
			line = line.concat("*);");
		} else {
			if (PredefinedType!=null) line = line.concat( ((RootInterface)PredefinedType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcHumidifierTypeEnum.class.isInterface()) + ");");
			else line = line.concat("$);");
		}
		return line;
	}
	public String getStepParameter(boolean upref){
		// upref has no effect; references to this entity are always "#" plus the step line number.
		return "#" + stepLineNumber;
	}
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	final void setStepLineNumber(int value){
		stepLineNumber = value;
	}
	//#############  EXPLICIT ATTRIBUTE INTERFACE  #############

	
	public void setPredefinedType( IfcHumidifierTypeEnum p_PredefinedType){
		// Only this setter notifies listeners. The constructor, setParameters and initialize
		// assign fields silently.
		this.PredefinedType = p_PredefinedType;
		// Listeners are called after the assignment, so they see the updated value.
		fireChangeEvent();
	}
	public IfcHumidifierTypeEnum getPredefinedType(){
		return this.PredefinedType;
	}
	
	
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", (GlobalId!=null));
		// PredefinedType is mandatory for the type, so a null value is recorded as a missing
		// demanded attribute, unlike on the occurrence.
		report.addDemandedAttribute("PredefinedType", (PredefinedType!=null));
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> p_List){
		// The list is kept as given, not copied, and is only handed back by getStepParameter().
		attributeList = p_List;
	}
	final ArrayList<CloneableObject> getStepParameter(){
		return attributeList;
	}
	public void addObjectChangeListener( ObjectChangeListener listener){
		// Capacity 1 and load factor 1 suit a single listener; duplicates collapse to one entry.
		if(changeListeners==null) changeListeners = new HashSet<ObjectChangeListener>(1,1);
		changeListeners.add(listener);
	}
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if(changeListeners==null) return;
		changeListeners.remove(listener);
		// Resetting an emptied set to null keeps the early-return check in fireChangeEvent
		// effective.
		if(changeListeners.size()==0) changeListeners = null;
	}
	public void removeAllObjectChangeListeners(){
		changeListeners = null;
	}
	protected void fireChangeEvent(){
		if(changeListeners==null) return;
		// Order of notification is unspecified, and a listener that changes this object's listener
		// set during the callback makes the fail-fast iterator throw
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> iter = changeListeners.iterator();
		ObjectChangeListener listener = null;
		while(iter.hasNext()){
			(listener = iter.next()).ifcModelObjectChange(this);
		}
	}
	public Object clone(){
		// Every non-null attribute, including both collections, is replaced by the result of its
		// own clone call and set through the setters. The new object has no listeners and step
		// line number 0.
		IfcHumidifierType clonedObject = new IfcHumidifierType();
		//-------   IfcGloballyUniqueId   -------
		if(GlobalId!=null) clonedObject.setGlobalId( (IfcGloballyUniqueId)GlobalId.clone());
		//-------   IfcOwnerHistory   -------
		if(OwnerHistory!=null) clonedObject.setOwnerHistory( (IfcOwnerHistory)OwnerHistory.clone());
		//-------   IfcLabel   -------
		if(Name!=null) clonedObject.setName( (IfcLabel)Name.clone());
		//-------   IfcText   -------
		if(Description!=null) clonedObject.setDescription( (IfcText)Description.clone());
		//-------   IfcIdentifier   -------
		if(ApplicableOccurrence!=null) clonedObject.setApplicableOccurrence( (IfcIdentifier)ApplicableOccurrence.clone());
		//-------   SET<IfcPropertySetDefinition>   -------
		if(HasPropertySets!=null) clonedObject.setHasPropertySets( (SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		//-------   LIST<IfcRepresentationMap>   -------
		if(RepresentationMaps!=null) clonedObject.setRepresentationMaps( (LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		//-------   IfcLabel   -------
		if(Tag!=null) clonedObject.setTag( (IfcLabel)Tag.clone());
		//-------   IfcLabel   -------
		if(ElementType!=null) clonedObject.setElementType( (IfcLabel)ElementType.clone());
		//-------   IfcHumidifierTypeEnum   -------
		if(PredefinedType!=null) clonedObject.setPredefinedType( (IfcHumidifierTypeEnum)PredefinedType.clone());
		return clonedObject;
	}
	public Object shallowCopy(){
		// Shares every attribute, including the HasPropertySets and RepresentationMaps
		// collections, so adding an element through one instance is visible through the other.
		IfcHumidifierType clonedObject = new IfcHumidifierType();
		//-------   IfcGloballyUniqueId   -------
		if(GlobalId!=null) clonedObject.setGlobalId( GlobalId);
		//-------   IfcOwnerHistory   -------
		if(OwnerHistory!=null) clonedObject.setOwnerHistory( OwnerHistory);
		//-------   IfcLabel   -------
		if(Name!=null) clonedObject.setName( Name);
		//-------   IfcText   -------
		if(Description!=null) clonedObject.setDescription( Description);
		//-------   IfcIdentifier   -------
		if(ApplicableOccurrence!=null) clonedObject.setApplicableOccurrence( ApplicableOccurrence);
		//-------   SET<IfcPropertySetDefinition>   -------
		if(HasPropertySets!=null) clonedObject.setHasPropertySets( HasPropertySets);
		//-------   LIST<IfcRepresentationMap>   -------
		if(RepresentationMaps!=null) clonedObject.setRepresentationMaps( RepresentationMaps);
		//-------   IfcLabel   -------
		if(Tag!=null) clonedObject.setTag( Tag);
		//-------   IfcLabel   -------
		if(ElementType!=null) clonedObject.setElementType( ElementType);
		//-------   IfcHumidifierTypeEnum   -------
		if(PredefinedType!=null) clonedObject.setPredefinedType( PredefinedType);
		return clonedObject;
	}
	public String toString(){
		// Prints the runtime simple name, e.g. "#7 IfcHumidifierType", which for a subclass
		// instance differs from the fixed literal returned by getClassName.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	public String getClassName(){
		return "IfcHumidifierType";
	}
}
