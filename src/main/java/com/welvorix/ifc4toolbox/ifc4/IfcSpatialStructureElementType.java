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
 * Abstract IFC4 entity IfcSpatialStructureElementType (STEP entity <code>IFCSPATIALSTRUCTUREELEMENTTYPE</code>),
 * a subtype of IfcSpatialElementType without own explicit attributes.
 * <br>Inherited attribute(s):
 * <ul>
 * <li>GlobalId : IfcGloballyUniqueId</li>
 * <li>OwnerHistory : IfcOwnerHistory</li>
 * <li>Name : IfcLabel</li>
 * <li>Description : IfcText</li>
 * <li>ApplicableOccurrence : IfcIdentifier</li>
 * <li>HasPropertySets : SET<IfcPropertySetDefinition></li>
 * <li>RepresentationMaps : LIST<IfcRepresentationMap></li>
 * <li>Tag : IfcLabel</li>
 * <li>ElementType : IfcLabel</li>
 * </ul>
 */
public abstract class IfcSpatialStructureElementType extends IfcSpatialElementType implements ClassInterface {

	/**
	 * The generic names "SET<...>" and "LIST<...>" appear here, while getNonInverseAttributeClasses gives
	 * only the raw SET and LIST classes. Order must match initialize and getStepLine.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[] {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel"};
	private ArrayList<CloneableObject> 		attributeList				= null;
	private HashSet<ObjectChangeListener> 	changeListeners				= null;
	protected int 							stepLineNumber;
	
	/**
	 * Constructs an <code>IfcSpatialStructureElementType</code> object. Fields inherited from supertypes are left null.
	 * All explicit attributes are left {@code null} as well.
	 */
	public IfcSpatialStructureElementType() {
		super();
	}

	/**
	 * Constructs an <code>IfcSpatialStructureElementType</code> object and sets the given parameters to the respective
	 * inherited fields.
	 * If not null, the inverse references to the following objects will automatically be added:
	 * <ul>
	 * <li>   HasPropertySets</li>
	 * </ul>
	 * @param GlobalId the globally unique identifier
	 * @param OwnerHistory the owner history
	 * @param Name the name
	 * @param Description the description
	 * @param ApplicableOccurrence the applicable occurrence
	 * @param HasPropertySets the property sets of the type
	 * @param RepresentationMaps the representation maps of the type
	 * @param Tag the tag
	 * @param ElementType the element type
	 */
	public IfcSpatialStructureElementType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType) {
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		// The constructor links property sets without firing a change event, because no listener
		// can be registered yet.
		addInverseReferences();
	}

	/**
	 * Fills this object's fields with the values from a given field list.
	 */
	void initialize(ArrayList<CloneableObject> attributeList){
		// The list needs at least nine entries in schema order. Fewer throw
		// IndexOutOfBoundsException, and null entries mean unset attributes.
		GlobalId 				= (IfcGloballyUniqueId)attributeList.get(0);
		OwnerHistory 			= (IfcOwnerHistory)attributeList.get(1);
		Name 					= (IfcLabel)attributeList.get(2);
		Description 			= (IfcText)attributeList.get(3);
		ApplicableOccurrence 	= (IfcIdentifier)attributeList.get(4);
		// These casts are unchecked, so the element types are not verified here. A wrong element
		// in the set shows up as ClassCastException during the loop in addInverseReferences.
		HasPropertySets 		= (SET<IfcPropertySetDefinition>)attributeList.get(5);
		RepresentationMaps 		= (LIST<IfcRepresentationMap>)attributeList.get(6);
		Tag 					= (IfcLabel)attributeList.get(7);
		ElementType 			= (IfcLabel)attributeList.get(8);
		// This is called after all fields are set. Repeated calls add this object again to each
		// property set's inverse set.
		addInverseReferences();
	}
	
	/**
	 * Resets the supertype state and drops all change listeners.
	 */
	void destruct(){
		super.destruct();
		// Only the listeners are dropped. The fields, the attribute list and the line number are
		// kept.
		changeListeners  = null;
	}

	/**
	 * Adds the inverse references of this object to the objects referenced in the attributes.
	 */
	private void addInverseReferences(){
		// Every property set in HasPropertySets must be non-null, or reading DefinesType_Inverse
		// throws NullPointerException. RepresentationMaps get no back reference here.
		if (HasPropertySets != null){
			Iterator<IfcPropertySetDefinition> it = HasPropertySets.iterator();
			while (it.hasNext()){
				IfcPropertySetDefinition HasPropertySet = it.next();
				// The inverse set is created on first use, so a property set never used by a type
				// keeps null.
				if (HasPropertySet.DefinesType_Inverse == null){
					HasPropertySet.DefinesType_Inverse = new SET<>();
				}
				HasPropertySet.DefinesType_Inverse.add(this);
			}
		}
	}
	
	/**
	 * Returns the type names of this object's attributes.
	 * The list contains the explicit attributes as well as the inherited attributes.
	 */
	String[] getNonInverseAttributeTypes(){
		return ATTRIBUTE_NAMES;
	}
	
	/**
	 * Returns a list of this objects attribute classes.
	 * This list contains the attribute classes of explicit attributes as well as of the inherited attributes.
	 */
	Class<?>[] getNonInverseAttributeClasses(){
		return (new Class<?>[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class});
	}
	
	/**
	 * Returns a <code>HashSet<String></code> of the names of the redefined derived attributes.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// An empty set means no attribute is written as "*". Each is written as its value or "$".
		return new HashSet<String>();
	}

	/**
	 * Returns the STEP line of this object as a String.
	 */
	public String getStepLine(){
		// With stepLineNumber 7 and all attributes null, the result is "#7=
		// IFCSPATIALSTRUCTUREELEMENTTYPE($,$,$,$,$,$,$,$,$);".
		String stepLine		= "#"+stepLineNumber+"= ";
		stepLine			= stepLine.concat("IFCSPATIALSTRUCTUREELEMENTTYPE(");
		// GlobalId attribute with type IfcGloballyUniqueId
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (GlobalId != null)
				stepLine		= stepLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// OwnerHistory attribute with type IfcOwnerHistory
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (OwnerHistory != null)
				stepLine		= stepLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// Name attribute with type IfcLabel
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (Name != null)
				stepLine		= stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// Description attribute with type IfcText
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (Description != null)
				stepLine		= stepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// ApplicableOccurrence attribute with type IfcIdentifier
		if (this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (ApplicableOccurrence != null)
				stepLine		= stepLine.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// HasPropertySets attribute with type SET<IfcPropertySetDefinition>
		if (this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (HasPropertySets != null)
				stepLine		= stepLine.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// RepresentationMaps attribute with type LIST<IfcRepresentationMap>
		if (this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (RepresentationMaps != null)
				stepLine		= stepLine.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// Tag attribute with type IfcLabel
		if (this.getRedefinedDerivedAttributeTypes().contains("Tag")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (Tag != null)
				stepLine		= stepLine.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// ElementType attribute with type IfcLabel
		if (this.getRedefinedDerivedAttributeTypes().contains("ElementType")){
			// The last parameter ends the entity with ");" instead of a comma.
			stepLine		= stepLine.concat("*);");
		} else {
			if (ElementType != null)
				stepLine		= stepLine.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+");");
			else
				stepLine		= stepLine.concat("$);");
		}
		return stepLine;
	}

	/**
	 * Returns the String representation of this instances step parameter.
	 */
	public String getStepParameter(boolean isSelectType){
		return "#"+stepLineNumber;
	}
	
	/**
	 * Returns the step line number.
	 */
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	
	/**
	 * Sets the step line number.
	 */
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Checks if all mandatory attributes are set. Can be overwritten by subclasses.
	 */
	AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport acr =  new AttributeCheckReport();
		// Only GlobalId is reported as mandatory.
		acr.addDemandedAttribute("GlobalId", (GlobalId != null));
		return acr;
	}

	/**
	 * Stores the raw attribute list.
	 */
	void setStepParameter(ArrayList<CloneableObject> attributeList){
		this.attributeList = attributeList;
	}
	
	/**
	 * Returns the raw attribute list.
	 */
	ArrayList<CloneableObject> getStepParameter(){
		return attributeList;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null){
			// Capacity 1 with load factor 1 keeps a lone listener cheap, and the set grows if more
			// are added.
			changeListeners  = new HashSet<ObjectChangeListener>(1,1);
		}
		changeListeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null){
			return;
		}
		changeListeners.remove(listener);
		if (changeListeners.size() == 0){
			// An empty set is replaced by null so fireChangeEvent returns at once.
			changeListeners = null;
		}
	}
	
	@Override
	public void removeAllObjectChangeListeners(){
		 changeListeners = null;
	}
	
	/**
	 * Notifies all registered change listeners that this object has changed.
	 */
	protected void fireChangeEvent() {
		if (changeListeners == null){
			return;
		}
		// Registering or removing a listener on this object from inside the callback makes the
		// iterator throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = changeListeners.iterator();
		while (it.hasNext()){
			ObjectChangeListener listener = it.next();
			listener.ifcModelObjectChange(this);
		}
	}

	public abstract Object clone();
	public abstract Object shallowCopy();
	
	/**
	 * Returns this object's step line number and class name as String.
	 */
	public String toString(){
		return ("#"+getStepLineNumber()+" "+this.getClass().getSimpleName());
	}
	
	/**
	 * Returns the object's class name as String.
	 * @return the class name as a String
	 */
	public String getClassName(){
		return "IfcSpatialStructureElementType";
	}
}
