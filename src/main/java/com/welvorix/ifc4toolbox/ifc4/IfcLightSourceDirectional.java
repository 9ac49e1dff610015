/*
 * Directional light source that adds an Orientation direction as a fifth attribute after the four
 * inherited ones. It reads all five from a parsed attribute list, requires both the colour and the
 * orientation in checkDemandedAttributes, and writes them as an IFCLIGHTSOURCEDIRECTIONAL STEP
 * line. Like the ambient subclass, it keeps its own stepLineNumber, attributeList and listeners
 * fields. clone copies the five values, and shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcLightSourceDirectional
       extends IfcLightSource
       implements ClassInterface
{

	// interface attributes

	protected int stepLineNumber; /* the line number in the step file */

	// attributes

	protected IfcDirection Orientation ;

	// constructors

	public IfcLightSourceDirectional()
	{}

	public IfcLightSourceDirectional(IfcLabel Name,IfcColourRgb LightColour,IfcNormalisedRatioMeasure AmbientIntensity,IfcNormalisedRatioMeasure Intensity,IfcDirection Orientation)
	{
		this.Name = Name;
		this.LightColour = LightColour;
		this.AmbientIntensity = AmbientIntensity;
		this.Intensity = Intensity;
		this.Orientation = Orientation;
	}


	// setter and getter for all attributes

	public void setParameters(IfcLabel Name,IfcColourRgb LightColour,IfcNormalisedRatioMeasure AmbientIntensity,IfcNormalisedRatioMeasure Intensity,IfcDirection Orientation)
	{
		// This overload also sets Orientation. Like the base version, it does not call
		// fireChangeEvent.
		this.Name = Name;
		this.LightColour = LightColour;
		this.AmbientIntensity = AmbientIntensity;
		this.Intensity = Intensity;
		this.Orientation = Orientation;
	}

	// abstract methods

	final void initialize(ArrayList<CloneableObject> attribute_list)
	{
		Name = (IfcLabel) attribute_list.get(0);
		LightColour = (IfcColourRgb) attribute_list.get(1);
		AmbientIntensity = (IfcNormalisedRatioMeasure) attribute_list.get(2);
		Intensity = (IfcNormalisedRatioMeasure) attribute_list.get(3);
		// Orientation is read from index 4, so the list needs at least five entries or get throws
		// IndexOutOfBoundsException.
		Orientation = (IfcDirection) attribute_list.get(4);
	}

	final void destruct()
	{
		super.destruct();
		listeners = null;
	}

	// attribute methods

	private static final String[] attributeTypeNames = {
		"IfcLabel",
		"IfcColourRgb",
		"IfcNormalisedRatioMeasure",
		"IfcNormalisedRatioMeasure",
		"IfcDirection"
		};

	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array on each call, in the same five-entry order as attributeTypeNames and
		// initialize.
		return new Class<?>[] {
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
			com.welvorix.ifc4toolbox.ifc4.IfcColourRgb.class,
			com.welvorix.ifc4toolbox.ifc4.IfcNormalisedRatioMeasure.class,
			com.welvorix.ifc4toolbox.ifc4.IfcNormalisedRatioMeasure.class,
			com.welvorix.ifc4toolbox.ifc4.IfcDirection.class
		};
	}

	// attribute methods again

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty, so Orientation and the inherited attributes are never written as '*'.
		return new HashSet<String>();
	}

	// write-to-step method

	public String getStepLine()
	{
		String stepLine = "#" + stepLineNumber + "= ";

		stepLine = stepLine + "IFCLIGHTSOURCEDIRECTIONAL(";
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {stepLine = stepLine + "*,";}
		else if(Name != null) {stepLine = stepLine + ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";}
		else {stepLine = stepLine + "$,";}
		if(getRedefinedDerivedAttributeTypes().contains("LightColour")) {stepLine = stepLine + "*,";}
		else if(LightColour != null) {stepLine = stepLine + ((RootInterface) LightColour).getStepParameter(IfcColourRgb.class.isInterface()) + ",";}
		else {stepLine = stepLine + "$,";}
		if(getRedefinedDerivedAttributeTypes().contains("AmbientIntensity")) {stepLine = stepLine + "*,";}
		else if(AmbientIntensity != null) {stepLine = stepLine + ((RootInterface) AmbientIntensity).getStepParameter(IfcNormalisedRatioMeasure.class.isInterface()) + ",";}
		else {stepLine = stepLine + "$,";}
		// Intensity is no longer the last parameter here, so it ends with a comma instead of ");".
		// Only Orientation closes the list.
		if(getRedefinedDerivedAttributeTypes().contains("Intensity")) {stepLine = stepLine + "*,";}
		else if(Intensity != null) {stepLine = stepLine + ((RootInterface) Intensity).getStepParameter(IfcNormalisedRatioMeasure.class.isInterface()) + ",";}
		else {stepLine = stepLine + "$,";}
		// Example: with stepLineNumber 20, only LightColour set and giving #5, and Orientation
		// giving #9, the line is "#20= IFCLIGHTSOURCEDIRECTIONAL($,#5,$,$,#9);".
		if(getRedefinedDerivedAttributeTypes().contains("Orientation")) {stepLine = stepLine + "*);";}
		else if(Orientation != null) {stepLine = stepLine + ((RootInterface) Orientation).getStepParameter(IfcDirection.class.isInterface()) + ");";}
		else {stepLine = stepLine + "$);";}

		return stepLine;
	}

	// access methods for the step line number

	public String getStepParameter(boolean typedParameter)
	{
		// Reference form such as #20 used when another entity points at this light. The flag is
		// ignored.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	final void setStepLineNumber(int n)
	{
		stepLineNumber = n;
	}

	// setter and getter for all non-inherited attributes

	// Orientation

	public void setOrientation(IfcDirection Orientation)
	{
		this.Orientation = Orientation;
		// Notifies this class's own listener set. Assigning null here also fires an event, and
		// checkDemandedAttributes then reports Orientation as missing.
		fireChangeEvent();
	}

	public IfcDirection getOrientation()
	{
		return Orientation;
	}

	// attribute check

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("LightColour",LightColour!=null);
		// Two attributes are demanded here: the inherited colour and this class's orientation.
		acr.addDemandedAttribute("Orientation",Orientation != null);
		return acr;
	}

	// transient storage

	private ArrayList<CloneableObject> attributeList = null;

	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	// object change listeners

	private HashSet<ObjectChangeListener> listeners = null;

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null) {listeners = new HashSet<ObjectChangeListener>(1,(float) 1.0);}
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null) {return;}
		listeners.remove(listener);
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
			listener.ifcModelObjectChange(this);
		}
	}

	// clone

	public Object clone()
	{
		// The fresh copy starts with no listeners and stepLineNumber 0, so the setter events fired
		// below reach nobody.
		IfcLightSourceDirectional clone = new IfcLightSourceDirectional();

		if(Name != null) {clone.setName((IfcLabel) Name.clone());}
		if(LightColour != null) {clone.setLightColour((IfcColourRgb) LightColour.clone());}
		if(AmbientIntensity != null) {clone.setAmbientIntensity((IfcNormalisedRatioMeasure) AmbientIntensity.clone());}
		if(Intensity != null) {clone.setIntensity((IfcNormalisedRatioMeasure) Intensity.clone());}
		// Orientation is cloned like the inherited values, so turning the copy's direction leaves
		// this light unchanged.
		if(Orientation != null) {clone.setOrientation((IfcDirection) Orientation.clone());}

		return clone;
	}

	public Object shallowCopy()
	{
		IfcLightSourceDirectional clone = new IfcLightSourceDirectional();

		// Each non-null attribute object is shared with the copy, not duplicated. A null attribute
		// stays null in the copy.
		if(Name != null) {clone.setName(Name);}
		if(LightColour != null) {clone.setLightColour(LightColour);}
		if(AmbientIntensity != null) {clone.setAmbientIntensity(AmbientIntensity);}
		if(Intensity != null) {clone.setIntensity(Intensity);}
		if(Orientation != null) {clone.setOrientation(Orientation);}

		return clone;
	}

	// toString

	public String toString()
	{
		// Prints this class's line number and simple name, for example "#20
		// IfcLightSourceDirectional".
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcLightSourceDirectional";
	}
}
