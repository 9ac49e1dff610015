/*
 * Holds the nine attribute values of one condenser occurrence and writes them out as a single STEP
 * data line. Values arrive through the full constructor, setParameters or the positional
 * initialize, and each path ends in linkInverses, which records this object in the inverse sets of
 * its placement and shape. getStepLine writes the attributes in the order of attributeTypeNames,
 * using "$" for null and "*" for names in getRedefinedDerivedAttributeTypes. stepLineNumber is
 * shared by getStepLine, getStepParameter and toString, so it should be set through
 * setStepLineNumber before writing. setPredefinedType notifies registered listeners, and clone and
 * shallowCopy rebuild a new object through setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

/**
 * Eight of the nine attributes are assigned here but not declared, so they are fields inherited
 * from the superclass chain; only PredefinedType is declared in this class.
 */
public class IfcCondenser extends IfcEnergyConversionDevice implements ClassInterface
{
	// ATTRIBUTES
	
	private final static String attributeTypeNames[]={
		"IfcGloballyUniqueId", 
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",  
		"IfcCondenserTypeEnum",

		};	


	/**
	 * Holds the list given to setStepParameter(ArrayList) as it is, and getStepParameter() returns
	 * that same list; it stays null until the setter runs.
	 */
	private java.util.ArrayList<CloneableObject> attributeValues = null;
	
	
	/**
	 * Created lazily with capacity 1 and load factor 1.0, and set back to null when the last
	 * listener is removed, so null means no listeners.
	 */
	private java.util.HashSet<ObjectChangeListener> listeners;
	
	/**
	 * Defaults to 0, so a condenser never given a number writes and refers to itself as "#0".
	 */
	protected int  stepLineNumber;
	
	/************************************************************
	*														 
	* Attribute PredefinedType
	* 														 
	************************************************************/	
	protected com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum  PredefinedType;
	
	
	// CONSTRUCTORS
	
	public IfcCondenser()
	{
	}		

	/**
	 * The fields are assigned directly, not through setters, so no change event fires;
	 * linkInverses runs last because it reads ObjectPlacement and Representation.
	 */
	public IfcCondenser(
		com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId             _GlobalId,
		com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory                 _OwnerHistory,
		com.welvorix.ifc4toolbox.ifc4.IfcLabel                        _Name,
		com.welvorix.ifc4toolbox.ifc4.IfcText                         _Description,
		com.welvorix.ifc4toolbox.ifc4.IfcLabel                        _ObjectType,
		com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement              _ObjectPlacement,
		com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation        _Representation,
		com.welvorix.ifc4toolbox.ifc4.IfcIdentifier                   _Tag,
		com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum            _PredefinedType
		)
	{
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ObjectType = _ObjectType;
		ObjectPlacement = _ObjectPlacement;
		Representation = _Representation;
		Tag = _Tag;
		PredefinedType = _PredefinedType;
		
		linkInverses();
	}

	/**
	 * Uses the same direct assignment as the full constructor, so listeners are not notified even
	 * when PredefinedType changes.
	 */
	public void setParameters(
		com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId             _GlobalId,
		com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory                 _OwnerHistory,
		com.welvorix.ifc4toolbox.ifc4.IfcLabel                        _Name,
		com.welvorix.ifc4toolbox.ifc4.IfcText                         _Description,
		com.welvorix.ifc4toolbox.ifc4.IfcLabel                        _ObjectType,
		com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement              _ObjectPlacement,
		com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation        _Representation,
		com.welvorix.ifc4toolbox.ifc4.IfcIdentifier                   _Tag,
		com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum            _PredefinedType
		)
	{
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ObjectType = _ObjectType;
		ObjectPlacement = _ObjectPlacement;
		Representation = _Representation;
		Tag = _Tag;
		PredefinedType = _PredefinedType;
		
		linkInverses();
	}

	/**
	 * Reads the nine values by position in the same order as attributeTypeNames and
	 * getNonInverseAttributeClasses, so all four must change together. Fewer than nine entries throws
	 * IndexOutOfBoundsException, and a value of the wrong type throws ClassCastException.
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
		
		ObjectType = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)
			values.get(index++);
		
		ObjectPlacement = (com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement)
			values.get(index++);
		
		Representation = (com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation)
			values.get(index++);
		
		Tag = (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)
			values.get(index++);
		
		PredefinedType = (com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum)
			values.get(index++);
		
		linkInverses();
	}

	/**
	 * Calls the superclass cleanup first, then drops every listener, so later setPredefinedType
	 * calls notify no one.
	 */
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Runs after every constructor call, setParameters and initialize, so calling more than
	 * one of them on one object adds this condenser to the same inverse sets again. The placement
	 * and shape keep whatever old entries they had when the fields are reassigned.
	 */
	private void linkInverses()
	{
		if (ObjectPlacement!=null){
			if (ObjectPlacement.PlacesObject_Inverse==null){
				ObjectPlacement.PlacesObject_Inverse = 
					new com.welvorix.step.core.SET();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		
		// Only a representation that is an IfcProductDefinitionShape has a ShapeOfProduct_Inverse
		// set; any other IfcProductRepresentation is left unlinked.
		if (Representation!=null && Representation instanceof com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape){
			if (((com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null){
				((com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = 
					new com.welvorix.step.core.SET();
			}
			((com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
		
	}	

	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}

	/**
	 * Builds a new array on each call, so a caller may change it without affecting other callers;
	 * each entry matches the attributeTypeNames name at the same position.
	 */
	final Class<?>[] getNonInverseAttributeClasses(){
			
		return new Class<?>[]{
			com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, 
			com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.ifc4toolbox.ifc4.IfcText.class,
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class,
			com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class,
			com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,
			com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum.class,
			}; 
	}

	/**
	 * Returns a new empty set on each call, so in this class every contains check in getStepLine
	 * is false and "*" is never written. A subclass that overrides this could make any attribute
	 * print as "*".
	 */
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		java.util.HashSet<String> definedAttributeTypes = new java.util.HashSet<String>();
		return definedAttributeTypes;
	}

	// STEP Writing

	public String getStepLine()
	{
		// Example with stepLineNumber 42 and every attribute null: the line becomes "#42=
		// IFCCONDENSER($,$,$,$,$,$,$,$,$);".
		String ret = "#" + stepLineNumber + "= ";
		ret +=  "IFCCONDENSER(";
	
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			ret += "*,";
		}else if( GlobalId!=null){
			// Each value is cast to RootInterface, so a value that does not implement it throws
			// ClassCastException. The flag passed is whether the declared attribute type is a Java
			// interface.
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

		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")){
			ret += "*,";
		}else if( ObjectType!=null){
			ret += ((com.welvorix.step.core.RootInterface)ObjectType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",";
		}else{
			ret += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")){
			ret += "*,";
		}else if( ObjectPlacement!=null){
			ret += ((com.welvorix.step.core.RootInterface)ObjectPlacement).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class.isInterface()) + ",";
		}else{
			ret += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Representation")){
			ret += "*,";
		}else if( Representation!=null){
			ret += ((com.welvorix.step.core.RootInterface)Representation).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class.isInterface()) + ",";
		}else{
			ret += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Tag")){
			ret += "*,";
		}else if( Tag!=null){
			ret += ((com.welvorix.step.core.RootInterface)Tag).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface()) + ",";
		}else{
			ret += "$,";
		}

		// The last attribute closes the list with ");" instead of a comma.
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
	 * References to this object are written as "#" plus the line number; typedParameter is not used here.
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
		// Only GlobalId is reported as demanded; PredefinedType is not checked here.
		AttributeCheckReport report = new AttributeCheckReport();
		
		// Check GlobalId
		boolean filled = GlobalId!=null;
		report.addDemandedAttribute("GlobalId",filled);
		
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
	 * Because listeners is a HashSet, adding the same listener twice stores it only once.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
		if (listeners==null){
			listeners = new java.util.HashSet<ObjectChangeListener>(1,1.0f);
		}
		listeners.add(listener);
	}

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
	 * Listeners are called in HashSet iteration order, which is unspecified, and each receives
	 * this object.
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
		IfcCondenser clone = new IfcCondenser();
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
		if (ObjectType!=null){
			clone.setObjectType( (com.welvorix.ifc4toolbox.ifc4.IfcLabel)ObjectType.clone());
		}
		if (ObjectPlacement!=null){
			clone.setObjectPlacement( (com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement)ObjectPlacement.clone());
		}
		if (Representation!=null){
			clone.setRepresentation( (com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation)Representation.clone());
		}
		if (Tag!=null){
			clone.setTag( (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)Tag.clone());
		}
		if (PredefinedType!=null){
			clone.setPredefinedType( (com.welvorix.ifc4toolbox.ifc4.IfcCondenserTypeEnum)PredefinedType.clone());
		}
		return clone;
	}

	/**
	 * Passes the same attribute references to the new object, so both objects share every
	 * attribute value.
	 */
	public Object shallowCopy(){
		IfcCondenser clone = new IfcCondenser();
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
		if (ObjectType!=null){
			clone.setObjectType( ObjectType);
		}
		if (ObjectPlacement!=null){
			clone.setObjectPlacement( ObjectPlacement);
		}
		if (Representation!=null){
			clone.setRepresentation( Representation);
		}
		if (Tag!=null){
			clone.setTag( Tag);
		}
		if (PredefinedType!=null){
			clone.setPredefinedType( PredefinedType);
		}
		return clone;
	}


	// DEBUGGING	
	public String toString(){
		// getClass() is the runtime class, so a subclass shows its own name here, while
		// getClassName always returns the literal.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

    public String getClassName()
    {
        return "IfcCondenser";
    }
  

}
