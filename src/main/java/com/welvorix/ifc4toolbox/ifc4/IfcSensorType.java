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
 * Class IfcSensorType for Java Early Binding
 *
 */
public class IfcSensorType
 extends IfcDistributionControlElementType implements ClassInterface
{
	/**
	 * Default class constructor for IfcSensorType
	 */
	public IfcSensorType()
	{
	}

	/**
	 * Class constructor with all input parameters for IfcSensorType
	 * @param parameter__GlobalId of IfcRoot
	 * @param parameter__OwnerHistory of IfcRoot
	 * @param parameter__Name of IfcRoot
	 * @param parameter__Description of IfcRoot
	 * @param parameter__ApplicableOccurrence of IfcObjectDefinition
	 * @param parameter__HasPropertySets of IfcObjectDefinition
	 * @param parameter__RepresentationMaps of IfcTypeObject
	 * @param parameter__Tag of IfcTypeObject
	 * @param parameter__ElementType of IfcTypeObject
	 * @param parameter__PredefinedType of IfcSensorType
	 */
	public IfcSensorType(final IfcGloballyUniqueId parameter__GlobalId, final IfcOwnerHistory parameter__OwnerHistory, final IfcLabel parameter__Name, final IfcText parameter__Description, final IfcIdentifier parameter__ApplicableOccurrence, final SET<IfcPropertySetDefinition> parameter__HasPropertySets, final LIST<IfcRepresentationMap> parameter__RepresentationMaps, final IfcLabel parameter__Tag, final IfcLabel parameter__ElementType, final IfcSensorTypeEnum parameter__PredefinedType)
	{
		// Fields are assigned directly, so no change event fires. The property sets are linked
		// only after HasPropertySets has been assigned.
		this.GlobalId = parameter__GlobalId;
		this.OwnerHistory = parameter__OwnerHistory;
		this.Name = parameter__Name;
		this.Description = parameter__Description;
		this.ApplicableOccurrence = parameter__ApplicableOccurrence;
		this.HasPropertySets = parameter__HasPropertySets;
		this.RepresentationMaps = parameter__RepresentationMaps;
		this.Tag = parameter__Tag;
		this.ElementType = parameter__ElementType;
		this.PredefinedType = parameter__PredefinedType;
		// Adds this object to the DefinesType inverse of every set in HasPropertySets. Without
		// this call, those sets do not refer back to this type.
		this.linkPropertySets();
	}

	/**
	 * Set all data to IfcSensorType
	 * @param parameter__GlobalId of IfcRoot
	 * @param parameter__OwnerHistory of IfcRoot
	 * @param parameter__Name of IfcRoot
	 * @param parameter__Description of IfcRoot
	 * @param parameter__ApplicableOccurrence of IfcObjectDefinition
	 * @param parameter__HasPropertySets of IfcObjectDefinition
	 * @param parameter__RepresentationMaps of IfcTypeObject
	 * @param parameter__Tag of IfcTypeObject
	 * @param parameter__ElementType of IfcTypeObject
	 * @param parameter__PredefinedType of IfcSensorType
	 */
	public void setParameters(final IfcGloballyUniqueId parameter__GlobalId, final IfcOwnerHistory parameter__OwnerHistory, final IfcLabel parameter__Name, final IfcText parameter__Description, final IfcIdentifier parameter__ApplicableOccurrence, final SET<IfcPropertySetDefinition> parameter__HasPropertySets, final LIST<IfcRepresentationMap> parameter__RepresentationMaps, final IfcLabel parameter__Tag, final IfcLabel parameter__ElementType, final IfcSensorTypeEnum parameter__PredefinedType)
	{
		// Overwrites all ten attributes without firing a change event. Only the sets in the new
		// HasPropertySets are linked back to this object.
		this.GlobalId = parameter__GlobalId;
		this.OwnerHistory = parameter__OwnerHistory;
		this.Name = parameter__Name;
		this.Description = parameter__Description;
		this.ApplicableOccurrence = parameter__ApplicableOccurrence;
		this.HasPropertySets = parameter__HasPropertySets;
		this.RepresentationMaps = parameter__RepresentationMaps;
		this.Tag = parameter__Tag;
		this.ElementType = parameter__ElementType;
		this.PredefinedType = parameter__PredefinedType;
		this.linkPropertySets();
	}

	/**
	 * Sets all attributes of IfcSensorType from a list of values
	 * @param entries list with all values
	 */
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> entries)
	{
		// Entries are read by position in STEP attribute order, matching attributeNames. Fewer
		// than ten entries throw IndexOutOfBoundsException, and an entry of the wrong type throws
		// ClassCastException.
		this.GlobalId = (IfcGloballyUniqueId)entries.get(0);
		this.OwnerHistory = (IfcOwnerHistory)entries.get(1);
		this.Name = (IfcLabel)entries.get(2);
		this.Description = (IfcText)entries.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)entries.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)entries.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)entries.get(6);
		this.Tag = (IfcLabel)entries.get(7);
		this.ElementType = (IfcLabel)entries.get(8);
		this.PredefinedType = (IfcSensorTypeEnum)entries.get(9);
		this.linkPropertySets();
	}

	/**
	 * Delete all caches of this class instance, including its change listeners
	 */
	final void destruct()
	{
		super.destruct();
		// Listeners count as a cache here, so a reset also detaches every registered listener.
		listeners = null;
	}

	/**
	 * Registers this type object in the DefinesType inverse of each property set in HasPropertySets.
	 */
	private void linkPropertySets()
	{
		// A null HasPropertySets links nothing, and an empty set runs the loop zero times.
		if (this.HasPropertySets != null)
		{
			for (IfcPropertySetDefinition tmp : this.HasPropertySets)
			{
				if (tmp.DefinesType_Inverse==null)
				{
					// The inverse set is created only when the first type object is registered
					// with it.
					tmp.DefinesType_Inverse = new SET<>();
				}
				tmp.DefinesType_Inverse.add(this);
			}
		}
	}

	/**
	 * Type names of all attributes, in STEP order
	 */
	private final static String attributeNames[] = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcSensorTypeEnum" };

	protected IfcSensorTypeEnum PredefinedType;

	/**
	 * Holds only what setStepParameter stored. It stays null otherwise.
	 */
	private ArrayList<CloneableObject> attributes = null;

	/**
	 * Index context value of the Step line number
	 */
	protected int stepLineNumber;

	/**
	 * Returns the type names of all attributes, including all extensions.
	 * @return array of type names
	 */
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	/**
	 * Returns an array of classes referring to the data values of the attributes including all extensions.
	 * @return classes of all attributes
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Must keep the same order and length as attributeNames. SET and LIST give only the
		// collection class, not the element type. A new array is built on each call.
		Class<?>[] attrClasses = {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcSensorTypeEnum.class};
	return attrClasses;
	}

	/**
	 * returns the types of all redefined derived attributes of this object
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// initialize the empty list
		HashSet<String> values = new HashSet<String>();
		// Always empty here, so getStepLine never writes "*" for this entity.
		return values;
	}

	/**
	 * returns the complete definition of this object in StepLine format
	 */
	public String getStepLine()
	{
		String tmp;
		// For line number 12 with every attribute null, the result is "#12=
		// IFCSENSORTYPE($,$,$,$,$,$,$,$,$,$);".
		tmp = "#" + this.stepLineNumber + "= ";
		tmp = tmp.concat("IFCSENSORTYPE(");
		HashSet<String> values = getRedefinedDerivedAttributeTypes();
		// process the GlobalId attribute (class=IfcGloballyUniqueId)
		if (values.contains("GlobalId"))
		{
			// "*" marks an attribute that a subtype redefines as derived. A null attribute is
			// written as "$" instead.
			tmp = tmp.concat("*,");
		}
		else
		{
			if (this.GlobalId!=null)
			{
				// The boolean tells the callee whether the declared type is an interface. The
				// callee treats it as isSelectType to choose between the plain and the typed
				// wrapper form.
				tmp = tmp.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			}
			else
			{
				tmp = tmp.concat("$,");
			}
		}
		// process the OwnerHistory attribute (class=IfcOwnerHistory)
		if (values.contains("OwnerHistory"))
		{
			tmp = tmp.concat("*,");
		}
		else
		{
			if (this.OwnerHistory!=null)
			{
				tmp = tmp.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			}
			else
			{
				tmp = tmp.concat("$,");
			}
		}
		// process the Name attribute (class=IfcLabel)
		if (values.contains("Name"))
		{
			tmp = tmp.concat("*,");
		}
		else
		{
			if (this.Name!=null)
			{
				tmp = tmp.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface())+",");
			}
			else
			{
				tmp = tmp.concat("$,");
			}
		}
		// process the Description attribute (class=IfcText)
		if (values.contains("Description"))
		{
			tmp = tmp.concat("*,");
		}
		else
		{
			if (this.Description!=null)
			{
				tmp = tmp.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface())+",");
			}
			else
			{
				tmp = tmp.concat("$,");
			}
		}
		// process the ApplicableOccurrence attribute (class=IfcIdentifier)
		if (values.contains("ApplicableOccurrence"))
		{
			tmp = tmp.concat("*,");
		}
		else
		{
			if (this.ApplicableOccurrence!=null)
			{
				tmp = tmp.concat(((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
			}
			else
			{
				tmp = tmp.concat("$,");
			}
		}
		// process the HasPropertySets attribute (class=SET)
		if (values.contains("HasPropertySets"))
		{
			tmp = tmp.concat("*,");
		}
		else
		{
			if (this.HasPropertySets!=null)
			{
				// For a collection, the element type decides the flag, not SET itself.
				tmp = tmp.concat(((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
			}
			else
			{
				tmp = tmp.concat("$,");
			}
		}
		// process the RepresentationMaps attribute (class=LIST)
		if (values.contains("RepresentationMaps"))
		{
			tmp = tmp.concat("*,");
		}
		else
		{
			if (this.RepresentationMaps!=null)
			{
				tmp = tmp.concat(((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");
			}
			else
			{
				tmp = tmp.concat("$,");
			}
		}
		// process the Tag attribute (class=IfcLabel)
		if (values.contains("Tag"))
		{
			tmp = tmp.concat("*,");
		}
		else
		{
			if (this.Tag!=null)
			{
				tmp = tmp.concat(((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface())+",");
			}
			else
			{
				tmp = tmp.concat("$,");
			}
		}
		// process the ElementType attribute (class=IfcLabel)
		if (values.contains("ElementType"))
		{
			tmp = tmp.concat("*,");
		}
		else
		{
			if (this.ElementType!=null)
			{
				tmp = tmp.concat(((RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface())+",");
			}
			else
			{
				tmp = tmp.concat("$,");
			}
		}
		// process the PredefinedType attribute (class=IfcSensorTypeEnum)
		if (values.contains("PredefinedType"))
		{
			// The last attribute ends the line with ");" instead of ",". Any attribute added after
			// this one must move the terminator.
			tmp = tmp.concat("*);");
		}
		else
		{
			if (this.PredefinedType!=null)
			{
				tmp = tmp.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcSensorTypeEnum.class.isInterface())+");");
			}
			else
			{
				tmp = tmp.concat("$);");
			}
		}
		return tmp;
	}

	/**
	 * returns the parameters of the instance in STEP format
	 */
	public String getStepParameter(boolean isSelectType)
	{
		// A reference from another entity is written only as "#" plus the line number, for example
		// "#42".
		return "#"+this.stepLineNumber;
	}

	/**
	 * get the Step line number
	 */
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int value)
	{
		this.stepLineNumber = value;
	}

	/**
	 * Set the value of attribute PredefinedType
	 * @param value of attribute PredefinedType
	 */
	public void setPredefinedType(IfcSensorTypeEnum value)
	{
		this.PredefinedType = value;
		// Only the per-attribute setter notifies listeners. The constructors, setParameters and
		// initialize do not.
		fireChangeEvent();
	}

	/**
	 * Get the value of attribute PredefinedType
	 * @return value of attribute PredefinedType
	 */
	public IfcSensorTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}

	/**
	 * This function checks, if the attributes of the current entity have valid values.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport checkReport = new AttributeCheckReport();
		// Only GlobalId and PredefinedType are checked as required. All other attributes may be
		// null.
		checkReport.addDemandedAttribute("GlobalId", this.GlobalId!=null);
		checkReport.addDemandedAttribute("PredefinedType", this.PredefinedType!=null);
		return checkReport;
	}

	/**
	 * Set the attributes with direct values (e.g. objects from an already existing model)
	 * @param value represents the list of all attributes in CloneableObject format
	 */
	final void setStepParameter(ArrayList<CloneableObject> value)
	{
		attributes = value;
	}

	/**
	 * Get the values for the attributes in case of direct values
	 * @return the list of attribute values, or null if none were set
	 */
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	/**
	 * Functions for object change listener registration
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners==null)
		{
			// Capacity 1 with load factor 1 keeps the set small for the common case of a single
			// listener. It grows when a second listener is added.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners==null)
		{
			return;
		}
		listeners.remove(listener);
		// Dropping back to null keeps a single meaning for "no listeners", which fireChangeEvent
		// and addObjectChangeListener both test for.
		if (listeners.size()==0)
		{
			listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	/**
	 * Notify all registered listeners about changes on this object
	 */
	@Override
	protected void fireChangeEvent()
	{
		if (listeners==null)
		{
			return;
		}
		// If a listener adds or removes listeners on this object during the callback, the HashSet
		// iterator throws ConcurrentModificationException.
		for (ObjectChangeListener listener : listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	 }

	/**
	 * Returns a deep copy of the object
	 */
	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// The copy gets no listeners, no attributes list and the default line number 0. Its
		// setters fire events, but no one is listening on the new object yet.
		IfcSensorType newObject = new IfcSensorType();
		if (this.GlobalId!=null)
			newObject.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory!=null)
			newObject.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name!=null)
			newObject.setName((IfcLabel)this.Name.clone());
		if (this.Description!=null)
			newObject.setDescription((IfcText)this.Description.clone());
		if (this.ApplicableOccurrence!=null)
			newObject.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		if (this.HasPropertySets!=null)
			newObject.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
		if (this.RepresentationMaps!=null)
			newObject.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
		if (this.Tag!=null)
			newObject.setTag((IfcLabel)this.Tag.clone());
		if (this.ElementType!=null)
			newObject.setElementType((IfcLabel)this.ElementType.clone());
		if (this.PredefinedType!=null)
			newObject.setPredefinedType((IfcSensorTypeEnum)this.PredefinedType.clone());
		return newObject;
	}

	/**
	 * Returns a shallow copy of the object
	 */
	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one, so changing a shared object shows
		// in both.
		IfcSensorType newObject = new IfcSensorType();
		if (this.GlobalId!=null)
			newObject.setGlobalId(this.GlobalId);
		if (this.OwnerHistory!=null)
			newObject.setOwnerHistory(this.OwnerHistory);
		if (this.Name!=null)
			newObject.setName(this.Name);
		if (this.Description!=null)
			newObject.setDescription(this.Description);
		if (this.ApplicableOccurrence!=null)
			newObject.setApplicableOccurrence(this.ApplicableOccurrence);
		if (this.HasPropertySets!=null)
			newObject.setHasPropertySets(this.HasPropertySets);
		if (this.RepresentationMaps!=null)
			newObject.setRepresentationMaps(this.RepresentationMaps);
		if (this.Tag!=null)
			newObject.setTag(this.Tag);
		if (this.ElementType!=null)
			newObject.setElementType(this.ElementType);
		if (this.PredefinedType!=null)
			newObject.setPredefinedType(this.PredefinedType);
		return newObject;
	}

	/**
	 * Class instance string representation
	 */
	public String toString()
	{
		// Gives, for example, "#12 IfcSensorType".
		return new StringBuilder().append("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	@Override
	public String getClassName()
	{
		return "IfcSensorType";
	}
}
