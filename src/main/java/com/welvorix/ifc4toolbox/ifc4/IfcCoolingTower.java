package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**A cooling tower is a heat-rejecting device for an air-conditioning system or industrial installation where the water used to remove heat (to cool equipment or process fluids) is cooled, often to a temperature lower than that of the ambient air, by contact with the ambient air within a fill material inside the tower structure. The evaporation of a portion of the cooling water by contact with the air also contributes to heat removal and the evaporated water is continually replaced by water vapor-saturated (steam) water.
 * 
 * NOTE    This class is also frequently called heat rejecter, an ambiguous term because a heat exchanger can also be called a heat rejecter.
 */
public class IfcCoolingTower
		extends IfcEnergyConversionDevice
		implements com.welvorix.step.core.ClassInterface {

	/**
	 * Order is the STEP attribute order. It must match the constructor parameters, the positions
	 * read in initialize(ArrayList), the classes in getNonInverseAttributeClasses() and the order written by getStepLine. Reordering
	 * one of these without the others shifts every attribute by one slot.
	 */
	private static final String[] attributeTypeNames = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		//IfcObjectPlacement
		"IfcObjectPlacement",
		//IfcProductRepresentation
		"IfcProductRepresentation",
		"IfcIdentifier",
		//IfcCoolingTowerTypeEnum
		"IfcCoolingTowerTypeEnum",
	};
	/**
	 * Kept exactly as handed to setStepParameter(ArrayList) and returned unchanged by getStepParameter(). This class never fills
	 * or copies it.
	 */
	private ArrayList<CloneableObject> attributeList=null;
	/**
	 * Null whenever no listener is registered; fireChangeEvent relies on that to return early.
	 */
	private HashSet<ObjectChangeListener> changeListeners=null;
	
	/**
	 * Zero until setStepLineNumber(int) assigns it. getStepLine, getStepParameter and toString all print it, so an
	 * unnumbered object writes "#0".
	 */
	protected int stepLineNumber;
	protected IfcCoolingTowerTypeEnum PredefinedType;

	/** Remark: This is a not fully implement default constructor
	 * with no parameters, because not all parameters of this
	 * data class could be filled with meaningful values by default.
	 */
	public IfcCoolingTower(){
	}

	/** Creates the object from all of its attributes
	 * and links the inverse references.
	 */
	public IfcCoolingTower(
		// Origin: IfcRoot
		com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId GlobalId,
		// Origin: IfcRoot
		com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory OwnerHistory,
		// Origin: IfcRoot
		com.welvorix.ifc4toolbox.ifc4.IfcLabel Name,
		// Origin: IfcRoot
		com.welvorix.ifc4toolbox.ifc4.IfcText Description,
		// Origin: IfcObject
		com.welvorix.ifc4toolbox.ifc4.IfcLabel ObjectType,
		// Origin: IfcProduct
		com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement ObjectPlacement,
		// Origin: IfcProduct
		com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation Representation,
		// Origin: IfcElement
		com.welvorix.ifc4toolbox.ifc4.IfcIdentifier Tag,
		// Origin: IfcCoolingTower
		com.welvorix.ifc4toolbox.ifc4.IfcCoolingTowerTypeEnum PredefinedType){
		super();
		this.GlobalId=GlobalId;
		this.OwnerHistory=OwnerHistory;
		this.Name=Name;
		this.Description=Description;
		this.ObjectType=ObjectType;
		this.ObjectPlacement=ObjectPlacement;
		this.Representation=Representation;
		this.Tag=Tag;
		this.PredefinedType=PredefinedType;
		
		// Must run after every field is assigned, because it reads ObjectPlacement and
		// Representation.
		linkInverses();
	}

	/** Sets all attributes at once and links the inverse references.
	 * No change event is fired.
	 */
	public void setParameters(
		// Origin: IfcRoot
		com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId GlobalId,
		// Origin: IfcRoot
		com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory OwnerHistory,
		// Origin: IfcRoot
		com.welvorix.ifc4toolbox.ifc4.IfcLabel Name,
		// Origin: IfcRoot
		com.welvorix.ifc4toolbox.ifc4.IfcText Description,
		// Origin: IfcObject
		com.welvorix.ifc4toolbox.ifc4.IfcLabel ObjectType,
		// Origin: IfcProduct
		com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement ObjectPlacement,
		// Origin: IfcProduct
		com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation Representation,
		// Origin: IfcElement
		com.welvorix.ifc4toolbox.ifc4.IfcIdentifier Tag,
		// Origin: IfcCoolingTower
		com.welvorix.ifc4toolbox.ifc4.IfcCoolingTowerTypeEnum PredefinedType){
		this.GlobalId=GlobalId;
		this.OwnerHistory=OwnerHistory;
		this.Name=Name;
		this.Description=Description;
		this.ObjectType=ObjectType;
		this.ObjectPlacement=ObjectPlacement;
		this.Representation=Representation;
		this.Tag=Tag;
		this.PredefinedType=PredefinedType;
		
		linkInverses();
	}

	/**
	 * Fills all nine attributes by position, 0 to 8, in attributeTypeNames order. The list needs
	 * at least nine entries and each entry must be of its field's class, otherwise get or the cast
	 * throws. A null entry leaves that attribute null. No change event is fired.
	 */
	final void initialize(ArrayList<CloneableObject>  currentAttributes){
		//IfcGloballyUniqueId
		this.GlobalId=(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)currentAttributes.get(0);
		//IfcOwnerHistory
		this.OwnerHistory=(com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)currentAttributes.get(1);
		//IfcLabel
		this.Name=(com.welvorix.ifc4toolbox.ifc4.IfcLabel)currentAttributes.get(2);
		//IfcText
		this.Description=(com.welvorix.ifc4toolbox.ifc4.IfcText)currentAttributes.get(3);
		//IfcLabel
		this.ObjectType=(com.welvorix.ifc4toolbox.ifc4.IfcLabel)currentAttributes.get(4);
		//IfcObjectPlacement
		this.ObjectPlacement=(com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement)currentAttributes.get(5);
		//IfcProductRepresentation
		this.Representation=(com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation)currentAttributes.get(6);
		//IfcIdentifier
		this.Tag=(com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)currentAttributes.get(7);
		//IfcCoolingTowerTypeEnum
		this.PredefinedType=(com.welvorix.ifc4toolbox.ifc4.IfcCoolingTowerTypeEnum)currentAttributes.get(8);

		// Back references are linked only once all nine fields hold their new values.
		linkInverses();
	}
	
	/**
	 * Clears every change listener after the inherited destruct() has run.
	 */
	final void destruct(){
		super.destruct();
		this.changeListeners=null;
	}

	/**
	 * Adds this object to the inverse sets of the objects it refers to, creating each set the
	 * first time it is needed. Null attributes are skipped.
	 */
	private void linkInverses(){
		if(ObjectPlacement!=null){
			if(ObjectPlacement.PlacesObject_Inverse==null)
				ObjectPlacement.PlacesObject_Inverse=new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse; any other
		// IfcProductRepresentation gets no back reference from here.
		if(Representation!=null&&Representation instanceof com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape){
			if(((com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null)
				((com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse=new SET<IfcProduct>();
			((com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	/**
	 * Returns the shared static array itself, so writing into the result changes it for every
	 * instance.
	 */
	final String[] getNonInverseAttributeTypes(){
		return attributeTypeNames;
	}
	
	/**
	 * Builds a new array on each call, in the same order as attributeTypeNames.
	 */
	final Class<?>[] getNonInverseAttributeClasses(){
		return new Class<?>[] {
			com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,
			com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.ifc4toolbox.ifc4.IfcText.class,
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			//IfcObjectPlacement
			com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class,
			//IfcProductRepresentation
			com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class,
			com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,
			//IfcCoolingTowerTypeEnum
			com.welvorix.ifc4toolbox.ifc4.IfcCoolingTowerTypeEnum.class,
		};
	}
	
	/**
	 * getStepLine writes "*" for any attribute named here. This class names none, so each
	 * attribute is written from its value or as "$".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> derivedAttributes = new HashSet<String>();
		
		
		return derivedAttributes;
	}

	/**
	 * Builds one STEP data line. A null attribute becomes "$" and a name from
	 * getRedefinedDerivedAttributeTypes becomes "*". Any other attribute is written by its own
	 * getStepParameter. The last attribute closes with ");" instead of ",". For number 12 and no
	 * attributes set, the result is "#12= IFCCOOLINGTOWER($,$,$,$,$,$,$,$,$);".
	 */
	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";
		
		stepLine = stepLine.concat("IFCCOOLINGTOWER(");

		// GlobalId
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine = stepLine.concat("*,");
		else if(GlobalId!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)GlobalId).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class.isInterface())) + ",");
		else
			stepLine = stepLine.concat("$,");
		
		// OwnerHistory
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine = stepLine.concat("*,");
		else if(OwnerHistory!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)OwnerHistory).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class.isInterface())) + ",");
		else
			stepLine = stepLine.concat("$,");
		
		// Name
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine = stepLine.concat("*,");
		else if(Name!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)Name).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface())) + ",");
		else
			stepLine = stepLine.concat("$,");
		
		// Description
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine = stepLine.concat("*,");
		else if(Description!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)Description).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcText.class.isInterface())) + ",");
		else
			stepLine = stepLine.concat("$,");
		
		// ObjectType
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			stepLine = stepLine.concat("*,");
		else if(ObjectType!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)ObjectType).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface())) + ",");
		else
			stepLine = stepLine.concat("$,");
		
		// ObjectPlacement
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			stepLine = stepLine.concat("*,");
		else if(ObjectPlacement!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)ObjectPlacement).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class.isInterface())) + ",");
		else
			stepLine = stepLine.concat("$,");
		
		// Representation
		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
			stepLine = stepLine.concat("*,");
		else if(Representation!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)Representation).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class.isInterface())) + ",");
		else
			stepLine = stepLine.concat("$,");
		
		// Tag
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine = stepLine.concat("*,");
		else if(Tag!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)Tag).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface())) + ",");
		else
			stepLine = stepLine.concat("$,");
		
		// PredefinedType
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stepLine = stepLine.concat("*);");
		else if(PredefinedType!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)PredefinedType).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcCoolingTowerTypeEnum.class.isInterface())) + ");");
		else
			stepLine = stepLine.concat("$);");
		
		return stepLine;
	}

	/**
	 * Always writes a reference, whatever embedded says; for number 12 this is "#12".
	 */
	public String getStepParameter(boolean embedded) {
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}
	
	/**
	 * Sets the number used by getStepLine, getStepParameter and toString.
	 */
	final void setStepLineNumber(int number) {
		this.stepLineNumber = number;
	}
	
	/**This defines the predefined generic type for this cooling tower that is specified with an enumeration, if any of the predefined standard type does not apply, this value is set to USERDEFINED and the predefined type in Type is used instead.
	 * * @param value An attribute in IfcCoolingTower
	 */
	public void setPredefinedType(IfcCoolingTowerTypeEnum value) {
		this.PredefinedType = value;
		// Fires after the field is assigned, so listeners see the new value. Setting null fires as
		// well.
		fireChangeEvent();
	}
	
	/**This defines the predefined generic type for this cooling tower that is specified with an enumeration, if any of the predefined standard type does not apply, this value is set to USERDEFINED and the predefined type in Type is used instead.
	 * * @return An attribute in IfcCoolingTower
	 */
	public IfcCoolingTowerTypeEnum getPredefinedType(){
		return this.PredefinedType;
	}

	/**
	 * GlobalId is the only attribute reported as demanded; it counts as present when non-null.
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport fullDemandedReport = new AttributeCheckReport();
		fullDemandedReport.addDemandedAttribute("GlobalId", this.GlobalId!=null);
			
			return fullDemandedReport;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show through getStepParameter().
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributeList){
		this.attributeList=attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter(){
		return this.attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener changeListener) {
		// Starts with room for one listener and grows as more are added. Adding a listener that is
		// already present changes nothing.
		if(changeListeners == null)
			changeListeners = new HashSet<ObjectChangeListener>(1,1.0f);
		changeListeners.add(changeListener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener changeListener) {
		if(changeListeners == null)
			return;
		changeListeners.remove(changeListener);
		// Dropping the emptied set restores the null state that fireChangeEvent checks for.
		if(changeListeners.size() == 0)
			changeListeners = null;
	}
	
	/**
	 * Leaves the same null state as removing the last listener one by one.
	 */
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}
	
	protected void fireChangeEvent() {
		if(changeListeners == null)
			return;
		// The HashSet iterator is fail-fast, so a listener that adds or removes listeners on this
		// object during its callback can trigger a ConcurrentModificationException. The order of
		// calls follows the HashSet and is not fixed.
		Iterator<ObjectChangeListener>	changeListenerIterator = changeListeners.iterator();
		while(changeListenerIterator.hasNext())
			changeListenerIterator.next().ifcModelObjectChange(this);
	}

	/**
	 * Deep copy: each non-null attribute is cloned and passed through its setter. The step line
	 * number, the attribute list and the listeners are not carried over, so the copy starts at
	 * number 0 with no listeners.
	 */
	public Object clone(){
		// The new object has no listeners yet, so the event fired by setPredefinedType below
		// reaches no one.
		IfcCoolingTower clonedObject = new IfcCoolingTower();
		if(this.GlobalId!=null)
			clonedObject.setGlobalId((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)this.GlobalId.clone());
		if(this.OwnerHistory!=null)
			clonedObject.setOwnerHistory((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)this.OwnerHistory.clone());
		if(this.Name!=null)
			clonedObject.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.Name.clone());
		if(this.Description!=null)
			clonedObject.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText)this.Description.clone());
		if(this.ObjectType!=null)
			clonedObject.setObjectType((com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.ObjectType.clone());
		if(this.ObjectPlacement!=null)
			clonedObject.setObjectPlacement((com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement)this.ObjectPlacement.clone());
		if(this.Representation!=null)
			clonedObject.setRepresentation((com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation)this.Representation.clone());
		if(this.Tag!=null)
			clonedObject.setTag((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)this.Tag.clone());
		if(this.PredefinedType!=null)
			clonedObject.setPredefinedType((com.welvorix.ifc4toolbox.ifc4.IfcCoolingTowerTypeEnum)this.PredefinedType.clone());
		
		return clonedObject;
	}
	
	/**
	 * Like clone, except the copy shares each attribute object with this one, so a change made to
	 * a shared attribute shows in both.
	 */
	public Object shallowCopy(){
		IfcCoolingTower clonedObject = new IfcCoolingTower();
		if(this.GlobalId!=null)
			clonedObject.setGlobalId(this.GlobalId);
		if(this.OwnerHistory!=null)
			clonedObject.setOwnerHistory(this.OwnerHistory);
		if(this.Name!=null)
			clonedObject.setName(this.Name);
		if(this.Description!=null)
			clonedObject.setDescription(this.Description);
		if(this.ObjectType!=null)
			clonedObject.setObjectType(this.ObjectType);
		if(this.ObjectPlacement!=null)
			clonedObject.setObjectPlacement(this.ObjectPlacement);
		if(this.Representation!=null)
			clonedObject.setRepresentation(this.Representation);
		if(this.Tag!=null)
			clonedObject.setTag(this.Tag);
		if(this.PredefinedType!=null)
			clonedObject.setPredefinedType(this.PredefinedType);
		return clonedObject;
	}

	/**
	 * For number 12 this gives "#12 IfcCoolingTower". getSimpleName follows the runtime class,
	 * while getClassName returns a fixed name.
	 */
	public String toString(){
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcCoolingTower";
	}
	
}
