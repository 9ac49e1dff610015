/*
 * Models an ordered list of material layers with an optional name and description, and keeps each
 * layer's ToMaterialLayerSet_Inverse back pointer aimed at this set. Fields are filled by the
 * constructor, setParameters or initialize, each ending in linkInverses. They are also filled by
 * public setters and list methods that adjust back pointers and then notify listeners.
 * getMaterialLayers returns a copy, so list edits must go through the add, remove and clear
 * methods to keep the pointers consistent. getStepLine prints the list first, then the name and
 * description, using the number set by setStepLineNumber.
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
 * The IFC4 entity IfcMaterialLayerSet (subtype of IfcMaterialDefinition).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcMaterialLayerSet extends IfcMaterialDefinition implements ClassInterface
{
	/**
	 * Schema order puts the layer list first, so initialize reads it from index 0 and getStepLine
	 * writes it first.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"LIST<IfcMaterialLayer>","IfcLabel","IfcText"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected LIST<IfcMaterialLayer> MaterialLayers;
	protected IfcLabel LayerSetName;
	protected IfcText Description;

	public IfcMaterialLayerSet()
	{
		super();
	}

	public IfcMaterialLayerSet(LIST<IfcMaterialLayer> MaterialLayers,IfcLabel LayerSetName,IfcText Description)
	{
		super();
		this.MaterialLayers = MaterialLayers;
		this.LayerSetName = LayerSetName;
		this.Description = Description;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(LIST<IfcMaterialLayer> MaterialLayers,IfcLabel LayerSetName,IfcText Description)
	{
		// Previous layers are unlinked before the new list is stored, so layers dropped by this
		// call no longer point here; linkInverses then links the new ones.
		if(this.MaterialLayers != null) for(IfcMaterialLayer value : this.MaterialLayers) this.removeInverseMaterialLayers(value);
		this.MaterialLayers = MaterialLayers;
		this.LayerSetName = LayerSetName;
		this.Description = Description;
		this.linkInverses();
	}

	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Only the LIST itself is checked by this cast. An element of another type throws
		// ClassCastException when linkInverses iterates the list.
		this.MaterialLayers = (LIST<IfcMaterialLayer>)parameters.get(0);
		this.LayerSetName = (IfcLabel)parameters.get(1);
		this.Description = (IfcText)parameters.get(2);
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
		if(this.MaterialLayers != null) for(IfcMaterialLayer value : this.MaterialLayers) this.addInverseMaterialLayers(value);
	}

	private void addInverseMaterialLayers(IfcMaterialLayer value)
	{
		if(value != null)
		{
			// A layer has one back pointer, so linking it here takes it from any set that linked
			// it before.
			value.ToMaterialLayerSet_Inverse = this;
		}
	}

	private void removeInverseMaterialLayers(IfcMaterialLayer value)
	{
		// The pointer is cleared only if it still refers to this set, so another set's later claim
		// on the layer is left intact.
		if(value != null && value.ToMaterialLayerSet_Inverse == this) value.ToMaterialLayerSet_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{LIST.class,IfcLabel.class,IfcText.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// With stepLineNumber 3 and all three attributes null, the result is #3=
		// IFCMATERIALLAYERSET($,$,$); For the list slot, the interface flag is taken from the
		// element type IfcMaterialLayer.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCMATERIALLAYERSET(");
		if(this.getRedefinedDerivedAttributeTypes().contains("MaterialLayers")) line = line.concat("*,");
		else if(this.MaterialLayers != null) line = line.concat(((RootInterface)this.MaterialLayers).getStepParameter(IfcMaterialLayer.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("LayerSetName")) line = line.concat("*,");
		else if(this.LayerSetName != null) line = line.concat(((RootInterface)this.LayerSetName).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*);");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ");");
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

	public void setMaterialLayers(LIST<IfcMaterialLayer> MaterialLayers)
	{
		// The old layers are unlinked before the field is replaced and the new layers are linked
		// after, so a layer in both lists stays linked to this set.
		if(this.MaterialLayers != null) for(IfcMaterialLayer value : this.MaterialLayers) this.removeInverseMaterialLayers(value);
		this.MaterialLayers = MaterialLayers;
		if(this.MaterialLayers != null) for(IfcMaterialLayer value : this.MaterialLayers) this.addInverseMaterialLayers(value);
		this.fireChangeEvent();
	}

	public LIST<IfcMaterialLayer> getMaterialLayers()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.MaterialLayers != null) return new LIST<IfcMaterialLayer>(this.MaterialLayers);
		return null;
	}

	public void addMaterialLayers(IfcMaterialLayer value)
	{
		// The list is created on the first add. A null value is still handed to the list's add but
		// gets no back pointer.
		if(this.MaterialLayers == null) this.MaterialLayers = new LIST<IfcMaterialLayer>();
		this.MaterialLayers.add(value);
		this.addInverseMaterialLayers(value);
		this.fireChangeEvent();
	}

	public void addAllMaterialLayers(Collection<IfcMaterialLayer> values)
	{
		if(this.MaterialLayers == null) this.MaterialLayers = new LIST<IfcMaterialLayer>();
		this.MaterialLayers.addAll(values);
		// The loop iterates values, so a null collection throws NullPointerException.
		for(IfcMaterialLayer value : values) this.addInverseMaterialLayers(value);
		this.fireChangeEvent();
	}

	public void clearMaterialLayers()
	{
		if(this.MaterialLayers == null) return;
		// Back pointers are cleared before the list is emptied, since afterwards there would be
		// nothing left to iterate.
		for(IfcMaterialLayer value : this.MaterialLayers) this.removeInverseMaterialLayers(value);
		this.MaterialLayers.clear();
		this.fireChangeEvent();
	}

	public void removeMaterialLayers(IfcMaterialLayer value)
	{
		if(this.MaterialLayers == null) return;
		this.MaterialLayers.remove(value);
		// If the list held the layer twice and remove took out one occurrence, contains is still
		// true and the back pointer stays. It is cleared only when no occurrence is left.
		if(!this.MaterialLayers.contains(value)) this.removeInverseMaterialLayers(value);
		this.fireChangeEvent();
	}

	public void removeAllMaterialLayers(Collection<IfcMaterialLayer> values)
	{
		if(this.MaterialLayers == null) return;
		this.MaterialLayers.removeAll(values);
		// Every given value is unlinked, including values that were not in the list, but only
		// pointers that refer to this set are cleared.
		for(IfcMaterialLayer value : values) this.removeInverseMaterialLayers(value);
		this.fireChangeEvent();
	}

	public void setLayerSetName(IfcLabel LayerSetName)
	{
		this.LayerSetName = LayerSetName;
		this.fireChangeEvent();
	}

	public IfcLabel getLayerSetName()
	{
		return this.LayerSetName;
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

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only MaterialLayers is demanded, and LayerSetName and Description are optional. An empty
		// list still passes, since only non-null is tested.
		attributeCheckReport.addDemandedAttribute("MaterialLayers",this.MaterialLayers != null);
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
		// Dropping the empty set restores the null state that fireChangeEvent tests for.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// A listener that adds or removes listeners on this object during the callback changes the
		// set being iterated and may cause ConcurrentModificationException.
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
		IfcMaterialLayerSet objectClone = new IfcMaterialLayerSet();
		// The cloned list goes through setMaterialLayers, so each layer in the cloned list gets
		// its back pointer set to the clone. The step line number is not copied.
		if(this.MaterialLayers != null) objectClone.setMaterialLayers((LIST<IfcMaterialLayer>)this.MaterialLayers.clone());
		if(this.LayerSetName != null) objectClone.setLayerSetName((IfcLabel)this.LayerSetName.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcMaterialLayerSet objectClone = new IfcMaterialLayerSet();
		// The copy shares this object's LIST instance, and setMaterialLayers points every layer's
		// back pointer at the copy instead of this object.
		if(this.MaterialLayers != null) objectClone.setMaterialLayers(this.MaterialLayers);
		if(this.LayerSetName != null) objectClone.setLayerSetName(this.LayerSetName);
		if(this.Description != null) objectClone.setDescription(this.Description);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcMaterialLayerSet";
	}

}
