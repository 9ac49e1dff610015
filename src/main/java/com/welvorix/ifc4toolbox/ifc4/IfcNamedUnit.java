package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

@SuppressWarnings("serial")
public abstract class IfcNamedUnit extends InternalAccessClass implements IfcUnit, ClassInterface {
	private static final String[] ATTRIBUTE_NAMES;
	
	
	static {
		// Entries are the schema type names in attribute order; index i matches
		// getNonInverseAttributeClasses()[i] and the list index read by initialize.
		ATTRIBUTE_NAMES = new String[] {
			"IfcDimensionalExponents"
			,"IfcUnitEnum"
		};
	}
	
	
	
	public IfcNamedUnit() {
	}
	
	
	public IfcNamedUnit(
		IfcDimensionalExponents Dimensions
		,IfcUnitEnum UnitType
		) {
		this.Dimensions = Dimensions;
		this.UnitType = UnitType;
	}
	
	
	/**  Sets the parameters of this class, the same value or entity instance is used for the parameter.
	* The attributes can be set afterwards.
	* @param Dimensions attribute Dimensions
	* @param UnitType attribute UnitType
	*/
	public void setParameters(
		IfcDimensionalExponents Dimensions
		,IfcUnitEnum UnitType
		) {
		this.Dimensions = Dimensions;
		this.UnitType = UnitType;
	}
	
	/** Sets the attributes in the right order
	* @param parametersList
	*/
	void initialize(ArrayList<CloneableObject> parametersList) {
		// Index 0 must be Dimensions and 1 UnitType; a shorter list or other types throw. Unlike
		// the setters, no change event is fired.
		this.Dimensions = (IfcDimensionalExponents) parametersList.get(0);
		this.UnitType = (IfcUnitEnum) parametersList.get(1);
	}
	
	
	/** Removes all caches for query methods like get_Inverse or getAttributes.
	* Internal class method. Does not change the states of attributes
	*/
	void destruct() {
		// Also drops every registered change listener.
		listeners = null;
	}
	
	/** Returns the attribute names of this class
	* @return String[] array with all schema attribute names
	*/
	String[] getNonInverseAttributeTypes() {
		// Returns the shared static array, so a caller changing it changes it for all instances.
		return ATTRIBUTE_NAMES;
	}
	
	/** Returns the attribute types of this class in the right order as an array.
	* @return Class[]
	*/
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] {
			com.welvorix.ifc4toolbox.ifc4.IfcDimensionalExponents.class
			,com.welvorix.ifc4toolbox.ifc4.IfcUnitEnum.class
		};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty here, so getStepLine never writes "*" for this class.
		return new HashSet<String>();
	}
	
	/** Returns the line to create a Step file
	* @return the line
	*/
	public String getStepLine() {
		// A null attribute is written as "$"; with stepLineNumber 12 and both null the result is
		// "#12= IFCNAMEDUNIT($,$);".
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCNAMEDUNIT(");
		if(getRedefinedDerivedAttributeTypes().contains("Dimensions")) {
			line = line.concat("*,");
		} else {
			if(Dimensions != null) {
				// The typed form is used only when the declared type is an interface (a select),
				// so the value carries its own type name.
				boolean typedString = IfcDimensionalExponents.class.isInterface();
				line = line.concat(Dimensions.getStepParameter(typedString)+",");
			} else
				line = line.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("UnitType")) {
			line = line.concat("*);");
		} else {
			if(UnitType != null) {
				boolean typedString = IfcUnitEnum.class.isInterface();
				line = line.concat(UnitType.getStepParameter(typedString)+");");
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
		// stepLineNumber stays 0 until setStepLineNumber is called, so an unnumbered instance is
		// referenced as "#0".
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
	
	
	
	
	/**  Sets the value of the Dimensions attribute.
	* @param p1 attribute value Dimensions
	*/
	public void setDimensions(IfcDimensionalExponents p1) {
		this.Dimensions = p1;
		fireChangeEvent();
	}
	
	
	/**  Returns the value of the Dimensions attribute.
	* @return IfcDimensionalExponents attribute Dimensions
	*/
	public IfcDimensionalExponents getDimensions() { return this.Dimensions; }
	
	/**  Sets the value of the UnitType attribute.
	* @param p1 attribute value UnitType
	*/
	public void setUnitType(IfcUnitEnum p1) {
		this.UnitType = p1;
		fireChangeEvent();
	}
	
	
	/**  Returns the value of the UnitType attribute.
	* @return IfcUnitEnum attribute UnitType
	*/
	public IfcUnitEnum getUnitType() { return this.UnitType; }
	
	/** Checks if all needed attributes are set.
	* @return an AttributeCheckReport object with the results of the check.
	*/
	AttributeCheckReport  checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		
		acr.addDemandedAttribute("Dimensions", Dimensions != null);
		// Both attributes are required.
		acr.addDemandedAttribute("UnitType", UnitType != null);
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
	
	/** Adds an object which will be notified if the data model is changed.
	*/
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			// Capacity 1 with load factor 1 suits the usual single listener; adding an equal
			// listener again keeps one entry.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(listener);
	}
	
	/** Removes an object which will be notified if the data model is changed.
	*/
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			return;
		}
		listeners.remove(listener);
		// Reset to null when empty so fireChangeEvent returns at once.
		if(listeners.size() == 0)
			listeners = null;
	}
	
	/** Removes all objects which will be notified if the data model is changed.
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
		// object while being notified can make the iterator throw ConcurrentModificationException.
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
		// Uses the runtime class name, so a subclass instance shows its own name, not the one from
		// getClassName.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	/** Gets the IFC class name of the class.
	* @return IFC class name
	*/
	public String getClassName() {
		return "IfcNamedUnit";
	}
	
	
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	
	protected int stepLineNumber;
	protected IfcDimensionalExponents Dimensions;
	protected IfcUnitEnum UnitType;
}
