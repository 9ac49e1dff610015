/*
 * Holds the eight STEP attributes of an abstract element (seven inherited, plus Tag), the inverse
 * relationship sets, and its change listeners. The full constructor, setParameters and initialize
 * store the attributes and then run linkInverses. linkInverses registers this element in the
 * back-reference sets of its placement and shape representation. getStepLine writes the attributes
 * in fixed slot order, and getStepParameter gives the #n reference that other lines use.
 * Single-attribute setters such as setTag notify listeners through fireChangeEvent; the bulk
 * setters do not.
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
 * The abstract IFC4 entity IfcElement (subtype of IfcProduct).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public abstract class IfcElement extends IfcProduct implements IfcStructuralActivityAssignmentSelect, ClassInterface
{
	/**
	 * Names the schema type of each non-inverse attribute in slot order. It parallels
	 * getNonInverseAttributeClasses and the indexes read in initialize, so a change to one must be
	 * made in all three. IfcLabel appears twice, for Name and ObjectType.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier"};
	/**
	 * Only stored and returned by the package-private setStepParameter and getStepParameter pair;
	 * nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created with the first listener and reset to null when the last one is removed, so null
	 * means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Defaults to 0 until setStepLineNumber runs; both the "#n= " prefix of getStepLine and the
	 * "#n" reference use it.
	 */
	protected int stepLineNumber;
	protected IfcIdentifier Tag;
	/**
	 * Inverse sets: this class only reads and clears them, and each getter returns null while its
	 * set is unset.
	 */
	protected SET<IfcRelFillsElement> FillsVoids_Inverse;
	protected SET<IfcRelConnectsElements> ConnectedTo_Inverse;
	protected SET<IfcRelInterferesElements> IsInterferedByElements_Inverse;
	protected SET<IfcRelInterferesElements> InterferesElements_Inverse;
	protected SET<IfcRelProjectsElement> HasProjections_Inverse;
	protected SET<IfcRelReferencedInSpatialStructure> ReferencedInStructures_Inverse;
	protected SET<IfcRelVoidsElement> HasOpenings_Inverse;
	protected SET<IfcRelSpaceBoundary> ProvidesBoundaries_Inverse;
	protected SET<IfcRelConnectsElements> ConnectedFrom_Inverse;
	protected SET<IfcRelContainedInSpatialStructure> ContainedInStructure_Inverse;
	protected SET<IfcRelCoversBldgElements> HasCoverings_Inverse;

	public IfcElement()
	{
		super();
	}

	/**
	 * Unlike the no-argument constructor, this one links inverses at once, so the given placement
	 * and shape list this element even before it has a line number.
	 */
	public IfcElement(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcIdentifier Tag)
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

	/**
	 * parameters must hold at least eight entries in slot order. Null entries are accepted, and a
	 * wrong type throws ClassCastException. A shorter list throws IndexOutOfBoundsException part
	 * way through, leaving the earlier fields already assigned.
	 */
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
		this.linkInverses();
	}

	/**
	 * Clears the listeners and inverse sets after the parent's destruct; Tag and stepLineNumber
	 * keep their values.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
		this.FillsVoids_Inverse = null;
		this.ConnectedTo_Inverse = null;
		this.IsInterferedByElements_Inverse = null;
		this.InterferesElements_Inverse = null;
		this.HasProjections_Inverse = null;
		this.ReferencedInStructures_Inverse = null;
		this.HasOpenings_Inverse = null;
		this.ProvidesBoundaries_Inverse = null;
		this.ConnectedFrom_Inverse = null;
		this.ContainedInStructure_Inverse = null;
		this.HasCoverings_Inverse = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		this.addInverseObjectPlacement(this.ObjectPlacement);
		this.addInverseRepresentation(this.Representation);
	}

	private void addInverseObjectPlacement(IfcObjectPlacement value)
	{
		if(value != null)
		{
			// The set is created on first use; a null placement is skipped entirely.
			if(value.PlacesObject_Inverse == null) value.PlacesObject_Inverse = new SET<IfcProduct>();
			value.PlacesObject_Inverse.add(this);
		}
	}

	private void addInverseRepresentation(IfcProductRepresentation value)
	{
		// instanceof is false for null and for other representation types, so only an
		// IfcProductDefinitionShape gets the back-reference.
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
		// Builds a new array on each call, in the same order as ATTRIBUTE_TYPES.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so getStepLine never writes "*". An override that names an attribute makes
		// that slot "*" instead of its value.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: with stepLineNumber 12, only GlobalId set, and its parameter text g, the result
		// is #12= IFCELEMENT(g,$,$,$,$,$,$,$);.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCELEMENT(");
		// Each slot is "*" when redefined, the value's parameter text when set, and "$" otherwise.
		// The typed flag is X.class.isInterface(), which is true only when the declared type is an
		// interface; it asks the value to wrap itself in its type name.
		// getRedefinedDerivedAttributeTypes is called again for every slot.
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
		// The last slot closes the list with ");" instead of a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("Tag")) line = line.concat("*);");
		else if(this.Tag != null) line = line.concat(((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// The flag is ignored: an entity is always referenced as #n, for example #12.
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

	public void setTag(IfcIdentifier Tag)
	{
		// Unlike setParameters, this notifies listeners after the field changes.
		this.Tag = Tag;
		this.fireChangeEvent();
	}

	public IfcIdentifier getTag()
	{
		return this.Tag;
	}

	public SET<IfcRelFillsElement> getFillsVoids_Inverse()
	{
		// Returns a new SET built from the field rather than the field itself, or null when no set
		// exists; the other inverse getters follow the same pattern.
		if(this.FillsVoids_Inverse != null) return new SET<IfcRelFillsElement>(this.FillsVoids_Inverse);
		return null;
	}

	public SET<IfcRelConnectsElements> getConnectedTo_Inverse()
	{
		if(this.ConnectedTo_Inverse != null) return new SET<IfcRelConnectsElements>(this.ConnectedTo_Inverse);
		return null;
	}

	public SET<IfcRelInterferesElements> getIsInterferedByElements_Inverse()
	{
		if(this.IsInterferedByElements_Inverse != null) return new SET<IfcRelInterferesElements>(this.IsInterferedByElements_Inverse);
		return null;
	}

	public SET<IfcRelInterferesElements> getInterferesElements_Inverse()
	{
		if(this.InterferesElements_Inverse != null) return new SET<IfcRelInterferesElements>(this.InterferesElements_Inverse);
		return null;
	}

	public SET<IfcRelProjectsElement> getHasProjections_Inverse()
	{
		if(this.HasProjections_Inverse != null) return new SET<IfcRelProjectsElement>(this.HasProjections_Inverse);
		return null;
	}

	public SET<IfcRelReferencedInSpatialStructure> getReferencedInStructures_Inverse()
	{
		if(this.ReferencedInStructures_Inverse != null) return new SET<IfcRelReferencedInSpatialStructure>(this.ReferencedInStructures_Inverse);
		return null;
	}

	public SET<IfcRelVoidsElement> getHasOpenings_Inverse()
	{
		if(this.HasOpenings_Inverse != null) return new SET<IfcRelVoidsElement>(this.HasOpenings_Inverse);
		return null;
	}

	public SET<IfcRelSpaceBoundary> getProvidesBoundaries_Inverse()
	{
		if(this.ProvidesBoundaries_Inverse != null) return new SET<IfcRelSpaceBoundary>(this.ProvidesBoundaries_Inverse);
		return null;
	}

	public SET<IfcRelConnectsElements> getConnectedFrom_Inverse()
	{
		if(this.ConnectedFrom_Inverse != null) return new SET<IfcRelConnectsElements>(this.ConnectedFrom_Inverse);
		return null;
	}

	public SET<IfcRelContainedInSpatialStructure> getContainedInStructure_Inverse()
	{
		if(this.ContainedInStructure_Inverse != null) return new SET<IfcRelContainedInSpatialStructure>(this.ContainedInStructure_Inverse);
		return null;
	}

	public SET<IfcRelCoversBldgElements> getHasCoverings_Inverse()
	{
		if(this.HasCoverings_Inverse != null) return new SET<IfcRelCoversBldgElements>(this.HasCoverings_Inverse);
		return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only GlobalId is demanded; the other seven attributes may be null without a report
		// entry.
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
		// Initial capacity 1 and load factor 1 keep the set small for a single listener. Adding an
		// equal listener twice keeps one entry.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Dropping the emptied set restores the null-means-none state that fireChangeEvent checks
		// first.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// Iterates the live set, so a listener that adds or removes listeners during its callback
		// can trigger ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	public abstract Object clone();

	public abstract Object shallowCopy();

	public String toString()
	{
		// Uses the runtime class, so a subclass prints as #n followed by its own simple name,
		// while getClassName stays fixed.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// Returns this fixed name even for subclass instances that do not override it.
		return "IfcElement";
	}

}
