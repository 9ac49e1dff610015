/*
 * Holds one construction product resource record of a STEP model: eleven attributes, ten inherited
 * plus PredefinedType, filled from the constructor, from setParameters, or by initialize from a
 * parsed parameter list in ATTRIBUTE_TYPE_NAMES order. getStepLine writes the attributes back as
 * one STEP data line. The number set by setStepLineNumber serves both as this record's id and as
 * the "#n" reference other records write. Registered change listeners are told of changes by
 * setPredefinedType.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

/**
* Definition from IAI: A production resource that describes a construction product to install within the facility.
*/
public class IfcConstructionProductResource extends IfcConstructionResource implements ClassInterface {
/**
 * Order must match the constructor parameters, the initialize indices, getNonInverseAttributeClasses
 * and the field order in getStepLine; index 8 is the only list-valued attribute.
 */
private static final String[] ATTRIBUTE_TYPE_NAMES = new String[] { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcIdentifier", "IfcText", "IfcResourceTime", "LIST<IfcAppliedValue>", "IfcPhysicalQuantity", "IfcConstructionProductResourceTypeEnum" };
/**
 * Raw parameter list handed over by setStepParameter; it is only stored and returned here, and
 * initialize does not read it.
 */
private java.util.ArrayList<CloneableObject> attributeList = null;
/**
 * Created lazily on the first add and set back to null once it empties, so null always means there
 * are no listeners, and every reader checks for null first.
 */
private java.util.HashSet<ObjectChangeListener> changeListeners = null;
/**
 * Stays 0 until setStepLineNumber runs, so getStepLine and getStepParameter print "#0" before a
 * number is assigned.
 */
protected int stepLineNumber;
/**
* Definition from IAI: Identifier for the predefined type.
*/
protected IfcConstructionProductResourceTypeEnum PredefinedType;
/**
 * Leaves every attribute null; clone and shallowCopy start from this and then fill fields through
 * the setters.
 */
public IfcConstructionProductResource() {
}
/**
 * Assigns the fields directly, so no change event fires; any argument may be null and is later
 * written as "$".
 */
public IfcConstructionProductResource(IfcGloballyUniqueId GlobalId , IfcOwnerHistory OwnerHistory , IfcLabel Name , IfcText Description , IfcLabel ObjectType , IfcIdentifier Identification , IfcText LongDescription , IfcResourceTime Usage , LIST<IfcAppliedValue> BaseCosts , IfcPhysicalQuantity BaseQuantity , IfcConstructionProductResourceTypeEnum PredefinedType) {
this.GlobalId = GlobalId;
this.OwnerHistory = OwnerHistory;
this.Name = Name;
this.Description = Description;
this.ObjectType = ObjectType;
this.Identification = Identification;
this.LongDescription = LongDescription;
this.Usage = Usage;
this.BaseCosts = BaseCosts;
this.BaseQuantity = BaseQuantity;
this.PredefinedType = PredefinedType;
}
/**
 * Same direct assignment as the constructor, so unlike setPredefinedType it does not notify
 * listeners.
 */
public void setParameters(IfcGloballyUniqueId GlobalId , IfcOwnerHistory OwnerHistory , IfcLabel Name , IfcText Description , IfcLabel ObjectType , IfcIdentifier Identification , IfcText LongDescription , IfcResourceTime Usage , LIST<IfcAppliedValue> BaseCosts , IfcPhysicalQuantity BaseQuantity , IfcConstructionProductResourceTypeEnum PredefinedType) {
this.GlobalId = GlobalId;
this.OwnerHistory = OwnerHistory;
this.Name = Name;
this.Description = Description;
this.ObjectType = ObjectType;
this.Identification = Identification;
this.LongDescription = LongDescription;
this.Usage = Usage;
this.BaseCosts = BaseCosts;
this.BaseQuantity = BaseQuantity;
this.PredefinedType = PredefinedType;
}
/**
 * The list must hold at least eleven entries in ATTRIBUTE_TYPE_NAMES order. A shorter list throws
 * IndexOutOfBoundsException, an entry of the wrong type throws ClassCastException, and a null
 * entry leaves that attribute unset.
 */
final void initialize(java.util.ArrayList<CloneableObject> list){
GlobalId = (IfcGloballyUniqueId)list.get(0);
OwnerHistory = (IfcOwnerHistory)list.get(1);
Name = (IfcLabel)list.get(2);
Description = (IfcText)list.get(3);
ObjectType = (IfcLabel)list.get(4);
Identification = (IfcIdentifier)list.get(5);
LongDescription = (IfcText)list.get(6);
Usage = (IfcResourceTime)list.get(7);
BaseCosts = (LIST<IfcAppliedValue>)list.get(8);
BaseQuantity = (IfcPhysicalQuantity)list.get(9);
PredefinedType = (IfcConstructionProductResourceTypeEnum)list.get(10);
}
/**
 * Runs the superclass teardown first, then drops the listener set so no further events are
 * delivered.
 */
final void destruct(){
super.destruct();
changeListeners = null;
}
/**
 * The names line up index by index with getNonInverseAttributeClasses; BaseCosts at index 8
 * carries its element type here but is only LIST.class there.
 */
final String[] getNonInverseAttributeTypes(){
return ATTRIBUTE_TYPE_NAMES;
}
/**
 * A new array is built on every call.
 */
final Class<?>[] getNonInverseAttributeClasses(){
return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcIdentifier.class, IfcText.class, IfcResourceTime.class, LIST.class, IfcPhysicalQuantity.class, IfcConstructionProductResourceTypeEnum.class };
}
/**
 * An empty set means no attribute is written as "*" by getStepLine; a subclass can override this
 * to return the names of attributes redefined as derived.
 */
protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes(){
return new java.util.HashSet<String>();
}
// Writes each attribute as "*" when redefined as derived, "$" when unset, otherwise its STEP parameter.
public String getStepLine(){
// Example: with stepLineNumber 12 and only GlobalId set, the line reads "#12=
// IFCCONSTRUCTIONPRODUCTRESOURCE(" plus GlobalId's parameter, then "$," for each following
// attribute, and ends with "$);".
String str = "#" + stepLineNumber + "= ";
	str +="IFCCONSTRUCTIONPRODUCTRESOURCE(";
	// getRedefinedDerivedAttributeTypes is called once per attribute, so a new set is built eleven
	// times per line.
	if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		str +="*,";
	else if(GlobalId!=null)
		str += ( (RootInterface)GlobalId ).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
	else
		str +="$,"; 
	if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		str +="*,";
	else if(OwnerHistory!=null)
		str += ( (RootInterface)OwnerHistory ).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
	else
		str +="$,"; 
	if(getRedefinedDerivedAttributeTypes().contains("Name"))
		str +="*,";
	else if(Name!=null)
		str += ( (RootInterface)Name ).getStepParameter(IfcLabel.class.isInterface()) + ",";
	else
		str +="$,"; 
	if(getRedefinedDerivedAttributeTypes().contains("Description"))
		str +="*,";
	else if(Description!=null)
		str += ( (RootInterface)Description ).getStepParameter(IfcText.class.isInterface()) + ",";
	else
		str +="$,"; 
	if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
		str +="*,";
	else if(ObjectType!=null)
		str += ( (RootInterface)ObjectType ).getStepParameter(IfcLabel.class.isInterface()) + ",";
	else
		str +="$,"; 
	if(getRedefinedDerivedAttributeTypes().contains("Identification"))
		str +="*,";
	else if(Identification!=null)
		str += ( (RootInterface)Identification ).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
	else
		str +="$,"; 
	if(getRedefinedDerivedAttributeTypes().contains("LongDescription"))
		str +="*,";
	else if(LongDescription!=null)
		str += ( (RootInterface)LongDescription ).getStepParameter(IfcText.class.isInterface()) + ",";
	else
		str +="$,"; 
	if(getRedefinedDerivedAttributeTypes().contains("Usage"))
		str +="*,";
	else if(Usage!=null)
		str += ( (RootInterface)Usage ).getStepParameter(IfcResourceTime.class.isInterface()) + ",";
	else
		str +="$,"; 
	// For BaseCosts the flag is taken from the element type IfcAppliedValue, not from LIST.
	if(getRedefinedDerivedAttributeTypes().contains("BaseCosts"))
		str +="*,";
	else if(BaseCosts!=null)
		str += ( (RootInterface)BaseCosts ).getStepParameter(IfcAppliedValue.class.isInterface()) + ",";
	else
		str +="$,"; 
	if(getRedefinedDerivedAttributeTypes().contains("BaseQuantity"))
		str +="*,";
	else if(BaseQuantity!=null)
		str += ( (RootInterface)BaseQuantity ).getStepParameter(IfcPhysicalQuantity.class.isInterface()) + ",";
	else
		str +="$,"; 
	// The last attribute closes the parameter list with ")" and ends the record with ";" instead
	// of a comma.
	if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		str +="*);";
	else if(PredefinedType!=null)
		str += ( (RootInterface)PredefinedType ).getStepParameter(IfcConstructionProductResourceTypeEnum.class.isInterface()) + ");";
	else
		str +="$);"; 
	return str;
}
/**
 * Other records refer to this entity by its line number, so typedParameter is ignored.
 */
public String getStepParameter(boolean typedParameter){
return "#"+stepLineNumber;}
public int getStepLineNumber(){
return stepLineNumber;}
final void setStepLineNumber(int lineNumber) {
this.stepLineNumber = lineNumber;}
/**
 * Listeners are called after the new value is stored, so they see the updated object.
 */
public void setPredefinedType(IfcConstructionProductResourceTypeEnum PredefinedType){
this.PredefinedType = PredefinedType;
fireChangeEvent();
}
public IfcConstructionProductResourceTypeEnum getPredefinedType(){
return this.PredefinedType;}
final AttributeCheckReport checkDemandedAttributes(){
AttributeCheckReport report = new AttributeCheckReport();
// Only GlobalId is reported as demanded; every other attribute may stay null.
report.addDemandedAttribute("GlobalId", GlobalId!=null );
return report;
}
/**
 * Keeps the caller's list reference as given, without copying it.
 */
final void setStepParameter(java.util.ArrayList<CloneableObject> list){
this.attributeList=list;
}
final java.util.ArrayList<CloneableObject> getStepParameter(){
return this.attributeList;
}
public void addObjectChangeListener(ObjectChangeListener objectChangeListener){
// Capacity 1 with load factor 1 suits the usual case of a single listener.
if(changeListeners==null) changeListeners=new java.util.HashSet<ObjectChangeListener>(1,1);
changeListeners.add(objectChangeListener);
}
public void removeObjectChangeListener(ObjectChangeListener objectChangeListener){
if(changeListeners==null) return;
changeListeners.remove(objectChangeListener);
// Dropping the emptied set keeps the rule that null means no listeners, which fireChangeEvent
// relies on.
if(changeListeners.size()==0) changeListeners=null;
}
public void removeAllObjectChangeListeners(){
changeListeners=null;
}
protected void fireChangeEvent(){
if(changeListeners==null) return;
// Iterates the live set, so a listener must not add or remove listeners on this object during its
// callback.
for(ObjectChangeListener listener : changeListeners) listener.ifcModelObjectChange(this);
}
/**
 * Deep copy: each non-null attribute is cloned and passed through its setter. The copy gets
 * stepLineNumber 0, no listeners and no attribute list, so the setPredefinedType call here
 * notifies no one.
 */
public Object clone() {
IfcConstructionProductResource clone = new IfcConstructionProductResource();
if(GlobalId!=null) clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
if(OwnerHistory!=null) clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
if(Name!=null) clone.setName((IfcLabel)Name.clone());
if(Description!=null) clone.setDescription((IfcText)Description.clone());
if(ObjectType!=null) clone.setObjectType((IfcLabel)ObjectType.clone());
if(Identification!=null) clone.setIdentification((IfcIdentifier)Identification.clone());
if(LongDescription!=null) clone.setLongDescription((IfcText)LongDescription.clone());
if(Usage!=null) clone.setUsage((IfcResourceTime)Usage.clone());
if(BaseCosts!=null) clone.setBaseCosts((LIST<IfcAppliedValue>)BaseCosts.clone());
if(BaseQuantity!=null) clone.setBaseQuantity((IfcPhysicalQuantity)BaseQuantity.clone());
if(PredefinedType!=null) clone.setPredefinedType((IfcConstructionProductResourceTypeEnum)PredefinedType.clone());
return clone;
}
/**
 * The copy shares the same attribute objects, so a change made inside a shared value, such as the
 * BaseCosts list, shows in both records.
 */
public Object shallowCopy() {
IfcConstructionProductResource clone = new IfcConstructionProductResource();
if(GlobalId!=null) clone.setGlobalId(GlobalId);
if(OwnerHistory!=null) clone.setOwnerHistory(OwnerHistory);
if(Name!=null) clone.setName(Name);
if(Description!=null) clone.setDescription(Description);
if(ObjectType!=null) clone.setObjectType(ObjectType);
if(Identification!=null) clone.setIdentification(Identification);
if(LongDescription!=null) clone.setLongDescription(LongDescription);
if(Usage!=null) clone.setUsage(Usage);
if(BaseCosts!=null) clone.setBaseCosts(BaseCosts);
if(BaseQuantity!=null) clone.setBaseQuantity(BaseQuantity);
if(PredefinedType!=null) clone.setPredefinedType(PredefinedType);
return clone;
}
public String toString(){
// Example: line number 12 gives "#12 IfcConstructionProductResource"; getSimpleName reports the
// runtime class, so a subclass shows its own name.
return new StringBuilder().append("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
}
public String getClassName(){
// A fixed string, unlike toString, so a subclass reports this name unless it overrides the method.
return "IfcConstructionProductResource";
}
}
