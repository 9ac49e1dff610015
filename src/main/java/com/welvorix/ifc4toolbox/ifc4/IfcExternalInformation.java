package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcExternalInformation extends InternalAccessClass
    implements IfcResourceObjectSelect, ClassInterface {

    private static final String[] EMPTY_STRINGS = new String[]{};
    private ArrayList<CloneableObject> objects = null;
    private HashSet<ObjectChangeListener> listeners = null;

    protected int stepLineNumber;

    void initialize(final ArrayList<CloneableObject> list) {
        //Abstract class with no fields
    }

    @Override
    void destruct() {
        this.listeners = null;
    }

    String[] getNonInverseAttributeTypes() {
        return EMPTY_STRINGS;
    }

    Class<?>[] getNonInverseAttributeClasses() {
        return new Class[]{};
    }

    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        return new HashSet<String>();
    }

    /**
     * Gets the string in STEP file syntax of this class.
     *
     * @return This class as a String in STEP file syntax
     */
    public String getStepLine() {
        // With step line number 12 this yields "#12= IFCEXTERNALINFORMATION(".
        final String str = "#" + this.stepLineNumber + "= ";
        return str + "IFCEXTERNALINFORMATION(" ;
    }

    /**
     * Gets the reference to this object in STEP file syntax of a parameter of
     * another object.
     *
     * @return The reference in STEP file syntax (#nnn).
     */
    public String getStepParameter(final boolean typedParameter){
        // With step line number 12 this yields "#12".
        return "#" + this.stepLineNumber;
    }

    /**
     * Returns the step line number.
     *
     * @return The step line number or 0 if no such number has yet been
     *         assigned.
     */
    public int getStepLineNumber() {
        return this.stepLineNumber;
    }

    void setStepLineNumber(final int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }

    AttributeCheckReport checkDemandedAttributes() {
        return new AttributeCheckReport();
    }

    void setStepParameter(final ArrayList<CloneableObject> objects) {
        this.objects = objects;
    }

    ArrayList<CloneableObject> getStepParameter() {
        return this.objects;
    }

    public void addObjectChangeListener(final ObjectChangeListener l) {
        if (this.listeners == null) {
            // The set starts sized for one listener and grows only if more are added.
            this.listeners = new HashSet<ObjectChangeListener>(1, 1);
        }
        this.listeners.add(l);
    }

    public void removeObjectChangeListener(final ObjectChangeListener l) {
        if (this.listeners == null) {
            return;
        }
        this.listeners.remove(l);
        // Dropping the set once it is empty returns it to the null state that add, remove and
        // fireChangeEvent already treat as having no listeners.
        if (this.listeners.size() == 0) {
            this.listeners = null;
        }
    }

    public void removeAllObjectChangeListeners() {
        this.listeners = null;
    }

    protected void fireChangeEvent() {
        if (this.listeners == null) {
            return;
        }
        // Listeners must not add or remove listeners from inside the callback, because changing
        // the set while iterating it throws ConcurrentModificationException.
        for (final ObjectChangeListener l : this.listeners) {
            l.ifcModelObjectChange(this);
        }
    }

    public abstract Object clone();

    public abstract Object shallowCopy();

    public String toString() {
        // This uses the runtime class's simple name, so a subclass shows its own name here, unlike
        // getClassName.
        return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    public String getClassName(){
         return "IfcExternalInformation";
    }
}
