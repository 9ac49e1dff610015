/*
 * Gives a DOUBLE value the IFC luminous intensity measure type. Unlike the derived measures in
 * this document, it implements the plain measure-value interface. Value handling and copying go
 * through DOUBLE, and getStepParameter can wrap the output in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcLuminousIntensityMeasure
 * <p>
 * ENTITY IfcLuminousIntensityMeasure;<br/>
 * IfcLuminousIntensityMeasure = DOUBLE;<br/>
 */
public class IfcLuminousIntensityMeasure extends com.welvorix.step.core.DOUBLE implements IfcMeasureValue, TypeInterface 
{

	public IfcLuminousIntensityMeasure()
	{
		super();
	}

	public IfcLuminousIntensityMeasure(IfcLuminousIntensityMeasure typeObject)
	{
		super(typeObject);
	}

	public IfcLuminousIntensityMeasure(double value)
	{
		super(value);
	}

	public IfcLuminousIntensityMeasure(Number value)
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
		// Only a DOUBLE or null passes the cast. Other numbers throw ClassCastException.
		super.setValue((DOUBLE) value);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public Object clone()
	{
		IfcLuminousIntensityMeasure clone = new IfcLuminousIntensityMeasure();
		// A fresh instance takes the copied DOUBLE, so the clone stays an
		// IfcLuminousIntensityMeasure.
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
		return "IfcLuminousIntensityMeasure";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.TypeInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded)
	{
		// Given a bare parameter P, true yields IFCLUMINOUSINTENSITYMEASURE(P) and false yields P
		// alone.
		if (embedded)
		{
			return "IFCLUMINOUSINTENSITYMEASURE(" + super.getStepParameter(false) + ")";
		}
		else
			return super.getStepParameter(false);

	}

}
