package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * <b>IfcCurrencyRelationship</b> relates two monetary units by an exchange rate,
 * optionally with the date and time of the rate and its source.
 */

public	class	IfcCurrencyRelationship
		extends IfcResourceLevelRelationship
		implements ClassInterface
{
	
		/**
		 * Type names of the attributes set by this class
		 */
	private static final String [] attributeNames = new String []
		{
			"IfcLabel",
			"IfcText",
			"IfcMonetaryUnit",
			"IfcMonetaryUnit",
			"IfcPositiveRatioMeasure",
			"IfcDateTime",
			"IfcLibraryInformation"
		};
	
	
	
		/**
		 * Parsed attribute objects
		 */
	private ArrayList <CloneableObject> attributeList = null;
	
	
		/**
		 * To notify when Object changes
		 */
	private HashSet <ObjectChangeListener> listeners = null;
	
	
	
		/**
		 * STEP line, if this object has been parsed
		 */
	protected int stepLineNumber;
	
	
	
	
	/**
	 * This field is demanded: checkDemandedAttributes flags it when it is null.
	 */
	protected IfcMonetaryUnit RelatingMonetaryUnit;
	
	
	/**
	 * This field is demanded: checkDemandedAttributes flags it when it is null.
	 */
	protected IfcMonetaryUnit RelatedMonetaryUnit;
	
	
	/**
	 * This field is demanded: checkDemandedAttributes flags it when it is null.
	 */
	protected IfcPositiveRatioMeasure ExchangeRate;
	
	
	/**
	 * This field is optional. When it is null, getStepLine writes "$" for it and the check report
	 * ignores it.
	 */
	protected IfcDateTime RateDateTime;
	
	
	/**
	 * This field is optional and is the last STEP parameter, so it is the one that closes the line
	 * with ");".
	 */
	protected IfcLibraryInformation RateSource;
	
	
	
		/**
		 * Default Constructor; Sets no Attribute Values.
		 * Attributes may only be set using <code>setParameters(...)</code> or setter Functions.
		 */
	public	IfcCurrencyRelationship()
	{}
	
	
		/**
		 * Constructor to set all Attributes, including Name and Description.
		 */
	public	IfcCurrencyRelationship(			IfcLabel				Name			,	IfcText				Description			,	IfcMonetaryUnit				RelatingMonetaryUnit			,	IfcMonetaryUnit				RelatedMonetaryUnit			,	IfcPositiveRatioMeasure				ExchangeRate			,	IfcDateTime				RateDateTime			,	IfcLibraryInformation				RateSource)
	{
		// Name and Description are fields of the superclass. The parameter order here must stay
		// aligned with attributeNames.
		this.Name = Name;
		this.Description = Description;
		this.RelatingMonetaryUnit = RelatingMonetaryUnit;
		this.RelatedMonetaryUnit = RelatedMonetaryUnit;
		this.ExchangeRate = ExchangeRate;
		this.RateDateTime = RateDateTime;
		this.RateSource = RateSource;
	}
	
	
		/**
		 * Method to set all Attributes, including Name and Description.
		 */
	public	void setParameters(			IfcLabel				Name			,	IfcText				Description			,	IfcMonetaryUnit				RelatingMonetaryUnit			,	IfcMonetaryUnit				RelatedMonetaryUnit			,	IfcPositiveRatioMeasure				ExchangeRate			,	IfcDateTime				RateDateTime			,	IfcLibraryInformation				RateSource)
	{
		this.Name = Name;
		this.Description = Description;
		this.RelatingMonetaryUnit = RelatingMonetaryUnit;
		this.RelatedMonetaryUnit = RelatedMonetaryUnit;
		this.ExchangeRate = ExchangeRate;
		this.RateDateTime = RateDateTime;
		this.RateSource = RateSource;
	}
	
	
	
		/**
		 * Sets the attributes from an already parsed list, in declaration order.
		 */
	final void	initialize(ArrayList <CloneableObject> parameters)
	{
		// Expects at least seven elements in the order Name, Description, RelatingMonetaryUnit,
		// RelatedMonetaryUnit, ExchangeRate, RateDateTime, RateSource, the same order as
		// attributeNames and getNonInverseAttributeClasses. A shorter list throws IndexOutOfBoundsException.
		// Fields are assigned directly, so listeners are not notified.
		this.Name = (IfcLabel) parameters.get(0);
		this.Description = (IfcText) parameters.get(1);
		this.RelatingMonetaryUnit = (IfcMonetaryUnit) parameters.get(2);
		this.RelatedMonetaryUnit = (IfcMonetaryUnit) parameters.get(3);
		this.ExchangeRate = (IfcPositiveRatioMeasure) parameters.get(4);
		this.RateDateTime = (IfcDateTime) parameters.get(5);
		this.RateSource = (IfcLibraryInformation) parameters.get(6);
	}
	
	
	/**
	 * The superclass state is reset first, then listeners are dropped. Parsed attributes and the
	 * step line number are kept.
	 */
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}
	
	
		/**
		 * Returns the type names of the attributes set by this class.
		 */
	final String [] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}
	
		/**
		 * Gets Class Array of Attribute Types
		 */
	final Class [] getNonInverseAttributeClasses()
	{
		return new Class []
			{
				IfcLabel.class,
				IfcText.class,
				IfcMonetaryUnit.class,
				IfcMonetaryUnit.class,
				IfcPositiveRatioMeasure.class,
				IfcDateTime.class,
				IfcLibraryInformation.class
			};
	}
	
	
	
		/**
		 * Returns derived attribute long names that are redefined in <code>this</code> class,
		 * used to check if a symbolic derived value ("*") needs to be written.
		 */
	protected HashSet <String> getRedefinedDerivedAttributeTypes()
	{
		// Following sets are not used in this class, but only in subclasses
HashSet <String> redefinedDerivedAttributeTypes;
redefinedDerivedAttributeTypes = new HashSet<String>();
		return redefinedDerivedAttributeTypes;
	}
	
		/**
		 * Gets STEP line of this instance
		 */
	public	String getStepLine()
	{
		// Parameters are written in the same order as attributeNames, with every unset one written
		// as "$". With stepLineNumber 5 and nothing set, the result is "#5=
		// IFCCURRENCYRELATIONSHIP($,$,$,$,$,$,$);". Only the last parameter closes with ");", and
		// all earlier ones end with ",".
		String tmpResult = "#" + stepLineNumber + "= ";
		tmpResult += "IFCCURRENCYRELATIONSHIP(";
		
		
		
		// Parameter Name
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			tmpResult += "*,";// symbolic derived
			
		else
			if (this.Name != null)
				tmpResult += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())
							+ ",";
			else
				tmpResult += "$,";
		
		// Parameter Description
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			tmpResult += "*,";// symbolic derived
			
		else
			if (this.Description != null)
				tmpResult += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface())
							+ ",";
			else
				tmpResult += "$,";
		
		// Parameter RelatingMonetaryUnit
		if (getRedefinedDerivedAttributeTypes().contains("RelatingMonetaryUnit"))
			tmpResult += "*,";// symbolic derived
			
		else
			if (this.RelatingMonetaryUnit != null)
				tmpResult += ((RootInterface)RelatingMonetaryUnit).getStepParameter(IfcMonetaryUnit.class.isInterface())
							+ ",";
			else
				tmpResult += "$,";
		
		// Parameter RelatedMonetaryUnit
		if (getRedefinedDerivedAttributeTypes().contains("RelatedMonetaryUnit"))
			tmpResult += "*,";// symbolic derived
			
		else
			if (this.RelatedMonetaryUnit != null)
				tmpResult += ((RootInterface)RelatedMonetaryUnit).getStepParameter(IfcMonetaryUnit.class.isInterface())
							+ ",";
			else
				tmpResult += "$,";
		
		// Parameter ExchangeRate
		if (getRedefinedDerivedAttributeTypes().contains("ExchangeRate"))
			tmpResult += "*,";// symbolic derived
			
		else
			if (this.ExchangeRate != null)
				tmpResult += ((RootInterface)ExchangeRate).getStepParameter(IfcPositiveRatioMeasure.class.isInterface())
							+ ",";
			else
				tmpResult += "$,";
		
		// Parameter RateDateTime
		if (getRedefinedDerivedAttributeTypes().contains("RateDateTime"))
			tmpResult += "*,";// symbolic derived
			
		else
			if (this.RateDateTime != null)
				tmpResult += ((RootInterface)RateDateTime).getStepParameter(IfcDateTime.class.isInterface())
							+ ",";
			else
				tmpResult += "$,";
		
		// Parameter RateSource
		if (getRedefinedDerivedAttributeTypes().contains("RateSource"))
			tmpResult += "*);";// symbolic derived
			
		else
			if (this.RateSource != null)
				tmpResult += ((RootInterface)RateSource).getStepParameter(IfcLibraryInformation.class.isInterface())
							+ ");";
			else
				tmpResult += "$);";
		
		
		return tmpResult;
	}
	
	
	
		/**
		 * Returns the STEP reference of <code>this</code> instance.
		 */
	public	String	getStepParameter(boolean isHeader)
	{
		return "#" + stepLineNumber;
	}
	
		/**
		 * Returns STEP line number, if this object has been parsed
		 */
	public	int	getStepLineNumber()
	{
		return stepLineNumber;
	}
	
		/**
		 * Sets STEP line number
		 */
	final void	setStepLineNumber(int line)
	{
		this.stepLineNumber = line;
	}
	
	
	
	/*
		SET and GET Functions for all Attributes
	*/
	
	
		/**
		 * Sets the relating monetary unit and notifies listeners.
		 */
	public	void	setRelatingMonetaryUnit(IfcMonetaryUnit _RelatingMonetaryUnit)
	{
		// Listeners are notified on every call, including when the unit is set to null.
		this.RelatingMonetaryUnit = _RelatingMonetaryUnit;
		fireChangeEvent();
	}
	
		/**
		 * Returns the relating monetary unit.
		 */
	public	IfcMonetaryUnit	getRelatingMonetaryUnit()
	{
		return this.RelatingMonetaryUnit;
	}
	
	
	
	
	
		/**
		 * Sets the related monetary unit and notifies listeners.
		 */
	public	void	setRelatedMonetaryUnit(IfcMonetaryUnit _RelatedMonetaryUnit)
	{
		this.RelatedMonetaryUnit = _RelatedMonetaryUnit;
		fireChangeEvent();
	}
	
		/**
		 * Returns the related monetary unit.
		 */
	public	IfcMonetaryUnit	getRelatedMonetaryUnit()
	{
		return this.RelatedMonetaryUnit;
	}
	
	
	
	
	
		/**
		 * Sets the exchange rate and notifies listeners.
		 */
	public	void	setExchangeRate(IfcPositiveRatioMeasure _ExchangeRate)
	{
		// Listeners are notified on every call. A null value makes ExchangeRate fail the
		// demanded-attribute check.
		this.ExchangeRate = _ExchangeRate;
		fireChangeEvent();
	}
	
		/**
		 * Returns the exchange rate.
		 */
	public	IfcPositiveRatioMeasure	getExchangeRate()
	{
		return this.ExchangeRate;
	}
	
	
	
	
	
		/**
		 * Sets the date and time of the rate and notifies listeners.
		 */
	public	void	setRateDateTime(IfcDateTime _RateDateTime)
	{
		this.RateDateTime = _RateDateTime;
		fireChangeEvent();
	}
	
		/**
		 * Returns the date and time of the rate.
		 */
	public	IfcDateTime	getRateDateTime()
	{
		return this.RateDateTime;
	}
	
	
	
	
	
		/**
		 * Sets the source of the rate and notifies listeners.
		 */
	public	void	setRateSource(IfcLibraryInformation _RateSource)
	{
		this.RateSource = _RateSource;
		fireChangeEvent();
	}
	
		/**
		 * Returns the source of the rate.
		 */
	public	IfcLibraryInformation	getRateSource()
	{
		return this.RateSource;
	}
	
	
	
	
	
	/*
		Further Setter- / Getter Functions
	*/
	
	
		/**
		 * Returns a report telling which demanded attributes of <code>this</code> class are set.
		 */
	final AttributeCheckReport	checkDemandedAttributes()
	{

		AttributeCheckReport report 
			= new AttributeCheckReport();

// Demanded Attributes
		
		report.addDemandedAttribute(
			"RelatingMonetaryUnit", this.RelatingMonetaryUnit != null);
		report.addDemandedAttribute(
			"RelatedMonetaryUnit", this.RelatedMonetaryUnit != null);
		report.addDemandedAttribute(
			"ExchangeRate", this.ExchangeRate != null);
		return report;
	}
	
	

	
		/**
		 * Stores the parsed attribute list.
		 */
	final void	setStepParameter(ArrayList <CloneableObject> parameters)
	{
		this.attributeList = parameters;
	}
	
		/**
		 * Returns the parsed attribute list
		 */
	final ArrayList <CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}
	
	
		/**
		 * Add Object Listener.
		 * Will be notified, when Object changes
		 */
	public	void	addObjectChangeListener(ObjectChangeListener listener)
	{
		// The set is created lazily with capacity 1 and load factor 1.0, keeping an object with a
		// single listener small.
		if (this.listeners == null)
				listeners = new HashSet
						<ObjectChangeListener>(
								1//initialCapacity
								, 1.0f);//loadFactor
		listeners.add(listener);
	}
	
	
		/**
		 * Remove Object Listener.
		 */
	public	void	removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			return;
		listeners.remove(listener);
		// Resetting to null when the set is empty lets fireChangeEvent return early.
		if (listeners.size() == 0)
			listeners = null;
	}
		
		
		/**
		 * Removes all Object Listeners.
		 */
	public	void	removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	
	
		/**
		 * Called if data of <code>this</code> instance has been changed
		 */
	protected void fireChangeEvent()
	{
		if (listeners == null)
			return;
		// A listener must not register or remove listeners while being notified, because the
		// HashSet iterator would throw ConcurrentModificationException.
		for (
				ObjectChangeListener listener
				:
				listeners)
			listener.ifcModelObjectChange(this);
	}
	
	
		/**
		 * clone() Method
		 */	
	public	Object clone()
	{
	// Every non-null attribute is copied through its own clone, and null ones stay null. The copy
	// has stepLineNumber 0, no listeners and no attribute list. Unlike IfcCsgSolid, there is no
	// try block here, so an exception thrown by an attribute's clone propagates as thrown.
	IfcCurrencyRelationship copy;
		copy = new IfcCurrencyRelationship();
	
		if (this.Name != null)
			copy.setName((IfcLabel)this.Name.clone());
		if (this.Description != null)
			copy.setDescription((IfcText)this.Description.clone());
		if (this.RelatingMonetaryUnit != null)
			copy.setRelatingMonetaryUnit(
					(IfcMonetaryUnit)this.RelatingMonetaryUnit.clone());
		if (this.RelatedMonetaryUnit != null)
			copy.setRelatedMonetaryUnit(
					(IfcMonetaryUnit)this.RelatedMonetaryUnit.clone());
		if (this.ExchangeRate != null)
			copy.setExchangeRate(
					(IfcPositiveRatioMeasure)this.ExchangeRate.clone());
		if (this.RateDateTime != null)
			copy.setRateDateTime(
					(IfcDateTime)this.RateDateTime.clone());
		if (this.RateSource != null)
			copy.setRateSource(
					(IfcLibraryInformation)this.RateSource.clone());
	
		return copy;
	}
	
		/**
		 * Creates a new Instance of the same Class
		 * and copies all pointers to attributes
		 * but does NOT generate deep copy of the attributes!
		 */
	public	Object	shallowCopy()
	{
	IfcCurrencyRelationship copy;
		copy = new IfcCurrencyRelationship();
	
		// The copy references the same attribute objects as this instance, so changing one of them
		// affects both.
		if (this.Name != null)
			copy.setName(
					this.Name);
		if (this.Description != null)
			copy.setDescription(
					this.Description);
		if (this.RelatingMonetaryUnit != null)
			copy.setRelatingMonetaryUnit(
					this.RelatingMonetaryUnit);
		if (this.RelatedMonetaryUnit != null)
			copy.setRelatedMonetaryUnit(
					this.RelatedMonetaryUnit);
		if (this.ExchangeRate != null)
			copy.setExchangeRate(
					this.ExchangeRate);
		if (this.RateDateTime != null)
			copy.setRateDateTime(
					this.RateDateTime);
		if (this.RateSource != null)
			copy.setRateSource(
					this.RateSource);
		return copy;
	}
	
	
		/**
		 * For Debugging
		 */
	public	String	toString()
	{
			String tmpResult = "" + "#" + this.getStepLineNumber() + " "
						+ this.getClass().getSimpleName();
						
			return tmpResult;
	}
	
		/**
		 * Returns <code>"IfcCurrencyRelationship"</code>
		 */
	public	String	getClassName()
	{
		return "IfcCurrencyRelationship";
	}
		
	
}// END OF Class IfcCurrencyRelationship
