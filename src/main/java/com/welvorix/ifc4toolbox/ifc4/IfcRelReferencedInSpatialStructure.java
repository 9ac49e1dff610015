package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Defines a relationship between a set of elements and a spatial structure element.
 */

public class IfcRelReferencedInSpatialStructure
    extends IfcRelConnects
    implements ClassInterface
{

    /**
     * Set of IfcRelReferencedInSpatialStructure attribute types.
     */
    private final static String[] ATTRIBUTE_TYPE_NAMES = new String[] { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
        "IfcText", "SET<IfcProduct>", "IfcSpatialElement" };

    /**
     * For internal use only. The attributes are set during parsing.
     */
    private ArrayList<CloneableObject> attributes = null;

    /**
     * The registered listeners.
     */
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * The step line number of the object.
     */
    protected int stepLineNumber;

    /**
     * Set of products which are related to the spatial structur element defined by 'RelatingStructure'
     */
    protected SET<IfcProduct> RelatedElements;

    /**
     * Spatial structure element associated with a number of products defined by 'RelatedElements' (IfcSite, IfcBuilding, IfcBuildingStorey, or IfcSpace)
     */
    protected IfcSpatialElement RelatingStructure;

    /**
     * Empty no argument constructor for instances of IfcRelReferencedInSpatialStructure.
     */
    public IfcRelReferencedInSpatialStructure()
    {
        // No fields are set, so no inverses are registered.
        super();
    }

    /**
     * All arguments constructor for instances of IfcRelReferencedInSpatialStructure.
     */
    public IfcRelReferencedInSpatialStructure( IfcGloballyUniqueId GlobalId,
                                               IfcOwnerHistory OwnerHistory,
                                               IfcLabel Name,
                                               IfcText Description,
                                               SET<IfcProduct> RelatedElements,
                                               IfcSpatialElement RelatingStructure )
    {
        super();

        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.RelatedElements = RelatedElements;
        this.RelatingStructure = RelatingStructure;

        // Back-references in the related IfcElement objects and in the structure are set up during
        // construction.
        updateInverses();
    }

    /**
     * Sets all parameters (arguments) of the ifc class IfcRelReferencedInSpatialStructure.
     */
    @SuppressWarnings( "hiding" )
    public void setParameters( IfcGloballyUniqueId GlobalId,
                               IfcOwnerHistory OwnerHistory,
                               IfcLabel Name,
                               IfcText Description,
                               SET<IfcProduct> RelatedElements,
                               IfcSpatialElement RelatingStructure )
    {
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.RelatedElements = RelatedElements;
        this.RelatingStructure = RelatingStructure;

        // Only new values are linked here; nothing is unlinked and no change event is fired.
        updateInverses();
    }

    /**
     * For internal use by the step interface only. The method may be called by the step parser to set all parsed attributes of the class
     * IfcRelReferencedInSpatialStructure.
     */
    @Override
    final void initialize( ArrayList<CloneableObject> attributes )
    {
        // Indexes 0 to 5 follow the order of ATTRIBUTE_TYPE_NAMES. A list with a different order
        // or type fails here with a ClassCastException.
        GlobalId = (IfcGloballyUniqueId) attributes.get( 0 );
        OwnerHistory = (IfcOwnerHistory) attributes.get( 1 );
        Name = (IfcLabel) attributes.get( 2 );
        Description = (IfcText) attributes.get( 3 );
        // Unchecked cast: element types inside the set are not verified here.
        this.RelatedElements = (SET<IfcProduct>) attributes.get( 4 );
        this.RelatingStructure = (IfcSpatialElement) attributes.get( 5 );

        // Parsed references are linked back at once, so inverse sets are filled while parsing.
        updateInverses();
    }

    /**
     * For internal use only. Remove (nulling) all attributes (parameters).
     */
    @Override
    final void destruct()
    {
        // Listeners are dropped together with the attributes, so a reset object sends no further
        // events.
        super.destruct();
        removeInverses( RelatedElements );
        RelatedElements = null;
        if ( RelatingStructure != null && RelatingStructure.ReferencesElements_Inverse != null )
        {
            RelatingStructure.ReferencesElements_Inverse.remove( this );
        }
        RelatingStructure = null;
        listeners = null;
    }

    /**
     * For internal use only. The method updates the inverse lists by add the objects to the inverses of the ifc class
     * IfcRelReferencedInSpatialStructure.
     */
    private void updateInverses()
    {
        // Only products that are IfcElement get a back-reference; any other IfcProduct in the set
        // stays in RelatedElements without an inverse entry.
        if ( this.RelatedElements != null )
        {
            for ( IfcProduct tempEntity : this.RelatedElements )
            {
                if ( tempEntity instanceof IfcElement )
                {
                    if ( ((IfcElement) tempEntity).ReferencedInStructures_Inverse == null )
                    {
                        ((IfcElement) tempEntity).ReferencedInStructures_Inverse = new SET<IfcRelReferencedInSpatialStructure>();
                    }
                    ((IfcElement) tempEntity).ReferencedInStructures_Inverse.add( this );
                }
            }
        }
        if ( this.RelatingStructure != null )
        {
            if ( this.RelatingStructure.ReferencesElements_Inverse == null )
            {
                this.RelatingStructure.ReferencesElements_Inverse = new SET<IfcRelReferencedInSpatialStructure>();
            }
            this.RelatingStructure.ReferencesElements_Inverse.add( this );
        }
    }

    /**
     * For internal use by the step interface method only.
     * 
     * @return The attribute types of IfcRelReferencedInSpatialStructure
     */
    @Override
    final String[] getNonInverseAttributeTypes()
    {
        // The same static array is returned to every caller; changing its entries changes it for
        // all instances.
        return ATTRIBUTE_TYPE_NAMES;
    }

    /**
     * For internal use by the step interface method only.
     * 
     * @return The attribute types of IfcRelReferencedInSpatialStructure
     */
    @Override
    final Class<?>[] getNonInverseAttributeClasses()
    {
        // Order and count must match ATTRIBUTE_TYPE_NAMES and the indexes used in initialize.
        return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, SET.class,
            IfcSpatialElement.class };
    }

    /**
     * For internal use only. Returns a set of redefined and derived attributes which have to be considered during a step output.
     * 
     * @return A set with names of redefined attributes.
     */
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        HashSet<String> redefinedAttributes;

        // Empty for this class, so every contains() check in getStepLine is false and no attribute
        // is written as "*".
        redefinedAttributes = new HashSet<String>();
        return redefinedAttributes;
    }

    /**
     * Method returns a String with a correct step-format line with all parameters values of the object. The output can be used to write a
     * step file.
     * 
     * @return for example #121= IFCRELREFERENCEDINSPATIALSTRUCTURE(...);
     */
    @Override
    public String getStepLine()
    {
        String attrString = "";

        /* step line number / this */
        attrString = attrString.concat( "#" + stepLineNumber + "= " );

        attrString = attrString.concat( "IFCRELREFERENCEDINSPATIALSTRUCTURE(" );

        // Each attribute becomes "*" if redefined or derived, "$" if null, otherwise its step
        // parameter. With line number 121 and all fields null the result is #121=
        // IFCRELREFERENCEDINSPATIALSTRUCTURE($,$,$,$,$,$);
        if ( getRedefinedDerivedAttributeTypes().contains( "GlobalId" ) )
        {
            attrString = attrString.concat( "*," );
        }
        else if ( GlobalId != null )
        {
            // Every non-null attribute must implement RootInterface, otherwise this cast throws.
            attrString = attrString.concat( ( (RootInterface) GlobalId ).getStepParameter( IfcGloballyUniqueId.class.isInterface() ) + "," );
        }
        else
        {
            attrString = attrString.concat( "$," );
        }

        if ( getRedefinedDerivedAttributeTypes().contains( "OwnerHistory" ) )
        {
            attrString = attrString.concat( "*," );
        }
        else if ( OwnerHistory != null )
        {
            attrString = attrString.concat( ( (RootInterface) OwnerHistory ).getStepParameter( IfcOwnerHistory.class.isInterface() ) + "," );
        }
        else
        {
            attrString = attrString.concat( "$," );
        }

        if ( getRedefinedDerivedAttributeTypes().contains( "Name" ) )
        {
            attrString = attrString.concat( "*," );
        }
        else if ( Name != null )
        {
            attrString = attrString.concat( ( (RootInterface) Name ).getStepParameter( IfcLabel.class.isInterface() ) + "," );
        }
        else
        {
            attrString = attrString.concat( "$," );
        }

        if ( getRedefinedDerivedAttributeTypes().contains( "Description" ) )
        {
            attrString = attrString.concat( "*," );
        }
        else if ( Description != null )
        {
            attrString = attrString.concat( ( (RootInterface) Description ).getStepParameter( IfcText.class.isInterface() ) + "," );
        }
        else
        {
            attrString = attrString.concat( "$," );
        }

        if ( getRedefinedDerivedAttributeTypes().contains( "RelatedElements" ) )
        {
            attrString = attrString.concat( "*," );
        }
        else if ( RelatedElements != null )
        {
            attrString = attrString.concat( ( (RootInterface) RelatedElements ).getStepParameter( IfcProduct.class.isInterface() ) + "," );
        }
        else
        {
            attrString = attrString.concat( "$," );
        }

        if ( getRedefinedDerivedAttributeTypes().contains( "RelatingStructure" ) )
        {
            // The last attribute has no trailing comma, unlike the five before it.
            attrString = attrString.concat( "*" );
        }
        else if ( RelatingStructure != null )
        {
            attrString = attrString.concat( ( (RootInterface) RelatingStructure ).getStepParameter( IfcSpatialElement.class.isInterface() ) + "" );
        }
        else
        {
            attrString = attrString.concat( "$" );
        }

        attrString = attrString.concat( ");" );

        return attrString;
    }

    /**
     * Method returns the object depending on the boolean parameter as String.
     * 
     * @param isInterface True for step interface.
     * @return Object reference (#...) to step line.
     */
    @Override
    public String getStepParameter( boolean isInterface )
    {
        // Returns only the reference, so other lines that point to this relation write #121, not
        // its content; isInterface is ignored.
        return "#" + stepLineNumber;
    }

    /**
     * Method returns the step file line number.
     * 
     * @return The step line number of the object.
     */
    @Override
    public int getStepLineNumber()
    {
        return stepLineNumber;
    }

    /**
     * For internal use only. Set the step line number.
     * 
     * @param stepLineNumber A value > 0.
     */
    @Override
    final void setStepLineNumber( int stepLineNumber )
    {
        this.stepLineNumber = stepLineNumber;
    }

    /**
     * Sets the attribute RelatedElements (Set of products which are related to the spatial structur element defined by 'RelatingStructure').
     * Previous value(s) are overwritten. The method will update the inverse reference in the product objects.
     * 
     * @param RelatedElements Set of products which are related to the spatial structur element defined by 'RelatingStructure'
     */
    @SuppressWarnings( "hiding" )
    public void setRelatedElements( SET<IfcProduct> RelatedElements )
    {
        // Old products are unlinked before the field is overwritten, because afterwards the old
        // set can no longer be reached and its IfcElement members would keep this relation in
        // ReferencedInStructures_Inverse.
        removeInverses( this.RelatedElements );
        this.RelatedElements = RelatedElements;
        addInverses( this.RelatedElements );
        fireChangeEvent();
    }

    /**
     * Returns the attribute RelatedElements (Set of products which are related to the spatial structur element defined by
     * 'RelatingStructure').
     * 
     * @return The set or null if it is not set. Changing values of the new set will have no affect to the object, but changing an element
     *         of the set will change it in the object.
     */
    public SET<IfcProduct> getRelatedElements()
    {
        if ( this.RelatedElements != null )
        {
            // The caller gets a new SET; adding or removing on it neither changes this relation
            // nor updates any inverse, so use the add/remove methods for that.
            return new SET<IfcProduct>( this.RelatedElements );
        }
        return null;
    }

    /**
     * Adds a value to the nested type SET.
     * 
     * @param RelatedElements Set of products which are related to the spatial structur element defined by 'RelatingStructure'
     */
    @SuppressWarnings( "hiding" )
    public void addRelatedElements( IfcProduct RelatedElements )
    {
        // The set is created lazily, so a relation that had no elements gains a set on first add.
        if ( this.RelatedElements == null )
        {
            this.RelatedElements = new SET<IfcProduct>();
        }
        this.RelatedElements.add( RelatedElements );

        addInverse( RelatedElements );
        fireChangeEvent();
    }

    /**
     * Adds the values to the nested type SET, existing values will remain unchanged.
     * 
     * @param RelatedElements Set of products which are related to the spatial structur element defined by 'RelatingStructure'
     */
    @SuppressWarnings( "hiding" )
    public void addAllRelatedElements( Collection<IfcProduct> RelatedElements )
    {
        if ( this.RelatedElements == null )
        {
            this.RelatedElements = new SET<IfcProduct>();
        }
        // Existing members stay; only the passed products are linked back, not the ones already
        // present.
        this.RelatedElements.addAll( RelatedElements );

        addInverses( RelatedElements );
        fireChangeEvent();
    }

    /**
     * removes all elements from the set.
     */
    public void clearRelatedElements()
    {
        if ( this.RelatedElements != null )
        {
            // Inverses must be removed before clear(), since the loop walks this same set and
            // would find nothing to unlink once it is empty.
            removeInverses( this.RelatedElements );
            this.RelatedElements.clear();
            fireChangeEvent();
        }
    }

    /**
     * removes an element from the set.
     * 
     * @param RelatedElements Set of products which are related to the spatial structur element defined by 'RelatingStructure'
     */
    @SuppressWarnings( "hiding" )
    public void removeRelatedElements( IfcProduct RelatedElements )
    {
        if ( this.RelatedElements != null )
        {
            // Nothing happens when the set was never created, and no event is fired then.
            this.RelatedElements.remove( RelatedElements );
            // The back-reference is removed even if the product was not in the set; removing from
            // a null inverse set is skipped.
            removeInverse( RelatedElements );
            fireChangeEvent();
        }
    }

    /**
     * removes elements from the set.
     * 
     * @param RelatedElements Set of products which are related to the spatial structur element defined by 'RelatingStructure'
     */
    @SuppressWarnings( "hiding" )
    public void removeAllRelatedElements( Collection<IfcProduct> RelatedElements )
    {
        if ( this.RelatedElements != null )
        {
            this.RelatedElements.removeAll( RelatedElements );
            // Back-references are removed for every product in the given collection, whether or
            // not it was in this set.
            removeInverses( RelatedElements );
            fireChangeEvent();
        }
    }

    /**
     * For internal use only. Adds this object to the inverses set of objects behind the RelatedElements.
     */
    private void addInverse( IfcProduct RelatedElements )
    {
        // Null and non-IfcElement products are ignored; the inverse set is created lazily on first
        // use.
        if ( RelatedElements != null && RelatedElements instanceof IfcElement )
        {
            if ( ( (IfcElement) RelatedElements ).ReferencedInStructures_Inverse == null )
            {
                ( (IfcElement) RelatedElements ).ReferencedInStructures_Inverse = new SET<IfcRelReferencedInSpatialStructure>();
            }
            ( (IfcElement) RelatedElements ).ReferencedInStructures_Inverse.add( this );
        }

    }

    /**
     * For internal use only. Adds this object to the inverses set of objects behind the RelatedElements.
     */
    private void addInverses( Collection<IfcProduct> RelatedElements )
    {
        if ( RelatedElements != null )
        {
            // A null collection is a no-op.
            for ( IfcProduct tempEntity : RelatedElements )
            {
                addInverse( tempEntity );
            }
        }
    }

    /**
     * For internal use only. Removes this object from the inverses set of objects behind the RelatedElements.
     */
    private void removeInverse( IfcProduct RelatedElements )
    {
        if ( RelatedElements != null && RelatedElements instanceof IfcElement )
        {
            if ( ( (IfcElement) RelatedElements ).ReferencedInStructures_Inverse != null )
            {
                ( (IfcElement) RelatedElements ).ReferencedInStructures_Inverse.remove( this );
            }
        }

    }

    /**
     * For internal use only. Removes this object from the inverses set of objects behind the RelatedElements.
     */
    private void removeInverses( Collection<IfcProduct> RelatedElements )
    {
        if ( RelatedElements != null )
        {
            for ( IfcProduct tempEntity : RelatedElements )
            {
                removeInverse( tempEntity );
            }
        }
    }

    /**
     * Sets the attribute RelatingStructure (Spatial structure element associated with a number of products defined by 'RelatedElements'
     * (IfcSite, IfcBuilding, IfcBuildingStorey, or IfcSpatialElement)).<br>
     * Previous value is overwritten. The method will update the inverse reference in the IfcSpatialElement objects.
     */
    @SuppressWarnings( "hiding" )
    public void setRelatingStructure( IfcSpatialElement RelatingStructure )
    {
        // remove old inverse
        if ( this.RelatingStructure != null )
        {
            // The relation leaves the old structure's inverse set first; passing the current
            // structure again removes and then re-adds it, leaving the set as before.
            if ( this.RelatingStructure.ReferencesElements_Inverse != null )
            {
                this.RelatingStructure.ReferencesElements_Inverse.remove( this );
            }
        }
        // Add new
        this.RelatingStructure = RelatingStructure;
        // add new inverse
        if ( this.RelatingStructure != null )
        {
            if ( this.RelatingStructure.ReferencesElements_Inverse == null )
            {
                this.RelatingStructure.ReferencesElements_Inverse = new SET<IfcRelReferencedInSpatialStructure>();
            }
            this.RelatingStructure.ReferencesElements_Inverse.add( this );
        }
        fireChangeEvent();
    }

    /**
     * Returns the attribute RelatingStructure (Spatial structure element associated with a number of products defined by 'RelatedElements'
     * (IfcSite, IfcBuilding, IfcBuildingStorey, or IfcSpatialElement)).
     * 
     * @return The IfcSpatialElement object or null if it is not set.
     */
    public IfcSpatialElement getRelatingStructure()
    {
        return RelatingStructure;
    }

    /**
     * For internal use only. Returns a list with ifc checked attributes.
     * 
     * @return A list with false for non-set to demanded attributes.
     */
    @Override
    final AttributeCheckReport checkDemandedAttributes()
    {
        AttributeCheckReport checkReport = new AttributeCheckReport();

        // demanded attributes:

        checkReport.addDemandedAttribute( "GlobalId", GlobalId != null );
        // Only null counts as missing; an empty set passes the check.
        checkReport.addDemandedAttribute( "RelatedElements", RelatedElements != null );
        checkReport.addDemandedAttribute( "RelatingStructure", RelatingStructure != null );

        return checkReport;
    }

    /**
     * For internal use only. Sets the attributes array.
     */
    @Override
    final void setStepParameter( ArrayList<CloneableObject> attributes )
    {
        this.attributes = attributes;
    }

    /**
     * For internal use only. Gets the attributes array.
     * 
     * @return The attribute objects of the class in a list.
     */
    @Override
    final ArrayList<CloneableObject> getStepParameter()
    {
        return attributes;
    }

    // change listener

    /**
     * Adds a change listener to the object.
     * 
     * @param listener Listener to a changed object.
     * @see ObjectChangeListener
     */
    @Override
    public void addObjectChangeListener( ObjectChangeListener listener )
    {
        if ( listeners == null )
        {
            // Initial capacity 1 and load factor 1 keep the set small, since most objects have one
            // listener or none. The HashSet ignores a listener added twice.
            listeners = new HashSet<ObjectChangeListener>( 1, 1 );
        }
        listeners.add( listener );
    }

    /**
     * Removes an object change listener from the object.
     * 
     * @param listener Listener to remove.
     * @see ObjectChangeListener
     */
    @Override
    public void removeObjectChangeListener( ObjectChangeListener listener )
    {
        if ( listeners == null )
        {
            return;
        }
        listeners.remove( listener );
        if ( listeners.size() == 0 )
        {
            // An empty set is dropped so that fireChangeEvent returns early and the storage is
            // freed.
            listeners = null;
        }
    }

    /**
     * Removes all listeners from the object.
     */
    @Override
    public void removeAllObjectChangeListeners()
    {
        listeners = null;
    }

    /**
     * Method notifies listener(s) about a change.
     */
    @Override
    protected void fireChangeEvent()
    {
        if ( listeners == null )
        {
            return;
        }
        // Listeners must not add or remove listeners on this object from inside the callback,
        // since the HashSet is being iterated.
        for ( ObjectChangeListener listener : listeners )
        {
            listener.ifcModelObjectChange( this );
        }
    }

    /**
     * The clone methode creates a deep copy of the object.
     * 
     * @return A deep copy of the object.
     */
    @Override
    public Object clone()
    {
        IfcRelReferencedInSpatialStructure ifcModelObject = new IfcRelReferencedInSpatialStructure();

        if ( GlobalId != null )
        {
            ifcModelObject.setGlobalId( (IfcGloballyUniqueId) GlobalId.clone() );
        }
        if ( OwnerHistory != null )
        {
            ifcModelObject.setOwnerHistory( (IfcOwnerHistory) OwnerHistory.clone() );
        }
        if ( Name != null )
        {
            ifcModelObject.setName( (IfcLabel) Name.clone() );
        }
        if ( Description != null )
        {
            ifcModelObject.setDescription( (IfcText) Description.clone() );
        }
        if ( RelatedElements != null )
        {
            // Cloned values go through the setters, so the new object registers itself in the
            // inverses of whatever the cloned set holds.
            ifcModelObject.setRelatedElements( (SET<IfcProduct>) RelatedElements.clone() );
        }
        if ( RelatingStructure != null )
        {
            // The structure is cloned as well, so the copy's back-reference lands on the cloned
            // structure, not on this object's structure.
            ifcModelObject.setRelatingStructure( (IfcSpatialElement) RelatingStructure.clone() );
        }

        return ifcModelObject;
    }

    /**
     * Creates a shallow copy of the object.
     * 
     * @return A shallow copy of the object.
     */
    @Override
    public Object shallowCopy()
    {
        IfcRelReferencedInSpatialStructure ifcModelObject = new IfcRelReferencedInSpatialStructure();

        if ( GlobalId != null )
        {
            ifcModelObject.setGlobalId( GlobalId );
        }
        if ( OwnerHistory != null )
        {
            ifcModelObject.setOwnerHistory( OwnerHistory );
        }
        if ( Name != null )
        {
            ifcModelObject.setName( Name );
        }
        if ( Description != null )
        {
            ifcModelObject.setDescription( Description );
        }
        if ( RelatedElements != null )
        {
            // The same SET instance is handed over, so the copy and this object share one set:
            // adding or removing through either changes both. The setter also registers the copy
            // in the inverses of the same products.
            ifcModelObject.setRelatedElements( RelatedElements );
        }
        if ( RelatingStructure != null )
        {
            // The copy is added to ReferencesElements_Inverse of the very same structure, so that
            // structure then lists both relations.
            ifcModelObject.setRelatingStructure( RelatingStructure );
        }

        return ifcModelObject;
    }

    /**
     * Returns the class and the step-line-number of the object.
     * 
     * @return class name with step line number. For example #42 IfcRelReferencedInSpatialStructure.
     */
    @Override
    public String toString()
    {
        // For example "#42 IfcRelReferencedInSpatialStructure"; the number is 0 until a step line
        // number is assigned.
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }

    /**
     * Returns the name of the ifc-class.
     * 
     * @return IfcRelReferencedInSpatialStructure
     */
    @Override
    public String getClassName()
    {
        return "IfcRelReferencedInSpatialStructure";
    }

}
