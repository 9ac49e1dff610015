package com.welvorix.step.core;

/**
 * Every attribute value of a STEP model: it can be copied with {@link #clone()}.
 */
public interface CloneableObject {

	/**
	 * Returns a copy of this value.
	 */
	Object clone();
}
