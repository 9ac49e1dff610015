package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * IFC4 entity IfcColumnStandardCase, a sub type of IfcColumn.
 * 
 * Its attributes in STEP order are:
 *   GlobalId: Required (IfcGloballyUniqueId)
 *   OwnerHistory: Optional (IfcOwnerHistory)
 *   Name: Optional (IfcLabel)
 *   Description: Optional (IfcText)
 *   ObjectType: Optional (IfcLabel)
 *   ObjectPlacement: Optional (IfcObjectPlacement), inverse: PlacesObject
 *   Representation: Optional (IfcProductRepresentation), inverse: ShapeOfProduct
 *   Tag: Optional (IfcIdentifier)
 *   PredefinedType: Optional (IfcColumnTypeEnum)
 */
public class IfcColumnStandardCase extends IfcColumn implements ClassInterface {
	/**
	 * Type names in STEP attribute order. Index i here must match attributes.get(i) in
	 * initialize and entry i of getNonInverseAttributeClasses, so all three change together.
	 */
	private final static String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId"/* GlobalId */,
			"IfcOwnerHistory"/* OwnerHistory */, "IfcLabel"/* Name */, "IfcText"/* Description */,
			"IfcLabel"/* ObjectType */, "IfcObjectPlacement"/* ObjectPlacement */,
			"IfcProductRepresentation"/* Representation */, "IfcIdentifier"/* Tag */,
			"IfcColumnTypeEnum"/* PredefinedType */ };

	/**
	 * Only stored and returned through setStepParameter and getStepParameter; nothing else in this
	 * class reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null while no listener is registered. It is created on the first add and reset to null when
	 * the last one is removed.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * Zero until setStepLineNumber is called. It is used both as the "#n" prefix of the STEP line
	 * and as the reference other entities write.
	 */
	protected int stepLineNumber;

	/**
	 * Leaves every attribute null and links no inverses.
	 */
	public IfcColumnStandardCase() {
	}

	/*
	 * Creates the entity with all attribute values and registers the inverse references.
	 */
	public IfcColumnStandardCase(IfcGloballyUniqueId globalId/* GlobalId */
	, IfcOwnerHistory ownerHistory/* OwnerHistory */, IfcLabel name/* Name */
	, IfcText description/* Description */,
			IfcLabel objectType/* ObjectType */,
			IfcObjectPlacement objectPlacement/* ObjectPlacement */
			, IfcProductRepresentation representation/* Representation */,
			IfcIdentifier tag/* Tag */,
			IfcColumnTypeEnum predefinedType/* PredefinedType */) {
		/* IfcGloballyUniqueId */
		this.GlobalId = globalId;
		/* IfcOwnerHistory */
		this.OwnerHistory = ownerHistory;
		/* IfcLabel */
		this.Name = name;
		/* IfcText */
		this.Description = description;
		/* IfcLabel */
		this.ObjectType = objectType;
		/* IfcObjectPlacement */
		this.ObjectPlacement = objectPlacement;
		/* IfcProductRepresentation */
		this.Representation = representation;
		/* IfcIdentifier */
		this.Tag = tag;
		/* IfcColumnTypeEnum */
		this.PredefinedType = predefinedType;
		// Must run after the fields are assigned, since it reads ObjectPlacement and
		// Representation.
		linkInverses();
	}

	/**
	 * Be aware that the class does not check if the correct number of attributes is
	 * provided, or if attributes are of an appropriate type. However if there are any attributes passed, certain
	 * inverse relationships are set up by this method.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Expects at least nine entries in STEP order. Fewer throws IndexOutOfBoundsException and
		// a wrongly typed entry throws ClassCastException; null entries are accepted as unset
		// values.
		GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		Name = (IfcLabel)attributes.get(2);
		Description = (IfcText)attributes.get(3);
		ObjectType = (IfcLabel)attributes.get(4);
		ObjectPlacement = (IfcObjectPlacement)attributes.get(5);
		Representation = (IfcProductRepresentation)attributes
				.get(6);
		Tag = (IfcIdentifier)attributes.get(7);
		PredefinedType = (IfcColumnTypeEnum)attributes
				.get(8);

		linkInverses();
	}

	/**
	 * This method is not meant to be used outside the API. It clears state information of this object,
	 * including its change listeners.
	 */
	@Override
	final void destruct() {
		super.destruct();
		
		changeListeners = null;
	}

	/**
	 * Registers this object in the inverse attributes of the objects it references.
	 */
	private void linkInverses() {
		
		// The inverse set is created lazily, when the first product referencing this placement is
		// linked.
		if (this.ObjectPlacement!=null) {
			if (this.ObjectPlacement.PlacesObject_Inverse==null) this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		
		// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse; any other
		// representation subtype is assigned but not linked back.
		if ((this.Representation!=null)&&(this.Representation instanceof IfcProductDefinitionShape)) {
			if (((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse==null) ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	/**
	 * Returns the shared static array, not a copy, so callers must not modify it.
	 */
	@Override
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] { IfcGloballyUniqueId.class/* GlobalId */
		, IfcOwnerHistory.class/* OwnerHistory */, IfcLabel.class/* Name */
		, IfcText.class/* Description */,
				IfcLabel.class/* ObjectType */,
				IfcObjectPlacement.class/* ObjectPlacement */, IfcProductRepresentation.class/* Representation */,
				IfcIdentifier.class/* Tag */,
				IfcColumnTypeEnum.class/* PredefinedType */ };
	}

	/*
	 * Returns the names of the attributes that are redefined as derived in this entity; they are written as "*" in
	 * the STEP line.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty here, so none of the "*" branches in getStepLine is taken for this class.
		HashSet<String> result = null;
		result = new HashSet<String>();
		return result;
	}

	/*
	 * <p> This method shall return the StepLine of the entity in the format defined for STEP, ISO 10303.  Thus it will be
	 * like "#<stepLine>= [IFCENTITY-NAME]([param1], [param2], [...], [paramn]);".  </p> 
	 */
	@Override
	public String getStepLine() {
		String step; // Shall be filled with the full one line step data definition of the entity.
		// Example: with stepLineNumber 12 and only GlobalId set, the result is "#12=
		// IFCCOLUMNSTANDARDCASE(" + the GlobalId parameter + ",$,$,$,$,$,$,$,$);".
		step = "#" + stepLineNumber + "= ";
		
		step = step.concat("IFCCOLUMNSTANDARDCASE"+"(");
		// A name listed as redefined-derived takes precedence over the stored value and is written
		// as "*".
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			step = step.concat("*"+",");
		} else 
		if (this.GlobalId != null) {
			{
				// The flag is true only when the declared attribute type is a Java interface; the
				// value renders its own parameter.
				step = step.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
			}
		} else {
			// "$" is the STEP marker for an unset value.
			step = step.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			step = step.concat("*"+",");
		} else 
		if (this.OwnerHistory != null) {
			{
				step = step.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
			}
		} else {
			step = step.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			step = step.concat("*"+",");
		} else 
		if (this.Name != null) {
			{
				
				step = step.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
		} else {
			step = step.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			step = step.concat("*"+",");
		} else 
		if (this.Description != null) {
			{
				
				step = step.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
			}
		} else {
			step = step.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			step = step.concat("*"+",");
		} else 
		if (this.ObjectType != null) {
			{
				
				step = step.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
		} else {
			step = step.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			step = step.concat("*"+",");
		} else 
		if (this.ObjectPlacement != null) {
			{
				
				step = step.concat(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
			}
		} else {
			step = step.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			step = step.concat("*"+",");
		} else 
		if (this.Representation != null) {
			{
				step = step.concat(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
			}
		} else {
			step = step.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			step = step.concat("*"+",");
		} else 
		if (this.Tag != null) {
			{
				step = step.concat(((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			}
		} else {
			step = step.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			// The last parameter closes the list with ");" instead of a comma.
			step = step.concat("*"+");");
		} else 
		if (this.PredefinedType != null) 
		{
			step = step.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcColumnTypeEnum.class.isInterface()) + ");");
		} else 
		{
			step = step.concat("$);");
		}
		return step;
	}

	@Override
	public String getStepParameter(boolean referenceIfClass) {
		// The flag is ignored: this entity is always referenced by its line number, for example
		// "#12".
		return "#"+stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/*
	 * package internal visibility
	 */
	@Override
	final void setStepLineNumber(int lineNumber) {
		this.stepLineNumber = lineNumber;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport result = new AttributeCheckReport();
		
		// Only GlobalId is demanded; every other attribute of this entity is optional.
		result.addDemandedAttribute("GlobalId", (GlobalId!=null));
		return result;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener newListener) {
		// Capacity 1 with load factor 1 keeps the common single-listener case small; the set grows
		// when a second listener arrives.
		if (changeListeners==null) changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		changeListeners.add(newListener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener oldListener) {
		if (changeListeners==null) return;
		changeListeners.remove(oldListener);
		// Going back to null keeps fireChangeEvent on its early exit when nobody listens.
		if (changeListeners.size()==0) changeListeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (changeListeners==null) return;
		Iterator<ObjectChangeListener> it = changeListeners.iterator();
		ObjectChangeListener listener;
		while (it.hasNext()) {
			listener = it.next();
			// A listener that adds or removes listeners on this object during the callback changes
			// the set under the iterator, and the HashSet iterator then throws
			// ConcurrentModificationException.
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Creates a new object whose attribute values are clones of the attribute values of this. Listeners are not copied.
	 * @return A clone of this.
	 */
	@Override
	public Object clone() {
		// Each non-null attribute is replaced by its own clone and set through the setter. Null
		// attributes stay null, and the copy starts without listeners.
		IfcColumnStandardCase shallowCopy = new IfcColumnStandardCase();
		if (this.GlobalId!=null) 
			shallowCopy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (this.OwnerHistory!=null) 
			shallowCopy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (this.Name!=null) 
			shallowCopy.setName((IfcLabel)Name.clone());
		if (this.Description!=null) 
			shallowCopy.setDescription((IfcText)Description.clone());
		if (this.ObjectType!=null) 
			shallowCopy.setObjectType((IfcLabel)ObjectType.clone());
		if (this.ObjectPlacement!=null) 
			shallowCopy.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if (this.Representation!=null) 
			shallowCopy.setRepresentation((IfcProductRepresentation)Representation.clone());
		if (this.Tag!=null) 
			shallowCopy.setTag((IfcIdentifier)Tag.clone());
		if (this.PredefinedType!=null) 
			shallowCopy.setPredefinedType((IfcColumnTypeEnum)PredefinedType.clone());
		return shallowCopy;
	}

	@Override
	public Object shallowCopy() {
		// The copy holds the same attribute objects as this, so a change made inside a shared
		// attribute shows in both.
		IfcColumnStandardCase clonedObject = new IfcColumnStandardCase();
		if (this.GlobalId!=null) 
			clonedObject.setGlobalId(GlobalId);
		if (this.OwnerHistory!=null) 
			clonedObject.setOwnerHistory(OwnerHistory);
		if (this.Name!=null) 
			clonedObject.setName(Name);
		if (this.Description!=null) 
			clonedObject.setDescription(Description);
		if (this.ObjectType!=null) 
			clonedObject.setObjectType(ObjectType);
		if (this.ObjectPlacement!=null) 
			clonedObject.setObjectPlacement(ObjectPlacement);
		if (this.Representation!=null) 
			clonedObject.setRepresentation(Representation);
		if (this.Tag!=null) 
			clonedObject.setTag(Tag);
		
		if (this.PredefinedType!=null) 
			clonedObject.setPredefinedType(PredefinedType);
		return clonedObject;
	}


	/**
	 * @return Returns a String representation of this. Like #66 IfcWallStandardCase for instance.
	 */
	@Override
	public String toString() {
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		// This is a fixed literal, so a subclass that does not override it still reports this
		// name, while toString uses the runtime class.
		return "IfcColumnStandardCase";
	}
}
