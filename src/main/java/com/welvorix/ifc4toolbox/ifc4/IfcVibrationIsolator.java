/*
 * Models one IFC vibration isolator as a STEP entity with nine attributes: eight assigned into
 * fields not declared in this class, plus PredefinedType declared here. The constructor,
 * setParameters and initialize (fed a parsed parameter list) fill these and then call
 * connectInverses, which adds this object to the back-reference sets of its placement and, when
 * the representation is an IfcProductDefinitionShape, of that shape. getStepLine writes the
 * attributes back out in the same order as attributeNames and getNonInverseAttributeClasses.
 * Change listeners are told only when setPredefinedType runs. clone copies each attribute, while
 * shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcVibrationIsolator extends IfcElementComponent implements ClassInterface {
    /**
     * Despite the name, this holds attribute type names in STEP order, not attribute names; Name
     * and ObjectType both appear as IfcLabel. It must stay in step with getNonInverseAttributeClasses() and the indices read
     * in initialize(ArrayList).
     */
    private static final String[] attributeNames = {
        "IfcGloballyUniqueId", 
        "IfcOwnerHistory", 
        "IfcLabel", 
        "IfcText", 
        "IfcLabel", 
        "IfcObjectPlacement", 
        "IfcProductRepresentation", 
        "IfcIdentifier", 
        "IfcVibrationIsolatorTypeEnum"
    };

    /**
     * Raw parameter list kept by setStepParameter and handed back by getStepParameter; nothing
     * else in this class reads it.
     */
    private ArrayList<CloneableObject> attributeList = null; 
    /**
     * Created lazily by the first addObjectChangeListener and set back to null when emptied, so
     * null means no listeners.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    /**
     * Entity id used in "#n" references and in the written line; it stays 0 until
     * setStepLineNumber is called.
     */
    protected int stepLineNumber;
    /** IfcVibrationIsolatorTypeEnum **/
    protected IfcVibrationIsolatorTypeEnum PredefinedType;

    public IfcVibrationIsolator() {
        // Constructs an uninitialized entity instance
    }

    public IfcVibrationIsolator(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcVibrationIsolatorTypeEnum PredefinedType){
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.Tag = Tag;
        this.PredefinedType = PredefinedType;

        // Runs after all fields are set because it reads ObjectPlacement and Representation.
        connectInverses();
    }

    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcVibrationIsolatorTypeEnum PredefinedType){
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.Tag = Tag;
        this.PredefinedType = PredefinedType;

        connectInverses();
    }

    /**
     * Entries must follow attributeNames order, one per index 0 to 8. A shorter list throws
     * IndexOutOfBoundsException and a wrong type throws ClassCastException. Null entries are
     * allowed and become null attributes.
     */
    final void initialize(ArrayList<CloneableObject> al){ 
        this.GlobalId = (IfcGloballyUniqueId) al.get(0);
        this.OwnerHistory = (IfcOwnerHistory) al.get(1);
        this.Name = (IfcLabel) al.get(2);
        this.Description = (IfcText) al.get(3);
        this.ObjectType = (IfcLabel) al.get(4);
        this.ObjectPlacement = (IfcObjectPlacement) al.get(5);
        this.Representation = (IfcProductRepresentation) al.get(6);
        this.Tag = (IfcIdentifier) al.get(7);
        this.PredefinedType = (IfcVibrationIsolatorTypeEnum) al.get(8);

        connectInverses();
    }

    /**
     * Runs the superclass teardown first, then drops the listeners so this object no longer calls
     * them.
     */
    final void destruct(){ 
        super.destruct(); 
        this.listeners = null;
    }

    /**
     * Registers this object in two inverse sets, creating each set on first use; null attributes
     * are skipped. Each call adds again, so it is called once per assignment of the attributes.
     */
    private void connectInverses(){
        if(this.ObjectPlacement != null){
            if(this.ObjectPlacement.PlacesObject_Inverse == null){
                this.ObjectPlacement.PlacesObject_Inverse = new SET();
            }
            this.ObjectPlacement.PlacesObject_Inverse.add(this);
        }
        
        // Only IfcProductDefinitionShape has ShapeOfProduct_Inverse; other representation types
        // get no back-reference.
        if(this.Representation != null && this.Representation instanceof IfcProductDefinitionShape){
            if(((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null){
                ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET();
            }                    
            ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
        }
    }

    final String[] getNonInverseAttributeTypes(){
        return attributeNames;
    }

    final Class[] getNonInverseAttributeClasses(){

        // Index i must be the Java class for attributeNames[i]; the array is rebuilt on every
        // call.
        Class[] classArray = {
            IfcGloballyUniqueId.class,
            IfcOwnerHistory.class,
            IfcLabel.class,
            IfcText.class,
            IfcLabel.class,
            IfcObjectPlacement.class,
            IfcProductRepresentation.class,
            IfcIdentifier.class,
            IfcVibrationIsolatorTypeEnum.class
        };

        return classArray;
    }

    /**
     * Gives an empty set here, so no attribute is written as "*". A subclass may override this to
     * mark attributes as derived.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes(){
        HashSet<String> hashSet;

        return hashSet = new HashSet<String>();
    }

    /**
     * Each attribute is written as "*" if listed as redefined-derived, as its own STEP parameter
     * if set, or as "$" if null. For example, stepLineNumber 42 with only GlobalId set, whose
     * parameter is g, gives "#42= IFCVIBRATIONISOLATOR(g,$,$,$,$,$,$,$,$);".
     */
    public String getStepLine(){
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine = stepLine.concat("IFCVIBRATIONISOLATOR(");

        // getRedefinedDerivedAttributeTypes builds a new set on each call, so this line makes nine
        // such calls.
        if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
            stepLine = stepLine.concat("*,");
        } else if (this.GlobalId != null){
            // The argument tells the callee whether the declared attribute type is a Java
            // interface; the callee decides how to format the value.
            stepLine = stepLine.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
        }else {
            stepLine = stepLine.concat("$,");
        }

        if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
            stepLine = stepLine.concat("*,");
        } else if (this.OwnerHistory != null){
            stepLine = stepLine.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
        }else {
            stepLine = stepLine.concat("$,");
        }

        if(getRedefinedDerivedAttributeTypes().contains("Name")){
            stepLine = stepLine.concat("*,");
        } else if (this.Name != null){
            stepLine = stepLine.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
        }else {
            stepLine = stepLine.concat("$,");
        }

        if(getRedefinedDerivedAttributeTypes().contains("Description")){
            stepLine = stepLine.concat("*,");
        } else if (this.Description != null){
            stepLine = stepLine.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
        }else {
            stepLine = stepLine.concat("$,");
        }

        if(getRedefinedDerivedAttributeTypes().contains("ObjectType")){
            stepLine = stepLine.concat("*,");
        } else if (this.ObjectType != null){
            stepLine = stepLine.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
        }else {
            stepLine = stepLine.concat("$,");
        }

        if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")){
            stepLine = stepLine.concat("*,");
        } else if (this.ObjectPlacement != null){
            stepLine = stepLine.concat(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
        }else {
            stepLine = stepLine.concat("$,");
        }

        if(getRedefinedDerivedAttributeTypes().contains("Representation")){
            stepLine = stepLine.concat("*,");
        } else if (this.Representation != null){
            stepLine = stepLine.concat(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
        }else {
            stepLine = stepLine.concat("$,");
        }

        if(getRedefinedDerivedAttributeTypes().contains("Tag")){
            stepLine = stepLine.concat("*,");
        } else if (this.Tag != null){
            stepLine = stepLine.concat(((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
        }else {
            stepLine = stepLine.concat("$,");
        }

        // The last attribute ends with ");" instead of "," so the record is closed.
        if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
            stepLine = stepLine.concat("*);");
        } else if (this.PredefinedType != null){
            stepLine = stepLine.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcVibrationIsolatorTypeEnum.class.isInterface()) + ");");
        }else {
            stepLine = stepLine.concat("$);");
        }

        return stepLine;
    }

    /**
     * Another entity refers to this one by id alone, so the flag is ignored and stepLineNumber 42
     * gives "#42".
     */
    public String getStepParameter(boolean isSelectType){
        return "#" + stepLineNumber;
    }

    public int getStepLineNumber(){
        return this.stepLineNumber;
    }

    final void setStepLineNumber(int i){
        this.stepLineNumber = i;
    }

    /**
     * Unlike the constructor and setParameters, this setter calls no connectInverses, but it does
     * notify listeners.
     */
    public void setPredefinedType(IfcVibrationIsolatorTypeEnum PredefinedType){
        this.PredefinedType = PredefinedType;

        fireChangeEvent();
    }

    public IfcVibrationIsolatorTypeEnum getPredefinedType(){
        return this.PredefinedType;
    }    

    /**
     * Only GlobalId is checked. The report marks it present if it is non-null, and no other
     * attribute is checked.
     */
    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport attributeCheckReport;

        attributeCheckReport = new AttributeCheckReport();
        attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);

        return attributeCheckReport;
    }    

    final void setStepParameter(ArrayList<CloneableObject> attributeList){
        this.attributeList = attributeList;
    }

    final ArrayList<CloneableObject> getStepParameter(){
        return this.attributeList;
    }

    @Override
    public void addObjectChangeListener(ObjectChangeListener objectChangeListener) {
        if(listeners == null){
            // Initial capacity 1 with load factor 1.0 keeps the set small for the usual single
            // listener. Adding the same listener twice stores it once.
            listeners = new HashSet(1, 1.0f);
        }
        listeners.add(objectChangeListener);
    }

    @Override
    public void removeObjectChangeListener(ObjectChangeListener objectChangeListener) {
        if(listeners == null){return;}
        listeners.remove(objectChangeListener);

        // Dropping the emptied set keeps the invariant that an empty listener set is stored as
        // null.
        if(listeners.size() == 0){
            listeners = null;
        }
    }

    @Override
    public void removeAllObjectChangeListeners() {
        this.listeners = null;
    }
    
    /**
     * Calls each listener in HashSet order, which is not fixed. A listener that adds or removes
     * listeners during the callback would make the loop throw ConcurrentModificationException.
     */
    protected void fireChangeEvent() {
        if(listeners == null) return;
        for(ObjectChangeListener listener : listeners){
            listener.ifcModelObjectChange(this);
        }
    }
    
    /**
     * Each non-null attribute is cloned and passed to the copy's setter. The copy gets no
     * listeners, no attributeList, and stepLineNumber 0, so it needs its own number before it is
     * written.
     */
    public Object clone() {
        IfcVibrationIsolator copy;

        copy = new IfcVibrationIsolator();

        if (this.GlobalId != null){
            copy.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
        }

        if (this.OwnerHistory != null){
            copy.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
        }

        if (this.Name != null){
            copy.setName((IfcLabel)this.Name.clone());
        }

        if (this.Description != null){
            copy.setDescription((IfcText)this.Description.clone());
        }

        if (this.ObjectType != null){
            copy.setObjectType((IfcLabel)this.ObjectType.clone());
        }

        if (this.ObjectPlacement != null){
            copy.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
        }

        if (this.Representation != null){
            copy.setRepresentation((IfcProductRepresentation)this.Representation.clone());
        }

        if (this.Tag != null){
            copy.setTag((IfcIdentifier)this.Tag.clone());
        }

        if (this.PredefinedType != null){
            // setPredefinedType fires a change event on the copy, but the copy has no listeners
            // yet, so nothing is told.
            copy.setPredefinedType((IfcVibrationIsolatorTypeEnum)this.PredefinedType.clone());
        }
        return copy;
    }

    /**
     * The copy holds the same attribute objects as this one, so changing a shared attribute object
     * affects both entities.
     */
    public Object shallowCopy() {
        IfcVibrationIsolator copy;

        copy = new IfcVibrationIsolator();

        if (this.GlobalId != null){
            copy.setGlobalId(this.GlobalId);
        }

        if (this.OwnerHistory != null){
            copy.setOwnerHistory(this.OwnerHistory);
        }

        if (this.Name != null){
            copy.setName(this.Name);
        }

        if (this.Description != null){
            copy.setDescription(this.Description);
        }

        if (this.ObjectType != null){
            copy.setObjectType(this.ObjectType);
        }

        if (this.ObjectPlacement != null){
            copy.setObjectPlacement(this.ObjectPlacement);
        }

        if (this.Representation != null){
            copy.setRepresentation(this.Representation);
        }

        if (this.Tag != null){
            copy.setTag(this.Tag);
        }

        if (this.PredefinedType != null){
            copy.setPredefinedType(this.PredefinedType);
        }
        return copy;
    }

    @Override
    public String toString(){
        // Gives the id and class name, such as "#42 IfcVibrationIsolator", and not the attribute
        // values.
        return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    @Override
    public String getClassName() {
        // A fixed string, so a subclass keeps this name unless it overrides the method.
        return "IfcVibrationIsolator";
    }

}
