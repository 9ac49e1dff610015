/*
 * Entity for a table row: an ordered list of cell values and an optional heading flag. The list is
 * stored by reference when set, handed out as a copy by getRowCells, and changed in place by the
 * add, clear and remove methods, each of which notifies listeners. getStepLine writes one
 * IFCTABLEROW record, and getStepParameter gives the "#n" reference.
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
 * A row of a table: its cell values and whether it is a heading.
 */
public class IfcTableRow extends InternalAccessClass implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"LIST<IfcValue>","IfcBoolean"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
	 * Stored as given by the constructor, setParameters and setRowCells, so a caller's later edits
	 * to that list change this row without firing an event.
	 */
	protected LIST<IfcValue> RowCells;
	protected IfcBoolean IsHeading;

	public IfcTableRow()
	{
		super();
	}

	public IfcTableRow(LIST<IfcValue> RowCells,IfcBoolean IsHeading)
	{
		super();
		this.RowCells = RowCells;
		this.IsHeading = IsHeading;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(LIST<IfcValue> RowCells,IfcBoolean IsHeading)
	{
		this.RowCells = RowCells;
		this.IsHeading = IsHeading;
	}

	/**
	 * The cast does not check element types, so a wrong element only fails later, when it is read
	 * as IfcValue.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.RowCells = (LIST<IfcValue>)parameters.get(0);
		this.IsHeading = (IfcBoolean)parameters.get(1);
	}

	void destruct()
	{
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// LIST.class stands for the list because generic element types are erased; ATTRIBUTE_TYPES
		// keeps the full "LIST<IfcValue>" name.
		return new Class<?>[]{LIST.class,IfcBoolean.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCTABLEROW(");
		// A non-null list is written through its own parameter text even when empty, and only a
		// null list becomes $. E.g. number 7 with no IsHeading ends "...,$);".
		if(this.getRedefinedDerivedAttributeTypes().contains("RowCells")) line = line.concat("*,");
		else if(this.RowCells != null) line = line.concat(((RootInterface)this.RowCells).getStepParameter(IfcValue.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("IsHeading")) line = line.concat("*);");
		else if(this.IsHeading != null) line = line.concat(((RootInterface)this.IsHeading).getStepParameter(IfcBoolean.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * The flag is ignored, and the result is "#" plus the line number, e.g. "#7".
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

	public void setRowCells(LIST<IfcValue> RowCells)
	{
		this.RowCells = RowCells;
		this.fireChangeEvent();
	}

	public LIST<IfcValue> getRowCells()
	{
		// A copy is handed out, so changes go through the add and remove methods.
		if (this.RowCells != null) return new LIST<IfcValue>(this.RowCells);
		else return null;
	}

	/**
	 * Creates the list on first use, so an add on a row without cells yields a one-element list.
	 */
	public void addRowCells(IfcValue value)
	{
		if (this.RowCells == null) this.RowCells = new LIST<IfcValue>();
		this.RowCells.add(value);
		this.fireChangeEvent();
	}

	public void addAllRowCells(Collection<IfcValue> values)
	{
		if (this.RowCells == null) this.RowCells = new LIST<IfcValue>();
		this.RowCells.addAll(values);
		this.fireChangeEvent();
	}

	/**
	 * A null list stays null with no event; otherwise the list is emptied but kept, so getStepLine
	 * then writes an empty list instead of $.
	 */
	public void clearRowCells()
	{
		if (this.RowCells != null)
		{
			this.RowCells.clear();
			this.fireChangeEvent();
		}
	}

	/**
	 * Fires an event even when the value was not in the list.
	 */
	public void removeRowCells(IfcValue value)
	{
		if (this.RowCells != null)
		{
			this.RowCells.remove(value);
			this.fireChangeEvent();
		}
	}

	public void removeAllRowCells(Collection<IfcValue> values)
	{
		if (this.RowCells != null)
		{
			this.RowCells.removeAll(values);
			this.fireChangeEvent();
		}
	}

	public void setIsHeading(IfcBoolean IsHeading)
	{
		this.IsHeading = IsHeading;
		this.fireChangeEvent();
	}

	public IfcBoolean getIsHeading()
	{
		return this.IsHeading;
	}

	/**
	 * No attribute is demanded, so every row passes.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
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

	/**
	 * Being a HashSet, a listener added twice is kept once; the set is nulled again when its last
	 * listener is removed.
	 */
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	/**
	 * A listener should not add or remove listeners inside its callback, since the set is being
	 * iterated.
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
		IfcTableRow objectClone = new IfcTableRow();
		if (this.RowCells != null) objectClone.setRowCells((LIST<IfcValue>)this.RowCells.clone());
		if (this.IsHeading != null) objectClone.setIsHeading((IfcBoolean)this.IsHeading.clone());
		return objectClone;
	}

	/**
	 * Both rows hold the same LIST object, so addRowCells on either changes both, but only the row
	 * called fires its listeners.
	 */
	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcTableRow objectClone = new IfcTableRow();
		if (this.RowCells != null) objectClone.setRowCells(this.RowCells);
		if (this.IsHeading != null) objectClone.setIsHeading(this.IsHeading);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcTableRow";
	}

}
