/*
 * Holds the nine attributes common to flow moving device type definitions, all inherited from
 * supertypes, and converts them to and from STEP text; concrete subclasses supply clone and
 * shallowCopy. Attributes come from the full constructor or from initialize with a parsed list.
 * Both then register this type in the DefinesType_Inverse set of each property set it lists.
 * getStepLine writes the numbered STEP line and getStepParameter the #number reference, both using
 * the number from setStepLineNumber. Change listeners live in a set that exists only while it is
 * non-empty and is cleared by destruct.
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

public abstract class IfcFlowMovingDeviceType extends IfcDistributionFlowElementType implements ClassInterface {

	/**
	 * Nine type names in STEP attribute order. The indexes in initialize(ArrayList), getNonInverseAttributeClasses() and getStepLine
	 * all rely on this order.
	 */
	private final static String[] attributeTypes = new String[] {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel" };

	/**
	 * Raw parameter list stored by setStepParameter and handed back unchanged; it is kept by
	 * reference and not read anywhere else in this class.
	 */
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Shared by the #n= line prefix and the #n reference; it is 0 until setStepLineNumber is
	 * called.
	 */
	protected int stepLineNumber;

	/**
	 * Because the class is abstract, this is reached only through a subclass constructor; it takes
	 * the nine attributes in STEP order and then links the property sets in HasPropertySets.
	 */
	public IfcFlowMovingDeviceType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType) {
		this.GlobalId = GlobalId; this.OwnerHistory = OwnerHistory; this.Name = Name; this.Description = Description; this.ApplicableOccurrence = ApplicableOccurrence; this.HasPropertySets = HasPropertySets; this.RepresentationMaps = RepresentationMaps; this.Tag = Tag; this.ElementType = ElementType;
		linkInverses();
	}

	public IfcFlowMovingDeviceType() {
	}

	@Override
	void initialize(ArrayList<CloneableObject> myAttributes) {
		// Positions 5 and 6 are cast to SET and LIST with erased element types, so only the
		// container class is checked here; a wrong element type surfaces later, for example as a
		// ClassCastException in linkInverses.
		this.GlobalId = (IfcGloballyUniqueId) myAttributes.get(0); this.OwnerHistory = (IfcOwnerHistory) myAttributes.get(1); this.Name = (IfcLabel) myAttributes.get(2); this.Description = (IfcText) myAttributes.get(3); this.ApplicableOccurrence = (IfcIdentifier) myAttributes.get(4); this.HasPropertySets = (SET<IfcPropertySetDefinition>) myAttributes.get(5); this.RepresentationMaps = (LIST<IfcRepresentationMap>) myAttributes.get(6); this.Tag = (IfcLabel) myAttributes.get(7); this.ElementType = (IfcLabel) myAttributes.get(8);
		linkInverses();
	}
	
	@Override
	void destruct() {
		// Parent teardown runs first, then the listeners are dropped so later change events reach
		// no one.
		super.destruct();
		this.listeners = null;
	}

	/*
	 * Registers this object in the inverse attributes of the objects it references.
	 */
	private void linkInverses() {
		if(this.HasPropertySets!=null) {
			// Each listed property set gets this type added to its DefinesType_Inverse, which is
			// created on first use; an empty HasPropertySets links nothing, and RepresentationMaps
			// is not linked back here.
			for(IfcPropertySetDefinition element : this.HasPropertySets) {
				if(element.DefinesType_Inverse==null) {
					element.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				element.DefinesType_Inverse.add(this);
			}
		}
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		return IfcFlowMovingDeviceType.attributeTypes;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// Entries 5 and 6 are the raw SET and LIST classes, so the element types are known only
		// from the strings in attributeTypes, such as SET<IfcPropertySetDefinition>.
		return new Class[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Returns a fresh empty set on each call, so no * is written unless a subclass overrides
		// this.
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		// Traced for number 7 with no attribute set: #7=
		// IFCFLOWMOVINGDEVICETYPE($,$,$,$,$,$,$,$,$); with nine $ in STEP order.
		String stepLine = new StringBuilder("#").append(stepLineNumber).append("= ").toString();
		
		stepLine = stepLine.concat("IFCFLOWMOVINGDEVICETYPE(");
		
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		} else if(this.GlobalId!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		} else if(this.OwnerHistory!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		} else if(this.Name!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		} else if(this.Description!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			stepLine = stepLine.concat("*,");
		} else if(this.ApplicableOccurrence!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			stepLine = stepLine.concat("*,");
		} else if(this.HasPropertySets!=null) {
			// For the aggregates the typed flag comes from the element class,
			// IfcPropertySetDefinition here and IfcRepresentationMap below, and the cast requires
			// the SET itself to implement RootInterface.
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			stepLine = stepLine.concat("*,");
		} else if(this.RepresentationMaps!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine = stepLine.concat("*,");
		} else if(this.Tag!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			// ElementType is the last attribute, so each branch ends the entity with ); rather
			// than a comma.
			stepLine = stepLine.concat("*);");
		} else if(this.ElementType!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface()))).append(");").toString());
		} else {
			stepLine = stepLine.concat("$);");
		}

		return stepLine;
	}

	@Override
	public String getStepParameter(boolean typedParameter) {
		// Flag ignored: the type is always referenced as #n.
		return (new StringBuilder("#").append(stepLineNumber)).toString();
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId is demanded; the other eight attributes, property sets and representation
		// maps included, are optional as far as this check goes.
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		return report;
	}

	@Override
	void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(listeners==null)
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners==null)
			return;
		listeners.remove(listener);
		// An emptied set goes back to null, so null keeps meaning no listeners.
		if(listeners.size()==0)
			listeners=null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if(listeners==null)
			return;
		// Passes this object to each listener in unspecified order; changing the listener set from
		// inside a callback may throw ConcurrentModificationException.
		for(ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}
	
	@Override
	abstract public Object clone();
	
	@Override
	abstract public Object shallowCopy();
	
	@Override
	public String toString() {
		// Prints the runtime subclass name after #n, because this abstract class is never the
		// runtime class; getClassName returns IfcFlowMovingDeviceType unless it is overridden.
		return (new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName())).toString();
	}
	
	@Override
	public String getClassName() {
		return "IfcFlowMovingDeviceType";
	}
}
