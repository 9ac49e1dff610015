/*
 * Represents one pipe fitting type in a STEP/IFC model as ten attributes, two of them collections:
 * a SET of property set definitions and a LIST of representation maps. The arguments constructor,
 * setParameters and initialize(ArrayList) fill all ten and then call linkInverses, which adds this
 * type to the DefinesType_Inverse set of every property set definition it holds. getStepLine
 * writes "#n= IFCPIPEFITTINGTYPE(...);" in attributeTypeNames order, using the number given by
 * setStepLineNumber. Listeners live in a lazily created set, and here only setPredefinedType
 * notifies them. clone copies attributes, while shallowCopy shares them.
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

public class IfcPipeFittingType extends com.welvorix.ifc4toolbox.ifc4.IfcFlowFittingType implements ClassInterface{
	
	
	/**
	 * Order is binding across initialize(ArrayList), getNonInverseAttributeClasses() and getStepLine(). There are ten entries: index 5
	 * is the property set SET, index 6 the representation map LIST, and PredefinedType is last at
	 * index 9.
	 */
	private static final String [] attributeTypeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel","IfcPipeFittingTypeEnum"};
	
	/**
	 * List of parameters this object was defined with
	 */
	private ArrayList<CloneableObject> attributes = null;
	
	/**
	 * Used as this object's own line label and as the "#n" text in references to it. It is 0 until
	 * setStepLineNumber runs.
	 */
	protected int stepLineNumber;
	/**
	 * Null until the first listener is added, and reset to null when the last one is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	protected com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum PredefinedType;
	
	
	/**
	 * Leaves all ten attributes null with no inverse links. clone and shallowCopy fill the new
	 * object through setters.
	 */
	public  IfcPipeFittingType(){}
	
	/**
	 * Stores HasPropertySets and RepresentationMaps as the given references. linkInverses then
	 * back-links each property set definition. No change event fires.
	 */
	public  IfcPipeFittingType(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId GlobalId, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory OwnerHistory, com.welvorix.ifc4toolbox.ifc4.IfcLabel Name, com.welvorix.ifc4toolbox.ifc4.IfcText Description, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier ApplicableOccurrence, SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition> HasPropertySets, LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap> RepresentationMaps, com.welvorix.ifc4toolbox.ifc4.IfcLabel Tag, com.welvorix.ifc4toolbox.ifc4.IfcLabel ElementType, com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum PredefinedType) {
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
	linkInverses();
		}
	
	/**
	 * Overwrites all ten attributes silently. Property set definitions from an earlier call keep
	 * this type in their DefinesType_Inverse, because linkInverses only adds.
	 */
	public void setParameters(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId GlobalId, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory OwnerHistory, com.welvorix.ifc4toolbox.ifc4.IfcLabel Name, com.welvorix.ifc4toolbox.ifc4.IfcText Description, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier ApplicableOccurrence, SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition> HasPropertySets, LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap> RepresentationMaps, com.welvorix.ifc4toolbox.ifc4.IfcLabel Tag, com.welvorix.ifc4toolbox.ifc4.IfcLabel ElementType, com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum PredefinedType) {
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
	linkInverses();
		}

	
	/**
	 * p must hold at least ten entries in attributeTypeNames order. The casts at indices 5 and 6
	 * check only SET and LIST, not their element types, so a wrongly typed element shows up only
	 * when it is read. A null entry leaves that attribute unset.
	 */
	final void initialize(ArrayList<CloneableObject> p){
		GlobalId = (IfcGloballyUniqueId)p.get(0);
		OwnerHistory = (IfcOwnerHistory)p.get(1);
		Name = (IfcLabel)p.get(2);
		Description = (IfcText)p.get(3);
		ApplicableOccurrence = (IfcIdentifier)p.get(4);
		HasPropertySets = (SET<IfcPropertySetDefinition>)p.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>)p.get(6);
		Tag = (IfcLabel)p.get(7);
		ElementType = (IfcLabel)p.get(8);
		PredefinedType = (com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum)p.get(9);
		linkInverses();
	}
	
	/**
	 * Superclass teardown runs first, then the listener set is dropped.
	 */
	final void destruct() {
		super.destruct();
		listeners = null;
		}

	/**
	 * Returns early when HasPropertySets is null, and an empty set adds nothing. A null element
	 * inside the set would throw NullPointerException when its inverse is read. RepresentationMaps
	 * get no back-link here.
	 */
	private void linkInverses(){
		
		SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition> p = HasPropertySets;
		if(p==null) return;
		Iterator<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition> iter = p.iterator();
		while(iter.hasNext()){
			com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition x = iter.next();
			if(x.DefinesType_Inverse==null) x.DefinesType_Inverse = new SET();
			x.DefinesType_Inverse.add(this);
		}
				
	}
	
	/**
	 * Returns the shared static array itself rather than a copy.
	 */
	final String [] getNonInverseAttributeTypes(){
		return attributeTypeNames;
	}
	
	/**
	 * Indices 5 and 6 give the raw SET and LIST classes. The element types appear only in the name
	 * strings of attributeTypeNames.
	 */
	final Class<?> [] getNonInverseAttributeClasses(){
		
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcPipeFittingTypeEnum.class};
	}
	
	/**
	 * Empty, so no attribute of this class is ever written as "*".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		return new HashSet<String>();		
	}

	public String getStepLine() {
		// With number 7 and only GlobalId and PredefinedType set, the result is "#7=
		// IFCPIPEFITTINGTYPE(<GlobalId text>,$,$,$,$,$,$,$,$,<PredefinedType text>);". Null
		// attributes become "$".
		String line = '#'+Integer.toString(stepLineNumber)+"= "+"IFCPIPEFITTINGTYPE(";
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) line=line.concat("*,"); 
		else if(GlobalId!=null) line = line.concat(((RootInterface)GlobalId).getStepParameter(((Class<?>)IfcGloballyUniqueId.class).isInterface())+",");
		else line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) line=line.concat("*,"); 
		else if(OwnerHistory!=null) line = line.concat(((RootInterface)OwnerHistory).getStepParameter(((Class<?>)IfcOwnerHistory.class).isInterface())+",");
		else line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Name")) line=line.concat("*,"); 
		else if(Name!=null) line = line.concat(((RootInterface)Name).getStepParameter(((Class<?>)IfcLabel.class).isInterface())+",");
		else line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Description")) line=line.concat("*,"); 
		else if(Description!=null) line = line.concat(((RootInterface)Description).getStepParameter(((Class<?>)IfcText.class).isInterface())+",");
		else line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) line=line.concat("*,"); 
		else if(ApplicableOccurrence!=null) line = line.concat(((RootInterface)ApplicableOccurrence).getStepParameter(((Class<?>)IfcIdentifier.class).isInterface())+",");
		else line = line.concat("$,");
		// For the two collections, the typed flag comes from the element class,
		// IfcPropertySetDefinition or IfcRepresentationMap. The SET or LIST formats its own
		// members.
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) line=line.concat("*,"); 
		else if(HasPropertySets!=null) line = line.concat(((RootInterface)HasPropertySets).getStepParameter(((Class<?>)IfcPropertySetDefinition.class).isInterface())+",");
		else line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) line=line.concat("*,"); 
		else if(RepresentationMaps!=null) line = line.concat(((RootInterface)RepresentationMaps).getStepParameter(((Class<?>)IfcRepresentationMap.class).isInterface())+",");
		else line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Tag")) line=line.concat("*,"); 
		else if(Tag!=null) line = line.concat(((RootInterface)Tag).getStepParameter(((Class<?>)IfcLabel.class).isInterface())+",");
		else line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("ElementType")) line=line.concat("*,"); 
		else if(ElementType!=null) line = line.concat(((RootInterface)ElementType).getStepParameter(((Class<?>)IfcLabel.class).isInterface())+",");
		else line = line.concat("$,");
		// The last attribute ends the line with ");".
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) line=line.concat("*);"); 
		else if(PredefinedType!=null) line = line.concat(((RootInterface)PredefinedType).getStepParameter(((Class<?>)IfcPipeFittingTypeEnum.class).isInterface())+");");
		else line = line.concat("$);");
		return line;
		
	}

	/**
	 * References to this type are written as "#" plus the line number. The flag is ignored, and
	 * the result is "#0" before setStepLineNumber(int) assigns a number.
	 */
	public String getStepParameter(boolean isTypedParameter) {
		// Serves whenever another object refers to this type.
		return '#'+Integer.toString(stepLineNumber);
	}
	
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	
	/**
	 * Package-private; line numbers are assigned from within this package before output.
	 */
	final void setStepLineNumber(int lineNumber) {
		stepLineNumber = lineNumber;
	}

	
	
	/**
	 * Only this setter notifies listeners. Bulk assignment through the constructor, setParameters
	 * or initialize(ArrayList) does not.
	 */
	public void setPredefinedType(com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum PredefinedType){
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}
	public com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum getPredefinedType(){
		return PredefinedType;
	}
		
	
		
	
	/**
	 * Both GlobalId and PredefinedType are demanded. For example, a type built with a null
	 * PredefinedType is reported with that entry false.
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
			report.addDemandedAttribute("GlobalId", GlobalId!=null);
			report.addDemandedAttribute("PredefinedType", PredefinedType!=null);
		return report;
	}

	public String getClassName() {		
		return "IfcPipeFittingType";
	}

	
	/**
	 * Keeps the caller's list itself; getStepParameter() hands back that same reference.
	 */
	final void setStepParameter(ArrayList<CloneableObject> p){
		attributes = p;
	}
	
	/**
	 * Returns null until setStepParameter has stored a list.
	 */
	final ArrayList<CloneableObject> getStepParameter(){ 
		return attributes;
		}

	public void addObjectChangeListener(ObjectChangeListener l) {
		// Capacity 1 with load factor 1 suits a single listener. A duplicate add leaves the set
		// unchanged.
		if(listeners==null) listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(l);
	}

	public void removeObjectChangeListener(ObjectChangeListener l) {
		if(listeners==null) return;
		listeners.remove(l);
		// Returning the set to null keeps fireChangeEvent's early exit working after the last
		// removal.
		if(listeners.size()==0) listeners=null;
	}

	public void removeAllObjectChangeListeners(){
		listeners = null;
	}
	
	/**
	 * Passes this object to each listener in HashSet order, which is unspecified.
	 */
	protected void fireChangeEvent(){
		if(listeners==null) return; 
		Iterator<ObjectChangeListener> iter = listeners.iterator();
		while(iter.hasNext()){
			ObjectChangeListener l = iter.next();
			l. ifcModelObjectChange(this);
		}		
	}
			
		

	/**
	 * Each non-null attribute is cloned, including the SET and LIST, and passed through the
	 * setters. The copy starts with stepLineNumber 0, no listeners and no stored parameter list.
	 */
	public Object clone() {
		com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingType newInstance = new com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingType();
			if(GlobalId!=null) newInstance.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
			if(OwnerHistory!=null) newInstance.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
			if(Name!=null) newInstance.setName((IfcLabel)Name.clone());
			if(Description!=null) newInstance.setDescription((IfcText)Description.clone());
			if(ApplicableOccurrence!=null) newInstance.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
			if(HasPropertySets!=null) newInstance.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
			if(RepresentationMaps!=null) newInstance.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
			if(Tag!=null) newInstance.setTag((IfcLabel)Tag.clone());
			if(ElementType!=null) newInstance.setElementType((IfcLabel)ElementType.clone());
			if(PredefinedType!=null) newInstance.setPredefinedType((com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum)PredefinedType.clone());
		return newInstance;
	} 

	/**
	 * The copy shares every attribute with this one, including the same SET and LIST objects, so
	 * adding to either collection shows in both.
	 */
	public Object shallowCopy() {
		com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingType newInstance = new com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingType();
			if(GlobalId!=null) newInstance.setGlobalId(GlobalId);
			if(OwnerHistory!=null) newInstance.setOwnerHistory(OwnerHistory);
			if(Name!=null) newInstance.setName(Name);
			if(Description!=null) newInstance.setDescription(Description);
			if(ApplicableOccurrence!=null) newInstance.setApplicableOccurrence(ApplicableOccurrence);
			if(HasPropertySets!=null) newInstance.setHasPropertySets(HasPropertySets);
			if(RepresentationMaps!=null) newInstance.setRepresentationMaps(RepresentationMaps);
			if(Tag!=null) newInstance.setTag(Tag);
			if(ElementType!=null) newInstance.setElementType(ElementType);
			if(PredefinedType!=null) newInstance.setPredefinedType(PredefinedType);
		return newInstance;
	} 

	public String toString(){return '#'+Integer.toString(getStepLineNumber())+" "+super.getClass().getSimpleName();}

	
	
	
}
