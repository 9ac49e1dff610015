package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

// Schema Version: IFC4

/**
 * Class: An IfcBuildingStorey is a horizontal spatial structure element of a building.<br>
 * The current implementation is derived from the IfcSpatialStructureElement entity.<br>
 * The new properties of this entity are listed below, have a look at the parent entity to get all the properties.<br>
 * <p><b>Attribut Elevation :</b></p>
 *           The elevation of the building storey.
 */
public class IfcBuildingStorey extends IfcSpatialStructureElement implements ClassInterface {
    /**
     * String names of the attribute types of this entity, including the inherited ones.
     */
    private static final String[] ATTRIBUTE_TYPE_NAMES = new String[] {
                    "IfcGloballyUniqueId",
                    "IfcOwnerHistory",
                    "IfcLabel",
                    "IfcText",
                    "IfcLabel",
                    "IfcObjectPlacement",
                    "IfcProductRepresentation",
                    "IfcLabel",
                    "IfcElementCompositionEnum",
                    "IfcLengthMeasure" };
        
    /**
     * Stores the attributes of the STEP-Line.
     */
    private ArrayList<CloneableObject> attributeList = null;
    
    /**
     * The object change listeners of this object.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    
    /**
     * The stepLineNumber of this object.
     */
    protected int stepLineNumber;
    
	/**
	 * 10. Elevation - the elevation of this IfcBuildingStorey.
	 */
    protected IfcLengthMeasure Elevation;

    /**
     * Empty constructor.
     */
    public IfcBuildingStorey() {
    	super();
    }

    /**
     * This constructor sets the attributes of this entity.
     *
     * @param GlobalId
     *            1. GlobalId
     * @param OwnerHistory
     *            2. OwnerHistory
     * @param Name
     *            3. Name
     * @param Description
     *            4. Description
     * @param ObjectType
     *            5. ObjectType
     * @param ObjectPlacement
     *            6. ObjectPlacement
     * @param Representation
     *            7. Representation
     * @param LongName
     *            8. LongName
     * @param CompositionType
     *            9. CompositionType
     * @param Elevation
     *            10. Elevation - the elevation of this IfcBuildingStorey
     */
    public IfcBuildingStorey(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcLabel LongName, IfcElementCompositionEnum CompositionType, IfcLengthMeasure Elevation) {
        // The inherited fields are assigned directly rather than through setters, so building an
        // object fires no change event.
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.LongName = LongName;
        this.CompositionType = CompositionType;
        this.Elevation = Elevation;
        
        // Runs only after every field is assigned, because it reads ObjectPlacement and
        // Representation to register this storey in their inverse sets.
        linkInverses();
    }

    /**
     * This method sets the attributes of this entity.
     *
     * @param GlobalId
     *            1. GlobalId
     * @param OwnerHistory
     *            2. OwnerHistory
     * @param Name
     *            3. Name
     * @param Description
     *            4. Description
     * @param ObjectType
     *            5. ObjectType
     * @param ObjectPlacement
     *            6. ObjectPlacement
     * @param Representation
     *            7. Representation
     * @param LongName
     *            8. LongName
     * @param CompositionType
     *            9. CompositionType
     * @param Elevation
     *            10. Elevation - the elevation of this IfcBuildingStorey
     */
    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcLabel LongName, IfcElementCompositionEnum CompositionType, IfcLengthMeasure Elevation) {
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.LongName = LongName;
        this.CompositionType = CompositionType;
        this.Elevation = Elevation;
        
        // As in the constructor, inverse linking follows the assignments so that it sees the new
        // placement and representation, and no change event is fired.
        linkInverses();
    }

    /**
     * This method sets the attributes of this entity.<br>
     * Note: NO clones are used here.
     *
     * @param attributes 
     *            The attributes of this entity.
     */
    @Override
    final void initialize(ArrayList<CloneableObject> attributes) {
    	// The list is positional and must follow the order of getNonInverseAttributeClasses: ten entries,
    	// GlobalId first and Elevation last. Fewer entries throw IndexOutOfBoundsException, and an
    	// entry of the wrong type throws ClassCastException. A null entry leaves that attribute
    	// unset. The objects in the list are shared, not copied.
    	int count = 0;
        this.GlobalId = (IfcGloballyUniqueId) attributes.get(count++);
        this.OwnerHistory = (IfcOwnerHistory) attributes.get(count++);
        this.Name = (IfcLabel) attributes.get(count++);
        this.Description = (IfcText) attributes.get(count++);
        this.ObjectType = (IfcLabel) attributes.get(count++);
        this.ObjectPlacement = (IfcObjectPlacement) attributes.get(count++);
        this.Representation = (IfcProductRepresentation) attributes.get(count++);
        this.LongName = (IfcLabel) attributes.get(count++);
        this.CompositionType = (IfcElementCompositionEnum) attributes.get(count++);
        this.Elevation = (IfcLengthMeasure) attributes.get(count++);
        
        linkInverses();
    }
    
    @Override
    final void destruct() {
    	// The parent state is cleared first; this class then drops its own listener set, which the
    	// parent cannot reach.
    	super.destruct();

    	listeners = null;
    }

    /**
     * Links this class instance to its inverse relations, so as this class obtains informations about its inverse relations.
     */
    private void linkInverses() {
        // The inverse set on the placement is created on first use, and this storey is then added
        // to it.
        if (ObjectPlacement != null) {
            if (ObjectPlacement.PlacesObject_Inverse == null) {
                ObjectPlacement.PlacesObject_Inverse = new SET();
            }
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }

        if (Representation != null) {
            // Only an IfcProductDefinitionShape carries a ShapeOfProduct_Inverse set; other
            // representation types get no back reference.
            if (Representation instanceof IfcProductDefinitionShape) {
                if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
                    ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
                }
                ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
            }
            
        }

    }

    /**
     * Returns the names of the attribute types of this object as String (including the attribute types of the super classes) used in STEP files.
     *
     * @return Attribute Type Names.
     */
    @Override
    final String[] getNonInverseAttributeTypes() {
        // This returns the shared static array, not a copy, so callers must not change it. Entry i
        // names the type of attribute i and must stay aligned with getNonInverseAttributeClasses and
        // initialize.
        return ATTRIBUTE_TYPE_NAMES;
    }

   /**
    * Returns the expected class types of the attributes (including the attribute types of the super classes).
    */
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
        // A new array is built on each call, in the same order as ATTRIBUTE_TYPE_NAMES.
        return new Class[] {
                IfcGloballyUniqueId.class,
                IfcOwnerHistory.class,
                IfcLabel.class,
                IfcText.class,
                IfcLabel.class,
                IfcObjectPlacement.class,
                IfcProductRepresentation.class,
                IfcLabel.class,
                IfcElementCompositionEnum.class,
                IfcLengthMeasure.class };
	}

	/**
	 * This method returns the derived attribute types that are re-defined within the inheritance hierarchy.<br>
	 * These attributes are written as "*" by getStepLine().
	 * @return Types of the derived attributes that are redefined within the inheritance hierarchy.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The set is empty for this entity, so getStepLine never writes "*" for any of its
		// attributes. A new set is built on every call.
		return new HashSet<String>();
	}
	
    /**
     * Returns the STEP file line representation of this entity.
     *
     * @return A String representing a line as in the STEP file.
     */
    @Override
    public String getStepLine() {
        // This produces a line such as "#12= IFCBUILDINGSTOREY(...,$);". An unset attribute is
        // written as "$", and every attribute except the last is followed by a comma.
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine += "IFCBUILDINGSTOREY";
        stepLine += "(";
        
        // GlobalId
        
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
        	stepLine += "*";
        	stepLine += ",";
        }
        else {
        	if (GlobalId != null) {
        		// The typed form, which prefixes the type name, is requested only when the
        		// declared attribute type is a Java interface. For the concrete classes used here
        		// the argument is false.
        		stepLine += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface());
        		stepLine += ",";
        	}
        	else {
        		stepLine += "$";
        		stepLine += ",";
        	}        	
        }
        
        // OwnerHistory
        
        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
        	stepLine += "*";
        	stepLine += ",";
        }
        else {
        	if (OwnerHistory != null) {
        		stepLine += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface());
        		stepLine += ",";
        	}
        	else {
        		stepLine += "$";
        		stepLine += ",";
        	}        	
        }
        
        // Name
        
        if (getRedefinedDerivedAttributeTypes().contains("Name")) {
        	stepLine += "*";
        	stepLine += ",";
        }
        else {
        	if (Name != null) {
        		stepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface());
        		stepLine += ",";
        	}
        	else {
        		stepLine += "$";
        		stepLine += ",";
        	}        	
        }
        
        // Description
        
        if (getRedefinedDerivedAttributeTypes().contains("Description")) {
        	stepLine += "*";
        	stepLine += ",";
        }
        else {
        	if (Description != null) {
        		stepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface());
        		stepLine += ",";
        	}
        	else {
        		stepLine += "$";
        		stepLine += ",";
        	}        	
        }
        
        // ObjectType
        
        if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
        	stepLine += "*";
        	stepLine += ",";
        }
        else {
        	if (ObjectType != null) {
        		stepLine += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface());
        		stepLine += ",";
        	}
        	else {
        		stepLine += "$";
        		stepLine += ",";
        	}        	
        }
        
        // ObjectPlacement
        
        if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
        	stepLine += "*";
        	stepLine += ",";
        }
        else {
        	if (ObjectPlacement != null) {
        		stepLine += ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface());
        		stepLine += ",";
        	}
        	else {
        		stepLine += "$";
        		stepLine += ",";
        	}        	
        }
        
        // Representation
        
        if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
        	stepLine += "*";
        	stepLine += ",";
        }
        else {
        	if (Representation != null) {
        		stepLine += ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface());
        		stepLine += ",";
        	}
        	else {
        		stepLine += "$";
        		stepLine += ",";
        	}        	
        }
        
        // LongName
        
        if (getRedefinedDerivedAttributeTypes().contains("LongName")) {
        	stepLine += "*";
        	stepLine += ",";
        }
        else {
        	if (LongName != null) {
        		stepLine += ((RootInterface)LongName).getStepParameter(IfcLabel.class.isInterface());
        		stepLine += ",";
        	}
        	else {
        		stepLine += "$";
        		stepLine += ",";
        	}        	
        }
        
        // CompositionType
        
        if (getRedefinedDerivedAttributeTypes().contains("CompositionType")) {
        	stepLine += "*";
        	stepLine += ",";
        }
        else {
        	if (CompositionType != null) {
        		stepLine += ((RootInterface)CompositionType).getStepParameter(IfcElementCompositionEnum.class.isInterface());
        		stepLine += ",";
        	}
        	else {
        		stepLine += "$";
        		stepLine += ",";
        	}        	
        }
        
        // Elevation
        
        if (getRedefinedDerivedAttributeTypes().contains("Elevation")) {
        	// Elevation is the last attribute, so no comma follows it in any branch.
        	stepLine += "*";
        }
        else {
        	if (Elevation != null) {
        		stepLine += ((RootInterface)Elevation).getStepParameter(IfcLengthMeasure.class.isInterface());
        	}
        	else {
        		stepLine += "$";
        	}        	
        }
        
        stepLine += ")";
        stepLine += ";";

        return stepLine;
    }

	/**
	 * Returns the StepLine Representation of this Object ("#" + StepParameterNumber).
	 *
	 * @return StepParameter
	 */
	@Override
	public String getStepParameter(boolean typed) {
		// Other lines refer to this entity only as "#" plus its line number, so the number must be
		// assigned before any referring line is written. The typed flag is ignored.
		return "#" + stepLineNumber;
	}

	/**
	 * Get the number of the step line.
	 *
	 * @return the step line number.
	 */
	@Override
	public int getStepLineNumber() {
	    return stepLineNumber;
	}

	/**
	 * Sets the step line number.
	 * @param count 
	 *
	 */
	@Override
	final void setStepLineNumber(int count) {
	    this.stepLineNumber = count;
	}

    /**
	 * Sets the value of 'Elevation'.
	 * @param Elevation 
	 */
	public void setElevation(IfcLengthMeasure Elevation) {
        // Unlike the constructors, setParameters and initialize, this setter notifies
        // listeners.
        this.Elevation = Elevation;
        fireChangeEvent();
	}

    /**
	 * Gets the value of 'Elevation'.
	 *
	 * @return the value of 'Elevation'
	 */
	public IfcLengthMeasure getElevation() {
        return this.Elevation;
	}

	/**
	 * Checks the mandatory attributes existence.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		
		AttributeCheckReport report = new AttributeCheckReport();
	
		// Only GlobalId is reported as demanded; every other attribute may be null.
		report.addDemandedAttribute("GlobalId", GlobalId != null);

	
		return report;
	}
	
    /**
	 * Stores the given attribute list. It does not delete or recreate any
	 * attribute values.
	 *
	 * @param list
	 */
	@Override
	final void setStepParameter(ArrayList<CloneableObject> list) {
	    // The list reference is kept as given, so later changes to it by the caller are visible
	    // here.
	    this.attributeList = list;
	}
	
	/**
	 * Returns the stored attribute list.
	 *
	 * @return the attriubutList.
	 */
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
	}
	
    /**
     * Adds an object change listener to this object.
     * 
     * @param objectChangeListener
     */
    @Override
    public void addObjectChangeListener(ObjectChangeListener objectChangeListener) {
        // The set is created on first use with room for one listener; objects without listeners
        // keep it null.
        if(listeners == null)
            listeners = new HashSet<ObjectChangeListener>(1,1);

        listeners.add(objectChangeListener);
    }
    
    /**
     * Removes an object change listener from this object.
     * 
     * @param objectChangeListener
     */
    @Override
    public void removeObjectChangeListener(ObjectChangeListener objectChangeListener) {
        // Null means no listeners were ever added or all were removed.
        if(listeners == null)
            return;
        
        listeners.remove(objectChangeListener);
        
        // An empty set is dropped so that null stays the single "no listeners" state that
        // fireChangeEvent checks.
        if(listeners.size() == 0)
            listeners = null;
    }

    /**
     * Removes all of the object change listeners from this object.
     */
    @Override
    public void removeAllObjectChangeListeners() {
        this.listeners = null;
    }
    
    /**
     * Sends the change event to all listeners.
     */
    @Override
    protected void fireChangeEvent() {
        if(listeners == null)
            return;
        
        // A listener that adds or removes listeners on this object during the callback changes the
        // set being iterated, and the HashSet iterator may then throw
        // ConcurrentModificationException.
        Iterator<ObjectChangeListener> iterator = listeners.iterator();

        while (iterator.hasNext()) {
            final ObjectChangeListener listener = iterator.next();
            listener.ifcModelObjectChange(this);
        }
    }
    
    /**
     * Creates a deep copy of this entity.
     *
     * @return The cloned object.
     */
    @Override
    public Object clone() {
    	// Each non-null attribute is cloned and set on a fresh instance. The step line number, the
    	// stored attribute list and the listeners are not carried over.
    	IfcBuildingStorey clone = new IfcBuildingStorey();
        if (GlobalId != null) {
        	clone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
        }
        if (OwnerHistory != null) {
        	clone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
        }
        if (Name != null) {
        	clone.setName((IfcLabel)this.Name.clone());
        }
        if (Description != null) {
        	clone.setDescription((IfcText)this.Description.clone());
        }
        if (ObjectType != null) {
        	clone.setObjectType((IfcLabel)this.ObjectType.clone());
        }
        if (ObjectPlacement != null) {
        	clone.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
        }
        if (Representation != null) {
        	clone.setRepresentation((IfcProductRepresentation)this.Representation.clone());
        }
        if (LongName != null) {
        	clone.setLongName((IfcLabel)this.LongName.clone());
        }
        if (CompositionType != null) {
        	clone.setCompositionType((IfcElementCompositionEnum)this.CompositionType.clone());
        }
        if (Elevation != null) {
        	clone.setElevation((IfcLengthMeasure)this.Elevation.clone());
        }

        return clone;
    }

    /**
     * Creates a shallow copy of this entity. New instance of the object using new references to this objects attributes.<br>
     * Note: This still uses references to the value attributes of the original object.
     *
     * @return The cloned object.
     */
    @Override
    public Object shallowCopy() {
    	// The new instance shares every attribute object with this one, so changing a shared
    	// attribute affects both.
    	IfcBuildingStorey clone = new IfcBuildingStorey();
        if (GlobalId != null) {
        	clone.setGlobalId(this.GlobalId);
        }
        if (OwnerHistory != null) {
        	clone.setOwnerHistory(this.OwnerHistory);
        }
        if (Name != null) {
        	clone.setName(this.Name);
        }
        if (Description != null) {
        	clone.setDescription(this.Description);
        }
        if (ObjectType != null) {
        	clone.setObjectType(this.ObjectType);
        }
        if (ObjectPlacement != null) {
        	clone.setObjectPlacement(this.ObjectPlacement);
        }
        if (Representation != null) {
        	clone.setRepresentation(this.Representation);
        }
        if (LongName != null) {
        	clone.setLongName(this.LongName);
        }
        if (CompositionType != null) {
        	clone.setCompositionType(this.CompositionType);
        }
        if (Elevation != null) {
        	clone.setElevation(this.Elevation);
        }

        return clone;
	}

	@Override
	public String toString() {
		// This gives, for example, "#12 IfcBuildingStorey". It uses the runtime class name, so a
		// subclass prints its own name.
		return "#" +  getStepLineNumber() + " " + this.getClass().getSimpleName();
	
}
	/**
	 * Returns the (IFC)class name of this entity.<br>
	 *
	 * @return class name.
	 */
	@Override
	public String getClassName() {
		return "IfcBuildingStorey";
	}
}
