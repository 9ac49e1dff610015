package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/** Java representation of the IfcBSplineCurveWithKnots entity. 
  */
@SuppressWarnings("all")
public class IfcBSplineCurveWithKnots
	extends IfcBSplineCurve
	implements ClassInterface
{
	
	/**
	 * Order follows the STEP attribute order. The five attributes inherited from IfcBSplineCurve
	 * come first, then KnotMultiplicities, Knots and KnotSpec. initialize, getNonInverseAttributeClasses
	 * and getStepLine rely on the same positions, so all four must change together.
	 */
	private static final String[] attributeTypes = 
	{
		"IfcInteger",
		"LIST<IfcCartesianPoint>",
		"IfcBSplineCurveForm",
		"IfcLogical",
		"IfcLogical",
		"LIST<IfcInteger>",
		"LIST<IfcParameterValue>",
		"IfcKnotType"
	};
	
	/**
	 * Raw attribute values handed over through setStepParameter; null until that is called.
	 */
	private ArrayList<CloneableObject> attributes;
	
	/**
	 * Created with the first listener and set back to null when the last one is removed, so null
	 * means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners;
	
	protected int stepLineNumber;
	
	protected LIST<IfcInteger> KnotMultiplicities;
	
	protected LIST<IfcParameterValue> Knots;
	
	protected IfcKnotType KnotSpec;

	/**
	 * Standard parameterless constructor for IfcBSplineCurveWithKnots as defined in IfcBSplineCurveWithKnots.
	 */
	public IfcBSplineCurveWithKnots() {
		attributes = null;
		listeners = null;
	}
	
	/**
	 * Assigns fields directly and fires no change event; attributes and listeners keep their null
	 * default.
	 */
	public IfcBSplineCurveWithKnots(IfcInteger Degree, LIST<IfcCartesianPoint> ControlPointsList, IfcBSplineCurveForm CurveForm, IfcLogical ClosedCurve, IfcLogical SelfIntersect, LIST<IfcInteger> KnotMultiplicities, LIST<IfcParameterValue> Knots, IfcKnotType KnotSpec) {
		this.Degree = Degree;
		this.ControlPointsList = ControlPointsList;
		this.CurveForm = CurveForm;
		this.ClosedCurve = ClosedCurve;
		this.SelfIntersect = SelfIntersect;
		this.KnotMultiplicities = KnotMultiplicities;
		this.Knots = Knots;
		this.KnotSpec = KnotSpec;		
	}

	/**
	 * Like the constructor, this overwrites all eight attributes without notifying listeners,
	 * unlike the single setters.
	 */
	public void setParameters(IfcInteger Degree, LIST<IfcCartesianPoint> ControlPointsList, IfcBSplineCurveForm CurveForm, IfcLogical ClosedCurve, IfcLogical SelfIntersect, LIST<IfcInteger> KnotMultiplicities, LIST<IfcParameterValue> Knots, IfcKnotType KnotSpec) {
		this.Degree = Degree;
		this.ControlPointsList = ControlPointsList;
		this.CurveForm = CurveForm;
		this.ClosedCurve = ClosedCurve;
		this.SelfIntersect = SelfIntersect;
		this.KnotMultiplicities = KnotMultiplicities;
		this.Knots = Knots;
		this.KnotSpec = KnotSpec;		
	}

	/**
	 * Expects at least eight entries in STEP order. A shorter list throws
	 * IndexOutOfBoundsException, and an entry of another type throws ClassCastException. Null
	 * entries are stored as null.
	 */
	@Override
	void initialize(ArrayList<CloneableObject> attributes) {
		this.Degree = (IfcInteger) attributes.get(0);
		this.ControlPointsList = (LIST<IfcCartesianPoint>) attributes.get(1);
		this.CurveForm = (IfcBSplineCurveForm) attributes.get(2);
		this.ClosedCurve = (IfcLogical) attributes.get(3);
		this.SelfIntersect = (IfcLogical) attributes.get(4);
		this.KnotMultiplicities = (LIST<IfcInteger>) attributes.get(5);
		this.Knots = (LIST<IfcParameterValue>) attributes.get(6);
		this.KnotSpec = (IfcKnotType) attributes.get(7);		
	}
	
	/**
	 * Clears the superclass state first, then drops listeners so none survive the reset.
	 */
	@Override
	void destruct() {
		super.destruct();
		listeners = null;
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on every call. Both list attributes appear only as LIST.class
		// because generic element types are erased; the element types exist only in
		// attributeTypes.
		Class<?>[] types = { 
			IfcInteger.class,
			LIST.class,
			IfcBSplineCurveForm.class,
			IfcLogical.class,
			IfcLogical.class,
			LIST.class,
			LIST.class,
			IfcKnotType.class
		};
		
		return types;
	}
	
	/**
	 * Empty here, so getStepLine never writes "*" for this class. A subclass that redefines an
	 * attribute as derived overrides this to name it.
	 */
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() {
		java.util.HashSet<String> redefinedTypes = new java.util.HashSet<String>();
		return redefinedTypes;
	}
	
	/**
	 * Writes one STEP data line. With stepLineNumber 12 and every attribute null, the result is
	 * "#12= IFCBSPLINECURVEWITHKNOTS($,$,$,$,$,$,$,$);".
	 */
	@Override
	public String getStepLine() {
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCBSPLINECURVEWITHKNOTS(");
		// A fresh set is built for each of the eight checks. An attribute named in it is written
		// as "*", and a null one as "$".
		if(getRedefinedDerivedAttributeTypes().contains("Degree")) {
			line = line.concat("*,");
		}
		else {
			if(Degree != null) {
				line = line.concat(((RootInterface)Degree).getStepParameter(IfcInteger.class.isInterface()) + ",");
			}
			else {
				line = line.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ControlPointsList")) {
			line = line.concat("*,");
		}
		else {
			if(ControlPointsList != null) {
				line = line.concat(((RootInterface)ControlPointsList).getStepParameter(IfcCartesianPoint.class.isInterface()) + ",");
			}
			else {
				line = line.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("CurveForm")) {
			line = line.concat("*,");
		}
		else {
			if(CurveForm != null) {
				line = line.concat(((RootInterface)CurveForm).getStepParameter(IfcBSplineCurveForm.class.isInterface()) + ",");
			}
			else {
				line = line.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ClosedCurve")) {
			line = line.concat("*,");
		}
		else {
			if(ClosedCurve != null) {
				line = line.concat(((RootInterface)ClosedCurve).getStepParameter(IfcLogical.class.isInterface()) + ",");
			}
			else {
				line = line.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("SelfIntersect")) {
			line = line.concat("*,");
		}
		else {
			if(SelfIntersect != null) {
				line = line.concat(((RootInterface)SelfIntersect).getStepParameter(IfcLogical.class.isInterface()) + ",");
			}
			else {
				line = line.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("KnotMultiplicities")) {
			line = line.concat("*,");
		}
		else {
			if(KnotMultiplicities != null) {
				line = line.concat(((RootInterface)KnotMultiplicities).getStepParameter(IfcInteger.class.isInterface()) + ",");
			}
			else {
				line = line.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Knots")) {
			line = line.concat("*,");
		}
		else {
			if(Knots != null) {
				line = line.concat(((RootInterface)Knots).getStepParameter(IfcParameterValue.class.isInterface()) + ",");
			}
			else {
				line = line.concat("$,");
			}
		}
		// The last attribute closes the parameter list with ");" instead of a comma.
		if(getRedefinedDerivedAttributeTypes().contains("KnotSpec")) {
			line = line.concat("*);");
		}
		else {
			if(KnotSpec != null) {
				line = line.concat(((RootInterface)KnotSpec).getStepParameter(IfcKnotType.class.isInterface()) + ");");
			}
			else {
				line = line.concat("$);");
			}
		}
		return line;
	}

	@Override
	public String getStepParameter(boolean embedded) {
		// Other entities refer to this one only by its line number, for example "#12". Until
		// setStepLineNumber is called the number is 0, and the reference reads "#0".
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Sets the value of the KnotMultiplicities attribute.
 	 */
	public void setKnotMultiplicities(LIST<IfcInteger> knotMultiplicities) {
		// Stores the given list itself, so later changes made through the caller's reference
		// bypass fireChangeEvent.
		this.KnotMultiplicities = knotMultiplicities;
		fireChangeEvent();
	}

	/**
	 * Gets a clone of the KnotMultiplicities attribute.
 	 * @return a clone of the KnotMultiplicities attribute.
 	 */
	public LIST<IfcInteger> getKnotMultiplicities() {
		if(KnotMultiplicities != null) {
			// Returns a new LIST built from the field rather than the field itself, so callers use
			// the add and remove methods to change the attribute. Null stays null.
			return new LIST(KnotMultiplicities);
		}
		return null;
	}

	/**
	 * Adds a value to the KnotMultiplicities LIST.
	 * @param knotMultiplicity the value to be added to the KnotMultiplicities LIST.
 	 */
	public void addKnotMultiplicities(IfcInteger knotMultiplicity) {
		if(this.KnotMultiplicities == null) {
			// Created lazily so that adding to an unset attribute works.
			KnotMultiplicities = new LIST();
		}
		KnotMultiplicities.add(knotMultiplicity);
		fireChangeEvent();
	}
	
	/**
	 * Adds all values in the specified collection to the KnotMultiplicities LIST.
	 * @param knotMultiplicities the collection containing values to be added to the KnotMultiplicities LIST.
 	 */
	public void addAllKnotMultiplicities(Collection<IfcInteger> knotMultiplicities) {
		if(this.KnotMultiplicities == null) {
			KnotMultiplicities = new LIST();
		}
		KnotMultiplicities.addAll(knotMultiplicities);
		fireChangeEvent();
	}

	/**
	 * Removes all elements of the KnotMultiplicities LIST.
 	 */
	public void clearKnotMultiplicities() {
		// A null list is left null and no event fires.
		if(this.KnotMultiplicities != null) {
			this.KnotMultiplicities.clear();
			fireChangeEvent();
		}
	}

	/**
	 * Removes the specified value as element from the KnotMultiplicities LIST.
 	 */
	public void removeKnotMultiplicities(IfcInteger knotMultiplicity) {
		if(this.KnotMultiplicities != null) {
			// The event fires whether or not the value was present.
			this.KnotMultiplicities.remove(knotMultiplicity);
			fireChangeEvent();
		}
	}
	
	/**
	 * Removes all values of the specified collection from the KnotMultiplicities LIST.
	 * @param knotMultiplicities the collection containing values to be removed from the KnotMultiplicities LIST.
 	 */
	public void removeAllKnotMultiplicities(Collection<IfcInteger> knotMultiplicities) {
		if(this.KnotMultiplicities != null) {
			this.KnotMultiplicities.removeAll(knotMultiplicities);
			fireChangeEvent();
		}
	}

	/**
	 * Sets the value of the Knots attribute.
 	 */
	public void setKnots(LIST<IfcParameterValue> knots) {
		this.Knots = knots;
		fireChangeEvent();
	}

	/**
	 * Gets a clone of the Knots attribute.
 	 * @return a clone of the Knots attribute.
 	 */
	public LIST<IfcParameterValue> getKnots() {
		if(Knots != null) {
			return new LIST(Knots);
		}
		return null;
	}

	/**
	 * Adds a value to the Knots LIST.
	 * @param knot the value to be added to the Knots LIST.
 	 */
	public void addKnots(IfcParameterValue knot) {
		if(this.Knots == null) {
			Knots = new LIST();
		}
		Knots.add(knot);
		fireChangeEvent();
	}
	
	/**
	 * Adds all values in the specified collection to the Knots LIST.
	 * @param knots the collection containing values to be added to the Knots LIST.
 	 */
	public void addAllKnots(Collection<IfcParameterValue> knots) {
		if(this.Knots == null) {
			Knots = new LIST();
		}
		Knots.addAll(knots);
		fireChangeEvent();
	}

	/**
	 * Removes all elements of the Knots LIST.
 	 */
	public void clearKnots() {
		if(this.Knots != null) {
			this.Knots.clear();
			fireChangeEvent();
		}
	}

	/**
	 * Removes the specified value as element from the Knots LIST.
 	 */
	public void removeKnots(IfcParameterValue knot) {
		if(this.Knots != null) {
			this.Knots.remove(knot);
			fireChangeEvent();
		}
	}
	
	/**
	 * Removes all values of the specified collection from the Knots LIST.
	 * @param knots the collection containing values to be removed from the Knots LIST.
 	 */
	public void removeAllKnots(Collection<IfcParameterValue> knots) {
		if(this.Knots != null) {
			this.Knots.removeAll(knots);
			fireChangeEvent();
		}
	}

	/**
	 * Sets the value of the KnotSpec attribute.
	 * @param knotSpec the value.
 	 */
	public void setKnotSpec(IfcKnotType knotSpec) {
		this.KnotSpec = knotSpec;
		fireChangeEvent();
	}

	/**
	 * Gets the value of the KnotSpec attribute.
	 * @return the value of the KnotSpec attribute.
 	 */
	public IfcKnotType getKnotSpec() {
		return KnotSpec;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		// All eight attributes are mandatory; a null one is reported as missing.
		acr.addDemandedAttribute("Degree", Degree != null);
		acr.addDemandedAttribute("ControlPointsList", ControlPointsList != null);
		acr.addDemandedAttribute("CurveForm", CurveForm != null);
		acr.addDemandedAttribute("ClosedCurve", ClosedCurve != null);
		acr.addDemandedAttribute("SelfIntersect", SelfIntersect != null);
		acr.addDemandedAttribute("KnotMultiplicities", KnotMultiplicities != null);
		acr.addDemandedAttribute("Knots", Knots != null);
		acr.addDemandedAttribute("KnotSpec", KnotSpec != null);
		return acr;
	}

	@Override
	void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}
	
	public void addObjectChangeListener(ObjectChangeListener l) {
		if(listeners == null) {
			// Initial capacity 1 and load factor 1 keep the set small for the usual single
			// listener.
			listeners = new HashSet(1, 1);
		}
		listeners.add(l);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if(listeners == null) {
			return;
		}
		listeners.remove(l);
		// Set back to null so fireChangeEvent can return at once.
		if(listeners.size() == 0) {
			listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	protected void fireChangeEvent() {
		if(listeners == null) {
			return;
		}
		// Iteration order is unspecified. A listener that adds or removes listeners on this object
		// inside the callback changes the set while it is being iterated.
		for(ObjectChangeListener l : listeners) {
			l.ifcModelObjectChange(this);
		}
	}

	/**
	 * Creates a deep copy (clone) of this object.
	 * @return a clone of this instance.
	 */
	public Object clone() {
		// The copy starts with no listeners, so its setters fire nothing. Each non-null attribute
		// is cloned, and null ones stay null.
		IfcBSplineCurveWithKnots clone = new IfcBSplineCurveWithKnots();
		if(this.Degree != null) {
			clone.setDegree((IfcInteger) this.Degree.clone());
		}
		if(this.ControlPointsList != null) {
			clone.setControlPointsList((LIST<IfcCartesianPoint>) this.ControlPointsList.clone());
		}
		if(this.CurveForm != null) {
			clone.setCurveForm((IfcBSplineCurveForm) this.CurveForm.clone());
		}
		if(this.ClosedCurve != null) {
			clone.setClosedCurve((IfcLogical) this.ClosedCurve.clone());
		}
		if(this.SelfIntersect != null) {
			clone.setSelfIntersect((IfcLogical) this.SelfIntersect.clone());
		}
		if(this.KnotMultiplicities != null) {
			clone.setKnotMultiplicities((LIST<IfcInteger>) this.KnotMultiplicities.clone());
		}
		if(this.Knots != null) {
			clone.setKnots((LIST<IfcParameterValue>) this.Knots.clone());
		}
		if(this.KnotSpec != null) {
			clone.setKnotSpec((IfcKnotType) this.KnotSpec.clone());
		}
		return clone;
	}

	/**
	 * Creates a shallow copy (clone) of this object.
	 * @return a clone of this instance.
	 */
	public Object shallowCopy() {
		// The copy shares every attribute object with this one, including both LISTs, so list
		// changes made through either object show in both.
		IfcBSplineCurveWithKnots clone = new IfcBSplineCurveWithKnots();
		if(this.Degree != null) {
			clone.setDegree(this.Degree);
		}
		if(this.ControlPointsList != null) {
			clone.setControlPointsList(this.ControlPointsList);
		}
		if(this.CurveForm != null) {
			clone.setCurveForm(this.CurveForm);
		}
		if(this.ClosedCurve != null) {
			clone.setClosedCurve(this.ClosedCurve);
		}
		if(this.SelfIntersect != null) {
			clone.setSelfIntersect(this.SelfIntersect);
		}
		if(this.KnotMultiplicities != null) {
			clone.setKnotMultiplicities(this.KnotMultiplicities);
		}
		if(this.Knots != null) {
			clone.setKnots(this.Knots);
		}
		if(this.KnotSpec != null) {
			clone.setKnotSpec(this.KnotSpec);
		}
		return clone;
	}

	/**
	 * Gets the String representation of the object.
	 * @return the String representation of this instance.
	 */
	public String toString() {
		// Uses the runtime simple class name, for example "#12 IfcBSplineCurveWithKnots", so a
		// subclass prints its own name.
		return "#" + this.getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName() {
		// Fixed string, unlike toString, even when called on a subclass.
		return "IfcBSplineCurveWithKnots";
	}
	
}
