/*
 * Defines an abstract STEP type record with nine attributes, set by the typed constructor or by
 * initialize from a positional list. Both paths then call linkInverses, which adds this object to
 * each property set's DefinesType_Inverse. getStepLine writes the nine attributes in fixed order
 * as a full STEP line, and getStepParameter(boolean) gives only the "#n" reference. Listener
 * handling matches the occurrence class: a set created on demand, dropped when empty or on
 * destruct. Subclasses must supply clone and shallowCopy.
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

public abstract class 
IfcFlowTreatmentDeviceType
	extends
		IfcDistributionFlowElementType
	implements
		ClassInterface


{
	
	/**
	 * Order must match initialize and getNonInverseAttributeClasses. Entries 5 and 6 carry the element
	 * types that the raw SET and LIST classes lose.
	 */
	private static final
	String[] 
	ATTRIBUTE_TYPES =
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
	};
	
	/**
	 * Only setStepParameter and getStepParameter() use this list.
	 */
	private ArrayList<CloneableObject> attributeValues = null;
	
	/**
	 * A null value means there are no listeners. The set is created by the first add and cleared
	 * by removing the last listener, by removeAll and by destruct.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * This number is written after '#' by getStepLine and getStepParameter, and it defaults to 0.
	 */
	protected int stepLineNumber;
	
	public
	IfcFlowTreatmentDeviceType()
	{
	}
	
	public
	IfcFlowTreatmentDeviceType(
			IfcGloballyUniqueId  _GlobalId  ,
			IfcOwnerHistory  _OwnerHistory  ,
			IfcLabel  _Name  ,
			IfcText  _Description  ,
			IfcIdentifier  _ApplicableOccurrence  ,
			SET<IfcPropertySetDefinition>  _HasPropertySets  ,
			LIST<IfcRepresentationMap>  _RepresentationMaps  ,
			IfcLabel  _Tag  ,
			IfcLabel  _ElementType )
	{
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ApplicableOccurrence = _ApplicableOccurrence;
		HasPropertySets = _HasPropertySets;
		RepresentationMaps = _RepresentationMaps;
		Tag = _Tag;
		ElementType = _ElementType;
		
		// This call must follow the assignments, because linkInverses iterates HasPropertySets.
		linkInverses();
	}
	
	/**
	 * The list needs at least nine entries in ATTRIBUTE_TYPES order. The casts at positions 5 and
	 * 6 are unchecked, so a wrong element type only fails later, when linkInverses iterates the
	 * set.
	 */
	void 
	initialize(
			ArrayList<CloneableObject>  attributes )
	{
		GlobalId = (IfcGloballyUniqueId) attributes.get( 0 ) ;
		OwnerHistory = (IfcOwnerHistory) attributes.get( 1 ) ;
		Name = (IfcLabel) attributes.get( 2 ) ;
		Description = (IfcText) attributes.get( 3 ) ;
		ApplicableOccurrence = (IfcIdentifier) attributes.get( 4 ) ;
		HasPropertySets = (SET<IfcPropertySetDefinition>) attributes.get( 5 ) ;
		RepresentationMaps = (LIST<IfcRepresentationMap>) attributes.get( 6 ) ;
		Tag = (IfcLabel) attributes.get( 7 ) ;
		ElementType = (IfcLabel) attributes.get( 8 ) ;
		
		linkInverses();
	}
	
	void 
	destruct()
	{
		super.destruct();
		listeners = null;
	}
	
	private void 
	linkInverses()
	{
		// Every element of the set must be non-null, because each one's inverse set is
		// dereferenced. A null or empty HasPropertySets links nothing.
		if( HasPropertySets != null )
		{
			for( IfcPropertySetDefinition value : 
				HasPropertySets )
			{
				if( value.DefinesType_Inverse == null )
				{
					value.DefinesType_Inverse = new SET<>();
				}
				value.DefinesType_Inverse.add( this );
			}
		}
	}

	String[] 
	getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}
	
	/**
	 * SET and LIST appear here as raw classes, so their element types are recorded only in
	 * ATTRIBUTE_TYPES.
	 */
	Class<?>[] 
	getNonInverseAttributeClasses()
	{
		Class<?>[] temp =
		{
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcIdentifier.class,
			SET.class,
			LIST.class,
			IfcLabel.class,
			IfcLabel.class,
		};
		
		return temp;
	}
	
	/**
	 * The set is always empty, so getStepLine never writes '*'.
	 */
	protected HashSet<String> 
	getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> temp = new HashSet<String>();
		
		return temp;
	}
	
	/**
	 * For example, stepLineNumber 7 with only GlobalId set gives "#7=
	 * IFCFLOWTREATMENTDEVICETYPE(g,$,$,$,$,$,$,$,$);".
	 */
	public String
	getStepLine()
	{
		String temp;
		
		temp = "#" + stepLineNumber + "= ";
		temp = temp.concat( "IFCFLOWTREATMENTDEVICETYPE(" );
		
		if( getRedefinedDerivedAttributeTypes().contains( "GlobalId" ) )
		{
			temp = temp.concat( "*," );
		}
		else
		{
			if( GlobalId  != null )
			{
				temp = temp.concat( ((RootInterface)GlobalId ).
						getStepParameter(
							IfcGloballyUniqueId.class.isInterface() ) + "," );
			}
			else
			{
				temp = temp.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "OwnerHistory" ) )
		{
			temp = temp.concat( "*," );
		}
		else
		{
			if( OwnerHistory  != null )
			{
				temp = temp.concat( ((RootInterface)OwnerHistory ).
						getStepParameter(
							IfcOwnerHistory.class.isInterface() ) + "," );
			}
			else
			{
				temp = temp.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Name" ) )
		{
			temp = temp.concat( "*," );
		}
		else
		{
			if( Name  != null )
			{
				temp = temp.concat( ((RootInterface)Name ).
						getStepParameter(
							IfcLabel.class.isInterface() ) + "," );
			}
			else
			{
				temp = temp.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Description" ) )
		{
			temp = temp.concat( "*," );
		}
		else
		{
			if( Description  != null )
			{
				temp = temp.concat( ((RootInterface)Description ).
						getStepParameter(
							IfcText.class.isInterface() ) + "," );
			}
			else
			{
				temp = temp.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "ApplicableOccurrence" ) )
		{
			temp = temp.concat( "*," );
		}
		else
		{
			if( ApplicableOccurrence  != null )
			{
				temp = temp.concat( ((RootInterface)ApplicableOccurrence ).
						getStepParameter(
							IfcIdentifier.class.isInterface() ) + "," );
			}
			else
			{
				temp = temp.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "HasPropertySets" ) )
		{
			temp = temp.concat( "*," );
		}
		else
		{
			if( HasPropertySets  != null )
			{
				// A collection writes itself through its own getStepParameter. The typed flag
				// comes from the element type, not from SET.
				temp = temp.concat( ((RootInterface)HasPropertySets ).
						getStepParameter(
							IfcPropertySetDefinition.class.isInterface() ) + "," );
			}
			else
			{
				temp = temp.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "RepresentationMaps" ) )
		{
			temp = temp.concat( "*," );
		}
		else
		{
			if( RepresentationMaps  != null )
			{
				temp = temp.concat( ((RootInterface)RepresentationMaps ).
						getStepParameter(
							IfcRepresentationMap.class.isInterface() ) + "," );
			}
			else
			{
				temp = temp.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Tag" ) )
		{
			temp = temp.concat( "*," );
		}
		else
		{
			if( Tag  != null )
			{
				temp = temp.concat( ((RootInterface)Tag ).
						getStepParameter(
							IfcLabel.class.isInterface() ) + "," );
			}
			else
			{
				temp = temp.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "ElementType" ) )
		{
			// The last attribute closes the list with ");".
			temp = temp.concat( "*);" );
		}
		else
		{
			if( ElementType  != null )
			{
				temp = temp.concat( ((RootInterface)ElementType ).
						getStepParameter(
							IfcLabel.class.isInterface() ) + ");" );
			}
			else
			{
				temp = temp.concat( "$);" );
			}
		}
		
		return temp;
	}
	
	/**
	 * The typed flag is ignored, because a reference is always "#n".
	 */
	public String
	getStepParameter(
			boolean typed )
	{
		return "#" + stepLineNumber;
	}
	
	public int
	getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	void
	setStepLineNumber(
			int value )
	{
		stepLineNumber = value;
	}
	
	/**
	 * Only GlobalId is demanded.
	 */
	AttributeCheckReport
	checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute( "GlobalId"  , GlobalId != null );
		
		return report;
	}
	
	void
	setStepParameter(
		ArrayList<CloneableObject> value )
	{
		attributeValues = value;
	}
	
	ArrayList<CloneableObject>
	getStepParameter()
	{
		return attributeValues;
	}
	
	public void
	addObjectChangeListener(
		ObjectChangeListener listener )
	{
		if( listeners == null )
		{
			// A capacity of 1 with a load factor of 1.0 sizes the set for a single listener.
			listeners = new HashSet<ObjectChangeListener>( 1 , (float)1.0 );
		}
		listeners.add( listener );
	}
	
	public void
	removeObjectChangeListener(
		ObjectChangeListener listener )
	{
		if( listeners == null )
		{
			return;
		}
		
		listeners.remove( listener );
		
		// The set is dropped once empty, so fireChangeEvent returns early.
		if( listeners.size() == 0 )
		{
			listeners = null;
		}
	}
	
	public void
	removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	
	protected void
	fireChangeEvent()
	{
		if( listeners == null )
		{
			return;
		}
		
		// Listeners must not change this set during their callback, because it is iterated
		// directly.
		for( ObjectChangeListener listener : listeners )
		{
			listener.ifcModelObjectChange( this );
		}
	}
	
	/**
	 * Concrete subclasses decide how the attributes are copied.
	 */
	public abstract
	Object
	clone();
	
	public abstract
	Object
	shallowCopy();
	
	/**
	 * The runtime class name is used, so a subclass instance shows its own name.
	 */
	public String
	toString()
	{
		return "#" + getStepLineNumber() +
				" " + this.getClass().getSimpleName();
	}
	
	public String
	getClassName()
	{
		return "IfcFlowTreatmentDeviceType";
	}
	
}
