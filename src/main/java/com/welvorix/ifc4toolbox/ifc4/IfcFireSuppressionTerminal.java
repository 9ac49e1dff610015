package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The <b>IFC entity <i>IfcFireSuppressionTerminal</i></b>, a flow terminal
 * with a predefined type of IfcFireSuppressionTerminalTypeEnum.
 * See the usage instructions for com.welvorix.step.core.ClassInterface.
 * @see IfcFlowTerminal
 * @see com.welvorix.step.core.ClassInterface
 */
public class IfcFireSuppressionTerminal
	extends IfcFlowTerminal
	implements ClassInterface
{
	/**
	 * Order must match the indices in initialize, getNonInverseAttributeClasses and the parameter
	 * order in getStepLine. The same array is returned to every caller of getNonInverseAttributeTypes, so
	 * changing its contents affects all instances.
	 */
	private static final String[] attributeNames =
	{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcFireSuppressionTerminalTypeEnum"
	};
	private ArrayList<CloneableObject> attributes;
	/**
	 * Stays null until the first listener is added, and goes back to null when the last one is
	 * removed. fireChangeEvent treats null as "no listeners".
	 */
	private HashSet<ObjectChangeListener> listeners;
	
	/**
	 * Stays 0 until setStepLineNumber is called. Neither clone nor shallowCopy copies it.
	 */
	protected int stepLineNumber;
	protected IfcFireSuppressionTerminalTypeEnum PredefinedType;
	
	
	/**
	 * Default constructor. No attributes are set.
	 */
	public IfcFireSuppressionTerminal()
	{
		// Leaves every attribute null and links no inverses. linkInverses only runs from the other
		// constructor, setParameters and initialize.
		attributes = null;
		listeners = null;
	}
	
	
	/**
	 * Constructor with all attributes directly set.
	 */
	public IfcFireSuppressionTerminal(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name, 
		IfcText Description, 
		IfcLabel ObjectType, 
		IfcObjectPlacement ObjectPlacement, 
		IfcProductRepresentation Representation, 
		IfcIdentifier Tag, 
		IfcFireSuppressionTerminalTypeEnum PredefinedType
		)
	{
		attributes = null;
		listeners = null;
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// Runs after all fields are assigned, because it reads ObjectPlacement and Representation.
		linkInverses();
	}
	
	
	/**
	 * Sets the parameters of this object in one step.
	 */
	public void setParameters(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name, 
		IfcText Description, 
		IfcLabel ObjectType, 
		IfcObjectPlacement ObjectPlacement, 
		IfcProductRepresentation Representation, 
		IfcIdentifier Tag, 
		IfcFireSuppressionTerminalTypeEnum PredefinedType
		)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		linkInverses();
	}
	
	
	/**
	 * Sets the attributes of this object from an
	 * ArrayList<CloneableObject> attributes, where CloneableObjects must be in 
	 * proper sequence for the attributes of this class. (Normally used by
	 * STEP parser and can be ignored.)
	 * @param attributes An ArrayList<CloneableObject> containing the
	 * attributes in correct sequence.
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		// Needs at least 9 entries, ordered as in attributeNames. An entry of the wrong type
		// throws ClassCastException at its cast. A null entry leaves that attribute unset.
		GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		Name = (IfcLabel)attributes.get(2);
		Description = (IfcText)attributes.get(3);
		ObjectType = (IfcLabel)attributes.get(4);
		ObjectPlacement = (IfcObjectPlacement)attributes.get(5);
		Representation = (IfcProductRepresentation)attributes.get(6);
		Tag = (IfcIdentifier)attributes.get(7);
		PredefinedType = (IfcFireSuppressionTerminalTypeEnum)attributes.get(8);
		linkInverses();
	}
	
	
	/**
	 * Resets the inherited state and removes all ObjectChangeListeners.
	 */
	final void destruct()
	{
		super.destruct();
		// Clears only listeners. The cached attributes list is left as it is.
		listeners = null;
	}
	
	
	/**
	 * Creates two-way references (links between objects along the
	 * same relationship).
	 */
	private void linkInverses()
	{
		// Back-links are only added here, never removed. Replacing the placement or representation
		// leaves this object in the old inverse set.
		if (ObjectPlacement != null)
		{
			// The inverse set is created lazily, so the first product to link to a placement
			// creates it.
			if (ObjectPlacement.PlacesObject_Inverse == null)
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape has ShapeOfProduct_Inverse. Other representation types
		// get no back-link.
		if ((Representation != null) && (Representation instanceof IfcProductDefinitionShape))
		{
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}
	
	
	/**
	 * Returns the list of attribute type names defined in this object.
	 * @return A String[] containing the list of attribute type names
	 * defined in this class, in correct sequence.
	 */
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}
	
	
	/**
	 * Returns an array of attribute types in order of appearance.
	 * @return A Class[] containing the list of attribute types
	 * defined in this class, in correct sequence.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call, so callers may modify it.
		return new Class<?>[]
		{
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcIdentifier.class,
			IfcFireSuppressionTerminalTypeEnum.class
		};
	}
	
	
	/**
	 * Method to provide a list of the names of all attribute
	 * types which are redefined as derived attribute in this entity
	 * or any supertype entity. No attributes are redefined here,
	 * so the returned set is empty.
	 * @return A HashSet<String> containing the names of the redefined
	 * inherited attributes. Normally not used by application programmers.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> result;
		// Always empty here, so none of the "*" branches in getStepLine are taken unless a
		// subclass overrides this method.
		result = new HashSet<String>();
		return result;
	}
	
	
	/**
	 * Method to output the parameters in proper sequence as
	 * a single line of STEP-text.
	 * @return A String starting with the line number and entity name,
	 * followed by the comma-separated parameters in correct sequence
	 * and ending with &quot;);&quot;.
	 */
	public String getStepLine()
	{
		String result;
		// Each attribute is written as "*" when it is redefined as derived, "$" when it is null,
		// or its own parameter otherwise. With stepLineNumber 42 and all attributes null, the
		// result is "#42= IFCFIRESUPPRESSIONTERMINAL($,$,$,$,$,$,$,$,$);".
		result = "#" + stepLineNumber + "= ";
		result = result.concat("IFCFIRESUPPRESSIONTERMINAL(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			result = result.concat("*,");
		else if (GlobalId != null)
			result = result.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else
			result = result.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			result = result.concat("*,");
		else if (OwnerHistory != null)
			result = result.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else
			result = result.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			result = result.concat("*,");
		else if (Name != null)
			result = result.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			result = result.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			result = result.concat("*,");
		else if (Description != null)
			result = result.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else
			result = result.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			result = result.concat("*,");
		else if (ObjectType != null)
			result = result.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			result = result.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			result = result.concat("*,");
		else if (ObjectPlacement != null)
			result = result.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		else
			result = result.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Representation"))
			result = result.concat("*,");
		else if (Representation != null)
			result = result.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		else
			result = result.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			result = result.concat("*,");
		else if (Tag != null)
			result = result.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else
			result = result.concat("$,");
		// This is the last attribute, so it closes the line with ");" instead of ",".
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			result = result.concat("*);");
		else if (PredefinedType != null)
			result = result.concat(((RootInterface)PredefinedType).getStepParameter(IfcFireSuppressionTerminalTypeEnum.class.isInterface()) + ");");
		else
			result = result.concat("$);");
		return result;
	}
	
	
	/**
	 * Method to provide the parameter representation of this object for
	 * STEP Part 21 files. Used internally.
	 */
	public String getStepParameter(boolean embedded)
	{
		// Ignores embedded. An entity is always written as a reference to its own line.
		return "#" + stepLineNumber;
	}
	
	
	/**
	 * Returns the internal STEP file ID of this object.
	 * @return The STEP line number.
	 */
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	
	/**
	 * Sets the internal STEP file ID of this object.
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	
	/**
	 * Sets the value of attribute PredefinedType and fires a change event.
	 * @param predefinedType IfcFireSuppressionTerminalTypeEnum.
	 */
	public void setPredefinedType(IfcFireSuppressionTerminalTypeEnum predefinedType)
	{
		PredefinedType = predefinedType;
		// Fires even when the new value equals the old one or is null.
		fireChangeEvent();
	}
	
	
	/**
	 * Gets the value of attribute PredefinedType.
	 * @return IfcFireSuppressionTerminalTypeEnum.
	 */
	public IfcFireSuppressionTerminalTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	
	
	/**
	 * Returns an AttributeCheckReport with all missing demanded attributes. If the
	 * check gives no result, all compulsory attributes are set.
	 * @return An AttributeCheckReport object.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport result;
		result = new AttributeCheckReport();
		// GlobalId is the only attribute this class demands.
		result.addDemandedAttribute("GlobalId", (GlobalId != null));
		return result;
	}
	
	
	/**
	 * Sets the caching object. Internal method. Must be only used by implementation.
	 * @param attributes The ArrayList<CloneableObject> attributes to cache.
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}
	
	
	/**
	 * Returns an ArrayList<CloneableObject> attributes from cache. Internal method.
	 * Must be only used by implementation.
	 * @return attributes The ArrayList<CloneableObject> attributes from cache.
	 */
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}
	
	
	/**
	 * Adds a listener to the set of listeners of this object.
	 * @param modelListener The ObjectChangeListener to add.
	 */
	public void addObjectChangeListener(ObjectChangeListener modelListener)
	{
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		listeners.add(modelListener);
	}
	
	
	/**
	 * Removes a listener from the set of listeners of this object.
	 * @param modelListener The ObjectChangeListener to remove.
	 */
	public void removeObjectChangeListener(ObjectChangeListener modelListener)
	{
		if (listeners == null)
			return;
		listeners.remove(modelListener);
		// Drops the empty set so that fireChangeEvent can return at once.
		if (listeners.size() == 0)
			listeners = null;
	}
	
	
	/**
	 * Removes all listeners from the set of listeners of this object.
	 */
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	
	
	/**
	 * Fires a change event to all attached listeners.
	 */
	protected void fireChangeEvent()
	{
		if (listeners == null)
			return;
		// Listeners must not add or remove listeners on this object from inside the callback. The
		// HashSet iterator would throw ConcurrentModificationException.
		for (ObjectChangeListener modelListener : listeners)
			modelListener.ifcModelObjectChange(this);
	}
	
	
	/**
	 * Clones (deep-copies) this object. The new object is not added to a model.
	 * @return A new object of the base class constructed from this object.
	 */
	public Object clone()
	{
		IfcFireSuppressionTerminal result;
		result = new IfcFireSuppressionTerminal();
		// Null attributes are skipped and stay null in the copy. The copy starts with no
		// listeners, so setPredefinedType fires nothing to anyone.
		if (GlobalId != null) result.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory != null) result.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name != null) result.setName((IfcLabel)Name.clone());
		if (Description != null) result.setDescription((IfcText)Description.clone());
		if (ObjectType != null) result.setObjectType((IfcLabel)ObjectType.clone());
		if (ObjectPlacement != null) result.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if (Representation != null) result.setRepresentation((IfcProductRepresentation)Representation.clone());
		if (Tag != null) result.setTag((IfcIdentifier)Tag.clone());
		if (PredefinedType != null) result.setPredefinedType((IfcFireSuppressionTerminalTypeEnum)PredefinedType.clone());
		return result;
	}
	
	
	/**
	 * Shallow-copies this object. The new object is not added to a model and
	 * reuses all attribute values of this object.
	 * @return A new object of the base class constructed from this object.
	 */
	public Object shallowCopy()
	{
		IfcFireSuppressionTerminal result;
		result = new IfcFireSuppressionTerminal();
		// The same attribute instances are shared with this object, so changing one of them is
		// seen through both objects.
		if (GlobalId != null) result.setGlobalId(GlobalId);
		if (OwnerHistory != null) result.setOwnerHistory(OwnerHistory);
		if (Name != null) result.setName(Name);
		if (Description != null) result.setDescription(Description);
		if (ObjectType != null) result.setObjectType(ObjectType);
		if (ObjectPlacement != null) result.setObjectPlacement(ObjectPlacement);
		if (Representation != null) result.setRepresentation(Representation);
		if (Tag != null) result.setTag(Tag);
		if (PredefinedType != null) result.setPredefinedType(PredefinedType);
		return result;
	}
	
	
	public String toString()
	{
		// Uses the runtime class name. A subclass with step line 42 prints "#42 " followed by its
		// own simple name.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	
	/**
	 * Returns the class name as string ("IfcFireSuppressionTerminal") for reflection. Do not use
	 * this method in client software.
	 * @return String.
	 */
	public String getClassName()
	{
		return "IfcFireSuppressionTerminal";
	}
}
