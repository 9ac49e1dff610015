package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.TypeInterface;

/**
 * To provide defining values for the type of text transformation that is applied to the glyphs used to display the text
 * <p>
 * Information imported from Spec:<br>
 * <b>UPPERCASE, LOWERCASE</b><br>
 * The context sensitive mapping of the text to upper case characters or to lower case characters.
 * <b>CAPITALIZE</b><br>
 * Text transformed so that the first character of each word is capitalized.
 * <b>NONE</b><br>
 * Text that is left unchanged.<p>
 * 
 * <b>Relationships</b>:<br>
 * Between <b>IfcTextStyleTextModel</b> and <b>IfcTextTransformation</b> by attribute <b>TextTransform</b><p>
**/ 
public  class IfcTextTransformation extends com.welvorix.step.core.STRING implements TypeInterface {
	public String getClassName() {
		 return "IfcTextTransformation";
	}
	public IfcTextTransformation() {}
	public IfcTextTransformation(IfcTextTransformation v) {super(v);}
	public IfcTextTransformation(String v) {super(v);}
	public IfcTextTransformation(String v,boolean w) {super(v,w);}
	/**
	 * v must be a STRING or a subclass of it, or the cast throws ClassCastException.
	 */
	public void setValue(Object v) { super.setValue((com.welvorix.step.core.STRING)v);}
	public Object clone() {
		IfcTextTransformation clone=new IfcTextTransformation();
		// The result of super.clone() goes through setValue, so it must be a STRING.
		clone.setValue(super.clone());
		return clone; 
	}
	public java.lang.String getStepParameter(boolean typedParameter) {
		// With typedParameter true, the plain value is wrapped as IFCTEXTTRANSFORMATION(value), the
		// typed form. With false, only the plain value is written.
		if(typedParameter) return "IFCTEXTTRANSFORMATION("+super.getStepParameter(false)+")";
		else return super.getStepParameter(false);
	}
}
