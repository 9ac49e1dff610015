/*
 * Holds one IFC product entity with nine attributes and turns it into a single STEP record.
 * Attributes arrive through the full constructor, setParameters or initialize(list), and each path
 * ends in linkInverses, which adds this object to the back-reference sets of its placement and
 * shape. getStepLine writes the attributes in declaration order, and getStepParameter returns only
 * the "#n" reference that other records use to point here. setStepLineNumber must run before
 * either method, or both print number 0. setPredefinedType informs the registered change
 * listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Writes its nine attributes in a fixed order, shared by initialize(list), ATTRIBUTE_NAMES, getNonInverseAttributeClasses() and
 * getStepLine.
 */
public class IfcCommunicationsAppliance extends IfcFlowTerminal implements ClassInterface
{
	/**
	 * Defaults to 0 and is read both by the "#n= " prefix of getStepLine and by the "#n" reference
	 * from getStepParameter, so these two always agree.
	 */
	protected int stepLineNumber;
	protected IfcCommunicationsApplianceTypeEnum PredefinedType;

	/**
	 * The empty constructor.
	 */
	public IfcCommunicationsAppliance()
	{}

	public IfcCommunicationsAppliance(
		IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
		IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag,
		IfcCommunicationsApplianceTypeEnum PredefinedType) 
	{
		// The fields set below are assigned directly rather than through setters, so building the
		// object raises no change event.
		super(
		);
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// This runs last because it reads ObjectPlacement and Representation, which must already
		// be assigned.
		this.linkInverses();
	}

	/**
	 * Every attribute is overwritten, including with null, and the inverses are linked again for
	 * the new placement and shape; no change event fires.
	 */
	public void setParameters(
		IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
		IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag,
		IfcCommunicationsApplianceTypeEnum PredefinedType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		this.linkInverses();
	}

	/**
	 * Index i must hold the type at position i of getNonInverseAttributeClasses(). A wrong type throws ClassCastException, and
	 * fewer than nine entries throws IndexOutOfBoundsException.
	 */
	final void initialize(ArrayList<CloneableObject> attributes) 
	{
		this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		this.Name = (IfcLabel) attributes.get(2);
		this.Description = (IfcText) attributes.get(3);
		this.ObjectType = (IfcLabel) attributes.get(4);
		this.ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		this.Representation = (IfcProductRepresentation) attributes.get(6);
		this.Tag = (IfcIdentifier) attributes.get(7);
		this.PredefinedType = (IfcCommunicationsApplianceTypeEnum) attributes.get(8);
		this.linkInverses();
	}

	/**
	 * The listener set is cleared only after super.destruct() has finished.
	 */
	final void destruct()
	{
		super.destruct();
		// Listeners are dropped after super.destruct() runs.
		this.changeListeners = null;
	}

	/**
	 * Each back-reference set is created on first use, so the placement or shape does not need to
	 * prepare it.
	 */
	private void linkInverses()
	{
		// ensures that the inverse attributes are correct for this object
		if (this.ObjectPlacement != null)
		{
			if (this.ObjectPlacement.PlacesObject_Inverse == null)
				this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only a shape of type IfcProductDefinitionShape gets this object in its
		// ShapeOfProduct_Inverse set; other representation types are not linked back.
		if (this.Representation != null && this.Representation instanceof IfcProductDefinitionShape)
		{
			if (((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse == null)
				((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	/**
	 * These are type names, not attribute names: index 2 (Name) and index 4 (ObjectType) both read
	 * "IfcLabel".
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[] { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcCommunicationsApplianceTypeEnum" };
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call, in the same order as ATTRIBUTE_NAMES and the casts in
		// initialize.
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcCommunicationsApplianceTypeEnum.class };
	}

	/**
	 * Here the set is empty, so getStepLine never writes "*". A protected override that returned a
	 * name such as "Tag" would make that attribute print as "*".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() 
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: with stepLineNumber 42 and every attribute null, the result is "#42=
		// IFCCOMMUNICATIONSAPPLIANCE($,$,$,$,$,$,$,$,$);".
		String str = "#"+ this.stepLineNumber + "= ";
		str += "IFCCOMMUNICATIONSAPPLIANCE(";
		if ( getRedefinedDerivedAttributeTypes().contains("GlobalId") )
		{
			str += "*" + ",";
		}
		else if ( this.GlobalId != null )
		{
			// The embedded flag is true only when the declared type is an interface, in which case
			// the value writes its typed wrapper form. The cast to RootInterface throws if the
			// value does not implement it.
			str += ((RootInterface) this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		}
		else
		{
			str += "$" + ",";
		}
		if ( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") )
		{
			str += "*" + ",";
		}
		else if ( this.OwnerHistory != null )
		{
			str += ((RootInterface) this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		}
		else
		{
			str += "$" + ",";
		}
		if ( getRedefinedDerivedAttributeTypes().contains("Name") )
		{
			str += "*" + ",";
		}
		else if ( this.Name != null )
		{
			str += ((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}
		else
		{
			str += "$" + ",";
		}
		if ( getRedefinedDerivedAttributeTypes().contains("Description") )
		{
			str += "*" + ",";
		}
		else if ( this.Description != null )
		{
			str += ((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface()) + ",";
		}
		else
		{
			str += "$" + ",";
		}
		if ( getRedefinedDerivedAttributeTypes().contains("ObjectType") )
		{
			str += "*" + ",";
		}
		else if ( this.ObjectType != null )
		{
			str += ((RootInterface) this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}
		else
		{
			str += "$" + ",";
		}
		if ( getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") )
		{
			str += "*" + ",";
		}
		else if ( this.ObjectPlacement != null )
		{
			str += ((RootInterface) this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		}
		else
		{
			str += "$" + ",";
		}
		if ( getRedefinedDerivedAttributeTypes().contains("Representation") )
		{
			str += "*" + ",";
		}
		else if ( this.Representation != null )
		{
			str += ((RootInterface) this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
		}
		else
		{
			str += "$" + ",";
		}
		if ( getRedefinedDerivedAttributeTypes().contains("Tag") )
		{
			str += "*" + ",";
		}
		else if ( this.Tag != null )
		{
			str += ((RootInterface) this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		}
		else
		{
			str += "$" + ",";
		}
		// The last attribute closes the record with ");" instead of ",", so any new attribute
		// added after it must take over that ending.
		if ( getRedefinedDerivedAttributeTypes().contains("PredefinedType") )
		{
			str += "*" + ");";
		}
		else if ( this.PredefinedType != null )
		{
			str += ((RootInterface) this.PredefinedType).getStepParameter(IfcCommunicationsApplianceTypeEnum.class.isInterface()) + ");";
		}
		else
		{
			str += "$" + ");";
		}
		return str;
	}

	public String getStepParameter(boolean embedded)
	{
		// The embedded flag is ignored, because an entity is always referenced by its record
		// number.
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	/**
	 * The method is package-private, so record numbers can only be assigned from inside this
	 * package.
	 */
	final void setStepLineNumber(int lineNumber) 
	{
		this.stepLineNumber = lineNumber;
	}

	public void setPredefinedType(IfcCommunicationsApplianceTypeEnum PredefinedType) 
	{
		this.PredefinedType = PredefinedType;
		// Listeners are told after the field changes, so they read the new value.
		fireChangeEvent();
	}

	public IfcCommunicationsApplianceTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}

	// GlobalId is a mandatory attribute
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId is reported; a null value in any other attribute passes this check.
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("GlobalId", (this.GlobalId != null));
		return acr;
	}

	/**
	 * The raw parameter list is kept as given. It is separate from initialize, which copies the
	 * values into fields.
	 */
	private ArrayList<CloneableObject> attributes = null;
	final void setStepParameter(ArrayList<CloneableObject> attributes) { this.attributes = attributes; }
	final ArrayList<CloneableObject> getStepParameter() { return this.attributes; }

	/********************************** EVENT MODEL **********************************/

	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * This method adds a new listener which is informed about changes of this object.
	 * @param listener the new change listener of this object
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// Capacity 1 with load factor 1 keeps the set small for the usual case of a single
		// listener.
		if (this.changeListeners == null) this.changeListeners = new HashSet<ObjectChangeListener>(1, 1f);
		this.changeListeners.add(listener);
	}
	
	/**
	 * This method removes a listener which is informed about changes of this object.
	 * @param listener the change listener to be removed from this object
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (this.changeListeners == null) return;
		this.changeListeners.remove(listener);
		// An empty set is dropped so that fireChangeEvent can stop at its null check.
		if (this.changeListeners.size() == 0) this.changeListeners = null;
	}
	
	/**
	 * This method removes all the listeners which are informed about changes of this object.
	 */
	public void removeAllObjectChangeListeners()
	{
		this.changeListeners = null;
	}
	
	/**
	 * This method fires an event to all listeners.
	 */
	protected void fireChangeEvent()
	{
		if (this.changeListeners == null) return;
		// The iteration order is unspecified. A listener that adds or removes listeners during
		// this callback changes the HashSet while it is being iterated, which throws
		// ConcurrentModificationException.
		for (ObjectChangeListener listener : this.changeListeners) listener.ifcModelObjectChange(this);
	}

	/********************************** CONVENIENCE METHODS **********************************/

	public Object clone()
	{
		// Simply nested clones
		IfcCommunicationsAppliance copy = new IfcCommunicationsAppliance();
		// Each non-null attribute is cloned and passed in through its setter. The copy starts with
		// record number 0 and no listeners, so the event raised by setPredefinedType reaches no
		// one.
		if (this.GlobalId != null) copy.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		if (this.OwnerHistory != null) copy.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		if (this.Name != null) copy.setName((IfcLabel) this.Name.clone());
		if (this.Description != null) copy.setDescription((IfcText) this.Description.clone());
		if (this.ObjectType != null) copy.setObjectType((IfcLabel) this.ObjectType.clone());
		if (this.ObjectPlacement != null) copy.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement.clone());
		if (this.Representation != null) copy.setRepresentation((IfcProductRepresentation) this.Representation.clone());
		if (this.Tag != null) copy.setTag((IfcIdentifier) this.Tag.clone());
		if (this.PredefinedType != null) copy.setPredefinedType((IfcCommunicationsApplianceTypeEnum) this.PredefinedType.clone());
		return copy;
	}

	/**
	 * Please note - this method does simply copy the attribute reference. It doesn't copy the attribute value.
	 */
	public Object shallowCopy()
	{
		// The copy shares the same attribute objects, so a change made to one of them shows in
		// both entities.
		IfcCommunicationsAppliance copy = new IfcCommunicationsAppliance();
		if (this.GlobalId != null) copy.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) copy.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) copy.setName(this.Name);
		if (this.Description != null) copy.setDescription(this.Description);
		if (this.ObjectType != null) copy.setObjectType(this.ObjectType);
		if (this.ObjectPlacement != null) copy.setObjectPlacement(this.ObjectPlacement);
		if (this.Representation != null) copy.setRepresentation(this.Representation);
		if (this.Tag != null) copy.setTag(this.Tag);
		if (this.PredefinedType != null) copy.setPredefinedType(this.PredefinedType);
		return copy;
	}

	public String toString() 
	{
		// getSimpleName uses the runtime class, so a subclass prints its own name, for example
		// "#42 IfcCommunicationsAppliance".
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		// Unlike toString, this returns a fixed literal, even for a subclass.
		return "IfcCommunicationsAppliance";
	}
}
