/*
 * Holds the knot lists of a B-spline surface, together with the degree, control point grid and
 * flags kept in inherited fields, and writes them all as one STEP line. Objects are filled in one
 * of three ways: the constructor or setParameters assign fields without events, while initialize
 * casts a positional list whose order must match ATTRIBUTE_TYPES. The public setters and the add,
 * remove and clear methods notify registered ObjectChangeListeners through fireChangeEvent.
 * getStepLine and getStepParameter both use stepLineNumber, so setStepLineNumber must run first or
 * both print #0.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The IFC4 entity IfcBSplineSurfaceWithKnots (subtype of IfcBSplineSurface).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcBSplineSurfaceWithKnots extends IfcBSplineSurface implements ClassInterface
{
	/**
	 * Twelve type names, index-aligned with the array from getNonInverseAttributeClasses and with
	 * the positions read by initialize; unlike that array, it keeps the element types of the
	 * lists. The same static array is returned to every caller, so writing into it would change it
	 * for all objects.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcInteger","IfcInteger","LIST<LIST<IfcCartesianPoint>>","IfcBSplineSurfaceForm","IfcLogical","IfcLogical","IfcLogical","LIST<IfcInteger>","LIST<IfcInteger>","LIST<IfcParameterValue>","LIST<IfcParameterValue>","IfcKnotType"};
	/**
	 * Raw parameter list stored by setStepParameter(ArrayList) and returned unchanged by
	 * getStepParameter(); no method here keeps it in step with the attribute fields.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily by addObjectChangeListener and set back to null when the last listener is
	 * removed, so null means no listeners and fireChangeEvent returns at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Instance number used for the #n prefix of getStepLine and for references from other lines;
	 * it stays 0 until setStepLineNumber runs, and clone and shallowCopy do not carry it over.
	 */
	protected int stepLineNumber;
	protected LIST<IfcInteger> UMultiplicities;
	protected LIST<IfcInteger> VMultiplicities;
	protected LIST<IfcParameterValue> UKnots;
	protected LIST<IfcParameterValue> VKnots;
	protected IfcKnotType KnotSpec;

	public IfcBSplineSurfaceWithKnots()
	{
		// Leaves every attribute null and stepLineNumber 0 until setParameters, initialize or the
		// setters fill them.
		super();
	}

	/**
	 * Assigns all twelve attributes directly, in the order of ATTRIBUTE_TYPES, and fires no event;
	 * lists are kept by reference, so later changes the caller makes to them show up here.
	 */
	public IfcBSplineSurfaceWithKnots(IfcInteger UDegree,IfcInteger VDegree,LIST<LIST<IfcCartesianPoint>> ControlPointsList,IfcBSplineSurfaceForm SurfaceForm,IfcLogical UClosed,IfcLogical VClosed,IfcLogical SelfIntersect,LIST<IfcInteger> UMultiplicities,LIST<IfcInteger> VMultiplicities,LIST<IfcParameterValue> UKnots,LIST<IfcParameterValue> VKnots,IfcKnotType KnotSpec)
	{
		super();
		this.UDegree = UDegree;
		this.VDegree = VDegree;
		this.ControlPointsList = ControlPointsList;
		this.SurfaceForm = SurfaceForm;
		this.UClosed = UClosed;
		this.VClosed = VClosed;
		this.SelfIntersect = SelfIntersect;
		this.UMultiplicities = UMultiplicities;
		this.VMultiplicities = VMultiplicities;
		this.UKnots = UKnots;
		this.VKnots = VKnots;
		this.KnotSpec = KnotSpec;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcInteger UDegree,IfcInteger VDegree,LIST<LIST<IfcCartesianPoint>> ControlPointsList,IfcBSplineSurfaceForm SurfaceForm,IfcLogical UClosed,IfcLogical VClosed,IfcLogical SelfIntersect,LIST<IfcInteger> UMultiplicities,LIST<IfcInteger> VMultiplicities,LIST<IfcParameterValue> UKnots,LIST<IfcParameterValue> VKnots,IfcKnotType KnotSpec)
	{
		this.UDegree = UDegree;
		this.VDegree = VDegree;
		this.ControlPointsList = ControlPointsList;
		this.SurfaceForm = SurfaceForm;
		this.UClosed = UClosed;
		this.VClosed = VClosed;
		this.SelfIntersect = SelfIntersect;
		// The lists are stored as given, not copied, so a caller that keeps changing a passed list
		// changes this surface without any event.
		this.UMultiplicities = UMultiplicities;
		this.VMultiplicities = VMultiplicities;
		this.UKnots = UKnots;
		this.VKnots = VKnots;
		this.KnotSpec = KnotSpec;
	}

	/**
	 * The annotation is needed because a cast to LIST<IfcInteger> or LIST<LIST<IfcCartesianPoint>>
	 * checks only that the object is a LIST, not its element types. A list with fewer than twelve
	 * entries throws IndexOutOfBoundsException and an entry of the wrong class throws
	 * ClassCastException, while a null entry just leaves that attribute unset.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.UDegree = (IfcInteger)parameters.get(0);
		this.VDegree = (IfcInteger)parameters.get(1);
		this.ControlPointsList = (LIST<LIST<IfcCartesianPoint>>)parameters.get(2);
		this.SurfaceForm = (IfcBSplineSurfaceForm)parameters.get(3);
		this.UClosed = (IfcLogical)parameters.get(4);
		this.VClosed = (IfcLogical)parameters.get(5);
		this.SelfIntersect = (IfcLogical)parameters.get(6);
		this.UMultiplicities = (LIST<IfcInteger>)parameters.get(7);
		this.VMultiplicities = (LIST<IfcInteger>)parameters.get(8);
		this.UKnots = (LIST<IfcParameterValue>)parameters.get(9);
		this.VKnots = (LIST<IfcParameterValue>)parameters.get(10);
		this.KnotSpec = (IfcKnotType)parameters.get(11);
	}

	void destruct()
	{
		// The superclass releases its state first, then the listeners are dropped so no later
		// change reaches them.
		super.destruct();
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array on every call; the four list attributes appear only as LIST.class because
		// generic element types are erased, so ATTRIBUTE_TYPES is the place that names them.
		return new Class<?>[]{IfcInteger.class,IfcInteger.class,LIST.class,IfcBSplineSurfaceForm.class,IfcLogical.class,IfcLogical.class,IfcLogical.class,LIST.class,LIST.class,LIST.class,LIST.class,IfcKnotType.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so getStepLine never writes * unless a subclass overrides this; a
		// fresh set is built on each call, and getStepLine calls it twelve times.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Each attribute becomes *, then $ if null, otherwise its own getStepParameter text, each
		// followed by a comma. For example, with stepLineNumber 7 and every attribute null the
		// result is #7= IFCBSPLINESURFACEWITHKNOTS($,$,$,$,$,$,$,$,$,$,$,$);
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCBSPLINESURFACEWITHKNOTS(");
		if(this.getRedefinedDerivedAttributeTypes().contains("UDegree")) line = line.concat("*,");
		else if(this.UDegree != null) line = line.concat(((RootInterface)this.UDegree).getStepParameter(IfcInteger.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("VDegree")) line = line.concat("*,");
		else if(this.VDegree != null) line = line.concat(((RootInterface)this.VDegree).getStepParameter(IfcInteger.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ControlPointsList")) line = line.concat("*,");
		else if(this.ControlPointsList != null) line = line.concat(((RootInterface)this.ControlPointsList).getStepParameter(LIST.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("SurfaceForm")) line = line.concat("*,");
		else if(this.SurfaceForm != null) line = line.concat(((RootInterface)this.SurfaceForm).getStepParameter(IfcBSplineSurfaceForm.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("UClosed")) line = line.concat("*,");
		else if(this.UClosed != null) line = line.concat(((RootInterface)this.UClosed).getStepParameter(IfcLogical.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("VClosed")) line = line.concat("*,");
		else if(this.VClosed != null) line = line.concat(((RootInterface)this.VClosed).getStepParameter(IfcLogical.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("SelfIntersect")) line = line.concat("*,");
		else if(this.SelfIntersect != null) line = line.concat(((RootInterface)this.SelfIntersect).getStepParameter(IfcLogical.class.isInterface()) + ",");
		else line = line.concat("$,");
		// For list attributes, the flag passed tells whether the element type, here IfcInteger, is
		// an interface, not whether LIST is.
		if(this.getRedefinedDerivedAttributeTypes().contains("UMultiplicities")) line = line.concat("*,");
		else if(this.UMultiplicities != null) line = line.concat(((RootInterface)this.UMultiplicities).getStepParameter(IfcInteger.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("VMultiplicities")) line = line.concat("*,");
		else if(this.VMultiplicities != null) line = line.concat(((RootInterface)this.VMultiplicities).getStepParameter(IfcInteger.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("UKnots")) line = line.concat("*,");
		else if(this.UKnots != null) line = line.concat(((RootInterface)this.UKnots).getStepParameter(IfcParameterValue.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("VKnots")) line = line.concat("*,");
		else if(this.VKnots != null) line = line.concat(((RootInterface)this.VKnots).getStepParameter(IfcParameterValue.class.isInterface()) + ",");
		else line = line.concat("$,");
		// KnotSpec is last, so it closes the statement with ); instead of a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("KnotSpec")) line = line.concat("*);");
		else if(this.KnotSpec != null) line = line.concat(((RootInterface)this.KnotSpec).getStepParameter(IfcKnotType.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// The flag is ignored: a reference to this entity is always just its instance number, e.g.
		// #7.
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
	 * Keeps the given list itself and fires an event; passing null unsets the attribute, so the
	 * getter returns null and getStepLine writes $.
	 */
	public void setUMultiplicities(LIST<IfcInteger> UMultiplicities)
	{
		this.UMultiplicities = UMultiplicities;
		this.fireChangeEvent();
	}

	public LIST<IfcInteger> getUMultiplicities()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.UMultiplicities != null) return new LIST<IfcInteger>(this.UMultiplicities);
		// Null rather than an empty list when the attribute was never set, so callers must check.
		return null;
	}

	public void addUMultiplicities(IfcInteger value)
	{
		// The list is created on first use, so adding to an unset attribute works; every call
		// fires an event.
		if(this.UMultiplicities == null) this.UMultiplicities = new LIST<IfcInteger>();
		this.UMultiplicities.add(value);
		this.fireChangeEvent();
	}

	public void addAllUMultiplicities(Collection<IfcInteger> values)
	{
		if(this.UMultiplicities == null) this.UMultiplicities = new LIST<IfcInteger>();
		this.UMultiplicities.addAll(values);
		this.fireChangeEvent();
	}

	public void clearUMultiplicities()
	{
		// Returns without an event when the list was never set; otherwise an event fires even if
		// the list was already empty.
		if(this.UMultiplicities == null) return;
		this.UMultiplicities.clear();
		this.fireChangeEvent();
	}

	public void removeUMultiplicities(IfcInteger value)
	{
		if(this.UMultiplicities == null) return;
		// The event fires whether or not the value was in the list.
		this.UMultiplicities.remove(value);
		this.fireChangeEvent();
	}

	public void removeAllUMultiplicities(Collection<IfcInteger> values)
	{
		if(this.UMultiplicities == null) return;
		this.UMultiplicities.removeAll(values);
		this.fireChangeEvent();
	}

	public void setVMultiplicities(LIST<IfcInteger> VMultiplicities)
	{
		this.VMultiplicities = VMultiplicities;
		this.fireChangeEvent();
	}

	public LIST<IfcInteger> getVMultiplicities()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.VMultiplicities != null) return new LIST<IfcInteger>(this.VMultiplicities);
		return null;
	}

	public void addVMultiplicities(IfcInteger value)
	{
		if(this.VMultiplicities == null) this.VMultiplicities = new LIST<IfcInteger>();
		this.VMultiplicities.add(value);
		this.fireChangeEvent();
	}

	public void addAllVMultiplicities(Collection<IfcInteger> values)
	{
		if(this.VMultiplicities == null) this.VMultiplicities = new LIST<IfcInteger>();
		this.VMultiplicities.addAll(values);
		this.fireChangeEvent();
	}

	public void clearVMultiplicities()
	{
		if(this.VMultiplicities == null) return;
		this.VMultiplicities.clear();
		this.fireChangeEvent();
	}

	public void removeVMultiplicities(IfcInteger value)
	{
		if(this.VMultiplicities == null) return;
		this.VMultiplicities.remove(value);
		this.fireChangeEvent();
	}

	public void removeAllVMultiplicities(Collection<IfcInteger> values)
	{
		if(this.VMultiplicities == null) return;
		this.VMultiplicities.removeAll(values);
		this.fireChangeEvent();
	}

	public void setUKnots(LIST<IfcParameterValue> UKnots)
	{
		this.UKnots = UKnots;
		this.fireChangeEvent();
	}

	public LIST<IfcParameterValue> getUKnots()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.UKnots != null) return new LIST<IfcParameterValue>(this.UKnots);
		return null;
	}

	public void addUKnots(IfcParameterValue value)
	{
		if(this.UKnots == null) this.UKnots = new LIST<IfcParameterValue>();
		this.UKnots.add(value);
		this.fireChangeEvent();
	}

	public void addAllUKnots(Collection<IfcParameterValue> values)
	{
		if(this.UKnots == null) this.UKnots = new LIST<IfcParameterValue>();
		this.UKnots.addAll(values);
		this.fireChangeEvent();
	}

	public void clearUKnots()
	{
		if(this.UKnots == null) return;
		this.UKnots.clear();
		this.fireChangeEvent();
	}

	public void removeUKnots(IfcParameterValue value)
	{
		if(this.UKnots == null) return;
		this.UKnots.remove(value);
		this.fireChangeEvent();
	}

	public void removeAllUKnots(Collection<IfcParameterValue> values)
	{
		if(this.UKnots == null) return;
		this.UKnots.removeAll(values);
		this.fireChangeEvent();
	}

	public void setVKnots(LIST<IfcParameterValue> VKnots)
	{
		this.VKnots = VKnots;
		this.fireChangeEvent();
	}

	public LIST<IfcParameterValue> getVKnots()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.VKnots != null) return new LIST<IfcParameterValue>(this.VKnots);
		return null;
	}

	public void addVKnots(IfcParameterValue value)
	{
		if(this.VKnots == null) this.VKnots = new LIST<IfcParameterValue>();
		this.VKnots.add(value);
		this.fireChangeEvent();
	}

	public void addAllVKnots(Collection<IfcParameterValue> values)
	{
		if(this.VKnots == null) this.VKnots = new LIST<IfcParameterValue>();
		this.VKnots.addAll(values);
		this.fireChangeEvent();
	}

	public void clearVKnots()
	{
		if(this.VKnots == null) return;
		this.VKnots.clear();
		this.fireChangeEvent();
	}

	public void removeVKnots(IfcParameterValue value)
	{
		if(this.VKnots == null) return;
		this.VKnots.remove(value);
		this.fireChangeEvent();
	}

	public void removeAllVKnots(Collection<IfcParameterValue> values)
	{
		if(this.VKnots == null) return;
		this.VKnots.removeAll(values);
		this.fireChangeEvent();
	}

	public void setKnotSpec(IfcKnotType KnotSpec)
	{
		// Null is accepted here, but checkDemandedAttributes then reports KnotSpec as missing.
		this.KnotSpec = KnotSpec;
		this.fireChangeEvent();
	}

	public IfcKnotType getKnotSpec()
	{
		// Unlike the list getters, this returns the stored object itself.
		return this.KnotSpec;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// All twelve attributes are demanded and checked only against null, so an empty knot list
		// counts as present.
		attributeCheckReport.addDemandedAttribute("UDegree",this.UDegree != null);
		attributeCheckReport.addDemandedAttribute("VDegree",this.VDegree != null);
		attributeCheckReport.addDemandedAttribute("ControlPointsList",this.ControlPointsList != null);
		attributeCheckReport.addDemandedAttribute("SurfaceForm",this.SurfaceForm != null);
		attributeCheckReport.addDemandedAttribute("UClosed",this.UClosed != null);
		attributeCheckReport.addDemandedAttribute("VClosed",this.VClosed != null);
		attributeCheckReport.addDemandedAttribute("SelfIntersect",this.SelfIntersect != null);
		attributeCheckReport.addDemandedAttribute("UMultiplicities",this.UMultiplicities != null);
		attributeCheckReport.addDemandedAttribute("VMultiplicities",this.VMultiplicities != null);
		attributeCheckReport.addDemandedAttribute("UKnots",this.UKnots != null);
		attributeCheckReport.addDemandedAttribute("VKnots",this.VKnots != null);
		attributeCheckReport.addDemandedAttribute("KnotSpec",this.KnotSpec != null);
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
		// Capacity 1 with load factor 1 keeps the set small for a single listener; adding the same
		// listener twice has no effect.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Dropping the empty set lets fireChangeEvent leave through its null check.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// Listeners run in HashSet order, which is unspecified; a listener that adds or removes
		// listeners on this object during its callback makes the iterator throw
		// ConcurrentModificationException on its next step.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// Each non-null attribute is cloned and passed through the setters; the new object has no
		// listeners yet, so those setters notify nobody. The copy starts with instance number 0
		// and no listeners.
		IfcBSplineSurfaceWithKnots objectClone = new IfcBSplineSurfaceWithKnots();
		if(this.UDegree != null) objectClone.setUDegree((IfcInteger)this.UDegree.clone());
		if(this.VDegree != null) objectClone.setVDegree((IfcInteger)this.VDegree.clone());
		if(this.ControlPointsList != null) objectClone.setControlPointsList((LIST<LIST<IfcCartesianPoint>>)this.ControlPointsList.clone());
		if(this.SurfaceForm != null) objectClone.setSurfaceForm((IfcBSplineSurfaceForm)this.SurfaceForm.clone());
		if(this.UClosed != null) objectClone.setUClosed((IfcLogical)this.UClosed.clone());
		if(this.VClosed != null) objectClone.setVClosed((IfcLogical)this.VClosed.clone());
		if(this.SelfIntersect != null) objectClone.setSelfIntersect((IfcLogical)this.SelfIntersect.clone());
		if(this.UMultiplicities != null) objectClone.setUMultiplicities((LIST<IfcInteger>)this.UMultiplicities.clone());
		if(this.VMultiplicities != null) objectClone.setVMultiplicities((LIST<IfcInteger>)this.VMultiplicities.clone());
		if(this.UKnots != null) objectClone.setUKnots((LIST<IfcParameterValue>)this.UKnots.clone());
		if(this.VKnots != null) objectClone.setVKnots((LIST<IfcParameterValue>)this.VKnots.clone());
		if(this.KnotSpec != null) objectClone.setKnotSpec((IfcKnotType)this.KnotSpec.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object, including the four knot lists, so add, remove or
		// clear on either object changes the list both hold, but only the object called fires an
		// event.
		IfcBSplineSurfaceWithKnots objectClone = new IfcBSplineSurfaceWithKnots();
		if(this.UDegree != null) objectClone.setUDegree(this.UDegree);
		if(this.VDegree != null) objectClone.setVDegree(this.VDegree);
		if(this.ControlPointsList != null) objectClone.setControlPointsList(this.ControlPointsList);
		if(this.SurfaceForm != null) objectClone.setSurfaceForm(this.SurfaceForm);
		if(this.UClosed != null) objectClone.setUClosed(this.UClosed);
		if(this.VClosed != null) objectClone.setVClosed(this.VClosed);
		if(this.SelfIntersect != null) objectClone.setSelfIntersect(this.SelfIntersect);
		if(this.UMultiplicities != null) objectClone.setUMultiplicities(this.UMultiplicities);
		if(this.VMultiplicities != null) objectClone.setVMultiplicities(this.VMultiplicities);
		if(this.UKnots != null) objectClone.setUKnots(this.UKnots);
		if(this.VKnots != null) objectClone.setVKnots(this.VKnots);
		if(this.KnotSpec != null) objectClone.setKnotSpec(this.KnotSpec);
		return objectClone;
	}

	public String toString()
	{
		// Uses the runtime class name, so a subclass prints its own name, e.g. #7
		// IfcBSplineSurfaceWithKnots, whereas getClassName always returns the literal below.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcBSplineSurfaceWithKnots";
	}

}
