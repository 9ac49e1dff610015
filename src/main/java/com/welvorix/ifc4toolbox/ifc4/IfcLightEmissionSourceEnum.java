package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * The type of (spectral) energy distribution for electromagnetic radiation of a defined electric light source.
 * 
 * <ul>
 * COMPACTFLUORESCENT : Any tubular discharge lamp, i.e. spectral power distribution characterized by phosphor emitted light, with reduced dimensions.
 * FLUORESCENT : Any tubular discharge lamp, i.e. spectral power distribution characterized by phosphor emitted light.
 * HIGHPRESSUREMERCURY : Any high-pressure mercury-vapor discharge lamp, i.e. spectral power distribution characterized by emitted mercury emission lines.
 * HIGHPRESSURESODIUM : Any high-pressure sodium-vapor discharge lamp, i.e. spectral power distribution characterized by emitted sodium emission lines.
 * LIGHTEMITTINGDIODE : A semiconductor device that emits incoherent narrow-spectrum light when electrically biased in forward direction of the p-n junction, as well as a phosphor layer generating wide band spectrum characteristic.
 * LOWPRESSURESODIUM : Low-pressure sodium-vapor discharge lamp, i.e. spectral power distribution characterized by emitted sodium emission lines.
 * LOWVOLTAGEHALOGEN : Lamp with a tungsten filament light source that incorporates a halogen cycle with a low-voltage source.
 * MAINVOLTAGEHALOGEN : Lamp with a tungsten filament light source that incorporates a halogen cycle with a main-voltage source.
 * METALHALIDE : Spectral lamp power distribution characterized by emission of metallic or metal-salt vapor mixtures.
 * TUNGSTENFILAMENT : Spectral power distribution of a lamp characterized by light emission of a red-hot electrically biased tungsten-coiled wire.
 * NOTDEFINED : The defined value is not defined in IfcLightEmissionSourceEnum. The applied value shall be specified by IfcLabel.
 * </ul>
 * 
 * */
public class IfcLightEmissionSourceEnum extends ENUM implements RootInterface, TypeInterface
{
    /**
     * The constant names are what setValue(String) accepts, with exact case. They are also written
     * between dots in step output.
     */
    public enum IfcLightEmissionSourceEnum_internal
    {
        COMPACTFLUORESCENT,
        FLUORESCENT,
        HIGHPRESSUREMERCURY,
        HIGHPRESSURESODIUM,
        LIGHTEMITTINGDIODE,
        LOWPRESSURESODIUM,
        LOWVOLTAGEHALOGEN,
        MAINVOLTAGEHALOGEN,
        METALHALIDE,
        TUNGSTENFILAMENT,
        NOTDEFINED,
    }

    /**
     * This must be non-null before getStepParameter is called, since that method reads
     * value.toString().
     */
    public IfcLightEmissionSourceEnum_internal value;

    public IfcLightEmissionSourceEnum()
    { }

    public IfcLightEmissionSourceEnum( IfcLightEmissionSourceEnum_internal initialValue )
    {
        this.value = initialValue;
    }

    /**
     * valueOf rejects unknown or differently-cased names with IllegalArgumentException.
     */
    public IfcLightEmissionSourceEnum( String enumName )
    {
        setValue( enumName );
    }

    public IfcLightEmissionSourceEnum_internal getValue()
    {
        return value;
    }

    public void setValue( Object newValue )
    {
        // Anything other than an IfcLightEmissionSourceEnum_internal or null throws
        // ClassCastException.
        this.value = (IfcLightEmissionSourceEnum_internal) newValue;
    }

    public void setValue( String value )
    {
        this.value = IfcLightEmissionSourceEnum_internal.valueOf(value);
    }

    /**
     * Returns a deep copy (clone) of this object. The cloned object is a deep copy of this object and of the objects referenced by it.
     */
    public Object clone()
    {
        IfcLightEmissionSourceEnum cloneObject = new IfcLightEmissionSourceEnum();

        // The argument's static type is the enum, so this call resolves to the Object overload,
        // and a null value stays null.
        cloneObject.setValue(this.value);

        return cloneObject;
    }
    
    public String getStepLine()
    {
        // Enumerations appear only as parameters of an entity's line, never as lines of their own.
        return null;
    }

    /**
     * Returns the name of the enumeration value, or "null" if no value is set.
     */
    public String toString()
    {
        if (value == null) {
            return "null";
        }

        return value.toString();
    }

    public String getClassName()
    {
        return "IfcLightEmissionSourceEnum";
    }
    
    /* Access to type */

    public String getStepParameter( boolean typedParameter )
    {
        // For example, true gives IFCLIGHTEMISSIONSOURCEENUM(.LIGHTEMITTINGDIODE.) and false gives
        // .LIGHTEMITTINGDIODE.
        if(typedParameter)
            return "IFCLIGHTEMISSIONSOURCEENUM" + "(." + this.value.toString() + ".)";
        else
            return "." + this.value.toString() + ".";
    }
}
