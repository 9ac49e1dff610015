package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * EXPRESS entity IfcVirtualGridIntersection.
 */

public class IfcVirtualGridIntersection extends InternalAccessClass implements IfcGridPlacementDirectionSelect, ClassInterface {

	/** Array of default case-sensitive attribute names as declared by EXPRESS schema  */
	private static final String[] attributeTypeNames = {
		"LIST<IfcGridAxis>",
		"LIST<IfcLengthMeasure>"
	};

	// Attribute values as handed over by setStepParameter
	private ArrayList<CloneableObject> attributeList = null;

	// Listeners
	private HashSet<ObjectChangeListener> listeners = null;

	/** The line number within a step file where this is  */
	protected int stepLineNumber;
	
	/** List of IfcGridAxis to which the virtual grid intersection object is related to. */
	protected LIST<IfcGridAxis> IntersectingAxes;
	
	/** List of offset distances of the intersection. */
	protected LIST<IfcLengthMeasure> OffsetDistances;
	

	/** Default constructor.  */
	public IfcVirtualGridIntersection() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param IntersectingAxes
	 * @param OffsetDistances
	 */
	public IfcVirtualGridIntersection(
			LIST<IfcGridAxis> IntersectingAxes,
			LIST<IfcLengthMeasure> OffsetDistances) {
		// Lists are assigned directly without firing a change event; only the inverse sets of the
		// axes are updated.
		this.IntersectingAxes = IntersectingAxes;
		this.OffsetDistances = OffsetDistances;
		addInverseReferences();
	}
	
	/**
	 * Setter
	 * 
	 * @param IntersectingAxes
	 * @param OffsetDistances
	 */
	public void setParameters(
			LIST<IfcGridAxis> IntersectingAxes,
			LIST<IfcLengthMeasure> OffsetDistances) {
		// No change event is fired here. The new axes are registered, but no back reference is
		// removed from previously held axes.
		this.IntersectingAxes = IntersectingAxes;
		this.OffsetDistances = OffsetDistances;
		addInverseReferences();
	}
	
	final void initialize(ArrayList<CloneableObject> attributes) {
		int index = 0;
		// Position 0 holds the axes and position 1 the distances, matching attributeTypeNames. The
		// cast is unchecked, so wrong element types surface only on later use.
		IntersectingAxes = (LIST<IfcGridAxis>) attributes.get(index++);
		OffsetDistances = (LIST<IfcLengthMeasure>) attributes.get(index++);
		addInverseReferences();
	}
	
	// See class InternalAccessClass for method documentation
	final void destruct() { 
		listeners = null;
	}

	// Registers this object in the inverse attribute of each intersecting axis
	private void addInverseReferences() {
		if (this.IntersectingAxes != null) {
			// On this path every element is dereferenced, so the list must not contain null;
			// addInverse, by contrast, skips nulls.
			for (IfcGridAxis o: this.IntersectingAxes) {
				if (o.HasIntersections_Inverse == null) {
					o.HasIntersections_Inverse = new SET<IfcVirtualGridIntersection>();
				}
				o.HasIntersections_Inverse.add(this);
			}
		}
	}

	// See class InternalAccessClass for method documentation
	final String[] getNonInverseAttributeTypes() { return this.attributeTypeNames; }

	// See class InternalAccessClass for method documentation
	final Class<?>[] getNonInverseAttributeClasses() {
		// Both entries are LIST.class; the element types appear only in attributeTypeNames.
		Class<?>[] attributeClasses = {
				LIST.class,
				LIST.class
		};
		return attributeClasses;
	}

	/**
	 * Method that return the names of redefined derived attributes of the super type.
	 * @return The HashSet of redefined derived attribute names
	 */	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();
		
		return redefinedDerivedAttributeTypes;
	}

	/**
	 * Get the step line representing the instance, as it is written to a step file.
	 * Redefined derived attributes are written as "*", unset attributes as "$".
	 */
	public String getStepLine() {
		// For example "#7= IFCVIRTUALGRIDINTERSECTION(<axes>,<distances>);", with each list
		// formatted by its own getStepParameter.
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine += "IFCVIRTUALGRIDINTERSECTION(";
		if(getRedefinedDerivedAttributeTypes().contains("IntersectingAxes"))
			stepLine += "*,";
		else if(IntersectingAxes != null)
			stepLine += ((RootInterface)IntersectingAxes).getStepParameter(IfcGridAxis.class.isInterface())+",";
		else
			stepLine += "$,";
		if(getRedefinedDerivedAttributeTypes().contains("OffsetDistances"))
			stepLine += "*);";
		else if(OffsetDistances != null)
			stepLine += ((RootInterface)OffsetDistances).getStepParameter(IfcLengthMeasure.class.isInterface())+");";
		else
			stepLine += "$);";
		return stepLine;
	}

	/**
	 * @param express: Not used here.
	 * @return The reference to this object in step file format like "#23".
	 */
	public String getStepParameter(boolean express) {
		return ("#" + stepLineNumber);
	}

	/**
	 * @return The line number within a step file where this is.
	 */
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	/**
	 * @param stepLineNumber: The new line number representation within a step file.
	 */
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	
	/**
	 * Set a new value to the IfcVirtualGridIntersection.IntersectingAxes attribute.
	 * @param IntersectingAxes The new attribute value.
	 */
	public void setIntersectingAxes(LIST<IfcGridAxis> IntersectingAxes) {
		// Back references are removed from the old axes before the field is replaced, because
		// removeInverse iterates the old list. Listeners are notified only after both sides agree.
		removeInverse(this.IntersectingAxes);
		this.IntersectingAxes = IntersectingAxes;
		addInverse(this.IntersectingAxes);
		fireChangeEvent();
	}

	/**
	 * Get the value of the IfcVirtualGridIntersection.IntersectingAxes attribute.
	 * @return The attribute value (as copy).
	 */
	public LIST<IfcGridAxis> getIntersectingAxes() {
		return this.IntersectingAxes!=null ? new LIST<IfcGridAxis>(this.IntersectingAxes) : null;
	}

	/**
	 * Adds a new IntersectingAxes object to the IfcVirtualGridIntersection.IntersectingAxes list.
	 * This method creates the list (if necessary).
	 * @param IntersectingAxes The new list element value.
	 */
	public void addIntersectingAxes(IfcGridAxis IntersectingAxes) {
		if(this.IntersectingAxes==null) {
			this.IntersectingAxes = new LIST<IfcGridAxis>();
		}
		// A null element is stored in the list, but addInverse skips it.
		this.IntersectingAxes.add(IntersectingAxes);
		addInverse(IntersectingAxes);
		fireChangeEvent();
	}
	
	/**
	 * Adds all elements to the IfcVirtualGridIntersection.IntersectingAxes list.
	 * This method creates the list (if necessary).
	 * @param IntersectingAxes The new list elements.
	 */
	public void addAllIntersectingAxes(Collection<IfcGridAxis> IntersectingAxes) {
		if(this.IntersectingAxes==null) {
			this.IntersectingAxes = new LIST<IfcGridAxis>();
		}
		this.IntersectingAxes.addAll(IntersectingAxes);
		addInverse(IntersectingAxes);
		fireChangeEvent();
	}
	
	/**
	 * Remove all elements from the IfcVirtualGridIntersection.IntersectingAxes list.
	 */
	public void clearIntersectingAxes() {
		if(this.IntersectingAxes!=null) {
			// This must run before clear(); clearing first would leave every former axis still
			// pointing at this object.
			removeInverse(this.IntersectingAxes);
			this.IntersectingAxes.clear();
			fireChangeEvent();
		}
	}
	
	/**
	 * Removes an element from the IfcVirtualGridIntersection.IntersectingAxes list.
	 * @param IntersectingAxes The list element to be removed.
	 */
	public void removeIntersectingAxes(IfcGridAxis IntersectingAxes) {
		if(this.IntersectingAxes!=null) {
			this.IntersectingAxes.remove(IntersectingAxes);
			removeInverse(IntersectingAxes);
			fireChangeEvent();
		}
	}
	
	/**
	 * Removes all elements from the IfcVirtualGridIntersection.IntersectingAxes list.
	 * @param IntersectingAxes The list elements to be removed.
	 */
	public void removeAllIntersectingAxes(Collection<IfcGridAxis> IntersectingAxes) {
		if(this.IntersectingAxes!=null) {
			this.IntersectingAxes.removeAll(IntersectingAxes);
			removeInverse(IntersectingAxes);
			fireChangeEvent();
		}
	}
	private void addInverse(IfcGridAxis entity) {
		if(entity!=null) {
			if(entity.HasIntersections_Inverse==null) {
				entity.HasIntersections_Inverse = new SET<IfcVirtualGridIntersection>();
			}
			entity.HasIntersections_Inverse.add(this);
		}
	}
	private void addInverse(Collection<IfcGridAxis> entityList) {
		if(entityList!=null) {
			Iterator<IfcGridAxis> iter = entityList.iterator();
			while(iter.hasNext()) {
				addInverse(iter.next());
			}
		}
	}
	private void removeInverse(IfcGridAxis entity) {
		// This also guards against axes that were never registered, whose inverse set is still
		// null.
		if(entity!=null && entity.HasIntersections_Inverse!=null) {
			entity.HasIntersections_Inverse.remove(this);
		}
	}
	private void removeInverse(Collection<IfcGridAxis> entityList) {
		if(entityList!=null) {
			Iterator<IfcGridAxis> iter = entityList.iterator();
			while(iter.hasNext()) {
				removeInverse(iter.next());
			}
		}
	}
		
	
	/**
	 * Set a new value to the IfcVirtualGridIntersection.OffsetDistances attribute.
	 * @param OffsetDistances The new attribute value.
	 */
	public void setOffsetDistances(LIST<IfcLengthMeasure> OffsetDistances) {
		// Offset distances hold no back reference, so unlike the axes no inverse bookkeeping is
		// needed.
		this.OffsetDistances = OffsetDistances;
		fireChangeEvent();
	}

	/**
	 * Get the value of the IfcVirtualGridIntersection.OffsetDistances attribute.
	 * @return The attribute value (as copy).
	 */
	public LIST<IfcLengthMeasure> getOffsetDistances() {
		return this.OffsetDistances!=null ? new LIST<IfcLengthMeasure>(this.OffsetDistances) : null;
	}

	/**
	 * Adds a new OffsetDistances object to the IfcVirtualGridIntersection.OffsetDistances list.
	 * This method creates the list (if necessary).
	 * @param OffsetDistances The new list element value.
	 */
	public void addOffsetDistances(IfcLengthMeasure OffsetDistances) {
		if(this.OffsetDistances==null) {
			this.OffsetDistances = new LIST<IfcLengthMeasure>();
		}
		this.OffsetDistances.add(OffsetDistances);
		fireChangeEvent();
	}
	
	/**
	 * Adds all elements to the IfcVirtualGridIntersection.OffsetDistances list.
	 * This method creates the list (if necessary).
	 * @param OffsetDistances The new list elements.
	 */
	public void addAllOffsetDistances(Collection<IfcLengthMeasure> OffsetDistances) {
		if(this.OffsetDistances==null) {
			this.OffsetDistances = new LIST<IfcLengthMeasure>();
		}
		this.OffsetDistances.addAll(OffsetDistances);
		fireChangeEvent();
	}
	
	/**
	 * Remove all elements from the IfcVirtualGridIntersection.OffsetDistances list.
	 */
	public void clearOffsetDistances() {
		if(this.OffsetDistances!=null) {
			this.OffsetDistances.clear();
			fireChangeEvent();
		}
	}
	
	/**
	 * Removes an element from the IfcVirtualGridIntersection.OffsetDistances list.
	 * @param OffsetDistances The list element to be removed.
	 */
	public void removeOffsetDistances(IfcLengthMeasure OffsetDistances) {
		if(this.OffsetDistances!=null) {
			this.OffsetDistances.remove(OffsetDistances);
			fireChangeEvent();
		}
	}
	
	/**
	 * Removes all elements from the IfcVirtualGridIntersection.OffsetDistances list.
	 * @param OffsetDistances The list elements to be removed.
	 */
	public void removeAllOffsetDistances(Collection<IfcLengthMeasure> OffsetDistances) {
		if(this.OffsetDistances!=null) {
			this.OffsetDistances.removeAll(OffsetDistances);
			fireChangeEvent();
		}
	}
	
	/**
	 * Method to check, if all demanded attributes of this class are set.
	 * @return The attribute check report
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("IntersectingAxes", (IntersectingAxes!=null));
		// Only null is checked, so an empty list passes as set.
		attributeCheckReport.addDemandedAttribute("OffsetDistances", (OffsetDistances!=null));

		return attributeCheckReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}

	/**
	 * Adds an object change listener, that will receive the change events of this object.
	 * @param l : ObjectChangeListener
	 */
	public void addObjectChangeListener(ObjectChangeListener l) {
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		this.listeners.add(l);
	}

	/**
	 * Removes an object change listener.
	 * @param l : ObjectChangeListener
	 */
	public void removeObjectChangeListener(ObjectChangeListener l) {
		// Removing a listener from an object that never had one is a no-op.
		if (this.listeners == null) return;
		this.listeners.remove(l);
		if (this.listeners.size() == 0) this.listeners = null;
	}

	/** Removes all object change listeners from this list.	 */
	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}

	/**
	 * Notifying all registered object change listeners about value modifications in here.
	 */
	protected void fireChangeEvent() {
		if (this.listeners == null) return;
		for (ObjectChangeListener l: this.listeners) {
			// A listener must not add or remove listeners on this object during the callback,
			// because the set is being iterated.
			l.ifcModelObjectChange(this);
		}
	}
	
	
	/**
	 * Method that creates a deep copy of this object.
	 * @return The object as a copy.
	 */
	public Object clone() {
		IfcVirtualGridIntersection newObject = new IfcVirtualGridIntersection();

		// Going through setIntersectingAxes registers the copy in the inverse set of every axis in
		// the cloned list.
		if(IntersectingAxes != null) newObject.setIntersectingAxes((LIST<IfcGridAxis>) IntersectingAxes.clone());
		if(OffsetDistances != null) newObject.setOffsetDistances((LIST<IfcLengthMeasure>) OffsetDistances.clone());
		return newObject;
	}

	/**
	 * Method that creates a shallow copy of this object.
	 * @return The shallow copy.
	 */
	public Object shallowCopy() {
		IfcVirtualGridIntersection newObject = new IfcVirtualGridIntersection();

		// Both objects hold the very same LIST instance, so add or remove through either changes
		// both. Only the calling object's back references are updated.
		if(IntersectingAxes != null) newObject.setIntersectingAxes(IntersectingAxes);
		if(OffsetDistances != null) newObject.setOffsetDistances(OffsetDistances);
		return newObject;
	}
	


	/** 
	 * Returns a string presentation of this class containing its step line number in step file format.
	 */
	public String toString() { 
		// For example "#7 IfcVirtualGridIntersection".
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	// See class InternalAccessClass for method documentation
	public String getClassName() {
		return "IfcVirtualGridIntersection";
	}
	


}
