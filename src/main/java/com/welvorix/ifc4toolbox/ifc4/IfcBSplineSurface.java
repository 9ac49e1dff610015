package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Abstract: clone and shallowCopy are left to the concrete surface types.
 */
@SuppressWarnings("all")
public abstract class IfcBSplineSurface
	extends IfcBoundedSurface
	implements ClassInterface
{
	
	/**
	 * Same order as initialize, getNonInverseAttributeClasses and getStepLine. Positions 0 to 6 must
	 * stay in step across all four.
	 */
	private static final String[] attributeTypes = 
	{
		"IfcInteger",
		"IfcInteger",
		"LIST<LIST<IfcCartesianPoint>>",
		"IfcBSplineSurfaceForm",
		"IfcLogical",
		"IfcLogical",
		"IfcLogical"
	};
	
	private ArrayList<CloneableObject> attributes;
	
	private HashSet<ObjectChangeListener> listeners;
	
	protected int stepLineNumber;
	
	protected IfcInteger UDegree;
	
	protected IfcInteger VDegree;
	
	/**
	 * One inner LIST per row of control points, so the attribute is a list of lists.
	 */
	protected LIST<LIST<IfcCartesianPoint>> ControlPointsList;
	
	protected IfcBSplineSurfaceForm SurfaceForm;
	
	protected IfcLogical UClosed;
	
	protected IfcLogical VClosed;
	
	protected IfcLogical SelfIntersect;

	/**
	 * Standard parameterless constructor for IfcBSplineSurface as defined in IfcBSplineSurface.
	 */
	public IfcBSplineSurface() {
		attributes = null;
		listeners = null;
	}
	
	/**
	 * Assigns directly without change events; attributes and listeners keep their default null.
	 */
	public IfcBSplineSurface(IfcInteger UDegree, IfcInteger VDegree, LIST<LIST<IfcCartesianPoint>> ControlPointsList, IfcBSplineSurfaceForm SurfaceForm, IfcLogical UClosed, IfcLogical VClosed, IfcLogical SelfIntersect) {
		this.UDegree = UDegree;
		this.VDegree = VDegree;
		this.ControlPointsList = ControlPointsList;
		this.SurfaceForm = SurfaceForm;
		this.UClosed = UClosed;
		this.VClosed = VClosed;
		this.SelfIntersect = SelfIntersect;		
	}

	/**
	 * Replaces all seven attributes without notifying listeners.
	 */
	public void setParameters(IfcInteger UDegree, IfcInteger VDegree, LIST<LIST<IfcCartesianPoint>> ControlPointsList, IfcBSplineSurfaceForm SurfaceForm, IfcLogical UClosed, IfcLogical VClosed, IfcLogical SelfIntersect) {
		this.UDegree = UDegree;
		this.VDegree = VDegree;
		this.ControlPointsList = ControlPointsList;
		this.SurfaceForm = SurfaceForm;
		this.UClosed = UClosed;
		this.VClosed = VClosed;
		this.SelfIntersect = SelfIntersect;		
	}

	/**
	 * Needs at least seven entries in STEP order. Fewer throws IndexOutOfBoundsException, and a
	 * wrongly typed entry throws ClassCastException.
	 */
	@Override
	void initialize(ArrayList<CloneableObject> attributes) {
		this.UDegree = (IfcInteger) attributes.get(0);
		this.VDegree = (IfcInteger) attributes.get(1);
		this.ControlPointsList = (LIST<LIST<IfcCartesianPoint>>) attributes.get(2);
		this.SurfaceForm = (IfcBSplineSurfaceForm) attributes.get(3);
		this.UClosed = (IfcLogical) attributes.get(4);
		this.VClosed = (IfcLogical) attributes.get(5);
		this.SelfIntersect = (IfcLogical) attributes.get(6);		
	}
	
	/**
	 * Superclass state is reset first, then listeners are dropped.
	 */
	@Override
	void destruct() {
		super.destruct();
		listeners = null;
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// A new array on every call. The nested list appears only as LIST.class; its element types
		// live in attributeTypes.
		Class<?>[] types = { 
			IfcInteger.class,
			IfcInteger.class,
			LIST.class,
			IfcBSplineSurfaceForm.class,
			IfcLogical.class,
			IfcLogical.class,
			IfcLogical.class
		};
		
		return types;
	}
	
	/**
	 * Empty, so no attribute is written as "*" unless a subclass overrides this.
	 */
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() {
		java.util.HashSet<String> redefinedTypes = new java.util.HashSet<String>();
		return redefinedTypes;
	}
	
	/**
	 * Always writes IFCBSPLINESURFACE as the entity name, so a subclass needs its own override to
	 * write its name. With stepLineNumber 5 and all attributes null, the line is "#5=
	 * IFCBSPLINESURFACE($,$,$,$,$,$,$);".
	 */
	@Override
	public String getStepLine() {
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCBSPLINESURFACE(");
		if(getRedefinedDerivedAttributeTypes().contains("UDegree")) {
			line = line.concat("*,");
		}
		else {
			if(UDegree != null) {
				line = line.concat(((RootInterface)UDegree).getStepParameter(IfcInteger.class.isInterface()) + ",");
			}
			else {
				line = line.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("VDegree")) {
			line = line.concat("*,");
		}
		else {
			if(VDegree != null) {
				line = line.concat(((RootInterface)VDegree).getStepParameter(IfcInteger.class.isInterface()) + ",");
			}
			else {
				line = line.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ControlPointsList")) {
			line = line.concat("*,");
		}
		else {
			if(ControlPointsList != null) {
				// The embedded flag comes from LIST.class, not from the point type, because the
				// attribute is a list of lists.
				line = line.concat(((RootInterface)ControlPointsList).getStepParameter(LIST.class.isInterface()) + ",");
			}
			else {
				line = line.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("SurfaceForm")) {
			line = line.concat("*,");
		}
		else {
			if(SurfaceForm != null) {
				line = line.concat(((RootInterface)SurfaceForm).getStepParameter(IfcBSplineSurfaceForm.class.isInterface()) + ",");
			}
			else {
				line = line.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("UClosed")) {
			line = line.concat("*,");
		}
		else {
			if(UClosed != null) {
				line = line.concat(((RootInterface)UClosed).getStepParameter(IfcLogical.class.isInterface()) + ",");
			}
			else {
				line = line.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("VClosed")) {
			line = line.concat("*,");
		}
		else {
			if(VClosed != null) {
				line = line.concat(((RootInterface)VClosed).getStepParameter(IfcLogical.class.isInterface()) + ",");
			}
			else {
				line = line.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("SelfIntersect")) {
			line = line.concat("*);");
		}
		else {
			if(SelfIntersect != null) {
				line = line.concat(((RootInterface)SelfIntersect).getStepParameter(IfcLogical.class.isInterface()) + ");");
			}
			else {
				line = line.concat("$);");
			}
		}
		return line;
	}

	@Override
	public String getStepParameter(boolean embedded) {
		// References are written as "#n"; before a number is set this gives "#0".
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Sets the value of the UDegree attribute.
	 * @param uDegree the value.
 	 */
	public void setUDegree(IfcInteger uDegree) {
		this.UDegree = uDegree;
		fireChangeEvent();
	}

	/**
	 * Gets the value of the UDegree attribute.
	 * @return the value of the UDegree attribute.
 	 */
	public IfcInteger getUDegree() {
		return UDegree;
	}

	/**
	 * Sets the value of the VDegree attribute.
	 * @param vDegree the value.
 	 */
	public void setVDegree(IfcInteger vDegree) {
		this.VDegree = vDegree;
		fireChangeEvent();
	}

	/**
	 * Gets the value of the VDegree attribute.
	 * @return the value of the VDegree attribute.
 	 */
	public IfcInteger getVDegree() {
		return VDegree;
	}

	/**
	 * Sets the value of the ControlPointsList attribute.
 	 */
	public void setControlPointsList(LIST<LIST<IfcCartesianPoint>> controlPointsList) {
		// Keeps the given outer list itself, so changes made through the caller's reference fire
		// no event.
		this.ControlPointsList = controlPointsList;
		fireChangeEvent();
	}

	/**
	 * Gets a clone of the ControlPointsList attribute.
 	 * @return a clone of the ControlPointsList attribute.
 	 */
	public LIST<LIST<IfcCartesianPoint>> getControlPointsList() {
		if(ControlPointsList != null) {
			return new LIST(ControlPointsList);
		}
		return null;
	}

	/**
	 * Adds a value to the ControlPointsList LIST.
	 * @param controlPoints the value to be added to the ControlPointsList LIST.
 	 */
	public void addControlPointsList(LIST<IfcCartesianPoint> controlPoints) {
		if(this.ControlPointsList == null) {
			ControlPointsList = new LIST();
		}
		// Adds one whole row, stored as given.
		ControlPointsList.add(controlPoints);
		fireChangeEvent();
	}
	
	/**
	 * Adds all values in the specified collection to the ControlPointsList LIST.
	 * @param controlPointsList the collection containing values to be added to the ControlPointsList LIST.
 	 */
	public void addAllControlPointsList(Collection<LIST<IfcCartesianPoint>> controlPointsList) {
		if(this.ControlPointsList == null) {
			ControlPointsList = new LIST();
		}
		ControlPointsList.addAll(controlPointsList);
		fireChangeEvent();
	}

	/**
	 * Removes all elements of the ControlPointsList LIST.
 	 */
	public void clearControlPointsList() {
		if(this.ControlPointsList != null) {
			this.ControlPointsList.clear();
			fireChangeEvent();
		}
	}

	/**
	 * Removes the specified value as element from the ControlPointsList LIST.
 	 */
	public void removeControlPointsList(LIST<IfcCartesianPoint> controlPoints) {
		if(this.ControlPointsList != null) {
			// Fires an event even when no row was removed.
			this.ControlPointsList.remove(controlPoints);
			fireChangeEvent();
		}
	}
	
	/**
	 * Removes all values of the specified collection from the ControlPointsList LIST.
	 * @param controlPointsList the collection containing values to be removed from the ControlPointsList LIST.
 	 */
	public void removeAllControlPointsList(Collection<LIST<IfcCartesianPoint>> controlPointsList) {
		if(this.ControlPointsList != null) {
			this.ControlPointsList.removeAll(controlPointsList);
			fireChangeEvent();
		}
	}

	/**
	 * Sets the value of the SurfaceForm attribute.
	 * @param surfaceForm the value.
 	 */
	public void setSurfaceForm(IfcBSplineSurfaceForm surfaceForm) {
		this.SurfaceForm = surfaceForm;
		fireChangeEvent();
	}

	/**
	 * Gets the value of the SurfaceForm attribute.
	 * @return the value of the SurfaceForm attribute.
 	 */
	public IfcBSplineSurfaceForm getSurfaceForm() {
		return SurfaceForm;
	}

	/**
	 * Sets the value of the UClosed attribute.
	 * @param uClosed the value.
 	 */
	public void setUClosed(IfcLogical uClosed) {
		this.UClosed = uClosed;
		fireChangeEvent();
	}

	/**
	 * Gets the value of the UClosed attribute.
	 * @return the value of the UClosed attribute.
 	 */
	public IfcLogical getUClosed() {
		return UClosed;
	}

	/**
	 * Sets the value of the VClosed attribute.
	 * @param vClosed the value.
 	 */
	public void setVClosed(IfcLogical vClosed) {
		this.VClosed = vClosed;
		fireChangeEvent();
	}

	/**
	 * Gets the value of the VClosed attribute.
	 * @return the value of the VClosed attribute.
 	 */
	public IfcLogical getVClosed() {
		return VClosed;
	}

	/**
	 * Sets the value of the SelfIntersect attribute.
	 * @param selfIntersect the value.
 	 */
	public void setSelfIntersect(IfcLogical selfIntersect) {
		this.SelfIntersect = selfIntersect;
		fireChangeEvent();
	}

	/**
	 * Gets the value of the SelfIntersect attribute.
	 * @return the value of the SelfIntersect attribute.
 	 */
	public IfcLogical getSelfIntersect() {
		return SelfIntersect;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		// All seven attributes are mandatory; null ones are reported as missing.
		acr.addDemandedAttribute("UDegree", UDegree != null);
		acr.addDemandedAttribute("VDegree", VDegree != null);
		acr.addDemandedAttribute("ControlPointsList", ControlPointsList != null);
		acr.addDemandedAttribute("SurfaceForm", SurfaceForm != null);
		acr.addDemandedAttribute("UClosed", UClosed != null);
		acr.addDemandedAttribute("VClosed", VClosed != null);
		acr.addDemandedAttribute("SelfIntersect", SelfIntersect != null);
		return acr;
	}

	@Override
	void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}
	
	public void addObjectChangeListener(ObjectChangeListener l) {
		if(listeners == null) {
			// Capacity 1 and load factor 1 size the set for a single listener.
			listeners = new HashSet(1, 1);
		}
		listeners.add(l);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if(listeners == null) {
			return;
		}
		listeners.remove(l);
		// Set back to null so fireChangeEvent skips the loop.
		if(listeners.size() == 0) {
			listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	protected void fireChangeEvent() {
		if(listeners == null) {
			return;
		}
		for(ObjectChangeListener l : listeners) {
			// Iteration order is unspecified, and a listener that changes the set inside the
			// callback alters it mid-iteration.
			l.ifcModelObjectChange(this);
		}
	}

	/**
	 * Creates a deep copy (clone) of this object.
	 * @return a clone of this instance.
	 */
	public abstract Object clone();

	/**
	 * Creates a shallow copy of this object.
	 * @return a clone of this instance.
	 */
	public abstract Object shallowCopy();

	/**
	 * Gets the String representation of the object.
	 * @return the String representation of this instance.
	 */
	public String toString() {
		// Uses the runtime simple class name, so a concrete subclass prints "#5 " followed by its
		// own name.
		return "#" + this.getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName() {
		// Fixed base name, independent of the concrete subclass.
		return "IfcBSplineSurface";
	}
	
}
