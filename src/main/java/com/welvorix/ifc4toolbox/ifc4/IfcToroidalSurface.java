/*
 * Models a torus surface with a placement and two radii. It writes the surface as one STEP
 * instance line and tells registered listeners when either radius changes through its setter. The
 * constructor, setParameters or initialize (from a parsed value list) fills the three attributes.
 * getStepLine then writes each attribute as a nested parameter, or '$' when it is null, after
 * setStepLineNumber has assigned the instance number that references to this object also use. The
 * listener set is created only when first needed and dropped when it becomes empty, so firing an
 * event with no listeners does nothing.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcToroidalSurface extends IfcElementarySurface implements ClassInterface {

    // instance variables
    private static final String[] attributeTypes = {
        "IfcAxis2Placement3D", "IfcPositiveLengthMeasure",
        "IfcPositiveLengthMeasure"
    };
    /**
     * Holds the list passed to setStepParameter(ArrayList), which the no-argument getStepParameter
     * returns unchanged; it is null until set.
     */
    private ArrayList<CloneableObject> objects = null;
    /**
     * Null whenever no listener is registered, since removeObjectChangeListener never leaves it as
     * an empty set.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    protected int stepLineNumber;
    protected IfcPositiveLengthMeasure MajorRadius;
    protected IfcPositiveLengthMeasure MinorRadius;

    // constructors
    public IfcToroidalSurface() {
    }

    /**
     * Assigns the fields directly, so unlike the radius setters it fires no change event.
     */
    public IfcToroidalSurface(IfcAxis2Placement3D Position, IfcPositiveLengthMeasure MajorRadius, IfcPositiveLengthMeasure MinorRadius) {
        this.Position = Position;
        this.MajorRadius = MajorRadius;
        this.MinorRadius = MinorRadius;
    }

    /**
     * Assigns directly like the three-argument constructor, so no listener is told of the change.
     */
    public void setParameters(IfcAxis2Placement3D Position, IfcPositiveLengthMeasure MajorRadius, IfcPositiveLengthMeasure MinorRadius) {
        this.Position = Position;
        this.MajorRadius = MajorRadius;
        this.MinorRadius = MinorRadius;
    }

    @Override
    final void initialize(ArrayList<CloneableObject> attributeValues) {
        // Expects at least three values in attribute order; a shorter list throws
        // IndexOutOfBoundsException, and a value of another type throws ClassCastException.
        this.Position = (IfcAxis2Placement3D) attributeValues.get(0);
        this.MajorRadius = (IfcPositiveLengthMeasure) attributeValues.get(1);
        this.MinorRadius = (IfcPositiveLengthMeasure) attributeValues.get(2);
    }

    @Override
    final void destruct() {
        super.destruct();
        // Listeners are dropped after the superclass cleanup, so no further change events reach
        // them.
        this.listeners = null;
    }

    @Override
    final String[] getNonInverseAttributeTypes() {
        return attributeTypes;
    }

    @Override
    final Class[] getNonInverseAttributeClasses() {
        // Builds a new array on each call, in the same order as attributeTypes.
        return new Class[]{IfcAxis2Placement3D.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class};
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        return new HashSet<String>();
    }

    @Override
    public String getStepLine() {
        String result = "#" + stepLineNumber + "= ";
        result += "IFCTOROIDALSURFACE(";
        // This class returns an empty set, so no '*' is written here; a subclass that overrides
        // getRedefinedDerivedAttributeTypes can mark an attribute as derived. Example: line number
        // 5 with all attributes null gives #5= IFCTOROIDALSURFACE($,$,$);
        if (getRedefinedDerivedAttributeTypes().contains("Position")) {
            result += "*,";
        } else if (Position != null) {
            // The flag tells the value whether the declared attribute type is an interface, which
            // lets it choose between its typed and plain parameter forms.
            result += ((RootInterface) Position).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ",";
        } else {
            result += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("MajorRadius")) {
            result += "*,";
        } else if (MajorRadius != null) {
            result += ((RootInterface) MajorRadius).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",";
        } else {
            result += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("MinorRadius")) {
            result += "*);";
        } else if (MinorRadius != null) {
            result += ((RootInterface) MinorRadius).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ");";
        } else {
            result += "$);";
        }
        return result;
    }

    @Override
    public String getStepParameter(boolean isRoot) {
        // Always a reference, whatever isRoot is, so setStepLineNumber(int) must have set the line number first;
        // otherwise "#0" is written.
        return ("#" + Integer.toString(stepLineNumber));
    }

    @Override
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    @Override
    final void setStepLineNumber(int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }

    public void setMajorRadius(IfcPositiveLengthMeasure MajorRadius) {
        this.MajorRadius = MajorRadius;
        // Fires after the field is assigned, so listeners see the new value.
        fireChangeEvent();
    }

    public IfcPositiveLengthMeasure getMajorRadius() {
        return MajorRadius;
    }

    public void setMinorRadius(IfcPositiveLengthMeasure MinorRadius) {
        this.MinorRadius = MinorRadius;
        fireChangeEvent();
    }

    public IfcPositiveLengthMeasure getMinorRadius() {
        return MinorRadius;
    }

    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        // attribute demand check
        AttributeCheckReport newAttributeCheckReport = new AttributeCheckReport();
        // Each attribute counts as supplied only when it is non-null; its value is not checked
        // further.
        newAttributeCheckReport.addDemandedAttribute("Position", (Position != null));
        newAttributeCheckReport.addDemandedAttribute("MajorRadius", (MajorRadius != null));
        newAttributeCheckReport.addDemandedAttribute("MinorRadius", (MinorRadius != null));
        return newAttributeCheckReport;
    }

    @Override
    final void setStepParameter(ArrayList<CloneableObject> derivedAttributeValues) {
        this.objects = derivedAttributeValues;
    }

    @Override
    final ArrayList<CloneableObject> getStepParameter() {
        return objects;
    }

    @Override
    public void addObjectChangeListener(ObjectChangeListener oCL) {
        if (listeners == null) {
            // An initial capacity of 1 with load factor 1 keeps a lone listener small; adding the
            // same listener twice keeps one entry.
            listeners = new HashSet<ObjectChangeListener>(1, (float) 1);
        }
        listeners.add(oCL);
    }

    @Override
    public void removeObjectChangeListener(ObjectChangeListener oCL) {
        if (listeners == null) {
            return;
        }
        listeners.remove(oCL);
        // Resetting to null when the last listener leaves lets fireChangeEvent return at once.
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
        for (ObjectChangeListener oCl : listeners) {
            oCl.ifcModelObjectChange(this);
        }
    }

    @Override
    public Object clone() {
        // Makes a deep copy by cloning each non-null attribute. The copy starts with line number
        // 0, no listeners and no stored parameter list, so setting its radii here fires nothing.
        IfcToroidalSurface t = new IfcToroidalSurface();
        if (Position != null) {
            t.setPosition((IfcAxis2Placement3D) Position.clone());
        }
        if (MajorRadius != null) {
            t.setMajorRadius((IfcPositiveLengthMeasure) MajorRadius.clone());
        }
        if (MinorRadius != null) {
            t.setMinorRadius((IfcPositiveLengthMeasure) MinorRadius.clone());
        }
        return t;
    }

    @Override
    public Object shallowCopy() {
        // Shares the attribute objects instead of cloning them; the line number, listeners and
        // parameter list are not carried over.
        IfcToroidalSurface t = new IfcToroidalSurface();
        if (Position != null) {
            t.setPosition(Position);
        }
        if (MajorRadius != null) {
            t.setMajorRadius(MajorRadius);
        }
        if (MinorRadius != null) {
            t.setMinorRadius(MinorRadius);
        }
        return t;
    }

    @Override
    public String toString() {
        String name = this.getClass().getSimpleName();
        // Uses the runtime class, so a subclass instance prints its own name; for example, line
        // number 5 gives #5 IfcToroidalSurface.
        return "#" + getStepLineNumber() + " " + name;
    }

    @Override
    public String getClassName() {
        return "IfcToroidalSurface";
    }
}
