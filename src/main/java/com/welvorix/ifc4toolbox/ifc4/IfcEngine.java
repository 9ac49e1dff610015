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
 Class of the IFC entity IfcEngine.
 */
@SuppressWarnings("serial")
public class IfcEngine extends IfcEnergyConversionDevice implements ClassInterface
{
	/**
	 * Order must match the constructor, setParameters, initialize indices 0 to 8,
	 * getNonInverseAttributeClasses and getStepLine. The array is shared by all instances, so callers must
	 * not modify it.
	 */
	private static final String attributeTypeNames[] = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcEngineTypeEnum"
	};
	
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null while no listener is registered.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	protected int stepLineNumber;
	
	/**
	 * PredefinedType: IfcEngineTypeEnum - the predefined type of this engine.
	 */
	protected IfcEngineTypeEnum PredefinedType;
	
	/**
	 Constructor of IfcEngine.
	 An instance of this class represents an Ifc Engine entity.
	 */
	public IfcEngine() {
	}
	
	public IfcEngine(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcLabel ObjectType,
		IfcObjectPlacement ObjectPlacement,
		IfcProductRepresentation Representation,
		IfcIdentifier Tag,
		IfcEngineTypeEnum PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		updateInverses();
	}
	
	/**
	 * Assigns the fields directly, so no change event is fired even when listeners are registered.
	 * Only the inverses are updated.
	 */
	public void setParameters(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcLabel ObjectType,
		IfcObjectPlacement ObjectPlacement,
		IfcProductRepresentation Representation,
		IfcIdentifier Tag,
		IfcEngineTypeEnum PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		updateInverses();
	}
	
	/**
	 * Expects at least 9 entries in attribute order. A wrong type throws ClassCastException, and a
	 * null entry leaves that attribute null.
	 */
	final void initialize(ArrayList<CloneableObject> objArray)
	{
		GlobalId = (IfcGloballyUniqueId)objArray.get(0);
		OwnerHistory = (IfcOwnerHistory)objArray.get(1);
		Name = (IfcLabel)objArray.get(2);
		Description = (IfcText)objArray.get(3);
		ObjectType = (IfcLabel)objArray.get(4);
		ObjectPlacement = (IfcObjectPlacement)objArray.get(5);
		Representation = (IfcProductRepresentation)objArray.get(6);
		Tag = (IfcIdentifier)objArray.get(7);
		PredefinedType = (IfcEngineTypeEnum)objArray.get(8);
		updateInverses();
	}
	
	final void destruct() {
		super.destruct();
		listeners = null;
	}
	
	private void updateInverses()
	{
		// Registers this engine in the placement's PlacesObject_Inverse and creates that set on
		// first use.
		if (ObjectPlacement != null) {
			if (ObjectPlacement.PlacesObject_Inverse == null) ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape gets the back-link in ShapeOfProduct_Inverse. Other
		// representation types are left unchanged.
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}// End: updateInverses()
	
	/**
	 Returns a string array that contains the names of the attribute types of this class.
	 */
	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	/**
	 Returns a class array for the types of the attributes of this class.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] attributeClasses = { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcEngineTypeEnum.class };
		return attributeClasses;
	}
	
	/**
	 Returns a set of strings which contain the names of the super type attributes which are
	 redefined in this class.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Empty, so getStepLine never writes "*" for this entity.
		return new HashSet<String>();
	}
	
	/**
	 Returns the step data representation with entity type.
	 */
	public String getStepLine()
	{
		// With stepLineNumber 7 and all attributes null, the result is "#7=
		// IFCENGINE($,$,$,$,$,$,$,$,$);". A null PredefinedType alone ends the line in ",$);".
		String stepLine = "#" + Integer.toString(stepLineNumber) + "= ";
		stepLine += "IFCENGINE(";
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine += "*,";
		} else {
			if (GlobalId != null) {
				stepLine += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine += "*,";
		} else {
			if (OwnerHistory != null) {
				stepLine += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine += "*,";
		} else {
			if (Name != null) {
				stepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine += "*,";
		} else {
			if (Description != null) {
				stepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepLine += "*,";
		} else {
			if (ObjectType != null) {
				stepLine += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			stepLine += "*,";
		} else {
			if (ObjectPlacement != null) {
				stepLine += ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			stepLine += "*,";
		} else {
			if (Representation != null) {
				stepLine += ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine += "*,";
		} else {
			if (Tag != null) {
				stepLine += ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			} else stepLine += "$,";
		}
		// PredefinedType closes the list with ");" instead of ",".
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			stepLine += "*);";
		} else {
			if (PredefinedType != null) {
				stepLine += ((RootInterface)PredefinedType).getStepParameter(IfcEngineTypeEnum.class.isInterface()) + ");";
			} else stepLine += "$);";
		}
		return stepLine;
	}
	
	/**
	 Gets the step data parameter.
	 */
	public String getStepParameter(boolean writeKeyword)
	{
		// Other entities refer to this engine as "#" plus its line number. writeKeyword has no
		// effect.
		return "#" + Integer.toString(stepLineNumber);
	}
	
	/**
	 Returns the step line number of this step entity instance.
	 */
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	/**
	 * Sets the attribute PredefinedType.
	 * @param PredefinedType
	 */
	public void setPredefinedType(IfcEngineTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// Fires after the assignment, so listeners already see the new value. Unlike
		// setParameters, this setter notifies listeners.
		fireChangeEvent();
	}
	
	/**
	 * Returns the attribute PredefinedType.
	 * @return PredefinedType
	 */
	public IfcEngineTypeEnum getPredefinedType() {
		return PredefinedType;
	}
	
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		
		// GlobalId is the only attribute checked. No other attribute is reported.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}
	
	/**
	 * Stores the original list of attributes passed on instance creation.
	 * @param attributeList
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}
	
	/**
	 * Returns the original list of attributes passed on instance creation.
	 * @return list of attributes
	 */
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}
	
	/**
	 * Adds a listener for changes in attribute values.
	 * @param listener
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Capacity 1 with load factor 1.0 keeps the set small for a single listener.
		if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1.0f);
		listeners.add(listener);
	}
	
	/**
	 * Removes a listener for changes in attribute values.
	 * @param listener
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		// Dropping the empty set lets fireChangeEvent return at its null check.
		if (listeners.size() == 0) listeners = null;
	}
	
	/**
	 * Removes all listeners for changes in attribute values.
	 */
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	/**
	 * Fires a change event to all registered listeners.
	 */
	protected void fireChangeEvent() {
		// Listeners must not register or remove listeners inside the callback, because the HashSet
		// iterator would throw ConcurrentModificationException.
		if (listeners == null) return;
		for (Iterator<ObjectChangeListener> iter = listeners.iterator(); iter.hasNext(); ) {
			ObjectChangeListener listener = iter.next();
			listener.ifcModelObjectChange(this);
		}
	}
	
	/**
	 Returns a clone (deep copy) of the object itself.
	 */
	public Object clone() {
		// Each non-null attribute is replaced by its own clone. stepLineNumber, listeners and
		// attributeList are not copied, so the clone starts with line number 0.
		IfcEngine obj = new IfcEngine();
		if (GlobalId != null) {
			obj.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		}
		if (OwnerHistory != null) {
			obj.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		}
		if (Name != null) {
			obj.setName((IfcLabel)Name.clone());
		}
		if (Description != null) {
			obj.setDescription((IfcText)Description.clone());
		}
		if (ObjectType != null) {
			obj.setObjectType((IfcLabel)ObjectType.clone());
		}
		if (ObjectPlacement != null) {
			obj.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		}
		if (Representation != null) {
			obj.setRepresentation((IfcProductRepresentation)Representation.clone());
		}
		if (Tag != null) {
			obj.setTag((IfcIdentifier)Tag.clone());
		}
		if (PredefinedType != null) {
			obj.setPredefinedType((IfcEngineTypeEnum)PredefinedType.clone());
		}
		return obj;
		}
	
	/**
	 Returns a copy of the object itself, but all l-valued attributes are reference copies.
	 */
	public Object shallowCopy() {
		// Attribute objects are shared with this engine, so a change to one is seen by both. Line
		// number, listeners and attributeList are not copied.
		IfcEngine obj = new IfcEngine();
		if (GlobalId != null) {
			obj.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			obj.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			obj.setName(Name);
		}
		if (Description != null) {
			obj.setDescription(Description);
		}
		if (ObjectType != null) {
			obj.setObjectType(ObjectType);
		}
		if (ObjectPlacement != null) {
			obj.setObjectPlacement(ObjectPlacement);
		}
		if (Representation != null) {
			obj.setRepresentation(Representation);
		}
		if (Tag != null) {
			obj.setTag(Tag);
		}
		if (PredefinedType != null) {
			obj.setPredefinedType(PredefinedType);
		}
		return obj;
		}
	
	/**
	 Returns the step representation of this step file instance.
	 */
	public String toString()
	{
		// Gives the runtime class name, e.g. "#7 IfcEngine", not the STEP line.
		return ("#" + getStepLineNumber() + " " + getClass().getSimpleName());
	}
	
	/**
	 Returns the name of this class.
	 */
	public String getClassName() { return "IfcEngine"; }
	}
