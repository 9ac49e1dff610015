/*
 * Holds a tendon type definition and writes it as one STEP record. Objects are filled either
 * through the constructor or setParameters, or by the reader calling initialize with a positional
 * attribute list; all three paths end in addToInverses, which links the assigned property sets
 * back to this type. getStepLine walks the 13 attributes in the same order as ATTRIBUTE_TYPES and
 * getNonInverseAttributeClasses, so adding or moving an attribute means changing all of these
 * together. Setters for the locally declared attributes notify registered listeners through
 * fireChangeEvent.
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
 * Type object for tendons with 13 attributes in STEP order. Indices 0 to 8 come from the
 * supertypes and 9 to 12 are declared here. The same index order is used by ATTRIBUTE_TYPES,
 * getNonInverseAttributeClasses, initialize and getStepLine.
 */
public class IfcTendonType extends IfcReinforcingElementType implements ClassInterface {
	
	/**
	 * Must stay index-aligned with getNonInverseAttributeClasses and initialize. Entry 9 is
	 * PredefinedType and entries 10 to 12 are the optional measures.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[] {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
		"IfcTendonTypeEnum",
		"IfcPositiveLengthMeasure",
		"IfcAreaMeasure",
		"IfcPositiveLengthMeasure",
	};
    
    /**
     * Raw parameter list stored by setStepParameter(ArrayList) and returned as the same reference
     * by getStepParameter().
     */
    private ArrayList<CloneableObject> attributeList = null;
    /**
     * Created lazily and reset to null when emptied, so a null set means no listeners are
     * registered.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    
    /**
     * Stays 0 until setStepLineNumber is called, and is used both as the record id in getStepLine
     * and as the reference returned by getStepParameter(boolean).
     */
    protected int stepLineNumber;
 
    /*
     * Attribute 9 of IfcTendonType: PredefinedType
     */
    protected IfcTendonTypeEnum PredefinedType;
    
    /*
     * Attribute 10 of IfcTendonType: NominalDiameter
     * @optional
     */
    protected IfcPositiveLengthMeasure NominalDiameter;

    /*
     * Attribute 11 of IfcTendonType: CrossSectionArea
     * @optional
     */
    protected IfcAreaMeasure CrossSectionArea;
    
    /*
     * Attribute 12 of IfcTendonType: SheathDiameter
     * @optional
     */
    protected IfcPositiveLengthMeasure SheathDiameter;
    
    /**
     * Leaves every attribute null and registers no inverses; clone and shallowCopy build on this
     * and fill fields through setters.
     */
    public IfcTendonType() {
    }
    
    /**
     * Assigns all 13 attributes and then registers this type with each entry of HasPropertySets.
     */
    public IfcTendonType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcTendonTypeEnum PredefinedType, IfcPositiveLengthMeasure NominalDiameter, IfcAreaMeasure CrossSectionArea, IfcPositiveLengthMeasure SheathDiameter) {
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
		this.NominalDiameter = NominalDiameter;
		this.CrossSectionArea = CrossSectionArea;
		this.SheathDiameter = SheathDiameter;
		this.addToInverses();
	}
	
	/**
	 * Writes the fields directly and so sends no change event, unlike setPredefinedType and the
	 * other setters below; inverse registration still runs.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcTendonTypeEnum PredefinedType, IfcPositiveLengthMeasure NominalDiameter, IfcAreaMeasure CrossSectionArea, IfcPositiveLengthMeasure SheathDiameter) {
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
		this.NominalDiameter = NominalDiameter;
		this.CrossSectionArea = CrossSectionArea;
		this.SheathDiameter = SheathDiameter;
		this.addToInverses();
	}
    
    @Override
	final void initialize(final ArrayList<CloneableObject> attributeList) {
		this.GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
		this.Name = (IfcLabel) attributeList.get(2);
		this.Description = (IfcText) attributeList.get(3);
		this.ApplicableOccurrence = (IfcIdentifier) attributeList.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>) attributeList.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>) attributeList.get(6);
		this.Tag = (IfcLabel) attributeList.get(7);
		this.ElementType = (IfcLabel) attributeList.get(8);
		this.PredefinedType = (IfcTendonTypeEnum) attributeList.get(9);
		this.NominalDiameter = (IfcPositiveLengthMeasure) attributeList.get(10);
		this.CrossSectionArea = (IfcAreaMeasure) attributeList.get(11);
		this.SheathDiameter = (IfcPositiveLengthMeasure) attributeList.get(12);
	    addToInverses();
    }
    
    @Override
	final void destruct() {
		// Clears listeners after the supertype cleanup so a destructed object notifies no one.
		super.destruct();
		this.listeners = null;
	}
    
    // Registers this type in the DefinesType inverse of each assigned property set
    private void addToInverses() {
    	// The inverse set on each property set is created on first use, then this type is added to
    	// it.
    	if(this.HasPropertySets != null) {
        	for(IfcPropertySetDefinition obj : this.HasPropertySets) {
        		if(obj.DefinesType_Inverse == null) {
        			obj.DefinesType_Inverse = new SET<IfcTypeObject>();
        		}
        		obj.DefinesType_Inverse.add(this);
        	}
    	}
    }
    
    @Override
	final String[] getNonInverseAttributeTypes() {
		return IfcTendonType.ATTRIBUTE_TYPES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call; SET and LIST appear raw here, so their element types
		// are known only from the strings in ATTRIBUTE_TYPES.
		return new Class<?>[] {
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcIdentifier.class,
				SET.class,
				LIST.class,
				IfcLabel.class,
				IfcLabel.class,
				IfcTendonTypeEnum.class,
				IfcPositiveLengthMeasure.class,
				IfcAreaMeasure.class,
				IfcPositiveLengthMeasure.class,
		};
	}
  
    @Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // An empty set means none of the contains checks in getStepLine match, so every attribute
        // is written as its value or as $.
        return new HashSet<String>();
    }
    
    @Override
	public String getStepLine() {
    	// With stepLineNumber 42, PredefinedType STRAND and all other attributes null, the result
    	// is "#42= IFCTENDONTYPE($,$,$,$,$,$,$,$,$,.STRAND.,$,$,$);".
    	String line = "#" + this.stepLineNumber + "= ";
    	line = line.concat("IFCTENDONTYPE(");
        
    	// Each attribute has three cases: * when it appears in the redefined set, its parameter
    	// text when set, and $ when null. The flag passed to getStepParameter is true only when
    	// the declared class is a Java interface.
    	if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
    		line = line.concat("*,");
    	} else if(this.GlobalId != null) {
    		line = line.concat(((RootInterface) this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
    	} else {
    		line = line.concat("$,");
    	}
    	
    	if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
    		line = line.concat("*,");
    	} else if(this.OwnerHistory != null) {
    		line = line.concat(((RootInterface) this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
    	} else {
    		line = line.concat("$,");
    	}
    	
    	if(getRedefinedDerivedAttributeTypes().contains("Name")) {
    		line = line.concat("*,");
    	} else if(this.Name != null) {
    		line = line.concat(((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
    	} else {
    		line = line.concat("$,");
    	}
    	
    	if(getRedefinedDerivedAttributeTypes().contains("Description")) {
    		line = line.concat("*,");
    	} else if(this.Description != null) {
    		line = line.concat(((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
    	} else {
    		line = line.concat("$,");
    	}
    	
    	if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
    		line = line.concat("*,");
    	} else if(this.ApplicableOccurrence != null) {
    		line = line.concat(((RootInterface) this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
    	} else {
    		line = line.concat("$,");
    	}
    	
    	if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
    		line = line.concat("*,");
    	} else if(this.HasPropertySets != null) {
    		// For the collections the flag is taken from the element class,
    		// IfcPropertySetDefinition here and IfcRepresentationMap below, not from SET or LIST.
    		line = line.concat(((RootInterface) this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
    	} else {
    		line = line.concat("$,");
    	}
    	
    	if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
    		line = line.concat("*,");
    	} else if(this.RepresentationMaps != null) {
    		line = line.concat(((RootInterface) this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
    	} else {
    		line = line.concat("$,");
    	}
    	
    	if(getRedefinedDerivedAttributeTypes().contains("Tag")) {
    		line = line.concat("*,");
    	} else if(this.Tag != null) {
    		line = line.concat(((RootInterface) this.Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
    	} else {
    		line = line.concat("$,");
    	}
    	
    	if(getRedefinedDerivedAttributeTypes().contains("ElementType")) {
    		line = line.concat("*,");
    	} else if(this.ElementType != null) {
    		line = line.concat(((RootInterface) this.ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
    	} else {
    		line = line.concat("$,");
    	}
     
    	if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
    		line = line.concat("*,");
    	} else if(this.PredefinedType != null) {
    		// IfcTendonTypeEnum is a class, so the flag is false and the untyped form such as
    		// .STRAND. is written.
    		line = line.concat(((RootInterface) this.PredefinedType).getStepParameter(IfcTendonTypeEnum.class.isInterface()) + ",");
    	} else {
    		line = line.concat("$,");
    	}
    	
    	if(getRedefinedDerivedAttributeTypes().contains("NominalDiameter")) {
    		line = line.concat("*,");
    	} else if(this.NominalDiameter != null) {
    		line = line.concat(((RootInterface) this.NominalDiameter).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
    	} else {
    		line = line.concat("$,");
    	}
    	
    	if(getRedefinedDerivedAttributeTypes().contains("CrossSectionArea")) {
    		line = line.concat("*,");
    	} else if(this.CrossSectionArea != null) {
    		line = line.concat(((RootInterface) this.CrossSectionArea).getStepParameter(IfcAreaMeasure.class.isInterface()) + ",");
    	} else {
    		line = line.concat("$,");
    	}
    	
    	if(getRedefinedDerivedAttributeTypes().contains("SheathDiameter")) {
    		// The last attribute closes the record with ");" instead of a trailing comma.
    		line = line.concat("*);");
    	} else if(this.SheathDiameter != null) {
    		line = line.concat(((RootInterface) this.SheathDiameter).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ");");
    	} else {
    		line = line.concat("$);");
    	}
    	
    	return line;
    }
    
    @Override
	public String getStepParameter(boolean typedParameter) {
    	// Returns the same #n reference whatever the flag, because this object is always referred
    	// to by its record number.
    	return "#" + this.stepLineNumber;
    }
    
    @Override
    public int getStepLineNumber() {
		return this.stepLineNumber;
	}
	
    @Override
    final void setStepLineNumber(final int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	public void setPredefinedType(IfcTendonTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// Notifies listeners after the field has changed, so a listener reading the object sees
		// the new value; the same holds for the other setters.
		fireChangeEvent();
	}
	
	public IfcTendonTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}
	
	public void setNominalDiameter(IfcPositiveLengthMeasure NominalDiameter) {
		this.NominalDiameter = NominalDiameter;
		fireChangeEvent();
	}
	
	public IfcPositiveLengthMeasure getNominalDiameter() {
		return this.NominalDiameter;
	}
	
	public void setCrossSectionArea(IfcAreaMeasure CrossSectionArea) {
		this.CrossSectionArea = CrossSectionArea;
		fireChangeEvent();
	}
	
	public IfcAreaMeasure getCrossSectionArea() {
		return this.CrossSectionArea;
	}
	
	public void setSheathDiameter(IfcPositiveLengthMeasure SheathDiameter) {
		this.SheathDiameter = SheathDiameter;
		fireChangeEvent();
	}
	
	public IfcPositiveLengthMeasure getSheathDiameter() {
		return this.SheathDiameter;
	}
		
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		// Only GlobalId and PredefinedType are reported as demanded; the three measures may stay
		// null.
		AttributeCheckReport acr = new AttributeCheckReport();
		
		acr.addDemandedAttribute("GlobalId", this.GlobalId != null);
		acr.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
		
		return acr;
	}
 
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	@Override
	public void addObjectChangeListener(final ObjectChangeListener objectChangeListener) {
		if(this.listeners == null) {
			// Initial capacity 1 with load factor 1.0 keeps the set small for the common
			// single-listener case.
			this.listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		this.listeners.add(objectChangeListener);
	}
	
	@Override
	public void removeObjectChangeListener(final ObjectChangeListener objectChangeListener) {
		if(this.listeners == null) {
			return;
		}
		this.listeners.remove(objectChangeListener);
		// Dropping an empty set lets fireChangeEvent return early on its null check.
		if(this.listeners.size() == 0) {
			this.listeners = null;
		}
	}
	
	@Override
	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}
	
	@Override
	protected void fireChangeEvent() {
		if(this.listeners == null) {
			return;
		}
		// A listener that adds or removes listeners on this object during the callback changes the
		// set being iterated.
		for(final ObjectChangeListener listener: listeners) {
			listener.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone() {
		// Each non-null attribute is copied through its own clone and passed to a setter. The copy
		// starts with step line number 0, no listeners and no stored attribute list.
		IfcTendonType cpy = new IfcTendonType();
    	if(GlobalId != null)
    		cpy.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
    	if(OwnerHistory != null)
    		cpy.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
    	if(Name != null)
    		cpy.setName((IfcLabel) Name.clone());
    	if(Description != null)
    		cpy.setDescription((IfcText) Description.clone());
    	if(ApplicableOccurrence != null)
    		cpy.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
    	if(HasPropertySets != null)
    		cpy.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
    	if(RepresentationMaps != null)
    		cpy.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
    	if(Tag != null)
    		cpy.setTag((IfcLabel) Tag.clone());
    	if(ElementType != null)
    		cpy.setElementType((IfcLabel) ElementType.clone());
    	if(PredefinedType != null)
    		cpy.setPredefinedType((IfcTendonTypeEnum) PredefinedType.clone());
    	if(NominalDiameter != null)
    		cpy.setNominalDiameter((IfcPositiveLengthMeasure) NominalDiameter.clone());
    	if(CrossSectionArea != null)
    		cpy.setCrossSectionArea((IfcAreaMeasure) CrossSectionArea.clone());
    	if(SheathDiameter != null)
    		cpy.setSheathDiameter((IfcPositiveLengthMeasure) SheathDiameter.clone());
		return cpy;
	}
	
	@Override
	public Object shallowCopy() {
		// Passes the same attribute references to the copy, so changes inside a shared attribute
		// object are seen by both.
		IfcTendonType cpy = new IfcTendonType();
    	if(GlobalId != null)
    		cpy.setGlobalId(GlobalId);
    	if(OwnerHistory != null)
    		cpy.setOwnerHistory(OwnerHistory);
    	if(Name != null)
    		cpy.setName(Name);
    	if(Description != null)
    		cpy.setDescription(Description);
    	if(ApplicableOccurrence != null)
    		cpy.setApplicableOccurrence(ApplicableOccurrence);
    	if(HasPropertySets != null)
    		cpy.setHasPropertySets(HasPropertySets);
    	if(RepresentationMaps != null)
    		cpy.setRepresentationMaps(RepresentationMaps);
    	if(Tag != null)
    		cpy.setTag(Tag);
    	if(ElementType != null)
    		cpy.setElementType(ElementType);
    	if(PredefinedType != null)
    		cpy.setPredefinedType(PredefinedType);
    	if(NominalDiameter != null)
    		cpy.setNominalDiameter(NominalDiameter);
    	if(CrossSectionArea != null)
    		cpy.setCrossSectionArea(CrossSectionArea);
    	if(SheathDiameter != null)
    		cpy.setSheathDiameter(SheathDiameter);
		return cpy;
	}

	@Override
	public String toString() {
		// Uses the runtime class name, so a subclass prints its own name, e.g. "#42 IfcTendonType"
		// for this class.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	  
	@Override
	public String getClassName() {
		// Fixed string, unlike toString, so a subclass reports this name unless it overrides the
		// method.
		return "IfcTendonType";
	}
}
