/*
 * Wraps one of seven electric flow storage device kinds as a STEP enumeration value, set from an
 * inner enum constant or from its exact constant name. It is written as '.NAME.', or in typed form
 * wrapped in the type keyword.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcElectricFlowStorageDeviceTypeEnum extends ENUM implements RootInterface, TypeInterface {

    public  static enum IfcElectricFlowStorageDeviceTypeEnum_internal {
        BATTERY, CAPACITORBANK, HARMONICFILTER, INDUCTORBANK, UPS, USERDEFINED, NOTDEFINED    }

    /**
     * Null for an object made with the empty constructor; getStepParameter then throws
     * NullPointerException, while toString returns 'null'.
     */
    public IfcElectricFlowStorageDeviceTypeEnum_internal value;

    /** Constructor IfcElectricFlowStorageDeviceTypeEnum
     *
     */
    public IfcElectricFlowStorageDeviceTypeEnum(){
        // Create an empty IfcElectricFlowStorageDeviceTypeEnum Object
    }

    /** Constructor IfcElectricFlowStorageDeviceTypeEnum
     *
     * @param value as a IfcElectricFlowStorageDeviceTypeEnum_internal element
     */
    public IfcElectricFlowStorageDeviceTypeEnum(IfcElectricFlowStorageDeviceTypeEnum_internal value){
         IfcElectricFlowStorageDeviceTypeEnum.this.value = value;
    }

    /** Constructor IfcElectricFlowStorageDeviceTypeEnum
     *
     * @param value as a String
     */
    public IfcElectricFlowStorageDeviceTypeEnum(String value){
        setValue(value);
    }

    /** get the value of this IfcElectricFlowStorageDeviceTypeEnum
     *
     */
    @Override
    public IfcElectricFlowStorageDeviceTypeEnum_internal getValue(){
        return value;
    }

    /**
     * Accepts only an inner enum constant or null; any other object fails the cast with
     * ClassCastException.
     */
    public void setValue(Object value){
         IfcElectricFlowStorageDeviceTypeEnum.this.value = (IfcElectricFlowStorageDeviceTypeEnum.IfcElectricFlowStorageDeviceTypeEnum_internal) value;
    }

    public void setValue(String value){
         // valueOf needs the exact, case-sensitive constant name such as 'UPS'; any other string
         // throws IllegalArgumentException, and null throws NullPointerException.
         IfcElectricFlowStorageDeviceTypeEnum.this.value = IfcElectricFlowStorageDeviceTypeEnum_internal.valueOf(value);
    }

    /**
     * With value UPS, the typed form is 'IFCELECTRICFLOWSTORAGEDEVICETYPEENUM(.UPS.)' and the
     * untyped form is '.UPS.'.
     */
    @Override
    public String getStepParameter(boolean typedParameter) {
        if(typedParameter){
            return "IFCELECTRICFLOWSTORAGEDEVICETYPEENUM(." + value.toString() + ".)";
        }
        return "." + value.toString() + ".";
    }

    @Override
    public Object clone(){
        IfcElectricFlowStorageDeviceTypeEnum newObj = new IfcElectricFlowStorageDeviceTypeEnum();
        // value has the inner enum type, so this call resolves to setValue(Object); the constant
        // itself is shared, not copied.
        newObj.setValue(value);
        return newObj;
    }

    /**
     * Always returns null; the value is written through getStepParameter.
     */
    public String getStepLine() {
        return null;
    }
    
    public String getClassName(){
        return IfcElectricFlowStorageDeviceTypeEnum.class.getSimpleName();
    }

     @Override
    public String toString(){
        if(value == null){
            return "null";
        }
        else{
            return value.toString();
        }
    }
}
