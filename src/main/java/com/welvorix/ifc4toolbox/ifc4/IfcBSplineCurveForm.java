package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * Wraps one IfcBSplineCurveForm_internal constant; value is null after the no-argument
 * constructor.
 */
public class IfcBSplineCurveForm extends ENUM implements RootInterface, TypeInterface {
  public IfcBSplineCurveForm_internal value;
  
  /**
	 * Constructs an object of type IfcBSplineCurveForm without setting its attribute values.
	 */
  public IfcBSplineCurveForm() {} 
  
  /**
	 * Enum consists of the following constant fields:
	 * <ol>
	 * <li> POLYLINE_FORM
	 * <li> CIRCULAR_ARC
	 * <li> ELLIPTIC_ARC
	 * <li> PARABOLIC_ARC
	 * <li> HYPERBOLIC_ARC
	 * <li> UNSPECIFIED
	 * </ol>
	 */
  public static enum IfcBSplineCurveForm_internal {
  	POLYLINE_FORM, CIRCULAR_ARC, ELLIPTIC_ARC, PARABOLIC_ARC, HYPERBOLIC_ARC, UNSPECIFIED
  }
    
  public IfcBSplineCurveForm(IfcBSplineCurveForm_internal value) {
    this.value = value;
  }

	/**
	 * <p>Constructor for IfcBSplineCurveForm.</p>
	 *
	 * @param value a {@link java.lang.String} object.
	 */
	public IfcBSplineCurveForm(String value) {
    this.setValue(value);
  }

	/** {@inheritDoc} */
  public IfcBSplineCurveForm_internal getValue() {
    return this.value;
  }

	/** {@inheritDoc} */
  public void setValue(Object value) {
    this.value = (IfcBSplineCurveForm_internal) value;
  }

	/** {@inheritDoc} */
  public void setValue(String stringValue) {
    // The name must match a constant exactly, case included, or valueOf throws
    // IllegalArgumentException.
    this.value = IfcBSplineCurveForm_internal.valueOf(stringValue);
  }
    
	/** {@inheritDoc} */
  public Object clone() {
  	IfcBSplineCurveForm newENUM = new IfcBSplineCurveForm();
    newENUM.setValue(this.value);
  	return newENUM;
  }

	/** {@inheritDoc} */
  public String getStepLine() {
  	// Returns null: this type has no STEP line of its own.
  	return null;
  }
  
	/** {@inheritDoc} */
  public String toString() {
    if (this.value == null)
      return "null";
    else 
      return this.value.toString();
  }

	/** {@inheritDoc} */
  public String getClassName() {
  	return "IfcBSplineCurveForm";
  }

	/** {@inheritDoc} */
  public String getStepParameter(boolean typedParameter) {
    // value must be set or this throws NullPointerException. CIRCULAR_ARC gives
    // "IFCBSPLINECURVEFORM(.CIRCULAR_ARC.)" when the flag is true, ".CIRCULAR_ARC." otherwise.
    if (typedParameter)
      return "IFCBSPLINECURVEFORM(." + this.value.toString() + ".)";
    else
      return "." + this.value.toString() + ".";
  }
}
