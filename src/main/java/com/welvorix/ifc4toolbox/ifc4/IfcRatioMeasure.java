/*
 * Types a DOUBLE value as a ratio measure. It uses the DOUBLE value handling and adds its own type
 * name for typed STEP output.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * TYPE
 */
public class IfcRatioMeasure extends DOUBLE implements IfcMeasureValue,IfcSizeSelect,IfcTimeOrRatioSelect,TypeInterface{

	public IfcRatioMeasure(){}
	public IfcRatioMeasure(IfcRatioMeasure val){super(val);}
	public IfcRatioMeasure(double val){super(val);}
	public IfcRatioMeasure(Number val){super(val);}
	/**
	 * The argument must be a DOUBLE, otherwise the cast throws ClassCastException.
	 */
	public void setValue(Object val){super.setValue((DOUBLE)val);}
	/**
	 * The superclass clone is stored through setValue, so that clone must be a DOUBLE.
	 */
	public Object clone(){IfcRatioMeasure res=new IfcRatioMeasure();res.setValue(super.clone());return res;}

	public String getClassName(){return "IfcRatioMeasure";}
	public String getStepParameter(boolean typedParam){
		// The superclass always formats the number untyped, and typed output wraps it as
		// IFCRATIOMEASURE(number).
		if(typedParam)return "IFCRATIOMEASURE("+super.getStepParameter(false)+")";else return super.getStepParameter(false);
	}
}
