/*
 * Represents one IFCAPPLIEDVALUE record in a STEP model, with ten attributes filled in one of
 * three ways: by the constructor or setParameters, by initialize from a parsed attribute list, or
 * by the individual setters. getStepLine writes those attributes back in order as a single STEP
 * data line, and other records refer to this object as '#' followed by stepLineNumber. The setters
 * and the Components mutators notify any registered ObjectChangeListeners, while the constructor,
 * setParameters and initialize do not. clone and shallowCopy build a fresh instance through the
 * setters, so the copy carries the attributes but not the line number, listeners, raw parse list
 * or inverse cache.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Each of the ten attributes appears in the same fixed order in attributeTypes,
 * getNonInverseAttributeClasses, initialize, the constructor and getStepLine; changing the order in one place
 * requires changing it in all of them.
 */
@SuppressWarnings("all")
public class IfcAppliedValue extends InternalAccessClass implements IfcMetricValueSelect, IfcObjectReferenceSelect, IfcResourceObjectSelect, ClassInterface
{
	/**
	 * Used for populating model object from the raw parse data.
	 */
	private static final String[] attributeTypes = new String[]{
		"IfcLabel", "IfcText", "IfcAppliedValueSelect", "IfcMeasureWithUnit", 
		"IfcDate", "IfcDate", "IfcLabel", "IfcLabel", 
		"IfcArithmeticOperatorEnum", "LIST<IfcAppliedValue>" 
	};
	
	/**
	 * Raw parse values stored by setStepParameter and handed back by getStepParameter();
	 * initialize receives its own list and does not read this field.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Stays null until the first listener is added and returns to null when the last one is
	 * removed, so fireChangeEvent can skip notification with a single null check.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Defaults to 0 until setStepLineNumber is called, so getStepLine, getStepParameter and
	 * toString all print #0 before a number is assigned.
	 */
	protected int stepLineNumber;
	protected IfcLabel Name;
	protected IfcText Description;
	protected IfcAppliedValueSelect AppliedValue;
	protected IfcMeasureWithUnit UnitBasis;
	protected IfcDate ApplicableDate;
	protected IfcDate FixedUntilDate;
	protected IfcLabel Category;
	protected IfcLabel Condition;
	protected IfcArithmeticOperatorEnum ArithmeticOperator;
	protected LIST<IfcAppliedValue> Components;
	
	
	/**
	 * Only read by the getter and cleared by destruct; clone and shallowCopy leave it null on the
	 * new object.
	 */
	protected SET< IfcExternalReferenceRelationship > HasExternalReference_Inverse;
	
	public IfcAppliedValue()
	{
		
	}
	
	/**
	 * Assigns the fields directly without firing change events; a new object has no listeners
	 * anyway.
	 */
	public IfcAppliedValue(IfcLabel Name, IfcText Description, IfcAppliedValueSelect AppliedValue, IfcMeasureWithUnit UnitBasis, IfcDate ApplicableDate, IfcDate FixedUntilDate, IfcLabel Category, IfcLabel Condition, IfcArithmeticOperatorEnum ArithmeticOperator, LIST<IfcAppliedValue> Components)
	{
		this.Name = Name;
		this.Description = Description;
		this.AppliedValue = AppliedValue;
		this.UnitBasis = UnitBasis;
		this.ApplicableDate = ApplicableDate;
		this.FixedUntilDate = FixedUntilDate;
		this.Category = Category;
		this.Condition = Condition;
		this.ArithmeticOperator = ArithmeticOperator;
		this.Components = Components;
		
	}
	/**
	 * Unlike the individual setters, this assigns all ten fields without calling fireChangeEvent,
	 * so listeners are not told about the change.
	 */
	public void setParameters(IfcLabel Name, IfcText Description, IfcAppliedValueSelect AppliedValue, IfcMeasureWithUnit UnitBasis, IfcDate ApplicableDate, IfcDate FixedUntilDate, IfcLabel Category, IfcLabel Condition, IfcArithmeticOperatorEnum ArithmeticOperator, LIST<IfcAppliedValue> Components)
	{
		this.Name = Name;
		this.Description = Description;
		this.AppliedValue = AppliedValue;
		this.UnitBasis = UnitBasis;
		this.ApplicableDate = ApplicableDate;
		this.FixedUntilDate = FixedUntilDate;
		this.Category = Category;
		this.Condition = Condition;
		this.ArithmeticOperator = ArithmeticOperator;
		this.Components = Components;
		
	}

	
	/**
	 * @param attributeValues the attribute values to populate (from parse result).
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> attributeValues)
	{		
		
		// Requires at least ten entries, indexed as in attributeTypes. A shorter list throws
		// IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException
		// partway through, leaving the earlier fields already assigned. Null entries pass through
		// and later serialize as $.
		Name = (IfcLabel)attributeValues.get(0); 
		Description = (IfcText)attributeValues.get(1); 
		AppliedValue = (IfcAppliedValueSelect)attributeValues.get(2); 
		UnitBasis = (IfcMeasureWithUnit)attributeValues.get(3); 
		ApplicableDate = (IfcDate)attributeValues.get(4); 
		FixedUntilDate = (IfcDate)attributeValues.get(5); 
		Category = (IfcLabel)attributeValues.get(6); 
		Condition = (IfcLabel)attributeValues.get(7); 
		ArithmeticOperator = (IfcArithmeticOperatorEnum)attributeValues.get(8); 
		Components = (LIST<IfcAppliedValue>)attributeValues.get(9); 
		
	}

	/**
	 * Drops the change listeners and the cached inverse relationships.
	 */
	void destruct()
	{
		// Only the listener set and inverse cache are dropped; the attribute fields, raw parse
		// list and line number keep their values.
		listeners = null;
		
		HasExternalReference_Inverse = null;
	}

	
	/**
	 * @return the type descriptors of the attributes.
	 */
	String[] getNonInverseAttributeTypes()
	{
		return attributeTypes;
	}

	/**
	 * Builds a new array on every call. LIST.class carries no element type, so the IfcAppliedValue
	 * element type is recorded only in the matching attributeTypes string.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class[]{
			IfcLabel.class, IfcText.class, IfcAppliedValueSelect.class, IfcMeasureWithUnit.class, 
			IfcDate.class, IfcDate.class, IfcLabel.class, IfcLabel.class, 
			IfcArithmeticOperatorEnum.class, LIST.class
		};
	}
	
	
	
	/**
	 * Returns a new empty set on every call, so in this class every contains check in getStepLine
	 * is false and the asterisk branches are never taken.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{

		HashSet<String> noDataRequired = new HashSet<String>();

			
		return noDataRequired;
	}	
	
	
	
	public String getStepLine()
	{
		// With stepLineNumber 12 and all attributes null, the result is #12=
		// IFCAPPLIEDVALUE($,$,$,$,$,$,$,$,$,$);
		String stepLine = "#" + stepLineNumber + "= ";
		
		stepLine += "IFCAPPLIEDVALUE(";
		// For each attribute, an asterisk marks a redefined derived attribute, a dollar sign marks
		// a null value, and any other value is written through its own getStepParameter followed
		// by a comma.
		if( getRedefinedDerivedAttributeTypes().contains( "Name" ) )
		{
			stepLine += "*,";
		}
		else
		{		
			// The cast means every non-null attribute value must implement RootInterface; if one
			// does not, getStepLine throws ClassCastException.
			if( Name != null )
				stepLine += (((RootInterface)Name).getStepParameter( IfcLabel.class.isInterface() )) + ",";
			else
				stepLine += "$,";
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Description" ) )
		{
			stepLine += "*,";
		}
		else
		{		
			if( Description != null )
				stepLine += (((RootInterface)Description).getStepParameter( IfcText.class.isInterface() )) + ",";
			else
				stepLine += "$,";
		}
		if( getRedefinedDerivedAttributeTypes().contains( "AppliedValue" ) )
		{
			stepLine += "*,";
		}
		else
		{		
			if( AppliedValue != null )
				stepLine += (((RootInterface)AppliedValue).getStepParameter( IfcAppliedValueSelect.class.isInterface() )) + ",";
			else
				stepLine += "$,";
		}
		if( getRedefinedDerivedAttributeTypes().contains( "UnitBasis" ) )
		{
			stepLine += "*,";
		}
		else
		{		
			if( UnitBasis != null )
				stepLine += (((RootInterface)UnitBasis).getStepParameter( IfcMeasureWithUnit.class.isInterface() )) + ",";
			else
				stepLine += "$,";
		}
		if( getRedefinedDerivedAttributeTypes().contains( "ApplicableDate" ) )
		{
			stepLine += "*,";
		}
		else
		{		
			if( ApplicableDate != null )
				stepLine += (((RootInterface)ApplicableDate).getStepParameter( IfcDate.class.isInterface() )) + ",";
			else
				stepLine += "$,";
		}
		if( getRedefinedDerivedAttributeTypes().contains( "FixedUntilDate" ) )
		{
			stepLine += "*,";
		}
		else
		{		
			if( FixedUntilDate != null )
				stepLine += (((RootInterface)FixedUntilDate).getStepParameter( IfcDate.class.isInterface() )) + ",";
			else
				stepLine += "$,";
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Category" ) )
		{
			stepLine += "*,";
		}
		else
		{		
			if( Category != null )
				stepLine += (((RootInterface)Category).getStepParameter( IfcLabel.class.isInterface() )) + ",";
			else
				stepLine += "$,";
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Condition" ) )
		{
			stepLine += "*,";
		}
		else
		{		
			if( Condition != null )
				stepLine += (((RootInterface)Condition).getStepParameter( IfcLabel.class.isInterface() )) + ",";
			else
				stepLine += "$,";
		}
		if( getRedefinedDerivedAttributeTypes().contains( "ArithmeticOperator" ) )
		{
			stepLine += "*,";
		}
		else
		{		
			if( ArithmeticOperator != null )
				stepLine += (((RootInterface)ArithmeticOperator).getStepParameter( IfcArithmeticOperatorEnum.class.isInterface() )) + ",";
			else
				stepLine += "$,";
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Components" ) )
		{
			stepLine += "*);";
		}
		else
		{		
			// The last attribute closes the record with ");" instead of a trailing comma.
			// IfcAppliedValue.class.isInterface() is false because IfcAppliedValue is a class.
			if( Components != null )
				stepLine += (((RootInterface)Components).getStepParameter( IfcAppliedValue.class.isInterface() )) + ");";
			else
				stepLine += "$);";
		}
		return stepLine;
	}

	
	/**
	 * Ignores asInput and always yields the reference form, for example #12, which is how this
	 * object appears inside other records' step lines.
	 */
	public String getStepParameter(boolean asInput)
	{
		return "#" + stepLineNumber;
	}
	
	
	
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	
	/**
	 * Package-private and silent: changing the number fires no change event.
	 */
	void setStepLineNumber( int stepLineNumber )
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	
	

	public SET< IfcExternalReferenceRelationship > getHasExternalReference_Inverse()
	{
		// Returns a new SET built from the cache, so callers cannot change the cache through it.
		// It returns null when no inverse relationships are cached, including after destruct.
		if( this.HasExternalReference_Inverse != null ) return new SET< IfcExternalReferenceRelationship >(this.HasExternalReference_Inverse);
		return null;
	}
	
	
	
	/**
	 * Each setter stores the value as given, including null, and then notifies listeners even if
	 * the new value equals the old one.
	 */
	public void setName( IfcLabel Name )
	{
		this.Name = Name;
		fireChangeEvent();
	}
	

	public IfcLabel getName()
	{
		return this.Name;
	}


	public void setDescription( IfcText Description )
	{
		this.Description = Description;
		fireChangeEvent();
	}
	

	public IfcText getDescription()
	{
		return this.Description;
	}


	public void setAppliedValue( IfcAppliedValueSelect AppliedValue )
	{
		this.AppliedValue = AppliedValue;
		fireChangeEvent();
	}
	

	public IfcAppliedValueSelect getAppliedValue()
	{
		return this.AppliedValue;
	}


	public void setUnitBasis( IfcMeasureWithUnit UnitBasis )
	{
		this.UnitBasis = UnitBasis;
		fireChangeEvent();
	}
	

	public IfcMeasureWithUnit getUnitBasis()
	{
		return this.UnitBasis;
	}


	public void setApplicableDate( IfcDate ApplicableDate )
	{
		this.ApplicableDate = ApplicableDate;
		fireChangeEvent();
	}
	

	public IfcDate getApplicableDate()
	{
		return this.ApplicableDate;
	}


	public void setFixedUntilDate( IfcDate FixedUntilDate )
	{
		this.FixedUntilDate = FixedUntilDate;
		fireChangeEvent();
	}
	

	public IfcDate getFixedUntilDate()
	{
		return this.FixedUntilDate;
	}


	public void setCategory( IfcLabel Category )
	{
		this.Category = Category;
		fireChangeEvent();
	}
	

	public IfcLabel getCategory()
	{
		return this.Category;
	}


	public void setCondition( IfcLabel Condition )
	{
		this.Condition = Condition;
		fireChangeEvent();
	}
	

	public IfcLabel getCondition()
	{
		return this.Condition;
	}


	public void setArithmeticOperator( IfcArithmeticOperatorEnum ArithmeticOperator )
	{
		this.ArithmeticOperator = ArithmeticOperator;
		fireChangeEvent();
	}
	

	public IfcArithmeticOperatorEnum getArithmeticOperator()
	{
		return this.ArithmeticOperator;
	}


	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list reach this
	 * object without any change event.
	 */
	public void setComponents( LIST<IfcAppliedValue> Components )
	{
		this.Components = Components;
		fireChangeEvent();
	}
	

	/**
	 * Hands out a copy, so changing the returned list does not affect Components. Use the add,
	 * remove and clear methods to change the stored list.
	 */
	public LIST<IfcAppliedValue> getComponents()
	{
		if( this.Components != null ) return new LIST<IfcAppliedValue>(this.Components);
		return null;
	}

	/**
	 * Creates the list on first use, so adding to an object whose Components is null starts a
	 * one-element list.
	 */
	public void addComponents( IfcAppliedValue obj )
	{
		if( Components == null ) 
			Components = new LIST<IfcAppliedValue>();
		
		Components.add( obj ); fireChangeEvent();
	}
	
	public void addAllComponents( Collection< IfcAppliedValue > objects )
	{
		if( Components == null ) 
			Components = new LIST<IfcAppliedValue>();
		
		Components.addAll( objects ); fireChangeEvent();
	}
	
	public void clearComponents()
	{
		// Fires only when a list exists; clearing a null list does nothing and sends no event.
		if( Components != null ) { Components.clear(); fireChangeEvent(); }
	}

	public void removeComponents( IfcAppliedValue obj )
	{
		// When the list exists, the event fires even if obj was not in it and nothing was removed.
		if( Components != null ) { Components.remove( obj ); fireChangeEvent(); }
	}
	
	public void removeAllComponents( Collection< IfcAppliedValue > objects )
	{
		if( Components != null ) { Components.removeAll( objects ); fireChangeEvent(); }
	}
	
	
		
	
	/**
	 * Returns a new report without recording anything about any attribute.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		
		return report;
	}

	
			
	
	/**
	 * Keeps a reference to the given list rather than a copy.
	 */
	void setStepParameter( ArrayList<CloneableObject> attributes )
	{
		this.attributes = attributes;
	}

	
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}


	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			// Initial capacity 1 with load factor 1 keeps the set small for the common case of a
			// single listener; adding the same listener twice leaves one entry.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}
	
	
	
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			return;
		}
		listeners.remove(listener);

		// Resetting an empty set to null restores the state that fireChangeEvent short-circuits
		// on.
		if (listeners.size() == 0)
		{
			listeners = null;
		}
	}
	
	
	
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}



	protected void fireChangeEvent()
	{
		if (listeners == null)
		{
			return;
		}

		// Callbacks run in HashSet iteration order, which is unspecified. A listener that adds or
		// removes listeners on this object during the callback makes the iterator throw
		// ConcurrentModificationException.
		for (Iterator<ObjectChangeListener> it = listeners.iterator(); it.hasNext();)
		{
			ObjectChangeListener listener = it.next();

			listener.ifcModelObjectChange(this);
		}
	}
	
	
	/**
	 * The new instance starts with no listeners, so the setter calls below send no events.
	 * stepLineNumber is left at 0 and the raw parse list is not carried over.
	 */
	public Object clone()
	{
		IfcAppliedValue cloneObject = new IfcAppliedValue();
    
		if( Name != null )
			cloneObject.setName( (IfcLabel)Name.clone() );
    
		if( Description != null )
			cloneObject.setDescription( (IfcText)Description.clone() );
    
		if( AppliedValue != null )
			cloneObject.setAppliedValue( (IfcAppliedValueSelect)AppliedValue.clone() );
    
		if( UnitBasis != null )
			cloneObject.setUnitBasis( (IfcMeasureWithUnit)UnitBasis.clone() );
    
		if( ApplicableDate != null )
			cloneObject.setApplicableDate( (IfcDate)ApplicableDate.clone() );
    
		if( FixedUntilDate != null )
			cloneObject.setFixedUntilDate( (IfcDate)FixedUntilDate.clone() );
    
		if( Category != null )
			cloneObject.setCategory( (IfcLabel)Category.clone() );
    
		if( Condition != null )
			cloneObject.setCondition( (IfcLabel)Condition.clone() );
    
		if( ArithmeticOperator != null )
			cloneObject.setArithmeticOperator( (IfcArithmeticOperatorEnum)ArithmeticOperator.clone() );
    
		// The cloned list comes from LIST.clone, so whether its element IfcAppliedValue objects
		// are shared or duplicated depends on that method.
		if( Components != null )
			cloneObject.setComponents( (LIST<IfcAppliedValue>)Components.clone() );
		
		return cloneObject;
	}


	/**
	 * Every attribute is shared by reference, including the Components list itself, so adding to
	 * or removing from Components on either object changes both.
	 */
	public Object shallowCopy()
	{
		IfcAppliedValue copy = new IfcAppliedValue();
    
		if( Name != null )
			copy.setName( Name );
    
		if( Description != null )
			copy.setDescription( Description );
    
		if( AppliedValue != null )
			copy.setAppliedValue( AppliedValue );
    
		if( UnitBasis != null )
			copy.setUnitBasis( UnitBasis );
    
		if( ApplicableDate != null )
			copy.setApplicableDate( ApplicableDate );
    
		if( FixedUntilDate != null )
			copy.setFixedUntilDate( FixedUntilDate );
    
		if( Category != null )
			copy.setCategory( Category );
    
		if( Condition != null )
			copy.setCondition( Condition );
    
		if( ArithmeticOperator != null )
			copy.setArithmeticOperator( ArithmeticOperator );
    
		if( Components != null )
			copy.setComponents( Components );
		
		return copy;
	}
	
	
	public String toString()
	{
		// Uses the runtime class's simple name, so a subclass instance numbered 7 prints as #7
		// followed by the subclass name.
		return ("#" + getStepLineNumber() + " " + this.getClass().getSimpleName());
	}

	
	/**
	 * Always returns IfcAppliedValue, whatever the runtime class, unless a subclass overrides it,
	 * which differs from toString.
	 */
	public String getClassName()
	{
		return "IfcAppliedValue";
	}

}
