package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * IfcSimpleProperty is a subtype of IfcProperty that has a single property value associated with it.
 *  @see ObjectChangeListener
 */
public abstract class IfcSimpleProperty extends IfcProperty implements ClassInterface {

	/**
	 * Only the supertype attributes Name and Description are listed here. The indices in
	 * initialize follow this order.
	 */
	private static final String[] attributeTypeNames = {"IfcIdentifier","IfcText"};
	
	private ArrayList<CloneableObject> attributes = null;
	
	//only allocate the hash set when a listener is added
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * EXPRESS definition:<pre>
	 * ENTITY IfcSimpleProperty
	 *     SUBTYPE OF IfcProperty;
	 * END_ENTITY;
	 * </pre>
	 */
	public IfcSimpleProperty() {}
	
	/**
	 * Both values are stored as given. Unlike entities with inverse links, no other object is
	 * updated.
	 */
	public IfcSimpleProperty(IfcIdentifier Name, IfcText Description) {
		
		//supertype attributes
		this.Name = Name;
		
		this.Description = Description;
	}
	
	/**
	 * Not final, so subclasses can override it to read their own attributes. The list needs at
	 * least two entries.
	 */
	@Override
	void initialize(ArrayList<CloneableObject> attributes) {

		//supertype attributes
		this.Name = (IfcIdentifier) attributes.get(0); 
		
		this.Description = (IfcText) attributes.get(1); 
	}
	
	@Override
	void destruct() {
		super.destruct();
		listeners = null;
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class[]{IfcIdentifier.class,IfcText.class};
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		
		HashSet<String> redefinedDerivedAttributes = new HashSet<String>();
		
		return redefinedDerivedAttributes;
	}
	
	@Override
	public String getStepLine(){
		
		String stepLine = "#"+stepLineNumber+"= ";
		
		// The class is abstract, so this keyword is written only for subclasses that do not
		// override getStepLine.
		stepLine=stepLine.concat("IFCSIMPLEPROPERTY(");
		
		// parameters
		
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine=stepLine.concat("*,");
		else if(Name!=null)
			stepLine=stepLine.concat(""+((RootInterface)Name).getStepParameter(IfcIdentifier.class.isInterface())+",");
		else stepLine=stepLine.concat("$,");
		
		// Description is the last parameter and closes the list with ");".
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine=stepLine.concat("*);");
		else if(Description!=null)
			stepLine=stepLine.concat(""+((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+");");
		else stepLine=stepLine.concat("$);");

		return stepLine;
	}
	
	@Override
	public String getStepParameter(boolean typeName){
		
		// typeName is ignored and only the instance reference is written.
		return "#"+stepLineNumber;
	}
	
	protected int stepLineNumber;
	
	@Override
	public int getStepLineNumber(){
		
		return stepLineNumber;
	}
	
	@Override
	void setStepLineNumber(int stepLineNumber) {
		
		this.stepLineNumber = stepLineNumber;
	}
	
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		
		AttributeCheckReport report = new AttributeCheckReport();
		
		// DEMANDED CHECKS
		
		report.addDemandedAttribute("Name", Name!=null);

		return report;
	}
	
	@Override
	void setStepParameter(ArrayList<CloneableObject> attributes) {
		// The list is kept by reference, not copied.
		this.attributes = attributes;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	/**
	 * Adds an object to the list of event listeners.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener ocl){
		
		if(listeners==null)
			listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(ocl);
	}
	
	/**
	 * Removes an object from the list of event listeners.
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener ocl){
		
		if(listeners==null) return;
		listeners.remove(ocl);
		// An emptied set is dropped, so fireChangeEvent returns early again.
		if(listeners.size()==0)
			//free up memory
			listeners = null;
	}
	
	/**
	 * Removes all listeners from the object.
	 */
	@Override
	public void removeAllObjectChangeListeners(){

		listeners = null;
	}

	/**
	 * Calls the ifcModelObjectChange of attached listeners.
	 */
	@Override
	protected void fireChangeEvent(){
		
		if(listeners==null) return;
		
		// The loop runs over a copy, so listeners may change the listener set inside the callback.
		for(ObjectChangeListener ocl:new ArrayList<ObjectChangeListener>(listeners))
			ocl.ifcModelObjectChange(this);
	}
	
	/**
	 * This Object's fields represent values which are the results of a call to Object.clone() on the represented Object's values. 
	 * @return clone
	 */
	@Override
	public abstract Object clone();
	
	/**
	 * This Object's fields contain values which are wrappers to the values of the represented Object's fields. 
	 * @return shallow copy
	 */
	@Override
	public abstract Object shallowCopy();
	
	/**
	 * Returns a string representation of the object. In general, the toString method returns a string that textually represents this object.
	 * @return a string representation of this object
	 */
	@Override
	public String toString(){
		
		// This uses the runtime class name, so a subclass prints its own name.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	
	/**
	 * Returns the simple class name (not "java.lang.String" but "String").
	 * @return the simple class name
	 */
	@Override
	public String getClassName(){
		
		// A literal, so subclasses that do not override this report "IfcSimpleProperty".
		return "IfcSimpleProperty";
	}

}
