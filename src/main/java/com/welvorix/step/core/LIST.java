package com.welvorix.step.core;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A STEP LIST (or ARRAY) of values: ordered and indexable.
 */
public class LIST<E> extends ArrayList<E> implements RootInterface, CloneableObject {

	private static final long serialVersionUID = 1L;

	public LIST() {
	}

	public LIST(Collection<? extends E> values) {
		super(values);
	}

	/**
	 * Replaces the elements with those of value (used by the defined types that are aggregates).
	 */
	public void setValue(LIST<E> value) {
		clear();
		addAll(value);
	}

	/**
	 * Returns a new list holding a clone of each element.
	 */
	public Object clone() {
		LIST<E> copy = new LIST<E>();
		for (E e : this) copy.add(cloneElement(e));
		return copy;
	}

	/**
	 * Returns the list as <code>(a,b,c)</code>, passing typedParameter to each element.
	 */
	public String getStepParameter(boolean typedParameter) {
		return toStepParameter(this, typedParameter);
	}

	@SuppressWarnings("unchecked")
	static <E> E cloneElement(E e) {
		return e instanceof CloneableObject ? (E) ((CloneableObject) e).clone() : e;
	}

	static String toStepParameter(Collection<?> values, boolean typedParameter) {
		StringBuilder sb = new StringBuilder("(");
		for (Object o : values) {
			if (sb.length() > 1) sb.append(',');
			sb.append(o == null ? "$" : ((RootInterface) o).getStepParameter(typedParameter));
		}
		return sb.append(')').toString();
	}
}
