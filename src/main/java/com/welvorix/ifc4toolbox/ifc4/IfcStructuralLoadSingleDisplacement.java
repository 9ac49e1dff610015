/*
 * Holds one static displacement load as seven optional attributes: the Name assigned to the
 * parent's field, plus three translations and three rotations. A reader fills the object through
 * initialize with a list ordered as ATTRIBUTE_TYPES and getNonInverseAttributeClasses describe,
 * and setStepLineNumber gives it the number it is written under. getStepLine then writes the full
 * record, and getStepParameter writes the short reference that other records embed. The
 * single-attribute setters notify registered listeners, while the constructors, setParameters and
 * initialize assign without notifying. clone and shallowCopy differ only in whether the attribute
 * objects are cloned or shared.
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
 * A displacement load: three displacements and three rotations.
 */
public class IfcStructuralLoadSingleDisplacement extends IfcStructuralLoadStatic implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcLengthMeasure","IfcLengthMeasure","IfcLengthMeasure","IfcPlaneAngleMeasure","IfcPlaneAngleMeasure","IfcPlaneAngleMeasure"};
	/**
	 * The list handed in through setStepParameter, kept as the same list object and returned
	 * unchanged by getStepParameter(); nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Registered listeners; null rather than empty whenever none are registered, which lets
	 * fireChangeEvent return at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * The record number written as #n by getStepLine, getStepParameter and toString; it stays 0
	 * until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	/**
	 * Each of the six values may be null, which getStepLine writes as $; checkDemandedAttributes
	 * requires none of them.
	 */
	protected IfcLengthMeasure DisplacementX;
	protected IfcLengthMeasure DisplacementY;
	protected IfcLengthMeasure DisplacementZ;
	protected IfcPlaneAngleMeasure RotationalDisplacementRX;
	protected IfcPlaneAngleMeasure RotationalDisplacementRY;
	protected IfcPlaneAngleMeasure RotationalDisplacementRZ;

	/**
	 * Leaves every attribute null; clone and shallowCopy start from this and fill the copy through
	 * setters.
	 */
	public IfcStructuralLoadSingleDisplacement()
	{
		super();
	}

	/**
	 * Assigns all seven attributes in ATTRIBUTE_TYPES order; no listener can be registered yet, so
	 * nothing is notified.
	 */
	public IfcStructuralLoadSingleDisplacement(IfcLabel Name,IfcLengthMeasure DisplacementX,IfcLengthMeasure DisplacementY,IfcLengthMeasure DisplacementZ,IfcPlaneAngleMeasure RotationalDisplacementRX,IfcPlaneAngleMeasure RotationalDisplacementRY,IfcPlaneAngleMeasure RotationalDisplacementRZ)
	{
		super();
		this.Name = Name;
		this.DisplacementX = DisplacementX;
		this.DisplacementY = DisplacementY;
		this.DisplacementZ = DisplacementZ;
		this.RotationalDisplacementRX = RotationalDisplacementRX;
		this.RotationalDisplacementRY = RotationalDisplacementRY;
		this.RotationalDisplacementRZ = RotationalDisplacementRZ;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcLabel Name,IfcLengthMeasure DisplacementX,IfcLengthMeasure DisplacementY,IfcLengthMeasure DisplacementZ,IfcPlaneAngleMeasure RotationalDisplacementRX,IfcPlaneAngleMeasure RotationalDisplacementRY,IfcPlaneAngleMeasure RotationalDisplacementRZ)
	{
		this.Name = Name;
		this.DisplacementX = DisplacementX;
		this.DisplacementY = DisplacementY;
		this.DisplacementZ = DisplacementZ;
		this.RotationalDisplacementRX = RotationalDisplacementRX;
		this.RotationalDisplacementRY = RotationalDisplacementRY;
		this.RotationalDisplacementRZ = RotationalDisplacementRZ;
	}

	/**
	 * Reads the list by position, so its indexes must stay in step with ATTRIBUTE_TYPES and
	 * getNonInverseAttributeClasses. A list with fewer than seven entries throws
	 * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException. No
	 * change event is fired.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.Name = (IfcLabel)parameters.get(0);
		this.DisplacementX = (IfcLengthMeasure)parameters.get(1);
		this.DisplacementY = (IfcLengthMeasure)parameters.get(2);
		this.DisplacementZ = (IfcLengthMeasure)parameters.get(3);
		this.RotationalDisplacementRX = (IfcPlaneAngleMeasure)parameters.get(4);
		this.RotationalDisplacementRY = (IfcPlaneAngleMeasure)parameters.get(5);
		this.RotationalDisplacementRZ = (IfcPlaneAngleMeasure)parameters.get(6);
	}

	/**
	 * Runs the parent's teardown first, then drops every listener so later setter calls notify
	 * nobody.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	/**
	 * Returns the shared array itself, not a copy, so callers must not write into it.
	 */
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * Builds a fresh array on each call, parallel to ATTRIBUTE_TYPES: index i gives the class
	 * expected at parameters.get(i) in initialize.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcLabel.class,IfcLengthMeasure.class,IfcLengthMeasure.class,IfcLengthMeasure.class,IfcPlaneAngleMeasure.class,IfcPlaneAngleMeasure.class,IfcPlaneAngleMeasure.class};
	}

	/**
	 * Names of attributes to be written as * instead of their value. The set is always empty here,
	 * so getStepLine never writes * unless a subclass overrides this method.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Each attribute is written as * if it is named in getRedefinedDerivedAttributeTypes, as its
	 * own step parameter if it is set, and as $ if it is null, with commas between. The boolean
	 * passed on is whether the declared type is a Java interface. Example: with step line number
	 * 12 and all seven attributes null, the result is #12=
	 * IFCSTRUCTURALLOADSINGLEDISPLACEMENT($,$,$,$,$,$,$);
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCSTRUCTURALLOADSINGLEDISPLACEMENT(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("DisplacementX")) line = line.concat("*,");
		else if(this.DisplacementX != null) line = line.concat(((RootInterface)this.DisplacementX).getStepParameter(IfcLengthMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("DisplacementY")) line = line.concat("*,");
		else if(this.DisplacementY != null) line = line.concat(((RootInterface)this.DisplacementY).getStepParameter(IfcLengthMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("DisplacementZ")) line = line.concat("*,");
		else if(this.DisplacementZ != null) line = line.concat(((RootInterface)this.DisplacementZ).getStepParameter(IfcLengthMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RotationalDisplacementRX")) line = line.concat("*,");
		else if(this.RotationalDisplacementRX != null) line = line.concat(((RootInterface)this.RotationalDisplacementRX).getStepParameter(IfcPlaneAngleMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RotationalDisplacementRY")) line = line.concat("*,");
		else if(this.RotationalDisplacementRY != null) line = line.concat(((RootInterface)this.RotationalDisplacementRY).getStepParameter(IfcPlaneAngleMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The last attribute closes the record, so its three branches end in ); instead of a
		// comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("RotationalDisplacementRZ")) line = line.concat("*);");
		else if(this.RotationalDisplacementRZ != null) line = line.concat(((RootInterface)this.RotationalDisplacementRZ).getStepParameter(IfcPlaneAngleMeasure.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * Ignores the flag and returns only the reference form, e.g. #12 for step line number 12,
	 * which is what another record's getStepLine writes when it points at this load.
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	/**
	 * Needs to be called before getStepLine or getStepParameter, or both write #0.
	 */
	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Each setter here assigns first and then notifies listeners, so a listener reading the object
	 * sees the new value; passing null clears the attribute.
	 */
	public void setDisplacementX(IfcLengthMeasure DisplacementX)
	{
		this.DisplacementX = DisplacementX;
		this.fireChangeEvent();
	}

	public IfcLengthMeasure getDisplacementX()
	{
		return this.DisplacementX;
	}

	public void setDisplacementY(IfcLengthMeasure DisplacementY)
	{
		this.DisplacementY = DisplacementY;
		this.fireChangeEvent();
	}

	public IfcLengthMeasure getDisplacementY()
	{
		return this.DisplacementY;
	}

	public void setDisplacementZ(IfcLengthMeasure DisplacementZ)
	{
		this.DisplacementZ = DisplacementZ;
		this.fireChangeEvent();
	}

	public IfcLengthMeasure getDisplacementZ()
	{
		return this.DisplacementZ;
	}

	public void setRotationalDisplacementRX(IfcPlaneAngleMeasure RotationalDisplacementRX)
	{
		this.RotationalDisplacementRX = RotationalDisplacementRX;
		this.fireChangeEvent();
	}

	public IfcPlaneAngleMeasure getRotationalDisplacementRX()
	{
		return this.RotationalDisplacementRX;
	}

	public void setRotationalDisplacementRY(IfcPlaneAngleMeasure RotationalDisplacementRY)
	{
		this.RotationalDisplacementRY = RotationalDisplacementRY;
		this.fireChangeEvent();
	}

	public IfcPlaneAngleMeasure getRotationalDisplacementRY()
	{
		return this.RotationalDisplacementRY;
	}

	public void setRotationalDisplacementRZ(IfcPlaneAngleMeasure RotationalDisplacementRZ)
	{
		this.RotationalDisplacementRZ = RotationalDisplacementRZ;
		this.fireChangeEvent();
	}

	public IfcPlaneAngleMeasure getRotationalDisplacementRZ()
	{
		return this.RotationalDisplacementRZ;
	}

	/**
	 * Returns an empty report because none of this entity's seven attributes is demanded.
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
	 * Creates the set lazily with capacity 1 and load factor 1. Adding a listener that is already
	 * present has no effect, because the set keeps one entry per listener.
	 */
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	/**
	 * When the last listener is removed, the set is replaced by null, keeping the rule that null
	 * means no listeners. Removing an unknown listener leaves the set as it is.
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
	 * Calls each listener once with this object, in hash-set order, which is not defined.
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
	 * Null attributes are skipped and stay null in the copy, and the change events fired by this
	 * class's setters reach nobody.
	 */
	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcStructuralLoadSingleDisplacement objectClone = new IfcStructuralLoadSingleDisplacement();
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.DisplacementX != null) objectClone.setDisplacementX((IfcLengthMeasure)this.DisplacementX.clone());
		if (this.DisplacementY != null) objectClone.setDisplacementY((IfcLengthMeasure)this.DisplacementY.clone());
		if (this.DisplacementZ != null) objectClone.setDisplacementZ((IfcLengthMeasure)this.DisplacementZ.clone());
		if (this.RotationalDisplacementRX != null) objectClone.setRotationalDisplacementRX((IfcPlaneAngleMeasure)this.RotationalDisplacementRX.clone());
		if (this.RotationalDisplacementRY != null) objectClone.setRotationalDisplacementRY((IfcPlaneAngleMeasure)this.RotationalDisplacementRY.clone());
		if (this.RotationalDisplacementRZ != null) objectClone.setRotationalDisplacementRZ((IfcPlaneAngleMeasure)this.RotationalDisplacementRZ.clone());
		return objectClone;
	}

	/**
	 * Null attributes are skipped, so they are null in the copy too. A change made inside a shared
	 * attribute object shows through both loads.
	 */
	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcStructuralLoadSingleDisplacement objectClone = new IfcStructuralLoadSingleDisplacement();
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.DisplacementX != null) objectClone.setDisplacementX(this.DisplacementX);
		if (this.DisplacementY != null) objectClone.setDisplacementY(this.DisplacementY);
		if (this.DisplacementZ != null) objectClone.setDisplacementZ(this.DisplacementZ);
		if (this.RotationalDisplacementRX != null) objectClone.setRotationalDisplacementRX(this.RotationalDisplacementRX);
		if (this.RotationalDisplacementRY != null) objectClone.setRotationalDisplacementRY(this.RotationalDisplacementRY);
		if (this.RotationalDisplacementRZ != null) objectClone.setRotationalDisplacementRZ(this.RotationalDisplacementRZ);
		return objectClone;
	}

	/**
	 * Uses the runtime class name, e.g. #12 IfcStructuralLoadSingleDisplacement, so a subclass
	 * prints its own name, unlike getClassName.
	 */
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	/**
	 * Returns the fixed entity name even for a subclass instance.
	 */
	public String getClassName()
	{
		return "IfcStructuralLoadSingleDisplacement";
	}

}
