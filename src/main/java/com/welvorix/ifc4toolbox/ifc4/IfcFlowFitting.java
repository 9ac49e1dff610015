/*
 * Models one flow-fitting entity instance with eight attributes and writes it out as a single STEP
 * data line. The attributes are filled either by the attribute constructor or by initialize from a
 * positional parameter list. Both paths end in linkInverses, which adds this object to the inverse
 * set of its placement and, when the representation is a product definition shape, to that shape's
 * inverse set too. attributeTypeNames, getNonInverseAttributeClasses, initialize and getStepLine
 * all follow the same attribute order. stepLineNumber labels this line and is also the reference
 * other lines print for this object.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcFlowFitting extends IfcDistributionFlowElement implements ClassInterface {
   
	/**
	 * Index i names the type of attribute i; it must stay in step with getNonInverseAttributeClasses,
	 * initialize and getStepLine. "IfcLabel" appears twice, for Name and ObjectType.
	 */
	private final static String[] attributeTypeNames={
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
	};
	
	/**
	 * Raw parameter list stored by setStepParameter and returned unchanged by getStepParameter();
	 * nothing else here reads it, and clone and shallowCopy leave it null in the copy.
	 */
	private ArrayList<CloneableObject> attributeValues=null;
    /**
     * Null means no listeners: addObjectChangeListener creates the set and
     * removeObjectChangeListener resets it to null once the last listener leaves.
     */
    private HashSet<ObjectChangeListener> changeListeners=null;
  
    /**
     * Stays 0 until setStepLineNumber runs; getStepLine, getStepParameter(boolean) and toString
     * all print it, so it must be assigned before output.
     */
    protected int stepLineNumber;    
    
    /**
     * Constructs the default <code>IfcFlowFitting</code>Object
     */
    public IfcFlowFitting(){
    	super();
    }
    
    /**
     * Constructs the <code>IfcFlowFitting</code>Object using attributes
     */     
    public IfcFlowFitting(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcObjectPlacement objectPlacement, IfcProductRepresentation representation, IfcIdentifier tag){

    	super();
    	
    	GlobalId=globalId;
    	OwnerHistory=ownerHistory;
    	Name=name;
    	Description=description;
    	ObjectType=objectType;
    	ObjectPlacement=objectPlacement;
    	Representation=representation;
    	Tag=tag;
    	  
    	// Runs after every field is assigned because it reads ObjectPlacement and Representation;
    	// called earlier it would see them as null and link nothing.
    	linkInverses();      	
    	        	    	
    }   
    
    /**
     * Needs at least eight entries in attributeTypeNames order; a shorter list throws
     * IndexOutOfBoundsException, an entry of the wrong type throws ClassCastException, and a null
     * entry leaves that attribute null.
     */
    @Override
	void initialize(ArrayList<CloneableObject> parameters) {

    	GlobalId=(IfcGloballyUniqueId)parameters.get(0);
    	OwnerHistory=(IfcOwnerHistory)parameters.get(1);
    	Name=(IfcLabel)parameters.get(2);
    	Description=(IfcText)parameters.get(3);
    	ObjectType=(IfcLabel)parameters.get(4);
    	ObjectPlacement=(IfcObjectPlacement)parameters.get(5);
    	Representation=(IfcProductRepresentation)parameters.get(6);
    	Tag=(IfcIdentifier)parameters.get(7);
    	
    	// Same inverse registration as the attribute constructor, so objects built from a
    	// parameter list are linked the same way.
    	linkInverses();
    		
	}
	
   /**
    * Listeners are dropped after the superclass teardown, so fireChangeEvent returns early and a
    * destroyed object notifies nobody.
    */
   @Override
	void destruct() {
		super.destruct();
        this.changeListeners=null;
	}	
	
	// Registers this object in the inverse attributes of the referenced placement and shape
	private void linkInverses(){

		if(ObjectPlacement!=null){
			// Created on first use, so a placement shared by several fittings gathers all of them
			// in one set.
			if(ObjectPlacement.PlacesObject_Inverse==null){
				ObjectPlacement.PlacesObject_Inverse=new SET<>();
			}
			
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		
		// Only a product definition shape carries ShapeOfProduct_Inverse; any other representation
		// subtype is left unlinked.
		if(Representation!=null&&Representation instanceof IfcProductDefinitionShape){
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null){
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse=new SET<>();
			}
			
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}				
		
	}
    
  	/**
  	 * Returns the shared static array itself, not a copy, so a change made through the result is
  	 * seen by every instance.
  	 */
  	@Override
	String[] getNonInverseAttributeTypes() {
  		return this.attributeTypeNames;
	}
  	
   	/**
   	 * Built fresh on each call; entry i is the class that initialize casts parameter i to, with
   	 * IfcLabel at both 2 and 4.
   	 */
   	@Override
	Class<?>[] getNonInverseAttributeClasses() {
   		
   		Class<?>[] classes={IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class};
   		
		return classes;
	}
   	
	/**
	 * No attribute is redefined as derived here, so with this empty set every contains check in
	 * getStepLine is false and each attribute prints its value or $.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		
		HashSet<String> redefinedDerivedAttributeTypes=new HashSet<String>();
		
		return redefinedDerivedAttributeTypes;
	}
   	
	/**
	 * Returns the STEP Line of the <code>IfcFlowFitting</code> Object
	 *
	 * @return the generated StepLine
	 */   	
	@Override
	public String getStepLine() {
		// Example: with stepLineNumber 12 and all attributes null, the result is #12=
		// IFCFLOWFITTING($,$,$,$,$,$,$,$); with one placeholder per attribute.
		String stepLine="#"+this.stepLineNumber+"= ";
		stepLine+= "IFCFLOWFITTING(";
		
		    // Each attribute takes one of three forms: * when listed as redefined-derived, its own
		    // STEP parameter when set, or $ when null; every attribute but the last adds a
		    // trailing comma.
		    if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
    			stepLine+="*,";
    		}else if(this.GlobalId!=null){
    			// The flag passed is isInterface() of the declared attribute type, evaluated on
    			// its class object at run time.
    			stepLine+= ((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",";
    		}else{
    			stepLine+="$,";
    		}
    		
    		    if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
    			stepLine+="*,";
    		}else if(this.OwnerHistory!=null){
    			stepLine+= ((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",";
    		}else{
    			stepLine+="$,";
    		}
    		
    		    if(getRedefinedDerivedAttributeTypes().contains("Name")){
    			stepLine+="*,";
    		}else if(this.Name!=null){
    			stepLine+= ((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface())+",";
    		}else{
    			stepLine+="$,";
    		}
    		
    		    if(getRedefinedDerivedAttributeTypes().contains("Description")){
    			stepLine+="*,";
    		}else if(this.Description!=null){
    			stepLine+= ((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface())+",";
    		}else{
    			stepLine+="$,";
    		}
    		
    		    if(getRedefinedDerivedAttributeTypes().contains("ObjectType")){
    			stepLine+="*,";
    		}else if(this.ObjectType!=null){
    			stepLine+= ((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface())+",";
    		}else{
    			stepLine+="$,";
    		}
    		
    		    if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")){
    			stepLine+="*,";
    		}else if(this.ObjectPlacement!=null){
    			stepLine+= ((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",";
    		}else{
    			stepLine+="$,";
    		}
    		
    		    if(getRedefinedDerivedAttributeTypes().contains("Representation")){
    			stepLine+="*,";
    		}else if(this.Representation!=null){
    			stepLine+= ((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",";
    		}else{
    			stepLine+="$,";
    		}
    		
    		    // Tag is the last attribute, so its branches add no comma before the closing
    		    // parenthesis.
    		    if(getRedefinedDerivedAttributeTypes().contains("Tag")){
    			stepLine+="*";
    		}else if(this.Tag!=null){
    			stepLine+= ((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface());
    		}else{
    			stepLine+="$";    		
    		}
		
		stepLine+=");";
		
		return stepLine;
	}
	
	/**
	 * Other lines refer to this object only by its label, so the embedded flag has no effect;
	 * stepLineNumber 12 yields #12.
	 */
	@Override
	public String getStepParameter(boolean embedded) {
		return "#" + this.stepLineNumber;
	}	

	@Override
	public int getStepLineNumber() {
	    return this.stepLineNumber;
	}
	
	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber=stepLineNumber;
	}
	
	/**
	 * Only GlobalId is reported as demanded; the other seven attributes may be null without being
	 * flagged.
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		
		AttributeCheckReport report=new AttributeCheckReport();
		
		report.addDemandedAttribute("GlobalId", (GlobalId!=null));
		
		return report;
	}
	
    @Override
    void setStepParameter(ArrayList<CloneableObject> attributeValues){
    	this.attributeValues=attributeValues;
    }
    
    @Override
	ArrayList<CloneableObject> getStepParameter(){
    	return this.attributeValues;
    }	

	
	//---Listener Management
	
	/**
	 * Adds an <code>ObjectChangeListener</code> to the <code>IfcFlowFitting</code>
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener){
		if(this.changeListeners==null){
			// Initial capacity 1 with load factor 1 lets one listener fit without the table
			// growing; adding the same listener twice keeps a single entry.
			this.changeListeners=new HashSet<ObjectChangeListener>(1,1);
		}
		this.changeListeners.add(listener);
	}
	
	/**
	 * Removes an <code>ObjectChangeListener</code> from the <code>IfcFlowFitting</code>
	 */  
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener){
		// Removing a listener that was never added does nothing; dropping the emptied set keeps
		// null as the single marker for no listeners.
		if(this.changeListeners==null){
			return;
		}
		this.changeListeners.remove(listener);
		if(this.changeListeners.size()==0){
			this.changeListeners=null;
		}
	}
	 
	/**
	 * Removes all registered <code>ObjectChangeListener</code>
	 */
	@Override	  
	public void removeAllObjectChangeListeners(){
		this.changeListeners=null;   
	} 

	/**
	 * Notifies all Listener that a modification has been applied to the <code>IfcFlowFitting</code>
	 */
	@Override
	protected void fireChangeEvent(){
		if(this.changeListeners==null){
			return;
		}		
		// The live set is iterated, so a callback must not add or remove listeners on this object,
		// or the HashSet iterator can throw ConcurrentModificationException.
		for(ObjectChangeListener changeListener:this.changeListeners){
			  changeListener.ifcModelObjectChange(this);  
		}
	}
	 
	/**
	 * Creates a deep copy of the <code>IfcFlowFitting</code>
	 *
	 * @return the generated copy
	 */
	@Override
	public Object clone(){
		// Starts from the default constructor, so the copy has stepLineNumber 0, no listeners and
		// no stored parameter list; only the eight attributes are carried over.
		IfcFlowFitting ifcFlowFittingCopy=new IfcFlowFitting();
			
		// Null attributes are skipped and stay null in the copy; each set one is replaced by the
		// result of its own clone().
		if(this.GlobalId!=null){
			ifcFlowFittingCopy.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		}
		
		if(this.OwnerHistory!=null){
			ifcFlowFittingCopy.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		}
		
		if(this.Name!=null){
			ifcFlowFittingCopy.setName((IfcLabel)this.Name.clone());
		}
		
		if(this.Description!=null){
			ifcFlowFittingCopy.setDescription((IfcText)this.Description.clone());
		}
		
		if(this.ObjectType!=null){
			ifcFlowFittingCopy.setObjectType((IfcLabel)this.ObjectType.clone());
		}
		
		if(this.ObjectPlacement!=null){
			ifcFlowFittingCopy.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
		}
		
		if(this.Representation!=null){
			ifcFlowFittingCopy.setRepresentation((IfcProductRepresentation)this.Representation.clone());
		}
		
		if(this.Tag!=null){
			ifcFlowFittingCopy.setTag((IfcIdentifier)this.Tag.clone());
		}
		
        return ifcFlowFittingCopy; 
	}

	/**
	 * A shallow copy of the <code>IfcFlowFitting</code> is created and returned
	 */
	@Override	
	public Object shallowCopy(){
		// Built like clone, but the setters receive this object's own attribute references, so
		// both objects point at the same attribute instances.
		IfcFlowFitting ifcFlowFittingCopy=new IfcFlowFitting();
		
		if(this.GlobalId!=null){
			ifcFlowFittingCopy.setGlobalId(this.GlobalId);
		}
		
		if(this.OwnerHistory!=null){
			ifcFlowFittingCopy.setOwnerHistory(this.OwnerHistory);
		}
		
		if(this.Name!=null){
			ifcFlowFittingCopy.setName(this.Name);
		}
		
		if(this.Description!=null){
			ifcFlowFittingCopy.setDescription(this.Description);
		}
		
		if(this.ObjectType!=null){
			ifcFlowFittingCopy.setObjectType(this.ObjectType);
		}
		
		if(this.ObjectPlacement!=null){
			ifcFlowFittingCopy.setObjectPlacement(this.ObjectPlacement);
		}
		
		if(this.Representation!=null){
			ifcFlowFittingCopy.setRepresentation(this.Representation);
		}
		
		if(this.Tag!=null){
			ifcFlowFittingCopy.setTag(this.Tag);
		}
		
		return ifcFlowFittingCopy; 
	}
	
	@Override
	public String toString(){
		// Uses the runtime class, so a subclass prints its own simple name, e.g. #12
		// IfcFlowFitting for this class.
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	
	/**
	 * A fixed literal, so unlike toString it stays IfcFlowFitting in a subclass that doesn't
	 * override it.
	 */
	@Override
	public String getClassName(){
		return "IfcFlowFitting";
	}   

}
