package com.welvorix.ifc4toolbox.ifc4;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The IfcElementComponent defines a component within an overall element assembly.
 * <p>
 * Attributes:
 * <ul>
 * <li>GlobalId [IFCGLOBALLYUNIQUEID] inherited from IfcRoot.</li>
 * <li>OwnerHistory [IFCOWNERHISTORY Optional] inherited from IfcRoot.</li>
 * <li>Name [IFCLABEL Optional] inherited from IfcRoot.</li>
 * <li>Description [IFCTEXT Optional] inherited from IfcRoot.</li>
 * <li>ObjectType [IFCLABEL Optional] inherited from IfcObject.</li>
 * <li>ObjectPlacement [IFCOBJECTPLACEMENT Optional] inherited from IfcProduct.</li>
 * <li>Representation [IFCPRODUCTREPRESENTATION Optional] inherited from IfcProduct.</li>
 * <li>Tag [IFCIDENTIFIER Optional] inherited from IfcElement.</li>
 * </ul>
 */
public abstract class IfcElementComponent extends IfcElement implements com.welvorix.step.core.ClassInterface {

    /**
     * Constructs an IfcElementComponent with undefined attribute values.
     */
    public IfcElementComponent() {
    }

    /**
     * Constructs an IfcElementComponent, which defines a component within a building element assembly.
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
     * @param ObjectType (IfcLabel) [optional]
     *            Text defines the user defined type or category like "ADMINISTRATION" or "CONSTRUCTION". Mainly intended to export classification
     *            codes (like Uniclass or OmniClass) or user defined categories.
     * @param ObjectPlacement (IfcObjectPlacement) [optional]
     *            The placement defines the local coordinate system of the referenced object. For each object (subtypes of IfcObject) potentially a
     *            local placement could be defined here. The local placement is given relatively to the placement of the object within the object
     *            hierarchy, which could be another local placement (using IfcLocalPlacement) or object coordinate system (using IfcAxis2Placement3D).
     * @param Representation (IfcProductRepresentation) [optional]
     *            Defines the shape representation of the product (using IfcProductRepresentationSelect).
     * @param Tag (IfcIdentifier) [optional]
     *            User defined identifier, as used in building construction, in all cases related to individual occurrence of the element, thus to
     *            avoid ambiguity for any quotation purpose across the whole AEC industry.
     */
    public IfcElementComponent(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType,
            IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag) {
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.Tag = Tag;
        // Must run after the assignments, since it reads ObjectPlacement and Representation.
        linkInverses();
    }

    /**
     * Not final, so subtypes can override it. Indices 0 to 7 follow the STEP attribute order and
     * must match attributeTypeNames and getNonInverseAttributeClasses. The list needs at least eight
     * entries, and an entry of the wrong type throws ClassCastException.
     */
    @Override
    void initialize(ArrayList<com.welvorix.step.core.CloneableObject> attrValues) {
        this.GlobalId = (IfcGloballyUniqueId) attrValues.get(0);
        this.OwnerHistory = (IfcOwnerHistory) attrValues.get(1);
        this.Name = (IfcLabel) attrValues.get(2);
        this.Description = (IfcText) attrValues.get(3);
        this.ObjectType = (IfcLabel) attrValues.get(4);
        this.ObjectPlacement = (IfcObjectPlacement) attrValues.get(5);
        this.Representation = (IfcProductRepresentation) attrValues.get(6);
        this.Tag = (IfcIdentifier) attrValues.get(7);
        linkInverses();
    }

    /**
     * Listeners are dropped after the inherited state is reset.
     */
    @Override
    void destruct() {
        super.destruct();
        this.changeListeners = null;
    }

    /**
     * Order of the eight STEP parameters; index i describes attrValues.get(i). The array is
     * returned without copying, so every instance shares it.
     */
    private static final String[] attributeTypeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel",
            "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier" };
    private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributeValues = null;
    private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> changeListeners = null;
    /**
     * Written as "#n" in STEP output and toString; it stays 0 until setStepLineNumber is called.
     */
    protected int stepLineNumber;

    /**
     * Records this element in the PlacesObject_Inverse set of its placement. It is also recorded
     * in ShapeOfProduct_Inverse, but only when the representation is an IfcProductDefinitionShape.
     * Each set is created on first use, and other representation subtypes get no back-reference.
     */
    private void linkInverses() {
        if (ObjectPlacement != null) {
            if (ObjectPlacement.PlacesObject_Inverse == null) {
                ObjectPlacement.PlacesObject_Inverse = new com.welvorix.step.core.SET<IfcProduct>();
            }
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }
        if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
            if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
                ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new com.welvorix.step.core.SET<IfcProduct>();
            }
            ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
        }
    }

    @Override
    String[] getNonInverseAttributeTypes() {
        return attributeTypeNames;
    }

    @Override
    Class<?>[] getNonInverseAttributeClasses() {
        return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class,
                IfcProductRepresentation.class, IfcIdentifier.class };
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // An empty set means no attribute is written as '*', so each one takes its value branch or
        // its '$' branch.
        return new HashSet<String>();
    }

    /**
     * Constructs a step21 line that represents the actual values of the attributes of this instance.
     */
    @Override
    public String getStepLine() {
        // With stepLineNumber 7 and all attributes null this yields "#7=
        // IFCELEMENTCOMPONENT($,$,$,$,$,$,$,$);", eight parameters separated by seven commas.
        String line = "#" + stepLineNumber + "= ";
        line = line.concat("IFCELEMENTCOMPONENT(");
        // GlobalId
        if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
            line = line.concat("*,");
        } else if (GlobalId != null) {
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
        // ObjectType
        if (this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
            line = line.concat("*,");
        } else if (ObjectType != null) {
            line = line.concat(ObjectType.getStepParameter(IfcLabel.class.isInterface()) + ",");
        } else {
            line = line.concat("$,");
        }
        // ObjectPlacement
        if (this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
            line = line.concat("*,");
        } else if (ObjectPlacement != null) {
            line = line.concat(ObjectPlacement.getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
        } else {
            line = line.concat("$,");
        }
        // Representation
        if (this.getRedefinedDerivedAttributeTypes().contains("Representation")) {
            line = line.concat("*,");
        } else if (Representation != null) {
            line = line.concat(Representation.getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
        } else {
            line = line.concat("$,");
        }
        // Tag
        if (this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
            // Last parameter, written without a trailing comma.
            line = line.concat("*");
        } else if (Tag != null) {
            line = line.concat(Tag.getStepParameter(IfcIdentifier.class.isInterface()));
        } else {
            line = line.concat("$");
        }
        line = line.concat(");");
        return line;
    }

    @Override
    public String getStepParameter(boolean embedded) {
        // Other lines refer to this instance as "#n", so the embedded flag is ignored.
        return "#" + stepLineNumber;
    }

    @Override
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    @Override
    void setStepLineNumber(int n) {
        stepLineNumber = n;
    }

    @Override
    AttributeCheckReport checkDemandedAttributes() {
        // Only GlobalId is demanded; the other seven attributes are optional and produce no entry.
        AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
        // GlobalId (inherited from IfcRoot)
        attributeCheckReport.addDemandedAttribute("GlobalId", GlobalId != null);
        return attributeCheckReport;
    }

    @Override
    void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> list) {
        attributeValues = list;
    }

    @Override
    ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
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
            // Capacity 1 with load factor 1.0 suits a single listener. Adding the same listener
            // again has no effect.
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
        // Dropping the empty set lets fireChangeEvent exit at its null check.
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
        // Notification order follows the HashSet and is unspecified. A listener must not add or
        // remove this object's listeners during the callback, or the iterator throws
        // ConcurrentModificationException.
        for (com.welvorix.step.core.ObjectChangeListener listener : changeListeners) {
            listener.ifcModelObjectChange(this);
        }
    }

    /**
     * Produces a deep copy of the object. The method will be overriden to produce the correct clone of the subtype object.
     */
    @Override
    abstract public Object clone();

    /**
     * Produces a shallow copy of the object. The method will be overriden to produce the correct clone of the subtype object.
     */
    @Override
    abstract public Object shallowCopy();

    /** Returns the string representation */
    public String toString() {
        // getSimpleName reports the concrete subclass of the instance, not IfcElementComponent.
        return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    /**
     * Gets the name of the corresponding IFC class.
     *
     * @return the name of the corresponding IFC class.
     */
    @Override
    public String getClassName() {
        return "IfcElementComponent";
    }
}
