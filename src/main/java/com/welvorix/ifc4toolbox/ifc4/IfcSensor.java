/*
 * Represents a sensor entity with nine attributes: eight inherited fields plus PredefinedType.
 * They can be filled by the constructor, by setParameters or by initialize from a parsed attribute
 * list, and each of these then registers this object in the inverse sets of its placement and
 * representation. getStepLine writes the attributes in the same fixed order as ATTRIBUTE_NAMES and
 * getNonInverseAttributeClasses. The listener set is created lazily, dropped again when it becomes
 * empty, and notified through fireChangeEvent when setPredefinedType runs. clone copies every
 * non-null attribute value, while shallowCopy shares them.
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
 * Diese Klasse entspricht dem Entity "IfcSensor" im IFC-Schema.
 */
public class IfcSensor extends IfcDistributionControlElement implements ClassInterface {

	/**
	 * The order here must match the classes in getNonInverseAttributeClasses(), the list indices read in initialize(list) and the field
	 * order written by getStepLine. The label type appears twice, for Name and for ObjectType.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[] {
		"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", 
		"IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcSensorTypeEnum"
	};

	/**
	 * Raw attribute list stored by setStepParameter and handed back by getStepParameter();
	 * initialize reads its own argument, not this field.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null until the first listener is added, and becomes null again after the last removal,
	 * removeAllObjectChangeListeners or destruct.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Defaults to 0 and is used by getStepLine, getStepParameter and toString.
	 */
	protected int stepLineNumber;
	protected IfcSensorTypeEnum PredefinedType;
	
	public IfcSensor () {
	}

	/**
	 * All fields are assigned before addInverseReferences, because that method reads
	 * ObjectPlacement and Representation.
	 */
	public IfcSensor (IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, 
		IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcSensorTypeEnum PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		addInverseReferences();
		}

	/**
	 * Assigns the fields directly, so unlike setPredefinedType no change event is fired.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, 
		IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcSensorTypeEnum PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		addInverseReferences();
		}

	/**
	 * Indices 0 to 8 follow ATTRIBUTE_NAMES; a shorter list throws IndexOutOfBoundsException, an
	 * entry of the wrong type throws ClassCastException, and a null entry leaves that field null.
	 */
	final void initialize(ArrayList<CloneableObject> attributeList) {
		this.GlobalId = (IfcGloballyUniqueId)attributeList.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attributeList.get(1);
		this.Name = (IfcLabel)attributeList.get(2);
		this.Description = (IfcText)attributeList.get(3);
		this.ObjectType = (IfcLabel)attributeList.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)attributeList.get(5);
		this.Representation = (IfcProductRepresentation)attributeList.get(6);
		this.Tag = (IfcIdentifier)attributeList.get(7);
		this.PredefinedType = (IfcSensorTypeEnum)attributeList.get(8);
		addInverseReferences();
	}

	// Setzt zusaetzlich die registrierten Listener zurueck.
	final void destruct() {
		// The parent is torn down first, and dropping the listeners afterwards means no later
		// change reaches them.
		super.destruct();
		this.listeners = null;
	}

	/** Setzt die inversen Referenzen im IFC Model: dieses IfcProduct wird in
	 * 'PlacesObject_Inverse' des ObjectPlacement und in 'ShapeOfProduct_Inverse'
	 * einer IfcProductDefinitionShape als Representation eingetragen.
	 */
	private void addInverseReferences() {
		// Wichtiger Platz für Handverlesene Referenzen auf dieses IfcProduct (keine Set-Attribute, sondern Attribute, die auf EIN Objekt referenzieren)
		if(this.ObjectPlacement!=null){
			// The inverse set is created on demand the first time a product is placed with this
			// placement.
			if(ObjectPlacement.PlacesObject_Inverse==null)
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse, so other
		// representation types get no back reference.
		if(this.Representation!=null
				&& this.Representation instanceof IfcProductDefinitionShape){
			if( ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse==null)
				((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
		}
	}
	

	/**
	 * Returns the shared static array itself, so writing into it changes it for every instance.
	 */
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	/**
	 * A new array is built on each call, and index i matches ATTRIBUTE_NAMES[i], for example index
	 * 4 is IfcLabel for ObjectType.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] {
			IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, 
			IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcSensorTypeEnum.class
		};
	}

	/**
	 * Gibt alle durch Subklassen redefinierten Attribute als Zeichenfolge (Attributname) zurueck.
	 *
	 * @return Die Namen aller redefinierten Attribute, die initialisiert werden muessen.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The set is empty, so none of the "*" branches in getStepLine fire unless a subclass
		// overrides this; getStepLine calls it nine times and gets a new set each time.
		final HashSet<String> redefined	= new HashSet<String>();

		return	redefined;
	}	

	public String getStepLine () {
		// The step line number stays 0 until setStepLineNumber(int) assigns one.
		String line = "#" + this.stepLineNumber + "= ";

		// Example: with stepLineNumber 12 and only GlobalId set, the result is "#12= IFCSENSOR("
		// plus the GlobalId parameter, then eight "$" and ");".
		line += "IFCSENSOR" + "(";

		if (getRedefinedDerivedAttributeTypes().contains ("GlobalId")) {
			line += "*" + ",";
		} else if (this.GlobalId != null) {
			// The cast requires every attribute value to implement RootInterface, or a
			// ClassCastException is thrown.
			line += ((RootInterface)this.GlobalId).getStepParameter (IfcGloballyUniqueId.class.isInterface ()) + ",";
		} else {
			line += "$" + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains ("OwnerHistory")) {
			line += "*" + ",";
		} else if (this.OwnerHistory != null) {
			line += ((RootInterface)this.OwnerHistory).getStepParameter (IfcOwnerHistory.class.isInterface ()) + ",";
		} else {
			line += "$" + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains ("Name")) {
			line += "*" + ",";
		} else if (this.Name != null) {
			line += ((RootInterface)this.Name).getStepParameter (IfcLabel.class.isInterface ()) + ",";
		} else {
			line += "$" + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains ("Description")) {
			line += "*" + ",";
		} else if (this.Description != null) {
			line += ((RootInterface)this.Description).getStepParameter (IfcText.class.isInterface ()) + ",";
		} else {
			line += "$" + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains ("ObjectType")) {
			line += "*" + ",";
		} else if (this.ObjectType != null) {
			line += ((RootInterface)this.ObjectType).getStepParameter (IfcLabel.class.isInterface ()) + ",";
		} else {
			line += "$" + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains ("ObjectPlacement")) {
			line += "*" + ",";
		} else if (this.ObjectPlacement != null) {
			line += ((RootInterface)this.ObjectPlacement).getStepParameter (IfcObjectPlacement.class.isInterface ()) + ",";
		} else {
			line += "$" + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains ("Representation")) {
			line += "*" + ",";
		} else if (this.Representation != null) {
			line += ((RootInterface)this.Representation).getStepParameter (IfcProductRepresentation.class.isInterface ()) + ",";
		} else {
			line += "$" + ",";
		}

		if (getRedefinedDerivedAttributeTypes().contains ("Tag")) {
			line += "*" + ",";
		} else if (this.Tag != null) {
			line += ((RootInterface)this.Tag).getStepParameter (IfcIdentifier.class.isInterface ()) + ",";
		} else {
			line += "$" + ",";
		}

		// The last attribute closes the line with ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains ("PredefinedType")) {
			line += "*" + ");";
		} else if (this.PredefinedType != null) {
			line += ((RootInterface)this.PredefinedType).getStepParameter (IfcSensorTypeEnum.class.isInterface ()) + ");";
		} else {
			line += "$" + ");";
		}

		return line;
	}

	/**
	 * The embedded flag is ignored, so a reference to this entity is always "#" followed by its
	 * line number.
	 */
	public String getStepParameter (boolean embedded) {
		return "#" + this.stepLineNumber;
	}

	/**
	 * The writer must set this before getStepLine or getStepParameter is used, or both print 0.
	 */
	final void setStepLineNumber (int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public int getStepLineNumber () {
		return this.stepLineNumber;
	}

	/**
	 * Setzt die Datenelemente des Attributes PredefinedType:.
	 */
	public void setPredefinedType(IfcSensorTypeEnum value) {
		// The event fires after the assignment, so listeners read the new value.
		this.PredefinedType = value;
		fireChangeEvent();
	}

	/**
	 * Liefert die Datenelemente des Attributes PredefinedType:.
	 */
	public IfcSensorTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}

	/**
	 * Performs a simple check on the mandatory attributes. Returns a report of 
	 * missing or optional attributes.
	 *
	 * @return The report. May be empty, if all attributes are present, never <code>null</code>.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		// Only GlobalId is checked, so the report holds exactly one demanded entry.
		final AttributeCheckReport	report	= new AttributeCheckReport();

		report.addDemandedAttribute ("GlobalId", this.GlobalId != null);

		return	report;
	}	

	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		// The list is stored by reference, so later changes by the caller show through
		// getStepParameter().
		this.attributeList = attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (this.listeners == null) {
			// Capacity 1 with load factor 1 keeps the set small for the usual case of a single
			// listener.
			this.listeners = new HashSet<ObjectChangeListener>(1, 1f);
		}

		this.listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (this.listeners == null) {
			return;
		}

		this.listeners.remove(listener);

		// Resetting to null lets fireChangeEvent return early through its null check.
		if (this.listeners.size() == 0) {
			this.listeners = null;
		}
	}	

	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}

	protected void fireChangeEvent() {
		if (this.listeners == null) {
			return;
		}

		// The loop runs over the live set, so a listener must not add or remove listeners on this
		// object during the callback, or the iteration fails.
		for (ObjectChangeListener listener : this.listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	public Object clone() {
		// The new object starts with no listeners and stepLineNumber 0, and null attributes stay
		// unset.
		final IfcSensor	clone	= new IfcSensor();

		if (this.GlobalId != null) {
			clone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		}
		if (this.OwnerHistory != null) {
			clone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		}
		if (this.Name != null) {
			clone.setName((IfcLabel)this.Name.clone());
		}
		if (this.Description != null) {
			clone.setDescription((IfcText)this.Description.clone());
		}
		if (this.ObjectType != null) {
			clone.setObjectType((IfcLabel)this.ObjectType.clone());
		}
		if (this.ObjectPlacement != null) {
			clone.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
		}
		if (this.Representation != null) {
			clone.setRepresentation((IfcProductRepresentation)this.Representation.clone());
		}
		if (this.Tag != null) {
			clone.setTag((IfcIdentifier)this.Tag.clone());
		}
		if (this.PredefinedType != null) {
			// This fires a change event on the clone, but the clone has no listeners yet, so
			// nothing is notified.
			clone.setPredefinedType((IfcSensorTypeEnum)this.PredefinedType.clone());
		}

		return	clone;
	}	

	public Object shallowCopy() {
		// Unlike clone, the copy refers to the same attribute objects, so a change to one of them
		// is seen by both instances.
		final IfcSensor	copy	= new IfcSensor();

		if (this.GlobalId != null) {
			copy.setGlobalId(this.GlobalId);
		}
		if (this.OwnerHistory != null) {
			copy.setOwnerHistory(this.OwnerHistory);
		}
		if (this.Name != null) {
			copy.setName(this.Name);
		}
		if (this.Description != null) {
			copy.setDescription(this.Description);
		}
		if (this.ObjectType != null) {
			copy.setObjectType(this.ObjectType);
		}
		if (this.ObjectPlacement != null) {
			copy.setObjectPlacement(this.ObjectPlacement);
		}
		if (this.Representation != null) {
			copy.setRepresentation(this.Representation);
		}
		if (this.Tag != null) {
			copy.setTag(this.Tag);
		}
		if (this.PredefinedType != null) {
			copy.setPredefinedType(this.PredefinedType);
		}

		return	copy;
	}	

	public String toString () {
		// For example "#12 IfcSensor"; getSimpleName gives a subclass's own name.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		// Returns this fixed name even for subclasses, unlike toString.
		return "IfcSensor";
	}

}
