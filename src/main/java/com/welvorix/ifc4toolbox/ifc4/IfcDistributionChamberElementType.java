/*
 * Holds the ten attributes of a distribution chamber type object and writes them as one STEP data
 * line. Values arrive through the full constructor, setParameters or initialize, which reads them
 * by position from a parsed attribute list. Each of the three then calls linkInverses, so every
 * attached property set points back to this object. getStepLine writes the attributes in the order
 * of attributeNames and getNonInverseAttributeClasses, and getStepParameter gives the short "#n"
 * reference that other lines use. Change listeners live in a lazily built set that fireChangeEvent
 * walks.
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
 * Type object for a distribution chamber. Its ten attributes keep one fixed order, and that order
 * is used by initialize, getNonInverseAttributeClasses and getStepLine.
 */
public class IfcDistributionChamberElementType extends IfcDistributionFlowElementType implements ClassInterface{
	
	/**
	 * These are the attribute type names, not attribute names, in attribute order. Index i must
	 * describe the same attribute as attributes.get(i) in initialize.
	 */
	private static final String[] attributeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", 
	"IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", 
	"IfcLabel", "IfcDistributionChamberElementTypeEnum"};
	/**
	 * Raw attribute list given to setStepParameter and returned as is by getStepParameter(); it is
	 * the caller's list itself, not a copy.
	 */
	private ArrayList<CloneableObject> cachedAttributes = null;
	/**
	 * Created on the first addObjectChangeListener and set back to null when it empties, so null
	 * means there are no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Number written after "#" both in this object's own line and in every reference to it; it
	 * stays 0 until setStepLineNumber runs.
	 */
	protected int stepLineNumber;
	/**
	 * The only attribute declared in this class; the other nine fields are inherited.
	 */
	protected IfcDistributionChamberElementTypeEnum PredefinedType;
	
	public IfcDistributionChamberElementType(){}

	public IfcDistributionChamberElementType(IfcGloballyUniqueId attrGlobalId, IfcOwnerHistory attrOwnerHistory, 
	IfcLabel attrName, IfcText attrDescription, IfcIdentifier attrApplicableOccurrence, 
	SET<IfcPropertySetDefinition> attrHasPropertySets, LIST<IfcRepresentationMap> attrRepresentationMaps, 
	IfcLabel attrTag, IfcLabel attrElementType, IfcDistributionChamberElementTypeEnum attrPredefinedType){
		GlobalId = attrGlobalId;
		OwnerHistory = attrOwnerHistory;
		Name = attrName;
		Description = attrDescription;
		ApplicableOccurrence = attrApplicableOccurrence;
		HasPropertySets = attrHasPropertySets;
		RepresentationMaps = attrRepresentationMaps;
		Tag = attrTag;
		ElementType = attrElementType;
		PredefinedType = attrPredefinedType;
		linkInverses();
	}

	/**
	 * Makes the same assignments as the full constructor, for an object built empty; every
	 * attribute is overwritten, so passing null clears it, and linkInverses runs on the new
	 * property sets.
	 */
	public void setParameters(IfcGloballyUniqueId attrGlobalId, IfcOwnerHistory attrOwnerHistory, 
	IfcLabel attrName, IfcText attrDescription, IfcIdentifier attrApplicableOccurrence, 
	SET<IfcPropertySetDefinition> attrHasPropertySets, LIST<IfcRepresentationMap> attrRepresentationMaps, 
	IfcLabel attrTag, IfcLabel attrElementType, IfcDistributionChamberElementTypeEnum attrPredefinedType){
		GlobalId = attrGlobalId;
		OwnerHistory = attrOwnerHistory;
		Name = attrName;
		Description = attrDescription;
		ApplicableOccurrence = attrApplicableOccurrence;
		HasPropertySets = attrHasPropertySets;
		RepresentationMaps = attrRepresentationMaps;
		Tag = attrTag;
		ElementType = attrElementType;
		PredefinedType = attrPredefinedType;
		linkInverses();
	}

	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
			GlobalId = (IfcGloballyUniqueId) attributes.get(0);
			OwnerHistory = (IfcOwnerHistory) attributes.get(1);
			Name = (IfcLabel) attributes.get(2);
			Description = (IfcText) attributes.get(3);
			ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
			HasPropertySets = (SET) attributes.get(5);
			RepresentationMaps = (LIST) attributes.get(6);
			Tag = (IfcLabel) attributes.get(7);
			ElementType = (IfcLabel) attributes.get(8);
			PredefinedType = (IfcDistributionChamberElementTypeEnum) attributes.get(9);
			// Linking comes last because it reads HasPropertySets, which is only known once index
			// 5 has been assigned.
			linkInverses();
	}
	
	@Override
	final void destruct() {
		super.destruct();
		// Listeners are dropped after the superclass has done its part, so a destroyed object
		// sends no more change events.
		listeners = null;
	}
	
	/**
	 * Adds this object to the DefinesType_Inverse set of each property set in HasPropertySets and
	 * creates that set on first use; when HasPropertySets is null nothing happens.
	 */
	private void linkInverses(){
			if(HasPropertySets != null){
				Iterator<IfcPropertySetDefinition> iterator = HasPropertySets.iterator();
				while (iterator.hasNext()) {
					IfcPropertySetDefinition element = iterator.next();
					if(element.DefinesType_Inverse == null)
						element.DefinesType_Inverse = new SET();
					element.DefinesType_Inverse.add(this);
				}
			}
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call, in the same order as attributeNames; SET and LIST
		// appear as raw classes, without their element types.
		Class[] attributeTypes = {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, 
		IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, 
		IfcDistributionChamberElementTypeEnum.class};
		return attributeTypes;
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
			// Always empty for this type, so getStepLine never takes any of its "*" branches.
			return new HashSet<String>();
	}
	
	@Override
	public String getStepLine(){
		// For stepLineNumber 5 and every attribute null the result is "#5=
		// IFCDISTRIBUTIONCHAMBERELEMENTTYPE($,$,$,$,$,$,$,$,$,$);". A set value is written as its
		// own step parameter, and every value except the last is followed by a comma; the last
		// closes the line with ");".
		String text = "#" + stepLineNumber + "= ";
		text = text.concat("IFCDISTRIBUTIONCHAMBERELEMENTTYPE(");
				if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
				text = text.concat("*,");
				else if(GlobalId != null)
					text = text.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
				text = text.concat("*,");
				else if(OwnerHistory != null)
					text = text.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("Name"))
				text = text.concat("*,");
				else if(Name != null)
					text = text.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("Description"))
				text = text.concat("*,");
				else if(Description != null)
					text = text.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
				text = text.concat("*,");
				else if(ApplicableOccurrence != null)
					text = text.concat(((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
				text = text.concat("*,");
				else if(HasPropertySets != null)
					text = text.concat(((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
				text = text.concat("*,");
				else if(RepresentationMaps != null)
					text = text.concat(((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("Tag"))
				text = text.concat("*,");
				else if(Tag != null)
					text = text.concat(((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
				text = text.concat("*,");
				else if(ElementType != null)
					text = text.concat(((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
				else
				text = text.concat("$,");
				// The enum type is a class, so isInterface() is false and the value is written in
				// short form, for example ".MANHOLE.", not wrapped in the type name.
				if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
				text = text.concat("*);");
				else if(PredefinedType != null)
					text = text.concat(((RootInterface) PredefinedType).getStepParameter(IfcDistributionChamberElementTypeEnum.class.isInterface()) + ");");
				else
				text = text.concat("$);");
		return text;
	}
	
	@Override
	public String getStepParameter(boolean forward){
		// Ignores forward: other lines refer to this object only as "#" plus its line number.
		String result = "#" + stepLineNumber;
		return result;
	}
	
	@Override
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	
	@Override
	final void setStepLineNumber(int id){
		stepLineNumber = id;
	}
	
	/**
	 * Unlike the plain field assignments in the constructors and initialize, this setter notifies
	 * listeners.
	 */
	public void setPredefinedType(IfcDistributionChamberElementTypeEnum value){ 
			PredefinedType = value;
		fireChangeEvent();
	}
	
	public IfcDistributionChamberElementTypeEnum getPredefinedType(){
			return PredefinedType;
	}
	
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId and PredefinedType are demanded, and each entry records whether that value
		// is non-null.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return report;
	}
	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		cachedAttributes = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return cachedAttributes;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener change_listener){
		// A HashSet of capacity 1 with load factor 1 stays small for a single listener, and a
		// listener added twice is kept once.
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1f);
		listeners.add(change_listener);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener change_listener){
		if(listeners == null)
			return;
		listeners.remove(change_listener);
		if(listeners.size() == 0){
			listeners = null;
		}
	}
	
	@Override
	public void removeAllObjectChangeListeners(){
		listeners = null;
	}
	
	@Override
	protected void fireChangeEvent(){
		if(listeners == null)
			return;
		// Each listener receives this object itself, in no fixed order; adding or removing a
		// listener from inside one of these calls makes the iterator throw
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> lit = listeners.iterator();
		while(lit.hasNext()){
			ObjectChangeListener listener = lit.next();
			listener.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone(){
		// Each non-null attribute is cloned and passed to its setter; the clone's stepLineNumber
		// stays 0, and listeners and cached attributes are not carried over.
		IfcDistributionChamberElementType clone = new IfcDistributionChamberElementType();
		if(GlobalId != null)
			clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if(OwnerHistory != null)
			clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if(Name != null)
			clone.setName((IfcLabel) Name.clone());
		if(Description != null)
			clone.setDescription((IfcText) Description.clone());
		if(ApplicableOccurrence != null)
			clone.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		if(HasPropertySets != null)
			clone.setHasPropertySets((SET) HasPropertySets.clone());
		if(RepresentationMaps != null)
			clone.setRepresentationMaps((LIST) RepresentationMaps.clone());
		if(Tag != null)
			clone.setTag((IfcLabel) Tag.clone());
		if(ElementType != null)
			clone.setElementType((IfcLabel) ElementType.clone());
		if(PredefinedType != null)
			clone.setPredefinedType((IfcDistributionChamberElementTypeEnum) PredefinedType.clone());
		return clone;
	}
	
	@Override
	public Object shallowCopy(){
		// The copy shares the very same attribute objects, so a change inside one of them shows
		// through both objects.
		IfcDistributionChamberElementType clone = new IfcDistributionChamberElementType();
		if(GlobalId != null)
			clone.setGlobalId(GlobalId);
		if(OwnerHistory != null)
			clone.setOwnerHistory(OwnerHistory);
		if(Name != null)
			clone.setName(Name);
		if(Description != null)
			clone.setDescription(Description);
		if(ApplicableOccurrence != null)
			clone.setApplicableOccurrence(ApplicableOccurrence);
		if(HasPropertySets != null)
			clone.setHasPropertySets(HasPropertySets);
		if(RepresentationMaps != null)
			clone.setRepresentationMaps(RepresentationMaps);
		if(Tag != null)
			clone.setTag(Tag);
		if(ElementType != null)
			clone.setElementType(ElementType);
		if(PredefinedType != null)
			clone.setPredefinedType(PredefinedType);
		return clone;
	}
	
	public String toString(){
		// Uses the runtime class name, for example "#5 IfcDistributionChamberElementType".
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
    
    public String getClassName(){
        return "IfcDistributionChamberElementType";
	}   	
}
