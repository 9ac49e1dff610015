/*
 * Models the abstract IFC4 flow segment type with nine attributes, including a set of property set
 * definitions and a list of representation maps. Values come from the full constructor or from
 * initialize with a positional list, and both then call linkInverses. linkInverses adds this type
 * to the DefinesType_Inverse set of each property set. getStepLine writes the nine attributes in
 * the same order as attributeNames, and concrete subclasses supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The logical type of the flow segment to specify certain flow segment properties.
 * For further details see the official IFC documentation.
 * @see IfcFlowSegment
 */
@SuppressWarnings("serial")
public abstract class IfcFlowSegmentType extends IfcDistributionFlowElementType implements ClassInterface {
	/**
	 * Nine type names in attribute order, aligned with initialize indexes 0 to 8 and
	 * getNonInverseAttributeClasses.
	 */
	private static final String[] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel" };
	/**
	 * Stored by setStepParameter and returned unchanged by getStepParameter(); nothing else here
	 * reads it.
	 */
	private ArrayList<CloneableObject> attributes=null;
	/**
	 * Null whenever no listener is registered; created on the first add and dropped when the last
	 * one is removed.
	 */
	private HashSet<ObjectChangeListener> listeners=null;
	/**
	 * The number behind "#" in the STEP output; it is 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	/**
	 * Constructors of an abstract class run only through concrete subclasses; this one leaves
	 * every attribute null.
	 */
	public IfcFlowSegmentType() {
	}

	/**
	 * Constructor for all attributes of class IfcFlowSegmentType
	 */
	public IfcFlowSegmentType(IfcGloballyUniqueId xGlobalId, IfcOwnerHistory xOwnerHistory, IfcLabel xName, IfcText xDescription, IfcIdentifier xApplicableOccurrence, SET<IfcPropertySetDefinition> xHasPropertySets, LIST<IfcRepresentationMap> xRepresentationMaps, IfcLabel xTag, IfcLabel xElementType) {
		this.GlobalId=xGlobalId;
		this.OwnerHistory=xOwnerHistory;
		this.Name=xName;
		this.Description=xDescription;
		this.ApplicableOccurrence=xApplicableOccurrence;
		this.HasPropertySets=xHasPropertySets;
		this.RepresentationMaps=xRepresentationMaps;
		this.Tag=xTag;
		this.ElementType=xElementType;
		// Must follow the assignment of HasPropertySets, which linkInverses walks.
		linkInverses();
	}

	/**
	 * Entries 5 and 6 are unchecked casts that test only for SET and LIST. A wrong element type
	 * therefore fails later, when linkInverses iterates HasPropertySets.
	 */
	void initialize(ArrayList<CloneableObject> attributeList) {
		this.GlobalId=(IfcGloballyUniqueId)attributeList.get(0);
		this.OwnerHistory=(IfcOwnerHistory)attributeList.get(1);
		this.Name=(IfcLabel)attributeList.get(2);
		this.Description=(IfcText)attributeList.get(3);
		this.ApplicableOccurrence=(IfcIdentifier)attributeList.get(4);
		this.HasPropertySets=(SET<IfcPropertySetDefinition>)attributeList.get(5);
		this.RepresentationMaps=(LIST<IfcRepresentationMap>)attributeList.get(6);
		this.Tag=(IfcLabel)attributeList.get(7);
		this.ElementType=(IfcLabel)attributeList.get(8);
		linkInverses();
	}

	/**
	 * Runs the superclass teardown first, then forgets the listeners.
	 */
	void destruct() {
		super.destruct();
		listeners=null;
	}

	/**
	 * Walks each property set definition and creates its DefinesType_Inverse set on first use. A
	 * null or empty HasPropertySets links nothing, and RepresentationMaps gets no back-link here.
	 */
	private void linkInverses() {
		if (HasPropertySets!=null) {
			for (IfcPropertySetDefinition element : HasPropertySets) {
				if (element.DefinesType_Inverse==null) {
					element.DefinesType_Inverse=new SET();
				}
				element.DefinesType_Inverse.add(this);
			}
		}
	}

	String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	/**
	 * SET.class and LIST.class carry no element type, so element types appear only in the
	 * attributeNames strings.
	 */
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcIdentifier.class,
			SET.class,
			LIST.class,
			IfcLabel.class,
			IfcLabel.class
		};
	}

	/**
	 * Empty, so every attribute is written as its value or "$" unless a subclass lists names here
	 * to have them written as "*".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * With stepLineNumber 7 and every attribute null, the result is "#7=
	 * IFCFLOWSEGMENTTYPE($,$,$,$,$,$,$,$,$);", which has nine "$" separated by eight commas.
	 */
	public String getStepLine() {
		String stepLine="#"+stepLineNumber+"= ";
		stepLine=stepLine.concat("IFCFLOWSEGMENTTYPE(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine=stepLine.concat("*,");
		}
		else if (GlobalId!=null) {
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
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			stepLine=stepLine.concat("*,");
		}
		else if (ApplicableOccurrence!=null) {
			stepLine=stepLine.concat(""+((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
		}
		else {
			stepLine=stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			stepLine=stepLine.concat("*,");
		}
		else if (HasPropertySets!=null) {
			// The collection writes its own elements and is passed whether the element class is a
			// Java interface.
			stepLine=stepLine.concat(""+((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
		}
		else {
			stepLine=stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			stepLine=stepLine.concat("*,");
		}
		else if (RepresentationMaps!=null) {
			stepLine=stepLine.concat(""+((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");
		}
		else {
			stepLine=stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine=stepLine.concat("*,");
		}
		else if (Tag!=null) {
			stepLine=stepLine.concat(""+((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",");
		}
		else {
			stepLine=stepLine.concat("$,");
		}
		// ElementType is the last attribute, so no comma follows it.
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			stepLine=stepLine.concat("*");
		}
		else if (ElementType!=null) {
			stepLine=stepLine.concat(""+((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()));
		}
		else {
			stepLine=stepLine.concat("$");
		}
		stepLine=stepLine.concat(");");
		return stepLine;
	}

	/**
	 * References from other entities use only "#" and the number, whatever localreference is.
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
	 * The set is sized for one listener, and adding a duplicate listener has no effect.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners==null) {
			listeners=new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(listener);
	}

	/**
	 * Sets the listener set to null when it becomes empty, which keeps the null check in
	 * fireChangeEvent valid.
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
	 * Calls every registered listener with this object, in HashSet order.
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
	 * Each concrete subclass builds its own copy, because this abstract class cannot create an
	 * instance of itself.
	 */
	public abstract Object clone();

	public abstract Object shallowCopy();

	/**
	 * Prints the runtime subclass name, while getClassName always returns "IfcFlowSegmentType".
	 */
	public String toString() {
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcFlowSegmentType";
	}
}
