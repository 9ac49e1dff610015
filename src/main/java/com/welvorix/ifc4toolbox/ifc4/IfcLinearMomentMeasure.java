/*
 * Gives a DOUBLE value the IFC linear moment measure type so it can be written into STEP output.
 * Construction, value setting and copying all go through DOUBLE. Only getStepParameter adds
 * anything of its own: it can wrap the bare value in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcLinearMomentMeasure
 * <p>
 * ENTITY IfcLinearMomentMeasure;<br/>
 * IfcLinearMomentMeasure = DOUBLE;<br/>
 */
public class IfcLinearMomentMeasure extends com.welvorix.step.core.DOUBLE implements IfcDerivedMeasureValue, TypeInterface 
{

	public IfcLinearMomentMeasure()
	{
		super();
	}

	public IfcLinearMomentMeasure(IfcLinearMomentMeasure typeObject)
	{
		super(typeObject);
	}

	public IfcLinearMomentMeasure(double value)
	{
		super(value);
	}

	public IfcLinearMomentMeasure(Number value)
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
		// cast with ClassCastException, so wrap plain numbers through a constructor first.
		super.setValue((DOUBLE) value);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public Object clone()
	{
		IfcLinearMomentMeasure clone = new IfcLinearMomentMeasure();
		// The copy made by super.clone() is moved into a fresh IfcLinearMomentMeasure. This keeps
		// the subclass type, and with it the wrapped form of getStepParameter, on the clone.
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
		return "IfcLinearMomentMeasure";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.TypeInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded)
	{
		// IfcLocalPlacement.getStepLine passes true when the declared attribute type is an
		// interface. Given a bare parameter P, true yields IFCLINEARMOMENTMEASURE(P) and false
		// yields P alone.
		if (embedded)
		{
			return "IFCLINEARMOMENTMEASURE(" + super.getStepParameter(false) + ")";
		}
		else
			return super.getStepParameter(false);

	}

}
