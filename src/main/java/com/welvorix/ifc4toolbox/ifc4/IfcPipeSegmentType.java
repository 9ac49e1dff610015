/*
 * Holds the ten attributes of a pipe segment type entity and writes them out as one STEP line of
 * the form IFCPIPESEGMENTTYPE(...). Nine attributes are inherited fields; only PredefinedType is
 * declared here. The constructor (through setParameters) or initialize fills every field and then
 * adds this object to each property set definition's DefinesType_Inverse set, which keeps that
 * back-reference current. getStepLine serializes the attributes in ATTRIBUTE_TYPES order, while
 * getStepParameter(boolean) yields only a "#n" reference for use inside other lines. Listeners are
 * created lazily and notified by setPredefinedType; clone copies attribute values, whereas
 * shallowCopy shares them.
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

/**
 * Entity type written as IFCPIPESEGMENTTYPE with ten attributes. Attribute order here must match
 * ATTRIBUTE_TYPES, getNonInverseAttributeClasses, initialize and getStepLine.
 */
@SuppressWarnings("all")
public class IfcPipeSegmentType extends IfcFlowSegmentType implements ClassInterface
{
	/**
	 * Schema information
	 * ------------------ */
	private static final String[] ATTRIBUTE_TYPES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcPipeSegmentTypeEnum" };
	/* ------------------ *
	 * Schema information 
	 */
	
	private ArrayList<CloneableObject> attributes = null;
	/* 
	 * listeners 
	 * --------- */
	private HashSet<ObjectChangeListener> listeners = null;
	/* --------- *
	 * listeners 
	 */

	/**
	 * attributes
	 * ---------- */
	protected int stepLineNumber;
	
	/**
	 * Only attribute declared here. The other nine are inherited fields set directly by
	 * setParameters and initialize.
	 */
	protected IfcPipeSegmentTypeEnum PredefinedType;
	
	/* ----------
	 * attributes */
	
	
	public IfcPipeSegmentType ()
	{
		
	}
	
	
	/**
	 * Delegates to setParameters so that objects built this way are registered with their property
	 * sets in the same way as those filled by initialize.
	 */
	public IfcPipeSegmentType (
			IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps,
			IfcLabel Tag,
			IfcLabel ElementType,
			IfcPipeSegmentTypeEnum PredefinedType)
	{
		setParameters(
				GlobalId,
				OwnerHistory,
				Name,
				Description,
				ApplicableOccurrence,
				HasPropertySets,
				RepresentationMaps,
				Tag,
				ElementType,
				PredefinedType);
	}		
	
	/**
	 * Assigns the fields directly, without going through any setter, so no change event is fired
	 * here even if listeners are already attached.
	 */
	public void setParameters(
			IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps,
			IfcLabel Tag,
			IfcLabel ElementType,
			IfcPipeSegmentTypeEnum PredefinedType)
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
		
		// Must run after HasPropertySets is assigned, because registerWithPropertySets reads that
		// field rather than a parameter.
		registerWithPropertySets();
	}
	
	/**
	 * Positions 0 to 9 must follow ATTRIBUTE_TYPES order. A list with fewer than ten entries
	 * throws IndexOutOfBoundsException, and an entry of the wrong class throws ClassCastException.
	 * The SET and LIST casts are unchecked because of erasure, so their element types are not
	 * verified here.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> c)
	{
		this.GlobalId = (IfcGloballyUniqueId)c.get(0);
		this.OwnerHistory = (IfcOwnerHistory)c.get(1);
		this.Name = (IfcLabel)c.get(2);
		this.Description = (IfcText)c.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)c.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)c.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)c.get(6);
		this.Tag = (IfcLabel)c.get(7);
		this.ElementType = (IfcLabel)c.get(8);
		this.PredefinedType = (IfcPipeSegmentTypeEnum)c.get(9);
		
		registerWithPropertySets();
	}

	/**
	 * Clears the listeners after the superclass cleanup has run, so any later fireChangeEvent call
	 * returns at once.
	 */
	@Override
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}
	
	/**
	 * A null HasPropertySets means there is nothing to register. Otherwise each definition's
	 * inverse set is created on first use, so it stays null until some type refers to it.
	 */
	private void registerWithPropertySets ()
	{
		SET<IfcPropertySetDefinition> _HasPropertySets = HasPropertySets;
		if (_HasPropertySets != null)
		{
			for (IfcPropertySetDefinition pSetDef : _HasPropertySets)
			{
				if (pSetDef.DefinesType_Inverse == null)
				{
					pSetDef.DefinesType_Inverse = new SET<>();
				}
				pSetDef.DefinesType_Inverse.add(this);
			}
		}
	}
	
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		// Returns one shared static array of schema type names, indexed like getNonInverseAttributeClasses.
		return ATTRIBUTE_TYPES;
	}
	
	/**
	 * Allocates a new array on each call, ordered to match ATTRIBUTE_TYPES. Both generic
	 * collections appear as the raw SET and LIST classes.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcPipeSegmentTypeEnum.class};	
	}
	
	/**
	 * Always returns an empty, freshly allocated set, so none of the "contains" checks in
	 * getStepLine match and no attribute of this entity is written as "*".
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes ()
	{
		final HashSet<String> redefinedDerivedAttributes = new HashSet<String>();
		
		return redefinedDerivedAttributes;
	}

	/**
	 * Writes each attribute in turn as "*" if it is redefined-derived, as the value's own step
	 * parameter if it is set, or as "$" if it is null, with commas between attributes. For
	 * example, with stepLineNumber 12, only GlobalId set (written as its own step parameter G) and
	 * PredefinedType RIGIDSEGMENT, the result is "#12=
	 * IFCPIPESEGMENTTYPE(G,$,$,$,$,$,$,$,$,.RIGIDSEGMENT.);".
	 */
	@Override
 	public String getStepLine ()
	{
		String line;
		
		String redefinedDerivedAttributesLine = "#" + stepLineNumber + "= ";
		redefinedDerivedAttributesLine += "IFCPIPESEGMENTTYPE(";
		
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			redefinedDerivedAttributesLine += "*,";
		}else if (GlobalId != null)
		{
			// The embedded flag passed on is whatever isInterface() reports for the attribute's
			// declared type.
			redefinedDerivedAttributesLine += ((RootInterface)GlobalId).getStepParameter(
				IfcGloballyUniqueId.class.isInterface());
			redefinedDerivedAttributesLine += ",";
		}else{
			redefinedDerivedAttributesLine += "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			redefinedDerivedAttributesLine += "*,";
		}else if (OwnerHistory != null)
		{
			redefinedDerivedAttributesLine += ((RootInterface)OwnerHistory).getStepParameter(
				IfcOwnerHistory.class.isInterface());
			redefinedDerivedAttributesLine += ",";
		}else{
			redefinedDerivedAttributesLine += "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			redefinedDerivedAttributesLine += "*,";
		}else if (Name != null)
		{
			redefinedDerivedAttributesLine += ((RootInterface)Name).getStepParameter(
				IfcLabel.class.isInterface());
			redefinedDerivedAttributesLine += ",";
		}else{
			redefinedDerivedAttributesLine += "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			redefinedDerivedAttributesLine += "*,";
		}else if (Description != null)
		{
			redefinedDerivedAttributesLine += ((RootInterface)Description).getStepParameter(
				IfcText.class.isInterface());
			redefinedDerivedAttributesLine += ",";
		}else{
			redefinedDerivedAttributesLine += "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
		{
			redefinedDerivedAttributesLine += "*,";
		}else if (ApplicableOccurrence != null)
		{
			redefinedDerivedAttributesLine += ((RootInterface)ApplicableOccurrence).getStepParameter(
				IfcIdentifier.class.isInterface());
			redefinedDerivedAttributesLine += ",";
		}else{
			redefinedDerivedAttributesLine += "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
		{
			redefinedDerivedAttributesLine += "*,";
		}else if (HasPropertySets != null)
		{
			// For the collection attributes, the flag comes from the element type
			// IfcPropertySetDefinition rather than from SET itself.
			redefinedDerivedAttributesLine += ((RootInterface)HasPropertySets).getStepParameter(
				IfcPropertySetDefinition.class.isInterface());
			redefinedDerivedAttributesLine += ",";
		}else{
			redefinedDerivedAttributesLine += "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
		{
			redefinedDerivedAttributesLine += "*,";
		}else if (RepresentationMaps != null)
		{
			redefinedDerivedAttributesLine += ((RootInterface)RepresentationMaps).getStepParameter(
				IfcRepresentationMap.class.isInterface());
			redefinedDerivedAttributesLine += ",";
		}else{
			redefinedDerivedAttributesLine += "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			redefinedDerivedAttributesLine += "*,";
		}else if (Tag != null)
		{
			redefinedDerivedAttributesLine += ((RootInterface)Tag).getStepParameter(
				IfcLabel.class.isInterface());
			redefinedDerivedAttributesLine += ",";
		}else{
			redefinedDerivedAttributesLine += "$,";
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
		{
			redefinedDerivedAttributesLine += "*,";
		}else if (ElementType != null)
		{
			redefinedDerivedAttributesLine += ((RootInterface)ElementType).getStepParameter(
				IfcLabel.class.isInterface());
			redefinedDerivedAttributesLine += ",";
		}else{
			redefinedDerivedAttributesLine += "$,";
		}
		
		// As the last attribute, this one closes the line with ");" instead of a trailing comma.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			redefinedDerivedAttributesLine += "*);";
		}else if (PredefinedType != null)
		{
			// IfcPipeSegmentTypeEnum is a class, so isInterface() is false and the enum writes its
			// bare ".VALUE." form rather than the wrapped IFCPIPESEGMENTTYPEENUM(...) form.
			redefinedDerivedAttributesLine += ((RootInterface)PredefinedType).getStepParameter(
				IfcPipeSegmentTypeEnum.class.isInterface());
			redefinedDerivedAttributesLine += ");";
		}else{
			redefinedDerivedAttributesLine += "$);";
		}
		
		line = redefinedDerivedAttributesLine;
		
		return line;
	}

	/**
	 * Returns the reference form that other entities' lines use to point to this one; the embedded
	 * flag is ignored.
	 */
	@Override
	public String getStepParameter (boolean embedded)
	{
		return "#" + stepLineNumber;
	}
	
	@Override
	public int getStepLineNumber	()	{	return stepLineNumber;	}
	
	@Override
	final void setStepLineNumber (int stepLineNumber)	{	this.stepLineNumber = stepLineNumber;	}
	
	
	/**
	 * Unlike setParameters and initialize, this setter notifies the listeners after assigning the
	 * value.
	 */
	public void setPredefinedType (IfcPipeSegmentTypeEnum PredefinedType)	
	{	
		this.PredefinedType = PredefinedType;	

		fireChangeEvent();
	}
	
	public IfcPipeSegmentTypeEnum getPredefinedType ()	{	return PredefinedType;	}


	/**
	 * Only GlobalId and PredefinedType are checked for presence. The other eight attributes may be
	 * null, and getStepLine writes them as "$".
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", (this.GlobalId != null));
		report.addDemandedAttribute("PredefinedType", (this.PredefinedType != null));
		
		return report;
	}

	/**
	 * Keeps the caller's list itself, and the no-argument getStepParameter returns that same list.
	 */
	@Override
	final void setStepParameter(ArrayList<CloneableObject> a)	{	attributes = a;	}

	@Override
	final ArrayList<CloneableObject> getStepParameter()	{	return attributes;	}
	

	/**
	 * The set starts with capacity 1 and load factor 1 to stay small for the usual single
	 * listener. Because it is a set, adding the same listener twice keeps only one entry.
	 */
	@Override
	public void addObjectChangeListener (ObjectChangeListener c)
	{
		if (listeners == null)
		{
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
			
		listeners.add(c);
	}

	/**
	 * Drops the set once it is empty, so fireChangeEvent can return on its null check.
	 */
	@Override
	public void removeObjectChangeListener (ObjectChangeListener c)
	{
		if (listeners == null)
			return;
			
		listeners.remove(c);
		
		if (listeners.size() == 0)
		{
			listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners ()	{	listeners = null;	}
	
	/**
	 * Listeners are called in HashSet iteration order, which is unspecified, and each receives
	 * this object.
	 */
	@Override
	protected void fireChangeEvent ()	
	{	
		if (listeners == null)
			return;
			
		for (ObjectChangeListener c : listeners)
		{
			ObjectChangeListener listener = c;
			
			listener.ifcModelObjectChange(this);
		}
	}
	
	/**
	 * Starts from an empty object, so null attributes simply stay null. The step line number,
	 * listeners and stored attribute list are not copied, so the copy reports line number 0 until
	 * it is assigned one.
	 */
	@Override
	public Object clone ()
	{
		IfcPipeSegmentType newObject = new IfcPipeSegmentType();
		
		//GlobalId // IfcGloballyUniqueId
		if (GlobalId != null)
		{ 
			newObject.setGlobalId(
				(IfcGloballyUniqueId)GlobalId.clone());
		}

		//OwnerHistory // IfcOwnerHistory
		if (OwnerHistory != null)
		{ 
			newObject.setOwnerHistory(
				(IfcOwnerHistory)OwnerHistory.clone());
		}

		//Name // IfcLabel
		if (Name != null)
		{ 
			newObject.setName(
				(IfcLabel)Name.clone());
		}

		//Description // IfcText
		if (Description != null)
		{ 
			newObject.setDescription(
				(IfcText)Description.clone());
		}

		//ApplicableOccurrence // IfcIdentifier
		if (ApplicableOccurrence != null)
		{ 
			newObject.setApplicableOccurrence(
				(IfcIdentifier)ApplicableOccurrence.clone());
		}

		//HasPropertySets // SET<IfcPropertySetDefinition>
		if (HasPropertySets != null)
		{ 
			newObject.setHasPropertySets(
				(SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		}

		//RepresentationMaps // LIST<IfcRepresentationMap>
		if (RepresentationMaps != null)
		{ 
			newObject.setRepresentationMaps(
				(LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		}

		//Tag // IfcLabel
		if (Tag != null)
		{ 
			newObject.setTag(
				(IfcLabel)Tag.clone());
		}

		//ElementType // IfcLabel
		if (ElementType != null)
		{ 
			newObject.setElementType(
				(IfcLabel)ElementType.clone());
		}

		//PredefinedType // IfcPipeSegmentTypeEnum
		if (PredefinedType != null)
		{ 
			// setPredefinedType fires a change event on the new object, but that object has no
			// listeners yet, so nothing is notified.
			newObject.setPredefinedType(
				(IfcPipeSegmentTypeEnum)PredefinedType.clone());
		}

		return newObject;
	}

	/**
	 * The copy refers to the very same attribute objects, so changing a shared SET or LIST through
	 * one object is visible through the other.
	 */
	@Override
	public Object shallowCopy ()
	{
		IfcPipeSegmentType newObject = new IfcPipeSegmentType();
		
		//GlobalId // IfcGloballyUniqueId
		if (GlobalId != null)
		{ 
			newObject.setGlobalId(GlobalId);
		}

		//OwnerHistory // IfcOwnerHistory
		if (OwnerHistory != null)
		{ 
			newObject.setOwnerHistory(OwnerHistory);
		}

		//Name // IfcLabel
		if (Name != null)
		{ 
			newObject.setName(Name);
		}

		//Description // IfcText
		if (Description != null)
		{ 
			newObject.setDescription(Description);
		}

		//ApplicableOccurrence // IfcIdentifier
		if (ApplicableOccurrence != null)
		{ 
			newObject.setApplicableOccurrence(ApplicableOccurrence);
		}

		//HasPropertySets // SET<IfcPropertySetDefinition>
		if (HasPropertySets != null)
		{ 
			newObject.setHasPropertySets(HasPropertySets);
		}

		//RepresentationMaps // LIST<IfcRepresentationMap>
		if (RepresentationMaps != null)
		{ 
			newObject.setRepresentationMaps(RepresentationMaps);
		}

		//Tag // IfcLabel
		if (Tag != null)
		{ 
			newObject.setTag(Tag);
		}

		//ElementType // IfcLabel
		if (ElementType != null)
		{ 
			newObject.setElementType(ElementType);
		}

		//PredefinedType // IfcPipeSegmentTypeEnum
		if (PredefinedType != null)
		{ 
			newObject.setPredefinedType(PredefinedType);
		}

		return newObject;
	}

	/**
	 * Produces, for example, "#12 IfcPipeSegmentType". It uses the runtime class name, so a
	 * subclass prints its own name.
	 */
	@Override
	public String toString() 
	{
	    return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	/**
	 * Returns a fixed name, unlike toString, which reads the runtime class.
	 */
	@Override
	public String getClassName()	{	return "IfcPipeSegmentType";	} 
}
