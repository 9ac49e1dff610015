/*
 * Represents a boolean operation on two operands and writes it as one STEP line; because it
 * implements IfcBooleanOperand, a result can itself be an operand of another result. The operator
 * and operands are set in one of three ways: by the constructor or setParameters without events,
 * by initialize from a three-entry positional list, or by setters that notify registered
 * listeners. Operands that are results are written as #n references, so each result in a nested
 * tree needs its own number from setStepLineNumber.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The IFC4 entity IfcBooleanResult (subtype of IfcGeometricRepresentationItem).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcBooleanResult extends IfcGeometricRepresentationItem implements IfcBooleanOperand, IfcCsgSelect, ClassInterface
{
	/**
	 * Position 0 is the operator and positions 1 and 2 are the operands, matching
	 * getNonInverseAttributeClasses and initialize.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcBooleanOperator","IfcBooleanOperand","IfcBooleanOperand"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcBooleanOperator Operator;
	protected IfcBooleanOperand FirstOperand;
	protected IfcBooleanOperand SecondOperand;

	public IfcBooleanResult()
	{
		super();
	}

	public IfcBooleanResult(IfcBooleanOperator Operator,IfcBooleanOperand FirstOperand,IfcBooleanOperand SecondOperand)
	{
		super();
		this.Operator = Operator;
		this.FirstOperand = FirstOperand;
		this.SecondOperand = SecondOperand;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcBooleanOperator Operator,IfcBooleanOperand FirstOperand,IfcBooleanOperand SecondOperand)
	{
		this.Operator = Operator;
		this.FirstOperand = FirstOperand;
		this.SecondOperand = SecondOperand;
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Needs at least three entries in that order; a missing entry throws
		// IndexOutOfBoundsException and a wrong class throws ClassCastException.
		this.Operator = (IfcBooleanOperator)parameters.get(0);
		this.FirstOperand = (IfcBooleanOperand)parameters.get(1);
		this.SecondOperand = (IfcBooleanOperand)parameters.get(2);
	}

	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcBooleanOperator.class,IfcBooleanOperand.class,IfcBooleanOperand.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Null attributes become $ and operands print through their own getStepParameter. With
		// stepLineNumber 12, no operator, and two IfcBooleanResult operands numbered 10 and 11,
		// the line is #12= IFCBOOLEANRESULT($,#10,#11);
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCBOOLEANRESULT(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Operator")) line = line.concat("*,");
		else if(this.Operator != null) line = line.concat(((RootInterface)this.Operator).getStepParameter(IfcBooleanOperator.class.isInterface()) + ",");
		else line = line.concat("$,");
		// IfcBooleanOperand is an interface, so true is passed for both operands; an
		// IfcBooleanResult operand ignores the flag.
		if(this.getRedefinedDerivedAttributeTypes().contains("FirstOperand")) line = line.concat("*,");
		else if(this.FirstOperand != null) line = line.concat(((RootInterface)this.FirstOperand).getStepParameter(IfcBooleanOperand.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("SecondOperand")) line = line.concat("*);");
		else if(this.SecondOperand != null) line = line.concat(((RootInterface)this.SecondOperand).getStepParameter(IfcBooleanOperand.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Only #n is returned, and this is how a containing result refers to this one.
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
	 * Each setter stores the value as given, null included, and then notifies the listeners.
	 */
	public void setOperator(IfcBooleanOperator Operator)
	{
		this.Operator = Operator;
		this.fireChangeEvent();
	}

	public IfcBooleanOperator getOperator()
	{
		return this.Operator;
	}

	public void setFirstOperand(IfcBooleanOperand FirstOperand)
	{
		this.FirstOperand = FirstOperand;
		this.fireChangeEvent();
	}

	public IfcBooleanOperand getFirstOperand()
	{
		return this.FirstOperand;
	}

	public void setSecondOperand(IfcBooleanOperand SecondOperand)
	{
		this.SecondOperand = SecondOperand;
		this.fireChangeEvent();
	}

	public IfcBooleanOperand getSecondOperand()
	{
		return this.SecondOperand;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// All three attributes are demanded, and each is checked only against null.
		attributeCheckReport.addDemandedAttribute("Operator",this.Operator != null);
		attributeCheckReport.addDemandedAttribute("FirstOperand",this.FirstOperand != null);
		attributeCheckReport.addDemandedAttribute("SecondOperand",this.SecondOperand != null);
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
		// Lazily created one-slot set; registering a listener twice has no effect.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Once the set is empty it is dropped, so fireChangeEvent can stop at its null check.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// Listener order is unspecified, and changing the listener set from inside a callback
		// makes the iterator throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Operands are cloned too; an operand that is itself an IfcBooleanResult is copied by this
		// same method, so nested results are copied down the tree. The copy has no listeners and
		// instance number 0.
		IfcBooleanResult objectClone = new IfcBooleanResult();
		if(this.Operator != null) objectClone.setOperator((IfcBooleanOperator)this.Operator.clone());
		if(this.FirstOperand != null) objectClone.setFirstOperand((IfcBooleanOperand)this.FirstOperand.clone());
		if(this.SecondOperand != null) objectClone.setSecondOperand((IfcBooleanOperand)this.SecondOperand.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares the operator and operand objects, so a change made through an operand's
		// setters shows in both results.
		IfcBooleanResult objectClone = new IfcBooleanResult();
		if(this.Operator != null) objectClone.setOperator(this.Operator);
		if(this.FirstOperand != null) objectClone.setFirstOperand(this.FirstOperand);
		if(this.SecondOperand != null) objectClone.setSecondOperand(this.SecondOperand);
		return objectClone;
	}

	public String toString()
	{
		// Prints the runtime class name after the instance number, e.g. #12 IfcBooleanResult.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcBooleanResult";
	}

}
