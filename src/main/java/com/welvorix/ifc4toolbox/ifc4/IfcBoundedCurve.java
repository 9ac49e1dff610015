/*
 * Abstract base for bounded curves in the STEP model that declares no attributes of its own. It
 * keeps a STEP line number, which it uses both to reference itself and to open its entity line,
 * and it stores the raw parameter list passed to setStepParameter. A lazily created set of change
 * listeners is notified by fireChangeEvent and cleared by destruct after the superclass teardown.
 * Concrete subclasses supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcBoundedCurve extends IfcCurve implements IfcCurveOrEdgeCurve, com.welvorix.step.core.ClassInterface
{
	public IfcBoundedCurve()
	{
	}

	/**
	 * Does nothing, because this level declares no attributes whose references would need
	 * resolving.
	 */
	void initialize(ArrayList<com.welvorix.step.core.CloneableObject> refs)
	{
		
	}
	
	void destruct()
	{
		super.destruct();
		
		this.listeners = null;
	}
	
	private static final String[] ATTRIBUTE_NAMES = new String[]{};

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] {};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
		
	/**
	 * Returns only the header without parameters or a closing parenthesis, e.g. stepLineNumber 12
	 * gives "#12= IFCBOUNDEDCURVE(".
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line += "IFCBOUNDEDCURVE(";
		
		return line;
	}

	/**
	 * typedParameter is ignored, so the result is always the reference form, e.g. "#12".
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return "#" +this.stepLineNumber;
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
	 * Stays empty because no attributes are demanded at this level.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{	
		AttributeCheckReport report = new AttributeCheckReport();

		return report;
	}
	
	private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;
	
	void setStepParameter(java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes)
	{
		this.attributes = attributes;
	}
	
	java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter()
	{
		return this.attributes;
	}
	
	/**
	 * Null until the first listener is added, and created sized for a single entry.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(this.listeners == null)
			this.listeners = new HashSet<ObjectChangeListener>(1, 1f);
		
		this.listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(this.listeners == null)
			return;
		
		this.listeners.remove(listener);
		
		// An emptied set goes back to null, which is the same no-listener state that
		// fireChangeEvent checks.
		if(this.listeners.size() == 0)
			this.listeners = null;
	}
	
	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}
	
	protected void fireChangeEvent()
	{
		if(listeners == null)
			return;
		
		// Every registered listener receives this instance, in the set's iteration order, which is
		// unspecified.
		for(ObjectChangeListener listener:this.listeners)
			listener.ifcModelObjectChange(this);
	}
	
	public abstract Object clone();

	public abstract Object shallowCopy();
	
	/**
	 * Uses the runtime class name, e.g. "#12 " followed by the subclass's simple name.
	 */
	public String toString()
	{
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	/**
	 * Zero until setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	/**
	 * Fixed name, so subclasses that do not override it still report this one.
	 */
	public String getClassName()
	{
		return "IfcBoundedCurve";
	}
}
