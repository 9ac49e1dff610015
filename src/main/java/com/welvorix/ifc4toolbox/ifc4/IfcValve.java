/*
 * Models a valve occurrence as a STEP entity with nine attributes: eight are fields of the
 * superclass chain and PredefinedType is held here. The full constructor, setParameters and
 * initialize assign them in schema order, and each then calls linkInverses, which adds this valve
 * to the back-reference set of its placement and, when the representation is a product definition
 * shape, of that shape. initialize assigns them by casting a list of parsed values by position.
 * getStepLine writes the instance back as one STEP line numbered by setStepLineNumber, and
 * getStepParameter gives the #n reference that other lines use. Change listeners live in a lazily
 * created set and are notified through fireChangeEvent.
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
 * Adds only the PredefinedType attribute and the STEP and listener plumbing to what
 * IfcFlowController holds; the other eight attributes are assigned directly as inherited fields.
 */
public class IfcValve extends IfcFlowController implements ClassInterface {

	/**
	 * Each entry is the type name of one attribute, not its name; the attribute names appear only
	 * in the comments. The order must match the indices read in initialize and the classes in
	 * getNonInverseAttributeClasses, running from GlobalId at 0 to PredefinedType at 8.
	 */
	private static final String[] attributeNames = {
		/* GlobalId */ 		"IfcGloballyUniqueId",
		/* OwnerHistory */ 		"IfcOwnerHistory",
		/* Name */ 		"IfcLabel",
		/* Description */ 		"IfcText",
		/* ObjectType */ 		"IfcLabel",
		/* ObjectPlacement */ 		"IfcObjectPlacement",
		/* Representation */ 		"IfcProductRepresentation",
		/* Tag */ 		"IfcIdentifier",
		/* PredefinedType */ 		"IfcValveTypeEnum"
	};

	/**
	 * Raw parsed attribute list stored by setStepParameter and handed back by getStepParameter; no
	 * other method here reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null until the first listener is added and reset to null when the last one is removed, so a
	 * null set means no one is notified.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * STEP instance number written as #n by getStepLine, getStepParameter and toString; it stays 0
	 * until setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	/*	PredefinedType	IfcValveTypeEnum	*/
	protected IfcValveTypeEnum PredefinedType;

	//Constructors
	public IfcValve() {}

	/**
	 * Assigns all nine attributes in schema order, then links inverses, so the placement and shape
	 * list this valve as soon as it is built; the no-argument constructor does no linking.
	 */
	public IfcValve(
		IfcGloballyUniqueId pGlobalId,
		IfcOwnerHistory pOwnerHistory,
		IfcLabel pName,
		IfcText pDescription,
		IfcLabel pObjectType,
		IfcObjectPlacement pObjectPlacement,
		IfcProductRepresentation pRepresentation,
		IfcIdentifier pTag,
		IfcValveTypeEnum pPredefinedType
	) {
		GlobalId = pGlobalId;
		OwnerHistory = pOwnerHistory;
		Name = pName;
		Description = pDescription;
		ObjectType = pObjectType;
		ObjectPlacement = pObjectPlacement;
		Representation = pRepresentation;
		Tag = pTag;
		PredefinedType = pPredefinedType;
		this.linkInverses();
	}

	public void setParameters(
		IfcGloballyUniqueId pGlobalId,
		IfcOwnerHistory pOwnerHistory,
		IfcLabel pName,
		IfcText pDescription,
		IfcLabel pObjectType,
		IfcObjectPlacement pObjectPlacement,
		IfcProductRepresentation pRepresentation,
		IfcIdentifier pTag,
		IfcValveTypeEnum pPredefinedType) {
		{
			GlobalId = pGlobalId;
			OwnerHistory = pOwnerHistory;
			Name = pName;
			Description = pDescription;
			ObjectType = pObjectType;
			ObjectPlacement = pObjectPlacement;
			Representation = pRepresentation;
			Tag = pTag;

			PredefinedType = pPredefinedType;
			// Linking runs only after every field is assigned, so it sees the newly passed
			// placement and representation.
			this.linkInverses();
		}
	}

	/**
	 * Expects at least nine values in attributeNames order; a value of another type fails its cast
	 * with ClassCastException, and a shorter list throws IndexOutOfBoundsException before
	 * linkInverses runs.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attr) {
		GlobalId = (IfcGloballyUniqueId)attr.get(0);
		OwnerHistory = (IfcOwnerHistory)attr.get(1);
		Name = (IfcLabel)attr.get(2);
		Description = (IfcText)attr.get(3);
		ObjectType = (IfcLabel)attr.get(4);
		ObjectPlacement = (IfcObjectPlacement)attr.get(5);
		Representation = (IfcProductRepresentation)attr.get(6);
		Tag = (IfcIdentifier)attr.get(7);
		PredefinedType = (IfcValveTypeEnum)attr.get(8);
		this.linkInverses();
	}

	// registers this object in the inverse relations of the referenced placement and shape
	private void linkInverses() {
		if (ObjectPlacement != null) {
			// The set is created on first use, so a placement shared by several valves collects
			// all of them in one set.
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET<>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse, so any other kind of
		// IfcProductRepresentation is left unlinked.
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<>();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	/**
	 * Lets the superclass release its own state first, then drops the listeners so later changes
	 * notify no one.
	 */
	@Override
	final void destruct() {
		super.destruct();
		this.listeners = null;
	}
	
	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	/**
	 * Builds a new array on each call, parallel to attributeNames: index 5 is the placement class
	 * and index 8 the enum class.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		@SuppressWarnings("rawtypes")
		final Class<?>[] classes = {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcIdentifier.class,
			IfcValveTypeEnum.class
		};
		return classes;
	}


	/**
	 * Returns a fresh empty set, so getStepLine never takes its * branch unless a subclass
	 * overrides this.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() { return new HashSet<String>();	}


	/**
	 * Concatenates one field per attribute in schema order, each followed by a comma except the
	 * last, which closes the list. With stepLineNumber 12 and every attribute null the result is
	 * #12= IFCVALVE($,$,$,$,$,$,$,$,$);
	 */
	@Override
	public String getStepLine() {
		final String COMMA = ",";
		final String DOLLAR = "$";
		final String SEMICOLON = ";";
		final String OPEN = "(";
		final String CLOSE = ")";
		String resultStr = "";
		resultStr += ("#"+stepLineNumber)+"= ";
		resultStr += "IFCVALVE" + OPEN;
		// Each of the nine checks asks for the set again; an attribute named in it is written as *
		// in place of its value.
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			resultStr += "*" + COMMA;
		} else {
			if (GlobalId != null) {
				// A present attribute writes its own STEP form; the flag passed says whether the
				// declared attribute type is an interface, and a null attribute is written as $.
				resultStr += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + COMMA;
			} else {
				resultStr += DOLLAR + COMMA;
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			resultStr += "*" + COMMA;
		} else {
			if (OwnerHistory != null) {
				resultStr += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + COMMA;
			} else {
				resultStr += DOLLAR + COMMA;
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			resultStr += "*" + COMMA;
		} else {
			if (Name != null) {
				resultStr += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + COMMA;
			} else {
				resultStr += DOLLAR + COMMA;
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")) {
			resultStr += "*" + COMMA;
		} else {
			if (Description != null) {
				resultStr += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + COMMA;
			} else {
				resultStr += DOLLAR + COMMA;
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			resultStr += "*" + COMMA;
		} else {
			if (ObjectType != null) {
				resultStr += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + COMMA;
			} else {
				resultStr += DOLLAR + COMMA;
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			resultStr += "*" + COMMA;
		} else {
			if (ObjectPlacement != null) {
				resultStr += ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + COMMA;
			} else {
				resultStr += DOLLAR + COMMA;
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Representation")) {
			resultStr += "*" + COMMA;
		} else {
			if (Representation != null) {
				resultStr += ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + COMMA;
			} else {
				resultStr += DOLLAR + COMMA;
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
			resultStr += "*" + COMMA;
		} else {
			if (Tag != null) {
				resultStr += ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + COMMA;
			} else {
				resultStr += DOLLAR + COMMA;
			}
		}
		// The last attribute ends the parameter list with ) and ; instead of a comma.
		if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			resultStr += "*" + CLOSE + SEMICOLON;
		} else {
			if (PredefinedType != null) {
				resultStr += ((RootInterface)PredefinedType).getStepParameter(IfcValveTypeEnum.class.isInterface()) + CLOSE + SEMICOLON;
			} else {
				resultStr += DOLLAR + CLOSE + SEMICOLON;
			}
		}
		return resultStr;
	}


	/**
	 * Other entities refer to this valve only by its instance number, whatever typedParameter is.
	 */
	@Override
	public String getStepParameter(boolean typedParameter) {
		return "#" + stepLineNumber;
	}


	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}


	@Override
	final void setStepLineNumber(int n) {
		stepLineNumber = n;
	}


	//Getter & Setter

	/*	PredefinedType	IfcValveTypeEnum	*/
	public void setPredefinedType(IfcValveTypeEnum value) { this.PredefinedType = value; fireChangeEvent(); }
	public IfcValveTypeEnum getPredefinedType() { return PredefinedType; }

	/**
	 * Only GlobalId is reported as demanded; the other eight may be null, and getStepLine then
	 * writes $ for them.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> val) { attributes = val; }
	@Override
	final ArrayList<CloneableObject> getStepParameter() { return attributes; }


	// Listener Events

	@Override
	public void addObjectChangeListener(ObjectChangeListener newListener) {
		// Created with capacity 1 and load factor 1.0 for the common single-listener case; adding
		// the same listener twice keeps one entry, since HashSet ignores duplicates.
		if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
		listeners.add(newListener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		// Dropping the emptied set keeps the rule that listeners is null exactly when nobody
		// listens.
		if (listeners.size() == 0) listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	/**
	 * setPredefinedType calls this after assigning, so listeners read the new value. Order of
	 * calls follows HashSet iteration and is unspecified, and a listener that adds or removes
	 * listeners during the call makes the iterator throw ConcurrentModificationException.
	 */
	@Override
	protected void fireChangeEvent() {
		if (listeners == null) return;
		java.util.Iterator<ObjectChangeListener> it = listeners.iterator();
		while(it.hasNext()){
			ObjectChangeListener tmpListener = it.next();
			tmpListener.ifcModelObjectChange(this);
		}
	}


	// Clones and copies

	@Override
	public Object clone() {
		// Deep copy: each non-null attribute is cloned and passed to the copy's setter. The copy
		// has no listeners and no attributes list and keeps stepLineNumber 0, so its toString
		// gives #0 IfcValve.
		IfcValve copy = new IfcValve();
		if (GlobalId != null) {
			copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		}
		if (OwnerHistory != null) {
			copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		}
		if (Name != null) {
			copy.setName((IfcLabel)Name.clone());
		}
		if (Description != null) {
			copy.setDescription((IfcText)Description.clone());
		}
		if (ObjectType != null) {
			copy.setObjectType((IfcLabel)ObjectType.clone());
		}
		if (ObjectPlacement != null) {
			copy.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		}
		if (Representation != null) {
			copy.setRepresentation((IfcProductRepresentation)Representation.clone());
		}
		if (Tag != null) {
			copy.setTag((IfcIdentifier)Tag.clone());
		}
		if (PredefinedType != null) {
			copy.setPredefinedType((IfcValveTypeEnum)PredefinedType.clone());
		}
		return copy;
	}


	/**
	 * Passes each existing reference to the copy's setter without cloning it; null attributes are
	 * skipped and stay null in the fresh instance.
	 */
	@Override
	public Object shallowCopy() {
		IfcValve copy = new IfcValve();
		if (GlobalId != null) {
			copy.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			copy.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			copy.setName(Name);
		}
		if (Description != null) {
			copy.setDescription(Description);
		}
		if (ObjectType != null) {
			copy.setObjectType(ObjectType);
		}
		if (ObjectPlacement != null) {
			copy.setObjectPlacement(ObjectPlacement);
		}
		if (Representation != null) {
			copy.setRepresentation(Representation);
		}
		if (Tag != null) {
			copy.setTag(Tag);
		}
		if (PredefinedType != null) {
			copy.setPredefinedType(PredefinedType);
		}
		return copy;
	}

	@Override
	public String toString() {
		// Uses the runtime simple name, so a subclass instance prints its own class name, while
		// getClassName returns IfcValve.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcValve";
	}

}
