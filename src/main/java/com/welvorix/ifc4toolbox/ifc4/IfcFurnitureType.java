/*
 * Holds one IFC4 furniture type entity in memory and writes it out as one STEP line. Its eleven
 * attributes come in through the constructor, setParameters, or initialize, which reads a parsed
 * attribute list by position. Each of these three paths ends in registerInverses, which links
 * every property set back to this object. getStepLine writes the attributes in the same fixed
 * order and ends the line with ");". Change listeners are notified only by the two setters
 * declared here. clone copies each attribute, while shallowCopy shares them.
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
import java.util.Iterator;

/**
 * STEP entity IFCFURNITURETYPE with eleven attributes. ATTRIBUTE_NAMES, getNonInverseAttributeClasses,
 * initialize and getStepLine must all keep the same attribute order, with AssemblyPlace at
 * index 9 and PredefinedType at 10.
 */
public class IfcFurnitureType
    extends IfcFurnishingElementType
    implements ClassInterface
{

    /**
     * These are the type names of the attributes, not the attribute names. Index i matches
     * attributes.get(i) in initialize.
     */
    private static final String ATTRIBUTE_NAMES[] = {
	"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier",
	"SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel",
	"IfcAssemblyPlaceEnum", "IfcFurnitureTypeEnum"
    };
    /**
     * Stored by setStepParameter and returned unchanged by getStepParameter(); initialize reads
     * its own argument, not this field.
     */
    private ArrayList<CloneableObject> attributeList = null;
    /**
     * Stays null until the first listener is added, and is set back to null when the last one is
     * removed, so fireChangeEvent must check for null.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    /**
     * Written as "#n" by getStepLine, getStepParameter and toString; it is 0 until
     * setStepLineNumber is called.
     */
    protected int stepLineNumber;
    protected IfcAssemblyPlaceEnum AssemblyPlace;
    protected IfcFurnitureTypeEnum PredefinedType;


    public IfcFurnitureType()
    {
    }


    /**
     * The remaining nine fields are inherited. Assigning them directly sends no change events.
     */
    public IfcFurnitureType(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description,
	    IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps,
	    IfcLabel tag, IfcLabel elementType, IfcAssemblyPlaceEnum assemblyPlace, IfcFurnitureTypeEnum predefinedType)
    {
	this.GlobalId = globalId;
	this.OwnerHistory = ownerHistory;
	this.Name = name;
	this.Description = description;
	this.ApplicableOccurrence = applicableOccurrence;
	this.HasPropertySets = hasPropertySets;
	this.RepresentationMaps = representationMaps;
	this.Tag = tag;
	this.ElementType = elementType;
	this.AssemblyPlace = assemblyPlace;
	this.PredefinedType = predefinedType;
	// This must run after HasPropertySets is assigned, or no property set gets linked back.
	registerInverses();
    }


    /**
     * registerInverses only adds links. Property sets that were assigned before stay linked to
     * this object.
     */
    public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description,
	    IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps,
	    IfcLabel tag, IfcLabel elementType, IfcAssemblyPlaceEnum assemblyPlace, IfcFurnitureTypeEnum predefinedType)
    {
	this.GlobalId = globalId;
	this.OwnerHistory = ownerHistory;
	this.Name = name;
	this.Description = description;
	this.ApplicableOccurrence = applicableOccurrence;
	this.HasPropertySets = hasPropertySets;
	this.RepresentationMaps = representationMaps;
	this.Tag = tag;
	this.ElementType = elementType;
	this.AssemblyPlace = assemblyPlace;
	this.PredefinedType = predefinedType;
	registerInverses();
    }


    /**
     * The list must hold at least 11 elements in ATTRIBUTE_NAMES order. A shorter list throws
     * IndexOutOfBoundsException, and a wrong element type throws ClassCastException. The SET and
     * LIST casts are raw, so their element types are not checked here.
     */
    final void initialize(ArrayList<CloneableObject> attributes)
    {
	GlobalId = (IfcGloballyUniqueId) attributes.get(0);
	OwnerHistory = (IfcOwnerHistory) attributes.get(1);
	Name = (IfcLabel) attributes.get(2);
	Description = (IfcText) attributes.get(3);
	ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
	HasPropertySets = (SET) attributes.get(5);
	RepresentationMaps = (LIST) attributes.get(6);
	Tag = (IfcLabel) attributes.get(7);
	ElementType = (IfcLabel) attributes.get(8);
	AssemblyPlace = (IfcAssemblyPlaceEnum) attributes.get(9);
	PredefinedType = (IfcFurnitureTypeEnum) attributes.get(10);
	registerInverses();
    }


    /**
     * Only the listeners are cleared here. The rest of the cleanup is left to the superclass.
     */
    final void destruct()
    {
	super.destruct();
	listeners = null;
    }


    // Adds this type to the DefinesType inverse of each of its property sets
    private void registerInverses()
    {
	// A type with no property sets has nothing to link.
	if (HasPropertySets == null)
	    return;
	Iterator iter = HasPropertySets.iterator();
	while (iter.hasNext())
	{
	    IfcPropertySetDefinition entity = (IfcPropertySetDefinition) iter.next();
	    // The inverse set is created on first use, so a property set shared by several types
	    // collects all of them.
	    if (entity.DefinesType_Inverse == null)
		entity.DefinesType_Inverse = new SET<IfcTypeObject>();
	    entity.DefinesType_Inverse.add(this);
	}
    }


    final String[] getNonInverseAttributeTypes()
    {
	return ATTRIBUTE_NAMES;
    }


    /**
     * Index i matches ATTRIBUTE_NAMES[i]. SET and LIST lose their element types here, and only
     * ATTRIBUTE_NAMES keeps them. A new array is built on every call.
     */
    final Class[] getNonInverseAttributeClasses()
    {
	return new Class[]
	{
	    IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class,
	    SET.class, LIST.class, IfcLabel.class, IfcLabel.class,
	    IfcAssemblyPlaceEnum.class, IfcFurnitureTypeEnum.class
	};
    }


    /**
     * The set is always empty, so the "*" branches in getStepLine never run for this class; a
     * subclass can override it. getStepLine calls it once per attribute.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
	return new HashSet<String>();
    }


    /**
     * With stepLineNumber 42 and every attribute null, the result is "#42=
     * IFCFURNITURETYPE($,$,$,$,$,$,$,$,$,$,$);".
     */
    public String getStepLine()
    {
	String line = "#" + stepLineNumber + "= ";
	line = line.concat("IFCFURNITURETYPE(");
	if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
	    line = line.concat("*,");
	else
	if (GlobalId != null)
	    line = line.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
	else
	    line = line.concat("$,");
	if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
	    line = line.concat("*,");
	else
	if (OwnerHistory != null)
	    line = line.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
	else
	    line = line.concat("$,");
	if (getRedefinedDerivedAttributeTypes().contains("Name"))
	    line = line.concat("*,");
	else
	if (Name != null)
	    line = line.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
	else
	    line = line.concat("$,");
	if (getRedefinedDerivedAttributeTypes().contains("Description"))
	    line = line.concat("*,");
	else
	if (Description != null)
	    line = line.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
	else
	    line = line.concat("$,");
	if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
	    line = line.concat("*,");
	else
	if (ApplicableOccurrence != null)
	    line = line.concat(((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
	else
	    line = line.concat("$,");
	if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
	    line = line.concat("*,");
	else
	if (HasPropertySets != null)
	    line = line.concat(((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
	else
	    line = line.concat("$,");
	if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
	    line = line.concat("*,");
	else
	if (RepresentationMaps != null)
	    line = line.concat(((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
	else
	    line = line.concat("$,");
	if (getRedefinedDerivedAttributeTypes().contains("Tag"))
	    line = line.concat("*,");
	else
	if (Tag != null)
	    line = line.concat(((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
	else
	    line = line.concat("$,");
	if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
	    line = line.concat("*,");
	else
	if (ElementType != null)
	    line = line.concat(((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
	else
	    line = line.concat("$,");
	if (getRedefinedDerivedAttributeTypes().contains("AssemblyPlace"))
	    line = line.concat("*,");
	else
	if (AssemblyPlace != null)
	    line = line.concat(((RootInterface) AssemblyPlace).getStepParameter(IfcAssemblyPlaceEnum.class.isInterface()) + ",");
	else
	    line = line.concat("$,");
	// The last attribute closes the line with ");" instead of ",". With PredefinedType set to
	// CHAIR, this appends ".CHAIR.);".
	if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
	    line = line.concat("*);");
	else
	if (PredefinedType != null)
	    line = line.concat(((RootInterface) PredefinedType).getStepParameter(IfcFurnitureTypeEnum.class.isInterface()) + ");");
	else
	    line = line.concat("$);");
	return line;
    }


    /**
     * When this entity is referenced from another line, it is written as "#n" whatever the flag
     * is.
     */
    public String getStepParameter(boolean writeTypeName)
    {
	return "#" + stepLineNumber;
    }


    public int getStepLineNumber()
    {
	return stepLineNumber;
    }


    final void setStepLineNumber(int lineNumber)
    {
	this.stepLineNumber = lineNumber;
    }


    /**
     * Unlike the constructor, setParameters and initialize, this setter notifies listeners.
     */
    public void setAssemblyPlace(IfcAssemblyPlaceEnum value)
    {
	AssemblyPlace = value;
	fireChangeEvent();
	return;
    }


    public IfcAssemblyPlaceEnum getAssemblyPlace()
    {
	return AssemblyPlace;
    }


    public void setPredefinedType(IfcFurnitureTypeEnum value)
    {
	PredefinedType = value;
	fireChangeEvent();
	return;
    }


    public IfcFurnitureTypeEnum getPredefinedType()
    {
	return PredefinedType;
    }


    /**
     * Only GlobalId and AssemblyPlace are reported as demanded. A null PredefinedType adds nothing
     * to the report.
     */
    final AttributeCheckReport checkDemandedAttributes()
    {
	AttributeCheckReport report = new AttributeCheckReport();
	report.addDemandedAttribute("GlobalId", GlobalId != null);
	report.addDemandedAttribute("AssemblyPlace", AssemblyPlace != null);
	return report;
    }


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
	if (listeners == null)
	    listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
	listeners.add(listener);
    }


    public void removeObjectChangeListener(ObjectChangeListener listener)
    {
	if (listeners == null)
	    return;
	listeners.remove(listener);
	// Setting the field back to null lets fireChangeEvent return early when no listeners remain.
	if (listeners.size() == 0)
	    listeners = null;
    }


    public void removeAllObjectChangeListeners()
    {
	listeners = null;
    }


    /**
     * Listeners are called in HashSet order, with no fixed sequence. A listener must not add or
     * remove listeners on this object during the callback, or the iterator throws
     * ConcurrentModificationException.
     */
    protected void fireChangeEvent()
    {
	if (listeners == null)
	    return;
	Iterator<ObjectChangeListener> iter = listeners.iterator();
	while (iter.hasNext())
	{
	    Object obj = iter.next();
	    ((ObjectChangeListener) obj).ifcModelObjectChange(this);
	}
    }


    /**
     * Each non-null attribute is copied through its own clone. The listeners and stepLineNumber
     * are not copied, so the copy starts at 0 with no listeners.
     */
    public Object clone()
    {
	IfcFurnitureType result = new IfcFurnitureType();
	if (GlobalId != null)
	    result.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
	if (OwnerHistory != null)
	    result.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
	if (Name != null)
	    result.setName((IfcLabel) Name.clone());
	if (Description != null)
	    result.setDescription((IfcText) Description.clone());
	if (ApplicableOccurrence != null)
	    result.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
	if (HasPropertySets != null)
	    result.setHasPropertySets((SET) HasPropertySets.clone());
	if (RepresentationMaps != null)
	    result.setRepresentationMaps((LIST) RepresentationMaps.clone());
	if (Tag != null)
	    result.setTag((IfcLabel) Tag.clone());
	if (ElementType != null)
	    result.setElementType((IfcLabel) ElementType.clone());
	if (AssemblyPlace != null)
	    result.setAssemblyPlace((IfcAssemblyPlaceEnum) AssemblyPlace.clone());
	if (PredefinedType != null)
	    result.setPredefinedType((IfcFurnitureTypeEnum) PredefinedType.clone());
	return result;
    }


    /**
     * The copy holds the same attribute objects, so changing one of them changes both objects.
     */
    public Object shallowCopy()
    {
	IfcFurnitureType result = new IfcFurnitureType();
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
	if (AssemblyPlace != null)
	    result.setAssemblyPlace(AssemblyPlace);
	if (PredefinedType != null)
	    result.setPredefinedType(PredefinedType);
	return result;
    }


    /**
     * For example, "#42 IfcFurnitureType". getClass() makes a subclass print its own name.
     */
    public String toString()
    {
	return ("#" + getStepLineNumber()) + " " + getClass().getSimpleName();
    }


    /**
     * The class literal is fixed, so subclasses that do not override this still report
     * "IfcFurnitureType".
     */
    public String getClassName()
    {
	return IfcFurnitureType.class.getSimpleName();
    }
}
