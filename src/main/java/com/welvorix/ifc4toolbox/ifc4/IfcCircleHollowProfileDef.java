/*
 * Models a circular hollow profile: it adds a WallThickness to the four attributes inherited from
 * IfcCircleProfileDef and writes itself as one STEP data line. Attributes come in through the
 * constructor, setParameters, the setters, or initialize, which takes a parsed list in STEP order,
 * and getStepLine writes them back out in that same order. getStepParameter gives the "#N"
 * reference that other entities write when they point at this profile. The listener set, STEP line
 * number and raw attribute list are declared again here, so the methods in this class use these
 * fields and not the parent's. setWallThickness and the inherited setRadius fire change events,
 * while the constructors, setParameters and initialize assign fields without telling listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
* ENTITY: IfcCircleHollowProfileDef
**/
@SuppressWarnings("all")
public class IfcCircleHollowProfileDef extends com.welvorix.ifc4toolbox.ifc4.IfcCircleProfileDef implements ClassInterface {
	/** Attribute type names. **/
	private static final String[] attributeNames = new String[] { "IfcProfileTypeEnum", "IfcLabel", "IfcAxis2Placement2D", "IfcPositiveLengthMeasure", "IfcPositiveLengthMeasure" };
	/**
	 * Holds the parsed list handed in by setStepParameter exactly as given; only getStepParameter
	 * reads it, and it returns the same reference.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created on the first added listener and set back to null when the last one is removed, so
	 * null means no listeners; capacity 1 with load factor 1 keeps a single listener cheap.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Hides the parent's field of the same name, so every method here reads this one; it stays 0
	 * until setStepLineNumber runs, and an unnumbered object writes as "#0".
	 */
	protected int stepLineNumber;
	/** Attributes. **/
	protected com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure WallThickness;
			/**
		* Constructor.
		**/
		public IfcCircleHollowProfileDef() {

		}

		/**
		 * Constructor with parameters.
		 **/
		public IfcCircleHollowProfileDef(com.welvorix.ifc4toolbox.ifc4.IfcProfileTypeEnum ProfileType,
		 com.welvorix.ifc4toolbox.ifc4.IfcLabel ProfileName,
		 com.welvorix.ifc4toolbox.ifc4.IfcAxis2Placement2D Position,
		 com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure Radius,
		 com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure WallThickness) {
			this.ProfileType = ProfileType;
			this.ProfileName = ProfileName;
			this.Position = Position;
			this.Radius = Radius;
			this.WallThickness = WallThickness;
		}

		/**
		 * Unlike setWallThickness, this assigns the fields directly and fires no change event.
		 */
		public void setParameters(com.welvorix.ifc4toolbox.ifc4.IfcProfileTypeEnum ProfileType,
		 com.welvorix.ifc4toolbox.ifc4.IfcLabel ProfileName,
		 com.welvorix.ifc4toolbox.ifc4.IfcAxis2Placement2D Position,
		 com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure Radius,
		 com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure WallThickness) {
			this.ProfileType = ProfileType;
			this.ProfileName = ProfileName;
			this.Position = Position;
			this.Radius = Radius;
			this.WallThickness = WallThickness;
		}

		/**
		 * Indices 0 to 4 follow the STEP attribute order, which is also the order of
		 * attributeNames and getNonInverseAttributeClasses. A list with fewer than five entries throws
		 * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException.
		 */
		@Override
		 final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> attributeObjects) {
			this.ProfileType = (com.welvorix.ifc4toolbox.ifc4.IfcProfileTypeEnum) attributeObjects.get(0);
			this.ProfileName = (com.welvorix.ifc4toolbox.ifc4.IfcLabel) attributeObjects.get(1);
			this.Position = (com.welvorix.ifc4toolbox.ifc4.IfcAxis2Placement2D) attributeObjects.get(2);
			this.Radius = (com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure) attributeObjects.get(3);
			this.WallThickness = (com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure) attributeObjects.get(4);
		}

		@Override
		 final void destruct() {
			// The parent's destruct clears its own listener set, but this class keeps a separate
			// set, which must be cleared here as well.
			super.destruct();
			this.changeListeners = null;
		}

	@Override
	 final String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself, so writing into it changes the names for every
		// instance.
		return attributeNames;
	}

	@Override
	 final Class<?>[] getNonInverseAttributeClasses() {
		// A new array on each call, in the same index order as attributeNames and initialize.
		return new Class<?>[]{
		 com.welvorix.ifc4toolbox.ifc4.IfcProfileTypeEnum.class,
		com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
		com.welvorix.ifc4toolbox.ifc4.IfcAxis2Placement2D.class,
		com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure.class,
		com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure.class
		};
	}

	/**
	 * Returns an empty set here, so each attribute in getStepLine takes the value-or-"$" branch,
	 * and "*" appears only if a subclass overrides this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/** {@inheritDoc} **/
	@Override
	public String getStepLine() {
		// With stepLineNumber 12, Radius null and the other attributes set, the result is "#12=
		// IFCCIRCLEHOLLOWPROFILEDEF(a,b,c,$,d);", where each letter stands for that attribute's
		// getStepParameter text; the last attribute closes with ");" instead of ",".
		String s = "#" + stepLineNumber + "= ";
		s = s.concat("IFCCIRCLEHOLLOWPROFILEDEF" + "(");

		if(getRedefinedDerivedAttributeTypes().contains("ProfileType")) {
			s = s.concat("*" + ",");
		}
		else {
			// The flag passed on is whether the declared attribute type is an interface, not
			// anything about the value itself.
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
			s = s.concat("*" + ",");
		}
		else {
			if(Radius != null) s = s.concat(((RootInterface)Radius).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure.class.isInterface()) + ",");
			else s = s.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("WallThickness")) {
			s = s.concat("*" + ");");
		}
		else {
			if(WallThickness != null) s = s.concat(((RootInterface)WallThickness).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure.class.isInterface()) + ");");
			else s = s.concat("$);");
		}
		return s;
	}

	/** {@inheritDoc} **/
	@Override
	public String getStepParameter(boolean typedParameter) {
		// Gives only the line reference, so an entity holding this profile writes "#12" instead of
		// repeating its values; the flag is ignored.
		return "#" + stepLineNumber;
	}

	/** {@inheritDoc} **/
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	 final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	* Set the attribute value.
	* This method is only available for attributes defined in current class, not inherited attributes.
	* The setter of inherited attributes can be obtained from parent IfcCircleProfileDef class.
	**/
	public void setWallThickness(com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure wallThickness) {
		WallThickness = wallThickness;
		// The value is assigned before firing, so listeners see the new WallThickness.
		fireChangeEvent();
	}

	/**
	* Get the attribute value.
	* This method is only available for attributes defined in current class, not inherited attributes.
	* The getter of inherited attributes can be obtained from parent IfcCircleProfileDef class.
	**/
	public com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure getWallThickness() {
		return WallThickness;
	}

	@Override
	 final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport ret = new AttributeCheckReport();
		// ProfileName and Position are not checked, so a null in either still passes; each entry
		// records whether its attribute is set.
		ret.addDemandedAttribute("ProfileType", ProfileType != null);
		ret.addDemandedAttribute("Radius", Radius != null);
		ret.addDemandedAttribute("WallThickness", WallThickness != null);
		return ret;
	}

	@Override
	 final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> list) {
		attributeList = list;
	}

	@Override
	 final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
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
		if(changeListeners.size() == 0) changeListeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	@Override
	 protected void fireChangeEvent() {
		if(changeListeners == null) return;
		// The parent's setRadius calls fireChangeEvent, which runs this override, so listeners
		// registered here also hear about Radius changes.
		for(ObjectChangeListener l : changeListeners) {
			l.ifcModelObjectChange(this);
		}
	}

	/**
	* Return a deep copied cloned object.
	**/
	@Override
	public Object clone() {
		// Builds a fresh instance through the setters, so listeners, stepLineNumber and
		// attributeList are not carried over and the copy's line number is 0; each attribute that
		// is set is replaced by its own clone().
		IfcCircleHollowProfileDef clone = new IfcCircleHollowProfileDef();
		if(ProfileType != null) clone.setProfileType((com.welvorix.ifc4toolbox.ifc4.IfcProfileTypeEnum) ProfileType.clone());
		if(ProfileName != null) clone.setProfileName((com.welvorix.ifc4toolbox.ifc4.IfcLabel) ProfileName.clone());
		if(Position != null) clone.setPosition((com.welvorix.ifc4toolbox.ifc4.IfcAxis2Placement2D) Position.clone());
		if(Radius != null) clone.setRadius((com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure) Radius.clone());
		if(WallThickness != null) clone.setWallThickness((com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure) WallThickness.clone());
		return clone;
	}

	/**
	* Return a shallow copied cloned object.
	**/
	@Override
	public Object shallowCopy() {
		// Like clone, but the copy shares the attribute objects, so a change made to one of them
		// in place shows in both.
		IfcCircleHollowProfileDef clone = new IfcCircleHollowProfileDef();
		if(ProfileType != null) clone.setProfileType(ProfileType);
		if(ProfileName != null) clone.setProfileName(ProfileName);
		if(Position != null) clone.setPosition(Position);
		if(Radius != null) clone.setRadius(Radius);
		if(WallThickness != null) clone.setWallThickness(WallThickness);
		return clone;
	}

	@Override
	public String toString() {
		// Uses the runtime class's simple name and gives, for example, "#12
		// IfcCircleHollowProfileDef".
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcCircleHollowProfileDef";
	}
}
