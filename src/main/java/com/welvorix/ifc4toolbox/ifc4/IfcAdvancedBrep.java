/*
 * Models the IFCADVANCEDBREP entity, which has one closed shell in Outer and is read and written
 * as a STEP line. A reader fills it through initialize from an attribute list ordered as in
 * ATTRIBUTE_NAMES. A writer calls setStepLineNumber before getStepLine, because both that line and
 * the references printed by getStepParameter use that number. Changes reach ObjectChangeListener
 * instances through fireChangeEvent; the listener set is created on the first add and dropped when
 * it empties. clone copies the shell deeply and shallowCopy shares it.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

//------------------------------------------------------------------------------
@SuppressWarnings("all")
public class IfcAdvancedBrep extends IfcManifoldSolidBrep implements ClassInterface
{

	/**
	 * Order must match getNonInverseAttributeClasses and the index read in initialize; entry 0 is the Outer
	 * shell.
	 */
	private static final String[] ATTRIBUTE_NAMES =
		{
			"IfcClosedShell",
		};

	/**
	 * Raw attribute values kept by reference from setStepParameter and handed back unchanged by
	 * getStepParameter().
	 */
	private ArrayList<CloneableObject> attributeList = null;
    /**
     * Number printed after # by getStepLine, getStepParameter and toString; it stays 0 until
     * setStepLineNumber is called.
     */
    protected int stepLineNumber;
    /**
     * Null whenever no listener is registered, so fireChangeEvent can return at once.
     */
    private HashSet<ObjectChangeListener> listeners = null;

		//Constructor ----------------------------------------------------------
	public IfcAdvancedBrep ()
	{
	}

	//Constructor ----------------------------------------------------------
	public IfcAdvancedBrep
		(
		  IfcClosedShell Outer
		)
	{
		this.Outer = Outer;
	}

	//Method Definitions ---------------------------------------------------------
	@Override
	void initialize(ArrayList<CloneableObject> attributeValues)
	{
		// Index 0 must hold an IfcClosedShell; an empty list or an entry of another type throws.
		this.Outer = (IfcClosedShell) attributeValues.get(0);
	}

	@Override
	void destruct()
	{
		// Parent cleanup runs first, then this class's own listener set is released.
		super.destruct();
        this.listeners = null;
	}

	@Override
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		Class<?>[] classArray =
			{
				IfcClosedShell.class,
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
		// Example: with step number 12 and an Outer whose parameter text is #7, the result is #12=
		// IFCADVANCEDBREP(#7);, and without an Outer it is #12= IFCADVANCEDBREP($);.
		String stepLine = "#" + this.stepLineNumber + "= ";

		//add the entity name to the step line
		stepLine = stepLine.concat("IFCADVANCEDBREP(");

		// For an instance of this class the set is empty, so Outer is written as a reference or as
		// $, not as *.
		if (getRedefinedDerivedAttributeTypes().contains("Outer"))
			{
				stepLine = stepLine.concat("*);");
			}
		else
			{
				if (Outer != null)
					{
						stepLine = stepLine.concat(((RootInterface)Outer).getStepParameter(IfcClosedShell.class.isInterface()) + ");");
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
		// typedParameter is ignored, so this entity is always referenced by its step number, e.g. "#12".
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	@Override
	void setStepLineNumber(int number)
	{
		this.stepLineNumber = number;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport checkReport = new AttributeCheckReport();
		// Outer counts as given only when it is non-null.
		checkReport.addDemandedAttribute("Outer", (this.Outer != null));
		return checkReport;
	}

	@Override
	void setStepParameter(ArrayList<CloneableObject> AttributeList)
	{
		this.attributeList = AttributeList;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}
        
    //Notification related stuff
    @Override
    public void addObjectChangeListener ( ObjectChangeListener listener )
    {
        if (listeners == null)
        {
            // Capacity 1 and load factor 1 give the new set room for one listener.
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
        // Dropping the empty set restores the null state that fireChangeEvent and the other
        // listener methods test for.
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
            // Each listener receives this entity itself as the changed object.
            listener.ifcModelObjectChange(this);
        }
    }

    @Override
    public Object clone()
    {
        // The copy starts with step number 0 and no listeners; only Outer is carried over, as its
        // own clone.
        IfcAdvancedBrep clone = new IfcAdvancedBrep();
        if (this.Outer != null)
        {
        		clone.setOuter((IfcClosedShell)this.Outer.clone());
	}
        return clone;
	}

    @Override
    public Object shallowCopy()
    {
        IfcAdvancedBrep clone = new IfcAdvancedBrep();
        if (this.Outer != null)
        {
		// The copy refers to the same shell instance as this entity.
		clone.setOuter(this.Outer);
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
        // getClass gives the runtime class, so a subclass instance prints its own name, e.g. #12
        // IfcAdvancedBrepWithVoids.
        builder.append(this.getClass().getSimpleName());
        return builder.toString();
    }

	@Override
	public String getClassName()
	{
		return "IfcAdvancedBrep";
	}
}
//------------------------------------------------------------------------------
