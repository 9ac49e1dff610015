package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Holds the seven IfcProduct attributes in a fixed order. That order is shared by
 * attributeTypeNames, getNonInverseAttributeClasses, initialize and getStepLine.
 */
public class IfcAnnotation extends IfcProduct implements ClassInterface {

	/**
	 * Index i here must match index i in getNonInverseAttributeClasses and in initialize.
	 */
	private static final String[] attributeTypeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation"};

	/** All attributes in a list, as handed over through setStepParameter. */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on first add and reset to null when empty, so a null set means no listeners.
	 */
	private HashSet<ObjectChangeListener> objectChangeListeners = null;

	protected int stepLineNumber;

	/** Constructs a new IfcAnnotation with all attributes null. */
	public IfcAnnotation() {
		
	}

	/**
	 * Constructs a new IfcAnnotation with attributes.
	 * @ifcDoc Creates a new IfcAnnotation with all parameters included.
	 * @param GlobalId IfcGloballyUniqueId parameter inside the new IfcAnnotation.
	 * @param OwnerHistory IfcOwnerHistory parameter inside the new IfcAnnotation.
	 * @param Name IfcLabel parameter inside the new IfcAnnotation.
	 * @param Description IfcText parameter inside the new IfcAnnotation.
	 * @param ObjectType IfcLabel parameter inside the new IfcAnnotation.
	 * @param ObjectPlacement IfcObjectPlacement parameter inside the new IfcAnnotation.
	 * @param Representation IfcProductRepresentation parameter inside the new IfcAnnotation.
	 */
	public IfcAnnotation(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;

		// Links this object into the inverse sets of its placement and shape. The no-argument
		// constructor does not do this.
		updateInverseReferences();
	}

	/**
	 * Populates the attributes of this IfcAnnotation.
	 * @param attributes A ArrayList of all attributes of this IfcAnnotation.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Expects at least seven entries in this exact order. A shorter list throws
		// IndexOutOfBoundsException and a wrong type throws ClassCastException.
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ObjectType = (IfcLabel) attributes.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		Representation = (IfcProductRepresentation) attributes.get(6);

		updateInverseReferences();
	}

	@Override
	final void destruct() {
		super.destruct();
		objectChangeListeners = null;

		// Clears the containment inverse. Relations have to add this object again after a reset.
		ContainedInStructure_Inverse = null;
	}

	/** Registers this object in the inverse references of its placement and its product definition shape. */
	private void updateInverseReferences() {
		if(ObjectPlacement != null) {
			if(ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET<>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}

		// Only an IfcProductDefinitionShape has ShapeOfProduct_Inverse. Other representations get
		// no back-reference.
		if((Representation != null) && (Representation instanceof IfcProductDefinitionShape)) {
			if(((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<>();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames; 
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class }; 
	}

	/** Returns a HashSet of the names of attributes of this object, which are redefined by this object.*/
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Always empty, so none of the contains checks in getStepLine is true and no attribute is
		// written as "*".
		return new HashSet<String>();
	}

	/** Returns the step-file-line of this object. */
	@Override
	public String getStepLine() {
		// With stepLineNumber 12 and every attribute null, this yields "#12=
		// IFCANNOTATION($,$,$,$,$,$,$);".
		String line  = "#" + stepLineNumber + "= ";
		line = line.concat("IFCANNOTATION(");

		// handle GlobalId, which needs the special case of redefinition
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			line = line.concat("*,");
		} else {
			if(GlobalId == null) {
				line = line.concat("$,");
			} else {
				// isInterface() is true only for an interface type, and only then is the value
				// written in its embedded, type-tagged form.
				line = line.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
			}
		}

		// handle OwnerHistory, which needs the special case of redefinition
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			line = line.concat("*,");
		} else {
			if(OwnerHistory == null) {
				line = line.concat("$,");
			} else {
				line = line.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
			}
		}

		// handle Name, which needs the special case of redefinition
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			line = line.concat("*,");
		} else {
			if(Name == null) {
				line = line.concat("$,");
			} else {
				line = line.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
		}

		// handle Description, which needs the special case of redefinition
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) {
			line = line.concat("*,");
		} else {
			if(Description == null) {
				line = line.concat("$,");
			} else {
				line = line.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
			}
		}

		// handle ObjectType, which needs the special case of redefinition
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			line = line.concat("*,");
		} else {
			if(ObjectType == null) {
				line = line.concat("$,");
			} else {
				line = line.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
		}

		// handle ObjectPlacement, which needs the special case of redefinition
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			line = line.concat("*,");
		} else {
			if(ObjectPlacement == null) {
				line = line.concat("$,");
			} else {
				line = line.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
			}
		}

		// handle Representation, which needs the special case of redefinition
		if(this.getRedefinedDerivedAttributeTypes().contains("Representation")) {
			// The last attribute closes the line with ");" instead of a comma.
			line = line.concat("*);");
		} else {
			if(Representation == null) {
				line = line.concat("$);");
			} else {
				line = line.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ");");
			}
		}

		return line;
	};

	/**
	 * Returns the current value of this attribute, as a step-file-parameter.
	 * 
	 * @ifcDoc Returns the current value of this attribute, as a step-file-parameter, as defined in the step-specification. Depending, whether the parameter is included in a single part-21-parameter or in a LIST or SET, the additional tags for each TypeInterface have to be added.
	 * 
	 * @return the current value of this attribute.
	 */
	@Override
	public String getStepParameter(boolean embedded) {
		// Other lines refer to this object only as "#n". The embedded flag has no effect for an
		// entity.
		return "#" + stepLineNumber;
	}

	 /**
	 * Returns the step-file-number of this object.
	 * 
	 * @return the current step-file-number.
	 */
	@Override
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	 /**
	 * Sets the step-file-number of this object.
	 * 
	 * @param stepLineNumber The step-file-number which should be set for this object.
	 */
	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/** Inverse references from IfcRelContainedInSpatialStructure. */
	protected SET<IfcRelContainedInSpatialStructure> ContainedInStructure_Inverse;
	public SET<IfcRelContainedInSpatialStructure> getContainedInStructure_Inverse() {
		if(ContainedInStructure_Inverse != null) {
			// Returns a copy, so callers cannot change the stored inverse set. Returns null rather
			// than an empty set when none exist.
			return new SET<IfcRelContainedInSpatialStructure>(ContainedInStructure_Inverse);
		} else {
			return null;
		}
	}


	/** Checks all optional and derived parameters of this instance, if they are all present as needed. */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		// check demanded / optional attributes
		checkReport.addDemandedAttribute("GlobalId", GlobalId != null);
		return checkReport;
	};

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		// Keeps the caller's list as it is. Later changes to that list show through getStepParameter.
		this.attributes = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}

	/**
	 * Adds an object change listener.
	 * @ifcDoc Adds an object change listener.
	 * @param objectChangeListener An instance of an listener, which also has to implement the ObjectChangeListener-interface.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener) {
		if(objectChangeListeners == null) {
			// Capacity 1 and load factor 1 keep the set small, since most objects have at most one
			// listener.
			objectChangeListeners = new HashSet<ObjectChangeListener>(1,1);
		}
		objectChangeListeners.add(objectChangeListener);
	}

	/**
	 * Removes an object change listener.
	 * @ifcDoc Removes an object change listener. If the listener is not registered then nothing happens.
	 * @param objectChangeListener An instance of a listener, which also has to implement the ObjectChangeListener-interface, which should be removed.
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener) {
		if(objectChangeListeners == null) {
			return;
		}

		objectChangeListeners.remove(objectChangeListener);

		// Dropping the empty set lets fireChangeEvent return at once.
		if(objectChangeListeners.size() == 0) {
			objectChangeListeners = null;
		}
	}

	/**
	 * Removes all object change listeners.
	 * @ifcDoc Removes all object change listeners.
	 */
	@Override
	public void removeAllObjectChangeListeners() {
		objectChangeListeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if(objectChangeListeners == null) {
			return;
		}

		for(ObjectChangeListener objectChangeListener : objectChangeListeners) {
			// Listeners run in HashSet order, not registration order. A listener that adds or
			// removes listeners inside this callback can cause a ConcurrentModificationException.
			objectChangeListener.ifcModelObjectChange(this);
		}
	}	

	@Override
	public Object clone() {
		// Deep copy of the attributes only. Listeners and stepLineNumber are not copied, so the
		// clone starts at line number 0.
		IfcAnnotation clone = new IfcAnnotation();
		if(GlobalId != null) { clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone()); };
		if(OwnerHistory != null) { clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone()); };
		if(Name != null) { clone.setName((IfcLabel) Name.clone()); };
		if(Description != null) { clone.setDescription((IfcText) Description.clone()); };
		if(ObjectType != null) { clone.setObjectType((IfcLabel) ObjectType.clone()); };
		if(ObjectPlacement != null) { clone.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone()); };
		if(Representation != null) { clone.setRepresentation((IfcProductRepresentation) Representation.clone()); };
		return clone;
	}

	@Override
	public Object shallowCopy() {
		// The copy shares the same attribute objects as this one, so changing one of them shows in
		// both.
		IfcAnnotation clone = new IfcAnnotation();
		if(GlobalId != null) { clone.setGlobalId(GlobalId); };
		if(OwnerHistory != null) { clone.setOwnerHistory(OwnerHistory); };
		if(Name != null) { clone.setName(Name); };
		if(Description != null) { clone.setDescription(Description); };
		if(ObjectType != null) { clone.setObjectType(ObjectType); };
		if(ObjectPlacement != null) { clone.setObjectPlacement(ObjectPlacement); };
		if(Representation != null) { clone.setRepresentation(Representation); };
		return clone;
	}


	/**
		* Returns the step-file-id and the simple class name of this instance.
		* @return a String representation of this instance.
		*/
	@Override
	public String toString() {
		// Uses the runtime class, so a subclass shows its own simple name, for example "#12
		// IfcAnnotation".
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcAnnotation";
	}
}
