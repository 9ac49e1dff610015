/*
 * Holds the five attributes of an abstract B-spline curve, keeping the control points as a list
 * that can be edited through add, remove and clear methods. Every setter and list editor notifies
 * listeners after changing state. The constructor, setParameters and the package's initialize
 * assign attributes silently. getStepLine writes the five values in order with $ for null, and
 * other lines refer to the curve as #n. destruct chains to the parent before clearing its own
 * listeners, and concrete subclasses supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The abstract IFC4 entity IfcBSplineCurve (subtype of IfcBoundedCurve).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public abstract class IfcBSplineCurve extends IfcBoundedCurve implements ClassInterface
{
	/**
	 * The list attribute is named with its element type here, because
	 * getNonInverseAttributeClasses can only give LIST.class for it.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcInteger","LIST<IfcCartesianPoint>","IfcBSplineCurveForm","IfcLogical","IfcLogical"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Zero until setStepLineNumber runs, so getStepLine and getStepParameter write #0 before
	 * numbering.
	 */
	protected int stepLineNumber;
	protected IfcInteger Degree;
	protected LIST<IfcCartesianPoint> ControlPointsList;
	protected IfcBSplineCurveForm CurveForm;
	protected IfcLogical ClosedCurve;
	protected IfcLogical SelfIntersect;

	public IfcBSplineCurve()
	{
		super();
	}

	public IfcBSplineCurve(IfcInteger Degree,LIST<IfcCartesianPoint> ControlPointsList,IfcBSplineCurveForm CurveForm,IfcLogical ClosedCurve,IfcLogical SelfIntersect)
	{
		super();
		this.Degree = Degree;
		// Keeps the caller's list itself, so later edits to it by the caller change this curve
		// without firing an event.
		this.ControlPointsList = ControlPointsList;
		this.CurveForm = CurveForm;
		this.ClosedCurve = ClosedCurve;
		this.SelfIntersect = SelfIntersect;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcInteger Degree,LIST<IfcCartesianPoint> ControlPointsList,IfcBSplineCurveForm CurveForm,IfcLogical ClosedCurve,IfcLogical SelfIntersect)
	{
		this.Degree = Degree;
		this.ControlPointsList = ControlPointsList;
		this.CurveForm = CurveForm;
		this.ClosedCurve = ClosedCurve;
		this.SelfIntersect = SelfIntersect;
	}

	/**
	 * The cast to LIST<IfcCartesianPoint> is unchecked; a wrongly typed element only fails later,
	 * when it is read as a point.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.Degree = (IfcInteger)parameters.get(0);
		this.ControlPointsList = (LIST<IfcCartesianPoint>)parameters.get(1);
		this.CurveForm = (IfcBSplineCurveForm)parameters.get(2);
		this.ClosedCurve = (IfcLogical)parameters.get(3);
		this.SelfIntersect = (IfcLogical)parameters.get(4);
	}

	void destruct()
	{
		// The parent is cleaned first, then this class's own listener set; the attributes stay.
		super.destruct();
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// Generics are erased, so the list shows as plain LIST.class and its element type lives
		// only in ATTRIBUTE_TYPES.
		return new Class<?>[]{IfcInteger.class,LIST.class,IfcBSplineCurveForm.class,IfcLogical.class,IfcLogical.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so getStepLine writes * only where a subclass overrides this.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: line number 7 with only Degree and the points set gives #7=
		// IFCBSPLINECURVE(<degree>,<points>,$,$,$); each null attribute becomes $.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCBSPLINECURVE(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Degree")) line = line.concat("*,");
		else if(this.Degree != null) line = line.concat(((RootInterface)this.Degree).getStepParameter(IfcInteger.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The list writes its own parameter; the flag comes from the element class, true only if
		// that class is an interface.
		if(this.getRedefinedDerivedAttributeTypes().contains("ControlPointsList")) line = line.concat("*,");
		else if(this.ControlPointsList != null) line = line.concat(((RootInterface)this.ControlPointsList).getStepParameter(IfcCartesianPoint.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("CurveForm")) line = line.concat("*,");
		else if(this.CurveForm != null) line = line.concat(((RootInterface)this.CurveForm).getStepParameter(IfcBSplineCurveForm.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ClosedCurve")) line = line.concat("*,");
		else if(this.ClosedCurve != null) line = line.concat(((RootInterface)this.ClosedCurve).getStepParameter(IfcLogical.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("SelfIntersect")) line = line.concat("*);");
		else if(this.SelfIntersect != null) line = line.concat(((RootInterface)this.SelfIntersect).getStepParameter(IfcLogical.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// The flag is ignored; a curve is always referenced by its line number, e.g. #7.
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

	public void setDegree(IfcInteger Degree)
	{
		this.Degree = Degree;
		this.fireChangeEvent();
	}

	public IfcInteger getDegree()
	{
		return this.Degree;
	}

	public void setControlPointsList(LIST<IfcCartesianPoint> ControlPointsList)
	{
		// Stores the given list by reference, like the constructor, so the caller's later edits to
		// it bypass change events.
		this.ControlPointsList = ControlPointsList;
		this.fireChangeEvent();
	}

	public LIST<IfcCartesianPoint> getControlPointsList()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.ControlPointsList != null) return new LIST<IfcCartesianPoint>(this.ControlPointsList);
		return null;
	}

	public void addControlPointsList(IfcCartesianPoint value)
	{
		// Creates the list on first add, so adding to an unset attribute makes it set.
		if(this.ControlPointsList == null) this.ControlPointsList = new LIST<IfcCartesianPoint>();
		this.ControlPointsList.add(value);
		this.fireChangeEvent();
	}

	public void addAllControlPointsList(Collection<IfcCartesianPoint> values)
	{
		if(this.ControlPointsList == null) this.ControlPointsList = new LIST<IfcCartesianPoint>();
		// All values are appended in the collection's iteration order, and one event fires for the
		// whole batch.
		this.ControlPointsList.addAll(values);
		this.fireChangeEvent();
	}

	public void clearControlPointsList()
	{
		// With no list there is nothing to clear, and no event is fired.
		if(this.ControlPointsList == null) return;
		// Leaves an empty list rather than null, so the attribute still counts as set and is not
		// written as $.
		this.ControlPointsList.clear();
		this.fireChangeEvent();
	}

	public void removeControlPointsList(IfcCartesianPoint value)
	{
		if(this.ControlPointsList == null) return;
		// Fires an event even when the value was not in the list.
		this.ControlPointsList.remove(value);
		this.fireChangeEvent();
	}

	public void removeAllControlPointsList(Collection<IfcCartesianPoint> values)
	{
		if(this.ControlPointsList == null) return;
		// Fires one event for the whole batch, whether or not anything was removed.
		this.ControlPointsList.removeAll(values);
		this.fireChangeEvent();
	}

	public void setCurveForm(IfcBSplineCurveForm CurveForm)
	{
		this.CurveForm = CurveForm;
		this.fireChangeEvent();
	}

	public IfcBSplineCurveForm getCurveForm()
	{
		return this.CurveForm;
	}

	public void setClosedCurve(IfcLogical ClosedCurve)
	{
		this.ClosedCurve = ClosedCurve;
		this.fireChangeEvent();
	}

	public IfcLogical getClosedCurve()
	{
		return this.ClosedCurve;
	}

	public void setSelfIntersect(IfcLogical SelfIntersect)
	{
		this.SelfIntersect = SelfIntersect;
		this.fireChangeEvent();
	}

	public IfcLogical getSelfIntersect()
	{
		return this.SelfIntersect;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only null counts as unset, so an empty control point list passes this check.
		attributeCheckReport.addDemandedAttribute("Degree",this.Degree != null);
		attributeCheckReport.addDemandedAttribute("ControlPointsList",this.ControlPointsList != null);
		attributeCheckReport.addDemandedAttribute("CurveForm",this.CurveForm != null);
		attributeCheckReport.addDemandedAttribute("ClosedCurve",this.ClosedCurve != null);
		attributeCheckReport.addDemandedAttribute("SelfIntersect",this.SelfIntersect != null);
		return attributeCheckReport;
	}

	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		// Keeps the caller's list itself; getStepParameter() returns the same list and nothing
		// here reads it.
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		// Created lazily with capacity 1 and load factor 1; adding the same listener twice keeps
		// one entry.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Dropping the emptied set lets fireChangeEvent return at once.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// Walks the live set in no fixed order; adding or removing listeners on this curve inside
		// a callback makes the iterator throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	/**
	 * The concrete subclass supplies both copies, since only it can create an instance of its own
	 * type.
	 */
	public abstract Object clone();

	public abstract Object shallowCopy();

	public String toString()
	{
		// The runtime class's simple name is used, so a subclass prints its own name after #n.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcBSplineCurve";
	}

}
