package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;

/**
 * To provide defining attributes for a style used for a defined font
 * <p>
 * <b>IfcTextStyleForDefinedFont</b> is the definition of the colours that are applied to the defined font used to display text.<p>
 * 
 * <b>Usage of Colour and BackgroundColour:</b><br>
 * The style gives additional presentation details by the attributes "Colour" and "BackgroundColour".<p>
 * 
 * Information imported from Spec:<br>
 * This entity specifies the colours that are applied to the defined font with which the text is displayed.<p>
**/ 
public  class IfcTextStyleForDefinedFont extends IfcPresentationItem implements ClassInterface {
	
	/**
	 * Stored and returned as given by setStepParameter and getStepParameter; no other method here reads it.
	 */
	private java.util.ArrayList<com.welvorix.step.core.CloneableObject> values = null;
	
	/**
	 * Type names, not attribute names, in attribute order: Colour, then BackgroundColour. Every
	 * instance shares this one array, so callers must not modify it.
	 */
	private static final java.lang.String[] attributeNames = {
			"IfcColour", 
			"IfcColour"};
	
	/**
	 * Null whenever no listener is attached. removeObjectChangeListener sets it back to null once
	 * the last listener is gone.
	 */
	private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;

	protected int stepLineNumber;

	/**
	 * Colour<p>
	 * Colour for the text<p>
	**/ 
	protected IfcColour Colour;

	/**
	 * BackgroundColour<p>
	 * Colour for the background<p>
	**/ 
	protected IfcColour BackgroundColour;

	/**
	 * Standard constructor
	**/ 
	public IfcTextStyleForDefinedFont() {}

	/**
	 * Standard constructor<p>
	 * 
	 * @param Colour
	 *            Colour for the text<p>
	 * @param BackgroundColour
	 *            Colour for the background<p>
	**/ 
	public IfcTextStyleForDefinedFont(IfcColour Colour, IfcColour BackgroundColour) {
		// The constructors and setParameters assign fields directly and fire no change event.
		this.Colour = Colour;
		this.BackgroundColour = BackgroundColour;
	}

	/**
	 * Sets new parameter values<p>
	 * 
	 * @param Colour
	 *            Colour for the text<p>
	 * @param BackgroundColour
	 *            Colour for the background<p>
	**/ 
	public void setParameters(IfcColour Colour, IfcColour BackgroundColour) {
		this.Colour = Colour;
		this.BackgroundColour = BackgroundColour;
	}

	/**
	 * Internally used to set values to the attributes<p>
	 * 
	 * @param values
	 *            The values to be used to set the attributes, in attribute order<p>
	**/ 
	final void initialize(java.util.ArrayList<CloneableObject> values) {
		// Needs at least two entries in attribute order: index 0 is Colour and index 1 is
		// BackgroundColour. Each entry must be an IfcColour or null, or the cast throws
		// ClassCastException. No change event is fired.
		this.Colour = (IfcColour)values.get(0);
		this.BackgroundColour = (IfcColour)values.get(1);
	}

	/**
	 * Clears the internal state, including the attached change listeners<p>
	**/ 
	final void destruct() {
		// The parent state is cleared first, then the listeners are dropped.
		super.destruct();
		this.listeners = null;
	}

	/**
	 * Gets the type names of all attributes without fetching the values<p>
	 * 
	 * 
	 * @return The type names of all attributes<p>
	**/ 
	final java.lang.String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	/**
	 * Gets all the attribute types without fetching the values<p>
	 * 
	 * 
	 * @return All attribute types without fetching the values<p>
	**/ 
	final java.lang.Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on every call, in the same order as attributeNames.
		return new java.lang.Class[] {
				IfcColour.class, 
				IfcColour.class};
	}

	/**
	 * Returns the names of all attributes that are redefined or derived<p>
	**/ 
	protected java.util.HashSet<java.lang.String> getRedefinedDerivedAttributeTypes() {
		// Empty for this entity, so getStepLine never writes "*" for either attribute.
		java.util.HashSet<java.lang.String> result = new java.util.HashSet<java.lang.String>();
		return result;
	}

	/**
	 * Gets the STEP parameter representation incl. STEP keyword and all attribute values<p>
	**/ 
	public java.lang.String getStepLine() {
		// Each attribute is written as "*" if redefined or derived, "$" if null, or else its own
		// parameter. With stepLineNumber 12 and both colours null, the line is "#12=
		// IFCTEXTSTYLEFORDEFINEDFONT($,$);".
		java.lang.String result = "#"+stepLineNumber+"= ";
		result = result.concat("IFCTEXTSTYLEFORDEFINEDFONT(");
		// isInterface() is true only when the declared type is an interface. The value uses this
		// flag to decide whether to add its own type keyword, as IfcTextTransformation does.
		if(this.getRedefinedDerivedAttributeTypes().contains("Colour")) result = result.concat("*,");
		else if(this.Colour!=null) result = result.concat(((com.welvorix.step.core.RootInterface)this.Colour).getStepParameter(IfcColour.class.isInterface())+",");
		else result = result.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("BackgroundColour")) result = result.concat("*);");
		else if(this.BackgroundColour!=null) result = result.concat(((com.welvorix.step.core.RootInterface)this.BackgroundColour).getStepParameter(IfcColour.class.isInterface())+");");
		else result = result.concat("$);");
		return result;
	}

	/**
	 * Gets the STEP parameter representation to be used within other STEP parameter representations<p>
	 * 
	 * @param typedParameter
	 *            Ignored; a #-symbol and the StepLine number are always returned<p>
	**/ 
	public java.lang.String getStepParameter(boolean typedParameter) {
		return "#"+stepLineNumber;
	}

	/**
	 * Gets the STEP line number<p>
	 * 
	 * 
	 * @return The STEP line number<p>
	**/ 
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	/**
	 * Sets the StepLineNumber<p>
	 * 
	 * @param stepLineNumber
	 *            The new stepLineNumber<p>
	**/ 
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Sets the attribute Colour to a new value<p>
	 * 
	 * @param c
	 *            The new value of the attribute Colour<p>
	**/ 
	public void setColour(IfcColour c){
		this.Colour = c;
		fireChangeEvent();
	}

	/**
	 * Fetches the attribute Colour<p>
	 * 
	 * 
	 * @return The value of the attribute Colour<p>
	**/ 
	public IfcColour getColour(){
		return this.Colour;
	}

	/**
	 * Sets the attribute BackgroundColour to a new value<p>
	 * 
	 * @param c
	 *            The new value of the attribute BackgroundColour<p>
	**/ 
	public void setBackgroundColour(IfcColour c){
		this.BackgroundColour = c;
		fireChangeEvent();
	}

	/**
	 * Fetches the attribute BackgroundColour<p>
	 * 
	 * 
	 * @return The value of the attribute BackgroundColour<p>
	**/ 
	public IfcColour getBackgroundColour(){
		return this.BackgroundColour;
	}

	/**
	 * Creates an AttributeCheckReport for this instance with information about all defined attributes<p>
	 * 
	 * 
	 * @return A new AttributeCheckReport for this instance<p>
	**/ 
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport acr = new AttributeCheckReport();
		// Only Colour is demanded; BackgroundColour may stay null.
		acr.addDemandedAttribute("Colour", this.Colour!=null);
		return acr;
	}

	/**
	 * Sets the private (internal) ArrayList
	 * 
	 * @param values
	 *            ArrayList to be used internally<p>
	**/ 
	final void setStepParameter(java.util.ArrayList<CloneableObject> values) {
		this.values = values;
	}

	/**
	 * Gets the private (internal) ArrayList<p>
	 * 
	 * 
	 * @return The ArrayList being used internally<p>
	**/ 
	final java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
		return this.values;
	}

	/**
	 * Sets an ObjectChangeListener which informs about any changes on the entity instance<p>
	 * 
	 * @param listener
	 *            The ObjectChangeListener to be set<p>
	**/ 
	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
		// Created on first use with capacity 1 and load factor 1. Adding the same listener twice
		// keeps one entry.
		if(listeners==null) this.listeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1f);
		this.listeners.add(listener);
	}

	/**
	 * Removes an ObjectChangeListener<p>
	 * 
	 * @param listener
	 *            The ObjectChangeListener to be removed<p>
	**/ 
	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
		if(listeners==null) return;
		this.listeners.remove(listener);
		if(this.listeners.size()==0) this.listeners = null;
	}

	/**
	 * Removes all ObjectChangeListeners<p>
	**/ 
	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}

	/**
	 * Internally used to inform attached ObjectChangeListeners of a change<p>
	**/ 
	protected void fireChangeEvent() {
		// A listener must not add or remove listeners from inside the callback, because the
		// HashSet iterator would then throw ConcurrentModificationException.
		if(this.listeners==null) return;
		java.util.Iterator<com.welvorix.step.core.ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext()) {
			com.welvorix.step.core.ObjectChangeListener l = it.next();
			l.ifcModelObjectChange(this);
		}
	}

	/**
	 * Deeply copies the values (attributes) of the instance to a new one<p>
	 * 
	 * 
	 * @return The new entity instance containing the copies of all values (attributes)<p>
	**/ 
	public Object clone() {
		// The copy gets clones of both colours, no listeners and stepLineNumber 0. The setters
		// fire events, but the new instance has no listeners yet.
		IfcTextStyleForDefinedFont result = new IfcTextStyleForDefinedFont();
		if(this.Colour!=null) result.setColour((IfcColour)this.Colour.clone());
		if(this.BackgroundColour!=null) result.setBackgroundColour((IfcColour)this.BackgroundColour.clone());
		return result;
	}

	/**
	 * Shallowly copies the values (attributes) of the instance to a new one<p>
	 * 
	 * 
	 * @return The new entity instance containing the copies of all values (attributes)<p>
	**/ 
	public Object shallowCopy() {
		// The copy shares the same colour objects as this instance.
		IfcTextStyleForDefinedFont result = new IfcTextStyleForDefinedFont();
		if(this.Colour!=null) result.setColour(this.Colour);
		if(this.BackgroundColour!=null) result.setBackgroundColour(this.BackgroundColour);
		return result;
	}

	/**
	 * Gets the String to be identified for this object<p>
	 * 
	 * 
	 * @return The String to be identified for this object by e.g. an editor<p>
	**/ 
	public java.lang.String toString() {
		// Uses the runtime class name, e.g. "#12 IfcTextStyleForDefinedFont".
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	/**
	 * Gets the entity's name<p>
	 * 
	 * 
	 * @return The entity's name**/ 
	public java.lang.String getClassName() {
		 return "IfcTextStyleForDefinedFont";
	}

}
