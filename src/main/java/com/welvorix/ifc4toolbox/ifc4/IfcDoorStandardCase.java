/*
 * Models an IFC4 standard-case door record for a STEP-based model. Its thirteen attributes come
 * from IfcDoor and are filled in one of two ways: by the full constructor, or by initialize from a
 * positional list when a record is read. Both paths then register the door in the inverse sets of
 * its placement and product-definition shape. getStepLine writes the record as "#n=
 * IFCDOORSTANDARDCASE(...);" using the number stored by setStepLineNumber, and other records refer
 * to it by "#n" alone. The constructor, initialize, TYPE_NAMES and getNonInverseAttributeClasses
 * all share one attribute order.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcDoorStandardCase extends IfcDoor implements ClassInterface
{
	/**
	 * Order must match the constructor parameters, the indices read in initialize and
	 * getNonInverseAttributeClasses; "IfcLabel" appears three times, at indices 2, 4 and 12, so look-ups by name
	 * alone cannot tell those slots apart.
	 */
	private static final String[] TYPE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel",
			"IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcPositiveLengthMeasure", "IfcPositiveLengthMeasure",
			"IfcDoorTypeEnum", "IfcDoorTypeOperationEnum", "IfcLabel" };

	/**
	 * Only stored by setStepParameter and returned by getStepParameter; initialize reads its own
	 * argument, not this field.
	 */
	private ArrayList<CloneableObject> attributeValues = null;

	// listeners == null ensures that object change events can be disabled quickly 
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Stays 0 until setStepLineNumber is called; getStepLine, getStepParameter and toString all
	 * print it.
	 */
	protected int stepLineNumber;

	/**
	 * Leaves every attribute null and registers no inverse links; clone and shallowCopy start from
	 * this and fill attributes through setters.
	 */
	public IfcDoorStandardCase()
	{
	}

	/**
	 * All fields are assigned before linkInverses runs, because that method reads ObjectPlacement
	 * and Representation to decide where to register this door.
	 */
	public IfcDoorStandardCase(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcPositiveLengthMeasure OverallHeight, IfcPositiveLengthMeasure OverallWidth, IfcDoorTypeEnum PredefinedType, IfcDoorTypeOperationEnum OperationType, IfcLabel UserDefinedOperationType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.OverallHeight = OverallHeight;
		this.OverallWidth = OverallWidth;
		this.PredefinedType = PredefinedType;
		this.OperationType = OperationType;
		this.UserDefinedOperationType = UserDefinedOperationType;
		linkInverses();
	}

	/**
	 * The list must hold at least 13 entries in TYPE_NAMES order. A slot holding another type
	 * makes its cast throw ClassCastException, and a null slot leaves that attribute null.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributeValues)
	{
		GlobalId = (IfcGloballyUniqueId) attributeValues.get(0);
		OwnerHistory = (IfcOwnerHistory) attributeValues.get(1);
		Name = (IfcLabel) attributeValues.get(2);
		Description = (IfcText) attributeValues.get(3);
		ObjectType = (IfcLabel) attributeValues.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributeValues.get(5);
		Representation = (IfcProductRepresentation) attributeValues.get(6);
		Tag = (IfcIdentifier) attributeValues.get(7);
		OverallHeight = (IfcPositiveLengthMeasure) attributeValues.get(8);
		OverallWidth = (IfcPositiveLengthMeasure) attributeValues.get(9);
		PredefinedType = (IfcDoorTypeEnum) attributeValues.get(10);
		OperationType = (IfcDoorTypeOperationEnum) attributeValues.get(11);
		UserDefinedOperationType = (IfcLabel) attributeValues.get(12);
		linkInverses();
	}

	@Override
	final void destruct()
	{
		// After the superclass teardown, dropping the listener set means fireChangeEvent returns
		// at once, so no further change events reach former listeners.
		super.destruct();
		listeners = null;
	}

	// registers this object in the inverse sets of the referenced placement and shape
	private void linkInverses()
	{
		// The inverse set is created on first use, so a placement shared by several products
		// collects each of them in one set.
		if (ObjectPlacement != null) { if (ObjectPlacement.PlacesObject_Inverse == null) { ObjectPlacement.PlacesObject_Inverse = new SET<>(); } ObjectPlacement.PlacesObject_Inverse.add(this); }
		// Only an IfcProductDefinitionShape gets a back-reference; any other
		// IfcProductRepresentation subtype is left without one.
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) { if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) { ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<>(); } ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this); }
	}

	@Override
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the same static array on every call, while getNonInverseAttributeClasses builds
		// a new array each time.
		return TYPE_NAMES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcDoorTypeEnum.class, IfcDoorTypeOperationEnum.class, IfcLabel.class };
	}

	/**
	 * The set returned here is empty, so getStepLine writes no "*" for this class. A subclass
	 * overriding this method can mark attributes by name so that they are written as "*".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: with stepLineNumber 42, only GlobalId set and the other twelve attributes null,
		// the result is "#42= " plus "IFCDOORSTANDARDCASE(", the GlobalId parameter followed by a
		// comma, eleven "$," and a final "$);".
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCDOORSTANDARDCASE(");
		// Each attribute follows the same rule: "*" if redefined, otherwise its own step
		// parameter, or "$" when null. The declared type's isInterface() result is passed as
		// typedParameter. The redefined set is rebuilt for each of the 13 checks.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) { line = line.concat("*,"); }
		else { if (GlobalId != null) { line = line.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+","); } else { line = line.concat("$,"); } }
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) { line = line.concat("*,"); }
		else { if (OwnerHistory != null) { line = line.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+","); } else { line = line.concat("$,"); } }
		if (getRedefinedDerivedAttributeTypes().contains("Name")) { line = line.concat("*,"); }
		else { if (Name != null) { line = line.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())+","); } else { line = line.concat("$,"); } }
		if (getRedefinedDerivedAttributeTypes().contains("Description")) { line = line.concat("*,"); }
		else { if (Description != null) { line = line.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface())+","); } else { line = line.concat("$,"); } }
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) { line = line.concat("*,"); }
		else { if (ObjectType != null) { line = line.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface())+","); } else { line = line.concat("$,"); } }
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) { line = line.concat("*,"); }
		else { if (ObjectPlacement != null) { line = line.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+","); } else { line = line.concat("$,"); } }
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) { line = line.concat("*,"); }
		else { if (Representation != null) { line = line.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+","); } else { line = line.concat("$,"); } }
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) { line = line.concat("*,"); }
		else { if (Tag != null) { line = line.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface())+","); } else { line = line.concat("$,"); } }
		if (getRedefinedDerivedAttributeTypes().contains("OverallHeight")) { line = line.concat("*,"); }
		else { if (OverallHeight != null) { line = line.concat(((RootInterface) OverallHeight).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+","); } else { line = line.concat("$,"); } }
		if (getRedefinedDerivedAttributeTypes().contains("OverallWidth")) { line = line.concat("*,"); }
		else { if (OverallWidth != null) { line = line.concat(((RootInterface) OverallWidth).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+","); } else { line = line.concat("$,"); } }
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) { line = line.concat("*,"); }
		else { if (PredefinedType != null) { line = line.concat(((RootInterface) PredefinedType).getStepParameter(IfcDoorTypeEnum.class.isInterface())+","); } else { line = line.concat("$,"); } }
		if (getRedefinedDerivedAttributeTypes().contains("OperationType")) { line = line.concat("*,"); }
		else { if (OperationType != null) { line = line.concat(((RootInterface) OperationType).getStepParameter(IfcDoorTypeOperationEnum.class.isInterface())+","); } else { line = line.concat("$,"); } }
		// The last attribute closes the record with ");" instead of a trailing comma.
		if (getRedefinedDerivedAttributeTypes().contains("UserDefinedOperationType")) { line = line.concat("*);"); }
		else { if (UserDefinedOperationType != null) { line = line.concat(((RootInterface) UserDefinedOperationType).getStepParameter(IfcLabel.class.isInterface())+");"); } else { line = line.concat("$);"); } }
		return line;
	}

	/**
	 * When referenced from another record, this entity is always written as "#" plus its line
	 * number, whatever typedParameter says.
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber)
	{
		// Must be set before getStepLine or any record referencing this one is written; otherwise
		// both print 0.
		this.stepLineNumber = stepLineNumber;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId is reported as demanded, so a door with nothing but a GlobalId passes this
		// check.
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> values)
	{
		attributeValues = values;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeValues;
	}

	public void addObjectChangeListener(ObjectChangeListener listener)
	{	
		// Initial capacity 1 and load factor 1 keep the set small, since most objects have one
		// listener or none.
		if (listeners == null) { listeners = new HashSet<ObjectChangeListener>(1, 1f); }
		listeners.add(listener);		
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{	
		if (listeners == null) return;
		listeners.remove(listener);	
		// Returning to null when the last listener leaves keeps the quick null exit in
		// fireChangeEvent.
		if (listeners.size() == 0) listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{	
		listeners = null;	
	}	

	protected void fireChangeEvent()
	{
		if (listeners == null) return;
		// A listener must not add or remove listeners from within ifcModelObjectChange, because
		// the HashSet is being iterated at that point.
		for (ObjectChangeListener listener : listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}	

	public Object clone()
	{
		// Each non-null attribute is cloned and passed through its setter, so the copy shares no
		// attribute objects with this door. stepLineNumber and listeners are not copied, so the
		// copy starts at 0 with no listeners.
		IfcDoorStandardCase idsc = new IfcDoorStandardCase();
		if (GlobalId != null) { idsc.setGlobalId((IfcGloballyUniqueId) GlobalId.clone()); }
		if (OwnerHistory != null) { idsc.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone()); }
		if (Name != null) { idsc.setName((IfcLabel) Name.clone()); }
		if (Description != null) { idsc.setDescription((IfcText) Description.clone()); }
		if (ObjectType != null) { idsc.setObjectType((IfcLabel) ObjectType.clone()); }
		if (ObjectPlacement != null) { idsc.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone()); }
		if (Representation != null) { idsc.setRepresentation((IfcProductRepresentation) Representation.clone()); }
		if (Tag != null) { idsc.setTag((IfcIdentifier) Tag.clone()); }
		if (OverallHeight != null) { idsc.setOverallHeight((IfcPositiveLengthMeasure) OverallHeight.clone()); }
		if (OverallWidth != null) { idsc.setOverallWidth((IfcPositiveLengthMeasure) OverallWidth.clone()); }
		if (PredefinedType != null) { idsc.setPredefinedType((IfcDoorTypeEnum) PredefinedType.clone()); }
		if (OperationType != null) { idsc.setOperationType((IfcDoorTypeOperationEnum) OperationType.clone()); }
		if (UserDefinedOperationType != null) { idsc.setUserDefinedOperationType((IfcLabel) UserDefinedOperationType.clone()); }
		return idsc;
	}

	public Object shallowCopy()
	{
		// Unlike clone, the new door holds the very same attribute objects as this one. It still
		// gets stepLineNumber 0 and no listeners.
		IfcDoorStandardCase idsc = new IfcDoorStandardCase();
		if (GlobalId != null) { idsc.setGlobalId(GlobalId); }
		if (OwnerHistory != null) { idsc.setOwnerHistory(OwnerHistory); }
		if (Name != null) { idsc.setName(Name); }
		if (Description != null) { idsc.setDescription(Description); }
		if (ObjectType != null) { idsc.setObjectType(ObjectType); }
		if (ObjectPlacement != null) { idsc.setObjectPlacement(ObjectPlacement); }
		if (Representation != null) { idsc.setRepresentation(Representation); }
		if (Tag != null) { idsc.setTag(Tag); }
		if (OverallHeight != null) { idsc.setOverallHeight(OverallHeight); }
		if (OverallWidth != null) { idsc.setOverallWidth(OverallWidth); }
		if (PredefinedType != null) { idsc.setPredefinedType(PredefinedType); }
		if (OperationType != null) { idsc.setOperationType(OperationType); }
		if (UserDefinedOperationType != null) { idsc.setUserDefinedOperationType(UserDefinedOperationType); }
		return idsc;
	}

	public String toString()
	{
		// Uses the runtime class name, so a subclass prints its own name, e.g. "#42
		// IfcDoorStandardCase" here. getClassName instead always returns the fixed string below.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcDoorStandardCase";
	}
}
