/*
 * Holds one IFC face given by its bounds, an underlying surface and a sense flag, and writes it as
 * a STEP line. None of its attributes keep inverse links, so the constructor, setParameters and
 * initialize only assign fields. destruct only drops listeners after super.destruct. The setters
 * declared here fire a change event to registered listeners, while Bounds is inherited and set
 * through the superclass.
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
 * The IFC4 entity IfcFaceSurface (subtype of IfcFace).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcFaceSurface extends IfcFace implements IfcSurfaceOrFaceSurface, ClassInterface
{
	/**
	 * Shared and returned as-is, so it must not be changed; the order matches the constructor's
	 * parameters and getNonInverseAttributeClasses.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"SET<IfcFaceBound>","IfcSurface","IfcBoolean"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcSurface FaceSurface;
	protected IfcBoolean SameSense;

	public IfcFaceSurface()
	{
		super();
	}

	public IfcFaceSurface(SET<IfcFaceBound> Bounds,IfcSurface FaceSurface,IfcBoolean SameSense)
	{
		super();
		this.Bounds = Bounds;
		this.FaceSurface = FaceSurface;
		this.SameSense = SameSense;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(SET<IfcFaceBound> Bounds,IfcSurface FaceSurface,IfcBoolean SameSense)
	{
		this.Bounds = Bounds;
		this.FaceSurface = FaceSurface;
		this.SameSense = SameSense;
	}

	/**
	 * Reads positions 0 to 2, so the list needs at least three entries; a wrong type throws
	 * ClassCastException, but the SET element type is not checked at run time.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.Bounds = (SET<IfcFaceBound>)parameters.get(0);
		this.FaceSurface = (IfcSurface)parameters.get(1);
		this.SameSense = (IfcBoolean)parameters.get(2);
	}

	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{SET.class,IfcSurface.class,IfcBoolean.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// With stepLineNumber 3 and all attributes null, the result is "#3=
		// IFCFACESURFACE($,$,$);". The redefined set is empty here, so * is never written unless a
		// subclass overrides it.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCFACESURFACE(");
		// For Bounds the flag comes from the element type IfcFaceBound, not from SET.
		if(this.getRedefinedDerivedAttributeTypes().contains("Bounds")) line = line.concat("*,");
		else if(this.Bounds != null) line = line.concat(((RootInterface)this.Bounds).getStepParameter(IfcFaceBound.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("FaceSurface")) line = line.concat("*,");
		else if(this.FaceSurface != null) line = line.concat(((RootInterface)this.FaceSurface).getStepParameter(IfcSurface.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("SameSense")) line = line.concat("*);");
		else if(this.SameSense != null) line = line.concat(((RootInterface)this.SameSense).getStepParameter(IfcBoolean.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Always a reference such as "#3", whatever the flag.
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

	public void setFaceSurface(IfcSurface FaceSurface)
	{
		// No inverse bookkeeping: the value is just stored and listeners are notified.
		this.FaceSurface = FaceSurface;
		this.fireChangeEvent();
	}

	public IfcSurface getFaceSurface()
	{
		return this.FaceSurface;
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

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// All three attributes are required; each is reported with whether it is non-null, so an
		// empty Bounds set still counts as present.
		attributeCheckReport.addDemandedAttribute("Bounds",this.Bounds != null);
		attributeCheckReport.addDemandedAttribute("FaceSurface",this.FaceSurface != null);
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
		// Capacity 1 and load factor 1 suit a single listener.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Reset to null when empty, so fireChangeEvent returns early.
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
			// A listener that adds or removes listeners here during the callback can make the
			// iterator throw ConcurrentModificationException.
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// Deep copy through the setters; the new object has no listeners, so the setters' change
		// events reach no one, and its stepLineNumber is 0.
		IfcFaceSurface objectClone = new IfcFaceSurface();
		if(this.Bounds != null) objectClone.setBounds((SET<IfcFaceBound>)this.Bounds.clone());
		if(this.FaceSurface != null) objectClone.setFaceSurface((IfcSurface)this.FaceSurface.clone());
		if(this.SameSense != null) objectClone.setSameSense((IfcBoolean)this.SameSense.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares the same Bounds set and attribute objects with this one.
		IfcFaceSurface objectClone = new IfcFaceSurface();
		if(this.Bounds != null) objectClone.setBounds(this.Bounds);
		if(this.FaceSurface != null) objectClone.setFaceSurface(this.FaceSurface);
		if(this.SameSense != null) objectClone.setSameSense(this.SameSense);
		return objectClone;
	}

	public String toString()
	{
		// E.g. "#3 IfcFaceSurface", or the subclass's simple name for a subclass.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcFaceSurface";
	}

}
