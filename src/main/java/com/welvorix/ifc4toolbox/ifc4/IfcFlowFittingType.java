/*
 * Abstract base for flow-fitting type entities with nine attributes that are written out by
 * getStepLine as one STEP line. The attributes are set by the attribute constructor or by
 * initialize from a positional list. Both paths finish with linkInverses, which adds this type to
 * the DefinesType_Inverse set of each property set definition in HasPropertySets.
 * attributeTypeNames, getNonInverseAttributeClasses, initialize and getStepLine keep the same
 * order, with the two collection attributes at positions 5 and 6. Deep and shallow copying are
 * left to concrete subclasses, while the STEP label, the raw parameter list and a lazily created
 * listener set are handled here.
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

public abstract class IfcFlowFittingType extends IfcDistributionFlowElementType implements ClassInterface {
   
	/**
	 * Order must match the parameter indices 0..8 in initialize and the field order in
	 * getStepLine.
	 */
	private final static String[] attributeTypeNames={
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
	};
	
	/**
	 * Positional parameter list stored by setStepParameter and returned as-is by
	 * getStepParameter(); no other method here uses it.
	 */
	private ArrayList<CloneableObject> attributeValues=null;
    /**
     * Null until the first listener is added and reset to null when the last is removed, by
     * removeAllObjectChangeListeners, or by destruct, so null always means none.
     */
    private HashSet<ObjectChangeListener> changeListeners=null;
  
    /**
     * Label for this line and for references to it; stays 0 until setStepLineNumber is called.
     */
    protected int stepLineNumber;    
    
    /**
     * Constructs the default <code>IfcFlowFittingType</code>Object
     */
    public IfcFlowFittingType(){
    	super();
    }
    
    /**
     * Constructs the <code>IfcFlowFittingType</code>Object using attributes
     */     
    public IfcFlowFittingType(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType){

    	super();
    	
    	GlobalId=globalId;
    	OwnerHistory=ownerHistory;
    	Name=name;
    	Description=description;
    	ApplicableOccurrence=applicableOccurrence;
    	HasPropertySets=hasPropertySets;
    	RepresentationMaps=representationMaps;
    	Tag=tag;
    	ElementType=elementType;
    	  
    	// Called last so HasPropertySets is already assigned when the inverse links are built.
    	linkInverses();      	
    	        	    	
    }   
    
    /**
     * Needs at least nine entries in attributeTypeNames order; scalar entries are cast directly
     * and throw ClassCastException on a wrong type.
     */
    @Override
	void initialize(ArrayList<CloneableObject> parameters) {

    	GlobalId=(IfcGloballyUniqueId)parameters.get(0);
    	OwnerHistory=(IfcOwnerHistory)parameters.get(1);
    	Name=(IfcLabel)parameters.get(2);
    	Description=(IfcText)parameters.get(3);
    	ApplicableOccurrence=(IfcIdentifier)parameters.get(4);
    	// The cast to SET is unchecked because of generic erasure, so element types aren't
    	// verified here; a wrong element surfaces only when it is used, such as in the loop in
    	// linkInverses.
    	@SuppressWarnings("unchecked")
		SET<IfcPropertySetDefinition> hasPropertySetsAsPartOfEntityInstantiation= parameters.get(5) != null ? (SET<IfcPropertySetDefinition>) parameters.get(5) : null;
    	HasPropertySets=hasPropertySetsAsPartOfEntityInstantiation;
    	// The same unchecked cast for the representation map list; a null entry leaves
    	// RepresentationMaps null.
    	@SuppressWarnings("unchecked")
		LIST<IfcRepresentationMap> representationMapsAsPartOfEntityInstantiation= parameters.get(6) != null ? (LIST<IfcRepresentationMap>) parameters.get(6) : null;
    	RepresentationMaps=representationMapsAsPartOfEntityInstantiation;
    	Tag=(IfcLabel)parameters.get(7);
    	ElementType=(IfcLabel)parameters.get(8);
    	
    	linkInverses();
    		
	}
	
   @Override
	void destruct() {
		// Clears listeners after the superclass teardown, so fireChangeEvent finds no set and
		// notifies nobody.
		super.destruct();
        this.changeListeners=null;
	}	
	
	// Registers this type in the inverse attribute of each assigned property set
	private void linkInverses(){

		// With no property sets, or an empty set, nothing is linked.
		if(HasPropertySets!=null){

			// Each element must be non-null, because its DefinesType_Inverse field is read
			// directly.
			for(IfcPropertySetDefinition definition:HasPropertySets){
				// Created on first use, so a definition shared by several types gathers all of
				// them in one set.
				if(definition.DefinesType_Inverse==null){
					definition.DefinesType_Inverse=new SET<>();
				}
				
				definition.DefinesType_Inverse.add(this);
			}			
			
		}
		
	}
    
  	@Override
	String[] getNonInverseAttributeTypes() {
  		return this.attributeTypeNames;
	}
  	
   	/**
   	 * The collection attributes report only their raw container classes SET and LIST, because
   	 * element types are erased at run time; the element names are kept in attributeTypeNames.
   	 */
   	@Override
	Class<?>[] getNonInverseAttributeClasses() {
   		
   		Class<?>[] classes={IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, com.welvorix.step.core.SET.class, com.welvorix.step.core.LIST.class, IfcLabel.class, IfcLabel.class};
   		
		return classes;
	}
   	
	/**
	 * Empty, so each contains check in getStepLine is false and no attribute is written as *.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		
		HashSet<String> redefinedDerivedAttributeTypes=new HashSet<String>();
		
		return redefinedDerivedAttributeTypes;
	}
   	
	/**
	 * Returns the STEP Line of the <code>IfcFlowFittingType</code> Object
	 *
	 * @return the generated StepLine
	 */   	
	@Override
	public String getStepLine() {
		// Example: with stepLineNumber 7, GlobalId set and everything else null, the output is #7=
		// IFCFLOWFITTINGTYPE(g,$,$,$,$,$,$,$,$); where g is GlobalId's own STEP parameter.
		String stepLine="#"+this.stepLineNumber+"= ";
		stepLine+= "IFCFLOWFITTINGTYPE(";
		
		    if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
    			stepLine+="*,";
    		}else if(this.GlobalId!=null){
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
    		
    		    if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")){
    			stepLine+="*,";
    		}else if(this.ApplicableOccurrence!=null){
    			stepLine+= ((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",";
    		}else{
    			stepLine+="$,";
    		}
    		
    		    if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")){
    			stepLine+="*,";
    		}else if(this.HasPropertySets!=null){
    			// For the collections the flag is isInterface() of the element type rather than of
    			// SET or LIST, and the whole collection is written as one parameter by its own
    			// getStepParameter.
    			stepLine+= ((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",";
    		}else{
    			stepLine+="$,";
    		}
    		
    		    if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")){
    			stepLine+="*,";
    		}else if(this.RepresentationMaps!=null){
    			stepLine+= ((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",";
    		}else{
    			stepLine+="$,";
    		}
    		
    		    if(getRedefinedDerivedAttributeTypes().contains("Tag")){
    			stepLine+="*,";
    		}else if(this.Tag!=null){
    			stepLine+= ((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface())+",";
    		}else{
    			stepLine+="$,";
    		}
    		
    		    // ElementType closes the list, so no comma follows it.
    		    if(getRedefinedDerivedAttributeTypes().contains("ElementType")){
    			stepLine+="*";
    		}else if(this.ElementType!=null){
    			stepLine+= ((RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface());
    		}else{
    			stepLine+="$";    		
    		}
		
		stepLine+=");";
		
		return stepLine;
	}
	
	/**
	 * References use only the label, so the embedded flag is ignored; stepLineNumber 7 yields #7.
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
	 * Only GlobalId is checked; the other eight attributes may stay null without being reported.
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
	 * Adds an <code>ObjectChangeListener</code> to the <code>IfcFlowFittingType</code>
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener){
		if(this.changeListeners==null){
			// Capacity 1 with load factor 1 lets a single listener fit without the table growing;
			// a repeated add keeps one entry.
			this.changeListeners=new HashSet<ObjectChangeListener>(1,1);
		}
		this.changeListeners.add(listener);
	}
	
	/**
	 * Removes an <code>ObjectChangeListener</code> from the <code>IfcFlowFittingType</code>
	 */  
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener){
		// Removing an unknown listener does nothing; an emptied set goes back to null.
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
	 * Notifies all Listener that a modification has been applied to the <code>IfcFlowFittingType</code>
	 */
	@Override
	protected void fireChangeEvent(){
		if(this.changeListeners==null){
			return;
		}		
		// Iterates the live set, so a callback that adds or removes listeners on this object can
		// make the iterator throw ConcurrentModificationException.
		for(ObjectChangeListener changeListener:this.changeListeners){
			  changeListener.ifcModelObjectChange(this);  
		}
	}
	 
	/**
	 * Creates a deep copy of the <code>IfcFlowFittingType</code>
	 *
	 * @return the generated copy
	 */
	@Override
	public abstract Object clone();

	/**
	 * A shallow copy of the <code>IfcFlowFittingType</code> is created and returned
	 */
	@Override	
	public abstract Object shallowCopy();
	
	/**
	 * The class is abstract, so the runtime class is always a concrete subclass, and its simple
	 * name is what gets printed after the label.
	 */
	@Override
	public String toString(){
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	
	/**
	 * Returns this abstract type's name, which a concrete subclass also reports unless it
	 * overrides this method.
	 */
	@Override
	public String getClassName(){
		return "IfcFlowFittingType";
	}   

}
