/*
 * Gives a DOUBLE value the IFC luminous intensity distribution measure type so it can be written
 * into STEP output. Construction, value setting and copying go through DOUBLE. getStepParameter
 * adds the type-name wrapper only when asked to embed.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcLuminousIntensityDistributionMeasure
 * <p>
 * ENTITY IfcLuminousIntensityDistributionMeasure;<br/>
 * IfcLuminousIntensityDistributionMeasure = DOUBLE;<br/>
 */
public class IfcLuminousIntensityDistributionMeasure extends com.welvorix.step.core.DOUBLE implements
		IfcDerivedMeasureValue, TypeInterface 
{

	public IfcLuminousIntensityDistributionMeasure()
	{
		super();
	}

	public IfcLuminousIntensityDistributionMeasure(IfcLuminousIntensityDistributionMeasure typeObject)
	{
		super(typeObject);
	}

	public IfcLuminousIntensityDistributionMeasure(double value)
	{
		super(value);
	}

	public IfcLuminousIntensityDistributionMeasure(Number value)
	{
		super(value);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.welvorix.step.core.TypeInterface#setValue(java.lang.Object)
	 */
	public void setValue(Object value)
	{
		// The cast accepts only a DOUBLE or null. A java.lang.Double or any other Number throws
		// ClassCastException.
		super.setValue((DOUBLE) value);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public Object clone()
	{
		IfcLuminousIntensityDistributionMeasure clone = new IfcLuminousIntensityDistributionMeasure();
		// Moving the copied DOUBLE into a new instance keeps the clone's subclass type and its
		// wrapped output.
		clone.setValue((DOUBLE) super.clone());
		return clone;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.ClassInterface#getClassName()
	 */
	public String getClassName()
	{
		return "IfcLuminousIntensityDistributionMeasure";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.TypeInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded)
	{
		// Given a bare parameter P, true yields IFCLUMINOUSINTENSITYDISTRIBUTIONMEASURE(P). The
		// inner call passes false, so the type name is added once.
		if (embedded)
		{
			return "IFCLUMINOUSINTENSITYDISTRIBUTIONMEASURE(" + super.getStepParameter(false) + ")";
		}
		else
			return super.getStepParameter(false);

	}

}
