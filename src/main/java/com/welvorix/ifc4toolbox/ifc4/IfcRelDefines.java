package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Abstract supertype of the defining relationships.
 */
public abstract class IfcRelDefines extends IfcRelationship implements ClassInterface {
	 
	private static final String[] attributeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText"};

    private ArrayList<CloneableObject> objects = null;    
    private HashSet<ObjectChangeListener> listeners = null; 
	protected int stepLineNumber;	// the attribute holding the step file line number

	public IfcRelDefines() {    	
    }  
    
    public IfcRelDefines(IfcGloballyUniqueId GlobalId,	// IfcGloballyUniqueId
IfcOwnerHistory OwnerHistory,	// IfcOwnerHistory (optional)
IfcLabel Name,	// IfcLabel (optional)
IfcText Description) {	// IfcText (optional)
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		// None of these attributes has an inverse set, so nothing is linked back on construction.
		this.Description = Description;
		  
	}
	
    /*
     * assigns the given parameters to the attributes of the object
     */
    void initialize(ArrayList<CloneableObject> attributes) {    	
    	// Expects at least four entries in attribute order, and a wrong type throws
    	// ClassCastException. The method is not final, so a subclass may override it for its own
    	// attributes.
    	this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);	// IfcGloballyUniqueId
this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);	// IfcOwnerHistory
this.Name = (IfcLabel) attributes.get(2);	// IfcLabel
this.Description = (IfcText) attributes.get(3);	// IfcText
    	
       	
    } 	

    /* 
     * sets all references to this object to null
     */
    void destruct() {
    	super.destruct(); // call super method
    	
    	listeners = null; // remove all change listeners    	
	}     
    
	/*
     * returns the attribute names
     */
    String[] getNonInverseAttributeTypes() {
    	// Callers receive the shared static array and must not modify it.
    	return attributeNames;
    }
	
    /*
     * returns the attribute class types
     */
    Class<?>[] getNonInverseAttributeClasses() {
    	return new Class<?>[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class};
    }	
	
	/*
     * returns the redefined derived attribute names
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    	return new HashSet<String>();
    }
    
    public String getStepLine() {
    	String sl = "#" + stepLineNumber + "= ";	
		sl = sl.concat("IFCRELDEFINES(");
		// No redefined-derived names exist in this class, so "*" is written only when a subclass
		// overrides the set, and null attributes give "$". With stepLineNumber 7 and all
		// attributes null, the line is "#7= IFCRELDEFINES($,$,$,$);".
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			sl = sl.concat("*,");
		} else if (GlobalId != null) {
			sl = sl.concat((((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())) + ",");
		} else {
			sl = sl.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			sl = sl.concat("*,");
		} else if (OwnerHistory != null) {
			sl = sl.concat((((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())) + ",");
		} else {
			sl = sl.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			sl = sl.concat("*,");
		} else if (Name != null) {
			sl = sl.concat((((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())) + ",");
		} else {
			sl = sl.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			// The fourth attribute ends the entity with ");".
			sl = sl.concat("*);");
		} else if (Description != null) {
			sl = sl.concat((((RootInterface) Description).getStepParameter(IfcText.class.isInterface())) + ");");
		} else {
			sl = sl.concat("$);");
		}
		return sl;
    }
    
	public String getStepParameter(boolean localref) {
    	return ("#" + stepLineNumber);		
	}
	public int getStepLineNumber() {
		return stepLineNumber;
	}	
	
	void setStepLineNumber(int value) {
		stepLineNumber = value;		
	}	
	AttributeCheckReport checkDemandedAttributes() {	
		AttributeCheckReport report = new AttributeCheckReport();
		// GlobalId is the only demanded attribute here.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;		
	}

	void setStepParameter(ArrayList<CloneableObject> objects) {
		this.objects = objects;		
	} 
	
    ArrayList<CloneableObject> getStepParameter() {
        return objects;
    }	
    
    public void addObjectChangeListener(ObjectChangeListener listener) {
    	// create HashSet if necessary
    	if (listeners == null) {
    		// Starts with room for exactly one listener.
    		listeners = new HashSet<ObjectChangeListener>(1,1);
    	}
    	listeners.add(listener);    	
    }
    
    public void removeObjectChangeListener(ObjectChangeListener listener) { 
    	if (listeners == null) {
    		return; // there are no registered listeners.
    	}
    	listeners.remove(listener);
    	// clean up HashSet
    	if (listeners.size() == 0) {
    		// The set is nulled once empty, so fireChangeEvent needs only its null check.
    		listeners = null;
    	}
    }
    
    public void removeAllObjectChangeListeners() {    	
    	listeners = null; // removes all change listeners    	
    }
    
    /*
     * method to be invoked when the object changed
     */
    protected void fireChangeEvent() {
		// if there are no registered listeners return immediately
		if (listeners == null)
			return;
		
		// iterate through all listeners and notify them sequentially
		Object listener = null;
		// Changing this object's listeners from inside a callback may make the iterator throw
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> i = listeners.iterator();
		while (i.hasNext()) {
			listener = i.next();
			((ObjectChangeListener) listener).ifcModelObjectChange(this);
		}
	}        
	
	// CLONE METHODS
	public abstract Object clone();
	public abstract Object shallowCopy();

	public String toString() {
		// Shows the concrete subclass name, whereas getClassName returns "IfcRelDefines" unless it
		// is overridden.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}
	
	public String getClassName() {	
		return "IfcRelDefines";
	}
}
