/*
 * Holds one texture vertex as a list of parameter values and turns it into a STEP line. Values
 * arrive through the constructors or setParameters (no event), through initialize from a parameter
 * list, or through setCoordinates and the add, remove and clear methods. The setter and add
 * methods always notify listeners, while clear and remove notify only when a list already exists.
 * getStepLine writes the whole entity under stepLineNumber, while getStepParameter writes only the
 * "#n" reference that other lines use to point here. The listener set is created on the first
 * registration and reset to null when the last listener leaves or destruct runs.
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
 * A texture coordinate of a vertex.
 */
public class IfcTextureVertex extends IfcPresentationItem implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"LIST<IfcParameterValue>"};
	/**
	 * Raw parameter list given to setStepParameter; it is only stored and handed back as the same
	 * object, never read into the fields here.
	 */
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Written as "#n" by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected LIST<IfcParameterValue> Coordinates;

	public IfcTextureVertex()
	{
		super();
	}

	/**
	 * Stores the caller's list object itself and fires no event, so later changes made through the
	 * caller's reference reach this object without notifying anyone.
	 */
	public IfcTextureVertex(LIST<IfcParameterValue> Coordinates)
	{
		super();
		this.Coordinates = Coordinates;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(LIST<IfcParameterValue> Coordinates)
	{
		this.Coordinates = Coordinates;
	}

	/**
	 * The cast checks only that entry 0 is a LIST, because the element type is erased; an empty
	 * parameter list makes get(0) throw IndexOutOfBoundsException, and no change event is fired.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.Coordinates = (LIST<IfcParameterValue>)parameters.get(0);
	}

	/**
	 * The parent's teardown runs first, then every listener is dropped, so later changes notify no
	 * one.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * A new array is built on each call, with the erased class of each attribute at the same index
	 * as in ATTRIBUTE_TYPES, so LIST.class stands for LIST<IfcParameterValue>.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{LIST.class};
	}

	/**
	 * Always empty here, so getStepLine never takes its "*" branch for this class; a subclass may
	 * override it to name attributes that are then written as "*".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Example: with stepLineNumber 12 and Coordinates null the result is "#12=
	 * IFCTEXTUREVERTEX($);". With a list set, the list's own getStepParameter text fills the
	 * parentheses, and the flag passed is whether IfcParameterValue is an interface.
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCTEXTUREVERTEX(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Coordinates")) line = line.concat("*);");
		else if(this.Coordinates != null) line = line.concat(((RootInterface)this.Coordinates).getStepParameter(IfcParameterValue.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * typedParameter is ignored; the result is just the reference, e.g. "#12".
	 */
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

	/**
	 * Keeps the caller's list object and notifies listeners even when the same list is set again;
	 * null makes getStepLine write "$" and the demanded-attribute check fail.
	 */
	public void setCoordinates(LIST<IfcParameterValue> Coordinates)
	{
		this.Coordinates = Coordinates;
		this.fireChangeEvent();
	}

	public LIST<IfcParameterValue> getCoordinates()
	{
		// A copy is handed out, so changes go through the add and remove methods.
		if (this.Coordinates != null) return new LIST<IfcParameterValue>(this.Coordinates);
		else return null;
	}

	/**
	 * The list is created on first use, so adding to an unset vertex works; listeners hear of
	 * every add, duplicates included.
	 */
	public void addCoordinates(IfcParameterValue value)
	{
		if (this.Coordinates == null) this.Coordinates = new LIST<IfcParameterValue>();
		this.Coordinates.add(value);
		this.fireChangeEvent();
	}

	public void addAllCoordinates(Collection<IfcParameterValue> values)
	{
		if (this.Coordinates == null) this.Coordinates = new LIST<IfcParameterValue>();
		this.Coordinates.addAll(values);
		this.fireChangeEvent();
	}

	/**
	 * Empties the list but keeps it, so afterwards getStepLine writes the empty list instead of
	 * "$" and checkDemandedAttributes still reports Coordinates as present.
	 */
	public void clearCoordinates()
	{
		if (this.Coordinates != null)
		{
			this.Coordinates.clear();
			this.fireChangeEvent();
		}
	}

	/**
	 * With a list present, listeners are notified even if the value was not in it.
	 */
	public void removeCoordinates(IfcParameterValue value)
	{
		if (this.Coordinates != null)
		{
			this.Coordinates.remove(value);
			this.fireChangeEvent();
		}
	}

	public void removeAllCoordinates(Collection<IfcParameterValue> values)
	{
		if (this.Coordinates != null)
		{
			this.Coordinates.removeAll(values);
			this.fireChangeEvent();
		}
	}

	/**
	 * Only null counts as missing; an empty list passes.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("Coordinates", this.Coordinates != null);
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
		// Initial capacity 1 with load factor 1 keeps the set small for a single listener;
		// registering the same listener twice leaves one entry.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Going back to null lets fireChangeEvent return at once when nobody listens.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	/**
	 * Each listener is called once, in HashSet iteration order, with this object; a listener that
	 * adds or removes listeners during the call makes the iterator throw
	 * ConcurrentModificationException.
	 */
	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcTextureVertex objectClone = new IfcTextureVertex();
		// setCoordinates fires on the new object, which has no listeners yet, so nobody is told;
		// the copy's raw attributes list stays null.
		if (this.Coordinates != null) objectClone.setCoordinates((LIST<IfcParameterValue>)this.Coordinates.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcTextureVertex objectClone = new IfcTextureVertex();
		// The list object is shared, so add, remove or clear on either vertex changes both, yet
		// only the vertex called notifies its own listeners.
		if (this.Coordinates != null) objectClone.setCoordinates(this.Coordinates);
		return objectClone;
	}

	/**
	 * getSimpleName gives the runtime class, so a subclass prints its own name; here the result
	 * looks like "#12 IfcTextureVertex".
	 */
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcTextureVertex";
	}

}
