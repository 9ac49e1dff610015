package com.welvorix.step.core;

/**
 * A value that is written as a parameter of a STEP entity instance.
 */
public interface RootInterface {

	/**
	 * Returns this value as a STEP parameter.
	 * @param typedParameter true where the declared type is a select: a defined type then writes
	 * its typed form, e.g. <code>IFCLABEL('Wall')</code>.
	 */
	String getStepParameter(boolean typedParameter);
}
