package com.welvorix.step.core;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * A STEP SET (or BAG) of values: no duplicates. It keeps the order of insertion, so that a
 * file read and written again keeps its order.
 */
public class SET<E> extends LinkedHashSet<E> implements RootInterface, CloneableObject {

	private static final long serialVersionUID = 1L;

	public SET() {
	}

	public SET(Collection<? extends E> values) {
		super(values);
	}

	/**
	 * Replaces the elements with those of value (used by the defined types that are aggregates).
	 */
	public void setValue(SET<E> value) {
		clear();
		addAll(value);
	}

	/**
	 * Returns a new set holding a clone of each element.
	 */
	public Object clone() {
		SET<E> copy = new SET<E>();
		for (E e : this) copy.add(LIST.cloneElement(e));
		return copy;
	}

	/**
	 * Returns the set as <code>(a,b,c)</code>, passing typedParameter to each element.
	 */
	public String getStepParameter(boolean typedParameter) {
		return LIST.toStepParameter(this, typedParameter);
	}
}
