/*
 * Models a product's shape as a STEP entity with three explicit attributes, Name, Description and
 * Representations, and keeps the inverse links of the referenced representations in step with that
 * list. The full constructor, setParameters and initialize all end with linkInverses, which adds
 * this object to each representation's OfProductRepresentation_Inverse set. getStepLine writes the
 * attributes in ATTRIBUTE_TYPES order, while getStepParameter gives only the '#n' reference that
 * other entities embed. Registered listeners are told of changes through fireChangeEvent, and
 * clone and shallowCopy build a fresh instance through the inherited setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The shape representations of a product, and of the shape aspects that refer to it.
 */
public class IfcProductDefinitionShape extends IfcProductRepresentation implements IfcProductRepresentationSelect, ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcText","LIST<IfcRepresentation>"};
	/**
	 * Raw attribute list stored by setStepParameter and returned unchanged by getStepParameter; no
	 * method here reads it into the typed fields.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created by the first addObjectChangeListener and reset to null once emptied, so null means
	 * there are no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Written as '#n' by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	/**
	 * No method here fills these inverse sets; destruct nulls them and the getters hand out new
	 * sets built from them.
	 */
	protected SET<IfcProduct> ShapeOfProduct_Inverse;
	protected SET<IfcShapeAspect> HasShapeAspects_Inverse;

	public IfcProductDefinitionShape()
	{
		super();
	}

	/**
	 * Unlike the no-arg constructor, this one links each given representation back to this object.
	 */
	public IfcProductDefinitionShape(IfcLabel Name,IfcText Description,LIST<IfcRepresentation> Representations)
	{
		super();
		this.Name = Name;
		this.Description = Description;
		this.Representations = Representations;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcLabel Name,IfcText Description,LIST<IfcRepresentation> Representations)
	{
		// removeInverses gets the old list before the field is overwritten, because after that the
		// old list can no longer be reached from here; linkInverses then registers this object
		// with the new list.
		this.removeInverses(this.Representations);
		this.Name = Name;
		this.Description = Description;
		this.Representations = Representations;
		this.linkInverses();
	}

	/**
	 * The cast to LIST<IfcRepresentation> is unchecked because its element type is not known at
	 * run time. A list with fewer than three entries throws IndexOutOfBoundsException, and an
	 * entry of the wrong class fails its cast.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.Name = (IfcLabel)parameters.get(0);
		this.Description = (IfcText)parameters.get(1);
		this.Representations = (LIST<IfcRepresentation>)parameters.get(2);
		this.linkInverses();
	}

	/**
	 * The superclass teardown runs first; after it, this class drops its own listeners and inverse
	 * sets.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
		this.ShapeOfProduct_Inverse = null;
		this.HasShapeAspects_Inverse = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		// A null list links nothing and null entries are skipped; each representation's inverse
		// set is created on first use.
		if (this.Representations != null)
		{
			for (IfcRepresentation value : this.Representations)
			{
				if (value == null) continue;
				if (value.OfProductRepresentation_Inverse == null) value.OfProductRepresentation_Inverse = new SET<>();
				value.OfProductRepresentation_Inverse.add(this);
			}
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// Index for index the same order as ATTRIBUTE_TYPES, but LIST.class loses the element type
		// that ATTRIBUTE_TYPES spells out. A new array is built on each call.
		return new Class<?>[]{IfcLabel.class,IfcText.class,LIST.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// A fresh empty set on each call, so the '*' branches of getStepLine are not taken for
		// this class unless a subclass overrides this.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Each attribute is written as '*' when redefined as derived, '$' when null, or otherwise
		// as its own parameter, and ');' closes the last. Example: with number 12, Name and
		// Description null and Representations set, the result is '#12=
		// IFCPRODUCTDEFINITIONSHAPE($,$,' followed by the list's parameter and ');'.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCPRODUCTDEFINITIONSHAPE(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Representations")) line = line.concat("*);");
		else if(this.Representations != null) line = line.concat(((RootInterface)this.Representations).getStepParameter(IfcRepresentation.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// typedParameter is ignored, because other entities refer to this one only by its number;
		// for example 12 gives '#12'.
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

	public SET<IfcProduct> getShapeOfProduct_Inverse()
	{
		// Returns a new SET built from the field rather than the field itself, or null when no set
		// exists yet.
		if (this.ShapeOfProduct_Inverse != null) return new SET<IfcProduct>(this.ShapeOfProduct_Inverse);
		else return null;
	}

	public SET<IfcShapeAspect> getHasShapeAspects_Inverse()
	{
		if (this.HasShapeAspects_Inverse != null) return new SET<IfcShapeAspect>(this.HasShapeAspects_Inverse);
		else return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Representations is the only attribute reported as demanded; Name and Description may be
		// null.
		attributeCheckReport.addDemandedAttribute("Representations", this.Representations != null);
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
		// Initial capacity 1 with load factor 1 sizes the set for the common case of a single
		// listener.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// The emptied set is dropped so that fireChangeEvent's null check returns early.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// The loop runs over a copy, so a listener that adds or removes listeners inside its
		// callback does not disturb the iteration.
		Iterator<ObjectChangeListener> it = new ArrayList<ObjectChangeListener>(this.listeners).iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcProductDefinitionShape objectClone = new IfcProductDefinitionShape();
		// A null attribute is skipped, which leaves the copy's field as the no-arg constructor
		// left it.
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if (this.Representations != null) objectClone.setRepresentations((LIST<IfcRepresentation>)this.Representations.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcProductDefinitionShape objectClone = new IfcProductDefinitionShape();
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		if (this.Representations != null) objectClone.setRepresentations(this.Representations);
		return objectClone;
	}

	public String toString()
	{
		// getSimpleName follows the runtime class, so a subclass prints its own name; this class
		// with number 12 gives '#12 IfcProductDefinitionShape'.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcProductDefinitionShape";
	}

}
