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
 Abstract base class of the IFC entity IfcEnergyConversionDeviceType.
 */
@SuppressWarnings("serial")
public abstract class IfcEnergyConversionDeviceType extends IfcDistributionFlowElementType implements ClassInterface
{
	/**
	 * Order must match initialize indices 0 to 8, getNonInverseAttributeClasses and the order written by
	 * getStepLine. The array is shared by all instances, so callers must not modify it.
	 */
	private static final String attributeTypeNames[] = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel"
	};
	
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null while no listener is registered. It is created on the first
	 * addObjectChangeListener and dropped again when the last listener is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	protected int stepLineNumber;
	
	/**
	 Constructor of IfcEnergyConversionDeviceType.
	 An instance of this class represents an Ifc EnergyConversionDeviceType entity.
	 */
	public IfcEnergyConversionDeviceType() {
	}
	
	/**
	 * Assigns the fields directly, so no change event is fired. The only side effect is adding
	 * this type to the inverse set of each property set.
	 */
	public IfcEnergyConversionDeviceType(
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
	 * Expects at least 9 entries in attribute order. A wrong type throws ClassCastException. The
	 * SET and LIST casts are unchecked, so their element types are not verified here.
	 */
	void initialize(ArrayList<CloneableObject> objArray)
	{
		GlobalId = (IfcGloballyUniqueId)objArray.get(0);
		OwnerHistory = (IfcOwnerHistory)objArray.get(1);
		Name = (IfcLabel)objArray.get(2);
		Description = (IfcText)objArray.get(3);
		ApplicableOccurrence = (IfcIdentifier)objArray.get(4);
		HasPropertySets = (SET<IfcPropertySetDefinition>)objArray.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>)objArray.get(6);
		Tag = (IfcLabel)objArray.get(7);
		ElementType = (IfcLabel)objArray.get(8);
		updateInverses();
	}
	
	void destruct() {
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Adds this type to DefinesType_Inverse of every property set and creates that set on first
	 * use. A null element in HasPropertySets would throw NullPointerException.
	 */
	private void updateInverses()
	{
		if (HasPropertySets != null) {
			for (Iterator<IfcPropertySetDefinition> iter = HasPropertySets.iterator(); iter.hasNext(); ) {
				IfcPropertySetDefinition obj = iter.next();
				if (obj.DefinesType_Inverse == null) obj.DefinesType_Inverse = new SET<IfcTypeObject>();
				obj.DefinesType_Inverse.add(this);
			}
		}
	}
	
	/**
	 Returns a string array that contains the names of the attribute types of this class.
	 */
	String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	/**
	 Returns a class array for the types of the attributes of this class.
	 */
	Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call, so unlike getNonInverseAttributeTypes the caller may change
		// the result.
		Class<?>[] attributeClasses = { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class };
		return attributeClasses;
	}
	
	/**
	 Returns a set of strings which contain the names of the super type attributes which are
	 redefined in this class.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty, so getStepLine never writes "*" for this entity.
		return new HashSet<String>();
	}
	
	/**
	 Returns the step data representation with entity type.
	 */
	public String getStepLine()
	{
		// Null attributes are written as "$". With stepLineNumber 12 and all attributes null, the
		// result is "#12= IFCENERGYCONVERSIONDEVICETYPE($,$,$,$,$,$,$,$,$);".
		String stepLine = "#" + Integer.toString(stepLineNumber) + "= ";
		stepLine += "IFCENERGYCONVERSIONDEVICETYPE(";
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine += "*,";
		} else {
			if (GlobalId != null) {
				// The type keyword is written only when the declared attribute type is an
				// interface. Concrete types pass false.
				stepLine += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine += "*,";
		} else {
			if (OwnerHistory != null) {
				stepLine += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine += "*,";
		} else {
			if (Name != null) {
				stepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine += "*,";
		} else {
			if (Description != null) {
				stepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			stepLine += "*,";
		} else {
			if (ApplicableOccurrence != null) {
				stepLine += ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			stepLine += "*,";
		} else {
			if (HasPropertySets != null) {
				stepLine += ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			stepLine += "*,";
		} else {
			if (RepresentationMaps != null) {
				stepLine += ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine += "*,";
		} else {
			if (Tag != null) {
				stepLine += ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			// The last attribute closes the list with ");" instead of ",".
			stepLine += "*);";
		} else {
			if (ElementType != null) {
				stepLine += ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ");";
			} else stepLine += "$);";
		}
		return stepLine;
	}
	
	/**
	 Gets the step data parameter.
	 */
	public String getStepParameter(boolean writeKeyword)
	{
		// Other entities refer to this one as "#" plus its line number, e.g. "#12". writeKeyword
		// is ignored.
		return "#" + Integer.toString(stepLineNumber);
	}
	
	/**
	 Returns the step line number of this step entity instance.
	 */
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();

		// GlobalId is the only attribute reported as demanded.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}
	
	/**
 * Stores the original list of attributes passed on instance creation.
 * @param attributeList
 */
	void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}
	
	/**
	 * Returns the original list of attributes passed on instance creation.
	 * @return list of attributes
	 */
	ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}
	
	/**
	 * Adds a listener for changes in attribute values.
	 * @param listener
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Capacity 1 with load factor 1.0 keeps the set small for a single listener.
		if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1.0f);
		listeners.add(listener);
	}
	
	/**
	 * Removes a listener for changes in attribute values.
	 * @param listener
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		if (listeners.size() == 0) listeners = null;
	}
	
	/**
	 * Removes all listeners for changes in attribute values.
	 */
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	/**
	 * Fires a change event to all registered listeners.
	 */
	protected void fireChangeEvent() {
		// Listeners must not add or remove listeners inside the callback, because the HashSet
		// iterator would throw ConcurrentModificationException.
		if (listeners == null) return;
		for (Iterator<ObjectChangeListener> iter = listeners.iterator(); iter.hasNext(); ) {
			ObjectChangeListener listener = iter.next();
			listener.ifcModelObjectChange(this);
		}
	}
	
	/**
	 Returns a clone (deep copy) of the object itself.
	 */
	public abstract Object clone();
	
	/**
	 Returns a copy of the object itself, but all l-valued attributes are reference copies.
	 */
	public abstract Object shallowCopy();
		
	/**
	 Returns the step representation of this step file instance.
	 */
	public String toString()
	{
		return ("#" + getStepLineNumber() + " " + getClass().getSimpleName());
	}

	/**
	 Returns the name of this class.
	 */
	public String getClassName() { return "IfcEnergyConversionDeviceType"; }
	}
