package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * This class represents a IfcColourRgb within a Ifc File.
 * 
 */
public class IfcColourRgb extends IfcColourSpecification implements IfcColourOrFactor, ClassInterface
{
	/**
	 * These are type names for Name, Red, Green and Blue, in that order. The order must match
	 * initialize, getNonInverseAttributeClasses and getStepLine.
	 */
	private final static String[] attributeNames={"IfcLabel" , "IfcNormalisedRatioMeasure" , "IfcNormalisedRatioMeasure" , "IfcNormalisedRatioMeasure"};
	private ArrayList<CloneableObject> values=null;
	private HashSet<ObjectChangeListener> listeners=null;
	protected int stepLineNumber;

	/**
	 * Attribute Red
	 * 
	 */
	protected IfcNormalisedRatioMeasure Red;

	/**
	 * Attribute Green
	 * 
	 */
	protected IfcNormalisedRatioMeasure Green;

	/**
	 * Attribute Blue
	 * 
	 */
	protected IfcNormalisedRatioMeasure Blue;

	/**
	* Public empty constructor
	*/
	public IfcColourRgb()
	{
		super();
	}

	/**
	* Public constructor with all parameters
	* @param Name Attribute
	* @param Red Attribute
	* @param Green Attribute
	* @param Blue Attribute
	*/
	public IfcColourRgb(IfcLabel Name, IfcNormalisedRatioMeasure Red, IfcNormalisedRatioMeasure Green, IfcNormalisedRatioMeasure Blue)
	{
		// Name is declared in a superclass. The fields are written directly, so no change event is
		// fired.
		this.Name=Name;
		this.Red=Red;
		this.Green=Green;
		this.Blue=Blue;
	}

	/**
	* Public method to set the attributes without creating a new object
	* @param Name Attribute
	* @param Red Attribute
	* @param Green Attribute
	* @param Blue Attribute
	*/
	public void setParameters(IfcLabel Name, IfcNormalisedRatioMeasure Red, IfcNormalisedRatioMeasure Green, IfcNormalisedRatioMeasure Blue)
	{
		this.Name=Name;
		this.Red=Red;
		this.Green=Green;
		this.Blue=Blue;
	}

	/**
	 * Tool method to set the attributes from a list
	 * 
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attrs)
	{
		// The list must hold at least four entries, read in STEP order with Name first. A null
		// entry leaves that attribute unset.
		this.Name=(IfcLabel)attrs.get(0);
		this.Red=(IfcNormalisedRatioMeasure)attrs.get(1);
		this.Green=(IfcNormalisedRatioMeasure)attrs.get(2);
		this.Blue=(IfcNormalisedRatioMeasure)attrs.get(3);
	}

	@Override
	final void destruct()
	{
		super.destruct();
		listeners=null;
	}

	/**
	 * returns the attribute names
	 * 
	 */
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	/**
	 * returns the attribute types
	 * 
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call, in the same order as attributeNames.
		return new Class[] {IfcLabel.class , IfcNormalisedRatioMeasure.class , IfcNormalisedRatioMeasure.class , IfcNormalisedRatioMeasure.class};
	}

	/**
	 * returns the redefined derived attibutes
	 * 
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set is always empty, so no "*" is written. A new set is built for each of the four
		// checks.
		return new HashSet<String>();
	}

	/**
	 * returns the line of the step file file representing the object
	 * 
	 */
	@Override
	public String getStepLine()
	{
		// With stepLineNumber 7 and every attribute null, the result is "#7=
		// IFCCOLOURRGB($,$,$,$);".
		String stepline="#"+stepLineNumber+"= ";
		stepline=stepline.concat("IFCCOLOURRGB(");
		// Each parameter is written as "*" if it is redefined derived, as "$" if it is null, or
		// otherwise as its step parameter.
		if (getRedefinedDerivedAttributeTypes().contains("Name")) stepline=stepline.concat("*,");
		else if (Name!=null) stepline=stepline.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
		else stepline=stepline.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Red")) stepline=stepline.concat("*,");
		else if (Red!=null) stepline=stepline.concat(((RootInterface)Red).getStepParameter(IfcNormalisedRatioMeasure.class.isInterface())+",");
		else stepline=stepline.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Green")) stepline=stepline.concat("*,");
		else if (Green!=null) stepline=stepline.concat(((RootInterface)Green).getStepParameter(IfcNormalisedRatioMeasure.class.isInterface())+",");
		else stepline=stepline.concat("$,");
		// Blue is the last parameter, so it closes the line with ");".
		if (getRedefinedDerivedAttributeTypes().contains("Blue")) stepline=stepline.concat("*);");
		else if (Blue!=null) stepline=stepline.concat(((RootInterface)Blue).getStepParameter(IfcNormalisedRatioMeasure.class.isInterface())+");");
		else stepline=stepline.concat("$);");
		return stepline;
	}

	/**
	 * returns the parameter for the step line
	 * 
	 */
	@Override
	public String getStepParameter(boolean typedParameter)
	{
		// This always returns a reference of the form "#n", whatever typedParameter is.
		return "#"+stepLineNumber;
	}

	/**
	 * returns the step line when the object is listed in the DATA section of the step file
	 * 
	 */
	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	/**
	 * sets the line number of the step file representing the instance (for internal use only)
	 * 
	 */
	@Override
	final void setStepLineNumber(int lineNumber)
	{
		this.stepLineNumber=lineNumber;
	}

	/**
	 * Red : Setter
	 *  @see Red
	 */
	public void setRed(IfcNormalisedRatioMeasure value)
	{
		// The event is fired after the assignment, so listeners see the new value. The same holds
		// for setGreen and setBlue.
		this.Red=value;
		fireChangeEvent();
	}

	/**
	 * Red : Getter
	 *  @see Red
	 */
	public IfcNormalisedRatioMeasure getRed()
	{
		return this.Red;
	}

	/**
	 * Green : Setter
	 *  @see Green
	 */
	public void setGreen(IfcNormalisedRatioMeasure value)
	{
		this.Green=value;
		fireChangeEvent();
	}

	/**
	 * Green : Getter
	 *  @see Green
	 */
	public IfcNormalisedRatioMeasure getGreen()
	{
		return this.Green;
	}

	/**
	 * Blue : Setter
	 *  @see Blue
	 */
	public void setBlue(IfcNormalisedRatioMeasure value)
	{
		this.Blue=value;
		fireChangeEvent();
	}

	/**
	 * Blue : Getter
	 *  @see Blue
	 */
	public IfcNormalisedRatioMeasure getBlue()
	{
		return this.Blue;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport theReport=new AttributeCheckReport();
		// Name is not checked, so only the three components are demanded.
		theReport.addDemandedAttribute("Red", (Red!=null));
		theReport.addDemandedAttribute("Green", (Green!=null));
		theReport.addDemandedAttribute("Blue", (Blue!=null));
		return theReport;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> values)
	{
		this.values=values;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return values;
	}

	/**
	 * Adds a change listener to this model object
	 * 
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// The set is created on first use with capacity 1 and load factor 1.
		if (listeners==null) listeners=new HashSet<ObjectChangeListener>(1,1);
		listeners.add(listener);
	}

	/**
	 * Removes the given change listener.
	 * 
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners==null) return;
		listeners.remove(listener);
		// An empty set is replaced by null, so fireChangeEvent returns early.
		if (listeners.size()==0) listeners=null;
	}

	/**
	 * Removes all change listeneres.
	 * 
	 */
	@Override
	public void removeAllObjectChangeListeners()
	{
		listeners=null;
	}

	/**
	 * Fires an ObjectChangeEvent by invoking
	 * <code>ifcModelObjectChange()</code> on all listeners.
	 * 
	 */
	@Override
	protected void fireChangeEvent()
	{
		if (listeners==null) return;
		// Listeners must not change this object's listener set inside the callback, or HashSet
		// iteration throws ConcurrentModificationException.
		for (ObjectChangeListener listener : listeners)
			listener.ifcModelObjectChange(this);
	}

	/**
	 * returs a deep copy of the instance (cloned)
	 * 
	 */
	@Override
	public Object clone()
	{
		// The copy has stepLineNumber 0, no listeners and null values.
		IfcColourRgb theClone=new IfcColourRgb();
		if (this.Name!=null) theClone.setName((IfcLabel)this.Name.clone());
		if (this.Red!=null) theClone.setRed((IfcNormalisedRatioMeasure)this.Red.clone());
		if (this.Green!=null) theClone.setGreen((IfcNormalisedRatioMeasure)this.Green.clone());
		if (this.Blue!=null) theClone.setBlue((IfcNormalisedRatioMeasure)this.Blue.clone());
		return theClone;
	}

	/**
	 * returns a shallow copy of the instance
	 * 
	 */
	@Override
	public Object shallowCopy()
	{
		IfcColourRgb theClone=new IfcColourRgb();
		// The same attribute objects are shared with the original.
		if (this.Name!=null) theClone.setName(this.Name);
		if (this.Red!=null) theClone.setRed(this.Red);
		if (this.Green!=null) theClone.setGreen(this.Green);
		if (this.Blue!=null) theClone.setBlue(this.Blue);
		return theClone;
	}

	/**
	 * returns a string, describing the object
	 * 
	 */
	@Override
	public String toString()
	{
		// For line 7 this gives "#7 IfcColourRgb"; a subclass shows its own name.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	/**
	 * returns the name of the class
	 * 
	 */
	@Override
	public String getClassName()
	{
		return "IfcColourRgb";
	}

}
