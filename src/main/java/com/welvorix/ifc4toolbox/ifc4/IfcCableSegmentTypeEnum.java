/*
 * Wraps one value of the cable segment type enumeration for STEP, converting between the inner
 * enum, its name as a string, and the dotted ".VALUE." form used in parameters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcCableSegmentTypeEnum extends ENUM implements RootInterface, TypeInterface {

  public enum IfcCableSegmentTypeEnum_internal {BUSBARSEGMENT, CABLESEGMENT, CONDUCTORSEGMENT, CORESEGMENT, USERDEFINED, NOTDEFINED}

  public IfcCableSegmentTypeEnum_internal value;
 
  public IfcCableSegmentTypeEnum() { }

  public IfcCableSegmentTypeEnum(IfcCableSegmentTypeEnum_internal value) { this.value = value; }

  public IfcCableSegmentTypeEnum(String value) { setValue(value); }

  public IfcCableSegmentTypeEnum_internal getValue() { return this.value; }
  
  /**
   * Casts without checking, so anything that is not an IfcCableSegmentTypeEnum_internal throws
   * ClassCastException.
   */
  public void setValue(Object value) { this.value = (IfcCableSegmentTypeEnum_internal)value; }
  
  /**
   * Uses Enum.valueOf, which needs an exact, case-sensitive constant name. "CABLESEGMENT" works,
   * "cablesegment" throws IllegalArgumentException, and null throws NullPointerException.
   */
  public void setValue(String valueAsString) { this.value = IfcCableSegmentTypeEnum_internal.valueOf(valueAsString); }

  public Object clone() 
  { 
		IfcCableSegmentTypeEnum clonedObject = new IfcCableSegmentTypeEnum(); 

		clonedObject.setValue(this.value); 
		return clonedObject;
  }

  public String getStepLine()
  { 
	  return null; 
	}

	public String toString()
	{
		if(value == null) return "null"; else return value.toString();
	}

	public String getClassName()
	{
		return "IfcCableSegmentTypeEnum";
	}
	  
	/**
	 * For CABLESEGMENT, embedded gives "IFCCABLESEGMENTTYPEENUM(.CABLESEGMENT.)" and unembedded
	 * gives ".CABLESEGMENT.". A null value throws NullPointerException.
	 */
	public String getStepParameter(boolean embedded)
	{
		if(embedded)
			return "IFCCABLESEGMENTTYPEENUM(." + value.toString() + ".)";
		else
			return "." + value.toString() + ".";
	}
}
