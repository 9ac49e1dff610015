package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/****
	This defines the template by which occurrences of cooling towers are created.
	* Attributes:
	* * PredefinedType: This defines the predefined generic type for this cooling tower that is specified with an enumeration, if any of the predefined standard type does not apply, this value is set to USERDEFINED and the predefined type in Type is used instead.
*/
public class IfcCoolingTowerType
		extends IfcEnergyConversionDeviceType
		implements com.welvorix.step.core.ClassInterface {

	/**
	 * Order is the STEP attribute order. It must match the constructor parameters, the positions 0
	 * to 9 read in initialize(ArrayList), the classes in getNonInverseAttributeClasses() and the order written by getStepLine. The
	 * element types of the SET and LIST entries are recorded only here, since getNonInverseAttributeClasses() holds the raw
	 * collection classes.
	 */
	private static final String[] attributeTypeNames = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		//IfcIdentifier
		"IfcIdentifier",
		//SET<IfcPropertySetDefinition>
		"SET<IfcPropertySetDefinition>",
		//LIST<IfcRepresentationMap>
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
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
	public IfcCoolingTowerType(){
	}

	/** Creates the object from all of its attributes
	 * and links the inverse references.
	 */
	public IfcCoolingTowerType(
		// Origin: IfcRoot
		com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId GlobalId,
		// Origin: IfcRoot
		com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory OwnerHistory,
		// Origin: IfcRoot
		com.welvorix.ifc4toolbox.ifc4.IfcLabel Name,
		// Origin: IfcRoot
		com.welvorix.ifc4toolbox.ifc4.IfcText Description,
		// Origin: IfcTypeObject
		com.welvorix.ifc4toolbox.ifc4.IfcIdentifier ApplicableOccurrence,
		// Origin: IfcTypeObject
		SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition> HasPropertySets,
		// Origin: IfcTypeProduct
		LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap> RepresentationMaps,
		// Origin: IfcTypeProduct
		com.welvorix.ifc4toolbox.ifc4.IfcLabel Tag,
		// Origin: IfcElementType
		com.welvorix.ifc4toolbox.ifc4.IfcLabel ElementType,
		// Origin: IfcCoolingTowerType
		com.welvorix.ifc4toolbox.ifc4.IfcCoolingTowerTypeEnum PredefinedType){
		super();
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
		
		// Must run after HasPropertySets is assigned, since linkInverses walks that set.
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
		// Origin: IfcTypeObject
		com.welvorix.ifc4toolbox.ifc4.IfcIdentifier ApplicableOccurrence,
		// Origin: IfcTypeObject
		SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition> HasPropertySets,
		// Origin: IfcTypeProduct
		LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap> RepresentationMaps,
		// Origin: IfcTypeProduct
		com.welvorix.ifc4toolbox.ifc4.IfcLabel Tag,
		// Origin: IfcElementType
		com.welvorix.ifc4toolbox.ifc4.IfcLabel ElementType,
		// Origin: IfcCoolingTowerType
		com.welvorix.ifc4toolbox.ifc4.IfcCoolingTowerTypeEnum PredefinedType){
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
		
		linkInverses();
	}

	/**
	 * Fills all ten attributes by position, 0 to 9, in attributeTypeNames order. The list needs at
	 * least ten entries and each entry must be of its field's class, otherwise get or the cast
	 * throws. No change event is fired.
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
		//IfcIdentifier
		this.ApplicableOccurrence=(com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)currentAttributes.get(4);
		//SET<IfcPropertySetDefinition>
		this.HasPropertySets=(SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition>)currentAttributes.get(5);
		//LIST<IfcRepresentationMap>
		this.RepresentationMaps=(LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap>)currentAttributes.get(6);
		//IfcLabel
		this.Tag=(com.welvorix.ifc4toolbox.ifc4.IfcLabel)currentAttributes.get(7);
		//IfcLabel
		this.ElementType=(com.welvorix.ifc4toolbox.ifc4.IfcLabel)currentAttributes.get(8);
		//IfcCoolingTowerTypeEnum
		this.PredefinedType=(com.welvorix.ifc4toolbox.ifc4.IfcCoolingTowerTypeEnum)currentAttributes.get(9);

		// Back references are linked only once all ten fields hold their new values.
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
	 * Only the elements of HasPropertySets are linked: each gets this object in its
	 * DefinesType_Inverse, and that set is created the first time it is needed. A null
	 * HasPropertySets is skipped, but a null element inside it throws NullPointerException.
	 */
	private void linkInverses(){
		if (this.HasPropertySets != null) {
			Iterator<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition> attrPtr = this.HasPropertySets.iterator();
			while(attrPtr.hasNext()){
				com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition HasPropertySetsAttr = attrPtr.next();
				if(HasPropertySetsAttr.DefinesType_Inverse == null)
					HasPropertySetsAttr.DefinesType_Inverse = new SET<IfcTypeObject>();
				HasPropertySetsAttr.DefinesType_Inverse.add(this);
			};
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
	 * SET.class and LIST.class carry no element type; IfcPropertySetDefinition and
	 * IfcRepresentationMap appear only in attributeTypeNames.
	 */
	final Class<?>[] getNonInverseAttributeClasses(){
		return new Class<?>[] {
			com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,
			com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.ifc4toolbox.ifc4.IfcText.class,
			//IfcIdentifier
			com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,
			//SET<IfcPropertySetDefinition>
			SET.class,
			//LIST<IfcRepresentationMap>
			LIST.class,
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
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
	 * Builds one STEP data line: "$" for null, "*" for a name from
	 * getRedefinedDerivedAttributeTypes, otherwise the attribute's own getStepParameter, with ");"
	 * after the last attribute. For number 7 and no attributes set, the result is "#7=
	 * IFCCOOLINGTOWERTYPE($,$,$,$,$,$,$,$,$,$);".
	 */
	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";
		
		stepLine = stepLine.concat("IFCCOOLINGTOWERTYPE(");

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
		
		// ApplicableOccurrence
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			stepLine = stepLine.concat("*,");
		else if(ApplicableOccurrence!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)ApplicableOccurrence).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface())) + ",");
		else
			stepLine = stepLine.concat("$,");
		
		// HasPropertySets
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			stepLine = stepLine.concat("*,");
		else if(HasPropertySets!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)HasPropertySets).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition.class.isInterface())) + ",");
		else
			stepLine = stepLine.concat("$,");
		
		// RepresentationMaps
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			stepLine = stepLine.concat("*,");
		else if(RepresentationMaps!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)RepresentationMaps).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap.class.isInterface())) + ",");
		else
			stepLine = stepLine.concat("$,");
		
		// Tag
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine = stepLine.concat("*,");
		else if(Tag!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)Tag).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface())) + ",");
		else
			stepLine = stepLine.concat("$,");
		
		// ElementType
		if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
			stepLine = stepLine.concat("*,");
		else if(ElementType!=null)
			stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)ElementType).getStepParameter((com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface())) + ",");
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
	 * Always writes a reference, whatever embedded says; for number 7 this is "#7".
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
	 * * @param value An attribute in IfcCoolingTowerType
	 */
	public void setPredefinedType(IfcCoolingTowerTypeEnum value) {
		this.PredefinedType = value;
		// Fires after the field is assigned, so listeners see the new value. Setting null fires as
		// well.
		fireChangeEvent();
	}
	
	/**This defines the predefined generic type for this cooling tower that is specified with an enumeration, if any of the predefined standard type does not apply, this value is set to USERDEFINED and the predefined type in Type is used instead.
	 * * @return An attribute in IfcCoolingTowerType
	 */
	public IfcCoolingTowerTypeEnum getPredefinedType(){
		return this.PredefinedType;
	}

	/**
	 * GlobalId and PredefinedType are reported as demanded; each counts as present when non-null.
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport fullDemandedReport = new AttributeCheckReport();
		fullDemandedReport.addDemandedAttribute("GlobalId", this.GlobalId!=null);
		fullDemandedReport.addDemandedAttribute("PredefinedType", this.PredefinedType!=null);
			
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
	
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}
	
	protected void fireChangeEvent() {
		if(changeListeners == null)
			return;
		// The HashSet iterator is fail-fast, so a listener that adds or removes listeners on this
		// object during its callback can trigger a ConcurrentModificationException. The order of
		// calls is not fixed.
		Iterator<ObjectChangeListener>	changeListenerIterator = changeListeners.iterator();
		while(changeListenerIterator.hasNext())
			changeListenerIterator.next().ifcModelObjectChange(this);
	}

	/**
	 * Deep copy through the setters: each non-null attribute is cloned, and the two collections
	 * are copied by their own clone(). The step line number, the attribute list and the listeners
	 * are not carried over, so the copy starts at number 0.
	 */
	public Object clone(){
		// The new object has no listeners yet, so the event fired by setPredefinedType below
		// reaches no one.
		IfcCoolingTowerType clonedObject = new IfcCoolingTowerType();
		if(this.GlobalId!=null)
			clonedObject.setGlobalId((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)this.GlobalId.clone());
		if(this.OwnerHistory!=null)
			clonedObject.setOwnerHistory((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)this.OwnerHistory.clone());
		if(this.Name!=null)
			clonedObject.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.Name.clone());
		if(this.Description!=null)
			clonedObject.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText)this.Description.clone());
		if(this.ApplicableOccurrence!=null)
			clonedObject.setApplicableOccurrence((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)this.ApplicableOccurrence.clone());
		if(this.HasPropertySets!=null)
			clonedObject.setHasPropertySets((SET<com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition>)this.HasPropertySets.clone());
		if(this.RepresentationMaps!=null)
			clonedObject.setRepresentationMaps((LIST<com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap>)this.RepresentationMaps.clone());
		if(this.Tag!=null)
			clonedObject.setTag((com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.Tag.clone());
		if(this.ElementType!=null)
			clonedObject.setElementType((com.welvorix.ifc4toolbox.ifc4.IfcLabel)this.ElementType.clone());
		if(this.PredefinedType!=null)
			clonedObject.setPredefinedType((com.welvorix.ifc4toolbox.ifc4.IfcCoolingTowerTypeEnum)this.PredefinedType.clone());
		
		return clonedObject;
	}
	
	/**
	 * The copy shares every attribute with this one, including the same SET and LIST objects, so
	 * adding to either collection shows in both.
	 */
	public Object shallowCopy(){
		IfcCoolingTowerType clonedObject = new IfcCoolingTowerType();
		if(this.GlobalId!=null)
			clonedObject.setGlobalId(this.GlobalId);
		if(this.OwnerHistory!=null)
			clonedObject.setOwnerHistory(this.OwnerHistory);
		if(this.Name!=null)
			clonedObject.setName(this.Name);
		if(this.Description!=null)
			clonedObject.setDescription(this.Description);
		if(this.ApplicableOccurrence!=null)
			clonedObject.setApplicableOccurrence(this.ApplicableOccurrence);
		if(this.HasPropertySets!=null)
			clonedObject.setHasPropertySets(this.HasPropertySets);
		if(this.RepresentationMaps!=null)
			clonedObject.setRepresentationMaps(this.RepresentationMaps);
		if(this.Tag!=null)
			clonedObject.setTag(this.Tag);
		if(this.ElementType!=null)
			clonedObject.setElementType(this.ElementType);
		if(this.PredefinedType!=null)
			clonedObject.setPredefinedType(this.PredefinedType);
		return clonedObject;
	}

	/**
	 * For number 7 this gives "#7 IfcCoolingTowerType". getSimpleName follows the runtime class,
	 * while getClassName returns a fixed name.
	 */
	public String toString(){
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcCoolingTowerType";
	}
	
}
