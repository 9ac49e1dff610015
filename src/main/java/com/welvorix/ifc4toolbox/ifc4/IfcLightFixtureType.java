/*
 * Models the IFC4 light fixture type entity as a STEP model object: it holds ten positional
 * attributes (nine inherited fields plus PredefinedType), registers itself with the property sets
 * it references, writes itself as one STEP data line and notifies listeners when PredefinedType is
 * changed through its setter. Values arrive through the full constructor, setParameters or
 * initialize, and each of these then calls updateDefinesTypeInverses. getStepLine and
 * getStepParameter both print stepLineNumber, so setStepLineNumber has to run before either is
 * used. clone deep-copies the attribute values, while shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcLightFixtureType extends IfcFlowTerminalType implements ClassInterface
{
    /**
     * Order matches the positional STEP attributes; initialize indices,
     * getNonInverseAttributeClasses and getStepLine all assume it, so all four must be reordered together.
     */
    private static final String[] ATTRIBUTE_TYPE_NAMES = { "IfcGloballyUniqueId",
            "IfcOwnerHistory",
            "IfcLabel",
            "IfcText",
            "IfcIdentifier",
            "SET<IfcPropertySetDefinition>",
            "LIST<IfcRepresentationMap>",
            "IfcLabel",
            "IfcLabel",
            "IfcLightFixtureTypeEnum"
    };
    
    /**
     * Raw attribute list kept by setStepParameter and handed back unchanged by getStepParameter();
     * stays null until set.
     */
    private ArrayList<CloneableObject> attributes = null;
    /**
     * Created lazily by addObjectChangeListener and reset to null when the last listener is
     * removed, so null means no listeners.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    protected int stepLineNumber;
    /**
     * The only attribute declared in this class; it must be non-null for checkDemandedAttributes
     * to report it as present.
     */
    protected IfcLightFixtureTypeEnum PredefinedType;
    
    
    public IfcLightFixtureType()
    {}
    
    /**
     * Assigns every attribute in STEP order without firing change events, then adds this object to
     * the inverse of each assigned property set.
     */
    public IfcLightFixtureType( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcLightFixtureTypeEnum PredefinedType )
    {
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
        updateDefinesTypeInverses();
    }
    
    /**
     * Same assignments as the full constructor, for an object that already exists; no change event
     * is fired, and the property sets are registered again.
     */
    public void setParameters( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcLightFixtureTypeEnum PredefinedType )
    {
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
        updateDefinesTypeInverses();
    }

    /**
     * Expects exactly ten values in ATTRIBUTE_TYPE_NAMES order; a shorter list throws
     * IndexOutOfBoundsException, and a value of the wrong class at an index throws
     * ClassCastException.
     */
    final void initialize( ArrayList<CloneableObject> attributeValues )
    {
        this.GlobalId = (IfcGloballyUniqueId)attributeValues.get( 0 );
        this.OwnerHistory = (IfcOwnerHistory)attributeValues.get( 1 );
        this.Name = (IfcLabel)attributeValues.get( 2 );
        this.Description = (IfcText)attributeValues.get( 3 );
        this.ApplicableOccurrence = (IfcIdentifier)attributeValues.get( 4 );
        this.HasPropertySets = (SET)attributeValues.get( 5 );
        this.RepresentationMaps = (LIST)attributeValues.get( 6 );
        this.Tag = (IfcLabel)attributeValues.get( 7 );
        this.ElementType = (IfcLabel)attributeValues.get( 8 );
        this.PredefinedType = (IfcLightFixtureTypeEnum)attributeValues.get( 9 );
        updateDefinesTypeInverses();
    }
    
    /**
     * The parent's teardown runs first, and then the listeners are dropped so that no later change
     * reaches them.
     */
    final void destruct()
    {
        super.destruct();
        listeners = null;
    }
    
    // Registers this type in the DefinesType inverse of each assigned property set
    private void updateDefinesTypeInverses()
    {
        // A null property set collection is skipped, so an object without property sets registers
        // nothing.
        if (HasPropertySets != null)
        {
            IfcPropertySetDefinition propertySetDefinition;
            for (Iterator<IfcPropertySetDefinition> i=HasPropertySets.iterator(); i.hasNext();)
            {
                propertySetDefinition = i.next();
                // The inverse set is created on first use, so every property set that this object
                // references ends up with a non-null DefinesType_Inverse.
                if (propertySetDefinition.DefinesType_Inverse == null)
                {
                    propertySetDefinition.DefinesType_Inverse = new SET<IfcTypeObject>();
                }
                {
                    propertySetDefinition.DefinesType_Inverse.add(this);
                }
            }
        }
    }
    
    final String[] getNonInverseAttributeTypes()
    {
        return ATTRIBUTE_TYPE_NAMES;
    }
    
    /**
     * Returns a new array on each call, with positions matching the type names; SET and LIST
     * appear without their element types.
     */
    final Class[] getNonInverseAttributeClasses()
    {
        return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcLightFixtureTypeEnum.class };
    }
    
    /**
     * Empty here, so every attribute is written either as a value or as "$"; a subclass can
     * override this to mark an attribute name as derived, which makes it print "*".
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        return new HashSet<String>();
    }
    
    /**
     * Each attribute gives "*" when it is redefined as derived, its own STEP parameter when it is
     * set, and "$" when it is null, separated by commas. With stepLineNumber 12 and only GlobalId
     * (written g) and PredefinedType POINTSOURCE set, the result is "#12=
     * IFCLIGHTFIXTURETYPE(g,$,$,$,$,$,$,$,$,.POINTSOURCE.);".
     */
    public String getStepLine()
    {
        String stepLine = "#" + stepLineNumber + "= ";
        stepLine = stepLine.concat( "IFCLIGHTFIXTURETYPE(" );
        // The derived set is built again for each attribute check, which is ten calls for each
        // line.
        if (getRedefinedDerivedAttributeTypes().contains( "GlobalId" ))
        {
            stepLine = stepLine.concat( "*," );
        }
        else if ( GlobalId != null )
        {
            stepLine = stepLine.concat( ((com.welvorix.step.core.RootInterface)GlobalId).getStepParameter( IfcGloballyUniqueId.class.isInterface() ) + "," );
        }
        else
        {
            stepLine = stepLine.concat( "$," );
        }
        if (getRedefinedDerivedAttributeTypes().contains( "OwnerHistory" ))
        {
            stepLine = stepLine.concat( "*," );
        }
        else if ( OwnerHistory != null )
        {
            stepLine = stepLine.concat( ((com.welvorix.step.core.RootInterface)OwnerHistory).getStepParameter( IfcOwnerHistory.class.isInterface() ) + "," );
        }
        else
        {
            stepLine = stepLine.concat( "$," );
        }
        if (getRedefinedDerivedAttributeTypes().contains( "Name" ))
        {
            stepLine = stepLine.concat( "*," );
        }
        else if ( Name != null )
        {
            stepLine = stepLine.concat( ((com.welvorix.step.core.RootInterface)Name).getStepParameter( IfcLabel.class.isInterface() ) + "," );
        }
        else
        {
            stepLine = stepLine.concat( "$," );
        }
        if (getRedefinedDerivedAttributeTypes().contains( "Description" ))
        {
            stepLine = stepLine.concat( "*," );
        }
        else if ( Description != null )
        {
            stepLine = stepLine.concat( ((com.welvorix.step.core.RootInterface)Description).getStepParameter( IfcText.class.isInterface() ) + "," );
        }
        else
        {
            stepLine = stepLine.concat( "$," );
        }
        if (getRedefinedDerivedAttributeTypes().contains( "ApplicableOccurrence" ))
        {
            stepLine = stepLine.concat( "*," );
        }
        else if ( ApplicableOccurrence != null )
        {
            stepLine = stepLine.concat( ((com.welvorix.step.core.RootInterface)ApplicableOccurrence).getStepParameter( IfcIdentifier.class.isInterface() ) + "," );
        }
        else
        {
            stepLine = stepLine.concat( "$," );
        }
        if (getRedefinedDerivedAttributeTypes().contains( "HasPropertySets" ))
        {
            stepLine = stepLine.concat( "*," );
        }
        else if ( HasPropertySets != null )
        {
            stepLine = stepLine.concat( ((com.welvorix.step.core.RootInterface)HasPropertySets).getStepParameter( IfcPropertySetDefinition.class.isInterface() ) + "," );
        }
        else
        {
            stepLine = stepLine.concat( "$," );
        }
        if (getRedefinedDerivedAttributeTypes().contains( "RepresentationMaps" ))
        {
            stepLine = stepLine.concat( "*," );
        }
        else if ( RepresentationMaps != null )
        {
            stepLine = stepLine.concat( ((com.welvorix.step.core.RootInterface)RepresentationMaps).getStepParameter( IfcRepresentationMap.class.isInterface() ) + "," );
        }
        else
        {
            stepLine = stepLine.concat( "$," );
        }
        if (getRedefinedDerivedAttributeTypes().contains( "Tag" ))
        {
            stepLine = stepLine.concat( "*," );
        }
        else if ( Tag != null )
        {
            stepLine = stepLine.concat( ((com.welvorix.step.core.RootInterface)Tag).getStepParameter( IfcLabel.class.isInterface() ) + "," );
        }
        else
        {
            stepLine = stepLine.concat( "$," );
        }
        if (getRedefinedDerivedAttributeTypes().contains( "ElementType" ))
        {
            stepLine = stepLine.concat( "*," );
        }
        else if ( ElementType != null )
        {
            stepLine = stepLine.concat( ((com.welvorix.step.core.RootInterface)ElementType).getStepParameter( IfcLabel.class.isInterface() ) + "," );
        }
        else
        {
            stepLine = stepLine.concat( "$," );
        }
        // The last attribute closes the parameter list with ");" instead of a trailing comma.
        if (getRedefinedDerivedAttributeTypes().contains( "PredefinedType" ))
        {
            stepLine = stepLine.concat( "*);" );
        }
        else if ( PredefinedType != null )
        {
            // IfcLightFixtureTypeEnum is a class, so isInterface() is false here and the enum is
            // written in its short ".NAME." form.
            stepLine = stepLine.concat( ((com.welvorix.step.core.RootInterface)PredefinedType).getStepParameter( IfcLightFixtureTypeEnum.class.isInterface() ) + ");" );
        }
        else
        {
            stepLine = stepLine.concat( "$);" );
        }
        return stepLine;
    }
    
    /**
     * Other entities that refer to this object write only its line reference, for example "#12",
     * and isComplexEntity is ignored.
     */
    public String getStepParameter( boolean isComplexEntity )
    {
        return "#" + stepLineNumber;
    }
    
    public int getStepLineNumber()
    {
        return stepLineNumber;
    }
    
    final void setStepLineNumber( int stepLineNumber )
    {
        this.stepLineNumber = stepLineNumber;
    }
    
    /**
     * This is the only setter in this class that notifies listeners; the constructors,
     * setParameters and initialize assign PredefinedType without firing an event.
     */
    public void setPredefinedType( IfcLightFixtureTypeEnum PredefinedType )
    {
        this.PredefinedType = PredefinedType;
        fireChangeEvent();
    }
    
    public IfcLightFixtureTypeEnum getPredefinedType()
    {
        return PredefinedType;
    }
    
    /**
     * Only GlobalId and PredefinedType are checked; every other attribute may be null and still
     * pass.
     */
    final AttributeCheckReport checkDemandedAttributes()
    {
        AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
        attributeCheckReport.addDemandedAttribute( "GlobalId", GlobalId != null );
        attributeCheckReport.addDemandedAttribute( "PredefinedType", PredefinedType != null );
        return attributeCheckReport;
    }
    
    final void setStepParameter( ArrayList<com.welvorix.step.core.CloneableObject> attributes )
    {
        this.attributes = attributes;
    }
    
    final ArrayList<CloneableObject> getStepParameter()
    {
        return this.attributes;
    }
    
    /**
     * Listeners are kept in a HashSet, so adding the same listener twice registers it only once.
     */
    public void addObjectChangeListener( ObjectChangeListener objectChangeListener )
    {
        if (listeners == null)
        {
            // Initial capacity 1 with load factor 1.0 keeps the set small, since most objects have
            // only one listener or none.
            listeners = new HashSet<>( 1, 1.0f );
        }
        listeners.add( objectChangeListener );
    }
    
    public void removeObjectChangeListener( ObjectChangeListener objectChangeListener )
    {
        if (listeners == null)
        {
            return;
        }
        listeners.remove( objectChangeListener );
        // Going back to null once the set is empty lets fireChangeEvent return early.
        if (listeners.size() == 0)
        {
            listeners = null;
        }
    }
    
    public void removeAllObjectChangeListeners()
    {
        listeners = null;
    }
    
    /**
     * Each registered listener receives this object once, in HashSet iteration order, which is not
     * fixed.
     */
    protected void fireChangeEvent()
    {
        if (listeners == null)
        {
            return;
        }
        ObjectChangeListener objectChangeListener;
        for (Iterator<ObjectChangeListener> i=listeners.iterator(); i.hasNext();)
        {
            objectChangeListener = i.next();
            objectChangeListener.ifcModelObjectChange( this );
        }
    }
    
    /**
     * Each non-null attribute is copied through its own clone() and set through a setter. The copy
     * keeps the default stepLineNumber of 0 and starts with no listeners, so setPredefinedType
     * fires into an empty set.
     */
    public Object clone()
    {
        IfcLightFixtureType clone = new IfcLightFixtureType();
        if (GlobalId != null)
        {
            clone.setGlobalId( (IfcGloballyUniqueId)GlobalId.clone() );
        }
        if (OwnerHistory != null)
        {
            clone.setOwnerHistory( (IfcOwnerHistory)OwnerHistory.clone() );
        }
        if (Name != null)
        {
            clone.setName( (IfcLabel)Name.clone() );
        }
        if (Description != null)
        {
            clone.setDescription( (IfcText)Description.clone() );
        }
        if (ApplicableOccurrence != null)
        {
            clone.setApplicableOccurrence( (IfcIdentifier)ApplicableOccurrence.clone() );
        }
        if (HasPropertySets != null)
        {
            clone.setHasPropertySets( (SET)HasPropertySets.clone() );
        }
        if (RepresentationMaps != null)
        {
            clone.setRepresentationMaps( (LIST)RepresentationMaps.clone() );
        }
        if (Tag != null)
        {
            clone.setTag( (IfcLabel)Tag.clone() );
        }
        if (ElementType != null)
        {
            clone.setElementType( (IfcLabel)ElementType.clone() );
        }
        if (PredefinedType != null)
        {
            clone.setPredefinedType( (IfcLightFixtureTypeEnum)PredefinedType.clone() );
        }
        return clone;
    }
    
    /**
     * The copy refers to the same attribute objects, so changing a shared attribute value in place
     * affects both objects; stepLineNumber and listeners are not carried over.
     */
    public Object shallowCopy()
    {
        IfcLightFixtureType clone = new IfcLightFixtureType();
        if (GlobalId != null)
        {
            clone.setGlobalId( GlobalId );
        }
        if (OwnerHistory != null)
        {
            clone.setOwnerHistory( OwnerHistory );
        }
        if (Name != null)
        {
            clone.setName( Name );
        }
        if (Description != null)
        {
            clone.setDescription( Description );
        }
        if (ApplicableOccurrence != null)
        {
            clone.setApplicableOccurrence( ApplicableOccurrence );
        }
        if (HasPropertySets != null)
        {
            clone.setHasPropertySets( HasPropertySets );
        }
        if (RepresentationMaps != null)
        {
            clone.setRepresentationMaps( RepresentationMaps );
        }
        if (Tag != null)
        {
            clone.setTag( Tag );
        }
        if (ElementType != null)
        {
            clone.setElementType( ElementType );
        }
        if (PredefinedType != null)
        {
            clone.setPredefinedType( PredefinedType );
        }
        return clone;
    }
    
    /**
     * Prints the line reference and the runtime class name, for example "#12 IfcLightFixtureType".
     */
    public String toString()
    {
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }
    
    public String getClassName()
    { return "IfcLightFixtureType"; }
}
