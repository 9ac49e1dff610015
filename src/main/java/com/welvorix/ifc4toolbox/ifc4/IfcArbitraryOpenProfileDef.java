/*
 * Models an open profile made of a profile type, a profile name and one bounded curve, and
 * serializes it as a single STEP line. The type and name are fields inherited from IfcProfileDef
 * and the curve is held here. Values come from the constructor or setParameters, or from
 * initialize reading a list in the order of attributeTypeNames, and getStepLine emits them in that
 * order. Only setCurve fires change events to the lazily created listener set. getStepLine,
 * getStepParameter and toString print stepLineNumber, which must be assigned first through
 * setStepLineNumber.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcArbitraryOpenProfileDef extends IfcProfileDef	implements ClassInterface {

	/**
	 * Must stay aligned, position for position, with initialize, getNonInverseAttributeClasses and the
	 * parameter order in getStepLine.
	 */
	private final static String[] attributeTypeNames = {	"IfcProfileTypeEnum", 
																	"IfcLabel", 
																	"IfcBoundedCurve"};
	/**
	 * Set by setStepParameter and returned by getStepParameter(); this class uses it nowhere else.
	 */
	private ArrayList<CloneableObject> cloneableAttributes = null;
	/**
	 * Null whenever no listener is registered. addObjectChangeListener creates it, and emptying
	 * it, removeAllObjectChangeListeners or destruct nulls it again.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Defaults to 0, giving "#0" references until setStepLineNumber runs.
	 */
	protected	int stepLineNumber;
	/**
	 * Required by checkDemandedAttributes. getStepLine writes it as "$" when null.
	 */
	protected	IfcBoundedCurve Curve;

	//============= CONSTRUCTORS =================================================
	public IfcArbitraryOpenProfileDef() {
		super();
	}
	
	/**
	 * Delegates to setParameters, so no listener is notified during construction.
	 */
	public IfcArbitraryOpenProfileDef(IfcProfileTypeEnum parmProfileType, IfcLabel parmProfileName, IfcBoundedCurve parmCurve) {
		super();

		this		.setParameters(parmProfileType, parmProfileName, parmCurve);
	}
	
	//============= PARAMETER SETTERS ===========================================
	//---------------------------------------
	public void setParameters(IfcProfileTypeEnum parmProfileType, IfcLabel parmProfileName, IfcBoundedCurve parmCurve) {
		// Direct assignment to the inherited fields, without setProfileType, setProfileName or any
		// call to fireChangeEvent.
		ProfileType = parmProfileType;
		ProfileName = parmProfileName;
		Curve = parmCurve;
	}

	//============= INTERNAL METHODS FOR OBJECT HANDLING ==================================
	//---------------------------------------
	@Override
	void initialize(ArrayList<CloneableObject> aList) {
		// Positions 0 to 2 follow attributeTypeNames. A short list throws
		// IndexOutOfBoundsException and a mistyped element throws ClassCastException.
		ProfileType = (IfcProfileTypeEnum) aList.get(0);
		ProfileName = (IfcLabel) aList.get(1);
		Curve = (IfcBoundedCurve) aList.get(2);
	}

	//---------------------------------------
	@Override
	void destruct() {
		// Clears the parent's state first, then this object's listeners.
		super.destruct();
		changeListeners = null;
	}

	//---------------------------------------
	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	//---------------------------------------
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// A new array on every call, matching attributeTypeNames position for position.
		Class<?>[] cls = {IfcProfileTypeEnum.class, IfcLabel.class, IfcBoundedCurve.class};
		return cls;
	}

	//---------------------------------------
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty, so no attribute is ever written as "*". getStepLine calls this once per attribute
		// and gets a new set each time.
		return new HashSet<String>();
	}

	//============= GETTERS AND SETTERS ==================================
	//---------------------------------------
	@Override
	public String getStepLine() {
		// Example: stepLineNumber 5 with type and curve set and no name gives "#5=
		// IFCARBITRARYOPENPROFILEDEF(<type>,$,<curve>);".
		String aString = "#" + stepLineNumber + "= ";

		aString = aString.concat("IFCARBITRARYOPENPROFILEDEF(");
		// Each attribute becomes "*" if redefined, its step parameter if set, or "$" if null. The
		// embedded flag is whether the declared attribute type is an interface.
		if (getRedefinedDerivedAttributeTypes().contains("ProfileType")) aString = aString.concat("*,");				// REDEFINED ATTRIBUTE
		else if (ProfileType != null) aString = aString.concat(((RootInterface)ProfileType).getStepParameter(IfcProfileTypeEnum.class.isInterface()) + ",");	// INHERITED ATTRIBUTE
		else aString = aString.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ProfileName")) aString = aString.concat("*,");				// REDEFINED ATTRIBUTE
		else if (ProfileName != null) aString = aString.concat(((RootInterface)ProfileName).getStepParameter(IfcLabel.class.isInterface()) + ",");	// INHERITED ATTRIBUTE
		else aString = aString.concat("$,");
		// The final attribute closes the parameter list with ");".
		if (getRedefinedDerivedAttributeTypes().contains("Curve")) aString = aString.concat("*);");				// REDEFINED ATTRIBUTE
		else if (Curve != null) aString = aString.concat(((RootInterface)Curve).getStepParameter(IfcBoundedCurve.class.isInterface()) + ");");
		else aString = aString.concat("$);");

		return aString;
	}
	//---------------------------------------
	@Override
	public String getStepParameter(boolean embedded) {
		// Returns only the "#n" reference, whatever the embedded flag.
		return "#" + stepLineNumber;
	}
	//---------------------------------------
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	//---------------------------------------
	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	//---------------------------------------
	public void setCurve(IfcBoundedCurve pCurve)  {
		// The curve is stored before listeners are told, so they read the new value. A null curve
		// is allowed.
		Curve = pCurve;
		fireChangeEvent();
	}
	public IfcBoundedCurve getCurve()  {
		return Curve;
	}

	//=============== CHECKER METHODS ===========================================
	//---------------------------------------
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		// Only ProfileType and Curve are demanded. ProfileName may stay null.
		AttributeCheckReport parameterCheckResult = new AttributeCheckReport();
		
		parameterCheckResult.addDemandedAttribute("ProfileType", ProfileType != null);
		parameterCheckResult.addDemandedAttribute("Curve", Curve != null);
		
		return parameterCheckResult;
	}
	
	@Override
	void setStepParameter(ArrayList<CloneableObject> cloneableAttributes) {
		// Keeps the caller's list reference as given.
		this.cloneableAttributes = cloneableAttributes;
	}
	
	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return this.cloneableAttributes;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener oListener) {
		if (changeListeners==null){
			// Sized for one listener with load factor 1. A duplicate listener is stored once.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		changeListeners.add(oListener);
	}
	
	//---------------------------------------
	@Override
	public void removeObjectChangeListener(ObjectChangeListener oListener) {
		if (changeListeners==null) return;
		changeListeners.remove(oListener);
		// Returning to null keeps "no listeners" a single state for fireChangeEvent to test.
		if (changeListeners.size() == 0) changeListeners = null;
	}
	
	//---------------------------------------
	@Override
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}
	
	//---------------------------------------
	@Override
	protected void fireChangeEvent() {
		if (changeListeners==null) return;
		
		// Notification order is HashSet order, not the order listeners were added.
		for (ObjectChangeListener oListener : changeListeners) {
			oListener.ifcModelObjectChange(this);
		}
	}


	//---------------------------------------
	public Object clone() {					// Deep clone
		// The result has no listeners and a line number of 0. Non-null attributes are cloned, and
		// null ones stay null.
		IfcArbitraryOpenProfileDef aObject = new IfcArbitraryOpenProfileDef();
		
		if (ProfileType != null) aObject.setProfileType((IfcProfileTypeEnum)(ProfileType.clone()));
		if (ProfileName != null) aObject.setProfileName((IfcLabel)(ProfileName.clone()));
		if (Curve != null) aObject.setCurve((IfcBoundedCurve)(Curve.clone()));

		return aObject;
	}

	//---------------------------------------
	public Object shallowCopy() {
		// Reuses the same attribute objects, so a change inside a shared attribute shows in both
		// copies.
		IfcArbitraryOpenProfileDef aObject = new IfcArbitraryOpenProfileDef();
		
		if (ProfileType != null) aObject.setProfileType(ProfileType);
		if (ProfileName != null) aObject.setProfileName(ProfileName);
		if (Curve != null) aObject.setCurve(Curve);

		return aObject;
	}

	//---------------------------------------
	public String toString() {
		// The simple name comes from the runtime class, for example "#5
		// IfcArbitraryOpenProfileDef".
		String aString = "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
		return aString;
	}
	
	//=============== INTERFACE REALIZATION ===========================================
	//---------------------------------------
	public String getClassName() {
		// A fixed literal, independent of the runtime class.
		return "IfcArbitraryOpenProfileDef";
	}
}
