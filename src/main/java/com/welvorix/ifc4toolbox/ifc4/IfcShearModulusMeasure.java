package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

/**
 * Measure of the index of rigidity of a material. Ratio between shear stress and shear strain.
 */
public class IfcShearModulusMeasure extends DOUBLE implements IfcDerivedMeasureValue, TypeInterface {
	
	public IfcShearModulusMeasure(){}
	
	public IfcShearModulusMeasure(IfcShearModulusMeasure measure){
		
		super(measure);
	}
	
	public IfcShearModulusMeasure(double value){
		
		super(value);
	}
	
	public IfcShearModulusMeasure(Number value){
		
		super(value);
	}
	
	public void setValue(Object md){
		// Any argument that is not a DOUBLE throws ClassCastException.
		super.setValue((DOUBLE)md);
	}
	
	@Override
	public Object clone(){
		
		IfcShearModulusMeasure smm = new IfcShearModulusMeasure();
		smm.setValue(super.clone());
		return smm;
	}

	/**
	 * Returns the simple class name.
	 * @return the simple class name
	 */
	public String getClassName() {
		
		return "IfcShearModulusMeasure";
	}
	
	/**
	 * Returns a STEP-conform representation of the object
	 * @return STEP-conform representation
	 */
	@Override
	public String getStepParameter(boolean typeName){
		
		// With typeName set the value is wrapped as IFCSHEARMODULUSMEASURE(...). Without it only
		// the bare number is written.
		if(typeName) return "IFCSHEARMODULUSMEASURE("+super.getStepParameter(false)+")";
		else return super.getStepParameter(false);
	}
}
