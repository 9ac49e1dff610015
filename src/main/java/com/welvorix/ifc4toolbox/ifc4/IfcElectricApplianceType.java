/*
 * Models one IFCELECTRICAPPLIANCETYPE entity. It holds ten attribute values: nine in fields
 * inherited from the parent type, plus PredefinedType declared here. The constructor,
 * setParameters or initialize fill them, and each then calls addInverseReferences so every
 * property set in HasPropertySets lists this object in its DefinesType_Inverse set. getStepLine
 * writes the values as one STEP data line numbered by setStepLineNumber, and getStepParameter
 * gives the "#n" reference other lines use. setPredefinedType notifies registered
 * ObjectChangeListeners, and clone and shallowCopy build new instances through the setters.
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
 * STEP entity IFCELECTRICAPPLIANCETYPE. Its ten attributes keep one fixed order, shared by
 * attributeNames, getNonInverseAttributeClasses, initialize, the constructor and getStepLine.
 */
public class IfcElectricApplianceType extends IfcFlowTerminalType implements ClassInterface{
    /**
     * Entries are the attribute type names, not field names. Index i must match attributes.get(i)
     * in initialize and entry i of getNonInverseAttributeClasses.
     */
    private static final String [] attributeNames= {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcElectricApplianceTypeEnum"};
    /**
     * Stored by setStepParameter(list) and handed back unchanged by getStepParameter(); no other
     * method shown here reads it.
     */
    private ArrayList<CloneableObject> attributeList = null;
    /**
     * Stays null until the first listener is added and goes back to null when the last one is
     * removed, on removeAllObjectChangeListeners and on destruct; fireChangeEvent treats null as
     * having no listeners.
     */
    private HashSet<ObjectChangeListener> changeListeners = null;

    /** Object lifecycle*/
    protected int stepLineNumber;
    /** Attribute definitions*/
    /** Predefined type of the electric appliance. */
    protected IfcElectricApplianceTypeEnum PredefinedType;

    /** Constructors */
    public IfcElectricApplianceType(){
    }

    /**
     * Assigns all ten values directly, so no change event fires, and then registers this object
     * with each property set in HasPropertySets.
     */
    public IfcElectricApplianceType(
        IfcGloballyUniqueId GlobalId,
        IfcOwnerHistory OwnerHistory,
        IfcLabel Name,
        IfcText Description,
        IfcIdentifier ApplicableOccurrence,
        SET<IfcPropertySetDefinition> HasPropertySets,
        LIST<IfcRepresentationMap> RepresentationMaps,
        IfcLabel Tag,
        IfcLabel ElementType,
        IfcElectricApplianceTypeEnum PredefinedType){
        this.GlobalId=GlobalId;
        this.OwnerHistory=OwnerHistory;
        this.Name=Name;
        this.Description=Description;
        this.ApplicableOccurrence=ApplicableOccurrence;
        this.HasPropertySets=HasPropertySets;
        this.RepresentationMaps=RepresentationMaps;
        this.Tag=Tag;
        this.ElementType=ElementType;
        this.PredefinedType=PredefinedType;
        this.addInverseReferences();
    }

    /**
     * Same assignments as the full constructor, again with no change event; calling it again runs
     * addInverseReferences again on the new HasPropertySets.
     */
    public void setParameters(
        IfcGloballyUniqueId GlobalId,
        IfcOwnerHistory OwnerHistory,
        IfcLabel Name,
        IfcText Description,
        IfcIdentifier ApplicableOccurrence,
        SET<IfcPropertySetDefinition> HasPropertySets,
        LIST<IfcRepresentationMap> RepresentationMaps,
        IfcLabel Tag,
        IfcLabel ElementType,
        IfcElectricApplianceTypeEnum PredefinedType){
        this.GlobalId=GlobalId;
        this.OwnerHistory=OwnerHistory;
        this.Name=Name;
        this.Description=Description;
        this.ApplicableOccurrence=ApplicableOccurrence;
        this.HasPropertySets=HasPropertySets;
        this.RepresentationMaps=RepresentationMaps;
        this.Tag=Tag;
        this.ElementType=ElementType;
        this.PredefinedType=PredefinedType;
        this.addInverseReferences();
    }

    /**
     * The list must hold at least ten entries in attributeNames order. A shorter list throws
     * IndexOutOfBoundsException, and an entry of the wrong class throws ClassCastException at its
     * cast; null entries pass through as unset attributes.
     */
    final void initialize(ArrayList<CloneableObject> attributes){
        this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
        this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
        this.Name = (IfcLabel) attributes.get(2);
        this.Description = (IfcText) attributes.get(3);
        this.ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
        this.HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get(5);
        this.RepresentationMaps = (LIST<IfcRepresentationMap>) attributes.get(6);
        this.Tag = (IfcLabel) attributes.get(7);
        this.ElementType = (IfcLabel) attributes.get(8);
        this.PredefinedType = (IfcElectricApplianceTypeEnum) attributes.get(9);
        this.addInverseReferences();
    }

    @Override
    final void destruct(){
        // Parent teardown runs first, then the listener set is dropped, so a later
        // setPredefinedType notifies no one.
        super.destruct();
        this.changeListeners=null;
    }

    /**
     * Every element of HasPropertySets must be non-null, because its DefinesType_Inverse field is
     * read directly. The inverse set is created lazily on the first type object that refers to it.
     */
    private void addInverseReferences(){
        if(HasPropertySets!=null){
            for(IfcPropertySetDefinition element: HasPropertySets){
                IfcPropertySetDefinition reference;
                reference = element;
                if(reference.DefinesType_Inverse==null){
                    reference.DefinesType_Inverse=new SET<IfcTypeObject>();
                }
                reference.DefinesType_Inverse.add(this);
            }
        }
    }

    final String[] getNonInverseAttributeTypes(){
        // Hands out the same static array on every call, so a caller that changes an entry changes
        // it for every instance.
        return this.attributeNames;
    }

    final Class<?> [] getNonInverseAttributeClasses(){
        // SET and LIST appear only as raw classes here; their element types are recorded only in
        // the attributeNames strings at indexes 5 and 6.
        return new Class<?> [] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcElectricApplianceTypeEnum.class};
    }

    /**
     * Builds a new empty set on each call; getStepLine calls it once per attribute. With nothing
     * in it, no attribute is written as "*" unless a subclass overrides this method.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes(){
        HashSet<String> redefinedDerivedTypes;
        redefinedDerivedTypes = new HashSet<String>();

        return redefinedDerivedTypes;
    }

    public String getStepLine(){
        String StepLine;
        // With stepLineNumber 12 and every attribute null, the finished line is "#12=
        // IFCELECTRICAPPLIANCETYPE($,$,$,$,$,$,$,$,$,$);", one "$" per attribute.
        StepLine = "#"+stepLineNumber+"= ";
        StepLine = StepLine.concat("IFCELECTRICAPPLIANCETYPE(");
        if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")){
            StepLine = StepLine.concat("*,");
        }else if(GlobalId!=null){
            // Each set attribute must implement RootInterface or this cast throws. The embedded
            // flag is whether the declared attribute class is an interface.
            StepLine = StepLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
        }else{
            StepLine = StepLine.concat("$,");
        }
        if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
            StepLine = StepLine.concat("*,");
        }else if(OwnerHistory!=null){
            StepLine = StepLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
        }else{
            StepLine = StepLine.concat("$,");
        }
        if(this.getRedefinedDerivedAttributeTypes().contains("Name")){
            StepLine = StepLine.concat("*,");
        }else if(Name!=null){
            StepLine = StepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
        }else{
            StepLine = StepLine.concat("$,");
        }
        if(this.getRedefinedDerivedAttributeTypes().contains("Description")){
            StepLine = StepLine.concat("*,");
        }else if(Description!=null){
            StepLine = StepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
        }else{
            StepLine = StepLine.concat("$,");
        }
        if(this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")){
            StepLine = StepLine.concat("*,");
        }else if(ApplicableOccurrence!=null){
            StepLine = StepLine.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
        }else{
            StepLine = StepLine.concat("$,");
        }
        if(this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")){
            StepLine = StepLine.concat("*,");
        }else if(HasPropertySets!=null){
            // The embedded flag is taken from the element type IfcPropertySetDefinition, not from
            // SET; RepresentationMaps below does the same with IfcRepresentationMap.
            StepLine = StepLine.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
        }else{
            StepLine = StepLine.concat("$,");
        }
        if(this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")){
            StepLine = StepLine.concat("*,");
        }else if(RepresentationMaps!=null){
            StepLine = StepLine.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");
        }else{
            StepLine = StepLine.concat("$,");
        }
        if(this.getRedefinedDerivedAttributeTypes().contains("Tag")){
            StepLine = StepLine.concat("*,");
        }else if(Tag!=null){
            StepLine = StepLine.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",");
        }else{
            StepLine = StepLine.concat("$,");
        }
        if(this.getRedefinedDerivedAttributeTypes().contains("ElementType")){
            StepLine = StepLine.concat("*,");
        }else if(ElementType!=null){
            StepLine = StepLine.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+",");
        }else{
            StepLine = StepLine.concat("$,");
        }
        // The last attribute closes the parameter list with ");" instead of a comma.
        // IfcElectricApplianceTypeEnum is a class, so a FREEZER value is written as ".FREEZER."
        // and the line ends ",.FREEZER.);".
        if(this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
            StepLine = StepLine.concat("*);");
        }else if(PredefinedType!=null){
            StepLine = StepLine.concat(((RootInterface)PredefinedType).getStepParameter(IfcElectricApplianceTypeEnum.class.isInterface())+");");
        }else{
            StepLine = StepLine.concat("$);");
        }
        return StepLine;
    }

    public String getStepParameter(boolean embedded){
        // Other entities refer to this one by number alone, so the embedded flag is ignored; 12
        // gives "#12".
        return "#"+stepLineNumber;
    }

    public int getStepLineNumber(){
        return stepLineNumber;
    }

    /**
     * Until this is called the number stays 0, so getStepLine and toString print "#0".
     */
    final void setStepLineNumber(int id){
        stepLineNumber=id;
    }

    public void setPredefinedType(IfcElectricApplianceTypeEnum PredefinedType){
        // Unlike the constructor, setParameters and initialize, this setter notifies listeners
        // after the value changes.
        this.PredefinedType = PredefinedType;
        this.fireChangeEvent();
    }

    public IfcElectricApplianceTypeEnum getPredefinedType(){
        return this.PredefinedType;
    }

    /** Check the demanded fields*/
    final AttributeCheckReport checkDemandedAttributes(){
        AttributeCheckReport report;
        report = new AttributeCheckReport();

        // Only GlobalId and PredefinedType are reported as required; the other eight attributes
        // may be null without showing up here.
        report.addDemandedAttribute("GlobalId",GlobalId!=null);
        report.addDemandedAttribute("PredefinedType",PredefinedType!=null);
        return report;
    }

    final void setStepParameter(ArrayList<CloneableObject> list) {attributeList = list;}

    final ArrayList<CloneableObject> getStepParameter() {return attributeList;}

   /** Event listeners */
    public void addObjectChangeListener(ObjectChangeListener listener){
        if(changeListeners==null){
            // Capacity 1 with load factor 1.0 sizes the set for a single listener; it grows if
            // more are added.
            changeListeners=new HashSet<ObjectChangeListener>(1,1.0f);
        }
        // Adding the same listener twice keeps one entry, so it is notified once per change.
        changeListeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener){
        if(changeListeners==null){return;}
        changeListeners.remove(listener);
        // Resetting an emptied set to null lets fireChangeEvent return at once.
        if(changeListeners.size()==0){
            changeListeners=null;
        }
    }

    public void removeAllObjectChangeListeners(){
        changeListeners=null;
    }

    protected void fireChangeEvent(){
        if(changeListeners==null){return;}
        // Iterates the live set, so a listener must not add or remove listeners from inside
        // ifcModelObjectChange.
        for(ObjectChangeListener it: changeListeners){ObjectChangeListener l = it; l.ifcModelObjectChange(this);};
    }

    /**
     * Each non-null attribute is cloned and set through its setter. The step line number and
     * listeners are not copied, so the copy prints as "#0" until it is numbered.
     */
    public Object clone(){
        IfcElectricApplianceType result=new IfcElectricApplianceType();
        if(GlobalId!=null){result.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());};
        if(OwnerHistory!=null){result.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());};
        if(Name!=null){result.setName((IfcLabel) Name.clone());};
        if(Description!=null){result.setDescription((IfcText) Description.clone());};
        if(ApplicableOccurrence!=null){result.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());};
        if(HasPropertySets!=null){result.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());};
        if(RepresentationMaps!=null){result.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());};
        if(Tag!=null){result.setTag((IfcLabel) Tag.clone());};
        if(ElementType!=null){result.setElementType((IfcLabel) ElementType.clone());};
        if(PredefinedType!=null){result.setPredefinedType((IfcElectricApplianceTypeEnum) PredefinedType.clone());};
        return result;
    }

    public Object shallowCopy(){
        // Same as clone, but the copy shares the very attribute objects of this one, so changing a
        // shared object shows in both.
        IfcElectricApplianceType result=new IfcElectricApplianceType();
        if(GlobalId!=null){result.setGlobalId(GlobalId);};
        if(OwnerHistory!=null){result.setOwnerHistory(OwnerHistory);};
        if(Name!=null){result.setName(Name);};
        if(Description!=null){result.setDescription(Description);};
        if(ApplicableOccurrence!=null){result.setApplicableOccurrence(ApplicableOccurrence);};
        if(HasPropertySets!=null){result.setHasPropertySets(HasPropertySets);};
        if(RepresentationMaps!=null){result.setRepresentationMaps(RepresentationMaps);};
        if(Tag!=null){result.setTag(Tag);};
        if(ElementType!=null){result.setElementType(ElementType);};
        if(PredefinedType!=null){result.setPredefinedType(PredefinedType);};
        return result;
    }

    public String toString(){
        // Uses the runtime class name, so a subclass instance numbered 12 prints its own simple
        // name after "#12 ".
        return "#"+this.getStepLineNumber()+" "+getClass().getSimpleName();
    }

    public String getClassName(){
        // Fixed string, so unlike toString it stays the same for subclasses.
        return "IfcElectricApplianceType";
    }

}
