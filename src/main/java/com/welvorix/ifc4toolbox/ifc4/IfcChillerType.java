/*
 * Represents a chiller type as a STEP entity with ten attributes: nine are inherited, including a
 * set of property set definitions and a list of representation maps, and the predefined type is
 * held here. The constructor, setParameters and initialize fill the attributes and then add this
 * type to the inverse set of each property set definition it holds. getStepLine serialises the
 * attributes in ATTRIBUTE_TYPES order, and getStepParameter gives the "#n" reference that other
 * entities use. checkDemandedAttributes requires both GlobalId and PredefinedType. A lazily
 * created listener set is notified through fireChangeEvent, and clone and shallowCopy build a new
 * object through setters.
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
import java.util.Iterator;

public class IfcChillerType
    extends IfcEnergyConversionDeviceType
    implements ClassInterface
{

    /**
     * Ten entries whose order must match getNonInverseAttributeClasses, the constructor arguments, the
     * initialize indices 0 to 9 and the argument order in getStepLine. Index 5 is a SET and index
     * 6 a LIST.
     */
    private final static String ATTRIBUTE_TYPES[] = {
        "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", 
        "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcChillerTypeEnum"
    };
    /**
     * Raw parameter list kept by setStepParameter and returned as-is by getStepParameter();
     * initialize reads its own list argument instead.
     */
    private ArrayList<CloneableObject> attributes = null;
    /**
     * Written as "#n" in getStepLine, getStepParameter and toString; it defaults to 0 and is not
     * copied by clone or shallowCopy.
     */
    protected int stepLineNumber;
    /**
     * Null whenever no listener is registered, which lets fireChangeEvent return early without
     * building an iterator.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    protected IfcChillerTypeEnum PredefinedType;

    /**
     * Leaves all ten attributes null and touches no property set definition; clone and shallowCopy
     * build on it through setters.
     */
    public IfcChillerType()
    {
    }

    /**
     * Arguments follow ATTRIBUTE_TYPES order, and hasPropertySets may be null. If hasPropertySets
     * is given, every element is linked back to this type, so it must hold no null elements.
     * representationMaps is stored without any inverse link.
     */
    public IfcChillerType(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcChillerTypeEnum predefinedType)
    {
        GlobalId = globalId;
        OwnerHistory = ownerHistory;
        Name = name;
        Description = description;
        ApplicableOccurrence = applicableOccurrence;
        HasPropertySets = hasPropertySets;
        RepresentationMaps = representationMaps;
        Tag = tag;
        ElementType = elementType;
        PredefinedType = predefinedType;
        addInverseReferences();
    }

    /**
     * Repeats the constructor's assignments and inverse linking on an existing object, without
     * firing a change event.
     */
    public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcChillerTypeEnum predefinedType)
    {
        GlobalId = globalId;
        OwnerHistory = ownerHistory;
        Name = name;
        Description = description;
        ApplicableOccurrence = applicableOccurrence;
        HasPropertySets = hasPropertySets;
        RepresentationMaps = representationMaps;
        Tag = tag;
        ElementType = elementType;
        PredefinedType = predefinedType;
        addInverseReferences();
    }

    /**
     * Needs at least ten entries in ATTRIBUTE_TYPES order. Entries 5 and 6 are cast to the raw SET
     * and LIST types, so their element types are not checked here. A wrong outer type throws
     * ClassCastException, and a short list throws IndexOutOfBoundsException.
     */
    final void initialize(ArrayList<CloneableObject> arraylist)
    {
        GlobalId = (IfcGloballyUniqueId)arraylist.get(0);
        OwnerHistory = (IfcOwnerHistory)arraylist.get(1);
        Name = (IfcLabel)arraylist.get(2);
        Description = (IfcText)arraylist.get(3);
        ApplicableOccurrence = (IfcIdentifier)arraylist.get(4);
        HasPropertySets = (SET)arraylist.get(5);
        RepresentationMaps = (LIST)arraylist.get(6);
        Tag = (IfcLabel)arraylist.get(7);
        ElementType = (IfcLabel)arraylist.get(8);
        PredefinedType = (IfcChillerTypeEnum)arraylist.get(9);
        addInverseReferences();
    }

    /**
     * Superclass cleanup runs first; dropping the listener set afterwards makes later
     * fireChangeEvent calls do nothing until a listener is added again.
     */
    final void destruct()
    {
        super.destruct();
        listeners = null;
    }

    /**
     * Links this type into DefinesType_Inverse of each property set definition in HasPropertySets,
     * creating that set on first use. Only HasPropertySets is walked, so representation maps get
     * no back link.
     */
    private void addInverseReferences()
    {
        if(HasPropertySets != null)
        {
            IfcPropertySetDefinition ifcpropertysetdefinition;
            // The for-update clause performs the add, so it runs only after the body has created a
            // missing inverse set for the same element; a null element throws NullPointerException
            // at the check in the body.
            for(Iterator<IfcPropertySetDefinition> iterator = HasPropertySets.iterator(); iterator.hasNext(); ifcpropertysetdefinition.DefinesType_Inverse.add(this))
            {
                ifcpropertysetdefinition = iterator.next();
                if(ifcpropertysetdefinition.DefinesType_Inverse == null)
                    ifcpropertysetdefinition.DefinesType_Inverse = new SET();
            }

        }
    }

    final String[] getNonInverseAttributeTypes()
    {
        return ATTRIBUTE_TYPES;
    }

    /**
     * Parallel to ATTRIBUTE_TYPES with ten entries. The collection attributes appear as the raw
     * SET and LIST classes, so their element types are known only from the type names.
     */
    final Class<?>[] getNonInverseAttributeClasses()
    {
        return (new Class[] {
            IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcChillerTypeEnum.class
        });
    }

    /**
     * A fresh empty set is returned per call, so no attribute of this class is written as "*" in
     * getStepLine unless a subclass overrides this.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        HashSet<String> hashset = new HashSet();
        return hashset;
    }

    /**
     * Starts with "#n= IFCCHILLERTYPE(" and appends each of the ten attributes as "*" if redefined
     * as derived, its getStepParameter text if set, or "$" if null. The parameters are separated
     * by commas and closed with ");". With stepLineNumber 7 and nothing set, the line is "#7=
     * IFCCHILLERTYPE($,$,$,$,$,$,$,$,$,$);".
     */
    public String getStepLine()
    {
        String s;
        s = (new StringBuilder()).append("#").append(stepLineNumber).append("= ").toString().concat((new StringBuilder()).append("IFCCHILLERTYPE").append("(").toString());
        String s1;
        if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
            s1 = s.concat("*,");
        else
        if(GlobalId != null)
            s1 = s.concat((new StringBuilder()).append(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())).append(",").toString());
        else
            s1 = s.concat("$,");
        String s2;
        if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
            s2 = s1.concat("*,");
        else
        if(OwnerHistory != null)
            s2 = s1.concat((new StringBuilder()).append(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())).append(",").toString());
        else
            s2 = s1.concat("$,");
        String s3;
        if(getRedefinedDerivedAttributeTypes().contains("Name"))
            s3 = s2.concat("*,");
        else
        if(Name != null)
            s3 = s2.concat((new StringBuilder()).append(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())).append(",").toString());
        else
            s3 = s2.concat("$,");
        String s4;
        if(getRedefinedDerivedAttributeTypes().contains("Description"))
            s4 = s3.concat("*,");
        else
        if(Description != null)
            s4 = s3.concat((new StringBuilder()).append(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())).append(",").toString());
        else
            s4 = s3.concat("$,");
        String s5;
        if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
            s5 = s4.concat("*,");
        else
        if(ApplicableOccurrence != null)
            s5 = s4.concat((new StringBuilder()).append(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())).append(",").toString());
        else
            s5 = s4.concat("$,");
        String s6;
        // For the property set collection, the flag passed comes from the element type
        // IfcPropertySetDefinition rather than from SET; RepresentationMaps below does the same
        // with IfcRepresentationMap.
        if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
            s6 = s5.concat("*,");
        else
        if(HasPropertySets != null)
            s6 = s5.concat((new StringBuilder()).append(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())).append(",").toString());
        else
            s6 = s5.concat("$,");
        String s7;
        if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
            s7 = s6.concat("*,");
        else
        if(RepresentationMaps != null)
            s7 = s6.concat((new StringBuilder()).append(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())).append(",").toString());
        else
            s7 = s6.concat("$,");
        String s8;
        if(getRedefinedDerivedAttributeTypes().contains("Tag"))
            s8 = s7.concat("*,");
        else
        if(Tag != null)
            s8 = s7.concat((new StringBuilder()).append(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())).append(",").toString());
        else
            s8 = s7.concat("$,");
        String s9;
        if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
            s9 = s8.concat("*,");
        else
        if(ElementType != null)
            s9 = s8.concat((new StringBuilder()).append(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())).append(",").toString());
        else
            s9 = s8.concat("$,");
        String s10;
        // The final attribute ends the argument list with ");" rather than a comma, in all three
        // branches.
        if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
            s10 = s9.concat("*);");
        else
        if(PredefinedType != null)
            s10 = s9.concat((new StringBuilder()).append(((RootInterface)PredefinedType).getStepParameter(IfcChillerTypeEnum.class.isInterface())).append(");").toString());
        else
            s10 = s9.concat("$);");
        return s10;
    }

    /**
     * typedParameter is not used; the result is only "#n", the reference written into other
     * entities' lines.
     */
    public String getStepParameter(boolean typedParameter)
    {
        return (new StringBuilder()).append("#").append(stepLineNumber).toString();
    }

    public int getStepLineNumber()
    {
        return stepLineNumber;
    }

    final void setStepLineNumber(int i)
    {
        stepLineNumber = i;
    }

    /**
     * Unlike the constructor, setParameters and initialize, this setter notifies listeners.
     */
    public void setPredefinedType(IfcChillerTypeEnum predefinedType)
    {
        PredefinedType = predefinedType;
        fireChangeEvent();
    }

    public IfcChillerTypeEnum getPredefinedType()
    {
        return PredefinedType;
    }

    /**
     * Two attributes are demanded, GlobalId and PredefinedType, and each is reported as present
     * only when non-null.
     */
    final AttributeCheckReport checkDemandedAttributes()
    {
        AttributeCheckReport attributecheckreport;
        (attributecheckreport = new AttributeCheckReport()).addDemandedAttribute("GlobalId", GlobalId != null);
        attributecheckreport.addDemandedAttribute("PredefinedType", PredefinedType != null);
        return attributecheckreport;
    }

    final void setStepParameter(ArrayList<CloneableObject> arraylist)
    {
        attributes = arraylist;
    }

    final ArrayList<CloneableObject> getStepParameter()
    {
        return attributes;
    }

    /**
     * The set is created with capacity 1 and load factor 1.0 on the first add; adding the same
     * listener twice keeps a single entry.
     */
    public void addObjectChangeListener(ObjectChangeListener objectchangelistener)
    {
        if(listeners == null)
            listeners = new HashSet(1, 1.0F);
        listeners.add(objectchangelistener);
    }

    /**
     * Listeners that were never added are ignored; once the last listener is removed, the set goes
     * back to null.
     */
    public void removeObjectChangeListener(ObjectChangeListener objectchangelistener)
    {
        if(listeners == null)
        {
            return;
        } else
        {
            listeners.remove(objectchangelistener);
            if(listeners.size() == 0)
                listeners = null;
            return;
        }
    }

    public void removeAllObjectChangeListeners()
    {
        listeners = null;
    }

    /**
     * Each registered listener receives ifcModelObjectChange(this) in the HashSet's unspecified
     * order. Changing the listener set from inside a callback makes the iterator throw
     * ConcurrentModificationException.
     */
    protected void fireChangeEvent()
    {
        if(listeners == null)
            return;
        ObjectChangeListener objectchangelistener;
        for(Iterator<ObjectChangeListener> iterator = listeners.iterator(); iterator.hasNext(); objectchangelistener.ifcModelObjectChange(this)) {
            objectchangelistener = iterator.next();
        }

    }

    /**
     * Each non-null attribute, collections included, is replaced by its own clone before being set
     * on a new object. stepLineNumber, listeners and the stored parameter list are not carried
     * over.
     */
    public Object clone()
    {
        IfcChillerType ifcchillertype = new IfcChillerType();
        if(GlobalId != null)
            ifcchillertype.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
        if(OwnerHistory != null)
            ifcchillertype.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
        if(Name != null)
            ifcchillertype.setName((IfcLabel)Name.clone());
        if(Description != null)
            ifcchillertype.setDescription((IfcText)Description.clone());
        if(ApplicableOccurrence != null)
            ifcchillertype.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
        if(HasPropertySets != null)
            ifcchillertype.setHasPropertySets((SET)HasPropertySets.clone());
        if(RepresentationMaps != null)
            ifcchillertype.setRepresentationMaps((LIST)RepresentationMaps.clone());
        if(Tag != null)
            ifcchillertype.setTag((IfcLabel)Tag.clone());
        if(ElementType != null)
            ifcchillertype.setElementType((IfcLabel)ElementType.clone());
        // setPredefinedType fires a change event here, but the new object has no listeners, so
        // nobody is notified.
        if(PredefinedType != null)
            ifcchillertype.setPredefinedType((IfcChillerTypeEnum)PredefinedType.clone());
        return ifcchillertype;
    }

    /**
     * Hands the same attribute objects, collections included, to the new instance's setters
     * instead of clones; stepLineNumber stays 0 and no listeners are registered.
     */
    public Object shallowCopy()
    {
        IfcChillerType ifcchillertype = new IfcChillerType();
        if(GlobalId != null)
            ifcchillertype.setGlobalId(GlobalId);
        if(OwnerHistory != null)
            ifcchillertype.setOwnerHistory(OwnerHistory);
        if(Name != null)
            ifcchillertype.setName(Name);
        if(Description != null)
            ifcchillertype.setDescription(Description);
        if(ApplicableOccurrence != null)
            ifcchillertype.setApplicableOccurrence(ApplicableOccurrence);
        if(HasPropertySets != null)
            ifcchillertype.setHasPropertySets(HasPropertySets);
        if(RepresentationMaps != null)
            ifcchillertype.setRepresentationMaps(RepresentationMaps);
        if(Tag != null)
            ifcchillertype.setTag(Tag);
        if(ElementType != null)
            ifcchillertype.setElementType(ElementType);
        if(PredefinedType != null)
            ifcchillertype.setPredefinedType(PredefinedType);
        return ifcchillertype;
    }

    /**
     * Built from the runtime class, so an instance numbered 7 prints "#7 IfcChillerType" and a
     * subclass shows its own simple name, unlike the fixed string from getClassName.
     */
    public String toString()
    {
        return (new StringBuilder()).append("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
    }

    public String getClassName()
    {
        return "IfcChillerType";
    }
}
