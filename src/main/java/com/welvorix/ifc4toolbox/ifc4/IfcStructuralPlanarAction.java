/*
 * Models a structural action on a surface as twelve positional attributes, filled either by the
 * full constructor or by initialize from a list in the same order as attributeNames and
 * getNonInverseAttributeClasses. Both ways of filling then register this object in the inverse
 * sets of its placement and, when it is a product definition shape, its representation.
 * getStepLine turns the attributes into one STEP data line numbered by stepLineNumber, and other
 * entities refer to it through getStepParameter as "#n". checkDemandedAttributes reports the four
 * attributes that must be set, clone and shallowCopy rebuild a new instance through setters, and
 * registered listeners are told of changes through fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * <!-- begin-model-doc -->
 * A structural action that is applied on a surface.
 * <!-- end-model-doc -->
*/

public class IfcStructuralPlanarAction extends IfcStructuralSurfaceAction implements ClassInterface {
/* private attributes */
	private static final String attributeNames[] = new String[] {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcStructuralLoad",
		"IfcGlobalOrLocalEnum",
		"IfcBoolean",
		"IfcProjectedOrTrueLengthEnum",
		"IfcStructuralSurfaceActivityTypeEnum"};
	/**
	 * Holds the list given to setStepParameter as the same reference, not a copy, and
	 * getStepParameter hands that same list back.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created only when the first listener is added and reset to null when the last one is
	 * removed, so null means no listeners.
	 */
	private HashSet <ObjectChangeListener> objectChangeListeners = null;
	/**
	 * Stays 0 until setStepLineNumber is called; getStepLine, getStepParameter and toString all
	 * print this number.
	 */
	protected int stepLineNumber;
/* constructor methods */

	public IfcStructuralPlanarAction() {}

	/**
	 * Required attributes are not checked here, so passing null for GlobalId, AppliedLoad,
	 * GlobalOrLocal or PredefinedType builds an object that checkDemandedAttributes later reports
	 * as incomplete.
	 */
	public IfcStructuralPlanarAction(
			IfcGloballyUniqueId pGlobalId, // IfcGloballyUniqueId
			IfcOwnerHistory pOwnerHistory, // IfcOwnerHistory optional
			IfcLabel pName, // IfcLabel optional
			IfcText pDescription, // IfcText optional
			IfcLabel pObjectType, // IfcLabel optional
			IfcObjectPlacement pObjectPlacement, // IfcObjectPlacement optional
			IfcProductRepresentation pRepresentation, // IfcProductRepresentation optional
			IfcStructuralLoad pAppliedLoad, // IfcStructuralLoad
			IfcGlobalOrLocalEnum pGlobalOrLocal, // IfcGlobalOrLocalEnum
			IfcBoolean pDestabilizingLoad, // IfcBoolean optional
			IfcProjectedOrTrueLengthEnum pProjectedOrTrue, // IfcProjectedOrTrueLengthEnum optional
			IfcStructuralSurfaceActivityTypeEnum pPredefinedType) { // IfcStructuralSurfaceActivityTypeEnum
		GlobalId = pGlobalId;
		OwnerHistory = pOwnerHistory;
		Name = pName;
		Description = pDescription;
		ObjectType = pObjectType;
		ObjectPlacement = pObjectPlacement;
		Representation = pRepresentation;
		AppliedLoad = pAppliedLoad;
		GlobalOrLocal = pGlobalOrLocal;
		DestabilizingLoad = pDestabilizingLoad;
		ProjectedOrTrue = pProjectedOrTrue;
		PredefinedType = pPredefinedType;
		// Must come after the assignments, because it reads ObjectPlacement and Representation to
		// decide which inverse sets receive this object.
		addInverseReferences();
	}
	/**
	 * Index i of listIn must hold attribute i in the order of attributeNames and
	 * getNonInverseAttributeClasses, for example 7 is AppliedLoad and 11 is PredefinedType. A list shorter
	 * than twelve entries throws IndexOutOfBoundsException, and an entry of the wrong type throws
	 * ClassCastException. Null entries are accepted and leave that attribute unset.
	 */
	final void initialize(ArrayList<CloneableObject> listIn) {
		GlobalId = (IfcGloballyUniqueId)listIn.get(0); // IfcGloballyUniqueId
		OwnerHistory = (IfcOwnerHistory)listIn.get(1); // IfcOwnerHistory optional
		Name = (IfcLabel)listIn.get(2); // IfcLabel optional
		Description = (IfcText)listIn.get(3); // IfcText optional
		ObjectType = (IfcLabel)listIn.get(4); // IfcLabel optional
		ObjectPlacement = (IfcObjectPlacement)listIn.get(5); // IfcObjectPlacement optional
		Representation = (IfcProductRepresentation)listIn.get(6); // IfcProductRepresentation optional
		AppliedLoad = (IfcStructuralLoad)listIn.get(7); // IfcStructuralLoad
		GlobalOrLocal = (IfcGlobalOrLocalEnum)listIn.get(8); // IfcGlobalOrLocalEnum
		DestabilizingLoad = (IfcBoolean)listIn.get(9); // IfcBoolean optional
		ProjectedOrTrue = (IfcProjectedOrTrueLengthEnum)listIn.get(10); // IfcProjectedOrTrueLengthEnum optional
		PredefinedType = (IfcStructuralSurfaceActivityTypeEnum)listIn.get(11); // IfcStructuralSurfaceActivityTypeEnum
		// Runs only after every position is read, so a list that throws partway leaves this object
		// unregistered in any inverse set.
		addInverseReferences();
	}
	/**
	 * Listeners are dropped after the superclass cleanup, so no later fireChangeEvent reaches
	 * them.
	 */
	final void destruct() {
		super.destruct();
		objectChangeListeners = null;
	}
	// registers this object in the inverse sets of its placement and product definition shape
	private void addInverseReferences() {
		// The inverse set is created on first use, so a placement shared by several products
		// collects all of them in one set.
		if(ObjectPlacement != null) {
			if(ObjectPlacement.PlacesObject_Inverse == null) ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape has ShapeOfProduct_Inverse, so any other kind of
		// product representation gets no back-reference.
		if(Representation != null && Representation instanceof IfcProductDefinitionShape) {
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}
	/**
	 * Returns the static array itself, so writing into it changes the names for every instance.
	 */
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}
	/**
	 * This array must stay index-aligned with attributeNames and with the positions read in
	 * initialize.
	 */
	final Class<?> [] getNonInverseAttributeClasses() {
		// A new array is built on each call, so callers may change it without affecting other
		// calls.
		Class<?>[] clsArray = new Class<?> [] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcStructuralLoad.class,
			IfcGlobalOrLocalEnum.class,
			IfcBoolean.class,
			IfcProjectedOrTrueLengthEnum.class,
			IfcStructuralSurfaceActivityTypeEnum.class};
		return clsArray;
	}
	/**
	 * The set is always empty, so in getStepLine no "*" branch is ever taken and each attribute
	 * writes either its value or "$".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> redefinedAttributes = null;
		redefinedAttributes = new HashSet<String>();
		return redefinedAttributes;
	}
	public String getStepLine() {
		// With stepLineNumber 12 this starts as "#12= IFCSTRUCTURALPLANARACTION(".
		String stepData = "#"+stepLineNumber+"= ";
		stepData = stepData.concat("IFCSTRUCTURALPLANARACTION(");
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepData = stepData.concat("*,");
		} else {
			// The boolean passed along is whether the declared attribute type is an interface, and
			// it decides how the referenced value formats itself; a null attribute becomes "$".
			if(GlobalId != null) stepData = stepData.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			else stepData = stepData.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepData = stepData.concat("*,");
		} else {
			if(OwnerHistory != null) stepData = stepData.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			else stepData = stepData.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepData = stepData.concat("*,");
		} else {
			if(Name != null) stepData = stepData.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
			else stepData = stepData.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepData = stepData.concat("*,");
		} else {
			if(Description != null) stepData = stepData.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
			else stepData = stepData.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepData = stepData.concat("*,");
		} else {
			if(ObjectType != null) stepData = stepData.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
			else stepData = stepData.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			stepData = stepData.concat("*,");
		} else {
			if(ObjectPlacement != null) stepData = stepData.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
			else stepData = stepData.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Representation")) {
			stepData = stepData.concat("*,");
		} else {
			if(Representation != null) stepData = stepData.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
			else stepData = stepData.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("AppliedLoad")) {
			stepData = stepData.concat("*,");
		} else {
			if(AppliedLoad != null) stepData = stepData.concat(((RootInterface)AppliedLoad).getStepParameter(IfcStructuralLoad.class.isInterface())+",");
			else stepData = stepData.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("GlobalOrLocal")) {
			stepData = stepData.concat("*,");
		} else {
			if(GlobalOrLocal != null) stepData = stepData.concat(((RootInterface)GlobalOrLocal).getStepParameter(IfcGlobalOrLocalEnum.class.isInterface())+",");
			else stepData = stepData.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("DestabilizingLoad")) {
			stepData = stepData.concat("*,");
		} else {
			if(DestabilizingLoad != null) stepData = stepData.concat(((RootInterface)DestabilizingLoad).getStepParameter(IfcBoolean.class.isInterface())+",");
			else stepData = stepData.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("ProjectedOrTrue")) {
			stepData = stepData.concat("*,");
		} else {
			if(ProjectedOrTrue != null) stepData = stepData.concat(((RootInterface)ProjectedOrTrue).getStepParameter(IfcProjectedOrTrueLengthEnum.class.isInterface())+",");
			else stepData = stepData.concat("$,");
		}
		// The last attribute closes the line with ");" instead of a comma; with stepLineNumber 12
		// and every attribute null the result is "#12=
		// IFCSTRUCTURALPLANARACTION($,$,$,$,$,$,$,$,$,$,$,$);".
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			stepData = stepData.concat("*);");
		} else {
			if(PredefinedType != null) stepData = stepData.concat(((RootInterface)PredefinedType).getStepParameter(IfcStructuralSurfaceActivityTypeEnum.class.isInterface())+");");
			else stepData = stepData.concat("$);");
		}
		return stepData;
	}

	/**
	 * The flag is ignored, because this entity is always written as a reference to its own line.
	 */
	public String getStepParameter(boolean embedded) {
		return "#"+stepLineNumber;
	}
	public int getStepLineNumber() { return stepLineNumber; }
	/**
	 * Must be set before getStepLine or any referencing entity is written, otherwise the output
	 * uses line number 0.
	 */
	final void setStepLineNumber(int n) { stepLineNumber = n; }
	/**
	 * Only GlobalId, AppliedLoad, GlobalOrLocal and PredefinedType are checked, matching the
	 * attributes the constructor does not mark optional; each entry records whether that value is
	 * non-null.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport cr = new AttributeCheckReport();
		cr.addDemandedAttribute("GlobalId", GlobalId != null);
		cr.addDemandedAttribute("AppliedLoad", AppliedLoad != null);
		cr.addDemandedAttribute("GlobalOrLocal", GlobalOrLocal != null);
		cr.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return cr;
	}
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		attributeList = attributes;
	}
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

/* object change listener */
	public void addObjectChangeListener(ObjectChangeListener l) {
		// Capacity 1 with load factor 1 keeps the set small, since most objects have at most one
		// listener.
		if (objectChangeListeners == null) objectChangeListeners = new HashSet<ObjectChangeListener>(1,1);
		objectChangeListeners.add(l);
	}

	public void removeObjectChangeListener(ObjectChangeListener l) {
		if (objectChangeListeners == null) return;
		objectChangeListeners.remove(l);
		// Resetting to null when empty lets fireChangeEvent return at once without building an
		// empty copy.
		if (objectChangeListeners.size() == 0) objectChangeListeners = null;
	}
	public void removeAllObjectChangeListeners() {
		objectChangeListeners = null;
	}

	/**
	 * Each distinct listener is called once per event, since the set ignores repeated adds of the
	 * same listener.
	 */
	protected void fireChangeEvent() {
		if (objectChangeListeners == null) return;
		// The loop runs over a copy, so listeners may add or remove listeners on this object during
		// the callback.
		for (ObjectChangeListener l: new ArrayList<ObjectChangeListener>(objectChangeListeners))
			l.ifcModelObjectChange(this);
	}
	/**
	 * public Object clone()
	 * <!-- begin-user-doc -->
	 * creates a deep copy of the object (clone) and returns it. References to other objects are also cloned
	 * <!-- end-user-doc -->
	 *
	 * @return Object clone
	*/
	public Object clone() {
		// The copy starts from the empty constructor, so it has stepLineNumber 0 and no listeners,
		// and it gets inverse registration only if the setters provide it.
		IfcStructuralPlanarAction ifcObject = new IfcStructuralPlanarAction();
		// Each non-null attribute is cloned before being set, so the copy shares no attribute
		// objects with this one, and null attributes stay unset.
		if(GlobalId != null) ifcObject.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if(OwnerHistory != null) ifcObject.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if(Name != null) ifcObject.setName((IfcLabel)Name.clone());
		if(Description != null) ifcObject.setDescription((IfcText)Description.clone());
		if(ObjectType != null) ifcObject.setObjectType((IfcLabel)ObjectType.clone());
		if(ObjectPlacement != null) ifcObject.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if(Representation != null) ifcObject.setRepresentation((IfcProductRepresentation)Representation.clone());
		if(AppliedLoad != null) ifcObject.setAppliedLoad((IfcStructuralLoad)AppliedLoad.clone());
		if(GlobalOrLocal != null) ifcObject.setGlobalOrLocal((IfcGlobalOrLocalEnum)GlobalOrLocal.clone());
		if(DestabilizingLoad != null) ifcObject.setDestabilizingLoad((IfcBoolean)DestabilizingLoad.clone());
		if(ProjectedOrTrue != null) ifcObject.setProjectedOrTrue((IfcProjectedOrTrueLengthEnum)ProjectedOrTrue.clone());
		if(PredefinedType != null) ifcObject.setPredefinedType((IfcStructuralSurfaceActivityTypeEnum)PredefinedType.clone());
		return (Object)ifcObject;
	}

	/**
	 * public Object shallowCopy()
	 * <!-- begin-user-doc -->
	 * creates a shallow copy (clone) of the object and returns it. References to other objects are not cloned.
	 * <!-- end-user-doc -->
	 *
	 * @return Object clone without deep copy
	*/
	public Object shallowCopy() {
		// Here the same attribute objects are passed to the setters, so changing a referenced
		// placement or load affects both the original and the copy.
		IfcStructuralPlanarAction ifcObject = new IfcStructuralPlanarAction();
		if(GlobalId != null) ifcObject.setGlobalId(GlobalId);
		if(OwnerHistory != null) ifcObject.setOwnerHistory(OwnerHistory);
		if(Name != null) ifcObject.setName(Name);
		if(Description != null) ifcObject.setDescription(Description);
		if(ObjectType != null) ifcObject.setObjectType(ObjectType);
		if(ObjectPlacement != null) ifcObject.setObjectPlacement(ObjectPlacement);
		if(Representation != null) ifcObject.setRepresentation(Representation);
		if(AppliedLoad != null) ifcObject.setAppliedLoad(AppliedLoad);
		if(GlobalOrLocal != null) ifcObject.setGlobalOrLocal(GlobalOrLocal);
		if(DestabilizingLoad != null) ifcObject.setDestabilizingLoad(DestabilizingLoad);
		if(ProjectedOrTrue != null) ifcObject.setProjectedOrTrue(ProjectedOrTrue);
		if(PredefinedType != null) ifcObject.setPredefinedType(PredefinedType);
		return (Object)ifcObject;
	}
	/**
	 * public String toString()
	 * <!-- begin-user-doc -->
	 * returns the step line number and the simple class name of this object
	 * <!-- end-user-doc -->
	 *
	 * @return String of the form "#number ClassName"
	*/
	public String toString() {
		// Uses the runtime class, so for stepLineNumber 12 this prints "#12
		// IfcStructuralPlanarAction", and a subclass prints its own simple name.
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}
	/**
	 * Returns a fixed name, which stays "IfcStructuralPlanarAction" even for a subclass that does
	 * not override it.
	 */
	public String getClassName() {
		return "IfcStructuralPlanarAction";
	}

}
