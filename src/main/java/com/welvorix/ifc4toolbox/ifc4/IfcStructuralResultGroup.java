package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Class IfcStructuralResultGroup.
 */
@SuppressWarnings("all")
public class IfcStructuralResultGroup extends IfcGroup implements ClassInterface {

	/**
	 * Type names in the order of the eight attributes; initialize, getNonInverseAttributeClasses and
	 * getStepLine use the same order, so all four must change together.
	 */
	private static final String attributeTypeNames[] = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcAnalysisTheoryTypeEnum", "IfcStructuralLoadGroup", "IfcBoolean"};;
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Stays 0 until setStepLineNumber is called, so before that both getStepLine and
	 * getStepParameter write "#0".
	 */
	protected int stepLineNumber;


    /**
     * No direct access to this attribute. Use method getTheoryType to get the value.
     *
     */
	protected IfcAnalysisTheoryTypeEnum TheoryType;

    /**
     * No direct access to this attribute. Use method getResultForLoadGroup to get the value.
     *
     */
	protected IfcStructuralLoadGroup ResultForLoadGroup;

    /**
     * No direct access to this attribute. Use method getIsLinear to get the value.
     *
     */
	protected IfcBoolean IsLinear;

    /**
     * No direct access to this attribute. Use method getResultGroupFor_Inverse to get the value.
     *
     */
	protected SET<IfcStructuralAnalysisModel> ResultGroupFor_Inverse;

	/**
	 * Constructor for class IfcStructuralResultGroup.
	 */
	public IfcStructuralResultGroup() {
	}

	/**
	 * Constructor for class IfcStructuralResultGroup.
	 *
	 * @param GlobalId the IfcStructuralResultGroup's GlobalId
	 * @param OwnerHistory the IfcStructuralResultGroup's OwnerHistory
	 * @param Name the IfcStructuralResultGroup's Name
	 * @param Description the IfcStructuralResultGroup's Description
	 * @param ObjectType the IfcStructuralResultGroup's ObjectType
	 * @param TheoryType the IfcStructuralResultGroup's TheoryType
	 * @param ResultForLoadGroup the IfcStructuralResultGroup's ResultForLoadGroup
	 * @param IsLinear the IfcStructuralResultGroup's IsLinear
	 */
	public IfcStructuralResultGroup(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcAnalysisTheoryTypeEnum TheoryType, IfcStructuralLoadGroup ResultForLoadGroup, IfcBoolean IsLinear) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.TheoryType = TheoryType;
		this.ResultForLoadGroup = ResultForLoadGroup;
		this.IsLinear = IsLinear;
		// Adds this instance to the inverse set of the given load group, so the group sees it from
		// the moment of construction.
		registerWithLoadGroup();
	}

	/**
	 * Sets the parameters of the class IfcStructuralResultGroup in one call.
	 *
	 * @param GlobalId the IfcStructuralResultGroup's GlobalId
	 * @param OwnerHistory the IfcStructuralResultGroup's OwnerHistory
	 * @param Name the IfcStructuralResultGroup's Name
	 * @param Description the IfcStructuralResultGroup's Description
	 * @param ObjectType the IfcStructuralResultGroup's ObjectType
	 * @param TheoryType the IfcStructuralResultGroup's TheoryType
	 * @param ResultForLoadGroup the IfcStructuralResultGroup's ResultForLoadGroup
	 * @param IsLinear the IfcStructuralResultGroup's IsLinear
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcAnalysisTheoryTypeEnum TheoryType, IfcStructuralLoadGroup ResultForLoadGroup, IfcBoolean IsLinear) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.TheoryType = TheoryType;
		this.ResultForLoadGroup = ResultForLoadGroup;
		this.IsLinear = IsLinear;
		// Does the same registration as the constructor. Nothing is removed from a previously
		// referenced load group here.
		registerWithLoadGroup();
	}

	@Override
	final void initialize(ArrayList<CloneableObject> args) {
		GlobalId = (IfcGloballyUniqueId) args.get(0);
		OwnerHistory = (IfcOwnerHistory) args.get(1);
		Name = (IfcLabel) args.get(2);
		Description = (IfcText) args.get(3);
		ObjectType = (IfcLabel) args.get(4);
		TheoryType = (IfcAnalysisTheoryTypeEnum) args.get(5);
		ResultForLoadGroup = (IfcStructuralLoadGroup) args.get(6);
		IsLinear = (IfcBoolean) args.get(7);
		registerWithLoadGroup();
	}

	@Override
	final void destruct() {
		// Attribute values stay set. Only listeners and the inverse set of analysis models are
		// dropped.
		super.destruct();
		listeners = null;
		ResultGroupFor_Inverse = null;
	}

	/**
	 * Registers this instance in the inverse set of the referenced IfcStructuralLoadGroup.
	 * 
	 */
	private void registerWithLoadGroup() {
		// register this instance in the set "SourceOfResultGroup_Inverse"
		if (ResultForLoadGroup != null) {
			// The inverse set is created on first use, so a load group with no result groups keeps
			// null.
			if (ResultForLoadGroup.SourceOfResultGroup_Inverse == null)
				ResultForLoadGroup.SourceOfResultGroup_Inverse = new SET<IfcStructuralResultGroup>();
			ResultForLoadGroup.SourceOfResultGroup_Inverse.add(this);
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call, in the same order as attributeTypeNames.
		return new Class<?>[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcAnalysisTheoryTypeEnum.class, IfcStructuralLoadGroup.class, IfcBoolean.class};
	}

	/**
	 * Returns the names of all attributes that are redefined and derived.
	 * @return HashSet<String> redefinedDerivedAttributeTypes
	*/
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty, so getStepLine never writes "*" for this entity.
		return new HashSet<String>();
	}

	/* (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#getStepLine()
	 */
	@Override
	public String getStepLine() {
		// Each attribute is written as "*" when redefined-derived, as its STEP parameter when set,
		// or as "$" when null. With line number 12 and nothing set, this gives "#12=
		// IFCSTRUCTURALRESULTGROUP($,$,$,$,$,$,$,$);".
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCSTRUCTURALRESULTGROUP(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			line = line.concat("*" + ",");
		}
		else if (GlobalId != null) {
			String curEntitiesInterface = ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface());
			line = line.concat(curEntitiesInterface + ",");
		}
		else line = line.concat("$" + ",");
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			line = line.concat("*" + ",");
		}
		else if (OwnerHistory != null) {
			String curEntitiesInterface = ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface());
			line = line.concat(curEntitiesInterface + ",");
		}
		else line = line.concat("$" + ",");
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			line = line.concat("*" + ",");
		}
		else if (Name != null) {
			String curEntitiesInterface = ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface());
			line = line.concat(curEntitiesInterface + ",");
		}
		else line = line.concat("$" + ",");
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			line = line.concat("*" + ",");
		}
		else if (Description != null) {
			String curEntitiesInterface = ((RootInterface) Description).getStepParameter(IfcText.class.isInterface());
			line = line.concat(curEntitiesInterface + ",");
		}
		else line = line.concat("$" + ",");
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			line = line.concat("*" + ",");
		}
		else if (ObjectType != null) {
			String curEntitiesInterface = ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface());
			line = line.concat(curEntitiesInterface + ",");
		}
		else line = line.concat("$" + ",");
		if (getRedefinedDerivedAttributeTypes().contains("TheoryType")) {
			line = line.concat("*" + ",");
		}
		else if (TheoryType != null) {
			String curEntitiesInterface = ((RootInterface) TheoryType).getStepParameter(IfcAnalysisTheoryTypeEnum.class.isInterface());
			line = line.concat(curEntitiesInterface + ",");
		}
		else line = line.concat("$" + ",");
		if (getRedefinedDerivedAttributeTypes().contains("ResultForLoadGroup")) {
			line = line.concat("*" + ",");
		}
		else if (ResultForLoadGroup != null) {
			String curEntitiesInterface = ((RootInterface) ResultForLoadGroup).getStepParameter(IfcStructuralLoadGroup.class.isInterface());
			line = line.concat(curEntitiesInterface + ",");
		}
		else line = line.concat("$" + ",");
		if (getRedefinedDerivedAttributeTypes().contains("IsLinear")) {
			// The last attribute closes the record with ");" instead of a comma.
			line = line.concat("*" + ");");
		}
		else if (IsLinear != null) {
			String curEntitiesInterface = ((RootInterface) IsLinear).getStepParameter(IfcBoolean.class.isInterface());
			line = line.concat(curEntitiesInterface + ");");
		}
		else line = line.concat("$" + ");");
		return line;
	}

	/* (non-Javadoc)
	 * @see com.welvorix.step.core.IfcModelObject#getStepParameter(boolean)
	 */
	@Override
	public String getStepParameter(boolean setInIP) {
		// When this entity is referenced from another line, only "#" and its line number are
		// written, whatever setInIP is.
		return "#" + stepLineNumber;
	}

	/* (non-Javadoc)
	 * @see com.welvorix.step.core.IfcModelObject#getStepLineNumber()
	 */
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int lineNumber) {
		stepLineNumber = lineNumber;
	}

	/**
	 * Returns the content of the inverse Attribute "ResultGroupFor_Inverse".
	 *
	 * @return SET<IfcStructuralAnalysisModel> : Value of inverse Attribute ResultGroupFor_Inverse
	 */
	public SET<IfcStructuralAnalysisModel> getResultGroupFor_Inverse() {
	// A new SET is built from the inverse set, so callers work on a copy. The result is null while
	// no analysis model has registered.
	if (ResultGroupFor_Inverse!= null)
	return new SET<IfcStructuralAnalysisModel>(ResultGroupFor_Inverse);
	return null;
	}

	/**
	 * Sets the IfcStructuralResultGroup's value for the attribute TheoryType.
	 *
	 * @param ia the IfcStructuralResultGroup's TheoryType
	 */
	public void setTheoryType(IfcAnalysisTheoryTypeEnum ia) {
		TheoryType = ia;
		fireChangeEvent();
	}

	/**
	 * Returns the IfcStructuralResultGroup's value for the attribute TheoryType.
	 *
	 * @return IfcAnalysisTheoryTypeEnum : IfcStructuralResultGroup's TheoryType
	 */
	public IfcAnalysisTheoryTypeEnum getTheoryType() {
		return TheoryType;
	}

	/**
	 * Sets the IfcStructuralResultGroup's value for the attribute ResultForLoadGroup.
	 *
	 * @param islg the IfcStructuralResultGroup's ResultForLoadGroup
	 */
	public void setResultForLoadGroup(IfcStructuralLoadGroup islg) {
		// The old group must be detached before the field is reassigned. If the order were
		// reversed, the new group would lose this instance and the old one would keep it.
		if (ResultForLoadGroup != null && ResultForLoadGroup.SourceOfResultGroup_Inverse != null)
			ResultForLoadGroup.SourceOfResultGroup_Inverse.remove(this);
		ResultForLoadGroup = islg;
		// Passing null leaves this instance in no group's inverse set.
		if (ResultForLoadGroup != null) {
			if (ResultForLoadGroup.SourceOfResultGroup_Inverse == null)
				ResultForLoadGroup.SourceOfResultGroup_Inverse = new SET<IfcStructuralResultGroup>();
			ResultForLoadGroup.SourceOfResultGroup_Inverse.add(this);
		}
		fireChangeEvent();
	}

	/**
	 * Returns the IfcStructuralResultGroup's value for the attribute ResultForLoadGroup.
	 *
	 * @return IfcStructuralLoadGroup : IfcStructuralResultGroup's ResultForLoadGroup
	 */
	public IfcStructuralLoadGroup getResultForLoadGroup() {
		return ResultForLoadGroup;
	}

	/**
	 * Sets the IfcStructuralResultGroup's value for the attribute IsLinear.
	 *
	 * @param ib the IfcStructuralResultGroup's IsLinear
	 */
	public void setIsLinear(IfcBoolean ib) {
		IsLinear = ib;
		fireChangeEvent();
	}

	/**
	 * Returns the IfcStructuralResultGroup's value for the attribute IsLinear.
	 *
	 * @return IfcBoolean : IfcStructuralResultGroup's IsLinear
	 */
	public IfcBoolean getIsLinear() {
		return IsLinear;
	}

	/**
	 * Retrieves an AttributeCheckReport to check if all required attributes of this instance are set.
	 *
	 *@return AttributeCheckReport : AttributeCheckReport
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only these three attributes are required. Name, Description, ObjectType, OwnerHistory
		// and ResultForLoadGroup may be null.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("TheoryType", TheoryType != null);
		report.addDemandedAttribute("IsLinear", IsLinear != null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	/* (non-Javadoc)
	 * @see com.welvorix.step.core.IfcModelObject#addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener)
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(listener);
	}

	/* (non-Javadoc)
	 * @see com.welvorix.step.core.IfcModelObject#removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener)
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
		// An empty set is replaced by null, which is how fireChangeEvent recognises that there are
		// no listeners.
		if (listeners.size() == 0)
			listeners = null;
	}

	/* (non-Javadoc)
	 * @see com.welvorix.step.core.IfcModelObject#removeAllObjectChangeListeners()
	 */
	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (listeners == null)
			return;
		// This iterates the HashSet directly. A listener that adds or removes listeners during
		// notification causes a ConcurrentModificationException.
		for (ObjectChangeListener currentListener : listeners)
		currentListener.ifcModelObjectChange(this);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// Every attribute is cloned, including the load group. setResultForLoadGroup then
		// registers the new instance in the cloned group. The line number, listeners and inverse
		// set are not carried over.
		IfcStructuralResultGroup newInstance = new IfcStructuralResultGroup();
		if (GlobalId != null) {
			newInstance.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		if (OwnerHistory != null) {
			newInstance.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		if (Name != null) {
			newInstance.setName((IfcLabel) Name.clone());
		}
		if (Description != null) {
			newInstance.setDescription((IfcText) Description.clone());
		}
		if (ObjectType != null) {
			newInstance.setObjectType((IfcLabel) ObjectType.clone());
		}
		if (TheoryType != null) {
			newInstance.setTheoryType((IfcAnalysisTheoryTypeEnum) TheoryType.clone());
		}
		if (ResultForLoadGroup != null) {
			newInstance.setResultForLoadGroup((IfcStructuralLoadGroup) ResultForLoadGroup.clone());
		}
		if (IsLinear != null) {
			newInstance.setIsLinear((IfcBoolean) IsLinear.clone());
		}
		return newInstance;
	}

	/* (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#shallowCopy()
	 */
	@Override
	public Object shallowCopy() {
		// References are shared with this instance. setResultForLoadGroup adds the copy to the
		// same load group, so that group then lists both instances.
		IfcStructuralResultGroup newInstance = new IfcStructuralResultGroup();
		if (GlobalId != null) {
			newInstance.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			newInstance.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			newInstance.setName(Name);
		}
		if (Description != null) {
			newInstance.setDescription(Description);
		}
		if (ObjectType != null) {
			newInstance.setObjectType(ObjectType);
		}
		if (TheoryType != null) {
			newInstance.setTheoryType(TheoryType);
		}
		if (ResultForLoadGroup != null) {
			newInstance.setResultForLoadGroup(ResultForLoadGroup);
		}
		if (IsLinear != null) {
			newInstance.setIsLinear(IsLinear);
		}
		return newInstance;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Uses the runtime class, so for line 12 this gives "#12 IfcStructuralResultGroup", or the
		// subclass name for a subclass.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	/* (non-Javadoc)
	 * @see com.welvorix.step.core.IfcModelObject#getClassName()
	 */
	@Override
	public String getClassName() {
		// This is a fixed string, so unlike toString it stays the same in subclasses.
		return "IfcStructuralResultGroup";
	}
}
