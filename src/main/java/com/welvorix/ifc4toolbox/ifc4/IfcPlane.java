package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * EXPRESS Entity description:<div class="schema_level_indication"><span class="level_name_shortcut">I</span>Entity <span class="entity_name">IfcPlane</span> in Schema <span class="schema_name">IFC4</span></div>
 */
public class IfcPlane extends IfcElementarySurface implements ClassInterface
{

	/**
	 * The single attribute is Position, inherited from IfcElementarySurface. Its slot must match
	 * initialize and getStepLine.
	 */
	private static final String[] attributeTypeNames = new String[] {"IfcAxis2Placement3D" };
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;

/**
 * The step line number of this entity. 
 * It is equal to the label, that identifies this entity within a STEP data file.
 * It is set when the STEP data file containing this entity is read.
 */
	protected int stepLineNumber;

	public IfcPlane()
	{
	}

	/**
	 * Assigns the inherited Position directly without notifying listeners.
	 */
	public IfcPlane(IfcAxis2Placement3D _Position)
	{
		Position = _Position;
	}

    /**
     * Assigns the attribute values of this class to the object.
     * @param attributes a list of objects containing the attribute values in the order in which they are defined. 
     */
	@Override
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		// The Attribute Position is inherited from IfcElementarySurface
		Position = (IfcAxis2Placement3D)attributes.get(0);
	}


/**
 * Resets the current state of the object and removes all change listeners.
 */
	@Override
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}


	/**
	 * Most overrides here are final, so subclasses cannot change how attributes are read, checked
	 * or numbered. They can still override getStepLine and getRedefinedDerivedAttributeTypes.
	 */
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		Class<?>[] attributeClasses = {IfcAxis2Placement3D.class };
		return attributeClasses;
	}

	/**
	 * Creates a set of strings that contains the names of all redefined derived attributes
	 * of the hierarchy path connected to this class. 
	 * These strings will then be contained in the STEP file in asterisks ('*') instead 
	 * of a proper value during the serialization process.
	 * @return a set of strings
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty, so the '*' branch in getStepLine is taken only if a subclass overrides this.
		return new HashSet<String>();
	}


/**
 * Returns the complete STEP data line for this object. 
 * This string can then be written to a file.
 */
	@Override
	public String getStepLine()
	{
		// A plane without a position is written as "#7= IFCPLANE($);" for line number 7. Position
		// is the only attribute, so the line closes right after it.
		String stepLine = "#"+this.stepLineNumber+"= ";
		stepLine = stepLine.concat("IFCPLANE(");

		if(getRedefinedDerivedAttributeTypes().contains("Position"))
		{
			stepLine = stepLine.concat("*);");
		}
		else
		{
			// The typed form is requested only when the declared type is an interface.
			if(Position != null)
				stepLine = stepLine.concat(((RootInterface)Position).getStepParameter(IfcAxis2Placement3D.class.isInterface())+");");
			else
			{
				stepLine = stepLine.concat("$);");
			}
		}
		return stepLine;
	}

	/**
	 * Entity references ignore the flag and are always "#" plus the line number.
	 */
	@Override
	public String getStepParameter(boolean typedParameter)
	{
		return "#"+stepLineNumber;
	}

/**
 * Returns the line number of this object. 
 * It is equal to the label, that identifies this entity within a STEP data file.
 * It is set when the STEP data file containing this entity is read.
 * @return the line number
 */
	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	/**
	 * Sets the STEP line number for this object.
	 * @param id the STEP line number
	 */
	@Override
	final void setStepLineNumber(int id)
	{
		this.stepLineNumber = id;
	}


	/**
	 * Checks, wether all attributes that are demanded by the EXPRESS schema are filled by values.
	 * This method is used internally by other classes and should not be called by users of this library. 
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		// The report records whether Position is set. Nothing is thrown here when it is null.
		AttributeCheckReport report = new AttributeCheckReport();
		// Position is inherited from IfcElementarySurface
		report.addDemandedAttribute("Position", Position != null);
		return report;
	}


    /**
     * This method is used only internally, and should not be called by users of this library.
     * Sets the list of attribute values to the specified list.
     * @param attributes a list of attribute values
     */
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}
	
    /**
     * This method is used only internally, and should not be called by users of this library.
     * @return the list of attribute values
     */
	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}

	/**
	 * Adds a change listener to this object.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1,1.0f);
		listeners.add(listener);
	}

	/**
	 * Removes a change listener from this object.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null)
			return;
		listeners.remove(listener);
		// Dropping the emptied set lets fireChangeEvent return early.
		if(listeners.size() == 0)
			listeners = null;
	}

	/**
	 * Removes all change listeners from this object.
	 */
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	@Override
	protected void fireChangeEvent()
	{
		if(listeners == null)
			return;
		// Listeners must not change this object's listener set inside the callback, because the
		// set is iterated directly.
		Iterator<ObjectChangeListener> i = listeners.iterator();
		while(i.hasNext())
		{
			ObjectChangeListener l = i.next();
			l.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone()
	{
		// Deep copy of the placement. The line number stays 0, and listeners are not copied.
		IfcPlane copy = new IfcPlane();
		if(Position != null)
			copy.setPosition((IfcAxis2Placement3D)Position.clone());
		return copy;
	}

	@Override
	public Object shallowCopy()
	{
		// The copy shares the same placement object with this plane.
		IfcPlane copy = new IfcPlane();
		if(Position != null)
			copy.setPosition(Position);
		return copy;
	}

	@Override
	public String toString()
	{
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcPlane";
	}

}
