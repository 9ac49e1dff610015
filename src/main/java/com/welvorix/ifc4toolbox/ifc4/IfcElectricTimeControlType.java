/*
 * Models an IFC electric time control type as an editable entity that is read from a STEP
 * parameter list, rebuilt by constructor or setParameters, and written back as one STEP instance
 * line. Building it by any of these three routes calls linkPropertySets, which records this object
 * in the inverse set of each attached property set definition. setPredefinedType notifies
 * registered change listeners, while bulk assignment does not. getStepLine emits the attributes in
 * the same fixed order that attributeTypeNames, getNonInverseAttributeClasses and initialize use,
 * so the four must change together.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcElectricTimeControlType
    extends 
    IfcFlowControllerType 
    implements ClassInterface
{

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        // Each non-null attribute is copied through its own clone() and set on the new object, so
        // the copy shares no attribute values with this one; attributes left null stay null.
        // stepLineNumber and listeners are not copied, so the copy starts at line number 0 with no
        // listeners.
        IfcElectricTimeControlType o = new IfcElectricTimeControlType();
        if( GlobalId != null ) {
            o.setGlobalId( (IfcGloballyUniqueId)GlobalId.clone() );
        }
        if( OwnerHistory != null ) {
            o.setOwnerHistory( (IfcOwnerHistory)OwnerHistory.clone() );
        }
        if( Name != null ) {
            o.setName( (IfcLabel)Name.clone() );
        }
        if( Description != null ) {
            o.setDescription( (IfcText)Description.clone() );
        }
        if( ApplicableOccurrence != null ) {
            o.setApplicableOccurrence( (IfcIdentifier)ApplicableOccurrence.clone() );
        }
        if( HasPropertySets != null ) {
            o.setHasPropertySets( (SET<IfcPropertySetDefinition>)HasPropertySets.clone() );
        }
        if( RepresentationMaps != null ) {
            o.setRepresentationMaps( (LIST<IfcRepresentationMap>)RepresentationMaps.clone() );
        }
        if( Tag != null ) {
            o.setTag( (IfcLabel)Tag.clone() );
        }
        if( ElementType != null ) {
            o.setElementType( (IfcLabel)ElementType.clone() );
        }
        if( PredefinedType != null ) {
            o.setPredefinedType( (IfcElectricTimeControlTypeEnum)PredefinedType.clone() );
        }
        return o;
    }

    @Override
    public Object shallowCopy() {
        // Unlike clone(), the copy holds the same attribute references as this object, so a change
        // made inside a shared value is seen by both objects.
        IfcElectricTimeControlType o = new IfcElectricTimeControlType();
        if( GlobalId != null ) {
            o.setGlobalId( GlobalId );
        }
        if( OwnerHistory != null ) {
            o.setOwnerHistory( OwnerHistory );
        }
        if( Name != null ) {
            o.setName( Name );
        }
        if( Description != null ) {
            o.setDescription( Description );
        }
        if( ApplicableOccurrence != null ) {
            o.setApplicableOccurrence( ApplicableOccurrence );
        }
        if( HasPropertySets != null ) {
            o.setHasPropertySets( HasPropertySets );
        }
        if( RepresentationMaps != null ) {
            o.setRepresentationMaps( RepresentationMaps );
        }
        if( Tag != null ) {
            o.setTag( Tag );
        }
        if( ElementType != null ) {
            o.setElementType( ElementType );
        }
        if( PredefinedType != null ) {
            o.setPredefinedType( PredefinedType );
        }
        return o;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }
    
    @Override
    public int getStepLineNumber() {
        return stepLineNumber;
    }
    @Override
    final void setStepLineNumber(int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }
    public void setPredefinedType( IfcElectricTimeControlTypeEnum predefinedType ) {
        // The value is assigned before listeners are told, so a listener that reads
        // getPredefinedType() sees the new value.
        this.PredefinedType = predefinedType;
        fireChangeEvent();
    }
    public IfcElectricTimeControlTypeEnum getPredefinedType() {
        return PredefinedType;
    }

    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        // Only GlobalId and PredefinedType are reported; every other attribute may be null without
        // being flagged here.
        AttributeCheckReport report = new AttributeCheckReport();
        report.addDemandedAttribute( "GlobalId", GlobalId != null );
        report.addDemandedAttribute( "PredefinedType", PredefinedType != null );
        return report;
    }
    
    @Override
    final void setStepParameter(
        ArrayList<CloneableObject> list
    ) {
        // The list is stored as given and returned unchanged by getStepParameter(); initialize
        // reads its own list argument rather than this field.
        attributes = list;
    }
    @Override
    final ArrayList<CloneableObject> getStepParameter() {
        return attributes;
    }
    
    @Override
    public void addObjectChangeListener( ObjectChangeListener o ) {
        if( listeners == null ) {
            // Created on first registration with capacity 1 and load factor 1.0, so an object with
            // a single listener keeps a minimal set; adding the same listener twice leaves one
            // entry.
            listeners = new HashSet<ObjectChangeListener>( 1, 1.0f );
        }
        
        listeners.add( o );
    }
    @Override
    public void removeObjectChangeListener( ObjectChangeListener o ) {
        if( listeners == null ) {
            return;
        }
        
        listeners.remove( o );
        // Dropping an empty set restores the null state, which fireChangeEvent and
        // removeAllObjectChangeListeners treat as having no listeners.
        if( listeners.size() == 0 ) {
            listeners = null;
        }
    }
    @Override
    public void removeAllObjectChangeListeners() {
        listeners = null;
    }
    protected void fireChangeEvent() {
        if( listeners == null ) {
            return;
        }
        
        // Listeners must not add or remove listeners on this object from inside the callback,
        // since changing the HashSet during this loop throws ConcurrentModificationException.
        for( ObjectChangeListener o : listeners ) {
            o.ifcModelObjectChange( this );
        }
    }
    
    @SuppressWarnings("unchecked")
    public void setParameters(
        IfcGloballyUniqueId globalId, 
        IfcOwnerHistory ownerHistory, 
        IfcLabel name, 
        IfcText description, 
        IfcIdentifier applicableOccurrence, 
        SET<IfcPropertySetDefinition> hasPropertySets, 
        LIST<IfcRepresentationMap> representationMaps, 
        IfcLabel tag, 
        IfcLabel elementType, 
        IfcElectricTimeControlTypeEnum predefinedType
    ) {
        // Plain field assignment, so no change event is fired for any of these ten values.
        GlobalId = globalId; 
        OwnerHistory = ownerHistory; 
        Name = name; 
        Description = description; 
        ApplicableOccurrence = applicableOccurrence; 
        HasPropertySets = hasPropertySets; 
        RepresentationMaps = representationMaps; 
        Tag = tag; 
        ElementType = elementType; 
        PredefinedType = predefinedType; 
        linkPropertySets();
        
    }
    
    /**
     * Indices 0 to 9 follow the order of attributeTypeNames and getNonInverseAttributeClasses(). A shorter list throws
     * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    final void initialize( ArrayList<CloneableObject> p ) {
    		GlobalId = (IfcGloballyUniqueId)p.get( 0 );
    		OwnerHistory = (IfcOwnerHistory)p.get( 1 );
    		Name = (IfcLabel)p.get( 2 );
    		Description = (IfcText)p.get( 3 );
    		ApplicableOccurrence = (IfcIdentifier)p.get( 4 );
    		HasPropertySets = (SET<IfcPropertySetDefinition>)p.get( 5 );
    		RepresentationMaps = (LIST<IfcRepresentationMap>)p.get( 6 );
    		Tag = (IfcLabel)p.get( 7 );
    		ElementType = (IfcLabel)p.get( 8 );
    		PredefinedType = (IfcElectricTimeControlTypeEnum)p.get( 9 );
        linkPropertySets();
        
    }
    final void destruct() {
        super.destruct();
        // Listeners are dropped after super.destruct().
        if( listeners != null ) {
            listeners = null;
        }
        
    }
    
    /**
     * Creates a property set's inverse set on first use, then adds this type to it, so each
     * property set can be navigated back to the types that use it. Property sets are only linked
     * here and never unlinked.
     */
    private void linkPropertySets() {
        if( HasPropertySets != null ) {
            for( IfcPropertySetDefinition s : HasPropertySets ) {
                if( s.DefinesType_Inverse == null ) {
                    s.DefinesType_Inverse = new SET<IfcTypeObject>();
                }
                s.DefinesType_Inverse.add( this );
            }
        }
    }
    final String[] getNonInverseAttributeTypes() {
        return attributeTypeNames;
    }
    final Class<?>[] getNonInverseAttributeClasses() {
        // Builds a new array on each call; the collection entries are the raw SET and LIST
        // classes, so element types are known only from attributeTypeNames.
        return new Class<?>[] { 
            IfcGloballyUniqueId.class, 
            IfcOwnerHistory.class, 
            IfcLabel.class, 
            IfcText.class, 
            IfcIdentifier.class, 
            SET.class, 
            LIST.class, 
            IfcLabel.class, 
            IfcLabel.class, 
            IfcElectricTimeControlTypeEnum.class
        };
    }
    
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // redefined / derived / inverse
        HashSet<String> redefinedDerivedAttributeTypes;
        // A new empty set is returned on each call, so this type has no attribute written as "*"
        // and every contains() check in getStepLine is false.
        redefinedDerivedAttributeTypes = new HashSet<String>();
        return redefinedDerivedAttributeTypes;
    }
    public String getStepLine() {

        // Produces one instance line. For example, with stepLineNumber 5, PredefinedType RELAY and
        // all other attributes null, the result is "#5=
        // IFCELECTRICTIMECONTROLTYPE($,$,$,$,$,$,$,$,$,.RELAY.);".
        String	s = "#" + stepLineNumber + "= ";
        
        s += "IFCELECTRICTIMECONTROLTYPE(";
        if( getRedefinedDerivedAttributeTypes().contains( "GlobalId" ) ) {
            s += "*,";
        } else if( GlobalId != null ) { 
            // The typed form is requested only when the declared attribute class is an interface;
            // otherwise the value is written without its type name.
            s += ((RootInterface)GlobalId).getStepParameter( IfcGloballyUniqueId.class.isInterface() ) + ",";
        } else {
            s += "$,";
        }
        if( getRedefinedDerivedAttributeTypes().contains( "OwnerHistory" ) ) {
            s += "*,";
        } else if( OwnerHistory != null ) { 
            s += ((RootInterface)OwnerHistory).getStepParameter( IfcOwnerHistory.class.isInterface() ) + ",";
        } else {
            s += "$,";
        }
        if( getRedefinedDerivedAttributeTypes().contains( "Name" ) ) {
            s += "*,";
        } else if( Name != null ) { 
            s += ((RootInterface)Name).getStepParameter( IfcLabel.class.isInterface() ) + ",";
        } else {
            s += "$,";
        }
        if( getRedefinedDerivedAttributeTypes().contains( "Description" ) ) {
            s += "*,";
        } else if( Description != null ) { 
            s += ((RootInterface)Description).getStepParameter( IfcText.class.isInterface() ) + ",";
        } else {
            s += "$,";
        }
        if( getRedefinedDerivedAttributeTypes().contains( "ApplicableOccurrence" ) ) {
            s += "*,";
        } else if( ApplicableOccurrence != null ) { 
            s += ((RootInterface)ApplicableOccurrence).getStepParameter( IfcIdentifier.class.isInterface() ) + ",";
        } else {
            s += "$,";
        }
        if( getRedefinedDerivedAttributeTypes().contains( "HasPropertySets" ) ) {
            s += "*,";
        } else if( HasPropertySets != null ) { 
            s += ((RootInterface)HasPropertySets).getStepParameter( IfcPropertySetDefinition.class.isInterface() ) + ",";
        } else {
            s += "$,";
        }
        if( getRedefinedDerivedAttributeTypes().contains( "RepresentationMaps" ) ) {
            s += "*,";
        } else if( RepresentationMaps != null ) { 
            s += ((RootInterface)RepresentationMaps).getStepParameter( IfcRepresentationMap.class.isInterface() ) + ",";
        } else {
            s += "$,";
        }
        if( getRedefinedDerivedAttributeTypes().contains( "Tag" ) ) {
            s += "*,";
        } else if( Tag != null ) { 
            s += ((RootInterface)Tag).getStepParameter( IfcLabel.class.isInterface() ) + ",";
        } else {
            s += "$,";
        }
        if( getRedefinedDerivedAttributeTypes().contains( "ElementType" ) ) {
            s += "*,";
        } else if( ElementType != null ) { 
            s += ((RootInterface)ElementType).getStepParameter( IfcLabel.class.isInterface() ) + ",";
        } else {
            s += "$,";
        }
        if( getRedefinedDerivedAttributeTypes().contains( "PredefinedType" ) ) {
            // The last attribute closes the parameter list with ");" instead of a trailing comma.
            s += "*);";
        } else if( PredefinedType != null ) { 
            s += ((RootInterface)PredefinedType).getStepParameter( IfcElectricTimeControlTypeEnum.class.isInterface() ) + ");";
        } else {
            s += "$);";
        }

        return s;
    }
    public String getStepParameter( boolean bTyped ) {
        
        // Other entities refer to this object by instance name only, for example "#5", whatever
        // bTyped is.
        return "#" + stepLineNumber;
    }

    @Override
    public String getClassName() {
    	    return "IfcElectricTimeControlType";
    }


    public IfcElectricTimeControlType() {
    }
    public IfcElectricTimeControlType( 
        IfcGloballyUniqueId globalId,
        IfcOwnerHistory ownerHistory,
        IfcLabel name,
        IfcText description,
        IfcIdentifier applicableOccurrence,
        SET<IfcPropertySetDefinition> hasPropertySets,
        LIST<IfcRepresentationMap> representationMaps,
        IfcLabel tag,
        IfcLabel elementType,
        IfcElectricTimeControlTypeEnum predefinedType
    ) {
        GlobalId = globalId;
        OwnerHistory = ownerHistory;
        Name = name;
        Description = description;
        ApplicableOccurrence = applicableOccurrence;
        HasPropertySets = hasPropertySets;
        RepresentationMaps = representationMaps;
        Tag = tag;
        ElementType = elementType;
        PredefinedType = predefinedType;

        // Linking here lets property sets passed to the constructor see this type at once, without
        // a later call to setParameters.
        linkPropertySets();
        
    }

    /**
     * The order must match getNonInverseAttributeClasses() and the indices read in initialize(ArrayList).
     */
    private static final String[] attributeTypeNames = {
        "IfcGloballyUniqueId", 
        "IfcOwnerHistory", 
        "IfcLabel", 
        "IfcText", 
        "IfcIdentifier", 
        "SET<IfcPropertySetDefinition>", 
        "LIST<IfcRepresentationMap>", 
        "IfcLabel", 
        "IfcLabel", 
        "IfcElectricTimeControlTypeEnum"
    };
    /**
     * Holds the raw list passed to setStepParameter; stays null until that is called.
     */
    private ArrayList<CloneableObject> attributes = null;
    /**
     * Stays 0 until setStepLineNumber is called, and is used both as the line prefix in
     * getStepLine and as the reference text in getStepParameter.
     */
    protected int stepLineNumber;
    /**
     * Null means no listeners are registered; addObjectChangeListener creates the set and the
     * remove methods set it back to null.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    
    protected IfcElectricTimeControlTypeEnum PredefinedType;
}
