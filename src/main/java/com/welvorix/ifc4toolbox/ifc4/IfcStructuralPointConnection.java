/*
 * Models a structural point connection as a STEP entity with nine attributes: eight are assigned
 * as inherited fields, and ConditionCoordinateSystem is held in this class. Values enter through
 * the constructor, setParameters or initialize from a parsed list, and each of these ends by
 * adding the object to the inverse sets of its placement and, for a product definition shape, of
 * its representation. getStepLine writes the attributes back in order under stepLineNumber, and
 * getStepParameter(boolean) yields the #n reference. A listener set created on demand is notified
 * by fireChangeEvent, which setConditionCoordinateSystem calls after each change.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Point connection entity written as IFCSTRUCTURALPOINTCONNECTION with nine attributes.
 * ATTRIBUTE_NAMES, getNonInverseAttributeClasses(), initialize(ArrayList) and getStepLine all index them in the same order.
 */
public class IfcStructuralPointConnection extends IfcStructuralConnection implements ClassInterface {
	
	/**
	 * Lists declared types, not attribute names; the final entry is the type of the
	 * ConditionCoordinateSystem field declared below.
	 */
	private static final String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcBoundaryCondition", "IfcAxis2Placement3D"};
	/**
	 * Only setStepParameter writes it and only getStepParameter() reads it; no other method here
	 * uses the list.
	 */
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Stays 0 until setStepLineNumber is called, and getStepLine, getStepParameter and toString
	 * all print it.
	 */
	protected int stepLineNumber;
	/**
	 * The only attribute stored in this class itself. It is optional, so a null value is written
	 * as $ and is not reported by checkDemandedAttributes.
	 */
	protected IfcAxis2Placement3D ConditionCoordinateSystem;
	/**
	 * Leaves all nine attributes null and links nothing; clone and shallowCopy start from this
	 * state.
	 */
	public IfcStructuralPointConnection() {
		
	}
	public IfcStructuralPointConnection(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcObjectPlacement objectPlacement, IfcProductRepresentation representation, IfcBoundaryCondition appliedCondition, IfcAxis2Placement3D conditionCoordinateSystem) {
		
		this.GlobalId = globalId;
					this.OwnerHistory = ownerHistory;
					this.Name = name;
					this.Description = description;
					this.ObjectType = objectType;
					this.ObjectPlacement = objectPlacement;
					this.Representation = representation;
					this.AppliedCondition = appliedCondition;
					this.ConditionCoordinateSystem = conditionCoordinateSystem;
		// Runs last because it reads the ObjectPlacement and Representation that were just
		// assigned.
		linkInverses();
	}
	
	/**
	 * Reassigns all nine attributes of an existing object, nulls included, and relinks inverses as
	 * the constructor does. Unlike setConditionCoordinateSystem, it does not call fireChangeEvent.
	 */
	public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcObjectPlacement objectPlacement, IfcProductRepresentation representation, IfcBoundaryCondition appliedCondition, IfcAxis2Placement3D conditionCoordinateSystem) {
		
		this.GlobalId = globalId;
					this.OwnerHistory = ownerHistory;
					this.Name = name;
					this.Description = description;
					this.ObjectType = objectType;
					this.ObjectPlacement = objectPlacement;
					this.Representation = representation;
					this.AppliedCondition = appliedCondition;
					this.ConditionCoordinateSystem = conditionCoordinateSystem;
		linkInverses();
	}

	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Indexes 0 to 8 follow the STEP argument order. Fewer than nine entries throws
		// IndexOutOfBoundsException, and a mistyped entry throws ClassCastException.
		this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
			this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
			this.Name = (IfcLabel) attributes.get(2);
			this.Description = (IfcText) attributes.get(3);
			this.ObjectType = (IfcLabel) attributes.get(4);
			this.ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
			this.Representation = (IfcProductRepresentation) attributes.get(6);
			this.AppliedCondition = (IfcBoundaryCondition) attributes.get(7);
			this.ConditionCoordinateSystem = (IfcAxis2Placement3D) attributes.get(8);
		linkInverses();
	}
	@Override
	final void destruct() {
		// The superclass teardown runs first; dropping the listener set afterwards makes
		// fireChangeEvent a no-op.
		super.destruct();
		this.changeListeners = null;
	}
	
	/**
	 * Adds this object to the placement's PlacesObject_Inverse and, when the representation is an
	 * IfcProductDefinitionShape, to its ShapeOfProduct_Inverse, creating either set if it is still
	 * null.
	 */
	private void linkInverses() {
		if (this.ObjectPlacement!=null) {
			if (this.ObjectPlacement.PlacesObject_Inverse==null) {
				this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if (this.Representation!=null && this.Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse==null) {
				((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse.add(this);
		}
	}
	@Override
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		
		// Returns a new array on each call, in the same order as ATTRIBUTE_NAMES and initialize,
		// unlike the shared static array from getNonInverseAttributeTypes.
		return new Class<?>[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcBoundaryCondition.class, IfcAxis2Placement3D.class};
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty, so none of the nine attributes takes the * branch in getStepLine.
		return new HashSet<String>();
	}
	@Override
	public String getStepLine() {
		
		// Example: with stepLineNumber 12 and every attribute null, the result is #12=
		// IFCSTRUCTURALPOINTCONNECTION($,$,$,$,$,$,$,$,$);
		String stepLine = "#" + this.stepLineNumber + "= ";
		
		stepLine = stepLine.concat("IFCSTRUCTURALPOINTCONNECTION(");
		
		
		// GlobalId	IfcGloballyUniqueId	:	
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (this.GlobalId != null) {
						// A present value writes its own getStepParameter text followed by a
						// comma, and an absent one writes $, even for the demanded GlobalId.
						stepLine = stepLine.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
					} else {
						stepLine = stepLine.concat("$,");
					}
		}
		
		
		// OwnerHistory	IfcOwnerHistory	[0:1]	
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (this.OwnerHistory != null) {
						stepLine = stepLine.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
					} else {
						stepLine = stepLine.concat("$,");
					}
		}
		
		
		// Name	IfcLabel	[0:1]	
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (this.Name != null) {
						stepLine = stepLine.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
					} else {
						stepLine = stepLine.concat("$,");
					}
		}
		
		
		// Description	IfcText	[0:1]	
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (this.Description != null) {
						stepLine = stepLine.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
					} else {
						stepLine = stepLine.concat("$,");
					}
		}
		
		
		// ObjectType	IfcLabel	[0:1]	
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (this.ObjectType != null) {
						stepLine = stepLine.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
					} else {
						stepLine = stepLine.concat("$,");
					}
		}
		
		
		// ObjectPlacement	IfcObjectPlacement	[0:1]	
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (this.ObjectPlacement != null) {
						stepLine = stepLine.concat(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
					} else {
						stepLine = stepLine.concat("$,");
					}
		}
		
		
		// Representation	IfcProductRepresentation	[0:1]	
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (this.Representation != null) {
						stepLine = stepLine.concat(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
					} else {
						stepLine = stepLine.concat("$,");
					}
		}
		
		
		// AppliedCondition	IfcBoundaryCondition	[0:1]	
		if (getRedefinedDerivedAttributeTypes().contains("AppliedCondition")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (this.AppliedCondition != null) {
						stepLine = stepLine.concat(((RootInterface)this.AppliedCondition).getStepParameter(IfcBoundaryCondition.class.isInterface()) + ",");
					} else {
						stepLine = stepLine.concat("$,");
					}
		}
		
		
		// ConditionCoordinateSystem	IfcAxis2Placement3D	[0:1]	
		if (getRedefinedDerivedAttributeTypes().contains("ConditionCoordinateSystem")) {
			// Because it is last, ConditionCoordinateSystem ends the line with ); in all three
			// branches.
			stepLine = stepLine.concat("*);");
		} else {
			if (this.ConditionCoordinateSystem != null) {
						stepLine = stepLine.concat(((RootInterface)this.ConditionCoordinateSystem).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ");");
					} else {
						stepLine = stepLine.concat("$);");
					}
		}
		
		return stepLine;
	}
	@Override
	public String getStepParameter(boolean typedParameter) {
		
		// typedParameter is ignored; the reference is always # plus stepLineNumber, such as #12.
		return "#" + this.stepLineNumber;
	}
	@Override
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}
	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	// this.ConditionCoordinateSystem	IfcAxis2Placement3D	[0:1]	
		public void setConditionCoordinateSystem(IfcAxis2Placement3D conditionCoordinateSystem) {
			// Assigns the value without relinking inverses, then notifies every registered
			// listener; with no listeners the event call returns at once.
			this.ConditionCoordinateSystem = conditionCoordinateSystem;
			fireChangeEvent();
		}
		
		public IfcAxis2Placement3D getConditionCoordinateSystem() {
			return this.ConditionCoordinateSystem;
		}
		
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		
		// GlobalId is the only demanded attribute, so a connection with just GlobalId set passes
		// this check.
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		return report;
	}
	@Override
	final void setStepParameter(ArrayList<CloneableObject> crossReferenceList) {
		// Stores the caller's list without copying, and getStepParameter() returns the same list.
		this.attributes = crossReferenceList;
	}
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (this.changeListeners == null) {
			// Initial capacity 1 and load factor 1 keep the table minimal while only one listener
			// is registered.
			this.changeListeners = new HashSet<ObjectChangeListener>(1,1);
		}
		this.changeListeners.add(listener);
	}
		
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (this.changeListeners == null) {
			return;
		}
		this.changeListeners.remove(listener);
		// An emptied set goes back to null, the same state as before any listener was added.
		if (this.changeListeners.size() == 0) {
			this.changeListeners = null;
		}
	}
	
	@Override
	public void removeAllObjectChangeListeners() {
		this.changeListeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (this.changeListeners == null) {
			return;
		}
		// Listeners must not add or remove listeners on this object during the callback, because
		// changing the HashSet during iteration throws ConcurrentModificationException.
		for (ObjectChangeListener changeListener : this.changeListeners) {
			changeListener.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone() {

		// Null attributes are skipped, and the copy gets no listeners, no stored list and
		// stepLineNumber 0. ConditionCoordinateSystem goes through setConditionCoordinateSystem,
		// which fires an event on a copy that has no listeners yet.
		IfcStructuralPointConnection object = new IfcStructuralPointConnection();

		if (this.GlobalId != null) {
			object.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		}

		if (this.OwnerHistory != null) {
			object.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		}

		if (this.Name != null) {
			object.setName((IfcLabel) this.Name.clone());
		}

		if (this.Description != null) {
			object.setDescription((IfcText) this.Description.clone());
		}

		if (this.ObjectType != null) {
			object.setObjectType((IfcLabel) this.ObjectType.clone());
		}

		if (this.ObjectPlacement != null) {
			object.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement.clone());
		}

		if (this.Representation != null) {
			object.setRepresentation((IfcProductRepresentation) this.Representation.clone());
		}

		if (this.AppliedCondition != null) {
			object.setAppliedCondition((IfcBoundaryCondition) this.AppliedCondition.clone());
		}

		if (this.ConditionCoordinateSystem != null) {
			object.setConditionCoordinateSystem((IfcAxis2Placement3D) this.ConditionCoordinateSystem.clone());
		}

		return object;
	}

	@Override
	public Object shallowCopy() {

		// The copy holds the same attribute objects as this one rather than clones, so a change to
		// a shared attribute shows through both instances.
		IfcStructuralPointConnection object = new IfcStructuralPointConnection();

		if (this.GlobalId != null) {
			object.setGlobalId(this.GlobalId);
		}

		if (this.OwnerHistory != null) {
			object.setOwnerHistory(this.OwnerHistory);
		}

		if (this.Name != null) {
			object.setName(this.Name);
		}

		if (this.Description != null) {
			object.setDescription(this.Description);
		}

		if (this.ObjectType != null) {
			object.setObjectType(this.ObjectType);
		}

		if (this.ObjectPlacement != null) {
			object.setObjectPlacement(this.ObjectPlacement);
		}

		if (this.Representation != null) {
			object.setRepresentation(this.Representation);
		}

		if (this.AppliedCondition != null) {
			object.setAppliedCondition(this.AppliedCondition);
		}

		if (this.ConditionCoordinateSystem != null) {
			object.setConditionCoordinateSystem(this.ConditionCoordinateSystem);
		}


		return object;
	}
	
	@Override
	public String toString() {
		// Uses the runtime class name, giving for example #12 IfcStructuralPointConnection,
		// whereas getClassName returns that literal whatever the subclass.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	@Override
	public String getClassName() {
		return "IfcStructuralPointConnection";
	}
}
