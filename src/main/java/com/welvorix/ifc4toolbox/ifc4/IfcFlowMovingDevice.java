/*
 * Models one flow moving device entity of an IFC4 model with eight attributes inherited from its
 * supertypes, and converts it to and from STEP text. Attributes arrive through the full
 * constructor or through initialize with a parsed list. Both then call linkInverses, so the
 * referenced placement and shape record this object as a back-reference. getStepLine writes the
 * entity as a numbered STEP line using the number from setStepLineNumber, and getStepParameter
 * gives only the #number reference that other lines use. Change listeners are kept in a set that
 * is created on demand and dropped again when it becomes empty or on destruct.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcFlowMovingDevice extends IfcDistributionFlowElement implements ClassInterface {

	/**
	 * Eight type names in STEP attribute order. This order must match getNonInverseAttributeClasses(), the indexes read in
	 * initialize(ArrayList) and the field order written by getStepLine.
	 */
	private final static String[] attributeTypes = new String[] {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier" };

	/**
	 * Raw parameter list stored by setStepParameter and returned unchanged by getStepParameter();
	 * the reference is kept, not copied, and nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null means no listeners: the set is created on the first add and reset to null when the last
	 * listener is removed, by removeAllObjectChangeListeners, or by destruct.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Entity number used for both the #n= line prefix and the #n reference; it stays 0 until
	 * setStepLineNumber is called, and that includes clones and shallow copies.
	 */
	protected int stepLineNumber;

	/**
	 * Assigns all eight attributes in STEP order, any of which may be null, then links inverses;
	 * checkDemandedAttributes reports only GlobalId as demanded.
	 */
	public IfcFlowMovingDevice(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag) {
		this.GlobalId = GlobalId; this.OwnerHistory = OwnerHistory; this.Name = Name; this.Description = Description; this.ObjectType = ObjectType; this.ObjectPlacement = ObjectPlacement; this.Representation = Representation; this.Tag = Tag;
		linkInverses();
	}

	/**
	 * Leaves every attribute null and links nothing; clone and shallowCopy start from here and
	 * fill attributes through the setters.
	 */
	public IfcFlowMovingDevice() {
	}

	@Override
	void initialize(ArrayList<CloneableObject> myAttributes) {
		// Expects at least eight entries in attributeTypes order; a shorter list throws
		// IndexOutOfBoundsException and a wrongly typed entry throws ClassCastException, in both
		// cases leaving the earlier fields already assigned.
		this.GlobalId = (IfcGloballyUniqueId) myAttributes.get(0); this.OwnerHistory = (IfcOwnerHistory) myAttributes.get(1); this.Name = (IfcLabel) myAttributes.get(2); this.Description = (IfcText) myAttributes.get(3); this.ObjectType = (IfcLabel) myAttributes.get(4); this.ObjectPlacement = (IfcObjectPlacement) myAttributes.get(5); this.Representation = (IfcProductRepresentation) myAttributes.get(6); this.Tag = (IfcIdentifier) myAttributes.get(7);
		linkInverses();
	}
	
	@Override
	void destruct() {
		// Parent teardown runs first; clearing listeners afterwards makes fireChangeEvent do
		// nothing from then on.
		super.destruct();
		this.listeners = null;
	}

	/*
	 * Registers this object in the inverse attributes of the objects it references.
	 */
	private void linkInverses() {
		// The placement's back-reference set is created on first use, so the first product linked
		// to a placement allocates it.
		if(this.ObjectPlacement!=null) {
			if(this.ObjectPlacement.PlacesObject_Inverse==null) {
				this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only a representation that is an IfcProductDefinitionShape gets the back-reference; any
		// other IfcProductRepresentation is still written out but is not linked.
		if(this.Representation!=null&&this.Representation instanceof IfcProductDefinitionShape) {
			if(((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse==null) {
				((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		return IfcFlowMovingDevice.attributeTypes;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// Must list the same eight classes in the same order as attributeTypes; IfcLabel appears
		// twice because Name and ObjectType share that type.
		return new Class[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Returns a fresh empty set, so this class writes no attribute as *; getStepLine calls it
		// once per attribute, and only an override in a subclass enables the * branches.
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		// Traced for number 42 with only GlobalId set: #42= IFCFLOWMOVINGDEVICE(, then GlobalId's
		// parameter and a comma, then $,$,$,$,$,$,$); for the seven null attributes. Each
		// attribute becomes * if redefined-derived, its own parameter if set, and $ otherwise.
		String stepLine = new StringBuilder("#").append(stepLineNumber).append("= ").toString();
		
		stepLine = stepLine.concat("IFCFLOWMOVINGDEVICE(");
		
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine = stepLine.concat("*,");
		} else if(this.GlobalId!=null) {
			// The typed flag is true exactly when the declared attribute class is a Java
			// interface, so interface-typed attributes are asked for a typed parameter and all
			// others for a plain one.
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine = stepLine.concat("*,");
		} else if(this.OwnerHistory!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine = stepLine.concat("*,");
		} else if(this.Name!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine = stepLine.concat("*,");
		} else if(this.Description!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepLine = stepLine.concat("*,");
		} else if(this.ObjectType!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			stepLine = stepLine.concat("*,");
		} else if(this.ObjectPlacement!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("Representation")) {
			stepLine = stepLine.concat("*,");
		} else if(this.Representation!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()))).append(",").toString());
		} else {
			stepLine = stepLine.concat("$,");
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
			// Tag is the last attribute, so each branch here closes the entity with ); instead of
			// a trailing comma.
			stepLine = stepLine.concat("*);");
		} else if(this.Tag!=null) {
			stepLine = stepLine.concat(new StringBuilder(String.valueOf(((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()))).append(");").toString());
		} else {
			stepLine = stepLine.concat("$);");
		}

		return stepLine;
	}

	@Override
	public String getStepParameter(boolean typedParameter) {
		// Ignores the flag: an entity is always referenced by its line number, for example #42,
		// and is never inlined.
		return (new StringBuilder("#").append(stepLineNumber)).toString();
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId is demanded; the other seven attributes may be null and are not checked
		// here.
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		return report;
	}

	@Override
	void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Sized for one listener with load factor 1.0; adding the same listener twice keeps a
		// single entry.
		if(listeners==null)
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners==null)
			return;
		listeners.remove(listener);
		// Dropping the empty set restores the rule that null means none, which fireChangeEvent and
		// addObjectChangeListener rely on.
		if(listeners.size()==0)
			listeners=null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if(listeners==null)
			return;
		// Iterates the live set in unspecified order; a listener that adds or removes listeners on
		// this object during its callback may cause ConcurrentModificationException.
		for(ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone() {
		IfcFlowMovingDevice newObject = new IfcFlowMovingDevice();
		// Deep copy: each non-null attribute, placement and representation included, is replaced
		// by its own clone through the setters; the line number, listeners and raw parameter list
		// are not carried over.
		if(this.GlobalId!=null) newObject.setGlobalId((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId) this.GlobalId.clone());
		if(this.OwnerHistory!=null) newObject.setOwnerHistory((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory) this.OwnerHistory.clone());
		if(this.Name!=null) newObject.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel) this.Name.clone());
		if(this.Description!=null) newObject.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText) this.Description.clone());
		if(this.ObjectType!=null) newObject.setObjectType((com.welvorix.ifc4toolbox.ifc4.IfcLabel) this.ObjectType.clone());
		if(this.ObjectPlacement!=null) newObject.setObjectPlacement((com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement) this.ObjectPlacement.clone());
		if(this.Representation!=null) newObject.setRepresentation((com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation) this.Representation.clone());
		if(this.Tag!=null) newObject.setTag((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier) this.Tag.clone());
		return newObject;
	}
	
	@Override
	public Object shallowCopy() {
		IfcFlowMovingDevice newObject = new IfcFlowMovingDevice();
		// Works like clone, except the copy shares every attribute object with this one, so a
		// change to a shared attribute shows through both.
		if(this.GlobalId!=null) newObject.setGlobalId(this.GlobalId);
		if(this.OwnerHistory!=null) newObject.setOwnerHistory(this.OwnerHistory);
		if(this.Name!=null) newObject.setName(this.Name);
		if(this.Description!=null) newObject.setDescription(this.Description);
		if(this.ObjectType!=null) newObject.setObjectType(this.ObjectType);
		if(this.ObjectPlacement!=null) newObject.setObjectPlacement(this.ObjectPlacement);
		if(this.Representation!=null) newObject.setRepresentation(this.Representation);
		if(this.Tag!=null) newObject.setTag(this.Tag);
		return newObject;
	}
	
	@Override
	public String toString() {
		// Uses the runtime class name, so number 42 gives #42 IfcFlowMovingDevice, or the subclass
		// name for a subclass, while getClassName returns the fixed name.
		return (new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName())).toString();
	}
	
	@Override
	public String getClassName() {
		return "IfcFlowMovingDevice";
	}
}
