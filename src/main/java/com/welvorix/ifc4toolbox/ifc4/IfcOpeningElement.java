package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

// generated STEP-code representation of class IfcOpeningElement 
@SuppressWarnings("serial")
public class IfcOpeningElement extends IfcFeatureElementSubtraction
    implements ClassInterface
{    
    @Override
    void initialize (final ArrayList<CloneableObject> attrs)
    {
        // Indices 0 to 8 follow the STEP attribute order, matching attributeTypes and getNonInverseAttributeClasses().
        // linkInverses must run after every field is assigned, since it reads ObjectPlacement and
        // Representation.
        l_GlobalId : this.GlobalId = (IfcGloballyUniqueId) attrs.get(0);
        l_OwnerHistory : this.OwnerHistory = (IfcOwnerHistory) attrs.get(1);
        l_Name : this.Name = (IfcLabel) attrs.get(2);
        l_Description : this.Description = (IfcText) attrs.get(3);
        l_ObjectType : this.ObjectType = (IfcLabel) attrs.get(4);
        l_ObjectPlacement : this.ObjectPlacement = (IfcObjectPlacement) attrs.get(5);
        l_Representation : this.Representation = (IfcProductRepresentation) attrs.get(6);
        l_Tag : this.Tag = (IfcIdentifier) attrs.get(7);
        l_PredefinedType : this.PredefinedType = (IfcOpeningElementTypeEnum) attrs.get(8);
        
        linkInverses();
    }
    
    /**
     * Runs the supertype cleanup first, then drops the listeners and the filling back-references
     * held by this element.
     */
    @Override
    void destruct ()
    {
        // call supertype's method
        super.destruct ();
        
        // remove resources
        l_listeners: this.listeners = null;

        // IFC4 INVERSE ATTRIBUTES
        l_HasFillings_Inverse: this.HasFillings_Inverse = null;
    }

    /**
     * Name and ObjectType share the type IfcLabel at indices 2 and 4, so an attribute is
     * identified by its position, never by its type name.
     */
    private final static String[] attributeTypes = new String[]{"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcOpeningElementTypeEnum"};
    
    @Override
    String[] getNonInverseAttributeTypes()
    {
        return attributeTypes;
    }
    
    @Override
    Class<?>[] getNonInverseAttributeClasses()
    {
        return new Class<?>[]{IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcOpeningElementTypeEnum.class};
    }

    public IfcOpeningElement ()
    {
        
    }
    
    /**
     * Links inverses like setParameters but fires no change event, since no listener can be
     * attached yet.
     */
    public IfcOpeningElement (final IfcGloballyUniqueId GlobalId, final IfcOwnerHistory OwnerHistory, final IfcLabel Name, final IfcText Description, final IfcLabel ObjectType, final IfcObjectPlacement ObjectPlacement, final IfcProductRepresentation Representation, final IfcIdentifier Tag, final IfcOpeningElementTypeEnum PredefinedType)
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
        
        // update inverse attributes
        linkInverses();
    }
    
    /**
     * All nine attributes are overwritten, nulls included, and no change event is fired. Because
     * linkInverses only adds, a placement or representation replaced here still lists this element
     * in its inverse set.
     */
    public void setParameters(final IfcGloballyUniqueId GlobalId, final IfcOwnerHistory OwnerHistory, final IfcLabel Name, final IfcText Description, final IfcLabel ObjectType, final IfcObjectPlacement ObjectPlacement, final IfcProductRepresentation Representation, final IfcIdentifier Tag, final IfcOpeningElementTypeEnum PredefinedType)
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
        
        // update inverse attributes
        linkInverses();
    }
    
    /**
     * Adds this element to the back-reference sets of its placement and representation, creating
     * each set on first use. Only an IfcProductDefinitionShape representation gets a
     * back-reference; other IfcProductRepresentation kinds are left unlinked. Nothing is ever
     * removed from these sets here.
     */
    private void linkInverses ()
    { 
        // ObjectPlacement
        if(this.ObjectPlacement != null)
        {
            // initialize inverse attribute if necessary
            if(this.ObjectPlacement.PlacesObject_Inverse == null)
                this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();

            // add this object to the set representing the inverse attribute
            this.ObjectPlacement.PlacesObject_Inverse.add(this);
        }
       
        // Representation
        if(this.Representation != null && this.Representation instanceof IfcProductDefinitionShape)
        {
            // initialize inverse attribute if necessary
            if(((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse == null)
                ((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
            
            // add this object to the set representing the inverse attribute
            ((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse.add(this);
        }        
    }
    
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes ()
    {
        // The set is empty, so the asterisk branches in getStepLine are never taken for this
        // class.
        final HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String> ();
        return redefinedDerivedAttributeTypes;
    }
    
    @Override
    public String getStepLine ()
    {
        // With stepLineNumber 40 and every attribute null the result is "#40=
        // IFCOPENINGELEMENT($,$,$,$,$,$,$,$,$);", nine slots separated by commas.
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine = stepLine.concat("IFCOPENINGELEMENT(");

        // startAttribute : GlobalId
        if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
        {            
            stepLine = stepLine.concat("*,");
        }
        else if(GlobalId != null)
        {            
            
            stepLine = stepLine.concat(((RootInterface) this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
        }
        else
        {
            stepLine = stepLine.concat("$,");
        }
        // endAttribute : GlobalId
        
        // startAttribute : OwnerHistory
        if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
        {            
            stepLine = stepLine.concat("*,");
        }
        else if(OwnerHistory != null)
        {            
            
            stepLine = stepLine.concat(((RootInterface) this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
        }
        else
        {
            stepLine = stepLine.concat("$,");
        }
        // endAttribute : OwnerHistory
        
        // startAttribute : Name
        if(getRedefinedDerivedAttributeTypes().contains("Name"))
        {            
            stepLine = stepLine.concat("*,");
        }
        else if(Name != null)
        {            
            
            stepLine = stepLine.concat(((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface())+",");
        }
        else
        {
            stepLine = stepLine.concat("$,");
        }
        // endAttribute : Name
        
        // startAttribute : Description
        if(getRedefinedDerivedAttributeTypes().contains("Description"))
        {            
            stepLine = stepLine.concat("*,");
        }
        else if(Description != null)
        {            
            
            stepLine = stepLine.concat(((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface())+",");
        }
        else
        {
            stepLine = stepLine.concat("$,");
        }
        // endAttribute : Description
        
        // startAttribute : ObjectType
        if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
        {            
            stepLine = stepLine.concat("*,");
        }
        else if(ObjectType != null)
        {            
            
            stepLine = stepLine.concat(((RootInterface) this.ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
        }
        else
        {
            stepLine = stepLine.concat("$,");
        }
        // endAttribute : ObjectType
        
        // startAttribute : ObjectPlacement
        if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
        {            
            stepLine = stepLine.concat("*,");
        }
        else if(ObjectPlacement != null)
        {            
            
            stepLine = stepLine.concat(((RootInterface) this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
        }
        else
        {
            stepLine = stepLine.concat("$,");
        }
        // endAttribute : ObjectPlacement
        
        // startAttribute : Representation
        if(getRedefinedDerivedAttributeTypes().contains("Representation"))
        {            
            stepLine = stepLine.concat("*,");
        }
        else if(Representation != null)
        {            
            
            stepLine = stepLine.concat(((RootInterface) this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
        }
        else
        {
            stepLine = stepLine.concat("$,");
        }
        // endAttribute : Representation
        
        // startAttribute : Tag
        if(getRedefinedDerivedAttributeTypes().contains("Tag"))
        {            
            stepLine = stepLine.concat("*,");
        }
        else if(Tag != null)
        {            
            
            stepLine = stepLine.concat(((RootInterface) this.Tag).getStepParameter(IfcIdentifier.class.isInterface())+",");
        }
        else
        {
            stepLine = stepLine.concat("$,");
        }
        // endAttribute : Tag
        
        // startAttribute : PredefinedType
        if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
        {            
            // The last attribute closes the record with ");" where the others end with a comma, so
            // appending an attribute means moving this terminator.
            stepLine = stepLine.concat("*);");
        }
        else if(PredefinedType != null)
        {            
            
            stepLine = stepLine.concat(((RootInterface) this.PredefinedType).getStepParameter(IfcOpeningElementTypeEnum.class.isInterface())+");");
        }
        else
        {
            stepLine = stepLine.concat("$);");
        }
        // endAttribute : PredefinedType
        
        return stepLine;
    }
    
    @Override
    public String getStepParameter(final boolean typedParameter)
    {
        // References to this element use only its line number, for example "#40", whatever
        // typedParameter says.
        return "#" + stepLineNumber;
    }
    
    protected int stepLineNumber;

    @Override
    public int getStepLineNumber()
    {
        return stepLineNumber;
    }

    @Override
    void setStepLineNumber(final int stepLineNumber)
    {
        // This number feeds getStepLine, getStepParameter and toString, and it stays 0 until
        // assigned.
        this.stepLineNumber = stepLineNumber;
    }
    
    
    // element attributes    
    protected IfcOpeningElementTypeEnum PredefinedType;  
    
    // inverse attributes
    // IFC4 INVERSE ATTRIBUTES
    protected SET<IfcRelFillsElement> HasFillings_Inverse;
    
    /**
     * Valid values for this attribute depend on the type of 
     * the entity. The listing details the valid values for 
     * this attribute in the scope of the entity, for which 
     * they values are defined.
     * 
     * Applicable entity:
     * IfcOpeningElement
     */
    public IfcOpeningElementTypeEnum getPredefinedType()
    {
        return PredefinedType;
    }
    
    // IFC4 INVERSE ATTRIBUTES    
    /**
     * Returns a copy of the inverse attribute set, or null if it is not set.
     */
    public SET<IfcRelFillsElement> getHasFillings_Inverse()
    {
        if(this.HasFillings_Inverse != null)
        {
            return new SET<IfcRelFillsElement>(this.HasFillings_Inverse);
        }
        return null;
    }
    
    /**
     * Valid values for this attribute depend on the type of 
     * the entity. The listing details the valid values for 
     * this attribute in the scope of the entity, for which 
     * they values are defined.
     * 
     * Applicable entity:
     * IfcOpeningElement
     */
    public void setPredefinedType(final IfcOpeningElementTypeEnum p)
    {
        // The event fires after the assignment so listeners read the new value. linkInverses is
        // not run here.
        this.PredefinedType = p;
         // fire change event
         fireChangeEvent();
           }
        

    
    
    
    
    @Override
    AttributeCheckReport checkDemandedAttributes ()
    {
        final AttributeCheckReport demandedAttributesReport = new AttributeCheckReport ();
        // Only GlobalId is demanded; the other eight attributes may be null without being
        // reported.
        demandedAttributesReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
        return demandedAttributesReport;
    }
    
    
    // begin attribute list methods
    private ArrayList<CloneableObject> attributes = null;
    
    @Override
    void setStepParameter(final ArrayList<CloneableObject> attributes)
    {
        // The list is kept by reference, and getStepParameter() returns that same instance.
        this.attributes = attributes;
    }
    
    @Override
    ArrayList<CloneableObject> getStepParameter()
    {
        return attributes;
    }
    // end attribute list methods
    
    
    
    // begin change listener concept
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * Adds an object change listener. The listener is notified when this model
     * object changes.
     * 
     * @param listener
     *            object change listener.
     */
    @Override
    public void addObjectChangeListener(final ObjectChangeListener listener)
    {
        if(listeners == null)
        {
            // Capacity 1 with load factor 1.0 fits the usual single listener; a second add makes
            // the set grow.
            listeners = new HashSet<ObjectChangeListener>(1,1.0f);
        }
        
        listeners.add(listener);
    }
    
    /**
     * Removes an object change listener.
     * 
     * @param listener
     *            object change listener.
     */
    @Override
    public void removeObjectChangeListener(final ObjectChangeListener listener)
    {
        if(listeners == null)
            return;
        
        listeners.remove(listener);
        // Dropping the emptied set lets fireChangeEvent return at once; a later add recreates it.
        if(listeners.size() == 0)
        {
            listeners = null;
        }
    }
    
    
    @Override
    public void removeAllObjectChangeListeners()
    {
        listeners = null;
    }
    
    /**
     * Fires a change event, notifying all listeners.
     */
    protected void fireChangeEvent()
    {
        if(this.listeners == null)
            return;
        
        // Listeners must not add or remove listeners on this object from inside the callback,
        // since the HashSet iterator would then throw ConcurrentModificationException.
        for(ObjectChangeListener l : listeners)
        {
            l.ifcModelObjectChange(this);
        }
    }
    // end change listener concept
    
    
	public Object clone ()
    {
        // create a new instance of the class
        final IfcOpeningElement newInstance = new IfcOpeningElement ();
        
        // if any attribute values exist, clone them and set the attributes of the new instance
        l_GlobalId : if(this.GlobalId != null) newInstance.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
        l_OwnerHistory : if(this.OwnerHistory != null) newInstance.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
        l_Name : if(this.Name != null) newInstance.setName((IfcLabel) this.Name.clone());
        l_Description : if(this.Description != null) newInstance.setDescription((IfcText) this.Description.clone());
        l_ObjectType : if(this.ObjectType != null) newInstance.setObjectType((IfcLabel) this.ObjectType.clone());
        l_ObjectPlacement : if(this.ObjectPlacement != null) newInstance.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement.clone());
        l_Representation : if(this.Representation != null) newInstance.setRepresentation((IfcProductRepresentation) this.Representation.clone());
        l_Tag : if(this.Tag != null) newInstance.setTag((IfcIdentifier) this.Tag.clone());
        l_PredefinedType : if(this.PredefinedType != null) newInstance.setPredefinedType((IfcOpeningElementTypeEnum) this.PredefinedType.clone());
        
        // The clone gets attribute values only; step line number, attributes list, listeners and
        // HasFillings_Inverse are not carried over.
        return newInstance;
    }
    
    @Override
    public Object shallowCopy()
    {
        final IfcOpeningElement newInstance = new IfcOpeningElement ();
        
        l_GlobalId: if(this.GlobalId != null) newInstance.setGlobalId(this.GlobalId);
        l_OwnerHistory: if(this.OwnerHistory != null) newInstance.setOwnerHistory(this.OwnerHistory);
        l_Name: if(this.Name != null) newInstance.setName(this.Name);
        l_Description: if(this.Description != null) newInstance.setDescription(this.Description);
        l_ObjectType: if(this.ObjectType != null) newInstance.setObjectType(this.ObjectType);
        // The copy refers to the same placement object as the original rather than to a clone.
        l_ObjectPlacement: if(this.ObjectPlacement != null) newInstance.setObjectPlacement(this.ObjectPlacement);
        // Likewise the representation object is shared with the original.
        l_Representation: if(this.Representation != null) newInstance.setRepresentation(this.Representation);
        l_Tag: if(this.Tag != null) newInstance.setTag(this.Tag);
        l_PredefinedType: if(this.PredefinedType != null) newInstance.setPredefinedType(this.PredefinedType);
        
        return newInstance;
    }
    
    
    
    public String toString ()
    {
        final StringBuilder sb = new StringBuilder();
        // Gives for example "#40 IfcOpeningElement"; getSimpleName reports the runtime subclass
        // name when there is one.
        sb.append("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName());
        return sb.toString();
    }
    
    /** 
     * Returns the class name of the EXPRESS entity represented by an instance 
     * of this class.
     */
    public String getClassName()
    {
        // This is a constant, so a subclass that does not override it still reports
        // IfcOpeningElement, unlike toString.
        return "IfcOpeningElement";
    }
}
