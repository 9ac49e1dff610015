package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;

/**
 * Partial specification to provide a list of texture maps to specify
 * how the texture coordinates are interpreted and used.
**/ 
public abstract class IfcTextureCoordinate extends IfcPresentationItem implements ClassInterface {
	
	/**
	 * Stored and returned as given by setStepParameter and getStepParameter; no other method here reads it.
	 */
	private java.util.ArrayList<com.welvorix.step.core.CloneableObject> values = null;
	
	/**
	 * One type name for the single attribute Maps. The array is shared by all instances and must
	 * not be modified.
	 */
	private static final java.lang.String[] attributeNames = {
			"LIST<IfcSurfaceTexture>"};
	
	private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;

	protected int stepLineNumber;

	/**
	 * Maps<p>
	 * 
	 * Reference to the list of <b>IfcSurfaceTexture</b> objects.<p>
	**/ 
	protected com.welvorix.step.core.LIST<IfcSurfaceTexture> Maps;

	/**
	 * Standard constructor
	**/ 
	public IfcTextureCoordinate() {}

	/**
	 * Standard constructor<p>
	 * 
	 * @param Maps
	 *            
	 *             Reference to the list of <b>IfcSurfaceTexture</b> objects.<p>
	**/ 
	public IfcTextureCoordinate(com.welvorix.step.core.LIST<IfcSurfaceTexture> Maps) {
		this.Maps = Maps;
		// Adds this instance to the IsMappedBy_Inverse set of every texture in Maps.
		registerMaps();
	}

	/**
	 * Sets new parameter values<p>
	 * 
	 * @param Maps
	 *            
	 *             Reference to the list of <b>IfcSurfaceTexture</b> objects.<p>
	**/ 
	public void setParameters(com.welvorix.step.core.LIST<IfcSurfaceTexture> Maps) {
		// Registers the new list only. Unlike setMaps, it neither unlinks the textures of the
		// previous list nor fires a change event.
		this.Maps = Maps;
		registerMaps();
	}

	/**
	 * Internally used to set values to the attributes<p>
	 * 
	 * @param values
	 *            The values to be used to set the attributes, in attribute order<p>
	**/ 
	void initialize(java.util.ArrayList<CloneableObject> values) {
		// Index 0 must be a LIST or null. The raw cast does not check element types, and
		// registerMaps then treats every element as an IfcSurfaceTexture.
		this.Maps = (com.welvorix.step.core.LIST)values.get(0);
		registerMaps();
	}

	/**
	 * Clears the internal state, including the attached change listeners<p>
	**/ 
	void destruct() {
		super.destruct();
		this.listeners = null;
	}

	/**
	 * Elements must be non-null here, since a null element throws NullPointerException.
	 * addInverse, by contrast, skips null.
	 */
	private void registerMaps(){
		if(this.Maps==null) return;
		java.util.Iterator<IfcSurfaceTexture> it = this.Maps.iterator();
		while(it.hasNext()){
			IfcSurfaceTexture v = it.next();
			if(v.IsMappedBy_Inverse==null) v.IsMappedBy_Inverse = new com.welvorix.step.core.SET<IfcTextureCoordinate>();
			v.IsMappedBy_Inverse.add(this);
		}
	}

	/**
	 * Gets the type names of all attributes without fetching the values<p>
	 * 
	 * 
	 * @return The type names of all attributes<p>
	**/ 
	java.lang.String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	/**
	 * Gets all the attribute types without fetching the values<p>
	 * 
	 * 
	 * @return All attribute types without fetching the values<p>
	**/ 
	java.lang.Class<?>[] getNonInverseAttributeClasses() {
		return new java.lang.Class[] {
				com.welvorix.step.core.LIST.class};
	}

	/**
	 * Returns the names of all attributes that are redefined or derived<p>
	**/ 
	protected java.util.HashSet<java.lang.String> getRedefinedDerivedAttributeTypes() {
		java.util.HashSet<java.lang.String> result = new java.util.HashSet<java.lang.String>();
		return result;
	}

	/**
	 * Gets the STEP parameter representation incl. STEP keyword and all attribute values<p>
	**/ 
	public java.lang.String getStepLine() {
		// Writes "*" if Maps is redefined or derived and "$" if it is null. With stepLineNumber 5
		// and Maps null, the line is "#5= IFCTEXTURECOORDINATE($);".
		java.lang.String result = "#"+stepLineNumber+"= ";
		result = result.concat("IFCTEXTURECOORDINATE(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Maps")) result = result.concat("*);");
		else if(this.Maps!=null) result = result.concat(((com.welvorix.step.core.RootInterface)this.Maps).getStepParameter(IfcSurfaceTexture.class.isInterface())+");");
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
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Sets the attribute Maps to a new value<p>
	 * 
	 * @param m
	 *            The new value of the attribute Maps<p>
	**/ 
	public void setMaps(com.welvorix.step.core.LIST<IfcSurfaceTexture> m){
		// The old textures are unlinked while the old list can still be reached, before the field
		// is reassigned. m is stored as given, not copied.
		removeInverses((java.util.Collection<IfcSurfaceTexture>)this.Maps);
		this.Maps = m;
		addInverses((java.util.Collection<IfcSurfaceTexture>)this.Maps);
		fireChangeEvent();
	}

	/**
	 * Fetches a copy of the attribute Maps<p>
	 * 
	 * 
	 * @return A copy of the value of the attribute Maps, or null<p>
	**/ 
	public com.welvorix.step.core.LIST<IfcSurfaceTexture> getMaps(){
		// Returns a new LIST built from Maps, not the field itself. Changes to Maps should go
		// through the add and remove methods so the inverse sets stay in step.
		if(this.Maps!=null) return new com.welvorix.step.core.LIST<IfcSurfaceTexture>(this.Maps);
		return null;
	}

	/**
	 * Adds a value to the list attribute Maps
	 * 
	 * @param v
	 *            The value to be added to the list<p>
	**/ 
	public void addMaps(IfcSurfaceTexture v){
		// The list is created on first use, so adding to an unset attribute works.
		if(this.Maps==null) this.Maps = new com.welvorix.step.core.LIST<IfcSurfaceTexture>();
		this.Maps.add(v);
		addInverse(v);
		fireChangeEvent();
	}

	/**
	 * Adds values of type IfcSurfaceTexture to the list attribute Maps
	 * 
	 * @param V
	 *            A list with values to be added to the list<p>
	**/ 
	public void addAllMaps(java.util.Collection<IfcSurfaceTexture> V){
		if(this.Maps==null) this.Maps = new com.welvorix.step.core.LIST<IfcSurfaceTexture>();
		// V must not be null, because addAll is called before addInverses checks for null.
		this.Maps.addAll(V);
		addInverses(V);
		fireChangeEvent();
	}

	/**
	 * Clears the list attribute Maps
	**/ 
	public void clearMaps(){
		if(this.Maps==null) return;
		// The inverses are removed before clear(), which would leave nothing to iterate. Maps
		// stays an empty list rather than null.
		removeInverses((java.util.Collection<IfcSurfaceTexture>)this.Maps);
		this.Maps.clear();
		fireChangeEvent();
	}

	/**
	 * Removes a value from the list attribute Maps
	 * 
	 * @param v
	 *            The value to be removed from the list<p>
	**/ 
	public void removeMaps(IfcSurfaceTexture v){
		if(this.Maps!=null){
			// Fires a change event even when v was not in the list.
			this.Maps.remove(v);
			removeInverse(v);
			fireChangeEvent();
		}
	}

	/**
	 * Removes values of type IfcSurfaceTexture from the list attribute Maps
	 * 
	 * @param V
	 *            A list with values to be removed from the list<p>
	**/ 
	public void removeAllMaps(java.util.Collection<IfcSurfaceTexture> V){
		if(this.Maps!=null){
			this.Maps.removeAll(V);
			removeInverses(V);
			fireChangeEvent();
		}
	}

	private void addInverse(IfcSurfaceTexture v){
		if(v==null) return;
		// The inverse is a SET, so linking the same texture twice records this instance only once.
		if(v.IsMappedBy_Inverse==null) v.IsMappedBy_Inverse = new com.welvorix.step.core.SET<IfcTextureCoordinate>();
		v.IsMappedBy_Inverse.add(this);
	}

	private void addInverses(java.util.Collection<IfcSurfaceTexture> V){
		if(V==null) return;
		java.util.Iterator<IfcSurfaceTexture> it = V.iterator();
		while(it.hasNext()){
			IfcSurfaceTexture v = it.next();
			addInverse(v);
		}
	}

	private void removeInverse(IfcSurfaceTexture v){
		if(v==null) return;
		// A texture that was never linked has no inverse set, and nothing is removed.
		if(v.IsMappedBy_Inverse==null) return;
		v.IsMappedBy_Inverse.remove(this);
	}

	private void removeInverses(java.util.Collection<IfcSurfaceTexture> V){
		if(V==null) return;
		java.util.Iterator<IfcSurfaceTexture> it = V.iterator();
		while(it.hasNext()){
			IfcSurfaceTexture v = it.next();
			removeInverse(v);
		}
	}

	/**
	 * Creates an AttributeCheckReport for this instance with information about all defined attributes<p>
	 * 
	 * 
	 * @return A new AttributeCheckReport for this instance<p>
	**/ 
	AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport acr = new AttributeCheckReport();
		// Any non-null list passes, an empty one included, e.g. after clearMaps.
		acr.addDemandedAttribute("Maps", this.Maps!=null);
		return acr;
	}

	/**
	 * Sets the private (internal) ArrayList
	 * 
	 * @param values
	 *            ArrayList to be used internally<p>
	**/ 
	void setStepParameter(java.util.ArrayList<CloneableObject> values) {
		this.values = values;
	}

	/**
	 * Gets the private (internal) ArrayList<p>
	 * 
	 * 
	 * @return The ArrayList being used internally<p>
	**/ 
	java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
		return this.values;
	}

	/**
	 * Sets an ObjectChangeListener which informs about any changes on the entity instance<p>
	 * 
	 * @param listener
	 *            The ObjectChangeListener to be set<p>
	**/ 
	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
		// Created on first use with capacity 1 and load factor 1. Duplicates are kept once.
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
		// The set is reset to null once its last listener is removed, so null always means no
		// listeners.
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
		// A callback must not add or remove listeners during this loop, or the HashSet iterator
		// throws ConcurrentModificationException.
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
	public abstract Object clone();

	/**
	 * Shallowly copies the values (attributes) of the instance to a new one<p>
	 * 
	 * 
	 * @return The new entity instance containing the copies of all values (attributes)<p>
	**/ 
	public abstract Object shallowCopy();

	/**
	 * Gets the String to be identified for this object<p>
	 * 
	 * 
	 * @return The String to be identified for this object by e.g. an editor<p>
	**/ 
	public java.lang.String toString() {
		// Uses the runtime class name, so a subclass shows its own name, e.g. "#5 " followed by
		// that name.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	/**
	 * Gets the entity's name<p>
	 * 
	 * 
	 * @return The entity's name**/ 
	public java.lang.String getClassName() {
		 return "IfcTextureCoordinate";
	}

}
