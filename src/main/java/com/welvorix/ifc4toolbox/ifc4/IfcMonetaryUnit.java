/*
 * Model entity for a monetary unit, holding one IfcLabel currency and producing its own STEP line
 * and reference. A model is expected to fill it through initialize or the setters, assign a line
 * number, and later call getStepLine. Listeners are created on first registration, dropped again
 * when the last one is removed, and told of every change made through setCurrency; the
 * constructors, setParameters and initialize change Currency without any notice.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcMonetaryUnit extends InternalAccessClass implements IfcUnit,ClassInterface
{
    /**
     * Index-aligned with getNonInverseAttributeClasses: entry 0 is the type of Currency.
     */
    private static final String[] attributeNames={
            "IfcLabel"};
    /**
     * Raw parameter list as stored by setStepParameter; nothing here reads it except its getter.
     */
    private ArrayList<CloneableObject> objects=null;
    /**
     * Null means no listeners, which lets fireChangeEvent return at once.
     */
    private HashSet<ObjectChangeListener> listeners=null;
    /**
     * Used both in the line header and in the reference other entities write, so it must be set
     * before either is written.
     */
    protected int stepLineNumber;

    //attributes
    protected IfcLabel Currency;

    //constructors
    public IfcMonetaryUnit(){

    }
    public IfcMonetaryUnit(IfcLabel aCurrency)
    {
        Currency=aCurrency;
    }
    public void setParameters(IfcLabel aCurrency)
    {
        Currency=aCurrency;
    }

    //internal access methods
    final void initialize(ArrayList<CloneableObject> list)
    {
        // Precondition: the list has an element at index 0 that is an IfcLabel or null; otherwise
        // this throws.
        Currency=((IfcLabel)list.get(0));
    }
    final void destruct()
    {
        listeners=null;
    }
    final String[] getNonInverseAttributeTypes()
    {
        return attributeNames;
    }
    final Class<?>[] getNonInverseAttributeClasses()
    {
        return new Class<?>[]{
                IfcLabel.class};
    }

    //attribute getter and setter methods
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        // Empty here, so Currency is never written as *; a subclass overriding this could change
        // that.
        return new HashSet<String>();
    }
    public String getStepLine()
    {
        // For line number 12 and a null Currency the finished line is #12= IFCMONETARYUNIT($);
        String result="#"+stepLineNumber+"= ";
        result=result.concat("IFCMONETARYUNIT(");
        if(getRedefinedDerivedAttributeTypes().contains("Currency"))
        {
            result=result.concat("*);");
        }
        else if(Currency!=null)
        {
            // The embedded flag is true only if IfcLabel is an interface type, so a plain label
            // value is written without a type wrapper.
            result=result.concat(((RootInterface)Currency).getStepParameter(IfcLabel.class.isInterface())+");");
        }
        else
        {
            // $ marks the attribute as unset in the STEP line.
            result=result.concat("$);");
        }
        return result;
    }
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
        this.stepLineNumber = stepLineNumber;
    }
    public void setCurrency(IfcLabel aCurrency)
    {
        Currency=aCurrency;
        // Notifies every registered listener, unlike setParameters, which changes the value
        // silently.
        this.fireChangeEvent();
    }
    public IfcLabel getCurrency()
    {
        return Currency;
    }


    //utility methods
    final AttributeCheckReport checkDemandedAttributes()
    {
        AttributeCheckReport report=new AttributeCheckReport();
        // Currency is the only demanded attribute and counts as present just when it is non-null.
        report.addDemandedAttribute("Currency", (Currency!=null));
        return report;
    }
    final void setStepParameter(ArrayList<CloneableObject> list)
    {
        objects=list;
    }
    final ArrayList<CloneableObject> getStepParameter()
    {
        return objects;
    }
    public void addObjectChangeListener(ObjectChangeListener aListener)
    {
        if(listeners==null)
        {
            // A HashSet ignores duplicate registrations, so a listener is notified once per change
            // however often it is added.
            listeners=new HashSet<ObjectChangeListener>(1,1);
        }
        listeners.add(aListener);
    }
    public void removeObjectChangeListener(ObjectChangeListener aListener)
    {
        if(listeners==null)
        {
            return;
        }
        listeners.remove(aListener);
        // Returning to null once empty keeps fireChangeEvent on its early-return path.
        if(listeners.size()==0)
        {
            listeners=null;
        }
    }
    public void removeAllObjectChangeListeners()
    {
        listeners=null;
    }
    protected void fireChangeEvent()
    {
        if(listeners==null)
        {
            return;
        }
        for(ObjectChangeListener tempListener:listeners)
        {
            // Iterates the live set, so a listener that adds or removes listeners during this call
            // makes the loop throw ConcurrentModificationException.
            tempListener.ifcModelObjectChange(this);
        }
    }
    public Object clone()
    {
        IfcMonetaryUnit copy=new IfcMonetaryUnit();
        if(Currency!=null)
        {
            // The fresh copy has no listeners, so this setter fires nothing; the copy also keeps a
            // line number of 0.
            copy.setCurrency(((IfcLabel)Currency.clone()));
        }
        return copy;
    }
    public Object shallowCopy()
    {
        IfcMonetaryUnit copy=new IfcMonetaryUnit();
        if(Currency!=null)
        {
            // The copy shares the same IfcLabel object, so changing that label's contents affects
            // both entities.
            copy.setCurrency(Currency);
        }
        return copy;
    }

    public String toString()
    {
        // Line number 12 gives "#12 IfcMonetaryUnit"; a subclass would show its own simple name.
        return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
    }

    public String getClassName()
    {
        return "IfcMonetaryUnit";
	}
}
