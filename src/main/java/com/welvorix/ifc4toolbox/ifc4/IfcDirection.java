/*
 * Holds the list of real direction ratios and writes it as an IFCDIRECTION STEP line. The list is
 * either replaced whole (constructor, setParameters, initialize, setDirectionRatios) or changed in
 * place by the add, clear and remove methods, which create it on demand and then notify the
 * listeners. The getter hands out a copy, so outside edits cannot skip those events. clone passes
 * the list's own clone to the copy, shallowCopy shares the list, and getStepLine delegates the
 * whole list to its getStepParameter.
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
 * The IFC4 entity IfcDirection (subtype of IfcGeometricRepresentationItem).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcDirection extends IfcGeometricRepresentationItem implements IfcGridPlacementDirectionSelect, IfcVectorOrDirection, ClassInterface
{
	/**
	 * A single attribute, declared as a list of IfcReal; getNonInverseAttributeClasses can only
	 * name LIST.class for it, because the element type is erased at runtime.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"LIST<IfcReal>"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected LIST<IfcReal> DirectionRatios;

	public IfcDirection()
	{
		super();
	}

	public IfcDirection(LIST<IfcReal> DirectionRatios)
	{
		super();
		this.DirectionRatios = DirectionRatios;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(LIST<IfcReal> DirectionRatios)
	{
		this.DirectionRatios = DirectionRatios;
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The cast does not check the elements, so a list holding another type fails only when an
		// element is later read as IfcReal.
		this.DirectionRatios = (LIST<IfcReal>)parameters.get(0);
	}

	void destruct()
	{
		// The superclass clears its own state first; then the listeners of this class are dropped.
		super.destruct();
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{LIST.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCDIRECTION(");
		// The list writes itself with the flag of its element type IfcReal; with a null list and
		// number 4 the result is "#4= IFCDIRECTION($);".
		if(this.getRedefinedDerivedAttributeTypes().contains("DirectionRatios")) line = line.concat("*);");
		else if(this.DirectionRatios != null) line = line.concat(((RootInterface)this.DirectionRatios).getStepParameter(IfcReal.class.isInterface()) + ");");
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

	public void setDirectionRatios(LIST<IfcReal> DirectionRatios)
	{
		this.DirectionRatios = DirectionRatios;
		this.fireChangeEvent();
	}

	public LIST<IfcReal> getDirectionRatios()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.DirectionRatios != null) return new LIST<IfcReal>(this.DirectionRatios);
		return null;
	}

	public void addDirectionRatios(IfcReal value)
	{
		// With no list yet an empty one is created first, so the first add yields a one-element
		// list.
		if(this.DirectionRatios == null) this.DirectionRatios = new LIST<IfcReal>();
		this.DirectionRatios.add(value);
		this.fireChangeEvent();
	}

	public void addAllDirectionRatios(Collection<IfcReal> values)
	{
		if(this.DirectionRatios == null) this.DirectionRatios = new LIST<IfcReal>();
		this.DirectionRatios.addAll(values);
		this.fireChangeEvent();
	}

	public void clearDirectionRatios()
	{
		if(this.DirectionRatios == null) return;
		this.DirectionRatios.clear();
		this.fireChangeEvent();
	}

	public void removeDirectionRatios(IfcReal value)
	{
		// With no list there is nothing to remove and no event; otherwise the event fires even
		// when the value was not in the list.
		if(this.DirectionRatios == null) return;
		this.DirectionRatios.remove(value);
		this.fireChangeEvent();
	}

	public void removeAllDirectionRatios(Collection<IfcReal> values)
	{
		if(this.DirectionRatios == null) return;
		this.DirectionRatios.removeAll(values);
		this.fireChangeEvent();
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// The ratios are required, but only null is checked, so an empty list counts as set.
		attributeCheckReport.addDemandedAttribute("DirectionRatios",this.DirectionRatios != null);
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
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		IfcDirection objectClone = new IfcDirection();
		// The copy gets the list's own clone rather than this field; setDirectionRatios fires
		// nothing because the new object has no listeners yet.
		if(this.DirectionRatios != null) objectClone.setDirectionRatios((LIST<IfcReal>)this.DirectionRatios.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcDirection objectClone = new IfcDirection();
		// The copy holds the very same list object, so addDirectionRatios on either object changes
		// both.
		if(this.DirectionRatios != null) objectClone.setDirectionRatios(this.DirectionRatios);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcDirection";
	}

}
