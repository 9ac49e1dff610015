/*
 * Gives a DOUBLE value the IFC linear velocity measure type for STEP output. Construction, value
 * setting and copying all go through DOUBLE. getStepParameter can wrap the bare value in the type
 * name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcLinearVelocityMeasure
 * <p>
 * ENTITY IfcLinearVelocityMeasure;<br/>
 * IfcLinearVelocityMeasure = DOUBLE;<br/>
 */
public class IfcLinearVelocityMeasure extends com.welvorix.step.core.DOUBLE implements IfcDerivedMeasureValue,
		TypeInterface 
{

	public IfcLinearVelocityMeasure()
	{
		super();
	}

	public IfcLinearVelocityMeasure(IfcLinearVelocityMeasure typeObject)
	{
		super(typeObject);
	}

	public IfcLinearVelocityMeasure(double value)
	{
		super(value);
	}

	public IfcLinearVelocityMeasure(Number value)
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
		// The cast rejects anything but a DOUBLE or null with ClassCastException. Plain numbers
		// must be wrapped first.
		super.setValue((DOUBLE) value);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public Object clone()
	{
		IfcLinearVelocityMeasure clone = new IfcLinearVelocityMeasure();
		// A fresh instance takes the copied DOUBLE, so the clone stays an IfcLinearVelocityMeasure
		// rather than a plain DOUBLE.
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
		return "IfcLinearVelocityMeasure";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.TypeInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded)
	{
		// Given a bare parameter P, true yields IFCLINEARVELOCITYMEASURE(P) and false yields P
		// alone.
		if (embedded)
		{
			return "IFCLINEARVELOCITYMEASURE(" + super.getStepParameter(false) + ")";
		}
		else
			return super.getStepParameter(false);

	}

}
