/*
 * Holds one STEP entity record with eight attributes, filled either by the typed constructor or by
 * initialize from a positional list. Both paths then call linkInverses, which adds this object to
 * the back-reference sets of its placement and of its representation when that is an
 * IfcProductDefinitionShape. getStepLine writes the attributes in that same fixed order as a full
 * STEP line. getStepParameter(boolean) gives only the "#n" reference that other records use to
 * point here. Listeners live in a set created on demand and dropped when empty or on destruct.
 * clone deep-copies the attribute values through the setters, while shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcFlowTreatmentDevice
	extends
		IfcDistributionFlowElement
	implements
		ClassInterface


{
	
	/**
	 * Order must match the STEP attribute order, the indices in initialize and the array in
	 * getNonInverseAttributeClasses. IfcLabel appears twice, for Name and ObjectType.
	 */
	private static final
	String[] 
	ATTRIBUTE_TYPES =
	{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
	};
	
	/**
	 * Only setStepParameter and getStepParameter() touch this list; no other method here reads it.
	 */
	private ArrayList<CloneableObject> attributeValues = null;
	
	/**
	 * A null value means there are no listeners. The set is created by the first add and is reset
	 * to null by removing the last listener, by removeAllObjectChangeListeners and by destruct.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * This is the number after '#' in both getStepLine and getStepParameter, and it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	
	public
	IfcFlowTreatmentDevice()
	{
	}
	
	/**
	 * The fields are assigned directly rather than through setters, and the back-references are
	 * then linked once.
	 */
	public
	IfcFlowTreatmentDevice(
			IfcGloballyUniqueId  _GlobalId  ,
			IfcOwnerHistory  _OwnerHistory  ,
			IfcLabel  _Name  ,
			IfcText  _Description  ,
			IfcLabel  _ObjectType  ,
			IfcObjectPlacement  _ObjectPlacement  ,
			IfcProductRepresentation  _Representation  ,
			IfcIdentifier  _Tag )
	{
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ObjectType = _ObjectType;
		ObjectPlacement = _ObjectPlacement;
		Representation = _Representation;
		Tag = _Tag;
		
		// This call must come after the assignments, because linkInverses reads ObjectPlacement
		// and Representation.
		linkInverses();
	}
	
	/**
	 * The list must hold at least eight entries in ATTRIBUTE_TYPES order. A shorter list throws
	 * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException. A null
	 * entry leaves its attribute unset, so it is later written as '$'.
	 */
	void 
	initialize(
			ArrayList<CloneableObject>  attributes )
	{
		GlobalId = (IfcGloballyUniqueId) attributes.get( 0 ) ;
		OwnerHistory = (IfcOwnerHistory) attributes.get( 1 ) ;
		Name = (IfcLabel) attributes.get( 2 ) ;
		Description = (IfcText) attributes.get( 3 ) ;
		ObjectType = (IfcLabel) attributes.get( 4 ) ;
		ObjectPlacement = (IfcObjectPlacement) attributes.get( 5 ) ;
		Representation = (IfcProductRepresentation) attributes.get( 6 ) ;
		Tag = (IfcIdentifier) attributes.get( 7 ) ;
		
		linkInverses();
	}
	
	void 
	destruct()
	{
		// The superclass is torn down first, and then this class drops its own listener set.
		super.destruct();
		listeners = null;
	}
	
	private void 
	linkInverses()
	{
		if( ObjectPlacement  != null )
		{
			// The inverse set is created on demand, so a placement that nothing points to keeps a
			// null set.
			if( ObjectPlacement.PlacesObject_Inverse == null )
			{
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add( this );
		}
		
		// Only an IfcProductDefinitionShape carries a ShapeOfProduct_Inverse set, so any other
		// representation subtype gets no back-reference here.
		if( Representation != null
			&& Representation instanceof IfcProductDefinitionShape )
		{
			if( ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null )
			{
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add( this );
		}
	}

	String[] 
	getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}
	
	/**
	 * A fresh array is built on each call, parallel to ATTRIBUTE_TYPES with the same eight entries
	 * in the same order.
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
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcIdentifier.class,
		};
		
		return temp;
	}
	
	/**
	 * The returned set is always empty, so every contains check in getStepLine is false and no
	 * attribute is written as '*'.
	 */
	protected HashSet<String> 
	getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> temp = new HashSet<String>();
		
		return temp;
	}
	
	/**
	 * Each attribute is written as '*' if it is listed as redefined-derived, as its untyped
	 * parameter if set, or as '$' if null. For example, with stepLineNumber 12 and only GlobalId
	 * set, the result is "#12= IFCFLOWTREATMENTDEVICE(g,$,$,$,$,$,$,$);", where g is the
	 * GlobalId's own parameter text.
	 */
	public String
	getStepLine()
	{
		String temp;
		
		temp = "#" + stepLineNumber + "= ";
		temp = temp.concat( "IFCFLOWTREATMENTDEVICE(" );
		
		if( getRedefinedDerivedAttributeTypes().contains( "GlobalId" ) )
		{
			temp = temp.concat( "*," );
		}
		else
		{
			if( GlobalId  != null )
			{
				// The typed flag is whether the declared attribute type is a Java interface. A
				// value declared as a concrete class is therefore written without a type-name
				// wrapper.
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
		if( getRedefinedDerivedAttributeTypes().contains( "ObjectType" ) )
		{
			temp = temp.concat( "*," );
		}
		else
		{
			if( ObjectType  != null )
			{
				temp = temp.concat( ((RootInterface)ObjectType ).
						getStepParameter(
							IfcLabel.class.isInterface() ) + "," );
			}
			else
			{
				temp = temp.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "ObjectPlacement" ) )
		{
			temp = temp.concat( "*," );
		}
		else
		{
			if( ObjectPlacement  != null )
			{
				temp = temp.concat( ((RootInterface)ObjectPlacement ).
						getStepParameter(
							IfcObjectPlacement.class.isInterface() ) + "," );
			}
			else
			{
				temp = temp.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Representation" ) )
		{
			temp = temp.concat( "*," );
		}
		else
		{
			if( Representation  != null )
			{
				temp = temp.concat( ((RootInterface)Representation ).
						getStepParameter(
							IfcProductRepresentation.class.isInterface() ) + "," );
			}
			else
			{
				temp = temp.concat( "$," );
			}
		}
		// The last attribute closes the parameter list with ");" instead of a comma.
		if( getRedefinedDerivedAttributeTypes().contains( "Tag" ) )
		{
			temp = temp.concat( "*);" );
		}
		else
		{
			if( Tag  != null )
			{
				temp = temp.concat( ((RootInterface)Tag ).
						getStepParameter(
							IfcIdentifier.class.isInterface() ) + ");" );
			}
			else
			{
				temp = temp.concat( "$);" );
			}
		}
		
		return temp;
	}
	
	/**
	 * The typed flag is ignored, because an entity is always referenced by its line number.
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
	 * Only GlobalId is reported as demanded, so all other attributes may be null.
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
			// An initial capacity of 1 with a load factor of 1.0 keeps the set minimal for the
			// common single-listener case.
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
		
		// Dropping the empty set lets fireChangeEvent return early.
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
		
		// The set is iterated directly, so a listener must not add or remove listeners on this
		// object during its callback. HashSet gives no notification order.
		for( ObjectChangeListener listener : listeners )
		{
			listener.ifcModelObjectChange( this );
		}
	}
	
	/**
	 * Each non-null attribute is cloned and passed through its setter, and null attributes stay
	 * unset. The copy keeps stepLineNumber 0 and has no listeners.
	 */
	public Object
	clone()
	{
		IfcFlowTreatmentDevice copy = new IfcFlowTreatmentDevice();
		
		if( GlobalId  != null )
		{
			copy.setGlobalId( (IfcGloballyUniqueId)
					GlobalId.clone() );
		}
		if( OwnerHistory  != null )
		{
			copy.setOwnerHistory( (IfcOwnerHistory)
					OwnerHistory.clone() );
		}
		if( Name  != null )
		{
			copy.setName( (IfcLabel)
					Name.clone() );
		}
		if( Description  != null )
		{
			copy.setDescription( (IfcText)
					Description.clone() );
		}
		if( ObjectType  != null )
		{
			copy.setObjectType( (IfcLabel)
					ObjectType.clone() );
		}
		if( ObjectPlacement  != null )
		{
			copy.setObjectPlacement( (IfcObjectPlacement)
					ObjectPlacement.clone() );
		}
		if( Representation  != null )
		{
			copy.setRepresentation( (IfcProductRepresentation)
					Representation.clone() );
		}
		if( Tag  != null )
		{
			copy.setTag( (IfcIdentifier)
					Tag.clone() );
		}
		
		return copy;
	}
	
	/**
	 * The copy shares the same attribute objects, so a change to a shared value shows in both
	 * objects.
	 */
	public Object
	shallowCopy()
	{
		IfcFlowTreatmentDevice copy = new IfcFlowTreatmentDevice();
		
		if( GlobalId  != null )
		{
			copy.setGlobalId( GlobalId  );
		}
		if( OwnerHistory  != null )
		{
			copy.setOwnerHistory( OwnerHistory  );
		}
		if( Name  != null )
		{
			copy.setName( Name  );
		}
		if( Description  != null )
		{
			copy.setDescription( Description  );
		}
		if( ObjectType  != null )
		{
			copy.setObjectType( ObjectType  );
		}
		if( ObjectPlacement  != null )
		{
			copy.setObjectPlacement( ObjectPlacement  );
		}
		if( Representation  != null )
		{
			copy.setRepresentation( Representation  );
		}
		if( Tag  != null )
		{
			copy.setTag( Tag  );
		}
		
		return copy;
	}
	
	/**
	 * The runtime simple class name is used, for example "#12 IfcFlowTreatmentDevice", so a
	 * subclass shows its own name here.
	 */
	public String
	toString()
	{
		return "#" + getStepLineNumber() +
				" " + this.getClass().getSimpleName();
	}
	
	/**
	 * Unlike toString, this returns a fixed name even for subclasses.
	 */
	public String
	getClassName()
	{
		return "IfcFlowTreatmentDevice";
	}
	
}
