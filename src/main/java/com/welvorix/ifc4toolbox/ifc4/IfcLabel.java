/*
 * Holds a label as a STEP STRING, optionally from already-encoded text, and writes it bare or
 * wrapped as IFCLABEL(...). clone goes through the parent's clone and the casting Object setter.
 */
package com.welvorix.ifc4toolbox.ifc4;

public class IfcLabel extends com.welvorix.step.core.STRING implements IfcSimpleValue, com.welvorix.step.core.TypeInterface
{

	public IfcLabel()
	{
	}

	public IfcLabel(IfcLabel value)
	{
		super(value);
	}

	public IfcLabel(String value)
	{
		super(value);
	}

	public IfcLabel(String value, boolean encoded)
	{
		super(value, encoded);
	}




	public void setValue(Object value)
	{
		// Anything that is not a STRING makes this cast throw ClassCastException.
		super.setValue((com.welvorix.step.core.STRING) value);
	}

	@Override
	public Object clone()
	{
		IfcLabel new_sim = new IfcLabel();
		new_sim.setValue(super.clone());
		return new_sim;
	}



	public String getClassName()
	{
		return "IfcLabel";
	}


	@Override
	public String getStepParameter(boolean extended)
	{
		if(extended)
		{
			return "IFCLABEL(" + super.getStepParameter(false) + ")";
		} else
		{
			return super.getStepParameter(false);
		}
	}

}
