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
 * IfcRailingType: the type definition of a railing, with a demanded PredefinedType of kind IfcRailingTypeEnum.
 */
public class IfcRailingType extends IfcBuildingElementType implements ClassInterface {

    /**
     * Storage for attribute type names (needed for parser).
     */
    private static final String[] attributeTypeNames = {
            "IfcGloballyUniqueId",
            "IfcOwnerHistory",
            "IfcLabel",
            "IfcText",
            "IfcIdentifier",
            "SET<IfcPropertySetDefinition>",
            "LIST<IfcRepresentationMap>",
            "IfcLabel",
            "IfcLabel",
            "IfcRailingTypeEnum"
    };
    /**
     * Used only for deserialisation.
     */
    private ArrayList<CloneableObject> attributeList = null;
    /**
     * List of listeners to fire if changes are made.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    /**
     * The STEP line number.
     */
    protected int stepLineNumber;
    // ########## START ATTRIBUTES ##########
    /*[ATTRIBUTE]*/
    protected IfcRailingTypeEnum PredefinedType;
    // ########## END ATTRIBUTES ##########

    public IfcRailingType() {
        super();
    }

    /**
     * Fields are assigned directly, so no change event fires; linkInverses runs last so every
     * property set in HasPropertySets is linked back to this type.
     */
    public IfcRailingType(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcIdentifier _ApplicableOccurrence, SET<IfcPropertySetDefinition> _HasPropertySets, LIST<IfcRepresentationMap> _RepresentationMaps, IfcLabel _Tag, IfcLabel _ElementType, IfcRailingTypeEnum _PredefinedType) {
        super();
        GlobalId = _GlobalId;
        OwnerHistory = _OwnerHistory;
        Name = _Name;
        Description = _Description;
        ApplicableOccurrence = _ApplicableOccurrence;
        HasPropertySets = _HasPropertySets;
        RepresentationMaps = _RepresentationMaps;
        Tag = _Tag;
        ElementType = _ElementType;
        PredefinedType = _PredefinedType;
        linkInverses();
    }

    /**
     * Replaces all ten attributes at once without change events. Only the new property sets are
     * linked; sets that were referenced before keep their back-link to this type.
     */
    public void setParameters(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcIdentifier _ApplicableOccurrence, SET<IfcPropertySetDefinition> _HasPropertySets, LIST<IfcRepresentationMap> _RepresentationMaps, IfcLabel _Tag, IfcLabel _ElementType, IfcRailingTypeEnum _PredefinedType) {
        GlobalId = _GlobalId;
        OwnerHistory = _OwnerHistory;
        Name = _Name;
        Description = _Description;
        ApplicableOccurrence = _ApplicableOccurrence;
        HasPropertySets = _HasPropertySets;
        RepresentationMaps = _RepresentationMaps;
        Tag = _Tag;
        ElementType = _ElementType;
        PredefinedType = _PredefinedType;
        linkInverses();
    }

    /**
     * Called after the attributeList has been loaded.
     */
    @SuppressWarnings("unchecked")
    final void initialize(ArrayList<CloneableObject> list) {
// ########## START ATTRIBUTES ##########
        GlobalId = (IfcGloballyUniqueId) list.get(0);
        OwnerHistory = (IfcOwnerHistory) list.get(1);
        Name = (IfcLabel) list.get(2);
        Description = (IfcText) list.get(3);
        ApplicableOccurrence = (IfcIdentifier) list.get(4);
        // The SET and LIST casts are unchecked, so element types are not verified here. A wrong
        // element type first fails in linkInverses when the loop casts each element to
        // IfcPropertySetDefinition.
        HasPropertySets = (SET<IfcPropertySetDefinition>) list.get(5);
        RepresentationMaps = (LIST<IfcRepresentationMap>) list.get(6);
        Tag = (IfcLabel) list.get(7);
        ElementType = (IfcLabel) list.get(8);
        // Indices 0 to 9 must follow the order of getNonInverseAttributeTypes and getNonInverseAttributeClasses, and the
        // list needs at least ten entries.
        PredefinedType = (IfcRailingTypeEnum) list.get(9);
// ########## END ATTRIBUTES ##########
        linkInverses();
    }

    /**
     * Resets the object and drops all change listeners.
     */
    final void destruct() {
        super.destruct();
        listeners = null;
    }

    /**
     * Attributes that are class references must inform these classes.
     */
    private void linkInverses() {
// ########## START ATTRIBUTES ##########
        if (HasPropertySets != null) {
            // A null element in HasPropertySets causes a NullPointerException here.
            // RepresentationMaps gets no back-link in this class.
            for (IfcPropertySetDefinition o : HasPropertySets) {
                if (o.DefinesType_Inverse == null)
                    o.DefinesType_Inverse = new SET<>();
                // A property set shared by several types collects all of them in its
                // DefinesType_Inverse set.
                o.DefinesType_Inverse.add((IfcTypeObject) this);
            }
        }
// ########## END ATTRIBUTES ##########
    }

    /**
     * Returns an array with the short names of the attribute types of the class, used for import/export.
     */
    final String[] getNonInverseAttributeTypes() {
        return attributeTypeNames;
    }

    /**
     * Returns an array with the classes of the attributes of the class, used for import/export.
     */
    @SuppressWarnings("unchecked")
    final Class<?>[] getNonInverseAttributeClasses() {
// ########## START ATTRIBUTES ##########
        return new Class[]{
                IfcGloballyUniqueId.class,
                IfcOwnerHistory.class,
                IfcLabel.class,
                IfcText.class,
                IfcIdentifier.class,
                SET.class,
                LIST.class,
                IfcLabel.class,
                IfcLabel.class,
                IfcRailingTypeEnum.class
        };
    }
// ########## END ATTRIBUTES ##########

    /**
     * Returns a list of the derived or redefined attribute names included in the class
     * (used to prevent export for these attributes because they will not be initialised).
     */
    protected
    HashSet<String> getRedefinedDerivedAttributeTypes() {
        // Empty here, so "*" never appears in this class's STEP line unless a subclass overrides
        // this method.
        return new HashSet<String>();
    }

    /**
     * Returns a textual representation of the class' attributes of a STEP line.
     */
    public String getStepLine() {
        // ########## START ATTRIBUTES ##########
        String s;
        // With stepLineNumber 7 and all attributes null, the result is "#7=
        // IFCRAILINGTYPE($,$,$,$,$,$,$,$,$,$);", with ten "$" in schema order.
        s = "#" + stepLineNumber + "= ";
        s += "IFCRAILINGTYPE(";

        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) s += "*,";
        else if (GlobalId != null) s += GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
        else s += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) s += "*,";
        else if (OwnerHistory != null) s += OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
        else s += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("Name")) s += "*,";
        else if (Name != null) s += Name.getStepParameter(IfcLabel.class.isInterface()) + ",";
        else s += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("Description")) s += "*,";
        else if (Description != null) s += Description.getStepParameter(IfcText.class.isInterface()) + ",";
        else s += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) s += "*,";
        else if (ApplicableOccurrence != null)
            s += ApplicableOccurrence.getStepParameter(IfcIdentifier.class.isInterface()) + ",";
        else s += "$,";

        // The aggregate is written through its own getStepParameter; the boolean passed tells it
        // whether the element type is an interface.
        if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) s += "*,";
        else if (HasPropertySets != null)
            s += HasPropertySets.getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
        else s += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) s += "*,";
        else if (RepresentationMaps != null)
            s += RepresentationMaps.getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
        else s += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("Tag")) s += "*,";
        else if (Tag != null) s += Tag.getStepParameter(IfcLabel.class.isInterface()) + ",";
        else s += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("ElementType")) s += "*,";
        else if (ElementType != null) s += ElementType.getStepParameter(IfcLabel.class.isInterface()) + ",";
        else s += "$,";

        // PredefinedType is the last of ten positional parameters, so it closes the entity with
        // ");".
        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) s += "*);";
        else if (PredefinedType != null) s += PredefinedType.getStepParameter(IfcRailingTypeEnum.class.isInterface()) + ");";
        else s += "$);";

// ########## END ATTRIBUTES ##########

// Return the contructed String
        return s;
    }

    /**
     * Returns a textual representation of the class reference.
     * Only the step line number will be returned!
     */
    public String getStepParameter(boolean _localref) {
        // _localref is ignored; other entities refer to this one only by "#" plus the line number.
        return "#" + stepLineNumber;
    }

    /**
     * Returns the line number where the definition has been found within the STEP file.
     */
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    /**
     * Sets the STEP file line number, only used within module.
     *
     * @param _lineNumber STEP line number
     */
    final void setStepLineNumber(int _lineNumber) {
        stepLineNumber = _lineNumber;
    }

    // ########## START GETTER/SETTER ##########
    public void setPredefinedType(IfcRailingTypeEnum value) {
        PredefinedType = value;
        fireChangeEvent();
    }

    public IfcRailingTypeEnum getPredefinedType() {
        return PredefinedType;
    }

    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport printer = new AttributeCheckReport();
        printer.addDemandedAttribute("GlobalId", this.GlobalId != null);
        // Unlike IfcRailing, the type demands PredefinedType as well as GlobalId.
        printer.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
        return printer;
    }

    final void setStepParameter(ArrayList<CloneableObject> _list) {
        attributeList = _list;
    }

    // ########## END GETTER/SETTER ##########
    final ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
    }

    // ########## START OBJECTCHANGELISTENER INTERFACE ###########

    /**
     * {@inheritDoc}
     */
    public void addObjectChangeListener(ObjectChangeListener listener) {
        // Capacity 1 and load factor 1 keep the per-object cost low for the usual case of zero or
        // one listener.
        if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1f);
        listeners.add(listener);
    }

    /**
     * {@inheritDoc}
     */
    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) return;
        listeners.remove(listener);
        // The set is dropped once empty, so a null set always means there are no listeners.
        if (listeners.size() == 0) listeners = null;
    }

    /**
     * {@inheritDoc}
     */
    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    /**
     * Informs all listeners that the object has changed.
     */
    protected void fireChangeEvent() {
        if (listeners == null) return;
        // Listeners must not add or remove listeners during this callback, because the iteration
        // runs over the live HashSet.
        for (ObjectChangeListener l : listeners) l.ifcModelObjectChange(this);
    }

    public Object clone() {
        // The copy gets no step line number, listeners or attribute list. setPredefinedType fires
        // on the copy, but the copy has no listeners yet, so nothing is notified.
        IfcRailingType copy = new IfcRailingType();
        if (GlobalId != null) copy.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
        if (OwnerHistory != null) copy.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
        if (Name != null) copy.setName((IfcLabel) Name.clone());
        if (Description != null) copy.setDescription((IfcText) Description.clone());
        if (ApplicableOccurrence != null) copy.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
        if (HasPropertySets != null) copy.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
        if (RepresentationMaps != null) copy.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
        if (Tag != null) copy.setTag((IfcLabel) Tag.clone());
        if (ElementType != null) copy.setElementType((IfcLabel) ElementType.clone());
        if (PredefinedType != null) copy.setPredefinedType((IfcRailingTypeEnum) PredefinedType.clone());
        return copy;
    }

    public Object shallowCopy() {
        // The aggregates HasPropertySets and RepresentationMaps are shared, not copied, so adding
        // to one also changes the original.
        IfcRailingType copy = new IfcRailingType();
        if (GlobalId != null) copy.setGlobalId(GlobalId);
        if (OwnerHistory != null) copy.setOwnerHistory(OwnerHistory);
        if (Name != null) copy.setName(Name);
        if (Description != null) copy.setDescription(Description);
        if (ApplicableOccurrence != null) copy.setApplicableOccurrence(ApplicableOccurrence);
        if (HasPropertySets != null) copy.setHasPropertySets(HasPropertySets);
        if (RepresentationMaps != null) copy.setRepresentationMaps(RepresentationMaps);
        if (Tag != null) copy.setTag(Tag);
        if (ElementType != null) copy.setElementType(ElementType);
        if (PredefinedType != null) copy.setPredefinedType(PredefinedType);
        return copy;
    }

    public String toString() {
        // getSimpleName follows the runtime class, whereas getClassName always returns
        // "IfcRailingType".
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }

    /**
     * Returns the schema class name.
     */
    public String getClassName() {
        return "IfcRailingType";
    }
}
