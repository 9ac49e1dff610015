/*
 * Abstract base that holds the Name and Description every property carries, plus three inverse
 * sets, and supplies the STEP output, listener and attribute-check code its subclasses share. The
 * constructor, setParameters and initialize assign the two fields silently, whereas setName and
 * setDescription fire a change event after assigning. getStepLine writes an IFCPROPERTY line from
 * the two fields. Subclasses must provide clone and shallowCopy.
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
 * Abstract base of the properties that property sets and complex properties hold.
 */
public abstract class IfcProperty extends IfcPropertyAbstraction implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcIdentifier","IfcText"};
	/**
	 * Holds whatever list setStepParameter was given; getStepParameter returns the same list.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Lazily created by addObjectChangeListener; null means there are no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Supplies the n in '#n' for getStepLine, getStepParameter and toString; it is 0 until set.
	 */
	protected int stepLineNumber;
	protected IfcIdentifier Name;
	protected IfcText Description;
	/**
	 * No method here fills these three inverse sets; only destruct writes them, setting them to
	 * null.
	 */
	protected SET<IfcPropertySet> PartOfPset_Inverse;
	protected SET<IfcComplexProperty> PartOfComplex_Inverse;
	protected SET<IfcResourceApprovalRelationship> HasApprovals_Inverse;

	public IfcProperty()
	{
		super();
	}

	/**
	 * Assigns both fields without firing an event; a subclass calling super(Name, Description)
	 * gets the same behaviour.
	 */
	public IfcProperty(IfcIdentifier Name,IfcText Description)
	{
		super();
		this.Name = Name;
		this.Description = Description;
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcIdentifier Name,IfcText Description)
	{
		this.Name = Name;
		this.Description = Description;
	}

	/**
	 * Reads index 0 as IfcIdentifier and index 1 as IfcText; a shorter list throws
	 * IndexOutOfBoundsException, and an entry of the wrong class fails its cast.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.Name = (IfcIdentifier)parameters.get(0);
		this.Description = (IfcText)parameters.get(1);
	}

	/**
	 * The superclass teardown runs first; this class then clears its listeners and all three
	 * inverse sets.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
		this.PartOfPset_Inverse = null;
		this.PartOfComplex_Inverse = null;
		this.HasApprovals_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// Parallel to ATTRIBUTE_TYPES by index, and freshly allocated on each call.
		return new Class<?>[]{IfcIdentifier.class,IfcText.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: with number 5, Name set and Description null, the line is '#5= IFCPROPERTY('
		// followed by Name's parameter and ',$);'.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCPROPERTY(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*);");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// typedParameter is ignored; number 5 gives '#5'.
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
	 * The field is assigned before listeners are notified, so a listener reading getName sees the
	 * new value.
	 */
	public void setName(IfcIdentifier Name)
	{
		this.Name = Name;
		this.fireChangeEvent();
	}

	public IfcIdentifier getName()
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

	public SET<IfcPropertySet> getPartOfPset_Inverse()
	{
		// Returns a new SET built from the field, not the field itself, or null if no set was ever
		// assigned.
		if (this.PartOfPset_Inverse != null) return new SET<IfcPropertySet>(this.PartOfPset_Inverse);
		else return null;
	}

	public SET<IfcComplexProperty> getPartOfComplex_Inverse()
	{
		if (this.PartOfComplex_Inverse != null) return new SET<IfcComplexProperty>(this.PartOfComplex_Inverse);
		else return null;
	}

	public SET<IfcResourceApprovalRelationship> getHasApprovals_Inverse()
	{
		if (this.HasApprovals_Inverse != null) return new SET<IfcResourceApprovalRelationship>(this.HasApprovals_Inverse);
		else return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Name is the only demanded attribute; Description may stay null.
		attributeCheckReport.addDemandedAttribute("Name", this.Name != null);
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
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// An emptied set becomes null again, matching the state before any listener was added.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// A copy is iterated so that listeners may add or remove listeners during the callback.
		Iterator<ObjectChangeListener> it = new ArrayList<ObjectChangeListener>(this.listeners).iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	/**
	 * Each concrete property must supply its own copy, since this abstract class cannot be
	 * instantiated.
	 */
	public abstract Object clone();

	public abstract Object shallowCopy();

	public String toString()
	{
		// Uses the runtime class, so a concrete subclass prints its own simple name, for example
		// '#5' followed by that name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		// Returns this fixed name unless a subclass overrides it, even though toString shows the
		// runtime class.
		return "IfcProperty";
	}

}
