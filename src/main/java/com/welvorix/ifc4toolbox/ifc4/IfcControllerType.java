/*
 * Models a controller type entity with ten attributes and writes it as one STEP line. Nine
 * attributes are inherited and PredefinedType is declared here. Values arrive through the
 * constructor, setParameters, or initialize from a parsed list in the fixed ATTRIBUTE_TYPES order.
 * Each of these three paths ends in updateInverses, which records this object in the
 * back-reference set of every property set in HasPropertySets. getStepLine writes the values in
 * that same order, using "$" for each null; other entities refer to this one through
 * getStepParameter as "#" plus the step line number, and change listeners hear only from the
 * individual setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

/**
 * Class IfcControllerType
 */
public class IfcControllerType extends IfcDistributionControlElementType
		implements ClassInterface
{
	/**
	 * Order must match the indices read in initialize, getNonInverseAttributeClasses and the parameter
	 * order in getStepLine; index 9 is PredefinedType.
	 */
	private static final String[] ATTRIBUTE_TYPES = { 	
		"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", 
		"IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", 
			"IfcLabel", "IfcControllerTypeEnum" };

	/**
	 * Raw attribute list stored by setStepParameter and handed back by getStepParameter(); no
	 * field is set from it here, so it need not match the current attribute values.
	 */
	private java.util.ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created on the first addObjectChangeListener and set back to null when the last listener
	 * goes, so null means no listeners and fireChangeEvent returns at once.
	 */
	private java.util.HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Number printed as "#n" by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called, and clones and shallow copies also start at 0.
	 */
	protected int stepLineNumber;
	
	/**
	 * Attribute at index 9 of the ordered attribute arrays; checkDemandedAttributes treats it as
	 * required.
	 */
	protected IfcControllerTypeEnum PredefinedType;
	
	public IfcControllerType()
	{
		// DO NOTHING
	}
	
	/**
	 * Assigns all ten attributes without firing change events, then registers back-references
	 * through updateInverses, so every property set in HasPropertySets must be non-null.
	 */
	public IfcControllerType( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, 
			IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, 
			IfcLabel ElementType, IfcControllerTypeEnum PredefinedType)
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
	 * Reassigns every attribute of an existing object in one call without notifying listeners,
	 * then re-runs updateInverses on the new HasPropertySets.
	 */
	public void setParameters( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, 
			SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, 
			IfcLabel ElementType, IfcControllerTypeEnum PredefinedType)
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
	 * Reads by position 0 to 9, so the list must hold at least ten entries in ATTRIBUTE_TYPES
	 * order; a shorter list throws IndexOutOfBoundsException and a misplaced type throws
	 * ClassCastException.
	 */
	final void initialize( java.util.ArrayList<CloneableObject> attr )
	{
		this.GlobalId = (IfcGloballyUniqueId) attr.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attr.get(1);
		this.Name = (IfcLabel) attr.get(2);
		this.Description = (IfcText) attr.get(3);
		this.ApplicableOccurrence = (IfcIdentifier) attr.get(4);
		// The SET and LIST casts are unchecked: the element types are erased, so a wrong element
		// only fails when it is used, for example in updateInverses.
		this.HasPropertySets = (SET<IfcPropertySetDefinition>) attr.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>) attr.get(6);
		this.Tag = (IfcLabel) attr.get(7);
		this.ElementType = (IfcLabel) attr.get(8);
		this.PredefinedType = (IfcControllerTypeEnum) attr.get(9);
		updateInverses();
	}
	
	/**
	 * Lets the superclass release its state first, then drops listeners so no further change
	 * events reach them.
	 */
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Shared by the constructor, setParameters and initialize; a null HasPropertySets changes
	 * nothing.
	 */
	private void updateInverses()
	{
		if ( HasPropertySets != null )
		{
			for ( IfcPropertySetDefinition obj : HasPropertySets )
			{
				// The back-reference set is created on first use, so a property set shared by two
				// types ends up listing both.
				if ( obj.DefinesType_Inverse == null ) obj.DefinesType_Inverse = new SET<IfcTypeObject>();
				obj.DefinesType_Inverse.add(this);
			}
		}
	}

	/**
	 * Returns the shared static array itself, so changing an entry changes it for every instance.
	 */
	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * Parallel to ATTRIBUTE_TYPES by index; the collections appear as bare SET and LIST because
	 * element types do not exist at runtime.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		Class[] classes = { com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class, 
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcText.class, 
			com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class, com.welvorix.step.core.SET.class, com.welvorix.step.core.LIST.class, 
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, 
			com.welvorix.ifc4toolbox.ifc4.IfcControllerTypeEnum.class };
		return classes;
	}
	
	/**
	 * Returns a new empty set on every call, so no attribute is written as "*" unless a subclass
	 * overrides this.
	 */
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		java.util.HashSet<String> keywords = new java.util.HashSet<String>();
		return keywords;
	}

	/**
	 * With stepLineNumber 42, GlobalId set, PredefinedType PROGRAMMABLE and every other attribute
	 * null, the result is "#42= IFCCONTROLLERTYPE(<id>,$,$,$,$,$,$,$,$,.PROGRAMMABLE.);".
	 */
	public String getStepLine()
	{
		String line = "#" + stepLineNumber + "= ";
		line += "IFCCONTROLLERTYPE(";
		// Each attribute is written as "*", its own parameter text or "$", followed by a comma;
		// isInterface() is passed as the embedded flag, so only interface-typed attributes get the
		// typed wrapper form.
		if ( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) line += "*,";
		else if ( this.GlobalId != null ) line += ((RootInterface) this.GlobalId).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class.isInterface()) + ",";
		else line += "$,";
		if ( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) line += "*,";
		else if ( this.OwnerHistory != null ) line += ((RootInterface) this.OwnerHistory).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class.isInterface()) + ",";
		else line += "$,";
		if ( getRedefinedDerivedAttributeTypes().contains("Name") ) line += "*,";
		else if ( this.Name != null ) line += ((RootInterface) this.Name).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",";
		else line += "$,";
		if ( getRedefinedDerivedAttributeTypes().contains("Description") ) line += "*,";
		else if ( this.Description != null ) line += ((RootInterface) this.Description).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcText.class.isInterface()) + ",";
		else line += "$,";
		if ( getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence") ) line += "*,";
		else if ( this.ApplicableOccurrence != null ) line += ((RootInterface) this.ApplicableOccurrence).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface()) + ",";
		else line += "$,";
		if ( getRedefinedDerivedAttributeTypes().contains("HasPropertySets") ) line += "*,";
		else if ( this.HasPropertySets != null ) line += ((RootInterface) this.HasPropertySets).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition.class.isInterface()) + ",";
		else line += "$,";
		if ( getRedefinedDerivedAttributeTypes().contains("RepresentationMaps") ) line += "*,";
		else if ( this.RepresentationMaps != null ) line += ((RootInterface) this.RepresentationMaps).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap.class.isInterface()) + ",";
		else line += "$,";
		if ( getRedefinedDerivedAttributeTypes().contains("Tag") ) line += "*,";
		else if ( this.Tag != null ) line += ((RootInterface) this.Tag).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",";
		else line += "$,";
		if ( getRedefinedDerivedAttributeTypes().contains("ElementType") ) line += "*,";
		else if ( this.ElementType != null ) line += ((RootInterface) this.ElementType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",";
		else line += "$,";
		// The last attribute closes the line with ");" instead of a comma; IfcControllerTypeEnum
		// is a class, so the value prints bare, for example ".FLOATING.".
		if ( getRedefinedDerivedAttributeTypes().contains("PredefinedType") ) line += "*);";
		else if ( this.PredefinedType != null ) line += ((RootInterface) this.PredefinedType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcControllerTypeEnum.class.isInterface()) + ");";
		else line += "$);";
		return line;
	}
	
	/**
	 * The embedded flag is ignored: an entity is always referenced by its line number, for example
	 * "#42", and is never written inline.
	 */
	public String getStepParameter( boolean embedded )
	{
		String line = "#" + stepLineNumber;
		return line;
	}
	
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	final void setStepLineNumber( int stepLineNumber )
	{
		this.stepLineNumber = stepLineNumber;
	}

	/** 
	 * Sets new PredefinedType
	 * @param PredefinedType The PredefinedType to set
	 */
	public void setPredefinedType( IfcControllerTypeEnum PredefinedType )
	{
		this.PredefinedType = PredefinedType;
		// Only the individual setters fire change events; the constructor, setParameters and
		// initialize do not.
		fireChangeEvent();
	}
	
	/** 
	 * Returns PredefinedType
	 * @return IfcControllerTypeEnum
	 */
	public IfcControllerTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}
	
	/**
	 * Only GlobalId and PredefinedType are checked, and only for non-null; the other eight
	 * attributes may be absent.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		report.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
		return report;
	}
	
	final void setStepParameter( java.util.ArrayList<CloneableObject> attributeList )
	{
		this.attributeList = attributeList;
	}
	
	final java.util.ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}

	/**
	 * Add object change listener
	 * @param listener Listener to be added
	 */
	public void addObjectChangeListener( ObjectChangeListener listener )
	{
		// Initial capacity 1 with load factor 1 keeps the set small for the usual single listener;
		// adding a listener that is already present has no effect.
		if ( this.listeners == null ) this.listeners = new java.util.HashSet<ObjectChangeListener>(1, (float)1);
		this.listeners.add(listener);
	}
	
	/**
	 * Remove object change listener
	 * @param listener Listener to be removed
	 */
	public void removeObjectChangeListener( ObjectChangeListener listener )
	{
		if ( this.listeners == null ) return;
		this.listeners.remove(listener);
		// Dropping the emptied set keeps the rule that null means no listeners, which
		// fireChangeEvent relies on.
		if ( this.listeners.size() == 0 ) this.listeners = null;
	}
	
	/**
	 * Remove all object change listeners
	 */
	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}
	
	protected void fireChangeEvent()
	{
		if ( this.listeners == null ) return;
		// Each listener receives this object as the source; the call order follows HashSet
		// iteration and is not defined.
		for ( ObjectChangeListener listener : this.listeners ) listener.ifcModelObjectChange(this);
	}
	
	/**
	 * Clone object
	 */
	public Object clone()
	{
		// Copies each non-null attribute by cloning it and passing it through the setters;
		// listeners, the step line number and the raw attribute list are not carried over.
		IfcControllerType obj = new IfcControllerType();
		if ( GlobalId != null ) obj.setGlobalId( (IfcGloballyUniqueId) GlobalId.clone() );
		if ( OwnerHistory != null ) obj.setOwnerHistory( (IfcOwnerHistory) OwnerHistory.clone() );
		if ( Name != null ) obj.setName( (IfcLabel) Name.clone() );
		if ( Description != null ) obj.setDescription( (IfcText) Description.clone() );
		if ( ApplicableOccurrence != null ) obj.setApplicableOccurrence( (IfcIdentifier) ApplicableOccurrence.clone() );
		if ( HasPropertySets != null ) obj.setHasPropertySets( (SET<IfcPropertySetDefinition>) HasPropertySets.clone() );
		if ( RepresentationMaps != null ) obj.setRepresentationMaps( (LIST<IfcRepresentationMap>) RepresentationMaps.clone() );
		if ( Tag != null ) obj.setTag( (IfcLabel) Tag.clone() );
		if ( ElementType != null ) obj.setElementType( (IfcLabel) ElementType.clone() );
		// The setters fire change events on the new object, but it has no listeners yet, so nobody
		// is notified.
		if ( PredefinedType != null ) obj.setPredefinedType( (IfcControllerTypeEnum) PredefinedType.clone() );
		return obj;
	}
	
	/**
	 * Make a shallow copy of object
	 */
	public Object shallowCopy()
	{
		// The copy points at the same attribute objects, so changing one of them in place is
		// visible in both.
		IfcControllerType obj = new IfcControllerType();
		if ( GlobalId != null ) obj.setGlobalId(GlobalId);
		if ( OwnerHistory != null ) obj.setOwnerHistory(OwnerHistory);
		if ( Name != null ) obj.setName(Name);
		if ( Description != null ) obj.setDescription(Description);
		if ( ApplicableOccurrence != null ) obj.setApplicableOccurrence(ApplicableOccurrence);
		if ( HasPropertySets != null ) obj.setHasPropertySets(HasPropertySets);
		if ( RepresentationMaps != null ) obj.setRepresentationMaps(RepresentationMaps);
		if ( Tag != null ) obj.setTag(Tag);
		if ( ElementType != null ) obj.setElementType(ElementType);
		if ( PredefinedType != null ) obj.setPredefinedType(PredefinedType);
		return obj;
	}
	
	/**
	 * Get object as a string
	 * @return String
	 */
	public String toString()
	{
		String str = "";
        // getSimpleName follows the runtime class, so a subclass prints its own name, for example
        // "#42 IfcControllerType"; getClassName instead always returns the fixed literal.
        str += "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
		return str;
	}
	
	/**
	 * Get object class name
	 * @return String
	 */
	public String getClassName()
	{
		return "IfcControllerType";
	}
	
}
