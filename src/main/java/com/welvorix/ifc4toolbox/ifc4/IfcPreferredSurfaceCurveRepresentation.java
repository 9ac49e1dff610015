/*
 * Wraps one of three fixed surface-curve choices as a STEP enumeration value that can be built
 * from the enum or its name, copied, and written out. The value can stay null after the
 * no-argument constructor, but writing STEP text needs it set.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcPreferredSurfaceCurveRepresentation extends ENUM implements RootInterface, TypeInterface {
	/**
	 * The constant names are the exact text placed between dots in STEP output.
	 */
	public enum IfcPreferredSurfaceCurveRepresentation_internal {CURVE3D, PCURVE_S1, PCURVE_S2}
	
	public IfcPreferredSurfaceCurveRepresentation_internal value;
	
	public IfcPreferredSurfaceCurveRepresentation ()
	{
		// We do nothing here
	}
	
	public IfcPreferredSurfaceCurveRepresentation (IfcPreferredSurfaceCurveRepresentation_internal value)
	{
		this.value = value;
	}
	
	public IfcPreferredSurfaceCurveRepresentation (String value)
	{
		this.setValue(value);
	}
	
	public IfcPreferredSurfaceCurveRepresentation_internal getValue() {
		return value;
	}

	public void setValue(Object value) {
		// Throws ClassCastException for anything other than this type's internal enum.
		this.value = (IfcPreferredSurfaceCurveRepresentation_internal)value;
	}

	public void setValue(String value) {
		// valueOf needs an exact, case-sensitive constant name: unknown text throws
		// IllegalArgumentException, null throws NullPointerException.
		this.value = IfcPreferredSurfaceCurveRepresentation_internal.valueOf(value);
	}
	
	public Object clone()
	{
		IfcPreferredSurfaceCurveRepresentation clone = new IfcPreferredSurfaceCurveRepresentation();
		// The field is the internal enum type, not String, so this calls setValue(Object) and
		// copies the same constant.
		clone.setValue(this.value);
		
		return clone;
	}

	public String getStepLine()
	{
		return null;
	}
	
	public String toString()
	{
		if (value == null)
			return "null";
		
		return value.toString();
	}
	
	public String getClassName()
	{
		return "IfcPreferredSurfaceCurveRepresentation";
	}
	
	public String getStepParameter(boolean embedded)
	{
		// For PCURVE_S1, embedded gives "IFCPREFERREDSURFACECURVEREPRESENTATION(.PCURVE_S1.)" and
		// plain gives ".PCURVE_S1.".
		if (embedded)
		{
			String result = "IFCPREFERREDSURFACECURVEREPRESENTATION(.";
			
			result = result.concat(value.toString());
			
			result = result.concat(".)");
			
			return result;
		}
		else
		{
			String result = ".";
			
			result = result.concat(value.toString());
			
			result = result.concat(".");
			
			return result;
		}
	}
}
