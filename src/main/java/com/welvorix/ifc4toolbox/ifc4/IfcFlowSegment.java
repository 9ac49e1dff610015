/*
 * Models one IFC4 flow segment occurrence with eight attributes that are not declared here, so
 * they come from the superclass. It links itself into the inverse sets of its placement and its
 * shape representation, and writes itself as one STEP line. Attributes arrive through the full
 * constructor or through initialize with a positional list, and both paths end in linkInverses.
 * That list order must match attributeNames and getNonInverseAttributeClasses. fireChangeEvent
 * notifies registered listeners, clone copies each attribute, and shallowCopy shares them.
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
 * For further details see the official IFC documentation.
 * @see IfcFlowSegmentType
 */
@SuppressWarnings("serial")
public class IfcFlowSegment extends IfcDistributionFlowElement implements ClassInterface {
	/**
	 * Type names in attribute order; indexes must stay aligned with initialize and
	 * getNonInverseAttributeClasses. "IfcLabel" appears twice, for Name and ObjectType.
	 */
	private static final String[] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier" };
	/**
	 * Holds the list given to setStepParameter and returned as is by getStepParameter();
	 * initialize and getStepLine do not read it.
	 */
	private ArrayList<CloneableObject> attributes=null;
	/**
	 * Created on the first add and set back to null when the last listener is removed, so null
	 * means no listeners; fireChangeEvent returns early on that.
	 */
	private HashSet<ObjectChangeListener> listeners=null;
	/**
	 * Written after "#" by getStepLine, getStepParameter and toString; stays 0 until
	 * setStepLineNumber runs, giving "#0".
	 */
	protected int stepLineNumber;

	/**
	 * Leaves every attribute null and links no inverses; clone and shallowCopy start from this.
	 */
	public IfcFlowSegment() {
	}

	/**
	 * Constructor for all attributes of class IfcFlowSegment
	 */
	public IfcFlowSegment(IfcGloballyUniqueId xGlobalId, IfcOwnerHistory xOwnerHistory, IfcLabel xName, IfcText xDescription, IfcLabel xObjectType, IfcObjectPlacement xObjectPlacement, IfcProductRepresentation xRepresentation, IfcIdentifier xTag) {
		this.GlobalId=xGlobalId;
		this.OwnerHistory=xOwnerHistory;
		this.Name=xName;
		this.Description=xDescription;
		this.ObjectType=xObjectType;
		this.ObjectPlacement=xObjectPlacement;
		this.Representation=xRepresentation;
		this.Tag=xTag;
		// Runs after every field is assigned, because it reads ObjectPlacement and Representation.
		linkInverses();
	}

	/**
	 * Casts by position, so the list needs at least eight entries in attributeNames order. A wrong
	 * type throws ClassCastException and a shorter list throws IndexOutOfBoundsException. Null
	 * entries pass the casts and leave that attribute unset.
	 */
	void initialize(ArrayList<CloneableObject> attributeList) {
		this.GlobalId=(IfcGloballyUniqueId)attributeList.get(0);
		this.OwnerHistory=(IfcOwnerHistory)attributeList.get(1);
		this.Name=(IfcLabel)attributeList.get(2);
		this.Description=(IfcText)attributeList.get(3);
		this.ObjectType=(IfcLabel)attributeList.get(4);
		this.ObjectPlacement=(IfcObjectPlacement)attributeList.get(5);
		this.Representation=(IfcProductRepresentation)attributeList.get(6);
		this.Tag=(IfcIdentifier)attributeList.get(7);
		linkInverses();
	}

	/**
	 * Runs the superclass teardown first, then drops the listeners so later change events reach no
	 * one.
	 */
	void destruct() {
		super.destruct();
		listeners=null;
	}

	/**
	 * Adds this object to the placement's PlacesObject_Inverse and creates the set on first use.
	 * It does the same for ShapeOfProduct_Inverse only when Representation is an
	 * IfcProductDefinitionShape; any other representation type gets no back-link.
	 */
	private void linkInverses() {
		if (ObjectPlacement!=null) {
			if (ObjectPlacement.PlacesObject_Inverse==null) {
				ObjectPlacement.PlacesObject_Inverse=new SET();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if (Representation!=null && Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null) {
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse=new SET();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	/**
	 * Returns the shared static array itself.
	 */
	String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	/**
	 * Builds a new array on each call, in the same order as attributeNames; for example, index 4
	 * is IfcLabel for ObjectType.
	 */
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcIdentifier.class
		};
	}

	/**
	 * The set is empty, so getStepLine never writes "*" for this class. A subclass that returns
	 * names here gets "*" written for those attributes instead of their values.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * Each attribute becomes "*" if redefined, its own step parameter if set, or "$" if null. For
	 * example, with stepLineNumber 12, GlobalId set and all else null, the result is "#12=
	 * IFCFLOWSEGMENT(<GlobalId>,$,$,$,$,$,$,$);".
	 */
	public String getStepLine() {
		String stepLine="#"+stepLineNumber+"= ";
		stepLine=stepLine.concat("IFCFLOWSEGMENT(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine=stepLine.concat("*,");
		}
		else if (GlobalId!=null) {
			// Each value renders itself, and the call passes whether the declared attribute type
			// is a Java interface.
			stepLine=stepLine.concat(""+((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
		}
		else {
			stepLine=stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine=stepLine.concat("*,");
		}
		else if (OwnerHistory!=null) {
			stepLine=stepLine.concat(""+((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
		}
		else {
			stepLine=stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine=stepLine.concat("*,");
		}
		else if (Name!=null) {
			stepLine=stepLine.concat(""+((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
		}
		else {
			stepLine=stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine=stepLine.concat("*,");
		}
		else if (Description!=null) {
			stepLine=stepLine.concat(""+((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
		}
		else {
			stepLine=stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepLine=stepLine.concat("*,");
		}
		else if (ObjectType!=null) {
			stepLine=stepLine.concat(""+((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
		}
		else {
			stepLine=stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			stepLine=stepLine.concat("*,");
		}
		else if (ObjectPlacement!=null) {
			stepLine=stepLine.concat(""+((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
		}
		else {
			stepLine=stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			stepLine=stepLine.concat("*,");
		}
		else if (Representation!=null) {
			stepLine=stepLine.concat(""+((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
		}
		else {
			stepLine=stepLine.concat("$,");
		}
		// Tag is the last attribute, so none of its branches adds a trailing comma before ");".
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine=stepLine.concat("*");
		}
		else if (Tag!=null) {
			stepLine=stepLine.concat(""+((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()));
		}
		else {
			stepLine=stepLine.concat("$");
		}
		stepLine=stepLine.concat(");");
		return stepLine;
	}

	/**
	 * Another entity's line refers to this object as "#" plus its number, whatever localreference
	 * is.
	 */
	public String getStepParameter(boolean localreference) {
		return "#"+stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	void setStepLineNumber(int lineNumber) {
		stepLineNumber=lineNumber;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report=new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId",(GlobalId!=null));
		return report;
	}

	@Override
	void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes=attributes;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	/**
	 * A capacity of 1 with load factor 1 keeps the set small for the usual single listener. Adding
	 * the same listener twice keeps one entry.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners==null) {
			listeners=new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(listener);
	}

	/**
	 * Does nothing when there are no listeners, and discards the set once it becomes empty.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners==null) {
			return;
		}
		listeners.remove(listener);
		if (listeners.size()==0) {
			listeners=null;
		}
	}

	public void removeAllObjectChangeListeners() {
		listeners=null;
	}

	/**
	 * Calls each registered listener once with this object, in HashSet iteration order rather than
	 * in registration order.
	 */
	protected void fireChangeEvent() {	// invoked when attributes of this IFC model object have been modified
		if (listeners==null) {
			return;
		}
		Iterator<ObjectChangeListener> iterator=listeners.iterator();
		while (iterator.hasNext()) {
			ObjectChangeListener listener=iterator.next();
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Creates a cloned instance.
	 * @return the clone
	 */
	public Object clone() {
		// Each non-null attribute is cloned on its own. stepLineNumber stays 0, and the attributes list and
		// listeners are not carried over.
		IfcFlowSegment clone=new IfcFlowSegment();
		if (GlobalId!=null) {
			clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		}
		if (OwnerHistory!=null) {
			clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		}
		if (Name!=null) {
			clone.setName((IfcLabel)Name.clone());
		}
		if (Description!=null) {
			clone.setDescription((IfcText)Description.clone());
		}
		if (ObjectType!=null) {
			clone.setObjectType((IfcLabel)ObjectType.clone());
		}
		if (ObjectPlacement!=null) {
			clone.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		}
		if (Representation!=null) {
			clone.setRepresentation((IfcProductRepresentation)Representation.clone());
		}
		if (Tag!=null) {
			clone.setTag((IfcIdentifier)Tag.clone());
		}
		return clone;
	}

	/**
	 * Creates a shallow copy of this instance.
	 * <br>
	 * <i>The attributes of the copy point to the attribute values of the original instance.</i>
	 * @return the shallow copy
	 */
	public Object shallowCopy() {
		// The copy points at the same attribute objects and skips null ones. Its stepLineNumber is
		// 0, and no listeners or attributes list are carried over.
		IfcFlowSegment clone=new IfcFlowSegment();
		if (GlobalId!=null) {
			clone.setGlobalId(GlobalId);
		}
		if (OwnerHistory!=null) {
			clone.setOwnerHistory(OwnerHistory);
		}
		if (Name!=null) {
			clone.setName(Name);
		}
		if (Description!=null) {
			clone.setDescription(Description);
		}
		if (ObjectType!=null) {
			clone.setObjectType(ObjectType);
		}
		if (ObjectPlacement!=null) {
			clone.setObjectPlacement(ObjectPlacement);
		}
		if (Representation!=null) {
			clone.setRepresentation(Representation);
		}
		if (Tag!=null) {
			clone.setTag(Tag);
		}
		return clone;
	}

	/**
	 * Uses the runtime class name, so a subclass prints its own name, for example "#12
	 * IfcFlowSegment".
	 */
	public String toString() {
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	/**
	 * Returns this fixed name even for subclasses, unlike toString.
	 */
	public String getClassName() {
		return "IfcFlowSegment";
	}
}
