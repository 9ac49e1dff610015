/*
 * Models an abstract IFC property template that holds four attributes (GlobalId, OwnerHistory,
 * Name, Description), writes itself as a STEP line and notifies registered listeners of changes.
 * The attributes are set by the constructor or by initialize from a positional list. getStepLine
 * writes each attribute as "*" when a subclass reports it as redefined derived, "$" when null, or
 * otherwise as its own step parameter. Other entities refer to this one as "#" plus its step line
 * number. Inverse sets of complex and property set templates are returned wrapped in new SET
 * objects, and destruct clears them along with the listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcPropertyTemplate extends IfcPropertyTemplateDefinition
		implements ClassInterface {

	public IfcPropertyTemplate() {
	}

	/**
	 * Assigns the fields directly, so no change event is fired.
	 */
	public IfcPropertyTemplate(IfcGloballyUniqueId globalId,
			IfcOwnerHistory ownerHistory, IfcLabel name,
			IfcText description) {
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
	}

	/**
	 * The list must hold at least four values in the order of getNonInverseAttributeClasses(). A shorter list or a value of
	 * another type throws at the failing get or cast.
	 */
	void initialize(ArrayList<CloneableObject> values) {
		// k advances after each get, so indices 0 to 3 follow the order of
		// getNonInverseAttributeClasses().
		int k = 0;
		this.GlobalId = (IfcGloballyUniqueId) values.get(k++);
		this.OwnerHistory = (IfcOwnerHistory) values.get(k++);
		this.Name = (IfcLabel) values.get(k++);
		this.Description = (IfcText) values.get(k++);
	}

	void destruct() {
		// The superclass is cleaned up first, then this class's own inverse sets and listeners are
		// cleared, so any later fireChangeEvent returns at once.
		super.destruct();
		listeners = null;
		PartOfComplexTemplate_Inverse = null;

		PartOfPsetTemplate_Inverse = null;

	}

	/**
	 * Stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	protected SET<IfcComplexPropertyTemplate> PartOfComplexTemplate_Inverse;

	protected SET<IfcPropertySetTemplate> PartOfPsetTemplate_Inverse;

	/**
	 * Entries correspond by index to the types returned by getNonInverseAttributeClasses().
	 */
	private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId",
			"IfcOwnerHistory", "IfcLabel", "IfcText" };

	/**
	 * get the attributes which are redefined as derived in a subclass (their
	 * values are written as asterisk in the step file output)
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The base version returns an empty set, so every attribute is written normally;
		// getStepLine checks attribute names such as "GlobalId", not type names.
		return new HashSet<String>();
	}

	public java.lang.String getStepLine() {
		// With stepLineNumber 5 and all four attributes null, the result is "#5=
		// IFCPROPERTYTEMPLATE($,$,$,$);".
		String s = "#" + stepLineNumber + "= ";
		s += "IFCPROPERTYTEMPLATE(";
		// getRedefinedDerivedAttributeTypes() is called again for each attribute, so an override
		// builds its set four times per line.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			s += "*,";
		} else {
			if (GlobalId != null)
				s += ((RootInterface) GlobalId)
						.getStepParameter(IfcGloballyUniqueId.class
								.isInterface())
						+ ",";
			else
				s += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			s += "*,";
		} else {
			if (OwnerHistory != null)
				s += ((RootInterface) OwnerHistory)
						.getStepParameter(IfcOwnerHistory.class.isInterface())
						+ ",";
			else
				s += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			s += "*,";
		} else {
			if (Name != null)
				s += ((RootInterface) Name)
						.getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				s += "$,";
		}
		// The last attribute closes the entity with ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			s += "*);";
		} else {
			if (Description != null)
				s += ((RootInterface) Description)
						.getStepParameter(IfcText.class.isInterface()) + ");";
			else
				s += "$);";
		}

		return s;
	}

	/**
	 * The flag is ignored; a reference is always "#" plus the line number, which stays 0 until
	 * setStepLineNumber(int) sets it.
	 */
	public java.lang.String getStepParameter(boolean typedParameter) {
		String s = "#" + stepLineNumber;
		return s;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	void setStepLineNumber(int n) {
		stepLineNumber = n;
	}

	public SET<IfcComplexPropertyTemplate> getPartOfComplexTemplate_Inverse() {
		// Returns null, not an empty set, when no inverse set has been assigned.
		if (PartOfComplexTemplate_Inverse != null) {
			return new SET<IfcComplexPropertyTemplate>(
					PartOfComplexTemplate_Inverse);
		} else
			return null;
	}

	public SET<IfcPropertySetTemplate> getPartOfPsetTemplate_Inverse() {
		if (PartOfPsetTemplate_Inverse != null) {
			return new SET<IfcPropertySetTemplate>(PartOfPsetTemplate_Inverse);
		} else
			return null;
	}

	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId is reported as demanded; the other three attributes may be null.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself, so writing into it affects every instance.
		return ATTRIBUTE_NAMES;
	}

	Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] types = { IfcGloballyUniqueId.class, IfcOwnerHistory.class,
				IfcLabel.class, IfcText.class };
		return types;
	}

	private ArrayList<CloneableObject> attributes = null;

	void setStepParameter(ArrayList<CloneableObject> attributes) {
		// Keeps the given list reference; this is separate from initialize and does not set any
		// attribute.
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	/* implementation of the Observer pattern */
	private HashSet<ObjectChangeListener> listeners = null;

	public void addObjectChangeListener(ObjectChangeListener listener) {
		// The set is created lazily on the first add, with capacity 1.
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		listeners.add(listener);

	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
		// An emptied set goes back to null, so fireChangeEvent returns early.
		if (listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null)
			return;
		// Each listener receives this object; HashSet gives no fixed notification order.
		for (ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	public abstract Object clone();

	public abstract Object shallowCopy();

	public String toString() {
		// Uses the runtime class's simple name, so a subclass instance shows its own name, for
		// example "#0 " plus that name before a line number is set.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public java.lang.String getClassName() {
		// Returns this fixed name for subclass instances too, unless a subclass overrides it.
		return "IfcPropertyTemplate";
	}

}
