package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Abstract supertype of the decomposition relationships.
 */
public abstract class IfcRelDecomposes extends IfcRelationship implements ClassInterface {
	 
	private static final String[] attributeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText"};

    private ArrayList<CloneableObject> objects = null;    
    private HashSet<ObjectChangeListener> listeners = null; 
	protected int stepLineNumber;	// the attribute holding the step file line number

	public IfcRelDecomposes() {    	
    }  
    
    public IfcRelDecomposes(IfcGloballyUniqueId GlobalId,	// IfcGloballyUniqueId
IfcOwnerHistory OwnerHistory,	// IfcOwnerHistory (optional)
IfcLabel Name,	// IfcLabel (optional)
IfcText Description) {	// IfcText (optional)
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		// None of these attributes has an inverse set, so the constructor registers no
		// back-references.
		this.Description = Description;
		  
	}
	
    /*
     * assigns the given parameters to the attributes of the object
     */
    void initialize(ArrayList<CloneableObject> attributes) {    	
    	// Reads only indexes 0 to 3, and a wrong type throws ClassCastException. The method is not
    	// final, so a subclass can override it to read further attributes.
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
    	// This is the shared static array, so callers must not modify it.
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
		sl = sl.concat("IFCRELDECOMPOSES(");
		// The redefined-derived set is empty here, so "*" appears only if a subclass overrides it,
		// and null gives "$". With stepLineNumber 3 and all attributes null, the line is "#3=
		// IFCRELDECOMPOSES($,$,$,$);".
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
			// Description is the last attribute, so it closes the entity with ");".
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
		// Only GlobalId is demanded. OwnerHistory, Name and Description are optional.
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
    		// Sized for a single listener; the set grows if more are added.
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
    		// Dropping the empty set lets fireChangeEvent return on its null check.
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
		// A listener that adds or removes listeners on this object during notification may cause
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
		// Prints the concrete subclass name. getClassName returns "IfcRelDecomposes" unless it is
		// overridden.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}
	
	public String getClassName() {	
		return "IfcRelDecomposes";
	}
}
