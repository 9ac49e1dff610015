package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

@SuppressWarnings("unused")
public class IfcExternallyDefinedSurfaceStyle extends IfcExternalReference implements IfcSurfaceStyleElementSelect, ClassInterface
{

	/** The attribute type names of the entity class. */
	private static final String[] ATTRIBUTE_TYPE_NAMES = new String[] { "IfcURIReference", "IfcIdentifier", "IfcLabel"};
	/** The attribute values of the entity class. */
	private ArrayList<CloneableObject> attributeValues = null;
	
	/**
	 * Stays null while no listener is registered; the add and remove methods create and drop it.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	
	/** The step line number of this class instance. */
	protected int stepLineNumber;

	public IfcExternallyDefinedSurfaceStyle()
	{
	
	}

	public IfcExternallyDefinedSurfaceStyle(IfcURIReference location, IfcIdentifier identification, IfcLabel name)
	{
		// The constructor assigns the inherited fields directly, in the same order as the list
		// reader and the STEP line.
		this.Location = location;
		this.Identification = identification;
		this.Name = name;
	}

	/**
	 * Sets the attributes from the given attribute list.
	 */
	final void initialize(ArrayList<CloneableObject> mutableAttributes)
	{	
		// Positions 0, 1 and 2 must hold Location, Identification and Name. Fewer than three
		// entries throws IndexOutOfBoundsException and a mismatched type throws
		// ClassCastException.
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
		// The static array itself is returned, so changes made by a caller affect all instances.
		return ATTRIBUTE_TYPE_NAMES;
	}
	
	/**
	 * @return The attribute classes of the entity class.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array on every call, in the same order as ATTRIBUTE_TYPE_NAMES.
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
		return new HashSet<String>();
	}
	
	/**
	 * @return The STEP line representation of the entity.
	 */
	public String getStepLine()
	{
		// With number 7 and only Name null, the line ends in ",$);". An unset number prints as
		// "#0= ".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCEXTERNALLYDEFINEDSURFACESTYLE(");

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

	
	/**
	 * The flag is not used; the entity is always referenced as "#" and its number.
	 */
	public String getStepParameter(boolean inSetBrackets)
	{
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
		// Setting the field back to null keeps the null check in fireChangeEvent as the only
		// guard.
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
		// Listeners must not be added or removed on this object from inside the callback, or the
		// HashSet iterator throws ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = changeListeners.iterator();
		while (it.hasNext())
		{
			ObjectChangeListener changeListen = it.next();
			changeListen.ifcModelObjectChange(this);
		}
	}
	
	public Object clone()
	{
		// The step line number, listeners and attribute value list are not copied; only the three
		// attributes are cloned.
		IfcExternallyDefinedSurfaceStyle cloneObject = new IfcExternallyDefinedSurfaceStyle();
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
		// The attribute objects are shared with the original, not cloned.
		IfcExternallyDefinedSurfaceStyle cloneObject = new IfcExternallyDefinedSurfaceStyle();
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
		return "IfcExternallyDefinedSurfaceStyle";
	}
}
