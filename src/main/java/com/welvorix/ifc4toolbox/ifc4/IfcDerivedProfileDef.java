package com.welvorix.ifc4toolbox.ifc4;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * 
 * Class: IfcDerivedProfileDef<p>
 * 
 * Description:<p>As an extension to the explicit definition of profile 
 * geometry, a profile definition may be provided as derived from a parent 
 * profile. The derived profile definition derives not only the same 
 * geometric shape of the parent profile definition but also the same 
 * position inside an object space (for the external representation of a 
 * profile see IfcExternallyDefinedProfile). It is based on a 
 * IfcCartesianTransformationOperator2D that defines translation, scaling 
 * and mirroring in the object space.<dt>Formal Propositions:</dt>
 * <ol><li>RotationDefined : Rotation angle is only given when the 
 * cartesian transformation operator defines both the x and y axis, else 
 * the rotation angle is not defined.</li>
 * </ol>
 *
 */
public class IfcDerivedProfileDef extends IfcProfileDef 
		implements com.welvorix.step.core.ClassInterface {

	/**
	 * The order of these names is the order of the attributes. It matches the indices in
	 * initialize, the classes in getNonInverseAttributeClasses and the fields written by getStepLine.
	 * The two inherited attributes, ProfileType and ProfileName, come first.
	 */
	private static final String[] attributeTypeNames = 
			new String[] {"IfcProfileTypeEnum",
						  "IfcLabel",
						  "IfcProfileDef",
						  "IfcCartesianTransformationOperator2D",
						  "IfcLabel"};
	private ArrayList<com.welvorix.step.core.CloneableObject> attributeList = null;
	private HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;

	protected int stepLineNumber;
	protected IfcProfileDef ParentProfile;
	protected IfcCartesianTransformationOperator2D Operator;
	protected IfcLabel Label;
	
	/**
	 * 
	 * Constructor to create an empty IfcDerivedProfileDef instance, ready to be filled in by 
	 * some other routine. Non of the inherited or derived attributes is initialized.
	 * 
	 */
	public IfcDerivedProfileDef() {
		
	}

	/**
	 * 
	 * Constructor to create an IfcDerivedProfileDef instance and initialize its inherited and 
	 * entity specific attributes.
	 * 
	 * @param p_ProfileType The new inherited attribute to be set.
	 * @param p_ProfileName The new inherited attribute to be set.
	 * @param p_ParentProfile The new entity specific attribute to be set.
	 * @param p_Operator The new entity specific attribute to be set.
	 * @param p_Label The new entity specific attribute to be set.
	 * 
	 */
	public IfcDerivedProfileDef(IfcProfileTypeEnum p_ProfileType,
							    IfcLabel p_ProfileName,
							    IfcProfileDef p_ParentProfile,
							    IfcCartesianTransformationOperator2D p_Operator,
							    IfcLabel p_Label) {

		this.ProfileType = p_ProfileType;
		this.ProfileName = p_ProfileName;
		this.ParentProfile = p_ParentProfile;
		this.Operator = p_Operator;
		this.Label = p_Label;
	}
	
	/**
	 * 
	 * Sets all inherited and entity specific attributes of this object.
	 * 
	 * @param p_ProfileType The inherited attribute to be set.
	 * @param p_ProfileName The inherited attribute to be set.
	 * @param p_ParentProfile The entity specific attribute to be set.
	 * @param p_Operator The entity specific attribute to be set.
	 * @param p_Label The entity specific attribute to be set.
	 * 
	 */
	public void setParameters(IfcProfileTypeEnum p_ProfileType,
							  IfcLabel p_ProfileName,
							  IfcProfileDef p_ParentProfile,
							  IfcCartesianTransformationOperator2D p_Operator,
							  IfcLabel p_Label) {
		this.ProfileType = p_ProfileType;
		this.ProfileName = p_ProfileName;
		this.ParentProfile = p_ParentProfile;
		this.Operator = p_Operator;
		this.Label = p_Label;
	}

	/**
	 * Expects at least five entries in attribute order. A shorter list throws
	 * IndexOutOfBoundsException and an entry of the wrong type throws ClassCastException. Fields
	 * are assigned directly, so no change event fires.
	 */
	void initialize(ArrayList<com.welvorix.step.core.CloneableObject> p_attributes) {
		this.ProfileType = (IfcProfileTypeEnum)p_attributes.get(0);
		this.ProfileName = (IfcLabel)p_attributes.get(1);
		this.ParentProfile = (IfcProfileDef)p_attributes.get(2);
		this.Operator = (IfcCartesianTransformationOperator2D)p_attributes.get(3);
		this.Label = (IfcLabel)p_attributes.get(4);
	}
	
	/**
	 * Listeners registered before this call are dropped and get no further change events.
	 */
	void destruct() {
		super.destruct();
		this.listeners = null;
	}
	
	String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {IfcProfileTypeEnum.class,
							   IfcLabel.class,
							   IfcProfileDef.class,
							   IfcCartesianTransformationOperator2D.class,
							   IfcLabel.class};
	}
	
	/**
	 * A new, empty set is built on every call, so getStepLine never writes "*" for any attribute
	 * of this class.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/**
	 * Writes the attributes in the fixed order of attributeTypeNames, with "$" for a null value.
	 * Only the last attribute closes with ");". With every attribute null and step line number 12
	 * the result is "#12= IFCDERIVEDPROFILEDEF($,$,$,$,$);".
	 */
	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine + "IFCDERIVEDPROFILEDEF(";
		
		if (getRedefinedDerivedAttributeTypes().contains("ProfileType")) {
			stepLine = stepLine + "*,";
		}
		else if (ProfileType != null) {
			stepLine = stepLine + ((com.welvorix.step.core.RootInterface)ProfileType).getStepParameter(IfcProfileTypeEnum.class.isInterface()) + ",";	
		}
		else {
			stepLine = stepLine + "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("ProfileName")) {
			stepLine = stepLine + "*,";
		}
		else if (ProfileName != null) {
			stepLine = stepLine + ((com.welvorix.step.core.RootInterface)ProfileName).getStepParameter(IfcLabel.class.isInterface()) + ",";	
		}
		else {
			stepLine = stepLine + "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("ParentProfile")) {
			stepLine = stepLine + "*,";
		}
		else if (ParentProfile != null) {
			stepLine = stepLine + ((com.welvorix.step.core.RootInterface)ParentProfile).getStepParameter(IfcProfileDef.class.isInterface()) + ",";	
		}
		else {
			stepLine = stepLine + "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("Operator")) {
			stepLine = stepLine + "*,";
		}
		else if (Operator != null) {
			stepLine = stepLine + ((com.welvorix.step.core.RootInterface)Operator).getStepParameter(IfcCartesianTransformationOperator2D.class.isInterface()) + ",";	
		}
		else {
			stepLine = stepLine + "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("Label")) {
			stepLine = stepLine + "*);";
		}
		else if (Label != null) {
			stepLine = stepLine + ((com.welvorix.step.core.RootInterface)Label).getStepParameter(IfcLabel.class.isInterface()) + ");";	
		}
		else {
			stepLine = stepLine + "$);";
		}
		
		return stepLine;
	}
	
	/**
	 * The embedded flag is ignored, because an entity is always referenced by its step line
	 * number, for example "#12".
	 */
	public String getStepParameter(boolean embedded) {
		return "#" + stepLineNumber;
	}

	/**
	 * 
	 * Getter method for step line number.
	 * 
	 * @return The step line number
	 * 
	 */
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * Changing the number fires no change event.
	 */
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	 * 
	 * Setter method for the mandatory attribute 'ParentProfile'.
	 * 
	 * @param ParentProfile The new parameter to be assigned to the attribute 'ParentProfile'.
	 * 
	 */
	public void setParentProfile(IfcProfileDef ParentProfile) {
		this.ParentProfile = ParentProfile;
		// The event fires after the assignment, so listeners read the new value.
		this.fireChangeEvent();
	}
	
	/**
	 * 
	 * Getter method for the mandatory attribute 'ParentProfile'.
	 * 
	 * @return The attribute ParentProfile
	 * 
	 */
	public IfcProfileDef getParentProfile() {
		return this.ParentProfile;
	}
	
	/**
	 * 
	 * Setter method for the mandatory attribute 'Operator'.
	 * 
	 * @param Operator The new parameter to be assigned to the attribute 'Operator'.
	 * 
	 */
	public void setOperator(IfcCartesianTransformationOperator2D Operator) {
		this.Operator = Operator;
		this.fireChangeEvent();
	}
	
	/**
	 * 
	 * Getter method for the mandatory attribute 'Operator'.
	 * 
	 * @return The attribute Operator
	 * 
	 */
	public IfcCartesianTransformationOperator2D getOperator() {
		return this.Operator;
	}
	
	/**
	 * 
	 * Setter method for the optional attribute 'Label'.
	 * 
	 * @param Label The new parameter to be assigned to the attribute 'Label'.
	 * 
	 */
	public void setLabel(IfcLabel Label) {
		this.Label = Label;
		this.fireChangeEvent();
	}
	
	/**
	 * 
	 * Getter method for the optional attribute 'Label'.
	 * 
	 * @return The attribute Label
	 * 
	 */
	public IfcLabel getLabel() {
		return this.Label;
	}
	
	/**
	 * Only presence is checked. ProfileName and Label are optional and are not reported.
	 */
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
	
		attributeCheckReport.addDemandedAttribute("ProfileType", this.ProfileType != null);
		attributeCheckReport.addDemandedAttribute("ParentProfile", this.ParentProfile != null);
		attributeCheckReport.addDemandedAttribute("Operator", this.Operator != null);
		
		return attributeCheckReport;
	}
	
	void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}
	
	ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
		return this.attributeList;
	}
	
	/**
	 * A capacity of 1 with load factor 1 keeps the set small for the common case of one listener.
	 * Adding the same listener twice keeps a single entry.
	 */
	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
		if (listeners == null) {
			listeners = new HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1f);
		}
		listeners.add(listener);
	}

	/**
	 * The set is dropped once empty, so fireChangeEvent returns at once when no listener is left.
	 */
	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		if (listeners.size() == 0) {
			listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	/**
	 * Listeners must not add or remove listeners on this object from inside the callback. The
	 * HashSet iterator would then throw ConcurrentModificationException.
	 */
	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}
		Iterator<com.welvorix.step.core.ObjectChangeListener> i = listeners.iterator();
		while (i.hasNext()) {
			com.welvorix.step.core.ObjectChangeListener l = i.next();
			l.ifcModelObjectChange(this);
		}
	}

	/**
	 * Null attributes stay null in the copy. The copy starts with step line number 0 and no
	 * listeners, so its setters notify nobody. ParentProfile is cloned along with the other
	 * attributes.
	 */
	public Object clone() {
		IfcDerivedProfileDef copy = new IfcDerivedProfileDef();
		if (this.ProfileType != null) {
			copy.setProfileType((IfcProfileTypeEnum)this.ProfileType.clone());
		}
		if (this.ProfileName != null) {
			copy.setProfileName((IfcLabel)this.ProfileName.clone());
		}
		if (this.ParentProfile != null) {
			copy.setParentProfile((IfcProfileDef)this.ParentProfile.clone());
		}
		if (this.Operator != null) {
			copy.setOperator((IfcCartesianTransformationOperator2D)this.Operator.clone());
		}
		if (this.Label != null) {
			copy.setLabel((IfcLabel)this.Label.clone());
		}
		
		return copy;
	}
	
	/**
	 * The copy shares the attribute objects of this instance, so changes made inside a shared
	 * object show in both.
	 */
	public Object shallowCopy() {
		IfcDerivedProfileDef copy = new IfcDerivedProfileDef();
		if (this.ProfileType != null) {
			copy.setProfileType(this.ProfileType);
		}
		if (this.ProfileName != null) {
			copy.setProfileName(this.ProfileName);
		}
		if (this.ParentProfile != null) {
			copy.setParentProfile(this.ParentProfile);
		}
		if (this.Operator != null) {
			copy.setOperator(this.Operator);
		}
		if (this.Label != null) {
			copy.setLabel(this.Label);
		}
		
		return copy;
	}
	
	/**
	 * The class name comes from the runtime class, for example "#12 IfcDerivedProfileDef".
	 */
	public String toString() {
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
		
	/**
	 * 
	 * Returns the name of this IFC class.
	 * 
	 * @return The name of this IFC class.
	 * 
	 */
	public String getClassName() {
		return "IfcDerivedProfileDef";
	}

}
