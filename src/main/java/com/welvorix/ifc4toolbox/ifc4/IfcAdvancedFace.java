package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 *
 * IfcAdvancedFace
 *
 * ENTITY IfcAdvancedFace SUBTYPE OF ( IfcFaceSurface);
 * END_ENTITY;
 *
 * A face, as a subtype of an IfcFaceSurface, is constructed by the FaceSurface
 * and the set of IfcFaceBound's that define the bounding curves of the face.
 *
 */

public class IfcAdvancedFace extends IfcFaceSurface
	implements ClassInterface {
	

	/**
	 * Order must match the indexes read in initialize, the classes in getNonInverseAttributeClasses and
	 * the fields written by getStepLine: Bounds, FaceSurface, SameSense.
	 */
	private static final String[] attributeTypes = new String[] {
			"SET<IfcFaceBound>",
			"IfcSurface",
			"IfcBoolean"
			};
	
	
	private ArrayList<CloneableObject> values = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;


	////////////////////////////////////////////////////////////////////////////////////////
	//Constructors
	////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Constructor for a new IfcAdvancedFace.
	 */
	public IfcAdvancedFace() {
		super();
	}
	
	
	/**
	 * Constructor for a new IfcAdvancedFace.
	 * @param Bounds
	 * @param FaceSurface
	 * @param SameSense
	 */
	public IfcAdvancedFace(
				SET<IfcFaceBound> Bounds, 
				IfcSurface FaceSurface, 
				IfcBoolean SameSense){
		super();
		this.Bounds = Bounds;
		this.FaceSurface = FaceSurface;
		this.SameSense = SameSense;
		}
		

	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Reads by position, so the list needs at least three entries in schema order; a value of
		// the wrong type throws ClassCastException. No change event is fired here.
		this.Bounds = (SET<IfcFaceBound>)attributes.get(0);
		this.FaceSurface = (IfcSurface)attributes.get(1);
		this.SameSense = (IfcBoolean)attributes.get(2);
	}
	
	@Override
	final void destruct() {
		super.destruct();
		this.listeners = null;
	}
	
	@Override
	final String[] getNonInverseAttributeTypes(){
		//return the attributeTypes array of this class
		return attributeTypes;
	}
	
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { 
				SET.class, 				//SET of MandatoryObject  
				IfcSurface.class, 				//MandatoryObject
				IfcBoolean.class 				//MandatoryObject
			};
	}


	/**
	 * Returns the attribute names which are defined in the 'getNonInverseAttributeTypes' method and redefined in the model or derived.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// Empty, so getStepLine never writes * for any attribute of this entity.
		return new HashSet<String>();
	}
	
	
	/**
	 * Returns the stepline
	 */
	@Override
	public String getStepLine() {
		// Null attributes are written as $ and names listed by getRedefinedDerivedAttributeTypes
		// as *. With stepLineNumber 12 and all attributes null the result is "#12=
		// IFCADVANCEDFACE($,$,$);".
		String stepLine = "#" + this.stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCADVANCEDFACE(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Bounds"))
			stepLine = stepLine.concat("*,");
		else 
			if(this.Bounds!=null)
				stepLine = stepLine.concat(((RootInterface)this.Bounds).getStepParameter(IfcFaceBound.class.isInterface()) + ",");
			else 
				stepLine = stepLine.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("FaceSurface"))
			stepLine = stepLine.concat("*,");
		else 
			if(this.FaceSurface!=null)
				stepLine = stepLine.concat(((RootInterface)this.FaceSurface).getStepParameter(IfcSurface.class.isInterface()) + ",");
			else 
				stepLine = stepLine.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("SameSense"))
			stepLine = stepLine.concat("*);");
		else 
			if(this.SameSense!=null)
				stepLine = stepLine.concat(((RootInterface)this.SameSense).getStepParameter(IfcBoolean.class.isInterface()) + ");");
			else 
				stepLine = stepLine.concat("$);");
		return stepLine;
	}
	
	
	@Override
	public String getStepParameter(boolean isReference) {
		// The isReference flag is ignored; an entity is always referenced by its line number, e.g.
		// "#12".
		return ("#" + this.stepLineNumber);
	}
	
	
	@Override
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}
	
	
	@Override
	final void setStepLineNumber(int StpLineNumber) {
		this.stepLineNumber = StpLineNumber;
	}
	
	
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		// All three attributes are mandatory; a null one is reported as missing.
		checkReport.addDemandedAttribute("Bounds", this.Bounds != null);
		checkReport.addDemandedAttribute("FaceSurface", this.FaceSurface != null);
		checkReport.addDemandedAttribute("SameSense", this.SameSense != null);
		return checkReport;
	}
	
	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> values){
		this.values = values;
	}


	@Override
	final ArrayList<CloneableObject> getStepParameter(){
		return this.values;
	}

	
	/**
	 * Add a listener which will be informed about changes on this object.
	 * 
	 * @param listener
	 * The listener to add.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Created on first use with room for one entry, so objects without listeners hold no set.
		if(this.listeners==null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(listener);
	}

	
	/**
	 * Remove a listener associated with this object.
	 *
	 * @param listener
	 * 		The listener to remove.
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(this.listeners==null) return;
		this.listeners.remove(listener);
		// An empty set is dropped so that null keeps meaning no listeners.
		if(this.listeners.size()==0) this.listeners = null;
	}
	

	@Override
	/**
	 * Removes all listeners associated with this object.
	 */
	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}	
	
	
	/**
	 * Send the ObjectChangeEvent to all listeners.
	 */
	@Override
	protected void fireChangeEvent() {
		if(this.listeners==null)return;
		// The set is iterated directly, so a listener must not add or remove listeners on this
		// object from inside the callback.
		for(ObjectChangeListener listener:this.listeners){
			listener.ifcModelObjectChange(this);
		}
	}
	
	
	@Override
	/**
	 * Returns a clone of the instance
	 */
	public Object clone(){
		// The copy starts with step line number 0, no listeners and no values list; only the three
		// attributes are cloned.
		IfcAdvancedFace iC = new IfcAdvancedFace();
		if(this.Bounds != null) iC.setBounds((SET<IfcFaceBound>) this.Bounds.clone());
		if(this.FaceSurface != null) iC.setFaceSurface((IfcSurface) this.FaceSurface.clone());
		if(this.SameSense != null) iC.setSameSense((IfcBoolean) this.SameSense.clone());
		return iC;   
	}
	
	
	@Override
	/**
	 * Returns a shallow copy with attributes as references to the objects of the source object.
	 */
	public Object shallowCopy(){
		// Attribute objects are shared with the source, so a change to one of them shows up in
		// both.
		IfcAdvancedFace copy = new IfcAdvancedFace();
		if(this.Bounds != null) copy.setBounds(this.Bounds);
		if(this.FaceSurface != null) copy.setFaceSurface(this.FaceSurface);
		if(this.SameSense != null) copy.setSameSense(this.SameSense);
		return copy;
	}
	
	
	/**
	 * Returns a identifier as string (used for views in tree)
	 */
	@Override
	public String toString(){
		return("#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName());
	}
	
	
	@Override
	public String getClassName() {
		return "IfcAdvancedFace";
	}
	
	
} //end class
