package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;

/**
 * To provide defining attributes for a style used for the text within the text block
 * <p>
 * Information imported from Spec:<br>
 * This entity specifies the text model information that is applied to the style with which the text is displayed.<p>
**/ 
public  class IfcTextStyleTextModel extends IfcPresentationItem implements ClassInterface {
	
	/**
	 * Stored and returned as given by setStepParameter and getStepParameter; no other method here reads it.
	 */
	private java.util.ArrayList<com.welvorix.step.core.CloneableObject> values = null;
	
	/**
	 * Type names in attribute order: TextIndent, TextAlign, TextDecoration, LetterSpacing,
	 * WordSpacing, TextTransform, LineHeight. Four entries repeat IfcSizeSelect, so a position
	 * cannot be found by looking up a name. The array is shared by all instances and must not be
	 * modified.
	 */
	private static final java.lang.String[] attributeNames = {
			"IfcSizeSelect", 
			"IfcTextAlignment", 
			"IfcTextDecoration", 
			"IfcSizeSelect", 
			"IfcSizeSelect", 
			"IfcTextTransformation", 
			"IfcSizeSelect"};
	
	/**
	 * Null whenever no listener is attached; it is reset to null when the last listener is
	 * removed.
	 */
	private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;

	protected int stepLineNumber;

	/**
	 * TextIndent<p>
	 * text indentation format model attribute for the paragraph of text<p>
	**/ 
	protected IfcSizeSelect TextIndent;

	/**
	 * TextAlign<p>
	 * text alignment format model attribute for the block of text<p>
	**/ 
	protected IfcTextAlignment TextAlign;

	/**
	 * TextDecoration<p>
	 * text decoration format model attribute for the block of text<p>
	**/ 
	protected IfcTextDecoration TextDecoration;

	/**
	 * LetterSpacing<p>
	 * letter spacing format model attribute for the block of text<p>
	**/ 
	protected IfcSizeSelect LetterSpacing;

	/**
	 * WordSpacing<p>
	 * word spacing format model attribute for the block of text<p>
	**/ 
	protected IfcSizeSelect WordSpacing;

	/**
	 * TextTransform<p>
	 * text transformation format model attribute for the block of text<p>
	**/ 
	protected IfcTextTransformation TextTransform;

	/**
	 * LineHeight<p>
	 * line height format model attribute for line spacing with in the block of text<p>
	**/ 
	protected IfcSizeSelect LineHeight;

	/**
	 * Standard constructor
	**/ 
	public IfcTextStyleTextModel() {}

	/**
	 * Standard constructor<p>
	 * 
	 * @param TextIndent
	 *            text indentation format model attribute for the paragraph of text<p>
	 * @param TextAlign
	 *            text alignment format model attribute for the block of text<p>
	 * @param TextDecoration
	 *            text decoration format model attribute for the block of text<p>
	 * @param LetterSpacing
	 *            letter spacing format model attribute for the block of text<p>
	 * @param WordSpacing
	 *            word spacing format model attribute for the block of text<p>
	 * @param TextTransform
	 *            text transformation format model attribute for the block of text<p>
	 * @param LineHeight
	 *            line height format model attribute for line spacing with in the block of text<p>
	**/ 
	public IfcTextStyleTextModel(IfcSizeSelect TextIndent, IfcTextAlignment TextAlign, IfcTextDecoration TextDecoration, IfcSizeSelect LetterSpacing, IfcSizeSelect WordSpacing, IfcTextTransformation TextTransform, IfcSizeSelect LineHeight) {
		// Fields are assigned directly and no change event is fired. The same holds for
		// setParameters.
		this.TextIndent = TextIndent;
		this.TextAlign = TextAlign;
		this.TextDecoration = TextDecoration;
		this.LetterSpacing = LetterSpacing;
		this.WordSpacing = WordSpacing;
		this.TextTransform = TextTransform;
		this.LineHeight = LineHeight;
	}

	/**
	 * Sets new parameter values<p>
	 * 
	 * @param TextIndent
	 *            text indentation format model attribute for the paragraph of text<p>
	 * @param TextAlign
	 *            text alignment format model attribute for the block of text<p>
	 * @param TextDecoration
	 *            text decoration format model attribute for the block of text<p>
	 * @param LetterSpacing
	 *            letter spacing format model attribute for the block of text<p>
	 * @param WordSpacing
	 *            word spacing format model attribute for the block of text<p>
	 * @param TextTransform
	 *            text transformation format model attribute for the block of text<p>
	 * @param LineHeight
	 *            line height format model attribute for line spacing with in the block of text<p>
	**/ 
	public void setParameters(IfcSizeSelect TextIndent, IfcTextAlignment TextAlign, IfcTextDecoration TextDecoration, IfcSizeSelect LetterSpacing, IfcSizeSelect WordSpacing, IfcTextTransformation TextTransform, IfcSizeSelect LineHeight) {
		this.TextIndent = TextIndent;
		this.TextAlign = TextAlign;
		this.TextDecoration = TextDecoration;
		this.LetterSpacing = LetterSpacing;
		this.WordSpacing = WordSpacing;
		this.TextTransform = TextTransform;
		this.LineHeight = LineHeight;
	}

	/**
	 * Internally used to set values to the attributes<p>
	 * 
	 * @param values
	 *            The values to be used to set the attributes, in attribute order<p>
	**/ 
	final void initialize(java.util.ArrayList<CloneableObject> values) {
		// Needs at least seven entries in the order of attributeNames. A value of the wrong type
		// throws ClassCastException. No change event is fired.
		this.TextIndent = (IfcSizeSelect)values.get(0);
		this.TextAlign = (IfcTextAlignment)values.get(1);
		this.TextDecoration = (IfcTextDecoration)values.get(2);
		this.LetterSpacing = (IfcSizeSelect)values.get(3);
		this.WordSpacing = (IfcSizeSelect)values.get(4);
		this.TextTransform = (IfcTextTransformation)values.get(5);
		this.LineHeight = (IfcSizeSelect)values.get(6);
	}

	/**
	 * Clears the internal state, including the attached change listeners<p>
	**/ 
	final void destruct() {
		// The parent state is cleared first, then the listeners are dropped.
		super.destruct();
		this.listeners = null;
	}

	/**
	 * Gets the type names of all attributes without fetching the values<p>
	 * 
	 * 
	 * @return The type names of all attributes<p>
	**/ 
	final java.lang.String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	/**
	 * Gets all the attribute types without fetching the values<p>
	 * 
	 * 
	 * @return All attribute types without fetching the values<p>
	**/ 
	final java.lang.Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array per call, aligned index by index with attributeNames and with
		// initialize.
		return new java.lang.Class[] {
				IfcSizeSelect.class, 
				IfcTextAlignment.class, 
				IfcTextDecoration.class, 
				IfcSizeSelect.class, 
				IfcSizeSelect.class, 
				IfcTextTransformation.class, 
				IfcSizeSelect.class};
	}

	/**
	 * Returns the names of all attributes that are redefined or derived<p>
	**/ 
	protected java.util.HashSet<java.lang.String> getRedefinedDerivedAttributeTypes() {
		// Empty for this entity, so getStepLine never writes "*".
		java.util.HashSet<java.lang.String> result = new java.util.HashSet<java.lang.String>();
		return result;
	}

	/**
	 * Gets the STEP parameter representation incl. STEP keyword and all attribute values<p>
	**/ 
	public java.lang.String getStepLine() {
		// Every attribute is written as "$" when null and as its own parameter otherwise. Only the
		// last one closes with ");". With stepLineNumber 7 and all fields null, the line is "#7=
		// IFCTEXTSTYLETEXTMODEL($,$,$,$,$,$,$);".
		java.lang.String result = "#"+stepLineNumber+"= ";
		result = result.concat("IFCTEXTSTYLETEXTMODEL(");
		// The flag passed is whether the declared attribute type is an interface. The value uses
		// it to decide whether to add its own type keyword.
		if(this.getRedefinedDerivedAttributeTypes().contains("TextIndent")) result = result.concat("*,");
		else if(this.TextIndent!=null) result = result.concat(((com.welvorix.step.core.RootInterface)this.TextIndent).getStepParameter(IfcSizeSelect.class.isInterface())+",");
		else result = result.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("TextAlign")) result = result.concat("*,");
		else if(this.TextAlign!=null) result = result.concat(((com.welvorix.step.core.RootInterface)this.TextAlign).getStepParameter(IfcTextAlignment.class.isInterface())+",");
		else result = result.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("TextDecoration")) result = result.concat("*,");
		else if(this.TextDecoration!=null) result = result.concat(((com.welvorix.step.core.RootInterface)this.TextDecoration).getStepParameter(IfcTextDecoration.class.isInterface())+",");
		else result = result.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("LetterSpacing")) result = result.concat("*,");
		else if(this.LetterSpacing!=null) result = result.concat(((com.welvorix.step.core.RootInterface)this.LetterSpacing).getStepParameter(IfcSizeSelect.class.isInterface())+",");
		else result = result.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("WordSpacing")) result = result.concat("*,");
		else if(this.WordSpacing!=null) result = result.concat(((com.welvorix.step.core.RootInterface)this.WordSpacing).getStepParameter(IfcSizeSelect.class.isInterface())+",");
		else result = result.concat("$,");
		// IfcTextTransformation is a class, so isInterface() is false here. The value is then
		// written plain, without the IFCTEXTTRANSFORMATION(...) wrapper.
		if(this.getRedefinedDerivedAttributeTypes().contains("TextTransform")) result = result.concat("*,");
		else if(this.TextTransform!=null) result = result.concat(((com.welvorix.step.core.RootInterface)this.TextTransform).getStepParameter(IfcTextTransformation.class.isInterface())+",");
		else result = result.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("LineHeight")) result = result.concat("*);");
		else if(this.LineHeight!=null) result = result.concat(((com.welvorix.step.core.RootInterface)this.LineHeight).getStepParameter(IfcSizeSelect.class.isInterface())+");");
		else result = result.concat("$);");
		return result;
	}

	/**
	 * Gets the STEP parameter representation to be used within other STEP parameter representations<p>
	 * 
	 * @param typedParameter
	 *            Ignored; a #-symbol and the StepLine number are always returned<p>
	**/ 
	public java.lang.String getStepParameter(boolean typedParameter) {
		return "#"+stepLineNumber;
	}

	/**
	 * Gets the STEP line number<p>
	 * 
	 * 
	 * @return The STEP line number<p>
	**/ 
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	/**
	 * Sets the StepLineNumber<p>
	 * 
	 * @param stepLineNumber
	 *            The new stepLineNumber<p>
	**/ 
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Sets the attribute TextIndent to a new value<p>
	 * 
	 * @param s
	 *            The new value of the attribute TextIndent<p>
	**/ 
	public void setTextIndent(IfcSizeSelect s){
		// Each single-attribute setter fires a change event, unlike setParameters.
		this.TextIndent = s;
		fireChangeEvent();
	}

	/**
	 * Fetches the attribute TextIndent<p>
	 * 
	 * 
	 * @return The value of the attribute TextIndent<p>
	**/ 
	public IfcSizeSelect getTextIndent(){
		return this.TextIndent;
	}

	/**
	 * Sets the attribute TextAlign to a new value<p>
	 * 
	 * @param alignment
	 *            The new value of the attribute TextAlign<p>
	**/ 
	public void setTextAlign(IfcTextAlignment alignment){
		this.TextAlign = alignment;
		fireChangeEvent();
	}

	/**
	 * Fetches the attribute TextAlign<p>
	 * 
	 * 
	 * @return The value of the attribute TextAlign<p>
	**/ 
	public IfcTextAlignment getTextAlign(){
		return this.TextAlign;
	}

	/**
	 * Sets the attribute TextDecoration to a new value<p>
	 * 
	 * @param d
	 *            The new value of the attribute TextDecoration<p>
	**/ 
	public void setTextDecoration(IfcTextDecoration d){
		this.TextDecoration = d;
		fireChangeEvent();
	}

	/**
	 * Fetches the attribute TextDecoration<p>
	 * 
	 * 
	 * @return The value of the attribute TextDecoration<p>
	**/ 
	public IfcTextDecoration getTextDecoration(){
		return this.TextDecoration;
	}

	/**
	 * Sets the attribute LetterSpacing to a new value<p>
	 * 
	 * @param s
	 *            The new value of the attribute LetterSpacing<p>
	**/ 
	public void setLetterSpacing(IfcSizeSelect s){
		this.LetterSpacing = s;
		fireChangeEvent();
	}

	/**
	 * Fetches the attribute LetterSpacing<p>
	 * 
	 * 
	 * @return The value of the attribute LetterSpacing<p>
	**/ 
	public IfcSizeSelect getLetterSpacing(){
		return this.LetterSpacing;
	}

	/**
	 * Sets the attribute WordSpacing to a new value<p>
	 * 
	 * @param s
	 *            The new value of the attribute WordSpacing<p>
	**/ 
	public void setWordSpacing(IfcSizeSelect s){
		this.WordSpacing = s;
		fireChangeEvent();
	}

	/**
	 * Fetches the attribute WordSpacing<p>
	 * 
	 * 
	 * @return The value of the attribute WordSpacing<p>
	**/ 
	public IfcSizeSelect getWordSpacing(){
		return this.WordSpacing;
	}

	/**
	 * Sets the attribute TextTransform to a new value<p>
	 * 
	 * @param t
	 *            The new value of the attribute TextTransform<p>
	**/ 
	public void setTextTransform(IfcTextTransformation t){
		this.TextTransform = t;
		fireChangeEvent();
	}

	/**
	 * Fetches the attribute TextTransform<p>
	 * 
	 * 
	 * @return The value of the attribute TextTransform<p>
	**/ 
	public IfcTextTransformation getTextTransform(){
		return this.TextTransform;
	}

	/**
	 * Sets the attribute LineHeight to a new value<p>
	 * 
	 * @param s
	 *            The new value of the attribute LineHeight<p>
	**/ 
	public void setLineHeight(IfcSizeSelect s){
		this.LineHeight = s;
		fireChangeEvent();
	}

	/**
	 * Fetches the attribute LineHeight<p>
	 * 
	 * 
	 * @return The value of the attribute LineHeight<p>
	**/ 
	public IfcSizeSelect getLineHeight(){
		return this.LineHeight;
	}

	/**
	 * Creates an AttributeCheckReport for this instance with information about all defined attributes<p>
	 * 
	 * 
	 * @return A new AttributeCheckReport for this instance<p>
	**/ 
	final AttributeCheckReport checkDemandedAttributes(){
		// No attribute is demanded, so every field may stay null.
		AttributeCheckReport acr = new AttributeCheckReport();
		return acr;
	}

	/**
	 * Sets the private (internal) ArrayList
	 * 
	 * @param values
	 *            ArrayList to be used internally<p>
	**/ 
	final void setStepParameter(java.util.ArrayList<CloneableObject> values) {
		this.values = values;
	}

	/**
	 * Gets the private (internal) ArrayList<p>
	 * 
	 * 
	 * @return The ArrayList being used internally<p>
	**/ 
	final java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
		return this.values;
	}

	/**
	 * Sets an ObjectChangeListener which informs about any changes on the entity instance<p>
	 * 
	 * @param listener
	 *            The ObjectChangeListener to be set<p>
	**/ 
	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
		// Created on first use with capacity 1 and load factor 1. A listener that is already
		// present is not added twice.
		if(listeners==null) this.listeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1f);
		this.listeners.add(listener);
	}

	/**
	 * Removes an ObjectChangeListener<p>
	 * 
	 * @param listener
	 *            The ObjectChangeListener to be removed<p>
	**/ 
	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
		// Does nothing when no listener is attached. Removing a listener that is not present still
		// leaves the set in place unless it is empty.
		if(listeners==null) return;
		this.listeners.remove(listener);
		if(this.listeners.size()==0) this.listeners = null;
	}

	/**
	 * Removes all ObjectChangeListeners<p>
	**/ 
	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}

	/**
	 * Internally used to inform attached ObjectChangeListeners of a change<p>
	**/ 
	protected void fireChangeEvent() {
		// Listeners are called in HashSet order, which is unspecified. A callback must not change
		// the listener set while the loop runs.
		if(this.listeners==null) return;
		java.util.Iterator<com.welvorix.step.core.ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext()) {
			com.welvorix.step.core.ObjectChangeListener l = it.next();
			l.ifcModelObjectChange(this);
		}
	}

	/**
	 * Deeply copies the values (attributes) of the instance to a new one<p>
	 * 
	 * 
	 * @return The new entity instance containing the copies of all values (attributes)<p>
	**/ 
	public Object clone() {
		// Each non-null attribute is cloned into a new instance. The copy has no listeners and
		// stepLineNumber 0.
		IfcTextStyleTextModel result = new IfcTextStyleTextModel();
		if(this.TextIndent!=null) result.setTextIndent((IfcSizeSelect)this.TextIndent.clone());
		if(this.TextAlign!=null) result.setTextAlign((IfcTextAlignment)this.TextAlign.clone());
		if(this.TextDecoration!=null) result.setTextDecoration((IfcTextDecoration)this.TextDecoration.clone());
		if(this.LetterSpacing!=null) result.setLetterSpacing((IfcSizeSelect)this.LetterSpacing.clone());
		if(this.WordSpacing!=null) result.setWordSpacing((IfcSizeSelect)this.WordSpacing.clone());
		if(this.TextTransform!=null) result.setTextTransform((IfcTextTransformation)this.TextTransform.clone());
		if(this.LineHeight!=null) result.setLineHeight((IfcSizeSelect)this.LineHeight.clone());
		return result;
	}

	/**
	 * Shallowly copies the values (attributes) of the instance to a new one<p>
	 * 
	 * 
	 * @return The new entity instance containing the copies of all values (attributes)<p>
	**/ 
	public Object shallowCopy() {
		// The copy refers to the same attribute objects as this instance.
		IfcTextStyleTextModel result = new IfcTextStyleTextModel();
		if(this.TextIndent!=null) result.setTextIndent(this.TextIndent);
		if(this.TextAlign!=null) result.setTextAlign(this.TextAlign);
		if(this.TextDecoration!=null) result.setTextDecoration(this.TextDecoration);
		if(this.LetterSpacing!=null) result.setLetterSpacing(this.LetterSpacing);
		if(this.WordSpacing!=null) result.setWordSpacing(this.WordSpacing);
		if(this.TextTransform!=null) result.setTextTransform(this.TextTransform);
		if(this.LineHeight!=null) result.setLineHeight(this.LineHeight);
		return result;
	}

	/**
	 * Gets the String to be identified for this object<p>
	 * 
	 * 
	 * @return The String to be identified for this object by e.g. an editor<p>
	**/ 
	public java.lang.String toString() {
		// Uses the runtime class name, e.g. "#7 IfcTextStyleTextModel".
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	/**
	 * Gets the entity's name<p>
	 * 
	 * 
	 * @return The entity's name**/ 
	public java.lang.String getClassName() {
		 // A fixed name; unlike toString, it does not follow the runtime class.
		 return "IfcTextStyleTextModel";
	}

}
