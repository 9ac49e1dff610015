/*
 * Represents one STEP relation instance that links a set of definition objects to a single
 * classification source, and keeps the back-reference sets on both sides filled in. Values arrive
 * through the constructor, setParameters or the parser's initialize, and each of these then calls
 * updateInverses to register this relation with every related object and with the classification
 * target. getStepLine writes the six attributes in the order given by ATTRIBUTE_NAMES. Other lines
 * refer to this entity by its step line number, so setStepLineNumber must run before either form
 * is written. Listener storage is created lazily, and setRelatingClassification moves the inverse
 * link from the old target to the new one before notifying listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcRelAssociatesClassification extends IfcRelAssociates
implements ClassInterface {
	/**
	 * This order must match getNonInverseAttributeClasses and the indices read in initialize.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[] {
"IfcGloballyUniqueId",
"IfcOwnerHistory",
"IfcLabel",
"IfcText",
"SET<IfcDefinitionSelect>",
"IfcClassificationSelect"
	};

	/**
	 * Raw attribute list stored by setStepParameter and returned by getStepParameter(); nothing
	 * else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null while no listener is registered; it is created on the first add and reset to null
	 * when the last listener is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Number written after '#' in both getStepLine and getStepParameter; it is 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	/**
	 * The Express definition is as follows:<br>
	 *    <br>
	 * RELATING_CLASSIFICATION : IfcClassificationSelect;
	 * 
	 */
	protected IfcClassificationSelect RelatingClassification;

	/**
	 * Creates an empty object.
	 * 
	 */
	public IfcRelAssociatesClassification() {}

	/**
	 * This constructor creates an object and assigns values to all attributes.
	 * The following gives a list of attributes:<br>
	 *    <br>
	 * Attribute list (direct attributes):<br>
	 *    <br>
	 * GLOBALID;<br>
	 * OWNERHISTORY;<br>
	 * NAME;<br>
	 * DESCRIPTION;<br>
	 * RELATED_OBJECTS;<br>
	 * RELATING_CLASSIFICATION;<br>
	 * @param globalId
	 * @param ownerHistory
	 * @param name
	 * @param description
	 * @param relatedObjects
	 * @param relatingClassification
	 */
	public IfcRelAssociatesClassification(
			IfcGloballyUniqueId globalId,
			IfcOwnerHistory ownerHistory,
			IfcLabel name,
			IfcText description,
			SET<IfcDefinitionSelect> relatedObjects,
			IfcClassificationSelect relatingClassification) {

		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.RelatedObjects = relatedObjects;
		this.RelatingClassification = relatingClassification;

		// Runs after every field is assigned because it reads RelatedObjects and
		// RelatingClassification; the constructor fires no change event.
		updateInverses();
	}

	/**
	 * This <CODE>set</CODE> method assigns values to all attributes of an
	 * existing object. The following gives a list of attributes:<br>
	 *    <br>
	 * Attribute list (direct attributes):<br>
	 *    <br>
	 * GLOBALID;<br>
	 * OWNERHISTORY;<br>
	 * NAME;<br>
	 * DESCRIPTION;<br>
	 * RELATED_OBJECTS;<br>
	 * RELATING_CLASSIFICATION;<br>
	 * @param globalId
	 * @param ownerHistory
	 * @param name
	 * @param description
	 * @param relatedObjects
	 * @param relatingClassification
	 */
	public void setParameters(
			IfcGloballyUniqueId globalId,
			IfcOwnerHistory ownerHistory,
			IfcLabel name,
			IfcText description,
			SET<IfcDefinitionSelect> relatedObjects,
			IfcClassificationSelect relatingClassification) {

		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.RelatedObjects = relatedObjects;
		this.RelatingClassification = relatingClassification;

		// Registers inverses the same way the constructor does, and also fires no change event.
		updateInverses();
	}

	/**
	 * This method is used by the parser for creating objects from Step
	 * lines. The object receives a reference to all attributes of the current
	 * entity.
	 * 
	 * @param attributes the attributes for the new object
	 */
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Indices 0 to 5 follow the ATTRIBUTE_NAMES order. A list with fewer than six entries
		// throws IndexOutOfBoundsException, and an entry of the wrong type throws
		// ClassCastException. The exception is index 4, whose generic cast is unchecked.
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		this.Name = (IfcLabel)attributes.get(2);
		this.Description = (IfcText)attributes.get(3);
		this.RelatedObjects = (SET<IfcDefinitionSelect>)attributes.get(4);
		this.RelatingClassification = (IfcClassificationSelect)attributes.get(5);
		updateInverses();
	}

	/**
	 * Resets the object and drops all registered change listeners.
	 * 
	 */
	final void destruct() {
		// Only the listeners are cleared here; attributeList and stepLineNumber keep their values.
		super.destruct();
		this.listeners = null;
	}

	/**
	 * Each inverse set is created on first use. A related object whose HasAssociations_Inverse is
	 * null gets a new SET that then holds this relation. Entries that are neither
	 * IfcObjectDefinition nor IfcPropertyDefinition are skipped.
	 */
	private void updateInverses() {
		if (this.RelatedObjects != null) {
			for (IfcDefinitionSelect relatedObject : this.RelatedObjects) {
				if (relatedObject instanceof IfcObjectDefinition) {
					if (((IfcObjectDefinition) relatedObject).HasAssociations_Inverse == null) {
						((IfcObjectDefinition) relatedObject).HasAssociations_Inverse = 
							new SET<IfcRelAssociates>();
					}
					((IfcObjectDefinition) relatedObject).HasAssociations_Inverse.add(this);
				} else if (relatedObject instanceof IfcPropertyDefinition) {
					if (((IfcPropertyDefinition) relatedObject).HasAssociations_Inverse == null) {
						((IfcPropertyDefinition) relatedObject).HasAssociations_Inverse = 
							new SET<IfcRelAssociates>();
					}
					((IfcPropertyDefinition) relatedObject).HasAssociations_Inverse.add(this);
				}
			}
		}
		// The two instanceof checks below are separate ifs rather than else-if, so a target that
		// is both types is registered in both inverse sets.
		if (this.RelatingClassification != null) {
			if (this.RelatingClassification instanceof IfcClassificationReference) {
				if (((IfcClassificationReference) this.RelatingClassification)
						.ClassificationRefForObjects_Inverse == null) {
					((IfcClassificationReference) this.RelatingClassification)
						.ClassificationRefForObjects_Inverse = 
							new SET<IfcRelAssociatesClassification>();
				}
				((IfcClassificationReference) this.RelatingClassification)
					.ClassificationRefForObjects_Inverse.add(this);
			}
			if (this.RelatingClassification instanceof IfcClassification) {
				if (((IfcClassification) this.RelatingClassification)
						.ClassificationForObjects_Inverse == null) {
					((IfcClassification) this.RelatingClassification)
						.ClassificationForObjects_Inverse = 
							new SET<IfcRelAssociatesClassification>();
				}
				((IfcClassification) this.RelatingClassification)
					.ClassificationForObjects_Inverse.add(this);
			}
		}
	}

	/**
	 * The same static array is handed to every caller rather than a copy.
	 */
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	@SuppressWarnings("unchecked")
	final Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call. SET.class is used for RelatedObjects because type
		// erasure gives no distinct class for SET<IfcDefinitionSelect>.
		return new Class[] {
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				SET.class,
				IfcClassificationSelect.class};
	}

	/**
	 * Returns a new empty set on each call, so here no attribute is written as '*'. A subclass can
	 * override it to mark redefined attributes.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> redefinedAttributes = 
			new HashSet<String>();
		return redefinedAttributes;
	}

	public String getStepLine() {
		// With stepLineNumber 42 and every attribute null, the result is #42=
		// IFCRELASSOCIATESCLASSIFICATION($,$,$,$,$,$);
		String stepLine = "#" + this.stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCRELASSOCIATESCLASSIFICATION(");
		// Each attribute takes the same three-way choice: '*' if redefined, its own parameter text
		// if set, or '$' if null. Every attribute but the last is followed by a comma.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		} else if (this.GlobalId != null) {
			// The flag passed is whether the declared attribute type is a Java interface.
			stepLine = stepLine.concat(
				((RootInterface) this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		} else if (this.OwnerHistory != null) {
			stepLine = stepLine.concat(
				((RootInterface) this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		} else if (this.Name != null) {
			stepLine = stepLine.concat(
				((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		} else if (this.Description != null) {
			stepLine = stepLine.concat(
				((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RelatedObjects")) {
			stepLine = stepLine.concat("*,");
		} else if (this.RelatedObjects != null) {
			// For RelatedObjects the flag comes from the element type IfcDefinitionSelect, not
			// from SET.
			stepLine = stepLine.concat(
				((RootInterface) this.RelatedObjects).getStepParameter(IfcDefinitionSelect.class.isInterface()) + ",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RelatingClassification")) {
			// The last attribute closes the parameter list with ');' instead of a comma.
			stepLine = stepLine.concat("*);");
		} else if (this.RelatingClassification != null) {
			stepLine = stepLine.concat(
				((RootInterface) this.RelatingClassification).getStepParameter(IfcClassificationSelect.class.isInterface()) + ");");
		} else {
			stepLine = stepLine.concat("$);");
		}

		return stepLine;
	}

	public String getStepParameter(boolean typedParameter) {
		// Used when another entity's line refers to this one; for example, stepLineNumber 42
		// yields #42, and typedParameter is ignored.
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * This <CODE>set</CODE> method assigns a value to the attribute RelatingClassification.
	 * @param relatingClassification
	 */
	public void setRelatingClassification(IfcClassificationSelect relatingClassification) {
		//update inverses for old RelatingClassification
		if (this.RelatingClassification != null) {
			// The old target is detached first so it no longer lists this relation. A target whose
			// inverse set is null has nothing to remove.
			if (this.RelatingClassification instanceof IfcClassificationReference) {
				if (((IfcClassificationReference) this.RelatingClassification)
						.ClassificationRefForObjects_Inverse != null) {
					((IfcClassificationReference) this.RelatingClassification)
						.ClassificationRefForObjects_Inverse.remove(this);
				}
			}
			if (this.RelatingClassification instanceof IfcClassification) {
				if (((IfcClassification) this.RelatingClassification)
						.ClassificationForObjects_Inverse != null) {
					((IfcClassification) this.RelatingClassification)
						.ClassificationForObjects_Inverse.remove(this);
				}
			}
		}
		this.RelatingClassification = relatingClassification;
		//update inverses for new RelatingClassification
		if (this.RelatingClassification != null) {
			// The new target is attached with the same lazy set creation that updateInverses uses.
			if (this.RelatingClassification instanceof IfcClassificationReference) {
				if (((IfcClassificationReference) this.RelatingClassification)
						.ClassificationRefForObjects_Inverse == null) {
					((IfcClassificationReference) this.RelatingClassification)
						.ClassificationRefForObjects_Inverse = 
							new SET<IfcRelAssociatesClassification>();
				}
				((IfcClassificationReference) this.RelatingClassification)
					.ClassificationRefForObjects_Inverse.add(this);
			}
			if (this.RelatingClassification instanceof IfcClassification) {
				if (((IfcClassification) this.RelatingClassification)
						.ClassificationForObjects_Inverse == null) {
					((IfcClassification) this.RelatingClassification)
						.ClassificationForObjects_Inverse = 
							new SET<IfcRelAssociatesClassification>();
				}
				((IfcClassification) this.RelatingClassification)
					.ClassificationForObjects_Inverse.add(this);
			}
		}
		// Listeners are told of the change only after both the old and new inverse sides are
		// updated.
		fireChangeEvent();
	}

	/**
	 * This <CODE>get</CODE> method returns the attribute value for RelatingClassification value.
	 * 
	 * @return value for RelatingClassification
	 */
	public IfcClassificationSelect getRelatingClassification() {
		return this.RelatingClassification;
	}

	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		// Only these three are required; OwnerHistory, Name and Description may be null without
		// being reported.
		checkReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		checkReport.addDemandedAttribute("RelatedObjects", this.RelatedObjects != null);
		checkReport.addDemandedAttribute("RelatingClassification", this.RelatingClassification != null);
		return checkReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// An initial capacity of 1 with load factor 1 keeps the set sized for a single
			// listener until more are added.
			listeners = 
				new HashSet<ObjectChangeListener>(
					1, 1f);
		}
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		// Dropping the emptied set returns the object to the null state that fireChangeEvent and
		// addObjectChangeListener check for.
		if (listeners.size() == 0) listeners = null;
	}

	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null) return;
		// HashSet iteration order is unspecified, so listeners are called in no fixed order.
		for (ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * This method creates an object of the same type and clones all set
	 * attributes of this object.
	 * @return object copy
	 */
	public Object clone() {
		// The clone starts with stepLineNumber 0 and no listeners. RelatingClassification is
		// copied through setRelatingClassification, so the clone registers in the inverse set of
		// the cloned classification, not the original's.
		IfcRelAssociatesClassification clone = new IfcRelAssociatesClassification();
		if (this.GlobalId != null) {
			clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		}
		if (this.OwnerHistory != null) {
			clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		}
		if (this.Name != null) {
			clone.setName((IfcLabel)Name.clone());
		}
		if (this.Description != null) {
			clone.setDescription((IfcText)Description.clone());
		}
		if (this.RelatedObjects != null) {
			clone.setRelatedObjects((SET)RelatedObjects.clone());
		}
		if (this.RelatingClassification != null) {
			clone.setRelatingClassification((IfcClassificationSelect)RelatingClassification.clone());
		}
		return clone;
	}

	/**
	 * Creates a shallow copy of the current object. This method does not
	 * copy any subobjects.
	 * 
	 * @return shallow object copy
	 */
	public Object shallowCopy() {
		// The copy shares every referenced object. Because setRelatingClassification registers the
		// copy, the shared classification afterwards lists both this relation and the copy.
		IfcRelAssociatesClassification copy = new IfcRelAssociatesClassification();
		if (this.GlobalId != null) {
			copy.setGlobalId(GlobalId);
		}
		if (this.OwnerHistory != null) {
			copy.setOwnerHistory(OwnerHistory);
		}
		if (this.Name != null) {
			copy.setName(Name);
		}
		if (this.Description != null) {
			copy.setDescription(Description);
		}
		if (this.RelatedObjects != null) {
			copy.setRelatedObjects(RelatedObjects);
		}
		if (this.RelatingClassification != null) {
			copy.setRelatingClassification(RelatingClassification);
		}
		return copy;
	}

	public String toString() {
		// getSimpleName follows the runtime class, so a subclass prints its own name here, while
		// getClassName returns a fixed string; for example, #42 IfcRelAssociatesClassification.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcRelAssociatesClassification";
	}
}
