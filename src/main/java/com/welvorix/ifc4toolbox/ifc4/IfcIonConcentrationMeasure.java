/*
 * A double-valued STEP measure for ion concentration, taking storage, copying and number
 * formatting from DOUBLE and adding only its class name and keyword wrapper.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcIonConcentrationMeasure  extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface {

	public IfcIonConcentrationMeasure() {
		super();
		
	}
	public IfcIonConcentrationMeasure(IfcIonConcentrationMeasure value) {
		super(value);
		
	}
	public IfcIonConcentrationMeasure(Number value) {
		super(value);
		
	}
	public IfcIonConcentrationMeasure(double value) {
		super(value);
		
	}
	
		public void setValue(Object value) { super.setValue( (DOUBLE)value ); }
		public Object clone() {
		IfcIonConcentrationMeasure newObj = new IfcIonConcentrationMeasure();
		// setValue casts the copy made by super.clone() to DOUBLE before storing it in the new
		// object.
		newObj.setValue( super.clone() );
		return newObj;
		}
		public String getClassName() { return "IfcIonConcentrationMeasure"; }		
		/**
		 * The base is always called with false so DOUBLE adds no keyword of its own, giving e.g.
		 * "IFCIONCONCENTRATIONMEASURE(" + base text + ")".
		 */
		public String getStepParameter(boolean writeKeyword) {
			if( writeKeyword ) 
				return "IFCIONCONCENTRATIONMEASURE(" + super.getStepParameter(false) + ")";
			return super.getStepParameter(false);
		}
}
