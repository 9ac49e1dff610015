package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

@SuppressWarnings("serial")
public abstract class IfcObject extends IfcObjectDefinition implements ClassInterface {
	private static final String[] ATTRIBUTE_NAMES;
	
	
	static {
		// Five entries in attribute order, including the four attributes declared in supertypes;
		// index i matches getNonInverseAttributeClasses()[i] and the list index read by initialize.
		ATTRIBUTE_NAMES = new String[] {
			"IfcGloballyUniqueId"
			,"IfcOwnerHistory"
			,"IfcLabel"
			,"IfcText"
			,"IfcLabel"
		};
	}
	
	
	
	public IfcObject() {
	}
	
	
	public IfcObject(
		IfcGloballyUniqueId GlobalId
		,IfcOwnerHistory OwnerHistory
		,IfcLabel Name
		,IfcText Description
		,IfcLabel ObjectType
		) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
	}
	
	
	/**  Sets the parameters of this class, the same value or entity instance is used for the parameter.
	* The attributes can be set afterwards.
	* @param GlobalId attribute GlobalId
	* @param OwnerHistory attribute OwnerHistory
	* @param Name attribute Name
	* @param Description attribute Description
	* @param ObjectType attribute ObjectType
	*/
	public void setParameters(
		IfcGloballyUniqueId GlobalId
		,IfcOwnerHistory OwnerHistory
		,IfcLabel Name
		,IfcText Description
		,IfcLabel ObjectType
		) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
	}
	
	/** Sets the attributes in the right order
	* @param parametersList
	*/
	void initialize(ArrayList<CloneableObject> parametersList) {
		// Indexes 0 to 4 must hold GlobalId, OwnerHistory, Name, Description and ObjectType in
		// that order; a shorter list or other types throw. No change event is fired.
		this.GlobalId = (IfcGloballyUniqueId) parametersList.get(0);
		this.OwnerHistory = (IfcOwnerHistory) parametersList.get(1);
		this.Name = (IfcLabel) parametersList.get(2);
		this.Description = (IfcText) parametersList.get(3);
		this.ObjectType = (IfcLabel) parametersList.get(4);
	}
	
	
	/** Removes all caches for query methods like get_Inverse or getAttributes.
	* Internal class method. Does not change the states of attributes
	*/
	void destruct() {
		// Supertype state is cleared first, then this class's listeners and all four inverse sets;
		// their getters return null until the sets are filled again.
		super.destruct();
		listeners = null;
		IsDeclaredBy_Inverse = null;
		Declares_Inverse = null;
		IsTypedBy_Inverse = null;
		IsDefinedBy_Inverse = null;
	}
	
	/** Returns the attribute names of this class
	* @return String[] array with all schema attribute names
	*/
	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}
	
	/** Returns the attribute types of this class in the right order as an array.
	* @return Class[]
	*/
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] {
			com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class
			,com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class
			,com.welvorix.ifc4toolbox.ifc4.IfcLabel.class
			,com.welvorix.ifc4toolbox.ifc4.IfcText.class
			,com.welvorix.ifc4toolbox.ifc4.IfcLabel.class
		};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/** Returns the line to create a Step file
	* @return the line
	*/
	public String getStepLine() {
		// Slots follow attribute order and a null attribute gives "$"; with stepLineNumber 7 and
		// all null the result is "#7= IFCOBJECT($,$,$,$,$);".
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCOBJECT(");
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			line = line.concat("*,");
		} else {
			if(GlobalId != null) {
				// The typed form is used only for interface (select) types.
				boolean typedString = IfcGloballyUniqueId.class.isInterface();
				line = line.concat(GlobalId.getStepParameter(typedString)+",");
			} else
				line = line.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			line = line.concat("*,");
		} else {
			if(OwnerHistory != null) {
				boolean typedString = IfcOwnerHistory.class.isInterface();
				line = line.concat(OwnerHistory.getStepParameter(typedString)+",");
			} else
				line = line.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			line = line.concat("*,");
		} else {
			if(Name != null) {
				boolean typedString = IfcLabel.class.isInterface();
				line = line.concat(Name.getStepParameter(typedString)+",");
			} else
				line = line.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
			line = line.concat("*,");
		} else {
			if(Description != null) {
				boolean typedString = IfcText.class.isInterface();
				line = line.concat(Description.getStepParameter(typedString)+",");
			} else
				line = line.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			line = line.concat("*);");
		} else {
			if(ObjectType != null) {
				boolean typedString = IfcLabel.class.isInterface();
				line = line.concat(ObjectType.getStepParameter(typedString)+");");
			} else
				line = line.concat("$);");
		}
		return line;
	}
	
	/** returns the Reference of the object as String, accessed by other objects
	* @param typedParameter ignored for entity references
	* @return the Reference
	*/
	public String getStepParameter(boolean typedParameter) {
		return "#"+stepLineNumber;
	}
	
	/** Returns the step line number.
	* @return the Step line number
	*/
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	/** Sets the step line number.
	*/
	void setStepLineNumber(int p1) {
		this.stepLineNumber = p1;
	}
	
	
	
	
	/** Gets a copy of the inverse references IsDeclaredBy as SET<IfcRelDefinesByObject>
	* @return the SET or null if none are set
	*/
	public SET<IfcRelDefinesByObject> getIsDeclaredBy_Inverse() {
		// Returns a new SET, so changing it leaves the inverse untouched; null, not an empty set,
		// when none are recorded.
		if(this.IsDeclaredBy_Inverse != null) {
			return new SET<IfcRelDefinesByObject>(this.IsDeclaredBy_Inverse);
		} else {
			return null;
		}
	}
	
	/** Gets a copy of the inverse references Declares as SET<IfcRelDefinesByObject>
	* @return the SET or null if none are set
	*/
	public SET<IfcRelDefinesByObject> getDeclares_Inverse() {
		if(this.Declares_Inverse != null) {
			return new SET<IfcRelDefinesByObject>(this.Declares_Inverse);
		} else {
			return null;
		}
	}
	
	/** Gets a copy of the inverse references IsTypedBy as SET<IfcRelDefinesByType>
	* @return the SET or null if none are set
	*/
	public SET<IfcRelDefinesByType> getIsTypedBy_Inverse() {
		if(this.IsTypedBy_Inverse != null) {
			return new SET<IfcRelDefinesByType>(this.IsTypedBy_Inverse);
		} else {
			return null;
		}
	}
	
	/** Gets a copy of the inverse references IsDefinedBy as SET<IfcRelDefinesByProperties>
	* @return the SET or null if none are set
	*/
	public SET<IfcRelDefinesByProperties> getIsDefinedBy_Inverse() {
		if(this.IsDefinedBy_Inverse != null) {
			return new SET<IfcRelDefinesByProperties>(this.IsDefinedBy_Inverse);
		} else {
			return null;
		}
	}
	
	
	
	/**  Sets the value of the ObjectType attribute.
	* @param p1 attribute value ObjectType
	*/
	public void setObjectType(IfcLabel p1) {
		// Of the ways to set ObjectType in this class, only this one fires a change event; the
		// constructor, setParameters and initialize do not.
		this.ObjectType = p1;
		fireChangeEvent();
	}
	
	
	/**  Returns the value of the ObjectType attribute.
	* @return IfcLabel attribute ObjectType
	*/
	public IfcLabel getObjectType() { return this.ObjectType; }
	
	/** Checks if all needed attributes are set.
	* @return an AttributeCheckReport object with the results of the check.
	*/
	AttributeCheckReport  checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		
		// Only GlobalId is demanded; the other four may stay null and are then written as "$".
		acr.addDemandedAttribute("GlobalId", GlobalId != null);
		return acr;
	}
	
	/** For internal use. Sets the attribute list.
	*/
	void setStepParameter(ArrayList<CloneableObject> list) {
		this.attributeList = list;
	}
	
	/** For internal use.
	*/
	ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}
	
	/** see corresponding method of super type
	* @see com.welvorix.ifc4toolbox.ifc4.IfcObjectDefinition
	*/
	public void addObjectChangeListener(ObjectChangeListener p1) {
		if(listeners == null) {
			// Capacity 1 with load factor 1 suits the usual single listener; an equal listener
			// added twice is kept once.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(p1);
	}
	
	/** see corresponding method of super type
	* @see com.welvorix.ifc4toolbox.ifc4.IfcObjectDefinition
	*/
	public void removeObjectChangeListener(ObjectChangeListener p1) {
		if(listeners == null) {
			return;
		}
		listeners.remove(p1);
		// Reset to null when empty so fireChangeEvent returns at once.
		if(listeners.size() == 0)
			listeners = null;
	}
	
	/** see corresponding method of super type
	* @see com.welvorix.ifc4toolbox.ifc4.IfcObjectDefinition
	*/
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	/** Notifies the objects which want to be informed if the data model is changed.
	*/
	protected void fireChangeEvent() {
		if(listeners == null) {
			return;
		}
		ObjectChangeListener oCL;
		// Notification order is unspecified; a listener that adds or removes listeners on this
		// object during notification can make the iterator throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> iter = listeners.iterator();
		while(iter.hasNext()) {
			oCL = iter.next();
			oCL.ifcModelObjectChange(this);
		}
	}
	
	
	/** Returns a referenced copy of this object.
	* To create an independent copy use clone() instead.
	*/
	public abstract Object shallowCopy();
	
	/** Returns a distinct copy of this object.
	*/
	public abstract Object clone();
	
	/** returns identification including the step line number
	* @return identification
	*/
	public String toString() {
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	/** Gets the IFC class name of the class.
	* @return IFC class name
	*/
	public String getClassName() {
		return "IfcObject";
	}
	
	
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Private to this class and separate from any listener set kept by supertypes; the overriding
	 * methods here use only this one.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	protected int stepLineNumber;
	protected IfcLabel ObjectType;
	/**
	 * Null means no references recorded; destruct resets all four sets to null.
	 */
	protected SET<IfcRelDefinesByObject> IsDeclaredBy_Inverse;
	protected SET<IfcRelDefinesByObject> Declares_Inverse;
	protected SET<IfcRelDefinesByType> IsTypedBy_Inverse;
	protected SET<IfcRelDefinesByProperties> IsDefinedBy_Inverse;
}
