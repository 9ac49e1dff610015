/*
 * Models a valve type as a STEP entity with ten attributes: nine are fields of the superclass
 * chain and PredefinedType is held here. Two of the attributes are collections, a SET of property
 * set definitions and a LIST of representation maps. The full constructor, setParameters and
 * initialize assign the attributes in schema order and then call linkInverses, which adds this
 * type to the DefinesType_Inverse set of each property set it holds. getStepLine writes the
 * instance as one STEP line numbered by setStepLineNumber, and getStepParameter gives the #n
 * reference other lines use. checkDemandedAttributes asks for both GlobalId and PredefinedType,
 * and listeners are notified through fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Declares only PredefinedType and the STEP and listener plumbing; the other nine attributes are
 * inherited fields assigned directly.
 */
public class IfcValveType extends IfcFlowControllerType implements ClassInterface {

	/**
	 * Each entry is a type name in attribute order, from GlobalId at 0 to PredefinedType at 9. It
	 * must stay aligned with initialize and getNonInverseAttributeClasses.
	 */
	private static final String[] attributeNames = {
		/* GlobalId */ 		"IfcGloballyUniqueId",
		/* OwnerHistory */ 		"IfcOwnerHistory",
		/* Name */ 		"IfcLabel",
		/* Description */ 		"IfcText",
		/* ApplicableOccurrence */ 		"IfcIdentifier",
		/* HasPropertySets */ 		"SET<IfcPropertySetDefinition>",
		/* RepresentationMaps */ 		"LIST<IfcRepresentationMap>",
		/* Tag */ 		"IfcLabel",
		/* ElementType */ 		"IfcLabel",
		/* PredefinedType */ 		"IfcValveTypeEnum"
	};

	/**
	 * Holds the list given to setStepParameter so that getStepParameter can return it; getStepLine
	 * does not consult it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null means no listeners; addObjectChangeListener creates the set and
	 * removeObjectChangeListener nulls it again once it is empty.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Instance number used in #n; it is zero until setStepLineNumber assigns it, and it also stays
	 * zero in clones and shallow copies.
	 */
	protected int stepLineNumber;

	/*	PredefinedType	IfcValveTypeEnum	*/
	protected IfcValveTypeEnum PredefinedType;

	//Constructors
	public IfcValveType() {}

	/**
	 * Stores the passed SET and LIST references themselves, so later changes made through those
	 * objects show in this type; linkInverses then walks the property sets.
	 */
	public IfcValveType(
		IfcGloballyUniqueId pGlobalId,
		IfcOwnerHistory pOwnerHistory,
		IfcLabel pName,
		IfcText pDescription,
		IfcIdentifier pApplicableOccurrence,
		SET<IfcPropertySetDefinition> pHasPropertySets,
		LIST<IfcRepresentationMap> pRepresentationMaps,
		IfcLabel pTag,
		IfcLabel pElementType,
		IfcValveTypeEnum pPredefinedType
	) {
		GlobalId = pGlobalId;
		OwnerHistory = pOwnerHistory;
		Name = pName;
		Description = pDescription;
		ApplicableOccurrence = pApplicableOccurrence;
		HasPropertySets = pHasPropertySets;
		RepresentationMaps = pRepresentationMaps;
		Tag = pTag;
		ElementType = pElementType;
		PredefinedType = pPredefinedType;
		this.linkInverses();
	}

	public void setParameters(
		IfcGloballyUniqueId pGlobalId,
		IfcOwnerHistory pOwnerHistory,
		IfcLabel pName,
		IfcText pDescription,
		IfcIdentifier pApplicableOccurrence,
		SET<IfcPropertySetDefinition> pHasPropertySets,
		LIST<IfcRepresentationMap> pRepresentationMaps,
		IfcLabel pTag,
		IfcLabel pElementType,
		IfcValveTypeEnum pPredefinedType) {
		{
			GlobalId = pGlobalId;
			OwnerHistory = pOwnerHistory;
			Name = pName;
			Description = pDescription;
			ApplicableOccurrence = pApplicableOccurrence;
			HasPropertySets = pHasPropertySets;
			RepresentationMaps = pRepresentationMaps;
			Tag = pTag;
			ElementType = pElementType;

			PredefinedType = pPredefinedType;
			// Linking after all assignments means the loop walks the newly passed HasPropertySets.
			this.linkInverses();
		}
	}

	/**
	 * Expects at least ten values. The casts at indices 5 and 6 check only the raw SET and LIST
	 * classes at run time, so a wrong element type surfaces later, for example as a
	 * ClassCastException in the loop in linkInverses.
	 */
	@Override
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> attr) {
		GlobalId = (IfcGloballyUniqueId)attr.get(0);
		OwnerHistory = (IfcOwnerHistory)attr.get(1);
		Name = (IfcLabel)attr.get(2);
		Description = (IfcText)attr.get(3);
		ApplicableOccurrence = (IfcIdentifier)attr.get(4);
		HasPropertySets = (SET<IfcPropertySetDefinition>)attr.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>)attr.get(6);
		Tag = (IfcLabel)attr.get(7);
		ElementType = (IfcLabel)attr.get(8);
		PredefinedType = (IfcValveTypeEnum)attr.get(9);
		this.linkInverses();
	}

	// registers this type in the inverse relation of each of its property sets
	private void linkInverses() {
		// A null set links nothing and an empty set runs the loop zero times; each property set
		// gets its inverse set on first use, so a property set shared by several types lists all
		// of them.
		if (HasPropertySets != null) {
			for (IfcPropertySetDefinition tmp : HasPropertySets) {
				if (tmp.DefinesType_Inverse == null) {
					tmp.DefinesType_Inverse = new SET<>();
				}
				tmp.DefinesType_Inverse.add(this);
			}
		}
	}

	@Override
	final void destruct() {
		super.destruct();
		this.listeners = null;
	}
	
	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// SET.class and LIST.class are raw, so the element types IfcPropertySetDefinition and
		// IfcRepresentationMap are recorded only in the strings of attributeNames.
		@SuppressWarnings("rawtypes")
		final Class<?>[] classes = {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcIdentifier.class,
			SET.class,
			LIST.class,
			IfcLabel.class,
			IfcLabel.class,
			IfcValveTypeEnum.class
		};
		return classes;
	}


	/**
	 * Returns a fresh empty set, so in getStepLine no attribute is written as * unless a subclass
	 * overrides this.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() { return new HashSet<String>();	}


	/**
	 * Writes the ten attributes in schema order, each followed by a comma except the last. With
	 * stepLineNumber 7 and every attribute null the result is #7=
	 * IFCVALVETYPE($,$,$,$,$,$,$,$,$,$);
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
		resultStr += "IFCVALVETYPE" + OPEN;
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			resultStr += "*" + COMMA;
		} else {
			if (GlobalId != null) {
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
		if (this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			resultStr += "*" + COMMA;
		} else {
			if (ApplicableOccurrence != null) {
				resultStr += ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + COMMA;
			} else {
				resultStr += DOLLAR + COMMA;
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			resultStr += "*" + COMMA;
		} else {
			if (HasPropertySets != null) {
				// For the collections the interface flag comes from the element class, not from
				// SET or LIST, and the collection object formats itself.
				resultStr += ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + COMMA;
			} else {
				resultStr += DOLLAR + COMMA;
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			resultStr += "*" + COMMA;
		} else {
			if (RepresentationMaps != null) {
				resultStr += ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + COMMA;
			} else {
				resultStr += DOLLAR + COMMA;
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
			resultStr += "*" + COMMA;
		} else {
			if (Tag != null) {
				resultStr += ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + COMMA;
			} else {
				resultStr += DOLLAR + COMMA;
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			resultStr += "*" + COMMA;
		} else {
			if (ElementType != null) {
				resultStr += ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + COMMA;
			} else {
				resultStr += DOLLAR + COMMA;
			}
		}
		// PredefinedType is the tenth and last attribute, so it closes the list with ) and ; in
		// every branch.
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
	 * References from other lines use only the instance number, whatever typedParameter is.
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
	 * Unlike IfcValve, PredefinedType is demanded here as well; a null value is only reported, and
	 * getStepLine still writes $ for it.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> val) { attributes = val; }
	@Override
	final ArrayList<CloneableObject> getStepParameter() { return attributes; }


	// Listener Events

	@Override
	public void addObjectChangeListener(ObjectChangeListener newListener) {
		// Created with capacity 1 and load factor 1.0 for the single-listener case; a duplicate
		// listener is stored once.
		if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
		listeners.add(newListener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		// Nulling the emptied set lets fireChangeEvent return at once when nobody listens.
		if (listeners.size() == 0) listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	/**
	 * setPredefinedType fires this after it assigns. Listeners must not add or remove listeners
	 * while being notified, or the HashSet iterator throws ConcurrentModificationException.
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
	@SuppressWarnings("unchecked")
	public Object clone() {
		// Each non-null attribute, including the two collections, is replaced by its own clone
		// before being set on the copy; the copy starts with no listeners and instance number 0.
		IfcValveType copy = new IfcValveType();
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
		if (ApplicableOccurrence != null) {
			copy.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		}
		if (HasPropertySets != null) {
			copy.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		}
		if (RepresentationMaps != null) {
			copy.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		}
		if (Tag != null) {
			copy.setTag((IfcLabel)Tag.clone());
		}
		if (ElementType != null) {
			copy.setElementType((IfcLabel)ElementType.clone());
		}
		if (PredefinedType != null) {
			copy.setPredefinedType((IfcValveTypeEnum)PredefinedType.clone());
		}
		return copy;
	}


	@Override
	public Object shallowCopy() {
		// Hands the copy's setters the same objects this type holds, collections included, with no
		// clone call; null attributes are skipped and stay null in the new instance.
		IfcValveType copy = new IfcValveType();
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
		if (ApplicableOccurrence != null) {
			copy.setApplicableOccurrence(ApplicableOccurrence);
		}
		if (HasPropertySets != null) {
			copy.setHasPropertySets(HasPropertySets);
		}
		if (RepresentationMaps != null) {
			copy.setRepresentationMaps(RepresentationMaps);
		}
		if (Tag != null) {
			copy.setTag(Tag);
		}
		if (ElementType != null) {
			copy.setElementType(ElementType);
		}
		if (PredefinedType != null) {
			copy.setPredefinedType(PredefinedType);
		}
		return copy;
	}

	@Override
	public String toString() {
		// Uses the runtime simple name, so a subclass prints its own name, while getClassName
		// returns IfcValveType.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcValveType";
	}

}
