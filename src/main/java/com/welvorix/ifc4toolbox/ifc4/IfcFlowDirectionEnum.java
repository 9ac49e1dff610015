package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * This enumeration defines the direction of flow (or stream) within a distribution port which may either be providing supply, or receiving demand of the commodity being distributed.
 * 
 */
public class IfcFlowDirectionEnum extends ENUM implements RootInterface, TypeInterface {

	//  explicit attributes

	public IfcFlowDirectionEnum_internal value;
	
	/** values of enumeration */
	public  enum IfcFlowDirectionEnum_internal {
		SOURCE,		// semantic: used for ports which have one or more ways of providing supply to the distribution system; examples may include outlet, compressed air lines with pressure and flow applied from the equipment, and so on. (Usage of the source direction does not define the flow conditions, such as pressure and flow or temperature conditions, available at the port; they must be defined through IfcDistributionPort attributes or through additional information provided with the higher level element.)
		SINK,		// semantic: used for ports which have one or more ways of receiving demand from the distribution system; examples may include inlet, vent exhaust, cooling condensate drain and so on.
		SOURCEANDSINK,		// semantic: the port is able to accept flow from the distribution system under some circumstances, and is able to provide supply to the distribution system under other circumstances, e.g. when under conditions of steady flow, pressure, or temperature.
		NOTDEFINED		// semantic: use not filled
	};

	// ==========================================================================
	// empty Constructor
	/**
	 * Creates new IfcFlowDirectionEnum
	 */
	public IfcFlowDirectionEnum(){
	}

	// Constructor with value
	/**
	 * Creates new IfcFlowDirectionEnum
	 * @param value value of object
	 */
	public IfcFlowDirectionEnum(IfcFlowDirectionEnum_internal value){
		this.value=value;
	}

	// Constructor with String value
	/**
	 * Creates new IfcFlowDirectionEnum
	 * @param value value of object as string
	 */
	public IfcFlowDirectionEnum(String value){
		this.setValue(value);
	}

	// get object's value
	public IfcFlowDirectionEnum_internal getValue(){ return this.value; }

	/** set object's value
	 * @param value to be set */

	public void setValue(Object value){
		// A value that is not an IfcFlowDirectionEnum_internal throws ClassCastException. Null is
		// accepted and stored.
		this.value=(IfcFlowDirectionEnum_internal) value;
	}

	/** set object's value
	 * @param value to be set */

	public void setValue(String value){
		// Matching is exact and case-sensitive. An unknown name throws IllegalArgumentException,
		// and null throws NullPointerException.
		this.value=IfcFlowDirectionEnum_internal.valueOf(value );
	}

	/** Clone of this object  */
	public Object clone(){
		IfcFlowDirectionEnum text=new IfcFlowDirectionEnum();
		// Enum constants are shared singletons, so only the wrapper is new.
		text.setValue(value);
		return (Object)text;
	}



	/** Enumerations have no STEP line of their own; returns null. */
	public String getStepLine(){ return null;}

	// get value as string
	public String toString(){
		// Unlike getStepParameter, this tolerates an unset value.
		if (value==null) {
			return "null";
		}
		return this.value.toString();
	}

	/** Return the name of this class. */
	public String getClassName() {
		return "IfcFlowDirectionEnum";
	}

	@Override
	public String getStepParameter(boolean writeType) {
		if (writeType) {
			// For SINK this gives "IFCFLOWDIRECTIONENUM(.SINK.)" with the type and ".SINK."
			// without it. A null value throws NullPointerException.
			return "IFCFLOWDIRECTIONENUM"+("(."+value.toString()+".)");
		}
		return "."+value.toString()+".";
	}


}
