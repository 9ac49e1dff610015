/*
 * Models an IFC 4 geographic element type entity with ten attributes: the nine inherited ones plus
 * PredefinedType. The fields are filled by a constructor, setParameters or initialize(ArrayList),
 * and getStepLine() writes them as one STEP data line. Each fill path then calls updateInverses(),
 * which walks HasPropertySets and adds this type to every definition's DefinesType_Inverse set.
 * One fixed attribute order is shared by ATTRIBUTE_NAMES, getNonInverseAttributeClasses(),
 * initialize(ArrayList), getStepLine() and both copy methods. Registered listeners hear about
 * setPredefinedType calls. Here PredefinedType is a demanded attribute alongside GlobalId.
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
import java.util.Iterator;

/**
 * IFC 4 entity class
 */

public class IfcGeographicElementType extends IfcElementType implements ClassInterface {

	/**
	 * The entries are type names in attribute order, ten in all. They must stay parallel to getNonInverseAttributeClasses()
	 * and to the indices read in initialize(ArrayList).
	 */
	private static final String[]  ATTRIBUTE_NAMES = new String[] {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
		"IfcGeographicElementTypeEnum"
	};
	
	/**
	 * Holds the list passed to setStepParameter(ArrayList) so that getStepParameter() can return
	 * it; it is separate from the list read by initialize(ArrayList).
	 */
	private ArrayList<CloneableObject>		attributes = null;
	/**
	 * Stays null until a listener is added and goes back to null once the last one is removed.
	 */
	private HashSet<ObjectChangeListener>	changeListeners = null;

	/**
	 * The "#n" number used when writing this type; it is 0 until setStepLineNumber(int) assigns
	 * one.
	 */
	protected int						stepLineNumber;
	/**
	 * Demanded by checkDemandedAttributes(), yet the constructors and setParameters accept null,
	 * and getStepLine() then writes it as "$".
	 */
	protected IfcGeographicElementTypeEnum		PredefinedType;

	/* Constructors */

	public IfcGeographicElementType() {
		// Starts with all ten attributes null and no inverse links.
		super();
	}

	public IfcGeographicElementType(
			IfcGloballyUniqueId						GlobalId,
			IfcOwnerHistory							OwnerHistory, 
			IfcLabel								Name, 
			IfcText									Description, 
			IfcIdentifier							ApplicableOccurrence, 
			SET<IfcPropertySetDefinition>			HasPropertySets, 
			LIST<IfcRepresentationMap>				RepresentationMaps, 
			IfcLabel								Tag, 
			IfcLabel								ElementType, 
			IfcGeographicElementTypeEnum				PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		this.PredefinedType = PredefinedType;
		// Runs last so it sees the HasPropertySets just assigned. The collection object itself is
		// stored, so elements added to it later get no back-link unless updateInverses() runs
		// again.
		updateInverses();
	}

	public void setParameters(
			IfcGloballyUniqueId						GlobalId,
			IfcOwnerHistory							OwnerHistory, 
			IfcLabel								Name, 
			IfcText									Description, 
			IfcIdentifier							ApplicableOccurrence, 
			SET<IfcPropertySetDefinition>			HasPropertySets, 
			LIST<IfcRepresentationMap>				RepresentationMaps, 
			IfcLabel								Tag, 
			IfcLabel								ElementType, 
			IfcGeographicElementTypeEnum				PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		this.PredefinedType = PredefinedType;
		// Each call adds this type again to the inverse sets of the given property set definitions
		// and removes it from none.
		updateInverses();
	}

	/* Internal functions */

	final void initialize(
			ArrayList<CloneableObject> attributes
	) {
		// The list must hold at least ten entries, in the order of getNonInverseAttributeClasses(). Fields are assigned
		// directly, so no change event fires.
		this.GlobalId = ((IfcGloballyUniqueId)attributes.get(0));
		this.OwnerHistory = ((IfcOwnerHistory)attributes.get(1));
		this.Name = ((IfcLabel)attributes.get(2));
		this.Description = ((IfcText)attributes.get(3));
		this.ApplicableOccurrence = ((IfcIdentifier)attributes.get(4));
		// The casts to SET and LIST are unchecked: at run time only the raw class is tested. A
		// collection holding elements of another type passes here and fails only when an element
		// is read as IfcPropertySetDefinition or IfcRepresentationMap.
		this.HasPropertySets = ((SET<IfcPropertySetDefinition>)attributes.get(5));
		this.RepresentationMaps = ((LIST<IfcRepresentationMap>)attributes.get(6));
		this.Tag = ((IfcLabel)attributes.get(7));
		this.ElementType = ((IfcLabel)attributes.get(8));
		this.PredefinedType = ((IfcGeographicElementTypeEnum)attributes.get(9));
		updateInverses();
	}

	final void destruct() {
		// Parent teardown runs before the listeners are dropped.
		super.destruct();
		this.changeListeners = null;
	}

	/**
	 * Only HasPropertySets gets back-links; RepresentationMaps and the other attributes add none.
	 * Each definition's DefinesType_Inverse is created on first use, and an empty or null
	 * HasPropertySets adds nothing.
	 */
	private void updateInverses() {
		if (HasPropertySets != null) {
			Iterator<IfcPropertySetDefinition> iterator = HasPropertySets.iterator();
			while (iterator.hasNext()) {
				IfcPropertySetDefinition listElement = iterator.next();
				if (listElement.DefinesType_Inverse == null) {
					listElement.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				listElement.DefinesType_Inverse.add(this);
			}
		}
	}

	final String[] getNonInverseAttributeTypes() {
		return IfcGeographicElementType.ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses(
	) {
		// SET and LIST appear as raw classes, so their element types show up only in the text of
		// ATTRIBUTE_NAMES. A new array is built on every call.
		return new Class<?>[] {
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcIdentifier.class,
				SET.class,
				LIST.class,
				IfcLabel.class,
				IfcLabel.class,
				IfcGeographicElementTypeEnum.class
		};
	}

	/**
	 * Empty, so no attribute of this class is written as "*"; a subclass can override it. It is
	 * built anew on each call and queried once per attribute.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> derivedTypes = new HashSet<String>();

		return derivedTypes;
	}

	/**
	 * Example: stepLineNumber 7 with only GlobalId and PredefinedType set gives "#7=
	 * IFCGEOGRAPHICELEMENTTYPE(", the GlobalId parameter and a comma, eight "$," entries, then the
	 * PredefinedType parameter and ");".
	 */
	public String getStepLine() {
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCGEOGRAPHICELEMENTTYPE(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) { line = line.concat("*,"); }
		else if (GlobalId != null) {
			line = line.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) { line = line.concat("*,"); }
		else if (OwnerHistory != null) {
			line = line.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) { line = line.concat("*,"); }
		else if (Name != null) {
			line = line.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) { line = line.concat("*,"); }
		else if (Description != null) {
			line = line.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) { line = line.concat("*,"); }
		else if (ApplicableOccurrence != null) {
			line = line.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) { line = line.concat("*,"); }
		else if (HasPropertySets != null) {
			// For the two collections, the embedded flag comes from the element type's
			// isInterface(), not from SET or LIST.
			line = line.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) { line = line.concat("*,"); }
		else if (RepresentationMaps != null) {
			line = line.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) { line = line.concat("*,"); }
		else if (Tag != null) {
			line = line.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) { line = line.concat("*,"); }
		else if (ElementType != null) {
			line = line.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+ ",");
		} else {
			line = line.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) { line = line.concat("*);"); }
		else if (PredefinedType != null) {
			line = line.concat(((RootInterface)PredefinedType).getStepParameter(IfcGeographicElementTypeEnum.class.isInterface()) + ");");
		} else {
			line = line.concat("$);");
		}
		return line;
	}

	/**
	 * Returns only the reference, whatever the flag; other entities' lines embed it to point at
	 * this type.
	 */
	public String getStepParameter(boolean embedded) {
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int lineNumber) {
		stepLineNumber = lineNumber;
	}

	public void setPredefinedType(
		IfcGeographicElementTypeEnum PredefinedType
	) {
		this.PredefinedType = PredefinedType;
		// Fires after the field is set, so a listener that reads getPredefinedType() sees the new
		// value.
		fireChangeEvent();
	}

	public IfcGeographicElementTypeEnum getPredefinedType(
	) {
		return PredefinedType;
	}

	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Each check adds one entry to the report; both GlobalId and PredefinedType must be
		// non-null for both entries to pass.
		report.addDemandedAttribute("GlobalId", (GlobalId != null));
		report.addDemandedAttribute("PredefinedType", (PredefinedType != null));
		return report;
	}

	final void setStepParameter(
			ArrayList<CloneableObject> attributes
	) {
		this.attributes = attributes;
	}

	final ArrayList<CloneableObject> getStepParameter(
	) {
		return this.attributes;
	}

	/* Change Listeners */

	public void addObjectChangeListener(
			ObjectChangeListener listener
	) {
		if (changeListeners == null) {
			// Capacity 1 with load factor 1 fits the common single listener; a repeated add keeps
			// one entry.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		changeListeners.add(listener);
	}

	public void removeObjectChangeListener(
			ObjectChangeListener listener
	) {
		if (changeListeners == null) {
			return;
		}
		changeListeners.remove(listener);
		if (changeListeners.size() == 0) {
			// Going back to null keeps the no-listener test in fireChangeEvent() a single null
			// check.
			changeListeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	protected void fireChangeEvent() {
		if (changeListeners == null) {
			return;
		}
		// Calls each listener once with this object, in HashSet order. A listener that changes
		// this listener set during the call makes the iterator throw
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> iterator = changeListeners.iterator();
		while (iterator.hasNext()) {
			ObjectChangeListener listener = iterator.next();
			listener.ifcModelObjectChange(this);
		}
	}

	/* Cloneable */

	public Object clone() {
		// Each non-null attribute, including the HasPropertySets and RepresentationMaps
		// collections, is replaced by its own clone(); null ones stay null. The copy receives its
		// attributes through the setters, starts with line number 0 and carries none of this
		// object's listeners.
		IfcGeographicElementType copy = new IfcGeographicElementType();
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
			copy.setPredefinedType((IfcGeographicElementTypeEnum)PredefinedType.clone());
		}
		return copy;
	}

	public Object shallowCopy() {
		// Shares every attribute object with this type, collections included, so an element added
		// to HasPropertySets through one is seen by the other.
		IfcGeographicElementType copy = new IfcGeographicElementType();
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

	public String toString() {
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcGeographicElementType";
	}

}
