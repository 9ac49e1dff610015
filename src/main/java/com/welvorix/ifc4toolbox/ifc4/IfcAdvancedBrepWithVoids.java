/*
 * Models the IFCADVANCEDBREPWITHVOIDS entity, which adds a SET of closed shells in Voids to the
 * Outer shell it inherits from IfcAdvancedBrep. Reading fills Outer and Voids through initialize
 * from indexes 0 and 1, and getStepLine writes them in the same order. Both must be non-null for
 * checkDemandedAttributes to pass. setVoids and the add, clear and remove methods notify
 * listeners; clear and remove do so only when Voids already exists. The constructor, setParameters
 * and initialize assign without an event. Initialization, the attribute layout and the check are
 * final, so subclasses cannot change them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

//------------------------------------------------------------------------------
@SuppressWarnings("all")
public class IfcAdvancedBrepWithVoids extends IfcAdvancedBrep implements ClassInterface
{

	/**
	 * Order must match getNonInverseAttributeClasses and initialize, with index 0 for Outer and index 1 for
	 * Voids.
	 */
	private static final String[] ATTRIBUTE_NAMES =
		{
			"IfcClosedShell",
			"SET<IfcClosedShell>",
		};

	/**
	 * Kept by reference from setStepParameter; it is separate from the parent's private list of
	 * the same name.
	 */
	private ArrayList<CloneableObject> attributeList = null;
    /**
     * Hides the parent's field of the same name; this class's getStepLine, getStepParameter,
     * getStepLineNumber and setStepLineNumber all use this one.
     */
    protected int stepLineNumber;
	/**
	 * Null means no set was given, which checkDemandedAttributes reports as missing; an empty set passes
	 * the check.
	 */
	protected SET<IfcClosedShell> Voids;
    /**
     * Separate from the parent's listener set; destruct clears both, this one after
     * super.destruct.
     */
    private HashSet<ObjectChangeListener> listeners = null;

		//Constructor ----------------------------------------------------------
	public IfcAdvancedBrepWithVoids ()
	{
	}

	//Constructor ----------------------------------------------------------
	public IfcAdvancedBrepWithVoids
		(
		  IfcClosedShell Outer,
		  SET<IfcClosedShell> Voids
		)
	{
		this.Outer = Outer;
		this.Voids = Voids;
	}

	//Method Definitions ---------------------------------------------------------
    
    public void setParameters
		(
		  IfcClosedShell Outer,
		  SET<IfcClosedShell> Voids
		)
	{
		// Assigns both attributes without firing a change event, unlike setVoids.
		this.Outer = Outer;
		
		this.Voids = Voids;
	}


	@Override
	final void initialize(ArrayList<CloneableObject> attributeValues)
	{

		this.Outer = (IfcClosedShell) attributeValues.get(0);
		
		// The cast is unchecked, so the element type inside the SET is not verified here.
		this.Voids = (SET<IfcClosedShell>) attributeValues.get(1);
	}

	@Override
	final void destruct()
	{
		super.destruct();
        this.listeners = null;
	}

	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		Class<?>[] classArray =
			{
				IfcClosedShell.class,
				SET.class,
			};
		return classArray;
	}
 
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redefinedList = new HashSet<String>(
			);
		return redefinedList;
	}

	@Override
	public String getStepLine()
	{
		// Example: with step number 20, an Outer whose parameter text is #7 and a null Voids, the
		// result is #20= IFCADVANCEDBREPWITHVOIDS(#7,$);.
		String stepLine = "#" + this.stepLineNumber + "= ";

		//add the entity name to the step line
		stepLine = stepLine.concat("IFCADVANCEDBREPWITHVOIDS(");

		// getRedefinedDerivedAttributeTypes returns an empty set here, so each attribute is
		// written as a reference or as $ and the * branches are not reached.
		if (getRedefinedDerivedAttributeTypes().contains("Outer"))
			{
				stepLine = stepLine.concat("*,");
			}
		else
			{
				if (Outer != null)
					{
						stepLine = stepLine.concat(((RootInterface)Outer).getStepParameter(IfcClosedShell.class.isInterface()) + ",");
					}
				else
					{
						stepLine = stepLine.concat("$,");
					}
			}

		if (getRedefinedDerivedAttributeTypes().contains("Voids"))
			{
				stepLine = stepLine.concat("*);");
			}
		else
			{
				if (Voids != null)
					{
						stepLine = stepLine.concat(((RootInterface)Voids).getStepParameter(IfcClosedShell.class.isInterface()) + ");");
					}
				else
					{
						stepLine = stepLine.concat("$);");
					}
			}
		return stepLine;
	}

	@Override
	public String getStepParameter(boolean typedParameter)
	{
		// The flag is ignored, so only #number is returned.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int number)
	{
		this.stepLineNumber = number;
	}
	//setVoids ----------------------------------------------

	public void setVoids(SET<IfcClosedShell> Voids)
	{
		// Stores the caller's SET itself, so later changes made through the caller's reference
		// raise no change event.
		this.Voids = Voids;
		fireChangeEvent();
	}

	//getVoids ----------------------------------------------

	public SET<IfcClosedShell> getVoids()
	{
		if (Voids != null)
			{
				// Returns a new SET object built from Voids, not the field itself, and null when
				// no set exists.
				return new SET<IfcClosedShell> (Voids);
			}
		return null;
	}
	
	public void addVoids(IfcClosedShell item)
	{
		// The first add creates the set, so afterwards Voids is non-null and counts as given.
		if (this.Voids == null)
			{
				this.Voids = new SET<IfcClosedShell> ();
			}
		this.Voids.add(item);
		fireChangeEvent();
	}
		
	public void addAllVoids(Collection<IfcClosedShell> newArray)
	{
		if (this.Voids == null)
			{
				this.Voids = new SET<IfcClosedShell> ();
			}
		this.Voids.addAll(newArray);
		fireChangeEvent();
	}
	
	public void clearVoids()
	{
		if (this.Voids != null)
			{
				// Leaves an empty set rather than null, so Voids still counts as given.
				this.Voids.clear();
				fireChangeEvent();
			}
	}
	
	public void removeVoids(IfcClosedShell item)
	{
		if (this.Voids != null)
			{
				this.Voids.remove(item);
				// The event fires even when item was not in the set.
				fireChangeEvent();
			}
	}
	
	public void removeAllVoids(Collection<IfcClosedShell> newArray)
	{
		if (this.Voids != null)
			{
				this.Voids.removeAll(newArray);
				fireChangeEvent();
			}
	}
	
	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport checkReport = new AttributeCheckReport();
		checkReport.addDemandedAttribute("Outer", (this.Outer != null));
		checkReport.addDemandedAttribute("Voids", (this.Voids != null));
		return checkReport;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> AttributeList)
	{
		this.attributeList = AttributeList;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}
        
    //Notification related stuff
    @Override
    public void addObjectChangeListener ( ObjectChangeListener listener )
    {
        if (listeners == null)
        {
            // Created on the first registration and set back to null when the last listener is
            // removed.
            listeners = new HashSet<ObjectChangeListener>(1, 1);
        }
        listeners.add(listener);
    }
    //---------------------------
    
    @Override
    public void removeObjectChangeListener(ObjectChangeListener listener)
    {
        if (listeners == null)
        {
            return;
        }
        listeners.remove(listener);
        if (listeners.size() == 0)
        {
            listeners = null;
        }
    }
    
    @Override
    public void removeAllObjectChangeListeners()
    {
        this.listeners = null;
    }

    //--------------------------------------------------------------------------
    @Override
    protected void fireChangeEvent()
    {
        if (listeners == null)
        {
            return;
        }
        for (ObjectChangeListener listener : listeners)
        {
            listener.ifcModelObjectChange(this);
        }
    }
    
    @Override
    public Object clone()
    {
        // The copy starts with step number 0 and no listeners.
        IfcAdvancedBrepWithVoids clone = new IfcAdvancedBrepWithVoids();
        if (this.Outer != null)
        {
		clone.setOuter((IfcClosedShell)this.Outer.clone());
	}
        if (this.Voids != null)
        {
		// SET.clone supplies the copy, and setVoids fires on the new object, which has no
		// listeners yet.
		clone.setVoids((SET<IfcClosedShell>)this.Voids.clone());
	}
        return clone;
	}

    @Override
    public Object shallowCopy()
    {
        IfcAdvancedBrepWithVoids clone = new IfcAdvancedBrepWithVoids();
        if (this.Outer != null)
        {
		clone.setOuter(this.Outer);
	}
        if (this.Voids != null)
        {
		// Both objects then hold the same SET instance, so addVoids or removeVoids on either one
		// changes the Voids of the other.
		clone.setVoids(this.Voids);
	}
        return clone;
	}

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("#");
        builder.append(this.getStepLineNumber());
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        return builder.toString();
    }

	@Override
	public String getClassName()
	{
		return "IfcAdvancedBrepWithVoids";
	}
}
//------------------------------------------------------------------------------
