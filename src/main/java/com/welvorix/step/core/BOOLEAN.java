/*
 * Holds a plain Java boolean and writes it as the STEP enumeration .T. or .F.; a new BOOLEAN holds
 * false, and the copy constructor and clone take the value of the other object.
 */
package com.welvorix.step.core;

/**
 * A STEP boolean, written <code>.T.</code> or <code>.F.</code>.
 */
public class BOOLEAN implements RootInterface, CloneableObject {

	protected boolean value;

	public BOOLEAN() {
	}

	public BOOLEAN(BOOLEAN value) {
		setValue(value);
	}

	public BOOLEAN(boolean value) {
		this.value = value;
	}

	public void setValue(BOOLEAN value) {
		this.value = value.value;
	}

	public boolean getValue() {
		return value;
	}

	public Object clone() {
		return new BOOLEAN(this);
	}

	public String getStepParameter(boolean typedParameter) {
		return value ? ".T." : ".F.";
	}

	public String toString() {
		// Gives Java's true or false, not the STEP form.
		return String.valueOf(value);
	}
}
