/*
 * Models a unit assignment entity whose single attribute is a SET of IfcUnit values. The set can
 * be replaced whole, or changed in place by the add and remove methods, which create it on demand
 * and fire change events. getStepLine writes it as "#n= IFCUNITASSIGNMENT(<set>);", and other
 * entities refer to it as "#n".
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Assignment of the set of units used.
 */

public class IfcUnitAssignment extends InternalAccessClass implements
        ClassInterface {
    private static final String[] attributeNames = { "SET<IfcUnit>", };
    protected int stepLineNumber;
    protected SET<IfcUnit> Units;
    private ArrayList<CloneableObject> attributeList = null;
    private HashSet<ObjectChangeListener> listeners = null;

    public IfcUnitAssignment() {
    }

    public IfcUnitAssignment(SET<IfcUnit> Units) {
        this.Units = Units;
    }

    public void setParameters(SET<IfcUnit> Units) {
        this.Units = Units;
    }

    final void initialize(ArrayList<CloneableObject> attributeList) {
        // Unchecked cast: only the outer SET type is known at run time, so the element types are
        // not verified here.
        Units = (SET<IfcUnit>) attributeList.get(0);
    }

    /**
     * Unlike the U-shape profile, this makes no superclass call and only drops the listeners.
     */
    final void destruct() {
        listeners = null;
    }

    final String[] getNonInverseAttributeTypes() {
        return attributeNames;
    }

    final Class<?>[] getNonInverseAttributeClasses() {
        return new Class[] { SET.class, };
    }

    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        final HashSet<String> redefinedDerivedAttributeTypes = new HashSet<>();
        return redefinedDerivedAttributeTypes;
    }

    // Writes "*" for a redefined derived attribute and "$" if unset
    public String getStepLine() {
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine = stepLine.concat("IFCUNITASSIGNMENT(");
        // Example: with stepLineNumber 7 and Units null, the result is "#7=
        // IFCUNITASSIGNMENT($);"; otherwise the set writes its own parameter text.
        if (getRedefinedDerivedAttributeTypes().contains("Units"))
            stepLine = stepLine.concat("*);");
        else
            stepLine = ((Units == null) ? stepLine.concat("$);")
                    : stepLine.concat(((RootInterface) Units).getStepParameter(IfcUnit.class
                            .isInterface())
                            + ");"));
        return stepLine;
    }

    public String getStepParameter(boolean typeOfThis) {
        return "#" + stepLineNumber;
    }

    public int getStepLineNumber() {
        return stepLineNumber;
    }

    final void setStepLineNumber(int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }

    public void setUnits(SET<IfcUnit> Units) {
        this.Units = Units;

        fireChangeEvent();

    }

    /**
     * Returns a new SET built from the field rather than the field itself, so adding or removing
     * on the result does not go through this object or fire events; the unit objects themselves
     * are shared.
     */
    public SET<IfcUnit> getUnits() {
        if (Units != null)
            return (SET<IfcUnit>) new SET(Units);
        else
            return null;
    }

    /**
     * Creates the set on first use, so adding to an unset attribute works; the event fires whether
     * or not the set changed.
     */
    public void addUnits(IfcUnit Unit) {
        if (Units == null)
            Units = new SET();
        Units.add(Unit);

        fireChangeEvent();

    }

    /**
     * Like addUnits, but for a whole collection, and it fires a single event after all the
     * elements are added.
     */
    public void addAllUnits(Collection<IfcUnit> Unit) {
        if (Units == null)
            Units = new SET();
        Units.addAll(Unit);

        fireChangeEvent();

    }

    /**
     * Leaves an empty set rather than null, so checkDemandedAttributes still reports Units as present.
     * When Units is null nothing happens and no event fires.
     */
    public void clearUnits() {
        if (Units != null) {
            Units.clear();

            fireChangeEvent();

        }
    }

    /**
     * Does nothing, and fires nothing, when Units is null; otherwise it fires even if Unit was not
     * in the set.
     */
    public void removeUnits(IfcUnit Unit) {
        if (Units != null) {
            Units.remove(Unit);

            fireChangeEvent();

        }
    }

    public void removeAllUnits(Collection<IfcUnit> Unit) {
        if (Units != null) {
            Units.removeAll(Unit);

            fireChangeEvent();

        }
    }

    /**
     * Only null counts as missing, so an emptied set still passes.
     */
    final AttributeCheckReport checkDemandedAttributes() {

        final AttributeCheckReport attributeCheckReport = new AttributeCheckReport();

        attributeCheckReport.addDemandedAttribute("Units", (Units != null));
        return attributeCheckReport;
    }

    final void setStepParameter(ArrayList<CloneableObject> attributeList) {
        this.attributeList = attributeList;
    }

    final ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
    }

    public void addObjectChangeListener(
            ObjectChangeListener objectChangeListener) {
        if (listeners == null)
            listeners = new java.util.HashSet<>(1, 1.0F);
        listeners.add(objectChangeListener);
    }

    public void removeObjectChangeListener(
            ObjectChangeListener objectChangeListener) {
        if (listeners == null)
            return;
        listeners.remove(objectChangeListener);
        if (listeners.size() == 0)
            listeners = null;
    }

    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    protected void fireChangeEvent() {
        if (listeners == null)
            return;
        java.util.Iterator<ObjectChangeListener> iterator = listeners.iterator();
        while (iterator.hasNext())
            iterator.next().ifcModelObjectChange(this);
    }

    /**
     * The clone gets no listeners and instance number 0.
     */
    public Object clone() {

        IfcUnitAssignment newEntity = new IfcUnitAssignment();

        if (Units != null)
            newEntity.setUnits((SET<IfcUnit>) Units.clone());
        return newEntity;
    }

    /**
     * Both entities share one SET instance, so addUnits on either one changes the other.
     */
    public Object shallowCopy() {

        IfcUnitAssignment newEntity = new IfcUnitAssignment();

        if (Units != null)
            newEntity.setUnits(Units);
        return newEntity;
    }

    public String toString() {
        return ("#" + getStepLineNumber() + " " + getClass().getSimpleName());
    }

    public String getClassName() {
        return "IfcUnitAssignment";
    }
}
