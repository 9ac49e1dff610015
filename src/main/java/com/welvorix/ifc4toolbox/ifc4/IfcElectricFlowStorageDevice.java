package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Wrapper for IFC-Type 'IfcElectricFlowStorageDevice'<br>
 * EXPRESS definition:<br>
 * ENTITY IfcElectricFlowStorageDevice<br>
 * &nbsp;&nbsp;SUBTYPE OF (IfcFlowStorageDevice);<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;PredefinedType&nbsp;:&nbsp;IfcElectricFlowStorageDeviceTypeEnum;<br>
 * END_ENTITY<br>
 * <br>
 *
 */
public class IfcElectricFlowStorageDevice extends IfcFlowStorageDevice implements ClassInterface
{
	/**
	 * These entries are type names in attribute order, not attribute names, so repeats such as
	 * IfcLabel are expected. Their count and order must match getNonInverseAttributeClasses() and initialize(p).
	 */
	private static final String attributeNames[] = {"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcElectricFlowStorageDeviceTypeEnum"};
	private ArrayList <CloneableObject> attributeList = null;
	private HashSet <ObjectChangeListener> listeners = null;
	/**
	 * This stays 0 until setStepLineNumber(int) assigns it, and getStepLine, getStepParameter and toString all
	 * print it.
	 */
	protected int stepLineNumber;
	protected IfcElectricFlowStorageDeviceTypeEnum PredefinedType;
	
/**
 * Constructor
 */
	public IfcElectricFlowStorageDevice()
	{
	}
	public IfcElectricFlowStorageDevice (IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcElectricFlowStorageDeviceTypeEnum PredefinedType)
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
	 * Can be used as an alternative to the constructor. Especially useful if the correct class is not known in than moment.
	 */
	@SuppressWarnings("hiding")
	public void setParameters (IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcElectricFlowStorageDeviceTypeEnum PredefinedType)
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
	* Internal Method:<br>
	* casts given Parameters and writes them as attributes<br>
	* 
	* @param p List of Parameters
	*/
	@Override
	final void initialize (ArrayList <CloneableObject> p)
	{
		// Indices 0 to 8 follow the STEP parameter order, which is also the order of
		// attributeNames and getNonInverseAttributeClasses(). A shorter list throws IndexOutOfBoundsException, and a
		// mismatched type throws ClassCastException.
		GlobalId = (IfcGloballyUniqueId)p.get (0);
		OwnerHistory = (IfcOwnerHistory)p.get (1);
		Name = (IfcLabel)p.get (2);
		Description = (IfcText)p.get (3);
		ObjectType = (IfcLabel)p.get (4);
		ObjectPlacement = (IfcObjectPlacement)p.get (5);
		Representation = (IfcProductRepresentation)p.get (6);
		Tag = (IfcIdentifier)p.get (7);
		PredefinedType = (IfcElectricFlowStorageDeviceTypeEnum)p.get (8);
		// Backlinks are added only after every attribute is assigned, because linkInverses reads
		// ObjectPlacement and Representation.
		linkInverses();
	}
	
	/**
	 * Internal Method:<br>
	 * calls the superclass release and drops all registered listeners<br>
	 */
	@Override
	final void destruct()
	{
		// Listeners are dropped after the superclass release, so none stay attached to a released
		// instance.
		super.destruct ();
		listeners = null;
	}
	
	
	/**
	 * Adds backlinks to the referenced placement and product definition shape
	 */
	private void linkInverses()
	{
		if (ObjectPlacement!=null)
		{
			// The inverse set is created lazily on first use, so it is null until some product is
			// linked.
			if (ObjectPlacement.PlacesObject_Inverse==null)
				ObjectPlacement.PlacesObject_Inverse = new SET ();
			ObjectPlacement.PlacesObject_Inverse.add (this);
		}
		// Only an IfcProductDefinitionShape representation gets a backlink. Other
		// IfcProductRepresentation values are stored without one.
		if (Representation!=null &&
		Representation instanceof IfcProductDefinitionShape)
		{
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null)
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET ();
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add (this);
		}
	}
	
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return (attributeNames);
	}
	
	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		Class<?>[] classList = {IfcGloballyUniqueId.class,
		IfcOwnerHistory.class,
		IfcLabel.class,
		IfcText.class,
		IfcLabel.class,
		IfcObjectPlacement.class,
		IfcProductRepresentation.class,
		IfcIdentifier.class,
		IfcElectricFlowStorageDeviceTypeEnum.class};
		return (classList);
	}
	
	@Override
	protected HashSet <String> getRedefinedDerivedAttributeTypes()
	{
		HashSet <String> derivedAttributeNames = new HashSet <> ();
		return (derivedAttributeNames);
	}	
	/**
	 * Returns a StepLine representing the whole Instance<br>
	 * e.g. #707=IfcAxis2Placement3D (#702,#704,#705);
	 *
	 * @return StepLine
	 */
	@Override
	public String getStepLine()
	{
		// Each null attribute is written as "$". With stepLineNumber 12 and nothing set, the
		// result is "#12= IFCELECTRICFLOWSTORAGEDEVICE($,$,$,$,$,$,$,$,$);".
		String stringBuffer = "#" + stepLineNumber+"= ";
		stringBuffer += "IFCELECTRICFLOWSTORAGEDEVICE(";
		// The set is empty in this class, so "*" is written only if a subclass overrides
		// getRedefinedDerivedAttributeTypes. It is rebuilt on every one of the nine checks.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stringBuffer += "*,";
		else if (GlobalId!=null)
			stringBuffer += ((RootInterface)GlobalId).getStepParameter (IfcGloballyUniqueId.class.isInterface()) + ",";
		else
			stringBuffer += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stringBuffer += "*,";
		else if (OwnerHistory!=null)
			stringBuffer += ((RootInterface)OwnerHistory).getStepParameter (IfcOwnerHistory.class.isInterface()) + ",";
		else
			stringBuffer += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			stringBuffer += "*,";
		else if (Name!=null)
			stringBuffer += ((RootInterface)Name).getStepParameter (IfcLabel.class.isInterface()) + ",";
		else
			stringBuffer += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			stringBuffer += "*,";
		else if (Description!=null)
			stringBuffer += ((RootInterface)Description).getStepParameter (IfcText.class.isInterface()) + ",";
		else
			stringBuffer += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			stringBuffer += "*,";
		else if (ObjectType!=null)
			stringBuffer += ((RootInterface)ObjectType).getStepParameter (IfcLabel.class.isInterface()) + ",";
		else
			stringBuffer += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			stringBuffer += "*,";
		else if (ObjectPlacement!=null)
			stringBuffer += ((RootInterface)ObjectPlacement).getStepParameter (IfcObjectPlacement.class.isInterface()) + ",";
		else
			stringBuffer += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Representation"))
			stringBuffer += "*,";
		else if (Representation!=null)
			stringBuffer += ((RootInterface)Representation).getStepParameter (IfcProductRepresentation.class.isInterface()) + ",";
		else
			stringBuffer += "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			stringBuffer += "*,";
		else if (Tag!=null)
			stringBuffer += ((RootInterface)Tag).getStepParameter (IfcIdentifier.class.isInterface()) + ",";
		else
			stringBuffer += "$,";
		// The last attribute closes the record with ");" instead of a trailing comma, so a new
		// attribute must move this terminator to the new final entry.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stringBuffer += "*);";
		else if (PredefinedType!=null)
			stringBuffer += ((RootInterface)PredefinedType).getStepParameter (IfcElectricFlowStorageDeviceTypeEnum.class.isInterface()) + ");";
		else
			stringBuffer += "$);";
		return (stringBuffer);
	}
	
	/**
	 * Returns a String representing this Object (#+LineNumber)
	 * @return StepParameter
	 */
	@Override
	public String getStepParameter(boolean embedded)
	{
		// The embedded flag is ignored, and an entity is always written as a "#n" reference.
		return ("#" + stepLineNumber);
	}
	
	/**
	 * Returns the internally stored LineNumber
	 *
	 * @return LineNumber
	 */
	@Override
	public int getStepLineNumber()
	{
		return (stepLineNumber);
	}
	
	/**
	* Internal method<br>
	* Sets the LineNumber
	*
	* @param sln LineNumber to set
	*/
	@Override
	final void setStepLineNumber(int sln)
	{
		stepLineNumber = sln;
	}
	
	
	/**
	 * Sets the PredefinedType-attribute 
	* Adds ChangeEvent
	 */
	public void setPredefinedType(IfcElectricFlowStorageDeviceTypeEnum PredefinedType)
	{
		// Unlike the constructor and setParameters, this setter notifies listeners.
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}
	/**
	 * Returns the value of PredefinedType-attribute
	 */
	public IfcElectricFlowStorageDeviceTypeEnum getPredefinedType()
	{
		return (PredefinedType);
	}

		/**
	 * Internal Method:<br>
	 * Performs a rough check on mandatory attributes<br>
	 *
	 * @return report telling for each mandatory attribute whether its value was set
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();
		// GlobalId is the only attribute this check reports as mandatory.
		acr.addDemandedAttribute("GlobalId", GlobalId != null); 
		return (acr);
	}
	
	
	/**
	 * Internal Method<br>
	 * Stores a List of Attribute-objects
	 *
	 * @param p List of Attributes
	 */
	@Override
	final void setStepParameter(ArrayList <CloneableObject> p)
	{
		attributeList = p;
	}
	
	/**
	 * Internal Method:<br>
	 * Getter for StoredAttributeList<br>
	 *
	 * @return List of Attributes
	 */
	@Override
	final ArrayList <CloneableObject> getStepParameter()
	{
		return (attributeList);
	}
	
	/**
	 * Registers an ObjectChangeListener
	 */
	@Override
	public void addObjectChangeListener (ObjectChangeListener listener)
	{
		// The initial capacity of 1 with load factor 1.0 keeps the set small for the usual single
		// listener.
		if (listeners==null) listeners = new HashSet <> (1, 1.0f);
		listeners.add (listener);
	}
	
	/**
	 * Removes an ObjectChangeListener (if present)
	 */
	@Override
	public void removeObjectChangeListener (ObjectChangeListener listener)
	{
		if (listeners==null) return;
		listeners.remove (listener);
		// An empty set is replaced by null, so null is the only "no listeners" state that
		// fireChangeEvent checks.
		if (listeners.size ()==0) listeners = null;
	}

	/**
	 * Removes all ObjectChangeListeners
	 */
	@Override
	public void removeAllObjectChangeListeners ()
	{
		listeners = null;
	}
	
	
	/**
	 * Sends ChangeEvent to all registered ObjectChangeListeners
	 */
	@Override
	protected void fireChangeEvent()
	{
		if (listeners==null) return;
		// Listeners must not register or unregister during the callback, since modifying the
		// HashSet while it is being iterated throws ConcurrentModificationException.
		for (ObjectChangeListener listener:listeners)
			listener.ifcModelObjectChange(this);
	}
	
	/**
	 * Returns a (complete) copy of this object
	 */
	@Override
	public Object clone()
	{
		// The copy starts with stepLineNumber 0, no listeners and no stored attribute list. Only
		// the nine attributes are carried over, each cloned.
		IfcElectricFlowStorageDevice Clone = new IfcElectricFlowStorageDevice();
		if (GlobalId!=null)
			Clone.setGlobalId ((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory!=null)
			Clone.setOwnerHistory ((IfcOwnerHistory)OwnerHistory.clone());
		if (Name!=null)
			Clone.setName ((IfcLabel)Name.clone());
		if (Description!=null)
			Clone.setDescription ((IfcText)Description.clone());
		if (ObjectType!=null)
			Clone.setObjectType ((IfcLabel)ObjectType.clone());
		if (ObjectPlacement!=null)
			Clone.setObjectPlacement ((IfcObjectPlacement)ObjectPlacement.clone());
		if (Representation!=null)
			Clone.setRepresentation ((IfcProductRepresentation)Representation.clone());
		if (Tag!=null)
			Clone.setTag ((IfcIdentifier)Tag.clone());
		if (PredefinedType!=null)
			Clone.setPredefinedType ((IfcElectricFlowStorageDeviceTypeEnum)PredefinedType.clone());
		return (Clone);
	}
	
	/**
	 * Returns a (shallow) copy of this object
	 */
	@Override
	public Object shallowCopy()
	{
		// The copy shares the same attribute objects with this instance, so changing one shared
		// value affects both.
		IfcElectricFlowStorageDevice Clone = new IfcElectricFlowStorageDevice();
		if (GlobalId!=null)
			Clone.setGlobalId (GlobalId);
		if (OwnerHistory!=null)
			Clone.setOwnerHistory (OwnerHistory);
		if (Name!=null)
			Clone.setName (Name);
		if (Description!=null)
			Clone.setDescription (Description);
		if (ObjectType!=null)
			Clone.setObjectType (ObjectType);
		if (ObjectPlacement!=null)
			Clone.setObjectPlacement (ObjectPlacement);
		if (Representation!=null)
			Clone.setRepresentation (Representation);
		if (Tag!=null)
			Clone.setTag (Tag);
		if (PredefinedType!=null)
			Clone.setPredefinedType (PredefinedType);
		return (Clone);
	}
	
	/**
	 * Returns a String representing this Object
	 * @return Stringpresentation
	 */
	@Override
	public String toString()
	{
		return ("#" + getStepLineNumber() + " " + this.getClass().getSimpleName());
	}
	/**
	 * For use in documents to display referenced class if neccesary
	 *@return Class name as string
	 */
	@Override
	public String getClassName()
	{
		return ("IfcElectricFlowStorageDevice");
	}
}
