package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

@SuppressWarnings("all")
public class IfcRelDefinesByProperties extends IfcRelDefines implements ClassInterface{

	/**
	 * Line number in the original step file
	 */
	protected int stepLineNumber;

	/**
	 * Object at the other end of this relationship
	 */
	protected SET<IfcObjectDefinition> RelatedObjects;

	/**
	 * Property set definition assigned by this relationship
	 */
	protected IfcPropertySetDefinitionSelect RelatingPropertyDefinition;


	/**
	 * Parametrized Constructor
	 * @param redefiningGlobalId
	 * @param redefiningOwnerHistory
	 * @param redefiningName
	 * @param redefiningDescription
	 * @param relatedObjects
	 * @param redefiningRelatingPropertyDefinition
	 */
	public IfcRelDefinesByProperties(IfcGloballyUniqueId redefiningGlobalId, IfcOwnerHistory redefiningOwnerHistory, IfcLabel redefiningName, IfcText redefiningDescription, SET<IfcObjectDefinition> relatedObjects, IfcPropertySetDefinitionSelect redefiningRelatingPropertyDefinition){
		// Fields are assigned before updateInverses so the related objects and property set are
		// linked to a fully filled relationship.
		super();
		this.GlobalId = redefiningGlobalId;
		this.OwnerHistory = redefiningOwnerHistory;
		this.Name = redefiningName;
		this.Description = redefiningDescription;
		this.RelatedObjects = relatedObjects;
		this.RelatingPropertyDefinition = redefiningRelatingPropertyDefinition;
		updateInverses();
	}

	/**
	 * Default Constructor
	 */
	public IfcRelDefinesByProperties() {}

	/**
	 * This method fills all attributes of this instance,
	 * inherited attributes included
	 * @param redefiningGlobalId
	 * @param redefiningOwnerHistory
	 * @param redefiningName
	 * @param redefiningDescription
	 * @param relatedObjects
	 * @param redefiningRelatingPropertyDefinition
	 */
	public void setParameters(IfcGloballyUniqueId redefiningGlobalId, IfcOwnerHistory redefiningOwnerHistory, IfcLabel redefiningName, IfcText redefiningDescription, SET<IfcObjectDefinition> relatedObjects, IfcPropertySetDefinitionSelect redefiningRelatingPropertyDefinition){
		this.GlobalId = redefiningGlobalId;
		this.OwnerHistory = redefiningOwnerHistory;
		this.Name = redefiningName;
		this.Description = redefiningDescription;
		this.RelatedObjects = relatedObjects;
		this.RelatingPropertyDefinition = redefiningRelatingPropertyDefinition;
		updateInverses();
	}

	/**
	 * @param valList
	 * List of values to initialize this Object
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> valList){

		// Indexes 0 to 5 follow the attribute order of the STEP record, which is the same order as
		// attributeTypes and getNonInverseAttributeClasses; reordering any one of them breaks parsing.
		this.GlobalId = (IfcGloballyUniqueId) valList.get(0);
		this.OwnerHistory = (IfcOwnerHistory) valList.get(1);
		this.Name = (IfcLabel) valList.get(2);
		this.Description = (IfcText) valList.get(3);
		this.RelatedObjects = (SET) valList.get(4);
		this.RelatingPropertyDefinition = (IfcPropertySetDefinitionSelect) valList.get(5);
		updateInverses();
	}

	/**
	 * Resets this instance and drops all change listeners
	 */
	@Override
	final void destruct(){

		super.destruct();

		// Listeners are dropped after the superclass reset, so a reused instance never notifies
		// earlier observers.
		listeners = null;
	}

	/**
	 * Registers this relationship in the inverse attributes
	 * of the related objects and the relating property definition
	 */
	private void updateInverses(){
		if(RelatedObjects != null)
		{

			// Each member is registered under one type only: the IfcContext branch is tried first
			// and ends with continue. Members matching neither type get no back-reference, and
			// null members fall through both tests.
			for(IfcObjectDefinition instance : RelatedObjects)
			{
				if(instance instanceof IfcContext)
				{
					if(((IfcContext)instance).IsDefinedBy_Inverse == null)
					{
						((IfcContext)instance).IsDefinedBy_Inverse = new SET<IfcRelDefinesByProperties>();
					}
					((IfcContext)instance).IsDefinedBy_Inverse.add(this);
					continue;
				}
				if(instance instanceof IfcObject)
				{
					if(((IfcObject)instance).IsDefinedBy_Inverse == null)
					{
						((IfcObject)instance).IsDefinedBy_Inverse = new SET<IfcRelDefinesByProperties>();
					}
					((IfcObject)instance).IsDefinedBy_Inverse.add(this);
					continue;
				}
			}
		}

		if(RelatingPropertyDefinition != null)
		{IfcPropertySetDefinitionSelect instance = RelatingPropertyDefinition;
		// Only the IfcPropertySetDefinition member of the select keeps a DefinesOccurrence
		// back-reference; any other select value is stored without one.
		if(instance instanceof IfcPropertySetDefinition)
		{
			if(((IfcPropertySetDefinition)instance).DefinesOccurrence_Inverse == null)
			{
				((IfcPropertySetDefinition)instance).DefinesOccurrence_Inverse = new SET<IfcRelDefinesByProperties>();
			}
			((IfcPropertySetDefinition)instance).DefinesOccurrence_Inverse.add(this);
		}
		}
	}

	/**
	 * @return
	 * a list of attribute types
	 */
	@Override
	final String[] getNonInverseAttributeTypes(){
		// Returns the shared static array itself, so callers must not write into it or every
		// instance would see the change.
		return attributeTypes;
	}

	/**
	 * @return
	 * a list of attribute classes
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses(){
		// A new array is built on each call, so callers may change it; it must keep the same order
		// as attributeTypes and the indexes read in initialize.
		return new Class[]{IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, SET.class, IfcPropertySetDefinitionSelect.class};
	}

	/**
	 * @return
	 * the list of attribute types
	 */
	private static final String[] attributeTypes = new String[]{"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "SET<IfcObjectDefinition>", "IfcPropertySetDefinitionSelect"};


	/**
	 * List of derived attributes whose value 
	 * can depend on other attribute values
	 * here, only the value list of this object is taken into account
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();

		return redefinedDerivedAttributeTypes;
	}

	/*
	 * begin of methods inherited form the RootInterface and ClassInterface interfaces
	 */
	/**
	 * @return
	 * String representation of this instance according to step file format.
	 * Attributes of supertype IfcRelDefines are considered
	 */
	public String getStepLine(){
		// Every attribute is written as "*" if listed as redefined derived, as its STEP parameter
		// if set, or as "$" if null. For this class the derived set is empty, so with every field
		// null and line number 0 the result is "#0= IFCRELDEFINESBYPROPERTIES($,$,$,$,$,$);".
		String root = "#" + stepLineNumber + "= ";
		root = root.concat("IFCRELDEFINESBYPROPERTIES(");

		/** Inherited attribute GlobalId */
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			root = root.concat("*,");
		}
		else if(GlobalId != null)
		{
			root = root.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ","); 
		}
		else
		{
			root = root.concat("$,");
		}

		/** Inherited attribute OwnerHistory */
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			root = root.concat("*,");
		}
		else if(OwnerHistory != null)
		{
			root = root.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ","); 
		}
		else
		{
			root = root.concat("$,");
		}

		/** Inherited attribute Name */
		if(getRedefinedDerivedAttributeTypes().contains("Name")){
			root = root.concat("*,");
		}
		else if(Name != null)
		{
			root = root.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ","); 
		}
		else
		{
			root = root.concat("$,");
		}

		/** Inherited attribute Description */
		if(getRedefinedDerivedAttributeTypes().contains("Description")){
			root = root.concat("*,");
		}
		else if(Description != null)
		{
			root = root.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ","); 
		}
		else
		{
			root = root.concat("$,");
		}

		/** Attribute RelatedObjects */
		if(getRedefinedDerivedAttributeTypes().contains("RelatedObjects")){
			root = root.concat("*,");
		}
		else if(RelatedObjects != null)
		{
			root = root.concat(((RootInterface)RelatedObjects).getStepParameter(IfcObjectDefinition.class.isInterface()) + ","); 
		}
		else
		{
			root = root.concat("$,");
		}

		/** Attribute RelatingPropertyDefinition */
		if(getRedefinedDerivedAttributeTypes().contains("RelatingPropertyDefinition")){
			// Only the last attribute closes the record with ");" instead of a comma.
			root = root.concat("*);");
		}
		else if(RelatingPropertyDefinition != null)
		{
			root = root.concat(((RootInterface)RelatingPropertyDefinition).getStepParameter(IfcPropertySetDefinitionSelect.class.isInterface()) + ");"); 
		}
		else
		{
			root = root.concat("$);");
		}

		return root;
	}

	/**
	 * @param isRef
	 * not used, the reference to this line is always returned
	 * @return
	 * String representation of this instance according to step file format
	 */
	@Override
	public String getStepParameter(boolean isRef){
		// isRef is ignored; this entity is always written as a reference to its own line.
		return("#" + this.stepLineNumber);
	}

	/**
	 * The line number in the original step file
	 * If this line is not loaded from file, line number is 0
	 * @return
	 * the line number
	 */
	public int getStepLineNumber(){
		return stepLineNumber;
	}

	/**
	 * The line number in the original step file
	 * @param newLineNumber
	 * The new line number
	 */
	@Override
	final void setStepLineNumber(int newLineNumber){
		stepLineNumber = newLineNumber;
	}

	/*
	 * end of methods inherited form the RootInterface and ClassInterface interfaces
	 */

	/*
	 * begin of methods associated with getter/setter 
	 * of 'RelatedObjects' attribute
	 */

	/**
	 * @param obj
	 * new value (overrides the former value)
	 */	 
	public void setRelatedObjects(SET<IfcObjectDefinition> obj){
		// The old set's back-references must be dropped before the field is replaced, or they
		// would linger on objects no longer related; new ones are added only after the assignment.
		this.removeInverses(this.RelatedObjects);
		this.RelatedObjects = obj;
		this.addInverses(this.RelatedObjects);
		fireChangeEvent();
	}

	/**
	 * @return
	 * a copy of this attribute
	 */
	public SET<IfcObjectDefinition> getRelatedObjects(){
		if( RelatedObjects != null){
			// A copy is returned so that edits made by the caller cannot bypass the back-reference
			// upkeep done by the add and remove methods.
			return new SET<IfcObjectDefinition>(RelatedObjects); 
		}
		else{return null;}
	}

	/**
	 * Add object to this attribute
	 * @param obj
	 * object instance to add to this attribute
	 */
	public void addRelatedObjects(IfcObjectDefinition obj){
		if( RelatedObjects == null){
			RelatedObjects = new SET<IfcObjectDefinition>();
		}
		RelatedObjects.add(obj);
		this.addInverse(obj);
		fireChangeEvent();
	}

	/**
	 * Add objects to this attribute
	 * @param obj
	 * object instances to add to this attribute
	 */
	public void addAllRelatedObjects(Collection<IfcObjectDefinition> obj){
		if( RelatedObjects == null){
			RelatedObjects = new SET<IfcObjectDefinition>();
		}
		RelatedObjects.addAll(obj);
		this.addInverses(obj);
		fireChangeEvent();
	}

	/**
	 * clear the RelatedObjects set attribute
	 */
	public void clearRelatedObjects(){
		if (this.RelatedObjects != null){
			// Back-references are removed before clear(), since an empty set would leave nothing
			// to iterate. A null set fires no change event.
			this.removeInverses(RelatedObjects);
			RelatedObjects.clear();
			fireChangeEvent();
		}
	}

	/**
	 * Remove one object from this attribute
	 * @param obj
	 * object to remove
	 */
	public void removeRelatedObjects(IfcObjectDefinition obj){
		if (RelatedObjects != null){
			// The back-reference is removed and the event fired even when obj was not in the set.
			RelatedObjects.remove(obj);

			this.removeInverse(obj);
			fireChangeEvent();
		}
	}

	/**
	 * Remove List of objects from this attribute
	 * @param obj
	 * Collection of object to remove
	 */
	public void removeAllRelatedObjects(Collection<IfcObjectDefinition> obj){
		if (RelatedObjects != null){
			RelatedObjects.removeAll(obj);

			this.removeInverses(obj);
			fireChangeEvent();
		}
	}

	//inverse references handling
	private void addInverse(IfcObjectDefinition relatedobject)
	{
		if(relatedobject != null)
		{	
			if(relatedobject instanceof IfcContext)
			{
				if(((IfcContext)relatedobject).IsDefinedBy_Inverse == null)
				{
					((IfcContext)relatedobject).IsDefinedBy_Inverse = new SET<IfcRelDefinesByProperties>();
				}
				((IfcContext)relatedobject).IsDefinedBy_Inverse.add(this);
				return;
			}
			else if(relatedobject instanceof IfcObject)
			{
				if(((IfcObject)relatedobject).IsDefinedBy_Inverse == null)
				{
					((IfcObject)relatedobject).IsDefinedBy_Inverse = new SET<IfcRelDefinesByProperties>();
				}
				((IfcObject)relatedobject).IsDefinedBy_Inverse.add(this);
				return;
			}
		}
	}

	private void addInverses(Collection<IfcObjectDefinition> relatedobjects)
	{
		if(relatedobjects != null)
		{	
			for(IfcObjectDefinition instance : relatedobjects)
			{
				this.addInverse(instance);
			}
			return;
		}
	}

	private void removeInverse(IfcObjectDefinition relatedobject)
	{
		if(relatedobject != null)
		{	
			if(relatedobject instanceof IfcContext)
			{
				if(((IfcContext)relatedobject).IsDefinedBy_Inverse != null)
				{
					((IfcContext)relatedobject).IsDefinedBy_Inverse.remove(this);
					return;
				}
			}
			else if(relatedobject instanceof IfcObject)
			{
				if(((IfcObject)relatedobject).IsDefinedBy_Inverse != null)
				{
					((IfcObject)relatedobject).IsDefinedBy_Inverse.remove(this);
					return;
				}
			}
		}
	}

	private void removeInverses(Collection<IfcObjectDefinition> relatedobjects)
	{
		if(relatedobjects != null)
		{	
			for(IfcObjectDefinition instance : relatedobjects)
			{
				this.removeInverse(instance);
			}
			return;
		}
	}
	/*
	 * end of methods associated with getter/setter 
	 * of 'RelatedObjects' attribute
	 */

	/*
	 * begin of methods associated with getter/setter 
	 * of 'RelatingPropertyDefinition' attribute
	 */

	/**
	 * @param obj
	 * new value (overrides the former value)
	 */	 
	public void setRelatingPropertyDefinition(IfcPropertySetDefinitionSelect obj){
		// Same order as setRelatedObjects: detach this relationship from the previous property
		// set, store the new value, then attach it to the new one.
		IfcPropertySetDefinitionSelect selectVar = this.RelatingPropertyDefinition;
		IfcRelDefinesByProperties parent = this;
		if(selectVar != null)
		{
			if(selectVar instanceof IfcPropertySetDefinition)
			{
				if(((IfcPropertySetDefinition)selectVar).DefinesOccurrence_Inverse != null)
				{
					((IfcPropertySetDefinition)selectVar).DefinesOccurrence_Inverse.remove(parent);
				}
			}
		}
		this.RelatingPropertyDefinition = obj;
		selectVar = this.RelatingPropertyDefinition;
		parent = this;
		if(selectVar != null)
		{
			if(selectVar instanceof IfcPropertySetDefinition)
			{
				if(((IfcPropertySetDefinition)selectVar).DefinesOccurrence_Inverse == null)
				{
					((IfcPropertySetDefinition)selectVar).DefinesOccurrence_Inverse = new SET<IfcRelDefinesByProperties>();
				}
				((IfcPropertySetDefinition)selectVar).DefinesOccurrence_Inverse.add(parent);
			}
		}
		fireChangeEvent();
	}

	/**
	 * @return
	 * the value of this attribute
	 */
	public IfcPropertySetDefinitionSelect getRelatingPropertyDefinition(){

		return this.RelatingPropertyDefinition;
	}

	/*
	 * end of methods associated with getter/setter 
	 * of 'RelatingPropertyDefinition' attribute
	 */

	/**
	 * @return
	 * A report that contains false attribute info related to the null attribute
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes(){

		AttributeCheckReport report = new AttributeCheckReport();
		// Only these three must be non-null; OwnerHistory, Name and Description are optional. An
		// empty RelatedObjects set passes, because only null is tested.
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		report.addDemandedAttribute("RelatedObjects", this.RelatedObjects != null);
		report.addDemandedAttribute("RelatingPropertyDefinition", this.RelatingPropertyDefinition != null);

		return report;
	}

	/*
	 * begin of methods inherited from CloneableObject class
	 */
	private ArrayList<CloneableObject> valueList = null;

	@Override
	final void setStepParameter(ArrayList<CloneableObject> valueList){
		this.valueList = valueList;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter(){
		return this.valueList;
	}

	/*
	 * end of methods inherited from CloneableObject class
	 */

	/*
	 * begin of methods inherited from ClassInterface
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	@Override
	public void addObjectChangeListener(ObjectChangeListener newListener) {
		if(listeners == null){
			// Capacity 1 with load factor 1 keeps the set small for the common single listener.
			// Adding the same listener twice registers it once.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(newListener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listenerToRemove) {
		if(listeners == null){
			return;
		}
		listeners.remove(listenerToRemove);
		// An empty set is turned back into null so fireChangeEvent can return early.
		if(listeners.size() == 0){
			listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent(){
		if(listeners == null){
			return;
		}
		// Listeners must not add or remove listeners during the callback, since changing a HashSet
		// while iterating it throws ConcurrentModificationException.
		for(ObjectChangeListener l : listeners){
			l.ifcModelObjectChange(this);
		}
	}

	/*
	 * end of methods inherited from ClassInterface
	 */

	@Override
	public Object clone(){
		IfcRelDefinesByProperties cloned = new IfcRelDefinesByProperties();

		if(this.GlobalId != null){
			cloned.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		}
		if(this.OwnerHistory != null){
			cloned.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		}
		if(this.Name != null){
			cloned.setName((IfcLabel)this.Name.clone());
		}
		if(this.Description != null){
			cloned.setDescription((IfcText)this.Description.clone());
		}

		if(this.RelatedObjects != null){
			// The setters are used instead of plain field writes so the copy registers its own
			// back-references. The line number and listeners are not copied, so the copy starts at
			// 0 with none.
			cloned.setRelatedObjects((SET<IfcObjectDefinition>)this.RelatedObjects.clone());
		}

		if(this.RelatingPropertyDefinition != null){
			cloned.setRelatingPropertyDefinition((IfcPropertySetDefinitionSelect)this.RelatingPropertyDefinition.clone());
		}

		return cloned;
	}

	@Override
	public Object shallowCopy(){
		IfcRelDefinesByProperties shallowCopied = new IfcRelDefinesByProperties();

		if(this.GlobalId != null){
			shallowCopied.setGlobalId(this.GlobalId);
		}
		if(this.OwnerHistory != null){
			shallowCopied.setOwnerHistory(this.OwnerHistory);
		}
		if(this.Name != null){
			shallowCopied.setName(this.Name);
		}
		if(this.Description != null){
			shallowCopied.setDescription(this.Description);
		}

		if(this.RelatedObjects != null){
			// The copy holds the very same SET instance as the original, so adding or removing
			// through either one changes the set seen by both.
			shallowCopied.setRelatedObjects(this.RelatedObjects);
		}

		if(this.RelatingPropertyDefinition != null){
			shallowCopied.setRelatingPropertyDefinition(this.RelatingPropertyDefinition);
		}

		return shallowCopied;
	}

	/*
	 * "to String," method, override
	 */
	@Override
	public String toString(){
		// getClass is used, so a subclass prints its own name, while getClassName always returns
		// the fixed name.
		return "#"+ getStepLineNumber()+ " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcRelDefinesByProperties";
	}
}
