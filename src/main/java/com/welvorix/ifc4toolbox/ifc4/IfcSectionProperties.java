/*
 * Represents IFC section properties as a STEP entity: a section type, a start profile and an end
 * profile that checkDemandedAttributes does not require. Values come in through the constructor,
 * setParameters or positional initialize, none of which notify listeners, or through the single
 * setters, each of which fires a change event. getStepLine writes the three values as one STEP
 * line, and getStepParameter refers to the entity by "#" and its step line number. Listeners are
 * kept in a set created on first add and set back to null when it empties or on destruct.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;

public class IfcSectionProperties extends IfcPreDefinedProperties implements ClassInterface {
    /**
     * Type names in STEP parameter order. The order must match getNonInverseAttributeClasses, initialize
     * and getStepLine.
     */
    private static final String[] ATTRIBUTE_NAMES = new String[] { "IfcSectionTypeEnum", "IfcProfileDef",
            "IfcProfileDef" };
    /**
     * Index 0 in the STEP parameters and required by checkDemandedAttributes.
     */
    protected com.welvorix.ifc4toolbox.ifc4.IfcSectionTypeEnum SectionType;
    /**
     * Index 1 and required by checkDemandedAttributes.
     */
    protected com.welvorix.ifc4toolbox.ifc4.IfcProfileDef StartProfile;
    /**
     * Index 2; it may stay null without being reported by checkDemandedAttributes, and is then
     * written as $.
     */
    protected com.welvorix.ifc4toolbox.ifc4.IfcProfileDef EndProfile;
    /**
     * Holds the list given to setStepParameter and is returned unchanged by getStepParameter().
     */
    private ArrayList<CloneableObject> cloneableObjects = null;
    private java.util.HashSet<ObjectChangeListener> listeners = null;
    /**
     * Stays 0 until setStepLineNumber is called, and is used by getStepLine, getStepParameter and
     * toString.
     */
    protected int stepLineNumber;

    /**
     * Constructor. All attributes not passed during creation will be unset (their
     * value is null).
     */
    public IfcSectionProperties() {
    }

    /**
     * Sets all three fields without firing a change event.
     */
    public IfcSectionProperties(com.welvorix.ifc4toolbox.ifc4.IfcSectionTypeEnum SectionType,
            com.welvorix.ifc4toolbox.ifc4.IfcProfileDef StartProfile, com.welvorix.ifc4toolbox.ifc4.IfcProfileDef EndProfile) {
        this.SectionType = SectionType;
        this.StartProfile = StartProfile;
        this.EndProfile = EndProfile;
    }

    /**
     * Makes the same assignments as the constructor on an existing object, but unlike
     * setSectionType and the other setters it fires no change event, so registered listeners are
     * not informed.
     */
    public void setParameters(com.welvorix.ifc4toolbox.ifc4.IfcSectionTypeEnum SectionType,
            com.welvorix.ifc4toolbox.ifc4.IfcProfileDef StartProfile, com.welvorix.ifc4toolbox.ifc4.IfcProfileDef EndProfile) {
        this.SectionType = SectionType;
        this.StartProfile = StartProfile;
        this.EndProfile = EndProfile;
    }

    /**
     * Index 0 must hold an IfcSectionTypeEnum, and indices 1 and 2 must hold IfcProfileDef values,
     * otherwise ClassCastException is thrown. A list with fewer than three entries throws
     * IndexOutOfBoundsException.
     */
    @Override
    final void initialize(ArrayList<CloneableObject> attributeValues) {
        this.SectionType = (IfcSectionTypeEnum) attributeValues.get(0);
        this.StartProfile = (IfcProfileDef) attributeValues.get(1);
        this.EndProfile = (IfcProfileDef) attributeValues.get(2);
    }

    /**
     * Superclass cleanup runs first, then the listener set is dropped.
     */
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
     * IfcProfileDef.class appears twice because StartProfile and EndProfile share that type, and
     * the order matches ATTRIBUTE_NAMES.
     */
    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        return new Class<?>[] { IfcSectionTypeEnum.class, IfcProfileDef.class, IfcProfileDef.class };
    }

    /**
     * A new empty set on each call, so getStepLine never writes "*" unless a subclass overrides
     * this method.
     */
    @Override
    protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() {
        final java.util.HashSet<String> redefinedTypes = new java.util.HashSet<String>();
        return redefinedTypes;
    }

    /**
     * Each attribute is written as $ when null, or by its own getStepParameter, with commas
     * between them and ");" at the end. With stepLineNumber 7 and only EndProfile unset, the line
     * ends in ",$);". With every attribute null, it is "#7= IFCSECTIONPROPERTIES($,$,$);".
     */
    @Override
    public String getStepLine() {
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine += "IFCSECTIONPROPERTIES(";
        if (getRedefinedDerivedAttributeTypes().contains("SectionType")) {
            stepLine += "*,";
        } else {
            if (SectionType != null) {
                stepLine += ((RootInterface) SectionType).getStepParameter(IfcSectionTypeEnum.class.isInterface())
                        + ",";
            } else {
                stepLine += "$,";
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("StartProfile")) {
            stepLine += "*,";
        } else {
            if (StartProfile != null) {
                stepLine += ((RootInterface) StartProfile).getStepParameter(IfcProfileDef.class.isInterface()) + ",";
            } else {
                stepLine += "$,";
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("EndProfile")) {
            stepLine += "*);";
        } else {
            if (EndProfile != null) {
                stepLine += ((RootInterface) EndProfile).getStepParameter(IfcProfileDef.class.isInterface()) + ");";
            } else {
                stepLine += "$);";
            }
        }
        return stepLine;
    }

    /**
     * typedParameter is ignored, and the result is always a reference such as "#7".
     */
    @Override
    public String getStepParameter(boolean typedParameter) {
        return "#" + stepLineNumber;
    }

    @Override
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    @Override
    final void setStepLineNumber(int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }

    /**
     * Assigns first, then notifies listeners, so each listener already sees the new value; with no
     * listeners this step does nothing.
     */
    public void setSectionType(com.welvorix.ifc4toolbox.ifc4.IfcSectionTypeEnum param1) {
        this.SectionType = param1;
        fireChangeEvent();
    }

    public com.welvorix.ifc4toolbox.ifc4.IfcSectionTypeEnum getSectionType() {
        return this.SectionType;
    }

    public void setStartProfile(com.welvorix.ifc4toolbox.ifc4.IfcProfileDef param1) {
        this.StartProfile = param1;
        fireChangeEvent();
    }

    public com.welvorix.ifc4toolbox.ifc4.IfcProfileDef getStartProfile() {
        return this.StartProfile;
    }

    public void setEndProfile(com.welvorix.ifc4toolbox.ifc4.IfcProfileDef param1) {
        this.EndProfile = param1;
        fireChangeEvent();
    }

    public com.welvorix.ifc4toolbox.ifc4.IfcProfileDef getEndProfile() {
        return this.EndProfile;
    }

    /**
     * Only SectionType and StartProfile are reported, so a null EndProfile does not show up in the
     * report.
     */
    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        final AttributeCheckReport report = new AttributeCheckReport();
        report.addDemandedAttribute("SectionType", (SectionType != null));
        report.addDemandedAttribute("StartProfile", (StartProfile != null));
        return report;
    }

    @Override
    final void setStepParameter(ArrayList<CloneableObject> cloneableObjects) {
        this.cloneableObjects = cloneableObjects;
    }

    @Override
    final ArrayList<CloneableObject> getStepParameter() {
        return cloneableObjects;
    }

    /**
     * Adds an ObjectChangeListener.
     *
     * @param objectChangeListener the object change listener that will be added.
     */
    @Override
    public void addObjectChangeListener(ObjectChangeListener objectChangeListener) {
        // Created with capacity 1 and load factor 1 to stay small, and a listener added twice is
        // stored once.
        if (listeners == null) {
            listeners = new java.util.HashSet<ObjectChangeListener>(1, 1);
        }
        listeners.add(objectChangeListener);
    }

    /**
     * Removes an ObjectChangeListener.
     *
     * @param objectChangeListener the object change listener that will be removed.
     *                             Removing a listener that has not been added to
     *                             this object before has no effect.
     */
    @Override
    public void removeObjectChangeListener(ObjectChangeListener objectChangeListener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(objectChangeListener);
        // Dropping the empty set restores the null state that fireChangeEvent checks first.
        if (listeners.size() == 0) {
            listeners = null;
        }
    }

    /**
     * Removes all ObjectChangeListeners.
     */
    @Override
    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    /**
     * Informs all registered listeners of a change on this object.
     */
    @Override
    protected void fireChangeEvent() {
        // Each registered listener receives this object, in the set's iteration order, which a
        // HashSet does not define.
        if (listeners == null) {
            return;
        }
        for (ObjectChangeListener ocl : listeners) {
            ocl.ifcModelObjectChange(this);
        }
    }

    /**
     * Returns a full clone of this entity, including all attributes.
     */
    @Override
    public Object clone() {
        // The setters fire change events on the new instance, but it has no listeners yet, so
        // these do nothing. Its stepLineNumber starts at 0, and each non-null attribute is a
        // clone.
        final IfcSectionProperties newInstance = new IfcSectionProperties();
        if (SectionType != null) {
            newInstance.setSectionType((com.welvorix.ifc4toolbox.ifc4.IfcSectionTypeEnum) SectionType.clone());
        }
        if (StartProfile != null) {
            newInstance.setStartProfile((com.welvorix.ifc4toolbox.ifc4.IfcProfileDef) StartProfile.clone());
        }
        if (EndProfile != null) {
            newInstance.setEndProfile((com.welvorix.ifc4toolbox.ifc4.IfcProfileDef) EndProfile.clone());
        }
        return newInstance;
    }

    @Override
    public Object shallowCopy() {
        // The copy gets the same enum and profile objects, so a change to a shared profile is seen
        // through both instances.
        final IfcSectionProperties newInstance = new IfcSectionProperties();
        if (SectionType != null) {
            newInstance.setSectionType(SectionType);
        }
        if (StartProfile != null) {
            newInstance.setStartProfile(StartProfile);
        }
        if (EndProfile != null) {
            newInstance.setEndProfile(EndProfile);
        }

        return newInstance;
    }

    /**
     * Returns the string
     * "#<<step line number>> <<this.getClass().getSimpleName()>>".
     *
     * @return the string
     *         "#<<step line number>> <<this.getClass().getSimpleName()>>".
     */
    @Override
    public String toString() {
        return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    @Override
    public String getClassName() {
        return "IfcSectionProperties";
    }
}
