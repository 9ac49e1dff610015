package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcWasteTerminalType extends IfcFlowTerminalType implements ClassInterface
{    
    /**
     * Order must match the constructor parameters, the initialize indices 0 to 9,
     * getNonInverseAttributeClasses and the field order in getStepLine; changing one without the others
     * misaligns attributes.
     */
    private final static String[] TYPE_NAMES = { 
        "IfcGloballyUniqueId",
        "IfcOwnerHistory",
        "IfcLabel",
        "IfcText",
        "IfcIdentifier",
        "SET<IfcPropertySetDefinition>",
        "LIST<IfcRepresentationMap>",
        "IfcLabel",
        "IfcLabel",
        "IfcWasteTerminalTypeEnum"
};

    // Attributes
    protected IfcWasteTerminalTypeEnum PredefinedType;

    /**
     * Constructs an empty IfcWasteTerminalType object
     */
    public IfcWasteTerminalType()
    {

    }

    /**
     * Constructs the IfcWasteTerminalType object with the specified parameters
     * @param g_GlobalId the GlobalId
     * @param g_OwnerHistory the OwnerHistory
     * @param g_Name the Name
     * @param g_Description the Description
     * @param g_ApplicableOccurrence the ApplicableOccurrence
     * @param g_HasPropertySets the HasPropertySets
     * @param g_RepresentationMaps the RepresentationMaps
     * @param g_Tag the Tag
     * @param g_ElementType the ElementType
     * @param g_PredefinedType the PredefinedType
     */
    public IfcWasteTerminalType(
            IfcGloballyUniqueId g_GlobalId,
            IfcOwnerHistory g_OwnerHistory,
            IfcLabel g_Name,
            IfcText g_Description,
            IfcIdentifier g_ApplicableOccurrence,
            SET<IfcPropertySetDefinition> g_HasPropertySets,
            LIST<IfcRepresentationMap> g_RepresentationMaps,
            IfcLabel g_Tag,
            IfcLabel g_ElementType,
            IfcWasteTerminalTypeEnum g_PredefinedType
    )
    {
        // Fields are assigned directly, so no change event fires during construction.
        this.GlobalId =  g_GlobalId;
        this.OwnerHistory =  g_OwnerHistory;
        this.Name =  g_Name;
        this.Description =  g_Description;
        this.ApplicableOccurrence =  g_ApplicableOccurrence;
        this.HasPropertySets =  g_HasPropertySets;
        this.RepresentationMaps =  g_RepresentationMaps;
        this.Tag =  g_Tag;
        this.ElementType =  g_ElementType;
        this.PredefinedType =  g_PredefinedType;

        // Runs only after every field is set, because it reads HasPropertySets.
        addInverseReferences();
    }

    /**
     * Sets all available attributes for the object
     * @param g_GlobalId the GlobalId
     * @param g_OwnerHistory the OwnerHistory
     * @param g_Name the Name
     * @param g_Description the Description
     * @param g_ApplicableOccurrence the ApplicableOccurrence
     * @param g_HasPropertySets the HasPropertySets
     * @param g_RepresentationMaps the RepresentationMaps
     * @param g_Tag the Tag
     * @param g_ElementType the ElementType
     * @param g_PredefinedType the PredefinedType
     */ 
    public void setParameters(
            IfcGloballyUniqueId g_GlobalId,
            IfcOwnerHistory g_OwnerHistory,
            IfcLabel g_Name,
            IfcText g_Description,
            IfcIdentifier g_ApplicableOccurrence,
            SET<IfcPropertySetDefinition> g_HasPropertySets,
            LIST<IfcRepresentationMap> g_RepresentationMaps,
            IfcLabel g_Tag,
            IfcLabel g_ElementType,
            IfcWasteTerminalTypeEnum g_PredefinedType
    )
    {
        this.GlobalId =  g_GlobalId;
        this.OwnerHistory =  g_OwnerHistory;
        this.Name =  g_Name;
        this.Description =  g_Description;
        this.ApplicableOccurrence =  g_ApplicableOccurrence;
        this.HasPropertySets =  g_HasPropertySets;
        this.RepresentationMaps =  g_RepresentationMaps;
        this.Tag =  g_Tag;
        this.ElementType =  g_ElementType;
        this.PredefinedType =  g_PredefinedType;

        // Each call registers this object again with every definition in the current
        // HasPropertySets; definitions from an earlier set are not unregistered here.
        addInverseReferences();
    }

    /**
     * Only for internal use.
     * Does load the attributes into the fields.
     * @param attrValue the attribute values in declaration order
     */
    final void initialize(ArrayList<CloneableObject> attrValue)
    {
        // attrValue needs at least ten entries in declaration order; an entry of the wrong type
        // throws ClassCastException at its cast.
        this.GlobalId =  (IfcGloballyUniqueId)attrValue.get(0);
        this.OwnerHistory =  (IfcOwnerHistory)attrValue.get(1);
        this.Name =  (IfcLabel)attrValue.get(2);
        this.Description =  (IfcText)attrValue.get(3);
        this.ApplicableOccurrence =  (IfcIdentifier)attrValue.get(4);
        this.HasPropertySets =  (SET<IfcPropertySetDefinition>)attrValue.get(5);
        this.RepresentationMaps =  (LIST<IfcRepresentationMap>)attrValue.get(6);
        this.Tag =  (IfcLabel)attrValue.get(7);
        this.ElementType =  (IfcLabel)attrValue.get(8);
        this.PredefinedType =  (IfcWasteTerminalTypeEnum)attrValue.get(9);

        addInverseReferences();
    }

    final void destruct()
    {
        super.destruct();
        // Listeners are dropped after the superclass reset, so a reset object fires no change
        // events.
        listeners = null;
    }

    private void addInverseReferences()
    {
        // register this type at each of its property set definitions
        if(HasPropertySets != null)
        {
            for(IfcPropertySetDefinition dummy: HasPropertySets)
            {
                // The inverse set is created lazily the first time any type registers with a
                // definition.
                if(dummy.DefinesType_Inverse == null)
                    (dummy).DefinesType_Inverse = new SET<>();
                ((SET)(dummy).DefinesType_Inverse).add(this);
            }
        }

    }

    final String[] getNonInverseAttributeTypes()
    {
        // This is the shared static array, so a caller that writes into it changes the names for
        // every instance.
        return TYPE_NAMES;
    }

    final Class<?>[] getNonInverseAttributeClasses()
    {
        // A new array is built on each call. SET and LIST stand for the element types given in
        // TYPE_NAMES.
        return new Class<?>[] { 
            IfcGloballyUniqueId.class,
            IfcOwnerHistory.class,
            IfcLabel.class,
            IfcText.class,
            IfcIdentifier.class,
            SET.class,
            LIST.class,
            IfcLabel.class,
            IfcLabel.class,
            IfcWasteTerminalTypeEnum.class
        };
    }

    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        // Empty here, so no attribute is written as "*"; a subclass may override it to mark
        // redefined attributes.
        return new HashSet<>();
    }

    /**
     * Only for internal use! Returns the step line of the object.
     * @return the step line
     */
    public String getStepLine()
    {
        // Example: stepLineNumber 42, only PredefinedType set to ROOFDRAIN, gives "#42=
        // IFCWASTETERMINALTYPE($,$,$,$,$,$,$,$,$,.ROOFDRAIN.);".
        String line = "#" + stepLineNumber + "= ";
        
        line = line.concat("IFCWASTETERMINALTYPE(");

        if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
            line = line.concat("*,");
        else
            line = (GlobalId != null)? line.concat(""+((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+","):line.concat("$,");

        if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
            line = line.concat("*,");
        else
            line = (OwnerHistory != null)? line.concat(""+((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+","):line.concat("$,");

        if(getRedefinedDerivedAttributeTypes().contains("Name"))
            line = line.concat("*,");
        else
            line = (Name != null)? line.concat(""+((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+","):line.concat("$,");

        if(getRedefinedDerivedAttributeTypes().contains("Description"))
            line = line.concat("*,");
        else
            line = (Description != null)? line.concat(""+((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+","):line.concat("$,");

        if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
            line = line.concat("*,");
        else
            line = (ApplicableOccurrence != null)? line.concat(""+((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+","):line.concat("$,");

        if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
            line = line.concat("*,");
        else
            line = (HasPropertySets != null)? line.concat(""+((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+","):line.concat("$,");

        if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
            line = line.concat("*,");
        else
            line = (RepresentationMaps != null)? line.concat(""+((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+","):line.concat("$,");

        if(getRedefinedDerivedAttributeTypes().contains("Tag"))
            line = line.concat("*,");
        else
            line = (Tag != null)? line.concat(""+((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+","):line.concat("$,");

        if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
            line = line.concat("*,");
        else
            line = (ElementType != null)? line.concat(""+((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+","):line.concat("$,");

        // The last attribute closes the record with ");" instead of ",".
        if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
            line = line.concat("*);");
        else
            line = (PredefinedType != null)? line.concat(""+((RootInterface)PredefinedType).getStepParameter(IfcWasteTerminalTypeEnum.class.isInterface())+");"):line.concat("$);");

        return line;
    }
    /**
     * Only for internal use!<br>
     * Returns the reference string "#number" of the object.
     * @param isArgument true if object is defined as argument of another object
     * @return the reference
     */
    public String getStepParameter(boolean isArgument)
    {
        // The isArgument flag is ignored; another record always refers to this one by "#" plus its
        // line number.
        return "#"+stepLineNumber;
    }

    /**
     * Only for internal use!<br>
     * @return the stepLineNumber
     */
    public int getStepLineNumber()
    {
        return stepLineNumber;
    }

    /**
     * Only for internal use!
     */
    final void setStepLineNumber(int stepLineNumber)
    {
        this.stepLineNumber = stepLineNumber;
    }

    // Methods for this class only

    /**
     * Sets the PredefinedType
     * @param PredefinedType the PredefinedType to be set
     */
    public void setPredefinedType(IfcWasteTerminalTypeEnum PredefinedType)
    {
        this.PredefinedType = PredefinedType;
        // Only this setter fires a change event; the constructor, setParameters and initialize
        // do not.
        fireChangeEvent();
    }

    /**
     * Gets the PredefinedType
     * @return the PredefinedType
     */
    public IfcWasteTerminalTypeEnum getPredefinedType()
    {
        return this.PredefinedType;
    }

    final AttributeCheckReport checkDemandedAttributes()
    {
        AttributeCheckReport report = new AttributeCheckReport();
        // Only GlobalId and PredefinedType are demanded; the other eight may be null and are
        // written as "$".
        report.addDemandedAttribute("GlobalId", this.GlobalId != null);
        report.addDemandedAttribute("PredefinedType", this.PredefinedType != null);

        return report;
    }

    // Variables
    protected int stepLineNumber;
    private ArrayList<CloneableObject> attributeList = null;
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * Only for internal use!
     */
    final void setStepParameter(ArrayList<CloneableObject> attributeList)
    {
        // The list is stored by reference, not copied.
        this.attributeList = attributeList;
    }

    /**
     * Make sure to clone the result.
     * Only for internal use!
     */
    final ArrayList<CloneableObject> getStepParameter()
    {
        // Returns the stored list itself, so a caller that changes it changes this object's state.
        return attributeList;
    }

    public void addObjectChangeListener(ObjectChangeListener o)
    {
        if(listeners == null)
           listeners = new HashSet<>(1,1.0f);
        listeners.add(o);
    }

    public void removeObjectChangeListener(ObjectChangeListener o)
    {
        if(listeners == null)
            return;

        listeners.remove(o);
        // An emptied set is replaced by null, so null always means no listeners; fireChangeEvent
        // relies on that.
        if(listeners.size() == 0)
            listeners = null;
    }

    public void removeAllObjectChangeListeners()
    {
        listeners = null;
    }

    protected void fireChangeEvent()
    {
        if(listeners == null)
            return;

        // A listener that adds or removes listeners during this loop causes a
        // ConcurrentModificationException.
        for(ObjectChangeListener l: listeners)
            l.ifcModelObjectChange(this);
    }


    /**
     * Returns a deep copy of the object.
     */
    public Object clone()
    {
        // stepLineNumber, attributeList and listeners are not copied; the copy starts with line
        // number 0 and no listeners.
        IfcWasteTerminalType newObject = new IfcWasteTerminalType();
        if(GlobalId != null)
            newObject.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());

        if(OwnerHistory != null)
            newObject.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());

        if(Name != null)
            newObject.setName((IfcLabel)Name.clone());

        if(Description != null)
            newObject.setDescription((IfcText)Description.clone());

        if(ApplicableOccurrence != null)
            newObject.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());

        if(HasPropertySets != null)
            newObject.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());

        if(RepresentationMaps != null)
            newObject.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());

        if(Tag != null)
            newObject.setTag((IfcLabel)Tag.clone());

        if(ElementType != null)
            newObject.setElementType((IfcLabel)ElementType.clone());

        if(PredefinedType != null)
            newObject.setPredefinedType((IfcWasteTerminalTypeEnum)PredefinedType.clone());


        return newObject;
    }

    /**
     * Returns a shallow clone of the object.
     * The cloned object shares all references (attributes) with this object.
     */
    public Object shallowCopy()
    {
        // Attribute objects are shared, so changing one through either object affects both.
        IfcWasteTerminalType newObject = new IfcWasteTerminalType();
        if(GlobalId != null)
            newObject.setGlobalId(GlobalId);

        if(OwnerHistory != null)
            newObject.setOwnerHistory(OwnerHistory);

        if(Name != null)
            newObject.setName(Name);

        if(Description != null)
            newObject.setDescription(Description);

        if(ApplicableOccurrence != null)
            newObject.setApplicableOccurrence(ApplicableOccurrence);

        if(HasPropertySets != null)
            newObject.setHasPropertySets(HasPropertySets);

        if(RepresentationMaps != null)
            newObject.setRepresentationMaps(RepresentationMaps);

        if(Tag != null)
            newObject.setTag(Tag);

        if(ElementType != null)
            newObject.setElementType(ElementType);

        if(PredefinedType != null)
            newObject.setPredefinedType(PredefinedType);


        return newObject;
    }

    public String toString()
    {
        // Example: "#42 IfcWasteTerminalType"; a subclass shows its own simple name.
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }

    public String getClassName()
    {
        // Fixed string, unlike toString, which uses the runtime class.
        return "IfcWasteTerminalType";
    }
}
