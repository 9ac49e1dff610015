/*
 * Holds a curve defined on a surface as two references, the basis surface and the reference curve,
 * and writes them as a STEP data line. The constructors, setParameters and initialize set the
 * fields silently. The two setters notify listeners after assigning. ATTRIBUTE_TYPES,
 * getNonInverseAttributeClasses, initialize and getStepLine all share the order BasisSurface then
 * ReferenceCurve.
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
 * The IFC4 entity IfcPcurve (subtype of IfcCurve).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcPcurve extends IfcCurve implements IfcCurveOnSurface, ClassInterface
{
	/**
	 * Two entries, parallel to getNonInverseAttributeClasses and to the indices read by
	 * initialize.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcSurface","IfcCurve"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Written by setStepLineNumber; the '#n' reference from getStepParameter and the head of
	 * getStepLine both read it.
	 */
	protected int stepLineNumber;
	protected IfcSurface BasisSurface;
	protected IfcCurve ReferenceCurve;

	public IfcPcurve()
	{
		super();
	}

	public IfcPcurve(IfcSurface BasisSurface,IfcCurve ReferenceCurve)
	{
		super();
		this.BasisSurface = BasisSurface;
		this.ReferenceCurve = ReferenceCurve;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcSurface BasisSurface,IfcCurve ReferenceCurve)
	{
		// Plain field writes; either reference may be null, and getStepLine then writes '$' for
		// it.
		this.BasisSurface = BasisSurface;
		this.ReferenceCurve = ReferenceCurve;
	}

	/**
	 * Needs at least two entries, with the surface at index 0 and the curve at index 1; otherwise
	 * get or one of the casts throws.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.BasisSurface = (IfcSurface)parameters.get(0);
		this.ReferenceCurve = (IfcCurve)parameters.get(1);
	}

	void destruct()
	{
		// Runs the parent's cleanup before dropping this class's listener set.
		super.destruct();
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcSurface.class,IfcCurve.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// With stepLineNumber 7 and both fields null the line is '#7= IFCPCURVE($,$);'; a set
		// field contributes whatever its own getStepParameter returns.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCPCURVE(");
		if(this.getRedefinedDerivedAttributeTypes().contains("BasisSurface")) line = line.concat("*,");
		else if(this.BasisSurface != null) line = line.concat(((RootInterface)this.BasisSurface).getStepParameter(IfcSurface.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The second and last attribute ends the list with ');' rather than ','.
		if(this.getRedefinedDerivedAttributeTypes().contains("ReferenceCurve")) line = line.concat("*);");
		else if(this.ReferenceCurve != null) line = line.concat(((RootInterface)this.ReferenceCurve).getStepParameter(IfcCurve.class.isInterface()) + ");");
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

	public void setBasisSurface(IfcSurface BasisSurface)
	{
		this.BasisSurface = BasisSurface;
		this.fireChangeEvent();
	}

	public IfcSurface getBasisSurface()
	{
		return this.BasisSurface;
	}

	public void setReferenceCurve(IfcCurve ReferenceCurve)
	{
		this.ReferenceCurve = ReferenceCurve;
		this.fireChangeEvent();
	}

	public IfcCurve getReferenceCurve()
	{
		return this.ReferenceCurve;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Both references are demanded, so a new IfcPcurve() passes false for both names.
		attributeCheckReport.addDemandedAttribute("BasisSurface",this.BasisSurface != null);
		attributeCheckReport.addDemandedAttribute("ReferenceCurve",this.ReferenceCurve != null);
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
		// Returns at once when no listener was ever added or all of them were removed.
		if(this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Deep copy through the setters: the surface and the curve are cloned, while the line
		// number and listeners are not copied.
		IfcPcurve objectClone = new IfcPcurve();
		if(this.BasisSurface != null) objectClone.setBasisSurface((IfcSurface)this.BasisSurface.clone());
		if(this.ReferenceCurve != null) objectClone.setReferenceCurve((IfcCurve)this.ReferenceCurve.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcPcurve objectClone = new IfcPcurve();
		// Shares both referenced objects with this one instead of cloning them.
		if(this.BasisSurface != null) objectClone.setBasisSurface(this.BasisSurface);
		if(this.ReferenceCurve != null) objectClone.setReferenceCurve(this.ReferenceCurve);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcPcurve";
	}

}
