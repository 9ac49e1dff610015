/*
 * Models a structural load made of a name, three force components, three moment components and a
 * warping moment; the first seven fields are declared outside this class and only the warping
 * moment is held here. Values arrive through the constructor, setParameters or positionally
 * through initialize(atts), and getStepLine() writes them back in that same order. Other entities
 * refer to this one by "#n" from getStepParameter(boolean); until setStepLineNumber is called, n
 * is 0. Listeners added with addObjectChangeListener are notified through fireChangeEvent when
 * setWarpingMoment runs.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Iterator;

public class IfcStructuralLoadSingleForceWarping
		extends
			IfcStructuralLoadSingleForce
		implements
			ClassInterface {

	/**
	 * Type names in attribute order, matching getNonInverseAttributeClasses() and the positions read by initialize(atts) and written by
	 * getStepLine(); reordering one without the others misassigns attributes.
	 */
	private static final String ATTRIBUTE_TYPES[] = {"IfcLabel",
			"IfcForceMeasure", "IfcForceMeasure", "IfcForceMeasure",
			"IfcTorqueMeasure", "IfcTorqueMeasure", "IfcTorqueMeasure",
			"IfcWarpingMomentMeasure"};
	/**
	 * Raw list stored by setStepParameter(atts); initialize reads from its own argument, not from
	 * this field.
	 */
	private java.util.ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily on the first add and reset to null when emptied, so null simply means no
	 * listeners.
	 */
	private java.util.HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcWarpingMomentMeasure WarpingMoment;

	public IfcStructuralLoadSingleForceWarping() {
	}
	/**
	 * Assigns fields directly and fires no change event, unlike setWarpingMoment.
	 */
	public IfcStructuralLoadSingleForceWarping(IfcLabel Name,
			IfcForceMeasure ForceX, IfcForceMeasure ForceY,
			IfcForceMeasure ForceZ, IfcTorqueMeasure MomentX,
			IfcTorqueMeasure MomentY, IfcTorqueMeasure MomentZ,
			IfcWarpingMomentMeasure WarpingMoment) {
		this.Name = Name;
		this.ForceX = ForceX;
		this.ForceY = ForceY;
		this.ForceZ = ForceZ;
		this.MomentX = MomentX;
		this.MomentY = MomentY;
		this.MomentZ = MomentZ;
		this.WarpingMoment = WarpingMoment;
	}
	/**
	 * Overwrites all eight values at once, nulls included, and notifies no listeners.
	 */
	public void setParameters(IfcLabel Name, IfcForceMeasure ForceX,
			IfcForceMeasure ForceY, IfcForceMeasure ForceZ,
			IfcTorqueMeasure MomentX, IfcTorqueMeasure MomentY,
			IfcTorqueMeasure MomentZ, IfcWarpingMomentMeasure WarpingMoment) {
		this.Name = Name;
		this.ForceX = ForceX;
		this.ForceY = ForceY;
		this.ForceZ = ForceZ;
		this.MomentX = MomentX;
		this.MomentY = MomentY;
		this.MomentZ = MomentZ;
		this.WarpingMoment = WarpingMoment;
	}
	/**
	 * atts needs at least eight entries in ATTRIBUTE_TYPES order: a shorter list throws
	 * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException; null
	 * entries leave the field null, which getStepLine writes as "$".
	 */
	final 
	void initialize(java.util.ArrayList<CloneableObject> atts) {
		Name = (IfcLabel) (atts.get((0)));
		ForceX = (IfcForceMeasure) (atts.get((1)));
		ForceY = (IfcForceMeasure) (atts.get((2)));
		ForceZ = (IfcForceMeasure) (atts.get((3)));
		MomentX = (IfcTorqueMeasure) (atts.get((4)));
		MomentY = (IfcTorqueMeasure) (atts.get((5)));
		MomentZ = (IfcTorqueMeasure) (atts.get((6)));
		WarpingMoment = (IfcWarpingMomentMeasure) (atts.get((7)));
	}
	/**
	 * Runs the parent cleanup first, then drops the listeners; the stored attributes list is kept.
	 */
	final 
	void destruct() {
		super.destruct();
		listeners = null;
	}
	final 
	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPES;
	}
	/**
	 * Builds a new array on each call, so callers may change it without affecting other calls.
	 */
	final 
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?> []{IfcLabel.class, IfcForceMeasure.class,
				IfcForceMeasure.class, IfcForceMeasure.class,
				IfcTorqueMeasure.class, IfcTorqueMeasure.class,
				IfcTorqueMeasure.class, IfcWarpingMomentMeasure.class};
	}
	/**
	 * Always empty here, so the "*" branches in getStepLine are never taken unless a subclass
	 * overrides this method.
	 */
	protected 
	java.util.HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new java.util.HashSet<String>();
	}
	public 
	String getStepLine() {
		// With stepLineNumber 5, Name null and the rest set, the result starts "#5=
		// IFCSTRUCTURALLOADSINGLEFORCEWARPING($," and ends with ");".
		String step = "#" + stepLineNumber + "= ";
		step += "IFCSTRUCTURALLOADSINGLEFORCEWARPING(";
		// Each attribute check calls getRedefinedDerivedAttributeTypes again, which builds a fresh
		// set each time.
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			step += "*,";
		}
		else if (Name != null) {
			// The typed flag passed down is whether the declared attribute class is an interface.
			step += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())
					+ ",";
		}
		else {
			step += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ForceX")) {
			step += "*,";
		}
		else if (ForceX != null) {
			step += ((RootInterface) ForceX).getStepParameter(IfcForceMeasure.class
					.isInterface())
					+ ",";
		}
		else {
			step += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ForceY")) {
			step += "*,";
		}
		else if (ForceY != null) {
			step += ((RootInterface) ForceY).getStepParameter(IfcForceMeasure.class
					.isInterface())
					+ ",";
		}
		else {
			step += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ForceZ")) {
			step += "*,";
		}
		else if (ForceZ != null) {
			step += ((RootInterface) ForceZ).getStepParameter(IfcForceMeasure.class
					.isInterface())
					+ ",";
		}
		else {
			step += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("MomentX")) {
			step += "*,";
		}
		else if (MomentX != null) {
			step += ((RootInterface) MomentX).getStepParameter(IfcTorqueMeasure.class
					.isInterface())
					+ ",";
		}
		else {
			step += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("MomentY")) {
			step += "*,";
		}
		else if (MomentY != null) {
			step += ((RootInterface) MomentY).getStepParameter(IfcTorqueMeasure.class
					.isInterface())
					+ ",";
		}
		else {
			step += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("MomentZ")) {
			step += "*,";
		}
		else if (MomentZ != null) {
			step += ((RootInterface) MomentZ).getStepParameter(IfcTorqueMeasure.class
					.isInterface())
					+ ",";
		}
		else {
			step += "$,";
		}
		// The last attribute closes the entity with ");" instead of a trailing comma.
		if (getRedefinedDerivedAttributeTypes().contains("WarpingMoment")) {
			step += "*);";
		}
		else if (WarpingMoment != null) {
			step += ((RootInterface) WarpingMoment).getStepParameter(IfcWarpingMomentMeasure.class
					.isInterface())
					+ ");";
		}
		else {
			step += "$);";
		}
		return step;
	}
	/**
	 * A reference is always "#" plus the line number, whatever typed is.
	 */
	public
	String getStepParameter(boolean typed) {
		return "#" + stepLineNumber;
	}
	public 
	int getStepLineNumber() {
		return stepLineNumber;
	}
	final 
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	/**
	 * Fires a change event even when the new value is null or equal to the old one.
	 */
	public 
	void setWarpingMoment(IfcWarpingMomentMeasure WarpingMoment) {
		this.WarpingMoment = WarpingMoment;
		fireChangeEvent();
	}
	public
	IfcWarpingMomentMeasure getWarpingMoment() {
		return WarpingMoment;
	}
	/**
	 * Returns an empty report; no attribute is checked as required.
	 */
	final 
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();

		return acr;
	}
	final 
	void setStepParameter(ArrayList<CloneableObject> atts) {
		// Keeps the list reference as given; getStepParameter() returns that same list.
		attributes = atts;
	}
	final 
	ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}
	/**
	 * Being a set, adding the same listener twice keeps one entry, so it is notified once.
	 */
	public 
	void addObjectChangeListener(ObjectChangeListener l) {
		if (listeners == null) {
			listeners = new java.util.HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(l);
	}
	/**
	 * Dropping the set when it becomes empty lets fireChangeEvent return at once.
	 */
	public
	void removeObjectChangeListener(ObjectChangeListener l) {
		if (listeners == null) {
			return;
		}
		listeners.remove(l);
		if (listeners.size() == 0) {
			listeners = null;
		}
	}
	public
	void removeAllObjectChangeListeners() {
		listeners = null;
	}
	/**
	 * A listener must not add or remove listeners during its callback, since the HashSet iterator
	 * would then throw ConcurrentModificationException.
	 */
	protected
	void fireChangeEvent() {
		if (listeners == null) {
			return;
		}
		Iterator<ObjectChangeListener> i = listeners.iterator();
		while (i.hasNext()) {
			ObjectChangeListener l = i.next();
			l.ifcModelObjectChange(this);
		}
	}
	/**
	 * Each non-null attribute is cloned on its own; the line number, listeners and stored list are
	 * not copied, so the copy reports "#0".
	 */
	public 
	Object clone() {
		IfcStructuralLoadSingleForceWarping result = new IfcStructuralLoadSingleForceWarping();
		if (Name != null) {
			result.setName((IfcLabel) Name.clone());
		}
		if (ForceX != null) {
			result.setForceX((IfcForceMeasure) ForceX.clone());
		}
		if (ForceY != null) {
			result.setForceY((IfcForceMeasure) ForceY.clone());
		}
		if (ForceZ != null) {
			result.setForceZ((IfcForceMeasure) ForceZ.clone());
		}
		if (MomentX != null) {
			result.setMomentX((IfcTorqueMeasure) MomentX.clone());
		}
		if (MomentY != null) {
			result.setMomentY((IfcTorqueMeasure) MomentY.clone());
		}
		if (MomentZ != null) {
			result.setMomentZ((IfcTorqueMeasure) MomentZ.clone());
		}
		if (WarpingMoment != null) {
			result.setWarpingMoment((IfcWarpingMomentMeasure) WarpingMoment.clone());
		}
		return result;
	}
	/**
	 * The copy shares the same attribute objects, so changing one of them inside affects both
	 * entities.
	 */
	public 
	Object shallowCopy() {
		IfcStructuralLoadSingleForceWarping result = new IfcStructuralLoadSingleForceWarping();
		if (Name != null) {
			result.setName(Name);
		}
		if (ForceX != null) {
			result.setForceX(ForceX);
		}
		if (ForceY != null) {
			result.setForceY(ForceY);
		}
		if (ForceZ != null) {
			result.setForceZ(ForceZ);
		}
		if (MomentX != null) {
			result.setMomentX(MomentX);
		}
		if (MomentY != null) {
			result.setMomentY(MomentY);
		}
		if (MomentZ != null) {
			result.setMomentZ(MomentZ);
		}
		if (WarpingMoment != null) {
			result.setWarpingMoment(WarpingMoment);
		}
		return result;
	}
	/**
	 * With line number 5 this gives "#5 IfcStructuralLoadSingleForceWarping", and a subclass's
	 * runtime name would appear instead.
	 */
	public String toString() {
		return "#" + getStepLineNumber() + " "
				+ getClass().getSimpleName();
	}
	/**
	 * Returns a fixed string, so a subclass reports this name unless it overrides the method.
	 */
	@Override
	public String getClassName() {
		return "IfcStructuralLoadSingleForceWarping";
	}
}
