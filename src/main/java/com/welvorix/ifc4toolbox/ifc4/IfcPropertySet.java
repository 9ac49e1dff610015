/*
 * Models a property set that holds a set of IfcProperty objects and keeps each property's
 * PartOfPset_Inverse in step with that set. The constructor, setParameters and initialize register
 * this object in the inverse of each member. setHasProperties and the add, remove and clear
 * methods first drop it from the inverses of members that leave, then add it to those of members
 * that arrive. The public mutators then notify the registered ObjectChangeListeners. getStepLine,
 * getStepParameter and checkDemandedAttributes read the current values to write and check the STEP
 * record.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class IfcPropertySet extends IfcPropertySetDefinition implements ClassInterface{
	/**
	 * These are type names per position, not attribute names. Their order must match
	 * initialize, getNonInverseAttributeClasses and getStepLine.
	 */
	private static final String[] attributeNames = new String[]{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"SET<IfcProperty>"
	};
	private ArrayList<CloneableObject> attributeList = null; //contains the attribute values in a list
	/**
	 * Separate from the private listener set of IfcPropertySetDefinition; the listener methods
	 * here override the parent's and use only this field, which is null while no listener is
	 * registered.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Hides the parent's field of the same name; the line-number methods, getStepLine and
	 * getStepParameter in this class all use this one.
	 */
	protected int stepLineNumber;
	/**
	 * Null means unset, which checkDemandedAttributes reports as missing.
	 */
	protected SET<IfcProperty> HasProperties;
	
	public IfcPropertySet() {
		super();
	}
	
	public IfcPropertySet(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, SET<IfcProperty> HasProperties) {
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.HasProperties = HasProperties;
		// The given set is stored as is, then this object is registered in the PartOfPset inverse
		// of each member.
		updateInverses();
	}
	
	/**
	 * Old HasProperties members lose their inverse entry here before the new set is
	 * registered.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, SET<IfcProperty> HasProperties) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		// Must run before the field is overwritten, since the old members are unreachable
		// afterwards; with old {a,b} and new {b,c}, a loses its entry, b is removed and re-added
		// by updateInverses, and c gains one.
		removeInverses(this.HasProperties);
		this.HasProperties = HasProperties;
		updateInverses();
	}
	
	/**
	 * Expects at least five values in attributeNames order; a value of the wrong type throws
	 * ClassCastException, but the SET cast at index 4 is unchecked and does not check element
	 * types.
	 */
	final void initialize(ArrayList<CloneableObject> attributes) {
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		this.Name = (IfcLabel)attributes.get(2);
		this.Description = (IfcText)attributes.get(3);
		this.HasProperties = (SET<IfcProperty>)attributes.get(4);
		updateInverses();
	}
	
	final void destruct() {
		// The parent's destruct clears its own listeners and inverse sets; this line clears the
		// separate listener set of this class.
		super.destruct();
		this.listeners = null;
	}
	
	// registers this set in the PartOfPset inverse of every contained property
	private void updateInverses() {
		if (HasProperties != null) {
			Iterator<IfcProperty> iterator = HasProperties.iterator();
			while(iterator.hasNext()) {
				IfcProperty dest = iterator.next();
				// The inverse set is created lazily on a property's first membership.
				if (dest.PartOfPset_Inverse == null)
					dest.PartOfPset_Inverse = new SET<IfcPropertySet>();
				dest.PartOfPset_Inverse.add(this);
			}
		}
	}
	
	final String[] getNonInverseAttributeTypes() {
		return IfcPropertySet.attributeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] classes = new Class[5];
		classes[0] = IfcGloballyUniqueId.class;
		classes[1] = IfcOwnerHistory.class;
		classes[2] = IfcLabel.class;
		classes[3] = IfcText.class;
		// Raw SET class; the element type appears only in attributeNames.
		classes[4] = SET.class;
		return classes;
	}
	
	/**
	 * Empty here, so each attribute in getStepLine takes the value or $ branch; an override naming
	 * an attribute makes it print * instead.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/**
	 * Each attribute becomes *, its own parameter text, or $ when null, with commas between and
	 * ");" after the last; with stepLineNumber 12 and all attributes null the result is "#12=
	 * IFCPROPERTYSET($,$,$,$,$);".
	 */
	public String getStepLine() {
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCPROPERTYSET(");
		// The flag passed to getStepParameter is true only when the declared attribute type is an
		// interface, so only such values are written in typed form.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			line = line.concat("*,");
		else if (GlobalId != null)
			line = line.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			line = line.concat("*,");
		else if (OwnerHistory != null)
			line = line.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			line = line.concat("*,");
		else if (Name != null)
			line = line.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			line = line.concat("*,");
		else if (Description != null)
			line = line.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("HasProperties"))
			line = line.concat("*);");
		else if (HasProperties != null)
			line = line.concat(((RootInterface)HasProperties).getStepParameter(IfcProperty.class.isInterface()) + ");");
		else
			line = line.concat("$);");
		return line;
	}
	
	/**
	 * An entity is always written as a reference to its own record, for example "#12", so
	 * typedParameter is ignored.
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#" + stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	* Setter for attribute HasProperties
	* 
	* @param HasProperties
	*/
	public void setHasProperties(SET<IfcProperty> HasProperties) {
		// Old members lose their inverse entry before the field changes, and the new members gain
		// it afterwards.
		removeInverses(this.HasProperties);
		this.HasProperties = HasProperties;
		addInverses(this.HasProperties);
		fireChangeEvent();
	}
	
	/**
	* Getter for attribute HasProperties
	* 
	* @return HasProperties
	*/
	public SET<IfcProperty> getHasProperties() {
		// Returns a new SET built from the field rather than the field itself, and null rather
		// than an empty set when unset.
		if (HasProperties != null)
			return new SET<IfcProperty>(HasProperties);
		return null;
	}
	
	/**
	* Add dest to HasProperties and this to inverse attribute PartOfPset in IfcProperty (property)
	* 
	* @param dest
	*/
	public void addHasProperties(IfcProperty dest) {
		if (HasProperties == null) {
			HasProperties = new SET<IfcProperty>();
		}
		HasProperties.add(dest);
		// addInverse ignores a null dest.
		addInverse(dest);
		fireChangeEvent();
	}
	
	/**
	* Add all dest to HasProperties and this to inverse attribute PartOfPset in corresponding IfcProperty (property)
	* 
	* @param dest
	*/
	public void addAllHasProperties(Collection<IfcProperty> dest) {
		if (HasProperties == null) {
			HasProperties = new SET<IfcProperty>();
		}
		HasProperties.addAll(dest);
		addInverses(dest);
		fireChangeEvent();
	}
	
	/**
	* Remove all HasProperties and this from inverse attribute PartOfPset in corresponding IfcProperty (property)
	*/
	 public void clearHasProperties() {
		if (HasProperties != null) {
			// Inverses are removed before clear(), which would otherwise leave nothing to iterate.
			// The set stays non-null and empty, so checkDemandedAttributes still counts it as present.
			removeInverses(HasProperties);
			HasProperties.clear();
			fireChangeEvent();
		}
	}
	
	 /**
	* Remove dest from HasProperties and this from inverse attribute PartOfPset in IfcProperty (property)
	* 
	* @param dest
	*/
	public void removeHasProperties(IfcProperty dest) {
		if (HasProperties != null) {
			HasProperties.remove(dest);
			// Runs even when dest was not a member, so removing {a,x} when only a is a member
			// takes this out of both a's and x's inverse.
			removeInverse(dest);
			fireChangeEvent();
		}
	}
	
	/**
	* Remove all dest from HasProperties and this from inverse attribute PartOfPset in corresponding IfcProperty (property)
	*/
	public void removeAllHasProperties(Collection<IfcProperty> dest) {
		if (HasProperties != null) {
			HasProperties.removeAll(dest);
			removeInverses(dest);
			fireChangeEvent();
		}
	}
	
	private void addInverse(IfcProperty dest) {
		if (dest != null) {
			if (dest.PartOfPset_Inverse == null)
				dest.PartOfPset_Inverse = new SET<IfcPropertySet>();
			dest.PartOfPset_Inverse.add(this);
		}
	}
	
	private void addInverses(Collection<IfcProperty> dest) {
		if (dest != null) {
			Iterator<IfcProperty> iterator = dest.iterator();
			while(iterator.hasNext()) {
				IfcProperty dest_value = iterator.next();
				addInverse(dest_value);
			}
		}
	}
	
	private void removeInverse(IfcProperty dest) {
		if (dest != null) {
			if (dest.PartOfPset_Inverse != null)
				dest.PartOfPset_Inverse.remove(this);
		}
	}
	
	private void removeInverses(Collection<IfcProperty> dest) {
		if (dest != null) {
			Iterator<IfcProperty> iterator = dest.iterator();
			while(iterator.hasNext()) {
				IfcProperty dest_value = iterator.next();
				removeInverse(dest_value);
			}
		}
	}
	
	/**
	 * Only GlobalId and HasProperties are demanded; OwnerHistory, Name and Description may be
	 * null.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("HasProperties", HasProperties != null);
		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		// Keeps the list reference as given; getStepParameter returns that same list.
		this.attributeList = attributeList;
	}
	
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// Initial capacity 1 with load factor 1.0 keeps the set small for the usual single
			// listener.
			listeners = new HashSet<ObjectChangeListener>(1, (float)1);
		}
		listeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
		// Replacing an empty set with null lets fireChangeEvent return at its null check.
		if (listeners.size() == 0)
			listeners = null;
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null) return;
		// Listeners are called in HashSet order, which is unspecified.
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		while(iterator.hasNext()) {
			ObjectChangeListener listener = iterator.next();
			listener.ifcModelObjectChange(this);
		}
	}
    
	@Override
	public Object clone() {
		// Values go through the setters, so setHasProperties registers the copy in the inverse of
		// each member of the cloned set.
		IfcPropertySet copy = new IfcPropertySet();
		if (this.GlobalId != null)
			copy.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null)
			copy.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null)
			copy.setName((IfcLabel)this.Name.clone());
		if (this.Description != null)
			copy.setDescription((IfcText)this.Description.clone());
		if (this.HasProperties != null)
			copy.setHasProperties((SET<IfcProperty>)this.HasProperties.clone());
		return copy;
	}
	
	@Override
	public Object shallowCopy() {
		// The copy holds the same attribute objects, including the very same HasProperties set, so
		// later adds or removes through either object change the set both see.
		IfcPropertySet copy = new IfcPropertySet();
		if (this.GlobalId != null)
			copy.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null)
			copy.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null)
			copy.setName(this.Name);
		if (this.Description != null)
			copy.setDescription(this.Description);
		if (this.HasProperties != null)
			copy.setHasProperties(this.HasProperties);
		return copy;
	}
	
	public String toString() {
		// Uses the runtime class name, so a subclass prints its own name, for example "#12
		// IfcPropertySet", whereas getClassName returns a fixed string.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcPropertySet";
	}
	
}
