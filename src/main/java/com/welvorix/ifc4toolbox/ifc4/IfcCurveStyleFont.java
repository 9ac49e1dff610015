/*
 * Holds a name and a list of curve style font patterns as a STEP entity, and writes them as one
 * STEP instance line. Values come in one of two ways. The parsing path stores raw attributes with
 * setStepParameter and then calls initialize, which reads them by position. Application code
 * instead uses the constructor, setParameters or the setters. Only the setters and the list
 * mutators notify registered ObjectChangeListeners. getStepLine reads stepLineNumber, so
 * setStepLineNumber must run first or the line is written as #0.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class IfcCurveStyleFont extends IfcPresentationItem implements IfcCurveStyleFontSelect, ClassInterface{
	/**
	 * Array order fixes the attribute indexes: initialize(ArrayList), getNonInverseAttributeClasses() and getStepLine all put Name at 0
	 * and PatternList at 1.
	 */
	private static final String[] attributeTypes = {
		/* 					0 */ "IfcLabel",
		/* 					1 */ "LIST<IfcCurveStyleFontPattern>"
	};
	/**
	 * Raw attribute values stored by setStepParameter and returned by getStepParameter; they stay
	 * apart from Name and PatternList, which only initialize fills from a list.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null while no listener is registered; fireChangeEvent and removeObjectChangeListener
	 * test for null, not for an empty set.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcLabel Name;
	protected LIST<IfcCurveStyleFontPattern> PatternList;
	
	public IfcCurveStyleFont() {}
	public IfcCurveStyleFont(
		IfcLabel Name,
		LIST<IfcCurveStyleFontPattern> PatternList
	) {
		this.Name = Name;
		this.PatternList = PatternList;
	}
	
	public void setParameters(
		IfcLabel Name,
		LIST<IfcCurveStyleFontPattern> PatternList
	) {
		this.Name = Name;
		this.PatternList = PatternList;
	}
	/**
	 * Expects at least two entries in the order of attributeTypes. Fewer entries throw
	 * IndexOutOfBoundsException, and a wrong type at either index throws ClassCastException. The
	 * PatternList cast is unchecked, so wrong element types show up only when the list is read.
	 */
	final void initialize(ArrayList<CloneableObject> attributeList) {
		Name = (IfcLabel) attributeList.get(0);
		PatternList = (LIST<IfcCurveStyleFontPattern>) attributeList.get(1);
	}
	final void destruct() {
		super.destruct();
		listeners = null;
	}
	final String[] getNonInverseAttributeTypes() { return attributeTypes; }
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {
			IfcLabel.class,
			LIST.class
		};
	}
	
	/**
	 * Returns an empty set here, so getStepLine writes '*' for an attribute only if a subclass
	 * overrides this to return that attribute's name.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/**
	 * Example: with stepLineNumber 12 and Name null, the result is '#12= IFCCURVESTYLEFONT($,'
	 * followed by PatternList's own parameter text and ');'. Any null attribute becomes '$'.
	 */
	public String getStepLine() {
		String stepLine = "#"+stepLineNumber+"= ";
		stepLine = stepLine.concat("IFCCURVESTYLEFONT(");
		if(getRedefinedDerivedAttributeTypes().contains("Name")) stepLine =  
			stepLine.concat("*,");
		else stepLine = (Name == null)?
			stepLine.concat("$,"):
			stepLine.concat(((RootInterface)Name)
				.getStepParameter(IfcLabel.class.isInterface())+",");
		if(getRedefinedDerivedAttributeTypes().contains("PatternList")) stepLine =  
			stepLine.concat("*);");
		else stepLine = (PatternList == null)?
			stepLine.concat("$);"):
			stepLine.concat(((RootInterface)PatternList)
				.getStepParameter(IfcCurveStyleFontPattern.class.isInterface())+");");
		return stepLine;
	}
	/**
	 * Always gives the '#n' reference form, whatever embedded says, so other lines refer to this
	 * entity by its number.
	 */
	public String getStepParameter(boolean embedded) { return "#"+stepLineNumber; }
	public int getStepLineNumber() { return stepLineNumber; }
	final void setStepLineNumber(int i) { stepLineNumber = i; }
	//Attribute Name
	/** @category Set */
	public void setName(IfcLabel Name) {
		this.Name = Name;
		fireChangeEvent();
	}
	/** @category Get */
	public IfcLabel getName() { return Name; }
	//Attribute PatternList
	/** @category Set */
	public void setPatternList(LIST<IfcCurveStyleFontPattern> PatternList) {
		this.PatternList = PatternList;
		fireChangeEvent();
	}
	/** @category Get */
	public LIST<IfcCurveStyleFontPattern> getPatternList() {
		// Hands out a new LIST built from the field rather than the field itself, so calls on the
		// returned list fire no change event.
		return (PatternList != null)? new LIST<IfcCurveStyleFontPattern>(PatternList) : null;
	}
	/** @category Add */
	public void addPatternList(IfcCurveStyleFontPattern PatternList) {
		// Creates the list on first add, so callers need not call setPatternList beforehand.
		if(this.PatternList == null) this.PatternList = new LIST<IfcCurveStyleFontPattern>();
		this.PatternList.add(PatternList);
		fireChangeEvent();
	}
	/** @category Add */
	public void addAllPatternList(Collection<IfcCurveStyleFontPattern> c) {
		if(this.PatternList == null) this.PatternList = new LIST<IfcCurveStyleFontPattern>();
		this.PatternList.addAll(c);
		fireChangeEvent();
	}
	/** @category Clear */
	public void clearPatternList() {
		// Fires only when a list exists, even if it was already empty; a null list stays null
		// rather than becoming empty.
		if(PatternList != null) {
			PatternList.clear();
			fireChangeEvent();
		}
	}
	/** @category Remove */
	public void removePatternList(IfcCurveStyleFontPattern PatternList) {
		if(this.PatternList != null) {
			// The event fires whether or not the element was in the list.
			this.PatternList.remove(PatternList);
			fireChangeEvent();
		}
	}
	/** @category Remove */
	public void removeAllPatternList(Collection<IfcCurveStyleFontPattern> c) {
		if(this.PatternList != null) {
			this.PatternList.removeAll(c);
			fireChangeEvent();
		}
	}
	
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only PatternList is demanded; a null Name gets no report entry.
		attributeCheckReport.addDemandedAttribute("PatternList", PatternList != null);
		return attributeCheckReport;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> attributeList) { this.attributeList = attributeList; }
	final ArrayList<CloneableObject> getStepParameter() { return attributeList; }
	
	/** External listener access */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Capacity 1 with load factor 1 keeps the set small for a single listener; adding the same
		// listener twice leaves one entry.
		if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(listener);
	}
	/** External listener access */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null)  return;
		listeners.remove(listener);
		// Setting the emptied set back to null keeps the rule that a non-null set holds at least
		// one listener.
		if(listeners.size() == 0) listeners = null; 
	}
	/** External listener access */
	public void removeAllObjectChangeListeners() { listeners = null; }
	/** Fires the ObjectChangeEvent */
	protected void fireChangeEvent() {
		if(listeners == null) return;
		for(ObjectChangeListener ocl : listeners) ocl.ifcModelObjectChange(this);
	}
	/**
	 * Builds the copy through the setters, which fire only on the new object; it has no listeners
	 * yet, so no one is notified. Listeners and stepLineNumber are not carried over.
	 */
	public Object clone() {
		IfcCurveStyleFont copy = new IfcCurveStyleFont();
		if(Name != null) copy.setName((IfcLabel)Name.clone());
		if(PatternList != null) copy.setPatternList((LIST<IfcCurveStyleFontPattern>)PatternList.clone());
		return copy;
	}
	/**
	 * The copy shares the same Name and PatternList objects, so adding to the shared list through
	 * one object changes what the other sees.
	 */
	public Object shallowCopy() {
		IfcCurveStyleFont copy = new IfcCurveStyleFont();
		if(Name != null) copy.setName(Name);
		if(PatternList != null) copy.setPatternList(PatternList);
		return copy;
	}
	public String toString() {
		return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
	}
	
	public String getClassName() { return "IfcCurveStyleFont"; }
	
}
