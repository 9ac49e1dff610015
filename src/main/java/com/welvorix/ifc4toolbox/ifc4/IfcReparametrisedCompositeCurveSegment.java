/*
 * Represents a composite curve segment with an extra parameter length, and reads and writes it as
 * a four-attribute STEP entity. Transition, SameSense and ParentCurve are inherited fields, filled
 * together with ParamLength by the constructor, setParameters and initialize. No inverse links are
 * set in this class, so assignment is plain field storage. getStepLine serializes the four values,
 * checkDemandedAttributes requires all four, and setParamLength notifies the change listeners
 * registered on this instance.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * An IfcCompositeCurveSegment with an additional parameter length.
 */
public class IfcReparametrisedCompositeCurveSegment
extends IfcCompositeCurveSegment
implements ClassInterface {

	/**
	 * Used as this instance's label in getStepLine and as its reference text in getStepParameter;
	 * it stays 0 until setStepLineNumber runs.
	 */
	protected int stepLineNumber;

	public IfcReparametrisedCompositeCurveSegment(){}

	public IfcReparametrisedCompositeCurveSegment(
			IfcTransitionCode aTransition,
			IfcBoolean aSameSense,
			IfcCurve aParentCurve,
			IfcParameterValue aParamLength) 
	{
		super();
		this.Transition = aTransition;
		this.SameSense = aSameSense;
		this.ParentCurve = aParentCurve;
		// The fields are assigned directly, so no listener is notified on construction.
		this.ParamLength = aParamLength;
	} 
	
	/**
	 * Use this method to set all the parameters of an IFCREPARAMETRISEDCOMPOSITECURVESEGMENT instance at once.
	 */
	public void setParameters(
			IfcTransitionCode aTransition,
			IfcBoolean aSameSense,
			IfcCurve aParentCurve,
			IfcParameterValue aParamLength) 
	{
		this.Transition = aTransition;
		this.SameSense = aSameSense;
		this.ParentCurve = aParentCurve;
		// Same direct assignment as the constructor, so listeners are not notified.
		this.ParamLength = aParamLength;
	} 



	/**
	 * Positions 0 to 3 are Transition, SameSense, ParentCurve and ParamLength, matching
	 * attributeNames and getNonInverseAttributeClasses. A list in any other order fails the casts. No
	 * inverse links are maintained for these attributes.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> al) {
		this.Transition = (IfcTransitionCode) al.get(0);
		this.SameSense = (IfcBoolean) al.get(1);
		this.ParentCurve = (IfcCurve) al.get(2);
		this.ParamLength = (IfcParameterValue) al.get(3);
	}

	@Override
	final void destruct() {
		// There are no back references to clear here, only the listeners, which are dropped after
		// the superclass teardown.
		super.destruct();
		listeners = null;
	}


	/**
	 * The order matches the initialize positions and the order in which getStepLine writes the
	 * attributes.
	 */
	private static final String[] attributeNames = new String[]
			{
			"IfcTransitionCode", 
			"IfcBoolean", 
			"IfcCurve", 
			"IfcParameterValue"
	};

	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call, so callers cannot alter a shared copy.
		return new Class[]
				{
				IfcTransitionCode.class, 
				IfcBoolean.class, 
				IfcCurve.class, 
				IfcParameterValue.class
		};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The set is empty, so getStepLine writes no attribute as * unless a subclass overrides
		// this.
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		String output;
		output = "#"+stepLineNumber+"= ";
		output = output.concat("IFCREPARAMETRISEDCOMPOSITECURVESEGMENT(");
		if (getRedefinedDerivedAttributeTypes().contains("Transition")) output = output.concat("*,");
		else if (Transition != null) {
			// The isLeaf flag passed is whether the declared attribute type is an interface.
			output = output.concat(Transition.getStepParameter(IfcTransitionCode.class.isInterface())+",");
		}
		else output = output.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("SameSense")) output = output.concat("*,");
		else if (SameSense != null) {
			output = output.concat(SameSense.getStepParameter(IfcBoolean.class.isInterface())+",");
		}
		else output = output.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ParentCurve")) output = output.concat("*,");
		else if (ParentCurve != null) {
			output = output.concat(ParentCurve.getStepParameter(IfcCurve.class.isInterface())+",");
		}
		else output = output.concat("$,");
		// Only this last attribute ends with ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("ParamLength")) output = output.concat("*);");
		else if (ParamLength != null) {
			output = output.concat(ParamLength.getStepParameter(IfcParameterValue.class.isInterface())+");");
		}
		else output = output.concat("$);");
		return output;
	}

	@Override
	public String getStepParameter(boolean isLeaf){
		// Other lines refer to this segment by its line number alone, whatever isLeaf is.
		return "#"+stepLineNumber;
	}

	@Override
	public int getStepLineNumber(){
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int id){
		stepLineNumber = id;
	}


	/**
	 * Demanded by checkDemandedAttributes; no range is enforced when it is set.
	 */
	protected IfcParameterValue ParamLength; // NON-optional





	/*
	 * ATTRIBUTES
	 */
	/**
	 * Parameter length of this segment expressed in the parameter units of the parent curve.
	 */
	public void setParamLength(IfcParameterValue value) {
		// A plain assignment with no null check, so passing null clears the value and still fires
		// the change event.
		this.ParamLength = value;
		fireChangeEvent();
	}

	/**
	 * Parameter length of this segment expressed in the parameter units of the parent curve.
	 * @return: &lt;IfcParameterValue&gt;
	 */
	public IfcParameterValue getParamLength() {
		return this.ParamLength;
	}



	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		// All four attributes are demanded, so a segment built with the default constructor
		// reports each one as missing until it is set.
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("Transition", (this.Transition != null));
		report.addDemandedAttribute("SameSense", (this.SameSense != null));
		report.addDemandedAttribute("ParentCurve", (this.ParentCurve != null));
		report.addDemandedAttribute("ParamLength", (this.ParamLength != null));
		return report;
	}

	/*
	 * OBSERVER PATTERN
	 */
	private ArrayList<CloneableObject> attributeList = null;

	@Override
	final void setStepParameter(ArrayList<CloneableObject> list) {
		attributeList = list;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() { return attributeList; }	

	/**
	 * Listeners registered for change notification.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// The set is created lazily with capacity 1 and load factor 1, sized for a single
			// listener.
			listeners = new HashSet<ObjectChangeListener>(1, 1F);	
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		// Resetting to null once the set is empty lets fireChangeEvent return at its first check.
		if (listeners.size() == 0) listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (listeners == null) return;
		Iterator<ObjectChangeListener> it = listeners.iterator();
		while (it.hasNext()) {
			ObjectChangeListener listener = it.next();
			// Listeners are called while the set is iterated, so a callback that adds or removes
			// listeners here may cause a ConcurrentModificationException.
			listener.ifcModelObjectChange(this);
		}
	}	



	/*
	 * DEEP CLONE
	 */
	@Override
	public Object clone() {

		// Each attribute is cloned, including ParentCurve, so the copy refers to a separate curve
		// object. The new instance has no listeners yet, so setParamLength's event reaches no one.
		IfcReparametrisedCompositeCurveSegment newClass = new IfcReparametrisedCompositeCurveSegment();

		if (this.Transition != null) newClass.setTransition((IfcTransitionCode) this.Transition.clone());
		if (this.SameSense != null) newClass.setSameSense((IfcBoolean) this.SameSense.clone());
		if (this.ParentCurve != null) newClass.setParentCurve((IfcCurve) this.ParentCurve.clone());
		if (this.ParamLength != null) newClass.setParamLength((IfcParameterValue) this.ParamLength.clone());
		return newClass;	
	}

	/*
	 * SHALLOW CLONE
	 */
	@Override
	public Object shallowCopy() {

		// The copy shares the same value objects as this segment, including the parent curve.
		IfcReparametrisedCompositeCurveSegment newClass = new IfcReparametrisedCompositeCurveSegment();

		if (this.Transition != null) newClass.setTransition(this.Transition);
		if (this.SameSense != null) newClass.setSameSense(this.SameSense);
		if (this.ParentCurve != null) newClass.setParentCurve(this.ParentCurve);
		if (this.ParamLength != null) newClass.setParamLength(this.ParamLength);
		return newClass;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Prints the runtime class name, as in "#7 IfcReparametrisedCompositeCurveSegment".
		builder.append("#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName());
		return builder.toString();
	}

	@Override
	public String getClassName() {
		return "IfcReparametrisedCompositeCurveSegment";
	}






}
