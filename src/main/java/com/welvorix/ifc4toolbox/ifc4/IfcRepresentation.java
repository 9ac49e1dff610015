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
 * Representation of a product or product type within a representation context, made up of a set
 * of representation items.
 */

public abstract class IfcRepresentation extends InternalAccessClass implements IfcLayeredItem, ClassInterface
{
	/**
	 * The names of the attributes of this class and of its parent classes (inverse attributes are not 
	 * included). For retrieving the names of attributes use getNonInverseAttributeTypes() which returns a reference 
	 * to the array.
	 * @see #getNonInverseAttributeTypes()
	 */
	private final static String[] attributeNames = 
	{
		"IfcRepresentationContext", 
		"IfcLabel", 
		"IfcLabel", 
		"SET<IfcRepresentationItem>" 
	};
	
	/**
	 * The line number of the object within the corresponding IFC file.
	 */
	protected int stepLineNumber; 
	
	/**
	 * Establishes the context for the representation of a product or product type.
	 */
	protected IfcRepresentationContext ContextOfItems; 
	
	/**
	 * Denotes the role that the representation plays in the representation of the product.
	 */
	protected IfcLabel RepresentationIdentifier; 
	
	/**
	 * Indicates the type of representation, such as "tessellation", "Brep", "SweptSolid". The choice
	 * of values is defined by the Representation context, or by other agreements.
	 */
	protected IfcLabel RepresentationType; 
	
	/**
	 * A set of geometric representation items that relate to the representation context. These
	 * items are module specific.
	 */
	protected SET<IfcRepresentationItem> Items; 
	
	/**
	 * The inverse of the IfcRepresentation attribute on IfcRepresentationMap.
	 */
	protected SET<IfcRepresentationMap> RepresentationMap_Inverse; 
	
	/**
	 * Assignment of presentation layers to a representation via the IfcPresentationLayerAssignment.
	 */
	protected SET<IfcPresentationLayerAssignment> LayerAssignments_Inverse; 
	
	/**
	 * The product representations this representation belongs to.
	 */
	protected SET<IfcProductRepresentation> OfProductRepresentation_Inverse; 
	
	/**
	 * Empty constructor.
	 */
	public IfcRepresentation()
	{
		//Nothing to do here
	}
	
	/**
	 * Creates a representation with all its attributes.
	 */
	public IfcRepresentation(IfcRepresentationContext _ContextOfItems, IfcLabel _RepresentationIdentifier, IfcLabel _RepresentationType, SET<IfcRepresentationItem> _Items)
	{
		// Assign all fields before registering, since addToContextInverse reads ContextOfItems. A
		// null context registers nothing.
		this.ContextOfItems = _ContextOfItems; 
		this.RepresentationIdentifier = _RepresentationIdentifier; 
		this.RepresentationType = _RepresentationType; 
		this.Items = _Items; 
		addToContextInverse();
	}
	
	/**
	 * Sets all attributes at once. 
	 */
	public void setParameters(IfcRepresentationContext _ContextOfItems, IfcLabel _RepresentationIdentifier, IfcLabel _RepresentationType, SET<IfcRepresentationItem> _Items)
	{
		// Unlike setContextOfItems, this does not remove this object from the inverse set of a
		// previously assigned context, and it fires no change event.
		this.ContextOfItems = _ContextOfItems; 
		this.RepresentationIdentifier = _RepresentationIdentifier; 
		this.RepresentationType = _RepresentationType; 
		this.Items = _Items; 
		addToContextInverse();
	}
	
	/**
	 * Initializes the simple attributes from a list, specified by a numeration index. 
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> attributeList)
	{
		// Indices 0 to 3 follow the attributeNames order. An element of the wrong type throws
		// ClassCastException, and a list shorter than four throws IndexOutOfBoundsException.
		this.ContextOfItems = (IfcRepresentationContext) attributeList.get(0);
		this.RepresentationIdentifier = (IfcLabel) attributeList.get(1);
		this.RepresentationType = (IfcLabel) attributeList.get(2);
		this.Items = (SET<IfcRepresentationItem>) attributeList.get(3);
		addToContextInverse();
	}
	
	/**
	 * Clears the change listeners and all inverse attributes that contain back references to other objects.
	 */
	void destruct()
	{
		// Dropping the listeners makes fireChangeEvent a no-op until a listener is added again.
		// The context's RepresentationsInContext_Inverse still holds this object.
		this.listeners = null;
		this.RepresentationMap_Inverse = null;
		this.LayerAssignments_Inverse = null;
		this.OfProductRepresentation_Inverse = null;
	}
	
	/**
	 * Helper method to add an entity class to the inverse list of the ContextOfItems.
	 */
	private void addToContextInverse()
	{
		//INVERSE
		if (ContextOfItems != null)
		{
			// The context's inverse set is created on first use, so null there means no
			// representation has registered yet.
			if (ContextOfItems.RepresentationsInContext_Inverse == null)
				ContextOfItems.RepresentationsInContext_Inverse = new SET<IfcRepresentation>();
			ContextOfItems.RepresentationsInContext_Inverse.add(this);
		}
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
		// Returns the shared static array, so a change by a caller is seen by every instance.
		return attributeNames;
	}

	/**
	 * Returns the types of the attributes of this class and of its parent classes, in the
	 * same order as the attribute names.
	 */
	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		// SET.class is the raw class, so the element type IfcRepresentationItem is not recorded
		// here.
		return new Class<?>[]{IfcRepresentationContext.class, IfcLabel.class, IfcLabel.class, SET.class};
	}
	
	/**
	 * Returns a HashSet list containing all names of those attributes, which at that
	 * hierarchy level are redefined as derived. The derived list contains unprefixed 
	 * attribute names of this class and its parent classes.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set is empty, so getStepLine writes no attribute of this class as "*".
		return new HashSet<String>();
	}
	
	/**
	 * Returns the current object as a complete STEP line which encodes the object and its data in IFC file format.
	 * The line always ends with a semicolon. 
	 * @see com.welvorix.step.core.ClassInterface#getStepLine()
	 */
	public String getStepLine()
	{
		String line = "#" + stepLineNumber + "= ";
		// Each attribute is followed by a comma except Items, which closes the line with ");".
		// With nothing set and line number 12 the result is "#12= IFCREPRESENTATION($,$,$,$);".
		line = line.concat("IFCREPRESENTATION(");
		// Print IfcRepresentationContext
		if (getRedefinedDerivedAttributeTypes().contains("ContextOfItems"))
			line = line.concat("*,");
		else
			if (ContextOfItems != null)
				line = line.concat(((RootInterface)ContextOfItems).getStepParameter(IfcRepresentationContext.class.isInterface()) + ",");
			else
				line = line.concat("$,");
		// Print IfcLabel
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationIdentifier"))
			line = line.concat("*,");
		else
			if (RepresentationIdentifier != null)
				line = line.concat(((RootInterface)RepresentationIdentifier).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else
				line = line.concat("$,");
		// Print IfcLabel
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationType"))
			line = line.concat("*,");
		else
			if (RepresentationType != null)
				line = line.concat(((RootInterface)RepresentationType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else
				line = line.concat("$,");
		// Print SET<IfcRepresentationItem>
		if (getRedefinedDerivedAttributeTypes().contains("Items"))
			line = line.concat("*" + ");");
		else
			if (Items != null)
				line = line.concat(((RootInterface)Items).getStepParameter(IfcRepresentationItem.class.isInterface()) + ");");
			else
				line = line.concat("$" + ");");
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
	
	public SET<IfcRepresentationMap> getRepresentationMap_Inverse()
	{
		// Returns a new SET rather than the field itself. The result is null, not an empty set,
		// when nothing refers back.
		if (RepresentationMap_Inverse != null)
			return new SET<IfcRepresentationMap>(RepresentationMap_Inverse);
		else
			return null;
	}
	public SET<IfcPresentationLayerAssignment> getLayerAssignments_Inverse()
	{
		if (LayerAssignments_Inverse != null)
			return new SET<IfcPresentationLayerAssignment>(LayerAssignments_Inverse);
		else
			return null;
	}
	public SET<IfcProductRepresentation> getOfProductRepresentation_Inverse()
	{
		if (OfProductRepresentation_Inverse != null)
			return new SET<IfcProductRepresentation>(OfProductRepresentation_Inverse);
		else
			return null;
	}
	
	/**
	 * Remove from the old context's inverse before reassigning, then add to the new one. Setting
	 * the same context removes and re-adds it. The event fires only after the inverse sets are
	 * consistent.
	 */
	public void setContextOfItems(IfcRepresentationContext _ContextOfItems)
	{
		//INVERSE
		if (this.ContextOfItems != null && this.ContextOfItems.RepresentationsInContext_Inverse != null)
			this.ContextOfItems.RepresentationsInContext_Inverse.remove(this);
		//ATTRIBUTE
		this.ContextOfItems = _ContextOfItems;
		//INVERSE
		if (this.ContextOfItems != null)
		{
			if (this.ContextOfItems.RepresentationsInContext_Inverse == null)
				this.ContextOfItems.RepresentationsInContext_Inverse = new SET<IfcRepresentation>();
			this.ContextOfItems.RepresentationsInContext_Inverse.add(this);
		}
		fireChangeEvent();
	}
	
	public IfcRepresentationContext getContextOfItems()
	{
		return this.ContextOfItems;
	}
	
	public void setRepresentationIdentifier(IfcLabel _RepresentationIdentifier)
	{

		// Labels have no inverse, so only the change event is needed.
		this.RepresentationIdentifier = _RepresentationIdentifier;
		fireChangeEvent();
	}
	
	public IfcLabel getRepresentationIdentifier()
	{
		return this.RepresentationIdentifier;
	}
	
	public void setRepresentationType(IfcLabel _RepresentationType)
	{

		this.RepresentationType = _RepresentationType;
		fireChangeEvent();
	}
	
	public IfcLabel getRepresentationType()
	{
		return this.RepresentationType;
	}
	
	public void setItems(SET<IfcRepresentationItem> _Items)
	{

		// The given SET is stored as is, so later changes made through the caller's reference
		// alter this object without a change event.
		this.Items = _Items;
		fireChangeEvent();
	}
	
	public SET<IfcRepresentationItem> getItems()
	{
		if (this.Items != null)
			return new SET<IfcRepresentationItem>(this.Items);
		else
			return null;
	}
	
	public void addItems(IfcRepresentationItem _Items)
	{
		// Items is created on first add, so a representation built with null Items can still
		// collect items.
		if (this.Items == null)
			this.Items = new SET<IfcRepresentationItem>();

		// The event fires even when the item was already present and the set did not change.
		this.Items.add(_Items);
		fireChangeEvent();
	}
	
	public void addAllItems(Collection<IfcRepresentationItem> _Items)
	{
		if (this.Items == null)
			this.Items = new SET<IfcRepresentationItem>();

		this.Items.addAll(_Items);
		fireChangeEvent();
	}
	
	public void clearItems()
	{
		// When Items is null nothing happens and no event fires. Otherwise an empty set is left,
		// which still passes checkDemandedAttributes.
		if (this.Items != null)
		{
			this.Items.clear();
			fireChangeEvent();
		}
	}
	
	public void removeItems(IfcRepresentationItem _Items)
	{
		if (this.Items != null)
		{
			// The event fires even if the item was not in the set.
			this.Items.remove(_Items);
			fireChangeEvent();
		}
	}
	
	public void removeAllItems(Collection<IfcRepresentationItem> _Items)
	{
		if (this.Items != null)
		{
			this.Items.removeAll(_Items);
			fireChangeEvent();
		}
	}
	
	/**
	 * Performs a sanity check on the entity. The returned report tells whether the 
	 * demanded (non-optional) attributes are set.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		// Only null is checked, so an empty Items set is reported as present.
		AttributeCheckReport report = new AttributeCheckReport();
		//ContextOfItems is not OPTIONAL
		report.addDemandedAttribute("ContextOfItems", this.ContextOfItems != null ? true : false);
		//Items is not OPTIONAL
		report.addDemandedAttribute("Items", this.Items != null ? true : false);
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
		// Stores the caller's list itself. getStepParameter returns the same reference.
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
		// Uses the runtime class, so a subclass with line number 12 prints as "#12 " followed by
		// its own simple name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName()
	{
		// A fixed name, unlike toString, which reports the runtime class.
		return "IfcRepresentation";
	}
}
