/*
 * Abstract base for structural items, holding the seven attributes shared by every subclass
 * (GlobalId through Representation) and turning them into one STEP line. Values arrive through the
 * constructor or through initialize from a positional list. Either way, addInverseReferences then
 * adds this object to the back-reference sets held by its placement and representation, so those
 * objects are changed as a side effect. Change listeners sit in a set that is created lazily and
 * set back to null whenever it is empty. Concrete subclasses supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcStructuralItem extends IfcProduct implements IfcStructuralActivityAssignmentSelect, ClassInterface {

    
    /**
     * Type names in attribute order, seven entries, since the trailing comma adds no element.
     * Index i here matches index i in initialize and getNonInverseAttributeClasses, so all three
     * must change together.
     */
    private static final String[] ATTRIBUTE_NAMES = new String[] {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel",
        "IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation",};
    private ArrayList<CloneableObject> attributeList = null;
    
   
    /**
     * Null whenever no listener is registered; addObjectChangeListener creates it and
     * removeObjectChangeListener sets it back to null once empty.
     */
    private HashSet<ObjectChangeListener> changeListeners = null;

    /**
     * Defaults to 0 until setStepLineNumber is called; getStepLine, getStepParameter and toString
     * all print it.
     */
    protected int stepLineNumber;

    /**
     * Nothing in this class fills this set. It stays null until set from outside, and destruct()
     * clears it again.
     */
    protected SET<IfcRelConnectsStructuralActivity> AssignedStructuralActivity_Inverse;
    

     /**
     * Create new object with empty attributes
     */
    public IfcStructuralItem() {
        
    }
    
    /**
    * Creates instance of <code>IfcStructuralItem</code> with the given attributes. Each attribute is released by the <tt>getXXX()</tt> method
    * and each can be set by a method <tt>setXXX()</tt>
    * @param GlobalId {@link IfcGloballyUniqueId} - Mandatory. Value is released by <code>getGlobalId()</code>.
    * @param OwnerHistory {@link IfcOwnerHistory} - Optional. Value is released by <code>getOwnerHistory()</code>.
    * @param Name {@link IfcLabel} - Optional. Value is released by <code>getName()</code>.
    * @param Description {@link IfcText} - Optional. Value is released by <code>getDescription()</code>.
    * @param ObjectType {@link IfcLabel} - Optional. Value is released by <code>getObjectType()</code>.
    * @param ObjectPlacement {@link IfcObjectPlacement} - Optional. Value is released by <code>getObjectPlacement()</code>.
    * @param Representation {@link IfcProductRepresentation} - Optional. Value is released by <code>getRepresentation()</code>.
    */
    public IfcStructuralItem(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, 
            IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation) {
        
        // The fields are assigned directly, not through setters, so no change event fires while
        // the object is being built.
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        // Must run after the assignments above, because it reads ObjectPlacement and
        // Representation to link back to this object.
        addInverseReferences();
    }
    

    @Override
    void initialize(final ArrayList<CloneableObject> attributeValues) {
        // attributeValues needs at least seven entries in ATTRIBUTE_NAMES order. A shorter list
        // throws IndexOutOfBoundsException, and an entry of the wrong type throws
        // ClassCastException. The method is not final, so subclasses with more attributes replace
        // it.
        GlobalId = (IfcGloballyUniqueId)(attributeValues.get(0));
        OwnerHistory = (IfcOwnerHistory)(attributeValues.get(1));
        Name = (IfcLabel)(attributeValues.get(2));
        Description = (IfcText)(attributeValues.get(3));
        ObjectType = (IfcLabel)(attributeValues.get(4));
        ObjectPlacement = (IfcObjectPlacement)(attributeValues.get(5));
        Representation = (IfcProductRepresentation)(attributeValues.get(6));
        addInverseReferences();
    }

    @Override
    void destruct() {
        // Superclass state is reset first; the listener set is private to this class, so it is
        // cleared here.
        super.destruct();
        changeListeners = null;
        AssignedStructuralActivity_Inverse = null;
    }

    /**
     * Each target's set is created on first use, then this object is added to it. A representation
     * gets the back-link only when it is an IfcProductDefinitionShape; any other representation
     * type is skipped.
     */
    private void addInverseReferences() {
        if (ObjectPlacement != null) {
            if (ObjectPlacement.PlacesObject_Inverse == null) {
                ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
            }
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }
        if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
            if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
                ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
            }
            ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
        }
    }
    

    @Override
    String[] getNonInverseAttributeTypes() {
        return ATTRIBUTE_NAMES;
    }
    
    @Override
    Class<?>[] getNonInverseAttributeClasses() {
        return new Class<?>[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,
            IfcObjectPlacement.class,IfcProductRepresentation.class,};
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // A new empty set on each call, so every contains check in getStepLine is false and each
        // attribute is written from its field.
        final HashSet<String> types = new HashSet<>();
        return types;
    }

    @Override
    public String getStepLine() {
        // Each attribute is written as "*" if it is listed as redefined, as its own step parameter
        // if set, or as "$" if null. Example: line number 12 with only GlobalId set gives "#12=
        // IFCSTRUCTURALITEM(<GlobalId parameter>,$,$,$,$,$,$);".
        String sb = "#" + stepLineNumber + "= ";
        sb = sb.concat("IFCSTRUCTURALITEM(");
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
            sb = sb.concat("*,");
        }
        else {
        if (GlobalId != null) {
            // The boolean passed is whether the declared attribute type is an interface; it
            // becomes the typedParameter argument of the referenced value.
            sb = sb.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
        } else {
            sb = sb.concat("$,");
        }
        }
        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
            sb = sb.concat("*,");
        }
        else {
        if (OwnerHistory != null) {
            sb = sb.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
        } else {
            sb = sb.concat("$,");
        }
        }
        if (getRedefinedDerivedAttributeTypes().contains("Name")) {
            sb = sb.concat("*,");
        }
        else {
        if (Name != null) {
            sb = sb.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
        } else {
            sb = sb.concat("$,");
        }
        }
        if (getRedefinedDerivedAttributeTypes().contains("Description")) {
            sb = sb.concat("*,");
        }
        else {
        if (Description != null) {
            sb = sb.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
        } else {
            sb = sb.concat("$,");
        }
        }
        if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
            sb = sb.concat("*,");
        }
        else {
        if (ObjectType != null) {
            sb = sb.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
        } else {
            sb = sb.concat("$,");
        }
        }
        if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
            sb = sb.concat("*,");
        }
        else {
        if (ObjectPlacement != null) {
            sb = sb.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
        } else {
            sb = sb.concat("$,");
        }
        }
        // The last attribute closes the list with ");" rather than a comma.
        if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
            sb = sb.concat("*);");
        }
        else {
        if (Representation != null) {
            sb = sb.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ");");
        } else {
            sb = sb.concat("$);");
        }
        }
        return sb;
    }

    @Override
    public String getStepParameter(boolean typedParameter) {
        // typedParameter is ignored; other entities refer to this one only by its line reference.
        return "#" + stepLineNumber;
    }

    @Override
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    @Override
    void setStepLineNumber(final int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }

    /**
     * Returns a new SET built from the stored one rather than the stored instance, or null if
     * nothing has been assigned.
     */
    public SET<IfcRelConnectsStructuralActivity> getAssignedStructuralActivity_Inverse() {
        if (AssignedStructuralActivity_Inverse != null) {
            return new SET<>(AssignedStructuralActivity_Inverse);
        }
        return null;
    }
   

    @Override
    AttributeCheckReport checkDemandedAttributes() {
        final AttributeCheckReport report = new AttributeCheckReport();
        // Only GlobalId is checked at this level; subclasses with more required attributes report
        // them in their own override.
        report.addDemandedAttribute("GlobalId", (GlobalId != null));

        return report;
    }

    @Override
    void setStepParameter(final ArrayList<CloneableObject> attributeList) {
        // The list is stored as given, so getStepParameter returns the same instance.
        this.attributeList = attributeList;
    }

    @Override
    ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
    }

    @Override
    public void addObjectChangeListener(final ObjectChangeListener l) {
        if (changeListeners == null) {
            // Initial capacity 1 with load factor 1.0 keeps the set minimal for the common case of
            // a single listener.
            changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
        }
        changeListeners.add(l);
    }

    @Override
    public void removeObjectChangeListener(final ObjectChangeListener l) {
        if (changeListeners == null) {
            return;
        }
        changeListeners.remove(l);
        // Going back to null lets fireChangeEvent return at once when nobody is listening.
        if (changeListeners.size() == 0) {
            changeListeners = null;
        }
    }

    @Override
    public void removeAllObjectChangeListeners() {
        changeListeners = null;
    }

    @Override
    protected void fireChangeEvent() {
        if (changeListeners == null) {
            return;
        }
        // The loop iterates the live set, so a listener must not add or remove listeners on this
        // object during its callback. The HashSet iterator would then throw
        // ConcurrentModificationException.
        for (final ObjectChangeListener l : changeListeners) {
            l.ifcModelObjectChange(this);
        }
    }

    /**
     * Left to each concrete subclass, which knows its full attribute list.
     */
    @Override
    public abstract Object clone();

    @Override
    public abstract Object shallowCopy();

    @Override
    public String toString() {
        // For example, "#12 IfcStructuralCurveReaction" for a subclass instance, since
        // getSimpleName reports the runtime class.
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }

    @Override
    public String getClassName() {
        return "IfcStructuralItem";
    }
}
