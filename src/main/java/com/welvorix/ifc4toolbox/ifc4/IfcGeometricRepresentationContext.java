/*
 * Describes the geometric context in which shape representations are given: the coordinate space
 * dimension, a precision, the world coordinate system and an optional true north, on top of the
 * identifier and type inherited from IfcRepresentationContext. Attributes enter through the
 * constructor, setParameters or initialize without events, or through the setters, which notify
 * registered listeners. Two inverse sets record sub-contexts and coordinate operations that point
 * here; this class only hands out copies of them and clears them in destruct. getStepLine writes
 * the six explicit attributes in schema order, and getStepParameter gives the #n reference used by
 * other entities.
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
 * The geometric context of representations: dimension, precision, world coordinate system
 * and true north.
 */
public class IfcGeometricRepresentationContext extends IfcRepresentationContext implements IfcCoordinateReferenceSystemSelect, ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcLabel","IfcDimensionCount","IfcReal","IfcAxis2Placement","IfcDirection"};
	/**
	 * The raw parameter list stored by setStepParameter and handed back unchanged by
	 * getStepParameter().
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null when no listener is registered.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * 0 until setStepLineNumber assigns a number.
	 */
	protected int stepLineNumber;
	protected IfcDimensionCount CoordinateSpaceDimension;
	protected IfcReal Precision;
	protected IfcAxis2Placement WorldCoordinateSystem;
	protected IfcDirection TrueNorth;
	/**
	 * Nothing in this class adds to these two sets; they are read through copying getters and set
	 * to null by destruct.
	 */
	protected SET<IfcGeometricRepresentationSubContext> HasSubContexts_Inverse;
	protected SET<IfcCoordinateOperation> HasCoordinateOperation_Inverse;

	public IfcGeometricRepresentationContext()
	{
		super();
	}

	/**
	 * Stores the arguments directly; no inverse links are made and no event fires.
	 */
	public IfcGeometricRepresentationContext(IfcLabel ContextIdentifier,IfcLabel ContextType,IfcDimensionCount CoordinateSpaceDimension,IfcReal Precision,IfcAxis2Placement WorldCoordinateSystem,IfcDirection TrueNorth)
	{
		super();
		this.ContextIdentifier = ContextIdentifier;
		this.ContextType = ContextType;
		this.CoordinateSpaceDimension = CoordinateSpaceDimension;
		this.Precision = Precision;
		this.WorldCoordinateSystem = WorldCoordinateSystem;
		this.TrueNorth = TrueNorth;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcLabel ContextIdentifier,IfcLabel ContextType,IfcDimensionCount CoordinateSpaceDimension,IfcReal Precision,IfcAxis2Placement WorldCoordinateSystem,IfcDirection TrueNorth)
	{
		this.ContextIdentifier = ContextIdentifier;
		this.ContextType = ContextType;
		this.CoordinateSpaceDimension = CoordinateSpaceDimension;
		this.Precision = Precision;
		this.WorldCoordinateSystem = WorldCoordinateSystem;
		this.TrueNorth = TrueNorth;
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.ContextIdentifier = (IfcLabel)parameters.get(0);
		this.ContextType = (IfcLabel)parameters.get(1);
		this.CoordinateSpaceDimension = (IfcDimensionCount)parameters.get(2);
		this.Precision = (IfcReal)parameters.get(3);
		this.WorldCoordinateSystem = (IfcAxis2Placement)parameters.get(4);
		this.TrueNorth = (IfcDirection)parameters.get(5);
	}

	void destruct()
	{
		// After super.destruct, the listeners and both inverse sets are dropped; objects that
		// pointed here are not changed by this method.
		super.destruct();
		this.listeners = null;
		this.HasSubContexts_Inverse = null;
		this.HasCoordinateOperation_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array per call, lined up with ATTRIBUTE_TYPES.
		return new Class<?>[]{IfcLabel.class,IfcLabel.class,IfcDimensionCount.class,IfcReal.class,IfcAxis2Placement.class,IfcDirection.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty, so none of the six attributes is written as *.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// With stepLineNumber 10 and all attributes null, this yields "#10=
		// IFCGEOMETRICREPRESENTATIONCONTEXT($,$,$,$,$,$);". An attribute that is set is written by
		// its own getStepParameter instead of $, and only TrueNorth ends with ");".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCGEOMETRICREPRESENTATIONCONTEXT(");
		if(this.getRedefinedDerivedAttributeTypes().contains("ContextIdentifier")) line = line.concat("*,");
		else if(this.ContextIdentifier != null) line = line.concat(((RootInterface)this.ContextIdentifier).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ContextType")) line = line.concat("*,");
		else if(this.ContextType != null) line = line.concat(((RootInterface)this.ContextType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("CoordinateSpaceDimension")) line = line.concat("*,");
		else if(this.CoordinateSpaceDimension != null) line = line.concat(((RootInterface)this.CoordinateSpaceDimension).getStepParameter(IfcDimensionCount.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Precision")) line = line.concat("*,");
		else if(this.Precision != null) line = line.concat(((RootInterface)this.Precision).getStepParameter(IfcReal.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("WorldCoordinateSystem")) line = line.concat("*,");
		else if(this.WorldCoordinateSystem != null) line = line.concat(((RootInterface)this.WorldCoordinateSystem).getStepParameter(IfcAxis2Placement.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("TrueNorth")) line = line.concat("*);");
		else if(this.TrueNorth != null) line = line.concat(((RootInterface)this.TrueNorth).getStepParameter(IfcDirection.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Always "#" plus the line number, e.g. "#10", whatever the flag.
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

	public void setCoordinateSpaceDimension(IfcDimensionCount CoordinateSpaceDimension)
	{
		// The setters store the value and notify listeners; no inverse sets are touched.
		this.CoordinateSpaceDimension = CoordinateSpaceDimension;
		this.fireChangeEvent();
	}

	public IfcDimensionCount getCoordinateSpaceDimension()
	{
		return this.CoordinateSpaceDimension;
	}

	public void setPrecision(IfcReal Precision)
	{
		this.Precision = Precision;
		this.fireChangeEvent();
	}

	public IfcReal getPrecision()
	{
		return this.Precision;
	}

	public void setWorldCoordinateSystem(IfcAxis2Placement WorldCoordinateSystem)
	{
		this.WorldCoordinateSystem = WorldCoordinateSystem;
		this.fireChangeEvent();
	}

	public IfcAxis2Placement getWorldCoordinateSystem()
	{
		return this.WorldCoordinateSystem;
	}

	public void setTrueNorth(IfcDirection TrueNorth)
	{
		this.TrueNorth = TrueNorth;
		this.fireChangeEvent();
	}

	public IfcDirection getTrueNorth()
	{
		return this.TrueNorth;
	}

	public SET<IfcGeometricRepresentationSubContext> getHasSubContexts_Inverse()
	{
		// Returns a new SET, so callers cannot change the inverse through it; null when nothing
		// was recorded.
		if (this.HasSubContexts_Inverse != null) return new SET<IfcGeometricRepresentationSubContext>(this.HasSubContexts_Inverse);
		else return null;
	}

	public SET<IfcCoordinateOperation> getHasCoordinateOperation_Inverse()
	{
		if (this.HasCoordinateOperation_Inverse != null) return new SET<IfcCoordinateOperation>(this.HasCoordinateOperation_Inverse);
		else return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only CoordinateSpaceDimension and WorldCoordinateSystem are required; ContextIdentifier,
		// ContextType, Precision and TrueNorth may be null.
		attributeCheckReport.addDemandedAttribute("CoordinateSpaceDimension", this.CoordinateSpaceDimension != null);
		attributeCheckReport.addDemandedAttribute("WorldCoordinateSystem", this.WorldCoordinateSystem != null);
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
		// Sized for one listener; a second makes the set grow.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// An emptied set becomes null again, so fireChangeEvent returns early.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while (it.hasNext())
		{
			// Changing this object's listeners from inside the callback can make the iterator
			// throw ConcurrentModificationException.
			it.next().ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcGeometricRepresentationContext objectClone = new IfcGeometricRepresentationContext();
		if (this.ContextIdentifier != null) objectClone.setContextIdentifier((IfcLabel)this.ContextIdentifier.clone());
		if (this.ContextType != null) objectClone.setContextType((IfcLabel)this.ContextType.clone());
		if (this.CoordinateSpaceDimension != null) objectClone.setCoordinateSpaceDimension((IfcDimensionCount)this.CoordinateSpaceDimension.clone());
		if (this.Precision != null) objectClone.setPrecision((IfcReal)this.Precision.clone());
		if (this.WorldCoordinateSystem != null) objectClone.setWorldCoordinateSystem((IfcAxis2Placement)this.WorldCoordinateSystem.clone());
		if (this.TrueNorth != null) objectClone.setTrueNorth((IfcDirection)this.TrueNorth.clone());
		// The inverse sets are not carried over, so the clone starts with none.
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcGeometricRepresentationContext objectClone = new IfcGeometricRepresentationContext();
		if (this.ContextIdentifier != null) objectClone.setContextIdentifier(this.ContextIdentifier);
		if (this.ContextType != null) objectClone.setContextType(this.ContextType);
		if (this.CoordinateSpaceDimension != null) objectClone.setCoordinateSpaceDimension(this.CoordinateSpaceDimension);
		if (this.Precision != null) objectClone.setPrecision(this.Precision);
		if (this.WorldCoordinateSystem != null) objectClone.setWorldCoordinateSystem(this.WorldCoordinateSystem);
		if (this.TrueNorth != null) objectClone.setTrueNorth(this.TrueNorth);
		return objectClone;
	}

	public String toString()
	{
		// E.g. "#10 IfcGeometricRepresentationContext", or the subclass's simple name for a
		// subclass.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// A fixed literal, unlike toString, which uses the runtime class.
		return "IfcGeometricRepresentationContext";
	}

}
