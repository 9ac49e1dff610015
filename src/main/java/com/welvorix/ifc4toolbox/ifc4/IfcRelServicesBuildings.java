/*
 * Models one link between a system object and the set of spatial elements it serves, and keeps
 * both ends of that link in step. Whenever the system or a member of the set is assigned, the
 * setters and the shared linkInverses helper add this object to the target's inverse set, and
 * removals take it out again. Objects are filled by a constructor, by setParameters, or by the
 * package-level initialize from a parsed parameter list. getStepLine writes them back out,
 * numbering the line with stepLineNumber. The setters and collection methods here notify the
 * registered change listeners after changing state, while the constructors, setParameters and
 * initialize do not.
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
 * Relates a system to the spatial elements it serves.
 */
public class IfcRelServicesBuildings extends IfcRelConnects implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcSystem","SET<IfcSpatialElement>"};
	/**
	 * Holds the parameter list handed to setStepParameter and gives it back unchanged from
	 * getStepParameter.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Stays null while no listener is registered. addObjectChangeListener creates it, and
	 * removeObjectChangeListener drops it again once it is empty, so fireChangeEvent can return at
	 * once on null.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Written as "#n" by getStepLine, getStepParameter and toString; it is 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcSystem RelatingSystem;
	protected SET<IfcSpatialElement> RelatedBuildings;

	public IfcRelServicesBuildings()
	{
		super();
	}

	/**
	 * Sets the fields directly and then links the inverses; no change event is fired here.
	 */
	public IfcRelServicesBuildings(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcSystem RelatingSystem,SET<IfcSpatialElement> RelatedBuildings)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingSystem = RelatingSystem;
		this.RelatedBuildings = RelatedBuildings;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcSystem RelatingSystem,SET<IfcSpatialElement> RelatedBuildings)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatingSystem = RelatingSystem;
		this.RelatedBuildings = RelatedBuildings;
		this.linkInverses();
	}

	/**
	 * The cast of entry 5 to SET<IfcSpatialElement> is unchecked, so a set holding other element
	 * types is not caught here. A list shorter than six entries throws IndexOutOfBoundsException,
	 * and a wrongly typed entry 0 to 4 throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.RelatingSystem = (IfcSystem)parameters.get(4);
		this.RelatedBuildings = (SET<IfcSpatialElement>)parameters.get(5);
		this.linkInverses();
	}

	/**
	 * The listener set is dropped after the parent cleanup, so no later change reaches former
	 * listeners.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		if (this.RelatingSystem != null)
		{
			// A target whose inverse set is still null gets a new one before this object is added
			// to it.
			if (this.RelatingSystem.ServicesBuildings_Inverse == null) this.RelatingSystem.ServicesBuildings_Inverse = new SET<>();
			this.RelatingSystem.ServicesBuildings_Inverse.add(this);
		}
		if (this.RelatedBuildings != null)
		{
			for (IfcSpatialElement value : this.RelatedBuildings)
			{
				// Null members of the set are skipped rather than linked, in the same way as
				// linkRelatedBuildings.
				if (value == null) continue;
				if (value.ServicedBySystems_Inverse == null) value.ServicedBySystems_Inverse = new SET<>();
				value.ServicedBySystems_Inverse.add(this);
			}
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcSystem.class,SET.class};
	}

	/**
	 * Returns a fresh empty set on each call, so in this class no attribute is ever written as
	 * "*". A subclass can override it to mark attributes it derives, and getStepLine calls it once
	 * per attribute.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Builds "#n= IFCRELSERVICESBUILDINGS(a,b,c,d,e,f);". Each slot is "*" for a redefined
		// derived attribute, the value's own step parameter text, or "$" when unset. The boolean
		// passed is whether the declared attribute type is an interface. With stepLineNumber 12
		// and no attribute set, the result is "#12= IFCRELSERVICESBUILDINGS($,$,$,$,$,$);".
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCRELSERVICESBUILDINGS(");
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
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatingSystem")) line = line.concat("*,");
		else if(this.RelatingSystem != null) line = line.concat(((RootInterface)this.RelatingSystem).getStepParameter(IfcSystem.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The last slot closes the list with ");" instead of a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("RelatedBuildings")) line = line.concat("*);");
		else if(this.RelatedBuildings != null) line = line.concat(((RootInterface)this.RelatedBuildings).getStepParameter(IfcSpatialElement.class.isInterface()) + ");");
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

	public void setRelatingSystem(IfcSystem RelatingSystem)
	{
		// The old system is unlinked before the field is overwritten, because afterwards its
		// reference is gone; passing null only unlinks.
		if (this.RelatingSystem != null)
		{
			if (this.RelatingSystem.ServicesBuildings_Inverse != null) this.RelatingSystem.ServicesBuildings_Inverse.remove(this);
		}
		this.RelatingSystem = RelatingSystem;
		if (this.RelatingSystem != null)
		{
			if (this.RelatingSystem.ServicesBuildings_Inverse == null) this.RelatingSystem.ServicesBuildings_Inverse = new SET<>();
			this.RelatingSystem.ServicesBuildings_Inverse.add(this);
		}
		this.fireChangeEvent();
	}

	public IfcSystem getRelatingSystem()
	{
		return this.RelatingSystem;
	}

	public void setRelatedBuildings(SET<IfcSpatialElement> RelatedBuildings)
	{
		// Each old member is unlinked and each new one linked. The given set is stored as is, not
		// copied, so changes the caller later makes to it directly bypass the inverse links.
		if (this.RelatedBuildings != null) for (IfcSpatialElement value : this.RelatedBuildings) this.unlinkRelatedBuildings(value);
		this.RelatedBuildings = RelatedBuildings;
		if (this.RelatedBuildings != null) for (IfcSpatialElement value : this.RelatedBuildings) this.linkRelatedBuildings(value);
		this.fireChangeEvent();
	}

	public SET<IfcSpatialElement> getRelatedBuildings()
	{
		// A copy is handed out, so changes go through the add and remove methods.
		if (this.RelatedBuildings != null) return new SET<IfcSpatialElement>(this.RelatedBuildings);
		else return null;
	}

	public void addRelatedBuildings(IfcSpatialElement value)
	{
		// A missing set is created first, so adding to an object with no set yields a set with one
		// member; a null value is not linked.
		if (this.RelatedBuildings == null) this.RelatedBuildings = new SET<IfcSpatialElement>();
		this.RelatedBuildings.add(value);
		this.linkRelatedBuildings(value);
		this.fireChangeEvent();
	}

	public void addAllRelatedBuildings(Collection<IfcSpatialElement> values)
	{
		if (this.RelatedBuildings == null) this.RelatedBuildings = new SET<IfcSpatialElement>();
		this.RelatedBuildings.addAll(values);
		// Linking loops over the given values rather than over the set, so each value is linked
		// even if the set already held it.
		for (IfcSpatialElement value : values) this.linkRelatedBuildings(value);
		this.fireChangeEvent();
	}

	public void clearRelatedBuildings()
	{
		if (this.RelatedBuildings != null)
		{
			// The links are removed before the values are dropped.
			for (IfcSpatialElement value : this.RelatedBuildings) this.unlinkRelatedBuildings(value);
			// The set is emptied but kept, so checkDemandedAttributes still reports
			// RelatedBuildings as given; when the set is null, nothing happens and no event fires.
			this.RelatedBuildings.clear();
			this.fireChangeEvent();
		}
	}

	public void removeRelatedBuildings(IfcSpatialElement value)
	{
		if (this.RelatedBuildings != null)
		{
			// The value is unlinked even if it was not a member, and the event fires whenever a
			// set exists, whether or not anything changed.
			this.RelatedBuildings.remove(value);
			this.unlinkRelatedBuildings(value);
			this.fireChangeEvent();
		}
	}

	public void removeAllRelatedBuildings(Collection<IfcSpatialElement> values)
	{
		if (this.RelatedBuildings != null)
		{
			this.RelatedBuildings.removeAll(values);
			for (IfcSpatialElement value : values) this.unlinkRelatedBuildings(value);
			this.fireChangeEvent();
		}
	}

	private void linkRelatedBuildings(IfcSpatialElement value)
	{
		// Both helpers accept null and do nothing with it.
		if (value == null) return;
		if (value.ServicedBySystems_Inverse == null) value.ServicedBySystems_Inverse = new SET<>();
		value.ServicedBySystems_Inverse.add(this);
	}

	private void unlinkRelatedBuildings(IfcSpatialElement value)
	{
		if (value == null) return;
		if (value.ServicedBySystems_Inverse != null) value.ServicedBySystems_Inverse.remove(this);
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only a null check is made, so an empty RelatedBuildings set counts as present;
		// OwnerHistory, Name and Description are optional.
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("RelatingSystem", this.RelatingSystem != null);
		attributeCheckReport.addDemandedAttribute("RelatedBuildings", this.RelatedBuildings != null);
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
		// Initial capacity 1 with load factor 1 holds a single listener without resizing.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// The set goes back to null when the last listener leaves.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// The live set is iterated, so a listener that adds or removes listeners on this object
		// during the callback can make the iterator throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcRelServicesBuildings objectClone = new IfcRelServicesBuildings();
		// Attributes are copied through the setters, so the clone registers itself in the inverse
		// sets of the cloned system and of the cloned set's members.
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if (this.RelatingSystem != null) objectClone.setRelatingSystem((IfcSystem)this.RelatingSystem.clone());
		if (this.RelatedBuildings != null) objectClone.setRelatedBuildings((SET<IfcSpatialElement>)this.RelatedBuildings.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcRelServicesBuildings objectClone = new IfcRelServicesBuildings();
		// Going through the setters makes the copy register itself in the same system's and
		// members' inverse sets. The copy stores this object's own SET, so adding or removing
		// buildings through either object changes the set both hold.
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		if (this.RelatingSystem != null) objectClone.setRelatingSystem(this.RelatingSystem);
		if (this.RelatedBuildings != null) objectClone.setRelatedBuildings(this.RelatedBuildings);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// A fixed literal, unlike toString, so a subclass that does not override it reports this
		// name.
		return "IfcRelServicesBuildings";
	}

}
