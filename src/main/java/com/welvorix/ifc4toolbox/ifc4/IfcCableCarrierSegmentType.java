/*
 * Models a cable carrier segment type entity in memory and writes it out as one STEP line. Its ten
 * attributes are set through the full constructor, setParameters or initialize, which reads a
 * parsed attribute list in the order of attributeTypes. Each of these three routes then calls
 * linkPropertySets, so every assigned property set points back at this type. getStepLine writes
 * the attributes in that same order, using each value's own getStepParameter, while other entities
 * refer to this one only through the "#n" reference from getStepParameter(boolean). Change
 * listeners are created lazily and notified by setters such as setPredefinedType; clone and
 * shallowCopy build new instances through the setters.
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

public class IfcCableCarrierSegmentType extends IfcFlowSegmentType implements ClassInterface
{
	//*********************************************************************************************
	// 1. attribute names and parameters
	//*********************************************************************************************
	private static final String attributeTypes[] = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcCableCarrierSegmentTypeEnum" };
	/**
	 * Set and read only through setStepParameter and getStepParameter; clone and shallowCopy do
	 * not carry it over.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null while no listener is registered; removeObjectChangeListener resets it to null when the
	 * last one leaves, so fireChangeEvent can return at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Entity instance number used in the "#n" reference and at the start of getStepLine; set
	 * through setStepLineNumber and not copied by clone or shallowCopy.
	 */
	protected int stepLineNumber;

	/**
	 * Required attribute: checkDemandedAttributes flags it when null, and getStepLine then writes
	 * $ in its place.
	 */
	protected IfcCableCarrierSegmentTypeEnum PredefinedType;


	//*********************************************************************************************
	// 2. constructors
	//*********************************************************************************************
	public IfcCableCarrierSegmentType()
	{
		super();
	}
	/** convenience constructor to set all ATTRIBUTEs at creation time
	 * 
	 * @param GlobalId
	 * @param OwnerHistory
	 * @param Name
	 * @param Description
	 * @param ApplicableOccurrence
	 * @param HasPropertySets
	 * @param RepresentationMaps
	 * @param Tag
	 * @param ElementType
	 * @param PredefinedType
	 */
	public IfcCableCarrierSegmentType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcCableCarrierSegmentTypeEnum PredefinedType)
	{
		super();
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
		// Runs after HasPropertySets is assigned, since it walks that set to add this type to each
		// property set's DefinesType_Inverse.
		linkPropertySets();
	}

	//*********************************************************************************************
	// 3. add get/set methods for every attribute
	//*********************************************************************************************
	/** convenience method to set all ATTRIBUTEs at one time
	 * 
	 * @param GlobalId
	 * @param OwnerHistory
	 * @param Name
	 * @param Description
	 * @param ApplicableOccurrence
	 * @param HasPropertySets
	 * @param RepresentationMaps
	 * @param Tag
	 * @param ElementType
	 * @param PredefinedType
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcCableCarrierSegmentTypeEnum PredefinedType)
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
		// As in the constructor, the new HasPropertySets are linked; property sets from a previous
		// value keep their back-reference to this type, because nothing here removes it.
		linkPropertySets();
	}


	//*********************************************************************************************
	// 4. initialize();
	//*********************************************************************************************
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> list)
	{
		// Positions must match attributeTypes: the list needs at least ten entries, a shorter one
		// throws IndexOutOfBoundsException and a value of the wrong class throws
		// ClassCastException; the SET and LIST casts are unchecked, so their element types are not
		// verified here.
		int i = 0;

		GlobalId = (IfcGloballyUniqueId)list.get(i++);
		OwnerHistory = (IfcOwnerHistory)list.get(i++);
		Name = (IfcLabel)list.get(i++);
		Description = (IfcText)list.get(i++);
		ApplicableOccurrence = (IfcIdentifier)list.get(i++);
		HasPropertySets = (SET<IfcPropertySetDefinition>)list.get(i++);
		RepresentationMaps = (LIST<IfcRepresentationMap>)list.get(i++);
		Tag = (IfcLabel)list.get(i++);
		ElementType = (IfcLabel)list.get(i++);
		PredefinedType = (IfcCableCarrierSegmentTypeEnum)list.get(i++);
		linkPropertySets();
	}


	//*********************************************************************************************
	// 7. reset
	//*********************************************************************************************
	final void destruct()
	{
		// Parent teardown runs first, then the listener set is dropped so no further change events
		// reach former listeners.
		super.destruct();
		listeners = null;
	}

	//*********************************************************************************************
	// 8. links
	//*********************************************************************************************
	/** registers this type in the DefinesType inverse relation of every assigned property set
	 */
	private void linkPropertySets()
	{
		// A null HasPropertySets links nothing; a property set that has no inverse set yet gets a
		// new SET on first use.
		if (HasPropertySets != null)
			for (IfcPropertySetDefinition element: HasPropertySets)
			{
				if (element.DefinesType_Inverse == null)
					element.DefinesType_Inverse = new SET<>();
				element.DefinesType_Inverse.add(this);
			}
	}



	//*********************************************************************************************
	// 10. getNonInverseAttributeTypes();
	//*********************************************************************************************
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, so callers must not modify it. Its order matches
		// initialize and getNonInverseAttributeClasses.
		return attributeTypes;
	}

	//*********************************************************************************************
	// 11. getNonInverseAttributeClasses();
	//*********************************************************************************************
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call, in the same order as attributeTypes; SET and LIST
		// appear as raw classes, so their element types are recorded only in the strings.
		return
			new Class<?>[]
					{
						IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class,
						LIST.class, IfcLabel.class, IfcLabel.class, IfcCableCarrierSegmentTypeEnum.class
					};
	}



	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so the branches in getStepLine that would write * for a redefined derived
		// attribute are skipped unless a subclass overrides this method.
		HashSet<String> result = new HashSet<String>();

		return result;
	}



	//*********************************************************************************************
	// 14. getStepLine();
	//*********************************************************************************************
	public String getStepLine()
	{
		// Example: with stepLineNumber 12 and all ten attributes null, the result is #12=
		// IFCCABLECARRIERSEGMENTTYPE($,$,$,$,$,$,$,$,$,$); each attribute adds its text and a
		// comma, and the last one closes with ");" instead.
		String result = "#" + stepLineNumber + "= ";

		result += "IFCCABLECARRIERSEGMENTTYPE(";
		// getRedefinedDerivedAttributeTypes is called afresh for each attribute, building a new
		// set every time.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			result += "*,";
		else
			if (GlobalId != null)
				result += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			else
				result += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			result += "*,";
		else
			if (OwnerHistory != null)
				result += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			else
				result += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			result += "*,";
		else
			if (Name != null)
				result += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				result += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			result += "*,";
		else
			if (Description != null)
				result += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
			else
				result += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			result += "*,";
		else
			if (ApplicableOccurrence != null)
				result += ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			else
				result += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			result += "*,";
		else
			if (HasPropertySets != null)
				result += ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
			else
				result += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			result += "*,";
		else
			if (RepresentationMaps != null)
				result += ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
			else
				result += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			result += "*,";
		else
			if (Tag != null)
				result += ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				result += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
			result += "*,";
		else
			if (ElementType != null)
				result += ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				result += "$,";
		// Class.isInterface() is false for the enum class, so the enum writes its bare form, such
		// as .CABLETRAYSEGMENT., not the wrapped select form.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			result += "*);";
		else
			if (PredefinedType != null)
				result += ((RootInterface)PredefinedType).getStepParameter(IfcCableCarrierSegmentTypeEnum.class.isInterface()) + ");";
			else
				result += "$);";
		return result;
	}

	//*********************************************************************************************
	// 15. getStepParameter();
	//*********************************************************************************************
	public String getStepParameter(boolean isInSelectList)
	{
		// Other entities refer to this one by reference only, so the select-list flag makes no
		// difference here.
		return  "#" + stepLineNumber;
	}


	//*********************************************************************************************
	// 16. get/set stepLineNumber
	//*********************************************************************************************
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	//*********************************************************************************************
	// 18. setPredefinedType();
	//*********************************************************************************************
	/** set attribute PredefinedType
	 */
	public void setPredefinedType(IfcCableCarrierSegmentTypeEnum PredefinedType)
	{
		// Listeners are notified after the field changes, so they see the new value. Null is
		// accepted here, though checkDemandedAttributes reports it as missing.
		this.PredefinedType = PredefinedType;
		fireChangeEvent();

	}
	//*********************************************************************************************
	// 19. getPredefinedType();
	//*********************************************************************************************
	/** get attribute PredefinedType
	 */
	public IfcCableCarrierSegmentTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}




	//*********************************************************************************************
	// 22. checkDemandedAttributes();
	//*********************************************************************************************
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport result = new AttributeCheckReport();

		// Only GlobalId and PredefinedType are reported as demanded here; each is marked present
		// when it is non-null.
		result.addDemandedAttribute("GlobalId", (GlobalId == null ? false : true));
		result.addDemandedAttribute("PredefinedType", (PredefinedType == null ? false : true));
		return result;
	}

	//*********************************************************************************************
	// 23. set/get attributeList
	//*********************************************************************************************
	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// Initial capacity 1 with load factor 1 sizes the set for a single listener; it grows if
		// more are added.
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1,1);
		// Adding the same listener twice has no effect, since the HashSet keeps one entry per
		// equal listener.
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			return;
		listeners.remove(listener);
		// Dropping the empty set lets fireChangeEvent and the next add treat the state as having
		// no listeners.
		if (listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (listeners == null)
			return;
		// The set is iterated directly, so a listener that adds or removes listeners inside
		// ifcModelObjectChange can trigger a ConcurrentModificationException; notification order
		// is unspecified.
		for (ObjectChangeListener element: listeners)
			element.ifcModelObjectChange(this);
	}

	//*********************************************************************************************
	// 25. clone();
	//*********************************************************************************************
	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// Each non-null attribute is replaced by its own clone() and set through the public
		// setters; the step line number and listeners are not copied, so the copy starts with no
		// listeners.
		IfcCableCarrierSegmentType result = new IfcCableCarrierSegmentType();

		if (GlobalId != null)
			result.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory != null)
			result.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name != null)
			result.setName((IfcLabel)Name.clone());
		if (Description != null)
			result.setDescription((IfcText)Description.clone());
		if (ApplicableOccurrence != null)
			result.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		if (HasPropertySets != null)
			result.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		if (RepresentationMaps != null)
			result.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		if (Tag != null)
			result.setTag((IfcLabel)Tag.clone());
		if (ElementType != null)
			result.setElementType((IfcLabel)ElementType.clone());
		if (PredefinedType != null)
			result.setPredefinedType((IfcCableCarrierSegmentTypeEnum)PredefinedType.clone());
		return result;
	}

	//*********************************************************************************************
	// 26. shallowCopy();
	//*********************************************************************************************
	public Object shallowCopy()
	{
		// Same setter path as clone, but the copy holds the very same attribute objects, so
		// changing one of them affects both instances.
		IfcCableCarrierSegmentType result = new IfcCableCarrierSegmentType();

		if (GlobalId != null)
			result.setGlobalId(GlobalId);
		if (OwnerHistory != null)
			result.setOwnerHistory(OwnerHistory);
		if (Name != null)
			result.setName(Name);
		if (Description != null)
			result.setDescription(Description);
		if (ApplicableOccurrence != null)
			result.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets != null)
			result.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps != null)
			result.setRepresentationMaps(RepresentationMaps);
		if (Tag != null)
			result.setTag(Tag);
		if (ElementType != null)
			result.setElementType(ElementType);
		if (PredefinedType != null)
			result.setPredefinedType(PredefinedType);
		return result;
	}
	//*********************************************************************************************
	// 27. toString();
	//*********************************************************************************************
	@Override
	public String toString()
	{
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
		
	}

	//*********************************************************************************************
	// 28. getClassName();
	//*********************************************************************************************
	public String getClassName()
	{
		// A fixed string, unlike toString, so a subclass that does not override this still reports
		// this entity name.
		return "IfcCableCarrierSegmentType";
	}
}
