/*
 * Holds the attributes of an abstract IFC control entity and writes them as one STEP instance
 * line. Values arrive through the typed constructor, setParameters or initialize. initialize reads
 * six values by position, in the order that attributeNames and getNonInverseAttributeClasses
 * describe. getStepLine emits them in that same order, writing "$" for null and "*" for names
 * returned by getRedefinedDerivedAttributeTypes. The stepLineNumber given through
 * setStepLineNumber is both this line's label and the "#n" reference that other lines use for it.
 * Listeners registered here are told by fireChangeEvent when setIdentification changes the
 * identification.
 */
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
* Java class for IFC entity IfcControl
*/
public abstract class IfcControl extends IfcObject implements ClassInterface {
	
	/**
	 * The only non-inverse attribute declared here; the other five written by getStepLine are
	 * inherited fields.
	 */
	protected IfcIdentifier Identification;
	
	protected int stepLineNumber;	// Line number of this instance in STEP file
	/**
	 * Never assigned here except being cleared in destruct; getControls_Inverse hands out copies
	 * of it.
	 */
	protected SET<IfcRelAssignsToControl> Controls_Inverse;
	
	/**
	 * Raw parameter list kept by setStepParameter and returned by getStepParameter; initialize
	 * reads its own argument, not this field.
	 */
	private ArrayList<CloneableObject> values = null;
	/**
	 * Created lazily by addObjectChangeListener; null means no listeners, and every listener
	 * method checks for that.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Entries are attribute type names, not attribute names, in STEP parameter order. Index i
	 * matches getNonInverseAttributeClasses()[i] and values.get(i) in initialize.
	 */
	private static final String[] attributeNames = new String[] { "IfcGloballyUniqueId",
																  "IfcOwnerHistory",
																  "IfcLabel",
																  "IfcText",
																  "IfcLabel",
																  "IfcIdentifier"
																};	 
	
	/**
	 * Leaves every attribute null until setParameters or initialize fills them.
	 */
	public IfcControl() {
		
	}
	
	public IfcControl(IfcGloballyUniqueId GlobalId,
					   IfcOwnerHistory OwnerHistory,
					   IfcLabel Name,
					   IfcText Description,
					   IfcLabel ObjectType,
					   IfcIdentifier Identification)  {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.Identification = Identification;
	}
		
	/**
	 * Assigns all six attributes without calling fireChangeEvent, unlike setIdentification.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,
							   IfcOwnerHistory OwnerHistory,
							   IfcLabel Name,
							   IfcText Description,
							   IfcLabel ObjectType,
							   IfcIdentifier Identification)  {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.Identification = Identification;
	}
	
    @Override
    void initialize(ArrayList<CloneableObject> values) {
      
      // Precondition: values holds at least six elements in attributeNames order; a wrong type at
      // an index throws ClassCastException, e.g. index 5 must be an IfcIdentifier.
      GlobalId = (IfcGloballyUniqueId) values.get(0);		
      OwnerHistory = (IfcOwnerHistory) values.get(1);		
      Name = (IfcLabel) values.get(2);		
      Description = (IfcText) values.get(3);		
      ObjectType = (IfcLabel) values.get(4);		
      Identification = (IfcIdentifier) values.get(5);		
    }
    
    @Override
    void destruct() {
    	// The superclass teardown runs first, then the listener set and the inverse set are
    	// dropped.
    	super.destruct();
    	listeners = null;
    	Controls_Inverse = null;
    }
    
    @Override
	String[] getNonInverseAttributeTypes() {
      return attributeNames;
    }
    
    @Override
    Class<?>[] getNonInverseAttributeClasses() {
      // Builds a new array on each call, so a caller that changes it cannot affect later results.
      Class<?>[] attributes = new Class<?>[] { IfcGloballyUniqueId.class,
      										   IfcOwnerHistory.class,
      										   IfcLabel.class,
      										   IfcText.class,
      										   IfcLabel.class,
      										   IfcIdentifier.class
      										   };
      return attributes;
    }
    
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Returns a new empty set, so by default no attribute is written as "*"; getStepLine calls
		// this once per attribute.
		return new HashSet<String>();
	}
    
 	////////// Start of methods related to STEP output
	public String getStepLine() {
		// With stepLineNumber 12 and all attributes null, the result is "#12=
		// IFCCONTROL($,$,$,$,$,$);".
		String step = "#" + stepLineNumber + "= ";
		step = step.concat("IFCCONTROL(");
		
		// GlobalId (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			step = step.concat("*,");
		} else {
			if (GlobalId == null) {
				step = step.concat("$,");
		  	} else {
				// The flag passed is whether the declared attribute type is an interface,
				// evaluated from the class literal.
				step = step.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		  	}
		}
		
		// OwnerHistory (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			step = step.concat("*,");
		} else {
			if (OwnerHistory == null) {
				step = step.concat("$,");
		  	} else {
				step = step.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		  	}
		}
		
		// Name (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			step = step.concat("*,");
		} else {
			if (Name == null) {
				step = step.concat("$,");
		  	} else {
				step = step.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		  	}
		}
		
		// Description (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
			step = step.concat("*,");
		} else {
			if (Description == null) {
				step = step.concat("$,");
		  	} else {
				step = step.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		  	}
		}
		
		// ObjectType (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			step = step.concat("*,");
		} else {
			if (ObjectType == null) {
				step = step.concat("$,");
		  	} else {
				step = step.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		  	}
		}
		// Identification (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("Identification")) {
			// The last attribute closes the parameter list with ");" instead of a trailing comma.
			step = step.concat("*);");
		} else {
			if (Identification == null) {
				step = step.concat("$);");
		  	} else {
				step = step.concat(((RootInterface) Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ");");
		  	}
		}
	  return step;
	}
	
	/**
	 * hasReference is ignored; the result is always "#" plus the line number.
	 */
	public String getStepParameter(boolean hasReference) {
	  // Reference to this instance in STEP file
	  // e.g. #101
	  return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	////////// End of methods related to STEP output
	
	// Inverse attributes:
	
	public SET<IfcRelAssignsToControl> getControls_Inverse() {
		// Returns a new SET built from the internal one, so callers cannot change the stored set;
		// gives null, not an empty set, when nothing was linked.
		if(Controls_Inverse != null) {
			return new SET<IfcRelAssignsToControl>(Controls_Inverse);
		} else {
			return null;
		}
	}	
	
	public void setIdentification(IfcIdentifier Identification) {
		this.Identification = Identification;
		// The event fires after the assignment, so listeners see the new value.
		fireChangeEvent();
	}
	
	public IfcIdentifier getIdentification() {
		return Identification;
	}

	AttributeCheckReport checkDemandedAttributes() {
		// Check for demanded attributes
		AttributeCheckReport report = new AttributeCheckReport();
		// GlobalId is the only attribute reported as demanded; the others may be null.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		
		return report;
	}
	
	void setStepParameter(ArrayList<CloneableObject> values) {
		this.values = values;
	}
	
	ArrayList<CloneableObject> getStepParameter() {
		return values;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			// Initial capacity 1 and load factor 1 keep the set small for the usual single
			// listener.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			return;
		}
		listeners.remove(listener);
		// Resetting to null keeps the "no listeners" state a single null check for
		// fireChangeEvent.
		if(listeners.size() == 0) {
			// Drop the set once no listeners are registered anymore
			listeners = null;
		}
	}
	
	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	protected void fireChangeEvent() {
		if(listeners == null) {
			return;
		}
		Iterator<ObjectChangeListener> i = listeners.iterator();
		while(i.hasNext()) {
			ObjectChangeListener listener = i.next();
			// Each listener receives this instance as the changed object.
			listener.ifcModelObjectChange(this);
		}
	}
	
	public abstract Object clone();
	
	public abstract Object shallowCopy();
	
	public String toString() {
		// Uses the runtime class name, so a subclass instance prints e.g. "#12 IfcController".
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	@Override
	public String getClassName() {
		// A constant name, returned unchanged unless a subclass overrides it.
		return "IfcControl";
	}
}
