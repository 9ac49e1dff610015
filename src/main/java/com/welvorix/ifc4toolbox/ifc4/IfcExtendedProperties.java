package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

// ENTITY IfcExtendedProperties

public abstract class IfcExtendedProperties extends IfcPropertyAbstraction implements ClassInterface {
	/**
	 * Order used by initialize(ArrayList), getNonInverseAttributeClasses() and getStepLine; all three must stay aligned with it.
	 */
	private static final String[] attributeTypes = {"IfcIdentifier","IfcText","SET<IfcProperty>"};
	
	private ArrayList<CloneableObject> attributes = null;
	
	private HashSet<ObjectChangeListener> changeListeners = null;
	
	protected int stepLineNumber;
	protected IfcIdentifier Name;
	protected IfcText Description;
	/**
	 * Demanded attribute: checkDemandedAttributes() reports it as missing while it is null.
	 */
	protected SET<IfcProperty> Properties;
	
	public IfcExtendedProperties() {
	}
	
	/**
	 * Assigns all three fields as given and fires no change event.
	 */
	public IfcExtendedProperties(IfcIdentifier _Name, IfcText _Description, SET<IfcProperty> _Properties) {
		Name = _Name;
		Description = _Description;
		Properties = _Properties;
	}
	
	public void setParameters(IfcIdentifier _Name, IfcText _Description, SET<IfcProperty> _Properties) {
		Name = _Name;
		Description = _Description;
		Properties = _Properties;
	}
	
	@Override
	void initialize(ArrayList<CloneableObject> list) {
		// Reads positions 0 to 2. A shorter list throws IndexOutOfBoundsException, and an entry of
		// the wrong type throws ClassCastException.
		Name = (IfcIdentifier)list.get(0);
		Description = (IfcText)list.get(1);
		Properties = (SET<IfcProperty>)list.get(2);
	}
	
	@Override
	void destruct() {
		// Runs the inherited reset first, then drops the listeners, which are private to this
		// class.
		super.destruct();
		changeListeners = null;
	}
	
	@Override
	String[] getNonInverseAttributeTypes() {
		return this.attributeTypes;
	}
	
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { IfcIdentifier.class, IfcText.class, SET.class };
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty, so getStepLine never writes "*" for these attributes unless a subclass overrides
		// this.
		return new HashSet<String>();
	}
	
	
	@Override
	public String getStepLine(){
		// Example: with number 7 and only Properties set, the record starts "#7=
		// IFCEXTENDEDPROPERTIES($,$," and ends with ");".
		String stepLine = "#" + stepLineNumber + "= ";
		
		stepLine += "IFCEXTENDEDPROPERTIES(";
		
		// ATTR: Name
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine += "*,";
		else if(Name != null)
			stepLine += ((RootInterface)Name).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		else
			stepLine += "$,";
			
		// ATTR: Description
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine += "*,";
		else if(Description != null)
			stepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else
			stepLine += "$,";
			
		// ATTR: Properties
		if(getRedefinedDerivedAttributeTypes().contains("Properties"))
			stepLine += "*);";
		else if(Properties != null)
			stepLine += ((RootInterface)Properties).getStepParameter(IfcProperty.class.isInterface()) + ");";
		else
			stepLine += "$);";
			
			
		return stepLine;
	}
	
	@Override
	public  String getStepParameter(boolean generateEntitySTEP) {
		if(generateEntitySTEP)
			return "#" + stepLineNumber;
		else
			return "#" + stepLineNumber;
	}
	
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	@Override
	void setStepLineNumber(int id) {
		// This number is used for the "#n" written by getStepLine, getStepParameter and toString.
		stepLineNumber = id;
	}
	
	
	/**
	 * Setter methode for the instance variable 'Name'.
	 * @param _Name Value to set.
	 */
	public void setName(IfcIdentifier _Name) {
		Name = _Name;
		fireChangeEvent();
	}
	
	/**
	 * Getter method for the instance variable 'Name'.
	 * @return The value of the variable 'Name'.
	 */
	public IfcIdentifier getName() {
		return Name;
	}
	
	
	/**
	 * Setter methode for the instance variable 'Description'.
	 * @param _Description Value to set.
	 */
	public void setDescription(IfcText _Description) {
		Description = _Description;
		fireChangeEvent();
	}
	
	/**
	 * Getter method for the instance variable 'Description'.
	 * @return The value of the variable 'Description'.
	 */
	public IfcText getDescription() {
		return Description;
	}
	
	
	/**
	 * Setter methode for the instance variable 'Properties'.
	 * @param _Properties Value to set.
	 */
	public void setProperties(SET<IfcProperty> _Properties) {
		Properties = _Properties;
		fireChangeEvent();
	}
	
	/**
	 * Getter method for the instance variable 'Properties'.
	 * If the instance variable is null the method returns null
	 * @return A copy of the variable 'Properties'.
	 */
	public SET<IfcProperty> getProperties() {
		// Callers receive a new SET instance, so they should change the field through the methods
		// below, which fire change events.
		if(Properties != null) return new SET<IfcProperty>(Properties);
		return null;
	}
	
	/**
	 * Adds a value to the instance variable 'Properties'.
	 * If the instance variable is null a new instance of SET<IfcProperty>
	 * is created and this value is set to the instance variable.
	 * @param _Properties Value to add.
	 */
	public void addProperties(IfcProperty _Properties) {
		// Creates the set on first use. The event fires on every call, even when the element was
		// already present.
		if(Properties == null) Properties = new SET<IfcProperty>();
		Properties.add(_Properties);
		fireChangeEvent();
	}
	
	/**
	 * Adds all values of a Collection<IfcProperty> to the instance variable 'Properties'.
	 * If the instance variable is null a new instance of SET<IfcProperty>
	 * is created and these values are set to the instance variable.
	 * @param _Properties Values to add.
	 */
	public void addAllProperties(Collection<IfcProperty> _Properties) {
		if(Properties == null) Properties = new SET<IfcProperty>();
		// Creates the set on first use as well; an empty collection still fires an event.
		Properties.addAll(_Properties);
		fireChangeEvent();
	}
	
	/**
	 * Clears the collection of the instance variable 'Properties'.
	 */
	public void clearProperties() {
		// Does nothing and fires no event while the set is null.
		if(Properties != null) {
			Properties.clear();
			fireChangeEvent();
		}
	}
	
	/**
	 * Removes a value to the instance variable 'Properties'.
	 * @param _Properties Value to remove.
	 */
	public void removeProperties(IfcProperty _Properties) {
		if(Properties != null) {
			// Fires an event even when the element was not in the set.
			Properties.remove(_Properties);
			fireChangeEvent();
		}
	}
	
	/**
	 * Removes all values of a Collection<IfcProperty> from the instance variable 'Properties'.
	 * @param _Properties Value to remove.
	 */
	public void removeAllProperties(Collection<IfcProperty> _Properties) {
		if(Properties != null) {
			Properties.removeAll(_Properties);
			fireChangeEvent();
		}
	}
	
	/**
	 * This method creates a report to check if all demanded attributes are set in this instance.
	 * @return The created attribute check report.
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Attribute: Properties
		report.addDemandedAttribute("Properties",Properties != null);
		return report;
	}
	
	@Override
	void setStepParameter(ArrayList<CloneableObject> _attributes) {
		attributes = _attributes;
	}
	
	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener listen) {
		if(changeListeners == null) {
			// Initial capacity 1 with load factor 1 sizes the set for a single listener.
			changeListeners = new HashSet<ObjectChangeListener>(1,1);
		}
		changeListeners.add(listen);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listen) {
		if(changeListeners == null) {
			return;
		}
		changeListeners.remove(listen);
		// Going back to null lets fireChangeEvent return at once.
		if(changeListeners.size() == 0) {
			changeListeners = null;
		}
	}
	
	@Override
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}
	
	@Override
	protected void fireChangeEvent() {
		if(changeListeners == null) {
			return;
		}
		// Notification order is unspecified. Adding or removing listeners on this object from
		// inside the callback can throw ConcurrentModificationException.
		for(ObjectChangeListener listen:changeListeners) {
			listen.ifcModelObjectChange(this);
		}
	}
	
	/**
	 * The implementation has to be given in the subclass.
	 * @return The deep copy.
	 */
	@Override
	public abstract Object clone();
	
	/**
	 * The implementation has to be given in the subclass.
	 * @return The shallow copy.
	 */
	@Override
	public abstract Object shallowCopy();
	
	@Override
	public String toString() {
		// Example: a subclass instance numbered 7 prints "#7 " followed by that subclass's simple
		// name.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	@Override
	public String getClassName() {
		return "IfcExtendedProperties";
	}
	
	
}
