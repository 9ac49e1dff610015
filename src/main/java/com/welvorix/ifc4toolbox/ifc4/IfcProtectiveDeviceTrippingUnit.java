/*
 * Models one IFC4 protective device tripping unit entity with nine attributes. Eight of them are
 * inherited, and PredefinedType is declared here. The constructor, setParameters and initialize
 * all assign the attributes and then register the object in the back-reference sets of its
 * placement and product shape. getStepLine writes the entity as a STEP line keyed by
 * stepLineNumber, while getStepParameter yields the "#n" reference that other entities embed.
 * Change listeners live in a lazily created set, and setPredefinedType notifies them; clone and
 * shallowCopy build new instances with deep-copied or shared attributes.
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
 * Only PredefinedType, the serialization state and the listeners are declared here; the other
 * eight attributes come from the superclass chain.
 */
public class IfcProtectiveDeviceTrippingUnit extends IfcDistributionControlElement implements ClassInterface {
	/**
	 * Leaves every attribute null and registers no back-references, so a reader must follow with
	 * initialize or setParameters.
	 */
	public IfcProtectiveDeviceTrippingUnit() {
	}
	public IfcProtectiveDeviceTrippingUnit(IfcGloballyUniqueId new_GlobalId,IfcOwnerHistory new_OwnerHistory,IfcLabel new_Name,IfcText new_Description,IfcLabel new_ObjectType,IfcObjectPlacement new_ObjectPlacement,IfcProductRepresentation new_Representation,IfcIdentifier new_Tag,IfcProtectiveDeviceTrippingUnitTypeEnum new_PredefinedType) {
		GlobalId = new_GlobalId;
		OwnerHistory = new_OwnerHistory;
		Name = new_Name;
		Description = new_Description;
		ObjectType = new_ObjectType;
		ObjectPlacement = new_ObjectPlacement;
		Representation = new_Representation;
		Tag = new_Tag;
		PredefinedType = new_PredefinedType;
		// Runs after all nine assignments because it reads ObjectPlacement and Representation.
		updateInverses();
	}
	/**
	 * Overwrites all nine attributes, nulls included, and registers this object with the new
	 * placement and shape without going through fireChangeEvent, so listeners are not told.
	 */
	public void setParameters(IfcGloballyUniqueId new_GlobalId,IfcOwnerHistory new_OwnerHistory,IfcLabel new_Name,IfcText new_Description,IfcLabel new_ObjectType,IfcObjectPlacement new_ObjectPlacement,IfcProductRepresentation new_Representation,IfcIdentifier new_Tag,IfcProtectiveDeviceTrippingUnitTypeEnum new_PredefinedType)  {
		GlobalId = new_GlobalId;
		OwnerHistory = new_OwnerHistory;
		Name = new_Name;
		Description = new_Description;
		ObjectType = new_ObjectType;
		ObjectPlacement = new_ObjectPlacement;
		Representation = new_Representation;
		Tag = new_Tag;
		PredefinedType = new_PredefinedType;
		updateInverses();
	}
	/**
	 * Positions 0 to 8 must follow the order of getNonInverseAttributeClasses; an element of the wrong type
	 * throws ClassCastException. Back-references are registered after all fields are assigned.
	 */
	final void initialize(ArrayList<CloneableObject> attrs) {
		GlobalId = (IfcGloballyUniqueId)attrs.get(0);
		OwnerHistory = (IfcOwnerHistory)attrs.get(1);
		Name = (IfcLabel)attrs.get(2);
		Description = (IfcText)attrs.get(3);
		ObjectType = (IfcLabel)attrs.get(4);
		ObjectPlacement = (IfcObjectPlacement)attrs.get(5);
		Representation = (IfcProductRepresentation)attrs.get(6);
		Tag = (IfcIdentifier)attrs.get(7);
		PredefinedType = (IfcProtectiveDeviceTrippingUnitTypeEnum)attrs.get(8);
		updateInverses();
	}
	/**
	 * The superclass teardown runs first, then the listener set is dropped so no later change
	 * event reaches old listeners.
	 */
	final void destruct() {
		super.destruct();
		listeners = null;
	}
	/**
	 * Adds this object to the inverse set of its placement and, when the representation is a
	 * product definition shape, to that shape's inverse set, creating either set on first use.
	 */
	private void updateInverses() {
		if (ObjectPlacement != null) {
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Other IfcProductRepresentation subtypes carry no ShapeOfProduct inverse here, so they
		// are left untouched.
		if ((Representation != null) && (Representation instanceof IfcProductDefinitionShape)) {
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}
	/**
	 * Returns the shared static array of declared type names, one per attribute in initialize
	 * order, not the attribute names themselves.
	 */
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}
	/**
	 * Builds a fresh array on each call; index i is the class expected at position i of the list
	 * passed to initialize.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[]{ com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,com.welvorix.ifc4toolbox.ifc4.IfcText.class,com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class,com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class,com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,com.welvorix.ifc4toolbox.ifc4.IfcProtectiveDeviceTrippingUnitTypeEnum.class };
	}
	/**
	 * Always empty here, so getStepLine never writes "*" for this class unless a subclass
	 * overrides it; a new set is built for each of the nine lookups.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	/**
	 * Each attribute is written as "*" when redefined as derived, as its own STEP parameter when
	 * set, or as "$" when null. Commas separate the attributes and ");" closes the last one. With
	 * line number 12 and only GlobalId and PredefinedType set, the result is "#12=
	 * IFCPROTECTIVEDEVICETRIPPINGUNIT(g,$,$,$,$,$,$,$,p);", where g and p are their parameters.
	 */
	public String getStepLine() {
		String stepLine = "#"+stepLineNumber+"= ";
		stepLine = stepLine.concat("IFCPROTECTIVEDEVICETRIPPINGUNIT(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (GlobalId != null) {
				// The boolean passed is whether the declared attribute class is an interface, and
				// it arrives as the typedParameter flag of the attribute's getStepParameter.
				stepLine = stepLine.concat(((RootInterface)(GlobalId)).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class.isInterface())+",");
			} else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (OwnerHistory != null) {
				stepLine = stepLine.concat(((RootInterface)(OwnerHistory)).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class.isInterface())+",");
			} else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (Name != null) {
				stepLine = stepLine.concat(((RootInterface)(Name)).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface())+",");
			} else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (Description != null) {
				stepLine = stepLine.concat(((RootInterface)(Description)).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcText.class.isInterface())+",");
			} else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (ObjectType != null) {
				stepLine = stepLine.concat(((RootInterface)(ObjectType)).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface())+",");
			} else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (ObjectPlacement != null) {
				stepLine = stepLine.concat(((RootInterface)(ObjectPlacement)).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class.isInterface())+",");
			} else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (Representation != null) {
				stepLine = stepLine.concat(((RootInterface)(Representation)).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class.isInterface())+",");
			} else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (Tag != null) {
				stepLine = stepLine.concat(((RootInterface)(Tag)).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface())+",");
			} else
			{
				stepLine = stepLine.concat("$,");
			}
		}
		// The last attribute closes the entity with ");" instead of a trailing comma.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			stepLine = stepLine.concat("*);");
		} else {
			if (PredefinedType != null) {
				stepLine = stepLine.concat(((RootInterface)(PredefinedType)).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcProtectiveDeviceTrippingUnitTypeEnum.class.isInterface())+");");
			} else
			{
				stepLine = stepLine.concat("$);");
			}
		}
		return stepLine;
	}
	/**
	 * The flag is ignored, because an entity is always referenced by its line number, for example
	 * "#12".
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#"+stepLineNumber;
	}
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	final void setStepLineNumber(int new_stepLineNumber) {
		stepLineNumber = new_stepLineNumber;
	}
	/**
	 * Unlike setParameters, this setter notifies listeners.
	 */
	public void setPredefinedType(IfcProtectiveDeviceTrippingUnitTypeEnum new_PredefinedType) {
		PredefinedType = new_PredefinedType;
		fireChangeEvent();
	}
	public IfcProtectiveDeviceTrippingUnitTypeEnum getPredefinedType() {
		return PredefinedType;
	}
	/**
	 * GlobalId is the only attribute this check demands, so a null Name or PredefinedType still
	 * passes.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attrReport = new AttributeCheckReport();
		attrReport.addDemandedAttribute("GlobalId",(GlobalId != null));
		return attrReport;
	}
	/**
	 * Only stores the list; initialize does not read it, and clone and shallowCopy do not carry it
	 * over.
	 */
	final void setStepParameter(ArrayList<CloneableObject> new_attributes) {
		attributes = new_attributes;
	}
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// Capacity 1 with load factor 1.0 keeps the common single-listener case small, and the
			// set ignores a duplicate registration.
			listeners = new HashSet<ObjectChangeListener>(1,(float)1.0);
		}
		listeners.add(listener);
	}
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		// Dropping the empty set keeps null as the single "no listeners" state that
		// fireChangeEvent checks.
		if (listeners.size() == 0) listeners = null;
	}
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	protected void fireChangeEvent() {
		if (listeners == null) return;
		// The HashSet iterator is fail-fast, so a listener that adds or removes listeners on this
		// object during its callback triggers ConcurrentModificationException.
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		while( iterator.hasNext() ) {
			ObjectChangeListener listener = iterator.next();
			listener.ifcModelObjectChange(this);
		}
	}
	/**
	 * Deep copy that clones each non-null attribute. Listeners, the attributes list and the step line number
	 * are not carried over, so the copy starts at line number 0.
	 */
	public Object clone() {
		// The setters used below run on a fresh object with no listeners, so setPredefinedType's
		// change event reaches nobody.
		IfcProtectiveDeviceTrippingUnit cl = new IfcProtectiveDeviceTrippingUnit();
		if (GlobalId != null) {
			cl.setGlobalId((IfcGloballyUniqueId)(GlobalId.clone()));
		}
		if (OwnerHistory != null) {
			cl.setOwnerHistory((IfcOwnerHistory)(OwnerHistory.clone()));
		}
		if (Name != null) {
			cl.setName((IfcLabel)(Name.clone()));
		}
		if (Description != null) {
			cl.setDescription((IfcText)(Description.clone()));
		}
		if (ObjectType != null) {
			cl.setObjectType((IfcLabel)(ObjectType.clone()));
		}
		if (ObjectPlacement != null) {
			cl.setObjectPlacement((IfcObjectPlacement)(ObjectPlacement.clone()));
		}
		if (Representation != null) {
			cl.setRepresentation((IfcProductRepresentation)(Representation.clone()));
		}
		if (Tag != null) {
			cl.setTag((IfcIdentifier)(Tag.clone()));
		}
		if (PredefinedType != null) {
			cl.setPredefinedType((IfcProtectiveDeviceTrippingUnitTypeEnum)(PredefinedType.clone()));
		}
		return cl;
	}
	/**
	 * The copy refers to the same attribute objects as this one, so a change to a shared placement
	 * or label is seen by both. Listeners and the step line number are not copied.
	 */
	public Object shallowCopy() {
		IfcProtectiveDeviceTrippingUnit cl = new IfcProtectiveDeviceTrippingUnit();
		if (GlobalId != null) {
			cl.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			cl.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			cl.setName(Name);
		}
		if (Description != null) {
			cl.setDescription(Description);
		}
		if (ObjectType != null) {
			cl.setObjectType(ObjectType);
		}
		if (ObjectPlacement != null) {
			cl.setObjectPlacement(ObjectPlacement);
		}
		if (Representation != null) {
			cl.setRepresentation(Representation);
		}
		if (Tag != null) {
			cl.setTag(Tag);
		}
		if (PredefinedType != null) {
			cl.setPredefinedType(PredefinedType);
		}
		return cl;
	}
	public String toString() {
		// The name comes from the runtime class, so a subclass prints its own simple name, for
		// example "#12 IfcProtectiveDeviceTrippingUnit" here.
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
	}
	/**
	 * Fixed string, unlike toString, so a subclass that does not override it still reports this
	 * name.
	 */
	public String getClassName() {
		return "IfcProtectiveDeviceTrippingUnit";
	}
	/**
	 * Type names in the same order as getNonInverseAttributeClasses; IfcLabel appears twice, for
	 * Name and ObjectType.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[] { "IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcProtectiveDeviceTrippingUnitTypeEnum" };
	protected IfcProtectiveDeviceTrippingUnitTypeEnum PredefinedType;
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null whenever no listener is registered, never an empty set.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Defaults to 0 until setStepLineNumber is called, and getStepLine and getStepParameter print
	 * it as is.
	 */
	protected int stepLineNumber;
}
