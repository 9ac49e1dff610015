/*
 * Models an IFC site entity as fourteen positional attributes: nine fields inherited from the
 * superclass chain plus the five declared here. A site is filled in one of three ways: the full
 * constructor, setParameters on an existing object, or initialize with a positional list. Each of
 * those ends in linkInverses, which adds this site to the back-reference sets of its placement and
 * representation. getStepLine turns the fields into one STEP text line, and getStepParameter gives
 * the short "#n" form other entities use to refer to it. The single-attribute setters notify
 * listeners. clone and shallowCopy rebuild a fresh site through those setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcSite extends IfcSpatialStructureElement
implements ClassInterface
{
	/**
	 * Each entry is a type name, not an attribute name, at positions 0 to 13 in the same order as
	 * getNonInverseAttributeClasses and the indices read by initialize; a change to one of the three must
	 * be made in all.
	 */
	private final static String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId",
													 "IfcOwnerHistory",
													 "IfcLabel",
													 "IfcText",
													 "IfcLabel",
													 "IfcObjectPlacement",
													 "IfcProductRepresentation",
													 "IfcLabel",
													 "IfcElementCompositionEnum",
													 "IfcCompoundPlaneAngleMeasure",
													 "IfcCompoundPlaneAngleMeasure",
													 "IfcLengthMeasure",
													 "IfcLabel",
													 "IfcPostalAddress"};

	/**
	 * Starts null and holds whatever list was last passed to setStepParameter, returned as-is by
	 * the no-argument getStepParameter; nothing in this class rebuilds it when fields change.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created only on the first addObjectChangeListener and set back to null when the last
	 * listener leaves, so null is the "no listeners" state that fireChangeEvent tests for.
	 */
	private HashSet<ObjectChangeListener> objectChangeListeners = null;

	/**
	 * Instance number written as "#n" by getStepLine, getStepParameter and toString; it stays 0
	 * until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcCompoundPlaneAngleMeasure RefLatitude;
	protected IfcCompoundPlaneAngleMeasure RefLongitude;
	protected IfcLengthMeasure RefElevation;
	protected IfcLabel LandTitleNumber;
	protected IfcPostalAddress SiteAddress;



	//******************************************************************************************************
	// CONSTRUCTORS
	//******************************************************************************************************

	public IfcSite() { }

	public IfcSite(IfcGloballyUniqueId _GlobalId,
				   IfcOwnerHistory _OwnerHistory,
				   IfcLabel _Name,
				   IfcText _Description,
				   IfcLabel _ObjectType,
				   IfcObjectPlacement _ObjectPlacement,
				   IfcProductRepresentation _Representation,
				   IfcLabel _LongName,
				   IfcElementCompositionEnum _CompositionType,
				   IfcCompoundPlaneAngleMeasure _RefLatitude,
				   IfcCompoundPlaneAngleMeasure _RefLongitude,
				   IfcLengthMeasure _RefElevation,
				   IfcLabel _LandTitleNumber,
				   IfcPostalAddress _SiteAddress)
	{
		// Fields are assigned directly rather than through setters, so no change event fires; the
		// object has no listeners yet in any case.
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ObjectType = _ObjectType;
		ObjectPlacement = _ObjectPlacement;
		Representation = _Representation;
		LongName = _LongName;
		CompositionType = _CompositionType;
		RefLatitude = _RefLatitude;
		RefLongitude = _RefLongitude;
		RefElevation = _RefElevation;
		LandTitleNumber = _LandTitleNumber;
		SiteAddress = _SiteAddress;

		linkInverses();
	}

	/**
	 * Same assignments as the full constructor but on an existing object, so registered listeners
	 * are not notified. linkInverses only adds, so a placement or representation replaced here
	 * keeps this site in its inverse set.
	 */
	public void setParameters(IfcGloballyUniqueId _GlobalId,
				   			  IfcOwnerHistory _OwnerHistory,
				   			  IfcLabel _Name,
				   			  IfcText _Description,
				   			  IfcLabel _ObjectType,
				   			  IfcObjectPlacement _ObjectPlacement,
				   			  IfcProductRepresentation _Representation,
				   			  IfcLabel _LongName,
				   			  IfcElementCompositionEnum _CompositionType,
				   			  IfcCompoundPlaneAngleMeasure _RefLatitude,
				   			  IfcCompoundPlaneAngleMeasure _RefLongitude,
				   			  IfcLengthMeasure _RefElevation,
				   			  IfcLabel _LandTitleNumber,
				   			  IfcPostalAddress _SiteAddress)
	{
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ObjectType = _ObjectType;
		ObjectPlacement = _ObjectPlacement;
		Representation = _Representation;
		LongName = _LongName;
		CompositionType = _CompositionType;
		RefLatitude = _RefLatitude;
		RefLongitude = _RefLongitude;
		RefElevation = _RefElevation;
		LandTitleNumber = _LandTitleNumber;
		SiteAddress = _SiteAddress;

		linkInverses();
	}

	/**
	 * Reads index i into the attribute whose type is ATTRIBUTE_NAMES[i]. The list needs at least
	 * 14 entries or get throws IndexOutOfBoundsException, and an entry of another type throws
	 * ClassCastException. A null entry is accepted and leaves that field null, which getStepLine
	 * later writes as "$".
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ObjectType = (IfcLabel) attributes.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		Representation = (IfcProductRepresentation) attributes.get(6);
		LongName = (IfcLabel) attributes.get(7);
		CompositionType = (IfcElementCompositionEnum) attributes.get(8);
		RefLatitude = (IfcCompoundPlaneAngleMeasure) attributes.get(9);
		RefLongitude = (IfcCompoundPlaneAngleMeasure) attributes.get(10);
		RefElevation = (IfcLengthMeasure) attributes.get(11);
		LandTitleNumber = (IfcLabel) attributes.get(12);
		SiteAddress = (IfcPostalAddress) attributes.get(13);

		linkInverses();
	}

	final void destruct()
	{
		// The superclass teardown runs first. Dropping the listener set afterwards means later
		// setter calls find no listeners and notify nothing.
		super.destruct();

		objectChangeListeners = null;
	}


	/**
	 * Back-links this site into the inverse sets of its placement and representation, creating
	 * each set on first use. It runs after every bulk assignment (constructor, setParameters,
	 * initialize), not from the single-attribute setters.
	 */
	private void linkInverses()
	{
		// Link the objectPlacement
		if (ObjectPlacement != null)
		{
			// The inverse set is created lazily, so the first site placed by this placement
			// allocates it and later products reuse it.
			if (ObjectPlacement.PlacesObject_Inverse == null)
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();

			ObjectPlacement.PlacesObject_Inverse.add(this);
		}

		// Link the representation
		if (Representation != null && Representation instanceof IfcProductDefinitionShape)
		{
			// Only an IfcProductDefinitionShape carries a ShapeOfProduct inverse; a representation
			// of any other type is left unlinked.
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null)
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();

			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}



	//******************************************************************************************************
	// ATTRIBUTES
	//******************************************************************************************************

	final String[] getNonInverseAttributeTypes()
	{
		// Index 9 and 10 both name IfcCompoundPlaneAngleMeasure because latitude and longitude
		// share a type, so position, not type name, identifies an attribute.
		return ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call, in the same positional order as ATTRIBUTE_NAMES and
		// initialize.
		return new Class<?>[]{IfcGloballyUniqueId.class,
							  IfcOwnerHistory.class,
						 	  IfcLabel.class,
					 		  IfcText.class,
					 		  IfcLabel.class,
					 		  IfcObjectPlacement.class,
					 		  IfcProductRepresentation.class,
					 		  IfcLabel.class,
					 		  IfcElementCompositionEnum.class,
					 		  IfcCompoundPlaneAngleMeasure.class,
					 		  IfcCompoundPlaneAngleMeasure.class,
					 		  IfcLengthMeasure.class,
					 		  IfcLabel.class,
					 		  IfcPostalAddress.class};
	}


	//******************************************************************************************************
	// DERIVED ATTRIBUTES
	//******************************************************************************************************

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Returns an empty set, so no attribute of IfcSite is written as "*". A subclass
		// overriding this can add names, and getStepLine then emits "*" for them. getStepLine
		// calls it once per attribute, allocating fourteen sets per line.
		return new HashSet<String>();
	}



	//******************************************************************************************************
	// METHODS
	//******************************************************************************************************


	@Override
	public String getStepLine()
	{
		// Each attribute becomes "*" if listed as redefined derived, its own step parameter if
		// set, or "$" if null, separated by commas. With stepLineNumber 12, only GlobalId set and
		// g its parameter text, the result is "#12= IFCSITE(g,$,$,$,$,$,$,$,$,$,$,$,$,$);". Every
		// non-null attribute must implement RootInterface for the cast. The boolean passed on is
		// whether the declared attribute type is an interface.
		String stepLine = "#" + stepLineNumber + "= ";

		stepLine = stepLine.concat("IFCSITE(");

		// 1st attribute: GlobalId
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) stepLine = stepLine.concat("*,");
		else if (GlobalId != null) stepLine = stepLine.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");

		// 2nd attribute: OwnerHistory
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) stepLine = stepLine.concat("*,");
		else if (OwnerHistory != null) stepLine = stepLine.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");

		// 3rd attribute: Name
		if (getRedefinedDerivedAttributeTypes().contains("Name")) stepLine = stepLine.concat("*,");
		else if (Name != null) stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");

		// 4th attribute: Description
		if (getRedefinedDerivedAttributeTypes().contains("Description")) stepLine = stepLine.concat("*,");
		else if (Description != null) stepLine = stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");

		// 5th attribute: ObjectType
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) stepLine = stepLine.concat("*,");
		else if (ObjectType != null) stepLine = stepLine.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");

		// 6th attribute: ObjectPlacement
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) stepLine = stepLine.concat("*,");
		else if (ObjectPlacement != null) stepLine = stepLine.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");

		// 7th attribute: Representation
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) stepLine = stepLine.concat("*,");
		else if (Representation != null) stepLine = stepLine.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");

		// 8th attribute: LongName
		if (getRedefinedDerivedAttributeTypes().contains("LongName")) stepLine = stepLine.concat("*,");
		else if (LongName != null) stepLine = stepLine.concat(((RootInterface) LongName).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");

		// 9th attribute: CompositionType
		if (getRedefinedDerivedAttributeTypes().contains("CompositionType")) stepLine = stepLine.concat("*,");
		else if (CompositionType != null) stepLine = stepLine.concat(((RootInterface) CompositionType).getStepParameter(IfcElementCompositionEnum.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");

		// 10th attribute: RefLatitude
		if (getRedefinedDerivedAttributeTypes().contains("RefLatitude")) stepLine = stepLine.concat("*,");
		else if (RefLatitude != null) stepLine = stepLine.concat(((RootInterface) RefLatitude).getStepParameter(IfcCompoundPlaneAngleMeasure.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");

		// 11th attribute: RefLongitude
		if (getRedefinedDerivedAttributeTypes().contains("RefLongitude")) stepLine = stepLine.concat("*,");
		else if (RefLongitude != null) stepLine = stepLine.concat(((RootInterface) RefLongitude).getStepParameter(IfcCompoundPlaneAngleMeasure.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");

		// 12th attribute: RefElevation
		if (getRedefinedDerivedAttributeTypes().contains("RefElevation")) stepLine = stepLine.concat("*,");
		else if (RefElevation != null) stepLine = stepLine.concat(((RootInterface) RefElevation).getStepParameter(IfcLengthMeasure.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");

		// 13th attribute: LandTitleNumber
		if (getRedefinedDerivedAttributeTypes().contains("LandTitleNumber")) stepLine = stepLine.concat("*,");
		else if (LandTitleNumber != null) stepLine = stepLine.concat(((RootInterface) LandTitleNumber).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else stepLine = stepLine.concat("$,");

		// 14th attribute: SiteAddress
		if (getRedefinedDerivedAttributeTypes().contains("SiteAddress")) stepLine = stepLine.concat("*);");
		else if (SiteAddress != null) stepLine = stepLine.concat(((RootInterface) SiteAddress).getStepParameter(IfcPostalAddress.class.isInterface()) + ");");
		else stepLine = stepLine.concat("$);");

		// Only the fourteenth attribute closes with ");" instead of ","; appending another
		// attribute means moving that closing text to the new last entry.
		return stepLine;
	}

	public String getStepParameter(boolean embedded)
	{
		// The embedded flag is ignored: a site is always referenced by its instance number, for
		// example "#12", never written inline.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	/**
	 * Package-private and fires no change event, so renumbering during export does not notify
	 * listeners.
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}


	/**
	 * Each of the five own setters assigns and then calls fireChangeEvent. Unlike the bulk paths
	 * they never call linkInverses, which touches only placement and representation anyway.
	 */
	public void setRefLatitude(IfcCompoundPlaneAngleMeasure value)
	{
		RefLatitude = value;
		fireChangeEvent();
	}

	public IfcCompoundPlaneAngleMeasure getRefLatitude()
	{
		return RefLatitude;
	}


	public void setRefLongitude(IfcCompoundPlaneAngleMeasure value)
	{
		RefLongitude = value;
		fireChangeEvent();
	}

	public IfcCompoundPlaneAngleMeasure getRefLongitude()
	{
		return RefLongitude;
	}


	public void setRefElevation(IfcLengthMeasure value)
	{
		RefElevation = value;
		fireChangeEvent();
	}

	public IfcLengthMeasure getRefElevation()
	{
		return RefElevation;
	}


	public void setLandTitleNumber(IfcLabel value)
	{
		LandTitleNumber = value;
		fireChangeEvent();
	}

	public IfcLabel getLandTitleNumber()
	{
		return LandTitleNumber;
	}


	public void setSiteAddress(IfcPostalAddress value)
	{
		SiteAddress = value;
		fireChangeEvent();
	}

	public IfcPostalAddress getSiteAddress()
	{
		return SiteAddress;
	}

	//******************************************************************************************************
	// DEMANDED ATTRIBUTES
	//******************************************************************************************************

	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId is registered as demanded, with true when it is set; the other thirteen
		// attributes are not checked here and may be null.
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();

		attributeCheckReport.addDemandedAttribute("GlobalId", GlobalId != null);

		return attributeCheckReport;
	}



	//******************************************************************************************************
	// LISTENER AND RECORDER
	//******************************************************************************************************

	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// Initial capacity 1 with load factor 1 sizes the set for the common single-listener case;
		// a second listener triggers a resize. HashSet ignores a listener already present by
		// equals.
		if (objectChangeListeners == null) objectChangeListeners = new HashSet<ObjectChangeListener>(1, 1f);

		objectChangeListeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		// Nothing was ever registered, so there is nothing to remove and the field stays null.
		if (objectChangeListeners == null) return;

		objectChangeListeners.remove(listener);

		// Resetting to null on empty keeps the invariant that a non-null set always holds at least
		// one listener.
		if (objectChangeListeners.size() == 0) objectChangeListeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		// Drops every listener at once; fireChangeEvent then returns immediately.
		objectChangeListeners = null;
	}

	protected void fireChangeEvent()
	{
		if (objectChangeListeners == null) return;

		// Each listener receives this site, not the changed attribute or its old value. Order
		// follows HashSet iteration and is unspecified. A listener that adds or removes listeners
		// during this loop would trigger the fail-fast iterator's ConcurrentModificationException.
		for (ObjectChangeListener listener : objectChangeListeners) listener.ifcModelObjectChange(this);
	}


	//******************************************************************************************************
	// CLONE
	//******************************************************************************************************

	public Object clone()
	{
		// Create a new IfcSite
		IfcSite newIfcSite = new IfcSite();

		// Clone the attributes
		if (GlobalId != null) newIfcSite.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		// Each non-null attribute is cloned before being handed to the new site, so the copies
		// share no attribute objects with this one. The new site has stepLineNumber 0 and no
		// listeners, so the events fired by its own five setters reach nobody.
		if (OwnerHistory != null) newIfcSite.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name != null) newIfcSite.setName((IfcLabel) Name.clone());
		if (Description != null) newIfcSite.setDescription((IfcText) Description.clone());
		if (ObjectType != null) newIfcSite.setObjectType((IfcLabel) ObjectType.clone());
		if (ObjectPlacement != null) newIfcSite.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		if (Representation != null) newIfcSite.setRepresentation((IfcProductRepresentation) Representation.clone());
		if (LongName != null) newIfcSite.setLongName((IfcLabel) LongName.clone());
		if (CompositionType != null) newIfcSite.setCompositionType((IfcElementCompositionEnum) CompositionType.clone());
		if (RefLatitude != null) newIfcSite.setRefLatitude((IfcCompoundPlaneAngleMeasure) RefLatitude.clone());
		if (RefLongitude != null) newIfcSite.setRefLongitude((IfcCompoundPlaneAngleMeasure) RefLongitude.clone());
		if (RefElevation != null) newIfcSite.setRefElevation((IfcLengthMeasure) RefElevation.clone());
		if (LandTitleNumber != null) newIfcSite.setLandTitleNumber((IfcLabel) LandTitleNumber.clone());
		if (SiteAddress != null) newIfcSite.setSiteAddress((IfcPostalAddress) SiteAddress.clone());

		return newIfcSite;
	}

	public Object shallowCopy()
	{
		// Create a new IfcSite
		IfcSite newIfcSite = new IfcSite();

		// Share the attribute references
		if (GlobalId != null) newIfcSite.setGlobalId(GlobalId);
		// Unlike clone, the new site receives the same attribute objects, so mutating one of them
		// is visible through both sites.
		if (OwnerHistory != null) newIfcSite.setOwnerHistory(OwnerHistory);
		if (Name != null) newIfcSite.setName(Name);
		if (Description != null) newIfcSite.setDescription(Description);
		if (ObjectType != null) newIfcSite.setObjectType(ObjectType);
		if (ObjectPlacement != null) newIfcSite.setObjectPlacement(ObjectPlacement);
		if (Representation != null) newIfcSite.setRepresentation(Representation);
		if (LongName != null) newIfcSite.setLongName(LongName);
		if (CompositionType != null) newIfcSite.setCompositionType(CompositionType);
		if (RefLatitude != null) newIfcSite.setRefLatitude(RefLatitude);
		if (RefLongitude != null) newIfcSite.setRefLongitude(RefLongitude);
		if (RefElevation != null) newIfcSite.setRefElevation(RefElevation);
		if (LandTitleNumber != null) newIfcSite.setLandTitleNumber(LandTitleNumber);
		if (SiteAddress != null) newIfcSite.setSiteAddress(SiteAddress);

		return newIfcSite;
	}

	public String toString()
	{
		// Uses the runtime class's simple name, so a site numbered 12 prints "#12 IfcSite", and a
		// subclass prints its own name.
		return "#" + getStepLineNumber() + " " + ((Object) this).getClass().getSimpleName();
	}

	public String getClassName()
	{
		// A fixed literal: unlike toString, a subclass that does not override this still reports
		// "IfcSite".
		return "IfcSite";
	}
}
