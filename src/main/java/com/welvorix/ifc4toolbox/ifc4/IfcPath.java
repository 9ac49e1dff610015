/*
 * Maps one IFCPATH STEP entity onto a Java object; its single mandatory attribute is an ordered
 * list of oriented edges. A reader fills the object through initialize with the parsed parameter
 * list and through setStepLineNumber. A writer then reads it back with getStepLine. The public
 * setters and the add, remove and clear methods change EdgeList and then notify every registered
 * ObjectChangeListener. The constructors, setParameters and initialize assign the list without
 * notifying anyone.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class IfcPath extends IfcTopologicalRepresentationItem implements ClassInterface
{
	/**
	 * One entry per STEP attribute; the order must match initialize indices and
	 * getNonInverseAttributeClasses.
	 */
	private static final String [] attributeTypes = new String [] { "LIST<IfcOrientedEdge>" };
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily on the first add and reset to null when it empties, so null means no
	 * listeners and fireChangeEvent returns at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;

	/* attributes */
	protected LIST<IfcOrientedEdge> EdgeList; // mandatory

	/* constructors */
	public IfcPath() { }

	public IfcPath( LIST<IfcOrientedEdge> _EdgeList)
	{
		EdgeList = _EdgeList;
	}

	public void setParameters( LIST<IfcOrientedEdge> _EdgeList)
	{
		EdgeList = _EdgeList;
	}

	/* util methods */
	final void initialize(ArrayList<CloneableObject> StepParameters)
	{
		// Index 0 must hold a LIST or the cast fails; generics are erased, so the element type is
		// checked only when elements are later used as IfcOrientedEdge.
		EdgeList = (LIST<IfcOrientedEdge>)StepParameters.get(0);
	}

	final void destruct()
	{
		super.destruct();

		listeners = null;
	}

	final String [] getNonInverseAttributeTypes()
	{
		return attributeTypes;
	}

	final Class<?> [] getNonInverseAttributeClasses()
	{
		// Must stay index-aligned with attributeTypes: position 0 holds the raw LIST class, and
		// the element type appears only in the type string.
		return new Class<?>[]{ LIST.class };
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * This method returns the step line.
	 * @return A string containing the step line.
	 */
	public String getStepLine()
	{
		String StepLine = "#" + stepLineNumber + "= ";
		StepLine = StepLine.concat("IFCPATH(");

		// The set is empty here, so the "*" branch is taken only if a subclass overrides
		// getRedefinedDerivedAttributeTypes; with stepLineNumber 12 and no list the result is
		// "#12= IFCPATH($);".
		if (getRedefinedDerivedAttributeTypes().contains("EdgeList"))
			StepLine = StepLine.concat("*);");
		else if (EdgeList != null)
			StepLine = StepLine.concat(((RootInterface)EdgeList).getStepParameter(IfcOrientedEdge.class.isInterface()) + ");");
		else
			StepLine = StepLine.concat("$);");

		return StepLine;
	}

	public String getStepParameter(boolean isInterfaceSelect)
	{
		return "#" + stepLineNumber;
	}

	/**
	 * This method returns the step line number.
	 * @return An integer containing the step line number.
	 */
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	/**
	 * This method sets the step line number.
	 * @param Integer containing the step line number.
	 */
	final void setStepLineNumber( int _stepLineNumber )
	{
		stepLineNumber = _stepLineNumber;
	}

	/* setters/getters */
	public void setEdgeList( LIST<IfcOrientedEdge> _EdgeList)
	{
		EdgeList = _EdgeList;
		fireChangeEvent();
	}

	public LIST<IfcOrientedEdge> getEdgeList( )
	{
		// Returns a new LIST object built from the field rather than the field itself, so edits
		// meant to fire change events must go through the add, remove and clear methods.
		if (EdgeList!=null)
			return new LIST<IfcOrientedEdge>(EdgeList);
		else
			return null;
	}

	public void addEdgeList( IfcOrientedEdge _EdgeList)
	{
		// The list is created on first use, so adding to a path built with the empty constructor
		// works; an event fires on every call.
		if (EdgeList==null) EdgeList = new LIST<IfcOrientedEdge>();
		EdgeList.add( _EdgeList);
		fireChangeEvent();
	}

	public void addAllEdgeList( Collection<IfcOrientedEdge> c)
	{
		if (EdgeList==null) EdgeList = new LIST<IfcOrientedEdge>();
		EdgeList.addAll( c);
		fireChangeEvent();
	}

	public void clearEdgeList( )
	{
		if (EdgeList!=null)
		{
			EdgeList.clear();
			fireChangeEvent();
		}
	}

	public void removeEdgeList( IfcOrientedEdge _EdgeList)
	{
		// The event fires whenever the list exists, even if the element was not in it.
		if (EdgeList!=null)
		{
			EdgeList.remove( _EdgeList);
			fireChangeEvent();
		}
	}

	public void removeAllEdgeList( Collection<IfcOrientedEdge> c)
	{
		if (EdgeList!=null)
		{
			EdgeList.removeAll( c);
			fireChangeEvent();
		}
	}

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();

		// An empty but non-null list still counts as present.
		report.addDemandedAttribute( "EdgeList", EdgeList != null);

		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> list)
	{
		attributes = list;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}

	public void addObjectChangeListener( ObjectChangeListener listener )
	{
		// Capacity 1 with load factor 1.0 keeps the set small for a single listener; as a set, it
		// registers the same listener only once.
		if (listeners==null)
			listeners = new HashSet<ObjectChangeListener>(1, 1.0F);

		listeners.add( listener );
	}

	public void removeObjectChangeListener( ObjectChangeListener listener )
	{
		if (listeners==null) return;

		listeners.remove( listener );

		if (listeners.size()==0) listeners=null;
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (listeners==null) return;
		Iterator<ObjectChangeListener> iter = listeners.iterator();
		while( iter.hasNext() )
		{
			ObjectChangeListener listener = iter.next();
			listener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		IfcPath clone = new IfcPath();

		if (EdgeList!=null)
			clone.setEdgeList( (LIST<IfcOrientedEdge>)EdgeList.clone());

		return (Object)clone;
	}

	public Object shallowCopy()
	{
		IfcPath clone = new IfcPath();

		// Unlike clone, the copy shares the same list object, so an add or remove on either path
		// changes both.
		if (EdgeList!=null)
			clone.setEdgeList( EdgeList);

		return (Object)clone;
	}

	/**
	 * @return A string containing the step line number and the class name of the instance.
	 */
	public String toString()
	{
		// Uses the runtime class, so a subclass prints its own name here while getClassName still
		// returns "IfcPath".
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	/**
	 * This method returns the the class name.
	 *
	 * @return A string containing the simple class name.
	 */
	public String getClassName()
	{
		return "IfcPath";
	}

}
