package com.welvorix.ifc4toolbox.ifcmodel;

import com.welvorix.step.core.ClassInterface;

import java.util.Collection;

/**
 * Hears the changes of an <code>IfcModel</code>; see
 * {@link IfcModel#addIfcModelListener(IfcModelListener)}.
 */
public interface IfcModelListener {

	/**
	 * Called after the objects were added to the model.
	 * @param objects the objects added
	 */
	void modelObjectsAdded(Collection<ClassInterface> objects);

	/**
	 * Called after the objects were removed from the model.
	 * @param objects the objects removed
	 */
	void modelObjectsRemoved(Collection<ClassInterface> objects);

	/**
	 * Called after the whole content of the model changed: a file was read or the model was
	 * cleared.
	 */
	void modelContentChanged();

	/**
	 * Called after the object was added to the model.
	 * @param object the object added
	 */
	void modelObjectAdded(ClassInterface object);

	/**
	 * Called after the object was removed from the model.
	 * @param object the object removed
	 */
	void modelObjectRemoved(ClassInterface object);
}
