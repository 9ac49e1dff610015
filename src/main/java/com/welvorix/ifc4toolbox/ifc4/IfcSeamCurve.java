/*
 * Represents an IFC seam curve entity in a STEP model. Its three inherited attributes are filled
 * from a constructor or by position through initialize, and getStepLine writes them back out as
 * one STEP line. Other entities refer to it by "#" and its step line number, which stays 0 until
 * setStepLineNumber is called. Change listeners live in a set that is created on first add and set
 * back to null when it empties or on destruct. clone and shallowCopy build a new instance through
 * the inherited setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;

/**
 * Fields Curve3D, AssociatedGeometry and MasterRepresentation are inherited. The order in
 * ATTRIBUTE_NAMES, getNonInverseAttributeClasses, initialize and getStepLine must stay the same, because
 * values are matched by position.
 */
public class IfcSeamCurve extends IfcSurfaceCurve implements ClassInterface {
    /**
     * Declared STEP types of Curve3D, AssociatedGeometry and MasterRepresentation at indices 0 to
     * 2, returned by getNonInverseAttributeTypes.
     */
    private static final String[] ATTRIBUTE_NAMES = new String[] { "IfcCurve", "LIST<IfcPcurve>", "IfcPreferredSurfaceCurveRepresentation" };
    /**
     * Holds the list given to setStepParameter and is returned unchanged by getStepParameter().
     */
    private ArrayList<CloneableObject> cloneableObjects = null;
    /**
     * Null while no listener is registered, which lets fireChangeEvent return at once.
     */
    private java.util.HashSet<ObjectChangeListener> listeners = null;
    /**
     * Stays 0 until setStepLineNumber is called, so getStepLine and getStepParameter would print
     * #0 before that.
     */
    protected int stepLineNumber;

    /**
     * Constructor. All attributes not passed during creation will be unset (their
     * value is null).
     */
    public IfcSeamCurve() {
    }

    /**
     * Assigns the inherited fields directly, so no change event is fired, and a null argument
     * leaves that attribute unset.
     */
    public IfcSeamCurve(IfcCurve Curve3D, LIST<IfcPcurve> AssociatedGeometry, IfcPreferredSurfaceCurveRepresentation MasterRepresentation) {
        this.Curve3D = Curve3D;
        this.AssociatedGeometry = AssociatedGeometry;
        this.MasterRepresentation = MasterRepresentation;
    }

    /**
     * Reads values by position: index 0 into Curve3D, 1 into AssociatedGeometry and 2 into
     * MasterRepresentation. The list needs at least three entries. A wrongly typed value fails
     * with ClassCastException, except for the LIST cast, whose element type is not checked at
     * runtime.
     */
    @Override
    final void initialize(ArrayList<CloneableObject> attributeValues) {
        this.Curve3D = (IfcCurve) attributeValues.get(0);
        this.AssociatedGeometry = (LIST<IfcPcurve>) attributeValues.get(1);
        this.MasterRepresentation = (IfcPreferredSurfaceCurveRepresentation) attributeValues.get(2);
    }

    /**
     * Lets the superclass clean up first, then drops all listeners so this object no longer
     * references them.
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
     * Runtime classes in the same order as ATTRIBUTE_NAMES; the list attribute is given only as
     * LIST.class because its IfcPcurve element type is erased.
     */
    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        return new Class<?>[] { IfcCurve.class, LIST.class, IfcPreferredSurfaceCurveRepresentation.class };
    }

    /**
     * Returns a new empty set on each call, so none of the "*" branches in getStepLine is taken
     * unless a subclass overrides this method.
     */
    @Override
    protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() {
        final java.util.HashSet<String> redefinedTypes = new java.util.HashSet<String>();
        return redefinedTypes;
    }

    /**
     * Builds the line one attribute at a time, with commas between them and ");" at the end. A
     * null attribute becomes $, and a set one is written by its own getStepParameter. The flag
     * passed is true only when the declared type is an interface. With stepLineNumber 12 and all
     * attributes null, the result is "#12= IFCSEAMCURVE($,$,$);".
     */
    @Override
    public String getStepLine() {
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine += "IFCSEAMCURVE(";
        if (getRedefinedDerivedAttributeTypes().contains("Curve3D")) {
            stepLine += "*,";
        } else {
            if (Curve3D != null) {
                stepLine += ((RootInterface) Curve3D).getStepParameter(IfcCurve.class.isInterface()) + ",";
            } else {
                stepLine += "$,";
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("AssociatedGeometry")) {
            stepLine += "*,";
        } else {
            if (AssociatedGeometry != null) {
                stepLine += ((RootInterface) AssociatedGeometry).getStepParameter(IfcPcurve.class.isInterface()) + ",";
            } else {
                stepLine += "$,";
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("MasterRepresentation")) {
            stepLine += "*);";
        } else {
            if (MasterRepresentation != null) {
                stepLine += ((RootInterface) MasterRepresentation).getStepParameter(IfcPreferredSurfaceCurveRepresentation.class.isInterface()) + ");";
            } else {
                stepLine += "$);";
            }
        }
        return stepLine;
    }

    /**
     * Ignores typedParameter and always returns a reference such as "#12", so an entity is never
     * written inline inside another line.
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
     * Records for each of the three attributes whether it is non-null, so all three are reported
     * as demanded.
     */
    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        final AttributeCheckReport report = new AttributeCheckReport();
        report.addDemandedAttribute("Curve3D", (Curve3D != null));
        report.addDemandedAttribute("AssociatedGeometry", (AssociatedGeometry != null));
        report.addDemandedAttribute("MasterRepresentation", (MasterRepresentation != null));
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
        // The set is created on first use with capacity 1 and load factor 1 to keep it small, and
        // adding the same listener twice keeps only one entry.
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
        // Dropping the empty set restores the null state that fireChangeEvent and
        // addObjectChangeListener test for.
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
        if (listeners == null) {
            return;
        }
        // A listener may add or remove listeners during this loop, so a copy of the set is
        // iterated.
        for (ObjectChangeListener ocl : new ArrayList<ObjectChangeListener>(listeners)) {
            ocl.ifcModelObjectChange(this);
        }
    }

    /**
     * Returns a full clone of this entity, including all attributes.
     */
    @Override
    public Object clone() {
        // The copy starts from the no-argument constructor, so it has stepLineNumber 0 and no
        // listeners. Each non-null attribute is replaced by its own clone, and a null one stays
        // unset.
        final IfcSeamCurve newInstance = new IfcSeamCurve();
        if (Curve3D != null) {
            newInstance.setCurve3D((com.welvorix.ifc4toolbox.ifc4.IfcCurve) Curve3D.clone());
        }
        if (AssociatedGeometry != null) {
            newInstance.setAssociatedGeometry((com.welvorix.step.core.LIST) AssociatedGeometry.clone());
        }
        if (MasterRepresentation != null) {
            newInstance.setMasterRepresentation(
                    (com.welvorix.ifc4toolbox.ifc4.IfcPreferredSurfaceCurveRepresentation) MasterRepresentation.clone());
        }
        return newInstance;
    }

    /**
     * Gives the copy the same attribute objects instead of clones, so a change made to a shared
     * attribute object is seen through both instances.
     */
    @Override
    public Object shallowCopy() {
        final IfcSeamCurve newInstance = new IfcSeamCurve();
        if (Curve3D != null) {
            newInstance.setCurve3D(Curve3D);
        }
        if (AssociatedGeometry != null) {
            newInstance.setAssociatedGeometry(AssociatedGeometry);
        }
        if (MasterRepresentation != null) {
            newInstance.setMasterRepresentation(MasterRepresentation);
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
        return "IfcSeamCurve";
    }
}
