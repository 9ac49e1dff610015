/*
 * Holds any Java Number and writes it by its class: Double and Float go through DOUBLE.toStepReal
 * and always get a decimal point, and every other class is written by String.valueOf.
 */
package com.welvorix.step.core;

/**
 * A STEP number: an integer or a real, written as it was given.
 */
public class NUMBER implements RootInterface, CloneableObject {

	protected Number value;

	public NUMBER() {
	}

	public NUMBER(NUMBER value) {
		setValue(value);
	}

	public NUMBER(Number value) {
		this.value = value;
	}

	public NUMBER(double value) {
		this.value = value;
	}

	/**
	 * The int is boxed to Integer, so it is written with no decimal point.
	 */
	public NUMBER(int value) {
		this.value = value;
	}

	public void setValue(NUMBER value) {
		this.value = value.value;
	}

	public Number getValue() {
		return value;
	}

	public Object clone() {
		return new NUMBER(this);
	}

	public String getStepParameter(boolean typedParameter) {
		// e.g. the Double 2.0 is written 2. and 1.0E-5 as 1.E-05, while the Integer 2 stays 2.
		if (value instanceof Double || value instanceof Float) {
			return DOUBLE.toStepReal(value.doubleValue());
		}
		return String.valueOf(value);
	}

	public String toString() {
		return String.valueOf(value);
	}
}
