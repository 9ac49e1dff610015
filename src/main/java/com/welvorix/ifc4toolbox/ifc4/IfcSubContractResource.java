/*
 * Represents an IFC4 subcontract resource entity with eleven attributes: ten inherited from
 * IfcConstructionResource plus PredefinedType. The constructor, setParameters or initialize fill
 * them, and getStepLine writes them in the order of attributeTypeNames as one STEP instance line.
 * Other entities refer to it by "#n" through getStepParameter. Of this class's own setters, only
 * setPredefinedType calls fireChangeEvent. clone deep-copies each non-null attribute, while
 * shallowCopy shares the same attribute objects.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcSubContractResource extends IfcConstructionResource implements ClassInterface {
	/**
	 * This order fixes the indexes 0 to 10 used by initialize, getNonInverseAttributeClasses and
	 * getStepLine, so a change here must be made in all four places.
	 */
	private static final String[] attributeTypeNames={"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcIdentifier","IfcText","IfcResourceTime","LIST<IfcAppliedValue>","IfcPhysicalQuantity","IfcSubContractResourceTypeEnum"};
	/**
	 * Raw attribute list, stored by setStepParameter and handed back unchanged by
	 * getStepParameter(); no typed field is read from it here, since initialize takes its own list
	 * argument.
	 */
	private ArrayList<CloneableObject> attributes=null;
	/**
	 * Null whenever no listener is registered: it is created lazily and set back to null on the
	 * last removal, removeAllObjectChangeListeners or destruct, so fireChangeEvent must check for
	 * null.
	 */
	private HashSet<ObjectChangeListener> changeListeners=null;
	/**
	 * The number written after "#" by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	//Attributes
	protected IfcSubContractResourceTypeEnum PredefinedType;

	/**
	 * Leaves every attribute null; clone and shallowCopy start from this and then set only the
	 * non-null attributes.
	 */
	public IfcSubContractResource()
	{
		;
	}
	
	public IfcSubContractResource(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcIdentifier Identification,IfcText LongDescription,IfcResourceTime Usage,LIST<IfcAppliedValue> BaseCosts,IfcPhysicalQuantity BaseQuantity,IfcSubContractResourceTypeEnum PredefinedType)
	{
		super.GlobalId=GlobalId;
		super.OwnerHistory=OwnerHistory;
		super.Name=Name;
		super.Description=Description;
		super.ObjectType=ObjectType;
		super.Identification=Identification;
		super.LongDescription=LongDescription;
		super.Usage=Usage;
		super.BaseCosts=BaseCosts;
		super.BaseQuantity=BaseQuantity;
		this.PredefinedType=PredefinedType;
	}

	/**
	 * Assigns exactly as the constructor does and sends no change event, even for PredefinedType.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcIdentifier Identification,IfcText LongDescription,IfcResourceTime Usage,LIST<IfcAppliedValue> BaseCosts,IfcPhysicalQuantity BaseQuantity,IfcSubContractResourceTypeEnum PredefinedType)
	{
		super.GlobalId=GlobalId;
		super.OwnerHistory=OwnerHistory;
		super.Name=Name;
		super.Description=Description;
		super.ObjectType=ObjectType;
		super.Identification=Identification;
		super.LongDescription=LongDescription;
		super.Usage=Usage;
		super.BaseCosts=BaseCosts;
		super.BaseQuantity=BaseQuantity;
		this.PredefinedType=PredefinedType;
	}

	/**
	 * Expects at least eleven entries in attributeTypeNames order; a shorter list throws
	 * IndexOutOfBoundsException and a wrong type throws ClassCastException. Null entries just
	 * leave the attribute null. The cast at index 8 is unchecked, so the list's element type is
	 * not verified.
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		super.GlobalId=(IfcGloballyUniqueId)attributes.get(0);
		super.OwnerHistory=(IfcOwnerHistory)attributes.get(1);
		super.Name=(IfcLabel)attributes.get(2);
		super.Description=(IfcText)attributes.get(3);
		super.ObjectType=(IfcLabel)attributes.get(4);
		super.Identification=(IfcIdentifier)attributes.get(5);
		super.LongDescription=(IfcText)attributes.get(6);
		super.Usage=(IfcResourceTime)attributes.get(7);
		super.BaseCosts=(LIST<IfcAppliedValue>)attributes.get(8);
		super.BaseQuantity=(IfcPhysicalQuantity)attributes.get(9);
		this.PredefinedType=(IfcSubContractResourceTypeEnum)attributes.get(10);
	}

	/**
	 * Clears the listeners after the superclass cleanup, so later change events reach nobody.
	 */
	final void destruct()
	{
		super.destruct();
		changeListeners=null;
	}

	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call; index 8 is the raw LIST.class because a class literal
		// cannot carry a type argument.
		Class<?>[] classes={IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcIdentifier.class,IfcText.class,IfcResourceTime.class,LIST.class,IfcPhysicalQuantity.class,IfcSubContractResourceTypeEnum.class};
		return classes;
	}
	
	/**
	 * Returns an empty set, so getStepLine never writes "*"; getStepLine calls this once per
	 * parameter, creating eleven sets per line.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		// Each parameter is "*" when redefined as derived, otherwise the attribute's own
		// getStepParameter, otherwise "$", and the last one closes with ");". For example, with
		// stepLineNumber 12 and all attributes null the result is "#12=
		// IFCSUBCONTRACTRESOURCE($,$,$,$,$,$,$,$,$,$,$);". For BaseCosts the interface flag comes
		// from the element type IfcAppliedValue, not LIST.
		String string="#"+stepLineNumber+"= ";
		string+="IFCSUBCONTRACTRESOURCE(";
		//Parameter number 0
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			string+="*,";
		else
			if(GlobalId!=null)
				string+=((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",";
			else
				string+="$,";
		//Parameter number 1
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			string+="*,";
		else
			if(OwnerHistory!=null)
				string+=((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",";
			else
				string+="$,";
		//Parameter number 2
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			string+="*,";
		else
			if(Name!=null)
				string+=((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",";
			else
				string+="$,";
		//Parameter number 3
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			string+="*,";
		else
			if(Description!=null)
				string+=((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",";
			else
				string+="$,";
		//Parameter number 4
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			string+="*,";
		else
			if(ObjectType!=null)
				string+=((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",";
			else
				string+="$,";
		//Parameter number 5
		if(getRedefinedDerivedAttributeTypes().contains("Identification"))
			string+="*,";
		else
			if(Identification!=null)
				string+=((RootInterface)Identification).getStepParameter(IfcIdentifier.class.isInterface())+",";
			else
				string+="$,";
		//Parameter number 6
		if(getRedefinedDerivedAttributeTypes().contains("LongDescription"))
			string+="*,";
		else
			if(LongDescription!=null)
				string+=((RootInterface)LongDescription).getStepParameter(IfcText.class.isInterface())+",";
			else
				string+="$,";
		//Parameter number 7
		if(getRedefinedDerivedAttributeTypes().contains("Usage"))
			string+="*,";
		else
			if(Usage!=null)
				string+=((RootInterface)Usage).getStepParameter(IfcResourceTime.class.isInterface())+",";
			else
				string+="$,";
		//Parameter number 8
		if(getRedefinedDerivedAttributeTypes().contains("BaseCosts"))
			string+="*,";
		else
			if(BaseCosts!=null)
				string+=((RootInterface)BaseCosts).getStepParameter(IfcAppliedValue.class.isInterface())+",";
			else
				string+="$,";
		//Parameter number 9
		if(getRedefinedDerivedAttributeTypes().contains("BaseQuantity"))
			string+="*,";
		else
			if(BaseQuantity!=null)
				string+=((RootInterface)BaseQuantity).getStepParameter(IfcPhysicalQuantity.class.isInterface())+",";
			else
				string+="$,";
		//Parameter number 10
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			string+="*);";
		else
			if(PredefinedType!=null)
				string+=((RootInterface)PredefinedType).getStepParameter(IfcSubContractResourceTypeEnum.class.isInterface())+");";
			else
				string+="$);";
		return string;
	}

	/**
	 * An entity is always referenced by its line number, so typedParameter is ignored.
	 */
	@Override
	public String getStepParameter(boolean typedParameter)
	{
		return "#"+stepLineNumber;
	}
	
	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber=stepLineNumber;
	}
	
	/**
	 * Unlike the constructor, setParameters and initialize, this setter notifies listeners.
	 */
	public void setPredefinedType(IfcSubContractResourceTypeEnum type)
	{
		this.PredefinedType=type;
		fireChangeEvent();
	}

	public IfcSubContractResourceTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	/**
	 * Only GlobalId is recorded as demanded; the other ten attributes are absent from the report.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report=new AttributeCheckReport();
		String attributeName;
		attributeName="GlobalId";
			// Records true when GlobalId is set and false when it is null.
			report.addDemandedAttribute(attributeName,(super.GlobalId!=null));
		return report;
	}

	@Override
	final void setStepParameter(
			ArrayList<CloneableObject> attributes) {
		// Keeps the caller's list reference itself, so later changes to that list show through
		// getStepParameter().
		this.attributes=attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	//	Listeners
	@Override
	public void addObjectChangeListener(
			ObjectChangeListener listener) {
		if(changeListeners==null)
		{
			// Capacity 1 with load factor 1 sizes the set for the common case of one listener;
			// adding the same listener twice keeps a single entry.
			changeListeners = new HashSet<ObjectChangeListener>(1,1);
		}
		changeListeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(
			ObjectChangeListener listener) {
		if(changeListeners==null)
			return;
		changeListeners.remove(listener);
		// Dropping the empty set lets fireChangeEvent return at its null check without iterating.
		if(changeListeners.size()==0)
		{
			changeListeners=null;
		}
	}
	
	@Override
	public void removeAllObjectChangeListeners()
	{
		changeListeners=null;
	}

	@Override
	protected void fireChangeEvent() {
		if(changeListeners==null)
			return;
		// Each registered listener receives this object; HashSet gives no fixed notification
		// order.
		for(ObjectChangeListener listener:changeListeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// The copy gets neither the listeners nor stepLineNumber, so it prints as "#0" until
		// numbered. Its setPredefinedType call fires an event, but the new object has no listeners
		// yet.
		IfcSubContractResource ret=new IfcSubContractResource();
			if(super.GlobalId!=null)
				ret.setGlobalId((IfcGloballyUniqueId)super.GlobalId.clone());
			if(super.OwnerHistory!=null)
				ret.setOwnerHistory((IfcOwnerHistory)super.OwnerHistory.clone());
			if(super.Name!=null)
				ret.setName((IfcLabel)super.Name.clone());
			if(super.Description!=null)
				ret.setDescription((IfcText)super.Description.clone());
			if(super.ObjectType!=null)
				ret.setObjectType((IfcLabel)super.ObjectType.clone());
			if(super.Identification!=null)
				ret.setIdentification((IfcIdentifier)super.Identification.clone());
			if(super.LongDescription!=null)
				ret.setLongDescription((IfcText)super.LongDescription.clone());
			if(super.Usage!=null)
				ret.setUsage((IfcResourceTime)super.Usage.clone());
			if(super.BaseCosts!=null)
				ret.setBaseCosts((LIST<IfcAppliedValue>)super.BaseCosts.clone());
			if(super.BaseQuantity!=null)
				ret.setBaseQuantity((IfcPhysicalQuantity)super.BaseQuantity.clone());
			if(this.PredefinedType!=null)
				ret.setPredefinedType((IfcSubContractResourceTypeEnum)this.PredefinedType.clone());
		return ret;
	}

	@Override
	public Object shallowCopy() {
		// Attribute objects are shared, so changing a mutable one such as the BaseCosts list
		// affects both objects.
		IfcSubContractResource ret=new IfcSubContractResource();
			if(super.GlobalId!=null)
				ret.setGlobalId(super.GlobalId);
			if(super.OwnerHistory!=null)
				ret.setOwnerHistory(super.OwnerHistory);
			if(super.Name!=null)
				ret.setName(super.Name);
			if(super.Description!=null)
				ret.setDescription(super.Description);
			if(super.ObjectType!=null)
				ret.setObjectType(super.ObjectType);
			if(super.Identification!=null)
				ret.setIdentification(super.Identification);
			if(super.LongDescription!=null)
				ret.setLongDescription(super.LongDescription);
			if(super.Usage!=null)
				ret.setUsage(super.Usage);
			if(super.BaseCosts!=null)
				ret.setBaseCosts(super.BaseCosts);
			if(super.BaseQuantity!=null)
				ret.setBaseQuantity(super.BaseQuantity);
			if(this.PredefinedType!=null)
				ret.setPredefinedType(this.PredefinedType);
		return ret;
	}

	@Override
	public String toString() {
		// Prints, for example, "#12 IfcSubContractResource"; a subclass would show its own simple
		// name here.
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	/**
	 * Returns a fixed literal, unlike toString, so a subclass reports this name unless it
	 * overrides the method.
	 */
	public String getClassName()
	{
		return "IfcSubContractResource";
	}
}
