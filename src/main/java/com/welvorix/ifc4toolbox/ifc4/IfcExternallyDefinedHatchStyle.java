package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Location, Identification and Name keep this order in the names array, the classes array, the
 * list reader and the STEP line.
 */
@SuppressWarnings("unused")
public class IfcExternallyDefinedHatchStyle extends IfcExternalReference implements IfcFillStyleSelect, ClassInterface
{

	/** The attribute type names of the entity class. */
	private static final String[] ATTRIBUTE_TYPE_NAMES = new String[] { "IfcURIReference", "IfcIdentifier", "IfcLabel"};
	/** The attribute values of the entity class. */
	private ArrayList<CloneableObject> attributeValues = null;
	
	private HashSet<ObjectChangeListener> changeListeners = null;
	
	/** The step line number of this class instance. */
	protected int stepLineNumber;

	public IfcExternallyDefinedHatchStyle()
	{
	
	}

	public IfcExternallyDefinedHatchStyle(IfcURIReference location, IfcIdentifier identification, IfcLabel name)
	{
		this.Location = location;
		this.Identification = identification;
		this.Name = name;
	}

	/**
	 * Sets the attributes from the given attribute list.
	 */
	final void initialize(ArrayList<CloneableObject> mutableAttributes)
	{	
		// Indexes 0 to 2 must follow ATTRIBUTE_TYPE_NAMES. A shorter list throws
		// IndexOutOfBoundsException, a wrong element type throws ClassCastException, and null
		// entries pass through.
		Location = (IfcURIReference) mutableAttributes.get(0);
		Identification = (IfcIdentifier) mutableAttributes.get(1);
		Name = (IfcLabel) mutableAttributes.get(2);
	}
	
	/**
	 * Clears the inherited data and the change listeners.
	 */
	final void destruct()
	{
		super.destruct();
		changeListeners = null;
	}	
	
	/**
	 * @return The attribute type names of the entity class.
	 */
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array, so writing into it changes the names for every
		// instance.
		return ATTRIBUTE_TYPE_NAMES;
	}
	
	/**
	 * @return The attribute classes of the entity class.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{ IfcURIReference.class, IfcIdentifier.class, IfcLabel.class};
	}
	
	/**
	 * @return A new attribute check report.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport tempReport = new AttributeCheckReport();
		return tempReport;
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Always empty here, so getStepLine never takes its "*" branches for this class.
		return new HashSet<String>();
	}
	
	/**
	 * @return The STEP line representation of the entity.
	 */
	public String getStepLine()
	{
		// With number 12 and no attributes set, the result is "#12=
		// IFCEXTERNALLYDEFINEDHATCHSTYLE($,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCEXTERNALLYDEFINEDHATCHSTYLE(");

		if (getRedefinedDerivedAttributeTypes().contains("Location"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if (Location != null) 
		{
			stepLine = stepLine.concat(((RootInterface) Location).getStepParameter(IfcURIReference.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Identification"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if (Identification != null) 
		{
			stepLine = stepLine.concat(((RootInterface) Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			stepLine = stepLine.concat("*);");
		}
		else if (Name != null) 
		{
			stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ");");
		}
		else
		{
			stepLine = stepLine.concat("$);");
		}
		
		return stepLine;
	}

	
	public String getStepParameter(boolean inSetBrackets)
	{
		// Ignores inSetBrackets; other lines refer to this entity only as "#" plus its number.
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	/**
	 * Set the step line number of the entity instance.
	 * @param stepLineNumber The step line number to be set.
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}	

	/**
	 * Sets the attribute values of the entity.
	 * @param attributeValues
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributeValues)
	{
		this.attributeValues = attributeValues;
	}
	
	/**
	 * @return The attribute values of the entity.
	 */
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeValues;
	}

	/**
	 * Adds an object change listener.
	 * An object change listener is notified by a change event, if the entity class was changed.
	 */
	public void addObjectChangeListener(ObjectChangeListener changeListener)
	{
		// Created lazily with capacity 1 and load factor 1. Adding the same listener twice keeps
		// one entry.
		if (changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		changeListeners.add(changeListener);
	}

	/**
	 * Removes an object change listener.
	 * An object change listener is notified by a change event, if the entity class was changed.
	 */
	public void removeObjectChangeListener(ObjectChangeListener changeListener)
	{
		if (changeListeners == null) return;
		changeListeners.remove(changeListener);
		// Dropping the empty set lets fireChangeEvent return at its null check.
		if (changeListeners.size() == 0) changeListeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
	}
	
	/**
	 * Fires a change event to all listeners.
	 */
	protected void fireChangeEvent()
	{
		if (changeListeners == null)
		{
			return;
		}
		// Notification order is unspecified. A listener that adds or removes listeners here during
		// the loop causes ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = changeListeners.iterator();
		while (it.hasNext())
		{
			ObjectChangeListener changeListen = it.next();
			changeListen.ifcModelObjectChange(this);
		}
	}
	
	public Object clone()
	{
		// The copy gets cloned attribute values but keeps step line number 0, no listeners and no
		// attribute value list.
		IfcExternallyDefinedHatchStyle cloneObject = new IfcExternallyDefinedHatchStyle();
		if (Location != null) {
			cloneObject.setLocation((IfcURIReference) Location.clone());
		}
		if (Identification != null) {
			cloneObject.setIdentification((IfcIdentifier) Identification.clone());
		}
		if (Name != null) {
			cloneObject.setName((IfcLabel) Name.clone());
		}
		return cloneObject;
	}	

	public Object shallowCopy()
	{
		// The copy shares the attribute objects, so changes to one of them show in both.
		IfcExternallyDefinedHatchStyle cloneObject = new IfcExternallyDefinedHatchStyle();
		if (Location != null) {
			cloneObject.setLocation(Location);
		}
		if (Identification != null) {
			cloneObject.setIdentification(Identification);
		}
		if (Name != null) {
			cloneObject.setName(Name);
		}
		return cloneObject;
	}	
	
	public String toString()
	{
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcExternallyDefinedHatchStyle";
	}
}
