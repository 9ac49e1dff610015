/*
 * Gives the integer base type a distinct IFC type name, so it can be written either as a plain
 * integer parameter or wrapped as IFCCARDINALPOINTREFERENCE(...) when embedded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.INTEGER;
import com.welvorix.step.core.TypeInterface;

public class IfcCardinalPointReference extends INTEGER implements TypeInterface {

	public IfcCardinalPointReference()
	{
		super(); 
	}
	
	public IfcCardinalPointReference(IfcCardinalPointReference value)
	{
		super(value);
	}
	
	public IfcCardinalPointReference(int value)
	{
		super(value);
	}
	
	public void setValue(Object value)
	{
		// Accepts only INTEGER instances. Any other object throws ClassCastException at the cast.
		super.setValue((INTEGER)value);
	}
	
	public Object clone() 
	{ 
		IfcCardinalPointReference clonedObject = new IfcCardinalPointReference();

		// Copies the value by cloning this object as the base INTEGER and passing the result
		// through setValue.
		clonedObject.setValue(super.clone()); 
		
		return clonedObject; 
	}
	
	public String getClassName()
	{
		return "IfcCardinalPointReference";
	}
	
	public String getStepParameter(boolean embedded)
	{
		if(embedded)
			return "IFCCARDINALPOINTREFERENCE(" + super.getStepParameter(false) + ")";
		else
			return super.getStepParameter(false);		
	}
}
