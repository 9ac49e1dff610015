/*
 * A named planar load with three force components that can be read from and written to STEP.
 * Parsing goes through initialize, which takes the attributes by position, and getStepLine writes
 * them in that same order, putting "$" for each null. Values placed by the constructors,
 * setParameters or initialize fire no event, while the per-attribute setters notify the registered
 * listeners after each change. clone and shallowCopy build a new instance through the setters.
 * clone also clones each value, while shallowCopy shares the value objects. Most of the
 * serialization hooks are final, so subclasses cannot change how the entity is read or written.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Concrete entity whose attributes are, in STEP order, Name, PlanarForceX, PlanarForceY and
 * PlanarForceZ. attributeTypes, getNonInverseAttributeClasses, initialize and getStepLine must all
 * keep this same order.
 */
public class IfcStructuralLoadPlanarForce extends IfcStructuralLoadStatic implements ClassInterface
{
    // attribute types
    private static final String[] attributeTypes =
    {
        "IfcLabel",
        "IfcPlanarForceMeasure",
        "IfcPlanarForceMeasure",
        "IfcPlanarForceMeasure"
    };
    
    // list representation for serialization
    private ArrayList<CloneableObject> attributeList = null;
        
    // list of change listeners
    private HashSet<ObjectChangeListener> changeListeners = null;    

    // line number in the STEP file
    protected int stepLineNumber;
    
    // entity attributes    
    protected com.welvorix.ifc4toolbox.ifc4.IfcPlanarForceMeasure PlanarForceX;
    protected com.welvorix.ifc4toolbox.ifc4.IfcPlanarForceMeasure PlanarForceY;
    protected com.welvorix.ifc4toolbox.ifc4.IfcPlanarForceMeasure PlanarForceZ;
    

    ////////////////////////////////////////////////////////////////////////
    // constructors
    ////////////////////////////////////////////////////////////////////////
    
    public IfcStructuralLoadPlanarForce()
    {
    }
    
    /**
     * Fields are assigned directly, so no listener is notified.
     */
    public IfcStructuralLoadPlanarForce(
        IfcLabel Name,
        IfcPlanarForceMeasure PlanarForceX,
        IfcPlanarForceMeasure PlanarForceY,
        IfcPlanarForceMeasure PlanarForceZ)
    {
        this.Name = Name;
        this.PlanarForceX = PlanarForceX;
        this.PlanarForceY = PlanarForceY;
        this.PlanarForceZ = PlanarForceZ;
    }    
    
    
    ////////////////////////////////////////////////////////////////////////
    // methods for serialization support
    ////////////////////////////////////////////////////////////////////////
    
    public void setParameters(
            IfcLabel Name,
            IfcPlanarForceMeasure PlanarForceX,
            IfcPlanarForceMeasure PlanarForceY,
            IfcPlanarForceMeasure PlanarForceZ)
    {
        // Replaces all four attributes without calling fireChangeEvent, so registered listeners
        // are not told of the change.
        this.Name = Name;
        this.PlanarForceX = PlanarForceX;
        this.PlanarForceY = PlanarForceY;
        this.PlanarForceZ = PlanarForceZ;
    }
    
    @Override
    final void initialize(ArrayList<CloneableObject> newAttributeList)
    {
        // Positions 0 to 3 follow STEP order, so the list needs at least four entries; a wrong
        // type at any position throws ClassCastException.
        Name = (IfcLabel)newAttributeList.get(0);
        PlanarForceX = (IfcPlanarForceMeasure)newAttributeList.get(1);
        PlanarForceY = (IfcPlanarForceMeasure)newAttributeList.get(2);
        PlanarForceZ = (IfcPlanarForceMeasure)newAttributeList.get(3);
    }
            
    @Override
    final void destruct()
    {
        // The superclass cleanup runs first, then this instance's own listener set is released.
        super.destruct();
        changeListeners = null;
    }
    
    @Override
    final String[] getNonInverseAttributeTypes()
    {
        // The shared static array is returned as is, so callers must not modify it.
        return attributeTypes;
    }

    @Override
    final Class[] getNonInverseAttributeClasses()
    {
        // A new array is built on each call, in the same order as attributeTypes.
        Class[] attributeClasses =
        {
            com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
            com.welvorix.ifc4toolbox.ifc4.IfcPlanarForceMeasure.class,
            com.welvorix.ifc4toolbox.ifc4.IfcPlanarForceMeasure.class,
            com.welvorix.ifc4toolbox.ifc4.IfcPlanarForceMeasure.class
        };
        return attributeClasses;
    }
    
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        // The set is always empty, so getStepLine writes each attribute's value or "$" and never
        // "*". Adding a name here would make that attribute serialize as "*".
        HashSet<String> redefinedDerivedAttributeTypes =
                new HashSet<>();

        return redefinedDerivedAttributeTypes;
    }
    
    @Override
    public String getStepLine()
    {
        String stepLine = "#" + stepLineNumber + "= ";        
        stepLine = stepLine.concat("IFCSTRUCTURALLOADPLANARFORCE" + "(");          
        // Each of the first three attributes ends with ",", and only the last one closes the list.
        if (getRedefinedDerivedAttributeTypes().contains("Name"))
        {
            stepLine = stepLine.concat("*" + ",");
        }
        else
        {
            if (Name != null)
            {
                stepLine = stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
            }
            else
            {
                // A null attribute is written as "$", STEP's marker for an unset value.
                stepLine = stepLine.concat("$" + ",");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("PlanarForceX"))
        {
            stepLine = stepLine.concat("*" + ",");
        }
        else
        {
            if (PlanarForceX != null)
            {
                // Whether IfcPlanarForceMeasure is an interface is passed as the typedParameter flag
                // to the value's own getStepParameter.
                stepLine = stepLine.concat(((RootInterface)PlanarForceX).getStepParameter(IfcPlanarForceMeasure.class.isInterface()) + ",");
            }
            else
            {
                stepLine = stepLine.concat("$" + ",");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("PlanarForceY"))
        {
            stepLine = stepLine.concat("*" + ",");
        }
        else
        {
            if (PlanarForceY != null)
            {
                stepLine = stepLine.concat(((RootInterface)PlanarForceY).getStepParameter(IfcPlanarForceMeasure.class.isInterface()) + ",");
            }
            else
            {
                stepLine = stepLine.concat("$" + ",");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("PlanarForceZ"))
        {
            // The final attribute closes with ");" on every branch, so the line is always
            // terminated.
            stepLine = stepLine.concat("*" + ");");
        }
        else
        {
            if (PlanarForceZ != null)
            {
                stepLine = stepLine.concat(((RootInterface)PlanarForceZ).getStepParameter(IfcPlanarForceMeasure.class.isInterface()) + ");");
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
        // Only the reference is returned, e.g. "#7"; the typedParameter flag is ignored.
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
    final void setStepLineNumber(int stepLineNumberArg)
    {
        // Renumbering fires no change event.
        stepLineNumber = stepLineNumberArg;
    }

    ////////////////////////////////////////////////////////////////////////
    // getter and setter methods for each attribute
    ////////////////////////////////////////////////////////////////////////
    
    public void setPlanarForceX(IfcPlanarForceMeasure PlanarForceX)
    {
        // The event fires after the assignment, so listeners read the new value; the same holds
        // for the Y and Z setters.
        this.PlanarForceX = PlanarForceX;
        fireChangeEvent();
    }
    
    public IfcPlanarForceMeasure getPlanarForceX()
    {
        return PlanarForceX;
    }
    
    public void setPlanarForceY(IfcPlanarForceMeasure PlanarForceY)
    {
        this.PlanarForceY = PlanarForceY;
        fireChangeEvent();
    }
    
    public IfcPlanarForceMeasure getPlanarForceY()
    {
        return PlanarForceY;
    }
    
    public void setPlanarForceZ(IfcPlanarForceMeasure PlanarForceZ)
    {
        this.PlanarForceZ = PlanarForceZ;
        fireChangeEvent();
    }
    
    public IfcPlanarForceMeasure getPlanarForceZ()
    {
        return PlanarForceZ;
    }
    
    @Override
    final AttributeCheckReport checkDemandedAttributes()
    {
        // Nothing is checked, so an empty report is returned even when attributes are null.
        AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
        
        return attributeCheckReport;
    }
    
    @Override
    final void setStepParameter(ArrayList<CloneableObject> attributeList)
    {
        // Stores the given list by reference for getStepParameter to return.
        this.attributeList = attributeList;
    }
    
    @Override
    final ArrayList<CloneableObject> getStepParameter()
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
            // The set is created on the first add, with capacity 1 and load factor 1.
            changeListeners = new HashSet<>(1, 1);
        }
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
        // An empty set is replaced by null, which fireChangeEvent treats as having no listeners.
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
        // Each listener receives this object. Iteration order is unspecified, and changing the
        // listener set from inside a callback throws ConcurrentModificationException.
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
    public Object clone()
    {
        // The copy starts with no listeners, so the setter events below reach no one. Its
        // stepLineNumber is not copied and stays 0 until it is set.
        IfcStructuralLoadPlanarForce newObject = new IfcStructuralLoadPlanarForce();
        // A null attribute is skipped, so it stays null in the copy.
        if (Name != null)
            newObject.setName((IfcLabel)Name.clone());
        if (PlanarForceX != null)
            newObject.setPlanarForceX((IfcPlanarForceMeasure)PlanarForceX.clone());
        if (PlanarForceY != null)
            newObject.setPlanarForceY((IfcPlanarForceMeasure)PlanarForceY.clone());
        if (PlanarForceZ != null)
            newObject.setPlanarForceZ((IfcPlanarForceMeasure)PlanarForceZ.clone());
        return newObject;
    }

    // shallow copy
    @Override
    public Object shallowCopy()
    {
        // The new object shares the same attribute objects, so a mutable value changed through one
        // instance is seen by the other.
        IfcStructuralLoadPlanarForce newObject = new IfcStructuralLoadPlanarForce();
        if (Name != null)
            newObject.setName(Name);
        if (PlanarForceX != null)
            newObject.setPlanarForceX(PlanarForceX);
        if (PlanarForceY != null)
            newObject.setPlanarForceY(PlanarForceY);
        if (PlanarForceZ != null)
            newObject.setPlanarForceZ(PlanarForceZ);
        return newObject;
    }

    // returns a string representation of the entity
    @Override
    public String toString()
    {
        // Yields e.g. "#7 IfcStructuralLoadPlanarForce", or a subclass's simple name if called on
        // a subclass instance.
        return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    // returns the class name of the entity
    @Override
    public String getClassName()
    {
        return "IfcStructuralLoadPlanarForce";
    }
}
