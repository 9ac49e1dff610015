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
 * This is the representation class for the IFC class 'IfcCartesianPointList3D'.
 * 
 */
@SuppressWarnings("unused")
public class IfcCartesianPointList3D extends IfcCartesianPointList implements ClassInterface {

	// all attribute types in the order they occur in the STEP file
	private static final String[] attributeTypes = new String[] {
			"LIST<LIST<IfcLengthMeasure>>"
	};

	protected int stepLineNumber;
	protected LIST <LIST <IfcLengthMeasure>> CoordList;
	
	/**
	 * The constructor generates an empty IfcCartesianPointList3D object that has
	 * to be initialized via {@link IfcCartesianPointList3D#setParameters} or via one of the setters.
	 */
	public IfcCartesianPointList3D() {
		super();
	}

	/**
	 * The constructor generates an fully initialized IfcCartesianPointList3D object.
	 * @param CoordList
	 */
	public IfcCartesianPointList3D(LIST <LIST <IfcLengthMeasure>> CoordList) {  
		this.CoordList = CoordList;
	}
	
	/**
	 * This method sets all attributes of this IfcCartesianPointList3D object.
	 * @param CoordList
	 */
	public void setParameters(LIST <LIST <IfcLengthMeasure>> CoordList) {
		this.CoordList = CoordList;
	}

	final void initialize(ArrayList<CloneableObject> objects) {
		// Index 0 is where CoordList sits in attributeTypes. The cast checks only that the object
		// is a LIST, not its elements, and no change event is fired.
		CoordList = (LIST <LIST <IfcLengthMeasure>>) objects.get(0);
	}

	final void destruct() {
		super.destruct();
		// Listeners are cleared after the superclass reset, so a reset object notifies no one
		// until listeners are added again.
		listeners = null;
	}

	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}
	
	final Class<?>[] getNonInverseAttributeClasses() {
		// One class per attribute, in the same order as attributeTypes.
		return new Class<?>[]{LIST.class};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty: nothing is redefined as derived, so getStepLine never writes '*' for CoordList.
		return new HashSet<String>();
	}

	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";

		stepLine += "IFCCARTESIANPOINTLIST3D(";

		// CoordList
		if (getRedefinedDerivedAttributeTypes().contains("CoordList")) {
			stepLine += "*);";
		} else {
			if (CoordList != null) {
				// A null CoordList is written as '$'. For example, step line number 7 with no
				// CoordList gives '#7= IFCCARTESIANPOINTLIST3D($);'.
				stepLine += ((RootInterface) CoordList).getStepParameter(LIST.class.isInterface()) + ");";
			} else
				stepLine += "$);";
		}

		return stepLine;
	}

	public String getStepParameter(boolean typedParameter) {
		// Other lines refer to this object only by its '#' number; typedParameter is ignored.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * This method sets the value of the attribute 'CoordList' of this IfcCartesianPointList3D object.
	 * @param CoordList
	 */
	public void setCoordList(LIST <LIST <IfcLengthMeasure>> CoordList) {
		this.CoordList = CoordList;
		// Only the setters and list methods fire change events; the constructors and setParameters
		// do not.
		fireChangeEvent();
	}

	/**
	 * This method returns a copy of the attribute 'CoordList' of this IfcCartesianPointList3D object.
	 * If no value has been set then <code>null</code> is returned.
	 */
	public LIST <LIST <IfcLengthMeasure>> getCoordList() {
		if (CoordList != null) return new LIST<>(CoordList);
		else return null;
	}

	/**
	 * This method appends the specified element to the end of the list 'CoordList' of this IfcCartesianPointList3D object.
	 * @param CoordList
	 */
	public void addCoordList(LIST <IfcLengthMeasure> CoordList) {
		if (this.CoordList == null) {
			// An unset list is created on first add, so adding works without a prior setCoordList.
			this.CoordList = new LIST<> ();
		}
		this.CoordList.add(CoordList);
		fireChangeEvent();
	}

	/**
	 * This method appends all of the elements in the specified collection to the end
	 * of the list 'CoordList' of this IfcCartesianPointList3D object.
	 * @param CoordList
	 */
	public void addAllCoordList(Collection <LIST <IfcLengthMeasure>> CoordList) {
		if (this.CoordList == null) {
			this.CoordList = new LIST<> ();
		}
		this.CoordList.addAll(CoordList);
		fireChangeEvent();
	}

	/**
     * This method removes all of the elements from the list 'CoordList' of this IfcCartesianPointList3D object.
     * The list will be empty after this call returns.
	 */
	public void clearCoordList() {
		if (this.CoordList != null) {
			// On an unset list nothing happens and no event fires; the attribute stays null rather
			// than empty.
			this.CoordList.clear();
			fireChangeEvent();
		}
	}

	/**
	 * This method removes the first occurrence in the list 'CoordList' of this IfcCartesianPointList3D object.
	 * The remaining elements shift one index to the left.
	 * @param CoordList
	 */
	public void removeCoordList(LIST <IfcLengthMeasure> CoordList) {
		if (this.CoordList != null) {
			// The event fires even when nothing was removed.
			this.CoordList.remove(CoordList);
			fireChangeEvent();
		}
	}

	/**
	 * This method removes all of its elements that are also contained in the specified collection from the list 'CoordList'
	 * of this IfcCartesianPointList3D object.
	 * After this call returns, the list will not contain any of the elements of the specified collection.
	 * @param CoordList
	 */
	public void removeAllCoordList(Collection <LIST <IfcLengthMeasure>> CoordList) {
		if (this.CoordList != null) {
			this.CoordList.removeAll(CoordList);
			fireChangeEvent();
		}
	}

	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();

		// CoordList is required: null is reported as missing, while an empty list counts as
		// present.
		report.addDemandedAttribute("CoordList", CoordList != null);

		return report;
	}

	// ********************
	// ObjectReferenceUtil
	// ********************

	private ArrayList<CloneableObject> objects = null;

	final void setStepParameter(ArrayList<CloneableObject> objects) {
		this.objects = objects;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return objects;
	}

	// ***********************
	// ObjectChange
	// ***********************

	private HashSet<ObjectChangeListener> listeners = null;

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// Sized for one listener; the set grows if more are added.
			listeners = new HashSet<>(1, 1f);
		}
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		if (listeners.size() == 0) {
			// An empty set is dropped so fireChangeEvent can return at once.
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
			// The set is iterated directly, so a listener must not add or remove listeners on this
			// object during the callback. Call order is not defined.
			listener.ifcModelObjectChange(this);
		}
	}

	// ***********************
	// Cloneable
	// ***********************

	@SuppressWarnings("unchecked")
	public Object clone() {
		// The copy starts with step line number 0, no listeners and no objects list.
		IfcCartesianPointList3D copy = new IfcCartesianPointList3D();

		if (this.CoordList != null) {
			copy.setCoordList((LIST <LIST <IfcLengthMeasure>>) CoordList.clone());
		}

		return copy;
	}

	public Object shallowCopy() {
		IfcCartesianPointList3D copy = new IfcCartesianPointList3D();

		if (this.CoordList != null) {
			// The copy holds the same list instance, so list changes made through either object
			// show in both.
			copy.setCoordList(CoordList);
		}

		return copy;
	}

	public String toString() {
		// Step line 7 gives '#7 IfcCartesianPointList3D'; a subclass shows its own simple name.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcCartesianPointList3D";
	}
}
