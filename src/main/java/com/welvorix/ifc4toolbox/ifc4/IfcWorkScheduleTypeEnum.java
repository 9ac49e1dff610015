/*
 * Wraps one of five work schedule type constants for the STEP model. The value is set from a
 * constant, from a raw Object or from its exact constant name. getStepParameter writes it as
 * dotted text, optionally wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcWorkScheduleTypeEnum extends ENUM implements RootInterface, TypeInterface
{

    public static enum IfcWorkScheduleTypeEnum_internal
    {

        ACTUAL, BASELINE, PLANNED, USERDEFINED, NOTDEFINED;

        private IfcWorkScheduleTypeEnum_internal()
        {
        }
    }


    /**
     * Null after the no-argument constructor; toString copes with that, but getStepParameter then
     * throws NullPointerException.
     */
    public IfcWorkScheduleTypeEnum_internal value;

    public IfcWorkScheduleTypeEnum()
    {
    }

    public IfcWorkScheduleTypeEnum(IfcWorkScheduleTypeEnum_internal value)
    {
        this.value = value;
    }

    public IfcWorkScheduleTypeEnum(String value)
    {
        setValue(value);
    }

    public IfcWorkScheduleTypeEnum_internal getValue()
    {
        return this.value;
    }

    public void setValue(Object value)
    {
        this.value = ((IfcWorkScheduleTypeEnum_internal)value);
    }

    public void setValue(String value)
    {
        // valueOf needs the exact, case-sensitive constant name such as "PLANNED"; any other
        // string throws IllegalArgumentException.
        this.value = IfcWorkScheduleTypeEnum_internal.valueOf(value);
    }

    @Override
    public Object clone()
    {
        IfcWorkScheduleTypeEnum copy = new IfcWorkScheduleTypeEnum();
        // this.value is not a String, so the Object overload is chosen, and the copy holds the
        // same constant.
        copy.setValue(this.value);
        return copy;
    }

    public String getStepLine()
    {
        return null;
    }

    public String toString()
    {
        if (this.value == null) {
            return "null";
        }
        return this.value.toString();
    }

    public String getClassName()
    {
        return "IfcWorkScheduleTypeEnum";
    }

    public String getStepParameter(boolean logical)
    {
        if (logical) {
            // For PLANNED this gives "IFCWORKSCHEDULETYPEENUM(.PLANNED.)"; with logical false,
            // only ".PLANNED." is returned.
            return new StringBuilder().append("IFCWORKSCHEDULETYPEENUM(").append(".").append(this.value.toString()).append(".").append(")").toString();
        }
        return new StringBuilder().append(".").append(this.value.toString()).append(".").toString();
    }
}
