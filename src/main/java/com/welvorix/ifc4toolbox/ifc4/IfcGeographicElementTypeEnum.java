/*
 * Wraps one constant of the nested enum so it can be passed as a STEP enumeration parameter. The
 * value is set by a constructor or setter, copied by clone and written as a dotted token by
 * getStepParameter.
 */
package com.welvorix.ifc4toolbox.ifc4;

public class IfcGeographicElementTypeEnum extends com.welvorix.step.core.ENUM implements com.welvorix.step.core.RootInterface, com.welvorix.step.core.TypeInterface {

	public enum IfcGeographicElementTypeEnum_internal {
		TERRAIN,
		USERDEFINED,
		NOTDEFINED
	}

	public IfcGeographicElementTypeEnum_internal value;

	public IfcGeographicElementTypeEnum() {}
	public IfcGeographicElementTypeEnum(IfcGeographicElementTypeEnum_internal value) {
		this.value = value;
	}
	public IfcGeographicElementTypeEnum(String value) {
		setValue(value);
	}
	@Override
	public IfcGeographicElementTypeEnum_internal getValue() {
		return value;
	}
	public void setValue(Object value) {
		this.value = (IfcGeographicElementTypeEnum_internal) value;
	}
	public void setValue(String value) {
		// Enum.valueOf needs the exact constant name, so "terrain" or an unknown name throws
		// IllegalArgumentException and null throws NullPointerException.
		this.value = IfcGeographicElementTypeEnum_internal.valueOf(value);
	}
	@Override
	public Object clone() {
		IfcGeographicElementTypeEnum ret = new IfcGeographicElementTypeEnum();
		// Because value has the nested enum type, this call resolves to setValue(Object), so a
		// null value is copied over unchanged.
		ret.setValue(value);
		return ret;
	}
	public String getStepLine() {
		return null;
	}
	@Override
	public String toString() {
		if (value==null) {
			return "null";
		} else {
			return value.toString();
		}
	}
	public String getClassName() {
		return "IfcGeographicElementTypeEnum";
	}
	@Override
	public String getStepParameter(boolean typedParameter) {
		// With TERRAIN this gives IFCGEOGRAPHICELEMENTTYPEENUM(.TERRAIN.) when typed and .TERRAIN.
		// when untyped; value must be set first.
		if (typedParameter) {
			return "IFCGEOGRAPHICELEMENTTYPEENUM(."+value.toString()+".)";
		} else {
			return ("."+value.toString()+".");
		}
	}
}
