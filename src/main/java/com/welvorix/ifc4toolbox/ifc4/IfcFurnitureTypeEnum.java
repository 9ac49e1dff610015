/*
 * Wraps one of nine furniture kinds as a STEP enumeration value. The value can be set from a
 * constant or from its name, and is written either as ".CHAIR." or typed as
 * "IFCFURNITURETYPEENUM(.CHAIR.)".
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcFurnitureTypeEnum
    extends ENUM
    implements RootInterface, TypeInterface
{

    public static enum IfcFurnitureTypeEnum_internal
    {

	CHAIR, TABLE, DESK, BED, FILECABINET, SHELF, SOFA, USERDEFINED, NOTDEFINED
    }


    public IfcFurnitureTypeEnum_internal value;


    public IfcFurnitureTypeEnum()
    {
    }


    public IfcFurnitureTypeEnum(IfcFurnitureTypeEnum_internal value)
    {
	this.value = value;
    }


    public IfcFurnitureTypeEnum(String value)
    {
	setValue(value);
    }


    public IfcFurnitureTypeEnum_internal getValue()
    {
	return value;
    }


    public void setValue(Object value)
    {
	this.value = (IfcFurnitureTypeEnum_internal) value;
    }


    public void setValue(String value)
    {
	// The name must match a constant exactly, including case. An unknown name throws
	// IllegalArgumentException.
	this.value = IfcFurnitureTypeEnum_internal.valueOf(value);
    }


    /**
     * Enum constants are single instances, so the copy shares the constant.
     */
    public Object clone()
    {
	IfcFurnitureTypeEnum result = new IfcFurnitureTypeEnum();
	result.setValue(value);
	return result;
    }


    /**
     * A value has no STEP line of its own. It is always written inside its owner's line through
     * getStepParameter.
     */
    public String getStepLine()
    {
	return null;
    }


    public String toString()
    {
	if (value == null)
	    return "null";
	else
	    return value.toString();
    }


    public String getClassName()
    {
	return IfcFurnitureTypeEnum.class.getSimpleName();
    }


    /**
     * The value must be set before this is called. If it is null, value.toString() throws
     * NullPointerException.
     */
    public String getStepParameter(boolean typedParameter)
    {
	String result;
	if (typedParameter)
	    result = "IFCFURNITURETYPEENUM(." + value.toString() + ".)";
	else
	    result = "." + value.toString() + ".";
	return result;
    }
}
