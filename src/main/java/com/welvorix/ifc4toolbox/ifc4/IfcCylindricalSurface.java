/*
 * Models a cylindrical surface with an inherited Position and its own Radius, and writes it as a
 * STEP data line. Values come in through the constructors, through setParameters, or through
 * initialize reading a positional list, and getStepLine writes them back in that same order.
 * setRadius notifies registered listeners, while the constructors, setParameters and initialize
 * assign fields directly and notify no one. clone and shallowCopy build a fresh instance through
 * setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcCylindricalSurface extends IfcElementarySurface
implements ClassInterface
{
	private final static String[] attributeTypeNames = { "IfcAxis2Placement3D", "IfcPositiveLengthMeasure" };
	/**
	 * Holds the list passed to setStepParameter as given, without copying it, and stays null until
	 * that call; clone does not carry it over.
	 */
	private ArrayList<CloneableObject> savedAttributes = null;
	/**
	 * Null means no listeners: the set is created on the first add and reset to null when the last
	 * one is removed, so every user checks for null first.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * The N written as #N by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called, and clones keep 0.
	 */
	protected int stepLineNumber;
	protected IfcPositiveLengthMeasure Radius;
	
	public IfcCylindricalSurface()
	{

	}
	
	public IfcCylindricalSurface(IfcAxis2Placement3D Position, IfcPositiveLengthMeasure Radius)
	{
		this.Position = Position;
		this.Radius = Radius;
	}
	
	public void setParameters(IfcAxis2Placement3D Position, IfcPositiveLengthMeasure Radius)
	{
		this.Position = Position;
		this.Radius = Radius;
	}
	
	/**
	 * Reads the attributes by position: index 0 is Position and index 1 is Radius. This must match
	 * the order of attributeTypeNames and getNonInverseAttributeClasses(), or the casts fail.
	 */
	final void initialize(ArrayList<CloneableObject> parameters)
	{
		this.Position = (IfcAxis2Placement3D)parameters.get(0);
		this.Radius = (IfcPositiveLengthMeasure)parameters.get(1);
	}
	
	final void destruct()
	{
		super.destruct();
		changeListeners = null;
	}

	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}	

	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] { (IfcAxis2Placement3D.class), (IfcPositiveLengthMeasure.class) };
	}
	
	/**
	 * Returns a new empty set on every call, so each contains check in getStepLine is false and no
	 * "*" is written; because it is protected, a subclass can override it to mark attributes.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
	
	/**
	 * Example: stepLineNumber 12, a Position whose parameter text is #7 and a null Radius give
	 * "#12= IFCCYLINDRICALSURFACE(#7,$);", where a null becomes $ and the last attribute closes
	 * with ");" instead of ",".
	 */
	public String getStepLine()
	{
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCCYLINDRICALSURFACE(");
		
		if(getRedefinedDerivedAttributeTypes().contains("Position"))
		{
			line = line.concat("*,");
		}
		else
		{
			if(Position != null)
				line = line.concat(((RootInterface)Position).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ",");
			else
				line = line.concat("$,");
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Radius"))
		{
			line = line.concat("*);");
		}
		else
		{
			if(Radius != null)
				line = line.concat(((RootInterface)Radius).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ");");
			else
				line = line.concat("$);");
		}		
		return line;
	}
	
	/**
	 * Ignores the flag: when another line refers to this entity, it is written only as the
	 * reference #N.
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return  "#" + stepLineNumber;
	}
	
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}	

	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	public void setRadius(IfcPositiveLengthMeasure Radius)
	{
		this.Radius = Radius;
		fireChangeEvent();
	}
	public IfcPositiveLengthMeasure getRadius()
	{
		return this.Radius;
	}
	
	/**
	 * Both attributes are mandatory here, and the report records false for each one that is null.
	 */
	final AttributeCheckReport checkDemandedAttributes() 
	{
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("Position", this.Position != null);
		report.addDemandedAttribute("Radius", this.Radius != null);
		
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> changedAttributes)
	{
		savedAttributes = changedAttributes;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return savedAttributes;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(changeListeners == null)
		{
			// Capacity 1 with load factor 1 keeps the set small for a single listener, and HashSet
			// ignores a listener added twice.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		changeListeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(changeListeners == null)
			return;

		changeListeners.remove(listener);
		if(changeListeners.size() == 0)
			changeListeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
			changeListeners = null;
	}
	
	protected void fireChangeEvent()
	{
		if(changeListeners == null)
			return;
		
		for (ObjectChangeListener l : changeListeners) {
			l.ifcModelObjectChange(this);
		}		
	}

	/**
	 * Builds a new instance that has no listeners, line number 0 and no saved attributes, cloning
	 * each non-null attribute; null attributes stay null.
	 */
	public Object clone()
	{
		IfcCylindricalSurface clone = new IfcCylindricalSurface();
		if(this.Position != null)
			clone.setPosition((IfcAxis2Placement3D)this.Position.clone());
		if(this.Radius != null)
			clone.setRadius((IfcPositiveLengthMeasure)this.Radius.clone());

		return clone; 
	}

	/**
	 * Works like clone, but the copy shares the same attribute objects, so a change made inside
	 * one of them shows in both.
	 */
	public Object shallowCopy()
	{
		IfcCylindricalSurface clone = new IfcCylindricalSurface();
		if(this.Position != null)
			clone.setPosition(this.Position);
		if(this.Radius != null)
			clone.setRadius(this.Radius);

		return clone; 
	}

	public String toString()
	{
		// Uses the runtime class name, so a subclass prints its own name, while getClassName
		// always returns the fixed literal.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName()
	{
		return "IfcCylindricalSurface";
	}
}
