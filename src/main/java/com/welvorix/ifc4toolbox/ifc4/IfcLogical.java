/*
 * Gives a LOGICAL value the IFC logical simple-value type. The constructors take a Boolean, a
 * String or another IfcLogical and pass it to LOGICAL. getStepParameter can wrap the output in
 * IFCLOGICAL.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.LOGICAL;
import com.welvorix.step.core.TypeInterface;

/**
 * IfcLogical
 * <p>
 * ENTITY IfcLogical;<br/>
 * IfcLogical = LOGICAL;<br/>
 */
public class IfcLogical extends com.welvorix.step.core.LOGICAL implements IfcSimpleValue, TypeInterface 
{

	public IfcLogical()
	{
		super();
	}

	public IfcLogical(IfcLogical typeObject)
	{
		super(typeObject);
	}

	public IfcLogical(Boolean value)
	{
		super(value);
	}

	public IfcLogical(String value)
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
		// Only a LOGICAL or null passes the cast. A java.lang.Boolean throws ClassCastException,
		// so use the Boolean constructor instead.
		super.setValue((LOGICAL) value);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public Object clone()
	{
		IfcLogical clone = new IfcLogical();
		// The copied LOGICAL is moved into a new IfcLogical, so the clone keeps this type.
		clone.setValue((LOGICAL) super.clone());
		return clone;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.ClassInterface#getClassName()
	 */
	public String getClassName()
	{
		return "IfcLogical";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.TypeInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded)
	{
		// Given a bare parameter P, true yields IFCLOGICAL(P) and false yields P alone.
		if (embedded)
		{
			return "IFCLOGICAL(" + super.getStepParameter(false) + ")";
		}
		else
			return super.getStepParameter(false);

	}

}
