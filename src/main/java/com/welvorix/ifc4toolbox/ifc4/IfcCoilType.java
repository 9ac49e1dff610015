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
 * This class represents a IfcCoilType within a Ifc File.
 * 
 */
public class IfcCoilType extends IfcEnergyConversionDeviceType implements ClassInterface
{
	/**
	 * Entries are attribute type names, not attribute names, one per position 0 to 9. The order
	 * must match initialize, getNonInverseAttributeClasses and getStepLine.
	 */
	private final static String[] attributeNames={"IfcGloballyUniqueId" , "IfcOwnerHistory" , "IfcLabel" , "IfcText" , "IfcIdentifier" , "SET<IfcPropertySetDefinition>" , "LIST<IfcRepresentationMap>" , "IfcLabel" , "IfcLabel" , "IfcCoilTypeEnum"};
	private ArrayList<CloneableObject> values=null;
	private HashSet<ObjectChangeListener> listeners=null;
	protected int stepLineNumber;

	/**
	 * Attribute PredefinedType
	 * 
	 */
	protected IfcCoilTypeEnum PredefinedType;

	/**
	* Public empty constructor
	*/
	public IfcCoilType()
	{
		super();
	}

	/**
	* Public constructor with all parameters
	* @param GlobalId Attribute
	* @param OwnerHistory Attribute
	* @param Name Attribute
	* @param Description Attribute
	* @param ApplicableOccurrence Attribute
	* @param HasPropertySets Attribute
	* @param RepresentationMaps Attribute
	* @param Tag Attribute
	* @param ElementType Attribute
	* @param PredefinedType Attribute
	*/
	public IfcCoilType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcCoilTypeEnum PredefinedType)
	{
		// The fields are written directly, so no change event is fired.
		this.GlobalId=GlobalId;
		this.OwnerHistory=OwnerHistory;
		this.Name=Name;
		this.Description=Description;
		this.ApplicableOccurrence=ApplicableOccurrence;
		this.HasPropertySets=HasPropertySets;
		this.RepresentationMaps=RepresentationMaps;
		this.Tag=Tag;
		this.ElementType=ElementType;
		this.PredefinedType=PredefinedType;
		// This must run after HasPropertySets is assigned, because it reads that field to fill in
		// the inverse DefinesType links.
		linkPropertySets();
	}

	/**
	* Public method to set the attributes without creating a new object
	* @param GlobalId Attribute
	* @param OwnerHistory Attribute
	* @param Name Attribute
	* @param Description Attribute
	* @param ApplicableOccurrence Attribute
	* @param HasPropertySets Attribute
	* @param RepresentationMaps Attribute
	* @param Tag Attribute
	* @param ElementType Attribute
	* @param PredefinedType Attribute
	*/
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcCoilTypeEnum PredefinedType)
	{
		this.GlobalId=GlobalId;
		this.OwnerHistory=OwnerHistory;
		this.Name=Name;
		this.Description=Description;
		this.ApplicableOccurrence=ApplicableOccurrence;
		this.HasPropertySets=HasPropertySets;
		this.RepresentationMaps=RepresentationMaps;
		this.Tag=Tag;
		this.ElementType=ElementType;
		this.PredefinedType=PredefinedType;
		linkPropertySets();
	}

	/**
	 * Tool method to set the attributes from a list
	 * 
	 */
	@SuppressWarnings("unchecked")
	@Override
	final void initialize(ArrayList<CloneableObject> attrs)
	{
		// The list is read by position in STEP parameter order and must hold at least ten entries.
		// A null entry leaves that attribute unset, and an entry of the wrong type throws
		// ClassCastException.
		this.GlobalId=(IfcGloballyUniqueId)attrs.get(0);
		this.OwnerHistory=(IfcOwnerHistory)attrs.get(1);
		this.Name=(IfcLabel)attrs.get(2);
		this.Description=(IfcText)attrs.get(3);
		this.ApplicableOccurrence=(IfcIdentifier)attrs.get(4);
		this.HasPropertySets=(SET<IfcPropertySetDefinition>)attrs.get(5);
		this.RepresentationMaps=(LIST<IfcRepresentationMap>)attrs.get(6);
		this.Tag=(IfcLabel)attrs.get(7);
		this.ElementType=(IfcLabel)attrs.get(8);
		this.PredefinedType=(IfcCoilTypeEnum)attrs.get(9);
		linkPropertySets();
	}

	@Override
	final void destruct()
	{
		super.destruct();
		// This drops only the listeners. The values list is left as it is.
		listeners=null;
	}

	/**
	 * registers this type in the inverse DefinesType of its property sets
	 * 
	 */
	private void linkPropertySets()
	{
		// A null HasPropertySets links nothing.
		if (HasPropertySets!=null) {
			for (IfcPropertySetDefinition pdef : HasPropertySets) {
				// The inverse set is created on the first link, so it stays null for property sets
				// that define no type.
				if (pdef.DefinesType_Inverse==null) pdef.DefinesType_Inverse=new SET<IfcTypeObject>();
				pdef.DefinesType_Inverse.add(this);
			}
		}
	}

	/**
	 * returns the attribute names
	 * 
	 */
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	/**
	 * returns the attribute types
	 * 
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on every call, in the same order as attributeNames and the
		// initialize indices, so a caller may modify the result without affecting other
		// callers.
		return new Class[] {IfcGloballyUniqueId.class , IfcOwnerHistory.class , IfcLabel.class , IfcText.class , IfcIdentifier.class , SET.class , LIST.class , IfcLabel.class , IfcLabel.class , IfcCoilTypeEnum.class};
	}

	/**
	 * returns the redefined derived attibutes
	 * 
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set is always empty, so getStepLine never writes "*" here. A new set is built for
		// each of the ten checks in getStepLine.
		return new HashSet<String>();
	}

	/**
	 * returns the line of the step file file representing the object
	 * 
	 */
	@Override
	public String getStepLine()
	{
		// With stepLineNumber 12 and every attribute null, the result is "#12=
		// IFCCOILTYPE($,$,$,$,$,$,$,$,$,$);", with ten parameters.
		String stepline="#"+stepLineNumber+"= ";
		stepline=stepline.concat("IFCCOILTYPE(");
		// Each parameter is written as "*" if it is listed as redefined derived, as "$" if it is
		// null, or otherwise as its own step parameter. All but the last end in ",".
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) stepline=stepline.concat("*,");
		else if (GlobalId!=null) stepline=stepline.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
		else stepline=stepline.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) stepline=stepline.concat("*,");
		else if (OwnerHistory!=null) stepline=stepline.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
		else stepline=stepline.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Name")) stepline=stepline.concat("*,");
		else if (Name!=null) stepline=stepline.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
		else stepline=stepline.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Description")) stepline=stepline.concat("*,");
		else if (Description!=null) stepline=stepline.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
		else stepline=stepline.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) stepline=stepline.concat("*,");
		else if (ApplicableOccurrence!=null) stepline=stepline.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
		else stepline=stepline.concat("$,");
		// For a collection, the flag passed on comes from the element type, not from SET itself.
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) stepline=stepline.concat("*,");
		else if (HasPropertySets!=null) stepline=stepline.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
		else stepline=stepline.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) stepline=stepline.concat("*,");
		else if (RepresentationMaps!=null) stepline=stepline.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");
		else stepline=stepline.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) stepline=stepline.concat("*,");
		else if (Tag!=null) stepline=stepline.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",");
		else stepline=stepline.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) stepline=stepline.concat("*,");
		else if (ElementType!=null) stepline=stepline.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+",");
		else stepline=stepline.concat("$,");
		// The last parameter closes the line with ");" instead of ",".
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) stepline=stepline.concat("*);");
		else if (PredefinedType!=null) stepline=stepline.concat(((RootInterface)PredefinedType).getStepParameter(IfcCoilTypeEnum.class.isInterface())+");");
		else stepline=stepline.concat("$);");
		return stepline;
	}

	/**
	 * returns the parameter for the step line
	 * 
	 */
	@Override
	public String getStepParameter(boolean typedParameter)
	{
		// This always returns a reference of the form "#n", whatever typedParameter is.
		return "#"+stepLineNumber;
	}

	/**
	 * returns the step line when the object is listed in the DATA section of the step file
	 * 
	 */
	@Override
	public int getStepLineNumber()
	{
		// Stays 0 until setStepLineNumber is called.
		return stepLineNumber;
	}

	/**
	 * sets the line number of the step file representing the instance (for internal use only)
	 * 
	 */
	@Override
	final void setStepLineNumber(int lineNumber)
	{
		this.stepLineNumber=lineNumber;
	}

	/**
	 * PredefinedType : Setter
	 *  @see PredefinedType
	 */
	public void setPredefinedType(IfcCoilTypeEnum value)
	{
		this.PredefinedType=value;
		// The event is fired after the assignment, so listeners see the new value.
		fireChangeEvent();
	}

	/**
	 * PredefinedType : Getter
	 *  @see PredefinedType
	 */
	public IfcCoilTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport theReport=new AttributeCheckReport();
		// Only GlobalId and PredefinedType are reported as demanded. All other attributes may be
		// null.
		theReport.addDemandedAttribute("GlobalId", (GlobalId!=null));
		theReport.addDemandedAttribute("PredefinedType", (PredefinedType!=null));
		return theReport;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> values)
	{
		this.values=values;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return values;
	}

	/**
	 * Adds a change listener to this model object
	 * 
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// The set is created on first use with capacity 1 and load factor 1 to keep a single
		// listener small.
		if (listeners==null) listeners=new HashSet<ObjectChangeListener>(1,1);
		listeners.add(listener);
	}

	/**
	 * Removes the given change listener.
	 * 
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners==null) return;
		listeners.remove(listener);
		// An empty set is replaced by null, so fireChangeEvent returns early, exactly as before
		// any listener was added.
		if (listeners.size()==0) listeners=null;
	}

	/**
	 * Removes all change listeneres.
	 * 
	 */
	@Override
	public void removeAllObjectChangeListeners()
	{
		listeners=null;
	}

	/**
	 * Fires an ObjectChangeEvent by invoking
	 * <code>ifcModelObjectChange()</code> on all listeners.
	 * 
	 */
	@Override
	protected void fireChangeEvent()
	{
		if (listeners==null) return;
		// Listeners must not add or remove listeners on this object inside the callback, because
		// the HashSet iterator would throw ConcurrentModificationException.
		for (ObjectChangeListener listener : listeners)
			listener.ifcModelObjectChange(this);
	}

	/**
	 * returs a deep copy of the instance (cloned)
	 * 
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object clone()
	{
		// The copy starts with stepLineNumber 0, no listeners and null values. Its setters fire
		// events, but there is nobody to receive them.
		IfcCoilType theClone=new IfcCoilType();
		if (this.GlobalId!=null) theClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory!=null) theClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name!=null) theClone.setName((IfcLabel)this.Name.clone());
		if (this.Description!=null) theClone.setDescription((IfcText)this.Description.clone());
		if (this.ApplicableOccurrence!=null) theClone.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		if (this.HasPropertySets!=null) theClone.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
		if (this.RepresentationMaps!=null) theClone.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
		if (this.Tag!=null) theClone.setTag((IfcLabel)this.Tag.clone());
		if (this.ElementType!=null) theClone.setElementType((IfcLabel)this.ElementType.clone());
		if (this.PredefinedType!=null) theClone.setPredefinedType((IfcCoilTypeEnum)this.PredefinedType.clone());
		return theClone;
	}

	/**
	 * returns a shallow copy of the instance
	 * 
	 */
	@Override
	public Object shallowCopy()
	{
		// Attribute objects are shared, not copied, so changes to a shared mutable attribute such
		// as the SET are seen by both objects.
		IfcCoilType theClone=new IfcCoilType();
		if (this.GlobalId!=null) theClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory!=null) theClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name!=null) theClone.setName(this.Name);
		if (this.Description!=null) theClone.setDescription(this.Description);
		if (this.ApplicableOccurrence!=null) theClone.setApplicableOccurrence(this.ApplicableOccurrence);
		if (this.HasPropertySets!=null) theClone.setHasPropertySets(this.HasPropertySets);
		if (this.RepresentationMaps!=null) theClone.setRepresentationMaps(this.RepresentationMaps);
		if (this.Tag!=null) theClone.setTag(this.Tag);
		if (this.ElementType!=null) theClone.setElementType(this.ElementType);
		if (this.PredefinedType!=null) theClone.setPredefinedType(this.PredefinedType);
		return theClone;
	}

	/**
	 * returns a string, describing the object
	 * 
	 */
	@Override
	public String toString()
	{
		// This uses the runtime class, so for line 12 it gives "#12 IfcCoilType", and a subclass
		// shows its own name.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	/**
	 * returns the name of the class
	 * 
	 */
	@Override
	public String getClassName()
	{
		return "IfcCoilType";
	}

}
