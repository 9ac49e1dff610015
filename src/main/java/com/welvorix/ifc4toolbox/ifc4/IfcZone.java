/*
 * Models an IFC zone entity. Five of its attributes are held by the IfcSystem superclass and
 * LongName is held here, all in one positional order shared by attributeNames,
 * getNonInverseAttributeClasses, initialize and getStepLine. A parser fills an instance through
 * initialize and setStepLineNumber, and getStepLine writes it back as one STEP line. Within this
 * class, only setLongName notifies listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Declaration of the IfcZone class
 *
 *
 */

public class IfcZone extends IfcSystem implements ClassInterface {

	/**
	 * Type names in STEP attribute order. IfcLabel appears three times because Name, ObjectType
	 * and LongName share that type. getNonInverseAttributeTypes returns this shared array without
	 * copying it.
	 */
	private static final String[] attributeNames = new String[]{ 
			 "IfcGloballyUniqueId", "IfcOwnerHistory",
			 "IfcLabel", "IfcText", "IfcLabel", "IfcLabel" };
	/**
	 * Raw parameter list handed over by the parser, kept apart from the typed fields.
	 */
	private ArrayList<CloneableObject> stepParameters = null;
	/**
	 * Null until the first listener is added, and reset to null when the last one is removed, so
	 * fireChangeEvent needs only a null check.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Written as #n by getStepLine, getStepParameter and toString; stays 0 until setStepLineNumber
	 * runs.
	 */
	protected int stepLineNumber;
	protected IfcLabel LongName;

	public IfcZone() {
	}

	public IfcZone( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcLabel LongName) {
		super.GlobalId = GlobalId;
		super.OwnerHistory = OwnerHistory;
		super.Name = Name;
		super.Description = Description;
		super.ObjectType = ObjectType;
		this.LongName = LongName;
	}

	public void setParameters( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcLabel LongName) {
		super.GlobalId = GlobalId;
		super.OwnerHistory = OwnerHistory;
		super.Name = Name;
		super.Description = Description;
		super.ObjectType = ObjectType;
		this.LongName = LongName;
	}

	/**
	 * Index 0 to 5 must follow the attributeNames order. A shorter list throws
	 * IndexOutOfBoundsException and a value of the wrong type throws ClassCastException. No change
	 * event is fired.
	 */
	final void initialize(ArrayList<CloneableObject> parameters) {
		super.GlobalId = (IfcGloballyUniqueId) parameters.get(0);
		super.OwnerHistory = (IfcOwnerHistory) parameters.get(1);
		super.Name = (IfcLabel) parameters.get(2);
		super.Description = (IfcText) parameters.get(3);
		super.ObjectType = (IfcLabel) parameters.get(4);
		this.LongName = (IfcLabel) parameters.get(5);
	}

	final void destruct() {
		super.destruct();
		changeListeners = null;
	}

	final String[] getNonInverseAttributeTypes() {
		return IfcZone.attributeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[]{ IfcGloballyUniqueId.class, IfcOwnerHistory.class,
				 IfcLabel.class, IfcText.class, IfcLabel.class, IfcLabel.class };
	}

	/**
	 * Empty here, so getStepLine never writes the derived marker * for IfcZone; an overriding
	 * subclass can list attribute names to emit as *. A new set is built on every call.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> s;
		s = new HashSet<String>();
		return s;
	}

	/**
	 * Each attribute becomes *, its own parameter text or $ when null, separated by commas, and
	 * LongName closes the record. With stepLineNumber 12 and every field null, the result is #12=
	 * IFCZONE($,$,$,$,$,$);. Each non-null value must implement RootInterface, or the cast fails.
	 */
	public String getStepLine() {
		String rc;
		rc = "#"+stepLineNumber+"= ";
		rc = rc.concat("IFCZONE(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) rc = rc.concat("*,");
		else if (super.GlobalId != null) rc = rc.concat((((RootInterface) super.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()))+",");
		else rc = rc.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) rc = rc.concat("*,");
		else if (super.OwnerHistory != null) rc = rc.concat((((RootInterface) super.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()))+",");
		else rc = rc.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Name")) rc = rc.concat("*,");
		else if (super.Name != null) rc = rc.concat((((RootInterface) super.Name).getStepParameter(IfcLabel.class.isInterface()))+",");
		else rc = rc.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Description")) rc = rc.concat("*,");
		else if (super.Description != null) rc = rc.concat((((RootInterface) super.Description).getStepParameter(IfcText.class.isInterface()))+",");
		else rc = rc.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) rc = rc.concat("*,");
		else if (super.ObjectType != null) rc = rc.concat((((RootInterface) super.ObjectType).getStepParameter(IfcLabel.class.isInterface()))+",");
		else rc = rc.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("LongName")) rc = rc.concat("*);");
		else if (this.LongName != null) rc = rc.concat((((RootInterface) this.LongName).getStepParameter(IfcLabel.class.isInterface()))+");");
		else rc = rc.concat("$);");
		return rc;
	}

	/**
	 * The flag is ignored, so a zone is always written as a reference such as #12, never inline.
	 */
	public String getStepParameter(boolean embedded) {
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setLongName(IfcLabel value) {
		this.LongName = value;
		fireChangeEvent();
	}

	public IfcLabel getLongName() {
		return this.LongName;
	}

	/**
	 * Only GlobalId is reported as required; the other attributes may be null, which getStepLine
	 * writes as $.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report;
		report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId",(super.GlobalId != null));
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> parameters) {
		this.stepParameters = parameters;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return this.stepParameters;
	}

	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Capacity 1 and load factor 1 keep the set small; a listener added twice is stored once.
		if (changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1,1);
		changeListeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) return;
		changeListeners.remove(listener);
		if (changeListeners.size() == 0) changeListeners = null;
	}

	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	/**
	 * Each listener receives this object, in unspecified set order. A listener should not add or
	 * remove listeners during the callback, because the set is iterated directly.
	 */
	protected void fireChangeEvent() {
		if (this.changeListeners == null) return;
		Iterator<ObjectChangeListener> i;
		i = changeListeners.iterator();
		while (i.hasNext() == true) {
			ObjectChangeListener l;
			l = i.next();
			l.ifcModelObjectChange(this);
		}
	}

	/**
	 * Each non-null attribute is cloned onto a fresh instance and null ones stay null. The line
	 * number, raw parameters and listeners are not copied, so the copy reads as #0.
	 */
	public Object clone() {
		IfcZone obj;
		obj = new IfcZone();
		if (super.GlobalId != null) obj.setGlobalId((IfcGloballyUniqueId) super.GlobalId.clone());
		if (super.OwnerHistory != null) obj.setOwnerHistory((IfcOwnerHistory) super.OwnerHistory.clone());
		if (super.Name != null) obj.setName((IfcLabel) super.Name.clone());
		if (super.Description != null) obj.setDescription((IfcText) super.Description.clone());
		if (super.ObjectType != null) obj.setObjectType((IfcLabel) super.ObjectType.clone());
		if (this.LongName != null) obj.setLongName((IfcLabel) this.LongName.clone());
		return obj;
	}

	/**
	 * Like clone, but the attribute objects are shared rather than cloned.
	 */
	public Object shallowCopy() {
		IfcZone obj;
		obj = new IfcZone();
		if (super.GlobalId != null) obj.setGlobalId(super.GlobalId);
		if (super.OwnerHistory != null) obj.setOwnerHistory(super.OwnerHistory);
		if (super.Name != null) obj.setName(super.Name);
		if (super.Description != null) obj.setDescription(super.Description);
		if (super.ObjectType != null) obj.setObjectType(super.ObjectType);
		if (this.LongName != null) obj.setLongName(this.LongName);
		return obj;
	}

	/**
	 * Uses the runtime class name, giving for example #12 IfcZone.
	 */
	public String toString() {
		StringBuilder builder;
		builder = new StringBuilder();
		builder.append("#");
		builder.append(getStepLineNumber());
		builder.append(" ");
		builder.append(getClass().getSimpleName());
		return builder.toString();
	}

	public String  getClassName() {
		return "IfcZone";
	}

}
