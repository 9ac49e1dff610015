/*
 * Holds the nine STEP attributes of a furniture occurrence, including its own PredefinedType, and
 * writes them as one STEP data line. Values come from the full constructor, setParameters or
 * initialize, and each of these ends with updateInverseReferences. That call adds this object to
 * the inverse set of its placement and, for a product definition shape, of its representation.
 * getStepLine formats every attribute through the value's own getStepParameter, while
 * getStepParameter(boolean) yields the #n reference. Most members are final, so subclasses can
 * change only the few overridable ones, such as getStepLine and the set of attributes written as
 * *.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 *  IfcFurniture
 *
 *  <STRONG>Attributes in STEP file order:</STRONG>
 *
 *  <ul>
 *  <li><code>IfcGloballyUniqueId</code> : <code>GlobalId</code></li>
 *  <li><code>IfcOwnerHistory</code> : <code>OwnerHistory</code></li>
 *  <li><code>IfcLabel</code> : <code>Name</code></li>
 *  <li><code>IfcText</code> : <code>Description</code></li>
 *  <li><code>IfcLabel</code> : <code>ObjectType</code></li>
 *  <li><code>IfcObjectPlacement</code> : <code>ObjectPlacement</code></li>
 *  <li><code>IfcProductRepresentation</code> : <code>Representation</code></li>
 *  <li><code>IfcIdentifier</code> : <code>Tag</code></li>
 *  <li><code>IfcFurnitureTypeEnum</code> : <code>PredefinedType</code></li>
 *  </ul>
 */


public class IfcFurniture extends IfcFurnishingElement implements ClassInterface {

    // ===========================================================================
    // Attribute names
    // ===========================================================================

    private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier",
            "IfcFurnitureTypeEnum"
    };

    // ===========================================================================
    // Member Bookkeeping
    // ===========================================================================

    private ArrayList<CloneableObject> attributeList = null;
    /**
     * Null until a listener is added. It returns to null when the last listener is removed, when
     * all listeners are removed, or on destruct, so null means nobody is notified.
     */
    private HashSet<ObjectChangeListener> listeners = null;

    // ===========================================================================
    // File Access Information
    // ===========================================================================

    protected int stepLineNumber;

    // ===========================================================================
    // Member variables
    // ===========================================================================

    protected IfcFurnitureTypeEnum PredefinedType;

    // ===========================================================================
    // Constructors
    // ===========================================================================

    /** Default constructor used to create an empty IfcFurniture. */
    public IfcFurniture() {
    }

    /**
     * Constructor used to initially set all attributes.
     */
    public IfcFurniture(IfcGloballyUniqueId GlobalIdl, IfcOwnerHistory OwnerHistoryl, IfcLabel Namel, IfcText Descriptionl, IfcLabel ObjectTypel, IfcObjectPlacement ObjectPlacementl,
            IfcProductRepresentation Representationl, IfcIdentifier Tagl, IfcFurnitureTypeEnum PredefinedTypel) {
        // Plain assignments, so constructing an instance fires no change event.
        GlobalId = GlobalIdl;
        OwnerHistory = OwnerHistoryl;
        Name = Namel;
        Description = Descriptionl;
        ObjectType = ObjectTypel;
        ObjectPlacement = ObjectPlacementl;
        Representation = Representationl;
        Tag = Tagl;
        PredefinedType = PredefinedTypel;

        // Must run after ObjectPlacement and Representation are assigned, since it reads both to
        // create the back-links.
        updateInverseReferences();
    }

    /** Set values of all attributes. */
    public void setParameters(IfcGloballyUniqueId GlobalIdl, IfcOwnerHistory OwnerHistoryl, IfcLabel Namel, IfcText Descriptionl, IfcLabel ObjectTypel, IfcObjectPlacement ObjectPlacementl,
            IfcProductRepresentation Representationl, IfcIdentifier Tagl, IfcFurnitureTypeEnum PredefinedTypel) {
        // Same assignments as the constructor on an existing object. No change event fires, unlike
        // setPredefinedType.
        GlobalId = GlobalIdl;
        OwnerHistory = OwnerHistoryl;
        Name = Namel;
        Description = Descriptionl;
        ObjectType = ObjectTypel;
        ObjectPlacement = ObjectPlacementl;
        Representation = Representationl;
        Tag = Tagl;
        PredefinedType = PredefinedTypel;

        // Adds this object to the inverse sets of the placement and representation just passed in.
        updateInverseReferences();
    }

    // ===========================================================================
    // Methods for internal use
    // ===========================================================================

    // Set all attributes at once
    final void initialize(ArrayList<CloneableObject> attributes) {

        // Order of attributes is defined by EXPRESS schema
        GlobalId = (IfcGloballyUniqueId) attributes.get(0);
        // attributes needs at least nine entries in the order of ATTRIBUTE_NAMES. A shorter list
        // throws IndexOutOfBoundsException, and a wrong class at any index throws
        // ClassCastException.
        OwnerHistory = (IfcOwnerHistory) attributes.get(1);
        Name = (IfcLabel) attributes.get(2);
        Description = (IfcText) attributes.get(3);
        ObjectType = (IfcLabel) attributes.get(4);
        ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
        Representation = (IfcProductRepresentation) attributes.get(6);
        Tag = (IfcIdentifier) attributes.get(7);
        PredefinedType = (IfcFurnitureTypeEnum) attributes.get(8);

        // The list entries are stored by reference, so the placement and representation objects
        // from the list are the ones linked back to this furniture.
        updateInverseReferences();
    }

    final void destruct() {
        // The superclass does its own teardown first; this class then only drops its listener set.
        super.destruct();

        listeners = null;
    }

    //  Set inverse attributes
    private void updateInverseReferences() {
        if (ObjectPlacement != null) {
            // The inverse set is created on first use. For example, a placement with no inverse
            // set yet ends with a new one-element set holding this object.
            if (ObjectPlacement.PlacesObject_Inverse == null) {
                ObjectPlacement.PlacesObject_Inverse = new SET<>();
            }
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }
        // Only IfcProductDefinitionShape has a ShapeOfProduct_Inverse set, so any other
        // IfcProductRepresentation gets no back-link.
        if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
            if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
                ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<>();
            }
            ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
        }
    }

    // ===========================================================================
    // EXPRESS Methods
    // ===========================================================================

    /** Get parameter types in STEP file order. */
    final String[] getNonInverseAttributeTypes() {
        // The shared static array is returned rather than a copy, so callers must not write into
        // it. Its order and its length of nine match getNonInverseAttributeClasses and getStepLine.
        return ATTRIBUTE_NAMES;
    }

    // ===========================================================================
    // Implementation of ClassInterface
    // ===========================================================================

    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        // The order and count of nine match ATTRIBUTE_NAMES and the write order in getStepLine, so
        // any change must be made in all three.
        return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class,
                IfcIdentifier.class, IfcFurnitureTypeEnum.class
        };
    }

    /**
     * A new empty set is built on every call, and getStepLine calls this nine times per line. As
     * long as nothing overrides it, no attribute is written as *.
     */
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {

        // No redefined derived attributes in this class
        HashSet<String> emptySet = new HashSet<String>();
        return emptySet;
    }

    @Override
    public String getStepLine() {
        // Example: with stepLineNumber 7, GlobalId set and all else null, the result is "#7=
        // IFCFURNITURE(" plus the GlobalId parameter, seven "$," entries and "$);".
        String buf = "";
        buf += "#" + stepLineNumber + "= ";
        buf += "IFCFURNITURE(";

        // Attribute GlobalId
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
            buf += "*,";
        } else {
            if (GlobalId != null) {
                buf += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
            } else {
                buf += "$,";
            }
        }

        // Attribute OwnerHistory
        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
            buf += "*,";
        } else {
            if (OwnerHistory != null) {
                buf += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
            } else {
                buf += "$,";
            }
        }

        // Attribute Name
        if (getRedefinedDerivedAttributeTypes().contains("Name")) {
            buf += "*,";
        } else {
            if (Name != null) {
                buf += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
            } else {
                buf += "$,";
            }
        }

        // Attribute Description
        if (getRedefinedDerivedAttributeTypes().contains("Description")) {
            buf += "*,";
        } else {
            if (Description != null) {
                buf += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
            } else {
                buf += "$,";
            }
        }

        // Attribute ObjectType
        if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
            buf += "*,";
        } else {
            if (ObjectType != null) {
                buf += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
            } else {
                buf += "$,";
            }
        }

        // Attribute ObjectPlacement
        if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
            buf += "*,";
        } else {
            if (ObjectPlacement != null) {
                // The placement is written through its own getStepParameter. The boolean passed is
                // whether IfcObjectPlacement is an interface.
                buf += ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
            } else {
                buf += "$,";
            }
        }

        // Attribute Representation
        if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
            buf += "*,";
        } else {
            if (Representation != null) {
                buf += ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
            } else {
                buf += "$,";
            }
        }

        // Attribute Tag
        if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
            buf += "*,";
        } else {
            if (Tag != null) {
                buf += ((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
            } else {
                buf += "$,";
            }
        }

        // Attribute PredefinedType
        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
            // The ninth attribute ends the list with ");" instead of a comma. Any attribute placed
            // after PredefinedType would need the terminator moved.
            buf += "*);";
        } else {
            if (PredefinedType != null) {
                buf += ((RootInterface) PredefinedType).getStepParameter(IfcFurnitureTypeEnum.class.isInterface()) + ");";
            } else {
                buf += "$);";
            }
        }

        return buf;
    }

    // ===========================================================================
    // Implementation of RootInterface
    // ===========================================================================

    public String getStepParameter(boolean localEmbedding) {
        // The argument is ignored. The returned #n is what referencing lines contain, so an unset
        // stepLineNumber produces #0.
        return "#" + stepLineNumber;
    }

    public int getStepLineNumber() {
        return stepLineNumber;
    }

    final void setStepLineNumber(int stepLineNumber) {
        // Feeds both the "#n=" prefix of getStepLine and the "#n" reference returned above.
        this.stepLineNumber = stepLineNumber;
    }

    // ===========================================================================
    // Ordinary methods for set/get of attribute values
    // ===========================================================================

    /** Set variable for attribute 'PredefinedType' to the input parameter value. */
    public void setPredefinedType(IfcFurnitureTypeEnum PredefinedType) {
        // Unlike the constructor, setParameters and initialize, this setter notifies the
        // listeners after the field changes.
        this.PredefinedType = PredefinedType;
        fireChangeEvent();
    }

    /** Get value of attribute 'PredefinedType'. */
    public IfcFurnitureTypeEnum getPredefinedType() {
        // Returns the stored reference, which may be null when no type was given.
        return PredefinedType;
    }

    /**
     * Check if all demanded attributes are set.
     *
     * @return Report with information about the demanded attributes.
     */
    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport attrCheckRep = new AttributeCheckReport();

        // Only GlobalId is demanded. A default-constructed instance yields a report with GlobalId
        // marked false.
        attrCheckRep.addDemandedAttribute("GlobalId", GlobalId != null);

        return attrCheckRep;
    }

    // Bookkeeping only, not part of the STEP data model.
    final void setStepParameter(ArrayList<CloneableObject> attributeList) {
        // The list reference is stored as given, with no copy.
        this.attributeList = attributeList;
    }

    // Bookkeeping only, not part of the STEP data model.
    final ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
    }

    public void addObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) {
            // Capacity 1 with load factor 1 keeps the set small for one listener. A listener equal
            // to one already present is not added again.
            listeners = new HashSet<ObjectChangeListener>(1, 1);
        }
        listeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);

        // Returning to null keeps the null-means-none rule for fireChangeEvent.
        if (listeners.size() == 0) {
            listeners = null;
        }
    }

    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    protected void fireChangeEvent() {
        if (listeners == null) {
            return;
        }
        // Every listener receives this object, in HashSet iteration order, which is not defined.
        for (ObjectChangeListener listener : listeners) {
            listener.ifcModelObjectChange(this);
        }
    }

    public Object clone() {

        // Each non-null attribute is cloned into the new instance. stepLineNumber, listeners and
        // the bookkeeping list are not carried over, so the clone has line number 0.
        IfcFurniture theClone = new IfcFurniture();

        if (GlobalId != null) {
            theClone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
        }

        if (OwnerHistory != null) {
            theClone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
        }

        if (Name != null) {
            theClone.setName((IfcLabel) Name.clone());
        }

        if (Description != null) {
            theClone.setDescription((IfcText) Description.clone());
        }

        if (ObjectType != null) {
            theClone.setObjectType((IfcLabel) ObjectType.clone());
        }

        if (ObjectPlacement != null) {
            theClone.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
        }

        if (Representation != null) {
            theClone.setRepresentation((IfcProductRepresentation) Representation.clone());
        }

        if (Tag != null) {
            theClone.setTag((IfcIdentifier) Tag.clone());
        }

        if (PredefinedType != null) {
            // setPredefinedType fires a change event on the clone, but the clone has no listeners
            // yet, so nothing is notified.
            theClone.setPredefinedType((IfcFurnitureTypeEnum) PredefinedType.clone());
        }

        return theClone;
    }

    public Object shallowCopy() {

        // The copy shares every non-null attribute object with this instance instead of cloning
        // it. Null attributes are skipped.
        IfcFurniture theClone = new IfcFurniture();

        if (GlobalId != null) {
            theClone.setGlobalId(GlobalId);
        }

        if (OwnerHistory != null) {
            theClone.setOwnerHistory(OwnerHistory);
        }

        if (Name != null) {
            theClone.setName(Name);
        }

        if (Description != null) {
            theClone.setDescription(Description);
        }

        if (ObjectType != null) {
            theClone.setObjectType(ObjectType);
        }

        if (ObjectPlacement != null) {
            theClone.setObjectPlacement(ObjectPlacement);
        }

        if (Representation != null) {
            theClone.setRepresentation(Representation);
        }

        if (Tag != null) {
            theClone.setTag(Tag);
        }

        if (PredefinedType != null) {
            theClone.setPredefinedType(PredefinedType);
        }

        return theClone;
    }

    public String toString() {
        // Uses the runtime class name. For example, stepLineNumber 7 prints "#7 IfcFurniture".
        return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    public String getClassName() {
        // Fixed string, independent of the runtime class, unlike toString.
        return "IfcFurniture";
    }
}
