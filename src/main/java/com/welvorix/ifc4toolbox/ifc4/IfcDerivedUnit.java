package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * 
 * Class: IfcDerivedUnit<p>
 * 
 * Description:<p>
 * This entity is used to provide the definition for various derived units 
 * to be handled as generic units for the model but is intended to hold 
 * more information such as to the user defined type.<dt>Formal Propositions:</dt>
 * <ol><li>OnlyOnePerQuantityType : The unit of particular type shall be 
 * used only once in an IfcDerivedUnitEnum for an IfcProject.</li></ol>
 *
 */
public class IfcDerivedUnit 
		extends InternalAccessClass 
		implements IfcUnit, com.welvorix.step.core.ClassInterface {

	/**
	 * The order of these names is the order of the attributes. It matches the indices in
	 * initialize, the classes in getNonInverseAttributeClasses and the fields written by getStepLine.
	 */
	private static final String[] attributeTypeNames = 
			new String[] {"SET<IfcDerivedUnitElement>",
						  "IfcDerivedUnitEnum",
						  "IfcLabel"};
	private ArrayList<com.welvorix.step.core.CloneableObject> attributeList = null;
	private HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;

	protected int stepLineNumber;
	protected SET<IfcDerivedUnitElement> Elements;
	protected IfcDerivedUnitEnum UnitType;
	protected IfcLabel UserDefinedType;
	
	/**
	 * 
	 * Constructor to create an empty IfcDerivedUnit instance, ready to be filled in by 
	 * some other routine. Non of the inherited or derived attributes is initialized.
	 * 
	 */
	public IfcDerivedUnit() {
		
	}

	/**
	 * 
	 * Constructor to create an IfcDerivedUnit instance and initialize its 
	 * entity specific attributes.
	 * 
	 * @param p_Elements The new entity specific attribute to be set.
	 * @param p_UnitType The new entity specific attribute to be set.
	 * @param p_UserDefinedType The new entity specific attribute to be set.
	 * 
	 */
	public IfcDerivedUnit(SET<IfcDerivedUnitElement> p_Elements,
						  IfcDerivedUnitEnum p_UnitType,
						  IfcLabel p_UserDefinedType) {

		this.Elements = p_Elements;
		this.UnitType = p_UnitType;
		this.UserDefinedType = p_UserDefinedType;
	}

	/**
	 * 
	 * Sets all entity specific attributes of this object.
	 * 
	 * @param p_Elements The entity specific attribute to be set.
	 * @param p_UnitType The entity specific attribute to be set.
	 * @param p_UserDefinedType The entity specific attribute to be set.
	 * 
	 */
	public void setParameters(SET<IfcDerivedUnitElement> p_Elements,
							  IfcDerivedUnitEnum p_UnitType,
							  IfcLabel p_UserDefinedType) {
		this.Elements = p_Elements;
		this.UnitType = p_UnitType;
		this.UserDefinedType = p_UserDefinedType;
	}

	/**
	 * The cast to SET is unchecked, so elements of the wrong type are only found when they are
	 * used. No change event fires.
	 */
	final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> p_attributes) {
		this.Elements = (SET<IfcDerivedUnitElement>)p_attributes.get(0);
		this.UnitType = (IfcDerivedUnitEnum)p_attributes.get(1);
		this.UserDefinedType = (IfcLabel)p_attributes.get(2);
	}
	
	/**
	 * Only the listeners are dropped, and they get no further change events.
	 */
	final void destruct() {
		this.listeners = null;
	}
	
	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses() {
		// Only the raw SET class is given, because the element type is erased at runtime.
		return new Class<?>[] {SET.class,
							   IfcDerivedUnitEnum.class,
							   IfcLabel.class};
	}
	
	/**
	 * A new, empty set is built on every call, so getStepLine never writes "*".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/**
	 * Writes the attributes in the fixed order of attributeTypeNames, with "$" for a null value.
	 * With every attribute null and step line number 7 the result is "#7= IFCDERIVEDUNIT($,$,$);".
	 */
	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine + "IFCDERIVEDUNIT(";
		
		if (getRedefinedDerivedAttributeTypes().contains("Elements")) {
			stepLine = stepLine + "*,";
		}
		else if (Elements != null) {
			stepLine = stepLine + ((com.welvorix.step.core.RootInterface)Elements).getStepParameter(IfcDerivedUnitElement.class.isInterface()) + ",";	
		}
		else {
			stepLine = stepLine + "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("UnitType")) {
			stepLine = stepLine + "*,";
		}
		else if (UnitType != null) {
			stepLine = stepLine + ((com.welvorix.step.core.RootInterface)UnitType).getStepParameter(IfcDerivedUnitEnum.class.isInterface()) + ",";	
		}
		else {
			stepLine = stepLine + "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("UserDefinedType")) {
			stepLine = stepLine + "*);";
		}
		else if (UserDefinedType != null) {
			stepLine = stepLine + ((com.welvorix.step.core.RootInterface)UserDefinedType).getStepParameter(IfcLabel.class.isInterface()) + ");";	
		}
		else {
			stepLine = stepLine + "$);";
		}
		
		return stepLine;
	}
	
	/**
	 * The embedded flag is ignored, because an entity is always referenced as "#" plus its step
	 * line number.
	 */
	public String getStepParameter(boolean embedded) {
		return "#" + stepLineNumber;
	}

	/**
	 * 
	 * Getter method for step line number.
	 * 
	 * @return The step line number
	 * 
	 */
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	 * 
	 * Setter method for the mandatory attribute 'Elements'.
	 * 
	 * @param Elements The new parameter to be assigned to the attribute 'Elements'.
	 * 
	 */
	public void setElements(SET<IfcDerivedUnitElement> Elements) {
		this.Elements = Elements;
		this.fireChangeEvent();
	}
	
	/**
	 * 
	 * Getter method for the mandatory attribute 'Elements'.
	 * 
	 * @return The attribute Elements
	 * 
	 */
	public SET<IfcDerivedUnitElement> getElements() {
		// Returns a new SET, so changing the result neither changes this object nor fires an
		// event. Use the add and remove methods instead.
		if (this.Elements != null) {
			return new SET<IfcDerivedUnitElement>(this.Elements);
		}
		else {
			return null;
		}
	}

	/**
	 * 
	 * Adds single entries to the mandatory aggregation attribute 'Elements'. 
	 * The underlying data structure is created automatically, if the current value of the 
	 * attribute is null.
	 * 
	 * @param Elements The new entry of the mandatory aggregation attribute 'Elements' to be added.
	 * 
	 */
	public void addElements(IfcDerivedUnitElement Elements) {
		// The set is created on first use. The event fires after every call, whether or not the
		// set changed.
		if (this.Elements == null) {
			this.Elements = new SET<IfcDerivedUnitElement>();
		}
		this.Elements.add(Elements);
		this.fireChangeEvent();
	}

	/**
	 * 
	 * Adds entries of a Collection to the mandatory aggregation attribute 'Elements'. 
	 * The underlying data structure is created automatically, if the current value of the 
	 * attribute is null.
	 * 
	 * @param Elements The list of new entries of the mandatory aggregation attribute 'Elements' to be added.
	 * 
	 */
	public void addAllElements(Collection<IfcDerivedUnitElement> Elements) {
		if (this.Elements == null) {
			this.Elements = new SET<IfcDerivedUnitElement>();
		}
		// The event fires even when the given collection is empty.
		this.Elements.addAll(Elements);
		this.fireChangeEvent();
	}

	/**
	 * 
	 * Clears the mandatory aggregation attribute 'Elements'. Does nothing if the 
	 * attribute is null.
	 * 
	 */
	public void clearElements() {
		// After clearing, Elements is an empty set, not null, so the attribute check still reports
		// it as present. When Elements is null, no event fires.
		if (this.Elements != null) {
			this.Elements.clear();
			this.fireChangeEvent();
		}
	}

	/**
	 * 
	 * Removes single entries from the mandatory aggregation attribute 'Elements'. 
	 * This method is null always safe.
	 * 
	 * @param Elements The entry to be removed from the mandatory aggregation attribute 'Elements'
	 * 
	 */
	public void removeElements(IfcDerivedUnitElement Elements) {
		// The event fires even if the entry was not in the set.
		if (this.Elements != null) {
			this.Elements.remove(Elements);
			this.fireChangeEvent();
		}
	}

	/**
	 * 
	 * Removes a list of entries from the mandatory aggregation attribute 'Elements'. 
	 * This method is null always safe.
	 * 
	 * @param Elements The list of entries to be removed from the mandatory aggregation attribute 'Elements'
	 * 
	 */
	public void removeAllElements(Collection<IfcDerivedUnitElement> Elements) {
		if (this.Elements != null) {
			this.Elements.removeAll(Elements);
			this.fireChangeEvent();
		}
	}
	
	/**
	 * 
	 * Setter method for the mandatory attribute 'UnitType'.
	 * 
	 * @param UnitType The new parameter to be assigned to the attribute 'UnitType'.
	 * 
	 */
	public void setUnitType(IfcDerivedUnitEnum UnitType) {
		this.UnitType = UnitType;
		this.fireChangeEvent();
	}
	
	/**
	 * 
	 * Getter method for the mandatory attribute 'UnitType'.
	 * 
	 * @return The attribute UnitType
	 * 
	 */
	public IfcDerivedUnitEnum getUnitType() {
		return this.UnitType;
	}
	
	/**
	 * 
	 * Setter method for the optional attribute 'UserDefinedType'.
	 * 
	 * @param UserDefinedType The new parameter to be assigned to the attribute 'UserDefinedType'.
	 * 
	 */
	public void setUserDefinedType(IfcLabel UserDefinedType) {
		this.UserDefinedType = UserDefinedType;
		this.fireChangeEvent();
	}
	
	/**
	 * 
	 * Getter method for the optional attribute 'UserDefinedType'.
	 * 
	 * @return The attribute UserDefinedType
	 * 
	 */
	public IfcLabel getUserDefinedType() {
		return this.UserDefinedType;
	}
	
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
	
		// An empty set counts as present, because only null is checked.
		attributeCheckReport.addDemandedAttribute("Elements", this.Elements != null);
		attributeCheckReport.addDemandedAttribute("UnitType", this.UnitType != null);
		
		return attributeCheckReport;
	}
	
	final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}
	
	final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
		return this.attributeList;
	}
	
	/**
	 * A capacity of 1 with load factor 1 keeps the set small for one listener. The same listener
	 * added twice is kept once.
	 */
	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
		if (listeners == null) {
			listeners = new HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1f);
		}
		listeners.add(listener);
	}

	/**
	 * The set is dropped once empty, so fireChangeEvent returns at once.
	 */
	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		if (listeners.size() == 0) {
			listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	/**
	 * Listeners must not change this object's listener set during the callback, or the HashSet
	 * iterator throws ConcurrentModificationException.
	 */
	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}
		Iterator<com.welvorix.step.core.ObjectChangeListener> i = listeners.iterator();
		while (i.hasNext()) {
			com.welvorix.step.core.ObjectChangeListener l = i.next();
			l.ifcModelObjectChange(this);
		}
	}

	/**
	 * The copy gets its own Elements from SET.clone(), cast without a check. The copy has step
	 * line number 0 and no listeners.
	 */
	public Object clone() {
		IfcDerivedUnit copy = new IfcDerivedUnit();
		if (this.Elements != null) {
			copy.setElements((SET<IfcDerivedUnitElement>)this.Elements.clone());
		}
		if (this.UnitType != null) {
			copy.setUnitType((IfcDerivedUnitEnum)this.UnitType.clone());
		}
		if (this.UserDefinedType != null) {
			copy.setUserDefinedType((IfcLabel)this.UserDefinedType.clone());
		}
		
		return copy;
	}
	
	/**
	 * Both objects share one SET instance. addElements on either changes the other without firing
	 * the other's listeners.
	 */
	public Object shallowCopy() {
		IfcDerivedUnit copy = new IfcDerivedUnit();
		if (this.Elements != null) {
			copy.setElements(this.Elements);
		}
		if (this.UnitType != null) {
			copy.setUnitType(this.UnitType);
		}
		if (this.UserDefinedType != null) {
			copy.setUserDefinedType(this.UserDefinedType);
		}
		
		return copy;
	}
	
	public String toString() {
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
		
	/**
	 * 
	 * Returns the name of this IFC class.
	 * 
	 * @return The name of this IFC class.
	 * 
	 */
	public String getClassName() {
		return "IfcDerivedUnit";
	}

}
