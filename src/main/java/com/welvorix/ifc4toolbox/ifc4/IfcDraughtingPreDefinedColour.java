package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Implementation of STEP entity IfcDraughtingPreDefinedColour.
 */
public class IfcDraughtingPreDefinedColour extends IfcPreDefinedColour implements ClassInterface { 

	/**
	 * One type name per attribute, in the order initialize reads them and getStepLine writes
	 * them. Its length must match getNonInverseAttributeClasses.
	 */
	private static final String[] attributeTypes = {"IfcLabel", };
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber; //Number of the STEP line this object was read from.

	public IfcDraughtingPreDefinedColour() {
		super();
	}

	/**
	 * Creates and initializes a IfcDraughtingPreDefinedColour object.
	 * @param Name
	 */ 
	public IfcDraughtingPreDefinedColour(IfcLabel Name) { 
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
		// paramList must hold at least one value, with Name at index 0. An empty list throws
		// IndexOutOfBoundsException, and a value of another type throws ClassCastException.
		Name = (IfcLabel) paramList.get(n++);
	}

	/**
	 * Method for internal use that resets this object and removes listeners.
	 */
	@Override
	final void destruct() {
		super.destruct();
		
		// Only the listeners are dropped here. attributeList and stepLineNumber keep their values.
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
		// With stepLineNumber 12 and Name null, the result is "#12=
		// IFCDRAUGHTINGPREDEFINEDCOLOUR($);".
		String line = "#" + String.valueOf(stepLineNumber) + "= "; 

		line = ((line.concat("IFCDRAUGHTINGPREDEFINEDCOLOUR(")));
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
		// This is a reference, not the entity's content. stepLineNumber 12 gives "#12", and an
		// object that was never numbered gives "#0".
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

		// Name is the only attribute checked, and the report flags it when it is null.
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
			// Capacity 1 with load factor 1 keeps the set minimal for a single listener. A second
			// listener makes the set grow.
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
		// Dropping the empty set keeps null as the only "no listeners" state, which is what
		// fireChangeEvent tests.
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

		// A listener must not add or remove listeners on this object from its callback, because
		// changing the HashSet during iteration throws ConcurrentModificationException. The order
		// of the calls is unspecified.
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
		// The copy starts with stepLineNumber 0 and no listeners. Only Name is carried over.
		IfcDraughtingPreDefinedColour newObject = new IfcDraughtingPreDefinedColour();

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
		IfcDraughtingPreDefinedColour newObject = new IfcDraughtingPreDefinedColour();

		if (Name != null) {
			// Name is the same instance in both objects.
			newObject.setName(Name); 
		}
		return newObject;
	}

	@Override 
	public String toString() {
		// getSimpleName follows the runtime class, so a subclass prints its own name here, unlike
		// getClassName.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName(); 
	}

	@Override
	public String getClassName() {
		return "IfcDraughtingPreDefinedColour";
	}

}
