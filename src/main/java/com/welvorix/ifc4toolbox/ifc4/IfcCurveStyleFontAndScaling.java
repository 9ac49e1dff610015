/*
 * Pairs a curve font with a scaling factor and an optional name as a STEP entity, written out as
 * one instance line. Values arrive through the constructor, setParameters or initialize, which set
 * fields without notifying anyone. They can also arrive through the setters, which notify
 * registered ObjectChangeListeners afterwards. getStepLine joins the three attributes in the fixed
 * order of attributeTypes after a '#n= ' prefix taken from stepLineNumber. clone copies each
 * non-null attribute and passes any throwable from that work through rethrow unchanged.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcCurveStyleFontAndScaling extends IfcPresentationItem implements IfcCurveFontOrScaledCurveFontSelect, ClassInterface{
	/**
	 * Array order fixes the indexes: Name 0, CurveFont 1, CurveFontScaling 2, matching
	 * initialize(ArrayList), getNonInverseAttributeClasses() and getStepLine.
	 */
	private static final String[] attributeTypes = {
		/* 					0 */ "IfcLabel",
		/* 					1 */ "IfcCurveStyleFontSelect",
		/* 					2 */ "IfcPositiveRatioMeasure"
	};
	/**
	 * Raw attribute values kept by setStepParameter for getStepParameter; initialize, not this
	 * field, is what fills Name, CurveFont and CurveFontScaling.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcLabel Name;
	protected IfcCurveStyleFontSelect CurveFont;
	protected IfcPositiveRatioMeasure CurveFontScaling;
	
	public IfcCurveStyleFontAndScaling() {}
	public IfcCurveStyleFontAndScaling(
		IfcLabel Name,
		IfcCurveStyleFontSelect CurveFont,
		IfcPositiveRatioMeasure CurveFontScaling
	) {
		this.Name = Name;
		this.CurveFont = CurveFont;
		this.CurveFontScaling = CurveFontScaling;
	}
	
	public void setParameters(
		IfcLabel Name,
		IfcCurveStyleFontSelect CurveFont,
		IfcPositiveRatioMeasure CurveFontScaling
	) {
		this.Name = Name;
		this.CurveFont = CurveFont;
		this.CurveFontScaling = CurveFontScaling;
	}
	/**
	 * Reads indexes 0 to 2 by position. A list shorter than three throws
	 * IndexOutOfBoundsException, and a mismatched type throws ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> attributeList) {
		Name = (IfcLabel) attributeList.get(0);
		CurveFont = (IfcCurveStyleFontSelect) attributeList.get(1);
		CurveFontScaling = (IfcPositiveRatioMeasure) attributeList.get(2);
	}
	/**
	 * Runs the superclass cleanup first, then drops listeners, so later setter calls notify no
	 * one.
	 */
	final void destruct() {
		super.destruct();
		listeners = null;
	}
	final String[] getNonInverseAttributeTypes() { return attributeTypes; }
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {
			IfcLabel.class,
			IfcCurveStyleFontSelect.class,
			IfcPositiveRatioMeasure.class
		};
	}
	
	/**
	 * An empty set here means the '*' branches in getStepLine are taken only if a subclass
	 * overrides this method.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/**
	 * Example: stepLineNumber 7 with Name null and both other fields set gives '#7=
	 * IFCCURVESTYLEFONTANDSCALING($,', then CurveFont's text, a comma, the scaling's text and
	 * ');'. The flag passed for each attribute is whether its declared type is an interface, so
	 * CurveFont, typed by the select interface this class implements, is asked with true.
	 */
	public String getStepLine() {
		String stepLine = "#"+stepLineNumber+"= ";
		stepLine = stepLine.concat("IFCCURVESTYLEFONTANDSCALING(");
		if(getRedefinedDerivedAttributeTypes().contains("Name")) stepLine =  
			stepLine.concat("*,");
		else stepLine = (Name == null)?
			stepLine.concat("$,"):
			stepLine.concat(((RootInterface)Name)
				.getStepParameter(IfcLabel.class.isInterface())+",");
		if(getRedefinedDerivedAttributeTypes().contains("CurveFont")) stepLine =  
			stepLine.concat("*,");
		else stepLine = (CurveFont == null)?
			stepLine.concat("$,"):
			stepLine.concat(((RootInterface)CurveFont)
				.getStepParameter(IfcCurveStyleFontSelect.class.isInterface())+",");
		if(getRedefinedDerivedAttributeTypes().contains("CurveFontScaling")) stepLine =  
			stepLine.concat("*);");
		else stepLine = (CurveFontScaling == null)?
			stepLine.concat("$);"):
			stepLine.concat(((RootInterface)CurveFontScaling)
				.getStepParameter(IfcPositiveRatioMeasure.class.isInterface())+");");
		return stepLine;
	}
	/**
	 * Ignores embedded and always returns the '#n' reference, since this entity is written on its
	 * own line.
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
	//Attribute CurveFont
	/** @category Set */
	public void setCurveFont(IfcCurveStyleFontSelect CurveFont) {
		this.CurveFont = CurveFont;
		fireChangeEvent();
	}
	/** @category Get */
	public IfcCurveStyleFontSelect getCurveFont() { return CurveFont; }
	//Attribute CurveFontScaling
	/** @category Set */
	public void setCurveFontScaling(IfcPositiveRatioMeasure CurveFontScaling) {
		this.CurveFontScaling = CurveFontScaling;
		fireChangeEvent();
	}
	/** @category Get */
	public IfcPositiveRatioMeasure getCurveFontScaling() { return CurveFontScaling; }
	
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Both the font and its scaling are demanded; a null Name gets no report entry.
		attributeCheckReport.addDemandedAttribute("CurveFont", CurveFont != null);
		attributeCheckReport.addDemandedAttribute("CurveFontScaling", CurveFontScaling != null);
		return attributeCheckReport;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> attributeList) { this.attributeList = attributeList; }
	final ArrayList<CloneableObject> getStepParameter() { return attributeList; }
	
	/** External listener access */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Capacity 1 and load factor 1 suit a single listener; a duplicate add leaves one entry.
		if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(listener);
	}
	/** External listener access */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null)  return;
		listeners.remove(listener);
		// Going back to null when empty keeps the rule that a non-null set is never empty.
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
	 * Any Throwable from the attribute clones or the setters leaves through rethrow as it is, not
	 * wrapped, so callers see the original exception type.
	 */
	public Object clone() {
		try {
			IfcCurveStyleFontAndScaling copy = new IfcCurveStyleFontAndScaling();
			if(Name != null) copy.setName((IfcLabel)Name.clone());
			if(CurveFont != null) copy.setCurveFont((IfcCurveStyleFontSelect)CurveFont.clone());
			if(CurveFontScaling != null) copy.setCurveFontScaling((IfcPositiveRatioMeasure)CurveFontScaling.clone());
			return copy;
		} catch (Throwable thrown) {
			// rethrow never returns; the throw here only marks that this branch ends, so no return
			// is needed after the catch.
			throw rethrow(thrown);
		}
	}
	/**
	 * The copy holds the same attribute objects as the original, with no listeners and
	 * stepLineNumber 0.
	 */
	public Object shallowCopy() {
		IfcCurveStyleFontAndScaling copy = new IfcCurveStyleFontAndScaling();
		if(Name != null) copy.setName(Name);
		if(CurveFont != null) copy.setCurveFont(CurveFont);
		if(CurveFontScaling != null) copy.setCurveFontScaling(CurveFontScaling);
		return copy;
	}
	public String toString() {
		return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
	}
	
	public String getClassName() { return "IfcCurveStyleFontAndScaling"; }
	
	/** Rethrows any throwable unchanged, without declaring checked exceptions */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
