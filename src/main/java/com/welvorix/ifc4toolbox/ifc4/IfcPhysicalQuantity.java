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
 * Abstract base for quantities that carry only Name and Description. Subclasses supply clone and
 * shallowCopy and may declare their own listener set and line number.
 */
public abstract class IfcPhysicalQuantity extends InternalAccessClass implements IfcResourceObjectSelect, ClassInterface{
	private static final String[] attributeTypeNames = new String[]{	"IfcLabel", 	"IfcText"	};
	private ArrayList<CloneableObject> parameterList = null;
	protected int stepLineNumber;
	protected IfcLabel Name;
	protected IfcText Description;
	protected SET<IfcExternalReferenceRelationship> HasExternalReferences_Inverse;
	protected SET<IfcPhysicalComplexQuantity> PartOfComplex_Inverse;
	private HashSet<ObjectChangeListener> listeners = null;
	public IfcPhysicalQuantity(){
	}
	public IfcPhysicalQuantity(IfcLabel Name, IfcText Description){
		this.Name = Name;
		this.Description = Description;
	}

	/**
	 * This method sets the parameters of IfcPhysicalQuantity.
	 */
	 public void setParameters(IfcLabel Name, IfcText Description){
	 	// Fires no change event, unlike setName and setDescription.
	 	this.Name = Name;
	 	this.Description = Description;
	 }

	/**
	 * This method sets the attributes of IfcPhysicalQuantity from a parsed STEP parameter list.
	 */
	void initialize(ArrayList<CloneableObject> attributes){
		// Index order must match attributeTypeNames and getNonInverseAttributeClasses. Fewer than two
		// entries throws IndexOutOfBoundsException, and an entry of another type throws
		// ClassCastException. A null entry leaves the attribute null, and no change event is
		// fired.
		this.Name=(IfcLabel)attributes.get(0);
		this.Description=(IfcText)attributes.get(1);
	}

	/**
	 * Clears the listeners and all inverse references of this object.
	 */
	void destruct(){
		// Name and Description are left untouched; only listeners and back-references are dropped.
		listeners = null;
		HasExternalReferences_Inverse = null;
		PartOfComplex_Inverse = null;
	}

	String[] getNonInverseAttributeTypes(){
		// Returns the shared static array, so callers must not modify it. getNonInverseAttributeClasses
		// builds a fresh array on each call instead.
		return attributeTypeNames;
	}

	Class<?>[] getNonInverseAttributeClasses(){
		Class<?>[] result = new Class<?>[2];
		result[0] = IfcLabel.class;
		result[1] = IfcText.class;
		return result;
	}

	/**
	 * This method creates an empty HashSet.
	 * 
	 * @return A HashSet with the names of redefined or derived attributes
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// This set is empty, so every attribute is written as a value or "$". A subclass that
		// overrides it can make getStepLine write "*" for named attributes. A new set is built on
		// every call.
		return new HashSet<String>();
	}

	/**
	 * This method writes the content of the class into a STEP line.
	 * 
	 * @return A String to write into an output file.
	 */
	public String getStepLine(){
		// Each slot is "*" for a redefined or derived attribute, "$" for null, or the attribute's
		// own STEP parameter. With line number 12 and both attributes null the result is "#12=
		// IFCPHYSICALQUANTITY($,$);".
		String temp = "#" + stepLineNumber + "= ";
		temp = temp.concat("IFCPHYSICALQUANTITY(");
		if (getRedefinedDerivedAttributeTypes().contains("Name")){
			temp = temp.concat("*,");
		}
		else{
			if (Name != null){
				// The flag passed says whether the declared attribute type is a Java interface,
				// not the runtime class of the value.
				temp = temp.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
			else
				temp = temp.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")){
			temp = temp.concat("*);");
		}
		else{
			if (Description != null){
				temp = temp.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ");");
			}
			else
				temp = temp.concat("$);");
		}
		return temp;
	}

	/**
	 * This method writes only the # and the STEP line number into a string.
	 * 
	 * @return A String to write into an output file.
	 */
	public String getStepParameter(boolean writeHead){
		// Other lines refer to this object by this "#n" reference, so it must match getStepLine.
		// It is "#0" until setStepLineNumber runs.
		return("#" + stepLineNumber);
	}

	/**
	 * This method returns the STEP line number of the object.
	 * @return stepLineNumber
	 */
	 public int getStepLineNumber(){
		return stepLineNumber;
	}

	/**
	 * This method sets the STEP line number for the object.
	 * 
	 * @param stepLineNumber
	 */
	void setStepLineNumber(int stepLineNumber){
		this.stepLineNumber=stepLineNumber;
	}

	/**
	 * This method returns a copy of the set of referencing IfcExternalReferenceRelationship objects, or null.
	 * 
	 *  @return SET<IfcExternalReferenceRelationship>
	 */
	public SET<IfcExternalReferenceRelationship>getHasExternalReferences_Inverse(){
		// Stays null, not an empty set, until some relationship has registered itself, so callers
		// must check for null.
		if (HasExternalReferences_Inverse != null){
			return new SET<IfcExternalReferenceRelationship>(HasExternalReferences_Inverse);
		}
		else
			return null;
	}

	/**
	 * This method returns a copy of the set of referencing IfcPhysicalComplexQuantity objects, or null.
	 * 
	 *  @return SET<IfcPhysicalComplexQuantity>
	 */
	public SET<IfcPhysicalComplexQuantity>getPartOfComplex_Inverse(){
		if (PartOfComplex_Inverse != null){
			return new SET<IfcPhysicalComplexQuantity>(PartOfComplex_Inverse);
		}
		else
			return null;
	}

	/**
	 * This method sets the attribute named Name of the object IfcPhysicalQuantity.
	 * 
	 * @param Name
	 */
	public void setName(IfcLabel Name){
		this.Name=Name;
		fireChangeEvent();
	}

	/**
	 * This method gets the attribute named Name of the object IfcPhysicalQuantity.
	 *
	 * @return Name
	 */
	public IfcLabel getName(){
			return this.Name;
	}

	/**
	 * This method sets the attribute named Description of the object IfcPhysicalQuantity.
	 * 
	 * @param Description
	 */
	public void setDescription(IfcText Description){
		this.Description=Description;
		fireChangeEvent();
	}

	/**
	 * This method gets the attribute named Description of the object IfcPhysicalQuantity.
	 *
	 * @return Description
	 */
	public IfcText getDescription(){
			return this.Description;
	}
	/**
	 * This method checks the demanded attributes of this object.
	 */
	AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		// Only Name is demanded; a null Description is valid and is written as "$".
		report.addDemandedAttribute("Name", Name != null);
		return report;
	}

	/**
	 * This method stores the parameter list for this object.
	 */
	void setStepParameter(ArrayList<CloneableObject> parameterList){
		this.parameterList = parameterList;
	}

	/**
	 * This method returns the parameter list for this object.
	 */
	ArrayList<CloneableObject> getStepParameter(){
		return parameterList;
	}
	/**
	 * This method adds listeners for changes on the object
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(listener);
	}

	/**
	 * This method removes listeners for changes on the object
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null)
			return;
		listeners.remove(listener);
		// An emptied set is replaced by null, the state that fireChangeEvent and
		// addObjectChangeListener test for.
		if (listeners.size() == 0)
			listeners = null;
	}

	/**
	 * This method removes all listeners for changes on the object
	 */
	public void removeAllObjectChangeListeners(){
		listeners = null;
	}

	/**
	 * Fires all object change events
	 */
	protected void fireChangeEvent(){
		if (listeners == null)
			return;
		Iterator<ObjectChangeListener> it = listeners.iterator();
		while (it.hasNext()){
			ObjectChangeListener listener = it.next();
			// Listeners are called in HashSet order, which is unspecified. A listener that adds or
			// removes listeners on this object during the call makes the iterator throw
			// ConcurrentModificationException.
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * This method returns a copy of the object. The new object has the same attribute values and changing
	 * these attributes do not affect the source object.
	 */
	 public abstract Object clone();

	/**
	 * This method returns a more efficient copy, compared to clone() of the object. The difference between shallowCopy() 
	 * and clone() is that in the cloned object any attribute objects are also cloned and are not the same objects as in 
	 * the source object. When using shallowCopy() any attribute objects are not cloned, but the attributes of the source 
	 * and the copied object point to the same attribute objects. Any changes in the copied object also affect the source object
	 */
	 public abstract Object shallowCopy();

	/**
	 * Returns the STEP line number and the simple class name.
	 */
	public String toString(){
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	/**
	 * This method returns the type name of this class.
	 */
	 public String getClassName(){
		return	"IfcPhysicalQuantity";
	}
}
