/*
 * Models one IFC4 building element part type entity with ten attributes, set in a fixed STEP order
 * through the constructor, setParameters or initialize. Each of these then registers this object
 * in the DefinesType_Inverse set of every property set definition in HasPropertySets. getStepLine
 * writes the attributes back in that same order as one numbered STEP data line, and
 * getStepParameter gives the '#N' reference other entities use to point here. Change listeners are
 * created lazily, and in this class only setPredefinedType notifies them. clone and shallowCopy
 * copy attribute values only: they do not copy stepLineNumber, listeners or the stored raw
 * argument list.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;

/**
 * Class for Entity IfcBuildingElementPartType.
 */
public class IfcBuildingElementPartType extends IfcElementComponentType implements ClassInterface
{
	public IfcBuildingElementPartType() {}
	/**
	 * Assigns all ten attributes and then links back from the property sets; any attribute may be
	 * null, and getStepLine later writes a null one as '$'.
	 */
	public IfcBuildingElementPartType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, com.welvorix.step.core.SET<IfcPropertySetDefinition> HasPropertySets, com.welvorix.step.core.LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcBuildingElementPartTypeEnum PredefinedType)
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
		updateInverses();
	}
	/**
	 * Does the same assignments as the constructor on an existing object and calls updateInverses
	 * again, but fires no change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, com.welvorix.step.core.SET<IfcPropertySetDefinition> HasPropertySets, com.welvorix.step.core.LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcBuildingElementPartTypeEnum PredefinedType)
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
		updateInverses();
	}
	// Sets all attributes from a parsed argument list, in STEP attribute order.
	final void initialize(ArrayList<CloneableObject> arguments)
	{
		// Index i must match position i of attributeTypes and getNonInverseAttributeClasses; a
		// list shorter than ten throws IndexOutOfBoundsException, and an element of the wrong type
		// throws ClassCastException.
		this.GlobalId = (IfcGloballyUniqueId)arguments.get(0);
		this.OwnerHistory = (IfcOwnerHistory)arguments.get(1);
		this.Name = (IfcLabel)arguments.get(2);
		this.Description = (IfcText)arguments.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)arguments.get(4);
		// The SET and LIST casts are raw, so the element types inside the collections are not
		// checked here.
		this.HasPropertySets = (com.welvorix.step.core.SET)arguments.get(5);
		this.RepresentationMaps = (com.welvorix.step.core.LIST)arguments.get(6);
		this.Tag = (IfcLabel)arguments.get(7);
		this.ElementType = (IfcLabel)arguments.get(8);
		this.PredefinedType = (IfcBuildingElementPartTypeEnum)arguments.get(9);
		// Runs only after HasPropertySets is assigned, because the inverse links are built from
		// it.
		updateInverses();
	}
	final void destruct()
	{
		super.destruct();
		// Drops this instance's listeners after the superclass cleanup, so later change events
		// reach no one.
		listeners = null;
	}
	private void updateInverses()
	{
		// A null HasPropertySets leaves every inverse set unchanged; otherwise each property set
		// definition gets its DefinesType_Inverse set on first use, and this object is added to
		// it.
		if( HasPropertySets != null)
		{
			for (java.util.Iterator it=HasPropertySets.iterator(); it.hasNext();)
			{
				com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition inverseObj = (com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition) it.next();
				if(inverseObj.DefinesType_Inverse == null)
				{
					inverseObj.DefinesType_Inverse = new com.welvorix.step.core.SET();
				}
				inverseObj.DefinesType_Inverse.add(this);
			}
		}
	}
	// Returns the STEP type names of the attributes.
	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypes;
	}
	// Returns the Java classes of the attributes.
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call, in the same order as attributeTypes; entry 5 is the
		// SET class and entry 6 the LIST class.
		Class<?> ret[] = {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, com.welvorix.step.core.SET.class, com.welvorix.step.core.LIST.class, IfcLabel.class, IfcLabel.class, IfcBuildingElementPartTypeEnum.class};
		return ret;
	}
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so getStepLine never writes '*'; a subclass that overrides this and returns
		// an attribute name gets '*' in that position instead of the value.
		java.util.HashSet<String> ret = new java.util.HashSet<String>();
		return ret;
	}
	public String getStepLine()
	{
		// For example, stepLineNumber 12 with only GlobalId set and PredefinedType NOTDEFINED
		// gives '#12= IFCBUILDINGELEMENTPARTTYPE(<GlobalId>,$,$,$,$,$,$,$,$,.NOTDEFINED.);'. The
		// enum's class is not an interface, so it gets false and writes the untyped '.NOTDEFINED.'
		// form.
		String stepLine = "#"+ stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCBUILDINGELEMENTPARTTYPE(");
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(GlobalId != null)
			{
				stepLine = stepLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(OwnerHistory != null)
			{
				stepLine = stepLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(Name != null)
			{
				stepLine = stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(Description != null)
			{
				stepLine = stepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(ApplicableOccurrence != null)
			{
				stepLine = stepLine.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(HasPropertySets != null)
			{
				// For the collections, the typed flag comes from the element class rather than
				// from SET or LIST.
				stepLine = stepLine.concat(((RootInterface)HasPropertySets).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition.class.isInterface()) + ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(RepresentationMaps != null)
			{
				stepLine = stepLine.concat(((RootInterface)RepresentationMaps).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap.class.isInterface()) + ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(Tag != null)
			{
				stepLine = stepLine.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(ElementType != null)
			{
				stepLine = stepLine.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			// The last attribute closes the parameter list with ');' instead of a trailing comma.
			stepLine = stepLine.concat("*);");
		}
		else
		{
			if(PredefinedType != null)
			{
				stepLine = stepLine.concat(((RootInterface)PredefinedType).getStepParameter(IfcBuildingElementPartTypeEnum.class.isInterface()) + ");");
			}
			else
			{
				stepLine = stepLine.concat("$);");
			}
		}
		return stepLine;
	}
	public String getStepParameter(boolean typedParameter)
	{
		// Returns only the '#N' reference, whatever typedParameter is, so other entities' lines
		// refer to this one by number.
		return "#"+ stepLineNumber;
	}
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	final void setStepLineNumber(int _stepLineNumber)
	{
		// Until this is called, both getStepLine and getStepParameter write '#0'.
		stepLineNumber = _stepLineNumber;
	}
	/**
	 * Sets the value of the PredefinedType attribute.
	 */
	public void setPredefinedType(IfcBuildingElementPartTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		// Listeners run after the new value is stored, so they see the updated value.
		fireChangeEvent();
	}
	/**
	 * Returns the value of the PredefinedType attribute.
	 */
	public IfcBuildingElementPartTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	// Reports whether the mandatory attributes are set.
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId!=null);
		// Checks only GlobalId and PredefinedType; every other attribute may stay null.
		report.addDemandedAttribute("PredefinedType", PredefinedType!=null);
		return report;
	}
	final void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		// Keeps the raw parsed list as given; nothing here copies it into the typed attribute
		// fields.
		this.attributes = attributes;
	}
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}
	public void addObjectChangeListener(ObjectChangeListener _listener)
	{
		if(listeners == null)
		{
			// An initial capacity of 1 with a load factor of 1 keeps the set small while only one
			// listener is registered.
			listeners = new java.util.HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(_listener);
	}
	public void removeObjectChangeListener(ObjectChangeListener _listener)
	{
		if(listeners == null)
		{
			return;
		}
		listeners.remove(_listener);
		// Restores the null state when the set becomes empty, which fireChangeEvent and
		// addObjectChangeListener test for.
		if(listeners.size() == 0)
		{
			listeners = null;
		}
	}
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	protected void fireChangeEvent()
	{
		if(listeners == null)
		{
			return;
		}
		for(java.util.Iterator it = listeners.iterator(); it.hasNext();)
		{
			ObjectChangeListener listener = (ObjectChangeListener)it.next();
			listener.ifcModelObjectChange(this);
		}
	}
	public Object clone()
	{
		// The copy receives each non-null attribute's clone() result instead of the value itself;
		// null attributes stay null in the copy.
		IfcBuildingElementPartType copy = new IfcBuildingElementPartType();
		if(this.GlobalId != null)
		{
			copy.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		}
		if(this.OwnerHistory != null)
		{
			copy.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		}
		if(this.Name != null)
		{
			copy.setName((IfcLabel)this.Name.clone());
		}
		if(this.Description != null)
		{
			copy.setDescription((IfcText)this.Description.clone());
		}
		if(this.ApplicableOccurrence != null)
		{
			copy.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		}
		if(this.HasPropertySets != null)
		{
			copy.setHasPropertySets((com.welvorix.step.core.SET)this.HasPropertySets.clone());
		}
		if(this.RepresentationMaps != null)
		{
			copy.setRepresentationMaps((com.welvorix.step.core.LIST)this.RepresentationMaps.clone());
		}
		if(this.Tag != null)
		{
			copy.setTag((IfcLabel)this.Tag.clone());
		}
		if(this.ElementType != null)
		{
			copy.setElementType((IfcLabel)this.ElementType.clone());
		}
		if(this.PredefinedType != null)
		{
			copy.setPredefinedType((IfcBuildingElementPartTypeEnum)this.PredefinedType.clone());
		}
		return copy;
	}
	public Object shallowCopy()
	{
		// The copy holds the very same attribute objects, so a change made inside one of them
		// shows in both instances.
		IfcBuildingElementPartType copy = new IfcBuildingElementPartType();
		if(this.GlobalId != null)
		{
			copy.setGlobalId(this.GlobalId);
		}
		if(this.OwnerHistory != null)
		{
			copy.setOwnerHistory(this.OwnerHistory);
		}
		if(this.Name != null)
		{
			copy.setName(this.Name);
		}
		if(this.Description != null)
		{
			copy.setDescription(this.Description);
		}
		if(this.ApplicableOccurrence != null)
		{
			copy.setApplicableOccurrence(this.ApplicableOccurrence);
		}
		if(this.HasPropertySets != null)
		{
			copy.setHasPropertySets(this.HasPropertySets);
		}
		if(this.RepresentationMaps != null)
		{
			copy.setRepresentationMaps(this.RepresentationMaps);
		}
		if(this.Tag != null)
		{
			copy.setTag(this.Tag);
		}
		if(this.ElementType != null)
		{
			copy.setElementType(this.ElementType);
		}
		if(this.PredefinedType != null)
		{
			copy.setPredefinedType(this.PredefinedType);
		}
		return copy;
	}
	public String toString()
	{
		// Gives, for example, '#12 IfcBuildingElementPartType'; the name comes from the runtime
		// class, so a subclass shows its own name, unlike getClassName.
		String toString = "#" + getStepLineNumber() + " ";
		String className = this.getClass().getSimpleName();
		return toString.concat(className);
	}
	public String getClassName()
	{
		return "IfcBuildingElementPartType";
	}
	/**
	 * The order must match getNonInverseAttributeClasses() and the indices read in initialize(arguments).
	 */
	private static final String[] attributeTypes = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcBuildingElementPartTypeEnum"};
	/**
	 * Holds the raw argument list from setStepParameter; it is null until that is called.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null whenever no listener is registered.
	 */
	private java.util.HashSet<ObjectChangeListener> listeners = null;
	protected IfcBuildingElementPartTypeEnum PredefinedType;
	/**
	 * This is the number after '#' in the STEP output and is 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
}
