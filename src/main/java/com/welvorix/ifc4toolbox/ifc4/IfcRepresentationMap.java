/*
 * Models a mapping origin together with the representation that is placed at it, and keeps the
 * representation's back-reference set RepresentationMap_Inverse in step with the
 * MappedRepresentation field. linkInverses adds this map to that set whenever the field is
 * assigned in bulk, through the constructor, setParameters or initialize. setMappedRepresentation
 * moves the entry from the old representation to the new one, and destruct takes it out again. The
 * object also writes itself as one STEP line, reports its two required attributes and notifies
 * registered listeners after each single-attribute change.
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
 * A representation with its origin, to be mapped into products or types.
 */
public class IfcRepresentationMap extends InternalAccessClass implements IfcProductRepresentationSelect, ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcAxis2Placement","IfcRepresentation"};
	/**
	 * Raw parameter list kept by setStepParameter for getStepParameter; not used otherwise here.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null while no listener is registered; created on the first add and reset to null when the
	 * last one is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcAxis2Placement MappingOrigin;
	protected IfcRepresentation MappedRepresentation;
	/**
	 * Shape aspects and mapped items that refer to this map; this class never fills these two
	 * sets, it only returns them and clears them in destruct.
	 */
	protected SET<IfcShapeAspect> HasShapeAspects_Inverse;
	protected SET<IfcMappedItem> MapUsage_Inverse;

	/**
	 * Leaves both attributes null, so no representation lists this map until one is assigned.
	 */
	public IfcRepresentationMap()
	{
		super();
	}

	/**
	 * Registers the new map in the representation's inverse set straight away; a null
	 * representation registers nothing.
	 */
	public IfcRepresentationMap(IfcAxis2Placement MappingOrigin,IfcRepresentation MappedRepresentation)
	{
		super();
		this.MappingOrigin = MappingOrigin;
		this.MappedRepresentation = MappedRepresentation;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcAxis2Placement MappingOrigin,IfcRepresentation MappedRepresentation)
	{
		this.MappingOrigin = MappingOrigin;
		this.MappedRepresentation = MappedRepresentation;
		this.linkInverses();
	}

	/**
	 * Positional load without change events; the inverse link is made afterwards so the
	 * representation lists this map. A list that is too short or holds an entry of the wrong type
	 * throws before linking.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.MappingOrigin = (IfcAxis2Placement)parameters.get(0);
		this.MappedRepresentation = (IfcRepresentation)parameters.get(1);
		this.linkInverses();
	}

	/**
	 * Removes this map from its representation's inverse set before dropping the listeners and the
	 * two inverse sets; the attribute values remain set.
	 */
	void destruct()
	{
		if (this.MappedRepresentation != null && this.MappedRepresentation.RepresentationMap_Inverse != null) this.MappedRepresentation.RepresentationMap_Inverse.remove(this);
		this.listeners = null;
		this.HasShapeAspects_Inverse = null;
		this.MapUsage_Inverse = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		// The set on the representation is created lazily, so the first map that refers to it
		// allocates it.
		if (this.MappedRepresentation != null)
		{
			if (this.MappedRepresentation.RepresentationMap_Inverse == null) this.MappedRepresentation.RepresentationMap_Inverse = new SET<>();
			this.MappedRepresentation.RepresentationMap_Inverse.add(this);
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcAxis2Placement.class,IfcRepresentation.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCREPRESENTATIONMAP(");
		// getRedefinedDerivedAttributeTypes is empty here, so '*' appears only if a subclass
		// overrides it.
		if(this.getRedefinedDerivedAttributeTypes().contains("MappingOrigin")) line = line.concat("*,");
		else if(this.MappingOrigin != null) line = line.concat(((RootInterface)this.MappingOrigin).getStepParameter(IfcAxis2Placement.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("MappedRepresentation")) line = line.concat("*);");
		else if(this.MappedRepresentation != null) line = line.concat(((RootInterface)this.MappedRepresentation).getStepParameter(IfcRepresentation.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * References to this map are '#n'; typedParameter is ignored.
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

	/**
	 * Only MappedRepresentation has a back-reference to maintain; the origin is simply replaced.
	 */
	public void setMappingOrigin(IfcAxis2Placement MappingOrigin)
	{
		this.MappingOrigin = MappingOrigin;
		this.fireChangeEvent();
	}

	public IfcAxis2Placement getMappingOrigin()
	{
		return this.MappingOrigin;
	}

	public void setMappedRepresentation(IfcRepresentation MappedRepresentation)
	{
		// Detaches from the old representation first so it no longer lists this map, then attaches
		// to the new one; passing null only detaches.
		if (this.MappedRepresentation != null)
		{
			if (this.MappedRepresentation.RepresentationMap_Inverse != null) this.MappedRepresentation.RepresentationMap_Inverse.remove(this);
		}
		this.MappedRepresentation = MappedRepresentation;
		if (this.MappedRepresentation != null)
		{
			if (this.MappedRepresentation.RepresentationMap_Inverse == null) this.MappedRepresentation.RepresentationMap_Inverse = new SET<>();
			this.MappedRepresentation.RepresentationMap_Inverse.add(this);
		}
		// Listeners hear about the change only after both back-references are updated.
		this.fireChangeEvent();
	}

	public IfcRepresentation getMappedRepresentation()
	{
		return this.MappedRepresentation;
	}

	public SET<IfcShapeAspect> getHasShapeAspects_Inverse()
	{
		// A new SET built from the inverse set, or null rather than an empty set when none was
		// recorded.
		if (this.HasShapeAspects_Inverse != null) return new SET<IfcShapeAspect>(this.HasShapeAspects_Inverse);
		else return null;
	}

	public SET<IfcMappedItem> getMapUsage_Inverse()
	{
		if (this.MapUsage_Inverse != null) return new SET<IfcMappedItem>(this.MapUsage_Inverse);
		else return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Both attributes are required; each entry records the attribute name and whether it is
		// set.
		attributeCheckReport.addDemandedAttribute("MappingOrigin", this.MappingOrigin != null);
		attributeCheckReport.addDemandedAttribute("MappedRepresentation", this.MappedRepresentation != null);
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
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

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

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// Iterates over an ArrayList copy, so a listener that adds or removes listeners during its
		// callback does not disturb this loop.
		Iterator<ObjectChangeListener> it = new ArrayList<ObjectChangeListener>(this.listeners).iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	/**
	 * Going through the setters means the cloned representation lists the new map in its inverse
	 * set; those setter calls reach no listener on the fresh object.
	 */
	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcRepresentationMap objectClone = new IfcRepresentationMap();
		if (this.MappingOrigin != null) objectClone.setMappingOrigin((IfcAxis2Placement)this.MappingOrigin.clone());
		if (this.MappedRepresentation != null) objectClone.setMappedRepresentation((IfcRepresentation)this.MappedRepresentation.clone());
		return objectClone;
	}

	/**
	 * Because setMappedRepresentation is used, the shared representation ends up listing both this
	 * map and the copy in RepresentationMap_Inverse.
	 */
	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcRepresentationMap objectClone = new IfcRepresentationMap();
		if (this.MappingOrigin != null) objectClone.setMappingOrigin(this.MappingOrigin);
		if (this.MappedRepresentation != null) objectClone.setMappedRepresentation(this.MappedRepresentation);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcRepresentationMap";
	}

}
