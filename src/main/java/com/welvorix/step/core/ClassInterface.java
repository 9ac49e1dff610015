package com.welvorix.step.core;

/**
 * An entity instance of a STEP model.
 */
public interface ClassInterface extends RootInterface, CloneableObject {

	/**
	 * Returns the instance as a line of the DATA section, e.g. <code>#12= IFCWALL(...);</code>.
	 */
	String getStepLine();

	/**
	 * Returns the entity instance name (the number after '#').
	 */
	int getStepLineNumber();

	void addObjectChangeListener(ObjectChangeListener objectChangeListener);

	void removeObjectChangeListener(ObjectChangeListener objectChangeListener);

	void removeAllObjectChangeListeners();

	String getClassName();
}
