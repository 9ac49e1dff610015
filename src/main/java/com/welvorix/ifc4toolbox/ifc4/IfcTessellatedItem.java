/*
 * Abstract base for tessellated geometric items that has no attributes of its own. Its attribute
 * name and class lists are empty, its attribute check reports nothing, and its STEP line holds
 * only the entity keyword. It keeps a STEP line number, the raw attribute list given to
 * setStepParameter, and a change-listener set that is created lazily and reset to null when empty.
 * Concrete subclasses supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcTessellatedItem extends IfcGeometricRepresentationItem implements ClassInterface
{

	/*
	 * ------------------- Private members -------------------
	 */

	private static final String[] ATTRIBUTE_NAMES =
	{
	};

	/**
	 * Raw attribute list stored by setStepParameter and returned unchanged by getStepParameter;
	 * initialize does not read it in this class.
	 */
	private ArrayList<CloneableObject> attributes = null;

	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Used twice: getStepLine writes it after '#' to start the entity line, and getStepParameter
	 * writes the same '#n' as the reference other entities use.
	 */
	protected int stepLineNumber;

	// No constructor is necessary since no attributes are contained in this class (only the constructor of the super
	// class has to be called, which is done automatically)

	@Override
	void initialize(ArrayList<CloneableObject> attributes)
	{

	}

	@Override
	void destruct()
	{
		super.destruct();

		// Reset the change listeners as well (not only the attributes)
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
		return new Class<?>[]
		{
		};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redefinedAttributes = new HashSet<String>();

		return redefinedAttributes;
	}

	@Override
	public String getStepLine()
	{
		String ret = "#" + stepLineNumber + "= ";
		ret = ret.concat("IFCTESSELLATEDITEM(");

		return ret;
	}

	@Override
	public String getStepParameter(boolean typedParameter)
	{
		// The typed flag is ignored, so a line number of 7 is referenced as #7 in both forms.
		return "#" + this.stepLineNumber;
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
		AttributeCheckReport report = new AttributeCheckReport();

		return report;
	}

	@Override
	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// Lazy initialization
		if (this.listeners == null)
		{
			// Capacity 1 with load factor 1 keeps the set small for the common single listener;
			// adding an equal listener twice stores it once.
			this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		}

		this.listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (this.listeners == null)
		{
			return;
		}

		this.listeners.remove(listener);

		// Dropping the emptied set keeps null as the only marker for no listeners, which
		// fireChangeEvent tests first.
		if (this.listeners.size() == 0)
		{
			this.listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	@Override
	protected void fireChangeEvent()
	{
		if (this.listeners == null)
		{
			return;
		}

		for (ObjectChangeListener listener : this.listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public abstract Object clone();

	@Override
	public abstract Object shallowCopy();

	@Override
	public String toString()
	{
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName()
	{
		return "IfcTessellatedItem";
	}

}
