package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Implementation of STEP entity IfcDraughtingPreDefinedCurveFont.
 */
public class IfcDraughtingPreDefinedCurveFont extends IfcPreDefinedCurveFont implements ClassInterface { 

	/**
	 * One type name per attribute, matching the read order of initialize and the write order
	 * of getStepLine. It must stay the same length as getNonInverseAttributeClasses.
	 */
	private static final String[] attributeTypes = {"IfcLabel", };
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber; //Number of the STEP line this object was read from.

	public IfcDraughtingPreDefinedCurveFont() {
		super();
	}

	/**
	 * Creates and initializes a IfcDraughtingPreDefinedCurveFont object.
	 * @param Name
	 */ 
	public IfcDraughtingPreDefinedCurveFont(IfcLabel Name) { 
		super();
		this.Name=Name;
	}

	/**
	 * Load all inherited and local attributes in correct order.
	 * @param paramList List of attribute values
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> paramList) {
		int n=0; //Index for list of attributeValues.
		// Name is taken from index 0. An empty paramList throws IndexOutOfBoundsException, and a
		// non-IfcLabel value throws ClassCastException.
		Name = (IfcLabel) paramList.get(n++);
	}

	/**
	 * Method for internal use that resets this object and removes listeners.
	 */
	@Override
	final void destruct() {
		super.destruct();
		
		// attributeList and stepLineNumber survive the reset. Only the listeners are cleared.
		listeners = null;
	}

	/**
	 * Returns a list of the types as String which are used as base types for the
	 * attributes.
	 * @return attributeTypes - List of data types of the attributes.
	 */
	@Override
	final String[] getNonInverseAttributeTypes(){
		return attributeTypes;
	}

	/**
	 * Returns a list of the classes which represent the data types of the attributes.
	 * @return List of data type classes of the attributes.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {IfcLabel.class }; 
	}

	/**
	 * Returns a set of all inherited and local attribute names which are redefined in this class.
	 * @return redefinedDerivedAttributeTypes - Returns all attribute names which are redefined.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * Returns a String of this object which can be used as a line in STEP files.
	 * The line ends with a semicolon and contains no line breaks.
	 * @return STEP line
	 */
	@Override
	public String getStepLine() {
		// With stepLineNumber 7 and no Name, the line is "#7=
		// IFCDRAUGHTINGPREDEFINEDCURVEFONT($);".
		String line = "#" + String.valueOf(stepLineNumber) + "= "; 

		line = ((line.concat("IFCDRAUGHTINGPREDEFINEDCURVEFONT(")));
		//Name
		if ( getRedefinedDerivedAttributeTypes().contains("Name") ) {
			line = line.concat("*);");
		} else if ( Name != null) {
			line = line.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())  + ");");
		} else {
			line = line.concat("$);");
		}

		return line;
	}

	/**
	 * Returns STEP line number as reference.
	 * @return Reference in STEP notation
	 */
	@Override
	public String getStepParameter(boolean isSelectType) {
		// The value returned is the reference form, for example "#7" for stepLineNumber 7, or "#0"
		// before a number is set.
		return ("#" + stepLineNumber);
	}

	/**
	 * Returns the line number of this entity in the STEP file it was parsed from. 0 if
	 * created directly in Java.
	 * @return STEP line number
	 */
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * Sets a number as reference for this step object.
	 * @param stepLineNumber
	 */
	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}


	/**
	 * Creates AttributeCheckReport which indicates whether demanded attributes are assigned or not.
	 * @return checkReport
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();

		// Name is the sole demanded attribute, and a null Name is reported as missing.
		checkReport.addDemandedAttribute("Name", (Name != null )); 
		
		return checkReport;
	}

	/**
	 * Stores a list of attribute values for internal use.
	 * @param attributeList - List of attribute values.
	 */
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	/**
	 * Returns the stored list of attribute values.
	 * @return list of values
	 */
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	/**
	 * Adds a listener to this object which is triggered when the object has changed.
	 * @param listener - Interface which contains callback method.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if ( listeners == null ) {
			// Capacity 1 and load factor 1 size the set for exactly one listener. Adding another
			// one triggers a resize.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);  
	}

	/**
	 * Removes a listener of this object.
	 * @param listener - Interface which contains callback method. 
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if ( listeners == null) {
			return;
		}
		listeners.remove(listener);  
		// Resetting to null when the set is empty makes null the single "no listeners" state that
		// fireChangeEvent checks.
		if (listeners.size() == 0) {
			listeners = null;
		}
	}

	/**
	 * Removes all listeners of this object.
	 */
	@Override
	public void removeAllObjectChangeListeners(){
		listeners = null;	
	}

	/**
	 * Methods calls the listeners of this object.
	 */
	@Override
	protected void fireChangeEvent() {
		if ( listeners == null) {
			return;
		}

		// Callbacks must not add or remove listeners on this object, because modifying the HashSet
		// while iterating throws ConcurrentModificationException. The notification order is not
		// defined.
		for ( ObjectChangeListener listener: listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Returns a deep copy of this object.
	 * The child objects are copied by calling their clone methods. Therefore, do not use this
	 * method with large objects.
	 * @return clone of this object. 
	 */
	@Override
	public Object clone() {
		// The new object has stepLineNumber 0 and no listeners. Name is its only copied attribute.
		IfcDraughtingPreDefinedCurveFont newObject = new IfcDraughtingPreDefinedCurveFont();

		if (Name != null) {
			newObject.setName((IfcLabel) Name.clone()); 
		}
		return newObject;
	}

	/**
	 * Returns a shallow copy of this object.
	 * The child objects are only referenced, not copied, and can therefore be used as read-only.
	 * @return shallow copy of this object. 
	 */
	@Override
	public Object shallowCopy() {
		IfcDraughtingPreDefinedCurveFont newObject = new IfcDraughtingPreDefinedCurveFont();

		if (Name != null) {
			// Both objects refer to the same Name instance.
			newObject.setName(Name); 
		}
		return newObject;
	}

	@Override 
	public String toString() {
		// The printed name comes from the runtime class, whereas getClassName always returns the
		// literal.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName(); 
	}

	@Override
	public String getClassName() {
		return "IfcDraughtingPreDefinedCurveFont";
	}

}
