package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Concrete entity written as IFCSTRUCTURALPOINTREACTION. Its nine attributes and their order match
 * the abstract parent. Several methods here are final, so subclasses cannot override them.
 */
public class IfcStructuralPointReaction extends IfcStructuralReaction
		implements ClassInterface{

	/**
	 * This order must match the initialize indices, getNonInverseAttributeClasses and the field order in
	 * getStepLine, so all four must change together.
	 */
	private static final String[] attributeTypeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcStructuralLoad", "IfcGlobalOrLocalEnum"};

	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> changeListeners = null;
	protected int stepLineNumber;
	
	public IfcStructuralPointReaction(){
	}
	
	/**
	 * Assigns fields directly rather than through setters, then links this instance into the
	 * inverse sets of its placement and representation.
	 */
	public IfcStructuralPointReaction(IfcGloballyUniqueId TheGlobalId, IfcOwnerHistory TheOwnerHistory, IfcLabel TheName, IfcText TheDescription, IfcLabel TheObjectType, IfcObjectPlacement TheObjectPlacement, IfcProductRepresentation TheRepresentation, IfcStructuralLoad TheAppliedLoad, IfcGlobalOrLocalEnum TheGlobalOrLocal){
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
	final void initialize(ArrayList<CloneableObject> newAttributes){
		// Index i holds attribute i of the file record. The list needs at least nine entries or
		// get throws IndexOutOfBoundsException, and an entry of the wrong type throws
		// ClassCastException. Null entries are accepted and leave that attribute unset.
		GlobalId = (IfcGloballyUniqueId)newAttributes.get(0);
		OwnerHistory = (IfcOwnerHistory)newAttributes.get(1);
		Name = (IfcLabel)newAttributes.get(2);
		Description = (IfcText)newAttributes.get(3);
		ObjectType = (IfcLabel)newAttributes.get(4);
		ObjectPlacement = (IfcObjectPlacement)newAttributes.get(5);
		Representation = (IfcProductRepresentation)newAttributes.get(6);
		AppliedLoad = (IfcStructuralLoad)newAttributes.get(7);
		GlobalOrLocal = (IfcGlobalOrLocalEnum)newAttributes.get(8);

		// Must run after all fields are assigned because it reads ObjectPlacement and
		// Representation.
		registerInverses();
	}
	
	/**
	 * clears the cached state of this entity which was storage space required for handling the model.
	 * values get unloaded and only the identity of this instance is preserved.
	 */
	final void destruct(){
		// Listeners are dropped too, so anything observing this instance has to register again
		// afterwards.
		super.destruct();
		changeListeners = null;
	}

	/**
	 * Keeps back references in step with the forward ones. The placement learns which products it
	 * places. A representation learns its product only when it is an IfcProductDefinitionShape;
	 * other representation types get no inverse entry. Each inverse set is created on first use.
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
	final String[] getNonInverseAttributeTypes(){
		return attributeTypeNames;
	}
	
	/**
	 * Returns the attribute types of this class.
	 * The order of the attribute types is the same as the order of the attributes
	 * of this class as defined in the STEP physical file and in the 
	 * EXPRESS schema.
	 */
	final Class<?>[] getNonInverseAttributeClasses(){
		return new Class<?>[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcStructuralLoad.class, IfcGlobalOrLocalEnum.class};		
	}
	
	/**
	 * Empty here, so getStepLine writes "*" only if a subclass overrides this. A new set is built
	 * on every call, nine times per step line.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> redefinedAttributes = new HashSet<String>();

		return redefinedAttributes;
	}
	
	/**
	* Returns the step line for this entity in text format
	 */
	public String getStepLine(){
		// Example: with number 12 and only GlobalId, AppliedLoad and GlobalOrLocal set, the result
		// is "#12= IFCSTRUCTURALPOINTREACTION(g,$,$,$,$,$,$,#5,e);", where g, #5 and e are the
		// step parameters of those values. Null attributes become "$".
		String line = "";
		line = line.concat("#"+stepLineNumber+"= ");
		line = line.concat("IFCSTRUCTURALPOINTREACTION(");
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
		// The last attribute closes the record with ");" instead of a comma.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalOrLocal"))
			line = line.concat("*);");
		else if(GlobalOrLocal != null)
			line = line.concat(((RootInterface)GlobalOrLocal).getStepParameter((IfcGlobalOrLocalEnum.class.isInterface()))+");");
		else
			line = line.concat("$);");
		return(line);
	}
	
	public String getStepParameter(boolean typedParameter){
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
	final void setStepLineNumber(int number){
		stepLineNumber = number;
	}
	
	/**
	 * Checks if all the demanded attributes are set.
	 * @return an attribute check report containing the states 
	 * of the demanded attributes
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		// Only these three attributes are mandatory; the other six may be null.
		AttributeCheckReport report = new AttributeCheckReport();
		if(GlobalId == null)
			report.addDemandedAttribute("GlobalId", false);
		else
			report.addDemandedAttribute("GlobalId", true);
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
	final void setStepParameter(ArrayList<CloneableObject> newAttributes){
		this.attributes = newAttributes;
	}

	/**
	 * Returns the attributes as a component object.
	 * The main usage is for data reading and interpreting.
	 * @return the attributes
	 */
	final ArrayList<CloneableObject> getStepParameter(){
		return(attributes);
	}
	
	/**
	 * Adds the specified listener. Nothing happens when the same listener was already added.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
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
		// The set goes back to null when empty, so null is the single "no listeners" state that
		// the other methods check.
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
		// A listener that adds or removes listeners on this instance during the callback makes the
		// HashSet iterator throw ConcurrentModificationException.
		for(ObjectChangeListener i:changeListeners){
			i.ifcModelObjectChange(this);
		}
	}

	/**
	 * Creates a deep copy of this instance.
	 * All instances linked directly or indirectly to this instance are copied, too.
	 * The inverse references, however, are not covered.
	 */
	public Object clone(){
		// Attributes that are null stay unset on the copy. Inverse sets pointing at this instance
		// are not carried over to the copy.
		IfcStructuralPointReaction newObject = new IfcStructuralPointReaction();

		if(GlobalId != null)
			newObject.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if(OwnerHistory != null)
			newObject.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if(Name != null)
			newObject.setName((IfcLabel)Name.clone());
		if(Description != null)
			newObject.setDescription((IfcText)Description.clone());
		if(ObjectType != null)
			newObject.setObjectType((IfcLabel)ObjectType.clone());
		if(ObjectPlacement != null)
			newObject.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if(Representation != null)
			newObject.setRepresentation((IfcProductRepresentation)Representation.clone());
		if(AppliedLoad != null)
			newObject.setAppliedLoad((IfcStructuralLoad)AppliedLoad.clone());
		if(GlobalOrLocal != null)
			newObject.setGlobalOrLocal((IfcGlobalOrLocalEnum)GlobalOrLocal.clone());

		return(newObject);
	}
	
	/**
	 * Creates a shallow copy of this instance.
	 * All instances linked directly or indirectly to this instance are not copied, 
	 * but the reference to the original instances are used.
	 * The inverse references, however, are not covered.
	 */
	public Object shallowCopy(){
		// The copy shares the same attribute objects as this instance, so changing one of them is
		// visible through both.
		IfcStructuralPointReaction newObject = new IfcStructuralPointReaction();

		if(GlobalId != null)
			newObject.setGlobalId(GlobalId);
		if(OwnerHistory != null)
			newObject.setOwnerHistory(OwnerHistory);
		if(Name != null)
			newObject.setName(Name);
		if(Description != null)
			newObject.setDescription(Description);
		if(ObjectType != null)
			newObject.setObjectType(ObjectType);
		if(ObjectPlacement != null)
			newObject.setObjectPlacement(ObjectPlacement);
		if(Representation != null)
			newObject.setRepresentation(Representation);
		if(AppliedLoad != null)
			newObject.setAppliedLoad(AppliedLoad);
		if(GlobalOrLocal != null)
			newObject.setGlobalOrLocal(GlobalOrLocal);

		return(newObject);
	}
	
	/**
	 * Returns the entity name to this instance.
	 */
	public String toString(){
		// Uses the runtime class, giving for example "#12 IfcStructuralPointReaction".
		return("#"+this.getStepLineNumber()+" "+((Class<?>)this.getClass()).getSimpleName());
	}
	
	/**
	 * Returns the name of this class
	 */
	public String getClassName(){
		return("IfcStructuralPointReaction");
	}

}
