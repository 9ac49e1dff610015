/*
 * Models a burner type as a STEP entity with ten attributes: nine inherited, plus PredefinedType
 * declared here. Among them are a SET of property set definitions and a LIST of representation
 * maps. The full constructor, setParameters and initialize each end in linkInverses, which
 * registers this type in the DefinesType inverse of every property set it holds. getStepLine
 * writes the ten attributes in attributeTypeNames order as one numbered line, and getStepParameter
 * gives the '#n' reference other lines use. Changing PredefinedType through its setter notifies a
 * listener set that is created only when first needed.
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

public class IfcBurnerType extends IfcEnergyConversionDeviceType 
            implements ClassInterface 
{
	/**
	 * Required: checkDemandedAttributes reports it as missing when null. It sits at index 9, the
	 * last position in every ordered method.
	 */
	protected IfcBurnerTypeEnum PredefinedType; 

	/**
	 * Same order as the constructor parameters, the initialize indices, getNonInverseAttributeClasses and
	 * getStepLine. The element types of the SET and LIST are recorded only here, because
	 * getNonInverseAttributeClasses gives the raw SET and LIST classes.
	 */
	private static final String[] attributeTypeNames = {
		"IfcGloballyUniqueId", "IfcOwnerHistory", 
		"IfcLabel", "IfcText",
		"IfcIdentifier", "SET<IfcPropertySetDefinition>", 
		"LIST<IfcRepresentationMap>", "IfcLabel", 
		"IfcLabel", "IfcBurnerTypeEnum"
	};

	/**
	 * Keeps the list last passed to setStepParameter and returns that same reference from
	 * getStepParameter(); no other method here uses it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null means no listeners; the add and remove methods create and discard the set so that this
	 * stays true.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * 0 until setStepLineNumber is called; after that it is the number that getStepLine,
	 * getStepParameter and toString print.
	 */
	protected int stepLineNumber;

	/**
	 * Leaves every attribute null and links no inverses. clone, shallowCopy and initialize start
	 * from this constructor.
	 */
	public IfcBurnerType() {};

	/**
	 * Stores the collections by reference, so later changes to the caller's SET are seen by this
	 * type. linkInverses, however, runs only over the elements present at construction.
	 */
	public IfcBurnerType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory,
			IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps,
			IfcLabel Tag, IfcLabel ElementType, IfcBurnerTypeEnum PredefinedType) 
	{
		this.GlobalId = GlobalId; this.OwnerHistory = OwnerHistory; 
		this.Name = Name; this.Description = Description; 
		this.ApplicableOccurrence = ApplicableOccurrence; 
		this.HasPropertySets = HasPropertySets; 
		this.RepresentationMaps = RepresentationMaps; this.Tag = Tag; 
		this.ElementType = ElementType; this.PredefinedType = PredefinedType;

		linkInverses();
	}

	/**
	 * Replaces all ten attributes and reruns linkInverses over the new HasPropertySets; no change
	 * event is fired.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory,
			IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps,
			IfcLabel Tag, IfcLabel ElementType, IfcBurnerTypeEnum PredefinedType) 
	{
		this.GlobalId = GlobalId; this.OwnerHistory = OwnerHistory; 
		this.Name = Name; this.Description = Description; 
		this.ApplicableOccurrence = ApplicableOccurrence; 
		this.HasPropertySets = HasPropertySets; 
		this.RepresentationMaps = RepresentationMaps; this.Tag = Tag; 
		this.ElementType = ElementType; this.PredefinedType = PredefinedType;

		linkInverses();
	}

	/**
	 * Reads the ten attributes by position. The SET and LIST casts are unchecked, so a wrongly
	 * typed HasPropertySets element passes here and only throws ClassCastException when
	 * linkInverses iterates it. A short list throws IndexOutOfBoundsException partway through,
	 * leaving the earlier fields set.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> parameterList) {
		this.GlobalId = (IfcGloballyUniqueId)parameterList.get(0); 
		this.OwnerHistory = (IfcOwnerHistory)parameterList.get(1); 
		this.Name = (IfcLabel)parameterList.get(2); 
		this.Description = (IfcText)parameterList.get(3); 
		this.ApplicableOccurrence = 
			(IfcIdentifier)parameterList.get(4); 
		this.HasPropertySets = 
			(SET<IfcPropertySetDefinition>)
			parameterList.get(5); 
		this.RepresentationMaps = 
			(LIST<IfcRepresentationMap>)
			parameterList.get(6); 
		this.Tag = (IfcLabel)parameterList.get(7); 
		this.ElementType = (IfcLabel)parameterList.get(8); 
		this.PredefinedType = 
			(IfcBurnerTypeEnum)parameterList.get(9);

		linkInverses();
	}

	@Override
	final void destruct(){
		super.destruct();
		listeners = null;
	}

	/**
	 * Adds this type to the DefinesType inverse of each property set definition held, creating
	 * that SET on first use. A null or empty HasPropertySets links nothing, and representation
	 * maps are not linked here.
	 */
	private void linkInverses(){
		if (HasPropertySets != null){
			for (IfcPropertySetDefinition element: HasPropertySets){
				if (element.DefinesType_Inverse == null)
					element.DefinesType_Inverse = new 
						SET<IfcTypeObject>();
				element.DefinesType_Inverse.add(this);
			}
		}
	}

	final String[] getNonInverseAttributeTypes(){
		return attributeTypeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses(){
		return new Class<?>[] {IfcGloballyUniqueId.class,
				IfcOwnerHistory.class, IfcLabel.class,
				IfcText.class, IfcIdentifier.class,
				SET.class, LIST.class, IfcLabel.class,
				IfcLabel.class, IfcBurnerTypeEnum.class};
	}

	/**
	 * Always empty in this class, so getStepLine never writes '*' unless a subclass overrides
	 * this; a new set is built for each of the ten lookups per line.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();
		
		return redefinedDerivedAttributeTypes;
	}

	@Override
	public String getStepLine() {
		// With stepLineNumber 7 and no attributes set, the line is '#7=
		// IFCBURNERTYPE($,$,$,$,$,$,$,$,$,$);', with ten placeholders. A set attribute is replaced
		// by its own getStepParameter output.
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCBURNERTYPE(");

		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) 
   			stepLine = stepLine.concat("*,");
		else if (GlobalId != null) 
   			stepLine = stepLine.concat(((RootInterface)GlobalId).
				getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) 
   			stepLine = stepLine.concat("*,");
		else if (OwnerHistory != null) 
   			stepLine = stepLine.concat(((RootInterface)OwnerHistory).
				getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Name")) 
   			stepLine = stepLine.concat("*,");
		else if (Name != null) 
   			stepLine = stepLine.concat(((RootInterface)Name).
				getStepParameter(IfcLabel.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Description")) 
   			stepLine = stepLine.concat("*,");
		else if (Description != null) 
   			stepLine = stepLine.concat(((RootInterface)Description).
				getStepParameter(IfcText.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) 
   			stepLine = stepLine.concat("*,");
		else if (ApplicableOccurrence != null) 
   			stepLine = stepLine.concat(((RootInterface)ApplicableOccurrence).
				getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		// For the two collections, the flag comes from the element type, IfcPropertySetDefinition
		// here and IfcRepresentationMap below, not from SET or LIST.
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) 
   			stepLine = stepLine.concat("*,");
		else if (HasPropertySets != null) 
   			stepLine = stepLine.concat(((RootInterface)HasPropertySets).
				getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) 
   			stepLine = stepLine.concat("*,");
		else if (RepresentationMaps != null) 
   			stepLine = stepLine.concat(((RootInterface)RepresentationMaps).
				getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Tag")) 
   			stepLine = stepLine.concat("*,");
		else if (Tag != null) 
   			stepLine = stepLine.concat(((RootInterface)Tag).
				getStepParameter(IfcLabel.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) 
   			stepLine = stepLine.concat("*,");
		else if (ElementType != null) 
   			stepLine = stepLine.concat(((RootInterface)ElementType).
				getStepParameter(IfcLabel.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		// The last attribute ends the line with ');' rather than a comma.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) 
   			stepLine = stepLine.concat("*);");
		else if (PredefinedType != null) 
   			stepLine = stepLine.concat(((RootInterface)PredefinedType).
				getStepParameter(IfcBurnerTypeEnum.class.isInterface()) + ");");
		else 
   			stepLine = stepLine.concat("$);");
		return stepLine;
	}

	@Override
	public String getStepParameter(boolean generalized) {
		String stepLine = "#" + stepLineNumber;
		return stepLine;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Stores the value before notifying listeners; null is accepted here, but it then fails
	 * checkDemandedAttributes and is written as '$'.
	 */
	public void setPredefinedType(IfcBurnerTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

   public IfcBurnerTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	 * Reports two demanded attributes, GlobalId and PredefinedType, and each passes only when
	 * non-null.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = 
			new AttributeCheckReport();
		checkReport.addDemandedAttribute("GlobalId", GlobalId != null);
		checkReport.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return checkReport;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}

	@Override
	public String getClassName() {
		return "IfcBurnerType";
	}

	/**
	 * Initial capacity 1 with load factor 1 sizes the set for a single listener; a duplicate
	 * listener is stored once.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(listener);
	}

	/**
	 * Discards the set once it is empty, restoring the state in which null means no listeners.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null) return;
		listeners.remove(listener);
		if (listeners.size() == 0) listeners = null;
	}

	public void removeAllObjectChangeListeners(){
		listeners = null;
	}

	/**
	 * Iterates the set directly, so listeners must not register or remove listeners while they are
	 * being notified.
	 */
	protected void fireChangeEvent(){
		if (listeners == null) return;
		for (ObjectChangeListener listener: listeners)
			listener.ifcModelObjectChange(this);
	}

	/**
	 * Passes each non-null attribute's own clone through the setters, with the collections copied
	 * by SET.clone and LIST.clone. Listeners and the stored step parameter list are not copied.
	 */
	@Override
	public Object clone(){
		IfcBurnerType clone = new IfcBurnerType();

		if (GlobalId != null) 
			clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());

		if (OwnerHistory != null) 
			clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());

		if (Name != null) 
			clone.setName((IfcLabel)Name.clone());

		if (Description != null) 
			clone.setDescription((IfcText)Description.clone());

		if (ApplicableOccurrence != null) 
			clone.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());

		if (HasPropertySets != null) 
			clone.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());

		if (RepresentationMaps != null) 
			clone.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());

		if (Tag != null) 
			clone.setTag((IfcLabel)Tag.clone());

		if (ElementType != null) 
			clone.setElementType((IfcLabel)ElementType.clone());

		if (PredefinedType != null) 
			clone.setPredefinedType((IfcBurnerTypeEnum)PredefinedType.clone());
		return clone;
	}

	/**
	 * Shares every attribute object, including the HasPropertySets and RepresentationMaps
	 * collections, so adding an element to either collection affects both types.
	 */
	@Override
	public Object shallowCopy(){
		IfcBurnerType clone = new IfcBurnerType();

		if (GlobalId != null) 
			clone.setGlobalId(GlobalId);

		if (OwnerHistory != null) 
			clone.setOwnerHistory(OwnerHistory);

		if (Name != null) 
			clone.setName(Name);

		if (Description != null) 
			clone.setDescription(Description);

		if (ApplicableOccurrence != null) 
			clone.setApplicableOccurrence(ApplicableOccurrence);

		if (HasPropertySets != null) 
			clone.setHasPropertySets(HasPropertySets);

		if (RepresentationMaps != null) 
			clone.setRepresentationMaps(RepresentationMaps);

		if (Tag != null) 
			clone.setTag(Tag);

		if (ElementType != null) 
			clone.setElementType(ElementType);

		if (PredefinedType != null) 
			clone.setPredefinedType(PredefinedType);
		return clone;
	}

	/**
	 * Prints '#' plus the line number and the runtime simple class name, for example '#7
	 * IfcBurnerType'.
	 */
	public String toString(){
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("#").append(getStepLineNumber()).append(" ").
		append(this.getClass().getSimpleName());
		return stringBuilder.toString();
	}

}
