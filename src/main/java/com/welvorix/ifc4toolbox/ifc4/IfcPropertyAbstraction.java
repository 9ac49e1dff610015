/*
 * Abstract base for IFC property entities that carries a STEP line number, a raw attribute list, a
 * lazily created listener set and the inverse set of external reference relationships. It declares
 * no attributes of its own, so initialize does nothing and the attribute type and class arrays are
 * empty. Subclasses must supply clone and shallowCopy. The setters of subclasses reach listeners
 * through fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
* IFC Supertype IfcPropertyAbstraction
*/
public abstract class IfcPropertyAbstraction  extends InternalAccessClass implements IfcResourceObjectSelect, ClassInterface
{
	private static final String[] attributeNames = {};
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> changeListeners = null;
	protected int stepLineNumber;
	/**
	 * Stays null when no relationship has been attached, and the getter then returns null rather
	 * than an empty set.
	 */
	protected SET<IfcExternalReferenceRelationship> HasExternalReferences_Inverse;

	@Override
	void initialize(ArrayList<CloneableObject> attributes)
	{
	}

	@Override
	void destruct()
	{
		changeListeners = null;
		HasExternalReferences_Inverse = null;
	}
	
	@Override
	String[] getNonInverseAttributeTypes()
	{ 
		return attributeNames;
	}
	
	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] {};
	}
		
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Only the opening of the line is built here. For example, stepLineNumber 12 gives "#12=
		// IFCPROPERTYABSTRACTION(".
		String s="#".concat(Integer.toString(stepLineNumber).concat("= "));
		s=s.concat("IFCPROPERTYABSTRACTION(");
		return s;
	}
	
	public String getStepParameter(boolean typeInformation)
	{
		// Other entities refer to this one by its line number, for example #12, whatever
		// typeInformation says.
		String s="#";
		s=s.concat(Integer.toString(stepLineNumber));
		return s;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	void setStepLineNumber(int sLN)
	{
		stepLineNumber = sLN;
	}
	public SET<IfcExternalReferenceRelationship> getHasExternalReferences_Inverse()
	{
		SET<IfcExternalReferenceRelationship> result=null;
		if(HasExternalReferences_Inverse!=null) result=new SET<>(HasExternalReferences_Inverse);
		return result;
	}
	
	/**
	 * With no attributes at this level, the report demands nothing.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();
		return acr;
	}
	
	@Override
	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributeList = attributes;
	}
	
	@Override
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener changeListener)
	{
		// The set is created on first use with capacity 1 and load factor 1, so an object without
		// listeners holds no set at all.
		if (changeListeners==null) changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		changeListeners.add(changeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener changeListener)
	{
		if (changeListeners==null) return;
		changeListeners.remove(changeListener);
		// Dropping an emptied set restores the null state that fireChangeEvent tests for before it
		// loops.
		if (changeListeners.size()==0) changeListeners = null;
	}

	public abstract Object shallowCopy();

	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
	}

	protected void fireChangeEvent()
	{
		if (changeListeners==null) return;
		for(ObjectChangeListener cl : changeListeners)
		{
			cl.ifcModelObjectChange(this);
		}
	}

	public abstract Object clone();
	public String toString()
	{
	    return "#"+getStepLineNumber()+ " " + getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcPropertyAbstraction";
	}
}
