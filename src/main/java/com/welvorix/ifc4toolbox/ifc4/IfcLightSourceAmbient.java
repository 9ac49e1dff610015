/*
 * Concrete light source with no attributes of its own beyond the four inherited ones. It
 * serialises them under the STEP keyword IFCLIGHTSOURCEAMBIENT. The class declares its own
 * stepLineNumber, attributeList and listeners fields. Its methods use these instead of the base
 * class copies, so the step line number and the listeners must be set through this class's
 * methods. clone makes copies of the attribute values, while shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcLightSourceAmbient
       extends IfcLightSource
       implements ClassInterface
{

	// interface attributes

	protected int stepLineNumber; /* the line number in the step file */

	// constructors

	public IfcLightSourceAmbient()
	{}

	/**
	 * The fields are assigned directly, so no change event fires while the object is being built.
	 */
	public IfcLightSourceAmbient(IfcLabel Name,IfcColourRgb LightColour,IfcNormalisedRatioMeasure AmbientIntensity,IfcNormalisedRatioMeasure Intensity)
	{
		this.Name = Name;
		this.LightColour = LightColour;
		this.AmbientIntensity = AmbientIntensity;
		this.Intensity = Intensity;
	}

	// abstract methods

	final void initialize(ArrayList<CloneableObject> attribute_list)
	{
		// Same layout as the base class: exactly the first four entries are read, in the order of
		// attributeTypeNames.
		Name = (IfcLabel) attribute_list.get(0);
		LightColour = (IfcColourRgb) attribute_list.get(1);
		AmbientIntensity = (IfcNormalisedRatioMeasure) attribute_list.get(2);
		Intensity = (IfcNormalisedRatioMeasure) attribute_list.get(3);
	}

	final void destruct()
	{
		// super.destruct clears the base class's listener set, and the next line clears this
		// class's own set. Both are needed because each class keeps its own private field.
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

	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses()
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
		// Empty, so every attribute is written as a value or '$', never '*'.
		return new HashSet<String>();
	}

	// write-to-step method

	public String getStepLine()
	{
		// This reads this class's stepLineNumber, which setStepLineNumber below sets. Example:
		// after setStepLineNumber(7) with all attributes null, the line is "#7=
		// IFCLIGHTSOURCEAMBIENT($,$,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";

		stepLine = stepLine + "IFCLIGHTSOURCEAMBIENT(";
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
		// Reference form used by other lines that point at this light, for example #7. The boolean
		// is ignored.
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

	// attribute check

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();
		// Only the colour is demanded, so a light with null name and intensities still passes.
		acr.addDemandedAttribute("LightColour",LightColour!=null);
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
		// Adds to this class's own set, which is the one this class's fireChangeEvent reads. The
		// set ignores a listener that is added twice.
		if(listeners == null) {listeners = new HashSet<ObjectChangeListener>(1,(float) 1.0);}
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null) {return;}
		listeners.remove(listener);
		// Removing the last listener drops the set back to null, which is the same state as a
		// fresh object.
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
		// The new object has no listeners, so the change events fired by its setters reach nobody.
		// Its stepLineNumber stays at 0 until it is set.
		IfcLightSourceAmbient clone = new IfcLightSourceAmbient();

		// Null attributes are skipped, so they stay null in the copy. Set ones are cloned, so
		// editing the copy's values leaves this object unchanged.
		if(Name != null) {clone.setName((IfcLabel) Name.clone());}
		if(LightColour != null) {clone.setLightColour((IfcColourRgb) LightColour.clone());}
		if(AmbientIntensity != null) {clone.setAmbientIntensity((IfcNormalisedRatioMeasure) AmbientIntensity.clone());}
		if(Intensity != null) {clone.setIntensity((IfcNormalisedRatioMeasure) Intensity.clone());}

		return clone;
	}

	public Object shallowCopy()
	{
		IfcLightSourceAmbient clone = new IfcLightSourceAmbient();

		// Same steps as clone but hands over the same attribute objects, so a change made inside
		// one of them shows in both lights.
		if(Name != null) {clone.setName(Name);}
		if(LightColour != null) {clone.setLightColour(LightColour);}
		if(AmbientIntensity != null) {clone.setAmbientIntensity(AmbientIntensity);}
		if(Intensity != null) {clone.setIntensity(Intensity);}

		return clone;
	}

	// toString

	public String toString()
	{
		// getStepLineNumber resolves to this class's override, so the number shown is the one set
		// through setStepLineNumber here.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcLightSourceAmbient";
	}
}
