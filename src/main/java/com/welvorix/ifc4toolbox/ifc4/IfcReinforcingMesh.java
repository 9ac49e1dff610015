/*
 * Holds one IfcReinforcingMesh entity: the nine attributes it inherits and nine of its own, kept
 * in one fixed order of 18. The fields are filled by the full constructor, by setParameters, or by
 * initialize from an ordered list, and each of these then calls linkInverses to add this object to
 * its placement's and representation's back-reference sets. getStepLine writes the 18 attributes
 * in that same order as one STEP data line, and getStepParameter gives the "#n" reference other
 * lines use to point here. The setters for the mesh's own attributes tell the registered listeners
 * of each change, and clone and shallowCopy rebuild the object through the no-argument constructor
 * and setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcReinforcingMesh extends IfcReinforcingElement implements ClassInterface  {
/* ENTITY  : IfcReinforcingMesh */
private static final String[] attributeTypeNames = {"IfcGloballyUniqueId",
"IfcOwnerHistory",
"IfcLabel",
"IfcText",
"IfcLabel",
"IfcObjectPlacement",
"IfcProductRepresentation",
"IfcIdentifier",
"IfcLabel",
"IfcPositiveLengthMeasure",
"IfcPositiveLengthMeasure",
"IfcPositiveLengthMeasure",
"IfcPositiveLengthMeasure",
"IfcAreaMeasure",
"IfcAreaMeasure",
"IfcPositiveLengthMeasure",
"IfcPositiveLengthMeasure",
"IfcReinforcingMeshTypeEnum"
};

/**
 * attributeList holds whatever list setStepParameter was given and is never filled by this class.
 * changeListeners is created on the first added listener.
 */
private ArrayList<CloneableObject> attributeList = null;private HashSet<ObjectChangeListener> changeListeners = null;


/**
 * Number n used in "#n" when this entity is written or referenced. It is 0 until setStepLineNumber
 * is called, and neither copy method carries it over.
 */
protected int stepLineNumber;
protected IfcPositiveLengthMeasure MeshLength;
protected IfcPositiveLengthMeasure MeshWidth;
protected IfcPositiveLengthMeasure LongitudinalBarNominalDiameter;
protected IfcPositiveLengthMeasure TransverseBarNominalDiameter;
protected IfcAreaMeasure LongitudinalBarCrossSectionArea;
protected IfcAreaMeasure TransverseBarCrossSectionArea;
protected IfcPositiveLengthMeasure LongitudinalBarSpacing;
protected IfcPositiveLengthMeasure TransverseBarSpacing;
protected IfcReinforcingMeshTypeEnum PredefinedType;
public IfcReinforcingMesh() {
super();

}
/**
 * Takes all 18 attributes in slot order, inherited ones first. It stores them without any checks,
 * so null is accepted and later written as "$".
 */
public IfcReinforcingMesh(IfcGloballyUniqueId _globalId,IfcOwnerHistory _ownerHistory,IfcLabel _name,IfcText _description,IfcLabel _objectType,IfcObjectPlacement _objectPlacement,IfcProductRepresentation _representation,IfcIdentifier _tag,IfcLabel _steelGrade,IfcPositiveLengthMeasure _meshLength,IfcPositiveLengthMeasure _meshWidth,IfcPositiveLengthMeasure _longitudinalBarNominalDiameter,IfcPositiveLengthMeasure _transverseBarNominalDiameter,IfcAreaMeasure _longitudinalBarCrossSectionArea,IfcAreaMeasure _transverseBarCrossSectionArea,IfcPositiveLengthMeasure _longitudinalBarSpacing,IfcPositiveLengthMeasure _transverseBarSpacing,IfcReinforcingMeshTypeEnum _predefinedType) {
super();
this.GlobalId = _globalId;
this.OwnerHistory = _ownerHistory;
this.Name = _name;
this.Description = _description;
this.ObjectType = _objectType;
this.ObjectPlacement = _objectPlacement;
this.Representation = _representation;
this.Tag = _tag;
this.SteelGrade = _steelGrade;
this.MeshLength = _meshLength;
this.MeshWidth = _meshWidth;
this.LongitudinalBarNominalDiameter = _longitudinalBarNominalDiameter;
this.TransverseBarNominalDiameter = _transverseBarNominalDiameter;
this.LongitudinalBarCrossSectionArea = _longitudinalBarCrossSectionArea;
this.TransverseBarCrossSectionArea = _transverseBarCrossSectionArea;
this.LongitudinalBarSpacing = _longitudinalBarSpacing;
this.TransverseBarSpacing = _transverseBarSpacing;
this.PredefinedType = _predefinedType;
linkInverses();
}
/* ENTITY METHODS : IfcReinforcingMesh */
public void setParameters(IfcGloballyUniqueId _globalId,IfcOwnerHistory _ownerHistory,IfcLabel _name,IfcText _description,IfcLabel _objectType,IfcObjectPlacement _objectPlacement,IfcProductRepresentation _representation,IfcIdentifier _tag,IfcLabel _steelGrade,IfcPositiveLengthMeasure _meshLength,IfcPositiveLengthMeasure _meshWidth,IfcPositiveLengthMeasure _longitudinalBarNominalDiameter,IfcPositiveLengthMeasure _transverseBarNominalDiameter,IfcAreaMeasure _longitudinalBarCrossSectionArea,IfcAreaMeasure _transverseBarCrossSectionArea,IfcPositiveLengthMeasure _longitudinalBarSpacing,IfcPositiveLengthMeasure _transverseBarSpacing,IfcReinforcingMeshTypeEnum _predefinedType) {
// Overwrites all 18 attributes, including inherited ones, without firing change events. Calling it
// again adds this object to the new placement and representation sets, but does not take it out of
// the sets of the old ones.
this.GlobalId=_globalId;
this.OwnerHistory=_ownerHistory;
this.Name=_name;
this.Description=_description;
this.ObjectType=_objectType;
this.ObjectPlacement=_objectPlacement;
this.Representation=_representation;
this.Tag=_tag;
this.SteelGrade=_steelGrade;
this.MeshLength=_meshLength;
this.MeshWidth=_meshWidth;
this.LongitudinalBarNominalDiameter=_longitudinalBarNominalDiameter;
this.TransverseBarNominalDiameter=_transverseBarNominalDiameter;
this.LongitudinalBarCrossSectionArea=_longitudinalBarCrossSectionArea;
this.TransverseBarCrossSectionArea=_transverseBarCrossSectionArea;
this.LongitudinalBarSpacing=_longitudinalBarSpacing;
this.TransverseBarSpacing=_transverseBarSpacing;
this.PredefinedType=_predefinedType;
linkInverses();
}
/**
 * Reads slots 0 to 17 by index and casts each one to its declared type. A list shorter than 18
 * throws IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException. Null
 * entries pass through and leave that attribute unset.
 */
final void initialize(ArrayList<CloneableObject> attr) {
GlobalId=(IfcGloballyUniqueId)attr.get(0);
OwnerHistory=(IfcOwnerHistory)attr.get(1);
Name=(IfcLabel)attr.get(2);
Description=(IfcText)attr.get(3);
ObjectType=(IfcLabel)attr.get(4);
ObjectPlacement=(IfcObjectPlacement)attr.get(5);
Representation=(IfcProductRepresentation)attr.get(6);
Tag=(IfcIdentifier)attr.get(7);
SteelGrade=(IfcLabel)attr.get(8);
MeshLength=(IfcPositiveLengthMeasure)attr.get(9);
MeshWidth=(IfcPositiveLengthMeasure)attr.get(10);
LongitudinalBarNominalDiameter=(IfcPositiveLengthMeasure)attr.get(11);
TransverseBarNominalDiameter=(IfcPositiveLengthMeasure)attr.get(12);
LongitudinalBarCrossSectionArea=(IfcAreaMeasure)attr.get(13);
TransverseBarCrossSectionArea=(IfcAreaMeasure)attr.get(14);
LongitudinalBarSpacing=(IfcPositiveLengthMeasure)attr.get(15);
TransverseBarSpacing=(IfcPositiveLengthMeasure)attr.get(16);
PredefinedType=(IfcReinforcingMeshTypeEnum)attr.get(17);
linkInverses();
}
/**
 * Runs the superclass teardown first, then drops every listener, so later changes from setters
 * reach no one.
 */
final void destruct() {super.destruct();
changeListeners=null;
}
/**
 * Registers this mesh in the inverse sets of its placement and representation, creating each set
 * on first use. The constructor, setParameters and initialize call this; the no-argument
 * constructor and the individual setters shown here do not.
 */
private void linkInverses() {
// Adds this object to the placement's PlacesObject_Inverse set, creating the set on first use so
// the add cannot hit null.
if (ObjectPlacement != null) {
if (ObjectPlacement.PlacesObject_Inverse == null) {
ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
}
ObjectPlacement.PlacesObject_Inverse.add(this);
}
if (Representation != null) {
// Only a representation that is an IfcProductDefinitionShape has a ShapeOfProduct_Inverse set to
// update. Any other IfcProductRepresentation is stored but gets no back-reference.
if (Representation instanceof IfcProductDefinitionShape) {
if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
}
((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
}
}
}
final String[] getNonInverseAttributeTypes() {
return attributeTypeNames;
}
/**
 * Returns a new array on each call, in the same slot order as attributeTypeNames. Callers may
 * change the returned array without affecting this object.
 */
final Class<?>[] getNonInverseAttributeClasses() {
return new Class[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcLabel.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcAreaMeasure.class, IfcAreaMeasure.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcReinforcingMeshTypeEnum.class};
}

/**
  * Helper method returning the names of redefined derived attributes,
  * which are written as "*" in the step line
  */
protected HashSet<String> getRedefinedDerivedAttributeTypes() {
// Returns an empty set here, so none of the "*" branches in getStepLine run for this class. A
// subclass that overrides this method turns an attribute into "*" by adding its name.
return new HashSet<String>();
}

/**
 * Builds "#n= IFCREINFORCINGMESH(" and then adds each slot in turn. Each slot becomes "*" if it is
 * redefined as derived, "$" if it is null, or else the attribute's own getStepParameter result.
 * Each slot ends with "," except the last, which closes the line with ");". For example, with
 * stepLineNumber 7 and every attribute null, the result is "#7= IFCREINFORCINGMESH(" followed by
 * seventeen "$," and then "$);".
 */
public String getStepLine() {String stepArgs = "#"+Integer.toString(stepLineNumber) + "= ";
stepArgs = stepArgs.concat("IFCREINFORCINGMESH(");
if (getRedefinedDerivedAttributeTypes().contains("GlobalId")){
stepArgs = stepArgs.concat("*,");
} else if (GlobalId != null) {
// The flag passed on is whether the declared attribute type is a Java interface. It is worked out
// from the Class object, not from the value held in the field.
stepArgs = stepArgs.concat(((RootInterface)GlobalId).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
stepArgs = stepArgs.concat("*,");
} else if (OwnerHistory != null) {
stepArgs = stepArgs.concat(((RootInterface)OwnerHistory).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("Name")){
stepArgs = stepArgs.concat("*,");
} else if (Name != null) {
stepArgs = stepArgs.concat(((RootInterface)Name).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("Description")){
stepArgs = stepArgs.concat("*,");
} else if (Description != null) {
stepArgs = stepArgs.concat(((RootInterface)Description).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcText.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("ObjectType")){
stepArgs = stepArgs.concat("*,");
} else if (ObjectType != null) {
stepArgs = stepArgs.concat(((RootInterface)ObjectType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")){
stepArgs = stepArgs.concat("*,");
} else if (ObjectPlacement != null) {
stepArgs = stepArgs.concat(((RootInterface)ObjectPlacement).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("Representation")){
stepArgs = stepArgs.concat("*,");
} else if (Representation != null) {
stepArgs = stepArgs.concat(((RootInterface)Representation).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("Tag")){
stepArgs = stepArgs.concat("*,");
} else if (Tag != null) {
stepArgs = stepArgs.concat(((RootInterface)Tag).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("SteelGrade")){
stepArgs = stepArgs.concat("*,");
} else if (SteelGrade != null) {
stepArgs = stepArgs.concat(((RootInterface)SteelGrade).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("MeshLength")){
stepArgs = stepArgs.concat("*,");
} else if (MeshLength != null) {
stepArgs = stepArgs.concat(((RootInterface)MeshLength).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("MeshWidth")){
stepArgs = stepArgs.concat("*,");
} else if (MeshWidth != null) {
stepArgs = stepArgs.concat(((RootInterface)MeshWidth).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("LongitudinalBarNominalDiameter")){
stepArgs = stepArgs.concat("*,");
} else if (LongitudinalBarNominalDiameter != null) {
stepArgs = stepArgs.concat(((RootInterface)LongitudinalBarNominalDiameter).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("TransverseBarNominalDiameter")){
stepArgs = stepArgs.concat("*,");
} else if (TransverseBarNominalDiameter != null) {
stepArgs = stepArgs.concat(((RootInterface)TransverseBarNominalDiameter).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("LongitudinalBarCrossSectionArea")){
stepArgs = stepArgs.concat("*,");
} else if (LongitudinalBarCrossSectionArea != null) {
stepArgs = stepArgs.concat(((RootInterface)LongitudinalBarCrossSectionArea).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcAreaMeasure.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("TransverseBarCrossSectionArea")){
stepArgs = stepArgs.concat("*,");
} else if (TransverseBarCrossSectionArea != null) {
stepArgs = stepArgs.concat(((RootInterface)TransverseBarCrossSectionArea).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcAreaMeasure.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("LongitudinalBarSpacing")){
stepArgs = stepArgs.concat("*,");
} else if (LongitudinalBarSpacing != null) {
stepArgs = stepArgs.concat(((RootInterface)LongitudinalBarSpacing).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
if (getRedefinedDerivedAttributeTypes().contains("TransverseBarSpacing")){
stepArgs = stepArgs.concat("*,");
} else if (TransverseBarSpacing != null) {
stepArgs = stepArgs.concat(((RootInterface)TransverseBarSpacing).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure.class.isInterface()) + ",");
} else {
stepArgs = stepArgs.concat("$,");
}
// The last slot writes ");" instead of a trailing comma, so that the argument list closes exactly
// once.
if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
stepArgs = stepArgs.concat("*);");
} else if (PredefinedType != null) {
stepArgs = stepArgs.concat(((RootInterface)PredefinedType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcReinforcingMeshTypeEnum.class.isInterface()) + ");");
} else {
stepArgs = stepArgs.concat("$);");
}
return stepArgs;
}
/**
 * Ignores its flag and always returns a plain reference; stepLineNumber 7 gives "#7". Other
 * entities' lines use this to point at this mesh.
 */
public String getStepParameter(boolean inclusive) {return "#"+stepLineNumber;}

public int getStepLineNumber() {
return stepLineNumber;
}
/**
 * Package-private, so only code in this package decides the number that getStepLine and
 * getStepParameter print.
 */
final void setStepLineNumber(int stepLineNumber) {
this.stepLineNumber = stepLineNumber;
}
/**
 * Each setter notifies the listeners after storing the value, so a listener reads the new value.
 * The constructors, setParameters and initialize assign fields without firing any event.
 */
public void setMeshLength(IfcPositiveLengthMeasure value) {
this.MeshLength = value;
fireChangeEvent();
}
public IfcPositiveLengthMeasure getMeshLength() {
return  MeshLength;
}
public void setMeshWidth(IfcPositiveLengthMeasure value) {
this.MeshWidth = value;
fireChangeEvent();
}
public IfcPositiveLengthMeasure getMeshWidth() {
return  MeshWidth;
}
public void setLongitudinalBarNominalDiameter(IfcPositiveLengthMeasure value) {
this.LongitudinalBarNominalDiameter = value;
fireChangeEvent();
}
public IfcPositiveLengthMeasure getLongitudinalBarNominalDiameter() {
return  LongitudinalBarNominalDiameter;
}
public void setTransverseBarNominalDiameter(IfcPositiveLengthMeasure value) {
this.TransverseBarNominalDiameter = value;
fireChangeEvent();
}
public IfcPositiveLengthMeasure getTransverseBarNominalDiameter() {
return  TransverseBarNominalDiameter;
}
public void setLongitudinalBarCrossSectionArea(IfcAreaMeasure value) {
this.LongitudinalBarCrossSectionArea = value;
fireChangeEvent();
}
public IfcAreaMeasure getLongitudinalBarCrossSectionArea() {
return  LongitudinalBarCrossSectionArea;
}
public void setTransverseBarCrossSectionArea(IfcAreaMeasure value) {
this.TransverseBarCrossSectionArea = value;
fireChangeEvent();
}
public IfcAreaMeasure getTransverseBarCrossSectionArea() {
return  TransverseBarCrossSectionArea;
}
public void setLongitudinalBarSpacing(IfcPositiveLengthMeasure value) {
this.LongitudinalBarSpacing = value;
fireChangeEvent();
}
public IfcPositiveLengthMeasure getLongitudinalBarSpacing() {
return  LongitudinalBarSpacing;
}
public void setTransverseBarSpacing(IfcPositiveLengthMeasure value) {
this.TransverseBarSpacing = value;
fireChangeEvent();
}
public IfcPositiveLengthMeasure getTransverseBarSpacing() {
return  TransverseBarSpacing;
}
public void setPredefinedType(IfcReinforcingMeshTypeEnum value) {
this.PredefinedType = value;
fireChangeEvent();
}
public IfcReinforcingMeshTypeEnum getPredefinedType() {
return  PredefinedType;
}
/**
 * Marks only GlobalId as a demanded attribute, reporting whether it is non-null. No other
 * attribute is checked here.
 */
final AttributeCheckReport checkDemandedAttributes(){
AttributeCheckReport report = new AttributeCheckReport();
report.addDemandedAttribute( "GlobalId" , this.GlobalId!=null);
return report;
}
/**
 * Stores the caller's list as it is, with no copy made. initialize does not read from this field.
 */
final void setStepParameter(ArrayList<CloneableObject> attributes) {this.attributeList = attributes;
}
/**
 * Returns the list last given to setStepParameter, or null if none has been given.
 */
final ArrayList<CloneableObject> getStepParameter() {
return this.attributeList;
}
/**
 * The set is created with capacity 1 and load factor 1 for the common case of a single listener.
 * Because it is a HashSet, adding the same listener twice keeps only one entry.
 */
public void addObjectChangeListener(ObjectChangeListener l) {if ( changeListeners == null ) {changeListeners = new HashSet<ObjectChangeListener>(1,1);
};
changeListeners.add(l);
}
/**
 * Removing the last listener sets the field back to null, so fireChangeEvent can return at once on
 * its null check.
 */
public void removeObjectChangeListener(ObjectChangeListener l) {if ( changeListeners == null ) {return;}
changeListeners.remove(l);
if (changeListeners.size() == 0){changeListeners = null;}
}
/**
 * Clears every listener by dropping the whole set, which also puts the object back into its
 * starting state with no set.
 */
public void removeAllObjectChangeListeners() {changeListeners = null;}
/**
 * Calls each listener with this object, in an order the HashSet does not fix. A listener that adds
 * or removes listeners during this loop makes the iterator throw ConcurrentModificationException.
 */
protected void fireChangeEvent() {if ( changeListeners == null ) {return;}
for ( ObjectChangeListener ol : changeListeners){ol.ifcModelObjectChange(this);
}
}
/**
 * Makes a deep copy: each non-null attribute is copied through its own clone() and stored through
 * a setter. Listeners, stepLineNumber and attributeList are not copied, so the copy has none of
 * them. linkInverses is not called here.
 */
public Object clone() {
IfcReinforcingMesh obj = new IfcReinforcingMesh();
if ( GlobalId!= null) {
obj.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
}
if ( OwnerHistory!= null) {
obj.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
}
if ( Name!= null) {
obj.setName((IfcLabel)Name.clone());
}
if ( Description!= null) {
obj.setDescription((IfcText)Description.clone());
}
if ( ObjectType!= null) {
obj.setObjectType((IfcLabel)ObjectType.clone());
}
if ( ObjectPlacement!= null) {
obj.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
}
if ( Representation!= null) {
obj.setRepresentation((IfcProductRepresentation)Representation.clone());
}
if ( Tag!= null) {
obj.setTag((IfcIdentifier)Tag.clone());
}
if ( SteelGrade!= null) {
obj.setSteelGrade((IfcLabel)SteelGrade.clone());
}
// The setters for the mesh's own attributes fire change events, but a freshly built copy has no
// listeners, so these calls notify no one.
if ( MeshLength!= null) {
obj.setMeshLength((IfcPositiveLengthMeasure)MeshLength.clone());
}
if ( MeshWidth!= null) {
obj.setMeshWidth((IfcPositiveLengthMeasure)MeshWidth.clone());
}
if ( LongitudinalBarNominalDiameter!= null) {
obj.setLongitudinalBarNominalDiameter((IfcPositiveLengthMeasure)LongitudinalBarNominalDiameter.clone());
}
if ( TransverseBarNominalDiameter!= null) {
obj.setTransverseBarNominalDiameter((IfcPositiveLengthMeasure)TransverseBarNominalDiameter.clone());
}
if ( LongitudinalBarCrossSectionArea!= null) {
obj.setLongitudinalBarCrossSectionArea((IfcAreaMeasure)LongitudinalBarCrossSectionArea.clone());
}
if ( TransverseBarCrossSectionArea!= null) {
obj.setTransverseBarCrossSectionArea((IfcAreaMeasure)TransverseBarCrossSectionArea.clone());
}
if ( LongitudinalBarSpacing!= null) {
obj.setLongitudinalBarSpacing((IfcPositiveLengthMeasure)LongitudinalBarSpacing.clone());
}
if ( TransverseBarSpacing!= null) {
obj.setTransverseBarSpacing((IfcPositiveLengthMeasure)TransverseBarSpacing.clone());
}
if ( PredefinedType!= null) {
obj.setPredefinedType((IfcReinforcingMeshTypeEnum)PredefinedType.clone());
}
return obj;
}
/**
 * Builds a new object whose attributes are the same instances as in this one. A change made to a
 * shared value object shows up in both, and, as with clone, listeners and stepLineNumber are not
 * copied.
 */
public Object shallowCopy() {
IfcReinforcingMesh obj = new IfcReinforcingMesh();
if ( GlobalId!= null) {
obj.setGlobalId(GlobalId);
}
if ( OwnerHistory!= null) {
obj.setOwnerHistory(OwnerHistory);
}
if ( Name!= null) {
obj.setName(Name);
}
if ( Description!= null) {
obj.setDescription(Description);
}
if ( ObjectType!= null) {
obj.setObjectType(ObjectType);
}
if ( ObjectPlacement!= null) {
obj.setObjectPlacement(ObjectPlacement);
}
if ( Representation!= null) {
obj.setRepresentation(Representation);
}
if ( Tag!= null) {
obj.setTag(Tag);
}
if ( SteelGrade!= null) {
obj.setSteelGrade(SteelGrade);
}
if ( MeshLength!= null) {
obj.setMeshLength(MeshLength);
}
if ( MeshWidth!= null) {
obj.setMeshWidth(MeshWidth);
}
if ( LongitudinalBarNominalDiameter!= null) {
obj.setLongitudinalBarNominalDiameter(LongitudinalBarNominalDiameter);
}
if ( TransverseBarNominalDiameter!= null) {
obj.setTransverseBarNominalDiameter(TransverseBarNominalDiameter);
}
if ( LongitudinalBarCrossSectionArea!= null) {
obj.setLongitudinalBarCrossSectionArea(LongitudinalBarCrossSectionArea);
}
if ( TransverseBarCrossSectionArea!= null) {
obj.setTransverseBarCrossSectionArea(TransverseBarCrossSectionArea);
}
if ( LongitudinalBarSpacing!= null) {
obj.setLongitudinalBarSpacing(LongitudinalBarSpacing);
}
if ( TransverseBarSpacing!= null) {
obj.setTransverseBarSpacing(TransverseBarSpacing);
}
if ( PredefinedType!= null) {
obj.setPredefinedType(PredefinedType);
}
return obj;
}
public String toString(){
// Uses the runtime class's simple name. For a mesh with stepLineNumber 7 this gives "#7
// IfcReinforcingMesh", and a subclass instance shows its own class name instead.
String stepString = "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
return stepString;
}

/**
 * Returns a fixed name. Unlike toString, it does not change for a subclass unless that subclass
 * overrides this method.
 */
public java.lang.String getClassName(){
return "IfcReinforcingMesh";
}
}
