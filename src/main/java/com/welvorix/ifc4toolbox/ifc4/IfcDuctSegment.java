/*
 * Models one duct segment occurrence as a STEP entity with nine explicit attributes: eight
 * inherited ones plus PredefinedType. The full constructor, setParameters and initialize fill
 * them. initialize reads a positional list whose order matches ATTRIBUTE_TYPES and
 * getNonInverseAttributeClasses. Each of these three paths ends in linkInverses, which registers
 * the instance in the inverse set of its placement and, when the representation is a product
 * definition shape, in that shape's inverse set as well. getStepLine writes the instance as one
 * STEP data line numbered by setStepLineNumber, and other lines refer to it through the '#N' from
 * getStepParameter. A lazily created listener set is told of setPredefinedType calls, and clone
 * and shallowCopy build a new instance whose attribute values are copied or shared.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * IFC4 entity IfcDuctSegment: a flow segment carrying a predefined duct segment type.
 */
public class IfcDuctSegment extends IfcFlowSegment implements ClassInterface {
	
    /***********************************************************************
     * Package internal fields 
     ***********************************************************************/

	private static final String[] ATTRIBUTE_TYPES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcDuctSegmentTypeEnum" };
	/**
	 * Holds the list passed to setStepParameter. In this class it is only stored and handed back,
	 * never read to fill attributes.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Registered change listeners. Null means none: the set is created on the first add and
	 * dropped again when it becomes empty.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
		
	/**
	 * Number of this instance's STEP data line. It is printed as '#N' both in its own line and in
	 * references from other lines, and stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	
	/***********************************************************************
     * Attributes
	 ***********************************************************************/
	
	protected IfcDuctSegmentTypeEnum PredefinedType;

	/***********************************************************************
     * Constructors 
     ***********************************************************************/
	
	public IfcDuctSegment(){}
	
	
	/**
	 * Assigns all nine attributes, inherited ones first and PredefinedType last, then links
	 * inverse references. The no-argument constructor does neither.
	 */
	public IfcDuctSegment(
			IfcGloballyUniqueId _GlobalId,
			IfcOwnerHistory _OwnerHistory,
			IfcLabel _Name,
			IfcText _Description,
			IfcLabel _ObjectType,
			IfcObjectPlacement _ObjectPlacement,
			IfcProductRepresentation _Representation,
			IfcIdentifier _Tag,
			IfcDuctSegmentTypeEnum _PredefinedType){
		
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ObjectType = _ObjectType;
		ObjectPlacement = _ObjectPlacement;
		Representation = _Representation;
		Tag = _Tag;
		PredefinedType = _PredefinedType;
		
		// Linking must come after the assignments because it reads ObjectPlacement and
		// Representation.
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
			IfcLabel _ObjectType,
			IfcObjectPlacement _ObjectPlacement,
			IfcProductRepresentation _Representation,
			IfcIdentifier _Tag,
			IfcDuctSegmentTypeEnum _PredefinedType){
		
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ObjectType = _ObjectType;
		ObjectPlacement = _ObjectPlacement;
		Representation = _Representation;
		Tag = _Tag;
		PredefinedType = _PredefinedType;
		
		// Re-links inverses for the values just set, in the same way as the constructor.
		linkInverses();
		
	}
	
	
	/***********************************************************************
     * Instantiation helper methods
     ***********************************************************************/
	
	/*
	 * Assigns the attribute values in declaration order.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributeValues) {
		
		// Indices 0 to 8 follow the order of ATTRIBUTE_TYPES and getNonInverseAttributeClasses(). The list needs at least 9
		// entries or get throws IndexOutOfBoundsException, and a value of the wrong type throws
		// ClassCastException. A null entry is accepted and leaves that attribute unset.
		GlobalId = (IfcGloballyUniqueId) attributeValues.get( 0 );
		OwnerHistory = (IfcOwnerHistory) attributeValues.get( 1 );
		Name = (IfcLabel) attributeValues.get( 2 );
		Description = (IfcText) attributeValues.get( 3 );
		ObjectType = (IfcLabel) attributeValues.get( 4 );
		ObjectPlacement = (IfcObjectPlacement) attributeValues.get( 5 );
		Representation = (IfcProductRepresentation) attributeValues.get( 6 );
		Tag = (IfcIdentifier) attributeValues.get( 7 );

		// PredefinedType is the only attribute declared in this class, so it comes last at index
		// 8, after the eight inherited ones.
		PredefinedType = (IfcDuctSegmentTypeEnum) attributeValues.get( 8 );
		
		// Runs after every assignment so that objects built from a parsed list get the same
		// inverse registration as those built through the constructors.
		linkInverses();
		
	}
	
	
	/**
	 * Runs the parent teardown first, then drops the listener set so later change events notify
	 * nobody.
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
	
		// A null placement is skipped, so an instance without one appears in no placement's
		// inverse set.
		if(this.ObjectPlacement != null){
			
			// The placement's inverse set is created lazily, on the first object that links to it.
			if(this.ObjectPlacement.PlacesObject_Inverse == null){
				
				this.ObjectPlacement.PlacesObject_Inverse = new SET<>();
				
			}
			
			// Records the back-reference from the placement to this product.
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
			
		}
		
		if(this.Representation != null){
			
			// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse, so any other
			// IfcProductRepresentation subtype gets no back-link.
			if(this.Representation instanceof IfcProductDefinitionShape){
				
				if(((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null){
					
					((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET<>();
					
				}
				
				((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
				
			}
			
		}
		
	}
	
	
	/*
	 * Returns the STEP type names of the explicit attributes.
	 */
	@Override
	final String[] getNonInverseAttributeTypes() {
		
		// Returns the shared static array itself rather than a copy, so callers must leave it
		// unchanged. Its nine positions match the indices initialize reads.
		return ATTRIBUTE_TYPES;
		
	}
	
	
	/*
	 * Returns the classes of the explicit attributes.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses(){
		
		// Builds a new array on each call. IfcLabel appears at both index 2 (Name) and index 4
		// (ObjectType), matching ATTRIBUTE_TYPES.
		Class<?>[] classes = { 
				IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, 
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
		
		// No attribute is redefined as derived here, so this version returns an empty set and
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
		
		// Example: with stepLineNumber 42 and only GlobalId set, the result is "#42=
		// IFCDUCTSEGMENT(g,$,$,$,$,$,$,$,$);" where g is the GlobalId's own step parameter.
		String ret = "#" + this.stepLineNumber + "= ";
		
		ret += "IFCDUCTSEGMENT" + "(";
		
		// Every attribute follows the same three-way choice: '*' when redefined as derived, the
		// value's step parameter when set, and '$' when null. A fresh set is built for each of
		// these checks.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			
			ret += "*,";
			
		}
		else if(this.GlobalId != null){
			
			// The cast requires every attribute value to implement RootInterface. The flag passed
			// is whether the declared attribute class is an interface.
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
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")){
			
			ret += "*,";
			
		}
		else if(this.ObjectType != null){
			
			ret += ((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			
		}
		else{
			
			ret += "$,";
			
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")){
			
			ret += "*,";
			
		}
		else if(this.ObjectPlacement != null){
			
			ret += ((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
			
		}
		else{
			
			ret += "$,";
			
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Representation")){
			
			ret += "*,";
			
		}
		else if(this.Representation != null){
			
			ret += ((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
			
		}
		else{
			
			ret += "$,";
			
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Tag")){
			
			ret += "*,";
			
		}
		else if(this.Tag != null){
			
			ret += ((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			
		}
		else{
			
			ret += "$,";
			
		}
		
		// The last attribute closes the list with ');' instead of a trailing comma, so the
		// attribute order here must stay the same as in initialize.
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
		
		// Other lines reference this instance by number alone; typedParameter is ignored.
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
		
		// Must be called before getStepLine or getStepParameter, because both print this number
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
		
		// Listeners are notified after the new value is stored, so ifcModelObjectChange sees it.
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
		
		// Only GlobalId is checked; PredefinedType and the other attributes may be null without
		// being reported.
		ret.addDemandedAttribute("GlobalId", (this.GlobalId != null));
		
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
		
		// Keeps the caller's list itself, not a copy; getStepParameter() returns the same
		// reference.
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
			
			// Created on first use with capacity 1 and load factor 1, sized for a single listener.
			// Adding the same listener twice keeps one entry.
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
		// Dropping the empty set restores the no-listener state that fireChangeEvent detects with
		// its null test.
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
		
		// The next add creates a fresh set.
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
		
		// Listeners are called in HashSet order, which is unspecified. A listener that adds or
		// removes listeners on this object during the call can make the iteration throw
		// ConcurrentModificationException.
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
	@Override
	public Object clone(){
		
		IfcDuctSegment cloneObject;
		
		// The copy starts from the empty constructor, so it has no listeners, no stored attribute
		// list and step line number 0. Each set attribute is cloned and applied through its
		// setter.
		cloneObject = new IfcDuctSegment();
		
		// Null attributes are skipped, so the copy's matching field stays null.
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
		if(this.ObjectType != null){
			
			cloneObject.setObjectType((IfcLabel)this.ObjectType.clone());
			
		}
		if(this.ObjectPlacement != null){
			
			cloneObject.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
			
		}
		if(this.Representation != null){
			
			cloneObject.setRepresentation((IfcProductRepresentation)this.Representation.clone());
			
		}
		if(this.Tag != null){
			
			cloneObject.setTag((IfcIdentifier)this.Tag.clone());
			
		}
		
		if(this.PredefinedType != null){
			
			// setPredefinedType fires the new object's change event, which reaches no one because
			// the copy has no listeners yet.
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
		
		IfcDuctSegment cloneObject;
		
		// Unlike clone, the copy shares each attribute object with this instance, so a change made
		// inside a shared value is seen by both.
		cloneObject = new IfcDuctSegment();
		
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
		if(this.ObjectType != null){
			
			cloneObject.setObjectType(this.ObjectType);
			
		}
		if(this.ObjectPlacement != null){
			
			cloneObject.setObjectPlacement(this.ObjectPlacement);
			
		}
		if(this.Representation != null){
			
			cloneObject.setRepresentation(this.Representation);
			
		}
		if(this.Tag != null){
			
			cloneObject.setTag(this.Tag);
			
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
		
		// getSimpleName reports the runtime class, so a subclass prints its own name here, while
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
		return "IfcDuctSegment";
		
	}
	
	
}
