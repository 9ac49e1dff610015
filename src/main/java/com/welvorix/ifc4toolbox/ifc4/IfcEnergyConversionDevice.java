package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * <p><b>Definition from IFC4 documentation: </b>An energy conversion device acts
 * as a special type of energy flow element where the medium input is
 * transformed into another medium.
 * </p>
 */
public class IfcEnergyConversionDevice extends IfcDistributionFlowElement 
	implements ClassInterface {

	/**
	 * Number of this object's line in the STEP file.
	 */
	protected int stepLineNumber;

	/**
	 * Constructor method for empty instances. Not all attributes must be
	 * initialized.
	 */
	public IfcEnergyConversionDevice() {
	}

	/**
	 * Constructor method.
	 *
	 * <p><b>Parameter t_GlobalId: </b>The globally unique identifier of the instance.
	 * <br><b>Parameter t_OwnerHistory: </b>Information about the owner of this object.
	 * <br><b>Parameter t_Name: </b>Name, by which the instance may be referred to.
	 * <br><b>Parameter t_Description: </b>Additional information about the instance.
	 * <br><b>Parameter t_ObjectType: </b>Optional name of the type information
	 * for the instance.
	 * <br><b>Parameter t_ObjectPlacement: </b>Placement of the object.
	 * <br><b>Parameter t_Representation: </b>Reference to the representation
	 * of the product.
	 * <br><b>Parameter t_Tag: </b>Identifier for the instance that is exposed to
	 * the users.
	 */
	public IfcEnergyConversionDevice(IfcGloballyUniqueId t_GlobalId,
			IfcOwnerHistory t_OwnerHistory, IfcLabel t_Name,
			IfcText t_Description, IfcLabel t_ObjectType,
			IfcObjectPlacement t_ObjectPlacement,
			IfcProductRepresentation t_Representation, IfcIdentifier t_Tag) {
		this.GlobalId = t_GlobalId;
		this.OwnerHistory = t_OwnerHistory;
		this.Name = t_Name;
		this.Description = t_Description;
		this.ObjectType = t_ObjectType;
		this.ObjectPlacement = t_ObjectPlacement;
		this.Representation = t_Representation;
		this.Tag = t_Tag;
		// Runs only after all eight fields are assigned, because it reads ObjectPlacement and
		// Representation to register this object on them.
		addInverseReferences();
	}

	/**
	 * This method is used internally only. Do not call this method from outside
	 * the IFC4Toolbox!
	 */
	@Override
	void initialize(ArrayList<CloneableObject> p_AttributList) {
		// The list must hold at least eight entries, in the order of ATTRIBUTE_TYPE_NAMES and getNonInverseAttributeClasses().
		// A shorter list throws IndexOutOfBoundsException, and a value of the wrong type throws
		// ClassCastException.
		GlobalId = (IfcGloballyUniqueId) p_AttributList.get(0);
		OwnerHistory = (IfcOwnerHistory) p_AttributList.get(1);
		Name = (IfcLabel) p_AttributList.get(2);
		Description = (IfcText) p_AttributList.get(3);
		ObjectType = (IfcLabel) p_AttributList.get(4);
		ObjectPlacement = (IfcObjectPlacement) p_AttributList.get(5);
		Representation = (IfcProductRepresentation) p_AttributList.get(6);
		Tag = (IfcIdentifier) p_AttributList.get(7);
		// Back-references are registered only once every field is set, as in the constructor.
		addInverseReferences();
	}

	/**
	 * This method is used internally only. Do not call this method from outside
	 * the IFC4Toolbox!
	 */
	@Override
	void destruct() {
		super.destruct();
		// Listeners are dropped after the inherited step, so no change events reach them
		// afterwards.
		changeListeners = null;
	}

	/**
	 * This method is used internally only. Do not call this method from outside
	 * the IFC4Toolbox!
	 */
	private void addInverseReferences() {
		// The SET is created lazily on first use. Every call adds this object again, so calling
		// this twice registers twice unless SET ignores duplicates.
		if (ObjectPlacement != null) {
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape gets a back-reference; other representation types get
		// none.
		if (Representation != null
				&& Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	/**
	 * Scheme type names of all ENTITY attributes
	 */
	private static final String[] ATTRIBUTE_TYPE_NAMES = { "IfcGloballyUniqueId", //GlobalId: IfcGloballyUniqueId
			"IfcOwnerHistory", //OwnerHistory: IfcOwnerHistory
			"IfcLabel", //Name: IfcLabel
			"IfcText", //Description: IfcText
			"IfcLabel", //ObjectType: IfcLabel
			"IfcObjectPlacement", //ObjectPlacement: IfcObjectPlacement
			"IfcProductRepresentation", //Representation: IfcProductRepresentation
			"IfcIdentifier" //Tag: IfcIdentifier
	};

	/**
	 * This method is for reading or debugging purpose only. Do not manipulate
	 * the returned String array!
	 *
	 * @return String array containing the scheme type names of all
	 * <i>Attributes</i> of the ENTITY.
	 */
	@Override
	String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself, so any change to it affects every instance.
		return ATTRIBUTE_TYPE_NAMES;
	}

	/**
	 * This method is for reading or debugging purpose only. Do not manipulate
	 * the returned Class array!
	 *
	 * @return Class array containing the Java classes of all ENTITY
	 * attributes.
	 */
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call. Its order must match ATTRIBUTE_TYPE_NAMES and the
		// indices read in initialize(ArrayList).
		return new Class[] { IfcGloballyUniqueId.class, // GlobalId: IfcGloballyUniqueId
			IfcOwnerHistory.class, //OwnerHistory: IfcOwnerHistory
			IfcLabel.class, //Name: IfcLabel
			IfcText.class, //Description: IfcText
			IfcLabel.class, //ObjectType: IfcLabel
			IfcObjectPlacement.class, //ObjectPlacement: IfcObjectPlacement
			IfcProductRepresentation.class, //Representation: IfcProductRepresentation
			IfcIdentifier.class
		}; // Tag: IfcIdentifier
	}

	/**
	 * <p>This method is for internal use only. Do not call this method from
	 * outside the IFC4Toolbox!
	 * </p>
	 *
	 * @return a {@link java.util.HashSet} object of Strings containing the
	 * names of all redefined derived attribute or of an empty HashSet if no
	 * derived attribute exists
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// A fresh empty set is returned, so none of the "*" branches in getStepLine are taken for
		// this class.
		return new HashSet<String>();
	}

	/**
	 * <p>This method is for internal use only. Do not call this method from
	 * outside the IFC4Toolbox!
	 * </p>
	 *
	 * @return String containing the STEP code line
	 */
	@Override
	public String getStepLine() {
		// With stepLineNumber 42 the line starts as "#42= IFCENERGYCONVERSIONDEVICE(".
		String stepLine = new StringBuilder("#").append(stepLineNumber).append("= ").toString();
		stepLine = stepLine.concat("IFCENERGYCONVERSIONDEVICE(");

		// Each attribute is written in declaration order as "*" if it is redefined as derived, its
		// parameter if it is set, and "$" if it is null. With only GlobalId set the result is
		// "#42= IFCENERGYCONVERSIONDEVICE(<id>,$,$,$,$,$,$,$);".
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		} else if (GlobalId != null) {
			// The flag passed is whether the declared attribute type is a Java interface, not
			// whether the value is derived.
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(
					((RootInterface) GlobalId).getStepParameter((IfcGloballyUniqueId.class.isInterface()))))
					.append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		} else if (OwnerHistory != null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(
					((RootInterface) OwnerHistory).getStepParameter((IfcOwnerHistory.class.isInterface()))))
					.append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		} else if (Name != null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(
					((RootInterface) Name).getStepParameter((IfcLabel.class.isInterface()))))
					.append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		} else if (Description != null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(
					((RootInterface) Description).getStepParameter((IfcText.class.isInterface()))))
					.append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepLine = stepLine.concat("*,");
		} else if (ObjectType != null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(
					((RootInterface) ObjectType).getStepParameter((IfcLabel.class.isInterface()))))
					.append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			stepLine = stepLine.concat("*,");
		} else if (ObjectPlacement != null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(
					((RootInterface) ObjectPlacement).getStepParameter((IfcObjectPlacement.class.isInterface()))))
					.append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			stepLine = stepLine.concat("*,");
		} else if (Representation != null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(
					((RootInterface) Representation).getStepParameter((IfcProductRepresentation.class.isInterface()))))
					.append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}

		// The last attribute closes the line with ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine = stepLine.concat("*);");
		} else if (Tag != null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(
					((RootInterface) Tag).getStepParameter((IfcIdentifier.class.isInterface()))))
					.append(");").toString());
		} else {
			stepLine = stepLine.concat("$);");
		}

		return stepLine;
	}

	/**
	 * <p>Returns a string usable as attribute value</p>
	 *
	 * <p>Call this method on a object which is the value of an attribute
	 * and you will get a string usable in a STEP Line</p>
	 *
	 * <p><b>Important: </b>The precondition is that this object already has
	 * an entity number (#4711)</p>
	 *
	 * <p><i>Result: </i>This method returns the entity number value of this object e. g. #4711</p>
	 *
	 * @return entity number as String
	 */
	@Override
	public String getStepParameter(boolean t_Derived) {
		// Gives "#" plus the entity number, for example "#42". If no number was ever assigned, the
		// field default yields "#0".
		return new StringBuilder("#").append(stepLineNumber).toString();
	}

	/**
	 * This method is used internally only. Do not call this method from outside
	 * the IFC4Toolbox!
	 */
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * This method is used internally only. Do not call this method from outside
	 * the IFC4Toolbox!
	 */
	@Override
	void setStepLineNumber(int p_StepLineNumber) {
		stepLineNumber = p_StepLineNumber;
	}

	/**
	 * This method is used internally only. Do not call this method from outside
	 * the IFC4Toolbox!
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// GlobalId is the only attribute reported as required; all the others may be null.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	/**
	 * This field is used internally only. Do not use this field from outside
	 * the IFC4Toolbox!
	 */
	private ArrayList<CloneableObject> attributeList = null;

	/**
	 * This method is used internally only. Do not call this method from outside
	 * the IFC4Toolbox!
	 */
	@Override
	void setStepParameter(ArrayList<CloneableObject> p_AttributeList) {
		// Keeps the caller's list reference without copying it.
		attributeList = p_AttributeList;
	}

	/**
	 * This method is used internally only. Do not call this method from outside
	 * the IFC4Toolbox!
	 */
	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	/**
	 * This field is used internally only. Do not use this field from outside
	 * the IFC4Toolbox!
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * <p>Adds an ObjectChangeListener</p>
	 *
	 * @param listener The ObjectChangeListener to be added.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			// A capacity of 1 with load factor 1.0 keeps the set small for the common case of a
			// single listener.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		changeListeners.add(listener);
	}

	/**
	 * <p>Removes an ObjectChangeListener</p>
	 *
	 * @param listener The ObjectChangeListener to be removed.
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			return;
		}
		changeListeners.remove(listener);
		if (changeListeners.size() == 0) {
			// Resetting to null when empty lets fireChangeEvent return early and frees the set.
			changeListeners = null;
		}
	}

	/**
	 * <p>Removes all ObjectChangeListeners</p>
	 */
	@Override
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	/**
	 * This method is used internally only. Do not call this method from outside
	 * the IFC4Toolbox!
	 */
	@Override
	protected void fireChangeEvent() {
		if (changeListeners == null) {
			return;
		}
		// Iteration order is unspecified. A listener that adds or removes listeners during this
		// callback may cause a ConcurrentModificationException.
		for (ObjectChangeListener listener : changeListeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Clones the IfcEnergyConversionDevice, cloning each set attribute value.
	 *
	 * @return clone of IfcEnergyConversionDevice
	 */
	@Override
	public Object clone() {
		// Only attribute values are copied. The clone keeps stepLineNumber 0 and has no listeners
		// until they are assigned.
		IfcEnergyConversionDevice clone = new IfcEnergyConversionDevice();
		if (GlobalId != null) {
			clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		if (OwnerHistory != null) {
			clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		if (Name != null) {
			clone.setName((IfcLabel) Name.clone());
		}
		if (Description != null) {
			clone.setDescription((IfcText) Description.clone());
		}
		if (ObjectType != null) {
			clone.setObjectType((IfcLabel) ObjectType.clone());
		}
		if (ObjectPlacement != null) {
			clone.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		}
		if (Representation != null) {
			clone.setRepresentation((IfcProductRepresentation) Representation.clone());
		}
		if (Tag != null) {
			clone.setTag((IfcIdentifier) Tag.clone());
		}
		return clone;
	}

	/**
	 * Creates a shallow copy of the IfcEnergyConversionDevice; the attribute
	 * values are shared with this object.
	 *
	 * @return shallow copy of IfcEnergyConversionDevice
	 */
	@Override
	public Object shallowCopy() {
		// The copy shares the same attribute objects with this one. Like clone(), it starts with
		// stepLineNumber 0 and no listeners.
		IfcEnergyConversionDevice clone = new IfcEnergyConversionDevice();
		if (GlobalId != null) {
			clone.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			clone.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			clone.setName(Name);
		}
		if (Description != null) {
			clone.setDescription(Description);
		}
		if (ObjectType != null) {
			clone.setObjectType(ObjectType);
		}
		if (ObjectPlacement != null) {
			clone.setObjectPlacement(ObjectPlacement);
		}
		if (Representation != null) {
			clone.setRepresentation(Representation);
		}
		if (Tag != null) {
			clone.setTag(Tag);
		}
		return clone;
	}

	@Override
	public String toString() {
		// For entity 42 this gives "#42 IfcEnergyConversionDevice". getSimpleName reports a
		// subclass's own name.
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
	}

	@Override
	public String getClassName() {
		// This is a fixed literal, so a subclass still returns it unless it overrides this method.
		return "IfcEnergyConversionDevice";
	}
}
