package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Class IfcOutletType
 */
public class IfcOutletType extends IfcFlowTerminalType implements ClassInterface {
	/** List of attribute type names of this class. */
	private static final String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcOutletTypeEnum"};
	/** List of attributes of this class. */
	private ArrayList<CloneableObject> attributeList = null;
	/** List of listeners which are listening for changes on this instance. */
	private HashSet<ObjectChangeListener> listeners = null;
	/** Line number which is assigned to this instance in the STEP P21 format. */
	protected int stepLineNumber;

	// Attributes
	protected IfcOutletTypeEnum PredefinedType;

	/** Empty constructor. */
	public IfcOutletType() {
		
	}

	/** Constructor using all parameters. */
	public IfcOutletType(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcIdentifier pApplicableOccurrence, SET<IfcPropertySetDefinition> pHasPropertySets, LIST<IfcRepresentationMap> pRepresentationMaps, IfcLabel pTag, IfcLabel pElementType, IfcOutletTypeEnum pPredefinedType) {
		this.GlobalId = pGlobalId;
		this.OwnerHistory = pOwnerHistory;
		this.Name = pName;
		this.Description = pDescription;
		this.ApplicableOccurrence = pApplicableOccurrence;
		this.HasPropertySets = pHasPropertySets;
		this.RepresentationMaps = pRepresentationMaps;
		this.Tag = pTag;
		this.ElementType = pElementType;
		this.PredefinedType = pPredefinedType;

		// This runs after every field is assigned, so the inverse links see the final
		// HasPropertySets.
		addInverseReferences();
	}
	
	public void setParameters(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcIdentifier pApplicableOccurrence, SET<IfcPropertySetDefinition> pHasPropertySets, LIST<IfcRepresentationMap> pRepresentationMaps, IfcLabel pTag, IfcLabel pElementType, IfcOutletTypeEnum pPredefinedType) {
		this.GlobalId = pGlobalId;
		this.OwnerHistory = pOwnerHistory;
		this.Name = pName;
		this.Description = pDescription;
		this.ApplicableOccurrence = pApplicableOccurrence;
		this.HasPropertySets = pHasPropertySets;
		this.RepresentationMaps = pRepresentationMaps;
		this.Tag = pTag;
		this.ElementType = pElementType;
		this.PredefinedType = pPredefinedType;

		addInverseReferences();
	}
	
	/** Sets the parameters of the attribute list to the corresponding fields of this class. */
	final void initialize(ArrayList<CloneableObject> attributeList) {
		// The order must match ATTRIBUTE_NAMES and getNonInverseAttributeClasses, index 0 to 9. A list shorter
		// than ten entries throws IndexOutOfBoundsException, and an entry of the wrong type throws
		// ClassCastException.
		int i = 0;
		this.GlobalId = (IfcGloballyUniqueId)attributeList.get(i++);
		this.OwnerHistory = (IfcOwnerHistory)attributeList.get(i++);
		this.Name = (IfcLabel)attributeList.get(i++);
		this.Description = (IfcText)attributeList.get(i++);
		this.ApplicableOccurrence = (IfcIdentifier)attributeList.get(i++);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)attributeList.get(i++);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)attributeList.get(i++);
		this.Tag = (IfcLabel)attributeList.get(i++);
		this.ElementType = (IfcLabel)attributeList.get(i++);
		this.PredefinedType = (IfcOutletTypeEnum)attributeList.get(i++);

		addInverseReferences();
	}
	
	/** Resets this instance and removes all listeners. */
	final void destruct() {
		super.destruct();
		
		// Listeners are dropped only after the superclass reset has run.
		this.listeners = null;
	}
	
	/** Adds all inverse references to classes which are referenced by this class. */
	private void addInverseReferences() {
		// Each property set records this type in DefinesType_Inverse, and the set is created on
		// first use. References held by previously assigned property sets are not removed here.
		if (this.HasPropertySets != null) {
			for (IfcPropertySetDefinition obj : this.HasPropertySets) {
				if (obj.DefinesType_Inverse == null) {
					obj.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				obj.DefinesType_Inverse.add(this);
			}
		}
		
	}
	
	/** Returns a list of attribute type names of this class. */
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	/** Returns a list of the attribute types of this class. */
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcIdentifier.class,
			SET.class,
			LIST.class,
			IfcLabel.class,
			IfcLabel.class,
			IfcOutletTypeEnum.class
		};
	}

	/** Returns a set of attribute names which are derived or redefined. */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> set = new HashSet<String>();

		return set;
	}

	/** Returns a line in the STEP P21 format. */
	public String getStepLine() {
		// Lines look like "#12= IFCOUTLETTYPE('id',#5,$,...,.POWEROUTLET.);", with stepLineNumber
		// 12. A null attribute is written as "$". A name in getRedefinedDerivedAttributeTypes is
		// written as "*", but that set is empty here, so "*" is never emitted by this class.
		String result = "#" + this.stepLineNumber + "= ";

		result = result.concat("IFCOUTLETTYPE(");

		// GlobalId
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			result = result.concat("*,");
		} else {
			if (this.GlobalId != null) {
				// The typed flag passed is whether the declared attribute type is an interface.
				// Values of a concrete declared type are therefore written without a type wrapper.
				result = result.concat(""  + ((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + "" + ",");
			} else {
				result = result.concat("$,");
			}
		}

		// OwnerHistory
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			result = result.concat("*,");
		} else {
			if (this.OwnerHistory != null) {
				result = result.concat(""  + ((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + "" + ",");
			} else {
				result = result.concat("$,");
			}
		}

		// Name
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			result = result.concat("*,");
		} else {
			if (this.Name != null) {
				result = result.concat(""  + ((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + "" + ",");
			} else {
				result = result.concat("$,");
			}
		}

		// Description
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")) {
			result = result.concat("*,");
		} else {
			if (this.Description != null) {
				result = result.concat(""  + ((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + "" + ",");
			} else {
				result = result.concat("$,");
			}
		}

		// ApplicableOccurrence
		if (this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			result = result.concat("*,");
		} else {
			if (this.ApplicableOccurrence != null) {
				result = result.concat(""  + ((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + "" + ",");
			} else {
				result = result.concat("$,");
			}
		}

		// HasPropertySets
		if (this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			result = result.concat("*,");
		} else {
			if (this.HasPropertySets != null) {
				result = result.concat(""  + ((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + "" + ",");
			} else {
				result = result.concat("$,");
			}
		}

		// RepresentationMaps
		if (this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			result = result.concat("*,");
		} else {
			if (this.RepresentationMaps != null) {
				result = result.concat(""  + ((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + "" + ",");
			} else {
				result = result.concat("$,");
			}
		}

		// Tag
		if (this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
			result = result.concat("*,");
		} else {
			if (this.Tag != null) {
				result = result.concat(""  + ((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface()) + "" + ",");
			} else {
				result = result.concat("$,");
			}
		}

		// ElementType
		if (this.getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			result = result.concat("*,");
		} else {
			if (this.ElementType != null) {
				result = result.concat(""  + ((RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface()) + "" + ",");
			} else {
				result = result.concat("$,");
			}
		}

		// PredefinedType
		if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			// The last attribute closes the line with ");" instead of ",". A new trailing
			// attribute must take over this closing and leave "," on this one.
			result = result.concat("*);");
		} else {
			if (this.PredefinedType != null) {
				result = result.concat(""  + ((RootInterface)this.PredefinedType).getStepParameter(IfcOutletTypeEnum.class.isInterface()) + "" + ");");
			} else {
				result = result.concat("$);");
			}
		}

		return result;
	}

	public String getStepParameter(boolean typedParameter) {
		// The flag is ignored. Other lines refer to an entity only as "#" plus its line number,
		// such as "#12", never by its content.
		String result = "#" + stepLineNumber;
		return result;
	}

	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	/** Sets the step line number of this instance. */
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setPredefinedType(IfcOutletTypeEnum pPredefinedType) {
		this.PredefinedType = pPredefinedType;
		fireChangeEvent();
	}

	public IfcOutletTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}

	/** Returns a report with missing mandatory attributes of this instance. */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId and PredefinedType are demanded; every other attribute may stay null.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);

		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}

	/** Adds a listener which is listening for changes on this object. */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (this.listeners == null) {
			// Capacity 1 with load factor 1 keeps the common single-listener case small. A
			// listener added twice is stored once.
			this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		this.listeners.add(listener);
	}

	/** Removes a listener from this object. */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (this.listeners == null) { return; }
		
		this.listeners.remove(listener);
		// An emptied set goes back to null, so fireChangeEvent exits on its null check with no
		// iteration.
		if (this.listeners.size() == 0) {
			this.listeners = null;
		}
	}

	/** Removes all listeners which are listening for changes on this object. */
	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}

	/** Fires an event to all registered listeners that this object has changed. */
	protected void fireChangeEvent() {
		if (listeners == null) { return; }
		
		// Listeners must not add or remove listeners from inside the callback. The set is being
		// iterated, and that triggers ConcurrentModificationException.
		for (ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/** Returns a deep copy of this instance. */
	public Object clone() {
		// Listeners, stepLineNumber and attributeList are not copied, so the copy starts with line
		// number 0. setPredefinedType fires no event because the new object has no listeners yet.
		IfcOutletType result = new IfcOutletType();
		if (this.GlobalId != null) {
			result.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		}
		if (this.OwnerHistory != null) {
			result.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		}
		if (this.Name != null) {
			result.setName((IfcLabel)this.Name.clone());
		}
		if (this.Description != null) {
			result.setDescription((IfcText)this.Description.clone());
		}
		if (this.ApplicableOccurrence != null) {
			result.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		}
		if (this.HasPropertySets != null) {
			result.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
		}
		if (this.RepresentationMaps != null) {
			result.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
		}
		if (this.Tag != null) {
			result.setTag((IfcLabel)this.Tag.clone());
		}
		if (this.ElementType != null) {
			result.setElementType((IfcLabel)this.ElementType.clone());
		}
		if (this.PredefinedType != null) {
			result.setPredefinedType((IfcOutletTypeEnum)this.PredefinedType.clone());
		}

		return result;
	}

	/** Returns a shallow copy of this instance. */
	public Object shallowCopy() {
		// The copy shares the same attribute objects. For example, adding to the shared
		// HasPropertySets SET shows up in both instances.
		IfcOutletType result = new IfcOutletType();
		if (this.GlobalId != null) {
			result.setGlobalId(this.GlobalId);
		}
		if (this.OwnerHistory != null) {
			result.setOwnerHistory(this.OwnerHistory);
		}
		if (this.Name != null) {
			result.setName(this.Name);
		}
		if (this.Description != null) {
			result.setDescription(this.Description);
		}
		if (this.ApplicableOccurrence != null) {
			result.setApplicableOccurrence(this.ApplicableOccurrence);
		}
		if (this.HasPropertySets != null) {
			result.setHasPropertySets(this.HasPropertySets);
		}
		if (this.RepresentationMaps != null) {
			result.setRepresentationMaps(this.RepresentationMaps);
		}
		if (this.Tag != null) {
			result.setTag(this.Tag);
		}
		if (this.ElementType != null) {
			result.setElementType(this.ElementType);
		}
		if (this.PredefinedType != null) {
			result.setPredefinedType(this.PredefinedType);
		}

		return result;
	}

	/** Returns the line number of this entity and the related class name. */
	public String toString() {
		// getSimpleName reports the runtime class, so a subclass prints its own name, such as "#12
		// IfcOutletType". getClassName, by contrast, always returns the fixed string.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	/** Returns class name of this instance. */
	public String getClassName() {
		return "IfcOutletType";
	}
}
