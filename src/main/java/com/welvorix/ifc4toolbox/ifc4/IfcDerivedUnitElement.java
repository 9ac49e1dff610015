/*
 * Holds one factor of a derived unit, a named unit with an integer exponent, and writes it as a
 * STEP line. Values arrive whole through the constructor, setParameters or the positional list of
 * initialize, none of which notify anyone, or one at a time through setters that store the value
 * and then notify each registered ObjectChangeListener. getStepLine prints both attributes under
 * the number given by setStepLineNumber, and other objects refer to this one through
 * getStepParameter as "#n". checkDemandedAttributes reports both attributes as required.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.INTEGER;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The IFC4 entity IfcDerivedUnitElement.
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcDerivedUnitElement extends InternalAccessClass implements ClassInterface
{
	/**
	 * Schema type names in write order; getNonInverseAttributeTypes hands this same static array
	 * to every caller, so callers must not modify it.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcNamedUnit","INTEGER"};
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on the first addObjectChangeListener and set back to null when the last listener is
	 * removed, so null means nobody listens and fireChangeEvent returns at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Used both as the label of getStepLine and as the "#n" reference; it stays 0 until
	 * setStepLineNumber is called, and clone does not copy it.
	 */
	protected int stepLineNumber;
	protected IfcNamedUnit Unit;
	protected INTEGER Exponent;

	public IfcDerivedUnitElement()
	{
		super();
	}

	public IfcDerivedUnitElement(IfcNamedUnit Unit,INTEGER Exponent)
	{
		super();
		this.Unit = Unit;
		this.Exponent = Exponent;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcNamedUnit Unit,INTEGER Exponent)
	{
		this.Unit = Unit;
		this.Exponent = Exponent;
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Positions follow ATTRIBUTE_TYPES, with index 0 the unit and 1 the exponent; a shorter
		// list throws IndexOutOfBoundsException and a wrong type throws ClassCastException.
		this.Unit = (IfcNamedUnit)parameters.get(0);
		this.Exponent = (INTEGER)parameters.get(1);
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
		return new Class<?>[]{IfcNamedUnit.class,INTEGER.class};
	}

	/**
	 * Names of attributes to be written as * instead of their value; this class returns an empty
	 * set, so here each attribute writes its parameter or $, unless a subclass overrides this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// With number 5 and both attributes null the result is "#5= IFCDERIVEDUNITELEMENT($,$);";
		// a set attribute writes its own getStepParameter and is asked for the typed form only
		// when its declared type is an interface.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCDERIVEDUNITELEMENT(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Unit")) line = line.concat("*,");
		else if(this.Unit != null) line = line.concat(((RootInterface)this.Unit).getStepParameter(IfcNamedUnit.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Exponent")) line = line.concat("*);");
		else if(this.Exponent != null) line = line.concat(((RootInterface)this.Exponent).getStepParameter(INTEGER.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// The flag is ignored, because an entity is always referenced by its line number, e.g.
		// "#12".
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

	public void setUnit(IfcNamedUnit Unit)
	{
		this.Unit = Unit;
		this.fireChangeEvent();
	}

	public IfcNamedUnit getUnit()
	{
		return this.Unit;
	}

	public void setExponent(INTEGER Exponent)
	{
		this.Exponent = Exponent;
		this.fireChangeEvent();
	}

	public INTEGER getExponent()
	{
		return this.Exponent;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("Unit",this.Unit != null);
		attributeCheckReport.addDemandedAttribute("Exponent",this.Exponent != null);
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
		// Capacity 1 with load factor 1 sizes the set for a single listener before it has to grow.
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
		// Each listener receives this object; a listener that adds or removes listeners on this
		// object during the call breaks the HashSet iteration with
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// The copy starts with no listeners and step number 0, so the setters below fire no
		// events; each non-null attribute is replaced by its own clone.
		IfcDerivedUnitElement objectClone = new IfcDerivedUnitElement();
		if(this.Unit != null) objectClone.setUnit((IfcNamedUnit)this.Unit.clone());
		if(this.Exponent != null) objectClone.setExponent((INTEGER)this.Exponent.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcDerivedUnitElement objectClone = new IfcDerivedUnitElement();
		// Unlike clone, the copy shares the same Unit and Exponent objects with this one.
		if(this.Unit != null) objectClone.setUnit(this.Unit);
		if(this.Exponent != null) objectClone.setExponent(this.Exponent);
		return objectClone;
	}

	public String toString()
	{
		// Uses the runtime class name, so a subclass prints its own name; e.g. "#12
		// IfcDerivedUnitElement".
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcDerivedUnitElement";
	}

}
