/*
 * Models a boundary curve entity with two attributes, a segment list and a self-intersect flag,
 * filled either by the two-argument constructor or by initialize from a positional value list.
 * Both of those paths then call registerUsingCurves, which links each segment back to this curve.
 * getStepLine renders the entity as one STEP line, and getStepParameter gives the short "#n"
 * reference that other lines use to point at it. Change listeners live in a set that is created on
 * the first add and discarded once it becomes empty; fireChangeEvent notifies each one.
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
 * IFC4 entity IfcBoundaryCurve, a composite curve on surface made of curve segments.
 */
public class IfcBoundaryCurve extends IfcCompositeCurveOnSurface implements ClassInterface{
    
    /**
     * The order of these names is the attribute order used by initialize,
     * getNonInverseAttributeClasses and getStepLine: Segments first, then SelfIntersect.
     */
    private static final String[] attributeNames = new String[2];
    
    static{
        attributeNames[0] = "LIST<IfcCompositeCurveSegment>";
        attributeNames[1] = "IfcLogical";
    }
    
    /**
     * Raw parameter list stored by setStepParameter and handed back unchanged by the no-argument
     * getStepParameter.
     */
    private ArrayList<CloneableObject> cloneableObjects = null;
    
    private java.util.HashSet<ObjectChangeListener> listeners = null;
    
    /**
     * The number written after "#" by getStepLine, getStepParameter and toString; it stays 0 until
     * setStepLineNumber is called.
     */
    protected int stepLineNumber;
    
    public IfcBoundaryCurve(){
        super();
    }
    
    public IfcBoundaryCurve(LIST<IfcCompositeCurveSegment> Segments, IfcLogical SelfIntersect){
        this.Segments = Segments;
        this.SelfIntersect = SelfIntersect;
        // Only this constructor and initialize link the segments back to this curve. The
        // no-argument constructor leaves the inverse sets untouched.
        registerUsingCurves();
    }
    
    void initialize(ArrayList<CloneableObject> attributeValues){
        // Values are taken by position, so a list in another order fails with a
        // ClassCastException, and a list shorter than two fails on get.
        this.Segments = (LIST<IfcCompositeCurveSegment>)attributeValues.get(0);
        this.SelfIntersect = (IfcLogical)attributeValues.get(1);
        registerUsingCurves();
    }
    
    void destruct(){
        super.destruct();
        listeners = null;
    }
    
    // Adds this curve to the inverse UsingCurves set of every segment.
    private void registerUsingCurves(){
        // A curve without segments has nothing to register.
        if (this.Segments == null){
            return;
        }
        for (IfcCompositeCurveSegment segment : this.Segments){
            IfcCompositeCurveSegment curveSegment = segment;
            // The inverse set is created on first use, so a segment that no curve has used yet may
            // still hold null.
            if (curveSegment.UsingCurves_Inverse == null){
                curveSegment.UsingCurves_Inverse = new SET();
            }
            curveSegment.UsingCurves_Inverse.add(this);
        }
    }
    
    String[] getNonInverseAttributeTypes(){
        return attributeNames;
    }
    
    Class<?>[] getNonInverseAttributeClasses(){
        // A new array is built on each call, and its indexes match the order of attributeNames.
        Class<?>[] attributeTypes = new Class<?>[2];
        attributeTypes[0] = LIST.class;
        attributeTypes[1] = IfcLogical.class;
        return attributeTypes;
    }
    
    protected HashSet<String> getRedefinedDerivedAttributeTypes(){
        // Returning an empty set means neither "*" branch in getStepLine is taken for this class.
        return new HashSet<String>();
    }
    
    public String getStepLine(){
        // With stepLineNumber 12 and both attributes null, the result is "#12=
        // IFCBOUNDARYCURVE($,$);".
        String stepString = "#" + stepLineNumber + "= ";
        stepString = stepString.concat("IFCBOUNDARYCURVE(");
        if (getRedefinedDerivedAttributeTypes().contains("Segments"))
            stepString = stepString.concat("*,");
        else
            if (Segments != null){
                // isInterface() is false for a class, so the list is asked for its untyped form.
                stepString = stepString.concat(((RootInterface)Segments).getStepParameter(IfcCompositeCurveSegment.class.isInterface()) + ",");
            }
            else{
                stepString = stepString.concat("$,");
            }
        if (getRedefinedDerivedAttributeTypes().contains("SelfIntersect"))
            stepString = stepString.concat("*);");
        else
            if (SelfIntersect != null){
                stepString = stepString.concat(((RootInterface)SelfIntersect).getStepParameter(IfcLogical.class.isInterface()) + ");");
            }
            else{
                stepString = stepString.concat("$);");
            }
        return stepString;
    }
    
    public String getStepParameter(boolean typedParameter){
        return "#" + stepLineNumber;
    }
    
    public int getStepLineNumber(){
        return stepLineNumber;
    }
    
    void setStepLineNumber(int stepLineNumber){
        this.stepLineNumber = stepLineNumber;
    }
    
    AttributeCheckReport checkDemandedAttributes(){
        AttributeCheckReport report = new AttributeCheckReport();
        // Both attributes are demanded, so a null in either one is recorded as missing.
        report.addDemandedAttribute("Segments", Segments != null);
        report.addDemandedAttribute("SelfIntersect", SelfIntersect != null);
        return report;
    }
    
    void setStepParameter(ArrayList<CloneableObject> cloneableObjects){
        this.cloneableObjects = cloneableObjects;
    }
    
    ArrayList<CloneableObject> getStepParameter(){
        return cloneableObjects;
    }
    
    public void addObjectChangeListener(ObjectChangeListener objectChangeListener){
        if (listeners == null){
            // Initial capacity 1 and load factor 1.0 keep the set small for the common case of a
            // single listener.
            listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
        }
        listeners.add(objectChangeListener);
    }
    
    public void removeObjectChangeListener(ObjectChangeListener objectChangeListener){
        if (listeners == null){
            return;
        }
        listeners.remove(objectChangeListener);
        // Resetting to null once the last listener is removed lets fireChangeEvent return early.
        if (listeners.size() == 0){
            listeners = null;
        }
    }
    
    public void removeAllObjectChangeListeners(){
        listeners = null;
    }
    
    protected void fireChangeEvent(){
        if (listeners == null){
            return;
        }
        for (ObjectChangeListener listener : listeners){
            // Every listener gets this curve; the HashSet gives no fixed order of notification.
            listener.ifcModelObjectChange(this);
        }
    }
    
    public Object clone(){
        // Deep copy: the list and the flag are cloned, while stepLineNumber and listeners are not
        // carried over, so the copy starts at 0 with no listeners.
        IfcBoundaryCurve newObject = new IfcBoundaryCurve();
        if (this.Segments != null){
            newObject.setSegments((LIST<IfcCompositeCurveSegment>)this.Segments.clone());
        }
        if (this.SelfIntersect != null){
            newObject.setSelfIntersect((IfcLogical)this.SelfIntersect.clone());
        }
        return newObject;
    }
    
    public Object shallowCopy(){
        // Both objects share the same list and flag instances, so a change to the list is seen
        // through either one.
        IfcBoundaryCurve newObject = new IfcBoundaryCurve();
        if (this.Segments != null){
            newObject.setSegments(this.Segments);
        }
        if (this.SelfIntersect != null){
            newObject.setSelfIntersect(this.SelfIntersect);
        }
        return newObject;
    }
    
    public String toString(){
        // A curve numbered 12 prints as "#12 IfcBoundaryCurve"; a subclass would print its own
        // simple name here.
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }
    public String getClassName() {
        // The name is fixed, so unlike toString it stays the same for subclass instances.
        return "IfcBoundaryCurve";
    }

}
