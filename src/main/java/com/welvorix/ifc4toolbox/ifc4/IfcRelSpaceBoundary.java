/*
 * Models one boundary link between a space-like object and the element that bounds it, together
 * with its connection geometry and two enum flags, and keeps the inverse sets on both ends
 * current. The relating space is a select value, and only its space and external-spatial-element
 * cases get an inverse link; the building element always does when it is set. linkInverses does
 * the linking for the constructor, setParameters and initialize. setRelatingSpace and
 * setRelatedBuildingElement unlink the old target before linking the new one, and destruct takes
 * this object out of both targets. getStepLine writes all nine attributes as one STEP line, and
 * the setters notify change listeners from a copy of the listener set.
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
 * Relates a space or external spatial element to an element that bounds it.
 */
public class IfcRelSpaceBoundary extends IfcRelConnects implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcSpaceBoundarySelect","IfcElement","IfcConnectionGeometry","IfcPhysicalOrVirtualEnum","IfcInternalOrExternalEnum"};
	/**
	 * Holds the parameter list given to setStepParameter and returns it unchanged from
	 * getStepParameter.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null while no listener is registered, as kept by the add and remove listener methods, which
	 * lets fireChangeEvent skip all work.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Written as "#n" in getStepLine, getStepParameter and toString; 0 until setStepLineNumber
	 * runs.
	 */
	protected int stepLineNumber;
	/**
	 * Declared as the select type, so code reaching its inverse set must first test for
	 * IfcExternalSpatialElement or IfcSpace; any other implementation is stored and written out
	 * but never linked.
	 */
	protected IfcSpaceBoundarySelect RelatingSpace;
	protected IfcElement RelatedBuildingElement;
	/**
	 * ConnectionGeometry and the two enums carry no inverse link; their setters only assign and
	 * notify.
	 */
	protected IfcConnectionGeometry ConnectionGeometry;
	protected IfcPhysicalOrVirtualEnum PhysicalOrVirtualBoundary;
	protected IfcInternalOrExternalEnum InternalOrExternalBoundary;

	public IfcRelSpaceBoundary()
	{
		super();
	}

	/**
	 * Assigns the fields directly and links the inverses without firing a change event.
	 */
	public IfcRelSpaceBoundary(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcSpaceBoundarySelect RelatingSpace,IfcElement RelatedBuildingElement,IfcConnectionGeometry ConnectionGeometry,IfcPhysicalOrVirtualEnum PhysicalOrVirtualBoundary,IfcInternalOrExternalEnum InternalOrExternalBoundary)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingSpace = RelatingSpace;
		this.RelatedBuildingElement = RelatedBuildingElement;
		this.ConnectionGeometry = ConnectionGeometry;
		this.PhysicalOrVirtualBoundary = PhysicalOrVirtualBoundary;
		this.InternalOrExternalBoundary = InternalOrExternalBoundary;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcSpaceBoundarySelect RelatingSpace,IfcElement RelatedBuildingElement,IfcConnectionGeometry ConnectionGeometry,IfcPhysicalOrVirtualEnum PhysicalOrVirtualBoundary,IfcInternalOrExternalEnum InternalOrExternalBoundary)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingSpace = RelatingSpace;
		this.RelatedBuildingElement = RelatedBuildingElement;
		this.ConnectionGeometry = ConnectionGeometry;
		this.PhysicalOrVirtualBoundary = PhysicalOrVirtualBoundary;
		this.InternalOrExternalBoundary = InternalOrExternalBoundary;
		this.linkInverses();
	}

	/**
	 * Needs at least nine entries in ATTRIBUTE_TYPES order. Every cast here is to a plain class or
	 * interface, so a wrongly typed entry throws ClassCastException at once, and a shorter list
	 * throws IndexOutOfBoundsException.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.RelatingSpace = (IfcSpaceBoundarySelect)parameters.get(4);
		this.RelatedBuildingElement = (IfcElement)parameters.get(5);
		this.ConnectionGeometry = (IfcConnectionGeometry)parameters.get(6);
		this.PhysicalOrVirtualBoundary = (IfcPhysicalOrVirtualEnum)parameters.get(7);
		this.InternalOrExternalBoundary = (IfcInternalOrExternalEnum)parameters.get(8);
		this.linkInverses();
	}

	void destruct()
	{
		super.destruct();
		// The relating space is removed from whichever of the two inverse sets its runtime type
		// has, in the same way linkInverses added it. A select value of any other type was never
		// linked and is skipped, and the fields themselves keep their values.
		if (this.RelatingSpace instanceof IfcExternalSpatialElement)
		{
			if (((IfcExternalSpatialElement)this.RelatingSpace).BoundedBy_Inverse != null) ((IfcExternalSpatialElement)this.RelatingSpace).BoundedBy_Inverse.remove(this);
		}
		else if (this.RelatingSpace instanceof IfcSpace)
		{
			if (((IfcSpace)this.RelatingSpace).BoundedBy_Inverse != null) ((IfcSpace)this.RelatingSpace).BoundedBy_Inverse.remove(this);
		}
		// The element side is unlinked only when both the field and its inverse set are non-null,
		// and then the listeners are dropped.
		if (this.RelatedBuildingElement != null && this.RelatedBuildingElement.ProvidesBoundaries_Inverse != null) this.RelatedBuildingElement.ProvidesBoundaries_Inverse.remove(this);
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		if (this.RelatingSpace != null)
		{
			// IfcExternalSpatialElement is tested before IfcSpace, and only the first matching
			// branch runs.
			if (this.RelatingSpace instanceof IfcExternalSpatialElement)
			{
				if (((IfcExternalSpatialElement)this.RelatingSpace).BoundedBy_Inverse == null) ((IfcExternalSpatialElement)this.RelatingSpace).BoundedBy_Inverse = new SET<>();
				((IfcExternalSpatialElement)this.RelatingSpace).BoundedBy_Inverse.add(this);
			}
			else if (this.RelatingSpace instanceof IfcSpace)
			{
				if (((IfcSpace)this.RelatingSpace).BoundedBy_Inverse == null) ((IfcSpace)this.RelatingSpace).BoundedBy_Inverse = new SET<>();
				((IfcSpace)this.RelatingSpace).BoundedBy_Inverse.add(this);
			}
		}
		if (this.RelatedBuildingElement != null)
		{
			// A null inverse set on the element is replaced by a new one before this object is
			// added.
			if (this.RelatedBuildingElement.ProvidesBoundaries_Inverse == null) this.RelatedBuildingElement.ProvidesBoundaries_Inverse = new SET<>();
			this.RelatedBuildingElement.ProvidesBoundaries_Inverse.add(this);
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcSpaceBoundarySelect.class,IfcElement.class,IfcConnectionGeometry.class,IfcPhysicalOrVirtualEnum.class,IfcInternalOrExternalEnum.class};
	}

	/**
	 * Always a new empty set here, so no slot is ever "*" in this class. Subclasses may override
	 * it, and getStepLine calls it once per attribute.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Builds "#n= IFCRELSPACEBOUNDARY(...);" with nine slots. Each slot is "*" if the
		// attribute is listed as redefined derived, else the value's step parameter text, else
		// "$", and enum values go through the same RootInterface call. The boolean passed is
		// whether the declared attribute type is an interface. With stepLineNumber 7 and nothing
		// set, the line is "#7= IFCRELSPACEBOUNDARY($,$,$,$,$,$,$,$,$);".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCRELSPACEBOUNDARY(");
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
		// RelatingSpace is written through the same cast as the others, so whatever select value
		// it holds must also implement RootInterface or a ClassCastException follows.
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatingSpace")) line = line.concat("*,");
		else if(this.RelatingSpace != null) line = line.concat(((RootInterface)this.RelatingSpace).getStepParameter(IfcSpaceBoundarySelect.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedBuildingElement")) line = line.concat("*,");
		else if(this.RelatedBuildingElement != null) line = line.concat(((RootInterface)this.RelatedBuildingElement).getStepParameter(IfcElement.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ConnectionGeometry")) line = line.concat("*,");
		else if(this.ConnectionGeometry != null) line = line.concat(((RootInterface)this.ConnectionGeometry).getStepParameter(IfcConnectionGeometry.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("PhysicalOrVirtualBoundary")) line = line.concat("*,");
		else if(this.PhysicalOrVirtualBoundary != null) line = line.concat(((RootInterface)this.PhysicalOrVirtualBoundary).getStepParameter(IfcPhysicalOrVirtualEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The ninth slot ends the entity with ");".
		if(this.getRedefinedDerivedAttributeTypes().contains("InternalOrExternalBoundary")) line = line.concat("*);");
		else if(this.InternalOrExternalBoundary != null) line = line.concat(((RootInterface)this.InternalOrExternalBoundary).getStepParameter(IfcInternalOrExternalEnum.class.isInterface()) + ");");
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

	public void setRelatingSpace(IfcSpaceBoundarySelect RelatingSpace)
	{
		// Unlinking uses the old value's runtime type and must run before the field is replaced.
		// Setting null only unlinks, and a select value of another type is stored without any
		// link.
		if (this.RelatingSpace != null)
		{
			if (this.RelatingSpace instanceof IfcExternalSpatialElement)
			{
				if (((IfcExternalSpatialElement)this.RelatingSpace).BoundedBy_Inverse != null) ((IfcExternalSpatialElement)this.RelatingSpace).BoundedBy_Inverse.remove(this);
			}
			else if (this.RelatingSpace instanceof IfcSpace)
			{
				if (((IfcSpace)this.RelatingSpace).BoundedBy_Inverse != null) ((IfcSpace)this.RelatingSpace).BoundedBy_Inverse.remove(this);
			}
		}
		this.RelatingSpace = RelatingSpace;
		if (this.RelatingSpace != null)
		{
			if (this.RelatingSpace instanceof IfcExternalSpatialElement)
			{
				if (((IfcExternalSpatialElement)this.RelatingSpace).BoundedBy_Inverse == null) ((IfcExternalSpatialElement)this.RelatingSpace).BoundedBy_Inverse = new SET<>();
				((IfcExternalSpatialElement)this.RelatingSpace).BoundedBy_Inverse.add(this);
			}
			else if (this.RelatingSpace instanceof IfcSpace)
			{
				if (((IfcSpace)this.RelatingSpace).BoundedBy_Inverse == null) ((IfcSpace)this.RelatingSpace).BoundedBy_Inverse = new SET<>();
				((IfcSpace)this.RelatingSpace).BoundedBy_Inverse.add(this);
			}
		}
		this.fireChangeEvent();
	}

	public IfcSpaceBoundarySelect getRelatingSpace()
	{
		return this.RelatingSpace;
	}

	public void setRelatedBuildingElement(IfcElement RelatedBuildingElement)
	{
		// The old element is unlinked before the new one is stored and linked; null only clears
		// the link.
		if (this.RelatedBuildingElement != null)
		{
			if (this.RelatedBuildingElement.ProvidesBoundaries_Inverse != null) this.RelatedBuildingElement.ProvidesBoundaries_Inverse.remove(this);
		}
		this.RelatedBuildingElement = RelatedBuildingElement;
		if (this.RelatedBuildingElement != null)
		{
			if (this.RelatedBuildingElement.ProvidesBoundaries_Inverse == null) this.RelatedBuildingElement.ProvidesBoundaries_Inverse = new SET<>();
			this.RelatedBuildingElement.ProvidesBoundaries_Inverse.add(this);
		}
		this.fireChangeEvent();
	}

	public IfcElement getRelatedBuildingElement()
	{
		return this.RelatedBuildingElement;
	}

	public void setConnectionGeometry(IfcConnectionGeometry ConnectionGeometry)
	{
		// No inverse link exists for the geometry, so it is only assigned before the event.
		this.ConnectionGeometry = ConnectionGeometry;
		this.fireChangeEvent();
	}

	public IfcConnectionGeometry getConnectionGeometry()
	{
		return this.ConnectionGeometry;
	}

	public void setPhysicalOrVirtualBoundary(IfcPhysicalOrVirtualEnum PhysicalOrVirtualBoundary)
	{
		// Plain assignment; null is accepted here, but checkDemandedAttributes then reports the
		// attribute as missing.
		this.PhysicalOrVirtualBoundary = PhysicalOrVirtualBoundary;
		this.fireChangeEvent();
	}

	public IfcPhysicalOrVirtualEnum getPhysicalOrVirtualBoundary()
	{
		return this.PhysicalOrVirtualBoundary;
	}

	public void setInternalOrExternalBoundary(IfcInternalOrExternalEnum InternalOrExternalBoundary)
	{
		// Assigned without any check, although checkDemandedAttributes demands it.
		this.InternalOrExternalBoundary = InternalOrExternalBoundary;
		this.fireChangeEvent();
	}

	public IfcInternalOrExternalEnum getInternalOrExternalBoundary()
	{
		return this.InternalOrExternalBoundary;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Five attributes are demanded and checked only for null; OwnerHistory, Name, Description
		// and ConnectionGeometry may be left unset.
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("RelatingSpace", this.RelatingSpace != null);
		attributeCheckReport.addDemandedAttribute("RelatedBuildingElement", this.RelatedBuildingElement != null);
		attributeCheckReport.addDemandedAttribute("PhysicalOrVirtualBoundary", this.PhysicalOrVirtualBoundary != null);
		attributeCheckReport.addDemandedAttribute("InternalOrExternalBoundary", this.InternalOrExternalBoundary != null);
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
		// Initial capacity 1 with load factor 1 holds one listener without resizing.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Dropping the empty set lets fireChangeEvent leave at its null check.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// The listeners are copied into a list before iterating, so a callback may add or remove
		// listeners on this object without disturbing the loop. A listener removed during the loop
		// is still called if it has not been reached yet.
		Iterator<ObjectChangeListener> it = new ArrayList<ObjectChangeListener>(this.listeners).iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcRelSpaceBoundary objectClone = new IfcRelSpaceBoundary();
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		// Each attribute goes through its setter, so the clone links itself into the inverse sets
		// of the cloned space, when its type is one of the two linked ones, and of the cloned
		// element. The enum values are cloned as well.
		if (this.RelatingSpace != null) objectClone.setRelatingSpace((IfcSpaceBoundarySelect)this.RelatingSpace.clone());
		if (this.RelatedBuildingElement != null) objectClone.setRelatedBuildingElement((IfcElement)this.RelatedBuildingElement.clone());
		if (this.ConnectionGeometry != null) objectClone.setConnectionGeometry((IfcConnectionGeometry)this.ConnectionGeometry.clone());
		if (this.PhysicalOrVirtualBoundary != null) objectClone.setPhysicalOrVirtualBoundary((IfcPhysicalOrVirtualEnum)this.PhysicalOrVirtualBoundary.clone());
		if (this.InternalOrExternalBoundary != null) objectClone.setInternalOrExternalBoundary((IfcInternalOrExternalEnum)this.InternalOrExternalBoundary.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcRelSpaceBoundary objectClone = new IfcRelSpaceBoundary();
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		// Going through the setters makes the copy register itself with the same element, and with
		// the same space when it is one of the two linked types, so those inverse sets then hold
		// the copy as well as this object.
		if (this.RelatingSpace != null) objectClone.setRelatingSpace(this.RelatingSpace);
		if (this.RelatedBuildingElement != null) objectClone.setRelatedBuildingElement(this.RelatedBuildingElement);
		if (this.ConnectionGeometry != null) objectClone.setConnectionGeometry(this.ConnectionGeometry);
		if (this.PhysicalOrVirtualBoundary != null) objectClone.setPhysicalOrVirtualBoundary(this.PhysicalOrVirtualBoundary);
		if (this.InternalOrExternalBoundary != null) objectClone.setInternalOrExternalBoundary(this.InternalOrExternalBoundary);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// A fixed literal, so a subclass that does not override it still reports this name.
		return "IfcRelSpaceBoundary";
	}

}
