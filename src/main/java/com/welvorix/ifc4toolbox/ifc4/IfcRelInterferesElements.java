/*
 * Models an IFC4 relationship stating that a relating element and a related element interfere,
 * with optional geometry, type label and a LOGICAL ImpliedOrder. Attributes arrive through the
 * value constructor, setParameters or initialize (a parsed list in ATTRIBUTE_TYPE_NAMES order),
 * and each of these registers the object in the two elements' inverse sets. The element setters
 * move that registration and destruct removes it. getStepLine writes the nine attributes back as
 * one STEP instance line keyed by stepLineNumber. Setters notify change listeners; clone copies
 * attribute values deeply while shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LOGICAL;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcRelInterferesElements extends IfcRelConnects implements ClassInterface
{
    /**
     * Order must match the indices read in initialize, the classes in getNonInverseAttributeClasses and
     * the field order written by getStepLine.
     */
    private static final String[] ATTRIBUTE_TYPE_NAMES =
    {
        "IfcGloballyUniqueId",
        "IfcOwnerHistory",
        "IfcLabel",
        "IfcText",
        "IfcElement",
        "IfcElement",
        "IfcConnectionGeometry",
        "IfcIdentifier",
        "LOGICAL"
    };
    /**
     * Mirrored by this object's membership in RelatingElement.InterferesElements_Inverse while
     * non-null.
     */
    protected IfcElement RelatingElement;
    /**
     * Mirrored by this object's membership in RelatedElement.IsInterferedByElements_Inverse while
     * non-null.
     */
    protected IfcElement RelatedElement;
    protected IfcConnectionGeometry InterferenceGeometry;
    protected IfcIdentifier InterferenceType;
    protected LOGICAL ImpliedOrder;
    /**
     * Raw attribute list held only through setStepParameter and getStepParameter; nothing else in
     * this class reads it.
     */
    private ArrayList<CloneableObject> attributeList =  null;
    /**
     * Stays null while no listener is registered, which lets fireChangeEvent return at once.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    /**
     * Defaults to 0, so an unnumbered instance is referenced as "#0".
     */
    protected int stepLineNumber;

    /**
     * Leaves every attribute null and registers no inverse references until initialize,
     * setParameters or the setters run.
     */
    public IfcRelInterferesElements()
    {
        super();
    }

    public IfcRelInterferesElements(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcElement RelatingElement,IfcElement RelatedElement,IfcConnectionGeometry InterferenceGeometry,IfcIdentifier InterferenceType,LOGICAL ImpliedOrder)
    {
        super();
        this.GlobalId=GlobalId;
        this.OwnerHistory=OwnerHistory;
        this.Name=Name;
        this.Description=Description;
        this.RelatingElement=RelatingElement;
        this.RelatedElement=RelatedElement;
        this.InterferenceGeometry=InterferenceGeometry;
        this.InterferenceType=InterferenceType;
        this.ImpliedOrder=ImpliedOrder;
        // Must come after both element fields are assigned, because it reads them to decide which
        // inverse sets to join.
        addInverseReferences();
    }

    /**
     * Assigns all nine attributes and registers inverse references; unlike the single-attribute
     * setters it fires no change event.
     */
    public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcElement RelatingElement,IfcElement RelatedElement,IfcConnectionGeometry InterferenceGeometry,IfcIdentifier InterferenceType,LOGICAL ImpliedOrder)
    {
        this.GlobalId=GlobalId;
        this.OwnerHistory=OwnerHistory;
        this.Name=Name;
        this.Description=Description;
        this.RelatingElement=RelatingElement;
        this.RelatedElement=RelatedElement;
        this.InterferenceGeometry=InterferenceGeometry;
        this.InterferenceType=InterferenceType;
        this.ImpliedOrder=ImpliedOrder;
        addInverseReferences();
    }

    /**
     * Needs at least nine entries in ATTRIBUTE_TYPE_NAMES order; a shorter list throws
     * IndexOutOfBoundsException and a wrongly typed entry throws ClassCastException, while a null
     * entry just leaves that field null.
     */
    final void initialize(ArrayList<CloneableObject> attributes)
    {
        GlobalId=(IfcGloballyUniqueId)attributes.get(0);
        OwnerHistory=(IfcOwnerHistory)attributes.get(1);
        Name=(IfcLabel)attributes.get(2);
        Description=(IfcText)attributes.get(3);
        RelatingElement=(IfcElement)attributes.get(4);
        RelatedElement=(IfcElement)attributes.get(5);
        InterferenceGeometry=(IfcConnectionGeometry)attributes.get(6);
        InterferenceType=(IfcIdentifier)attributes.get(7);
        ImpliedOrder=(LOGICAL)attributes.get(8);
        addInverseReferences();
    }

    final void destruct()
    {
        // Runs the superclass teardown first, then detaches this relationship from both elements
        // so they no longer list it.
        super.destruct();
        if(RelatingElement!=null && RelatingElement.InterferesElements_Inverse!=null)
            RelatingElement.InterferesElements_Inverse.remove(this);
        if(RelatedElement!=null && RelatedElement.IsInterferedByElements_Inverse!=null)
            RelatedElement.IsInterferedByElements_Inverse.remove(this);
        // Dropping the listeners means later setter calls notify nobody.
        listeners=null;
    }

    /**
     * Creates each inverse SET on first use; a null element is skipped, so a half-filled
     * relationship registers only with the element it has.
     */
    private void addInverseReferences()
    {
        if(RelatingElement!=null)
        {
            if(RelatingElement.InterferesElements_Inverse==null)
                RelatingElement.InterferesElements_Inverse=new SET();
            RelatingElement.InterferesElements_Inverse.add(this);
        }
        if(RelatedElement!=null)
        {
            if(RelatedElement.IsInterferedByElements_Inverse==null)
                RelatedElement.IsInterferedByElements_Inverse=new SET();
            RelatedElement.IsInterferedByElements_Inverse.add(this);
        }
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the answer
     * for every instance.
     */
    final String[] getNonInverseAttributeTypes()
    {
        return ATTRIBUTE_TYPE_NAMES;
    }

    /**
     * Builds a fresh array per call, in the same order as ATTRIBUTE_TYPE_NAMES.
     */
    final Class<?>[] getNonInverseAttributeClasses()
    {
        return new Class<?>[]
        {
            IfcGloballyUniqueId.class,
            IfcOwnerHistory.class,
            IfcLabel.class,
            IfcText.class,
            IfcElement.class,
            IfcElement.class,
            IfcConnectionGeometry.class,
            IfcIdentifier.class,
            LOGICAL.class
        };
    }

    /**
     * Empty here, so getStepLine never emits "*"; a subclass overriding this can list attribute
     * names to be written as "*" instead of their values.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        return new HashSet<String>();
    }

    /**
     * Each attribute is written as "*" when redefined-derived, as the value's own STEP parameter
     * when set, or as "$" when null; with stepLineNumber 42 and every attribute null the result is
     * "#42= IFCRELINTERFERESELEMENTS($,$,$,$,$,$,$,$,$);".
     */
    public String getStepLine()
    {
        String s = "#"+stepLineNumber+"= ";
        s = s.concat("IFCRELINTERFERESELEMENTS(");
        if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
            s = s.concat("*,");
        else
            if(GlobalId!=null)
                s = s.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
            else
                s = s.concat("$,");
        if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
            s = s.concat("*,");
        else
            if(OwnerHistory!=null)
                s = s.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
            else
                s = s.concat("$,");
        if(getRedefinedDerivedAttributeTypes().contains("Name"))
            s = s.concat("*,");
        else
            if(Name!=null)
                s = s.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
            else
                s = s.concat("$,");
        if(getRedefinedDerivedAttributeTypes().contains("Description"))
            s = s.concat("*,");
        else
            if(Description!=null)
                s = s.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
            else
                s = s.concat("$,");
        if(getRedefinedDerivedAttributeTypes().contains("RelatingElement"))
            s = s.concat("*,");
        else
            if(RelatingElement!=null)
                s = s.concat(((RootInterface)RelatingElement).getStepParameter(IfcElement.class.isInterface())+",");
            else
                s = s.concat("$,");
        if(getRedefinedDerivedAttributeTypes().contains("RelatedElement"))
            s = s.concat("*,");
        else
            if(RelatedElement!=null)
                s = s.concat(((RootInterface)RelatedElement).getStepParameter(IfcElement.class.isInterface())+",");
            else
                s = s.concat("$,");
        if(getRedefinedDerivedAttributeTypes().contains("InterferenceGeometry"))
            s = s.concat("*,");
        else
            if(InterferenceGeometry!=null)
                s = s.concat(((RootInterface)InterferenceGeometry).getStepParameter(IfcConnectionGeometry.class.isInterface())+",");
            else
                s = s.concat("$,");
        if(getRedefinedDerivedAttributeTypes().contains("InterferenceType"))
            s = s.concat("*,");
        else
            if(InterferenceType!=null)
                s = s.concat(((RootInterface)InterferenceType).getStepParameter(IfcIdentifier.class.isInterface())+",");
            else
                s = s.concat("$,");
        // The last attribute closes the parameter list with ");" instead of a trailing comma.
        if(getRedefinedDerivedAttributeTypes().contains("ImpliedOrder"))
            s = s.concat("*);");
        else
            if(ImpliedOrder!=null)
                s = s.concat(((RootInterface)ImpliedOrder).getStepParameter(LOGICAL.class.isInterface())+");");
            else
                s = s.concat("$);");
        return s;
    }

    /**
     * The embedded flag is ignored; other STEP lines refer to this instance only by its "#n"
     * reference.
     */
    public String getStepParameter(boolean embedded)
    {
        return "#"+stepLineNumber;
    }

    public int getStepLineNumber()
    {
        return stepLineNumber;
    }

    /**
     * Must be set before getStepLine or getStepParameter if references are to resolve to the right
     * line.
     */
    final void setStepLineNumber(int stepLineNumber)
    {
        this.stepLineNumber=stepLineNumber;
    }

    /**
     * Unregisters from the old element before registering with the new one; null only unregisters,
     * and passing the current element removes then re-adds it. Listeners are told after the
     * inverse sets are consistent.
     */
    public void setRelatingElement(IfcElement RelatingElement)
    {
        if(this.RelatingElement!=null && this.RelatingElement.InterferesElements_Inverse!=null)
            this.RelatingElement.InterferesElements_Inverse.remove(this);
        this.RelatingElement=RelatingElement;
        if(this.RelatingElement!=null)
        {
            if(this.RelatingElement.InterferesElements_Inverse==null)
                this.RelatingElement.InterferesElements_Inverse=new SET();
            this.RelatingElement.InterferesElements_Inverse.add(this);
        }
        fireChangeEvent();
    }

    public IfcElement getRelatingElement()
    {
        return RelatingElement;
    }

    /**
     * Same bookkeeping as setRelatingElement, but against IsInterferedByElements_Inverse.
     */
    public void setRelatedElement(IfcElement RelatedElement)
    {
        if(this.RelatedElement!=null && this.RelatedElement.IsInterferedByElements_Inverse!=null)
            this.RelatedElement.IsInterferedByElements_Inverse.remove(this);
        this.RelatedElement=RelatedElement;
        if(this.RelatedElement!=null)
        {
            if(this.RelatedElement.IsInterferedByElements_Inverse==null)
                this.RelatedElement.IsInterferedByElements_Inverse=new SET();
            this.RelatedElement.IsInterferedByElements_Inverse.add(this);
        }
        fireChangeEvent();
    }

    public IfcElement getRelatedElement()
    {
        return RelatedElement;
    }

    /**
     * No inverse bookkeeping for geometry; the value is stored and listeners notified.
     */
    public void setInterferenceGeometry(IfcConnectionGeometry InterferenceGeometry)
    {
        this.InterferenceGeometry=InterferenceGeometry;
        fireChangeEvent();
    }

    public IfcConnectionGeometry getInterferenceGeometry()
    {
        return InterferenceGeometry;
    }

    public void setInterferenceType(IfcIdentifier InterferenceType)
    {
        this.InterferenceType=InterferenceType;
        fireChangeEvent();
    }

    public IfcIdentifier getInterferenceType()
    {
        return InterferenceType;
    }

    public void setImpliedOrder(LOGICAL ImpliedOrder)
    {
        this.ImpliedOrder=ImpliedOrder;
        fireChangeEvent();
    }

    public LOGICAL getImpliedOrder()
    {
        return ImpliedOrder;
    }

    /**
     * Only four of the nine attributes are demanded, each counted present when non-null;
     * OwnerHistory, Name, Description, InterferenceGeometry and InterferenceType may stay null.
     */
    final AttributeCheckReport checkDemandedAttributes()
    {
        AttributeCheckReport derivedAttributeCheckReport=new AttributeCheckReport();
        derivedAttributeCheckReport.addDemandedAttribute("GlobalId",GlobalId!=null);
        derivedAttributeCheckReport.addDemandedAttribute("RelatingElement",RelatingElement!=null);
        derivedAttributeCheckReport.addDemandedAttribute("RelatedElement",RelatedElement!=null);
        derivedAttributeCheckReport.addDemandedAttribute("ImpliedOrder",ImpliedOrder!=null);
        return derivedAttributeCheckReport;
    }

    /**
     * Stores the caller's list reference as given; getStepLine builds its output from the fields,
     * not from this list.
     */
    final void setStepParameter(ArrayList<CloneableObject> attributeList)
    {
        this.attributeList=attributeList;
    }

    final ArrayList<CloneableObject> getStepParameter()
    {
        return attributeList;
    }

    /**
     * A set of initial capacity 1 and load factor 1 keeps the common one-listener case small;
     * adding the same listener twice has no effect.
     */
    public void addObjectChangeListener(ObjectChangeListener listener)
    {
        if(listeners==null)
            listeners=new HashSet<ObjectChangeListener>(1,1f);
        listeners.add(listener);
    }

    /**
     * Resets to null once the last listener leaves, restoring the early return in fireChangeEvent.
     */
    public void removeObjectChangeListener(ObjectChangeListener listener)
    {
        if(listeners==null)
            return;
        listeners.remove(listener);
        if(listeners.size()==0)
            listeners=null;
    }

    public void removeAllObjectChangeListeners()
    {
        listeners=null;
    }

    /**
     * Calls every registered listener with this object; HashSet order is unspecified, so listeners
     * must not depend on call order.
     */
    protected void fireChangeEvent()
    {
        if(listeners==null)
            return;
        for(Iterator<ObjectChangeListener> i=listeners.iterator();i.hasNext();)
        {
            ObjectChangeListener o=i.next();
            o.ifcModelObjectChange(this);
        }
    }

    /**
     * Uses the setters, so cloned elements get this new relationship in their inverse sets;
     * stepLineNumber and listeners are not carried over, so the clone starts as "#0" with no
     * listeners.
     */
    public Object clone()
    {
        IfcRelInterferesElements o=new IfcRelInterferesElements();
        if(GlobalId!=null)
            o.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
        if(OwnerHistory!=null)
            o.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
        if(Name!=null)
            o.setName((IfcLabel)Name.clone());
        if(Description!=null)
            o.setDescription((IfcText)Description.clone());
        if(RelatingElement!=null)
            o.setRelatingElement((IfcElement)RelatingElement.clone());
        if(RelatedElement!=null)
            o.setRelatedElement((IfcElement)RelatedElement.clone());
        if(InterferenceGeometry!=null)
            o.setInterferenceGeometry((IfcConnectionGeometry)InterferenceGeometry.clone());
        if(InterferenceType!=null)
            o.setInterferenceType((IfcIdentifier)InterferenceType.clone());
        if(ImpliedOrder!=null)
            o.setImpliedOrder((LOGICAL)ImpliedOrder.clone());
        return o;
    }

    /**
     * Shares the same attribute objects; because setRelatingElement and setRelatedElement register
     * the copy, the original elements then list both this relationship and the copy.
     */
    public Object shallowCopy()
    {
        IfcRelInterferesElements o=new IfcRelInterferesElements();
        if(GlobalId!=null)
            o.setGlobalId(GlobalId);
        if(OwnerHistory!=null)
            o.setOwnerHistory(OwnerHistory);
        if(Name!=null)
            o.setName(Name);
        if(Description!=null)
            o.setDescription(Description);
        if(RelatingElement!=null)
            o.setRelatingElement(RelatingElement);
        if(RelatedElement!=null)
            o.setRelatedElement(RelatedElement);
        if(InterferenceGeometry!=null)
            o.setInterferenceGeometry(InterferenceGeometry);
        if(InterferenceType!=null)
            o.setInterferenceType(InterferenceType);
        if(ImpliedOrder!=null)
            o.setImpliedOrder(ImpliedOrder);
        return o;
    }

    /**
     * Uses the runtime class, so a subclass instance numbered 42 prints "#42 " followed by the
     * subclass name.
     */
    public String toString()
    {
        return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
    }

    /**
     * Fixed literal, unlike toString, so it does not change for subclasses that do not override
     * it.
     */
    public String getClassName()
    {
        return "IfcRelInterferesElements";
    }

}
