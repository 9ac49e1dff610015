/*
 * Models a point as a list of length measures, with the usual STEP entity plumbing: positional
 * initialization, a one-attribute getStepLine, and list-editing methods. Each of those methods
 * fires a change event to the listeners registered here. Unlike IfcCableSegmentType, it has no
 * inverse links to register.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class IfcCartesianPoint extends IfcPoint implements IfcTrimmingSelect, ClassInterface {

	public IfcCartesianPoint()
	{
	}

	/**
	 * Keeps the caller's list reference as given and fires no event.
	 */
	public IfcCartesianPoint(LIST<IfcLengthMeasure> Coordinates)
	{
		this.Coordinates = Coordinates;
	}

	public void setParameters(LIST<IfcLengthMeasure> Coordinates)
	{
		this.Coordinates = Coordinates;
	}

	/**
	 * Reads only position 0 of the list, cast to a list of length measures.
	 */
	void initialize(ArrayList<CloneableObject> attributes)
	{
		this.Coordinates = (LIST<IfcLengthMeasure>)attributes.get(0);
	}

	void destruct()
	{
		super.destruct();
		listeners = null;
	}

	// AttributeTypes
	final private static String[] attributeTypes = new String[] {
		"LIST<IfcLengthMeasure>",
	};
	String[] getNonInverseAttributeTypes()
	{
		return attributeTypes;
	}

	// Attribute classes of this class
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] {
			LIST.class,
		};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();

		return redefinedDerivedAttributeTypes;
	}

	// Class name and parameter
	public String getStepLine()
	{
		// With stepLineNumber 3 and two coordinates, the result is "#3=
		// IFCCARTESIANPOINT(<list>);". A null Coordinates is written as "#3=
		// IFCCARTESIANPOINT($);".
		String stepLine = "#" + stepLineNumber + "= ";
			stepLine = stepLine.concat("IFCCARTESIANPOINT("); 
		if(getRedefinedDerivedAttributeTypes().contains("Coordinates"))
			stepLine = stepLine.concat("*);");
		 else if(Coordinates  != null)
			stepLine = stepLine.concat(Coordinates.getStepParameter(IfcLengthMeasure.class.isInterface())  + ");");
		 else
			stepLine = stepLine.concat("$);");

		return stepLine;
	}

	public String getStepParameter(boolean embedded)
	{
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	protected int stepLineNumber;

	/**
	 * A null value and an empty list are different states: only null fails
	 * checkDemandedAttributes.
	 */
	protected LIST<IfcLengthMeasure> Coordinates;

	public void setCoordinates(LIST<IfcLengthMeasure> Coordinates)
	{
		this.Coordinates = Coordinates;
		fireChangeEvent();
	}

	/**
	 * Returns a new LIST built from the current one, so adding to the returned list does not
	 * change this point. Null is passed through as null.
	 */
	public LIST<IfcLengthMeasure> getCoordinates()
	{
		if(Coordinates != null) return new LIST<IfcLengthMeasure>(Coordinates); else return null;
	}

	/**
	 * Creates the list on first use, so adding to a point with null Coordinates starts a
	 * one-element list.
	 */
	public void addCoordinates(IfcLengthMeasure value)
	{
		if(Coordinates == null)
			Coordinates = new LIST<IfcLengthMeasure>();
		Coordinates.add(value);

		fireChangeEvent();
	}

	/**
	 * A null collection passed here makes addAll throw NullPointerException, after an empty list
	 * may already have been created.
	 */
	public void addAllCoordinates(Collection<IfcLengthMeasure> collection)
	{
		if(Coordinates == null)
			Coordinates = new LIST<IfcLengthMeasure>();
		Coordinates.addAll(collection);

		fireChangeEvent();
	}

	/**
	 * On a null list this does nothing and fires no event. A cleared list stays non-null, so
	 * checkDemandedAttributes still counts it as present.
	 */
	public void clearCoordinates()
	{
		if(Coordinates != null)
		{
			Coordinates.clear();

			fireChangeEvent();
		}
	}

	/**
	 * Fires a change event whenever the list exists, even if the value was not in it.
	 */
	public void removeCoordinates(IfcLengthMeasure value)
	{
		if(Coordinates != null)
		{
			Coordinates.remove(value);

			fireChangeEvent();
		}
	}

	/**
	 * Fires an event even when nothing was removed. Like clear, it leaves an empty list in place
	 * rather than null.
	 */
	public void removeAllCoordinates(Collection<IfcLengthMeasure> collection)
	{
		if(Coordinates != null)
		{
			Coordinates.removeAll(collection);

			fireChangeEvent();
		}
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();

		// The only required attribute, so any non-null list passes, including an empty one.
		report.addDemandedAttribute("Coordinates", Coordinates != null);

		return report;
	}

	private ArrayList<CloneableObject> attributes = null;

	void setStepParameter(ArrayList<CloneableObject> arrayList)
	{
		this.attributes = arrayList;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	private HashSet<ObjectChangeListener> listeners = null;

	public void addObjectChangeListener(ObjectChangeListener changeListener)
	{
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);

		listeners.add(changeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener changeListener)
	{
		if(listeners == null)
			return;

		listeners.remove(changeListener);

		if(listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(listeners == null)
			return;

		for(ObjectChangeListener changeListener : listeners)
			changeListener.ifcModelObjectChange(this);
	}

	/**
	 * Clones the whole list through the list's own clone() and stores it with setCoordinates.
	 */
	public Object clone()
	{
		IfcCartesianPoint clonedObject = new IfcCartesianPoint();

		if(Coordinates != null)
			clonedObject.setCoordinates((LIST<IfcLengthMeasure>)Coordinates.clone());

		return clonedObject;
	}

	/**
	 * Stores the same list object, so later add and remove calls on either point change the
	 * other's coordinates.
	 */
	public Object shallowCopy()
	{
		IfcCartesianPoint copiedObject = new IfcCartesianPoint();

		if(this.Coordinates != null)
			copiedObject.setCoordinates(this.Coordinates);

		return copiedObject;
	}

	public String toString()
	{
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcCartesianPoint";
	}
}
