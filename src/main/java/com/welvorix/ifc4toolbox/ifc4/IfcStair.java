/*
 * Models one stair element that can be built directly, filled from a parsed attribute list,
 * written out as a single STEP line and copied. The constructor, setParameters and initialize all
 * set the nine attributes and then call linkInverses, which adds this stair to the back-reference
 * sets of its placement and shape representation. getStepLine reads the same fields, in the order
 * fixed by attributeNames, to produce text such as "#42= IFCSTAIR(...);". The change listeners
 * live in a set that is created when the first listener is added and set back to null when it
 * empties.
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
 * Eight of the nine attributes are fields inherited from the superclass; only PredefinedType and
 * the step line number are declared here.
 */
public class IfcStair extends IfcBuildingElement implements ClassInterface
{
    /**
     * Order matches the indices read in initialize(ArrayList), the class array from getNonInverseAttributeClasses() and the field order
     * written by getStepLine; change all four together.
     */
    private static final String[] attributeNames = { "IfcGloballyUniqueId",
            "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel",
            "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier",
            "IfcStairTypeEnum" };

    /**
     * Holds only what setStepParameter stores and getStepParameter returns; it stays null until
     * setStepParameter is called.
     */
    private ArrayList<CloneableObject> attributes = null;
    /**
     * Null whenever no listener is registered, so fireChangeEvent can return early without
     * allocating a set.
     */
    private HashSet<ObjectChangeListener> listeners = null;

    // Object fields
    protected int stepLineNumber;
    /**
     * The ninth and last STEP attribute, closing the parameter list with ");".
     */
    protected IfcStairTypeEnum PredefinedType;

    // Zero argument constructor
    public IfcStair()
    {
    }

    // Complete constructor
    public IfcStair(final IfcGloballyUniqueId GlobalId,
            final IfcOwnerHistory OwnerHistory, final IfcLabel Name,
            final IfcText Description, final IfcLabel ObjectType,
            final IfcObjectPlacement ObjectPlacement,
            final IfcProductRepresentation Representation,
            final IfcIdentifier Tag, final IfcStairTypeEnum PredefinedType)
    {
        // The fields are assigned directly rather than through setters, so no change event fires
        // while the object is being built.
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.Tag = Tag;
        this.PredefinedType = PredefinedType;
        linkInverses();
    }

    // Expanded complete setParameters() function
    public void setParameters(final IfcGloballyUniqueId GlobalId,
            final IfcOwnerHistory OwnerHistory, final IfcLabel Name,
            final IfcText Description, final IfcLabel ObjectType,
            final IfcObjectPlacement ObjectPlacement,
            final IfcProductRepresentation Representation,
            final IfcIdentifier Tag, final IfcStairTypeEnum PredefinedType)
    {
        // Like the constructor, this replaces all nine attributes without notifying listeners,
        // then links the new placement and representation back to this stair.
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.Tag = Tag;
        this.PredefinedType = PredefinedType;
        linkInverses();
    }

    /**
     * Needs a list of at least nine entries in attributeNames order; a shorter list throws
     * IndexOutOfBoundsException and a wrongly typed entry throws ClassCastException, while null
     * entries pass the casts and leave that attribute unset.
     */
    final void initialize(final ArrayList<CloneableObject> attributes)
    {
        GlobalId = (IfcGloballyUniqueId) attributes.get(0);
        OwnerHistory = (IfcOwnerHistory) attributes.get(1);
        Name = (IfcLabel) attributes.get(2);
        Description = (IfcText) attributes.get(3);
        ObjectType = (IfcLabel) attributes.get(4);
        ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
        Representation = (IfcProductRepresentation) attributes.get(6);
        Tag = (IfcIdentifier) attributes.get(7);
        PredefinedType = (IfcStairTypeEnum) attributes.get(8);
        linkInverses();
    }

    final void destruct()
    {
        super.destruct();
        // Listeners are dropped after super.destruct(), so none is notified of later changes until added
        // again.
        listeners = null;
    }

    /**
     * The back-reference sets are created lazily on the referenced objects, so the first stair
     * that uses a placement also creates that placement's PlacesObject_Inverse.
     */
    private void linkInverses()
    {
        // IFCSTAIR.ObjectPlacement
        if (ObjectPlacement != null)
        {
            if (ObjectPlacement.PlacesObject_Inverse == null)
                ObjectPlacement.PlacesObject_Inverse = new SET();
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }

        // IFCSTAIR.Representation
        if (Representation != null
                && Representation instanceof IfcProductDefinitionShape)
        {
            // Representations of any other subtype get no back-reference, because only
            // IfcProductDefinitionShape has ShapeOfProduct_Inverse.
            if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null)
                ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET();
            ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
        }
    }

    /**
     * Returns the shared static array itself, so writing into the result changes it for every
     * IfcStair.
     */
    final String[] getNonInverseAttributeTypes()
    {
        return attributeNames;
    }

    /**
     * Builds a new array on each call, in the same order as attributeNames.
     */
    final Class<?>[] getNonInverseAttributeClasses()
    {
        return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class,
                IfcLabel.class, IfcText.class, IfcLabel.class,
                IfcObjectPlacement.class, IfcProductRepresentation.class,
                IfcIdentifier.class, IfcStairTypeEnum.class };
    }

    /**
     * Always returns a new empty set, so none of the "*" branches in getStepLine is taken for this
     * class.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();

        return redefinedDerivedAttributeTypes;
    }

    public String getStepLine()
    {
        // With stepLineNumber 42, GlobalId set and every other attribute null, the result is "#42=
        // IFCSTAIR(g,$,$,$,$,$,$,$,$);", where g is GlobalId's own step parameter. Each non-null
        // attribute is passed a flag saying whether its declared type is an interface.
        String stepLine = "#" + stepLineNumber + "= ";

        // Initially we set the "stepLine" string to the class type of the object.
        // E.g. #21021= IFCCARTESIANPOINT(
        stepLine = stepLine.concat("IFCSTAIR(");

        // We now append the values of the attributes of this object:
        // "*" for a redefined derived attribute, "$" for an unset one,
        // otherwise the attribute's STEP parameter.
        String value = stepLine;

        // IfcGloballyUniqueId (Class)
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
            value = value.concat("*,");
        else if (GlobalId != null)
            value = value.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
        else
            value = value.concat("$,");

        // IfcOwnerHistory (Class)
        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
            value = value.concat("*,");
        else if (OwnerHistory != null)
            value = value.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
        else
            value = value.concat("$,");

        // IfcLabel (Class)
        if (getRedefinedDerivedAttributeTypes().contains("Name"))
            value = value.concat("*,");
        else if (Name != null)
            value = value.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
        else
            value = value.concat("$,");

        // IfcText (Class)
        if (getRedefinedDerivedAttributeTypes().contains("Description"))
            value = value.concat("*,");
        else if (Description != null)
            value = value.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
        else
            value = value.concat("$,");

        // IfcLabel (Class)
        if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
            value = value.concat("*,");
        else if (ObjectType != null)
            value = value.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
        else
            value = value.concat("$,");

        // IfcObjectPlacement (Class)
        if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
            value = value.concat("*,");
        else if (ObjectPlacement != null)
            value = value.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
        else
            value = value.concat("$,");

        // IfcProductRepresentation (Class)
        if (getRedefinedDerivedAttributeTypes().contains("Representation"))
            value = value.concat("*,");
        else if (Representation != null)
            value = value.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
        else
            value = value.concat("$,");

        // IfcIdentifier (Class)
        if (getRedefinedDerivedAttributeTypes().contains("Tag"))
            value = value.concat("*,");
        else if (Tag != null)
            value = value.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
        else
            value = value.concat("$,");

        // IfcStairTypeEnum
        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
            value = value.concat("*);");
        else if (PredefinedType != null)
            value = value.concat(((RootInterface) PredefinedType).getStepParameter(IfcStairTypeEnum.class.isInterface()) + ");");
        else
            value = value.concat("$);");

        // Finally we return the stepLine String containing the completed STEP format line.
        return value;
    }

    /**
     * typedParameter is ignored; other lines refer to this entity only as #number, e.g. #42.
     */
    public String getStepParameter(final boolean typedParameter)
    {
        // This function returns #STEPLINENUMBER as a parameter in another step line.
        return "#" + stepLineNumber;
    }

    /**
     * Defaults to 0 until setStepLineNumber is called, so an unnumbered stair writes itself as
     * "#0".
     */
    public int getStepLineNumber()
    {
        return stepLineNumber;
    }

    /**
     * The number set here is what getStepLine, getStepParameter and toString write after "#", so
     * it has to be assigned before the model is written out.
     */
    final void setStepLineNumber(final int number)
    {
        stepLineNumber = number;
    }

    // Getters and Setters
    public void setPredefinedType(final IfcStairTypeEnum PredefinedType)
    {
        // This setter notifies listeners after the field has changed; listeners that read the
        // stair during the callback see the new value.
        this.PredefinedType = PredefinedType;
        fireChangeEvent();
    }

    public IfcStairTypeEnum getPredefinedType()
    {
        return PredefinedType;
    }

    /**
     * Only GlobalId is treated as demanded, so a stair with every other attribute null still
     * passes this check.
     */
    final AttributeCheckReport checkDemandedAttributes()
    {
        // Checks the demanded values of attributes.
        AttributeCheckReport checkReport = new AttributeCheckReport();

        // IfcRoot.GlobalId
        checkReport.addDemandedAttribute("GlobalId", GlobalId != null);

        // The report carries one entry, whose flag is true when GlobalId is non-null.
        return checkReport;
    }

    final void setStepParameter(final ArrayList<CloneableObject> newAttributes)
    {
        // Stores the caller's list itself, so later changes to it show through getStepParameter().
        attributes = newAttributes;
    }

    /**
     * Returns the list reference last stored, or null if none was stored.
     */
    final ArrayList<CloneableObject> getStepParameter()
    {
        return attributes;
    }

    public void addObjectChangeListener(final ObjectChangeListener listener)
    {
        // The set starts with capacity 1 and load factor 1.0, which keeps it small because few
        // objects have more than one listener; adding the same listener twice leaves a single
        // entry.
        if (listeners == null)
            listeners = new HashSet<ObjectChangeListener>(1, 1.0f);

        listeners.add(listener);
    }

    public void removeObjectChangeListener(final ObjectChangeListener listener)
    {
        if (listeners == null)
            return;

        listeners.remove(listener);

        // Dropping the empty set keeps the rule that an empty listener collection is always
        // represented by null.
        if (listeners.size() == 0)
            listeners = null;
    }

    public void removeAllObjectChangeListeners()
    {
        // Detaches every listener at once; later changes notify nobody until a listener is added
        // again.
        listeners = null;
    }

    protected void fireChangeEvent()
    {
        if (listeners == null)
            return;

        // A HashSet gives no fixed order, so listeners are notified in no particular order.
        for (ObjectChangeListener listener : listeners)
        {
            listener.ifcModelObjectChange(this);
        }
    }

    /**
     * Each attribute is cloned and attached to the copy through its setter. Listeners and the step
     * line number are not copied, so the copy starts as "#0 IfcStair" with no listeners, and the
     * setPredefinedType call on it notifies no one.
     */
    public Object clone()
    {
        final IfcStair copyObject = new IfcStair();

        // Field clones
        if (GlobalId != null)
            copyObject.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
        if (OwnerHistory != null)
            copyObject.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
        if (Name != null)
            copyObject.setName((IfcLabel) Name.clone());
        if (Description != null)
            copyObject.setDescription((IfcText) Description.clone());
        if (ObjectType != null)
            copyObject.setObjectType((IfcLabel) ObjectType.clone());
        if (ObjectPlacement != null)
            copyObject.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
        if (Representation != null)
            copyObject.setRepresentation((IfcProductRepresentation) Representation.clone());
        if (Tag != null)
            copyObject.setTag((IfcIdentifier) Tag.clone());
        if (PredefinedType != null)
            copyObject.setPredefinedType((IfcStairTypeEnum) PredefinedType.clone());

        return copyObject;
    }

    /**
     * The copy shares the same attribute objects as this stair, so a change to a shared placement
     * or label is visible through both. Like clone, it copies neither listeners nor the step line
     * number.
     */
    public Object shallowCopy()
    {
        final IfcStair copyObject = new IfcStair();

        // Field copies
        if (GlobalId != null)
            copyObject.setGlobalId(GlobalId);
        if (OwnerHistory != null)
            copyObject.setOwnerHistory(OwnerHistory);
        if (Name != null)
            copyObject.setName(Name);
        if (Description != null)
            copyObject.setDescription(Description);
        if (ObjectType != null)
            copyObject.setObjectType(ObjectType);
        if (ObjectPlacement != null)
            copyObject.setObjectPlacement(ObjectPlacement);
        if (Representation != null)
            copyObject.setRepresentation(Representation);
        if (Tag != null)
            copyObject.setTag(Tag);
        if (PredefinedType != null)
            copyObject.setPredefinedType(PredefinedType);

        return copyObject;
    }

    public String toString()
    {
        // Uses the runtime class name, so a subclass prints its own name here, while getClassName
        // always returns "IfcStair".
        String string;

        // #STEP-LINE-NUMBER ClassName
        string = "#" + getStepLineNumber() + " " + getClass().getSimpleName();

        return string;
    }

    public String getClassName()
    {
        // A fixed literal, independent of the runtime class.
        return "IfcStair";
    }

}
