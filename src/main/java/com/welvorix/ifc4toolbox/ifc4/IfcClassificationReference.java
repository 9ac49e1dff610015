/*
 * Models one classification reference entity so it can be edited and written out as a STEP line.
 * It holds six attributes: three inherited and three of its own. Its ReferencedSource is kept
 * two-way. Whenever the source is set through the constructor, setParameters, initialize or
 * setReferencedSource, this object is added to the source's HasReferences_Inverse set, and
 * setParameters and setReferencedSource first take it out of the old source's set.
 * Single-attribute setters notify registered listeners after the change; the constructor,
 * setParameters and initialize do not. Both the STEP line and any reference to this object use the
 * number given by setStepLineNumber.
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
 * The IFC4 entity IfcClassificationReference (subtype of IfcExternalReference).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcClassificationReference extends IfcExternalReference implements IfcClassificationReferenceSelect, IfcClassificationSelect, ClassInterface
{
	/**
	 * Type names of the six non-inverse attributes in STEP order, inherited ones first. The array
	 * is shared by all instances and returned as is by getNonInverseAttributeTypes. Its positions
	 * must match getNonInverseAttributeClasses and initialize.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcURIReference","IfcIdentifier","IfcLabel","IfcClassificationReferenceSelect","IfcText","IfcIdentifier"};
	/**
	 * Raw parameter list handed in by setStepParameter, kept as given and read back by
	 * getStepParameter().
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on the first addObjectChangeListener and reset to null when the last listener
	 * leaves, so null means no one is listening.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Number written as #n in this object's own line and wherever other lines refer to it; it
	 * stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcClassificationReferenceSelect ReferencedSource;
	protected IfcText Description;
	protected IfcIdentifier Sort;
	/**
	 * This class only reads this set through its getter and clears it in destruct.
	 */
	protected SET<IfcRelAssociatesClassification> ClassificationRefForObjects_Inverse;
	/**
	 * References whose ReferencedSource is this object, filled by their
	 * addInverseReferencedSource; null until the first such reference links itself.
	 */
	protected SET<IfcClassificationReference> HasReferences_Inverse;

	public IfcClassificationReference()
	{
		super();
	}

	/**
	 * Assigns the inherited Location, Identification and Name fields directly and then links the
	 * source. A reference built here is already listed in its source's HasReferences_Inverse, and
	 * no change event is fired.
	 */
	public IfcClassificationReference(IfcURIReference Location,IfcIdentifier Identification,IfcLabel Name,IfcClassificationReferenceSelect ReferencedSource,IfcText Description,IfcIdentifier Sort)
	{
		super();
		this.Location = Location;
		this.Identification = Identification;
		this.Name = Name;
		this.ReferencedSource = ReferencedSource;
		this.Description = Description;
		this.Sort = Sort;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcURIReference Location,IfcIdentifier Identification,IfcLabel Name,IfcClassificationReferenceSelect ReferencedSource,IfcText Description,IfcIdentifier Sort)
	{
		// The old source must be unlinked before the field is overwritten, or it would keep
		// listing this object in its HasReferences_Inverse.
		this.removeInverseReferencedSource(this.ReferencedSource);
		this.Location = Location;
		this.Identification = Identification;
		this.Name = Name;
		this.ReferencedSource = ReferencedSource;
		this.Description = Description;
		this.Sort = Sort;
		this.linkInverses();
	}

	/**
	 * Fills the fields by position 0 to 5. A shorter list throws IndexOutOfBoundsException and a
	 * wrong element type throws ClassCastException. Unlike setParameters, it does not unlink an
	 * earlier ReferencedSource first.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.Location = (IfcURIReference)parameters.get(0);
		this.Identification = (IfcIdentifier)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.ReferencedSource = (IfcClassificationReferenceSelect)parameters.get(3);
		this.Description = (IfcText)parameters.get(4);
		this.Sort = (IfcIdentifier)parameters.get(5);
		this.linkInverses();
	}

	/**
	 * Runs the superclass cleanup first, then drops the listeners and both back-reference sets, so
	 * their getters return null afterwards.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
		this.ClassificationRefForObjects_Inverse = null;
		this.HasReferences_Inverse = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		this.addInverseReferencedSource(this.ReferencedSource);
	}

	/**
	 * A select value here is either a classification or another reference. Each branch creates the
	 * target's set on first use and adds this object. A null value matches neither instanceof
	 * test, so nothing happens.
	 */
	private void addInverseReferencedSource(IfcClassificationReferenceSelect value)
	{
		if(value instanceof IfcClassification)
		{
			if(((IfcClassification)value).HasReferences_Inverse == null) ((IfcClassification)value).HasReferences_Inverse = new SET<IfcClassificationReference>();
			((IfcClassification)value).HasReferences_Inverse.add(this);
		}
		if(value instanceof IfcClassificationReference)
		{
			if(((IfcClassificationReference)value).HasReferences_Inverse == null) ((IfcClassificationReference)value).HasReferences_Inverse = new SET<IfcClassificationReference>();
			((IfcClassificationReference)value).HasReferences_Inverse.add(this);
		}
	}

	/**
	 * Mirrors addInverseReferencedSource; a null value, or a target whose set was never created,
	 * is left alone.
	 */
	private void removeInverseReferencedSource(IfcClassificationReferenceSelect value)
	{
		if(value instanceof IfcClassification && ((IfcClassification)value).HasReferences_Inverse != null) ((IfcClassification)value).HasReferences_Inverse.remove(this);
		if(value instanceof IfcClassificationReference && ((IfcClassificationReference)value).HasReferences_Inverse != null) ((IfcClassificationReference)value).HasReferences_Inverse.remove(this);
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * Builds a new array on each call, parallel to ATTRIBUTE_TYPES position by position;
	 * ReferencedSource is typed by its select interface.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcURIReference.class,IfcIdentifier.class,IfcLabel.class,IfcClassificationReferenceSelect.class,IfcText.class,IfcIdentifier.class};
	}

	/**
	 * The set returned here is always empty, so getStepLine never writes * for this class. A
	 * subclass can override this method to mark attributes as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Each attribute becomes * if listed as redefined-derived, $ if null, or otherwise its own
	 * parameter text, separated by commas. Example: with stepLineNumber 12, ReferencedSource set
	 * to another reference numbered 4 and every other attribute null, the result is #12=
	 * IFCCLASSIFICATIONREFERENCE($,$,$,#4,$,$);
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCCLASSIFICATIONREFERENCE(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Location")) line = line.concat("*,");
		else if(this.Location != null) line = line.concat(((RootInterface)this.Location).getStepParameter(IfcURIReference.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Identification")) line = line.concat("*,");
		else if(this.Identification != null) line = line.concat(((RootInterface)this.Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The select type is an interface, so isInterface() is true and a typed parameter is
		// requested; a referenced entity ignores the flag and still writes #n.
		if(this.getRedefinedDerivedAttributeTypes().contains("ReferencedSource")) line = line.concat("*,");
		else if(this.ReferencedSource != null) line = line.concat(((RootInterface)this.ReferencedSource).getStepParameter(IfcClassificationReferenceSelect.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Sort")) line = line.concat("*);");
		else if(this.Sort != null) line = line.concat(((RootInterface)this.Sort).getStepParameter(IfcIdentifier.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * Entities are referred to by line number only, so the flag is ignored; for stepLineNumber 12
	 * this returns #12.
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

	/**
	 * Unlinks the old source, links the new one, and only then notifies listeners, so they see
	 * consistent back-references. Setting the same source again removes this object from its set
	 * and adds it back.
	 */
	public void setReferencedSource(IfcClassificationReferenceSelect ReferencedSource)
	{
		this.removeInverseReferencedSource(this.ReferencedSource);
		this.ReferencedSource = ReferencedSource;
		this.addInverseReferencedSource(this.ReferencedSource);
		this.fireChangeEvent();
	}

	public IfcClassificationReferenceSelect getReferencedSource()
	{
		return this.ReferencedSource;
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

	public void setSort(IfcIdentifier Sort)
	{
		this.Sort = Sort;
		this.fireChangeEvent();
	}

	public IfcIdentifier getSort()
	{
		return this.Sort;
	}

	/**
	 * Returns a copy, so callers cannot change the stored set. Returns null rather than an empty
	 * set while no set exists.
	 */
	public SET<IfcRelAssociatesClassification> getClassificationRefForObjects_Inverse()
	{
		if(this.ClassificationRefForObjects_Inverse != null) return new SET<IfcRelAssociatesClassification>(this.ClassificationRefForObjects_Inverse);
		return null;
	}

	public SET<IfcClassificationReference> getHasReferences_Inverse()
	{
		if(this.HasReferences_Inverse != null) return new SET<IfcClassificationReference>(this.HasReferences_Inverse);
		return null;
	}

	/**
	 * No attribute of this entity is checked, so the report lists nothing as demanded.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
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
		// Initial capacity 1 and load factor 1 fit the usual single listener; the set grows as
		// more are added.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Dropping the emptied set restores the null state that fireChangeEvent treats as no
		// listeners.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	/**
	 * Calls each registered listener once with this object, in no fixed order since the listeners
	 * sit in a HashSet.
	 */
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

	/**
	 * Each non-null attribute is cloned and passed through a setter. As a result,
	 * setReferencedSource lists the copy in the cloned source's set, not in the original source's
	 * set. The copy has no listeners yet, so this class's setters notify no one.
	 */
	public Object clone()
	{
		IfcClassificationReference objectClone = new IfcClassificationReference();
		if(this.Location != null) objectClone.setLocation((IfcURIReference)this.Location.clone());
		if(this.Identification != null) objectClone.setIdentification((IfcIdentifier)this.Identification.clone());
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.ReferencedSource != null) objectClone.setReferencedSource((IfcClassificationReferenceSelect)this.ReferencedSource.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if(this.Sort != null) objectClone.setSort((IfcIdentifier)this.Sort.clone());
		return objectClone;
	}

	/**
	 * Reuses the same attribute objects. setReferencedSource therefore adds the copy to the
	 * original source's HasReferences_Inverse, which then lists both objects.
	 */
	public Object shallowCopy()
	{
		IfcClassificationReference objectClone = new IfcClassificationReference();
		if(this.Location != null) objectClone.setLocation(this.Location);
		if(this.Identification != null) objectClone.setIdentification(this.Identification);
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.ReferencedSource != null) objectClone.setReferencedSource(this.ReferencedSource);
		if(this.Description != null) objectClone.setDescription(this.Description);
		if(this.Sort != null) objectClone.setSort(this.Sort);
		return objectClone;
	}

	/**
	 * Uses the runtime class name, e.g. #12 IfcClassificationReference, so a subclass instance
	 * shows its own name.
	 */
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcClassificationReference";
	}

}
