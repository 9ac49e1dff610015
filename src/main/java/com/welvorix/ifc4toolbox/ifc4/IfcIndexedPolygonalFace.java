/*
 * Holds one IFC indexed polygonal face, an ordered list of point indices, plus an inverse set of
 * the face sets that reference it, and writes the face as a one-parameter STEP line. initialize,
 * the constructors and setParameters fill CoordIndex without notifying anyone, while setCoordIndex
 * and the add, remove and clear methods fire change events to the registered listeners. The
 * framework hooks here are not final, and IfcIndexedPolygonalFaceWithVoids overrides them to add a
 * second attribute. Only CoordIndex is written, checked and copied; the inverse set is read
 * through a getter that returns a new set and is cleared in destruct.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

@SuppressWarnings("unchecked")
public class IfcIndexedPolygonalFace extends IfcTessellatedItem
implements ClassInterface{
    /**
     * Has a single entry because the inverse set is not a STEP parameter of this entity and is
     * never written by getStepLine.
     */
    private static final String[] attributeTypes = new String[]{"LIST<IfcPositiveInteger>"};
    private ArrayList<CloneableObject> attributes = null;
    private HashSet<ObjectChangeListener> listeners = null;

    protected int stepLineNumber;
    protected LIST<IfcPositiveInteger> CoordIndex;
    /**
     * Not part of attributeTypes, initialize or clone, so copies start without it; it is only read
     * by getToFaceSet_Inverse and cleared by destruct.
     */
    protected SET<IfcPolygonalFaceSet> ToFaceSet_Inverse;

    public IfcIndexedPolygonalFace(){

    }

    public IfcIndexedPolygonalFace(
        LIST<IfcPositiveInteger> CoordIndex){

        this.CoordIndex = CoordIndex;
    }

    public void setParameters(
        LIST<IfcPositiveInteger> CoordIndex){

        this.CoordIndex = CoordIndex;
    }

    @Override
    void initialize(ArrayList<CloneableObject> attributes){
        // Only index 0 is read; an empty list throws IndexOutOfBoundsException.
        this.CoordIndex = (LIST<IfcPositiveInteger>) attributes.get(0);
    }

    @Override
    void destruct(){
        super.destruct();
        listeners = null;
        // Also drops the inverse set, so subclasses calling super.destruct clear it too.
        ToFaceSet_Inverse = null;
    }

    @Override
    String[] getNonInverseAttributeTypes(){
    	return attributeTypes;
    }

    @Override
    Class<?>[] getNonInverseAttributeClasses(){
        Class<?>[] c = new Class[1];
        c[0] = LIST.class;
        return c;
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes(){
        return new HashSet<String>();
    }

    @Override
    public String getStepLine(){
        String str = "#" + stepLineNumber + "= ";
        // With stepLineNumber 3 and CoordIndex null, this yields "#3=
        // IFCINDEXEDPOLYGONALFACE($);". Otherwise the list's own parameter text goes between the
        // parentheses.
        str = str.concat("IFCINDEXEDPOLYGONALFACE(");
        if(getRedefinedDerivedAttributeTypes().contains("CoordIndex")){
            str = str.concat("*);");
        }else{
            if(CoordIndex != null){
                str = str.concat(((RootInterface)CoordIndex).getStepParameter(IfcPositiveInteger.class.isInterface()) + ");");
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
    void setStepLineNumber(int stepLineNumber){
        this.stepLineNumber = stepLineNumber;
    }

    /**
     * Returns a new SET object on each call, or null when no inverse entry exists, so callers
     * never get the stored set itself.
     */
    public SET<IfcPolygonalFaceSet> getToFaceSet_Inverse(){
        if(this.ToFaceSet_Inverse != null){
            return new SET<IfcPolygonalFaceSet>(ToFaceSet_Inverse);
        }else{
            return null;
        }
    }

    public void setCoordIndex(LIST<IfcPositiveInteger> CoordIndex){
        this.CoordIndex = CoordIndex;
        fireChangeEvent();
    }

    public LIST<IfcPositiveInteger> getCoordIndex(){
        if(this.CoordIndex != null){
            return new LIST<IfcPositiveInteger>(CoordIndex);
        }else{
            return null;
        }
    }

    /**
     * Creates the list lazily, so the first add works on a face whose CoordIndex was never set.
     */
    public void addCoordIndex(IfcPositiveInteger CoordIndex){
        if(this.CoordIndex == null){
            this.CoordIndex = new LIST<IfcPositiveInteger>();
        }
        this.CoordIndex.add(CoordIndex);
        fireChangeEvent();
    }

    public void addAllCoordIndex(Collection<IfcPositiveInteger> CoordIndex){
        if(this.CoordIndex == null){
            this.CoordIndex = new LIST<IfcPositiveInteger>();
        }
        this.CoordIndex.addAll(CoordIndex);
        fireChangeEvent();
    }

    public void clearCoordIndex(){
        if(this.CoordIndex != null){
            this.CoordIndex.clear();
            fireChangeEvent();
        }
    }

    /**
     * A null CoordIndex makes this a no-op with no event; otherwise the event fires whether or not
     * the value was in the list.
     */
    public void removeCoordIndex(IfcPositiveInteger CoordIndex){
        if(this.CoordIndex != null){
            this.CoordIndex.remove(CoordIndex);
            fireChangeEvent();
        }
    }

    public void removeAllCoordIndex(Collection<IfcPositiveInteger> CoordIndex){
        if(this.CoordIndex != null){
            this.CoordIndex.removeAll(CoordIndex);
            fireChangeEvent();
        }
    }

    @Override
    AttributeCheckReport checkDemandedAttributes(){
        AttributeCheckReport report = new AttributeCheckReport();
        // Passes false only when CoordIndex is null; an empty list still counts as present.
        report.addDemandedAttribute("CoordIndex",CoordIndex != null);
        return report;
    }

    @Override
    void setStepParameter(ArrayList<CloneableObject> attributes){
        this.attributes = attributes;
    }

    @Override
    ArrayList<CloneableObject> getStepParameter(){
        return attributes;
    }

    @Override
    public void addObjectChangeListener(ObjectChangeListener listener){
        if(listeners == null){
            // Capacity 1 and load factor 1 keep the set small for a single listener; adding the
            // same listener twice keeps one entry.
            listeners = new HashSet<ObjectChangeListener>(1,1);
        }
        listeners.add(listener);
    }

    @Override
    public void removeObjectChangeListener(ObjectChangeListener listener){
        if(listeners == null) return;
        listeners.remove(listener);
        // Dropping the empty set lets fireChangeEvent return at its null check.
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
        // Copies only CoordIndex, so the clone has step line number 0 and no inverse set or
        // listeners.
        IfcIndexedPolygonalFace copy = new IfcIndexedPolygonalFace();
        if(this.CoordIndex != null){
            copy.setCoordIndex((LIST<IfcPositiveInteger>)this.CoordIndex.clone());
        }
        return copy;
    }

    @Override
    public Object shallowCopy(){
        // Shares the CoordIndex list with this face, so changes made through either face's add and
        // remove methods show up in both.
        IfcIndexedPolygonalFace copy = new IfcIndexedPolygonalFace();
        if(this.CoordIndex != null){
            copy.setCoordIndex(this.CoordIndex);
        }
        return copy;
    }

    public String toString(){
        return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    public String getClassName(){
        return "IfcIndexedPolygonalFace";
    }
}
