/*
 * Models a standard-case member occurrence as a STEP entity with nine positional attributes. The
 * fields are filled either by the argument constructor or by initialize from a parsed attribute
 * list, and both then add this object to the inverse sets of its placement and product shape.
 * getStepLine writes the attributes in the same order as ATTRIBUTE_TYPES and
 * getNonInverseAttributeClasses, printing "$" for a null field. Other entities refer to this one
 * as "#" plus stepLineNumber, so setStepLineNumber has to run before output. Change listeners are
 * kept here and notified by fireChangeEvent, while clone copies each attribute and shallowCopy
 * shares them.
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
 * Member occurrence with the nine attributes inherited from IfcMember and no local ones.
 * ATTRIBUTE_TYPES, getNonInverseAttributeClasses(), initialize(ArrayList) and getStepLine must all keep the same attribute order,
 * because they are matched by position.
 */
public class IfcMemberStandardCase extends IfcMember implements ClassInterface {

    // inherited attribute(s)
    //    1. GlobalId : IfcGloballyUniqueId
    //    2. OwnerHistory : IfcOwnerHistory
    //    3. Name : IfcLabel
    //    4. Description : IfcText
    //    5. ObjectType : IfcLabel
    //    6. ObjectPlacement : IfcObjectPlacement
    //    7. Representation : IfcProductRepresentation
    //    8. Tag : IfcIdentifier
    //    9. PredefinedType : IfcMemberTypeEnum
    
    private static final String[] ATTRIBUTE_TYPES = {
        "IfcGloballyUniqueId",
        "IfcOwnerHistory",
        "IfcLabel",
        "IfcText",
        "IfcLabel",
        "IfcObjectPlacement",
        "IfcProductRepresentation",
        "IfcIdentifier",
        "IfcMemberTypeEnum"
    };
    
    /**
     * Holds the list last passed to setStepParameter(ArrayList), which getStepParameter() returns unchanged. The attribute
     * fields are never read back from it.
     */
    private ArrayList<CloneableObject> attributes = null;
    /**
     * Created on first addObjectChangeListener and set back to null when it empties, on
     * removeAllObjectChangeListeners and on destruct, so null is the only "no listeners" state
     * that fireChangeEvent checks.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    
    /**
     * Stays 0 until setStepLineNumber(int) assigns it. getStepLine, getStepParameter and toString all print this
     * number.
     */
    protected int stepLineNumber;

    /**
     * Leaves every attribute null and links no inverses; clone and shallowCopy start from this and
     * then fill the fields through setters.
     */
    public IfcMemberStandardCase() {
    }
    
    public IfcMemberStandardCase(
                IfcGloballyUniqueId GlobalId, 
                IfcOwnerHistory OwnerHistory, 
                IfcLabel Name, 
                IfcText Description, 
                IfcLabel ObjectType, 
                IfcObjectPlacement ObjectPlacement, 
                IfcProductRepresentation Representation, 
                IfcIdentifier Tag, 
                IfcMemberTypeEnum PredefinedType
        ) {

        // Plain field assignments with no null checks and no change event; any attribute may be
        // null here, even though checkDemandedAttributes later reports a null GlobalId.
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.Tag = Tag;
        this.PredefinedType = PredefinedType;

        // Runs after the assignments because linkInverses reads ObjectPlacement and
        // Representation, which would still be null if it ran first.
        linkInverses();
        
    }

    @Override
    final void initialize(ArrayList<CloneableObject> attributes) {

        // Indices 0 to 8 follow the ATTRIBUTE_TYPES order. A list with fewer than nine entries
        // throws IndexOutOfBoundsException, and an entry of the wrong type throws
        // ClassCastException at its cast, leaving the earlier fields already set.
        GlobalId = (IfcGloballyUniqueId) attributes.get(0);
        OwnerHistory = (IfcOwnerHistory) attributes.get(1);
        Name = (IfcLabel) attributes.get(2);
        Description = (IfcText) attributes.get(3);
        ObjectType = (IfcLabel) attributes.get(4);
        ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
        Representation = (IfcProductRepresentation) attributes.get(6);
        Tag = (IfcIdentifier) attributes.get(7);
        PredefinedType = (IfcMemberTypeEnum) attributes.get(8);

        // Linking happens only after all nine fields are set, so the inverse sets receive the
        // final placement and representation.
        linkInverses();

    }

    @Override
    final void destruct() {
        // The superclass teardown runs first, and the listeners are dropped afterwards so that
        // fireChangeEvent returns early from then on.
        super.destruct();
        listeners = null;
    }

    /**
     * Adds this member to the placement's PlacesObject_Inverse, creating that set on first use. It
     * adds the member to ShapeOfProduct_Inverse only when the representation is an
     * IfcProductDefinitionShape, so other representation subtypes get no back-link. Nothing is
     * removed from the inverse sets of earlier values.
     */
    private void linkInverses() {
        
        if( ObjectPlacement != null ) {
            if( ObjectPlacement.PlacesObject_Inverse == null ) {
                ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
            }
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }
        
        // The cast is needed because the field is declared as IfcProductRepresentation, and
        // ShapeOfProduct_Inverse is reached only through the IfcProductDefinitionShape subtype.
        if( (Representation != null) && (Representation instanceof IfcProductDefinitionShape) ) {
            if( ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null ) {
                ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<>();
            }
            ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
        }
        
    }
    
    @Override
    final String[] getNonInverseAttributeTypes() {
        // Returns the shared static array itself, not a copy, so a write by any caller is seen by
        // every instance.
        return ATTRIBUTE_TYPES;
    }

    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        // A new array is built on each call. Its order has to match ATTRIBUTE_TYPES and the
        // indices read by initialize.
        Class<?> classTypes[] = {
            IfcGloballyUniqueId.class,
            IfcOwnerHistory.class,
            IfcLabel.class,
            IfcText.class,
            IfcLabel.class,
            IfcObjectPlacement.class,
            IfcProductRepresentation.class,
            IfcIdentifier.class,
            IfcMemberTypeEnum.class
        };
        return classTypes;
    }
    
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // A new empty set comes back on each call, so none of the "*" branches in getStepLine is
        // ever taken for this class.
        return new HashSet<String>();
    }

    @Override
    public String getStepLine() {

        // For example, with stepLineNumber 12 and only GlobalId set, the result is "#12=
        // IFCMEMBERSTANDARDCASE(" followed by the GlobalId parameter, then eight "$" entries and
        // ");".
        String stepString = "#" + stepLineNumber + "= ";

        stepString += "IFCMEMBERSTANDARDCASE(";

        if( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
            stepString += "*,";
        } else if( GlobalId != null ) {
            // The typedParameter flag passed on is whether the declared attribute type is an
            // interface, not a property of the runtime value.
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

        if( getRedefinedDerivedAttributeTypes().contains("ObjectType") ) {
            stepString += "*,";
        } else if( ObjectType != null ) {
            stepString += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
        } else {
            stepString += "$,";
        }

        if( getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") ) {
            stepString += "*,";
        } else if( ObjectPlacement != null ) {
            stepString += ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
        } else {
            stepString += "$,";
        }

        if( getRedefinedDerivedAttributeTypes().contains("Representation") ) {
            stepString += "*,";
        } else if( Representation != null ) {
            stepString += ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
        } else {
            stepString += "$,";
        }

        if( getRedefinedDerivedAttributeTypes().contains("Tag") ) {
            stepString += "*,";
        } else if( Tag != null ) {
            stepString += ((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
        } else {
            stepString += "$,";
        }

        if( getRedefinedDerivedAttributeTypes().contains("PredefinedType") ) {
            // The last attribute closes the entity with ");" instead of a separating comma, and
            // this holds in all three branches.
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
        // The typedParameter flag is ignored because an entity is always referenced by line
        // number, for example "#12", or "#0" before a number is assigned.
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

    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        
        // Only GlobalId is demanded. The other eight attributes may be null and are then written
        // as "$".
        AttributeCheckReport report = new AttributeCheckReport();

        // demanded inherited attribute(s)
        report.addDemandedAttribute("GlobalId", (GlobalId != null));

        return report;
        
    }
    
    @Override
    final void setStepParameter(ArrayList<CloneableObject> attributes) {
        // The list reference is stored without copying, so later changes to the caller's list show
        // up through getStepParameter().
        this.attributes = attributes;
    }

    @Override
    final ArrayList<CloneableObject> getStepParameter() {
        return attributes;
    }
    
    @Override
    public void addObjectChangeListener(ObjectChangeListener listener) {

        // The set is created with capacity 1 and load factor 1 because most objects have at most
        // one listener. Since it is a set, adding the same listener twice registers it once.
        if( listeners == null ) {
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

        // Dropping the empty set keeps null as the single "no listeners" state that the other
        // listener methods test.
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
        // this object from inside ifcModelObjectChange, or the HashSet iterator throws
        // ConcurrentModificationException.
        for( ObjectChangeListener listener : listeners ) {
            listener.ifcModelObjectChange(this);
        }
        
    }

    @Override
    public Object clone() {

        // Each non-null attribute is cloned and passed through its setter. stepLineNumber, the
        // listeners and the stored parameter list are not copied, so the clone starts at line
        // number 0 with no listeners.
        IfcMemberStandardCase clone = new IfcMemberStandardCase();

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

        if( ObjectType != null ) {
            clone.setObjectType((IfcLabel) ObjectType.clone());
        }

        if( ObjectPlacement != null ) {
            clone.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
        }

        if( Representation != null ) {
            clone.setRepresentation((IfcProductRepresentation) Representation.clone());
        }

        if( Tag != null ) {
            clone.setTag((IfcIdentifier) Tag.clone());
        }

        if( PredefinedType != null ) {
            clone.setPredefinedType((IfcMemberTypeEnum) PredefinedType.clone());
        }

        return clone;

    }
    
    @Override
    public Object shallowCopy() {
        
        // The copy shares the same attribute objects, so a change made inside a shared attribute
        // is seen by both entities.
        IfcMemberStandardCase clone = new IfcMemberStandardCase();
        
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

        if( ObjectType != null ) {
            clone.setObjectType(ObjectType);
        }

        if( ObjectPlacement != null ) {
            clone.setObjectPlacement(ObjectPlacement);
        }

        if( Representation != null ) {
            clone.setRepresentation(Representation);
        }

        if( Tag != null ) {
            clone.setTag(Tag);
        }

        if( PredefinedType != null ) {
            clone.setPredefinedType(PredefinedType);
        }
        
        return clone;
        
    }

    @Override
    public String toString() {
        // For example, this gives "#12 IfcMemberStandardCase". getSimpleName follows the runtime
        // class, unlike the fixed string in getClassName.
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }

    @Override
    public String getClassName() {
        return "IfcMemberStandardCase";
    }

}
