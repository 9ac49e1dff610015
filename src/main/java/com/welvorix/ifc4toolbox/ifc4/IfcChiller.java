/*
 * Represents one chiller occurrence as a STEP entity with nine attributes: eight are held in
 * inherited fields and the predefined type is held here. Attributes arrive through the
 * constructor, through setParameters, or from a positional list in initialize. Each of these paths
 * ends by linking this object into the inverse sets of its placement and its shape. getStepLine
 * writes the attributes back out in the fixed order of ATTRIBUTE_TYPES, and getStepParameter
 * yields the "#n" reference that other entities use to point here. A lazily created listener set
 * is notified through fireChangeEvent by setPredefinedType, and clone and shallowCopy build a new
 * object through setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcChiller
    extends IfcEnergyConversionDevice
    implements ClassInterface
{

    /**
     * The order of these type names must match getNonInverseAttributeClasses, the constructor arguments and
     * the initialize indices 0 to 8, because getStepLine writes the attributes in this same
     * order.
     */
    private final static String ATTRIBUTE_TYPES[] = {
        "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", 
        "IfcProductRepresentation", "IfcIdentifier", "IfcChillerTypeEnum"
    };
    /**
     * Raw parameter list stored by setStepParameter and returned unchanged by getStepParameter();
     * initialize takes its own list argument rather than reading this one.
     */
    private ArrayList<CloneableObject> attributes = null;
    /**
     * Written as "#n" by getStepLine, getStepParameter and toString; it stays 0 until
     * setStepLineNumber is called, and clone and shallowCopy do not carry it over.
     */
    protected int stepLineNumber;
    /**
     * Kept null while no listener is registered, so fireChangeEvent can return at once;
     * removeObjectChangeListener restores null when the last listener leaves.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    protected IfcChillerTypeEnum PredefinedType;

    /**
     * Leaves every attribute null and registers no inverse references; clone and shallowCopy start
     * from this and fill attributes through setters.
     */
    public IfcChiller()
    {
    }

    /**
     * Arguments follow the ATTRIBUTE_TYPES order and any of them may be null, in which case
     * getStepLine writes "$" for it; only a non-null placement or a shape representation gets this
     * object added to its inverse set.
     */
    public IfcChiller(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcObjectPlacement objectPlacement, IfcProductRepresentation representation, IfcIdentifier tag, IfcChillerTypeEnum predefinedType)
    {
        GlobalId = globalId;
        OwnerHistory = ownerHistory;
        Name = name;
        Description = description;
        ObjectType = objectType;
        ObjectPlacement = objectPlacement;
        Representation = representation;
        Tag = tag;
        PredefinedType = predefinedType;
        addInverseReferences();
    }

    /**
     * Repeats the constructor's assignments and inverse linking on an object that already exists,
     * without firing a change event.
     */
    public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcObjectPlacement objectPlacement, IfcProductRepresentation representation, IfcIdentifier tag, IfcChillerTypeEnum predefinedType)
    {
        GlobalId = globalId;
        OwnerHistory = ownerHistory;
        Name = name;
        Description = description;
        ObjectType = objectType;
        ObjectPlacement = objectPlacement;
        Representation = representation;
        Tag = tag;
        PredefinedType = predefinedType;
        addInverseReferences();
    }

    /**
     * Expects at least nine entries in ATTRIBUTE_TYPES order. A null entry leaves that attribute
     * null, and a wrongly typed entry throws ClassCastException. A shorter list throws
     * IndexOutOfBoundsException partway through, before addInverseReferences runs.
     */
    final void initialize(ArrayList<CloneableObject> arraylist)
    {
        GlobalId = (IfcGloballyUniqueId)arraylist.get(0);
        OwnerHistory = (IfcOwnerHistory)arraylist.get(1);
        Name = (IfcLabel)arraylist.get(2);
        Description = (IfcText)arraylist.get(3);
        ObjectType = (IfcLabel)arraylist.get(4);
        ObjectPlacement = (IfcObjectPlacement)arraylist.get(5);
        Representation = (IfcProductRepresentation)arraylist.get(6);
        Tag = (IfcIdentifier)arraylist.get(7);
        PredefinedType = (IfcChillerTypeEnum)arraylist.get(8);
        addInverseReferences();
    }

    /**
     * Lets the superclass release its state first, then drops the listener set, so later
     * fireChangeEvent calls do nothing until a listener is added again.
     */
    final void destruct()
    {
        super.destruct();
        listeners = null;
    }

    /**
     * Registers this chiller in the inverse SET of its placement and, only when the representation
     * is an IfcProductDefinitionShape, in that shape's inverse SET; each SET is created on first
     * use. Called from the constructor, setParameters and initialize, but not from
     * setPredefinedType.
     */
    private void addInverseReferences()
    {
        if(ObjectPlacement != null)
        {
            if(ObjectPlacement.PlacesObject_Inverse == null)
                ObjectPlacement.PlacesObject_Inverse = new SET();
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }
        if(Representation != null && (Representation instanceof IfcProductDefinitionShape))
        {
            if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
                ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
            ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
        }
    }

    final String[] getNonInverseAttributeTypes()
    {
        return ATTRIBUTE_TYPES;
    }

    /**
     * Element i is the Java class for the type name at index i of ATTRIBUTE_TYPES, so both arrays
     * hold nine entries in the same order.
     */
    final Class<?>[] getNonInverseAttributeClasses()
    {
        return (new Class[] {
            IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcChillerTypeEnum.class
        });
    }

    /**
     * Returns a new empty set on each call, so every contains test in getStepLine is false here
     * and no attribute is written as "*" unless a subclass overrides this.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        HashSet<String> hashset = new HashSet();
        return hashset;
    }

    /**
     * Builds "#n= IFCCHILLER(" and appends one parameter per attribute: "*" when redefined as
     * derived, the attribute's own getStepParameter text when set, or "$" when null. Parameters
     * are separated by commas and the last is followed by ");". For stepLineNumber 12 with all
     * attributes null the result is "#12= IFCCHILLER($,$,$,$,$,$,$,$,$);".
     */
    public String getStepLine()
    {
        String s;
        s = (new StringBuilder()).append("#").append(stepLineNumber).append("= ").toString().concat((new StringBuilder()).append("IFCCHILLER").append("(").toString());
        String s1;
        // The boolean handed to getStepParameter is whether the declared attribute type is a Java
        // interface; every branch below follows this same three-way pattern.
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
        if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
            s5 = s4.concat("*,");
        else
        if(ObjectType != null)
            s5 = s4.concat((new StringBuilder()).append(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())).append(",").toString());
        else
            s5 = s4.concat("$,");
        String s6;
        if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
            s6 = s5.concat("*,");
        else
        if(ObjectPlacement != null)
            s6 = s5.concat((new StringBuilder()).append(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())).append(",").toString());
        else
            s6 = s5.concat("$,");
        String s7;
        if(getRedefinedDerivedAttributeTypes().contains("Representation"))
            s7 = s6.concat("*,");
        else
        if(Representation != null)
            s7 = s6.concat((new StringBuilder()).append(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())).append(",").toString());
        else
            s7 = s6.concat("$,");
        String s8;
        if(getRedefinedDerivedAttributeTypes().contains("Tag"))
            s8 = s7.concat("*,");
        else
        if(Tag != null)
            s8 = s7.concat((new StringBuilder()).append(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())).append(",").toString());
        else
            s8 = s7.concat("$,");
        String s9;
        // The last attribute closes the entity with ");" instead of a trailing comma, in all three
        // branches.
        if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
            s9 = s8.concat("*);");
        else
        if(PredefinedType != null)
            s9 = s8.concat((new StringBuilder()).append(((RootInterface)PredefinedType).getStepParameter(IfcChillerTypeEnum.class.isInterface())).append(");").toString());
        else
            s9 = s8.concat("$);");
        return s9;
    }

    /**
     * Ignores typedParameter and returns only "#n", the form written when another entity's line
     * refers to this chiller.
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
     * Only GlobalId is reported as demanded, and it counts as present when non-null; no other
     * attribute is checked here.
     */
    final AttributeCheckReport checkDemandedAttributes()
    {
        AttributeCheckReport attributecheckreport;
        (attributecheckreport = new AttributeCheckReport()).addDemandedAttribute("GlobalId", GlobalId != null);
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
     * The set starts with capacity 1 and load factor 1.0 to stay small; adding a listener that is
     * already present leaves one entry.
     */
    public void addObjectChangeListener(ObjectChangeListener objectchangelistener)
    {
        if(listeners == null)
            listeners = new HashSet(1, 1.0F);
        listeners.add(objectchangelistener);
    }

    /**
     * Removing a listener that was never added leaves the set as it was; emptying the set resets
     * it to null so the null test elsewhere covers the empty case.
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
     * The loop body fetches each listener and the for-update clause then calls
     * ifcModelObjectChange on it. A callback that adds or removes listeners changes the HashSet
     * during iteration, which its iterator rejects with ConcurrentModificationException.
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
     * Each non-null attribute, placement and representation included, is replaced by its own clone
     * before being set on a new object. stepLineNumber, listeners and the stored parameter list
     * are not carried over.
     */
    public Object clone()
    {
        IfcChiller ifcchiller = new IfcChiller();
        if(GlobalId != null)
            ifcchiller.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
        if(OwnerHistory != null)
            ifcchiller.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
        if(Name != null)
            ifcchiller.setName((IfcLabel)Name.clone());
        if(Description != null)
            ifcchiller.setDescription((IfcText)Description.clone());
        if(ObjectType != null)
            ifcchiller.setObjectType((IfcLabel)ObjectType.clone());
        if(ObjectPlacement != null)
            ifcchiller.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
        if(Representation != null)
            ifcchiller.setRepresentation((IfcProductRepresentation)Representation.clone());
        if(Tag != null)
            ifcchiller.setTag((IfcIdentifier)Tag.clone());
        // The new object has no listeners yet, so the change event fired by setPredefinedType
        // reaches nobody.
        if(PredefinedType != null)
            ifcchiller.setPredefinedType((IfcChillerTypeEnum)PredefinedType.clone());
        return ifcchiller;
    }

    /**
     * Hands the same attribute objects, not clones, to the new instance's setters; like clone, it
     * leaves stepLineNumber at 0 and registers no listeners.
     */
    public Object shallowCopy()
    {
        IfcChiller ifcchiller = new IfcChiller();
        if(GlobalId != null)
            ifcchiller.setGlobalId(GlobalId);
        if(OwnerHistory != null)
            ifcchiller.setOwnerHistory(OwnerHistory);
        if(Name != null)
            ifcchiller.setName(Name);
        if(Description != null)
            ifcchiller.setDescription(Description);
        if(ObjectType != null)
            ifcchiller.setObjectType(ObjectType);
        if(ObjectPlacement != null)
            ifcchiller.setObjectPlacement(ObjectPlacement);
        if(Representation != null)
            ifcchiller.setRepresentation(Representation);
        if(Tag != null)
            ifcchiller.setTag(Tag);
        if(PredefinedType != null)
            ifcchiller.setPredefinedType(PredefinedType);
        return ifcchiller;
    }

    /**
     * Uses the runtime class name, so an instance numbered 12 prints "#12 IfcChiller" while a
     * subclass prints its own simple name, unlike the fixed string from getClassName.
     */
    public String toString()
    {
        return (new StringBuilder()).append("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
    }

    public String getClassName()
    {
        return "IfcChiller";
    }
}
