/*
 * Extends the profile set usage with an end profile set and an end cardinal point, so its STEP
 * line carries five positional attributes: the three inherited ones, then ForProfileEndSet and
 * CardinalEndPoint. It declares its own line number, raw attribute list and listener set, which
 * hide the same-named parent fields. Because getStepLineNumber, setStepLineNumber, the listener
 * methods and fireChangeEvent are overridden, inherited setters and outside callers act on this
 * class's copies. initialize, checkDemandedAttributes and both attribute type lists are final, so
 * a further subclass cannot change how the five attributes are read, checked or listed.
 * getStepLine, clone and shallowCopy repeat the parent's logic over all five attributes.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcMaterialProfileSetUsageTapering extends IfcMaterialProfileSetUsage implements ClassInterface {
	private static final String STEP_CLASS_NAME = "IfcMaterialProfileSetUsageTapering";
	/**
	 * Covers all five positions of the line, with the inherited three first; the order must match
	 * initialize indices 0 to 4, getNonInverseAttributeClasses and the field order written by
	 * getStepLine.
	 */
	private static final String[] typeNames = {"IfcMaterialProfileSet","IfcCardinalPointReference","IfcPositiveLengthMeasure","IfcMaterialProfileSet","IfcCardinalPointReference"};
	/**
	 * Separate from the parent's private list of the same name; setStepParameter and
	 * getStepParameter() here use only this one.
	 */
	private ArrayList<CloneableObject> attributeValues = null;
	/**
	 * Hides the parent's listener set; because the add, remove and fire methods are all
	 * overridden, every registration and notification on this object uses this set.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * Hides the inherited stepLineNumber; getStepLine, getStepParameter, toString and the
	 * overridden accessors all use this field.
	 */
	protected int stepLineNumber;
	protected IfcMaterialProfileSet ForProfileEndSet;
	protected IfcCardinalPointReference CardinalEndPoint;//OPTIONAL 


	/**
	 * Constructor for IfcMaterialProfileSetUsageTapering but attribute values are set to null.
	 */
	public IfcMaterialProfileSetUsageTapering() {
	}
	
	/**
	 * Constructor for IfcMaterialProfileSetUsageTapering with parameter list.
	 * @param ForProfileSet
	 * @param CardinalPoint
	 * @param ReferenceExtent
	 * @param ForProfileEndSet
	 * @param CardinalEndPoint
	 */
	public IfcMaterialProfileSetUsageTapering(IfcMaterialProfileSet ForProfileSet, IfcCardinalPointReference CardinalPoint, IfcPositiveLengthMeasure ReferenceExtent, IfcMaterialProfileSet ForProfileEndSet, IfcCardinalPointReference CardinalEndPoint) {
		// Fields are assigned directly after the implicit no-argument parent constructor, so no
		// change event fires.
		this.ForProfileSet = ForProfileSet;
		this.CardinalPoint = CardinalPoint;
		this.ReferenceExtent = ReferenceExtent;
		this.ForProfileEndSet = ForProfileEndSet;
		this.CardinalEndPoint = CardinalEndPoint;
	}
	
	/**
	 * Setter for IfcMaterialProfileSetUsageTapering values.
	 * @param ForProfileSet
	 * @param CardinalPoint
	 * @param ReferenceExtent
	 * @param ForProfileEndSet
	 * @param CardinalEndPoint
	 */
	public void setParameters(IfcMaterialProfileSet ForProfileSet, IfcCardinalPointReference CardinalPoint, IfcPositiveLengthMeasure ReferenceExtent, IfcMaterialProfileSet ForProfileEndSet, IfcCardinalPointReference CardinalEndPoint) {
		this.ForProfileSet = ForProfileSet;
		this.CardinalPoint = CardinalPoint;
		this.ReferenceExtent = ReferenceExtent;
		this.ForProfileEndSet = ForProfileEndSet;
		this.CardinalEndPoint = CardinalEndPoint;
	}

	
	/**
	 * Needs at least five entries: indices 0 to 2 fill the inherited fields and 3 to 4 the end
	 * fields. A short list or a wrongly typed entry throws just as in the parent.
	 */
	final void initialize(ArrayList<CloneableObject> params) {
		this.ForProfileSet = (IfcMaterialProfileSet)params.get(0);
		this.CardinalPoint = (IfcCardinalPointReference)params.get(1);
		this.ReferenceExtent = (IfcPositiveLengthMeasure)params.get(2);
		this.ForProfileEndSet = (IfcMaterialProfileSet)params.get(3);
		this.CardinalEndPoint = (IfcCardinalPointReference)params.get(4);
	}
	
	/**
	 * The parent's destruct runs first and clears its own hidden listener set; this line then
	 * clears the set that this class actually uses.
	 */
	final void destruct() {
		super.destruct();
		this.changeListeners = null;
	}

	
	final String[] getNonInverseAttributeTypes() {
		return typeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] retval = {IfcMaterialProfileSet.class,IfcCardinalPointReference.class,IfcPositiveLengthMeasure.class,IfcMaterialProfileSet.class,IfcCardinalPointReference.class};
		return retval;
	}

	@SuppressWarnings("unused")
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/**
	 * Same layout as the parent but with five fields, so ReferenceExtent now ends with a comma and
	 * CardinalEndPoint closes the list. With line number 30 and all attributes null, the result is
	 * #30= IFCMATERIALPROFILESETUSAGETAPERING($,$,$,$,$);
	 */
	public String getStepLine() {
		String output = "#" + this.stepLineNumber + "= ";
		output = output.concat("IFCMATERIALPROFILESETUSAGETAPERING" + "(");

		if( getRedefinedDerivedAttributeTypes().contains("ForProfileSet") ) {
			output = output.concat("*,");
		}
        else if( this.ForProfileSet != null) {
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
			output = output.concat("*,");
		}
        else if( this.ReferenceExtent != null) {
        	output = output.concat(((RootInterface)this.ReferenceExtent).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
		} else {
			output = output.concat("$,");
		}

		if( getRedefinedDerivedAttributeTypes().contains("ForProfileEndSet") ) {
			output = output.concat("*,");
		}
        else if( this.ForProfileEndSet != null) {
        	output = output.concat(((RootInterface)this.ForProfileEndSet).getStepParameter(IfcMaterialProfileSet.class.isInterface()) + ",");
		} else {
			output = output.concat("$,");
		}

		if( getRedefinedDerivedAttributeTypes().contains("CardinalEndPoint") ) {
			output = output.concat("*);");
		}
        else if( this.CardinalEndPoint != null) {
        	output = output.concat(((RootInterface)this.CardinalEndPoint).getStepParameter(IfcCardinalPointReference.class.isInterface()) + ");");
		} else {
			output = output.concat("$);");
		}

		return output;
	}
	
	/**
	 * The flag is ignored, so this returns #30 for line number 30, whichever attribute type refers
	 * here.
	 */
	public String getStepParameter(boolean embedded) {
		return "#" + this.stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}
	
	final void setStepLineNumber(int stepLineNumberIn) {
		this.stepLineNumber = stepLineNumberIn;
	}
	
	/**
	 * Notifies through this class's fireChangeEvent; the inherited setters for the first three
	 * attributes reach the same listeners because fireChangeEvent is overridden.
	 */
	public void setForProfileEndSet(IfcMaterialProfileSet ForProfileEndSet) {
		this.ForProfileEndSet = ForProfileEndSet; 
		fireChangeEvent();
	}
	public IfcMaterialProfileSet getForProfileEndSet() {
		return this.ForProfileEndSet;
	}
	
	public void setCardinalEndPoint(IfcCardinalPointReference CardinalEndPoint) {
		this.CardinalEndPoint = CardinalEndPoint; 
		fireChangeEvent();
	}
	public IfcCardinalPointReference getCardinalEndPoint() {
		return this.CardinalEndPoint;
	}
	
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();

		// Only the two profile sets are demanded; ReferenceExtent and both cardinal points may be
		// null. Each demanded attribute is recorded together with whether it is currently set.
		acr.addDemandedAttribute("ForProfileSet", (this.ForProfileSet != null));
		acr.addDemandedAttribute("ForProfileEndSet", (this.ForProfileEndSet != null));
		return acr;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> attrValues) {
		this.attributeValues = attrValues;
	}
	
	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeValues;
	}

	/**
	 * Register a listener to fire if one of the attributes of this object changes
	 * @param listener
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Same lazy creation as the parent, but it fills this class's set, which is the one
		// fireChangeEvent reads.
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
		// Each listener receives this object, so it sees the five-attribute subclass even when the
		// change came from an inherited setter.
		for (ObjectChangeListener listener : changeListeners)
			listener.ifcModelObjectChange(this);

	}
	
	/**
	 * The inherited setters fill the first three attributes and the new setters the last two, so
	 * the copy holds five deep-copied values; the line number, listeners and raw list are not
	 * carried over.
	 */
	public Object clone() {
		IfcMaterialProfileSetUsageTapering clone = new IfcMaterialProfileSetUsageTapering();
		
		if (this.ForProfileSet != null)
			clone.setForProfileSet((IfcMaterialProfileSet)this.ForProfileSet.clone());
		if (this.CardinalPoint != null)
			clone.setCardinalPoint((IfcCardinalPointReference)this.CardinalPoint.clone());
		if (this.ReferenceExtent != null)
			clone.setReferenceExtent((IfcPositiveLengthMeasure)this.ReferenceExtent.clone());
		if (this.ForProfileEndSet != null)
			clone.setForProfileEndSet((IfcMaterialProfileSet)this.ForProfileEndSet.clone());
		if (this.CardinalEndPoint != null)
			clone.setCardinalEndPoint((IfcCardinalPointReference)this.CardinalEndPoint.clone());

		return clone;
	}
	
	/**
	 * All five attribute instances are shared with the original, so a change to a shared attribute
	 * object shows through both copies.
	 */
	public Object shallowCopy() {
		IfcMaterialProfileSetUsageTapering shallow = new IfcMaterialProfileSetUsageTapering();
		
		if (this.ForProfileSet != null)
			shallow.setForProfileSet(this.ForProfileSet);
		if (this.CardinalPoint != null)
			shallow.setCardinalPoint(this.CardinalPoint);
		if (this.ReferenceExtent != null)
			shallow.setReferenceExtent(this.ReferenceExtent);
		if (this.ForProfileEndSet != null)
			shallow.setForProfileEndSet(this.ForProfileEndSet);
		if (this.CardinalEndPoint != null)
			shallow.setCardinalEndPoint(this.CardinalEndPoint);

		return shallow;
	}
	
	/**
	 * For line number 30 this gives #30 IfcMaterialProfileSetUsageTapering.
	 */
	public String toString() {
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return STEP_CLASS_NAME;
	}

}
