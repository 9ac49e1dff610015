/*
 * Models a mechanical fastener type entity with twelve attributes, nine held in inherited fields
 * and three of its own, filled by the constructor, by setParameters, or by position from a parsed
 * list through initialize. Each of these fill paths ends by adding this object to the
 * DefinesType_Inverse set of every property set in HasPropertySets. getStepLine writes all
 * attributes in that same positional order as one STEP instance line, while
 * getStepParameter(boolean) gives only the "#n" reference other entities use to point here. The
 * setters for the three own attributes notify registered ObjectChangeListeners, and clone and
 * shallowCopy build a new instance through setters.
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
 * Type entity for mechanical fasteners. Attribute positions 0 to 11 are shared by the constructor,
 * setParameters, initialize(ArrayList), getNonInverseAttributeClasses(), ATTRIBUTE_NAMES and getStepLine, so reordering one means
 * reordering all.
 */
public class IfcMechanicalFastenerType extends IfcElementComponentType implements ClassInterface
{

    /**
     * Written after "#" by both getStepLine and getStepParameter; it stays 0 until
     * setStepLineNumber is called.
     */
    protected int stepLineNumber;
    protected IfcMechanicalFastenerTypeEnum PredefinedType;  
    protected IfcPositiveLengthMeasure NominalDiameter;  
    protected IfcPositiveLengthMeasure NominalLength;  

    public IfcMechanicalFastenerType() {}

    /**
     * Fields are assigned directly, so no change event fires; a null HasPropertySets skips the
     * back-linking step.
     */
    public IfcMechanicalFastenerType ( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcMechanicalFastenerTypeEnum PredefinedType, IfcPositiveLengthMeasure NominalDiameter, IfcPositiveLengthMeasure NominalLength)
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
        this.NominalDiameter = NominalDiameter;
        this.NominalLength = NominalLength;
        addTypeToPropertySets();
    }
    
    /**
     * Like the constructor but on an existing instance, again without change events; back-links
     * added for an earlier HasPropertySets are not removed when it is replaced.
     */
    public void setParameters( IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcMechanicalFastenerTypeEnum PredefinedType, IfcPositiveLengthMeasure NominalDiameter, IfcPositiveLengthMeasure NominalLength)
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
        this.NominalDiameter = NominalDiameter;
        this.NominalLength = NominalLength;
        addTypeToPropertySets();
    }

    /**
     * Fills attributes by list position. The list needs at least 12 entries in the order given by
     * getNonInverseAttributeClasses(), or a cast or index exception is thrown.
     */
    final void initialize(ArrayList<CloneableObject> p0)
    {
        GlobalId = (IfcGloballyUniqueId)p0.get(0);
        OwnerHistory = (IfcOwnerHistory)p0.get(1);
        Name = (IfcLabel)p0.get(2);
        Description = (IfcText)p0.get(3);
        ApplicableOccurrence = (IfcIdentifier)p0.get(4);
        // The casts to SET and LIST check only the raw collection class, because generics are
        // erased, so element types are not verified here.
        HasPropertySets = (SET<IfcPropertySetDefinition>)p0.get(5);
        RepresentationMaps = (LIST<IfcRepresentationMap>)p0.get(6);
        Tag = (IfcLabel)p0.get(7);
        ElementType = (IfcLabel)p0.get(8);
        PredefinedType = (IfcMechanicalFastenerTypeEnum)p0.get(9);
        NominalDiameter = (IfcPositiveLengthMeasure)p0.get(10);
        NominalLength = (IfcPositiveLengthMeasure)p0.get(11);
        // Runs after all fields are set because it reads HasPropertySets.
        addTypeToPropertySets();
    }

    final void destruct()
    {

        super.destruct();

        // Dropping listeners after the parent teardown means fireChangeEvent returns at once from
        // now on.
        listeners = null;

    }

    /**
     * Creates each property set's inverse set on first use, so every property set in
     * HasPropertySets ends up referencing this type.
     */
    private void addTypeToPropertySets()
    {
        if(HasPropertySets != null)
            for(IfcPropertySetDefinition s : HasPropertySets)
            {
                if(s.DefinesType_Inverse == null)
                    s.DefinesType_Inverse = new SET<IfcTypeObject>();
                s.DefinesType_Inverse.add(this);
            }
    }

    final String[] getNonInverseAttributeTypes() {
        // Returns the type-name strings, not attribute names, and hands out the shared static
        // array itself, so a caller changing an entry changes it for every instance.
        return ATTRIBUTE_NAMES;
    }

    final Class<?>[] getNonInverseAttributeClasses() {
        // A new array on each call; index i gives the class that initialize casts entry i to.
        return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcMechanicalFastenerTypeEnum.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class };
    }

    /**
     * Always empty here, so getStepLine never writes "*" for this class unless a subclass
     * overrides this method; a fresh set is built on every call.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        HashSet<String> redefDerivAttr;
        redefDerivAttr = new HashSet<String>();
        return redefDerivAttr;

    }

    public String getStepLine()
    {

        String s;
        // With stepLineNumber 42 and every attribute null, the finished line is "#42=
        // IFCMECHANICALFASTENERTYPE($,$,$,$,$,$,$,$,$,$,$,$);".
        s = "#" + stepLineNumber + "= ";
        s = s.concat( "IFCMECHANICALFASTENERTYPE(");

        // Each attribute is written as "*" if listed as redefined derived, "$" if null, otherwise
        // as its own STEP parameter followed by a comma; the boolean passed tells the value
        // whether its declared class is an interface.
        if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) s = s.concat( "*,"); else if(GlobalId!=null) s = s.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ","); else s = s.concat( "$,");

        if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) s = s.concat( "*,"); else if(OwnerHistory!=null) s = s.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ","); else s = s.concat( "$,");

        if(getRedefinedDerivedAttributeTypes().contains("Name")) s = s.concat( "*,"); else if(Name!=null) s = s.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ","); else s = s.concat( "$,");

        if(getRedefinedDerivedAttributeTypes().contains("Description")) s = s.concat( "*,"); else if(Description!=null) s = s.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ","); else s = s.concat( "$,");

        if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) s = s.concat( "*,"); else if(ApplicableOccurrence!=null) s = s.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ","); else s = s.concat( "$,");

        // For the collection attributes the interface check is made on the element class, not on
        // SET or LIST.
        if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) s = s.concat( "*,"); else if(HasPropertySets!=null) s = s.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ","); else s = s.concat( "$,");

        if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) s = s.concat( "*,"); else if(RepresentationMaps!=null) s = s.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ","); else s = s.concat( "$,");

        if(getRedefinedDerivedAttributeTypes().contains("Tag")) s = s.concat( "*,"); else if(Tag!=null) s = s.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ","); else s = s.concat( "$,");

        if(getRedefinedDerivedAttributeTypes().contains("ElementType")) s = s.concat( "*,"); else if(ElementType!=null) s = s.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ","); else s = s.concat( "$,");

        if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) s = s.concat( "*,"); else if(PredefinedType!=null) s = s.concat(((RootInterface)PredefinedType).getStepParameter(IfcMechanicalFastenerTypeEnum.class.isInterface()) + ","); else s = s.concat( "$,");

        if(getRedefinedDerivedAttributeTypes().contains("NominalDiameter")) s = s.concat( "*,"); else if(NominalDiameter!=null) s = s.concat(((RootInterface)NominalDiameter).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ","); else s = s.concat( "$,");

        // The last attribute closes the line with ");" instead of a comma.
        if(getRedefinedDerivedAttributeTypes().contains("NominalLength")) s = s.concat( "*);"); else if(NominalLength!=null) s = s.concat(((RootInterface)NominalLength).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ");"); else s = s.concat( "$);");

        return s;
    }

    public String getStepParameter(boolean interfaceUsed)
    {
        // The reference form used wherever another entity refers to this one; interfaceUsed has no
        // effect.
        return "#" + stepLineNumber;
    }

    public int getStepLineNumber() {
        return stepLineNumber;
    }
    final void setStepLineNumber(int line) {
        stepLineNumber = line;
    }


    public void setPredefinedType(IfcMechanicalFastenerTypeEnum predefinedType) {
        // The event fires after assignment, so listeners read the new value.
        PredefinedType = predefinedType;
        fireChangeEvent();
    }

    public IfcMechanicalFastenerTypeEnum getPredefinedType() {
        return PredefinedType;
    }

    public void setNominalDiameter(IfcPositiveLengthMeasure nominalDiameter) {
        NominalDiameter = nominalDiameter;
        fireChangeEvent();
    }

    public IfcPositiveLengthMeasure getNominalDiameter() {
        return NominalDiameter;
    }

    public void setNominalLength(IfcPositiveLengthMeasure nominalLength) {
        NominalLength = nominalLength;
        fireChangeEvent();
    }

    public IfcPositiveLengthMeasure getNominalLength() {
        return NominalLength;
    }

    final AttributeCheckReport checkDemandedAttributes()
    {
        // Only GlobalId and PredefinedType are reported as demanded; the other ten attributes may
        // be null without appearing in the report.
        AttributeCheckReport result = new AttributeCheckReport();
        result.addDemandedAttribute("GlobalId",GlobalId!=null);
        result.addDemandedAttribute("PredefinedType",PredefinedType!=null);
        return result;
    }

    /**
     * Holds the list handed to setStepParameter(list), not a copy of it.
     */
    private ArrayList<CloneableObject> attributes = null;

    final void setStepParameter(ArrayList<CloneableObject> list)
    {
        // Stores the caller's list itself, so later changes to that list show through
        // getStepParameter().
        attributes = list;
    }

    final ArrayList<CloneableObject> getStepParameter()
    {
        return attributes;
    }

    private HashSet<ObjectChangeListener> listeners = null;

    public void addObjectChangeListener(ObjectChangeListener listener)
    {
        if(listeners == null)
            listeners = new HashSet<ObjectChangeListener>(1, 1);
        listeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener)
    {
        if(listeners == null)
            return;
        listeners.remove(listener);
        // Going back to null when the last listener leaves lets fireChangeEvent return without
        // iterating.
        if(listeners.size() == 0)
            listeners = null;
    }

    public void removeAllObjectChangeListeners()
    {
        listeners = null;
    }

    protected void fireChangeEvent()
    {
        if(listeners == null)
            return;
        // A listener that adds or removes listeners on this object during the callback changes the
        // set being iterated, which makes the HashSet iterator throw
        // ConcurrentModificationException; call order is not defined.
        for(ObjectChangeListener l : listeners)
            l.ifcModelObjectChange(this);
    }

    /**
     * Attribute values are cloned, and the clone gets the values through setters. Listeners,
     * the attributes list and the step line number are not carried over, so the clone's line number is 0.
     */
    public Object clone()
    {
        // Null attributes are skipped and stay null on the copy; the setters fire change events on
        // COPY, which has no listeners yet.
        IfcMechanicalFastenerType COPY = new IfcMechanicalFastenerType();

        if(GlobalId != null)
        {
            COPY.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
        }
        if(OwnerHistory != null)
        {
            COPY.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
        }
        if(Name != null)
        {
            COPY.setName((IfcLabel)Name.clone());
        }
        if(Description != null)
        {
            COPY.setDescription((IfcText)Description.clone());
        }
        if(ApplicableOccurrence != null)
        {
            COPY.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
        }
        if(HasPropertySets != null)
        {
            COPY.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
        }
        if(RepresentationMaps != null)
        {
            COPY.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
        }
        if(Tag != null)
        {
            COPY.setTag((IfcLabel)Tag.clone());
        }
        if(ElementType != null)
        {
            COPY.setElementType((IfcLabel)ElementType.clone());
        }
        if(PredefinedType != null)
        {
            COPY.setPredefinedType((IfcMechanicalFastenerTypeEnum)PredefinedType.clone());
        }
        if(NominalDiameter != null)
        {
            COPY.setNominalDiameter((IfcPositiveLengthMeasure)NominalDiameter.clone());
        }
        if(NominalLength != null)
        {
            COPY.setNominalLength((IfcPositiveLengthMeasure)NominalLength.clone());
        }
        return COPY;
    }

    public Object shallowCopy()
    {
        // The copy shares every attribute object with this one, so changing the contents of one,
        // for example NominalDiameter, is seen through both.
        IfcMechanicalFastenerType COPY = new IfcMechanicalFastenerType();

        if(GlobalId != null)
        {
            COPY.setGlobalId(GlobalId);
        }
        if(OwnerHistory != null)
        {
            COPY.setOwnerHistory(OwnerHistory);
        }
        if(Name != null)
        {
            COPY.setName(Name);
        }
        if(Description != null)
        {
            COPY.setDescription(Description);
        }
        if(ApplicableOccurrence != null)
        {
            COPY.setApplicableOccurrence(ApplicableOccurrence);
        }
        if(HasPropertySets != null)
        {
            COPY.setHasPropertySets(HasPropertySets);
        }
        if(RepresentationMaps != null)
        {
            COPY.setRepresentationMaps(RepresentationMaps);
        }
        if(Tag != null)
        {
            COPY.setTag(Tag);
        }
        if(ElementType != null)
        {
            COPY.setElementType(ElementType);
        }
        if(PredefinedType != null)
        {
            COPY.setPredefinedType(PredefinedType);
        }
        if(NominalDiameter != null)
        {
            COPY.setNominalDiameter(NominalDiameter);
        }
        if(NominalLength != null)
        {
            COPY.setNominalLength(NominalLength);
        }
        return COPY;
    }

    @Override
    public String toString() {
        // Gives for example "#42 IfcMechanicalFastenerType"; getSimpleName reports a subclass's
        // own name when called on a subclass.
        return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    }
    
    public String getClassName()
    {
        return "IfcMechanicalFastenerType";
    }

    /**
     * Entry i must stay in step with getNonInverseAttributeClasses()[i] and with index i in
     * initialize.
     */
    private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcMechanicalFastenerTypeEnum", "IfcPositiveLengthMeasure", "IfcPositiveLengthMeasure" };
}
