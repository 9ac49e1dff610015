/*
 * Represents an IFC property whose value is a range, given by upper and lower bounds, an optional
 * set point and a unit, alongside the inherited name and description. Values arrive either through
 * the constructor and setParameters, which assign fields without notifying anyone, or through
 * initialize from a parsed list ordered like attributeNames. Only the single-attribute setters
 * fire change events. getStepLine writes the whole entity as one STEP line, while getStepParameter
 * gives the #number form used when other entities refer to it. clone copies every attribute
 * deeply, and shallowCopy reuses the same attribute objects.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
* IFC Entity IfcPropertyBoundedValue
* A property representation of a range of values, bounded by one or both of the terms in the range.
*/
public class IfcPropertyBoundedValue extends IfcSimpleProperty implements ClassInterface
{
	// type names of the attributes, in declaration order
	private static final String[] attributeNames = {"IfcIdentifier", "IfcText", "IfcValue", "IfcValue", "IfcUnit", "IfcValue"};
	/**
	 * Holds whatever setStepParameter stores. initialize reads its own argument, not this field.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> changeListeners = null;
	protected int stepLineNumber;
	protected IfcValue UpperBoundValue;
	protected IfcValue LowerBoundValue;
	protected IfcUnit Unit;
	protected IfcValue SetPointValue;

	public IfcPropertyBoundedValue() {};

	public IfcPropertyBoundedValue(IfcIdentifier Name, IfcText Description, IfcValue UpperBoundValue, IfcValue LowerBoundValue, IfcUnit Unit, IfcValue SetPointValue)
	{
		this.Name = Name;
		this.Description = Description;
		this.UpperBoundValue = UpperBoundValue;
		this.LowerBoundValue = LowerBoundValue;
		this.Unit = Unit;
		this.SetPointValue = SetPointValue;
	}

	public void setParameters(IfcIdentifier Name, IfcText Description, IfcValue UpperBoundValue, IfcValue LowerBoundValue, IfcUnit Unit, IfcValue SetPointValue)
	{
		this.Name = Name;
		this.Description = Description;
		this.UpperBoundValue = UpperBoundValue;
		this.LowerBoundValue = LowerBoundValue;
		this.Unit = Unit;
		this.SetPointValue = SetPointValue;
	}

	@Override
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		// Positions 0 to 5 follow attributeNames. A list shorter than six throws
		// IndexOutOfBoundsException, and an object of the wrong type at a position throws
		// ClassCastException.
		Name = (IfcIdentifier) attributes.get(0);
		Description = (IfcText) attributes.get(1);
		UpperBoundValue = (IfcValue) attributes.get(2);
		LowerBoundValue = (IfcValue) attributes.get(3);
		Unit = (IfcUnit) attributes.get(4);
		SetPointValue = (IfcValue) attributes.get(5);
	}

	@Override
	final void destruct()
	{
		// super.destruct() runs first so inherited state is released too; then this class's own
		// listener set is dropped.
		super.destruct();
		changeListeners = null;
	}
	
	@Override
	final String[] getNonInverseAttributeTypes()
	{ 
		return attributeNames;
	}
	
	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] {IfcIdentifier.class, IfcText.class, IfcValue.class, IfcValue.class, IfcUnit.class, IfcValue.class};
	}
		
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String s="#".concat(Integer.toString(stepLineNumber).concat("= "));
		s=s.concat("IFCPROPERTYBOUNDEDVALUE(");
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			s=s.concat("*,");
		else if(Name!=null)
			s=s.concat(((RootInterface)Name).getStepParameter(IfcIdentifier.class.isInterface())+",");
		else
			s=s.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			s=s.concat("*,");
		else if(Description!=null)
			s=s.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
		else
			s=s.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("UpperBoundValue"))
			s=s.concat("*,");
		else if(UpperBoundValue!=null)
			s=s.concat(((RootInterface)UpperBoundValue).getStepParameter(IfcValue.class.isInterface())+",");
		else
			s=s.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("LowerBoundValue"))
			s=s.concat("*,");
		else if(LowerBoundValue!=null)
			s=s.concat(((RootInterface)LowerBoundValue).getStepParameter(IfcValue.class.isInterface())+",");
		else
			s=s.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Unit"))
			s=s.concat("*,");
		else if(Unit!=null)
			s=s.concat(((RootInterface)Unit).getStepParameter(IfcUnit.class.isInterface())+",");
		else
			s=s.concat("$,");
		// The last attribute closes the list with ");" instead of a trailing comma.
		if(getRedefinedDerivedAttributeTypes().contains("SetPointValue"))
			s=s.concat("*);");
		else if(SetPointValue!=null)
			s=s.concat(((RootInterface)SetPointValue).getStepParameter(IfcValue.class.isInterface())+");");
		else
			s=s.concat("$);");
		return s;
	}
	
	public String getStepParameter(boolean typeInformation)
	{
		String s="#";
		s=s.concat(Integer.toString(stepLineNumber));
		return s;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int sLN)
	{
		stepLineNumber = sLN;
	}
	public void setUpperBoundValue(IfcValue value)
	{
		UpperBoundValue = value;
		// Each single-attribute setter notifies listeners right after assigning, unlike the
		// constructor and setParameters.
		fireChangeEvent();
	}

	public IfcValue getUpperBoundValue()
	{
		return UpperBoundValue;
	}
	public void setLowerBoundValue(IfcValue value)
	{
		LowerBoundValue = value;
		fireChangeEvent();
	}

	public IfcValue getLowerBoundValue()
	{
		return LowerBoundValue;
	}
	public void setUnit(IfcUnit unit)
	{
		Unit = unit;
		fireChangeEvent();
	}

	public IfcUnit getUnit()
	{
		return Unit;
	}
	public void setSetPointValue(IfcValue value)
	{
		SetPointValue = value;
		fireChangeEvent();
	}

	public IfcValue getSetPointValue()
	{
		return SetPointValue;
	}
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();
		// Name is the only attribute reported as demanded. The bounds, unit and set point may all
		// be null.
		acr.addDemandedAttribute("Name", Name!=null);
		return acr;
	}
	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributeList = attributes;
	}
	
	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener changeListener)
	{
		if (changeListeners==null) changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		changeListeners.add(changeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener changeListener)
	{
		if (changeListeners==null) return;
		changeListeners.remove(changeListener);
		if (changeListeners.size()==0) changeListeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
	}

	protected void fireChangeEvent()
	{
		if (changeListeners==null) return;
		// The loop runs over a snapshot of the listeners, so a listener may add or remove
		// listeners during its callback without disturbing the iteration.
		for(ObjectChangeListener cl : new ArrayList<ObjectChangeListener>(changeListeners))
		{
			cl.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		IfcPropertyBoundedValue copy = new IfcPropertyBoundedValue();
		// Each non-null attribute is cloned and passed through a setter; a null one is skipped and
		// stays null in the copy. The copy keeps step line number 0 and starts without listeners,
		// so the events its setters fire reach no one.
		if (Name!=null) copy.setName((IfcIdentifier) Name.clone());
		if (Description!=null) copy.setDescription((IfcText) Description.clone());
		if (UpperBoundValue!=null) copy.setUpperBoundValue((IfcValue) UpperBoundValue.clone());
		if (LowerBoundValue!=null) copy.setLowerBoundValue((IfcValue) LowerBoundValue.clone());
		if (Unit!=null) copy.setUnit((IfcUnit) Unit.clone());
		if (SetPointValue!=null) copy.setSetPointValue((IfcValue) SetPointValue.clone());
		return copy;
	}


	public Object shallowCopy()
	{
		IfcPropertyBoundedValue copy = new IfcPropertyBoundedValue();
		// Works like clone, except the copy shares the attribute objects themselves. A change made
		// inside one of those objects therefore shows in both entities.
		if (Name!=null) copy.setName(Name);
		if (Description!=null) copy.setDescription(Description);
		if (UpperBoundValue!=null) copy.setUpperBoundValue(UpperBoundValue);
		if (LowerBoundValue!=null) copy.setLowerBoundValue(LowerBoundValue);
		if (Unit!=null) copy.setUnit(Unit);
		if (SetPointValue!=null) copy.setSetPointValue(SetPointValue);
		return copy;
	}
	public String toString()
	{
	    return "#"+getStepLineNumber()+ " " + getClass().getSimpleName();
	}

	public String getClassName() { return "IfcPropertyBoundedValue"; }
}
