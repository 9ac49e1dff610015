/*
 * Entity describing a table column by identifier, name, description, unit and reference path, all
 * optional. Values come in through the constructors, setParameters or initialize without any
 * event, or through setters that notify listeners. getStepLine writes them as one IFCTABLECOLUMN
 * record, and getStepParameter gives the "#n" reference used by other records. clone and
 * shallowCopy build new instances through the setters.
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
 * The definition of a column of a table.
 */
public class IfcTableColumn extends InternalAccessClass implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcIdentifier","IfcLabel","IfcText","IfcUnit","IfcReference"};
	/**
	 * Raw parameter list stored by setStepParameter and handed back unchanged by
	 * getStepParameter().
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null whenever there are no listeners; created on the first add and nulled again when the
	 * last is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcIdentifier Identifier;
	protected IfcLabel Name;
	protected IfcText Description;
	protected IfcUnit Unit;
	protected IfcReference ReferencePath;

	public IfcTableColumn()
	{
		super();
	}

	public IfcTableColumn(IfcIdentifier Identifier,IfcLabel Name,IfcText Description,IfcUnit Unit,IfcReference ReferencePath)
	{
		super();
		this.Identifier = Identifier;
		this.Name = Name;
		this.Description = Description;
		this.Unit = Unit;
		this.ReferencePath = ReferencePath;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcIdentifier Identifier,IfcLabel Name,IfcText Description,IfcUnit Unit,IfcReference ReferencePath)
	{
		this.Identifier = Identifier;
		this.Name = Name;
		this.Description = Description;
		this.Unit = Unit;
		this.ReferencePath = ReferencePath;
	}

	/**
	 * An entry of the wrong type throws ClassCastException, and fewer than five entries throw
	 * IndexOutOfBoundsException.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.Identifier = (IfcIdentifier)parameters.get(0);
		this.Name = (IfcLabel)parameters.get(1);
		this.Description = (IfcText)parameters.get(2);
		this.Unit = (IfcUnit)parameters.get(3);
		this.ReferencePath = (IfcReference)parameters.get(4);
	}

	/**
	 * There is no superclass call here; only the listeners are dropped, and the attribute fields
	 * keep their values.
	 */
	void destruct()
	{
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * A fresh array is built on each call, in the same order as ATTRIBUTE_TYPES.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcIdentifier.class,IfcLabel.class,IfcText.class,IfcUnit.class,IfcReference.class};
	}

	/**
	 * Always empty here, so getStepLine writes * only if a subclass overrides this with attribute
	 * names.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCTABLECOLUMN(");
		// Each of the five slots becomes *, the value's parameter text, or $ for null; the typed
		// flag is true only when the declared type is an interface. E.g. number 3 with every field
		// null gives "#3= IFCTABLECOLUMN($,$,$,$,$);".
		if(this.getRedefinedDerivedAttributeTypes().contains("Identifier")) line = line.concat("*,");
		else if(this.Identifier != null) line = line.concat(((RootInterface)this.Identifier).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Unit")) line = line.concat("*,");
		else if(this.Unit != null) line = line.concat(((RootInterface)this.Unit).getStepParameter(IfcUnit.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ReferencePath")) line = line.concat("*);");
		else if(this.ReferencePath != null) line = line.concat(((RootInterface)this.ReferencePath).getStepParameter(IfcReference.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * The flag is ignored, since an entity is always referenced by its number, e.g. "#3".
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
	 * Each setter fires a change event even when the new value equals the old one or is null.
	 */
	public void setIdentifier(IfcIdentifier Identifier)
	{
		this.Identifier = Identifier;
		this.fireChangeEvent();
	}

	public IfcIdentifier getIdentifier()
	{
		return this.Identifier;
	}

	public void setName(IfcLabel Name)
	{
		this.Name = Name;
		this.fireChangeEvent();
	}

	public IfcLabel getName()
	{
		return this.Name;
	}

	public void setDescription(IfcText Description)
	{
		this.Description = Description;
		this.fireChangeEvent();
	}

	public IfcText getDescription()
	{
		return this.Description;
	}

	public void setUnit(IfcUnit Unit)
	{
		this.Unit = Unit;
		this.fireChangeEvent();
	}

	public IfcUnit getUnit()
	{
		return this.Unit;
	}

	public void setReferencePath(IfcReference ReferencePath)
	{
		this.ReferencePath = ReferencePath;
		this.fireChangeEvent();
	}

	public IfcReference getReferencePath()
	{
		return this.ReferencePath;
	}

	/**
	 * No attribute is demanded, so the report is empty and every column passes.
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
	 * Being a HashSet, a listener added twice is kept once.
	 */
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	/**
	 * Removing an unknown listener does nothing; removing the last one sets the set back to null.
	 */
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

	/**
	 * The setters used here fire no event, since the new object has no listeners yet.
	 */
	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcTableColumn objectClone = new IfcTableColumn();
		if (this.Identifier != null) objectClone.setIdentifier((IfcIdentifier)this.Identifier.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if (this.Unit != null) objectClone.setUnit((IfcUnit)this.Unit.clone());
		if (this.ReferencePath != null) objectClone.setReferencePath((IfcReference)this.ReferencePath.clone());
		return objectClone;
	}

	/**
	 * Changing a shared attribute object shows in both columns, but replacing one through a setter
	 * changes only that column.
	 */
	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcTableColumn objectClone = new IfcTableColumn();
		if (this.Identifier != null) objectClone.setIdentifier(this.Identifier);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		if (this.Unit != null) objectClone.setUnit(this.Unit);
		if (this.ReferencePath != null) objectClone.setReferencePath(this.ReferencePath);
		return objectClone;
	}

	/**
	 * Prints the number and the runtime simple name, e.g. "#3 IfcTableColumn".
	 */
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcTableColumn";
	}

}
