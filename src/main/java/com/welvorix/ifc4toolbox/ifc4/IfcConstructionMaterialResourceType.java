/*
 * Models one IFC construction material resource type entity: the inherited attributes plus
 * PredefinedType, twelve in all, read and written in one fixed positional order. Values arrive
 * through the full constructor, setParameters or the positional list given to initialize, and each
 * of these paths then registers this object in the DefinesType inverse of every attached property
 * set. getStepLine writes the whole entity as one STEP data line, while getStepParameter(boolean)
 * gives only its "#n" reference for use inside other entities' lines. Registered listeners are
 * told of changes made through setPredefinedType, and clone and shallowCopy build deep and
 * shared-reference copies.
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

public class IfcConstructionMaterialResourceType extends IfcConstructionResourceType implements ClassInterface
{
/**
 * Order must match getNonInverseAttributeClasses, the indices read in initialize and the field order
 * written by getStepLine; index 11 is PredefinedType.
 */
private static final String[] ATTRIBUTE_NAMES = {
"IfcGloballyUniqueId",
"IfcOwnerHistory",
"IfcLabel",
"IfcText",
"IfcIdentifier",
"SET<IfcPropertySetDefinition>",
"IfcIdentifier",
"IfcText",
"IfcLabel",
"LIST<IfcAppliedValue>",
"IfcPhysicalQuantity",
"IfcConstructionMaterialResourceTypeEnum",
};
/**
 * Raw attribute values handed in through setStepParameter and handed back unchanged by
 * getStepParameter(); clone and shallowCopy do not carry them over.
 */
private ArrayList<CloneableObject> attributeList = null;
/**
 * Stays null while no listener is registered, so fireChangeEvent can return at once; it is created
 * on the first addObjectChangeListener.
 */
private HashSet<ObjectChangeListener> listeners = null;
/**
 * Entity number used for both the "#n= " prefix of the STEP line and the "#n" reference; it is 0
 * until setStepLineNumber is called.
 */
protected int stepLineNumber;
protected IfcConstructionMaterialResourceTypeEnum PredefinedType;


public IfcConstructionMaterialResourceType()
{
}
/**
 * Assigns all twelve attributes in ATTRIBUTE_NAMES order, then links each property set back to
 * this type; no change event is fired.
 */
public IfcConstructionMaterialResourceType(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, IfcIdentifier identification, IfcText longDescription, IfcLabel resourceType, LIST<IfcAppliedValue> baseCosts, IfcPhysicalQuantity baseQuantity, IfcConstructionMaterialResourceTypeEnum predefinedType)
{
super();
GlobalId = globalId;
OwnerHistory = ownerHistory;
Name = name;
Description = description;
ApplicableOccurrence = applicableOccurrence;
HasPropertySets = hasPropertySets;
Identification = identification;
LongDescription = longDescription;
ResourceType = resourceType;
BaseCosts = baseCosts;
BaseQuantity = baseQuantity;
PredefinedType = predefinedType;
linkPropertySets();
}
/**
 * Property sets from an earlier assignment keep this type in their DefinesType_Inverse, since
 * nothing here removes it; only the new HasPropertySets are linked.
 */
public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, IfcIdentifier identification, IfcText longDescription, IfcLabel resourceType, LIST<IfcAppliedValue> baseCosts, IfcPhysicalQuantity baseQuantity, IfcConstructionMaterialResourceTypeEnum predefinedType)
{
GlobalId = globalId;
OwnerHistory = ownerHistory;
Name = name;
Description = description;
ApplicableOccurrence = applicableOccurrence;
HasPropertySets = hasPropertySets;
Identification = identification;
LongDescription = longDescription;
ResourceType = resourceType;
BaseCosts = baseCosts;
BaseQuantity = baseQuantity;
PredefinedType = predefinedType;
linkPropertySets();
}
/**
 * The list must hold at least twelve values in ATTRIBUTE_NAMES order: a shorter list throws
 * IndexOutOfBoundsException and a value of the wrong class throws ClassCastException at its cast;
 * null entries are stored as null.
 */
final void initialize(ArrayList<CloneableObject> values)
{
GlobalId = (IfcGloballyUniqueId) values.get(0);
OwnerHistory = (IfcOwnerHistory) values.get(1);
Name = (IfcLabel) values.get(2);
Description = (IfcText) values.get(3);
ApplicableOccurrence = (IfcIdentifier) values.get(4);
HasPropertySets = (SET) values.get(5);
Identification = (IfcIdentifier) values.get(6);
LongDescription = (IfcText) values.get(7);
ResourceType = (IfcLabel) values.get(8);
BaseCosts = (LIST) values.get(9);
BaseQuantity = (IfcPhysicalQuantity) values.get(10);
PredefinedType = (IfcConstructionMaterialResourceTypeEnum) values.get(11);
linkPropertySets();
}
/**
 * Drops the listeners after the superclass teardown, so later fireChangeEvent calls notify no one.
 */
final void destruct()
{
super.destruct();
listeners = null;
}

// Registers this type in the DefinesType inverse of each of its property sets.
private void linkPropertySets()
{
if (HasPropertySets == null)
return;
IfcPropertySetDefinition tmp2;
for (Iterator<IfcPropertySetDefinition> i = this.HasPropertySets.iterator(); i.hasNext(); )
{
tmp2 = i.next();
// The inverse set is created on first use, so a property set that has never been linked may hold
// null here.
if (tmp2.DefinesType_Inverse == null)
{
tmp2.DefinesType_Inverse = new SET();
}
tmp2.DefinesType_Inverse.add(this);
}
return;
}

/**
 * Parallel to getNonInverseAttributeClasses: both have twelve entries, and entry i names the type
 * of the value initialize reads at index i.
 */
final String[] getNonInverseAttributeTypes()
{
return ATTRIBUTE_NAMES;
}
final Class<?>[] getNonInverseAttributeClasses()
{
return new Class<?>[]
{
IfcGloballyUniqueId.class,
IfcOwnerHistory.class,
IfcLabel.class,
IfcText.class,
IfcIdentifier.class,
SET.class,
IfcIdentifier.class,
IfcText.class,
IfcLabel.class,
LIST.class,
IfcPhysicalQuantity.class,
IfcConstructionMaterialResourceTypeEnum.class,
};
}

/**
 * Returns a new empty set on each call, so as defined here no attribute is written as "*" by
 * getStepLine.
 */
protected HashSet<String> getRedefinedDerivedAttributeTypes()
{
HashSet<String> redefAttrs = new HashSet<String>();

return redefAttrs;
}
/**
 * Each attribute is written as "*" if redefined, as its own parameter text if non-null, or as "$"
 * if null, in ATTRIBUTE_NAMES order. For example, with stepLineNumber 42, PredefinedType CONCRETE
 * and every other attribute null, the result is "#42=
 * IFCCONSTRUCTIONMATERIALRESOURCETYPE($,$,$,$,$,$,$,$,$,$,$,.CONCRETE.);".
 */
public String getStepLine()
{
String line = "#" + stepLineNumber + "= ";
line = line.concat("IFCCONSTRUCTIONMATERIALRESOURCETYPE(");
if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
{
line = line.concat("*,");
}
else if (GlobalId != null)
{
line = line.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
}
else
{
line = line.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
{
line = line.concat("*,");
}
else if (OwnerHistory != null)
{
line = line.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
}
else
{
line = line.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("Name"))
{
line = line.concat("*,");
}
else if (Name != null)
{
line = line.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())+",");
}
else
{
line = line.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("Description"))
{
line = line.concat("*,");
}
else if (Description != null)
{
line = line.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface())+",");
}
else
{
line = line.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
{
line = line.concat("*,");
}
else if (ApplicableOccurrence != null)
{
line = line.concat(((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
}
else
{
line = line.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
{
line = line.concat("*,");
}
else if (HasPropertySets != null)
{
// For the SET and LIST attributes the form flag comes from the element type, not from the
// collection class.
line = line.concat(((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
}
else
{
line = line.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("Identification"))
{
line = line.concat("*,");
}
else if (Identification != null)
{
line = line.concat(((RootInterface) Identification).getStepParameter(IfcIdentifier.class.isInterface())+",");
}
else
{
line = line.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("LongDescription"))
{
line = line.concat("*,");
}
else if (LongDescription != null)
{
line = line.concat(((RootInterface) LongDescription).getStepParameter(IfcText.class.isInterface())+",");
}
else
{
line = line.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("ResourceType"))
{
line = line.concat("*,");
}
else if (ResourceType != null)
{
line = line.concat(((RootInterface) ResourceType).getStepParameter(IfcLabel.class.isInterface())+",");
}
else
{
line = line.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("BaseCosts"))
{
line = line.concat("*,");
}
else if (BaseCosts != null)
{
line = line.concat(((RootInterface) BaseCosts).getStepParameter(IfcAppliedValue.class.isInterface())+",");
}
else
{
line = line.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("BaseQuantity"))
{
line = line.concat("*,");
}
else if (BaseQuantity != null)
{
line = line.concat(((RootInterface) BaseQuantity).getStepParameter(IfcPhysicalQuantity.class.isInterface())+",");
}
else
{
line = line.concat("$,");
}
// The last attribute closes the parameter list with ");" instead of a trailing comma.
if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
{
line = line.concat("*);");
}
else if (PredefinedType != null)
{
// The enum type is a class, so isInterface() is false and the short ".VALUE." form is written.
line = line.concat(((RootInterface) PredefinedType).getStepParameter(IfcConstructionMaterialResourceTypeEnum.class.isInterface())+");");
}
else
{
line = line.concat("$);");
}
return line;
}
/**
 * The flag is ignored; another entity refers to this one only by "#" and its entity number.
 */
public String getStepParameter(boolean asInHeader)
{
return "#" + stepLineNumber;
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
 * The only setter here that notifies listeners; the constructor, setParameters and initialize
 * assign silently.
 */
public void setPredefinedType(IfcConstructionMaterialResourceTypeEnum predefinedType)
{
PredefinedType = predefinedType;
fireChangeEvent();
}
public IfcConstructionMaterialResourceTypeEnum getPredefinedType()
{
return this.PredefinedType;
}
/**
 * Only GlobalId and PredefinedType are reported as required; every other attribute may be null.
 */
final AttributeCheckReport checkDemandedAttributes()
{
AttributeCheckReport report = new AttributeCheckReport();
report.addDemandedAttribute("GlobalId", GlobalId != null);
report.addDemandedAttribute("PredefinedType", PredefinedType != null);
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

/**
 * The set is sized for one listener, and adding the same listener twice keeps a single entry.
 */
public void addObjectChangeListener(ObjectChangeListener listener)
{
if (listeners == null)
{
listeners = new HashSet<ObjectChangeListener>(1, 1f);
}
listeners.add(listener);
}
public void removeObjectChangeListener(ObjectChangeListener listener)
{
if (listeners == null)
return;
listeners.remove(listener);
// Resetting to null once the last listener leaves restores the fast return in fireChangeEvent.
if (listeners.size() == 0)
{
listeners = null;
}
}
public void removeAllObjectChangeListeners()
{
listeners = null;
}
/**
 * Iterates the live set, so a listener must not add or remove listeners from inside its callback.
 */
protected void fireChangeEvent()
{
if (listeners == null)
return;
Iterator<ObjectChangeListener> it = listeners.iterator();
ObjectChangeListener tmp;
while (it.hasNext())
{
tmp = it.next();
tmp.ifcModelObjectChange(this);
}
}
/**
 * Each non-null attribute is cloned and set through its setter; null ones stay unset. The copy
 * gets stepLineNumber 0, no listeners and no raw attribute list.
 */
public Object clone()
{
IfcConstructionMaterialResourceType newObj = new IfcConstructionMaterialResourceType();
if (GlobalId != null)
newObj.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
if (OwnerHistory != null)
newObj.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
if (Name != null)
newObj.setName((IfcLabel) Name.clone());
if (Description != null)
newObj.setDescription((IfcText) Description.clone());
if (ApplicableOccurrence != null)
newObj.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
if (HasPropertySets != null)
newObj.setHasPropertySets((SET) HasPropertySets.clone());
if (Identification != null)
newObj.setIdentification((IfcIdentifier) Identification.clone());
if (LongDescription != null)
newObj.setLongDescription((IfcText) LongDescription.clone());
if (ResourceType != null)
newObj.setResourceType((IfcLabel) ResourceType.clone());
if (BaseCosts != null)
newObj.setBaseCosts((LIST) BaseCosts.clone());
if (BaseQuantity != null)
newObj.setBaseQuantity((IfcPhysicalQuantity) BaseQuantity.clone());
if (PredefinedType != null)
newObj.setPredefinedType((IfcConstructionMaterialResourceTypeEnum) PredefinedType.clone());
return newObj;
}

/**
 * Same as clone but the new object shares the attribute objects themselves, so a change to a
 * shared attribute shows in both.
 */
public Object shallowCopy()
{
IfcConstructionMaterialResourceType newObj = new IfcConstructionMaterialResourceType();
if (GlobalId != null)
newObj.setGlobalId(GlobalId);
if (OwnerHistory != null)
newObj.setOwnerHistory(OwnerHistory);
if (Name != null)
newObj.setName(Name);
if (Description != null)
newObj.setDescription(Description);
if (ApplicableOccurrence != null)
newObj.setApplicableOccurrence(ApplicableOccurrence);
if (HasPropertySets != null)
newObj.setHasPropertySets(HasPropertySets);
if (Identification != null)
newObj.setIdentification(Identification);
if (LongDescription != null)
newObj.setLongDescription(LongDescription);
if (ResourceType != null)
newObj.setResourceType(ResourceType);
if (BaseCosts != null)
newObj.setBaseCosts(BaseCosts);
if (BaseQuantity != null)
newObj.setBaseQuantity(BaseQuantity);
if (PredefinedType != null)
newObj.setPredefinedType(PredefinedType);
return newObj;
}
/**
 * Uses the runtime class name, e.g. "#42 IfcConstructionMaterialResourceType", so subclasses print
 * their own name.
 */
public String toString()
{
return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
}

public String getClassName()
{
return "IfcConstructionMaterialResourceType";
}
}
