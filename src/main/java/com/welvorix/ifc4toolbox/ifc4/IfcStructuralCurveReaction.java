package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcStructuralCurveReaction extends IfcStructuralReaction implements ClassInterface {

    
    /**
     * These are type names, not attribute names, one per attribute in position order. "IfcLabel"
     * appears twice, for Name and ObjectType. The trailing comma adds no element, so the array has
     * ten entries, matching getNonInverseAttributeClasses and the indices in initialize.
     */
    private static final String[] ATTRIBUTE_NAMES = new String[] {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel",
        "IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcStructuralLoad","IfcGlobalOrLocalEnum",
        "IfcStructuralCurveActivityTypeEnum",};
    private ArrayList<CloneableObject> attributeList = null;
    
   
    private HashSet<ObjectChangeListener> changeListeners = null;

    protected int stepLineNumber;

    
    protected IfcStructuralCurveActivityTypeEnum PredefinedType;
    

     /**
     * Create new object with empty attributes
     */
    public IfcStructuralCurveReaction() {
        
    }
    
    /**
    * Creates instance of <code>IfcStructuralCurveReaction</code> class. Each attribute is released by the <tt>getXXX()</tt> method
    * and each can be set by a method <tt>setXXX()</tt>
    * @param GlobalId {@link IfcGloballyUniqueId} - Mandatory. Value is released by <code>getGlobalId()</code>.
    * @param OwnerHistory {@link IfcOwnerHistory} - Optional. Value is released by <code>getOwnerHistory()</code>.
    * @param Name {@link IfcLabel} - Optional. Value is released by <code>getName()</code>.
    * @param Description {@link IfcText} - Optional. Value is released by <code>getDescription()</code>.
    * @param ObjectType {@link IfcLabel} - Optional. Value is released by <code>getObjectType()</code>.
    * @param ObjectPlacement {@link IfcObjectPlacement} - Optional. Value is released by <code>getObjectPlacement()</code>.
    * @param Representation {@link IfcProductRepresentation} - Optional. Value is released by <code>getRepresentation()</code>.
    * @param AppliedLoad {@link IfcStructuralLoad} - Mandatory. Value is released by <code>getAppliedLoad()</code>.
    * @param GlobalOrLocal {@link IfcGlobalOrLocalEnum} - Mandatory. Value is released by <code>getGlobalOrLocal()</code>.
    * @param PredefinedType {@link IfcStructuralCurveActivityTypeEnum} - Mandatory.
    * Value is released by <code>getPredefinedType()</code>.
    */
    public IfcStructuralCurveReaction(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, 
            IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation,
            IfcStructuralLoad AppliedLoad, IfcGlobalOrLocalEnum GlobalOrLocal, IfcStructuralCurveActivityTypeEnum PredefinedType) {
        
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.AppliedLoad = AppliedLoad;
        this.GlobalOrLocal = GlobalOrLocal;
        this.PredefinedType = PredefinedType;
        // Fields are written directly, so no change event is fired during construction.
        addInverseReferences();
    }
    
    /**
     * Sets all IFC properties at once
     *
     * @param GlobalId {@link IfcGloballyUniqueId} - Mandatory. Value is released by <code>getGlobalId()</code>.
     * @param OwnerHistory {@link IfcOwnerHistory} - Optional. Value is released by <code>getOwnerHistory()</code>.
     * @param Name {@link IfcLabel} - Optional. Value is released by <code>getName()</code>.
     * @param Description {@link IfcText} - Optional. Value is released by <code>getDescription()</code>.
     * @param ObjectType {@link IfcLabel} - Optional. Value is released by <code>getObjectType()</code>.
     * @param ObjectPlacement {@link IfcObjectPlacement} - Optional. Value is released by <code>getObjectPlacement()</code>.
     * @param Representation {@link IfcProductRepresentation} - Optional. Value is released by <code>getRepresentation()</code>.
     * @param AppliedLoad {@link IfcStructuralLoad} - Mandatory. Value is released by <code>getAppliedLoad()</code>.
     * @param GlobalOrLocal {@link IfcGlobalOrLocalEnum} - Mandatory. Value is released by <code>getGlobalOrLocal()</code>.
     * @param PredefinedType {@link IfcStructuralCurveActivityTypeEnum} - Mandatory.
     * Value is released by <code>getPredefinedType()</code>.
    */
    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, 
            IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement,IfcProductRepresentation Representation,
            IfcStructuralLoad AppliedLoad, IfcGlobalOrLocalEnum GlobalOrLocal, IfcStructuralCurveActivityTypeEnum PredefinedType) {
        
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.AppliedLoad = AppliedLoad;
        this.GlobalOrLocal = GlobalOrLocal;
        this.PredefinedType = PredefinedType;
        // Like the constructor, this assigns fields directly and fires no change event, unlike
        // setPredefinedType.
        addInverseReferences();
    }
    

    @Override
    final void initialize(final ArrayList<CloneableObject> attributeValues) {
        // Positions 0 to 9 follow the STEP attribute order. A list with fewer than ten entries
        // throws IndexOutOfBoundsException, and an entry of the wrong type throws
        // ClassCastException. Null entries are accepted and leave the attribute unset.
        GlobalId = (IfcGloballyUniqueId)(attributeValues.get(0));
        OwnerHistory = (IfcOwnerHistory)(attributeValues.get(1));
        Name = (IfcLabel)(attributeValues.get(2));
        Description = (IfcText)(attributeValues.get(3));
        ObjectType = (IfcLabel)(attributeValues.get(4));
        ObjectPlacement = (IfcObjectPlacement)(attributeValues.get(5));
        Representation = (IfcProductRepresentation)(attributeValues.get(6));
        AppliedLoad = (IfcStructuralLoad)(attributeValues.get(7));
        GlobalOrLocal = (IfcGlobalOrLocalEnum)(attributeValues.get(8));
        PredefinedType = (IfcStructuralCurveActivityTypeEnum)(attributeValues.get(9));
        // Runs after every field is assigned because it reads ObjectPlacement and Representation.
        addInverseReferences();
    }

    @Override
    final void destruct() {
        super.destruct();
        // Listeners are dropped after the superclass state is reset. This field is private to this
        // class, so super.destruct() cannot clear it.
        changeListeners = null;
    }

    /**
     * Registers this object in the inverse sets of its placement and representation, creating each
     * set on first use. It only adds entries.
     */
    private void addInverseReferences() {
        if (ObjectPlacement != null) {
            if (ObjectPlacement.PlacesObject_Inverse == null) {
                ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
            }
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }
        // Only an IfcProductDefinitionShape carries the ShapeOfProduct back reference; other
        // representation types are left untouched.
        if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
            if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
                ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
            }
            ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
        }
    }
    

    @Override
    final String[] getNonInverseAttributeTypes() {
        return ATTRIBUTE_NAMES;
    }
    
    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        return new Class<?>[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,
            IfcObjectPlacement.class,IfcProductRepresentation.class,IfcStructuralLoad.class,IfcGlobalOrLocalEnum.class,
            IfcStructuralCurveActivityTypeEnum.class};
    }

    /**
     * The set is always empty, so no attribute of this entity is ever written as "*". getStepLine
     * builds a new set for each of its ten lookups.
     */
    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        final HashSet<String> types = new HashSet<>();
        return types;
    }

    @Override
    public String getStepLine() {
        // Null attributes become "$". Each value is followed by a comma except the last, which
        // closes with ");". With every attribute null and stepLineNumber 12 the result is "#12=
        // IFCSTRUCTURALCURVEREACTION($,$,$,$,$,$,$,$,$,$);".
        String sb = "#" + stepLineNumber + "= ";
        sb = sb.concat("IFCSTRUCTURALCURVEREACTION(");
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
            sb = sb.concat("*,");
        }
        else {
        if (GlobalId != null) {
            // The flag passed is whether the declared attribute type is an interface, which tells
            // the value whether to write itself as a typed parameter.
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
        if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
            sb = sb.concat("*,");
        }
        else {
        if (Representation != null) {
            sb = sb.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
        } else {
            sb = sb.concat("$,");
        }
        }
        if (getRedefinedDerivedAttributeTypes().contains("AppliedLoad")) {
            sb = sb.concat("*,");
        }
        else {
        if (AppliedLoad != null) {
            sb = sb.concat(((RootInterface)AppliedLoad).getStepParameter(IfcStructuralLoad.class.isInterface()) + ",");
        } else {
            sb = sb.concat("$,");
        }
        }
        if (getRedefinedDerivedAttributeTypes().contains("GlobalOrLocal")) {
            sb = sb.concat("*,");
        }
        else {
        if (GlobalOrLocal != null) {
            sb = sb.concat(((RootInterface)GlobalOrLocal).getStepParameter(IfcGlobalOrLocalEnum.class.isInterface()) + ",");
        } else {
            sb = sb.concat("$,");
        }
        }
        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
            sb = sb.concat("*);");
        }
        else {
        if (PredefinedType != null) {
            sb = sb.concat(((RootInterface)PredefinedType).getStepParameter(IfcStructuralCurveActivityTypeEnum.class.isInterface()) + ");");
        } else {
            sb = sb.concat("$);");
        }
        }
        return sb;
    }

    @Override
    public String getStepParameter(boolean typedParameter) {
        // Other lines refer to this object only by its number, so setStepLineNumber must run
        // before referencing lines are written. Until then the number is 0 and renders as "#0".
        return "#" + stepLineNumber;
    }

    @Override
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    @Override
    final void setStepLineNumber(final int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }

    
    /**
    * Sets value for PredefinedType
    * @param PredefinedType {@link IfcStructuralCurveActivityTypeEnum} - Mandatory.
    */
    public void setPredefinedType(final IfcStructuralCurveActivityTypeEnum PredefinedType) {
        // Fires a change event, unlike setParameters and the constructor.
        this.PredefinedType = PredefinedType;
        fireChangeEvent();
    }

    
    /**
     * Returns value of PredefinedType
     *
     * @return {@link IfcStructuralCurveActivityTypeEnum} - Mandatory.
    */
    public IfcStructuralCurveActivityTypeEnum getPredefinedType() {
        return PredefinedType;
    }
   

    /**
     * Only the four mandatory attributes are reported, and only as present or null; their values
     * are not otherwise checked.
     */
    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        final AttributeCheckReport report = new AttributeCheckReport();
        report.addDemandedAttribute("GlobalId", (GlobalId != null));
        report.addDemandedAttribute("AppliedLoad", (AppliedLoad != null));
        report.addDemandedAttribute("GlobalOrLocal", (GlobalOrLocal != null));
        report.addDemandedAttribute("PredefinedType", (PredefinedType != null));

        return report;
    }

    @Override
    final void setStepParameter(final ArrayList<CloneableObject> attributeList) {
        // The list is stored as given, not copied, so getStepParameter returns the same instance.
        this.attributeList = attributeList;
    }

    @Override
    final ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
    }

    @Override
    public void addObjectChangeListener(final ObjectChangeListener l) {
        if (changeListeners == null) {
            // Capacity 1 with load factor 1.0 sizes the set for a single listener; it grows when a
            // second one is added.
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
        // Dropping the empty set returns the object to its no-listener state, so fireChangeEvent
        // exits at its null check.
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
        // Notification order follows the HashSet and is unspecified. A listener must not add or
        // remove listeners on this object while being notified, because the HashSet iterator is
        // fail-fast and throws ConcurrentModificationException.
        for (final ObjectChangeListener l : changeListeners) {
            l.ifcModelObjectChange(this);
        }
    }

    @Override
    public Object clone() {
        // The copy gets a clone of each non-null attribute, no listeners and step line number 0.
        // setPredefinedType fires a change event on the new object, but it has no listeners yet,
        // so nothing is notified.
        final IfcStructuralCurveReaction obj = new IfcStructuralCurveReaction();
        if (GlobalId != null) {
            obj.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
        }
        if (OwnerHistory != null) {
            obj.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
        }
        if (Name != null) {
            obj.setName((IfcLabel)Name.clone());
        }
        if (Description != null) {
            obj.setDescription((IfcText)Description.clone());
        }
        if (ObjectType != null) {
            obj.setObjectType((IfcLabel)ObjectType.clone());
        }
        if (ObjectPlacement != null) {
            obj.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
        }
        if (Representation != null) {
            obj.setRepresentation((IfcProductRepresentation)Representation.clone());
        }
        if (AppliedLoad != null) {
            obj.setAppliedLoad((IfcStructuralLoad)AppliedLoad.clone());
        }
        if (GlobalOrLocal != null) {
            obj.setGlobalOrLocal((IfcGlobalOrLocalEnum)GlobalOrLocal.clone());
        }
        if (PredefinedType != null) {
            obj.setPredefinedType((IfcStructuralCurveActivityTypeEnum)PredefinedType.clone());
        }
        return obj;
    }

    @Override
    public Object shallowCopy() {
        // The copy shares the same attribute objects, so a change to one of them is visible
        // through both.
        final IfcStructuralCurveReaction shallowCopy = new IfcStructuralCurveReaction();
        if (GlobalId != null) {
            shallowCopy.setGlobalId(GlobalId);
        }
        if (OwnerHistory != null) {
            shallowCopy.setOwnerHistory(OwnerHistory);
        }
        if (Name != null) {
            shallowCopy.setName(Name);
        }
        if (Description != null) {
            shallowCopy.setDescription(Description);
        }
        if (ObjectType != null) {
            shallowCopy.setObjectType(ObjectType);
        }
        if (ObjectPlacement != null) {
            shallowCopy.setObjectPlacement(ObjectPlacement);
        }
        if (Representation != null) {
            shallowCopy.setRepresentation(Representation);
        }
        if (AppliedLoad != null) {
            shallowCopy.setAppliedLoad(AppliedLoad);
        }
        if (GlobalOrLocal != null) {
            shallowCopy.setGlobalOrLocal(GlobalOrLocal);
        }
        if (PredefinedType != null) {
            shallowCopy.setPredefinedType(PredefinedType);
        }
        return shallowCopy;
    }

    @Override
    public String toString() {
        // Uses the runtime simple class name, while getClassName returns a fixed entity name.
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }

    @Override
    public String getClassName() {
        return "IfcStructuralCurveReaction";
    }
}
