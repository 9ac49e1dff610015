package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class IfcPhysicalSimpleQuantity extends IfcPhysicalQuantity implements ClassInterface{
	private static final String[] attributeTypeNames = new String[]{	"IfcLabel", 	"IfcText", 	"IfcNamedUnit"	};
	private ArrayList<CloneableObject> parameterList = null;
	/**
	 * These fields hide the same-named fields of IfcPhysicalQuantity, and methods declared here
	 * use these copies. The inherited setName and setDescription call fireChangeEvent, which
	 * dispatches to the override here. They therefore reach listeners registered through this
	 * class.
	 */
	protected int stepLineNumber;
	protected IfcNamedUnit Unit;
	private HashSet<ObjectChangeListener> listeners = null;
	public IfcPhysicalSimpleQuantity(){
	}
	public IfcPhysicalSimpleQuantity(IfcLabel Name, IfcText Description, IfcNamedUnit Unit){
		this.Name = Name;
		this.Description = Description;
		this.Unit = Unit;
	}

	/**
	 * This method sets the parameters of IfcPhysicalSimpleQuantity.
	 */
	 public void setParameters(IfcLabel Name, IfcText Description, IfcNamedUnit Unit){
	 	// Fires no change event; setUnit does.
	 	this.Name = Name;
	 	this.Description = Description;
	 	this.Unit = Unit;
	 }

	/**
	 * This method sets the attributes of IfcPhysicalSimpleQuantity from a parsed STEP parameter list.
	 */
	void initialize(ArrayList<CloneableObject> attributes){
		// Entries 0 to 2 must be Name, Description and Unit in that order. Fewer than three
		// entries throws IndexOutOfBoundsException, and no change event is fired.
		this.Name=(IfcLabel)attributes.get(0);
		this.Description=(IfcText)attributes.get(1);
		this.Unit=(IfcNamedUnit)attributes.get(2);
	}

	/**
	 * Clears the listeners and all inverse references of this object.
	 */
	void destruct(){
		// The superclass call clears its listener set and inverse sets, and the next line clears
		// the hidden set declared here. Skipping either step leaves listeners attached.
		super.destruct();
		listeners = null;
	}

	String[] getNonInverseAttributeTypes(){
		// Shared static array; callers must not modify it.
		return attributeTypeNames;
	}

	Class<?>[] getNonInverseAttributeClasses(){
		Class<?>[] result = new Class<?>[3];
		result[0] = IfcLabel.class;
		result[1] = IfcText.class;
		result[2] = IfcNamedUnit.class;
		return result;
	}

	/**
	 * This method creates an empty HashSet.
	 * 
	 * @return A HashSet with the names of redefined or derived attributes
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// Empty, so no slot is ever written as "*".
		return new HashSet<String>();
	}

	/**
	 * This method writes the content of the class into a STEP line.
	 * 
	 * @return A String to write into an output file.
	 */
	public String getStepLine(){
		// Same layout as the superclass line with Unit as a third slot, and only that last slot
		// closes with ");". With line number 7 and all attributes null the result is "#7=
		// IFCPHYSICALSIMPLEQUANTITY($,$,$);".
		String temp = "#" + stepLineNumber + "= ";
		temp = temp.concat("IFCPHYSICALSIMPLEQUANTITY(");
		if (getRedefinedDerivedAttributeTypes().contains("Name")){
			temp = temp.concat("*,");
		}
		else{
			if (Name != null){
				temp = temp.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
			else
				temp = temp.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")){
			temp = temp.concat("*,");
		}
		else{
			if (Description != null){
				temp = temp.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
			}
			else
				temp = temp.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Unit")){
			temp = temp.concat("*);");
		}
		else{
			if (Unit != null){
				temp = temp.concat(((RootInterface)Unit).getStepParameter(IfcNamedUnit.class.isInterface()) + ");");
			}
			else
				temp = temp.concat("$);");
		}
		return temp;
	}

	/**
	 * This method writes only the # and the STEP line number into a string.
	 * 
	 * @return A String to write into an output file.
	 */
	public String getStepParameter(boolean writeHead){
		return("#" + stepLineNumber);
	}

	/**
	 * This method returns the STEP line number of the object.
	 * @return stepLineNumber
	 */
	 public int getStepLineNumber(){
		// Returns the field declared in this class, which setStepLineNumber here sets. The
		// superclass field of the same name keeps its own value.
		return stepLineNumber;
	}

	/**
	 * This method sets the STEP line number for the object.
	 * 
	 * @param stepLineNumber
	 */
	void setStepLineNumber(int stepLineNumber){
		this.stepLineNumber=stepLineNumber;
	}

	/**
	 * This method sets the attribute named Unit of the object IfcPhysicalSimpleQuantity.
	 * 
	 * @param Unit
	 */
	public void setUnit(IfcNamedUnit Unit){
		this.Unit=Unit;
		fireChangeEvent();
	}

	/**
	 * This method gets the attribute named Unit of the object IfcPhysicalSimpleQuantity.
	 *
	 * @return Unit
	 */
	public IfcNamedUnit getUnit(){
			return this.Unit;
	}

	/**
	 * This method checks the demanded attributes of this object.
	 */
	AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		// Only Name is demanded; a null Unit passes and is written as "$".
		report.addDemandedAttribute("Name", Name != null);
		return report;
	}

	/**
	 * This method stores the parameter list for this object.
	 */
	void setStepParameter(ArrayList<CloneableObject> parameterList){
		this.parameterList = parameterList;
	}

	/**
	 * This method returns the parameter list for this object.
	 */
	ArrayList<CloneableObject> getStepParameter(){
		return parameterList;
	}
	/**
	 * This method adds listeners for changes on the object
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(listener);
	}

	/**
	 * This method removes listeners for changes on the object
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null)
			return;
		listeners.remove(listener);
		if (listeners.size() == 0)
			listeners = null;
	}

	/**
	 * This method removes all listeners for changes on the object
	 */
	public void removeAllObjectChangeListeners(){
		listeners = null;
	}

	/**
	 * Fires all object change events
	 */
	protected void fireChangeEvent(){
		if (listeners == null)
			return;
		Iterator<ObjectChangeListener> it = listeners.iterator();
		while (it.hasNext()){
			ObjectChangeListener listener = it.next();
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * This method returns a copy of the object. The new object has the same attribute values and changing
	 * these attributes do not affect the source object.
	 */
	 public abstract Object clone();

	/**
	 * This method returns a more efficient copy, compared to clone() of the object. The difference between shallowCopy() 
	 * and clone() is that in the cloned object any attribute objects are also cloned and are not the same objects as in 
	 * the source object. When using shallowCopy() any attribute objects are not cloned, but the attributes of the source 
	 * and the copied object point to the same attribute objects. Any changes in the copied object also affect the source object
	 */
	 public abstract Object shallowCopy();

	/**
	 * Returns the STEP line number and the simple class name.
	 */
	public String toString(){
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	/**
	 * This method returns the type name of this class.
	 */
	 public String getClassName(){
		return	"IfcPhysicalSimpleQuantity";
	}
}
