package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Abstract supertype of the CSG primitives, each located by a 3D axis placement.
 */
public abstract class IfcCsgPrimitive3D extends IfcGeometricRepresentationItem implements IfcBooleanOperand, IfcCsgSelect, ClassInterface
{
	/**
	 * There is one attribute, read by initialize at index 0 and written as the only STEP
	 * parameter.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[] { "IfcAxis2Placement3D" };

	/*
	 * The attribute list this object was created from.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/*
	 * All registered change listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/*
	 * The ID of the corresponding IFC-express entity.
	 */
	protected int stepLineNumber;

	/**
	 * ATTRIBUTE Position : IfcAxis2Placement3D
The location and orientation of the primitive.
	 */
	protected IfcAxis2Placement3D Position;

	// Contructors

	/**
	 * Default constructor. Create an empty object of this class. Attributes have to be set later by {@link #setParameters}, {@link #initialize} or each
	 * attribute separately.
	 */
	public IfcCsgPrimitive3D()
	{
		super();
	}

	/**
	 * Constructor. Create an object of this class and set attributes.
	 * 
	 * @param Position
	 */
	public IfcCsgPrimitive3D(IfcAxis2Placement3D Position)
	{
		super();
		// Unlike IfcCrewResourceType, no inverse relationships are updated here. Neither this
		// constructor nor setParameters notifies listeners.
		this.Position = Position;
	}

	/**
	 * Set all attributes of the object at once.
	 * 
	 * @param Position
	 */
	public void setParameters(IfcAxis2Placement3D Position)
	{
		this.Position = Position;
	}

	/*
	 * Method used by the parser to set all attributes.
	 */
	void initialize(ArrayList<CloneableObject> attributes)
	{
		// The list must hold at least one entry. An entry of another type throws
		// ClassCastException.
		Position = (IfcAxis2Placement3D) attributes.get(0);
	}

	/*
	 * Method used by the parser to initialize the object.
	 */
	void destruct()
	{
		// Only the listeners are dropped here. The attributes field and stepLineNumber keep their
		// values.
		super.destruct();
		listeners = null;
	}

	/**
	 * Get the type names of all attributes.
	 */
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	/*
	 * Get class/type of all attributes.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] { IfcAxis2Placement3D.class };
	}

	/*
	 * Return all attributes that redefine a supertype attribute.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Get the STEP line corresponding to this ifc-class to be written to a
	 * STEP file.
	 */
	public String getStepLine()
	{
		String stepline = "#" + stepLineNumber + "= ";

		// The entity name is fixed. A subclass that does not override getStepLine writes this
		// abstract name instead of its own.
		stepline = stepline + "IFCCSGPRIMITIVE3D(";

		if (getRedefinedDerivedAttributeTypes().contains("Position"))
			stepline = stepline + "*);";
		else
		{
			// With Position null at line 7 this gives "#7= IFCCSGPRIMITIVE3D($);". The single
			// attribute closes the line directly with ");".
			if (Position != null)
				stepline = stepline + ((RootInterface) Position).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ");"; // 1
			else
				stepline = stepline + "$);"; // 1
		}

		return stepline;
	}

	/**
	 * Return the STEP parameter of this object, a reference to its STEP line ("#" followed by the line number).
	 */
	public String getStepParameter(boolean typedParameter)
	{
		// References give only the line number, which is 0 until setStepLineNumber is called.
		return "#" + stepLineNumber;
	}

	/**
	 * Returns the ID used for this object when STEP file was parsed. This line number is the ID of the corresponding
	 * IFC-express entity. (Is only valid if entity was read from a STEP file.)
	 */
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	/**
	 * Set the ID that should be used for this object when it is written to a STEP file.
	 * This line number is the ID of the corresponding IFC-express entity.
	 */
	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Position
The location and orientation of the primitive.
	 */
	public void setPosition(IfcAxis2Placement3D Position)
	{
		// Only this setter notifies listeners. Assignments made through the constructor,
		// setParameters or initialize do not.
		this.Position = Position;
		fireChangeEvent();
	}

	/**
	 * Position
The location and orientation of the primitive.
	 */
	public IfcAxis2Placement3D getPosition()
	{
		return Position;
	}
	

	/*
	 * Check mandatory attributes and return a report telling which of them are set.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport retval = new AttributeCheckReport();
		// Position is the only demanded attribute, so a primitive without a placement is reported
		// as incomplete.
		retval.addDemandedAttribute("Position", Position != null);
		return retval;
	}

	/*
	 * Set reference to the attribute list.
	 */
	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	/*
	 * Get reference to the attribute list.
	 */
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}

	/**
	 * Add an object change listener. It will be notified if the object was changed.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		listeners.add(listener);
	}

	/**
	 * Remove an object change listener which was added before.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			return;
		listeners.remove(listener);
		// The set is dropped when it becomes empty, so fireChangeEvent returns early.
		if (listeners.size() == 0)
			listeners = null;
	}

	/**
	 * Remove all listeners (of all types).
	 */
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	/*
	 * Notify all listeners that this object was changed.
	 */
	protected void fireChangeEvent()
	{
		if (listeners == null)
			return;

		// Adding or removing listeners from within a callback makes the next iteration step throw
		// ConcurrentModificationException.
		for (ObjectChangeListener listener : listeners)
			listener.ifcModelObjectChange(this);
	}

	/*
	 * (non-Javadoc)
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public abstract Object clone();

	/*
	 * (non-Javadoc)
	 * @see com.welvorix.step.core.CloneableObject#shallowCopy()
	 */
	public abstract Object shallowCopy();

	/**
	 * Get a short description of this object.
	 */
	public String toString()
	{
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcCsgPrimitive3D";
	}
}
