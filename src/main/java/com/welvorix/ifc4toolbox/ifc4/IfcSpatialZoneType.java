/*
 * Holds the attribute values of one STEP entity, split between inherited fields and two of its
 * own, and writes them out as one STEP data line. Values come in through the full constructor,
 * setParameters or initialize, which reads a positional list, and each of these then adds this
 * object to the inverse set of every property set it lists. getStepLine writes the eleven
 * attributes in a fixed order, while getStepParameter yields only a "#n" reference for other lines
 * to point at, so the number from setStepLineNumber must be set before either is used. The public
 * setters notify registered listeners; clone copies each value through them, and shallowCopy
 * shares the values.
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

public class IfcSpatialZoneType extends IfcSpatialElementType implements ClassInterface
{
    /**
     * The order here must match the indices in initialize, the array in getNonInverseAttributeClasses
     * and the parameter order in getStepLine. Changing one of them means changing all four.
     */
    private final static String[] ATTRIBUTE_TYPES= 
     { "IfcGloballyUniqueId",
       "IfcOwnerHistory",
       "IfcLabel",
       "IfcText",
       "IfcIdentifier",
       "SET<IfcPropertySetDefinition>",
       "LIST<IfcRepresentationMap>",
       "IfcLabel",
       "IfcLabel",
       "IfcSpatialZoneTypeEnum",
       "IfcLabel"
     };
    /**
     * One of the two attributes that checkDemandedAttributes requires to be non-null.
     */
    protected IfcSpatialZoneTypeEnum PredefinedType;
    protected IfcLabel LongName;
    /**
     * Stays 0 until setStepLineNumber is called, so an unnumbered object writes and references
     * itself as "#0".
     */
    protected int stepLineNumber;
    /**
     * Raw list handed in through setStepParameter and returned by getStepParameter; nothing else
     * in this class reads it, and initialize works on its own argument, not on this field.
     */
    private ArrayList<CloneableObject> attributes= null;
    /**
     * Null while no listener is registered; it is created on the first add and set back to null
     * when the last one is removed.
     */
    private HashSet<ObjectChangeListener> listeners= null;

    public IfcSpatialZoneType() {}

    /**
     * Assigns fields directly, so no change event fires; the property-set link comes last because
     * it reads the HasPropertySets value just stored.
     */
    public IfcSpatialZoneType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcSpatialZoneTypeEnum PredefinedType, IfcLabel LongName)
    {
        super.GlobalId= GlobalId;
        super.OwnerHistory= OwnerHistory;
        super.Name= Name;
        super.Description= Description;
        super.ApplicableOccurrence= ApplicableOccurrence;
        super.HasPropertySets= HasPropertySets;
        super.RepresentationMaps= RepresentationMaps;
        super.Tag= Tag;
        super.ElementType= ElementType;
        this.PredefinedType= PredefinedType;
        this.LongName= LongName;
        
        linkToPropertySets();
    }

    /**
     * Replaces all eleven values without firing change events, then adds this object to the
     * inverse sets of the new property sets; nothing here touches the sets it was linked to
     * before.
     */
    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcSpatialZoneTypeEnum PredefinedType, IfcLabel LongName)
    {
        super.GlobalId= GlobalId;
        super.OwnerHistory= OwnerHistory;
        super.Name= Name;
        super.Description= Description;
        super.ApplicableOccurrence= ApplicableOccurrence;
        super.HasPropertySets= HasPropertySets;
        super.RepresentationMaps= RepresentationMaps;
        super.Tag= Tag;
        super.ElementType= ElementType;
        this.PredefinedType= PredefinedType;
        this.LongName= LongName;

        linkToPropertySets();
    }
    
    /**
     * The list is positional, with indices 0 to 10 in the order of ATTRIBUTE_TYPES. A null entry
     * leaves that attribute null, an entry of the wrong type throws ClassCastException, and a list
     * shorter than eleven throws IndexOutOfBoundsException.
     */
    final void initialize(ArrayList<CloneableObject> attributes)
    {
        super.GlobalId= (IfcGloballyUniqueId)attributes.get(0);
        super.OwnerHistory= (IfcOwnerHistory)attributes.get(1);
        super.Name= (IfcLabel)attributes.get(2);
        super.Description= (IfcText)attributes.get(3);
        super.ApplicableOccurrence= (IfcIdentifier)attributes.get(4);
        // Raw SET and LIST casts check only the container; the property-set elements are first
        // cast to their type inside linkToPropertySets.
        super.HasPropertySets= (SET)attributes.get(5);
        super.RepresentationMaps= (LIST)attributes.get(6);
        super.Tag= (IfcLabel)attributes.get(7);
        super.ElementType= (IfcLabel)attributes.get(8);
        PredefinedType= (IfcSpatialZoneTypeEnum)attributes.get(9);
        LongName= (IfcLabel)attributes.get(10);

        linkToPropertySets();
    }

    /**
     * Parent teardown runs first, then the listeners are dropped so later setter calls notify no
     * one.
     */
    final void destruct()
    {
        super.destruct();
        this.listeners= null;
    }

    /**
     * Makes each listed property set point back at this type: its inverse set is created on demand
     * and this object is added to it. If HasPropertySets is null, nothing is linked.
     */
    private void linkToPropertySets()
    {
        if(super.HasPropertySets == null)
            return;

        for(Object object: super.HasPropertySets)
        {
            // An element that is not an IfcPropertySetDefinition throws ClassCastException here,
            // partway through the loop, so the sets before it are already linked.
            IfcPropertySetDefinition propset= (IfcPropertySetDefinition)object;
            
            if(propset.DefinesType_Inverse == null)
                propset.DefinesType_Inverse= new SET();
            
            propset.DefinesType_Inverse.add(this);
        }
    }

    final String[] getNonInverseAttributeTypes()
    {
        // Returns the shared static array itself, so a caller that writes into it changes it for
        // every instance.
        return ATTRIBUTE_TYPES;
    }

    /**
     * A new array on each call, in the same order as ATTRIBUTE_TYPES; the two collection slots
     * name only SET and LIST, and their element types appear only in the type strings.
     */
    final Class<?>[] getNonInverseAttributeClasses()
    {
        return new Class [] { IfcGloballyUniqueId.class,
                              IfcOwnerHistory.class,
                              IfcLabel.class,
                              IfcText.class,
                              IfcIdentifier.class,
                              SET.class,
                              LIST.class,
                              IfcLabel.class,
                              IfcLabel.class,
                              IfcSpatialZoneTypeEnum.class,
                              IfcLabel.class
        };
    }
    
    /**
     * Empty here, so no attribute of this class is written as "*"; it is protected so a subclass
     * can name attributes it redefines. It is rebuilt on each of the eleven checks in getStepLine.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        return new HashSet<String>();
    }

    /**
     * Each attribute becomes "*" if redefined, "$" if null, or else its own parameter text, with
     * commas between them and ");" after the last. For example, with number 12, PredefinedType
     * THERMAL and the rest null, the result is "#12=
     * IFCSPATIALZONETYPE($,$,$,$,$,$,$,$,$,.THERMAL.,$);".
     */
    public String getStepLine()
    {
        String stepline= "#"+stepLineNumber+"= ";
        stepline+= "IFCSPATIALZONETYPE("; 
        if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
            stepline+= "*,";
        else
        {
            if(super.GlobalId != null)
                stepline+= ((RootInterface)super.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
            else
                stepline+= "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
            stepline+= "*,";
        else
        {
            if(super.OwnerHistory != null)
                stepline+= ((RootInterface)super.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
            else
                stepline+= "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("Name"))
            stepline+= "*,";
        else
        {
            if(super.Name != null)
                stepline+= ((RootInterface)super.Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
            else
                stepline+= "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("Description"))
            stepline+= "*,";
        else
        {
            if(super.Description != null)
                stepline+= ((RootInterface)super.Description).getStepParameter(IfcText.class.isInterface()) + ",";
            else
                stepline+= "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
            stepline+= "*,";
        else
        {
            if(super.ApplicableOccurrence != null)
                stepline+= ((RootInterface)super.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
            else
                stepline+= "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
            stepline+= "*,";
        else
        {
            // For the set, the flag comes from the element type IfcPropertySetDefinition, not from
            // SET, so it describes the members.
            if(super.HasPropertySets != null)
                stepline+= ((RootInterface)super.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
            else
                stepline+= "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
            stepline+= "*,";
        else
        {
            if(super.RepresentationMaps != null)
                stepline+= ((RootInterface)super.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
            else
                stepline+= "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("Tag"))
            stepline+= "*,";
        else
        {
            if(super.Tag != null)
                stepline+= ((RootInterface)super.Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
            else
                stepline+= "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
            stepline+= "*,";
        else
        {
            if(super.ElementType != null)
                stepline+= ((RootInterface)super.ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
            else
                stepline+= "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
            stepline+= "*,";
        else
        {
            if(PredefinedType != null)
                stepline+= ((RootInterface)PredefinedType).getStepParameter(IfcSpatialZoneTypeEnum.class.isInterface()) + ",";
            else
                stepline+= "$,";
        }
        // The last attribute closes the entity with ");" in place of a trailing comma.
        if(getRedefinedDerivedAttributeTypes().contains("LongName"))
            stepline+= "*);";
        else
        {
            if(LongName != null)
                stepline+= ((RootInterface)LongName).getStepParameter(IfcLabel.class.isInterface()) + ");";
            else
                stepline+= "$);";
        }
        return stepline;
    }

    /**
     * Gives a reference whether or not embedded is set, because the entity itself is written only
     * on its own line by getStepLine.
     */
    public String getStepParameter(boolean embedded)
    {
        return "#"+stepLineNumber;
    }

    public int getStepLineNumber()
    {
        return stepLineNumber;
    }

    final void setStepLineNumber(int stepLineNumber)
    {
        this.stepLineNumber= stepLineNumber;
    }

    /**
     * Unlike the constructor, setParameters and initialize, the setters notify listeners.
     */
    public void setPredefinedType(IfcSpatialZoneTypeEnum PredefinedType)
    {
        this.PredefinedType= PredefinedType;
        fireChangeEvent();
    }
    
    public IfcSpatialZoneTypeEnum getPredefinedType()
    {
        return PredefinedType;
    }
    
    public void setLongName(IfcLabel LongName)
    {
        this.LongName= LongName;
        fireChangeEvent();
    }
    
    public IfcLabel getLongName()
    {
        return LongName;
    }
    
    /**
     * Only GlobalId and PredefinedType are checked; the other nine attributes may be null and
     * still pass.
     */
    final AttributeCheckReport checkDemandedAttributes()
    {
        AttributeCheckReport report= new AttributeCheckReport();
        report.addDemandedAttribute("GlobalId", super.GlobalId != null);
        report.addDemandedAttribute("PredefinedType", PredefinedType != null);
        return report;
    }
    
    /**
     * Keeps the caller's list by reference and does not call initialize, so the attribute fields
     * stay unchanged.
     */
    final void setStepParameter(ArrayList<CloneableObject> attributes)
    {
        this.attributes= attributes;
    }

    final ArrayList<CloneableObject> getStepParameter()
    {
        return attributes;
    }

    /**
     * The set starts with capacity 1 and load factor 1.0 so a single listener needs no resize;
     * adding the same listener twice keeps one entry.
     */
    public void addObjectChangeListener(ObjectChangeListener listener)
    {
        if(listeners == null)
            listeners= new HashSet<ObjectChangeListener>(1, 1.0F);
        listeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener)
    {
        if(listeners == null)
            return;

        listeners.remove(listener);

        // Going back to null lets fireChangeEvent return at once when nobody is listening.
        if(listeners.size() == 0)
            listeners= null;
    }

    public void removeAllObjectChangeListeners()
    {
        listeners= null;
    }

    /**
     * Listeners are called in HashSet iteration order, not in the order they were registered, and
     * each receives this object.
     */
    protected void fireChangeEvent()
    {
        if(listeners == null)
            return;

        Iterator<ObjectChangeListener> it= listeners.iterator();
        while(it.hasNext())
        {
            ObjectChangeListener listener= it.next();
            listener.ifcModelObjectChange(this);
        }
    }

    /**
     * Each non-null value is cloned and stored through the public setter. The copy has no
     * listeners, so those events reach no one, and it keeps step number 0 and a null raw attribute
     * list.
     */
    public Object clone()
    {
        IfcSpatialZoneType clone= new IfcSpatialZoneType();
        if(super.GlobalId != null)
            clone.setGlobalId((IfcGloballyUniqueId)super.GlobalId.clone());
        if(super.OwnerHistory != null)
            clone.setOwnerHistory((IfcOwnerHistory)super.OwnerHistory.clone());
        if(super.Name != null)
            clone.setName((IfcLabel)super.Name.clone());
        if(super.Description != null)
            clone.setDescription((IfcText)super.Description.clone());
        if(super.ApplicableOccurrence != null)
            clone.setApplicableOccurrence((IfcIdentifier)super.ApplicableOccurrence.clone());
        if(super.HasPropertySets != null)
            clone.setHasPropertySets((SET)super.HasPropertySets.clone());
        if(super.RepresentationMaps != null)
            clone.setRepresentationMaps((LIST)super.RepresentationMaps.clone());
        if(super.Tag != null)
            clone.setTag((IfcLabel)super.Tag.clone());
        if(super.ElementType != null)
            clone.setElementType((IfcLabel)super.ElementType.clone());
        if(PredefinedType != null)
            clone.setPredefinedType((IfcSpatialZoneTypeEnum)PredefinedType.clone());
        if(LongName != null)
            clone.setLongName((IfcLabel)LongName.clone());
        return clone;
    }

    /**
     * The copy holds the very same value objects, so a change made inside a shared value, such as
     * adding to the property-set SET, shows in both objects.
     */
    public Object shallowCopy()
    {
        IfcSpatialZoneType clone= new IfcSpatialZoneType();
        if(super.GlobalId != null)
            clone.setGlobalId(super.GlobalId);
        if(super.OwnerHistory != null)
            clone.setOwnerHistory(super.OwnerHistory);
        if(super.Name != null)
            clone.setName(super.Name);
        if(super.Description != null)
            clone.setDescription(super.Description);
        if(super.ApplicableOccurrence != null)
            clone.setApplicableOccurrence(super.ApplicableOccurrence);
        if(super.HasPropertySets != null)
            clone.setHasPropertySets(super.HasPropertySets);
        if(super.RepresentationMaps != null)
            clone.setRepresentationMaps(super.RepresentationMaps);
        if(super.Tag != null)
            clone.setTag(super.Tag);
        if(super.ElementType != null)
            clone.setElementType(super.ElementType);
        if(PredefinedType != null)
            clone.setPredefinedType(PredefinedType);
        if(LongName != null)
            clone.setLongName(LongName);
        return clone;
    }
    
    public String toString()
    {
        // Uses the runtime class, so a subclass prints its own name, for example "#12
        // IfcSpatialZoneType".
        return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
    }

    public String getClassName()
    {
        return "IfcSpatialZoneType";
    }
}
