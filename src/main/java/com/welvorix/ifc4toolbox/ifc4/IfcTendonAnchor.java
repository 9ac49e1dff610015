/*
 * Represents a tendon anchor entity whose ten attributes, always in the same order, move between
 * Java fields and one line of a STEP exchange structure. Values arrive through the full
 * constructor, setParameters or initialize (a parser-style list read by index 0 to 9), and each of
 * these paths ends in registerInverses, which adds this object to back-reference sets on its
 * placement and product shape. getStepLine writes the attributes back out in that order. Change
 * listeners are kept in a lazily created set, and setPredefinedType notifies them through
 * fireChangeEvent. clone and shallowCopy rebuild a fresh instance through the setters.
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
 * Entity with ten attributes in a fixed order. Constructors, initialize, attributeNames,
 * getNonInverseAttributeClasses and getStepLine must all keep that same order.
 */
public class IfcTendonAnchor extends IfcReinforcingElement implements ClassInterface {

	/**
	 * Holds the declared type name of each attribute, not its attribute name, so "IfcLabel"
	 * appears more than once. Index i matches index i of getNonInverseAttributeClasses.
	 */
	private static final String[] attributeNames = { //
			"IfcGloballyUniqueId", //
			"IfcOwnerHistory", //
			"IfcLabel", //
			"IfcText", //
			"IfcLabel", //
			"IfcObjectPlacement", //
			"IfcProductRepresentation", //
			"IfcIdentifier", //
			"IfcLabel", //
			"IfcTendonAnchorTypeEnum" }; //

	/**
	 * Raw parameter list stored by setStepParameter and handed back unchanged by getStepParameter;
	 * no other code in this class reads it.
	 */
	private ArrayList<CloneableObject> objects = null;
	/**
	 * Created on the first addObjectChangeListener call; null means there are no listeners, which
	 * lets fireChangeEvent return at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * the line number in the exchange structure
	 */
	protected int stepLineNumber;

	/**
	 * The only attribute declared in this class (index 9); the other nine fields are inherited and
	 * assigned directly here.
	 */
	protected IfcTendonAnchorTypeEnum PredefinedType;

	/**
	 * Creates an instance with empty attributes
	 */
	public IfcTendonAnchor() {
		// No registerInverses call is needed here because every attribute is still null, so there
		// is no placement or shape to link back to.
		super();
	}

	/**
	 * see {@link #initialize(java.util.ArrayList)}
	 */
	public IfcTendonAnchor(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName,
			IfcText pDescription, IfcLabel pObjectType, IfcObjectPlacement pObjectPlacement,
			IfcProductRepresentation pRepresentation, IfcIdentifier pTag, IfcLabel pSteelGrade,
			IfcTendonAnchorTypeEnum pPredefinedType) {
		GlobalId = pGlobalId;
		OwnerHistory = pOwnerHistory;
		Name = pName;
		Description = pDescription;
		ObjectType = pObjectType;
		ObjectPlacement = pObjectPlacement;
		Representation = pRepresentation;
		Tag = pTag;
		SteelGrade = pSteelGrade;
		PredefinedType = pPredefinedType;
		// Runs only after every field is assigned, because it reads ObjectPlacement and
		// Representation.
		registerInverses();
	}

	/**
	 * Set all attributes
	 */
	public void setParameters(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName,
			IfcText pDescription, IfcLabel pObjectType, IfcObjectPlacement pObjectPlacement,
			IfcProductRepresentation pRepresentation, IfcIdentifier pTag, IfcLabel pSteelGrade,
			IfcTendonAnchorTypeEnum pPredefinedType) {
		GlobalId = pGlobalId;
		OwnerHistory = pOwnerHistory;
		Name = pName;
		Description = pDescription;
		ObjectType = pObjectType;
		ObjectPlacement = pObjectPlacement;
		Representation = pRepresentation;
		Tag = pTag;
		SteelGrade = pSteelGrade;
		PredefinedType = pPredefinedType;
		// registerInverses only adds this object to back-reference sets; it does not remove it
		// from the sets of a placement or representation replaced by this call.
		registerInverses();
	}

	@Override
	final void initialize(ArrayList<CloneableObject> pList) {
		// The list must hold at least ten entries in attribute order: a shorter list throws
		// IndexOutOfBoundsException and a wrongly typed entry throws ClassCastException, while
		// null entries pass the casts and leave the field null.
		GlobalId = (IfcGloballyUniqueId) pList.get(0);
		OwnerHistory = (IfcOwnerHistory) pList.get(1);
		Name = (IfcLabel) pList.get(2);
		Description = (IfcText) pList.get(3);
		ObjectType = (IfcLabel) pList.get(4);
		ObjectPlacement = (IfcObjectPlacement) pList.get(5);
		Representation = (IfcProductRepresentation) pList.get(6);
		Tag = (IfcIdentifier) pList.get(7);
		SteelGrade = (IfcLabel) pList.get(8);
		PredefinedType = (IfcTendonAnchorTypeEnum) pList.get(9);
		registerInverses();
	}

	@Override
	final void destruct() {
		// Listeners are dropped after the superclass cleanup, so later changes to this object
		// notify no one.
		super.destruct();
		listeners = null;
	}

	private void registerInverses() {
        if (ObjectPlacement != null){
            // The back-reference set is created lazily by the first product that points at this
            // placement.
            if (ObjectPlacement.PlacesObject_Inverse == null)
                ObjectPlacement.PlacesObject_Inverse = new SET<>();
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }
        // Only an IfcProductDefinitionShape receives a back-reference; any other kind of product
        // representation is left untouched.
        if (Representation != null && Representation instanceof IfcProductDefinitionShape){
            if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
                ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<>();
            ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
        }
	}

	final String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself rather than a copy, so writing into the result
		// changes it for every instance.
		return attributeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call, so callers may modify it freely.
		return new Class<?>[] { //
				IfcGloballyUniqueId.class, // 
				IfcOwnerHistory.class, // 
				IfcLabel.class, // 
				IfcText.class, // 
				IfcLabel.class, // 
				IfcObjectPlacement.class, // 
				IfcProductRepresentation.class, // 
				IfcIdentifier.class, // 
				IfcLabel.class, // 
				IfcTendonAnchorTypeEnum.class }; // 
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Always returns an empty set, so getStepLine never writes "*" for this class unless a
		// subclass overrides this method.
		HashSet<String> result = new HashSet<String>();
		// names of redefined derived attributes would be added here
		return result;
	}

	public String getStepLine() {
		// With stepLineNumber 42 the line starts as "#42= IFCTENDONANCHOR(".
		String aux = "#" + stepLineNumber + "= ";
		StringBuilder result = new StringBuilder(aux + "IFCTENDONANCHOR(");
		
		// attribute #0 GlobalId of type IfcGloballyUniqueId
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			// getRedefinedDerivedAttributeTypes is called again for every attribute, and each
			// attribute is followed by a comma except the last.
			result.append("*,");
		} else if (GlobalId != null)
			result.append(
					((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else
			result.append("$,");

		// attribute #1 OwnerHistory of type IfcOwnerHistory
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			result.append("*,");
		} else if (OwnerHistory != null)
			result.append(
					((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else
			result.append("$,");

		// attribute #2 Name of type IfcLabel
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			result.append("*,");
		} else if (Name != null)
			result.append(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			result.append("$,");

		// attribute #3 Description of type IfcText
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			result.append("*,");
		} else if (Description != null)
			result.append(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else
			result.append("$,");

		// attribute #4 ObjectType of type IfcLabel
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			result.append("*,");
		} else if (ObjectType != null)
			result.append(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			result.append("$,");

		// attribute #5 ObjectPlacement of type IfcObjectPlacement
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			result.append("*,");
		} else if (ObjectPlacement != null)
			result.append(((RootInterface) ObjectPlacement)
					.getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		else
			result.append("$,");

		// attribute #6 Representation of type IfcProductRepresentation
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			result.append("*,");
		} else if (Representation != null)
			result.append(((RootInterface) Representation)
					.getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		else
			result.append("$,");

		// attribute #7 Tag of type IfcIdentifier
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			result.append("*,");
		} else if (Tag != null)
			result.append(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else
			result.append("$,");

		// attribute #8 SteelGrade of type IfcLabel
		if (getRedefinedDerivedAttributeTypes().contains("SteelGrade")) {
			result.append("*,");
		} else if (SteelGrade != null)
			result.append(((RootInterface) SteelGrade).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			result.append("$,");

		// attribute #9 PredefinedType of type IfcTendonAnchorTypeEnum
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			// The last attribute gets no trailing comma. With only GlobalId set, the output is
			// "#42= IFCTENDONANCHOR(g,$,$,$,$,$,$,$,$,$);", where g is GlobalId's own parameter
			// text.
			result.append("*");
		} else if (PredefinedType != null)
			result.append(
					((RootInterface) PredefinedType).getStepParameter(IfcTendonAnchorTypeEnum.class.isInterface()));
		else
			result.append("$");
		result.append(");");
		return result.toString();
	}

	public String getStepParameter(boolean pInInstanceList) {
		// Other entities refer to this one by "#" plus its line number; the flag is ignored here.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int pStepLineNumber) {
		// Must be set before getStepLine or getStepParameter is used, otherwise both emit "#0".
		stepLineNumber = pStepLineNumber;
	}

	// attribute #9 PredefinedType of type IfcTendonAnchorTypeEnum

	public void setPredefinedType(IfcTendonAnchorTypeEnum pPredefinedType) {
		// Unlike the constructor, setParameters and initialize, this setter notifies listeners
		// after the assignment.
		PredefinedType = pPredefinedType;
		fireChangeEvent();
	}

	public IfcTendonAnchorTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	final AttributeCheckReport checkDemandedAttributes() {
		// GlobalId is the only demanded attribute
		AttributeCheckReport result = new AttributeCheckReport();
		// Only GlobalId is checked, and it counts as present when the field is non-null.
		result.addDemandedAttribute("GlobalId", GlobalId != null);
		return result;
	}

	final void setStepParameter(ArrayList<CloneableObject> pList) {
		objects = pList;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return objects;
	}

	public void addObjectChangeListener(ObjectChangeListener pListener) {
		// A capacity of 1 with load factor 1 keeps the set small for the usual single listener,
		// and adding the same listener twice stores it only once.
		if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1); 
		listeners.add(pListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener pListener) {
		if (listeners == null) return; 
		listeners.remove(pListener);
		// Resets to null once the last listener is gone, so fireChangeEvent again returns early.
		if (listeners.size() == 0) listeners = null;
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null) return;
		// The loop iterates the live HashSet, so a listener must not add or remove listeners from
		// inside ifcModelObjectChange.
		for (Iterator<?> it=listeners.iterator(); it.hasNext();) {
			ObjectChangeListener listener = (ObjectChangeListener)it.next();
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * @return an untyped copy
	 */
	public Object clone() {
		// Each non-null attribute is copied with its own clone; the new instance starts with no
		// listeners and step line number 0.
		IfcTendonAnchor instance = new IfcTendonAnchor();
		if (GlobalId != null) instance.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (OwnerHistory != null) instance.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name != null) instance.setName((IfcLabel) Name.clone());
		if (Description != null) instance.setDescription((IfcText) Description.clone());
		if (ObjectType != null) instance.setObjectType((IfcLabel) ObjectType.clone());
		if (ObjectPlacement != null) instance.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		if (Representation != null) instance.setRepresentation((IfcProductRepresentation) Representation.clone());
		if (Tag != null) instance.setTag((IfcIdentifier) Tag.clone());
		if (SteelGrade != null) instance.setSteelGrade((IfcLabel) SteelGrade.clone());
		if (PredefinedType != null) instance.setPredefinedType((IfcTendonAnchorTypeEnum) PredefinedType.clone());
		return instance;
	}

	/**
	 * @return an untyped shallow copy.
	 */
	public Object shallowCopy() {
		// The copy shares the very same attribute objects, so changes to them are visible through
		// both instances.
		IfcTendonAnchor instance = new IfcTendonAnchor();
		if (GlobalId != null) instance.setGlobalId(GlobalId);
		if (OwnerHistory != null) instance.setOwnerHistory(OwnerHistory);
		if (Name != null) instance.setName(Name);
		if (Description != null) instance.setDescription(Description);
		if (ObjectType != null) instance.setObjectType(ObjectType);
		if (ObjectPlacement != null) instance.setObjectPlacement(ObjectPlacement);
		if (Representation != null) instance.setRepresentation(Representation);
		if (Tag != null) instance.setTag(Tag);
		if (SteelGrade != null) instance.setSteelGrade(SteelGrade);
		if (PredefinedType != null) instance.setPredefinedType(PredefinedType);
		return instance;
	}

	/**
	 * @return "#" + stepLineNumber + " " + className
	 */
	public String toString() {
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
	}

	public String getClassName() {
		// A fixed string, so unlike toString it does not change in subclasses that do not override
		// it.
		return "IfcTendonAnchor";
	}
}
