/*
 * Models one IFC electric flow storage device type record: it holds ten attribute values, fills
 * them from a constructor, from setParameters or from a parsed attribute list in initialize, and
 * writes them back as one STEP line. Nine of the fields are inherited and only PredefinedType is
 * declared here. Each of the three filling paths ends by registering this object in the inverse
 * DefinesType set of every attached property set definition. getStepLine writes attributes in the
 * same fixed order as ATTRIBUTE_NAMES and getNonInverseAttributeClasses, so those lists and the
 * indices in initialize must change together. Change listeners are kept in a lazily created set
 * and notified through fireChangeEvent.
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
 * Besides the attribute values, an instance carries its STEP line number, which serves both as the
 * label of its own line and as the reference other lines use to point at it.
 */
public class IfcElectricFlowStorageDeviceType extends IfcFlowStorageDeviceType implements ClassInterface {

    /**
     * Entries are the declared types of the ten attributes, not their names. Their order must
     * match getNonInverseAttributeClasses and the indices in initialize, which is why IfcLabel appears
     * three times (Name, Tag, ElementType).
     */
    private static final String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId",
            "IfcOwnerHistory",
            "IfcLabel",
            "IfcText",
            "IfcIdentifier",
            "SET<IfcPropertySetDefinition>",
            "LIST<IfcRepresentationMap>",
            "IfcLabel",
            "IfcLabel",
            "IfcElectricFlowStorageDeviceTypeEnum"};

    /**
     * Raw attribute list handed in by setStepParameter and returned unchanged by
     * getStepParameter(); it is stored by reference, and initialize reads the list passed to it
     * rather than this field.
     */
    private ArrayList<CloneableObject> attributes = null;
    /**
     * Null until the first listener is added and set back to null when the last one is removed, so
     * fireChangeEvent can return at once when nobody listens.
     */
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * Zero until setStepLineNumber is called; getStepLine, getStepParameter and toString all print
     * it, so a record written before numbering shows as #0.
     */
    protected int stepLineNumber;
    protected IfcElectricFlowStorageDeviceTypeEnum PredefinedType;


    public IfcElectricFlowStorageDeviceType() {
    }



    /**
     * Assigns the ten attributes in declaration order and then links property sets; any argument
     * may be null, and a null HasPropertySets simply skips the linking.
     */
    public IfcElectricFlowStorageDeviceType(IfcGloballyUniqueId GlobalId,
                                                        IfcOwnerHistory OwnerHistory,
                                                        IfcLabel Name,
                                                        IfcText Description,
                                                        IfcIdentifier ApplicableOccurrence,
                                                        SET< IfcPropertySetDefinition > HasPropertySets,
                                                        LIST< IfcRepresentationMap > RepresentationMaps,
                                                        IfcLabel Tag,
                                                        IfcLabel ElementType,
                                                                            IfcElectricFlowStorageDeviceTypeEnum PredefinedType) {
        IfcElectricFlowStorageDeviceType.this.GlobalId = GlobalId;
        IfcElectricFlowStorageDeviceType.this.OwnerHistory = OwnerHistory;
        IfcElectricFlowStorageDeviceType.this.Name = Name;
        IfcElectricFlowStorageDeviceType.this.Description = Description;
        IfcElectricFlowStorageDeviceType.this.ApplicableOccurrence = ApplicableOccurrence;
        IfcElectricFlowStorageDeviceType.this.HasPropertySets = HasPropertySets;
        IfcElectricFlowStorageDeviceType.this.RepresentationMaps = RepresentationMaps;
        IfcElectricFlowStorageDeviceType.this.Tag = Tag;
        IfcElectricFlowStorageDeviceType.this.ElementType = ElementType;
        IfcElectricFlowStorageDeviceType.this.PredefinedType = PredefinedType;
        linkPropertySets();
    }

    /**
     * Performs the same assignments as the constructor, for an object created empty;
     * linkPropertySets runs again, so each property set passed here gets this object added to its
     * inverse set.
     */
    public void setParameters(IfcGloballyUniqueId GlobalId,
                                                        IfcOwnerHistory OwnerHistory,
                                                        IfcLabel Name,
                                                        IfcText Description,
                                                        IfcIdentifier ApplicableOccurrence,
                                                        SET< IfcPropertySetDefinition > HasPropertySets,
                                                        LIST< IfcRepresentationMap > RepresentationMaps,
                                                        IfcLabel Tag,
                                                        IfcLabel ElementType,
                                                                            IfcElectricFlowStorageDeviceTypeEnum PredefinedType) {
        IfcElectricFlowStorageDeviceType.this.GlobalId = GlobalId;
        IfcElectricFlowStorageDeviceType.this.OwnerHistory = OwnerHistory;
        IfcElectricFlowStorageDeviceType.this.Name = Name;
        IfcElectricFlowStorageDeviceType.this.Description = Description;
        IfcElectricFlowStorageDeviceType.this.ApplicableOccurrence = ApplicableOccurrence;
        IfcElectricFlowStorageDeviceType.this.HasPropertySets = HasPropertySets;
        IfcElectricFlowStorageDeviceType.this.RepresentationMaps = RepresentationMaps;
        IfcElectricFlowStorageDeviceType.this.Tag = Tag;
        IfcElectricFlowStorageDeviceType.this.ElementType = ElementType;
        IfcElectricFlowStorageDeviceType.this.PredefinedType = PredefinedType;
        linkPropertySets();
    }

    /**
     * Gives every attached IfcPropertySetDefinition a back-reference to this type, creating its
     * DefinesType_Inverse set on first use. A null element inside HasPropertySets throws
     * NullPointerException at the field access.
     */
    private void linkPropertySets() {
        if (HasPropertySets != null) {
            for (IfcPropertySetDefinition propSet : HasPropertySets) {
                if (propSet.DefinesType_Inverse == null) {
                    propSet.DefinesType_Inverse = new SET<>();
                }
                propSet.DefinesType_Inverse.add(this);
            }
        }
    }

    /**
     * attrList must hold at least ten entries in the order of ATTRIBUTE_NAMES; an entry of the
     * wrong class fails with ClassCastException, a null entry leaves its field null, and the SET
     * and LIST casts are unchecked, so their element types are not verified here.
     */
    @Override
    final void initialize(ArrayList<CloneableObject> attrList){
        this.GlobalId = (IfcGloballyUniqueId) attrList.get(0);
        this.OwnerHistory = (IfcOwnerHistory) attrList.get(1);
        this.Name = (IfcLabel) attrList.get(2);
        this.Description = (IfcText) attrList.get(3);
        this.ApplicableOccurrence = (IfcIdentifier) attrList.get(4);
        this.HasPropertySets = (SET<IfcPropertySetDefinition>) attrList.get(5);
        this.RepresentationMaps = (LIST<IfcRepresentationMap>) attrList.get(6);
        this.Tag = (IfcLabel) attrList.get(7);
        this.ElementType = (IfcLabel) attrList.get(8);
        this.PredefinedType = (IfcElectricFlowStorageDeviceTypeEnum) attrList.get(9);
        linkPropertySets();
    }

    // Also drops all registered change listeners.
    @Override
    final void destruct() {
        super.destruct();
        listeners = null;
    }

    @Override
    final String[] getNonInverseAttributeTypes() {
        return ATTRIBUTE_NAMES;
    }

    /**
     * Builds a new array on each call; SET and LIST appear as raw classes because generic element
     * types are erased at run time, while ATTRIBUTE_NAMES keeps the element type in text.
     */
    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        Class<?>[] clsArr = {IfcGloballyUniqueId.class,
                             IfcOwnerHistory.class,
                             IfcLabel.class,
                             IfcText.class,
                             IfcIdentifier.class,
                             SET.class,
                             LIST.class,
                             IfcLabel.class,
                             IfcLabel.class,
                             IfcElectricFlowStorageDeviceTypeEnum.class};
        return clsArr;
    }
    /**
     * Returns a fresh empty set, so none of this type's attributes is marked as redefined derived
     * and getStepLine writes no '*' placeholder while this method is not overridden.
     */
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        HashSet<String> derivedAttrList = new HashSet<>();
        return derivedAttrList;
    }

    /**
     * Each attribute becomes '*' if listed as redefined derived, '$' if null, or its own step
     * parameter otherwise, joined by commas. For example, with stepLineNumber 12, PredefinedType
     * BATTERY and every attribute except GlobalId null, the result is '#12=
     * IFCELECTRICFLOWSTORAGEDEVICETYPE(' then the GlobalId parameter and
     * ',$,$,$,$,$,$,$,$,.BATTERY.);'.
     */
    @Override
    public String getStepLine(){
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine = stepLine.concat("IFCELECTRICFLOWSTORAGEDEVICETYPE(");
        if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
            stepLine = stepLine.concat("*,");
        } else {
            if(GlobalId != null) {
                // The flag passed is whether the declared attribute class is an interface, and it
                // tells the value whether to write its typed form; for the enum attribute it is
                // false, giving the bare '.X.' form.
                stepLine = stepLine.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }
        if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
            stepLine = stepLine.concat("*,");
        } else {
            if(OwnerHistory != null) {
                stepLine = stepLine.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }
        if(getRedefinedDerivedAttributeTypes().contains("Name")){
            stepLine = stepLine.concat("*,");
        } else {
            if(Name != null) {
                stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }
        if(getRedefinedDerivedAttributeTypes().contains("Description")){
            stepLine = stepLine.concat("*,");
        } else {
            if(Description != null) {
                stepLine = stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }
        if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")){
            stepLine = stepLine.concat("*,");
        } else {
            if(ApplicableOccurrence != null) {
                stepLine = stepLine.concat(((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }
        if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")){
            stepLine = stepLine.concat("*,");
        } else {
            if(HasPropertySets != null) {
                // For the two collection attributes the flag is taken from the element class, not
                // from SET or LIST.
                stepLine = stepLine.concat(((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }
        if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")){
            stepLine = stepLine.concat("*,");
        } else {
            if(RepresentationMaps != null) {
                stepLine = stepLine.concat(((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }
        if(getRedefinedDerivedAttributeTypes().contains("Tag")){
            stepLine = stepLine.concat("*,");
        } else {
            if(Tag != null) {
                stepLine = stepLine.concat(((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }
        if(getRedefinedDerivedAttributeTypes().contains("ElementType")){
            stepLine = stepLine.concat("*,");
        } else {
            if(ElementType != null) {
                stepLine = stepLine.concat(((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }
        // The last attribute closes the list with ');' instead of a trailing comma, so a new final
        // attribute must take over this closing and this block must then end with a comma.
        if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
            stepLine = stepLine.concat("*);");
        } else {
            if(PredefinedType != null) {
                stepLine = stepLine.concat(((RootInterface)PredefinedType).getStepParameter(IfcElectricFlowStorageDeviceTypeEnum.class.isInterface()) + ");");
            } else {
                stepLine = stepLine.concat("$);");
            }
        }
        return stepLine;
    } 

    /**
     * Another line references an entity by its line number, so typedParameter is ignored and the
     * result is '#' plus stepLineNumber, e.g. '#12'.
     */
    @Override
    public String getStepParameter(boolean typedParameter) {
        return new StringBuilder("#").append(stepLineNumber).toString();
    }

    @Override
    public int getStepLineNumber(){
        return stepLineNumber;
    }

    @Override
    final void setStepLineNumber(int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }

    public void setPredefinedType(IfcElectricFlowStorageDeviceTypeEnum _PredefinedType) {
        this.PredefinedType = _PredefinedType;
        // Only this setter notifies listeners. The constructor, setParameters and initialize
        // assign fields without an event.
        fireChangeEvent();
    }

    public IfcElectricFlowStorageDeviceTypeEnum getPredefinedType() {
        return this.PredefinedType;
    }

    /**
     * Only GlobalId and PredefinedType are reported as demanded; the other eight attributes may be
     * null without appearing in the report.
     */
    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport report = new AttributeCheckReport();
        report.addDemandedAttribute("GlobalId", GlobalId != null);
        report.addDemandedAttribute("PredefinedType", PredefinedType != null);
        return report;
    }

    /**
     * Stores the given list as is, without copying it and without setting any attribute field.
     */
    @Override
    final void setStepParameter(ArrayList<CloneableObject> attrList) {
        this.attributes = attrList;
    }

    @Override
    final ArrayList<CloneableObject> getStepParameter() {
        return this.attributes;
    }

    /**
     * The set starts with capacity 1 and load factor 1, sized for a single listener; adding a
     * listener already present by equals leaves the set unchanged.
     */
    @Override
    public void addObjectChangeListener(ObjectChangeListener objChangeListener){
        if(listeners == null){
            listeners = new HashSet<>(1, 1);
        }
        listeners.add(objChangeListener);
    }

    /**
     * Removing a listener that was never added, or calling this with no listeners at all, changes
     * nothing.
     */
    @Override
    public void removeObjectChangeListener(ObjectChangeListener objChangeListener) {
        if(listeners == null){
            return;
        }
        listeners.remove(objChangeListener);
        if(listeners.size() == 0){
            listeners = null;
        }
    }

    @Override
    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    /**
     * Each listener receives this object. A listener that adds or removes listeners during the
     * callback changes the set under iteration, which can make the HashSet iterator throw
     * ConcurrentModificationException.
     */
    @Override
    protected void fireChangeEvent(){
        if(listeners == null){
            return;
        }
        for(ObjectChangeListener objChangeListener : listeners){
            objChangeListener.ifcModelObjectChange(IfcElectricFlowStorageDeviceType.this);
        }
    }


    /**
     * Each non-null attribute is cloned and passed to its setter on a new, empty instance;
     * stepLineNumber, listeners and the raw attribute list are not carried over, so the copy has
     * line number 0. setPredefinedType fires a change event, but the new object has no listeners
     * at that point.
     */
    @Override
    public Object clone(){
        IfcElectricFlowStorageDeviceType newObj = new IfcElectricFlowStorageDeviceType();

        if(GlobalId != null){
            newObj.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
        }
        if(OwnerHistory != null){
            newObj.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
        }
        if(Name != null){
            newObj.setName((IfcLabel) Name.clone());
        }
        if(Description != null){
            newObj.setDescription((IfcText) Description.clone());
        }
        if(ApplicableOccurrence != null){
            newObj.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
        }
        if(HasPropertySets != null){
            newObj.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
        }
        if(RepresentationMaps != null){
            newObj.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
        }
        if(Tag != null){
            newObj.setTag((IfcLabel) Tag.clone());
        }
        if(ElementType != null){
            newObj.setElementType((IfcLabel) ElementType.clone());
        }
        if(PredefinedType != null){
            newObj.setPredefinedType((IfcElectricFlowStorageDeviceTypeEnum) PredefinedType.clone());
        }
        return newObj;
    }

    /**
     * Works like clone, but the new instance shares every attribute object with this one,
     * including the HasPropertySets and RepresentationMaps collections, so a change to a shared
     * collection shows up in both.
     */
    @Override
    public Object shallowCopy(){
        IfcElectricFlowStorageDeviceType newObj = new IfcElectricFlowStorageDeviceType();

        if(GlobalId != null){
            newObj.setGlobalId(GlobalId);
        }
        if(OwnerHistory != null){
            newObj.setOwnerHistory(OwnerHistory);
        }
        if(Name != null){
            newObj.setName(Name);
        }
        if(Description != null){
            newObj.setDescription(Description);
        }
        if(ApplicableOccurrence != null){
            newObj.setApplicableOccurrence(ApplicableOccurrence);
        }
        if(HasPropertySets != null){
            newObj.setHasPropertySets(HasPropertySets);
        }
        if(RepresentationMaps != null){
            newObj.setRepresentationMaps(RepresentationMaps);
        }
        if(Tag != null){
            newObj.setTag(Tag);
        }
        if(ElementType != null){
            newObj.setElementType(ElementType);
        }
        if(PredefinedType != null){
            newObj.setPredefinedType(PredefinedType);
        }
        return newObj;
    }

    @Override
    public String getClassName(){
        return IfcElectricFlowStorageDeviceType.class.getSimpleName();
    }

    /**
     * Uses the runtime class, so a subclass prints its own name here, while getClassName returns
     * this class's name. Example: '#12 IfcElectricFlowStorageDeviceType'.
     */
    @Override
    public String toString(){
         return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }
}
