/*
 * Holds one stack terminal type entity with ten positional attributes: nine fields declared in
 * superclasses plus PredefinedType. The constructor, setParameters and initialize (which reads a
 * parsed attribute list) all assign every field directly and then register this object in each
 * attached property set's DefinesType_Inverse set. getStepLine writes the attributes in the same
 * order as attributeNames and getNonInverseAttributeClasses. Change listeners are created lazily
 * and notified by setPredefinedType. clone copies each attribute through its own clone, while
 * shallowCopy shares the same attribute objects.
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

public class IfcStackTerminalType extends IfcFlowTerminalType implements ClassInterface
{
	/**
	 * Type names of the ten positional attributes, in the order used by initialize,
	 * getNonInverseAttributeClasses and getStepLine. IfcLabel appears three times, so these are type names,
	 * not attribute names.
	 */
	private static final String[] attributeNames = new String[]{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
		"IfcStackTerminalTypeEnum"
	};
	/**
	 * Raw attribute list stored by setStepParameter and returned as-is by getStepParameter; no
	 * other method here reads it.
	 */
	private ArrayList<CloneableObject> objects = null;
	/**
	 * Null means no listeners: it is created on the first add and reset to null when the last one
	 * is removed, and fireChangeEvent relies on that.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * The N of the "#N" entity id used by getStepLine, getStepParameter and toString; it stays 0
	 * until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcStackTerminalTypeEnum PredefinedType;

	public IfcStackTerminalType()
	{
	}

	/**
	 * Fields are assigned directly rather than through setters, so no change event fires during
	 * construction.
	 */
	public IfcStackTerminalType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcStackTerminalTypeEnum PredefinedType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		this.PredefinedType = PredefinedType;
		updateInverseReferences();
	}

	/**
	 * Only the new HasPropertySets are visited, so property sets attached before this call keep
	 * their inverse entry pointing here.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcStackTerminalTypeEnum PredefinedType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		this.PredefinedType = PredefinedType;
		updateInverseReferences();
	}

	/**
	 * attr must hold at least ten entries in attributeNames order. A shorter list throws
	 * IndexOutOfBoundsException, and a wrong type at a position throws ClassCastException. The SET
	 * and LIST casts cannot check element types.
	 */
	final void initialize(ArrayList<CloneableObject> attr)
	{
		this.GlobalId = (IfcGloballyUniqueId) attr.get(0); // inherited from IfcRoot
		this.OwnerHistory = (IfcOwnerHistory) attr.get(1); // inherited from IfcRoot
		this.Name = (IfcLabel) attr.get(2); // inherited from IfcRoot
		this.Description = (IfcText) attr.get(3); // inherited from IfcRoot
		this.ApplicableOccurrence = (IfcIdentifier) attr.get(4); // inherited from IfcTypeObject
		this.HasPropertySets = (SET<IfcPropertySetDefinition>) attr.get(5); // inherited from IfcTypeObject
		this.RepresentationMaps = (LIST<IfcRepresentationMap>) attr.get(6); // inherited from IfcTypeProduct
		this.Tag = (IfcLabel) attr.get(7); // inherited from IfcTypeProduct
		this.ElementType = (IfcLabel) attr.get(8); // inherited from IfcElementType
		this.PredefinedType = (IfcStackTerminalTypeEnum) attr.get(9);
		updateInverseReferences();
	}

	/**
	 * The superclass teardown runs first; dropping listeners afterwards stops any further change
	 * events from reaching them.
	 */
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}

	/**
	 * Creates each property set's inverse set on first use and adds this type to it; a null
	 * HasPropertySets is skipped.
	 */
	private void updateInverseReferences()
	{
		if (this.HasPropertySets != null)
			for (IfcPropertySetDefinition i : this.HasPropertySets)
			{
				if (i.DefinesType_Inverse == null) i.DefinesType_Inverse = new SET<IfcTypeObject>();
				i.DefinesType_Inverse.add(this);
			}
	}

	/**
	 * Returns the shared static array itself, so writing into it would change it for every
	 * instance.
	 */
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	/**
	 * Builds a new array on each call. SET and LIST appear as raw classes, so element types are
	 * recorded only in attributeNames.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcIdentifier.class,
			SET.class,
			LIST.class,
			IfcLabel.class,
			IfcLabel.class,
			IfcStackTerminalTypeEnum.class
		};
	}

	/**
	 * An empty set means no attribute of this entity is written as "*". A subclass can override
	 * this to mark attributes as redefined-derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		return new HashSet<String>();
	}

	/**
	 * With stepLineNumber 12 and every attribute null, the result is "#12=
	 * IFCSTACKTERMINALTYPE($,$,$,$,$,$,$,$,$,$);".
	 */
	public String getStepLine()
	{
		String sb = "#" + stepLineNumber + "= ";
		 sb = sb.concat("IFCSTACKTERMINALTYPE(");
		// Each attribute follows the same three-way choice: "*" if it is redefined-derived, else
		// its own getStepParameter output, else "$" for null. getRedefinedDerivedAttributeTypes
		// builds a new set for every check.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) sb = sb.concat("*,");
		else if(GlobalId != null) sb = sb.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		 else sb = sb.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) sb = sb.concat("*,");
		else if(OwnerHistory != null) sb = sb.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		 else sb = sb.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Name")) sb = sb.concat("*,");
		else if(Name != null) sb = sb.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		 else sb = sb.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Description")) sb = sb.concat("*,");
		else if(Description != null) sb = sb.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		 else sb = sb.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) sb = sb.concat("*,");
		else if(ApplicableOccurrence != null) sb = sb.concat(((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		 else sb = sb.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) sb = sb.concat("*,");
		else if(HasPropertySets != null) sb = sb.concat(((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		 else sb = sb.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) sb = sb.concat("*,");
		else if(RepresentationMaps != null) sb = sb.concat(((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
		 else sb = sb.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Tag")) sb = sb.concat("*,");
		else if(Tag != null) sb = sb.concat(((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
		 else sb = sb.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("ElementType")) sb = sb.concat("*,");
		else if(ElementType != null) sb = sb.concat(((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		 else sb = sb.concat("$,");
		// The last attribute ends with ");" instead of "," and so closes the record.
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) sb = sb.concat("*);");
		else if(PredefinedType != null) sb = sb.concat(((RootInterface) PredefinedType).getStepParameter(IfcStackTerminalTypeEnum.class.isInterface()) + ");");
		 else sb = sb.concat("$);");
		return sb;
	}

	/**
	 * When another entity refers to this one, only the "#N" reference is written, whatever the
	 * value of embedded.
	 */
	public String getStepParameter(boolean embedded){return  "#" + stepLineNumber;}
	public int getStepLineNumber(){return stepLineNumber;}
	final void setStepLineNumber(int sln){stepLineNumber = sln;}

	/**
	 * The event fires after the assignment, so listeners already see the new value.
	 */
	public void setPredefinedType(IfcStackTerminalTypeEnum value)
	{
		PredefinedType = value;
		fireChangeEvent();
	}

	public IfcStackTerminalTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}

	/**
	 * Only GlobalId and PredefinedType are reported as demanded, so every other attribute may be
	 * null.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport r = new AttributeCheckReport();
		r.addDemandedAttribute("GlobalId", GlobalId != null);
		r.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return r;
	}

	/**
	 * Stores the caller's list reference without copying it.
	 */
	final void setStepParameter(ArrayList<CloneableObject> objects)
	{
		this.objects = objects;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return objects;
	}

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// The initial capacity is 1 and the load factor is 1; adding the same listener twice keeps
		// a single entry.
		if (listeners == null) {listeners = new HashSet<ObjectChangeListener>(1,1);}
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null) {return;}
		listeners.remove(listener);
		// Dropping the emptied set lets fireChangeEvent return at its null check.
		if (listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	/**
	 * The set is iterated directly, so a listener that adds or removes listeners on this object
	 * from its callback would cause a ConcurrentModificationException.
	 */
	protected void fireChangeEvent()
	{
		if (listeners == null) {return;}
		for (ObjectChangeListener i : listeners)
		{
			i.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// The copy starts with stepLineNumber 0 and no listeners. How deep each attribute is
		// copied depends on that attribute's clone.
		final IfcStackTerminalType re = new IfcStackTerminalType();
		if (this.GlobalId != null)
			re.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		if (this.OwnerHistory != null)
			re.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		if (this.Name != null)
			re.setName((IfcLabel) this.Name.clone());
		if (this.Description != null)
			re.setDescription((IfcText) this.Description.clone());
		if (this.ApplicableOccurrence != null)
			re.setApplicableOccurrence((IfcIdentifier) this.ApplicableOccurrence.clone());
		if (this.HasPropertySets != null)
			re.setHasPropertySets((SET<IfcPropertySetDefinition>) this.HasPropertySets.clone());
		if (this.RepresentationMaps != null)
			re.setRepresentationMaps((LIST<IfcRepresentationMap>) this.RepresentationMaps.clone());
		if (this.Tag != null)
			re.setTag((IfcLabel) this.Tag.clone());
		if (this.ElementType != null)
			re.setElementType((IfcLabel) this.ElementType.clone());
		if (this.PredefinedType != null)
			re.setPredefinedType((IfcStackTerminalTypeEnum) this.PredefinedType.clone());
		return re;
	}
	public Object shallowCopy()
	{
		// Both objects share the same attribute instances, so changing a shared SET or LIST is
		// seen by both.
		final IfcStackTerminalType re = new IfcStackTerminalType();
		if (this.GlobalId != null)
			re.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null)
			re.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null)
			re.setName(this.Name);
		if (this.Description != null)
			re.setDescription(this.Description);
		if (this.ApplicableOccurrence != null)
			re.setApplicableOccurrence(this.ApplicableOccurrence);
		if (this.HasPropertySets != null)
			re.setHasPropertySets(this.HasPropertySets);
		if (this.RepresentationMaps != null)
			re.setRepresentationMaps(this.RepresentationMaps);
		if (this.Tag != null)
			re.setTag(this.Tag);
		if (this.ElementType != null)
			re.setElementType(this.ElementType);
		if (this.PredefinedType != null)
			re.setPredefinedType(this.PredefinedType);
		return re;
	}
	public String toString()
	{
		return  "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		// This fixed name stays the same for subclasses, unlike the name in toString.
		return "IfcStackTerminalType";
	}

}
