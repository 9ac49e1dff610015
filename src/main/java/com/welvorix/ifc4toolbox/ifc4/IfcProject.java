/*
 * Models a building project as a STEP entity with nine explicit attributes, all inherited fields,
 * in the order given by ATTRIBUTE_TYPES. The constructor, setParameters and initialize assign
 * those fields directly, without linking inverses or firing events. getStepLine writes the fields
 * back in the same order as one IFCPROJECT line. checkDemandedAttributes reports GlobalId as the
 * only demanded attribute. Listeners registered here are called by fireChangeEvent, and clone and
 * shallowCopy rebuild the object through the inherited setters.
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
 * The context of a building project: its units, representation contexts and the root of the spatial structure.
 */
public class IfcProject extends IfcContext implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcLabel","IfcLabel","SET<IfcRepresentationContext>","IfcUnitAssignment"};
	/**
	 * Raw attribute list kept by setStepParameter and returned as is by getStepParameter; the
	 * typed fields are filled by initialize instead.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null until the first listener is added, and set back to null when the last one is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Used for the '#n' of getStepLine, getStepParameter and toString; it is 0 until
	 * setStepLineNumber assigns it.
	 */
	protected int stepLineNumber;

	public IfcProject()
	{
		super();
	}

	/**
	 * Only assigns the nine fields: no change event is fired and no inverse set is touched.
	 */
	public IfcProject(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcLabel LongName,IfcLabel Phase,SET<IfcRepresentationContext> RepresentationContexts,IfcUnitAssignment UnitsInContext)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.LongName = LongName;
		this.Phase = Phase;
		this.RepresentationContexts = RepresentationContexts;
		this.UnitsInContext = UnitsInContext;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcLabel LongName,IfcLabel Phase,SET<IfcRepresentationContext> RepresentationContexts,IfcUnitAssignment UnitsInContext)
	{
		// Fields are overwritten with no checks, so a null can replace GlobalId; that only shows
		// up later as a missing attribute in checkDemandedAttributes.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.LongName = LongName;
		this.Phase = Phase;
		this.RepresentationContexts = RepresentationContexts;
		this.UnitsInContext = UnitsInContext;
	}

	/**
	 * Entry 7 is cast to SET<IfcRepresentationContext> without its element type being checked,
	 * hence the suppression. A list of fewer than nine entries throws IndexOutOfBoundsException,
	 * and an entry of the wrong class fails its cast.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		// Indices follow ATTRIBUTE_TYPES. Entries 2, 4, 5 and 6 are all IfcLabel, so a list with
		// Name, ObjectType, LongName and Phase in the wrong order passes every cast unnoticed.
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.ObjectType = (IfcLabel)parameters.get(4);
		this.LongName = (IfcLabel)parameters.get(5);
		this.Phase = (IfcLabel)parameters.get(6);
		this.RepresentationContexts = (SET<IfcRepresentationContext>)parameters.get(7);
		this.UnitsInContext = (IfcUnitAssignment)parameters.get(8);
	}

	/**
	 * After the superclass teardown, only the listeners are dropped, because this class declares
	 * no inverse sets of its own.
	 */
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
		// Matches ATTRIBUTE_TYPES by index, except that SET.class loses the element type; a new
		// array is returned each time.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcLabel.class,IfcLabel.class,SET.class,IfcUnitAssignment.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so getStepLine writes no '*' for this class unless a subclass
		// overrides this method.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Nine slots, separated by commas, each holding '*' if redefined as derived, '$' if null,
		// or else the attribute's parameter, with ');' after the last. Example: with number 1 and
		// only GlobalId and UnitsInContext set, the line is '#1= IFCPROJECT(', then GlobalId's
		// parameter, then ',$,$,$,$,$,$,$,', then UnitsInContext's parameter and ');'.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCPROJECT(");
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
		if(this.getRedefinedDerivedAttributeTypes().contains("LongName")) line = line.concat("*,");
		else if(this.LongName != null) line = line.concat(((RootInterface)this.LongName).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Phase")) line = line.concat("*,");
		else if(this.Phase != null) line = line.concat(((RootInterface)this.Phase).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RepresentationContexts")) line = line.concat("*,");
		else if(this.RepresentationContexts != null) line = line.concat(((RootInterface)this.RepresentationContexts).getStepParameter(IfcRepresentationContext.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("UnitsInContext")) line = line.concat("*);");
		else if(this.UnitsInContext != null) line = line.concat(((RootInterface)this.UnitsInContext).getStepParameter(IfcUnitAssignment.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// The reference is only '#' and the line number, for example '#1'; typedParameter makes no
		// difference.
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

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// GlobalId is the only attribute checked; the other eight may be null without being
		// reported.
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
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
		// Capacity 1 with load factor 1 sizes the set for one listener; because it is a HashSet,
		// adding an equal listener again keeps a single entry.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Setting the set back to null once it is empty lets fireChangeEvent return at its first
		// check.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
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
		IfcProject objectClone = new IfcProject();
		// Each non-null attribute is cloned and then passed to the inherited setter; a null one is
		// skipped, so the copy keeps the value the no-arg constructor gave it.
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if (this.ObjectType != null) objectClone.setObjectType((IfcLabel)this.ObjectType.clone());
		if (this.LongName != null) objectClone.setLongName((IfcLabel)this.LongName.clone());
		if (this.Phase != null) objectClone.setPhase((IfcLabel)this.Phase.clone());
		if (this.RepresentationContexts != null) objectClone.setRepresentationContexts((SET<IfcRepresentationContext>)this.RepresentationContexts.clone());
		if (this.UnitsInContext != null) objectClone.setUnitsInContext((IfcUnitAssignment)this.UnitsInContext.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcProject objectClone = new IfcProject();
		// Uses the same null skipping as clone, but the attribute objects themselves are handed
		// over, so a change made inside one of them is seen through both projects.
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		if (this.ObjectType != null) objectClone.setObjectType(this.ObjectType);
		if (this.LongName != null) objectClone.setLongName(this.LongName);
		if (this.Phase != null) objectClone.setPhase(this.Phase);
		if (this.RepresentationContexts != null) objectClone.setRepresentationContexts(this.RepresentationContexts);
		if (this.UnitsInContext != null) objectClone.setUnitsInContext(this.UnitsInContext);
		return objectClone;
	}

	public String toString()
	{
		// For example '#1 IfcProject'; getSimpleName follows the runtime class, while getClassName
		// below always returns the same fixed name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcProject";
	}

}
