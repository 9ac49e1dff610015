/*
 * Represents the IFC4 duct silencer type entity as ten attributes, nine assigned from superclass
 * fields and PredefinedType declared here. It can be filled by the full constructor, by
 * setParameters or by the positional list given to initialize, and each of these ends in
 * linkInverseRelations, which adds this object to the DefinesType_Inverse set of every attached
 * property set. getStepLine renders the attributes as one STEP line. Other objects refer to this
 * one only as "#n" through getStepParameter, so setStepLineNumber must run before either string is
 * written. setPredefinedType fires change events to listeners held in a set that is created lazily
 * and dropped when empty.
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
 * IFC4 entity IfcDuctSilencerType, written to STEP as IFCDUCTSILENCERTYPE.
 * GlobalId and PredefinedType are demanded attributes.
 */
public class IfcDuctSilencerType extends  com.welvorix.ifc4toolbox.ifc4.IfcFlowTreatmentDeviceType
    implements ClassInterface
{
    /**
     * Positions 0 to 9 give the STEP attribute order. initialize, getNonInverseAttributeClasses and
     * getStepLine must use the same order, so any reordering must change all four together.
     */
    private static final String[] ATTRIBUTE_TYPES = new String [] {
        //0
        "IfcGloballyUniqueId", //$NON-NLS-1$
        //1
        "IfcOwnerHistory", //$NON-NLS-1$
        //2
        "IfcLabel", //$NON-NLS-1$
        //3
        "IfcText", //$NON-NLS-1$
        //4
        "IfcIdentifier", //$NON-NLS-1$
        //5
        "SET<IfcPropertySetDefinition>", //$NON-NLS-1$
        //6
        "LIST<IfcRepresentationMap>", //$NON-NLS-1$
        //7
        "IfcLabel", //$NON-NLS-1$
        //8
        "IfcLabel", //$NON-NLS-1$
        //9
        "IfcDuctSilencerTypeEnum", //$NON-NLS-1$
 	};


	/**
	 * Raw positional values stored by setStepParameter and returned by getStepParameter; no other
	 * method in this class reads them.
	 */
	private ArrayList<CloneableObject> cloneableAttributes = null;
	/**
	 * Null means there are no listeners: the set is created on the first add and reset to null
	 * when the last listener is removed, so fireChangeEvent only needs a null check.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

  /**
   * Written as #n both at the start of this object's STEP line and in references to it; it stays 0
   * until setStepLineNumber is called.
   */
  protected int stepLineNumber; 

    public IfcDuctSilencerType()
    {
    }
    
    /**
     * Assigns all ten attributes directly without firing change events, then links this type into
     * the inverse sets of the given property sets.
     */
    public IfcDuctSilencerType(final IfcGloballyUniqueId pGlobalId, final IfcOwnerHistory pOwnerHistory, final IfcLabel pName, final IfcText pDescription, final IfcIdentifier pApplicableOccurrence, final SET<IfcPropertySetDefinition> pHasPropertySets, final LIST<IfcRepresentationMap> pRepresentationMaps, final IfcLabel pTag, final IfcLabel pElementType, final IfcDuctSilencerTypeEnum pPredefinedType)
    {
        GlobalId=pGlobalId;
        OwnerHistory=pOwnerHistory;
        Name=pName;
        Description=pDescription;
        ApplicableOccurrence=pApplicableOccurrence;
        HasPropertySets=pHasPropertySets;
        RepresentationMaps=pRepresentationMaps;
        Tag=pTag;
        ElementType=pElementType;
        PredefinedType=pPredefinedType;
            
        linkInverseRelations();
    }
    
    /**
     * Repeats the constructor's assignments and linking on an existing object; no change event
     * fires, so listeners are not notified.
     */
    public void setParameters(final IfcGloballyUniqueId pGlobalId, final IfcOwnerHistory pOwnerHistory, final IfcLabel pName, final IfcText pDescription, final IfcIdentifier pApplicableOccurrence, final SET<IfcPropertySetDefinition> pHasPropertySets, final LIST<IfcRepresentationMap> pRepresentationMaps, final IfcLabel pTag, final IfcLabel pElementType, final IfcDuctSilencerTypeEnum pPredefinedType)
    {
        GlobalId=pGlobalId;
        OwnerHistory=pOwnerHistory;
        Name=pName;
        Description=pDescription;
        ApplicableOccurrence=pApplicableOccurrence;
        HasPropertySets=pHasPropertySets;
        RepresentationMaps=pRepresentationMaps;
        Tag=pTag;
        ElementType=pElementType;
        PredefinedType=pPredefinedType;
        
        linkInverseRelations();
    }



    /**
     * {@inheritDoc}
     */
     final void initialize(ArrayList<CloneableObject> ac)
    {
		// Reads the list by position in ATTRIBUTE_TYPES order; the list needs at least ten
		// entries, and an entry of the wrong class fails at its cast.
		GlobalId = (IfcGloballyUniqueId) ac.get(0);
		OwnerHistory = (IfcOwnerHistory) ac.get(1);
		Name = (IfcLabel) ac.get(2);
		Description = (IfcText) ac.get(3);
		ApplicableOccurrence = (IfcIdentifier) ac.get(4);
		HasPropertySets = (SET<IfcPropertySetDefinition>) ac.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>) ac.get(6);
		Tag = (IfcLabel) ac.get(7);
		ElementType = (IfcLabel) ac.get(8);
        PredefinedType = (IfcDuctSilencerTypeEnum) ac.get(9);

        linkInverseRelations();
    }

    /**
     * {@inheritDoc}
     */
     final void destruct()
    {
    	// The parent cleanup runs first, then listeners are dropped so that no further change
    	// events reach them.
    	super.destruct();
    	listeners = null;
    }

    // registers this type in the DefinesType inverse of each attached property set
    private void linkInverseRelations()
    {
		// Nothing is linked when there are no property sets. Each inverse set is created on first
		// use, so a property set shared by two types ends up listing both of them.
		if(HasPropertySets!=null)
		{
			for(IfcPropertySetDefinition pd: HasPropertySets)
			{
				if(pd.DefinesType_Inverse==null)
				{
					pd.DefinesType_Inverse  = new SET<>();
				}
				pd.DefinesType_Inverse.add(this);
			}
		}
    }
    
    /**
     * {@inheritDoc}
     */
    final String[] getNonInverseAttributeTypes()
    {
        // Returns the shared static array itself rather than a copy, so callers must not modify
        // it.
        return ATTRIBUTE_TYPES;
    }

    /**
     * {@inheritDoc}
     */
     final Class<?> [] getNonInverseAttributeClasses()
    {
        // A new array is built on each call. Positions 5 and 6 give only the raw SET and LIST
        // classes because generic element types are erased at runtime; ATTRIBUTE_TYPES keeps the
        // element types as text.
        return new Class<?> [] {
        		//0
        		IfcGloballyUniqueId.class,
        		//1
        		IfcOwnerHistory.class,
        		//2
        		IfcLabel.class,
        		//3
        		IfcText.class,
        		//4
        		IfcIdentifier.class,
        		//5
        		SET.class,
        		//6
        		LIST.class,
        		//7
        		IfcLabel.class,
        		//8
        		IfcLabel.class,
        		//9
        		IfcDuctSilencerTypeEnum.class,
        };
    }

  /**
   * Names the attributes that getStepLine writes as *. The set is always empty here, so every
   * position prints its value or $; a subclass returning {"Name"} would make position 2 print *.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes(){ 
    return new HashSet<String>();
  }

    @Override
	public String getStepLine()
    {
    	// Appends each attribute in ATTRIBUTE_TYPES order: * when redefined as derived, $ when
    	// null, and otherwise the value's own parameter text. For example, stepLineNumber 12 with
    	// only PredefinedType set to ROUND gives #12=
    	// IFCDUCTSILENCERTYPE($,$,$,$,$,$,$,$,$,.ROUND.); because the enum is a class, so
    	// isInterface() is false and the untyped form is used.
    	String r = "#"+stepLineNumber+"= ";
    	r = r.concat("IFCDUCTSILENCERTYPE(");
		//0
        if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) //$NON-NLS-1$
        {
        	//null derived attribute
        	r = r.concat("*,"); //$NON-NLS-1$
        }
        else
        {
			// The flag passed is whether the declared attribute type is an interface, and for a
			// declared class it is false. The value must implement RootInterface for the cast to
			// succeed.
			if (GlobalId != null) r = r.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+","); //$NON-NLS-1$
			else r = r.concat("$,"); //$NON-NLS-1$
		}
		//1
        if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) //$NON-NLS-1$
        {
        	//null derived attribute
        	r = r.concat("*,"); //$NON-NLS-1$
        }
        else
        {
			if (OwnerHistory != null) r = r.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+","); //$NON-NLS-1$
			else r = r.concat("$,"); //$NON-NLS-1$
		}
		//2
        if(getRedefinedDerivedAttributeTypes().contains("Name")) //$NON-NLS-1$
        {
        	//null derived attribute
        	r = r.concat("*,"); //$NON-NLS-1$
        }
        else
        {
			if (Name != null) r = r.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+","); //$NON-NLS-1$
			else r = r.concat("$,"); //$NON-NLS-1$
		}
		//3
        if(getRedefinedDerivedAttributeTypes().contains("Description")) //$NON-NLS-1$
        {
        	//null derived attribute
        	r = r.concat("*,"); //$NON-NLS-1$
        }
        else
        {
			if (Description != null) r = r.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+","); //$NON-NLS-1$
			else r = r.concat("$,"); //$NON-NLS-1$
		}
		//4
        if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) //$NON-NLS-1$
        {
        	//null derived attribute
        	r = r.concat("*,"); //$NON-NLS-1$
        }
        else
        {
			if (ApplicableOccurrence != null) r = r.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+","); //$NON-NLS-1$
			else r = r.concat("$,"); //$NON-NLS-1$
		}
		//5
        if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) //$NON-NLS-1$
        {
        	//null derived attribute
        	r = r.concat("*,"); //$NON-NLS-1$
        }
        else
        {
			// For the set, the flag comes from the element type IfcPropertySetDefinition and not
			// from SET.
			if (HasPropertySets != null) r = r.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+","); //$NON-NLS-1$
			else r = r.concat("$,"); //$NON-NLS-1$
		}
		//6
        if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) //$NON-NLS-1$
        {
        	//null derived attribute
        	r = r.concat("*,"); //$NON-NLS-1$
        }
        else
        {
			if (RepresentationMaps != null) r = r.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+","); //$NON-NLS-1$
			else r = r.concat("$,"); //$NON-NLS-1$
		}
		//7
        if(getRedefinedDerivedAttributeTypes().contains("Tag")) //$NON-NLS-1$
        {
        	//null derived attribute
        	r = r.concat("*,"); //$NON-NLS-1$
        }
        else
        {
			if (Tag != null) r = r.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+","); //$NON-NLS-1$
			else r = r.concat("$,"); //$NON-NLS-1$
		}
		//8
        if(getRedefinedDerivedAttributeTypes().contains("ElementType")) //$NON-NLS-1$
        {
        	//null derived attribute
        	r = r.concat("*,"); //$NON-NLS-1$
        }
        else
        {
			if (ElementType != null) r = r.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+","); //$NON-NLS-1$
			else r = r.concat("$,"); //$NON-NLS-1$
		}
		//9
        if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) //$NON-NLS-1$
        {
        	//null derived attribute
        	r = r.concat("*"); //$NON-NLS-1$
        }
        else
        {
			// The last position gets no trailing comma; an attribute appended after it would need
			// a comma here like the others.
			if (PredefinedType != null) r = r.concat(((RootInterface)PredefinedType).getStepParameter(IfcDuctSilencerTypeEnum.class.isInterface())); //$NON-NLS-1$
			else r = r.concat("$"); //$NON-NLS-1$
		}
        r= r.concat(");");
    	return r;
    }

    @Override
	public String getStepParameter(boolean typedParameter)
    {
    	// Ignores typedParameter, so a reference is always #n, for example #12 once
    	// setStepLineNumber(12) has run.
    	return "#"+stepLineNumber;
    }

	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepNumber)
	{
		stepLineNumber = stepNumber;
    }

  
    /**
     * The only attribute declared in this class; it is demanded by checkDemandedAttributes and
     * written at position 9.
     */
    protected IfcDuctSilencerTypeEnum PredefinedType = null;


    /**
     * Notifies listeners after the assignment. clone calls this on a fresh object that has no
     * listeners, so no event fires there.
     */
    public void setPredefinedType(IfcDuctSilencerTypeEnum _PredefinedType)
    {
    	PredefinedType = _PredefinedType;
        fireChangeEvent();
    }
    
    
    public IfcDuctSilencerTypeEnum getPredefinedType()
    {
    	return PredefinedType;
    }


    
    /**
     * {@inheritDoc}
     */
    final AttributeCheckReport checkDemandedAttributes()
    {
    	// Only GlobalId and PredefinedType are checked, each counted as present when non-null; the
    	// other eight may stay null and are written as $.
    	AttributeCheckReport r = new AttributeCheckReport(); 
		r.addDemandedAttribute("GlobalId", GlobalId != null); //$NON-NLS-1$
		r.addDemandedAttribute("PredefinedType", PredefinedType != null); //$NON-NLS-1$
        return r;
    }

    /**
     * {@inheritDoc}
     */
    final void setStepParameter(ArrayList<CloneableObject> a)
    {
    	cloneableAttributes = a;
    }
    
    /**
     * {@inheritDoc}
     */
    final ArrayList<CloneableObject> getStepParameter()
    {
    	return cloneableAttributes;
    }
    
    /**
     * {@inheritDoc}
     */
    public void addObjectChangeListener(ObjectChangeListener ocl)
    {
    	// A HashSet with capacity 1 and load factor 1 keeps a single listener cheap, and adding
    	// the same listener twice keeps only one entry.
    	if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1);
    	listeners.add(ocl);
    }
    
    /**
     * {@inheritDoc}
     */
    public void removeObjectChangeListener(ObjectChangeListener ocl)
    {
    	if(listeners == null) return;
    	listeners.remove(ocl);
    	if(listeners.size() == 0) listeners = null;
    }
    
    /**
     * {@inheritDoc}
     */
    public void removeAllObjectChangeListeners()
    {
    	listeners = null;
    }
    
    /**
     * {@inheritDoc}
     */
    protected void fireChangeEvent()
    {
        if(listeners == null) return;
        // Each listener receives this object itself, in HashSet iteration order, which is not
        // fixed.
        for(ObjectChangeListener ocl : listeners)
        {
        	ocl.ifcModelObjectChange(this);
        }
    }


	public Object clone()
    {
        // Deep copy: each non-null attribute is copied through its own clone and set through its
        // setter, while null attributes stay null. The copy has stepLineNumber 0, no listeners and
        // no cloneableAttributes.
        IfcDuctSilencerType r = new IfcDuctSilencerType();
		if (GlobalId != null) r.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory != null) r.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name != null) r.setName((IfcLabel)Name.clone());
		if (Description != null) r.setDescription((IfcText)Description.clone());
		if (ApplicableOccurrence != null) r.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		if (HasPropertySets != null) r.setHasPropertySets( (SET<IfcPropertySetDefinition>) HasPropertySets.clone());
		if (RepresentationMaps != null) r.setRepresentationMaps( (LIST<IfcRepresentationMap>) RepresentationMaps.clone());
		if (Tag != null) r.setTag((IfcLabel)Tag.clone());
		if (ElementType != null) r.setElementType((IfcLabel)ElementType.clone());
        if (PredefinedType != null) r.setPredefinedType((IfcDuctSilencerTypeEnum)PredefinedType.clone());

        return r;
    }

    public Object shallowCopy()
    {
        // Shallow copy: the new object holds the same attribute objects, so a change made inside a
        // shared attribute object is seen by both.
        IfcDuctSilencerType r = new IfcDuctSilencerType();
		if (GlobalId != null) r.setGlobalId(GlobalId);
		if (OwnerHistory != null) r.setOwnerHistory(OwnerHistory);
		if (Name != null) r.setName(Name);
		if (Description != null) r.setDescription(Description);
		if (ApplicableOccurrence != null) r.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets != null) r.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps != null) r.setRepresentationMaps(RepresentationMaps);
		if (Tag != null) r.setTag(Tag);
		if (ElementType != null) r.setElementType(ElementType);
        if (PredefinedType != null) r.setPredefinedType(PredefinedType);

        return r;
    }

	public String toString(){
    	// For stepLineNumber 12 this gives "#12 IfcDuctSilencerType"; a subclass shows its own
    	// simple name.
    	return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	@Override
	public String getClassName()
	{
		return "IfcDuctSilencerType";
	}

} //IfcDuctSilencerType
