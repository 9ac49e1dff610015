package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The Class IfcWasteTerminal.
 */
public class IfcWasteTerminal extends IfcFlowTerminal implements ClassInterface {

	/** The Constant ATTRIBUTE_NAMES. */
	private static final String[] ATTRIBUTE_NAMES = {
		"IfcGloballyUniqueId", 
		"IfcOwnerHistory", 
		"IfcLabel", 
		"IfcText", 
		"IfcLabel", 
		"IfcObjectPlacement", 
		"IfcProductRepresentation", 
		"IfcIdentifier", 
		"IfcWasteTerminalTypeEnum"
	};
	
	/** The attribute list. */
	private ArrayList<CloneableObject> attributeList = null;
	
	/** The listeners. */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/** The step line number. */
	protected int stepLineNumber;
	
	/** The predefined type. */
	protected IfcWasteTerminalTypeEnum PredefinedType;


	/**
	 * Instantiates a new ifc waste terminal.
	 */
	public IfcWasteTerminal() {
	}


	/**
	 * Instantiates a new ifc waste terminal.
	 *
	 * @param newGlobalId the new global id
	 * @param newOwnerHistory the new owner history
	 * @param newName the new name
	 * @param newDescription the new description
	 * @param newObjectType the new object type
	 * @param newObjectPlacement the new object placement
	 * @param newRepresentation the new representation
	 * @param newTag the new tag
	 * @param newPredefinedType the new predefined type
	 */
	public IfcWasteTerminal(
			IfcGloballyUniqueId newGlobalId,
			IfcOwnerHistory newOwnerHistory,
			IfcLabel newName,
			IfcText newDescription,
			IfcLabel newObjectType,
			IfcObjectPlacement newObjectPlacement,
			IfcProductRepresentation newRepresentation,
			IfcIdentifier newTag,
			IfcWasteTerminalTypeEnum newPredefinedType) {

		// Fields are assigned directly, so no change listeners are notified.
		GlobalId = newGlobalId;
		OwnerHistory = newOwnerHistory;
		Name = newName;
		Description = newDescription;
		ObjectType = newObjectType;
		ObjectPlacement = newObjectPlacement;
		Representation = newRepresentation;
		Tag = newTag;
		PredefinedType = newPredefinedType;

		// This must run after the assignments because it reads ObjectPlacement and Representation.
		linkInverses();
	}
	
	
	/**
	 * Sets the parameters.
	 *
	 * @param newGlobalId the new global id
	 * @param newOwnerHistory the new owner history
	 * @param newName the new name
	 * @param newDescription the new description
	 * @param newObjectType the new object type
	 * @param newObjectPlacement the new object placement
	 * @param newRepresentation the new representation
	 * @param newTag the new tag
	 * @param newPredefinedType the new predefined type
	 */
	public void setParameters(
			IfcGloballyUniqueId newGlobalId,
			IfcOwnerHistory newOwnerHistory,
			IfcLabel newName,
			IfcText newDescription,
			IfcLabel newObjectType,
			IfcObjectPlacement newObjectPlacement,
			IfcProductRepresentation newRepresentation,
			IfcIdentifier newTag,
			IfcWasteTerminalTypeEnum newPredefinedType) {

		// Fields are assigned directly, so unlike setPredefinedType this fires no change event.
		GlobalId = newGlobalId;
		OwnerHistory = newOwnerHistory;
		Name = newName;
		Description = newDescription;
		ObjectType = newObjectType;
		ObjectPlacement = newObjectPlacement;
		Representation = newRepresentation;
		Tag = newTag;
		PredefinedType = newPredefinedType;

		linkInverses();
	}

	
	/**
	 * Sets the attributes.
	 *
	 * @param attributeList the new attributes
	 */
	final void initialize(ArrayList<CloneableObject> attributeList) {
		// Indices follow the ATTRIBUTE_NAMES order. The list needs at least 9 entries, each null
		// or of the listed type; otherwise this throws IndexOutOfBoundsException or
		// ClassCastException.
		GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
		OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
		Name = (IfcLabel) attributeList.get(2);
		Description = (IfcText) attributeList.get(3);
		ObjectType = (IfcLabel) attributeList.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributeList.get(5);
		Representation = (IfcProductRepresentation) attributeList.get(6);
		Tag = (IfcIdentifier) attributeList.get(7);
		PredefinedType = (IfcWasteTerminalTypeEnum) attributeList.get(8);
		linkInverses();
	}

	
	/**
	 * Clear caches.
	 */
	final void destruct() {
		super.destruct();
		// Registered listeners are dropped along with the caches and must be added again.
		listeners = null;
	}
	

	/**
	 * Link inverses.
	 */
	private void linkInverses() {

		if (ObjectPlacement != null) {
			// The inverse set is created on the first link only.
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}

		// Only an IfcProductDefinitionShape carries the ShapeOfProduct inverse; other
		// representation types stay unlinked.
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}

	}
	
	
	/**
	 * Gets the attribute names.
	 *
	 * @return the attribute names
	 */
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	
	/**
	 * Gets the attribute types.
	 *
	 * @return the attribute types
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		// The order must match ATTRIBUTE_NAMES and the indices used in initialize. A new array
		// is returned on each call.
		return new Class[] {
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcLabel.class,
				IfcObjectPlacement.class,
				IfcProductRepresentation.class,
				IfcIdentifier.class,
				IfcWasteTerminalTypeEnum.class
		};
	}

	
	/**
	 * Gets the redefined derived attribute types.
	 *
	 * @return the redefined derived attribute types
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The set is empty, so no attribute of this entity is written as "*". A new set is built
		// on each call.
		return new HashSet<String>();
	}
	

	/**
	 * Gets the step line. If the attribute is not a simple attribute, 
	 * a link to the corresponding step line will be created.
	 *
	 * @return the step line
	 */
	public String getStepLine() {
		// For example, with stepLineNumber 12 and only GlobalId set, the result is "#12=
		// IFCWASTETERMINAL(<GlobalId>,$,$,$,$,$,$,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCWASTETERMINAL(");

		// Each attribute writes "*" if it is redefined as derived, its parameter if set, and "$"
		// otherwise. Only the last one closes with ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		} else if (GlobalId != null) {
			// isInterface() is true only when the declared type is an interface, and only then is
			// the value written in the embedded, type-named form.
			stepLine = stepLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		} else if (OwnerHistory != null) {
			stepLine = stepLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		} else if (Name != null) {
			stepLine = stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		} else if (Description != null) {
			stepLine = stepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepLine = stepLine.concat("*,");
		} else if (ObjectType != null) {
			stepLine = stepLine.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			stepLine = stepLine.concat("*,");
		} else if (ObjectPlacement != null) {
			stepLine = stepLine.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			stepLine = stepLine.concat("*,");
		} else if (Representation != null) {
			stepLine = stepLine.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine = stepLine.concat("*,");
		} else if (Tag != null) {
			stepLine = stepLine.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			stepLine = stepLine.concat("*);");
		} else if (PredefinedType != null) {
			stepLine = stepLine.concat(((RootInterface)PredefinedType).getStepParameter(IfcWasteTerminalTypeEnum.class.isInterface()) + ");");
		} else {
			stepLine = stepLine.concat("$);");
		}
		return stepLine;
	}
	
	/**
	 * Gets the step parameter.
	 *
	 * @param embedded the embedded
	 * @return the step parameter
	 */
	public String getStepParameter(boolean embedded) {
		// Other lines reference this entity by number only, for example "#12"; embedded is
		// ignored.
		return "#" + stepLineNumber;
	}

	
	/**
	 * Gets the step line number.
	 *
	 * @return the step line number
	 */
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	
	/**
	 * Sets the step line number.
	 *
	 * @param stepLineNumber the new step line number
	 */
	final void setStepLineNumber(int stepLineNumber){
		// Until this is called, the number is 0.
		this.stepLineNumber = stepLineNumber;
	}
	

	/**
	 * Sets the predefined type.
	 *
	 * @param predefinedType the new predefined type
	 */
	public void setPredefinedType(IfcWasteTerminalTypeEnum predefinedType) {
		this.PredefinedType = predefinedType;
		// Only this setter fires a change event; setParameters and initialize do not.
		fireChangeEvent();
	}

	
	/**
	 * Gets the predefined type.
	 *
	 * @return the predefined type
	 */
	public IfcWasteTerminalTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	
	/**
	 * Check demanded attributes.
	 * 
	 * @return report
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		
		AttributeCheckReport attributeValueStatus = new AttributeCheckReport();
		
		// GlobalId is the only attribute checked as required; all others may be null.
		attributeValueStatus.addDemandedAttribute("GlobalId", GlobalId != null );
		
		
		return attributeValueStatus;
	}

	
	/**
	 * Sets the attribute list.
	 *
	 * @param attributeList the new attribute list
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}
	
	
	/**
	 * Gets the attribute list.
	 *
	 * @return the attribute list
	 */
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	
	/**
	 * Adds the object change listener.
	 *
	 * @param listener the listener
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// A capacity of 1 with load factor 1.0 keeps the set small for the common
			// single-listener case.
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		listeners.add(listener);
	}
	
	
	/**
	 * Removes the object change listener.
	 *
	 * @param listener the listener
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		if (listeners.size() == 0) {
			// The set is reset to null when it empties, so fireChangeEvent returns at once.
			listeners = null;
		}
	}

	
	/**
	 * Removes all object change listeners.
	 */
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	
	/**
	 * Fire change event.
	 */
	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}
		// A listener that adds or removes listeners during this loop makes the HashSet throw
		// ConcurrentModificationException.
		for (ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	
	/**
	 * Clone.
	 *
	 * @return the object
	 */
	public Object clone() {
		// Each attribute is cloned. The copy keeps stepLineNumber 0 and has no listeners.
		IfcWasteTerminal instance = new IfcWasteTerminal();

		if (GlobalId != null) {
			instance.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}

		if (OwnerHistory != null) {
			instance.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}

		if (Name != null) {
			instance.setName((IfcLabel) Name.clone());
		}

		if (Description != null) {
			instance.setDescription((IfcText) Description.clone());
		}

		if (ObjectType != null) {
			instance.setObjectType((IfcLabel) ObjectType.clone());
		}

		if (ObjectPlacement != null) {
			instance.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		}

		if (Representation != null) {
			instance.setRepresentation((IfcProductRepresentation) Representation.clone());
		}

		if (Tag != null) {
			instance.setTag((IfcIdentifier) Tag.clone());
		}

		if (PredefinedType != null) {
			// This fires on the new instance, which has no listeners yet.
			instance.setPredefinedType((IfcWasteTerminalTypeEnum) PredefinedType.clone());
		}

		return instance;
	}

	
	/**
	 * Shallow copy.
	 *
	 * @return the object
	 */
	public Object shallowCopy() {
		// The copy shares the same attribute objects rather than cloning them. It keeps
		// stepLineNumber 0 and has no listeners.
		IfcWasteTerminal instance = new IfcWasteTerminal();

		if (GlobalId != null) {
			instance.setGlobalId(GlobalId);
		}

		if (OwnerHistory != null) {
			instance.setOwnerHistory(OwnerHistory);
		}

		if (Name != null) {
			instance.setName(Name);
		}

		if (Description != null) {
			instance.setDescription(Description);
		}

		if (ObjectType != null) {
			instance.setObjectType(ObjectType);
		}

		if (ObjectPlacement != null) {
			instance.setObjectPlacement(ObjectPlacement);
		}

		if (Representation != null) {
			instance.setRepresentation(Representation);
		}

		if (Tag != null) {
			instance.setTag(Tag);
		}

		if (PredefinedType != null) {
			instance.setPredefinedType(PredefinedType);
		}

		return instance;
	}
	
	/**
	 * To string.
	 *
	 * @return the string
	 */
	public String toString() {
	  // This uses the runtime class, so a subclass prints its own name, for example "#12
	  // IfcWasteTerminal", while getClassName is fixed.
	  return new StringBuilder().append("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}
	
	/**
	 * Gets the class name.
	 *
	 * @return the class name
	 */
	public String getClassName() {
		return "IfcWasteTerminal";
	}
}
