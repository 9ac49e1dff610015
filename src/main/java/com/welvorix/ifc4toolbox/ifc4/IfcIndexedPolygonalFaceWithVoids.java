/*
 * Extends the polygonal face with a list of inner index loops and writes both as one STEP line of
 * entity IFCINDEXEDPOLYGONALFACEWITHVOIDS. It overrides the parent's framework hooks and declares
 * its own stepLineNumber, attributes and listeners fields, which hide the parent's fields of those
 * names. Because fireChangeEvent is overridden, the inherited CoordIndex setter and its add and
 * remove methods notify the listeners registered here. Change notification and copying follow the
 * parent's rules: constructors, setParameters and initialize stay silent, setters and list edits
 * fire events, and clone or shallowCopy build a fresh object with no listeners.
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
 * Adds InnerCoordIndices after the inherited CoordIndex in STEP parameter order. checkDemandedAttributes
 * requires both.
 */
@SuppressWarnings("unchecked")
public class IfcIndexedPolygonalFaceWithVoids extends IfcIndexedPolygonalFace
implements ClassInterface{
    /**
     * Index 0 repeats the parent's CoordIndex type and index 1 gives the nested list type,
     * matching the positions read in initialize and written in getStepLine.
     */
    private static final String[] attributeTypes = new String[]{"LIST<IfcPositiveInteger>","LIST<LIST<IfcPositiveInteger>>"};
    private ArrayList<CloneableObject> attributes = null;
    /**
     * A separate set from the parent's private one, filled and read only through the overridden
     * listener methods below.
     */
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * Hides the parent's stepLineNumber, so setStepLineNumber, getStepLine and toString on this
     * object use this field, not the parent's.
     */
    protected int stepLineNumber;
    protected LIST<LIST<IfcPositiveInteger>> InnerCoordIndices;

    public IfcIndexedPolygonalFaceWithVoids(){

    }

    /**
     * Writes the inherited protected CoordIndex directly instead of passing it to a parent
     * constructor; neither path fires an event.
     */
    public IfcIndexedPolygonalFaceWithVoids(
        LIST<IfcPositiveInteger> CoordIndex,
        LIST<LIST<IfcPositiveInteger>> InnerCoordIndices){

        this.CoordIndex = CoordIndex;
        this.InnerCoordIndices = InnerCoordIndices;
    }

    public void setParameters(
        LIST<IfcPositiveInteger> CoordIndex,
        LIST<LIST<IfcPositiveInteger>> InnerCoordIndices){

        this.CoordIndex = CoordIndex;
        this.InnerCoordIndices = InnerCoordIndices;
    }

    @Override
    final void initialize(ArrayList<CloneableObject> attributes){
        // Both positions are required: a list holding only CoordIndex throws
        // IndexOutOfBoundsException, and the inherited initialize is not called.
        this.CoordIndex = (LIST<IfcPositiveInteger>) attributes.get(0);
        this.InnerCoordIndices = (LIST<LIST<IfcPositiveInteger>>) attributes.get(1);
    }

    @Override
    final void destruct(){
        // super.destruct clears the superclass's own listener field and the inherited
        // ToFaceSet_Inverse. This line clears the listeners held here.
        super.destruct();
        listeners = null;
    }

    @Override
    final String[] getNonInverseAttributeTypes(){
    	return attributeTypes;
    }

    @Override
    final Class<?>[] getNonInverseAttributeClasses(){
        // Both entries are the raw LIST class, so the outer and nested element types survive only
        // in attributeTypes.
        Class<?>[] c = new Class[2];
        c[0] = LIST.class;
        c[1] = LIST.class;
        return c;
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes(){
        return new HashSet<String>();
    }

    @Override
    public String getStepLine(){
        // With stepLineNumber 7 and both lists null, the line is "#7=
        // IFCINDEXEDPOLYGONALFACEWITHVOIDS($,$);". CoordIndex ends with "," here because
        // InnerCoordIndices follows it.
        String str = "#" + stepLineNumber + "= ";
        str = str.concat("IFCINDEXEDPOLYGONALFACEWITHVOIDS(");
        if(getRedefinedDerivedAttributeTypes().contains("CoordIndex")){
            str = str.concat("*,");
        }else{
            if(CoordIndex != null){
                str = str.concat(((RootInterface)CoordIndex).getStepParameter(IfcPositiveInteger.class.isInterface()) + ",");
            }
            else{
                str = str.concat("$,");
            }
        }
        if(getRedefinedDerivedAttributeTypes().contains("InnerCoordIndices")){
            str = str.concat("*);");
        }else{
            if(InnerCoordIndices != null){
                // The elements of InnerCoordIndices are themselves LISTs, so the interface flag is
                // taken from LIST rather than IfcPositiveInteger.
                str = str.concat(((RootInterface)InnerCoordIndices).getStepParameter(LIST.class.isInterface()) + ");");
            }
            else{
                str = str.concat("$);");
            }
        }
        return str;
    }

    @Override
    public String getStepParameter(boolean embedded){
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

    public void setInnerCoordIndices(LIST<LIST<IfcPositiveInteger>> InnerCoordIndices){
        this.InnerCoordIndices = InnerCoordIndices;
        fireChangeEvent();
    }

    public LIST<LIST<IfcPositiveInteger>> getInnerCoordIndices(){
        if(this.InnerCoordIndices != null){
            return new LIST<LIST<IfcPositiveInteger>>(InnerCoordIndices);
        }else{
            return null;
        }
    }

    /**
     * Appends one whole inner loop as a single element and creates the outer list on first use; it
     * does not merge indices into an existing loop.
     */
    public void addInnerCoordIndices(LIST<IfcPositiveInteger> InnerCoordIndices){
        if(this.InnerCoordIndices == null){
            this.InnerCoordIndices = new LIST<LIST<IfcPositiveInteger>>();
        }
        this.InnerCoordIndices.add(InnerCoordIndices);
        fireChangeEvent();
    }

    public void addAllInnerCoordIndices(Collection<LIST<IfcPositiveInteger>> InnerCoordIndices){
        if(this.InnerCoordIndices == null){
            this.InnerCoordIndices = new LIST<LIST<IfcPositiveInteger>>();
        }
        this.InnerCoordIndices.addAll(InnerCoordIndices);
        fireChangeEvent();
    }

    public void clearInnerCoordIndices(){
        if(this.InnerCoordIndices != null){
            this.InnerCoordIndices.clear();
            fireChangeEvent();
        }
    }

    public void removeInnerCoordIndices(LIST<IfcPositiveInteger> InnerCoordIndices){
        if(this.InnerCoordIndices != null){
            this.InnerCoordIndices.remove(InnerCoordIndices);
            fireChangeEvent();
        }
    }

    /**
     * Does nothing and fires no event when InnerCoordIndices is null; otherwise it removes the
     * given loops and fires one event.
     */
    public void removeAllInnerCoordIndices(Collection<LIST<IfcPositiveInteger>> InnerCoordIndices){
        if(this.InnerCoordIndices != null){
            this.InnerCoordIndices.removeAll(InnerCoordIndices);
            fireChangeEvent();
        }
    }

    @Override
    final AttributeCheckReport checkDemandedAttributes(){
        AttributeCheckReport report = new AttributeCheckReport();
        report.addDemandedAttribute("CoordIndex",CoordIndex != null);
        report.addDemandedAttribute("InnerCoordIndices",InnerCoordIndices != null);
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
        ObjectChangeListener listener = null;
        while(iterator.hasNext()){
            listener = iterator.next();
            listener.ifcModelObjectChange(this);
        }
    }

    @Override
    public Object clone(){
        // setCoordIndex is the inherited setter, but its fireChangeEvent call dispatches to this
        // class's override and finds no listeners on the new copy.
        IfcIndexedPolygonalFaceWithVoids copy = new IfcIndexedPolygonalFaceWithVoids();
        if(this.CoordIndex != null){
            copy.setCoordIndex((LIST<IfcPositiveInteger>)this.CoordIndex.clone());
        }
        if(this.InnerCoordIndices != null){
            copy.setInnerCoordIndices((LIST<LIST<IfcPositiveInteger>>)this.InnerCoordIndices.clone());
        }
        return copy;
    }

    @Override
    public Object shallowCopy(){
        // The outer list and each inner loop object are shared with this face, so a shallow copy
        // and its source see each other's list edits.
        IfcIndexedPolygonalFaceWithVoids copy = new IfcIndexedPolygonalFaceWithVoids();
        if(this.CoordIndex != null){
            copy.setCoordIndex(this.CoordIndex);
        }
        if(this.InnerCoordIndices != null){
            copy.setInnerCoordIndices(this.InnerCoordIndices);
        }
        return copy;
    }

    public String toString(){
        // Prints this class's own step line number, because getStepLineNumber is overridden to
        // read the field declared here.
        return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    public String getClassName(){
        return "IfcIndexedPolygonalFaceWithVoids";
    }
}
