/*
 * Holds the IFC4 element-type attributes (the inherited root and type-product ones plus
 * ElementType) and writes them as one STEP instance line. Values arrive through the constructor,
 * setParameters, or the package-level initialize, which reads a positional attribute list. Each of
 * these paths ends in linkPropertySets, so every assigned property set points back to this type
 * through its DefinesType_Inverse set. getStepLine walks the nine attributes in the same order as
 * attributeNames and getNonInverseAttributeClasses. Within this class only setElementType notifies
 * registered ObjectChangeListeners, and concrete subclasses supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

@SuppressWarnings("all")
public abstract class IfcElementType extends IfcTypeProduct implements ClassInterface  {
	
	/**
	 * Type names of the nine STEP attributes in write order; index i here matches index i in getNonInverseAttributeClasses()
	 * and the list read by initialize(ArrayList).
	 */
	private static final String[] attributeNames = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
	};
	
	//Fields
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Stays null while no listener is registered; it is created on the first add and reset to null
	 * when the last one is removed, so fireChangeEvent can return at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	//Attributes
	protected int stepLineNumber;
	/**
	 * Ninth STEP attribute, written last in getStepLine, and not among the attributes that
	 * checkDemandedAttributes requires.
	 */
	protected IfcLabel ElementType;
	
	
	//Default Constructor
	public IfcElementType() {
		
	}
	
	//Constructor
	public IfcElementType(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcIdentifier pApplicableOccurrence, SET<IfcPropertySetDefinition> pHasPropertySets, LIST<IfcRepresentationMap> pRepresentationMaps, IfcLabel pTag, IfcLabel pElementType) {
		// Fields are assigned directly, so no change event is fired during construction.
		this.GlobalId = pGlobalId;
		this.OwnerHistory = pOwnerHistory;
		this.Name = pName;
		this.Description = pDescription;
		this.ApplicableOccurrence = pApplicableOccurrence;
		this.HasPropertySets = pHasPropertySets;
		this.RepresentationMaps = pRepresentationMaps;
		this.Tag = pTag;
		this.ElementType = pElementType;
		// Must run after HasPropertySets is assigned because it reads that field; a null set is
		// skipped.
		linkPropertySets();
	}
	
	/**
	 * Reassigns every attribute of an existing object without notifying listeners; each property
	 * set in the new set gains this type as a back-link, while sets linked by an earlier
	 * assignment are left as they were.
	 */
	public void setParameters(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcIdentifier pApplicableOccurrence, SET<IfcPropertySetDefinition> pHasPropertySets, LIST<IfcRepresentationMap> pRepresentationMaps, IfcLabel pTag, IfcLabel pElementType) {
		this.GlobalId = pGlobalId;
		this.OwnerHistory = pOwnerHistory;
		this.Name = pName;
		this.Description = pDescription;
		this.ApplicableOccurrence = pApplicableOccurrence;
		this.HasPropertySets = pHasPropertySets;
		this.RepresentationMaps = pRepresentationMaps;
		this.Tag = pTag;
		this.ElementType = pElementType;
		linkPropertySets();
	}
	
	//Intern used Method
	void initialize(ArrayList<CloneableObject> attributes) {
		// Expects at least nine entries in attributeNames order; a shorter list throws
		// IndexOutOfBoundsException and a value of the wrong class at a position throws
		// ClassCastException.
		this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		this.Name = (IfcLabel) attributes.get(2);
		this.Description = (IfcText) attributes.get(3);
		this.ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
		// These casts check only the SET or LIST class at runtime, not the element types inside.
		this.HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>) attributes.get(6);
		this.Tag = (IfcLabel) attributes.get(7);
		this.ElementType = (IfcLabel) attributes.get(8);
		linkPropertySets();
	}
	
	//Intern used Method
	void destruct() {
		// Parent cleanup runs first, then the listeners are dropped so no further change events
		// reach them.
		super.destruct();
		listeners = null;
	}
	
	//Registers this type in the DefinesType inverse of each assigned property set
	private void linkPropertySets() {
		if(this.HasPropertySets == null) return;
		for(IfcPropertySetDefinition ps: HasPropertySets) {
			IfcPropertySetDefinition rPs = ps;
			// Creates the inverse set on first use, so a property set that was never linked before
			// can still receive the back-reference.
			if(rPs.DefinesType_Inverse == null) rPs.DefinesType_Inverse = new SET<IfcTypeObject>();
			rPs.DefinesType_Inverse.add(this);
		}
	}
	
	//Intern used Methods
	String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}
	
	//Intern used Methods
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcIdentifier.class,
			SET.class,
			LIST.class,
			IfcLabel.class,
			IfcLabel.class,
		};
	}
	
	//Intern used Method
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty here, so getStepLine writes no '*' placeholder; a subclass that redefines an
		// attribute as derived can return its name to have it written as '*'. A new set is built
		// on each of the nine calls made by getStepLine.
		return new HashSet<String>();
	}
	
	//Method needed for STEP compatibility
	public String getStepLine() {
		// Each attribute becomes '*' when named in getRedefinedDerivedAttributeTypes, its own
		// getStepParameter text when set, or '$' when null, separated by commas. Example: with
		// stepLineNumber 12 and every attribute null the result is '#12=
		// IFCELEMENTTYPE($,$,$,$,$,$,$,$,$);'.
		String stepLine = "#" + this.stepLineNumber + "= ";
		stepLine += "IFCELEMENTTYPE(";
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine += "*,";
		}else if(this.GlobalId != null) {
			stepLine += ((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		}else {
			stepLine += "$,";
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine += "*,";
		}else if(this.OwnerHistory != null) {
			stepLine += ((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		}else {
			stepLine += "$,";
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine += "*,";
		}else if(this.Name != null) {
			stepLine += ((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}else {
			stepLine += "$,";
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine += "*,";
		}else if(this.Description != null) {
			stepLine += ((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",";
		}else {
			stepLine += "$,";
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			stepLine += "*,";
		}else if(this.ApplicableOccurrence != null) {
			stepLine += ((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		}else {
			stepLine += "$,";
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			stepLine += "*,";
		}else if(this.HasPropertySets != null) {
			stepLine += ((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
		}else {
			stepLine += "$,";
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			stepLine += "*,";
		}else if(this.RepresentationMaps != null) {
			stepLine += ((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
		}else {
			stepLine += "$,";
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine += "*,";
		}else if(this.Tag != null) {
			stepLine += ((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}else {
			stepLine += "$,";
		}
		// The last attribute closes the parameter list with ');' instead of a trailing comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			stepLine += "*);";
		}else if(this.ElementType != null) {
			stepLine += ((RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface()) + ");";
		}else {
			stepLine += "$);";
		}
		return stepLine;
	}
	
	//Method needed for STEP compatibility
	public String getStepParameter(boolean justType) {
		// Returns the reference '#N' that other lines use to point at this object; justType is
		// ignored.
		return "#" + this.stepLineNumber;
	}
	
	//Method needed for STEP compatibility
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	//Method needed for STEP compatibility
	void setStepLineNumber(int newStepLineNumber) {
		// The number set here is what both getStepLine and getStepParameter emit, so it needs to
		// be assigned before serializing.
		this.stepLineNumber = newStepLineNumber;
	}
	
	public void setElementType(IfcLabel pElementType) {
		this.ElementType = pElementType;
		// Listeners are notified after the field is updated, so they read the new value.
		fireChangeEvent();
	}
	
	public IfcLabel getElementType() {
		return this.ElementType;
	}
	
	//Intern used Method
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only GlobalId is required; every other attribute may be null and is written as '$'.
		attributeCheckReport.addDemandedAttribute("GlobalId", (GlobalId != null));
		return attributeCheckReport;
	}
	
	//Intern used Method
	void setStepParameter(ArrayList<CloneableObject> attributes) {
		// Stores the raw list as given, separate from the typed fields that initialize fills.
		this.attributes = attributes;
	}
	
	//Intern used Method
	ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Initial capacity 1 and load factor 1 keep the set small when only one listener is added.
		if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) return;
		listeners.remove(listener);
		// Resetting to null restores the empty state that fireChangeEvent and
		// addObjectChangeListener test for.
		if(listeners.size() == 0) listeners = null;
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	protected void fireChangeEvent() {
		if(listeners == null) return;
		for(ObjectChangeListener listener: listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	public abstract Object clone();
	
	public abstract Object shallowCopy();
	
	public String toString() {
		// Uses the runtime class name, e.g. '#12 ' followed by the concrete subclass name, whereas
		// getClassName always returns 'IfcElementType'.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcElementType";
	}
}
