/*
 * Models one solar device entity with nine attributes, which are filled by the constructor, by
 * setParameters or by initialize from a parsed list. Each of these routes then calls linkInverses,
 * which adds this object to the reverse sets of its placement and, when the representation is a
 * shape, of that shape. getStepLine writes the attributes in fixed order into one "#n=
 * IFCSOLARDEVICE(...);" line, and other entities refer to this one through getStepParameter, so
 * setStepLineNumber must run before writing. Change listeners live in a set that is created on
 * first use, is notified by setPredefinedType, and is dropped on destruct. clone copies attribute
 * values deeply, while shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcSolarDevice extends IfcEnergyConversionDevice implements ClassInterface
    {
    /**
     * The order is the attribute order, indexes 0 to 8. getNonInverseAttributeClasses(), the list positions in initialize(ArrayList)
     * and the field order in getStepLine must all follow it.
     */
    private static final String attributeTypes[]={"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement"
        ,"IfcProductRepresentation","IfcIdentifier","IfcSolarDeviceTypeEnum"};
    
    public IfcSolarDevice()
        {
        }
    
    public IfcSolarDevice(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType
        ,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcIdentifier Tag,IfcSolarDeviceTypeEnum PredefinedType)
        {
        this.GlobalId=GlobalId;
        this.OwnerHistory=OwnerHistory;
        this.Name=Name;
        this.Description=Description;
        this.ObjectType=ObjectType;
        this.ObjectPlacement=ObjectPlacement;
        this.Representation=Representation;
        this.Tag=Tag;
        this.PredefinedType=PredefinedType;
        // This runs after every field is assigned, so linkInverses sees the final placement and
        // representation.
        linkInverses();
        }
    
    /**
     * This is the only attribute declared in this class; the other eight are inherited and are
     * assigned directly here.
     */
    protected IfcSolarDeviceTypeEnum PredefinedType;
    
    public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType
        ,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcIdentifier Tag,IfcSolarDeviceTypeEnum PredefinedType)
        {
        this.GlobalId=GlobalId;
        this.OwnerHistory=OwnerHistory;
        this.Name=Name;
        this.Description=Description;
        this.ObjectType=ObjectType;
        this.ObjectPlacement=ObjectPlacement;
        this.Representation=Representation;
        this.Tag=Tag;
        this.PredefinedType=PredefinedType;
        // linkInverses only adds this object to sets; it removes nothing from the sets of a
        // placement or representation that was assigned earlier.
        linkInverses();
        }
    
    @Override
    final void initialize(ArrayList<CloneableObject> l)
        {
        // Positions 0 to 8 follow attributeTypes, and null entries are allowed. A list with fewer
        // than nine entries throws IndexOutOfBoundsException, and an entry of the wrong type
        // throws ClassCastException.
        GlobalId=(IfcGloballyUniqueId)l.get(0);
        OwnerHistory=(IfcOwnerHistory)l.get(1);
        Name=(IfcLabel)l.get(2);
        Description=(IfcText)l.get(3);
        ObjectType=(IfcLabel)l.get(4);
        ObjectPlacement=(IfcObjectPlacement)l.get(5);
        Representation=(IfcProductRepresentation)l.get(6);
        Tag=(IfcIdentifier)l.get(7);
        PredefinedType=(IfcSolarDeviceTypeEnum)l.get(8);
        linkInverses();
        }
    
    @Override
    final void destruct()
        {
        super.destruct();
        // Listeners are dropped after the superclass teardown, so any later fireChangeEvent
        // returns at once.
        listeners=null;
        }
    
    /**
     * Each reverse SET is created on first use before this object is added to it. A representation
     * that is not an IfcProductDefinitionShape gets no back link.
     */
    private void linkInverses()
        {
        if(ObjectPlacement!=null)
            {
            if(ObjectPlacement.PlacesObject_Inverse==null)
                ObjectPlacement.PlacesObject_Inverse=new SET();
            ObjectPlacement.PlacesObject_Inverse.add(this);
            }
        if(Representation!=null)
            {
            if(Representation instanceof IfcProductDefinitionShape)
                {
                if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null)
                    ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse=new SET();
                ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
                }
            }
        }
    
    @Override
    final String[] getNonInverseAttributeTypes()
        {
        return attributeTypes;
        }
    
    @Override
    final Class<?>[] getNonInverseAttributeClasses()
        {
        // A fresh array is built on every call, whereas getNonInverseAttributeTypes returns the
        // one shared static array.
        Class<?> classes[]={IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class
            ,IfcProductRepresentation.class,IfcIdentifier.class,IfcSolarDeviceTypeEnum.class};
        return classes;
        }
    
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
        {
        // The set is always empty here, so every "*" branch in getStepLine is skipped and each
        // attribute prints as its value or as "$".
        HashSet<String> types=new HashSet<String>();
        
        return types;
        }
    
    @Override
    public String getStepLine()
        {
        // With line number 12 and no attribute set, the result is #12=
        // IFCSOLARDEVICE($,$,$,$,$,$,$,$,$); with every comma after a parameter coming from that
        // parameter's branch.
        String line="#"+stepLineNumber+"= ";
        // The typed flag passed to each attribute is its declared class's isInterface(), so only
        // attributes declared as interface types are printed with their type name.
        line+="IFCSOLARDEVICE(";
        // GlobalId
        if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
            line+="*,";
        else if(GlobalId!=null)
            line+=((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",";
        else
            line+="$,";
        // OwnerHistory
        if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
            line+="*,";
        else if(OwnerHistory!=null)
            line+=((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",";
        else
            line+="$,";
        // Name
        if(getRedefinedDerivedAttributeTypes().contains("Name"))
            line+="*,";
        else if(Name!=null)
            line+=((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",";
        else
            line+="$,";
        // Description
        if(getRedefinedDerivedAttributeTypes().contains("Description"))
            line+="*,";
        else if(Description!=null)
            line+=((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",";
        else
            line+="$,";
        // ObjectType
        if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
            line+="*,";
        else if(ObjectType!=null)
            line+=((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",";
        else
            line+="$,";
        // ObjectPlacement
        if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
            line+="*,";
        else if(ObjectPlacement!=null)
            line+=((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",";
        else
            line+="$,";
        // Representation
        if(getRedefinedDerivedAttributeTypes().contains("Representation"))
            line+="*,";
        else if(Representation!=null)
            line+=((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",";
        else
            line+="$,";
        // Tag
        if(getRedefinedDerivedAttributeTypes().contains("Tag"))
            line+="*,";
        else if(Tag!=null)
            line+=((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+",";
        else
            line+="$,";
        // PredefinedType
        if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
            line+="*);";
        else if(PredefinedType!=null)
            line+=((RootInterface)PredefinedType).getStepParameter(IfcSolarDeviceTypeEnum.class.isInterface())+");";
        else
            line+="$);";
        // The closing ");" is added by whichever PredefinedType branch ran, and every other
        // attribute appends its own trailing comma.
        return line;
        }
    
    @Override
    public String getStepParameter(boolean typeName)
        {
        // Referencing entities embed this as "#" plus the line number, for example #12; typeName
        // is ignored.
        return "#"+stepLineNumber;
        }
    
    /**
     * The value stays 0 until setStepLineNumber is called, and until then both getStepLine and
     * references to this object use #0.
     */
    protected int stepLineNumber;
    
    @Override
    public int getStepLineNumber()
        {
        return stepLineNumber;
        }
    
    @Override
    final void setStepLineNumber(int s)
        {
        stepLineNumber=s;
        }
    
    public void setPredefinedType(IfcSolarDeviceTypeEnum PredefinedType)
        {
        this.PredefinedType=PredefinedType;
        // This is the only place in this class that notifies listeners; the constructor,
        // setParameters and initialize assign fields without firing.
        fireChangeEvent();
        }
    
    public IfcSolarDeviceTypeEnum getPredefinedType()
        {
        return PredefinedType;
        }
    
    @Override
    final AttributeCheckReport checkDemandedAttributes()
        {
        AttributeCheckReport r=new AttributeCheckReport();
        // GlobalId is the only attribute reported as demanded, so the other eight may be null and
        // still pass.
        r.addDemandedAttribute("GlobalId",GlobalId!=null);
        return r;
        }
    
    /**
     * The list passed to setStepParameter is kept and handed back unchanged; initialize reads its
     * own list argument, not this field.
     */
    private ArrayList<CloneableObject> objects=null;
    
    @Override
    final void setStepParameter(ArrayList<CloneableObject> o)
        {
        objects=o;
        }
    
    @Override
    final ArrayList<CloneableObject> getStepParameter()
        {
        return objects;
        }
    
    private HashSet<ObjectChangeListener> listeners=null;
    
    @Override
    public void addObjectChangeListener(ObjectChangeListener listener)
        {
        if(listeners==null)
            listeners=new HashSet<ObjectChangeListener>(1,1);
        listeners.add(listener);
        }
    
    @Override
    public void removeObjectChangeListener(ObjectChangeListener listener)
        {
        if(listeners==null)
            return;
        listeners.remove(listener);
        // An emptied set is reset to null, so "no listeners" is always null and fireChangeEvent's
        // null check covers it.
        if(listeners.size()==0)
            listeners=null;
        }
    
    @Override
    public void removeAllObjectChangeListeners()
        {
        listeners=null;
        }
    
    @Override
    protected void fireChangeEvent()
        {
        if(listeners==null)
            return;
        // Listeners must not add to or remove from this set while being notified, or HashSet
        // iteration throws ConcurrentModificationException.
        for(ObjectChangeListener l : listeners)
            {
            l.ifcModelObjectChange(this);
            }
        }
    
    @Override
    public Object clone()
        {
        // Every non-null attribute is deep-copied through its own clone, so referenced entities
        // are duplicated too. Null attributes stay null, and the copy keeps stepLineNumber 0 and
        // has no listeners.
        IfcSolarDevice s=new IfcSolarDevice();
        if(GlobalId!=null)
            s.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
        if(OwnerHistory!=null)
            s.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
        if(Name!=null)
            s.setName((IfcLabel)Name.clone());
        if(Description!=null)
            s.setDescription((IfcText)Description.clone());
        if(ObjectType!=null)
            s.setObjectType((IfcLabel)ObjectType.clone());
        if(ObjectPlacement!=null)
            s.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
        if(Representation!=null)
            s.setRepresentation((IfcProductRepresentation)Representation.clone());
        if(Tag!=null)
            s.setTag((IfcIdentifier)Tag.clone());
        if(PredefinedType!=null)
            s.setPredefinedType((IfcSolarDeviceTypeEnum)PredefinedType.clone());
        return s;
        }
    
    @Override
    public Object shallowCopy()
        {
        // The copy holds the same attribute objects as the original, so any change to a shared
        // placement or label shows through both.
        IfcSolarDevice s=new IfcSolarDevice();
        if(GlobalId!=null)
            s.setGlobalId(GlobalId);
        if(OwnerHistory!=null)
            s.setOwnerHistory(OwnerHistory);
        if(Name!=null)
            s.setName(Name);
        if(Description!=null)
            s.setDescription(Description);
        if(ObjectType!=null)
            s.setObjectType(ObjectType);
        if(ObjectPlacement!=null)
            s.setObjectPlacement(ObjectPlacement);
        if(Representation!=null)
            s.setRepresentation(Representation);
        if(Tag!=null)
            s.setTag(Tag);
        if(PredefinedType!=null)
            s.setPredefinedType(PredefinedType);
        return s;
        }
    
    @Override
    public String toString()
        {
        // For example, #12 IfcSolarDevice. getSimpleName reports the runtime class, so a subclass
        // shows its own name here, while getClassName always returns IfcSolarDevice.
        return("#"+getStepLineNumber()+" "+getClass().getSimpleName());
        }
    
    @Override
    public String getClassName()
        {
        return "IfcSolarDevice";
        }
    }
