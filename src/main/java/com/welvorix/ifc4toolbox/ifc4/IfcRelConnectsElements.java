package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/** ENTITY IfcRelConnectsElements
*
* EXPRESS:
* <pre>
* ENTITY IfcRelConnectsElements 
*  SUBTYPE OF ( IfcRelConnects );
*  ConnectionGeometry : OPTIONAL IfcConnectionGeometry;
*  RelatingElement : IfcElement;
*  RelatedElement : IfcElement;
* END_ENTITY;
* </pre>
*
*/

public class IfcRelConnectsElements extends IfcRelConnects implements ClassInterface {

	/**
	 * Order must match the GlobalId to RelatedElement parameters, the indices in initialize,
	 * getNonInverseAttributeClasses and the field order in getStepLine. Callers get this array itself, so
	 * writing to it changes it for every instance.
	 */
	private static final String[] attributeTypes = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcConnectionGeometry",
		"IfcElement",
		"IfcElement"
	};

	private ArrayList<CloneableObject> attributeList = null;

	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	
	/**
	 * The attribute named ConnectionGeometry.
	 */
	protected IfcConnectionGeometry ConnectionGeometry;
	
	/**
	 * The attribute named RelatingElement.
	 */
	protected IfcElement RelatingElement;
	
	/**
	 * The attribute named RelatedElement.
	 */
	protected IfcElement RelatedElement;

	/**
	 * Empty constructor
	 */
	public IfcRelConnectsElements() {
	}


	/**
	 * The default constructor requires the definition of all attributes in an IFC conform manner with all mandatory/required attributes of the IFC class.<br> It is advised that all simple and enumeration type attributes are defined by IFC types to ensure IFC conformity.<br>
	 * @param GlobalId the attribute named GlobalId.
	 * @param OwnerHistory the attribute named OwnerHistory.
	 * @param Name the attribute named Name.
	 * @param Description the attribute named Description.
	 * @param ConnectionGeometry the attribute named ConnectionGeometry.
	 * @param RelatingElement the attribute named RelatingElement.
	 * @param RelatedElement the attribute named RelatedElement.
	 */
	public IfcRelConnectsElements(
			IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcConnectionGeometry ConnectionGeometry,
			IfcElement RelatingElement,
			IfcElement RelatedElement
			) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ConnectionGeometry = ConnectionGeometry;
		this.RelatingElement = RelatingElement;
		this.RelatedElement = RelatedElement;

		// Runs only after all fields are assigned, because the inverse sets must receive a fully
		// populated relation. No change event is fired here.
		linkInverses();
	}
	
	/**
	 * This method works as the constructor but sets all attributes.<br> It is advised that all simple and enumeration type attributes are defined by IFC types to ensure IFC conformity.<br>
	 * @param GlobalId the attribute named GlobalId.
	 * @param OwnerHistory the attribute named OwnerHistory.
	 * @param Name the attribute named Name.
	 * @param Description the attribute named Description.
	 * @param ConnectionGeometry the attribute named ConnectionGeometry.
	 * @param RelatingElement the attribute named RelatingElement.
	 * @param RelatedElement the attribute named RelatedElement.
	 */
	public void setParameters(
			IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcConnectionGeometry ConnectionGeometry,
			IfcElement RelatingElement,
			IfcElement RelatedElement
			) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ConnectionGeometry = ConnectionGeometry;
		this.RelatingElement = RelatingElement;
		this.RelatedElement = RelatedElement;

		linkInverses();
	}

	/**
	 * This utility method sets the attributes of this instance from a list of {@link CloneableObject} objects representing the Parameters in the correct order.
	 * @param list the complete list of attribute values.
	 */
	@Override
	void initialize(ArrayList<CloneableObject> list) {
		// The list needs at least seven entries in STEP attribute order. A wrong type fails with
		// ClassCastException, and null entries pass the cast and leave the attribute unset.
		this.GlobalId = (IfcGloballyUniqueId) list.get(0);
		this.OwnerHistory = (IfcOwnerHistory) list.get(1);
		this.Name = (IfcLabel) list.get(2);
		this.Description = (IfcText) list.get(3);
		this.ConnectionGeometry = (IfcConnectionGeometry) list.get(4);
		this.RelatingElement = (IfcElement) list.get(5);
		this.RelatedElement = (IfcElement) list.get(6);

		linkInverses();
	}
	/**
	 * Resets the inherited state and drops all attached listeners.
	 */
	@Override
	void destruct() {
		super.destruct();
		// Remove this relation from the inverse sets of its elements.
		if (RelatingElement != null && RelatingElement.ConnectedTo_Inverse != null)
			RelatingElement.ConnectedTo_Inverse.remove(this);
		if (RelatedElement != null && RelatedElement.ConnectedFrom_Inverse != null)
			RelatedElement.ConnectedFrom_Inverse.remove(this);
		// Only the listeners are cleared here. The attribute list and step line number are left
		// unchanged.
		this.listeners = null;
	}

	/**
	 * Registers this relation in the inverse attributes of the relating and related elements.
	 */
	private void linkInverses() {
		// Adds this relation to the inverse sets and creates a set the first time one is needed. A
		// null element is skipped, so a partly filled instance can still be linked. An element set
		// here earlier is not unlinked.
		if (RelatingElement != null) {
			if (RelatingElement.ConnectedTo_Inverse == null)
				RelatingElement.ConnectedTo_Inverse = new SET<IfcRelConnectsElements>();
			RelatingElement.ConnectedTo_Inverse.add(this);
		}
		if (RelatedElement != null) {
			if (RelatedElement.ConnectedFrom_Inverse == null)
				RelatedElement.ConnectedFrom_Inverse = new SET<IfcRelConnectsElements>();
			RelatedElement.ConnectedFrom_Inverse.add(this);
		}
	}
	/**
	 * returns the names of the attributes of this class as defined in IFC STEP notation.
	 */
	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}
	/**
	 * returns the classes of the attributes of this class as corresponding to the names in the array returned from getNonInverseAttributeTypes().
	 */
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call. Its order matches attributeTypes.
		return new Class<?>[] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcConnectionGeometry.class,
			IfcElement.class,
			IfcElement.class
		};
	}
	/**
	 * return the names of the redefined derived attributes of this class.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> redefinedDerivedAttributeTypes;
		redefinedDerivedAttributeTypes = new HashSet<>();
		return redefinedDerivedAttributeTypes;
	}

	
	/**
	 * This method returns the content of the DATA section required in an STEP file to store this object. The returned value hast to be a complete STEP line including the line number as an identifier.
	 * This is the ISO 10303 compliant form.
	 * @return the object as a STEP file DATA section line.
	 */
	@Override
	public String getStepLine() {
		// Builds e.g. "#12= IFCRELCONNECTSELEMENTS(...,#5,#7);" where "$" marks a null attribute
		// and "*" a redefined derived one. Every attribute ends with "," except the last, which
		// closes with ");".
		String stepLine = "#" + stepLineNumber+"= ";
		stepLine = stepLine.concat("IFCRELCONNECTSELEMENTS(");
		// The set is rebuilt on every call. In this class it is empty, so "*" is written only if a
		// subclass overrides getRedefinedDerivedAttributeTypes.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		} else if (GlobalId != null) {
			stepLine = stepLine.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
		} else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		} else if (OwnerHistory != null) {
			stepLine = stepLine.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
		} else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		} else if (Name != null) {
			stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())+",");
		} else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		} else if (Description != null) {
			stepLine = stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface())+",");
		} else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("ConnectionGeometry")) {
			stepLine = stepLine.concat("*,");
		} else if (ConnectionGeometry != null) {
			stepLine = stepLine.concat(((RootInterface) ConnectionGeometry).getStepParameter(IfcConnectionGeometry.class.isInterface())+",");
		} else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("RelatingElement")) {
			stepLine = stepLine.concat("*,");
		} else if (RelatingElement != null) {
			stepLine = stepLine.concat(((RootInterface) RelatingElement).getStepParameter(IfcElement.class.isInterface())+",");
		} else stepLine = stepLine.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("RelatedElement")) {
			// The last attribute closes the parameter list, so all three branches end with ");"
			// instead of ",".
			stepLine = stepLine.concat("*);");
		} else if (RelatedElement != null) {
			stepLine = stepLine.concat(((RootInterface) RelatedElement).getStepParameter(IfcElement.class.isInterface())+");");
		} else stepLine = stepLine.concat("$);");
		
		return stepLine;
	}
	/**
	 * This method returns the identifier of this object within the STEP file.
	 * @return identifier of this object as represented in the STEP file.
	 */
	@Override
	public String getStepParameter(boolean isInterface) {
		// Any reference to this object is written as "#" plus its line number, whatever
		// isInterface says. It is "#0" until setStepLineNumber is called.
		return "#" + this.stepLineNumber;
	}
	/**
	 * This method returns the line number of this object within the STEP file.
	 * @return line number of this object as represented in the STEP file.
	 */
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	/**
	 * This method sets the identifier of this object within the STEP file.
	 * @param stepLineNumber line number of this object as represented in the STEP file.
	 */
	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	/**
	 * sets the ConnectionGeometry of this object.<br>
	 *
	 * @param ConnectionGeometry the ConnectionGeometry to be set.
	 * 
	 */
	public void setConnectionGeometry(IfcConnectionGeometry ConnectionGeometry) {
		// This attribute has no inverse to maintain, so assigning and notifying is enough.
		this.ConnectionGeometry = ConnectionGeometry;
		fireChangeEvent();
	}
	/**
	 * This method returns the ConnectionGeometry of this object.
	 *
	 * @return the ConnectionGeometry
	 */
	public IfcConnectionGeometry getConnectionGeometry() {
		return ConnectionGeometry;
	}
	/**
	 * sets the RelatingElement of this object.<br>
	 *
	 * @param RelatingElement the RelatingElement to be set.
	 * 
	 */
	public void setRelatingElement(IfcElement RelatingElement) {
		// Drop this relation from the previous element's inverse set first. Otherwise that element
		// would still list it under ConnectedTo_Inverse after the reassignment.
		if (this.RelatingElement != null && this.RelatingElement.ConnectedTo_Inverse != null)
			this.RelatingElement.ConnectedTo_Inverse.remove(this);
		this.RelatingElement = RelatingElement;
		if (this.RelatingElement != null) {
			if (this.RelatingElement.ConnectedTo_Inverse == null)
				this.RelatingElement.ConnectedTo_Inverse = new SET<IfcRelConnectsElements>();
			this.RelatingElement.ConnectedTo_Inverse.add(this);
		}
		fireChangeEvent();
	}
	/**
	 * This method returns the RelatingElement of this object.
	 *
	 * @return the RelatingElement
	 */
	public IfcElement getRelatingElement() {
		return RelatingElement;
	}
	/**
	 * sets the RelatedElement of this object.<br>
	 *
	 * @param RelatedElement the RelatedElement to be set.
	 * 
	 */
	public void setRelatedElement(IfcElement RelatedElement) {
		// Same unlink-then-link order as setRelatingElement, applied to the related element's
		// ConnectedFrom_Inverse set.
		if (this.RelatedElement != null && this.RelatedElement.ConnectedFrom_Inverse != null)
			this.RelatedElement.ConnectedFrom_Inverse.remove(this);
		this.RelatedElement = RelatedElement;
		if (this.RelatedElement != null) {
			if (this.RelatedElement.ConnectedFrom_Inverse == null)
				this.RelatedElement.ConnectedFrom_Inverse = new SET<IfcRelConnectsElements>();
			this.RelatedElement.ConnectedFrom_Inverse.add(this);
		}
		fireChangeEvent();
	}
	/**
	 * This method returns the RelatedElement of this object.
	 *
	 * @return the RelatedElement
	 */
	public IfcElement getRelatedElement() {
		return RelatedElement;
	}
	/**
	 * This method checks if attributes have NULL values where NULL values are not allowed.
	 * @return an AttributeCheckReport object containing a descriptive report of the check.
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		// Only GlobalId, RelatingElement and RelatedElement are demanded. ConnectionGeometry is
		// OPTIONAL in the schema, and the other inherited attributes are not checked here.
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("RelatingElement", RelatingElement != null);
		report.addDemandedAttribute("RelatedElement", RelatedElement != null);

		return report;
	}

	/**
	 * This method sets the value list of all attributes to the specified instance.
	 * @param attributeList The value list of all attributes represented as value objects.
	 */
	@Override
	void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;

	}
	/**
	 * This method gets the value list of all attributes of the specified instance.
	 * @return The value list of all attributes represented as value objects.
	 */
	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	/**
	 * This method adds an {@link com.welvorix.step.core.ObjectChangeListener} to this entity instance. On change of this entity this {@link com.welvorix.step.core.ObjectChangeListener} is to be notified.
	 * @param l the listener to be notified.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener l) {
		// Created lazily with capacity 1 and load factor 1.0 to stay small, since most instances
		// have at most one listener. Adding the same listener twice has no effect.
		if (listeners == null) 
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		listeners.add(l);
	}
	
	/**
	 * This method removes an {@link com.welvorix.step.core.ObjectChangeListener} from this entity instance if existent.
	 * @param l the listener to be removed.
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if (listeners == null) 
			return;
		listeners.remove(l);
		// Set back to null when empty, so fireChangeEvent can return at once and the empty set is
		// released.
		if (listeners.size() == 0)
			listeners = null;
	}
	/**
	 * This method removes all {@link com.welvorix.step.core.ObjectChangeListener} in this entity instance.
	 */
	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	/**
	 * This fires an change event to all attached {@link com.welvorix.step.core.ObjectChangeListener}.
	 */
	@Override
	protected void  fireChangeEvent() {
		if (listeners == null)
			return;
		
		// Listeners must not add or remove listeners on this object during notification, because
		// the HashSet iterator would throw ConcurrentModificationException.
		for (ObjectChangeListener l : listeners) {
			l.ifcModelObjectChange(this);
		}
	}
	
	/**
	 * This method returns a deep copy of this object.
	 * @return a deep copy of this object .
	 */
	@Override
	public Object clone() {
		// The copy gets no step line number and no listeners. Its elements are clones, and
		// setRelatingElement and setRelatedElement register the copy in the cloned elements'
		// inverse sets, not in the originals.
		IfcRelConnectsElements clone = new IfcRelConnectsElements();
	
		if (GlobalId != null)
			clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (OwnerHistory != null)
			clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name != null)
			clone.setName((IfcLabel) Name.clone());
		if (Description != null)
			clone.setDescription((IfcText) Description.clone());
		if (ConnectionGeometry != null)
			clone.setConnectionGeometry((IfcConnectionGeometry) ConnectionGeometry.clone());
		if (RelatingElement != null)
			clone.setRelatingElement((IfcElement) RelatingElement.clone());
		if (RelatedElement != null)
			clone.setRelatedElement((IfcElement) RelatedElement.clone());
		return clone;
	}
	/**
	 * This method returns a shallow copy of this object.
	 * @return a shallow copy of this object .
	 */
	@Override
	public Object shallowCopy() {
		// The copy shares the attribute objects. Its setters add it to the same elements' inverse
		// sets, so those elements then list both the original and the copy.
		IfcRelConnectsElements clone = new IfcRelConnectsElements();
	
		if (GlobalId != null)
			clone.setGlobalId(GlobalId);
		if (OwnerHistory != null)
			clone.setOwnerHistory(OwnerHistory);
		if (Name != null)
			clone.setName(Name);
		if (Description != null)
			clone.setDescription(Description);
		if (ConnectionGeometry != null)
			clone.setConnectionGeometry(ConnectionGeometry);
		if (RelatingElement != null)
			clone.setRelatingElement(RelatingElement);
		if (RelatedElement != null)
			clone.setRelatedElement(RelatedElement);
		return clone;
	}
	@Override
	public String toString() {
		// Shows "#0" until a step line number has been assigned.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	@Override
	public String getClassName() {
		return "IfcRelConnectsElements";
	}
}
