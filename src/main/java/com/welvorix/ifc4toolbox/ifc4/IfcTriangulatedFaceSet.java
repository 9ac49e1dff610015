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

public class IfcTriangulatedFaceSet extends IfcTessellatedFaceSet implements ClassInterface{
    /** 
     * Constructs a new IfcTriangulatedFaceSet.
     */
    public IfcTriangulatedFaceSet(){
    }
    /** 
     * Constructs a new IfcTriangulatedFaceSet, initializing it with the given parameters.
     *
     * @param Coordinates the coordinate list
     * @param Normals the normals list
     * @param Closed the closed flag
     * @param CoordIndex the coordinate index list
     * @param PnIndex the point index list
     */
    public IfcTriangulatedFaceSet(IfcCartesianPointList3D Coordinates, LIST<LIST<IfcParameterValue>> Normals, IfcBoolean Closed, LIST<LIST<IfcPositiveInteger>> CoordIndex, LIST<IfcPositiveInteger> PnIndex){
        // No change event is fired, and a new object has no listeners yet.
        this.Coordinates=Coordinates;
        this.Normals=Normals;
        this.Closed=Closed;
        this.CoordIndex=CoordIndex;
        this.PnIndex=PnIndex;
    }
    
    /** 
     * Sets the parameters of this object to the given values.
     *
     * @param Coordinates the coordinate list
     * @param Normals the normals list
     * @param Closed the closed flag
     * @param CoordIndex the coordinate index list
     * @param PnIndex the point index list
     */
    public void setParameters(IfcCartesianPointList3D Coordinates, LIST<LIST<IfcParameterValue>> Normals, IfcBoolean Closed, LIST<LIST<IfcPositiveInteger>> CoordIndex, LIST<IfcPositiveInteger> PnIndex){
        // Unlike the single-attribute setters, this assigns all five fields without calling
        // fireChangeEvent, so registered listeners are not notified.
        this.Coordinates=Coordinates;
        this.Normals=Normals;
        this.Closed=Closed;
        this.CoordIndex=CoordIndex;
        this.PnIndex=PnIndex;
    }
    
    /** 
     * Internal method used to set the object's parameters.
     *
     * @param attributeList The list of the object's parameters.
     */
    @SuppressWarnings("unchecked")
    final void initialize(ArrayList<CloneableObject> attributeList){
        // The indices 0 to 4 must follow the step attribute order used by getStepLine and
        // attributeTypeNames. A value of the wrong type at an index fails the unchecked cast with
        // a ClassCastException. No change event is fired here.
        Coordinates=(IfcCartesianPointList3D)attributeList.get(0);
        Normals=(LIST<LIST<IfcParameterValue>>)attributeList.get(1);
        Closed=(IfcBoolean)attributeList.get(2);
        CoordIndex=(LIST<LIST<IfcPositiveInteger>>)attributeList.get(3);
        PnIndex=(LIST<IfcPositiveInteger>)attributeList.get(4);
    }
    
    /**
     * The step line number of this object within the underlying step file.
     */
    protected int stepLineNumber;
    /**
     * The list of normals of this face set.
     */
    protected LIST<LIST<IfcParameterValue>>Normals;
    /**
     * A flag to indicate whether the IfcTriangulatedFaceSet is closed.
     */
    protected IfcBoolean Closed;
    /**
     * The triple LIST for x, y, z coordinate of the point. List values refer to indices in the Coordinates list.
     */
    protected LIST<LIST<IfcPositiveInteger>>CoordIndex;
    /**
     * A pointer referencing to the first index from CoordIndex, if the point is defined by an array PnIndex of alternative indices.
     */
    protected LIST<IfcPositiveInteger>PnIndex;
    
    /** 
     * Internal method that resets the object into its initial state.
     */
    final void destruct(){
        // Listeners are discarded after the superclass reset, so a reset object notifies no one
        // until listeners are added again.
        super.destruct();
        changeListeners=null;
    }
    
    /**
     * Method returning the attribute type names as valuated in IfcEntityDataTypes.
     */
    final String[] getNonInverseAttributeTypes(){
        // Returns the shared static array itself, so a caller that writes into it changes the type
        // names seen by every instance.
        return attributeTypeNames;
    }
    /**
     * List of the attribute types of this object as valuated in IfcEntityDataTypes.
     */
    private static final String[] attributeTypeNames = { "IfcCartesianPointList3D", "LIST<LIST<IfcParameterValue>>", "IfcBoolean", "LIST<LIST<IfcPositiveInteger>>", "LIST<IfcPositiveInteger>" };
    
    /**
     * Method returning the attribute classes of this object.
     */
    final Class<?>[] getNonInverseAttributeClasses(){
        // Because of generic erasure, all three list attributes report LIST.class. A new array is
        // built on each call, unlike getNonInverseAttributeTypes.
        return new Class[]{IfcCartesianPointList3D.class, LIST.class, IfcBoolean.class, LIST.class, LIST.class };
    
}
    /**
     * Method returning the types of all redefined derived attributes.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes(){
        // A new empty set is built on every call, and getStepLine calls this once per attribute,
        // five times per line.
        HashSet<String> types=null;
        types=new HashSet<String>();
        
        return types;
    }
    
    /** 
     * Method returning the step file line of the object.
     */
    public String getStepLine(){
        // Writes the entity as one step line with attributes in the order Coordinates, Normals,
        // Closed, CoordIndex, PnIndex, the same order as initialize and attributeTypeNames.
        // For example, with stepLineNumber 12 and every attribute null the result is "#12=
        // IFCTRIANGULATEDFACESET($,$,$,$,$);". A null attribute is written as "$", and each
        // present one is written through its own getStepParameter.
        String stepLine="#"+stepLineNumber+"= ";
        stepLine=stepLine.concat("IFCTRIANGULATEDFACESET(");
        //retrieve coordinates parameter
        if(this.getRedefinedDerivedAttributeTypes().contains("Coordinates")){
            stepLine=stepLine.concat("*,");
        }else if(Coordinates!=null){
            boolean isInterface=IfcCartesianPointList3D.class.isInterface();
            stepLine=stepLine.concat(((RootInterface)Coordinates).getStepParameter(isInterface)+",");
        }else{
            stepLine=stepLine.concat("$,");
        }
        //retrieve normals parameter
        if(this.getRedefinedDerivedAttributeTypes().contains("Normals")){
            stepLine=stepLine.concat("*,");
        }else if(Normals!=null){
            boolean isInterface=LIST.class.isInterface();
            stepLine=stepLine.concat(((RootInterface)Normals).getStepParameter(isInterface)+",");
        }else{
            stepLine=stepLine.concat("$,");
        }
        //retrieve closed parameter
        if(this.getRedefinedDerivedAttributeTypes().contains("Closed")){
            stepLine=stepLine.concat("*,");
        }else if(Closed!=null){
            boolean isInterface=IfcBoolean.class.isInterface();
            stepLine=stepLine.concat(((RootInterface)Closed).getStepParameter(isInterface)+",");
        }else{
            stepLine=stepLine.concat("$,");
        }
        //retrieve coordIndex parameter
        if(this.getRedefinedDerivedAttributeTypes().contains("CoordIndex")){
            stepLine=stepLine.concat("*,");
        }else if(CoordIndex!=null){
            boolean isInterface=LIST.class.isInterface();
            stepLine=stepLine.concat(((RootInterface)CoordIndex).getStepParameter(isInterface)+",");
        }else{
            stepLine=stepLine.concat("$,");
        }
        //retrieve pnIndex parameter
        if(this.getRedefinedDerivedAttributeTypes().contains("PnIndex")){
            // The last attribute closes the line with ");" instead of a trailing comma.
            stepLine=stepLine.concat("*);");
        }else if(PnIndex!=null){
            // The class tested here is IfcPositiveInteger, while Normals and CoordIndex pass the
            // flag from LIST.
            boolean isInterface=IfcPositiveInteger.class.isInterface();
            stepLine=stepLine.concat(((RootInterface)PnIndex).getStepParameter(isInterface)+");");
        }else{
            stepLine=stepLine.concat("$);");
        }
        return stepLine;
    }
    /**
     * Method returning the step file parameter of the object.
     *
     * @param asInstance Not used; the parameter is always the step line reference.
     */
    public String getStepParameter(boolean asInstance){
        // The asInstance flag is ignored. An entity is always referenced by its line number, for
        // example "#12".
        return "#"+stepLineNumber;
    }
    /** 
     * Method returning the step file line number of the object.
     */
    public int getStepLineNumber(){
        return stepLineNumber;
    }
    /** 
     * Internal method setting the line number of the object within the step file.
     */
    final void setStepLineNumber(int stepLineNumber){
        this.stepLineNumber=stepLineNumber;
    }
    
    /**
     * Sets the Normals.
     *
     * @param Normals the list of normals of this face set
     */
    public void setNormals(LIST<LIST<IfcParameterValue>> Normals){
        this.Normals=Normals;
        fireChangeEvent();
    }
    
    /**
     * Gets the Normals.
     *
     * @return a copy of the list of normals of this face set, or null if not set
     */
    public LIST<LIST<IfcParameterValue>> getNormals(){
        // Returns null rather than an empty list when the attribute is unset, so callers must
        // check for null.
        if(Normals!=null){
            return new LIST<LIST<IfcParameterValue>>(Normals);
        }
        return null;
    }
    
    /**
     * Adds an element to the Normals.
     *
     * @param Normal List item element referencing an IfcParameterValue.
     */
    public void addNormals(LIST<IfcParameterValue> Normal){
        // The list is created on first use, so adding to an unset attribute turns it from null
        // into a one-element list.
        if(Normals==null){
            Normals=new LIST<LIST<IfcParameterValue>>();
        }
        Normals.add(Normal);
        fireChangeEvent();
    }
    
    /**
     * Adds all elements contained in the specified collection to the Normals.
     *
     * @param Normal Collection of List item elements referencing IfcParameterValues.
     *          Elements that should be added to this list.
     */
    public void addAllNormals(Collection<LIST<IfcParameterValue>> Normal){
        if(Normals==null){
            Normals=new LIST<LIST<IfcParameterValue>>();
        }
        Normals.addAll(Normal);
        fireChangeEvent();
    }
    
    /**
     * Removes all elements from the Normals.
     */
    public void clearNormals(){
        // Clearing keeps an empty list rather than null. After clearing, getStepLine writes the
        // empty list instead of "$", and getNormals returns an empty list instead of null. Nothing
        // happens and no event fires when the list was never set.
        if(Normals!=null){
            Normals.clear();
            fireChangeEvent();
        }
    }
    
    /**
     * Removes an element from the Normals.
     *
     * @param Normal List item element referencing an IfcParameterValue to remove from this list,
     *          if present.
     */
    public void removeNormals(LIST<IfcParameterValue> Normal){
        if(Normals!=null){
            // The event fires whether or not the element was present, because the result of remove
            // is not checked.
            Normals.remove(Normal);
            fireChangeEvent();
        }
    }
    
    
    
    /**
     * Removes all elements contained in the specified collection from the Normals.
     *
     * @param Normal Collection of List item elements referencing IfcParameterValues.
     */
    public void removeAllNormals(Collection<LIST<IfcParameterValue>> Normal){
        if(Normals!=null){
            // The event fires even when nothing in the collection was found in the list.
            Normals.removeAll(Normal);
            fireChangeEvent();
        }
    }
    
    /**
     * Sets the Closed.
     *
     * @param Closed A flag to indicate whether the IfcTriangulatedFaceSet is closed.
     */
    public void setClosed(IfcBoolean Closed){
        this.Closed=Closed;
        fireChangeEvent();
    }
    
    /**
     * Gets the Closed.
     *
     * @return A flag to indicate whether the IfcTriangulatedFaceSet is closed.
     */
    public IfcBoolean getClosed(){
        return Closed;
    }
    
    /**
     * Sets the CoordIndex.
     *
     * @param CoordIndex The triple LIST for x, y, z coordinate of the point. List values refer to indices in the Coordinates list.
     */
    public void setCoordIndex(LIST<LIST<IfcPositiveInteger>> CoordIndex){
        this.CoordIndex=CoordIndex;
        fireChangeEvent();
    }
    
    /**
     * Gets the CoordIndex.
     *
     * @return The triple LIST for x, y, z coordinate of the point. List values refer to indices in the Coordinates list.
     */
    public LIST<LIST<IfcPositiveInteger>> getCoordIndex(){
        // Like getNormals, this returns null when CoordIndex is unset.
        if(CoordIndex!=null){
            return new LIST<LIST<IfcPositiveInteger>>(CoordIndex);
        }
        return null;
    }
    
    /**
     * Adds an element to the CoordIndex.
     *
     * @param Coordindex List item element referencing an IfcPositiveInteger.
     */
    public void addCoordIndex(LIST<IfcPositiveInteger> Coordindex){
        if(CoordIndex==null){
            CoordIndex=new LIST<LIST<IfcPositiveInteger>>();
        }
        CoordIndex.add(Coordindex);
        fireChangeEvent();
    }
    
    /**
     * Adds all elements contained in the specified collection to the CoordIndex.
     *
     * @param Coordindex Collection of List item elements referencing IfcPositiveIntegers.
     *          Elements that should be added to this list.
     */
    public void addAllCoordIndex(Collection<LIST<IfcPositiveInteger>> Coordindex){
        if(CoordIndex==null){
            CoordIndex=new LIST<LIST<IfcPositiveInteger>>();
        }
        CoordIndex.addAll(Coordindex);
        fireChangeEvent();
    }
    
    /**
     * Removes all elements from the CoordIndex.
     */
    public void clearCoordIndex(){
        if(CoordIndex!=null){
            CoordIndex.clear();
            fireChangeEvent();
        }
    }
    
    /**
     * Removes an element from the CoordIndex.
     *
     * @param Coordindex List item element referencing an IfcPositiveInteger to remove from this
     *          list, if present.
     */
    public void removeCoordIndex(LIST<IfcPositiveInteger> Coordindex){
        if(CoordIndex!=null){
            // The event fires whether or not the element was present.
            CoordIndex.remove(Coordindex);
            fireChangeEvent();
        }
    }
        
    /**
     * Removes all elements contained in the specified collection from the CoordIndex.
     *
     * @param Coordindex Collection of List item elements referencing IfcPositiveIntegers.
     */
    public void removeAllCoordIndex(Collection<LIST<IfcPositiveInteger>> Coordindex){
        if(CoordIndex!=null){
            CoordIndex.removeAll(Coordindex);
            fireChangeEvent();
        }
    }
    
    /**
     * Sets the PnIndex.
     *
     * @param PnIndex A pointer referencing to the first index from CoordIndex, if the point is
     *          defined by an array PnIndex of alternative indices.
     */
    public void setPnIndex(LIST<IfcPositiveInteger> PnIndex){
        this.PnIndex=PnIndex;
        fireChangeEvent();
    }
    
    /**
     * Gets the PnIndex.
     *
     * @return A pointer referencing to the first index from CoordIndex, if the point is defined
     *          by an array PnIndex of alternative indices.
     */
    public LIST<IfcPositiveInteger> getPnIndex(){
        if(PnIndex!=null){
            return new LIST<IfcPositiveInteger>(PnIndex);
        }
        return null;
    }
    
    /**
     * Adds an element to the PnIndex.
     *
     * @param pnindex List item element referencing an IfcPositiveInteger.
     */
    public void addPnIndex(IfcPositiveInteger pnindex){
        if(PnIndex==null){
            PnIndex=new LIST<IfcPositiveInteger>();
        }
        PnIndex.add(pnindex);
        fireChangeEvent();
    }
    
    /**
     * Adds all elements contained in the specified collection to the PnIndex.
     *
     * @param pnindex Collection of List item elements referencing IfcPositiveIntegers.
     *          Elements that should be added to this list.
     */
    public void addAllPnIndex(Collection<IfcPositiveInteger> pnindex){
        if(PnIndex==null){
            PnIndex=new LIST<IfcPositiveInteger>();
        }
        PnIndex.addAll(pnindex);
        fireChangeEvent();
    }
    
    /**
     * Removes all elements from the PnIndex.
     */
    public void clearPnIndex(){
        if(PnIndex!=null){
            PnIndex.clear();
            fireChangeEvent();
        }
    }
    
    /**
     * Removes an element from the PnIndex.
     *
     * @param pnindex List item element referencing an IfcPositiveInteger to remove from this list,
     *          if present.
     */
    public void removePnIndex(IfcPositiveInteger pnindex){
        if(PnIndex!=null){
            // The event fires whether or not the element was present.
            PnIndex.remove(pnindex);
            fireChangeEvent();
        }
    }
    
    /**
     * Removes all elements contained in the specified collection from the PnIndex.
     *
     * @param pnindex Collection of List item elements referencing IfcPositiveIntegers.
     */
    public void removeAllPnIndex(Collection<IfcPositiveInteger> pnindex){
        if(PnIndex!=null){
            PnIndex.removeAll(pnindex);
            fireChangeEvent();
        }
    }
    
    /**
     * Check demanded attributes of the object.
     */
    final AttributeCheckReport checkDemandedAttributes(){
        AttributeCheckReport checkReport=new AttributeCheckReport();
        // Only Coordinates and CoordIndex are demanded, and Normals, Closed and PnIndex may stay
        // null. The checks only test for null, so a cleared, empty CoordIndex still passes.
        checkReport.addDemandedAttribute("Coordinates",Coordinates!=null);
        checkReport.addDemandedAttribute("CoordIndex",CoordIndex!=null);
        return checkReport;
    }
    //----------------------------------------------------------------------------------
    //Attribute retrieval methods
    //----------------------------------------------------------------------------------
    
    /** 
     * Internal method setting the list of the object's parameter values.
     *
     * @param attributeList List of the object's parameter values.
     */
    final void setStepParameter(ArrayList<CloneableObject> attributeList){
        this.attributeList=attributeList;
    }
    
    /** 
     * Internal method accessing the list of the object's parameter values.
     *
     * @return List of the object's parameter values.
     */
    final ArrayList<CloneableObject> getStepParameter(){
        return attributeList;
    }
    /**
     * List of the parameter values of this object.
     */
    private ArrayList<CloneableObject> attributeList=null;
    
    //----------------------------------------------------------------------------------
    //Methods for listener informing
    //----------------------------------------------------------------------------------
    
    /**
     * Interface method for the declaration of a change listener.
     */
    public void addObjectChangeListener(ObjectChangeListener changeListener){
        if(changeListeners==null){
            // Capacity 1 and load factor 1 keep the table small for the usual single listener. The
            // threshold is 1 times 1, which is 1, so a second listener triggers a resize.
            changeListeners = new HashSet<ObjectChangeListener>(1,1);
        }
        changeListeners.add(changeListener);
    }
    
    /**
     * Interface method for removal of an assigned change listener from this object.
     */
    public void removeObjectChangeListener(ObjectChangeListener changeListener){
        if(changeListeners==null){
            return;
        }
        changeListeners.remove(changeListener);
        // The set is dropped once it is empty, so fireChangeEvent returns early.
        // addObjectChangeListener creates a new set when needed.
        if(changeListeners.size()==0){
            changeListeners = null;
        }
    }
    
    /**
     * Interface method for the removal of all assigned change listeners from this object.
     */
    public void removeAllObjectChangeListeners(){
        changeListeners=null;
    }
    
    /**
     * Method for the firing of change events to ObjectChangeListeners.
     */
    protected void fireChangeEvent(){
        if(changeListeners==null){
            return;
        }
        // The set is iterated directly. A listener that adds or removes listeners on this object
        // during ifcModelObjectChange makes the iterator fail with a
        // ConcurrentModificationException. Listeners are called in no fixed order.
        Iterator<ObjectChangeListener> listenerIterator=changeListeners.iterator();
        while(listenerIterator.hasNext()){
            ObjectChangeListener changeListener=listenerIterator.next();
            changeListener.ifcModelObjectChange(this);
        }
    }
    /**
     * The set containing the change listeners assigned to this object.
     */
    private HashSet<ObjectChangeListener> changeListeners=null;
    
    @Override
    public Object clone(){
        // Deep copy built through the setters. Their change events reach no one because the new
        // instance has no listeners. The copy keeps the default step line number of 0 and a null
        // attribute list, and null attributes stay null.
        IfcTriangulatedFaceSet instanceCopy=new IfcTriangulatedFaceSet();  
        if(Coordinates!=null){
            instanceCopy.setCoordinates((IfcCartesianPointList3D)Coordinates.clone());
        }
        if(Normals!=null){
            instanceCopy.setNormals((LIST<LIST<IfcParameterValue>>)Normals.clone());
        }
        if(Closed!=null){
            instanceCopy.setClosed((IfcBoolean)Closed.clone());
        }
        if(CoordIndex!=null){
            instanceCopy.setCoordIndex((LIST<LIST<IfcPositiveInteger>>)CoordIndex.clone());
        }
        if(PnIndex!=null){
            instanceCopy.setPnIndex((LIST<IfcPositiveInteger>)PnIndex.clone());
        }
        return instanceCopy;
    }
    
    @Override
    public Object shallowCopy(){
        // The copy shares the same list and value instances with this object. Adding to or
        // removing from a list through the copy also changes this object's list without firing
        // this object's listeners.
        IfcTriangulatedFaceSet instanceCopy=new IfcTriangulatedFaceSet();
        if(Coordinates!=null){
            instanceCopy.setCoordinates(Coordinates);
        }
        if(Normals!=null){
            instanceCopy.setNormals(Normals);
        }
        if(Closed!=null){
            instanceCopy.setClosed(Closed);
        }
        if(CoordIndex!=null){
            instanceCopy.setCoordIndex(CoordIndex);
        }
        if(PnIndex!=null){
            instanceCopy.setPnIndex(PnIndex);
        }
        return instanceCopy;
    }
    @Override
    public String toString(){
        // getClass is used here, so a subclass shows its own name, for example "#12
        // IfcTriangulatedFaceSet". getClassName below always returns this class's name.
        return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
    }
    public String getClassName(){
        return "IfcTriangulatedFaceSet";
    }
}
