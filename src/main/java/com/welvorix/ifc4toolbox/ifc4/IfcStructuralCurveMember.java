/*
 * Holds one IFC structural curve member entity with nine attributes and writes them as a STEP data
 * line; seven attributes are inherited fields, and PredefinedType and Axis are declared here.
 * Values arrive through the constructor, through setParameters, or through initialize with a
 * positional list ordered as attributeTypeNames. Each of these paths finishes in updateInverses,
 * which links the object into the inverse sets of its placement and product shape. getStepLine
 * writes the same order back with $ for unset fields, and checkDemandedAttributes flags GlobalId,
 * PredefinedType and Axis. Registered listeners are notified by setPredefinedType and setAxis.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcStructuralCurveMember extends IfcStructuralMember
	implements ClassInterface {
	
	/**
	 * The order must match the initialize indexes, getNonInverseAttributeClasses and the field order in
	 * getStepLine. PredefinedType comes eighth, Axis ninth.
	 */
	private final static String[] attributeTypeNames = { 
			"IfcGloballyUniqueId",
			"IfcOwnerHistory",
			"IfcLabel",
			"IfcText",
			"IfcLabel",
			"IfcObjectPlacement",
			"IfcProductRepresentation",
			"IfcStructuralCurveMemberTypeEnum",
			"IfcDirection"};

	/**
	 * Filled only by setStepParameter and handed back by getStepParameter(); no other method here
	 * uses it.
	 */
	private ArrayList<CloneableObject> dataObjects = null;
	/**
	 * Null stands for no listeners: it is set lazily on the first add and cleared by the removal
	 * of the last listener, by removeAllObjectChangeListeners and by destruct.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Used for the #N label in getStepLine, getStepParameter and toString; it is 0 until
	 * setStepLineNumber runs, and neither copy method transfers it.
	 */
	protected int stepLineNumber;

	/**
	 * Written in the eighth STEP slot, before Axis; a null here is reported as missing by
	 * checkDemandedAttributes.
	 */
	protected IfcStructuralCurveMemberTypeEnum PredefinedType;
	protected IfcDirection Axis;

	public IfcStructuralCurveMember() {
		super();
	}

	public IfcStructuralCurveMember(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcLabel ObjectType,
		IfcObjectPlacement ObjectPlacement,
		IfcProductRepresentation Representation,
		IfcStructuralCurveMemberTypeEnum PredefinedType,
		IfcDirection Axis) {
		
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.PredefinedType = PredefinedType;
		this.Axis = Axis;
		// Called last because it needs the final ObjectPlacement and Representation values to
		// register this member in their inverse sets.
		updateInverses();
	}

	/**
	 * Replaces all nine attributes and refreshes the inverse links, but unlike setPredefinedType
	 * and setAxis it fires no change event.
	 */
	public void setParameters(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcLabel ObjectType,
		IfcObjectPlacement ObjectPlacement,
		IfcProductRepresentation Representation,
		IfcStructuralCurveMemberTypeEnum PredefinedType,
		IfcDirection Axis) {
		
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.PredefinedType = PredefinedType;
		this.Axis = Axis;
		updateInverses();
	}

	/**
	 * Not final, so a subclass may override it. Index 7 must hold an
	 * IfcStructuralCurveMemberTypeEnum and index 8 an IfcDirection, otherwise the cast throws
	 * ClassCastException; fewer than nine entries throw IndexOutOfBoundsException.
	 */
	@Override
	void initialize(ArrayList<CloneableObject> attributes){
		
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ObjectType = (IfcLabel) attributes.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		Representation = (IfcProductRepresentation) attributes.get(6);
		PredefinedType = (IfcStructuralCurveMemberTypeEnum) attributes.get(7);
		Axis = (IfcDirection) attributes.get(8);
		updateInverses();
	}

	/**
	 * Clears the listeners after the superclass has done its part, so later setter calls reach no
	 * listener.
	 */
	@Override
	void destruct() {
		super.destruct();
		listeners = null;
	}

	/**
	 * Creates the placement's PlacesObject_Inverse set on first use and adds this member to it.
	 */
	private void updateInverses(){
		
		if(ObjectPlacement != null) {
			if (ObjectPlacement.PlacesObject_Inverse == null) 
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}

		// The shape back-link exists only on IfcProductDefinitionShape, so other representation
		// types get no inverse entry.
		if(Representation != null) 
			if(Representation instanceof IfcProductDefinitionShape) {
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	/**
	 * Each call returns a new array whose nine classes line up with attributeTypeNames and with
	 * the indexes read in initialize.
	 */
	@Override
	Class<?>[] getNonInverseAttributeClasses(){

		return new Class<?>[]{
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcLabel.class,
				IfcObjectPlacement.class,
				IfcProductRepresentation.class,
				IfcStructuralCurveMemberTypeEnum.class,
				IfcDirection.class };
	}

	/**
	 * The set is always empty here, so no field of this class is written as * unless a subclass
	 * overrides this method.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){

		HashSet<String> set = new HashSet<String>();

		return set;
	}

	// "*" marks a redefined derived attribute, "$" an unset one
	public String getStepLine() {
		
		// Example: with stepLineNumber 7, GlobalId g, PredefinedType p, Axis a and the rest null,
		// the result is #7= IFCSTRUCTURALCURVEMEMBER(g,$,$,$,$,$,$,p,a); where each letter is that
		// value's own step parameter.
		String stepLine = "#" + stepLineNumber + "= ";

		stepLine += "IFCSTRUCTURALCURVEMEMBER(";
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine += "*,";
		else if(GlobalId != null)
			stepLine += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		else stepLine += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine += "*,";
		else if(OwnerHistory != null)
			stepLine += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		else stepLine += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine += "*,";
		else if(Name != null)
			stepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else stepLine += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine += "*,";
		else if(Description != null)
			stepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else stepLine += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			stepLine += "*,";
		else if(ObjectType != null)
			stepLine += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else stepLine += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			stepLine += "*,";
		else if(ObjectPlacement != null)
			stepLine += ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		else stepLine += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
			stepLine += "*,";
		else if(Representation != null)
			stepLine += ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
		else stepLine += "$,";

		// The enumeration value is written through its own getStepParameter in the eighth slot,
		// followed by a comma because Axis still follows.
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stepLine += "*,";
		else if(PredefinedType != null)
			stepLine += ((RootInterface)PredefinedType).getStepParameter(IfcStructuralCurveMemberTypeEnum.class.isInterface()) + ",";
		else stepLine += "$,";

		// Axis is the final field, so its branch ends the list with ); and every other branch ends
		// with a comma.
		if(getRedefinedDerivedAttributeTypes().contains("Axis"))
			stepLine += "*);";
		else if(Axis != null)
			stepLine += ((RootInterface)Axis).getStepParameter(IfcDirection.class.isInterface()) + ");";
		else stepLine += "$);";

		return stepLine;
	}

	/**
	 * Other entities point to this member by its #N label only; the embedded flag is not
	 * consulted.
	 */
	public String getStepParameter(boolean embedded){
	
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber(){

		return stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}


	/**
	 * Predefined generic types for a curve member.
	 */
	public void setPredefinedType(IfcStructuralCurveMemberTypeEnum value) {
		this.PredefinedType = value;
		// Listeners see the new value, because the field is assigned before notification.
		fireChangeEvent();
	}

	/**
	 * Predefined generic types for a curve member.
	 */
	public IfcStructuralCurveMemberTypeEnum getPredefinedType(){
		return PredefinedType;
	}


	/**
	 * Stores the value, null included, and then notifies listeners; a null Axis is written as $
	 * and reported as missing.
	 */
	public void setAxis(IfcDirection value) {
		this.Axis = value;
		fireChangeEvent();
	}

	public IfcDirection getAxis(){
		return Axis;
	}

	/**
	 * Three attributes are demanded here: GlobalId, PredefinedType and Axis, each recorded as
	 * present when it is non-null.
	 */
	AttributeCheckReport checkDemandedAttributes(){

		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId",GlobalId != null);
		attributeCheckReport.addDemandedAttribute("PredefinedType",PredefinedType != null);
		attributeCheckReport.addDemandedAttribute("Axis",Axis != null);
		return attributeCheckReport;
	}

	/**
	 * Package-private pair with getStepParameter(); the list is kept as given, and no method here
	 * reads it.
	 */
	void setStepParameter(ArrayList<CloneableObject> dataObjects) {
		this.dataObjects = dataObjects;
	}

	ArrayList<CloneableObject> getStepParameter() {
		return dataObjects;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// An initial capacity of 1 and load factor 1.0 let the first listener fit without a
		// resize.
		if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1,(float)1.0);
		listeners.add(listener);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) return;
		listeners.remove(listener);
		// Once the set becomes empty it is released, so fireChangeEvent returns at once.
		if(listeners.size() == 0) listeners = null;
	}
	
	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	/**
	 * Iterates the set directly, so listeners must not change this object's listener set during
	 * ifcModelObjectChange.
	 */
	@Override
	protected void fireChangeEvent(){
		if(listeners == null) return;
		for (ObjectChangeListener changeListener:listeners) 
			changeListener.ifcModelObjectChange(this);
	}

	/**
	 * Each non-null attribute, PredefinedType included, is cloned into a fresh member through its
	 * setter. The copy gets no step line number, listeners or dataObjects, so the setter events on
	 * it reach nobody.
	 */
	@Override
	public Object clone(){
		
		IfcStructuralCurveMember copy = new IfcStructuralCurveMember();

		if(GlobalId != null) copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if(OwnerHistory != null) copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if(Name != null) copy.setName((IfcLabel)Name.clone());
		if(Description != null) copy.setDescription((IfcText)Description.clone());
		if(ObjectType != null) copy.setObjectType((IfcLabel)ObjectType.clone());
		if(ObjectPlacement != null) copy.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if(Representation != null) copy.setRepresentation((IfcProductRepresentation)Representation.clone());
		if(PredefinedType != null) copy.setPredefinedType((IfcStructuralCurveMemberTypeEnum)PredefinedType.clone());
		if(Axis != null) copy.setAxis((IfcDirection)Axis.clone());
	
		return copy;
	}

	/**
	 * Passes the same attribute references to the new member, so both members share, for example,
	 * one IfcDirection for Axis.
	 */
	@Override
	public Object shallowCopy(){
		
		IfcStructuralCurveMember copy = new IfcStructuralCurveMember();

		if(GlobalId != null) copy.setGlobalId(GlobalId);
		if(OwnerHistory != null) copy.setOwnerHistory(OwnerHistory);
		if(Name != null) copy.setName(Name);
		if(Description != null) copy.setDescription(Description);
		if(ObjectType != null) copy.setObjectType(ObjectType);
		if(ObjectPlacement != null) copy.setObjectPlacement(ObjectPlacement);
		if(Representation != null) copy.setRepresentation(Representation);
		if(PredefinedType != null) copy.setPredefinedType(PredefinedType);
		if(Axis != null) copy.setAxis(Axis);
	
		return copy;
	}

	/**
	 * Built from getStepLineNumber and the runtime class name, such as #7
	 * IfcStructuralCurveMember, so a subclass shows its own name.
	 */
	@Override
	public String toString() {
		
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	/**
	 * A constant name, not derived from the runtime class the way toString is.
	 */
	public String getClassName(){

		return "IfcStructuralCurveMember";

	}
}
