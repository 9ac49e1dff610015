/*
 * Holds one IfcConnectedFaceSet record whose single attribute is the face set CfsFaces. The
 * constructor, setParameters and initialize fill it without events, while setCfsFaces and the add,
 * remove and clear methods change it and then notify registered listeners. getStepLine writes the
 * object as one STEP data line numbered by setStepLineNumber, and getStepParameter(boolean) gives
 * the '#n' reference that other records use to point at it. Listeners sit in a set that is created
 * on first registration and dropped again once it empties.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The IFC4 entity IfcConnectedFaceSet (subtype of IfcTopologicalRepresentationItem).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcConnectedFaceSet extends IfcTopologicalRepresentationItem implements ClassInterface
{
	/**
	 * Schema type names of the non-inverse attributes, matching by index
	 * getNonInverseAttributeClasses and the entries read by initialize. The same static array is
	 * returned to every caller, so callers must not modify it.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"SET<IfcFace>"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Stays 0 until setStepLineNumber runs, and clone and shallowCopy leave it at 0 in the copy.
	 * getStepLine, getStepParameter and toString all print it.
	 */
	protected int stepLineNumber;
	protected SET<IfcFace> CfsFaces;

	public IfcConnectedFaceSet()
	{
		super();
	}

	public IfcConnectedFaceSet(SET<IfcFace> CfsFaces)
	{
		super();
		this.CfsFaces = CfsFaces;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(SET<IfcFace> CfsFaces)
	{
		this.CfsFaces = CfsFaces;
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Entry 0 must be a SET or null, or the cast throws ClassCastException; only the SET type
		// is checked at runtime, not its element type. No change event is fired.
		this.CfsFaces = (SET<IfcFace>)parameters.get(0);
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
		return new Class<?>[]{SET.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCCONNECTEDFACESET(");
		if(this.getRedefinedDerivedAttributeTypes().contains("CfsFaces")) line = line.concat("*);");
		else if(this.CfsFaces != null) line = line.concat(((RootInterface)this.CfsFaces).getStepParameter(IfcFace.class.isInterface()) + ");");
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

	public void setCfsFaces(SET<IfcFace> CfsFaces)
	{
		this.CfsFaces = CfsFaces;
		this.fireChangeEvent();
	}

	public SET<IfcFace> getCfsFaces()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.CfsFaces != null) return new SET<IfcFace>(this.CfsFaces);
		return null;
	}

	public void addCfsFaces(IfcFace value)
	{
		// A null attribute becomes a new set on the first add, and listeners are notified only
		// after the change.
		if(this.CfsFaces == null) this.CfsFaces = new SET<IfcFace>();
		this.CfsFaces.add(value);
		this.fireChangeEvent();
	}

	public void addAllCfsFaces(Collection<IfcFace> values)
	{
		if(this.CfsFaces == null) this.CfsFaces = new SET<IfcFace>();
		this.CfsFaces.addAll(values);
		this.fireChangeEvent();
	}

	public void clearCfsFaces()
	{
		// A missing set stays null and no event fires. An existing set is emptied rather than
		// nulled, so checkDemandedAttributes still reports CfsFaces as present.
		if(this.CfsFaces == null) return;
		this.CfsFaces.clear();
		this.fireChangeEvent();
	}

	public void removeCfsFaces(IfcFace value)
	{
		if(this.CfsFaces == null) return;
		this.CfsFaces.remove(value);
		this.fireChangeEvent();
	}

	public void removeAllCfsFaces(Collection<IfcFace> values)
	{
		if(this.CfsFaces == null) return;
		this.CfsFaces.removeAll(values);
		this.fireChangeEvent();
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only null counts as missing, so an empty set passes the check.
		attributeCheckReport.addDemandedAttribute("CfsFaces",this.CfsFaces != null);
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
		// Capacity 1 with load factor 1 keeps the set small for a single listener. A listener
		// equal to one already held is not added again.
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
		// The loop iterates the live set, so a listener must not add or remove listeners on this
		// object from inside ifcModelObjectChange. The order of notification follows the HashSet
		// and is not fixed.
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
		IfcConnectedFaceSet objectClone = new IfcConnectedFaceSet();
		// Passes the result of the SET's clone, not the set itself as shallowCopy does. The new
		// object has no listeners, so setCfsFaces notifies nobody.
		if(this.CfsFaces != null) objectClone.setCfsFaces((SET<IfcFace>)this.CfsFaces.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcConnectedFaceSet objectClone = new IfcConnectedFaceSet();
		// The copy gets the same SET instance, so add or remove calls on either object change the
		// faces of both.
		if(this.CfsFaces != null) objectClone.setCfsFaces(this.CfsFaces);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcConnectedFaceSet";
	}

}
