package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.INTEGER;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Internal implementiation of the interface to the EXPRESS entity 'IfcDimensionalExponents'
 */
public class IfcDimensionalExponents extends InternalAccessClass implements ClassInterface {
    /**
     * The order here matches the indices read in initialize and the order written by
     * getStepLine; all three must change together.
     */
    private static final String[] attributeTypeNames = new String[] { "INTEGER", "INTEGER", "INTEGER", "INTEGER",
            "INTEGER", "INTEGER", "INTEGER" };
    /**
     * Stays null until setStepParameter is called; nothing in this class fills it.
     */
    private ArrayList<CloneableObject> attributeList = null;

    /**
     * Set of instances that upon changes need to inform an instance of this class
     */
    private HashSet<ObjectChangeListener> objectChangeListeners = null;
    /**
     * Stepfile Line Number used with #n reference.
     */
    protected int stepLineNumber;
    /**
     * Stepfile parameter for attribute LengthExponent
     */
    protected INTEGER LengthExponent;
    /**
     * Stepfile parameter for attribute MassExponent
     */
    protected INTEGER MassExponent;
    /**
     * Stepfile parameter for attribute TimeExponent
     */
    protected INTEGER TimeExponent;
    /**
     * Stepfile parameter for attribute ElectricCurrentExponent
     */
    protected INTEGER ElectricCurrentExponent;
    /**
     * Stepfile parameter for attribute ThermodynamicTemperatureExponent
     */
    protected INTEGER ThermodynamicTemperatureExponent;
    /**
     * Stepfile parameter for attribute AmountOfSubstanceExponent
     */
    protected INTEGER AmountOfSubstanceExponent;
    /**
     * Stepfile parameter for attribute LuminousIntensityExponent
     */
    protected INTEGER LuminousIntensityExponent;

    /**
     * Constructor for class, creating an empty instance.
     */
    public IfcDimensionalExponents() {
    }

    /**
     * Constructor for class, for all mandatory attributes.
     * 
     * @param LengthExponent           the parameter for attribute LengthExponent.
     * @param MassExponent             the parameter for attribute MassExponent.
     * @param TimeExponent             the parameter for attribute TimeExponent.
     * @param ElectricCurrentExponent  the parameter for attribute
     *                                 ElectricCurrentExponent.
     * @param ThermodynamicTemperatureExponent the parameter for attribute
     *                                         ThermodynamicTemperatureExponent.
     * @param AmountOfSubstanceExponent        the parameter for attribute
     *                                         AmountOfSubstanceExponent.
     * @param LuminousIntensityExponent        the parameter for attribute
     *                                         LuminousIntensityExponent.
     */
    public IfcDimensionalExponents(INTEGER LengthExponent, INTEGER MassExponent, INTEGER TimeExponent,
            INTEGER ElectricCurrentExponent, INTEGER ThermodynamicTemperatureExponent, INTEGER AmountOfSubstanceExponent,
            INTEGER LuminousIntensityExponent) {
        // Stores the given references without notifying listeners, unlike the individual setters.
        this.LengthExponent = LengthExponent;
        this.MassExponent = MassExponent;
        this.TimeExponent = TimeExponent;
        this.ElectricCurrentExponent = ElectricCurrentExponent;
        this.ThermodynamicTemperatureExponent = ThermodynamicTemperatureExponent;
        this.AmountOfSubstanceExponent = AmountOfSubstanceExponent;
        this.LuminousIntensityExponent = LuminousIntensityExponent;
    }

    /**
     * Sets all attribute values of the class.
     * The attribute values can be set to 'null' to indicate that they are not used
     * in the instance.
     * 
     * @param LengthExponent           the parameter for attribute LengthExponent.
     * @param MassExponent             the parameter for attribute MassExponent.
     * @param TimeExponent             the parameter for attribute TimeExponent.
     * @param ElectricCurrentExponent  the parameter for attribute
     *                                 ElectricCurrentExponent.
     * @param ThermodynamicTemperatureExponent the parameter for attribute
     *                                         ThermodynamicTemperatureExponent.
     * @param AmountOfSubstanceExponent        the parameter for attribute
     *                                         AmountOfSubstanceExponent.
     * @param LuminousIntensityExponent        the parameter for attribute
     *                                         LuminousIntensityExponent.
     */
    public void setParameters(INTEGER LengthExponent, INTEGER MassExponent, INTEGER TimeExponent,
            INTEGER ElectricCurrentExponent, INTEGER ThermodynamicTemperatureExponent, INTEGER AmountOfSubstanceExponent,
            INTEGER LuminousIntensityExponent) {
        // Replaces all seven values at once and fires no change event, so registered listeners are
        // not told about this update.
        this.LengthExponent = LengthExponent;
        this.MassExponent = MassExponent;
        this.TimeExponent = TimeExponent;
        this.ElectricCurrentExponent = ElectricCurrentExponent;
        this.ThermodynamicTemperatureExponent = ThermodynamicTemperatureExponent;
        this.AmountOfSubstanceExponent = AmountOfSubstanceExponent;
        this.LuminousIntensityExponent = LuminousIntensityExponent;
    }

    @Override
    final void initialize(ArrayList<CloneableObject> list) {
        // The list must hold at least seven entries, each an INTEGER or null, in the declared
        // attribute order. A shorter list throws IndexOutOfBoundsException and another type throws
        // ClassCastException. No change event is fired.
        LengthExponent = (INTEGER) list.get(0);
        MassExponent = (INTEGER) list.get(1);
        TimeExponent = (INTEGER) list.get(2);
        ElectricCurrentExponent = (INTEGER) list.get(3);
        ThermodynamicTemperatureExponent = (INTEGER) list.get(4);
        AmountOfSubstanceExponent = (INTEGER) list.get(5);
        LuminousIntensityExponent = (INTEGER) list.get(6);
    }

    @Override
    final void destruct() {
        // Drops every registered listener in one step, like removeAllObjectChangeListeners.
        objectChangeListeners = null;
    }

    @Override
    final String[] getNonInverseAttributeTypes() {
        return attributeTypeNames;
    }

    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        // Returns a fresh array on each call, in the same order as attributeTypeNames.
        return new Class<?>[] { INTEGER.class, INTEGER.class, INTEGER.class, INTEGER.class, INTEGER.class,
                INTEGER.class, INTEGER.class };
    }

    /**
     * returns the set of redefined derived attribute names.
     * 
     * @return HashSet with the set of names.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // Always empty here, so the "*" branches in getStepLine are never taken for this class. A
        // new set is built on each call, and getStepLine calls this seven times.
        return new HashSet<String>();
    }

    /**
     * Returns the complete STEP nstance line of this instance.
     * 
     * @return the STEP line content as String.
     */
    @Override
    public String getStepLine() {
        // A null attribute is written as "$". For example, with stepLineNumber 12 and no
        // attributes set, the line is "#12= IFCDIMENSIONALEXPONENTS($,$,$,$,$,$,$);".
        String line = "#" + stepLineNumber + "= ";
        line += "IFCDIMENSIONALEXPONENTS(";

        if (getRedefinedDerivedAttributeTypes().contains("LengthExponent")) {
            line += "*,";
        } else if (LengthExponent != null) {
            // The cast requires each stored INTEGER to implement RootInterface. The embedded flag
            // is the same class-level constant for all seven attributes.
            line += ((RootInterface) LengthExponent).getStepParameter(INTEGER.class.isInterface()) + ",";
        } else {
            line += "$,";
        }

        if (getRedefinedDerivedAttributeTypes().contains("MassExponent")) {
            line += "*,";
        } else if (MassExponent != null) {
            line += ((RootInterface) MassExponent).getStepParameter(INTEGER.class.isInterface()) + ",";
        } else {
            line += "$,";
        }

        if (getRedefinedDerivedAttributeTypes().contains("TimeExponent")) {
            line += "*,";
        } else if (TimeExponent != null) {
            line += ((RootInterface) TimeExponent).getStepParameter(INTEGER.class.isInterface()) + ",";
        } else {
            line += "$,";
        }

        if (getRedefinedDerivedAttributeTypes().contains("ElectricCurrentExponent")) {
            line += "*,";
        } else if (ElectricCurrentExponent != null) {
            line += ((RootInterface) ElectricCurrentExponent).getStepParameter(INTEGER.class.isInterface()) + ",";
        } else {
            line += "$,";
        }

        if (getRedefinedDerivedAttributeTypes().contains("ThermodynamicTemperatureExponent")) {
            line += "*,";
        } else if (ThermodynamicTemperatureExponent != null) {
            line += ((RootInterface) ThermodynamicTemperatureExponent).getStepParameter(INTEGER.class.isInterface())
                    + ",";
        } else {
            line += "$,";
        }

        if (getRedefinedDerivedAttributeTypes().contains("AmountOfSubstanceExponent")) {
            line += "*,";
        } else if (AmountOfSubstanceExponent != null) {
            line += ((RootInterface) AmountOfSubstanceExponent).getStepParameter(INTEGER.class.isInterface()) + ",";
        } else {
            line += "$,";
        }

        // The last attribute ends the line with ");" instead of ",", so attributes cannot be
        // reordered without moving this terminator.
        if (getRedefinedDerivedAttributeTypes().contains("LuminousIntensityExponent")) {
            line += "*);";
        } else if (LuminousIntensityExponent != null) {
            line += ((RootInterface) LuminousIntensityExponent).getStepParameter(INTEGER.class.isInterface()) + ");";
        } else {
            line += "$);";
        }
        return line;
    }

    @Override
    public String getStepParameter(boolean embedded) {
        // Entity instances are always referenced by their line number and never written inline, so
        // the embedded flag is ignored here.
        return "#" + stepLineNumber;
    }

    /**
     * Returns the value of the STEP line number representing this instance.
     * 
     * @return the line number.
     */
    @Override
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    @Override
    final void setStepLineNumber(int value) {
        // A clone or copy keeps the int default of 0 until this is called.
        stepLineNumber = value;
    }

    /**
     * Sets the attribute 'LengthExponent'.
     * The value cannot be 'null' if the interface method 'checkDemandedAttributes'
     * reports this as an error.
     * 
     * @param value the attribute value.
     */
    public void setLengthExponent(INTEGER value) {
        // Every single-attribute setter notifies listeners immediately after the assignment, even
        // if the value did not change.
        LengthExponent = value;
        fireChangeEvent();
    }

    /**
     * Gets the value of attribute 'LengthExponent'. The return value may be 'null'
     * in the case when no value has been set.
     * 
     * @return the attribute value.
     */
    public INTEGER getLengthExponent() {
        return LengthExponent;
    }

    /**
     * Sets the attribute 'MassExponent'.
     * The value cannot be 'null' if the interface method 'checkDemandedAttributes'
     * reports this as an error.
     * 
     * @param value the attribute value.
     */
    public void setMassExponent(INTEGER value) {
        MassExponent = value;
        fireChangeEvent();
    }

    /**
     * Gets the value of attribute 'MassExponent'. The return value may be 'null' in
     * the case when no value has been set.
     * 
     * @return the attribute value.
     */
    public INTEGER getMassExponent() {
        return MassExponent;
    }

    /**
     * Sets the attribute 'TimeExponent'.
     * The value cannot be 'null' if the interface method 'checkDemandedAttributes'
     * reports this as an error.
     * 
     * @param value the attribute value.
     */
    public void setTimeExponent(INTEGER value) {
        TimeExponent = value;
        fireChangeEvent();
    }

    /**
     * Gets the value of attribute 'TimeExponent'. The return value may be 'null' in
     * the case when no value has been set.
     * 
     * @return the attribute value.
     */
    public INTEGER getTimeExponent() {
        return TimeExponent;
    }

    /**
     * Sets the attribute 'ElectricCurrentExponent'.
     * The value cannot be 'null' if the interface method 'checkDemandedAttributes'
     * reports this as an error.
     * 
     * @param value the attribute value.
     */
    public void setElectricCurrentExponent(INTEGER value) {
        ElectricCurrentExponent = value;
        fireChangeEvent();
    }

    /**
     * Gets the value of attribute 'ElectricCurrentExponent'. The return value may
     * be 'null' in the case when no value has been set.
     * 
     * @return the attribute value.
     */
    public INTEGER getElectricCurrentExponent() {
        return ElectricCurrentExponent;
    }

    /**
     * Sets the attribute 'ThermodynamicTemperatureExponent'.
     * The value cannot be 'null' if the interface method 'checkDemandedAttributes'
     * reports this as an error.
     * 
     * @param value the attribute value.
     */
    public void setThermodynamicTemperatureExponent(INTEGER value) {
        ThermodynamicTemperatureExponent = value;
        fireChangeEvent();
    }

    /**
     * Gets the value of attribute 'ThermodynamicTemperatureExponent'. The return
     * value may be 'null' in the case when no value has been set.
     * 
     * @return the attribute value.
     */
    public INTEGER getThermodynamicTemperatureExponent() {
        return ThermodynamicTemperatureExponent;
    }

    /**
     * Sets the attribute 'AmountOfSubstanceExponent'.
     * The value cannot be 'null' if the interface method 'checkDemandedAttributes'
     * reports this as an error.
     * 
     * @param value the attribute value.
     */
    public void setAmountOfSubstanceExponent(INTEGER value) {
        AmountOfSubstanceExponent = value;
        fireChangeEvent();
    }

    /**
     * Gets the value of attribute 'AmountOfSubstanceExponent'. The return value may
     * be 'null' in the case when no value has been set.
     * 
     * @return the attribute value.
     */
    public INTEGER getAmountOfSubstanceExponent() {
        return AmountOfSubstanceExponent;
    }

    /**
     * Sets the attribute 'LuminousIntensityExponent'.
     * The value cannot be 'null' if the interface method 'checkDemandedAttributes'
     * reports this as an error.
     * 
     * @param value the attribute value.
     */
    public void setLuminousIntensityExponent(INTEGER value) {
        LuminousIntensityExponent = value;
        fireChangeEvent();
    }

    /**
     * Gets the value of attribute 'LuminousIntensityExponent'. The return value may
     * be 'null' in the case when no value has been set.
     * 
     * @return the attribute value.
     */
    public INTEGER getLuminousIntensityExponent() {
        return LuminousIntensityExponent;
    }

    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport report = new AttributeCheckReport();
        // All seven exponents are mandatory, so any null attribute is reported as a missing
        // demanded attribute.
        report.addDemandedAttribute("LengthExponent", (LengthExponent) != null);
        report.addDemandedAttribute("MassExponent", (MassExponent) != null);
        report.addDemandedAttribute("TimeExponent", (TimeExponent) != null);
        report.addDemandedAttribute("ElectricCurrentExponent", (ElectricCurrentExponent) != null);
        report.addDemandedAttribute("ThermodynamicTemperatureExponent", (ThermodynamicTemperatureExponent) != null);
        report.addDemandedAttribute("AmountOfSubstanceExponent", (AmountOfSubstanceExponent) != null);
        report.addDemandedAttribute("LuminousIntensityExponent", (LuminousIntensityExponent) != null);

        return report;
    }

    @Override
    final void setStepParameter(ArrayList<CloneableObject> list) {
        attributeList = list;
    }

    @Override
    final ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
    }

    public void addObjectChangeListener(ObjectChangeListener listener) {
        if (objectChangeListeners == null)
            objectChangeListeners = new HashSet<ObjectChangeListener>(1, 1);
        objectChangeListeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (objectChangeListeners == null)
            return;
        objectChangeListeners.remove(listener);
        // An empty set is reset to null, so fireChangeEvent returns at once and the null check in
        // addObjectChangeListener stays the single creation point.
        if (objectChangeListeners.size() == 0)
            objectChangeListeners = null;
    }

    public void removeAllObjectChangeListeners() {
        objectChangeListeners = null;
    }

    protected void fireChangeEvent() {
        if (objectChangeListeners == null)
            return;
        // Listeners must not add or remove listeners on this instance inside the callback, because
        // the HashSet is being iterated at that time.
        for (ObjectChangeListener elem : objectChangeListeners)
            elem.ifcModelObjectChange(this);
    }

    /**
     * Creates a deep clone of this instance, referenced object classes are also
     * cloned. The stepline number is invalid for the clone.
     * 
     * @return Object clone.
     */
    @Override
    public Object clone() {
        // The new instance has no listeners, so the setter calls below fire nothing. The clone
        // also starts with stepLineNumber 0 and a null attributeList.
        IfcDimensionalExponents clone = new IfcDimensionalExponents();

        if (LengthExponent != null) {
            // Each INTEGER is cloned, so the clone does not share attribute objects with this
            // instance.
            clone.setLengthExponent((INTEGER) LengthExponent.clone());
        }
        if (MassExponent != null) {
            clone.setMassExponent((INTEGER) MassExponent.clone());
        }
        if (TimeExponent != null) {
            clone.setTimeExponent((INTEGER) TimeExponent.clone());
        }
        if (ElectricCurrentExponent != null) {
            clone.setElectricCurrentExponent((INTEGER) ElectricCurrentExponent.clone());
        }
        if (ThermodynamicTemperatureExponent != null) {
            clone.setThermodynamicTemperatureExponent((INTEGER) ThermodynamicTemperatureExponent.clone());
        }
        if (AmountOfSubstanceExponent != null) {
            clone.setAmountOfSubstanceExponent((INTEGER) AmountOfSubstanceExponent.clone());
        }
        if (LuminousIntensityExponent != null) {
            clone.setLuminousIntensityExponent((INTEGER) LuminousIntensityExponent.clone());
        }

        return clone;
    }

    /**
     * Creates a shallow copy of this instance, referenced object classes are NOT
     * cloned, but referenced. The stepline number is invalid for the copy.
     * 
     * @return Object copy.
     */
    public Object shallowCopy() {
        // The copy holds the same INTEGER objects as this instance. It has no listeners, a null
        // attributeList and stepLineNumber 0.
        IfcDimensionalExponents copy = new IfcDimensionalExponents();

        if (LengthExponent != null) {
            copy.setLengthExponent(LengthExponent);
        }
        if (MassExponent != null) {
            copy.setMassExponent(MassExponent);
        }
        if (TimeExponent != null) {
            copy.setTimeExponent(TimeExponent);
        }
        if (ElectricCurrentExponent != null) {
            copy.setElectricCurrentExponent(ElectricCurrentExponent);
        }
        if (ThermodynamicTemperatureExponent != null) {
            copy.setThermodynamicTemperatureExponent(ThermodynamicTemperatureExponent);
        }
        if (AmountOfSubstanceExponent != null) {
            copy.setAmountOfSubstanceExponent(AmountOfSubstanceExponent);
        }
        if (LuminousIntensityExponent != null) {
            copy.setLuminousIntensityExponent(LuminousIntensityExponent);
        }

        return copy;
    }

    @Override
    public String toString() {
        // This uses the runtime class, unlike getClassName. For example, line 12 gives "#12
        // IfcDimensionalExponents".
        return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    /**
     * Returns a string representation of the class name.
     * 
     * @return the exact EXPRESS class name.
     */
    public String getClassName() {
        return "IfcDimensionalExponents";
    }

}
