/*
 * Models an IFC4 cable carrier fitting type that adds a PredefinedType to the attributes inherited
 * from IfcFlowFittingType. Values arrive through the full constructor, setParameters, or
 * initialize, which reads a parsed STEP attribute list. Each of these three then adds this object
 * to the DefinesType_Inverse set of every property set in HasPropertySets. getStepLine writes the
 * ten attributes back in that same fixed order. setPredefinedType notifies registered listeners.
 * clone copies the attribute values, while shallowCopy shares them with the new instance.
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
 * Type definition for cable carrier fittings, written to STEP as <code>IFCCABLECARRIERFITTINGTYPE</code>.
 */
public class IfcCableCarrierFittingType
    extends IfcFlowFittingType
    implements ClassInterface
{

    ////////////////////////////
    // Information Definition //
    ////////////////////////////

    protected IfcCableCarrierFittingTypeEnum PredefinedType;

    //////////////////////
    // Constructors     //
    //////////////////////

    public IfcCableCarrierFittingType() {
    }

    /**
     * Assigns the inherited fields directly instead of calling setters, so no change event fires,
     * and then links each property set back to this type.
     */
    public IfcCableCarrierFittingType(
        IfcGloballyUniqueId GlobalId,
        IfcOwnerHistory OwnerHistory,
        IfcLabel Name,
        IfcText Description,
        IfcIdentifier ApplicableOccurrence,
        SET<IfcPropertySetDefinition> HasPropertySets,
        LIST<IfcRepresentationMap> RepresentationMaps,
        IfcLabel Tag,
        IfcLabel ElementType,
        IfcCableCarrierFittingTypeEnum PredefinedType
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
        updateInverseReferences();
    }

    /**
     * Overwrites all ten attributes, nulls included, on an existing instance, with the same direct
     * assignment and back-linking as the full constructor, and fires no change event.
     */
    public void setParameters(
        IfcGloballyUniqueId GlobalId
        ,IfcOwnerHistory OwnerHistory
        ,IfcLabel Name
        ,IfcText Description
        ,IfcIdentifier ApplicableOccurrence
        ,SET<IfcPropertySetDefinition> HasPropertySets
        ,LIST<IfcRepresentationMap> RepresentationMaps
        ,IfcLabel Tag
        ,IfcLabel ElementType
        ,IfcCableCarrierFittingTypeEnum PredefinedType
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
        updateInverseReferences();
    }

    /**
     * The list must hold at least ten entries, or get throws IndexOutOfBoundsException, and each
     * entry must match its cast, or a ClassCastException is thrown. The SET and LIST casts cannot
     * check element types at runtime, which is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    @Override
    final void initialize(ArrayList<CloneableObject> a) {
        // Indices 0 to 9 follow the STEP attribute order. This order must stay in step with
        // attributeTypes, getNonInverseAttributeClasses and getStepLine, or values land in the wrong fields.
        this.GlobalId = (IfcGloballyUniqueId)a.get(0);
        this.OwnerHistory = (IfcOwnerHistory)a.get(1);
        this.Name = (IfcLabel)a.get(2);
        this.Description = (IfcText)a.get(3);
        this.ApplicableOccurrence = (IfcIdentifier)a.get(4);
        this.HasPropertySets = (SET<IfcPropertySetDefinition>)a.get(5);
        this.RepresentationMaps = (LIST<IfcRepresentationMap>)a.get(6);
        this.Tag = (IfcLabel)a.get(7);
        this.ElementType = (IfcLabel)a.get(8);
        this.PredefinedType = (IfcCableCarrierFittingTypeEnum)a.get(9);
        updateInverseReferences();
    }

    /**
     * Drops the listener set after the superclass cleanup, so a later fireChangeEvent returns at
     * once.
     */
    @Override
    final void destruct() {
        super.destruct();
        listeners = null;
    }

    // registers this type in the inverse DefinesType set of each assigned property set
    private void updateInverseReferences() {
        // A null HasPropertySets, or an empty one, links nothing.
        if (this.HasPropertySets != null) {
            for (IfcPropertySetDefinition ref : this.HasPropertySets) {
                // Each property set's inverse set is created on first use, so the first type
                // linked to a property set allocates it.
                if (ref.DefinesType_Inverse == null) {
                    ref.DefinesType_Inverse = new SET<IfcTypeObject>();
                }
                ref.DefinesType_Inverse.add(this);
            }
        }
    }

    /**
     * Holds one entry per attribute in STEP order. Unlike getNonInverseAttributeClasses, it keeps the
     * element types of SET and LIST.
     */
    private static final String[] attributeTypes = new String[] {
        "IfcGloballyUniqueId",
        "IfcOwnerHistory",
        "IfcLabel",
        "IfcText",
        "IfcIdentifier",
        "SET<IfcPropertySetDefinition>",
        "LIST<IfcRepresentationMap>",
        "IfcLabel",
        "IfcLabel",
        "IfcCableCarrierFittingTypeEnum"
    };

    /**
     * Returns the shared static array rather than a copy, so callers must not modify it, or every
     * instance would report the changed types.
     */
    @Override
    final String[] getNonInverseAttributeTypes() {
        return attributeTypes;
    }

    /**
     * A new array is built on each call, and index i names the class that initialize casts entry i
     * to. For example, index 9 is the enum class.
     */
    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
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
            IfcCableCarrierFittingTypeEnum.class
        };
    }

    /**
     * The empty set means getStepLine never takes the "*" branch for any attribute. A new HashSet
     * is allocated on every call, and getStepLine calls this ten times for each line it writes.
     */
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        return new HashSet<String>();
    }

    //////////////////////
    // Value Handling   //
    //////////////////////

    public void setPredefinedType(IfcCableCarrierFittingTypeEnum PredefinedType) {
        // A null value is accepted here, but it will be reported as missing by
        // checkDemandedAttributes and written as "$" by getStepLine.
        this.PredefinedType = PredefinedType;
        fireChangeEvent();
    }

    public IfcCableCarrierFittingTypeEnum getPredefinedType() {
        return this.PredefinedType;
    }

    //////////////////////
    // Validation       //
    //////////////////////

    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        // Only two of the ten attributes are required. For example, an instance with GlobalId set
        // and PredefinedType null gives a report with PredefinedType marked false.
        AttributeCheckReport r = new AttributeCheckReport();
        // demanded attributes must not be null
        r.addDemandedAttribute("GlobalId", this.GlobalId != null);
        r.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
        return r;
    }

    @Override
    final void setStepParameter(ArrayList<CloneableObject> attributes) {
        // Stores the caller's list by reference, and getStepParameter hands back that same list.
        this.attributes = attributes;
    }

    @Override
    final ArrayList<CloneableObject> getStepParameter() {
        return attributes;
    }

    //////////////////////
    // Change Handling  //
    //////////////////////

    @Override
    public void addObjectChangeListener(ObjectChangeListener listener) {
        // The set is created lazily with capacity 1 and load factor 1.0, which keeps a single
        // listener cheap.
        if (listeners == null) {
            listeners = new HashSet<ObjectChangeListener>(1,1.f);
        }
        listeners.add(listener);
    }

    @Override
    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
        // Resets to null once the last listener is removed, so fireChangeEvent can return early.
        if (listeners.size() == 0) {
            listeners = null;
        }
    }

    @Override
    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    @Override
    protected void fireChangeEvent() {
        if (listeners == null) {
            return;
        }
        // Listeners are called in unspecified HashSet order. A callback must not add or remove
        // listeners on this object, because changing a HashSet during iteration throws
        // ConcurrentModificationException.
        for (ObjectChangeListener listener : listeners) {
            listener.ifcModelObjectChange(this);
        }
    }

    //////////////////////
    // Cloning and So On//
    //////////////////////

    @Override
    public Object clone() {
        // Each non-null attribute is cloned and passed through a setter, and null attributes stay
        // null. Listeners, the step line number and the stored attribute list are not copied, so
        // the copy starts at step line number 0. setPredefinedType fires on the copy, but the copy
        // has no listeners yet, so nothing is notified.
        IfcCableCarrierFittingType newInstance = new IfcCableCarrierFittingType();

        if (this.GlobalId != null) {newInstance.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());}
        if (this.OwnerHistory != null) {newInstance.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());}
        if (this.Name != null) {newInstance.setName((IfcLabel)this.Name.clone());}
        if (this.Description != null) {newInstance.setDescription((IfcText)this.Description.clone());}
        if (this.ApplicableOccurrence != null) {newInstance.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());}
        if (this.HasPropertySets != null) {newInstance.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());}
        if (this.RepresentationMaps != null) {newInstance.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());}
        if (this.Tag != null) {newInstance.setTag((IfcLabel)this.Tag.clone());}
        if (this.ElementType != null) {newInstance.setElementType((IfcLabel)this.ElementType.clone());}
        if (this.PredefinedType != null) {newInstance.setPredefinedType((IfcCableCarrierFittingTypeEnum)this.PredefinedType.clone());}

        return newInstance;
    }

    @Override
    public Object shallowCopy() {
        // The copy holds the same attribute objects as this instance, so a change made inside a
        // shared LIST or SET shows in both.
        IfcCableCarrierFittingType newInstance = new IfcCableCarrierFittingType();

        if (this.GlobalId != null) {newInstance.setGlobalId(this.GlobalId);}
        if (this.OwnerHistory != null) {newInstance.setOwnerHistory(this.OwnerHistory);}
        if (this.Name != null) {newInstance.setName(this.Name);}
        if (this.Description != null) {newInstance.setDescription(this.Description);}
        if (this.ApplicableOccurrence != null) {newInstance.setApplicableOccurrence(this.ApplicableOccurrence);}
        if (this.HasPropertySets != null) {newInstance.setHasPropertySets(this.HasPropertySets);}
        if (this.RepresentationMaps != null) {newInstance.setRepresentationMaps(this.RepresentationMaps);}
        if (this.Tag != null) {newInstance.setTag(this.Tag);}
        if (this.ElementType != null) {newInstance.setElementType(this.ElementType);}
        if (this.PredefinedType != null) {newInstance.setPredefinedType(this.PredefinedType);}

        return newInstance;
    }

    @Override
    public String toString() {
        // With step line number 12 this gives "#12 IfcCableCarrierFittingType". getSimpleName
        // reports the runtime class, so a subclass shows its own name.
        return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    @Override
    public String getStepLine() {
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine = stepLine.concat("IFCCABLECARRIERFITTINGTYPE(");

        // attribute 0: GlobalId
        if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
            stepLine = stepLine.concat("*,");
        } else {
            if (this.GlobalId != null) {
                // The flag passed on is isInterface() of the declared type. It is false for a
                // concrete class, so the value is written bare, and true only when the declared
                // type is an interface.
                stepLine = stepLine.concat(((RootInterface)this.GlobalId).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }

        // attribute 1: OwnerHistory
        if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
            stepLine = stepLine.concat("*,");
        } else {
            if (this.OwnerHistory != null) {
                stepLine = stepLine.concat(((RootInterface)this.OwnerHistory).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }

        // attribute 2: Name
        if (this.getRedefinedDerivedAttributeTypes().contains("Name")) {
            stepLine = stepLine.concat("*,");
        } else {
            if (this.Name != null) {
                stepLine = stepLine.concat(((RootInterface)this.Name).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }

        // attribute 3: Description
        if (this.getRedefinedDerivedAttributeTypes().contains("Description")) {
            stepLine = stepLine.concat("*,");
        } else {
            if (this.Description != null) {
                stepLine = stepLine.concat(((RootInterface)this.Description).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcText.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }

        // attribute 4: ApplicableOccurrence
        if (this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
            stepLine = stepLine.concat("*,");
        } else {
            if (this.ApplicableOccurrence != null) {
                stepLine = stepLine.concat(((RootInterface)this.ApplicableOccurrence).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }

        // attribute 5: HasPropertySets
        if (this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
            stepLine = stepLine.concat("*,");
        } else {
            if (this.HasPropertySets != null) {
                // For a SET the flag comes from the element type, IfcPropertySetDefinition, not
                // from SET itself.
                stepLine = stepLine.concat(((RootInterface)this.HasPropertySets).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcPropertySetDefinition.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }

        // attribute 6: RepresentationMaps
        if (this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
            stepLine = stepLine.concat("*,");
        } else {
            if (this.RepresentationMaps != null) {
                stepLine = stepLine.concat(((RootInterface)this.RepresentationMaps).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcRepresentationMap.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }

        // attribute 7: Tag
        if (this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
            stepLine = stepLine.concat("*,");
        } else {
            if (this.Tag != null) {
                stepLine = stepLine.concat(((RootInterface)this.Tag).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }

        // attribute 8: ElementType
        if (this.getRedefinedDerivedAttributeTypes().contains("ElementType")) {
            stepLine = stepLine.concat("*,");
        } else {
            if (this.ElementType != null) {
                stepLine = stepLine.concat(((RootInterface)this.ElementType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }

        // attribute 9: PredefinedType
        if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
            // As the last attribute, it closes the entity with ");" where earlier attributes end
            // with ",".
            stepLine = stepLine.concat("*);");
        } else {
            if (this.PredefinedType != null) {
                // IfcCableCarrierFittingTypeEnum is a class, so the flag is false and BEND is
                // written as ".BEND." without a type wrapper.
                stepLine = stepLine.concat(((RootInterface)this.PredefinedType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcCableCarrierFittingTypeEnum.class.isInterface()) + ");");
            } else {
                stepLine = stepLine.concat("$);");
            }
        }

        return stepLine;
    }

    @Override
    public String getClassName() {
        return "IfcCableCarrierFittingType";
    }

    @Override
    public String getStepParameter(boolean typeName) {
        // Other entities refer to this one only by its line number, so typeName is ignored and the
        // result is, for example, "#12".
        return "#" + stepLineNumber;   
    }

    @Override
    public int getStepLineNumber() {
        return this.stepLineNumber;
    }

    @Override
    final void setStepLineNumber(int stepLineNumber) {
        // This must be set before getStepLine or getStepParameter runs, or both use the default 0
        // and write "#0".
        this.stepLineNumber = stepLineNumber;
    }

    /////////////
    // Fields //
    ////////////

    protected int stepLineNumber;
    /**
     * Stays null until setStepParameter supplies a list.
     */
    private ArrayList<CloneableObject> attributes = null;
    /**
     * Null means no listeners are registered. It is never left as an empty set.
     */
    private HashSet<ObjectChangeListener> listeners = null;

}
