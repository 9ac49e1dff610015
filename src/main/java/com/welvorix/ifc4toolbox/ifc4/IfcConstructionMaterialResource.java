/*
 * Models one IFC construction-material resource and moves its eleven attributes between a
 * positional list, object fields and a single STEP text line. Ten attribute fields are inherited
 * from IfcConstructionResource and its supertypes; only PredefinedType is declared here. Values
 * come in through the constructor, setParameters, initialize or the setters. They go out through
 * getStepLine, clone and shallowCopy. getStepLine, getStepParameter and toString all read
 * stepLineNumber, so setStepLineNumber should run before any output. Change listeners live in a
 * lazily created set that is set back to null when it empties or on destruct.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

@SuppressWarnings("serial")
public class IfcConstructionMaterialResource extends IfcConstructionResource implements ClassInterface
{
	/**
	 * Declared names of the eleven attributes in STEP order. This order must match initialize,
	 * getNonInverseAttributeClasses and getStepLine, because all of them work by position.
	 */
	private final static String[] ATTRIBUTE_TYPES = { "IfcGloballyUniqueId",
                                                      "IfcOwnerHistory",
                                                      "IfcLabel",
                                                      "IfcText",
                                                      "IfcLabel",
                                                      "IfcIdentifier",
                                                      "IfcText",
                                                      "IfcResourceTime",
                                                      "LIST<IfcAppliedValue>",
                                                      "IfcPhysicalQuantity",
                                                      "IfcConstructionMaterialResourceTypeEnum" };
	/**
	 * Raw parsed attribute values, stored by setStepParameter(list) and handed back by
	 * getStepParameter(). initialize takes its own list argument and never reads this field.
	 */
	private ArrayList<CloneableObject> attributeList = null; 
	/**
	 * Null means no listeners. The set is created on the first add with capacity 1 and load factor
	 * 1, and is reset to null when the last listener is removed, so fireChangeEvent can return
	 * early.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	/**
	 * Entity instance number written as "#n". It stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcConstructionMaterialResourceTypeEnum PredefinedType;
  
	/**
	 * Leaves every attribute null. clone and shallowCopy use this and then fill the attributes
	 * through setters.
	 */
	public IfcConstructionMaterialResource()
	{
	}
	
	/**
	 * Assigns all eleven attributes directly, storing the given references, and fires no change
	 * event.
	 */
	public IfcConstructionMaterialResource( IfcGloballyUniqueId GlobalId,
                                            IfcOwnerHistory OwnerHistory,
                                            IfcLabel Name,
                                            IfcText Description,
                                            IfcLabel ObjectType,
                                            IfcIdentifier Identification,
                                            IfcText LongDescription,
                                            IfcResourceTime Usage,
                                            LIST<IfcAppliedValue> BaseCosts,
                                            IfcPhysicalQuantity BaseQuantity,
                                            IfcConstructionMaterialResourceTypeEnum PredefinedType )
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.Identification = Identification;
		this.LongDescription = LongDescription;
		this.Usage = Usage;
		this.BaseCosts = BaseCosts;
		this.BaseQuantity = BaseQuantity;
		this.PredefinedType = PredefinedType;
	}

     
	/**
	 * Writes the same fields as the full constructor by direct assignment, so unlike
	 * setPredefinedType it notifies no listener.
	 */
	public void setParameters( IfcGloballyUniqueId GlobalId,
                               IfcOwnerHistory OwnerHistory,
                               IfcLabel Name,
                               IfcText Description,
                               IfcLabel ObjectType,
                               IfcIdentifier Identification,
                               IfcText LongDescription,
                               IfcResourceTime Usage,
                               LIST<IfcAppliedValue> BaseCosts,
                               IfcPhysicalQuantity BaseQuantity,
                               IfcConstructionMaterialResourceTypeEnum PredefinedType )
     {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.Identification = Identification;
		this.LongDescription = LongDescription;
		this.Usage = Usage;
		this.BaseCosts = BaseCosts;
		this.BaseQuantity = BaseQuantity;
		this.PredefinedType = PredefinedType;
     }


	/**
	 * Reads positions 0 to 10 in ATTRIBUTE_TYPES order. A list shorter than eleven entries throws
	 * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException. A null
	 * entry leaves that field null.
	 */
	final void initialize( ArrayList<CloneableObject> attributeList )
	{
		int index = 0;
		GlobalId                              = (IfcGloballyUniqueId                      ) attributeList.get( index++ );
		OwnerHistory                          = (IfcOwnerHistory                          ) attributeList.get( index++ );
		Name                               = (IfcLabel                               ) attributeList.get( index++ );
		Description                           = (IfcText                                ) attributeList.get( index++ );
		ObjectType  = (IfcLabel ) attributeList.get( index++ );
		Identification                        = (IfcIdentifier                          ) attributeList.get( index++ );
		LongDescription                       = (IfcText                                ) attributeList.get( index++ );
		Usage                                 = (IfcResourceTime                        ) attributeList.get( index++ );
		// The cast is unchecked, so the element types inside the list are not verified here.
		BaseCosts                          = (LIST<IfcAppliedValue>                        ) attributeList.get( index++ );
		BaseQuantity                    = (IfcPhysicalQuantity                    ) attributeList.get( index++ );
		PredefinedType                        = (IfcConstructionMaterialResourceTypeEnum) attributeList.get( index++ );
	}


	/**
	 * Runs the superclass teardown first and then drops every listener. attributeList is left as
	 * it was.
	 */
	final void destruct()
	{
		super.destruct();
		changeListeners = null;
	}
	
	
	/**
	 * Returns the shared static array itself, so writing into the result would change it for every
	 * instance.
	 */
	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}


	/**
	 * Builds a new array on each call. Position 8 is the raw LIST.class, because generics are
	 * erased, so the element type is recorded only in ATTRIBUTE_TYPES.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] { IfcGloballyUniqueId.class,
                                IfcOwnerHistory.class,
                                IfcLabel.class,
                                IfcText.class,
                                IfcLabel.class,
                                IfcIdentifier.class,
                                IfcText.class,
                                IfcResourceTime.class,
                                LIST.class,
                                IfcPhysicalQuantity.class,
                                IfcConstructionMaterialResourceTypeEnum.class };
	}


	/**
	 * An empty set means no attribute is written as "*". A subclass can return attribute names
	 * here to make getStepLine emit "*" for them. getStepLine calls this once per attribute, so
	 * one line builds eleven sets.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<>();
	}
    
    
	@Override
	public String getStepLine()
	{
		// Each attribute becomes "*" if redefined, its own parameter text if non-null, or "$" if
		// null. Example: number 42 with only GlobalId and PredefinedType set gives "#42=
		// IFCCONSTRUCTIONMATERIALRESOURCE(<id>,$,$,$,$,$,$,$,$,$,<type>);" with nine "$" between
		// them.
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat( "IFCCONSTRUCTIONMATERIALRESOURCE" );
		stepLine = stepLine.concat( "(" );

		if ( getRedefinedDerivedAttributeTypes().contains( "GlobalId" ) )
			stepLine = stepLine.concat( "*," );
		else if ( GlobalId != null )
			stepLine = stepLine.concat( ((RootInterface) GlobalId).getStepParameter( IfcGloballyUniqueId.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$," );

		if ( getRedefinedDerivedAttributeTypes().contains( "OwnerHistory" ) )
			stepLine = stepLine.concat( "*," );
		else if ( OwnerHistory != null )
			stepLine = stepLine.concat( ((RootInterface) OwnerHistory).getStepParameter( IfcOwnerHistory.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$," );

		if ( getRedefinedDerivedAttributeTypes().contains( "Name" ) )
			stepLine = stepLine.concat( "*," );
		else if ( Name != null )
			stepLine = stepLine.concat( ((RootInterface) Name).getStepParameter( IfcLabel.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$," );

		if ( getRedefinedDerivedAttributeTypes().contains( "Description" ) )
			stepLine = stepLine.concat( "*," );
		else if ( Description != null )
			stepLine = stepLine.concat( ((RootInterface) Description).getStepParameter( IfcText.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$," );

		if ( getRedefinedDerivedAttributeTypes().contains( "ObjectType" ) )
			stepLine = stepLine.concat( "*," );
		else if ( ObjectType != null )
			stepLine = stepLine.concat( ((RootInterface) ObjectType).getStepParameter( IfcLabel.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$," );

		if ( getRedefinedDerivedAttributeTypes().contains( "Identification" ) )
			stepLine = stepLine.concat( "*," );
		else if ( Identification != null )
			stepLine = stepLine.concat( ((RootInterface) Identification).getStepParameter( IfcIdentifier.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$," );

		if ( getRedefinedDerivedAttributeTypes().contains( "LongDescription" ) )
			stepLine = stepLine.concat( "*," );
		else if ( LongDescription != null )
			stepLine = stepLine.concat( ((RootInterface) LongDescription).getStepParameter( IfcText.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$," );

		if ( getRedefinedDerivedAttributeTypes().contains( "Usage" ) )
			stepLine = stepLine.concat( "*," );
		else if ( Usage != null )
			stepLine = stepLine.concat( ((RootInterface) Usage).getStepParameter( IfcResourceTime.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$," );

		if ( getRedefinedDerivedAttributeTypes().contains( "BaseCosts" ) )
			stepLine = stepLine.concat( "*," );
		else if ( BaseCosts != null )
			stepLine = stepLine.concat( ((RootInterface) BaseCosts).getStepParameter( IfcAppliedValue.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$," );

		if ( getRedefinedDerivedAttributeTypes().contains( "BaseQuantity" ) )
			stepLine = stepLine.concat( "*," );
		else if ( BaseQuantity != null )
			stepLine = stepLine.concat( ((RootInterface) BaseQuantity).getStepParameter( IfcPhysicalQuantity.class.isInterface() ) + "," );
		else
			stepLine = stepLine.concat( "$," );

		// The last attribute takes no trailing comma, so the closing ");" follows it directly.
		if ( getRedefinedDerivedAttributeTypes().contains( "PredefinedType" ) )
			stepLine = stepLine.concat( "*" );
		else if ( PredefinedType != null )
			stepLine = stepLine.concat( ((RootInterface) PredefinedType).getStepParameter( IfcConstructionMaterialResourceTypeEnum.class.isInterface() ) );
		else
			stepLine = stepLine.concat( "$" );

		stepLine = stepLine.concat( ");" );

		return stepLine;
	}


	/**
	 * Reference form used when another entity writes this one as an attribute. The flag is ignored
	 * and only "#n" is returned.
	 */
	public String getStepParameter( boolean generateAttributeComments )
	{
		return "#" + stepLineNumber;
	}


	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}


	/**
	 * Package-private. The number must be set before getStepLine or toString, or they print 0.
	 */
	final void setStepLineNumber( int StepLineNumber )
	{
		this.stepLineNumber = StepLineNumber;
	}

	  
	/**
	 * Assigns the field first and then notifies listeners, so a listener reading getPredefinedType
	 * sees the new value.
	 */
	public void setPredefinedType( IfcConstructionMaterialResourceTypeEnum PredefinedType )
	{
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

	  
	public IfcConstructionMaterialResourceTypeEnum getPredefinedType( )
	{
		return PredefinedType;
	}
	
	
	/**
	 * Checks only GlobalId. Any other attribute may be null without showing up in this report.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute( "GlobalId", GlobalId != null );
		return report;
	}


	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list are
	 * visible through getStepParameter().
	 */
	final void setStepParameter( ArrayList<CloneableObject> attributeList )
	{
		this.attributeList = attributeList;
	}


	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	
	/**
	 * HashSet ignores a listener that is already registered, so each listener is notified at most
	 * once per event.
	 */
	public void addObjectChangeListener( ObjectChangeListener changeListener )
	{
		if ( changeListeners == null )
			changeListeners = new HashSet<>( 1, 1 );
		
		changeListeners.add( changeListener );
	}

	
	/**
	 * Returns quietly when nothing was registered. Dropping the emptied set restores the null
	 * state that fireChangeEvent checks.
	 */
	public void removeObjectChangeListener( ObjectChangeListener changeListener )
	{
		if ( changeListeners == null )
			return;
		
		changeListeners.remove( changeListener );
		
		if ( changeListeners.size() == 0 )
			changeListeners = null; 
	}

	
	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
	}

	
	/**
	 * Listeners are called in HashSet order, which is unspecified. Adding or removing a listener
	 * inside the callback changes the set during iteration and can throw
	 * ConcurrentModificationException.
	 */
	protected void fireChangeEvent()
	{
		if ( changeListeners == null )
			return;
		
		for ( ObjectChangeListener changeListener : changeListeners )
		{
			ObjectChangeListener listener = changeListener;
			listener.ifcModelObjectChange( this );
		}
	}
	

	/**
	 * Deep copy: each non-null attribute is cloned before being set on the new object.
	 * stepLineNumber, listeners and attributeList are not carried over, so the clone prints as
	 * "#0". Its setPredefinedType call notifies nobody because the new object has no listeners
	 * yet.
	 */
	@Override
	public Object clone()
	{
		IfcConstructionMaterialResource clone = new IfcConstructionMaterialResource();

		if ( GlobalId != null )
			clone.setGlobalId( (IfcGloballyUniqueId) GlobalId.clone() );
		
		if ( OwnerHistory != null )
			clone.setOwnerHistory( (IfcOwnerHistory) OwnerHistory.clone() );
		
		if ( Name != null )
			clone.setName( (IfcLabel) Name.clone() );
		
		if ( Description != null )
			clone.setDescription( (IfcText) Description.clone() );
		
		if ( ObjectType != null )
			clone.setObjectType( (IfcLabel) ObjectType.clone() );
		
		if ( Identification != null )
			clone.setIdentification( (IfcIdentifier) Identification.clone() );
		
		if ( LongDescription != null )
			clone.setLongDescription( (IfcText) LongDescription.clone() );
		
		if ( Usage != null )
			clone.setUsage( (IfcResourceTime) Usage.clone() );
		
		if ( BaseCosts != null )
			clone.setBaseCosts( (LIST<IfcAppliedValue>) BaseCosts.clone() );
		
		if ( BaseQuantity != null )
			clone.setBaseQuantity( (IfcPhysicalQuantity) BaseQuantity.clone() );
		
		if ( PredefinedType != null )
			clone.setPredefinedType( (IfcConstructionMaterialResourceTypeEnum) PredefinedType.clone() );

		return clone;
	}

	
	/**
	 * The copy shares the same attribute objects, so changing a mutable attribute through either
	 * object is seen by both. Null attributes are skipped, so they stay null on the copy.
	 */
	@Override
	public Object shallowCopy()
	{
		IfcConstructionMaterialResource copy = new IfcConstructionMaterialResource();

		if ( GlobalId != null )
			copy.setGlobalId( GlobalId );
		
		if ( OwnerHistory != null )
			copy.setOwnerHistory( OwnerHistory );
		
		if ( Name != null )
			copy.setName( Name );
		
		if ( Description != null )
			copy.setDescription( Description );
		
		if ( ObjectType != null )
			copy.setObjectType( ObjectType );
		
		if ( Identification != null )
			copy.setIdentification( Identification );
		
		if ( LongDescription != null )
			copy.setLongDescription( LongDescription );
		
		if ( Usage != null )
			copy.setUsage( Usage );
		
		if ( BaseCosts != null )
			copy.setBaseCosts( BaseCosts );
		
		if ( BaseQuantity != null )
			copy.setBaseQuantity( BaseQuantity );
		
		if ( PredefinedType != null )
			copy.setPredefinedType( PredefinedType );

		return copy;
	}

	
	@Override
	public String toString()
	{
		// For example "#42 IfcConstructionMaterialResource". getClass reports a subclass by its
		// own simple name.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	
	@Override
	public String getClassName()
	{
	    // A fixed string, unlike toString, so a subclass that does not override this still reports
	    // this name.
	    return "IfcConstructionMaterialResource";
	}
}
