package com.welvorix.step.core;

/**
 * A STEP logical, written <code>.T.</code>, <code>.F.</code> or <code>.U.</code> (unknown, held
 * as null).
 */
public class LOGICAL implements RootInterface, CloneableObject {

	protected Boolean value;

	public LOGICAL() {
	}

	public LOGICAL(LOGICAL value) {
		setValue(value);
	}

	public LOGICAL(Boolean value) {
		this.value = value;
	}

	/**
	 * @param value T, F or U (TRUE, FALSE, UNKNOWN), with or without the enclosing dots, in any case
	 */
	public LOGICAL(String value) {
		String v = value.replace(".", "").toUpperCase();
		if (v.equals("T") || v.equals("TRUE")) this.value = Boolean.TRUE;
		else if (v.equals("F") || v.equals("FALSE")) this.value = Boolean.FALSE;
		else if (!v.equals("U") && !v.equals("UNKNOWN")) {
			throw new IllegalArgumentException("Not a logical value: " + value);
		}
	}

	public void setValue(LOGICAL value) {
		this.value = value.value;
	}

	/**
	 * Returns true, false, or null for unknown.
	 */
	public Boolean getValue() {
		return value;
	}

	public Object clone() {
		return new LOGICAL(this);
	}

	public String getStepParameter(boolean typedParameter) {
		if (value == null) return ".U.";
		return value ? ".T." : ".F.";
	}

	public String toString() {
		return value == null ? "UNKNOWN" : value.toString();
	}
}
