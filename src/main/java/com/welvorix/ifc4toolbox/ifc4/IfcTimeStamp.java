/*
 * An IFC integer type for time stamps, built on INTEGER, which holds and formats the value; this
 * class only adds its STEP type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.INTEGER;
import com.welvorix.step.core.TypeInterface;

/** 
* IfcTimeStamp is an integer time stamp value.
*/
public class IfcTimeStamp extends INTEGER  implements IfcSimpleValue,TypeInterface   {

	public IfcTimeStamp() {
		super();
	}

	public IfcTimeStamp(IfcTimeStamp value) {
		super(value);
	}

	public IfcTimeStamp(int value) {
		super(value);
	}
	@SuppressWarnings({"unchecked", "rawtypes"})	
	public void setValue(Object value) {
		// Any argument that is not an INTEGER, including a plain Integer, throws
		// ClassCastException here.
		super.setValue((INTEGER)value);
	}

	@Override
	public Object clone() {
		IfcTimeStamp copyOfThis= new IfcTimeStamp();
		copyOfThis.setValue(super.clone());
		return copyOfThis;
	}

	public String getClassName() {
		return "IfcTimeStamp";
	}

    public String getStepParameter(boolean writeDefinedType) {
        String className="IFCTIMESTAMP";
        if(writeDefinedType) {
            // With writeDefinedType set, the plain integer form is wrapped as IFCTIMESTAMP(...);
            // otherwise it is written bare.
            return className+"("+super.getStepParameter(false)+")";
        } else {
            return super.getStepParameter(false);
        }
    }
  
}
