/*
 * Holds the attributes of one IFC door style entity and writes it back out as a STEP line. It can
 * be filled in three ways: by the full constructor, by setParameters, or by the parser calling
 * initialize with a positional attribute list. Each of those paths ends by calling linkInverses,
 * which adds this object to the DefinesType inverse set of each property set it references.
 * getStepLine emits the twelve attributes in STEP order, and other entities refer to this one
 * through getStepParameter as "#" plus its line number. The four per-attribute setters notify
 * registered change listeners. clone copies attribute values deeply, while shallowCopy shares
 * them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Class which implements the IfcDoorStyle entity.
 */
@SuppressWarnings("serial")
public class IfcDoorStyle extends IfcTypeProduct implements ClassInterface {

	/**
	 * Assigned by the parser through setStepLineNumber and left at 0 otherwise. Both the line
	 * header in getStepLine and the reference in getStepParameter read it, so the two agree.
	 */
	protected int stepLineNumber;

	/**
	 * IfcDoorStyleOperationEnum
	 */
	protected IfcDoorStyleOperationEnum OperationType;

	/**
	 * IfcDoorStyleConstructionEnum
	 */
	protected IfcDoorStyleConstructionEnum ConstructionType;

	/**
	 * IfcBoolean
	 */
	protected IfcBoolean ParameterTakesPrecedence;

	/**
	 * IfcBoolean
	 */
	protected IfcBoolean Sizeable;

	/**
	 * Standard constructor.
	 */
	public IfcDoorStyle() {
	}

	/**
	 * Constructor to create a filled class.
	 *
	 * @param GlobalId
	 * @param OwnerHistory
	 * @param Name
	 * @param Description
	 * @param ApplicableOccurrence
	 * @param HasPropertySets
	 * @param RepresentationMaps
	 * @param Tag
	 * @param OperationType
	 * @param ConstructionType
	 * @param ParameterTakesPrecedence
	 * @param Sizeable
	 */
	public IfcDoorStyle(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag,
			IfcDoorStyleOperationEnum OperationType, IfcDoorStyleConstructionEnum ConstructionType,
			IfcBoolean ParameterTakesPrecedence, IfcBoolean Sizeable) {
		// The fields from GlobalId through Tag are inherited. Only the last four are declared in
		// this class.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.OperationType = OperationType;
		this.ConstructionType = ConstructionType;
		this.ParameterTakesPrecedence = ParameterTakesPrecedence;
		this.Sizeable = Sizeable;

		// This must run after all assignments because it walks HasPropertySets. Called earlier, it
		// would see null and link nothing.
		linkInverses();
	}

	/**
	 * Setter to set parameters. The parameters must be set in the order they are set in STEP files. This order is also used for getParameter.
	 *
	 * @param GlobalId
	 * @param OwnerHistory
	 * @param Name
	 * @param Description
	 * @param ApplicableOccurrence
	 * @param HasPropertySets
	 * @param RepresentationMaps
	 * @param Tag
	 * @param OperationType
	 * @param ConstructionType
	 * @param ParameterTakesPrecedence
	 * @param Sizeable
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag,
			IfcDoorStyleOperationEnum OperationType, IfcDoorStyleConstructionEnum ConstructionType,
			IfcBoolean ParameterTakesPrecedence, IfcBoolean Sizeable) {
		// Unlike the single-attribute setters, this bulk path does not call fireChangeEvent, so
		// listeners are not told about the change.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.OperationType = OperationType;
		this.ConstructionType = ConstructionType;
		this.ParameterTakesPrecedence = ParameterTakesPrecedence;
		this.Sizeable = Sizeable;

		// Same ordering rule as the constructor: property sets are linked only after
		// HasPropertySets holds its new value.
		linkInverses();
	}

	/**
	 * This is the parser's entry point. attrs must hold exactly twelve entries; a shorter list
	 * fails on get with IndexOutOfBoundsException. An entry of the wrong type fails on its cast
	 * with ClassCastException.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attrs) {
		// Index order must match the STEP attribute order and both ATTRIBUTE_TYPES and
		// getNonInverseAttributeClasses; a shifted index assigns or casts the wrong value.
		GlobalId = (IfcGloballyUniqueId)attrs.get(0);
		OwnerHistory = (IfcOwnerHistory)attrs.get(1);
		Name = (IfcLabel)attrs.get(2);
		Description = (IfcText)attrs.get(3);
		ApplicableOccurrence = (IfcIdentifier)attrs.get(4);
		// The generic cast is unchecked, so a SET of another element type passes here and only
		// fails later when an element is read.
		HasPropertySets = (SET<IfcPropertySetDefinition>)attrs.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>)attrs.get(6);
		Tag = (IfcLabel)attrs.get(7);
		OperationType = (IfcDoorStyleOperationEnum)attrs.get(8);
		ConstructionType = (IfcDoorStyleConstructionEnum)attrs.get(9);
		ParameterTakesPrecedence = (IfcBoolean)attrs.get(10);
		Sizeable = (IfcBoolean)attrs.get(11);

		// This runs last for the same reason as in the constructor, since it reads the
		// HasPropertySets field just assigned above.
		linkInverses();
	}
	
	@Override
	final void destruct() {
		super.destruct();
		// Dropping the listener set after the superclass teardown makes any later fireChangeEvent
		// return at once.
		objectChangeListeners = null;
	}

	/**
	 * This is shared by all three fill paths. Property sets that have no inverse set yet get one
	 * created on demand.
	 */
	private void linkInverses() {
		// Registers this type in the DefinesType inverse of each of its property sets.
		if (HasPropertySets != null) {
			for (IfcPropertySetDefinition IfcPropertySetDefinition_object : HasPropertySets) {
				if (IfcPropertySetDefinition_object.DefinesType_Inverse == null) {
					IfcPropertySetDefinition_object.DefinesType_Inverse = new SET();
				}
				IfcPropertySetDefinition_object.DefinesType_Inverse.add(this);
			}
		}
	}

	/**
	 * This returns the shared static array itself, not a copy, so a caller that writes into it
	 * changes it for every instance.
	 */
	@Override
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPES;

	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Same order as initialize and ATTRIBUTE_TYPES. SET and LIST entries carry no element
		// type here.
		return new Class[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class,
			LIST.class, IfcLabel.class, IfcDoorStyleOperationEnum.class, IfcDoorStyleConstructionEnum.class, IfcBoolean.class, IfcBoolean.class};
	}

	/**
	 * A fresh empty set is built on each call, and getStepLine calls this once per attribute. With
	 * an empty set none of the "*" branches below is taken unless a subclass overrides this.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * Returns the STEP line for the entity itself.
	 *
	 * @return The STEP line for the entity itself.
	 */
	@Override
	public String getStepLine() {
		// With line number 12 and every attribute null, the result is "#12=
		// IFCDOORSTYLE($,$,$,$,$,$,$,$,$,$,$,$);", which is eleven "$," followed by a closing
		// "$);".
		String StepLineText = "#" + stepLineNumber + "= ";
		StepLineText = StepLineText.concat("IFCDOORSTYLE(");

			//
			// GlobalId
			//
			if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
				// "*" marks an attribute the subtype redefines as derived. It takes priority over
				// any stored value.
				StepLineText = StepLineText.concat("*,");
			} else if (GlobalId != null) {
				// The boolean passed is whether the declared attribute type is an interface. It
				// lets a value choose between its typed and untyped STEP form.
				StepLineText = StepLineText.concat( ((RootInterface)GlobalId).getStepParameter( IfcGloballyUniqueId.class.isInterface() ) + ",");
			} else {
				StepLineText = StepLineText.concat("$,");
			}

			//
			// OwnerHistory
			//
			if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
				StepLineText = StepLineText.concat("*,");
			} else if (OwnerHistory != null) {
				StepLineText = StepLineText.concat( ((RootInterface)OwnerHistory).getStepParameter( IfcOwnerHistory.class.isInterface() ) + ",");
			} else {
				StepLineText = StepLineText.concat("$,");
			}

			//
			// Name
			//
			if (getRedefinedDerivedAttributeTypes().contains("Name")) {
				StepLineText = StepLineText.concat("*,");
			} else if (Name != null) {
				StepLineText = StepLineText.concat( ((RootInterface)Name).getStepParameter( IfcLabel.class.isInterface() ) + ",");
			} else {
				StepLineText = StepLineText.concat("$,");
			}

			//
			// Description
			//
			if (getRedefinedDerivedAttributeTypes().contains("Description")) {
				StepLineText = StepLineText.concat("*,");
			} else if (Description != null) {
				StepLineText = StepLineText.concat( ((RootInterface)Description).getStepParameter( IfcText.class.isInterface() ) + ",");
			} else {
				StepLineText = StepLineText.concat("$,");
			}

			//
			// ApplicableOccurrence
			//
			if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
				StepLineText = StepLineText.concat("*,");
			} else if (ApplicableOccurrence != null) {
				StepLineText = StepLineText.concat( ((RootInterface)ApplicableOccurrence).getStepParameter( IfcIdentifier.class.isInterface() ) + ",");
			} else {
				StepLineText = StepLineText.concat("$,");
			}

			//
			// HasPropertySets
			//
			if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
				StepLineText = StepLineText.concat("*,");
			} else if (HasPropertySets != null) {
				StepLineText = StepLineText.concat( ((RootInterface)HasPropertySets).getStepParameter( IfcPropertySetDefinition.class.isInterface() ) + ",");
			} else {
				StepLineText = StepLineText.concat("$,");
			}

			//
			// RepresentationMaps
			//
			if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
				StepLineText = StepLineText.concat("*,");
			} else if (RepresentationMaps != null) {
				StepLineText = StepLineText.concat( ((RootInterface)RepresentationMaps).getStepParameter( IfcRepresentationMap.class.isInterface() ) + ",");
			} else {
				StepLineText = StepLineText.concat("$,");
			}

			//
			// Tag
			//
			if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
				StepLineText = StepLineText.concat("*,");
			} else if (Tag != null) {
				StepLineText = StepLineText.concat( ((RootInterface)Tag).getStepParameter( IfcLabel.class.isInterface() ) + ",");
			} else {
				StepLineText = StepLineText.concat("$,");
			}

			//
			// OperationType
			//
			if (getRedefinedDerivedAttributeTypes().contains("OperationType")) {
				StepLineText = StepLineText.concat("*,");
			} else if (OperationType != null) {
				StepLineText = StepLineText.concat( ((RootInterface)OperationType).getStepParameter( IfcDoorStyleOperationEnum.class.isInterface() ) + ",");
			} else {
				StepLineText = StepLineText.concat("$,");
			}

			//
			// ConstructionType
			//
			if (getRedefinedDerivedAttributeTypes().contains("ConstructionType")) {
				StepLineText = StepLineText.concat("*,");
			} else if (ConstructionType != null) {
				// IfcDoorStyleConstructionEnum is a class, so isInterface() is false. The enum
				// then writes its bare form, so a WOOD value appears as ".WOOD.".
				StepLineText = StepLineText.concat( ((RootInterface)ConstructionType).getStepParameter( IfcDoorStyleConstructionEnum.class.isInterface() ) + ",");
			} else {
				StepLineText = StepLineText.concat("$,");
			}

			//
			// ParameterTakesPrecedence
			//
			if (getRedefinedDerivedAttributeTypes().contains("ParameterTakesPrecedence")) {
				StepLineText = StepLineText.concat("*,");
			} else if (ParameterTakesPrecedence != null) {
				StepLineText = StepLineText.concat( ((RootInterface)ParameterTakesPrecedence).getStepParameter( IfcBoolean.class.isInterface() ) + ",");
			} else {
				StepLineText = StepLineText.concat("$,");
			}

			//
			// Sizeable
			//
			if (getRedefinedDerivedAttributeTypes().contains("Sizeable")) {
				// The last attribute closes the parameter list with ");" instead of a trailing
				// comma. All three branches keep that shape.
				StepLineText = StepLineText.concat("*);");
			} else if (Sizeable != null) {
				StepLineText = StepLineText.concat( ((RootInterface)Sizeable).getStepParameter( IfcBoolean.class.isInterface() ) + ");");
			} else {
				StepLineText = StepLineText.concat("$);");
			}

		return StepLineText;
	}

	/**
	 * Getter for STEP parameters. 
	 *
	 * @param checkForNull Ignored for entity references.
	 *
	 * @return The STEP parameter to reference the entity.
	 */
	@Override
	public String getStepParameter(boolean checkForNull) {
		// Other entities embed only this reference, for example "#12". The flag is not consulted,
		// and an entity whose number was never set renders as "#0".
		return "#" + stepLineNumber;
	}

	/**
	 * Getter for STEP line number of this entity.
	 *
	 * @return The STEP line number of the entity.
	 */
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * This method is used by the parser to set the step line number.
	 *
	 * @param stepLineNumber The step line number to be set of this entity.
	 */
	@Override
	final void setStepLineNumber(int stepLineNumber) {
		// This is normally called by the parser when the entity is read. It is needed so that
		// references written by getStepParameter resolve to the matching line.
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Setter for OperationType.
	 *
	 * @param OperationType
	 */
	public void setOperationType(IfcDoorStyleOperationEnum OperationType) {
		// The field is assigned before the event fires, so a listener reading getOperationType
		// sees the new value.
		this.OperationType = OperationType;
		fireChangeEvent();
	}

	/**
	 * Getter for OperationType.
	 *
	 * @return The OperationType
	 */
	public IfcDoorStyleOperationEnum getOperationType() {
		return OperationType;
	}

	/**
	 * Setter for ConstructionType.
	 *
	 * @param ConstructionType
	 */
	public void setConstructionType(IfcDoorStyleConstructionEnum ConstructionType) {
		// Same pattern as setOperationType: the value is stored, then listeners are notified.
		this.ConstructionType = ConstructionType;
		fireChangeEvent();
	}

	/**
	 * Getter for ConstructionType.
	 *
	 * @return The ConstructionType
	 */
	public IfcDoorStyleConstructionEnum getConstructionType() {
		return ConstructionType;
	}

	/**
	 * Setter for ParameterTakesPrecedence.
	 *
	 * @param ParameterTakesPrecedence
	 */
	public void setParameterTakesPrecedence(IfcBoolean ParameterTakesPrecedence) {
		// Same pattern: store the value, then notify listeners.
		this.ParameterTakesPrecedence = ParameterTakesPrecedence;
		fireChangeEvent();
	}

	/**
	 * Getter for ParameterTakesPrecedence.
	 *
	 * @return The ParameterTakesPrecedence
	 */
	public IfcBoolean getParameterTakesPrecedence() {
		return ParameterTakesPrecedence;
	}

	/**
	 * Setter for Sizeable.
	 *
	 * @param Sizeable
	 */
	public void setSizeable(IfcBoolean Sizeable) {
		// Same pattern: store the value, then notify listeners.
		this.Sizeable = Sizeable;
		fireChangeEvent();
	}

	/**
	 * Getter for Sizeable.
	 *
	 * @return The Sizeable
	 */
	public IfcBoolean getSizeable() {
		return Sizeable;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		// The report records presence, not validity. Only these five attributes are checked, and
		// the other seven may be null without being flagged.
		final AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null );
		report.addDemandedAttribute("OperationType", OperationType != null );
		report.addDemandedAttribute("ConstructionType", ConstructionType != null );
		report.addDemandedAttribute("ParameterTakesPrecedence", ParameterTakesPrecedence != null );
		report.addDemandedAttribute("Sizeable", Sizeable != null );
		return report;
	}

	/**
	 * Holds the raw parameter list handed over by setStepParameter, unchanged. It stays null until
	 * that is called, and clone and shallowCopy do not carry it over.
	 */
	private ArrayList<CloneableObject> attributeList = null;

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	/**
	 * This is created lazily and reset to null when empty, so objects with no listeners hold no
	 * set.
	 */
	private HashSet<ObjectChangeListener> objectChangeListeners = null;
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener) {
		if (objectChangeListeners == null) {
			// Initial capacity 1 with load factor 1.0 holds one listener without resizing. A
			// duplicate add is ignored, because the set keys on the listener object.
			objectChangeListeners = new HashSet<ObjectChangeListener>(1, 1.0F);
		}
		objectChangeListeners.add(objectChangeListener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener) {
		if (objectChangeListeners == null) {
			return;
		}
		objectChangeListeners.remove(objectChangeListener);
		if (objectChangeListeners.size() == 0) {
			// Setting the field back to null keeps the "no listeners" state in a single form,
			// which both fireChangeEvent and this method test for.
			objectChangeListeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() {
		objectChangeListeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (objectChangeListeners == null) {
			return;
		}
		// A listener that adds or removes listeners on this object during its callback changes the
		// set under this live iterator. HashSet reports that with ConcurrentModificationException.
		for (final Iterator<ObjectChangeListener> it = objectChangeListeners.iterator(); it.hasNext(); ) {
			final ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// Each non-null attribute is copied with its own clone and stored through its setter,
		// while null attributes stay null. The copy starts with line number 0 and no listeners, so
		// its own setters fire nothing.
		final IfcDoorStyle clonedObject = new IfcDoorStyle();
		if (GlobalId != null) {
			clonedObject.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		}
		if (OwnerHistory != null) {
			clonedObject.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		}
		if (Name != null) {
			clonedObject.setName((IfcLabel)Name.clone());
		}
		if (Description != null) {
			clonedObject.setDescription((IfcText)Description.clone());
		}
		if (ApplicableOccurrence != null) {
			clonedObject.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		}
		if (HasPropertySets != null) {
			clonedObject.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		}
		if (RepresentationMaps != null) {
			clonedObject.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		}
		if (Tag != null) {
			clonedObject.setTag((IfcLabel)Tag.clone());
		}
		if (OperationType != null) {
			clonedObject.setOperationType((IfcDoorStyleOperationEnum)OperationType.clone());
		}
		if (ConstructionType != null) {
			clonedObject.setConstructionType((IfcDoorStyleConstructionEnum)ConstructionType.clone());
		}
		if (ParameterTakesPrecedence != null) {
			clonedObject.setParameterTakesPrecedence((IfcBoolean)ParameterTakesPrecedence.clone());
		}
		if (Sizeable != null) {
			clonedObject.setSizeable((IfcBoolean)Sizeable.clone());
		}
		return clonedObject;
	}
	
	@Override
	public Object shallowCopy() {
		// The copy receives the same attribute objects, not copies. Changing the HasPropertySets
		// or RepresentationMaps collections through one object is visible through the other.
		final IfcDoorStyle clonedObject = new IfcDoorStyle();
		if (GlobalId != null) {
			clonedObject.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			clonedObject.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			clonedObject.setName(Name);
		}
		if (Description != null) {
			clonedObject.setDescription(Description);
		}
		if (ApplicableOccurrence != null) {
			clonedObject.setApplicableOccurrence(ApplicableOccurrence);
		}
		if (HasPropertySets != null) {
			clonedObject.setHasPropertySets(HasPropertySets);
		}
		if (RepresentationMaps != null) {
			clonedObject.setRepresentationMaps(RepresentationMaps);
		}
		if (Tag != null) {
			clonedObject.setTag(Tag);
		}
		if (OperationType != null) {
			clonedObject.setOperationType(OperationType);
		}
		if (ConstructionType != null) {
			clonedObject.setConstructionType(ConstructionType);
		}
		if (ParameterTakesPrecedence != null) {
			clonedObject.setParameterTakesPrecedence(ParameterTakesPrecedence);
		}
		if (Sizeable != null) {
			clonedObject.setSizeable(Sizeable);
		}
		return clonedObject;
	}

	/**
	 * Method to generate a string representation of the STEP instance. It consists of the object type name and the STEP line number.
	 *
	 * @return a string representation of the STEP instance.
	 */
	@Override
	public String toString() {
		// This uses the runtime class name, so a subclass prints its own name, for example "#12
		// IfcDoorStyle". getClassName, by contrast, always returns the fixed string.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

    @Override
    public String getClassName() {
        return "IfcDoorStyle";
    }

	// Attribute declarations
	static private final String ATTRIBUTE_TYPES[] = new String[] {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcDoorStyleOperationEnum",
		"IfcDoorStyleConstructionEnum",
		"IfcBoolean",
		"IfcBoolean"};

}
