/*
 * Holds a texture map entity: the Maps texture list from the superclass, a list of texture
 * vertices and the face they are mapped onto. The constructor, setParameters and initialize set
 * all three. They then link this map back from the IsMappedBy_Inverse set of each surface texture
 * and from the face's HasTextureMaps_Inverse set. Later changes go through setVertices, the
 * Vertices list helpers and setMappedTo, which notify change listeners; setMappedTo also moves the
 * face link. getStepLine writes the values as one STEP data line.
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

public class IfcTextureMap extends IfcTextureCoordinate implements ClassInterface {
    
	/**
	 * Type names, in the order used by initialize(ArrayList) and getNonInverseAttributeClasses().
	 */
	private static final String[] ATTRIBUTE_NAMES        = { "LIST<IfcSurfaceTexture>", "LIST<IfcTextureVertex>", "IfcFace" };
	/**
	 * Raw values stored by setStepParameter; only initialize copies such values into the fields.
	 */
	private ArrayList<CloneableObject> attributeValues   = null;
	private HashSet<ObjectChangeListener> changeListeners = null;


	protected int stepLineNumber;

	/**
	 * Setting or editing this list touches no inverse set, unlike MappedTo.
	 */
	protected LIST<IfcTextureVertex> Vertices;
	protected IfcFace MappedTo;

	public IfcTextureMap() {}


	public IfcTextureMap(LIST<IfcSurfaceTexture> Maps, LIST<IfcTextureVertex> Vertices, IfcFace MappedTo) {
		this.Maps = Maps;
		this.Vertices = Vertices;
		this.MappedTo = MappedTo;
		updateInverses();
	}


	public void setParameters(LIST<IfcSurfaceTexture> Maps, LIST<IfcTextureVertex> Vertices, IfcFace MappedTo) {
		this.Maps = Maps;
		this.Vertices = Vertices;
		this.MappedTo = MappedTo;
		updateInverses();
	}


	/**
	 * Reads positions 0, 1 and 2 as Maps, Vertices and MappedTo in ATTRIBUTE_NAMES order; a list
	 * shorter than three makes get throw.
	 */
	final void initialize(ArrayList<CloneableObject> attributeValues) {
		Maps = (LIST)attributeValues.get(0);
		Vertices = (LIST)attributeValues.get(1);
		MappedTo = (IfcFace)attributeValues.get(2);
		updateInverses();
	}


	final void destruct() {
		super.destruct();
		changeListeners = null;
	}


	/**
	 * Registers this map in each texture's IsMappedBy_Inverse and in the face's
	 * HasTextureMaps_Inverse, creating any set that is null. Either step is skipped when its
	 * attribute is null. This method only adds links; dropping the link from a previous face is
	 * done by setMappedTo.
	 */
	private void updateInverses() {
		if(!(Maps==null)){
			IfcSurfaceTexture Maps_item;
			for (Iterator iter = Maps.iterator();iter.hasNext();){
				Maps_item = (IfcSurfaceTexture)iter.next();
				if(Maps_item.IsMappedBy_Inverse==null){
					Maps_item.IsMappedBy_Inverse = new SET();
				}
				Maps_item.IsMappedBy_Inverse.add(this);
			}
		}
		if(!(MappedTo==null)){
			if(MappedTo.HasTextureMaps_Inverse==null){
				MappedTo.HasTextureMaps_Inverse = new SET();
			}
			MappedTo.HasTextureMaps_Inverse.add(this);
		}
	}


	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}


	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[]{LIST.class, LIST.class, IfcFace.class};
	}


	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		return new HashSet<String>();
	}


	/**
	 * Uses * for a redefined-derived attribute, the value's STEP parameter when set, and $ when
	 * null. With number 7 and all three attributes null it yields #7= IFCTEXTUREMAP($,$,$);
	 */
	public String getStepLine(){
		String stepLine = "#"+stepLineNumber+"= ";
		stepLine = stepLine.concat("IFCTEXTUREMAP(");
		if(getRedefinedDerivedAttributeTypes().contains("Maps")){
			stepLine = stepLine.concat("*,");
		}else if(Maps!=null){
			stepLine = stepLine.concat(((RootInterface)Maps).getStepParameter(IfcSurfaceTexture.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Vertices")){
			stepLine = stepLine.concat("*,");
		}else if(Vertices!=null){
			stepLine = stepLine.concat(((RootInterface)Vertices).getStepParameter(IfcTextureVertex.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("MappedTo")){
			stepLine = stepLine.concat("*);");
		}else if(MappedTo!=null){
			stepLine = stepLine.concat(((RootInterface)MappedTo).getStepParameter(IfcFace.class.isInterface())+");");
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


	/**
	 * Replaces the list and notifies listeners; the vertices get no back link.
	 */
	public void setVertices(LIST<IfcTextureVertex> Vertices) {
		this.Vertices = Vertices;
		fireChangeEvent();
	}


	/**
	 * Returns a new LIST object built from the field, not the field itself; the add, remove and
	 * clear methods change the stored list and fire a change event.
	 */
	public LIST<IfcTextureVertex> getVertices() {
		if(Vertices!=null){
			return new LIST<IfcTextureVertex>(Vertices);
		}
		return null;
	}


	/**
	 * Starts a new list when Vertices is null, then adds the single vertex.
	 */
	public void addVertices(IfcTextureVertex Vertices) {
		if(this.Vertices==null){
			this.Vertices = new LIST<IfcTextureVertex>();
		}
		this.Vertices .add(Vertices);
		fireChangeEvent();
	}


	public void addAllVertices(Collection<IfcTextureVertex> Vertices) {
		if(this.Vertices==null){
			this.Vertices = new LIST<IfcTextureVertex>();
		}
		this.Vertices .addAll(Vertices);
		fireChangeEvent();
	}


	/**
	 * No event when Vertices is null; otherwise the list is emptied but kept.
	 */
	public void clearVertices() {
		if(Vertices!=null){
			Vertices.clear();
			fireChangeEvent();
		}
	}


	public void removeVertices(IfcTextureVertex Vertices) {
		if(this.Vertices!=null){
			this.Vertices .remove(Vertices);
			fireChangeEvent();
		}
	}


	public void removeAllVertices(Collection<IfcTextureVertex> Vertices) {
		if(this.Vertices!=null){
			this.Vertices .removeAll(Vertices);
			fireChangeEvent();
		}
	}


	/**
	 * The order matters: this map leaves the old face's HasTextureMaps_Inverse before the field
	 * changes, then joins the new face's set, so the back link follows the face. MappedTo_old is
	 * reused to hold the new face. Passing null only removes the old link; passing the current
	 * face removes and re-adds it.
	 */
	public void setMappedTo(IfcFace MappedTo) {
		IfcFace MappedTo_old = this.MappedTo;
		if(MappedTo_old!=null){
			if(MappedTo_old.HasTextureMaps_Inverse!=null){
				MappedTo_old.HasTextureMaps_Inverse.remove(this);
			}
		}
		this.MappedTo = MappedTo;
		MappedTo_old = this.MappedTo;
		if(MappedTo_old!=null){
			if(MappedTo_old.HasTextureMaps_Inverse==null){
				MappedTo_old.HasTextureMaps_Inverse = new SET();
			}
			MappedTo_old.HasTextureMaps_Inverse.add(this);
		}
		fireChangeEvent();
	}


	public IfcFace getMappedTo() {
		return MappedTo;
	}


	/**
	 * All three attributes are demanded, so a map lacking vertices or a face is reported.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("Maps", !(Maps==null));
		acr.addDemandedAttribute("Vertices", !(Vertices==null));
		acr.addDemandedAttribute("MappedTo", !(MappedTo==null));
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


	/**
	 * Resets the field to null once the last listener is gone, matching the null check in
	 * fireChangeEvent.
	 */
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


	/**
	 * Each registered listener gets ifcModelObjectChange with this map as argument, in HashSet
	 * iteration order.
	 */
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
	 * The cloned face goes through setMappedTo, so the new map is added to the cloned face's
	 * HasTextureMaps_Inverse, not the original's. The step number and listeners are not copied.
	 */
	public Object clone(){

		IfcTextureMap clonedObject = new IfcTextureMap();
		if(Maps!=null){
			clonedObject.setMaps((LIST<com.welvorix.ifc4toolbox.ifc4.IfcSurfaceTexture>)Maps.clone());
		}
		if(Vertices!=null){
			clonedObject.setVertices((LIST<com.welvorix.ifc4toolbox.ifc4.IfcTextureVertex>)Vertices.clone());
		}
		if(MappedTo!=null){
			clonedObject.setMappedTo((com.welvorix.ifc4toolbox.ifc4.IfcFace)MappedTo.clone());
		}
		return clonedObject;
	}


	/**
	 * The copy shares this map's objects. Because setMappedTo links it, the shared face's
	 * HasTextureMaps_Inverse then holds both this map and the copy.
	 */
	public Object shallowCopy(){

		IfcTextureMap clonedObject = new IfcTextureMap();
		if(Maps!=null){
			clonedObject.setMaps(Maps);
		}
		if(Vertices!=null){
			clonedObject.setVertices(Vertices);
		}
		if(MappedTo!=null){
			clonedObject.setMappedTo(MappedTo);
		}
		return clonedObject;
	}


	/**
	 * Gives #n followed by the runtime class name, for example #7 IfcTextureMap.
	 */
	public String toString(){
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}


	public String getClassName() {
		return "IfcTextureMap";
	}
	
}
