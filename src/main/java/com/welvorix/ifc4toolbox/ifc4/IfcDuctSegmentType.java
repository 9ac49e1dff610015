/*
 * Models a duct segment type as a STEP entity with ten explicit attributes: nine inherited ones,
 * including the HasPropertySets set and the RepresentationMaps list, plus PredefinedType. The full
 * constructor, setParameters and initialize fill them in the order of ATTRIBUTE_TYPES and then
 * call linkInverses. linkInverses records this type in the DefinesType_Inverse set of each
 * attached property set definition. getStepLine turns the attributes into one STEP data line
 * numbered by setStepLineNumber, while getStepParameter gives the '#N' reference that other lines
 * use. Change listeners live in a lazily created set and are told of setPredefinedType calls;
 * clone copies each attribute value and shallowCopy shares them.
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

/**
 * IFC4 entity IfcDuctSegmentType: a flow segment type carrying a predefined duct segment type.
 */
public class IfcDuctSegmentType extends IfcFlowSegmentType implements ClassInterface {
	
    /***********************************************************************
     * Package internal fields 
     ***********************************************************************/

	private static final String[] ATTRIBUTE_TYPES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcDuctSegmentTypeEnum" };
	/**
	 * Holds the list given to setStepParameter. In this class it is only stored and returned,
	 * never used to fill attributes.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Registered change listeners, or null when there are none. The set is created on the first
	 * add and discarded once it is empty.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
		
	/**
	 * This type's STEP line number, printed as '#N' in its own line and in references to it. It is
	 * 0 until setStepLineNumber runs.
	 */
	protected int stepLineNumber;

	
	/***********************************************************************
     * Attributes
	 ***********************************************************************/
	
	protected IfcDuctSegmentTypeEnum PredefinedType;

	/***********************************************************************
     * Constructors 
     ***********************************************************************/
	
	public IfcDuctSegmentType(){}
	
	
	/**
	 * Assigns all ten attributes, ending with PredefinedType, then links this type into its
	 * property set definitions. The collection arguments are kept as given, not copied.
	 */
	public IfcDuctSegmentType(
			IfcGloballyUniqueId _GlobalId,
			IfcOwnerHistory _OwnerHistory,
			IfcLabel _Name,
			IfcText _Description,
			IfcIdentifier _ApplicableOccurrence,
			SET<IfcPropertySetDefinition> _HasPropertySets,
			LIST<IfcRepresentationMap> _RepresentationMaps,
			IfcLabel _Tag,
			IfcLabel _ElementType,
			IfcDuctSegmentTypeEnum _PredefinedType){
		
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ApplicableOccurrence = _ApplicableOccurrence;
		HasPropertySets = _HasPropertySets;
		RepresentationMaps = _RepresentationMaps;
		Tag = _Tag;
		ElementType = _ElementType;
		PredefinedType = _PredefinedType;
		
		// Linking needs HasPropertySets already assigned, so it comes last.
		linkInverses();
		
	}
	
	
	/**
	 * Sets all parameters in one run.
	 */
	public void setParameters(
			IfcGloballyUniqueId _GlobalId,
			IfcOwnerHistory _OwnerHistory,
			IfcLabel _Name,
			IfcText _Description,
			IfcIdentifier _ApplicableOccurrence,
			SET<IfcPropertySetDefinition> _HasPropertySets,
			LIST<IfcRepresentationMap> _RepresentationMaps,
			IfcLabel _Tag,
			IfcLabel _ElementType,
			IfcDuctSegmentTypeEnum _PredefinedType){
		
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ApplicableOccurrence = _ApplicableOccurrence;
		HasPropertySets = _HasPropertySets;
		RepresentationMaps = _RepresentationMaps;
		Tag = _Tag;
		ElementType = _ElementType;
		PredefinedType = _PredefinedType;
		
		// Links again for the property sets just set, as the constructor does.
		linkInverses();
		
	}
	
	
	/***********************************************************************
     * Instantiation helper methods
     ***********************************************************************/
	
	/*
	 * Assigns the attribute values in declaration order.
	 */
	@SuppressWarnings("unchecked")
	@Override
	final void initialize(ArrayList<CloneableObject> attributeValues) {
		
		// Indices 0 to 9 follow the order of ATTRIBUTE_TYPES and getNonInverseAttributeClasses(). The list needs at least 10
		// entries or get throws IndexOutOfBoundsException, and a wrong value type throws
		// ClassCastException. The casts to SET and LIST are unchecked, so a wrong member type
		// fails only later, when a member is read.
		GlobalId = (IfcGloballyUniqueId) attributeValues.get( 0 );
		OwnerHistory = (IfcOwnerHistory) attributeValues.get( 1 );
		Name = (IfcLabel) attributeValues.get( 2 );
		Description = (IfcText) attributeValues.get( 3 );
		ApplicableOccurrence = (IfcIdentifier) attributeValues.get( 4 );
		HasPropertySets = (SET<IfcPropertySetDefinition>) attributeValues.get( 5 );
		RepresentationMaps = (LIST<IfcRepresentationMap>) attributeValues.get( 6 );
		Tag = (IfcLabel) attributeValues.get( 7 );
		ElementType = (IfcLabel) attributeValues.get( 8 );

		// PredefinedType is the only attribute declared in this class and sits last, at index 9.
		PredefinedType = (IfcDuctSegmentTypeEnum) attributeValues.get( 9 );
		
		// Runs after all assignments so that a parsed list gets the same property set back-links
		// as the constructors give.
		linkInverses();
		
	}
	
	
	/**
	 * Runs the parent teardown first and then drops the listeners, so no change event reaches them
	 * afterwards.
	 */
	@Override
	final void destruct(){
	
		super.destruct();
		listeners = null;
		
	}
	
	
	/***********************************************************************
     * Misc 
     ***********************************************************************/
	

	/**
     * Links within the reference trees of this instance
     */
	private void linkInverses(){
	
		// A null HasPropertySets is skipped, and an empty set loops zero times, so in both cases
		// nothing is linked.
		if(this.HasPropertySets != null){
			
			// Only property set definitions are linked; RepresentationMaps gets no back-link here.
			for(IfcPropertySetDefinition definition: this.HasPropertySets){
				
				// The inverse set is created on the first link to a given definition, so a
				// definition used by several types collects each of them in the same set.
				if(definition.DefinesType_Inverse == null){
					
					definition.DefinesType_Inverse = new SET<>();
					
				}
				
				// Records the back-reference from the property set definition to this type.
				definition.DefinesType_Inverse.add(this);
				
			}
			
		}
		
	}
	
	
	/*
	 * Returns the STEP type names of the explicit attributes.
	 */
	@Override
	final String[] getNonInverseAttributeTypes() {
		
		// Returns the shared static array itself, so callers must not change it. Indices 5 and 6
		// hold the collection type names with their member types.
		return ATTRIBUTE_TYPES;
		
	}
	
	
	/*
	 * Returns the classes of the explicit attributes.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses(){
		
		// Built anew on each call. SET.class and LIST.class appear at indices 5 and 6 without
		// member types, which are recorded only in ATTRIBUTE_TYPES.
		Class<?>[] classes = { 
				IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, 
				IfcDuctSegmentTypeEnum.class
		};
		
		return classes;
		
	}
	
	
	/**
	 * Returns the names of redefined derived attributes.
	 * 
	 * @return a HashSet object holding the attribute names
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		
		// No attribute is redefined as derived, so this version returns an empty set and
		// getStepLine writes no '*' through it.
		HashSet<String> rets = new HashSet<String>();
		
		return rets;
		
	}

	
	/*
	 * (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#getStepLine()
	 */
	@Override
	public String getStepLine() {
		
		// Example: with stepLineNumber 7 and only GlobalId g and PredefinedType p set, the result
		// is "#7= IFCDUCTSEGMENTTYPE(g,$,$,$,$,$,$,$,$,p);" with eight '$' for the unset
		// attributes between them.
		String ret = "#" + this.stepLineNumber + "= ";
		
		ret += "IFCDUCTSEGMENTTYPE" + "(";
		
		// Each attribute gets '*' if redefined as derived, its step parameter if set, or '$' if
		// null. The derived-name set is rebuilt for every check.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			
			ret += "*,";
			
		}
		else if(this.GlobalId != null){
			
			ret += ((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			
		}
		else{
			
			ret += "$,";
			
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			
			ret += "*,";
			
		}
		else if(this.OwnerHistory != null){
			
			ret += ((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			
		}
		else{
			
			ret += "$,";
			
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Name")){
			
			ret += "*,";
			
		}
		else if(this.Name != null){
			
			ret += ((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			
		}
		else{
			
			ret += "$,";
			
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Description")){
			
			ret += "*,";
			
		}
		else if(this.Description != null){
			
			ret += ((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",";
			
		}
		else{
			
			ret += "$,";
			
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")){
			
			ret += "*,";
			
		}
		else if(this.ApplicableOccurrence != null){
			
			ret += ((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			
		}
		else{
			
			ret += "$,";
			
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")){
			
			ret += "*,";
			
		}
		else if(this.HasPropertySets != null){
			
			// The SET writes the whole collection through its own getStepParameter. The flag
			// passed is whether the member class IfcPropertySetDefinition is an interface, not
			// whether SET is.
			ret += ((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
			
		}
		else{
			
			ret += "$,";
			
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")){
			
			ret += "*,";
			
		}
		else if(this.RepresentationMaps != null){
			
			// As with HasPropertySets, the LIST writes itself, and the flag comes from the member
			// class IfcRepresentationMap.
			ret += ((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
			
		}
		else{
			
			ret += "$,";
			
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Tag")){
			
			ret += "*,";
			
		}
		else if(this.Tag != null){
			
			ret += ((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
			
		}
		else{
			
			ret += "$,";
			
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("ElementType")){
			
			ret += "*,";
			
		}
		else if(this.ElementType != null){
			
			ret += ((RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			
		}
		else{
			
			ret += "$,";
			
		}
		
		// The closing attribute ends the line with ');', so an attribute added after
		// PredefinedType would need this ending moved.
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
			
			ret += "*" + ");";
			
		}
		else if(this.PredefinedType != null){
			
			ret += ((RootInterface)this.PredefinedType).getStepParameter(IfcDuctSegmentTypeEnum.class.isInterface()) + ");";
			
		}
		else{
			
			ret += "$" + ");";
			
		}
		
		return ret;
		
	}


	/*
	 * (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#getStepParameter(boolean)
	 */
	@Override
	public String getStepParameter(boolean typedParameter) {
		
		// Other lines reference this type by number only; typedParameter has no effect.
		return "#" + this.stepLineNumber;
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#getStepLineNumber()
	 */
	@Override
	public int getStepLineNumber(){
		
		return this.stepLineNumber;
		
	}
	
	
	/*
	 * Sets the STEP line number.
	 */
	@Override
	final void setStepLineNumber(int stepline){
		
		// Must be set before getStepLine or getStepParameter, since both print the number
		// directly.
		this.stepLineNumber = stepline;
		
	}
	
	
	/***********************************************************************
     * Setters, getters
     ***********************************************************************/
	
	/**
	 * Set attribute value PredefinedType.
	 *
	 * @param PredefinedType the attribute value
	 */
	public void setPredefinedType(IfcDuctSegmentTypeEnum PredefinedType){
		
		this.PredefinedType = PredefinedType;
		
		// Listeners are told after the new value is stored, so they can read it.
		fireChangeEvent();
		
	}
	
	/**
	 * Get attribute value PredefinedType.
	 * @return the attribute value
	 */
	public IfcDuctSegmentTypeEnum getPredefinedType(){
		
		return PredefinedType;
		
	}
	
	
	/***********************************************************************
     * Semantic hierarchy tests and corrections
     ***********************************************************************/
	
	/*
	 * Reports whether the demanded attributes are set.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		
		AttributeCheckReport ret = new AttributeCheckReport();
		
		ret.addDemandedAttribute("GlobalId", (this.GlobalId != null));
		// Unlike the occurrence class, this type also lists PredefinedType as demanded, passing
		// whether it is set.
		ret.addDemandedAttribute("PredefinedType", (this.PredefinedType != null));
		
		return ret;
		
	}
	
	
	/***********************************************************************
     * Attribute notification mechanism
     ***********************************************************************/
	
	/*
	 * Stores the attribute list.
	 */
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		
		// Stores the caller's list itself; getStepParameter() returns the same reference.
		this.attributeList = attributeList;
		
	}
	
	
	/*
	 * Returns the stored attribute list.
	 */
	@Override
	final ArrayList<CloneableObject> getStepParameter(){
		
		return attributeList;
		
	}
	
	
	/***********************************************************************
     * Listener mechanism
     ***********************************************************************/
	
	/*
	 * (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener)
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener l){
		
		if(listeners == null){
			
			// Created on the first add with capacity 1 and load factor 1, sized for a single
			// listener. A duplicate listener is stored once.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
			
		}
		
		listeners.add(l);
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener)
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener l){
		
		if(listeners == null){
			
			return;
			
		}
		
		listeners.remove(l);
		// An emptied set is dropped so that fireChangeEvent's null check covers the no-listener
		// case.
		if(listeners.size() == 0){
			
			listeners = null;
			
		}
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#removeAllObjectChangeListeners()
	 */
	@Override
	public void removeAllObjectChangeListeners(){
		
		// Discards every listener at once; a later add starts a new set.
		listeners = null;
		
	}
	
	
	/*
	 * Notifies all registered listeners of a change.
	 */
	@Override
	protected void fireChangeEvent(){
		
		if(listeners == null){
			
			return;
			
		}
		
		// Order of calls follows the HashSet and is unspecified. Adding or removing listeners on
		// this object from inside a call can throw ConcurrentModificationException.
		for(ObjectChangeListener listener: listeners){
			
			listener.ifcModelObjectChange(this);
			
		}
		
	}

	
	/***********************************************************************
     * Clone/copy mechanism
     ***********************************************************************/
	
	/*
	 * (non-Javadoc)
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object clone(){
		
		IfcDuctSegmentType cloneObject;
		
		// Starts from the empty constructor, so listeners, the stored attribute list and the step
		// line number are not carried over.
		cloneObject = new IfcDuctSegmentType();
		
		if(this.GlobalId != null){
			
			cloneObject.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
			
		}
		if(this.OwnerHistory != null){
			
			cloneObject.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
			
		}
		if(this.Name != null){
			
			cloneObject.setName((IfcLabel)this.Name.clone());
			
		}
		if(this.Description != null){
			
			cloneObject.setDescription((IfcText)this.Description.clone());
			
		}
		if(this.ApplicableOccurrence != null){
			
			cloneObject.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
			
		}
		if(this.HasPropertySets != null){
			
			// SET.clone returns Object, and the unchecked cast restores the member type for
			// setHasPropertySets.
			cloneObject.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
			
		}
		if(this.RepresentationMaps != null){
			
			// Same as the SET above: the unchecked cast gives the cloned list back its member
			// type.
			cloneObject.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
			
		}
		if(this.Tag != null){
			
			cloneObject.setTag((IfcLabel)this.Tag.clone());
			
		}
		if(this.ElementType != null){
			
			cloneObject.setElementType((IfcLabel)this.ElementType.clone());
			
		}
		
		if(this.PredefinedType != null){
			
			// setPredefinedType fires the copy's change event, which reaches nobody because the
			// copy has no listeners yet.
			cloneObject.setPredefinedType((IfcDuctSegmentTypeEnum)this.PredefinedType.clone());
			
		}
		
		return cloneObject;
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.welvorix.step.core.CloneableObject#shallowCopy()
	 */
	@Override
	public Object shallowCopy(){
		
		IfcDuctSegmentType cloneObject;
		
		// Every non-null attribute object, including both collections, is shared with this
		// instance rather than copied.
		cloneObject = new IfcDuctSegmentType();
		
		if(this.GlobalId != null){
			
			cloneObject.setGlobalId(this.GlobalId);
			
		}
		if(this.OwnerHistory != null){
			
			cloneObject.setOwnerHistory(this.OwnerHistory);
			
		}
		if(this.Name != null){
			
			cloneObject.setName(this.Name);
			
		}
		if(this.Description != null){
			
			cloneObject.setDescription(this.Description);
			
		}
		if(this.ApplicableOccurrence != null){
			
			cloneObject.setApplicableOccurrence(this.ApplicableOccurrence);
			
		}
		if(this.HasPropertySets != null){
			
			// The copy holds the same SET object, so adding a definition through either instance
			// changes both.
			cloneObject.setHasPropertySets(this.HasPropertySets);
			
		}
		if(this.RepresentationMaps != null){
			
			cloneObject.setRepresentationMaps(this.RepresentationMaps);
			
		}
		if(this.Tag != null){
			
			cloneObject.setTag(this.Tag);
			
		}
		if(this.ElementType != null){
			
			cloneObject.setElementType(this.ElementType);
			
		}
		
		if(this.PredefinedType != null){
			
			cloneObject.setPredefinedType(this.PredefinedType);
			
		}
		
		return cloneObject;
		
	}
	
	
	/***********************************************************************
     * Misc
     ***********************************************************************/
	
	/*
	 * Returns "#<line number> <simple class name>".
	 */
	@Override
	public String toString(){
		
		// getSimpleName reports the runtime class, so a subclass shows its own name here, while
		// getClassName stays fixed.
		return ("#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName());
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#getClassName()
	 */
	@Override
	public String getClassName(){
		
		// Returns the fixed entity name whatever the runtime class is.
		return "IfcDuctSegmentType";
		
	}
	
	
}
