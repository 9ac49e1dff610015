/*
 * Holds the eight positional attributes of a structural connection: seven inherited ones from
 * GlobalId to Representation, plus its own optional AppliedCondition. The constructor,
 * setParameters and initialize (from a parsed list) each assign all eight and then call
 * updateInverses. That call enters this object into the back-reference sets of its placement and
 * product shape. getStepLine writes the same attributes in the same order as one STEP instance
 * line, and other lines refer to this object through getStepParameter's "#n". Change listeners are
 * created lazily and notified only by setAppliedCondition, while clone and shallowCopy are left to
 * concrete subtypes.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Abstract base for structural connections. Attribute order 0 to 7 must match across
 * ATTRIBUTE_NAMES, getNonInverseAttributeClasses(), initialize() and getStepLine(), because each of them
 * addresses attributes by position.
 */
public abstract class IfcStructuralConnection extends IfcStructuralItem implements ClassInterface {
/**
 * The class IfcStructuralConnection corresponds to the entity with
 *  the same name within the EXPRESS data model of the ifc schema.
 *     <hr>
 *     <pre>
         ENTITY IfcStructuralConnection
 *       SUBTYPE OF (IfcStructuralItem);
 * <br>
 *           AppliedCondition : OPTIONAL IfcBoundaryCondition;
 * </pre>     
 */  

	private static final String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcBoundaryCondition"};
	/**
	 * Raw parameter list stored by setStepParameter and returned by getStepParameter(); it is kept
	 * apart from the typed fields and is not read when building the STEP line.
	 */
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Stays 0 until setStepLineNumber is called, so getStepLine, getStepParameter and toString
	 * print "#0" for an object that was never numbered.
	 */
	protected int stepLineNumber;

	/** Listed attributes from index 0 to 6 are inherited from the supertypes */
	/**
	 * INVERSE 
	 * ---------------------------------------- 
	 */

	/**
	 * Inverse reference to the IfcRelConnectsStructuralMember instances that bind structural members to this connection.
	 */ 
	protected SET<IfcRelConnectsStructuralMember> ConnectsStructuralMembers_Inverse = null;
	/**
	 * Optional attribute at position 7; when null, getStepLine writes "$" for it.
	 */
	protected IfcBoundaryCondition AppliedCondition;

	public IfcStructuralConnection() {
	}

	/**
	 * Assigns every field before calling updateInverses, because that method reads ObjectPlacement
	 * and Representation to register this object with them.
	 */
	public IfcStructuralConnection(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcBoundaryCondition AppliedCondition ) {
	this.GlobalId = GlobalId;
	this.OwnerHistory = OwnerHistory;
	this.Name = Name;
	this.Description = Description;
	this.ObjectType = ObjectType;
	this.ObjectPlacement = ObjectPlacement;
	this.Representation = Representation;
	this.AppliedCondition = AppliedCondition;
		updateInverses();
	}

	/**
	 * Same assignment and inverse registration as the constructor; unlike setAppliedCondition, it
	 * does not notify listeners.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcBoundaryCondition AppliedCondition ) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.AppliedCondition = AppliedCondition;
		updateInverses();
	}

	/**
	 * Needs at least eight entries in ATTRIBUTE_NAMES order: a shorter list throws
	 * IndexOutOfBoundsException and an entry of the wrong type throws ClassCastException, while
	 * null entries are accepted.
	 */
	void initialize(ArrayList<CloneableObject> objects) {
		this.GlobalId = (IfcGloballyUniqueId) objects.get(0);
		this.OwnerHistory = (IfcOwnerHistory) objects.get(1);
		this.Name = (IfcLabel) objects.get(2);
		this.Description = (IfcText) objects.get(3);
		this.ObjectType = (IfcLabel) objects.get(4);
		this.ObjectPlacement = (IfcObjectPlacement) objects.get(5);
		this.Representation = (IfcProductRepresentation) objects.get(6);
		this.AppliedCondition = (IfcBoundaryCondition) objects.get(7);
		updateInverses();
	}
	
	/**
	 * Runs the supertype's teardown first, then drops the listeners and the member-relation
	 * inverse set; the typed attribute fields are left in place.
	 */
	void destruct(){
		super.destruct();
		this.listeners = null;
		this.ConnectsStructuralMembers_Inverse = null;
	}
	
	// registers this object in the inverse sets of its placement and shape representation
	private void updateInverses(){
		// The placement's inverse set is created on first use, so the first product placed by it
		// allocates the set.
		if(this.ObjectPlacement!=null){
			if(this.ObjectPlacement.PlacesObject_Inverse==null){
				this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			// Each call to setParameters or initialize adds this object again to the current
			// placement's set.
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only a representation of runtime type IfcProductDefinitionShape has a
		// ShapeOfProduct_Inverse set, so other representation types are not back-linked.
		if((this.Representation!=null)&&(this.Representation instanceof IfcProductDefinitionShape)){
			if(((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse==null){
				((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse = new SET<>();
			}
			((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse.add(this);
		}
		}
	
	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	/**
	 * Entries must follow the ATTRIBUTE_NAMES order, and a new array is built on every call.
	 */
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcBoundaryCondition.class};
	}
	
	
	
	/**
	 * An empty set means no attribute is replaced by "*" in getStepLine; a subtype can override
	 * this to mark attributes it redefines, and getStepLine asks for a fresh set once per
	 * attribute.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		return new HashSet<String>();
	}
	
	public String getStepLine() {
		// With stepLineNumber 42 and every attribute null, the finished line is "#42=
		// IFCSTRUCTURALCONNECTION($,$,$,$,$,$,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";
		Class<?> cls;
		stepLine = stepLine.concat("IFCSTRUCTURALCONNECTION(");

		// Step Parameter 0 for attribute: 'GlobalId' {IfcGloballyUniqueId}
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (GlobalId != null) {
				// The flag given to getStepParameter is whether the declared attribute type is a
				// Java interface.
				cls = IfcGloballyUniqueId.class;
				stepLine = stepLine
						.concat(((RootInterface) GlobalId)
								.getStepParameter(cls.isInterface())
								+ ",");
			} else {
				stepLine = stepLine.concat("$,");
			} 
		} 

		// Step Parameter 1 for attribute: 'OwnerHistory' {IfcOwnerHistory}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (OwnerHistory != null) {
				cls = IfcOwnerHistory.class;
				stepLine = stepLine
						.concat(((RootInterface) OwnerHistory)
								.getStepParameter(cls.isInterface())
								+ ",");
			} else {
				stepLine = stepLine.concat("$,");
			} 
		} 

		// Step Parameter 2 for attribute: 'Name' {IfcLabel}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (Name != null) {
				cls = IfcLabel.class;
				stepLine = stepLine.concat(((RootInterface) Name)
						.getStepParameter(cls.isInterface())
						+ ",");
			} else {
				stepLine = stepLine.concat("$,");
			} 
		} 

		// Step Parameter 3 for attribute: 'Description' {IfcText}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (Description != null) {
				cls = IfcText.class;
				stepLine = stepLine
						.concat(((RootInterface) Description)
								.getStepParameter(cls.isInterface())
								+ ",");
			} else {
				stepLine = stepLine.concat("$,");
			} 
		} 

		// Step Parameter 4 for attribute: 'ObjectType' {IfcLabel}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (ObjectType != null) {
				cls = IfcLabel.class;
				stepLine = stepLine
						.concat(((RootInterface) ObjectType)
								.getStepParameter(cls.isInterface())
								+ ",");
			} else {
				stepLine = stepLine.concat("$,");
			} 
		} 

		// Step Parameter 5 for attribute: 'ObjectPlacement'
		// {IfcObjectPlacement}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (ObjectPlacement != null) {
				cls = IfcObjectPlacement.class;
				stepLine = stepLine
						.concat(((RootInterface) ObjectPlacement)
								.getStepParameter(cls.isInterface())
								+ ",");
			} else {
				stepLine = stepLine.concat("$,");
			} 
		} 

		// Step Parameter 6 for attribute: 'Representation' {IfcProductRepresentation}
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (Representation != null) {
				cls = IfcProductRepresentation.class;
				stepLine = stepLine
						.concat(((RootInterface) Representation)
								.getStepParameter(cls.isInterface())
								+ ",");
			} else {
				stepLine = stepLine.concat("$,");
			} 
		} 

		// Step Parameter 7 for attribute: 'AppliedCondition'
		// {OPTIONAL IfcBoundaryCondition}
		if (getRedefinedDerivedAttributeTypes().contains("AppliedCondition")) {
			// The last parameter closes the list with ");" instead of a trailing comma.
			stepLine = stepLine.concat("*);");
		} else {
			if (AppliedCondition != null) {
				cls = IfcBoundaryCondition.class;
				// String.valueOf turns a null result from getStepParameter into the text "null".
				stepLine = stepLine.concat(String.valueOf(((RootInterface) AppliedCondition)
						.getStepParameter(cls.isInterface())));

				stepLine = stepLine + ");";
			} else {
				stepLine = stepLine + "$);";
			}
		}

		return stepLine;
	}

	public String getStepParameter(boolean isInterface) {
		// Other entities refer to this object by its line number alone, so the flag is ignored.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Returns a new SET built from the stored one, or null rather than an empty set when no member
	 * relation has been registered.
	 */
	public SET<IfcRelConnectsStructuralMember> getConnectsStructuralMembers_Inverse(){
		if(ConnectsStructuralMembers_Inverse!=null){
			return new SET<IfcRelConnectsStructuralMember>(ConnectsStructuralMembers_Inverse);
		}
		return null;
	}

	/**
	 * Notifies every registered listener after the field is set.
	 */
	public void setAppliedCondition(IfcBoundaryCondition AppliedCondition) {
		this.AppliedCondition = AppliedCondition;
		fireChangeEvent();
	}	
	
	public IfcBoundaryCondition getAppliedCondition() {
		return AppliedCondition;
	}
		
	
	/**
	 * GlobalId is the only attribute reported as demanded; AppliedCondition and the other
	 * inherited attributes are not checked here.
	 */
	AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		return report;
	}
	
	void setStepParameter(ArrayList<CloneableObject> attributes){
		this.attributes = attributes;
	}
	
	ArrayList<CloneableObject> getStepParameter(){
		return this.attributes;
	}
	
	
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener){
		if(this.listeners==null){
			// A capacity of 1 with load factor 1.0 keeps the set small; adding the same listener
			// twice leaves one entry.
			this.listeners = new HashSet<ObjectChangeListener>(1,(float) 1.0);
		}
		this.listeners.add(objectChangeListener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener){
		if(this.listeners==null){
			return;
		}else{
			this.listeners.remove(objectChangeListener);
			// The set is reset to null once empty, so fireChangeEvent returns early and the next
			// add creates a new set.
			if(this.listeners.size()==0) this.listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners(){
		this.listeners = null;
	}
	
	protected void fireChangeEvent(){
		if(this.listeners==null) return;
		// The loop runs over the live HashSet, so a listener must not add or remove listeners
		// during its callback.
		for(ObjectChangeListener ocL : this.listeners){
			ocL.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public abstract Object clone();
	
	@Override
	public abstract Object shallowCopy();
 
	@Override
	public String toString(){
		// Uses the runtime class name, e.g. "#42 " followed by the concrete subtype's simple name.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}	
	
	public String getClassName() {
		// Returns this fixed name even for subtype instances, unlike toString.
		return "IfcStructuralConnection";
	}
}
