/*
 * Models an IFC audio-visual appliance entity with nine STEP attributes: eight inherited fields
 * plus PredefinedType. An object is filled by the argument constructor, setParameters or
 * initialize(list), and each of these then registers the object in the inverse sets of its
 * placement and shape. getStepLine writes the attributes in ATTRIBUTE_NAMES order and refers to
 * this object as "#n", where n comes from setStepLineNumber. Change listeners live in a set that
 * is created on first add and dropped when it becomes empty. clone copies each attribute, while
 * shallowCopy shares them.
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
 * GlobalId, Name, Tag and the other attribute fields except PredefinedType are declared in
 * superclasses and are assigned directly here.
 */
@SuppressWarnings("serial")
public class IfcAudioVisualAppliance extends IfcFlowTerminal implements ClassInterface {

	/**
	 * These are type names, not attribute names, listed in STEP parameter order. IfcLabel appears
	 * twice, once for Name and once for ObjectType. This order must match getNonInverseAttributeClasses(), initialize(list) and
	 * getStepLine.
	 */
	private static final String[] ATTRIBUTE_NAMES =
			{
					"IfcGloballyUniqueId",
					"IfcOwnerHistory",
					"IfcLabel",
					"IfcText",
					"IfcLabel",
					"IfcObjectPlacement",
					"IfcProductRepresentation",
					"IfcIdentifier",
					"IfcAudioVisualApplianceTypeEnum"
			};
	/**
	 * Holds the list passed to setStepParameter; it stays null until that call.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * A null set means no listeners, and fireChangeEvent returns at once in that case.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Defaults to 0 until setStepLineNumber runs, and getStepLine, getStepParameter and toString
	 * all print it.
	 */
	protected int stepLineNumber;
	/**
	 * This is the ninth and last attribute in STEP order, and the only one declared in this class.
	 */
	protected IfcAudioVisualApplianceTypeEnum PredefinedType;

	//Constructors

	public IfcAudioVisualAppliance() {
	}

	/**
	 * Assigns all nine attributes before calling addInverses, because addInverses reads
	 * ObjectPlacement and Representation.
	 */
	public IfcAudioVisualAppliance(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcAudioVisualApplianceTypeEnum PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		addInverses();
	}

	//Setters

	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcAudioVisualApplianceTypeEnum PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		addInverses();
	}

	/**
	 * Positions 0 to 8 follow ATTRIBUTE_NAMES, so index 2 is Name and index 4, the second
	 * IfcLabel, is ObjectType. A list with fewer than nine entries throws
	 * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> attributes) {
		this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		this.Name = (IfcLabel) attributes.get(2);
		this.Description = (IfcText) attributes.get(3);
		this.ObjectType = (IfcLabel) attributes.get(4);
		this.ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		this.Representation = (IfcProductRepresentation) attributes.get(6);
		this.Tag = (IfcIdentifier) attributes.get(7);
		this.PredefinedType = (IfcAudioVisualApplianceTypeEnum) attributes.get(8);
		addInverses();
	}

	/**
	 * Runs the superclass cleanup, then drops the listeners so that later setPredefinedType calls
	 * notify nobody.
	 */
	final void destruct() {
		super.destruct();
		listeners = null;
	}

	/**
	 * Adds this object to the back-reference sets of its placement and shape, creating each set on
	 * first use. A Representation that is not an IfcProductDefinitionShape gets no back-reference.
	 * This runs on every construction, setParameters call and initialize(list) call.
	 */
	private void addInverses() {
		if (ObjectPlacement != null) {
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse =
						new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse =
						new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	//Getters

	final String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself, so a caller that changes it changes it for every
		// instance.
		return ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call, and entry i gives the class for ATTRIBUTE_NAMES[i].
		return new Class[]
				{
						IfcGloballyUniqueId.class,
						IfcOwnerHistory.class,
						IfcLabel.class,
						IfcText.class,
						IfcLabel.class,
						IfcObjectPlacement.class,
						IfcProductRepresentation.class,
						IfcIdentifier.class,
						IfcAudioVisualApplianceTypeEnum.class
				};
	}

	/**
	 * Returns an empty set, so getStepLine here never writes "*". Because the method is protected,
	 * a subclass can override it to name attributes that are written as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	public String getStepLine() {
		// For example, with stepLineNumber 12 and only GlobalId set, the result is "#12=
		// IFCAUDIOVISUALAPPLIANCE(g,$,$,$,$,$,$,$,$);", where g is GlobalId's own step parameter.
		String s = "#" + stepLineNumber + "= ";
		s += "IFCAUDIOVISUALAPPLIANCE" + "(";
		// Each attribute calls getRedefinedDerivedAttributeTypes again, which builds a new set
		// every time.
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			s += "*,";
		} else if (GlobalId != null) {
			// The argument tells the value whether its declared attribute type is an interface.
			s += "" + ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		} else {
			s += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			s += "*,";
		} else if (OwnerHistory != null) {
			s += "" + ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		} else {
			s += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			s += "*,";
		} else if (Name != null) {
			s += "" + ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			s += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")) {
			s += "*,";
		} else if (Description != null) {
			s += "" + ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
		} else {
			s += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			s += "*,";
		} else if (ObjectType != null) {
			s += "" + ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			s += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			s += "*,";
		} else if (ObjectPlacement != null) {
			s += "" + ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		} else {
			s += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Representation")) {
			s += "*,";
		} else if (Representation != null) {
			s += "" + ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
		} else {
			s += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
			s += "*,";
		} else if (Tag != null) {
			s += "" + ((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		} else {
			s += "$,";
		}
		// The last attribute closes the entity with ");" instead of a comma.
		if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			s += "*);";
		} else if (PredefinedType != null) {
			s += "" + ((RootInterface) PredefinedType).getStepParameter(IfcAudioVisualApplianceTypeEnum.class.isInterface()) + ");";
		} else {
			s += "$);";
		}
		return s;
	}

	public String getStepParameter(boolean isInSelectType) {
		// Other entities refer to this one only by its line number, so the flag has no effect
		// here.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int currentLineNumber) {
		stepLineNumber = currentLineNumber;
	}

	/**
	 * Only this setter fires a change event. The constructor, setParameters and initialize(list) do not.
	 */
	public void setPredefinedType(IfcAudioVisualApplianceTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// Fires after the assignment, so listeners see the new value.
		fireChangeEvent();
	}

	public IfcAudioVisualApplianceTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	 * Only GlobalId is recorded as demanded, and every other attribute may be null without being
	 * reported.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acm = new AttributeCheckReport();
		acm.addDemandedAttribute("GlobalId", (GlobalId != null));
		return acm;
	}

	/**
	 * Stores the caller's list itself, and getStepParameter() returns that same list.
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener listener) {
		// A capacity of 1 with load factor 1 keeps the set small, since most objects have few
		// listeners.
		if (listeners == null) {
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		// Setting the empty set back to null restores the no-listener state that fireChangeEvent
		// checks.
		if (listeners.size() == 0) {
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}
		// Listeners are notified in HashSet iteration order, which is unspecified.
		Iterator<?> iter = listeners.iterator();
		while (iter.hasNext()) {
			ObjectChangeListener listener = (ObjectChangeListener) iter.next();
			listener.ifcModelObjectChange(this);
		}
	}

	public Object clone() {
		IfcAudioVisualAppliance retValue = new IfcAudioVisualAppliance();
		if (this.GlobalId != null) {
			retValue.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		}
		if (this.OwnerHistory != null) {
			retValue.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		}
		if (this.Name != null) {
			retValue.setName((IfcLabel) this.Name.clone());
		}
		if (this.Description != null) {
			retValue.setDescription((IfcText) this.Description.clone());
		}
		if (this.ObjectType != null) {
			retValue.setObjectType((IfcLabel) this.ObjectType.clone());
		}
		if (this.ObjectPlacement != null) {
			retValue.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement.clone());
		}
		if (this.Representation != null) {
			retValue.setRepresentation((IfcProductRepresentation) this.Representation.clone());
		}
		if (this.Tag != null) {
			retValue.setTag((IfcIdentifier) this.Tag.clone());
		}
		if (this.PredefinedType != null) {
			retValue.setPredefinedType((IfcAudioVisualApplianceTypeEnum) this.PredefinedType.clone());
		}
		return retValue;
	}

	/**
	 * The copy shares the same attribute objects as this one, so a change made through an
	 * attribute object shows in both.
	 */
	public Object shallowCopy() {
		IfcAudioVisualAppliance retValue = new IfcAudioVisualAppliance();
		if (this.GlobalId != null) {
			retValue.setGlobalId(this.GlobalId);
		}
		if (this.OwnerHistory != null) {
			retValue.setOwnerHistory(this.OwnerHistory);
		}
		if (this.Name != null) {
			retValue.setName(this.Name);
		}
		if (this.Description != null) {
			retValue.setDescription(this.Description);
		}
		if (this.ObjectType != null) {
			retValue.setObjectType(this.ObjectType);
		}
		if (this.ObjectPlacement != null) {
			retValue.setObjectPlacement(this.ObjectPlacement);
		}
		if (this.Representation != null) {
			retValue.setRepresentation(this.Representation);
		}
		if (this.Tag != null) {
			retValue.setTag(this.Tag);
		}
		if (this.PredefinedType != null) {
			retValue.setPredefinedType(this.PredefinedType);
		}
		return retValue;
	}

	public String toString() {
		// Prints, for example, "#12 IfcAudioVisualAppliance". getSimpleName uses the runtime
		// class, so a subclass prints its own name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		// Returns a fixed name whatever the runtime class, unlike toString.
		return "IfcAudioVisualAppliance";
	}
}
