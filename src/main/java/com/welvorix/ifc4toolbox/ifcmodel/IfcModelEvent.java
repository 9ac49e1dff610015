package com.welvorix.ifc4toolbox.ifcmodel;

import com.welvorix.step.core.ClassInterface;

import java.util.Collection;

/**
 * A change of an <code>IfcModel</code>, handed to its <code>IfcModelListener</code>s. The type
 * tells the change: 0 objects added, 1 objects removed, 2 model content changed, 4 a single
 * object added, 5 a single object removed.
 */
public class IfcModelEvent {

	private int type;

	private Collection<ClassInterface> objects = null;

	private ClassInterface object = null;

	/**
	 * @param type the kind of change
	 */
	public IfcModelEvent(int type) {
		this.type = type;
	}

	/**
	 * @param type the kind of change (0 or 1)
	 * @param objects the objects added or removed
	 */
	public IfcModelEvent(int type, Collection<ClassInterface> objects) {
		this.type = type;
		this.objects = objects;
	}

	/**
	 * @param type the kind of change (4 or 5)
	 * @param object the object added or removed
	 */
	public IfcModelEvent(int type, ClassInterface object) {
		this.type = type;
		this.object = object;
	}

	/**
	 * Returns the kind of change.
	 */
	public int getType() {
		return type;
	}

	/**
	 * Returns the objects added or removed, or null for an event about a single object or the
	 * whole content.
	 */
	public Collection<ClassInterface> getObjects() {
		return objects;
	}

	/**
	 * Returns the single object added or removed, or null for the other events.
	 */
	public ClassInterface getObject() {
		return object;
	}
}
