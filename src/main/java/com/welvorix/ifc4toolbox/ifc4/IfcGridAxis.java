/*
 * Holds one grid axis: an optional tag, a curve and a sense flag. Four inverse sets name the grids
 * whose U, V or W lists contain this axis and the intersections that use it. IfcGrid fills the
 * three PartOf sets, nothing in this class writes any of the four, and their getters hand out only
 * copies. The setters notify change listeners, but the constructor, setParameters and initialize
 * assign fields silently.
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
 * The IFC4 entity IfcGridAxis.
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcGridAxis extends InternalAccessClass implements ClassInterface
{
	/**
	 * Same order as initialize's indexes 0 to 2 and as getNonInverseAttributeClasses.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcCurve","IfcBoolean"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcLabel AxisTag;
	protected IfcCurve AxisCurve;
	protected IfcBoolean SameSense;
	/**
	 * Filled by IfcGrid when it links its W list. There is one set per direction, so an axis used
	 * in several grids is listed under the right one.
	 */
	protected SET<IfcGrid> PartOfW_Inverse;
	protected SET<IfcGrid> PartOfV_Inverse;
	protected SET<IfcGrid> PartOfU_Inverse;
	/**
	 * Never filled in this class, only cleared by destruct.
	 */
	protected SET<IfcVirtualGridIntersection> HasIntersections_Inverse;

	public IfcGridAxis()
	{
		super();
	}

	/**
	 * There is nothing to link here, since none of these three attributes keeps an inverse.
	 */
	public IfcGridAxis(IfcLabel AxisTag,IfcCurve AxisCurve,IfcBoolean SameSense)
	{
		super();
		this.AxisTag = AxisTag;
		this.AxisCurve = AxisCurve;
		this.SameSense = SameSense;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcLabel AxisTag,IfcCurve AxisCurve,IfcBoolean SameSense)
	{
		// Only assigns the three fields: no listener is notified and the inverse sets stay as they
		// are.
		this.AxisTag = AxisTag;
		this.AxisCurve = AxisCurve;
		this.SameSense = SameSense;
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list must hold at least 3 entries in ATTRIBUTE_TYPES order; an entry of the wrong
		// type throws ClassCastException at its cast.
		this.AxisTag = (IfcLabel)parameters.get(0);
		this.AxisCurve = (IfcCurve)parameters.get(1);
		this.SameSense = (IfcBoolean)parameters.get(2);
	}

	void destruct()
	{
		// After this the listeners are gone and all four inverse getters return null.
		this.listeners = null;
		this.PartOfW_Inverse = null;
		this.PartOfV_Inverse = null;
		this.PartOfU_Inverse = null;
		this.HasIntersections_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcLabel.class,IfcCurve.class,IfcBoolean.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// With stepLineNumber 7 and every attribute null the result is #7= IFCGRIDAXIS($,$,$); the
		// * branches are never taken, because getRedefinedDerivedAttributeTypes is empty.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCGRIDAXIS(");
		if(this.getRedefinedDerivedAttributeTypes().contains("AxisTag")) line = line.concat("*,");
		else if(this.AxisTag != null) line = line.concat(((RootInterface)this.AxisTag).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("AxisCurve")) line = line.concat("*,");
		else if(this.AxisCurve != null) line = line.concat(((RootInterface)this.AxisCurve).getStepParameter(IfcCurve.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("SameSense")) line = line.concat("*);");
		else if(this.SameSense != null) line = line.concat(((RootInterface)this.SameSense).getStepParameter(IfcBoolean.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// typedParameter is ignored; other lines refer to this axis as #n.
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

	public void setAxisTag(IfcLabel AxisTag)
	{
		// Unlike the axis lists in IfcGrid, these setters do no inverse bookkeeping.
		this.AxisTag = AxisTag;
		this.fireChangeEvent();
	}

	public IfcLabel getAxisTag()
	{
		return this.AxisTag;
	}

	public void setAxisCurve(IfcCurve AxisCurve)
	{
		this.AxisCurve = AxisCurve;
		this.fireChangeEvent();
	}

	public IfcCurve getAxisCurve()
	{
		return this.AxisCurve;
	}

	public void setSameSense(IfcBoolean SameSense)
	{
		this.SameSense = SameSense;
		this.fireChangeEvent();
	}

	public IfcBoolean getSameSense()
	{
		return this.SameSense;
	}

	public SET<IfcGrid> getPartOfW_Inverse()
	{
		// A copy, so callers cannot change the links; null until some grid first puts this axis in
		// its W list.
		if(this.PartOfW_Inverse != null) return new SET<IfcGrid>(this.PartOfW_Inverse);
		return null;
	}

	public SET<IfcGrid> getPartOfV_Inverse()
	{
		if(this.PartOfV_Inverse != null) return new SET<IfcGrid>(this.PartOfV_Inverse);
		return null;
	}

	public SET<IfcGrid> getPartOfU_Inverse()
	{
		if(this.PartOfU_Inverse != null) return new SET<IfcGrid>(this.PartOfU_Inverse);
		return null;
	}

	public SET<IfcVirtualGridIntersection> getHasIntersections_Inverse()
	{
		if(this.HasIntersections_Inverse != null) return new SET<IfcVirtualGridIntersection>(this.HasIntersections_Inverse);
		return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// AxisTag is optional and is not reported; only null is tested.
		attributeCheckReport.addDemandedAttribute("AxisCurve",this.AxisCurve != null);
		attributeCheckReport.addDemandedAttribute("SameSense",this.SameSense != null);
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
		// Initial capacity 1 with load factor 1 keeps the set small for a single listener.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Dropping the empty set lets fireChangeEvent return early.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			// Listeners are called in HashSet order, which is not defined.
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// The new axis starts with no inverse memberships and no step line number; no grid lists
		// it until it is added to one.
		IfcGridAxis objectClone = new IfcGridAxis();
		if(this.AxisTag != null) objectClone.setAxisTag((IfcLabel)this.AxisTag.clone());
		if(this.AxisCurve != null) objectClone.setAxisCurve((IfcCurve)this.AxisCurve.clone());
		if(this.SameSense != null) objectClone.setSameSense((IfcBoolean)this.SameSense.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcGridAxis objectClone = new IfcGridAxis();
		// The copy shares the tag, curve and flag objects with this axis.
		if(this.AxisTag != null) objectClone.setAxisTag(this.AxisTag);
		if(this.AxisCurve != null) objectClone.setAxisCurve(this.AxisCurve);
		if(this.SameSense != null) objectClone.setSameSense(this.SameSense);
		return objectClone;
	}

	public String toString()
	{
		// Gives for example #7 IfcGridAxis, using the runtime class's simple name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcGridAxis";
	}

}
