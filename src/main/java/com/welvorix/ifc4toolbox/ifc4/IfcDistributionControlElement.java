/*
 * Represents a distribution control element whose eight attributes all come from its superclasses;
 * this class adds inverse bookkeeping and STEP output for them. The constructor, setParameters and
 * initialize assign the inherited fields directly and then call linkInverses, which registers this
 * object in the inverse set of its placement and, for a product definition shape, of its
 * representation. getStepLine writes the eight attributes in schema order under the number given
 * by setStepLineNumber, and other objects refer to this one as "#n". The AssignedToFlowElement
 * inverse set is only read and cleared here.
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
 * The IFC4 entity IfcDistributionControlElement (subtype of IfcDistributionElement).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcDistributionControlElement extends IfcDistributionElement implements ClassInterface
{
	/**
	 * Eight type names in schema order, matching both parameter lists and the indexes used by
	 * initialize; IfcLabel appears twice, for Name and for ObjectType.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
	 * No code in this class fills it; the getter returns a copy or null, and destruct drops it.
	 */
	protected SET<IfcRelFlowControlElements> AssignedToFlowElement_Inverse;

	public IfcDistributionControlElement()
	{
		super();
	}

	public IfcDistributionControlElement(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcIdentifier Tag)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		// Linking comes after all fields are assigned, because linkInverses reads ObjectPlacement
		// and Representation.
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcIdentifier Tag)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.linkInverses();
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.ObjectType = (IfcLabel)parameters.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)parameters.get(5);
		this.Representation = (IfcProductRepresentation)parameters.get(6);
		this.Tag = (IfcIdentifier)parameters.get(7);
		// Index 5 is the placement and 6 the representation, the two values linkInverses then
		// links; a list shorter than eight throws IndexOutOfBoundsException.
		this.linkInverses();
	}

	void destruct()
	{
		// The superclasses release their state first; then this class drops its listeners and its
		// inverse set.
		super.destruct();
		this.listeners = null;
		this.AssignedToFlowElement_Inverse = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		// Only these two attributes take part in inverse links; the helpers skip null values.
		this.addInverseObjectPlacement(this.ObjectPlacement);
		this.addInverseRepresentation(this.Representation);
	}

	private void addInverseObjectPlacement(IfcObjectPlacement value)
	{
		if(value != null)
		{
			// The inverse set is created on first use, so a placement that no product refers to
			// keeps a null set.
			if(value.PlacesObject_Inverse == null) value.PlacesObject_Inverse = new SET<IfcProduct>();
			value.PlacesObject_Inverse.add(this);
		}
	}

	private void addInverseRepresentation(IfcProductRepresentation value)
	{
		// instanceof is false for null as well, so a null representation, or any other
		// representation type, is not linked.
		if(value instanceof IfcProductDefinitionShape)
		{
			if(((IfcProductDefinitionShape)value).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)value).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape)value).ShapeOfProduct_Inverse.add(this);
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// A fresh array on each call, parallel index by index to ATTRIBUTE_TYPES.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// For number 7 with every attribute null the result is "#7=
		// IFCDISTRIBUTIONCONTROLELEMENT($,$,$,$,$,$,$,$);"; only the last attribute closes with
		// ");".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCDISTRIBUTIONCONTROLELEMENT(");
		// Each attribute first checks the redefined set, which this class leaves empty (a new one
		// per call), so * appears only when a subclass overrides
		// getRedefinedDerivedAttributeTypes.
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) line = line.concat("*,");
		else if(this.GlobalId != null) line = line.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) line = line.concat("*,");
		else if(this.OwnerHistory != null) line = line.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) line = line.concat("*,");
		else if(this.ObjectType != null) line = line.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) line = line.concat("*,");
		else if(this.ObjectPlacement != null) line = line.concat(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Representation")) line = line.concat("*,");
		else if(this.Representation != null) line = line.concat(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Tag")) line = line.concat("*);");
		else if(this.Tag != null) line = line.concat(((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ");");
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

	public SET<IfcRelFlowControlElements> getAssignedToFlowElement_Inverse()
	{
		// A copy, so callers cannot change the inverse set through it; null when nothing was ever
		// registered.
		if(this.AssignedToFlowElement_Inverse != null) return new SET<IfcRelFlowControlElements>(this.AssignedToFlowElement_Inverse);
		return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only GlobalId is reported as required; the other seven may stay null and are then
		// written as $.
		attributeCheckReport.addDemandedAttribute("GlobalId",this.GlobalId != null);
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
		// Created lazily and reset to null by removeObjectChangeListener once it is empty, which
		// lets fireChangeEvent skip all work when nobody listens.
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
			// Listeners are called in HashSet order, not in the order they were added, and must
			// not add or remove listeners on this object during the call.
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// The new object has no listeners, so the inherited setters below raise no events; null
		// attributes stay null, and the step number and inverse set are not carried over.
		IfcDistributionControlElement objectClone = new IfcDistributionControlElement();
		if(this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if(this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if(this.ObjectType != null) objectClone.setObjectType((IfcLabel)this.ObjectType.clone());
		// The placement and representation are replaced by their clones, so the copy does not
		// point at this element's own placement object.
		if(this.ObjectPlacement != null) objectClone.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
		if(this.Representation != null) objectClone.setRepresentation((IfcProductRepresentation)this.Representation.clone());
		if(this.Tag != null) objectClone.setTag((IfcIdentifier)this.Tag.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcDistributionControlElement objectClone = new IfcDistributionControlElement();
		// Here the copy shares every attribute object with this one, the placement and
		// representation included.
		if(this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if(this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.Description != null) objectClone.setDescription(this.Description);
		if(this.ObjectType != null) objectClone.setObjectType(this.ObjectType);
		if(this.ObjectPlacement != null) objectClone.setObjectPlacement(this.ObjectPlacement);
		if(this.Representation != null) objectClone.setRepresentation(this.Representation);
		if(this.Tag != null) objectClone.setTag(this.Tag);
		return objectClone;
	}

	public String toString()
	{
		// Example: "#7 IfcDistributionControlElement", or the subclass name for a subclass
		// instance.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcDistributionControlElement";
	}

}
