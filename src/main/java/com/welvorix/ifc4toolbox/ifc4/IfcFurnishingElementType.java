/*
 * Holds the nine STEP attributes of a furnishing element type and writes them out as one STEP data
 * line. Values arrive through the full constructor or through initialize, which takes a parsed
 * attribute list. Both then call updateInverseReferences, which adds this object to the
 * DefinesType_Inverse set of each attached property set. getStepLine turns each attribute into
 * text through that value's own getStepParameter, and getStepParameter(boolean) gives the #n form
 * that other lines use to refer to this entity. A lazily created listener set receives change
 * notifications, and clone and shallowCopy build new instances through the attribute setters.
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
 *  IfcFurnishingElementType
 *
 *  <STRONG>Attributes in STEP file order:</STRONG>
 *
 *  <ul>
 *  <li><code>IfcGloballyUniqueId</code> : <code>GlobalId</code></li>
 *  <li><code>IfcOwnerHistory</code> : <code>OwnerHistory</code></li>
 *  <li><code>IfcLabel</code> : <code>Name</code></li>
 *  <li><code>IfcText</code> : <code>Description</code></li>
 *  <li><code>IfcIdentifier</code> : <code>ApplicableOccurrence</code></li>
 *  <li><code>SET OF IfcPropertySetDefinition</code> : <code>HasPropertySets</code></li>
 *  <li><code>LIST OF IfcRepresentationMap</code> : <code>RepresentationMaps</code></li>
 *  <li><code>IfcLabel</code> : <code>Tag</code></li>
 *  <li><code>IfcLabel</code> : <code>ElementType</code></li>
 *  </ul>
 */


public class IfcFurnishingElementType extends IfcElementType implements ClassInterface {

    // ===========================================================================
    // Attribute names
    // ===========================================================================

    private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>",
            "IfcLabel", "IfcLabel"
    };

    // ===========================================================================
    // Member Bookkeeping
    // ===========================================================================

    private ArrayList<CloneableObject> attributeList = null;
    /**
     * Stays null until the first addObjectChangeListener call. It is set back to null when the
     * last listener is removed, by removeAllObjectChangeListeners and by destruct, so null always
     * means no listeners.
     */
    private HashSet<ObjectChangeListener> listeners = null;

    // ===========================================================================
    // File Access Information
    // ===========================================================================

    protected int stepLineNumber;

    // ===========================================================================
    // Constructors
    // ===========================================================================

    /** Default constructor used to create an empty IfcFurnishingElementType. */
    public IfcFurnishingElementType() {
    }

    /**
     * Constructor used to initially set all attributes.
     */
    public IfcFurnishingElementType(IfcGloballyUniqueId GlobalIdl, IfcOwnerHistory OwnerHistoryl, IfcLabel Namel, IfcText Descriptionl, IfcIdentifier ApplicableOccurrencel,
            SET<IfcPropertySetDefinition> HasPropertySetsl, LIST<IfcRepresentationMap> RepresentationMapsl, IfcLabel Tagl, IfcLabel ElementTypel) {
        // Fields are assigned directly rather than through setters, so no change event fires here.
        // A null argument stays null and is later written as $ by getStepLine.
        GlobalId = GlobalIdl;
        OwnerHistory = OwnerHistoryl;
        Name = Namel;
        Description = Descriptionl;
        ApplicableOccurrence = ApplicableOccurrencel;
        HasPropertySets = HasPropertySetsl;
        RepresentationMaps = RepresentationMapsl;
        Tag = Tagl;
        ElementType = ElementTypel;

        // Runs after every field is assigned because it reads HasPropertySets. If HasPropertySets
        // is null, no back-link is made.
        updateInverseReferences();
    }

    // ===========================================================================
    // Methods for internal use
    // ===========================================================================

    // Set all attributes at once
    void initialize(ArrayList<CloneableObject> attributes) {

        // Order of attributes is defined by EXPRESS schema
        GlobalId = (IfcGloballyUniqueId) attributes.get(0);
        // The list must hold at least nine entries in the order of ATTRIBUTE_NAMES. A shorter list
        // throws IndexOutOfBoundsException, and an entry of the wrong class throws
        // ClassCastException.
        OwnerHistory = (IfcOwnerHistory) attributes.get(1);
        Name = (IfcLabel) attributes.get(2);
        Description = (IfcText) attributes.get(3);
        ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
        // The SET and LIST casts are unchecked, so the element types of these aggregates are not
        // verified at this point.
        HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get(5);
        RepresentationMaps = (LIST<IfcRepresentationMap>) attributes.get(6);
        Tag = (IfcLabel) attributes.get(7);
        ElementType = (IfcLabel) attributes.get(8);

        // The list entries are stored by reference, not copied. The property set objects found in
        // the list are therefore the ones that receive this object as a back-link.
        updateInverseReferences();
    }

    void destruct() {
        // Only the listener set is cleared in this class; the rest of the teardown happens in the
        // superclass call.
        super.destruct();

        listeners = null;
    }

    //  Set inverse attributes
    private void updateInverseReferences() {
        if (HasPropertySets != null) {
            for (IfcPropertySetDefinition obj : HasPropertySets) {
                // The inverse set is created on first use. For example, two property sets whose
                // inverse sets are both null each end up with a new set that holds this object.
                if (obj.DefinesType_Inverse == null) {
                    obj.DefinesType_Inverse = new SET<>();
                }
                obj.DefinesType_Inverse.add(this);
            }
        }
    }

    // ===========================================================================
    // EXPRESS Methods
    // ===========================================================================

    /** Get parameter types in STEP file order. */
    String[] getNonInverseAttributeTypes() {
        // The shared static array is returned rather than a copy, so callers must not write into
        // it. Its order and its length of nine match getNonInverseAttributeClasses and getStepLine.
        return ATTRIBUTE_NAMES;
    }

    // ===========================================================================
    // Implementation of ClassInterface
    // ===========================================================================

    @Override
    Class<?>[] getNonInverseAttributeClasses() {
        // Aggregates appear only as the raw SET and LIST classes. Their element types show up only
        // in the names from getNonInverseAttributeTypes.
        return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class };
    }

    /**
     * A new empty set is built on every call, and getStepLine calls this nine times per line.
     * Because the set is empty, every attribute takes the value-or-$ branch, unless a subclass
     * overrides this method to name attributes that should be written as *.
     */
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {

        // No redefined derived attributes in this class
        HashSet<String> emptySet = new HashSet<String>();
        return emptySet;
    }

    @Override
    public String getStepLine() {
        // Example: with stepLineNumber 42 and only GlobalId set, the result is #42=
        // IFCFURNISHINGELEMENTTYPE( followed by the GlobalId parameter, seven "$," entries and a
        // closing "$);". That gives nine comma-separated values.
        String buf = "";
        buf += "#" + stepLineNumber + "= ";
        buf += "IFCFURNISHINGELEMENTTYPE(";

        // Attribute GlobalId
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
            buf += "*,";
        } else {
            if (GlobalId != null) {
                // Each value formats itself through its own getStepParameter. The boolean passed
                // is whether the declared attribute class is an interface.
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

        // Attribute ApplicableOccurrence
        if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
            buf += "*,";
        } else {
            if (ApplicableOccurrence != null) {
                buf += ((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
            } else {
                buf += "$,";
            }
        }

        // Attribute HasPropertySets
        if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
            buf += "*,";
        } else {
            if (HasPropertySets != null) {
                // For this aggregate, the interface test uses the element class
                // IfcPropertySetDefinition rather than SET.
                buf += ((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
            } else {
                buf += "$,";
            }
        }

        // Attribute RepresentationMaps
        if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
            buf += "*,";
        } else {
            if (RepresentationMaps != null) {
                buf += ((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
            } else {
                buf += "$,";
            }
        }

        // Attribute Tag
        if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
            buf += "*,";
        } else {
            if (Tag != null) {
                buf += ((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
            } else {
                buf += "$,";
            }
        }

        // Attribute ElementType
        if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
            // The last attribute closes the list with ");" instead of a trailing comma. An
            // attribute added after ElementType would need this terminator moved.
            buf += "*);";
        } else {
            if (ElementType != null) {
                buf += ((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ");";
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
        // The argument is ignored. The result is the reference other lines write for this entity,
        // so a stepLineNumber that was never set gives #0.
        return "#" + stepLineNumber;
    }

    public int getStepLineNumber() {
        return stepLineNumber;
    }

    void setStepLineNumber(int stepLineNumber) {
        // The same number feeds the "#n=" prefix in getStepLine and every "#n" reference to this
        // entity, so both change together.
        this.stepLineNumber = stepLineNumber;
    }

    /**
     * Check if all demanded attributes are set.
     *
     * @return Report with information about the demanded attributes.
     */
    AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport attrCheckRep = new AttributeCheckReport();

        // Only GlobalId is demanded. For example, an instance from the default constructor yields
        // a report with GlobalId marked false.
        attrCheckRep.addDemandedAttribute("GlobalId", GlobalId != null);

        return attrCheckRep;
    }

    // Bookkeeping only, not part of the STEP data model.
    void setStepParameter(ArrayList<CloneableObject> attributeList) {
        // The list reference is kept as given, without a copy. It is separate from the
        // getStepParameter(boolean) reference text.
        this.attributeList = attributeList;
    }

    // Bookkeeping only, not part of the STEP data model.
    ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
    }

    public void addObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) {
            // An initial capacity of 1 and a load factor of 1 keep the set small for the common
            // single listener. Adding an equal listener again leaves the set unchanged.
            listeners = new HashSet<ObjectChangeListener>(1, 1);
        }
        listeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) {
            return;
        }

        listeners.remove(listener);

        // Dropping the empty set back to null keeps the null-means-none rule that fireChangeEvent
        // relies on.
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
        // Each listener receives this object, in HashSet iteration order, which is not defined.
        for (ObjectChangeListener listener : listeners) {
            listener.ifcModelObjectChange(this);
        }
    }

    public Object clone() {

        // The new instance gets a clone of each non-null attribute but not stepLineNumber,
        // listeners or the bookkeeping list. It therefore starts at line number 0 with no
        // listeners.
        IfcFurnishingElementType theClone = new IfcFurnishingElementType();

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

        if (ApplicableOccurrence != null) {
            theClone.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
        }

        if (HasPropertySets != null) {
            theClone.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
        }

        if (RepresentationMaps != null) {
            theClone.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
        }

        if (Tag != null) {
            theClone.setTag((IfcLabel) Tag.clone());
        }

        if (ElementType != null) {
            theClone.setElementType((IfcLabel) ElementType.clone());
        }

        return theClone;
    }

    public Object shallowCopy() {

        // Unlike clone, each non-null attribute object is shared with the copy, so a change made
        // inside a shared value shows in both. Null attributes are skipped, so no setter receives
        // null.
        IfcFurnishingElementType theClone = new IfcFurnishingElementType();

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

        if (ApplicableOccurrence != null) {
            theClone.setApplicableOccurrence(ApplicableOccurrence);
        }

        if (HasPropertySets != null) {
            theClone.setHasPropertySets(HasPropertySets);
        }

        if (RepresentationMaps != null) {
            theClone.setRepresentationMaps(RepresentationMaps);
        }

        if (Tag != null) {
            theClone.setTag(Tag);
        }

        if (ElementType != null) {
            theClone.setElementType(ElementType);
        }

        return theClone;
    }

    public String toString() {
        // getSimpleName reads the runtime class, so a subclass instance prints its own name. For
        // example, this class with stepLineNumber 42 prints "#42 IfcFurnishingElementType".
        return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    public String getClassName() {
        // Unlike toString, this is a fixed string, so a subclass that does not override it still
        // reports IfcFurnishingElementType.
        return "IfcFurnishingElementType";
    }
}
