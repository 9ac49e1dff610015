/*
 * Holds the ten attribute values of a condenser type, including a set of property set definitions
 * and a list of representation maps, and writes them as one STEP data line. Values arrive through
 * the full constructor, setParameters or the positional initialize. linkInverses then adds this
 * type to the DefinesType_Inverse set of each property set definition. getStepLine emits the
 * attributes in attributeTypeNames order, with "$" for null and "*" for redefined-derived names,
 * using the line number given by setStepLineNumber. Listener handling, cloning and the
 * demanded-attribute check follow the same pattern as the occurrence class, except that
 * PredefinedType is also demanded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

/**
 * Only PredefinedType is declared here; the other nine attributes are inherited fields, assigned
 * directly by the constructor, setParameters and initialize.
 */
public class IfcCondenserType extends IfcEnergyConversionDeviceType implements ClassInterface
{
	// ATTRIBUTES
	
	private final static String attributeTypeNames[]={
		"IfcGloballyUniqueId", 
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
		"IfcCondenserTypeEnum",
		};	


	/**
	 * Holds the list given to setStepParameter(ArrayList) as it is, and getStepParameter() returns
	 * that same list; it stays null until then.
	 */
	private java.util.ArrayList<CloneableObject> attributeValues = null;
	
	
	/**
	 * Created on the first add with capacity 1, and set back to null when it empties, so null
	 * means no listeners.
	 */
	private java.util.HashSet<ObjectChangeListener> listeners;
	
	/**
	 * Stays 0 until setStepLineNumber runs, which would make references to this type read "#0".
	 */
	protected int  stepLineNumber;
	
	/************************************************************
	*														 
	* Attribute PredefinedType
	* 														 
	************************************************************/	
	protected com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum  PredefinedType;
	
	
	// CONSTRUCTORS
	
	public IfcCondenserType()
	{
	}		

	/**
	 * The collections are stored by reference, not copied, so later changes to the caller's SET or
	 * LIST show through this object. linkInverses then walks HasPropertySets.
	 */
	public IfcCondenserType(
		com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId             _GlobalId,
		com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory                 _OwnerHistory,
		com.welvorix.ifc4toolbox.ifc4.IfcLabel                        _Name,
		com.welvorix.ifc4toolbox.ifc4.IfcText                         _Description,
		com.welvorix.ifc4toolbox.ifc4.IfcIdentifier                   _ApplicableOccurrence,
		com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition>_HasPropertySets,
		com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap>_RepresentationMaps,
		com.welvorix.ifc4toolbox.ifc4.IfcLabel                        _Tag,
		com.welvorix.ifc4toolbox.ifc4.IfcLabel                        _ElementType,
		com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum            _PredefinedType
		)
	{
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
		
		linkInverses();
	}

	/**
	 * Assigns the fields directly, so no listener is notified. The caller's HasPropertySets and
	 * RepresentationMaps are kept by reference.
	 */
	public void setParameters(
		com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId             _GlobalId,
		com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory                 _OwnerHistory,
		com.welvorix.ifc4toolbox.ifc4.IfcLabel                        _Name,
		com.welvorix.ifc4toolbox.ifc4.IfcText                         _Description,
		com.welvorix.ifc4toolbox.ifc4.IfcIdentifier                   _ApplicableOccurrence,
		com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition>_HasPropertySets,
		com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap>_RepresentationMaps,
		com.welvorix.ifc4toolbox.ifc4.IfcLabel                        _Tag,
		com.welvorix.ifc4toolbox.ifc4.IfcLabel                        _ElementType,
		com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum            _PredefinedType
		)
	{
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
		
		linkInverses();
	}

	/**
	 * Reads ten values by position, matching attributeTypeNames, getNonInverseAttributeClasses and
	 * getStepLine. A short list throws IndexOutOfBoundsException, and a wrong type throws
	 * ClassCastException.
	 */
	final void initialize(java.util.ArrayList<CloneableObject> values)
	{
		int index=0; 
		
		GlobalId = (com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)
			values.get(index++);
		
		OwnerHistory = (com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)
			values.get(index++);
		
		Name = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)
			values.get(index++);
		
		Description = (com.welvorix.ifc4toolbox.ifc4.IfcText)
			values.get(index++);
		
		ApplicableOccurrence = (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)
			values.get(index++);
		
		// This cast to a generic SET is unchecked; only the element type is not verified at run
		// time, while a non-SET value still throws ClassCastException.
		HasPropertySets = (com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition>)
			values.get(index++);
		
		// The value goes through a local variable because @SuppressWarnings can annotate a local
		// declaration but not a plain assignment to a field.
		@SuppressWarnings("unchecked")
		com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap> 
			tempRepMaps = (com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap>)values.get(index++);
		RepresentationMaps = 
			tempRepMaps;
		
		Tag = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)
			values.get(index++);
		
		ElementType = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)
			values.get(index++);
		
		PredefinedType = (com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum)
			values.get(index++);
		
		linkInverses();
	}

	/**
	 * Runs the superclass cleanup first, then drops all listeners.
	 */
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Adds this type to DefinesType_Inverse of every property set definition, creating that SET on
	 * first use. A null element in HasPropertySets throws NullPointerException. RepresentationMaps
	 * gets no back-reference. Repeated calls through setParameters or initialize add this type
	 * again.
	 */
	private void linkInverses()
	{
		if (HasPropertySets!=null){
			// The iterator walks the set held at call time. If HasPropertySets is changed later,
			// the back-references are not updated.
			java.util.Iterator<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition> it = HasPropertySets.iterator();
			while (it.hasNext()){
				com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition inst = it.next();
				if (inst.DefinesType_Inverse==null){
					inst.DefinesType_Inverse = new com.welvorix.step.core.SET();
				}
				inst.DefinesType_Inverse.add(this);
			}			
		}
		
	}	

	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}

	/**
	 * Returns a new array on each call. SET and LIST appear as raw classes because generic element
	 * types are erased at run time.
	 */
	final Class<?>[] getNonInverseAttributeClasses(){
			
		return new Class<?>[]{
			com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, 
			com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.ifc4toolbox.ifc4.IfcText.class,
			com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,
			com.welvorix.step.core.SET.class, 
			com.welvorix.step.core.LIST.class, 
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum.class,
			}; 
	}

	/**
	 * Returns a new empty set on each call, so in this class no attribute is written as "*"; a
	 * subclass may override it.
	 */
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		java.util.HashSet<String> definedAttributeTypes = new java.util.HashSet<String>();
		return definedAttributeTypes;
	}

	// STEP Writing

	public String getStepLine()
	{
		// Example with stepLineNumber 7 and every attribute null: the line becomes "#7=
		// IFCCONDENSERTYPE($,$,$,$,$,$,$,$,$,$);" with ten placeholders.
		String ret = "#" + stepLineNumber + "= ";
		ret +=  "IFCCONDENSERTYPE(";
	
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			ret += "*,";
		}else if( GlobalId!=null){
			ret += ((com.welvorix.step.core.RootInterface)GlobalId).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class.isInterface()) + ",";
		}else{
			ret += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			ret += "*,";
		}else if( OwnerHistory!=null){
			ret += ((com.welvorix.step.core.RootInterface)OwnerHistory).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class.isInterface()) + ",";
		}else{
			ret += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Name")){
			ret += "*,";
		}else if( Name!=null){
			ret += ((com.welvorix.step.core.RootInterface)Name).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",";
		}else{
			ret += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Description")){
			ret += "*,";
		}else if( Description!=null){
			ret += ((com.welvorix.step.core.RootInterface)Description).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcText.class.isInterface()) + ",";
		}else{
			ret += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")){
			ret += "*,";
		}else if( ApplicableOccurrence!=null){
			ret += ((com.welvorix.step.core.RootInterface)ApplicableOccurrence).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface()) + ",";
		}else{
			ret += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")){
			ret += "*,";
		}else if( HasPropertySets!=null){
			// The whole SET is cast to RootInterface and asked for its parameter text. The flag
			// comes from the element type IfcPropertySetDefinition, not from SET itself.
			ret += ((com.welvorix.step.core.RootInterface)HasPropertySets).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition.class.isInterface()) + ",";
		}else{
			ret += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")){
			ret += "*,";
		}else if( RepresentationMaps!=null){
			// RepresentationMaps is written the same way, with the flag taken from the element
			// type IfcRepresentationMap.
			ret += ((com.welvorix.step.core.RootInterface)RepresentationMaps).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap.class.isInterface()) + ",";
		}else{
			ret += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Tag")){
			ret += "*,";
		}else if( Tag!=null){
			ret += ((com.welvorix.step.core.RootInterface)Tag).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",";
		}else{
			ret += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("ElementType")){
			ret += "*,";
		}else if( ElementType!=null){
			ret += ((com.welvorix.step.core.RootInterface)ElementType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",";
		}else{
			ret += "$,";
		}

		// PredefinedType is the last attribute, so it ends the parameter list with ");".
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
			ret += "*);";
		}else if( PredefinedType!=null){
			ret += ((com.welvorix.step.core.RootInterface)PredefinedType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum.class.isInterface()) + ");";
		}else{
			ret += "$);";
		}

		return ret;
	}

	/**
	 * Other entities refer to this type as "#" followed by its line number; typedParameter does
	 * not change the result.
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return "#" + stepLineNumber;
	}

	
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	final void setStepLineNumber(int line)
	{
		stepLineNumber = line;
	}

	
	// ATTRIBUTE GET AND SET METHODS
	
	public void setPredefinedType(com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum value){
		// Fires a change event after each assignment, including a null or unchanged value.
		PredefinedType = value;
		fireChangeEvent();
	}

	
	public com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}

	
	// CHECK DEMANDED ATTRIBUTES
	
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Reports GlobalId and PredefinedType as demanded, each marked filled only when it is
		// non-null.
		AttributeCheckReport report = new AttributeCheckReport();
		
		// Check GlobalId
		boolean filled = GlobalId!=null;
		report.addDemandedAttribute("GlobalId",filled);
		
		// Check PredefinedType
		filled = PredefinedType!=null;
		report.addDemandedAttribute("PredefinedType",filled);
		
		return report;
	}	
	// INTERNAL METHODS (USED BY THE FRAMEWORK)

	final void setStepParameter(java.util.ArrayList<CloneableObject> values){
		this.attributeValues=values;
	}

	final java.util.ArrayList<CloneableObject> getStepParameter()
	{
		return attributeValues;
	}

	/**
	 * A HashSet keeps each listener once, however many times it is added.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
		if (listeners==null){
			listeners = new java.util.HashSet<ObjectChangeListener>(1,1.0f);
		}
		listeners.add(listener);
	}

	/**
	 * If the last listener is removed, the set is set back to null, matching the lazy creation in
	 * addObjectChangeListener.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if (listeners==null){
			return;
		}
		listeners.remove(listener);
		if (listeners.size()==0){
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners(){
		listeners=null;
	}

	/**
	 * Each listener receives this type object, in unspecified HashSet order.
	 */
	protected void fireChangeEvent(){
		if (listeners==null){
			return;
		}
		
		java.util.Iterator<ObjectChangeListener> it = listeners.iterator();
		while (it.hasNext()) {
			ObjectChangeListener listener = it.next();
			listener.ifcModelObjectChange(this);
		}	
	}


	// CLONING
	public Object clone(){
		// Clones each non-null attribute, including both collections, and sets the copy on the new
		// object. The copy starts with line number 0 and no listeners.
		IfcCondenserType clone = new IfcCondenserType();
		if (GlobalId!=null){
			clone.setGlobalId( (com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)GlobalId.clone());
		}
		if (OwnerHistory!=null){
			clone.setOwnerHistory( (com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)OwnerHistory.clone());
		}
		if (Name!=null){
			clone.setName( (com.welvorix.ifc4toolbox.ifc4.IfcLabel)Name.clone());
		}
		if (Description!=null){
			clone.setDescription( (com.welvorix.ifc4toolbox.ifc4.IfcText)Description.clone());
		}
		if (ApplicableOccurrence!=null){
			clone.setApplicableOccurrence( (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)ApplicableOccurrence.clone());
		}
		if (HasPropertySets!=null){
			clone.setHasPropertySets( (com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition>) HasPropertySets.clone());
		}
		if (RepresentationMaps!=null){
			clone.setRepresentationMaps( (com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap>) RepresentationMaps.clone());
		}
		if (Tag!=null){
			clone.setTag( (com.welvorix.ifc4toolbox.ifc4.IfcLabel)Tag.clone());
		}
		if (ElementType!=null){
			clone.setElementType( (com.welvorix.ifc4toolbox.ifc4.IfcLabel)ElementType.clone());
		}
		if (PredefinedType!=null){
			clone.setPredefinedType( (com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum)PredefinedType.clone());
		}
		return clone;
	}

	public Object shallowCopy(){
		// The new object shares every reference with this one, including the same HasPropertySets
		// and RepresentationMaps collections.
		IfcCondenserType clone = new IfcCondenserType();
		if (GlobalId!=null){
			clone.setGlobalId( GlobalId);
		}
		if (OwnerHistory!=null){
			clone.setOwnerHistory( OwnerHistory);
		}
		if (Name!=null){
			clone.setName( Name);
		}
		if (Description!=null){
			clone.setDescription( Description);
		}
		if (ApplicableOccurrence!=null){
			clone.setApplicableOccurrence( ApplicableOccurrence);
		}
		if (HasPropertySets!=null){
			clone.setHasPropertySets( HasPropertySets);
		}
		if (RepresentationMaps!=null){
			clone.setRepresentationMaps( RepresentationMaps);
		}
		if (Tag!=null){
			clone.setTag( Tag);
		}
		if (ElementType!=null){
			clone.setElementType( ElementType);
		}
		if (PredefinedType!=null){
			clone.setPredefinedType( PredefinedType);
		}
		return clone;
	}


	// DEBUGGING	
	public String toString(){
		// Uses the runtime class name, so a subclass prints its own name here, while getClassName
		// returns a fixed literal.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

    public String getClassName()
    {
        return "IfcCondenserType";
    }
  

}
