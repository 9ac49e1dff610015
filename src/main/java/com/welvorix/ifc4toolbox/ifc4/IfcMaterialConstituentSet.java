/*
 * Models a material constituent set with a name, a description and a set of constituents, and
 * keeps each constituent's ToMaterialConstituentSet_Inverse back pointer in step with that set.
 * The constructor, setParameters and initialize assign fields and then call linkInverses. The
 * public setters and the add, remove and clear methods adjust back pointers first and then notify
 * listeners. getMaterialConstituents hands out a copy, so outside changes must go through those
 * methods to keep the pointers in step. getStepLine writes the three attributes as one STEP line
 * using the number set by setStepLineNumber.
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
 * The IFC4 entity IfcMaterialConstituentSet (subtype of IfcMaterialDefinition).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcMaterialConstituentSet extends IfcMaterialDefinition implements ClassInterface
{
	/**
	 * Three attributes in schema order; initialize reads indexes 0 to 2 in this same order.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcText","SET<IfcMaterialConstituent>"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcLabel Name;
	protected IfcText Description;
	protected SET<IfcMaterialConstituent> MaterialConstituents;

	public IfcMaterialConstituentSet()
	{
		super();
	}

	public IfcMaterialConstituentSet(IfcLabel Name,IfcText Description,SET<IfcMaterialConstituent> MaterialConstituents)
	{
		super();
		this.Name = Name;
		this.Description = Description;
		this.MaterialConstituents = MaterialConstituents;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcLabel Name,IfcText Description,SET<IfcMaterialConstituent> MaterialConstituents)
	{
		// Unlike setMaterialConstituents, this does not clear the back pointers of the previous
		// constituents before the new ones are linked.
		this.Name = Name;
		this.Description = Description;
		this.MaterialConstituents = MaterialConstituents;
		this.linkInverses();
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.Name = (IfcLabel)parameters.get(0);
		this.Description = (IfcText)parameters.get(1);
		// Only the SET itself is checked by this cast. An element of another type surfaces later
		// as ClassCastException when the set is iterated, for example in linkInverses on the next
		// line.
		this.MaterialConstituents = (SET<IfcMaterialConstituent>)parameters.get(2);
		this.linkInverses();
	}

	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		// A null collection is skipped, and addInverseMaterialConstituents skips null members.
		if(this.MaterialConstituents != null) for(IfcMaterialConstituent value : this.MaterialConstituents) this.addInverseMaterialConstituents(value);
	}

	private void addInverseMaterialConstituents(IfcMaterialConstituent value)
	{
		if(value != null)
		{
			// A constituent has one back pointer, so adding it to another set points it there
			// instead; it belongs to whichever set linked it last.
			value.ToMaterialConstituentSet_Inverse = this;
		}
	}

	private void removeInverseMaterialConstituents(IfcMaterialConstituent value)
	{
		// The pointer is cleared only if it still refers to this set, so removing a constituent
		// that another set has since claimed leaves that set's link intact.
		if(value != null && value.ToMaterialConstituentSet_Inverse == this) value.ToMaterialConstituentSet_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcLabel.class,IfcText.class,SET.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// With stepLineNumber 7 and all three attributes null, the result is #7=
		// IFCMATERIALCONSTITUENTSET($,$,$); For the set slot, the interface flag is taken from the
		// element type IfcMaterialConstituent.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCMATERIALCONSTITUENTSET(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("MaterialConstituents")) line = line.concat("*);");
		else if(this.MaterialConstituents != null) line = line.concat(((RootInterface)this.MaterialConstituents).getStepParameter(IfcMaterialConstituent.class.isInterface()) + ");");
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

	public void setName(IfcLabel Name)
	{
		this.Name = Name;
		this.fireChangeEvent();
	}

	public IfcLabel getName()
	{
		return this.Name;
	}

	public void setDescription(IfcText Description)
	{
		this.Description = Description;
		this.fireChangeEvent();
	}

	public IfcText getDescription()
	{
		return this.Description;
	}

	public void setMaterialConstituents(SET<IfcMaterialConstituent> MaterialConstituents)
	{
		// Old members are unlinked before the field is replaced and new members are linked after,
		// so a constituent found in both sets ends up linked to this object again.
		if(this.MaterialConstituents != null) for(IfcMaterialConstituent value : this.MaterialConstituents) this.removeInverseMaterialConstituents(value);
		this.MaterialConstituents = MaterialConstituents;
		if(this.MaterialConstituents != null) for(IfcMaterialConstituent value : this.MaterialConstituents) this.addInverseMaterialConstituents(value);
		this.fireChangeEvent();
	}

	public SET<IfcMaterialConstituent> getMaterialConstituents()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.MaterialConstituents != null) return new SET<IfcMaterialConstituent>(this.MaterialConstituents);
		return null;
	}

	public void addMaterialConstituents(IfcMaterialConstituent value)
	{
		// The set is created on the first add. A null value is still handed to the set's add but
		// gets no back pointer.
		if(this.MaterialConstituents == null) this.MaterialConstituents = new SET<IfcMaterialConstituent>();
		this.MaterialConstituents.add(value);
		this.addInverseMaterialConstituents(value);
		this.fireChangeEvent();
	}

	public void addAllMaterialConstituents(Collection<IfcMaterialConstituent> values)
	{
		if(this.MaterialConstituents == null) this.MaterialConstituents = new SET<IfcMaterialConstituent>();
		// The loop below iterates values, so a null collection throws NullPointerException.
		this.MaterialConstituents.addAll(values);
		for(IfcMaterialConstituent value : values) this.addInverseMaterialConstituents(value);
		this.fireChangeEvent();
	}

	public void clearMaterialConstituents()
	{
		if(this.MaterialConstituents == null) return;
		// Back pointers are cleared while the members are still in the set; clearing the set first
		// would leave nothing to iterate.
		for(IfcMaterialConstituent value : this.MaterialConstituents) this.removeInverseMaterialConstituents(value);
		this.MaterialConstituents.clear();
		this.fireChangeEvent();
	}

	public void removeMaterialConstituents(IfcMaterialConstituent value)
	{
		if(this.MaterialConstituents == null) return;
		this.MaterialConstituents.remove(value);
		// The back pointer is cleared only once the value is no longer present after remove.
		// Removing a value that was never a member still fires an event.
		if(!this.MaterialConstituents.contains(value)) this.removeInverseMaterialConstituents(value);
		this.fireChangeEvent();
	}

	public void removeAllMaterialConstituents(Collection<IfcMaterialConstituent> values)
	{
		if(this.MaterialConstituents == null) return;
		this.MaterialConstituents.removeAll(values);
		// Every given value is passed to removeInverseMaterialConstituents, including values that
		// were not members, but only pointers that refer to this set are cleared.
		for(IfcMaterialConstituent value : values) this.removeInverseMaterialConstituents(value);
		this.fireChangeEvent();
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// No attribute is marked as demanded here.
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

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		IfcMaterialConstituentSet objectClone = new IfcMaterialConstituentSet();
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		// The cloned set goes through setMaterialConstituents, so each member of the cloned set
		// gets its back pointer set to the clone.
		if(this.MaterialConstituents != null) objectClone.setMaterialConstituents((SET<IfcMaterialConstituent>)this.MaterialConstituents.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcMaterialConstituentSet objectClone = new IfcMaterialConstituentSet();
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.Description != null) objectClone.setDescription(this.Description);
		// The copy shares this object's SET instance. setMaterialConstituents points every
		// constituent's back pointer at the copy, so afterwards the constituents point to the copy
		// rather than to this object.
		if(this.MaterialConstituents != null) objectClone.setMaterialConstituents(this.MaterialConstituents);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcMaterialConstituentSet";
	}

}
