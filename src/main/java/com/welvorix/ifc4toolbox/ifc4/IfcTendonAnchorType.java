/*
 * Models an IFC tendon anchor type as ten attribute fields that can be filled three ways: by the
 * full constructor, by setParameters, or by initialize from a parsed attribute list. Each of these
 * three also adds this object to the DefinesType inverse of every property set it holds.
 * getStepLine writes the attributes as one STEP record, with "$" for null values, and other
 * records point to it through its line reference. Change listeners sit in a lazily created set
 * that is dropped again when it empties or on destruct. clone copies every attribute value, while
 * shallowCopy shares them.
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
 * IFC type object for tendon anchors. Its ten attributes keep one fixed STEP order, shared by the
 * constructor, initialize, attributeTypeNames, getNonInverseAttributeClasses and getStepLine.
 */
public class IfcTendonAnchorType
    extends IfcReinforcingElementType
    implements ClassInterface {

	/**
	 * Leaves every attribute null and links nothing; clone and shallowCopy start from here and
	 * fill the attributes through setters.
	 */
	public IfcTendonAnchorType() { }

  public IfcTendonAnchorType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, 
			SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, 
			IfcTendonAnchorTypeEnum PredefinedType) {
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
		// Must run after HasPropertySets is assigned, because it walks that collection to add this
		// object to each set's inverse.
		linkPropertySets();
  }

	/**
	 * Assigns the fields directly, the same way the constructor does, so no change event is fired
	 * here.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, 
			SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, 
			IfcTendonAnchorTypeEnum PredefinedType) {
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
		linkPropertySets();
  }

  /**
   * Position i matches attrList index i in initialize and the class at index i in
   * getNonInverseAttributeClasses.
   */
  private static final String[] attributeTypeNames = {
					"IfcGloballyUniqueId",
					"IfcOwnerHistory",
					"IfcLabel",
					"IfcText",
					"IfcIdentifier",
					"SET<IfcPropertySetDefinition>",
					"LIST<IfcRepresentationMap>",
					"IfcLabel",
					"IfcLabel",
					"IfcTendonAnchorTypeEnum"
  };

	/**
	 * Needs at least ten entries in STEP order; a shorter list throws IndexOutOfBoundsException,
	 * and a wrongly typed entry throws ClassCastException. The SET and LIST casts are raw, so
	 * their elements are not checked.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	final void initialize(ArrayList<CloneableObject> attrList) {
		GlobalId = (IfcGloballyUniqueId) attrList.get(0);
		OwnerHistory = (IfcOwnerHistory) attrList.get(1);
		Name = (IfcLabel) attrList.get(2);
		Description = (IfcText) attrList.get(3);
		ApplicableOccurrence = (IfcIdentifier) attrList.get(4);
		HasPropertySets = (SET) attrList.get(5);
		RepresentationMaps = (LIST) attrList.get(6);
		Tag = (IfcLabel) attrList.get(7);
		ElementType = (IfcLabel) attrList.get(8);
		PredefinedType = (IfcTendonAnchorTypeEnum) attrList.get(9);
		linkPropertySets();
  }

	@Override
	final void destruct() {
		super.destruct();
		
		// Runs after the superclass teardown and discards all listeners, so later changes notify
		// no one.
		objectChangeListeners = null;
	}

  // registers this type in the DefinesType inverse of each of its property sets
  private void linkPropertySets() {
		// With no property sets there is nothing to link, so a null collection is allowed.
		if (HasPropertySets == null) { return; }
    for (IfcPropertySetDefinition o : HasPropertySets) {
    	// The inverse set is created on first use, so property sets that no type refers to keep it
    	// null.
    	if (o.DefinesType_Inverse == null) { o.DefinesType_Inverse = new SET<IfcTypeObject>(); }
    	o.DefinesType_Inverse.add(this);
    }
  }

  /**
   * Every call returns the same static array, so a change made by one caller is seen for every
   * instance.
   */
  @Override
  final String[] getNonInverseAttributeTypes() { return attributeTypeNames; }

	@SuppressWarnings("rawtypes")
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call; SET and LIST appear here as raw classes, and their
		// element types exist only in attributeTypeNames.
		Class[] classes = {
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcIdentifier.class,
				SET.class,
				LIST.class,
				IfcLabel.class,
				IfcLabel.class,
				IfcTendonAnchorTypeEnum.class
		};
		return classes;
	}

	/**
	 * Always empty, so each contains check in getStepLine is false and "*" is never written for
	 * this type.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> arr = new HashSet<>();
		return arr;
	}

  public String getStepLine() {
    // With stepLineNumber 12 and all attributes null, the result is "#12=
    // IFCTENDONANCHORTYPE($,$,$,$,$,$,$,$,$,$);".
    String line = "#" + stepLineNumber + "= " +  "IFCTENDONANCHORTYPE" + "(";
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) { line += "*,";
				} else {
		if (GlobalId != null) {
			// The flag passed is isInterface of the attribute's declared type, so typed output is
			// asked for only when that type is an interface.
			line += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) { line += "*,";
				} else {
		if (OwnerHistory != null) {
			line += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) { line += "*,";
				} else {
		if (Name != null) {
			line += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) { line += "*,";
				} else {
		if (Description != null) {
			line += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		}
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) { line += "*,";
				} else {
		if (ApplicableOccurrence != null) {
			line += ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		}
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) { line += "*,";
		} else {
		if (HasPropertySets != null) {
			// For the collection, the element class IfcPropertySetDefinition decides the flag, not
			// SET itself.
			line += ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		}
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) { line += "*,";
		} else {
		if (RepresentationMaps != null) {
			line += ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) { line += "*,";
				} else {
		if (Tag != null) {
			line += ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		}
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) { line += "*,";
				} else {
		if (ElementType != null) {
			line += ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		}
		// The last attribute closes the record with ");" where the earlier ones end in ",".
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) { line += "*);";
		} else {
		if (PredefinedType != null) {
			// IfcTendonAnchorTypeEnum is a class, so the flag is false; a COUPLER value is written
			// as ".COUPLER.".
			line += ((RootInterface)PredefinedType).getStepParameter(IfcTendonAnchorTypeEnum.class.isInterface()) + ");";
		} else {
			line += "$);";
		}
		}
    return line;
  }

	/**
	 * Other records refer to this object only by its line reference, such as "#12", whatever typedParameter
	 * is.
	 */
	public String getStepParameter(boolean typedParameter) {
    // Stays "#0" until setStepLineNumber is called.
    return "#" + stepLineNumber;
  }

  /**
   * Used both as the record's own number in getStepLine and as the reference that other records
   * write.
   */
  protected int stepLineNumber;
  public int getStepLineNumber() { return stepLineNumber; }
  final void setStepLineNumber(int stepLineNumber) { this.stepLineNumber = stepLineNumber; }

	protected IfcTendonAnchorTypeEnum PredefinedType; // IfcTendonAnchorTypeEnum
	public void setPredefinedType(IfcTendonAnchorTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// Fires after the assignment, so listeners already read the new value.
		fireChangeEvent();
	}
	public IfcTendonAnchorTypeEnum getPredefinedType() {
		return PredefinedType;
	}


  @SuppressWarnings("unchecked")
  final AttributeCheckReport checkDemandedAttributes() {
    // Only GlobalId and PredefinedType are demanded here; the other eight attributes may stay
    // null.
    AttributeCheckReport report = new AttributeCheckReport();
    report.addDemandedAttribute("GlobalId", GlobalId != null);
    report.addDemandedAttribute("PredefinedType", PredefinedType != null);
    return report;
  }

  /**
   * Holds whatever list setStepParameter stores; nothing in this class reads it.
   */
  private ArrayList<CloneableObject> attributeList = null;
  final void setStepParameter(ArrayList<CloneableObject> attrList) { attributeList = attrList; }
  final ArrayList<CloneableObject> getStepParameter() { return attributeList; }
	
	/**
	 * Null means there are no listeners; fireChangeEvent checks for this instead of an empty set.
	 */
	private HashSet<ObjectChangeListener> objectChangeListeners = null;
	
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (objectChangeListeners == null) {
			// Sized for a single listener, the common case.
			objectChangeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		objectChangeListeners.add(listener);		
	}
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (objectChangeListeners == null) { return; }
		objectChangeListeners.remove(listener);
		// Going back to null once the last listener is gone lets fireChangeEvent return early.
		if (objectChangeListeners.size() == 0) {
			objectChangeListeners = null;
		}
	}
	public void removeAllObjectChangeListeners() {
		objectChangeListeners = null;
	}
	
	protected void fireChangeEvent() {
		if (objectChangeListeners == null) { return; }
		// HashSet iteration order is undefined, and a listener that adds or removes listeners from
		// inside its callback makes the loop throw ConcurrentModificationException.
		for (ObjectChangeListener l : objectChangeListeners) {
			l.ifcModelObjectChange(this);
		}
	}

	
	/**
	 * Clones each non-null attribute value into a new object; stepLineNumber, listeners and
	 * attributeList are not copied.
	 */
	public Object clone() {
		IfcTendonAnchorType cpy = new IfcTendonAnchorType();
		if (GlobalId != null) {
			cpy.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		if (OwnerHistory != null) {
			cpy.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		if (Name != null) {
			cpy.setName((IfcLabel) Name.clone());
		}
		if (Description != null) {
			cpy.setDescription((IfcText) Description.clone());
		}
		if (ApplicableOccurrence != null) {
			cpy.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		}
		if (HasPropertySets != null) {
			cpy.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
		}
		if (RepresentationMaps != null) {
			cpy.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
		}
		if (Tag != null) {
			cpy.setTag((IfcLabel) Tag.clone());
		}
		if (ElementType != null) {
			cpy.setElementType((IfcLabel) ElementType.clone());
		}
		if (PredefinedType != null) {
			// The copy has no listeners yet, so the event fired by this setter reaches no one.
			cpy.setPredefinedType((IfcTendonAnchorTypeEnum) PredefinedType.clone());
		}
		return cpy;
	}

	/**
	 * The copy refers to the very same attribute objects, so changing the inside of a shared value
	 * shows up in both.
	 */
	public Object shallowCopy() {
		IfcTendonAnchorType cpy = new IfcTendonAnchorType();
		if (GlobalId != null) {
			cpy.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			cpy.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			cpy.setName(Name);
		}
		if (Description != null) {
			cpy.setDescription(Description);
		}
		if (ApplicableOccurrence != null) {
			cpy.setApplicableOccurrence(ApplicableOccurrence);
		}
		if (HasPropertySets != null) {
			cpy.setHasPropertySets(HasPropertySets);
		}
		if (RepresentationMaps != null) {
			cpy.setRepresentationMaps(RepresentationMaps);
		}
		if (Tag != null) {
			cpy.setTag(Tag);
		}
		if (ElementType != null) {
			cpy.setElementType(ElementType);
		}
		if (PredefinedType != null) {
			cpy.setPredefinedType(PredefinedType);
		}
		return cpy;
	}

	public String toString() {
		// With stepLineNumber 12 this gives "#12 IfcTendonAnchorType"; a subclass would show its
		// own simple name.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName() {
		// A fixed string, so a subclass still reports this name unless it overrides the method.
		return "IfcTendonAnchorType";
	}

}
