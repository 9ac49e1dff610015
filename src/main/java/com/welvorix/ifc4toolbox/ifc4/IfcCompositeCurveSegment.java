/*
 * Holds the three attributes of one composite curve segment, Transition, SameSense and
 * ParentCurve, and writes them as one STEP line. The class keeps no back-references for these
 * attributes. Its UsingCurves_Inverse set is filled from outside, by the composite curves that put
 * this segment into their Segments list. Single-attribute setters fire change events; the
 * constructor, setParameters and initialize do not.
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
 * The IFC4 entity IfcCompositeCurveSegment (subtype of IfcGeometricRepresentationItem).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcCompositeCurveSegment extends IfcGeometricRepresentationItem implements ClassInterface
{
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcTransitionCode","IfcBoolean","IfcCurve"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcTransitionCode Transition;
	protected IfcBoolean SameSense;
	protected IfcCurve ParentCurve;
	/**
	 * Curves whose Segments contain this segment, written by IfcCompositeCurve.addInverseSegments
	 * and removeInverseSegments; null until the first curve links it.
	 */
	protected SET<IfcCompositeCurve> UsingCurves_Inverse;

	public IfcCompositeCurveSegment()
	{
		super();
	}

	/**
	 * Stores the three values with no inverse linking, since none of these attributes keeps a
	 * back-reference in this class.
	 */
	public IfcCompositeCurveSegment(IfcTransitionCode Transition,IfcBoolean SameSense,IfcCurve ParentCurve)
	{
		super();
		this.Transition = Transition;
		this.SameSense = SameSense;
		this.ParentCurve = ParentCurve;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcTransitionCode Transition,IfcBoolean SameSense,IfcCurve ParentCurve)
	{
		this.Transition = Transition;
		this.SameSense = SameSense;
		this.ParentCurve = ParentCurve;
	}

	/**
	 * Reads positions 0 to 2. A list with fewer than three entries throws
	 * IndexOutOfBoundsException, and a wrong element type throws ClassCastException.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.Transition = (IfcTransitionCode)parameters.get(0);
		this.SameSense = (IfcBoolean)parameters.get(1);
		this.ParentCurve = (IfcCurve)parameters.get(2);
	}

	/**
	 * Drops the listeners and the back-reference set; curves that still hold this segment in their
	 * lists are not changed.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
		this.UsingCurves_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcTransitionCode.class,IfcBoolean.class,IfcCurve.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Each attribute is written as *, $ or its parameter text. Example: with stepLineNumber 5,
	 * Transition and SameSense null, and ParentCurve an IfcCompositeCurve numbered 3, the line is
	 * #5= IFCCOMPOSITECURVESEGMENT($,$,#3);
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCCOMPOSITECURVESEGMENT(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Transition")) line = line.concat("*,");
		else if(this.Transition != null) line = line.concat(((RootInterface)this.Transition).getStepParameter(IfcTransitionCode.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("SameSense")) line = line.concat("*,");
		else if(this.SameSense != null) line = line.concat(((RootInterface)this.SameSense).getStepParameter(IfcBoolean.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ParentCurve")) line = line.concat("*);");
		else if(this.ParentCurve != null) line = line.concat(((RootInterface)this.ParentCurve).getStepParameter(IfcCurve.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * Returns #n so other lines can refer to this segment, e.g. #5 inside a curve's segment list;
	 * the flag is not used.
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

	public void setTransition(IfcTransitionCode Transition)
	{
		this.Transition = Transition;
		this.fireChangeEvent();
	}

	public IfcTransitionCode getTransition()
	{
		return this.Transition;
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

	/**
	 * Only this field changes; the parent curve is not told about the segment.
	 */
	public void setParentCurve(IfcCurve ParentCurve)
	{
		this.ParentCurve = ParentCurve;
		this.fireChangeEvent();
	}

	public IfcCurve getParentCurve()
	{
		return this.ParentCurve;
	}

	/**
	 * Returns a copy of the linking curves, or null if no curve has linked this segment or after
	 * destruct.
	 */
	public SET<IfcCompositeCurve> getUsingCurves_Inverse()
	{
		if(this.UsingCurves_Inverse != null) return new SET<IfcCompositeCurve>(this.UsingCurves_Inverse);
		return null;
	}

	/**
	 * All three attributes are demanded, and each is reported present exactly when it is non-null.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("Transition",this.Transition != null);
		attributeCheckReport.addDemandedAttribute("SameSense",this.SameSense != null);
		attributeCheckReport.addDemandedAttribute("ParentCurve",this.ParentCurve != null);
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

	/**
	 * Notifies each listener once, in HashSet order; nothing happens while no listener is
	 * registered.
	 */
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
	 * Clones each non-null value through its own clone method. The copy starts with no listeners
	 * and a null UsingCurves_Inverse, as no curve holds it yet.
	 */
	public Object clone()
	{
		IfcCompositeCurveSegment objectClone = new IfcCompositeCurveSegment();
		if(this.Transition != null) objectClone.setTransition((IfcTransitionCode)this.Transition.clone());
		if(this.SameSense != null) objectClone.setSameSense((IfcBoolean)this.SameSense.clone());
		if(this.ParentCurve != null) objectClone.setParentCurve((IfcCurve)this.ParentCurve.clone());
		return objectClone;
	}

	/**
	 * Passes the same three objects to the setters; the copy is not added to any curve's segment
	 * list.
	 */
	public Object shallowCopy()
	{
		IfcCompositeCurveSegment objectClone = new IfcCompositeCurveSegment();
		if(this.Transition != null) objectClone.setTransition(this.Transition);
		if(this.SameSense != null) objectClone.setSameSense(this.SameSense);
		if(this.ParentCurve != null) objectClone.setParentCurve(this.ParentCurve);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcCompositeCurveSegment";
	}

}
