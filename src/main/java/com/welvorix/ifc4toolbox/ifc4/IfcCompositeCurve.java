/*
 * Holds a curve made of an ordered list of segments plus a SelfIntersect flag, and writes it as
 * one STEP line. Every non-null segment is linked back. Each path that puts segments into Segments
 * adds this curve to the segment's UsingCurves_Inverse set. The paths that replace or remove
 * segments, other than initialize, take the curve out again. The set, add, remove and clear
 * methods fire a change event after updating both sides; the constructor, setParameters and
 * initialize stay silent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The IFC4 entity IfcCompositeCurve (subtype of IfcBoundedCurve).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcCompositeCurve extends IfcBoundedCurve implements ClassInterface
{
	/**
	 * The list type comes first; the matching position in getNonInverseAttributeClasses holds
	 * LIST.class.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"LIST<IfcCompositeCurveSegment>","IfcLogical"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
	 * Ordered segments; changes made through the setters and the add or remove methods also update
	 * the segments' UsingCurves_Inverse sets.
	 */
	protected LIST<IfcCompositeCurveSegment> Segments;
	protected IfcLogical SelfIntersect;

	public IfcCompositeCurve()
	{
		super();
	}

	/**
	 * Stores the given list object itself, not a copy, and links each of its segments to this
	 * curve without firing a change event.
	 */
	public IfcCompositeCurve(LIST<IfcCompositeCurveSegment> Segments,IfcLogical SelfIntersect)
	{
		super();
		this.Segments = Segments;
		this.SelfIntersect = SelfIntersect;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(LIST<IfcCompositeCurveSegment> Segments,IfcLogical SelfIntersect)
	{
		// The old segments are unlinked before the list is replaced; otherwise they would still
		// list this curve.
		if(this.Segments != null) for(IfcCompositeCurveSegment value : this.Segments) this.removeInverseSegments(value);
		this.Segments = Segments;
		this.SelfIntersect = SelfIntersect;
		this.linkInverses();
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Position 0 must hold the segment list and position 1 the flag; the unchecked cast cannot
		// verify the list's element type.
		this.Segments = (LIST<IfcCompositeCurveSegment>)parameters.get(0);
		this.SelfIntersect = (IfcLogical)parameters.get(1);
		this.linkInverses();
	}

	/**
	 * Only the listener set is dropped here; Segments and the segments' back-references stay as
	 * they are.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		if(this.Segments != null) for(IfcCompositeCurveSegment value : this.Segments) this.addInverseSegments(value);
	}

	/**
	 * Creates the segment's set on first use; a null entry gets no back-reference.
	 */
	private void addInverseSegments(IfcCompositeCurveSegment value)
	{
		if(value != null)
		{
			if(value.UsingCurves_Inverse == null) value.UsingCurves_Inverse = new SET<IfcCompositeCurve>();
			value.UsingCurves_Inverse.add(this);
		}
	}

	private void removeInverseSegments(IfcCompositeCurveSegment value)
	{
		if(value != null && value.UsingCurves_Inverse != null) value.UsingCurves_Inverse.remove(this);
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{LIST.class,IfcLogical.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Writes * for a redefined-derived attribute, $ for a null one, and otherwise the parameter
	 * text. Example: with stepLineNumber 7 and SelfIntersect null, the line reads #7=
	 * IFCCOMPOSITECURVE(s,$); where s is the list's own parameter text.
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCCOMPOSITECURVE(");
		// IfcCompositeCurveSegment is a class, so false is passed and the list is asked for its
		// untyped form.
		if(this.getRedefinedDerivedAttributeTypes().contains("Segments")) line = line.concat("*,");
		else if(this.Segments != null) line = line.concat(((RootInterface)this.Segments).getStepParameter(IfcCompositeCurveSegment.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("SelfIntersect")) line = line.concat("*);");
		else if(this.SelfIntersect != null) line = line.concat(((RootInterface)this.SelfIntersect).getStepParameter(IfcLogical.class.isInterface()) + ");");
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

	/**
	 * Replaces the list in three steps: unlink the old segments, store the new list as given, then
	 * link its segments. Listeners are told last.
	 */
	public void setSegments(LIST<IfcCompositeCurveSegment> Segments)
	{
		if(this.Segments != null) for(IfcCompositeCurveSegment value : this.Segments) this.removeInverseSegments(value);
		this.Segments = Segments;
		if(this.Segments != null) for(IfcCompositeCurveSegment value : this.Segments) this.addInverseSegments(value);
		this.fireChangeEvent();
	}

	public LIST<IfcCompositeCurveSegment> getSegments()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.Segments != null) return new LIST<IfcCompositeCurveSegment>(this.Segments);
		return null;
	}

	/**
	 * Creates the list on first use; a null value gets no back-reference.
	 */
	public void addSegments(IfcCompositeCurveSegment value)
	{
		if(this.Segments == null) this.Segments = new LIST<IfcCompositeCurveSegment>();
		this.Segments.add(value);
		this.addInverseSegments(value);
		this.fireChangeEvent();
	}

	/**
	 * Adds all values first, then links each one, and fires a single event for the whole batch.
	 */
	public void addAllSegments(Collection<IfcCompositeCurveSegment> values)
	{
		if(this.Segments == null) this.Segments = new LIST<IfcCompositeCurveSegment>();
		this.Segments.addAll(values);
		for(IfcCompositeCurveSegment value : values) this.addInverseSegments(value);
		this.fireChangeEvent();
	}

	/**
	 * The segments must be unlinked before the list is cleared, since afterwards there is nothing
	 * left to iterate. The emptied list stays non-null, so checkDemandedAttributes still reports
	 * Segments as present.
	 */
	public void clearSegments()
	{
		if(this.Segments == null) return;
		for(IfcCompositeCurveSegment value : this.Segments) this.removeInverseSegments(value);
		this.Segments.clear();
		this.fireChangeEvent();
	}

	/**
	 * If the value still occurs in the list after the removal, its back-reference is kept; it is
	 * dropped only once no copy of it remains.
	 */
	public void removeSegments(IfcCompositeCurveSegment value)
	{
		if(this.Segments == null) return;
		this.Segments.remove(value);
		if(!this.Segments.contains(value)) this.removeInverseSegments(value);
		this.fireChangeEvent();
	}

	/**
	 * Every given value is unlinked, whether or not it was in the list.
	 */
	public void removeAllSegments(Collection<IfcCompositeCurveSegment> values)
	{
		if(this.Segments == null) return;
		this.Segments.removeAll(values);
		for(IfcCompositeCurveSegment value : values) this.removeInverseSegments(value);
		this.fireChangeEvent();
	}

	public void setSelfIntersect(IfcLogical SelfIntersect)
	{
		this.SelfIntersect = SelfIntersect;
		this.fireChangeEvent();
	}

	public IfcLogical getSelfIntersect()
	{
		return this.SelfIntersect;
	}

	/**
	 * Both attributes are demanded, and only null counts as missing, so an empty segment list
	 * passes.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("Segments",this.Segments != null);
		attributeCheckReport.addDemandedAttribute("SelfIntersect",this.SelfIntersect != null);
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
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	/**
	 * The list is cloned and handed to setSegments, which adds the new curve to the
	 * UsingCurves_Inverse of every segment in the cloned list.
	 */
	@SuppressWarnings("unchecked")
	public Object clone()
	{
		IfcCompositeCurve objectClone = new IfcCompositeCurve();
		if(this.Segments != null) objectClone.setSegments((LIST<IfcCompositeCurveSegment>)this.Segments.clone());
		if(this.SelfIntersect != null) objectClone.setSelfIntersect((IfcLogical)this.SelfIntersect.clone());
		return objectClone;
	}

	/**
	 * The copy gets the same list object. setSegments adds the copy to each segment's
	 * UsingCurves_Inverse, so those segments then list both curves.
	 */
	public Object shallowCopy()
	{
		IfcCompositeCurve objectClone = new IfcCompositeCurve();
		if(this.Segments != null) objectClone.setSegments(this.Segments);
		if(this.SelfIntersect != null) objectClone.setSelfIntersect(this.SelfIntersect);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcCompositeCurve";
	}

}
