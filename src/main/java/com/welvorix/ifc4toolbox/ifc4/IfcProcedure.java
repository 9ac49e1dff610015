package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
* Class representing the IFC4 entity <code>IfcProcedure</code>.
*
* <p>Definition of entity <code>IfcProcedure</code> as listed below
* 
* <pre>
* ENTITY IfcProcedure 
   SUBTYPE OF (IfcProcess)
;
	PredefinedType	 : IfcProcedureTypeEnum;
END_ENTITY;
* </pre>
*
*
* 
* @see com.welvorix.ifc4toolbox.ifc4.IfcProcedureTypeEnum
* @see com.welvorix.ifc4toolbox.ifc4.IfcProcess
*
*/

public class IfcProcedure extends IfcProcess implements ClassInterface {

// Define entity specific properties
protected IfcProcedureTypeEnum PredefinedType;

public IfcProcedure() 
	{
	
}

/**
* Constructor with provision of values for all directly assigned attributes
* (see model definition above).
*
* Please note that this constructor does not initialize Inverse attribute representations, even if 
* defined via SET or LIST constructs in the model definition above. Inverse attributes can be added
* later through the add() method of the respective SET or LIST instances.
*/
 
public IfcProcedure(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcIdentifier Identification, IfcText LongDescription, IfcProcedureTypeEnum PredefinedType)
	{
	this.GlobalId = GlobalId;
	this.OwnerHistory = OwnerHistory;
	this.Name = Name;
	this.Description = Description;
	this.ObjectType = ObjectType;
	this.Identification = Identification;
	this.LongDescription = LongDescription;
	this.PredefinedType = PredefinedType;
}

/**
* Sets all directly assigned attributes at once; used by the parser.
*/

public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcIdentifier Identification, IfcText LongDescription, IfcProcedureTypeEnum PredefinedType)
	{
	this.GlobalId = GlobalId;
	this.OwnerHistory = OwnerHistory;
	this.Name = Name;
	this.Description = Description;
	this.ObjectType = ObjectType;
	this.Identification = Identification;
	this.LongDescription = LongDescription;
	this.PredefinedType = PredefinedType;
	}

/**
* Method used internally by the parser to assign parameter of the STEP file 
*("AttributeValue" or "AttributeValue List")
* to the class attributes in the order as defined by the entity attribute list (see
* <code>IfcProcedure</code> definition above)
*/

 @Override
final void initialize(ArrayList<CloneableObject> parameters) {
	// Indices 0 to 7 must follow the attribute order of the entity, the same order used by getNonInverseAttributeClasses() and
	// attributeNames. A list with fewer than 8 entries throws IndexOutOfBoundsException, and an
	// entry of the wrong type throws ClassCastException.
	this.GlobalId = (IfcGloballyUniqueId)parameters.get(0); 
	this.OwnerHistory = (IfcOwnerHistory)parameters.get(1); 
	this.Name = (IfcLabel)parameters.get(2); 
	this.Description = (IfcText)parameters.get(3); 
	this.ObjectType = (IfcLabel)parameters.get(4); 
	this.Identification = (IfcIdentifier)parameters.get(5); 
	this.LongDescription = (IfcText)parameters.get(6); 
	this.PredefinedType = (IfcProcedureTypeEnum)parameters.get(7); 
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
	// There are 8 entries, with 7 inherited before the own one. The position of each class must
	// match the index read in initialize(ArrayList) and the name in attributeNames.
	return new Class[] { 
		/* from Super class */ 	 
		com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, 
	 	com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class, 
	 	com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, 
	 	com.welvorix.ifc4toolbox.ifc4.IfcText.class, 
	 	com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, 
	 	com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class, 
	 	com.welvorix.ifc4toolbox.ifc4.IfcText.class, 
		/* own */	 
		com.welvorix.ifc4toolbox.ifc4.IfcProcedureTypeEnum.class
	}; 
}

/**
* Internal list of attribute names.
*/

private static final String[] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcIdentifier", "IfcText", "IfcProcedureTypeEnum" };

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
	// IFCPROCEDURE($,$,$,$,$,$,$,$);". Each attribute becomes "*", its STEP parameter or "$", in
	// declaration order.
	String stepFileLine = "#" + stepLineNumber + "= "; 
	stepFileLine = stepFileLine.concat("IFCPROCEDURE(");
	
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
	if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
		stepFileLine = stepFileLine.concat("*,"); 
	} 
	else if (ObjectType != null) {
		stepFileLine = stepFileLine.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ","); 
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
	// Only GlobalId is reported as demanded for this entity. A null PredefinedType does not fail
	// this check.
	report.addDemandedAttribute("GlobalId", (GlobalId!=null)); 
	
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
* Adds an ObjectChangeListener to the IfcProcedure instance. Listeners will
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
* Removes an ObjectChangeListener from the IfcProcedure instance.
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
* Removes all ObjectChangeListeners from the IfcProcedure instance.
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
* Creates deep clone of the IfcProcedure instance.
*/

@Override
public Object clone() {
	// The copy gets no listeners, and its stepLineNumber stays 0. Setters that fire on the copy
	// therefore notify nobody.
	IfcProcedure instanceCopy = new IfcProcedure(); // Create new instance
	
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
	if (ObjectType != null) { 
		instanceCopy.setObjectType((IfcLabel)ObjectType.clone()); 
	}
	if (Identification != null) { 
		instanceCopy.setIdentification((IfcIdentifier)Identification.clone()); 
	}
	if (LongDescription != null) { 
		instanceCopy.setLongDescription((IfcText)LongDescription.clone()); 
	}
	if (PredefinedType != null) { 
		// This produces a new enum wrapper holding the same constant.
		instanceCopy.setPredefinedType((IfcProcedureTypeEnum)PredefinedType.clone()); 
	}
	return instanceCopy;
}

/**
* Creates shallow copy of the IfcProcedure instance.
*/

@Override
public Object shallowCopy() {
	// Attribute objects are shared with the original, so changing one of them in place affects
	// both instances.
	IfcProcedure instanceCopy = new IfcProcedure(); // Create new instance
	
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
	if (ObjectType != null) { 
		instanceCopy.setObjectType(ObjectType); 
	}
	if (Identification != null) { 
		instanceCopy.setIdentification(Identification); 
	}
	if (LongDescription != null) { 
		instanceCopy.setLongDescription(LongDescription); 
	}
	if (PredefinedType != null) { 
		instanceCopy.setPredefinedType(PredefinedType); 
	}
	return instanceCopy;
}

/**
 * The toString method prints the line number of the IfcProcedure instance and the class name.
 */

 @Override
public String toString() {
	// For stepLineNumber 12 this gives "#12 IfcProcedure". A subclass shows its own simple name.
	StringBuffer sb = new StringBuffer("#");
	sb.append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName());
	return sb.toString();
}

/**
* Returns the schema (long) name of the class: "IfcProcedure".
* @return STEP class name
*/
@Override
public String getClassName() {
 return "IfcProcedure";
 }

}
