package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Base class of the items used in representations. Each item may be assigned to presentation 
 * layers and may be styled by styled items.
 */

public abstract class IfcRepresentationItem extends InternalAccessClass implements IfcLayeredItem, ClassInterface
{
	/**
	 * The names of the attributes of this class and of its parent classes (inverse attributes are not 
	 * included). For retrieving the names of attributes use getNonInverseAttributeTypes() which returns a reference 
	 * to the array.
	 * @see #getNonInverseAttributeTypes()
	 */
	private final static String[] attributeNames = 
	{
		
	};
	
	/**
	 * The line number of the object within the corresponding IFC file.
	 */
	protected int stepLineNumber; 
	
	/**
	 * Assignment of the item to a presentation layer.
	 */
	protected SET<IfcPresentationLayerAssignment> LayerAssignment_Inverse; 
	
	/**
	 * Styled items which assign styles to this item.
	 */
	protected SET<IfcStyledItem> StyledByItem_Inverse; 
	
	/**
	 * Empty constructor.
	 */
	public IfcRepresentationItem()
	{
		//Nothing to do here
	}
	
	/**
	 * Initializes the simple attributes from a list; this class has none. 
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> attributeList)
	{
	}
	
	/**
	 * Clears the change listeners and all inverse attributes that contain back references to other objects.
	 */
	void destruct()
	{
		// Dropping the listeners makes fireChangeEvent a no-op until a listener is added again.
		this.listeners = null;
		this.LayerAssignment_Inverse = null;
		this.StyledByItem_Inverse = null;
	}
	
	/**
	 * Returns the names of the attributes of this class and of its parent classes. The order
	 * of the attribute names represents the order of the attributes of the underlying STEP
	 * entity. Expressed in another form, the order of this array is equivalent to the sequence
	 * of attributes in the EXPRESS schema definition of the entity.
	 */
	@Override
	String[] getNonInverseAttributeTypes()
	{
		// The array is empty because this entity has no explicit attributes. It is shared by all
		// instances.
		return attributeNames;
	}

	/**
	 * Returns the types of the attributes of this class and of its parent classes, in the
	 * same order as the attribute names.
	 */
	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		// Empty, matching the empty attributeNames array.
		return new Class<?>[]{};
	}
	
	/**
	 * Returns a HashSet list containing all names of those attributes, which at that
	 * hierarchy level are redefined as derived. The derived list contains unprefixed 
	 * attribute names of this class and its parent classes.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
	
	/**
	 * Returns the start of the STEP line of this object: the line number and the entity name 
	 * with the opening parenthesis.
	 * @see com.welvorix.step.core.ClassInterface#getStepLine()
	 */
	public String getStepLine()
	{
		String line = "#" + stepLineNumber + "= ";
		// Only the opening is returned, with no parameters and no closing ");". For line number 3
		// it is "#3= IFCREPRESENTATIONITEM(".
		line = line.concat("IFCREPRESENTATIONITEM(");
		return line;
	}
	
	/**
	 * Returns a reference to this object as STEP parameter, i.e. "#" followed by its line number. 
	 * @see com.welvorix.step.core.ClassInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded)
	{
		// The embedded flag is ignored, so this is always a reference.
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	void setStepLineNumber(int number)
	{
		this.stepLineNumber = number;
	}
	
	public SET<IfcPresentationLayerAssignment> getLayerAssignment_Inverse()
	{
		// Returns a new SET, or null, not an empty set, when no layer assignment refers back.
		if (LayerAssignment_Inverse != null)
			return new SET<IfcPresentationLayerAssignment>(LayerAssignment_Inverse);
		else
			return null;
	}
	public SET<IfcStyledItem> getStyledByItem_Inverse()
	{
		if (StyledByItem_Inverse != null)
			return new SET<IfcStyledItem>(StyledByItem_Inverse);
		else
			return null;
	}
	
	/**
	 * Performs a sanity check on the entity. This class has no demanded attributes, 
	 * so the returned report is empty.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		// With no demanded attributes the report is always empty.
		AttributeCheckReport report = new AttributeCheckReport();
		return report;
	}
	
	/**
	 * Holds the list of references to the attribute objects. 
	 */
	private ArrayList<CloneableObject> attributeList = null;
	
/**
   * <p>Sets a list of attributes as member of the object. 
   * 
   * @param _attributeList The attribute list.  
   */
	void setStepParameter(ArrayList<CloneableObject> _attributeList)
	{
		this.attributeList = _attributeList;
	}
	
	/**
	 * Returns the attribute list which holds the references to all 
	 * encapsulated IFC attributes.
	 * @return The reference to the generic attribute container.
	 */
	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}
	
	/**
	 * Listeners which are informed on any change of this object.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Registers a object change listener which is informed as soon as attributes of this object change. 
	 * @param listener
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, (float) 1.0);
		listeners.add(listener);
	}
	
	/**
	 * Remove an object change listener from the list of notifications.
	 * @param listener
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			return;
		listeners.remove(listener);
		// Resetting to null lets fireChangeEvent return at once when no listener remains.
		if (listeners.size() == 0)
			listeners = null;
	}
	
	/**
	 * Removes all object change listeners from the list of notifications.
	 */
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	
	/**
	 * Informs all registered listeners of attribute set events. 
	 */
	protected void fireChangeEvent()
	{
		if (listeners == null)
			return;
		
		// A listener must not add or remove listeners inside its callback, or the HashSet iterator
		// throws ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = listeners.iterator();
		while (it.hasNext())
		{
			ObjectChangeListener listener = it.next();
			listener.ifcModelObjectChange(this);
		}
	}
	
	/**
	 * <p>Makes a deep copy of this object.
	 * @return The deep copied object as a clone of this object. 
	 */
	@Override
	public abstract Object clone();
	
	/**
	 * <p>Makes a shallow copy of this object.
	 * @return The shallow copied object as a clone of this object. 
	 */
	public abstract Object shallowCopy();
	
	/**
	 * Returns a short description of the object including the unique STEP lineNumber.
	 */
	@Override
	public String toString()
	{
		// Uses the runtime class, so it shows the concrete subclass name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName()
	{
		// A fixed name, unlike toString, which reports the runtime class.
		return "IfcRepresentationItem";
	}
}
