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
* Class representing the IFC4 entity <code>IfcProcedureType</code>.
*
* <p>Definition of entity <code>IfcProcedureType</code> as listed below
* 
* <pre>
* ENTITY IfcProcedureType 
   SUBTYPE OF (IfcTypeProcess)
;
	PredefinedType	 : IfcProcedureTypeEnum;
END_ENTITY;
* </pre>
*
*
* 
* @see com.welvorix.ifc4toolbox.ifc4.IfcProcedureTypeEnum
* @see com.welvorix.ifc4toolbox.ifc4.IfcTypeProcess
*
*/

public class IfcProcedureType extends IfcTypeProcess implements ClassInterface {

// Define entity specific properties
protected IfcProcedureTypeEnum PredefinedType;

public IfcProcedureType() 
	{
	
}

/**
* Constructor with provision of values for all directly assigned attributes
* (see model definition above).
*
* The inverse attribute <code>DefinesType</code> of the referenced property set definitions
* is updated with this instance.
*/
 
public IfcProcedureType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, IfcIdentifier Identification, IfcText LongDescription, IfcLabel ProcessType, IfcProcedureTypeEnum PredefinedType)
	{
	this.GlobalId = GlobalId;
	this.OwnerHistory = OwnerHistory;
	this.Name = Name;
	this.Description = Description;
	this.ApplicableOccurrence = ApplicableOccurrence;
	this.HasPropertySets = HasPropertySets;
	this.Identification = Identification;
	this.LongDescription = LongDescription;
	this.ProcessType = ProcessType;
	this.PredefinedType = PredefinedType;
	// This runs after all fields are assigned. It registers this type in DefinesType_Inverse of
	// every property set in HasPropertySets.
	linkPropertySets();
}

/**
* Sets all directly assigned attributes at once; used by the parser.
*/

public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, IfcIdentifier Identification, IfcText LongDescription, IfcLabel ProcessType, IfcProcedureTypeEnum PredefinedType)
	{
	this.GlobalId = GlobalId;
	this.OwnerHistory = OwnerHistory;
	this.Name = Name;
	this.Description = Description;
	this.ApplicableOccurrence = ApplicableOccurrence;
	this.HasPropertySets = HasPropertySets;
	this.Identification = Identification;
	this.LongDescription = LongDescription;
	this.ProcessType = ProcessType;
	this.PredefinedType = PredefinedType;
	// This registers in the inverse attributes of the new HasPropertySets. Property sets from an
	// earlier assignment are not unregistered.
	linkPropertySets();
	}

/**
* Method used internally by the parser to assign parameter of the STEP file 
*("AttributeValue" or "AttributeValue List")
* to the class attributes in the order as defined by the entity attribute list (see
* <code>IfcProcedureType</code> definition above)
*/

 @Override
final void initialize(ArrayList<CloneableObject> parameters) {
	this.GlobalId = (IfcGloballyUniqueId)parameters.get(0); 
	this.OwnerHistory = (IfcOwnerHistory)parameters.get(1); 
	this.Name = (IfcLabel)parameters.get(2); 
	this.Description = (IfcText)parameters.get(3); 
	this.ApplicableOccurrence = (IfcIdentifier)parameters.get(4); 
	// This is an unchecked raw cast, so element types of the SET are not verified here.
	this.HasPropertySets = (SET)parameters.get(5); 
	this.Identification = (IfcIdentifier)parameters.get(6); 
	this.LongDescription = (IfcText)parameters.get(7); 
	this.ProcessType = (IfcLabel)parameters.get(8); 
	this.PredefinedType = (IfcProcedureTypeEnum)parameters.get(9); 
	// The inverse registration needs HasPropertySets, so it must follow the assignment at index 5.
	linkPropertySets();
}

/**
* Memory optimization method; also drops all registered listeners.
*/

@Override
final void destruct() {
	// The superclass clean-up runs first. After that the listener set is dropped, so registered
	// listeners stop receiving events until new ones are added.
	super.destruct();
	listeners = null;
}

/**
* Method to initialize Inverse attributes of directly referenced entities which
* are in a SET: adds this instance to <code>DefinesType</code> of each
* referenced property set definition.
* 
* Please note that Inverse attributes can be added
* later through the add() method of the respective SET or LIST instances once object has been
* instantiated.
*/

private void linkPropertySets() {
	// A null HasPropertySets registers nothing. A property set without an inverse SET gets one
	// created before this type is added.
	if (HasPropertySets != null) {
		for (IfcPropertySetDefinition e : HasPropertySets) {
			if (e.DefinesType_Inverse == null) {
				e.DefinesType_Inverse = new SET<IfcTypeObject>();
			}
			e.DefinesType_Inverse.add((IfcTypeObject)this);
		}
	}
}

/**
* Internal array to provide attribute names to superclass
* (see initialize(ArrayList)).
*/

@Override
 final String[] getNonInverseAttributeTypes() {
	return attributeNames;
}

/**
* Internal array to provide attribute types to superclass
* (see initialize(ArrayList)).
*/

@Override
 final Class<?>[] getNonInverseAttributeClasses() {
	// There are 10 entries, with SET at index 5. The position of each class must match the index
	// read in initialize(ArrayList) and the name in attributeNames.
	return new Class[] { 
		/* from Super class */ 	 
		com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, 
	 	com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class, 
	 	com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, 
	 	com.welvorix.ifc4toolbox.ifc4.IfcText.class, 
	 	com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class, 
		com.welvorix.step.core.SET.class, 
	 	com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class, 
	 	com.welvorix.ifc4toolbox.ifc4.IfcText.class, 
	 	com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, 
		/* own */	 
		com.welvorix.ifc4toolbox.ifc4.IfcProcedureTypeEnum.class
	}; 
}

/**
* Internal list of attribute names.
*/

private static final String[] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "IfcIdentifier", "IfcText", "IfcLabel", "IfcProcedureTypeEnum" };

/**
* An array to store variables while the entity is in the parsing process.
*/

private ArrayList<CloneableObject> parameters = null;

protected int stepLineNumber;

 /**
  * {@inheritDoc}
  */

@Override
protected HashSet<String> getRedefinedDerivedAttributeTypes() {
// A new empty set is built on every call. So no attribute of this entity is ever written as "*" by
// getStepLine.
return new HashSet<String>();
} 


 /**
  * {@inheritDoc}
  */

@Override
public String getStepLine() {
	// With stepLineNumber 12 and every attribute null, the result is "#12=
	// IFCPROCEDURETYPE($,$,$,$,$,$,$,$,$,$);". There are ten slots in declaration order.
	String stepFileLine = "#" + stepLineNumber + "= "; 
	stepFileLine = stepFileLine.concat("IFCPROCEDURETYPE(");
	
	if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
		stepFileLine = stepFileLine.concat("*,"); 
	} 
	else if (GlobalId != null) {
		stepFileLine = stepFileLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ","); 
		}
	else {
		stepFileLine = stepFileLine.concat("$,");
		}
	if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
		stepFileLine = stepFileLine.concat("*,"); 
	} 
	else if (OwnerHistory != null) {
		stepFileLine = stepFileLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ","); 
		}
	else {
		stepFileLine = stepFileLine.concat("$,");
		}
	if (getRedefinedDerivedAttributeTypes().contains("Name")) {
		stepFileLine = stepFileLine.concat("*,"); 
	} 
	else if (Name != null) {
		stepFileLine = stepFileLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ","); 
		}
	else {
		stepFileLine = stepFileLine.concat("$,");
		}
	if (getRedefinedDerivedAttributeTypes().contains("Description")) {
		stepFileLine = stepFileLine.concat("*,"); 
	} 
	else if (Description != null) {
		stepFileLine = stepFileLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ","); 
		}
	else {
		stepFileLine = stepFileLine.concat("$,");
		}
	if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
		stepFileLine = stepFileLine.concat("*,"); 
	} 
	else if (ApplicableOccurrence != null) {
		stepFileLine = stepFileLine.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ","); 
		}
	else {
		stepFileLine = stepFileLine.concat("$,");
		}
	if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
		stepFileLine = stepFileLine.concat("*,"); 
	} 
	else if (HasPropertySets != null) {
		stepFileLine = stepFileLine.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ","); 
		}
	else {
		stepFileLine = stepFileLine.concat("$,");
		}
	if (getRedefinedDerivedAttributeTypes().contains("Identification")) {
		stepFileLine = stepFileLine.concat("*,"); 
	} 
	else if (Identification != null) {
		stepFileLine = stepFileLine.concat(((RootInterface)Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ","); 
		}
	else {
		stepFileLine = stepFileLine.concat("$,");
		}
	if (getRedefinedDerivedAttributeTypes().contains("LongDescription")) {
		stepFileLine = stepFileLine.concat("*,"); 
	} 
	else if (LongDescription != null) {
		stepFileLine = stepFileLine.concat(((RootInterface)LongDescription).getStepParameter(IfcText.class.isInterface()) + ","); 
		}
	else {
		stepFileLine = stepFileLine.concat("$,");
		}
	if (getRedefinedDerivedAttributeTypes().contains("ProcessType")) {
		stepFileLine = stepFileLine.concat("*,"); 
	} 
	else if (ProcessType != null) {
		stepFileLine = stepFileLine.concat(((RootInterface)ProcessType).getStepParameter(IfcLabel.class.isInterface()) + ","); 
		}
	else {
		stepFileLine = stepFileLine.concat("$,");
		}
	if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
		// The last attribute closes the record with ");" instead of a trailing comma.
		stepFileLine = stepFileLine.concat("*);"); 
	} 
	else if (PredefinedType != null) {
		// IfcProcedureTypeEnum is a class, so isInterface() yields false here. The enum is
		// therefore written in its bare ".VALUE." form.
		stepFileLine = stepFileLine.concat(((RootInterface)PredefinedType).getStepParameter(IfcProcedureTypeEnum.class.isInterface()) + ");"); 
		}
	else {
		stepFileLine = stepFileLine.concat("$);");
		}	return stepFileLine;
} 

 /**
  * {@inheritDoc} 
  */

@Override
public String getStepParameter(boolean ListOfAttributeReference) {
	// Other records refer to this one by "#" plus the line number, e.g. "#12", whatever the flag
	// says.
	return "#" + stepLineNumber;
} 

 /**
  * {@inheritDoc} 
  */

@Override
public int getStepLineNumber() {
	return stepLineNumber;
} 

 /**
  * {@inheritDoc} 
  */

@Override
final void setStepLineNumber(int i) {
	// This sets the number used by getStepLine, getStepParameter and toString. It stays 0 until
	// assigned.
	stepLineNumber = i;
} 



/**
* Sets value of <code>PredefinedType</code>.
* @param PredefinedType_ The new <code>PredefinedType</code> value.
*/

public void setPredefinedType(IfcProcedureTypeEnum PredefinedType_) {
	// Only the setter notifies listeners. The constructors, setParameters and initialize(ArrayList) assign
	// the field without firing any event.
	this.PredefinedType = PredefinedType_;
	fireChangeEvent();
}

/**
* Returns value of <code>PredefinedType</code>.
* @return The <code>PredefinedType</code> value.
*/

public IfcProcedureTypeEnum getPredefinedType() {
	return PredefinedType;
}



 /**
  * {@inheritDoc}
  */

@Override
final AttributeCheckReport checkDemandedAttributes() {
	AttributeCheckReport report = new AttributeCheckReport();
	report.addDemandedAttribute("GlobalId", (GlobalId!=null)); 
	// Unlike IfcProcedure, this type also reports PredefinedType as demanded.
	report.addDemandedAttribute("PredefinedType", (PredefinedType!=null)); 
	
	return report;
}

 /**
  * {@inheritDoc}
  */

@Override
final void setStepParameter(ArrayList<CloneableObject> parameters) {
	this.parameters = parameters;
}

 /**
  * {@inheritDoc}
  */

@Override
final ArrayList<CloneableObject> getStepParameter() {
	return this.parameters;
}
 
/**
 * This is null while no listener is registered. removeObjectChangeListener sets it back to null
 * when the last one is removed.
 */
private HashSet<ObjectChangeListener> listeners = null;

/**
* Adds an ObjectChangeListener to the IfcProcedureType instance. Listeners will
* be notified if the content of the object is modified.
* 
* @param listener Object listening for change events on this instance. 
*/

@Override
public void addObjectChangeListener(ObjectChangeListener listener) {
	if (listeners == null) {
		// Capacity 1 and load factor 1 keep the set small for the usual single listener. Adding
		// the same listener twice registers it only once.
		listeners = new HashSet<ObjectChangeListener>(1,1);
	}
	listeners.add(listener);
}

/**
* Removes an ObjectChangeListener from the IfcProcedureType instance.
* 
* @param listener Object listening for change events on this instance. 
*/

@Override
public void removeObjectChangeListener(ObjectChangeListener listener) {
	if (listeners == null) {
		return;
	}
	listeners.remove(listener);
	if (listeners.size() == 0) {
		listeners = null;
	}
}

/**
* Removes all ObjectChangeListeners from the IfcProcedureType instance.
*/

@Override
public void removeAllObjectChangeListeners() {
	listeners = null;
}

/**
* Procedure to fire change events to all registered listeners.
*/


@Override
protected void fireChangeEvent() {
	if (listeners == null) {
		return;
	}
	Iterator<ObjectChangeListener> it = listeners.iterator();
	while (it.hasNext()) {
		ObjectChangeListener hp = it.next();
		// A listener must not add or remove listeners on this instance from inside the callback.
		// The HashSet iterator would throw ConcurrentModificationException.
		hp.ifcModelObjectChange(this);
	}
}

/**
* Creates deep clone of the IfcProcedureType instance.
*/

@Override
public Object clone() {
	// The copy gets no listeners, and its stepLineNumber stays 0. Setters that fire on the copy
	// therefore notify nobody.
	IfcProcedureType instanceCopy = new IfcProcedureType(); // Create new instance
	
	if (GlobalId != null) { 
		instanceCopy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone()); 
	}
	if (OwnerHistory != null) { 
		instanceCopy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone()); 
	}
	if (Name != null) { 
		instanceCopy.setName((IfcLabel)Name.clone()); 
	}
	if (Description != null) { 
		instanceCopy.setDescription((IfcText)Description.clone()); 
	}
	if (ApplicableOccurrence != null) { 
		instanceCopy.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone()); 
	}
	if (HasPropertySets != null) { 
		instanceCopy.setHasPropertySets((SET)HasPropertySets.clone()); 
	}
	if (Identification != null) { 
		instanceCopy.setIdentification((IfcIdentifier)Identification.clone()); 
	}
	if (LongDescription != null) { 
		instanceCopy.setLongDescription((IfcText)LongDescription.clone()); 
	}
	if (ProcessType != null) { 
		instanceCopy.setProcessType((IfcLabel)ProcessType.clone()); 
	}
	if (PredefinedType != null) { 
		instanceCopy.setPredefinedType((IfcProcedureTypeEnum)PredefinedType.clone()); 
	}
	return instanceCopy;
}

/**
* Creates shallow copy of the IfcProcedureType instance.
*/

@Override
public Object shallowCopy() {
	// Attribute objects are shared with the original, including the HasPropertySets SET itself, so
	// changes in place affect both instances.
	IfcProcedureType instanceCopy = new IfcProcedureType(); // Create new instance
	
	if (GlobalId != null) { 
		instanceCopy.setGlobalId(GlobalId); 
	}
	if (OwnerHistory != null) { 
		instanceCopy.setOwnerHistory(OwnerHistory); 
	}
	if (Name != null) { 
		instanceCopy.setName(Name); 
	}
	if (Description != null) { 
		instanceCopy.setDescription(Description); 
	}
	if (ApplicableOccurrence != null) { 
		instanceCopy.setApplicableOccurrence(ApplicableOccurrence); 
	}
	if (HasPropertySets != null) { 
		instanceCopy.setHasPropertySets(HasPropertySets); 
	}
	if (Identification != null) { 
		instanceCopy.setIdentification(Identification); 
	}
	if (LongDescription != null) { 
		instanceCopy.setLongDescription(LongDescription); 
	}
	if (ProcessType != null) { 
		instanceCopy.setProcessType(ProcessType); 
	}
	if (PredefinedType != null) { 
		instanceCopy.setPredefinedType(PredefinedType); 
	}
	return instanceCopy;
}

/**
 * The toString method prints the line number of the IfcProcedureType instance and the class name.
 */

 @Override
public String toString() {
	// For stepLineNumber 12 this gives "#12 IfcProcedureType". A subclass shows its own simple
	// name.
	StringBuffer sb = new StringBuffer("#");
	sb.append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName());
	return sb.toString();
}

/**
* Returns the schema (long) name of the class: "IfcProcedureType".
* @return STEP class name
*/
@Override
public String getClassName() {
 return "IfcProcedureType";
 }

}
