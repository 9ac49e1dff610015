/*
 * Abstract entity holding a profile and a 3D placement. Attributes are set by the constructors,
 * setParameters or initialize, which fire no event, or by the single-attribute setters, which
 * notify registered listeners. getStepLine renders the fields as one STEP record, and
 * getStepParameter renders the "#n" reference other records use. Both read stepLineNumber, which
 * stays 0 until setStepLineNumber is called.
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
 * Abstract base of the solids made by sweeping a profile area.
 */
public abstract class IfcSweptAreaSolid extends IfcSolidModel implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcProfileDef","IfcAxis2Placement3D"};
	/**
	 * Holds the raw parameter list given to setStepParameter, returned unchanged by
	 * getStepParameter().
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on the first add and set back to null when the last listener is removed, so null
	 * means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcProfileDef SweptArea;
	protected IfcAxis2Placement3D Position;

	public IfcSweptAreaSolid()
	{
		super();
	}

	public IfcSweptAreaSolid(IfcProfileDef SweptArea,IfcAxis2Placement3D Position)
	{
		super();
		this.SweptArea = SweptArea;
		this.Position = Position;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcProfileDef SweptArea,IfcAxis2Placement3D Position)
	{
		this.SweptArea = SweptArea;
		this.Position = Position;
	}

	/**
	 * An entry of the wrong type throws ClassCastException, and a list shorter than two entries
	 * throws IndexOutOfBoundsException.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.SweptArea = (IfcProfileDef)parameters.get(0);
		this.Position = (IfcAxis2Placement3D)parameters.get(1);
	}

	/**
	 * Runs the superclass cleanup first, then drops the listeners; the attribute fields keep their
	 * values.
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

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcProfileDef.class,IfcAxis2Placement3D.class};
	}

	/**
	 * Empty here; a subclass that returns attribute names makes getStepLine write * in those
	 * slots.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCSWEPTAREASOLID(");
		// Each slot gets *, the attribute's own parameter text, or $ when the field is null. The
		// typed flag is whether the declared type is an interface. E.g. number 9, a profile
		// referenced as #5 and no Position give "#9= IFCSWEPTAREASOLID(#5,$);".
		if(this.getRedefinedDerivedAttributeTypes().contains("SweptArea")) line = line.concat("*,");
		else if(this.SweptArea != null) line = line.concat(((RootInterface)this.SweptArea).getStepParameter(IfcProfileDef.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Position")) line = line.concat("*);");
		else if(this.Position != null) line = line.concat(((RootInterface)this.Position).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * The flag is ignored, since an entity is always referenced by its line number, e.g. "#9".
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

	public void setSweptArea(IfcProfileDef SweptArea)
	{
		this.SweptArea = SweptArea;
		this.fireChangeEvent();
	}

	public IfcProfileDef getSweptArea()
	{
		return this.SweptArea;
	}

	public void setPosition(IfcAxis2Placement3D Position)
	{
		this.Position = Position;
		this.fireChangeEvent();
	}

	public IfcAxis2Placement3D getPosition()
	{
		return this.Position;
	}

	/**
	 * Only SweptArea is demanded, so a null Position still passes.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("SweptArea", this.SweptArea != null);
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
	 * Being a HashSet, adding the same listener twice keeps one entry; capacity 1 and load factor
	 * 1 keep a first set small.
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

	public abstract Object clone();

	public abstract Object shallowCopy();

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcSweptAreaSolid";
	}

}
