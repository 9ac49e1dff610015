package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.HashSet;

/**
 * IfcLocalPlacement
 * <p>
 * ENTITY IfcLocalPlacement<br>
 * SUBTYPE OF (IfcObjectPlacement);<br/>
 * &nbsp;&nbsp;PlacementRelTo : OPTIONAL IfcObjectPlacement;<br/>
 * &nbsp;&nbsp;RelativePlacement : IfcAxis2Placement;<br/>
 * INVERSE<br/>
 * &nbsp;&nbsp;ReferencedByPlacements : SET [0:?] OF IfcLocalPlacement FOR PlacementRelTo;<br/>
 * END_ENTITY;<br/>
 */
public class IfcLocalPlacement extends IfcObjectPlacement implements ClassInterface 
{

	protected int stepLineNumber;

	/**
	 * This array is shared by every instance and returned as is by getNonInverseAttributeTypes(), so callers must not change
	 * its entries. The order matches the attribute order read in initialize(list).
	 */
	private static final String[] typeNames = new String[] { "IfcObjectPlacement", "IfcAxis2Placement" };

	private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributeList = null;
	/**
	 * Stays null until the first listener is added and goes back to null when the last one is
	 * removed.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	protected IfcObjectPlacement PlacementRelTo;

	protected IfcAxis2Placement RelativePlacement;
	public IfcLocalPlacement()
	{
		super();
	}

	/**
	 * Constructor to set all parameters at once
	 * @param p_PlacementRelTo parameter PlacementRelTo
	 * @param p_RelativePlacement parameter RelativePlacement
	 */
	public IfcLocalPlacement(IfcObjectPlacement p_PlacementRelTo, IfcAxis2Placement p_RelativePlacement)
	{
		PlacementRelTo = p_PlacementRelTo;
		RelativePlacement = p_RelativePlacement;

		// Registers this placement in the inverse set of PlacementRelTo so that its
		// ReferencedByPlacements includes this object.
		linkToPlacementRelTo();		
	}

	/**
	 * Method to set all parameters at once
	 * @param p_PlacementRelTo parameter PlacementRelTo
	 * @param p_RelativePlacement parameter RelativePlacement
	 */
	public void setParameters(IfcObjectPlacement p_PlacementRelTo, IfcAxis2Placement p_RelativePlacement)
	{
		PlacementRelTo = p_PlacementRelTo;
		RelativePlacement = p_RelativePlacement;

		linkToPlacementRelTo();		
	}
	
	
	
	/*
	 * Sets the attributes from a parsed attribute list.
	 */
	final void initialize(java.util.ArrayList<com.welvorix.step.core.CloneableObject> input)
	{
		// set attributes from ArrayList
		PlacementRelTo = (IfcObjectPlacement) input.get(0);

		// Expects the list in attribute order, with PlacementRelTo at index 0 and
		// RelativePlacement at index 1. A shorter list throws IndexOutOfBoundsException, and a
		// wrong type throws ClassCastException.
		RelativePlacement = (IfcAxis2Placement) input.get(1);

		linkToPlacementRelTo();
	}

	/*
	 * Drops the change listeners after the superclass reset.
	 */
	final void destruct()
	{
		// The superclass reset runs first, and the listener set is cleared after it.
		super.destruct();

		changeListeners = null;

		if (PlacementRelTo != null && PlacementRelTo.ReferencedByPlacements_Inverse != null)
		{
			PlacementRelTo.ReferencedByPlacements_Inverse.remove(this);
		}

	}

	private void linkToPlacementRelTo()
	{
		// add this component to list of placements of referenced entity
		if (PlacementRelTo != null)
		{
			// The inverse set is created lazily, so a placement that nothing references keeps null
			// here.
			if (PlacementRelTo.ReferencedByPlacements_Inverse == null)
			{
				PlacementRelTo.ReferencedByPlacements_Inverse = new com.welvorix.step.core.SET<IfcLocalPlacement>();
			}
			PlacementRelTo.ReferencedByPlacements_Inverse.add(this);
		}
	}

	/*
	 * Returns the type names of the attributes.
	 */
	final String[] getNonInverseAttributeTypes()
	{
		return typeNames;
	}

	/*
	 * Returns the classes of the attributes.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Returns a fresh array on each call, in the same order as typeNames.
		return new Class<?>[] { IfcObjectPlacement.class, IfcAxis2Placement.class };
	}

	/*
	 * Reports which mandatory attributes are set.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{

		// instantiate report object
		AttributeCheckReport report = new AttributeCheckReport();

		// report fulfillment of demanded attributes of this object
		report.addDemandedAttribute("RelativePlacement", RelativePlacement != null);

		// Only RelativePlacement is demanded. PlacementRelTo is OPTIONAL and is not reported.
		return report;
	}

	/*
	 * Stores the raw attribute list.
	 */
	final void setStepParameter(java.util.ArrayList<com.welvorix.step.core.CloneableObject> input)
	{
		attributeList = input;
	}

	/*
	 * Returns the raw attribute list.
	 */
	final java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvorix.step.core.RootInterface#addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener
	 * )
	 */
	public void addObjectChangeListener(ObjectChangeListener listener)
	{

		// if no listener list has been instantiated yet
		if (changeListeners == null)
		{

			// instantiate listener list
			changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		}

		// add listener to HashSet
		changeListeners.add(listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvorix.step.core.RootInterface#removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener
	 * )
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{

		// if no listener list has been instantiated yet
		if (changeListeners == null)
		{

			return;
		}

		// remove listener from HashSet
		changeListeners.remove(listener);

		// if listener list is empty
		if (changeListeners.size() == 0)
		{

			// An empty set is dropped so that objects without listeners hold null, which
			// fireChangeEvent and addObjectChangeListener both expect.
			changeListeners = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvorix.step.core.RootInterface#removeAllObjectChangeListeners()
	 */
	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
	}

	/*
	 * Notifies all registered change listeners.
	 */
	protected void fireChangeEvent()
	{

		// if no listener list has been instantiated yet
		if (changeListeners == null)
		{

			return;
		}

		// fire change event on all listeners
		for (ObjectChangeListener listener : changeListeners)
		{
			// Listeners are called in HashSet order, which is not the order they were registered
			// in.
			listener.ifcModelObjectChange(this);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.CloneableObject#clone()
	 */
	public Object clone()
	{
		// The clone keeps stepLineNumber 0 and gets no listeners, since neither is copied.
		IfcLocalPlacement clone = new IfcLocalPlacement();

		if ( PlacementRelTo != null){
		// This is a deep copy. The setter registers the clone in the copied parent's inverse set
		// and leaves the original parent's set untouched.
		clone.setPlacementRelTo((IfcObjectPlacement) PlacementRelTo.clone());
		}

		if ( RelativePlacement != null){
		clone.setRelativePlacement((IfcAxis2Placement) RelativePlacement.clone());
		}


		return clone;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.CloneableObject#shallowCopy()
	 */
	public Object shallowCopy()
	{
		IfcLocalPlacement clone = new IfcLocalPlacement();

		if ( PlacementRelTo != null){
		// The parent is shared, so its ReferencedByPlacements gains the copy alongside this
		// object.
		clone.setPlacementRelTo(PlacementRelTo);
		}

		if ( RelativePlacement != null){
		clone.setRelativePlacement(RelativePlacement);
		}


		return clone;
	}

	public String toString()
	{
		// Example: line 12 gives "#12 IfcLocalPlacement", and a subclass shows its own simple
		// name. Before a line number is assigned it reads "#0".
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.RootInterface#getStepLine()
	 */
	public String getStepLine()
	{
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCLOCALPLACEMENT(");

		// In this class the set is always empty, so "*" appears only when a subclass overrides
		// getRedefinedDerivedAttributeTypes.
		if (getRedefinedDerivedAttributeTypes().contains("PlacementRelTo"))
		{
			stepLine = stepLine.concat("*,");
		}
		else if (PlacementRelTo != null)
		{
			// isInterface() selects the embedded form only when the declared type is an interface,
			// i.e. a select. Example: with stepLineNumber 12, no PlacementRelTo and a
			// RelativePlacement written as #11, the line is "#12= IFCLOCALPLACEMENT($,#11);".
			stepLine = stepLine.concat(((RootInterface) PlacementRelTo).getStepParameter(IfcObjectPlacement.class
					.isInterface()) + ",");
		}
		else
		{
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("RelativePlacement"))
		{
			stepLine = stepLine.concat("*);");
		}
		else if (RelativePlacement != null)
		{
			stepLine = stepLine.concat(((RootInterface) RelativePlacement).getStepParameter(IfcAxis2Placement.class
					.isInterface()) + ");");
		}
		else
		{
			// A null mandatory RelativePlacement is still written as "$" here. Only checkDemandedAttributes() reports
			// it.
			stepLine = stepLine.concat("$);");
		}

		return stepLine;
	}

	/**
	 * Returns the line index in step file.
	 */
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	/*
	 * Sets the line index in step file.
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		// Must be set before writing, because getStepLine, getStepParameter and toString all print
		// it.
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Set IfcObjectPlacement attribute. This attribute is OPTIONAL.
	 * Links to PlacementRelTo.ReferencedByPlacements
	 * @param PlacementRelTo
	 *            IfcObjectPlacement
	 */
	public void setPlacementRelTo(IfcObjectPlacement PlacementRelTo)
	{
		
		// remove association from old placement
		if (this.PlacementRelTo != null)
		{
			// remove this component from list of placements of referenced entity
			if (this.PlacementRelTo.ReferencedByPlacements_Inverse != null)
			{
				// Must run before the field is reassigned, since after that the old parent can no
				// longer be reached. Passing the current parent again removes this object and then
				// adds it back.
				this.PlacementRelTo.ReferencedByPlacements_Inverse.remove(this);
			}
		}
		
		// link to new placement
		this.PlacementRelTo = PlacementRelTo;

		// add this component to list of placements of referenced entity
		if (this.PlacementRelTo != null)
		{
			if (this.PlacementRelTo.ReferencedByPlacements_Inverse == null)
			{
				this.PlacementRelTo.ReferencedByPlacements_Inverse = new com.welvorix.step.core.SET<IfcLocalPlacement>();
			}
			this.PlacementRelTo.ReferencedByPlacements_Inverse.add(this);
		}

		// The event fires only after the inverse link is updated, so listeners see both sides
		// linked.
		fireChangeEvent();
	}

	/**
	 * Get IfcObjectPlacement attribute. This attribute is OPTIONAL.
	 */
	public IfcObjectPlacement getPlacementRelTo()
	{
		return PlacementRelTo;
	}

	/**
	 * Set IfcAxis2Placement attribute. This attribute is MANDATORY.
	 * @param RelativePlacement
	 *            IfcAxis2Placement
	 */
	public void setRelativePlacement(IfcAxis2Placement RelativePlacement)
	{
		this.RelativePlacement = RelativePlacement;
		// Null is accepted without a check; the mandatory rule is enforced only through checkDemandedAttributes().
		fireChangeEvent();
	}

	/**
	 * Get IfcAxis2Placement attribute. This attribute is MANDATORY.
	 */
	public IfcAxis2Placement getRelativePlacement()
	{
		return RelativePlacement;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welvorix.step.core.ClassInterface#getClassName()
	 */
	public String getClassName()
	{
		return "IfcLocalPlacement";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.welvorix.step.core.RootInterface#getStepParameter(boolean)
	 */
	public String getStepParameter(boolean embedded)
	{

		// A reference is always written as "#n", whatever the value of embedded.
		String stepParameter = "#" + stepLineNumber;

		return stepParameter;
	}

	/*
	 * Returns the names of attributes redefined as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Returns a new empty set on each call. Subclasses override it to name attributes that are
		// written as "*".
		HashSet<String> attributeTypes = new HashSet<String>();

		return attributeTypes;
	}

}
