/*
 * Represents one IFC electric distribution board type entity with ten attributes: nine inherited
 * fields plus PredefinedType. An instance is filled by the ten-argument constructor, setParameters
 * or initialize. Each of these then adds this object to the DefinesType_Inverse set of every
 * property set it holds. getStepLine writes the ten attributes in the order of attributeTypeNames,
 * and other entities refer to this one as "#n" through getStepParameter. Listeners registered on
 * the object are notified by setPredefinedType through fireChangeEvent.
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

public class IfcElectricDistributionBoardType extends IfcFlowControllerType implements ClassInterface{

	/**
	 * Ten STEP type names, one per attribute, in the order getStepLine writes them and initialize
	 * reads them; getNonInverseAttributeClasses lists the matching Java classes in the same order.
	 * getNonInverseAttributeTypes returns this array itself, so a change made through it is seen
	 * by every instance.
	 */
	private static final String[] attributeTypeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel","IfcElectricDistributionBoardTypeEnum"};

	/**
	 * Raw positional attribute list, held only through setStepParameter and getStepParameter();
	 * nothing in this class reads it to fill the fields.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created on the first add and reset to null when emptied or cleared, so null means there are
	 * no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Number written as "#n" in STEP output; it stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcElectricDistributionBoardTypeEnum PredefinedType;

	public IfcElectricDistributionBoardType()
	{

	}


	/**
	 * Assigns all ten attributes, then registers this type with each of its property sets through
	 * applyInverses, so HasPropertySets must be assigned before that call.
	 */
	public IfcElectricDistributionBoardType(IfcGloballyUniqueId GlobalId_,IfcOwnerHistory OwnerHistory_,IfcLabel Name_,IfcText Description_,IfcIdentifier ApplicableOccurrence_,SET<IfcPropertySetDefinition> HasPropertySets_,LIST<IfcRepresentationMap> RepresentationMaps_,IfcLabel Tag_,IfcLabel ElementType_,IfcElectricDistributionBoardTypeEnum PredefinedType_)
	{

		GlobalId = GlobalId_;
		OwnerHistory = OwnerHistory_;
		Name = Name_;
		Description = Description_;
		ApplicableOccurrence = ApplicableOccurrence_;
		HasPropertySets = HasPropertySets_;
		RepresentationMaps = RepresentationMaps_;
		Tag = Tag_;
		ElementType = ElementType_;
		PredefinedType = PredefinedType_;

		this.applyInverses();
	}
	
	/**
	 * Makes the same assignments as the full constructor without notifying listeners; each call
	 * runs applyInverses again on the current HasPropertySets.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId_,IfcOwnerHistory OwnerHistory_,IfcLabel Name_,IfcText Description_,IfcIdentifier ApplicableOccurrence_,SET<IfcPropertySetDefinition> HasPropertySets_,LIST<IfcRepresentationMap> RepresentationMaps_,IfcLabel Tag_,IfcLabel ElementType_,IfcElectricDistributionBoardTypeEnum PredefinedType_)
	{

		GlobalId = GlobalId_;
		OwnerHistory = OwnerHistory_;
		Name = Name_;
		Description = Description_;
		ApplicableOccurrence = ApplicableOccurrence_;
		HasPropertySets = HasPropertySets_;
		RepresentationMaps = RepresentationMaps_;
		Tag = Tag_;
		ElementType = ElementType_;
		PredefinedType = PredefinedType_;

		this.applyInverses();
	}

	/**
	 * Positions 0 to 9 must follow the order of attributeTypeNames and getNonInverseAttributeClasses. A list
	 * shorter than 10 throws IndexOutOfBoundsException, and an entry of the wrong class throws
	 * ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> attributeList_) 
	{ 

		GlobalId = (IfcGloballyUniqueId) attributeList_.get(0);
		OwnerHistory = (IfcOwnerHistory) attributeList_.get(1);
		Name = (IfcLabel) attributeList_.get(2);
		Description = (IfcText) attributeList_.get(3);
		ApplicableOccurrence = (IfcIdentifier) attributeList_.get(4);
		HasPropertySets = (SET) attributeList_.get(5);
		RepresentationMaps = (LIST) attributeList_.get(6);
		Tag = (IfcLabel) attributeList_.get(7);
		ElementType = (IfcLabel) attributeList_.get(8);
		PredefinedType = (IfcElectricDistributionBoardTypeEnum) attributeList_.get(9);

		this.applyInverses();
	}

	/**
	 * Listeners are dropped after the superclass teardown and are not notified.
	 */
	final void destruct()
	{
		super.destruct();
		
		listeners = null;
	}

	/**
	 * Builds the back-link from each property set to this type: a set whose DefinesType_Inverse is
	 * null first gets a new SET, then this object is added. A null element in HasPropertySets
	 * throws NullPointerException here.
	 */
	private void applyInverses()
	{

		if (HasPropertySets!=null)
		{
			for(Iterator<IfcPropertySetDefinition> iterator=HasPropertySets.iterator();iterator.hasNext();)
			{
				IfcPropertySetDefinition temp =iterator.next();

				if(temp.DefinesType_Inverse==null)
				{
					temp.DefinesType_Inverse=new SET<IfcTypeObject>();
				}
				temp.DefinesType_Inverse.add(this);
			}
		}

	}


	final String[] getNonInverseAttributeTypes() 
	{
		return attributeTypeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcElectricDistributionBoardTypeEnum.class};
	}
	/**
	 * getStepLine writes any attribute named here as "*". This type names none, so every attribute
	 * is written as a value or "$". A new set is built on each call, and getStepLine calls this
	 * ten times.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> derivedAttributeTypes = new HashSet<String>();

		return derivedAttributeTypes;


	}

	/**
	 * Writes "#n= IFCELECTRICDISTRIBUTIONBOARDTYPE(", then the ten attributes separated by commas
	 * in attributeTypeNames order, closed by ");". A null attribute becomes "$", so with
	 * stepLineNumber 5 and every attribute null the result is "#5=
	 * IFCELECTRICDISTRIBUTIONBOARDTYPE($,$,$,$,$,$,$,$,$,$);".
	 */
	public String getStepLine()
	{   
		String STEPLINE = "#" + this.stepLineNumber + "= ";

		STEPLINE=STEPLINE.concat("IFCELECTRICDISTRIBUTIONBOARDTYPE(");

		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			STEPLINE=STEPLINE.concat("*,");
		}
		else if(GlobalId!=null)
		{
			// The typed flag passed to each attribute is true only when its declared class is an
			// interface.
			STEPLINE=STEPLINE.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		}
		else
		{
			STEPLINE=STEPLINE.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			STEPLINE=STEPLINE.concat("*,");
		}
		else if(OwnerHistory!=null)
		{
			STEPLINE=STEPLINE.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		}
		else
		{
			STEPLINE=STEPLINE.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			STEPLINE=STEPLINE.concat("*,");
		}
		else if(Name!=null)
		{
			STEPLINE=STEPLINE.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else
		{
			STEPLINE=STEPLINE.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			STEPLINE=STEPLINE.concat("*,");
		}
		else if(Description!=null)
		{
			STEPLINE=STEPLINE.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		}
		else
		{
			STEPLINE=STEPLINE.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
		{
			STEPLINE=STEPLINE.concat("*,");
		}
		else if(ApplicableOccurrence!=null)
		{
			STEPLINE=STEPLINE.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		}
		else
		{
			STEPLINE=STEPLINE.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
		{
			STEPLINE=STEPLINE.concat("*,");
		}
		else if(HasPropertySets!=null)
		{
			STEPLINE=STEPLINE.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		}
		else
		{
			STEPLINE=STEPLINE.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
		{
			STEPLINE=STEPLINE.concat("*,");
		}
		else if(RepresentationMaps!=null)
		{
			STEPLINE=STEPLINE.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
		}
		else
		{
			STEPLINE=STEPLINE.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			STEPLINE=STEPLINE.concat("*,");
		}
		else if(Tag!=null)
		{
			STEPLINE=STEPLINE.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else
		{
			STEPLINE=STEPLINE.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
		{
			STEPLINE=STEPLINE.concat("*,");
		}
		else if(ElementType!=null)
		{
			STEPLINE=STEPLINE.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else
		{
			STEPLINE=STEPLINE.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			STEPLINE=STEPLINE.concat("*);");
		}
		else if(PredefinedType!=null)
		{
			// IfcElectricDistributionBoardTypeEnum is a class, so isInterface() is false and the
			// value is written bare, for example ".SWITCHBOARD.".
			STEPLINE=STEPLINE.concat(((RootInterface)PredefinedType).getStepParameter(IfcElectricDistributionBoardTypeEnum.class.isInterface()) + ");");
		}
		else
		{
			STEPLINE=STEPLINE.concat("$);");
		}

		return STEPLINE;
	}

	public String getStepParameter(boolean typedParameter)
	{
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int arg)
	{
		stepLineNumber=arg;
	}

	/**
	 * Listeners are notified after the new value is stored, so they see it when called.
	 */
	public void setPredefinedType(IfcElectricDistributionBoardTypeEnum PredefinedType_)
	{
		PredefinedType=PredefinedType_;
		fireChangeEvent();
	}
	public IfcElectricDistributionBoardTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	/**
	 * Only GlobalId and PredefinedType are reported as demanded; the other eight attributes may be
	 * null.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();

		report.addDemandedAttribute("GlobalId", GlobalId!=null );
		report.addDemandedAttribute("PredefinedType", PredefinedType!=null );
		return report;
	}

	/**
	 * Stores the list as given, without casting it or assigning any field; initialize is what
	 * fills the attributes from such a list.
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributeList_)
	{
		attributeList = attributeList_;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return (attributeList);
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Sized for a single listener; because it is a HashSet, a listener already present by
		// equals is not added twice.
		if(listeners==null){
			listeners = new HashSet<>(1,1);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners==null){
			return;
		}
		listeners.remove(listener);
		// Dropping the empty set lets fireChangeEvent and destruct treat null as "no
		// listeners".
		if(listeners.size()==0) listeners= null;

	}
	
	@Override
	public void removeAllObjectChangeListeners(){
		listeners=null;
	}


	/**
	 * Listeners must not add or remove listeners inside the callback. The loop iterates the
	 * HashSet directly, and a HashSet changed during iteration throws
	 * ConcurrentModificationException.
	 */
	protected void fireChangeEvent(){
		if(listeners==null){
			return;
		}
		for(ObjectChangeListener listener:listeners){
			listener.ifcModelObjectChange(this);
		}
	}


	public Object clone() {
		IfcElectricDistributionBoardType clone = new IfcElectricDistributionBoardType();

		if (GlobalId!=null) clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (OwnerHistory!=null) clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name!=null) clone.setName((IfcLabel) Name.clone());
		if (Description!=null) clone.setDescription((IfcText) Description.clone());
		if (ApplicableOccurrence!=null) clone.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		if (HasPropertySets!=null) clone.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
		if (RepresentationMaps!=null) clone.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
		if (Tag!=null) clone.setTag((IfcLabel) Tag.clone());
		if (ElementType!=null) clone.setElementType((IfcLabel) ElementType.clone());
		if (PredefinedType!=null) clone.setPredefinedType((IfcElectricDistributionBoardTypeEnum) PredefinedType.clone());

		return(clone);
	}


	/**
	 * The copy shares each attribute object with this one and only the outer object is new; like
	 * clone, it has line number 0 and no listeners.
	 */
	public Object shallowCopy() {
		IfcElectricDistributionBoardType clone = new IfcElectricDistributionBoardType();

		if (GlobalId!=null) clone.setGlobalId(GlobalId);
		if (OwnerHistory!=null) clone.setOwnerHistory(OwnerHistory);
		if (Name!=null) clone.setName(Name);
		if (Description!=null) clone.setDescription(Description);
		if (ApplicableOccurrence!=null) clone.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets!=null) clone.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps!=null) clone.setRepresentationMaps(RepresentationMaps);
		if (Tag!=null) clone.setTag(Tag);
		if (ElementType!=null) clone.setElementType(ElementType);
		if (PredefinedType!=null) clone.setPredefinedType(PredefinedType);

		return(clone);
	}

	public String toString()
	{
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		return("IfcElectricDistributionBoardType");
	}


}
