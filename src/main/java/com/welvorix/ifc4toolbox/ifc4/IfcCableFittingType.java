/*
 * Models an IFC cable fitting type as a ten-attribute entity that is filled, linked to its
 * property sets, validated, copied and written as one STEP line. The full constructor,
 * setParameters and the reader's initialize(list) all assign every attribute and then call
 * linkInverses(). That method adds this type to the DefinesType_Inverse set of each property set
 * definition in HasPropertySets. getStepLine and getStepParameter both print stepLineNumber, so
 * setStepLineNumber has to run before output. Listener registration is lazy, and of the setters
 * declared in this class, setPredefinedType is the one that fires change events.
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
 * IFC entity written as IFCCABLEFITTINGTYPE. Its ten attributes keep one order (GlobalId,
 * OwnerHistory, Name, Description, ApplicableOccurrence, HasPropertySets, RepresentationMaps, Tag,
 * ElementType, PredefinedType) across initialize(list), attributeNames, getNonInverseAttributeClasses() and getStepLine.
 */
public class IfcCableFittingType extends IfcFlowFittingType implements ClassInterface {



    /**
     * Required here: checkDemandedAttributes() reports it as demanded.
     */
    protected IfcCableFittingTypeEnum PredefinedType;

    //Constructors
    /** primary constructor */
    public IfcCableFittingType() {
    }

    /** constructor with all parameters */
    public IfcCableFittingType(IfcGloballyUniqueId _GlobalId,IfcOwnerHistory _OwnerHistory,IfcLabel _Name,IfcText _Description,IfcIdentifier _ApplicableOccurrence,SET<IfcPropertySetDefinition> _HasPropertySets,LIST<IfcRepresentationMap> _RepresentationMaps,IfcLabel _Tag,IfcLabel _ElementType,IfcCableFittingTypeEnum _PredefinedType) {
        GlobalId=_GlobalId;
        OwnerHistory=_OwnerHistory;
        Name=_Name;
        Description=_Description;
        ApplicableOccurrence=_ApplicableOccurrence;
        HasPropertySets=_HasPropertySets;
        RepresentationMaps=_RepresentationMaps;
        Tag=_Tag;
        ElementType=_ElementType;
        PredefinedType=_PredefinedType;

        // Comes after the assignments because it walks HasPropertySets as just set; building the
        // object this way notifies no listeners.
        linkInverses();
    }

    /**
     * Replaces all ten attributes, nulls included, and links this type into the property set
     * definitions now held; definitions linked earlier keep their entry, as nothing here removes
     * it.
     */
    public void setParameters(IfcGloballyUniqueId _GlobalId,IfcOwnerHistory _OwnerHistory,IfcLabel _Name,IfcText _Description,IfcIdentifier _ApplicableOccurrence,SET<IfcPropertySetDefinition> _HasPropertySets,LIST<IfcRepresentationMap> _RepresentationMaps,IfcLabel _Tag,IfcLabel _ElementType,IfcCableFittingTypeEnum _PredefinedType) {
        GlobalId=_GlobalId;
        OwnerHistory=_OwnerHistory;
        Name=_Name;
        Description=_Description;
        ApplicableOccurrence=_ApplicableOccurrence;
        HasPropertySets=_HasPropertySets;
        RepresentationMaps=_RepresentationMaps;
        Tag=_Tag;
        ElementType=_ElementType;
        PredefinedType=_PredefinedType;

        linkInverses();
    }

    /**
     * Expects at least ten entries in declaration order. Indices 5 and 6 must be a SET and a LIST;
     * those casts check only the collection class, so an element of the wrong type surfaces only
     * when the element is used, for example as an IfcPropertySetDefinition in linkInverses().
     */
    @Override
	final void initialize(ArrayList<CloneableObject> list)
	{
		GlobalId=(IfcGloballyUniqueId)list.get(0);
		OwnerHistory=(IfcOwnerHistory)list.get(1);
		Name=(IfcLabel)list.get(2);
		Description=(IfcText)list.get(3);
		ApplicableOccurrence=(IfcIdentifier)list.get(4);
		HasPropertySets=(SET<IfcPropertySetDefinition>)list.get(5);
		RepresentationMaps=(LIST<IfcRepresentationMap>)list.get(6);
		Tag=(IfcLabel)list.get(7);
		ElementType=(IfcLabel)list.get(8);
		PredefinedType=(IfcCableFittingTypeEnum)list.get(9);

		linkInverses();
	}

    /**
     * Drops the listener set once the superclass teardown has run, so later changes reach no
     * former listener.
     */
    @Override
	final void destruct()
    {
    	super.destruct();
    	changeListeners = null;
    }

    private void linkInverses()
    {

        // Each definition gets its DefinesType_Inverse created on first use; a null or empty
        // HasPropertySets links nothing.
        if (HasPropertySets != null) for(IfcPropertySetDefinition e : HasPropertySets) {
           	if(e.DefinesType_Inverse == null)e.DefinesType_Inverse = new SET<IfcTypeObject>();
           	e.DefinesType_Inverse.add(this);
        }

    }

	/**
	 * Type names index-parallel to getNonInverseAttributeClasses(). Indices 5 and 6 name the element type, while getNonInverseAttributeClasses() gives raw
	 * SET and LIST. The shared array must not be modified by callers.
	 */
	final static private String[] attributeNames = { "IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel","IfcCableFittingTypeEnum" };
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	/**
	 * Returns a new array on each call; positions 5 and 6 hold only the raw SET and LIST classes,
	 * so the element types are readable only from attributeNames.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] { IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcCableFittingTypeEnum.class };
	}

	/**
	 * Returns a new empty set, so no attribute is written as '*' unless a subclass overrides this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

    //Step line construction method.
    public String getStepLine() {
	// The prefix is '#', stepLineNumber and '= '; if setStepLineNumber was never called, it reads
	// '#0= '.
	String step = "#"+stepLineNumber+"= ";
	// Each attribute is written as '*' if listed as redefined-derived, '$' if null, or else as its
	// own getStepParameter text, comma-separated and closed by ');'. With stepLineNumber 7 and all
	// ten attributes null this gives '#7= IFCCABLEFITTINGTYPE($,$,$,$,$,$,$,$,$,$);'. For
	// HasPropertySets and RepresentationMaps the interface flag is taken from the element class,
	// not from SET or LIST.
	step = step.concat("IFCCABLEFITTINGTYPE(");if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))step = step.concat("*,");else{if(GlobalId!=null)step = step.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))step = step.concat("*,");else{if(OwnerHistory!=null)step = step.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("Name"))step = step.concat("*,");else{if(Name!=null)step = step.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("Description"))step = step.concat("*,");else{if(Description!=null)step = step.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))step = step.concat("*,");else{if(ApplicableOccurrence!=null)step = step.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))step = step.concat("*,");else{if(HasPropertySets!=null)step = step.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))step = step.concat("*,");else{if(RepresentationMaps!=null)step = step.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("Tag"))step = step.concat("*,");else{if(Tag!=null)step = step.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("ElementType"))step = step.concat("*,");else{if(ElementType!=null)step = step.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))step = step.concat("*);");else{if(PredefinedType!=null)step = step.concat(((RootInterface)PredefinedType).getStepParameter(IfcCableFittingTypeEnum.class.isInterface())+");");else step = step.concat("$);");}

	return step;
    }

	@Override
	public String getStepParameter(boolean localRef)
	{
		return new StringBuilder("#").append(stepLineNumber).toString();
	}

    /**
     * Stays 0 until setStepLineNumber(int) assigns it.
     */
    protected int stepLineNumber;

    public int getStepLineNumber(){
		return stepLineNumber;
    }

    /**
     * getStepLine, getStepParameter and toString print this number, so assign it before writing
     * output.
     */
    final void setStepLineNumber(int sln) {
		stepLineNumber = sln;
    }

	/**
	 * Unlike the constructor, setParameters and initialize(list), this setter notifies listeners.
	 */
	public void setPredefinedType(IfcCableFittingTypeEnum _PredefinedType) {
		this.PredefinedType=_PredefinedType;
		fireChangeEvent();
	}

	public IfcCableFittingTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}

	/**
	 * Records GlobalId and PredefinedType with whether each is non-null; a type made with the
	 * no-argument constructor reports both as missing until they are set.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();

        report.addDemandedAttribute("GlobalId", GlobalId != null);
        report.addDemandedAttribute("PredefinedType", PredefinedType != null);


		return report;
	}

	private ArrayList<CloneableObject> attributeValues = null;

	/**
	 * Stores the given list reference unchanged, and getStepParameter() returns that same list; it
	 * is null until first set.
	 */
	final void setStepParameter(ArrayList<CloneableObject> _attributeValues) {
		attributeValues = _attributeValues;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeValues;
	}
    /**
     * Remains null until the first listener is added, so fireChangeEvent can return without work
     * when nobody listens.
     */
    private HashSet<ObjectChangeListener> changeListeners = null;

    @Override
	public void addObjectChangeListener(ObjectChangeListener _listener)
    {
    	if(changeListeners == null)changeListeners = new HashSet<ObjectChangeListener>(1,1.0F);
    	changeListeners.add(_listener);
    }


    @Override
	public void removeObjectChangeListener(ObjectChangeListener _listener)
    {
    	if(changeListeners == null) return;
    	changeListeners.remove(_listener);
    	// Emptying the set resets it to null, matching the state before any add; a call on a null
    	// set returns at once.
    	if(changeListeners.size() == 0)changeListeners = null;
    }

    @Override
	public void removeAllObjectChangeListeners()
    {
    	changeListeners = null;
    }

	@Override
	protected void fireChangeEvent() {
    	if(changeListeners == null) return;
    	// Each listener receives this object; the order follows HashSet iteration and is
    	// unspecified.
    	for(ObjectChangeListener l: changeListeners) l.ifcModelObjectChange(this);
	}

    @Override
    public Object clone() {
        // Each non-null attribute is copied through its own clone(), including the two
        // collections, whose clone() decides how their elements are copied. The new instance
        // starts with stepLineNumber 0 and no listeners, so setPredefinedType fires to nobody.
        IfcCableFittingType clone = new IfcCableFittingType();

        if(GlobalId!=null)clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
        if(OwnerHistory!=null)clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
        if(Name!=null)clone.setName((IfcLabel)Name.clone());
        if(Description!=null)clone.setDescription((IfcText)Description.clone());
        if(ApplicableOccurrence!=null)clone.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
        if(HasPropertySets!=null)clone.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
        if(RepresentationMaps!=null)clone.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
        if(Tag!=null)clone.setTag((IfcLabel)Tag.clone());
        if(ElementType!=null)clone.setElementType((IfcLabel)ElementType.clone());
        if(PredefinedType!=null)clone.setPredefinedType((IfcCableFittingTypeEnum)PredefinedType.clone());

		return clone;
    }

    @Override
    public Object shallowCopy() {
        // Passes the very same attribute objects, collections included, to the new instance, so
        // adding to HasPropertySets through either object changes both.
        IfcCableFittingType clone = new IfcCableFittingType();

        if(GlobalId!=null)clone.setGlobalId(GlobalId);
        if(OwnerHistory!=null)clone.setOwnerHistory(OwnerHistory);
        if(Name!=null)clone.setName(Name);
        if(Description!=null)clone.setDescription(Description);
        if(ApplicableOccurrence!=null)clone.setApplicableOccurrence(ApplicableOccurrence);
        if(HasPropertySets!=null)clone.setHasPropertySets(HasPropertySets);
        if(RepresentationMaps!=null)clone.setRepresentationMaps(RepresentationMaps);
        if(Tag!=null)clone.setTag(Tag);
        if(ElementType!=null)clone.setElementType(ElementType);
        if(PredefinedType!=null)clone.setPredefinedType(PredefinedType);

		return clone;
    }

    @Override
    public String toString() {
      // Prints '#', the step line number and the runtime class's simple name, for example '#7
      // IfcCableFittingType'; a subclass shows its own name here while getClassName() stays fixed.
      return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
    }

    public String getClassName() {
    	return "IfcCableFittingType";
    }

}
