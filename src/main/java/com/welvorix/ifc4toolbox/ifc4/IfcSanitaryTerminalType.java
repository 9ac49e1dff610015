/*
 * Represents one IFC sanitary terminal type entity with ten attributes, the last being its
 * predefined kind, and turns it into a STEP file line. Values arrive through the constructor,
 * through setParameters, or through initialize from a parsed positional list. Each of these paths
 * ends in addInverseReferences, which registers this object on the back-reference set of every
 * attached property set. getStepLine writes the attributes in declared order, and getStepParameter
 * gives the "#n" reference that other entities embed, so setStepLineNumber has to run before
 * either is used. clone and shallowCopy build new objects that keep line number 0 and carry no
 * listeners.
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

/**
 * Only PredefinedType is declared here; the other nine attributes are inherited fields, which the
 * constructors and copies assign alongside it.
 */
public class IfcSanitaryTerminalType extends IfcFlowTerminalType  implements ClassInterface {
	/**
	 * Holds the declared type of each attribute, not the attribute names, in STEP order. Index i
	 * here matches index i in getNonInverseAttributeClasses and initialize.
	 */
	private static final String[] attributeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel","IfcSanitaryTerminalTypeEnum"};
	/**
	 * Raw parameter list stored by setStepParameter and returned by getStepParameter; nothing else
	 * in this class reads it, and initialize does not depend on it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily by addObjectChangeListener and set back to null whenever it becomes empty, so
	 * null means there are no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * The n of this entity's "#n" line; it stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	/**
	 * One of the two attributes that checkDemandedAttributes requires to be non-null.
	 */
	protected IfcSanitaryTerminalTypeEnum PredefinedType;
	
	/*
	 * Method:  IfcSanitaryTerminalType
	 */
	
	public IfcSanitaryTerminalType(){
	}

	/**
	 * Assigns the fields directly rather than through setters, then links each property set back
	 * to this type.
	 */
	public IfcSanitaryTerminalType
		( IfcGloballyUniqueId GlobalId
		, IfcOwnerHistory OwnerHistory
		, IfcLabel Name
		, IfcText Description
		, IfcIdentifier ApplicableOccurrence
		, SET<IfcPropertySetDefinition> HasPropertySets
		, LIST<IfcRepresentationMap> RepresentationMaps
		, IfcLabel Tag
		, IfcLabel ElementType
		, IfcSanitaryTerminalTypeEnum PredefinedType
	) {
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
		// Must follow the HasPropertySets assignment, because it walks the set that was just
		// stored.
		addInverseReferences();
	}

	/*
	 * Method:  setParameters
	 */
	 
	public void setParameters
		( IfcGloballyUniqueId GlobalId
		, IfcOwnerHistory OwnerHistory
		, IfcLabel Name
		, IfcText Description
		, IfcIdentifier ApplicableOccurrence
		, SET<IfcPropertySetDefinition> HasPropertySets
		, LIST<IfcRepresentationMap> RepresentationMaps
		, IfcLabel Tag
		, IfcLabel ElementType
		, IfcSanitaryTerminalTypeEnum PredefinedType
	) {
		// Overwrites every attribute without firing a change event. A second call links the new
		// HasPropertySets back to this object, and property sets from an earlier call keep this
		// object in their DefinesType_Inverse.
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
		addInverseReferences();
	}
	/*
	 * Method:  initialize
	 */
	
	final void initialize(ArrayList<CloneableObject> attributes){
		// Reads by position, so the list must hold at least ten entries in the order of
		// attributeNames. A shorter list makes get throw IndexOutOfBoundsException, and an entry
		// of the wrong type throws ClassCastException. SET and LIST entries are the exception:
		// their element type is not checked at runtime. Null entries stay null.
		GlobalId= (IfcGloballyUniqueId)attributes.get(0);
		OwnerHistory= (IfcOwnerHistory)attributes.get(1);
		Name= (IfcLabel)attributes.get(2);
		Description= (IfcText)attributes.get(3);
		ApplicableOccurrence= (IfcIdentifier)attributes.get(4);
		HasPropertySets= (SET<IfcPropertySetDefinition>)attributes.get(5);
		RepresentationMaps= (LIST<IfcRepresentationMap>)attributes.get(6);
		Tag= (IfcLabel)attributes.get(7);
		ElementType= (IfcLabel)attributes.get(8);
		PredefinedType= (IfcSanitaryTerminalTypeEnum)attributes.get(9);
		addInverseReferences();
	}
	
	/*
	 * Method:  destruct
	 */
	
	final void destruct(){
		// The parent's cleanup runs first; dropping the listener set afterwards stops any later
		// change event from reaching old listeners.
		super.destruct();
		listeners = null;
	}

	/*
	 * Method:  addInverseReferences
	 */
	
	private void addInverseReferences(){
		// A null HasPropertySets is skipped. Each definition's back-reference set is created on
		// first use, so a definition shared by several types collects all of them.
		if(HasPropertySets!= null){
			for(IfcPropertySetDefinition  item: this.HasPropertySets ){
				if (item.DefinesType_Inverse == null){
					item.DefinesType_Inverse = new SET<IfcTypeObject>() ;
				}
				item.DefinesType_Inverse.add(this);
			}
		}
	}
	
	/*
	 * Method:  getNonInverseAttributeTypes
	 */
	
	final String[] getNonInverseAttributeTypes(){
		// Returns the shared static array itself, so a caller that changes an element changes it
		// for every instance.
		return attributeNames;
	}
	
	/*
	 * Method:  getNonInverseAttributeClasses
	 */
	
	final Class<?>[] getNonInverseAttributeClasses(){
		// Ten classes, aligned index by index with attributeNames. SET and LIST appear as raw
		// classes, so their element types can only be read from attributeNames.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcSanitaryTerminalTypeEnum.class};
	}
	
	/*
	 * Method:  getRedefinedDerivedAttributeTypes
	 */
	 
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// Empty in this class, so getStepLine never writes "*" here; a subclass can override this
		// method to mark attributes as redefined-derived.
		return new HashSet<String>();
	}

	/*
	 * Method:  getStepLine
	 */
	
	public String getStepLine(){
		// Each attribute is written as "*" if getRedefinedDerivedAttributeTypes lists it, as its
		// step parameter if it is set, or as "$" if it is null. Every attribute is followed by a
		// comma except the last, which closes with ");". For stepLineNumber 12 with only
		// PredefinedType set to SINK, the result is "#12=
		// IFCSANITARYTERMINALTYPE($,$,$,$,$,$,$,$,$,.SINK.);".
		String stepString = "#"+stepLineNumber+"= ";
		String stepLine = stepString.concat("IFCSANITARYTERMINALTYPE(");
		
		// A new empty set is built for each of the ten checks in this method.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			stepLine = stepLine.concat("*,");
		}else if(GlobalId != null){
			stepLine = stepLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			stepLine = stepLine.concat("*,");
		}else if(OwnerHistory != null){
			stepLine = stepLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Name")){
			stepLine = stepLine.concat("*,");
		}else if(Name != null){
			stepLine = stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Description")){
			stepLine = stepLine.concat("*,");
		}else if(Description != null){
			stepLine = stepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")){
			stepLine = stepLine.concat("*,");
		}else if(ApplicableOccurrence != null){
			stepLine = stepLine.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")){
			stepLine = stepLine.concat("*,");
		}else if(HasPropertySets != null){
			// The flag comes from the element class IfcPropertySetDefinition, not from SET.
			stepLine = stepLine.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")){
			stepLine = stepLine.concat("*,");
		}else if(RepresentationMaps != null){
			stepLine = stepLine.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Tag")){
			stepLine = stepLine.concat("*,");
		}else if(Tag != null){
			stepLine = stepLine.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("ElementType")){
			stepLine = stepLine.concat("*,");
		}else if(ElementType != null){
			stepLine = stepLine.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
			// This is the last attribute, so the closing parenthesis and semicolon take the place
			// of the trailing comma.
			stepLine = stepLine.concat("*);");
		}else if(PredefinedType != null){
			// IfcSanitaryTerminalTypeEnum is a class, so isInterface() is false and the enum
			// writes its short ".NAME." form.
			stepLine = stepLine.concat(((RootInterface)PredefinedType).getStepParameter(IfcSanitaryTerminalTypeEnum.class.isInterface())+");");
		}else{
			stepLine = stepLine.concat("$);");
		}
		
		return stepLine;
	 }
	 
	/*
	 * Method:  getStepParameter
	 */
	
	public String getStepParameter(boolean isLocalParameter){
		// Other entities refer to this one by "#n"; the flag is ignored.
		return (new StringBuilder().append("#").append(stepLineNumber).toString());
	}
	
	/*
	 * Getter Method:  getStepLineNumber
	 */
	
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	
	/*
	 * Setter Method:  setStepLineNumber
	 */
	
	final void setStepLineNumber(int number){
		// Package-private, so only code in this package assigns line numbers; if none is assigned,
		// both the line and the references read "#0".
		stepLineNumber = number;
	}

	/*
	 * Setter Method: setPredefinedType
	 */
	public void setPredefinedType(IfcSanitaryTerminalTypeEnum value){
		// Unlike the constructor and setParameters, this setter notifies listeners. A null value
		// is accepted and later written as "$".
		this.PredefinedType = value;
		fireChangeEvent();
	}
	
	/*
	 * Getter Method: getPredefinedType
	 */
	public IfcSanitaryTerminalTypeEnum getPredefinedType(){
		return this.PredefinedType;
	}
	
	/*
	 * Method: checkDemandedAttributes
	 */

	final AttributeCheckReport checkDemandedAttributes(){
		// Only GlobalId and PredefinedType are demanded, so the other eight attributes may stay
		// null.
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return report;
	}
	
	/*
	 * Method:  setStepParameter
	 */
	
	final void setStepParameter(ArrayList<CloneableObject> list){
		// Keeps the given list reference as it is, without copying it.
		attributes = list;
	}
	
	/*
	 * Method:  getStepParameter
	 */
	
	final ArrayList<CloneableObject> getStepParameter(){
		return attributes;
	}
	
	/*
	 * Method:  addObjectChangeListener
	 */
	 
	public void addObjectChangeListener(ObjectChangeListener listener){
		if(this.listeners == null){
			// Initial capacity 1 and load factor 1 keep the set small for a single listener.
			// Because it is a HashSet, adding the same listener twice leaves one entry.
			this.listeners = new HashSet<ObjectChangeListener>(1, 1);	
		}
		this.listeners.add(listener);
	}

	/*
	 * Method:  removeObjectChangeListener
	 */
	
	public void removeObjectChangeListener(ObjectChangeListener  listener){
		if(listeners == null){
			return;
		}
		listeners.remove(listener);
		// Dropping the empty set restores the null state that fireChangeEvent treats as having no
		// listeners.
		if(listeners.size() == 0){
			listeners = null;
		}
	}
	
	/*
	 * Method:  removeAllObjectChangeListeners
	 */
	 
	public void removeAllObjectChangeListeners(){
		listeners = null;
	}
	
	/*
	 * Method: fireChangeEvent
	 */

	protected void fireChangeEvent(){
		if(this.listeners == null){
			return;
		}
		// The live set is iterated, so a listener must not add or remove listeners on this object
		// during the callback; doing so makes the HashSet iterator throw
		// ConcurrentModificationException.
		for(ObjectChangeListener listener : listeners){
			listener.ifcModelObjectChange(this);
		}	
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		 // Each non-null attribute is replaced by its own clone() and passed through the setters,
		 // while null attributes stay null on the copy.
		 IfcSanitaryTerminalType newInstance = new IfcSanitaryTerminalType();		 
		 if (this.GlobalId != null){
		 	newInstance.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		 }
		 if (this.OwnerHistory != null){
		 	newInstance.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		 }
		 if (this.Name != null){
		 	newInstance.setName((IfcLabel)this.Name.clone());
		 }
		 if (this.Description != null){
		 	newInstance.setDescription((IfcText)this.Description.clone());
		 }
		 if (this.ApplicableOccurrence != null){
		 	newInstance.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		 }
		 if (this.HasPropertySets != null){
		 	newInstance.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
		 }
		 if (this.RepresentationMaps != null){
		 	newInstance.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
		 }
		 if (this.Tag != null){
		 	newInstance.setTag((IfcLabel)this.Tag.clone());
		 }
		 if (this.ElementType != null){
		 	newInstance.setElementType((IfcLabel)this.ElementType.clone());
		 }
		 if ( this.PredefinedType != null){
		 	// newInstance has no listeners yet, so the change event this setter fires reaches no
		 	// one.
		 	newInstance.setPredefinedType((IfcSanitaryTerminalTypeEnum)this.PredefinedType.clone());
		 }
		return newInstance;
	}
	
	/*
	 * Method:  shallowCopy
	 */
	public Object shallowCopy() {
		 // The same attribute objects are reused, so a change made inside a value object through
		 // either instance is seen by both.
		 IfcSanitaryTerminalType newInstance = new IfcSanitaryTerminalType();		 
		 if (this.GlobalId != null){
		 	newInstance.setGlobalId(this.GlobalId);
		 }
		 if (this.OwnerHistory != null){
		 	newInstance.setOwnerHistory(this.OwnerHistory);
		 }
		 if (this.Name != null){
		 	newInstance.setName(this.Name);
		 }
		 if (this.Description != null){
		 	newInstance.setDescription(this.Description);
		 }
		 if (this.ApplicableOccurrence != null){
		 	newInstance.setApplicableOccurrence(this.ApplicableOccurrence);
		 }
		 if (this.HasPropertySets != null){
		 	newInstance.setHasPropertySets(this.HasPropertySets);
		 }
		 if (this.RepresentationMaps != null){
		 	newInstance.setRepresentationMaps(this.RepresentationMaps);
		 }
		 if (this.Tag != null){
		 	newInstance.setTag(this.Tag);
		 }
		 if (this.ElementType != null){
		 	newInstance.setElementType(this.ElementType);
		 }
		 if ( this.PredefinedType != null){
		 	newInstance.setPredefinedType(this.PredefinedType);
		 }
		return newInstance;
	}
	
	/*
	 * Method:  toString
	 */
	 
	public String toString(){
		// Uses the runtime simple class name, so a subclass prints its own name, whereas
		// getClassName always returns the fixed text.
		return ("#"+this.getStepLineNumber()+ " "+this.getClass().getSimpleName());
	}
	
	/* (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#getClassName()
	 */
	public String getClassName(){
		return "IfcSanitaryTerminalType";
	}
	
	
}
