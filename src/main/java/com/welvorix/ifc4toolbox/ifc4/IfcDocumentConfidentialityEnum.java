/*
 * Holds one document confidentiality constant in the same wrapper pattern and writes it as a STEP
 * enumeration literal such as '.PUBLIC.'.
 */
package com.welvorix.ifc4toolbox.ifc4;

@SuppressWarnings("warnings")
public class IfcDocumentConfidentialityEnum extends com.welvorix.step.core.ENUM implements com.welvorix.step.core.RootInterface, com.welvorix.step.core.TypeInterface
{
    public IfcDocumentConfidentialityEnum()
    {
    }

    public IfcDocumentConfidentialityEnum(IfcDocumentConfidentialityEnum_internal value)
    {
        this.value = value;
    }

    public IfcDocumentConfidentialityEnum(String value)
    {
        setValue(value);
    }

    public enum IfcDocumentConfidentialityEnum_internal
    {

        PUBLIC,
        RESTRICTED,
        CONFIDENTIAL,
        PERSONAL,
        USERDEFINED,
        NOTDEFINED
    };
    public IfcDocumentConfidentialityEnum_internal value;

    @Override
    public IfcDocumentConfidentialityEnum_internal getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        // Casts without a check, so any other type throws ClassCastException; null is accepted.
        this.value = (IfcDocumentConfidentialityEnum_internal) value;
    }

    public void setValue(String value)
    {
        // The name must match a constant exactly, or valueOf throws IllegalArgumentException.
        this.value = IfcDocumentConfidentialityEnum_internal.valueOf(value);
    }

    @Override
    public Object clone()
    {
        IfcDocumentConfidentialityEnum object = new IfcDocumentConfidentialityEnum();
        // Resolves to setValue(Object) and copies the same constant; null stays null.
        object.setValue(this.value);
        return object;
    }

    public String getStepLine()
    {
        return null;
    }

    public String toString()
    {
        // Handles null, unlike getStepParameter, which reads value directly.
        if (value == null) {
            return "null";
        }
        return value.toString();
    }

    public String getClassName()
    {
        return "IfcDocumentConfidentialityEnum";
    }

    public String getStepParameter(boolean typedParameter)
    {
        // With the flag set, the literal is wrapped in the type name, e.g.
        // 'IFCDOCUMENTCONFIDENTIALITYENUM(.RESTRICTED.)'; without it, the result is
        // '.RESTRICTED.'.
        if (typedParameter) {
            return "IFCDOCUMENTCONFIDENTIALITYENUM(." + value.toString() + ".)";
        }
        return "." + value.toString() + ".";
    }
}
