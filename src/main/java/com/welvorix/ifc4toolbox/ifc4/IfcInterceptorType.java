/*
 * Represents one IfcInterceptorType entity, a type object that property sets point back to, as a
 * mutable object that is read from and written back to a STEP file. Its ten attributes come from
 * the constructor, from setParameters or from initialize in ATTRIBUTE_NAMES order. Each path then
 * links inverses, adding this object to every property set's DefinesType_Inverse. getStepLine
 * writes all attributes, including the HasPropertySets and RepresentationMaps collections, as one
 * numbered STEP line, and getStepParameter gives the "#n" reference that other entities use.
 * fireChangeEvent tells registered listeners of a change, and clone or shallowCopy build a fresh,
 * unnumbered copy.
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

public class IfcInterceptorType extends IfcFlowTreatmentDeviceType implements ClassInterface {

	/**
	 * Holds each attribute's type name in attribute order. The collection entries carry their
	 * element type, but getNonInverseAttributeClasses can only give the raw SET and LIST classes.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[]{"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcInterceptorTypeEnum"};
	/**
	 * Raw list from setStepParameter, kept by reference and returned unchanged; the typed fields
	 * are filled only by initialize or the setters.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null whenever no listener is registered; it is created on the first add and cleared on the
	 * last remove.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Stays 0 until setStepLineNumber runs; getStepLine, getStepParameter and toString all print
	 * it.
	 */
	protected int stepLineNumber;
	protected IfcInterceptorTypeEnum PredefinedType;

	public IfcInterceptorType() { }
	/**
	 * The SET and LIST are stored by reference, so later changes to them by the caller show in
	 * this object.
	 */
	public IfcInterceptorType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcInterceptorTypeEnum PredefinedType) {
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
	 * Sets every attribute and links inverses again, but fires no change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcInterceptorTypeEnum PredefinedType) {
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
	final void initialize(ArrayList<CloneableObject> attributes) {
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		this.Name = (IfcLabel)attributes.get(2);
		this.Description = (IfcText)attributes.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)attributes.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)attributes.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)attributes.get(6);
		this.Tag = (IfcLabel)attributes.get(7);
		this.ElementType = (IfcLabel)attributes.get(8);
		this.PredefinedType = (IfcInterceptorTypeEnum)attributes.get(9);
		linkInverses();
	}

	@Override
	final void destruct() {
		super.destruct();
		listeners = null;
	}

	/**
	 * Every element of HasPropertySets gets this object in its DefinesType_Inverse, which is
	 * created if null; a null element would throw NullPointerException here. RepresentationMaps
	 * gets no back link.
	 */
	private void linkInverses() {
		if (this.HasPropertySets!=null) {
			Iterator<IfcPropertySetDefinition> iter = this.HasPropertySets.iterator();
			IfcPropertySetDefinition obj;
			while (iter.hasNext()) {
				obj = iter.next();
				if (obj.DefinesType_Inverse==null) {
					obj.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				obj.DefinesType_Inverse.add(this);
			}
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// SET and LIST appear as raw classes at indices 5 and 6; the order must match
		// ATTRIBUTE_NAMES and initialize.
		return new Class[]{IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcInterceptorTypeEnum.class};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Always empty here, so no attribute is written as "*" unless a subclass overrides this.
		return new HashSet<String>();
	}

	public String getStepLine() {
		// For example, with stepLineNumber 7 and only GlobalId and PredefinedType set, the line is
		// "#7= IFCINTERCEPTORTYPE(" followed by the GlobalId parameter and a comma, then eight
		// "$,", then the PredefinedType parameter and ");".
		String parameters = "#" + stepLineNumber + "= ";
		parameters = parameters.concat("IFCINTERCEPTORTYPE(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			parameters = parameters.concat("*,");
		else if (GlobalId!=null)
			parameters = parameters.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			parameters = parameters.concat("*,");
		else if (OwnerHistory!=null)
			parameters = parameters.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			parameters = parameters.concat("*,");
		else if (Name!=null)
			parameters = parameters.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			parameters = parameters.concat("*,");
		else if (Description!=null)
			parameters = parameters.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			parameters = parameters.concat("*,");
		else if (ApplicableOccurrence!=null)
			parameters = parameters.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		// For the two collections the embedded flag comes from the element class, and the whole
		// SET or LIST writes itself as a single parameter.
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			parameters = parameters.concat("*,");
		else if (HasPropertySets!=null)
			parameters = parameters.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			parameters = parameters.concat("*,");
		else if (RepresentationMaps!=null)
			parameters = parameters.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			parameters = parameters.concat("*,");
		else if (Tag!=null)
			parameters = parameters.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
			parameters = parameters.concat("*,");
		else if (ElementType!=null)
			parameters = parameters.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		// The final attribute closes the entity with ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			parameters = parameters.concat("*);");
		else if (PredefinedType!=null)
			parameters = parameters.concat(((RootInterface)PredefinedType).getStepParameter(IfcInterceptorTypeEnum.class.isInterface()) + ");");
		else 
			parameters = parameters.concat("$);");
		return parameters;
	}

	public String getStepParameter(boolean embedded) {
		// Returns only the "#n" reference and ignores embedded, since this entity is never written
		// inline.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setPredefinedType(IfcInterceptorTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// Fires only after the assignment, so listeners read the new PredefinedType; a fresh clone
		// has no listeners to tell.
		fireChangeEvent();
	}

	public IfcInterceptorTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// GlobalId and PredefinedType are demanded here; each is recorded as present or missing in
		// the report without throwing.
		report.addDemandedAttribute("GlobalId", this.GlobalId!=null);
		report.addDemandedAttribute("PredefinedType", this.PredefinedType!=null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Lazy one-slot set; registering the same listener twice leaves one entry.
		if (listeners==null) listeners = new HashSet<ObjectChangeListener>(1,1.0f);
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener( ObjectChangeListener listener) {
		if (listeners==null) return;
		listeners.remove( listener );
		// Resetting to null when empty lets fireChangeEvent skip work by checking only for null.
		if (listeners.size()==0) listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (listeners==null) return;
		// Listeners must not add or remove listeners on this object from inside the callback,
		// since HashSet's iterator then throws ConcurrentModificationException; the order of calls
		// is not defined.
		Iterator<ObjectChangeListener> iter = listeners.iterator();
		ObjectChangeListener listener;
		while (iter.hasNext()) {
			listener = iter.next();
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// The two collections are copied through their own clone methods, like every other
		// non-null attribute; the line number, listeners and raw list start empty on the copy.
		IfcInterceptorType clone = new IfcInterceptorType();
		if (GlobalId!=null) clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone()); 
		if (OwnerHistory!=null) clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone()); 
		if (Name!=null) clone.setName((IfcLabel)Name.clone()); 
		if (Description!=null) clone.setDescription((IfcText)Description.clone()); 
		if (ApplicableOccurrence!=null) clone.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone()); 
		if (HasPropertySets!=null) clone.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone()); 
		if (RepresentationMaps!=null) clone.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone()); 
		if (Tag!=null) clone.setTag((IfcLabel)Tag.clone()); 
		if (ElementType!=null) clone.setElementType((IfcLabel)ElementType.clone()); 
		if (PredefinedType!=null) clone.setPredefinedType((IfcInterceptorTypeEnum)PredefinedType.clone()); 
		return clone;
	}

	@Override
	public Object shallowCopy() {
		// The copy holds the very same SET and LIST objects, so adding an element through one
		// object changes the other as well.
		IfcInterceptorType clone = new IfcInterceptorType();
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
		return clone;
	}

	@Override
	public String toString() {
		// Uses the runtime class name, so a subclass prints its own name here while getClassName
		// still returns "IfcInterceptorType".
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcInterceptorType";
	}

}
