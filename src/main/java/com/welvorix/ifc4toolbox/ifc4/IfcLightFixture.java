package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A light fixture is a piece of equipment that holds one or more light 
 * generating elements (lamps). It may also provide supports and connections 
 * for routing to electrical power and for attachment to other elements.
 * 
 * The light fixture represents an assembly of a base element which carries 
 * parts and connectivity of the fixture. Parts are represented as 
 * IfcElementAssembly objects in the position aggregation role. Light emitting 
 * source are represented by IfcLightSource occurrences which are attached by 
 * the ContainedInStructure base relationship.
 * 
 * This entity holds all or part of the occurrence information for instantiating 
 * a particular object for the context of use within the IFC object model.
 *           
 * */
public class IfcLightFixture extends IfcFlowTerminal implements ClassInterface
{
    /* attributes */
    private static final String[] attributeTypes = new String[] { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcLightFixtureTypeEnum" };
    private ArrayList<CloneableObject> attributeList = null;
    /**
     * This class keeps its own listener set; destruct clears both this set and the inherited
     * one.
     */
    private HashSet<ObjectChangeListener> listeners = null;

    /**
     * This class's step number, read by getStepLine, getStepParameter and toString.
     */
    protected int                             stepLineNumber;

    /** Denotes predefined predefined types for lighting fixtures. */
    protected IfcLightFixtureTypeEnum PredefinedType;


	/* there are no inherited attributes with deriveAttributeTypes to list */

    public IfcLightFixture()
    { }

    /**
     * Inherited fields are assigned directly, then linkInverses registers this object with the
     * placement and representation it refers to.
     */
    public IfcLightFixture ( IfcGloballyUniqueId GlobalIdParam, IfcOwnerHistory OwnerHistoryParam, IfcLabel NameParam, IfcText DescriptionParam, IfcLabel ObjectTypeParam, IfcObjectPlacement ObjectPlacementParam, IfcProductRepresentation RepresentationParam, IfcIdentifier TagParam, IfcLightFixtureTypeEnum PredefinedTypeParam )
    {
		GlobalId = GlobalIdParam;
		OwnerHistory = OwnerHistoryParam;
		Name = NameParam;
		Description = DescriptionParam;
		ObjectType = ObjectTypeParam;
		ObjectPlacement = ObjectPlacementParam;
		Representation = RepresentationParam;
		Tag = TagParam;
		PredefinedType = PredefinedTypeParam;
		//CALCULATE INVERSES
		linkInverses();
    }

    /**
     * linkInverses only adds. This object is first removed from the inverse sets of the placement
     * and representation set earlier.
     */
    public void setParameters( IfcGloballyUniqueId GlobalIdParam, IfcOwnerHistory OwnerHistoryParam, IfcLabel NameParam, IfcText DescriptionParam, IfcLabel ObjectTypeParam, IfcObjectPlacement ObjectPlacementParam, IfcProductRepresentation RepresentationParam, IfcIdentifier TagParam, IfcLightFixtureTypeEnum PredefinedTypeParam )
    {
		unregisterInverses();
		GlobalId = GlobalIdParam;
		OwnerHistory = OwnerHistoryParam;
		Name = NameParam;
		Description = DescriptionParam;
		ObjectType = ObjectTypeParam;
		ObjectPlacement = ObjectPlacementParam;
		Representation = RepresentationParam;
		Tag = TagParam;
		PredefinedType = PredefinedTypeParam;
		//CALCULATE INVERSES
		linkInverses();
    }

    /**
     * Nine entries in the order of attributeTypes, with PredefinedType at index 8. linkInverses
     * runs last because it reads ObjectPlacement and Representation.
     */
    final void initialize( ArrayList<CloneableObject> attr )
    {
        int i = 0;
        this.GlobalId=(IfcGloballyUniqueId)attr.get(i++);
        this.OwnerHistory=(IfcOwnerHistory)attr.get(i++);
        this.Name=(IfcLabel)attr.get(i++);
        this.Description=(IfcText)attr.get(i++);
        this.ObjectType=(IfcLabel)attr.get(i++);
        this.ObjectPlacement=(IfcObjectPlacement)attr.get(i++);
        this.Representation=(IfcProductRepresentation)attr.get(i++);
        this.Tag=(IfcIdentifier)attr.get(i++);
        this.PredefinedType=(IfcLightFixtureTypeEnum)attr.get(i++);
  
    	linkInverses();
    }

    final void destruct()
    {
    	// The inherited listeners are cleared first, then this class's own set.
    	super.destruct();
        listeners = null;
    }
        
    /** Registers this object in the inverse sets of its placement and its product definition shape. */
    private void linkInverses() 
    {
    	if(ObjectPlacement != null)
    	{
        	// The inverse set is created on the first product placed there.
        	if (ObjectPlacement.PlacesObject_Inverse == null)
        		ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
        	
            ObjectPlacement.PlacesObject_Inverse.add( this );
    	}

        if (Representation != null)
        {
        	// Only IfcProductDefinitionShape has a ShapeOfProduct_Inverse set, so other
        	// representations are not linked.
        	if (Representation instanceof IfcProductDefinitionShape)
        	{
        		if ( (( IfcProductDefinitionShape ) Representation).ShapeOfProduct_Inverse== null)
        			( (IfcProductDefinitionShape ) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
        		
        		(( IfcProductDefinitionShape ) Representation).ShapeOfProduct_Inverse.add(this);
        	}
        }
    }

    final String[] getNonInverseAttributeTypes()
    {
        return attributeTypes;
    }

    final Class<?>[] getNonInverseAttributeClasses()
    {
        // Must stay parallel to attributeTypes and to the order in initialize.
        return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcLightFixtureTypeEnum.class, };
    }

    
    /**
     * Empty, so none of the nine attributes is ever written as "*".
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
        return new HashSet<String>();
    }   

    
    /**
     * Returns a complete step line of this object.
     * 
     * @return String a formatted step line according to ISO10303 SPF.
     * */
    public String getStepLine()
    {
        // prefix with object number and =
        String stepLine = "#" + this.stepLineNumber + "= ";

        // With nothing set and step number 5, the line is "#5=
        // IFCLIGHTFIXTURE($,$,$,$,$,$,$,$,$);". Each present attribute replaces its "$".
        stepLine += "IFCLIGHTFIXTURE" + '(';
        
		if ( getRedefinedDerivedAttributeTypes().contains( "GlobalId" ) )
		{
			stepLine = stepLine + "*,"; 
		}
    		else
    			if ( GlobalId != null )
    			{
    				RootInterface objectParam = (RootInterface) GlobalId;
    				stepLine = stepLine + objectParam.getStepParameter( IfcGloballyUniqueId.class.isInterface()) + ',';
		    	}
		    	else
		    		stepLine = stepLine + "$,";
		
		if ( getRedefinedDerivedAttributeTypes().contains( "OwnerHistory" ) )
		{
			stepLine = stepLine + "*,"; 
		}
			else
    			if ( OwnerHistory != null )
    			{
    				RootInterface objectParam = (RootInterface) OwnerHistory;
    				stepLine = stepLine + objectParam.getStepParameter( IfcOwnerHistory.class.isInterface() ) + ',';
    			}
   				else
			    	stepLine = stepLine + "$,";
			
		if ( getRedefinedDerivedAttributeTypes().contains( "Name" ) )
		{
			stepLine = stepLine + "*,"; 
		}
			else
    			if ( Name != null )
    			{
    				RootInterface objectParam = (RootInterface) Name;
    				stepLine = stepLine + objectParam.getStepParameter( IfcLabel.class.isInterface() ) + ',';
    			}
   				else
			    	stepLine = stepLine + "$,";
			
		if ( getRedefinedDerivedAttributeTypes().contains( "Description" ) )
		{
			stepLine = stepLine + "*,"; 
		}
			else
    			if ( Description != null )
    			{
    				RootInterface objectParam = (RootInterface) Description;
    				stepLine = stepLine + objectParam.getStepParameter( IfcText.class.isInterface() ) + ',';
    			}
   				else
			    	stepLine = stepLine + "$,";
			
		if ( getRedefinedDerivedAttributeTypes().contains( "ObjectType" ) )
		{
			stepLine = stepLine + "*,"; 
		}
			else
    			if ( ObjectType != null )
    			{
    				RootInterface objectParam = (RootInterface) ObjectType;
    				stepLine = stepLine + objectParam.getStepParameter( IfcLabel.class.isInterface() ) + ',';
    			}
   				else
			    	stepLine = stepLine + "$,";
    		
		if ( getRedefinedDerivedAttributeTypes().contains( "ObjectPlacement" ) )
		{
			stepLine = stepLine + "*,"; 
		}
			else
    			if ( ObjectPlacement != null )
    			{
    				RootInterface objectParam = (RootInterface) ObjectPlacement;
    				stepLine = stepLine + objectParam.getStepParameter( IfcObjectPlacement.class.isInterface() ) + ',';
    			}
   				else
			    	stepLine = stepLine + "$,";

		if ( getRedefinedDerivedAttributeTypes().contains( "Representation" ) )
		{
			stepLine = stepLine + "*,"; 
		}
			else
    			if ( Representation != null )
    			{
    				RootInterface objectParam = (RootInterface) Representation;
    				stepLine = stepLine + objectParam.getStepParameter( IfcProductRepresentation.class.isInterface() ) + ',';
    			}
   				else
			    	stepLine = stepLine + "$,";
		
		if ( getRedefinedDerivedAttributeTypes().contains( "Tag" ) )
		{
			stepLine = stepLine + "*,"; 
		}
			else
    			if ( Tag != null )
    			{
    				RootInterface objectParam = (RootInterface) Tag;
    				stepLine = stepLine + objectParam.getStepParameter( IfcIdentifier.class.isInterface() ) + ',';
    			}
   				else
			    	stepLine = stepLine + "$,";
		
		if ( getRedefinedDerivedAttributeTypes().contains( "PredefinedType" ) )
		{
			stepLine = stepLine + "*);"; 
		}
			else
    			if ( PredefinedType != null )
    			{
    				RootInterface objectParam = (RootInterface) PredefinedType;
    				// The last attribute closes the line with ");". The flag here gives the enum's
    				// dotted form without its type name.
    				stepLine = stepLine + objectParam.getStepParameter( IfcLightFixtureTypeEnum.class.isInterface() ) + ");";
    			}
   				else
			    	stepLine = stepLine + "$);";
		
		return stepLine;
    }

    public String getStepParameter ( boolean typedParameter )
    {
        // The fixture is always referenced by number, whatever typedParameter is.
        return "#" + this.stepLineNumber;
    }

    public int getStepLineNumber()
    {
            return this.stepLineNumber;
    }

    final void setStepLineNumber( int stepLineNumber )
    {
            this.stepLineNumber = stepLineNumber;
    }
    
    /*
     * Sets
     * a value for attribute PredefinedType.
     * @param valueParam the value for this attribute
     */
    public void setPredefinedType( IfcLightFixtureTypeEnum valueParam )
    {
        this.PredefinedType = valueParam;
        // Fires even if the value is null or unchanged.
        fireChangeEvent();
    }
    
    /**
     * gets the value of attribute PredefinedType;
     * Denotes predefined predefined types for lighting fixtures.
     * 
     * @return value value for this attribute
     */
    public IfcLightFixtureTypeEnum getPredefinedType()
    {
        return PredefinedType;
    }

    /* auxiliaries */

    final AttributeCheckReport checkDemandedAttributes()
    {
        AttributeCheckReport report = new AttributeCheckReport();

        // Only GlobalId is required, so a fixture with no PredefinedType still passes.
        report.addDemandedAttribute( "GlobalId", GlobalId != null );
        
        return report;
    }

    final void setStepParameter( ArrayList<CloneableObject> attr )
    {
        this.attributeList = attr;
    }

    final ArrayList<CloneableObject> getStepParameter()
    {
        return attributeList;
    }

    /* change listeners */

    public void addObjectChangeListener(ObjectChangeListener l) {
        // Same listener rules as IfcLightDistributionData: lazily created, no duplicates, reset to
        // null when empty.
        if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, (float) 1.0);

        listeners.add(l);
    }

    public void removeObjectChangeListener(ObjectChangeListener l) {
        if (listeners == null) return;

        listeners.remove(l);
        if (listeners.size() == 0) listeners = null;
    }

    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    protected void fireChangeEvent() {
        // Adding or removing a listener inside the callback can throw
        // ConcurrentModificationException.
        if (listeners == null) return;

        for (final ObjectChangeListener l : listeners) {
            l.ifcModelObjectChange(this);
        }
    }

	/** Returns a deep copy (clone) of this object. The cloned object is a deep copy of this object and of the objects referenced by it.*/
	public Object clone()
	{
	  	//create new instance of this class
	    IfcLightFixture returnObject = new IfcLightFixture();
	
    	// The copy starts with step number 0 and no listeners. Each non-null attribute is cloned
    	// before it is set.
    	if (GlobalId != null)
    		returnObject.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		
   		if (OwnerHistory != null)
    		returnObject.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		
   		if (Name != null)
    		returnObject.setName((IfcLabel)Name.clone());
		
   		if (Description != null)
    		returnObject.setDescription((IfcText)Description.clone());
    	
    	if (ObjectType != null)
    		returnObject.setObjectType((IfcLabel)ObjectType.clone());

    	if ( ObjectPlacement != null )
    		returnObject.setObjectPlacement( (IfcObjectPlacement)(ObjectPlacement.clone()) );
     	
    	if ( Representation != null )
    		returnObject.setRepresentation( (IfcProductRepresentation)(Representation.clone()));
     	
    	if (Tag != null)
    		returnObject.setTag((IfcIdentifier)Tag.clone());

    	if (PredefinedType != null)
    		returnObject.setPredefinedType((IfcLightFixtureTypeEnum)PredefinedType.clone());
    	    	
	    	return returnObject;
	}
	
	
	/** @return returns a shallow copy of this object . Attributes not clones but references copied.*/
	public Object shallowCopy()
	{
	  	//create new instance of this class
	    IfcLightFixture returnObject = new IfcLightFixture();
	
		// The copy holds the same attribute objects as this one, so changes to a shared placement
		// or label show in both.
		if (GlobalId != null) returnObject.setGlobalId(GlobalId);
		if (OwnerHistory != null) returnObject.setOwnerHistory(OwnerHistory);
		if (Name != null) returnObject.setName(Name);
		if (Description != null) returnObject.setDescription(Description);
		if (ObjectType != null) returnObject.setObjectType(ObjectType);
		if (ObjectPlacement != null) returnObject.setObjectPlacement(ObjectPlacement);
		if (Representation != null) returnObject.setRepresentation(Representation);
		if (Tag != null) returnObject.setTag(Tag);
		if (PredefinedType != null) returnObject.setPredefinedType(PredefinedType);

	    return returnObject;
	}
	
	
	/** @return Returns the step number and name of this class as a string for example #12345 IfcLightFixture*/    
	public String toString()
	{
  		// Uses the runtime class, so a subclass shows its own name, while getClassName always
  		// returns IfcLightFixture.
  		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  	}
	
	
	/** @return Returns the class name*/
	public String getClassName()
	{
	  return "IfcLightFixture";
 	}
}
