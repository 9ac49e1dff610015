/*
 * Models one IFCTRANSPORTELEMENTTYPE entity with nine inherited attributes plus PredefinedType.
 * These are filled by the constructor, by setParameters, or, when read from a file, by initialize
 * with a positional list. Each route then calls linkPropertySets, so each property set in
 * HasPropertySets points back to this object. getStepLine writes the attributes back in the same
 * positional order, using stepLineNumber for the #id, while getStepParameter(boolean) yields only
 * the #id reference used when another entity points here. clone and shallowCopy rebuild a fresh
 * instance through the setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

public class IfcTransportElementType
extends IfcElementType
implements ClassInterface{
	/**
	 * Attribute order is the STEP order and must match the indices in initialize,
	 * getNonInverseAttributeClasses and the write order in getStepLine; reordering one without the others
	 * misassigns attributes.
	 */
	private final static String[] attributeTypes = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcTransportElementTypeEnum" };
	/**
	 * Raw parsed attribute values stored by setStepParameter and returned by getStepParameter();
	 * initialize takes its own list argument and does not read this field.
	 */
	private java.util.ArrayList<CloneableObject> attributeList=null;
	private java.util.HashSet<ObjectChangeListener> listeners = null;
	/**
	 * STEP instance number written as #n by getStepLine, getStepParameter and toString; it stays 0
	 * until setStepLineNumber is called, and neither clone nor shallowCopy copies it.
	 */
	protected int stepLineNumber;
	protected IfcTransportElementTypeEnum PredefinedType;

	public IfcTransportElementType(){
	}

	public IfcTransportElementType(IfcGloballyUniqueId  GlobalId, IfcOwnerHistory  OwnerHistory, IfcLabel  Name, IfcText  Description, IfcIdentifier  ApplicableOccurrence, SET<IfcPropertySetDefinition>  HasPropertySets, LIST<IfcRepresentationMap>  RepresentationMaps, IfcLabel  Tag, IfcLabel  ElementType, IfcTransportElementTypeEnum  PredefinedType){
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
		linkPropertySets();
	}

	/**
	 * Replaces all ten attributes at once and relinks the property sets; unlike setPredefinedType,
	 * nothing here fires a change event.
	 */
	public void setParameters(IfcGloballyUniqueId  GlobalId, IfcOwnerHistory  OwnerHistory, IfcLabel  Name, IfcText  Description, IfcIdentifier  ApplicableOccurrence, SET<IfcPropertySetDefinition>  HasPropertySets, LIST<IfcRepresentationMap>  RepresentationMaps, IfcLabel  Tag, IfcLabel  ElementType, IfcTransportElementTypeEnum  PredefinedType){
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
		linkPropertySets();
	}

	/**
	 * Fills attributes by position, so the list must hold at least ten entries in attributeTypes
	 * order; an entry of the wrong type fails with a ClassCastException at its cast, with the
	 * earlier fields already assigned.
	 */
	final void initialize(java.util.ArrayList<CloneableObject> attributeList){
		this.GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
		this.Name = (IfcLabel) attributeList.get(2);
		this.Description = (IfcText) attributeList.get(3);
		this.ApplicableOccurrence = (IfcIdentifier) attributeList.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>) attributeList.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>) attributeList.get(6);
		this.Tag = (IfcLabel) attributeList.get(7);
		this.ElementType = (IfcLabel) attributeList.get(8);
		this.PredefinedType = (IfcTransportElementTypeEnum) attributeList.get(9);
		linkPropertySets();
	}

	/**
	 * Runs the superclass teardown first, then drops the listener set so no later change event
	 * reaches former listeners.
	 */
	final void destruct(){
		super.destruct();
		listeners = null;
	}

	// registers this type in the DefinesType inverse of each assigned property set
	private void linkPropertySets(){
		// A null set means there are no property sets to link; the inverse SET on each definition
		// is created lazily the first time a type is added to it.
		if (HasPropertySets==null){
			return;
		}
		for (IfcPropertySetDefinition temp : HasPropertySets) {
			if (temp.DefinesType_Inverse == null){
				temp.DefinesType_Inverse = new SET();
			}
			temp.DefinesType_Inverse.add(this);
		}
	}

	final String[] getNonInverseAttributeTypes(){
		return attributeTypes;
	}

	final Class<?>[] getNonInverseAttributeClasses(){
		// Classes parallel attributeTypes index by index; the two collection slots give only the
		// raw SET and LIST classes, so their element types are known only from attributeTypes.
		return new Class[] {  IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcTransportElementTypeEnum.class };
	}

	/**
	 * Returns a new empty set on every call, so in this class no attribute is written as *; a
	 * subclass can override it to name attributes that getStepLine should write as *.
	 */
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes(){
		java.util.HashSet<String> temp = new java.util.HashSet<String>();
		return temp;
	}

	/**
	 * Each attribute becomes *, its own STEP parameter, or $ when null, separated by commas. For
	 * example, with stepLineNumber 12, only GlobalId set and PredefinedType ELEVATOR, the result
	 * is #12= IFCTRANSPORTELEMENTTYPE(<GlobalId parameter>,$,$,$,$,$,$,$,$,.ELEVATOR.); because
	 * IfcTransportElementTypeEnum is a class, isInterface() passes false and the enum writes its
	 * bare .NAME. form.
	 */
	public String getStepLine(){
		String chain = "#" + stepLineNumber + "= ";
		chain = chain.concat("IFCTRANSPORTELEMENTTYPE(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			chain = chain.concat("*,");
		}else if (GlobalId != null){
			chain = chain.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface() )  + ",");
		}else{
			chain = chain.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			chain = chain.concat("*,");
		}else if (OwnerHistory != null){
			chain = chain.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface() )  + ",");
		}else{
			chain = chain.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")){
			chain = chain.concat("*,");
		}else if (Name != null){
			chain = chain.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface() )  + ",");
		}else{
			chain = chain.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")){
			chain = chain.concat("*,");
		}else if (Description != null){
			chain = chain.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface() )  + ",");
		}else{
			chain = chain.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")){
			chain = chain.concat("*,");
		}else if (ApplicableOccurrence != null){
			chain = chain.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface() )  + ",");
		}else{
			chain = chain.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")){
			chain = chain.concat("*,");
		}else if (HasPropertySets != null){
			chain = chain.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface() )  + ",");
		}else{
			chain = chain.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")){
			chain = chain.concat("*,");
		}else if (RepresentationMaps != null){
			chain = chain.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface() )  + ",");
		}else{
			chain = chain.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")){
			chain = chain.concat("*,");
		}else if (Tag != null){
			chain = chain.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface() )  + ",");
		}else{
			chain = chain.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")){
			chain = chain.concat("*,");
		}else if (ElementType != null){
			chain = chain.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface() )  + ",");
		}else{
			chain = chain.concat("$,");
		}
		// The last attribute closes the argument list, so each of its three branches ends with );
		// instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
			chain = chain.concat("*);");
		}else if (PredefinedType != null){
			chain = chain.concat(((RootInterface)PredefinedType).getStepParameter(IfcTransportElementTypeEnum.class.isInterface() )  + ");");
		}else{
			chain = chain.concat("$);");
		}
		return chain;
	}

	/**
	 * Other entities reference this one only by its #number, so isSelected is ignored;
	 * stepLineNumber 12 gives #12.
	 */
	public String getStepParameter(boolean isSelected){
		return("#" + stepLineNumber);
	}

	public int getStepLineNumber(){
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber){
		this.stepLineNumber=stepLineNumber;
	}

	/**
	 * The field is assigned before listeners are notified, so a listener calling getPredefinedType
	 * sees the new value.
	 */
	public void setPredefinedType(IfcTransportElementTypeEnum PredefinedType){
		this.PredefinedType=PredefinedType;
		fireChangeEvent();
	}

	public IfcTransportElementTypeEnum getPredefinedType(){
		return this.PredefinedType;
	}

	/**
	 * Reports only GlobalId and PredefinedType as required, each marked present when non-null.
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId!=null);
		report.addDemandedAttribute("PredefinedType", PredefinedType!=null);
		return report;
	}

	final void setStepParameter(java.util.ArrayList<CloneableObject> l){
		this.attributeList=l;
	}

	final java.util.ArrayList<CloneableObject> getStepParameter(){
		return this.attributeList;
	}

	/**
	 * The set is created lazily with initial capacity 1; adding the same listener twice keeps one
	 * entry, since HashSet ignores duplicates.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
		if (listeners==null){
			listeners=new java.util.HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(listener);
	}

	/**
	 * Resets the set to null once it empties, so fireChangeEvent returns early on its null check.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if (listeners==null){
			return;
		}
		listeners.remove(listener);
		if (listeners.size()==0){
			listeners=null;
		}
	}

	public void removeAllObjectChangeListeners(){
		listeners=null;
	}

	/**
	 * Passes this object to each listener in HashSet iteration order, which is unspecified; a
	 * listener that adds or removes listeners during the loop can make the iterator throw
	 * ConcurrentModificationException.
	 */
	protected void fireChangeEvent(){
		if (listeners==null){
			return;
		}
		for(ObjectChangeListener temp:listeners){
			temp.ifcModelObjectChange(this);
		}
	}

	/**
	 * Builds a copy by cloning each non-null attribute and passing it to the setters, while null
	 * attributes stay null. The copy starts with step line number 0 and no listeners, so the
	 * change event from setPredefinedType reaches nobody.
	 */
	public Object clone(){
		IfcTransportElementType clone = new IfcTransportElementType();
		if(this.GlobalId != null) {
			clone.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		}
		if(this.OwnerHistory != null) {
			clone.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		}
		if(this.Name != null) {
			clone.setName((IfcLabel) this.Name.clone());
		}
		if(this.Description != null) {
			clone.setDescription((IfcText) this.Description.clone());
		}
		if(this.ApplicableOccurrence != null) {
			clone.setApplicableOccurrence((IfcIdentifier) this.ApplicableOccurrence.clone());
		}
		if(this.HasPropertySets != null) {
			clone.setHasPropertySets((SET<IfcPropertySetDefinition>) this.HasPropertySets.clone());
		}
		if(this.RepresentationMaps != null) {
			clone.setRepresentationMaps((LIST<IfcRepresentationMap>) this.RepresentationMaps.clone());
		}
		if(this.Tag != null) {
			clone.setTag((IfcLabel) this.Tag.clone());
		}
		if(this.ElementType != null) {
			clone.setElementType((IfcLabel) this.ElementType.clone());
		}
		if(this.PredefinedType != null) {
			clone.setPredefinedType((IfcTransportElementTypeEnum) this.PredefinedType.clone());
		}
		return clone;
	}

	/**
	 * Same flow as clone, but the new instance shares every attribute object with this one, so
	 * mutating a shared attribute shows through both.
	 */
	public Object shallowCopy(){
		IfcTransportElementType clone = new IfcTransportElementType();
		if(this.GlobalId != null) {
			clone.setGlobalId(this.GlobalId);
		}
		if(this.OwnerHistory != null) {
			clone.setOwnerHistory(this.OwnerHistory);
		}
		if(this.Name != null) {
			clone.setName(this.Name);
		}
		if(this.Description != null) {
			clone.setDescription(this.Description);
		}
		if(this.ApplicableOccurrence != null) {
			clone.setApplicableOccurrence(this.ApplicableOccurrence);
		}
		if(this.HasPropertySets != null) {
			clone.setHasPropertySets(this.HasPropertySets);
		}
		if(this.RepresentationMaps != null) {
			clone.setRepresentationMaps(this.RepresentationMaps);
		}
		if(this.Tag != null) {
			clone.setTag(this.Tag);
		}
		if(this.ElementType != null) {
			clone.setElementType(this.ElementType);
		}
		if(this.PredefinedType != null) {
			clone.setPredefinedType(this.PredefinedType);
		}
		return clone;
	}

	/**
	 * Uses the runtime class name, so a subclass prints its own name, whereas getClassName returns
	 * the fixed entity name; stepLineNumber 12 gives #12 IfcTransportElementType.
	 */
	public String toString(){
		return( "#" + getStepLineNumber() + " " + this.getClass().getSimpleName());
	}

	public String getClassName(){
		return("IfcTransportElementType");
	}
}
