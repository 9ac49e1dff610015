/*
 * Models a first-level space boundary relationship with ten attributes, writes it as one STEP
 * line, and keeps back-links on the objects it references. Attributes are set either through the
 * constructor or setParameters, or by initialize from an ordered list. Each of these ends in
 * addInverses, which adds this object to the inverse sets of the relating space, the related
 * element and the parent boundary. getStepLine writes the ten attributes in the same order under
 * the number given to setStepLineNumber, and other lines refer to this object as "#n" through
 * getStepParameter. Registered listeners are notified by fireChangeEvent, which setParentBoundary
 * calls once the parent's inverse set has been updated.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcRelSpaceBoundary1stLevel extends IfcRelSpaceBoundary implements ClassInterface  {
	/**
	 * Entry i names the type of attribute i in the order used by initialize and getStepLine.
	 */
	private final static String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcSpaceBoundarySelect","IfcElement","IfcConnectionGeometry","IfcPhysicalOrVirtualEnum","IfcInternalOrExternalEnum","IfcRelSpaceBoundary1stLevel"};
	/**
	 * Raw attribute list kept by setStepParameter and returned by getStepParameter; initialize
	 * reads its own argument, not this field.
	 */
	private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;
	/**
	 * Created on the first addObjectChangeListener and set back to null when the last listener is
	 * removed, so null means there are no listeners.
	 */
	private java.util.HashSet<ObjectChangeListener> listeners  = null;
	/**
	 * Used after "#" in getStepLine, getStepParameter and toString; it stays at the int default of
	 * 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	/**
	 * Optional and written as the tenth STEP attribute; change it through setParentBoundary so the
	 * parent's InnerBoundaries_Inverse follows the change.
	 */
	protected IfcRelSpaceBoundary1stLevel ParentBoundary;
	/**
	 * Filled by other boundaries (their addInverses and setParentBoundary) that name this one as
	 * parent; it stays null until the first one registers.
	 */
	protected SET<IfcRelSpaceBoundary1stLevel> InnerBoundaries_Inverse;
	
/**
 * Default Constructor for new IfcClass without ifc file data
 */
public IfcRelSpaceBoundary1stLevel() {  
	super();  
}

/**
 * Constructor for new IfcClass without ifc file data
 */
public IfcRelSpaceBoundary1stLevel(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcSpaceBoundarySelect RelatingSpace,
		IfcElement RelatedBuildingElement,
		IfcConnectionGeometry ConnectionGeometry,
		IfcPhysicalOrVirtualEnum PhysicalOrVirtualBoundary,
		IfcInternalOrExternalEnum InternalOrExternalBoundary,
		IfcRelSpaceBoundary1stLevel ParentBoundary) {  
    
	super();
	// Because setParameters ends in addInverses, the referenced space, element and parent list
	// this object as soon as the constructor returns.
	setParameters(GlobalId,OwnerHistory,Name,Description,RelatingSpace,RelatedBuildingElement,ConnectionGeometry,PhysicalOrVirtualBoundary,InternalOrExternalBoundary,ParentBoundary);
}
@Override
void initialize(java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes)  {  
	// Position i in the attribute list fills the same position as ATTRIBUTE_NAMES and
	// getNonInverseAttributeClasses, so all three must keep the order 0 to 9.
	this.GlobalId = (com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)attributes.get(0);
	this.OwnerHistory = (com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)attributes.get(1);
	this.Name = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)attributes.get(2);
	this.Description = (com.welvorix.ifc4toolbox.ifc4.IfcText)attributes.get(3);
	this.RelatingSpace = (com.welvorix.ifc4toolbox.ifc4.IfcSpaceBoundarySelect)attributes.get(4);
	this.RelatedBuildingElement = (com.welvorix.ifc4toolbox.ifc4.IfcElement)attributes.get(5);
	this.ConnectionGeometry = (com.welvorix.ifc4toolbox.ifc4.IfcConnectionGeometry)attributes.get(6);
	this.PhysicalOrVirtualBoundary = (com.welvorix.ifc4toolbox.ifc4.IfcPhysicalOrVirtualEnum)attributes.get(7);
	this.InternalOrExternalBoundary = (com.welvorix.ifc4toolbox.ifc4.IfcInternalOrExternalEnum)attributes.get(8);
	// A wrong type at any index throws ClassCastException partway through, leaving the earlier
	// fields assigned; a null at index 9 leaves ParentBoundary null.
	this.ParentBoundary = (com.welvorix.ifc4toolbox.ifc4.IfcRelSpaceBoundary1stLevel)attributes.get(9);
	// Must run after all fields are assigned, since it reads RelatingSpace, RelatedBuildingElement
	// and ParentBoundary to decide where to register.
	addInverses();
}

@Override
void destruct()  {  
	// ParentBoundary is kept but stops listing this boundary; the set of boundaries pointing here
	// is dropped and rebuilt as they register again.
	super.destruct();
	// The null checks avoid a NullPointerException when there is no parent, or when the parent's
	// set was never created.
	if (this.ParentBoundary != null && this.ParentBoundary.InnerBoundaries_Inverse != null) this.ParentBoundary.InnerBoundaries_Inverse.remove(this);
	this.listeners = null;  
	this.InnerBoundaries_Inverse = null;  
}


/**
 * Each inverse set is created on first use, then this object is added to it, so the referenced
 * object can list every relationship pointing at it.
 */
private void addInverses() {
	if(this.RelatingSpace != null){
		// Only IfcExternalSpatialElement and IfcSpace are given a back-link here; a RelatingSpace
		// of any other type is stored and serialized but gets no BoundedBy_Inverse entry.
		if (this.RelatingSpace instanceof com.welvorix.ifc4toolbox.ifc4.IfcExternalSpatialElement) {
			if(((com.welvorix.ifc4toolbox.ifc4.IfcExternalSpatialElement) this.RelatingSpace).BoundedBy_Inverse == null){
				((com.welvorix.ifc4toolbox.ifc4.IfcExternalSpatialElement) this.RelatingSpace).BoundedBy_Inverse = new SET<IfcRelSpaceBoundary>();
			}
			((com.welvorix.ifc4toolbox.ifc4.IfcExternalSpatialElement)this.RelatingSpace).BoundedBy_Inverse.add(this);
		}
		else if (this.RelatingSpace instanceof com.welvorix.ifc4toolbox.ifc4.IfcSpace) {
			if(((com.welvorix.ifc4toolbox.ifc4.IfcSpace) this.RelatingSpace).BoundedBy_Inverse == null){
				((com.welvorix.ifc4toolbox.ifc4.IfcSpace) this.RelatingSpace).BoundedBy_Inverse = new SET<IfcRelSpaceBoundary>();
			}
			((com.welvorix.ifc4toolbox.ifc4.IfcSpace)this.RelatingSpace).BoundedBy_Inverse.add(this);
		}
	}

	if(this.RelatedBuildingElement != null){
		if(this.RelatedBuildingElement.ProvidesBoundaries_Inverse == null){
			this.RelatedBuildingElement.ProvidesBoundaries_Inverse = new SET<IfcRelSpaceBoundary>();
		}
		this.RelatedBuildingElement.ProvidesBoundaries_Inverse.add(this);
	}

	// Same registration as the second half of setParentBoundary, but without removing this object
	// from any earlier parent.
	if (this.ParentBoundary != null) {
		if (this.ParentBoundary.InnerBoundaries_Inverse == null) {
			this.ParentBoundary.InnerBoundaries_Inverse = new SET<IfcRelSpaceBoundary1stLevel>();
		}
		this.ParentBoundary.InnerBoundaries_Inverse.add(this);
	}

}

@Override
String[] getNonInverseAttributeTypes()  {  
	// Every call returns the same static array, indexed like the attribute list in initialize.
	return this.ATTRIBUTE_NAMES;  
}

@Override
Class<?>[] getNonInverseAttributeClasses()  {  
	// A new array is built on each call; entry i must be the class of attribute i, matching
	// ATTRIBUTE_NAMES.
	Class<?>[] result = {com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,com.welvorix.ifc4toolbox.ifc4.IfcText.class,com.welvorix.ifc4toolbox.ifc4.IfcSpaceBoundarySelect.class,com.welvorix.ifc4toolbox.ifc4.IfcElement.class,com.welvorix.ifc4toolbox.ifc4.IfcConnectionGeometry.class,com.welvorix.ifc4toolbox.ifc4.IfcPhysicalOrVirtualEnum.class,com.welvorix.ifc4toolbox.ifc4.IfcInternalOrExternalEnum.class,com.welvorix.ifc4toolbox.ifc4.IfcRelSpaceBoundary1stLevel.class};
	return result;  
}

@Override
protected HashSet<String> getRedefinedDerivedAttributeTypes() {
	// Always empty, so no attribute in getStepLine is written as "*"; each one becomes its value
	// or "$".
	HashSet<String> result = new HashSet<String>();
	
	return result;
}

@Override
public String getStepLine()    {  
	// Example: with stepLineNumber 42 and every attribute null, the result is "#42=
	// IFCRELSPACEBOUNDARY1STLEVEL($,$,$,$,$,$,$,$,$,$);".
	String result = "#"+stepLineNumber+"= ";
	result = result.concat("IFCRELSPACEBOUNDARY1STLEVEL(");

	// Each attribute is written as "*" if redefined, as its own step parameter if set, or "$" if
	// null, followed by a comma; only the tenth closes with ");".
	if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")){
		result = result.concat("*,");
	}else if(this.GlobalId != null){
		// The typedParameter flag is true only when the declared attribute type is a Java
		// interface.
		result = result.concat(((com.welvorix.step.core.RootInterface) this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
	}else{
		result = result.concat("$,");
	}

	if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
		result = result.concat("*,");
	}else if(this.OwnerHistory != null){
		result = result.concat(((com.welvorix.step.core.RootInterface) this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
	}else{
		result = result.concat("$,");
	}

	if(this.getRedefinedDerivedAttributeTypes().contains("Name")){
		result = result.concat("*,");
	}else if(this.Name != null){
		result = result.concat(((com.welvorix.step.core.RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface())+",");
	}else{
		result = result.concat("$,");
	}

	if(this.getRedefinedDerivedAttributeTypes().contains("Description")){
		result = result.concat("*,");
	}else if(this.Description != null){
		result = result.concat(((com.welvorix.step.core.RootInterface) this.Description).getStepParameter(IfcText.class.isInterface())+",");
	}else{
		result = result.concat("$,");
	}

	if(this.getRedefinedDerivedAttributeTypes().contains("RelatingSpace")){
		result = result.concat("*,");
	}else if(this.RelatingSpace != null){
		result = result.concat(((com.welvorix.step.core.RootInterface) this.RelatingSpace).getStepParameter(IfcSpaceBoundarySelect.class.isInterface())+",");
	}else{
		result = result.concat("$,");
	}

	if(this.getRedefinedDerivedAttributeTypes().contains("RelatedBuildingElement")){
		result = result.concat("*,");
	}else if(this.RelatedBuildingElement != null){
		result = result.concat(((com.welvorix.step.core.RootInterface) this.RelatedBuildingElement).getStepParameter(IfcElement.class.isInterface())+",");
	}else{
		result = result.concat("$,");
	}

	if(this.getRedefinedDerivedAttributeTypes().contains("ConnectionGeometry")){
		result = result.concat("*,");
	}else if(this.ConnectionGeometry != null){
		result = result.concat(((com.welvorix.step.core.RootInterface) this.ConnectionGeometry).getStepParameter(IfcConnectionGeometry.class.isInterface())+",");
	}else{
		result = result.concat("$,");
	}

	if(this.getRedefinedDerivedAttributeTypes().contains("PhysicalOrVirtualBoundary")){
		result = result.concat("*,");
	}else if(this.PhysicalOrVirtualBoundary != null){
		result = result.concat(((com.welvorix.step.core.RootInterface) this.PhysicalOrVirtualBoundary).getStepParameter(IfcPhysicalOrVirtualEnum.class.isInterface())+",");
	}else{
		result = result.concat("$,");
	}

	if(this.getRedefinedDerivedAttributeTypes().contains("InternalOrExternalBoundary")){
		result = result.concat("*,");
	}else if(this.InternalOrExternalBoundary != null){
		result = result.concat(((com.welvorix.step.core.RootInterface) this.InternalOrExternalBoundary).getStepParameter(IfcInternalOrExternalEnum.class.isInterface())+",");
	}else{
		result = result.concat("$,");
	}

	if(this.getRedefinedDerivedAttributeTypes().contains("ParentBoundary")){
		result = result.concat("*);");
	}else if(this.ParentBoundary != null){
		// For the parent this calls this class's getStepParameter, which ignores the flag and
		// yields "#" plus the parent's line number.
		result = result.concat(((com.welvorix.step.core.RootInterface) this.ParentBoundary).getStepParameter((IfcRelSpaceBoundary1stLevel.class).isInterface())+");");
	}else{
		result = result.concat("$);");
	}
	return result;
}

@Override
public String getStepParameter(boolean typedParameter) {
	// A boundary referenced from another line always appears as "#" plus its number, for example
	// "#42", whatever typedParameter is.
	String result = "#"+stepLineNumber;
	return result;
}

@Override
public int getStepLineNumber() {
	return stepLineNumber;
}

@Override
void setStepLineNumber(int stepLineNumber) {
	// Call this before getStepLine; otherwise both lines and references print as "#0".
	this.stepLineNumber = stepLineNumber;
}



/**
 * Returns a copy of the set of boundaries that reference this boundary as their parent, or null if there are none.
 */
public SET<com.welvorix.ifc4toolbox.ifc4.IfcRelSpaceBoundary1stLevel> getInnerBoundaries_Inverse() {
	if(InnerBoundaries_Inverse != null){
		return new SET<com.welvorix.ifc4toolbox.ifc4.IfcRelSpaceBoundary1stLevel>(InnerBoundaries_Inverse);
	}else{
		return null;
	}
}

/**
 *
 * <p>This is a optional attribute. You may set it to null.</p>
 * Moves this boundary from the inner boundaries of the old parent to those of the new one.
 */
public void setParentBoundary(IfcRelSpaceBoundary1stLevel f) {
	// Leaving the old parent first keeps a boundary in only one parent's set; if f is the current
	// parent, it is removed and added back.
	if(this.ParentBoundary != null && this.ParentBoundary.InnerBoundaries_Inverse != null){
		this.ParentBoundary.InnerBoundaries_Inverse.remove(this);
	}

	this.ParentBoundary = f;

	if(this.ParentBoundary != null){
		if(this.ParentBoundary.InnerBoundaries_Inverse == null){
			this.ParentBoundary.InnerBoundaries_Inverse = new SET<IfcRelSpaceBoundary1stLevel>();
		}
		this.ParentBoundary.InnerBoundaries_Inverse.add(this);
	}
	// Fired after both the field and the parent's inverse set are updated, so listeners see a
	// consistent state.
	fireChangeEvent();
}

public com.welvorix.ifc4toolbox.ifc4.IfcRelSpaceBoundary1stLevel getParentBoundary() {
	return this.ParentBoundary;
}


/**
 * Sets all attributes of this IfcClass and registers this object in the inverse relations of the referenced objects.
 *@see AttributeCheckReport
 *@see IfcClass
 */
public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcSpaceBoundarySelect RelatingSpace,IfcElement RelatedBuildingElement,IfcConnectionGeometry ConnectionGeometry,IfcPhysicalOrVirtualEnum PhysicalOrVirtualBoundary,IfcInternalOrExternalEnum InternalOrExternalBoundary,IfcRelSpaceBoundary1stLevel ParentBoundary) {
	// Fields are assigned directly, without the per-attribute setters, so no change event is
	// fired.
	this.GlobalId = GlobalId;
	this.OwnerHistory = OwnerHistory;
	this.Name = Name;
	this.Description = Description;
	this.RelatingSpace = RelatingSpace;
	this.RelatedBuildingElement = RelatedBuildingElement;
	this.ConnectionGeometry = ConnectionGeometry;
	this.PhysicalOrVirtualBoundary = PhysicalOrVirtualBoundary;
	this.InternalOrExternalBoundary = InternalOrExternalBoundary;
	this.ParentBoundary = ParentBoundary;
	addInverses();
}

@Override
AttributeCheckReport checkDemandedAttributes() {
	// Five attributes are reported as required; OwnerHistory, Name, Description,
	// ConnectionGeometry and ParentBoundary are treated as optional and not listed.
	AttributeCheckReport result = new AttributeCheckReport();
	result.addDemandedAttribute("GlobalId",GlobalId != null);
	result.addDemandedAttribute("RelatingSpace",RelatingSpace != null);
	result.addDemandedAttribute("RelatedBuildingElement",RelatedBuildingElement != null);
	result.addDemandedAttribute("PhysicalOrVirtualBoundary",PhysicalOrVirtualBoundary != null);
	result.addDemandedAttribute("InternalOrExternalBoundary",InternalOrExternalBoundary != null);
	return result;
}

@Override
void setStepParameter(java.util.ArrayList<CloneableObject> attributes) {
	// Stores the reference it is given, so later changes to that list show through
	// getStepParameter.
	this.attributes=attributes;
}

@Override
java.util.ArrayList<CloneableObject> getStepParameter() {
	return this.attributes;
}

public void addObjectChangeListener(ObjectChangeListener listener){
	if(listeners == null){
		// Initial capacity 1 and load factor 1 keep the set small for the usual case of a single
		// listener.
		listeners = new java.util.HashSet<ObjectChangeListener>(1, 1);
	}
	listeners.add(listener);
}

public void removeObjectChangeListener(ObjectChangeListener listener){
  	if (listeners == null) {
		return;
	}
	listeners.remove(listener);
	// Going back to null keeps the quick null test in fireChangeEvent and
	// addObjectChangeListener's lazy creation consistent.
	if(listeners.size() == 0){
		listeners = null;
	}
}

public void removeAllObjectChangeListeners(){
	// Listeners are dropped without being notified.
	listeners = null;
}

/**
   Notify all listening clients about a change event of this object
 */
protected void fireChangeEvent()  {
	if (listeners == null) {
		return;
	}
	// The loop runs over a copy, so a listener may add or remove listeners on this object during
	// its callback.
	for (ObjectChangeListener listener :new ArrayList<ObjectChangeListener>(listeners)){
		listener.ifcModelObjectChange(this);
	}
}

public Object clone() {
	// Listeners and stepLineNumber are not copied to the new object.
	IfcRelSpaceBoundary1stLevel result = new IfcRelSpaceBoundary1stLevel();
	if (this.GlobalId != null) {
		result.setGlobalId((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)this.GlobalId.clone());
	}
	if (this.OwnerHistory != null) {
		result.setOwnerHistory((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)this.OwnerHistory.clone());
	}
	if (this.Name != null) {
		result.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.Name.clone());
	}
	if (this.Description != null) {
		result.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText)this.Description.clone());
	}
	if (this.RelatingSpace != null) {
		result.setRelatingSpace((com.welvorix.ifc4toolbox.ifc4.IfcSpaceBoundarySelect)this.RelatingSpace.clone());
	}
	if (this.RelatedBuildingElement != null) {
		result.setRelatedBuildingElement((com.welvorix.ifc4toolbox.ifc4.IfcElement)this.RelatedBuildingElement.clone());
	}
	if (this.ConnectionGeometry != null) {
		result.setConnectionGeometry((com.welvorix.ifc4toolbox.ifc4.IfcConnectionGeometry)this.ConnectionGeometry.clone());
	}
	if (this.PhysicalOrVirtualBoundary != null) {
		result.setPhysicalOrVirtualBoundary((com.welvorix.ifc4toolbox.ifc4.IfcPhysicalOrVirtualEnum)this.PhysicalOrVirtualBoundary.clone());
	}
	if (this.InternalOrExternalBoundary != null) {
		result.setInternalOrExternalBoundary((com.welvorix.ifc4toolbox.ifc4.IfcInternalOrExternalEnum)this.InternalOrExternalBoundary.clone());
	}
	if (this.ParentBoundary != null) {
		// ParentBoundary.clone() runs this same method on the parent, so the whole parent chain is
		// copied up to its root. The copy then joins the cloned parent's inner boundaries, not the
		// original's.
		result.setParentBoundary((com.welvorix.ifc4toolbox.ifc4.IfcRelSpaceBoundary1stLevel)this.ParentBoundary.clone());
	}
	return result;
}



/**
Creates a copy of this object instance that refers to the same attribute objects. To create a clone with cloned attributes use the clone() method.
*/
public Object shallowCopy() {
	IfcRelSpaceBoundary1stLevel result = new IfcRelSpaceBoundary1stLevel();
	if (this.GlobalId != null) {
		result.setGlobalId(this.GlobalId);
	}
	if (this.OwnerHistory != null) {
		result.setOwnerHistory(this.OwnerHistory);
	}
	if (this.Name != null) {
		result.setName(this.Name);
	}
	if (this.Description != null) {
		result.setDescription(this.Description);
	}
	if (this.RelatingSpace != null) {
		result.setRelatingSpace(this.RelatingSpace);
	}
	if (this.RelatedBuildingElement != null) {
		result.setRelatedBuildingElement(this.RelatedBuildingElement);
	}
	if (this.ConnectionGeometry != null) {
		result.setConnectionGeometry(this.ConnectionGeometry);
	}
	if (this.PhysicalOrVirtualBoundary != null) {
		result.setPhysicalOrVirtualBoundary(this.PhysicalOrVirtualBoundary);
	}
	if (this.InternalOrExternalBoundary != null) {
		result.setInternalOrExternalBoundary(this.InternalOrExternalBoundary);
	}
	if (this.ParentBoundary != null) {
		// setParentBoundary adds the copy to the shared parent's InnerBoundaries_Inverse, so
		// afterwards the parent lists both this object and the copy.
		result.setParentBoundary(this.ParentBoundary);
	}
	return result;
}

public String toString() {
	// Uses the runtime class, so with stepLineNumber 42 this gives "#42
	// IfcRelSpaceBoundary1stLevel" here, but a subclass's own name for a subclass.
	return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
}

@Override
public String getClassName() {
	// Returns a fixed name even for subclasses, unlike toString.
	return "IfcRelSpaceBoundary1stLevel";
}


}
