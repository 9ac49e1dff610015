package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Rectangular extent given by two lengths along the local x and y axes. Both are demanded, and
 * they are always written in the order SizeInX, SizeInY.
 */
public class IfcPlanarExtent extends IfcGeometricRepresentationItem implements ClassInterface
{

	/**
	 * Shared static array that getNonInverseAttributeTypes returns as is. Its order must match
	 * initialize and getStepLine.
	 */
	private static final String[] attributeTypeNames = new String[] {"IfcLengthMeasure", "IfcLengthMeasure" };
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Stays null until the first listener is added and goes back to null when the last one is
	 * removed, so objects without listeners hold no set.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

/**
 * The step line number of this entity. 
 * It is equal to the label, that identifies this entity within a STEP data file.
 * It is set when the STEP data file containing this entity is read.
 */
	protected int stepLineNumber;
	/**
	 * Attribute: SizeInX<br>
	 * Size along the local x axis.
	 */
	protected IfcLengthMeasure SizeInX;
	/**
	 * Attribute: SizeInY<br>
	 * Size along the local y axis.
	 */
	protected IfcLengthMeasure SizeInY;

	public IfcPlanarExtent()
	{
	}

	public IfcPlanarExtent(IfcLengthMeasure _SizeInX, IfcLengthMeasure _SizeInY)
	{
		SizeInX = _SizeInX;
		SizeInY = _SizeInY;
	}

	/**
	 * Unlike setSizeInX and setSizeInY, this assigns both fields directly and notifies no
	 * listeners.
	 */
	public void setParameters(IfcLengthMeasure _SizeInX, IfcLengthMeasure _SizeInY)
	{
		SizeInX = _SizeInX;
		SizeInY = _SizeInY;
	}

    /**
     * Assigns the attribute values of this class to the object.
     * @param attributes a list of objects containing the attribute values in the order in which they are defined. 
     */
	@Override
	void initialize(ArrayList<CloneableObject> attributes)
	{
		// The list must hold at least two entries in schema order. A null entry leaves the
		// attribute unset, and a wrong type throws ClassCastException.
		SizeInX = (IfcLengthMeasure)attributes.get(0);
		SizeInY = (IfcLengthMeasure)attributes.get(1);
	}


/**
 * Resets the current state of the object and removes all change listeners.
 */
	@Override
	void destruct()
	{
		// The parent state is reset before this class drops its listeners.
		super.destruct();
		listeners = null;
	}


	@Override
	String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		Class<?>[] attributeClasses = {IfcLengthMeasure.class, IfcLengthMeasure.class };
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
		// Always empty here, so the '*' branches in getStepLine are taken only if a subclass
		// overrides this. A new set is built on every call.
		return new HashSet<String>();
	}


/**
 * Returns the complete STEP data line for this object.
 * This string can then be written to a file.
 */
	@Override
	public String getStepLine()
	{
		// With line number 12 and both sizes null this yields "#12= IFCPLANAREXTENT($,$);". An
		// unset attribute is written as '$'.
		String stepLine = "#"+this.stepLineNumber+"= ";
		stepLine = stepLine.concat("IFCPLANAREXTENT(");

		if(getRedefinedDerivedAttributeTypes().contains("SizeInX"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			// The typed form is requested only when the declared attribute type is an interface.
			if(SizeInX != null)
				stepLine = stepLine.concat(((RootInterface)SizeInX).getStepParameter(IfcLengthMeasure.class.isInterface())+",");
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("SizeInY"))
		{
			stepLine = stepLine.concat("*);");
		}
		else
		{
			if(SizeInY != null)
				stepLine = stepLine.concat(((RootInterface)SizeInY).getStepParameter(IfcLengthMeasure.class.isInterface())+");");
			else
			{
				stepLine = stepLine.concat("$);");
			}
		}
		return stepLine;
	}

	/**
	 * Entities are always referenced by label, so the flag is ignored and "#12" is returned either
	 * way.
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
	void setStepLineNumber(int id)
	{
		this.stepLineNumber = id;
	}


	/**
	 * Sets the value for the attribute SizeInX.
	 */
	public void setSizeInX(IfcLengthMeasure value)
	{
		this.SizeInX = value;
		fireChangeEvent();
	}

	/**
	 * Returns the value for the attribute SizeInX.
	 */
	public IfcLengthMeasure getSizeInX()
	{
		return SizeInX;
	}


	/**
	 * Sets the value for the attribute SizeInY.
	 */
	public void setSizeInY(IfcLengthMeasure value)
	{
		this.SizeInY = value;
		fireChangeEvent();
	}

	/**
	 * Returns the value for the attribute SizeInY.
	 */
	public IfcLengthMeasure getSizeInY()
	{
		return SizeInY;
	}


	/**
	 * Checks, wether all attributes that are demanded by the EXPRESS schema are filled by values.
	 * This method is used internally by other classes and should not be called by users of this library. 
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("SizeInX", SizeInX != null);
		report.addDemandedAttribute("SizeInY", SizeInY != null);
		return report;
	}


    /**
     * This method is used only internally, and should not be called by users of this library.
     * Sets the list of attribute values to the specified list.
     * @param attributes a list of attribute values
     */
	@Override
	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}
	
    /**
     * This method is used only internally, and should not be called by users of this library.
     * @return the list of attribute values
     */
	@Override
	ArrayList<CloneableObject> getStepParameter()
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
		// Listeners must not add or remove listeners on this object inside the callback, because
		// the set is iterated directly.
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
		// Each attribute is cloned. The copy keeps line number 0 and has no listeners, so the
		// setter events reach nobody.
		IfcPlanarExtent copy = new IfcPlanarExtent();
		if(SizeInX != null)
			copy.setSizeInX((IfcLengthMeasure)SizeInX.clone());
		if(SizeInY != null)
			copy.setSizeInY((IfcLengthMeasure)SizeInY.clone());
		return copy;
	}

	@Override
	public Object shallowCopy()
	{
		// The copy shares the same attribute objects, so a change to one of them is seen by both.
		IfcPlanarExtent copy = new IfcPlanarExtent();
		if(SizeInX != null)
			copy.setSizeInX(SizeInX);
		if(SizeInY != null)
			copy.setSizeInY(SizeInY);
		return copy;
	}

	@Override
	public String toString()
	{
		// Uses the runtime class name, so a subclass prints its own name. getClassName always
		// returns the fixed literal.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcPlanarExtent";
	}

}
