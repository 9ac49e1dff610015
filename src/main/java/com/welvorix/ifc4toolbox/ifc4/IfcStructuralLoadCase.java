/*
 * Holds the eleven attributes of a structural load case and turns them into one STEP entity line
 * or a "#n" reference. Ten of the attributes are inherited, and the self-weight coefficient list
 * is declared here. A reader fills the fields through initialize from a positional attribute list,
 * while callers use the constructor, setParameters or the list mutators. Of these, only the
 * mutators notify listeners. getStepLine walks the attributes in fixed order and writes "$" for
 * null, while getStepParameter gives the reference other entities embed. clone and shallowCopy
 * build a fresh object that carries no listeners and no line number.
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
 * An IFC structural load case written as one STEP entity line. Attribute names, types,
 * initialize indices and getStepLine all use the same eleven-position order. Changing one
 * without the others misassigns values.
 */
public class IfcStructuralLoadCase extends IfcStructuralLoadGroup implements ClassInterface {
	/**
	 * Type names kept in STEP attribute order. Unlike getNonInverseAttributeClasses, which can
	 * only give LIST.class, these strings keep the element type, as the last entry shows.
	 */
	private static final String[] attributeNames = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcLoadGroupTypeEnum",
		"IfcActionTypeEnum",
		"IfcActionSourceTypeEnum",
		"IfcRatioMeasure",
		"IfcLabel",
		"LIST<IfcRatioMeasure>"};
	/**
	 * Raw attribute values as read, held only through setStepParameter and getStepParameter.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created on the first addObjectChangeListener and reset to null when the last listener is
	 * removed, so null means no listeners and fireChangeEvent can return at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Number after "#" in both the entity line and references to this entity; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected LIST<IfcRatioMeasure> SelfWeightCoefficients;

	/** Creates an empty object */
	public IfcStructuralLoadCase() {
	}

	/** Creates an object with all attributes set */
	public IfcStructuralLoadCase(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcLoadGroupTypeEnum predefinedType, IfcActionTypeEnum actionType, IfcActionSourceTypeEnum actionSource, IfcRatioMeasure coefficient, IfcLabel purpose, LIST<IfcRatioMeasure> selfWeightCoefficients) {
		// Direct field assignment, so no change event fires, and the list argument is stored by
		// reference, so later edits the caller makes to it show up here.
		GlobalId = globalId;
		OwnerHistory = ownerHistory;
		Name = name;
		Description = description;
		ObjectType = objectType;
		PredefinedType = predefinedType;
		ActionType = actionType;
		ActionSource = actionSource;
		Coefficient = coefficient;
		Purpose = purpose;
		SelfWeightCoefficients = selfWeightCoefficients;
	}

	/**
	 * Like the constructor, it overwrites every field, null included, without notifying listeners,
	 * unlike setSelfWeightCoefficients.
	 */
	public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcLoadGroupTypeEnum predefinedType, IfcActionTypeEnum actionType, IfcActionSourceTypeEnum actionSource, IfcRatioMeasure coefficient, IfcLabel purpose, LIST<IfcRatioMeasure> selfWeightCoefficients) {
		GlobalId = globalId;
		OwnerHistory = ownerHistory;
		Name = name;
		Description = description;
		ObjectType = objectType;
		PredefinedType = predefinedType;
		ActionType = actionType;
		ActionSource = actionSource;
		Coefficient = coefficient;
		Purpose = purpose;
		SelfWeightCoefficients = selfWeightCoefficients;
	}

	/**
	 * attributes must hold at least eleven entries in the order of attributeNames, and a null
	 * entry leaves its field null. A wrong type at a position throws ClassCastException, except at
	 * index 10, where the unchecked LIST cast does not check element types.
	 */
	final void initialize(ArrayList<CloneableObject> attributes) {
		GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		Name = (IfcLabel)attributes.get(2);
		Description = (IfcText)attributes.get(3);
		ObjectType = (IfcLabel)attributes.get(4);
		PredefinedType = (IfcLoadGroupTypeEnum)attributes.get(5);
		ActionType = (IfcActionTypeEnum)attributes.get(6);
		ActionSource = (IfcActionSourceTypeEnum)attributes.get(7);
		Coefficient = (IfcRatioMeasure)attributes.get(8);
		Purpose = (IfcLabel)attributes.get(9);
		SelfWeightCoefficients = (LIST<IfcRatioMeasure>)attributes.get(10);
	}

	/**
	 * Runs the parent's teardown first, then drops the listener set so no further events reach
	 * former listeners.
	 */
	final void destruct() {
		super.destruct();
		listeners = null;
	}

	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call, so a caller may change it without affecting later
		// calls; its order matches attributeNames position by position.
		Class<?>[] attributeTypes = {
		IfcGloballyUniqueId.class,
		IfcOwnerHistory.class,
		IfcLabel.class,
		IfcText.class,
		IfcLabel.class,
		IfcLoadGroupTypeEnum.class,
		IfcActionTypeEnum.class,
		IfcActionSourceTypeEnum.class,
		IfcRatioMeasure.class,
		IfcLabel.class,
		LIST.class};
		return attributeTypes;
	}

	/**
	 * Empty here, so every "*" branch in getStepLine stays unused unless a subclass overrides this
	 * method. A fresh set is built for each of the eleven checks.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	public String getStepLine() {
		// With stepLineNumber 5 and every attribute null, the result is "#5=
		// IFCSTRUCTURALLOADCASE($,$,$,$,$,$,$,$,$,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine += "IFCSTRUCTURALLOADCASE(";
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine += "*,";
		}
		else {
			if(GlobalId != null) {
				// Each attribute writes its own parameter text, and the flag passed is whether the
				// declared attribute class is a Java interface, which is fixed per position.
				stepLine += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			}
			else {
				stepLine += "$,";
			}
		}

		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine += "*,";
		}
		else {
			if(OwnerHistory != null) {
				stepLine += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			}
			else {
				stepLine += "$,";
			}
		}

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

		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine += "*,";
		}
		else {
			if(Description != null) {
				stepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
			}
			else {
				stepLine += "$,";
			}
		}

		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepLine += "*,";
		}
		else {
			if(ObjectType != null) {
				stepLine += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			}
			else {
				stepLine += "$,";
			}
		}

		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			stepLine += "*,";
		}
		else {
			if(PredefinedType != null) {
				stepLine += ((RootInterface)PredefinedType).getStepParameter(IfcLoadGroupTypeEnum.class.isInterface()) + ",";
			}
			else {
				stepLine += "$,";
			}
		}

		if(getRedefinedDerivedAttributeTypes().contains("ActionType")) {
			stepLine += "*,";
		}
		else {
			if(ActionType != null) {
				stepLine += ((RootInterface)ActionType).getStepParameter(IfcActionTypeEnum.class.isInterface()) + ",";
			}
			else {
				stepLine += "$,";
			}
		}

		if(getRedefinedDerivedAttributeTypes().contains("ActionSource")) {
			stepLine += "*,";
		}
		else {
			if(ActionSource != null) {
				stepLine += ((RootInterface)ActionSource).getStepParameter(IfcActionSourceTypeEnum.class.isInterface()) + ",";
			}
			else {
				stepLine += "$,";
			}
		}

		if(getRedefinedDerivedAttributeTypes().contains("Coefficient")) {
			stepLine += "*,";
		}
		else {
			if(Coefficient != null) {
				stepLine += ((RootInterface)Coefficient).getStepParameter(IfcRatioMeasure.class.isInterface()) + ",";
			}
			else {
				stepLine += "$,";
			}
		}

		if(getRedefinedDerivedAttributeTypes().contains("Purpose")) {
			stepLine += "*,";
		}
		else {
			if(Purpose != null) {
				stepLine += ((RootInterface)Purpose).getStepParameter(IfcLabel.class.isInterface()) + ",";
			}
			else {
				stepLine += "$,";
			}
		}

		// The last position closes the entity with ");" instead of a comma, so adding an attribute
		// after this one means moving the terminator.
		if(getRedefinedDerivedAttributeTypes().contains("SelfWeightCoefficients")) {
			stepLine += "*);";
		}
		else {
			if(SelfWeightCoefficients != null) {
				stepLine += ((RootInterface)SelfWeightCoefficients).getStepParameter(IfcRatioMeasure.class.isInterface()) + ");";
			}
			else {
				stepLine += "$);";
			}
		}

		return stepLine;
	}

	/**
	 * Ignores typedParameter, because another entity refers to this one only by "#" plus its line
	 * number, for example "#5".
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
	 * Replaces the list reference, null included, and then notifies listeners.
	 */
	public void setSelfWeightCoefficients(LIST<IfcRatioMeasure> SelfWeightCoefficients) {
		this.SelfWeightCoefficients = SelfWeightCoefficients;
		fireChangeEvent();
	}

	/** Returns a copy of the attribute list.
	 * To change the list elements use the add and remove methods.
	 */
	public LIST<IfcRatioMeasure> getSelfWeightCoefficients() {
		if(SelfWeightCoefficients != null)
			return new LIST(SelfWeightCoefficients);
		else
			return null;
	}

	/**
	 * Creates the list on first use, so adding needs no earlier set call.
	 */
	public void addSelfWeightCoefficients(IfcRatioMeasure element) {
		if(SelfWeightCoefficients == null)
			SelfWeightCoefficients = new LIST<IfcRatioMeasure>();
		SelfWeightCoefficients.add(element);
		fireChangeEvent();
	}

	public void addAllSelfWeightCoefficients(Collection<IfcRatioMeasure> elements) {
		if(SelfWeightCoefficients == null)
			SelfWeightCoefficients = new LIST<IfcRatioMeasure>();
		SelfWeightCoefficients.addAll(elements);
		fireChangeEvent();
	}

	/**
	 * Fires only when a list exists, and an already empty list still fires an event.
	 */
	public void clearSelfWeightCoefficients() {
		if(SelfWeightCoefficients != null) {
			SelfWeightCoefficients.clear();
			fireChangeEvent();
		}
	}

	/**
	 * Fires an event whenever the list exists, even if element was not in it.
	 */
	public void removeSelfWeightCoefficients(IfcRatioMeasure element) {
		if(SelfWeightCoefficients != null) {
			SelfWeightCoefficients.remove(element);
			fireChangeEvent();
		}
	}

	public void removeAllSelfWeightCoefficients(Collection<IfcRatioMeasure> elements) {
		if(SelfWeightCoefficients != null) {
			SelfWeightCoefficients.removeAll(elements);
			fireChangeEvent();
		}
	}

	/**
	 * Only these four are reported as required; the other seven may be null and are written as
	 * "$".
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);
		report.addDemandedAttribute("ActionType", ActionType != null);
		report.addDemandedAttribute("ActionSource", ActionSource != null);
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
			// Initial capacity 1 with load factor 1 keeps the set minimal, and because it is a
			// set, adding the same listener twice keeps one entry.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(ocl);
	}

	public void removeObjectChangeListener(ObjectChangeListener ocl) {
		if(listeners == null) return;
		listeners.remove(ocl);
		// Dropping an empty set restores null as the sign of no listeners.
		if(listeners.size() == 0) {
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if(listeners == null) return;
		// Each listener is called once with this object, in HashSet iteration order, which is not
		// fixed.
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		ObjectChangeListener current;
		while(iterator.hasNext()) {
			current = iterator.next();
			current.ifcModelObjectChange(this);
		}
	}

	public Object clone() {
		// Deep copy in which each non-null attribute is cloned and passed through a setter.
		// Listeners and stepLineNumber are not carried over, so the copy starts at 0 and its
		// setSelfWeightCoefficients call fires no event.
		IfcStructuralLoadCase clonedIfcStructuralLoadCase = new IfcStructuralLoadCase();
		if(GlobalId != null)
			clonedIfcStructuralLoadCase.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if(OwnerHistory != null)
			clonedIfcStructuralLoadCase.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if(Name != null)
			clonedIfcStructuralLoadCase.setName((IfcLabel)Name.clone());
		if(Description != null)
			clonedIfcStructuralLoadCase.setDescription((IfcText)Description.clone());
		if(ObjectType != null)
			clonedIfcStructuralLoadCase.setObjectType((IfcLabel)ObjectType.clone());
		if(PredefinedType != null)
			clonedIfcStructuralLoadCase.setPredefinedType((IfcLoadGroupTypeEnum)PredefinedType.clone());
		if(ActionType != null)
			clonedIfcStructuralLoadCase.setActionType((IfcActionTypeEnum)ActionType.clone());
		if(ActionSource != null)
			clonedIfcStructuralLoadCase.setActionSource((IfcActionSourceTypeEnum)ActionSource.clone());
		if(Coefficient != null)
			clonedIfcStructuralLoadCase.setCoefficient((IfcRatioMeasure)Coefficient.clone());
		if(Purpose != null)
			clonedIfcStructuralLoadCase.setPurpose((IfcLabel)Purpose.clone());
		if(SelfWeightCoefficients != null)
			clonedIfcStructuralLoadCase.setSelfWeightCoefficients((LIST<IfcRatioMeasure>)SelfWeightCoefficients.clone());
		return clonedIfcStructuralLoadCase;
	}

	public Object shallowCopy() {
		// The copy shares the same attribute objects, including the single SelfWeightCoefficients
		// list, so add or remove on either object changes both.
		IfcStructuralLoadCase copyIfcStructuralLoadCase = new IfcStructuralLoadCase();
		if(GlobalId != null)
			copyIfcStructuralLoadCase.setGlobalId(GlobalId);
		if(OwnerHistory != null)
			copyIfcStructuralLoadCase.setOwnerHistory(OwnerHistory);
		if(Name != null)
			copyIfcStructuralLoadCase.setName(Name);
		if(Description != null)
			copyIfcStructuralLoadCase.setDescription(Description);
		if(ObjectType != null)
			copyIfcStructuralLoadCase.setObjectType(ObjectType);
		if(PredefinedType != null)
			copyIfcStructuralLoadCase.setPredefinedType(PredefinedType);
		if(ActionType != null)
			copyIfcStructuralLoadCase.setActionType(ActionType);
		if(ActionSource != null)
			copyIfcStructuralLoadCase.setActionSource(ActionSource);
		if(Coefficient != null)
			copyIfcStructuralLoadCase.setCoefficient(Coefficient);
		if(Purpose != null)
			copyIfcStructuralLoadCase.setPurpose(Purpose);
		if(SelfWeightCoefficients != null)
			copyIfcStructuralLoadCase.setSelfWeightCoefficients(SelfWeightCoefficients);
		return copyIfcStructuralLoadCase;
	}

	public String toString() {
		// Gives for example "#5 IfcStructuralLoadCase". getSimpleName yields a subclass's own
		// name, while getClassName stays fixed.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcStructuralLoadCase";
	}
}
