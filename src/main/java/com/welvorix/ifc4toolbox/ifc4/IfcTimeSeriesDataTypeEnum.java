package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/** 
* Enumeration of the data types of a time series.
<br>Defined values:<br>- CONTINUOUS<br>- DISCRETE<br>- DISCRETEBINARY<br>- PIECEWISEBINARY<br>- PIECEWISECONSTANT<br>- PIECEWISECONTINUOUS<br>- NOTDEFINED<br>
*/
public class IfcTimeSeriesDataTypeEnum extends ENUM implements RootInterface,TypeInterface  {

	public static enum IfcTimeSeriesDataTypeEnum_internal {
		CONTINUOUS,DISCRETE,DISCRETEBINARY,PIECEWISEBINARY,PIECEWISECONSTANT,PIECEWISECONTINUOUS,NOTDEFINED;
	}

	/**
	 * Public and mutable. It is null after the no-argument constructor.
	 */
	public IfcTimeSeriesDataTypeEnum_internal value;

	public IfcTimeSeriesDataTypeEnum() {
		super();
	}

	public IfcTimeSeriesDataTypeEnum(IfcTimeSeriesDataTypeEnum_internal value) {
		super();
		this.value=value;
	}

	public IfcTimeSeriesDataTypeEnum(String value) {
		super();
		this.setValue(value);
	}

	public IfcTimeSeriesDataTypeEnum_internal getValue() {
		return this.value;
	}

	/**
     * Sets the value of the element.
     * @param value The value to be stored in the element; must be an IfcTimeSeriesDataTypeEnum_internal or null.
    */
    public void setValue(Object value) {
		// Any non-null object that is not an IfcTimeSeriesDataTypeEnum_internal throws
		// ClassCastException.
		this.value=(IfcTimeSeriesDataTypeEnum_internal) value;
	}

	/**
     * Sets the value of the element from the name of an enumeration constant.
     * @param value The name of the constant to be stored in the element.
    */
	public void setValue(String value) {
		// valueOf is case-sensitive. An unknown name throws IllegalArgumentException and null
		// throws NullPointerException.
		this.value=IfcTimeSeriesDataTypeEnum_internal.valueOf(value);
	}

	@Override
	public Object clone() {
		IfcTimeSeriesDataTypeEnum copyOfThis= new IfcTimeSeriesDataTypeEnum();
		// Passing the internal enum selects setValue(Object). The constant is shared, not copied,
		// which is fine for enum constants.
		copyOfThis.setValue(this.value);
		return copyOfThis;
	}

	public String getStepLine() {
		// An enum value is written only inline as a parameter, never as a line of its own.
		return null;
	}

	@Override
	public String toString() {
		if(this.value==null) {
			return "null";
		} else {
			return this.value.toString();
		}
	}


	public String getClassName() {
		return "IfcTimeSeriesDataTypeEnum";
	}


		/**
     * Prints the value as specified in the step-file-format.
     * @param writeDefinedType whether the value is wrapped with the type name.
     * @return <code>"IFCTIMESERIESDATATYPEENUM(.VALUE.)"</code> if writeDefinedType is set, otherwise <code>".VALUE."</code>
    */
    public String getStepParameter(boolean writeDefinedType) {
        String className="IFCTIMESERIESDATATYPEENUM";
        if(writeDefinedType) {
            // A null value throws NullPointerException in either branch. For DISCRETE the result
            // is "IFCTIMESERIESDATATYPEENUM(.DISCRETE.)" or ".DISCRETE.".
            return className+"(."+this.value.toString()+".)";
        } else {
            return "."+this.value.toString()+".";
        }
    }
  
}
