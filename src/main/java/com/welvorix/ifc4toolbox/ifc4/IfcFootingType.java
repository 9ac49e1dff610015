/*
 * Represents a footing type entity of an IFC4 STEP model and writes it back out as a STEP line.
 * Its ten parameters arrive through the constructor, setParameters or initialize, which takes a
 * list in STEP order. Each of these paths ends in addInverseReferences, so every property set in
 * HasPropertySets records this type in its DefinesType_Inverse. getStepLine builds the text from
 * the fields and stepLineNumber, which setStepLineNumber must set first, and
 * getStepParameter(boolean) gives the '#n' reference that other lines use. Listeners hear of
 * changes made through setPredefinedType, and clone and shallowCopy produce separate copies.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcFootingType extends IfcBuildingElementType implements ClassInterface {

	/**
	 * Ten entries that must stay aligned with getNonInverseAttributeClasses() and with attributes.get(0..9) in initialize(ArrayList).
	 * The SET and LIST names carry element types that getNonInverseAttributeClasses() cannot express.
	 */
	private static final String[] ATTRIBUTE_TYPES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText",
			"IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel",
			"IfcFootingTypeEnum"};

	/**
	 * Holds the list given to setStepParameter by reference, for getStepParameter() to return;
	 * initialize never reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Lazily created listener set; null means no listeners, and removing the last one or calling
	 * destruct restores that.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Written after '#' both in getStepLine and in references from other lines; 0 until
	 * setStepLineNumber runs.
	 */
	protected int stepLineNumber;
	protected IfcFootingTypeEnum PredefinedType;

	/**
	 * Leaves every attribute null and registers no back-references; clone and shallowCopy start
	 * from it.
	 */
	public IfcFootingType() {
	}

	/**
	 * IfcFootingType constructor
	 */
	public IfcFootingType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcFootingTypeEnum PredefinedType) {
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
		// Must follow the assignments because it walks the HasPropertySets value just stored.
		addInverseReferences();
	}

	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcFootingTypeEnum PredefinedType) {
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
		// Reassigns all ten fields without firing a change event, then registers this type with
		// the property sets now in HasPropertySets.
		addInverseReferences();
	}

	// sets all attributes from the given values in STEP parameter order
	@Override
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> attributes) {
		// The list must hold at least ten entries in STEP order, with a SET at index 5 and a LIST
		// at index 6; a null entry leaves that attribute null.
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
		// These casts are unchecked, so element types are not verified here; an element that is
		// not an IfcPropertySetDefinition surfaces as a ClassCastException later, when
		// addInverseReferences iterates the set.
		HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>) attributes.get(6);
		Tag = (IfcLabel) attributes.get(7);
		ElementType = (IfcLabel) attributes.get(8);
		
		PredefinedType = (IfcFootingTypeEnum) attributes.get(9);
		addInverseReferences();
	}

	@Override
	final void destruct() {
		// Parent cleanup runs first; afterwards the listeners are dropped so later changes notify
		// nobody.
		super.destruct();
		listeners = null;
	}
	
	// Umkehrbeziehungen hinzufügen
	private void addInverseReferences() {
		// A null HasPropertySets is skipped, but a null element inside it throws
		// NullPointerException at the DefinesType_Inverse access; each set's inverse SET is
		// created on first use, and RepresentationMaps gets no back-reference.
		if (HasPropertySets != null) {
			Iterator<IfcPropertySetDefinition> iterator = HasPropertySets.iterator();
			while (iterator.hasNext()) {
				IfcPropertySetDefinition object = iterator.next();
				if (object.DefinesType_Inverse == null) {
					object.DefinesType_Inverse = new SET<>();
				}
				object.DefinesType_Inverse.add(this);
			}
		}
	}

	// type names of the STEP parameters
	@Override
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPES;
	}

	// classes of the STEP parameters
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class,
				IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class,
				IfcFootingTypeEnum.class
				 };
	}

	/**
	 * Empty here, so no attribute is written as '*'; a subclass may override it to name attributes
	 * that should be.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		// Example: stepLineNumber 7 with all ten attributes null yields '#7=
		// IFCFOOTINGTYPE($,$,$,$,$,$,$,$,$,$);'; a non-null attribute writes its own
		// getStepParameter text in place of '$', and the last one closes with ');'.
		String string = "#" + stepLineNumber + "= ";
		string = string.concat("IFCFOOTINGTYPE(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			string = string.concat("*,");
		else if (this.GlobalId != null)
			string = string.concat(GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			string = string.concat("*,");
		else if (this.OwnerHistory != null)
			string = string.concat(OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			string = string.concat("*,");
		else if (this.Name != null)
			string = string.concat(Name.getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			string = string.concat("*,");
		else if (this.Description != null)
			string = string.concat(Description.getStepParameter(IfcText.class.isInterface()) + ",");
		else
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			string = string.concat("*,");
		else if (this.ApplicableOccurrence != null)
			string = string.concat(
					ApplicableOccurrence.getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else
			string = string.concat("$,");
		// For the SET and LIST attributes, the flag passed to getStepParameter comes from the
		// element class (IfcPropertySetDefinition, IfcRepresentationMap), not from SET or LIST.
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			string = string.concat("*,");
		else if (this.HasPropertySets != null)
			string = string.concat(
					HasPropertySets.getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		else
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			string = string.concat("*,");
		else if (this.RepresentationMaps != null)
			string = string.concat(
					RepresentationMaps.getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
		else
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			string = string.concat("*,");
		else if (this.Tag != null)
			string = string.concat(Tag.getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
			string = string.concat("*,");
		else if (this.ElementType != null)
			string = string.concat(ElementType.getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			string = string.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			string = string.concat("*);");
		else if (this.PredefinedType != null)
			string = string
					.concat(PredefinedType.getStepParameter(IfcFootingTypeEnum.class.isInterface()) + ");");
		else
			string = string.concat("$);");
		return string;
	}

	public String getStepParameter(boolean embedded) {
		// Reference form, e.g. '#7', used when another entity's parameter points here, whatever
		// the flag.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	// sets the STEP line number
	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setPredefinedType(IfcFootingTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// The value is stored before listeners run, so they read the new PredefinedType.
		fireChangeEvent();
	}

	public IfcFootingTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	 * Checks whether the demanded attributes are present and returns the result
	 * as an AttributeCheckReport.
	 * 
	 * @return The <code>AttributeCheckReport</code> shows which attributes are
	 *         present and which are not.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport att = new AttributeCheckReport();
		att.addDemandedAttribute("GlobalId", this.GlobalId != null);
		// Unlike IfcFooting, PredefinedType is reported here along with GlobalId; the other eight
		// attributes are not in the report.
		att.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
		return att;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// Capacity 1 and load factor 1 suit one listener; the set grows when more are added.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
		// An emptied set is replaced by null, the form that fireChangeEvent and
		// addObjectChangeListener check for.
		if (listeners.size() == 0)
			listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (listeners == null)
			return;
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			// A listener that adds or removes listeners during this call changes the HashSet
			// mid-iteration, and its iterator then throws ConcurrentModificationException.
			iterator.next().ifcModelObjectChange(this);
		}
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object clone() {
		// Each non-null attribute is copied through its own clone(); the SET and LIST copies are
		// cast raw, so their element types go unchecked. The copy has stepLineNumber 0, no
		// listeners and no stored parameter list.
		IfcFootingType ifcFootingType = new IfcFootingType();
		if (GlobalId != null)
			ifcFootingType.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (OwnerHistory != null)
			ifcFootingType.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name != null)
			ifcFootingType.setName((IfcLabel) Name.clone());
		if (Description != null)
			ifcFootingType.setDescription((IfcText) Description.clone());
		if (ApplicableOccurrence != null)
			ifcFootingType.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		if (HasPropertySets != null)
			ifcFootingType.setHasPropertySets((SET) HasPropertySets.clone());
		if (RepresentationMaps != null)
			ifcFootingType.setRepresentationMaps((LIST) RepresentationMaps.clone());
		if (Tag != null)
			ifcFootingType.setTag((IfcLabel) Tag.clone());
		if (ElementType != null)
			ifcFootingType.setElementType((IfcLabel) ElementType.clone());
		if (PredefinedType != null)
			ifcFootingType.setPredefinedType((IfcFootingTypeEnum) PredefinedType.clone());
		return ifcFootingType;
	}

	@Override
	public Object shallowCopy() {
		// Passes this object's own attribute instances, including the SET and LIST, to the setters
		// instead of clones.
		IfcFootingType ifcFootingType = new IfcFootingType();
		if (GlobalId != null)
			ifcFootingType.setGlobalId(GlobalId);
		if (OwnerHistory != null)
			ifcFootingType.setOwnerHistory(OwnerHistory);
		if (Name != null)
			ifcFootingType.setName(Name);
		if (Description != null)
			ifcFootingType.setDescription(Description);
		if (ApplicableOccurrence != null)
			ifcFootingType.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets != null)
			ifcFootingType.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps != null)
			ifcFootingType.setRepresentationMaps(RepresentationMaps);
		if (Tag != null)
			ifcFootingType.setTag(Tag);
		if (ElementType != null)
			ifcFootingType.setElementType(ElementType);
		if (PredefinedType != null)
			ifcFootingType.setPredefinedType(PredefinedType);
		return ifcFootingType;
	}

	@Override
	public String toString() {
		// Built from the runtime class, e.g. '#7 IfcFootingType', whereas getClassName below
		// returns a fixed literal.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcFootingType";
	}

}
