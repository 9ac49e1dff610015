package com.welvorix.step.core;

/**
 * A STEP binary, held and written in its hex form between double quotes: the first digit
 * counts the unused high bits of the first hex digit, e.g. <code>"0FF"</code>.
 */
public class BINARY implements RootInterface, CloneableObject {

	protected String value;

	public BINARY() {
	}

	public BINARY(BINARY value) {
		setValue(value);
	}

	public BINARY(Integer value) {
		this.value = "0" + Integer.toHexString(value).toUpperCase();
	}

	/**
	 * @param value the hex form as it stands between the double quotes
	 */
	public BINARY(String value) {
		this.value = value;
	}

	public void setValue(BINARY value) {
		this.value = value.value;
	}

	public String getValue() {
		return value;
	}

	public Object clone() {
		return new BINARY(this);
	}

	public String getStepParameter(boolean typedParameter) {
		return "\"" + value + "\"";
	}

	public String toString() {
		return value;
	}
}
