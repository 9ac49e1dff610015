/*
 * Models an occupant record with seven attributes, kept in one fixed order that parsing, type
 * lookup and output share. A parser fills the fields through initialize, or stores its raw list
 * with setStepParameter, while setPredefinedType changes one field and notifies registered
 * listeners. getStepLine writes the whole record as a STEP instance line numbered by
 * setStepLineNumber, and getStepParameter gives the '#n' reference that other records use. clone
 * copies attributes deeply and shallowCopy shares them; neither copies the line number or the
 * listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Occupant entity that adds PredefinedType to the six attributes it gets from IfcActor. Attribute
 * order is fixed: index 0..6 in initialize, the type arrays and the STEP output all follow the
 * same sequence.
 */
public class IfcOccupant extends IfcActor
	implements	com.welvorix.step.core.ClassInterface {

	/**
	 * These are type names, not attribute names, so "IfcLabel" appears twice (Name and
	 * ObjectType). Keep the entries in the same order as getNonInverseAttributeClasses and initialize.
	 */
	private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText",
			"IfcLabel", "IfcActorSelect", "IfcOccupantTypeEnum" };
	/**
	 * Raw list kept by setStepParameter and returned by getStepParameter; initialize takes its own
	 * argument instead of reading this.
	 */
	private ArrayList< com.welvorix.step.core.CloneableObject > attributeList = null;
	/**
	 * Null means no listeners: the set is created on the first add and reset to null once it
	 * empties, so fireChangeEvent can return at once.
	 */
	private java.util.HashSet< com.welvorix.step.core.ObjectChangeListener > listeners = null;

	/**
	 * Written as '#n' by getStepLine and getStepParameter; stays 0 until setStepLineNumber is
	 * called.
	 */
	protected int stepLineNumber;
	protected IfcOccupantTypeEnum PredefinedType;

	// CONSTRUCTORS

	public IfcOccupant() {}

	/**
	 * Assigns fields directly, so no change event fires; null attributes are later written as '$'.
	 */
	public IfcOccupant( IfcGloballyUniqueId aGlobalId, IfcOwnerHistory aOwnerHistory, IfcLabel aName, IfcText aDescription, IfcLabel aObjectType, IfcActorSelect aTheActor, IfcOccupantTypeEnum aPredefinedType ) {
		this.GlobalId = aGlobalId;
		this.OwnerHistory = aOwnerHistory;
		this.Name = aName;
		this.Description = aDescription;
		this.ObjectType = aObjectType;
		this.TheActor = aTheActor;
		this.PredefinedType = aPredefinedType;
	}

	// SETTERS

	public void setParameters( IfcGloballyUniqueId aGlobalId, IfcOwnerHistory aOwnerHistory, IfcLabel aName, IfcText aDescription, IfcLabel aObjectType, IfcActorSelect aTheActor, IfcOccupantTypeEnum aPredefinedType ) {
		this.GlobalId = aGlobalId;
		this.OwnerHistory = aOwnerHistory;
		this.Name = aName;
		this.Description = aDescription;
		this.ObjectType = aObjectType;
		this.TheActor = aTheActor;
		this.PredefinedType = aPredefinedType;
	}

	////////
	//
	//  Overridden methods
	//
	////////


	final void initialize( ArrayList< com.welvorix.step.core.CloneableObject > aList ) {
		// Needs at least seven entries in attribute order; a shorter list throws
		// IndexOutOfBoundsException and a wrong type throws ClassCastException, with earlier
		// fields already assigned. No change event fires.
		this.GlobalId = ( IfcGloballyUniqueId )aList.get( 0 );
		this.OwnerHistory = ( IfcOwnerHistory )aList.get( 1 );
		this.Name = ( IfcLabel )aList.get( 2 );
		this.Description = ( IfcText )aList.get( 3 );
		this.ObjectType = ( IfcLabel )aList.get( 4 );
		this.TheActor = ( IfcActorSelect )aList.get( 5 );
		this.PredefinedType = ( IfcOccupantTypeEnum )aList.get( 6 );
	}

	final void destruct() {
		// Parent cleanup runs first, then the listener set is dropped; attributeList is kept.
		super.destruct();
		this.listeners = null;
	}

	/**
	 * Returns the shared static array, not a copy, so callers must not write into it.
	 */
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcActorSelect.class, IfcOccupantTypeEnum.class };
	}

	/**
	 * Always empty here, so getStepLine never writes '*' for this class; a subclass may override
	 * it. A new set is built on each call, seven times per getStepLine.
	 */
	protected HashSet< String > getRedefinedDerivedAttributeTypes() {
		HashSet< String > result = new HashSet< String >();
		return result;
	}
	
	/**
	 * Each attribute becomes '*' if listed as redefined derived, its parameter text if set, or '$'
	 * if null. With line number 12 and all attributes null the result is '#12=
	 * IFCOCCUPANT($,$,$,$,$,$,$);'.
	 */
	public String getStepLine() {
		String result = "#" + this.stepLineNumber + "= " + "IFCOCCUPANT(";

		if( getRedefinedDerivedAttributeTypes().contains( "GlobalId" ) ) {
			result = result.concat( "*," );
		} else {
			if( this.GlobalId != null ) {
				// The flag passed tells whether the declared attribute type is an interface, taken
				// from its class object.
				result = result.concat( ( ( RootInterface )this.GlobalId ).getStepParameter( IfcGloballyUniqueId.class.isInterface() ) + "," );
			} else {
				result = result.concat( "$," );
			}
		}

		if( getRedefinedDerivedAttributeTypes().contains( "OwnerHistory" ) ) {
			result = result.concat( "*," );
		} else {
			if( this.OwnerHistory != null ) {
				result = result.concat( ( ( RootInterface )this.OwnerHistory ).getStepParameter( IfcOwnerHistory.class.isInterface() ) + "," );
			} else {
				result = result.concat( "$," );
			}
		}

		if( getRedefinedDerivedAttributeTypes().contains( "Name" ) ) {
			result = result.concat( "*," );
		} else {
			if( this.Name != null ) {
				result = result.concat( ( ( RootInterface )this.Name ).getStepParameter( IfcLabel.class.isInterface() ) + "," );
			} else {
				result = result.concat( "$," );
			}
		}

		if( getRedefinedDerivedAttributeTypes().contains( "Description" ) ) {
			result = result.concat( "*," );
		} else {
			if( this.Description != null ) {
				result = result.concat( ( ( RootInterface )this.Description ).getStepParameter( IfcText.class.isInterface() ) + "," );
			} else {
				result = result.concat( "$," );
			}
		}

		if( getRedefinedDerivedAttributeTypes().contains( "ObjectType" ) ) {
			result = result.concat( "*," );
		} else {
			if( this.ObjectType != null ) {
				result = result.concat( ( ( RootInterface )this.ObjectType ).getStepParameter( IfcLabel.class.isInterface() ) + "," );
			} else {
				result = result.concat( "$," );
			}
		}

		if( getRedefinedDerivedAttributeTypes().contains( "TheActor" ) ) {
			result = result.concat( "*," );
		} else {
			if( this.TheActor != null ) {
				result = result.concat( ( ( RootInterface )this.TheActor ).getStepParameter( IfcActorSelect.class.isInterface() ) + "," );
			} else {
				result = result.concat( "$," );
			}
		}

		// The last attribute closes the list with ');' instead of ','.
		if( getRedefinedDerivedAttributeTypes().contains( "PredefinedType" ) ) {
			result = result.concat( "*);" );
		} else {
			if( this.PredefinedType != null ) {
				result = result.concat( ( ( RootInterface )this.PredefinedType ).getStepParameter( IfcOccupantTypeEnum.class.isInterface() ) + ");" );
			} else {
				result = result.concat( "$);" );
			}
		}

		return result;
	}

	public String getStepParameter( boolean isForcedToCreate ) {
		String result = "#" + this.stepLineNumber;
		return result;
	}

	public int getStepLineNumber() {
		return this.stepLineNumber;
	}
	final void setStepLineNumber( int aStepLineNumber ) {
		this.stepLineNumber = aStepLineNumber;
	}

	////////
	//
	//  Attributes getter and setter
	//
	////////


	public void setPredefinedType( IfcOccupantTypeEnum aPredefinedType ) {
		this.PredefinedType = aPredefinedType;
		fireChangeEvent();
	}
	public IfcOccupantTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}

	////////
	//
	//  Methods which support validation
	//
	////////


	final AttributeCheckReport checkDemandedAttributes() {
		// Only GlobalId and TheActor are required; the other five may be null.
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute( "GlobalId", this.GlobalId != null );
		report.addDemandedAttribute( "TheActor", this.TheActor != null );
		return report;
	}

	///////
	//
	// For parser, editor and copy/move support
	//
	///////


	final void setStepParameter( ArrayList< com.welvorix.step.core.CloneableObject > aList ) {
		this.attributeList = aList;
	}

	final ArrayList< com.welvorix.step.core.CloneableObject > getStepParameter() {
		return this.attributeList;
	}

	//////////
	//
	// Listener registration
	//
	//////////


	public void addObjectChangeListener( com.welvorix.step.core.ObjectChangeListener aListener ) {
		// Room for one entry at first; since it is a HashSet, adding the same listener twice keeps
		// one entry.
		if( this.listeners == null ) {
			// Create listener set with initial capacity to store just one listener. If more listeners are added, the set grows automatically.
			this.listeners = new java.util.HashSet< com.welvorix.step.core.ObjectChangeListener >( 1, 1.0f );
		}
		this.listeners.add( aListener );
	}

	public void removeObjectChangeListener( com.welvorix.step.core.ObjectChangeListener aListener ) {
		if( this.listeners == null ) {
			return;
		}
		this.listeners.remove( aListener );
		// Keeps the rule that an empty set is stored as null.
		if( this.listeners.size() == 0 ) {
			this.listeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}

	protected void fireChangeEvent() {
		if( this.listeners == null ) {
			return;
		}
		// A listener that adds or removes listeners during this loop may make the HashSet iterator
		// throw ConcurrentModificationException.
		java.util.Iterator< com.welvorix.step.core.ObjectChangeListener > iterator = this.listeners.iterator();
		com.welvorix.step.core.ObjectChangeListener currentListener;
		while( iterator.hasNext() ) {
			currentListener = iterator.next();
			currentListener.ifcModelObjectChange( this );
		}
	}

	//////////
	//
	// Support for copy and move
	//
	//////////


	public Object clone() {
		// Null attributes stay null; each other one is cloned and set on a new object, whose line
		// number stays 0 and which has no listeners.
		try {
			IfcOccupant clonedObject = new IfcOccupant();


			if( this.GlobalId != null ) {
				clonedObject.setGlobalId( ( IfcGloballyUniqueId )this.GlobalId.clone() );
			}

			if( this.OwnerHistory != null ) {
				clonedObject.setOwnerHistory( ( IfcOwnerHistory )this.OwnerHistory.clone() );
			}

			if( this.Name != null ) {
				clonedObject.setName( ( IfcLabel )this.Name.clone() );
			}

			if( this.Description != null ) {
				clonedObject.setDescription( ( IfcText )this.Description.clone() );
			}

			if( this.ObjectType != null ) {
				clonedObject.setObjectType( ( IfcLabel )this.ObjectType.clone() );
			}

			if( this.TheActor != null ) {
				clonedObject.setTheActor( ( IfcActorSelect )this.TheActor.clone() );
			}

			if( this.PredefinedType != null ) {
				// This fires a change event on the new object, which has no listeners yet, so
				// nobody is notified.
				clonedObject.setPredefinedType( ( IfcOccupantTypeEnum )this.PredefinedType.clone() );
			}
			return clonedObject;
		} catch( Throwable thrown ) {
			// Any throwable from the attribute clones, checked or not, leaves unchanged without
			// clone declaring it.
			throw rethrow( thrown );
		}
	}

	public Object shallowCopy() {
		// Shares the same attribute objects, so changing one in place shows in both copies; line
		// number and listeners are not copied.
		IfcOccupant shallowCopy = new IfcOccupant();

		if( this.GlobalId != null ) {
			shallowCopy.setGlobalId( this.GlobalId );
		}

		if( this.OwnerHistory != null ) {
			shallowCopy.setOwnerHistory( this.OwnerHistory );
		}

		if( this.Name != null ) {
			shallowCopy.setName( this.Name );
		}

		if( this.Description != null ) {
			shallowCopy.setDescription( this.Description );
		}

		if( this.ObjectType != null ) {
			shallowCopy.setObjectType( this.ObjectType );
		}

		if( this.TheActor != null ) {
			shallowCopy.setTheActor( this.TheActor );
		}

		if( this.PredefinedType != null ) {
			shallowCopy.setPredefinedType( this.PredefinedType );
		}
		return shallowCopy;
	}

	public String toString() {
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcOccupant";
	}

	// Rethrows any throwable unchanged without having to declare it.
	@SuppressWarnings( "unchecked" )
	private static < T extends Throwable > RuntimeException rethrow( Throwable thrown ) throws T {
		// At the call site T is inferred as RuntimeException, so no throws clause is needed, and
		// the erased cast leaves the throwable as is; the return type lets callers write 'throw
		// rethrow(...)'.
		throw ( T )thrown;
	}
}
