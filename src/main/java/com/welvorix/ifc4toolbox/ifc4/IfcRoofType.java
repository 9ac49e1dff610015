/*
 * Holds one roof type entity and converts it between Java objects and STEP text. Values arrive in
 * one of two ways. The constructor and setParameters assign fields directly, while initialize
 * casts a parsed attribute list by position. All three then call updateInverseReferences, so every
 * property set in HasPropertySets points back to this object. getStepLine writes the ten values as
 * one STEP line, and getStepParameter writes only the #number by which other lines refer to this
 * entity. The single-attribute setters here and in IfcRoot notify registered listeners through
 * fireChangeEvent. clone copies each value, and shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.LIST;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Roof type entity with ten attributes in a fixed order. The arrays attributeNames and
 * getNonInverseAttributeClasses, initialize and getStepLine all use the same positions 0 to 9, so a
 * change to one must be made in all four.
 */
public
class
IfcRoofType
extends
IfcBuildingElementType
implements
com.welvorix.step.core.ClassInterface
{
	// Meta data
	private static final String[] attributeNames
		= { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcRoofTypeEnum" };

	// ATTRIBUTES

	private ArrayList<com.welvorix.step.core.CloneableObject> attributes = null; //!< stores the attributes that are not parsed yet
	/**
	 * This is separate from the private listeners set in IfcRoot, which this class cannot reach.
	 * Null means no listener is registered, and the set is created on the first add.
	 */
	private HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null; ///< registered change listeners

	/**
	 * Hides the protected field of the same name in IfcRoot, so getStepLine, getStepParameter and
	 * the line number accessors of this class use this copy. It stays 0 until setStepLineNumber is
	 * called.
	 */
	protected int stepLineNumber;

	/**
	 * The only attribute declared in this class; the other nine fields are declared in supertypes.
	 * It sits at position 9 in both the STEP line and initialize.
	 */
	protected IfcRoofTypeEnum PredefinedType;

	// ATTRIBUTES END

	public IfcRoofType(){}
	/**
	 * Assigns fields directly, so unlike the single setters no change event fires. The back
	 * references in the property sets are still registered.
	 */
	public IfcRoofType(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcIdentifier pApplicableOccurrence, SET<IfcPropertySetDefinition> pHasPropertySets, LIST<IfcRepresentationMap> pRepresentationMaps, IfcLabel pTag, IfcLabel pElementType, IfcRoofTypeEnum pPredefinedType)
	{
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

		updateInverseReferences();
	}

	/**
	 * Makes the same assignments as the constructor, but on an existing object. No listener is
	 * notified.
	 */
	public void setParameters(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcIdentifier pApplicableOccurrence, SET<IfcPropertySetDefinition> pHasPropertySets, LIST<IfcRepresentationMap> pRepresentationMaps, IfcLabel pTag, IfcLabel pElementType, IfcRoofTypeEnum pPredefinedType)
	{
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

		updateInverseReferences();
	}

	/**
	 * Needs at least ten entries in the order of attributeNames, each of the cast type or null,
	 * otherwise get or the cast throws. For example, entry 5 must be a SET and entry 9 an
	 * IfcRoofTypeEnum.
	 */
	@Override
	final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> pAttributes)
	{
		this.GlobalId = (IfcGloballyUniqueId) pAttributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory) pAttributes.get(1);
		this.Name = (IfcLabel) pAttributes.get(2);
		this.Description = (IfcText) pAttributes.get(3);
		this.ApplicableOccurrence = (IfcIdentifier) pAttributes.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>) pAttributes.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>) pAttributes.get(6);
		this.Tag = (IfcLabel) pAttributes.get(7);
		this.ElementType = (IfcLabel) pAttributes.get(8);
		this.PredefinedType = (IfcRoofTypeEnum) pAttributes.get(9);

		updateInverseReferences();
	}

	@Override
	final void destruct()
	{
		// super.destruct runs the supertype cleanup, which cannot reach this class's own listeners
		// field; that is why the next line clears it.
		super.destruct();

		this.listeners = null;
	}

	/**
	 * Does nothing when HasPropertySets is null. Otherwise it adds this object to each property
	 * set's DefinesType_Inverse, so the link can be followed from the property set to the type.
	 */
	private void updateInverseReferences()
	{
		// IfcPropertySetDefinition: register this type as defining type of each property set

		if (this.HasPropertySets != null)
		{
			for (IfcPropertySetDefinition definition : this.HasPropertySets)
			{
				// The inverse set is created only on first use, so a property set that no type
				// refers to keeps a null set.
				if (definition.DefinesType_Inverse==null)
				{
					definition.DefinesType_Inverse = new SET<>();
				}

				definition.DefinesType_Inverse.add(this);
			}
		}
	}

	// ATTRIBUTE NAME

	@Override
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, not a copy, so callers must not write into it.
		// The entries are type names, not attribute names.
		return attributeNames;
	}

	// ATTRIBUTE TYPES

	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Built fresh on each call. SET and LIST appear as raw classes because generic element
		// types are erased at run time; the element types survive only as text in attributeNames.
		Class<?>[] attributeTypes = new Class[10];

		attributeTypes[0] = IfcGloballyUniqueId.class; // IfcGloballyUniqueId
		attributeTypes[1] = IfcOwnerHistory.class; // IfcOwnerHistory
		attributeTypes[2] = IfcLabel.class; // IfcLabel
		attributeTypes[3] = IfcText.class; // IfcText
		attributeTypes[4] = IfcIdentifier.class; // IfcIdentifier
		attributeTypes[5] = SET.class; // SET<IfcPropertySetDefinition>
		attributeTypes[6] = LIST.class; // LIST<IfcRepresentationMap>
		attributeTypes[7] = IfcLabel.class; // IfcLabel
		attributeTypes[8] = IfcLabel.class; // IfcLabel
		attributeTypes[9] = IfcRoofTypeEnum.class; // IfcRoofTypeEnum
		return attributeTypes;
	}

	/**
	 * The set is empty, so with this class's version getStepLine writes no '*' placeholder.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();

		return redefinedDerivedAttributeTypes;
	}

	// GET STEP LINE and STEP PARAMETER

	@Override
	public String getStepLine()
	{
		String stringBuffer;
		// Each attribute below becomes '*' if listed as redefined-derived, '$' if null, or
		// otherwise its own step parameter. Each is followed by a comma, and the last one closes
		// with ');'. Example: line number 42, PredefinedType FLAT_ROOF and all else null gives
		// "#42= IFCROOFTYPE($,$,$,$,$,$,$,$,$,.FLAT_ROOF.);".
		stringBuffer = "#" + stepLineNumber + "= ";
		stringBuffer += "IFCROOFTYPE(";

		// getRedefinedDerivedAttributeTypes is called again for each attribute, building a new set
		// every time.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			stringBuffer += "*,";
		}
		else if (this.GlobalId != null)
		{
			stringBuffer += this.GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		}
		else
		{
			stringBuffer += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			stringBuffer += "*,";
		}
		else if (this.OwnerHistory != null)
		{
			stringBuffer += this.OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		}
		else
		{
			stringBuffer += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			stringBuffer += "*,";
		}
		else if (this.Name != null)
		{
			stringBuffer += this.Name.getStepParameter(IfcLabel.class.isInterface()) + ",";
		}
		else
		{
			stringBuffer += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			stringBuffer += "*,";
		}
		else if (this.Description != null)
		{
			stringBuffer += this.Description.getStepParameter(IfcText.class.isInterface()) + ",";
		}
		else
		{
			stringBuffer += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
		{
			stringBuffer += "*,";
		}
		else if (this.ApplicableOccurrence != null)
		{
			stringBuffer += this.ApplicableOccurrence.getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		}
		else
		{
			stringBuffer += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
		{
			stringBuffer += "*,";
		}
		else if (this.HasPropertySets != null)
		{
			stringBuffer += this.HasPropertySets.getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
		}
		else
		{
			stringBuffer += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
		{
			stringBuffer += "*,";
		}
		else if (this.RepresentationMaps != null)
		{
			stringBuffer += this.RepresentationMaps.getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
		}
		else
		{
			stringBuffer += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			stringBuffer += "*,";
		}
		else if (this.Tag != null)
		{
			stringBuffer += this.Tag.getStepParameter(IfcLabel.class.isInterface()) + ",";
		}
		else
		{
			stringBuffer += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
		{
			stringBuffer += "*,";
		}
		else if (this.ElementType != null)
		{
			stringBuffer += this.ElementType.getStepParameter(IfcLabel.class.isInterface()) + ",";
		}
		else
		{
			stringBuffer += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			stringBuffer += "*);";
		}
		else if (this.PredefinedType != null)
		{
			// IfcRoofTypeEnum is a class, so isInterface() is false and the value is written
			// untyped, as ".FLAT_ROOF.".
			stringBuffer += this.PredefinedType.getStepParameter(IfcRoofTypeEnum.class.isInterface()) + ");";
		}
		else
		{
			stringBuffer += "$);";
		}

		return stringBuffer;
	}

	@Override
	public String getStepParameter(boolean typedParameter)
	{
		// Other lines refer to this entity by number, so typedParameter is ignored; line number 42
		// gives "#42".
		return "#" + this.stepLineNumber;
	}

	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int pStepLineNumber)
	{
		this.stepLineNumber = pStepLineNumber;
	}

	// METHODS

	public void setPredefinedType(IfcRoofTypeEnum pPredefinedType)
	{
		this.PredefinedType = pPredefinedType;

		// Notifies only listeners registered on this object; if none are registered, nothing
		// happens.
		fireChangeEvent();
	}

	public IfcRoofTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport checkReport = new AttributeCheckReport();

		// Only GlobalId and PredefinedType are reported as demanded. Each counts as present when
		// it is non-null, whatever its contents.
		checkReport.addDemandedAttribute("GlobalId", GlobalId !=null);
		checkReport.addDemandedAttribute("PredefinedType", PredefinedType !=null);

		return checkReport;
	}

	@Override
	final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> pAttributes)
	{
		// Stores the list as given, without copying; getStepParameter hands back the same list.
		this.attributes = pAttributes;
	}

	@Override
	final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			// Initial capacity 1 and load factor 1.0 keep the set small for a single listener.
			// Adding a listener that is already present leaves the set unchanged.
			listeners = new HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1.0f);
		}

		listeners.add(listener);
	}

	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			return;
		}

		listeners.remove(listener);

		// Dropping the empty set returns the object to the null state, so fireChangeEvent exits at
		// once and the next add creates a new set.
		if (listeners.size() == 0)
		{
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	/**
	 * Overrides the supertype version, so IfcRoot setters such as setGlobalId also reach this
	 * class's listeners. A listener must not add or remove listeners on this object during its
	 * callback, because changing the HashSet while it is iterated can throw
	 * ConcurrentModificationException.
	 */
	@Override
	protected void fireChangeEvent()
	{
		if (listeners == null)
		{
			return;
		}

		for (com.welvorix.step.core.ObjectChangeListener listener : listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone()
	{
		// The copy gets its values through the setters. Those fire change events on the new
		// object, which has no listeners yet, so no listener is notified. stepLineNumber stays 0
		// and no listeners are copied.
		IfcRoofType pIfcRoofType = new IfcRoofType();

		if (this.GlobalId != null)
		{
			pIfcRoofType.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		}

		if (this.OwnerHistory != null)
		{
			pIfcRoofType.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		}

		if (this.Name != null)
		{
			pIfcRoofType.setName((IfcLabel) this.Name.clone());
		}

		if (this.Description != null)
		{
			pIfcRoofType.setDescription((IfcText) this.Description.clone());
		}

		if (this.ApplicableOccurrence != null)
		{
			pIfcRoofType.setApplicableOccurrence((IfcIdentifier) this.ApplicableOccurrence.clone());
		}

		if (this.HasPropertySets != null)
		{
			pIfcRoofType.setHasPropertySets((SET<IfcPropertySetDefinition>) this.HasPropertySets.clone());
		}

		if (this.RepresentationMaps != null)
		{
			pIfcRoofType.setRepresentationMaps((LIST<IfcRepresentationMap>) this.RepresentationMaps.clone());
		}

		if (this.Tag != null)
		{
			pIfcRoofType.setTag((IfcLabel) this.Tag.clone());
		}

		if (this.ElementType != null)
		{
			pIfcRoofType.setElementType((IfcLabel) this.ElementType.clone());
		}

		if (this.PredefinedType != null)
		{
			// Produces a new IfcRoofTypeEnum holding the same constant.
			pIfcRoofType.setPredefinedType((IfcRoofTypeEnum) this.PredefinedType.clone());
		}

		return pIfcRoofType;
	}

	public Object shallowCopy()
	{
		// Follows the same steps as clone, but the copy shares every value object with this one,
		// so changing a shared value affects both.
		IfcRoofType pIfcRoofType = new IfcRoofType();

		if (this.GlobalId != null)
		{
			pIfcRoofType.setGlobalId(this.GlobalId);
		}

		if (this.OwnerHistory != null)
		{
			pIfcRoofType.setOwnerHistory(this.OwnerHistory);
		}

		if (this.Name != null)
		{
			pIfcRoofType.setName(this.Name);
		}

		if (this.Description != null)
		{
			pIfcRoofType.setDescription(this.Description);
		}

		if (this.ApplicableOccurrence != null)
		{
			pIfcRoofType.setApplicableOccurrence(this.ApplicableOccurrence);
		}

		if (this.HasPropertySets != null)
		{
			pIfcRoofType.setHasPropertySets(this.HasPropertySets);
		}

		if (this.RepresentationMaps != null)
		{
			pIfcRoofType.setRepresentationMaps(this.RepresentationMaps);
		}

		if (this.Tag != null)
		{
			pIfcRoofType.setTag(this.Tag);
		}

		if (this.ElementType != null)
		{
			pIfcRoofType.setElementType(this.ElementType);
		}

		if (this.PredefinedType != null)
		{
			pIfcRoofType.setPredefinedType(this.PredefinedType);
		}

		return pIfcRoofType;
	}

	@Override
	public String toString()
	{
		String stringBuffer;
		// Example: stepLineNumber 42 gives "#42 IfcRoofType". getSimpleName uses the run-time
		// class, so a subclass shows its own name.
		stringBuffer = "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
		return stringBuffer;
	}

	public String getClassName()
	{
		// Fixed text, unlike toString, so a subclass that does not override this still reports
		// IfcRoofType.
		return "IfcRoofType";
	}

	// METHODS END

}
