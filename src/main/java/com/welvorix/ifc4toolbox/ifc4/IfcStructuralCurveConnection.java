/*
 * Holds one IFC structural curve connection entity with nine attributes and writes them as a STEP
 * data line; eight attributes are inherited fields and Axis is declared here. Values arrive
 * through the nine-argument constructor, through setParameters, or through initialize with a
 * positional list that must follow attributeTypeNames and getNonInverseAttributeClasses. Each of
 * these paths ends in updateInverses, which registers the object in the inverse sets of its
 * placement and shape. getStepLine emits the attributes in that same order. Change listeners are
 * created on demand and are told of changes made through setAxis.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcStructuralCurveConnection extends IfcStructuralConnection
	implements ClassInterface {
	
	/**
	 * The order must match the initialize indexes, getNonInverseAttributeClasses and the order
	 * getStepLine writes fields. The ninth entry is Axis.
	 */
	private final static String[] attributeTypeNames = { 
			"IfcGloballyUniqueId",
			"IfcOwnerHistory",
			"IfcLabel",
			"IfcText",
			"IfcLabel",
			"IfcObjectPlacement",
			"IfcProductRepresentation",
			"IfcBoundaryCondition",
			"IfcDirection"};

	/**
	 * Parsed attribute objects stored by setStepParameter and returned as they are by
	 * getStepParameter(); nothing else in this class reads them.
	 */
	private ArrayList<CloneableObject> dataObjects = null;
	/**
	 * Created by the first addObjectChangeListener and reset to null when the last listener is
	 * removed, by removeAllObjectChangeListeners and by destruct, so null means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Entity number written as #N by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called, and clone and shallowCopy do not carry it over.
	 */
	protected int stepLineNumber;

	protected IfcDirection Axis;

	public IfcStructuralCurveConnection() {
		super();
	}

	public IfcStructuralCurveConnection(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcLabel ObjectType,
		IfcObjectPlacement ObjectPlacement,
		IfcProductRepresentation Representation,
		IfcBoundaryCondition AppliedCondition,
		IfcDirection Axis) {
		
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.AppliedCondition = AppliedCondition;
		this.Axis = Axis;
		// Runs only after every field is assigned, because it reads ObjectPlacement and
		// Representation to register this object with them.
		updateInverses();
	}

	/**
	 * Assigns all nine attributes at once like the constructor, but unlike setAxis it never calls
	 * fireChangeEvent, so listeners are not told.
	 */
	public void setParameters(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcLabel ObjectType,
		IfcObjectPlacement ObjectPlacement,
		IfcProductRepresentation Representation,
		IfcBoundaryCondition AppliedCondition,
		IfcDirection Axis) {
		
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.AppliedCondition = AppliedCondition;
		this.Axis = Axis;
		updateInverses();
	}

	/**
	 * Entry i of attributes fills the attribute at position i of attributeTypeNames; a list
	 * shorter than nine throws IndexOutOfBoundsException, and an entry of the wrong type throws
	 * ClassCastException at its cast.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributes){
		
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ObjectType = (IfcLabel) attributes.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		Representation = (IfcProductRepresentation) attributes.get(6);
		AppliedCondition = (IfcBoundaryCondition) attributes.get(7);
		Axis = (IfcDirection) attributes.get(8);
		updateInverses();
	}

	/**
	 * Drops the listener set after the superclass cleanup, so a later setAxis notifies nobody.
	 */
	@Override
	final void destruct() {
		super.destruct();
		listeners = null;
	}

	/**
	 * Adds this object to the placement's PlacesObject_Inverse set and creates that set on first
	 * use, so the placement can reach the products it places.
	 */
	private void updateInverses(){
		
		if(ObjectPlacement != null) {
			if (ObjectPlacement.PlacesObject_Inverse == null) 
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}

		// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse; any other
		// IfcProductRepresentation is left untouched.
		if(Representation != null) 
			if(Representation instanceof IfcProductDefinitionShape) {
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	/**
	 * Builds a new array on each call, holding the same nine types in the same order as
	 * attributeTypeNames and the casts in initialize.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses(){

		return new Class<?>[]{
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcLabel.class,
				IfcObjectPlacement.class,
				IfcProductRepresentation.class,
				IfcBoundaryCondition.class,
				IfcDirection.class };
	}

	/**
	 * Returns a fresh empty set, so unless a subclass overrides this method, getStepLine writes no
	 * attribute as *.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){

		HashSet<String> set = new HashSet<String>();

		return set;
	}

	// "*" marks a redefined derived attribute, "$" an unset one
	public String getStepLine() {
		
		// Example: with stepLineNumber 42, only GlobalId set and the rest null, the result is #42=
		// IFCSTRUCTURALCURVECONNECTION(g,$,$,$,$,$,$,$,$); where g is GlobalId's own step
		// parameter.
		String stepLine = "#" + stepLineNumber + "= ";

		stepLine += "IFCSTRUCTURALCURVECONNECTION(";
		// Each block checks the derived set first, then null, and otherwise asks the value for its
		// step parameter, passing whether the field's declared type is a Java interface.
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

		if(getRedefinedDerivedAttributeTypes().contains("AppliedCondition"))
			stepLine += "*,";
		else if(AppliedCondition != null)
			stepLine += ((RootInterface)AppliedCondition).getStepParameter(IfcBoundaryCondition.class.isInterface()) + ",";
		else stepLine += "$,";

		// The last attribute closes the list with ); instead of a comma, so an attribute added
		// after Axis would have to take over that ending.
		if(getRedefinedDerivedAttributeTypes().contains("Axis"))
			stepLine += "*);";
		else if(Axis != null)
			stepLine += ((RootInterface)Axis).getStepParameter(IfcDirection.class.isInterface()) + ");";
		else stepLine += "$);";

		return stepLine;
	}

	/**
	 * A reference to this entity from another line is always #N, whatever embedded says.
	 */
	public String getStepParameter(boolean embedded){
	
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber(){

		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}


	/**
	 * Listeners are notified only after the field is set; a null value is stored and later written
	 * as $.
	 */
	public void setAxis(IfcDirection value) {
		this.Axis = value;
		fireChangeEvent();
	}

	public IfcDirection getAxis(){
		return Axis;
	}

	/**
	 * GlobalId and Axis are the only demanded attributes, and each entry records whether that
	 * attribute is non-null.
	 */
	final AttributeCheckReport checkDemandedAttributes(){

		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId",GlobalId != null);
		attributeCheckReport.addDemandedAttribute("Axis",Axis != null);
		return attributeCheckReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> dataObjects) {
		this.dataObjects = dataObjects;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return dataObjects;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Capacity 1 with load factor 1.0 holds a single listener without a resize.
		if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1,(float)1.0);
		listeners.add(listener);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) return;
		listeners.remove(listener);
		// Resetting to null keeps null the single no-listener state that fireChangeEvent checks.
		if(listeners.size() == 0) listeners = null;
	}
	
	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	/**
	 * The loop walks the live set, so a listener must not add or remove listeners on this object
	 * while it is being notified.
	 */
	@Override
	protected void fireChangeEvent(){
		if(listeners == null) return;
		for (ObjectChangeListener changeListener:listeners) 
			changeListener.ifcModelObjectChange(this);
	}

	/**
	 * Deep copy: each non-null attribute is cloned and passed through its setter. The step line
	 * number, listeners and dataObjects are not copied, and setAxis on the fresh copy notifies
	 * nobody.
	 */
	@Override
	public Object clone(){
		
		IfcStructuralCurveConnection copy = new IfcStructuralCurveConnection();

		if(GlobalId != null) copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if(OwnerHistory != null) copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if(Name != null) copy.setName((IfcLabel)Name.clone());
		if(Description != null) copy.setDescription((IfcText)Description.clone());
		if(ObjectType != null) copy.setObjectType((IfcLabel)ObjectType.clone());
		if(ObjectPlacement != null) copy.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if(Representation != null) copy.setRepresentation((IfcProductRepresentation)Representation.clone());
		if(AppliedCondition != null) copy.setAppliedCondition((IfcBoundaryCondition)AppliedCondition.clone());
		if(Axis != null) copy.setAxis((IfcDirection)Axis.clone());
	
		return copy;
	}

	/**
	 * Works like clone, but the copy shares the attribute objects themselves, so a change to one
	 * of them shows in both entities.
	 */
	@Override
	public Object shallowCopy(){
		
		IfcStructuralCurveConnection copy = new IfcStructuralCurveConnection();

		if(GlobalId != null) copy.setGlobalId(GlobalId);
		if(OwnerHistory != null) copy.setOwnerHistory(OwnerHistory);
		if(Name != null) copy.setName(Name);
		if(Description != null) copy.setDescription(Description);
		if(ObjectType != null) copy.setObjectType(ObjectType);
		if(ObjectPlacement != null) copy.setObjectPlacement(ObjectPlacement);
		if(Representation != null) copy.setRepresentation(Representation);
		if(AppliedCondition != null) copy.setAppliedCondition(AppliedCondition);
		if(Axis != null) copy.setAxis(Axis);
	
		return copy;
	}

	/**
	 * Uses the runtime class name, so a subclass prints its own name; for this class the result
	 * looks like #42 IfcStructuralCurveConnection.
	 */
	@Override
	public String toString() {
		
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	/**
	 * Returns a fixed name, whereas toString follows the runtime class.
	 */
	public String getClassName(){

		return "IfcStructuralCurveConnection";

	}
}
