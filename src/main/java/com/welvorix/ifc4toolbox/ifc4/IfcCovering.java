package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The nine attribute slots share one order across ATTRIBUTE_TYPES, getNonInverseAttributeClasses,
 * initialize and getStepLine. The inverse sets are filled from the other side, except the two
 * back-links this class adds itself in linkInverses.
 */
public class IfcCovering extends IfcBuildingElement implements ClassInterface
{
    /**
     * Internal list of attribute types. This is required to identify the targeted attribute by index (from inherited superclasses). 
     */
    private static final String[] ATTRIBUTE_TYPES = { 
            "IfcGloballyUniqueId", 
            "IfcOwnerHistory", 
            "IfcLabel", 
            "IfcText", 
            "IfcLabel", 
            "IfcObjectPlacement", 
            "IfcProductRepresentation", 
            "IfcIdentifier", 
            "IfcCoveringTypeEnum"
    };
    /**
     * Internal list that points to the attributes for indexing and re-organization.
     */
    private ArrayList<CloneableObject> attributeList = null;
    
    /**
     * List with listeners to which changes to the object must be reported.
     */
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * The STEP line numbers holds the referenced line in the STEP file.
     */
    protected int stepLineNumber;

    /**
     * The {@link IfcCoveringTypeEnum} attribute refers to the class {@link IfcCovering}.
     */
    protected IfcCoveringTypeEnum PredefinedType;

    /**
     * The {@link IfcRelCoversSpaces} attribute refers to the class {@link IfcCovering}.
     */
    protected SET<IfcRelCoversSpaces> CoversSpaces_Inverse;
    
    /**
     * The {@link IfcRelCoversBldgElements} attribute refers to the class {@link IfcCovering}.
     */
    protected SET<IfcRelCoversBldgElements> CoversElements_Inverse;

    /**
     * Simple constructor.
     */
    public IfcCovering()
    {
        // No fields initiator.
    }
    
    /**
     * Generic constructor.
     * 
     * @param GlobalId The raw entity-attribute value.
     * @param OwnerHistory The raw entity-attribute value.
     * @param Name The raw entity-attribute value.
     * @param Description The raw entity-attribute value.
     * @param ObjectType The raw entity-attribute value.
     * @param ObjectPlacement The raw entity-attribute value.
     * @param Representation The raw entity-attribute value.
     * @param Tag The raw entity-attribute value.
     * @param PredefinedType The raw entity-attribute value.
     */
    public IfcCovering(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcCoveringTypeEnum PredefinedType)
    {
        // Assign all 'own' attributes.
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.Tag = Tag;
        // This must run after all fields are assigned, because linkInverses reads ObjectPlacement
        // and Representation.
        this.PredefinedType = PredefinedType;

        // Establish link to inverse objects (if any).
        linkInverses();
    }

    /**
     * Sets all attributes for this instance. These parameters actually only consist of attributes defined explicitly in this class but not of any inherited attributes.
     * These however (the inherited ones) will be set by their respective super classes.
     * 
     * @param GlobalId The raw entity-attribute value.
     * @param OwnerHistory The raw entity-attribute value.
     * @param Name The raw entity-attribute value.
     * @param Description The raw entity-attribute value.
     * @param ObjectType The raw entity-attribute value.
     * @param ObjectPlacement The raw entity-attribute value.
     * @param Representation The raw entity-attribute value.
     * @param Tag The raw entity-attribute value.
     * @param PredefinedType The raw entity-attribute value.
     */
    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcCoveringTypeEnum PredefinedType)
    {
        // Assign all 'own' attributes.
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.Tag = Tag;
        // Each call adds this covering to the current placement and shape again. Whether that
        // produces a second entry depends on how SET treats duplicates.
        this.PredefinedType = PredefinedType;

        // Establish link to inverse objects (if any).
        linkInverses();
    }
    
    @Override
    final void initialize(ArrayList<CloneableObject> cloneableObjectList)
    {
        // Index i must match ATTRIBUTE_TYPES[i]. A list shorter than nine entries throws
        // IndexOutOfBoundsException, and a wrongly typed entry throws ClassCastException.
        this.GlobalId = (IfcGloballyUniqueId) cloneableObjectList.get(0);
        this.OwnerHistory = (IfcOwnerHistory) cloneableObjectList.get(1);
        this.Name = (IfcLabel) cloneableObjectList.get(2);
        this.Description = (IfcText) cloneableObjectList.get(3);
        this.ObjectType = (IfcLabel) cloneableObjectList.get(4);
        this.ObjectPlacement = (IfcObjectPlacement) cloneableObjectList.get(5);
        this.Representation = (IfcProductRepresentation) cloneableObjectList.get(6);
        this.Tag = (IfcIdentifier) cloneableObjectList.get(7);
        // The back-links are rebuilt here, after the fields are loaded. This is needed because
        // reset drops only this object's own inverse sets, not the links it placed on other
        // objects.
        this.PredefinedType = (IfcCoveringTypeEnum) cloneableObjectList.get(8);

        // Establish link to inverse objects (if any).
        linkInverses();
    }
    
    @Override
    final void destruct()
    {
        // The superclass state is reset first, so the inherited fields are cleared before this
        // class drops listeners and inverse sets.
        super.destruct();

        // Clear the listeners.
        listeners = null;
        
        // Reset the inverse pointers.
        CoversSpaces_Inverse = null;
        // The inverse sets are dropped here. They come back only when the other side of those
        // relationships adds to them again.
        CoversElements_Inverse = null;
    }
    
    /**
     * Establishes links to all inverse referred objects (if any).
     */
    private void linkInverses()
    {
        // Create the inverse reference for 'ObjectPlacement'.
        if (ObjectPlacement != null)
        {
            // Set the inverse reference.
            if (ObjectPlacement.PlacesObject_Inverse == null)
                ObjectPlacement.PlacesObject_Inverse = new SET();
            // The placement's set is created on first use, so a placement that never received an
            // object keeps a null set.
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }
  
        // Create the inverse reference for 'Representation'.
        if ((Representation != null) && (Representation instanceof IfcProductDefinitionShape))
        {
            // Set the inverse reference.
            if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET();
            ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
        }
    }

    @Override
    final String[] getNonInverseAttributeTypes()
    {
        // This returns the shared static array itself, so changing an element affects every
        // instance.
        return ATTRIBUTE_TYPES;
    }
    
    @Override
    final Class<?>[] getNonInverseAttributeClasses()
    {
        // The length of 9 and the order must stay in step with ATTRIBUTE_TYPES.
        Class<?>[] classList = new Class[9];
        classList[0] = IfcGloballyUniqueId.class;
        classList[1] = IfcOwnerHistory.class;
        classList[2] = IfcLabel.class;
        classList[3] = IfcText.class;
        classList[4] = IfcLabel.class;
        classList[5] = IfcObjectPlacement.class;
        classList[6] = IfcProductRepresentation.class;
        classList[7] = IfcIdentifier.class;
        classList[8] = IfcCoveringTypeEnum.class;
        return classList;
    }
    
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        HashSet<String> redefinedDerived = new HashSet<String>();
                
        return redefinedDerived;
    }
    
    @Override
    public String getStepLine()
    {
        // Create reusable variable.
        String stepLine = "#" + stepLineNumber + "= ";
        
        // Nine slots follow. If only GlobalId is set and the line number is 7, the line reads "#7=
        // IFCCOVERING(<GlobalId>,$,$,$,$,$,$,$,$);".
        stepLine += "IFCCOVERING(";
        // The set rebuilt for each slot is always empty here, so "*" is never written.
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
        {
            stepLine += "*,";
        }
        else
        {
            // The flag is true only when the declared type is an interface, so such values are
            // written with their type name.
            if (GlobalId != null)
                stepLine += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
        {
            stepLine += "*,";
        }
        else
        {
            if (OwnerHistory != null)
                stepLine += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Name"))
        {
            stepLine += "*,";
        }
        else
        {
            if (Name != null)
                stepLine += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Description"))
        {
            stepLine += "*,";
        }
        else
        {
            if (Description != null)
                stepLine += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
        {
            stepLine += "*,";
        }
        else
        {
            if (ObjectType != null)
                stepLine += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
        {
            stepLine += "*,";
        }
        else
        {
            if (ObjectPlacement != null)
                stepLine += ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Representation"))
        {
            stepLine += "*,";
        }
        else
        {
            if (Representation != null)
                stepLine += ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Tag"))
        {
            stepLine += "*,";
        }
        else
        {
            if (Tag != null)
                stepLine += ((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
            else
                stepLine += "$,";
        }
        // The last slot ends the line with ");" instead of ",".
        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
        {
            stepLine += "*);";
        }
        else
        {
            if (PredefinedType != null)
                stepLine += ((RootInterface) PredefinedType).getStepParameter(IfcCoveringTypeEnum.class.isInterface()) + ");";
            else
                stepLine += "$);";
        }
        
        return stepLine;
    }

    @Override
    public String getStepParameter(boolean spfType)
    {
        // References to this entity are always "#n". spfType does not matter for entities.
        return "#" + stepLineNumber;
    }
    
    @Override
    public int getStepLineNumber()
    {
        return stepLineNumber;
    }
    
    @Override
    final void setStepLineNumber(int stepLineNumber)
    {
        // Until this is set the number is 0, so references read "#0".
        this.stepLineNumber = stepLineNumber;
        
    }

    /**
     * Retrieves the {@link IfcRelCoversSpaces} inverse object reference(s).
     * 
     * @return A copy of the {@link SET} with {@link IfcRelCoversSpaces} object(s) or null (if not set or the model does not contain such relationships).
     */
    public SET<IfcRelCoversSpaces> getCoversSpaces_Inverse() {
        // The caller gets a copy, so adding to or removing from it leaves this covering unchanged.
        // Null, not an empty set, means no relationship has been recorded.
        if (this.CoversSpaces_Inverse != null)
            return new SET(this.CoversSpaces_Inverse);
        else
            return null;
    }

    /**
     * Retrieves the {@link IfcRelCoversBldgElements} inverse object reference(s).
     * 
     * @return A copy of the {@link SET} with {@link IfcRelCoversBldgElements} object(s) or null (if not set or the model does not contain such relationships).
     */
    public SET<IfcRelCoversBldgElements> getCoversElements_Inverse() {
        // The same copy-or-null rule applies as for CoversSpaces_Inverse.
        if (this.CoversElements_Inverse != null)
            return new SET(this.CoversElements_Inverse);
        else
            return null;
    }

    /**
     * Assigns a {@link IfcCoveringTypeEnum} to this entity-object.
     * 
     * @param PredefinedType The {@link IfcCoveringTypeEnum} entity-object.
     */
    public void setPredefinedType(IfcCoveringTypeEnum PredefinedType) {
        // The event fires after the assignment, so listeners already see the new value. Inverse
        // links are not touched here.
        this.PredefinedType = PredefinedType;
        
        // Since the attribute is changed, an event must be fired.
        fireChangeEvent();
    }

    /**
     * Retrieves the PredefinedType of this entity.
     * 
     * @return The {@link IfcCoveringTypeEnum} of this entity.
     */
    public IfcCoveringTypeEnum getPredefinedType() {
        return PredefinedType;
    }

    @Override
    final AttributeCheckReport checkDemandedAttributes()
    {
        AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
        
        // Check the demanded attribute(s).
        attributeCheckReport.addDemandedAttribute("GlobalId", GlobalId != null);
        
        return attributeCheckReport;
    }
    
    @Override
    final void setStepParameter(ArrayList<CloneableObject> attributeList)
    {
        // The list is kept by reference, not copied.
        this.attributeList = attributeList;
    }

    @Override
    final ArrayList<CloneableObject> getStepParameter()
    {
        return attributeList;
    }
    
    /**
     * The set is created lazily with capacity 1 and load factor 1.0, which keeps single-listener
     * objects small. Duplicate listeners are stored once.
     */
    @Override
    public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
    {
        // Check whether the hash set has been instantiated.
        if (listeners == null)
            listeners = new HashSet<ObjectChangeListener>(1, 1.0f);

        // Add the object as listener.
        listeners.add(objectChangeListener);
    }
    
    /**
     * The set is dropped once it is empty, so null keeps meaning "no listeners" for
     * fireChangeEvent.
     */
    @Override
    public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
    {
        // Check whether the hash set has not been instantiated.
        if (listeners == null) return;

        // Remove the object as listener.
        listeners.remove(objectChangeListener);

        // Check whether the hash set has become empty.
        if (listeners.size() == 0)
            listeners = null;
    }
    
    @Override
    public void removeAllObjectChangeListeners()
    {
        // Set the hash set to null which effectively removes all listeners.
        listeners = null;
    }
    
    /**
     * A listener must not add or remove listeners on this object during its callback, or the loop
     * throws ConcurrentModificationException.
     */
    @Override
    protected void fireChangeEvent()
    {
        // Check whether there are any listeners.
        if (listeners == null) return;

        // Iterate through all listeners and call their changed method.
        for (ObjectChangeListener objectChangeListener : listeners)
            objectChangeListener.ifcModelObjectChange(this);
    }
    /**
     * Clones this object including its references to other objects.
     * @return The cloned object of type {@link IfcCovering}.
     */
    @Override
    public Object clone()
    {
        // Create the new object.
        IfcCovering instance = new IfcCovering();
        
        // 'assign' absolute attribute value.
        if (GlobalId != null)
            instance.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());

        // 'assign' absolute attribute value.
        if (OwnerHistory != null)
            instance.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());

        // 'assign' absolute attribute value.
        if (Name != null)
            instance.setName((IfcLabel) this.Name.clone());

        // 'assign' absolute attribute value.
        if (Description != null)
            instance.setDescription((IfcText) this.Description.clone());

        // 'assign' absolute attribute value.
        if (ObjectType != null)
            instance.setObjectType((IfcLabel) this.ObjectType.clone());

        // 'assign' absolute attribute value.
        if (ObjectPlacement != null)
            instance.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement.clone());

        // 'assign' absolute attribute value.
        if (Representation != null)
            instance.setRepresentation((IfcProductRepresentation) this.Representation.clone());

        // 'assign' absolute attribute value.
        if (Tag != null)
            instance.setTag((IfcIdentifier) this.Tag.clone());

        // 'assign' absolute attribute value.
        if (PredefinedType != null)
            instance.setPredefinedType((IfcCoveringTypeEnum) this.PredefinedType.clone());

        
        // Only the nine attributes are copied. The copy has step line number 0, no listeners, and
        // no inverse sets of its own.
        return instance;
    }
    
    @Override
    public Object shallowCopy()
    {
        // Create the new object.
        IfcCovering instance = new IfcCovering();
        
        // 'assign' absolute attribute value.
        if (GlobalId != null)
            instance.setGlobalId(this.GlobalId);

        // 'assign' absolute attribute value.
        if (OwnerHistory != null)
            instance.setOwnerHistory(this.OwnerHistory);

        // 'assign' absolute attribute value.
        if (Name != null)
            instance.setName(this.Name);

        // 'assign' absolute attribute value.
        if (Description != null)
            instance.setDescription(this.Description);

        // 'assign' absolute attribute value.
        if (ObjectType != null)
            instance.setObjectType(this.ObjectType);

        // 'assign' absolute attribute value.
        if (ObjectPlacement != null)
            instance.setObjectPlacement(this.ObjectPlacement);

        // 'assign' absolute attribute value.
        if (Representation != null)
            instance.setRepresentation(this.Representation);

        // 'assign' absolute attribute value.
        if (Tag != null)
            instance.setTag(this.Tag);

        // 'assign' absolute attribute value.
        if (PredefinedType != null)
            instance.setPredefinedType(this.PredefinedType);

        // The copy shares the placement, representation and other attribute objects with this
        // covering.
        return instance;
    }
    
    @Override
    public String toString()
    {
        return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }
    
    @Override
    public String getClassName()
    {
        // This is a fixed literal, so subclasses still report "IfcCovering", unlike toString.
        return "IfcCovering";
    }
}
