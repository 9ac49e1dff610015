package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

/**
 * IFC4 entity with ten attributes in STEP order. The first nine are fields from the supertype
 * chain; only PredefinedType is declared here.
 */
public class IfcSystemFurnitureElementType extends IfcFurnishingElementType implements ClassInterface
{
    /**
     * Order and count (10) must match initialize indices, getNonInverseAttributeClasses and the field
     * order written by getStepLine.
     */
    private static final String attributeTypes[] = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcSystemFurnitureElementTypeEnum" };

    /**
     * Stays null until setStepParameter is called; getStepParameter returns whatever list was stored.
     */
    private java.util.ArrayList<CloneableObject> objects = null;

    /**
     * Created lazily. Null means no listeners, which lets fireChangeEvent return at once.
     */
    private java.util.HashSet<ObjectChangeListener> listeners = null;

    /**
     * Stays 0 until setStepLineNumber runs. It feeds getStepLine, getStepParameter and toString.
     */
    protected int stepLineNumber;

    /**
     * The Attribute PredefinedType
     * @see com.welvorix.ifc4toolbox.ifc4.IfcSystemFurnitureElementTypeEnum
     */
    protected IfcSystemFurnitureElementTypeEnum PredefinedType;

    /**
     * Creates an object of type IfcSystemFurnitureElementType.
     * 
     */
    public IfcSystemFurnitureElementType()
    {

    }

    /**
     * Creates an object of type IfcSystemFurnitureElementType.
     * 
     * @param tempGlobalId
     * @param tempOwnerHistory
     * @param tempName
     * @param tempDescription
     * @param tempApplicableOccurrence
     * @param tempHasPropertySets
     * @param tempRepresentationMaps
     * @param tempTag
     * @param tempElementType
     * @param tempPredefinedType
     * 
     * @see IfcGloballyUniqueId IfcSystemFurnitureElementType#GlobalId
     * @see IfcOwnerHistory IfcSystemFurnitureElementType#OwnerHistory
     * @see IfcLabel IfcSystemFurnitureElementType#Name
     * @see IfcText IfcSystemFurnitureElementType#Description
     * @see IfcIdentifier IfcSystemFurnitureElementType#ApplicableOccurrence
     * @see SET IfcSystemFurnitureElementType#HasPropertySets
     * @see LIST IfcSystemFurnitureElementType#RepresentationMaps
     * @see IfcLabel IfcSystemFurnitureElementType#Tag
     * @see IfcLabel IfcSystemFurnitureElementType#ElementType
     * @see IfcSystemFurnitureElementTypeEnum
     */
    public IfcSystemFurnitureElementType(IfcGloballyUniqueId tempGlobalId, IfcOwnerHistory tempOwnerHistory, IfcLabel tempName, IfcText tempDescription, IfcIdentifier tempApplicableOccurrence, SET<IfcPropertySetDefinition> tempHasPropertySets, LIST<IfcRepresentationMap> tempRepresentationMaps, IfcLabel tempTag, IfcLabel tempElementType, IfcSystemFurnitureElementTypeEnum tempPredefinedType)
    {
        // Fields are assigned directly rather than through setters, so no change event is fired
        // during construction.
        this.GlobalId = tempGlobalId;
        this.OwnerHistory = tempOwnerHistory;
        this.Name = tempName;
        this.Description = tempDescription;
        this.ApplicableOccurrence = tempApplicableOccurrence;
        this.HasPropertySets = tempHasPropertySets;
        this.RepresentationMaps = tempRepresentationMaps;
        this.Tag = tempTag;
        this.ElementType = tempElementType;
        this.PredefinedType = tempPredefinedType;
        // Must run after HasPropertySets is assigned, so that each property set lists this type in
        // DefinesType_Inverse.
        updateInverseReferences();
    }

    /**
     * Set all Attributes.
     * 
     * This Method uses the provided Java Objects.
     * 
     * @param tempGlobalId
     * @param tempOwnerHistory
     * @param tempName
     * @param tempDescription
     * @param tempApplicableOccurrence
     * @param tempHasPropertySets
     * @param tempRepresentationMaps
     * @param tempTag
     * @param tempElementType
     * @param tempPredefinedType
     * 
     * @see IfcGloballyUniqueId IfcSystemFurnitureElementType#setGlobalId()
     * @see IfcOwnerHistory IfcSystemFurnitureElementType#setOwnerHistory()
     * @see IfcLabel IfcSystemFurnitureElementType#setName()
     * @see IfcText IfcSystemFurnitureElementType#setDescription()
     * @see IfcIdentifier IfcSystemFurnitureElementType#setApplicableOccurrence()
     * @see SET IfcSystemFurnitureElementType#setHasPropertySets()
     * @see LIST IfcSystemFurnitureElementType#setRepresentationMaps()
     * @see IfcLabel IfcSystemFurnitureElementType#setTag()
     * @see IfcLabel IfcSystemFurnitureElementType#setElementType()
     * @see IfcSystemFurnitureElementTypeEnum
     */
    public void setParameters(IfcGloballyUniqueId tempGlobalId, IfcOwnerHistory tempOwnerHistory, IfcLabel tempName, IfcText tempDescription, IfcIdentifier tempApplicableOccurrence, SET<IfcPropertySetDefinition> tempHasPropertySets, LIST<IfcRepresentationMap> tempRepresentationMaps, IfcLabel tempTag, IfcLabel tempElementType, IfcSystemFurnitureElementTypeEnum tempPredefinedType)
    {
        // Replaces all ten attributes without firing a change event, then registers this object
        // with the new property sets.
        this.GlobalId = tempGlobalId;
        this.OwnerHistory = tempOwnerHistory;
        this.Name = tempName;
        this.Description = tempDescription;
        this.ApplicableOccurrence = tempApplicableOccurrence;
        this.HasPropertySets = tempHasPropertySets;
        this.RepresentationMaps = tempRepresentationMaps;
        this.Tag = tempTag;
        this.ElementType = tempElementType;
        this.PredefinedType = tempPredefinedType;
        updateInverseReferences();
    }

    /**
     * Set all Attributes.
     * 
     * This Method uses the provided ArrayList containing STEP Objects.
     * 
     * @see IfcSystemFurnitureElementType#setStepParameter()
     */
    final void initialize(java.util.ArrayList<CloneableObject> attributesList)
    {
        // The list must hold at least 10 entries in attributeTypes order. A shorter list throws
        // IndexOutOfBoundsException; a wrongly typed entry throws ClassCastException.
        this.GlobalId = (IfcGloballyUniqueId) attributesList.get(0);
        this.OwnerHistory = (IfcOwnerHistory) attributesList.get(1);
        this.Name = (IfcLabel) attributesList.get(2);
        this.Description = (IfcText) attributesList.get(3);
        this.ApplicableOccurrence = (IfcIdentifier) attributesList.get(4);
        this.HasPropertySets = (SET) attributesList.get(5);
        this.RepresentationMaps = (LIST) attributesList.get(6);
        this.Tag = (IfcLabel) attributesList.get(7);
        this.ElementType = (IfcLabel) attributesList.get(8);
        this.PredefinedType = (IfcSystemFurnitureElementTypeEnum) attributesList.get(9);
        updateInverseReferences();
    }

    /**
     * Resets the object and removes all listeners.
     */
    @Override
    final void destruct()
    {
        // Listeners are dropped after the supertype reset, so no event reaches a listener of the
        // old state.
        super.destruct();
        listeners = null;
    }

    /**
     * Updates the references of connected objects by adding this object
     * to the set 'DefinesType_Inverse' of the connected property set
     * definitions, if they aren't null.
     */
    private void updateInverseReferences()
    {
        // HasPropertySets
        if(this.HasPropertySets != null){
            // A null HasPropertySets registers nothing. A property set without an inverse set gets
            // a new SET before this object is added.
            for(IfcPropertySetDefinition entry : this.HasPropertySets){
                if(entry.DefinesType_Inverse == null){
                    entry.DefinesType_Inverse = new SET();
                }
                entry.DefinesType_Inverse.add(this);
            }
        }
    }

    /**
     * Returns the AttributeTypes
     * 
     * This Method returns a Array used for reflection
     */
    final String[] getNonInverseAttributeTypes()
    {
        // Returns the shared static array itself, so callers must not change its entries.
        return attributeTypes;
    }

    /**
     * Returns the expected Types for the Attributes.
     */
    final java.lang.Class<?>[] getNonInverseAttributeClasses()
    {
        // A new array on each call, in the same order as attributeTypes.
        return new java.lang.Class[]{
            IfcGloballyUniqueId.class,
            IfcOwnerHistory.class,
            IfcLabel.class,
            IfcText.class,
            IfcIdentifier.class,
            SET.class,
            LIST.class,
            IfcLabel.class,
            IfcLabel.class,
            IfcSystemFurnitureElementTypeEnum.class
        };
    }

    /**
     * This Method returns a set of overwritten DerivedAttributes Names
     * 
     * @return HashSet containing all redefined Attribute names
     */
    protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        // Always empty for this type, so getStepLine never writes "*" for any of its attributes.
        java.util.HashSet<String> redefinedDerivedAttributes = new java.util.HashSet<String>();
        return redefinedDerivedAttributes;
    }

    /**
     * Returns a step line suitable for an STEP file.
     * 
     * @return stepLine
     */
    public String getStepLine()
    {
        // For line number 12 this starts the line as "#12= IFCSYSTEMFURNITUREELEMENTTYPE(".
        String stepLine = "#" + stepLineNumber + "= ";

        stepLine = stepLine.concat("IFCSYSTEMFURNITUREELEMENTTYPE(");

        // Each attribute writes "*" when redefined as derived, "$" when null, and otherwise its
        // own STEP parameter followed by a comma.
        if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
            stepLine = stepLine.concat("*,");
        }
        else{
            if(GlobalId != null){
                // The flag is whether the declared attribute type is a Java interface. It selects
                // the embedded or plain parameter form.
                stepLine = stepLine.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
            }
            else{
                stepLine = stepLine.concat("$,");
            }
        }

        if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
            stepLine = stepLine.concat("*,");
        }
        else{
            if(OwnerHistory != null){
                stepLine = stepLine.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
            }
            else{
                stepLine = stepLine.concat("$,");
            }
        }

        if(getRedefinedDerivedAttributeTypes().contains("Name")){
            stepLine = stepLine.concat("*,");
        }
        else{
            if(Name != null){
                stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
            }
            else{
                stepLine = stepLine.concat("$,");
            }
        }

        if(getRedefinedDerivedAttributeTypes().contains("Description")){
            stepLine = stepLine.concat("*,");
        }
        else{
            if(Description != null){
                stepLine = stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
            }
            else{
                stepLine = stepLine.concat("$,");
            }
        }

        if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")){
            stepLine = stepLine.concat("*,");
        }
        else{
            if(ApplicableOccurrence != null){
                stepLine = stepLine.concat(((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
            }
            else{
                stepLine = stepLine.concat("$,");
            }
        }

        if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")){
            stepLine = stepLine.concat("*,");
        }
        else{
            if(HasPropertySets != null){
                // For the SET the flag comes from the element type IfcPropertySetDefinition, not
                // from SET.
                stepLine = stepLine.concat(((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
            }
            else{
                stepLine = stepLine.concat("$,");
            }
        }

        if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")){
            stepLine = stepLine.concat("*,");
        }
        else{
            if(RepresentationMaps != null){
                stepLine = stepLine.concat(((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
            }
            else{
                stepLine = stepLine.concat("$,");
            }
        }

        if(getRedefinedDerivedAttributeTypes().contains("Tag")){
            stepLine = stepLine.concat("*,");
        }
        else{
            if(Tag != null){
                stepLine = stepLine.concat(((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
            }
            else{
                stepLine = stepLine.concat("$,");
            }
        }

        if(getRedefinedDerivedAttributeTypes().contains("ElementType")){
            stepLine = stepLine.concat("*,");
        }
        else{
            if(ElementType != null){
                stepLine = stepLine.concat(((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
            }
            else{
                stepLine = stepLine.concat("$,");
            }
        }

        // The last attribute closes the record with ");" instead of ",". With only PredefinedType
        // = PANEL set, the result is "#12=
        // IFCSYSTEMFURNITUREELEMENTTYPE($,$,$,$,$,$,$,$,$,.PANEL.);".
        if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
            stepLine = stepLine.concat("*);");
        }
        else{
            if(PredefinedType != null){
                // IfcSystemFurnitureElementTypeEnum is a class, so false is passed and the value
                // is written as ".PANEL.", not in wrapped form.
                stepLine = stepLine.concat(((RootInterface) PredefinedType).getStepParameter(IfcSystemFurnitureElementTypeEnum.class.isInterface()) + ");");
            }
            else{
                stepLine = stepLine.concat("$);");
            }
        }

        return stepLine;
    }

    /**
     * This Method returns the String, which will be written to the STEP File.
     * Instead of content, there will be just the Line number.
     */
    public String getStepParameter(boolean embedded)
    {
        // When referenced from another record this entity is written only as its line reference,
        // for example "#12". The embedded flag is ignored.
        return "#" + stepLineNumber;
    }

    /**
     * This Method returns the step Line Number.
     */
    public int getStepLineNumber()
    {
        return stepLineNumber;
    }

    /**
     * This Method sets the step Line Number.
     */
    final void setStepLineNumber(int n)
    {
        this.stepLineNumber = n;
    }

    /**
     * Setter method for attribute PredefinedType.
     * 
     * @param x
     * @see IfcSystemFurnitureElementTypeEnum
     */
    public void setPredefinedType(IfcSystemFurnitureElementTypeEnum x)
    {
        // Only this setter among the shown assignments fires a change event. The constructor,
        // setParameters and initialize do not.
        this.PredefinedType = x;
        fireChangeEvent();
    }

    /**
     * Getter method for attribute PredefinedType.
     * 
     * @return PredefinedType
     * @see IfcSystemFurnitureElementTypeEnum
     */
    public IfcSystemFurnitureElementTypeEnum getPredefinedType()
    {
        return this.PredefinedType;
    }

    /**
     * Check all Attributes for demands.
     * 
     * This Method returns a report informing the user about
     * missing attribute values, which are demanded.
     */
    final AttributeCheckReport checkDemandedAttributes()
    {
        AttributeCheckReport report = new AttributeCheckReport();
        // GlobalId is the only attribute reported as demanded. All others may be null, which is
        // written as "$".
        report.addDemandedAttribute("GlobalId", GlobalId != null);
        return report;
    }

    /**
     * This Method sets the original java Objects
     */
    final void setStepParameter(java.util.ArrayList<CloneableObject> objects)
    {
        this.objects = objects;
    }

    /**
     * This Method returns all original java Objects
     */
    final java.util.ArrayList<CloneableObject> getStepParameter()
    {
        return this.objects;
    }

    /**
     * Add a new Object Change Listener to the list.
     * 
     * @param listener
     */
    public void addObjectChangeListener(ObjectChangeListener listener)
    {
        if (listeners == null)
        {
            // Initial capacity 1 and load factor 1 keep the set small for the common case of a
            // single listener.
            listeners = new java.util.HashSet<ObjectChangeListener>(1, 1);
        }
        listeners.add(listener);
    }

    /**
     * Remove a listener from the list.
     * 
     * @param listener
     */
    public void removeObjectChangeListener(ObjectChangeListener listener)
    {
        if (listeners == null)
        {
            return;
        }
        listeners.remove(listener);
        // Reverting to null keeps the "no listeners" state identical to one that never had
        // listeners.
        if (listeners.size() == 0)
        {
            listeners = null;
        }
    }

    /**
     * Remove all Object Change Listeners from the list.
     */
    public void removeAllObjectChangeListeners()
    {
        this.listeners = null;
    }

    /**
     * Informs all connected listeners, that an objects data has changed.
     * 
     * This method should be called, when the objects data has changed.
     * @see ObjectChangeListener
     */
    protected void fireChangeEvent()
    {
        if (listeners == null)
        {
            return;
        }
        // Iteration order is unspecified. A listener that adds or removes listeners during the
        // callback causes a ConcurrentModificationException from the HashSet iterator.
        for (ObjectChangeListener listener : listeners)
        {
            listener.ifcModelObjectChange(this);
        }
    }

    /**
     * Provide a clone of the current object.
     * 
     * This method will return a 'deep copy' of the object.
     * @return the clone
     */
    public Object clone()
    {
        // Each non-null attribute is replaced by its clone. The line number, the listeners and the
        // objects list are not carried over, so the copy starts at line number 0.
        IfcSystemFurnitureElementType newObject = new IfcSystemFurnitureElementType();
        if (this.GlobalId != null)
        {
            newObject.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
        }
        if (this.OwnerHistory != null)
        {
            newObject.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
        }
        if (this.Name != null)
        {
            newObject.setName((IfcLabel) this.Name.clone());
        }
        if (this.Description != null)
        {
            newObject.setDescription((IfcText) this.Description.clone());
        }
        if (this.ApplicableOccurrence != null)
        {
            newObject.setApplicableOccurrence((IfcIdentifier) this.ApplicableOccurrence.clone());
        }
        if (this.HasPropertySets != null)
        {
            newObject.setHasPropertySets((SET<IfcPropertySetDefinition>) this.HasPropertySets.clone());
        }
        if (this.RepresentationMaps != null)
        {
            newObject.setRepresentationMaps((LIST<IfcRepresentationMap>) this.RepresentationMaps.clone());
        }
        if (this.Tag != null)
        {
            newObject.setTag((IfcLabel) this.Tag.clone());
        }
        if (this.ElementType != null)
        {
            newObject.setElementType((IfcLabel) this.ElementType.clone());
        }
        if (this.PredefinedType != null)
        {
            newObject.setPredefinedType((IfcSystemFurnitureElementTypeEnum) this.PredefinedType.clone());
        }
        return newObject;
    }

    /**
     * Provide a clone of the current object.
     * 
     * This method will return only a 'shallow copy' of the object.
     * @return the shallow copy
     */
    public Object shallowCopy()
    {
        // Both objects share the same attribute instances. Changing the shared SET or LIST through
        // one of them is visible in the other.
        IfcSystemFurnitureElementType newObject = new IfcSystemFurnitureElementType();
        if (this.GlobalId != null)
        {
            newObject.setGlobalId(this.GlobalId);
        }
        if (this.OwnerHistory != null)
        {
            newObject.setOwnerHistory(this.OwnerHistory);
        }
        if (this.Name != null)
        {
            newObject.setName(this.Name);
        }
        if (this.Description != null)
        {
            newObject.setDescription(this.Description);
        }
        if (this.ApplicableOccurrence != null)
        {
            newObject.setApplicableOccurrence(this.ApplicableOccurrence);
        }
        if (this.HasPropertySets != null)
        {
            newObject.setHasPropertySets(this.HasPropertySets);
        }
        if (this.RepresentationMaps != null)
        {
            newObject.setRepresentationMaps(this.RepresentationMaps);
        }
        if (this.Tag != null)
        {
            newObject.setTag(this.Tag);
        }
        if (this.ElementType != null)
        {
            newObject.setElementType(this.ElementType);
        }
        if (this.PredefinedType != null)
        {
            newObject.setPredefinedType(this.PredefinedType);
        }
        return newObject;
    }

    /**
     * This Method returns the classname and its linenumer
     * for debugging purpose.
     */
    public String toString()
    {
        // Uses the runtime class, so line 12 gives "#12 IfcSystemFurnitureElementType" and a
        // subclass shows its own name.
        return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    /**
     * This Method returns the classname.
     * 
     * The Method is required for interface ClassInterface
     * @see ClassInterface
     */
    public String getClassName()
    {
        // Fixed string, unlike toString, so a subclass reports this name unless it overrides this
        // method.
        return "IfcSystemFurnitureElementType";
    }

}
