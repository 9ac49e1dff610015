/*
 * Abstract base for IFC relations: it holds the four IfcRoot attributes plus the shared machinery
 * that concrete relations repeat. That machinery covers positional initialization from a STEP
 * parameter list, writing a STEP line, a required-attribute check and lazily created change
 * listeners. initialize, destruct and the attribute-type methods are not final, so subclasses can
 * override them with longer attribute lists. clone and shallowCopy are redeclared abstract, so
 * each concrete relation must supply its own copies.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class IfcRelationship extends IfcRoot implements ClassInterface {

	/**
	 * A subclass that declares its own stepLineNumber hides this field, and each class's
	 * getStepLine and getStepParameter read only their own copy.
	 */
	protected int stepLineNumber;

	public IfcRelationship() {}


	public IfcRelationship(
			IfcGloballyUniqueId aGlobalId,
			IfcOwnerHistory aOwnerHistory,
			IfcLabel aName,
			IfcText aDescription) 
	{
		super();
		this.GlobalId = aGlobalId;
		this.OwnerHistory = aOwnerHistory;
		this.Name = aName;
		this.Description = aDescription;
	} 
	

	@Override
	void initialize(ArrayList<CloneableObject> al) {
		// Reads positions 0 to 3 in the order of attributeNames; a list in any other order fails
		// the casts.
		this.GlobalId = (IfcGloballyUniqueId) al.get(0);
		this.OwnerHistory = (IfcOwnerHistory) al.get(1);
		this.Name = (IfcLabel) al.get(2);
		this.Description = (IfcText) al.get(3);
	}

	@Override
	void destruct() {
		// Listeners are dropped after the superclass teardown.
		super.destruct();
		listeners = null;
	}


	/**
	 * One STEP type name per explicit attribute, in the same order initialize reads them.
	 */
	private static final String[] attributeNames = new String[]
			{
			"IfcGloballyUniqueId", 
			"IfcOwnerHistory", 
			"IfcLabel", 
			"IfcText"
	};

	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class[]
				{
				IfcGloballyUniqueId.class, 
				IfcOwnerHistory.class, 
				IfcLabel.class, 
				IfcText.class
		};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The set is empty, so getStepLine writes no attribute as * unless this method is
		// overridden.
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		String output;
		output = "#"+stepLineNumber+"= ";
		output = output.concat("IFCRELATIONSHIP(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) output = output.concat("*,");
		else if (GlobalId != null) {
			output = output.concat(GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
		}
		else output = output.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) output = output.concat("*,");
		else if (OwnerHistory != null) {
			output = output.concat(OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface())+",");
		}
		else output = output.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Name")) output = output.concat("*,");
		else if (Name != null) {
			output = output.concat(Name.getStepParameter(IfcLabel.class.isInterface())+",");
		}
		else output = output.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Description")) output = output.concat("*);");
		else if (Description != null) {
			output = output.concat(Description.getStepParameter(IfcText.class.isInterface())+");");
		}
		else output = output.concat("$);");
		return output;
	}

	@Override
	public String getStepParameter(boolean isLeaf){
		return "#"+stepLineNumber;
	}

	@Override
	public int getStepLineNumber(){
		return stepLineNumber;
	}

	@Override
	void setStepLineNumber(int id){
		stepLineNumber = id;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId is demanded; the other three attributes may be null.
		report.addDemandedAttribute("GlobalId", (this.GlobalId != null));
		return report;
	}

	/*
	 * OBSERVER PATTERN
	 */
	private ArrayList<CloneableObject> attributeList = null;

	@Override
	void setStepParameter(ArrayList<CloneableObject> list) {
		attributeList = list;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter() { return attributeList; }	

	/**
	 * Listeners registered for change notification.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// The set is created lazily and sized for a single listener.
			listeners = new HashSet<ObjectChangeListener>(1, 1F);	
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		// The field returns to null when the last listener is removed, so fireChangeEvent returns
		// at once.
		if (listeners.size() == 0) listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (listeners == null) return;
		Iterator<ObjectChangeListener> it = listeners.iterator();
		while (it.hasNext()) {
			ObjectChangeListener listener = it.next();
			// Listeners are called during iteration, so a callback that changes this object's
			// listeners may cause a ConcurrentModificationException.
			listener.ifcModelObjectChange(this);
		}
	}	



	/*
	 * DEEP CLONE
	 */
	@Override
	public abstract Object clone();

	/*
	 * SHALLOW CLONE
	 */
	@Override
	public abstract Object shallowCopy();

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Uses the runtime class name, so a concrete relation prints its own name, not
		// "IfcRelationship".
		builder.append("#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName());
		return builder.toString();
	}

	@Override
	public String getClassName() {
		return "IfcRelationship";
	}


}
