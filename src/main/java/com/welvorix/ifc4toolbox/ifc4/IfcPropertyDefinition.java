package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Java class for IfcPropertyDefinition
 * 
 */
public abstract class IfcPropertyDefinition extends IfcRoot implements IfcDefinitionSelect, ClassInterface {
	/** Type names of all directly indexed attributes of this class */
	private final static String[] attributeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText"};
	/** Array list of all directly indexed attributes */
	private ArrayList<CloneableObject> attributeList = null;
	/** Hash Set for all object change listeners */
	private HashSet<ObjectChangeListener> objectChangeListeners = null;
	/** the current line number in the step file */
	protected int stepLineNumber;
	/** the inverse attribute of the relation */
	protected SET<IfcRelDeclares> HasContext_Inverse;
	/** the inverse attribute of the relation */
	protected SET<IfcRelAssociates> HasAssociations_Inverse;
	
	/**
	 * Default constructor of all non-extern classes. 
	 * This constructor will not set any attribute values!
	 */
	public IfcPropertyDefinition() { }
	
	/**
	 * Constructor giving all directly indexed attributes as named parameters
	 * @param GlobalId the directly indexed attribute <code>GlobalId</code>
	 * @param OwnerHistory the directly indexed attribute <code>OwnerHistory</code>
	 * @param Name the directly indexed attribute <code>Name</code>
	 * @param Description the directly indexed attribute <code>Description</code>
	 */
			public IfcPropertyDefinition(final IfcGloballyUniqueId GlobalId, final IfcOwnerHistory OwnerHistory, final IfcLabel Name, final IfcText Description) {
		 this.GlobalId = GlobalId;
		 this.OwnerHistory = OwnerHistory;
		 this.Name = Name;
		this.Description = Description;
	}
	
	/**
	 * <i>Internal method.</i><br>
	 * Sets all directly indexed attributes (including from all superclasses) of this object to the given values
	 * 
	 * @param list the values of all directly indexed attributes
	 */
	@SuppressWarnings("unchecked")
	 void initialize(ArrayList<CloneableObject> list) {
		// Entries are read by position and must follow the order of attributeNames; a list shorter
		// than four throws IndexOutOfBoundsException, and an entry of the wrong type throws
		// ClassCastException.
		this.GlobalId = (IfcGloballyUniqueId)list.get(0);
		this.OwnerHistory = (IfcOwnerHistory)list.get(1);
		this.Name = (IfcLabel)list.get(2);
		this.Description = (IfcText)list.get(3);
	}
	
	 void destruct() {
		// Listeners and inverse sets are cleared, while stepLineNumber and attributeList are kept.
		super.destruct();
		this.objectChangeListeners = null;
		this.HasContext_Inverse = null;
		this.HasAssociations_Inverse = null;
	}
	
	@SuppressWarnings("javadoc")
	 String[] getNonInverseAttributeTypes() { return attributeNames; }
		
	@SuppressWarnings("javadoc")
	 Class<?>[] getNonInverseAttributeClasses() {
	// The order must match attributeNames index by index, since both are read by the same
	// position.
	return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class };
	}
	
	@SuppressWarnings("javadoc")
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
	  // The set is always empty here, so getStepLine never writes "*" for these four attributes
	  // unless a subclass overrides this method.
	  return new HashSet<String>();
	}
	
	/**
	 * get the current step line
	 * @return the current step line
	 */
	@Override
	public String getStepLine() {
		String result = "#" + this.stepLineNumber + "= ";
		// The keyword is fixed, so subclasses must override this method to write their own entity
		// name.
		result = result.concat("IFCPROPERTYDEFINITION(");
			// Each attribute writes "*" if redefined as derived, its own parameter if set, or "$"
			// if null. With stepLineNumber 12 and only GlobalId set, the line is "#12=
			// IFCPROPERTYDEFINITION(<GlobalId>,$,$,$);".
			if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) result = result.concat("*,");
			else if (this.GlobalId != null) { result = result.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ","); }
			else result = result.concat("$,");
			
			if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) result = result.concat("*,");
			else if (this.OwnerHistory != null) { result = result.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ","); }
			else result = result.concat("$,");
			
			if (this.getRedefinedDerivedAttributeTypes().contains("Name")) result = result.concat("*,");
			else if (this.Name != null) { result = result.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ","); }
			else result = result.concat("$,");
			
			// The last attribute ends with ");" instead of "," to close the parameter list.
			if (this.getRedefinedDerivedAttributeTypes().contains("Description")) result = result.concat("*);");
			else if (this.Description != null) { result = result.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ");"); }
			else result = result.concat("$);");
			
		return result;
	}

	/**
	 * get the step instance name 
	 * @param typedParameter is not relevant for this class!
	 * @return the step instance name of the object
	 */
	@Override
	public String getStepParameter(boolean typedParameter) {
		// This is the reference form "#n" used when another line points to this object; the flag
		// is ignored.
		return "#" + this.stepLineNumber;
	}
	
	/**
	 * get the number of the step-line of this object in the step-file
	 * @return the stepLineNumber
	 */
	@Override
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	/**
	 * set the step line number for this object
	 * @param stepLineNumber the stepLineNumber to set
	 */
	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
		
	/**
	 * This method gets the value of the inverse attribute for this class.<br>
	 * Inverse designates the value, that is set ONLY in relations and you can't set it directly with a set-method.
	 * 
	 * @return the valueHasContext_Inverse
	 */
	public SET<IfcRelDeclares> getHasContext_Inverse() {
			// Returns null, not an empty set, when no relation has set the inverse.
			return this.HasContext_Inverse != null ? new SET<IfcRelDeclares>(this.HasContext_Inverse) : null;
	}
	
	/**
	 * This method gets the value of the inverse attribute for this class.<br>
	 * Inverse designates the value, that is set ONLY in relations and you can't set it directly with a set-method.
	 * 
	 * @return the valueHasAssociations_Inverse
	 */
	public SET<IfcRelAssociates> getHasAssociations_Inverse() {
			return this.HasAssociations_Inverse != null ? new SET<IfcRelAssociates>(this.HasAssociations_Inverse) : null;
	}
	
	/**
	 * Tests if all demanded attributes of this class are set.
	 * @return result report of this attribute test
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		final AttributeCheckReport r = new AttributeCheckReport();
		// Only GlobalId is demanded; OwnerHistory, Name and Description may stay null.
		r.addDemandedAttribute("GlobalId", this.GlobalId != null);
		return r;
	}

	/**
	 * <i>Internal method.</i><br>
	 * Sets the array list of all directly indexed attributes.
	 * 
	 * @param list the array list of all directly indexed attributes
	 */
	@Override
	void setStepParameter(ArrayList<CloneableObject> list) {
		this.attributeList = list;
	}
	
	/**
	 * <i>Internal method.</i><br>
	 * Returns the array list of all directly indexed attributes.
	 * 
	 * @return the the array list of all directly indexed attributes
	 */
	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}
		
	/**
	 * Add a listener, which will inform if the object change
	 * @param listener listener to inform of object changes
	 */
	@Override
	public void addObjectChangeListener(final ObjectChangeListener listener) {
		// The set is created on first use with capacity 1 and load factor 1, so objects with no
		// listener hold no set.
		if (this.objectChangeListeners == null) this.objectChangeListeners = new HashSet<ObjectChangeListener>(1, 1);
		this.objectChangeListeners.add(listener);
	}
	
	/**
	 * Remove a object change listener
	 * @param listener object change listener to remove from registered listeners 
	 */
	@Override
	public void removeObjectChangeListener(final ObjectChangeListener listener) {
		if (this.objectChangeListeners != null) {
			this.objectChangeListeners.remove(listener);
			// The set is dropped back to null when emptied, keeping null as the only "no
			// listeners" state that fireChangeEvent checks.
			if (this.objectChangeListeners.size() == 0) this.objectChangeListeners = null;
		}
	}
	
	/**
	 * Removes all object change listeners
	 */
	@Override
	public void removeAllObjectChangeListeners() {
		this.objectChangeListeners = null;
	}
	
	/**
	 * <i>Internal method.</i><br>
	 * This Method will inform all listeners of changes on this object.
	 */
	@Override
	protected void fireChangeEvent() {
		if (this.objectChangeListeners == null) return;
			// Listeners must not add or remove listeners inside the callback, because changing a
			// HashSet while iterating over it may throw ConcurrentModificationException.
			for (ObjectChangeListener listener : this.objectChangeListeners) listener.ifcModelObjectChange(this);
	}
	
	/**
	 * Creates deep clone of this object including directly indexed children.
	 * @return the deep clone
	 */
	@Override
	public abstract Object clone();

	/**
	 * Creates shallow copy of this object without directly indexed children.
	 * @return the shallow copy
	 */
	@Override
	public abstract Object shallowCopy();
	
	@Override
	public String toString(){
		// Uses the runtime class name, so subclasses show their own name here, unlike
		// getClassName.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	/**
	 * get the Class Name of this class
	 * @return the name of the class
	 */
	@Override
	public String getClassName() {
		return "IfcPropertyDefinition";
	}
}
