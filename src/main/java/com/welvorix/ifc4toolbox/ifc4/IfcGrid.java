/*
 * Models a grid product with three ordered lists of axes, U, V and W, and a predefined type, on
 * top of the attributes inherited from IfcProduct. The constructor, setParameters, initialize and
 * the axis setters and mutators register this grid in each referenced axis's PartOfU, PartOfV or
 * PartOfW set, so an axis can tell which grids hold it. Every public mutator then notifies the
 * registered listeners. getStepLine writes all attributes in schema order as one IFCGRID line,
 * while getStepParameter writes only the #number reference that other lines use.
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
 * The IFC4 entity IfcGrid (subtype of IfcProduct).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcGrid extends IfcProduct implements ClassInterface
{
	/**
	 * One type name per non-inverse attribute, in the same order as initialize's indexes 0 to 10
	 * and as getNonInverseAttributeClasses. The three list entries name their element type here
	 * but appear only as LIST.class there.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","LIST<IfcGridAxis>","LIST<IfcGridAxis>","LIST<IfcGridAxis>","IfcGridTypeEnum"};
	/**
	 * Raw parameter list stored by setStepParameter and handed back unchanged by
	 * getStepParameter(); nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on the first addObjectChangeListener and set back to null when the last listener is
	 * removed, so fireChangeEvent returns at once when nobody listens.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * The number written as #n by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected LIST<IfcGridAxis> UAxes;
	protected LIST<IfcGridAxis> VAxes;
	protected LIST<IfcGridAxis> WAxes;
	protected IfcGridTypeEnum PredefinedType;
	/**
	 * This class never fills this set; it is only read through a copy in its getter and cleared by
	 * destruct.
	 */
	protected SET<IfcRelContainedInSpatialStructure> ContainedInStructure_Inverse;

	public IfcGrid()
	{
		super();
	}

	public IfcGrid(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,LIST<IfcGridAxis> UAxes,LIST<IfcGridAxis> VAxes,LIST<IfcGridAxis> WAxes,IfcGridTypeEnum PredefinedType)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.UAxes = UAxes;
		this.VAxes = VAxes;
		this.WAxes = WAxes;
		this.PredefinedType = PredefinedType;
		// linkInverses reads the fields back, so it must run after all of them are assigned. No
		// change event is fired here, since no listener can exist yet.
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,LIST<IfcGridAxis> UAxes,LIST<IfcGridAxis> VAxes,LIST<IfcGridAxis> WAxes,IfcGridTypeEnum PredefinedType)
	{
		// The current references are unlinked before they are overwritten; otherwise axes dropped
		// by this call would still list this grid in their PartOf sets. No listener is notified.
		this.unlinkInverses();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.UAxes = UAxes;
		this.VAxes = VAxes;
		this.WAxes = WAxes;
		this.PredefinedType = PredefinedType;
		this.linkInverses();
	}

	/**
	 * The list must hold at least 11 entries in ATTRIBUTE_TYPES order. Indexes 7 to 9 are cast to
	 * LIST without checking element types. A list of some other element type passes the cast but
	 * throws ClassCastException in linkInverses, when its elements are read as IfcGridAxis.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.ObjectType = (IfcLabel)parameters.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)parameters.get(5);
		this.Representation = (IfcProductRepresentation)parameters.get(6);
		this.UAxes = (LIST<IfcGridAxis>)parameters.get(7);
		this.VAxes = (LIST<IfcGridAxis>)parameters.get(8);
		this.WAxes = (LIST<IfcGridAxis>)parameters.get(9);
		this.PredefinedType = (IfcGridTypeEnum)parameters.get(10);
		this.linkInverses();
	}

	void destruct()
	{
		// super.destruct runs first, then this class drops what it adds: its listeners and the
		// containment inverse.
		super.destruct();
		this.listeners = null;
		this.ContainedInStructure_Inverse = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		this.addInverseObjectPlacement(this.ObjectPlacement);
		this.addInverseRepresentation(this.Representation);
		// Each list element is registered on its own, and null lists are skipped, so a grid with
		// no W axes links nothing for W.
		if(this.UAxes != null) for(IfcGridAxis value : this.UAxes) this.addInverseUAxes(value);
		if(this.VAxes != null) for(IfcGridAxis value : this.VAxes) this.addInverseVAxes(value);
		if(this.WAxes != null) for(IfcGridAxis value : this.WAxes) this.addInverseWAxes(value);
	}

	// removes this object from the inverse attributes of the objects it refers to
	private void unlinkInverses()
	{
		// The inherited unregisterInverses runs first. The loops then take this grid out of the
		// PartOfU, PartOfV and PartOfW sets of every current axis.
		this.unregisterInverses();
		if(this.UAxes != null) for(IfcGridAxis value : this.UAxes) this.removeInverseUAxes(value);
		if(this.VAxes != null) for(IfcGridAxis value : this.VAxes) this.removeInverseVAxes(value);
		if(this.WAxes != null) for(IfcGridAxis value : this.WAxes) this.removeInverseWAxes(value);
	}

	private void addInverseObjectPlacement(IfcObjectPlacement value)
	{
		if(value != null)
		{
			// The inverse set is created on the first link, so a placement that no product refers
			// to keeps null rather than an empty set.
			if(value.PlacesObject_Inverse == null) value.PlacesObject_Inverse = new SET<IfcProduct>();
			value.PlacesObject_Inverse.add(this);
		}
	}

	private void addInverseRepresentation(IfcProductRepresentation value)
	{
		// Only IfcProductDefinitionShape has a ShapeOfProduct_Inverse set. For null and for other
		// representation values instanceof is false, so they get no back link.
		if(value instanceof IfcProductDefinitionShape)
		{
			if(((IfcProductDefinitionShape)value).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)value).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape)value).ShapeOfProduct_Inverse.add(this);
		}
	}

	private void addInverseUAxes(IfcGridAxis value)
	{
		if(value != null)
		{
			if(value.PartOfU_Inverse == null) value.PartOfU_Inverse = new SET<IfcGrid>();
			value.PartOfU_Inverse.add(this);
		}
	}

	private void removeInverseUAxes(IfcGridAxis value)
	{
		// Null axes, and axes whose set was never created, are skipped without error.
		if(value != null && value.PartOfU_Inverse != null) value.PartOfU_Inverse.remove(this);
	}

	private void addInverseVAxes(IfcGridAxis value)
	{
		if(value != null)
		{
			if(value.PartOfV_Inverse == null) value.PartOfV_Inverse = new SET<IfcGrid>();
			value.PartOfV_Inverse.add(this);
		}
	}

	private void removeInverseVAxes(IfcGridAxis value)
	{
		if(value != null && value.PartOfV_Inverse != null) value.PartOfV_Inverse.remove(this);
	}

	private void addInverseWAxes(IfcGridAxis value)
	{
		if(value != null)
		{
			if(value.PartOfW_Inverse == null) value.PartOfW_Inverse = new SET<IfcGrid>();
			value.PartOfW_Inverse.add(this);
		}
	}

	private void removeInverseWAxes(IfcGridAxis value)
	{
		if(value != null && value.PartOfW_Inverse != null) value.PartOfW_Inverse.remove(this);
	}

	/**
	 * Returns the shared static array, not a copy, so a caller writing into it would change every
	 * later answer.
	 */
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * A new array is built on each call, unlike the shared array of type names above.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,LIST.class,LIST.class,LIST.class,IfcGridTypeEnum.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// A new empty set on every call, and getStepLine asks it once per attribute, so the *
		// branches below are never taken.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// With stepLineNumber 5 and every attribute null the result is #5=
		// IFCGRID($,$,$,$,$,$,$,$,$,$,$); each attribute that is set replaces its $ with its own
		// getStepParameter text.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCGRID(");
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
		// For the axis lists the flag comes from the element type IfcGridAxis, which is a class,
		// so false is passed.
		if(this.getRedefinedDerivedAttributeTypes().contains("UAxes")) line = line.concat("*,");
		else if(this.UAxes != null) line = line.concat(((RootInterface)this.UAxes).getStepParameter(IfcGridAxis.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("VAxes")) line = line.concat("*,");
		else if(this.VAxes != null) line = line.concat(((RootInterface)this.VAxes).getStepParameter(IfcGridAxis.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("WAxes")) line = line.concat("*,");
		else if(this.WAxes != null) line = line.concat(((RootInterface)this.WAxes).getStepParameter(IfcGridAxis.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The last attribute closes the line with ); instead of a trailing comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) line = line.concat("*);");
		else if(this.PredefinedType != null) line = line.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcGridTypeEnum.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// typedParameter is ignored: an entity is always referenced by its number, for example #5.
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

	public void setUAxes(LIST<IfcGridAxis> UAxes)
	{
		// Axes of the old list are unlinked before the swap and axes of the new list linked after
		// it. An axis only in the old list loses this grid, and one only in the new list gains it.
		// The new list is stored by reference, and null leaves no list at all.
		if(this.UAxes != null) for(IfcGridAxis value : this.UAxes) this.removeInverseUAxes(value);
		this.UAxes = UAxes;
		if(this.UAxes != null) for(IfcGridAxis value : this.UAxes) this.addInverseUAxes(value);
		this.fireChangeEvent();
	}

	public LIST<IfcGridAxis> getUAxes()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.UAxes != null) return new LIST<IfcGridAxis>(this.UAxes);
		// The result is null, not an empty list, when no U list was ever set.
		return null;
	}

	public void addUAxes(IfcGridAxis value)
	{
		// The list is created on the first add, so adding to a grid without a U list works.
		if(this.UAxes == null) this.UAxes = new LIST<IfcGridAxis>();
		this.UAxes.add(value);
		// The back link follows the add even if the axis was already in the list, so the list may
		// hold duplicates.
		this.addInverseUAxes(value);
		this.fireChangeEvent();
	}

	public void addAllUAxes(Collection<IfcGridAxis> values)
	{
		if(this.UAxes == null) this.UAxes = new LIST<IfcGridAxis>();
		// Every added value is linked afterwards. Null entries are stored in the list, but
		// addInverseUAxes skips them.
		this.UAxes.addAll(values);
		for(IfcGridAxis value : values) this.addInverseUAxes(value);
		this.fireChangeEvent();
	}

	public void clearUAxes()
	{
		if(this.UAxes == null) return;
		// Unlinking has to come before clear(), because afterwards the loop would have nothing
		// left to walk.
		for(IfcGridAxis value : this.UAxes) this.removeInverseUAxes(value);
		this.UAxes.clear();
		this.fireChangeEvent();
	}

	public void removeUAxes(IfcGridAxis value)
	{
		if(this.UAxes == null) return;
		// remove drops only the first equal element, and the contains check keeps the back link
		// while a duplicate remains. For example, [a, a] becomes [a] and a still lists this grid.
		// The change event fires even when value was absent.
		this.UAxes.remove(value);
		if(!this.UAxes.contains(value)) this.removeInverseUAxes(value);
		this.fireChangeEvent();
	}

	public void removeAllUAxes(Collection<IfcGridAxis> values)
	{
		if(this.UAxes == null) return;
		this.UAxes.removeAll(values);
		// Unlike removeUAxes, every value passed is unlinked with no contains check, whether or
		// not it was in the list.
		for(IfcGridAxis value : values) this.removeInverseUAxes(value);
		this.fireChangeEvent();
	}

	/**
	 * Mirrors setUAxes for the V list, using each axis's PartOfV_Inverse set.
	 */
	public void setVAxes(LIST<IfcGridAxis> VAxes)
	{
		if(this.VAxes != null) for(IfcGridAxis value : this.VAxes) this.removeInverseVAxes(value);
		this.VAxes = VAxes;
		if(this.VAxes != null) for(IfcGridAxis value : this.VAxes) this.addInverseVAxes(value);
		this.fireChangeEvent();
	}

	/**
	 * null when no V list was ever set; otherwise a copy the caller may change freely.
	 */
	public LIST<IfcGridAxis> getVAxes()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.VAxes != null) return new LIST<IfcGridAxis>(this.VAxes);
		return null;
	}

	public void addVAxes(IfcGridAxis value)
	{
		if(this.VAxes == null) this.VAxes = new LIST<IfcGridAxis>();
		this.VAxes.add(value);
		this.addInverseVAxes(value);
		this.fireChangeEvent();
	}

	public void addAllVAxes(Collection<IfcGridAxis> values)
	{
		if(this.VAxes == null) this.VAxes = new LIST<IfcGridAxis>();
		this.VAxes.addAll(values);
		for(IfcGridAxis value : values) this.addInverseVAxes(value);
		this.fireChangeEvent();
	}

	public void clearVAxes()
	{
		if(this.VAxes == null) return;
		for(IfcGridAxis value : this.VAxes) this.removeInverseVAxes(value);
		this.VAxes.clear();
		this.fireChangeEvent();
	}

	public void removeVAxes(IfcGridAxis value)
	{
		if(this.VAxes == null) return;
		// As in removeUAxes, a remaining duplicate keeps the PartOfV link.
		this.VAxes.remove(value);
		if(!this.VAxes.contains(value)) this.removeInverseVAxes(value);
		this.fireChangeEvent();
	}

	public void removeAllVAxes(Collection<IfcGridAxis> values)
	{
		if(this.VAxes == null) return;
		this.VAxes.removeAll(values);
		for(IfcGridAxis value : values) this.removeInverseVAxes(value);
		this.fireChangeEvent();
	}

	/**
	 * Mirrors setUAxes for the W list, using each axis's PartOfW_Inverse set.
	 */
	public void setWAxes(LIST<IfcGridAxis> WAxes)
	{
		if(this.WAxes != null) for(IfcGridAxis value : this.WAxes) this.removeInverseWAxes(value);
		this.WAxes = WAxes;
		if(this.WAxes != null) for(IfcGridAxis value : this.WAxes) this.addInverseWAxes(value);
		this.fireChangeEvent();
	}

	public LIST<IfcGridAxis> getWAxes()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.WAxes != null) return new LIST<IfcGridAxis>(this.WAxes);
		return null;
	}

	public void addWAxes(IfcGridAxis value)
	{
		if(this.WAxes == null) this.WAxes = new LIST<IfcGridAxis>();
		this.WAxes.add(value);
		this.addInverseWAxes(value);
		this.fireChangeEvent();
	}

	public void addAllWAxes(Collection<IfcGridAxis> values)
	{
		if(this.WAxes == null) this.WAxes = new LIST<IfcGridAxis>();
		this.WAxes.addAll(values);
		for(IfcGridAxis value : values) this.addInverseWAxes(value);
		this.fireChangeEvent();
	}

	public void clearWAxes()
	{
		if(this.WAxes == null) return;
		for(IfcGridAxis value : this.WAxes) this.removeInverseWAxes(value);
		this.WAxes.clear();
		this.fireChangeEvent();
	}

	public void removeWAxes(IfcGridAxis value)
	{
		if(this.WAxes == null) return;
		// As in removeUAxes, a remaining duplicate keeps the PartOfW link.
		this.WAxes.remove(value);
		if(!this.WAxes.contains(value)) this.removeInverseWAxes(value);
		this.fireChangeEvent();
	}

	public void removeAllWAxes(Collection<IfcGridAxis> values)
	{
		if(this.WAxes == null) return;
		this.WAxes.removeAll(values);
		for(IfcGridAxis value : values) this.removeInverseWAxes(value);
		this.fireChangeEvent();
	}

	public void setPredefinedType(IfcGridTypeEnum PredefinedType)
	{
		// No inverse bookkeeping is needed, since the enum value refers to no other entity.
		this.PredefinedType = PredefinedType;
		this.fireChangeEvent();
	}

	public IfcGridTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}

	public SET<IfcRelContainedInSpatialStructure> getContainedInStructure_Inverse()
	{
		// The copy keeps callers from changing the inverse set; the result is null when no
		// containment link exists.
		if(this.ContainedInStructure_Inverse != null) return new SET<IfcRelContainedInSpatialStructure>(this.ContainedInStructure_Inverse);
		return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only GlobalId, UAxes and VAxes are reported here, while WAxes, PredefinedType and the
		// other inherited attributes are not. Only null is tested, so an empty list counts as
		// present.
		attributeCheckReport.addDemandedAttribute("GlobalId",this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("UAxes",this.UAxes != null);
		attributeCheckReport.addDemandedAttribute("VAxes",this.VAxes != null);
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
		// Initial capacity 1 with load factor 1 keeps the set small while it holds a single
		// listener.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Dropping the empty set lets fireChangeEvent return early again.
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
			// Each listener receives this grid as the changed object; the call order follows the
			// HashSet and is not defined.
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone()
	{
		// The clone gets no step line number and no listeners. Each non-null attribute is cloned
		// and passed through its setter, so setUAxes, setVAxes and setWAxes link the elements of
		// the cloned lists to the new grid.
		IfcGrid objectClone = new IfcGrid();
		if(this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if(this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if(this.ObjectType != null) objectClone.setObjectType((IfcLabel)this.ObjectType.clone());
		if(this.ObjectPlacement != null) objectClone.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
		if(this.Representation != null) objectClone.setRepresentation((IfcProductRepresentation)this.Representation.clone());
		if(this.UAxes != null) objectClone.setUAxes((LIST<IfcGridAxis>)this.UAxes.clone());
		if(this.VAxes != null) objectClone.setVAxes((LIST<IfcGridAxis>)this.VAxes.clone());
		if(this.WAxes != null) objectClone.setWAxes((LIST<IfcGridAxis>)this.WAxes.clone());
		if(this.PredefinedType != null) objectClone.setPredefinedType((IfcGridTypeEnum)this.PredefinedType.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// The copy refers to the same attribute objects, and for the axes to the very same LIST
		// instances. An addUAxes on either grid therefore changes the list both hold.
		IfcGrid objectClone = new IfcGrid();
		if(this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if(this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.Description != null) objectClone.setDescription(this.Description);
		if(this.ObjectType != null) objectClone.setObjectType(this.ObjectType);
		if(this.ObjectPlacement != null) objectClone.setObjectPlacement(this.ObjectPlacement);
		if(this.Representation != null) objectClone.setRepresentation(this.Representation);
		if(this.UAxes != null) objectClone.setUAxes(this.UAxes);
		if(this.VAxes != null) objectClone.setVAxes(this.VAxes);
		if(this.WAxes != null) objectClone.setWAxes(this.WAxes);
		if(this.PredefinedType != null) objectClone.setPredefinedType(this.PredefinedType);
		return objectClone;
	}

	public String toString()
	{
		// Gives for example #5 IfcGrid; getSimpleName uses the runtime class, so a subclass shows
		// its own name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcGrid";
	}

}
