/*
 * Models an IFC proxy product as an in-memory object that can be filled from parsed attributes,
 * edited, copied and written back as one STEP data line. Values arrive through the full
 * constructor, setParameters or initialize(list), and each of these ends in registerInverses(),
 * which adds this object to back-reference sets on its placement and shape representation.
 * getStepLine walks the nine attributes in schema order and asks each present value for its own
 * parameter text, while other lines refer to this object only as "#n". The ProxyType and Tag
 * setters notify any change listeners, which are held in a lazily created set.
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
 * A proxy product with nine STEP attributes: the seven inherited product attributes, then
 * ProxyType and Tag. attributeTypeNames, getNonInverseAttributeClasses(), initialize(list), both constructors and getStepLine all use
 * this order, so a change to one must be made in all of them.
 */
public class IfcProxy
    extends IfcProduct
    implements ClassInterface
{	
	/**
	 * STEP type names by attribute position; IfcLabel sits at indices 2, 4 and 8 because Name,
	 * ObjectType and Tag share that type. getNonInverseAttributeTypes() hands this same static
	 * array to every caller, so writing into it changes it for all instances.
	 */
	private static final String[] attributeTypeNames = new String[] { "IfcGloballyUniqueId",
            "IfcOwnerHistory",
            "IfcLabel",
            "IfcText",
            "IfcLabel",
            "IfcObjectPlacement",
            "IfcProductRepresentation",
            "IfcObjectTypeEnum",
            "IfcLabel" };
    
    /**
     * Holds the list passed to setStepParameter(list) and is returned unchanged by getStepParameter(). It is null until setStepParameter(list)
     * is called.
     */
    private ArrayList<CloneableObject> attributeList = null;

    /**
     * Stays zero until setStepLineNumber(int) sets it. getStepLine and getStepParameter both print it, so an
     * unnumbered object is written as #0.
     */
    protected int stepLineNumber;

    /**
     * Demanded by checkDemandedAttributes(), but nothing rejects null here: getStepLine simply
     * writes $ for it.
     */
    protected IfcObjectTypeEnum ProxyType;
    /**
     * Optional and written last, so its branch in getStepLine ends the line with ");" instead of a
     * comma.
     */
    protected IfcLabel Tag;

    /**
     * Leaves every attribute null and registers no inverses; clone() and shallowCopy() start from
     * this and then fill attributes through setters.
     */
    public IfcProxy()
    {
    	/* Do nothing */
    }

    /**
     * Null arguments are allowed; registerInverses() skips a null placement or representation.
     */
    public IfcProxy( IfcGloballyUniqueId GlobalId,
            IfcOwnerHistory OwnerHistory,
            IfcLabel Name,
            IfcText Description,
            IfcLabel ObjectType,
            IfcObjectPlacement ObjectPlacement,
            IfcProductRepresentation Representation,
            IfcObjectTypeEnum ProxyType,
            IfcLabel Tag)
    {
    	this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.ProxyType = ProxyType;
        this.Tag = Tag;
        registerInverses();
    }

    /**
     * Replaces all nine attributes and registers inverses again, but unlike setProxyType and
     * setTag it fires no change event.
     */
    public void setParameters( IfcGloballyUniqueId GlobalId,
            IfcOwnerHistory OwnerHistory,
            IfcLabel Name,
            IfcText Description,
            IfcLabel ObjectType,
            IfcObjectPlacement ObjectPlacement,
            IfcProductRepresentation Representation,
            IfcObjectTypeEnum ProxyType,
            IfcLabel Tag )
    {
    	this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.ProxyType = ProxyType;
        this.Tag = Tag;
        registerInverses();
    }

    /**
     * Reads positions 0 to 8 in attributeTypeNames order. A list shorter than nine throws
     * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException at its
     * cast. Null entries are kept and later written as $.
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
        this.ProxyType =  (IfcObjectTypeEnum) attributes.get(7);
                this.Tag =  (IfcLabel) attributes.get(8);
                registerInverses();
    }

    /**
     * Runs the inherited teardown first, then drops the listener set so later change events reach
     * no one.
     */
    final void destruct()
    {
            super.destruct();
        changeListeners = null;
    }

    /**
     * Each inverse set is created on first use before this object is added. A representation that
     * is not an IfcProductDefinitionShape gets no back-reference.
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
     * Builds a fresh array on each call, unlike getNonInverseAttributeTypes(), so a caller's edits
     * stay local to that call.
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
                                IfcObjectTypeEnum.class,
                                IfcLabel.class  };
    }

    /**
     * Returns a new empty set on each call, so every contains(...) test in getStepLine is false
     * and no attribute is written as * unless a subclass overrides this.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
            HashSet<String> redefinedDerivedAttributeTypes = new HashSet<>();
            return redefinedDerivedAttributeTypes;
    }


    /**
     * Appends one token per attribute: the value's parameter text, $ for null or * for a redefined
     * derived attribute, each followed by a comma except the last, which closes with ");". For
     * example, with stepLineNumber 5 and every attribute null the result is "#5=
     * IFCPROXY($,$,$,$,$,$,$,$,$);".
     */
    public String getStepLine()
    {
        String stepLine = "#"+stepLineNumber+"= ";
        stepLine = stepLine.concat("IFCPROXY(");

        if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
        {
            stepLine = stepLine.concat("*,");
        }
        else
        {
            if (GlobalId != null)
            {
                // The flag passed is whether the declared attribute type is a Java interface,
                // taken from the class literal and not from the runtime value.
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
        if (getRedefinedDerivedAttributeTypes().contains("ProxyType"))
        {
            stepLine = stepLine.concat("*,");
        }
        else
        {
            if (ProxyType != null)
            {
                stepLine = stepLine.concat(((RootInterface)ProxyType).getStepParameter(IfcObjectTypeEnum.class.isInterface())+",");
            }
            else
            {
                stepLine = stepLine.concat("$,");
            }
        }
        if (getRedefinedDerivedAttributeTypes().contains("Tag"))
        {
            stepLine = stepLine.concat("*);");
        }
        else
        {
            if (Tag != null)
            {
                stepLine = stepLine.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+");");
            }
            else
            {
                stepLine = stepLine.concat("$);");
            }
        }
        return stepLine;
    }

    /**
     * The embedded flag is ignored; the result is always a reference such as "#5".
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
     * Package-private and fires no change event.
     */
    final void setStepLineNumber(int lineNumber)
    {
            this.stepLineNumber = lineNumber;
    }


    /**
     * Fires a change event after storing. No inverse set changes, since registerInverses() handles
     * only the placement and representation.
     */
    public void setProxyType(IfcObjectTypeEnum ProxyType)
    {
            this.ProxyType = ProxyType;
            this.fireChangeEvent();
    }

    public IfcObjectTypeEnum getProxyType()
    {
            return ProxyType;
    }

    public void setTag(IfcLabel Tag)
    {
            this.Tag = Tag;
            this.fireChangeEvent();
    }

    public IfcLabel getTag()
    {
            return Tag;
    }

    /**
     * Records GlobalId and ProxyType together with whether each is non-null; it only reports and
     * never throws.
     */
    final AttributeCheckReport checkDemandedAttributes()
    {
    	AttributeCheckReport report = new AttributeCheckReport();
    	report.addDemandedAttribute("GlobalId", this.GlobalId != null);
    report.addDemandedAttribute("ProxyType", this.ProxyType != null);
        return report;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through
     * getStepParameter().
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
    	// Created lazily with capacity 1 and load factor 1.0; adding the same listener twice keeps
    	// one entry, since HashSet ignores duplicates.
    	if (changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1,1.00f);
        this.changeListeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener)
    {
    	if (changeListeners == null) return;
        this.changeListeners.remove(listener);
        // An emptied set goes back to null, so null means no listeners and fireChangeEvent can
        // return at once.
        if (changeListeners.size() == 0) changeListeners = null;
    }

    public void removeAllObjectChangeListeners()
    {
        changeListeners = null;
    }

    /**
     * Iterates in HashSet order, which is unspecified; a listener that adds or removes listeners
     * during its call can make the loop throw ConcurrentModificationException.
     */
    protected void fireChangeEvent()
    {
    	if (changeListeners == null) return;
    	for (ObjectChangeListener l: changeListeners) {
    		l.ifcModelObjectChange(this);
    	}
    }

    /**
     * Deep copy of every non-null attribute. The copy has stepLineNumber 0, no listeners and no
     * stored attribute list, so its setProxyType and setTag calls notify nobody.
     */
    public Object clone()
    {
    	IfcProxy clone = new IfcProxy();
            if (GlobalId != null) clone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
            if (OwnerHistory != null) clone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
            if (Name != null) clone.setName((IfcLabel)this.Name.clone());
            if (Description != null) clone.setDescription((IfcText)this.Description.clone());
            if (ObjectType != null) clone.setObjectType((IfcLabel)this.ObjectType.clone());
            if (ObjectPlacement != null) clone.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
            if (Representation != null) clone.setRepresentation((IfcProductRepresentation)this.Representation.clone());
        if (ProxyType != null) clone.setProxyType((IfcObjectTypeEnum)this.ProxyType.clone());
        if (Tag != null) clone.setTag((IfcLabel)this.Tag.clone());
        return clone;
    }

    /**
     * The new proxy shares every attribute object with this one; as in clone(), the line number,
     * listeners and attribute list are not carried over.
     */
    public Object shallowCopy()
    {
    	IfcProxy clone = new IfcProxy();
    	if (GlobalId != null) clone.setGlobalId(this.GlobalId);
    	if (OwnerHistory != null) clone.setOwnerHistory(this.OwnerHistory);
    	if (Name != null) clone.setName(this.Name);
    	if (Description != null) clone.setDescription(this.Description);
    	if (ObjectType != null) clone.setObjectType(this.ObjectType);
    	if (ObjectPlacement != null) clone.setObjectPlacement(this.ObjectPlacement);
    	if (Representation != null) clone.setRepresentation(this.Representation);
    	if (ProxyType != null) clone.setProxyType(this.ProxyType);
    	if (Tag != null) clone.setTag(this.Tag);    	return clone;
    }


    /**
     * Uses the runtime class name, so a subclass prints its own name here while getClassName()
     * still returns "IfcProxy"; for example, "#5 IfcProxy".
     */
    public String toString()
    {
        return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
    }

    public String getClassName()
    {
    	return "IfcProxy";
    }

}
