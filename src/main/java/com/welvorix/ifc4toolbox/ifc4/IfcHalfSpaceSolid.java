/*
 * Holds a half-space solid's two attributes, a surface and a boolean flag, and writes them out as
 * one STEP instance line. Values come in three ways: the constructor and setParameters assign both
 * without notifying anyone, initialize reads them from a parsed parameter list by position, and
 * the two single-attribute setters assign and then notify listeners. The listener set is created
 * on the first add and set back to null when it empties, so null means there are no listeners.
 * clone copies each attribute and shallowCopy shares them; neither one carries over the step line
 * number or the listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * STEP entity with two attributes, BaseSurface and AgreementFlag, both of which checkDemandedAttributes
 * treats as demanded.
 */
public class IfcHalfSpaceSolid extends IfcGeometricRepresentationItem implements IfcBooleanOperand, ClassInterface
{
	/**
	 * Parallel to getNonInverseAttributeClasses and to the parameter indices in initialize, so all three
	 * must keep the same order.
	 */
	private static final String[] TYPE_NAMES = { "IfcSurface","IfcBoolean" };
	/**
	 * Only stored by setStepParameter and handed back by getStepParameter; nothing else in this
	 * class reads it.
	 */
	private ArrayList<CloneableObject> wrappedAttributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * The n in "#n", used by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcSurface BaseSurface;
	protected IfcBoolean AgreementFlag;
	
	
	public IfcHalfSpaceSolid() {
	}
	
	public IfcHalfSpaceSolid(IfcSurface BaseSurface, IfcBoolean AgreementFlag) {
		this.BaseSurface = BaseSurface;
		this.AgreementFlag = AgreementFlag;
	}
	
	/**
	 * Unlike setBaseSurface and setAgreementFlag, this assigns both fields without firing a change
	 * event.
	 */
	public void setParameters(IfcSurface BaseSurface, IfcBoolean AgreementFlag) {
		this.BaseSurface = BaseSurface;
		this.AgreementFlag = AgreementFlag;
	}
	
	/**
	 * Casts by position, so the list must follow TYPE_NAMES order; a wrong order throws
	 * ClassCastException and fewer than two entries throws IndexOutOfBoundsException.
	 */
	@Override
	void initialize(ArrayList<CloneableObject> parameters) {
		BaseSurface = (IfcSurface) parameters.get(0);
		AgreementFlag = (IfcBoolean) parameters.get(1);
	}
	
	@Override
	void destruct() {
		super.destruct();
		listeners = null;
	}
	
	@Override
	String[] getNonInverseAttributeTypes() {
		return TYPE_NAMES;
	}
	
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] {IfcSurface.class,IfcBoolean.class};
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	@Override
	public String getStepLine() {
		// With stepLineNumber 12 and both attributes null, the result is "#12=
		// IFCHALFSPACESOLID($,$);".
		String strLine = "#" + stepLineNumber + "= ";
		strLine += "IFCHALFSPACESOLID(";
		
		// This class returns an empty set, so the "*" branch is taken only if a subclass overrides
		// getRedefinedDerivedAttributeTypes.
		if (getRedefinedDerivedAttributeTypes().contains("BaseSurface")) strLine += "*,";
		else if (BaseSurface != null) strLine += ((RootInterface)BaseSurface).getStepParameter(IfcSurface.class.isInterface()) + ",";
		else strLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("AgreementFlag")) strLine += "*);";
		else if (AgreementFlag != null) strLine += ((RootInterface)AgreementFlag).getStepParameter(IfcBoolean.class.isInterface()) + ");";
		else strLine += "$);";
		
		return strLine;
		
	}
	
	@Override
	public String getStepParameter(boolean id) {
		// The id flag is ignored; a reference to this entity is always "#" plus its line number.
		return "#" + stepLineNumber;
	}
	
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	@Override
	void setStepLineNumber( int _stepLineNumber) {
		stepLineNumber = _stepLineNumber;
	}
	
	public void setBaseSurface(IfcSurface BaseSurface) {
		this.BaseSurface = BaseSurface;
		fireChangeEvent();
	}
	
	public IfcSurface getBaseSurface(){
		return BaseSurface;
	}
	
	public void setAgreementFlag(IfcBoolean AgreementFlag) {
		this.AgreementFlag = AgreementFlag;
		fireChangeEvent();
	}
	
	public IfcBoolean getAgreementFlag(){
		return AgreementFlag;
	}
	
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("BaseSurface", BaseSurface != null);
		acr.addDemandedAttribute("AgreementFlag", AgreementFlag != null);
		return acr;
	}
	
	
	@Override
	void setStepParameter(ArrayList<CloneableObject> wAttributes) {
		wrappedAttributes = wAttributes;
	}
	
	@Override
	ArrayList<CloneableObject> getStepParameter(){
		return wrappedAttributes;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener l) {
		// Initial capacity 1 with load factor 1 keeps the set small, since it is often one
		// listener.
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(l);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if (listeners == null)
			return;
		listeners.remove(l);
		// Going back to null keeps null as the single "no listeners" state that fireChangeEvent
		// tests.
		if (listeners.size() == 0)
			listeners = null;
	}
	
	@Override
	public void removeAllObjectChangeListeners(){
		listeners = null;
	}
	
	@Override
	protected void fireChangeEvent() {
		if (listeners == null)
			return;
		for (ObjectChangeListener acl : listeners) {
			acl.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone() {
		// The clone is built with the no-arg constructor, so its step line number is 0 and it has
		// no listeners when its setters fire.
		IfcHalfSpaceSolid theClone = new IfcHalfSpaceSolid();
		if (BaseSurface != null) theClone.setBaseSurface((IfcSurface)BaseSurface.clone()); 
		if (AgreementFlag != null) theClone.setAgreementFlag((IfcBoolean)AgreementFlag.clone()); 
		return theClone;
	}
	
	@Override
	public Object shallowCopy() {
		IfcHalfSpaceSolid theClone = new IfcHalfSpaceSolid();
		if (BaseSurface != null) theClone.setBaseSurface(BaseSurface); 
		if (AgreementFlag != null) theClone.setAgreementFlag(AgreementFlag); 
		return theClone;
	}
	
	@Override
	public String toString(){
		// For example "#12 IfcHalfSpaceSolid"; getSimpleName reports the runtime class, while
		// getClassName always returns the fixed name.
		return "#"+ getStepLineNumber() + " " + getClass().getSimpleName();
	}

	@Override
	public String getClassName(){
	return "IfcHalfSpaceSolid";
	}
}
