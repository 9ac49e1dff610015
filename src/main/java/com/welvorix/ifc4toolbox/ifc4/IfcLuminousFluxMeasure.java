/*
 * Gives a DOUBLE value the IFC luminous flux measure type for STEP output. Value handling and
 * copying go through DOUBLE. getStepParameter can wrap the bare value in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcLuminousFluxMeasure
 * <p>
 * ENTITY IfcLuminousFluxMeasure;<br/>
 * IfcLuminousFluxMeasure = DOUBLE;<br/>
 */
public class IfcLuminousFluxMeasure extends com.welvorix.step.core.DOUBLE implements IfcDerivedMeasureValue,
		TypeInterface 
{

	public IfcLuminousFluxMeasure()
	{
		super();
	}

	public IfcLuminousFluxMeasure(IfcLuminousFluxMeasure typeObject)
	{
		super(typeObject);
	}

	public IfcLuminousFluxMeasure(double value)
	{
		super(value);
	}

	public IfcLuminousFluxMeasure(Number value)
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
		// Anything other than a DOUBLE or null fails the cast with ClassCastException. Plain
		// numbers must be wrapped first.
		super.setValue((DOUBLE) value);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public Object clone()
	{
		IfcLuminousFluxMeasure clone = new IfcLuminousFluxMeasure();
		// A fresh instance takes the copied DOUBLE, so the clone stays an IfcLuminousFluxMeasure.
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
		return "IfcLuminousFluxMeasure";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.TypeInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded)
	{
		// IfcLocalPlacement.getStepLine passes true for interface-typed attributes. Given P, true
		// yields IFCLUMINOUSFLUXMEASURE(P) and false yields P alone.
		if (embedded)
		{
			return "IFCLUMINOUSFLUXMEASURE(" + super.getStepParameter(false) + ")";
		}
		else
			return super.getStepParameter(false);

	}

}
