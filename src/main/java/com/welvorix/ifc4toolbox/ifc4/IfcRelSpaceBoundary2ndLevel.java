/*
 * Represents a second-level space boundary relationship that can be filled from parsed STEP
 * parameters, kept linked to the objects it points at, written back as a STEP line, watched for
 * changes and copied. The constructor, setParameters and initialize all assign the eleven
 * attributes in one fixed order and then call linkInverses, which adds this object to the inverse
 * sets of the related space, building element, parent boundary and corresponding boundary.
 * setCorrespondingBoundary and destruct undo the corresponding-boundary link, so both sides of
 * that relation stay in step. stepLineNumber must be assigned through setStepLineNumber before
 * getStepLine or getStepParameter are used, otherwise both write "#0".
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
 * Attribute order is fixed across ATTRIBUTE_NAMES, getNonInverseAttributeClasses, initialize and
 * getStepLine. Index 0 is GlobalId and index 10 is CorrespondingBoundary, so reordering one of
 * them breaks the others.
 */
public class IfcRelSpaceBoundary2ndLevel extends IfcRelSpaceBoundary1stLevel implements ClassInterface {
	/**
	 * Holds the declared type name of each attribute, not the attribute name, indexed the same way
	 * as initialize; getNonInverseAttributeTypes hands this shared array out directly.
	 */
	private static final String ATTRIBUTE_NAMES[] = { "IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcSpaceBoundarySelect","IfcElement","IfcConnectionGeometry","IfcPhysicalOrVirtualEnum","IfcInternalOrExternalEnum","IfcRelSpaceBoundary1stLevel","IfcRelSpaceBoundary2ndLevel" };
	/**
	 * Raw parameter list stored by setStepParameter and returned unchanged by getStepParameter;
	 * nothing in this class reads it otherwise.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily on the first listener and reset to null when the last one is removed, so null
	 * means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Set only while clone is copying CorrespondingBoundary; a recursive clone call that reaches
	 * this object again returns the half-built copy instead of recursing forever.
	 */
	private IfcRelSpaceBoundary2ndLevel cloneInProgress = null;

	protected int stepLineNumber;
	protected IfcRelSpaceBoundary2ndLevel CorrespondingBoundary;
	/**
	 * Boundaries whose CorrespondingBoundary is this object; filled by their linkInverses or
	 * setCorrespondingBoundary, and null until the first one registers.
	 */
	protected SET<IfcRelSpaceBoundary2ndLevel> Corresponds_Inverse;

	public IfcRelSpaceBoundary2ndLevel() {
	}
	/**
	 * Assigns every attribute directly and links inverses, but fires no change event because no
	 * listener can be attached yet.
	 */
	public IfcRelSpaceBoundary2ndLevel(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcSpaceBoundarySelect pRelatingSpace, IfcElement pRelatedBuildingElement, IfcConnectionGeometry pConnectionGeometry, IfcPhysicalOrVirtualEnum pPhysicalOrVirtualBoundary, IfcInternalOrExternalEnum pInternalOrExternalBoundary, IfcRelSpaceBoundary1stLevel pParentBoundary, IfcRelSpaceBoundary2ndLevel pCorrespondingBoundary) {
		this.GlobalId = pGlobalId;
		this.OwnerHistory = pOwnerHistory;
		this.Name = pName;
		this.Description = pDescription;
		this.RelatingSpace = pRelatingSpace;
		this.RelatedBuildingElement = pRelatedBuildingElement;
		this.ConnectionGeometry = pConnectionGeometry;
		this.PhysicalOrVirtualBoundary = pPhysicalOrVirtualBoundary;
		this.InternalOrExternalBoundary = pInternalOrExternalBoundary;
		this.ParentBoundary = pParentBoundary;
		this.CorrespondingBoundary = pCorrespondingBoundary;
		this.linkInverses();
	}
	/**
	 * Replaces all eleven attributes and registers this object with the newly referenced objects;
	 * no change event is fired.
	 */
	public void setParameters(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcSpaceBoundarySelect pRelatingSpace, IfcElement pRelatedBuildingElement, IfcConnectionGeometry pConnectionGeometry, IfcPhysicalOrVirtualEnum pPhysicalOrVirtualBoundary, IfcInternalOrExternalEnum pInternalOrExternalBoundary, IfcRelSpaceBoundary1stLevel pParentBoundary, IfcRelSpaceBoundary2ndLevel pCorrespondingBoundary) {
		this.GlobalId = pGlobalId;
		this.OwnerHistory = pOwnerHistory;
		this.Name = pName;
		this.Description = pDescription;
		this.RelatingSpace = pRelatingSpace;
		this.RelatedBuildingElement = pRelatedBuildingElement;
		this.ConnectionGeometry = pConnectionGeometry;
		this.PhysicalOrVirtualBoundary = pPhysicalOrVirtualBoundary;
		this.InternalOrExternalBoundary = pInternalOrExternalBoundary;
		this.ParentBoundary = pParentBoundary;
		this.CorrespondingBoundary = pCorrespondingBoundary;
		this.linkInverses();
	}

	/**
	 * Index k of pAttributes must hold attribute k in the documented order and be of that type or
	 * null, or the cast fails with a ClassCastException; fewer than eleven entries throws
	 * IndexOutOfBoundsException.
	 */
	final void initialize(ArrayList<CloneableObject> pAttributes) {
		GlobalId = (IfcGloballyUniqueId) pAttributes.get(0);
		OwnerHistory = (IfcOwnerHistory) pAttributes.get(1);
		Name = (IfcLabel) pAttributes.get(2);
		Description = (IfcText) pAttributes.get(3);
		RelatingSpace = (IfcSpaceBoundarySelect) pAttributes.get(4);
		RelatedBuildingElement = (IfcElement) pAttributes.get(5);
		ConnectionGeometry = (IfcConnectionGeometry) pAttributes.get(6);
		PhysicalOrVirtualBoundary = (IfcPhysicalOrVirtualEnum) pAttributes.get(7);
		InternalOrExternalBoundary = (IfcInternalOrExternalEnum) pAttributes.get(8);
		ParentBoundary = (IfcRelSpaceBoundary1stLevel) pAttributes.get(9);
		CorrespondingBoundary = (IfcRelSpaceBoundary2ndLevel) pAttributes.get(10);
		this.linkInverses();
	}

	final void destruct() {
		super.destruct();
		// Removes this object from the corresponding boundary's inverse set so that boundary no
		// longer lists a destroyed relation.
		if (CorrespondingBoundary != null && CorrespondingBoundary.Corresponds_Inverse != null) CorrespondingBoundary.Corresponds_Inverse.remove(this);
		listeners = null;
		Corresponds_Inverse = null;
	}

	// registers this boundary in the inverse sets of the referenced objects
	private void linkInverses() {
		// Only the two spatial types tested here get a BoundedBy entry; any other RelatingSpace
		// value is stored but not back-linked.
		if (RelatingSpace != null) {
			if (RelatingSpace instanceof IfcExternalSpatialElement) {
				// Each inverse set is created on first use, since the target's field starts out
				// null.
				if (((IfcExternalSpatialElement) RelatingSpace).BoundedBy_Inverse == null) ((IfcExternalSpatialElement) RelatingSpace).BoundedBy_Inverse = new SET<IfcRelSpaceBoundary>();
				((IfcExternalSpatialElement) RelatingSpace).BoundedBy_Inverse.add(this);
			} else if (RelatingSpace instanceof IfcSpace) {
				if (((IfcSpace) RelatingSpace).BoundedBy_Inverse == null) ((IfcSpace) RelatingSpace).BoundedBy_Inverse = new SET<IfcRelSpaceBoundary>();
				((IfcSpace) RelatingSpace).BoundedBy_Inverse.add(this);
			}
		}
		if (RelatedBuildingElement != null) {
			if (RelatedBuildingElement.ProvidesBoundaries_Inverse == null) RelatedBuildingElement.ProvidesBoundaries_Inverse = new SET<IfcRelSpaceBoundary>();
			RelatedBuildingElement.ProvidesBoundaries_Inverse.add(this);
		}
		if (ParentBoundary != null) {
			if (ParentBoundary.InnerBoundaries_Inverse == null) ParentBoundary.InnerBoundaries_Inverse = new SET<IfcRelSpaceBoundary1stLevel>();
			ParentBoundary.InnerBoundaries_Inverse.add(this);
		}
		if (CorrespondingBoundary != null) {
			if (CorrespondingBoundary.Corresponds_Inverse == null) CorrespondingBoundary.Corresponds_Inverse = new SET<IfcRelSpaceBoundary2ndLevel>();
			CorrespondingBoundary.Corresponds_Inverse.add(this);
		}
	}

	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcSpaceBoundarySelect.class, IfcElement.class, IfcConnectionGeometry.class, IfcPhysicalOrVirtualEnum.class, IfcInternalOrExternalEnum.class, IfcRelSpaceBoundary1stLevel.class, IfcRelSpaceBoundary2ndLevel.class };
	}

	/**
	 * Always empty here, so no attribute is written as "*"; getStepLine calls it again for every
	 * attribute, so an override takes effect on each check.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	/**
	 * Builds one STEP record: each attribute is "*" when listed as redefined, "$" when null, or
	 * its own step parameter. With stepLineNumber 42 and every attribute null the result is "#42=
	 * IFCRELSPACEBOUNDARY2NDLEVEL($,$,$,$,$,$,$,$,$,$,$);".
	 */
	public String getStepLine() {
		String s = "#" + stepLineNumber + "= ";
		s += "IFCRELSPACEBOUNDARY2NDLEVEL(";
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) s += "*,";
		else if (GlobalId != null) s += GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		else s += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) s += "*,";
		else if (OwnerHistory != null) s += OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		else s += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Name")) s += "*,";
		else if (Name != null) s += Name.getStepParameter(IfcLabel.class.isInterface()) + ",";
		else s += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Description")) s += "*,";
		else if (Description != null) s += Description.getStepParameter(IfcText.class.isInterface()) + ",";
		else s += "$,";
		// Select and enum attributes are cast to RootInterface to reach getStepParameter; the flag
		// passed is whether the declared attribute type is a Java interface.
		if (getRedefinedDerivedAttributeTypes().contains("RelatingSpace")) s += "*,";
		else if (RelatingSpace != null) s += ((RootInterface) RelatingSpace).getStepParameter(IfcSpaceBoundarySelect.class.isInterface()) + ",";
		else s += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("RelatedBuildingElement")) s += "*,";
		else if (RelatedBuildingElement != null) s += RelatedBuildingElement.getStepParameter(IfcElement.class.isInterface()) + ",";
		else s += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("ConnectionGeometry")) s += "*,";
		else if (ConnectionGeometry != null) s += ConnectionGeometry.getStepParameter(IfcConnectionGeometry.class.isInterface()) + ",";
		else s += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("PhysicalOrVirtualBoundary")) s += "*,";
		else if (PhysicalOrVirtualBoundary != null) s += ((RootInterface) PhysicalOrVirtualBoundary).getStepParameter(IfcPhysicalOrVirtualEnum.class.isInterface()) + ",";
		else s += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("InternalOrExternalBoundary")) s += "*,";
		else if (InternalOrExternalBoundary != null) s += ((RootInterface) InternalOrExternalBoundary).getStepParameter(IfcInternalOrExternalEnum.class.isInterface()) + ",";
		else s += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("ParentBoundary")) s += "*,";
		else if (ParentBoundary != null) s += ParentBoundary.getStepParameter(IfcRelSpaceBoundary1stLevel.class.isInterface()) + ",";
		else s += "$,";
		// The last attribute closes the record with ");" instead of a trailing comma.
		if (getRedefinedDerivedAttributeTypes().contains("CorrespondingBoundary")) s += "*);";
		else if (CorrespondingBoundary != null) s += CorrespondingBoundary.getStepParameter(IfcRelSpaceBoundary2ndLevel.class.isInterface()) + ");";
		else s += "$);";
		return s;
	}

	/**
	 * Another record refers to this one only by its line number, so the flag is ignored.
	 */
	public String getStepParameter(boolean pAsSuperParameter) {
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int pStepLineNumber) {
		stepLineNumber = pStepLineNumber;
	}

	public SET<IfcRelSpaceBoundary2ndLevel> getCorresponds_Inverse() {
		// Hands out a new SET built from the inverse set rather than the field itself; null means
		// no boundary has ever registered.
		if (Corresponds_Inverse != null) return new SET<IfcRelSpaceBoundary2ndLevel>(Corresponds_Inverse);
		return null;
	}

	/**
	 * Unlinks from the old target before linking to the new one. Setting the same target again
	 * removes then re-adds this object, and passing null only clears the link; listeners are
	 * notified in every case.
	 */
	public void setCorrespondingBoundary(IfcRelSpaceBoundary2ndLevel pCorrespondingBoundary) {
		if (CorrespondingBoundary != null) {
			if (CorrespondingBoundary.Corresponds_Inverse != null) CorrespondingBoundary.Corresponds_Inverse.remove(this);
		}
		CorrespondingBoundary = pCorrespondingBoundary;
		if (CorrespondingBoundary != null) {
			if (CorrespondingBoundary.Corresponds_Inverse == null) CorrespondingBoundary.Corresponds_Inverse = new SET<IfcRelSpaceBoundary2ndLevel>();
			CorrespondingBoundary.Corresponds_Inverse.add(this);
		}
		fireChangeEvent();
	}

	public IfcRelSpaceBoundary2ndLevel getCorrespondingBoundary() {
		return CorrespondingBoundary;
	}

	/**
	 * Reports the five attributes that must be non-null; Name, Description, OwnerHistory,
	 * ConnectionGeometry, ParentBoundary and CorrespondingBoundary are optional.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", (GlobalId != null));
		report.addDemandedAttribute("RelatingSpace", (RelatingSpace != null));
		report.addDemandedAttribute("RelatedBuildingElement", (RelatedBuildingElement != null));
		report.addDemandedAttribute("PhysicalOrVirtualBoundary", (PhysicalOrVirtualBoundary != null));
		report.addDemandedAttribute("InternalOrExternalBoundary", (InternalOrExternalBoundary != null));
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> pAttributes) {
		attributes = pAttributes;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener pListener) {
		// Initial capacity 1 with load factor 1 keeps the set small, since most objects have at
		// most one listener; adding the same listener twice has no effect.
		if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(pListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener pListener) {
		if (listeners == null) return;
		listeners.remove(pListener);
		// Dropping the empty set keeps the rule that null means no listeners, which
		// fireChangeEvent relies on to return early.
		if (listeners.size() == 0) listeners = null;
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null) return;
		// Iterates over a snapshot so a listener may add or remove listeners during notification
		// without a ConcurrentModificationException.
		for (ObjectChangeListener l: new ArrayList<ObjectChangeListener>(listeners)) l.ifcModelObjectChange(this);
	}

	/**
	 * Deep-copies every non-null attribute through its clone. For two boundaries A and B that name
	 * each other, A.clone sets A's guard to A', clones B, B clones A and gets A' back, so B'
	 * points at A' and A' then points at B'.
	 */
	public Object clone() {
		if (cloneInProgress != null) return cloneInProgress;
		IfcRelSpaceBoundary2ndLevel clone = new IfcRelSpaceBoundary2ndLevel();
		if (this.GlobalId != null) clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (this.OwnerHistory != null) clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (this.Name != null) clone.setName((IfcLabel) Name.clone());
		if (this.Description != null) clone.setDescription((IfcText) Description.clone());
		if (this.RelatingSpace != null) clone.setRelatingSpace((IfcSpaceBoundarySelect) RelatingSpace.clone());
		if (this.RelatedBuildingElement != null) clone.setRelatedBuildingElement((IfcElement) RelatedBuildingElement.clone());
		if (this.ConnectionGeometry != null) clone.setConnectionGeometry((IfcConnectionGeometry) ConnectionGeometry.clone());
		if (this.PhysicalOrVirtualBoundary != null) clone.setPhysicalOrVirtualBoundary((IfcPhysicalOrVirtualEnum) PhysicalOrVirtualBoundary.clone());
		if (this.InternalOrExternalBoundary != null) clone.setInternalOrExternalBoundary((IfcInternalOrExternalEnum) InternalOrExternalBoundary.clone());
		if (this.ParentBoundary != null) clone.setParentBoundary((IfcRelSpaceBoundary1stLevel) ParentBoundary.clone());
		if (this.CorrespondingBoundary != null) {
			cloneInProgress = clone;
			try {
				clone.setCorrespondingBoundary((IfcRelSpaceBoundary2ndLevel) CorrespondingBoundary.clone());
			} finally {
				cloneInProgress = null;
			}
		}
		return clone;
	}

	/**
	 * Copies references rather than values, so the copy shares attributes with this object;
	 * through setCorrespondingBoundary it also joins the same Corresponds_Inverse set as the
	 * original.
	 */
	public Object shallowCopy() {
		IfcRelSpaceBoundary2ndLevel clone = new IfcRelSpaceBoundary2ndLevel();
		if (this.GlobalId != null) clone.setGlobalId(GlobalId);
		if (this.OwnerHistory != null) clone.setOwnerHistory(OwnerHistory);
		if (this.Name != null) clone.setName(Name);
		if (this.Description != null) clone.setDescription(Description);
		if (this.RelatingSpace != null) clone.setRelatingSpace(RelatingSpace);
		if (this.RelatedBuildingElement != null) clone.setRelatedBuildingElement(RelatedBuildingElement);
		if (this.ConnectionGeometry != null) clone.setConnectionGeometry(ConnectionGeometry);
		if (this.PhysicalOrVirtualBoundary != null) clone.setPhysicalOrVirtualBoundary(PhysicalOrVirtualBoundary);
		if (this.InternalOrExternalBoundary != null) clone.setInternalOrExternalBoundary(InternalOrExternalBoundary);
		if (this.ParentBoundary != null) clone.setParentBoundary(ParentBoundary);
		if (this.CorrespondingBoundary != null) clone.setCorrespondingBoundary(CorrespondingBoundary);
		return clone;
	}
	
	public String toString() {
		// Uses the runtime class name, so an instance numbered 42 prints "#42
		// IfcRelSpaceBoundary2ndLevel", and a subclass prints its own name.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcRelSpaceBoundary2ndLevel";
	}
}
