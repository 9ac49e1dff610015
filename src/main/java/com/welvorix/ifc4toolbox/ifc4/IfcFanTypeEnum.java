package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Enumeration defining the predefined types of fans
 * 
 */
public class IfcFanTypeEnum extends ENUM implements RootInterface, TypeInterface
{
	public IfcFanTypeEnum_internal value;

	/**
	 * Enumeration constants
	 * 
	 */
	public enum IfcFanTypeEnum_internal
	{
		/**
		 * Fan has a centrifugal (squirrel cage) rotor with forward curved blades.
		 * 
		 */
		 CENTRIFUGALFORWARDCURVED ,
		/**
		 * Fan has a centrifugal (squirrel cage) rotor with radial blades.
		 * 
		 */
		 CENTRIFUGALRADIAL ,
		/**
		 * Fan has a centrifugal (squirrel cage) rotor with backward inclined (backward curved) blades.
		 * 
		 */
		 CENTRIFUGALBACKWARDINCLINEDCURVED ,
		/**
		 * Fan has a centrifugal (squirrel cage) rotor with airfoil (backward curved) blades.
		 * 
		 */
		 CENTRIFUGALAIRFOIL ,
		/**
		 * Fan is only a rotor and a motor; neither casing nor guide vanes are present.
		 * 
		 */
		 TUBEAXIAL ,
		/**
		 * Fan is constructed as tube axial, but with guide vanes on either the inlet side (pre-swirl or "anti-swirl") or on the outlet side (post-swirl) or both (pre- and post-swirl). In some cases those vanes are adjustable.
		 * 
		 */
		 VANEAXIAL ,
		/**
		 * An axial fan in which the blades are so short that the gap between them and the fan housing is relatively large, resulting in a greater flow of air over the surface of the motor. The fan generally has either three or four blades, and an open frame.
		 * 
		 */
		 PROPELLORAXIAL ,
		/**
		 * User-defined type.
		 * 
		 */
		 USERDEFINED ,
		/**
		 * Undefined type.
		 * 
		 */
		 NOTDEFINED
	}

	/**
	 * Creates an empty wrapper whose value stays null until a setter is called.
	 */
	public IfcFanTypeEnum()
	{
	}


	public IfcFanTypeEnum(IfcFanTypeEnum_internal value)
	{
		this.value=value;
	}

	public IfcFanTypeEnum(String value)
	{
		setValue(value);
	}


	public IfcFanTypeEnum_internal getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		// Anything other than an IfcFanTypeEnum_internal throws ClassCastException. Null is
		// accepted and clears the value.
		this.value=(IfcFanTypeEnum_internal)value;
	}

	public void setValue(String value)
	{
		// valueOf is case-sensitive. It throws IllegalArgumentException for an unknown name and
		// NullPointerException for null.
		this.value=IfcFanTypeEnum_internal.valueOf(value);
	}


	@SuppressWarnings("unchecked")
	public Object clone()
	{
		IfcFanTypeEnum new_IfcFanTypeEnum=new IfcFanTypeEnum();
		// The argument's static type is the internal enum, so this calls setValue(Object). The
		// constant is shared, not copied.
		new_IfcFanTypeEnum.setValue(value);
		return new_IfcFanTypeEnum;
	}

	public String getStepLine()
	{
		// An enum has no STEP line of its own. It is written inline through getStepParameter.
		return null;
	}

	public String toString()
	{
		return ""+value;
	}

	public String getClassName()
	{
		return "IfcFanTypeEnum";
	}

	public String getStepParameter(boolean writeKeyword)
	{
		// value must be set. For example, CENTRIFUGALAIRFOIL gives
		// "IFCFANTYPEENUM(.CENTRIFUGALAIRFOIL.)" with the keyword and ".CENTRIFUGALAIRFOIL."
		// without it.
		if (writeKeyword)
		{
			return "IFCFANTYPEENUM(."+value.toString()+".)";
		}
		else
		{
			return "."+value.toString()+".";
		}
	}
}
