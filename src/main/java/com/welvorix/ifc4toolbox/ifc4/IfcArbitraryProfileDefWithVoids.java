/*
 * Extends the closed profile with a set of inner curves, so a profile is written with its type,
 * name, outer curve and inner curves as one STEP line. This class declares its own stepLineNumber,
 * changeListeners and cloneableAttributes, which hide the parent's fields of the same names.
 * Because fireChangeEvent is overridden here, the inherited setOuterCurve also notifies this
 * class's listener set. Values come from the constructor, setParameters or initialize in
 * attributeTypeNames order. getStepLine writes four attributes in that order, and the add, remove
 * and clear methods keep the set current while firing change events.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class IfcArbitraryProfileDefWithVoids extends IfcArbitraryClosedProfileDef	implements ClassInterface {

	/**
	 * Four entries, aligned by position with initialize, getNonInverseAttributeClasses and getStepLine.
	 */
	private final static String[] attributeTypeNames = {	"IfcProfileTypeEnum", 
																	"IfcLabel", 
																	"IfcCurve", 
																	"SET<IfcCurve>"};
	/**
	 * Filled by setStepParameter and read back by getStepParameter(). The parent keeps its own
	 * separate field.
	 */
	private ArrayList<CloneableObject> cloneableAttributes = null;
	/**
	 * Hides the parent's listener set, so the add, remove and fire methods here all use this
	 * field. destruct nulls both sets.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Hides the inherited stepLineNumber, so setStepLineNumber and getStepLine here read and write
	 * only this copy. It stays 0 until set.
	 */
	protected	int stepLineNumber;
	/**
	 * Null until set or until the first add. checkDemandedAttributes requires it, but an empty set
	 * passes that check.
	 */
	protected	SET<IfcCurve> InnerCurves;

	//============= CONSTRUCTORS =================================================
	public IfcArbitraryProfileDefWithVoids() {
		super();
	}
	
	/**
	 * Uses setParameters, so no change event fires during construction.
	 */
	public IfcArbitraryProfileDefWithVoids(IfcProfileTypeEnum parmProfileType, IfcLabel parmProfileName, IfcCurve parmOuterCurve, SET<IfcCurve> parmInnerCurves) {
		super();

		this		.setParameters(parmProfileType, parmProfileName, parmOuterCurve, parmInnerCurves);
	}
	
	//============= PARAMETER SETTERS ===========================================
	//---------------------------------------
	public void setParameters(IfcProfileTypeEnum parmProfileType, IfcLabel parmProfileName, IfcCurve parmOuterCurve, SET<IfcCurve> parmInnerCurves) {
		// Assigns all four fields directly, storing the given set reference and firing no event.
		ProfileType = parmProfileType;
		ProfileName = parmProfileName;
		OuterCurve = parmOuterCurve;
		InnerCurves = parmInnerCurves;
	}

	//============= INTERNAL METHODS FOR OBJECT HANDLING ==================================
	//---------------------------------------
	@Override
	final void initialize(ArrayList<CloneableObject> aList) {
		// Expects four elements in attributeTypeNames order. A shorter list throws
		// IndexOutOfBoundsException.
		ProfileType = (IfcProfileTypeEnum) aList.get(0);
		ProfileName = (IfcLabel) aList.get(1);
		OuterCurve = (IfcCurve) aList.get(2);
		// The cast to SET<IfcCurve> is unchecked, so element types are not verified here, only
		// that the object is a SET.
		InnerCurves = (SET<IfcCurve>) aList.get(3);
	}

	//---------------------------------------
	@Override
	final void destruct() {
		// super.destruct() clears the parent's listener field, and this line clears the hiding
		// one.
		super.destruct();
		changeListeners = null;
	}

	//---------------------------------------
	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	//---------------------------------------
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// SET.class carries no element type. The IfcCurve element type appears only in
		// attributeTypeNames as "SET<IfcCurve>".
		Class<?>[] cls = {IfcProfileTypeEnum.class, IfcLabel.class, IfcCurve.class, SET.class};
		return cls;
	}

	//---------------------------------------
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty, so no attribute of this entity is written as "*".
		return new HashSet<String>();
	}

	//============= GETTERS AND SETTERS ==================================
	//---------------------------------------
	@Override
	public String getStepLine() {
		// Example: stepLineNumber 20 with type, outer curve and inner curves set and no name gives
		// "#20= IFCARBITRARYPROFILEDEFWITHVOIDS(<type>,$,<outer>,<inner set>);".
		String aString = "#" + stepLineNumber + "= ";

		aString = aString.concat("IFCARBITRARYPROFILEDEFWITHVOIDS(");
		if (getRedefinedDerivedAttributeTypes().contains("ProfileType")) aString = aString.concat("*,");				// REDEFINED ATTRIBUTE
		else if (ProfileType != null) aString = aString.concat(((RootInterface)ProfileType).getStepParameter(IfcProfileTypeEnum.class.isInterface()) + ",");	// INHERITED ATTRIBUTE
		else aString = aString.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ProfileName")) aString = aString.concat("*,");				// REDEFINED ATTRIBUTE
		else if (ProfileName != null) aString = aString.concat(((RootInterface)ProfileName).getStepParameter(IfcLabel.class.isInterface()) + ",");	// INHERITED ATTRIBUTE
		else aString = aString.concat("$,");
		// Unlike the parent's line, the outer curve ends with "," because InnerCurves still
		// follows.
		if (getRedefinedDerivedAttributeTypes().contains("OuterCurve")) aString = aString.concat("*,");				// REDEFINED ATTRIBUTE
		else if (OuterCurve != null) aString = aString.concat(((RootInterface)OuterCurve).getStepParameter(IfcCurve.class.isInterface()) + ",");	// INHERITED ATTRIBUTE
		else aString = aString.concat("$,");
		// The embedded flag comes from the element type IfcCurve, not from SET, and the set writes
		// its own parameter text.
		if (getRedefinedDerivedAttributeTypes().contains("InnerCurves")) aString = aString.concat("*);");				// REDEFINED ATTRIBUTE
		else if (InnerCurves != null) aString = aString.concat(((RootInterface)InnerCurves).getStepParameter(IfcCurve.class.isInterface()) + ");");
		else aString = aString.concat("$);");

		return aString;
	}
	//---------------------------------------
	@Override
	public String getStepParameter(boolean embedded) {
		// References to this entity use this class's stepLineNumber, not the hidden parent field.
		return "#" + stepLineNumber;
	}
	//---------------------------------------
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	//---------------------------------------
	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	//---------------------------------------
	public void setInnerCurves(SET<IfcCurve> pInnerCurves)  {
		// Stores the given set reference, so the caller's later changes to that set reach this
		// entity without any event.
		InnerCurves = pInnerCurves;
		fireChangeEvent();
	}
	public SET<IfcCurve> getInnerCurves()  {
		// Returns a new SET object rather than the stored field, so changes must go through the
		// add, remove or clear methods here to reach the entity and fire events.
		if (InnerCurves != null) return new SET<IfcCurve>(InnerCurves);
		else return null;
	}
	public void addInnerCurves(IfcCurve pInnerCurves)  {
		// The first add on a null set creates it, so afterwards checkDemandedAttributes sees
		// InnerCurves as present.
		if (InnerCurves == null) InnerCurves = new SET<IfcCurve>();
		InnerCurves.add(pInnerCurves);
		fireChangeEvent();
	}
	public void addAllInnerCurves(Collection<IfcCurve> pInnerCurves)  {
		// A null collection argument is passed straight to addAll.
		if (InnerCurves == null) InnerCurves = new SET<IfcCurve>();
		InnerCurves.addAll(pInnerCurves);
		fireChangeEvent();
	}
	public void clearInnerCurves()  {
		// A null set is left null and no event fires. A cleared set stays non-null and still
		// passes checkDemandedAttributes.
		if (InnerCurves != null) {
			InnerCurves.clear();
			fireChangeEvent();
		}
	}
	public void removeInnerCurves(IfcCurve pInnerCurves)  {
		if (InnerCurves != null) {
			// Fires even when the curve was not in the set. A null set is left untouched with no
			// event.
			InnerCurves.remove(pInnerCurves);
			fireChangeEvent();
		}
	}
	public void removeAllInnerCurves(Collection<IfcCurve> pInnerCurves)  {
		if (InnerCurves != null) {
			// Fires after removeAll whether or not anything matched.
			InnerCurves.removeAll(pInnerCurves);
			fireChangeEvent();
		}
	}

	//=============== CHECKER METHODS ===========================================
	//---------------------------------------
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport parameterCheckResult = new AttributeCheckReport();
		
		parameterCheckResult.addDemandedAttribute("ProfileType", ProfileType != null);
		parameterCheckResult.addDemandedAttribute("OuterCurve", OuterCurve != null);
		// Only nullness is checked, so a set with zero curves still counts as present.
		parameterCheckResult.addDemandedAttribute("InnerCurves", InnerCurves != null);
		
		return parameterCheckResult;
	}
	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> cloneableAttributes) {
		// Keeps the given list reference.
		this.cloneableAttributes = cloneableAttributes;
	}
	
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return this.cloneableAttributes;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener oListener) {
		if (changeListeners==null){
			// Capacity 1 and load factor 1 suit a single listener. A duplicate listener is kept
			// once.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		changeListeners.add(oListener);
	}
	
	//---------------------------------------
	@Override
	public void removeObjectChangeListener(ObjectChangeListener oListener) {
		if (changeListeners==null) return;
		changeListeners.remove(oListener);
		// Goes back to null when the last listener leaves, so fireChangeEvent can return early.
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
		
		// Reached also from the inherited setOuterCurve through dynamic dispatch. Listeners are
		// called in HashSet order.
		for (ObjectChangeListener oListener : changeListeners) {
			oListener.ifcModelObjectChange(this);
		}
	}


	//---------------------------------------
	public Object clone() {					// Deep clone
		// The copy has no listeners and stepLineNumber 0. Each non-null attribute, including the
		// set, is copied through its clone method.
		IfcArbitraryProfileDefWithVoids aObject = new IfcArbitraryProfileDefWithVoids();
		
		if (ProfileType != null) aObject.setProfileType((IfcProfileTypeEnum)(ProfileType.clone()));
		if (ProfileName != null) aObject.setProfileName((IfcLabel)(ProfileName.clone()));
		if (OuterCurve != null) aObject.setOuterCurve((IfcCurve)(OuterCurve.clone()));
		if (InnerCurves != null) aObject.setInnerCurves((SET<IfcCurve>)(InnerCurves.clone()));

		return aObject;
	}

	//---------------------------------------
	public Object shallowCopy() {
		IfcArbitraryProfileDefWithVoids aObject = new IfcArbitraryProfileDefWithVoids();
		
		if (ProfileType != null) aObject.setProfileType(ProfileType);
		if (ProfileName != null) aObject.setProfileName(ProfileName);
		if (OuterCurve != null) aObject.setOuterCurve(OuterCurve);
		// setInnerCurves stores the same set object, so an addInnerCurves call on either copy
		// changes the set both share.
		if (InnerCurves != null) aObject.setInnerCurves(InnerCurves);

		return aObject;
	}

	//---------------------------------------
	public String toString() {
		// Prints this class's stepLineNumber, for example "#20 IfcArbitraryProfileDefWithVoids".
		String aString = "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
		return aString;
	}
	
	//=============== INTERFACE REALIZATION ===========================================
	//---------------------------------------
	public String getClassName() {
		// A fixed literal that does not follow the runtime class.
		return "IfcArbitraryProfileDefWithVoids";
	}
}
