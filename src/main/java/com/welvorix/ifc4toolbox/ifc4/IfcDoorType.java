/*
 * Models an IFC door type entity with thirteen STEP attributes: nine inherited ones and four
 * declared here (PredefinedType, OperationType, ParameterTakesPrecedence,
 * UserDefinedOperationType). Values come in through the full constructor, setParameters or
 * initialize, and each of these ends by calling registerInverses. registerInverses adds this
 * object to the DefinesType_Inverse set of every property set definition in HasPropertySets.
 * getStepLine writes the attributes back in the same fixed order as one numbered IFCDOORTYPE line,
 * using the number given by setStepLineNumber. The four local setters notify any registered
 * ObjectChangeListener, and clone and shallowCopy rebuild a fresh instance through setters.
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

@SuppressWarnings("serial")
public class IfcDoorType extends IfcBuildingElementType implements ClassInterface {
    /**
     * STEP type names of the 13 attributes in file order. Index i here matches get(i) in
     * initialize(ArrayList), the i-th class in getNonInverseAttributeClasses() and the i-th value written by getStepLine, so all four
     * must change together.
     */
    private final static String[] ATTRIBUTE_TYPES = new String[] { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcDoorTypeEnum", "IfcDoorTypeOperationEnum", "IfcBoolean", "IfcLabel" };
    /**
     * Raw attribute list stored by setStepParameter(ArrayList) and handed back by
     * getStepParameter(); initialize and getStepLine in this class do not read it.
     */
    private java.util.ArrayList<CloneableObject> attributeList;
    /**
     * Created lazily on the first addObjectChangeListener and reset to null when the last listener
     * is removed, so null always means no listeners; fireChangeEvent relies on that and returns
     * early.
     */
    private HashSet<ObjectChangeListener> listeners;
    /**
     * Set only through setStepLineNumber(int). It stays 0 until then, so getStepLine and getStepParameter would
     * emit "#0".
     */
    protected int stepLineNumber;
    /**
     * These four fields are positions 9 to 12 (zero-based) of ATTRIBUTE_TYPES, after the nine
     * inherited attributes.
     */
    protected IfcDoorTypeEnum PredefinedType;
    protected IfcDoorTypeOperationEnum OperationType;
    protected IfcBoolean ParameterTakesPrecedence;
    protected IfcLabel UserDefinedOperationType;

    /**
     * Leaves every attribute null and registers no inverses; clone and shallowCopy start from this
     * and fill values in through setters.
     */
    public IfcDoorType() {
        super();
        attributeList = null;
        listeners = null;
    }

    public IfcDoorType(IfcGloballyUniqueId GlobalId_p, IfcOwnerHistory OwnerHistory_p, IfcLabel Name_p, IfcText Description_p, IfcIdentifier ApplicableOccurrence_p, SET<IfcPropertySetDefinition> HasPropertySets_p, LIST<IfcRepresentationMap> RepresentationMaps_p, IfcLabel Tag_p, IfcLabel ElementType_p, IfcDoorTypeEnum PredefinedType_p, IfcDoorTypeOperationEnum OperationType_p, IfcBoolean ParameterTakesPrecedence_p, IfcLabel UserDefinedOperationType_p) {
        this();
        GlobalId = GlobalId_p;
        OwnerHistory = OwnerHistory_p;
        Name = Name_p;
        Description = Description_p;
        ApplicableOccurrence = ApplicableOccurrence_p;
        HasPropertySets = HasPropertySets_p;
        RepresentationMaps = RepresentationMaps_p;
        Tag = Tag_p;
        ElementType = ElementType_p;
        PredefinedType = PredefinedType_p;
        OperationType = OperationType_p;
        ParameterTakesPrecedence = ParameterTakesPrecedence_p;
        UserDefinedOperationType = UserDefinedOperationType_p;
        // Must run after HasPropertySets is assigned, because registerInverses reads that field to
        // find the property sets to link back to this object.
        registerInverses();
    }

    /**
     * Replaces all thirteen attributes at once without calling fireChangeEvent, unlike the single
     * setters. It then links this object into the DefinesType_Inverse of the new HasPropertySets
     * members, but does not unlink it from members of an earlier set.
     */
    public void setParameters(IfcGloballyUniqueId GlobalId_p, IfcOwnerHistory OwnerHistory_p, IfcLabel Name_p, IfcText Description_p, IfcIdentifier ApplicableOccurrence_p, SET<IfcPropertySetDefinition> HasPropertySets_p, LIST<IfcRepresentationMap> RepresentationMaps_p, IfcLabel Tag_p, IfcLabel ElementType_p, IfcDoorTypeEnum PredefinedType_p, IfcDoorTypeOperationEnum OperationType_p, IfcBoolean ParameterTakesPrecedence_p, IfcLabel UserDefinedOperationType_p) {
        GlobalId = GlobalId_p;
        OwnerHistory = OwnerHistory_p;
        Name = Name_p;
        Description = Description_p;
        ApplicableOccurrence = ApplicableOccurrence_p;
        HasPropertySets = HasPropertySets_p;
        RepresentationMaps = RepresentationMaps_p;
        Tag = Tag_p;
        ElementType = ElementType_p;
        PredefinedType = PredefinedType_p;
        OperationType = OperationType_p;
        ParameterTakesPrecedence = ParameterTakesPrecedence_p;
        UserDefinedOperationType = UserDefinedOperationType_p;
        registerInverses();
    }

    @Override
    final void initialize(java.util.ArrayList<CloneableObject> attrOriginArr_p) {
        GlobalId = (IfcGloballyUniqueId)attrOriginArr_p.get(0);
        OwnerHistory = (IfcOwnerHistory)attrOriginArr_p.get(1);
        Name = (IfcLabel)attrOriginArr_p.get(2);
        Description = (IfcText)attrOriginArr_p.get(3);
        ApplicableOccurrence = (IfcIdentifier)attrOriginArr_p.get(4);
        HasPropertySets = (SET<IfcPropertySetDefinition>)attrOriginArr_p.get(5);
        RepresentationMaps = (LIST<IfcRepresentationMap>)attrOriginArr_p.get(6);
        Tag = (IfcLabel)attrOriginArr_p.get(7);
        ElementType = (IfcLabel)attrOriginArr_p.get(8);
        PredefinedType = (IfcDoorTypeEnum)attrOriginArr_p.get(9);
        OperationType = (IfcDoorTypeOperationEnum)attrOriginArr_p.get(10);
        ParameterTakesPrecedence = (IfcBoolean)attrOriginArr_p.get(11);
        UserDefinedOperationType = (IfcLabel)attrOriginArr_p.get(12);
        registerInverses();
    }

    @Override
    final void destruct() {
        super.destruct();
        listeners = null;
    }

    /**
     * Does nothing when HasPropertySets is null. For each member it creates DefinesType_Inverse on
     * first need and then adds this object, so members must be non-null.
     */
    private void registerInverses() {
        java.util.Iterator<IfcPropertySetDefinition> it_p;
        IfcPropertySetDefinition inverseCls;
        if (HasPropertySets != null) {
            it_p = HasPropertySets.iterator();
            while (it_p.hasNext()) {
                inverseCls = it_p.next();
                if (inverseCls.DefinesType_Inverse == null) {
                    inverseCls.DefinesType_Inverse = new SET<IfcTypeObject>();
                }
                inverseCls.DefinesType_Inverse.add(this);
            }
        }
    }

    @Override
    final String[] getNonInverseAttributeTypes() {
        return ATTRIBUTE_TYPES;
    }

    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        // A new array is built on each call, parallel to ATTRIBUTE_TYPES; positions 5 and 6 hold
        // only the raw SET and LIST classes, while the element types survive only in the type-name
        // strings.
        return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcDoorTypeEnum.class, IfcDoorTypeOperationEnum.class, IfcBoolean.class, IfcLabel.class };
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // Returns a new empty set each time, so no attribute of this entity is ever written as "*"
        // by getStepLine.
        return new HashSet<String>();
    }

    public String getStepLine() {
        // Each attribute becomes "*" if it is redefined as derived, its own parameter text if set,
        // or "$" if null. With line number 42 and only PredefinedType DOOR and OperationType
        // REVOLVING set, the result is "#42=
        // IFCDOORTYPE($,$,$,$,$,$,$,$,$,.DOOR.,.REVOLVING.,$,$);".
        String line_p = "#" + stepLineNumber + "= ";
        line_p += "IFCDOORTYPE(";

        if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
            line_p += "*,";
        else if (GlobalId != null)
            line_p += GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
        else
            line_p += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
            line_p += "*,";
        else if (OwnerHistory != null)
            line_p += OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
        else
            line_p += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("Name"))
            line_p += "*,";
        else if (Name != null)
            line_p += Name.getStepParameter(IfcLabel.class.isInterface()) + ",";
        else
            line_p += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("Description"))
            line_p += "*,";
        else if (Description != null)
            line_p += Description.getStepParameter(IfcText.class.isInterface()) + ",";
        else
            line_p += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
            line_p += "*,";
        else if (ApplicableOccurrence != null)
            line_p += ApplicableOccurrence.getStepParameter(IfcIdentifier.class.isInterface()) + ",";
        else
            line_p += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
            line_p += "*,";
        else if (HasPropertySets != null)
            line_p += HasPropertySets.getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
        else
            line_p += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
            line_p += "*,";
        else if (RepresentationMaps != null)
            line_p += RepresentationMaps.getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
        else
            line_p += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("Tag"))
            line_p += "*,";
        else if (Tag != null)
            line_p += Tag.getStepParameter(IfcLabel.class.isInterface()) + ",";
        else
            line_p += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
            line_p += "*,";
        else if (ElementType != null)
            line_p += ElementType.getStepParameter(IfcLabel.class.isInterface()) + ",";
        else
            line_p += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
            line_p += "*,";
        else if (PredefinedType != null)
            line_p += PredefinedType.getStepParameter(IfcDoorTypeEnum.class.isInterface()) + ",";
        else
            line_p += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("OperationType"))
            line_p += "*,";
        else if (OperationType != null)
            line_p += OperationType.getStepParameter(IfcDoorTypeOperationEnum.class.isInterface()) + ",";
        else
            line_p += "$,";

        if (getRedefinedDerivedAttributeTypes().contains("ParameterTakesPrecedence"))
            line_p += "*,";
        else if (ParameterTakesPrecedence != null)
            line_p += ParameterTakesPrecedence.getStepParameter(IfcBoolean.class.isInterface()) + ",";
        else
            line_p += "$,";

        // The last attribute closes the record with ");" instead of a trailing comma, so a new
        // attribute must be inserted before this block and take a comma.
        if (getRedefinedDerivedAttributeTypes().contains("UserDefinedOperationType"))
            line_p += "*);";
        else if (UserDefinedOperationType != null)
            line_p += UserDefinedOperationType.getStepParameter(IfcLabel.class.isInterface()) + ");";
        else
            line_p += "$);";

        return line_p;
    }

    public String getStepParameter(boolean typedef_p) {
        // Inside another entity's line this object is always written as a reference to its own
        // line number, so the typedef flag is ignored.
        return "#" + stepLineNumber;
    }

    public int getStepLineNumber() {
        return stepLineNumber;
    }

    /**
     * Must be set before getStepLine, getStepParameter or toString are used, since each of them
     * prints this number.
     */
    final void setStepLineNumber(int stepLineNumber_p) {
        stepLineNumber = stepLineNumber_p;
    }

    public void setPredefinedType(IfcDoorTypeEnum PredefinedType_p) {
        // The event fires after the assignment, so listeners see the new value; null is accepted
        // and is later written as $.
        PredefinedType = PredefinedType_p;
        fireChangeEvent();
    }

    public IfcDoorTypeEnum getPredefinedType() {
        return PredefinedType;
    }

    public void setOperationType(IfcDoorTypeOperationEnum OperationType_p) {
        OperationType = OperationType_p;
        fireChangeEvent();
    }

    public IfcDoorTypeOperationEnum getOperationType() {
        return OperationType;
    }

    public void setParameterTakesPrecedence(IfcBoolean ParameterTakesPrecedence_p) {
        ParameterTakesPrecedence = ParameterTakesPrecedence_p;
        fireChangeEvent();
    }

    public IfcBoolean getParameterTakesPrecedence() {
        return ParameterTakesPrecedence;
    }

    public void setUserDefinedOperationType(IfcLabel UserDefinedOperationType_p) {
        UserDefinedOperationType = UserDefinedOperationType_p;
        fireChangeEvent();
    }

    public IfcLabel getUserDefinedOperationType() {
        return UserDefinedOperationType;
    }

    final AttributeCheckReport checkDemandedAttributes() {
        // Marks only GlobalId, PredefinedType and OperationType as demanded, each passing when its
        // field is non-null; the other ten attributes are not checked here.
        final AttributeCheckReport rep = new AttributeCheckReport();
        rep.addDemandedAttribute("GlobalId", (GlobalId != null));
        rep.addDemandedAttribute("PredefinedType", (PredefinedType != null));
        rep.addDemandedAttribute("OperationType", (OperationType != null));
        return rep;
    }

    @Override
    final void setStepParameter(java.util.ArrayList<CloneableObject> attrOriginArr_p) {
        // Keeps the caller's list by reference, so later changes to that list show through
        // getStepParameter().
        attributeList = attrOriginArr_p;
    }

    @Override
    final java.util.ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
    }

    public void addObjectChangeListener(ObjectChangeListener listener_p) {
        // Adding a listener that is already present has no effect because the store is a HashSet;
        // the initial capacity of 1 with load factor 1 fits the common single-listener case.
        if (listeners == null)
            listeners = new HashSet<ObjectChangeListener>(1, 1);
        listeners.add(listener_p);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener_p) {
        if (listeners == null)
            return;
        listeners.remove(listener_p);
        // Dropping the empty set keeps the rule that null means no listeners.
        if (listeners.size() == 0)
            listeners = null;
    }

    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    /**
     * Iterates the live set, so a listener that adds or removes listeners inside
     * ifcModelObjectChange makes the HashSet iterator throw ConcurrentModificationException.
     */
    protected void fireChangeEvent() {
        if (listeners == null)
            return;
        java.util.Iterator<ObjectChangeListener> it = listeners.iterator();
        while (it.hasNext()) {
            ObjectChangeListener listener = it.next();
            listener.ifcModelObjectChange(this);
        }
    }

    public Object clone() {
        // Each non-null attribute is copied by its own clone() and set through its setter.
        // Listeners and stepLineNumber are not copied, so the copy starts at line number 0. The
        // local setters fire on the copy, which has no listeners yet.
        IfcDoorType clone = new IfcDoorType();
        if (GlobalId != null)
            clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
        if (OwnerHistory != null)
            clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
        if (Name != null)
            clone.setName((IfcLabel)Name.clone());
        if (Description != null)
            clone.setDescription((IfcText)Description.clone());
        if (ApplicableOccurrence != null)
            clone.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
        if (HasPropertySets != null)
            clone.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
        if (RepresentationMaps != null)
            clone.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
        if (Tag != null)
            clone.setTag((IfcLabel)Tag.clone());
        if (ElementType != null)
            clone.setElementType((IfcLabel)ElementType.clone());
        if (PredefinedType != null)
            clone.setPredefinedType((IfcDoorTypeEnum)PredefinedType.clone());
        if (OperationType != null)
            clone.setOperationType((IfcDoorTypeOperationEnum)OperationType.clone());
        if (ParameterTakesPrecedence != null)
            clone.setParameterTakesPrecedence((IfcBoolean)ParameterTakesPrecedence.clone());
        if (UserDefinedOperationType != null)
            clone.setUserDefinedOperationType((IfcLabel)UserDefinedOperationType.clone());
        return clone;
    }

    public Object shallowCopy() {
        // The copy shares the very same attribute objects, so mutating one of them, such as the
        // HasPropertySets set, changes both instances; the copy's line number starts at 0.
        IfcDoorType copy = new IfcDoorType();
        if (GlobalId != null)
            copy.setGlobalId(GlobalId);
        if (OwnerHistory != null)
            copy.setOwnerHistory(OwnerHistory);
        if (Name != null)
            copy.setName(Name);
        if (Description != null)
            copy.setDescription(Description);
        if (ApplicableOccurrence != null)
            copy.setApplicableOccurrence(ApplicableOccurrence);
        if (HasPropertySets != null)
            copy.setHasPropertySets(HasPropertySets);
        if (RepresentationMaps != null)
            copy.setRepresentationMaps(RepresentationMaps);
        if (Tag != null)
            copy.setTag(Tag);
        if (ElementType != null)
            copy.setElementType(ElementType);
        if (PredefinedType != null)
            copy.setPredefinedType(PredefinedType);
        if (OperationType != null)
            copy.setOperationType(OperationType);
        if (ParameterTakesPrecedence != null)
            copy.setParameterTakesPrecedence(ParameterTakesPrecedence);
        if (UserDefinedOperationType != null)
            copy.setUserDefinedOperationType(UserDefinedOperationType);
        return copy;
    }

    public String toString() {
        // Uses the runtime class name, so a subclass prints its own name, for example "#42
        // IfcDoorType".
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }

    public String getClassName() {
        // A fixed string, so a subclass still reports IfcDoorType here unless it overrides this
        // method.
        return "IfcDoorType";
    }

}
