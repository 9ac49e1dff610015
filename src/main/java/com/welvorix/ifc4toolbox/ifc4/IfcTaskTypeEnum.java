/*
 * Wraps one value from a fixed list of task kinds so it can be stored as an attribute and written
 * in STEP form.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
* Enumeration of the predefined types of a task.
*/
public class IfcTaskTypeEnum 

	extends ENUM	implements RootInterface, TypeInterface
{


	public enum IfcTaskTypeEnum_internal{
	ATTENDANCE,
	CONSTRUCTION,
	DEMOLITION,
	DISMANTLE,
	DISPOSAL,
	INSTALLATION,
	LOGISTIC,
	MAINTENANCE,
	MOVE,
	OPERATION,
	REMOVAL,
	RENOVATION,
	USERDEFINED,
	NOTDEFINED,
	}
	
	public IfcTaskTypeEnum_internal value;

	public IfcTaskTypeEnum()
	{
	}
	public IfcTaskTypeEnum( IfcTaskTypeEnum_internal arg)
	{
		super();
		value = arg;
	}
	public IfcTaskTypeEnum( String arg)
	{
		// valueOf needs the exact constant name, case included; an unknown name throws
		// IllegalArgumentException and null throws NullPointerException.
		setValue(arg);
	}

	@Override
	public IfcTaskTypeEnum_internal getValue(){
		return value;
	}		
	
	public void setValue( Object realTypeInstance ){
		value = (IfcTaskTypeEnum_internal)realTypeInstance;
	}
	public void setValue( String arg ){
		value = IfcTaskTypeEnum_internal.valueOf(arg);
	}
	
	@Override
	public Object clone(){
		IfcTaskTypeEnum clone = new IfcTaskTypeEnum();
		// The copy shares the enum constant, which cannot change.
		clone.setValue( value );
		return clone; 
	}

	public String getStepLine(){
		return null;
	}

	@Override
	public String toString(){
		if(value == null){
			return "null"; 
		}
		else{
			return value.toString();
			
		}
	}

	public String getClassName(){
		String className;
		className = "IfcTaskTypeEnum";
		return className;
	}
	@Override
	public String getStepParameter( boolean typeDefinition){
		if(typeDefinition){
			// With typeDefinition true the value is wrapped, as in "IFCTASKTYPEENUM(.MOVE.)",
			// otherwise it is written bare as ".MOVE."; a null value throws NullPointerException
			// here.
			return "IFCTASKTYPEENUM(." + value.toString() + ".)";
		}
		else{
			return "." + value.toString() + ".";
		}
	}
}
