package com.welvorix.ifc4toolbox.ifc4;

import java.util.ArrayList;

/**
  Instances of this class define the position and orientation of a grid placement relative to a virtual
  grid intersection, optionally oriented by a reference direction.
*/
public class IfcGridPlacement extends IfcObjectPlacement implements com.welvorix.step.core.ClassInterface {
	private static final String[] attributeTypes = {"IfcVirtualGridIntersection", "IfcGridPlacementDirectionSelect"};
	private ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;
	private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> changeListeners = null;
	protected int stepLineNumber;
	/**
	1 PlacementLocation : IfcVirtualGridIntersection
	*/
	protected IfcVirtualGridIntersection PlacementLocation;
	/**
	2 PlacementRefDirection : optional IfcGridPlacementDirectionSelect
	*/
	protected IfcGridPlacementDirectionSelect PlacementRefDirection;
	
	public IfcGridPlacement() {}
	
	public IfcGridPlacement(IfcVirtualGridIntersection i_PlacementLocation,IfcGridPlacementDirectionSelect i_PlacementRefDirection) {
		PlacementLocation = i_PlacementLocation;
		PlacementRefDirection = i_PlacementRefDirection;
	}
	
	public void setParameters(IfcVirtualGridIntersection i_PlacementLocation,IfcGridPlacementDirectionSelect i_PlacementRefDirection) {
		PlacementLocation = i_PlacementLocation;
		PlacementRefDirection = i_PlacementRefDirection;
	}
	
	final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> values) {
		// Index 0 must hold the location and index 1 the direction, in the order of attributeTypes
		// and getNonInverseAttributeClasses(). A shorter list throws IndexOutOfBoundsException and a wrong type throws
		// ClassCastException. No change event is fired.
		PlacementLocation = (IfcVirtualGridIntersection) values.get(0);
		PlacementRefDirection = (IfcGridPlacementDirectionSelect) values.get(1);
	}
	
	final void destruct() {
		super.destruct();
		changeListeners = null;
	}
	
	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}
	
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {IfcVirtualGridIntersection.class, IfcGridPlacementDirectionSelect.class};
	}
	
	/**
	There exists no redefining attribute in this class locally.
	*/
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new java.util.HashSet<String>();
	}
	
	/**
	Gets the line in an ISO-10303-21 (STEP) file for this object.
	@return The STEP line.
	*/
	public String getStepLine() {
		// For stepLineNumber 12 with both attributes null this builds "#12=
		// IFCGRIDPLACEMENT($,$);". Each attribute is written as "*" if redefined, as its parameter
		// if set, else as "$".
		String s_L = "#" + stepLineNumber + "= ";
		String s = s_L.concat("IFCGRIDPLACEMENT(");
		// The redefined set is empty in this class, so "*" is written only if a subclass overrides
		// getRedefinedDerivedAttributeTypes.
		if(getRedefinedDerivedAttributeTypes().contains("PlacementLocation")) s = s.concat("*,");
		else if(PlacementLocation != null) s = s.concat(((com.welvorix.step.core.RootInterface) PlacementLocation).getStepParameter(IfcVirtualGridIntersection.class.isInterface()) + ",");
		else s = s.concat("$,");
		// As the last attribute, this one closes the line with ");" instead of a comma.
		if(getRedefinedDerivedAttributeTypes().contains("PlacementRefDirection")) s = s.concat("*);");
		else if(PlacementRefDirection != null) s = s.concat(((com.welvorix.step.core.RootInterface) PlacementRefDirection).getStepParameter(IfcGridPlacementDirectionSelect.class.isInterface()) + ");");
		else s = s.concat("$);");
		return s;
	}
	
	public String getStepParameter(boolean typedParameter) {
		return "#" + stepLineNumber;
	}
	
	/**
	Gets the line number of this object in a STEP (ISO-10303-21) file.
	@return The line number.
	*/
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int i) {
		stepLineNumber = i;
	}
	
	public void setPlacementLocation(IfcVirtualGridIntersection i_PlacementLocation) {
		PlacementLocation = i_PlacementLocation;
		fireChangeEvent();
	}
	
	public IfcVirtualGridIntersection getPlacementLocation() {
		return PlacementLocation;
	}
	
	public void setPlacementRefDirection(IfcGridPlacementDirectionSelect i_PlacementRefDirection) {
		PlacementRefDirection = i_PlacementRefDirection;
		fireChangeEvent();
	}
	
	public IfcGridPlacementDirectionSelect getPlacementRefDirection() {
		return PlacementRefDirection;
	}
	
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		// Only PlacementLocation is demanded; PlacementRefDirection is optional and is not
		// checked.
		acr.addDemandedAttribute("PlacementLocation", PlacementLocation != null);
		return acr;
	}
	
	final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> attributes) {
		this.attributes = attributes;
	}
	
	final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
		return attributes;
	}
	
	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener ocl) {
		if(changeListeners == null) {
			// Capacity 1 with load factor 1 keeps the set small for a single listener. Adding the
			// same listener twice keeps one entry.
			changeListeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1);
		}
		changeListeners.add(ocl);
	}
	
	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener ocl) {
		if(changeListeners == null) {
			return;
		}
		changeListeners.remove(ocl);
		// Dropping the emptied set restores the null state that fireChangeEvent and
		// addObjectChangeListener test for.
		if(changeListeners.size() == 0) {
			changeListeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}
	
	protected void fireChangeEvent() {
		if(changeListeners == null) {
			return;
		}
		// Listeners are called in no defined order. They must not add or remove listeners on this
		// object during the call, because the set is iterated directly.
		for(com.welvorix.step.core.ObjectChangeListener oi : changeListeners) {
			com.welvorix.step.core.ObjectChangeListener l = oi;
			l.ifcModelObjectChange(this);
		}
	}
	
	/**
	Clones the object, deep-copying its direct attributes.
	@return The copy of this object.
	*/
	public Object clone() {
		try {
			// The copy has no listeners, so the setters' change events reach no one. Its
			// stepLineNumber stays 0.
			IfcGridPlacement copy = new IfcGridPlacement();
			if(PlacementLocation != null) {
				copy.setPlacementLocation((IfcVirtualGridIntersection) PlacementLocation.clone());
			}
			if(PlacementRefDirection != null) {
				copy.setPlacementRefDirection((IfcGridPlacementDirectionSelect) PlacementRefDirection.clone());
			}
			return copy;
		} catch(Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
	
	/**
	Copies the object, sharing its direct attribute values.
	@return The copy of this object.
	*/
	public Object shallowCopy() {
		IfcGridPlacement copy = new IfcGridPlacement();
		if(PlacementLocation != null) {
			copy.setPlacementLocation(PlacementLocation);
		}
		if(PlacementRefDirection != null) {
			copy.setPlacementRefDirection(PlacementRefDirection);
		}
		return copy;
	}
	
	/**
	Gets a short descriptive string containing the STEP line number and Class.
	@return The descriptive string.
	*/
	public String toString() {
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	/**
	Get the exact class name in the IFC specification source.
	@return The class name.
	*/
	public String getClassName() {
		return "IfcGridPlacement";
	}
	
	/**
	Rethrows any throwable, checked ones included, without wrapping it.
	*/
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The unchecked cast is erased at run time, so the original throwable, checked or not,
		// leaves this method unwrapped; the method never returns normally.
		throw (T) thrown;
	}
}
