/*
 * Holds a structural load configuration, made of an inherited Name, a list of load values and a
 * list of location lists, and writes it as one STEP entity line or a "#n" reference. initialize
 * reads the three attributes by position, and getStepLine writes them in the same order with "$"
 * for null. Each list has set, get, add, clear and remove methods that notify registered
 * listeners. clone and shallowCopy create new objects without listeners or a line number.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * An IFC structural load configuration written as one STEP entity line. Names, types,
 * initialize indices and getStepLine all follow the order Name, Values, Locations.
 */
public class IfcStructuralLoadConfiguration extends IfcStructuralLoad implements ClassInterface {
	/**
	 * getNonInverseAttributeClasses gives LIST.class for both lists and cannot tell a list from a
	 * list of lists, so only these strings carry the nesting of Locations.
	 */
	private static final String[] attributeNames = {
		"IfcLabel",
		"LIST<IfcStructuralLoadOrResult>",
		"LIST<LIST<IfcLengthMeasure>>"};
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;

	protected int stepLineNumber;
	protected LIST<IfcStructuralLoadOrResult> Values;
	/**
	 * Each element is itself a list of length measures.
	 */
	protected LIST<LIST<IfcLengthMeasure>> Locations;

	/** Creates an empty object */
	public IfcStructuralLoadConfiguration() {
	}

	/** Creates an object with all attributes set */
	public IfcStructuralLoadConfiguration(IfcLabel name, LIST<IfcStructuralLoadOrResult> values, LIST<LIST<IfcLengthMeasure>> locations) {
		Name = name;
		Values = values;
		Locations = locations;
	}

	public void setParameters(IfcLabel name, LIST<IfcStructuralLoadOrResult> values, LIST<LIST<IfcLengthMeasure>> locations) {
		Name = name;
		Values = values;
		Locations = locations;
	}

	/**
	 * Needs at least three entries in Name, Values, Locations order, and the two LIST casts do not
	 * check element types. No change event fires.
	 */
	final void initialize(ArrayList<CloneableObject> attributes) {
		Name = (IfcLabel)attributes.get(0);
		Values = (LIST<IfcStructuralLoadOrResult>)attributes.get(1);
		Locations = (LIST<LIST<IfcLengthMeasure>>)attributes.get(2);
	}

	final void destruct() {
		super.destruct();
		listeners = null;
	}

	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] attributeTypes = {
		IfcLabel.class,
		LIST.class,
		LIST.class};
		return attributeTypes;
	}

	/**
	 * Empty, so the "*" branches for all three attributes are reached only through a subclass
	 * override.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	public String getStepLine() {
		// With stepLineNumber 7 and all three attributes null, the result is "#7=
		// IFCSTRUCTURALLOADCONFIGURATION($,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine += "IFCSTRUCTURALLOADCONFIGURATION(";
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine += "*,";
		}
		else {
			if(Name != null) {
				stepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			}
			else {
				stepLine += "$,";
			}
		}

		if(getRedefinedDerivedAttributeTypes().contains("Values")) {
			stepLine += "*,";
		}
		else {
			if(Values != null) {
				stepLine += ((RootInterface)Values).getStepParameter(IfcStructuralLoadOrResult.class.isInterface()) + ",";
			}
			else {
				stepLine += "$,";
			}
		}

		if(getRedefinedDerivedAttributeTypes().contains("Locations")) {
			// As the last attribute, this one closes the entity with ");" rather than a comma.
			stepLine += "*);";
		}
		else {
			if(Locations != null) {
				// The flag comes from LIST itself, because the declared element type of Locations
				// is another list.
				stepLine += ((RootInterface)Locations).getStepParameter(LIST.class.isInterface()) + ");";
			}
			else {
				stepLine += "$);";
			}
		}

		return stepLine;
	}

	/**
	 * Ignores typedParameter, so references are always "#" plus the line number.
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Replaces the reference, null included, then notifies listeners.
	 */
	public void setValues(LIST<IfcStructuralLoadOrResult> Values) {
		this.Values = Values;
		fireChangeEvent();
	}

	/** Returns a copy of the attribute list.
	 * To change the list elements use the add and remove methods.
	 */
	public LIST<IfcStructuralLoadOrResult> getValues() {
		if(Values != null)
			return new LIST(Values);
		else
			return null;
	}

	/**
	 * Creates the list on first use, so adding needs no earlier setValues call.
	 */
	public void addValues(IfcStructuralLoadOrResult element) {
		if(Values == null)
			Values = new LIST<IfcStructuralLoadOrResult>();
		Values.add(element);
		fireChangeEvent();
	}

	public void addAllValues(Collection<IfcStructuralLoadOrResult> elements) {
		if(Values == null)
			Values = new LIST<IfcStructuralLoadOrResult>();
		Values.addAll(elements);
		fireChangeEvent();
	}

	public void clearValues() {
		if(Values != null) {
			Values.clear();
			fireChangeEvent();
		}
	}

	/**
	 * Fires an event whenever the list exists, even if element was absent.
	 */
	public void removeValues(IfcStructuralLoadOrResult element) {
		if(Values != null) {
			Values.remove(element);
			fireChangeEvent();
		}
	}

	public void removeAllValues(Collection<IfcStructuralLoadOrResult> elements) {
		if(Values != null) {
			Values.removeAll(elements);
			fireChangeEvent();
		}
	}

	public void setLocations(LIST<LIST<IfcLengthMeasure>> Locations) {
		this.Locations = Locations;
		fireChangeEvent();
	}

	/** Returns a copy of the attribute list.
	 * To change the list elements use the add and remove methods.
	 */
	public LIST<LIST<IfcLengthMeasure>> getLocations() {
		if(Locations != null)
			return new LIST(Locations);
		else
			return null;
	}

	/**
	 * Adds element as one entry, a whole coordinate list, without merging it into an existing one.
	 */
	public void addLocations(LIST<IfcLengthMeasure> element) {
		if(Locations == null)
			Locations = new LIST<LIST<IfcLengthMeasure>>();
		Locations.add(element);
		fireChangeEvent();
	}

	public void addAllLocations(Collection<LIST<IfcLengthMeasure>> elements) {
		if(Locations == null)
			Locations = new LIST<LIST<IfcLengthMeasure>>();
		Locations.addAll(elements);
		fireChangeEvent();
	}

	public void clearLocations() {
		if(Locations != null) {
			Locations.clear();
			fireChangeEvent();
		}
	}

	public void removeLocations(LIST<IfcLengthMeasure> element) {
		if(Locations != null) {
			Locations.remove(element);
			fireChangeEvent();
		}
	}

	public void removeAllLocations(Collection<LIST<IfcLengthMeasure>> elements) {
		if(Locations != null) {
			Locations.removeAll(elements);
			fireChangeEvent();
		}
	}

	/**
	 * Only Values is reported as required; Name and Locations may stay null and are written as
	 * "$".
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("Values", Values != null);
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener ocl) {
		if(listeners == null) {
			// Capacity 1 with load factor 1 keeps the set minimal, and a listener added twice is
			// kept once.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(ocl);
	}

	public void removeObjectChangeListener(ObjectChangeListener ocl) {
		if(listeners == null) return;
		listeners.remove(ocl);
		// Resetting to null lets fireChangeEvent skip iteration when no listeners remain.
		if(listeners.size() == 0) {
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if(listeners == null) return;
		// Each listener is called once, in HashSet order, which is not fixed.
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		ObjectChangeListener current;
		while(iterator.hasNext()) {
			current = iterator.next();
			current.ifcModelObjectChange(this);
		}
	}

	public Object clone() {
		IfcStructuralLoadConfiguration clonedIfcStructuralLoadConfiguration = new IfcStructuralLoadConfiguration();
		if(Name != null)
			clonedIfcStructuralLoadConfiguration.setName((IfcLabel)Name.clone());
		if(Values != null)
			clonedIfcStructuralLoadConfiguration.setValues((LIST<IfcStructuralLoadOrResult>)Values.clone());
		if(Locations != null)
			clonedIfcStructuralLoadConfiguration.setLocations((LIST<LIST<IfcLengthMeasure>>)Locations.clone());
		return clonedIfcStructuralLoadConfiguration;
	}

	public Object shallowCopy() {
		// Both objects share the same Values and Locations lists, so add or remove through either
		// one changes the other.
		IfcStructuralLoadConfiguration copyIfcStructuralLoadConfiguration = new IfcStructuralLoadConfiguration();
		if(Name != null)
			copyIfcStructuralLoadConfiguration.setName(Name);
		if(Values != null)
			copyIfcStructuralLoadConfiguration.setValues(Values);
		if(Locations != null)
			copyIfcStructuralLoadConfiguration.setLocations(Locations);
		return copyIfcStructuralLoadConfiguration;
	}

	public String toString() {
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcStructuralLoadConfiguration";
	}
}
