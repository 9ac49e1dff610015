package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * IFC SCHEMA:<br>
 * IfcManifoldSolidBrep ABSTRACT SUPERTYPE<br>
 * SUBTYPE OF IfcSolidModel;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;Outer :&nbsp;IfcClosedShell;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;<i>END_ENTITY</i>;
 * @see com.welvorix.ifc4toolbox.ifc4
 */
public abstract class IfcManifoldSolidBrep
	extends IfcSolidModel
	implements ClassInterface
{
	/*\
	|*|
	|*|		Private Constant Data
	|*|
	\*/

	// Attribute Names //

	/** @see RootInterface */
	private static final String[] ATTRIBUTE_NAMES =
		new String[] { "IfcClosedShell" };

	/*\
	|*|
	|*|		Private Instance Data
	|*|
	\*/

	// Owned Objects //

	/**
	 * Objects owned by this instance.
	 * @see RootInterface
	 */
	private ArrayList< CloneableObject > objects = null;

	// Observers //

	/**
	 * Observers attached to this instance.
	 * @see RootInterface
	 * @see #addObjectChangeListener(ObjectChangeListener)
	 * @see #removeObjectChangeListener(ObjectChangeListener)
	 */
	private HashSet< ObjectChangeListener > changeListeners = null;

	// Parameters //

	/**
	 * Line number in the STEP physical files after the file has been read.
	 * This value is used to serialize the entity.
	 */
	protected int stepLineNumber;

	/** @see RootInterface */
	protected IfcClosedShell Outer;

	/*\
	|*|
	|*|		Constructors
	|*|
	\*/

	/**
	 * Default constructor.
	 * Creates a new IfcManifoldSolidBrep object.
	 */
	public IfcManifoldSolidBrep() {
		super();
	}

	/**
	 * Creates a new IfcManifoldSolidBrep object, setting its attributes.
	 * @param Outer Value for Outer attribute.
	 */
	public IfcManifoldSolidBrep(
		final IfcClosedShell Outer )
	{
		super();
		this.Outer  = Outer;
	}

	/*\
	|*|
	|*|		Data Access Methods
	|*|
	\*/

	/**
	 * Sets all attributes of this instance.
	 * @param Outer Value for Outer attribute.
	 */
	public void setParameters(
		final IfcClosedShell Outer )
	{
		// Unlike setOuter, this does not notify change listeners.
		this.Outer  = Outer;
	}

	/**
	 * @see RootInterface
	 */
	@Override
	void initialize(
		final ArrayList< CloneableObject > attributes )
	{
		// Expects at least one element, with element 0 null or an IfcClosedShell; otherwise this
		// throws. No change event is fired.
		this.Outer = (IfcClosedShell) attributes.get( 0 );
	}

	/**
	 * @see RootInterface
	 */
	@Override
	void destruct() {
		super.destruct();

		// Clear all observers.
		changeListeners = null;
	}

	/*\
	|*|
	|*|		Identification
	|*|
	\*/

	/**
	 * @see RootInterface
	 */
	@Override
	String[] getNonInverseAttributeTypes() {
		// The shared static array is returned, so callers must not modify it.
		return ATTRIBUTE_NAMES;
	}

	/**
	 * @see RootInterface
	 */
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call, unlike the shared attribute names.
		return new Class<?>[]{
			IfcClosedShell.class
		};
	}

	/**
	 * @see RootInterface
	 */
	@Override
	protected HashSet< String > getRedefinedDerivedAttributeTypes() {
		final HashSet< String > redefinedDerivedAttributeTypes =
			new HashSet< String >();

		return redefinedDerivedAttributeTypes;
	}

	/**
	 * Creates STEP line representation of this instance.
	 * Packages the instance with all of its sub-parameters to one line.
	 * Calls getStepParameter(...) of entity attributes (sub-parameters).
	 * @see RootInterface
	 */
	@Override
	public String getStepLine() {
		final String base = "#" + stepLineNumber + "= ";

		String parameters = "IFCMANIFOLDSOLIDBREP(";
		
		// The set is always empty here, so "*" is written only if a subclass overrides it to
		// contain "Outer".
		if (getRedefinedDerivedAttributeTypes().contains("Outer")) {
			parameters = parameters + "*" + ");";
		}
		else {
			if ( Outer != null ) {
				// The sub-parameter flag is true only if the declared attribute type is an
				// interface, so it tracks the type rather than the value.
				parameters = parameters.concat( ((RootInterface) Outer).getStepParameter( IfcClosedShell.class.isInterface() ) + ");" );
			}
			else {
				// "$" marks an unset attribute; with line number 12 and no Outer the line reads
				// "#12= IFCMANIFOLDSOLIDBREP($);".
				parameters = parameters.concat( "$);" );
			}
		}

		return base.concat( parameters );
	}

	/**
	 * @see RootInterface
	 */
	@Override
	public String getStepParameter( final boolean asSubParameter ) {
		// Entities are always referenced by line number and never inlined, whatever the flag says.
		return "#" + stepLineNumber;
	}

	/**
	 * @see RootInterface
	 */
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * @see RootInterface
	 */
	@Override
	void setStepLineNumber( final int stepLineNumber ) {
		this.stepLineNumber = stepLineNumber;
	}

	/*\
	|*|
	|*|		Data Access Methods
	|*|
	\*/

	/**
	 * Sets a new value for the attribute Outer.
	 * @param Outer New value.
	 * @see RootInterface
	 */
	public void setOuter(
		final IfcClosedShell Outer )
	{
		this.Outer = Outer;
		fireChangeEvent();
	}

	/**
	 * @return Value of the attribute Outer.
	 * @see RootInterface
	 */
	public IfcClosedShell getOuter() {
		return Outer;
	}

	/*\
	|*|
	|*|		Constraint Checking
	|*|
	\*/

	/**
	 * @see AttributeCheckReport
	 * @see RootInterface
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		final AttributeCheckReport report = new AttributeCheckReport();

		// Outer is mandatory, so a null Outer makes the report record a missing attribute.
		report.addDemandedAttribute(
			"Outer",
			(Outer != null) );

		return report;
	}

	/*\
	|*|
	|*|		Owned Objects
	|*|
	\*/

	/**
	 * @see RootInterface
	 */
	@Override
	void setStepParameter( final ArrayList< CloneableObject > objects ) {
		this.objects = objects;
	}

	/**
	 * @see RootInterface
	 */
	@Override
	ArrayList< CloneableObject > getStepParameter() {
		return objects;
	}

	/*\
	|*|
	|*|		Observers
	|*|
	\*/

	/**
	 * @see RootInterface
	 */
	@Override
	public void addObjectChangeListener( final ObjectChangeListener listener ) {
		// Create the listener list and add the observer.

		if ( changeListeners == null ) {
			// The set starts sized for a single listener and grows only when a second one is
			// added.
			final float loadFactor = 1.0f;
			final int capacity = 1;
			changeListeners = new HashSet< ObjectChangeListener >(
				capacity,
				loadFactor );
		}

		changeListeners.add( listener );
	}

	/**
	 * @see RootInterface
	 */
	@Override
	public void removeObjectChangeListener(
		final ObjectChangeListener listener )
	{
		// Remove the observer from the listeners.
		// Delete the listeners list if the last listener was removed.

		if ( changeListeners == null ) {
			return;
		}

		changeListeners.remove( listener );

		if ( changeListeners.size() == 0 ) {
			// The set is dropped when it is empty, so fireChangeEvent returns early and no empty
			// set is kept.
			changeListeners = null;
		}
	}

	/**
	 * @see RootInterface
	 */
	@Override
	public void removeAllObjectChangeListeners() {
		// Drop the list.
		changeListeners = null;
	}

	/**
	 * @see RootInterface
	 */
	@Override
	protected void fireChangeEvent() {
		// Notify each observer.

		if ( changeListeners == null ) {
			return;
		}

		// The order of notification is unspecified. A listener that adds or removes listeners on
		// this object during the loop makes the HashSet iterator throw
		// ConcurrentModificationException.
		for ( ObjectChangeListener listener : changeListeners ) {
			listener.ifcModelObjectChange( this );
		}
	}

	/*\
	|*|
	|*|		Miscellaneous
	|*|
	\*/

	/**
	 * {@inheritDoc}
	 * @see RootInterface
	 */
	@Override
	public abstract Object clone();

	/**
	 * {@inheritDoc}
	 * @see RootInterface
	 */
	@Override
	public abstract Object shallowCopy();

	/**
	 * @return Class name and STEP line number of the instance.
	 */
	@Override
	public String toString() {
		// Uses the runtime subclass's simple name, so the text never reads IfcManifoldSolidBrep.
		return "#" + getStepLineNumber() + " " +
			this.getClass().getSimpleName();
	}

	/**
	 * {@inheritDoc}
	 * @see ClassInterface
	 */
	@Override
	public String getClassName() { return "IfcManifoldSolidBrep"; }
}
