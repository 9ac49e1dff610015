/*
 * Models a ramp type entity that carries ten attributes. Nine are inherited fields and the last is
 * PredefinedType. They are filled by the constructor, by setParameters or, in order by index, from
 * a parsed attribute list in initialize. Each of those three paths then records this object in the
 * DefinesType_Inverse set of every attached property set. getStepLine writes the attributes back
 * as a numbered IFCRAMPTYPE record, using the line number set through setStepLineNumber. Listeners
 * are told when PredefinedType changes, and clone and shallowCopy copy the attribute values.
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

public class IfcRampType extends IfcBuildingElementType implements ClassInterface {

	/**
	 * Ten entries whose order must match initialize indices, getNonInverseAttributeClasses and the
	 * parameter order in getStepLine.
	 */
	private static final String[] attributeNames = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel","IfcRampTypeEnum"};
	/**
	 * Holds the raw parameter list that setStepParameter(ArrayList) hands over. The getter returns
	 * the same list.
	 */
	private ArrayList<CloneableObject> attributeList=null;
	/**
	 * Stays null until the first listener is added, and is set back to null once the last listener
	 * is removed.
	 */
	private HashSet<ObjectChangeListener> listeners=null;

	/**
	 * This number is written both as the # label of this object's own record and as the reference
	 * that other records use to point at it.
	 */
	protected int stepLineNumber;
	protected IfcRampTypeEnum PredefinedType;

	public IfcRampType(){}
	/**
	 * Sets the fields directly, so no change event fires, then registers this type with each given
	 * property set.
	 */
	public IfcRampType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcRampTypeEnum PredefinedType){
		this.GlobalId=GlobalId;
		this.OwnerHistory=OwnerHistory;
		this.Name=Name;
		this.Description=Description;
		this.ApplicableOccurrence=ApplicableOccurrence;
		this.HasPropertySets=HasPropertySets;
		this.RepresentationMaps=RepresentationMaps;
		this.Tag=Tag;
		this.ElementType=ElementType;
		this.PredefinedType=PredefinedType;

		updateInverseReferences();
	}

	/**
	 * Gives the same result as the full constructor on an existing object. It fires no change
	 * event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcRampTypeEnum PredefinedType){
		this.GlobalId=GlobalId;
		this.OwnerHistory=OwnerHistory;
		this.Name=Name;
		this.Description=Description;
		this.ApplicableOccurrence=ApplicableOccurrence;
		this.HasPropertySets=HasPropertySets;
		this.RepresentationMaps=RepresentationMaps;
		this.Tag=Tag;
		this.ElementType=ElementType;
		this.PredefinedType=PredefinedType;

		updateInverseReferences();
	}
	/**
	 * Index i must match attributeNames[i] and getNonInverseAttributeClasses()[i]. A list with
	 * fewer than ten entries throws IndexOutOfBoundsException, and an entry of the wrong type
	 * throws ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> attList){
		GlobalId=(IfcGloballyUniqueId) attList.get(0);
		OwnerHistory=(IfcOwnerHistory) attList.get(1);
		Name=(IfcLabel) attList.get(2);
		Description=(IfcText) attList.get(3);
		ApplicableOccurrence=(IfcIdentifier) attList.get(4);
		HasPropertySets=(SET<IfcPropertySetDefinition>) attList.get(5);
		RepresentationMaps=(LIST<IfcRepresentationMap>) attList.get(6);
		Tag=(IfcLabel) attList.get(7);
		ElementType=(IfcLabel) attList.get(8);
		PredefinedType=(IfcRampTypeEnum) attList.get(9);

		updateInverseReferences();
	}
	final void destruct(){
		super.destruct();
		listeners=null;
	}

	/**
	 * Adds this object to each attached property set's DefinesType_Inverse set, creating that set
	 * on first use. When HasPropertySets is null this does nothing.
	 */
	private void updateInverseReferences(){

		if(HasPropertySets!=null){for(IfcPropertySetDefinition propertySet:HasPropertySets){if(propertySet.DefinesType_Inverse==null)propertySet.DefinesType_Inverse=new SET<IfcTypeObject>();propertySet.DefinesType_Inverse.add(this);}}
	}

	final String[] getNonInverseAttributeTypes(){return attributeNames;}
	/**
	 * Uses the same order as attributeNames. Generic erasure leaves only the raw SET and LIST
	 * classes for the two aggregate attributes.
	 */
	final Class<?>[] getNonInverseAttributeClasses(){return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcRampTypeEnum.class};}

	/**
	 * Builds a new empty set on each call, so here every contains check in getStepLine is false
	 * and the * branch is never taken. The method is protected, so subclasses can supply names.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> redefinedDerivedAttributeTypes=new HashSet<String>();

		return redefinedDerivedAttributeTypes;
	}

	/**
	 * Writes each attribute in turn, as * when it is listed as redefined, $ when it is null, or as
	 * its own parameter text. The isInterface() flag asks for a type-name wrapper only when the
	 * declared type is an interface. With line number 12, every attribute null except
	 * PredefinedType=STRAIGHT_RUN_RAMP, the result is #12=
	 * IFCRAMPTYPE($,$,$,$,$,$,$,$,$,.STRAIGHT_RUN_RAMP.);
	 */
	public String getStepLine(){
		String l="#"+stepLineNumber+"= ";
		l+="IFCRAMPTYPE(";
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))l+="*,";else if(GlobalId!=null)l+=((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",";else l+="$,";
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))l+="*,";else if(OwnerHistory!=null)l+=((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",";else l+="$,";
		if(getRedefinedDerivedAttributeTypes().contains("Name"))l+="*,";else if(Name!=null)l+=((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",";else l+="$,";
		if(getRedefinedDerivedAttributeTypes().contains("Description"))l+="*,";else if(Description!=null)l+=((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",";else l+="$,";
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))l+="*,";else if(ApplicableOccurrence!=null)l+=((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",";else l+="$,";
		// The flag is tested on the element class of the set rather than on SET itself.
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))l+="*,";else if(HasPropertySets!=null)l+=((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",";else l+="$,";
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))l+="*,";else if(RepresentationMaps!=null)l+=((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",";else l+="$,";
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))l+="*,";else if(Tag!=null)l+=((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",";else l+="$,";
		if(getRedefinedDerivedAttributeTypes().contains("ElementType"))l+="*,";else if(ElementType!=null)l+=((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+",";else l+="$,";
		// The last attribute closes the record with ); where the others add a comma.
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))l+="*);";else if(PredefinedType!=null)l+=((RootInterface)PredefinedType).getStepParameter(IfcRampTypeEnum.class.isInterface())+");";else l+="$);";
		return l;
	}

	/**
	 * When another record refers to this type, only the reference is written, e.g. #12. The flag
	 * is ignored.
	 */
	public String getStepParameter(boolean typeSpecification){
		return "#"+stepLineNumber;
	}

	public int getStepLineNumber(){return stepLineNumber;}
	final void setStepLineNumber(int nr){stepLineNumber=nr;}

	/**
	 * This is the only setter here that notifies listeners.
	 */
	public void setPredefinedType(IfcRampTypeEnum attPredefinedType){
		PredefinedType=attPredefinedType;
		fireChangeEvent();
	}
	public IfcRampTypeEnum getPredefinedType(){return PredefinedType;}
	/**
	 * Only GlobalId and PredefinedType are reported as demanded. Each one passes when it is
	 * non-null.
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report=new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId",GlobalId!=null);
		report.addDemandedAttribute("PredefinedType",PredefinedType!=null);

		return report;
	}
	final void setStepParameter(ArrayList<CloneableObject> attList){attributeList=attList;}
	final ArrayList<CloneableObject> getStepParameter(){return attributeList;}
	/**
	 * The set starts with capacity 1 and load factor 1, since most objects have at most one
	 * listener.
	 */
	public void addObjectChangeListener(ObjectChangeListener list){if(listeners==null)listeners=new HashSet<ObjectChangeListener>(1,1);listeners.add(list);}
	public void removeObjectChangeListener(ObjectChangeListener list){
		if(listeners==null)return;listeners.remove(list);
		if(listeners.size()==0)listeners=null;
	}
	public void removeAllObjectChangeListeners(){listeners=null;}
	/**
	 * Returns at once when there are no listeners. Otherwise each listener receives this object.
	 */
	protected void fireChangeEvent(){if(listeners==null)return;for(ObjectChangeListener list:listeners){list.ifcModelObjectChange(this);}}

	/**
	 * Clones each non-null attribute and stores the clones through setters. The copy keeps line
	 * number 0 and gets no listeners, so the setPredefinedType call notifies nobody.
	 */
	public Object clone(){
		IfcRampType res=new IfcRampType();
		if(GlobalId!=null)res.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if(OwnerHistory!=null)res.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if(Name!=null)res.setName((IfcLabel)Name.clone());
		if(Description!=null)res.setDescription((IfcText)Description.clone());
		if(ApplicableOccurrence!=null)res.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		if(HasPropertySets!=null)res.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		if(RepresentationMaps!=null)res.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		if(Tag!=null)res.setTag((IfcLabel)Tag.clone());
		if(ElementType!=null)res.setElementType((IfcLabel)ElementType.clone());
		if(PredefinedType!=null)res.setPredefinedType((IfcRampTypeEnum)PredefinedType.clone());

		return res;
	}
	/**
	 * The copy shares the same attribute objects with the original, so a change to a shared SET or
	 * LIST shows in both.
	 */
	public Object shallowCopy(){
		IfcRampType res=new IfcRampType();
		if(GlobalId!=null)res.setGlobalId(GlobalId);
		if(OwnerHistory!=null)res.setOwnerHistory(OwnerHistory);
		if(Name!=null)res.setName(Name);
		if(Description!=null)res.setDescription(Description);
		if(ApplicableOccurrence!=null)res.setApplicableOccurrence(ApplicableOccurrence);
		if(HasPropertySets!=null)res.setHasPropertySets(HasPropertySets);
		if(RepresentationMaps!=null)res.setRepresentationMaps(RepresentationMaps);
		if(Tag!=null)res.setTag(Tag);
		if(ElementType!=null)res.setElementType(ElementType);
		if(PredefinedType!=null)res.setPredefinedType(PredefinedType);

		return res;
	}
	/**
	 * Gives, for example, #12 IfcRampType.
	 */
	public String toString(){return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();}
	public String getClassName(){return "IfcRampType";}
}
