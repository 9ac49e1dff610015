/*
 * Holds one static force load as seven optional attributes: the Name assigned to the parent's
 * field, three forces and three moments. A reader fills it by position through initialize, in the
 * order ATTRIBUTE_TYPES gives, and the STEP number set through setStepLineNumber is written by
 * getStepLine for the full record and by getStepParameter for references. Single-attribute setters
 * notify registered listeners, while the constructors, setParameters and initialize assign without
 * notifying. clone copies every attribute object, and shallowCopy shares them.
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
 * A single force load: three forces and three moments.
 */
public class IfcStructuralLoadSingleForce extends IfcStructuralLoadStatic implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcForceMeasure","IfcForceMeasure","IfcForceMeasure","IfcTorqueMeasure","IfcTorqueMeasure","IfcTorqueMeasure"};
	/**
	 * Same list object as passed to setStepParameter, returned as is by getStepParameter();
	 * nothing else here reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null whenever no listener is registered, never an empty set, so fireChangeEvent can return
	 * early.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Written as #n in every output form; 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	/**
	 * All six may be null; getStepLine writes a null one as $, and checkDemandedAttributes demands
	 * none of them.
	 */
	protected IfcForceMeasure ForceX;
	protected IfcForceMeasure ForceY;
	protected IfcForceMeasure ForceZ;
	protected IfcTorqueMeasure MomentX;
	protected IfcTorqueMeasure MomentY;
	protected IfcTorqueMeasure MomentZ;

	/**
	 * Starts with every attribute null; clone and shallowCopy build their copies from this.
	 */
	public IfcStructuralLoadSingleForce()
	{
		super();
	}

	/**
	 * Assigns the seven attributes directly, so no change event is fired.
	 */
	public IfcStructuralLoadSingleForce(IfcLabel Name,IfcForceMeasure ForceX,IfcForceMeasure ForceY,IfcForceMeasure ForceZ,IfcTorqueMeasure MomentX,IfcTorqueMeasure MomentY,IfcTorqueMeasure MomentZ)
	{
		super();
		this.Name = Name;
		this.ForceX = ForceX;
		this.ForceY = ForceY;
		this.ForceZ = ForceZ;
		this.MomentX = MomentX;
		this.MomentY = MomentY;
		this.MomentZ = MomentZ;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcLabel Name,IfcForceMeasure ForceX,IfcForceMeasure ForceY,IfcForceMeasure ForceZ,IfcTorqueMeasure MomentX,IfcTorqueMeasure MomentY,IfcTorqueMeasure MomentZ)
	{
		this.Name = Name;
		this.ForceX = ForceX;
		this.ForceY = ForceY;
		this.ForceZ = ForceZ;
		this.MomentX = MomentX;
		this.MomentY = MomentY;
		this.MomentZ = MomentZ;
	}

	/**
	 * Positions 0 to 6 must match ATTRIBUTE_TYPES. A shorter list throws
	 * IndexOutOfBoundsException, and a mistyped entry throws ClassCastException. Nothing is
	 * notified.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.Name = (IfcLabel)parameters.get(0);
		this.ForceX = (IfcForceMeasure)parameters.get(1);
		this.ForceY = (IfcForceMeasure)parameters.get(2);
		this.ForceZ = (IfcForceMeasure)parameters.get(3);
		this.MomentX = (IfcTorqueMeasure)parameters.get(4);
		this.MomentY = (IfcTorqueMeasure)parameters.get(5);
		this.MomentZ = (IfcTorqueMeasure)parameters.get(6);
	}

	/**
	 * Lets the parent tear down first, then forgets all listeners.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	/**
	 * Hands out the shared static array, so callers must not modify it.
	 */
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * Returns a new array on each call, with one class per position of ATTRIBUTE_TYPES.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcLabel.class,IfcForceMeasure.class,IfcForceMeasure.class,IfcForceMeasure.class,IfcTorqueMeasure.class,IfcTorqueMeasure.class,IfcTorqueMeasure.class};
	}

	/**
	 * Always empty here, so getStepLine writes * only if a subclass overrides this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Writes each attribute as *, its own step parameter, or $ for null, passing whether the
	 * declared type is a Java interface. Example: step line number 7 with all attributes null
	 * gives #7= IFCSTRUCTURALLOADSINGLEFORCE($,$,$,$,$,$,$);
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCSTRUCTURALLOADSINGLEFORCE(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ForceX")) line = line.concat("*,");
		else if(this.ForceX != null) line = line.concat(((RootInterface)this.ForceX).getStepParameter(IfcForceMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ForceY")) line = line.concat("*,");
		else if(this.ForceY != null) line = line.concat(((RootInterface)this.ForceY).getStepParameter(IfcForceMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ForceZ")) line = line.concat("*,");
		else if(this.ForceZ != null) line = line.concat(((RootInterface)this.ForceZ).getStepParameter(IfcForceMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("MomentX")) line = line.concat("*,");
		else if(this.MomentX != null) line = line.concat(((RootInterface)this.MomentX).getStepParameter(IfcTorqueMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("MomentY")) line = line.concat("*,");
		else if(this.MomentY != null) line = line.concat(((RootInterface)this.MomentY).getStepParameter(IfcTorqueMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		// Only the last attribute closes the record with ); every earlier one ends with a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("MomentZ")) line = line.concat("*);");
		else if(this.MomentZ != null) line = line.concat(((RootInterface)this.MomentZ).getStepParameter(IfcTorqueMeasure.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * The flag is ignored; a force load is always referenced as #n, e.g. #7.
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
	 * Each setter stores the value before notifying, so listeners see the new state; null clears
	 * the attribute.
	 */
	public void setForceX(IfcForceMeasure ForceX)
	{
		this.ForceX = ForceX;
		this.fireChangeEvent();
	}

	public IfcForceMeasure getForceX()
	{
		return this.ForceX;
	}

	public void setForceY(IfcForceMeasure ForceY)
	{
		this.ForceY = ForceY;
		this.fireChangeEvent();
	}

	public IfcForceMeasure getForceY()
	{
		return this.ForceY;
	}

	public void setForceZ(IfcForceMeasure ForceZ)
	{
		this.ForceZ = ForceZ;
		this.fireChangeEvent();
	}

	public IfcForceMeasure getForceZ()
	{
		return this.ForceZ;
	}

	public void setMomentX(IfcTorqueMeasure MomentX)
	{
		this.MomentX = MomentX;
		this.fireChangeEvent();
	}

	public IfcTorqueMeasure getMomentX()
	{
		return this.MomentX;
	}

	public void setMomentY(IfcTorqueMeasure MomentY)
	{
		this.MomentY = MomentY;
		this.fireChangeEvent();
	}

	public IfcTorqueMeasure getMomentY()
	{
		return this.MomentY;
	}

	public void setMomentZ(IfcTorqueMeasure MomentZ)
	{
		this.MomentZ = MomentZ;
		this.fireChangeEvent();
	}

	public IfcTorqueMeasure getMomentZ()
	{
		return this.MomentZ;
	}

	/**
	 * No attribute of this entity is demanded, so the report stays empty.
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
	 * The set is created on first use; adding the same listener twice keeps one entry.
	 */
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	/**
	 * Resets the set to null when it becomes empty; a listener that was never added is ignored.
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
	 * Notifies each listener once, in the set's iteration order.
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
	 * Null attributes stay null in the copy, and the events fired by this class's setters find no
	 * listeners.
	 */
	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcStructuralLoadSingleForce objectClone = new IfcStructuralLoadSingleForce();
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.ForceX != null) objectClone.setForceX((IfcForceMeasure)this.ForceX.clone());
		if (this.ForceY != null) objectClone.setForceY((IfcForceMeasure)this.ForceY.clone());
		if (this.ForceZ != null) objectClone.setForceZ((IfcForceMeasure)this.ForceZ.clone());
		if (this.MomentX != null) objectClone.setMomentX((IfcTorqueMeasure)this.MomentX.clone());
		if (this.MomentY != null) objectClone.setMomentY((IfcTorqueMeasure)this.MomentY.clone());
		if (this.MomentZ != null) objectClone.setMomentZ((IfcTorqueMeasure)this.MomentZ.clone());
		return objectClone;
	}

	/**
	 * Attribute objects are shared, so a change inside one of them shows in both loads.
	 */
	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcStructuralLoadSingleForce objectClone = new IfcStructuralLoadSingleForce();
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.ForceX != null) objectClone.setForceX(this.ForceX);
		if (this.ForceY != null) objectClone.setForceY(this.ForceY);
		if (this.ForceZ != null) objectClone.setForceZ(this.ForceZ);
		if (this.MomentX != null) objectClone.setMomentX(this.MomentX);
		if (this.MomentY != null) objectClone.setMomentY(this.MomentY);
		if (this.MomentZ != null) objectClone.setMomentZ(this.MomentZ);
		return objectClone;
	}

	/**
	 * Prints e.g. #7 IfcStructuralLoadSingleForce using the runtime class name.
	 */
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	/**
	 * Fixed name, unaffected by subclassing.
	 */
	public String getClassName()
	{
		return "IfcStructuralLoadSingleForce";
	}

}
