/*
 * Models an engine type entity from the IFC4 schema. Its ten attributes are filled through the
 * all-argument constructor, setParameters or initialize(list), and each of these then calls
 * linkPropertySets so that every attached property set records this object in its
 * DefinesType_Inverse set. getStepLine writes the attributes, in the shared order, as one STEP
 * data line using the number given by setStepLineNumber, while getStepParameter(boolean) gives the
 * "#n" reference that other lines use. setPredefinedType notifies any registered change listeners;
 * clone copies each attribute through its own clone, and shallowCopy shares the same attribute
 * objects.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Attribute order is shared by attributeNames, getNonInverseAttributeClasses(), both constructors, setParameters and initialize(list):
 * index 0 is GlobalId and index 9 is PredefinedType. Changing one means changing all of them.
 */
public class IfcEngineType extends IfcEnergyConversionDeviceType implements ClassInterface {
    /**
     * STEP type name of each non-inverse attribute, in attribute order; both named types and
     * collection types are spelled out here, unlike the plain classes in
     * getNonInverseAttributeClasses().
     */
    private static final String[] attributeNames = {
        "IfcGloballyUniqueId", 
        "IfcOwnerHistory", 
        "IfcLabel", 
        "IfcText", 
        "IfcIdentifier", 
        "SET<IfcPropertySetDefinition>", 
        "LIST<IfcRepresentationMap>", 
        "IfcLabel", 
        "IfcLabel", 
        "IfcEngineTypeEnum"
    };
    /**
     * Stays 0 until setStepLineNumber is called; getStepLine, getStepParameter(boolean) and
     * toString all build their "#n" text from it.
     */
    protected int stepLineNumber;
    protected IfcEngineTypeEnum PredefinedType;
    /**
     * Holds whatever list was last passed to setStepParameter; it is kept apart from the typed
     * attribute fields and never read back into them here.
     */
    private ArrayList<com.welvorix.step.core.CloneableObject> attributeList = null;
    /**
     * Created on the first addObjectChangeListener and set back to null when it empties, so null
     * means no listeners and fireChangeEvent can return at once.
     */
    private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> objectChangeListeners = null;

    /**
     * Leaves every attribute null; clone and shallowCopy start from this and fill only the
     * attributes that are non-null in the source.
     */
    public IfcEngineType() {
        
    }

    public IfcEngineType(
        IfcGloballyUniqueId GlobalId, 
        IfcOwnerHistory OwnerHistory, 
        IfcLabel Name, 
        IfcText Description, 
        IfcIdentifier ApplicableOccurrence, 
        SET<IfcPropertySetDefinition> HasPropertySets, 
        LIST<IfcRepresentationMap> RepresentationMaps, 
        IfcLabel Tag, 
        IfcLabel ElementType, 
        IfcEngineTypeEnum PredefinedType
    ) {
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
        // Linking has to come after HasPropertySets is assigned, because it walks that set to
        // register this object as their defining type.
        linkPropertySets();
    }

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
        IfcEngineTypeEnum PredefinedType
    ) {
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
        linkPropertySets();
    }

    /**
     * PNList must hold at least ten entries in attribute order; a shorter list throws
     * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException at its
     * cast, leaving the earlier fields already assigned.
     */
    final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> PNList) {
        this.GlobalId = (IfcGloballyUniqueId) PNList.get(0);
        this.OwnerHistory = (IfcOwnerHistory) PNList.get(1);
        this.Name = (IfcLabel) PNList.get(2);
        this.Description = (IfcText) PNList.get(3);
        this.ApplicableOccurrence = (IfcIdentifier) PNList.get(4);
        this.HasPropertySets = (SET<IfcPropertySetDefinition>) PNList.get(5);
        this.RepresentationMaps = (LIST<IfcRepresentationMap>) PNList.get(6);
        this.Tag = (IfcLabel) PNList.get(7);
        this.ElementType = (IfcLabel) PNList.get(8);
        this.PredefinedType = (IfcEngineTypeEnum) PNList.get(9);
        linkPropertySets();
    }

    final void destruct() {
        super.destruct();
        // Listeners are dropped after super.destruct(), so they are not notified afterwards.
        objectChangeListeners = null;
    }

    /**
     * For each property set, creates its DefinesType_Inverse set if it is still null and then adds
     * this object to it; a null HasPropertySets is skipped without any work.
     */
    private void linkPropertySets() {
        if (HasPropertySets == null) {
            return;
        }

        Iterator<IfcPropertySetDefinition> it = HasPropertySets.iterator();
        while (it.hasNext()) {
            IfcPropertySetDefinition propertyDef = it.next();
            if (propertyDef.DefinesType_Inverse == null) propertyDef.DefinesType_Inverse = new SET();
            propertyDef.DefinesType_Inverse.add(this);
        }
    }

    /**
     * Returns the static array itself rather than a copy, so a caller that writes into it changes
     * the result for every instance.
     */
    final String[] getNonInverseAttributeTypes() {
        return attributeNames;
    }

    /**
     * A new array is built on each call; entry i must match entry i of attributeNames.
     */
    final Class<?>[] getNonInverseAttributeClasses() {
        return new Class[] {
            IfcGloballyUniqueId.class, 
            IfcOwnerHistory.class, 
            IfcLabel.class, 
            IfcText.class, 
            IfcIdentifier.class, 
            SET.class, 
            LIST.class, 
            IfcLabel.class, 
            IfcLabel.class, 
            IfcEngineTypeEnum.class
        };
    }

    /**
     * Returns a new empty set on each call, so the "*" branches in getStepLine are taken only when
     * a subclass overrides this to name attributes.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        HashSet<String> redefinedAttributeTypes = new HashSet<String>();
    
        return redefinedAttributeTypes;
    }

    public String getStepLine() {
    
        // Each attribute is written as "*" if redefined, "$" if null, or else its own STEP
        // parameter. For example, with line number 12 and only PredefinedType set to
        // INTERNALCOMBUSTION, the result is "#12=
        // IFCENGINETYPE($,$,$,$,$,$,$,$,$,.INTERNALCOMBUSTION.);".
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine = stepLine.concat("IFCENGINETYPE(");
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
            stepLine = stepLine.concat("*,");
        } else if (GlobalId == null) {
            stepLine = stepLine.concat("$,");
        } else {
            stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
        }
        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
            stepLine = stepLine.concat("*,");
        } else if (OwnerHistory == null) {
            stepLine = stepLine.concat("$,");
        } else {
            stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
        }
        if (getRedefinedDerivedAttributeTypes().contains("Name")) {
            stepLine = stepLine.concat("*,");
        } else if (Name == null) {
            stepLine = stepLine.concat("$,");
        } else {
            stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
        }
        if (getRedefinedDerivedAttributeTypes().contains("Description")) {
            stepLine = stepLine.concat("*,");
        } else if (Description == null) {
            stepLine = stepLine.concat("$,");
        } else {
            stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
        }
        if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
            stepLine = stepLine.concat("*,");
        } else if (ApplicableOccurrence == null) {
            stepLine = stepLine.concat("$,");
        } else {
            stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
        }
        if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
            stepLine = stepLine.concat("*,");
        } else if (HasPropertySets == null) {
            stepLine = stepLine.concat("$,");
        } else {
            stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
        }
        if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
            stepLine = stepLine.concat("*,");
        } else if (RepresentationMaps == null) {
            stepLine = stepLine.concat("$,");
        } else {
            stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
        }
        if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
            stepLine = stepLine.concat("*,");
        } else if (Tag == null) {
            stepLine = stepLine.concat("$,");
        } else {
            stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
        }
        if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
            stepLine = stepLine.concat("*,");
        } else if (ElementType == null) {
            stepLine = stepLine.concat("$,");
        } else {
            stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
        }
        // As the last attribute, PredefinedType closes the entity with ");" instead of the ","
        // that follows every earlier attribute.
        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
            stepLine = stepLine.concat("*);");
        } else if (PredefinedType == null) {
            stepLine = stepLine.concat("$);");
        } else {
            stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface) PredefinedType).getStepParameter(IfcEngineTypeEnum.class.isInterface()) + ");");
        }
        return stepLine;
    }

    /**
     * typedParameter is ignored; an entity is always referenced by its line number.
     */
    public String getStepParameter(boolean typedParameter) {
        return "#" + stepLineNumber;
    }

    public int getStepLineNumber() {
       return stepLineNumber;
    }

    final void setStepLineNumber(int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }

    public void setPredefinedType(IfcEngineTypeEnum PredefinedType){
        this.PredefinedType = PredefinedType;
        // The event goes out after the field is updated, so listeners read the new value.
        fireChangeEvent();
    }

    public IfcEngineTypeEnum getPredefinedType(){
        return this.PredefinedType;
    }

    /**
     * Only GlobalId and PredefinedType are checked for presence; the other eight attributes may be
     * null without being reported.
     */
    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport attributeCheckReport = 
            new AttributeCheckReport();
        attributeCheckReport.addDemandedAttribute("GlobalId", GlobalId != null);
        attributeCheckReport.addDemandedAttribute("PredefinedType", PredefinedType != null);
        return attributeCheckReport;
    }

    /**
     * Stores the caller's list itself, and getStepParameter() returns that same list.
     */
    final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> PNList) {
        attributeList = PNList;
    }

    /**
     * Returns null until setStepParameter has been called.
     */
    final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
        return attributeList;
    }

    public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener objectChangeListener) {
        // Initial capacity 1 with load factor 1.0 keeps the set small for the common case of a
        // single listener.
        if (objectChangeListeners == null) objectChangeListeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1.0f);
        objectChangeListeners.add(objectChangeListener);
    }

    public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener objectChangeListener) {
        if (objectChangeListeners == null) return;
        objectChangeListeners.remove(objectChangeListener);
        // Dropping the empty set restores the null state that lets fireChangeEvent skip its loop.
        if (objectChangeListeners.size() == 0) objectChangeListeners = null;
    }

    public void removeAllObjectChangeListeners() {
        objectChangeListeners = null;
    }

    /**
     * Each listener in the set gets ifcModelObjectChange with this object as its argument; the
     * order follows the HashSet iteration.
     */
    protected void fireChangeEvent() {
        if (objectChangeListeners == null) return;
        Iterator<com.welvorix.step.core.ObjectChangeListener> it = objectChangeListeners.iterator();
        while (it.hasNext()) it.next().ifcModelObjectChange(this);
    }

    /**
     * The copy gets new attribute objects but keeps the default line number 0, no listeners and no
     * stored parameter list; because it has no listeners yet, setPredefinedType fires nothing.
     */
    public Object clone() {
        IfcEngineType obj = new IfcEngineType();
        if (GlobalId != null) obj.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
        if (OwnerHistory != null) obj.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
        if (Name != null) obj.setName((IfcLabel) Name.clone());
        if (Description != null) obj.setDescription((IfcText) Description.clone());
        if (ApplicableOccurrence != null) obj.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
        if (HasPropertySets != null) obj.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
        if (RepresentationMaps != null) obj.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
        if (Tag != null) obj.setTag((IfcLabel) Tag.clone());
        if (ElementType != null) obj.setElementType((IfcLabel) ElementType.clone());
        if (PredefinedType != null) obj.setPredefinedType((IfcEngineTypeEnum) PredefinedType.clone());
        return obj;
    }

    /**
     * Unlike clone, the copy refers to the same attribute objects, so a change made inside a
     * shared SET or LIST shows through both objects.
     */
    public Object shallowCopy() {
        IfcEngineType obj = new IfcEngineType();
        if (GlobalId != null) obj.setGlobalId(GlobalId);
        if (OwnerHistory != null) obj.setOwnerHistory(OwnerHistory);
        if (Name != null) obj.setName(Name);
        if (Description != null) obj.setDescription(Description);
        if (ApplicableOccurrence != null) obj.setApplicableOccurrence(ApplicableOccurrence);
        if (HasPropertySets != null) obj.setHasPropertySets(HasPropertySets);
        if (RepresentationMaps != null) obj.setRepresentationMaps(RepresentationMaps);
        if (Tag != null) obj.setTag(Tag);
        if (ElementType != null) obj.setElementType(ElementType);
        if (PredefinedType != null) obj.setPredefinedType(PredefinedType);
        return obj;
    }

    public String toString() {
        // Uses the runtime class name, so a subclass prints its own name here, while getClassName
        // always returns "IfcEngineType"; for example "#12 IfcEngineType".
        return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    public String getClassName() {
        return "IfcEngineType";
    }
}
