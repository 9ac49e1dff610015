/*
 * Gives a DOUBLE value the IFC magnetic flux density measure type for STEP output. Construction,
 * value setting and copying all go through DOUBLE. getStepParameter can wrap the bare value in the
 * type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcMagneticFluxDensityMeasure
 * <p>
 * ENTITY IfcMagneticFluxDensityMeasure;<br/>
 * IfcMagneticFluxDensityMeasure = DOUBLE;<br/>
 */
public class IfcMagneticFluxDensityMeasure extends com.welvorix.step.core.DOUBLE implements IfcDerivedMeasureValue,
		TypeInterface 
{

	public IfcMagneticFluxDensityMeasure()
	{
		super();
	}

	public IfcMagneticFluxDensityMeasure(IfcMagneticFluxDensityMeasure typeObject)
	{
		super(typeObject);
	}

	public IfcMagneticFluxDensityMeasure(double value)
	{
		super(value);
	}

	public IfcMagneticFluxDensityMeasure(Number value)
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
		// The argument must be a DOUBLE or null. A java.lang.Double or another Number fails the
		// cast with ClassCastException.
		super.setValue((DOUBLE) value);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public Object clone()
	{
		IfcMagneticFluxDensityMeasure clone = new IfcMagneticFluxDensityMeasure();
		// A fresh instance takes the copied DOUBLE, so the clone stays an
		// IfcMagneticFluxDensityMeasure rather than a plain DOUBLE.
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
		return "IfcMagneticFluxDensityMeasure";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.TypeInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded)
	{
		// Given a bare parameter P, true yields IFCMAGNETICFLUXDENSITYMEASURE(P) and false yields
		// P alone. The inner call always passes false, so the type name is never doubled.
		if (embedded)
		{
			return "IFCMAGNETICFLUXDENSITYMEASURE(" + super.getStepParameter(false) + ")";
		}
		else
			return super.getStepParameter(false);

	}

}
