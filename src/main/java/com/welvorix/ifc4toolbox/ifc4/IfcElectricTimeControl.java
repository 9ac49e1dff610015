/*
 * Models one electric time control instance of a STEP model with nine attributes in a fixed order:
 * eight inherited fields plus PredefinedType. Values arrive through the constructor, setParameters
 * or an index-ordered list in initialize, and each path then calls linkInverses to register this
 * object in the inverse sets of its placement and shape representation. getStepLine turns the
 * attributes into one "#n= IFCELECTRICTIMECONTROL(...);" line, using each attribute's own
 * getStepParameter, "$" for null and "*" for redefined derived attributes. Change listeners live
 * in a lazily created set, and setPredefinedType notifies them through fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcElectricTimeControl extends com.welvorix.ifc4toolbox.ifc4.IfcFlowController implements com.welvorix.step.core.ClassInterface  
{
	/**
	 * These are type names, not attribute names. Their order must match the indices read in
	 * initialize(ArrayList) and the classes returned by getNonInverseAttributeClasses().
	 */
	private static final String[]                 ATTRIBUTE_NAMES = {
	                                                "IfcGloballyUniqueId",
	                                                "IfcOwnerHistory",
	                                                "IfcLabel",
	                                                "IfcText",
	                                                "IfcLabel",
	                                                "IfcObjectPlacement",
	                                                "IfcProductRepresentation",
	                                                "IfcIdentifier",
	                                                "IfcElectricTimeControlTypeEnum"};

	/**
	 * Null until setStepParameter stores a list; getStepParameter() returns that same list.
	 */
	private java.util.ArrayList<com.welvorix.step.core.CloneableObject> cloneableAttributes = null;
	/**
	 * Null whenever there are no listeners. It is created on the first add and reset to null when
	 * the last listener is removed, which is why every use checks for null first.
	 */
	private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> changeListeners = null;

    /**
     * Serves both as the "#n" prefix in getStepLine and as the reference that getStepParameter
     * returns; it stays 0 until setStepLineNumber is called.
     */
    protected int                                  stepLineNumber;
    protected IfcElectricTimeControlTypeEnum    PredefinedType;
    public IfcElectricTimeControl() {}
    public IfcElectricTimeControl(
                IfcGloballyUniqueId             GlobalId,
                IfcOwnerHistory                 OwnerHistory,
                IfcLabel                        Name,
                IfcText                         Description,
                IfcLabel                        ObjectType,
                IfcObjectPlacement              ObjectPlacement,
                IfcProductRepresentation        Representation,
                IfcIdentifier                   Tag,
                IfcElectricTimeControlTypeEnum PredefinedType) {
                this.GlobalId = GlobalId;
                this.OwnerHistory = OwnerHistory;
                this.Name = Name;
                this.Description = Description;
                this.ObjectType = ObjectType;
                this.ObjectPlacement = ObjectPlacement;
                this.Representation = Representation;
                this.Tag = Tag;
                this.PredefinedType = PredefinedType;
                // This must run after the assignments, because it reads ObjectPlacement and
                // Representation.
                linkInverses();
    }
    /**
     * Placement and representation objects assigned before this call keep this object in their
     * inverse sets; only the new ones get linked.
     */
    public void setParameters(
                IfcGloballyUniqueId             GlobalId,
                IfcOwnerHistory                 OwnerHistory,
                IfcLabel                        Name,
                IfcText                         Description,
                IfcLabel                        ObjectType,
                IfcObjectPlacement              ObjectPlacement,
                IfcProductRepresentation        Representation,
                IfcIdentifier                   Tag,
                IfcElectricTimeControlTypeEnum PredefinedType) {
                this.GlobalId = GlobalId;
                this.OwnerHistory = OwnerHistory;
                this.Name = Name;
                this.Description = Description;
                this.ObjectType = ObjectType;
                this.ObjectPlacement = ObjectPlacement;
                this.Representation = Representation;
                this.Tag = Tag;
                this.PredefinedType = PredefinedType;
                linkInverses();
    }
	/**
	 * The list needs at least nine elements in ATTRIBUTE_NAMES order. A shorter list throws
	 * IndexOutOfBoundsException, an element of the wrong type throws ClassCastException, and a
	 * null element leaves that attribute null.
	 */
	final void initialize(ArrayList<CloneableObject> attributes) {
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		this.Name = (IfcLabel)attributes.get(2);
		this.Description = (IfcText)attributes.get(3);
		this.ObjectType = (IfcLabel)attributes.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)attributes.get(5);
		this.Representation = (IfcProductRepresentation)attributes.get(6);
		this.Tag = (IfcIdentifier)attributes.get(7);
		this.PredefinedType = (IfcElectricTimeControlTypeEnum)attributes.get(8);
		linkInverses();
	}
	/**
	 * Listeners are dropped after super.destruct() has run.
	 */
	final void destruct() {
		super.destruct();
		changeListeners = null;
	}
	private void linkInverses() {
		// The target's SET is created on demand before this object is added to it.
		if (ObjectPlacement != null) {
			if( ObjectPlacement.PlacesObject_Inverse == null ) {
				ObjectPlacement.PlacesObject_Inverse = new SET();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if (Representation != null) {
			// Other representation kinds get no back-link, because only IfcProductDefinitionShape
			// carries ShapeOfProduct_Inverse.
			if(Representation instanceof IfcProductDefinitionShape) {
				if( ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null ) {
					((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
				}
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
			}
		}
	}
    final String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself, so a caller that writes into it changes it for
		// every instance.
		return ATTRIBUTE_NAMES;
	}
    final Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call, and its order matches ATTRIBUTE_NAMES.
		return new Class<?>[] {
                IfcGloballyUniqueId.class,
                IfcOwnerHistory.class,
                IfcLabel.class,
                IfcText.class,
                IfcLabel.class,
                IfcObjectPlacement.class,
                IfcProductRepresentation.class,
                IfcIdentifier.class,
                IfcElectricTimeControlTypeEnum.class
        };
	}
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Because the set is always empty here, no attribute of this class is written as "*".
		// Subclasses can override this method to name attributes that should be.
		return new HashSet<String>();
	}
	public String getStepLine() {
		// With stepLineNumber 12 and every attribute null, the result is "#12=
		// IFCELECTRICTIMECONTROL($,$,$,$,$,$,$,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCELECTRICTIMECONTROL(");
		// Each attribute check builds a fresh set, so this call runs nine times per line.
		if( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
			stepLine = stepLine.concat("*,");
		} else if (GlobalId != null) {
			// The type flag is true only when the declared attribute type is an interface, so only
			// those values are written wrapped in their type name.
			stepLine = stepLine.concat(
				((com.welvorix.step.core.RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+","
			);
		} else stepLine = stepLine.concat("$,");
		if( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) {
			stepLine = stepLine.concat("*,");
		} else if (OwnerHistory != null) {
			stepLine = stepLine.concat(
				((com.welvorix.step.core.RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+","
			);
		} else stepLine = stepLine.concat("$,");
		if( getRedefinedDerivedAttributeTypes().contains("Name") ) {
			stepLine = stepLine.concat("*,");
		} else if (Name != null) {
			stepLine = stepLine.concat(
				((com.welvorix.step.core.RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+","
			);
		} else stepLine = stepLine.concat("$,");
		if( getRedefinedDerivedAttributeTypes().contains("Description") ) {
			stepLine = stepLine.concat("*,");
		} else if (Description != null) {
			stepLine = stepLine.concat(
				((com.welvorix.step.core.RootInterface)Description).getStepParameter(IfcText.class.isInterface())+","
			);
		} else stepLine = stepLine.concat("$,");
		if( getRedefinedDerivedAttributeTypes().contains("ObjectType") ) {
			stepLine = stepLine.concat("*,");
		} else if (ObjectType != null) {
			stepLine = stepLine.concat(
				((com.welvorix.step.core.RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+","
			);
		} else stepLine = stepLine.concat("$,");
		if( getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") ) {
			stepLine = stepLine.concat("*,");
		} else if (ObjectPlacement != null) {
			stepLine = stepLine.concat(
				((com.welvorix.step.core.RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+","
			);
		} else stepLine = stepLine.concat("$,");
		if( getRedefinedDerivedAttributeTypes().contains("Representation") ) {
			stepLine = stepLine.concat("*,");
		} else if (Representation != null) {
			stepLine = stepLine.concat(
				((com.welvorix.step.core.RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+","
			);
		} else stepLine = stepLine.concat("$,");
		if( getRedefinedDerivedAttributeTypes().contains("Tag") ) {
			stepLine = stepLine.concat("*,");
		} else if (Tag != null) {
			stepLine = stepLine.concat(
				((com.welvorix.step.core.RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+","
			);
		} else stepLine = stepLine.concat("$,");
		if( getRedefinedDerivedAttributeTypes().contains("PredefinedType") ) {
			// The last attribute ends the record with ");" instead of ",".
			stepLine = stepLine.concat("*);");
		} else if (PredefinedType != null) {
			stepLine = stepLine.concat(
				((com.welvorix.step.core.RootInterface)PredefinedType).getStepParameter(IfcElectricTimeControlTypeEnum.class.isInterface())+");"
			);
		} else stepLine = stepLine.concat("$);");
		return stepLine;
	}
	public String getStepParameter(boolean typeFlag) {
		// typeFlag is ignored, because other lines refer to this instance only by its "#n" number.
		return "#" + stepLineNumber;
	}
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
// attribute accessors Getter/Setter for attribute PredefinedType
	public void setPredefinedType(IfcElectricTimeControlTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// Unlike the constructor, setParameters and initialize(ArrayList), which assign without notifying
		// anyone.
		fireChangeEvent();
	}
	public IfcElectricTimeControlTypeEnum getPredefinedType() {
		return PredefinedType;
	}
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		// Only GlobalId is reported as required; the other eight attributes may be null without
		// appearing in the report.
		checkReport.addDemandedAttribute("GlobalId", GlobalId==null?false:true);
		return  checkReport;
	}
// clone correspond methods
	final void setStepParameter(ArrayList<CloneableObject> cloneableAttributes) {
		// The list is stored as given and returned unchanged by getStepParameter().
		this.cloneableAttributes = cloneableAttributes;
	} 
	final ArrayList<CloneableObject> getStepParameter() {
		return cloneableAttributes;
	}

// object change listener handling

	public void addObjectChangeListener(ObjectChangeListener changeListener) {
		// Initial capacity and load factor are both 1. Because this is a set, adding the same
		// listener twice still gives one notification per event.
		if (changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1,1);
		changeListeners.add(changeListener);
	}
	public void removeObjectChangeListener(ObjectChangeListener changeListener) {
		if (changeListeners == null) return;
		changeListeners.remove(changeListener);
		// Resetting to null lets fireChangeEvent return at its first check.
		if (changeListeners.size() == 0) changeListeners = null;
	}
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}
	protected void fireChangeEvent() {
		if (changeListeners == null) return;
		// HashSet gives no fixed notification order. A listener that adds or removes listeners
		// during this loop makes the iterator throw ConcurrentModificationException.
		for (ObjectChangeListener changeListener : changeListeners) {
			changeListener.ifcModelObjectChange(this);
		}
	}
	public Object clone() {
		// Each non-null attribute is cloned and passed through its setter. The clone keeps
		// stepLineNumber 0 and copies no listeners and no cloneableAttributes.
		IfcElectricTimeControl implClone = new IfcElectricTimeControl();
		if (this.GlobalId != null)
			implClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null)
			implClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null)
			implClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null)
			implClone.setDescription((IfcText)this.Description.clone());
		if (this.ObjectType != null)
			implClone.setObjectType((IfcLabel)this.ObjectType.clone());
		if (this.ObjectPlacement != null)
			implClone.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
		if (this.Representation != null)
			implClone.setRepresentation((IfcProductRepresentation)this.Representation.clone());
		if (this.Tag != null)
			implClone.setTag((IfcIdentifier)this.Tag.clone());
		if (this.PredefinedType != null)
			implClone.setPredefinedType((IfcElectricTimeControlTypeEnum)this.PredefinedType.clone());
		return implClone;
	}
	public Object shallowCopy() {
		// The copy shares the same attribute objects as this instance, so changing one of them
		// shows in both.
		IfcElectricTimeControl shallowCopy = new IfcElectricTimeControl();
		if (this.GlobalId != null) 
			shallowCopy.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) 
			shallowCopy.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) 
			shallowCopy.setName(this.Name);
		if (this.Description != null) 
			shallowCopy.setDescription(this.Description);
		if (this.ObjectType != null) 
			shallowCopy.setObjectType(this.ObjectType);
		if (this.ObjectPlacement != null) 
			shallowCopy.setObjectPlacement(this.ObjectPlacement);
		if (this.Representation != null) 
			shallowCopy.setRepresentation(this.Representation);
		if (this.Tag != null) 
			shallowCopy.setTag(this.Tag);
		if (this.PredefinedType != null) 
			shallowCopy.setPredefinedType(this.PredefinedType);
		return shallowCopy;
	}

	// overwritten java.lang.Object functions 
	public String toString() {
		// With line number 12 this gives "#12 IfcElectricTimeControl". getSimpleName reports the
		// runtime class, so a subclass prints its own name here.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

        // implementation of interface ClassInterface
	public String getClassName() {
		// This fixed string does not follow the runtime class, unlike toString.
		return "IfcElectricTimeControl";
	}
}
