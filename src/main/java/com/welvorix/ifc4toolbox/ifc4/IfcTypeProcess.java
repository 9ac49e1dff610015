package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Implementation of IFC class IfcTypeProcess
 */
@SuppressWarnings("serial")
public abstract class IfcTypeProcess extends 
	IfcTypeObject
	implements IfcProcessSelect, ClassInterface {
	
	/**
	 * Nine type names. The first six match IfcTypeObject, followed by Identification,
	 * LongDescription and ProcessType.
	 */
	private static final String[] attributeNames = { 
		"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "IfcIdentifier", "IfcText", "IfcLabel", 
	};
	
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Because IfcTypeObject's setters call fireChangeEvent virtually, they reach the override
	 * below and notify the listeners kept here.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * This hides IfcTypeObject.stepLineNumber. The overriding getStepLineNumber and
	 * setStepLineNumber below read and write this field, and the inherited toString reaches it
	 * through them.
	 */
	protected int stepLineNumber;

	// Attributes
	protected IfcIdentifier Identification;
	// Attributes
	protected IfcText LongDescription;
	// Attributes
	protected IfcLabel ProcessType;
	// Inverse Attributes
	protected SET<IfcRelAssignsToProcess> OperatesOn_Inverse;
	
	/**
	 * Creates a new empty IfcTypeProcess object
	 */
	public IfcTypeProcess() { }
	
	/**
	 * Creates a new IfcTypeProcess object with the given parameters
	 * 
	 * @param GlobalId the GlobalId of the IfcTypeProcess object. The global id must be a valid IFC globaly
	 * unique identifier. 
	 * @param OwnerHistory the OwnerHistory of the IfcTypeProcess object. It contains information about
	 * who was the owner of the object when and what application was used to create or edit the object.
	 * @param Name the Name of the IfcTypeProcess object. It can be an arbitrary string or null.
	 * @param Description the Description of the IfcTypeProcess object. It can be an arbitrary string or null.
	 * @param ApplicableOccurrence the ApplicableOccurrence of the IfcTypeProcess object.
	 * @param HasPropertySets the HasPropertySets of the IfcTypeProcess object. It is a set of IfcPropertySetDefinition object.
	 * All included IfcPropertySetDefinition objects become assigned to the type.
	 * @param Identification the Identification of the IfcTypeProcess object. It can be an arbitrary string or null.
	 * @param LongDescription the LongDescription of the IfcTypeProcess object. It can be an arbitrary string or null.
	 * @param ProcessType the ProcessType of the IfcTypeProcess object. It can be an arbitrary string or null.
	 */
	public IfcTypeProcess( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, IfcIdentifier Identification, IfcText LongDescription, IfcLabel ProcessType ) {
		// Sets the inherited fields directly and fires no change event. Property sets are linked
		// back to this type.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.Identification = Identification;
		this.LongDescription = LongDescription;
		this.ProcessType = ProcessType;
		linkPropertySets();
	}
	
	/**
	 * Sets all parameters at once
	 * 
	 * @param GlobalId the GlobalId of the IfcTypeProcess object. The global id must be a valid IFC globaly
	 * unique identifier. 
	 * @param OwnerHistory the OwnerHistory of the IfcTypeProcess object. It contains information about
	 * who was the owner of the object when and what application was used to create or edit the object.
	 * @param Name the Name of the IfcTypeProcess object. It can be an arbitrary string or null.
	 * @param Description the Description of the IfcTypeProcess object. It can be an arbitrary string or null.
	 * @param ApplicableOccurrence the ApplicableOccurrence of the IfcTypeProcess object.
	 * @param HasPropertySets the HasPropertySets of the IfcTypeProcess object. It is a set of IfcPropertySetDefinition object.
	 * All included IfcPropertySetDefinition objects become assigned to the type.
	 * @param Identification the Identification of the IfcTypeProcess object. It can be an arbitrary string or null.
	 * @param LongDescription the LongDescription of the IfcTypeProcess object. It can be an arbitrary string or null.
	 * @param ProcessType the ProcessType of the IfcTypeProcess object. It can be an arbitrary string or null.
	 */
	public void setParameters( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, IfcIdentifier Identification, IfcText LongDescription, IfcLabel ProcessType ) {
		// Old property sets keep their back-links, and no change event is fired.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.Identification = Identification;
		this.LongDescription = LongDescription;
		this.ProcessType = ProcessType;
		linkPropertySets();
	}
	
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> attributes) {
		// Expects at least nine entries in the order listed under the index comments below. A
		// missing entry throws IndexOutOfBoundsException, and a wrong type throws
		// ClassCastException.
		int i = 0;
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(i++);
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(i++);
		this.Name = (IfcLabel)attributes.get(i++);
		this.Description = (IfcText)attributes.get(i++);
		this.ApplicableOccurrence = (IfcIdentifier)attributes.get(i++);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)attributes.get(i++);
		this.Identification = (IfcIdentifier)attributes.get(i++);
		this.LongDescription = (IfcText)attributes.get(i++);
		this.ProcessType = (IfcLabel)attributes.get(i++);
		linkPropertySets();
	}
	
	/**
	 * Only listeners and the OperatesOn inverse are dropped here. The superclass call drops
	 * Types_Inverse.
	 */
	void destruct() {
		super.destruct();
		this.listeners = null;
		this.OperatesOn_Inverse = null;
	}
	
	/**
	 * Same linking as IfcTypeObject, whose method is private and cannot be called from here.
	 * Elements must be non-null.
	 */
	private void linkPropertySets() {
		if (this.HasPropertySets == null) return;
		for (IfcPropertySetDefinition propertyset: HasPropertySets) {
			if (propertyset.DefinesType_Inverse == null) propertyset.DefinesType_Inverse = new SET<IfcTypeObject>();
			propertyset.DefinesType_Inverse.add(this);
		}
	}
	
	String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}
	
	@SuppressWarnings("unchecked")
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcIdentifier.class,
			SET.class,
			IfcIdentifier.class,
			IfcText.class,
			IfcLabel.class				
		};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/**
	 * Nine slots, where HasPropertySets is now followed by "," and ProcessType closes with ");".
	 * With stepLineNumber 30 and only GlobalId set, the line ends ",$,$,$,$,$,$,$,$);".
	 */
	public String getStepLine() {
		String Line = "#" + stepLineNumber + "= ";
		Line = Line.concat("IFCTYPEPROCESS(");
		if ( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
			Line = Line.concat("*,");
		} else if ( GlobalId != null ) {
			Line = Line.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		} else {
			Line = Line.concat("$,");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) {
			Line = Line.concat("*,");
		} else if ( OwnerHistory != null ) {
			Line = Line.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		} else {
			Line = Line.concat("$,");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("Name") ) {
			Line = Line.concat("*,");
		} else if ( Name != null ) {
			Line = Line.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else {
			Line = Line.concat("$,");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("Description") ) {
			Line = Line.concat("*,");
		} else if ( Description != null ) {
			Line = Line.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		} else {
			Line = Line.concat("$,");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence") ) {
			Line = Line.concat("*,");
		} else if ( ApplicableOccurrence != null ) {
			Line = Line.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		} else {
			Line = Line.concat("$,");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("HasPropertySets") ) {
			Line = Line.concat("*,");
		} else if ( HasPropertySets != null ) {
			Line = Line.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
		} else {
			Line = Line.concat("$,");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("Identification") ) {
			Line = Line.concat("*,");
		} else if ( Identification != null ) {
			Line = Line.concat(((RootInterface)Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		} else {
			Line = Line.concat("$,");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("LongDescription") ) {
			Line = Line.concat("*,");
		} else if ( LongDescription != null ) {
			Line = Line.concat(((RootInterface)LongDescription).getStepParameter(IfcText.class.isInterface()) + ",");
		} else {
			Line = Line.concat("$,");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("ProcessType") ) {
			Line = Line.concat("*);");
		} else if ( ProcessType != null ) {
			Line = Line.concat(((RootInterface)ProcessType).getStepParameter(IfcLabel.class.isInterface()) + ");");
		} else {
			Line = Line.concat("$);");
		}
		return Line;
	}
	
	/**
	 * Returns a reference to the step line of this object
	 * 
	 * @return "#" followed by the step line number.
	 */
	public String getStepParameter(boolean embedded) {
		// The embedded flag is ignored. For example, 30 gives "#30".
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	// 0 GlobalId     : derived:false, optional:false
	// 1 OwnerHistory     : derived:false, optional:true
	// 2 Name     : derived:false, optional:true
	// 3 Description     : derived:false, optional:true
	// 4 ApplicableOccurrence     : derived:false, optional:true
	// 5 HasPropertySets     : derived:false, optional:true
	// 6 Identification     : derived:false, optional:true
	// 7 LongDescription     : derived:false, optional:true
	// 8 ProcessType     : derived:false, optional:true

	/**
	 * Gets the OperatesOn_Inverse of the IfcTypeProcess object
	 * 
	 * @return the OperatesOn_Inverse. Changes to the returned set do not affect the 
	 * original OperatesOn_Inverse.
	 */
	public SET<IfcRelAssignsToProcess> getOperatesOn_Inverse() {
		// Returns a copy, or null when no relation was ever recorded.
		if ( OperatesOn_Inverse != null ) { return new SET<IfcRelAssignsToProcess>(OperatesOn_Inverse); }
		else { return null; }
	}

	/**
	 * Sets the Identification of the IfcTypeProcess object.
	 * 
	 * @param Identification the Identification of the IfcTypeProcess 
	 * object. It can be null. The Identification must be a valid IfcIdentifier.
	 */
	public void setIdentification( IfcIdentifier Identification ) {
		// Fires to the listeners registered on this object.
		this.Identification = Identification;
		fireChangeEvent();
	}

	/**
	 * Gets the Identification of the IfcTypeProcess object
	 * 
	 * @return the Identification
	 */
	public IfcIdentifier getIdentification() {
		return Identification;
	}

	/**
	 * Sets the LongDescription of the IfcTypeProcess object.
	 * 
	 * @param LongDescription the LongDescription of the IfcTypeProcess 
	 * object. It can be null. The LongDescription must be a valid IfcText.
	 */
	public void setLongDescription( IfcText LongDescription ) {
		this.LongDescription = LongDescription;
		fireChangeEvent();
	}

	/**
	 * Gets the LongDescription of the IfcTypeProcess object
	 * 
	 * @return the LongDescription
	 */
	public IfcText getLongDescription() {
		return LongDescription;
	}

	/**
	 * Sets the ProcessType of the IfcTypeProcess object.
	 * 
	 * @param ProcessType the ProcessType of the IfcTypeProcess 
	 * object. It can be null. The ProcessType must be a valid IfcLabel.
	 */
	public void setProcessType( IfcLabel ProcessType ) {
		this.ProcessType = ProcessType;
		fireChangeEvent();
	}

	/**
	 * Gets the ProcessType of the IfcTypeProcess object
	 * 
	 * @return the ProcessType
	 */
	public IfcLabel getProcessType() {
		return ProcessType;
	}
	
	/**
	 * Only GlobalId is mandatory. Identification, LongDescription and ProcessType are optional.
	 */
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}
	
	ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Sized for a single listener with load factor 1, so the set grows only once a second
		// listener is added.
		if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1);  
		listeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;  
		listeners.remove(listener);
		// Dropping the empty set lets fireChangeEvent return at once.
		if (listeners.size() == 0) listeners = null;
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	protected void fireChangeEvent() {
		if (listeners == null) return;
		// A listener that changes this set during the callback makes the iterator throw
		// ConcurrentModificationException.
		for (ObjectChangeListener listener: listeners) {
			listener.ifcModelObjectChange(this);
		}
	}
	
	/**
	 * Concrete subclasses must supply clone and shallowCopy, because IfcTypeObject's versions
	 * would build a plain IfcTypeObject.
	 */
	public abstract Object clone();

	public abstract Object shallowCopy();
	
	/**
	 * Returns a human readable string representation of the object.
	 * @return A human readable string representation of the object.
	 */
	public String toString() {
		// Prints the concrete runtime class, for example "#30 " followed by the subclass name.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcTypeProcess";
	}

}
