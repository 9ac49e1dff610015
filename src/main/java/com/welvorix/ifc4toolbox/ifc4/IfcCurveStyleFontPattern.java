/*
 * Holds one element of a curve font's dash pattern: the length of a visible segment followed by
 * the length of an invisible one, both demanded. Values enter without events through the
 * constructor, setParameters or initialize, or through setters that notify listeners. getStepLine
 * writes them as an IFCCURVESTYLEFONTPATTERN line, and other lines refer to it by the '#n' from
 * getStepParameter(boolean). checkDemandedAttributes reports either length as missing while it is
 * null.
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
 * The IFC4 entity IfcCurveStyleFontPattern (subtype of IfcPresentationItem).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcCurveStyleFontPattern extends IfcPresentationItem implements ClassInterface
{
	/**
	 * The visible length comes first and the invisible one second, the same order used by
	 * initialize, getNonInverseAttributeClasses and getStepLine.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLengthMeasure","IfcPositiveLengthMeasure"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcLengthMeasure VisibleSegmentLength;
	protected IfcPositiveLengthMeasure InvisibleSegmentLength;

	public IfcCurveStyleFontPattern()
	{
		super();
	}

	public IfcCurveStyleFontPattern(IfcLengthMeasure VisibleSegmentLength,IfcPositiveLengthMeasure InvisibleSegmentLength)
	{
		super();
		this.VisibleSegmentLength = VisibleSegmentLength;
		this.InvisibleSegmentLength = InvisibleSegmentLength;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcLengthMeasure VisibleSegmentLength,IfcPositiveLengthMeasure InvisibleSegmentLength)
	{
		this.VisibleSegmentLength = VisibleSegmentLength;
		this.InvisibleSegmentLength = InvisibleSegmentLength;
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Entry 0 is the visible length and entry 1 the invisible one. A list with fewer than two
		// entries throws IndexOutOfBoundsException.
		this.VisibleSegmentLength = (IfcLengthMeasure)parameters.get(0);
		this.InvisibleSegmentLength = (IfcPositiveLengthMeasure)parameters.get(1);
	}

	void destruct()
	{
		super.destruct();
		// The superclass cleanup runs first, then this class's listener set is dropped.
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcLengthMeasure.class,IfcPositiveLengthMeasure.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// A new empty set is returned on each call, so getStepLine never writes '*' for this class
		// unless a subclass overrides this method.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCCURVESTYLEFONTPATTERN(");
		if(this.getRedefinedDerivedAttributeTypes().contains("VisibleSegmentLength")) line = line.concat("*,");
		else if(this.VisibleSegmentLength != null) line = line.concat(((RootInterface)this.VisibleSegmentLength).getStepParameter(IfcLengthMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("InvisibleSegmentLength")) line = line.concat("*);");
		else if(this.InvisibleSegmentLength != null) line = line.concat(((RootInterface)this.InvisibleSegmentLength).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ");");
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

	public void setVisibleSegmentLength(IfcLengthMeasure VisibleSegmentLength)
	{
		this.VisibleSegmentLength = VisibleSegmentLength;
		this.fireChangeEvent();
	}

	public IfcLengthMeasure getVisibleSegmentLength()
	{
		return this.VisibleSegmentLength;
	}

	public void setInvisibleSegmentLength(IfcPositiveLengthMeasure InvisibleSegmentLength)
	{
		this.InvisibleSegmentLength = InvisibleSegmentLength;
		this.fireChangeEvent();
	}

	public IfcPositiveLengthMeasure getInvisibleSegmentLength()
	{
		return this.InvisibleSegmentLength;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Both lengths are demanded. A pattern built with the no-argument constructor fails both
		// checks until the setters or setParameters supply values.
		attributeCheckReport.addDemandedAttribute("VisibleSegmentLength",this.VisibleSegmentLength != null);
		attributeCheckReport.addDemandedAttribute("InvisibleSegmentLength",this.InvisibleSegmentLength != null);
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
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Only an emptied set is discarded; removing an unknown listener leaves the set unchanged.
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
			// A listener that throws ends the loop, so the remaining listeners are not notified of
			// this change.
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		IfcCurveStyleFontPattern objectClone = new IfcCurveStyleFontPattern();
		// Each length is cloned through its own clone method. A missing length stays null in the
		// copy, which then fails the same demanded-attribute checks.
		if(this.VisibleSegmentLength != null) objectClone.setVisibleSegmentLength((IfcLengthMeasure)this.VisibleSegmentLength.clone());
		if(this.InvisibleSegmentLength != null) objectClone.setInvisibleSegmentLength((IfcPositiveLengthMeasure)this.InvisibleSegmentLength.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcCurveStyleFontPattern objectClone = new IfcCurveStyleFontPattern();
		// The copy refers to the same length objects as the original, and its line number stays 0.
		if(this.VisibleSegmentLength != null) objectClone.setVisibleSegmentLength(this.VisibleSegmentLength);
		if(this.InvisibleSegmentLength != null) objectClone.setInvisibleSegmentLength(this.InvisibleSegmentLength);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcCurveStyleFontPattern";
	}

}
