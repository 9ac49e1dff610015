/*
 * Wraps an int that is written into a STEP file as its decimal digits, e.g. -5 as -5; a new
 * INTEGER holds 0, and clone copies the value into a new object.
 */
package com.welvorix.step.core;

/**
 * A STEP integer.
 */
public class INTEGER implements RootInterface, CloneableObject {

	protected int value;

	public INTEGER() {
	}

	public INTEGER(INTEGER value) {
		setValue(value);
	}

	public INTEGER(int value) {
		this.value = value;
	}

	public void setValue(INTEGER value) {
		this.value = value.value;
	}

	public int getValue() {
		return value;
	}

	public Object clone() {
		return new INTEGER(this);
	}

	/**
	 * typedParameter is not used: the plain integer has no typed form here.
	 */
	public String getStepParameter(boolean typedParameter) {
		return String.valueOf(value);
	}

	public String toString() {
		return String.valueOf(value);
	}
}
