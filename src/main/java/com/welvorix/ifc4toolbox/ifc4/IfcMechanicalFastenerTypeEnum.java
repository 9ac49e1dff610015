/*
 * Wraps one constant of the internal enum as a STEP enumeration value, which stays null after the
 * no-argument constructor. getStepParameter writes it between dots, with the qualified type name
 * in front when asked.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcMechanicalFastenerTypeEnum extends ENUM implements RootInterface, TypeInterface
{

    public IfcMechanicalFastenerTypeEnum_internal value;


    public enum IfcMechanicalFastenerTypeEnum_internal {ANCHORBOLT, BOLT, DOWEL, NAIL, NAILPLATE, RIVET, SCREW, SHEARCONNECTOR, STAPLE, STUDSHEARCONNECTOR, USERDEFINED, NOTDEFINED};

    public IfcMechanicalFastenerTypeEnum() {}

    public IfcMechanicalFastenerTypeEnum(IfcMechanicalFastenerTypeEnum_internal var)
    {
        value = var;
    }

    public IfcMechanicalFastenerTypeEnum(String par)
    {
        this.setValue(par);
    }

    public IfcMechanicalFastenerTypeEnum_internal getValue() {
        return value;
    }

    public void setValue(Object valueObject)
    {
        // Throws ClassCastException for any other type; clone reaches this overload because it
        // passes the internal enum, not a String.
        value = (IfcMechanicalFastenerTypeEnum_internal)valueObject;
    }    

    public void setValue(String par)
    {
        // valueOf needs the exact constant name, case included, and throws
        // IllegalArgumentException for unknown names.
        value = IfcMechanicalFastenerTypeEnum_internal.valueOf(par);
    }    

    public Object clone()
    {
        IfcMechanicalFastenerTypeEnum COPY = new IfcMechanicalFastenerTypeEnum();
        COPY.setValue(value);
        return COPY;
    }

    public String getStepLine()
    {
        // Enumeration values are written inline in their owner's line and have no line of their
        // own.
        return null;
    }

    @Override
    public String toString()
    {
        if(value == null)
            return "null";
        return value.toString();
    }

    public String getClassName()
    {
        return "IfcMechanicalFastenerTypeEnum";
    }

    /**
     *
     * @param interfaceUsed if it is true the Qualified Type Name will be printed in front of the parameter
     * @return STEP parameter
     */
    public String getStepParameter(boolean interfaceUsed)
    {
        // For BOLT this gives "IFCMECHANICALFASTENERTYPEENUM(.BOLT.)", otherwise ".BOLT."; a null
        // value throws NullPointerException.
        if(interfaceUsed)
            return "IFCMECHANICALFASTENERTYPEENUM(." + value.toString() + ".)";
        return "." + value.toString() + ".";
    }
}
