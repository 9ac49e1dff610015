/*
 * Models an IFC4 discrete accessory as a STEP entity with nine attributes: eight inherited from
 * the element hierarchy plus PredefinedType. The attributes are filled by the full constructor, by
 * setParameters, or by initialize from a parsed list, and each of these paths ends in linkInverses
 * so the placement and shape know this product. getStepLine writes the attributes back out in the
 * same order, while getStepParameter(boolean) gives the "#n" reference other entities use. A
 * lazily created listener set is notified only by setPredefinedType, and clone and shallowCopy
 * rebuild an instance through setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

@SuppressWarnings("javadoc")
public class IfcDiscreteAccessory extends IfcElementComponent implements ClassInterface {
	/**
	 * The order of these nine names is shared by the constructor, initialize(ArrayList), getNonInverseAttributeClasses() and
	 * getStepLine(); changing one order without the others misaligns attributes.
	 */
	private final static String[] attributeTypes = {
		"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", 
		"IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcDiscreteAccessoryTypeEnum"
	};
	
	/**
	 * Raw parameter list handed over by setStepParameter; stays null until that is called.
	 */
	private ArrayList<CloneableObject> parameters = null;
	/**
	 * Null whenever no listener is registered, which lets fireChangeEvent return at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Defaults to 0 until setStepLineNumber runs, so getStepLine and getStepParameter emit "#0"
	 * before numbering.
	 */
	protected int stepLineNumber;
	
	/**
	 * Optional attribute, the ninth in attributeTypes and the only one declared in this class.
	 */
	protected IfcDiscreteAccessoryTypeEnum PredefinedType;

	/**
	 * Leaves every attribute unset and links no inverses; clone and shallowCopy start from this
	 * and then use the setters.
	 */
	public IfcDiscreteAccessory() {
		super();
	}
	
	/**
	 * Pass null for any attribute that is absent; getStepLine later writes it as "$".
	 */
	public IfcDiscreteAccessory(
			IfcGloballyUniqueId pGlobalId, 
			IfcOwnerHistory pOwnerHistory, 
			IfcLabel pName, 
			IfcText pDescription, 
			IfcLabel pObjectType, 
			IfcObjectPlacement pObjectPlacement, 
			IfcProductRepresentation pRepresentation, 
			IfcIdentifier pTag, 
			IfcDiscreteAccessoryTypeEnum pPredefinedType) {
		super();
		GlobalId = pGlobalId;
		OwnerHistory = pOwnerHistory;
		Name = pName;
		Description = pDescription;
		ObjectType = pObjectType;
		ObjectPlacement = pObjectPlacement;
		Representation = pRepresentation;
		Tag = pTag;
		PredefinedType = pPredefinedType;
		// Must follow the assignments, because linkInverses reads ObjectPlacement and
		// Representation.
		linkInverses();
	}
	
	/**
	 * Sets all parameters of this instance.
	 */
	public void setParameters(
			IfcGloballyUniqueId pGlobalId, 
			IfcOwnerHistory pOwnerHistory, 
			IfcLabel pName, 
			IfcText pDescription, 
			IfcLabel pObjectType, 
			IfcObjectPlacement pObjectPlacement, 
			IfcProductRepresentation pRepresentation, 
			IfcIdentifier pTag, 
			IfcDiscreteAccessoryTypeEnum pPredefinedType) {
		// Unlike setPredefinedType, this does not call fireChangeEvent, so listeners are not told
		// about the change.
		GlobalId = pGlobalId;
		OwnerHistory = pOwnerHistory;
		Name = pName;
		Description = pDescription;
		ObjectType = pObjectType;
		ObjectPlacement = pObjectPlacement;
		Representation = pRepresentation;
		Tag = pTag;
		PredefinedType = pPredefinedType;
		linkInverses();
	}

	/**
	 * Expects at least nine entries in attributeTypes order; a null entry leaves that attribute
	 * null, a wrong type throws ClassCastException and a shorter list throws
	 * IndexOutOfBoundsException.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> pParameters) {
		GlobalId = (IfcGloballyUniqueId) pParameters.get(0);
		OwnerHistory = (IfcOwnerHistory) pParameters.get(1);
		Name = (IfcLabel) pParameters.get(2);
		Description = (IfcText) pParameters.get(3);
		ObjectType = (IfcLabel) pParameters.get(4);
		ObjectPlacement = (IfcObjectPlacement) pParameters.get(5);
		Representation = (IfcProductRepresentation) pParameters.get(6);
		Tag = (IfcIdentifier) pParameters.get(7);
		PredefinedType = (IfcDiscreteAccessoryTypeEnum) pParameters.get(8);
		linkInverses();
	}
	
	@Override
	final void destruct() {
		// Runs the parent teardown first, then drops the listeners so no further events can be
		// delivered.
		super.destruct(); 
		listeners = null;
	}
	
	// Registers this object in the inverse attributes of its placement and shape representation.
	private void linkInverses() {
		if(ObjectPlacement != null){
			// The inverse set is created on first use, so a placement shared by several products
			// collects all of them in one set.
			if(ObjectPlacement.PlacesObject_Inverse == null) ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if(Representation != null){
			// Only a shape-type representation has ShapeOfProduct_Inverse; any other
			// representation subtype is left unlinked.
			if(Representation instanceof IfcProductDefinitionShape){
				if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
			}
		}
	}
	
	@Override
	final String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself, not a copy.
		return attributeTypes;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Each entry is the class of the attribute at the same index in attributeTypes.
		return new Class<?>[] {
				com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, 
				com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class, 
				com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, 
				com.welvorix.ifc4toolbox.ifc4.IfcText.class, 
				com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, 
				com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class, 
				com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class, 
				com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class, 
				com.welvorix.ifc4toolbox.ifc4.IfcDiscreteAccessoryTypeEnum.class
		};
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Builds a new empty set on each call. As a result, in this class no attribute is written
		// as "*" by getStepLine.
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		// Example: with stepLineNumber 12, only GlobalId set and all other attributes null, the
		// result is "#12= IFCDISCRETEACCESSORY(<GlobalId parameter>,$,$,$,$,$,$,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";
		
		stepLine = stepLine.concat("IFCDISCRETEACCESSORY(");
		
		// Each attribute gets three cases in order: "*" if listed as redefined-derived, its own
		// parameter text if set, otherwise "$". Each case appends a trailing comma.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) stepLine = stepLine.concat("*,");
		else if (GlobalId != null) stepLine = stepLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");
		
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) stepLine = stepLine.concat("*,");
		else if (OwnerHistory != null) stepLine = stepLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");
		
		if(getRedefinedDerivedAttributeTypes().contains("Name")) stepLine = stepLine.concat("*,");
		else if (Name != null) stepLine = stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");
		
		if(getRedefinedDerivedAttributeTypes().contains("Description")) stepLine = stepLine.concat("*,");
		else if (Description != null) stepLine = stepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) stepLine = stepLine.concat("*,");
		else if (ObjectType != null) stepLine = stepLine.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) stepLine = stepLine.concat("*,");
		else if (ObjectPlacement != null) stepLine = stepLine.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");
		
		if(getRedefinedDerivedAttributeTypes().contains("Representation")) stepLine = stepLine.concat("*,");
		else if (Representation != null) stepLine = stepLine.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");
		
		if(getRedefinedDerivedAttributeTypes().contains("Tag")) stepLine = stepLine.concat("*,");
		else if (Tag != null) stepLine = stepLine.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");
		
		// The last attribute closes the entity with ");" instead of a comma.
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) stepLine = stepLine.concat("*);");
		else if (PredefinedType != null) stepLine = stepLine.concat(((RootInterface)PredefinedType).getStepParameter(IfcDiscreteAccessoryTypeEnum.class.isInterface()) + ");");
		else stepLine = stepLine.concat("$);");
		
		return stepLine;
	}
	
	@Override
	public String getStepParameter(boolean pInComment) {
		// Reference form used when another entity's line points at this one; the boolean is
		// ignored here.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int pStepLineNumber) {
		stepLineNumber = pStepLineNumber;
	}
	
	/**
	 * Sets attribute PredefinedType. Notifies object change listeners. 
	 * @see #getPredefinedType()
	 * @see #PredefinedType
	 * @see IfcDiscreteAccessoryTypeEnum
	 * @param pPredefinedType PredefinedType attribute to set
	 */
	public void setPredefinedType(IfcDiscreteAccessoryTypeEnum pPredefinedType) {
		// No linkInverses call is needed here, because PredefinedType feeds no inverse attribute.
		PredefinedType = pPredefinedType;
		// Notifies each listener after the field is updated, so listeners read the new value.
		fireChangeEvent();
	}
	    	 	
	/**
	 * Returns attribute PredefinedType. May be null because {@link IfcDiscreteAccessoryTypeEnum} is ENUMERATION OPTIONAL.
	 * @see #setPredefinedType(IfcDiscreteAccessoryTypeEnum)
	 * @see #PredefinedType
	 * @see IfcDiscreteAccessoryTypeEnum
	 * @return requested PredefinedType attribute value
	 */
	public IfcDiscreteAccessoryTypeEnum getPredefinedType() {
		return PredefinedType;
	}
	
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport result = new AttributeCheckReport();
		// GlobalId is the only attribute this class marks as demanded; every other attribute may
		// be null.
		result.addDemandedAttribute("GlobalId", GlobalId != null);
		return result;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> pParameters) {
		// Keeps the given list itself, so later changes to it are seen by getStepParameter().
		parameters = pParameters;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return parameters;
	}
	
	// -------------------------------------------------------------------------------------
	// ----------------          ObjectChangeListener notification             ----------------
	// -------------------------------------------------------------------------------------

	@Override
	public void addObjectChangeListener(ObjectChangeListener pListener) {		
		// An initial capacity of 1 and load factor of 1 keep the set small for the common case of
		// a single listener.
		if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(pListener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener pListener) {
		if(listeners == null) return;
		
		listeners.remove(pListener);
		
		// Resets the set to null once the last listener is gone, restoring the fast path in
		// fireChangeEvent.
		if(listeners.size() == 0) listeners = null;
	}
	
	@Override
	public void removeAllObjectChangeListeners() {
		// Drops every listener at once by discarding the set.
		listeners = null;
	}
	
	@Override
	protected void fireChangeEvent() {
		if(listeners == null) return;
		// The loop walks the live set, so a listener that adds or removes listeners during the
		// callback changes the set mid-iteration.
		for(ObjectChangeListener l : listeners){
			l.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone() {
		// The fresh instance has no listeners, so the setPredefinedType call below fires no event.
		IfcDiscreteAccessory result = new IfcDiscreteAccessory();
		// Each non-null attribute is copied through its own clone() before being set; null
		// attributes are skipped and stay as the new instance holds them.
		if(GlobalId != null) result.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if(OwnerHistory != null) result.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if(Name != null) result.setName((IfcLabel) Name.clone());
		if(Description != null) result.setDescription((IfcText) Description.clone());
		if(ObjectType != null) result.setObjectType((IfcLabel) ObjectType.clone());
		if(ObjectPlacement != null) result.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		if(Representation != null) result.setRepresentation((IfcProductRepresentation) Representation.clone());
		if(Tag != null) result.setTag((IfcIdentifier) Tag.clone());
		if(PredefinedType != null) result.setPredefinedType((IfcDiscreteAccessoryTypeEnum) PredefinedType.clone());
		return result;
	}

	@Override
	public Object shallowCopy() {
		// Same pattern as clone, but it hands over the very same attribute objects, so both
		// instances share them.
		IfcDiscreteAccessory result = new IfcDiscreteAccessory();
		if(GlobalId != null) result.setGlobalId(GlobalId);
		if(OwnerHistory != null) result.setOwnerHistory(OwnerHistory);
		if(Name != null) result.setName(Name);
		if(Description != null) result.setDescription(Description);
		if(ObjectType != null) result.setObjectType(ObjectType);
		if(ObjectPlacement != null) result.setObjectPlacement(ObjectPlacement);
		if(Representation != null) result.setRepresentation(Representation);
		if(Tag != null) result.setTag(Tag);
		if(PredefinedType != null) result.setPredefinedType(PredefinedType);
		return result;
	}
	
	@Override
	public String toString() {
		return new StringBuilder().append("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	@Override
	public String getClassName() {
		// Always returns "IfcDiscreteAccessory", even for a subclass instance, unlike toString.
		return IfcDiscreteAccessory.class.getSimpleName();
	}
}
