/*
 * Models a window style type entity with twelve attributes: eight are fields it inherits and four
 * are declared here. It is filled from the full constructor, from setParameters, or from a parsed
 * parameter list through initialize. After any of these, linkPropertySets registers the object in
 * the DefinesType inverse of each of its property sets. getStepLine writes the object as one STEP
 * data line. The setters for the four local attributes notify registered listeners, and clone and
 * shallowCopy rebuild the object through setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

@SuppressWarnings("unused")
public class IfcWindowStyle extends IfcTypeProduct implements ClassInterface
{

	/**
	 * Names are in the same order as the constructor parameters, the list read by initialize(list) and the
	 * classes returned by getNonInverseAttributeClasses(); all three must change together.
	 */
	private final static String[] attributeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcWindowStyleConstructionEnum","IfcWindowStyleOperationEnum","IfcBoolean","IfcBoolean"};
	/**
	 * Raw parameter list stored by setStepParameter(list) and handed back by getStepParameter();
	 * nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null until the first listener is added, and goes back to null when the last one is
	 * removed, so each user checks for null first.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Number written as "#n" by getStepLine and getStepParameter; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	// Class attributes
	protected IfcWindowStyleConstructionEnum ConstructionType;
	protected IfcWindowStyleOperationEnum OperationType;
	protected IfcBoolean ParameterTakesPrecedence;
	protected IfcBoolean Sizeable;


/**
 * Class constructor
 */
	public IfcWindowStyle()
	{

	}

/**
 * Class constructor
 */
 	public IfcWindowStyle(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcWindowStyleConstructionEnum constructionType, IfcWindowStyleOperationEnum operationType, IfcBoolean parameterTakesPrecedence, IfcBoolean sizeable)
	{
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ApplicableOccurrence = applicableOccurrence;
		this.HasPropertySets = hasPropertySets;
		this.RepresentationMaps = representationMaps;
		this.Tag = tag;
		this.ConstructionType = constructionType;
		this.OperationType = operationType;
		this.ParameterTakesPrecedence = parameterTakesPrecedence;
		this.Sizeable = sizeable;
		// Linking runs after HasPropertySets is assigned, so each property set given here learns
		// that it defines this type.
		linkPropertySets();
	}

/**
 * Sets all attributes of this object.
 */
	public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcWindowStyleConstructionEnum constructionType, IfcWindowStyleOperationEnum operationType, IfcBoolean parameterTakesPrecedence, IfcBoolean sizeable)
	{
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ApplicableOccurrence = applicableOccurrence;
		this.HasPropertySets = hasPropertySets;
		this.RepresentationMaps = representationMaps;
		this.Tag = tag;
		this.ConstructionType = constructionType;
		this.OperationType = operationType;
		this.ParameterTakesPrecedence = parameterTakesPrecedence;
		this.Sizeable = sizeable;
		// Linking runs last, so it walks the property set collection just passed in.
		linkPropertySets();
	}

	/**
	 * Element i must be attribute i in attributeNames order. A list with fewer than 12 entries
	 * throws IndexOutOfBoundsException, and an element of the wrong type throws ClassCastException
	 * at its cast.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> list)
	{
		this.GlobalId = (IfcGloballyUniqueId)list.get(0);
		this.OwnerHistory = (IfcOwnerHistory)list.get(1);
		this.Name = (IfcLabel)list.get(2);
		this.Description = (IfcText)list.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)list.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)list.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)list.get(6);
		this.Tag = (IfcLabel)list.get(7);
		this.ConstructionType = (IfcWindowStyleConstructionEnum)list.get(8);
		this.OperationType = (IfcWindowStyleOperationEnum)list.get(9);
		this.ParameterTakesPrecedence = (IfcBoolean)list.get(10);
		this.Sizeable = (IfcBoolean)list.get(11);
		linkPropertySets();
	}

	@Override
	final void destruct()
	{
		// Listeners are dropped after the supertype's teardown, so later setter calls on this
		// object notify nobody.
		super.destruct();
		this.listeners = null;
	}

	// Registers this type in the DefinesType inverse of each of its property sets
	private void linkPropertySets()
	{
		// A missing property set collection leaves nothing to link.
		if (this.HasPropertySets == null)
		{
			return;
		}
		for (IfcPropertySetDefinition g:HasPropertySets)
		{
			IfcPropertySetDefinition x = g;
			// Each property set creates its inverse set lazily, on the first type that links to
			// it.
			if (x.DefinesType_Inverse == null)
			{
				x.DefinesType_Inverse = new SET<IfcTypeObject>();
			}
			// This back reference lets a property set reach the types that list it in
			// HasPropertySets.
			x.DefinesType_Inverse.add(this);
		}

	}

	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	/**
	 * Parallel to attributeNames, entry by entry. SET and LIST appear as raw classes because their
	 * element types are erased at run time.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcWindowStyleConstructionEnum.class,IfcWindowStyleOperationEnum.class,IfcBoolean.class,IfcBoolean.class};
	}

/** 
 * This method returns the redefined attributes. 
 * If there are no redefined vars it returns an empty set.
 * @return Set<String> of all redefined attributes
 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// An empty set means no attribute is redefined. getStepLine therefore writes no "*"
		// placeholder unless a subclass overrides this method, and each check builds a new empty
		// set.
		return new HashSet<String>();
	}

/**
 * getStepLine returns a String with the Step File (ISO 10303-21) representation of the object. 
 * It can be used to create the DATA section of a Step File.
 */
	@Override
	public String getStepLine()
	{

		// Each attribute adds "*" if redefined, its parameter if set, or "$" if null. For example,
		// with stepLineNumber 7 and every attribute null, the result is "#7=
		// IFCWINDOWSTYLE($,$,$,$,$,$,$,$,$,$,$,$);".
		String x = "#" + this.stepLineNumber + "= ";
		x = x.concat("IFCWINDOWSTYLE(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			x = x.concat("*,");
		}
		else if (this.GlobalId != null)
		{
			IfcGloballyUniqueId t = this.GlobalId;
			// The flag passed is true only when the declared attribute type is an interface, so
			// only such values are written in typed form.
			x = x.concat(t.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		}
		else
		{
			x = x.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			x = x.concat("*,");
		}
		else if (this.OwnerHistory != null)
		{
			IfcOwnerHistory t = this.OwnerHistory;
			x = x.concat(t.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		}
		else
		{
			x = x.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			x = x.concat("*,");
		}
		else if (this.Name != null)
		{
			IfcLabel t = this.Name;
			x = x.concat(t.getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else
		{
			x = x.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			x = x.concat("*,");
		}
		else if (this.Description != null)
		{
			IfcText t = this.Description;
			x = x.concat(t.getStepParameter(IfcText.class.isInterface()) + ",");
		}
		else
		{
			x = x.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
		{
			x = x.concat("*,");
		}
		else if (this.ApplicableOccurrence != null)
		{
			IfcIdentifier t = this.ApplicableOccurrence;
			x = x.concat(t.getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		}
		else
		{
			x = x.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
		{
			x = x.concat("*,");
		}
		else if (this.HasPropertySets != null)
		{
			SET<IfcPropertySetDefinition> t = this.HasPropertySets;
			// For the collection, the flag comes from the element type, which decides how each
			// member is written.
			x = x.concat(t.getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		}
		else
		{
			x = x.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
		{
			x = x.concat("*,");
		}
		else if (this.RepresentationMaps != null)
		{
			LIST<IfcRepresentationMap> t = this.RepresentationMaps;
			x = x.concat(t.getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
		}
		else
		{
			x = x.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			x = x.concat("*,");
		}
		else if (this.Tag != null)
		{
			IfcLabel t = this.Tag;
			x = x.concat(t.getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else
		{
			x = x.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ConstructionType"))
		{
			x = x.concat("*,");
		}
		else if (this.ConstructionType != null)
		{
			IfcWindowStyleConstructionEnum t = this.ConstructionType;
			x = x.concat(t.getStepParameter(IfcWindowStyleConstructionEnum.class.isInterface()) + ",");
		}
		else
		{
			x = x.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OperationType"))
		{
			x = x.concat("*,");
		}
		else if (this.OperationType != null)
		{
			IfcWindowStyleOperationEnum t = this.OperationType;
			x = x.concat(t.getStepParameter(IfcWindowStyleOperationEnum.class.isInterface()) + ",");
		}
		else
		{
			x = x.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ParameterTakesPrecedence"))
		{
			x = x.concat("*,");
		}
		else if (this.ParameterTakesPrecedence != null)
		{
			IfcBoolean t = this.ParameterTakesPrecedence;
			x = x.concat(t.getStepParameter(IfcBoolean.class.isInterface()) + ",");
		}
		else
		{
			x = x.concat("$,");
		}
		// The last attribute closes the line with ");" instead of a trailing comma.
		if (getRedefinedDerivedAttributeTypes().contains("Sizeable"))
		{
			x = x.concat("*);");
		}
		else if (this.Sizeable != null)
		{
			IfcBoolean t = this.Sizeable;
			x = x.concat(t.getStepParameter(IfcBoolean.class.isInterface()) + ");");
		}
		else
		{
			x = x.concat("$);");
		}
		return x;
	}

/** 
 * This function returns the parameter representation of this Object: the 
 * '#'-sign followed by the number of the StepLine.
 * @param typedParameter not used for entity references
 * @return <code>String</code> representing the parameter to be stored in a STEP-File.
 */
	@Override
	public String getStepParameter(boolean typedParameter)
	{
		// typedParameter is ignored. An entity is always referenced as "#" plus its line number,
		// for example "#12".
		return "#" + this.stepLineNumber;
	}

	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int i)
	{
		this.stepLineNumber = i;
	}

	public void setConstructionType(IfcWindowStyleConstructionEnum x)
	{
		this.ConstructionType = x;
		// Listeners are notified after the field is assigned, so a callback that reads the object
		// sees the new value.
		fireChangeEvent();
	}

	public IfcWindowStyleConstructionEnum getConstructionType()
	{
		return this.ConstructionType;
	}

	public void setOperationType(IfcWindowStyleOperationEnum x)
	{
		this.OperationType = x;
		fireChangeEvent();
	}

	public IfcWindowStyleOperationEnum getOperationType()
	{
		return this.OperationType;
	}

	public void setParameterTakesPrecedence(IfcBoolean x)
	{
		this.ParameterTakesPrecedence = x;
		fireChangeEvent();
	}

	public IfcBoolean getParameterTakesPrecedence()
	{
		return this.ParameterTakesPrecedence;
	}

	public void setSizeable(IfcBoolean x)
	{
		this.Sizeable = x;
		fireChangeEvent();
	}

	public IfcBoolean getSizeable()
	{
		return this.Sizeable;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only these five attributes are checked for presence; the other seven may stay null
		// without being reported.
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("GlobalId", GlobalId != null);
		acr.addDemandedAttribute("ConstructionType", ConstructionType != null);
		acr.addDemandedAttribute("OperationType", OperationType != null);
		acr.addDemandedAttribute("ParameterTakesPrecedence", ParameterTakesPrecedence != null);
		acr.addDemandedAttribute("Sizeable", Sizeable != null);

		return acr;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> list)
	{
		this.attributeList = list;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener callback)
	{
		if (this.listeners == null)
		{
			// Capacity 1 with load factor 1.0 keeps the set small for the usual case of a single
			// listener.
			this.listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		this.listeners.add(callback);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener callback)
	{
		if (this.listeners == null)
		{
			return;
		}
		this.listeners.remove(callback);
		// An empty set is dropped so that fireChangeEvent takes its null check and returns early.
		if (this.listeners.size() == 0)
		{
			this.listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	@Override
	protected void fireChangeEvent()
	{
		if (this.listeners == null)
		{
			return;
		}
		// The HashSet is iterated directly, so a listener must not add or remove listeners on this
		// object inside its callback, or iteration fails with ConcurrentModificationException.
		for (ObjectChangeListener listener : this.listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone()
	{
		// Copies each non-null attribute by cloning it and setting the clone through the matching
		// setter. The new object keeps stepLineNumber 0, has no listeners and no stored parameter
		// list, so setter events on it reach no one.
		IfcWindowStyle z = new IfcWindowStyle();
		if (this.GlobalId != null)
		{
			z.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		}
		if (this.OwnerHistory != null)
		{
			z.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		}
		if (this.Name != null)
		{
			z.setName((IfcLabel)this.Name.clone());
		}
		if (this.Description != null)
		{
			z.setDescription((IfcText)this.Description.clone());
		}
		if (this.ApplicableOccurrence != null)
		{
			z.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		}
		if (this.HasPropertySets != null)
		{
			z.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
		}
		if (this.RepresentationMaps != null)
		{
			z.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
		}
		if (this.Tag != null)
		{
			z.setTag((IfcLabel)this.Tag.clone());
		}
		if (this.ConstructionType != null)
		{
			z.setConstructionType((IfcWindowStyleConstructionEnum)this.ConstructionType.clone());
		}
		if (this.OperationType != null)
		{
			z.setOperationType((IfcWindowStyleOperationEnum)this.OperationType.clone());
		}
		if (this.ParameterTakesPrecedence != null)
		{
			z.setParameterTakesPrecedence((IfcBoolean)this.ParameterTakesPrecedence.clone());
		}
		if (this.Sizeable != null)
		{
			z.setSizeable((IfcBoolean)this.Sizeable.clone());
		}
		return z;
	}

	@Override
	public Object shallowCopy()
	{
		// The copy shares the same attribute objects, so a change made inside a shared SET or LIST
		// shows in both objects.
		IfcWindowStyle z = new IfcWindowStyle();
		if (this.GlobalId != null)
		{
			z.setGlobalId(this.GlobalId);
		}
		if (this.OwnerHistory != null)
		{
			z.setOwnerHistory(this.OwnerHistory);
		}
		if (this.Name != null)
		{
			z.setName(this.Name);
		}
		if (this.Description != null)
		{
			z.setDescription(this.Description);
		}
		if (this.ApplicableOccurrence != null)
		{
			z.setApplicableOccurrence(this.ApplicableOccurrence);
		}
		if (this.HasPropertySets != null)
		{
			z.setHasPropertySets(this.HasPropertySets);
		}
		if (this.RepresentationMaps != null)
		{
			z.setRepresentationMaps(this.RepresentationMaps);
		}
		if (this.Tag != null)
		{
			z.setTag(this.Tag);
		}
		if (this.ConstructionType != null)
		{
			z.setConstructionType(this.ConstructionType);
		}
		if (this.OperationType != null)
		{
			z.setOperationType(this.OperationType);
		}
		if (this.ParameterTakesPrecedence != null)
		{
			z.setParameterTakesPrecedence(this.ParameterTakesPrecedence);
		}
		if (this.Sizeable != null)
		{
			z.setSizeable(this.Sizeable);
		}
		return z;
	}

	
	@Override
	public String toString()
	{
		// Gives, for example, "#12 IfcWindowStyle"; getSimpleName reports a subclass's own name
		// when called on a subclass.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName()
	{
		// This name is fixed, unlike toString, and stays "IfcWindowStyle" even for subclasses.
		return "IfcWindowStyle";
	}

}
