package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcFootingTypeEnum extends ENUM implements RootInterface,TypeInterface
{
	
	/**
	 * <b>title</b> IfcFootingTypeEnum<br>
	 * <br>
	 * <b>description</b> Identifies the particular type of footing of the product<br>
	 * <br>
	 * 
	 */
	public enum IfcFootingTypeEnum_internal {
		/** footing carried on a caisson <br>  */
		CAISSON_FOUNDATION,
		/**  footing represented as a beam (and deemed as beam element)<br>  */
		FOOTING_BEAM,
		/**  footing represented as a pad (represented using slab representations)<br>  */
		PAD_FOOTING,
		/**  pile embedded into a concrete cap <br>  */
		PILE_CAP,
		/**  strip footing, is represented by wall<br>  */
		STRIP_FOOTING,
		/**  value is given by the attribute <b>PredefinedType</b><br>  */
		USERDEFINED,
		/**  value is not provided<br>  */
		NOTDEFINED
	};
	
	public IfcFootingTypeEnum_internal value;
	
	public IfcFootingTypeEnum()
	{
		
	}
	
	public IfcFootingTypeEnum(IfcFootingTypeEnum_internal value)
	{
		this.value = value;
	}
	
	public IfcFootingTypeEnum(String value)
	{
		setValue(value);
	}
	
	@Override
	public IfcFootingTypeEnum_internal getValue()
	{
		return value;
	}
	
	public void setValue(Object value)
	{
		this.value = (IfcFootingTypeEnum_internal) value;
	}
	
	public void setValue(String value)
	{
		// valueOf needs the exact, case-sensitive constant name, e.g. "PAD_FOOTING". An unknown
		// name throws IllegalArgumentException and null throws NullPointerException.
		this.value = IfcFootingTypeEnum_internal.valueOf(value);
	}
	
	@Override
	public Object clone()
	{
		IfcFootingTypeEnum clone = new IfcFootingTypeEnum();
		// value has the nested enum as its static type, so this calls setValue(Object), whose cast
		// always succeeds. The clone holds the same enum constant.
		clone.setValue(value);
		
		return clone;
	}	

	public String getStepLine() {
		return null;
	}	
	
	@Override
	public String toString()
	{
		if(value==null)
			return "null";
		return value.toString();
	}

	public String getClassName() {
		return "IfcFootingTypeEnum";
	}

	@Override
	public String getStepParameter(boolean typed) {
		if(typed)
			return "IFCFOOTINGTYPEENUM(" + "." + value.toString() + ".)";
		// STEP writes enumeration values between dots. PAD_FOOTING gives ".PAD_FOOTING." and,
		// typed, "IFCFOOTINGTYPEENUM(.PAD_FOOTING.)".
		return "." + value.toString() + ".";
	}
	
}
