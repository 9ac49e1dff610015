/*
 * Holds the three positional attributes of a material profile set usage and turns them into one
 * STEP data line. Values come in through the constructors or setParameters, through initialize
 * from a positional parameter list, or through the single-attribute setters. getStepLine writes
 * each attribute as the text its own getStepParameter returns, as $ when null, or as * when
 * getRedefinedDerivedAttributeTypes names it. getStepParameter(boolean) gives the #n reference
 * that other entities use to point here. clone copies the attributes deeply and shallowCopy shares
 * them, but neither copy carries over the line number or the listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * STEP entity with three positional attributes: ForProfileSet, CardinalPoint, ReferenceExtent.
 * Only ForProfileSet is demanded by checkDemandedAttributes.
 */
public class IfcMaterialProfileSetUsage extends IfcMaterialUsageDefinition implements ClassInterface {
	private static final String STEP_CLASS_NAME = "IfcMaterialProfileSetUsage";
	/**
	 * Order must match getNonInverseAttributeClasses, the indices in initialize and the field order
	 * written by getStepLine.
	 */
	private static final String[] typeNames = {"IfcMaterialProfileSet","IfcCardinalPointReference","IfcPositiveLengthMeasure"};
	/**
	 * Raw positional attribute list stored by setStepParameter and returned by getStepParameter();
	 * nothing in this class reads it to fill the typed fields, which initialize sets instead.
	 */
	private ArrayList<CloneableObject> attributeValues = null;
	/**
	 * Null until the first listener is added and set back to null when the last one is removed, so
	 * fireChangeEvent returns at once for objects nobody watches.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * Written as #n by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called, and neither clone nor shallowCopy copies it.
	 */
	protected int stepLineNumber;
	protected IfcMaterialProfileSet ForProfileSet;
	protected IfcCardinalPointReference CardinalPoint;
	protected IfcPositiveLengthMeasure ReferenceExtent;//OPTIONAL 

	/**
	 * Constructor for IfcMaterialProfileSetUsage but attribute values are set to null.
	 */
	public IfcMaterialProfileSetUsage() {
	}
	
	/**
	 * Constructor for IfcMaterialProfileSetUsage with parameter list.
	 * @param ForProfileSet
	 * @param CardinalPoint
	 * @param ReferenceExtent
	 */
	public IfcMaterialProfileSetUsage(IfcMaterialProfileSet ForProfileSet, IfcCardinalPointReference CardinalPoint, IfcPositiveLengthMeasure ReferenceExtent) {
		this.ForProfileSet = ForProfileSet;
		this.CardinalPoint = CardinalPoint;
		this.ReferenceExtent = ReferenceExtent;
	}
	
	/**
	 * Setter for IfcMaterialProfileSetUsage values.
	 * @param ForProfileSet
	 * @param CardinalPoint
	 * @param ReferenceExtent
	 */
	public void setParameters(IfcMaterialProfileSet ForProfileSet, IfcCardinalPointReference CardinalPoint, IfcPositiveLengthMeasure ReferenceExtent) {
		this.ForProfileSet = ForProfileSet;
		this.CardinalPoint = CardinalPoint;
		this.ReferenceExtent = ReferenceExtent;
	}

	/**
	 * Reads by position, so params needs at least three entries; a shorter list throws
	 * IndexOutOfBoundsException and an entry of the wrong type throws ClassCastException. Null
	 * entries are accepted and later written as $.
	 */
	void initialize(ArrayList<CloneableObject> params) {
		this.ForProfileSet = (IfcMaterialProfileSet)params.get(0);
		this.CardinalPoint = (IfcCardinalPointReference)params.get(1);
		this.ReferenceExtent = (IfcPositiveLengthMeasure)params.get(2);
	}
	
	/**
	 * The inherited state is cleared first, then the listeners are dropped, after which
	 * fireChangeEvent does nothing.
	 */
	void destruct() {
		super.destruct();
		this.changeListeners = null;
	}

	
	String[] getNonInverseAttributeTypes() {
		return typeNames;
	}
	
	/**
	 * A new array is built on each call, whereas getNonInverseAttributeTypes hands out the one
	 * shared typeNames array.
	 */
	Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] retval = {IfcMaterialProfileSet.class,IfcCardinalPointReference.class,IfcPositiveLengthMeasure.class};
		return retval;
	}

	/**
	 * Returns a fresh empty set, so getStepLine never writes * for these attributes unless a
	 * subclass overrides this method.
	 */
	@SuppressWarnings("unused")
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/**
	 * Builds the line in typeNames order, with a comma after each field except the last, which
	 * closes the list with );. With line number 12 and all three attributes null, the result is
	 * #12= IFCMATERIALPROFILESETUSAGE($,$,$);
	 */
	public String getStepLine() {
		String output = "#" + this.stepLineNumber + "= ";
		output = output.concat("IFCMATERIALPROFILESETUSAGE" + "(");

		if( getRedefinedDerivedAttributeTypes().contains("ForProfileSet") ) {
			output = output.concat("*,");
		}
        else if( this.ForProfileSet != null) {
        	// The flag passed on is whether the declared attribute type is an interface.
        	output = output.concat(((RootInterface)this.ForProfileSet).getStepParameter(IfcMaterialProfileSet.class.isInterface()) + ",");
		} else {
			output = output.concat("$,");
		}

		if( getRedefinedDerivedAttributeTypes().contains("CardinalPoint") ) {
			output = output.concat("*,");
		}
        else if( this.CardinalPoint != null) {
        	output = output.concat(((RootInterface)this.CardinalPoint).getStepParameter(IfcCardinalPointReference.class.isInterface()) + ",");
		} else {
			output = output.concat("$,");
		}

		if( getRedefinedDerivedAttributeTypes().contains("ReferenceExtent") ) {
			output = output.concat("*);");
		}
        else if( this.ReferenceExtent != null) {
        	output = output.concat(((RootInterface)this.ReferenceExtent).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ");");
		} else {
			output = output.concat("$);");
		}

		return output;
	}
	
	/**
	 * The flag is ignored, so the result is always the line reference, for example #12.
	 */
	public String getStepParameter(boolean embedded) {
		return "#" + this.stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}
	
	void setStepLineNumber(int stepLineNumberIn) {
		this.stepLineNumber = stepLineNumberIn;
	}
	
	/**
	 * Unlike the constructors, setParameters and initialize, each single-attribute setter
	 * notifies listeners.
	 */
	public void setForProfileSet(IfcMaterialProfileSet ForProfileSet) {
		this.ForProfileSet = ForProfileSet; 
		fireChangeEvent();
	}
	public IfcMaterialProfileSet getForProfileSet() {
		return this.ForProfileSet;
	}
	
	public void setCardinalPoint(IfcCardinalPointReference CardinalPoint) {
		this.CardinalPoint = CardinalPoint; 
		fireChangeEvent();
	}
	public IfcCardinalPointReference getCardinalPoint() {
		return this.CardinalPoint;
	}
	
	public void setReferenceExtent(IfcPositiveLengthMeasure ReferenceExtent) {
		this.ReferenceExtent = ReferenceExtent; 
		fireChangeEvent();
	}
	public IfcPositiveLengthMeasure getReferenceExtent() {
		return this.ReferenceExtent;
	}
	
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();

		acr.addDemandedAttribute("ForProfileSet", (this.ForProfileSet != null));
		return acr;
	}
	
	void setStepParameter(ArrayList<CloneableObject> attrValues) {
		this.attributeValues = attrValues;
	}
	
	ArrayList<CloneableObject> getStepParameter() {
		return this.attributeValues;
	}

	/**
	 * Register a listener to fire if one of the attributes of this object changes
	 * @param listener
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// A capacity of 1 with load factor 1 keeps the set small for the usual single listener;
		// adding the same listener twice still leaves one entry.
		if (changeListeners == null)
			changeListeners = new HashSet<ObjectChangeListener>(1,(float)1);
		changeListeners.add(listener);
	}

	/**
	 * Remove the listener
	 * @param listener
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null)
			return;
		changeListeners.remove(listener);
		if ( ( changeListeners.size() == 0 )) 
			changeListeners = null;
	}

	/**
	 * Remove all listeners
	 */
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	/**
	 * Fire the changeEvent
	 */
	protected void fireChangeEvent() {
		if (changeListeners == null)
			return;
		// A listener should not add or remove listeners inside ifcModelObjectChange, because
		// changing a HashSet while it is being iterated can throw ConcurrentModificationException.
		for (ObjectChangeListener listener : changeListeners)
			listener.ifcModelObjectChange(this);

	}
	
	/**
	 * Each non-null attribute is replaced by its own clone() result. The setters fire on the new
	 * object, which has no listeners yet, so nobody is notified; the line number, listeners and
	 * raw list are not copied.
	 */
	public Object clone() {
		IfcMaterialProfileSetUsage clone = new IfcMaterialProfileSetUsage();
		
		if (this.ForProfileSet != null)
			clone.setForProfileSet((IfcMaterialProfileSet)this.ForProfileSet.clone());
		if (this.CardinalPoint != null)
			clone.setCardinalPoint((IfcCardinalPointReference)this.CardinalPoint.clone());
		if (this.ReferenceExtent != null)
			clone.setReferenceExtent((IfcPositiveLengthMeasure)this.ReferenceExtent.clone());

		return clone;
	}
	
	/**
	 * The copy holds the same attribute instances as the original, so a change made to one of
	 * those objects is seen through both.
	 */
	public Object shallowCopy() {
		IfcMaterialProfileSetUsage shallow = new IfcMaterialProfileSetUsage();
		
		if (this.ForProfileSet != null)
			shallow.setForProfileSet(this.ForProfileSet);
		if (this.CardinalPoint != null)
			shallow.setCardinalPoint(this.CardinalPoint);
		if (this.ReferenceExtent != null)
			shallow.setReferenceExtent(this.ReferenceExtent);

		return shallow;
	}
	
	/**
	 * getClass makes a subclass instance report its own name, for example #12
	 * IfcMaterialProfileSetUsage for line number 12.
	 */
	public String toString() {
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return STEP_CLASS_NAME;
	}

}
