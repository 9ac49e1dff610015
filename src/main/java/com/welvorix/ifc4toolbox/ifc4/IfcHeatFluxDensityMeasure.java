package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * Type for measure of heat flux density.
 */
public class IfcHeatFluxDensityMeasure extends DOUBLE
							implements IfcDerivedMeasureValue,TypeInterface
{

	public IfcHeatFluxDensityMeasure()
	{
		super();
	}

	/**
	 * Copy constructor.
	 */
	public IfcHeatFluxDensityMeasure(IfcHeatFluxDensityMeasure newValue)
	{
		// The cast picks the DOUBLE copy constructor rather than the Number one.
		super((DOUBLE)newValue);
	}

	public IfcHeatFluxDensityMeasure(double newValue)
	{
		super(newValue);
	}

	public IfcHeatFluxDensityMeasure(Number newValue)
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
		IfcHeatFluxDensityMeasure newObject = new IfcHeatFluxDensityMeasure();
		// super.clone() must yield a DOUBLE, because setValue casts to it.
		newObject.setValue(super.clone());
		return newObject;
	}

	/**
	 * Returns the type name of this object. E.g. "IfcClass"
	 */
	public String getClassName() {
		return "IfcHeatFluxDensityMeasure";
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
			return "IFCHEATFLUXDENSITYMEASURE(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);
	}
}
