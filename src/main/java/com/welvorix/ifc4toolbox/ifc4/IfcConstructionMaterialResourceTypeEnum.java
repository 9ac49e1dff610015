/*
 * Wraps a single value of the nested Java enum as a STEP enumeration type, read from an enum
 * constant or its exact name and written in STEP's dotted form.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcConstructionMaterialResourceTypeEnum extends ENUM implements RootInterface, TypeInterface
{
public static enum IfcConstructionMaterialResourceTypeEnum_internal
{
AGGREGATES,
CONCRETE,
DRYWALL,
FUEL,
GYPSUM,
MASONRY,
METAL,
PLASTIC,
WOOD,
NOTDEFINED,
USERDEFINED,
}
public IfcConstructionMaterialResourceTypeEnum_internal value;

public IfcConstructionMaterialResourceTypeEnum()
{
}
public IfcConstructionMaterialResourceTypeEnum(IfcConstructionMaterialResourceTypeEnum_internal value)
{
this.value = value;
}
/**
 * Uses valueOf, so the name must match a constant exactly, including case; any other string throws
 * IllegalArgumentException.
 */
public IfcConstructionMaterialResourceTypeEnum(String str)
{
setValue(str);
}

public IfcConstructionMaterialResourceTypeEnum_internal getValue()
{
return value;
}
public void setValue(Object obj)
{
value = (IfcConstructionMaterialResourceTypeEnum_internal) obj;
}
public void setValue(String str)
{
value = IfcConstructionMaterialResourceTypeEnum_internal.valueOf(str);
}
/**
 * The field's static type is the nested enum, so setValue(Object) is the overload called here.
 */
public Object clone()
{
IfcConstructionMaterialResourceTypeEnum newObj = new IfcConstructionMaterialResourceTypeEnum();
newObj.setValue(this.value);
return newObj;
}

/**
 * An enumeration has no STEP line of its own; it appears only as a parameter.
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
return "IfcConstructionMaterialResourceTypeEnum";
}
/**
 * Value must be non-null. For WOOD, true gives "IFCCONSTRUCTIONMATERIALRESOURCETYPEENUM(.WOOD.)"
 * and false gives ".WOOD.".
 */
public String getStepParameter(boolean isBase)
{
if (isBase)
return "IFCCONSTRUCTIONMATERIALRESOURCETYPEENUM(." + value.toString() + ".)";
else
return "." + value.toString() + ".";
}
}
