/*
 * Models an IFC4 standard-case window that can be built from explicit values or a parsed attribute
 * list, written out as one STEP line, copied and watched for changes. Both the 13-argument
 * constructor and initialize assign the inherited attribute fields and then call registerInverses,
 * which adds this object to back-reference sets on its placement and on its representation.
 * getStepLine writes the 13 attributes in the order shared with attributeNames and
 * getNonInverseAttributeClasses. stepLineNumber labels that line and forms the reference other
 * entities write for this one. Change listeners live in a set that is created on first add and
 * dropped when it empties.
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
 * Declares no attribute fields of its own: every attribute it sets and writes is a field inherited
 * from IfcWindow.
 */
public class IfcWindowStandardCase extends IfcWindow implements ClassInterface 
 {
	// Static data members
	private static final String[] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcPositiveLengthMeasure", "IfcPositiveLengthMeasure", "IfcWindowTypeEnum", "IfcWindowTypePartitioningEnum", "IfcLabel"  };

	// Cached attribute list and registered change listeners
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Stays null until the first listener is added and goes back to null once the last one is
	 * removed, so each reader must check for null first.
	 */
	private HashSet<ObjectChangeListener> objectChangeListeners = null;

	// Data members
	protected int stepLineNumber;


	// Constructors
 	public IfcWindowStandardCase()
	{
		// Leaves every attribute null and registers no inverses; clone and shallowCopy start from
		// this and fill attributes through setters.
		super();
	}

	 /**
	  * Assigns the fields directly rather than through setters, then links inverses once all of
	  * them are set.
	  */
	 public IfcWindowStandardCase(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcLabel pObjectType, IfcObjectPlacement pObjectPlacement, IfcProductRepresentation pRepresentation, IfcIdentifier pTag, IfcPositiveLengthMeasure pOverallHeight, IfcPositiveLengthMeasure pOverallWidth, IfcWindowTypeEnum pPredefinedType, IfcWindowTypePartitioningEnum pPartitioningType, IfcLabel pUserDefinedPartitioningType)
	{
		super();

		GlobalId = pGlobalId;
		OwnerHistory = pOwnerHistory;
		Name = pName;
		Description = pDescription;
		ObjectType = pObjectType;
		ObjectPlacement = pObjectPlacement;
		Representation = pRepresentation;
		Tag = pTag;
		OverallHeight = pOverallHeight;
		OverallWidth = pOverallWidth;
		PredefinedType = pPredefinedType;
		PartitioningType = pPartitioningType;
		UserDefinedPartitioningType = pUserDefinedPartitioningType;

		// Must come after the assignments, because it reads ObjectPlacement and Representation to
		// decide which back-reference sets to join.
		registerInverses();
	}

	 // Internal utility methods
	final void initialize(ArrayList<CloneableObject> pAttributes)
	{
		// Indexes 0 to 12 must follow the same order as attributeNames and getNonInverseAttributeClasses, and
		// each cast must match the type at that index.
		GlobalId = (IfcGloballyUniqueId) pAttributes.get(0);
		OwnerHistory = (IfcOwnerHistory) pAttributes.get(1);
		Name = (IfcLabel) pAttributes.get(2);
		Description = (IfcText) pAttributes.get(3);
		ObjectType = (IfcLabel) pAttributes.get(4);
		ObjectPlacement = (IfcObjectPlacement) pAttributes.get(5);
		Representation = (IfcProductRepresentation) pAttributes.get(6);
		Tag = (IfcIdentifier) pAttributes.get(7);
		OverallHeight = (IfcPositiveLengthMeasure) pAttributes.get(8);
		OverallWidth = (IfcPositiveLengthMeasure) pAttributes.get(9);
		PredefinedType = (IfcWindowTypeEnum) pAttributes.get(10);
		PartitioningType = (IfcWindowTypePartitioningEnum) pAttributes.get(11);
		// A list shorter than 13 entries fails with IndexOutOfBoundsException, and an entry of the
		// wrong type at any index fails with ClassCastException.
		UserDefinedPartitioningType = (IfcLabel) pAttributes.get(12);


		registerInverses();
	}

	final void destruct()
	{
		super.destruct();
		// Drops all listeners after the superclass cleanup, so fireChangeEvent no longer reaches
		// anyone.
		objectChangeListeners = null;
	}

	/**
	 * For each non-null target, creates its back-reference SET on first use and adds this object
	 * to it; a representation that is not an IfcProductDefinitionShape gets no back-reference.
	 */
	private void registerInverses()
	{

		if ( ObjectPlacement != null )
		{
			if ( ObjectPlacement.PlacesObject_Inverse == null )
				ObjectPlacement.PlacesObject_Inverse = new SET();

			ObjectPlacement.PlacesObject_Inverse.add(this);
		}

		if ( Representation != null && Representation instanceof IfcProductDefinitionShape )
		{
			if ( ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null )
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET();

			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}


	}

	// Abstracts and overridden
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the same static array on every call, so a caller that changes it changes it for
		// every instance.
		return attributeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call; entry i must match attributeNames entry i and the cast
		// at index i in initialize.
		return new Class<?>[]{ IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcWindowTypeEnum.class, IfcWindowTypePartitioningEnum.class, IfcLabel.class };
	}

	/**
	 * Returns an empty set here, so for this class getStepLine writes each attribute as its value
	 * or as $, never as *.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redefinedAttributeTypes;
		redefinedAttributeTypes = new HashSet<String>();

		return redefinedAttributeTypes;
	}

	public String getStepLine()
	{
		// With stepLineNumber 12 and every attribute null, the result is "#12=
		// IFCWINDOWSTANDARDCASE($,$,$,$,$,$,$,$,$,$,$,$,$);" with 13 placeholders.
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCWINDOWSTANDARDCASE(");

		// Each attribute follows the same rule: * if it is listed as redefined-derived, the
		// value's own parameter text if set, or $ if null. The flag passed on tells whether the
		// declared attribute type is an interface. The set of redefined attributes is rebuilt for
		// each of the 13 checks.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine = stepLine.concat("*,");
		else if (GlobalId != null)
			stepLine = stepLine.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine = stepLine.concat("*,");
		else if (OwnerHistory != null)
			stepLine = stepLine.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine = stepLine.concat("*,");
		else if (Name != null)
			stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine = stepLine.concat("*,");
		else if (Description != null)
			stepLine = stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			stepLine = stepLine.concat("*,");
		else if (ObjectType != null)
			stepLine = stepLine.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			stepLine = stepLine.concat("*,");
		else if (ObjectPlacement != null)
			stepLine = stepLine.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Representation"))
			stepLine = stepLine.concat("*,");
		else if (Representation != null)
			stepLine = stepLine.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine = stepLine.concat("*,");
		else if (Tag != null)
			stepLine = stepLine.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("OverallHeight"))
			stepLine = stepLine.concat("*,");
		else if (OverallHeight != null)
			stepLine = stepLine.concat(((RootInterface) OverallHeight).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("OverallWidth"))
			stepLine = stepLine.concat("*,");
		else if (OverallWidth != null)
			stepLine = stepLine.concat(((RootInterface) OverallWidth).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stepLine = stepLine.concat("*,");
		else if (PredefinedType != null)
			stepLine = stepLine.concat(((RootInterface) PredefinedType).getStepParameter(IfcWindowTypeEnum.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("PartitioningType"))
			stepLine = stepLine.concat("*,");
		else if (PartitioningType != null)
			stepLine = stepLine.concat(((RootInterface) PartitioningType).getStepParameter(IfcWindowTypePartitioningEnum.class.isInterface()) + ",");
		else
			stepLine = stepLine.concat("$,");

		// As the last attribute, it closes the list with ");" instead of a trailing comma.
		if (getRedefinedDerivedAttributeTypes().contains("UserDefinedPartitioningType"))
			stepLine = stepLine.concat("*);");
		else if (UserDefinedPartitioningType != null)
			stepLine = stepLine.concat(((RootInterface) UserDefinedPartitioningType).getStepParameter(IfcLabel.class.isInterface()) + ");");
		else
			stepLine = stepLine.concat("$);");

		return stepLine;
	}

	// RootInterface and ClassInterface methods
	public String getStepParameter(boolean typedParameter)
	{
		// Only a reference such as "#12" is written, whatever the typedParameter flag.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber()
	{
		// Stays 0 until setStepLineNumber is called, so getStepLine and getStepParameter would
		// write #0 before numbering.
		return stepLineNumber;
	}

	final void setStepLineNumber(int lineNumber)
	{
		stepLineNumber = lineNumber;
	}

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();

		// GlobalId is the only attribute reported as demanded; any other attribute may be null
		// without a report entry.
		report.addDemandedAttribute("GlobalId", ( GlobalId != null ) );

		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> a)
	{
		// Keeps the caller's list itself as the cached attribute list; the attribute fields are
		// filled only by initialize, not here.
		attributes = a;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener pListener)
	{
		if (objectChangeListeners == null)
			objectChangeListeners = new HashSet<ObjectChangeListener>(1, 1);
		objectChangeListeners.add(pListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener pListener)
	{
		// Removing when no listener was ever added does nothing.
		if (objectChangeListeners == null) return;
		objectChangeListeners.remove(pListener);
		// Resetting to null keeps the rule that an empty set is never kept.
		if (objectChangeListeners.size() == 0)
			objectChangeListeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		objectChangeListeners = null;
	}

	protected void fireChangeEvent()
	{
		if (objectChangeListeners == null) return;

		// Iterates the live set in no fixed order; a listener that adds or removes listeners
		// during its callback would change the set mid-iteration and make HashSet throw
		// ConcurrentModificationException.
		for (ObjectChangeListener listener : objectChangeListeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}

	// CloneableObject Methods
	public Object clone()
	{
		// Deep copy: each non-null attribute is cloned and passed through its setter. The copy
		// keeps stepLineNumber 0 and gets neither the listeners nor the cached attribute list.
		IfcWindowStandardCase iwsc = new IfcWindowStandardCase();

		if ( GlobalId != null ) iwsc.setGlobalId( (IfcGloballyUniqueId) GlobalId.clone() );
		if ( OwnerHistory != null ) iwsc.setOwnerHistory( (IfcOwnerHistory) OwnerHistory.clone() );
		if ( Name != null ) iwsc.setName( (IfcLabel) Name.clone() );
		if ( Description != null ) iwsc.setDescription( (IfcText) Description.clone() );
		if ( ObjectType != null ) iwsc.setObjectType( (IfcLabel) ObjectType.clone() );
		if ( ObjectPlacement != null ) iwsc.setObjectPlacement( (IfcObjectPlacement) ObjectPlacement.clone() );
		if ( Representation != null ) iwsc.setRepresentation( (IfcProductRepresentation) Representation.clone() );
		if ( Tag != null ) iwsc.setTag( (IfcIdentifier) Tag.clone() );
		if ( OverallHeight != null ) iwsc.setOverallHeight( (IfcPositiveLengthMeasure) OverallHeight.clone() );
		if ( OverallWidth != null ) iwsc.setOverallWidth( (IfcPositiveLengthMeasure) OverallWidth.clone() );
		if ( PredefinedType != null ) iwsc.setPredefinedType( (IfcWindowTypeEnum) PredefinedType.clone() );
		if ( PartitioningType != null ) iwsc.setPartitioningType( (IfcWindowTypePartitioningEnum) PartitioningType.clone() );
		if ( UserDefinedPartitioningType != null ) iwsc.setUserDefinedPartitioningType( (IfcLabel) UserDefinedPartitioningType.clone() );

		return iwsc;
	}

	public Object shallowCopy()
	{
		// Same path as clone, but the copy shares every attribute object with this one, so
		// changing a shared attribute affects both.
		IfcWindowStandardCase iwsc = new IfcWindowStandardCase();

		if ( GlobalId != null ) iwsc.setGlobalId( GlobalId );
		if ( OwnerHistory != null ) iwsc.setOwnerHistory( OwnerHistory );
		if ( Name != null ) iwsc.setName( Name );
		if ( Description != null ) iwsc.setDescription( Description );
		if ( ObjectType != null ) iwsc.setObjectType( ObjectType );
		if ( ObjectPlacement != null ) iwsc.setObjectPlacement( ObjectPlacement );
		if ( Representation != null ) iwsc.setRepresentation( Representation );
		if ( Tag != null ) iwsc.setTag( Tag );
		if ( OverallHeight != null ) iwsc.setOverallHeight( OverallHeight );
		if ( OverallWidth != null ) iwsc.setOverallWidth( OverallWidth );
		if ( PredefinedType != null ) iwsc.setPredefinedType( PredefinedType );
		if ( PartitioningType != null ) iwsc.setPartitioningType( PartitioningType );
		if ( UserDefinedPartitioningType != null ) iwsc.setUserDefinedPartitioningType( UserDefinedPartitioningType );

		return iwsc;
	}

	@Override
	public String toString()
	{
		// With stepLineNumber 12 this gives "#12 IfcWindowStandardCase"; the runtime class is
		// used, so a subclass shows its own name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName(){
		// Fixed literal, so unlike toString it stays the same for a subclass that does not
		// override it.
		return "IfcWindowStandardCase";
	}


}
