package com.welvorix.ifc4toolbox.ifc4;

/**
 * 
 * Class: IfcDimensionCount<p>
 * 
 * Description:<p>This is the number of dimensions for representation contexts.
 *
 */
public class IfcDimensionCount 
		extends com.welvorix.step.core.INTEGER 
		implements com.welvorix.step.core.TypeInterface {
	
	public IfcDimensionCount() {
		super();
	}
	
	public IfcDimensionCount(IfcDimensionCount p_IfcDimensionCount) {
		super(p_IfcDimensionCount);
	}

	public IfcDimensionCount(int p_int) {
		super(p_int);
	}
	
	public void setValue(Object value) {
		// Any value that is not an INTEGER throws ClassCastException.
		super.setValue((com.welvorix.step.core.INTEGER)value);
	}
	
	public Object clone() {
		IfcDimensionCount copy = new IfcDimensionCount();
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
		return "IfcDimensionCount";
	}
	
	/**
	 * When embedded, the value is wrapped in "IFCDIMENSIONCOUNT(...)" to name its type. Otherwise
	 * only the bare integer parameter is written.
	 */
	public String getStepParameter(boolean embedded) {
		if (embedded) {
			return "IFCDIMENSIONCOUNT(" + super.getStepParameter(false) + ")";
		}
		else {
			return super.getStepParameter(false);
		}
	}

}
