/*
 * Base for structural loads that carries one optional Name attribute and leaves clone and
 * shallowCopy to subclasses. Name is set by the constructor, setParameters, setName or initialize,
 * and getStepLine writes it as a one-parameter STEP line. Only setName notifies the listeners; the
 * other three paths assign silently.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

@SuppressWarnings( { "unused", "serial", "hiding" } )
public abstract class IfcStructuralLoad extends InternalAccessClass implements ClassInterface
{
	// One entry, matching index 0 in initialize and getNonInverseAttributeClasses.
	private static final String[] ATTRIBUTE_NAMES = new String[] {
			"IfcLabel"
	};
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcLabel Name;
	
	/** Constructor */
	public IfcStructuralLoad()
	{ }
	
	/** Constructor
	 * @param sName Assigned value or null
	 */
	public IfcStructuralLoad( IfcLabel sName )
	{
		this.Name             = sName;
	}
	
	/** Assigns values to the parameters. */
	public void setParameters( IfcLabel sName )
	{
		// Unlike setName, this fires no change event.
		this.Name             = sName;
	}
	
	@Override
	void initialize( ArrayList<CloneableObject> sAttributes )
	{
		// The list needs at least one entry, and a non-IfcLabel value at index 0 throws
		// ClassCastException.
		this.Name             = (IfcLabel                     )sAttributes.get( 0 );
	}
	
	@Override
	void destruct()
	{
		// Only drops the listener set; Name and the line number are kept.
		listeners = null;
	}
	
	@Override
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}
	
	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		Class<?>[] out = new Class[] {
				IfcLabel.class
		};
		return out;
	}
	
	/** Gets attribute types for attributes redefined as derived. */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
	
	/** Java-->STEP */
	public String getStepLine()
	{
		String out = "#" +stepLineNumber +"= ";
		// With line number 5 and Name null, this yields "#5= IFCSTRUCTURALLOAD($);".
		out = out.concat("IFCSTRUCTURALLOAD(");
		if( getRedefinedDerivedAttributeTypes().contains( "Name" ) )
		{
			out = out.concat("*);");
		}
		else
		{
			if( Name != null )
			{
				out = out.concat( "" +((RootInterface)Name).getStepParameter( IfcLabel.class.isInterface() ) +");" );
			}
			else
			{
				out = out.concat( "$);" );
			}
		}
		return out;
	}
	
	/** Java-->STEP for parameters */
	public String getStepParameter( boolean sTypedParameter )
	{
		String out = "#" +stepLineNumber;
		return out;
	}
	
	/** Gets step line.number only */
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}
	
	void setStepLineNumber( int sNumber )
	{
		this.stepLineNumber = sNumber;
	}
	
	/** Sets entity attribute
		@param sName Assigned value or null */
	public void setName( IfcLabel sName )
	{
		this.Name             = sName;
		// Listeners are notified after the assignment, so they read the new value.
		fireChangeEvent();
	}
	
	/** Gets entity attribute
		@return Attribute 'Name' */
	public IfcLabel getName()
	{
		return Name;
	}
	
	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport out = new AttributeCheckReport();
		// Name is optional here, so the report lists no demanded attribute.
		return out;
	}
	
	@Override
	void setStepParameter( ArrayList<CloneableObject> sList )
	{
		this.attributeList = sList;
	}
	
	@Override
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}
	
	public void addObjectChangeListener( ObjectChangeListener sListener )
	{
		if( listeners == null )
		{
			// Capacity 1 with load factor 1 keeps a single listener cheap, and a listener added
			// twice is stored once.
			listeners = new HashSet<ObjectChangeListener>( 1, 1 );
		}
		listeners.add( sListener );
	}
	
	public void removeObjectChangeListener( ObjectChangeListener sListener )
	{
		if( listeners == null )
		{
			return;
		}
		listeners.remove( sListener );
		if( listeners.size() == 0 )
		{
			listeners = null;
		}
	}
	
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	
	protected void fireChangeEvent()
	{
		if( listeners == null )
		{
			return;
		}
		Iterator<ObjectChangeListener> LoopListeners = listeners.iterator();
		while( LoopListeners.hasNext() )
		{
			ObjectChangeListener LoopListener = LoopListeners.next();
			// Every listener receives this object, so one listener can tell apart the objects it
			// watches.
			LoopListener.ifcModelObjectChange( this );
		}
	}
	
	/** Creates a deep copy of this object. */
	public abstract Object clone();
	
	/** Creates a shallow copy of this object. */
	public abstract Object shallowCopy();
	
	public String toString()
	{
		// Uses the runtime subclass name, which can differ from the fixed string returned by
		// getClassName.
		return "#" +getStepLineNumber() +" " +this.getClass().getSimpleName();
	}
	
	public String getClassName()
	{
		return "IfcStructuralLoad";
	}
}
