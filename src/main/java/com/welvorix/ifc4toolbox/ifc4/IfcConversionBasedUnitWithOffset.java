/*
 * Models a unit defined by a conversion factor plus an additive offset as one numbered STEP
 * entity, and writes its five attributes as a STEP data line. Dimensions, UnitType, Name and
 * ConversionFactor are inherited fields, and ConversionOffset is the only field declared here.
 * Values arrive through a constructor, through setParameters, or through initialize with a
 * positional list. setStepLineNumber must run before getStepLine, getStepParameter or toString,
 * because all three print the stored number. Listeners added through addObjectChangeListener are
 * called by fireChangeEvent, and setConversionOffset is the only method here that calls it.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcConversionBasedUnitWithOffset extends IfcConversionBasedUnit implements ClassInterface {

	/**
	 * Entries are type names, not attribute names, in STEP attribute order. Index i here matches
	 * index i in getNonInverseAttributeClasses and in initialize, so all three must change together.
	 */
	private static final String[] attributeNames = {"IfcDimensionalExponents", "IfcUnitEnum", "IfcLabel", "IfcMeasureWithUnit", "IfcReal"};
	/**
	 * Holds the argument list passed to setStepParameter by reference, and getStepParameter()
	 * returns that same list; nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null while no listener is registered; removeObjectChangeListener sets it back to null
	 * when the last listener leaves.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	//member variables
	protected int stepLineNumber;
	protected IfcReal ConversionOffset;

	
	/**
	 *Constructor. Empty argument list can be used to fill an object with content in this package.
	 */
	public IfcConversionBasedUnitWithOffset()
	{
	}
	
	/**
	*Constructor. Accepts all attributes (derived and inherited) as arguments.
	*/
	public IfcConversionBasedUnitWithOffset(	IfcDimensionalExponents aDimensions, 
												IfcUnitEnum aUnitType, 
												IfcLabel aName, 
												IfcMeasureWithUnit aConversionFactor, 
												IfcReal aConversionOffset)
	{
		// Fields are assigned directly, with no null checks and no change event.
		this.Dimensions = aDimensions;
		this.UnitType = aUnitType;
		this.Name = aName;
		this.ConversionFactor = aConversionFactor;
		this.ConversionOffset = aConversionOffset;
	}  

	/**
	 * Set all member variables of this class. All values can be set in one call by using this method.
	 * 
	 * @param	aDimensions
	 * @param	aUnitType
	 * @param	aName
	 * @param	aConversionFactor
	 * @param	aConversionOffset
	 */
	public void setParameters(	IfcDimensionalExponents aDimensions, 
								IfcUnitEnum aUnitType, 
								IfcLabel aName, 
								IfcMeasureWithUnit aConversionFactor, 
								IfcReal aConversionOffset)
	{
		this.Dimensions = aDimensions;
		this.UnitType = aUnitType;
		this.Name = aName;
		this.ConversionFactor = aConversionFactor;
		this.ConversionOffset = aConversionOffset;
	}
	
	/**
	 * Set the attributes from a list of CloneableObject values in attribute order.
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		// The list needs at least five entries, or get throws IndexOutOfBoundsException. A null
		// entry leaves that attribute null, and an entry of the wrong type throws
		// ClassCastException at its cast.
		this.Dimensions = (IfcDimensionalExponents)attributes.get(0);
		this.UnitType = (IfcUnitEnum)attributes.get(1);
		this.Name = (IfcLabel)attributes.get(2);
		this.ConversionFactor = (IfcMeasureWithUnit)attributes.get(3);
		this.ConversionOffset = (IfcReal)attributes.get(4);
	}
	
	final void destruct()
	{
		// The superclass cleanup runs first, and then the listener set is dropped, so later setter
		// calls notify no one.
		super.destruct();
		listeners = null;
	}

	
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call, so a caller that edits it cannot affect later
		// callers; its order matches attributeNames.
		return new Class<?>[]{com.welvorix.ifc4toolbox.ifc4.IfcDimensionalExponents.class, com.welvorix.ifc4toolbox.ifc4.IfcUnitEnum.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcMeasureWithUnit.class, com.welvorix.ifc4toolbox.ifc4.IfcReal.class};
	}	
	
	
	
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set is empty, so every contains check in getStepLine is false and each attribute is
		// written as its own parameter or as $.
		HashSet<String> hashSet = new HashSet<String>();
	
		return hashSet;
	}

  	public String getStepLine()
	{
		// For example, with stepLineNumber 12 and all five attributes null, the result is "#12=
		// IFCCONVERSIONBASEDUNITWITHOFFSET($,$,$,$,$);". Commas separate the attributes, and the
		// last one closes with ");".
		String stepLine = "#" + this.stepLineNumber + "= ";
		stepLine += "IFCCONVERSIONBASEDUNITWITHOFFSET(";
		
		/* redefinition check of attribute Dimensions */
		if(	this.getRedefinedDerivedAttributeTypes().contains("Dimensions") )
			stepLine += "*,";
		else if(this.Dimensions != null)
			stepLine += ((RootInterface)this.Dimensions).getStepParameter(IfcDimensionalExponents.class.isInterface()) + ",";
		else
			stepLine += "$,";

		/* redefinition check of attribute UnitType */
		if(	this.getRedefinedDerivedAttributeTypes().contains("UnitType") )
			stepLine += "*,";
		else if(this.UnitType != null)
			stepLine += ((RootInterface)this.UnitType).getStepParameter(IfcUnitEnum.class.isInterface()) + ",";
		else
			stepLine += "$,";

		/* redefinition check of attribute Name */
		if(	this.getRedefinedDerivedAttributeTypes().contains("Name") )
			stepLine += "*,";
		else if(this.Name != null)
			stepLine += ((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine += "$,";

		/* redefinition check of attribute ConversionFactor */
		if(	this.getRedefinedDerivedAttributeTypes().contains("ConversionFactor") )
			stepLine += "*,";
		else if(this.ConversionFactor != null)
			stepLine += ((RootInterface)this.ConversionFactor).getStepParameter(IfcMeasureWithUnit.class.isInterface()) + ",";
		else
			stepLine += "$,";

		/* redefinition check of attribute ConversionOffset */
		if(	this.getRedefinedDerivedAttributeTypes().contains("ConversionOffset") )
			stepLine += "*);";
		else if(this.ConversionOffset != null)
			stepLine += ((RootInterface)this.ConversionOffset).getStepParameter(IfcReal.class.isInterface()) + ");";
		else
			stepLine += "$);";

		return stepLine;
	}

	public String getStepParameter(boolean isInlineParameter)
	{
		// Another entity refers to this one only by its line number, so the flag is ignored.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	
	
	public void setConversionOffset( IfcReal aConversionOffset )
	{
		this.ConversionOffset = aConversionOffset;
		// Only this setter notifies listeners; the constructors, setParameters and
		// initialize assign fields without an event.
		fireChangeEvent();
	}

	public IfcReal getConversionOffset()
	{
		return this.ConversionOffset;
	}

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		
		// Each of the five attributes is recorded with true when it is non-null, so all five count
		// as demanded.
		report.addDemandedAttribute("Dimensions", (this.Dimensions != null ));
		report.addDemandedAttribute("UnitType", (this.UnitType != null ));
		report.addDemandedAttribute("Name", (this.Name != null ));
		report.addDemandedAttribute("ConversionFactor", (this.ConversionFactor != null ));
		report.addDemandedAttribute("ConversionOffset", (this.ConversionOffset != null ));
		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> argumentList)
	{
		this.attributeList = argumentList;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}
	
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1f);
			
		listeners.add(objectChangeListener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(listeners == null)
			return;
		
		listeners.remove(objectChangeListener);
		
		if(listeners.size() == 0)
			listeners = null;
	}
	
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	
	protected void fireChangeEvent()
	{
		if(listeners == null)
			return;
			
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		ObjectChangeListener listener = null;
		
		// Listeners run in HashSet iteration order, which is unspecified. A listener that adds or
		// removes listeners on this object during the callback makes the iterator throw
		// ConcurrentModificationException.
		while(iterator.hasNext())
		{
			listener = iterator.next();
			listener.ifcModelObjectChange(this);
		}
	}
	
	public Object clone()
	{
		IfcConversionBasedUnitWithOffset copy = new IfcConversionBasedUnitWithOffset();
		
		// The copy starts with no listeners and step line number 0. Each non-null attribute is
		// cloned, and null attributes stay null.
		if(this.Dimensions != null)
			copy.setDimensions((IfcDimensionalExponents)this.Dimensions.clone());
		if(this.UnitType != null)
			copy.setUnitType((IfcUnitEnum)this.UnitType.clone());
		if(this.Name != null)
			copy.setName((IfcLabel)this.Name.clone());
		if(this.ConversionFactor != null)
			copy.setConversionFactor((IfcMeasureWithUnit)this.ConversionFactor.clone());
		if(this.ConversionOffset != null)
			copy.setConversionOffset((IfcReal)this.ConversionOffset.clone());

		return copy;
	}
	
	/**
	 * Copy attribute references.
	 */
	public Object shallowCopy()
	{
		// The copy shares the same attribute objects, so a change made inside one of them is seen
		// through both objects.
		IfcConversionBasedUnitWithOffset copy = new IfcConversionBasedUnitWithOffset();
		
		if(this.Dimensions != null)
			copy.setDimensions(this.Dimensions);
		if(this.UnitType != null)
			copy.setUnitType(this.UnitType);
		if(this.Name != null)
			copy.setName(this.Name);
		if(this.ConversionFactor != null)
			copy.setConversionFactor(this.ConversionFactor);
		if(this.ConversionOffset != null)
			copy.setConversionOffset(this.ConversionOffset);

		return copy;
	}

	public String toString()
	{
		// For example, line number 12 gives "#12 IfcConversionBasedUnitWithOffset". A subclass
		// prints its own runtime name here, while getClassName always returns the fixed string.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
	}
	
	public String getClassName()
	{
		return "IfcConversionBasedUnitWithOffset";
	}
}
