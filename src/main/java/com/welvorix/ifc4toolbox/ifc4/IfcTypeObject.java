package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Implementation of IFC class IfcTypeObject
 */
@SuppressWarnings("serial")
public class IfcTypeObject extends 
	IfcObjectDefinition
	implements ClassInterface {
	
	/**
	 * Holds the type name of each attribute, in the same order as getNonInverseAttributeClasses and the
	 * indices read by initialize.
	 */
	private static final String[] attributeNames = { 
		"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", 
	};
	
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;

	protected int stepLineNumber;

	// Attributes
	protected IfcIdentifier ApplicableOccurrence;
	// Attributes
	protected SET<IfcPropertySetDefinition> HasPropertySets;
	// Inverse Attributes
	protected SET<IfcRelDefinesByType> Types_Inverse;
	
	/**
	 * Creates a new empty IfcTypeObject object
	 */
	public IfcTypeObject() { }
	
	/**
	 * Creates a new IfcTypeObject object with the given parameters
	 * 
	 * @param GlobalId the GlobalId of the IfcTypeObject object. The global id must be a valid IFC globaly
	 * unique identifier. 
	 * @param OwnerHistory the OwnerHistory of the IfcTypeObject object. It contains information about
	 * who was the owner of the object when and what application was used to create or edit the object.
	 * @param Name the Name of the IfcTypeObject object. It can be an arbitrary string or null.
	 * @param Description the Description of the IfcTypeObject object. It can be an arbitrary string or null.
	 * @param ApplicableOccurrence the ApplicableOccurrence of the IfcTypeObject object.
	 * @param HasPropertySets the HasPropertySets of the IfcTypeObject object. It is a set of IfcPropertySetDefinition object.
	 * All included IfcPropertySetDefinition objects become assigned to the type.
	 */
	public IfcTypeObject( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets ) {
		// Fields are assigned directly, so no change event is fired. Each property set then gets
		// this type in its DefinesType_Inverse.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		linkPropertySets();
	}
	
	/**
	 * Sets all parameters at once
	 * 
	 * @param GlobalId the GlobalId of the IfcTypeObject object. The global id must be a valid IFC globaly
	 * unique identifier. 
	 * @param OwnerHistory the OwnerHistory of the IfcTypeObject object. It contains information about
	 * who was the owner of the object when and what application was used to create or edit the object.
	 * @param Name the Name of the IfcTypeObject object. It can be an arbitrary string or null.
	 * @param Description the Description of the IfcTypeObject object. It can be an arbitrary string or null.
	 * @param ApplicableOccurrence the ApplicableOccurrence of the IfcTypeObject object.
	 * @param HasPropertySets the HasPropertySets of the IfcTypeObject object. It is a set of IfcPropertySetDefinition object.
	 * All included IfcPropertySetDefinition objects become assigned to the type.
	 */
	public void setParameters( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets ) {
		// Unlike setHasPropertySets, this fires no change event.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		removeTypeLinks(this.HasPropertySets);
		this.HasPropertySets = HasPropertySets;
		linkPropertySets();
	}
	
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> attributes) {
		// Expects at least six entries in the order GlobalId, OwnerHistory, Name, Description,
		// ApplicableOccurrence, HasPropertySets. A shorter list throws IndexOutOfBoundsException,
		// and a wrong type at a position throws ClassCastException.
		int i = 0;
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(i++);
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(i++);
		this.Name = (IfcLabel)attributes.get(i++);
		this.Description = (IfcText)attributes.get(i++);
		this.ApplicableOccurrence = (IfcIdentifier)attributes.get(i++);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)attributes.get(i++);
		linkPropertySets();
	}
	
	/**
	 * Only listeners and the Types inverse are dropped. Back-links held by property sets stay in
	 * place.
	 */
	void destruct() {
		super.destruct();
		this.listeners = null;
		this.Types_Inverse = null;
	}
	
	/**
	 * Every element must be non-null, unlike in addTypeLink. The inverse set is created on first
	 * use.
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
			SET.class				
		};
	}
	
	/**
	 * An empty set means no attribute is written as "*".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/**
	 * Each slot is "*" if named by getRedefinedDerivedAttributeTypes, the value's step parameter
	 * if set, or "$" if null. The last slot closes with ");". With stepLineNumber 12 and only
	 * GlobalId set, the line ends ",$,$,$,$,$);".
	 */
	public String getStepLine() {
		String Line = "#" + stepLineNumber + "= ";
		Line = Line.concat("IFCTYPEOBJECT(");
		if ( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
			Line = Line.concat("*,");
		} else if ( GlobalId != null ) {
			// embedded is true only when the declared attribute type is a Java interface.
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
			Line = Line.concat("*);");
		} else if ( HasPropertySets != null ) {
			Line = Line.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ");");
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
		// The embedded flag is ignored, because an entity is always referenced by number. For
		// example, 12 gives "#12".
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

	/**
	 * Gets the Types_Inverse of the IfcTypeObject object
	 * 
	 * @return the Types_Inverse. Changes to the returned set do not affect the 
	 * original Types_Inverse.
	 */
	public SET<IfcRelDefinesByType> getTypes_Inverse() {
		// Returns null, not an empty set, when no relation was ever recorded.
		if ( Types_Inverse != null ) { return new SET<IfcRelDefinesByType>(Types_Inverse); }
		else { return null; }
	}

	/**
	 * Sets the ApplicableOccurrence of the IfcTypeObject object.
	 * 
	 * @param ApplicableOccurrence the ApplicableOccurrence of the IfcTypeObject 
	 * object. It can be null. The ApplicableOccurrence must be a valid IfcIdentifier.
	 */
	public void setApplicableOccurrence( IfcIdentifier ApplicableOccurrence ) {
		this.ApplicableOccurrence = ApplicableOccurrence;
		fireChangeEvent();
	}

	/**
	 * Gets the ApplicableOccurrence of the IfcTypeObject object
	 * 
	 * @return the ApplicableOccurrence
	 */
	public IfcIdentifier getApplicableOccurrence() {
		return ApplicableOccurrence;
	}

	/**
	 * Sets the HasPropertySets of the IfcTypeObject object.
	 * 
	 * @param HasPropertySets the HasPropertySets of the IfcTypeObject 
	 * object. It can be null.
	 */
	public void setHasPropertySets( SET<IfcPropertySetDefinition> HasPropertySets ) {
		// The old members are unlinked first, so they no longer list this type in
		// DefinesType_Inverse. The given set is stored itself, not copied, so later changes made
		// directly to it skip link upkeep.
		removeTypeLinks(this.HasPropertySets);
		this.HasPropertySets = HasPropertySets;
		addTypeLinks(this.HasPropertySets);
		fireChangeEvent();
	}

	/**
	 * Gets the HasPropertySets of the IfcTypeObject object
	 * 
	 * @return the HasPropertySets. Changes to the returned set do not affect the 
	 * original HasPropertySets.
	 */
	public SET<IfcPropertySetDefinition> getHasPropertySets() {
		if ( HasPropertySets != null ) { return new SET<IfcPropertySetDefinition>(HasPropertySets); }
		else { return null; }
	}
	
	/**
	 * Adds one IfcPropertySetDefinition object to HasPropertySets of the IfcTypeObject object.
	 * 
	 * @param HasPropertySets the IfcPropertySetDefinition object that is added to the
	 * HasPropertySets.
	 */
	public void addHasPropertySets( IfcPropertySetDefinition HasPropertySets ) {		
		// addTypeLink ignores a null argument.
		if ( this.HasPropertySets == null ) { this.HasPropertySets = new SET<IfcPropertySetDefinition>(); }
		this.HasPropertySets.add(HasPropertySets);
		addTypeLink(HasPropertySets);
		fireChangeEvent();
	}

	/**
	 * Adds a set of IfcPropertySetDefinition objects to HasPropertySets of the IfcTypeObject object.
	 * 
	 * @param HasPropertySets the set of IfcPropertySetDefinition objects that is added to the
	 * HasPropertySets. Must not be null. May be an empty set.
	 */
	public void addAllHasPropertySets( Collection<IfcPropertySetDefinition> HasPropertySets ) {
		if ( this.HasPropertySets == null ) { this.HasPropertySets = new SET<IfcPropertySetDefinition>(); }
		this.HasPropertySets.addAll(HasPropertySets);
		addTypeLinks(HasPropertySets);
		fireChangeEvent();
	}

	/**
	 * Removes all IfcPropertySetDefinition objects from the HasPropertySets of the IfcTypeObject object.
	 */
	public void clearHasPropertySets() {
		// No event fires when the set was never created. Afterwards the getter returns an empty
		// set rather than null.
		if ( HasPropertySets != null ) {
			removeTypeLinks(HasPropertySets);
			HasPropertySets.clear();
			fireChangeEvent();
		}
	}

	/**
	 * Removes one IfcPropertySetDefinition object from the HasPropertySets of the IfcTypeObject object.
	 * 
	 * @param HasPropertySets the IfcPropertySetDefinition object that is removed from the
	 * HasPropertySets.
	 */
	public void removeHasPropertySets( IfcPropertySetDefinition HasPropertySets ) {
		if ( this.HasPropertySets != null ) {
			this.HasPropertySets.remove(HasPropertySets);
			// The back-link is removed even if the argument was not a member of the set.
			removeTypeLink(HasPropertySets);
			fireChangeEvent();
		}
	}
	
	/**
	 * Removes a set of IfcPropertySetDefinition objects from the HasPropertySets of the IfcTypeObject object.
	 * 
	 * @param HasPropertySets the set of IfcPropertySetDefinition objects that is removed from the
	 * HasPropertySets.
	 */
	public void removeAllHasPropertySets( Collection<IfcPropertySetDefinition> HasPropertySets ) {
		if ( this.HasPropertySets != null ) {
			this.HasPropertySets.removeAll(HasPropertySets);
			removeTypeLinks(HasPropertySets);
			fireChangeEvent();
		}
	}
	
	private void addTypeLink(IfcPropertySetDefinition propertyset) {
		if (propertyset == null) return;
		if (propertyset.DefinesType_Inverse == null) {
			propertyset.DefinesType_Inverse = new SET<IfcTypeObject>();
		}
		propertyset.DefinesType_Inverse.add(this);
	}
	
	private void addTypeLinks(Collection<IfcPropertySetDefinition> propertysets) {
		if (propertysets == null) return;
		for (IfcPropertySetDefinition propertyset: propertysets) {
			addTypeLink(propertyset);
		}
	}
	
	private void removeTypeLink(IfcPropertySetDefinition propertyset) {
		if ((propertyset != null) && (propertyset.DefinesType_Inverse != null)) {
			propertyset.DefinesType_Inverse.remove(this);
		}
	}
	
	private void removeTypeLinks(Collection<IfcPropertySetDefinition> propertysets) {
		if (propertysets == null) return;
		for (IfcPropertySetDefinition propertyset: propertysets) {
			removeTypeLink(propertyset);
		}
	}
	
	/**
	 * Only GlobalId, index 0, is mandatory. All other attributes are optional.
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
		// Dropping the empty set lets fireChangeEvent return at once and avoids keeping an empty
		// set alive.
		if (listeners.size() == 0) listeners = null;
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	protected void fireChangeEvent() {
		if (listeners == null) return;
		// A listener that adds or removes listeners on this object during the callback makes the
		// HashSet iterator throw ConcurrentModificationException.
		for (ObjectChangeListener listener: listeners) {
			listener.ifcModelObjectChange(this);
		}
	}
	
	@SuppressWarnings("unchecked")
	public Object clone() {
		// The new object has no listeners, so its setters fire nothing. stepLineNumber stays 0 and
		// Types_Inverse is not copied. setHasPropertySets links the members of the cloned set to
		// the clone.
		IfcTypeObject clone = new IfcTypeObject();

		if (GlobalId != null) clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory != null) clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name != null) clone.setName((IfcLabel)Name.clone());
		if (Description != null) clone.setDescription((IfcText)Description.clone());
		if (ApplicableOccurrence != null) clone.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		if (HasPropertySets != null) clone.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());

		return clone;
	}

	public Object shallowCopy() {
		// The copy stores the same HasPropertySets instance as this object, so adding to or
		// removing from either one changes both. Only the object called gets its links updated.
		IfcTypeObject copy = new IfcTypeObject();

		if (GlobalId != null) copy.setGlobalId(GlobalId);
		if (OwnerHistory != null) copy.setOwnerHistory(OwnerHistory);
		if (Name != null) copy.setName(Name);
		if (Description != null) copy.setDescription(Description);
		if (ApplicableOccurrence != null) copy.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets != null) copy.setHasPropertySets(HasPropertySets);

		return copy;
	}
	
	/**
	 * Returns a human readable string representation of the object.
	 * @return A human readable string representation of the object.
	 */
	public String toString() {
		// Uses the runtime class, so a subclass prints its own name. getClassName returns a fixed
		// string.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcTypeObject";
	}

}
