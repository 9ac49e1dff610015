package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

// Schema Version: IFC4

/**
 * Class: A building system represents an organized collection of functionally related elements of the building assembly.<br>
 * The current implementation is derived from the IfcSystem entity.<br>
 * The new properties of this entity are listed below, have a look at the parent entity to get all the properties.<br>
 * <p><b>Attribut PredefinedType :</b></p>
 * <p><b>Attribut LongName :</b></p>
 */
public class IfcBuildingSystem extends IfcSystem implements ClassInterface {
    /**
     * String names of the attribute types of this entity, including the inherited ones.
     */
    private static final String[] ATTRIBUTE_TYPE_NAMES = new String[] {
                    "IfcGloballyUniqueId",
                    "IfcOwnerHistory",
                    "IfcLabel",
                    "IfcText",
                    "IfcLabel",
                    "IfcBuildingSystemTypeEnum",
                    "IfcLabel" };
        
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
	 * 6. PredefinedType - Predefined generic type for a building system.
	 */
    protected IfcBuildingSystemTypeEnum PredefinedType;

	/**
	 * 7. LongName - long name of the building system.
	 */
    protected IfcLabel LongName;

    /**
     * Empty constructor.
     */
    public IfcBuildingSystem() {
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
     * @param PredefinedType
     *            6. PredefinedType - Predefined generic type for a building system.
     * @param LongName
     *            7. LongName - long name of the building system.
     */
    public IfcBuildingSystem(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcBuildingSystemTypeEnum PredefinedType, IfcLabel LongName) {
        // Fields are assigned directly, without change events. No inverse relations are linked for
        // this entity.
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.PredefinedType = PredefinedType;
        this.LongName = LongName;
        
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
     * @param PredefinedType
     *            6. PredefinedType - Predefined generic type for a building system.
     * @param LongName
     *            7. LongName - long name of the building system.
     */
    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcBuildingSystemTypeEnum PredefinedType, IfcLabel LongName) {
        // Assigning the fields here fires no change event and links no inverse relations.
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.PredefinedType = PredefinedType;
        this.LongName = LongName;
        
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
    	// The list must hold seven entries in the order of getNonInverseAttributeClasses, with
    	// PredefinedType sixth and LongName seventh. A short list throws
    	// IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException. The
    	// objects are shared, not copied.
    	int count = 0;
        this.GlobalId = (IfcGloballyUniqueId) attributes.get(count++);
        this.OwnerHistory = (IfcOwnerHistory) attributes.get(count++);
        this.Name = (IfcLabel) attributes.get(count++);
        this.Description = (IfcText) attributes.get(count++);
        this.ObjectType = (IfcLabel) attributes.get(count++);
        this.PredefinedType = (IfcBuildingSystemTypeEnum) attributes.get(count++);
        this.LongName = (IfcLabel) attributes.get(count++);
        
    }
    
    @Override
    final void destruct() {
    	// The parent state is cleared first; then the listener set owned by this class is dropped.
    	super.destruct();

    	listeners = null;
    }

    /**
     * Returns the names of the attribute types of this object as String (including the attribute types of the super classes) used in STEP files.
     *
     * @return Attribute Type Names.
     */
    @Override
    final String[] getNonInverseAttributeTypes() {
        // This is the shared static array, not a copy. Its order must match getNonInverseAttributeClasses
        // and initialize.
        return ATTRIBUTE_TYPE_NAMES;
    }

   /**
    * Returns the expected class types of the attributes (including the attribute types of the super classes).
    */
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
        return new Class[] {
                IfcGloballyUniqueId.class,
                IfcOwnerHistory.class,
                IfcLabel.class,
                IfcText.class,
                IfcLabel.class,
                IfcBuildingSystemTypeEnum.class,
                IfcLabel.class };
	}

	/**
	 * This method returns the derived attribute types that are re-defined within the inheritance hierarchy.<br>
	 * These attributes are written as "*" by getStepLine().
	 * @return Types of the derived attributes that are redefined within the inheritance hierarchy.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The set is empty, so no attribute of this entity is ever written as "*".
		return new HashSet<String>();
	}
	
    /**
     * Returns the STEP file line representation of this entity.
     *
     * @return A String representing a line as in the STEP file.
     */
    @Override
    public String getStepLine() {
        // This produces a line such as "#5= IFCBUILDINGSYSTEM(...,.LOADBEARING.,$);", where "$"
        // marks an unset attribute.
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine += "IFCBUILDINGSYSTEM";
        stepLine += "(";
        
        // GlobalId
        
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
        	stepLine += "*";
        	stepLine += ",";
        }
        else {
        	if (GlobalId != null) {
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
        
        // PredefinedType
        
        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
        	stepLine += "*";
        	stepLine += ",";
        }
        else {
        	if (PredefinedType != null) {
        		// IfcBuildingSystemTypeEnum is a class, so the flag passed is false and the value
        		// is written untyped, e.g. ".LOADBEARING.". A set wrapper whose inner value is
        		// null throws NullPointerException here.
        		stepLine += ((RootInterface)PredefinedType).getStepParameter(IfcBuildingSystemTypeEnum.class.isInterface());
        		stepLine += ",";
        	}
        	else {
        		stepLine += "$";
        		stepLine += ",";
        	}        	
        }
        
        // LongName
        
        if (getRedefinedDerivedAttributeTypes().contains("LongName")) {
        	// LongName is the last attribute, so no comma follows it.
        	stepLine += "*";
        }
        else {
        	if (LongName != null) {
        		stepLine += ((RootInterface)LongName).getStepParameter(IfcLabel.class.isInterface());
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
		// References to this system are written only as "#" plus its line number, so the number
		// must be set before referring lines are written.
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
	 * Sets the value of 'PredefinedType'.
	 * @param PredefinedType 
	 */
	public void setPredefinedType(IfcBuildingSystemTypeEnum PredefinedType) {
        // This setter fires a change event; the constructors and setParameters do not.
        this.PredefinedType = PredefinedType;
        fireChangeEvent();
	}

    /**
	 * Gets the value of 'PredefinedType'.
	 *
	 * @return the value of 'PredefinedType'
	 */
	public IfcBuildingSystemTypeEnum getPredefinedType() {
        return this.PredefinedType;
	}

    /**
	 * Sets the value of 'LongName'.
	 * @param LongName 
	 */
	public void setLongName(IfcLabel LongName) {
        this.LongName  = LongName;
        fireChangeEvent();
	}

    /**
	 * Gets the value of 'LongName'.
	 *
	 * @return the value of 'LongName'
	 */
	public IfcLabel getLongName() {
        return this.LongName;
	}

	/**
	 * Checks the mandatory attributes existence.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		
		AttributeCheckReport report = new AttributeCheckReport();
	
		// GlobalId is the only attribute reported as demanded.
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
        // The set is created lazily with capacity for one listener, so objects without listeners
        // keep null.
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
        if(listeners == null)
            return;
        
        listeners.remove(objectChangeListener);
        
        // The empty set is discarded to restore the null state that fireChangeEvent checks.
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
        
        // Changing this object's listener set from inside a callback may make the HashSet iterator
        // throw ConcurrentModificationException.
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
    	// Non-null attributes are cloned onto a fresh instance. Line number, attribute list and
    	// listeners are not copied.
    	IfcBuildingSystem clone = new IfcBuildingSystem();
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
        if (PredefinedType != null) {
        	clone.setPredefinedType((IfcBuildingSystemTypeEnum)this.PredefinedType.clone());
        }
        if (LongName != null) {
        	clone.setLongName((IfcLabel)this.LongName.clone());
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
    	// The copy shares every attribute object with this one.
    	IfcBuildingSystem clone = new IfcBuildingSystem();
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
        if (PredefinedType != null) {
        	clone.setPredefinedType(this.PredefinedType);
        }
        if (LongName != null) {
        	clone.setLongName(this.LongName);
        }

        return clone;
	}

	@Override
	public String toString() {
		// This gives, for example, "#5 IfcBuildingSystem", using the runtime class name.
		return "#" +  getStepLineNumber() + " " + this.getClass().getSimpleName();
	
}
	/**
	 * Returns the (IFC)class name of this entity.<br>
	 *
	 * @return class name.
	 */
	@Override
	public String getClassName() {
		return "IfcBuildingSystem";
	}
}
