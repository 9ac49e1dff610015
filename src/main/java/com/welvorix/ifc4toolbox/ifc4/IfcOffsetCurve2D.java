/*
 * Models a curve built from another curve, a length and a logical flag, with three attributes in
 * one fixed order shared by parsing, type lookup and output. initialize fills them from a parser
 * list, each setter notifies registered listeners, and getStepLine writes them as a STEP instance
 * line numbered by setStepLineNumber. checkDemandedAttributes requires all three. clone copies
 * attributes deeply and shallowCopy shares them; neither copies the line number or listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Extends IfcCurve and holds another IfcCurve as BasisCurve, so such curves can nest;
 * ATTRIBUTE_NAMES lists only the three attributes declared here.
 */
public class IfcOffsetCurve2D extends IfcCurve
	implements	com.welvorix.step.core.ClassInterface {

	/**
	 * These are type names, not attribute names. Their order must match getNonInverseAttributeClasses and
	 * initialize.
	 */
	private static final String[] ATTRIBUTE_NAMES = { "IfcCurve", "IfcLengthMeasure", "IfcLogical" };
	private ArrayList< com.welvorix.step.core.CloneableObject > attributeList = null;
	/**
	 * Null whenever there are no listeners; created by the first add and dropped when the last is
	 * removed.
	 */
	private java.util.HashSet< com.welvorix.step.core.ObjectChangeListener > listeners = null;

	/**
	 * Appears as '#n' in getStepLine and getStepParameter; 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcCurve BasisCurve;
	protected IfcLengthMeasure Distance;
	protected IfcLogical SelfIntersect;

	// CONSTRUCTORS

	public IfcOffsetCurve2D() {}

	/**
	 * Assigns fields directly, so no change event fires, unlike the per-attribute setters.
	 */
	public IfcOffsetCurve2D( IfcCurve aBasisCurve, IfcLengthMeasure aDistance, IfcLogical aSelfIntersect ) {
		this.BasisCurve = aBasisCurve;
		this.Distance = aDistance;
		this.SelfIntersect = aSelfIntersect;
	}

	// SETTERS

	public void setParameters( IfcCurve aBasisCurve, IfcLengthMeasure aDistance, IfcLogical aSelfIntersect ) {
		this.BasisCurve = aBasisCurve;
		this.Distance = aDistance;
		this.SelfIntersect = aSelfIntersect;
	}

	////////
	//
	//  Overridden methods
	//
	////////


	final void initialize( ArrayList< com.welvorix.step.core.CloneableObject > aList ) {
		// Expects at least three entries in attribute order; a short list throws
		// IndexOutOfBoundsException, a wrong type ClassCastException.
		this.BasisCurve = ( IfcCurve )aList.get( 0 );
		this.Distance = ( IfcLengthMeasure )aList.get( 1 );
		this.SelfIntersect = ( IfcLogical )aList.get( 2 );
	}

	final void destruct() {
		super.destruct();
		this.listeners = null;
	}

	/**
	 * The shared static array, not a copy; callers must not modify it.
	 */
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { IfcCurve.class, IfcLengthMeasure.class, IfcLogical.class };
	}

	/**
	 * Empty, so getStepLine writes no '*'; rebuilt on each of its three calls per line.
	 */
	protected HashSet< String > getRedefinedDerivedAttributeTypes() {
		HashSet< String > result = new HashSet< String >();
		return result;
	}
	
	public String getStepLine() {
		String result = "#" + this.stepLineNumber + "= " + "IFCOFFSETCURVE2D(";

		if( getRedefinedDerivedAttributeTypes().contains( "BasisCurve" ) ) {
			result = result.concat( "*," );
		} else {
			if( this.BasisCurve != null ) {
				result = result.concat( ( ( RootInterface )this.BasisCurve ).getStepParameter( IfcCurve.class.isInterface() ) + "," );
			} else {
				result = result.concat( "$," );
			}
		}

		if( getRedefinedDerivedAttributeTypes().contains( "Distance" ) ) {
			result = result.concat( "*," );
		} else {
			if( this.Distance != null ) {
				result = result.concat( ( ( RootInterface )this.Distance ).getStepParameter( IfcLengthMeasure.class.isInterface() ) + "," );
			} else {
				result = result.concat( "$," );
			}
		}

		// Last attribute, so ');' closes the list.
		if( getRedefinedDerivedAttributeTypes().contains( "SelfIntersect" ) ) {
			result = result.concat( "*);" );
		} else {
			if( this.SelfIntersect != null ) {
				result = result.concat( ( ( RootInterface )this.SelfIntersect ).getStepParameter( IfcLogical.class.isInterface() ) + ");" );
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


	public void setBasisCurve( IfcCurve aBasisCurve ) {
		this.BasisCurve = aBasisCurve;
		// Listeners are told after the field changes, so they read the new value.
		fireChangeEvent();
	}
	public IfcCurve getBasisCurve() {
		return this.BasisCurve;
	}

	public void setDistance( IfcLengthMeasure aDistance ) {
		this.Distance = aDistance;
		fireChangeEvent();
	}
	public IfcLengthMeasure getDistance() {
		return this.Distance;
	}

	public void setSelfIntersect( IfcLogical aSelfIntersect ) {
		this.SelfIntersect = aSelfIntersect;
		fireChangeEvent();
	}
	public IfcLogical getSelfIntersect() {
		return this.SelfIntersect;
	}

	////////
	//
	//  Methods which support validation
	//
	////////


	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// All three attributes are required, so a null in any of them is reported.
		report.addDemandedAttribute( "BasisCurve", this.BasisCurve != null );
		report.addDemandedAttribute( "Distance", this.Distance != null );
		report.addDemandedAttribute( "SelfIntersect", this.SelfIntersect != null );
		return report;
	}

	///////
	//
	// For parser, editor and copy/move support
	//
	///////


	final void setStepParameter( ArrayList< com.welvorix.step.core.CloneableObject > aList ) {
		// Keeps the caller's list itself; getStepParameter hands back that same list.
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
		// Restores the null-means-empty rule used by fireChangeEvent.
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
		// No try block, so an exception from an attribute clone leaves clone directly; null
		// attributes stay null, and each setter fires on the new object, which has no listeners.
		IfcOffsetCurve2D clonedObject = new IfcOffsetCurve2D();


		if( this.BasisCurve != null ) {
			clonedObject.setBasisCurve( ( IfcCurve )this.BasisCurve.clone() );
		}

		if( this.Distance != null ) {
			clonedObject.setDistance( ( IfcLengthMeasure )this.Distance.clone() );
		}

		if( this.SelfIntersect != null ) {
			clonedObject.setSelfIntersect( ( IfcLogical )this.SelfIntersect.clone() );
		}
		return clonedObject;
	}

	public Object shallowCopy() {
		// Shares attribute objects with this one; the line number and listeners are not copied.
		IfcOffsetCurve2D shallowCopy = new IfcOffsetCurve2D();

		if( this.BasisCurve != null ) {
			shallowCopy.setBasisCurve( this.BasisCurve );
		}

		if( this.Distance != null ) {
			shallowCopy.setDistance( this.Distance );
		}

		if( this.SelfIntersect != null ) {
			shallowCopy.setSelfIntersect( this.SelfIntersect );
		}
		return shallowCopy;
	}

	public String toString() {
		// Runtime class name, so a subclass shows its own; getClassName below stays fixed.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcOffsetCurve2D";
	}
}
