/*
 * Represents a solid formed by revolving a profile, as a STEP entity. It holds the profile and
 * placement from its parent class plus an axis and an angle. It writes itself as one STEP line,
 * reports which required attributes are null, and notifies listeners when setAxis or setAngle
 * changes a value. The constructors, setParameters and initialize fill attributes without firing
 * events. The line number set by setStepLineNumber is printed by getStepLine, getStepParameter and
 * toString, so it must be assigned before the entity is written or referenced.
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
 * A solid made by revolving a profile about an axis through an angle.
 */
public class IfcRevolvedAreaSolid extends IfcSweptAreaSolid implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcProfileDef","IfcAxis2Placement3D","IfcAxis1Placement","IfcPlaneAngleMeasure"};
	/**
	 * Holds the list passed to setStepParameter, stored as that same list object; it stays null
	 * until then.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on the first add and reset to null when the last listener is removed, so null always
	 * means no listeners and fireChangeEvent can return at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Stays 0 until setStepLineNumber runs; every printed form of this entity puts it after a '#'.
	 */
	protected int stepLineNumber;
	protected IfcAxis1Placement Axis;
	protected IfcPlaneAngleMeasure Angle;

	public IfcRevolvedAreaSolid()
	{
		super();
	}

	public IfcRevolvedAreaSolid(IfcProfileDef SweptArea,IfcAxis2Placement3D Position,IfcAxis1Placement Axis,IfcPlaneAngleMeasure Angle)
	{
		// The inherited fields are assigned directly, so no change event fires; a new object has
		// no listeners anyway.
		super();
		this.SweptArea = SweptArea;
		this.Position = Position;
		this.Axis = Axis;
		this.Angle = Angle;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcProfileDef SweptArea,IfcAxis2Placement3D Position,IfcAxis1Placement Axis,IfcPlaneAngleMeasure Angle)
	{
		this.SweptArea = SweptArea;
		this.Position = Position;
		this.Axis = Axis;
		this.Angle = Angle;
	}

	/**
	 * A list with fewer than four entries throws IndexOutOfBoundsException, and an entry of
	 * another type throws ClassCastException at its cast.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.SweptArea = (IfcProfileDef)parameters.get(0);
		this.Position = (IfcAxis2Placement3D)parameters.get(1);
		this.Axis = (IfcAxis1Placement)parameters.get(2);
		this.Angle = (IfcPlaneAngleMeasure)parameters.get(3);
	}

	void destruct()
	{
		super.destruct();
		// Listeners are dropped after the parent's cleanup; the attribute fields keep their
		// values.
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call, in the same order as ATTRIBUTE_TYPES, so index i of
		// both describes the same attribute.
		return new Class<?>[]{IfcProfileDef.class,IfcAxis2Placement3D.class,IfcAxis1Placement.class,IfcPlaneAngleMeasure.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so getStepLine writes no attribute of this entity as '*'; a subclass can
		// override it to mark attributes as redefined.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Each attribute becomes '*' if listed as redefined, the referenced object's parameter
		// text if set, or '$' if null, with commas between them. With number 12, a profile whose
		// parameter text is '#5' and the other three null, the result is '#12=
		// IFCREVOLVEDAREASOLID(#5,$,$,$);'.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCREVOLVEDAREASOLID(");
		// The flag passed on is true only when the declared type of the attribute is an interface.
		if(this.getRedefinedDerivedAttributeTypes().contains("SweptArea")) line = line.concat("*,");
		else if(this.SweptArea != null) line = line.concat(((RootInterface)this.SweptArea).getStepParameter(IfcProfileDef.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Position")) line = line.concat("*,");
		else if(this.Position != null) line = line.concat(((RootInterface)this.Position).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Axis")) line = line.concat("*,");
		else if(this.Axis != null) line = line.concat(((RootInterface)this.Axis).getStepParameter(IfcAxis1Placement.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Angle")) line = line.concat("*);");
		else if(this.Angle != null) line = line.concat(((RootInterface)this.Angle).getStepParameter(IfcPlaneAngleMeasure.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Other entities refer to this one by '#' and its line number, so the flag is ignored.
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

	public void setAxis(IfcAxis1Placement Axis)
	{
		this.Axis = Axis;
		this.fireChangeEvent();
	}

	public IfcAxis1Placement getAxis()
	{
		return this.Axis;
	}

	public void setAngle(IfcPlaneAngleMeasure Angle)
	{
		this.Angle = Angle;
		this.fireChangeEvent();
	}

	public IfcPlaneAngleMeasure getAngle()
	{
		return this.Angle;
	}

	/**
	 * Position is not checked, so the report covers only SweptArea, Axis and Angle, each counted
	 * as present when non-null.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("SweptArea", this.SweptArea != null);
		attributeCheckReport.addDemandedAttribute("Axis", this.Axis != null);
		attributeCheckReport.addDemandedAttribute("Angle", this.Angle != null);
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
		// Capacity 1 with load factor 1 sizes the set for a single listener; adding the same
		// listener twice keeps one entry.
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

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// Listeners are called in HashSet order, not in the order they were added. A listener must
		// not add or remove listeners on this object during the call, because that changes the set
		// under this iterator.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcRevolvedAreaSolid objectClone = new IfcRevolvedAreaSolid();
		// The copy starts with no listeners, so the change events fired by these setters reach no
		// one.
		if (this.SweptArea != null) objectClone.setSweptArea((IfcProfileDef)this.SweptArea.clone());
		if (this.Position != null) objectClone.setPosition((IfcAxis2Placement3D)this.Position.clone());
		if (this.Axis != null) objectClone.setAxis((IfcAxis1Placement)this.Axis.clone());
		if (this.Angle != null) objectClone.setAngle((IfcPlaneAngleMeasure)this.Angle.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcRevolvedAreaSolid objectClone = new IfcRevolvedAreaSolid();
		if (this.SweptArea != null) objectClone.setSweptArea(this.SweptArea);
		if (this.Position != null) objectClone.setPosition(this.Position);
		if (this.Axis != null) objectClone.setAxis(this.Axis);
		if (this.Angle != null) objectClone.setAngle(this.Angle);
		return objectClone;
	}

	public String toString()
	{
		// getSimpleName reports the runtime class, so a subclass prints its own name here, while
		// getClassName keeps returning 'IfcRevolvedAreaSolid'.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcRevolvedAreaSolid";
	}

}
