/*
 * Models an IFC vibration isolator type object that can be built directly, filled from parsed STEP
 * values, or written back as one STEP line. Values arrive through the full constructor,
 * setParameters or initialize; the last reads a positional list in the order of attributeTypes.
 * Each of these paths then adds this object to the DefinesType_Inverse set of every property set
 * it lists. getStepLine writes the ten attributes in that same order, and other entities refer to
 * this one as "#" plus stepLineNumber. Listeners sit in a lazily created set that is dropped when
 * it empties and is notified by setPredefinedType.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * IFC type object for vibration isolators with ten attributes in a fixed order. attributeTypes,
 * getNonInverseAttributeClasses, initialize and getStepLine must all keep that same order.
 */
public class IfcVibrationIsolatorType
	extends IfcElementComponentType
	implements ClassInterface
{
	//constructors
	public IfcVibrationIsolatorType(){}
	public IfcVibrationIsolatorType( IfcGloballyUniqueId arg_GlobalId, IfcOwnerHistory arg_OwnerHistory, IfcLabel arg_Name, IfcText arg_Description, IfcIdentifier arg_ApplicableOccurrence, SET<IfcPropertySetDefinition> arg_HasPropertySets, LIST<IfcRepresentationMap> arg_RepresentationMaps, IfcLabel arg_Tag, IfcLabel arg_ElementType, IfcVibrationIsolatorTypeEnum arg_PredefinedType )
	{
		this.GlobalId = arg_GlobalId;
		this.OwnerHistory = arg_OwnerHistory;
		this.Name = arg_Name;
		this.Description = arg_Description;
		this.ApplicableOccurrence = arg_ApplicableOccurrence;
		this.HasPropertySets = arg_HasPropertySets;
		this.RepresentationMaps = arg_RepresentationMaps;
		this.Tag = arg_Tag;
		this.ElementType = arg_ElementType;
		this.PredefinedType = arg_PredefinedType;
		// Runs after HasPropertySets is assigned, because it walks that field to register this
		// type on each property set.
		linkPropertySetInverses();
	}
	public void setParameters( IfcGloballyUniqueId arg_GlobalId, IfcOwnerHistory arg_OwnerHistory, IfcLabel arg_Name, IfcText arg_Description, IfcIdentifier arg_ApplicableOccurrence, SET<IfcPropertySetDefinition> arg_HasPropertySets, LIST<IfcRepresentationMap> arg_RepresentationMaps, IfcLabel arg_Tag, IfcLabel arg_ElementType, IfcVibrationIsolatorTypeEnum arg_PredefinedType )
	{
		this.GlobalId = arg_GlobalId;
		this.OwnerHistory = arg_OwnerHistory;
		this.Name = arg_Name;
		this.Description = arg_Description;
		this.ApplicableOccurrence = arg_ApplicableOccurrence;
		this.HasPropertySets = arg_HasPropertySets;
		this.RepresentationMaps = arg_RepresentationMaps;
		this.Tag = arg_Tag;
		this.ElementType = arg_ElementType;
		this.PredefinedType = arg_PredefinedType;
		// Unlike setPredefinedType, this does not call fireChangeEvent, so registered listeners
		// are not notified of these assignments.
		linkPropertySetInverses();
	}	

	//private members
	private static final String[] attributeTypes =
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
		"IfcVibrationIsolatorTypeEnum" 
	};
	/**
	 * Raw parsed values stored by setStepParameter and handed back unchanged by
	 * getStepParameter(); initialize receives its list as an argument and does not read this
	 * field.
	 */
	private ArrayList<CloneableObject> attributeValues = null;		
	
	/**
	 * Stays null until the first listener is added and goes back to null when the last one is
	 * removed, so fireChangeEvent can return early.
	 */
	private HashSet<ObjectChangeListener> listeners = null;		
	
	/**
	 * Stays 0 until setStepLineNumber is called; getStepLine, getStepParameter and toString all
	 * print it.
	 */
	protected int stepLineNumber;

	//attributes
	protected IfcVibrationIsolatorTypeEnum PredefinedType;


	@Override
	final void initialize( ArrayList<CloneableObject> attributeValues )
	{
		// Index i must hold an object of the class at position i of getNonInverseAttributeClasses,
		// or the cast throws ClassCastException. A list shorter than ten entries throws
		// IndexOutOfBoundsException. The SET and LIST casts do not check the element types.
		this.GlobalId = ( IfcGloballyUniqueId )attributeValues.get( 0 );
		this.OwnerHistory = ( IfcOwnerHistory )attributeValues.get( 1 );
		this.Name = ( IfcLabel )attributeValues.get( 2 );
		this.Description = ( IfcText )attributeValues.get( 3 );
		this.ApplicableOccurrence = ( IfcIdentifier )attributeValues.get( 4 );
		this.HasPropertySets = ( SET<IfcPropertySetDefinition> )attributeValues.get( 5 );
		this.RepresentationMaps = ( LIST<IfcRepresentationMap> )attributeValues.get( 6 );
		this.Tag = ( IfcLabel )attributeValues.get( 7 );
		this.ElementType = ( IfcLabel )attributeValues.get( 8 );
		this.PredefinedType = ( IfcVibrationIsolatorTypeEnum )attributeValues.get( 9 );

		linkPropertySetInverses();
	}

	
	@Override
	final void destruct()
	{
		// The superclass is torn down first, then the listener set is released so no further
		// change events are sent.
		super.destruct();
		listeners = null;
	}
	
	
	private void linkPropertySetInverses()
	{
		// A null HasPropertySets leaves every inverse untouched. Otherwise each property set gets
		// a SET, created on first use, and this type is added to it.
		if( HasPropertySets != null )
		{
			for( final IfcPropertySetDefinition p : HasPropertySets )
			{
				if( p.DefinesType_Inverse == null )
				{
					p.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				p.DefinesType_Inverse.add( this );
			}
		}
	}
	
	
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypes;
	}
	
	
	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call, so callers may change it. Generic attributes are
		// given only by their raw SET and LIST classes.
		final Class<?>[] c = 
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
			IfcVibrationIsolatorTypeEnum.class
		};
		return c;
	}

	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set returned here is empty, so every "*" branch in getStepLine is skipped unless a
		// subclass overrides this method.
		return new HashSet<String>();
	}


	@Override
	public String getStepLine()
	{
		String s;
		s = "#" + stepLineNumber + "= ";
		s = s.concat( "IFCVIBRATIONISOLATORTYPE(" );
		// Each attribute follows the same order of checks: redefined-derived gives "*", non-null
		// gives its parameter text, null gives "$". With stepLineNumber 42 and only PredefinedType
		// set to SPRING, the result is "#42=
		// IFCVIBRATIONISOLATORTYPE($,$,$,$,$,$,$,$,$,.SPRING.);".
		if( getRedefinedDerivedAttributeTypes().contains( "GlobalId" ) )
		{
			s = s.concat( "*," );
		}
		else if( this.GlobalId != null )
		{
			s = s.concat( GlobalId.getStepParameter( IfcGloballyUniqueId.class.isInterface() ) + "," );
		}
		else
		{
			s = s.concat( "$," );
		}
			
		if( getRedefinedDerivedAttributeTypes().contains( "OwnerHistory" ) )
		{
			s = s.concat( "*," );
		}
		else if( this.OwnerHistory != null )
		{
			s = s.concat( OwnerHistory.getStepParameter( IfcOwnerHistory.class.isInterface() ) + "," );
		}
		else
		{
			s = s.concat( "$," );
		}
			
		if( getRedefinedDerivedAttributeTypes().contains( "Name" ) )
		{
			s = s.concat( "*," );
		}
		else if( this.Name != null )
		{
			s = s.concat( Name.getStepParameter( IfcLabel.class.isInterface() ) + "," );
		}
		else
		{
			s = s.concat( "$," );
		}
			
		if( getRedefinedDerivedAttributeTypes().contains( "Description" ) )
		{
			s = s.concat( "*," );
		}
		else if( this.Description != null )
		{
			s = s.concat( Description.getStepParameter( IfcText.class.isInterface() ) + "," );
		}
		else
		{
			s = s.concat( "$," );
		}
			
		if( getRedefinedDerivedAttributeTypes().contains( "ApplicableOccurrence" ) )
		{
			s = s.concat( "*," );
		}
		else if( this.ApplicableOccurrence != null )
		{
			s = s.concat( ApplicableOccurrence.getStepParameter( IfcIdentifier.class.isInterface() ) + "," );
		}
		else
		{
			s = s.concat( "$," );
		}
			
		if( getRedefinedDerivedAttributeTypes().contains( "HasPropertySets" ) )
		{
			s = s.concat( "*," );
		}
		else if( this.HasPropertySets != null )
		{
			// The typed flag comes from the element class, IfcPropertySetDefinition, rather than
			// from SET.
			s = s.concat( HasPropertySets.getStepParameter( IfcPropertySetDefinition.class.isInterface() ) + "," );
		}
		else
		{
			s = s.concat( "$," );
		}
			
		if( getRedefinedDerivedAttributeTypes().contains( "RepresentationMaps" ) )
		{
			s = s.concat( "*," );
		}
		else if( this.RepresentationMaps != null )
		{
			s = s.concat( RepresentationMaps.getStepParameter( IfcRepresentationMap.class.isInterface() ) + "," );
		}
		else
		{
			s = s.concat( "$," );
		}
			
		if( getRedefinedDerivedAttributeTypes().contains( "Tag" ) )
		{
			s = s.concat( "*," );
		}
		else if( this.Tag != null )
		{
			s = s.concat( Tag.getStepParameter( IfcLabel.class.isInterface() ) + "," );
		}
		else
		{
			s = s.concat( "$," );
		}
			
		if( getRedefinedDerivedAttributeTypes().contains( "ElementType" ) )
		{
			s = s.concat( "*," );
		}
		else if( this.ElementType != null )
		{
			s = s.concat( ElementType.getStepParameter( IfcLabel.class.isInterface() ) + "," );
		}
		else
		{
			s = s.concat( "$," );
		}
			
		// This is the last attribute, so it closes the line with ");" instead of a comma.
		if( getRedefinedDerivedAttributeTypes().contains( "PredefinedType" ) )
		{
			s = s.concat( "*);" );
		}
		else if( this.PredefinedType != null )
		{
			// IfcVibrationIsolatorTypeEnum is a class, so isInterface() gives false and the value
			// is written untyped, as ".SPRING.".
			s = s.concat( PredefinedType.getStepParameter( IfcVibrationIsolatorTypeEnum.class.isInterface() ) + ");" );
		}
		else
		{
			s = s.concat( "$);" );
		}
			
		return s;
	}
	
	
	@Override
	public String getStepParameter( boolean typedParameter )
	{
		// As an entity, this is always written as a reference, for example "#42", whatever the
		// flag says.
		return "#" + stepLineNumber;
	}


	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}


	@Override
	final void setStepLineNumber( int lineNumber )
	{
		this.stepLineNumber = lineNumber;
	}

	
	public void setPredefinedType( IfcVibrationIsolatorTypeEnum arg )
	{
		PredefinedType = arg;
		// Listeners are notified only after the new value is stored, so they see the updated
		// PredefinedType.
		fireChangeEvent();
	}

	
	public IfcVibrationIsolatorTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	
	
	@Override
	final AttributeCheckReport checkDemandedAttributes() 
	{
		final AttributeCheckReport acr = new AttributeCheckReport();
		
		// GlobalId and PredefinedType are the only two attributes reported as demanded; the other
		// eight may stay null.
		acr.addDemandedAttribute( "GlobalId", GlobalId != null );
		acr.addDemandedAttribute( "PredefinedType", PredefinedType != null );
		
		return acr;
	}	


	@Override
	final void setStepParameter( ArrayList<CloneableObject> attributeValues )
	{
		this.attributeValues = attributeValues;
	}
	
	
	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeValues;
	}
	

	@Override
	public void addObjectChangeListener( ObjectChangeListener o )
	{
		if( listeners == null )
		{
			// A capacity of 1 and a load factor of 1 keep the set small for the common case of one
			// listener. Adding a listener twice has no effect.
			listeners = new HashSet<ObjectChangeListener>( 1, 1 );
		}
		listeners.add( o );
	}


	@Override
	public void removeObjectChangeListener( ObjectChangeListener o )
	{
		if( listeners == null )
		{
			return;
		}
		listeners.remove( o );
		// Resetting to null keeps the invariant that the set is null or non-empty.
		if( listeners.size() == 0 )
		{
			listeners = null;
		}
	}


	@Override
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}


	@Override
	protected void fireChangeEvent()
	{
		if( listeners == null )
		{
			return;
		}

		// Listeners must not add or remove listeners on this object during the callback, because
		// changing a HashSet while iterating over it throws ConcurrentModificationException.
		for( final ObjectChangeListener listener : listeners )
		{
			listener.ifcModelObjectChange( this );
		}
	}


	@Override
	public Object clone()
	{
		// The copy has no listeners and stepLineNumber 0. Each non-null attribute is cloned and
		// passed through its setter.
		final IfcVibrationIsolatorType cl = new IfcVibrationIsolatorType();
		
		if( this.GlobalId != null ){ cl.setGlobalId( ( IfcGloballyUniqueId )this.GlobalId.clone() ); } 
		if( this.OwnerHistory != null ){ cl.setOwnerHistory( ( IfcOwnerHistory )this.OwnerHistory.clone() ); } 
		if( this.Name != null ){ cl.setName( ( IfcLabel )this.Name.clone() ); } 
		if( this.Description != null ){ cl.setDescription( ( IfcText )this.Description.clone() ); } 
		if( this.ApplicableOccurrence != null ){ cl.setApplicableOccurrence( ( IfcIdentifier )this.ApplicableOccurrence.clone() ); } 
		if( this.HasPropertySets != null ){ cl.setHasPropertySets( ( SET<IfcPropertySetDefinition> )this.HasPropertySets.clone() ); }
		if( this.RepresentationMaps != null ){ cl.setRepresentationMaps( ( LIST<IfcRepresentationMap> )this.RepresentationMaps.clone() ); }
		if( this.Tag != null ){ cl.setTag( ( IfcLabel )this.Tag.clone() ); } 
		if( this.ElementType != null ){ cl.setElementType( ( IfcLabel )this.ElementType.clone() ); } 
		if( this.PredefinedType != null ){ cl.setPredefinedType( ( IfcVibrationIsolatorTypeEnum )this.PredefinedType.clone() ); }

		return cl;
	}

	
	@Override
	public Object shallowCopy()
	{
		// Attribute objects are shared with the original, so a change made to a shared attribute
		// object shows in both.
		final IfcVibrationIsolatorType cl = new IfcVibrationIsolatorType();
		
		if( this.GlobalId != null ){ cl.setGlobalId( this.GlobalId ); } 
		if( this.OwnerHistory != null ){ cl.setOwnerHistory( this.OwnerHistory ); } 
		if( this.Name != null ){ cl.setName( this.Name ); } 
		if( this.Description != null ){ cl.setDescription( this.Description ); } 
		if( this.ApplicableOccurrence != null ){ cl.setApplicableOccurrence( this.ApplicableOccurrence ); } 
		if( this.HasPropertySets != null ){ cl.setHasPropertySets( this.HasPropertySets ); }
		if( this.RepresentationMaps != null ){ cl.setRepresentationMaps( this.RepresentationMaps ); }
		if( this.Tag != null ){ cl.setTag( this.Tag ); } 
		if( this.ElementType != null ){ cl.setElementType( this.ElementType ); } 
		if( this.PredefinedType != null ){ cl.setPredefinedType( this.PredefinedType ); }
		
		return cl;
	}	
	
	@Override
	public String toString()
	{
		// getSimpleName uses the runtime class, so a subclass prints its own name, while
		// getClassName always returns the fixed string.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}


	@Override
	public String getClassName()
	{
		return "IfcVibrationIsolatorType";
	}
}
