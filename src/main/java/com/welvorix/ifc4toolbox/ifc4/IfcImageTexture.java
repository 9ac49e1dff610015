/*
 * Holds one IFC4 image-texture entity: five attributes kept in the surface-texture supertype plus
 * a URI reference, filled by the constructor, setParameters or positionally from a parsed list in
 * initialize, and written out as one STEP line by getStepLine. The step line number, set through
 * setStepLineNumber, is what getStepLine, getStepParameter and toString print. Change listeners
 * are created lazily and are notified through fireChangeEvent when setURLReference replaces the
 * reference.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;

/**
 * IFC4 entity IfcImageTexture: a surface texture whose image is referenced by a URI.
 */
public class IfcImageTexture extends IfcSurfaceTexture implements com.welvorix.step.core.ClassInterface {
	/**
	 * Type names in STEP attribute order; index i must agree with getNonInverseAttributeClasses and with
	 * attValues.get(i) in initialize.
	 */
	private static final String[] attributeTypeNames = {"IfcBoolean","IfcBoolean","IfcIdentifier","IfcCartesianTransformationOperator2D","LIST<IfcIdentifier>","IfcURIReference"};

	/**
	 * Stays 0 until setStepLineNumber is called, so an unnumbered entity prints and is referenced
	 * as "#0".
	 */
	protected int stepLineNumber;
	/**
	 * Local copy of supertype attributes.
	 */
	private java.util.ArrayList<CloneableObject>attributes=null;
	/**
	 * Null whenever no listener is registered; removeObjectChangeListener sets it back to null
	 * once the last listener leaves, and fireChangeEvent relies on that null check.
	 */
	private java.util.HashSet<ObjectChangeListener>listeners=null;

	/**
	 * Required attribute: checkDemandedAttributes reports it as missing when null.
	 */
	protected IfcURIReference URLReference;

	public IfcImageTexture(){ }
	/**
	 * Assigns fields directly, so no change event is fired during construction.
	 */
	public IfcImageTexture(IfcBoolean _RepeatS,IfcBoolean _RepeatT,IfcIdentifier _Mode,IfcCartesianTransformationOperator2D _TextureTransform,LIST<IfcIdentifier>_Parameter,IfcURIReference _URLReference) {
		this.RepeatS=_RepeatS;
		this.RepeatT=_RepeatT;
		this.Mode=_Mode;
		this.TextureTransform=_TextureTransform;
		this.Parameter=_Parameter;
		this.URLReference=_URLReference;
	}
	/**
	 * Replaces all six attributes in one call without firing a change event, unlike
	 * setURLReference.
	 */
	public void setParameters(IfcBoolean _RepeatS,IfcBoolean _RepeatT,IfcIdentifier _Mode,IfcCartesianTransformationOperator2D _TextureTransform,LIST<IfcIdentifier>_Parameter,IfcURIReference _URLReference) {
		this.RepeatS=_RepeatS;
		this.RepeatT=_RepeatT;
		this.Mode=_Mode;
		this.TextureTransform=_TextureTransform;
		this.Parameter=_Parameter;
		this.URLReference=_URLReference;
	}
	@Override
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject>attValues) {
		// attValues needs at least six entries in attributeTypeNames order; a shorter list throws
		// IndexOutOfBoundsException and a value of the wrong type throws ClassCastException.
		this.RepeatS = (IfcBoolean) attValues.get(0);
		this.RepeatT = (IfcBoolean) attValues.get(1);
		this.Mode = (IfcIdentifier) attValues.get(2);
		this.TextureTransform = (IfcCartesianTransformationOperator2D) attValues.get(3);
		// Element types are not checked here because of erasure; a list of other elements passes
		// this cast.
		this.Parameter = (LIST<IfcIdentifier>) attValues.get(4);
		this.URLReference = (IfcURIReference) attValues.get(5);
	}
	@Override
	final void destruct() {
		// Listeners are dropped after the supertype cleanup runs.
		super.destruct();
		listeners = null;
	}
	@Override
	final String[] getNonInverseAttributeTypes(){return attributeTypeNames;}
	@Override
	final Class<?>[] getNonInverseAttributeClasses(){ return new Class<?>[]{IfcBoolean.class,IfcBoolean.class,IfcIdentifier.class,IfcCartesianTransformationOperator2D.class,LIST.class,IfcURIReference.class};}
	
	@Override
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes(){ 
		java.util.HashSet<String> redefinedAttributes;
		// Always empty, so every contains check in getStepLine is false and no attribute is
		// written as "*".
		redefinedAttributes=new java.util.HashSet<String>(); 
		return redefinedAttributes;
	}
	
	@Override
	public String getStepLine() {
		String stepLine = "";
		// Example: line number 12, both booleans set and everything else null gives "#12=
		// IFCIMAGETEXTURE(<RepeatS>,<RepeatT>,$,$,$,$);".
		stepLine = stepLine.concat("#"+stepLineNumber+"= ");
		
		stepLine = stepLine.concat("IFCIMAGETEXTURE(");
		// Each attribute writes "*" if redefined as derived, else its own step parameter, else "$"
		// for unset; all but the last add a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("RepeatS")) stepLine = stepLine.concat("*,");
		else if(RepeatS != null) stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)RepeatS).getStepParameter(IfcBoolean.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("RepeatT")) stepLine = stepLine.concat("*,");
		else if(RepeatT != null) stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)RepeatT).getStepParameter(IfcBoolean.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Mode")) stepLine = stepLine.concat("*,");
		else if(Mode != null) stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)Mode).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("TextureTransform")) stepLine = stepLine.concat("*,");
		else if(TextureTransform != null) stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)TextureTransform).getStepParameter(IfcCartesianTransformationOperator2D.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Parameter")) stepLine = stepLine.concat("*,");
		else if(Parameter != null) stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)Parameter).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");
		// The last attribute closes the entity with ");" instead of a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("URLReference")) stepLine = stepLine.concat("*);");
		else if(URLReference != null) stepLine = stepLine.concat(((com.welvorix.step.core.RootInterface)URLReference).getStepParameter(IfcURIReference.class.isInterface()) + ");");
		else stepLine = stepLine.concat("$);");
		
		return stepLine;
	}
	
	@Override
	public String getStepParameter(boolean embedded) {
		// Other entities refer to this one by its line number alone, so the embedded flag does not
		// change the output.
		return "#"+stepLineNumber;
	}
	
	@Override
	public int getStepLineNumber() {return stepLineNumber;}
	@Override
	final void setStepLineNumber(int stepLineNumber) {this.stepLineNumber = stepLineNumber;}
	
	public void setURLReference(IfcURIReference att) {
		this.URLReference = att;
		// Fired after the assignment, so listeners read the new reference.
		fireChangeEvent();
	}
	public IfcURIReference getURLReference() {return this.URLReference;}
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		// Only RepeatS, RepeatT and URLReference are demanded; Mode, TextureTransform and
		// Parameter may stay unset.
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("RepeatS", RepeatS != null);
		acr.addDemandedAttribute("RepeatT", RepeatT != null);
		acr.addDemandedAttribute("URLReference", URLReference != null);
		return acr;
	}

	
	/**
	 * Sets a local copy of the super type attributes.
	 * @param list
	 */
	@Override
	final void setStepParameter(ArrayList<CloneableObject>list) { attributes = list; }
	/**
	 * Returns the local copy of the super type attributes.
	 */
	@Override
	final ArrayList<CloneableObject> getStepParameter() {return attributes;}

	@Override
	public void addObjectChangeListener(ObjectChangeListener l){
		// Initial capacity 1 and load factor 1 keep the set small for the usual single listener;
		// adding the same listener twice keeps one entry.
		if(this.listeners==null) listeners = new java.util.HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(l);
	}
	@Override
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if(this.listeners==null) return;
		this.listeners.remove(l);
		// Returning to null keeps the "no listeners" state in a single form.
		if(this.listeners.size()==0) this.listeners=null;
	}
	@Override
	public void removeAllObjectChangeListeners() { this.listeners=null; }
	@Override
	protected void fireChangeEvent() {
		if(this.listeners==null) return;
		// Each registered listener receives this object itself as the changed object.
		for(java.util.Iterator<ObjectChangeListener> it=this.listeners.iterator(); it.hasNext();) it.next().ifcModelObjectChange(this);
	}
	@Override
	public Object clone() {
		// Copies every non-null attribute by cloning it; stepLineNumber, listeners and the
		// supertype attribute list are not copied, so the copy starts at line number 0 with no
		// listeners.
		IfcImageTexture newInstance = new IfcImageTexture();
		/*deep copy supertype attributes*/
		if(RepeatS!=null) newInstance.setRepeatS((IfcBoolean)RepeatS.clone());
		if(RepeatT!=null) newInstance.setRepeatT((IfcBoolean)RepeatT.clone());
		if(Mode!=null) newInstance.setMode((IfcIdentifier)Mode.clone());
		if(TextureTransform!=null) newInstance.setTextureTransform((IfcCartesianTransformationOperator2D)TextureTransform.clone());
		// Raw LIST cast, since the clone comes back as Object.
		if(Parameter!=null) newInstance.setParameter((LIST)Parameter.clone());
		/*deep copy local attributes*/
		if(URLReference!=null) newInstance.setURLReference((IfcURIReference)URLReference.clone());
		return newInstance;
	}
	@Override
	public Object shallowCopy() {
		// The copy shares the same attribute objects as this instance, so changing one of them is
		// seen by both.
		IfcImageTexture newInstance = new IfcImageTexture();
		/*supertype attributes*/
		if(RepeatS!=null) newInstance.setRepeatS(RepeatS);
		if(RepeatT!=null) newInstance.setRepeatT(RepeatT);
		if(Mode!=null) newInstance.setMode(Mode);
		if(TextureTransform!=null) newInstance.setTextureTransform(TextureTransform);
		if(Parameter!=null) newInstance.setParameter(Parameter);
		/*local attributes*/
		if(URLReference!=null) newInstance.setURLReference(URLReference);
		
		return newInstance;
	}
	
	@Override
	public String toString() {
		// Example: "#12 IfcImageTexture".
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	@Override
	public String getClassName(){return "IfcImageTexture";}
}
