package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Entity IfcConstructionResource.
 *
 */
public abstract class IfcConstructionResource extends IfcResource implements ClassInterface {
    /**
     * Index i names the type of attribute i. It must stay aligned with getNonInverseAttributeClasses(), the
     * casts in initialize and the order written by getStepLine, since all four share one
     * positional order.
     */
    private static final String[] ATTRIBUTE_TYPE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcIdentifier", "IfcText", "IfcResourceTime", "LIST<IfcAppliedValue>", "IfcPhysicalQuantity" }; 

	/**distinct number of the instance in the working memory
*/
    protected int stepLineNumber;
	
    protected IfcResourceTime Usage;
    
    
    
    protected LIST<IfcAppliedValue> BaseCosts;
    
    
    
    protected IfcPhysicalQuantity BaseQuantity;
    
    
    
    private ArrayList<CloneableObject> attributeList = null; 
    

	/** Set of ObjectChangeListener, null if none is registered. */
	private HashSet<ObjectChangeListener> listeners = null; 
	
    /**
     * Initialization of the instance with null values.
     */
    public IfcConstructionResource() {		
    }

    /**
     * Constructor with all parameters.
     * 
     * @param _GlobalId demanded attribute, type IfcGloballyUniqueId
     * @param _OwnerHistory optional attribute, type IfcOwnerHistory
     * @param _Name optional attribute, type IfcLabel
     * @param _Description optional attribute, type IfcText
     * @param _ObjectType optional attribute, type IfcLabel
     * @param _Identification optional attribute, type IfcIdentifier
     * @param _LongDescription optional attribute, type IfcText
     * @param _Usage optional attribute, type IfcResourceTime
     * @param _BaseCosts optional attribute, type LIST<IfcAppliedValue>
     * @param _BaseQuantity optional attribute, type IfcPhysicalQuantity
     * 
     */
    public IfcConstructionResource(
    		IfcGloballyUniqueId _GlobalId, 
    		IfcOwnerHistory _OwnerHistory, 
    		IfcLabel _Name, 
    		IfcText _Description, 
    		IfcLabel _ObjectType, 
    		IfcIdentifier _Identification, 
    		IfcText _LongDescription, 
    		IfcResourceTime _Usage, 
    		LIST<IfcAppliedValue> _BaseCosts, 
    		IfcPhysicalQuantity _BaseQuantity) { 
    	GlobalId = _GlobalId;
    	OwnerHistory = _OwnerHistory;
    	Name = _Name;
    	Description = _Description;
    	ObjectType = _ObjectType;
    	Identification = _Identification;
    	LongDescription = _LongDescription;
    	Usage = _Usage;
    	BaseCosts = _BaseCosts;
    	BaseQuantity = _BaseQuantity; 
    }

    /**
     * Setter with all parameters.
     * 
     * @param _GlobalId demanded attribute, type IfcGloballyUniqueId
     * @param _OwnerHistory optional attribute, type IfcOwnerHistory
     * @param _Name optional attribute, type IfcLabel
     * @param _Description optional attribute, type IfcText
     * @param _ObjectType optional attribute, type IfcLabel
     * @param _Identification optional attribute, type IfcIdentifier
     * @param _LongDescription optional attribute, type IfcText
     * @param _Usage optional attribute, type IfcResourceTime
     * @param _BaseCosts optional attribute, type LIST<IfcAppliedValue>
     * @param _BaseQuantity optional attribute, type IfcPhysicalQuantity
     */
    public void setParameters(
    		IfcGloballyUniqueId _GlobalId, 
    		IfcOwnerHistory _OwnerHistory, 
    		IfcLabel _Name, 
    		IfcText _Description, 
    		IfcLabel _ObjectType, 
    		IfcIdentifier _Identification, 
    		IfcText _LongDescription, 
    		IfcResourceTime _Usage, 
    		LIST<IfcAppliedValue> _BaseCosts, 
    		IfcPhysicalQuantity _BaseQuantity) { 
    	// All ten attributes are assigned directly, so unlike the single setters no change event
    	// is fired.
    	GlobalId = _GlobalId;
    	OwnerHistory = _OwnerHistory;
    	Name = _Name;
    	Description = _Description;
    	ObjectType = _ObjectType;
    	Identification = _Identification;
    	LongDescription = _LongDescription;
    	Usage = _Usage;
    	BaseCosts = _BaseCosts;
    	BaseQuantity = _BaseQuantity; 
    }
    

	/**
     * Sets the attributes to the objects in the list. The type names of the attributes can be requested
     * by getNonInverseAttributeTypes(). The data type of an attribute can be requested by getNonInverseAttributeClasses().
     * The attributes shall be set in correct order, with compatible data types, 
     * also in the case of not set attributes.
     *
     *
     * @param list List of the attributes, data type ArrayList<CloneableObject> 
     */
    @SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> list) { 
    	// The list must hold at least ten entries in the order of ATTRIBUTE_TYPE_NAMES. A null
    	// entry leaves that attribute unset, a wrong type throws ClassCastException and a shorter
    	// list throws IndexOutOfBoundsException.
    	GlobalId = (IfcGloballyUniqueId)list.get(0);
    	OwnerHistory = (IfcOwnerHistory)list.get(1);
    	Name = (IfcLabel)list.get(2);
    	Description = (IfcText)list.get(3);
    	ObjectType = (IfcLabel)list.get(4);
    	Identification = (IfcIdentifier)list.get(5);
    	LongDescription = (IfcText)list.get(6);
    	Usage = (IfcResourceTime)list.get(7);
    	// The cast is unchecked, so the element types inside the LIST are not verified here.
    	BaseCosts = (LIST<IfcAppliedValue>)list.get(8);
    	BaseQuantity = (IfcPhysicalQuantity)list.get(9); 
    }
    
	/**
	 * Resets the inherited state and drops all ObjectChangeListeners.
	 */	
	@Override
	void destruct() { 
		// Only the listener set is cleared after the inherited reset; the attribute fields of this
		// class keep their values.
		super.destruct(); 

    	listeners = null;
	}
	
    /**
     * Gives the type names of the attributes in the correct order.
     * 
     * @return array with type names
     */
    String[] getNonInverseAttributeTypes() {
    	// The shared static array itself is returned, so a caller writing into it would change it
    	// for every instance.
    	return ATTRIBUTE_TYPE_NAMES;
    }

    /**
     * Gives the java data types of the attributes in the correct order.
     * 
     * @return array with data types
     */
    Class<?>[] getNonInverseAttributeClasses() {
    	// A new array on each call. LIST.class carries no element type, which is recorded only in
    	// ATTRIBUTE_TYPE_NAMES.
    	return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcIdentifier.class, IfcText.class, IfcResourceTime.class, LIST.class, IfcPhysicalQuantity.class, };
    }

    /**
     * Returns all redefined derived attribute types.
     * 
     * @return HashSet with redefined derived attribute names
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {

		// Empty here, so getStepLine writes every attribute. A subclass that redefines an
		// attribute as derived adds its name to make that position print "*".
		HashSet <String> HashSet = new HashSet<String>();


    	return HashSet;
    }
	
	
	/** 
	 * Creates the step line of the step entity. Important: 
	 * Only attributes not derived attributes get in the step line.
	 * 
     * @return String step line 
     */
    public String getStepLine() {
    	// Example: with stepLineNumber 12 and no attribute set, the result is "#12=
    	// IFCCONSTRUCTIONRESOURCE($,$,$,$,$,$,$,$,$,$);", ten positions in the order of
    	// ATTRIBUTE_TYPE_NAMES.
    	String line = "#" + stepLineNumber + "= ";

    	line = line.concat("IFCCONSTRUCTIONRESOURCE(");
    	// Each position writes "*" when redefined as derived, the value's own step parameter when
    	// set, and "$" when null.
    	if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
    		line = line.concat("*,");
    	} else {
	    	if (GlobalId != null) {
	    		// The flag passed on is whether the declared attribute type is an interface, not a
	    		// property of the value itself.
	    		line = line.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
	    	} else {
	    		line = line.concat("$,");
	    	}
    	}

    	if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
    		line = line.concat("*,");
    	} else {
	    	if (OwnerHistory != null) {
	    		line = line.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
	    	} else {
	    		line = line.concat("$,");
	    	}
    	}

    	if (getRedefinedDerivedAttributeTypes().contains("Name")) {
    		line = line.concat("*,");
    	} else {
	    	if (Name != null) {
	    		line = line.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
	    	} else {
	    		line = line.concat("$,");
	    	}
    	}

    	if (getRedefinedDerivedAttributeTypes().contains("Description")) {
    		line = line.concat("*,");
    	} else {
	    	if (Description != null) {
	    		line = line.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
	    	} else {
	    		line = line.concat("$,");
	    	}
    	}

    	if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
    		line = line.concat("*,");
    	} else {
	    	if (ObjectType != null) {
	    		line = line.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
	    	} else {
	    		line = line.concat("$,");
	    	}
    	}

    	if (getRedefinedDerivedAttributeTypes().contains("Identification")) {
    		line = line.concat("*,");
    	} else {
	    	if (Identification != null) {
	    		line = line.concat(((RootInterface)Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
	    	} else {
	    		line = line.concat("$,");
	    	}
    	}

    	if (getRedefinedDerivedAttributeTypes().contains("LongDescription")) {
    		line = line.concat("*,");
    	} else {
	    	if (LongDescription != null) {
	    		line = line.concat(((RootInterface)LongDescription).getStepParameter(IfcText.class.isInterface()) + ",");
	    	} else {
	    		line = line.concat("$,");
	    	}
    	}

    	if (getRedefinedDerivedAttributeTypes().contains("Usage")) {
    		line = line.concat("*,");
    	} else {
	    	if (Usage != null) {
	    		line = line.concat(((RootInterface)Usage).getStepParameter(IfcResourceTime.class.isInterface()) + ",");
	    	} else {
	    		line = line.concat("$,");
	    	}
    	}

    	if (getRedefinedDerivedAttributeTypes().contains("BaseCosts")) {
    		line = line.concat("*,");
    	} else {
	    	if (BaseCosts != null) {
	    		// For the list the flag is taken from the element type IfcAppliedValue, not from
	    		// LIST.
	    		line = line.concat(((RootInterface)BaseCosts).getStepParameter(IfcAppliedValue.class.isInterface()) + ",");
	    	} else {
	    		line = line.concat("$,");
	    	}
    	}

    	// The last position takes no trailing comma, so an attribute added after it needs the
    	// comma added here.
    	if (getRedefinedDerivedAttributeTypes().contains("BaseQuantity")) {
    		line = line.concat("*");
    	} else {
	    	if (BaseQuantity != null) {
	    		line = line.concat(((RootInterface)BaseQuantity).getStepParameter(IfcPhysicalQuantity.class.isInterface()));
	    	} else {
	    		line = line.concat("$");
	    	}
    	}

    	line = line.concat(");");
    	
    	return line;
    }

    /**
     * Gets the step parameter of the entity, a reference to its step line number. 
     * 
     * @param complexAttribute not used for entities
     * @return String step parameter 
     */
    public String getStepParameter(boolean complexAttribute) {
    	// Other entities refer to this one by this reference, e.g. "#12"; the argument is ignored.
    	String step = "#" + stepLineNumber;
    	return step;
	}

	/**
     * Gets the step line number.
     *
     * @return step line number of the step entity
     */
	@Override
	public int getStepLineNumber() { 
		return stepLineNumber; 
	}
    
	/**
     * Sets the step line number.
     * 
     */
	@Override
	void setStepLineNumber(int number) { 
		stepLineNumber = number; 
	}
	
    
    /**
	* Sets the attribute Usage.
	*
    * @param _Usage optional attribute, type IfcResourceTime
	*/
    public void setUsage(IfcResourceTime _Usage) { 
		Usage = _Usage;
		// Listeners are informed after the field is assigned, so they see the new value.
		fireChangeEvent(); 
    }

    /**
	* Gets the attribute Usage.
	*
    * @return _Usage optional attribute, type IfcResourceTime
	*/
    public IfcResourceTime getUsage() { 
		return Usage;
    }

    
    /**
	* Sets the attribute BaseCosts.
	*
    * @param _BaseCosts optional attribute, type LIST<IfcAppliedValue>
	*/
    public void setBaseCosts(LIST<IfcAppliedValue> _BaseCosts) { 
		// The given list is stored itself, so later changes made through the caller's reference
		// fire no event.
		BaseCosts = _BaseCosts;
		fireChangeEvent(); 
    }

    /**
	* Gets a copy of the attribute BaseCosts, null if not set.
    * LIST<IfcAppliedValue> 
	*
    * @return _BaseCosts optional attribute
	*/
    public LIST<IfcAppliedValue> getBaseCosts() { 
		if (BaseCosts != null) {
			// The copy keeps callers from changing the held list; changes with an event go through
			// the add and remove methods.
			return new LIST<IfcAppliedValue>(this.BaseCosts); 
		}
		return null;
    }

	/**
	* Adds a value to the attribute BaseCosts. 
	*
    * @param _BaseCosts value of the LIST, type IfcAppliedValue
	*/
    public void addBaseCosts(IfcAppliedValue _BaseCosts) { 
		// The list is created lazily, so adding to an unset attribute turns null into a
		// one-element list.
		if (BaseCosts == null) {
			BaseCosts = new LIST<IfcAppliedValue>(); 
		}
		BaseCosts.add(_BaseCosts); 
		fireChangeEvent(); 
	}

	/**
	* Adds all values to the attribute BaseCosts. 
	*
    * @param list list with the values for insert into the LIST.
	*/
    public void addAllBaseCosts(Collection<IfcAppliedValue> list) { 
		if (BaseCosts == null) {
			BaseCosts = new LIST<IfcAppliedValue>(); 
		}
		BaseCosts.addAll(list); 
		fireChangeEvent(); 
	}
    
	/**
	* Deletes all entries of the LIST from the attribute BaseCosts. 
	*
	*/
    public void clearBaseCosts() { 
        // Does nothing and fires nothing when unset. A cleared list stays non-null, so getStepLine
        // no longer writes "$" for it.
        if (BaseCosts != null) {
            BaseCosts.clear(); 
    		fireChangeEvent(); 
        }
	}

	/**
	* Removes a value from LIST of the attribute BaseCosts. 
	*
    * @param _BaseCosts value to delete from LIST
	*/
    public void removeBaseCosts(IfcAppliedValue _BaseCosts) { 
        if (BaseCosts != null) {
        	// The event fires even when the value was not in the list.
        	BaseCosts.remove(_BaseCosts); 
    		fireChangeEvent(); 
        }
	}
	
    /**
	* Removes values from the LIST of the attribute BaseCosts. 
	*
    * @param list list with the values to remove from the LIST.
	*/
    public void removeAllBaseCosts(Collection<IfcAppliedValue> list) { 
        if (BaseCosts != null) {
        	BaseCosts.removeAll(list); 
    		fireChangeEvent(); 
        }
	}

	/**
	* Sets the attribute BaseQuantity.
	*
    * @param _BaseQuantity optional attribute, type IfcPhysicalQuantity
	*/
    public void setBaseQuantity(IfcPhysicalQuantity _BaseQuantity) { 
		BaseQuantity = _BaseQuantity;
		fireChangeEvent(); 
    }

    /**
	* Gets the attribute BaseQuantity.
	*
    * @return _BaseQuantity optional attribute, type IfcPhysicalQuantity
	*/
    public IfcPhysicalQuantity getBaseQuantity() { 
		return BaseQuantity;
    }

    /**
	* Generates an object with the result of the check of the demanded attributes.
    *
    *  
    * @return AttributeCheckReport Object for checking results. In the object each demanded
    * attribute is listed along with the result of the check.
	*/
    AttributeCheckReport checkDemandedAttributes() { 
    	AttributeCheckReport acr = new AttributeCheckReport();
		// GlobalId is the only demanded attribute; all others may be null.
		acr.addDemandedAttribute("GlobalId", GlobalId != null);
        return acr;
    }
    
    /**
     * Sets an ArrayList of attributes. 
     * 
	 * @param attributeList ArrayList<CloneableObject>
     */
    void setStepParameter(ArrayList<CloneableObject> attributeList) { 
    	this.attributeList = attributeList;
    }

    /**
     * Returns the stored ArrayList of attributes, null if none was set.
     * 
	 * @return ArrayList object
     */
    ArrayList<CloneableObject> getStepParameter() { 
    	return attributeList;
    }
	

	/**
	 * Add a ObjectChangeListener to this object. If the object already listed, 
	 *  it will not be double added. Later if the object changed, the ObjectChangeListener
	 * will be informed by a change event. 
	 * 
	 * @param l ObjectChangeListener, not null
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener l) {
		if (listeners == null) { 
			// Capacity 1 with load factor 1.0 sizes the set for a single listener; it grows when a
			// second one is added.
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		// A duplicate registration is absorbed by the set.
		listeners.add(l);
	}

	/**
	 * Removes a ObjectChangeListener for this object. If the object is not 
	 * listed as a ObjectChangeListener, it will be ignored. 
	 * 
	 * @param l ObjectChangeListener, not null
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if (listeners == null) {
			return;
		}
		listeners.remove(l);
		// The set is dropped once it empties, so listeners is always either null or non-empty, and
		// fireChangeEvent needs only the null check.
		if (listeners.size() == 0) {
			listeners = null;
		}
	}

	/**
	 * Removes all ObjectChangeListener for this object.
	 */
	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	/**
	 * Informs all ObjectChangeListeners of this object about a change of the properties of the object.
	 */
	protected void fireChangeEvent() {

		if (listeners == null) {
			return;
		}

		// HashSet gives no fixed notification order. A listener must not add or remove listeners
		// on this object from inside its callback, because the fail-fast iterator would then throw
		// ConcurrentModificationException.
		for (ObjectChangeListener l : listeners) {
			l.ifcModelObjectChange(this);
		}
	}

    /**
     * Creates a clone of the object.
     *
	 *@return Object of the clone, can be cast to IfcConstructionResource
     */
    @Override
    public abstract Object clone();
    
    /**
     * Creates a shallowCopy of the object. 
     *
	 *@return new Object of this class with same attributes, can be cast to IfcConstructionResource
     */
    @Override
    public abstract Object shallowCopy();

	/**
	 * Gives the String represention of the object.
	 * @return String contains the step line number  
	 */
	@Override
	public String toString() {
		// Uses the runtime class, so a subclass instance numbered 12 prints "#12 " followed by
		// that subclass's simple name, while getClassName here returns a fixed name.
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString(); 
	}


	/**
     * Returns the class name of this instance.
     *
     * @return class name of this instance
     */
    @Override
    public String getClassName() {
        return "IfcConstructionResource";
    }
}
