/*
 * Models a half-space solid bounded by a polygonal boundary, holds its four STEP attributes, and
 * writes them out as one STEP instance line. BaseSurface and AgreementFlag are inherited fields,
 * while Position and PolygonalBoundary are declared here. Attributes arrive through the
 * constructor, setParameters, initialize (in attributeTypeNames order) or the single setters. The
 * setters for Position and PolygonalBoundary notify registered ObjectChangeListeners after
 * assigning. stepLineNumber is the entity id that getStepLine, getStepParameter and toString print
 * as "#n".
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcPolygonalBoundedHalfSpace extends IfcHalfSpaceSolid implements ClassInterface {
	/**
	 * The order must match initialize, getNonInverseAttributeClasses and getStepLine, because index 0 to
	 * 3 means the same attribute in all four places.
	 */
	private static final String[] attributeTypeNames = {"IfcSurface","IfcBoolean","IfcAxis2Placement3D","IfcBoundedCurve"};

	/**
	 * Raw parameter list stored by setStepParameter and returned as given by getStepParameter();
	 * nothing in this class reads it.
	 */
	private ArrayList<CloneableObject> attributeValues = null;
	/**
	 * Stays null until the first listener is added and goes back to null when the last one is
	 * removed, so fireChangeEvent can return early.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Defaults to 0 until setStepLineNumber is called, so an unnumbered instance prints as "#0".
	 */
	protected int stepLineNumber;
	protected IfcAxis2Placement3D Position;
	protected IfcBoundedCurve PolygonalBoundary;

	public IfcPolygonalBoundedHalfSpace() {
	}

	public IfcPolygonalBoundedHalfSpace(IfcSurface baseSurface, IfcBoolean agreementFlag, IfcAxis2Placement3D position, IfcBoundedCurve polygonalBoundary) {
		this.BaseSurface = baseSurface;
		this.AgreementFlag = agreementFlag;
		this.Position = position;
		this.PolygonalBoundary = polygonalBoundary;
	}

	/**
	 * Assigns all four attributes directly and, unlike setPosition and setPolygonalBoundary, fires
	 * no change event.
	 */
	public void setParameters(IfcSurface baseSurface, IfcBoolean agreementFlag, IfcAxis2Placement3D position, IfcBoundedCurve polygonalBoundary) {
		this.BaseSurface = baseSurface;
		this.AgreementFlag = agreementFlag;
		this.Position = position;
		this.PolygonalBoundary = polygonalBoundary;
	}

	/**
	 * Expects at least four entries in attributeTypeNames order; a shorter list throws
	 * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> attrList) {
		this.BaseSurface = (IfcSurface)attrList.get(0);
		this.AgreementFlag = (IfcBoolean)attrList.get(1);
		this.Position = (IfcAxis2Placement3D)attrList.get(2);
		this.PolygonalBoundary = (IfcBoundedCurve)attrList.get(3);
	}

	/**
	 * Runs the superclass teardown first, then drops all listeners so later changes notify no one.
	 */
	final void destruct() {
		super.destruct();
		listeners = null;
	}

	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	/**
	 * Builds a new array on each call, in the same order as attributeTypeNames.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[]{IfcSurface.class,IfcBoolean.class,IfcAxis2Placement3D.class,IfcBoundedCurve.class};
	}

	// No attributes of this entity are redefined as derived
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();



		return redefinedDerivedAttributeTypes;
	}

	/**
	 * With all four attributes null this yields "#42= IFCPOLYGONALBOUNDEDHALFSPACE($,$,$,$);" for
	 * stepLineNumber 42, where $ is the STEP mark for an unset value.
	 */
	public String getStepLine() {
		String stepLine = "#" + this.stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCPOLYGONALBOUNDEDHALFSPACE(");

		// The "*" branch applies only when getRedefinedDerivedAttributeTypes, which a subclass may
		// override, names the attribute; the empty set returned here skips it.
		if (getRedefinedDerivedAttributeTypes().contains("BaseSurface")) {
			stepLine = stepLine.concat("*,");
		}
		else if (BaseSurface != null) {
			// Passes whether the declared attribute type is a Java interface as the
			// typed-parameter flag.
			stepLine = stepLine.concat(((RootInterface)BaseSurface).getStepParameter(IfcSurface.class.isInterface()) + ",");
		}
		else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("AgreementFlag")) {
			stepLine = stepLine.concat("*,");
		}
		else if (AgreementFlag != null) {
			stepLine = stepLine.concat(((RootInterface)AgreementFlag).getStepParameter(IfcBoolean.class.isInterface()) + ",");
		}
		else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Position")) {
			stepLine = stepLine.concat("*,");
		}
		else if (Position != null) {
			stepLine = stepLine.concat(((RootInterface)Position).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ",");
		}
		else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("PolygonalBoundary")) {
			// The last attribute closes the parameter list with ");" instead of a comma.
			stepLine = stepLine.concat("*);");
		}
		else if (PolygonalBoundary != null) {
			stepLine = stepLine.concat(((RootInterface)PolygonalBoundary).getStepParameter(IfcBoundedCurve.class.isInterface()) + ");");
		}
		else {
			stepLine = stepLine.concat("$);");
		}

		return stepLine;
	}

	/**
	 * Ignores typedParameter and always returns a reference such as "#42", so other entities embed
	 * this one by id.
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setPosition(IfcAxis2Placement3D position) {
		this.Position = position;
		fireChangeEvent();
	}

	public IfcAxis2Placement3D getPosition() {
		return this.Position;
	}

	public void setPolygonalBoundary(IfcBoundedCurve polygonalBoundary) {
		this.PolygonalBoundary = polygonalBoundary;
		fireChangeEvent();
	}

	public IfcBoundedCurve getPolygonalBoundary() {
		return this.PolygonalBoundary;
	}

	/**
	 * Marks all four attributes as required, each passing only when non-null.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();

		checkReport.addDemandedAttribute("BaseSurface",(this.BaseSurface != null));
		checkReport.addDemandedAttribute("AgreementFlag",(this.AgreementFlag != null));
		checkReport.addDemandedAttribute("Position",(this.Position != null));
		checkReport.addDemandedAttribute("PolygonalBoundary",(this.PolygonalBoundary != null));

		return checkReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> aValues) {
		this.attributeValues = aValues;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeValues;
	}

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// Initial capacity 1 with load factor 1 keeps the set small; adding the same listener
			// twice still leaves one entry, so it is notified once per change.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}

		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}

		listeners.remove(listener);

		// Returning to null here keeps the invariant that a non-null set is never empty.
		if (listeners.size() == 0) {
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}

		for (ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Clones each non-null attribute into a fresh instance; stepLineNumber and listeners are not
	 * carried over, and the setters' change events reach no one because the new object has no
	 * listeners yet.
	 */
	public Object clone() {
		IfcPolygonalBoundedHalfSpace newClass = new IfcPolygonalBoundedHalfSpace();

		if (BaseSurface != null) {
			newClass.setBaseSurface((IfcSurface)BaseSurface.clone());
		}

		if (AgreementFlag != null) {
			newClass.setAgreementFlag((IfcBoolean)AgreementFlag.clone());
		}

		if (Position != null) {
			newClass.setPosition((IfcAxis2Placement3D)Position.clone());
		}

		if (PolygonalBoundary != null) {
			newClass.setPolygonalBoundary((IfcBoundedCurve)PolygonalBoundary.clone());
		}

		return newClass;
	}

	/**
	 * Copies the same attribute references instead of clones, so both objects share the attribute
	 * objects.
	 */
	public Object shallowCopy() {
		IfcPolygonalBoundedHalfSpace newClass = new IfcPolygonalBoundedHalfSpace();

		if (BaseSurface != null) {
			newClass.setBaseSurface(BaseSurface);
		}

		if (AgreementFlag != null) {
			newClass.setAgreementFlag(AgreementFlag);
		}

		if (Position != null) {
			newClass.setPosition(Position);
		}

		if (PolygonalBoundary != null) {
			newClass.setPolygonalBoundary(PolygonalBoundary);
		}

		return newClass;
	}

	public String toString() {
		// Yields text such as "#42 IfcPolygonalBoundedHalfSpace".
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcPolygonalBoundedHalfSpace";
	}

}
