/*
 * Models one IFC4 space heater type entity with ten attributes: nine fields declared in
 * superclasses plus PredefinedType, which is declared here. The constructor, setParameters and the
 * positional initialize(ArrayList) each fill all ten and then record this object in the inverse
 * set of every property set it holds. getStepLine writes the entity as one STEP line keyed by
 * stepLineNumber, so setStepLineNumber must run first or the line and every reference to it use 0.
 * In this file, only setPredefinedType notifies change listeners. clone copies each attribute's
 * value, while shallowCopy shares the references.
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

public class IfcSpaceHeaterType extends IfcFlowTerminalType implements ClassInterface {

	public IfcSpaceHeaterType() {
	}

	/**
	 * Assigns fields directly instead of through setters, so no change event fires.
	 */
	public IfcSpaceHeaterType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcSpaceHeaterTypeEnum PredefinedType) {
		super();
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
		addInverseReferences();
	}

	/**
	 * Unlike setPredefinedType, this assigns directly and never calls fireChangeEvent, so
	 * registered listeners are not told of the new values.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcSpaceHeaterTypeEnum PredefinedType) {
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
		addInverseReferences();
	}

	/**
	 * Reads the ten values by position, in the same order as getNonInverseAttributeClasses() and attributeNames. The list
	 * needs at least ten entries, and each must cast to the type in getNonInverseAttributeClasses().
	 */
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> attributes) {
		 GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		 OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		 Name = (IfcLabel) attributes.get(2);
		 Description = (IfcText) attributes.get(3);
		 ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
		 HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get(5);
		 RepresentationMaps = (LIST<IfcRepresentationMap>) attributes.get(6);
		 Tag = (IfcLabel) attributes.get(7);
		 ElementType = (IfcLabel) attributes.get(8);
		 PredefinedType = (IfcSpaceHeaterTypeEnum) attributes.get(9);
		 addInverseReferences();
	}

	/**
	 * Clears listeners after super.destruct(), so no earlier observer is notified by this object again.
	 */
	final void destruct() {
		super.destruct();
		changeListeners = null;
	}

	/**
	 * Registers this type in the DefinesType_Inverse set of each of its property sets, creating
	 * that set when absent. A null HasPropertySets adds nothing. The constructor, setParameters
	 * and initialize(ArrayList) all end by calling this.
	 */
	private void addInverseReferences() {
		if (HasPropertySets == null) {
			return;
		}
		Iterator<IfcPropertySetDefinition> it = HasPropertySets.iterator();
		while (it.hasNext()) {
			IfcPropertySetDefinition item = it.next();
			if (item.DefinesType_Inverse == null) {
				item.DefinesType_Inverse = new SET<IfcTypeObject>();
			}
			item.DefinesType_Inverse.add(this);
		}
	}

	/**
	 * Returns type names rather than attribute names, and gives back the shared static array
	 * itself, so writing into the result changes it for every instance.
	 */
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	/**
	 * Builds a new array on each call; SET and LIST lose their element types here, while
	 * attributeNames keeps them as text.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcSpaceHeaterTypeEnum.class};
	}

	/**
	 * With this empty set, every contains check in getStepLine is false, so each attribute is
	 * written as its value or as $.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}


/**
 * Each attribute appends its text and a comma, and the last one closes with ");". For example,
 * with stepLineNumber 12 and only GlobalId (text g) and PredefinedType RADIATOR set, the result is
 * "#12= IFCSPACEHEATERTYPE(g,$,$,$,$,$,$,$,$,.RADIATOR.);".
 */
public String getStepLine() {
		String stepline="#" + stepLineNumber + "= ";
		stepline += "IFCSPACEHEATERTYPE(";

			if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
				stepline += "*,";
			} else if (this.GlobalId != null) {
						// typed is true only when the declared type is an interface; concrete
						// classes such as IfcSpaceHeaterTypeEnum get false, so they are written
						// without a type wrapper.
						Boolean typed = IfcGloballyUniqueId.class.isInterface();
						stepline += this.GlobalId.getStepParameter(typed)+",";
			} else {
				stepline += "$,";
			}
			if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
				stepline += "*,";
			} else if (this.OwnerHistory != null) {
						Boolean typed = IfcOwnerHistory.class.isInterface();
						stepline += this.OwnerHistory.getStepParameter(typed)+",";
			} else {
				stepline += "$,";
			}
			if (getRedefinedDerivedAttributeTypes().contains("Name")) {
				stepline += "*,";
			} else if (this.Name != null) {
						Boolean typed = IfcLabel.class.isInterface();
						stepline += this.Name.getStepParameter(typed)+",";
			} else {
				stepline += "$,";
			}
			if (getRedefinedDerivedAttributeTypes().contains("Description")) {
				stepline += "*,";
			} else if (this.Description != null) {
						Boolean typed = IfcText.class.isInterface();
						stepline += this.Description.getStepParameter(typed)+",";
			} else {
				stepline += "$,";
			}
			if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
				stepline += "*,";
			} else if (this.ApplicableOccurrence != null) {
						Boolean typed = IfcIdentifier.class.isInterface();
						stepline += this.ApplicableOccurrence.getStepParameter(typed)+",";
			} else {
				stepline += "$,";
			}
			if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
				stepline += "*,";
			} else if (this.HasPropertySets != null) {
						// For the collections, the flag comes from the element type and is passed
						// to the SET or LIST to apply to its members.
						Boolean typed = IfcPropertySetDefinition.class.isInterface();
						stepline += this.HasPropertySets.getStepParameter(typed)+",";
			} else {
				stepline += "$,";
			}
			if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
				stepline += "*,";
			} else if (this.RepresentationMaps != null) {
						Boolean typed = IfcRepresentationMap.class.isInterface();
						stepline += this.RepresentationMaps.getStepParameter(typed)+",";
			} else {
				stepline += "$,";
			}
			if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
				stepline += "*,";
			} else if (this.Tag != null) {
						Boolean typed = IfcLabel.class.isInterface();
						stepline += this.Tag.getStepParameter(typed)+",";
			} else {
				stepline += "$,";
			}
			if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
				stepline += "*,";
			} else if (this.ElementType != null) {
						Boolean typed = IfcLabel.class.isInterface();
						stepline += this.ElementType.getStepParameter(typed)+",";
			} else {
				stepline += "$,";
			}
			if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
				// The final attribute ends the line with ");" instead of a comma.
				stepline += "*);";
			} else if (this.PredefinedType != null) {
						Boolean typed = IfcSpaceHeaterTypeEnum.class.isInterface();
						stepline += this.PredefinedType.getStepParameter(typed)+");";
			} else {
				stepline += "$);";
			}

		return stepline;
	}

	/**
	 * Ignores typedParameter: other entities always refer to this one as "#n", using the same
	 * number as getStepLine.
	 */
	public String getStepParameter(boolean typedParameter) {
		String stepParameter = "#" + stepLineNumber;
		return stepParameter;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * The event fires after the assignment, so listeners read the new value.
	 */
	public void setPredefinedType(IfcSpaceHeaterTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

	public IfcSpaceHeaterTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	 * Only GlobalId and PredefinedType are checked; each is reported as present when it is
	 * non-null.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("GlobalId", GlobalId != null);
		acr.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return acr;
	}

	/**
	 * Keeps the given list as it is, without calling initialize, so the typed fields are not
	 * filled from it.
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	/**
	 * The set starts with capacity 1 and load factor 1 to stay small. Adding the same listener
	 * twice keeps one entry, because HashSet ignores duplicates.
	 */
	public void addObjectChangeListener(ObjectChangeListener l) {
		if (changeListeners==null) {
			changeListeners = new HashSet<ObjectChangeListener>(1,1);
		}
		changeListeners.add(l);
	}

	/**
	 * Resets the set to null once it is empty, so fireChangeEvent returns at once.
	 */
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if (changeListeners==null) return; 
		changeListeners.remove(l);
		if (changeListeners.size()==0) changeListeners = null;
	}

	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	/**
	 * Listeners are called in HashSet iteration order, which is unspecified.
	 */
	protected void fireChangeEvent() {
		if (changeListeners==null) return; 
		Iterator<ObjectChangeListener> it = changeListeners.iterator();
		while (it.hasNext()) {
			ObjectChangeListener listener = it.next();
			listener.ifcModelObjectChange(this);
		}
	}

/**
 * Copies each non-null attribute by calling its clone() and passing the result to the setter; null
 * attributes stay unset. Listeners, stepLineNumber and the stored parameter list are not carried
 * over, so the copy's line number is 0. The setPredefinedType call fires on the new object, which
 * has no listeners yet.
 */
public Object clone() {
	  IfcSpaceHeaterType clone = new IfcSpaceHeaterType();

		  if (GlobalId != null) {
		    clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		  }

		  if (OwnerHistory != null) {
		    clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		  }

		  if (Name != null) {
		    clone.setName((IfcLabel) Name.clone());
		  }

		  if (Description != null) {
		    clone.setDescription((IfcText) Description.clone());
		  }

		  if (ApplicableOccurrence != null) {
		    clone.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		  }

		  if (HasPropertySets != null) {
		    clone.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
		  }

		  if (RepresentationMaps != null) {
		    clone.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
		  }

		  if (Tag != null) {
		    clone.setTag((IfcLabel) Tag.clone());
		  }

		  if (ElementType != null) {
		    clone.setElementType((IfcLabel) ElementType.clone());
		  }

		  if (PredefinedType != null) {
		    clone.setPredefinedType((IfcSpaceHeaterTypeEnum) PredefinedType.clone());
		  }

	  return clone;
	}

/**
 * Same shape as clone(), but the copy shares each attribute object with this one, so changing a
 * shared attribute changes it in both.
 */
public Object shallowCopy() {
	  IfcSpaceHeaterType shallowCopy = new IfcSpaceHeaterType();

		  if (GlobalId != null) {
		    shallowCopy.setGlobalId(GlobalId);
		  }

		  if (OwnerHistory != null) {
		    shallowCopy.setOwnerHistory(OwnerHistory);
		  }

		  if (Name != null) {
		    shallowCopy.setName(Name);
		  }

		  if (Description != null) {
		    shallowCopy.setDescription(Description);
		  }

		  if (ApplicableOccurrence != null) {
		    shallowCopy.setApplicableOccurrence(ApplicableOccurrence);
		  }

		  if (HasPropertySets != null) {
		    shallowCopy.setHasPropertySets(HasPropertySets);
		  }

		  if (RepresentationMaps != null) {
		    shallowCopy.setRepresentationMaps(RepresentationMaps);
		  }

		  if (Tag != null) {
		    shallowCopy.setTag(Tag);
		  }

		  if (ElementType != null) {
		    shallowCopy.setElementType(ElementType);
		  }

		  if (PredefinedType != null) {
		    shallowCopy.setPredefinedType(PredefinedType);
		  }

	  return shallowCopy;
	}

/**
 * Uses getClass(), so a subclass prints its own simple name, for example "#12 IfcSpaceHeaterType".
 */
public String toString() {
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

public String getClassName() {
	return "IfcSpaceHeaterType";
}

	/**
	 * Same order as getNonInverseAttributeClasses() and initialize(ArrayList); all three must change together.
	 */
	private static final String[] attributeNames={"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel","IfcSpaceHeaterTypeEnum"};

	/**
	 * Raw parameter list held by setStepParameter; it is kept apart from the typed fields.
	 */
	private ArrayList<CloneableObject> attributes = null; 
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Defaults to 0; getStepLine, getStepParameter and toString all read it.
	 */
	protected int stepLineNumber;
	protected IfcSpaceHeaterTypeEnum PredefinedType;
}
