package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * <b>Description:</b><br>
 * The IfcClassification identifies a resource as being a classification system. It carries the Source, Edition,
 * EditionDate, Name, Description, Location and ReferenceTokens of the classification; only Name is demanded.
 */
public class IfcClassification extends IfcExternalInformation implements IfcClassificationReferenceSelect, IfcClassificationSelect, ClassInterface {
/**
 * Type names of exposed attributes (does not include inherit)
 */
private static final String attributeNames[]={"IfcLabel","IfcLabel","IfcDate","IfcLabel","IfcText","IfcURIReference","LIST<IfcIdentifier>",};
/**
 * Values of exposed attributes (used to set all attributes at once using lazily loaded values).
 */
private ArrayList<CloneableObject> attributeValues=null;
/**
 * Listeners monitoring changes to this class.
 */
private HashSet<ObjectChangeListener> listeners=null;
/**
 * Line number in a STEP file
 */
protected int stepLineNumber;
/**
 * The identification of a formally defined legal framework (e.g., a table) within which classification information is made available.
 */
protected IfcLabel Source;
/**
 * Version of the classification source.
 */
protected IfcLabel Edition;
/**
 * The date of issue or revision of the classification system.
 */
protected IfcDate EditionDate;
/**
 * Name or title of this classification.
 */
protected IfcLabel Name;
/**
 * A free description of the classification.
 */
protected IfcText Description;
/**
 * A reference to the document where the classification system is specified.
 */
protected IfcURIReference Location;
/**
 * Individual classification key codes that can be used to distinguish different legal statements contained within the classification source.
 */
protected LIST<IfcIdentifier> ReferenceTokens;
/**
 * Inverse attributes.
 */
protected SET<IfcRelAssociatesClassification> ClassificationForObjects_Inverse;
protected SET<IfcClassificationReference> HasReferences_Inverse;
/**
 * The no-argument constructor leaves all attributes null and is used by clone and shallowCopy.
 */
public IfcClassification(){}
/**
 * Java constructor to set all attributes in IfcClassification
 */
public IfcClassification(IfcLabel _Source, IfcLabel _Edition, IfcDate _EditionDate, IfcLabel _Name, IfcText _Description, IfcURIReference _Location, LIST<IfcIdentifier> _ReferenceTokens){
// Neither this constructor nor setParameters nor initialize fires change events; only the
// single-attribute setters and the list methods do.
this.Source=_Source;
this.Edition=_Edition;
this.EditionDate=_EditionDate;
this.Name=_Name;
this.Description=_Description;
this.Location=_Location;
this.ReferenceTokens=_ReferenceTokens;
}
public void setParameters(IfcLabel _Source, IfcLabel _Edition, IfcDate _EditionDate, IfcLabel _Name, IfcText _Description, IfcURIReference _Location, LIST<IfcIdentifier> _ReferenceTokens){
this.Source=_Source;
this.Edition=_Edition;
this.EditionDate=_EditionDate;
this.Name=_Name;
this.Description=_Description;
this.Location=_Location;
this.ReferenceTokens=_ReferenceTokens;
}
/**
 * Set attributes in this class.
 * @param attributeValues List of loaded attribute values.
 */
final void initialize(ArrayList<CloneableObject> attributeValues){
// The index order must match attributeNames and getNonInverseAttributeClasses: Source, Edition, EditionDate,
// Name, Description, Location, ReferenceTokens. A wrong type at any index throws
// ClassCastException. Index 6 is an unchecked cast, so its element type is not verified here.
Source=(IfcLabel) attributeValues.get(0);
Edition=(IfcLabel) attributeValues.get(1);
EditionDate=(IfcDate) attributeValues.get(2);
Name=(IfcLabel) attributeValues.get(3);
Description=(IfcText) attributeValues.get(4);
Location=(IfcURIReference) attributeValues.get(5);
ReferenceTokens=(LIST<IfcIdentifier>) attributeValues.get(6);
}
/**
 * Set all memory instances in this object to null.
 */
final void destruct(){
// Only the listeners and the inverse sets are cleared. The seven explicit attributes and
// stepLineNumber are kept.
super.destruct();
this.listeners=null;
this.ClassificationForObjects_Inverse=null;
this.HasReferences_Inverse=null;
}
/**
 * Get type names of attributes for IfcClassification class (does not include inherited attributes).
 */
final String[] getNonInverseAttributeTypes(){
return attributeNames;
}
/**
 * Get classes of attributes for IfcClassification class (does not include inherited attributes).
 */
final Class[] getNonInverseAttributeClasses(){
return new Class[]{IfcLabel.class,IfcLabel.class,IfcDate.class,IfcLabel.class,IfcText.class,IfcURIReference.class,LIST.class,};
}
/**
 * Simplifies getting derived attribute types
 */
protected HashSet<String> getRedefinedDerivedAttributeTypes(){
HashSet<String> types;
types=new HashSet<String>();
return types;
}
/**
 * Get STEP file line of the class.
 */
public String getStepLine(){
String _stepLine;
_stepLine="#"+stepLineNumber+"= ";
_stepLine=_stepLine.concat("IFCCLASSIFICATION(");
// getRedefinedDerivedAttributeTypes returns a new empty set on every call, so in this class the
// "*" branch is never taken. Each attribute writes its own parameter when set and "$" when null.
// With line number 12 and only Name set, the result is "#12= IFCCLASSIFICATION($,$,$," followed by
// Name's parameter and ",$,$,$);".
if(getRedefinedDerivedAttributeTypes().contains("Source"))
 _stepLine=_stepLine.concat("*,");
else if(Source!=null)
  _stepLine=_stepLine.concat(((RootInterface)Source).getStepParameter(IfcLabel.class.isInterface())+",");
else _stepLine=_stepLine.concat("$,");
if(getRedefinedDerivedAttributeTypes().contains("Edition"))
 _stepLine=_stepLine.concat("*,");
else if(Edition!=null)
  _stepLine=_stepLine.concat(((RootInterface)Edition).getStepParameter(IfcLabel.class.isInterface())+",");
else _stepLine=_stepLine.concat("$,");
if(getRedefinedDerivedAttributeTypes().contains("EditionDate"))
 _stepLine=_stepLine.concat("*,");
else if(EditionDate!=null)
  _stepLine=_stepLine.concat(((RootInterface)EditionDate).getStepParameter(IfcDate.class.isInterface())+",");
else _stepLine=_stepLine.concat("$,");
if(getRedefinedDerivedAttributeTypes().contains("Name"))
 _stepLine=_stepLine.concat("*,");
else if(Name!=null)
  _stepLine=_stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
else _stepLine=_stepLine.concat("$,");
if(getRedefinedDerivedAttributeTypes().contains("Description"))
 _stepLine=_stepLine.concat("*,");
else if(Description!=null)
  _stepLine=_stepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
else _stepLine=_stepLine.concat("$,");
if(getRedefinedDerivedAttributeTypes().contains("Location"))
 _stepLine=_stepLine.concat("*,");
else if(Location!=null)
  _stepLine=_stepLine.concat(((RootInterface)Location).getStepParameter(IfcURIReference.class.isInterface())+",");
else _stepLine=_stepLine.concat("$,");
// The last attribute closes the line with ");" instead of a comma. An empty but non-null
// ReferenceTokens is written as a list parameter, not as "$".
if(getRedefinedDerivedAttributeTypes().contains("ReferenceTokens"))
 _stepLine=_stepLine.concat("*);");
else if(ReferenceTokens!=null)
  _stepLine=_stepLine.concat(((RootInterface)ReferenceTokens).getStepParameter(IfcIdentifier.class.isInterface())+");");
else _stepLine=_stepLine.concat("$);");
return _stepLine;
}
/**
 * Get part of STEP file line of the object.
 */
public String getStepParameter(boolean _isRedefined){
// Other lines refer to this object by its "#n" reference, whatever the flag.
return "#"+stepLineNumber;
}
/**
 * Get STEP file line number of the object.
 */
public int getStepLineNumber(){
return stepLineNumber;
}
/**
 * Set STEP file line number of the object.
 */
final void setStepLineNumber(int _stepLineNumber){
stepLineNumber=_stepLineNumber;
}
public SET<IfcRelAssociatesClassification> getClassificationForObjects_Inverse(){
// This returns null when no inverse set has been filled, not an empty set, so callers must check
// for null.
if(ClassificationForObjects_Inverse!=null)
 return new SET(ClassificationForObjects_Inverse);
else return null;
}
public SET<IfcClassificationReference> getHasReferences_Inverse(){
if(HasReferences_Inverse!=null)
 return new SET(HasReferences_Inverse);
else return null;
}
/**
 * Set the value of the Source attribute, optional.
 */
public void setSource(IfcLabel _source){
this.Source=_source;
fireChangeEvent();
}
/**
 * Get the value of the Source attribute, optional.
 */
public IfcLabel getSource(){
return this.Source;
}
/**
 * Set the value of the Edition attribute, optional.
 */
public void setEdition(IfcLabel _edition){
this.Edition=_edition;
fireChangeEvent();
}
/**
 * Get the value of the Edition attribute, optional.
 */
public IfcLabel getEdition(){
return this.Edition;
}
/**
 * Set the value of the EditionDate attribute, optional.
 */
public void setEditionDate(IfcDate _editionDate){
this.EditionDate=_editionDate;
fireChangeEvent();
}
/**
 * Get the value of the EditionDate attribute, optional.
 */
public IfcDate getEditionDate(){
return this.EditionDate;
}
/**
 * Set the value of the Name attribute, required.
 */
public void setName(IfcLabel _name){
this.Name=_name;
fireChangeEvent();
}
/**
 * Get the value of the Name attribute, required.
 */
public IfcLabel getName(){
return this.Name;
}
/**
 * Set the value of the Description attribute, optional.
 */
public void setDescription(IfcText _description){
this.Description=_description;
fireChangeEvent();
}
/**
 * Get the value of the Description attribute, optional.
 */
public IfcText getDescription(){
return this.Description;
}
/**
 * Set the value of the Location attribute, optional.
 */
public void setLocation(IfcURIReference _location){
this.Location=_location;
fireChangeEvent();
}
/**
 * Get the value of the Location attribute, optional.
 */
public IfcURIReference getLocation(){
return this.Location;
}
/**
 * Set the value of the ReferenceTokens attribute, optional.
 */
public void setReferenceTokens(LIST<IfcIdentifier> _referenceTokens){
this.ReferenceTokens=_referenceTokens;
fireChangeEvent();
}
/**
 * Get the value of the ReferenceTokens attribute, optional.
 */
public LIST<IfcIdentifier> getReferenceTokens(){
// This returns a new LIST built from the field, not the field itself. Change the tokens through
// the add, remove and clear methods so that listeners are notified.
if(this.ReferenceTokens!=null)
 return new LIST(this.ReferenceTokens);
else return null;
}
/**
 * Add item to the list of ReferenceTokens identifiers.
 */
public void addReferenceTokens(IfcIdentifier _value){
// The list is created on first add, so adding to a null list never fails.
if(this.ReferenceTokens==null)
this.ReferenceTokens=new LIST<IfcIdentifier>();
this.ReferenceTokens.add(_value);
// The event fires even when the add leaves the list unchanged.
fireChangeEvent();
}
/**
 * Add collection of items to the list of ReferenceTokens identifiers.
 */
public void addAllReferenceTokens(Collection<IfcIdentifier> items){
if(this.ReferenceTokens==null)
this.ReferenceTokens=new LIST<IfcIdentifier>();
this.ReferenceTokens.addAll(items);
fireChangeEvent();
}
/**
 * Clear the list of ReferenceTokens elements.
 */
public void clearReferenceTokens(){
// Clearing keeps an empty list rather than null. Nothing fires when the list is null.
if(this.ReferenceTokens!=null)
{
this.ReferenceTokens.clear();
fireChangeEvent();
}
}
/**
 * Remove item from the list of ReferenceTokens identifiers.
 */
public void removeReferenceTokens(IfcIdentifier _value){
if(this.ReferenceTokens!=null)
{
// The event fires whenever the list exists, even if _value was not in it.
this.ReferenceTokens.remove(_value);
fireChangeEvent();
}
}
/**
 * Remove collection of items from the list of ReferenceTokens identifiers.
 */
public void removeAllReferenceTokens(Collection<IfcIdentifier> items){
if(this.ReferenceTokens!=null)
{
this.ReferenceTokens.removeAll(items);
fireChangeEvent();
}
}
/**
 * Check if all demanded attributes are set
 * @return report telling which demanded attributes are set
 */
final AttributeCheckReport checkDemandedAttributes(){
AttributeCheckReport checkReport;
checkReport=new AttributeCheckReport();
// Name is the only demanded attribute; all others may be null.
checkReport.addDemandedAttribute("Name",this.Name!=null);
return checkReport;
}
/**
 * Set values of all attributes in the class (used for lazy attribute loading).
 */
final void setStepParameter(ArrayList<CloneableObject> _attributeValues){
this.attributeValues=_attributeValues;
}
/**
 * Get values of all attributes in the class (used for lazy attribute loading).
 */
final ArrayList<CloneableObject> getStepParameter(){
return this.attributeValues;
}
/**
 * Add change listener to this object.
 * @param listener listener monitoring changes to this object.
 * @see ObjectChangeListener
 */
public void addObjectChangeListener(ObjectChangeListener listener){
if(listeners==null)
listeners=new HashSet<ObjectChangeListener>(1,1);
listeners.add(listener);
}
/**
 * Remove change listener from this object.
 * @param listener listener monitoring changes to this object.
 */
public void removeObjectChangeListener(ObjectChangeListener listener){
if(listeners==null)
return;
listeners.remove(listener);
// The set is dropped once it is empty, so fireChangeEvent can return on the null check.
if(listeners.size()==0)
listeners=null;
}
/**
 * Remove all change listeners on this object.
 */
public void removeAllObjectChangeListeners(){
listeners=null;
}
/**
 * Fire events for all registered listeners.
 */
protected void fireChangeEvent(){
if(listeners==null)
return;
// HashSet iteration is fail-fast, so a listener must not add or remove listeners from inside
// ifcModelObjectChange.
for(ObjectChangeListener listener:listeners){
listener.ifcModelObjectChange(this);
}
}
/**
 * Create new object having all values copied by value.
 * @return Object clone.
 */
public Object clone(){
IfcClassification _clone;
// The clone starts with no listeners, so its setter calls fire nothing. stepLineNumber stays 0 and
// the inverse sets stay null.
_clone=new IfcClassification();
if(Source!=null)
  _clone.setSource((com.welvorix.ifc4toolbox.ifc4.IfcLabel)Source.clone());
if(Edition!=null)
  _clone.setEdition((com.welvorix.ifc4toolbox.ifc4.IfcLabel)Edition.clone());
if(EditionDate!=null)
  _clone.setEditionDate((com.welvorix.ifc4toolbox.ifc4.IfcDate)EditionDate.clone());
if(Name!=null)
  _clone.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel)Name.clone());
if(Description!=null)
  _clone.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText)Description.clone());
if(Location!=null)
  _clone.setLocation((com.welvorix.ifc4toolbox.ifc4.IfcURIReference)Location.clone());
// The list is cloned too, so token changes on either object do not affect the other list.
if(ReferenceTokens!=null)
  _clone.setReferenceTokens((com.welvorix.step.core.LIST<com.welvorix.ifc4toolbox.ifc4.IfcIdentifier>)ReferenceTokens.clone());
return _clone;
}
/**
 * Create new object and copy references to all attributes.
 * @return Object clone.
 */
public Object shallowCopy(){
IfcClassification _clone;
_clone=new IfcClassification();
// The copy shares every attribute object with this one. For example, clearing its ReferenceTokens
// also clears this object's list.
if(Source!=null)
  _clone.setSource(Source);
if(Edition!=null)
  _clone.setEdition(Edition);
if(EditionDate!=null)
  _clone.setEditionDate(EditionDate);
if(Name!=null)
  _clone.setName(Name);
if(Description!=null)
  _clone.setDescription(Description);
if(Location!=null)
  _clone.setLocation(Location);
if(ReferenceTokens!=null)
  _clone.setReferenceTokens(ReferenceTokens);
return _clone;
}
/**
 * Get string representation of this object.
 * @return String having concatenated step line number and name of this class.
 */
public String toString(){
String className;
// This uses the runtime class, so subclasses show their own name, whereas getClassName always
// returns "IfcClassification".
className=this.getClass().getSimpleName();
return "#"+getStepLineNumber()+" "+className;
}
/**
 * <b>Return:</b><br>
 * java class name
 */
public String getClassName(){
return "IfcClassification";
}
}
