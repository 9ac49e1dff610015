/*
 * Models a closed profile made of a profile type, a profile name and one outer curve, and writes
 * it as a single STEP line. The type and name are fields inherited from IfcProfileDef and the
 * curve is held here. Values arrive through the constructor or setParameters, or through
 * initialize, which reads a positional list in the order of attributeTypeNames. getStepLine writes
 * them back in that same order. Only setOuterCurve notifies registered change listeners.
 * stepLineNumber must be set through setStepLineNumber before the "#n" text from getStepLine,
 * getStepParameter or toString points at the right line.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcArbitraryClosedProfileDef extends IfcProfileDef	implements ClassInterface {

	/**
	 * Entry i must name the type of aList.get(i) in initialize, of getNonInverseAttributeClasses()[i],
	 * and of the i-th parameter in getStepLine. Reordering one list breaks the others.
	 */
	private final static String[] attributeTypeNames = {	"IfcProfileTypeEnum", 
																	"IfcLabel", 
																	"IfcCurve"};
	/**
	 * Receives the list passed to setStepParameter and hands it back from getStepParameter(); no
	 * other method in this class reads it.
	 */
	private ArrayList<CloneableObject> cloneableAttributes = null;
	/**
	 * Created on the first addObjectChangeListener call. It goes back to null when emptied, in
	 * removeAllObjectChangeListeners and in destruct, and null means fireChangeEvent returns at
	 * once.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Stays 0 until setStepLineNumber is called, so an unnumbered object prints as "#0".
	 */
	protected	int stepLineNumber;
	/**
	 * Demanded by checkDemandedAttributes, so null is reported there, while getStepLine still
	 * writes a null curve as "$".
	 */
	protected	IfcCurve OuterCurve;

	//============= CONSTRUCTORS =================================================
	public IfcArbitraryClosedProfileDef() {
		super();
	}
	
	/**
	 * Goes through setParameters, so building an object this way fires no change event.
	 */
	public IfcArbitraryClosedProfileDef(IfcProfileTypeEnum parmProfileType, IfcLabel parmProfileName, IfcCurve parmOuterCurve) {
		super();

		this		.setParameters(parmProfileType, parmProfileName, parmOuterCurve);
	}
	
	//============= PARAMETER SETTERS ===========================================
	//---------------------------------------
	public void setParameters(IfcProfileTypeEnum parmProfileType, IfcLabel parmProfileName, IfcCurve parmOuterCurve) {
		// Assigns the inherited fields directly rather than through setProfileType or
		// setProfileName, and this method calls no fireChangeEvent.
		ProfileType = parmProfileType;
		ProfileName = parmProfileName;
		OuterCurve = parmOuterCurve;
	}

	//============= INTERNAL METHODS FOR OBJECT HANDLING ==================================
	//---------------------------------------
	@Override
	void initialize(ArrayList<CloneableObject> aList) {
		// The list must follow attributeTypeNames order. Fewer than three elements throws
		// IndexOutOfBoundsException, a wrong element type throws ClassCastException, and a null
		// element leaves that attribute null.
		ProfileType = (IfcProfileTypeEnum) aList.get(0);
		ProfileName = (IfcLabel) aList.get(1);
		OuterCurve = (IfcCurve) aList.get(2);
	}

	//---------------------------------------
	@Override
	void destruct() {
		// Parent cleanup runs first, then the listener set is dropped so a destroyed object
		// notifies no one.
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
		// Builds a fresh array on each call, in the same order as attributeTypeNames.
		Class<?>[] cls = {IfcProfileTypeEnum.class, IfcLabel.class, IfcCurve.class};
		return cls;
	}

	//---------------------------------------
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Returns an empty set, so no attribute is redefined and getStepLine never takes its "*"
		// branches. A new set is built on each of the three calls from getStepLine.
		return new HashSet<String>();
	}

	//============= GETTERS AND SETTERS ==================================
	//---------------------------------------
	@Override
	public String getStepLine() {
		// Example: with stepLineNumber 12, a type, no name and a curve, the result is "#12=
		// IFCARBITRARYCLOSEDPROFILEDEF(<type>,$,<curve>);".
		String aString = "#" + stepLineNumber + "= ";

		aString = aString.concat("IFCARBITRARYCLOSEDPROFILEDEF(");
		// Each attribute is written as "*" when redefined, as its own step parameter when set, or
		// as "$" when null. The embedded flag passed in is true only when the declared attribute
		// type is an interface, and that flag decides whether a value type wraps itself in its
		// type name.
		if (getRedefinedDerivedAttributeTypes().contains("ProfileType")) aString = aString.concat("*,");				// REDEFINED ATTRIBUTE
		else if (ProfileType != null) aString = aString.concat(((RootInterface)ProfileType).getStepParameter(IfcProfileTypeEnum.class.isInterface()) + ",");	// INHERITED ATTRIBUTE
		else aString = aString.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ProfileName")) aString = aString.concat("*,");				// REDEFINED ATTRIBUTE
		else if (ProfileName != null) aString = aString.concat(((RootInterface)ProfileName).getStepParameter(IfcLabel.class.isInterface()) + ",");	// INHERITED ATTRIBUTE
		else aString = aString.concat("$,");
		// As the last attribute, every branch here closes the list with ");" instead of ",".
		if (getRedefinedDerivedAttributeTypes().contains("OuterCurve")) aString = aString.concat("*);");				// REDEFINED ATTRIBUTE
		else if (OuterCurve != null) aString = aString.concat(((RootInterface)OuterCurve).getStepParameter(IfcCurve.class.isInterface()) + ");");
		else aString = aString.concat("$);");

		return aString;
	}
	//---------------------------------------
	@Override
	public String getStepParameter(boolean embedded) {
		// Other lines refer to this entity by "#n", so the embedded flag is ignored.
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
	public void setOuterCurve(IfcCurve pOuterCurve)  {
		// Assigns the value before firing, so listeners see the new curve. Null is accepted.
		OuterCurve = pOuterCurve;
		fireChangeEvent();
	}
	public IfcCurve getOuterCurve()  {
		return OuterCurve;
	}

	//=============== CHECKER METHODS ===========================================
	//---------------------------------------
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		// ProfileName is not checked because it is optional. Only the type and the outer curve are
		// demanded.
		AttributeCheckReport parameterCheckResult = new AttributeCheckReport();
		
		parameterCheckResult.addDemandedAttribute("ProfileType", ProfileType != null);
		parameterCheckResult.addDemandedAttribute("OuterCurve", OuterCurve != null);
		
		return parameterCheckResult;
	}
	
	@Override
	void setStepParameter(ArrayList<CloneableObject> cloneableAttributes) {
		// Stores the caller's list reference as given.
		this.cloneableAttributes = cloneableAttributes;
	}
	
	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return this.cloneableAttributes;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener oListener) {
		if (changeListeners==null){
			// Initial capacity 1 and load factor 1 fit the usual case of a single listener. Adding
			// the same listener twice keeps one entry.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		changeListeners.add(oListener);
	}
	
	//---------------------------------------
	@Override
	public void removeObjectChangeListener(ObjectChangeListener oListener) {
		if (changeListeners==null) return;
		changeListeners.remove(oListener);
		// Once the last listener is removed, the set goes back to null, which restores the state
		// fireChangeEvent checks for.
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
		
		// Listeners are called in HashSet iteration order, not in registration order.
		for (ObjectChangeListener oListener : changeListeners) {
			oListener.ifcModelObjectChange(this);
		}
	}


	//---------------------------------------
	public Object clone() {					// Deep clone
		// The copy starts with no listeners and stepLineNumber 0. Each attribute present is cloned
		// through its own clone, and a null attribute stays null.
		IfcArbitraryClosedProfileDef aObject = new IfcArbitraryClosedProfileDef();
		
		if (ProfileType != null) aObject.setProfileType((IfcProfileTypeEnum)(ProfileType.clone()));
		if (ProfileName != null) aObject.setProfileName((IfcLabel)(ProfileName.clone()));
		if (OuterCurve != null) aObject.setOuterCurve((IfcCurve)(OuterCurve.clone()));

		return aObject;
	}

	//---------------------------------------
	public Object shallowCopy() {
		// The copy shares the attribute objects with the original, but not its listeners or its
		// line number.
		IfcArbitraryClosedProfileDef aObject = new IfcArbitraryClosedProfileDef();
		
		if (ProfileType != null) aObject.setProfileType(ProfileType);
		if (ProfileName != null) aObject.setProfileName(ProfileName);
		if (OuterCurve != null) aObject.setOuterCurve(OuterCurve);

		return aObject;
	}

	//---------------------------------------
	public String toString() {
		// Uses the runtime class name, for example "#12 IfcArbitraryClosedProfileDef", so a
		// subclass shows its own name.
		String aString = "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
		return aString;
	}
	
	//=============== INTERFACE REALIZATION ===========================================
	//---------------------------------------
	public String getClassName() {
		// A fixed literal, so unlike toString it does not follow the runtime class.
		return "IfcArbitraryClosedProfileDef";
	}
}
