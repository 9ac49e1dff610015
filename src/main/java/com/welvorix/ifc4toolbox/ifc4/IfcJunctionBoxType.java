package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Class representation of the IFC4 type IfcJunctionBoxType. 
 * 
 * Representation of the EXPRESS entity:
 * 
 * ENTITY IfcJunctionBoxType; <br>
 *     GlobalId : IfcGloballyUniqueId; <br>
 *     OwnerHistory : IfcOwnerHistory; <br>
 *     Name : OPTIONAL IfcLabel; <br>
 *     Description : OPTIONAL IfcText; <br>
 *     ApplicableOccurrence : OPTIONAL IfcIdentifier; <br>
 *     HasPropertySets : OPTIONAL SET OF IfcPropertySetDefinition; <br>
 *     RepresentationMaps : OPTIONAL LIST OF IfcRepresentationMap; <br>
 *     Tag : OPTIONAL IfcLabel; <br>
 *     ElementType : OPTIONAL IfcLabel; <br>
 *     PredefinedType : IfcJunctionBoxTypeEnum;<br>
 * END_ENTITY; <br>
 */
public class IfcJunctionBoxType extends IfcFlowFittingType implements ClassInterface {

    /**
     * The type names of the STEP attributes of this entity in parameter order.
     */
    private static final String [] attributeTypeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>",
    	"LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcJunctionBoxTypeEnum" };

    /**
     * contains the step attribute objects that have been parsed directly
     * from the step file.
     */
    private ArrayList<CloneableObject> stepAttributes = null;

    /**
     * collection of objects - each of them implements the
     * {@link ObjectChangeListener} interface and will be notified on a change
     * of this object.
     */
    private HashSet<ObjectChangeListener> changeListeners = null;
	
	/**
	 * This attribute holds the number of the line in the IFC-file.
	 */
	protected int stepLineNumber;

	// definition of the proper attributes

	// predefined type of the junction box type
	protected IfcJunctionBoxTypeEnum PredefinedType; 

    /**
     * empty constructor.
     */
    public IfcJunctionBoxType()
    {
    }

    /**
     * constructor for instantiation with all attributes
     *
	 * @param GlobalId the attribute GlobalId
	 * @param OwnerHistory the attribute OwnerHistory
	 * @param Name the attribute Name
	 * @param Description the attribute Description
	 * @param ApplicableOccurrence the attribute ApplicableOccurrence
	 * @param HasPropertySets the attribute HasPropertySets
	 * @param RepresentationMaps the attribute RepresentationMaps
	 * @param Tag the attribute Tag
	 * @param ElementType the attribute ElementType
	 * @param PredefinedType the attribute PredefinedType
     */
    public IfcJunctionBoxType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcJunctionBoxTypeEnum PredefinedType)
    {
	    // Every field is assigned before registerInverses(), because that method iterates
	    // HasPropertySets. Direct assignment fires no change event.
	    this.GlobalId = GlobalId;
	    this.OwnerHistory = OwnerHistory;
	    this.Name = Name;
	    this.Description = Description;
	    this.ApplicableOccurrence = ApplicableOccurrence;
	    this.HasPropertySets = HasPropertySets;
	    this.RepresentationMaps = RepresentationMaps;
	    this.Tag = Tag;
	    this.ElementType = ElementType;
	    this.PredefinedType = PredefinedType;
		// This registers the new type with each property set definition in HasPropertySets.
		registerInverses();
    }

    /**
     * set all attributes of this entity
     *
	 * @param GlobalId the attribute GlobalId
	 * @param OwnerHistory the attribute OwnerHistory
	 * @param Name the attribute Name
	 * @param Description the attribute Description
	 * @param ApplicableOccurrence the attribute ApplicableOccurrence
	 * @param HasPropertySets the attribute HasPropertySets
	 * @param RepresentationMaps the attribute RepresentationMaps
	 * @param Tag the attribute Tag
	 * @param ElementType the attribute ElementType
	 * @param PredefinedType the attribute PredefinedType
     */
    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcJunctionBoxTypeEnum PredefinedType)
    {
	    // Like the constructor, this bypasses the setters, so no listener is notified.
	    this.GlobalId = GlobalId;
	    this.OwnerHistory = OwnerHistory;
	    this.Name = Name;
	    this.Description = Description;
	    this.ApplicableOccurrence = ApplicableOccurrence;
	    this.HasPropertySets = HasPropertySets;
	    this.RepresentationMaps = RepresentationMaps;
	    this.Tag = Tag;
	    this.ElementType = ElementType;
	    this.PredefinedType = PredefinedType;
		registerInverses();
	}


    /**
     * set the attributes from the given list.
     * @param attributes list of contains the attribute objects
     */
    @Override
    final void initialize(ArrayList<CloneableObject> attributes)
    {
    	// The read order must match attributeTypeNames and getNonInverseAttributeClasses(): index 5 is
    	// HasPropertySets, index 6 is RepresentationMaps and index 9 is PredefinedType. The list
    	// needs at least 10 entries.
    	int attrIndex = 0;
	    this.GlobalId = (IfcGloballyUniqueId)attributes.get(attrIndex++);
	    this.OwnerHistory = (IfcOwnerHistory)attributes.get(attrIndex++);
	    this.Name = (IfcLabel)attributes.get(attrIndex++);
	    this.Description = (IfcText)attributes.get(attrIndex++);
	    this.ApplicableOccurrence = (IfcIdentifier)attributes.get(attrIndex++);
	    // These are raw casts to SET and LIST, so element types are not checked here. Because of
	    // erasure, a wrong element type only fails later, when an element is read as
	    // IfcPropertySetDefinition or IfcRepresentationMap.
	    this.HasPropertySets = (SET)attributes.get(attrIndex++);
	    this.RepresentationMaps = (LIST)attributes.get(attrIndex++);
	    this.Tag = (IfcLabel)attributes.get(attrIndex++);
	    this.ElementType = (IfcLabel)attributes.get(attrIndex++);
	    this.PredefinedType = (IfcJunctionBoxTypeEnum)attributes.get(attrIndex++);
		// Inverses are registered only after HasPropertySets has been read from the list.
		registerInverses();

    }

    /**
     * revert the object to an unprocessed state and drop all change listeners.
     */
    @Override
    final void destruct()
    {
		// Clearing the listeners here means a reset object notifies nobody until listeners are
		// added again.
		super.destruct();
		changeListeners = null;
	}				

	// adds this object to the inverse sets of the referenced property set definitions
	private void registerInverses(){
		// A null HasPropertySets registers nothing, and an empty set runs the loop zero times.
		// RepresentationMaps is never registered as an inverse here.
		if(this.HasPropertySets != null){
			for(IfcPropertySetDefinition i : this.HasPropertySets){
				// Each property set definition creates its DefinesType_Inverse set lazily, when
				// the first type references it.
				if(i.DefinesType_Inverse == null)
					i.DefinesType_Inverse = new SET<>();
				i.DefinesType_Inverse.add(this);
			}
		}

	}


    /**
     * get the type names of the STEP attributes of this entity in parameter order
     */
    @Override
    String [] getNonInverseAttributeTypes()
    {
    	// This returns the shared static array, so a caller that writes to it changes the result
    	// for every instance.
    	return attributeTypeNames;
    }
    
    /**
     * get the classes of the STEP attributes of this entity in parameter order
     */
    @Override
    Class<?>[] getNonInverseAttributeClasses()
    {
    	// The collection attributes appear only as SET.class and LIST.class, so their element
    	// types are not recorded in this array.
    	return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, 
    		LIST.class, IfcLabel.class, IfcLabel.class, IfcJunctionBoxTypeEnum.class };
    }

    /**
     * get the names of the attributes that are redefined as derived
     * @return a hash set of the redefined derived attribute names (empty for this entity)
     */
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
	    // This entity redefines nothing as derived, so no "*" branch in getStepLine is taken. This
	    // method still builds a new set on each of its ten calls there.
	    return new HashSet<String>();
	}				

	/**
	 * Get a string exactly representing this entity as STEP entity in a STEP file.
	 * 
	 * @return string exactly representing this entity as STEP entity
	 */
	@Override
	public String getStepLine()
	{
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine += "IFCJUNCTIONBOXTYPE(";
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine += "*,";
		else if (GlobalId != null)
			stepLine += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine += "*,";
		else if (OwnerHistory != null)
			stepLine += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine += "*,";
		else if (Name != null)
			stepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine += "*,";
		else if (Description != null)
			stepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			stepLine += "*,";
		else if (ApplicableOccurrence != null)
			stepLine += ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		// The flag passed for a collection comes from the element class, IfcPropertySetDefinition,
		// not from SET.
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			stepLine += "*,";
		else if (HasPropertySets != null)
			stepLine += ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			stepLine += "*,";
		else if (RepresentationMaps != null)
			stepLine += ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine += "*,";
		else if (Tag != null)
			stepLine += ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
			stepLine += "*,";
		else if (ElementType != null)
			stepLine += ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		// The last parameter has no trailing comma, so the ")" appended after it closes the list
		// correctly.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stepLine += "*";
		else if (PredefinedType != null)
			stepLine += ((RootInterface)PredefinedType).getStepParameter(IfcJunctionBoxTypeEnum.class.isInterface());
		else
			stepLine += "$";
		stepLine += ");";
	
		return stepLine;
	}

	/**
	 * Get a string as it is used as an attribute of another file entity.
	 * 
	 * @return the reference <code>#line_number</code> of this entity
	 */
	@Override
	public String getStepParameter(boolean forReference)
	{
		// forReference is ignored, so other entities always refer to this one by its line number.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

    /*********************
     * attribute access methods
     */

	/**
	 * Assign the attribute 'PredefinedType'.
	 * <br><code>
	 * <br>PredefinedType: IfcJunctionBoxTypeEnum;
	 * </code>
	 * <br>
	 * @param PredefinedType identifies the predefined types of a junction box element 
	 */
	public void setPredefinedType(IfcJunctionBoxTypeEnum PredefinedType) {
		// Unlike the constructor and setParameters, this setter notifies the listeners.
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

    /**
     * get the value of the attribute 'PredefinedType'.
     * <br><code>
     * <br>PredefinedType: IfcJunctionBoxTypeEnum;
	 * </code>
	 * <br>
	 * @return PredefinedType identifies the predefined types of a junction box element 
     */
    public IfcJunctionBoxTypeEnum getPredefinedType() {
    	return this.PredefinedType;
    }


	/*********************
     * method to check attributes
     */

    /**
     * check the demanded attributes of this entity.
     *  
     * @return the report telling which demanded attributes are set
     */
    @Override
    final AttributeCheckReport checkDemandedAttributes() {
    	AttributeCheckReport report = new AttributeCheckReport();

    	report.addDemandedAttribute("GlobalId", GlobalId != null);
   		// PredefinedType is required on the type, unlike on IfcJunctionBox, so a null value is
   		// reported here.
   		report.addDemandedAttribute("PredefinedType", PredefinedType != null);
    	return report;
    }
 

    /**
     * set the step attribute objects parsed from the step file.
     * @param attributes the step attribute objects
     */
    @Override
    final void setStepParameter(ArrayList<CloneableObject> attributes) { stepAttributes = attributes; }

    /**
     * get the step attribute objects parsed from the step file.
     * @return the step attribute objects
     */
    @Override
    final ArrayList<CloneableObject> getStepParameter() { return stepAttributes; }

	/**
	 * add an object that implements the object change listener
	 * interface.
	 * @param listener The object to be added
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// Initial capacity 1 and load factor 1.0 keep the set small for the usual case of very few
		// listeners.
		if (changeListeners == null)
			changeListeners = new HashSet<ObjectChangeListener>(1, (float)1.0);
		changeListeners.add(listener);
	}					


	/**
	 * remove an object that implements the object change listener
	 * interface.
	 * @param listener The object to be removed
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (changeListeners == null)
			return;
		changeListeners.remove(listener);
		// The set is either null or non-empty. Keeping it that way lets fireChangeEvent return
		// early when nobody listens.
		if (changeListeners.size() ==0)
			changeListeners = null;
	}					


	/**
	 * remove all object change listeners
	 */
	@Override
	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
	}


	/**
	 * notify all registered object change listeners that this object
	 * has been changed.
	 */
	@Override
	protected void fireChangeEvent()
	{
		if (changeListeners == null)
			return;
		// The HashSet iterator is fail-fast. A listener that changes this object's listener set
		// during the callback causes ConcurrentModificationException.
		Iterator<ObjectChangeListener> listener = changeListeners.iterator();
		while (listener.hasNext()) {
			ObjectChangeListener l = listener.next();
			l.ifcModelObjectChange(this);
		}
	}

	/**
	 * clone this object.
	 * @return the cloned object
	 */
	@Override
	public Object clone()
	{
		// The copy gets neither the listeners nor stepLineNumber, so it reads 0 until it is set
		// again.
		IfcJunctionBoxType cloneObject = new IfcJunctionBoxType();
		if (GlobalId != null)
		    cloneObject.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory != null)
		    cloneObject.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name != null)
		    cloneObject.setName((IfcLabel)Name.clone());
		if (Description != null)
		    cloneObject.setDescription((IfcText)Description.clone());
		if (ApplicableOccurrence != null)
		    cloneObject.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		// The collection is copied through SET.clone() and LIST.clone(). How deep those copies go
		// is decided by those classes, not here.
		if (HasPropertySets != null)
		    cloneObject.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		if (RepresentationMaps != null)
		    cloneObject.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		if (Tag != null)
		    cloneObject.setTag((IfcLabel)Tag.clone());
		if (ElementType != null)
		    cloneObject.setElementType((IfcLabel)ElementType.clone());
		if (PredefinedType != null)
		    cloneObject.setPredefinedType((IfcJunctionBoxTypeEnum)PredefinedType.clone());
		return cloneObject;
	}


	/**
	 * copy this object, but not the objects referenced by this object.
	 *
	 * @return the copied object containing links to the referenced objects of this one
	 */
	@Override
	public Object shallowCopy()
	{
		IfcJunctionBoxType cloneObject = new IfcJunctionBoxType();
		if (GlobalId != null)
		    cloneObject.setGlobalId(GlobalId);
		if (OwnerHistory != null)
		    cloneObject.setOwnerHistory(OwnerHistory);
		if (Name != null)
		    cloneObject.setName(Name);
		if (Description != null)
		    cloneObject.setDescription(Description);
		if (ApplicableOccurrence != null)
		    cloneObject.setApplicableOccurrence(ApplicableOccurrence);
		// The copy holds the same SET and LIST instances, so adding an element through either
		// object changes both.
		if (HasPropertySets != null)
		    cloneObject.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps != null)
		    cloneObject.setRepresentationMaps(RepresentationMaps);
		if (Tag != null)
		    cloneObject.setTag(Tag);
		if (ElementType != null)
		    cloneObject.setElementType(ElementType);
		if (PredefinedType != null)
		    cloneObject.setPredefinedType(PredefinedType);
		return cloneObject;
	}

	/**
	 * get a string representation of this object.
	 * @return the string representation
	 */
	@Override
	public String toString()
	{
		// For example "#40 IfcJunctionBoxType". An unnumbered copy shows "#0".
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}


	/**
	 * This method returns the EXPRESS type name of this entity.
	 * <p>
	 * (see: {@link ClassInterface#getClassName() } )
	 *
	 * @return The class name
	 */
	@Override
	public String getClassName() {
		return "IfcJunctionBoxType";
	}

}
