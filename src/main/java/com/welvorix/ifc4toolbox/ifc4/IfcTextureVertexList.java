/*
 * Holds a list of texture coordinate tuples, each tuple itself a list of parameter values, and
 * writes it as one STEP line. The nested list is filled by the constructors, setParameters or
 * initialize without events, or by setTexCoordsList and the add, remove and clear methods, which
 * notify the registered listeners. Each add or remove handles one whole inner list as a single
 * element. getStepLine emits the full entity under stepLineNumber, and getStepParameter the "#n"
 * reference used by other lines. Listeners live in a lazily created set that returns to null when
 * empty or after destruct.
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
 * A list of texture coordinates.
 */
public class IfcTextureVertexList extends IfcPresentationItem implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"LIST<LIST<IfcParameterValue>>"};
	/**
	 * Kept only so setStepParameter and getStepParameter can store and return the same raw list;
	 * the attribute fields are not filled from it here.
	 */
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Stays 0 until setStepLineNumber runs, so an unnumbered object prints as "#0".
	 */
	protected int stepLineNumber;
	protected LIST<LIST<IfcParameterValue>> TexCoordsList;

	public IfcTextureVertexList()
	{
		super();
	}

	/**
	 * The outer list is stored by reference and no listener is notified.
	 */
	public IfcTextureVertexList(LIST<LIST<IfcParameterValue>> TexCoordsList)
	{
		super();
		this.TexCoordsList = TexCoordsList;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(LIST<LIST<IfcParameterValue>> TexCoordsList)
	{
		this.TexCoordsList = TexCoordsList;
	}

	/**
	 * Only the raw LIST class of entry 0 is checked by the cast; neither level of element type is,
	 * hence the suppressed warning. An empty list throws IndexOutOfBoundsException.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.TexCoordsList = (LIST<LIST<IfcParameterValue>>)parameters.get(0);
	}

	/**
	 * Parent teardown first, then the listener set is dropped.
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
	 * One erased class per attribute, index for index with ATTRIBUTE_TYPES; a fresh array each
	 * call.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{LIST.class};
	}

	/**
	 * Returns an empty set, so TexCoordsList is never written as "*" unless a subclass overrides
	 * this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Example: stepLineNumber 3 with no list gives "#3= IFCTEXTUREVERTEXLIST($);"; otherwise the
	 * outer list's getStepParameter output, which covers the nested lists, sits between the
	 * parentheses.
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCTEXTUREVERTEXLIST(");
		if(this.getRedefinedDerivedAttributeTypes().contains("TexCoordsList")) line = line.concat("*);");
		else if(this.TexCoordsList != null) line = line.concat(((RootInterface)this.TexCoordsList).getStepParameter(IfcParameterValue.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * The flag is ignored; callers get only the "#n" reference.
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
	 * Replaces the whole outer list by reference and always fires, even for null, which later
	 * writes "$".
	 */
	public void setTexCoordsList(LIST<LIST<IfcParameterValue>> TexCoordsList)
	{
		this.TexCoordsList = TexCoordsList;
		this.fireChangeEvent();
	}

	public LIST<LIST<IfcParameterValue>> getTexCoordsList()
	{
		// A copy is handed out, so changes go through the add and remove methods.
		if (this.TexCoordsList != null) return new LIST<LIST<IfcParameterValue>>(this.TexCoordsList);
		else return null;
	}

	/**
	 * Appends one complete coordinate tuple; the outer list is created first when missing.
	 */
	public void addTexCoordsList(LIST<IfcParameterValue> value)
	{
		if (this.TexCoordsList == null) this.TexCoordsList = new LIST<LIST<IfcParameterValue>>();
		this.TexCoordsList.add(value);
		this.fireChangeEvent();
	}

	/**
	 * All tuples are appended in the collection's iteration order, followed by one event for the
	 * whole batch.
	 */
	public void addAllTexCoordsList(Collection<LIST<IfcParameterValue>> values)
	{
		if (this.TexCoordsList == null) this.TexCoordsList = new LIST<LIST<IfcParameterValue>>();
		this.TexCoordsList.addAll(values);
		this.fireChangeEvent();
	}

	/**
	 * Leaves an empty outer list rather than null, so the attribute still counts as present and is
	 * not written as "$". Without a list, nothing happens.
	 */
	public void clearTexCoordsList()
	{
		if (this.TexCoordsList != null)
		{
			this.TexCoordsList.clear();
			this.fireChangeEvent();
		}
	}

	/**
	 * Removes one matching tuple if present; the event fires whenever the outer list exists.
	 */
	public void removeTexCoordsList(LIST<IfcParameterValue> value)
	{
		if (this.TexCoordsList != null)
		{
			this.TexCoordsList.remove(value);
			this.fireChangeEvent();
		}
	}

	public void removeAllTexCoordsList(Collection<LIST<IfcParameterValue>> values)
	{
		if (this.TexCoordsList != null)
		{
			this.TexCoordsList.removeAll(values);
			this.fireChangeEvent();
		}
	}

	/**
	 * TexCoordsList is the only demanded attribute; an empty list satisfies the check.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("TexCoordsList", this.TexCoordsList != null);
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
		// Sized for one listener; duplicates collapse to one entry.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// An emptied set becomes null so later events are skipped at once.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	/**
	 * Iteration order is that of the HashSet; listeners must not change the set during the call or
	 * the iterator throws ConcurrentModificationException.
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
		IfcTextureVertexList objectClone = new IfcTextureVertexList();
		// Going through the setter fires on the copy, which has no listeners; its raw attributes
		// list stays null.
		if (this.TexCoordsList != null) objectClone.setTexCoordsList((LIST<LIST<IfcParameterValue>>)this.TexCoordsList.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcTextureVertexList objectClone = new IfcTextureVertexList();
		// Both objects hold the same outer list afterwards, so a change made through one is seen
		// by the other but fires only the caller's listeners.
		if (this.TexCoordsList != null) objectClone.setTexCoordsList(this.TexCoordsList);
		return objectClone;
	}

	/**
	 * Uses the runtime class name, while getClassName returns a fixed literal.
	 */
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcTextureVertexList";
	}

}
