/*
 * Abstract base for solid geometry that adds no attributes of its own: its name and class arrays
 * are empty, its required-attribute report has no entries, and initialize reads nothing. It keeps
 * its own line number, parsed attribute list and lazily created listener set, and writes
 * references to itself as "#" plus the line number. Concrete subclasses must supply clone and
 * shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcSolidModel extends IfcGeometricRepresentationItem
implements 
	IfcBooleanOperand, 
	IfcSolidOrShell,
	ClassInterface
{
	/**
	 * Empty because this level declares no attributes; getNonInverseAttributeClasses matches it
	 * with an empty array.
	 */
	private static final String[] attributeNames = new String[0];

	public IfcSolidModel()
	{
		super();
		attributeList = null;
		listeners = null;
	}
	
	/**
	 * There is nothing to read at this level, so the list is not inspected.
	 */
	@Override
	void initialize(java.util.ArrayList<CloneableObject> attributelist)
	{
	}
	
	@Override
	void destruct() 
	{
		super.destruct();
		listeners = null;		
	}
	
	@Override
	String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{
				};
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
	
	@Override
	public String getStepLine()
	{
		String steplinestr = "#" + stepLineNumber + "= ";
		steplinestr = steplinestr.concat("IFCSOLIDMODEL(");
		
		return steplinestr;
	}
	
	@Override
	public String getStepParameter(boolean forcereference)
	{
		return "#" + stepLineNumber; 
	}

	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	@Override
	void setStepLineNumber(int linenumber)
	{
		stepLineNumber = linenumber;
	}

	/**
	 * The report has no entries, since nothing is required at this level.
	 */
	@Override AttributeCheckReport checkDemandedAttributes() 
	{
		AttributeCheckReport checkreport = new AttributeCheckReport();
		return checkreport;
	}

	@Override 
	void setStepParameter(ArrayList<CloneableObject> attributelist) 
	{
		this.attributeList = attributelist;
	}

	@Override 
	ArrayList<CloneableObject> getStepParameter() 
	{
		return attributeList;
	}
	
	/* ----------------------------------------------
	 * Attributes
	 * ---------------------------------------------- */
	
	private HashSet<ObjectChangeListener> listeners;
	/**
	 * Stored by setStepParameter and returned by getStepParameter; nothing here reads its
	 * contents.
	 */
	private ArrayList<CloneableObject> attributeList;
	/**
	 * Stays 0 until setStepLineNumber runs, and is printed after "#" in references.
	 */
	protected int stepLineNumber;

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) 
	{
		if(listeners==null)
		{
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		listeners.add(listener);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) 
	{
		if(listeners==null) return;
		listeners.remove(listener);
		// Removing the last listener sets the field back to null, which fireChangeEvent checks so
		// it can skip notification.
		if(listeners.size()==0)
		{
			listeners=null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() 
	{
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() 
	{
		if(listeners==null) return;
		for(ObjectChangeListener listener : listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Abstract, so each concrete solid builds its copy from its own attributes.
	 */
	@Override
	public abstract Object clone();

	@Override
	public abstract Object shallowCopy();

	
	/* ----------------------------------------------
	 * Other methods
	 * ---------------------------------------------- */
	
	public String toString()
	{
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	public String getClassName()
	{
		return "IfcSolidModel";
	}
	
}
