/*
 * Models a chimney entity with nine attributes: eight fields inherited from the superclass chain,
 * plus PredefinedType. The constructor, setParameters and initialize(attrs) all assign every
 * attribute and then call addInverses, which registers this object in back-reference sets on its
 * placement and shape. getStepLine writes the whole entity as one STEP line, and getStepParameter
 * gives the "#n" reference that other lines use. Change listeners are kept lazily and are notified
 * only by setPredefinedType. clone deep-copies the attributes, while shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcChimney extends IfcBuildingElement implements ClassInterface {
    /**
     * Type names of the nine attributes. The indices match getNonInverseAttributeClasses() and the attrs indices read by
     * initialize(attrs).
     */
    private static final String attributeNames[] = new String[]{
        "IfcGloballyUniqueId",
        "IfcOwnerHistory",
        "IfcLabel",
        "IfcText",
        "IfcLabel"
        ,
        "IfcObjectPlacement",
        "IfcProductRepresentation",
        "IfcIdentifier",
        "IfcChimneyTypeEnum"};
    /**
     * Holds the raw parameter list exactly as setStepParameter received it; nothing in this class
     * reads it except the getter.
     */
    private ArrayList<CloneableObject> attributes=null;
    /**
     * Stays null until the first listener is added, and is reset to null when the last one is
     * removed, by removeAllObjectChangeListeners, or by destruct. For that reason every reader
     * checks it for null first.
     */
    private HashSet<ObjectChangeListener> listeners=null;
    /**
     * Stays 0 until setStepLineNumber is called. It is used both as the "#n= " prefix of
     * getStepLine and as the reference returned by getStepParameter.
     */
    protected  int stepLineNumber; 
    protected  IfcChimneyTypeEnum PredefinedType;
    public IfcChimney() {
    }
/**
 * Assigns directly to the fields, so no change event fires. The placement and shape learn about
 * this object only through the addInverses call at the end.
 */
public IfcChimney(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcChimneyTypeEnum PredefinedType ) {
     this.GlobalId=GlobalId;
     this.OwnerHistory=OwnerHistory;
     this.Name=Name;
     this.Description=Description;
     this.ObjectType=ObjectType;
     this.ObjectPlacement=ObjectPlacement;
     this.Representation=Representation;
     this.Tag=Tag;
     this.PredefinedType=PredefinedType;
     this.addInverses();

    }
 /**
  * Does the same as the constructor on an existing object and calls addInverses again for the
  * newly given placement and representation. It fires no change event.
  */
 public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcChimneyTypeEnum PredefinedType ) {
     this.GlobalId=GlobalId;
     this.OwnerHistory=OwnerHistory;
     this.Name=Name;
     this.Description=Description;
     this.ObjectType=ObjectType;
     this.ObjectPlacement=ObjectPlacement;
     this.Representation=Representation;
     this.Tag=Tag;
     this.PredefinedType=PredefinedType;
     this.addInverses();

   
    }
    /**
     * attrs must hold at least nine entries in the order of getNonInverseAttributeClasses(). A shorter list throws
     * IndexOutOfBoundsException, and a wrong entry type throws ClassCastException.
     */
    final void initialize(ArrayList<CloneableObject>  attrs) {
        this.GlobalId=(IfcGloballyUniqueId) attrs.get(0);
        this.OwnerHistory=(IfcOwnerHistory) attrs.get(1);
        this.Name=(IfcLabel) attrs.get(2);
        this.Description=(IfcText) attrs.get(3);
        this.ObjectType=(IfcLabel) attrs.get(4);
        this.ObjectPlacement=(IfcObjectPlacement) attrs.get(5);
        this.Representation=(IfcProductRepresentation) attrs.get(6);
        this.Tag=(IfcIdentifier) attrs.get(7);
        this.PredefinedType=(IfcChimneyTypeEnum) attrs.get(8);
        // Must run after all fields are assigned, because it reads ObjectPlacement and
        // Representation.
        this.addInverses();
    }
    
    /**
     * Runs the superclass teardown first and then drops the listeners, so any later
     * fireChangeEvent returns without notifying anyone.
     */
    @Override
    final void destruct() {
        super.destruct();
        this.listeners=null;
    }  
    /**
     * Creates each target's inverse SET on first use. Only a Representation that is an
     * IfcProductDefinitionShape gets a back reference; any other IfcProductRepresentation is left
     * untouched.
     */
    private void  addInverses( ) {
        if(this.ObjectPlacement!=null){
            if(this.ObjectPlacement.PlacesObject_Inverse==null) {
               this.ObjectPlacement.PlacesObject_Inverse=new SET();
            }
            this.ObjectPlacement.PlacesObject_Inverse.add(this);
        }
        if(this.Representation!=null){
            if(this.Representation instanceof IfcProductDefinitionShape){
                if(((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse==null) {
                   ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse=new SET();
                }
                ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
            }
        }
    }
    /**
     * Returns the shared static array itself, so a caller that writes into it changes the result
     * for every IfcChimney.
     */
    @Override
    final String[] getNonInverseAttributeTypes() {
        return IfcChimney.attributeNames;
    }
    /**
     * Builds a new array on each call. Its order matches attributeNames and the indices that
     * initialize reads.
     */
    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        return new Class<?>[]{
            IfcGloballyUniqueId.class,
            IfcOwnerHistory.class,
            IfcLabel.class,
            IfcText.class,
            IfcLabel.class,
            IfcObjectPlacement.class,
            IfcProductRepresentation.class,
            IfcIdentifier.class,
            IfcChimneyTypeEnum.class       };
    } 
    /**
     * Returns a new empty set, so every contains check in getStepLine is false and no attribute is
     * written as "*".
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        HashSet<String> redefinedDerivedAttributeTypes = new HashSet<>();
        return redefinedDerivedAttributeTypes;
    }
    /**
     * Each attribute becomes "*" if it is redefined as derived, its own parameter if it is set, or
     * "$" if it is null. For example, with line number 12 and only GlobalId set, the result is
     * "#12= IFCCHIMNEY(g,$,$,$,$,$,$,$,$);", where g is GlobalId's parameter.
     */
    public String getStepLine() {
      String stepline= "#"+ stepLineNumber +"= ";
      stepline=stepline.concat("IFCCHIMNEY(");
      if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
            stepline=stepline.concat("*,");
      }
      else if(this.GlobalId!=null){
              // The flag is whether the declared attribute type is a Java interface. As
              // IfcChillerTypeEnum shows, true makes a value write itself wrapped in its type
              // name.
              stepline=stepline.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
          } 
          else {
              stepline=stepline.concat("$,");
      }
      if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
            stepline=stepline.concat("*,");
      }
      else if(this.OwnerHistory!=null){
              stepline=stepline.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
          } 
          else {
              stepline=stepline.concat("$,");
      }
      if(getRedefinedDerivedAttributeTypes().contains("Name")){
            stepline=stepline.concat("*,");
      }
      else if(this.Name!=null){
              stepline=stepline.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface())+",");
          } 
          else {
              stepline=stepline.concat("$,");
      }
      if(getRedefinedDerivedAttributeTypes().contains("Description")){
            stepline=stepline.concat("*,");
      }
      else if(this.Description!=null){
              stepline=stepline.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface())+",");
          } 
          else {
              stepline=stepline.concat("$,");
      }
      if(getRedefinedDerivedAttributeTypes().contains("ObjectType")){
            stepline=stepline.concat("*,");
      }
      else if(this.ObjectType!=null){
              stepline=stepline.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
          } 
          else {
              stepline=stepline.concat("$,");
      }
      if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")){
            stepline=stepline.concat("*,");
      }
      else if(this.ObjectPlacement!=null){
              stepline=stepline.concat(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
          } 
          else {
              stepline=stepline.concat("$,");
      }
      if(getRedefinedDerivedAttributeTypes().contains("Representation")){
            stepline=stepline.concat("*,");
      }
      else if(this.Representation!=null){
              stepline=stepline.concat(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
          } 
          else {
              stepline=stepline.concat("$,");
      }
      if(getRedefinedDerivedAttributeTypes().contains("Tag")){
            stepline=stepline.concat("*,");
      }
      else if(this.Tag!=null){
              stepline=stepline.concat(((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface())+",");
          } 
          else {
              stepline=stepline.concat("$,");
      }
      if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
            // The ninth and last attribute closes the line with ");" instead of ",".
            stepline=stepline.concat("*);");
      }
      else if(this.PredefinedType!=null){
              stepline=stepline.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcChimneyTypeEnum.class.isInterface())+");");
          } 
          else {
              stepline=stepline.concat("$);");
      }
      
      return stepline;
    }
    /**
     * Ignores the flag and always returns the reference form; line number 12 gives "#12".
     */
    public String getStepParameter(boolean isSelectType) {
        return new StringBuilder("#").append(stepLineNumber).toString();
    }
    public int getStepLineNumber(){
        return this.stepLineNumber;      
    }
    final void setStepLineNumber( int line) {
        this.stepLineNumber=line;
    }   
    /**
     * Assigns before notifying, so listeners see the new value; unlike the constructor and
     * setParameters, this setter fires an event.
     */
    public void setPredefinedType(IfcChimneyTypeEnum value ){
        this.PredefinedType=value;
        fireChangeEvent();
    }     
    public IfcChimneyTypeEnum getPredefinedType( ){
        return PredefinedType;
    }  
    @Override
    final AttributeCheckReport checkDemandedAttributes() {
            // GlobalId is the only attribute reported as demanded; the other eight may be null
            // without being flagged.
            AttributeCheckReport rep= new AttributeCheckReport();
            rep.addDemandedAttribute("GlobalId", this.GlobalId!=null); 
        return rep;
    }
    @Override
    final void setStepParameter(ArrayList<CloneableObject>  attrs) {
        // The list is stored without copying, and getStepParameter() returns the same instance.
        this.attributes=attrs; 
    }
    @Override
    final ArrayList<CloneableObject> getStepParameter() {
        return this.attributes;
    }
    /**
     * Starts the set with capacity 1 and load factor 1. Adding a listener that is already present
     * leaves the set unchanged.
     */
    @Override
    public void addObjectChangeListener(ObjectChangeListener l){
        if(listeners==null) {
            listeners = new HashSet<>(1,1);
        }
        listeners.add(l);
    }

    @Override
    public void removeObjectChangeListener(ObjectChangeListener l){
        if(listeners==null) {
            return;
        }
        listeners.remove(l);

        // Returning to null once the set is empty keeps fireChangeEvent on its early-return path.
        if(listeners.size()==0){
            listeners=null;
        }
    }
    @Override
    public void removeAllObjectChangeListeners(){
        listeners=null;
    }
    @Override
    protected void fireChangeEvent(){
        if(listeners==null) {
            return;
        }
        // The loop iterates over the live set, so a listener must not add or remove listeners on
        // this object during the callback, or the HashSet iterator throws
        // ConcurrentModificationException.
        for(ObjectChangeListener act: listeners){
            act.ifcModelObjectChange(IfcChimney.this);
        }
    }      
    /**
     * Each non-null attribute is cloned and passed through its setter, while null attributes stay
     * unset. The step line number, the listeners and the raw parameter list are not copied, so the
     * clone starts at line number 0.
     */
    public Object clone(){
        IfcChimney cl = new IfcChimney() ;
        if(this.GlobalId!=null ){
            cl.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
        }
        if(this.OwnerHistory!=null ){
            cl.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
        }
        if(this.Name!=null ){
            cl.setName((IfcLabel)this.Name.clone());
        }
        if(this.Description!=null ){
            cl.setDescription((IfcText)this.Description.clone());
        }
        if(this.ObjectType!=null ){
            cl.setObjectType((IfcLabel)this.ObjectType.clone());
        }
        if(this.ObjectPlacement!=null ){
            cl.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
        }
        if(this.Representation!=null ){
            cl.setRepresentation((IfcProductRepresentation)this.Representation.clone());
        }
        if(this.Tag!=null ){
            cl.setTag((IfcIdentifier)this.Tag.clone());
        }
        if(this.PredefinedType!=null ){
            cl.setPredefinedType((IfcChimneyTypeEnum)this.PredefinedType.clone());
        }
        return cl;  
    }
    /**
     * The copy refers to the same attribute objects as this one, so a change made through either
     * object's attribute values is visible to both.
     */
    public Object shallowCopy(){
        IfcChimney cl = new IfcChimney() ;
        if(this.GlobalId!=null){
            cl.setGlobalId(this.GlobalId);
        }
        if(this.OwnerHistory!=null){
            cl.setOwnerHistory(this.OwnerHistory);
        }
        if(this.Name!=null){
            cl.setName(this.Name);
        }
        if(this.Description!=null){
            cl.setDescription(this.Description);
        }
        if(this.ObjectType!=null){
            cl.setObjectType(this.ObjectType);
        }
        if(this.ObjectPlacement!=null){
            cl.setObjectPlacement(this.ObjectPlacement);
        }
        if(this.Representation!=null){
            cl.setRepresentation(this.Representation);
        }
        if(this.Tag!=null){
            cl.setTag(this.Tag);
        }
        if(this.PredefinedType!=null){
            cl.setPredefinedType(this.PredefinedType);
        }
        return cl;  
    }
    public String toString() {
        // Uses the runtime class name, so a subclass instance with line number 12 prints as "#12
        // <subclass name>" rather than "#12 IfcChimney".
        return "#"+this.getStepLineNumber()+" "+ this.getClass().getSimpleName();
    }
    /**
     * Always returns the fixed entity name, whatever the runtime class is.
     */
    @Override
    public String getClassName () {
        return "IfcChimney";
    }
}
