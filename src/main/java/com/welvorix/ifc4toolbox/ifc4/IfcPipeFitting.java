/*
 * Represents one pipe fitting in a STEP/IFC model as nine attributes: eight fields inherited from
 * the superclass plus PredefinedType, kept in the fixed order of attributeTypeNames. The arguments
 * constructor, setParameters and initialize(ArrayList) fill all nine and then call linkInverses,
 * which registers this object with its placement and shape. getStepLine turns the attributes into
 * one "#n= IFCPIPEFITTING(...);" line, so setStepLineNumber must run first. Listeners sit in a set
 * created on first add, and within this class only setPredefinedType notifies them. clone copies
 * each attribute, while shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcPipeFitting extends com.welvorix.ifc4toolbox.ifc4.IfcFlowFitting implements ClassInterface{
	
	
	/**
	 * Order is binding: position i names the type of the attribute at index i in initialize(ArrayList), getNonInverseAttributeClasses()
	 * and getStepLine(). There are nine entries, with PredefinedType last at index 8.
	 */
	private static final String [] attributeTypeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcPipeFittingTypeEnum"};
	
	/**
	 * List of parameters this object was defined with
	 */
	private ArrayList<CloneableObject> attributes = null;
	
	/**
	 * Serves both as this object's own line label in getStepLine and as the "#n" that other
	 * objects write to refer to it. It stays 0 until setStepLineNumber runs.
	 */
	protected int stepLineNumber;
	/**
	 * Stays null while nobody listens, so fireChangeEvent can return at once. It is created on the
	 * first add and reset to null when the last listener is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	protected com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum PredefinedType;
	
	
	/**
	 * Leaves every attribute null and links no inverses. clone and shallowCopy start from this and
	 * fill the attributes through setters.
	 */
	public  IfcPipeFitting(){}
	
	/**
	 * Assigns the attributes in attributeTypeNames order, then links inverses. No change event
	 * fires here.
	 */
	public  IfcPipeFitting(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId GlobalId, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory OwnerHistory, com.welvorix.ifc4toolbox.ifc4.IfcLabel Name, com.welvorix.ifc4toolbox.ifc4.IfcText Description, com.welvorix.ifc4toolbox.ifc4.IfcLabel ObjectType, com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement ObjectPlacement, com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation Representation, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier Tag, com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum PredefinedType) {
	this.GlobalId = GlobalId;
	this.OwnerHistory = OwnerHistory;
	this.Name = Name;
	this.Description = Description;
	this.ObjectType = ObjectType;
	this.ObjectPlacement = ObjectPlacement;
	this.Representation = Representation;
	this.Tag = Tag;
	this.PredefinedType = PredefinedType;
	linkInverses();
		}
	
	/**
	 * Reassigns all nine attributes without notifying listeners. linkInverses only adds, so a
	 * placement or shape assigned by an earlier call still keeps this object in its inverse set.
	 */
	public void setParameters(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId GlobalId, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory OwnerHistory, com.welvorix.ifc4toolbox.ifc4.IfcLabel Name, com.welvorix.ifc4toolbox.ifc4.IfcText Description, com.welvorix.ifc4toolbox.ifc4.IfcLabel ObjectType, com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement ObjectPlacement, com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation Representation, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier Tag, com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum PredefinedType) {
	this.GlobalId = GlobalId;
	this.OwnerHistory = OwnerHistory;
	this.Name = Name;
	this.Description = Description;
	this.ObjectType = ObjectType;
	this.ObjectPlacement = ObjectPlacement;
	this.Representation = Representation;
	this.Tag = Tag;
	this.PredefinedType = PredefinedType;
	linkInverses();
		}

	
	/**
	 * p must hold at least nine entries in attributeTypeNames order. A wrong type at an index
	 * throws ClassCastException, and a shorter list throws IndexOutOfBoundsException. A null entry
	 * simply leaves that attribute unset.
	 */
	final void initialize(ArrayList<CloneableObject> p){
		GlobalId = (IfcGloballyUniqueId)p.get(0);
		OwnerHistory = (IfcOwnerHistory)p.get(1);
		Name = (IfcLabel)p.get(2);
		Description = (IfcText)p.get(3);
		ObjectType = (IfcLabel)p.get(4);
		ObjectPlacement = (IfcObjectPlacement)p.get(5);
		Representation = (IfcProductRepresentation)p.get(6);
		Tag = (IfcIdentifier)p.get(7);
		PredefinedType = (com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum)p.get(8);
		linkInverses();
	}
	
	/**
	 * Runs the superclass teardown first, then drops the listener set so no later event reaches
	 * former listeners.
	 */
	final void destruct() {
		super.destruct();
		listeners = null;
		}

	/**
	 * Adds this object to ObjectPlacement's PlacesObject_Inverse. It adds it to
	 * ShapeOfProduct_Inverse only when Representation is an IfcProductDefinitionShape, and other
	 * representation kinds get no back-link. Each inverse set is created on first use.
	 */
	private void linkInverses(){
		
		if(ObjectPlacement!=null){
			if(ObjectPlacement.PlacesObject_Inverse==null) ObjectPlacement.PlacesObject_Inverse = new SET();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		
		if(Representation!=null&&Representation instanceof IfcProductDefinitionShape){
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null) ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}
	
	/**
	 * Returns the static array itself, not a copy, so every instance shares it.
	 */
	final String [] getNonInverseAttributeTypes(){
		return attributeTypeNames;
	}
	
	/**
	 * Gives a new array on each call, matched index by index to attributeTypeNames. Index 6 is
	 * declared as IfcProductRepresentation, although linkInverses treats only the shape subtype
	 * specially.
	 */
	final Class<?> [] getNonInverseAttributeClasses(){
		
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcPipeFittingTypeEnum.class};
	}
	
	/**
	 * Returns an empty set here, so getStepLine never writes "*" for this class.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		return new HashSet<String>();		
	}

	public String getStepLine() {
		// With stepLineNumber 12 and only GlobalId set, the result is "#12=
		// IFCPIPEFITTING(<GlobalId text>,$,$,$,$,$,$,$,$);". Each attribute writes "*" if it is
		// listed as redefined, its own parameter text if it is non-null, or "$" otherwise.
		String line = '#'+Integer.toString(stepLineNumber)+"= "+"IFCPIPEFITTING(";
		// The boolean passed on is true only when the declared attribute class is an interface. It
		// lets the value decide whether to write itself in typed form.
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
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) line=line.concat("*,"); 
		else if(ObjectType!=null) line = line.concat(((RootInterface)ObjectType).getStepParameter(((Class<?>)IfcLabel.class).isInterface())+",");
		else line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) line=line.concat("*,"); 
		else if(ObjectPlacement!=null) line = line.concat(((RootInterface)ObjectPlacement).getStepParameter(((Class<?>)IfcObjectPlacement.class).isInterface())+",");
		else line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Representation")) line=line.concat("*,"); 
		else if(Representation!=null) line = line.concat(((RootInterface)Representation).getStepParameter(((Class<?>)IfcProductRepresentation.class).isInterface())+",");
		else line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Tag")) line=line.concat("*,"); 
		else if(Tag!=null) line = line.concat(((RootInterface)Tag).getStepParameter(((Class<?>)IfcIdentifier.class).isInterface())+",");
		else line = line.concat("$,");
		// The last attribute closes the line with ");" instead of ",".
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) line=line.concat("*);"); 
		else if(PredefinedType!=null) line = line.concat(((RootInterface)PredefinedType).getStepParameter(((Class<?>)IfcPipeFittingTypeEnum.class).isInterface())+");");
		else line = line.concat("$);");
		return line;
		
	}

	/**
	 * Any object referencing this one writes it as "#" plus the line number, e.g. "#12". The flag
	 * is ignored. Until setStepLineNumber(int) runs this gives "#0".
	 */
	public String getStepParameter(boolean isTypedParameter) {
		return '#'+Integer.toString(stepLineNumber);
	}
	
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	
	/**
	 * Package-private, so only code in this package numbers objects before writing them out.
	 */
	final void setStepLineNumber(int lineNumber) {
		stepLineNumber = lineNumber;
	}

	
	
	/**
	 * Only this setter fires a change event. The constructor, setParameters and initialize(ArrayList)
	 * assign the field directly without notifying.
	 */
	public void setPredefinedType(com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum PredefinedType){
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}
	public com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum getPredefinedType(){
		return PredefinedType;
	}
		
	
		
	
	/**
	 * Only GlobalId is reported as demanded. A null PredefinedType passes this check here.
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
			report.addDemandedAttribute("GlobalId", GlobalId!=null);
		return report;
	}

	public String getClassName() {		
		return "IfcPipeFitting";
	}

	
	/**
	 * Stores the reference itself; getStepParameter() returns that same list.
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
		// A capacity of 1 with load factor 1 keeps the set small for the usual single listener.
		// Adding the same listener twice has no effect.
		if(listeners==null) listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(l);
	}

	public void removeObjectChangeListener(ObjectChangeListener l) {
		if(listeners==null) return;
		listeners.remove(l);
		// Resets the emptied set to null, which restores the fast early return in fireChangeEvent.
		if(listeners.size()==0) listeners=null;
	}

	public void removeAllObjectChangeListeners(){
		listeners = null;
	}
	
	/**
	 * Calls ifcModelObjectChange with this object on each listener. The order follows HashSet
	 * iteration, so it is unspecified.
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
	 * Clones each non-null attribute and passes it through the setters. The new instance has
	 * stepLineNumber 0, no listeners and no stored parameter list. Its setPredefinedType call
	 * fires into an empty listener set.
	 */
	public Object clone() {
		com.welvorix.ifc4toolbox.ifc4.IfcPipeFitting newInstance = new com.welvorix.ifc4toolbox.ifc4.IfcPipeFitting();
			if(GlobalId!=null) newInstance.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
			if(OwnerHistory!=null) newInstance.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
			if(Name!=null) newInstance.setName((IfcLabel)Name.clone());
			if(Description!=null) newInstance.setDescription((IfcText)Description.clone());
			if(ObjectType!=null) newInstance.setObjectType((IfcLabel)ObjectType.clone());
			if(ObjectPlacement!=null) newInstance.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
			if(Representation!=null) newInstance.setRepresentation((IfcProductRepresentation)Representation.clone());
			if(Tag!=null) newInstance.setTag((IfcIdentifier)Tag.clone());
			if(PredefinedType!=null) newInstance.setPredefinedType((com.welvorix.ifc4toolbox.ifc4.IfcPipeFittingTypeEnum)PredefinedType.clone());
		return newInstance;
	} 

	/**
	 * The copy shares the attribute objects themselves, so a change to one of them is seen through
	 * both instances.
	 */
	public Object shallowCopy() {
		com.welvorix.ifc4toolbox.ifc4.IfcPipeFitting newInstance = new com.welvorix.ifc4toolbox.ifc4.IfcPipeFitting();
			if(GlobalId!=null) newInstance.setGlobalId(GlobalId);
			if(OwnerHistory!=null) newInstance.setOwnerHistory(OwnerHistory);
			if(Name!=null) newInstance.setName(Name);
			if(Description!=null) newInstance.setDescription(Description);
			if(ObjectType!=null) newInstance.setObjectType(ObjectType);
			if(ObjectPlacement!=null) newInstance.setObjectPlacement(ObjectPlacement);
			if(Representation!=null) newInstance.setRepresentation(Representation);
			if(Tag!=null) newInstance.setTag(Tag);
			if(PredefinedType!=null) newInstance.setPredefinedType(PredefinedType);
		return newInstance;
	} 

	/**
	 * For stepLineNumber 12 this gives "#12 IfcPipeFitting". super.getClass() still reports the
	 * runtime class, so a subclass prints its own name.
	 */
	public String toString(){return '#'+Integer.toString(getStepLineNumber())+" "+super.getClass().getSimpleName();}

	
	
	
}
