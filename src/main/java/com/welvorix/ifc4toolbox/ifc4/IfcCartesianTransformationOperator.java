/*
 * Holds two optional axis directions, a required local origin and an optional scale for Cartesian
 * transformation operators, and writes them as one STEP line. The class is abstract: concrete
 * subclasses must supply clone and shallowCopy, and unless they override getStepLine and
 * getClassName, those still emit this class's keyword and name. Attributes come from the
 * constructor or setParameters without events, from initialize by position, or from setters that
 * notify registered listeners.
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
 * The abstract IFC4 entity IfcCartesianTransformationOperator (subtype of IfcGeometricRepresentationItem).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public abstract class IfcCartesianTransformationOperator extends IfcGeometricRepresentationItem implements ClassInterface
{
	/**
	 * The order is Axis1, Axis2, LocalOrigin and Scale, matching getNonInverseAttributeClasses and
	 * the positions read by initialize.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcDirection","IfcDirection","IfcCartesianPoint","IfcReal"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcDirection Axis1;
	protected IfcDirection Axis2;
	protected IfcCartesianPoint LocalOrigin;
	protected IfcReal Scale;

	public IfcCartesianTransformationOperator()
	{
		super();
	}

	public IfcCartesianTransformationOperator(IfcDirection Axis1,IfcDirection Axis2,IfcCartesianPoint LocalOrigin,IfcReal Scale)
	{
		super();
		this.Axis1 = Axis1;
		this.Axis2 = Axis2;
		this.LocalOrigin = LocalOrigin;
		this.Scale = Scale;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcDirection Axis1,IfcDirection Axis2,IfcCartesianPoint LocalOrigin,IfcReal Scale)
	{
		this.Axis1 = Axis1;
		this.Axis2 = Axis2;
		this.LocalOrigin = LocalOrigin;
		this.Scale = Scale;
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Reads four positional entries; a shorter list throws IndexOutOfBoundsException and a
		// wrong class throws ClassCastException.
		this.Axis1 = (IfcDirection)parameters.get(0);
		this.Axis2 = (IfcDirection)parameters.get(1);
		this.LocalOrigin = (IfcCartesianPoint)parameters.get(2);
		this.Scale = (IfcReal)parameters.get(3);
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
		return new Class<?>[]{IfcDirection.class,IfcDirection.class,IfcCartesianPoint.class,IfcReal.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// With stepLineNumber 3 and only LocalOrigin set, the axes and scale print as $, giving
		// #3= IFCCARTESIANTRANSFORMATIONOPERATOR($,$,<origin>,$); where <origin> is the point's
		// own getStepParameter text.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCCARTESIANTRANSFORMATIONOPERATOR(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Axis1")) line = line.concat("*,");
		else if(this.Axis1 != null) line = line.concat(((RootInterface)this.Axis1).getStepParameter(IfcDirection.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Axis2")) line = line.concat("*,");
		else if(this.Axis2 != null) line = line.concat(((RootInterface)this.Axis2).getStepParameter(IfcDirection.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("LocalOrigin")) line = line.concat("*,");
		else if(this.LocalOrigin != null) line = line.concat(((RootInterface)this.LocalOrigin).getStepParameter(IfcCartesianPoint.class.isInterface()) + ",");
		else line = line.concat("$,");
		// Scale is last and closes the statement; a null Scale is written as $, with no default
		// value filled in.
		if(this.getRedefinedDerivedAttributeTypes().contains("Scale")) line = line.concat("*);");
		else if(this.Scale != null) line = line.concat(((RootInterface)this.Scale).getStepParameter(IfcReal.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// The flag is ignored; other lines refer to this operator only by #n.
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

	public void setAxis1(IfcDirection Axis1)
	{
		this.Axis1 = Axis1;
		this.fireChangeEvent();
	}

	public IfcDirection getAxis1()
	{
		return this.Axis1;
	}

	public void setAxis2(IfcDirection Axis2)
	{
		this.Axis2 = Axis2;
		this.fireChangeEvent();
	}

	public IfcDirection getAxis2()
	{
		return this.Axis2;
	}

	public void setLocalOrigin(IfcCartesianPoint LocalOrigin)
	{
		this.LocalOrigin = LocalOrigin;
		this.fireChangeEvent();
	}

	public IfcCartesianPoint getLocalOrigin()
	{
		return this.LocalOrigin;
	}

	/**
	 * Null is allowed and prints as $; every setter fires a change event after storing the value.
	 */
	public void setScale(IfcReal Scale)
	{
		this.Scale = Scale;
		this.fireChangeEvent();
	}

	public IfcReal getScale()
	{
		return this.Scale;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only LocalOrigin is demanded, so Axis1, Axis2 and Scale may stay null without the report
		// flagging them.
		attributeCheckReport.addDemandedAttribute("LocalOrigin",this.LocalOrigin != null);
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
		// A one-slot set is created on first use; a duplicate listener is ignored.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// The set is dropped once empty, so fireChangeEvent returns at its null check.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// Listeners are called in unspecified set order, and must not change this object's
		// listener set during the callback.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Each concrete subclass has to build its own copy, because this class cannot be instantiated.
	 */
	public abstract Object clone();

	public abstract Object shallowCopy();

	public String toString()
	{
		// Shows the concrete subclass name taken from the runtime class, while getClassName
		// returns this class's name unless overridden.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcCartesianTransformationOperator";
	}

}
