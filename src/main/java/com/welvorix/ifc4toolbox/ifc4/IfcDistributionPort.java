/*
 * Models a distribution port entity with ten positional attributes: seven inherited fields
 * assigned directly, plus a flow direction, a port type and a system type. The constructor,
 * setParameters and initialize assign all ten and then call updateInverses, which adds this port
 * to back-reference sets on its placement and on its shape representation. getStepLine writes the
 * attributes back in the same positional order as one STEP instance line. The single-attribute
 * setters notify listeners held in a set that is created on first use. clone deep-copies the
 * attribute values, while shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
IFC entity IfcDistributionPort, a port with a flow direction, a predefined port type and a distribution system type.
@see IfcDistributionPortTypeEnum
*/
public class IfcDistributionPort extends IfcPort implements com.welvorix.step.core.ClassInterface {
	/**
	 * Holds the type name of each attribute in positional order, and index i must match
	 * attributes.get(i) in initialize, entry i of getNonInverseAttributeClasses and the i-th parameter
	 * written by getStepLine. Reordering any one of these alone breaks loading and writing.
	 */
	private static final String[] attributeTypeNames = new String[] {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcFlowDirectionEnum",
		"IfcDistributionPortTypeEnum",
		"IfcDistributionSystemEnum"
	};
	
	/**
	 * Stored by reference in setStepParameter and returned as is, so the caller's list and this
	 * field are the same object.
	 */
	private ArrayList<com.welvorix.step.core.CloneableObject> attributeValues = null;
	/**
	 * Stays null until the first addObjectChangeListener call, and returns to null when the last
	 * listener is removed or on destruct, so every reader must check for null first.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * The instance number used in both output forms: with 7, getStepLine starts "#7=
	 * IFCDISTRIBUTIONPORT(" and another entity refers to this port as "#7".
	 */
	protected int stepLineNumber;
	protected com.welvorix.ifc4toolbox.ifc4.IfcFlowDirectionEnum FlowDirection;
	protected com.welvorix.ifc4toolbox.ifc4.IfcDistributionPortTypeEnum PredefinedType;
	protected com.welvorix.ifc4toolbox.ifc4.IfcDistributionSystemEnum SystemType;

	/**
	 * Leaves every attribute null, registers no inverses and sets stepLineNumber to 0; clone and
	 * shallowCopy start from this and fill attributes through setters.
	 */
	public IfcDistributionPort() {}
	
	
	/**
	Creates an object with given parameters.
	@param globalId
	@param ownerHistory
	@param name
	@param description
	@param objectType
	@param objectPlacement
	@param representation
	@param flowDirection
	@param predefinedType
	@param systemType
	*/
	public IfcDistributionPort(
		final com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId globalId, // mandatory
		final com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory ownerHistory,
		final com.welvorix.ifc4toolbox.ifc4.IfcLabel name,
		final com.welvorix.ifc4toolbox.ifc4.IfcText description,
		final com.welvorix.ifc4toolbox.ifc4.IfcLabel objectType,
		final com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement objectPlacement,
		final com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation representation,
		final com.welvorix.ifc4toolbox.ifc4.IfcFlowDirectionEnum flowDirection,
		final com.welvorix.ifc4toolbox.ifc4.IfcDistributionPortTypeEnum predefinedType,
		final com.welvorix.ifc4toolbox.ifc4.IfcDistributionSystemEnum systemType) {
		// All fields are assigned before updateInverses, because it reads ObjectPlacement and
		// Representation.
		this.GlobalId = globalId; // mandatory
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ObjectType = objectType;
		this.ObjectPlacement = objectPlacement;
		this.Representation = representation;
		this.FlowDirection = flowDirection;
		this.PredefinedType = predefinedType;
		this.SystemType = systemType;
		
		updateInverses();
	}
	
	
	/**
	Sets all attribute-based parameters of the object.
	@param globalId
	@param ownerHistory
	@param name
	@param description
	@param objectType
	@param objectPlacement
	@param representation
	@param flowDirection
	@param predefinedType
	@param systemType
	*/
	public void setParameters(
		final com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId globalId, // mandatory
		final com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory ownerHistory,
		final com.welvorix.ifc4toolbox.ifc4.IfcLabel name,
		final com.welvorix.ifc4toolbox.ifc4.IfcText description,
		final com.welvorix.ifc4toolbox.ifc4.IfcLabel objectType,
		final com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement objectPlacement,
		final com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation representation,
		final com.welvorix.ifc4toolbox.ifc4.IfcFlowDirectionEnum flowDirection,
		final com.welvorix.ifc4toolbox.ifc4.IfcDistributionPortTypeEnum predefinedType,
		final com.welvorix.ifc4toolbox.ifc4.IfcDistributionSystemEnum systemType) {
		// Runs the same assignment sequence as the constructor, so the ordering rule for
		// updateInverses holds here too.
		this.GlobalId = globalId; // mandatory
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ObjectType = objectType;
		this.ObjectPlacement = objectPlacement;
		this.Representation = representation;
		this.FlowDirection = flowDirection;
		this.PredefinedType = predefinedType;
		this.SystemType = systemType;
		
		updateInverses();
	}

	/**
	Sets the attribute-based parameters of the object with a given list.
	@param attributes
	*/
	@Override
	final void initialize(final ArrayList<com.welvorix.step.core.CloneableObject> attributes) {
		// The list needs at least ten entries in attributeTypeNames order: a shorter list throws
		// IndexOutOfBoundsException, and an entry of the wrong type at an index throws
		// ClassCastException. Null entries cast without error and leave that attribute null.
		this.GlobalId = (com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId) attributes.get(0);
		this.OwnerHistory = (com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory) attributes.get(1);
		this.Name = (com.welvorix.ifc4toolbox.ifc4.IfcLabel) attributes.get(2);
		this.Description = (com.welvorix.ifc4toolbox.ifc4.IfcText) attributes.get(3);
		this.ObjectType = (com.welvorix.ifc4toolbox.ifc4.IfcLabel) attributes.get(4);
		this.ObjectPlacement = (com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement) attributes.get(5);
		this.Representation = (com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation) attributes.get(6);
		this.FlowDirection = (com.welvorix.ifc4toolbox.ifc4.IfcFlowDirectionEnum) attributes.get(7);
		this.PredefinedType = (com.welvorix.ifc4toolbox.ifc4.IfcDistributionPortTypeEnum) attributes.get(8);
		this.SystemType = (com.welvorix.ifc4toolbox.ifc4.IfcDistributionSystemEnum) attributes.get(9);
		
		updateInverses();
	}
	
	@Override
	final void destruct() {
		// The superclass teardown runs first, then the listener set is dropped, so any later
		// fireChangeEvent returns at once.
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Updates the inverse relations
	 */
	private void updateInverses() {
		// The placement's set is created only when the first object referencing it is registered.
		if (this.ObjectPlacement != null) {
			if (this.ObjectPlacement.PlacesObject_Inverse == null) {
				this.ObjectPlacement.PlacesObject_Inverse = new com.welvorix.step.core.SET();
			}
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse; any other
		// IfcProductRepresentation gets no back-reference from this port.
		if ((this.Representation != null) && (this.Representation instanceof IfcProductDefinitionShape)) {
			final IfcProductDefinitionShape representation =
					(IfcProductDefinitionShape) this.Representation;
			if (representation.ShapeOfProduct_Inverse == null) {
				representation.ShapeOfProduct_Inverse = new com.welvorix.step.core.SET();
			}
			representation.ShapeOfProduct_Inverse.add(this);
		}
	}
	
	/**
	 * Returns the shared static array itself, so changing an element through the result changes it
	 * for every instance.
	 */
	@Override
	final String[] getNonInverseAttributeTypes() { return attributeTypeNames; }

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call; its entries must stay in the same order as
		// attributeTypeNames.
		return new Class[] {
			com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,
			com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.ifc4toolbox.ifc4.IfcText.class,
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class,
			com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class,
			com.welvorix.ifc4toolbox.ifc4.IfcFlowDirectionEnum.class,
			com.welvorix.ifc4toolbox.ifc4.IfcDistributionPortTypeEnum.class,
			com.welvorix.ifc4toolbox.ifc4.IfcDistributionSystemEnum.class
		};
	}
	
	/**
	 * Returns the names of all derived and redefined attributes; this entity has none.
	 * @return an empty set
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// A new empty set on each call, so every contains check in getStepLine is false and no
		// attribute is ever written as "*".
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		// Example: with stepLineNumber 7 and only GlobalId set, the result is "#7=
		// IFCDISTRIBUTIONPORT(" plus the GlobalId text and then ",$,$,$,$,$,$,$,$,$);", with nine
		// "$" placeholders for the null attributes.
		String stepLine = "#"+stepLineNumber+"= ";
		// Getting the object name and declaration part
		stepLine = stepLine.concat("IFCDISTRIBUTIONPORT(");

		// Adding all parameters of the object
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
			stepLine = stepLine.concat("*,");
		} else if (this.GlobalId != null) {
			// The flag says whether the declared attribute type is an interface, which asks the
			// value to include its type name. Every non-null value must implement RootInterface,
			// or this cast throws ClassCastException.
			stepLine = stepLine.concat(((RootInterface) this.GlobalId).
					getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) {
			stepLine = stepLine.concat("*,");
		} else if (this.OwnerHistory != null) {
			stepLine = stepLine.concat(((RootInterface) this.OwnerHistory).
					getStepParameter(IfcOwnerHistory.class.isInterface())+",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Name") ) {
			stepLine = stepLine.concat("*,");
		} else if (this.Name != null) {
			stepLine = stepLine.concat(((RootInterface) this.Name).
					getStepParameter(IfcLabel.class.isInterface())+",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Description") ) {
			stepLine = stepLine.concat("*,");
		} else if (this.Description != null) {
			stepLine = stepLine.concat(((RootInterface) this.Description).
					getStepParameter(IfcText.class.isInterface())+",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectType") ) {
			stepLine = stepLine.concat("*,");
		} else if (this.ObjectType != null) {
			stepLine = stepLine.concat(((RootInterface) this.ObjectType).
					getStepParameter(IfcLabel.class.isInterface())+",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") ) {
			stepLine = stepLine.concat("*,");
		} else if (this.ObjectPlacement != null) {
			stepLine = stepLine.concat(((RootInterface) this.ObjectPlacement).
					getStepParameter(IfcObjectPlacement.class.isInterface())+",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Representation") ) {
			stepLine = stepLine.concat("*,");
		} else if (this.Representation != null) {
			stepLine = stepLine.concat(((RootInterface) this.Representation).
					getStepParameter(IfcProductRepresentation.class.isInterface())+",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("FlowDirection") ) {
			stepLine = stepLine.concat("*,");
		} else if (this.FlowDirection != null) {
			stepLine = stepLine.concat(((RootInterface) this.FlowDirection).
					getStepParameter(IfcFlowDirectionEnum.class.isInterface())+",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType") ) {
			stepLine = stepLine.concat("*,");
		} else if (this.PredefinedType != null) {
			// IfcDistributionPortTypeEnum is a class, so isInterface() is false and the value is
			// written untyped, e.g. PIPE becomes ".PIPE." rather than
			// "IFCDISTRIBUTIONPORTTYPEENUM(.PIPE.)".
			stepLine = stepLine.concat(((RootInterface) this.PredefinedType).
					getStepParameter(IfcDistributionPortTypeEnum.class.isInterface())+",");
		} else {
			stepLine = stepLine.concat("$,");
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("SystemType") ) {
			// The last attribute closes the parameter list with ");" instead of a trailing comma.
			stepLine = stepLine.concat("*);");
		} else if (this.SystemType != null) {
			stepLine = stepLine.concat(((RootInterface) this.SystemType).
					getStepParameter(IfcDistributionSystemEnum.class.isInterface())+");");
		} else {
			stepLine = stepLine.concat("$);");
		}

		return stepLine;
	}
	
	
	@Override
	public String getStepParameter(boolean typedParameter) {
		// Other entities refer to this port only by "#" and its number, so typedParameter has no
		// effect here.
		return "#"+this.stepLineNumber;
	}
	
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber) {
		// Must be called before getStepLine or getStepParameter; until then both use 0.
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	Sets the Attribute FlowDirection,
	@param flowdirection
	*/
	public void setFlowDirection(com.welvorix.ifc4toolbox.ifc4.IfcFlowDirectionEnum flowdirection) {
		// The value is stored without checks, and null is allowed; getStepLine then writes "$" for
		// this position.
		this.FlowDirection = flowdirection;
		
		// Unlike the constructor, setParameters and initialize, the single-attribute setters
		// notify listeners.
		fireChangeEvent();
	}
	
	
	/**
	Returns the Attribute FlowDirection.
	@return flowdirection
	*/
	public com.welvorix.ifc4toolbox.ifc4.IfcFlowDirectionEnum getFlowDirection() {
		return this.FlowDirection;
	}
	
	
	/**
	Sets the Attribute PredefinedType,
	@param predefinedtype
	*/
	public void setPredefinedType(com.welvorix.ifc4toolbox.ifc4.IfcDistributionPortTypeEnum predefinedtype) {
		this.PredefinedType = predefinedtype;
		
		fireChangeEvent();
	}
	
	
	/**
	Returns the Attribute PredefinedType.
	@return predefinedtype
	*/
	public com.welvorix.ifc4toolbox.ifc4.IfcDistributionPortTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}
	
	
	/**
	Sets the Attribute SystemType,
	@param systemtype
	*/
	public void setSystemType(com.welvorix.ifc4toolbox.ifc4.IfcDistributionSystemEnum systemtype) {
		// Like the other two setters, this notifies listeners only after the field has been
		// assigned, so they read the new value.
		this.SystemType = systemtype;
		
		fireChangeEvent();
	}
	
	
	/**
	Returns the Attribute SystemType.
	@return systemtype
	*/
	public com.welvorix.ifc4toolbox.ifc4.IfcDistributionSystemEnum getSystemType() {
		return this.SystemType;
	}
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		final AttributeCheckReport ACR = new AttributeCheckReport();
		// GlobalId is the only attribute checked; every other attribute may be null and is written
		// as "$".
		ACR.addDemandedAttribute("GlobalId", GlobalId != null);
		return ACR;
	}
	
	@Override
	final void setStepParameter(java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes) {
		attributeValues = attributes;
	}
	
	@Override
	final java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
		// Returns null until setStepParameter has been called.
		return attributeValues;
	}
	
	@Override
	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
		if (listeners == null) {
				// An initial capacity of 1 with load factor 1.0 keeps the common single-listener
				// case small; the set grows as more listeners are added.
				listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		listeners.add(listener);
	}


	@Override
	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		// Clearing an emptied set back to null leaves the object in the same state as one that
		// never had listeners.
		if (listeners.size() == 0) listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		// The same state as an object that never had listeners; fireChangeEvent then returns
		// immediately.
		listeners = null;
	}
	
	@Override
	protected void fireChangeEvent() {
		if (listeners == null) return;
		
		// Listeners are notified in HashSet iteration order, not in the order they were
		// registered. A listener must not add or remove listeners on this object inside
		// ifcModelObjectChange, or the iterator throws ConcurrentModificationException.
		for (java.util.Iterator<com.welvorix.step.core.ObjectChangeListener> listenerEnum = 
				listeners.iterator();
				listenerEnum.hasNext();) {

			final com.welvorix.step.core.ObjectChangeListener target = listenerEnum.next();
			target.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// Each non-null attribute is copied through its own clone(), e.g. ObjectPlacement.clone()
		// gives the copy a separate placement object. The new object has no listeners, so the
		// setFlowDirection, setPredefinedType and setSystemType calls below notify no one, and its
		// stepLineNumber stays 0 until it is set.
		IfcDistributionPort objCopy = new IfcDistributionPort();

		if (this.GlobalId != null) objCopy.setGlobalId((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId) this.GlobalId.clone());
		if (this.OwnerHistory != null) objCopy.setOwnerHistory((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory) this.OwnerHistory.clone());
		if (this.Name != null) objCopy.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel) this.Name.clone());
		if (this.Description != null) objCopy.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText) this.Description.clone());
		if (this.ObjectType != null) objCopy.setObjectType((com.welvorix.ifc4toolbox.ifc4.IfcLabel) this.ObjectType.clone());
		if (this.ObjectPlacement != null) objCopy.setObjectPlacement((com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement) this.ObjectPlacement.clone());
		if (this.Representation != null) objCopy.setRepresentation((com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation) this.Representation.clone());
		if (this.FlowDirection != null) objCopy.setFlowDirection((com.welvorix.ifc4toolbox.ifc4.IfcFlowDirectionEnum) this.FlowDirection.clone());
		if (this.PredefinedType != null) objCopy.setPredefinedType((com.welvorix.ifc4toolbox.ifc4.IfcDistributionPortTypeEnum) this.PredefinedType.clone());
		if (this.SystemType != null) objCopy.setSystemType((com.welvorix.ifc4toolbox.ifc4.IfcDistributionSystemEnum) this.SystemType.clone());

	    return objCopy;
	}

	@Override
	public Object shallowCopy() {
		// The copy holds the same attribute objects as this port, so a change made inside a shared
		// value such as a label is seen by both.
		IfcDistributionPort objCopy = new IfcDistributionPort();

		if (this.GlobalId != null) objCopy.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objCopy.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objCopy.setName(this.Name);
		if (this.Description != null) objCopy.setDescription(this.Description);
		if (this.ObjectType != null) objCopy.setObjectType(this.ObjectType);
		if (this.ObjectPlacement != null) objCopy.setObjectPlacement(this.ObjectPlacement);
		if (this.Representation != null) objCopy.setRepresentation(this.Representation);
		if (this.FlowDirection != null) objCopy.setFlowDirection(this.FlowDirection);
		if (this.PredefinedType != null) objCopy.setPredefinedType(this.PredefinedType);
		if (this.SystemType != null) objCopy.setSystemType(this.SystemType);

	    return objCopy;
	}

	@Override
	public String toString() {
		// Gives e.g. "#7 IfcDistributionPort"; for a subclass instance, getSimpleName yields the
		// subclass name, while getClassName in this class returns a fixed string.
		String output = "#"+getStepLineNumber()+" "+getClass().getSimpleName();
		return output;
	}
	
	/**
	 * returns the name of the class
	 * @return the name of the class
	 */
	@Override
	public String getClassName() { return "IfcDistributionPort"; }	
}
