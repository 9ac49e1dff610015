/*
 * Wraps one constant of the nested distribution system enum as a STEP enumeration value, built
 * from either a constant or its exact name. It writes itself as '.NAME.', with or without the type
 * name around it.
 */
package com.welvorix.ifc4toolbox.ifc4;

@SuppressWarnings("warnings")
public class IfcDistributionSystemEnum extends com.welvorix.step.core.ENUM implements com.welvorix.step.core.RootInterface, com.welvorix.step.core.TypeInterface
{
    public IfcDistributionSystemEnum()
    {
    }

    public IfcDistributionSystemEnum(IfcDistributionSystemEnum_internal value)
    {
        this.value = value;
    }

    /**
     * Uses Enum.valueOf, so the name must match a constant exactly, e.g. 'DATA'. Passing 'data' or
     * an unknown name throws IllegalArgumentException, and passing null throws
     * NullPointerException.
     */
    public IfcDistributionSystemEnum(String value)
    {
        setValue(value);
    }

    public enum IfcDistributionSystemEnum_internal
    {

        AIRCONDITIONING,
        AUDIOVISUAL,
        CHEMICAL,
        CHILLEDWATER,
        COMMUNICATION,
        COMPRESSEDAIR,
        CONDENSERWATER,
        CONTROL,
        CONVEYING,
        DATA,
        DISPOSAL,
        DOMESTICCOLDWATER,
        DOMESTICHOTWATER,
        DRAINAGE,
        EARTHING,
        ELECTRICAL,
        ELECTROACOUSTIC,
        EXHAUST,
        FIREPROTECTION,
        FUEL,
        GAS,
        HAZARDOUS,
        HEATING,
        LIGHTING,
        LIGHTNINGPROTECTION,
        MUNICIPALSOLIDWASTE,
        OIL,
        OPERATIONAL,
        POWERGENERATION,
        RAINWATER,
        REFRIGERATION,
        SECURITY,
        SEWAGE,
        SIGNAL,
        STORMWATER,
        TELEPHONE,
        TV,
        VACUUM,
        VENT,
        VENTILATION,
        WASTEWATER,
        WATERSUPPLY,
        USERDEFINED,
        NOTDEFINED
    };
    /**
     * Stays null until a constructor or setValue sets it; toString then gives 'null', but
     * getStepParameter throws NullPointerException.
     */
    public IfcDistributionSystemEnum_internal value;

    @Override
    public IfcDistributionSystemEnum_internal getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = (IfcDistributionSystemEnum_internal) value;
    }

    public void setValue(String value)
    {
        this.value = IfcDistributionSystemEnum_internal.valueOf(value);
    }

    @Override
    public Object clone()
    {
        IfcDistributionSystemEnum object = new IfcDistributionSystemEnum();
        // The argument's static type is the nested enum, so this call resolves to setValue(Object)
        // and its cast; a null value is copied as null.
        object.setValue(this.value);
        return object;
    }

    public String getStepLine()
    {
        // Returns null because this value has no line of its own; IfcDistributionSystem writes it
        // inline through getStepParameter.
        return null;
    }

    public String toString()
    {
        if (value == null) {
            return "null";
        }
        return value.toString();
    }

    public String getClassName()
    {
        return "IfcDistributionSystemEnum";
    }

    public String getStepParameter(boolean typedParameter)
    {
        // Example for DATA: true gives 'IFCDISTRIBUTIONSYSTEMENUM(.DATA.)' and false gives
        // '.DATA.'.
        if (typedParameter) {
            return "IFCDISTRIBUTIONSYSTEMENUM(." + value.toString() + ".)";
        }
        return "." + value.toString() + ".";
    }
}
