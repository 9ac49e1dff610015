/*
 * Models one IFC cable fitting occurrence as a nine-attribute entity that can be filled, linked,
 * checked, copied and written out as a single STEP line. Values arrive through the full
 * constructor, setParameters or a reader calling initialize(list), and each of these paths ends in
 * linkInverses(). That method registers this object in the inverse set of its placement and, when
 * the representation is a product definition shape, in that shape's inverse set. getStepLine,
 * getStepParameter and toString all print stepLineNumber, so setStepLineNumber has to run before
 * output. Of the setters declared in this class, setPredefinedType is the one that calls
 * fireChangeEvent.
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
 * IFC entity written as IFCCABLEFITTING. The nine attributes keep one fixed order (GlobalId,
 * OwnerHistory, Name, Description, ObjectType, ObjectPlacement, Representation, Tag,
 * PredefinedType) in initialize(list), attributeNames, getNonInverseAttributeClasses() and getStepLine.
 */
public class IfcCableFitting extends IfcFlowFitting implements ClassInterface {



    /**
     * Optional here: checkDemandedAttributes() does not demand it, unlike IfcCableFittingType.
     */
    protected IfcCableFittingTypeEnum PredefinedType;

    //Constructors
    /** primary constructor */
    public IfcCableFitting() {
    }

    /** constructor with all parameters */
    public IfcCableFitting(IfcGloballyUniqueId _GlobalId,IfcOwnerHistory _OwnerHistory,IfcLabel _Name,IfcText _Description,IfcLabel _ObjectType,IfcObjectPlacement _ObjectPlacement,IfcProductRepresentation _Representation,IfcIdentifier _Tag,IfcCableFittingTypeEnum _PredefinedType) {
        GlobalId=_GlobalId;
        OwnerHistory=_OwnerHistory;
        Name=_Name;
        Description=_Description;
        ObjectType=_ObjectType;
        ObjectPlacement=_ObjectPlacement;
        Representation=_Representation;
        Tag=_Tag;
        PredefinedType=_PredefinedType;

        // Runs after every field is assigned because it reads ObjectPlacement and Representation;
        // building the object this way notifies no listeners.
        linkInverses();
    }

    /**
     * Overwrites all nine attributes in place, nulls included, then adds back-links for the
     * placement and representation now held; entries added for earlier values stay in their sets,
     * since this method removes none.
     */
    public void setParameters(IfcGloballyUniqueId _GlobalId,IfcOwnerHistory _OwnerHistory,IfcLabel _Name,IfcText _Description,IfcLabel _ObjectType,IfcObjectPlacement _ObjectPlacement,IfcProductRepresentation _Representation,IfcIdentifier _Tag,IfcCableFittingTypeEnum _PredefinedType) {
        GlobalId=_GlobalId;
        OwnerHistory=_OwnerHistory;
        Name=_Name;
        Description=_Description;
        ObjectType=_ObjectType;
        ObjectPlacement=_ObjectPlacement;
        Representation=_Representation;
        Tag=_Tag;
        PredefinedType=_PredefinedType;

        linkInverses();
    }

    /**
     * The reader passes parsed values in declaration order, so the list needs at least nine
     * entries, with index 8 holding PredefinedType. A null entry leaves that attribute null, and
     * an entry of the wrong type throws ClassCastException at its cast.
     */
    @Override
	final void initialize(ArrayList<CloneableObject> list)
	{
		GlobalId=(IfcGloballyUniqueId)list.get(0);
		OwnerHistory=(IfcOwnerHistory)list.get(1);
		Name=(IfcLabel)list.get(2);
		Description=(IfcText)list.get(3);
		ObjectType=(IfcLabel)list.get(4);
		ObjectPlacement=(IfcObjectPlacement)list.get(5);
		Representation=(IfcProductRepresentation)list.get(6);
		Tag=(IfcIdentifier)list.get(7);
		PredefinedType=(IfcCableFittingTypeEnum)list.get(8);

		linkInverses();
	}

    /**
     * Drops the listener set after the superclass teardown, so later changes reach no former
     * listener.
     */
    @Override
	final void destruct()
    {
    	super.destruct();
    	changeListeners = null;
    }

    /**
     * Back-links go into SETs on the referenced objects that are created lazily: the first product
     * pointing at a placement creates its PlacesObject_Inverse, and later ones add to it.
     * Representation is linked only as an IfcProductDefinitionShape, because
     * ShapeOfProduct_Inverse is reached through that subtype.
     */
    private void linkInverses()
    {

        if (ObjectPlacement != null) {
           	if(ObjectPlacement.PlacesObject_Inverse == null)ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
           	ObjectPlacement.PlacesObject_Inverse.add(this);
        }

        if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
           	if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
           	((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
        }

    }

	/**
	 * Holds type names, not attribute names, index-parallel to getNonInverseAttributeClasses(). IfcLabel appears twice (Name,
	 * ObjectType). getNonInverseAttributeTypes() hands out this shared array, so callers must not modify it.
	 */
	final static private String[] attributeNames = { "IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcCableFittingTypeEnum" };
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	/**
	 * Builds a fresh array on every call, so callers may change it, unlike the shared
	 * attributeNames; position i matches attribute i of initialize(list).
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] { IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcCableFittingTypeEnum.class };
	}

	/**
	 * Returns a new empty set, so getStepLine writes no '*' for this class; a subclass that
	 * overrides it turns the listed attribute names into '*'.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

    //Step line construction method.
    public String getStepLine() {
	// The prefix is '#', the step line number and '= '; a number never assigned prints as '#0= '.
	String step = "#"+stepLineNumber+"= ";
	// Each attribute becomes '*' if getRedefinedDerivedAttributeTypes() lists it, '$' if null, and
	// otherwise its own getStepParameter text. Commas separate the attributes, and ');' follows
	// the ninth. With stepLineNumber 12 and every attribute null the result is '#12=
	// IFCCABLEFITTING($,$,$,$,$,$,$,$,$);'. The flag passed on is whether the attribute's declared
	// type is a Java interface.
	step = step.concat("IFCCABLEFITTING(");if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))step = step.concat("*,");else{if(GlobalId!=null)step = step.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))step = step.concat("*,");else{if(OwnerHistory!=null)step = step.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("Name"))step = step.concat("*,");else{if(Name!=null)step = step.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("Description"))step = step.concat("*,");else{if(Description!=null)step = step.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))step = step.concat("*,");else{if(ObjectType!=null)step = step.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))step = step.concat("*,");else{if(ObjectPlacement!=null)step = step.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("Representation"))step = step.concat("*,");else{if(Representation!=null)step = step.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("Tag"))step = step.concat("*,");else{if(Tag!=null)step = step.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+",");else step = step.concat("$,");}if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))step = step.concat("*);");else{if(PredefinedType!=null)step = step.concat(((RootInterface)PredefinedType).getStepParameter(IfcCableFittingTypeEnum.class.isInterface())+");");else step = step.concat("$);");}

	return step;
    }

	/**
	 * Other entities that reference this one print only '#' plus its step line number, for example
	 * '#12'; localRef is ignored.
	 */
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
     * Each of getStepLine, getStepParameter and toString prints this number, so it must be
     * assigned before output.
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
	 * Records each demanded attribute with a flag for whether it is non-null; GlobalId is the only
	 * one checked here.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();

        report.addDemandedAttribute("GlobalId", GlobalId != null);


		return report;
	}

	private ArrayList<CloneableObject> attributeValues = null;

	/**
	 * Keeps the caller's list reference itself, and getStepParameter() hands back that same list;
	 * it stays null until set.
	 */
	final void setStepParameter(ArrayList<CloneableObject> _attributeValues) {
		attributeValues = _attributeValues;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeValues;
	}
    /**
     * Null while no listener is registered, which lets fireChangeEvent return at once; the first
     * add creates it with capacity 1.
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
    	// Removing the last listener sets the field back to null; removing when it is already null
    	// does nothing.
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
    	// Listeners are called in HashSet iteration order, which is unspecified.
    	for(ObjectChangeListener l: changeListeners) l.ifcModelObjectChange(this);
	}

    /**
     * Copies each non-null attribute through its own clone() into a new instance. Null attributes
     * stay null. The copy keeps stepLineNumber 0 and has no listeners, so its setPredefinedType
     * call notifies nobody.
     */
    @Override
    public Object clone() {
        IfcCableFitting clone = new IfcCableFitting();

        if(GlobalId!=null)clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
        if(OwnerHistory!=null)clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
        if(Name!=null)clone.setName((IfcLabel)Name.clone());
        if(Description!=null)clone.setDescription((IfcText)Description.clone());
        if(ObjectType!=null)clone.setObjectType((IfcLabel)ObjectType.clone());
        if(ObjectPlacement!=null)clone.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
        if(Representation!=null)clone.setRepresentation((IfcProductRepresentation)Representation.clone());
        if(Tag!=null)clone.setTag((IfcIdentifier)Tag.clone());
        if(PredefinedType!=null)clone.setPredefinedType((IfcCableFittingTypeEnum)PredefinedType.clone());

		return clone;
    }

    /**
     * Works like clone(), but the new instance shares the attribute objects, so a change made
     * inside a shared attribute shows in both.
     */
    @Override
    public Object shallowCopy() {
        IfcCableFitting clone = new IfcCableFitting();

        if(GlobalId!=null)clone.setGlobalId(GlobalId);
        if(OwnerHistory!=null)clone.setOwnerHistory(OwnerHistory);
        if(Name!=null)clone.setName(Name);
        if(Description!=null)clone.setDescription(Description);
        if(ObjectType!=null)clone.setObjectType(ObjectType);
        if(ObjectPlacement!=null)clone.setObjectPlacement(ObjectPlacement);
        if(Representation!=null)clone.setRepresentation(Representation);
        if(Tag!=null)clone.setTag(Tag);
        if(PredefinedType!=null)clone.setPredefinedType(PredefinedType);

		return clone;
    }

    @Override
    public String toString() {
      // Uses the runtime class name, so a subclass prints its own name, for example '#12
      // IfcCableFitting'; getClassName() returns a fixed literal instead.
      return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
    }

    public String getClassName() {
    	return "IfcCableFitting";
    }

}
