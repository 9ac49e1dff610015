/*
 * Holds the ten non-inverse attributes of a filter type entity and writes them out as one STEP
 * instance line. Values arrive through the full constructor, setParameters, or initialize from a
 * parsed attribute list, and each of these then registers the object on its property sets' inverse
 * DefinesType set. getStepLine writes the attributes in the fixed order shared with
 * ATTRIBUTE_NAMES and getNonInverseAttributeClasses, while getStepParameter gives the "#n"
 * reference used when other lines point at this one. An optional listener set is notified only
 * through setPredefinedType, and clone and shallowCopy rebuild a fresh instance attribute by
 * attribute.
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

public class IfcFilterType extends IfcFlowTreatmentDeviceType implements ClassInterface
 {
    /**
     * The order here must match getNonInverseAttributeClasses, the indices in initialize and the parameter
     * order in getStepLine; reordering one without the others mislabels or miscasts attributes.
     */
    private static final String[] ATTRIBUTE_NAMES =
    {
    "IfcGloballyUniqueId",
    "IfcOwnerHistory",
    "IfcLabel",
    "IfcText",
    "IfcIdentifier",
    "SET<IfcPropertySetDefinition>",
    "LIST<IfcRepresentationMap>",
    "IfcLabel",
    "IfcLabel",
    "IfcFilterTypeEnum"
    };

    /**
     * Raw parameter list stored by setStepParameter and handed back unchanged by
     * getStepParameter(); it is kept by reference, not copied.
     */
    private ArrayList<com.welvorix.step.core.CloneableObject> attributeList = null;
    /**
     * Created lazily on the first listener and reset to null once empty, so null means no
     * listeners and fireChangeEvent returns at once.
     */
    private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;
    /**
     * STEP instance number, used as the n in both the "#n= " prefix of getStepLine and the "#n"
     * reference from getStepParameter.
     */
    protected int stepLineNumber;

    /**
     * Leaves every attribute null and links no property sets, so attributes must be filled
     * afterwards, for example through initialize or setParameters.
     */
    public IfcFilterType()
    {

    }

    /**
     * Assigns all ten attributes and then links property sets, so the property sets passed in hold
     * this object in their DefinesType_Inverse before the constructor returns.
     */
    public IfcFilterType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcFilterTypeEnum PredefinedType)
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
        linkPropertySets();
    }

    /**
     * Works like the constructor on an existing object and runs the link step again on each call.
     */
    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcFilterTypeEnum PredefinedType)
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
        linkPropertySets();
    }

    @Override
    final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> attributes)
        {
            // Index i must hold the type named at ATTRIBUTE_NAMES[i]; a list shorter than ten
            // throws IndexOutOfBoundsException and a wrong type throws ClassCastException, while
            // null entries just leave that attribute null.
            GlobalId = ((IfcGloballyUniqueId)attributes.get(0));
            OwnerHistory = ((IfcOwnerHistory)attributes.get(1));
            Name = ((IfcLabel)attributes.get(2));
            Description = ((IfcText)attributes.get(3));
            ApplicableOccurrence = ((IfcIdentifier)attributes.get(4));
            // These casts use the raw SET and LIST classes, so the element types are not checked
            // here.
            HasPropertySets = ((SET)attributes.get(5));
            RepresentationMaps = ((LIST)attributes.get(6));
            Tag = ((IfcLabel)attributes.get(7));
            ElementType = ((IfcLabel)attributes.get(8));
            PredefinedType = ((IfcFilterTypeEnum)attributes.get(9));
            // Linking must come after HasPropertySets is assigned, since it reads that field.
            linkPropertySets();
        }

    @Override
    final void destruct()
    {
        // Superclass teardown runs first, then the listener set is dropped so no later change
        // reaches the old listeners.
        super.destruct();
        listeners = null;
    }

    // registers this type as inverse DefinesType on each of its property sets
    private void linkPropertySets()
    {
        if (HasPropertySets != null)
        {
                for(IfcPropertySetDefinition I : HasPropertySets)
                {
                    // Each property set's inverse set is created on first use, so a property set
                    // shared by several types collects all of them.
                    if (I.DefinesType_Inverse == null)
                    {
                        I.DefinesType_Inverse = new SET();
                    }
                    I.DefinesType_Inverse.add(this);
                }
        }
    }

    @Override
    final String[] getNonInverseAttributeTypes()
    {
        return ATTRIBUTE_NAMES;
    }

    @Override
    final Class<?>[] getNonInverseAttributeClasses()
    {
        // Same order and length as ATTRIBUTE_NAMES; indices 5 and 6 give only the raw SET and LIST
        // classes, and the element types appear only in the name strings.
        return new Class[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcFilterTypeEnum.class};
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        // Always empty here, so no "*" branch in getStepLine is taken for this class; an override
        // that names an attribute makes that attribute print "*" in place of its value.
        HashSet<String> types;
        types = new HashSet<String>();
        return types;
    }

    @Override
    public String getStepLine()
    {
        String stepLine;
        // With stepLineNumber 12, PredefinedType STRAINER and every other attribute null, the
        // result is "#12= IFCFILTERTYPE($,$,$,$,$,$,$,$,$,.STRAINER.);".
        stepLine = "#" + (stepLineNumber) + "= ";

        stepLine = stepLine.concat("IFCFILTERTYPE"+"(");

        //parameters
        if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
        {
        	stepLine = stepLine.concat("*,");
        }
        else if (GlobalId != null)
        {
            // Each attribute follows the same three-way choice: "*" if redefined as derived, its
            // own STEP parameter if set, otherwise "$"; the typed flag passed is whether the
            // attribute's declared type is an interface.
            stepLine = stepLine.concat (((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",") ;
        }
        else
        {
            stepLine = stepLine.concat ("$,");
        }
            
        if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
        {
        	stepLine = stepLine.concat("*,");
        }
        else if (OwnerHistory != null)
        {
            stepLine = stepLine.concat (((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",") ;
        }
        else
        {
            stepLine = stepLine.concat ("$,");
        }
            
        if(getRedefinedDerivedAttributeTypes().contains("Name"))
        {
        	stepLine = stepLine.concat("*,");
        }
        else if (Name != null)
        {
            stepLine = stepLine.concat (((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",") ;
        }
        else
        {
            stepLine = stepLine.concat ("$,");
        }
            
        if(getRedefinedDerivedAttributeTypes().contains("Description"))
        {
        	stepLine = stepLine.concat("*,");
        }
        else if (Description != null)
        {
            stepLine = stepLine.concat (((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",") ;
        }
        else
        {
            stepLine = stepLine.concat ("$,");
        }
            
        if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
        {
        	stepLine = stepLine.concat("*,");
        }
        else if (ApplicableOccurrence != null)
        {
            stepLine = stepLine.concat (((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",") ;
        }
        else
        {
            stepLine = stepLine.concat ("$,");
        }
            
        if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
        {
        	stepLine = stepLine.concat("*,");
        }
        else if (HasPropertySets != null)
        {
            // For the set, the flag comes from the element type IfcPropertySetDefinition rather
            // than from SET itself.
            stepLine = stepLine.concat (((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",") ;
        }
        else
        {
            stepLine = stepLine.concat ("$,");
        }
            
        if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
        {
        	stepLine = stepLine.concat("*,");
        }
        else if (RepresentationMaps != null)
        {
            stepLine = stepLine.concat (((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",") ;
        }
        else
        {
            stepLine = stepLine.concat ("$,");
        }
            
        if(getRedefinedDerivedAttributeTypes().contains("Tag"))
        {
        	stepLine = stepLine.concat("*,");
        }
        else if (Tag != null)
        {
            stepLine = stepLine.concat (((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",") ;
        }
        else
        {
            stepLine = stepLine.concat ("$,");
        }
            
        if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
        {
        	stepLine = stepLine.concat("*,");
        }
        else if (ElementType != null)
        {
            stepLine = stepLine.concat (((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+",") ;
        }
        else
        {
            stepLine = stepLine.concat ("$,");
        }
            
        // The last attribute closes the line with ");" instead of a comma, in all three branches.
        if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
        {
        	stepLine = stepLine.concat("*);");
        }
        else if (PredefinedType != null)
        {
            // IfcFilterTypeEnum is a class, so the flag is false and the enum is written bare, as
            // ".STRAINER.", not wrapped in its type name.
            stepLine = stepLine.concat (((RootInterface)PredefinedType).getStepParameter(IfcFilterTypeEnum.class.isInterface())+");");
        }
        else
        {
            stepLine = stepLine.concat ("$);");
        }
            

        return stepLine;

    }

	/**
	 * Ignores typedParameter; an entity is always referenced by its instance number, for example
	 * "#12".
	 */
	public String getStepParameter(boolean typedParameter)
    {
        return "#"+stepLineNumber;
    }
    
    public int getStepLineNumber()
    {
    	return stepLineNumber;
    }

    final void setStepLineNumber(int stepLineNumber)
    {
        this.stepLineNumber = stepLineNumber;
    }

	/**
	 * The only attribute field declared in this class; the other nine attributes are inherited.
	 */
	protected IfcFilterTypeEnum PredefinedType;


    /**
     * Only this setter is shown to fire an event; the constructors, setParameters and
     * initialize assign silently.
     */
    public void setPredefinedType(IfcFilterTypeEnum PredefinedType)
    {
        this.PredefinedType = PredefinedType;
        fireChangeEvent();
    }

    public IfcFilterTypeEnum getPredefinedType()
    {
        return PredefinedType;
    }


     final AttributeCheckReport checkDemandedAttributes()
     {
         AttributeCheckReport report;
         report = new AttributeCheckReport();
         // Only GlobalId and PredefinedType are reported as demanded; the other eight may be null
         // without appearing in the report.
         report.addDemandedAttribute("GlobalId",(GlobalId != null));
         report.addDemandedAttribute("PredefinedType",(PredefinedType != null));
         return report;
     }

    @Override
    final void setStepParameter(ArrayList<CloneableObject> attributeList)
    {
        this.attributeList = attributeList;
    }

    @Override
    final ArrayList<CloneableObject> getStepParameter()
    {
    	return this.attributeList;
    }
	
    @Override
    public void addObjectChangeListener(ObjectChangeListener listener)
    {
    	if (listeners == null)
        {
            // Capacity 1 with load factor 1.0 sizes the set for a single listener; HashSet ignores
            // a listener added twice.
            listeners = new HashSet<ObjectChangeListener>(1,(float)1.0);
        }
        listeners.add(listener);
    }

    @Override
    public void removeObjectChangeListener(ObjectChangeListener listener)
    {
    	if (listeners == null)
        {
            return;
        }
        listeners.remove(listener);
        // Dropping the empty set returns the object to the null state that fireChangeEvent and
        // addObjectChangeListener test for.
        if(listeners.size()==0)
        {
            listeners = null;
        }
    }

    @Override
    public void removeAllObjectChangeListeners()
    {
    	listeners = null;
    }

    protected void fireChangeEvent()
    {
        if (listeners == null) {
            return;
        }
        // Each listener receives this object itself, not the changed value, so it must read the
        // new state through getters.
        for (ObjectChangeListener listener : listeners) {
            listener.ifcModelObjectChange(this);
        }
        
    }

    @Override
    public Object clone()
    {
        IfcFilterType cloneObject;
        // The new object has no listeners, so the setPredefinedType call below fires nothing.
        cloneObject = new IfcFilterType();
        if (GlobalId != null)
        {
            // Each non-null attribute is replaced by its own clone(); how deep that goes, notably
            // for the SET and LIST, depends on those classes.
            cloneObject.setGlobalId((IfcGloballyUniqueId)(GlobalId).clone());
        }
        if (OwnerHistory != null)
        {
            cloneObject.setOwnerHistory((IfcOwnerHistory)(OwnerHistory).clone());
        }
        if (Name != null)
        {
            cloneObject.setName((IfcLabel)(Name).clone());
        }
        if (Description != null)
        {
            cloneObject.setDescription((IfcText)(Description).clone());
        }
        if (ApplicableOccurrence != null)
        {
            cloneObject.setApplicableOccurrence((IfcIdentifier)(ApplicableOccurrence).clone());
        }
        if (HasPropertySets != null)
        {
            cloneObject.setHasPropertySets((SET)(HasPropertySets).clone());
        }
        if (RepresentationMaps != null)
        {
            cloneObject.setRepresentationMaps((LIST)(RepresentationMaps).clone());
        }
        if (Tag != null)
        {
            cloneObject.setTag((IfcLabel)(Tag).clone());
        }
        if (ElementType != null)
        {
            cloneObject.setElementType((IfcLabel)(ElementType).clone());
        }
        if (PredefinedType != null)
        {
            cloneObject.setPredefinedType((IfcFilterTypeEnum)(PredefinedType).clone());
        }
        return cloneObject;
    }

    @Override
    public Object shallowCopy()
    {
        IfcFilterType copyObject;
        // Unlike clone, the copy shares every attribute object with the original, so a change made
        // through one, such as to the HasPropertySets set, is seen by both.
        copyObject = new IfcFilterType();
        if (GlobalId != null)
        {
            copyObject.setGlobalId(GlobalId);
        }
        if (OwnerHistory != null)
        {
            copyObject.setOwnerHistory(OwnerHistory);
        }
        if (Name != null)
        {
            copyObject.setName(Name);
        }
        if (Description != null)
        {
            copyObject.setDescription(Description);
        }
        if (ApplicableOccurrence != null)
        {
            copyObject.setApplicableOccurrence(ApplicableOccurrence);
        }
        if (HasPropertySets != null)
        {
            copyObject.setHasPropertySets(HasPropertySets);
        }
        if (RepresentationMaps != null)
        {
            copyObject.setRepresentationMaps(RepresentationMaps);
        }
        if (Tag != null)
        {
            copyObject.setTag(Tag);
        }
        if (ElementType != null)
        {
            copyObject.setElementType(ElementType);
        }
        if (PredefinedType != null)
        {
            copyObject.setPredefinedType(PredefinedType);
        }
        return copyObject;
    }



    public String toString()
    {
        // Uses the runtime class name, for example "#12 IfcFilterType", whereas getClassName
        // always returns the fixed string.
        return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
    }
	
	public String getClassName()
	{
		return "IfcFilterType";
    }
}
