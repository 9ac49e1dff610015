/*
 * Gives the inherited STRING behaviour its own type name in STEP output, with copying that goes
 * through the parent class.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.STRING;
import com.welvorix.step.core.TypeInterface;

public class IfcPresentableText extends STRING implements TypeInterface {
	public IfcPresentableText() {
		super();
	}

	public IfcPresentableText(IfcPresentableText value) {
		super(value);
	}

	public IfcPresentableText(String value) {
		super(value);
	}

	public IfcPresentableText(String value, boolean encode) {
		super(value, encode);
	}
	
	public void setValue(Object value)
	{
		// Only STRING values are accepted; any other object throws ClassCastException.
		super.setValue((STRING)value);
	}
	
	public Object clone()
	{
		IfcPresentableText clone = new IfcPresentableText();
		// setValue casts its argument, so the parent's clone must return a STRING.
		clone.setValue(super.clone());
		
		return clone;
	}
	
	public String getClassName()
	{
		return "IfcPresentableText";
	}
	
	public String getStepParameter(boolean embedded)
	{
		// Embedded form wraps the parent's plain form, giving IFCPRESENTABLETEXT(...) around it.
		if (embedded)
		{
			String result = "IFCPRESENTABLETEXT(";
			
			result = result.concat(super.getStepParameter(false));
			
			result = result.concat(")");
			
			return result;
		}
		else
		{
			return super.getStepParameter(false);
		}
	}
}
