/*
 * Holds the two optional label attributes that all representation contexts share and writes them
 * as one STEP data line. Values arrive without events through the constructor, setParameters or
 * initialize, or one at a time through setters that notify listeners. getStepLine later reads them
 * in ATTRIBUTE_TYPES order. Change listeners live in a lazily created set that is null whenever it
 * is empty. Concrete subclasses must supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Abstract base of the contexts in which representations are given.
 */
public abstract class IfcRepresentationContext extends InternalAccessClass implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcLabel"};
	/**
	 * Raw parameter list stored by setStepParameter and handed back by getStepParameter; no other
	 * method here reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null until the first listener is added and reset to null when the last one is removed, so
	 * null means no listener.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Number n of this object's '#n' entity line; stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcLabel ContextIdentifier;
	protected IfcLabel ContextType;
	/**
	 * Representations that refer to this context; nothing in this class fills it, and destruct
	 * drops it.
	 */
	protected SET<IfcRepresentation> RepresentationsInContext_Inverse;

	/**
	 * Leaves both attributes null and the step line number 0.
	 */
	public IfcRepresentationContext()
	{
		super();
	}

	public IfcRepresentationContext(IfcLabel ContextIdentifier,IfcLabel ContextType)
	{
		super();
		this.ContextIdentifier = ContextIdentifier;
		this.ContextType = ContextType;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcLabel ContextIdentifier,IfcLabel ContextType)
	{
		this.ContextIdentifier = ContextIdentifier;
		this.ContextType = ContextType;
	}

	/**
	 * Sets both attributes by position without firing a change event; a list shorter than two
	 * entries throws IndexOutOfBoundsException and an entry of another type throws
	 * ClassCastException.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.ContextIdentifier = (IfcLabel)parameters.get(0);
		this.ContextType = (IfcLabel)parameters.get(1);
	}

	/**
	 * Releases the listeners and the inverse set; the two attribute values stay as they are.
	 */
	void destruct()
	{
		this.listeners = null;
		this.RepresentationsInContext_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call, index for index parallel to ATTRIBUTE_TYPES.
		return new Class<?>[]{IfcLabel.class,IfcLabel.class};
	}

	/**
	 * Names of attributes to be written as '*'; the set is empty here, so getStepLine writes '*'
	 * only when a subclass overrides this method.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Writes '#n= IFCREPRESENTATIONCONTEXT(a,b);' where each slot is '*' for a redefined derived
	 * attribute, '$' for null, or the value's own parameter text. For example, with stepLineNumber
	 * 5, no identifier and a type whose parameter text is T, the result is '#5=
	 * IFCREPRESENTATIONCONTEXT($,T);'. The keyword is fixed in this method, whatever the runtime
	 * class is.
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCREPRESENTATIONCONTEXT(");
		// The typed flag passed on is whether the declared attribute type is an interface.
		if(this.getRedefinedDerivedAttributeTypes().contains("ContextIdentifier")) line = line.concat("*,");
		else if(this.ContextIdentifier != null) line = line.concat(((RootInterface)this.ContextIdentifier).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ContextType")) line = line.concat("*);");
		else if(this.ContextType != null) line = line.concat(((RootInterface)this.ContextType).getStepParameter(IfcLabel.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Unlike setParameters, each single setter notifies listeners, even when the value is
	 * unchanged or null.
	 */
	public void setContextIdentifier(IfcLabel ContextIdentifier)
	{
		this.ContextIdentifier = ContextIdentifier;
		this.fireChangeEvent();
	}

	public IfcLabel getContextIdentifier()
	{
		return this.ContextIdentifier;
	}

	public void setContextType(IfcLabel ContextType)
	{
		this.ContextType = ContextType;
		this.fireChangeEvent();
	}

	public IfcLabel getContextType()
	{
		return this.ContextType;
	}

	public SET<IfcRepresentation> getRepresentationsInContext_Inverse()
	{
		// Returns a new SET built from the inverse set, or null rather than an empty set when
		// nothing was ever registered.
		if (this.RepresentationsInContext_Inverse != null) return new SET<IfcRepresentation>(this.RepresentationsInContext_Inverse);
		else return null;
	}

	/**
	 * No attribute of this entity is demanded, so the report stays empty.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		return attributeCheckReport;
	}

	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	/**
	 * Walks the live listener set and passes this object to each listener; with no listeners it
	 * returns at once.
	 */
	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	public abstract Object clone();

	public abstract Object shallowCopy();

	/**
	 * Gives '#n ' followed by the runtime class's simple name, so a subclass instance shows its
	 * own name.
	 */
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	/**
	 * Returns this fixed name, not the runtime subclass name, unless a subclass overrides it.
	 */
	public String getClassName()
	{
		return "IfcRepresentationContext";
	}

}
