/*
 * Abstract base for property-set definitions. It assigns the four inherited attributes (GlobalId,
 * OwnerHistory, Name and Description), writes them as a STEP record, and holds three inverse sets,
 * DefinesType, IsDefinedBy and DefinesOccurrence, which it only reads and clears. Its
 * package-private hooks are overridden by subclasses such as IfcPropertySet, which add their own
 * attributes after these in the same positional order. These hooks are initialize, destruct, the
 * attribute type lists and checkDemandedAttributes. Cloning and shallow copying are left to
 * concrete subclasses.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class IfcPropertySetDefinition extends IfcPropertyDefinition implements IfcPropertySetDefinitionSelect, ClassInterface{
	/**
	 * These are type names per position, in the order used by initialize, getNonInverseAttributeClasses
	 * and getStepLine.
	 */
	private static final String[] attributeNames = new String[]{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText"
	};
	private ArrayList<CloneableObject> attributeList = null; //contains the attribute values in a list
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
	 * Nothing in this class adds to the three inverse sets; they stay null until filled from
	 * outside and are nulled again by destruct.
	 */
	protected SET<IfcTypeObject> DefinesType_Inverse;
	protected SET<IfcRelDefinesByTemplate> IsDefinedBy_Inverse;
	protected SET<IfcRelDefinesByProperties> DefinesOccurrence_Inverse;
	
	public IfcPropertySetDefinition() {
		super();
	}
	
	public IfcPropertySetDefinition(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description) {
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
	}
	
	/**
	 * Needs at least four values in attributeNames order; a value of the wrong type throws
	 * ClassCastException.
	 */
	void initialize(ArrayList<CloneableObject> attributes) {
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		this.Name = (IfcLabel)attributes.get(2);
		this.Description = (IfcText)attributes.get(3);
	}
	
	/**
	 * Drops only this object's references; the objects on the other side of each inverse keep
	 * theirs.
	 */
	void destruct() {
		super.destruct();
		this.listeners = null;
		this.DefinesType_Inverse = null;
		this.IsDefinedBy_Inverse = null;
		this.DefinesOccurrence_Inverse = null;
	}
	
	String[] getNonInverseAttributeTypes() {
		return IfcPropertySetDefinition.attributeNames;
	}
	
	Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] classes = new Class[4];
		classes[0] = IfcGloballyUniqueId.class;
		classes[1] = IfcOwnerHistory.class;
		classes[2] = IfcLabel.class;
		classes[3] = IfcText.class;
		return classes;
	}
	
	/**
	 * Empty at this level; a subclass returning an attribute name makes getStepLine print * for
	 * it.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/**
	 * With stepLineNumber 7 and all attributes null the result is "#7=
	 * IFCPROPERTYSETDEFINITION($,$,$,$);".
	 */
	public String getStepLine() {
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCPROPERTYSETDEFINITION(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			line = line.concat("*,");
		else if (GlobalId != null)
			line = line.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			line = line.concat("*,");
		else if (OwnerHistory != null)
			line = line.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			line = line.concat("*,");
		else if (Name != null)
			line = line.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		// As the last attribute, Description closes the record with ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			line = line.concat("*);");
		else if (Description != null)
			line = line.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ");");
		else
			line = line.concat("$);");
		return line;
	}
	
	public String getStepParameter(boolean typedParameter) {
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	* Getter for inverse attribute DefinesType
	* 
	* @return DefinesType_Inverse
	*/
	public SET<IfcTypeObject> getDefinesType_Inverse() {
		// Like the two getters below, returns a new SET built from the inverse, or null rather
		// than an empty set when nothing is recorded, so callers must check for null.
		if (DefinesType_Inverse != null)
			return new SET<IfcTypeObject>(DefinesType_Inverse);
		return null;
	}
	
	/**
	* Getter for inverse attribute IsDefinedBy
	* 
	* @return IsDefinedBy_Inverse
	*/
	public SET<IfcRelDefinesByTemplate> getIsDefinedBy_Inverse() {
		if (IsDefinedBy_Inverse != null)
			return new SET<IfcRelDefinesByTemplate>(IsDefinedBy_Inverse);
		return null;
	}
	
	/**
	* Getter for inverse attribute DefinesOccurrence
	* 
	* @return DefinesOccurrence_Inverse
	*/
	public SET<IfcRelDefinesByProperties> getDefinesOccurrence_Inverse() {
		if (DefinesOccurrence_Inverse != null)
			return new SET<IfcRelDefinesByProperties>(DefinesOccurrence_Inverse);
		return null;
	}
	
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId is demanded here; IfcPropertySet adds HasProperties in its own version.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}
	
	void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}
	
	ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			listeners = new HashSet<ObjectChangeListener>(1, (float)1);
		}
		listeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
		// An emptied set is replaced by null so fireChangeEvent's null check covers both cases.
		if (listeners.size() == 0)
			listeners = null;
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null) return;
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		while(iterator.hasNext()) {
			ObjectChangeListener listener = iterator.next();
			listener.ifcModelObjectChange(this);
		}
	}
    
	/**
	 * Concrete subclasses such as IfcPropertySet build an instance of their own type here.
	 */
	public abstract Object clone();
	
	public abstract Object shallowCopy();
	
	public String toString() {
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcPropertySetDefinition";
	}
	
}
