/*
 * An abstract STEP entity whose only attribute is Name, an IfcLabel field declared in a
 * superclass. initialize fills Name from a parsed attribute list, and getStepLine writes it back
 * out as one line of the form "#n= IFCSTRUCTURALLOADORRESULT(...);". The line number, the raw
 * attribute list and a lazily created set of change listeners are kept per instance.
 * fireChangeEvent passes this object to each registered listener. Deep and shallow copying are
 * left to concrete subclasses.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcStructuralLoadOrResult extends IfcStructuralLoad implements ClassInterface
{
    // attribute types
    private static final String[] attributeTypes =
    {
        "IfcLabel"
    };
    
    // list representation for serialization
    private ArrayList<CloneableObject> attributeList = null;
        
    // list of change listeners
    private HashSet<ObjectChangeListener> changeListeners = null;    

    // line number in the STEP file
    protected int stepLineNumber;

    
    ////////////////////////////////////////////////////////////////////////
    // constructors
    ////////////////////////////////////////////////////////////////////////
    
    public IfcStructuralLoadOrResult()
    {
    }
    
    /**
     * Assigns Name directly, so no change event is fired.
     */
    public IfcStructuralLoadOrResult(IfcLabel Name)
    {
        this.Name = Name;
    }    
    
    
    ////////////////////////////////////////////////////////////////////////
    // methods for serialization support
    ////////////////////////////////////////////////////////////////////////
      
    @Override
    void initialize(ArrayList<CloneableObject> newAttributeList)
    {
        // Index 0 must hold an IfcLabel: a shorter list throws IndexOutOfBoundsException and any
        // other type throws ClassCastException.
        Name = (IfcLabel)newAttributeList.get(0);
    }
            
    @Override
    void destruct()
    {
        // The superclass is torn down first, then the listener set is dropped so that later
        // fireChangeEvent calls return at once.
        super.destruct();
        changeListeners = null;
    }
    
    @Override
    String[] getNonInverseAttributeTypes()
    {
        // Returns the shared static array itself, so a caller that writes into it changes the
        // types seen by every instance.
        return attributeTypes;
    }

    @Override
    Class[] getNonInverseAttributeClasses()
    {
        // A fresh array is built on each call, and its order must match attributeTypes and
        // initialize.
        Class[] attributeClasses =
        {
            com.welvorix.ifc4toolbox.ifc4.IfcLabel.class
        };
        return attributeClasses;
    }
    
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        // The set is always empty, so getStepLine never takes its "*" branch for this class.
        HashSet<String> redefinedDerivedAttributeTypes =
                new HashSet<>();

        return redefinedDerivedAttributeTypes;
    }
    
    @Override
    public String getStepLine()
    {
        // Trace with stepLineNumber 12 and Name null: "#12= " then "IFCSTRUCTURALLOADORRESULT("
        // then "$);", giving "#12= IFCSTRUCTURALLOADORRESULT($);".
        String stepLine = "#" + stepLineNumber + "= ";        
        stepLine = stepLine.concat("IFCSTRUCTURALLOADORRESULT" + "(");          
        if (getRedefinedDerivedAttributeTypes().contains("Name"))
        {
            stepLine = stepLine.concat("*" + ");");
        }
        else
        {
            if (Name != null)
            {
                // The value writes its own STEP text, with the typedParameter flag set from
                // whether IfcLabel is an interface; a single attribute closes the list with ");".
                stepLine = stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ");");
            }
            else
            {
                stepLine = stepLine.concat("$" + ");");
            }
        }
        return stepLine;
    }
    
    // produces the STEP-formatted reference to this entity
    @Override
    public String getStepParameter(boolean typedParameter)
    {
        // This is the form other entities' lines use to point here, e.g. "#12", so the line number
        // must be set before any referring line is written.
        return "#" + stepLineNumber;
    }

    // returns the step line number
    @Override
    public int getStepLineNumber()
    {
        return stepLineNumber;
    }

    // sets the step line number
    @Override
    void setStepLineNumber(int stepLineNumberArg)
    {
        // No change event is fired for a renumbering.
        stepLineNumber = stepLineNumberArg;
    }

    @Override
    AttributeCheckReport checkDemandedAttributes()
    {
        // No attribute is checked here, so the report comes back empty.
        AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
        
        return attributeCheckReport;
    }
    
    @Override
    void setStepParameter(ArrayList<CloneableObject> attributeList)
    {
        // Keeps the caller's list reference as it is; no copy is made.
        this.attributeList = attributeList;
    }
    
    @Override
    ArrayList<CloneableObject> getStepParameter()
    {
        return attributeList;
    }
   

    ////////////////////////////////////////////////////////////////////////
    // methods for change notification support         
    ////////////////////////////////////////////////////////////////////////
    
    /**
     * Adds an object change listener. If the listener is already present, then nothing happens.
     *
     * @param   objectChangeListener    the listener to be added
     */
    @Override
    public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
    {
        if (changeListeners == null)
        {
            // Capacity 1 with load factor 1 keeps the set small for the usual case of a single
            // listener.
            changeListeners = new HashSet<>(1, 1);
        }
        // HashSet ignores a listener that is already present.
        changeListeners.add(objectChangeListener);
    }
        
    /**
     * Removes an object change listener.
     *
     * @param   objectChangeListener    the listener to be removed
     */
    @Override
    public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
    {
        if (changeListeners == null)
        {
            return;
        }
        changeListeners.remove(objectChangeListener);
        // An emptied set goes back to null so that fireChangeEvent can use its null check.
        if (changeListeners.size() == 0)
        {
            changeListeners = null;
        }
    }

    /**
     * Removes all object change listeners.
     */
    @Override
    public void removeAllObjectChangeListeners()
    {
        changeListeners = null;
    }

    /**
     * Fires an object change event to all registered listeners.
     */
    @Override
    protected void fireChangeEvent()
    {
        if (changeListeners == null)
        {
            return;
        }
        // HashSet order is unspecified, and a listener that adds or removes listeners on this
        // object during its callback causes a ConcurrentModificationException.
        for (ObjectChangeListener listener: changeListeners)
        {
            listener.ifcModelObjectChange(this);
        }
    }

    
    ////////////////////////////////////////////////////////////////////////
    // miscellaneous methods
    ////////////////////////////////////////////////////////////////////////
    
    // deep copy 
    @Override
    public abstract Object clone();

    // shallow copy
    @Override
    public abstract Object shallowCopy();

    // returns a string representation of the entity
    @Override
    public String toString()
    {
        // Uses the runtime class, e.g. "#12 IfcStructuralLoadPlanarForce" for a subclass instance
        // with line number 12.
        return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    // returns the class name of the entity
    @Override
    public String getClassName()
    {
        // Always returns this fixed name, even when called on a subclass that does not override
        // it.
        return "IfcStructuralLoadOrResult";
    }
}
