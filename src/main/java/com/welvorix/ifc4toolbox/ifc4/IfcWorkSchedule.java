/*
 * Represents one work schedule entity of the model and writes it as a single STEP instance line.
 * setStepParameter parks parsed raw values, and initialize later casts them into typed fields in
 * the fixed attribute order. PredefinedType is declared here and the other thirteen attributes are
 * inherited; getStepLine reads all fourteen back out in that same order. setPredefinedType
 * notifies registered change listeners through fireChangeEvent, which the constructor,
 * setParameters and initialize do not. clone builds a deep copy and shallowCopy one that shares
 * attribute objects; neither carries over the line number, listeners or raw list.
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

/**
 * A work schedule entity. Its fourteen attributes keep one fixed STEP order, which
 * ATTRIBUTE_NAMES, getNonInverseAttributeClasses, initialize, the constructor and getStepLine must all
 * follow.
 */
public class IfcWorkSchedule extends IfcWorkControl implements ClassInterface
{
    /**
     * Holds type names by attribute position, not attribute names. Entries repeat (IfcLabel three
     * times), so a type name does not single out one attribute. getNonInverseAttributeTypes returns this
     * array uncopied, so writing into it changes it for every instance.
     */
    private static final String[] ATTRIBUTE_NAMES = 
            {
                "IfcGloballyUniqueId",
                "IfcOwnerHistory",
                "IfcLabel",
                "IfcText",
                "IfcLabel",
                "IfcIdentifier",
                "IfcDateTime",
                "SET<IfcPerson>",
                "IfcLabel",
                "IfcDuration",
                "IfcDuration",
                "IfcDateTime",
                "IfcDateTime",
                "IfcWorkScheduleTypeEnum"
            };
    /**
     * Holds raw parsed values apart from the typed fields. setStepParameter does not copy them
     * into the fields; initialize does.
     */
    private ArrayList<CloneableObject> attributeList = null;
    /**
     * Created lazily by the first addObjectChangeListener and set back to null when the last
     * listener is removed, so null is the one "no listeners" state.
     */
    private HashSet<ObjectChangeListener> changeListeners = null;
    /**
     * Zero until setStepLineNumber is called; getStepLine, getStepParameter and toString all embed
     * it after a '#'.
     */
    protected int stepLineNumber;
    /**
     * Fourteenth and last attribute in STEP order, so getStepLine closes the list with ');' after
     * it rather than ','.
     */
    protected IfcWorkScheduleTypeEnum PredefinedType;
    //IsEmptyConstructor
    public IfcWorkSchedule()
    {
    }
    //InitializeConstructor
    public IfcWorkSchedule(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcIdentifier Identification, IfcDateTime CreationDate, SET<IfcPerson> Creators, IfcLabel Purpose, IfcDuration Duration, IfcDuration TotalFloat, IfcDateTime StartTime, IfcDateTime FinishTime, IfcWorkScheduleTypeEnum PredefinedType)
    {
        // Fields are assigned directly, so no change listeners are notified. The same holds for
        // setParameters and initialize.
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.Identification = Identification;
        this.CreationDate = CreationDate;
        this.Creators = Creators;
        this.Purpose = Purpose;
        this.Duration = Duration;
        this.TotalFloat = TotalFloat;
        this.StartTime = StartTime;
        this.FinishTime = FinishTime;
        this.PredefinedType = PredefinedType;
    }
    /**
     * Works like the initializing constructor on an existing instance: all fourteen attributes are
     * overwritten, nulls included, and listeners see nothing.
     */
    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcIdentifier Identification, IfcDateTime CreationDate, SET<IfcPerson> Creators, IfcLabel Purpose, IfcDuration Duration, IfcDuration TotalFloat, IfcDateTime StartTime, IfcDateTime FinishTime, IfcWorkScheduleTypeEnum PredefinedType)
    {
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.Identification = Identification;
        this.CreationDate = CreationDate;
        this.Creators = Creators;
        this.Purpose = Purpose;
        this.Duration = Duration;
        this.TotalFloat = TotalFloat;
        this.StartTime = StartTime;
        this.FinishTime = FinishTime;
        this.PredefinedType = PredefinedType;
    }
    //SetAttributeList
    final void initialize(ArrayList<CloneableObject> attributeList)
    {
        // Needs a list of at least fourteen entries in attribute order. A shorter list throws
        // IndexOutOfBoundsException and a wrongly typed entry throws ClassCastException, while a
        // null entry just leaves that attribute null.
        this.GlobalId = (IfcGloballyUniqueId)attributeList.get(0);
        this.OwnerHistory = (IfcOwnerHistory)attributeList.get(1);
        this.Name = (IfcLabel)attributeList.get(2);
        this.Description = (IfcText)attributeList.get(3);
        this.ObjectType = (IfcLabel)attributeList.get(4);
        this.Identification = (IfcIdentifier)attributeList.get(5);
        this.CreationDate = (IfcDateTime)attributeList.get(6);
        // The cast checks only that the object is a SET; element types are erased, so IfcPerson is
        // not verified here.
        this.Creators = (SET<IfcPerson>)attributeList.get(7);
        this.Purpose = (IfcLabel)attributeList.get(8);
        this.Duration = (IfcDuration)attributeList.get(9);
        this.TotalFloat = (IfcDuration)attributeList.get(10);
        this.StartTime = (IfcDateTime)attributeList.get(11);
        this.FinishTime = (IfcDateTime)attributeList.get(12);
        this.PredefinedType = (IfcWorkScheduleTypeEnum)attributeList.get(13);
    }
    //ResetState
    final void destruct()
    {
        // Parent state is reset first, then listeners are dropped; stepLineNumber and
        // attributeList keep their values.
        super.destruct();
        this.changeListeners = null;
    }
    //GetAttributeNames
    final String[] getNonInverseAttributeTypes()
    {
        return ATTRIBUTE_NAMES;
    }
    //GetAttributeTypes
    final Class<?>[] getNonInverseAttributeClasses()
    { 
        // A fresh array on each call, so callers may change it. Positions match ATTRIBUTE_NAMES,
        // but Creators is plain SET.class, and its element type survives only in the name string.
        return new Class[] 
                {
                    IfcGloballyUniqueId.class,
                    IfcOwnerHistory.class,
                    IfcLabel.class,
                    IfcText.class,
                    IfcLabel.class,
                    IfcIdentifier.class,
                    IfcDateTime.class,
                    SET.class,
                    IfcLabel.class,
                    IfcDuration.class,
                    IfcDuration.class,
                    IfcDateTime.class,
                    IfcDateTime.class,
                    IfcWorkScheduleTypeEnum.class
                }; 
    }
    //GetRedefinedDerivedAttributeTypes
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        // Always empty here, and a new set is built on every call, which getStepLine makes
        // fourteen times; only an overriding subclass can make any '*' appear.
        HashSet<String> ret = null;
        ret = new HashSet<>();
        return ret;
    }
    //GetStepLine
    public String getStepLine()
    {
        // '*' marks a redefined derived attribute, '$' an unset one
        String str = "#" + stepLineNumber + "= ";
        str = str.concat("IFCWORKSCHEDULE(");
        // Each attribute follows one pattern: '*' if its name is in the redefined set, else its
        // own parameter text, else '$'. The boolean handed to getStepParameter is whether the
        // declared type is an interface, and a non-null attribute must implement RootInterface or
        // the cast throws. With line number 7 and only PredefinedType set to PLANNED, the result
        // is "#7= IFCWORKSCHEDULE($,$,$,$,$,$,$,$,$,$,$,$,$,.PLANNED.);".
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
            str = str.concat("*,");
        else
            if (GlobalId != null)
                str = str.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
            else
                str = str.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
            str = str.concat("*,");
        else
            if (OwnerHistory != null)
                str = str.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
            else
                str = str.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("Name"))
            str = str.concat("*,");
        else
            if (Name != null)
                str = str.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
            else
                str = str.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("Description"))
            str = str.concat("*,");
        else
            if (Description != null)
                str = str.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
            else
                str = str.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
            str = str.concat("*,");
        else
            if (ObjectType != null)
                str = str.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
            else
                str = str.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("Identification"))
            str = str.concat("*,");
        else
            if (Identification != null)
                str = str.concat(((RootInterface)Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
            else
                str = str.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("CreationDate"))
            str = str.concat("*,");
        else
            if (CreationDate != null)
                str = str.concat(((RootInterface)CreationDate).getStepParameter(IfcDateTime.class.isInterface()) + ",");
            else
                str = str.concat("$,");
        // The flag here comes from IfcPerson, the element type, not from SET.
        if (getRedefinedDerivedAttributeTypes().contains("Creators"))
            str = str.concat("*,");
        else
            if (Creators != null)
                str = str.concat(((RootInterface)Creators).getStepParameter(IfcPerson.class.isInterface()) + ",");
            else
                str = str.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("Purpose"))
            str = str.concat("*,");
        else
            if (Purpose != null)
                str = str.concat(((RootInterface)Purpose).getStepParameter(IfcLabel.class.isInterface()) + ",");
            else
                str = str.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("Duration"))
            str = str.concat("*,");
        else
            if (Duration != null)
                str = str.concat(((RootInterface)Duration).getStepParameter(IfcDuration.class.isInterface()) + ",");
            else
                str = str.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("TotalFloat"))
            str = str.concat("*,");
        else
            if (TotalFloat != null)
                str = str.concat(((RootInterface)TotalFloat).getStepParameter(IfcDuration.class.isInterface()) + ",");
            else
                str = str.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("StartTime"))
            str = str.concat("*,");
        else
            if (StartTime != null)
                str = str.concat(((RootInterface)StartTime).getStepParameter(IfcDateTime.class.isInterface()) + ",");
            else
                str = str.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("FinishTime"))
            str = str.concat("*,");
        else
            if (FinishTime != null)
                str = str.concat(((RootInterface)FinishTime).getStepParameter(IfcDateTime.class.isInterface()) + ",");
            else
                str = str.concat("$,");
        // The last attribute closes the parameter list with ");" where the others append ",".
        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
            str = str.concat("*);");
        else
            if (PredefinedType != null)
                str = str.concat(((RootInterface)PredefinedType).getStepParameter(IfcWorkScheduleTypeEnum.class.isInterface()) + ");");
            else
                str = str.concat("$);");
        return str;
    }
    //GetStepParameter
    public String getStepParameter(boolean logical)
    {
        return new StringBuilder().append("#").append(stepLineNumber).toString();
    }
    
    public int getStepLineNumber()
    {
        return stepLineNumber;
    }
    //SetLineNumber
    final void setStepLineNumber(int number)
    {
        // getStepLine and getStepParameter both embed this number, so it should be set before
        // either is used.
        stepLineNumber = number;
    }
    public void setPredefinedType(IfcWorkScheduleTypeEnum PredefinedType)
    {
        this.PredefinedType = PredefinedType;
        // Listeners are called after the field has changed, so they read the new value.
        fireChangeEvent();
    }
    public IfcWorkScheduleTypeEnum getPredefinedType()
    {
        return PredefinedType;
    }
    
    final AttributeCheckReport checkDemandedAttributes()
    {
        // Only GlobalId, CreationDate and StartTime are reported as demanded; the other eleven
        // attributes may be null without being flagged.
        AttributeCheckReport ret = new AttributeCheckReport();
        //check attributes
        ret.addDemandedAttribute("GlobalId", (GlobalId != null));
        ret.addDemandedAttribute("CreationDate", (CreationDate != null));
        ret.addDemandedAttribute("StartTime", (StartTime != null));
        return ret;
    }
    
    final void setStepParameter(ArrayList<CloneableObject> attributeList)
    {
        // Keeps the caller's list itself rather than a copy, so later changes the caller makes
        // show through getStepParameter().
        this.attributeList = attributeList;
    }
    
    final ArrayList<CloneableObject> getStepParameter()
    {
        // Returns the stored list itself, or null if setStepParameter was never called.
        return this.attributeList;
    }
    
    public void addObjectChangeListener(ObjectChangeListener listener)
    {
        // Initial capacity 1 with load factor 1 keeps the set small for a single listener; adding
        // a listener already present has no effect.
        if(changeListeners == null)
            changeListeners = new HashSet<>(1, 1);
        changeListeners.add(listener);
    }
    
    public void removeObjectChangeListener(ObjectChangeListener listener)
    {
        if(changeListeners == null)
            return;
        changeListeners.remove(listener);
        // An emptied set is discarded so that fireChangeEvent's null check is the only test
        // needed.
        if(changeListeners.size() == 0)
            changeListeners = null;
    }
    
    public void removeAllObjectChangeListeners()
    {
        changeListeners = null;
    }
    
    protected void fireChangeEvent()
    {
        ObjectChangeListener listener;
        if(changeListeners == null)
            return;
        // The for-loop's update clause runs after its body, so each step first fetches a listener
        // and then calls it with this object. Calls follow HashSet iteration order, which is not
        // fixed.
        for(Iterator i = changeListeners.iterator(); i.hasNext(); listener.ifcModelObjectChange(this))
            listener = (ObjectChangeListener)i.next();
        
    }
    public Object clone()
    {
        // Each non-null attribute is cloned and set through its setter, so the copy shares no
        // attribute objects at this level. setPredefinedType fires on the copy, which has no
        // listeners yet, so nothing is notified. The copy keeps line number 0 until one is
        // assigned.
        IfcWorkSchedule copy = new IfcWorkSchedule();
        if(GlobalId != null)
            copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
        if(OwnerHistory != null)
            copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
        if(Name != null)
            copy.setName((IfcLabel)Name.clone());
        if(Description != null)
            copy.setDescription((IfcText)Description.clone());
        if(ObjectType != null)
            copy.setObjectType((IfcLabel)ObjectType.clone());
        if(Identification != null)
            copy.setIdentification((IfcIdentifier)Identification.clone());
        if(CreationDate != null)
            copy.setCreationDate((IfcDateTime)CreationDate.clone());
        // How deep this copy reaches into the IfcPerson elements is decided by SET.clone.
        if(Creators != null)
            copy.setCreators((SET<IfcPerson>)Creators.clone());
        if(Purpose != null)
            copy.setPurpose((IfcLabel)Purpose.clone());
        if(Duration != null)
            copy.setDuration((IfcDuration)Duration.clone());
        if(TotalFloat != null)
            copy.setTotalFloat((IfcDuration)TotalFloat.clone());
        if(StartTime != null)
            copy.setStartTime((IfcDateTime)StartTime.clone());
        if(FinishTime != null)
            copy.setFinishTime((IfcDateTime)FinishTime.clone());
        if(PredefinedType != null)
            copy.setPredefinedType((IfcWorkScheduleTypeEnum)PredefinedType.clone());
        return copy;
    }
public Object shallowCopy()
    {
        // The copy holds the very same attribute objects, so mutating one through either instance
        // is seen by both; attributes that are null stay null in the new instance.
        IfcWorkSchedule copy = new IfcWorkSchedule();
        if(GlobalId != null)
            copy.setGlobalId(GlobalId);
        if(OwnerHistory != null)
            copy.setOwnerHistory(OwnerHistory);
        if(Name != null)
            copy.setName(Name);
        if(Description != null)
            copy.setDescription(Description);
        if(ObjectType != null)
            copy.setObjectType(ObjectType);
        if(Identification != null)
            copy.setIdentification(Identification);
        if(CreationDate != null)
            copy.setCreationDate(CreationDate);
        if(Creators != null)
            copy.setCreators(Creators);
        if(Purpose != null)
            copy.setPurpose(Purpose);
        if(Duration != null)
            copy.setDuration(Duration);
        if(TotalFloat != null)
            copy.setTotalFloat(TotalFloat);
        if(StartTime != null)
            copy.setStartTime(StartTime);
        if(FinishTime != null)
            copy.setFinishTime(FinishTime);
        if(PredefinedType != null)
            copy.setPredefinedType(PredefinedType);
        return copy;
    }
    
    public String toString()
    {
        // Uses the runtime simple name, so a subclass prints its own name, e.g. "#7
        // IfcWorkSchedule", whereas getClassName below always returns the fixed string.
        return new StringBuilder().append("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
    }

    public String getClassName()
    {
        return "IfcWorkSchedule";
    }
    
    
    
    
    
}
