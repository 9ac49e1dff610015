package com.welvorix.ifc4toolbox.ifc4;

public class IfcGeometricProjectionEnum extends com.welvorix.step.core.ENUM implements com.welvorix.step.core.RootInterface, com.welvorix.step.core.TypeInterface {

	public enum IfcGeometricProjectionEnum_internal {
		GRAPH_VIEW,
		SKETCH_VIEW,
		MODEL_VIEW,
		PLAN_VIEW,
		REFLECTED_PLAN_VIEW,
		SECTION_VIEW,
		ELEVATION_VIEW,
		USERDEFINED,
		NOTDEFINED
	}

	public IfcGeometricProjectionEnum_internal value;

	public IfcGeometricProjectionEnum() {}
	public IfcGeometricProjectionEnum(IfcGeometricProjectionEnum_internal value) {
		this.value = value;
	}
	/**
	 * The name must match a constant exactly, e.g. "PLAN_VIEW"; other names throw
	 * IllegalArgumentException.
	 */
	public IfcGeometricProjectionEnum(String value) {
		setValue(value);
	}
	@Override
	public IfcGeometricProjectionEnum_internal getValue() {
		return value;
	}
	public void setValue(Object value) {
		this.value = (IfcGeometricProjectionEnum_internal) value;
	}
	public void setValue(String value) {
		this.value = IfcGeometricProjectionEnum_internal.valueOf(value);
	}
	@Override
	public Object clone() {
		// The copy shares the enum constant; setValue(Object) is chosen because the field is not a
		// String.
		IfcGeometricProjectionEnum ret = new IfcGeometricProjectionEnum();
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
		return "IfcGeometricProjectionEnum";
	}
	@Override
	public String getStepParameter(boolean typedParameter) {
		if (typedParameter) {
			return "IFCGEOMETRICPROJECTIONENUM(."+value.toString()+".)";
		} else {
			return ("."+value.toString()+".");
		}
	}
}
