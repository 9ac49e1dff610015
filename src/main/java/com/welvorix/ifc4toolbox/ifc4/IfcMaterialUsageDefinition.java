/*
 * Abstract base for material-usage entities in the IFC4 model, holding shared bookkeeping: a STEP
 * line number, an optional inverse set of associating relations, the raw parsed parameter list and
 * a lazily created set of change listeners. It declares no attributes of its own, so
 * initialization, attribute lookups and the demanded-attribute check are empty, and copying is
 * left to subclasses.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcMaterialUsageDefinition extends InternalAccessClass implements IfcMaterialSelect, ClassInterface {

	/**
	 * Empty because the entity declares no non-inverse attributes; getNonInverseAttributeTypes
	 * hands out this same array.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[0];
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> changeListeners = null;

	protected int stepLineNumber;

	protected SET<IfcRelAssociatesMaterial> AssociatedTo_Inverse;

	void initialize(ArrayList<CloneableObject> parameters) {

	}

	/**
	 * Clears the listener set and the inverse relation set, but leaves the step line number and
	 * the stored parameter list as they are.
	 */
	void destruct() {
		changeListeners = null;

		AssociatedTo_Inverse = null;
	}

	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[0];
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	public String getStepLine() {
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCMATERIALUSAGEDEFINITION(");
		
		return line;
	}
	
	public String getStepParameter(boolean embedded) {
		// Only the reference form is returned, whatever embedded says; for example, line number 12
		// gives "#12".
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public SET<IfcRelAssociatesMaterial> getAssociatedTo_Inverse() {
		// Returns a new SET built from the held inverse set, or null when no association has been
		// recorded.
		if (AssociatedTo_Inverse != null) {
			return new SET<IfcRelAssociatesMaterial>(AssociatedTo_Inverse);
		}
		return null;
	}
	
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();

		return attributeCheckReport;
	}

	void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}



public void addObjectChangeListener(ObjectChangeListener listener) {

		if (changeListeners == null) {
			// Created on the first add with capacity 1 and load factor 1; a listener already
			// present is not added twice, so it is notified once per event.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}

		changeListeners.add(listener);
	}
	
	
	/**
	 * Sets the ObjectChangeListener off this object
	 * 
	 * @param listener to remove
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			return;
		}

		changeListeners.remove(listener);

		// Dropping an emptied set back to null makes it look like the never-used state, which
		// fireChangeEvent and addObjectChangeListener already handle.
		if (changeListeners.size() == 0) {
			changeListeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}
	
	/**
	 * fires change event
	 */
	protected void fireChangeEvent() {
		if (changeListeners == null)
			return;

		for (ObjectChangeListener in : changeListeners) {
			in.ifcModelObjectChange(this);
		}

	}

	public abstract Object clone();

	public abstract Object shallowCopy();

	public String toString() {
		// Uses the runtime class, so a subclass numbered 5 prints "#5 " plus its own simple name,
		// unlike getClassName, which returns this fixed name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName() {
    	return "IfcMaterialUsageDefinition";
    }
}
