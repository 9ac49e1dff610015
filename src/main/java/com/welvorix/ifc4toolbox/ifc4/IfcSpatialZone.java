/*
 * Represents a spatial zone entity with nine non-inverse attributes: eight fields assigned through
 * `this` but declared in a superclass, plus its own `PredefinedType`. The constructor,
 * `setParameters` or `initialize` fills an instance, and each then calls `linkInverses` so the
 * placement and product shape refer back to this zone. `getStepLine` writes the attributes in the
 * same order as `ATTRIBUTE_NAMES` and `getNonInverseAttributeClasses`, with `#` references built
 * from the number set through `setStepLineNumber`. Listeners added with `addObjectChangeListener`
 * are notified when `setPredefinedType` runs. `clone` copies each attribute object, while
 * `shallowCopy` shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcSpatialZone extends IfcSpatialElement implements ClassInterface
{
	/**
	 * Type names of the nine attributes in STEP order. `IfcLabel` appears three times, for `Name`,
	 * `ObjectType` and `LongName`, so entries are matched by position, not by name.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[] {"IfcGloballyUniqueId",
	"IfcOwnerHistory", 
	"IfcLabel",
	"IfcText",
	"IfcLabel",
	"IfcObjectPlacement",
	"IfcProductRepresentation",
	"IfcLabel",
	"IfcSpatialZoneTypeEnum"
	};

	/**
	 * Set by `setStepParameter` and returned unchanged by `getStepParameter`; no other method of
	 * this class reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null until the first listener is added and goes back to null when the last one is
	 * removed, so every reader checks for null first.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Written after `#` in `getStepLine`, `getStepParameter` and `toString`; it is 0 until
	 * `setStepLineNumber` is called.
	 */
	protected int stepLineNumber;

	//attributes:
	protected IfcSpatialZoneTypeEnum PredefinedType;

	/**
	 * Leaves every attribute null and links no inverses; `clone` and `shallowCopy` start from this
	 * and fill fields through setters.
	 */
	public IfcSpatialZone ()
	{ }

	/**
	 * Any argument may be null; `linkInverses` skips a null placement or representation.
	 */
	public IfcSpatialZone (IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcLabel LongName, IfcSpatialZoneTypeEnum PredefinedType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.LongName = LongName;
		this.PredefinedType = PredefinedType;
	
		linkInverses();
	}

	/**
	 * Adds this zone to the sets of the placement and representation passed in; sets of earlier
	 * values are not touched here.
	 */
	public void setParameters (IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcLabel LongName, IfcSpatialZoneTypeEnum PredefinedType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.LongName = LongName;
		this.PredefinedType = PredefinedType;
		
		linkInverses();
	}

	@Override
	final void initialize (ArrayList<CloneableObject> attributeList)
	{
		// Indices 0 to 8 must follow the order of ATTRIBUTE_NAMES and getNonInverseAttributeClasses. A list in
		// another order fails the cast or puts values in the wrong fields.
		this.GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
		this.Name = (IfcLabel) attributeList.get(2);
		this.Description = (IfcText) attributeList.get(3);
		this.ObjectType = (IfcLabel) attributeList.get(4);
		this.ObjectPlacement = (IfcObjectPlacement) attributeList.get(5);
		this.Representation = (IfcProductRepresentation) attributeList.get(6);
		this.LongName = (IfcLabel) attributeList.get(7);
		this.PredefinedType = (IfcSpatialZoneTypeEnum) attributeList.get(8);

		linkInverses();
	}

	@Override
	final void destruct ()
	{
		// Runs the superclass teardown before dropping the listeners.
		super.destruct();
		listeners = null;
	}

	/**
	 * Registers this zone in the back-reference sets of its placement and representation, creating
	 * each set on first use. The constructor, setParameters and initialize all call it after
	 * assigning fields.
	 */
	private void linkInverses()
	{
		// Lazily creates the placement's back-reference set, then adds this zone; a repeated call
		// adds the same object to the set again.
		if (ObjectPlacement != null)
		{
			if (ObjectPlacement.PlacesObject_Inverse == null)
			{
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
	
		// Only an `IfcProductDefinitionShape` is linked; other representation types get no
		// back-reference from this method.
		if (Representation != null && Representation instanceof IfcProductDefinitionShape)
		{
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
			{
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	
		}

	@Override
	final String[] getNonInverseAttributeTypes ()
	{
		return ATTRIBUTE_NAMES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses ()
	{
		// Builds a new array on each call, and its order must match the casts in `initialize`.
		return new Class<?>[]{ IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcLabel.class, IfcSpatialZoneTypeEnum.class };
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes ()
	{
		// Always empty, so in `getStepLine` the `*` branch is never taken and each attribute is
		// written as its value or `$`.
		return new HashSet<String>();
	}
	
	@Override
	public String getStepLine ()
	{
		// For line number 12 with only `GlobalId` set, the result is `#12=
		// IFCSPATIALZONE(g,$,$,$,$,$,$,$,$);`, where g is what `GlobalId` returns from
		// `getStepParameter`.
		String line = "#"+stepLineNumber+"= "; 
		line += "IFCSPATIALZONE(";
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) 
			line += "*,"; 
		else if (GlobalId != null) 
			line += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) +","; 
		else line += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) 
			line += "*,"; 
		else if (OwnerHistory != null) 
			line += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) +","; 
		else line += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("Name")) 
			line += "*,"; 
		else if (Name != null) 
			line += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) +","; 
		else line += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("Description")) 
			line += "*,"; 
		else if (Description != null) 
			line += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) +","; 
		else line += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) 
			line += "*,"; 
		else if (ObjectType != null) 
			line += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) +","; 
		else line += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) 
			line += "*,"; 
		else if (ObjectPlacement != null) 
			line += ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) +","; 
		else line += "$,";

		if (getRedefinedDerivedAttributeTypes().contains("Representation")) 
			line += "*,"; 
		else if (Representation != null) 
			line += ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) +","; 
		else line += "$,";
	
		if (getRedefinedDerivedAttributeTypes().contains("LongName")) 
			line += "*,"; 
		else if (LongName != null) 
			line += ((RootInterface) LongName).getStepParameter(IfcLabel.class.isInterface()) +","; 
		else line += "$,";

		// The last attribute closes the list with `);` instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) 
			line += "*);"; 
		else if (PredefinedType != null) 
			line += ((RootInterface) PredefinedType).getStepParameter(IfcSpatialZoneTypeEnum.class.isInterface()) +");"; 
		else line += "$);";

		return line;
	}

	@Override
	public String getStepParameter (boolean typedParameter)
	{ return "#"+stepLineNumber; }

	@Override
	public int getStepLineNumber ()
	{
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber (int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	public void setPredefinedType (IfcSpatialZoneTypeEnum PredefinedType)
	{
		// Only this setter fires a change event; the constructor, `setParameters` and `initialize`
		// assign the field silently.
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

	public IfcSpatialZoneTypeEnum getPredefinedType ()
	{
		return PredefinedType;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes ()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		// `GlobalId` is the only attribute reported as demanded, so the other eight may be null.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	@Override
	final void setStepParameter (ArrayList<CloneableObject> attributeList)
	{ this.attributeList = attributeList; }

	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{ return attributeList; }

	public void addObjectChangeListener (ObjectChangeListener ocl)
	{
		if (listeners == null)
		{ listeners = new HashSet<ObjectChangeListener>(1, 1); }
		listeners.add(ocl);
	}

	public void removeObjectChangeListener (ObjectChangeListener ocl)
	{
		if (listeners == null)
		{ return; }
		listeners.remove(ocl);
		// Returns an emptied set to null, so `fireChangeEvent` exits early.
		if (listeners.size() == 0)
		{ listeners = null; }
	}

	public void removeAllObjectChangeListeners ()
	{ listeners = null; }

	protected void fireChangeEvent ()
	{
		if (listeners == null)
		{ return; }
		// Listeners must not add or remove listeners inside `ifcModelObjectChange`, or iterating
		// the `HashSet` throws `ConcurrentModificationException`.
		for (ObjectChangeListener ocl: listeners)
		{ ocl.ifcModelObjectChange(this); }
	}

	@Override public Object clone ()
	{
		// The new object gets cloned attribute values but neither the listeners nor the step line
		// number, so `setPredefinedType` fires on a clone that has no listeners yet.
		IfcSpatialZone clone = new IfcSpatialZone();
		if (GlobalId != null)
		{ clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone()); }
		if (OwnerHistory != null)
		{ clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone()); }
		if (Name != null)
		{ clone.setName((IfcLabel) Name.clone()); }
		if (Description != null)
		{ clone.setDescription((IfcText) Description.clone()); }
		if (ObjectType != null)
		{ clone.setObjectType((IfcLabel) ObjectType.clone()); }
		if (ObjectPlacement != null)
		{ clone.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone()); }
		if (Representation != null)
		{ clone.setRepresentation((IfcProductRepresentation) Representation.clone()); }
		if (LongName != null)
		{ clone.setLongName((IfcLabel) LongName.clone()); }
		if (PredefinedType != null)
		{ clone.setPredefinedType((IfcSpatialZoneTypeEnum) PredefinedType.clone()); }
		return clone;
	}

	@Override
	public Object shallowCopy() {
		// Both objects hold the same attribute instances afterwards, so a change made inside a
		// shared attribute shows in both.
		IfcSpatialZone clone = new IfcSpatialZone();
		if (GlobalId != null) {
			clone.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			clone.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			clone.setName(Name);
		}
		if (Description != null) {
			clone.setDescription(Description);
		}
		if (ObjectType != null) {
			clone.setObjectType(ObjectType);
		}
		if (ObjectPlacement != null) {
			clone.setObjectPlacement(ObjectPlacement);
		}
		if (Representation != null) {
			clone.setRepresentation(Representation);
		}
		if (LongName != null) {
			clone.setLongName(LongName);
		}
		if (PredefinedType != null) {
			clone.setPredefinedType(PredefinedType);
		}
		return clone;
	}
	
	public String toString ()
	{
		return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
	}

	@Override
	public String getClassName ()
	{
		// Returns this fixed string even for a subclass, unlike `toString`, which uses the runtime
		// class.
		return "IfcSpatialZone";
	}
}
