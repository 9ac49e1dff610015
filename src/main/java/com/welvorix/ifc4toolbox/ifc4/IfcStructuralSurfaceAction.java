/*
 * Holds a structural action spread over a surface: ten attributes assigned to fields of the parent
 * types, plus ProjectedOrTrue and PredefinedType declared here, all read and written in the
 * twelve-slot order of ATTRIBUTE_TYPES. The constructor, setParameters and initialize each end
 * with linkInverses, which adds this object to the inverse sets of its placement and, for a
 * product definition shape, its representation. getStepLine and getStepParameter turn the object
 * into STEP text under the number from setStepLineNumber. Setters notify listeners, and
 * checkDemandedAttributes reports which of the four demanded attributes are missing.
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
 * A structural action distributed over a surface.
 */
public class IfcStructuralSurfaceAction extends IfcStructuralAction implements ClassInterface
{
	/**
	 * The type names of all explicit attributes, inherited ones first, in STEP order. The array is
	 * shared by every instance and must not be changed.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcStructuralLoad","IfcGlobalOrLocalEnum","IfcBoolean","IfcProjectedOrTrueLengthEnum","IfcStructuralSurfaceActivityTypeEnum"};
	/**
	 * Same list object as given to setStepParameter, returned unchanged by getStepParameter();
	 * nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null whenever no listener is registered, which fireChangeEvent checks before copying the
	 * set.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Used as #n in all output; 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	/**
	 * Optional: getStepLine writes null as $, and checkDemandedAttributes does not demand it.
	 */
	protected IfcProjectedOrTrueLengthEnum ProjectedOrTrue;
	/**
	 * Demanded by checkDemandedAttributes; null is still accepted here and written as $.
	 */
	protected IfcStructuralSurfaceActivityTypeEnum PredefinedType;

	/**
	 * Does not call linkInverses, because no placement or representation is set yet.
	 */
	public IfcStructuralSurfaceAction()
	{
		super();
	}

	/**
	 * Assigns all twelve attributes in ATTRIBUTE_TYPES order before linking, because linkInverses
	 * reads ObjectPlacement and Representation.
	 */
	public IfcStructuralSurfaceAction(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcStructuralLoad AppliedLoad,IfcGlobalOrLocalEnum GlobalOrLocal,IfcBoolean DestabilizingLoad,IfcProjectedOrTrueLengthEnum ProjectedOrTrue,IfcStructuralSurfaceActivityTypeEnum PredefinedType)
	{
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.AppliedLoad = AppliedLoad;
		this.GlobalOrLocal = GlobalOrLocal;
		this.DestabilizingLoad = DestabilizingLoad;
		this.ProjectedOrTrue = ProjectedOrTrue;
		this.PredefinedType = PredefinedType;
		// Must stay last: linking earlier would see a null placement and representation and add no
		// back-links.
		this.linkInverses();
	}

	/**
	 * Replaces all attributes without firing a change event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcLabel ObjectType,IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,IfcStructuralLoad AppliedLoad,IfcGlobalOrLocalEnum GlobalOrLocal,IfcBoolean DestabilizingLoad,IfcProjectedOrTrueLengthEnum ProjectedOrTrue,IfcStructuralSurfaceActivityTypeEnum PredefinedType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.AppliedLoad = AppliedLoad;
		this.GlobalOrLocal = GlobalOrLocal;
		this.DestabilizingLoad = DestabilizingLoad;
		this.ProjectedOrTrue = ProjectedOrTrue;
		this.PredefinedType = PredefinedType;
		// Only adds back-links. This class never removes this object from the inverse set of a
		// placement or representation it referred to before the call.
		this.linkInverses();
	}

	/**
	 * Reads positions 0 to 11, which must match ATTRIBUTE_TYPES and getNonInverseAttributeClasses.
	 * A short list throws IndexOutOfBoundsException, and a mistyped entry throws
	 * ClassCastException. No event is fired.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		// The list holds one entry per attribute in ATTRIBUTE_TYPES order; a null entry leaves that
		// attribute unset.
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.ObjectType = (IfcLabel)parameters.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)parameters.get(5);
		this.Representation = (IfcProductRepresentation)parameters.get(6);
		this.AppliedLoad = (IfcStructuralLoad)parameters.get(7);
		this.GlobalOrLocal = (IfcGlobalOrLocalEnum)parameters.get(8);
		this.DestabilizingLoad = (IfcBoolean)parameters.get(9);
		this.ProjectedOrTrue = (IfcProjectedOrTrueLengthEnum)parameters.get(10);
		this.PredefinedType = (IfcStructuralSurfaceActivityTypeEnum)parameters.get(11);
		// Links after the last field is read, as the constructor does.
		this.linkInverses();
	}

	/**
	 * The parent tears down first, then all listeners are dropped.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		// The placement's PlacesObject_Inverse set is created on first use, then this object is
		// added to it.
		if (this.ObjectPlacement != null)
		{
			if (this.ObjectPlacement.PlacesObject_Inverse == null) this.ObjectPlacement.PlacesObject_Inverse = new SET<>();
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape gets a back-link through ShapeOfProduct_Inverse; any
		// other representation kind is left untouched.
		if (this.Representation != null)
		{
			if (this.Representation instanceof IfcProductDefinitionShape)
			{
				if (((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET<>();
				((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
			}
		}
	}

	/**
	 * Returns the shared static array, not a copy, so it must not be modified.
	 */
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * Builds a new array on each call; index i gives the class initialize casts parameters.get(i)
	 * to.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcStructuralLoad.class,IfcGlobalOrLocalEnum.class,IfcBoolean.class,IfcProjectedOrTrueLengthEnum.class,IfcStructuralSurfaceActivityTypeEnum.class};
	}

	/**
	 * Always empty here, so no attribute is written as * unless a subclass overrides this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Each of the twelve attributes is written as * if it is redefined, as its own step parameter
	 * if it is set, or as $ if it is null, passing whether the declared type is a Java interface.
	 * Example: step line number 40 with nothing set gives #40=
	 * IFCSTRUCTURALSURFACEACTION($,$,$,$,$,$,$,$,$,$,$,$); and a set placement becomes its own
	 * reference, such as #15.
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCSTRUCTURALSURFACEACTION(");
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) line = line.concat("*,");
		else if(this.GlobalId != null) line = line.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) line = line.concat("*,");
		else if(this.OwnerHistory != null) line = line.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) line = line.concat("*,");
		else if(this.ObjectType != null) line = line.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) line = line.concat("*,");
		else if(this.ObjectPlacement != null) line = line.concat(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Representation")) line = line.concat("*,");
		else if(this.Representation != null) line = line.concat(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("AppliedLoad")) line = line.concat("*,");
		else if(this.AppliedLoad != null) line = line.concat(((RootInterface)this.AppliedLoad).getStepParameter(IfcStructuralLoad.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalOrLocal")) line = line.concat("*,");
		else if(this.GlobalOrLocal != null) line = line.concat(((RootInterface)this.GlobalOrLocal).getStepParameter(IfcGlobalOrLocalEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("DestabilizingLoad")) line = line.concat("*,");
		else if(this.DestabilizingLoad != null) line = line.concat(((RootInterface)this.DestabilizingLoad).getStepParameter(IfcBoolean.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ProjectedOrTrue")) line = line.concat("*,");
		else if(this.ProjectedOrTrue != null) line = line.concat(((RootInterface)this.ProjectedOrTrue).getStepParameter(IfcProjectedOrTrueLengthEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The last attribute ends the record with ); instead of a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) line = line.concat("*);");
		else if(this.PredefinedType != null) line = line.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcStructuralSurfaceActivityTypeEnum.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	/**
	 * The flag is ignored; other records refer to this action as #n, e.g. #40.
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * The value is stored before listeners are called, so they see it; null clears it.
	 */
	public void setProjectedOrTrue(IfcProjectedOrTrueLengthEnum ProjectedOrTrue)
	{
		this.ProjectedOrTrue = ProjectedOrTrue;
		this.fireChangeEvent();
	}

	public IfcProjectedOrTrueLengthEnum getProjectedOrTrue()
	{
		return this.ProjectedOrTrue;
	}

	public void setPredefinedType(IfcStructuralSurfaceActivityTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		this.fireChangeEvent();
	}

	public IfcStructuralSurfaceActivityTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}

	/**
	 * Demands four attributes and records for each whether it is non-null. Example: with only
	 * GlobalId and AppliedLoad set, GlobalOrLocal and PredefinedType are reported as missing. The
	 * other eight are optional.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("AppliedLoad", this.AppliedLoad != null);
		attributeCheckReport.addDemandedAttribute("GlobalOrLocal", this.GlobalOrLocal != null);
		attributeCheckReport.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
		return attributeCheckReport;
	}

	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	/**
	 * Created lazily with capacity 1; a listener added twice is kept once.
	 */
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(objectChangeListener);
	}

	/**
	 * Sets the field back to null when the last listener leaves; an unknown listener is ignored.
	 */
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if (this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;
		// Iterates over a copy of the set, so a listener that adds or removes listeners during its
		// callback does not change the loop. This also holds when removing the last listener sets
		// the field to null.
		Iterator<ObjectChangeListener> it = new ArrayList<ObjectChangeListener>(this.listeners).iterator();
		while (it.hasNext())
		{
			it.next().ifcModelObjectChange(this);
		}
	}

	/**
	 * Null attributes stay null in the copy. The ObjectPlacement, Representation and AppliedLoad
	 * objects are cloned too, so the copy points to new objects rather than to this action's.
	 */
	public Object clone()
	{
		// Deep copy: each attribute is cloned. The copy has no listeners and a step line number of 0.
		IfcStructuralSurfaceAction objectClone = new IfcStructuralSurfaceAction();
		if (this.GlobalId != null) objectClone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) objectClone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if (this.ObjectType != null) objectClone.setObjectType((IfcLabel)this.ObjectType.clone());
		if (this.ObjectPlacement != null) objectClone.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
		if (this.Representation != null) objectClone.setRepresentation((IfcProductRepresentation)this.Representation.clone());
		if (this.AppliedLoad != null) objectClone.setAppliedLoad((IfcStructuralLoad)this.AppliedLoad.clone());
		if (this.GlobalOrLocal != null) objectClone.setGlobalOrLocal((IfcGlobalOrLocalEnum)this.GlobalOrLocal.clone());
		if (this.DestabilizingLoad != null) objectClone.setDestabilizingLoad((IfcBoolean)this.DestabilizingLoad.clone());
		if (this.ProjectedOrTrue != null) objectClone.setProjectedOrTrue((IfcProjectedOrTrueLengthEnum)this.ProjectedOrTrue.clone());
		if (this.PredefinedType != null) objectClone.setPredefinedType((IfcStructuralSurfaceActivityTypeEnum)this.PredefinedType.clone());
		return objectClone;
	}

	/**
	 * The copy refers to the same placement, representation and load objects, so a change inside
	 * any of them shows through both actions.
	 */
	public Object shallowCopy()
	{
		// The copy shares every attribute object with this one.
		IfcStructuralSurfaceAction objectClone = new IfcStructuralSurfaceAction();
		if (this.GlobalId != null) objectClone.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) objectClone.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) objectClone.setName(this.Name);
		if (this.Description != null) objectClone.setDescription(this.Description);
		if (this.ObjectType != null) objectClone.setObjectType(this.ObjectType);
		if (this.ObjectPlacement != null) objectClone.setObjectPlacement(this.ObjectPlacement);
		if (this.Representation != null) objectClone.setRepresentation(this.Representation);
		if (this.AppliedLoad != null) objectClone.setAppliedLoad(this.AppliedLoad);
		if (this.GlobalOrLocal != null) objectClone.setGlobalOrLocal(this.GlobalOrLocal);
		if (this.DestabilizingLoad != null) objectClone.setDestabilizingLoad(this.DestabilizingLoad);
		if (this.ProjectedOrTrue != null) objectClone.setProjectedOrTrue(this.ProjectedOrTrue);
		if (this.PredefinedType != null) objectClone.setPredefinedType(this.PredefinedType);
		return objectClone;
	}

	/**
	 * Prints e.g. #40 IfcStructuralSurfaceAction from the runtime class, so a subclass shows its
	 * own name.
	 */
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	/**
	 * Returns the fixed entity name regardless of subclass.
	 */
	public String getClassName()
	{
		return "IfcStructuralSurfaceAction";
	}

}
