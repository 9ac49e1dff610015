/*
 * Holds a hatching fill style entity with five attributes, a line appearance, a line spacing, two
 * points and an angle, and writes it out as one STEP line. Values arrive through the constructor,
 * setParameters, the positional initialize(ArrayList) or per-attribute setters, and only the
 * setters notify ObjectChangeListeners. getStepLine writes the fields in declaration order, and
 * both it and getStepParameter embed stepLineNumber. clone copies each attribute through its own
 * clone, while shallowCopy reuses the attribute objects.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Attribute order is HatchLineAppearance, StartOfNextHatchLine, PointOfReferenceHatchLine,
 * PatternStart, HatchLineAngle. attributeTypes, getNonInverseAttributeClasses(), initialize(ArrayList) and getStepLine all follow this
 * order.
 */
public class IfcFillAreaStyleHatching
extends IfcGeometricRepresentationItem
implements IfcFillStyleSelect, ClassInterface
{

	/**
	 * The two IfcCartesianPoint entries are told apart only by position, so reordering
	 * PointOfReferenceHatchLine and PatternStart in one place but not the others swaps them
	 * without any error.
	 */
	private static final String[] attributeTypes = new String[]{
		"IfcCurveStyle",
		"IfcHatchLineDistanceSelect",
		"IfcCartesianPoint",
		"IfcCartesianPoint",
		"IfcPlaneAngleMeasure"
	};

	private ArrayList<CloneableObject> values = null;
	private HashSet<ObjectChangeListener> listeners = null;

	protected int stepLineNumber;
	protected IfcCurveStyle HatchLineAppearance;
	protected IfcHatchLineDistanceSelect StartOfNextHatchLine;
	protected IfcCartesianPoint PointOfReferenceHatchLine;
	protected IfcCartesianPoint PatternStart;
	protected IfcPlaneAngleMeasure HatchLineAngle;

	public IfcFillAreaStyleHatching() {}

	public IfcFillAreaStyleHatching(
		IfcCurveStyle HatchLineAppearance,
		IfcHatchLineDistanceSelect StartOfNextHatchLine,
		IfcCartesianPoint PointOfReferenceHatchLine,
		IfcCartesianPoint PatternStart,
		IfcPlaneAngleMeasure HatchLineAngle
	)
	{
		this.HatchLineAppearance = HatchLineAppearance;
		this.StartOfNextHatchLine = StartOfNextHatchLine;
		this.PointOfReferenceHatchLine = PointOfReferenceHatchLine;
		this.PatternStart = PatternStart;
		this.HatchLineAngle = HatchLineAngle;
	}

	public void setParameters(
		IfcCurveStyle HatchLineAppearance,
		IfcHatchLineDistanceSelect StartOfNextHatchLine,
		IfcCartesianPoint PointOfReferenceHatchLine,
		IfcCartesianPoint PatternStart,
		IfcPlaneAngleMeasure HatchLineAngle
	)
	{
		// Unlike the single setters, assigns all five fields without firing a change event.
		this.HatchLineAppearance = HatchLineAppearance;
		this.StartOfNextHatchLine = StartOfNextHatchLine;
		this.PointOfReferenceHatchLine = PointOfReferenceHatchLine;
		this.PatternStart = PatternStart;
		this.HatchLineAngle = HatchLineAngle;
	}

	@Override
	final void initialize(ArrayList<CloneableObject> parameterValues) {
		// Reads indices 0 to 4 in order; fewer than five entries throw IndexOutOfBoundsException,
		// and a mismatched entry throws ClassCastException.
		int i = -1;
		HatchLineAppearance = (IfcCurveStyle)parameterValues.get(++i);
		StartOfNextHatchLine = (IfcHatchLineDistanceSelect)parameterValues.get(++i);
		PointOfReferenceHatchLine = (IfcCartesianPoint)parameterValues.get(++i);
		PatternStart = (IfcCartesianPoint)parameterValues.get(++i);
		HatchLineAngle = (IfcPlaneAngleMeasure)parameterValues.get(++i);
	}

	@Override
	final void destruct() {
		super.destruct();
		// Runs after the superclass cleanup and discards the listeners, so later setter calls
		// notify nobody.
		listeners = null;
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Returns a new array on every call, whereas getNonInverseAttributeTypes() returns the one
		// shared static array.
		return new Class<?>[]{
			IfcCurveStyle.class,
			IfcHatchLineDistanceSelect.class,
			IfcCartesianPoint.class,
			IfcCartesianPoint.class,
			IfcPlaneAngleMeasure.class
		};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> redefinedTypes = null;
		

		// Returns a new empty set each time, so no attribute of this class is written as *.
		return redefinedTypes = new HashSet<>();
	}

	@Override
	public String getStepLine() {
		// Example: stepLineNumber 7 with every field null gives "#7=
		// IFCFILLAREASTYLEHATCHING($,$,$,$,$);", and setting only HatchLineAngle replaces the last
		// $ with that value's parameter text.
		String line = "#" + stepLineNumber + "= ";

		line += "IFCFILLAREASTYLEHATCHING(";

		if (getRedefinedDerivedAttributeTypes().contains("HatchLineAppearance"))
			line += "*,";
		else if (HatchLineAppearance != null)
			line += ((RootInterface)HatchLineAppearance).getStepParameter(IfcCurveStyle.class.isInterface()) + ",";
		else
			line += "$,";

		// The boolean handed to getStepParameter tells whether the declared attribute type is an
		// interface, taken from the class literal and not from the runtime class of
		// StartOfNextHatchLine.
		if (getRedefinedDerivedAttributeTypes().contains("StartOfNextHatchLine"))
			line += "*,";
		else if (StartOfNextHatchLine != null)
			line += ((RootInterface)StartOfNextHatchLine).getStepParameter(IfcHatchLineDistanceSelect.class.isInterface()) + ",";
		else
			line += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("PointOfReferenceHatchLine"))
			line += "*,";
		else if (PointOfReferenceHatchLine != null)
			line += ((RootInterface)PointOfReferenceHatchLine).getStepParameter(IfcCartesianPoint.class.isInterface()) + ",";
		else
			line += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("PatternStart"))
			line += "*,";
		else if (PatternStart != null)
			line += ((RootInterface)PatternStart).getStepParameter(IfcCartesianPoint.class.isInterface()) + ",";
		else
			line += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("HatchLineAngle"))
			line += "*);";
		else if (HatchLineAngle != null)
			line += ((RootInterface)HatchLineAngle).getStepParameter(IfcPlaneAngleMeasure.class.isInterface()) + ");";
		else
			line += "$);";

		return line;
	}

	@Override
	public String getStepParameter(boolean isInterface) {
		// Other entities refer to this one as "#" plus the line number, which stays "#0" until
		// setStepLineNumber(int) assigns one.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber) {
		// Package-private; the number set here feeds getStepLine, getStepParameter and toString.
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Like every single-attribute setter here, fires a change event even when the new value equals
	 * the old one.
	 */
	public void setHatchLineAppearance(IfcCurveStyle HatchLineAppearance) {
		this.HatchLineAppearance = HatchLineAppearance;
		fireChangeEvent();
	}

	public IfcCurveStyle getHatchLineAppearance() {
		return HatchLineAppearance;
	}

	/**
	 * Setters accept null. getStepLine writes null as "$", and checkDemandedAttributes() reports it as missing for the
	 * required attributes.
	 */
	public void setStartOfNextHatchLine(IfcHatchLineDistanceSelect StartOfNextHatchLine) {
		this.StartOfNextHatchLine = StartOfNextHatchLine;
		fireChangeEvent();
	}

	public IfcHatchLineDistanceSelect getStartOfNextHatchLine() {
		return StartOfNextHatchLine;
	}

	public void setPointOfReferenceHatchLine(IfcCartesianPoint PointOfReferenceHatchLine) {
		this.PointOfReferenceHatchLine = PointOfReferenceHatchLine;
		fireChangeEvent();
	}

	public IfcCartesianPoint getPointOfReferenceHatchLine() {
		return PointOfReferenceHatchLine;
	}

	public void setPatternStart(IfcCartesianPoint PatternStart) {
		this.PatternStart = PatternStart;
		fireChangeEvent();
	}

	public IfcCartesianPoint getPatternStart() {
		return PatternStart;
	}

	public void setHatchLineAngle(IfcPlaneAngleMeasure HatchLineAngle) {
		this.HatchLineAngle = HatchLineAngle;
		fireChangeEvent();
	}

	public IfcPlaneAngleMeasure getHatchLineAngle() {
		return HatchLineAngle;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// PointOfReferenceHatchLine and PatternStart are not demanded and may stay null, and the
		// report records only whether each value is present.
		report.addDemandedAttribute("HatchLineAppearance", HatchLineAppearance != null);
		report.addDemandedAttribute("StartOfNextHatchLine", StartOfNextHatchLine != null);
		report.addDemandedAttribute("HatchLineAngle", HatchLineAngle != null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> values) {
		this.values = values;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return values;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// Initial capacity 1 with load factor 1.0 suits a single listener, and adding the same
			// listener twice keeps one entry.
			listeners = new HashSet<>(1, 1.0f);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		// Setting the emptied set to null restores the state that fireChangeEvent tests first.
		if (listeners.size() == 0)
			listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

    @Override
	protected void fireChangeEvent() {
		if (listeners == null) return;
		for (ObjectChangeListener l : listeners) {
			// Listeners are called in HashSet iteration order, which is unspecified, and each
			// receives this entity.
			l.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// Setters on the new instance fire events, but it has no listeners yet, so nobody is
		// notified; stepLineNumber is not copied and stays 0.
		IfcFillAreaStyleHatching newInstance = new IfcFillAreaStyleHatching();
		if (HatchLineAppearance != null)
			newInstance.setHatchLineAppearance((IfcCurveStyle)HatchLineAppearance.clone());

		if (StartOfNextHatchLine != null)
			newInstance.setStartOfNextHatchLine((IfcHatchLineDistanceSelect)StartOfNextHatchLine.clone());

		if (PointOfReferenceHatchLine != null)
			newInstance.setPointOfReferenceHatchLine((IfcCartesianPoint)PointOfReferenceHatchLine.clone());

		if (PatternStart != null)
			newInstance.setPatternStart((IfcCartesianPoint)PatternStart.clone());

		if (HatchLineAngle != null)
			newInstance.setHatchLineAngle((IfcPlaneAngleMeasure)HatchLineAngle.clone());

		return newInstance;
	}

	@Override
	public Object shallowCopy() {
		IfcFillAreaStyleHatching newInstance = new IfcFillAreaStyleHatching();
		// Both instances end up referring to the same attribute objects, and only the fields
		// holding them are separate.
		if (HatchLineAppearance != null)
			newInstance.setHatchLineAppearance(HatchLineAppearance);

		if (StartOfNextHatchLine != null)
			newInstance.setStartOfNextHatchLine(StartOfNextHatchLine);

		if (PointOfReferenceHatchLine != null)
			newInstance.setPointOfReferenceHatchLine(PointOfReferenceHatchLine);

		if (PatternStart != null)
			newInstance.setPatternStart(PatternStart);

		if (HatchLineAngle != null)
			newInstance.setHatchLineAngle(HatchLineAngle);

		return newInstance;
	}

	public String toString() {
		// Uses the runtime class name, so a subclass prints its own name, while getClassName
		// returns the fixed literal; example: "#7 IfcFillAreaStyleHatching".
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

    @Override
	public String getClassName() {
		return "IfcFillAreaStyleHatching";
	}

}
