/*
 * Models one structural linear action as twelve STEP attributes, filled either by the typed
 * constructor or by initialize from a parsed attribute list. Both paths then register this object
 * in the inverse sets of its placement and shape. getStepLine writes the attributes back in that
 * order as one instance line, while getStepParameter(boolean) yields only the "#n" reference that
 * other lines embed. The line number, listener set and raw attribute list are per-object state.
 * clone and shallowCopy build the copy with the no-argument constructor and setters rather than
 * initialize.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

@SuppressWarnings( { "unused", "serial", "hiding" } )
public class IfcStructuralLinearAction extends IfcStructuralCurveAction implements ClassInterface
{
	// Type names, not attribute names, in STEP order; index i here must match index i in
	// getNonInverseAttributeClasses and in initialize, and "IfcLabel" appears twice because Name and
	// ObjectType share a type.
	private static final String[] ATTRIBUTE_NAMES = new String[] {
			"IfcGloballyUniqueId",
			"IfcOwnerHistory",
			"IfcLabel",
			"IfcText",
			"IfcLabel",
			"IfcObjectPlacement",
			"IfcProductRepresentation",
			"IfcStructuralLoad",
			"IfcGlobalOrLocalEnum",
			"IfcBoolean",
			"IfcProjectedOrTrueLengthEnum",
			"IfcStructuralCurveActivityTypeEnum"
	};
	// Null until set by setStepParameter.
	private ArrayList<CloneableObject> attributeList = null;
	// Created lazily by addObjectChangeListener and reset to null once empty, so null means no
	// listeners are registered.
	private HashSet<ObjectChangeListener> listeners = null;
	// Stays 0 until setStepLineNumber runs; getStepLine, getStepParameter and toString all print
	// it after "#".
	protected int stepLineNumber;
	
	/** Constructor */
	public IfcStructuralLinearAction()
	{ }
	
	/** Constructor
	 * @param sGlobalId Assigned value or null
	 * @param sOwnerHistory Assigned value or null
	 * @param sName Assigned value or null
	 * @param sDescription Assigned value or null
	 * @param sObjectType Assigned value or null
	 * @param sObjectPlacement Assigned value or null
	 * @param sRepresentation Assigned value or null
	 * @param sAppliedLoad Assigned value or null
	 * @param sGlobalOrLocal Assigned value or null
	 * @param sDestabilizingLoad Assigned value or null
	 * @param sProjectedOrTrue Assigned value or null
	 * @param sPredefinedType Assigned value or null
	 */
	public IfcStructuralLinearAction( IfcGloballyUniqueId sGlobalId,
									  IfcOwnerHistory sOwnerHistory,
									  IfcLabel sName,
									  IfcText sDescription,
									  IfcLabel sObjectType,
									  IfcObjectPlacement sObjectPlacement,
									  IfcProductRepresentation sRepresentation,
									  IfcStructuralLoad sAppliedLoad,
									  IfcGlobalOrLocalEnum sGlobalOrLocal,
									  IfcBoolean sDestabilizingLoad,
									  IfcProjectedOrTrueLengthEnum sProjectedOrTrue,
									  IfcStructuralCurveActivityTypeEnum sPredefinedType )
	{
		this.GlobalId         = sGlobalId;
		this.OwnerHistory     = sOwnerHistory;
		this.Name             = sName;
		this.Description      = sDescription;
		this.ObjectType       = sObjectType;
		this.ObjectPlacement  = sObjectPlacement;
		this.Representation   = sRepresentation;
		this.AppliedLoad      = sAppliedLoad;
		this.GlobalOrLocal    = sGlobalOrLocal;
		this.DestabilizingLoad= sDestabilizingLoad;
		this.ProjectedOrTrue  = sProjectedOrTrue;
		this.PredefinedType   = sPredefinedType;
		
		// Runs after every field is assigned because it reads ObjectPlacement and Representation.
		linkInverses();
	}
	
	@Override
	final void initialize( ArrayList<CloneableObject> sAttributes )
	{
		// The list needs at least twelve entries in ATTRIBUTE_NAMES order: a shorter list throws
		// IndexOutOfBoundsException, and a value of the wrong type at an index throws
		// ClassCastException. Null entries pass the casts and leave the attribute unset.
		this.GlobalId         = (IfcGloballyUniqueId          )sAttributes.get( 0 );
		this.OwnerHistory     = (IfcOwnerHistory              )sAttributes.get( 1 );
		this.Name             = (IfcLabel                     )sAttributes.get( 2 );
		this.Description      = (IfcText                      )sAttributes.get( 3 );
		this.ObjectType       = (IfcLabel                     )sAttributes.get( 4 );
		this.ObjectPlacement  = (IfcObjectPlacement           )sAttributes.get( 5 );
		this.Representation   = (IfcProductRepresentation     )sAttributes.get( 6 );
		this.AppliedLoad      = (IfcStructuralLoad            )sAttributes.get( 7 );
		this.GlobalOrLocal    = (IfcGlobalOrLocalEnum         )sAttributes.get( 8 );
		this.DestabilizingLoad= (IfcBoolean                   )sAttributes.get( 9 );
		this.ProjectedOrTrue  = (IfcProjectedOrTrueLengthEnum )sAttributes.get( 10 );
		this.PredefinedType   = (IfcStructuralCurveActivityTypeEnum)sAttributes.get( 11 );
		
		// The inverse links are built only after the attributes are cast and assigned.
		linkInverses();
	}
	
	@Override
	final void destruct()
	{
		// The parent cleanup runs first; dropping the listener set afterwards means a later
		// fireChangeEvent returns without notifying anyone.
		super.destruct();
		listeners = null;
	}
	
	private void linkInverses()
	{
		// Each inverse set is created on first use, so a placement shared by several objects
		// collects all of them in one SET.
		if( this.ObjectPlacement != null )
		{
			if( this.ObjectPlacement.PlacesObject_Inverse == null )
			{
				this.ObjectPlacement.PlacesObject_Inverse = new SET();
			}
			this.ObjectPlacement.PlacesObject_Inverse.add( this );
		}
		// Only IfcProductDefinitionShape carries ShapeOfProduct_Inverse, so other representation
		// subtypes get no back-reference.
		if( this.Representation != null && ( this.Representation instanceof IfcProductDefinitionShape ) )
		{
			if( ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null )
			{
				((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET();
			}
			((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add( this );
		}
	}
	
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, so a caller that writes into it changes it for
		// every instance.
		return ATTRIBUTE_NAMES;
	}
	
	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call, in the same order as ATTRIBUTE_NAMES.
		Class<?>[] out = new Class[] {
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcLabel.class,
				IfcObjectPlacement.class,
				IfcProductRepresentation.class,
				IfcStructuralLoad.class,
				IfcGlobalOrLocalEnum.class,
				IfcBoolean.class,
				IfcProjectedOrTrueLengthEnum.class,
				IfcStructuralCurveActivityTypeEnum.class
		};
		return out;
	}
	
	/** Gets attribute types for attributes redefined as derived. */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// An empty set means no attribute is ever written as "*". Each one becomes its value or
		// "$" unless a subclass overrides this.
		return new HashSet<String>();
	}
	
	/** Java-->STEP */
	@Override
	public String getStepLine()
	{
		// For line number 12 with only GlobalId set, the result is "#12=
		// IFCSTRUCTURALLINEARACTION(" plus the GlobalId parameter, then ten ",$" fields and a
		// final ",$);". The set is rebuilt for each of the twelve checks.
		String out = "#" +stepLineNumber +"= ";
		out = out.concat("IFCSTRUCTURALLINEARACTION(");
		if( getRedefinedDerivedAttributeTypes().contains( "GlobalId" ) )
		{
			out = out.concat("*,");
		}
		else
		{
			if( GlobalId != null )
			{
				// The cast needs every attribute value to implement RootInterface, or it throws
				// ClassCastException. The flag is true only when the declared attribute type is an
				// interface.
				out = out.concat( "" +((RootInterface)GlobalId).getStepParameter( IfcGloballyUniqueId.class.isInterface() ) +"," );
			}
			else
			{
				out = out.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "OwnerHistory" ) )
		{
			out = out.concat("*,");
		}
		else
		{
			if( OwnerHistory != null )
			{
				out = out.concat( "" +((RootInterface)OwnerHistory).getStepParameter( IfcOwnerHistory.class.isInterface() ) +"," );
			}
			else
			{
				out = out.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Name" ) )
		{
			out = out.concat("*,");
		}
		else
		{
			if( Name != null )
			{
				out = out.concat( "" +((RootInterface)Name).getStepParameter( IfcLabel.class.isInterface() ) +"," );
			}
			else
			{
				out = out.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Description" ) )
		{
			out = out.concat("*,");
		}
		else
		{
			if( Description != null )
			{
				out = out.concat( "" +((RootInterface)Description).getStepParameter( IfcText.class.isInterface() ) +"," );
			}
			else
			{
				out = out.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "ObjectType" ) )
		{
			out = out.concat("*,");
		}
		else
		{
			if( ObjectType != null )
			{
				out = out.concat( "" +((RootInterface)ObjectType).getStepParameter( IfcLabel.class.isInterface() ) +"," );
			}
			else
			{
				out = out.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "ObjectPlacement" ) )
		{
			out = out.concat("*,");
		}
		else
		{
			if( ObjectPlacement != null )
			{
				out = out.concat( "" +((RootInterface)ObjectPlacement).getStepParameter( IfcObjectPlacement.class.isInterface() ) +"," );
			}
			else
			{
				out = out.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Representation" ) )
		{
			out = out.concat("*,");
		}
		else
		{
			if( Representation != null )
			{
				out = out.concat( "" +((RootInterface)Representation).getStepParameter( IfcProductRepresentation.class.isInterface() ) +"," );
			}
			else
			{
				out = out.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "AppliedLoad" ) )
		{
			out = out.concat("*,");
		}
		else
		{
			if( AppliedLoad != null )
			{
				out = out.concat( "" +((RootInterface)AppliedLoad).getStepParameter( IfcStructuralLoad.class.isInterface() ) +"," );
			}
			else
			{
				out = out.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "GlobalOrLocal" ) )
		{
			out = out.concat("*,");
		}
		else
		{
			if( GlobalOrLocal != null )
			{
				out = out.concat( "" +((RootInterface)GlobalOrLocal).getStepParameter( IfcGlobalOrLocalEnum.class.isInterface() ) +"," );
			}
			else
			{
				out = out.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "DestabilizingLoad" ) )
		{
			out = out.concat("*,");
		}
		else
		{
			if( DestabilizingLoad != null )
			{
				out = out.concat( "" +((RootInterface)DestabilizingLoad).getStepParameter( IfcBoolean.class.isInterface() ) +"," );
			}
			else
			{
				out = out.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "ProjectedOrTrue" ) )
		{
			out = out.concat("*,");
		}
		else
		{
			if( ProjectedOrTrue != null )
			{
				out = out.concat( "" +((RootInterface)ProjectedOrTrue).getStepParameter( IfcProjectedOrTrueLengthEnum.class.isInterface() ) +"," );
			}
			else
			{
				out = out.concat( "$," );
			}
		}
		if( getRedefinedDerivedAttributeTypes().contains( "PredefinedType" ) )
		{
			// The last attribute closes the line with ");" instead of the "," used by the eleven
			// before it.
			out = out.concat("*);");
		}
		else
		{
			if( PredefinedType != null )
			{
				out = out.concat( "" +((RootInterface)PredefinedType).getStepParameter( IfcStructuralCurveActivityTypeEnum.class.isInterface() ) +");" );
			}
			else
			{
				out = out.concat( "$);" );
			}
		}
		return out;
	}
	
	@Override
	public String getStepParameter( boolean sTypedParameter )
	{
		// The flag is ignored, because an entity is always referenced by its line number, e.g.
		// "#12".
		String out = "#" +stepLineNumber;
		return out;
	}
	
	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}
	
	@Override
	final void setStepLineNumber( int sNumber )
	{
		// Must be called before getStepLine or getStepParameter if the output is to carry a real
		// number.
		this.stepLineNumber = sNumber;
	}
	
	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId, AppliedLoad, GlobalOrLocal and PredefinedType are checked, each recorded
		// true when non-null. The other eight attributes are not reported.
		AttributeCheckReport out = new AttributeCheckReport();
		boolean r = false;
		r = GlobalId != null;
		out.addDemandedAttribute( "GlobalId", r );
		r = AppliedLoad != null;
		out.addDemandedAttribute( "AppliedLoad", r );
		r = GlobalOrLocal != null;
		out.addDemandedAttribute( "GlobalOrLocal", r );
		r = PredefinedType != null;
		out.addDemandedAttribute( "PredefinedType", r );
		return out;
	}
	
	@Override
	final void setStepParameter( ArrayList<CloneableObject> sList )
	{
		// The caller's list is stored by reference, so later changes to it show through
		// getStepParameter().
		this.attributeList = sList;
	}
	
	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}
	
	@Override
	public void addObjectChangeListener( ObjectChangeListener sListener )
	{
		if( listeners == null )
		{
			// Capacity 1 with load factor 1 keeps a single listener cheap, and being a set means
			// the same listener added twice is notified once.
			listeners = new HashSet<ObjectChangeListener>( 1, 1 );
		}
		listeners.add( sListener );
	}
	
	@Override
	public void removeObjectChangeListener( ObjectChangeListener sListener )
	{
		if( listeners == null )
		{
			return;
		}
		listeners.remove( sListener );
		// Dropping the empty set lets fireChangeEvent return at once.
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
		// Listeners must not add or remove listeners on this object from inside the callback,
		// since HashSet's iterator may then throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> LoopListeners = listeners.iterator();
		while( LoopListeners.hasNext() )
		{
			ObjectChangeListener LoopListener = LoopListeners.next();
			LoopListener.ifcModelObjectChange( this );
		}
	}

	@Override
	public Object clone()
	{
		// Each non-null attribute is cloned before it is set. Listeners and the stored attribute
		// list are not carried over to the copy.
		IfcStructuralLinearAction out = new IfcStructuralLinearAction();
		if( GlobalId != null )
		{
			out.setGlobalId( (IfcGloballyUniqueId)GlobalId.clone() );
		}
		if( OwnerHistory != null )
		{
			out.setOwnerHistory( (IfcOwnerHistory)OwnerHistory.clone() );
		}
		if( Name != null )
		{
			out.setName( (IfcLabel)Name.clone() );
		}
		if( Description != null )
		{
			out.setDescription( (IfcText)Description.clone() );
		}
		if( ObjectType != null )
		{
			out.setObjectType( (IfcLabel)ObjectType.clone() );
		}
		if( ObjectPlacement != null )
		{
			out.setObjectPlacement( (IfcObjectPlacement)ObjectPlacement.clone() );
		}
		if( Representation != null )
		{
			out.setRepresentation( (IfcProductRepresentation)Representation.clone() );
		}
		if( AppliedLoad != null )
		{
			out.setAppliedLoad( (IfcStructuralLoad)AppliedLoad.clone() );
		}
		if( GlobalOrLocal != null )
		{
			out.setGlobalOrLocal( (IfcGlobalOrLocalEnum)GlobalOrLocal.clone() );
		}
		if( DestabilizingLoad != null )
		{
			out.setDestabilizingLoad( (IfcBoolean)DestabilizingLoad.clone() );
		}
		if( ProjectedOrTrue != null )
		{
			out.setProjectedOrTrue( (IfcProjectedOrTrueLengthEnum)ProjectedOrTrue.clone() );
		}
		if( PredefinedType != null )
		{
			out.setPredefinedType( (IfcStructuralCurveActivityTypeEnum)PredefinedType.clone() );
		}
		return out;
	}
	
	@Override
	public Object shallowCopy()
	{
		// The copy refers to the very same attribute objects, so changing one of them is seen by
		// both objects.
		IfcStructuralLinearAction out = new IfcStructuralLinearAction();
		if( GlobalId != null )
		{
			out.setGlobalId( GlobalId );
		}
		if( OwnerHistory != null )
		{
			out.setOwnerHistory( OwnerHistory );
		}
		if( Name != null )
		{
			out.setName( Name );
		}
		if( Description != null )
		{
			out.setDescription( Description );
		}
		if( ObjectType != null )
		{
			out.setObjectType( ObjectType );
		}
		if( ObjectPlacement != null )
		{
			out.setObjectPlacement( ObjectPlacement );
		}
		if( Representation != null )
		{
			out.setRepresentation( Representation );
		}
		if( AppliedLoad != null )
		{
			out.setAppliedLoad( AppliedLoad );
		}
		if( GlobalOrLocal != null )
		{
			out.setGlobalOrLocal( GlobalOrLocal );
		}
		if( DestabilizingLoad != null )
		{
			out.setDestabilizingLoad( DestabilizingLoad );
		}
		if( ProjectedOrTrue != null )
		{
			out.setProjectedOrTrue( ProjectedOrTrue );
		}
		if( PredefinedType != null )
		{
			out.setPredefinedType( PredefinedType );
		}
		return out;
	}
	
	public String toString()
	{
		// Uses the runtime class, so with line number 12 this gives "#12
		// IfcStructuralLinearAction", and a subclass prints its own name.
		return "#" +getStepLineNumber() +" " +this.getClass().getSimpleName();
	}
	
	@Override
	public String getClassName()
	{
		return "IfcStructuralLinearAction";
	}
}
