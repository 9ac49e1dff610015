/*
 * Abstract entity for face sets built on a shared 3D point list, plus the inverse set of texture
 * maps. Coordinates is the only explicit attribute: it is set without events by the constructors,
 * setParameters and initialize, or with an event by setCoordinates. getStepLine writes it as a
 * one-slot record, and getStepParameter gives the "#n" reference. Concrete subclasses supply clone
 * and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Abstract base of the face sets given by indexed points.
 */
public abstract class IfcTessellatedFaceSet extends IfcTessellatedItem implements IfcBooleanOperand, ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcCartesianPointList3D"};
	/**
	 * Raw parameter list kept by setStepParameter and handed back unchanged by getStepParameter().
	 */
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcCartesianPointList3D Coordinates;
	/**
	 * Inverse side of a link. It is not in ATTRIBUTE_TYPES and is not written by getStepLine or
	 * set by setParameters or initialize; the getter returns a copy or null, and destruct clears
	 * it.
	 */
	protected SET<IfcIndexedTextureMap> HasTextures_Inverse;

	public IfcTessellatedFaceSet()
	{
		super();
	}

	public IfcTessellatedFaceSet(IfcCartesianPointList3D Coordinates)
	{
		super();
		this.Coordinates = Coordinates;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcCartesianPointList3D Coordinates)
	{
		this.Coordinates = Coordinates;
	}

	/**
	 * An entry of the wrong type throws ClassCastException, and an empty list throws
	 * IndexOutOfBoundsException.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.Coordinates = (IfcCartesianPointList3D)parameters.get(0);
	}

	/**
	 * Runs the superclass cleanup first, then drops the listeners and the inverse set; Coordinates
	 * keeps its value.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
		this.HasTextures_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcCartesianPointList3D.class};
	}

	/**
	 * Empty here, so * is written only if a subclass overrides this with attribute names.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCTESSELLATEDFACESET(");
		// The single slot closes the record. E.g. number 4 with no Coordinates gives "#4=
		// IFCTESSELLATEDFACESET($);".
		if(this.getRedefinedDerivedAttributeTypes().contains("Coordinates")) line = line.concat("*);");
		else if(this.Coordinates != null) line = line.concat(((RootInterface)this.Coordinates).getStepParameter(IfcCartesianPointList3D.class.isInterface()) + ");");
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

	public void setCoordinates(IfcCartesianPointList3D Coordinates)
	{
		this.Coordinates = Coordinates;
		this.fireChangeEvent();
	}

	public IfcCartesianPointList3D getCoordinates()
	{
		return this.Coordinates;
	}

	/**
	 * Returns a new SET, so adding to the result leaves this object's set unchanged.
	 */
	public SET<IfcIndexedTextureMap> getHasTextures_Inverse()
	{
		if (this.HasTextures_Inverse != null) return new SET<IfcIndexedTextureMap>(this.HasTextures_Inverse);
		else return null;
	}

	/**
	 * Coordinates is demanded, so a null point list is reported as missing.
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

	/**
	 * Being a HashSet, a listener added twice is kept once; null means no listeners.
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
		return "IfcTessellatedFaceSet";
	}

}
