/*
 * Models a distribution system entity of the IFC4 schema: it holds seven attribute values, writes
 * them as one STEP data line, and notifies registered listeners when either of its own two
 * attributes changes through its setter. Values arrive through the constructors, setParameters or
 * initialize, which fill fields directly without events, or through the per-attribute setters,
 * which do fire events. getStepLine walks the attributes in schema order and writes each one's
 * parameter text, or '$' when it is missing. Both getStepLine and getStepParameter read
 * stepLineNumber, which stays 0 until setStepLineNumber is called.
 */
package com.welvorix.ifc4toolbox.ifc4;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Seven attributes in one fixed order: GlobalId, OwnerHistory, Name, Description and ObjectType
 * from the superclass, then LongName and PredefinedType. The constructor, setParameters,
 * initialize, ATTRIBUTE_NAMES, getNonInverseAttributeClasses and getStepLine must all keep this order.
 */
@SuppressWarnings("warnings")
public class IfcDistributionSystem extends IfcSystem implements com.welvorix.step.core.ClassInterface
{
    /**
     * Schema attribute six; null means unset and is written as '$'.
     */
    protected IfcLabel LongName;
    protected IfcDistributionSystemEnum PredefinedType;

    /**
     * Leaves every field null and stepLineNumber at 0; clone and shallowCopy start from this and
     * then copy attributes in.
     */
    public IfcDistributionSystem()
    {
    }

    /**
     * Assigns all seven attributes directly, so no change event fires; nothing is checked, not
     * even the GlobalId that checkDemandedAttributes treats as required.
     */
    public IfcDistributionSystem(
        IfcGloballyUniqueId _GlobalId,
        IfcOwnerHistory _OwnerHistory,
        IfcLabel _Name,
        IfcText _Description,
        IfcLabel _ObjectType,
        IfcLabel _LongName,
        IfcDistributionSystemEnum _PredefinedType)
    {
        this.GlobalId = _GlobalId;
        this.OwnerHistory = _OwnerHistory;
        this.Name = _Name;
        this.Description = _Description;
        this.ObjectType = _ObjectType;
        this.LongName = _LongName;
        this.PredefinedType = _PredefinedType;
    }

    /**
     * Makes the same assignments as the full constructor, on an existing object; like it, this
     * bypasses fireChangeEvent, so listeners are not told of these changes.
     */
    public void setParameters(
        IfcGloballyUniqueId _GlobalId,
        IfcOwnerHistory _OwnerHistory,
        IfcLabel _Name,
        IfcText _Description,
        IfcLabel _ObjectType,
        IfcLabel _LongName,
        IfcDistributionSystemEnum _PredefinedType)
    {
        this.GlobalId = _GlobalId;
        this.OwnerHistory = _OwnerHistory;
        this.Name = _Name;
        this.Description = _Description;
        this.ObjectType = _ObjectType;
        this.LongName = _LongName;
        this.PredefinedType = _PredefinedType;
    }

    // attribute handling
    private static final String[] ATTRIBUTE_NAMES =
            {
                "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcLabel", "IfcDistributionSystemEnum"
            };

    /**
     * Fills the fields by position 0 to 6 from a parsed value list. The list must hold at least
     * seven entries of the matching types, or get throws IndexOutOfBoundsException or a cast
     * throws ClassCastException. Null entries are allowed and leave the attribute unset.
     */
    @Override
    void initialize(ArrayList<com.welvorix.step.core.CloneableObject> values)
    {
        this.GlobalId = (IfcGloballyUniqueId) values.get(0);
        this.OwnerHistory = (IfcOwnerHistory) values.get(1);
        this.Name = (IfcLabel) values.get(2);
        this.Description = (IfcText) values.get(3);
        this.ObjectType = (IfcLabel) values.get(4);
        this.LongName = (IfcLabel) values.get(5);
        this.PredefinedType = (IfcDistributionSystemEnum) values.get(6);
    }

    @Override
    void destruct()
    {
        // Runs the superclass teardown first, then drops the listener set so no further change
        // events are delivered.
        super.destruct();
        listeners = null;
    }

    @Override
    String[] getNonInverseAttributeTypes()
    {
        // Returns the shared static array itself, so callers must not modify it; its type names
        // follow the same seven positions as initialize.
        return ATTRIBUTE_NAMES;
    }

    @Override
    Class<?>[] getNonInverseAttributeClasses()
    {
        // Builds a fresh array on each call, aligned by position with ATTRIBUTE_NAMES and
        // initialize.
        return new Class[]
                    {
                IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcLabel.class,
				IfcLabel.class,
				IfcDistributionSystemEnum.class
        };
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        // This set is empty here, so every '*' branch in getStepLine is skipped for this class and
        // each attribute is written as a value or as '$'.
        HashSet<String> redefAttr = new HashSet<>();
        return redefAttr;
    }

    public String getStepLine()
    {
        // Example with stepLineNumber 12 and only PredefinedType set, to DATA. The five superclass
        // attributes and LongName are null and each give '$,'. The enum is a class, so it gets
        // getStepParameter(false), which yields '#12= IFCDISTRIBUTIONSYSTEM($,$,$,$,$,$,.DATA.);'.
        String stepline = "";
        stepline = stepline.concat("#" + stepLineNumber + "= ");
        stepline = stepline.concat("IFCDISTRIBUTIONSYSTEM(");
        // A derived attribute that this entity redefines is written as '*' in place of its value;
        // each of these seven checks rebuilds the set.
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
            stepline = stepline.concat("*,");
        } else {
            if (GlobalId != null) {
                // The flag passed is whether the attribute's declared type is an interface, and
                // each value picks its own text from it.
                stepline = stepline.concat(GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
            } else {
                stepline = stepline.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
            stepline = stepline.concat("*,");
        } else {
            if (OwnerHistory != null) {
                stepline = stepline.concat(OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
            } else {
                stepline = stepline.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("Name")) {
            stepline = stepline.concat("*,");
        } else {
            if (Name != null) {
                stepline = stepline.concat(Name.getStepParameter(IfcLabel.class.isInterface()) + ",");
            } else {
                stepline = stepline.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("Description")) {
            stepline = stepline.concat("*,");
        } else {
            if (Description != null) {
                stepline = stepline.concat(Description.getStepParameter(IfcText.class.isInterface()) + ",");
            } else {
                stepline = stepline.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
            stepline = stepline.concat("*,");
        } else {
            if (ObjectType != null) {
                stepline = stepline.concat(ObjectType.getStepParameter(IfcLabel.class.isInterface()) + ",");
            } else {
                stepline = stepline.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("LongName")) {
            stepline = stepline.concat("*,");
        } else {
            if (LongName != null) {
                stepline = stepline.concat(LongName.getStepParameter(IfcLabel.class.isInterface()) + ",");
            } else {
                stepline = stepline.concat("$,");
            }
        }
        // The last attribute closes the parameter list with ');' instead of a trailing comma.
        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
            stepline = stepline.concat("*);");
        } else {
            if (PredefinedType != null) {
                stepline = stepline.concat(PredefinedType.getStepParameter(IfcDistributionSystemEnum.class.isInterface()) + ");");
            } else {
                stepline = stepline.concat("$);");
            }
        }
        return stepline;
    }

    public String getStepParameter(boolean embedded)
    {
        return "#" + stepLineNumber;
    }
    /**
     * Stays 0 until setStepLineNumber is called; clone and shallowCopy do not carry it over.
     */
    protected int stepLineNumber;

    public int getStepLineNumber()
    {
        return stepLineNumber;
    }

    void setStepLineNumber(int stepLineNumber)
    {
        this.stepLineNumber = stepLineNumber;
    }

    // attribute access methods
    public void setLongName(IfcLabel _LongName)
    {
        this.LongName = _LongName;
        // Fires after the assignment, so listeners read the new value from the object passed to
        // them.
        fireChangeEvent();
    }

    public IfcLabel getLongName()
    {
        return LongName;
    }

    public void setPredefinedType(IfcDistributionSystemEnum _PredefinedType)
    {
        this.PredefinedType = _PredefinedType;
        fireChangeEvent();
    }

    public IfcDistributionSystemEnum getPredefinedType()
    {
        return PredefinedType;
    }

    // attribute check method
    @Override
    AttributeCheckReport checkDemandedAttributes()
    {
        // Only GlobalId is reported as demanded; every other attribute may stay null and is not
        // listed.
        AttributeCheckReport AttrReport = new AttributeCheckReport();
        AttrReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
        return AttrReport;
    }

    private ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;

    @Override
    void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> _attributes)
    {
        // Keeps the caller's list by reference without copying; initialize does not read it.
        attributes = _attributes;
    }

    @Override
    ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter()
    {
        return attributes;
    }

    /**
     * Created lazily on the first add and reset to null when it empties, so null means no
     * listeners; fireChangeEvent and removeObjectChangeListener test for null first.
     */
    private HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;

    @Override
    public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener l)
    {
        if (listeners == null) {
            // Sized for one listener; adding the same listener twice leaves one entry, since this
            // is a set.
            listeners = new HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1.0f);
        }
        listeners.add(l);
    }

    @Override
    public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener l)
    {
        if (listeners == null) {
            return;
        }
        listeners.remove(l);
        // Dropping the empty set returns the object to the null state, which
        // addObjectChangeListener recreates on demand.
        if (listeners.size() == 0) {
            listeners = null;
        }
    }

    @Override
    public void removeAllObjectChangeListeners()
    {
        listeners = null;
    }

    protected void fireChangeEvent()
    {
        if (listeners == null) {
            return;
        }
        // Listeners are called in HashSet order, which is not defined. A listener must not add or
        // remove listeners during its callback, because the iterator runs over the live set.
        for (Iterator<com.welvorix.step.core.ObjectChangeListener> i = listeners.iterator();
                i.hasNext();) {
            com.welvorix.step.core.ObjectChangeListener l = i.next();
            l.ifcModelObjectChange(this);
        }
    }

    @Override
    public Object clone()
    {
        // Makes a deep copy: each non-null attribute is cloned and set through the setters. The
        // new object has no listeners, so the events fired by setLongName and setPredefinedType
        // reach nobody. The line number, the listeners and the stored parameter list are not
        // copied.
        IfcDistributionSystem object = new IfcDistributionSystem();
        if (this.GlobalId != null) {
            object.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
        }
        if (this.OwnerHistory != null) {
            object.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
        }
        if (this.Name != null) {
            object.setName((IfcLabel) this.Name.clone());
        }
        if (this.Description != null) {
            object.setDescription((IfcText) this.Description.clone());
        }
        if (this.ObjectType != null) {
            object.setObjectType((IfcLabel) this.ObjectType.clone());
        }
        if (this.LongName != null) {
            object.setLongName((IfcLabel) this.LongName.clone());
        }
        if (this.PredefinedType != null) {
            object.setPredefinedType((IfcDistributionSystemEnum) this.PredefinedType.clone());
        }
        return object;
    }

    @Override
    public Object shallowCopy()
    {
        // Follows the same pattern as clone but shares the attribute objects, so a later change to
        // one of them is seen by both copies.
        IfcDistributionSystem object = new IfcDistributionSystem();
        if (this.GlobalId != null) {
            object.setGlobalId(this.GlobalId);
        }
        if (this.OwnerHistory != null) {
            object.setOwnerHistory(this.OwnerHistory);
        }
        if (this.Name != null) {
            object.setName(this.Name);
        }
        if (this.Description != null) {
            object.setDescription(this.Description);
        }
        if (this.ObjectType != null) {
            object.setObjectType(this.ObjectType);
        }
        if (this.LongName != null) {
            object.setLongName(this.LongName);
        }
        if (this.PredefinedType != null) {
            object.setPredefinedType(this.PredefinedType);
        }
        return object;
    }

    @Override
    public String toString()
    {
        // Uses the runtime class, so a subclass prints its own name; for this class it gives e.g.
        // '#12 IfcDistributionSystem'. getClassName below stays fixed.
        return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    public String getClassName()
    {
        return "IfcDistributionSystem";
    }
}
