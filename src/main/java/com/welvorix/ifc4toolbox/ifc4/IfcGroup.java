package com.welvorix.ifc4toolbox.ifc4;

import java.util.ArrayList;

/**
  A collection of objects, grouped through IfcRelAssignsToGroup relationships.
*/

public class IfcGroup extends IfcObject implements com.welvorix.step.core.ClassInterface {
	/**
	 * Name and ObjectType share the type "IfcLabel", so entries are matched by position, not by
	 * type name. The order must match getNonInverseAttributeClasses() and initialize(values).
	 */
	private static final String[] attributeTypes = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel"};
	private ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;
	private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> changeListeners = null;
	protected int stepLineNumber;
	protected com.welvorix.step.core.SET<IfcRelAssignsToGroup> IsGroupedBy_Inverse;
	
	public IfcGroup() {}
	
	public IfcGroup(IfcGloballyUniqueId i_GlobalId,IfcOwnerHistory i_OwnerHistory,IfcLabel i_Name,IfcText i_Description,IfcLabel i_ObjectType) {
		GlobalId = i_GlobalId;
		OwnerHistory = i_OwnerHistory;
		Name = i_Name;
		Description = i_Description;
		ObjectType = i_ObjectType;
	}
	
	void initialize(ArrayList<com.welvorix.step.core.CloneableObject> values) {
		// The index order is GlobalId, OwnerHistory, Name, Description, ObjectType. A list shorter
		// than five throws IndexOutOfBoundsException. Fields are assigned without firing change
		// events.
		GlobalId = (IfcGloballyUniqueId) values.get(0);
		OwnerHistory = (IfcOwnerHistory) values.get(1);
		Name = (IfcLabel) values.get(2);
		Description = (IfcText) values.get(3);
		ObjectType = (IfcLabel) values.get(4);
	}
	
	void destruct() {
		super.destruct();
		changeListeners = null;
		// The inverse relations are cleared along with the listeners, after super.destruct().
		IsGroupedBy_Inverse = null;
	}
	
	String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}
	
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class};
	}
	
	/**
	There exists no redefining attribute in this class locally.
	*/
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new java.util.HashSet<String>();
	}
	
	/**
	Gets the line in an ISO-10303-21 (STEP) file for this object.
	@return The STEP line.
	*/
	public String getStepLine() {
		// With stepLineNumber 5 and every attribute null this builds "#5= IFCGROUP($,$,$,$,$);".
		String s_L = "#" + stepLineNumber + "= ";
		String s = s_L.concat("IFCGROUP(");
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) s = s.concat("*,");
		else if(GlobalId != null) s = s.concat(((com.welvorix.step.core.RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else s = s.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) s = s.concat("*,");
		else if(OwnerHistory != null) s = s.concat(((com.welvorix.step.core.RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else s = s.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Name")) s = s.concat("*,");
		else if(Name != null) s = s.concat(((com.welvorix.step.core.RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else s = s.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Description")) s = s.concat("*,");
		else if(Description != null) s = s.concat(((com.welvorix.step.core.RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else s = s.concat("$,");
		// The last attribute closes the line with ");" instead of a comma.
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) s = s.concat("*);");
		else if(ObjectType != null) s = s.concat(((com.welvorix.step.core.RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ");");
		else s = s.concat("$);");
		return s;
	}
	
	public String getStepParameter(boolean typedParameter) {
		return "#" + stepLineNumber;
	}
	
	/**
	Gets the line number of this object in a STEP (ISO-10303-21) file.
	@return The line number.
	*/
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	void setStepLineNumber(int i) {
		stepLineNumber = i;
	}
	
	/**
	Gets the inverse objects referencing this attribute.
	@return A copy of the set or <code>null</code> if no referencing object was found.
	*/
	public com.welvorix.step.core.SET<IfcRelAssignsToGroup> getIsGroupedBy_Inverse() {
		// Returns null when no inverse set has been recorded, so callers must check for null.
		if(IsGroupedBy_Inverse != null) {
			return new com.welvorix.step.core.SET<IfcRelAssignsToGroup>(IsGroupedBy_Inverse);
		}
		return null;
	}
	
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		// Only GlobalId is demanded; the other four attributes may be null.
		acr.addDemandedAttribute("GlobalId", GlobalId != null);
		return acr;
	}
	
	void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> attributes) {
		this.attributes = attributes;
	}
	
	ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
		return attributes;
	}
	
	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener ocl) {
		if(changeListeners == null) {
			// Capacity 1 with load factor 1 keeps the set small for a single listener. A duplicate
			// listener is stored once.
			changeListeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1);
		}
		changeListeners.add(ocl);
	}
	
	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener ocl) {
		if(changeListeners == null) {
			return;
		}
		changeListeners.remove(ocl);
		// Resetting to null keeps the empty-listener state the same as before any listener was
		// added.
		if(changeListeners.size() == 0) {
			changeListeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}
	
	protected void fireChangeEvent() {
		if(changeListeners == null) {
			return;
		}
		// Listeners are called in no defined order and must not change this object's listener set
		// during the call.
		for(com.welvorix.step.core.ObjectChangeListener oi : changeListeners) {
			com.welvorix.step.core.ObjectChangeListener l = oi;
			l.ifcModelObjectChange(this);
		}
	}
	
	/**
	Clones the object, deep-copying its direct attributes.
	@return The copy of this object.
	*/
	public Object clone() {
		// Only the five direct attributes are copied. IsGroupedBy_Inverse and stepLineNumber are
		// not, so toString on the copy gives "#0 IfcGroup".
		IfcGroup copy = new IfcGroup();
		if(GlobalId != null) {
			copy.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		if(OwnerHistory != null) {
			copy.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		if(Name != null) {
			copy.setName((IfcLabel) Name.clone());
		}
		if(Description != null) {
			copy.setDescription((IfcText) Description.clone());
		}
		if(ObjectType != null) {
			copy.setObjectType((IfcLabel) ObjectType.clone());
		}
		return copy;
	}
	
	/**
	Copies the object, sharing its direct attribute values.
	@return The copy of this object.
	*/
	public Object shallowCopy() {
		// Attribute objects are shared, not cloned, so mutating one is visible through both
		// groups.
		IfcGroup copy = new IfcGroup();
		if(GlobalId != null) {
			copy.setGlobalId(GlobalId);
		}
		if(OwnerHistory != null) {
			copy.setOwnerHistory(OwnerHistory);
		}
		if(Name != null) {
			copy.setName(Name);
		}
		if(Description != null) {
			copy.setDescription(Description);
		}
		if(ObjectType != null) {
			copy.setObjectType(ObjectType);
		}
		return copy;
	}
	
	/**
	Gets a short descriptive string containing the STEP line number and Class.
	@return The descriptive string.
	*/
	public String toString() {
		// getSimpleName uses the runtime class, so a subclass instance shows its own name, unlike
		// getClassName.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	/**
	Get the exact class name in the IFC specification source.
	@return The class name.
	*/
	public String getClassName() {
		return "IfcGroup";
	}
}
