package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The control element type defines type specific information concerning the behaviour and use
 * of control elements.
 */
public abstract class IfcDistributionControlElementType extends IfcDistributionElementType implements ClassInterface {

    /**
     * The order here must match the indices in initialize, the array in
     * getNonInverseAttributeClasses and the field order written by getStepLine. Moving one entry without the
     * others misaligns reading and writing.
     */
    private static final String[] ATTRIBUTE_TYPES = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel"};
    
    /**
     * Attribute list stored for this object.
     */
    private ArrayList<CloneableObject> attributes = null;
    
    /**
     * Line number of this object in a STEP file.
     */
    protected int stepLineNumber;
    
    /**
     * Call this method to get a clone of this object.
     */
    @Override
    public abstract Object clone();
    
    /**
     * Call this method to get a shallow copy of this object.
     */
    @Override
    public abstract Object shallowCopy();

    /**
     * Every field stays null here and no inverse references are made until initialize is
     * called.
     */
    public IfcDistributionControlElementType() {}

    public IfcDistributionControlElementType(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType) {
        this.GlobalId = globalId;
        this.OwnerHistory = ownerHistory;
        this.Name = name;
        this.Description = description;
        this.ApplicableOccurrence = applicableOccurrence;
        this.HasPropertySets = hasPropertySets;
        this.RepresentationMaps = representationMaps;
        this.Tag = tag;
        this.ElementType = elementType;
        // This runs only after HasPropertySets is set, for the same reason as in
        // initialize.
        updateInverseReferences();
    }
    
    @SuppressWarnings("unchecked")
    @Override
    void initialize(ArrayList<CloneableObject> newAttributes) {
        // Indices 0 to 8 follow ATTRIBUTE_TYPES. The list needs at least nine entries, and an
        // entry of the wrong type throws ClassCastException here.
        this.GlobalId = (IfcGloballyUniqueId) newAttributes.get(0);
        this.OwnerHistory = (IfcOwnerHistory) newAttributes.get(1);
        this.Name = (IfcLabel) newAttributes.get(2);
        this.Description = (IfcText) newAttributes.get(3);
        this.ApplicableOccurrence = (IfcIdentifier) newAttributes.get(4);
        // This cast is unchecked, so the element types of the collection are not verified at this
        // point.
        this.HasPropertySets = (SET<IfcPropertySetDefinition>) newAttributes.get(5);
        this.RepresentationMaps = (LIST<IfcRepresentationMap>) newAttributes.get(6);
        this.Tag = (IfcLabel) newAttributes.get(7);
        this.ElementType = (IfcLabel) newAttributes.get(8);
        // This runs after HasPropertySets is assigned, so each property set points back to this
        // type. Calling it before the assignment would register with the old sets.
        updateInverseReferences();
    }
    
    @Override
    void destruct() {
        super.destruct();
        // Reset also drops every change listener.
        listeners = null;
    }

    /**
     * Registers this type in the inverse DefinesType attribute of each of its property sets.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void updateInverseReferences() {
        if (this.HasPropertySets != null) {
            Iterator iterator = this.HasPropertySets.iterator();

            while(iterator.hasNext()) {
                IfcPropertySetDefinition definition = (IfcPropertySetDefinition)iterator.next();
                if (definition.DefinesType_Inverse == null) {
                    // The inverse set is created on first use, so a property set that no type
                    // references keeps a null DefinesType_Inverse.
                    definition.DefinesType_Inverse = new SET();
                }

                definition.DefinesType_Inverse.add(this);
            }
        }

    }

    @Override
    String[] getNonInverseAttributeTypes(){
        return ATTRIBUTE_TYPES;
    }
    
    /**
     * Returns the classes of the attributes in their declaration order.
     */
    @Override
    Class<?>[] getNonInverseAttributeClasses(){
        return new Class[] {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class};
    }

    /**
     * Returns the names of the attributes that are redefined as derived; none for this type.
     */
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // The set is always empty, so getStepLine never writes "*" for this type and every
        // attribute is written as a value or "$".
        HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();
        
        return redefinedDerivedAttributeTypes;
    }
    
    @Override
    public String getStepLine() {
        HashSet<String> redefinedDerivedAttributeTypes = getRedefinedDerivedAttributeTypes();
        
        // With stepLineNumber 12 the line begins "#12= IFCDISTRIBUTIONCONTROLELEMENTTYPE(". A null
        // attribute is written as "$" and a derived one as "*".
        String stepLine = "#" + this.stepLineNumber + "= ";
        stepLine = stepLine.concat("IFCDISTRIBUTIONCONTROLELEMENTTYPE(");
        if( redefinedDerivedAttributeTypes.contains("GlobalId") ) {
            stepLine = stepLine.concat("*,"); // derived attribute
        } else {
            if(this.GlobalId != null) {
                // The flag passed on is whether the declared attribute type is an interface, which
                // is how select types are told apart.
                stepLine = stepLine.concat(((RootInterface) this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
            }else
                stepLine = stepLine.concat("$,");
        }
        if( redefinedDerivedAttributeTypes.contains("OwnerHistory") ) {
            stepLine = stepLine.concat("*,"); // derived attribute
        } else {
            if(this.OwnerHistory != null) {
                stepLine = stepLine.concat(((RootInterface) this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
            }else
                stepLine = stepLine.concat("$,");
        }
        if( redefinedDerivedAttributeTypes.contains("Name") ) {
            stepLine = stepLine.concat("*,"); // derived attribute
        } else {
            if(this.Name != null) {
                stepLine = stepLine.concat(((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
            }else
                stepLine = stepLine.concat("$,");
        }
        if( redefinedDerivedAttributeTypes.contains("Description") ) {
            stepLine = stepLine.concat("*,"); // derived attribute
        } else {
            if(this.Description != null) {
                stepLine = stepLine.concat(((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
            }else
                stepLine = stepLine.concat("$,");
        }
        if( redefinedDerivedAttributeTypes.contains("ApplicableOccurrence") ) {
            stepLine = stepLine.concat("*,"); // derived attribute
        } else {
            if(this.ApplicableOccurrence != null) {
                stepLine = stepLine.concat(((RootInterface) this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
            }else
                stepLine = stepLine.concat("$,");
        }
        if( redefinedDerivedAttributeTypes.contains("HasPropertySets") ) {
            stepLine = stepLine.concat("*,"); // derived attribute
        } else {
            if(this.HasPropertySets != null) {
                // For the SET the element type's class is checked, not SET itself.
                stepLine = stepLine.concat(((RootInterface) this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
            }else
                stepLine = stepLine.concat("$,");
        }
        if( redefinedDerivedAttributeTypes.contains("RepresentationMaps") ) {
            stepLine = stepLine.concat("*,"); // derived attribute
        } else {
            if(this.RepresentationMaps != null) {
                stepLine = stepLine.concat(((RootInterface) this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
            }else
                stepLine = stepLine.concat("$,");
        }
        if( redefinedDerivedAttributeTypes.contains("Tag") ) {
            stepLine = stepLine.concat("*,"); // derived attribute
        } else {
            if(this.Tag != null) {
                stepLine = stepLine.concat(((RootInterface) this.Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
            }else
                stepLine = stepLine.concat("$,");
        }
        // The last attribute closes the line with ");" instead of ",".
        if( redefinedDerivedAttributeTypes.contains("ElementType") ) {
            stepLine = stepLine.concat("*);"); // derived attribute
        } else {
            if(this.ElementType != null) {
                stepLine = stepLine.concat(((RootInterface) this.ElementType).getStepParameter(IfcLabel.class.isInterface()) + ");");
            }else
                stepLine = stepLine.concat("$);");
        }

        return stepLine;
    }
    
    @Override
    public String getStepParameter(boolean isSelectType) {
        // References from other lines use only the number, e.g. "#12".
        return "#" + this.stepLineNumber;
    }

    @Override
    public int getStepLineNumber() {
        return this.stepLineNumber;
    }

    @Override
    void setStepLineNumber(int n) {
        this.stepLineNumber = n;
    }

    /**
     * Returns a report about the demanded attributes and whether they are set.
     */
    @Override
    AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport report = new AttributeCheckReport();
        // GlobalId is the only attribute this report demands, so every other attribute may be null
        // without being reported.
        report.addDemandedAttribute("GlobalId", this.GlobalId != null );
        
        return report;
    }

    @Override
    void setStepParameter(ArrayList<CloneableObject> attributes) {
        // The list reference is kept as given, so later changes by the caller show through
        // getStepParameter.
        this.attributes = attributes;
    }

    @Override
    ArrayList<CloneableObject> getStepParameter() {
        return this.attributes;
    }

    // ################## OBJECT CHANGE LISTENER PATTERN START ####################
    
    /**
     * Set of change listeners that are notified if any value of this object is changed. 
     */
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * Add the specified object change listener to the receiver,
     * if it has not been added already.
     *
     * @param listener the object change listener
     */
    @Override
    public void addObjectChangeListener(ObjectChangeListener listener) {
        if(listeners == null) {
            // The capacity is 1 and the load factor is 1 to keep the set small, because few
            // objects have listeners.
            listeners = new HashSet<ObjectChangeListener>(1,1);
        }
        listeners.add(listener);
    }

    /**
     * Remove the specified object change listener from the receiver,
     * if it has been added already.
     *
     * @param listener the object change listener
     */
    @Override
    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if(listeners == null) {
            return;
        }
        listeners.remove(listener);
        // An empty set is dropped so that fireChangeEvent returns early. addObjectChangeListener
        // recreates the set when needed.
        if(listeners.size() == 0) {
            listeners = null;
        }
    }

    /**
     * Remove all change listeners from the receiver.
     */
    @Override
    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    /**
     * Notify all ObjectChangeListener's that this object has been changed. 
     */
    @Override
    protected void fireChangeEvent() {
        if(listeners == null) {
            return;
        }
        // A listener must not add or remove listeners inside ifcModelObjectChange, because
        // changing the HashSet during this loop throws ConcurrentModificationException.
        for(ObjectChangeListener l : listeners) {
            l.ifcModelObjectChange(this);
        }
    }

    // ################## OBJECT CHANGE LISTENER PATTERN END ####################
    
    /**
     * Returns the step line number followed by the simple class name.
     */
    @Override
    public String toString() {
        // This uses the runtime subclass name, e.g. "#12 " followed by that name, while
        // getClassName always returns this abstract type's name.
        return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    /**
     * Returns a string after the STEP like naming convention.
     */
    @Override
    public String getClassName() {
        return "IfcDistributionControlElementType";
    }
    
    
}
