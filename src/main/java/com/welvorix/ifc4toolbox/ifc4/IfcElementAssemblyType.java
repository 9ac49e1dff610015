package com.welvorix.ifc4toolbox.ifc4;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * An IfcElementAssemblyType is a standard assemblies that may define or use a standard design, that may be assembled from (decomposed into) elements.
 * <p>
 * Properties:
 * <ul>
 * <li>RepresentationMaps [IFCREPRESENTATIONMAP]:
 * Representation maps (geometry definitions for product representations) which represent this element assembly type.</li>
 * <li>ElementType [IFCLABEL]:
 * Product type: The type to which the product belongs to. This can be used additionally to the assigned predefined type.</li>
 * <li>PredefinedType [IFCELEMENTASSEMBLYTYPEENUM]:
 * The predefined subtype of an element assembly. NOTDEFINED indicates that the predefined type is not known. USERDEFINED indicates that the predefined
 * type is user-defined.</li>
 * <li>GlobalId [IFCGLOBALLYUNIQUEID] inherited from IfcRoot.</li>
 * <li>OwnerHistory [IFCOWNERHISTORY Optional] inherited from IfcRoot.</li>
 * <li>Name [IFCLABEL Optional] inherited from IfcRoot.</li>
 * <li>Description [IFCTEXT Optional] inherited from IfcRoot.</li>
 * <li>ApplicableOccurrence [IFCIDENTIFIER Optional] inherited from IfcTypeObject.</li>
 * <li>HasPropertySets [SET,IFCPROPERTYSETDEFINITION Optional] inherited from IfcTypeObject.</li>
 * <li>Tag [IFCLABEL Optional] inherited from IfcTypeProduct.</li>
 * </ul>
 */
public class IfcElementAssemblyType extends IfcElementType implements com.welvorix.step.core.ClassInterface {

    /**
     * The only attribute declared in this class; the other nine are inherited. It is the tenth
     * STEP parameter and checkDemandedAttributes requires it.
     */
    protected IfcElementAssemblyTypeEnum PredefinedType;

    /**
     * Constructs an IfcElementAssemblyType with undefined attribute values.
     */
    public IfcElementAssemblyType() {
    }

    /**
     * Constructs an IfcElementAssemblyType, a standard assemblies that may define or use a standard design, that may be assembled from (decomposed
     * into) elements.
     *
     * @param GlobalId (IfcGloballyUniqueId)
     *            A globally unique identifier for this instance. It could be used as a reference to the instance from outside, without knowing the
     *            application context it has been created.
     * @param OwnerHistory (IfcOwnerHistory) [optional]
     *            Relates to define information: owner's id, application, and other application specific information and history.
     * @param Name (IfcLabel) [optional]
     *            Name may be used directly or in the hierarchical name tree combination Name of the parent object + Object path separator (':') + Name
     *            of the object.
     * @param Description (IfcText) [optional]
     *            Description may be used directly, or otherwise in the attribute hierarchical definition combination with the concatenation
     *            Description of the parent object + Object path separator ('/') + Description of the object.
     * @param ApplicableOccurrence (IfcIdentifier) [optional]
     *            An optional human readable specification which objects this type is intended for. The optional attribute may be used to separate
     *            'wall standard cases' (listed in IfcWallStandardCase) and 'curtain wall standard cases' (listed in IfcCurtainWallStandardCase) for
     *            wall usage. In general it may be used to indicate that this type is intended for steel columns, timber columns, or columns using
     *            precast concrete. The attribute might be either used for syntax or human readable content.
     * @param HasPropertySets (SET,IfcPropertySetDefinition) [optional]
     *            References property sets, which are specific for this object type.
     * @param RepresentationMaps (LIST,IfcRepresentationMap) [optional]
     *            Representation maps (geometry definitions for product representations) which represent this element assembly type.
     * @param Tag (IfcLabel) [optional]
     *            User defined identifier, as used in building construction, in all cases related to individual occurrence of the type product.
     * @param ElementType (IfcLabel) [optional]
     *            Product type: The type to which the product belongs to. This can be used additionally to the assigned predefined type.
     * @param PredefinedType (IfcElementAssemblyTypeEnum)
     *            The predefined subtype of an element assembly. NOTDEFINED indicates that the predefined type is not known. USERDEFINED indicates that
     *            the predefined type is user-defined.
     */
    public IfcElementAssemblyType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
            IfcIdentifier ApplicableOccurrence, com.welvorix.step.core.SET<IfcPropertySetDefinition> HasPropertySets,
            com.welvorix.step.core.LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType,
            IfcElementAssemblyTypeEnum PredefinedType) {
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
        // Must run after the assignments, since it reads HasPropertySets.
        linkInverses();
    }

    /**
     * Replaces all ten attributes at once and links the property sets back to this type, without
     * firing a change event.
     */
    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
            IfcIdentifier ApplicableOccurrence, com.welvorix.step.core.SET<IfcPropertySetDefinition> HasPropertySets,
            com.welvorix.step.core.LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType,
            IfcElementAssemblyTypeEnum PredefinedType) {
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
     * Indices 0 to 9 follow the STEP attribute order of IFCELEMENTASSEMBLYTYPE and must stay
     * aligned with attributeTypeNames and getNonInverseAttributeClasses. The list needs at least ten
     * entries, and an entry of the wrong type fails its cast with a ClassCastException. The SET
     * and LIST casts check only the container class, not the element type.
     */
    @Override
    final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> attrValues) {
        this.GlobalId = (IfcGloballyUniqueId) attrValues.get(0);
        this.OwnerHistory = (IfcOwnerHistory) attrValues.get(1);
        this.Name = (IfcLabel) attrValues.get(2);
        this.Description = (IfcText) attrValues.get(3);
        this.ApplicableOccurrence = (IfcIdentifier) attrValues.get(4);
        this.HasPropertySets = (com.welvorix.step.core.SET<IfcPropertySetDefinition>) attrValues.get(5);
        this.RepresentationMaps = (com.welvorix.step.core.LIST<IfcRepresentationMap>) attrValues.get(6);
        this.Tag = (IfcLabel) attrValues.get(7);
        this.ElementType = (IfcLabel) attrValues.get(8);
        this.PredefinedType = (IfcElementAssemblyTypeEnum) attrValues.get(9);
        linkInverses();
    }

    /**
     * Listeners are dropped after the inherited state is reset.
     */
    @Override
    final void destruct() {
        super.destruct();
        this.changeListeners = null;
    }

    /**
     * Same order as the STEP parameters and getNonInverseAttributeClasses; index i describes
     * attrValues.get(i) in initialize. The array is returned without copying, so every
     * instance shares it.
     */
    private static final String[] attributeTypeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier",
            "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcElementAssemblyTypeEnum" };
    private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributeValues = null;
    private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> changeListeners = null;
    /**
     * Written as "#n" by getStepLine, getStepParameter and toString; it stays 0 until
     * setStepLineNumber is called.
     */
    protected int stepLineNumber;

    /**
     * Records this type in the DefinesType_Inverse set of every referenced property set, creating
     * that set on first use. Nothing is linked when HasPropertySets is null.
     */
    private void linkInverses() {
        if (HasPropertySets != null) {
            for (IfcPropertySetDefinition ref_HasPropertySets : HasPropertySets) {
                if (ref_HasPropertySets.DefinesType_Inverse == null) {
                    ref_HasPropertySets.DefinesType_Inverse = new com.welvorix.step.core.SET<IfcTypeObject>();
                }
                ref_HasPropertySets.DefinesType_Inverse.add(this);
            }
        }
    }

    @Override
    final String[] getNonInverseAttributeTypes() {
        return attributeTypeNames;
    }

    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        // Builds a new array on each call, in the same order as attributeTypeNames. The collection
        // attributes are given by their raw SET and LIST classes.
        return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class,
                com.welvorix.step.core.SET.class, com.welvorix.step.core.LIST.class, IfcLabel.class, IfcLabel.class, IfcElementAssemblyTypeEnum.class };
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // An empty set means no attribute is written as '*' in getStepLine, so every attribute
        // takes its value branch or its '$' branch. A new set is built on each call, which is ten
        // times per getStepLine.
        return new HashSet<String>();
    }

    /**
     * Constructs a step21 line that represents the actual values of the attributes of this instance.
     */
    @Override
    public String getStepLine() {
        // With stepLineNumber 42 and every attribute null the result is "#42=
        // IFCELEMENTASSEMBLYTYPE($,$,$,$,$,$,$,$,$,$);", ten parameters separated by nine commas.
        String line = "#" + stepLineNumber + "= ";
        line = line.concat("IFCELEMENTASSEMBLYTYPE(");
        // GlobalId
        if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
            line = line.concat("*,");
        } else if (GlobalId != null) {
            // The embedded flag is true only when the declared attribute class is an interface,
            // and it is passed on to the value's own getStepParameter.
            line = line.concat(GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
        } else {
            line = line.concat("$,");
        }
        // OwnerHistory
        if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
            line = line.concat("*,");
        } else if (OwnerHistory != null) {
            line = line.concat(OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
        } else {
            line = line.concat("$,");
        }
        // Name
        if (this.getRedefinedDerivedAttributeTypes().contains("Name")) {
            line = line.concat("*,");
        } else if (Name != null) {
            line = line.concat(Name.getStepParameter(IfcLabel.class.isInterface()) + ",");
        } else {
            line = line.concat("$,");
        }
        // Description
        if (this.getRedefinedDerivedAttributeTypes().contains("Description")) {
            line = line.concat("*,");
        } else if (Description != null) {
            line = line.concat(Description.getStepParameter(IfcText.class.isInterface()) + ",");
        } else {
            line = line.concat("$,");
        }
        // ApplicableOccurrence
        if (this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
            line = line.concat("*,");
        } else if (ApplicableOccurrence != null) {
            line = line.concat(ApplicableOccurrence.getStepParameter(IfcIdentifier.class.isInterface()) + ",");
        } else {
            line = line.concat("$,");
        }
        // HasPropertySets
        if (this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
            line = line.concat("*,");
        } else if (HasPropertySets != null) {
            line = line.concat(HasPropertySets.getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
        } else {
            line = line.concat("$,");
        }
        // RepresentationMaps
        if (this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
            line = line.concat("*,");
        } else if (RepresentationMaps != null) {
            line = line.concat(RepresentationMaps.getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
        } else {
            line = line.concat("$,");
        }
        // Tag
        if (this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
            line = line.concat("*,");
        } else if (Tag != null) {
            line = line.concat(Tag.getStepParameter(IfcLabel.class.isInterface()) + ",");
        } else {
            line = line.concat("$,");
        }
        // ElementType
        if (this.getRedefinedDerivedAttributeTypes().contains("ElementType")) {
            line = line.concat("*,");
        } else if (ElementType != null) {
            line = line.concat(ElementType.getStepParameter(IfcLabel.class.isInterface()) + ",");
        } else {
            line = line.concat("$,");
        }
        // PredefinedType
        if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
            // The last parameter takes no trailing comma, so the closing ");" follows it directly.
            line = line.concat("*");
        } else if (PredefinedType != null) {
            // The enum type is a class, so the flag is false and the bare form is written, e.g.
            // ".TRUSS.".
            line = line.concat(PredefinedType.getStepParameter(IfcElementAssemblyTypeEnum.class.isInterface()));
        } else {
            line = line.concat("$");
        }
        line = line.concat(");");
        return line;
    }

    @Override
    public String getStepParameter(boolean embedded) {
        // Other lines refer to this instance by its line number, so the embedded flag is ignored.
        return "#" + stepLineNumber;
    }

    @Override
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    @Override
    final void setStepLineNumber(int n) {
        stepLineNumber = n;
    }

    /**
     * Sets the predefined type and activates an object change event to all registered object change listeners.
     *
     * @param PredefinedType
     *            predefined type enumeration.
     */
    public void setPredefinedType(IfcElementAssemblyTypeEnum PredefinedType) {
        // Only this setter fires a change event; the constructor, setParameters and
        // initialize assign fields without notifying listeners.
        this.PredefinedType = PredefinedType;
        fireChangeEvent();
    }

    /**
     * Returns the predefined type.
     *
     * @return predefined type enumeration.
     */
    public IfcElementAssemblyTypeEnum getPredefinedType() {
        return PredefinedType;
    }

    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        // Only GlobalId and PredefinedType are reported as demanded; the other attributes are
        // optional and produce no entry.
        AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
        // GlobalId (inherited from IfcRoot)
        attributeCheckReport.addDemandedAttribute("GlobalId", GlobalId != null);
        if (PredefinedType == null) {
            attributeCheckReport.addDemandedAttribute("PredefinedType", false);
        } else {
            attributeCheckReport.addDemandedAttribute("PredefinedType", true);
        }
        return attributeCheckReport;
    }

    @Override
    final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> list) {
        attributeValues = list;
    }

    @Override
    final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
        return attributeValues;
    }

    /**
     * Adds an object change listener to receive object change events if one of the attributes is changed.
     *
     * @param listener
     *            the object change listener.
     */
    @Override
    public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
        if (changeListeners == null) {
            // Capacity 1 with load factor 1.0 keeps the set small for the usual single listener.
            // Adding a listener that is already present has no effect, so it is still notified
            // once per change.
            changeListeners = new HashSet<com.welvorix.step.core.ObjectChangeListener>(1, (float) 1.0);
        }
        changeListeners.add(listener);
    }

    /**
     * Removes an object change listener.
     *
     * @param listener
     *            the object change listener to be removed.
     */
    @Override
    public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
        if (changeListeners == null) {
            return;
        }
        changeListeners.remove(listener);
        // Dropping the empty set returns the object to the no-listener state, so fireChangeEvent
        // exits at its null check.
        if (changeListeners.size() == 0) {
            changeListeners = null;
        }
    }

    /**
     * Removes all registered object change listeners.
     */
    @Override
    public void removeAllObjectChangeListeners() {
        this.changeListeners = null;
    }

    /**
     * Activates a change event to all registered object change listeners.
     */
    @Override
    protected void fireChangeEvent() {
        if (changeListeners == null) {
            return;
        }
        // Listeners are notified in HashSet order, which is unspecified. A listener must not add
        // or remove listeners on this object during the callback, because changing the set while
        // iterating makes the iterator throw ConcurrentModificationException.
        for (com.welvorix.step.core.ObjectChangeListener listener : changeListeners) {
            listener.ifcModelObjectChange(this);
        }
    }

    /***
     * Produces a deep copy of the object. The STEP line number is not copied.
     */
    @Override
    public Object clone() {
        // Each non-null attribute is cloned separately. The copy keeps stepLineNumber 0 and starts
        // with no change listeners and no attribute list.
        IfcElementAssemblyType clone = new IfcElementAssemblyType();
        if (GlobalId != null) {
            clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
        }
        if (OwnerHistory != null) {
            clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
        }
        if (Name != null) {
            clone.setName((IfcLabel) Name.clone());
        }
        if (Description != null) {
            clone.setDescription((IfcText) Description.clone());
        }
        if (ApplicableOccurrence != null) {
            clone.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
        }
        if (HasPropertySets != null) {
            clone.setHasPropertySets((com.welvorix.step.core.SET<IfcPropertySetDefinition>) HasPropertySets.clone());
        }
        if (RepresentationMaps != null) {
            clone.setRepresentationMaps((com.welvorix.step.core.LIST<IfcRepresentationMap>) RepresentationMaps.clone());
        }
        if (Tag != null) {
            clone.setTag((IfcLabel) Tag.clone());
        }
        if (ElementType != null) {
            clone.setElementType((IfcLabel) ElementType.clone());
        }
        if (PredefinedType != null) {
            clone.setPredefinedType((IfcElementAssemblyTypeEnum) PredefinedType.clone());
        }
        return clone;
    }

    /**
     * Produces a shallow copy with identical attribute instances.
     */
    @Override
    public Object shallowCopy() {
        // The copy shares the attribute instances, so a change to the HasPropertySets or
        // RepresentationMaps collection through one object is visible through the other. The step
        // line number and listeners are not copied.
        IfcElementAssemblyType clone = new IfcElementAssemblyType();
        if (GlobalId != null) {
            clone.setGlobalId(GlobalId);
        }
        if (OwnerHistory != null) {
            clone.setOwnerHistory(OwnerHistory);
        }
        if (Name != null) {
            clone.setName(Name);
        }
        if (Description != null) {
            clone.setDescription(Description);
        }
        if (ApplicableOccurrence != null) {
            clone.setApplicableOccurrence(ApplicableOccurrence);
        }
        if (HasPropertySets != null) {
            clone.setHasPropertySets(HasPropertySets);
        }
        if (RepresentationMaps != null) {
            clone.setRepresentationMaps(RepresentationMaps);
        }
        if (Tag != null) {
            clone.setTag(Tag);
        }
        if (ElementType != null) {
            clone.setElementType(ElementType);
        }
        if (PredefinedType != null) {
            clone.setPredefinedType(PredefinedType);
        }
        return clone;
    }

    /** Returns the string representation */
    public String toString() {
        // For example "#42 IfcElementAssemblyType"; getSimpleName gives the runtime class name.
        return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    /**
     * Gets the name of the corresponding IFC class.
     *
     * @return the name of the corresponding IFC class.
     */
    @Override
    public String getClassName() {
        return "IfcElementAssemblyType";
    }
}
