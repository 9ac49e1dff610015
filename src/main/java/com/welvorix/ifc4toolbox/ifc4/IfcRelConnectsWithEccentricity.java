package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Entity Description: This entity provides clarification of the load transfer between the connecting
 * members, allowing for eccentric offsets between the respective member axis when specifying internal
 * releases.
 */
public class IfcRelConnectsWithEccentricity extends IfcRelConnectsStructuralMember implements com.welvorix.step.core.ClassInterface {
	/** Type names of the attributes, in attribute order*/
	private final static String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcStructuralMember","IfcStructuralConnection","IfcBoundaryCondition","IfcStructuralConnectionCondition","IfcLengthMeasure","IfcAxis2Placement3D","IfcConnectionGeometry"};
	
	/** Buffers the sequence of attributes*/
	private ArrayList<CloneableObject> attributeList = null;
	
	/** Listeners are buffered in a HashSet to avoid registration of the same listener twice*/
	private HashSet<ObjectChangeListener> listeners = null;
	
	/** Buffer for the ID in the STEP Part 21 file format*/
	protected int stepLineNumber;
	
	
	/** Geometry of the eccentric connection. */
	protected IfcConnectionGeometry ConnectionConstraint;
	
	
	/**
	 * Default constructor.
	 */
	public IfcRelConnectsWithEccentricity() {
		super();
	}
		
	/**
	 * Parameter constructor.
	 */
	public IfcRelConnectsWithEccentricity(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcStructuralMember RelatingStructuralMember, IfcStructuralConnection RelatedStructuralConnection, IfcBoundaryCondition AppliedCondition, IfcStructuralConnectionCondition AdditionalConditions, IfcLengthMeasure SupportedLength, IfcAxis2Placement3D ConditionCoordinateSystem, IfcConnectionGeometry ConnectionConstraint) {
		// The fields are assigned directly, so no change event fires. The inverse references are
		// still linked at the end.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingStructuralMember = RelatingStructuralMember;
		this.RelatedStructuralConnection = RelatedStructuralConnection;
		this.AppliedCondition = AppliedCondition;
		this.AdditionalConditions = AdditionalConditions;
		this.SupportedLength = SupportedLength;
		this.ConditionCoordinateSystem = ConditionCoordinateSystem;
		this.ConnectionConstraint = ConnectionConstraint;
		linkInverses();
	}
	
	/**
	 * Parameter setter.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcStructuralMember RelatingStructuralMember, IfcStructuralConnection RelatedStructuralConnection, IfcBoundaryCondition AppliedCondition, IfcStructuralConnectionCondition AdditionalConditions, IfcLengthMeasure SupportedLength, IfcAxis2Placement3D ConditionCoordinateSystem, IfcConnectionGeometry ConnectionConstraint) {
		// Like the constructor, this fires no change event, even for objects that have listeners.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingStructuralMember = RelatingStructuralMember;
		this.RelatedStructuralConnection = RelatedStructuralConnection;
		this.AppliedCondition = AppliedCondition;
		this.AdditionalConditions = AdditionalConditions;
		this.SupportedLength = SupportedLength;
		this.ConditionCoordinateSystem = ConditionCoordinateSystem;
		this.ConnectionConstraint = ConnectionConstraint;
		linkInverses();
	}
	
	/**
	 * {@inheritDoc}
	 */
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Attributes are read by position and must follow the order of ATTRIBUTE_NAMES and getNonInverseAttributeClasses().
		// The list needs at least 11 entries, or get throws IndexOutOfBoundsException. An entry of
		// the wrong type throws ClassCastException. A null entry leaves that attribute unset.
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		RelatingStructuralMember = (IfcStructuralMember) attributes.get(4);
		RelatedStructuralConnection = (IfcStructuralConnection) attributes.get(5);
		AppliedCondition = (IfcBoundaryCondition) attributes.get(6);
		AdditionalConditions = (IfcStructuralConnectionCondition) attributes.get(7);
		SupportedLength = (IfcLengthMeasure) attributes.get(8);
		ConditionCoordinateSystem = (IfcAxis2Placement3D) attributes.get(9);
		ConnectionConstraint = (IfcConnectionGeometry) attributes.get(10);
		linkInverses();
	}
	
	/**
	 * {@inheritDoc}
	 */
	final void destruct() {
		// The inherited reset runs first, then this object's own listener set is dropped.
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Inverse reference setter.
	 */
	private void linkInverses() {
		// The inverse sets on the member and on the connection are created on first use, so either
		// side can find this relation. A null reference adds no inverse entry.
		if (RelatingStructuralMember != null) {
			if (RelatingStructuralMember.ConnectedBy_Inverse == null) {
				RelatingStructuralMember.ConnectedBy_Inverse = new com.welvorix.step.core.SET();
			}
			RelatingStructuralMember.ConnectedBy_Inverse.add(this);
		}
		if (RelatedStructuralConnection != null) {
			if (RelatedStructuralConnection.ConnectsStructuralMembers_Inverse == null) {
				RelatedStructuralConnection.ConnectsStructuralMembers_Inverse = new com.welvorix.step.core.SET();
			}
			RelatedStructuralConnection.ConnectsStructuralMembers_Inverse.add(this);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	final String [] getNonInverseAttributeTypes() {
		// This returns the shared static array itself, so callers must not modify it.
		return ATTRIBUTE_NAMES;
	}
	
	/**
	 * {@inheritDoc}
	 */
	final Class<?> [] getNonInverseAttributeClasses() {
		// A new array is built on each call, so changing the result does not affect later calls.
		Class<?> [] attributeTypes =  {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcStructuralMember.class,IfcStructuralConnection.class,IfcBoundaryCondition.class,IfcStructuralConnectionCondition.class,IfcLengthMeasure.class,IfcAxis2Placement3D.class,IfcConnectionGeometry.class};
		return attributeTypes;
	}
	
	/**
	 * Returns a HashSet consisting of derived attributes that are redefined (value defined) in the current object.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// This class redefines no derived attributes, so the "*" branch in getStepLine applies
		// only if a subclass overrides this. A new set is built on each of the 11 calls made by
		// getStepLine.
		return new HashSet<String>();
	}
	
	/**
	 * Returns the STEP line that describes the current object.
	 * @return String
	 */
	public String getStepLine() {
		// Each attribute is written as "*" when it is listed as a redefined derived attribute, as
		// its parameter when set, and as "$" when null. Example: a relation at line 12 with all
		// attributes null gives "#12= IFCRELCONNECTSWITHECCENTRICITY($,$,$,$,$,$,$,$,$,$,$);".
		String stepLine =  "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCRELCONNECTSWITHECCENTRICITY(");
		// Process the attribute GlobalId.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		} else if (GlobalId != null) {
			// The flag is true only when the declared attribute type is a Java interface, as it is
			// for select types.
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		// Process the attribute OwnerHistory.
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		} else if (OwnerHistory != null) {
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		// Process the attribute Name.
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		} else if (Name != null) {
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		// Process the attribute Description.
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		} else if (Description != null) {
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		// Process the attribute RelatingStructuralMember.
		if (getRedefinedDerivedAttributeTypes().contains("RelatingStructuralMember")) {
			stepLine = stepLine.concat("*,");
		} else if (RelatingStructuralMember != null) {
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) RelatingStructuralMember).getStepParameter(IfcStructuralMember.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		// Process the attribute RelatedStructuralConnection.
		if (getRedefinedDerivedAttributeTypes().contains("RelatedStructuralConnection")) {
			stepLine = stepLine.concat("*,");
		} else if (RelatedStructuralConnection != null) {
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) RelatedStructuralConnection).getStepParameter(IfcStructuralConnection.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		// Process the attribute AppliedCondition.
		if (getRedefinedDerivedAttributeTypes().contains("AppliedCondition")) {
			stepLine = stepLine.concat("*,");
		} else if (AppliedCondition != null) {
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) AppliedCondition).getStepParameter(IfcBoundaryCondition.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		// Process the attribute AdditionalConditions.
		if (getRedefinedDerivedAttributeTypes().contains("AdditionalConditions")) {
			stepLine = stepLine.concat("*,");
		} else if (AdditionalConditions != null) {
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) AdditionalConditions).getStepParameter(IfcStructuralConnectionCondition.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		// Process the attribute SupportedLength.
		if (getRedefinedDerivedAttributeTypes().contains("SupportedLength")) {
			stepLine = stepLine.concat("*,");
		} else if (SupportedLength != null) {
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) SupportedLength).getStepParameter(IfcLengthMeasure.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		// Process the attribute ConditionCoordinateSystem.
		if (getRedefinedDerivedAttributeTypes().contains("ConditionCoordinateSystem")) {
			stepLine = stepLine.concat("*,");
		} else if (ConditionCoordinateSystem != null) {
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) ConditionCoordinateSystem).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		// Process the attribute ConnectionConstraint.
		if (getRedefinedDerivedAttributeTypes().contains("ConnectionConstraint")) {
			// The last attribute closes the entity with ");" instead of a trailing comma.
			stepLine = stepLine.concat("*);");
		} else if (ConnectionConstraint != null) {
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) ConnectionConstraint).getStepParameter(IfcConnectionGeometry.class.isInterface()) + ");");
		} else {
			stepLine = stepLine.concat("$);");
		}
		return stepLine;
	}
	
	/**
	 * Returns the STEP Part 21 parameter string.
	 * @param constraintCheck
	 * @return String
	 */
	public String getStepParameter(boolean constraintCheck) {
		// Other lines refer to this object only by its line number. Set stepLineNumber before
		// writing referencing lines, because the default 0 would produce "#0".
		return "#" + stepLineNumber;
	}
	
	/**
	 * Returns the line number which identifies the object uniquely in the STEP file.
	 * @return int
	 */
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	/**
	 * Sets the line number which identifies the object uniquely in the STEP file.
	 */
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	* The attribute describing the eccentricity geometry.
	*/
	public void setConnectionConstraint(IfcConnectionGeometry ConnectionConstraint) {
		// This setter notifies registered listeners after the field changes.
		this.ConnectionConstraint = ConnectionConstraint;
		fireChangeEvent();
	}
	
	/**
	* The attribute describing the eccentricity geometry.
	* @return IfcConnectionGeometry
	*/
	public IfcConnectionGeometry getConnectionConstraint() {
		return ConnectionConstraint;
	}
	
	/**
	 * get a report of the demanded attributes in this entity and super entities
	 * @returns AttributeCheckReport
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		// Only these four attributes are reported as demanded; the others are optional here.
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("RelatingStructuralMember", RelatingStructuralMember != null);
		report.addDemandedAttribute("RelatedStructuralConnection", RelatedStructuralConnection != null);
		report.addDemandedAttribute("ConnectionConstraint", ConnectionConstraint != null);
		return report;
	}
	
	/**
	 * buffer the associated attribute list
	 */
	final void setStepParameter(ArrayList<CloneableObject> abstractAttributes) {
		// The list is stored by reference, not copied.
		this.attributeList = abstractAttributes;
	}
	
	/**
	 * return the buffered attribute list
	 */
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}
	
	/**
	 * add a ObjectChangeListener
	 */
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener) {
		if (listeners == null) {
			// The capacity of 1 with load factor 1 sizes the set for the common case of a single
			// listener.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(objectChangeListener);
	}
	
	/**
	 * remove a ObjectChangeListener
	 */
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(objectChangeListener);
		// An empty set is dropped so that fireChangeEvent can return early.
		if (listeners.size() == 0) {
			listeners = null;
		}
	}
	
	/**
	 * remove all registered listeners
	 */
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	/**
	 * distribute a change event to all registered listeners
	 */
	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}
		// Listeners are notified in the unspecified iteration order of the HashSet.
		for (ObjectChangeListener objectChangeListener : listeners) {
			objectChangeListener.ifcModelObjectChange(this);
		}
	}
	
	/**
	 * clone the entity
	 * @return Object
	 */
	public Object clone() {
		// Every non-null attribute, including the related member and connection, is cloned. The
		// copy therefore refers to new objects, not to the originals. Neither the line number nor
		// the listeners are carried over.
		IfcRelConnectsWithEccentricity cloneObj = new IfcRelConnectsWithEccentricity();
		if (GlobalId != null) {
			cloneObj.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		if (OwnerHistory != null) {
			cloneObj.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		if (Name != null) {
			cloneObj.setName((IfcLabel) Name.clone());
		}
		if (Description != null) {
			cloneObj.setDescription((IfcText) Description.clone());
		}
		if (RelatingStructuralMember != null) {
			cloneObj.setRelatingStructuralMember((IfcStructuralMember) RelatingStructuralMember.clone());
		}
		if (RelatedStructuralConnection != null) {
			cloneObj.setRelatedStructuralConnection((IfcStructuralConnection) RelatedStructuralConnection.clone());
		}
		if (AppliedCondition != null) {
			cloneObj.setAppliedCondition((IfcBoundaryCondition) AppliedCondition.clone());
		}
		if (AdditionalConditions != null) {
			cloneObj.setAdditionalConditions((IfcStructuralConnectionCondition) AdditionalConditions.clone());
		}
		if (SupportedLength != null) {
			cloneObj.setSupportedLength((IfcLengthMeasure) SupportedLength.clone());
		}
		if (ConditionCoordinateSystem != null) {
			cloneObj.setConditionCoordinateSystem((IfcAxis2Placement3D) ConditionCoordinateSystem.clone());
		}
		if (ConnectionConstraint != null) {
			cloneObj.setConnectionConstraint((IfcConnectionGeometry) ConnectionConstraint.clone());
		}		
		return cloneObj;
	}
	
	/**
	 * copy the object, sharing its attribute values
	 * @return Object
	 */
	public Object shallowCopy() {
		// The copy shares every attribute object with this one. Its line number stays 0 and it has
		// no listeners.
		IfcRelConnectsWithEccentricity cloneObj = new IfcRelConnectsWithEccentricity();
		if (GlobalId != null) {
			cloneObj.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			cloneObj.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			cloneObj.setName(Name);
		}
		if (Description != null) {
			cloneObj.setDescription(Description);
		}
		if (RelatingStructuralMember != null) {
			cloneObj.setRelatingStructuralMember(RelatingStructuralMember);
		}
		if (RelatedStructuralConnection != null) {
			cloneObj.setRelatedStructuralConnection(RelatedStructuralConnection);
		}
		if (AppliedCondition != null) {
			cloneObj.setAppliedCondition(AppliedCondition);
		}
		if (AdditionalConditions != null) {
			cloneObj.setAdditionalConditions(AdditionalConditions);
		}
		if (SupportedLength != null) {
			cloneObj.setSupportedLength(SupportedLength);
		}
		if (ConditionCoordinateSystem != null) {
			cloneObj.setConditionCoordinateSystem(ConditionCoordinateSystem);
		}
		if (ConnectionConstraint != null) {
			cloneObj.setConnectionConstraint(ConnectionConstraint);
		}		
		return cloneObj;
	}
	
	/**
	 * get string representation
	 * @return String
	 */
	public String toString() {
		// For example, an object at line 12 gives "#12 IfcRelConnectsWithEccentricity".
		// getSimpleName reports the runtime class, so a subclass instance shows its own name here,
		// while getClassName always returns this class's name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	/**
	 * get class name
	 * @return String
	 */
	public String getClassName() {
		return "IfcRelConnectsWithEccentricity";
	}
}
