package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * IfcRailing: a railing building element with an optional PredefinedType of kind IfcRailingTypeEnum.
 */
public class IfcRailing extends IfcBuildingElement implements ClassInterface {

    /**
     * Storage for attribute type names (needed for parser).
     */
    private static final String[] attributeTypeNames = {
            "IfcGloballyUniqueId",
            "IfcOwnerHistory",
            "IfcLabel",
            "IfcText",
            "IfcLabel",
            "IfcObjectPlacement",
            "IfcProductRepresentation",
            "IfcIdentifier",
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

    public IfcRailing() {
        super();
    }

    /**
     * Fields are assigned directly rather than through setters, so no change event fires while the
     * object is built; linkInverses runs last so it sees the final placement and representation.
     */
    public IfcRailing(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcLabel _ObjectType, IfcObjectPlacement _ObjectPlacement, IfcProductRepresentation _Representation, IfcIdentifier _Tag, IfcRailingTypeEnum _PredefinedType) {
        super();
        GlobalId = _GlobalId;
        OwnerHistory = _OwnerHistory;
        Name = _Name;
        Description = _Description;
        ObjectType = _ObjectType;
        ObjectPlacement = _ObjectPlacement;
        Representation = _Representation;
        Tag = _Tag;
        PredefinedType = _PredefinedType;
        linkInverses();
    }

    /**
     * Replaces all nine attributes in one step without firing change events. The inverse sets of a
     * previously referenced placement or shape are not touched here; only the new references are
     * linked.
     */
    public void setParameters(IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcLabel _ObjectType, IfcObjectPlacement _ObjectPlacement, IfcProductRepresentation _Representation, IfcIdentifier _Tag, IfcRailingTypeEnum _PredefinedType) {
        GlobalId = _GlobalId;
        OwnerHistory = _OwnerHistory;
        Name = _Name;
        Description = _Description;
        ObjectType = _ObjectType;
        ObjectPlacement = _ObjectPlacement;
        Representation = _Representation;
        Tag = _Tag;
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
        // Indices 0 to 8 must follow the order of getNonInverseAttributeTypes and getNonInverseAttributeClasses; the
        // list needs at least nine entries, and a wrong element type fails here with a
        // ClassCastException.
        OwnerHistory = (IfcOwnerHistory) list.get(1);
        Name = (IfcLabel) list.get(2);
        Description = (IfcText) list.get(3);
        ObjectType = (IfcLabel) list.get(4);
        ObjectPlacement = (IfcObjectPlacement) list.get(5);
        Representation = (IfcProductRepresentation) list.get(6);
        Tag = (IfcIdentifier) list.get(7);
        PredefinedType = (IfcRailingTypeEnum) list.get(8);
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
        if (ObjectPlacement != null) {
            // The inverse set is created on first use, so a placement shared by several products
            // collects all of them in one set.
            if (ObjectPlacement.PlacesObject_Inverse == null)
                ObjectPlacement.PlacesObject_Inverse = new SET<>();
            ObjectPlacement.PlacesObject_Inverse.add((IfcProduct) this);
        }
        // Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse; other representation
        // kinds get no back-link.
        if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
            if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null)
                ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<>();
            ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add((IfcProduct) this);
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
                IfcLabel.class,
                IfcObjectPlacement.class,
                IfcProductRepresentation.class,
                IfcIdentifier.class,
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
        // Empty here, so getStepLine never writes "*" for this class unless a subclass overrides
        // this method.
        return new HashSet<String>();
    }

    /**
     * Returns a textual representation of the class' attributes of a STEP line.
     */
    public String getStepLine() {
        // ########## START ATTRIBUTES ##########
        String s;
        // With stepLineNumber 12 and all attributes null, the result is "#12=
        // IFCRAILING($,$,$,$,$,$,$,$,$);". "$" marks an unset value, "*" a derived or redefined
        // one.
        s = "#" + stepLineNumber + "= ";
        s += "IFCRAILING(";

        // The attribute order must match getNonInverseAttributeTypes, because STEP parameters are
        // positional.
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

        if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) s += "*,";
        else if (ObjectType != null) s += ObjectType.getStepParameter(IfcLabel.class.isInterface()) + ",";
        else s += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) s += "*,";
        else if (ObjectPlacement != null)
            s += ObjectPlacement.getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
        else s += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("Representation")) s += "*,";
        else if (Representation != null)
            s += Representation.getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
        else s += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("Tag")) s += "*,";
        else if (Tag != null) s += Tag.getStepParameter(IfcIdentifier.class.isInterface()) + ",";
        else s += "$,";

        // The last parameter closes the entity with ");" instead of a trailing comma.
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
        // _localref is ignored: a reference to this entity is always just "#" plus its line
        // number.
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
        // Only GlobalId is demanded; PredefinedType may stay null on an occurrence.
        printer.addDemandedAttribute("GlobalId", this.GlobalId != null);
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
        // Capacity 1 with load factor 1 keeps the set small, since most objects have at most one
        // listener.
        if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1f);
        listeners.add(listener);
    }

    /**
     * {@inheritDoc}
     */
    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) return;
        listeners.remove(listener);
        // An empty set is dropped so that fireChangeEvent returns at once and idle objects hold no
        // set.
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
        // Listeners must not add or remove listeners during this callback, because the HashSet
        // iterator would then throw a ConcurrentModificationException.
        for (ObjectChangeListener l : listeners) l.ifcModelObjectChange(this);
    }

    public Object clone() {
        // The copy gets no step line number, listeners or attribute list, so its toString reads
        // "#0 IfcRailing" until a number is assigned.
        IfcRailing copy = new IfcRailing();
        if (GlobalId != null) copy.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
        if (OwnerHistory != null) copy.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
        if (Name != null) copy.setName((IfcLabel) Name.clone());
        if (Description != null) copy.setDescription((IfcText) Description.clone());
        if (ObjectType != null) copy.setObjectType((IfcLabel) ObjectType.clone());
        if (ObjectPlacement != null) copy.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
        if (Representation != null) copy.setRepresentation((IfcProductRepresentation) Representation.clone());
        if (Tag != null) copy.setTag((IfcIdentifier) Tag.clone());
        if (PredefinedType != null) copy.setPredefinedType((IfcRailingTypeEnum) PredefinedType.clone());
        return copy;
    }

    /**
     * The copy shares the same attribute objects as this one, so changing one of them in place
     * affects both.
     */
    public Object shallowCopy() {
        IfcRailing copy = new IfcRailing();
        if (GlobalId != null) copy.setGlobalId(GlobalId);
        if (OwnerHistory != null) copy.setOwnerHistory(OwnerHistory);
        if (Name != null) copy.setName(Name);
        if (Description != null) copy.setDescription(Description);
        if (ObjectType != null) copy.setObjectType(ObjectType);
        if (ObjectPlacement != null) copy.setObjectPlacement(ObjectPlacement);
        if (Representation != null) copy.setRepresentation(Representation);
        if (Tag != null) copy.setTag(Tag);
        if (PredefinedType != null) copy.setPredefinedType(PredefinedType);
        return copy;
    }

    public String toString() {
        // getSimpleName reflects the runtime class, unlike getClassName, which always returns
        // "IfcRailing".
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }

    /**
     * Returns the schema class name.
     */
    public String getClassName() {
        return "IfcRailing";
    }
}
