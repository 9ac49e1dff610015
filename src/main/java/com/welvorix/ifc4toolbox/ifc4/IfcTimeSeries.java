package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/** 
* Abstract supertype for time series.
*/
public abstract class IfcTimeSeries extends InternalAccessClass implements  IfcMetricValueSelect, IfcObjectReferenceSelect, IfcResourceObjectSelect, ClassInterface {

		   //Schema types of the attributes of this entity:
           private static final String[] ATTRIBUTE_TYPES={"IfcLabel", "IfcText", "IfcDateTime", "IfcDateTime", "IfcTimeSeriesDataTypeEnum", "IfcDataOriginEnum", "IfcLabel", "IfcUnit"};
           /**
            * Holds the parsed parameter list. It stays null until setStepParameter is called.
            */
           private ArrayList<com.welvorix.step.core.CloneableObject> attributeList=null;
		   private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> changeListeners=null;
		   protected int stepLineNumber;
		protected IfcLabel Name;
		protected IfcText Description;
		protected IfcDateTime StartTime;
		protected IfcDateTime EndTime;
		protected IfcTimeSeriesDataTypeEnum TimeSeriesDataType;
		protected IfcDataOriginEnum DataOrigin;
		protected IfcLabel UserDefinedDataOrigin;
		protected IfcUnit Unit;
		protected SET<IfcExternalReferenceRelationship> HasExternalReference_Inverse;

	/**
	 * All attributes start as null, so checkDemandedAttributes reports Name, StartTime, EndTime,
	 * TimeSeriesDataType and DataOrigin as missing until they are set.
	 */
	public IfcTimeSeries() {
		super();
	}
	
	/**
     * Constructs a IfcTimeSeries-object from values for each STEP-parameter of this entity.
     * @param name The value for the STEP-parameter 'Name' defined by this IFC entity.
     * @param description The value for the STEP-parameter 'Description' defined by this IFC entity.
     * @param startTime The value for the STEP-parameter 'StartTime' defined by this IFC entity.
     * @param endTime The value for the STEP-parameter 'EndTime' defined by this IFC entity.
     * @param timeSeriesDataType The value for the STEP-parameter 'TimeSeriesDataType' defined by this IFC entity.
     * @param dataOrigin The value for the STEP-parameter 'DataOrigin' defined by this IFC entity.
     * @param userDefinedDataOrigin The value for the STEP-parameter 'UserDefinedDataOrigin' defined by this IFC entity.
     * @param unit The value for the STEP-parameter 'Unit' defined by this IFC entity.
    */
	public IfcTimeSeries(IfcLabel name, IfcText description, IfcDateTime startTime, IfcDateTime endTime, IfcTimeSeriesDataTypeEnum timeSeriesDataType, IfcDataOriginEnum dataOrigin, IfcLabel userDefinedDataOrigin, IfcUnit unit) {
		// These assignments fire no change event. A new object has no listeners yet, because
		// changeListeners starts as null.
		this.Name=name;
		this.Description=description;
		this.StartTime=startTime;
		this.EndTime=endTime;
		this.TimeSeriesDataType=timeSeriesDataType;
		this.DataOrigin=dataOrigin;
		this.UserDefinedDataOrigin=userDefinedDataOrigin;
		this.Unit=unit;
	}
	
	/**
     * Defines values for all the direct STEP-parameters of this entity.
    */
	public void setParameters(IfcLabel name, IfcText description, IfcDateTime startTime, IfcDateTime endTime, IfcTimeSeriesDataTypeEnum timeSeriesDataType, IfcDataOriginEnum dataOrigin, IfcLabel userDefinedDataOrigin, IfcUnit unit) {
		// Unlike the single setters, this assigns all eight attributes without calling
		// fireChangeEvent, so registered listeners are not notified.
		this.Name=name;
		this.Description=description;
		this.StartTime=startTime;
		this.EndTime=endTime;
		this.TimeSeriesDataType=timeSeriesDataType;
		this.DataOrigin=dataOrigin;
		this.UserDefinedDataOrigin=userDefinedDataOrigin;
		this.Unit=unit;
	}
	
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameterList) {
		// The indices are positional and must match the order of ATTRIBUTE_TYPES and
		// getNonInverseAttributeClasses. A list with fewer than eight entries throws
		// IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException.
		this.Name=(IfcLabel)parameterList.get(0);
		this.Description=(IfcText)parameterList.get(1);
		this.StartTime=(IfcDateTime)parameterList.get(2);
		this.EndTime=(IfcDateTime)parameterList.get(3);
		this.TimeSeriesDataType=(IfcTimeSeriesDataTypeEnum)parameterList.get(4);
		this.DataOrigin=(IfcDataOriginEnum)parameterList.get(5);
		this.UserDefinedDataOrigin=(IfcLabel)parameterList.get(6);
		this.Unit=(IfcUnit)parameterList.get(7);
	}
	
	/**
	 * Drops the change listeners as well as the inverse set. Afterwards
	 * getHasExternalReference_Inverse returns null.
	 */
	void destruct() {
		changeListeners=null;
		this.HasExternalReference_Inverse=null; //clear inverse attribute 'HasExternalReference'
	}
	
	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPES;
	}
	
	/**
	 * A new array is built on every call. Its order must stay in step with ATTRIBUTE_TYPES and the
	 * indices in initialize.
	 */
	Class<?>[] getNonInverseAttributeClasses() {
            return new Class<?>[] {IfcLabel.class, IfcText.class, IfcDateTime.class, IfcDateTime.class, IfcTimeSeriesDataTypeEnum.class, IfcDataOriginEnum.class, IfcLabel.class, IfcUnit.class};
	}
	
        /**
         * Returns a new empty set on each call, so none of the "*" branches in getStepLine are
         * taken for this class. A subclass can override this to have an attribute written as "*".
         * getStepLine calls it once per attribute.
         */
        protected HashSet<String> getRedefinedDerivedAttributeTypes() {
                return new HashSet<String>();
        }
	
	public String getStepLine() {
		// With stepLineNumber 12 and all attributes null, the result is "#12=
		// IFCTIMESERIES($,$,$,$,$,$,$,$);". The entity name is fixed here regardless of the
		// runtime class.
		String s = "#"+stepLineNumber+"= ";
		s=s.concat("IFCTIMESERIES(");
                //Values of select (interface) types are written together with their type name.
                //Process attribute Name:
                if(this.getRedefinedDerivedAttributeTypes().contains("Name")) {
                    s=s.concat("*,");
                } else {
                    if(Name!=null) {
                           // The isInterface() argument is a constant for each attribute type, so
                           // the choice between a wrapped and a plain value never depends on the
                           // attribute's value.
                           s=s.concat(Name.getStepParameter((IfcLabel.class.isInterface()? true:false))+",");
                    }
                    else
                        s=s.concat("$,");
                }
                //Process attribute Description:
                if(this.getRedefinedDerivedAttributeTypes().contains("Description")) {
                    s=s.concat("*,");
                } else {
                    if(Description!=null) {
                           s=s.concat(Description.getStepParameter((IfcText.class.isInterface()? true:false))+",");
                    }
                    else
                        s=s.concat("$,");
                }
                //Process attribute StartTime:
                if(this.getRedefinedDerivedAttributeTypes().contains("StartTime")) {
                    s=s.concat("*,");
                } else {
                    if(StartTime!=null) {
                       s=s.concat(StartTime.getStepParameter((IfcDateTime.class.isInterface()? true:false))+",");
                    }
                    else
                            s=s.concat("$,");
                }
                //Process attribute EndTime:
                if(this.getRedefinedDerivedAttributeTypes().contains("EndTime")) {
                    s=s.concat("*,");
                } else {
                    if(EndTime!=null) {
                       s=s.concat(EndTime.getStepParameter((IfcDateTime.class.isInterface()? true:false))+",");
                    }
                    else
                            s=s.concat("$,");
                }
                //Process attribute TimeSeriesDataType:
                if(this.getRedefinedDerivedAttributeTypes().contains("TimeSeriesDataType")) {
                    s=s.concat("*,");
                } else {
                    if(TimeSeriesDataType!=null) {
                       s=s.concat(TimeSeriesDataType.getStepParameter((IfcTimeSeriesDataTypeEnum.class.isInterface()? true:false))+",");
                    }
                    else
                            s=s.concat("$,");
                }
                //Process attribute DataOrigin:
                if(this.getRedefinedDerivedAttributeTypes().contains("DataOrigin")) {
                    s=s.concat("*,");
                } else {
                    if(DataOrigin!=null) {
                       s=s.concat(DataOrigin.getStepParameter((IfcDataOriginEnum.class.isInterface()? true:false))+",");
                    }
                    else
                            s=s.concat("$,");
                }
                //Process attribute UserDefinedDataOrigin:
                if(this.getRedefinedDerivedAttributeTypes().contains("UserDefinedDataOrigin")) {
                    s=s.concat("*,");
                } else {
                    if(UserDefinedDataOrigin!=null) {
                       s=s.concat(UserDefinedDataOrigin.getStepParameter((IfcLabel.class.isInterface()? true:false))+",");
                    }
                    else
                            s=s.concat("$,");
                }
                //Process attribute Unit:
                if(this.getRedefinedDerivedAttributeTypes().contains("Unit")) {
                    // Unit is the last attribute, so its branches close the line with ");" instead
                    // of ",".
                    s=s.concat("*);");
                } else {
                    if(Unit!=null) {
                       // The cast requires every IfcUnit value to also implement RootInterface;
                       // any other value throws ClassCastException here.
                       s=s.concat(((RootInterface)Unit).getStepParameter((IfcUnit.class.isInterface()? true:false))+");");
                    }
                    else
                            s=s.concat("$);");
                }
		return s;
	}
	
	/**
	 * Other lines refer to this object as "#n". stepLineNumber must be assigned before writing,
	 * otherwise the reference is "#0".
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#"+stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber=stepLineNumber;
	}
	
	/**
	* Returns a copy of the inverse STEP-parameter/attribute 'HasExternalReference'.
	* This method returns null if no value is available for 'HasExternalReference'.
	*/
	public SET<IfcExternalReferenceRelationship> getHasExternalReference_Inverse() {
		// Returns a new SET, so changing the result does not change the inverse. It returns null
		// if the inverse was never filled or destruct has run.
		return (HasExternalReference_Inverse!=null? new SET<IfcExternalReferenceRelationship>(HasExternalReference_Inverse):null);
	}
	
	/**
     * Sets the STEP parameter 'Name' and notifies the change listeners.
     * @param name The new value; may be null.
    */
	public void setName(IfcLabel name) {
		// Assigns before firing, so listeners see the new value. The same order holds in every
		// single-attribute setter below.
		this.Name=name; 
		fireChangeEvent();
	}
	
	/**
     * Returns the value of the STEP parameter 'Name'.
     * @return The value of the parameter 'Name'.
    */
	public IfcLabel getName() {
		return this.Name;
	}
	
	/**
     * Sets the STEP parameter 'Description' and notifies the change listeners.
     * @param description The new value; may be null.
    */
	public void setDescription(IfcText description) {
		this.Description=description; 
		fireChangeEvent();
	}
	
	/**
     * Returns the value of the STEP parameter 'Description'.
     * @return The value of the parameter 'Description'.
    */
	public IfcText getDescription() {
		return this.Description;
	}
	
	/**
     * Sets the STEP parameter 'StartTime' (start time of the time series) and notifies the change listeners.
     * @param startTime The new value; may be null.
    */
	public void setStartTime(IfcDateTime startTime) {
		this.StartTime=startTime; 
		fireChangeEvent();
	}
	
	/**
     * Returns the value of the STEP parameter 'StartTime'.
     * Start time of the time series.
     * @return The value of the parameter 'StartTime'.
    */
	public IfcDateTime getStartTime() {
		return this.StartTime;
	}
	
	/**
     * Sets the STEP parameter 'EndTime' (end time of the time series) and notifies the change listeners.
     * @param endTime The new value; may be null.
    */
	public void setEndTime(IfcDateTime endTime) {
		this.EndTime=endTime; 
		fireChangeEvent();
	}
	
	/**
     * Returns the value of the STEP parameter 'EndTime'.
     * End time of the time series.
     * @return The value of the parameter 'EndTime'.
    */
	public IfcDateTime getEndTime() {
		return this.EndTime;
	}
	
	/**
     * Sets the STEP parameter 'TimeSeriesDataType' (type of the time series such as CONTINUOUS or DISCRETE) and notifies the change listeners.
     * @param timeSeriesDataType The new value; may be null.
    */
	public void setTimeSeriesDataType(IfcTimeSeriesDataTypeEnum timeSeriesDataType) {
		this.TimeSeriesDataType=timeSeriesDataType; 
		fireChangeEvent();
	}
	
	/**
     * Returns the value of the STEP parameter 'TimeSeriesDataType'.
     * Type of the time series such as CONTINUOUS or DISCRETE.
     * @return The value of the parameter 'TimeSeriesDataType'.
    */
	public IfcTimeSeriesDataTypeEnum getTimeSeriesDataType() {
		return this.TimeSeriesDataType;
	}
	
	/**
     * Sets the STEP parameter 'DataOrigin' (origin of the time series) and notifies the change listeners.
     * @param dataOrigin The new value; may be null.
    */
	public void setDataOrigin(IfcDataOriginEnum dataOrigin) {
		this.DataOrigin=dataOrigin; 
		fireChangeEvent();
	}
	
	/**
     * Returns the value of the STEP parameter 'DataOrigin'.
     * Origin of the time series.
     * @return The value of the parameter 'DataOrigin'.
    */
	public IfcDataOriginEnum getDataOrigin() {
		return this.DataOrigin;
	}
	
	/**
     * Sets the STEP parameter 'UserDefinedDataOrigin' (user-defined origin of the time series) and notifies the change listeners.
     * @param userDefinedDataOrigin The new value; may be null.
    */
	public void setUserDefinedDataOrigin(IfcLabel userDefinedDataOrigin) {
		this.UserDefinedDataOrigin=userDefinedDataOrigin; 
		fireChangeEvent();
	}
	
	/**
     * Returns the value of the STEP parameter 'UserDefinedDataOrigin'.
     * User-defined origin of the time series.
     * @return The value of the parameter 'UserDefinedDataOrigin'.
    */
	public IfcLabel getUserDefinedDataOrigin() {
		return this.UserDefinedDataOrigin;
	}
	
	/**
     * Sets the STEP parameter 'Unit' (unit of the time series' stored values) and notifies the change listeners.
     * @param unit The new value; may be null.
    */
	public void setUnit(IfcUnit unit) {
		this.Unit=unit; 
		fireChangeEvent();
	}
	
	/**
     * Returns the value of the STEP parameter 'Unit'.
     * Unit of the time series' stored values.
     * @return The value of the parameter 'Unit'.
    */
	public IfcUnit getUnit() {
		return this.Unit;
	}

	/**
	 * Description, UserDefinedDataOrigin and Unit are optional and not checked. Only null is
	 * tested, not the content of a value.
	 */
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report=new AttributeCheckReport();
		//Non-empty constraints for attributes:
		report.addDemandedAttribute("Name",Name!=null);
		report.addDemandedAttribute("StartTime",StartTime!=null);
		report.addDemandedAttribute("EndTime",EndTime!=null);
		report.addDemandedAttribute("TimeSeriesDataType",TimeSeriesDataType!=null);
		report.addDemandedAttribute("DataOrigin",DataOrigin!=null);
	   	return report;
	}
	
	void setStepParameter(ArrayList<CloneableObject>  attributeList) {
		this.attributeList=attributeList;
	}

	ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}
 public void addObjectChangeListener(ObjectChangeListener changeListener){
	if(changeListeners==null) {
		// Capacity 1 with load factor 1 keeps the set minimal for a single listener. It resizes
		// when a second listener is added.
		changeListeners=new java.util.HashSet<ObjectChangeListener>(1,1);
	}
	changeListeners.add(changeListener);
 }
 public void removeObjectChangeListener(ObjectChangeListener changeListener){
	if(changeListeners==null)return;
	changeListeners.remove(changeListener);
	// The set is dropped once it is empty, so fireChangeEvent returns at its null check instead of
	// iterating.
	if(changeListeners.size()==0) {
		changeListeners=null;
	}
 }
 public void removeAllObjectChangeListeners(){
	changeListeners=null;
 }
protected void fireChangeEvent(){
	if(changeListeners==null) return;
	// Notification order follows the HashSet and is unspecified. A listener that adds or removes
	// listeners on this object during the call changes the set mid-iteration, and the iterator
	// then throws ConcurrentModificationException.
	for(Iterator<ObjectChangeListener> it=changeListeners.iterator();it.hasNext();){
		it.next().ifcModelObjectChange(this);
	}
}


@Override
public abstract Object clone();


public abstract Object shallowCopy();


@Override
public String toString(){
   // Uses the runtime class, so a subclass shows its own simple name, whereas getClassName returns
   // a fixed string.
   return "#"+this.getStepLineNumber()+" "+getClass().getSimpleName();
}

public String getClassName(){
   return "IfcTimeSeries";
}

		

}
