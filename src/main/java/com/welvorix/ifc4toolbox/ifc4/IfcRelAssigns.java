package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * IfcRelAssigns
 */
public abstract class IfcRelAssigns extends IfcRelationship implements ClassInterface {

	/**
	 * The names of the attribute types.
	 */
	private final static String[] attributeTypeNames = {
		"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText",
		"SET<IfcObjectDefinition>", "IfcObjectTypeEnum" };
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
		
	/**
	 * The step line number of the object. The step line number is the step identifier and
	 * corresponds to the line where the entity is represented in the exchange file.
	 */
	protected int stepLineNumber;

	/**
	 * The attribute RelatedObjects.
	 */
	protected SET<IfcObjectDefinition> RelatedObjects; 

	/**
	 * The attribute RelatedObjectsType.
	 */
	protected IfcObjectTypeEnum RelatedObjectsType;

	/**
	 * The constructor.
	 */
	public IfcRelAssigns() {}

	/**
	 * Create the object with the given attribute values.
	 */
	public IfcRelAssigns(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, 
			IfcText description, SET<IfcObjectDefinition> relatedObjects, IfcObjectTypeEnum relatedObjectsType) {
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.RelatedObjects = relatedObjects;
		this.RelatedObjectsType = relatedObjectsType;
		
		// Link this object to the relevant IfcModel objects that serve as inverse attribute.
		linkInverses();
	}
	
	/**
	 * Set the values of the attributes of the class.
	 */
	public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, 
			IfcText description, SET<IfcObjectDefinition> relatedObjects, IfcObjectTypeEnum relatedObjectsType) {
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.RelatedObjects = relatedObjects;
		this.RelatedObjectsType = relatedObjectsType;
		
		// Link this object to the relevant IfcModel objects that serve as inverse attribute.
		linkInverses();
	}

	/**
	 * Load the attributes of the class from the given list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	void initialize(ArrayList<CloneableObject> attParameters) {
		// Indices 0 to 5 must follow the order of attributeTypeNames; index 4 is RelatedObjects
		// and 5 is RelatedObjectsType.
		this.GlobalId = (IfcGloballyUniqueId) attParameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attParameters.get(1);
		this.Name = (IfcLabel) attParameters.get(2);
		this.Description = (IfcText) attParameters.get(3);
		this.RelatedObjects = (SET<IfcObjectDefinition>) attParameters.get(4);
		this.RelatedObjectsType = (IfcObjectTypeEnum) attParameters.get(5);
		
		// Link this object to the relevant IfcModel objects that serve as inverse attribute.
		linkInverses();
	}

	/**
	 * Reset the state of the class related variables.
	 */
	@Override
	void destruct() {
		super.destruct();
		removeInverses(this.RelatedObjects);
		// The listeners field is private to this class, so super.destruct() cannot clear it.
		listeners = null;
	}
	
	/**
	 * Link this entity to the relevant IfcModel objects that serve as inverse attribute.
	 */
	private void linkInverses() {
		// Only adds links; on setParameters the objects of the previous set keep this relationship
		// in HasAssignments_Inverse. A null entry throws NullPointerException here.
		if (this.RelatedObjects != null) {
			for (IfcObjectDefinition i : this.RelatedObjects) {
				if (i.HasAssignments_Inverse == null) {
					i.HasAssignments_Inverse = new SET<IfcRelAssigns>();
				}
				i.HasAssignments_Inverse.add(this);
			}
		};
	}	
	
	/**
	 * Return the names of the attribute types of this entity type.
	 */
	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	/**
	 * Return the respective classes of the attribute types of this entity type.
	 */
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// Order must match initialize indices; SET.class loses the element type, which only
		// attributeTypeNames records.
		return new Class<?>[]{ IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, 
				IfcText.class, SET.class, IfcObjectTypeEnum.class };
	}
	
	/**
	 * Return the attribute names that are redefined.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/**
	 * Return the step representation of the object as string.
	 */
	@Override
	public String getStepLine() {
		// With stepLineNumber 7 and all attributes null this yields "#7=
		// IFCRELASSIGNS($,$,$,$,$,$);".
		String stepLine = "#" + this.stepLineNumber + "= ";
		
		// The keyword is fixed here, so a subclass that inherits getStepLine writes IFCRELASSIGNS
		// rather than its own name.
		stepLine += "IFCRELASSIGNS(";
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine += "*,";
		} else if (this.GlobalId != null) {
			stepLine += ((RootInterface) this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine += "*,";
		} else if (this.OwnerHistory != null) {
			stepLine += ((RootInterface) this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine += "*,";
		} else if (this.Name != null) {
			stepLine += ((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine += "*,";
		} else if (this.Description != null) {
			stepLine += ((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		// In this class the redefined set is always empty, so "*" appears only if a subclass
		// overrides getRedefinedDerivedAttributeTypes.
		if (getRedefinedDerivedAttributeTypes().contains("RelatedObjects")) {
			stepLine += "*,";
		} else if (this.RelatedObjects != null) {
			stepLine += ((RootInterface) this.RelatedObjects).getStepParameter(IfcObjectDefinition.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("RelatedObjectsType")) {
			stepLine += "*);";
		} else if (this.RelatedObjectsType != null) {
			stepLine += ((RootInterface) this.RelatedObjectsType).getStepParameter(IfcObjectTypeEnum.class.isInterface()) + ");";
		} else {
			stepLine += "$);";
		}
		return stepLine;
	}
	
	/**
	 * Return a step parameter representation of this object.
	 */
	@Override
	public String getStepParameter(boolean embedded) {
		String stepParameter = "#" + this.stepLineNumber;
		return stepParameter;
	}
	
	/**
	 * Return the step line number of the object.
	 */
	@Override
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}
	
	/**
	 * Set the step line number of the object.
	 */
	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	 * Set the attribute RelatedObjects to the entries of the given set.
	 */
	public void setRelatedObjects(SET<IfcObjectDefinition> relatedObjects) {
		// Remove the inverse attributes of this class instance for the current values of RelatedObjects, if necessary.
   		removeInverses(this.RelatedObjects);

		// The given set is stored by reference, so entries added to it later through the caller's
		// handle get no HasAssignments_Inverse link and fire no change event.
		this.RelatedObjects = relatedObjects;

		// Set the inverse attributes of this class instance for the new values of RelatedObjects, if necessary.
		addInverses(this.RelatedObjects);

		fireChangeEvent();
	}

	/**
	 * Return a copy of the attribute RelatedObjects. 
	 */
	public SET<IfcObjectDefinition> getRelatedObjects() { 
		if (this.RelatedObjects != null) {
			// Returns a new SET so callers cannot change the stored set and skip inverse
			// bookkeeping; null when never set.
			return new SET<IfcObjectDefinition>(this.RelatedObjects);
		}
		return null;
	}

	/**
	* Add the entry to the attribute RelatedObjects.
	*/
	public void addRelatedObjects(IfcObjectDefinition relatedObjects) {
		if (this.RelatedObjects == null) {
			this.RelatedObjects = new SET<IfcObjectDefinition>();
		}
		// A null argument is still handed to add, while addInverse ignores it.
		this.RelatedObjects.add(relatedObjects);
		addInverse(relatedObjects);

		fireChangeEvent();
	}

	/**
	 * Add all entries from the given collection to the attribute RelatedObjects.
	 */
	public void addAllRelatedObjects(Collection<IfcObjectDefinition> relatedObjects) {
		if (this.RelatedObjects == null) {
			this.RelatedObjects = new SET<IfcObjectDefinition>();
		}
		this.RelatedObjects.addAll(relatedObjects);
		addInverses(relatedObjects);

		fireChangeEvent();
	}

	/**
	 * Clear the attribute RelatedObjects.
	 */
	public void clearRelatedObjects() {
		if (this.RelatedObjects != null) {
    		// Inverse links are removed before clearing because removeInverses iterates this same
    		// set; clearing first would leave former entries still listing this relationship.
    		removeInverses(this.RelatedObjects);
    		this.RelatedObjects.clear();

    		// No event is fired when RelatedObjects is null.
    		fireChangeEvent();
		};
	}

	/**
	 * Remove the given entry from the attribute RelatedObjects.
	 */
	public void removeRelatedObjects(IfcObjectDefinition relatedObjects) {
		if (this.RelatedObjects != null) {
			this.RelatedObjects.remove(relatedObjects);
			removeInverse(relatedObjects);

			fireChangeEvent();
		};
	}

	/**
	 * Remove all entries from the given collection from the attribute RelatedObjects.
	 */
	public void removeAllRelatedObjects(Collection<IfcObjectDefinition> relatedObjects) {
		if (this.RelatedObjects != null) {
			this.RelatedObjects.removeAll(relatedObjects);
			removeInverses(relatedObjects);

			fireChangeEvent();
		};
	}

	/**
	 * Add this class instance to the given IfcModel object (corresponds to the IfcModelObject that represents
	 * HasAssignments as an inverse attribute).
	 */
	private void addInverse(IfcObjectDefinition ifcobjectdefinition) {
		if (ifcobjectdefinition != null) {
			if (ifcobjectdefinition.HasAssignments_Inverse == null) {
				ifcobjectdefinition.HasAssignments_Inverse = new SET<IfcRelAssigns>();
			}
			ifcobjectdefinition.HasAssignments_Inverse.add(this);
		}
	}

	/**
	 * Add this class instance to the given IfcModel objects of the collection (corresponds to the IfcModelObject that represents
	 * HasAssignments as an inverse attribute).
	 */
	private void addInverses(Collection<IfcObjectDefinition> ifcobjectdefinition) {
		if (ifcobjectdefinition != null) {
			for (IfcObjectDefinition i : ifcobjectdefinition) {
				addInverse(i);
			}
		}
	}

	/**
	 * Remove this class instance from the given IfcModel object (corresponds to the IfcModelObject that represents
	 * HasAssignments as an inverse attribute).
	 */
	private void removeInverse(IfcObjectDefinition ifcobjectdefinition) {
		if ((ifcobjectdefinition != null) && (ifcobjectdefinition.HasAssignments_Inverse != null)) {
			ifcobjectdefinition.HasAssignments_Inverse.remove(this);
		}
	}

	/**
	 * Remove this class instance from the given IfcModel objects of the collection (corresponds to the IfcModelObject that represents
	 * HasAssignments as an inverse attribute).
	 */
	private void removeInverses(Collection<IfcObjectDefinition> ifcobjectdefinition) {
		if (ifcobjectdefinition != null) {
			for (IfcObjectDefinition i : ifcobjectdefinition) {
				removeInverse(i);
			}
		}
	}

	/**
	 * Set the attribute RelatedObjectsType to the given value.
 	 */
	public void setRelatedObjectsType(IfcObjectTypeEnum relatedObjectsType) {
		// RelatedObjectsType takes part in no inverse links, so only the field and the event are
		// updated.
		this.RelatedObjectsType = relatedObjectsType;
		fireChangeEvent();
	}

	/**
	 * Return the attribute RelatedObjectsType. 
	 */
	public IfcObjectTypeEnum getRelatedObjectsType() {
		return this.RelatedObjectsType;
	}

	/**
	 * Return an object of type AttributeCheckReport that contains information about the demanded attributes and
	 * whether they are set or not.
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		// Only GlobalId and RelatedObjects are demanded; an empty set passes and
		// RelatedObjectsType is optional.
		report.addDemandedAttribute("RelatedObjects", this.RelatedObjects != null);
		return report;
	}
	
	/**
	 * Store the given attribute list.
	 */
	@Override
	void setStepParameter(ArrayList<CloneableObject> attParameters) {
		this.attributeList = attParameters;
	}

	/**
	 * Return the stored attribute list.
	 */
	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}	
	
	/**
	 * Add an object of type ObjectChangeListener.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// Capacity 1 with load factor 1 fits a single listener without resizing.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(listener);
	}

	/**
	 * Remove an object of type ObjectChangeListener.
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		if (listeners.size() == 0) {
			// Reset to null when empty so fireChangeEvent returns at its null check.
			listeners = null;
		}
	}

	/**
	 * Remove all objects of type ObjectChangeListener.
	 */
	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	/**
	 * Fire a change event to all object listeners, if they are present.
	 */
	@Override
	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}
		// A listener that adds or removes listeners during this callback makes the HashSet
		// iterator throw ConcurrentModificationException.
		for (ObjectChangeListener l : listeners) {
			l.ifcModelObjectChange(this);
		}
	}

	/**
	* Return a clone of the object.
	*/
	@Override
	public abstract Object clone();

	/**
	* Return a shallow copy of the object.
	*/
	@Override
	public abstract Object shallowCopy();

	/**
	 * Return a string representation of this object.
	 */
	@Override
	public String toString() {
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	/**
	* Return the (ISO STEP Part 21) class name of this class.
	*/
	@Override
	public String getClassName() {
		// A subclass that does not override this returns "IfcRelAssigns" too.
		return "IfcRelAssigns";
	}
}
