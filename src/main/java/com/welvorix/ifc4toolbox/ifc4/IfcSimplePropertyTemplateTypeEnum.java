/*
 * Holds one constant of the nested enum as a STEP enumeration value, set from a constant, its
 * exact name or a generic object, and writes it as a dotted STEP parameter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

@SuppressWarnings(value = { "unused" })
public class IfcSimplePropertyTemplateTypeEnum extends ENUM implements RootInterface, TypeInterface
{public IfcSimplePropertyTemplateTypeEnum(){}
public static enum IfcSimplePropertyTemplateTypeEnum_internal{P_SINGLEVALUE,P_ENUMERATEDVALUE,P_BOUNDEDVALUE,P_LISTVALUE,P_TABLEVALUE,P_REFERENCEVALUE,Q_LENGTH,Q_AREA,Q_VOLUME,Q_COUNT,Q_WEIGHT,Q_TIME,}
public IfcSimplePropertyTemplateTypeEnum_internal value;
public IfcSimplePropertyTemplateTypeEnum(IfcSimplePropertyTemplateTypeEnum_internal e){this.value=e;}
public IfcSimplePropertyTemplateTypeEnum(String e){setValue(e);}
public IfcSimplePropertyTemplateTypeEnum_internal getValue(){return value;}
// The cast accepts null but throws ClassCastException for any object that is not a constant of the
// nested enum.
public void setValue(Object newvalue){this.value=(IfcSimplePropertyTemplateTypeEnum_internal)newvalue;}
// valueOf needs the exact constant name, such as "Q_AREA", and throws for any other string.
public void setValue(String newvalue){this.value=IfcSimplePropertyTemplateTypeEnum_internal.valueOf(newvalue);}
// The clone shares the same constant.
public Object clone(){IfcSimplePropertyTemplateTypeEnum cloned=new IfcSimplePropertyTemplateTypeEnum();cloned.setValue(value);return cloned;}
public String getStepLine(){return null;}
public String toString(){if(value==null)return "null";return value.toString();}
public String getClassName(){return "IfcSimplePropertyTemplateTypeEnum";}
// The value must be set first; Q_AREA gives "IFCSIMPLEPROPERTYTEMPLATETYPEENUM(.Q_AREA.)" when
// embedded, otherwise ".Q_AREA.".
@Override
public String getStepParameter(boolean embedded)
{if(embedded)
{return "IFCSIMPLEPROPERTYTEMPLATETYPEENUM(."+value.toString()+".)";}
else return "."+value.toString()+".";}
}
