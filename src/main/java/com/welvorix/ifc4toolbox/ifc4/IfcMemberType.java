/*
 * Models a member type object as a STEP entity with ten positional attributes: nine inherited and
 * PredefinedType declared here. The constructor, setParameters and initialize all fill the fields
 * and then add this object to the DefinesType_Inverse set of every property set in
 * HasPropertySets. getStepLine writes the attributes in ATTRIBUTE_TYPES order, printing "$" for
 * null, and other entities refer to this one as "#" plus stepLineNumber, so setStepLineNumber has
 * to run before output. setPredefinedType notifies the listeners kept here. clone copies every
 * attribute, including the SET and LIST, while shallowCopy shares them.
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

/**
 * Type object for members. It declares PredefinedType locally after the nine attributes inherited
 * from IfcBuildingElementType. ATTRIBUTE_TYPES, getNonInverseAttributeClasses(), initialize(ArrayList) and getStepLine must all keep
 * the same ten-attribute order.
 */
public class IfcMemberType extends IfcBuildingElementType implements ClassInterface {

    // inherited attribute(s)
    //    1. GlobalId : IfcGloballyUniqueId
    //    2. OwnerHistory : IfcOwnerHistory
    //    3. Name : IfcLabel
    //    4. Description : IfcText
    //    5. ApplicableOccurrence : IfcIdentifier
    //    6. HasPropertySets : SET<IfcPropertySetDefinition>
    //    7. RepresentationMaps : LIST<IfcRepresentationMap>
    //    8. Tag : IfcLabel
    //    9. ElementType : IfcLabel
    //    10. PredefinedType : IfcMemberTypeEnum
    
    private static final String[] ATTRIBUTE_TYPES = {
        "IfcGloballyUniqueId",
        "IfcOwnerHistory",
        "IfcLabel",
        "IfcText",
        "IfcIdentifier",
        "SET<IfcPropertySetDefinition>",
        "LIST<IfcRepresentationMap>",
        "IfcLabel",
        "IfcLabel",
        "IfcMemberTypeEnum"
    };
    
    /**
     * Holds the list last passed to setStepParameter(ArrayList), which getStepParameter() returns unchanged. The attribute
     * fields are never read back from it.
     */
    private ArrayList<CloneableObject> attributes = null;
    /**
     * Created on first addObjectChangeListener and set back to null when it empties, on
     * removeAllObjectChangeListeners and on destruct, so fireChangeEvent returns early whenever no
     * listener is registered.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    
    /**
     * Stays 0 until setStepLineNumber(int) assigns it. It is printed by getStepLine, getStepParameter and
     * toString.
     */
    protected int stepLineNumber;
    /**
     * Identifies a predefined standard type for a member that may be associated
     * with this type.
     */
    protected IfcMemberTypeEnum PredefinedType;

    /**
     * Leaves every attribute null with no inverse links; clone and shallowCopy fill it afterwards
     * through setters.
     */
    public IfcMemberType() {
    }
    
    public IfcMemberType(
            IfcGloballyUniqueId GlobalId, 
            IfcOwnerHistory OwnerHistory, 
            IfcLabel Name, 
            IfcText Description, 
            IfcIdentifier ApplicableOccurrence, 
            SET<IfcPropertySetDefinition> HasPropertySets, 
            LIST<IfcRepresentationMap> RepresentationMaps, 
            IfcLabel Tag, 
            IfcLabel ElementType, 
            IfcMemberTypeEnum PredefinedType) {
        
        // No argument is checked for null. HasPropertySets and RepresentationMaps are stored by
        // reference, so the caller's SET and LIST become this object's fields.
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

        // Has to follow the assignments because linkInverses walks the HasPropertySets field just
        // set.
        linkInverses();
        
    }

    /**
     * Overwrites all ten fields at once without firing a change event. It then links again, adding
     * this object to each new property set, while property sets from earlier values keep their
     * back-link to this object.
     */
    public void setParameters(
                IfcGloballyUniqueId GlobalId, 
                IfcOwnerHistory OwnerHistory, 
                IfcLabel Name, 
                IfcText Description, 
                IfcIdentifier ApplicableOccurrence, 
                SET<IfcPropertySetDefinition> HasPropertySets, 
                LIST<IfcRepresentationMap> RepresentationMaps, 
                IfcLabel Tag, 
                IfcLabel ElementType, 
                IfcMemberTypeEnum PredefinedType
        ) {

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

        linkInverses();

    }

    @Override
    final void initialize(ArrayList<CloneableObject> attributes) {

        // Indices 0 to 9 follow the ATTRIBUTE_TYPES order. A shorter list throws
        // IndexOutOfBoundsException, and a wrong top-level type throws ClassCastException at its
        // cast.
        GlobalId = (IfcGloballyUniqueId) attributes.get(0);
        OwnerHistory = (IfcOwnerHistory) attributes.get(1);
        Name = (IfcLabel) attributes.get(2);
        Description = (IfcText) attributes.get(3);
        ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
        // The cast to SET<IfcPropertySetDefinition> checks only the SET class, not the element
        // type. A wrong element type surfaces later as a ClassCastException inside the loop in
        // linkInverses.
        HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get(5);
        RepresentationMaps = (LIST<IfcRepresentationMap>) attributes.get(6);
        Tag = (IfcLabel) attributes.get(7);
        ElementType = (IfcLabel) attributes.get(8);
        // Index 9 is the only attribute declared in this class rather than inherited.
        PredefinedType = (IfcMemberTypeEnum) attributes.get(9);

        // Runs after every field is set, because HasPropertySets must be final before the property
        // sets are linked back.
        linkInverses();

    }

    @Override
    final void destruct() {
        super.destruct();
        listeners = null;
    }

    /**
     * Only HasPropertySets is linked back; RepresentationMaps gets no inverse entry here. An empty
     * set adds nothing, and a null element makes the loop throw NullPointerException.
     */
    private void linkInverses() {

        if( HasPropertySets != null ) {

            for( IfcPropertySetDefinition propertySetDef : HasPropertySets ) {

                // DefinesType_Inverse is created on first use, so the first type object linked to
                // a property set also allocates that property set's inverse set.
                if( propertySetDef.DefinesType_Inverse == null ) {
                    propertySetDef.DefinesType_Inverse = new SET<IfcTypeObject>();
                }
                propertySetDef.DefinesType_Inverse.add(this);

            }       
        }
        
    }
    
    @Override
    final String[] getNonInverseAttributeTypes() {
        // Returns the shared static array, not a copy, so a write by any caller is seen by every
        // instance.
        return ATTRIBUTE_TYPES;
    }

    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        // SET.class and LIST.class lose their element types, which are recorded only in the
        // ATTRIBUTE_TYPES strings such as "SET<IfcPropertySetDefinition>".
        Class<?> classTypes[] = {
            IfcGloballyUniqueId.class,
            IfcOwnerHistory.class,
            IfcLabel.class,
            IfcText.class,
            IfcIdentifier.class,
            SET.class,
            LIST.class,
            IfcLabel.class,
            IfcLabel.class,
            IfcMemberTypeEnum.class
        };
        return classTypes;
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // The set is always empty, so every "*" branch in getStepLine is skipped for this class.
        return new HashSet<String>();
    }

    @Override
    public String getStepLine() {

        // For example, with stepLineNumber 7 and only GlobalId and PredefinedType set, the result
        // is "#7= IFCMEMBERTYPE(" followed by the GlobalId parameter, eight "$" entries, the
        // PredefinedType parameter and ");".
        String stepString = "#" + stepLineNumber + "= ";

        stepString += "IFCMEMBERTYPE(";

        if( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
            stepString += "*,";
        } else if( GlobalId != null ) {
            stepString += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
        } else {
            stepString += "$,";
        }

        if( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) {
            stepString += "*,";
        } else if( OwnerHistory != null ) {
            stepString += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
        } else {
            stepString += "$,";
        }

        if( getRedefinedDerivedAttributeTypes().contains("Name") ) {
            stepString += "*,";
        } else if( Name != null ) {
            stepString += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
        } else {
            stepString += "$,";
        }

        if( getRedefinedDerivedAttributeTypes().contains("Description") ) {
            stepString += "*,";
        } else if( Description != null ) {
            stepString += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
        } else {
            stepString += "$,";
        }

        if( getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence") ) {
            stepString += "*,";
        } else if( ApplicableOccurrence != null ) {
            stepString += ((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
        } else {
            stepString += "$,";
        }

        if( getRedefinedDerivedAttributeTypes().contains("HasPropertySets") ) {
            stepString += "*,";
        } else if( HasPropertySets != null ) {
            // For the SET, the flag passed on comes from the element class
            // IfcPropertySetDefinition rather than from SET itself, and the same applies to
            // RepresentationMaps at the next attribute.
            stepString += ((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
        } else {
            stepString += "$,";
        }

        if( getRedefinedDerivedAttributeTypes().contains("RepresentationMaps") ) {
            stepString += "*,";
        } else if( RepresentationMaps != null ) {
            stepString += ((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
        } else {
            stepString += "$,";
        }

        if( getRedefinedDerivedAttributeTypes().contains("Tag") ) {
            stepString += "*,";
        } else if( Tag != null ) {
            stepString += ((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
        } else {
            stepString += "$,";
        }

        if( getRedefinedDerivedAttributeTypes().contains("ElementType") ) {
            stepString += "*,";
        } else if( ElementType != null ) {
            stepString += ((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
        } else {
            stepString += "$,";
        }

        if( getRedefinedDerivedAttributeTypes().contains("PredefinedType") ) {
            // The final attribute ends the entity with ");" in all three branches instead of a
            // separating comma.
            stepString += "*);";
        } else if( PredefinedType != null ) {
            stepString += ((RootInterface) PredefinedType).getStepParameter(IfcMemberTypeEnum.class.isInterface()) + ");";
        } else {
            stepString += "$);";
        }

        return stepString;
        
        
    }
    
    @Override
    public String getStepParameter(boolean typedParameter) {
        // The flag is ignored; references to this entity are always "#" plus the line number, and
        // "#0" before a number is assigned.
        return "#" + stepLineNumber;
    }
    
    @Override
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    @Override
    final void setStepLineNumber(int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }

    /**
     * Sets the predefined type and notifies the change listeners.
     * 
     * @param PredefinedType the new predefined type
     */
    public void setPredefinedType(IfcMemberTypeEnum PredefinedType) {
        // The field is assigned before fireChangeEvent, so listeners already see the new value.
        // Passing null also fires the event.
        this.PredefinedType = PredefinedType;
        fireChangeEvent();
    }

    /**
     * 
     * Get the predefined type attribute value.
     *
     * @return IfcMemberTypeEnum : The PredefinedType attribute.
     */
    public IfcMemberTypeEnum getPredefinedType() {
        return PredefinedType;
    }

    
    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        
        // GlobalId and PredefinedType are the demanded attributes; the other eight may be null and
        // are written as "$".
        AttributeCheckReport report = new AttributeCheckReport();

        // demanded inherited attribute(s)
        report.addDemandedAttribute("GlobalId", (GlobalId != null));

        // declared local attribute(s)
        report.addDemandedAttribute("PredefinedType", (PredefinedType != null));

        return report;
        
    }
    
    @Override
    final void setStepParameter(ArrayList<CloneableObject> attributes) {
        // The list reference is stored without copying, and the attribute fields are not set from
        // it.
        this.attributes = attributes;
    }

    @Override
    final ArrayList<CloneableObject> getStepParameter() {
        return attributes;
    }
    
    @Override
    public void addObjectChangeListener(ObjectChangeListener listener) {

        if( listeners == null ) {
            // Capacity 1 and load factor 1 keep the set small for the usual single listener. Since
            // it is a set, a listener added twice is held once.
            listeners = new HashSet<ObjectChangeListener>(1, 1.f);
        }
        listeners.add(listener);

    }
    
    @Override
    public void removeObjectChangeListener(ObjectChangeListener listener) {

        if( listeners == null ) {
            return;
        }
        
        listeners.remove(listener);

        // Dropping the empty set keeps null as the single "no listeners" state.
        if( listeners.size() == 0 ) {
            listeners = null;
        }

    }

    @Override
    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    @Override
    protected void fireChangeEvent() {

        if( listeners == null ) {
            return;
        }
        
        // The live set is iterated directly, so a listener must not add or remove listeners on
        // this object while being notified, or the HashSet iterator throws
        // ConcurrentModificationException.
        for( ObjectChangeListener listener : listeners ) {
            listener.ifcModelObjectChange(this);
        }
        
    }

    @Override
    public Object clone() {

        // The clone gets no stepLineNumber, listeners or stored parameter list, so it starts at
        // line number 0.
        IfcMemberType clone = new IfcMemberType();

        if( GlobalId != null ) {
            clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
        }

        if( OwnerHistory != null ) {
            clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
        }

        if( Name != null ) {
            clone.setName((IfcLabel) Name.clone());
        }

        if( Description != null ) {
            clone.setDescription((IfcText) Description.clone());
        }

        if( ApplicableOccurrence != null ) {
            clone.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
        }

        if( HasPropertySets != null ) {
            // The SET and LIST are duplicated through their own clone methods. The setters then
            // attach the duplicates to the copy, so the copy does not share the collection objects
            // with the original.
            clone.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
        }

        if( RepresentationMaps != null ) {
            clone.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
        }

        if( Tag != null ) {
            clone.setTag((IfcLabel) Tag.clone());
        }

        if( ElementType != null ) {
            clone.setElementType((IfcLabel) ElementType.clone());
        }

        if( PredefinedType != null ) {
            // setPredefinedType fires a change event on the clone, but the clone has no listeners
            // yet, so nothing is notified.
            clone.setPredefinedType((IfcMemberTypeEnum) PredefinedType.clone());
        }

        return clone;

    }
    
    @Override
    public Object shallowCopy() {
        
        // The copy shares the same attribute objects, including the HasPropertySets SET and the
        // RepresentationMaps LIST, so adding to either collection affects both entities.
        IfcMemberType clone = new IfcMemberType();
        
        if( GlobalId != null ) {
            clone.setGlobalId(GlobalId);
        }

        if( OwnerHistory != null ) {
            clone.setOwnerHistory(OwnerHistory);
        }

        if( Name != null ) {
            clone.setName(Name);
        }

        if( Description != null ) {
            clone.setDescription(Description);
        }

        if( ApplicableOccurrence != null ) {
            clone.setApplicableOccurrence(ApplicableOccurrence);
        }

        if( HasPropertySets != null ) {
            clone.setHasPropertySets(HasPropertySets);
        }

        if( RepresentationMaps != null ) {
            clone.setRepresentationMaps(RepresentationMaps);
        }

        if( Tag != null ) {
            clone.setTag(Tag);
        }

        if( ElementType != null ) {
            clone.setElementType(ElementType);
        }

        if( PredefinedType != null ) {
            clone.setPredefinedType(PredefinedType);
        }
        
        return clone;
        
    }

    @Override
    public String toString() {
        // For example, this gives "#7 IfcMemberType". getSimpleName follows the runtime class,
        // while getClassName returns a fixed string.
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }

    @Override
    public String getClassName() {
        return "IfcMemberType";
    }

}
