/*
 * Holds a value paired with its unit as one IFC4 entity and writes it as a STEP line. Components
 * arrive through the constructors or setParameters, which notify nobody. They can also come from a
 * parsed positional list via initialize, or through the setters, which fire a change event to
 * every registered listener. getStepLine writes each component as a parameter, or "$" when it is
 * null. clone and shallowCopy build a fresh instance through the setters, copying the components
 * deeply or sharing them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcMeasureWithUnit extends InternalAccessClass implements IfcAppliedValueSelect, IfcMetricValueSelect, ClassInterface {

	/**
	 * The order must match getNonInverseAttributeClasses and the indices read in initialize: value
	 * first, unit second.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[] {"IfcValue", "IfcUnit"};
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> changeListeners = null;
	
	protected int stepLineNumber;
	
	protected IfcValue ValueComponent;
	
	protected IfcUnit UnitComponent;

	/**
	 * Constructor of IfcMeasureWithUnit
	 */
	public IfcMeasureWithUnit() {
	}

	public IfcMeasureWithUnit(IfcValue ValueComponent, IfcUnit UnitComponent) {
		this.ValueComponent = ValueComponent;
		this.UnitComponent = UnitComponent;
	}

	/**
	 * Sets the attribute parameters
	 * 
	 */
	public void setParameters(IfcValue ValueComponent, IfcUnit UnitComponent){
		this.ValueComponent = ValueComponent;
		this.UnitComponent = UnitComponent;
	}

	final void initialize(ArrayList<CloneableObject> parameters) {
		// Reads by position, so a list of fewer than two entries throws IndexOutOfBoundsException
		// and an entry of another type throws ClassCastException; no change event is fired.
		ValueComponent = (IfcValue) parameters.get(0);
		UnitComponent = (IfcUnit) parameters.get(1);
	}

	final void destruct() {
		changeListeners = null;
	}

	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {IfcValue.class, IfcUnit.class};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	public String getStepLine() {
		// With line number 7 and both components null, the result is "#7=
		// IFCMEASUREWITHUNIT($,$);": the value slot ends in a comma and the unit slot closes the
		// entity.
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCMEASUREWITHUNIT(");
		// The set returned here is always empty, so "*" is written only if a subclass overrides
		// getRedefinedDerivedAttributeTypes.
		if (getRedefinedDerivedAttributeTypes().contains("ValueComponent")) {
			line = line.concat("*,");
		} else if (ValueComponent != null) {
			// The embedded flag passed on is whether the declared component type is an interface.
			line = line.concat(((RootInterface) ValueComponent).getStepParameter(IfcValue.class.isInterface())
					+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("UnitComponent")) {
			line = line.concat("*);");
		} else if (UnitComponent != null) {
			line = line.concat(((RootInterface) UnitComponent).getStepParameter(IfcUnit.class.isInterface())
					+ ");");
		} else {
			line = line.concat("$);");
		}
		
		return line;
	}
	
	public String getStepParameter(boolean embedded) {
		// Always the bare reference "#n", whatever embedded says; the full entity text comes only
		// from getStepLine.
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	
	public void setValueComponent(IfcValue ValueComponent) {
		this.ValueComponent = ValueComponent;
		// Listeners are called after the assignment, so they observe the new value.
		fireChangeEvent();
	}

	/**
	 * @return ValueComponent (IfcValue)
	 * {@link com.welvorix.ifc4toolbox.ifc4.IfcValue}
	 */
	public IfcValue getValueComponent() {
		return ValueComponent;
	}
	

	public void setUnitComponent(IfcUnit UnitComponent) {
		this.UnitComponent = UnitComponent;
		fireChangeEvent();
	}

	/**
	 * @return UnitComponent (IfcUnit)
	 * {@link com.welvorix.ifc4toolbox.ifc4.IfcUnit}
	 */
	public IfcUnit getUnitComponent() {
		return UnitComponent;
	}


	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Both components are required, and the report records whether each one is present.
		attributeCheckReport.addDemandedAttribute("ValueComponent", ValueComponent != null);
		attributeCheckReport.addDemandedAttribute("UnitComponent", UnitComponent != null);
		return attributeCheckReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}




	public void addObjectChangeListener(ObjectChangeListener listener) {

		if (changeListeners == null) {
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}

		changeListeners.add(listener);
	}
	
	
	/**
	 * Sets the ObjectChangeListener off this object
	 * 
	 * @param listener to remove
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			return;
		}

		changeListeners.remove(listener);

		if (changeListeners.size() == 0) {
			changeListeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}
	
	/**
	 * fires change event
	 */
	protected void fireChangeEvent() {
		if (changeListeners == null)
			return;

		for (ObjectChangeListener in : changeListeners) {
			in.ifcModelObjectChange(this);
		}

	}
	


	public Object clone() {

		// The copy starts with no listeners and line number 0, so the setter calls below fire
		// nothing, and the stored parameter list is not carried over.
		IfcMeasureWithUnit cClass = new IfcMeasureWithUnit();

		if (ValueComponent != null)
		{
			// Each component is copied through its own clone, so the copy shares no component
			// objects with this one.
			cClass.setValueComponent((IfcValue)ValueComponent.clone());
		}

		if (UnitComponent != null)
		{
			cClass.setUnitComponent((IfcUnit)UnitComponent.clone());
		}

		return cClass;
	}

	public Object shallowCopy() {

		IfcMeasureWithUnit cClass = new IfcMeasureWithUnit();

		if (ValueComponent != null)
		{
			// Unlike clone, this shares the same component objects, so changes made inside a
			// component are seen through both wrappers.
			cClass.setValueComponent(ValueComponent);
		}

		if (UnitComponent != null)
		{
			cClass.setUnitComponent(UnitComponent);
		}

		return cClass;
	}

	public String toString() {
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName() {
    	return "IfcMeasureWithUnit";
    }
}
