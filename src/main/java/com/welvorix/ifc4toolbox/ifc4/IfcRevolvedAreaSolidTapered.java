/*
 * Models a tapered revolved area solid that can be filled from parsed values, edited, copied and
 * written back as one line of a STEP physical file. Its five attributes keep one fixed order,
 * shared by the constructor, setParameters, initialize, the attribute type and class arrays, and
 * getStepLine. Parsed values are stored with setStepParameter and are applied by initialize. The
 * number set by setStepLineNumber is what other entities write when they reference this one.
 * Listeners are created lazily, and setEndSweptArea notifies them through fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;

public class IfcRevolvedAreaSolidTapered extends IfcRevolvedAreaSolid implements com.welvorix.step.core.ClassInterface {

	/**
	 * Fifth attribute and the only one declared here; the other four are inherited. It is written
	 * last in the STEP line and is required by checkDemandedAttributes.
	 */
	protected IfcProfileDef EndSweptArea;

	public IfcRevolvedAreaSolidTapered() {
	}

	/**
	 * Assigns the fields directly, so no change event fires, unlike setEndSweptArea.
	 */
	public IfcRevolvedAreaSolidTapered(IfcProfileDef _SweptArea, IfcAxis2Placement3D _Position, IfcAxis1Placement _Axis, IfcPlaneAngleMeasure _Angle, IfcProfileDef _EndSweptArea) {
		this.SweptArea = _SweptArea;
		this.Position = _Position;
		this.Axis = _Axis;
		this.Angle = _Angle;
		this.EndSweptArea = _EndSweptArea;
	}

	/**
	 * Overwrites all five attributes without notifying any listener.
	 */
	public void setParameters(IfcProfileDef _SweptArea, IfcAxis2Placement3D _Position, IfcAxis1Placement _Axis, IfcPlaneAngleMeasure _Angle, IfcProfileDef _EndSweptArea) {
		this.SweptArea = _SweptArea;
		this.Position = _Position;
		this.Axis = _Axis;
		this.Angle = _Angle;
		this.EndSweptArea = _EndSweptArea;
	}

	/** Information for step parsing. */
	private static final String[] attributeNames = { "IfcProfileDef", "IfcAxis2Placement3D", "IfcAxis1Placement",
			"IfcPlaneAngleMeasure", "IfcProfileDef" };

	/** Holder for parsed attribute values. */
	private ArrayList<com.welvorix.step.core.CloneableObject> attributeList = null;

	/** List of objects listening to model changes. */
	private java.util.HashSet<ObjectChangeListener> listeners = null;

	/**
	 * The list must hold at least five entries in attributeNames order. Fewer entries throw
	 * IndexOutOfBoundsException, and a wrong type throws ClassCastException; null entries are
	 * assigned as null.
	 */
	final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> list) {
		this.SweptArea = (IfcProfileDef) list.get(0);
		this.Position = (IfcAxis2Placement3D) list.get(1);
		this.Axis = (IfcAxis1Placement) list.get(2);
		this.Angle = (IfcPlaneAngleMeasure) list.get(3);
		this.EndSweptArea = (IfcProfileDef) list.get(4);
	}

	final void destruct() {
		super.destruct();
		// Only the listeners are dropped here; attributeList and the attributes stay set.
		listeners = null;
	}

	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call, in the same order as attributeNames.
		return new Class<?>[] { IfcProfileDef.class, IfcAxis2Placement3D.class, IfcAxis1Placement.class,
				IfcPlaneAngleMeasure.class, IfcProfileDef.class };
	}

	/**
	 * Returns an empty set, so unless a subclass overrides it, getStepLine never writes an
	 * attribute as "*".
	 */
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new java.util.HashSet<String>();
	}

	/**
	 * Each attribute becomes the referenced object's getStepParameter text, "*" when redefined, or
	 * "$" when null. For line number 12 with only Position null, the output reads "#12=
	 * IFCREVOLVEDAREASOLIDTAPERED(a,$,b,c,d);", where a to d are those texts.
	 */
	public String getStepLine() {
		String stepline = "#" + stepLineNumber + "= ";

		stepline = stepline + "IFCREVOLVEDAREASOLIDTAPERED(";

		if (getRedefinedDerivedAttributeTypes().contains("SweptArea")) stepline += "*,";
		else {
			if (this.SweptArea != null) {
				stepline += ((RootInterface) SweptArea).getStepParameter(IfcProfileDef.class.isInterface()) + ",";
			} else
				stepline += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Position")) stepline += "*,";
		else {
			if (this.Position != null) {
				stepline += ((RootInterface) Position).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ",";
			} else
				stepline += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Axis")) stepline += "*,";
		else {
			if (this.Axis != null) {
				stepline += ((RootInterface) Axis).getStepParameter(IfcAxis1Placement.class.isInterface()) + ",";
			} else
				stepline += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Angle")) stepline += "*,";
		else {
			if (this.Angle != null) {
				stepline += ((RootInterface) Angle).getStepParameter(IfcPlaneAngleMeasure.class.isInterface()) + ",";
			} else
				stepline += "$,";
		}

		// The last attribute closes the entity with ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("EndSweptArea")) stepline += "*);";
		else {
			if (this.EndSweptArea != null) {
				stepline += ((RootInterface) EndSweptArea).getStepParameter(IfcProfileDef.class.isInterface()) + ");";
			} else
				stepline = stepline + "$);";
		}

		return stepline;
	}

	public String getStepParameter(boolean _embedded) {
		// Ignores _embedded and always yields a reference by line number, e.g. "#12".
		return "#" + stepLineNumber;
	}

	/** Step line number in a step physical file. */
	protected int stepLineNumber;

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * Package-private, so numbers are assigned only from within this package.
	 */
	final void setStepLineNumber(int value) {
		this.stepLineNumber = value;
	}

	public void setEndSweptArea(IfcProfileDef _attribute) {
		this.EndSweptArea = _attribute;

		// Fires after the assignment, so listeners already see the new value.
		fireChangeEvent();
	}

	public IfcProfileDef getEndSweptArea() {
		return EndSweptArea;
	}

	/** Verifies, if all mandatory attributes are set. Returns the result as an 
	 * AttributeCheckReport object.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		// Position is not checked, so a null Position passes here and is written as "$".
		AttributeCheckReport report = new AttributeCheckReport();

		report.addDemandedAttribute("SweptArea", (this.SweptArea != null));

		report.addDemandedAttribute("Axis", (this.Axis != null));

		report.addDemandedAttribute("Angle", (this.Angle != null));

		report.addDemandedAttribute("EndSweptArea", (this.EndSweptArea != null));

		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> _attributeList) {
		// Only stores the list; no field changes until initialize runs.
		this.attributeList = _attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener _l) {
		// Capacity 1 with load factor 1 keeps the set minimal for the usual single listener.
		if (listeners == null) listeners = new java.util.HashSet<ObjectChangeListener>(1, 1);

		listeners.add(_l);
	}

	public void removeObjectChangeListener(ObjectChangeListener _l) {
		if (listeners == null) return;

		listeners.remove(_l);

		// Resets an empty set to null, so fireChangeEvent returns early and the next add creates a
		// fresh set.
		if (listeners.size() == 0) listeners = null;
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null) return;

		// A listener that adds or removes listeners during this loop makes the HashSet iterator
		// throw ConcurrentModificationException.
		for (ObjectChangeListener l : listeners) {
			l.ifcModelObjectChange(this);
		}
	}

	/** Create a new instance of this class as copy of this.
	 *  All attribute objects will be cloned too.
	*/
	public Object clone() {
		// Null attributes stay null in the copy. Listeners and stepLineNumber are not copied, so
		// the copy starts with line number 0 and no listeners.
		IfcRevolvedAreaSolidTapered duplicate = new IfcRevolvedAreaSolidTapered();

		if (this.SweptArea != null) duplicate.setSweptArea((IfcProfileDef) this.SweptArea.clone());

		if (this.Position != null) duplicate.setPosition((IfcAxis2Placement3D) this.Position.clone());

		if (this.Axis != null) duplicate.setAxis((IfcAxis1Placement) this.Axis.clone());

		if (this.Angle != null) duplicate.setAngle((IfcPlaneAngleMeasure) this.Angle.clone());

		if (this.EndSweptArea != null) duplicate.setEndSweptArea((IfcProfileDef) this.EndSweptArea.clone());

		return duplicate;
	}

	/** Create a new instance of this class as copy of this.
	 *  Instead of cloning all the attributes, only the references will be copied.
	*/
	public Object shallowCopy() {
		// The copy shares the same attribute objects, so changing one of them affects both
		// entities.
		IfcRevolvedAreaSolidTapered duplicate = new IfcRevolvedAreaSolidTapered();

		if (this.SweptArea != null) duplicate.setSweptArea(this.SweptArea);

		if (this.Position != null) duplicate.setPosition(this.Position);

		if (this.Axis != null) duplicate.setAxis(this.Axis);

		if (this.Angle != null) duplicate.setAngle(this.Angle);

		if (this.EndSweptArea != null) duplicate.setEndSweptArea(this.EndSweptArea);

		return duplicate;
	}

	public String toString() {
		// Produces text such as "#12 IfcRevolvedAreaSolidTapered"; for a subclass it shows that
		// subclass's simple name.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcRevolvedAreaSolidTapered";
	}
}
