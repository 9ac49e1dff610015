/*
 * Models a circular profile: a Radius on top of the profile type, name and placement, turned into
 * one STEP data line. Values come in through the constructors, setParameters, setRadius, or
 * initialize, which takes a parsed list in STEP order, and getStepLine writes them in that order
 * with "$" for missing values. getStepParameter gives the "#N" reference that other entities write
 * when they point at this profile. Listeners live in a set that is created on demand and kept null
 * whenever it is empty, and setRadius notifies them after it assigns the value.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
* ENTITY: IfcCircleProfileDef
**/
@SuppressWarnings("all")
public class IfcCircleProfileDef extends com.welvorix.ifc4toolbox.ifc4.IfcParameterizedProfileDef implements ClassInterface {
	/** Attribute type names. **/
	private static final String[] attributeNames = new String[] { "IfcProfileTypeEnum", "IfcLabel", "IfcAxis2Placement2D", "IfcPositiveLengthMeasure" };
	/**
	 * The parameterless setStepParameter and getStepParameter store and return this list as given;
	 * no other method here reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Methods declared in this class read this field; a subclass that declares its own field of
	 * the same name hides it from that subclass's methods.
	 */
	protected int stepLineNumber;
	/** Attributes. **/
	protected com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure Radius;
		/**
		* Constructor.
		**/
		public IfcCircleProfileDef() {

		}

		/**
		 * Constructor with parameters.
		 **/
		public IfcCircleProfileDef(com.welvorix.ifc4toolbox.ifc4.IfcProfileTypeEnum ProfileType,
		 com.welvorix.ifc4toolbox.ifc4.IfcLabel ProfileName,
		 com.welvorix.ifc4toolbox.ifc4.IfcAxis2Placement2D Position,
		 com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure Radius) {
			this.ProfileType = ProfileType;
			this.ProfileName = ProfileName;
			this.Position = Position;
			this.Radius = Radius;
		}

		/**
		 * Assigns the fields without fireChangeEvent, so listeners do not learn of these changes;
		 * setRadius is the method that notifies.
		 */
		public void setParameters(com.welvorix.ifc4toolbox.ifc4.IfcProfileTypeEnum ProfileType,
		 com.welvorix.ifc4toolbox.ifc4.IfcLabel ProfileName,
		 com.welvorix.ifc4toolbox.ifc4.IfcAxis2Placement2D Position,
		 com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure Radius) {
			this.ProfileType = ProfileType;
			this.ProfileName = ProfileName;
			this.Position = Position;
			this.Radius = Radius;
		}

		/**
		 * Not final, so a subclass can override it to read more entries; this version needs at
		 * least four entries, in the order ProfileType, ProfileName, Position, Radius, and throws
		 * ClassCastException on a wrong type.
		 */
		@Override
		 void initialize(ArrayList<com.welvorix.step.core.CloneableObject> attributeObjects) {
			this.ProfileType = (com.welvorix.ifc4toolbox.ifc4.IfcProfileTypeEnum) attributeObjects.get(0);
			this.ProfileName = (com.welvorix.ifc4toolbox.ifc4.IfcLabel) attributeObjects.get(1);
			this.Position = (com.welvorix.ifc4toolbox.ifc4.IfcAxis2Placement2D) attributeObjects.get(2);
			this.Radius = (com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure) attributeObjects.get(3);
		}

		@Override
		 void destruct() {
			// The parent's cleanup runs first, then this class's listener set is dropped.
			super.destruct();
			this.changeListeners = null;
		}

	@Override
	 String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	@Override
	 Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[]{
		 com.welvorix.ifc4toolbox.ifc4.IfcProfileTypeEnum.class,
		com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
		com.welvorix.ifc4toolbox.ifc4.IfcAxis2Placement2D.class,
		com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure.class
		};
	}

	/**
	 * Returns an empty set here, so getStepLine writes "*" for none of this class's attributes
	 * unless a subclass overrides this method.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/** {@inheritDoc} **/
	@Override
	public String getStepLine() {
		// For stepLineNumber 7 with only ProfileType and Radius set, the line reads "#7=
		// IFCCIRCLEPROFILEDEF(p,$,$,r);", where p and r stand for those attributes'
		// getStepParameter text.
		String s = "#" + stepLineNumber + "= ";
		s = s.concat("IFCCIRCLEPROFILEDEF" + "(");

		if(getRedefinedDerivedAttributeTypes().contains("ProfileType")) {
			s = s.concat("*" + ",");
		}
		else {
			if(ProfileType != null) s = s.concat(((RootInterface)ProfileType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcProfileTypeEnum.class.isInterface()) + ",");
			else s = s.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("ProfileName")) {
			s = s.concat("*" + ",");
		}
		else {
			if(ProfileName != null) s = s.concat(((RootInterface)ProfileName).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",");
			else s = s.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Position")) {
			s = s.concat("*" + ",");
		}
		else {
			if(Position != null) s = s.concat(((RootInterface)Position).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcAxis2Placement2D.class.isInterface()) + ",");
			else s = s.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Radius")) {
			s = s.concat("*" + ");");
		}
		else {
			if(Radius != null) s = s.concat(((RootInterface)Radius).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure.class.isInterface()) + ");");
			else s = s.concat("$);");
		}
		return s;
	}

	/** {@inheritDoc} **/
	@Override
	public String getStepParameter(boolean typedParameter) {
		// Returns the reference form, not the attribute values, for use inside another entity's
		// line.
		return "#" + stepLineNumber;
	}

	/** {@inheritDoc} **/
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	 void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	* Set the attribute value.
	* This method is only available for attributes defined in current class, not inherited attributes.
	* The setter of inherited attributes can be obtained from parent IfcParameterizedProfileDef class.
	**/
	public void setRadius(com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure radius) {
		Radius = radius;
		// fireChangeEvent dispatches on the runtime class, so on an IfcCircleHollowProfileDef it
		// is the subclass's listener set that is notified.
		fireChangeEvent();
	}

	/**
	* Get the attribute value.
	* This method is only available for attributes defined in current class, not inherited attributes.
	* The getter of inherited attributes can be obtained from parent IfcParameterizedProfileDef class.
	**/
	public com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure getRadius() {
		return Radius;
	}

	@Override
	 AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport ret = new AttributeCheckReport();
		// Only ProfileType and Radius are demanded; ProfileName and Position may be null.
		ret.addDemandedAttribute("ProfileType", ProfileType != null);
		ret.addDemandedAttribute("Radius", Radius != null);
		return ret;
	}

	@Override
	 void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> list) {
		attributeList = list;
	}

	@Override
	 ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
		return attributeList;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener l) {
		if(changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1,1);
		changeListeners.add(l);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if(changeListeners == null) return;
		changeListeners.remove(l);
		// Putting the empty set back to null lets addObjectChangeListener create a new one and
		// lets fireChangeEvent return early.
		if(changeListeners.size() == 0) changeListeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	@Override
	 protected void fireChangeEvent() {
		if(changeListeners == null) return;
		for(ObjectChangeListener l : changeListeners) {
			l.ifcModelObjectChange(this);
		}
	}

	/**
	* Return a deep copied cloned object.
	**/
	@Override
	public Object clone() {
		// The new object starts without listeners, so setRadius fires nothing here, and its
		// stepLineNumber and attributeList stay unset.
		IfcCircleProfileDef clone = new IfcCircleProfileDef();
		if(ProfileType != null) clone.setProfileType((com.welvorix.ifc4toolbox.ifc4.IfcProfileTypeEnum) ProfileType.clone());
		if(ProfileName != null) clone.setProfileName((com.welvorix.ifc4toolbox.ifc4.IfcLabel) ProfileName.clone());
		if(Position != null) clone.setPosition((com.welvorix.ifc4toolbox.ifc4.IfcAxis2Placement2D) Position.clone());
		if(Radius != null) clone.setRadius((com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure) Radius.clone());
		return clone;
	}

	/**
	* Return a shallow copied cloned object.
	**/
	@Override
	public Object shallowCopy() {
		// Shares each attribute object with the original instead of cloning it.
		IfcCircleProfileDef clone = new IfcCircleProfileDef();
		if(ProfileType != null) clone.setProfileType(ProfileType);
		if(ProfileName != null) clone.setProfileName(ProfileName);
		if(Position != null) clone.setPosition(Position);
		if(Radius != null) clone.setRadius(Radius);
		return clone;
	}

	@Override
	public String toString() {
		// Uses the runtime class's simple name and gives, for example, "#7 IfcCircleProfileDef".
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcCircleProfileDef";
	}
}
