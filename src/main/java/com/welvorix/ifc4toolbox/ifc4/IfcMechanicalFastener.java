/*
 * Represents one IFC4 mechanical fastener entity as an in-memory object that can be filled,
 * written out as a STEP data line, copied and observed. Its eleven attributes, eight inherited and
 * three of its own, are set through the full constructor, setParameters or initialize. Each of
 * these then registers the object in the inverse set of its placement and, when the representation
 * is a product definition shape, of that shape too. getStepLine writes the attributes in the same
 * fixed order, using stepLineNumber as the entity id that getStepParameter hands out as a
 * reference. The three own setters notify registered ObjectChangeListeners, and clone and
 * shallowCopy rebuild a new object one attribute at a time.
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

public class IfcMechanicalFastener extends IfcElementComponent implements ClassInterface
{

	// EXPRESS definition:
	// ENTITY IfcMechanicalFastener
	// SUBTYPE OF ( IfcElementComponent );
	// NominalDiameter : OPTIONAL IfcPositiveLengthMeasure;
	// NominalLength : OPTIONAL IfcPositiveLengthMeasure;
	// PredefinedType : OPTIONAL IfcMechanicalFastenerTypeEnum;
	// END_ENTITY;
	private static final String[] attributeNames =
	{
			"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel",
			"IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier",
			"IfcPositiveLengthMeasure","IfcPositiveLengthMeasure","IfcMechanicalFastenerTypeEnum"
	};
	/**
	 * Holds the list passed to setStepParameter(ArrayList); it stays null until that call and is
	 * returned as is by getStepParameter().
	 */
	private ArrayList<CloneableObject> savedAttributes = null;
	/**
	 * Created lazily by addObjectChangeListener and set back to null when the last listener is
	 * removed, so null means no listeners and fireChangeEvent returns at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Entity id used in "#n" references and as the prefix of getStepLine; it is 0 until
	 * setStepLineNumber is called, so every object not yet numbered prints as #0.
	 */
	protected int stepLineNumber;
	/**
	 * The three own attributes follow the eight inherited ones and sit at positions 8, 9 and 10 in
	 * initialize, getStepLine and both type arrays; null means the optional value is absent and is
	 * written as "$".
	 */
	protected IfcPositiveLengthMeasure NominalDiameter;
	protected IfcPositiveLengthMeasure NominalLength;
	protected IfcMechanicalFastenerTypeEnum PredefinedType;

	/**
	 * Leaves every attribute null and links no inverses; clone and shallowCopy start from it and
	 * fill in values through setters.
	 */
	public IfcMechanicalFastener()
	{
	}

	/**
	 * Assigns all eleven attributes in STEP order, inherited ones directly, and only then links
	 * inverses, because linkInverses reads ObjectPlacement and Representation and must see their
	 * final values.
	 */
	public IfcMechanicalFastener(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement,
			IfcProductRepresentation Representation, IfcIdentifier Tag, IfcPositiveLengthMeasure NominalDiameter,
			IfcPositiveLengthMeasure NominalLength, IfcMechanicalFastenerTypeEnum PredefinedType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.NominalDiameter = NominalDiameter;
		this.NominalLength = NominalLength;
		this.PredefinedType = PredefinedType;
		linkInverses();
	}

	/**
	 * Does the same assignment as the full constructor on an existing object; it fires no change
	 * event, so listeners are not told of these changes, and it links inverses again for the
	 * placement and representation now set.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
			IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement,
			IfcProductRepresentation Representation, IfcIdentifier Tag, IfcPositiveLengthMeasure NominalDiameter,
			IfcPositiveLengthMeasure NominalLength, IfcMechanicalFastenerTypeEnum PredefinedType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.NominalDiameter = NominalDiameter;
		this.NominalLength = NominalLength;
		this.PredefinedType = PredefinedType;
		linkInverses();
	}

	/**
	 * Expects a list of at least eleven entries in the order of attributeNames; a shorter list
	 * throws IndexOutOfBoundsException, an entry of the wrong type throws ClassCastException, and
	 * null entries are accepted as absent values.
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		this.Name = (IfcLabel) attributes.get(2);
		this.Description = (IfcText) attributes.get(3);
		this.ObjectType = (IfcLabel) attributes.get(4);
		this.ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		this.Representation = (IfcProductRepresentation) attributes.get(6);
		this.Tag = (IfcIdentifier) attributes.get(7);
		this.NominalDiameter = (IfcPositiveLengthMeasure) attributes.get(8);
		this.NominalLength = (IfcPositiveLengthMeasure) attributes.get(9);
		this.PredefinedType = (IfcMechanicalFastenerTypeEnum) attributes.get(10);
		linkInverses();
	}

	/**
	 * Runs the inherited cleanup first and then drops all listeners, so no later change event can
	 * reach them.
	 */
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}

	// Registers this object in the inverse attributes of its placement and shape
	private void linkInverses()
	{
		if (ObjectPlacement != null)
		{
			// The inverse set is created on first use, so the first object placed there creates
			// the SET and later objects add to the same one.
			if (ObjectPlacement.PlacesObject_Inverse == null)
			{
				ObjectPlacement.PlacesObject_Inverse = new SET();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only a product definition shape carries ShapeOfProduct_Inverse; other kinds of
		// representation are left untouched, and the instanceof test is false for null as well.
		if ((Representation != null) && (Representation instanceof IfcProductDefinitionShape))
		{
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null)
			{
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	/**
	 * Returns the shared static array itself, so callers must not change it; its entries line up
	 * by index with getNonInverseAttributeClasses and initialize.
	 */
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	/**
	 * Builds a new array on every call, so a caller may change it without affecting other callers.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]
		{
				IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class,
				IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class,
				IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcMechanicalFastenerTypeEnum.class
		};
	}

	/**
	 * Returns an empty set here, so in this class no attribute is written as "*"; a subclass can
	 * override it to mark attributes as redefined-derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Each attribute is written as "*" when it is listed as redefined-derived, as "$" when it is
	 * null, and otherwise as its own step parameter text, with commas between them and ");" at the
	 * end. For example, with stepLineNumber 42 and every attribute null, the result is "#42=
	 * IFCMECHANICALFASTENER($,$,$,$,$,$,$,$,$,$,$);".
	 */
	public String getStepLine()
	{
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCMECHANICALFASTENER(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if (GlobalId != null)
		{
			stepLine = stepLine.concat(((RootInterface) GlobalId)
					.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if (OwnerHistory != null)
		{
			stepLine = stepLine.concat(((RootInterface) OwnerHistory)
					.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if (Name != null)
		{
			stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if (Description != null)
		{
			stepLine = stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface())
					+ ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if (ObjectType != null)
		{
			stepLine = stepLine.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface())
					+ ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if (ObjectPlacement != null)
		{
			stepLine = stepLine.concat(((RootInterface) ObjectPlacement)
					.getStepParameter(IfcObjectPlacement.class.isInterface())
					+ ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Representation"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if (Representation != null)
		{
			stepLine = stepLine.concat(((RootInterface) Representation)
					.getStepParameter(IfcProductRepresentation.class.isInterface())
					+ ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if (Tag != null)
		{
			stepLine = stepLine.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("NominalDiameter"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if (NominalDiameter != null)
		{
			stepLine = stepLine.concat(((RootInterface) NominalDiameter)
					.getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("NominalLength"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if (NominalLength != null)
		{
			stepLine = stepLine.concat(((RootInterface) NominalLength)
					.getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}
		// The last attribute closes the argument list, so each of its three branches ends with
		// ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			stepLine = stepLine.concat("*);");
		}
		else if (PredefinedType != null)
		{
			stepLine = stepLine.concat(((RootInterface) PredefinedType)
					.getStepParameter(IfcMechanicalFastenerTypeEnum.class.isInterface()) + ");");
		}
		else
		{
			stepLine = stepLine.concat("$);");
		}
		return stepLine;
	}

	/**
	 * Another line refers to this object only by its id, so the result is "#" plus stepLineNumber
	 * and the flag is ignored.
	 */
	public String getStepParameter(boolean isSelectType)
	{
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	/**
	 * Must be called before getStepLine runs or other lines reference this object, or both will
	 * use 0.
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Assigns the value first and then notifies, so listeners read the new value; unlike
	 * setParameters, it leaves the inverse links alone, and setNominalLength and setPredefinedType
	 * work the same way.
	 */
	public void setNominalDiameter(IfcPositiveLengthMeasure NominalDiameter)
	{
		this.NominalDiameter = NominalDiameter;
		fireChangeEvent();
	}

	public IfcPositiveLengthMeasure getNominalDiameter()
	{
		return this.NominalDiameter;
	}

	public void setNominalLength(IfcPositiveLengthMeasure NominalLength)
	{
		this.NominalLength = NominalLength;
		fireChangeEvent();
	}

	public IfcPositiveLengthMeasure getNominalLength()
	{
		return this.NominalLength;
	}

	public void setPredefinedType(IfcMechanicalFastenerTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

	public IfcMechanicalFastenerTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}

	/**
	 * Checks only GlobalId and records whether it is present; the optional attributes are not
	 * reported.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", GlobalId != null);
		return attributeCheckReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> savedAttributes)
	{
		// The list is kept by reference, so later changes to it by the caller show through
		// getStepParameter.
		this.savedAttributes = savedAttributes;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return savedAttributes;
	}

	/**
	 * Adding the same listener twice keeps a single entry because listeners are held in a set; the
	 * small initial capacity suits the common case of one listener.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		listeners.add(listener);
	}

	/**
	 * Removing a listener that was never added changes nothing, and emptying the set returns
	 * listeners to null so later events skip the loop.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			return;
		}
		listeners.remove(listener);
		if (listeners.size() == 0)
		{
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	/**
	 * Calls each listener once, in HashSet order, which is unspecified; a listener that adds or
	 * removes listeners on this object during the callback makes the iterator throw
	 * ConcurrentModificationException.
	 */
	protected void fireChangeEvent()
	{
		if (listeners == null)
		{
			return;
		}
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		while (iterator.hasNext())
		{
			ObjectChangeListener listener = iterator.next();
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Makes a deep copy: each non-null attribute is cloned and set on a new object, and null ones
	 * stay null. Listeners, stepLineNumber and saved attributes are not copied, so the copy has id
	 * 0, and its setNominalDiameter, setNominalLength and setPredefinedType calls reach no
	 * listeners.
	 */
	public Object clone()
	{
		IfcMechanicalFastener newProduct = new IfcMechanicalFastener();
		if (GlobalId != null)
		{
			newProduct.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		if (OwnerHistory != null)
		{
			newProduct.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		if (Name != null)
		{
			newProduct.setName((IfcLabel) Name.clone());
		}
		if (Description != null)
		{
			newProduct.setDescription((IfcText) Description.clone());
		}
		if (ObjectType != null)
		{
			newProduct.setObjectType((IfcLabel) ObjectType.clone());
		}
		if (ObjectPlacement != null)
		{
			newProduct.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		}
		if (Representation != null)
		{
			newProduct.setRepresentation((IfcProductRepresentation) Representation.clone());
		}
		if (Tag != null)
		{
			newProduct.setTag((IfcIdentifier) Tag.clone());
		}
		if (NominalDiameter != null)
		{
			newProduct.setNominalDiameter((IfcPositiveLengthMeasure) NominalDiameter.clone());
		}
		if (NominalLength != null)
		{
			newProduct.setNominalLength((IfcPositiveLengthMeasure) NominalLength.clone());
		}
		if (PredefinedType != null)
		{
			newProduct.setPredefinedType((IfcMechanicalFastenerTypeEnum) PredefinedType.clone());
		}
		return newProduct;
	}

	/**
	 * Works like clone, but the new object shares the attribute instances, so changing a shared
	 * attribute object in place affects both objects.
	 */
	public Object shallowCopy()
	{
		IfcMechanicalFastener newProduct = new IfcMechanicalFastener();
		if (GlobalId != null)
		{
			newProduct.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null)
		{
			newProduct.setOwnerHistory(OwnerHistory);
		}
		if (Name != null)
		{
			newProduct.setName(Name);
		}
		if (Description != null)
		{
			newProduct.setDescription(Description);
		}
		if (ObjectType != null)
		{
			newProduct.setObjectType(ObjectType);
		}
		if (ObjectPlacement != null)
		{
			newProduct.setObjectPlacement(ObjectPlacement);
		}
		if (Representation != null)
		{
			newProduct.setRepresentation(Representation);
		}
		if (Tag != null)
		{
			newProduct.setTag(Tag);
		}
		if (NominalDiameter != null)
		{
			newProduct.setNominalDiameter(NominalDiameter);
		}
		if (NominalLength != null)
		{
			newProduct.setNominalLength(NominalLength);
		}
		if (PredefinedType != null)
		{
			newProduct.setPredefinedType(PredefinedType);
		}
		return newProduct;
	}

	/**
	 * Uses the runtime class name, so an instance of a subclass prints the subclass name, while
	 * getClassName stays fixed.
	 */
	public String toString()
	{
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	/**
	 * Returns the same name whatever the runtime class of the object is.
	 */
	public String getClassName()
	{
		return "IfcMechanicalFastener";
	}

}
