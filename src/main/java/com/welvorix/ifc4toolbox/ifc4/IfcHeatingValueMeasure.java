package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * Type for measure of heating value.
 */
public class IfcHeatingValueMeasure extends DOUBLE
							implements IfcDerivedMeasureValue,TypeInterface
{

	public IfcHeatingValueMeasure()
	{
		super();
	}

	/**
	 * Copy constructor.
	 */
	public IfcHeatingValueMeasure(IfcHeatingValueMeasure newValue)
	{
		// The cast picks the DOUBLE copy constructor rather than the Number one.
		super((DOUBLE)newValue);
	}

	public IfcHeatingValueMeasure(double newValue)
	{
		super(newValue);
	}

	public IfcHeatingValueMeasure(Number newValue)
	{
		super(newValue);
	}

	public void setValue(Object newValue)
	{
		// Only DOUBLE instances are accepted; a plain Double or Number throws ClassCastException.
		super.setValue((DOUBLE)newValue);
	}
	
	public Object clone()
	{
		IfcHeatingValueMeasure newObject = new IfcHeatingValueMeasure();
		// super.clone() must yield a DOUBLE, because setValue casts to it.
		newObject.setValue(super.clone());
		return newObject;
	}

	/**
	 * Returns the type name of this object. E.g. "IfcClass"
	 */
	public String getClassName() {
		return "IfcHeatingValueMeasure";
	};

	/**
	 * Returns a string representation for this class object. This is the right part of a STEP line.
	 * @param embedded True if this Attribute is embedded in another Attribute of an Entity. 
	 */
	public String getStepParameter(boolean embedded)
	{
		// Embedded form wraps the plain parameter in the type name so a reader can tell which
		// measure it is.
		if (embedded)
			return "IFCHEATINGVALUEMEASURE(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);
	}
}
