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
 * IfcRelAggregates
 */
public class IfcRelAggregates extends IfcRelDecomposes implements ClassInterface {

	/**
	 * The names of the attribute types.
	 */
	private final static String[] attributeTypeNames = {
		"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText",
		"IfcObjectDefinition", "SET<IfcObjectDefinition>" };
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
		
	/**
	 * The step line number of the object. The step line number is the step identifier and
	 * corresponds to the line where the entity is represented in the exchange file.
	 */
	protected int stepLineNumber;

	/**
	 * The attribute RelatingObject.
	 */
	protected IfcObjectDefinition RelatingObject;

	/**
	 * The attribute RelatedObjects.
	 */
	protected SET<IfcObjectDefinition> RelatedObjects; 

	/**
	 * The constructor.
	 */
	public IfcRelAggregates() {}

	/**
	 * Create the object with the given attribute values.
	 */
	public IfcRelAggregates(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, 
			IfcText description, IfcObjectDefinition relatingObject, 
			SET<IfcObjectDefinition> relatedObjects) {
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.RelatingObject = relatingObject;
		this.RelatedObjects = relatedObjects;
		
		// Link this object to the relevant IfcModel objects that serve as inverse attribute.
		linkInverses();
	}
	
	/**
	 * Set the values of the attributes of the class.
	 */
	public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, 
			IfcText description, IfcObjectDefinition relatingObject, 
			SET<IfcObjectDefinition> relatedObjects) {
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.RelatingObject = relatingObject;
		this.RelatedObjects = relatedObjects;
		
		// Link this object to the relevant IfcModel objects that serve as inverse attribute.
		linkInverses();
	}

	/**
	 * Load the attributes of the class from the given list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	final void initialize(ArrayList<CloneableObject> attParameters) {
		// Indices 0 to 5 must follow the order of attributeTypeNames and getNonInverseAttributeClasses; a
		// shorter list throws IndexOutOfBoundsException and a wrong type throws
		// ClassCastException.
		this.GlobalId = (IfcGloballyUniqueId) attParameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attParameters.get(1);
		this.Name = (IfcLabel) attParameters.get(2);
		this.Description = (IfcText) attParameters.get(3);
		this.RelatingObject = (IfcObjectDefinition) attParameters.get(4);
		this.RelatedObjects = (SET<IfcObjectDefinition>) attParameters.get(5);
		
		// Link this object to the relevant IfcModel objects that serve as inverse attribute.
		linkInverses();
	}

	/**
	 * Reset the state of the class related variables.
	 */
	@Override
	final void destruct() {
		super.destruct();
		// The listeners field is private to this class, so super.destruct() cannot reach it and
		// it is cleared here.
		listeners = null;
	}
	
	/**
	 * Link this entity to the relevant IfcModel objects that serve as inverse attribute.
	 */
	private void linkInverses() {
		// Only adds links and never removes earlier ones, so calling it again through
		// setParameters leaves previously linked objects still listing this relationship.
		if (this.RelatingObject != null) {
			if (this.RelatingObject.IsDecomposedBy_Inverse == null) {
				this.RelatingObject.IsDecomposedBy_Inverse = new SET<>();
			}
			this.RelatingObject.IsDecomposedBy_Inverse.add(this);
		};
		if (this.RelatedObjects != null) {
			// A null entry in RelatedObjects throws NullPointerException here, whereas addInverse
			// skips null entries.
			for (IfcObjectDefinition i : this.RelatedObjects) {
				if (i.Decomposes_Inverse == null) {
					i.Decomposes_Inverse = new SET<>();
				}
				i.Decomposes_Inverse.add(this);
			}
		};
	}	
	
	/**
	 * Return the names of the attribute types of this entity type.
	 */
	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	/**
	 * Return the respective classes of the attribute types of this entity type.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call; SET.class loses the element type, which only
		// attributeTypeNames records.
		return new Class<?>[]{ IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, 
				IfcText.class, IfcObjectDefinition.class, SET.class };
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
		// Every attribute writes "*" if redefined, its parameter if set, or "$" if null. With
		// stepLineNumber 12 and all attributes null the result is "#12=
		// IFCRELAGGREGATES($,$,$,$,$,$);".
		String stepLine = "#" + this.stepLineNumber + "= ";
		
		stepLine += "IFCRELAGGREGATES(";
		// In this class the redefined set is always empty, so the "*" branches apply only if a
		// subclass overrides getRedefinedDerivedAttributeTypes.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine += "*,";
		} else if (this.GlobalId != null) {
			// The embedded flag passed is whether the declared attribute type is an interface.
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
		if (getRedefinedDerivedAttributeTypes().contains("RelatingObject")) {
			stepLine += "*,";
		} else if (this.RelatingObject != null) {
			stepLine += ((RootInterface) this.RelatingObject).getStepParameter(IfcObjectDefinition.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("RelatedObjects")) {
			stepLine += "*);";
		} else if (this.RelatedObjects != null) {
			stepLine += ((RootInterface) this.RelatedObjects).getStepParameter(IfcObjectDefinition.class.isInterface()) + ");";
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
		// Other lines refer to this object by its identifier only, e.g. "#12".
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
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	 * Set the attribute RelatingObject to the given value.
 	 */
	public void setRelatingObject(IfcObjectDefinition relatingObject) {
		// Remove the inverse attributes of this class instance for the current values of RelatingObject, if necessary.
		if ((this.RelatingObject != null) && (this.RelatingObject.IsDecomposedBy_Inverse != null)) {
			// The old RelatingObject must be unlinked before the field is overwritten; afterwards
			// no reference to it remains and its IsDecomposedBy_Inverse would keep pointing at
			// this relationship.
			this.RelatingObject.IsDecomposedBy_Inverse.remove(this);
		}

		this.RelatingObject = relatingObject;

		// Set the inverse attributes of this class instance for the new values of RelatingObject, if necessary.
		if (this.RelatingObject != null) {
			if (this.RelatingObject.IsDecomposedBy_Inverse == null) {
				this.RelatingObject.IsDecomposedBy_Inverse = new SET<>();
			}
			this.RelatingObject.IsDecomposedBy_Inverse.add(this);
		;}

		// Fired after both the unlink and the relink, so listeners see consistent inverse sets.
		fireChangeEvent();
	}

	/**
	 * Return the attribute RelatingObject. 
	 */
	public IfcObjectDefinition getRelatingObject() {
		return this.RelatingObject;
	}

	/**
	 * Set the attribute RelatedObjects to the entries of the given set.
	 */
	public void setRelatedObjects(SET<IfcObjectDefinition> relatedObjects) {
		// Remove the inverse attributes of this class instance for the current values of RelatedObjects, if necessary.
   		removeInverses(this.RelatedObjects);

		// The given set is stored by reference, not copied, so entries added to it later through
		// the caller's handle get no Decomposes_Inverse link and fire no change event.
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
			// Returns a new SET so the caller cannot change the stored set and skip inverse
			// bookkeeping.
			return new SET<IfcObjectDefinition>(this.RelatedObjects);
		}
		// Null when the attribute was never set, not an empty set.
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
    		// Inverse links are removed before the set is emptied, because removeInverses iterates
    		// this same set; clearing first would leave every former entry still listing this
    		// relationship in Decomposes_Inverse.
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
			// removeInverse runs even if the entry was not in the set.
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
	 * Decomposes as an inverse attribute).
	 */
	private void addInverse(IfcObjectDefinition ifcobjectdefinition) {
		if (ifcobjectdefinition != null) {
			if (ifcobjectdefinition.Decomposes_Inverse == null) {
				ifcobjectdefinition.Decomposes_Inverse = new SET<>();
			}
			ifcobjectdefinition.Decomposes_Inverse.add(this);
		}
	}

	/**
	 * Add this class instance to the given IfcModel objects of the collection (corresponds to the IfcModelObject that represents
	 * Decomposes as an inverse attribute).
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
	 * Decomposes as an inverse attribute).
	 */
	private void removeInverse(IfcObjectDefinition ifcobjectdefinition) {
		if ((ifcobjectdefinition != null) && (ifcobjectdefinition.Decomposes_Inverse != null)) {
			ifcobjectdefinition.Decomposes_Inverse.remove(this);
		}
	}

	/**
	 * Remove this class instance from the given IfcModel objects of the collection (corresponds to the IfcModelObject that represents
	 * Decomposes as an inverse attribute).
	 */
	private void removeInverses(Collection<IfcObjectDefinition> ifcobjectdefinition) {
		if (ifcobjectdefinition != null) {
			for (IfcObjectDefinition i : ifcobjectdefinition) {
				removeInverse(i);
			}
		}
	}

	/**
	 * Return an object of type AttributeCheckReport that contains information about the demanded attributes and
	 * whether they are set or not.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		// Only null is checked, so an empty RelatedObjects counts as set; OwnerHistory, Name and
		// Description are optional.
		report.addDemandedAttribute("RelatingObject", this.RelatingObject != null);
		report.addDemandedAttribute("RelatedObjects", this.RelatedObjects != null);
		return report;
	}
	
	/**
	 * Store the given attribute list.
	 */
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attParameters) {
		this.attributeList = attParameters;
	}

	/**
	 * Return the stored attribute list.
	 */
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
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
	@SuppressWarnings("unchecked")
	@Override
	public Object clone() {
		// Built through the setters so the new object gets its own inverse links; each setter
		// fires a change event on the new object, which has no listeners yet.
		IfcRelAggregates newObject = new IfcRelAggregates();
		if (this.GlobalId != null) {
			newObject.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		}
		
		if (this.OwnerHistory != null) {
			newObject.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		}
		
		if (this.Name != null) {
			newObject.setName((IfcLabel) this.Name.clone());
		}
		
		if (this.Description != null) {
			newObject.setDescription((IfcText) this.Description.clone());
		}
		
		if (this.RelatingObject != null) {
			// The RelatingObject is cloned too, so the cloned relationship points at the cloned
			// object and the original object's IsDecomposedBy_Inverse does not gain the clone.
			newObject.setRelatingObject((IfcObjectDefinition) this.RelatingObject.clone());
		}
		
		if (this.RelatedObjects != null) {
			newObject.setRelatedObjects((SET<IfcObjectDefinition>) this.RelatedObjects.clone());
		}
		return newObject;
	}

	/**
	* Return a shallow copy of the object.
	*/
	@Override
	public Object shallowCopy() {
		IfcRelAggregates newObject = new IfcRelAggregates();
		if (this.GlobalId != null) {
			newObject.setGlobalId(this.GlobalId);
		}
		
		if (this.OwnerHistory != null) {
			newObject.setOwnerHistory(this.OwnerHistory);
		}
		
		if (this.Name != null) {
			newObject.setName(this.Name);
		}
		
		if (this.Description != null) {
			newObject.setDescription(this.Description);
		}
		
		if (this.RelatingObject != null) {
			// Going through the setters registers the copy in the same objects' inverse sets, so
			// each shared object then lists both the original and the copy.
			newObject.setRelatingObject(this.RelatingObject);
		}
		
		if (this.RelatedObjects != null) {
			// The copy stores the very same SET instance as the original, so adding to or clearing
			// the related objects of one also changes the other.
			newObject.setRelatedObjects(this.RelatedObjects);
		}
		return newObject;
	}

	/**
	 * Return a string representation of this object.
	 */
	@Override
	public String toString() {
		// getSimpleName reports the runtime class, e.g. "#12 IfcRelAggregates".
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	/**
	* Return the (ISO STEP Part 21) class name of this class.
	*/
	@Override
	public String getClassName() {
		return "IfcRelAggregates";
	}
}
