/*
 * Models an IFC material profile extended with a list of length offsets, with six fields inherited
 * from IfcMaterialProfile plus OffsetValues. initialize reads the seven attributes by position
 * from a parsed list, and getStepLine writes them back out in the same order as one STEP record.
 * The offset-list mutators notify registered change listeners through fireChangeEvent, while the
 * constructors, setParameters and initialize assign fields directly and fire nothing. clone
 * deep-copies each non-null attribute, whereas shallowCopy hands the same attribute objects to the
 * copy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * STEP entity pairing a material profile with a list of length offsets. The seven attributes keep
 * one fixed order, shared by ATTRIBUTE_NAMES, initialize, getNonInverseAttributeClasses and getStepLine.
 */
public class IfcMaterialProfileWithOffsets extends IfcMaterialProfile implements ClassInterface {

	
	/**
	 * Name at 0 and Category at 5 both carry the type name IfcLabel, so a type name alone does not
	 * identify which attribute a position holds.
	 */
	private static final String [] ATTRIBUTE_NAMES = {
		"IfcLabel", 
		"IfcText", 
		"IfcMaterial", 
		"IfcProfileDef", 
		"IfcInteger", 
		"IfcLabel", 
		"LIST<IfcLengthMeasure>"
	};
	
	/**
	 * Only setStepParameter stores this list and only getStepParameter returns it; nothing else in
	 * this class reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null until the first listener is added, and goes back to null when the last one is
	 * removed or on destruct.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * The number printed after "#" by getStepLine, getStepParameter and toString; it is 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	
	/**
	 * May be null, in which case checkDemandedAttributes reports it as missing and the add methods
	 * create it on first use.
	 */
	protected LIST<IfcLengthMeasure> OffsetValues;
	
	
	public IfcMaterialProfileWithOffsets() {
		super();
	}

	/**
	 * Stores the given list reference itself and fires no change event, because listeners cannot
	 * exist yet.
	 */
	public IfcMaterialProfileWithOffsets(
		IfcLabel name,
		IfcText description,
		IfcMaterial material,
		IfcProfileDef profile,
		IfcInteger priority,
		IfcLabel category,
		LIST<IfcLengthMeasure> offsetValues
	) {
		super();
		Name = name;
		Description = description;
		Material = material;
		Profile = profile;
		Priority = priority;
		Category = category;
		OffsetValues = offsetValues;
	}

	/**
	 * Reassigns all seven attributes exactly like the constructor, without firing a change event.
	 */
	public void setParameters(
		IfcLabel name,
		IfcText description,
		IfcMaterial material,
		IfcProfileDef profile,
		IfcInteger priority,
		IfcLabel category,
		LIST<IfcLengthMeasure> offsetValues
	) {
		Name = name;
		Description = description;
		Material = material;
		Profile = profile;
		Priority = priority;
		Category = category;
		OffsetValues = offsetValues;
	}

	/**
	 * Needs at least seven entries in ATTRIBUTE_NAMES order; a wrong type at any index throws
	 * ClassCastException, but the element type of the LIST at index 6 is not checked at runtime.
	 */
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> objs) {
		Name = (IfcLabel) objs.get(0);
		Description = (IfcText) objs.get(1);
		Material = (IfcMaterial) objs.get(2);
		Profile = (IfcProfileDef) objs.get(3);
		Priority = (IfcInteger) objs.get(4);
		Category = (IfcLabel) objs.get(5);
		OffsetValues = (LIST<IfcLengthMeasure>) objs.get(6);
	}

	// IMPLICIT METHODS

	final void destruct() {
		// Parent cleanup runs first, then listeners are dropped so no further events reach them.
		super.destruct();
		listeners = null;
	}

	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call, and LIST.class carries no element type, so
		// IfcLengthMeasure appears only in ATTRIBUTE_NAMES at position 6.
		return new Class<?>[] {
			IfcLabel.class, 
			IfcText.class, 
			IfcMaterial.class, 
			IfcProfileDef.class, 
			IfcInteger.class, 
			IfcLabel.class, 
			LIST.class
		};
	}


	// IFC DEFINED METHODS
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Returns an empty set here, so every contains test in getStepLine is false and no
		// attribute is written as "*" unless a subclass overrides this.
		return new HashSet<String>();
	}

	public String getStepLine() {
		// With stepLineNumber 12 and every attribute null, the result is "#12=
		// IFCMATERIALPROFILEWITHOFFSETS($,$,$,$,$,$,$);".
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCMATERIALPROFILEWITHOFFSETS(");
		// Each attribute becomes "*" if redefined as derived, its own parameter text if set, or
		// "$" if null. The flag passed is whether the declared class is an interface.
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			line = line.concat("*,");
		else
		if(Name != null)
			line = line.concat(Name.getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			line = line.concat("*,");
		else
		if(Description != null)
			line = line.concat(Description.getStepParameter(IfcText.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Material"))
			line = line.concat("*,");
		else
		if(Material != null)
			line = line.concat(Material.getStepParameter(IfcMaterial.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Profile"))
			line = line.concat("*,");
		else
		if(Profile != null)
			line = line.concat(Profile.getStepParameter(IfcProfileDef.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Priority"))
			line = line.concat("*,");
		else
		if(Priority != null)
			line = line.concat(Priority.getStepParameter(IfcInteger.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Category"))
			line = line.concat("*,");
		else
		if(Category != null)
			line = line.concat(Category.getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		// The last attribute closes the record with ");" instead of a trailing comma.
		if(getRedefinedDerivedAttributeTypes().contains("OffsetValues"))
			line = line.concat("*);");
		else
		if(OffsetValues != null)
			line = line.concat(OffsetValues.getStepParameter(IfcLengthMeasure.class.isInterface()) + ");");
		else
			line = line.concat("$);");
		return line;
	}

	/**
	 * Any reference to this entity prints only its "#n" identifier, whatever the flag.
	 */
	public String getStepParameter(boolean embeddedReference) {
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}


	// CLASS SPECIFIC METHODS


	public void setOffsetValues(LIST<IfcLengthMeasure> OffsetValues) {
		// Stores the caller's list by reference, so later changes made directly to that list
		// bypass fireChangeEvent.
		this.OffsetValues = OffsetValues;
		fireChangeEvent();
	}

	public LIST<IfcLengthMeasure> getOffsetValues() {
		// Gives back null when unset, otherwise a new LIST built from the field. Changes meant to
		// reach listeners go through the add, remove and clear methods.
		LIST<IfcLengthMeasure> copy = null;
		if(OffsetValues != null) {
			copy = new LIST<IfcLengthMeasure>(OffsetValues);
		}
		return copy;
	}

	public void addOffsetValues(IfcLengthMeasure OffsetValuesElement) {
		// Creating the list on demand lets elements be added to an unset attribute. The event
		// fires after every add.
		if(OffsetValues == null) {
			OffsetValues = new LIST<IfcLengthMeasure>();
		}
		OffsetValues.add(OffsetValuesElement);
		fireChangeEvent();
	}

	public void addAllOffsetValues(Collection<IfcLengthMeasure> OffsetValuesElements) {
		if(OffsetValues == null) {
			OffsetValues = new LIST<IfcLengthMeasure>();
		}
		OffsetValues.addAll(OffsetValuesElements);
		fireChangeEvent();
	}

	public void clearOffsetValues() {
		// On a null list nothing happens and no event fires; on an existing list the event fires
		// even when nothing changed.
		if(OffsetValues != null) {
			OffsetValues.clear();
			fireChangeEvent();
		}
	}

	public void removeOffsetValues(IfcLengthMeasure OffsetValuesElement) {
		if(OffsetValues != null) {
			OffsetValues.remove(OffsetValuesElement);
			fireChangeEvent();
		}
	}

	public void removeAllOffsetValues(Collection<IfcLengthMeasure> OffsetValuesElements) {
		if(OffsetValues != null) {
			OffsetValues.removeAll(OffsetValuesElements);
			fireChangeEvent();
		}
	}

	/**
	 * Only Profile and OffsetValues are required, and an empty offset list counts as present
	 * because only null is tested.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("Profile", (Profile != null));
		report.addDemandedAttribute("OffsetValues", (OffsetValues != null));
		return report;
	}


	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	};


	// EVENT HANDLING

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			// Capacity 1 with load factor 1 suits the usual single listener; adding the same
			// listener twice keeps one entry.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			return;
		}
		listeners.remove(listener);
		// Resetting the empty set to null lets fireChangeEvent return early.
		if(listeners.size() == 0) {
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if(listeners == null) {
			return;
		}
		// Iteration order is unspecified, and the set is walked directly, so a callback must not
		// add or remove listeners on this object.
		for(ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	public Object clone() {
		// The copy starts with no listeners, step line number 0 and no stored attribute list.
		IfcMaterialProfileWithOffsets copy = new IfcMaterialProfileWithOffsets();
		if(Name != null)
			copy.setName((IfcLabel) Name.clone());
		if(Description != null)
			copy.setDescription((IfcText) Description.clone());
		if(Material != null)
			copy.setMaterial((IfcMaterial) Material.clone());
		if(Profile != null)
			copy.setProfile((IfcProfileDef) Profile.clone());
		if(Priority != null)
			copy.setPriority((IfcInteger) Priority.clone());
		if(Category != null)
			copy.setCategory((IfcLabel) Category.clone());
		if(OffsetValues != null)
			copy.setOffsetValues((LIST<IfcLengthMeasure>) OffsetValues.clone());
		return copy;
	}

	public Object shallowCopy() {
		// Attribute objects are shared, including the same OffsetValues list, so addOffsetValues
		// on either object changes the list both see.
		IfcMaterialProfileWithOffsets copy = new IfcMaterialProfileWithOffsets();
		if(Name != null)
			copy.setName(Name);
		if(Description != null)
			copy.setDescription(Description);
		if(Material != null)
			copy.setMaterial(Material);
		if(Profile != null)
			copy.setProfile(Profile);
		if(Priority != null)
			copy.setPriority(Priority);
		if(Category != null)
			copy.setCategory(Category);
		if(OffsetValues != null)
			copy.setOffsetValues(OffsetValues);
		return copy;
	}

	public String toString() {
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName() {
		// Fixed text, so unlike toString it does not follow the runtime class.
		return "IfcMaterialProfileWithOffsets";
	}

}
