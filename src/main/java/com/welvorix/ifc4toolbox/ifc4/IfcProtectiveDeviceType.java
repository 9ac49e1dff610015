/*
 * Models an IFC protective device type entity with ten attributes: nine inherited ones plus
 * PredefinedType, which is declared here. The constructor, setParameters and the positional
 * initialize(ArrayList) all assign every attribute. Each then registers this object in the
 * DefinesType_Inverse set of every property set in HasPropertySets. getStepLine writes the
 * attributes in the order of attributeTypeNames, giving "$" for null and "*" for names in
 * getRedefinedDerivedAttributeTypes. The number from setStepLineNumber serves as the "#n"
 * reference used by other entities. Listeners are created lazily and told of changes through
 * fireChangeEvent, which setPredefinedType calls.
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

public class IfcProtectiveDeviceType extends IfcFlowControllerType implements ClassInterface
{
	/**
	 * The order must match the indices read in initialize(ArrayList), the classes in getNonInverseAttributeClasses() and the fields
	 * written by getStepLine. Reordering one without the others misaligns the attributes.
	 */
	private static final String[] attributeTypeNames = new String[] {

		"IfcGloballyUniqueId",

		"IfcOwnerHistory",

		"IfcLabel",

		"IfcText",

		"IfcIdentifier",

		"SET<IfcPropertySetDefinition>",

		"LIST<IfcRepresentationMap>",

		"IfcLabel",

		"IfcLabel",

		"IfcProtectiveDeviceTypeEnum",

	};
	
	/**
	 * Holds the list stored by setStepParameter(ArrayList) and returns it from getStepParameter();
	 * it stays null until then, and initialize does not read it.
	 */
	private ArrayList<CloneableObject> attributeList = null;

	/**
	 * Null here is reported as a missing mandatory attribute by checkDemandedAttributes and is
	 * written as "$" by getStepLine.
	 */
	protected IfcProtectiveDeviceTypeEnum PredefinedType;
	
	/**
	 * Stays null while there are no listeners: it is created on the first add and reset to null
	 * when the last one is removed, so fireChangeEvent tests for null to mean "none".
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	
	/**
	 * Stays 0 until setStepLineNumber(int) assigns it. getStepLine and getStepParameter use it as the entity
	 * reference number.
	 */
	protected int stepLineNumber;

	/**
	 * Leaves every attribute null and registers no inverse references; clone and shallowCopy start
	 * from this constructor.
	 */
	public IfcProtectiveDeviceType()
	{

	}
	
	/** 
	 * push essential parameters
	*/
				
	public IfcProtectiveDeviceType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcProtectiveDeviceTypeEnum PredefinedType)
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

		// Must run after HasPropertySets is assigned, because it reads that field to register the
		// back references.
		addInverseReferences();
	}
	
	/** 
	 * set essential parameters
	*/
				
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcProtectiveDeviceTypeEnum PredefinedType)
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

		// Property sets from an earlier assignment keep this object in their DefinesType_Inverse;
		// only the sets now in HasPropertySets are registered.
		addInverseReferences();
	}
		
	// assigns all attributes from a parameter list in declaration order
	final void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list needs at least ten elements; a shorter one throws IndexOutOfBoundsException and
		// a wrongly typed element throws ClassCastException. The SET and LIST casts check only the
		// container class, not the element type.
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);

		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);

		this.Name = (IfcLabel)parameters.get(2);

		this.Description = (IfcText)parameters.get(3);

		this.ApplicableOccurrence = (IfcIdentifier)parameters.get(4);

		this.HasPropertySets = (SET<IfcPropertySetDefinition>)parameters.get(5);

		this.RepresentationMaps = (LIST<IfcRepresentationMap>)parameters.get(6);

		this.Tag = (IfcLabel)parameters.get(7);

		this.ElementType = (IfcLabel)parameters.get(8);

		this.PredefinedType = (IfcProtectiveDeviceTypeEnum)parameters.get(9);

		this.addInverseReferences();
	}

	final void destruct()
	{
		// The superclass is torn down first, then the listeners are dropped, so later
		// fireChangeEvent calls do nothing.
		super.destruct();
		changeListeners = null;
	}

	// registers this type in the inverse attribute of each assigned property set
	private void addInverseReferences()
	{

		// A null HasPropertySets registers nothing, and a property set's DefinesType_Inverse is
		// created the first time this type is added to it.
		if(HasPropertySets != null)
		{
			for(IfcPropertySetDefinition r: HasPropertySets)
			{
				if(r.DefinesType_Inverse == null) {
					r.DefinesType_Inverse =  new SET<>();
				}
				r.DefinesType_Inverse.add(this);
			}
		}

	}
	
	// attribute type names in declaration order
	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}
	
	// attribute classes in declaration order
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

						IfcProtectiveDeviceTypeEnum.class,

					};
	}
	
	/**
	 * The set is empty, so getStepLine never writes "*" for this class; a subclass can override
	 * this protected method to mark attributes.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// returns the attribute names of the derived attributes in the current class
		HashSet<String> derivedAttributes = new HashSet<String>();
		
		return derivedAttributes;
	}

	public String getStepLine()
	{
		// With stepLineNumber 12 the line starts "#12= IFCPROTECTIVEDEVICETYPE(", and with no
		// number assigned it starts "#0= ".
		String stepdata = "#"+stepLineNumber+"= ";
		stepdata = stepdata.concat("IFCPROTECTIVEDEVICETYPE(");

		// Each attribute is written as "*" if redefined, else as its own step parameter, else "$".
		// A comma follows each one, and a new derived set is built on every check.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepdata = stepdata.concat("*,");
		}
		else if(GlobalId != null) {
			// The flag passed is whether the declared attribute type is an interface, so a
			// class-typed attribute is written untyped.
			stepdata = stepdata.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");

		}
		else {
			stepdata = stepdata.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepdata = stepdata.concat("*,");
		}
		else if(OwnerHistory != null) {
			stepdata = stepdata.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");

		}
		else {
			stepdata = stepdata.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepdata = stepdata.concat("*,");
		}
		else if(Name != null) {
			stepdata = stepdata.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");

		}
		else {
			stepdata = stepdata.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepdata = stepdata.concat("*,");
		}
		else if(Description != null) {
			stepdata = stepdata.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");

		}
		else {
			stepdata = stepdata.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			stepdata = stepdata.concat("*,");
		}
		else if(ApplicableOccurrence != null) {
			stepdata = stepdata.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");

		}
		else {
			stepdata = stepdata.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			stepdata = stepdata.concat("*,");
		}
		else if(HasPropertySets != null) {
			// For the collection the flag comes from the element type, IfcPropertySetDefinition,
			// and not from SET.
			stepdata = stepdata.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");

		}
		else {
			stepdata = stepdata.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			stepdata = stepdata.concat("*,");
		}
		else if(RepresentationMaps != null) {
			stepdata = stepdata.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");

		}
		else {
			stepdata = stepdata.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepdata = stepdata.concat("*,");
		}
		else if(Tag != null) {
			stepdata = stepdata.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",");

		}
		else {
			stepdata = stepdata.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			stepdata = stepdata.concat("*,");
		}
		else if(ElementType != null) {
			stepdata = stepdata.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+",");

		}
		else {
			stepdata = stepdata.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			stepdata = stepdata.concat("*);");
		}
		else if(PredefinedType != null) {
			// The last attribute closes the entity with ");". If PredefinedType is VARISTOR and
			// all other attributes are null, the line is "#12=
			// IFCPROTECTIVEDEVICETYPE($,$,$,$,$,$,$,$,$,.VARISTOR.);" because the enum class is
			// not an interface.
			stepdata = stepdata.concat(((RootInterface)PredefinedType).getStepParameter(IfcProtectiveDeviceTypeEnum.class.isInterface())+");");

		}
		else {
			stepdata = stepdata.concat("$);");
		}

		return stepdata;
	}
	
	public String getStepParameter(boolean typedParameter)
	{
		// Another entity references this one as "#" plus its line number, whatever the flag; it
		// gives "#0" before setStepLineNumber runs.
		return "#"+stepLineNumber;
	}
	
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Listeners are notified after the new value is stored, and null is accepted.
	 */
	public void setPredefinedType(IfcProtectiveDeviceTypeEnum obj)
	{
		this.PredefinedType = obj;
		this.fireChangeEvent(); 

	}

	public IfcProtectiveDeviceTypeEnum getPredefinedType() {
		return PredefinedType;

	}

	// reports whether the mandatory attributes are set
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId and PredefinedType are checked; the other eight attributes may be null.
		report.addDemandedAttribute("GlobalId", GlobalId != null);

		report.addDemandedAttribute("PredefinedType", PredefinedType != null);

		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> objects)
	{
		// Stores the list itself, not a copy, and getStepParameter() returns that same instance.
		this.attributeList = objects;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(changeListeners == null) {
			// With capacity 1 and load factor 1 the first listener fits without a resize; the set
			// grows as more are added, and adding the same listener twice keeps one entry.
			this.changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		this.changeListeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(changeListeners == null) {return;}
		// Removing a listener that was never added changes nothing, and emptying the set returns
		// the field to null.
		changeListeners.remove(listener);
		if(changeListeners.size() == 0) {
			this.changeListeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners()
	{
		this.changeListeners = null;
	}
	
	protected void fireChangeEvent()
	{
		if(changeListeners == null) {return;}
		// HashSet gives no notification order. A listener must not add or remove listeners inside
		// ifcModelObjectChange, because that changes the set during iteration.
		for(ObjectChangeListener listener: changeListeners) {
			(listener).ifcModelObjectChange(this);
		}
	}


	public Object clone()
	{
		// The copy has no listeners and stepLineNumber 0. Each non-null attribute's clone() result
		// goes through the matching setter, and null attributes stay null.
		IfcProtectiveDeviceType ret = new IfcProtectiveDeviceType();
		if (this.GlobalId != null) {
			ret.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		}

		if (this.OwnerHistory != null) {
			ret.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		}

		if (this.Name != null) {
			ret.setName((IfcLabel)this.Name.clone());
		}

		if (this.Description != null) {
			ret.setDescription((IfcText)this.Description.clone());
		}

		if (this.ApplicableOccurrence != null) {
			ret.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		}

		if (this.HasPropertySets != null) {
			ret.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
		}

		if (this.RepresentationMaps != null) {
			ret.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
		}

		if (this.Tag != null) {
			ret.setTag((IfcLabel)this.Tag.clone());
		}

		if (this.ElementType != null) {
			ret.setElementType((IfcLabel)this.ElementType.clone());
		}

		if (this.PredefinedType != null) {
			// The change event fired here reaches no one, since ret has no listeners yet.
			ret.setPredefinedType((IfcProtectiveDeviceTypeEnum)this.PredefinedType.clone());
		}

		return ret;
	}
	
	public Object shallowCopy()
	{
		// The copy gets the same attribute objects, not clones, so changing one of them is seen
		// through both instances.
		IfcProtectiveDeviceType ret = new IfcProtectiveDeviceType();
		if (this.GlobalId != null) {
			ret.setGlobalId(this.GlobalId);
		}

		if (this.OwnerHistory != null) {
			ret.setOwnerHistory(this.OwnerHistory);
		}

		if (this.Name != null) {
			ret.setName(this.Name);
		}

		if (this.Description != null) {
			ret.setDescription(this.Description);
		}

		if (this.ApplicableOccurrence != null) {
			ret.setApplicableOccurrence(this.ApplicableOccurrence);
		}

		if (this.HasPropertySets != null) {
			ret.setHasPropertySets(this.HasPropertySets);
		}

		if (this.RepresentationMaps != null) {
			ret.setRepresentationMaps(this.RepresentationMaps);
		}

		if (this.Tag != null) {
			ret.setTag(this.Tag);
		}

		if (this.ElementType != null) {
			ret.setElementType(this.ElementType);
		}

		if (this.PredefinedType != null) {
			ret.setPredefinedType(this.PredefinedType);
		}

		return ret;
	}
		
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}
	
	public String getClassName()
	{
		// Unlike toString, this returns the fixed name even for a subclass.
		return "IfcProtectiveDeviceType";
	}

}
