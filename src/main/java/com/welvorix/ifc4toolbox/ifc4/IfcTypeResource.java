/*
 * Abstract base for resource types, holding nine STEP attributes: the six inherited from the
 * parent type plus Identification, LongDescription and ResourceType. The full constructor,
 * setParameters and initialize assign all of them and end with linkInverses, which enters this
 * object into each property set's DefinesType_Inverse. The typed setters fire change events to a
 * lazily created listener set instead. getStepLine writes the nine values under the keyword
 * IFCTYPERESOURCE, and each concrete subclass must supply clone and shallowCopy.
 */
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
 * Abstract base of the resource types.
 */
public abstract class IfcTypeResource extends IfcTypeObject implements IfcResourceSelect, ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","IfcIdentifier","IfcText","IfcLabel"};
	/**
	 * Raw parameter list stored by setStepParameter and returned unchanged by getStepParameter.
	 */
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Defaults to 0; used for every "#n" this class writes.
	 */
	protected int stepLineNumber;
	protected IfcIdentifier Identification;
	protected IfcText LongDescription;
	protected IfcLabel ResourceType;
	/**
	 * Read here only by getResourceOf_Inverse; destruct sets it to null.
	 */
	protected SET<IfcRelAssignsToResource> ResourceOf_Inverse;

	public IfcTypeResource()
	{
		super();
	}

	/**
	 * Usable only through a subclass constructor, since the class is abstract; linkInverses runs
	 * after HasPropertySets is assigned.
	 */
	public IfcTypeResource(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcIdentifier ApplicableOccurrence,SET<IfcPropertySetDefinition> HasPropertySets,IfcIdentifier Identification,IfcText LongDescription,IfcLabel ResourceType)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.Identification = Identification;
		this.LongDescription = LongDescription;
		this.ResourceType = ResourceType;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcIdentifier ApplicableOccurrence,SET<IfcPropertySetDefinition> HasPropertySets,IfcIdentifier Identification,IfcText LongDescription,IfcLabel ResourceType)
	{
		// Listeners are not notified of these assignments, but the property sets are still linked
		// at the end.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.Identification = Identification;
		this.LongDescription = LongDescription;
		this.ResourceType = ResourceType;
		this.linkInverses();
	}

	/**
	 * Requires nine entries in ATTRIBUTE_TYPES order. A short list throws
	 * IndexOutOfBoundsException, and a wrong class throws ClassCastException after the earlier
	 * fields were already set.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)parameters.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)parameters.get(5);
		this.Identification = (IfcIdentifier)parameters.get(6);
		this.LongDescription = (IfcText)parameters.get(7);
		this.ResourceType = (IfcLabel)parameters.get(8);
		this.linkInverses();
	}

	/**
	 * After the parent's teardown, listeners and the ResourceOf_Inverse set are dropped.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
		this.ResourceOf_Inverse = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		if (this.HasPropertySets != null)
		{
			for (IfcPropertySetDefinition value : this.HasPropertySets)
			{
				if (value == null) continue;
				if (value.DefinesType_Inverse == null) value.DefinesType_Inverse = new SET<>();
				value.DefinesType_Inverse.add(this);
			}
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * Index for index with ATTRIBUTE_TYPES; the three last entries are the classes of
	 * Identification, LongDescription and ResourceType.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,IfcIdentifier.class,IfcText.class,IfcLabel.class};
	}

	/**
	 * Empty here; a subclass can return attribute names so that getStepLine writes them as "*".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Example: stepLineNumber 7 with only ResourceType set to r gives "#7=
	 * IFCTYPERESOURCE($,$,$,$,$,$,$,$,r);". The keyword is fixed, so a subclass that does not
	 * override this method writes IFCTYPERESOURCE too.
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCTYPERESOURCE(");
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) line = line.concat("*,");
		else if(this.GlobalId != null) line = line.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) line = line.concat("*,");
		else if(this.OwnerHistory != null) line = line.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) line = line.concat("*,");
		else if(this.ApplicableOccurrence != null) line = line.concat(((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) line = line.concat("*,");
		else if(this.HasPropertySets != null) line = line.concat(((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Identification")) line = line.concat("*,");
		else if(this.Identification != null) line = line.concat(((RootInterface)this.Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("LongDescription")) line = line.concat("*,");
		else if(this.LongDescription != null) line = line.concat(((RootInterface)this.LongDescription).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ResourceType")) line = line.concat("*);");
		else if(this.ResourceType != null) line = line.concat(((RootInterface)this.ResourceType).getStepParameter(IfcLabel.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * The argument is ignored; only the "#n" reference is returned.
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Always notifies, even when the value is null or unchanged.
	 */
	public void setIdentification(IfcIdentifier Identification)
	{
		this.Identification = Identification;
		this.fireChangeEvent();
	}

	public IfcIdentifier getIdentification()
	{
		return this.Identification;
	}

	public void setLongDescription(IfcText LongDescription)
	{
		this.LongDescription = LongDescription;
		this.fireChangeEvent();
	}

	public IfcText getLongDescription()
	{
		return this.LongDescription;
	}

	public void setResourceType(IfcLabel ResourceType)
	{
		this.ResourceType = ResourceType;
		this.fireChangeEvent();
	}

	public IfcLabel getResourceType()
	{
		return this.ResourceType;
	}

	/**
	 * A new SET built from the stored one, or null when nothing has been recorded.
	 */
	public SET<IfcRelAssignsToResource> getResourceOf_Inverse()
	{
		if (this.ResourceOf_Inverse != null) return new SET<IfcRelAssignsToResource>(this.ResourceOf_Inverse);
		else return null;
	}

	/**
	 * GlobalId is the only demanded attribute; Identification, LongDescription and ResourceType
	 * may stay null.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		return attributeCheckReport;
	}

	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		// A one-slot set with load factor 1, created on the first registration.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Null again once empty, so fireChangeEvent returns at once.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	/**
	 * Calls each listener with this object in HashSet order; listeners must not register or
	 * unregister during the call, or the iterator throws ConcurrentModificationException.
	 */
	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	/**
	 * Each concrete subclass must create an instance of its own class here, since this class
	 * cannot be instantiated.
	 */
	public abstract Object clone();

	public abstract Object shallowCopy();

	/**
	 * The runtime class name is used, so subclasses print their own name.
	 */
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	/**
	 * A fixed literal, so a subclass that does not override it still reports IfcTypeResource,
	 * unlike toString.
	 */
	public String getClassName()
	{
		return "IfcTypeResource";
	}

}
