package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

@SuppressWarnings("unused")
public class IfcExternallyDefinedTextFont extends IfcExternalReference implements IfcTextFontSelect, ClassInterface
{

	/** The attribute type names of the entity class. */
	private static final String[] ATTRIBUTE_TYPE_NAMES = new String[] { "IfcURIReference", "IfcIdentifier", "IfcLabel"};
	/** The attribute values of the entity class. */
	private ArrayList<CloneableObject> attributeValues = null;
	
	private HashSet<ObjectChangeListener> changeListeners = null;
	
	/** The step line number of this class instance. */
	protected int stepLineNumber;

	/**
	 * Creates an instance with all three attributes null and step line number 0.
	 */
	public IfcExternallyDefinedTextFont()
	{
	
	}

	public IfcExternallyDefinedTextFont(IfcURIReference location, IfcIdentifier identification, IfcLabel name)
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
		// Reads list entries 0 to 2 in the order of ATTRIBUTE_TYPE_NAMES. A short list throws
		// IndexOutOfBoundsException, a wrong type throws ClassCastException, and nulls are
		// accepted.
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
		// Shared static array; writing into the result alters it for every instance.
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
		// Returns a new empty set each call, so no attribute is written as "*".
		return new HashSet<String>();
	}
	
	/**
	 * @return The STEP line representation of the entity.
	 */
	public String getStepLine()
	{
		// Example: number 3 with all attributes null gives "#3=
		// IFCEXTERNALLYDEFINEDTEXTFONT($,$,$);". Only the last attribute closes with ");".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCEXTERNALLYDEFINEDTEXTFONT(");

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
		// inSetBrackets has no effect; the reference is "#" plus the number.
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
		// Capacity 1 with load factor 1 keeps the set small. A duplicate listener is stored once.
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
		// An empty set is replaced by null so later calls see no listeners.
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
		// Order follows the HashSet and is unspecified. Changing this object's listeners inside
		// the callback throws ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = changeListeners.iterator();
		while (it.hasNext())
		{
			ObjectChangeListener changeListen = it.next();
			changeListen.ifcModelObjectChange(this);
		}
	}
	
	public Object clone()
	{
		// Only Location, Identification and Name are cloned. The copy starts with step line number
		// 0 and no listeners.
		IfcExternallyDefinedTextFont cloneObject = new IfcExternallyDefinedTextFont();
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
		// The copy references the same attribute objects as the original.
		IfcExternallyDefinedTextFont cloneObject = new IfcExternallyDefinedTextFont();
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
		// Uses the runtime class name, while getClassName always returns the fixed literal.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcExternallyDefinedTextFont";
	}
}
