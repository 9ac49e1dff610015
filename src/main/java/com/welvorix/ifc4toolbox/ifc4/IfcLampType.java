/*
 * Represents a lamp type entity and writes it out as one STEP line of the form "#n=
 * IFCLAMPTYPE(...);". It holds ten attributes: nine fields it inherits and its own PredefinedType.
 * The constructor, setParameters and initialize each assign all ten and then call updateInverses,
 * which links this object back from every property set in HasPropertySets. The array
 * attributeTypes, getNonInverseAttributeClasses, initialize and getStepLine all depend on the same
 * ten-position order. Change listeners are kept in a set that is created only when needed, and
 * setPredefinedType notifies them.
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
  * An IfcLampType defines a standard lamp.
 */
public class IfcLampType extends IfcFlowTerminalType implements ClassInterface {

	/**
	 * Index i names the type that initialize(ArrayList) reads at parameters.get(i) and that getStepLine
	 * writes at position i. Keep this order and length in step with getNonInverseAttributeClasses(), the constructor and
	 * setParameters.
	 */
	private static final String[] attributeTypes = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcLampTypeEnum"};
	/**
	 * Stored by setStepParameter and returned by getStepParameter(); nothing else in this class
	 * reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null while no listener is registered; it is created on the first add and reset to null
	 * by removing the last listener, by removeAllObjectChangeListeners and by destruct.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * The number written after "#" by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	/**
	 * The only attribute declared in this class; the other nine that getStepLine writes are
	 * inherited fields.
	 */
	protected IfcLampTypeEnum PredefinedType;

	/**
	 * Leaves every attribute null and creates no inverse links; clone and shallowCopy start from
	 * an object made this way.
	 */
	public IfcLampType() {
	}

	public IfcLampType(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcLampTypeEnum predefinedType) {
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ApplicableOccurrence = applicableOccurrence;
		this.HasPropertySets = hasPropertySets;
		this.RepresentationMaps = representationMaps;
		this.Tag = tag;
		this.ElementType = elementType;
		this.PredefinedType = predefinedType;
		this.updateInverses();
	}

	/**
	 * Does the same as the full constructor and fires no change event; updateInverses only adds
	 * links, so property sets dropped from HasPropertySets keep this object in their
	 * DefinesType_Inverse.
	 */
	public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcLampTypeEnum predefinedType) {
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ApplicableOccurrence = applicableOccurrence;
		this.HasPropertySets = hasPropertySets;
		this.RepresentationMaps = representationMaps;
		this.Tag = tag;
		this.ElementType = elementType;
		this.PredefinedType = predefinedType;
		this.updateInverses();
	}

	/**
	 * The list needs at least ten entries, in attributeTypes order; a null entry becomes a null
	 * attribute, and an object of the wrong type at an index makes its cast throw
	 * ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> parameters) {
		this.GlobalId = (IfcGloballyUniqueId) parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory) parameters.get(1);
		this.Name = (IfcLabel) parameters.get(2);
		this.Description = (IfcText) parameters.get(3);
		this.ApplicableOccurrence = (IfcIdentifier) parameters.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>) parameters.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>) parameters.get(6);
		this.Tag = (IfcLabel) parameters.get(7);
		this.ElementType = (IfcLabel) parameters.get(8);
		this.PredefinedType = (IfcLampTypeEnum) parameters.get(9);
		this.updateInverses();
	}

	/**
	 * Runs the superclass teardown first, then drops the listeners, so no change event reaches
	 * them afterwards.
	 */
	final void destruct() {
		super.destruct();
		this.changeListeners = null;
	}

	/**
	 * For each property set it creates DefinesType_Inverse if it is still null, then adds this
	 * object; it does nothing when HasPropertySets is null.
	 */
	private void updateInverses() {
		if (HasPropertySets != null) {
			for (IfcPropertySetDefinition tempItem : HasPropertySets) {
				if (tempItem.DefinesType_Inverse == null) {
					tempItem.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				tempItem.DefinesType_Inverse.add(this);
			}
		}

	}

	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}

	/**
	 * Builds a new array on each call; positions 5 and 6 give only the raw SET and LIST classes,
	 * so the element types must be read from attributeTypes.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] classes = {com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcText.class, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class, com.welvorix.step.core.SET.class, com.welvorix.step.core.LIST.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcLampTypeEnum.class};
		return classes;
	}

	/**
	 * Always empty here, so every contains check in getStepLine is false and this class never
	 * writes "*" for an attribute.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * Each attribute is written as its own getStepParameter text, with "$" for null, and the
	 * isInterface() result of the attribute's type is passed as the flag; for example, line number
	 * 12 with only GlobalId and PredefinedType set gives "#12=
	 * IFCLAMPTYPE(<id>,$,$,$,$,$,$,$,$,<type>);".
	 */
	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCLAMPTYPE(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		}
		else {
			if (this.GlobalId != null)
				stepLine = stepLine.concat(((RootInterface) this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		}
		else {
			if (this.OwnerHistory != null)
				stepLine = stepLine.concat(((RootInterface) this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		}
		else {
			if (this.Name != null)
				stepLine = stepLine.concat(((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		}
		else {
			if (this.Description != null)
				stepLine = stepLine.concat(((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			stepLine = stepLine.concat("*,");
		}
		else {
			if (this.ApplicableOccurrence != null)
				stepLine = stepLine.concat(((RootInterface) this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			stepLine = stepLine.concat("*,");
		}
		else {
			if (this.HasPropertySets != null)
				stepLine = stepLine.concat(((RootInterface) this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			stepLine = stepLine.concat("*,");
		}
		else {
			if (this.RepresentationMaps != null)
				stepLine = stepLine.concat(((RootInterface) this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine = stepLine.concat("*,");
		}
		else {
			if (this.Tag != null)
				stepLine = stepLine.concat(((RootInterface) this.Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			stepLine = stepLine.concat("*,");
		}
		else {
			if (this.ElementType != null)
				stepLine = stepLine.concat(((RootInterface) this.ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}
		// The last attribute closes the line with ");" instead of the "," used after the first
		// nine.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			stepLine = stepLine.concat("*);");
		}
		else {
			if (this.PredefinedType != null)
				stepLine = stepLine.concat(((RootInterface) this.PredefinedType).getStepParameter(IfcLampTypeEnum.class.isInterface()) + ");");
			else
				stepLine = stepLine.concat("$);");
		}
		return stepLine;
	}

	/**
	 * Returns the reference "#n" whatever the flag is, so other entities that point to this one
	 * write only its line number.
	 */
	public String getStepParameter(boolean isForSelectType) {
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int lineNumber) {
		stepLineNumber = lineNumber;
	}

	/**
	 * Only this setter fires a change event; the constructor, setParameters and initialize assign
	 * PredefinedType without notifying anyone.
	 */
	public void setPredefinedType(IfcLampTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

	public IfcLampTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	 * Only GlobalId and PredefinedType are reported as demanded, each marked present when it is
	 * non-null.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
		return attributeCheckReport;
	}

	/**
	 * Keeps the list as given, without copying it.
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	/**
	 * The set starts with capacity 1 and load factor 1.0, and adding the same listener twice keeps
	 * only one entry.
	 */
	public void addObjectChangeListener(ObjectChangeListener changeListener) {
		if (changeListeners == null)
			changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		changeListeners.add(changeListener);
	}

	/**
	 * Nothing happens when no listener was ever added; the set goes back to null after the last
	 * removal, so fireChangeEvent returns at once.
	 */
	public void removeObjectChangeListener(ObjectChangeListener changeListener) {
		if (changeListeners == null)
			return;
		changeListeners.remove(changeListener);
		if (changeListeners.size() == 0)
			changeListeners = null;
	}
	
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	/**
	 * Walks the live set directly, so listeners must not add or remove listeners from inside
	 * ifcModelObjectChange.
	 */
	protected void fireChangeEvent() {
		if (changeListeners == null)
			return;
		for (ObjectChangeListener tempChangeListener : changeListeners) {
			tempChangeListener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Deep-copies each non-null attribute through its own clone and the matching setter; the copy
	 * keeps line number 0 and gets no listeners and no attributeList.
	 */
	public Object clone() {
		IfcLampType newObject = new IfcLampType();
		if (GlobalId != null) {
			newObject.setGlobalId((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId) GlobalId.clone());
		}
		if (OwnerHistory != null) {
			newObject.setOwnerHistory((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory) OwnerHistory.clone());
		}
		if (Name != null) {
			newObject.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel) Name.clone());
		}
		if (Description != null) {
			newObject.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText) Description.clone());
		}
		if (ApplicableOccurrence != null) {
			newObject.setApplicableOccurrence((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier) ApplicableOccurrence.clone());
		}
		if (HasPropertySets != null) {
			newObject.setHasPropertySets((com.welvorix.step.core.SET<IfcPropertySetDefinition>) HasPropertySets.clone());
		}
		if (RepresentationMaps != null) {
			newObject.setRepresentationMaps((com.welvorix.step.core.LIST<IfcRepresentationMap>) RepresentationMaps.clone());
		}
		if (Tag != null) {
			newObject.setTag((com.welvorix.ifc4toolbox.ifc4.IfcLabel) Tag.clone());
		}
		if (ElementType != null) {
			newObject.setElementType((com.welvorix.ifc4toolbox.ifc4.IfcLabel) ElementType.clone());
		}
		if (PredefinedType != null) {
			newObject.setPredefinedType((com.welvorix.ifc4toolbox.ifc4.IfcLampTypeEnum) PredefinedType.clone());
		}
		return newObject;
	}

	/**
	 * Hands the same attribute objects to the copy, so changes made to a shared attribute show up
	 * in both objects.
	 */
	public Object shallowCopy() {
		IfcLampType newObject = new IfcLampType();
		if (GlobalId != null) {
			newObject.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			newObject.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			newObject.setName(Name);
		}
		if (Description != null) {
			newObject.setDescription(Description);
		}
		if (ApplicableOccurrence != null) {
			newObject.setApplicableOccurrence(ApplicableOccurrence);
		}
		if (HasPropertySets != null) {
			newObject.setHasPropertySets(HasPropertySets);
		}
		if (RepresentationMaps != null) {
			newObject.setRepresentationMaps(RepresentationMaps);
		}
		if (Tag != null) {
			newObject.setTag(Tag);
		}
		if (ElementType != null) {
			newObject.setElementType(ElementType);
		}
		if (PredefinedType != null) {
			newObject.setPredefinedType(PredefinedType);
		}
		return newObject;
	}

	/**
	 * Gives for example "#12 IfcLampType"; getSimpleName reports the runtime class, so a subclass
	 * shows its own name.
	 */
	public String toString() {
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcLampType";
	}

}
