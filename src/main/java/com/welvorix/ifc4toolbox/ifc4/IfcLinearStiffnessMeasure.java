/*
 * Gives a DOUBLE value the IFC linear stiffness measure type. It implements both the
 * derived-measure interface and the translational-stiffness select interface, so it can fill
 * either kind of slot. Value handling and copying go through DOUBLE. getStepParameter adds the
 * type-name wrapper when asked.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcLinearStiffnessMeasure
 * <p>
 * ENTITY IfcLinearStiffnessMeasure;<br/>
 * IfcLinearStiffnessMeasure = DOUBLE;<br/>
 */
public class IfcLinearStiffnessMeasure extends com.welvorix.step.core.DOUBLE implements IfcDerivedMeasureValue,
		IfcTranslationalStiffnessSelect, TypeInterface 
{

	public IfcLinearStiffnessMeasure()
	{
		super();
	}

	public IfcLinearStiffnessMeasure(IfcLinearStiffnessMeasure typeObject)
	{
		super(typeObject);
	}

	public IfcLinearStiffnessMeasure(double value)
	{
		super(value);
	}

	public IfcLinearStiffnessMeasure(Number value)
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
		// Only a DOUBLE or null is accepted. Any other object, such as a java.lang.Double, fails
		// the cast with ClassCastException.
		super.setValue((DOUBLE) value);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public Object clone()
	{
		IfcLinearStiffnessMeasure clone = new IfcLinearStiffnessMeasure();
		// The clone is built as an IfcLinearStiffnessMeasure and given the copied DOUBLE, so it
		// keeps this type and its select membership.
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
		return "IfcLinearStiffnessMeasure";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.TypeInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded)
	{
		// Given a bare parameter P, true yields IFCLINEARSTIFFNESSMEASURE(P). The inner call
		// always passes false, so the type name appears only once.
		if (embedded)
		{
			return "IFCLINEARSTIFFNESSMEASURE(" + super.getStepParameter(false) + ")";
		}
		else
			return super.getStepParameter(false);

	}

}
