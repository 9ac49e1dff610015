package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Concrete entity with nine step attributes. The first eight are set through the inherited fields,
 * and PredefinedType is optional.
 */
public class IfcProtectiveDevice extends IfcFlowController implements ClassInterface {

	/** Element Predefined types (enum) */
	protected IfcProtectiveDeviceTypeEnum PredefinedType; // optional


	/* Attribute name list */
	private static final String[] attributeNames = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcProtectiveDeviceTypeEnum"
	};



	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	
	public IfcProtectiveDevice() {
	
	}
	
	/**
	 * Full constructor.
	 * Parent constructor parameters are pulled in.
	 */
	public IfcProtectiveDevice(IfcGloballyUniqueId ptGloballyuniqueid, IfcOwnerHistory ptOwnerhistory, IfcLabel ptName, IfcText ptDescription, IfcLabel ptObjecttype, IfcObjectPlacement ptObjectplacement, IfcProductRepresentation ptRepresentation, IfcIdentifier ptTag, IfcProtectiveDeviceTypeEnum ptPredefinedtype)
	{
		super();
		GlobalId = ptGloballyuniqueid;
		OwnerHistory = ptOwnerhistory;
		Name = ptName;
		Description = ptDescription;
		ObjectType = ptObjecttype;
		ObjectPlacement = ptObjectplacement;
		Representation = ptRepresentation;
		Tag = ptTag;
		PredefinedType = ptPredefinedtype;
		// Registers this device in the inverse sets of its placement and shape. Because of this,
		// objects built by this constructor are reachable from those objects.
		updateInverses();
	}

	/**
	 * To assign new attribute values in bulk.
	 * The values are provided as convenient function parameters.
	 * A 'null' value is to be provided in case either an attribute value actually is 'null' or in case the attribute is present but not to be initialized.
	 */
	public void setParameters(IfcGloballyUniqueId ptGloballyuniqueid, IfcOwnerHistory ptOwnerhistory, IfcLabel ptName, IfcText ptDescription, IfcLabel ptObjecttype, IfcObjectPlacement ptObjectplacement, IfcProductRepresentation ptRepresentation, IfcIdentifier ptTag, IfcProtectiveDeviceTypeEnum ptPredefinedtype)
	{
		GlobalId = ptGloballyuniqueid;
		OwnerHistory = ptOwnerhistory;
		Name = ptName;
		Description = ptDescription;
		ObjectType = ptObjecttype;
		ObjectPlacement = ptObjectplacement;
		Representation = ptRepresentation;
		Tag = ptTag;
		PredefinedType = ptPredefinedtype;
		// Unlike setPredefinedType, this fires no change event. It only adds this device to the
		// inverse sets of the new values. Entries already placed in the sets of replaced values
		// stay there.
		updateInverses();
	}
	
	/**
	 * To assign new attribute values in bulk.
	 * The values are accepted as ArrayList of attributes.
	 * The order of attributes in the arraylist must correspond to the order of the attribute list returned by "getNonInverseAttributeTypes()".
	 */
    @Override
	final void initialize(ArrayList<CloneableObject> attributelist)
	{	
		// Values are read by position and cast, so the list needs nine entries in
		// getNonInverseAttributeTypes order. Index 8 must hold an IfcProtectiveDeviceTypeEnum or null.
		GlobalId = (IfcGloballyUniqueId) attributelist.get(0);
		OwnerHistory = (IfcOwnerHistory) attributelist.get(1);
		Name = (IfcLabel) attributelist.get(2);
		Description = (IfcText) attributelist.get(3);
		ObjectType = (IfcLabel) attributelist.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributelist.get(5);
		Representation = (IfcProductRepresentation) attributelist.get(6);
		Tag = (IfcIdentifier) attributelist.get(7);
		PredefinedType = (IfcProtectiveDeviceTypeEnum) attributelist.get(8);
		// Runs after every field is assigned, so objects read from a file get the same back
		// references as constructed ones.
		updateInverses();
	}

    @Override
	final void destruct()
	{	
		super.destruct();
		listeners = null;
	}
	
   /**
    * Inverse sets are created lazily on first use. A Representation that is not an
    * IfcProductDefinitionShape gets no back reference.
    */
   private void updateInverses()
   {
	  if (ObjectPlacement != null)
	  {
		  if (ObjectPlacement.PlacesObject_Inverse == null)
			  ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
		  
		  ObjectPlacement.PlacesObject_Inverse.add(this);
	  }
	  
	  if (Representation != null)
	  {
		  if (Representation instanceof IfcProductDefinitionShape)
		  {
			  if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null)
				  ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			  
			  ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		  }
	  } 
   }
	/** 
	 * Returns the list of attribute names in correct order for this specific class.
	 */
    @Override
	final String[] getNonInverseAttributeTypes()
	{	
		// The entries are type names, not attribute names. "IfcLabel" appears at index 2 (Name)
		// and index 4 (ObjectType), so an entry cannot identify an attribute on its own.
		return attributeNames;
	}

	/** 
	 * Returns the list of class types for this specific class.
	 */
    @Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array on each call, parallel to attributeNames. Callers can change it without
		// affecting other callers.
		return new Class[] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcIdentifier.class,
			IfcProtectiveDeviceTypeEnum.class
		};
	}
	
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    	return new HashSet<String>();
    }	

	/**
	 * Returns current object in form of a step line.
	 */
    @Override
	public String getStepLine()
	{
		// With stepLineNumber 7 and only GlobalId set, this produces "#7=
		// IFCPROTECTIVEDEVICE(<GlobalId>,$,$,$,$,$,$,$,$);". Nine slots are written in the order
		// used by initialize.
		String steppingString = "#" + stepLineNumber + "= ";

		steppingString = steppingString.concat("IFCPROTECTIVEDEVICE(");

		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			steppingString = steppingString.concat("*,");
		else if (GlobalId != null)
			steppingString = steppingString.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else
			steppingString = steppingString.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			steppingString = steppingString.concat("*,");
		else if (OwnerHistory != null)
			steppingString = steppingString.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else
			steppingString = steppingString.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			steppingString = steppingString.concat("*,");
		else if (Name != null)
			steppingString = steppingString.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			steppingString = steppingString.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			steppingString = steppingString.concat("*,");
		else if (Description != null)
			steppingString = steppingString.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else
			steppingString = steppingString.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			steppingString = steppingString.concat("*,");
		else if (ObjectType != null)
			steppingString = steppingString.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			steppingString = steppingString.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			steppingString = steppingString.concat("*,");
		else if (ObjectPlacement != null)
			steppingString = steppingString.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		else
			steppingString = steppingString.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Representation"))
			steppingString = steppingString.concat("*,");
		else if (Representation != null)
			steppingString = steppingString.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		else
			steppingString = steppingString.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			steppingString = steppingString.concat("*,");
		else if (Tag != null)
			steppingString = steppingString.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else
			steppingString = steppingString.concat("$,");

		// The enum is written through its own getStepParameter. Null gives "$" because
		// PredefinedType is optional.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			steppingString = steppingString.concat("*);");
		else if (PredefinedType != null)
			steppingString = steppingString.concat(((RootInterface) PredefinedType).getStepParameter(IfcProtectiveDeviceTypeEnum.class.isInterface()) + ");");
		else
			steppingString = steppingString.concat("$);");
		return steppingString;

	}

	/**
	 * Returns references to this object in form of a step parameter.
	 */
    @Override
	public String getStepParameter(boolean typedParameter)
	{
		// References use the same number as this object's step line. That number must therefore be
		// set before any entity referring to this one is written.
		return "#" + stepLineNumber;
	}

	/**
	 * Returns step line number of this object.
	 */
    @Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	/**
	 * Sets the step line number during writing to file.
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}


	/**
	 * Setter of attribute 'PredefinedType' (Element Predefined types (enum)).
	 */
	public void setPredefinedType(IfcProtectiveDeviceTypeEnum predefinedType)
	{
		this.PredefinedType = predefinedType;
		// Listeners are notified after the field is already updated, so they see the new value.
		fireChangeEvent();		
	}

	/**
	 * Getter of attribute 'PredefinedType' (Element Predefined types (enum)).
	 */
	public IfcProtectiveDeviceTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}

	/**
	 * Checks demanded attributes.
	 */
    @Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		
		// Only GlobalId is demanded. PredefinedType and the other attributes may be null.
		attributeCheckReport.addDemandedAttribute("GlobalId", GlobalId != null);

		return attributeCheckReport;
	}

	/**
	 * Sets the attributeList and caches it.
	 * Is needed during reading steps from file.
	 */
    @Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}

	/**
	 * Returns the attributeList that is used during reading steps from file.
	 */
    @Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	/**
	 * Adds an object change listener.
	 * All listeners are notified if the data in the object is modified by a method call.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1,1);

		listeners.add(listener);
	}

	/**
	 * Removes an object change listener.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
			return;

		listeners.remove(listener);

		if (listeners.size() == 0)
			listeners = null;
	}

	/**
	 * Removes all object change listeners.
	 */
    @Override
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	/**
	 * Fires a object change event and invokes all object change listeners.
	 */
    protected void fireChangeEvent()
    {
    	if (listeners == null)
    		return;
    	
    	for (ObjectChangeListener listener : listeners)
    		listener.ifcModelObjectChange(this);
    }
    
	/**
	 * Returns a copy of this object with cloned attribute values.
	 */	
	public Object clone()
	{
		// The copy starts with no listeners, no cached attributeList and step line number 0. It
		// needs its own number before it can be written.
		IfcProtectiveDevice newIfcProtectiveDevice = new IfcProtectiveDevice();

        if (GlobalId != null)
			newIfcProtectiveDevice.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());

        if (OwnerHistory != null)
			newIfcProtectiveDevice.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());

        if (Name != null)
			newIfcProtectiveDevice.setName((IfcLabel) Name.clone());

        if (Description != null)
			newIfcProtectiveDevice.setDescription((IfcText) Description.clone());

        if (ObjectType != null)
			newIfcProtectiveDevice.setObjectType((IfcLabel) ObjectType.clone());

        if (ObjectPlacement != null)
			newIfcProtectiveDevice.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());

        if (Representation != null)
			newIfcProtectiveDevice.setRepresentation((IfcProductRepresentation) Representation.clone());

        if (Tag != null)
			newIfcProtectiveDevice.setTag((IfcIdentifier) Tag.clone());

        // Null attributes are skipped, so they stay null in the copy instead of going through the
        // setters.
        if (PredefinedType != null)
			newIfcProtectiveDevice.setPredefinedType((IfcProtectiveDeviceTypeEnum) PredefinedType.clone());

		return newIfcProtectiveDevice;
 	}
	
	/**
	 * Returns a copy of this object that shares the attribute values of this object.
	 */
	public Object shallowCopy()
	{
		// The copy refers to the same value objects as this one, so changing one of them in place
		// affects both objects.
		IfcProtectiveDevice newIfcProtectiveDevice = new IfcProtectiveDevice();

        if (GlobalId != null)
			newIfcProtectiveDevice.setGlobalId(GlobalId);

        if (OwnerHistory != null)
			newIfcProtectiveDevice.setOwnerHistory(OwnerHistory);

        if (Name != null)
			newIfcProtectiveDevice.setName(Name);

        if (Description != null)
			newIfcProtectiveDevice.setDescription(Description);

        if (ObjectType != null)
			newIfcProtectiveDevice.setObjectType(ObjectType);

        if (ObjectPlacement != null)
			newIfcProtectiveDevice.setObjectPlacement(ObjectPlacement);

        if (Representation != null)
			newIfcProtectiveDevice.setRepresentation(Representation);

        if (Tag != null)
			newIfcProtectiveDevice.setTag(Tag);

        if (PredefinedType != null)
			newIfcProtectiveDevice.setPredefinedType(PredefinedType);

		return newIfcProtectiveDevice;
 	}

	/**
	 * Returns an informative single line string representation of this object.
	 */
    @Override
	public String toString()
	{
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	
	
	@Override
	public String getClassName()
	{
		// This is a fixed literal, independent of getClass(). A subclass would still report this
		// name unless it overrides the method.
		return "IfcProtectiveDevice";
	}


}
