/*
 * Models a material relationship: one relating material, a set of related materials, and an
 * optional name, description and expression. Whenever the constructor, setParameters, initialize
 * or a material setter or mutator changes the two material references, it also updates the
 * materials' RelatesTo_Inverse or IsRelatedWith_Inverse sets, so each material can find this
 * object. Public setters and collection mutators then call fireChangeEvent to notify registered
 * listeners; setParameters and initialize do not. getStepLine writes the object as one STEP line
 * numbered by stepLineNumber, and getStepParameter writes the "#n" reference used when another
 * object points here.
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
 * The IFC4 entity IfcMaterialRelationship (subtype of IfcResourceLevelRelationship).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcMaterialRelationship extends IfcResourceLevelRelationship implements ClassInterface
{
	/**
	 * Schema type names of the five non-inverse attributes, in constructor order; the class array
	 * in getNonInverseAttributeClasses can only say SET, so the element type is kept here.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcText","IfcMaterial","SET<IfcMaterial>","IfcLabel"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Entity instance number, printed as "#n" by getStepLine, getStepParameter and toString; it
	 * stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcMaterial RelatingMaterial;
	protected SET<IfcMaterial> RelatedMaterials;
	protected IfcLabel Expression;

	public IfcMaterialRelationship()
	{
		super();
	}

	public IfcMaterialRelationship(IfcLabel Name,IfcText Description,IfcMaterial RelatingMaterial,SET<IfcMaterial> RelatedMaterials,IfcLabel Expression)
	{
		super();
		this.Name = Name;
		this.Description = Description;
		this.RelatingMaterial = RelatingMaterial;
		this.RelatedMaterials = RelatedMaterials;
		this.Expression = Expression;
		// Linking here makes the passed materials list this object in their inverse sets at once,
		// so they see the relationship without any further call.
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcLabel Name,IfcText Description,IfcMaterial RelatingMaterial,SET<IfcMaterial> RelatedMaterials,IfcLabel Expression)
	{
		// Old inverses are unlinked before the fields are overwritten; after that the old
		// materials can no longer be reached from here and would keep listing this object.
		this.removeInverseRelatingMaterial(this.RelatingMaterial);
		if(this.RelatedMaterials != null) for(IfcMaterial value : this.RelatedMaterials) this.removeInverseRelatedMaterials(value);
		this.Name = Name;
		this.Description = Description;
		this.RelatingMaterial = RelatingMaterial;
		this.RelatedMaterials = RelatedMaterials;
		this.Expression = Expression;
		this.linkInverses();
	}

	/**
	 * parameters must hold five entries in schema order; a wrong type fails its cast with
	 * ClassCastException, except at index 3, where the generic SET cast is unchecked and a wrong
	 * element type only fails when an element is used.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.Name = (IfcLabel)parameters.get(0);
		this.Description = (IfcText)parameters.get(1);
		this.RelatingMaterial = (IfcMaterial)parameters.get(2);
		this.RelatedMaterials = (SET<IfcMaterial>)parameters.get(3);
		this.Expression = (IfcLabel)parameters.get(4);
		this.linkInverses();
	}

	void destruct()
	{
		// Runs the supertype teardown first, then drops the listeners so no further change events
		// are delivered.
		super.destruct();
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		// A null RelatingMaterial or null RelatedMaterials set is skipped, so an incomplete object
		// can still be linked.
		this.addInverseRelatingMaterial(this.RelatingMaterial);
		if(this.RelatedMaterials != null) for(IfcMaterial value : this.RelatedMaterials) this.addInverseRelatedMaterials(value);
	}

	private void addInverseRelatingMaterial(IfcMaterial value)
	{
		if(value != null)
		{
			// The inverse set is created lazily, so a material that was never referenced keeps
			// null there.
			if(value.RelatesTo_Inverse == null) value.RelatesTo_Inverse = new SET<IfcMaterialRelationship>();
			value.RelatesTo_Inverse.add(this);
		}
	}

	private void removeInverseRelatingMaterial(IfcMaterial value)
	{
		// Tolerates a null material and a never-created inverse set, so unlinking something never
		// linked does nothing.
		if(value != null && value.RelatesTo_Inverse != null) value.RelatesTo_Inverse.remove(this);
	}

	private void addInverseRelatedMaterials(IfcMaterial value)
	{
		if(value != null)
		{
			if(value.IsRelatedWith_Inverse == null) value.IsRelatedWith_Inverse = new SET<IfcMaterialRelationship>();
			value.IsRelatedWith_Inverse.add(this);
		}
	}

	private void removeInverseRelatedMaterials(IfcMaterial value)
	{
		if(value != null && value.IsRelatedWith_Inverse != null) value.IsRelatedWith_Inverse.remove(this);
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcLabel.class,IfcText.class,IfcMaterial.class,SET.class,IfcLabel.class};
	}

	/**
	 * Empty here, so getStepLine never writes "*" for this class; a subclass can override it to
	 * name attributes it redefines as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Each attribute becomes "*" if redefined as derived, its own parameter text if set, or
		// "$" if null, comma-separated and closed by ");"; with every attribute null and
		// stepLineNumber 12 the result is "#12= IFCMATERIALRELATIONSHIP($,$,$,$,$);".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCMATERIALRELATIONSHIP(");
		// The flag is isInterface() of the declared type: true only for interface (select) types,
		// which makes a value write itself wrapped in its type name, as
		// IfcNonNegativeLengthMeasure does.
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatingMaterial")) line = line.concat("*,");
		else if(this.RelatingMaterial != null) line = line.concat(((RootInterface)this.RelatingMaterial).getStepParameter(IfcMaterial.class.isInterface()) + ",");
		else line = line.concat("$,");
		// For the set, the flag comes from the element type IfcMaterial.
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedMaterials")) line = line.concat("*,");
		else if(this.RelatedMaterials != null) line = line.concat(((RootInterface)this.RelatedMaterials).getStepParameter(IfcMaterial.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Expression")) line = line.concat("*);");
		else if(this.Expression != null) line = line.concat(((RootInterface)this.Expression).getStepParameter(IfcLabel.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * A reference from another object is just "#n", whatever the flag.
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

	public void setRelatingMaterial(IfcMaterial RelatingMaterial)
	{
		// The old material is unlinked before the field changes; the helpers skip a null old or
		// new value.
		this.removeInverseRelatingMaterial(this.RelatingMaterial);
		this.RelatingMaterial = RelatingMaterial;
		this.addInverseRelatingMaterial(this.RelatingMaterial);
		this.fireChangeEvent();
	}

	public IfcMaterial getRelatingMaterial()
	{
		return this.RelatingMaterial;
	}

	public void setRelatedMaterials(SET<IfcMaterial> RelatedMaterials)
	{
		// Every old member is unlinked before the set is replaced and every new one linked after;
		// the passed set is stored, not copied, so later changes made directly to it bypass the
		// inverse bookkeeping.
		if(this.RelatedMaterials != null) for(IfcMaterial value : this.RelatedMaterials) this.removeInverseRelatedMaterials(value);
		this.RelatedMaterials = RelatedMaterials;
		if(this.RelatedMaterials != null) for(IfcMaterial value : this.RelatedMaterials) this.addInverseRelatedMaterials(value);
		this.fireChangeEvent();
	}

	public SET<IfcMaterial> getRelatedMaterials()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.RelatedMaterials != null) return new SET<IfcMaterial>(this.RelatedMaterials);
		return null;
	}

	public void addRelatedMaterials(IfcMaterial value)
	{
		if(this.RelatedMaterials == null) this.RelatedMaterials = new SET<IfcMaterial>();
		this.RelatedMaterials.add(value);
		this.addInverseRelatedMaterials(value);
		this.fireChangeEvent();
	}

	public void addAllRelatedMaterials(Collection<IfcMaterial> values)
	{
		if(this.RelatedMaterials == null) this.RelatedMaterials = new SET<IfcMaterial>();
		// Every value is linked, including ones that were already members.
		this.RelatedMaterials.addAll(values);
		for(IfcMaterial value : values) this.addInverseRelatedMaterials(value);
		this.fireChangeEvent();
	}

	public void clearRelatedMaterials()
	{
		if(this.RelatedMaterials == null) return;
		// Members are unlinked before clear, because afterwards nothing is left to iterate; the
		// empty set stays rather than going back to null.
		for(IfcMaterial value : this.RelatedMaterials) this.removeInverseRelatedMaterials(value);
		this.RelatedMaterials.clear();
		this.fireChangeEvent();
	}

	public void removeRelatedMaterials(IfcMaterial value)
	{
		if(this.RelatedMaterials == null) return;
		this.RelatedMaterials.remove(value);
		// The inverse entry is dropped only once the value is no longer a member.
		if(!this.RelatedMaterials.contains(value)) this.removeInverseRelatedMaterials(value);
		this.fireChangeEvent();
	}

	public void removeAllRelatedMaterials(Collection<IfcMaterial> values)
	{
		if(this.RelatedMaterials == null) return;
		this.RelatedMaterials.removeAll(values);
		// Every given value is unlinked, including ones that were not members.
		for(IfcMaterial value : values) this.removeInverseRelatedMaterials(value);
		this.fireChangeEvent();
	}

	public void setExpression(IfcLabel Expression)
	{
		this.Expression = Expression;
		this.fireChangeEvent();
	}

	public IfcLabel getExpression()
	{
		return this.Expression;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Both material attributes are required; an empty RelatedMaterials set still passes, since
		// only null is checked.
		attributeCheckReport.addDemandedAttribute("RelatingMaterial",this.RelatingMaterial != null);
		attributeCheckReport.addDemandedAttribute("RelatedMaterials",this.RelatedMaterials != null);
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
		// Capacity 1 with load factor 1 fits the usual single listener; adding the same listener
		// twice keeps it once.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// An emptied set is dropped, so fireChangeEvent's null check covers the no-listener case.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// Listeners run in unspecified HashSet order, and none may add or remove listeners inside
		// ifcModelObjectChange, since that changes the set under this iterator and it throws
		// ConcurrentModificationException.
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
		// The copy is filled through the setters, so the cloned material and set members are
		// linked to the copy; it starts with no listeners, stepLineNumber 0 and no stored
		// attribute list.
		IfcMaterialRelationship objectClone = new IfcMaterialRelationship();
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if(this.RelatingMaterial != null) objectClone.setRelatingMaterial((IfcMaterial)this.RelatingMaterial.clone());
		if(this.RelatedMaterials != null) objectClone.setRelatedMaterials((SET<IfcMaterial>)this.RelatedMaterials.clone());
		if(this.Expression != null) objectClone.setExpression((IfcLabel)this.Expression.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// Fields are shared, not cloned: the same materials gain the copy in their inverse sets,
		// and both objects hold the same RelatedMaterials instance, so add or remove through
		// either shows in both.
		IfcMaterialRelationship objectClone = new IfcMaterialRelationship();
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.Description != null) objectClone.setDescription(this.Description);
		if(this.RelatingMaterial != null) objectClone.setRelatingMaterial(this.RelatingMaterial);
		if(this.RelatedMaterials != null) objectClone.setRelatedMaterials(this.RelatedMaterials);
		if(this.Expression != null) objectClone.setExpression(this.Expression);
		return objectClone;
	}

	public String toString()
	{
		// Uses the runtime class name, so a subclass prints its own; this class with
		// stepLineNumber 12 gives "#12 IfcMaterialRelationship".
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcMaterialRelationship";
	}

}
