/*
 * Abstract base for connection relationships that holds the four attributes shared by all
 * relationships and supplies STEP output, listener handling and the demanded-attribute check.
 * initialize, getNonInverseAttributeTypes, getNonInverseAttributeClasses and
 * checkDemandedAttributes are package-private and not final, so subclasses can replace them. Each
 * subclass must implement clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcRelConnects extends IfcRelationship implements ClassInterface
{
	/**
	 * Type names of the four attributes in STEP parameter order, matching
	 * getNonInverseAttributeClasses and initialize.
	 */
	private static final String[] attributeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText"};
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created on the first listener and set back to null once empty, so null means there are no
	 * listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;

	public IfcRelConnects()
	{
	}

	/**
	 * Sets the inherited fields directly and fires no change event.
	 */
	public IfcRelConnects(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description)
	{
		super.GlobalId=GlobalId;
		super.OwnerHistory=OwnerHistory;
		super.Name=Name;
		super.Description=Description;
	}

	/**
	 * Reads the first four entries by position; a list shorter than four throws
	 * IndexOutOfBoundsException, and a wrongly typed entry throws ClassCastException.
	 */
	void initialize(ArrayList<CloneableObject> attributes)
	{
		super.GlobalId=(IfcGloballyUniqueId)attributes.get(0);
		super.OwnerHistory=(IfcOwnerHistory)attributes.get(1);
		super.Name=(IfcLabel)attributes.get(2);
		super.Description=(IfcText)attributes.get(3);
	}

	void destruct()
	{
		super.destruct();
		listeners=null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		Class<?>[] types={IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class};
		return types;
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so getStepLine writes "*" only if a subclass overrides this.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Writes "#n= IFCRELCONNECTS(a1,a2,a3,a4);" with "$" for a null attribute and the value's
		// getStepParameter text otherwise; the fourth closes with ");". Only these four attributes
		// are written.
		String s="#"+stepLineNumber+"= ";
		s=s.concat("IFCRELCONNECTS(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) s=s.concat("*,");
		else
		{
			if (super.GlobalId!=null) s=s.concat(((RootInterface)super.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			else s=s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) s=s.concat("*,");
		else
		{
			if (super.OwnerHistory!=null) s=s.concat(((RootInterface)super.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			else s=s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) s=s.concat("*,");
		else
		{
			if (super.Name!=null) s=s.concat(((RootInterface)super.Name).getStepParameter(IfcLabel.class.isInterface())+",");
			else s=s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) s=s.concat("*);");
		else
		{
			if (super.Description!=null) s=s.concat(((RootInterface)super.Description).getStepParameter(IfcText.class.isInterface())+");");
			else s=s.concat("$);");
		}
		return (s);
	}

	public String getStepParameter(boolean embedded)
	{
		// Refers to the entity by number only; embedded is ignored.
		return ("#"+stepLineNumber);
	}

	public int getStepLineNumber()
	{
		return (stepLineNumber);
	}

	void setStepLineNumber(int i)
	{
		stepLineNumber=i;
	}


	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport ar=new AttributeCheckReport();
		// At this level only GlobalId is demanded.
		ar.addDemandedAttribute("GlobalId",(super.GlobalId!=null));
		return (ar);
	}

	void setStepParameter(ArrayList<CloneableObject> attributeList) {this.attributeList=attributeList;}
	ArrayList<CloneableObject> getStepParameter() {return attributeList;}

	public void addObjectChangeListener(ObjectChangeListener oc)
	{
		if (listeners==null) listeners=new HashSet<ObjectChangeListener>(1,(float)1.0);
		listeners.add(oc);
	}

	public void removeObjectChangeListener(ObjectChangeListener oc)
	{
		if (listeners==null) return;
		listeners.remove(oc);
		if (listeners.size()==0) listeners=null;
	}

	public void removeAllObjectChangeListeners() {listeners=null;}

	protected void fireChangeEvent()
	{
		if (listeners==null) return;
		for (ObjectChangeListener i: listeners)
			i.ifcModelObjectChange(this);
	}

	/**
	 * Each concrete subclass supplies its own copy, including its extra attributes.
	 */
	public abstract Object clone();

	public abstract Object shallowCopy();

	public String toString()
	{
		// Uses the runtime class name, so a subclass at entity 5 prints "#5 " followed by its own
		// simple name.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName() {return ("IfcRelConnects");}
}
