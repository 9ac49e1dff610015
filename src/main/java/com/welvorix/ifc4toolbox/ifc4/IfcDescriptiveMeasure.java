package com.welvorix.ifc4toolbox.ifc4;

/**
 * 
 * Class: IfcDescriptiveMeasure<p>
 * 
 * Description:<p>
 * The measurement of any property, as text that has some of the 
 * character of text (like sign) and some of the character of a number 
 * (like interval). It is a <code>STRING</code>, 
 * that need not denote a number. For example, it might specify a range 
 * of values ("0 to 16") as an interval or range value, or specify an 
 * increment ("incremental 1"), or more general instructions ("raised 
 * four digits above centerline, then abruptly cut off").<dt>Formal Propositions:</dt>
 * <ol><li>WR1 : string shall not be empty. It is an error to assign an 
 * empty string as a descriptive measure. Note that the default value for 
 * an IfcDescriptiveMeasure is the empty string.</li></ol>
 *
 */
public class IfcDescriptiveMeasure 
		extends com.welvorix.step.core.STRING 
		implements IfcMeasureValue, IfcSizeSelect, com.welvorix.step.core.TypeInterface {
	
	public IfcDescriptiveMeasure() {
		super();
	}
	
	public IfcDescriptiveMeasure(IfcDescriptiveMeasure p_IfcDescriptiveMeasure) {
		super(p_IfcDescriptiveMeasure);
	}

	public IfcDescriptiveMeasure(String p_string) {
		super(p_string);
	}

	public IfcDescriptiveMeasure(String p_string, boolean addSingleQuotes) {
		super(p_string, addSingleQuotes);
	}
	
	public void setValue(Object value) {
		// Any value that is not a STRING throws ClassCastException.
		super.setValue((com.welvorix.step.core.STRING)value);
	}
	
	public Object clone() {
		IfcDescriptiveMeasure copy = new IfcDescriptiveMeasure();
		// The clone of the inherited STRING value is passed through setValue, so it must remain a
		// STRING.
		copy.setValue(super.clone());
		
		return copy;
	}
	
	/**
	 * 
	 * Returns the name of this IFC class.
	 * 
	 * @return The name of this IFC class.
	 * 
	 */
	public String getClassName() {
		return "IfcDescriptiveMeasure";
	}
	
	/**
	 * When embedded, the value is wrapped in the type name, so that a reader can tell which type a
	 * select value holds. Otherwise only the bare string parameter is written.
	 */
	public String getStepParameter(boolean embedded) {
		if (embedded) {
			return "IFCDESCRIPTIVEMEASURE(" + super.getStepParameter(false) + ")";
		}
		else {
			return super.getStepParameter(false);
		}
	}

}
