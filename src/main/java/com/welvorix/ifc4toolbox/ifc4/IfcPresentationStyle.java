/*
 * Abstract base for presentation styles, holding a single Name attribute plus the STEP output and
 * change-listener bookkeeping. Name is filled by the constructor, setParameters or initialize
 * without notification; only setName fires a change event. getStepLine writes the instance with
 * the fixed keyword IFCPRESENTATIONSTYLE, and subclasses must supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 *	IfcPresentationStyle.
 *
 */
public abstract class IfcPresentationStyle extends InternalAccessClass implements IfcStyleAssignmentSelect, ClassInterface
{
	/**
	 * Name is the only attribute and sits at index 0 for initialize and getNonInverseAttributeClasses.
	 */
	private static final String[]		ATTRIBUTE_NAMES	=	new String[] {"IfcLabel"};

	private ArrayList<CloneableObject>				attributeValues	=	null;
	private HashSet<ObjectChangeListener>			changeListeners	=	null;
	protected int					stepLineNumber;
	protected IfcLabel					Name;
	
	public IfcPresentationStyle()
	{
		
	}

	public IfcPresentationStyle(
		IfcLabel				Name)
	{
		this.Name	=	Name;
	}
	
	public void setParameters(
		IfcLabel				Name)
	{
		this.Name	=	Name;
	}
	
	/**
	 * attributeValues must hold an IfcLabel or null at index 0; no other entry is read.
	 */
	@Override
	void initialize(ArrayList<CloneableObject> attributeValues)
	{
		this.Name	=	(IfcLabel) attributeValues.get(0);
	}
	
	/**
	 * Only clears listeners; Name and stepLineNumber keep their values.
	 */
	@Override
	void destruct()
	{
		this.changeListeners	=	null;
	}
	
		
	@Override
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}
	
	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] {IfcLabel.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> _redefinedDerivedAttributeTypes	=	new HashSet<String>();
		
		
		return _redefinedDerivedAttributeTypes;
	}
	
	/**
	 * With stepLineNumber 5 and Name null, this gives "#5= IFCPRESENTATIONSTYLE($);". Because the
	 * redefined set is empty, the "*" branch is never taken.
	 */
	@Override
	public String getStepLine()
	{
		String _stepLine	=	"#" + this.stepLineNumber	+	"= ";

		_stepLine	=	_stepLine.concat("IFCPRESENTATIONSTYLE(");

		//Name
		if (this.getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			_stepLine	=	_stepLine.concat("*);");
		}
		else if	(this.Name !=	null)
		{
			_stepLine	=	_stepLine.concat(((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface()) + ");");
		}
		else
		{
			_stepLine	=	_stepLine.concat("$);");
		}

		return _stepLine;
	}
	
	@Override
	public String getStepParameter(
		boolean			typedParameter)
	{
		return "#" + this.stepLineNumber;
	}
	
	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}
	
	@Override
	void setStepLineNumber(
		int			stepLineNumber)
	{
		this.stepLineNumber	=	stepLineNumber;
	}

	public void setName(
		IfcLabel			Name)
	{
		this.Name	=	Name;
		fireChangeEvent();
	}

	public IfcLabel getName()
	{
		return this.Name;
	}
	
	/**
	 * Returns an empty report, so a missing Name is not flagged by this check.
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport _attributeCheckReport	=	new AttributeCheckReport();


		return _attributeCheckReport;
	}
	
	@Override
	void setStepParameter(ArrayList<CloneableObject> attributeValues)
	{
		this.attributeValues	=	attributeValues;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeValues;
	}
	
	public void addObjectChangeListener(
		ObjectChangeListener			listener)
	{
		if(this.changeListeners	==	null)
		{
			this.changeListeners	=	new HashSet<ObjectChangeListener>(1, 1);
		}
		this.changeListeners.add(listener);
	}

	public void removeObjectChangeListener(
		ObjectChangeListener			listener)
	{
		if(this.changeListeners	==	null)
		{
			return;
		}
		this.changeListeners.remove(listener);
		if(this.changeListeners.size()	==	0)
		{
			this.changeListeners	=	null;
		}
	}

	public void removeAllObjectChangeListeners()
	{
		this.changeListeners	=	null; 
	}
	
	/**
	 * Returns early on a null set. Otherwise listeners are called in HashSet iteration order,
	 * which is unspecified.
	 */
	protected void fireChangeEvent()
	{
		if(this.changeListeners	==	null)
		{
			return;
		}
		for(ObjectChangeListener _changeListener : this.changeListeners)
		{
			_changeListener.ifcModelObjectChange(this);
		}
	}	

	@Override
	public abstract Object clone();

	public abstract Object shallowCopy();

	@Override
	public String toString()
	{
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}	
	
	public String getClassName()
	{
		return "IfcPresentationStyle";
	}

}
