/*
 * Holds a boundary face condition made of a label and three stiffness-by-area values, and writes
 * it as one STEP data line. Values arrive through the constructor, setParameters or initialize,
 * which takes a parsed attribute list in fixed order; getStepLine writes them back in that same
 * order. The stepLineNumber field is read by getStepLine, getStepParameter and toString, so it
 * should be set before any output. Only the single-attribute setters notify listeners; the
 * constructor, setParameters and initialize change fields without firing events.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcBoundaryFaceCondition extends IfcBoundaryCondition implements ClassInterface {

	/**
	 * The order must match getNonInverseAttributeClasses and the indices used in initialize. Name comes
	 * first.
	 */
	private static final String[] attributeNames = { "IfcLabel", "IfcModulusOfSubgradeReactionSelect",
			"IfcModulusOfSubgradeReactionSelect", "IfcModulusOfSubgradeReactionSelect" };

	protected IfcModulusOfSubgradeReactionSelect TranslationalStiffnessByAreaX;
	protected IfcModulusOfSubgradeReactionSelect TranslationalStiffnessByAreaY;
	protected IfcModulusOfSubgradeReactionSelect TranslationalStiffnessByAreaZ;

	/**
	 * Raw parsed attribute list, stored and returned unchanged by the package-level
	 * setStepParameter and getStepParameter; it is kept apart from the typed fields.
	 */
	private ArrayList<CloneableObject> attributeValues = null;

	/**
	 * Stays null while no listener is registered, so fireChangeEvent can return at once without
	 * allocating a set.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Stays 0 until setStepLineNumber is called, so output before that reads "#0".
	 */
	protected int stepLineNumber;

	public IfcBoundaryFaceCondition() {

	}

	public IfcBoundaryFaceCondition(IfcLabel Name, IfcModulusOfSubgradeReactionSelect TranslationalStiffnessByAreaX,
			IfcModulusOfSubgradeReactionSelect TranslationalStiffnessByAreaY,
			IfcModulusOfSubgradeReactionSelect TranslationalStiffnessByAreaZ) {
		this.Name = Name;
		this.TranslationalStiffnessByAreaX = TranslationalStiffnessByAreaX;
		this.TranslationalStiffnessByAreaY = TranslationalStiffnessByAreaY;
		this.TranslationalStiffnessByAreaZ = TranslationalStiffnessByAreaZ;
	}

	/**
	 * Replaces all four values at once without calling fireChangeEvent, so listeners learn nothing
	 * of this change.
	 */
	public void setParameters(IfcLabel Name, IfcModulusOfSubgradeReactionSelect TranslationalStiffnessByAreaX,
			IfcModulusOfSubgradeReactionSelect TranslationalStiffnessByAreaY,
			IfcModulusOfSubgradeReactionSelect TranslationalStiffnessByAreaZ) {
		this.Name = Name;
		this.TranslationalStiffnessByAreaX = TranslationalStiffnessByAreaX;
		this.TranslationalStiffnessByAreaY = TranslationalStiffnessByAreaY;
		this.TranslationalStiffnessByAreaZ = TranslationalStiffnessByAreaZ;
	}

	/**
	 * The list must hold at least four entries in the order of attributeNames. A shorter list
	 * throws IndexOutOfBoundsException, and a wrong element type throws ClassCastException. Null
	 * entries are accepted and later written as "$".
	 */
	final void initialize(ArrayList<CloneableObject> attributes) {
		Name = (IfcLabel) attributes.get(0);
		TranslationalStiffnessByAreaX = (IfcModulusOfSubgradeReactionSelect) attributes.get(1);
		TranslationalStiffnessByAreaY = (IfcModulusOfSubgradeReactionSelect) attributes.get(2);
		TranslationalStiffnessByAreaZ = (IfcModulusOfSubgradeReactionSelect) attributes.get(3);
	}

	final void destruct() {
		// The superclass cleanup runs first; dropping the listener set afterwards means no further
		// change events can reach old listeners.
		super.destruct();

		listeners = null;
	}

	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses() {

		Class<?>[] attributeClasses = new Class[] { IfcLabel.class, IfcModulusOfSubgradeReactionSelect.class,
				IfcModulusOfSubgradeReactionSelect.class, IfcModulusOfSubgradeReactionSelect.class };

		return attributeClasses;
	}

	/**
	 * Returns an empty set here, so the "*" branches in getStepLine are taken only if a subclass
	 * overrides this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> set = new HashSet<String>();

		return set;
	}

	/**
	 * Example: with stepLineNumber 12, Name set and all three stiffness values null, the result is
	 * "#12= IFCBOUNDARYFACECONDITION(" plus the Name parameter, then ",$,$,$);". Every attribute
	 * but the last is followed by ",", and the last one closes the line with ");".
	 */
	public String getStepLine() {

		String stepLine = "#" + stepLineNumber + "= ";

		stepLine = stepLine.concat("IFCBOUNDARYFACECONDITION(");

		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		} else if (Name != null) {
			// The boolean passed is true exactly when the declared attribute class is a Java
			// interface.
			stepLine = stepLine
					.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("TranslationalStiffnessByAreaX")) {
			stepLine = stepLine.concat("*,");
		} else if (TranslationalStiffnessByAreaX != null) {
			stepLine = stepLine
					.concat(((RootInterface) TranslationalStiffnessByAreaX)
							.getStepParameter(IfcModulusOfSubgradeReactionSelect.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("TranslationalStiffnessByAreaY")) {
			stepLine = stepLine.concat("*,");
		} else if (TranslationalStiffnessByAreaY != null) {
			stepLine = stepLine
					.concat(((RootInterface) TranslationalStiffnessByAreaY)
							.getStepParameter(IfcModulusOfSubgradeReactionSelect.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("TranslationalStiffnessByAreaZ")) {
			stepLine = stepLine.concat("*);");
		} else if (TranslationalStiffnessByAreaZ != null) {
			stepLine = stepLine
					.concat(((RootInterface) TranslationalStiffnessByAreaZ)
							.getStepParameter(IfcModulusOfSubgradeReactionSelect.class.isInterface()) + ");");
		} else {
			stepLine = stepLine.concat("$);");
		}

		return stepLine;
	}

	/**
	 * The embedded flag is ignored; other lines always refer to this entity by its "#n" reference.
	 */
	public String getStepParameter(boolean embedded) {

		String parameter = "#" + stepLineNumber;

		return parameter;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Each setter fires a change event after storing the value, even when the new value is null or
	 * equal to the old one.
	 */
	public void setTranslationalStiffnessByAreaX(IfcModulusOfSubgradeReactionSelect TranslationalStiffnessByAreaX) {
		this.TranslationalStiffnessByAreaX = TranslationalStiffnessByAreaX;

		fireChangeEvent();
	}

	/**
	 * gets the attribute value for TranslationalStiffnessByAreaX
	 * 
	 * @return IfcModulusOfSubgradeReactionSelect
	 */
	public IfcModulusOfSubgradeReactionSelect getTranslationalStiffnessByAreaX() {
		return TranslationalStiffnessByAreaX;
	}

	public void setTranslationalStiffnessByAreaY(IfcModulusOfSubgradeReactionSelect TranslationalStiffnessByAreaY) {
		this.TranslationalStiffnessByAreaY = TranslationalStiffnessByAreaY;

		fireChangeEvent();
	}

	/**
	 * gets the attribute value for TranslationalStiffnessByAreaY
	 * 
	 * @return IfcModulusOfSubgradeReactionSelect
	 */
	public IfcModulusOfSubgradeReactionSelect getTranslationalStiffnessByAreaY() {
		return TranslationalStiffnessByAreaY;
	}

	public void setTranslationalStiffnessByAreaZ(IfcModulusOfSubgradeReactionSelect TranslationalStiffnessByAreaZ) {
		this.TranslationalStiffnessByAreaZ = TranslationalStiffnessByAreaZ;

		fireChangeEvent();
	}

	/**
	 * gets the attribute value for TranslationalStiffnessByAreaZ
	 * 
	 * @return IfcModulusOfSubgradeReactionSelect
	 */
	public IfcModulusOfSubgradeReactionSelect getTranslationalStiffnessByAreaZ() {
		return TranslationalStiffnessByAreaZ;
	}

	/**
	 * Adds no findings, so the report never flags any of the four attributes.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkingReport = new AttributeCheckReport();

		return checkingReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> attributeValues) {
		this.attributeValues = attributeValues;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeValues;
	}

	/**
	 * The set has initial capacity 1 and load factor 1.0, so it stays small. Adding the same
	 * listener twice keeps a single entry.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}

		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}

		listeners.remove(listener);

		// Resetting to null keeps the rule that null means no listeners.
		if (listeners.size() == 0) {
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}

		// The set is iterated directly, so a listener that adds or removes listeners on this
		// object during its callback makes the iterator throw ConcurrentModificationException.
		// HashSet order also leaves the notification order undefined.
		Iterator<ObjectChangeListener> iter = listeners.iterator();

		while (iter.hasNext()) {
			ObjectChangeListener listener = iter.next();

			listener.ifcModelObjectChange(this);
		}
	}

	public Object clone() {
		// The new object has no listeners, so the setter calls below fire nothing from this class.
		// stepLineNumber stays 0 and attributeValues stays null in the copy.
		IfcBoundaryFaceCondition clone = new IfcBoundaryFaceCondition();

		if (Name != null) {
			clone.setName((IfcLabel) Name.clone());
		}
		if (TranslationalStiffnessByAreaX != null) {
			clone.setTranslationalStiffnessByAreaX(
					(IfcModulusOfSubgradeReactionSelect) TranslationalStiffnessByAreaX.clone());
		}
		if (TranslationalStiffnessByAreaY != null) {
			clone.setTranslationalStiffnessByAreaY(
					(IfcModulusOfSubgradeReactionSelect) TranslationalStiffnessByAreaY.clone());
		}
		if (TranslationalStiffnessByAreaZ != null) {
			clone.setTranslationalStiffnessByAreaZ(
					(IfcModulusOfSubgradeReactionSelect) TranslationalStiffnessByAreaZ.clone());
		}

		return clone;
	}

	public Object shallowCopy() {
		// The copy holds the same attribute objects as this one, so changing a shared value's
		// internals affects both.
		IfcBoundaryFaceCondition copy = new IfcBoundaryFaceCondition();

		if (Name != null) {
			copy.setName(Name);
		}
		if (TranslationalStiffnessByAreaX != null) {
			copy.setTranslationalStiffnessByAreaX(TranslationalStiffnessByAreaX);
		}
		if (TranslationalStiffnessByAreaY != null) {
			copy.setTranslationalStiffnessByAreaY(TranslationalStiffnessByAreaY);
		}
		if (TranslationalStiffnessByAreaZ != null) {
			copy.setTranslationalStiffnessByAreaZ(TranslationalStiffnessByAreaZ);
		}

		return copy;
	}

	public String toString() {
		// Uses the runtime class name, so a subclass prints its own name, for example "#12
		// IfcBoundaryFaceCondition".
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName() {
		// A fixed literal, unlike toString, so a subclass that does not override this still
		// reports this name.
		return "IfcBoundaryFaceCondition";
	}
}
