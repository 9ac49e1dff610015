/*
 * Represents one structural point action as a STEP entity. Its ten attributes are filled either by
 * the constructor or by initialize from a parsed list, and both paths then register the object in
 * the inverse sets of its placement and shape. getStepLine writes the attributes back into one
 * STEP line under stepLineNumber, while getStepParameter(boolean) gives the #n reference that
 * other lines use. A listener set created on demand receives change notifications, and clone and
 * shallowCopy build new instances whose attribute values are deep-copied or shared.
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
 * Point action entity written as IFCSTRUCTURALPOINTACTION with ten attributes. Values are matched
 * by position, so ATTRIBUTE_NAMES, getNonInverseAttributeClasses(), initialize(ArrayList) and getStepLine must keep the same order.
 */
public class IfcStructuralPointAction extends IfcStructuralAction implements ClassInterface {
	
	/**
	 * Holds the declared type of each attribute, not its name, so positions 2 and 4 both read
	 * IfcLabel because Name and ObjectType share that type.
	 */
	private static final String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcStructuralLoad", "IfcGlobalOrLocalEnum", "IfcBoolean"};
	/**
	 * Written only by setStepParameter and returned unchanged by getStepParameter(); nothing else
	 * here reads it, so it stays null until a caller stores a list.
	 */
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Defaults to 0 until setStepLineNumber runs, so getStepLine, getStepParameter and toString
	 * all print #0 for an object that was never numbered.
	 */
	protected int stepLineNumber;
	
	/**
	 * Leaves every attribute null and links no inverses; clone and shallowCopy start from this
	 * state and fill attributes through setters.
	 */
	public IfcStructuralPointAction() {
		
	}
	
	public IfcStructuralPointAction(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcObjectPlacement objectPlacement, IfcProductRepresentation representation, IfcStructuralLoad appliedLoad, IfcGlobalOrLocalEnum globalOrLocal, IfcBoolean destabilizingLoad) {
		
		this.GlobalId = globalId;
					this.OwnerHistory = ownerHistory;
					this.Name = name;
					this.Description = description;
					this.ObjectType = objectType;
					this.ObjectPlacement = objectPlacement;
					this.Representation = representation;
					this.AppliedLoad = appliedLoad;
					this.GlobalOrLocal = globalOrLocal;
					this.DestabilizingLoad = destabilizingLoad;
		
		// Must come after every field is assigned, because it reads ObjectPlacement and
		// Representation to add this object to their inverse sets.
		linkInverses();
	}

	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Positions 0 to 9 follow the STEP argument order. A list with fewer than ten entries
		// throws IndexOutOfBoundsException, and an entry of the wrong type throws
		// ClassCastException at its cast. A null entry is accepted and leaves that attribute null.
		this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
			this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
			this.Name = (IfcLabel) attributes.get(2);
			this.Description = (IfcText) attributes.get(3);
			this.ObjectType = (IfcLabel) attributes.get(4);
			this.ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
			this.Representation = (IfcProductRepresentation) attributes.get(6);
			this.AppliedLoad = (IfcStructuralLoad) attributes.get(7);
			this.GlobalOrLocal = (IfcGlobalOrLocalEnum) attributes.get(8);
			this.DestabilizingLoad = (IfcBoolean) attributes.get(9);
		linkInverses();
	}

	@Override
	final void destruct() {
		// Runs the superclass teardown first, then drops the listener set so later fireChangeEvent
		// calls return at once.
		super.destruct();
		this.changeListeners = null;
	}
	
	/**
	 * Keeps the inverse side of two references in step: the placement's PlacesObject_Inverse and,
	 * for a product definition shape, its ShapeOfProduct_Inverse. Each set is created on first
	 * use, so a target whose set is still null is filled rather than dereferenced.
	 */
	private void linkInverses() {
		if (this.ObjectPlacement!=null) {
			if (this.ObjectPlacement.PlacesObject_Inverse==null) {
				this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// A representation of any other type is skipped, because only an IfcProductDefinitionShape
		// is cast to reach ShapeOfProduct_Inverse.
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
		
		// Builds a fresh array on every call, so a caller can change the result without affecting
		// later calls, whereas getNonInverseAttributeTypes hands out the shared static array.
		return new Class<?>[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcStructuralLoad.class, IfcGlobalOrLocalEnum.class, IfcBoolean.class};
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Returns an empty set, so no attribute of this class is written as *. getStepLine calls
		// this once per attribute and gets a new set each time.
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		
		// Example: with stepLineNumber 5 and all ten attributes null, the result is #5=
		// IFCSTRUCTURALPOINTACTION($,$,$,$,$,$,$,$,$,$);
		String stepLine = "#" + this.stepLineNumber + "= ";
		
		stepLine = stepLine.concat("IFCSTRUCTURALPOINTACTION(");
		
		
		// GlobalId	IfcGloballyUniqueId	:	
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		} else {
			// A null attribute is written as "$" even when the attribute is demanded. Only checkDemandedAttributes()
			// reports it as missing.
			if (this.GlobalId != null) {
						// A non-null value contributes whatever its own getStepParameter returns,
						// with the flag taken from whether the declared class is an interface,
						// followed by a comma.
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
		
		
		// AppliedLoad	IfcStructuralLoad	:	
		if (getRedefinedDerivedAttributeTypes().contains("AppliedLoad")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (this.AppliedLoad != null) {
						stepLine = stepLine.concat(((RootInterface)this.AppliedLoad).getStepParameter(IfcStructuralLoad.class.isInterface()) + ",");
					} else {
						stepLine = stepLine.concat("$,");
					}
		}
		
		
		// GlobalOrLocal	IfcGlobalOrLocalEnum	:	
		if (getRedefinedDerivedAttributeTypes().contains("GlobalOrLocal")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (this.GlobalOrLocal != null) {
						stepLine = stepLine.concat(((RootInterface)this.GlobalOrLocal).getStepParameter(IfcGlobalOrLocalEnum.class.isInterface()) + ",");
					} else {
						stepLine = stepLine.concat("$,");
					}
		}
		
		
		// DestabilizingLoad	IfcBoolean	[0:1]	
		if (getRedefinedDerivedAttributeTypes().contains("DestabilizingLoad")) {
			// The last attribute closes the argument list with ); instead of a trailing comma, in
			// each of its three branches.
			stepLine = stepLine.concat("*);");
		} else {
			if (this.DestabilizingLoad != null) {
						stepLine = stepLine.concat(((RootInterface)this.DestabilizingLoad).getStepParameter(IfcBoolean.class.isInterface()) + ");");
					} else {
						stepLine = stepLine.concat("$);");
					}
		}
		
		return stepLine;
	}

	@Override
	public String getStepParameter(boolean typedParameter) {
		
		// Ignores typedParameter and returns only the reference, for example #5, which other
		// entities' lines embed where they point at this object.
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

	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		
		// Only these three attributes are demanded; the other seven may be null without being
		// reported.
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
				report.addDemandedAttribute("AppliedLoad", this.AppliedLoad != null);
				report.addDemandedAttribute("GlobalOrLocal", this.GlobalOrLocal != null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> crossReferenceList) {
		// Keeps the caller's list itself, and getStepParameter() hands back that same list.
		this.attributes = crossReferenceList;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (this.changeListeners == null) {
			// Created on the first add with capacity 1 and load factor 1, which keeps the table
			// minimal while only one listener is registered.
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
		// Resets an emptied set to null, so fireChangeEvent and later adds see the same state as
		// an object that never had listeners.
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
		// A listener that adds or removes listeners on this object inside ifcModelObjectChange
		// would change the HashSet during iteration, and its iterator rejects that with
		// ConcurrentModificationException.
		for (ObjectChangeListener changeListener : this.changeListeners) {
			changeListener.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone() {

		// Only non-null attributes are cloned and set. The copy gets no listeners, no stored
		// attribute list and stepLineNumber 0.
		IfcStructuralPointAction object = new IfcStructuralPointAction();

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

		if (this.AppliedLoad != null) {
			object.setAppliedLoad((IfcStructuralLoad) this.AppliedLoad.clone());
		}

		if (this.GlobalOrLocal != null) {
			object.setGlobalOrLocal((IfcGlobalOrLocalEnum) this.GlobalOrLocal.clone());
		}

		if (this.DestabilizingLoad != null) {
			object.setDestabilizingLoad((IfcBoolean) this.DestabilizingLoad.clone());
		}

		return object;
	}

	@Override
	public Object shallowCopy() {

		// Same steps as clone, but the copy receives the very same attribute objects, so a change
		// made through either instance is seen by both.
		IfcStructuralPointAction object = new IfcStructuralPointAction();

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

		if (this.AppliedLoad != null) {
			object.setAppliedLoad(this.AppliedLoad);
		}

		if (this.GlobalOrLocal != null) {
			object.setGlobalOrLocal(this.GlobalOrLocal);
		}

		if (this.DestabilizingLoad != null) {
			object.setDestabilizingLoad(this.DestabilizingLoad);
		}


		return object;
	}
	
	@Override
	public String toString() {
		// getSimpleName reflects the runtime class, so a subclass instance prints its own name
		// here, while getClassName always returns the literal IfcStructuralPointAction.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcStructuralPointAction";
	}
}
