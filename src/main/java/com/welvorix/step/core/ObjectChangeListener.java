package com.welvorix.step.core;

/**
 * Hears the changes of an entity instance.
 */
public interface ObjectChangeListener {

	/**
	 * Called by an entity after one of its attributes changed.
	 * @param changedObject the entity that changed
	 */
	void ifcModelObjectChange(ClassInterface changedObject);
}
