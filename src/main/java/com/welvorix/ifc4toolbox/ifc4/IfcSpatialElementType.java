package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Abstract base for spatial element types. It adds ElementType to the IfcTypeProduct attributes
 * and writes the nine attributes as one STEP line.
 */
public abstract class IfcSpatialElementType extends IfcTypeProduct implements ClassInterface {


	/**
	 * Number written as "#n" in STEP output. It stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	/** Optional type designation of this spatial element type. */
	protected IfcLabel ElementType;

	public IfcSpatialElementType() {
	}

	/**
	 * Assigns all nine attributes before updateInverses runs, because that method walks
	 * HasPropertySets.
	 */
	public IfcSpatialElementType(
			IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps,
			IfcLabel Tag,
			IfcLabel ElementType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		updateInverses();
	}

	/**
	 * Same assignments as the constructor. This type is added again to DefinesType_Inverse of each
	 * property set given here.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps,
			IfcLabel Tag,
			IfcLabel ElementType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		updateInverses();
	}


	// package access
	@SuppressWarnings("unchecked")
	@Override
	void initialize(ArrayList<CloneableObject> attributeList) {
// IfcRoot
		GlobalId = (IfcGloballyUniqueId)attributeList.get(0);
		// Indexes 0 to 8 follow schema order and must match attributeTypes. The SET and LIST casts
		// at 5 and 6 are unchecked, so element types are not verified here.
		OwnerHistory = (IfcOwnerHistory)attributeList.get(1);
		Name = (IfcLabel)attributeList.get(2);
		Description = (IfcText)attributeList.get(3);
// IfcTypeObject
		ApplicableOccurrence = (IfcIdentifier)attributeList.get(4);
		HasPropertySets = (SET<IfcPropertySetDefinition>)attributeList.get(5);
// IfcTypeProduct
		RepresentationMaps = (LIST<IfcRepresentationMap>)attributeList.get(6);
		Tag = (IfcLabel)attributeList.get(7);
// IfcSpatialElementType
		ElementType = (IfcLabel)attributeList.get(8);
		// Runs last so the back references use the property sets just read.
		updateInverses();
	}

	@Override
	void destruct() {
		// Calls the superclass reset first, then clears only the listeners. This class declares no
		// inverse fields of its own.
		super.destruct();
// IfcSpatialElementType
		listeners = null;
	}

	// create inverse attributes
	private void updateInverses() {
// IfcTypeObject
		if (HasPropertySets != null) {
			// Each property set gets this type in its DefinesType_Inverse, created on first use. A
			// null element in HasPropertySets throws NullPointerException.
			for (IfcPropertySetDefinition pset : HasPropertySets) {
				if (pset.DefinesType_Inverse == null){
					pset.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				pset.DefinesType_Inverse.add(this);
			}
		}
	}

	// package access
	@Override
	String[] getNonInverseAttributeTypes() {
		// Returns the shared static array. Writing into it changes it for every instance.
		return attributeTypes;
	}

	// package access
	@SuppressWarnings("unchecked")
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// SET and LIST appear as raw classes, so element types are recorded only in
		// attributeTypes. Order must match the initialize indexes.
		Class<?> attributeClasses[] = {
// IfcRoot
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class, // Description
// IfcTypeObject
			IfcIdentifier.class,
			SET.class,
// IfcTypeProduct
			LIST.class,
			IfcLabel.class,
// IfcSpatialElementType
			IfcLabel.class
		};
		return attributeClasses;
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// An empty set means no attribute is written as "*". getStepLine calls it once per
		// attribute.
		return new HashSet<String>();
	}

	/** Generates the IFC STEP line string of this IFC-object. */
	@Override
	public String getStepLine(){
		// Example: number 7 with only GlobalId set gives "#7=
		// IFCSPATIALELEMENTTYPE(<GlobalId>,$,$,$,$,$,$,$,$);".
		String line = new String(new StringBuilder("#").append(stepLineNumber).append("= "));
		line = line.concat("IFCSPATIALELEMENTTYPE(");
// IfcRoot
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			line = line.concat("*,"); 
		} else {
			if (GlobalId != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			line = line.concat("*,"); 
		} else {
			if (OwnerHistory != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			line = line.concat("*,"); 
		} else {
			if (Name != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			line = line.concat("*,"); 
		} else {
			if (Description != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
// IfcTypeObject
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			line = line.concat("*,"); 
		} else {
			if (ApplicableOccurrence != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			line = line.concat("*,"); 
		} else {
			if (HasPropertySets != null) {
				// The collection writes itself through its own getStepParameter. The flag passed
				// is whether the element type is a Java interface.
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
// IfcTypeProduct
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			line = line.concat("*,"); 
		} else {
			if (RepresentationMaps != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			line = line.concat("*,"); 
		} else {
			if (Tag != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
			} else {
				line = line.concat("$,");
			}
		}
// IfcSpatialElementType
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			// The last attribute closes the line with ");" instead of a comma.
			line = line.concat("*);"); 
		} else {
			if (ElementType != null) {
				line = line.concat(new StringBuilder(String.valueOf(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()))).append(");").toString());
			} else {
				line = line.concat("$);");
			}
		}
		return line;
	}

	/**
	 * Returns the step line reference for this IFC-object.
	 * 
	 * @param typedParameter
	 *            <code>true</code> asks for the typed form,
	 *            <code>false</code> the plain one (this value is ignored!)
	 */
	@Override
	public String getStepParameter(boolean typedParameter) {
		// typedParameter is ignored. The result is always "#" plus the step line number, e.g. "#7".
		return "#" + stepLineNumber;
	}

	/**
	 * Returns the step line number.
	 * @return the step line number.
	 */
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * Sets the step line number.
	 * @param stepLineNumber the step line number to set
	 */
	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	
	public void setElementType(IfcLabel ElementType) {
		this.ElementType = ElementType;
		// Listeners are notified after the assignment, so they see the new value.
		fireChangeEvent();
	}
	public IfcLabel getElementType() {
		return ElementType;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
// attributes from IfcRoot
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	/** Type names of the attributes in schema order. */
	private static final String[] attributeTypes = {
// IfcRoot
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
// IfcTypeObject
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
// IfcTypeProduct
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
// IfcSpatialElementType
		"IfcLabel"
	};


	//**************************************************************************
	//************************* package access methods *************************
	//**************************************************************************

	// package access
	/** Attribute list of CloneableObjects is referenced by backPointers. */
	private ArrayList<CloneableObject> attributeList = null;

	// package access
	@Override
	void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	// package access
	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	/** Registered listeners, which have to be informed on changes. */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Adds the specified change listener to receive change events from this
	 * object.
	 * 
	 * @param listener
	 *            the listener to add.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null) {
			// Capacity 1 with load factor 1.0 holds a single listener without resizing.
			listeners = new HashSet<>(1, 1.0f);
		}
		listeners.add(listener);
	}

	/**
	 * Removes the specified change listener so that it no longer receives
	 * change events from this object.
	 * 
	 * @param listener
	 *            the listener to remove.
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		// The set is nulled when it becomes empty, so fireChangeEvent returns at once.
		if(listeners.size() == 0){
			listeners = null;
		}
	}

	/** Removes all registered {@link ObjectChangeListener}. */
	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	/** Informs all registered {@link ObjectChangeListener} on change events. */
	@Override
	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}
		// A listener that adds or removes listeners during this loop causes a
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = listeners.iterator();
		while (it.hasNext()) {
			ObjectChangeListener listener = it.next();
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Creates and returns a full copy of this IfcEntity-object.
	 * 
	 * @return cloned IfcEntity-object.
	 */
	@Override
	abstract public Object clone();

	/**
	 * Creates and returns a partial copy of this IfcEntity-object.
	 * 
	 * @return shallow copied IfcEntity-object.
	 */
	@Override
	abstract public Object shallowCopy();


	@Override
	public String toString() {
		// Uses the runtime class name, e.g. "#7 " plus the concrete subclass name.
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
	}

	@Override
	public String getClassName() {
		// Fixed name. Subclasses report their own only if they override this.
		return "IfcSpatialElementType";
	}
}
