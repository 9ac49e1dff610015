package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * This entity defines the common attributes which apply to occurrences of flow controllers that belong to the same type.
 * 
 * 
 * NOTE Concerning gender. IfcFlowController (and its subtypes) behave like furniture (IfcFurniture) with respect to their placement. They can allow to connect to a port (but in contrary to furniture, where ports are not defined), but they don't have to. That is the major difference from an IfcDistributionControlElement, which inhibits the IfcControllerTypeEnum (including its attributes) as well as the multiple sockets of gender (and also does not behave like furniture).
 * 
 */
public abstract class IfcFlowControllerType extends IfcDistributionFlowElementType implements ClassInterface  {
	/** List of attribute names */
	private static final String[] attributeNames = new String[] {"IfcGloballyUniqueId",  "IfcOwnerHistory",  "IfcLabel",  "IfcText",  "IfcIdentifier",  "SET<IfcPropertySetDefinition>",  "LIST<IfcRepresentationMap>",  "IfcLabel",  "IfcLabel"};
	
	
	/** objects created/parsed in the order of attributes for the class */
	private ArrayList<CloneableObject> attributeList=null;
	/** registered listeners */
	private HashSet<ObjectChangeListener> listeners=null;
	/** Cache for STEP line number */
	protected int stepLineNumber;

	// ==========================================================================
	// empty Constructor
	/**
	 * Creates new IfcFlowControllerType
	 */
	public IfcFlowControllerType() {
	}


	/** Creates IfcFlowControllerType specifying all attributes. */
	public IfcFlowControllerType (
			IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			IfcIdentifier ApplicableOccurrence,
			SET<IfcPropertySetDefinition> HasPropertySets,
			LIST<IfcRepresentationMap> RepresentationMaps,
			IfcLabel Tag,
			IfcLabel ElementType
	){
		// Fields are assigned directly, and all are set before linkInverses reads HasPropertySets.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		// Only HasPropertySets gets a back-link. Representation maps are not linked back to this
		// type.
		this.linkInverses();
	}

	/** Fill object with attributes, attributes in general contain instances of ParameterInterface. */
	void initialize(ArrayList<CloneableObject> attributes) {
		// Nine entries are read in the order of attributeNames. A shorter list throws
		// IndexOutOfBoundsException.
		this.GlobalId=(IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory=(IfcOwnerHistory)attributes.get(1);
		this.Name=(IfcLabel)attributes.get(2);
		this.Description=(IfcText)attributes.get(3);
		this.ApplicableOccurrence=(IfcIdentifier)attributes.get(4);
		// Only the SET and LIST container types are checked at runtime. A wrong element type
		// surfaces later as a ClassCastException when the collection is iterated.
		this.HasPropertySets=(SET<IfcPropertySetDefinition>)attributes.get(5);
		this.RepresentationMaps=(LIST<IfcRepresentationMap>)attributes.get(6);
		this.Tag=(IfcLabel)attributes.get(7);
		this.ElementType=(IfcLabel)attributes.get(8);
		this.linkInverses();
	}

	/** Clear all caches, for internal use only. */
	void destruct(){
		super.destruct();
		this.listeners=null;
	}

	/** Link/add inverse attributes, for internal use only. */
	private void linkInverses() {
		if (HasPropertySets!=null){
			// An empty set adds nothing. Each property set gains this type in DefinesType_Inverse,
			// and that set is created on first use.
			for (IfcPropertySetDefinition i:HasPropertySets) {
				if (i.DefinesType_Inverse==null) {
					i.DefinesType_Inverse=new SET<IfcTypeObject>();
				}
				i.DefinesType_Inverse.add(this);
			}
		}
	}

	//----------------------------------------------------------------------------
	
	/** List of attribute names, for internal use only. */
	String[] getNonInverseAttributeTypes() { return attributeNames; }
	/** List of attribute class types, for internal use only. */
	@SuppressWarnings("unchecked")
	Class<?>[] getNonInverseAttributeClasses() { return new Class<?>[] {IfcGloballyUniqueId.class,    IfcOwnerHistory.class,    IfcLabel.class,    IfcText.class,    IfcIdentifier.class,    SET.class,    LIST.class,    IfcLabel.class,    IfcLabel.class}; }

	//----------------------------------------------------------------------------

	/** Create empty HashSet for derived attribute redefinition tests, for internal use only. */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {HashSet<String> eset=null; return eset= new HashSet<String>();}


	//----------------------------------------------------------------------------

	/** Create a line in STEP syntax that represents the content of the object.*/
	public String getStepLine() {
		// With line number 7 and all attributes unset, the result is "#7=
		// IFCFLOWCONTROLLERTYPE($,$,$,$,$,$,$,$,$);".
		String line = "#"+stepLineNumber+"= ";
		line += "IFCFLOWCONTROLLERTYPE(";

		// Class attributes
		// GlobalId
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			line += "*,";
		} else if (GlobalId!=null) {
			line += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// OwnerHistory
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			line += "*,";
		} else if (OwnerHistory!=null) {
			line += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// Name
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			line += "*,";
		} else if (Name!=null) {
			line += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// Description
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")) {
			line += "*,";
		} else if (Description!=null) {
			line += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// ApplicableOccurrence
		if (this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			line += "*,";
		} else if (ApplicableOccurrence!=null) {
			line += ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// HasPropertySets
		if (this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			line += "*,";
		} else if (HasPropertySets!=null) {
			// The aggregate writes itself. The flag comes from the element type,
			// IfcPropertySetDefinition, not from SET.
			line += ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// RepresentationMaps
		if (this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			line += "*,";
		} else if (RepresentationMaps!=null) {
			line += ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// Tag
		if (this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
			line += "*,";
		} else if (Tag!=null) {
			line += ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",";
		} else {
			line += "$,";
		}
		// ElementType
		if (this.getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			// ElementType is last and closes the record with ");".
			line += "*);";
		} else if (ElementType!=null) {
			line += ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+");";
		} else {
			line += "$);";
		}

		return line;
	}

	/** Create a string in STEP syntax that represents the content of the object in a parameter-list.*/
	public String getStepParameter(boolean writeType) {
		return "#"+stepLineNumber;
	}

	/** Return the line number for this instance. */
	public int getStepLineNumber() { return stepLineNumber; }

	/** Set the line number for this instance. */
	void setStepLineNumber(int stepLineNumber) { this.stepLineNumber=stepLineNumber; }

	/** Check if demanded attributes are set. */
	AttributeCheckReport checkDemandedAttributes() {
		// Only GlobalId is demanded. The property sets and representation maps may be null.
		AttributeCheckReport ret=null; ret = new AttributeCheckReport();

		// GlobalId
		ret.addDemandedAttribute("GlobalId", GlobalId!=null);
		return ret;
	}

	//----------------------------------------------------------------------------
	// internal methods

	/** Set the attribute list, for internal use only. */
	void setStepParameter(ArrayList<CloneableObject> attributeList){ this.attributeList=attributeList; }
	/** Get access to the attribute list, for internal use only. */
	ArrayList<CloneableObject> getStepParameter(){ return this.attributeList; }

	/** Add listener to instance, the listener will be notified if the instance is changed. */
	public void addObjectChangeListener(ObjectChangeListener o) {
		if (listeners==null){
			listeners=new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(o);
	}
	/** Remove listener from instance. */
	public void removeObjectChangeListener(ObjectChangeListener o) {
		if (listeners==null) {return;}
		listeners.remove(o);
		if (listeners.size()==0){
			listeners=null;
		}
	}
	/** Remove all listeners */
	public void removeAllObjectChangeListeners() { listeners=null; }
	/** Notify listeners */
	protected void fireChangeEvent() {
		if (listeners==null) {return;}
		// Listeners are called in unspecified order, and they must not change this listener set
		// during the loop.
		for (ObjectChangeListener l:listeners) {
			l.ifcModelObjectChange(this);
		}
	}

	//----------------------------------------------------------------------------

	/** Create a copy of this object. */
	public abstract Object clone();

	/** Create a shallow (referenced attributes) copy of this object */
	public abstract Object shallowCopy();

	/** Returns a string with the line number and the type of this object. */
	public String toString() {
		// The class is abstract, so this always names the concrete subclass, while getClassName
		// stays "IfcFlowControllerType".
		return "#"+ this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	/** Return the name of this class. */
	public String getClassName() {
		return "IfcFlowControllerType";
	}

}
