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
 * IFC4 entity IfcColumnType, a sub type of IfcBuildingElementType.
 * 
 * Its attributes in STEP order are:
 *   GlobalId: Required (IfcGloballyUniqueId)
 *   OwnerHistory: Optional (IfcOwnerHistory)
 *   Name: Optional (IfcLabel)
 *   Description: Optional (IfcText)
 *   ApplicableOccurrence: Optional (IfcIdentifier)
 *   HasPropertySets: Optional (SET of IfcPropertySetDefinition), inverse: DefinesType
 *   RepresentationMaps: Optional (LIST of IfcRepresentationMap)
 *   Tag: Optional (IfcLabel)
 *   ElementType: Optional (IfcLabel)
 *   PredefinedType: Required (IfcColumnTypeEnum)
 * 
 * This class has a setParameters method to set all attributes of the object directly, without
 * any check being performed.
 */
public class IfcColumnType extends IfcBuildingElementType implements ClassInterface {
	/**
	 * Type names in STEP attribute order, ten entries. Index i must match attributes.get(i) in
	 * initialize and entry i of getNonInverseAttributeClasses. SET and LIST names include the element type.
	 */
	private final static String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId"/* GlobalId */,
			"IfcOwnerHistory"/* OwnerHistory */, "IfcLabel"/* Name */, "IfcText"/* Description */,
			"IfcIdentifier"/* ApplicableOccurrence */,
			"SET<IfcPropertySetDefinition>"/* HasPropertySets */,
			"LIST<IfcRepresentationMap>"/* RepresentationMaps */, "IfcLabel"/* Tag */,
			"IfcLabel"/* ElementType */,
			"IfcColumnTypeEnum"/* PredefinedType */ };

	/**
	 * Only stored and returned through setStepParameter and getStepParameter.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null while no listener is registered. It is created on the first add and reset to null when
	 * the last one is removed.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * Zero until setStepLineNumber is called. It is used as the "#n" line prefix and as the
	 * reference other entities write.
	 */
	protected int stepLineNumber;

	/*
	 * Identifies the predefined type of the column.
	 */
	protected IfcColumnTypeEnum PredefinedType;

	/**
	 * Leaves every attribute null, including the required PredefinedType, which checkDemandedAttributes
	 * then reports as missing.
	 */
	public IfcColumnType() {
	}

	/*
	 * Creates the entity with all attribute values and registers the inverse references.
	 */
	public IfcColumnType(IfcGloballyUniqueId globalId/* GlobalId */
	, IfcOwnerHistory ownerHistory/* OwnerHistory */, IfcLabel name/* Name */
	, IfcText description/* Description */,
			IfcIdentifier applicableOccurrence
			/* ApplicableOccurrence */, SET<IfcPropertySetDefinition> hasPropertySets_forward
			/* HasPropertySets */,
			LIST<IfcRepresentationMap> representationMaps_forward/* RepresentationMaps */, IfcLabel
					tag/* Tag */,
					IfcLabel elementType/* ElementType */, IfcColumnTypeEnum
					predefinedType/* PredefinedType */) {
		/* IfcGloballyUniqueId */
		this.GlobalId = globalId;
		/* IfcOwnerHistory */
		this.OwnerHistory = ownerHistory;
		/* IfcLabel */
		this.Name = name;
		/* IfcText */
		this.Description = description;
		/* IfcIdentifier */
		this.ApplicableOccurrence = applicableOccurrence;
		/* SET<IfcPropertySetDefinition> */
		this.HasPropertySets = hasPropertySets_forward;
		/* LIST<IfcRepresentationMap> */
		this.RepresentationMaps = representationMaps_forward;
		/* IfcLabel */
		this.Tag = tag;
		/* IfcLabel */
		this.ElementType = elementType;
		/* IfcColumnTypeEnum */
		this.PredefinedType = predefinedType;
		// Must run after the fields are assigned, since it iterates HasPropertySets.
		linkInverses();
	}

	/**
	 * Makes the same assignments as the constructor on an existing object. No value is checked and
	 * no change event is fired; linkInverses then adds this to each listed property set.
	 */
	public void setParameters(IfcGloballyUniqueId globalId/* GlobalId */
	, IfcOwnerHistory ownerHistory/* OwnerHistory */, IfcLabel name/* Name */
	, IfcText description/* Description */,
			IfcIdentifier applicableOccurrence
			/* ApplicableOccurrence */, SET<IfcPropertySetDefinition> hasPropertySets_forward
			/* HasPropertySets */,
			LIST<IfcRepresentationMap> representationMaps_forward/* RepresentationMaps */, IfcLabel
					tag/* Tag */,
					IfcLabel
					elementType/* ElementType */, IfcColumnTypeEnum
					predefinedType/* PredefinedType */) {
		/* IfcGloballyUniqueId */
		this.GlobalId = globalId;
		/* IfcOwnerHistory */
		this.OwnerHistory = ownerHistory;
		/* IfcLabel */
		this.Name = name;
		/* IfcText */
		this.Description = description;
		/* IfcIdentifier */
		this.ApplicableOccurrence = applicableOccurrence;
		/* SET<IfcPropertySetDefinition> */
		this.HasPropertySets = hasPropertySets_forward;
		/* LIST<IfcRepresentationMap> */
		this.RepresentationMaps = representationMaps_forward;
		/* IfcLabel */
		this.Tag = tag;
		/* IfcLabel */
		this.ElementType = elementType;
		/* IfcColumnTypeEnum */
		this.PredefinedType = predefinedType;
		linkInverses();
	}

	/**
	 * Be aware that the class does not check if the correct number of attributes is
	 * provided, or if attributes are of an appropriate type. However if there are any attributes passed, certain
	 * inverse relationships are set up by this method.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Expects at least ten entries in STEP order. Fewer throws IndexOutOfBoundsException, a
		// wrongly typed entry throws ClassCastException, and null entries are accepted as unset.
		GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		Name = (IfcLabel)attributes.get(2);
		Description = (IfcText)attributes.get(3);
		ApplicableOccurrence = (IfcIdentifier)attributes.get(4);
		// The generic casts are unchecked at runtime. A SET holding other element types passes
		// here and fails with ClassCastException only when linkInverses iterates it.
		HasPropertySets = (SET<IfcPropertySetDefinition>)attributes
				.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>)attributes
				.get(6);
		Tag = (IfcLabel)attributes.get(7);
		ElementType = (IfcLabel)attributes.get(8);
		PredefinedType = (IfcColumnTypeEnum)attributes
				.get(9);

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
		
		// A null or empty HasPropertySets links nothing. RepresentationMaps has no inverse and is
		// never linked.
		if (this.HasPropertySets != null) {
			for (IfcPropertySetDefinition ite : this.HasPropertySets) {
				// Each property set gets its inverse set lazily, on the first type object linked
				// to it.
				if (ite.DefinesType_Inverse == null) ite.DefinesType_Inverse = new SET<IfcTypeObject>();
				ite.DefinesType_Inverse.add(this);
			}
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] { IfcGloballyUniqueId.class/* GlobalId */
		, IfcOwnerHistory.class/* OwnerHistory */, IfcLabel.class/* Name */
		, IfcText.class/* Description */,
				IfcIdentifier.class/* ApplicableOccurrence */, SET.class/* HasPropertySets */,
				LIST.class/* RepresentationMaps */, IfcLabel.class/* Tag */,
				IfcLabel.class/* ElementType */, IfcColumnTypeEnum.class/* PredefinedType */ };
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
		// Example: with stepLineNumber 7 and only GlobalId and PredefinedType set, the result is
		// "#7= IFCCOLUMNTYPE(" + GlobalId parameter + ",$,$,$,$,$,$,$,$," + PredefinedType
		// parameter + ");".
		step = "#" + stepLineNumber + "= ";
		
		step = step.concat("IFCCOLUMNTYPE"+"(");
		// A name listed as redefined-derived takes precedence over the stored value and is written
		// as "*".
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			step = step.concat("*"+",");
		} else 
		if (this.GlobalId != null) {
			{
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
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			step = step.concat("*"+",");
		} else 
		if (this.ApplicableOccurrence != null) {
			{
				step = step.concat(((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			}
		} else {
			step = step.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			step = step.concat("*"+",");
		} else 
		if (this.HasPropertySets != null) {
			{
				// For a collection, the flag comes from its element type, and the collection
				// renders its own parameter list.
				step = step.concat(((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
			}
		} else {
			step = step.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			step = step.concat("*"+",");
		} else 
		if (this.RepresentationMaps != null) {
			{
				
				
				step = step.concat(((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
			}
		} else {
			step = step.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			step = step.concat("*"+",");
		} else 
		if (this.Tag != null) {
			{
				
				step = step.concat(((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
		} else {
			step = step.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			step = step.concat("*"+",");
		} else 
		if (this.ElementType != null) {
			{
				step = step.concat(((RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
		} else {
			step = step.concat("$,");
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			step = step.concat("*"+");");
		} else 
		if (this.PredefinedType != null) 
		{
			// PredefinedType is required, yet a null value is still written as "$"; only
			// checkDemandedAttributes reports it.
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
		// "#7".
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

	public void setPredefinedType(IfcColumnTypeEnum value) {
		PredefinedType = value;
		// The event fires after the assignment, so listeners read the new value. It fires even
		// when the value did not change.
		fireChangeEvent();
	}


	public IfcColumnTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport result = new AttributeCheckReport();
		
		result.addDemandedAttribute("GlobalId", (GlobalId!=null));
		// Unlike in IfcColumnStandardCase, PredefinedType is demanded here alongside GlobalId.
		result.addDemandedAttribute("PredefinedType", (PredefinedType!=null));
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
		// Capacity 1 with load factor 1 keeps the common single-listener case small.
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
		IfcColumnType shallowCopy = new IfcColumnType();
		if (this.GlobalId!=null) 
			shallowCopy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (this.OwnerHistory!=null) 
			shallowCopy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (this.Name!=null) 
			shallowCopy.setName((IfcLabel)Name.clone());
		if (this.Description!=null) 
			shallowCopy.setDescription((IfcText)Description.clone());
		if (this.ApplicableOccurrence!=null) 
			shallowCopy.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		// The collection is copied through its own clone method, so how deep the copy goes depends
		// on SET and LIST.
		if (this.HasPropertySets!=null) 
			shallowCopy.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		if (this.RepresentationMaps!=null) 
			shallowCopy.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		if (this.Tag!=null) 
			shallowCopy.setTag((IfcLabel)Tag.clone());
		if (this.ElementType!=null) 
			shallowCopy.setElementType((IfcLabel)ElementType.clone());
		if (this.PredefinedType!=null) 
			shallowCopy.setPredefinedType((IfcColumnTypeEnum)PredefinedType.clone());
		return shallowCopy;
	}

	@Override
	public Object shallowCopy() {
		IfcColumnType clonedObject = new IfcColumnType();
		if (this.GlobalId!=null) 
			clonedObject.setGlobalId(GlobalId);
		if (this.OwnerHistory!=null) 
			clonedObject.setOwnerHistory(OwnerHistory);
		if (this.Name!=null) 
			clonedObject.setName(Name);
		if (this.Description!=null) 
			clonedObject.setDescription(Description);
		if (this.ApplicableOccurrence!=null) 
			clonedObject.setApplicableOccurrence(ApplicableOccurrence);
		// The same SET instance is assigned, so elements added through either object appear in
		// both.
		if (this.HasPropertySets!=null) 
			clonedObject.setHasPropertySets(HasPropertySets);
		if (this.RepresentationMaps!=null) 
			clonedObject.setRepresentationMaps(RepresentationMaps);
		if (this.Tag!=null) 
			clonedObject.setTag(Tag);
		if (this.ElementType!=null) 
			clonedObject.setElementType(ElementType);
		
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
		return "IfcColumnType";
	}
}
