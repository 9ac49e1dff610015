/*
 * Holds the STEP attribute values of one cable carrier fitting entity and writes them back out as
 * one STEP data line. Values arrive through the full constructor, through setParameters, or
 * through initialize from a parsed attribute list, and each path ends by registering the object in
 * the inverse sets of its placement and shape. getStepLine writes the attributes in the fixed
 * order kept by attributeNames and getNonInverseAttributeClasses, writing $ for a null value.
 * Change listeners are stored lazily per object and are notified only through fireChangeEvent, and
 * clone and shallowCopy build new unnumbered objects from the current values.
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

//------ Entity --------------------------------------------------------------

public class IfcCableCarrierFitting extends IfcFlowFitting implements ClassInterface
{
	/**
	 * Positional list: index i names the type of the i-th STEP attribute, and must stay in the
	 * same order as getNonInverseAttributeClasses, initialize and getStepLine.
	 */
	private final static String[] attributeNames = {
         "IfcGloballyUniqueId",

         "IfcOwnerHistory",

         "IfcLabel",

         "IfcText",

         "IfcLabel",

         "IfcObjectPlacement",

         "IfcProductRepresentation",

         "IfcIdentifier",

         "IfcCableCarrierFittingTypeEnum"

         };

	/**
	 * Raw parsed attribute list kept by setStepParameter and handed back by getStepParameter;
	 * initialize takes its list as an argument and does not read this field, so the field stays
	 * null unless setStepParameter is called.
	 */
	private ArrayList<CloneableObject> attributes = null;

	//------ Attribute Declarations ------------------------------------------

	protected int stepLineNumber;

	/**
	 * Ninth and last STEP attribute, the one field this class adds to the attributes it inherits;
	 * getStepLine closes the line with it.
	 */
	protected IfcCableCarrierFittingTypeEnum PredefinedType;

	//------ Constructors ----------------------------------------------------

	public IfcCableCarrierFitting()
	{
	}

	/**
	 * Assigns all nine attributes in STEP order and then calls linkInverses, so the placement and
	 * shape already point back to this object when the constructor returns.
	 */
	public IfcCableCarrierFitting(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcCableCarrierFittingTypeEnum PredefinedType)
	{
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
	 * Same assignments as the full constructor, with no change event; linkInverses runs again on
	 * every call, so an earlier placement's inverse set is not cleared here.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcCableCarrierFittingTypeEnum PredefinedType)
	{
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
	 * Casts by position, so the list must follow the order of attributeNames; a list shorter than
	 * nine throws IndexOutOfBoundsException, and a value of the wrong type at an index throws
	 * ClassCastException.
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
		this.PredefinedType = (IfcCableCarrierFittingTypeEnum) attributes.get(8);
		linkInverses();

	}

	/**
	 * Runs the superclass teardown first and then drops every listener, so a destroyed object
	 * fires no further events.
	 */
	final void destruct()
	{
		super.destruct();
		changeListeners = null;
	}

	// registers this object in the inverse sets of its placement and shape representation
	private void linkInverses()
	{
		// The inverse set is created on first use, so the first product to reference a placement
		// creates its PlacesObject_Inverse set.
		if ( ObjectPlacement != null ) {
			if ( ObjectPlacement.PlacesObject_Inverse == null ) {
				ObjectPlacement.PlacesObject_Inverse = new SET<>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only shape representations keep a back-reference; any other IfcProductRepresentation
		// subtype is left untouched.
		if ( Representation != null &&  Representation instanceof IfcProductDefinitionShape ) {
			if ( ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null ) {
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	final String[] getNonInverseAttributeTypes()
	{
		return(attributeNames);
	}

	/**
	 * A fresh array is built on each call; index i must match the same index in attributeNames.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		Class<?> attributeTypes[] = { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcCableCarrierFittingTypeEnum.class };
		return(attributeTypes);
	}

	/**
	 * Returns a new empty set each time, so in this class none of the checks in getStepLine ever
	 * writes *; a subclass can override it to mark attributes as redefined.
	 */
	protected HashSet<java.lang.String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// For example, with stepLineNumber 42 and only GlobalId set, the result is #42=
		// IFCCABLECARRIERFITTING(g,$,$,$,$,$,$,$,$); where g is GlobalId's own parameter text.
		String line = "#" + stepLineNumber + "= ";
		line += "IFCCABLECARRIERFITTING(";
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			line += "*,";
		} else if ( GlobalId != null ) {
			// Each value formats itself through RootInterface, and entity-valued attributes such
			// as OwnerHistory come out as #n references.
			line += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			line += "*,";
		} else if ( OwnerHistory != null ) {
			line += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			line += "*,";
		} else if ( Name != null ) {
			line += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			line += "*,";
		} else if ( Description != null ) {
			line += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			line += "*,";
		} else if ( ObjectType != null ) {
			line += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			line += "*,";
		} else if ( ObjectPlacement != null ) {
			line += ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			line += "*,";
		} else if ( Representation != null ) {
			line += ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			line += "*,";
		} else if ( Tag != null ) {
			line += ((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		} else {
			line += "$,";
		}
		// The last attribute ends the line with ); instead of a comma, so any attribute added
		// after it must move this terminator.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			line += "*);";
		} else if ( PredefinedType != null ) {
			line += ((RootInterface) PredefinedType).getStepParameter(IfcCableCarrierFittingTypeEnum.class.isInterface()) + ");";
		} else {
			line += "$);";
		}

		return line;
	}

	/**
	 * The embedded flag is ignored, and a referencing line always gets the #n form of this entity.
	 */
	public String getStepParameter(boolean embedded)
	{
		return("#" + stepLineNumber);
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	/**
	 * The line number set here is used both as the prefix of getStepLine and as the reference text
	 * from getStepParameter.
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
// -------------------------------- PredefinedType ----------------------------------------

	public void setPredefinedType(IfcCableCarrierFittingTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		// Only this setter defined here notifies listeners. setParameters and initialize
		// assign fields without firing events.
		fireChangeEvent();
	}

	public IfcCableCarrierFittingTypeEnum getPredefinedType()
	{
		return(PredefinedType);
	}

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId is reported as demanded, and all other attributes may be null without
		// failing the check.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		// Stores the given list without copying it, so later changes by the caller show through
		// getStepParameter.
		this.attributes = attributes;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return(attributes);
	}

	/**
	 * A null value means no listeners, and removeObjectChangeListener restores null when the last
	 * one is removed.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if ( changeListeners == null ) {
			// Capacity 1 with load factor 1 keeps the set small, since most objects have no more
			// than one listener.
			changeListeners = new HashSet<ObjectChangeListener>(1,1);
		}
		changeListeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if ( changeListeners == null )
			return;
		changeListeners.remove(listener);
		// Resetting to null lets fireChangeEvent return early without touching an empty set.
		if ( changeListeners.size() == 0 )
			changeListeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
	}

	protected void fireChangeEvent()
	{
		if ( changeListeners == null )
			return;
		// Every registered listener receives this object as the changed instance.
		Iterator<ObjectChangeListener> iterator = changeListeners.iterator();
		while ( iterator.hasNext() ) {
			ObjectChangeListener listener = iterator.next();
			listener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Each non-null attribute is cloned before being set, so the copy shares no attribute
		// objects with this one; the copy keeps line number 0 and has no listeners, so
		// setPredefinedType fires into an empty registry.
		IfcCableCarrierFitting strippedObject = new IfcCableCarrierFitting();
		if ( GlobalId != null ) {
			strippedObject.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		if ( OwnerHistory != null ) {
			strippedObject.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		if ( Name != null ) {
			strippedObject.setName((IfcLabel) Name.clone());
		}
		if ( Description != null ) {
			strippedObject.setDescription((IfcText) Description.clone());
		}
		if ( ObjectType != null ) {
			strippedObject.setObjectType((IfcLabel) ObjectType.clone());
		}
		if ( ObjectPlacement != null ) {
			strippedObject.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		}
		if ( Representation != null ) {
			strippedObject.setRepresentation((IfcProductRepresentation) Representation.clone());
		}
		if ( Tag != null ) {
			strippedObject.setTag((IfcIdentifier) Tag.clone());
		}
		if ( PredefinedType != null ) {
			strippedObject.setPredefinedType((IfcCableCarrierFittingTypeEnum) PredefinedType.clone());
		}
		return strippedObject;
	}

	public Object shallowCopy()
	{
		// Same construction as clone, except that the copy refers to the very same attribute
		// objects as this one.
		IfcCableCarrierFitting strippedObject = new IfcCableCarrierFitting();
		if ( GlobalId != null ) {
			strippedObject.setGlobalId(GlobalId);
		}
		if ( OwnerHistory != null ) {
			strippedObject.setOwnerHistory(OwnerHistory);
		}
		if ( Name != null ) {
			strippedObject.setName(Name);
		}
		if ( Description != null ) {
			strippedObject.setDescription(Description);
		}
		if ( ObjectType != null ) {
			strippedObject.setObjectType(ObjectType);
		}
		if ( ObjectPlacement != null ) {
			strippedObject.setObjectPlacement(ObjectPlacement);
		}
		if ( Representation != null ) {
			strippedObject.setRepresentation(Representation);
		}
		if ( Tag != null ) {
			strippedObject.setTag(Tag);
		}
		if ( PredefinedType != null ) {
			strippedObject.setPredefinedType(PredefinedType);
		}
		return strippedObject;
	}

	public String toString()
	{
		return("#" + getStepLineNumber() + " " + getClass().getSimpleName());
	}

	public String getClassName()
	{
		return("IfcCableCarrierFitting");
	}

}
