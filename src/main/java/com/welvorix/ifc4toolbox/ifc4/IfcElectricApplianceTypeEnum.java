/*
 * Wraps one constant of the nested enum as a STEP enumeration value, built from a constant, from
 * its exact name or via setValue, and written as ".NAME." or, when embedded, wrapped in its type
 * name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcElectricApplianceTypeEnum extends ENUM implements RootInterface, TypeInterface{
    public enum IfcElectricApplianceTypeEnum_internal{DISHWASHER,ELECTRICCOOKER,FREESTANDINGELECTRICHEATER,FREESTANDINGFAN,FREESTANDINGWATERHEATER,FREESTANDINGWATERCOOLER,FREEZER,FRIDGE_FREEZER,HANDDRYER,KITCHENMACHINE,MICROWAVE,PHOTOCOPIER,REFRIGERATOR,TUMBLEDRYER,VENDINGMACHINE,WASHINGMACHINE,USERDEFINED,NOTDEFINED}
    public IfcElectricApplianceTypeEnum_internal value;

    public IfcElectricApplianceTypeEnum(){
    }

    public IfcElectricApplianceTypeEnum(IfcElectricApplianceTypeEnum_internal value){
        this.value=value;
    }

    public IfcElectricApplianceTypeEnum(String value){
        this.setValue(value);
    }

    public IfcElectricApplianceTypeEnum.IfcElectricApplianceTypeEnum_internal getValue(){
        return this.value;
    }

    public void setValue(Object value){
        // Anything that is not a constant of the nested enum throws ClassCastException; null is
        // stored as is.
        this.value=(IfcElectricApplianceTypeEnum_internal) value;
    }

    public void setValue(String value){
        // Enum.valueOf needs the exact constant name, so "freezer" throws
        // IllegalArgumentException.
        this.value=IfcElectricApplianceTypeEnum_internal.valueOf(value);
    }

    public Object clone(){
        IfcElectricApplianceTypeEnum result = new IfcElectricApplianceTypeEnum();
        // value is not a String, so the Object overload is chosen and the copy holds the same
        // constant.
        result.setValue(value);
        return result;
    }

    public String getStepLine(){
        // Returns null: an enumeration value has no data line of its own.
        return null;
    }

    public String toString(){
        if(value==null){
            return "null";
        }else{
            return value.toString();
        }
    }

    public String getClassName(){
        return "IfcElectricApplianceTypeEnum";
    }

    public String getStepParameter(boolean embedded){
        // FREEZER gives "IFCELECTRICAPPLIANCETYPEENUM(.FREEZER.)" when embedded and ".FREEZER."
        // otherwise.
        if(embedded){
            return "IFCELECTRICAPPLIANCETYPEENUM(."+value.toString()+".)";
        }else{
            return "."+value.toString()+".";
        }
    }
}
