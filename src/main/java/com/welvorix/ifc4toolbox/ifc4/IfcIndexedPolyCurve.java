/*
 * Holds one IFC indexed poly curve as three STEP attributes (a point list, an optional segment
 * list and an optional self-intersection flag) and writes it back as a single STEP line. A reader
 * fills the fields by position through initialize, while callers use the constructors,
 * setParameters or the per-attribute setters. Only the setters and the Segments add, remove and
 * clear methods notify listeners. getStepLine writes the fields in the same 0-1-2 order that
 * attributeTypes and getNonInverseAttributeClasses declare. clone and shallowCopy build a fresh
 * object through the setters, so the copy starts with no listeners and step line number 0.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * IFC entity IFCINDEXEDPOLYCURVE with Points, Segments and SelfIntersect in STEP parameter order.
 * Only Points is required by checkDemandedAttributes.
 */
@SuppressWarnings("unchecked")
public class IfcIndexedPolyCurve extends IfcBoundedCurve
implements ClassInterface{
    /**
     * This order must match the initialize indices and getNonInverseAttributeClasses: 0 Points, 1 Segments, 2
     * SelfIntersect.
     */
    private static final String[] attributeTypes = new String[]{"IfcCartesianPointList","LIST<IfcSegmentIndexSelect>","IfcBoolean"};
    /**
     * Raw parameter list stored by setStepParameter and handed back by getStepParameter;
     * initialize takes its list as an argument and does not read this field.
     */
    private ArrayList<CloneableObject> attributes = null;
    /**
     * Created on the first addObjectChangeListener and set back to null when the last listener is
     * removed, so null means there are no listeners.
     */
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * Stays 0 until setStepLineNumber assigns a number; getStepLine, getStepParameter and toString
     * all print it after "#".
     */
    protected int stepLineNumber;
    protected IfcCartesianPointList Points;
    protected LIST<IfcSegmentIndexSelect> Segments;
    protected IfcBoolean SelfIntersect;

    public IfcIndexedPolyCurve(){

    }

    /**
     * Assigns the fields directly without firing a change event; no listener can be registered on
     * the object at this point anyway.
     */
    public IfcIndexedPolyCurve(
        IfcCartesianPointList Points,
        LIST<IfcSegmentIndexSelect> Segments,
        IfcBoolean SelfIntersect){

        this.Points = Points;
        this.Segments = Segments;
        this.SelfIntersect = SelfIntersect;
    }

    /**
     * Replaces all three attributes at once and, unlike the individual setters, fires no change
     * event, so registered listeners are not told.
     */
    public void setParameters(
        IfcCartesianPointList Points,
        LIST<IfcSegmentIndexSelect> Segments,
        IfcBoolean SelfIntersect){

        this.Points = Points;
        this.Segments = Segments;
        this.SelfIntersect = SelfIntersect;
    }

    @Override
    final void initialize(ArrayList<CloneableObject> attributes){
        this.Points = (IfcCartesianPointList) attributes.get(0);
        this.Segments = (LIST<IfcSegmentIndexSelect>) attributes.get(1);
        this.SelfIntersect = (IfcBoolean) attributes.get(2);
    }

    @Override
    final void destruct(){
        super.destruct();
        listeners = null;
    }

    @Override
    final String[] getNonInverseAttributeTypes(){
    	return attributeTypes;
    }

    @Override
    final Class<?>[] getNonInverseAttributeClasses(){
        // LIST.class carries no element type, so the element type of Segments is kept only in the
        // attributeTypes string.
        Class<?>[] c = new Class[3];
        c[0] = IfcCartesianPointList.class;
        c[1] = LIST.class;
        c[2] = IfcBoolean.class;
        return c;
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes(){
        // Returns a new empty set on each call, so every "*" branch in getStepLine is skipped and
        // each attribute is written as its value or "$", unless a subclass overrides this method.
        return new HashSet<String>();
    }

    @Override
    public String getStepLine(){
        // With stepLineNumber 12 and all three attributes null, the result is "#12=
        // IFCINDEXEDPOLYCURVE($,$,$);". Each non-null attribute is replaced by its own
        // getStepParameter text, which is passed whether its declared element type is an
        // interface.
        String str = "#" + stepLineNumber + "= ";
        str = str.concat("IFCINDEXEDPOLYCURVE(");
        if(getRedefinedDerivedAttributeTypes().contains("Points")){
            str = str.concat("*,");
        }else{
            if(Points != null){
                str = str.concat(((RootInterface)Points).getStepParameter(IfcCartesianPointList.class.isInterface()) + ",");
            }
            else{
                str = str.concat("$,");
            }
        }
        if(getRedefinedDerivedAttributeTypes().contains("Segments")){
            str = str.concat("*,");
        }else{
            if(Segments != null){
                str = str.concat(((RootInterface)Segments).getStepParameter(IfcSegmentIndexSelect.class.isInterface()) + ",");
            }
            else{
                str = str.concat("$,");
            }
        }
        if(getRedefinedDerivedAttributeTypes().contains("SelfIntersect")){
            // The last attribute closes the parameter list with ");" where the earlier ones end
            // with ",".
            str = str.concat("*);");
        }else{
            if(SelfIntersect != null){
                str = str.concat(((RootInterface)SelfIntersect).getStepParameter(IfcBoolean.class.isInterface()) + ");");
            }
            else{
                str = str.concat("$);");
            }
        }
        return str;
    }

    @Override
    public String getStepParameter(boolean embedded){
        // Returns only the reference "#n" and ignores embedded, so other entities' lines point at
        // this one instead of inlining it.
        return "#" + stepLineNumber;
    }

    @Override
    public int getStepLineNumber(){
        return stepLineNumber;
    }

    @Override
    final void setStepLineNumber(int stepLineNumber){
        this.stepLineNumber = stepLineNumber;
    }

    public void setPoints(IfcCartesianPointList Points){
        this.Points = Points;
        fireChangeEvent();
    }

    public IfcCartesianPointList getPoints(){
        return this.Points;
    }

    public void setSegments(LIST<IfcSegmentIndexSelect> Segments){
        this.Segments = Segments;
        fireChangeEvent();
    }

    /**
     * Returns a new LIST object built from the stored one rather than the field itself. Change
     * Segments through the set, add, remove and clear methods so that listeners hear of it.
     */
    public LIST<IfcSegmentIndexSelect> getSegments(){
        if(this.Segments != null){
            return new LIST<IfcSegmentIndexSelect>(Segments);
        }else{
            return null;
        }
    }

    /**
     * Creates the list on first use, so adding to a curve with no segments yields a one-element
     * list rather than failing.
     */
    public void addSegments(IfcSegmentIndexSelect Segments){
        if(this.Segments == null){
            this.Segments = new LIST<IfcSegmentIndexSelect>();
        }
        this.Segments.add(Segments);
        fireChangeEvent();
    }

    public void addAllSegments(Collection<IfcSegmentIndexSelect> Segments){
        if(this.Segments == null){
            this.Segments = new LIST<IfcSegmentIndexSelect>();
        }
        this.Segments.addAll(Segments);
        fireChangeEvent();
    }

    /**
     * Does nothing and fires no event while Segments is null; otherwise it fires even if the list
     * was already empty.
     */
    public void clearSegments(){
        if(this.Segments != null){
            this.Segments.clear();
            fireChangeEvent();
        }
    }

    public void removeSegments(IfcSegmentIndexSelect Segments){
        if(this.Segments != null){
            this.Segments.remove(Segments);
            fireChangeEvent();
        }
    }

    public void removeAllSegments(Collection<IfcSegmentIndexSelect> Segments){
        if(this.Segments != null){
            this.Segments.removeAll(Segments);
            fireChangeEvent();
        }
    }

    public void setSelfIntersect(IfcBoolean SelfIntersect){
        this.SelfIntersect = SelfIntersect;
        fireChangeEvent();
    }

    public IfcBoolean getSelfIntersect(){
        return this.SelfIntersect;
    }

    /**
     * SelfIntersect and Segments may stay null and are then written as "$".
     */
    @Override
    final AttributeCheckReport checkDemandedAttributes(){
        AttributeCheckReport report = new AttributeCheckReport();
        report.addDemandedAttribute("Points",Points != null);
        return report;
    }

    @Override
    final void setStepParameter(ArrayList<CloneableObject> attributes){
        this.attributes = attributes;
    }

    @Override
    final ArrayList<CloneableObject> getStepParameter(){
        return attributes;
    }

    @Override
    public void addObjectChangeListener(ObjectChangeListener listener){
        if(listeners == null){
            listeners = new HashSet<ObjectChangeListener>(1,1);
        }
        listeners.add(listener);
    }

    @Override
    public void removeObjectChangeListener(ObjectChangeListener listener){
        if(listeners == null) return;
        listeners.remove(listener);
        if(listeners.size() == 0) listeners = null;
    }

    @Override
    public void removeAllObjectChangeListeners(){
        listeners = null;
    }

    @Override
    protected void fireChangeEvent(){
        if(listeners == null) return;
        Iterator<ObjectChangeListener> iterator = listeners.iterator();
        ObjectChangeListener listener;
        while(iterator.hasNext()){
            listener = iterator.next();
            listener.ifcModelObjectChange(this);
        }
    }

    @Override
    public Object clone(){
        // Each attribute is cloned and set through its setter; the copy has no listeners yet, so
        // those setters notify nobody.
        IfcIndexedPolyCurve copy = new IfcIndexedPolyCurve();
        if(this.Points != null){
            copy.setPoints((IfcCartesianPointList)this.Points.clone());
        }
        if(this.Segments != null){
            copy.setSegments((LIST<IfcSegmentIndexSelect>)this.Segments.clone());
        }
        if(this.SelfIntersect != null){
            copy.setSelfIntersect((IfcBoolean)this.SelfIntersect.clone());
        }
        return copy;
    }

    @Override
    public Object shallowCopy(){
        // The copy shares the attribute objects, so addSegments on the copy also changes this
        // curve's Segments list.
        IfcIndexedPolyCurve copy = new IfcIndexedPolyCurve();
        if(this.Points != null){
            copy.setPoints(this.Points);
        }
        if(this.Segments != null){
            copy.setSegments(this.Segments);
        }
        if(this.SelfIntersect != null){
            copy.setSelfIntersect(this.SelfIntersect);
        }
        return copy;
    }

    public String toString(){
        return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    public String getClassName(){
        return "IfcIndexedPolyCurve";
    }
}
