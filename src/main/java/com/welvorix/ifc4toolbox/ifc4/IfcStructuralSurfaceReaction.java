/*
 * Models one IFC structural surface reaction as a STEP entity with ten attributes. The values
 * arrive through the full constructor, setParameters or initialize from a parsed positional list,
 * and each path ends in linkInverses so the referenced placement and representation point back to
 * this object. getStepLine turns the same fields into one STEP data line, and
 * checkDemandedAttributes reports the four required ones. clone and shallowCopy build new
 * instances through setters, and listeners kept in a lazily created set are notified by
 * fireChangeEvent, which setPredefinedType triggers.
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
 * STEP entity with ten positional attributes. The arrays, initialize, the constructors and
 * getStepLine must all keep the same order: GlobalId, OwnerHistory, Name, Description, ObjectType,
 * ObjectPlacement, Representation, AppliedLoad, GlobalOrLocal, PredefinedType.
 */
public class IfcStructuralSurfaceReaction
		extends
			IfcStructuralReaction implements ClassInterface {

	/**
	 * Holds type names, not attribute names, so "IfcLabel" appears twice (Name and ObjectType).
	 * Entry i matches pAttributes.get(i) and getNonInverseAttributeClasses()[i].
	 */
	private static final String ATTRIBUTE_NAMES[] = {"IfcGloballyUniqueId",
			"IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel",
			"IfcObjectPlacement", "IfcProductRepresentation",
			"IfcStructuralLoad", "IfcGlobalOrLocalEnum",
			"IfcStructuralSurfaceActivityTypeEnum"};

	/**
	 * Raw positional list stored by setStepParameter and handed back by getStepParameter;
	 * initialize does not read it, so fields are loaded only when initialize is called separately.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null means no listeners; the set is created on first add and set back to null when the last
	 * one is removed, so every method that uses it checks for null first.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/** Line number in STEP File */
	protected int stepLineNumber;

	/** Defined Type IfcStructuralSurfaceActivityTypeEnum */
	protected IfcStructuralSurfaceActivityTypeEnum PredefinedType;

	/** Constructor */
	public IfcStructuralSurfaceReaction() {

	};

	/** Constructor */
	public IfcStructuralSurfaceReaction(IfcGloballyUniqueId aGlobalId,
			IfcOwnerHistory aOwnerHistory, IfcLabel aName,
			IfcText aDescription, IfcLabel aObjectType,
			IfcObjectPlacement aObjectPlacement,
			IfcProductRepresentation aRepresentation,
			IfcStructuralLoad aAppliedLoad,
			IfcGlobalOrLocalEnum aGlobalOrLocal,
			IfcStructuralSurfaceActivityTypeEnum aPredefinedType) {
		// Fields are assigned before linkInverses because it reads ObjectPlacement and
		// Representation to register the back-references.
		GlobalId = aGlobalId;
		OwnerHistory = aOwnerHistory;
		Name = aName;
		Description = aDescription;
		ObjectType = aObjectType;
		ObjectPlacement = aObjectPlacement;
		Representation = aRepresentation;
		AppliedLoad = aAppliedLoad;
		GlobalOrLocal = aGlobalOrLocal;
		PredefinedType = aPredefinedType;
		// Inverse Attributes
		linkInverses();
	}

	/** Set Parameters */
	public void setParameters(IfcGloballyUniqueId aGlobalId,
			IfcOwnerHistory aOwnerHistory, IfcLabel aName,
			IfcText aDescription, IfcLabel aObjectType,
			IfcObjectPlacement aObjectPlacement,
			IfcProductRepresentation aRepresentation,
			IfcStructuralLoad aAppliedLoad,
			IfcGlobalOrLocalEnum aGlobalOrLocal,
			IfcStructuralSurfaceActivityTypeEnum aPredefinedType) {
		// Replaces all ten values without calling fireChangeEvent; linkInverses then registers
		// this object with the new placement and representation, while back-references held by the
		// previous ones are not removed here.
		GlobalId = aGlobalId;
		OwnerHistory = aOwnerHistory;
		Name = aName;
		Description = aDescription;
		ObjectType = aObjectType;
		ObjectPlacement = aObjectPlacement;
		Representation = aRepresentation;
		AppliedLoad = aAppliedLoad;
		GlobalOrLocal = aGlobalOrLocal;
		PredefinedType = aPredefinedType;
		// Inverse Attributes
		linkInverses();
	}

	/** Load attributes */
	final void initialize(ArrayList<CloneableObject> pAttributes) {
		// Index i must match ATTRIBUTE_NAMES[i], so the list needs at least ten entries, GlobalId
		// at 0 through PredefinedType at 9; a shorter list throws IndexOutOfBoundsException and a
		// wrongly typed entry throws ClassCastException at its cast, while null entries pass and
		// leave the attribute unset.
		GlobalId = (IfcGloballyUniqueId) pAttributes.get(0);
		OwnerHistory = (IfcOwnerHistory) pAttributes.get(1);
		Name = (IfcLabel) pAttributes.get(2);
		Description = (IfcText) pAttributes.get(3);
		ObjectType = (IfcLabel) pAttributes.get(4);
		ObjectPlacement = (IfcObjectPlacement) pAttributes.get(5);
		Representation = (IfcProductRepresentation) pAttributes.get(6);
		AppliedLoad = (IfcStructuralLoad) pAttributes.get(7);
		GlobalOrLocal = (IfcGlobalOrLocalEnum) pAttributes.get(8);
		PredefinedType = (IfcStructuralSurfaceActivityTypeEnum) pAttributes
				.get(9);
		// Inverse Attributes
		linkInverses();
	}

	/** Cleare Caches */
	final void destruct() {
		// Parent caches are cleared first, then the listener set is dropped so no further change
		// events are delivered.
		super.destruct();

		changeListeners = null;
	}

	/** Setup inverse attribute relationships */
	private void linkInverses() {
		// Each back-reference set is created on first use, then this object is added to it.
		if (ObjectPlacement != null) {
			if (ObjectPlacement.PlacesObject_Inverse == null)
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse; other representation
		// types get no back-reference.
		if (Representation != null
				&& Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null)
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse
					.add(this);
		}
	}

	/**
	 * Returns the shared static array itself, so a caller writing into it changes it for every
	 * instance.
	 */
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[]{IfcGloballyUniqueId.class, IfcOwnerHistory.class,
				IfcLabel.class, IfcText.class, IfcLabel.class,
				IfcObjectPlacement.class, IfcProductRepresentation.class,
				IfcStructuralLoad.class, IfcGlobalOrLocalEnum.class,
				IfcStructuralSurfaceActivityTypeEnum.class};
	}

	/**
	 * Empty for this class, so its getStepLine writes no '*'; a subclass override that returns
	 * attribute names makes those positions print '*' instead of their values.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> lResult = new HashSet<String>();

		return lResult;
	}

	@Override
	public String getStepLine() {
		// Each position writes '*' if redefined-derived, else the attribute's own STEP parameter,
		// else '$' for null, followed by a comma, or ');' after the last. With stepLineNumber 12
		// and every attribute null the result is '#12=
		// IFCSTRUCTURALSURFACEREACTION($,$,$,$,$,$,$,$,$,$);'.
		String lResult = "#" + stepLineNumber + "= ";

		lResult = lResult.concat("IFCSTRUCTURALSURFACEREACTION(");

		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			lResult = lResult.concat("*,");
		} else if (GlobalId != null) {
			// The flag passed tells whether the declared attribute type is a Java interface; it
			// does not depend on the value.
			lResult = lResult
					.concat(((RootInterface) GlobalId)
							.getStepParameter(IfcGloballyUniqueId.class
									.isInterface()) + ",");
		} else
			lResult = lResult.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			lResult = lResult.concat("*,");
		} else if (OwnerHistory != null) {
			lResult = lResult
					.concat(((RootInterface) OwnerHistory)
							.getStepParameter(IfcOwnerHistory.class
									.isInterface()) + ",");
		} else
			lResult = lResult.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			lResult = lResult.concat("*,");
		} else if (Name != null) {
			lResult = lResult.concat(((RootInterface) Name)
					.getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else
			lResult = lResult.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			lResult = lResult.concat("*,");
		} else if (Description != null) {
			lResult = lResult.concat(((RootInterface) Description)
					.getStepParameter(IfcText.class.isInterface()) + ",");
		} else
			lResult = lResult.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			lResult = lResult.concat("*,");
		} else if (ObjectType != null) {
			lResult = lResult.concat(((RootInterface) ObjectType)
					.getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else
			lResult = lResult.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			lResult = lResult.concat("*,");
		} else if (ObjectPlacement != null) {
			lResult = lResult
					.concat(((RootInterface) ObjectPlacement)
							.getStepParameter(IfcObjectPlacement.class
									.isInterface()) + ",");
		} else
			lResult = lResult.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			lResult = lResult.concat("*,");
		} else if (Representation != null) {
			lResult = lResult
					.concat(((RootInterface) Representation)
							.getStepParameter(IfcProductRepresentation.class
									.isInterface()) + ",");
		} else
			lResult = lResult.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("AppliedLoad")) {
			lResult = lResult.concat("*,");
		} else if (AppliedLoad != null) {
			lResult = lResult
					.concat(((RootInterface) AppliedLoad)
							.getStepParameter(IfcStructuralLoad.class
									.isInterface()) + ",");
		} else
			lResult = lResult.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("GlobalOrLocal")) {
			lResult = lResult.concat("*,");
		} else if (GlobalOrLocal != null) {
			lResult = lResult
					.concat(((RootInterface) GlobalOrLocal)
							.getStepParameter(IfcGlobalOrLocalEnum.class
									.isInterface()) + ",");
		} else
			lResult = lResult.concat("$,");

		// The last attribute closes the list with ');' in all three branches, so a new trailing
		// attribute would have to take over that closing text.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			lResult = lResult.concat("*);");
		} else if (PredefinedType != null) {
			lResult = lResult
					.concat(((RootInterface) PredefinedType)
							.getStepParameter(IfcStructuralSurfaceActivityTypeEnum.class
									.isInterface()) + ");");
		} else
			lResult = lResult.concat("$);");
		return lResult;
	}

	@Override
	public String getStepParameter(boolean pUseInterface) {
		// Other lines refer to this entity as '#' plus its line number, e.g. '#12'; the argument
		// is ignored.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int pLineNumber) {
		// Until this is called stepLineNumber stays 0, so getStepLine and getStepParameter print
		// '#0'.
		stepLineNumber = pLineNumber;
	}

	/** Set attribute PredefinedType */
	public void setPredefinedType(
			IfcStructuralSurfaceActivityTypeEnum _PredefinedType) {
		// Unlike setParameters, this setter notifies listeners after the field changes.
		PredefinedType = _PredefinedType;
		fireChangeEvent();
	}

	/** Gets attribute PredefinedType */
	public IfcStructuralSurfaceActivityTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	 * Only these four are required and the other six may be null; each entry pairs the attribute
	 * name with whether it is currently set.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport lResult = new AttributeCheckReport();
		lResult.addDemandedAttribute("GlobalId", GlobalId != null);
		lResult.addDemandedAttribute("AppliedLoad", AppliedLoad != null);
		lResult.addDemandedAttribute("GlobalOrLocal", GlobalOrLocal != null);
		lResult.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return lResult;
	}

	final void setStepParameter(ArrayList<CloneableObject> pAttributes) {
		this.attributes = pAttributes;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener aListener) {
		if (changeListeners == null) {
			// Capacity 1 with load factor 1.0 keeps the set minimal for a single listener.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		changeListeners.add(aListener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener aListener) {
		if (changeListeners == null) {
			return;
		}
		changeListeners.remove(aListener);
		// Turning an emptied set back into null keeps 'no listeners' as the null state that
		// fireChangeEvent and addObjectChangeListener test for.
		if (changeListeners.size() == 0) {
			changeListeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	protected void fireChangeEvent() {
		if (changeListeners == null) {
			return;
		}
		// Listeners run in HashSet order, which is unspecified; one that adds or removes listeners
		// on this object during the call can make the iterator throw
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> lIter = changeListeners.iterator();
		while (lIter.hasNext()) {
			lIter.next().ifcModelObjectChange(this);
		}
	}

	public Object clone() {
		// Each non-null attribute is cloned and passed to its setter; the copy keeps
		// stepLineNumber 0 and has no listeners and no stored raw list.
		IfcStructuralSurfaceReaction lResult = new IfcStructuralSurfaceReaction();

		if (GlobalId != null) {
			lResult.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}

		if (OwnerHistory != null) {
			lResult.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}

		if (Name != null) {
			lResult.setName((IfcLabel) Name.clone());
		}

		if (Description != null) {
			lResult.setDescription((IfcText) Description.clone());
		}

		if (ObjectType != null) {
			lResult.setObjectType((IfcLabel) ObjectType.clone());
		}

		if (ObjectPlacement != null) {
			lResult.setObjectPlacement((IfcObjectPlacement) ObjectPlacement
					.clone());
		}

		if (Representation != null) {
			lResult.setRepresentation((IfcProductRepresentation) Representation
					.clone());
		}

		if (AppliedLoad != null) {
			lResult.setAppliedLoad((IfcStructuralLoad) AppliedLoad.clone());
		}

		if (GlobalOrLocal != null) {
			lResult.setGlobalOrLocal((IfcGlobalOrLocalEnum) GlobalOrLocal
					.clone());
		}

		if (PredefinedType != null) {
			lResult.setPredefinedType((IfcStructuralSurfaceActivityTypeEnum) PredefinedType
					.clone());
		}

		return lResult;
	}

	public Object shallowCopy() {
		// Passes the same references instead of clones, so both objects share every attribute
		// value; line number, listeners and raw list are not carried over.
		IfcStructuralSurfaceReaction lResult = new IfcStructuralSurfaceReaction();

		if (GlobalId != null) {
			lResult.setGlobalId(GlobalId);
		}

		if (OwnerHistory != null) {
			lResult.setOwnerHistory(OwnerHistory);
		}

		if (Name != null) {
			lResult.setName(Name);
		}

		if (Description != null) {
			lResult.setDescription(Description);
		}

		if (ObjectType != null) {
			lResult.setObjectType(ObjectType);
		}

		if (ObjectPlacement != null) {
			lResult.setObjectPlacement(ObjectPlacement);
		}

		if (Representation != null) {
			lResult.setRepresentation(Representation);
		}

		if (AppliedLoad != null) {
			lResult.setAppliedLoad(AppliedLoad);
		}

		if (GlobalOrLocal != null) {
			lResult.setGlobalOrLocal(GlobalOrLocal);
		}

		if (PredefinedType != null) {
			lResult.setPredefinedType(PredefinedType);
		}

		return lResult;
	}

	@Override
	public String toString() {
		// Uses the runtime class name, e.g. '#12 IfcStructuralSurfaceReaction' for this class, or
		// the subclass name for a subclass.
		return "#" + getStepLineNumber() + " "
				+ this.getClass().getSimpleName();
	}

	/**
	 * Fixed string, so unlike toString it returns this name for a subclass that does not override
	 * it.
	 */
	public String getClassName() {
		return "IfcStructuralSurfaceReaction";
	}

}
