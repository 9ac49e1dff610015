package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**A resource is an item or means that can be used to fulfill a designated task.<br><br>
 * Resources include materials, construction input (Labor, Production Equipment), and costing items, such as cost schedules. 
 * An IfcResource object can be scoped to one or more IfcRelAssignsToResource objects.
 * @see IfcRelAssignsToResource
 */
abstract public class IfcResource extends IfcObject implements IfcResourceSelect, ClassInterface {
	
	/**
	 * Entries are IFC type names, not attribute names, so repeats such as "IfcLabel" are expected.
	 * The order must stay parallel to getNonInverseAttributeClasses and the indices in initialize.
	 */
	private static final String[] 
			ATTRIBUTE_NAMES	= {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcIdentifier", "IfcText"};
	
	/** Transfer container for the attribute objects during attribute assignment. */
	private ArrayList<CloneableObject>
			objects 			= null;
	
	/** {@link ObjectChangeListener}s that have been added to this object. */
	private HashSet<ObjectChangeListener>
			changeListeners	= null;

	/** The STEP line number. */
	protected int
			stepLineNumber;
	
	/** Identification (or code) assigned to the resource, by which it is referred to by organizations or parties. This may be a resource, catalog, or reference ID. */
	protected IfcIdentifier
			Identification;
	
	/** An extended descriptive text on the resource. */
	protected IfcText
			LongDescription;
	
	/** List of the relationship objects that make use of the resource. */
	protected SET<IfcRelAssignsToResource>
			ResourceOf_Inverse;
	
	/** Creates an instance of {@link IfcResource}. */
	public IfcResource() {
		super();
	}
	
	/**Creates an instance of {@link IfcResource} and sets its attributes.
     * @param globalId The GlobalId attribute.
     * @param ownerHistory The OwnerHistory attribute.
     * @param name The Name attribute.
     * @param description The Description attribute.
     * @param objectType The ObjectType attribute.
     * @param identification The Identification attribute.
     * @param longDescription The LongDescription attribute.
     */
	public IfcResource(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name,
			           IfcText description, IfcLabel objectType, IfcIdentifier identification, IfcText longDescription) {
		super();
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ObjectType = objectType;
		this.Identification = identification;
		this.LongDescription = longDescription;
	}

	/**Sets all attributes.</br>
     * @param globalId The GlobalId attribute.
     * @param ownerHistory The OwnerHistory attribute.
     * @param name The Name attribute.
     * @param description The Description attribute.
     * @param objectType The ObjectType attribute.
     * @param identification The Identification attribute.
     * @param longDescription The LongDescription attribute.
     */
	public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name,
	                          IfcText description, IfcLabel objectType, IfcIdentifier identification, IfcText longDescription) {
		// Unlike the single-attribute setters, this method does not call fireChangeEvent, so
		// listeners are not told of these changes.
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ObjectType = objectType;
		this.Identification = identification;
		this.LongDescription = longDescription;		
	}
	
	/**Sets the attribute objects.
     * @param attributeObjects The attribute object list.
     */
	void initialize(ArrayList<CloneableObject> attributeObjects) {
		// The list must hold at least seven entries in the order of ATTRIBUTE_NAMES and
		// getNonInverseAttributeClasses. A shorter list throws IndexOutOfBoundsException, and a wrongly typed
		// entry throws ClassCastException. A null entry leaves that attribute null.
		GlobalId = (IfcGloballyUniqueId) attributeObjects.get(0);
        OwnerHistory = (IfcOwnerHistory) attributeObjects.get(1);
        Name = (IfcLabel) attributeObjects.get(2);
        Description = (IfcText) attributeObjects.get(3);
        ObjectType = (IfcLabel) attributeObjects.get(4);
        Identification = (IfcIdentifier) attributeObjects.get(5);
        LongDescription = (IfcText) attributeObjects.get(6);
	}
	
	/**Removes the attribute values and relations with other model objects. */
	void destruct() {
		super.destruct();
		// Listeners are dropped without being notified. The inverse relations are forgotten, so
		// getResourceOf_Inverse returns null afterwards.
		changeListeners = null;
		ResourceOf_Inverse = null;
	}
	
	/**Returns the names of the attributes that can be set directly for an instance of the class.
	 * Inherited attributes are listed also. Attributes with 'null' values are included in the list.
	 * The attribute names are adapted to the naming conventions used in the IFC documentation.  
	 * @return The names of the attributes.
	 */
	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	} // getNonInverseAttributeTypes
	
	/**Returns the types of the attributes. The list contains all attributes, also the inherited ones.
     * @return The types of the attributes.
     */
    Class<?>[] getNonInverseAttributeClasses() {
        // A new array is built on each call. Its order must match ATTRIBUTE_NAMES.
        return new Class[]{IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcIdentifier.class, IfcText.class};
    } // getNonInverseAttributeClasses
    
    /**Creates and returns a list with attribute type names that do not conform with the EXPRESS schema standard. 
     * The class type of these attributes are overridden in this implementation. 
     * Typically this is a result of reverse attribute relations between objects.  
     * The IFC schema names of the attributes are used. 
     * @return The overridden attribute class types.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    	// No attribute is redefined at this level. Subclasses override this to have getStepLine
    	// write "*".
    	HashSet<String> set;
    	set = new HashSet<String>();
    	return set;
    } // getRedefinedDerivedAttributeTypes

	/**Returns a textual description of the object and its attributes formatted in the STEP file format.
	 * @return The STEP file representation of this object.
	 */
	public String getStepLine() {
		String buffer;
		// Each attribute is written as "*" if redefined as derived, its parameter if set, or "$"
		// if null. For example, line 5 with only GlobalId unset gives "#5= IFCRESOURCE($,...". The
		// last attribute closes with ");" instead of ",".
		buffer = "#" + stepLineNumber + "= ";
		buffer += "IFCRESOURCE(";
		// A new set is built for every attribute check. At this level it is empty, so "*" appears
		// only when a subclass overrides getRedefinedDerivedAttributeTypes.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			buffer += "*,";
		} else if (GlobalId != null) {
		    // The flag passed is true only when the declared attribute type is an interface. That
		    // decides how the value is written as a parameter.
		    buffer += GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		} else {
			buffer += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			buffer += "*,";
		} else if (OwnerHistory != null) {
		    buffer += OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		} else {
			buffer += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			buffer += "*,";
		} else if (Name != null) {
		    buffer += Name.getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			buffer += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			buffer += "*,";
		} else if (Description != null) {
		    buffer += Description.getStepParameter(IfcText.class.isInterface()) + ",";
		} else {
			buffer += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			buffer += "*,";
		} else if (ObjectType != null) {
		    buffer += ObjectType.getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			buffer += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Identification")) {
			buffer += "*,";
		} else if (Identification != null) {
		    buffer += Identification.getStepParameter(IfcIdentifier.class.isInterface()) + ",";	
		} else {
			buffer += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("LongDescription")) {
			// LongDescription is the last parameter, so every branch here ends the line with ");".
			buffer += "*);";
		} else if (LongDescription != null) {
		    buffer += LongDescription.getStepParameter(IfcText.class.isInterface()) + ");";	
		} else {
			buffer += "$);";
		}
		return buffer;
	}

	/**Returns value of this object for use in the STEP file parameter representation. The value is a reference to the line that contains 
	 * instantiation of this object. This is used in the STEP line of objects that make reference to this object.
	 * @return The STEP file parameter representation of the object, formatted as {@literal"#<line number>"}.
	 * @param referenced Not used; the line reference is always returned.
	 */
	public String getStepParameter(boolean referenced) {
		// The argument is ignored, and a line reference such as "#12" is always returned.
		return "#" + stepLineNumber;
	}
	
	/**Returns the STEP file line number for this object. This is the value that identifies the instantiation line of the object in the file.
	 * @return The STEP line number.
	 */
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	/**Sets the line number of the instantiation of this object in an STEP file.
	 * @param stepLineNumber The step line number.
	 */
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	/**Returns list of the relationship objects that make use of the resource.
	 * @return A copy of the ResourceOf_Inverse set or null if it has not been set.
	 */
	public SET<IfcRelAssignsToResource> getResourceOf_Inverse() {
		if (ResourceOf_Inverse != null) {
			// A copy is returned, so changes made by the caller do not alter the inverse set. The
			// result is null until a relation has been recorded, or after clear.
			return new SET(ResourceOf_Inverse);
		}
		return null;
	}
	
	/**Sets the resource identification.
	 * @param value The Identification attribute value.
	 */
	public void setIdentification(IfcIdentifier value) {
		Identification = value;
		// Listeners are notified after the field is assigned, so they see the new value.
		fireChangeEvent();
	}
	
	/**Returns the resource identification.
	 * @return The Identification attribute value.
	 */
	public IfcIdentifier getIdentification() {
		return Identification;
	}
	
	/**Sets the resource long descriptive text.
	 * @param value The LongDescription attribute value.
	 */
	public void setLongDescription(IfcText value) {
		LongDescription = value;
		fireChangeEvent();
	}
	
	/**Returns the resource long descriptive text.
	 * @return The LongDescription attribute value.
	 */
	public IfcText getLongDescription() {
		return LongDescription;
	}
	
	/**Checks if all the demanded inherited attributes have values set for this object.
	 * @return The report object that contains the result of the check. If any of the requirements are not satisfied,
	 * then a message is inserted to the report containing the names of the attributes that are not satisfied.
	 */
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report;
		report = new AttributeCheckReport();
		// Only GlobalId is demanded; every other attribute may be null.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}
	
	/**Sets attribute objects.
	 * @param attributeObjects The attribute objects.
	 */
	void setStepParameter(ArrayList<CloneableObject> attributeObjects) {
		objects = attributeObjects;
	}
	
	/**Returns the attribute objects.
	 * @return The attribute objects.
	 */
	ArrayList<CloneableObject> getStepParameter() {
		return objects;
	}

	/** Adds the specified <code>ObjectChangeListener</code> to this object.
	 * @param listener The object to be added.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) {
			// The set is created lazily with capacity 1 and load factor 1, to keep objects with
			// few listeners small.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		changeListeners.add(listener);
	}
	
	/** Removes the specified <code>ObjectChangeListener</code> from this object.
	 * @param listener The object to be removed.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) return;
		changeListeners.remove(listener);
		// The empty set is discarded so that null always means no listeners. fireChangeEvent
		// relies on this to return early.
		if (changeListeners.size() == 0) {
			changeListeners = null;
		}
	}

	/** Removes all <code>ObjectChangeListener</code>s from this object.
	 */
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	/**Calls the {@link ObjectChangeListener#ifcModelObjectChange(Object)} method of all the current IFC object listeners
	 * of this object. */
	protected void fireChangeEvent() {
		if (changeListeners == null) return;
		// A listener that adds or removes listeners on this object during the callback would make
		// the HashSet iterator throw ConcurrentModificationException.
		for (ObjectChangeListener listener: changeListeners) {
			listener.ifcModelObjectChange(this);
		}
	} // fireChangeEvent
		
	/**Returns clone of this object and recursively clones all attributes objects.
	 * @return The cloned object.
	 */
	public abstract Object clone();
	
	/**Returns shallow copy of this object. The attribute object are not cloned, except selects that are combined with a data type.
	 * That data type is cloned and the clone is assigned to a new select object. 
	 * @return The shallow cloned object.
	 */
	public abstract Object shallowCopy();
	
	/**Returns a string that identifies this object. The format is:
	 * {@literal"#<line number> <class name>"}.
	 * @return The object identifier string.
	 */
	public String toString() {
		// This uses the runtime class, so a subclass instance prints its own name, for example
		// "#12 " followed by that name. getClassName instead always returns "IfcResource".
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	/**Returns the class name without the package name.
	 * @return The class name without the package name.
	 */
	public String getClassName() {
		return "IfcResource";
	}

}
