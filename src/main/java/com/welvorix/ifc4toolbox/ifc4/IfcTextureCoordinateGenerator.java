/*
 * Holds a texture coordinate generator entity with three attributes: the Maps texture list from
 * the superclass, a Mode label and an optional list of real Parameter values. The constructor,
 * setParameters and initialize set all three, then register this object in the IsMappedBy_Inverse
 * set of each listed surface texture. The single setters and the Parameter list helpers notify
 * change listeners instead. getStepLine turns the current values into one STEP data line that
 * refers to other entities by number.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class IfcTextureCoordinateGenerator extends IfcTextureCoordinate implements ClassInterface {
    
	/**
	 * Entries are type names, not attribute names, in the same order as the indices read by
	 * initialize(ArrayList) and the classes returned by getNonInverseAttributeClasses().
	 */
	private static final String[] ATTRIBUTE_NAMES        = { "LIST<IfcSurfaceTexture>", "IfcLabel", "LIST<IfcReal>" };
	/**
	 * Raw values kept by setStepParameter and returned by getStepParameter(); only initialize
	 * copies such values into the fields.
	 */
	private ArrayList<CloneableObject> attributeValues   = null;
	/**
	 * Created by the first addObjectChangeListener and reset to null when the last listener
	 * leaves, so null means no listeners.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;


	/**
	 * Printed as #n by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	protected IfcLabel Mode;
	protected LIST<IfcReal> Parameter;

	public IfcTextureCoordinateGenerator() {}


	/**
	 * Unlike the single setters, this constructor and setParameters fire no change event; they
	 * only link the textures back to this object.
	 */
	public IfcTextureCoordinateGenerator(LIST<IfcSurfaceTexture> Maps, IfcLabel Mode, LIST<IfcReal> Parameter) {
		this.Maps = Maps;
		this.Mode = Mode;
		this.Parameter = Parameter;
		updateInverses();
	}


	public void setParameters(LIST<IfcSurfaceTexture> Maps, IfcLabel Mode, LIST<IfcReal> Parameter) {
		this.Maps = Maps;
		this.Mode = Mode;
		this.Parameter = Parameter;
		updateInverses();
	}


	/**
	 * Reads values by position, with 0 as Maps, 1 as Mode and 2 as Parameter, matching
	 * ATTRIBUTE_NAMES; a list shorter than three makes get throw.
	 */
	final void initialize(ArrayList<CloneableObject> attributeValues) {
		Maps = (LIST)attributeValues.get(0);
		Mode = (IfcLabel)attributeValues.get(1);
		Parameter = (LIST)attributeValues.get(2);
		updateInverses();
	}


	final void destruct() {
		super.destruct();
		changeListeners = null;
	}


	/**
	 * Creates a texture's IsMappedBy_Inverse set when it is null before adding this generator.
	 * Nothing is linked when Maps is null, and links are only added here, never removed.
	 */
	private void updateInverses() {
		if(Maps==null){
			return;
		}

		IfcSurfaceTexture Maps_item;
		for (Iterator iter = Maps.iterator();iter.hasNext();){
			Maps_item = (IfcSurfaceTexture)iter.next();
			if(Maps_item.IsMappedBy_Inverse==null){
				Maps_item.IsMappedBy_Inverse = new SET();
			}
			Maps_item.IsMappedBy_Inverse.add(this);
		}
	}


	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}


	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[]{LIST.class, IfcLabel.class, LIST.class};
	}


	/**
	 * Always empty here, so getStepLine takes its * branches only if a subclass overrides this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		return new HashSet<String>();
	}


	/**
	 * Writes each attribute as * if redefined-derived, its STEP parameter if set, or $ if null.
	 * For example, with number 12, Maps null, Mode set and Parameter null, the result is #12=
	 * IFCTEXTUREMAPCOORDINATEGENERATOR($,<Mode text>,$); spelled with this class's keyword.
	 */
	public String getStepLine(){
		String stepLine = "#"+stepLineNumber+"= ";
		stepLine = stepLine.concat("IFCTEXTURECOORDINATEGENERATOR(");
		if(getRedefinedDerivedAttributeTypes().contains("Maps")){
			stepLine = stepLine.concat("*,");
		}else if(Maps!=null){
			stepLine = stepLine.concat(((RootInterface)Maps).getStepParameter(IfcSurfaceTexture.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Mode")){
			stepLine = stepLine.concat("*,");
		}else if(Mode!=null){
			stepLine = stepLine.concat(((RootInterface)Mode).getStepParameter(IfcLabel.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Parameter")){
			stepLine = stepLine.concat("*);");
		}else if(Parameter!=null){
			stepLine = stepLine.concat(((RootInterface)Parameter).getStepParameter(IfcReal.class.isInterface())+");");
		}else{
			stepLine = stepLine.concat("$);");
		}
		return stepLine;
	}


	public String getStepParameter(boolean embedded){
		return "#" +stepLineNumber;
	}


	public int getStepLineNumber(){
		return stepLineNumber;
	}


	final void setStepLineNumber(int stepLineNumber){
		this.stepLineNumber = stepLineNumber;
	}


	public void setMode(IfcLabel Mode) {
		this.Mode = Mode;
		fireChangeEvent();
	}


	public IfcLabel getMode() {
		return Mode;
	}


	public void setParameter(LIST<IfcReal> Parameter) {
		this.Parameter = Parameter;
		fireChangeEvent();
	}


	/**
	 * Returns a new LIST object built from the field rather than the field itself; the add, remove
	 * and clear methods below act on the field and fire change events.
	 */
	public LIST<IfcReal> getParameter() {
		if(Parameter!=null){
			return new LIST<IfcReal>(Parameter);
		}
		return null;
	}


	public void addParameter(IfcReal Parameter) {
		if(this.Parameter==null){
			this.Parameter = new LIST<IfcReal>();
		}
		this.Parameter .add(Parameter);
		fireChangeEvent();
	}


	public void addAllParameter(Collection<IfcReal> Parameter) {
		if(this.Parameter==null){
			this.Parameter = new LIST<IfcReal>();
		}
		this.Parameter .addAll(Parameter);
		fireChangeEvent();
	}


	/**
	 * Does nothing, not even notify, when Parameter is null; otherwise the list is emptied but
	 * kept non-null.
	 */
	public void clearParameter() {
		if(Parameter!=null){
			Parameter.clear();
			fireChangeEvent();
		}
	}


	/**
	 * Fires an event whenever Parameter is non-null, even if the value was not in the list.
	 */
	public void removeParameter(IfcReal Parameter) {
		if(this.Parameter!=null){
			this.Parameter .remove(Parameter);
			fireChangeEvent();
		}
	}


	public void removeAllParameter(Collection<IfcReal> Parameter) {
		if(this.Parameter!=null){
			this.Parameter .removeAll(Parameter);
			fireChangeEvent();
		}
	}


	/**
	 * Only Maps and Mode are demanded; Parameter may stay null.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("Maps", !(Maps==null));
		acr.addDemandedAttribute("Mode", !(Mode==null));
		return acr;
	}


	final void setStepParameter(ArrayList<CloneableObject> attributeValues) {
		this.attributeValues = attributeValues;
	}


	final ArrayList<CloneableObject> getStepParameter() {
		return attributeValues;
	}


	public void addObjectChangeListener(ObjectChangeListener changeListener) {
		if (changeListeners == null) {
			changeListeners = new HashSet<ObjectChangeListener>(1, 1.0F);
		}
		changeListeners.add(changeListener);
	}


	public void removeObjectChangeListener(ObjectChangeListener changeListener) {
		if (changeListeners == null) {
			return;
		}
		changeListeners.remove(changeListener);
		if (changeListeners.size() == 0) {
			changeListeners = null;
		}
	}


	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}


	protected void fireChangeEvent() {
		if (changeListeners == null)
			return;
		Iterator it = changeListeners.iterator();
		while (it.hasNext()) {
			ObjectChangeListener obl = (ObjectChangeListener)it.next();
			obl.ifcModelObjectChange(this);
		}
	}


	/**
	 * Each non-null attribute is cloned and passed to the copy's setters. The step number and
	 * listeners are not carried over, so the copy starts at 0 with no listeners.
	 */
	public Object clone(){

		IfcTextureCoordinateGenerator clonedObject = new IfcTextureCoordinateGenerator();
		if(Maps!=null){
			clonedObject.setMaps((LIST<IfcSurfaceTexture>)Maps.clone());
		}
		if(Mode!=null){
			clonedObject.setMode((IfcLabel)Mode.clone());
		}
		if(Parameter!=null){
			clonedObject.setParameter((LIST<IfcReal>)Parameter.clone());
		}
		return clonedObject;
	}


	/**
	 * The copy holds the same Mode and Parameter objects, so an edit to the shared Parameter list
	 * shows in both.
	 */
	public Object shallowCopy(){

		IfcTextureCoordinateGenerator clonedObject = new IfcTextureCoordinateGenerator();
		if(Maps!=null){
			clonedObject.setMaps(Maps);
		}
		if(Mode!=null){
			clonedObject.setMode(Mode);
		}
		if(Parameter!=null){
			clonedObject.setParameter(Parameter);
		}
		return clonedObject;
	}


	public String toString(){
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}


	public String getClassName() {
		return "IfcTextureCoordinateGenerator";
	}
	
}
