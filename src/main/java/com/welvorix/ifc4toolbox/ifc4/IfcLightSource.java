/*
 * Abstract base for light sources that holds four shared attributes: a name, a colour and two
 * normalised intensities. It fills them from a parsed attribute list or from setters, checks that
 * the colour is present, and writes them back as one STEP instance line. The single-attribute
 * setters notify registered change listeners through fireChangeEvent. Concrete subclasses add
 * their own copy logic and STEP keyword.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcLightSource
       extends IfcGeometricRepresentationItem
       implements ClassInterface
{

	// interface attributes

	protected int stepLineNumber; /* the line number in the step file */

	// attributes

	protected IfcLabel Name ;
	/**
	 * LightColour is the only one of these four that checkDemandedAttributes requires; the others
	 * may stay null and are then written as $ in the STEP line.
	 */
	protected IfcColourRgb LightColour;
	protected IfcNormalisedRatioMeasure AmbientIntensity ;
	protected IfcNormalisedRatioMeasure Intensity ;

	// constructors

	public IfcLightSource()
	{}

	public IfcLightSource(IfcLabel Name,IfcColourRgb LightColour,IfcNormalisedRatioMeasure AmbientIntensity,IfcNormalisedRatioMeasure Intensity)
	{
		this.Name = Name;
		this.LightColour = LightColour;
		this.AmbientIntensity = AmbientIntensity;
		this.Intensity = Intensity;
	}


	// setter and getter for all attributes

	public void setParameters(IfcLabel Name,IfcColourRgb LightColour,IfcNormalisedRatioMeasure AmbientIntensity,IfcNormalisedRatioMeasure Intensity)
	{
		// Unlike setName and the other single-attribute setters, this assigns all four fields
		// without calling fireChangeEvent, so listeners hear nothing.
		this.Name = Name;
		this.LightColour = LightColour;
		this.AmbientIntensity = AmbientIntensity;
		this.Intensity = Intensity;
	}

	// abstract methods

	void initialize(ArrayList<CloneableObject> attribute_list)
	{
		// Positions 0 to 3 match the order of attributeTypeNames and of the STEP parameters. A
		// list with fewer than four entries throws IndexOutOfBoundsException, and an entry of
		// another type throws ClassCastException.
		Name = (IfcLabel) attribute_list.get(0);
		LightColour = (IfcColourRgb) attribute_list.get(1);
		AmbientIntensity = (IfcNormalisedRatioMeasure) attribute_list.get(2);
		Intensity = (IfcNormalisedRatioMeasure) attribute_list.get(3);
	}

	void destruct()
	{
		super.destruct();
		listeners = null;
	}

	// attribute methods

	private static final String[] attributeTypeNames = {
		"IfcLabel",
		"IfcColourRgb",
		"IfcNormalisedRatioMeasure",
		"IfcNormalisedRatioMeasure"
		};

	String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, not a copy, so writing into the result changes
		// it for every instance.
		return attributeTypeNames;
	}
	
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] {
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.ifc4toolbox.ifc4.IfcColourRgb.class,
			com.welvorix.ifc4toolbox.ifc4.IfcNormalisedRatioMeasure.class,
			com.welvorix.ifc4toolbox.ifc4.IfcNormalisedRatioMeasure.class
		};
	}

	// attribute methods again

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// A new empty set is built on every call, so the '*' branches in getStepLine are never
		// taken unless a subclass overrides this.
		return new HashSet<String>();
	}

	// write-to-step method

	public String getStepLine()
	{
		// Example: with stepLineNumber 12, every attribute null except LightColour, and
		// LightColour giving parameter #5, the result is "#12= IFCLIGHTSOURCE($,#5,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";

		stepLine = stepLine + "IFCLIGHTSOURCE(";
		// Each attribute is written as '*' if it is marked redefined-derived, as its own step
		// parameter if set, or as '$' if null. The flag passed on says whether the declared
		// attribute type is an interface.
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {stepLine = stepLine + "*,";}
		else if(Name != null) {stepLine = stepLine + ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";}
		else {stepLine = stepLine + "$,";}
		if(getRedefinedDerivedAttributeTypes().contains("LightColour")) {stepLine = stepLine + "*,";}
		else if(LightColour != null) {stepLine = stepLine + ((RootInterface) LightColour).getStepParameter(IfcColourRgb.class.isInterface()) + ",";}
		else {stepLine = stepLine + "$,";}
		if(getRedefinedDerivedAttributeTypes().contains("AmbientIntensity")) {stepLine = stepLine + "*,";}
		else if(AmbientIntensity != null) {stepLine = stepLine + ((RootInterface) AmbientIntensity).getStepParameter(IfcNormalisedRatioMeasure.class.isInterface()) + ",";}
		else {stepLine = stepLine + "$,";}
		if(getRedefinedDerivedAttributeTypes().contains("Intensity")) {stepLine = stepLine + "*);";}
		else if(Intensity != null) {stepLine = stepLine + ((RootInterface) Intensity).getStepParameter(IfcNormalisedRatioMeasure.class.isInterface()) + ");";}
		else {stepLine = stepLine + "$);";}

		return stepLine;
	}

	// access methods for the step line number

	public String getStepParameter(boolean typedParameter)
	{
		// typedParameter is ignored. Other lines refer to this entity by its reference form, for
		// example #12.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	void setStepLineNumber(int n)
	{
		stepLineNumber = n;
	}

	// setter and getter for all non-inherited attributes

	// Name

	public void setName(IfcLabel Name)
	{
		this.Name = Name;
		// fireChangeEvent is resolved at run time, so on a subclass instance the subclass's own
		// listener set is notified.
		fireChangeEvent();
	}

	public IfcLabel getName()
	{
		return Name;
	}

	// LightColour

	public void setLightColour(IfcColourRgb LightColour)
	{
		this.LightColour = LightColour;
		fireChangeEvent();
	}

	public IfcColourRgb getLightColour()
	{
		return LightColour;
	}

	// AmbientIntensity

	public void setAmbientIntensity(IfcNormalisedRatioMeasure AmbientIntensity)
	{
		this.AmbientIntensity = AmbientIntensity;
		fireChangeEvent();
	}

	public IfcNormalisedRatioMeasure getAmbientIntensity()
	{
		return AmbientIntensity;
	}

	// Intensity

	public void setIntensity(IfcNormalisedRatioMeasure Intensity)
	{
		this.Intensity = Intensity;
		fireChangeEvent();
	}

	public IfcNormalisedRatioMeasure getIntensity()
	{
		return Intensity;
	}

	// attribute check

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("LightColour",LightColour!=null);
		return acr;
	}

	// transient storage

	private ArrayList<CloneableObject> attributeList = null;

	void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}
	
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	// object change listeners

	private HashSet<ObjectChangeListener> listeners = null;

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// The set is created lazily with capacity 1 and load factor 1.0, so an object that never
		// gets a listener holds no set.
		if(listeners == null) {listeners = new HashSet<ObjectChangeListener>(1,(float) 1.0);}
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null) {return;}
		listeners.remove(listener);
		// Putting null back once the set is empty lets fireChangeEvent return at once.
		if(listeners.size() == 0) {listeners = null;}
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(listeners == null) {return;}
		for(ObjectChangeListener listener : listeners)
		{
			// Every listener receives this same object. The iteration order of a HashSet is
			// unspecified.
			listener.ifcModelObjectChange(this);
		}
	}

	// clone

	abstract public Object clone();
	abstract public Object shallowCopy();

	// toString

	public String toString()
	{
		// Uses the runtime class name, so a subclass instance prints its own name, for example
		// "#12 IfcLightSourceAmbient".
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcLightSource";
	}
}
