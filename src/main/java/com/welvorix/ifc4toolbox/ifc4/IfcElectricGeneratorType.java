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
 * IFC entity <code>IfcElectricGeneratorType</code>, a type object of energy conversion devices
 * with an additional <code>PredefinedType</code> attribute.
 */
public class IfcElectricGeneratorType extends IfcEnergyConversionDeviceType  implements ClassInterface{

	/**
	 * The type names of the attributes in ascending order.
	 */
	private static final String[] attributeNames =
	{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
		"IfcElectricGeneratorTypeEnum"
	};

	protected int stepLineNumber;
	
	
	public IfcElectricGeneratorType()
	{
		
	}
	
	/** Creates a new <code>IfcElectricGeneratorType</code> instance from the supplied parameters.
	 *
	 *
	 */
	public IfcElectricGeneratorType(IfcGloballyUniqueId aGlobalId, IfcOwnerHistory anOwnerHistory, IfcLabel aName, IfcText aDescription, IfcIdentifier anApplicableOccurrence, SET<IfcPropertySetDefinition> aHasPropertySets, LIST<IfcRepresentationMap> aRepresentationMaps, IfcLabel aTag, IfcLabel anElementType, IfcElectricGeneratorTypeEnum aPredefinedType)
	{					
		GlobalId=aGlobalId;
		OwnerHistory=anOwnerHistory;
		Name=aName;
		Description=aDescription;
		ApplicableOccurrence=anApplicableOccurrence;
		HasPropertySets=aHasPropertySets;
		RepresentationMaps=aRepresentationMaps;
		Tag=aTag;
		ElementType=anElementType;
		PredefinedType=aPredefinedType;
		// Linking needs HasPropertySets already assigned. It adds this object to each definition's
		// DefinesType_Inverse, so the inverse side matches the attribute.
		linkPropertySets();
	}
	
	public void setParameters(IfcGloballyUniqueId aGlobalId, IfcOwnerHistory anOwnerHistory, IfcLabel aName, IfcText aDescription, IfcIdentifier anApplicableOccurrence, SET<IfcPropertySetDefinition> aHasPropertySets, LIST<IfcRepresentationMap> aRepresentationMaps, IfcLabel aTag, IfcLabel anElementType, IfcElectricGeneratorTypeEnum aPredefinedType)
	{					
		GlobalId=aGlobalId;
		OwnerHistory=anOwnerHistory;
		Name=aName;
		Description=aDescription;
		ApplicableOccurrence=anApplicableOccurrence;
		HasPropertySets=aHasPropertySets;
		RepresentationMaps=aRepresentationMaps;
		Tag=aTag;
		ElementType=anElementType;
		PredefinedType=aPredefinedType;
		// Fields are assigned directly, so no change event fires. Links made for an earlier
		// HasPropertySets are not removed; only the definitions in the new set are linked.
		linkPropertySets();
	}

	/** 
	 * The <code>a</code> operation sets the values of the attributes after instantiating <code>IfcElectricGeneratorType</code> from the supplied parameter values. 
	 * 
	 * @param parameterValues the parameter values which contains the objects in ascending order corresponding to the attributes of <code>IfcElectricGeneratorType</code>
	 */
	
	@Override
	final void initialize(ArrayList<CloneableObject> parameterValues)
	{
		// Indices 0 to 9 must follow the order of attributeNames and getNonInverseAttributeClasses(). A shorter list throws
		// IndexOutOfBoundsException, and a value of another class throws ClassCastException. The
		// casts at 5 and 6 are unchecked, so a wrong element type inside the SET or LIST only
		// fails later, when it is used.
		GlobalId=(IfcGloballyUniqueId) parameterValues.get(0);
		OwnerHistory=(IfcOwnerHistory) parameterValues.get(1);
		Name=(IfcLabel) parameterValues.get(2);
		Description=(IfcText) parameterValues.get(3);
		ApplicableOccurrence=(IfcIdentifier) parameterValues.get(4);
		HasPropertySets=(SET<IfcPropertySetDefinition>) parameterValues.get(5);
		RepresentationMaps=(LIST<IfcRepresentationMap>) parameterValues.get(6);
		Tag=(IfcLabel) parameterValues.get(7);
		ElementType=(IfcLabel) parameterValues.get(8);
		PredefinedType=(IfcElectricGeneratorTypeEnum) parameterValues.get(9);
		linkPropertySets();
	}

	
	/**
	 * Calls the supertype's <code>a</code> method and drops all registered change listeners.
	 */
	@Override
	final void destruct()
	{  super.destruct();
	   // Listeners are dropped after super.destruct(). fireChangeEvent then returns at once until a new
	   // listener is added.
	   changeListeners=null;
	}

	/**
	 * Registers this type object in the <code>DefinesType_Inverse</code> set of each of its property set definitions.
	 */
	private void linkPropertySets() 
	{
	
	if (HasPropertySets!=null)
	for (IfcPropertySetDefinition nextPropertySetDefinition: HasPropertySets)
		{
			if (nextPropertySetDefinition.DefinesType_Inverse==null)	// there is no set until now
			{nextPropertySetDefinition.DefinesType_Inverse=new SET<>();
			}
			// A null element in HasPropertySets throws NullPointerException here.
			nextPropertySetDefinition.DefinesType_Inverse.add(this);
		}
	}
	

	/**
	 * Returns an array which contains the type names of the attributes of this object in ascending order.
	 */ 
	final String[] getNonInverseAttributeTypes()
	{
		// This returns the shared static array, so writing into it changes the names for every
		// instance.
		return attributeNames;
	}
	

	
	/**
	 * Returns an array of the attribute classes in ascending order.
	 */
	final java.lang.Class<?>[] getNonInverseAttributeClasses()
	{
		// The order must match attributeNames and the indices in initialize(ArrayList). SET and LIST appear
		// without an element type, which is given only in attributeNames.
		return new Class<?>[] {
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcIdentifier.class,
				SET.class,
				LIST.class,
				IfcLabel.class,
				IfcLabel.class,
				IfcElectricGeneratorTypeEnum.class
		};
	}
	
	
	/**
	 * Returns a set which contains the names of the attributes whose type is redefined 
	 * in this entity and whose value is derived from a further supertype.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() 
	{	HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();
		// The set is always empty here, so getStepLine never writes "*" for this entity.
		return redefinedDerivedAttributeTypes;	
	}
	
	@Override
	public String getStepLine()
	{
	   String line="#"+this.stepLineNumber+"= ";
	   line=line.concat("IFCELECTRICGENERATORTYPE"+"(");

	       // Each attribute writes "*" when it is listed as redefined-derived, its step parameter
	       // when set, or "$" when null. The flag passed is true only when the declared class is
	       // an interface. With stepLineNumber 12 and only PredefinedType CHP set, the result is
	       // "#12= IFCELECTRICGENERATORTYPE($,$,$,$,$,$,$,$,$,.CHP.);".
	       if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
				{
						line=line.concat("*,");
				}
		   else
	          if (GlobalId!=null)line=line.concat(((RootInterface) GlobalId).getStepParameter((IfcGloballyUniqueId.class.isInterface()))+",");
		  else line=line.concat("$,");
	       if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
				{
						line=line.concat("*,");
				}
		   else
	          if (OwnerHistory!=null)line=line.concat(((RootInterface) OwnerHistory).getStepParameter((IfcOwnerHistory.class.isInterface()))+",");
		  else line=line.concat("$,");
	       if (getRedefinedDerivedAttributeTypes().contains("Name"))
				{
						line=line.concat("*,");
				}
		   else
	          if (Name!=null)line=line.concat(((RootInterface) Name).getStepParameter((IfcLabel.class.isInterface()))+",");
		  else line=line.concat("$,");
	       if (getRedefinedDerivedAttributeTypes().contains("Description"))
				{
						line=line.concat("*,");
				}
		   else
	          if (Description!=null)line=line.concat(((RootInterface) Description).getStepParameter((IfcText.class.isInterface()))+",");
		  else line=line.concat("$,");
	       if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
				{
						line=line.concat("*,");
				}
		   else
	          if (ApplicableOccurrence!=null)line=line.concat(((RootInterface) ApplicableOccurrence).getStepParameter((IfcIdentifier.class.isInterface()))+",");
		  else line=line.concat("$,");
	       if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
				{
						line=line.concat("*,");
				}
		   else
	          if (HasPropertySets!=null)line=line.concat(((RootInterface) HasPropertySets).getStepParameter((IfcPropertySetDefinition.class.isInterface()))+",");
		  else line=line.concat("$,");
	       if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
				{
						line=line.concat("*,");
				}
		   else
	          if (RepresentationMaps!=null)line=line.concat(((RootInterface) RepresentationMaps).getStepParameter((IfcRepresentationMap.class.isInterface()))+",");
		  else line=line.concat("$,");
	       if (getRedefinedDerivedAttributeTypes().contains("Tag"))
				{
						line=line.concat("*,");
				}
		   else
	          if (Tag!=null)line=line.concat(((RootInterface) Tag).getStepParameter((IfcLabel.class.isInterface()))+",");
		  else line=line.concat("$,");
	       if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
				{
						line=line.concat("*,");
				}
		   else
	          if (ElementType!=null)line=line.concat(((RootInterface) ElementType).getStepParameter((IfcLabel.class.isInterface()))+",");
		  else line=line.concat("$,");
	       // The last attribute closes the line with ");" instead of a comma, so attributes cannot
	       // be appended after it.
	       if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
				{
						line=line.concat("*);");
				}
		   else
	          if (PredefinedType!=null)line=line.concat(((RootInterface) PredefinedType).getStepParameter((IfcElectricGeneratorTypeEnum.class.isInterface()))+");");
		  else line=line.concat("$);");
	   return line;
	}
	
	/**
	 * Returns a StepParameter of this entity which can be used within a StepLine of an entity or a list.
	 * @param isTypeParameterNeeded Wrapped data values of the generic select type <code>IfcValue</code> need the type of the value as an additional parameter.
	 * @return the step parameter
	 */
	@Override
	public String getStepParameter(boolean isTypeParameterNeeded)
	{
		// Other entities reference this one by its number only, e.g. "#12"; the attribute values
		// are written only by getStepLine.
		return "#"+this.stepLineNumber;
	}
 
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
		
	/**
	 * Every "#n" written by getStepLine, getStepParameter and toString uses this number, which is
	 * 0 until set.
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber=stepLineNumber;
	}
	 

	protected IfcElectricGeneratorTypeEnum PredefinedType;

	/** Sets the <code>attribute</code> <code>PredefinedType</code>.
	 * 
	 * @param PredefinedType the new value
	* */
	public void setPredefinedType(IfcElectricGeneratorTypeEnum PredefinedType) 
	{
		this.PredefinedType=PredefinedType;
		// Only this setter fires a change event. The constructors, setParameters and initialize(ArrayList)
		// assign PredefinedType without notifying listeners.
		fireChangeEvent();
	}
	
	/** Returns the <code>attribute</code> <code>PredefinedType</code>.
	 * 
	 */
	public IfcElectricGeneratorTypeEnum getPredefinedType() 
	{
		return PredefinedType;
	}
		

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport result=new AttributeCheckReport();

		boolean a_present=false;
		
		          
		String aName="GlobalId";
		// Only GlobalId and PredefinedType are reported as demanded; no other attribute is checked
		// here.
		a_present=(GlobalId!=null);
		result.addDemandedAttribute(aName,a_present);

		
		          
		aName="PredefinedType";
		a_present=(PredefinedType!=null);
		result.addDemandedAttribute(aName,a_present);

		
		return result;
		
	} // d

	/**
	 * The list of attribute objects which is created by the Step physical file parser and used as a parameter value list for instantiation 
	 * of this objects class.  
	 * 
	 */
	private ArrayList<CloneableObject> attributeList=null;
	
	/**
	 * Sets the list of <class>CloneableObject</class> which should be used to instantiate this class. It is used by the parser. <br>&nbsp
	 * @param anAttributeList the list of Cloneable objects
	 */
	final void setStepParameter(ArrayList<CloneableObject> anAttributeList)
	{
		// The list is kept as given, not copied; getStepParameter() returns this same instance.
		attributeList=anAttributeList;
	}
	
	/**
	 * Returns the list of the value objects of this class which was constructed in the step entity parser. It may contain not the actual values but 
	 * type and not yet resolved objects (IfcObjectReference).
	 * @return attributeList the ArrayList<CloneableObject>
	 */
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}
	
	
	/** List of listeners which is created on request when the first listener is registered. It is deleted when the last listener has been removed.
	 */
	private HashSet<ObjectChangeListener> changeListeners=null;
	
	  
	/**
	 * Registers a <code>ObjectChangeListener</code>. Only registered objects will fire an event when their value has changed. The listener must have implemented the <code>ObjectChangeListener</code> interface. <br>&nbsp
	 * @param aListener the <code>ObjectChangeListener</code> which is to register
	 */
	public void addObjectChangeListener(ObjectChangeListener aListener)
	{
		// Capacity 1 with load factor 1.0 holds one listener without resizing; the table grows
		// when a second listener is added.
		if (changeListeners==null) changeListeners=new HashSet<ObjectChangeListener>(1,1.0f);
		changeListeners.add(aListener);
	}

	  
	/**
	 *  Removes a registered <code>ObjectChangeListener</code>.<br>&nbsp
	 * @param aListener the <code>ObjectChangeListener</code> which is to remove
	 */
	public void removeObjectChangeListener(ObjectChangeListener aListener)
	{
		if (changeListeners==null) return;
		changeListeners.remove(aListener);
		// An empty set is replaced by null so fireChangeEvent can return early;
		// addObjectChangeListener creates a new set when needed.
		if (changeListeners.size()==0) changeListeners=null;
	}

	  
	/**
	 * Removes all listeners from this object. The <code>HashSet</code> which has stored the registered objects is deleted.
	 */
	public void removeAllObjectChangeListeners()
	{
		changeListeners=null;
	} 

	  
	/** Notifies all registered listeners that this object has changed.
	 */
	  protected void fireChangeEvent()
	  {
		if (changeListeners==null) return;
		// The HashSet iterator fails fast, so a listener must not add or remove listeners on this
		// object from within its callback. Notification order is not defined.
		for (ObjectChangeListener nextListener : changeListeners)
		{
			nextListener.ifcModelObjectChange(this);
		}
		
	  }
	  
	/** Creates a deep copy (clone) of this object; all set attribute values are cloned as well.
	 * Object change listeners are not cloned.
	 * @return the cloned object
	 */
	
	@Override
	public Object clone()
	{
		// Attributes that are null stay null. stepLineNumber, attributeList and listeners are not
		// copied, so the copy starts at step number 0.
		IfcElectricGeneratorType cloneObject = new IfcElectricGeneratorType();

		if (GlobalId!=null) cloneObject.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (OwnerHistory!=null) cloneObject.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name!=null) cloneObject.setName((IfcLabel) Name.clone());
		if (Description!=null) cloneObject.setDescription((IfcText) Description.clone());
		if (ApplicableOccurrence!=null) cloneObject.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		if (HasPropertySets!=null) cloneObject.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
		if (RepresentationMaps!=null) cloneObject.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
		if (Tag!=null) cloneObject.setTag((IfcLabel) Tag.clone());
		if (ElementType!=null) cloneObject.setElementType((IfcLabel) ElementType.clone());
		if (PredefinedType!=null) cloneObject.setPredefinedType((IfcElectricGeneratorTypeEnum) PredefinedType.clone());
		
		return cloneObject;
	}

	/** Creates a copy (clone) of this objects attributes but keeps references to the original objects. 
	 * This is not deep copying. If this is not wanted use clone(). Object change listeners are not cloned.
	 * @return the cloned object
	 */
	
	@Override
	public Object shallowCopy()
	{
		IfcElectricGeneratorType cloneObject = new IfcElectricGeneratorType();

		// The copy holds the same value objects, so a change inside one is seen through the other.
		if (GlobalId!=null) cloneObject.setGlobalId(GlobalId);
		if (OwnerHistory!=null) cloneObject.setOwnerHistory(OwnerHistory);
		if (Name!=null) cloneObject.setName(Name);
		if (Description!=null) cloneObject.setDescription(Description);
		if (ApplicableOccurrence!=null) cloneObject.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets!=null) cloneObject.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps!=null) cloneObject.setRepresentationMaps(RepresentationMaps);
		if (Tag!=null) cloneObject.setTag(Tag);
		if (ElementType!=null) cloneObject.setElementType(ElementType);
		if (PredefinedType!=null) cloneObject.setPredefinedType(PredefinedType);

		return cloneObject;
	}
	
	/**
	 * Returns the step line number and the simple class name of this object.
	 * @return the human readable string 
	 */
	@Override
	  public String toString() {
	    // Uses the runtime class, so a subclass shows its own name, e.g. "#12
	    // IfcElectricGeneratorType".
	    return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
	  }

	/**
	 * Returns the class name of objects. This is an interface method and must exist within all ClassInterface Objects.
	 * @return the class name as a string
	 */
	 public String getClassName() 
	 {
		// A fixed string, unlike toString, which reports the runtime class.
		return "IfcElectricGeneratorType";
	 }
	
	
}
