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
 * Occurrence of a boiler. The nine EXPRESS attributes keep one fixed order (GlobalId …
 * PredefinedType) across ATTRIBUTE_TYPES, getNonInverseAttributeClasses(), initialize(ArrayList), the constructor and getStepLine; a
 * reordering in one place must be made in all of them.
 */
public class IfcBoiler extends IfcEnergyConversionDevice implements ClassInterface {
	/** list of IFC attribute type strings */
	private static final String[] ATTRIBUTE_TYPES = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcBoilerTypeEnum"};
		
	//EXPRESS ATTRIBUTES

	protected IfcBoilerTypeEnum PredefinedType;

	/** stores the STEP-Express attribute values of the super classes hierarchy of this class */
	private ArrayList<CloneableObject> attributes = null;

	/** list of listeners to notify when a IFC-Object changes */
	private HashSet<ObjectChangeListener> listeners = null;
	
	//STEP-LINE

	/** the line number within a STEP-FILE where this element was loaded from */
	protected int stepLineNumber;
	
	/** Constructor for an empty class object */
	public IfcBoiler() {
	}

	/**
	 * Constructor to create a new IfcBoiler object.
	 * 
	 * @param GlobalId	GlobalId
	 * @param OwnerHistory	OwnerHistory
	 * @param Name	Name
	 * @param Description	Description
	 * @param ObjectType	ObjectType
	 * @param ObjectPlacement	ObjectPlacement
	 * @param Representation	Representation
	 * @param Tag	Tag
	 * @param PredefinedType	PredefinedType
	 */
	public IfcBoiler(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcBoilerTypeEnum PredefinedType) {
		// Fields are assigned directly rather than through setters, so no change event fires.
		// linkInverses runs last because it reads ObjectPlacement and Representation.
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
	 * Sets the parameters of this boiler.
	 * 
	 * @param GlobalId	GlobalId
	 * @param OwnerHistory	OwnerHistory
	 * @param Name	Name
	 * @param Description	Description
	 * @param ObjectType	ObjectType
	 * @param ObjectPlacement	ObjectPlacement
	 * @param Representation	Representation
	 * @param Tag	Tag
	 * @param PredefinedType	PredefinedType
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcBoilerTypeEnum PredefinedType) {
		// Like the constructor, this assigns fields directly and fires no change event; only
		// setPredefinedType notifies listeners.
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
	 * The list is read by position 0..8 in ATTRIBUTE_TYPES order. Fewer than nine items throws
	 * IndexOutOfBoundsException, and an item of the wrong type throws ClassCastException. Null
	 * items leave the field null.
	 */
	final void initialize(ArrayList<CloneableObject> parameters) {
		GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		Name = (IfcLabel)parameters.get(2);
		Description = (IfcText)parameters.get(3);
		ObjectType = (IfcLabel)parameters.get(4);
		ObjectPlacement = (IfcObjectPlacement)parameters.get(5);
		Representation = (IfcProductRepresentation)parameters.get(6);
		Tag = (IfcIdentifier)parameters.get(7);
		PredefinedType = (IfcBoilerTypeEnum)parameters.get(8);
		linkInverses();
	}

	final void destruct() {
		super.destruct();
		// The listener set is private to this class, so it is cleared here after super.destruct().
		listeners = null;
	}

	private void linkInverses() {
		//attributes
		//links ObjectPlacement with SET PlacesObject_Inverse
		if (ObjectPlacement != null) {
			// The inverse set is created on first use, so it stays null on a placement that places
			// no product.
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			// Registers this boiler on the placement so the placement can reach the products it
			// places.
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		//links Representation with SET ShapeOfProduct_Inverse
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse; any other
			// representation type gets no back link.
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	/**
	 * returns the EXPRESS Attribute types of this IFC-Object
	 * 
	 * @return String[]	the EXPRESS Attribute types of this elements IFC-Object
	 */
	final String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself, so a caller writing into it changes it for every
		// IfcBoiler.
		return ATTRIBUTE_TYPES;
	}

	/**
	 * returns the EXPRESS Attribute class types of this IFC-Object
	 * 
	 * @return Class[]	the EXPRESS Attribute class types of this elements IFC-Object
	 */
	final Class[] getNonInverseAttributeClasses() {
		Class[] returnArgumentTypes = new Class[ATTRIBUTE_TYPES.length];
		Class[] classes = {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcBoilerTypeEnum.class};
		// Both arrays hold nine entries, so all are copied; a shorter classes array would leave
		// trailing null slots.
		for (int i = 0; i < classes.length && i < returnArgumentTypes.length; i++)
			returnArgumentTypes[i] = classes[i];
		return returnArgumentTypes;
	}

//redefining attributes

	/**
	 * returns the EXPRESS-Attributes that are redefined (INVERSE and DERIVED(the redefining class may calculate the right(derived) value).
	 * 
	 * @return HashSet<String>	attribute names of redefining EXPRESS-Attributes
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// This class adds no names, so getStepLine never writes '*' for an IfcBoiler. A subclass
		// can override this to have named attributes written as '*'.
		HashSet<String> attributes = new HashSet<String>();
		
		return attributes;
	}

	/**
	 * returns the STEP-LINE as String
	 *
	 * @return String	the STEP-LINE
	 */
	public String getStepLine() {
		// Example: with stepLineNumber 12 and every attribute null the result is "#12=
		// IFCBOILER($,$,$,$,$,$,$,$,$);". Each attribute becomes '*' if redefined, its own
		// parameter text if set, or '$' if null.
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine + "IFCBOILER(";
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine = stepLine + "*,";
		else if (GlobalId != null)
			stepLine = stepLine + ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		else
			stepLine = stepLine + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine = stepLine + "*,";
		else if (OwnerHistory != null)
			stepLine = stepLine + ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		else
			stepLine = stepLine + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine = stepLine + "*,";
		else if (Name != null)
			stepLine = stepLine + ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine = stepLine + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine = stepLine + "*,";
		else if (Description != null)
			stepLine = stepLine + ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else
			stepLine = stepLine + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			stepLine = stepLine + "*,";
		else if (ObjectType != null)
			stepLine = stepLine + ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine = stepLine + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			stepLine = stepLine + "*,";
		else if (ObjectPlacement != null)
			stepLine = stepLine + ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		else
			stepLine = stepLine + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Representation"))
			stepLine = stepLine + "*,";
		else if (Representation != null)
			stepLine = stepLine + ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
		else
			stepLine = stepLine + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine = stepLine + "*,";
		else if (Tag != null)
			stepLine = stepLine + ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		else
			stepLine = stepLine + "$,";
		// The last attribute closes the line with ");" instead of ",".
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stepLine = stepLine + "*);";
		else if (PredefinedType != null)
			stepLine = stepLine + ((RootInterface)PredefinedType).getStepParameter(IfcBoilerTypeEnum.class.isInterface()) + ");";
		else
			stepLine = stepLine + "$);";
		return stepLine;
	}

	/**
	 * The argument is ignored; an entity is always written as a reference, e.g. "#12".
	 */
	public String getStepParameter(boolean embedded) {
		return "#" + stepLineNumber;
	}

	/**
	 * returns the STEP-LINE number where this element was read from
	 * 
	 * @return int	the line within the STEP-FILE section DATA: where the data of this IFC-element where taken from.
	 */
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * Sets the number used by getStepLine, getStepParameter and toString.
	 */
	final void setStepLineNumber(int lineNumber) {
		stepLineNumber = lineNumber;
	}

//EXPRESS attributes
	
//PredefinedType

	/**
	 * Sets the value of PredefinedType.
	 *
	 * @param value	new value for PredefinedType
	 */
	public void setPredefinedType(IfcBoilerTypeEnum value) {
		PredefinedType = value;
		// Listeners are notified after the assignment, so they read the new value.
		fireChangeEvent();
	}

	/**
	 * Returns the value of PredefinedType.
	 *
	 * @return	IfcBoilerTypeEnum the value of PredefinedType
	 */
	public IfcBoilerTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	 * returns a report containing the status of optional STEP(IFC) attributes that are demanded to be set according to the IFC standard
	 * 
	 * @return AttributeCheckReport	a report containing the status of optional STEP(IFC) attributes that are demanded to be set according to the IFC standard
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// GlobalId is the only attribute this report checks for a boiler.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	/**
	 * sets the reference of the list that holds the EXPRESS attribute values of the super classes
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		// Stores the caller's list reference, so later changes to that list are seen through getStepParameter().
		this.attributes = attributes;
	}

	/**
	 * returns the reference of the list that holds the EXPRESS attribute values of the super classes(IfcRoot, IfcObject...) of this object
	 * 
	 * @return	ArrayList<CloneableObject> the reference of the list that holds the EXPRESS attribute values of the super classes
	 */
	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}
	
//LISTENER

	/**
	 * This method lets the listener listen to changes of this element. If a listener has been added
	 * it will be called with ifcModelObjectChange(this). ( this is the element that has been changed ),
	 * if any change of this element occurs.
	 * @param listener		ObjectChangeListener	the object that listen to changes of this IFC-Object.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Capacity 1 and load factor 1 keep the set small, since most objects have no listener. A
		// listener added twice is held once.
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(listener);
	}

	/**
	 * removes a listener from the listeners that listen to changes of this object
	 * 
	 * @param listener		ObjectChangeListener	the object that should not listen to changes of this IFC-Object anymore.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
		// An empty set is dropped so fireChangeEvent returns at its null check and the next add
		// creates a new set.
		if (listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	/**
	 * notifies all listeners that has a reference for listening to any change of this IFC object
	 */
	protected void fireChangeEvent() {
		// With no listener registered this does nothing.
		if (listeners == null)
			return;
		for (Iterator<ObjectChangeListener> it = listeners.iterator(); it.hasNext();)
			it.next().ifcModelObjectChange(this);
	}

	/**
	 * clones the current IFC-Element: new ELEMENT with copies(clones) of all attribute values of the old elements (deep cloning).
	 *
	 * @return Reference the reference to the new deep copied Element
	 */
	public Object clone() {
		// The copy has no listeners, its stepLineNumber is 0, and no attribute list is set.
		// Changes made through its setters during copying notify nobody.
		IfcBoiler copy = new IfcBoiler();
		if (GlobalId != null)
			copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory != null)
			copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name != null)
			copy.setName((IfcLabel)Name.clone());
		if (Description != null)
			copy.setDescription((IfcText)Description.clone());
		if (ObjectType != null)
			copy.setObjectType((IfcLabel)ObjectType.clone());
		if (ObjectPlacement != null)
			copy.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if (Representation != null)
			copy.setRepresentation((IfcProductRepresentation)Representation.clone());
		if (Tag != null)
			copy.setTag((IfcIdentifier)Tag.clone());
		if (PredefinedType != null)
			copy.setPredefinedType((IfcBoilerTypeEnum)PredefinedType.clone());
		return copy;
	}

	/**
	 * clones the current IFC-Element: new ELEMENT with same child elements of all attribute values as the old elements have. 
	 *
	 * @return Reference the reference to the new shallow copied Element
	 */
	public Object shallowCopy() {
		// The copy refers to the same attribute objects as this one. Attributes that are null are
		// skipped, so they stay null in the copy.
		IfcBoiler copy = new IfcBoiler();
		if (GlobalId != null)
			copy.setGlobalId(GlobalId);
		if (OwnerHistory != null)
			copy.setOwnerHistory(OwnerHistory);
		if (Name != null)
			copy.setName(Name);
		if (Description != null)
			copy.setDescription(Description);
		if (ObjectType != null)
			copy.setObjectType(ObjectType);
		if (ObjectPlacement != null)
			copy.setObjectPlacement(ObjectPlacement);
		if (Representation != null)
			copy.setRepresentation(Representation);
		if (Tag != null)
			copy.setTag(Tag);
		if (PredefinedType != null)
			copy.setPredefinedType(PredefinedType);
		return copy;
	}

	/**
	 * Returns a string representation of this object. 
	 * @return String
	 */
	public String toString() {
		// Example: "#12 IfcBoiler". getClass() gives the runtime name, so a subclass prints its
		// own name here.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName() {
		// A fixed name, returned unchanged even by subclasses, unlike toString.
		return "IfcBoiler";
	}
}
