package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Occurrence entity written as an IFCACTUATOR record with nine attributes. ATTRIBUTE_NAMES, getNonInverseAttributeClasses(),
 * initialize(ArrayList) and getStepLine must all keep the same attribute order.
 */
public class IfcActuator extends IfcDistributionControlElement implements ClassInterface
{
	/**
	 * Holds a type name for each position, not an attribute name, so "IfcLabel" appears twice:
	 * once for Name and once for ObjectType.
	 */
	private static final String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId",   "IfcOwnerHistory",   "IfcLabel",   "IfcText",   "IfcLabel",   "IfcObjectPlacement",   "IfcProductRepresentation",   "IfcIdentifier",   "IfcActuatorTypeEnum"};
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
	* Predefined type of an actuator.
	*/
	protected IfcActuatorTypeEnum PredefinedType; //OPTIONAL
	
	/**
	* Empty constructor
	*/
	public IfcActuator(){}
	
	/**
	* Constructor for all arguments
	*/
	public  IfcActuator (IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcIdentifier Tag,IfcActuatorTypeEnum PredefinedType )
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// Runs only after every field is assigned, because it reads ObjectPlacement and
		// Representation.
		addInverseReferences();
	}
	
	/**
	* Set all parameters at once
	*/
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcIdentifier Tag,IfcActuatorTypeEnum PredefinedType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// Unlike setPredefinedType, this does not notify listeners.
		addInverseReferences();
	}
	
	/**
	 * Reads positions 0 to 8 in ATTRIBUTE_NAMES order, so the list needs at least nine entries. A
	 * null entry leaves that attribute unset, and an entry of the wrong type throws
	 * ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> attributeList)
	{
		GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
		OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
		Name = (IfcLabel) attributeList.get(2);
		Description = (IfcText) attributeList.get(3);
		ObjectType = (IfcLabel) attributeList.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributeList.get(5);
		Representation = (IfcProductRepresentation) attributeList.get(6);
		Tag = (IfcIdentifier) attributeList.get(7);
		PredefinedType = (IfcActuatorTypeEnum) attributeList.get(8);
		addInverseReferences();
	}
	
	final void destruct()
	{
		// Listeners are dropped only after the superclass step has run.
		super.destruct();
		listeners = null;
	}
	
	private void addInverseReferences()
	{
		// Add this element to inverse list if connected
		if (ObjectPlacement != null)
		{
			// The inverse collection is created lazily, when the first product refers to this
			// placement.
			if (ObjectPlacement.PlacesObject_Inverse == null)
			{
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
	
		// Add this element to inverse list if connected
		if (Representation != null && Representation instanceof IfcProductDefinitionShape)
		{
			// Only an IfcProductDefinitionShape gets a back-link to this product; other
			// representation types get none.
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
			{
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	
	}
	
	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}
	
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcActuatorTypeEnum.class};
	}
	
	/**
	 * Empty here, so getStepLine never writes "*" unless a subclass overrides this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redefinedAttributes = new HashSet<String>();
	
		return redefinedAttributes ; 
	}
	
	@Override
	public String getStepLine()
	{
		// With stepLineNumber 12 and every attribute null, the result is "#12=
		// IFCACTUATOR($,$,$,$,$,$,$,$,$);". A null attribute becomes "$" and a redefined one
		// becomes "*".
		String stepLine = "#" + stepLineNumber + "= "; 
	    stepLine += "IFCACTUATOR(";
	    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) 
	    {
			stepLine += "*,";
		}
		else if (GlobalId != null)
		{
			stepLine += ((RootInterface ) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) 
	    {
			stepLine += "*,";
		}
		else if (OwnerHistory != null)
		{
			stepLine += ((RootInterface ) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("Name")) 
	    {
			stepLine += "*,";
		}
		else if (Name != null)
		{
			stepLine += ((RootInterface ) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("Description")) 
	    {
			stepLine += "*,";
		}
		else if (Description != null)
		{
			stepLine += ((RootInterface ) Description).getStepParameter(IfcText.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) 
	    {
			stepLine += "*,";
		}
		else if (ObjectType != null)
		{
			stepLine += ((RootInterface ) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) 
	    {
			stepLine += "*,";
		}
		else if (ObjectPlacement != null)
		{
			stepLine += ((RootInterface ) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("Representation")) 
	    {
			stepLine += "*,";
		}
		else if (Representation != null)
		{
			stepLine += ((RootInterface ) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    if (getRedefinedDerivedAttributeTypes().contains("Tag")) 
	    {
			stepLine += "*,";
		}
		else if (Tag != null)
		{
			stepLine += ((RootInterface ) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		}
		else
		{
			stepLine += "$,";
	    } 
	    // The last attribute closes the record with ");" instead of a comma.
	    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) 
	    {
			stepLine += "*);";
		}
		else if (PredefinedType != null)
		{
			stepLine += ((RootInterface ) PredefinedType).getStepParameter(IfcActuatorTypeEnum.class.isInterface());
			stepLine += ");";
		}
		else
		{
			stepLine += "$);";
	    } 
		return stepLine;
	}
	/**
	 * Always a bare reference such as "#12", whatever typedParameter is. An object that was never given a
	 * number yields "#0".
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	/**
	* Sets the STEP line number of this object.
	*/
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	* Sets the predefined type and notifies the listeners.
	*/
	public void setPredefinedType(IfcActuatorTypeEnum value)
	{
		PredefinedType = value;
		fireChangeEvent();
	}
	
	/**
	* Returns the predefined type.
	*/
	public IfcActuatorTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	
	// Method for checking that all required, mandatory attributes are set
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId is demanded; PredefinedType stays optional for an occurrence.
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		// Keeps the given list itself, not a copy, and getStepParameter() returns that same list.
		this.attributeList = attributeList;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}
	
	/**
	* Adds an object to listen the object for changes. It notifies the listener
	* on modification of object using the {@link ObjectChangeListener} interface.
	*/
	public void addObjectChangeListener(ObjectChangeListener listener)	
	{
		if ( listeners == null )
		{
			// Initial capacity 1 with load factor 1 sizes the set for a single listener; it grows
			// if more are added.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}
	
	/**
	* Removes the given listener from the listeners-collection
	* used for notification on object modification.
	*/
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		// Nothing to do if no listeners are registered
		if ( listeners == null )
		{
			return;
		}
		listeners.remove(listener);
		// Drop the collection once the last listener is gone
		if (listeners.size() == 0)
		{
			listeners = null;
		}
	}
	
	/**
	* Removes all listeners registered to this object (if any).
	*/
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	
	/**
	* This function iterates through the listener collection and fires
	* the given change event to all listeners.
	*/
	protected void fireChangeEvent()
	{
		// Do nothing if list is null
		if ( listeners == null )
		{
			return;
		}
		// The set is iterated directly, so a listener that adds or removes listeners inside its
		// callback makes this loop throw ConcurrentModificationException.
		for (ObjectChangeListener listener : listeners)
		{
			// Fire the event
			listener.ifcModelObjectChange(this);
		}
	}
	
	/**
	* Returns a new object which is a deep copy of this object.
	*/
	public Object clone()
	{
		// The copy starts with no listeners, no attribute list and stepLineNumber 0. Without a
		// number of its own it would be written as "#0".
		IfcActuator clone = new IfcActuator();
		if (GlobalId != null)
		{
			clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		}
		if (OwnerHistory != null)
		{
			clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		}
		if (Name != null)
		{
			clone.setName((IfcLabel)Name.clone());
		}
		if (Description != null)
		{
			clone.setDescription((IfcText)Description.clone());
		}
		if (ObjectType != null)
		{
			clone.setObjectType((IfcLabel)ObjectType.clone());
		}
		if (ObjectPlacement != null)
		{
			clone.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		}
		if (Representation != null)
		{
			clone.setRepresentation((IfcProductRepresentation)Representation.clone());
		}
		if (Tag != null)
		{
			clone.setTag((IfcIdentifier)Tag.clone());
		}
		if (PredefinedType != null)
		{
			clone.setPredefinedType((IfcActuatorTypeEnum)PredefinedType.clone());
		}
		return clone;
	}
	
	/**
	* Returns a new object which is a shallow copy of this object.
	*/
	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one, so a change made through either is
		// visible in both.
		IfcActuator clone = new IfcActuator();
		if (GlobalId != null)
		{
			clone.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null)
		{
			clone.setOwnerHistory(OwnerHistory);
		}
		if (Name != null)
		{
			clone.setName(Name);
		}
		if (Description != null)
		{
			clone.setDescription(Description);
		}
		if (ObjectType != null)
		{
			clone.setObjectType(ObjectType);
		}
		if (ObjectPlacement != null)
		{
			clone.setObjectPlacement(ObjectPlacement);
		}
		if (Representation != null)
		{
			clone.setRepresentation(Representation);
		}
		if (Tag != null)
		{
			clone.setTag(Tag);
		}
		if (PredefinedType != null)
		{
			clone.setPredefinedType(PredefinedType);
		}
		return clone;
	}
	
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// Produces text such as "#12 IfcActuator". getSimpleName names the runtime class, while
		// getClassName always returns "IfcActuator".
		builder.append("#" + getStepLineNumber());
		builder.append(" ");
		builder.append(getClass().getSimpleName());
		return builder.toString();
	}
	
	public String getClassName()
	{
			  return "IfcActuator";
	}
}
