/*
 * Models an IFC pump as an in-memory object that is filled from parsed attributes or constructor
 * arguments, edited through setters, copied and serialized as one STEP data line. The constructor,
 * setParameters and initialize(list) each finish by calling registerInverses(), which records this
 * pump in back-reference sets on its placement and shape representation. getStepLine writes the
 * nine attributes in schema order, and other lines refer to this pump only by its "#n" number.
 * Setting PredefinedType notifies any change listeners, which are held in a set created on first
 * use and released when emptied.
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
 * Attribute order is the seven product attributes, then Tag typed as IfcIdentifier and
 * PredefinedType. attributeTypeNames, getNonInverseAttributeClasses(), initialize(list), both
 * constructors and getStepLine all rely on it.
 */
public class IfcPump
    extends IfcFlowMovingDevice
    implements ClassInterface
{	
	/**
	 * Positions match initialize(list); index 7 is IfcIdentifier for Tag, not IfcLabel. Every
	 * caller receives this same static array.
	 */
	private static final String[] attributeTypeNames = new String[] { "IfcGloballyUniqueId",
            "IfcOwnerHistory",
            "IfcLabel",
            "IfcText",
            "IfcLabel",
            "IfcObjectPlacement",
            "IfcProductRepresentation",
            "IfcIdentifier",
            "IfcPumpTypeEnum" };
    
    /**
     * Set only by setStepParameter(list) and handed back as is by getStepParameter(). It is null until setStepParameter(list) is called.
     */
    private ArrayList<CloneableObject> attributeList = null;

    /**
     * Zero until setStepLineNumber(int) assigns it. Both the line header and the "#n" references print this value.
     */
    protected int stepLineNumber;

    /**
     * May be null. It is then written as "$", and checkDemandedAttributes() does not check it.
     */
    protected IfcPumpTypeEnum PredefinedType;

    /**
     * All attributes stay null and no inverse is registered; clone() and shallowCopy() build on
     * this.
     */
    public IfcPump()
    {
    	/* Do nothing */
    }

    /**
     * Any argument may be null; a null placement or representation is skipped when inverses are
     * registered.
     */
    public IfcPump( IfcGloballyUniqueId GlobalId,
            IfcOwnerHistory OwnerHistory,
            IfcLabel Name,
            IfcText Description,
            IfcLabel ObjectType,
            IfcObjectPlacement ObjectPlacement,
            IfcProductRepresentation Representation,
            IfcIdentifier Tag,
            IfcPumpTypeEnum PredefinedType)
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
        registerInverses();
    }

    /**
     * Overwrites all nine attributes and registers inverses again without firing a change event.
     */
    public void setParameters( IfcGloballyUniqueId GlobalId,
            IfcOwnerHistory OwnerHistory,
            IfcLabel Name,
            IfcText Description,
            IfcLabel ObjectType,
            IfcObjectPlacement ObjectPlacement,
            IfcProductRepresentation Representation,
            IfcIdentifier Tag,
            IfcPumpTypeEnum PredefinedType )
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
        registerInverses();
    }

    /**
     * The list must hold at least nine entries of the expected types; otherwise get or the cast
     * throws IndexOutOfBoundsException or ClassCastException. Null entries stay null.
     */
    final void initialize(ArrayList<CloneableObject> attributes)
    {
    	this.GlobalId =  (IfcGloballyUniqueId) attributes.get(0);
    	this.OwnerHistory =  (IfcOwnerHistory) attributes.get(1);
        this.Name =  (IfcLabel) attributes.get(2);
        this.Description =  (IfcText) attributes.get(3);
    	this.ObjectType =  (IfcLabel) attributes.get(4);
    	this.ObjectPlacement =  (IfcObjectPlacement) attributes.get(5);
        this.Representation =  (IfcProductRepresentation) attributes.get(6);
        this.Tag =  (IfcIdentifier) attributes.get(7);
                this.PredefinedType =  (IfcPumpTypeEnum) attributes.get(8);
                registerInverses();
    }

    /**
     * Inherited teardown runs before the listener set is dropped.
     */
    final void destruct()
    {
            super.destruct();
        changeListeners = null;
    }

    /**
     * This pump is added to the placement's inverse set, and to the representation's only when it
     * is an IfcProductDefinitionShape; each set is created if still null.
     */
    private void registerInverses()
    {
            if (ObjectPlacement != null)
            {
                    //Add new IfcObjectPlacement inverse
                    if (ObjectPlacement.PlacesObject_Inverse == null) ObjectPlacement.PlacesObject_Inverse = new SET<>();
                    ObjectPlacement.PlacesObject_Inverse.add(this);
            }

            if (Representation != null)
            {
                    //Add new IfcProductDefinitionShape inverse
                    if (Representation instanceof IfcProductDefinitionShape)
                    {
                            if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<>();
                            ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
                    }
            }
    }

    final String[] getNonInverseAttributeTypes()
    {
    	return attributeTypeNames;
    }

    /**
     * Returns a new array per call, so changing it affects no other caller.
     */
    final Class<?>[] getNonInverseAttributeClasses()
    {
    	return new Class<?>[] { IfcGloballyUniqueId.class,
    			IfcOwnerHistory.class,
                                IfcLabel.class,
                                IfcText.class,
                                IfcLabel.class,
                                IfcObjectPlacement.class,
                                IfcProductRepresentation.class,
                                IfcIdentifier.class,
                                IfcPumpTypeEnum.class  };
    }

    /**
     * Always an empty new set here, so getStepLine never emits * for this class unless a subclass
     * overrides this.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
            HashSet<String> redefinedDerivedAttributeTypes = new HashSet<>();
            return redefinedDerivedAttributeTypes;
    }


    /**
     * One token per attribute: parameter text, $ for null or * for a derived attribute,
     * comma-separated, with the last closing ");". For stepLineNumber 12 and all attributes null
     * this gives "#12= IFCPUMP($,$,$,$,$,$,$,$,$);".
     */
    public String getStepLine()
    {
        String stepLine = "#"+stepLineNumber+"= ";
        stepLine = stepLine.concat("IFCPUMP(");

        if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
        {
            stepLine = stepLine.concat("*,");
        }
        else
        {
            if (GlobalId != null)
            {
                // The boolean is whether the declared type is a Java interface, taken from the
                // class literal, not from the value's runtime class.
                stepLine = stepLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
            }
            else
            {
                stepLine = stepLine.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
        {
            stepLine = stepLine.concat("*,");
        }
        else
        {
            if (OwnerHistory != null)
            {
                stepLine = stepLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
            }
            else
            {
                stepLine = stepLine.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("Name"))
        {
            stepLine = stepLine.concat("*,");
        }
        else
        {
            if (Name != null)
            {
                stepLine = stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
            }
            else
            {
                stepLine = stepLine.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("Description"))
        {
            stepLine = stepLine.concat("*,");
        }
        else
        {
            if (Description != null)
            {
                stepLine = stepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
            }
            else
            {
                stepLine = stepLine.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
        {
            stepLine = stepLine.concat("*,");
        }
        else
        {
            if (ObjectType != null)
            {
                stepLine = stepLine.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
            }
            else
            {
                stepLine = stepLine.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
        {
            stepLine = stepLine.concat("*,");
        }
        else
        {
            if (ObjectPlacement != null)
            {
                stepLine = stepLine.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
            }
            else
            {
                stepLine = stepLine.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("Representation"))
        {
            stepLine = stepLine.concat("*,");
        }
        else
        {
            if (Representation != null)
            {
                stepLine = stepLine.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
            }
            else
            {
                stepLine = stepLine.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("Tag"))
        {
            stepLine = stepLine.concat("*,");
        }
        else
        {
            if (Tag != null)
            {
                stepLine = stepLine.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+",");
            }
            else
            {
                stepLine = stepLine.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
        {
            stepLine = stepLine.concat("*);");
        }
        else
        {
            if (PredefinedType != null)
            {
                stepLine = stepLine.concat(((RootInterface)PredefinedType).getStepParameter(IfcPumpTypeEnum.class.isInterface())+");");
            }
            else
            {
                stepLine = stepLine.concat("$);");
            }
        }
        return stepLine;
    }

    /**
     * Ignores embedded and returns a reference such as "#12".
     */
    public String getStepParameter(boolean embedded) 
    {
            return "#"+stepLineNumber;
    }

    public int getStepLineNumber()
    {
            return stepLineNumber;
    }

    /**
     * Package-private; changing the number notifies no listener.
     */
    final void setStepLineNumber(int lineNumber)
    {
            this.stepLineNumber = lineNumber;
    }


    /**
     * Stores the value and then notifies listeners; inverse sets are left alone.
     */
    public void setPredefinedType(IfcPumpTypeEnum PredefinedType)
    {
            this.PredefinedType = PredefinedType;
            this.fireChangeEvent();
    }

    public IfcPumpTypeEnum getPredefinedType()
    {
            return PredefinedType;
    }

    /**
     * Only GlobalId is demanded, so a pump with a null PredefinedType still passes.
     */
    final AttributeCheckReport checkDemandedAttributes()
    {
    	AttributeCheckReport report = new AttributeCheckReport();
    	report.addDemandedAttribute("GlobalId", this.GlobalId != null);
        return report;
    }

    /**
     * Stores the given list by reference, with no copy.
     */
    final void setStepParameter(ArrayList<CloneableObject> attributes){
    	attributeList = attributes;
    }

    final ArrayList<CloneableObject> getStepParameter(){
    	return attributeList;
    }

    //ObjectChangeListener	
    private HashSet<ObjectChangeListener> changeListeners = null;

    public void addObjectChangeListener(ObjectChangeListener listener)
    {
    	// Lazy set with capacity 1 and load factor 1.0; duplicates collapse to one entry.
    	if (changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1,1.00f);
        this.changeListeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener)
    {
    	if (changeListeners == null) return;
        this.changeListeners.remove(listener);
        // Null is restored once the set empties, so null always means no listeners.
        if (changeListeners.size() == 0) changeListeners = null;
    }

    public void removeAllObjectChangeListeners()
    {
        changeListeners = null;
    }

    /**
     * Listener order follows the HashSet and is unspecified; changing the listener set from inside
     * a callback can throw ConcurrentModificationException.
     */
    protected void fireChangeEvent()
    {
    	if (changeListeners == null) return;
    	for (ObjectChangeListener l: changeListeners) {
    		l.ifcModelObjectChange(this);
    	}
    }

    /**
     * Each non-null attribute is cloned and set on a fresh pump, which keeps line number 0, no
     * listeners and no attribute list, so setPredefinedType here notifies nobody.
     */
    public Object clone()
    {
    	IfcPump clone = new IfcPump();
            if (GlobalId != null) clone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
            if (OwnerHistory != null) clone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
            if (Name != null) clone.setName((IfcLabel)this.Name.clone());
            if (Description != null) clone.setDescription((IfcText)this.Description.clone());
            if (ObjectType != null) clone.setObjectType((IfcLabel)this.ObjectType.clone());
            if (ObjectPlacement != null) clone.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
            if (Representation != null) clone.setRepresentation((IfcProductRepresentation)this.Representation.clone());
        if (Tag != null) clone.setTag((IfcIdentifier)this.Tag.clone());
        if (PredefinedType != null) clone.setPredefinedType((IfcPumpTypeEnum)this.PredefinedType.clone());
        return clone;
    }

    /**
     * Attribute objects are shared, not cloned; the line number, listeners and attribute list are
     * not copied.
     */
    public Object shallowCopy()
    {
    	IfcPump clone = new IfcPump();
    	if (GlobalId != null) clone.setGlobalId(this.GlobalId);
    	if (OwnerHistory != null) clone.setOwnerHistory(this.OwnerHistory);
    	if (Name != null) clone.setName(this.Name);
    	if (Description != null) clone.setDescription(this.Description);
    	if (ObjectType != null) clone.setObjectType(this.ObjectType);
    	if (ObjectPlacement != null) clone.setObjectPlacement(this.ObjectPlacement);
    	if (Representation != null) clone.setRepresentation(this.Representation);
    	if (Tag != null) clone.setTag(this.Tag);
    	if (PredefinedType != null) clone.setPredefinedType(this.PredefinedType);    	return clone;
    }


    /**
     * getSimpleName() gives the runtime class, so a subclass differs from getClassName(); for
     * example, "#12 IfcPump".
     */
    public String toString()
    {
        return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
    }

    public String getClassName()
    {
    	return "IfcPump";
    }

}
