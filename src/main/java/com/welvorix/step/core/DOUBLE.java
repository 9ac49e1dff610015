package com.welvorix.step.core;

/**
 * A STEP real. It is always written with a decimal point: <code>0.</code>, <code>2.5</code>,
 * <code>1.E-05</code>.
 */
public class DOUBLE implements RootInterface, CloneableObject {

	protected double value;

	public DOUBLE() {
	}

	public DOUBLE(DOUBLE value) {
		setValue(value);
	}

	public DOUBLE(double value) {
		this.value = value;
	}

	public DOUBLE(Number value) {
		this.value = value.doubleValue();
	}

	public void setValue(DOUBLE value) {
		this.value = value.value;
	}

	public double getValue() {
		return value;
	}

	public Object clone() {
		return new DOUBLE(this);
	}

	public String getStepParameter(boolean typedParameter) {
		return toStepReal(value);
	}

	public String toString() {
		return String.valueOf(value);
	}

	/**
	 * Writes a real in the STEP form: a decimal point always, no zeros after it where none are
	 * needed, and an exponent of at least two digits.
	 */
	static String toStepReal(double value) {
		String s = Double.toString(value);
		String exponent = "";
		int e = s.indexOf('E');
		if (e >= 0) {
			int exp = Integer.parseInt(s.substring(e + 1));
			exponent = (exp < 0 ? "E-" : "E") + (Math.abs(exp) < 10 ? "0" : "") + Math.abs(exp);
			s = s.substring(0, e);
		}
		if (s.indexOf('.') >= 0) {
			int end = s.length();
			while (s.charAt(end - 1) == '0') end--;
			s = s.substring(0, end);
		}
		return s + exponent;
	}
}
