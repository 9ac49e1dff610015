package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * A B-spline curve with knots and a list of weights for its control points.
 */
@SuppressWarnings({ "serial", "unused", "hiding", "unchecked" })
public class IfcRationalBSplineCurveWithKnots extends IfcBSplineCurveWithKnots implements ClassInterface {
    
    /**
     * Type names of the attributes as used in the EXPRESS schema file.
     */
    private static final String[] ATTRIBUTE_NAMES = {"IfcInteger",
            "LIST<IfcCartesianPoint>",
            "IfcBSplineCurveForm",
            "IfcLogical",
            "IfcLogical",
            "LIST<IfcInteger>",
            "LIST<IfcParameterValue>",
            "IfcKnotType",
            "LIST<IfcReal>"};
    
    
    
    /**
     * List of CloneableObjects used to handle this classes attributes.
     */
    private ArrayList<CloneableObject> attributeList = null;
    
    /**
    * Hashset for the ObjectChangeListeners the modell gets informed about changes in this class.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    
    /**
    * Number of the step line in the step file.
     */
    protected int stepLineNumber;
    
	/**
	 * List with reals specifying the weights at the control points.
	 */
    protected LIST<IfcReal> WeightsData;
    
    /**
     * Creates a instance of this class with no attributes set.
     */
    public IfcRationalBSplineCurveWithKnots() {
    }
    
    /**
     * Creates an instance with the given values. 
     */
    public IfcRationalBSplineCurveWithKnots(IfcInteger Degree, LIST<IfcCartesianPoint> ControlPointsList, IfcBSplineCurveForm CurveForm,
        IfcLogical ClosedCurve, IfcLogical SelfIntersect, LIST<IfcInteger> KnotMultiplicities, LIST<IfcParameterValue> Knots, IfcKnotType KnotSpec,
        LIST<IfcReal> WeightsData) {
        // Arguments follow the attribute order of ATTRIBUTE_NAMES.
        this.Degree = Degree;
        this.ControlPointsList = ControlPointsList;
        this.CurveForm = CurveForm;
        this.ClosedCurve = ClosedCurve;
        this.SelfIntersect = SelfIntersect;
        this.KnotMultiplicities = KnotMultiplicities;
        this.Knots = Knots;
        this.KnotSpec = KnotSpec;
        this.WeightsData = WeightsData;
    }
    /**
     * Sets all attributes of this class to the given values. 
     */
    public void setParameters(IfcInteger Degree, LIST<IfcCartesianPoint> ControlPointsList, IfcBSplineCurveForm CurveForm,
        IfcLogical ClosedCurve, IfcLogical SelfIntersect, LIST<IfcInteger> KnotMultiplicities, LIST<IfcParameterValue> Knots, IfcKnotType KnotSpec,
        LIST<IfcReal> WeightsData) {
        // Unlike setWeightsData, this assigns the fields directly and fires no change event. The
        // lists are stored as given, not copied.
        this.Degree = Degree;
        this.ControlPointsList = ControlPointsList;
        this.CurveForm = CurveForm;
        this.ClosedCurve = ClosedCurve;
        this.SelfIntersect = SelfIntersect;
        this.KnotMultiplicities = KnotMultiplicities;
        this.Knots = Knots;
        this.KnotSpec = KnotSpec;
        this.WeightsData = WeightsData;
    }
    
    /**
     * This method sets the Attributes of this class with values from the given list. 
     */
    @Override
	final void initialize(ArrayList<CloneableObject> list) {
        // The indices 0 to 8 follow the order of ATTRIBUTE_NAMES and getNonInverseAttributeClasses. A shorter
        // list throws IndexOutOfBoundsException, and an element of the wrong type throws
        // ClassCastException.
        Degree = (IfcInteger) list.get(0);
        ControlPointsList = (LIST<IfcCartesianPoint>) list.get(1);
        CurveForm = (IfcBSplineCurveForm) list.get(2);
        ClosedCurve = (IfcLogical) list.get(3);
        SelfIntersect = (IfcLogical) list.get(4);
        KnotMultiplicities = (LIST<IfcInteger>) list.get(5);
        Knots = (LIST<IfcParameterValue>) list.get(6);
        KnotSpec = (IfcKnotType) list.get(7);
        WeightsData = (LIST<IfcReal>) list.get(8);
    }
   
    /**
     * Resets the state of the super classes and removes all listeners of this object. 
     */
    @Override
	final void destruct() {
        super.destruct();
        // With listeners cleared, later setter calls notify no one until listeners are added
        // again.
        listeners = null;
    }
    
    /**
     * Returns the type names of the attributes as used in the EXPRESS schema file.
     */
    @Override
	final String[] getNonInverseAttributeTypes() {
        return ATTRIBUTE_NAMES;
    }
    
    /**
     * Returns the type of the attributes as given in the EXPRESS schema file.
     */
    @Override
	final Class<?>[] getNonInverseAttributeClasses() {
        // Lists are reported only as LIST.class. Their element types appear only in
        // ATTRIBUTE_NAMES.
        return new Class[] {IfcInteger.class,
            LIST.class,
            IfcBSplineCurveForm.class,
            IfcLogical.class,
            IfcLogical.class,
            LIST.class,
            LIST.class,
            IfcKnotType.class,
            LIST.class};
    }
    
    /**
     * Returns the names of the attributes that are redefined as derived in this class; none here. 
     */
    @Override	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // A new empty set is built on each call, and getStepLine calls this once per attribute.
        // With it empty, no attribute is written as "*".
        return new HashSet<>();
    }
    
    /**
     * Returns the String used to create this objects representation in the Step-file. 
     */
    @Override
	public String getStepLine(){
        String stepline = "#" + stepLineNumber + "= ";
        stepline = stepline + "IFCRATIONALBSPLINECURVEWITHKNOTS";
        stepline = stepline + "(";
        // Each attribute writes "*" if it is redefined as derived, its step parameter if set, or
        // "$" if null. The order of these blocks must match ATTRIBUTE_NAMES and
        // initialize, because positions in the record are read back by index.
        if(getRedefinedDerivedAttributeTypes().contains("Degree")) {
        	stepline = stepline + "*,";
        } else if(Degree != null) {
        	stepline = stepline + ((RootInterface)Degree).getStepParameter(IfcInteger.class.isInterface()) + ",";
        } else {
        	stepline = stepline + "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("ControlPointsList")) {
        	stepline = stepline + "*,";
        } else if(ControlPointsList != null) {
        	stepline = stepline + ((RootInterface)ControlPointsList).getStepParameter(IfcCartesianPoint.class.isInterface()) + ",";
        } else {
        	stepline = stepline + "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("CurveForm")) {
        	stepline = stepline + "*,";
        } else if(CurveForm != null) {
        	stepline = stepline + ((RootInterface)CurveForm).getStepParameter(IfcBSplineCurveForm.class.isInterface()) + ",";
        } else {
        	stepline = stepline + "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("ClosedCurve")) {
        	stepline = stepline + "*,";
        } else if(ClosedCurve != null) {
        	stepline = stepline + ((RootInterface)ClosedCurve).getStepParameter(IfcLogical.class.isInterface()) + ",";
        } else {
        	stepline = stepline + "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("SelfIntersect")) {
        	stepline = stepline + "*,";
        } else if(SelfIntersect != null) {
        	stepline = stepline + ((RootInterface)SelfIntersect).getStepParameter(IfcLogical.class.isInterface()) + ",";
        } else {
        	stepline = stepline + "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("KnotMultiplicities")) {
        	stepline = stepline + "*,";
        } else if(KnotMultiplicities != null) {
        	stepline = stepline + ((RootInterface)KnotMultiplicities).getStepParameter(IfcInteger.class.isInterface()) + ",";
        } else {
        	stepline = stepline + "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("Knots")) {
        	stepline = stepline + "*,";
        } else if(Knots != null) {
        	stepline = stepline + ((RootInterface)Knots).getStepParameter(IfcParameterValue.class.isInterface()) + ",";
        } else {
        	stepline = stepline + "$,";
        }
        if(getRedefinedDerivedAttributeTypes().contains("KnotSpec")) {
        	stepline = stepline + "*,";
        } else if(KnotSpec != null) {
        	stepline = stepline + ((RootInterface)KnotSpec).getStepParameter(IfcKnotType.class.isInterface()) + ",";
        } else {
        	stepline = stepline + "$,";
        }
        // WeightsData is the last attribute, so its branches close the record with ");" instead of
        // a trailing comma. With every attribute null and line number 5, the result is "#5=
        // IFCRATIONALBSPLINECURVEWITHKNOTS($,$,$,$,$,$,$,$,$);".
        if(getRedefinedDerivedAttributeTypes().contains("WeightsData")) {
        	stepline = stepline + "*);";
        } else if(WeightsData != null) {
        	stepline = stepline + ((RootInterface)WeightsData).getStepParameter(IfcReal.class.isInterface()) + ");";
        } else {
        	stepline = stepline + "$);";
        }
        return stepline;
    }
    
    /**
     * Returns the String used to represent this object as parameter in the step file.
     */
    @Override
	public String getStepParameter(boolean isInList) {
        // A reference to this object in another record is just its line number, for example "#12".
        // The isInList flag does not change the result.
        String result = "#" + stepLineNumber;
        return result;
    }
    
    /**
     * Returns the number of the step line in the step file.
     */
    @Override	
	public int getStepLineNumber() {
        return stepLineNumber;
    }
    
    /**
     * This method is used to set the step line number in the step file.
     */
    @Override
	final void setStepLineNumber(int lineNumber) {
        stepLineNumber = lineNumber;
    }
    
	/**
	 * set-method for WeightsData
	 * 
	 * General information see get-method.
	 */
    public void setWeightsData(LIST<IfcReal> value) {
        this.WeightsData = value;
		fireChangeEvent();
    }
    
	/**
	 * get-method for WeightsData; returns a copy of the list or null.
	 */
    public LIST<IfcReal> getWeightsData() {
        // Callers get a separate LIST, so changes to the data must go through the set, add and
        // remove methods, which notify listeners.
        if(this.WeightsData!=null) {
        	return new LIST<IfcReal>(this.WeightsData);
        }
        return null;
    }
    
    
    /**
     * Adds a value to the list of WeightsData.
     *
     * @param value the value that should be added to the list
     */
    public void addWeightsData(IfcReal value) {
        // The list is created on first use, so adding works after the field was null.
        if(this.WeightsData==null) {
            this.WeightsData=new LIST<IfcReal>();
        }
        this.WeightsData.add(value);
		fireChangeEvent();
    }
    
    /**
     * Adds all values of the set values to the list of WeightsData.
     *
     * @param set the IfcReals that should be added to the list of WeightsData
     */
    public void addAllWeightsData(Collection<IfcReal> set) { 
    	if(this.WeightsData==null) {
    		this.WeightsData=new LIST<IfcReal>();
    	}
        this.WeightsData.addAll(set);
        fireChangeEvent();
    }
    
    /**
     * Removes all entries of the list of WeightsData.
     */
    public void clearWeightsData() {
    	if(this.WeightsData!=null) {
    		// The list is emptied but kept, so WeightsData still counts as present in the
    		// attribute check report and is written as a list rather than "$".
    		this.WeightsData.clear();
        	fireChangeEvent();
    	}
    }
    
    /**
     * Removes the given IfcReal value from the list of WeightsData
     *
     * @param value the value that should be removed from the list
     */
    public void removeWeightsData(IfcReal value) {
    	if(this.WeightsData!=null) {
    		this.WeightsData.remove(value);
    		// The event fires even when the value was not in the list.
    		fireChangeEvent();
    	}
    }
    
    /**
     * Removes all values of the given collection from the list of WeightsData.
     *
     * @param set the collection of values that should be removed from the list
     */
    public void removeAllWeightsData(Collection<IfcReal> set) {
    	if(this.WeightsData!=null) {
    		// The event fires even when nothing was removed.
    		this.WeightsData.removeAll(set);
    		fireChangeEvent();
    	}
    }
    /**
     * Creates and returns a report for the attributes of the final class.
     */
    @Override
	final AttributeCheckReport checkDemandedAttributes() {
    	AttributeCheckReport report = new AttributeCheckReport();

        // Only presence is checked, so an empty list is accepted here.
        report.addDemandedAttribute("Degree", Degree!=null);
        report.addDemandedAttribute("ControlPointsList", ControlPointsList!=null);
        report.addDemandedAttribute("CurveForm", CurveForm!=null);
        report.addDemandedAttribute("ClosedCurve", ClosedCurve!=null);
        report.addDemandedAttribute("SelfIntersect", SelfIntersect!=null);
        report.addDemandedAttribute("KnotMultiplicities", KnotMultiplicities!=null);
        report.addDemandedAttribute("Knots", Knots!=null);
        report.addDemandedAttribute("KnotSpec", KnotSpec!=null);
        report.addDemandedAttribute("WeightsData", WeightsData!=null);

        return report;
    }
    
    /**
     * Sets the attribute list for this object.
     */
    @Override	
	final void setStepParameter(ArrayList<CloneableObject> list) {
        attributeList = list;
    }
    
    /**
     * Returns the CloneableObjects used for the attributes of this class.
     */
    @Override
	final ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
    }
    
    /**
     * Adds the given listener to the listener list. 
     */
    @Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null)
            listeners = new HashSet<ObjectChangeListener>(1, 1);
        listeners.add(listener);
    }
    
    /**
     * Removes the given listener from the list of listeners.
     */
    @Override	
	public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) 
            return;
        listeners.remove(listener);
        // Dropping the empty set lets fireChangeEvent return at its null check.
        if (listeners.size() == 0) 
            listeners = null;
    }
    
    /**
     * Removes all listeners from the list of listeners.
     */
    @Override	
	public void removeAllObjectChangeListeners() {
        listeners = null;
    }
    
    /**
     * Informs all listeners that the data of this class was changed.
     */
    @Override	
	protected void fireChangeEvent() {
        if (listeners == null) 
            return;
        
        // A listener that adds or removes listeners on this object during its callback changes the
        // HashSet being iterated, which the iterator reports with ConcurrentModificationException.
        for (ObjectChangeListener listener : listeners) {
            listener.ifcModelObjectChange(this);
        }
    }
    
    /**
     * Returns a clone of this object and all of its subobjects.
     */
    @Override
	public Object clone() {
        // The copy gets no listeners and no attribute list. Its stepLineNumber stays 0, so it
        // writes "#0" until a line number is set.
        IfcRationalBSplineCurveWithKnots clone = new IfcRationalBSplineCurveWithKnots();
        
        if( Degree != null ) {
            clone.setDegree( (IfcInteger) Degree.clone() );
        }
        if( ControlPointsList != null ) {
            clone.setControlPointsList( (LIST<IfcCartesianPoint>) ControlPointsList.clone() );
        }
        if( CurveForm != null ) {
            clone.setCurveForm( (IfcBSplineCurveForm) CurveForm.clone() );
        }
        if( ClosedCurve != null ) {
            clone.setClosedCurve( (IfcLogical) ClosedCurve.clone() );
        }
        if( SelfIntersect != null ) {
            clone.setSelfIntersect( (IfcLogical) SelfIntersect.clone() );
        }
        if( KnotMultiplicities != null ) {
            clone.setKnotMultiplicities( (LIST<IfcInteger>) KnotMultiplicities.clone() );
        }
        if( Knots != null ) {
            clone.setKnots( (LIST<IfcParameterValue>) Knots.clone() );
        }
        if( KnotSpec != null ) {
            clone.setKnotSpec( (IfcKnotType) KnotSpec.clone() );
        }
        if( WeightsData != null ) {
            // The copy has no listeners, so setWeightsData fires no event here.
            clone.setWeightsData( (LIST<IfcReal>) WeightsData.clone() );
        }
        
        return clone;
        
    }
    
    /**
     * Returns a shallow copy of this object.
     */
    @Override
	public Object shallowCopy() {
        // The copy shares the same list and value objects. Adding to WeightsData through either
        // object changes the list seen by both, but only the object called fires a change event.
        IfcRationalBSplineCurveWithKnots clone = new IfcRationalBSplineCurveWithKnots();
        
        if( Degree != null ) {
            clone.setDegree( Degree );
        }
        if( ControlPointsList != null ) {
            clone.setControlPointsList( ControlPointsList );
        }
        if( CurveForm != null ) {
            clone.setCurveForm( CurveForm );
        }
        if( ClosedCurve != null ) {
            clone.setClosedCurve( ClosedCurve );
        }
        if( SelfIntersect != null ) {
            clone.setSelfIntersect( SelfIntersect );
        }
        if( KnotMultiplicities != null ) {
            clone.setKnotMultiplicities( KnotMultiplicities );
        }
        if( Knots != null ) {
            clone.setKnots( Knots );
        }
        if( KnotSpec != null ) {
            clone.setKnotSpec( KnotSpec );
        }
        if( WeightsData != null ) {
            clone.setWeightsData( WeightsData );
        }
        
        return clone;
        
    }
    
    /**
     * Returns a human readable representation of the class. 
     */
    @Override
	public String toString() {
        // For line 12 this gives "#12 IfcRationalBSplineCurveWithKnots". A subclass would show its
        // own simple name.
        String result = "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();

        return result;
    }
    
    /**
     * Returns the class name as given in the EXPRESS schema file.
     */
    @Override
	public String getClassName() {
        // This stays the schema name even in a subclass, unlike toString.
        return "IfcRationalBSplineCurveWithKnots";
    }
}
