/*
 * Models a wall type as a STEP entity with ten attributes, two of them aggregates, and writes it
 * back as a STEP data line. Attributes come in through the constructor, through setParameters, or
 * by position through initialize, and each path finishes with linkInverses, which adds this type
 * to the DefinesType_Inverse set of every property set definition it holds. getStepLine emits the
 * ten attributes in the order fixed by attributeNames and getNonInverseAttributeClasses.
 * PredefinedType is declared here with a setter that notifies listeners, and together with
 * GlobalId it is demanded by checkDemandedAttributes.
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

public class IfcWallType extends IfcBuildingElementType implements ClassInterface {

	/**
	 * The aggregates are named with their element type here, but getNonInverseAttributeClasses() gives only the raw SET and
	 * LIST classes. This string is the only place the element type is recorded.
	 */
	private final static String[] attributeNames = new String[]{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
		"IfcWallTypeEnum"};

	/**
	 * The list handed to setStepParameter, returned unchanged by getStepParameter(); initialize
	 * takes its list as a parameter instead.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null while no listener is registered; it is reset to null when the last listener is removed,
	 * so fireChangeEvent only tests for null.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Zero until setStepLineNumber runs, so references and the STEP line read "#0" before a number
	 * is assigned.
	 */
	protected int stepLineNumber;

	public IfcWallType(){
	}

	public IfcWallType(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcIdentifier ApplicableOccurrence,
		SET<IfcPropertySetDefinition> HasPropertySets,
		LIST<IfcRepresentationMap> RepresentationMaps,
		IfcLabel Tag,
		IfcLabel ElementType,
		IfcWallTypeEnum PredefinedType){
		super();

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
		linkInverses();
	}

	/**
	 * Replaces all ten attributes at once, nulls included, then links inverses for the new
	 * HasPropertySets. It fires no change event, unlike setPredefinedType, and definitions from
	 * the earlier HasPropertySets keep their back-reference to this type.
	 */
	public void setParameters(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcIdentifier ApplicableOccurrence,
		SET<IfcPropertySetDefinition> HasPropertySets,
		LIST<IfcRepresentationMap> RepresentationMaps,
		IfcLabel Tag,
		IfcLabel ElementType,
		IfcWallTypeEnum PredefinedType){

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
		linkInverses();
	}

	@Override
	final void initialize(ArrayList<CloneableObject> attributes){
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
		// These generic casts are unchecked, so a SET or LIST holding the wrong element type
		// passes here and only fails where an element is read as its declared type, as
		// linkInverses does for HasPropertySets.
		HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>) attributes.get(6);
		Tag = (IfcLabel) attributes.get(7);
		ElementType = (IfcLabel) attributes.get(8);
		// Index 9 is the last attribute; a list with fewer than ten entries throws
		// IndexOutOfBoundsException here, after the earlier fields are already assigned.
		PredefinedType = (IfcWallTypeEnum) attributes.get(9);
		linkInverses();
	}

	@Override
	final void destruct(){
		super.destruct();
		listeners = null;
	}

	/**
	 * Only HasPropertySets yields back-references; RepresentationMaps is not linked. Example: with
	 * two definitions in HasPropertySets, each gets this type added to its DefinesType_Inverse,
	 * which is created on first use. A null element throws NullPointerException.
	 */
	private void linkInverses(){
		if(HasPropertySets != null){
			Iterator<IfcPropertySetDefinition> it5 = HasPropertySets.iterator();
			while(it5.hasNext()){
				IfcPropertySetDefinition currentHasPropertySetsItem = it5.next();
				if(currentHasPropertySetsItem.DefinesType_Inverse == null){
					currentHasPropertySetsItem.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				currentHasPropertySetsItem.DefinesType_Inverse.add(this);
			}
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes(){
		return attributeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses(){
		return new Class<?>[]{
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcIdentifier.class,
			SET.class,
			LIST.class,
			IfcLabel.class,
			IfcLabel.class,
			IfcWallTypeEnum.class};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// Returns a fresh empty set on each call, so no attribute in getStepLine is ever written
		// as "*".
		return new HashSet<String>();
	}

	@Override
	public String getStepLine(){
		// Example: with stepLineNumber 12 and only GlobalId and PredefinedType set, the result is
		// "#12= IFCWALLTYPE(G,$,$,$,$,$,$,$,$,P);", where G and P are those attributes' own step
		// parameters.
		String result = "#" + stepLineNumber + "= ";
		result += "IFCWALLTYPE(";
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			result += "*,";
		} else {
			if(GlobalId != null){
				result += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			result += "*,";
		} else {
			if(OwnerHistory != null){
				result += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Name")){
			result += "*,";
		} else {
			if(Name != null){
				result += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Description")){
			result += "*,";
		} else {
			if(Description != null){
				result += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")){
			result += "*,";
		} else {
			if(ApplicableOccurrence != null){
				result += ((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")){
			result += "*,";
		} else {
			if(HasPropertySets != null){
				// For the aggregates the flag comes from the element type,
				// IfcPropertySetDefinition or IfcRepresentationMap, not from SET or LIST, and the
				// text itself comes from the aggregate's own getStepParameter.
				result += ((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")){
			result += "*,";
		} else {
			if(RepresentationMaps != null){
				result += ((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Tag")){
			result += "*,";
		} else {
			if(Tag != null){
				result += ((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ElementType")){
			result += "*,";
		} else {
			if(ElementType != null){
				result += ((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
			result += "*);";
		} else {
			if(PredefinedType != null){
				result += ((RootInterface) PredefinedType).getStepParameter(IfcWallTypeEnum.class.isInterface()) + ");";
			} else {
				result += "$);";
			}
		}
		return result;
	}

	@Override
	public String getStepParameter(boolean embedded){
		// Other lines refer to this type as "#" plus its line number; the embedded flag is
		// ignored.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber(){
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber){
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Null until set, and written as "$" by getStepLine while null; checkDemandedAttributes
	 * reports it missing in that state.
	 */
	protected IfcWallTypeEnum PredefinedType;

	public void setPredefinedType(IfcWallTypeEnum PredefinedType){
		// The value is assigned before the event fires, so a listener that calls getPredefinedType
		// sees the new value.
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

	public IfcWallTypeEnum getPredefinedType(){
		return PredefinedType;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		// A wall type demands both GlobalId and PredefinedType, against only GlobalId for
		// IfcWallStandardCase.
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes){
		this.attributes = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter(){
		return attributes;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener newListener){
		if(listeners == null){
			// Capacity 1 with load factor 1 sizes the set for a single listener before it has to
			// grow.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		// The same listener registered twice is kept once, so it is notified once per change.
		listeners.add(newListener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener currentListener){
		if(listeners == null){
			return;
		}
		listeners.remove(currentListener);
		// Dropping the empty set restores the null state that fireChangeEvent and
		// addObjectChangeListener test for.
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
		if(listeners == null){
			return;
		}
		// A listener must not add or remove listeners here from inside its callback, because the
		// HashSet iterator would throw ConcurrentModificationException.
		for(ObjectChangeListener l : listeners){
			l.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone(){
		// The copy starts with no listeners, so the setPredefinedType call below notifies nobody.
		// Each non-null attribute, including both aggregates, is replaced by the result of its own
		// clone.
		IfcWallType c = new IfcWallType();
		if(GlobalId != null){
			c.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		if(OwnerHistory != null){
			c.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		if(Name != null){
			c.setName((IfcLabel) Name.clone());
		}
		if(Description != null){
			c.setDescription((IfcText) Description.clone());
		}
		if(ApplicableOccurrence != null){
			c.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		}
		if(HasPropertySets != null){
			c.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
		}
		if(RepresentationMaps != null){
			c.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
		}
		if(Tag != null){
			c.setTag((IfcLabel) Tag.clone());
		}
		if(ElementType != null){
			c.setElementType((IfcLabel) ElementType.clone());
		}
		if(PredefinedType != null){
			c.setPredefinedType((IfcWallTypeEnum) PredefinedType.clone());
		}
		return c;
	}

	@Override
	public Object shallowCopy(){
		// The new type shares the attribute objects, aggregates included, so adding to
		// HasPropertySets through one type changes the other as well.
		IfcWallType c = new IfcWallType();
		if(GlobalId != null){
			c.setGlobalId(GlobalId);
		}
		if(OwnerHistory != null){
			c.setOwnerHistory(OwnerHistory);
		}
		if(Name != null){
			c.setName(Name);
		}
		if(Description != null){
			c.setDescription(Description);
		}
		if(ApplicableOccurrence != null){
			c.setApplicableOccurrence(ApplicableOccurrence);
		}
		if(HasPropertySets != null){
			c.setHasPropertySets(HasPropertySets);
		}
		if(RepresentationMaps != null){
			c.setRepresentationMaps(RepresentationMaps);
		}
		if(Tag != null){
			c.setTag(Tag);
		}
		if(ElementType != null){
			c.setElementType(ElementType);
		}
		if(PredefinedType != null){
			c.setPredefinedType(PredefinedType);
		}
		return c;
	}


	@Override
	public String toString(){
		// getClass() yields a subclass's own simple name, while getClassName always returns the
		// fixed entity name.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}


	@Override
	public String getClassName(){
		return "IfcWallType";
	}


}
