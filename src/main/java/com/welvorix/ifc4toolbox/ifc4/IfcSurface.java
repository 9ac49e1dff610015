/*
 * Abstract base for surface entities in the IFC4 STEP model that keeps its own STEP line number, a
 * raw attribute list and a lazily created set of change listeners. It has no attributes of its
 * own, so its checks report nothing and its reference form is just "#" plus the line number.
 * Subclasses must supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

/**
 * EXPRESS definition:
 * 
 * ENTITY IfcSurface 
 * ABSTRACT SUPERTYPE;
 */
public abstract class IfcSurface extends IfcGeometricRepresentationItem implements com.welvorix.ifc4toolbox.ifc4.IfcGeometricSetSelect, com.welvorix.ifc4toolbox.ifc4.IfcSurfaceOrFaceSurface, ClassInterface
{
	/**
	 * The entity declares no attributes of its own, so this array and the one from
	 * getNonInverseAttributeClasses stay empty and index-aligned.
	 */
	private static final String[] ATTRIBUTE_NAMES =
	{
	};

	/**
	 * Stored by setStepParameter and returned unchanged by getStepParameter; nothing else in this
	 * class reads it.
	 */
	private java.util.ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null until the first listener is added and goes back to null once the last one is
	 * removed, so null means no listeners.
	 */
	private java.util.HashSet<ObjectChangeListener> listeners = null;

	protected int stepLineNumber;

	@Override
	void initialize(java.util.ArrayList<CloneableObject> attributes)
	{
	}

	@Override
	void destruct()
	{
		super.destruct();
		// Dropping the listeners after the superclass cleanup makes any later fireChangeEvent
		// return at once.
		listeners = null;
	}

	@Override
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class[]
		{
		};
	}

	@Override
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		java.util.HashSet<String> ret = new java.util.HashSet<String>();

		return ret;
	}

	public String getStepLine()
	{
		String ret = "#" + stepLineNumber + "= ";

		ret = ret.concat("IFCSURFACE" + "(");

		return ret;
	}

	/**
	 * The embedded flag is ignored; a reference is always written as "#" plus the line number,
	 * e.g. "#12".
	 */
	public String getStepParameter(boolean embedded)
	{
		return "#" + stepLineNumber;
	}

    public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport ret = new AttributeCheckReport();

		return ret;
	}

	@Override
	void setStepParameter(java.util.ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}

	@Override
	java.util.ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			// Capacity 1 with load factor 1 sizes the set for a single listener.
			listeners = new java.util.HashSet<ObjectChangeListener>(1, 1);
		}

		this.listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null) return;

		listeners.remove(listener);

		// Resetting an empty set to null keeps the rule that null means no listeners.
		if (listeners.size() == 0)
		{
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (listeners == null) return;

		// The set is walked directly, so a listener must not add or remove listeners on this
		// object from inside its callback.
		for (ObjectChangeListener listener : listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public abstract Object clone();
    

	@Override
	public abstract Object shallowCopy();

	public String toString()
	{
		// Uses the runtime class, so a subclass instance prints its own simple name.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcSurface";
	}
}
