package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Abstract parent holding the shared attribute handling. Concrete subtypes supply clone and
 * shallowCopy and may override the package-private methods here.
 */
public abstract class IfcStructuralReaction extends IfcStructuralActivity
		implements ClassInterface{

	/**
	 * Must stay in the same order as the initialize indices, getNonInverseAttributeClasses and the fields
	 * written by getStepLine.
	 */
	private static final String[] attributeTypeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcStructuralLoad", "IfcGlobalOrLocalEnum"};

	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> changeListeners = null;
	protected int stepLineNumber;
	
	public IfcStructuralReaction(){
	}
	
	public IfcStructuralReaction(IfcGloballyUniqueId TheGlobalId, IfcOwnerHistory TheOwnerHistory, IfcLabel TheName, IfcText TheDescription, IfcLabel TheObjectType, IfcObjectPlacement TheObjectPlacement, IfcProductRepresentation TheRepresentation, IfcStructuralLoad TheAppliedLoad, IfcGlobalOrLocalEnum TheGlobalOrLocal){
		super();
		GlobalId = TheGlobalId;
		OwnerHistory = TheOwnerHistory;
		Name = TheName;
		Description = TheDescription;
		ObjectType = TheObjectType;
		ObjectPlacement = TheObjectPlacement;
		Representation = TheRepresentation;
		AppliedLoad = TheAppliedLoad;
		GlobalOrLocal = TheGlobalOrLocal;

		registerInverses();
	}
	
/**
	 * sets the attributes of this entity instance with the given values.
	 * attributes must be supplied in the correct order and no attribute can
	 * be skipped.
	 * 
	 * @param newAttributes an ArrayList with attributes for a newly created instance
	 */
	void initialize(ArrayList<CloneableObject> newAttributes){
		// Expects at least nine entries in file order; fewer throw IndexOutOfBoundsException and a
		// wrongly typed entry throws ClassCastException. A null entry leaves that attribute unset.
		GlobalId = (IfcGloballyUniqueId)newAttributes.get(0);
		OwnerHistory = (IfcOwnerHistory)newAttributes.get(1);
		Name = (IfcLabel)newAttributes.get(2);
		Description = (IfcText)newAttributes.get(3);
		ObjectType = (IfcLabel)newAttributes.get(4);
		ObjectPlacement = (IfcObjectPlacement)newAttributes.get(5);
		Representation = (IfcProductRepresentation)newAttributes.get(6);
		AppliedLoad = (IfcStructuralLoad)newAttributes.get(7);
		GlobalOrLocal = (IfcGlobalOrLocalEnum)newAttributes.get(8);

		// Called only after every field is assigned, since it reads ObjectPlacement and
		// Representation.
		registerInverses();
	}
	
	/**
	 * clears the cached state of this entity which was storage space required for handling the model.
	 * values get unloaded and only the identity of this instance is preserved.
	 */
	void destruct(){
		super.destruct();
		changeListeners = null;
	}

	/**
	 * The placement always gets this instance in its inverse set. The representation gets it only
	 * when it is an IfcProductDefinitionShape. Inverse sets are created lazily.
	 */
	private void registerInverses(){
		if(ObjectPlacement != null){
			if(ObjectPlacement.PlacesObject_Inverse == null)
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if(Representation != null){
			if(Representation instanceof IfcProductDefinitionShape){
				if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
					((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
			}
		}
	}
	
	/**
	 * Returns the type names of the attributes for this class.
	 * The order of the type names is the same as the order of the attributes
	 * of this class as defined in the STEP physical file and in the 
	 * EXPRESS schema.
	 */
	String[] getNonInverseAttributeTypes(){
		return attributeTypeNames;
	}
	
	/**
	 * Returns the attribute types of this class.
	 * The order of the attribute types is the same as the order of the attributes
	 * of this class as defined in the STEP physical file and in the 
	 * EXPRESS schema.
	 */
	Class<?>[] getNonInverseAttributeClasses(){
		return new Class<?>[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcStructuralLoad.class, IfcGlobalOrLocalEnum.class};		
	}
	
	/**
	 * Empty here. A subclass can return attribute names that the step line must write as "*"
	 * instead of a value.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> redefinedAttributes = new HashSet<String>();

		return redefinedAttributes;
	}
	
	/**
	* Returns the step line for this entity in text format
	 */
	public String getStepLine(){
		String line = "";
		line = line.concat("#"+stepLineNumber+"= ");
		// Writes this abstract keyword, for example "#7= IFCSTRUCTURALREACTION(...);".
		// IfcStructuralPointReaction replaces this method to write its own keyword.
		line = line.concat("IFCSTRUCTURALREACTION(");
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			line = line.concat("*,");
		else if(GlobalId != null)
			line = line.concat(((RootInterface)GlobalId).getStepParameter((IfcGloballyUniqueId.class.isInterface()))+",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			line = line.concat("*,");
		else if(OwnerHistory != null)
			line = line.concat(((RootInterface)OwnerHistory).getStepParameter((IfcOwnerHistory.class.isInterface()))+",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			line = line.concat("*,");
		else if(Name != null)
			line = line.concat(((RootInterface)Name).getStepParameter((IfcLabel.class.isInterface()))+",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			line = line.concat("*,");
		else if(Description != null)
			line = line.concat(((RootInterface)Description).getStepParameter((IfcText.class.isInterface()))+",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			line = line.concat("*,");
		else if(ObjectType != null)
			line = line.concat(((RootInterface)ObjectType).getStepParameter((IfcLabel.class.isInterface()))+",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			line = line.concat("*,");
		else if(ObjectPlacement != null)
			line = line.concat(((RootInterface)ObjectPlacement).getStepParameter((IfcObjectPlacement.class.isInterface()))+",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
			line = line.concat("*,");
		else if(Representation != null)
			line = line.concat(((RootInterface)Representation).getStepParameter((IfcProductRepresentation.class.isInterface()))+",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("AppliedLoad"))
			line = line.concat("*,");
		else if(AppliedLoad != null)
			line = line.concat(((RootInterface)AppliedLoad).getStepParameter((IfcStructuralLoad.class.isInterface()))+",");
		else
			line = line.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("GlobalOrLocal"))
			line = line.concat("*);");
		else if(GlobalOrLocal != null)
			line = line.concat(((RootInterface)GlobalOrLocal).getStepParameter((IfcGlobalOrLocalEnum.class.isInterface()))+");");
		else
			line = line.concat("$);");
		return(line);
	}
	
	public String getStepParameter(boolean typedParameter){
		// Entities are referenced by their instance number, such as "#7", regardless of
		// typedParameter.
		return("#"+stepLineNumber);
	}
	
	/**
	 * Returns the step line number of this entity.
	 * The step line number is a local reference number to the source step file.
	 * @return the step line number
	 */
	public int getStepLineNumber(){
		return(stepLineNumber);
	}
	
	/**
	 * Sets the step line number of this entity.
	 * @param number the new step line number
	 */
	void setStepLineNumber(int number){
		stepLineNumber = number;
	}
	
	/**
	 * Checks if all the demanded attributes are set.
	 * @return an attribute check report containing the states 
	 * of the demanded attributes
	 */
	AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		if(GlobalId == null)
			report.addDemandedAttribute("GlobalId", false);
		else
			report.addDemandedAttribute("GlobalId", true);
		// GlobalId, AppliedLoad and GlobalOrLocal are the only demanded attributes.
		if(AppliedLoad == null)
			report.addDemandedAttribute("AppliedLoad", false);
		else
			report.addDemandedAttribute("AppliedLoad", true);
		if(GlobalOrLocal == null)
			report.addDemandedAttribute("GlobalOrLocal", false);
		else
			report.addDemandedAttribute("GlobalOrLocal", true);

		return(report);
	}
	
	/**
	  * set an arraylist with attributes as read from a file.
	  * @param newAttributes the arraylist of attributes
	  */
	void setStepParameter(ArrayList<CloneableObject> newAttributes){
		// Stores the list as given. The fields are filled only when initialize is called.
		this.attributes = newAttributes;
	}

	/**
	 * Returns the attributes as a component object.
	 * The main usage is for data reading and interpreting.
	 * @return the attributes
	 */
	ArrayList<CloneableObject> getStepParameter(){
		return(attributes);
	}
	
	/**
	 * Adds the specified listener. Nothing happens when the same listener was already added.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
		// Created lazily, so instances without listeners hold no set.
		if(changeListeners == null)
			changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		changeListeners.add(listener);
	}

	/**
	 * Removes the specified listener.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if(changeListeners == null)
			return;
		changeListeners.remove(listener);
		// Reset to null when empty so that null alone means "no listeners".
		if(changeListeners.size() == 0)
			changeListeners = null;
	}

	/**
	 * Removes all object change listeners.
	 */
	public void removeAllObjectChangeListeners(){
		changeListeners = null;
	}

	
	/**
	 * Notifies all listeners of an object change event.
	 */
	protected void fireChangeEvent(){
		if(changeListeners == null)
			return;
		// Adding or removing listeners from inside a callback makes the iterator throw
		// ConcurrentModificationException.
		for(ObjectChangeListener i:changeListeners){
			i.ifcModelObjectChange(this);
		}
	}

	/**
	 * Creates a deep copy of this instance.
	 * All instances linked directly or indirectly to this instance are copied, too.
	 * The inverse references, however, are not covered.
	 */
	public abstract Object clone();
	
	/**
	 * Creates a shallow copy of this instance.
	 * All instances linked directly or indirectly to this instance are not copied, 
	 * but the reference to the original instances are used.
	 * The inverse references, however, are not covered.
	 */
	public abstract Object shallowCopy();
	
	/**
	 * Returns the entity name to this instance.
	 */
	public String toString(){
		// Reads the runtime class, so a subclass shows its own name without overriding this.
		return("#"+this.getStepLineNumber()+" "+((Class<?>)this.getClass()).getSimpleName());
	}
	
	/**
	 * Returns the name of this class
	 */
	public String getClassName(){
		// Fixed name; unlike toString it does not follow the runtime class.
		return("IfcStructuralReaction");
	}

}
