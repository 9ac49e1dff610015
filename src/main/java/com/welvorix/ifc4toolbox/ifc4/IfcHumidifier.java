/*
 * Models a humidifier occurrence as a STEP entity with nine positional attributes and converts it
 * to and from STEP text. Attributes arrive through the full constructor, setParameters, or
 * initialize from a positional list. All three routes end in addInverseReferences, which records
 * this object in the inverse sets of its placement and of a product-definition-shape
 * representation. getStepLine writes the entity as one "#n= IFCHUMIDIFIER(...);" line from
 * stepLineNumber, which must first be assigned through setStepLineNumber, while
 * getStepParameter(boolean) yields the "#n" reference that other entities embed. setPredefinedType
 * fires the registered change listeners, and clone and shallowCopy build new instances with copied
 * or shared attribute values.
 */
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
 * An occurrence with nine explicit attributes in a fixed order. ATTRIBUTE_NAMES,
 * getNonInverseAttributeClasses, the indices in initialize and the field order in getStepLine must all
 * follow that order; changing one alone shifts every later attribute.
 */
public class IfcHumidifier extends IfcEnergyConversionDevice implements ClassInterface {

	//##################################   INTERNAL ATTRIBUTES   ##################################
	private static final String[] ATTRIBUTE_NAMES = new String[]{"IfcGloballyUniqueId",
																"IfcOwnerHistory",
																"IfcLabel",
																"IfcText",
																"IfcLabel",
																"IfcObjectPlacement",
																"IfcProductRepresentation",
																"IfcIdentifier",
																"IfcHumidifierTypeEnum"};
	//##################################   (START)  CLASS VARIABLES   ##################################
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created lazily by the first addObjectChangeListener and reset to null when the last listener
	 * leaves, so null means "no listeners" and fireChangeEvent can return at once.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * STEP instance number written as "#n"; it stays 0 until setStepLineNumber is called, so
	 * getStepLine and getStepParameter produce "#0" before then.
	 */
	protected int stepLineNumber;
	//#################################   (END)  CLASS VARIABLES   ####################################
	
	
	
	//##################################   ATTRIBUTES   ##################################
	//-------------------------   IfcHumidifierTypeEnum   -------------------------
	protected IfcHumidifierTypeEnum PredefinedType; //OPTIONAL
	
	//##################################   CONSTRUCTORS   ##################################
	//Default Constructor
	public IfcHumidifier(){
	}

	//Parameter Constructor 1
	public IfcHumidifier( IfcGloballyUniqueId p_GlobalId, IfcOwnerHistory p_OwnerHistory, IfcLabel p_Name, IfcText p_Description, IfcLabel p_ObjectType, IfcObjectPlacement p_ObjectPlacement, IfcProductRepresentation p_Representation, IfcIdentifier p_Tag, IfcHumidifierTypeEnum p_PredefinedType){
		this.GlobalId = p_GlobalId;
		this.OwnerHistory = p_OwnerHistory;
		this.Name = p_Name;
		this.Description = p_Description;
		this.ObjectType = p_ObjectType;
		this.ObjectPlacement = p_ObjectPlacement;
		this.Representation = p_Representation;
		this.Tag = p_Tag;
		this.PredefinedType = p_PredefinedType;
		// Runs after every field is assigned, because it reads ObjectPlacement and Representation
		// to register the back-references.
		addInverseReferences();
	}
	/**
	 * Reassigns all nine attributes in one call, and a null argument clears that attribute.
	 * addInverseReferences only adds entries, so calling this again registers this object with the
	 * new placement and representation without touching the inverse sets of the previous ones.
	 */
	public void setParameters( IfcGloballyUniqueId p_GlobalId, IfcOwnerHistory p_OwnerHistory, IfcLabel p_Name, IfcText p_Description, IfcLabel p_ObjectType, IfcObjectPlacement p_ObjectPlacement, IfcProductRepresentation p_Representation, IfcIdentifier p_Tag, IfcHumidifierTypeEnum p_PredefinedType){
		this.GlobalId = p_GlobalId;
		this.OwnerHistory = p_OwnerHistory;
		this.Name = p_Name;
		this.Description = p_Description;
		this.ObjectType = p_ObjectType;
		this.ObjectPlacement = p_ObjectPlacement;
		this.Representation = p_Representation;
		this.Tag = p_Tag;
		this.PredefinedType = p_PredefinedType;
		addInverseReferences();
	}

	//##################################   INTERNAL METHODS   ##################################
	final void initialize( ArrayList<CloneableObject> p_AttributeList){
		// Reads positions 0 to 8, so the list needs at least nine entries or get throws
		// IndexOutOfBoundsException. Each entry must match the class at the same index in
		// getNonInverseAttributeClasses or the cast throws ClassCastException; null entries pass
		// the cast and leave that attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)p_AttributeList.get(0);
		this.OwnerHistory = (IfcOwnerHistory)p_AttributeList.get(1);
		this.Name = (IfcLabel)p_AttributeList.get(2);
		this.Description = (IfcText)p_AttributeList.get(3);
		this.ObjectType = (IfcLabel)p_AttributeList.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)p_AttributeList.get(5);
		this.Representation = (IfcProductRepresentation)p_AttributeList.get(6);
		this.Tag = (IfcIdentifier)p_AttributeList.get(7);
		this.PredefinedType = (IfcHumidifierTypeEnum)p_AttributeList.get(8);
		addInverseReferences();
	}

	final void destruct(){
		// Superclass teardown runs first; then the listener set is dropped, so a later
		// fireChangeEvent notifies nobody.
		super.destruct();
		this.changeListeners = null;
	}

	private void addInverseReferences(){
		//////// attribute: IfcObjectPlacement
		if(ObjectPlacement!=null) {
			// The placement's inverse set is allocated on first use, so the first product placed
			// there creates it and later ones only add to it.
			if(ObjectPlacement.PlacesObject_Inverse==null) ObjectPlacement.PlacesObject_Inverse = new SET<>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		//////// attribute: IfcProductRepresentation
		if(Representation!=null && Representation instanceof IfcProductDefinitionShape) {
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null) ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<>();
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	final String[] getNonInverseAttributeTypes(){
		// Hands out the shared static array itself, so a caller writing into it changes the names
		// seen by every instance.
		return ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses(){
		// Builds a fresh array on each call, and positions must match ATTRIBUTE_NAMES and the
		// indices in initialize. Name at 2 and ObjectType at 4 share IfcLabel, so only their
		// position tells them apart.
		return new Class[]{com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,
							com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
							com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
							com.welvorix.ifc4toolbox.ifc4.IfcText.class,
							com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
							com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class,
							com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class,
							com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,
							com.welvorix.ifc4toolbox.ifc4.IfcHumidifierTypeEnum.class};
	}
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Returns a new empty set every time, so in this class no attribute takes the "*" branch
		// in getStepLine. A subclass overriding this with attribute names would get "*" in those
		// positions.
		return new HashSet<String>();
	}
	public String getStepLine() {
		// Worked example: with stepLineNumber 42 and all nine attributes null, the result is "#42=
		// IFCHUMIDIFIER($,$,$,$,$,$,$,$,$);", one "$" per unset attribute, comma-separated and
		// closed by ");".
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCHUMIDIFIER(");
		
		//-------------------------   GlobalId   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			line = line.concat("*,");
		} else {
			// A present attribute renders itself through its own getStepParameter, which is passed
			// whether the declared attribute class is an interface according to Class.isInterface.
			// A value not implementing RootInterface fails the cast with ClassCastException.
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
		//-------------------------   ObjectType   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			line = line.concat("*,");
		} else {
			if (ObjectType!=null) line = line.concat( ((RootInterface)ObjectType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",");
			else line = line.concat("$,");
		}
		//-------------------------   ObjectPlacement   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			line = line.concat("*,");
		} else {
			if (ObjectPlacement!=null) line = line.concat( ((RootInterface)ObjectPlacement).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class.isInterface()) + ",");
			else line = line.concat("$,");
		}
		//-------------------------   Representation   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("Representation")) {
			line = line.concat("*,");
		} else {
			if (Representation!=null) line = line.concat( ((RootInterface)Representation).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class.isInterface()) + ",");
			else line = line.concat("$,");
		}
		//-------------------------   Tag   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("Tag")) {
			line = line.concat("*,");
		} else {
			if (Tag!=null) line = line.concat( ((RootInterface)Tag).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface()) + ",");
			else line = line.concat("$,");
		}
		//-------------------------   PredefinedType   -------------------------
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			// The last attribute closes the entity with ");" instead of a comma, so an attribute
			// appended after PredefinedType would have to take over this terminator.
			line = line.concat("*);");
		} else {
			if (PredefinedType!=null) line = line.concat( ((RootInterface)PredefinedType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcHumidifierTypeEnum.class.isInterface()) + ");");
			else line = line.concat("$);");
		}
		return line;
	}
	public String getStepParameter(boolean upref){
		// The upref flag is ignored; a reference to this entity is always "#" plus its step line
		// number.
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
		// change fields without firing an event.
		this.PredefinedType = p_PredefinedType;
		// Listeners are called after the assignment, so they read the new value through
		// getPredefinedType.
		fireChangeEvent();
	}
	public IfcHumidifierTypeEnum getPredefinedType(){
		return this.PredefinedType;
	}
	
	
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId is reported as demanded; PredefinedType is optional here, and a null value
		// is not recorded.
		report.addDemandedAttribute("GlobalId", (GlobalId!=null));
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> p_List){
		// Stores the caller's list itself, with no copy; getStepParameter() returns that same
		// list, and nothing else in this class reads it.
		attributeList = p_List;
	}
	final ArrayList<CloneableObject> getStepParameter(){
		return attributeList;
	}
	public void addObjectChangeListener( ObjectChangeListener listener){
		// Initial capacity 1 and load factor 1 size the set for a single listener; it grows for
		// more, and adding the same listener twice keeps one entry.
		if(changeListeners==null) changeListeners = new HashSet<ObjectChangeListener>(1,1);
		changeListeners.add(listener);
	}
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if(changeListeners==null) return;
		changeListeners.remove(listener);
		// Dropping the empty set restores the null state that addObjectChangeListener and
		// fireChangeEvent test for.
		if(changeListeners.size()==0) changeListeners = null;
	}
	public void removeAllObjectChangeListeners(){
		changeListeners = null;
	}
	protected void fireChangeEvent(){
		if(changeListeners==null) return;
		// HashSet iteration order is unspecified and its iterator is fail-fast, so a listener that
		// adds or removes listeners on this object during the callback triggers
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> iter = changeListeners.iterator();
		ObjectChangeListener listener = null;
		while(iter.hasNext()){
			(listener = iter.next()).ifcModelObjectChange(this);
		}
	}
	public Object clone(){
		// Each non-null attribute is cloned and passed through the setters. The copy starts with
		// no listeners, step line number 0 and no stored attribute list.
		IfcHumidifier clonedObject = new IfcHumidifier();
		//-------   IfcGloballyUniqueId   -------
		if(GlobalId!=null) clonedObject.setGlobalId( (IfcGloballyUniqueId)GlobalId.clone());
		//-------   IfcOwnerHistory   -------
		if(OwnerHistory!=null) clonedObject.setOwnerHistory( (IfcOwnerHistory)OwnerHistory.clone());
		//-------   IfcLabel   -------
		if(Name!=null) clonedObject.setName( (IfcLabel)Name.clone());
		//-------   IfcText   -------
		if(Description!=null) clonedObject.setDescription( (IfcText)Description.clone());
		//-------   IfcLabel   -------
		if(ObjectType!=null) clonedObject.setObjectType( (IfcLabel)ObjectType.clone());
		//-------   IfcObjectPlacement   -------
		if(ObjectPlacement!=null) clonedObject.setObjectPlacement( (IfcObjectPlacement)ObjectPlacement.clone());
		//-------   IfcProductRepresentation   -------
		if(Representation!=null) clonedObject.setRepresentation( (IfcProductRepresentation)Representation.clone());
		//-------   IfcIdentifier   -------
		if(Tag!=null) clonedObject.setTag( (IfcIdentifier)Tag.clone());
		//-------   IfcHumidifierTypeEnum   -------
		if(PredefinedType!=null) clonedObject.setPredefinedType( (IfcHumidifierTypeEnum)PredefinedType.clone());
		return clonedObject;
	}
	public Object shallowCopy(){
		// The copy references the very same attribute objects, so mutating one of them is visible
		// through both instances.
		IfcHumidifier clonedObject = new IfcHumidifier();
		//-------   IfcGloballyUniqueId   -------
		if(GlobalId!=null) clonedObject.setGlobalId( GlobalId);
		//-------   IfcOwnerHistory   -------
		if(OwnerHistory!=null) clonedObject.setOwnerHistory( OwnerHistory);
		//-------   IfcLabel   -------
		if(Name!=null) clonedObject.setName( Name);
		//-------   IfcText   -------
		if(Description!=null) clonedObject.setDescription( Description);
		//-------   IfcLabel   -------
		if(ObjectType!=null) clonedObject.setObjectType( ObjectType);
		//-------   IfcObjectPlacement   -------
		if(ObjectPlacement!=null) clonedObject.setObjectPlacement( ObjectPlacement);
		//-------   IfcProductRepresentation   -------
		if(Representation!=null) clonedObject.setRepresentation( Representation);
		//-------   IfcIdentifier   -------
		if(Tag!=null) clonedObject.setTag( Tag);
		//-------   IfcHumidifierTypeEnum   -------
		if(PredefinedType!=null) clonedObject.setPredefinedType( PredefinedType);
		return clonedObject;
	}
	public String toString(){
		// Uses the runtime class, giving "#42 IfcHumidifier" for this class but a subclass's own
		// name for a subclass, whereas getClassName always returns the fixed literal.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	public String getClassName(){
		return "IfcHumidifier";
	}
}
