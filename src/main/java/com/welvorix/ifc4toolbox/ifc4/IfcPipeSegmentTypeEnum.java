package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Wraps one IfcPipeSegmentTypeEnum_internal constant. value stays null until it is set.
 */
@SuppressWarnings("all")
public class IfcPipeSegmentTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	// object values
	// --------------------
	public enum IfcPipeSegmentTypeEnum_internal  
	{
		CULVERT,
		FLEXIBLESEGMENT,
		RIGIDSEGMENT,
		GUTTER,
		SPOOL,
		USERDEFINED,
		NOTDEFINED
	};
	       	
	// system values
	// -------------
	public IfcPipeSegmentTypeEnum_internal value;
	
			
	// constructors
	public IfcPipeSegmentTypeEnum()
	{
		super();
	}
	
	/**
	 * Constructor for use if the value is limitied to constants from a list
	 */
	public IfcPipeSegmentTypeEnum(IfcPipeSegmentTypeEnum_internal v)
	{
		super();
		
		value = v;
	}	
	
	/**
	 * Constructor for use if the value is limitied to constants from a list
	 */	
	public IfcPipeSegmentTypeEnum(String v)
	{
		super();
		
		// Name must match a constant exactly, including case. Otherwise valueOf throws
		// IllegalArgumentException, and null throws NullPointerException.
		setValue(v);
	}
	
	/**
	 * returns current state of enumeration
	 * @return the current enumeration value
	 */
	@Override
	public IfcPipeSegmentTypeEnum_internal getValue() { return value; }
	
	/**
	 * set current state of enumeration by passing one value 
	 * from enumeration of type IfcPipeSegmentTypeEnum_internal 
	 */									
  	public void setValue(Object o) { value = (IfcPipeSegmentTypeEnum_internal)o; }
  	
	/**
	 * set current state of enumeration.
	 * @param v name of a value of enumeration IfcPipeSegmentTypeEnum_internal
	 */	
  	public void setValue(String v) { value = IfcPipeSegmentTypeEnum_internal.valueOf(v); }   	   	
			
	// methods
  	@Override
  	public Object clone()
  	{
		IfcPipeSegmentTypeEnum enumObject = new IfcPipeSegmentTypeEnum();
		// value is the internal enum type, so this calls setValue(Object). The constant itself is
		// shared, not copied.
		enumObject.setValue(value);
		
  		return (Object)enumObject;
  	}
  	
  	/**
  	 * Enum values are written inline inside other records, never as their own line.
  	 */
  	public String getStepLine() { return null; }
  	
  	@Override
  	public String toString(){ if (value == null) return "null"; else return value.toString(); }
  	public String getClassName()	{	return "IfcPipeSegmentTypeEnum";	} 
  	
  	@Override
  	public String getStepParameter (boolean embedded)
	{
		// Throws NullPointerException if value is unset. Embedded:
		// IFCPIPESEGMENTTYPEENUM(.GUTTER.); otherwise: .GUTTER.
		if (embedded)
		{
			return "IFCPIPESEGMENTTYPEENUM" + "(." + value.toString() + ".)";
		}else{
			return "." + value.toString() + ".";
		}
	}
}
