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
 * Class representation of the IFC4 type IfcJunctionBox. 
 * 
 * Representation of the EXPRESS entity:
 * 
 * ENTITY IfcJunctionBox; <br>
 *     GlobalId : IfcGloballyUniqueId; <br>
 *     OwnerHistory : IfcOwnerHistory;<br>
 *     Name : OPTIONAL IfcLabel; <br>
 *     Description : OPTIONAL IfcText; <br>
 *     ObjectType : OPTIONAL IfcLabel; <br>
 *     ObjectPlacement : OPTIONAL IfcObjectPlacement; <br>
 *     Representation : OPTIONAL IfcProductRepresentation; <br>
 *     Tag : OPTIONAL IfcIdentifier; <br>
 *     PredefinedType : OPTIONAL IfcJunctionBoxTypeEnum;<br>
 * END_ENTITY; <br>
 */
public class IfcJunctionBox extends IfcFlowFitting implements ClassInterface {

    /**
     * The type names of the STEP attributes of this entity in parameter order.
     */
    private static final String [] attributeTypeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", 
    	"IfcProductRepresentation", "IfcIdentifier", "IfcJunctionBoxTypeEnum" };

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

	// predefined generic type of the junction box
	protected IfcJunctionBoxTypeEnum PredefinedType; 

    /**
     * empty constructor.
     */
    public IfcJunctionBox()
    {
    }

    /**
     * constructor for instantiation with all attributes
     *
	 * @param GlobalId the attribute GlobalId
	 * @param OwnerHistory the attribute OwnerHistory
	 * @param Name the attribute Name
	 * @param Description the attribute Description
	 * @param ObjectType the attribute ObjectType
	 * @param ObjectPlacement the attribute ObjectPlacement
	 * @param Representation the attribute Representation
	 * @param Tag the attribute Tag
	 * @param PredefinedType the attribute PredefinedType
     */
    public IfcJunctionBox(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcJunctionBoxTypeEnum PredefinedType)
    {
	    // Every field is assigned before registerInverses() runs, because that method reads
	    // ObjectPlacement and Representation. The fields are set directly, so no change event
	    // fires during construction.
	    this.GlobalId = GlobalId;
	    this.OwnerHistory = OwnerHistory;
	    this.Name = Name;
	    this.Description = Description;
	    this.ObjectType = ObjectType;
	    this.ObjectPlacement = ObjectPlacement;
	    this.Representation = Representation;
	    this.Tag = Tag;
	    this.PredefinedType = PredefinedType;
		// This adds the new object to the inverse sets of its placement and its shape. Moving this
		// call above the assignments would register nothing.
		registerInverses();
    }

    /**
     * set all attributes of this entity
     *
	 * @param GlobalId the attribute GlobalId
	 * @param OwnerHistory the attribute OwnerHistory
	 * @param Name the attribute Name
	 * @param Description the attribute Description
	 * @param ObjectType the attribute ObjectType
	 * @param ObjectPlacement the attribute ObjectPlacement
	 * @param Representation the attribute Representation
	 * @param Tag the attribute Tag
	 * @param PredefinedType the attribute PredefinedType
     */
    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcJunctionBoxTypeEnum PredefinedType)
    {
	    // Like the constructor, this assigns the fields directly and fires no change event, even
	    // if listeners are registered.
	    this.GlobalId = GlobalId;
	    this.OwnerHistory = OwnerHistory;
	    this.Name = Name;
	    this.Description = Description;
	    this.ObjectType = ObjectType;
	    this.ObjectPlacement = ObjectPlacement;
	    this.Representation = Representation;
	    this.Tag = Tag;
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
    	// The read order must match attributeTypeNames and getNonInverseAttributeClasses(): index 0 is
    	// GlobalId and index 8 is PredefinedType. The list needs at least 9 entries, or get()
    	// throws. An entry of the wrong type throws ClassCastException at its cast.
    	int attrIndex = 0;
	    this.GlobalId = (IfcGloballyUniqueId)attributes.get(attrIndex++);
	    this.OwnerHistory = (IfcOwnerHistory)attributes.get(attrIndex++);
	    this.Name = (IfcLabel)attributes.get(attrIndex++);
	    this.Description = (IfcText)attributes.get(attrIndex++);
	    this.ObjectType = (IfcLabel)attributes.get(attrIndex++);
	    this.ObjectPlacement = (IfcObjectPlacement)attributes.get(attrIndex++);
	    this.Representation = (IfcProductRepresentation)attributes.get(attrIndex++);
	    this.Tag = (IfcIdentifier)attributes.get(attrIndex++);
	    this.PredefinedType = (IfcJunctionBoxTypeEnum)attributes.get(attrIndex++);
		// Inverses are registered only after all nine fields are read, so the placement and
		// representation from the list are the ones used.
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

	// adds this object to the inverse sets of the referenced placement and shape
	private void registerInverses(){
		// The inverse set on the placement is created lazily, by the first object that references
		// it.
		if(this.ObjectPlacement != null){
			if(this.ObjectPlacement.PlacesObject_Inverse == null)
				this.ObjectPlacement.PlacesObject_Inverse = new SET<>();
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}

		// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse. A representation of
		// any other type is left unregistered.
		if(this.Representation != null && this.Representation instanceof IfcProductDefinitionShape){
			if(((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null)
				((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET<>();
			((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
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
    	// A fresh array is built on each call. Its order must match attributeTypeNames and
    	// initialize.
    	return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, 
    		IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcJunctionBoxTypeEnum.class };
    }

    /**
     * get the names of the attributes that are redefined as derived
     * @return a hash set of the redefined derived attribute names (empty for this entity)
     */
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
	    // This entity redefines nothing as derived, so every "*" branch in getStepLine is never
	    // taken. A new set is still built on each of its nine calls there.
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
		stepLine += "IFCJUNCTIONBOX(";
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
		
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			stepLine += "*,";
		else if (ObjectType != null)
			stepLine += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			stepLine += "*,";
		else if (ObjectPlacement != null)
			stepLine += ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("Representation"))
			stepLine += "*,";
		else if (Representation != null)
			stepLine += ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine += "*,";
		else if (Tag != null)
			stepLine += ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		// The last parameter gets no trailing comma, so the ")" appended after it closes the list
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
	 * <br>PredefinedType: OPTIONAL IfcJunctionBoxTypeEnum;
	 * </code>
	 * <br>
	 * @param PredefinedType predefined generic type for a junction box 
	 */
	public void setPredefinedType(IfcJunctionBoxTypeEnum PredefinedType) {
		// Unlike the constructor and setParameters, this setter notifies the listeners.
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

    /**
     * get the value of the attribute 'PredefinedType'.
     * <br><code>
     * <br>PredefinedType: OPTIONAL IfcJunctionBoxTypeEnum;
	 * </code>
	 * <br>
	 * @return PredefinedType predefined generic type for a junction box 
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

    	// PredefinedType is OPTIONAL for this entity, so it is not reported as demanded.
    	report.addDemandedAttribute("GlobalId", GlobalId != null);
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
		// The HashSet iterator is fail-fast. A listener that adds or removes listeners on this
		// object during the callback causes ConcurrentModificationException.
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
		// The copy gets neither the listeners nor stepLineNumber, so it stays 0 until it is set
		// again. Each attribute is cloned before being passed to the setter.
		IfcJunctionBox cloneObject = new IfcJunctionBox();
		if (GlobalId != null)
		    cloneObject.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory != null)
		    cloneObject.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name != null)
		    cloneObject.setName((IfcLabel)Name.clone());
		if (Description != null)
		    cloneObject.setDescription((IfcText)Description.clone());
		if (ObjectType != null)
		    cloneObject.setObjectType((IfcLabel)ObjectType.clone());
		if (ObjectPlacement != null)
		    cloneObject.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if (Representation != null)
		    cloneObject.setRepresentation((IfcProductRepresentation)Representation.clone());
		if (Tag != null)
		    cloneObject.setTag((IfcIdentifier)Tag.clone());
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
		// Both objects share the same attribute instances, so a change made through one is seen
		// through the other.
		IfcJunctionBox cloneObject = new IfcJunctionBox();
		if (GlobalId != null)
		    cloneObject.setGlobalId(GlobalId);
		if (OwnerHistory != null)
		    cloneObject.setOwnerHistory(OwnerHistory);
		if (Name != null)
		    cloneObject.setName(Name);
		if (Description != null)
		    cloneObject.setDescription(Description);
		if (ObjectType != null)
		    cloneObject.setObjectType(ObjectType);
		if (ObjectPlacement != null)
		    cloneObject.setObjectPlacement(ObjectPlacement);
		if (Representation != null)
		    cloneObject.setRepresentation(Representation);
		if (Tag != null)
		    cloneObject.setTag(Tag);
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
		// For example "#12 IfcJunctionBox". A clone that has not been numbered yet shows "#0".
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
		// The mixed-case EXPRESS name, as opposed to the upper-case keyword that getStepLine
		// writes.
		return "IfcJunctionBox";
	}

}
