package com.welvorix.step.core;

/**
 * The base of every enumeration type, written <code>.VALUE.</code>.
 */
public abstract class ENUM implements RootInterface, TypeInterface, CloneableObject {

	/**
	 * Returns the enumeration constant, or null where none is set.
	 */
	public abstract Object getValue();

	public abstract void setValue(Object value);

	/**
	 * Sets the constant of that name, as it stands between the dots.
	 */
	public abstract void setValue(String value);

	public abstract Object clone();
}
