/*
 * Wraps one of five duct silencer kinds for IFC4 STEP output. The value is set from a constant,
 * from its exact name through valueOf, or by a cast from an Object, and getStepParameter writes it
 * as .NAME. or, in typed form, inside IFCDUCTSILENCERTYPEENUM(...).
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * IFC4 enumeration IfcDuctSilencerTypeEnum, written to STEP as .VALUE. or,
 * when typed, as IFCDUCTSILENCERTYPEENUM(.VALUE.).
 */
public class IfcDuctSilencerTypeEnum extends ENUM implements RootInterface, TypeInterface {
    /**
     * The implementation level java-class for the defined type elements.
     * 
     */
    public enum IfcDuctSilencerTypeEnum_internal 
    {
        FLATOVAL,

        RECTANGULAR,

        ROUND,

        USERDEFINED,

        NOTDEFINED
     
    }

    /**
     * Null after the no-argument constructor. toString then returns "null", but getStepParameter
     * calls value.toString() directly, so value must be set before output.
     */
    public IfcDuctSilencerTypeEnum_internal value;

    public IfcDuctSilencerTypeEnum()
    {
       
    }

    public IfcDuctSilencerTypeEnum(IfcDuctSilencerTypeEnum_internal i)
    {
        value=i;
    }

    public IfcDuctSilencerTypeEnum(String s)
    {
        setValue(s);
    }
    public IfcDuctSilencerTypeEnum_internal getValue()
    {
        return this.value;
    }

    public void setValue(Object value)
    {
        
        this.value=(IfcDuctSilencerTypeEnum_internal) value;
    }
    public void setValue(String name)
    {
        // The name must match a constant exactly: "ROUND" works, while "round" throws
        // IllegalArgumentException.
        this.value=IfcDuctSilencerTypeEnum_internal.valueOf(name);
    }
    public Object clone()
    {
        IfcDuctSilencerTypeEnum t = new IfcDuctSilencerTypeEnum();
        // Enum constants are unique, so the copy holds the same constant as this object.
        t.setValue(value );
        return t;
    }

    public   String getStepLine ()
    {
        return null;
    }
    
    @Override
    public String toString()
    {
        if(value==null){
            return "null";
        }else{
            return value.toString();
        }
    }

	public String getClassName()
	{
		return "IfcDuctSilencerTypeEnum";
	}
    
	@Override
	public String getStepParameter(boolean typedParameter)
	{
	    if(typedParameter){
	        return "IFCDUCTSILENCERTYPEENUM(."+value.toString()+".)";
	    }
	    else{
	        return "."+value.toString()+".";
	    }
	}
}
