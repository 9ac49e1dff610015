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
 * Boiler type object. The ten EXPRESS attributes keep one fixed order (GlobalId … PredefinedType)
 * across ATTRIBUTE_TYPES, getNonInverseAttributeClasses(), initialize(ArrayList), the constructor and getStepLine; all of them must
 * change together.
 */
public class IfcBoilerType extends IfcEnergyConversionDeviceType implements ClassInterface {
	/** list of IFC attribute type strings */
	private static final String[] ATTRIBUTE_TYPES = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcBoilerTypeEnum"};
		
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
	public IfcBoilerType() {
	}

	/**
	 * Constructor to create a new IfcBoilerType object.
	 * 
	 * @param GlobalId	GlobalId
	 * @param OwnerHistory	OwnerHistory
	 * @param Name	Name
	 * @param Description	Description
	 * @param ApplicableOccurrence	ApplicableOccurrence
	 * @param HasPropertySets	HasPropertySets
	 * @param RepresentationMaps	RepresentationMaps
	 * @param Tag	Tag
	 * @param ElementType	ElementType
	 * @param PredefinedType	PredefinedType
	 */
	public IfcBoilerType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcBoilerTypeEnum PredefinedType) {
		// Fields are assigned directly, so no change event fires. linkInverses runs last because
		// it iterates HasPropertySets.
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
		linkInverses();
	}

	/**
	 * Sets the parameters of this boilerType.
	 * 
	 * @param GlobalId	GlobalId
	 * @param OwnerHistory	OwnerHistory
	 * @param Name	Name
	 * @param Description	Description
	 * @param ApplicableOccurrence	ApplicableOccurrence
	 * @param HasPropertySets	HasPropertySets
	 * @param RepresentationMaps	RepresentationMaps
	 * @param Tag	Tag
	 * @param ElementType	ElementType
	 * @param PredefinedType	PredefinedType
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcBoilerTypeEnum PredefinedType) {
		// Fields are assigned directly and no change event fires; only setPredefinedType notifies
		// listeners.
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
		linkInverses();
	}

	/**
	 * The list is read by position 0..9 in ATTRIBUTE_TYPES order. Fewer than ten items throws
	 * IndexOutOfBoundsException, and an item of the wrong class throws ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> parameters) {
		GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		Name = (IfcLabel)parameters.get(2);
		Description = (IfcText)parameters.get(3);
		ApplicableOccurrence = (IfcIdentifier)parameters.get(4);
		// The generic element type is not checked at runtime. A wrong element type only fails
		// later, when linkInverses iterates the set.
		HasPropertySets = (SET<IfcPropertySetDefinition>)parameters.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>)parameters.get(6);
		Tag = (IfcLabel)parameters.get(7);
		ElementType = (IfcLabel)parameters.get(8);
		PredefinedType = (IfcBoilerTypeEnum)parameters.get(9);
		linkInverses();
	}

	final void destruct() {
		super.destruct();
		// The listener set is private to this class, so it is cleared here after super.destruct().
		listeners = null;
	}

	private void linkInverses() {
		//attributes
		//links HasPropertySets with SET DefinesType_Inverse
		if (HasPropertySets != null) {
			for (IfcPropertySetDefinition iterationPropertySetDefinition : HasPropertySets) {
				// A null element in HasPropertySets would throw NullPointerException here. An
				// empty set links nothing.
				if (iterationPropertySetDefinition.DefinesType_Inverse == null) {
					iterationPropertySetDefinition.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				// Every property set definition gets this type added to its DefinesType_Inverse
				// set, which is created on first use.
				iterationPropertySetDefinition.DefinesType_Inverse.add(this);
			}
		}
	}

	/**
	 * returns the EXPRESS Attribute types of this IFC-Object
	 * 
	 * @return String[]	the EXPRESS Attribute types of this elements IFC-Object
	 */
	final String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself, so writing into it affects every IfcBoilerType.
		return ATTRIBUTE_TYPES;
	}

	/**
	 * returns the EXPRESS Attribute class types of this IFC-Object
	 * 
	 * @return Class[]	the EXPRESS Attribute class types of this elements IFC-Object
	 */
	final Class[] getNonInverseAttributeClasses() {
		Class[] returnArgumentTypes = new Class[ATTRIBUTE_TYPES.length];
		// The generic attributes reduce to raw SET.class and LIST.class; their element types
		// appear only in the ATTRIBUTE_TYPES strings.
		Class[] classes = {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcBoilerTypeEnum.class};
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
		// This class adds no names, so getStepLine never writes '*' for an IfcBoilerType unless a
		// subclass overrides this.
		HashSet<String> attributes = new HashSet<String>();
		
		return attributes;
	}

	/**
	 * returns the STEP-LINE as String
	 *
	 * @return String	the STEP-LINE
	 */
	public String getStepLine() {
		// Example: with stepLineNumber 7 and all ten attributes null the result is "#7=
		// IFCBOILERTYPE($,$,$,$,$,$,$,$,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine + "IFCBOILERTYPE(";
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
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			stepLine = stepLine + "*,";
		else if (ApplicableOccurrence != null)
			stepLine = stepLine + ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		else
			stepLine = stepLine + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			stepLine = stepLine + "*,";
		else if (HasPropertySets != null)
			stepLine = stepLine + ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
		else
			stepLine = stepLine + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			stepLine = stepLine + "*,";
		else if (RepresentationMaps != null)
			stepLine = stepLine + ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
		else
			stepLine = stepLine + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine = stepLine + "*,";
		else if (Tag != null)
			stepLine = stepLine + ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine = stepLine + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
			stepLine = stepLine + "*,";
		else if (ElementType != null)
			stepLine = stepLine + ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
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
	 * The argument is ignored; the type is always written as a reference, e.g. "#7".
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
		// For the type object both GlobalId and PredefinedType are checked, while IfcBoiler checks
		// only GlobalId.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return report;
	}

	/**
	 * sets the reference of the list that holds the EXPRESS attribute values of the super classes
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		// Stores the caller's list reference itself, not a copy.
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
		// Capacity 1 and load factor 1 keep the set small. A listener added twice is held once.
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
		// An empty set is dropped so fireChangeEvent returns at its null check.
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
		// The copy has no listeners, its stepLineNumber is 0, and no attribute list is set. Its
		// setters therefore notify nobody while it is filled.
		IfcBoilerType copy = new IfcBoilerType();
		if (GlobalId != null)
			copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory != null)
			copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name != null)
			copy.setName((IfcLabel)Name.clone());
		if (Description != null)
			copy.setDescription((IfcText)Description.clone());
		if (ApplicableOccurrence != null)
			copy.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		if (HasPropertySets != null)
			copy.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		if (RepresentationMaps != null)
			copy.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		if (Tag != null)
			copy.setTag((IfcLabel)Tag.clone());
		if (ElementType != null)
			copy.setElementType((IfcLabel)ElementType.clone());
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
		// The copy shares the same objects as this one, including the HasPropertySets and
		// RepresentationMaps collections. Null attributes stay null.
		IfcBoilerType copy = new IfcBoilerType();
		if (GlobalId != null)
			copy.setGlobalId(GlobalId);
		if (OwnerHistory != null)
			copy.setOwnerHistory(OwnerHistory);
		if (Name != null)
			copy.setName(Name);
		if (Description != null)
			copy.setDescription(Description);
		if (ApplicableOccurrence != null)
			copy.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets != null)
			copy.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps != null)
			copy.setRepresentationMaps(RepresentationMaps);
		if (Tag != null)
			copy.setTag(Tag);
		if (ElementType != null)
			copy.setElementType(ElementType);
		if (PredefinedType != null)
			copy.setPredefinedType(PredefinedType);
		return copy;
	}

	/**
	 * Returns a string representation of this object. 
	 * @return String
	 */
	public String toString() {
		// Example: "#7 IfcBoilerType". The runtime class name is used.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName() {
		// A fixed name, returned unchanged even by subclasses, unlike toString.
		return "IfcBoilerType";
	}
}
