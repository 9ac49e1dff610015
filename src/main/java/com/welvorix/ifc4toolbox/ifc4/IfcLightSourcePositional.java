/*
 * Models a positional light in an IFC4 model. Nine attributes, four inherited from the light
 * source supertype and five declared here, are filled by the constructor, by setParameters or by
 * initialize from a parsed parameter list, and getStepLine writes them back as one STEP data line.
 * Public setters store a value and then notify registered ObjectChangeListeners, while the
 * constructor, setParameters and initialize assign fields silently. Call setStepLineNumber before
 * getStepLine or getStepParameter, since both print that number. clone and shallowCopy rebuild an
 * instance through the setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The IFC4 entity IfcLightSourcePositional (subtype of IfcLightSource).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcLightSourcePositional extends IfcLightSource implements ClassInterface
{
	/**
	 * Schema type names in attribute order, parallel to getNonInverseAttributeClasses and to
	 * indexes 0 to 8 read by initialize. Every caller gets the same static array, so treat it as
	 * read-only.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcColourRgb","IfcNormalisedRatioMeasure","IfcNormalisedRatioMeasure","IfcCartesianPoint","IfcPositiveLengthMeasure","IfcReal","IfcReal","IfcReal"};
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily by the first addObjectChangeListener and reset to null when the last listener
	 * is removed, so null means no listeners and fireChangeEvent can return at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Instance number printed as #n in the data line and in references to this object; it stays 0
	 * until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcCartesianPoint Position;
	protected IfcPositiveLengthMeasure Radius;
	protected IfcReal ConstantAttenuation;
	protected IfcReal DistanceAttenuation;
	protected IfcReal QuadricAttenuation;

	public IfcLightSourcePositional()
	{
		super();
	}

	public IfcLightSourcePositional(IfcLabel Name,IfcColourRgb LightColour,IfcNormalisedRatioMeasure AmbientIntensity,IfcNormalisedRatioMeasure Intensity,IfcCartesianPoint Position,IfcPositiveLengthMeasure Radius,IfcReal ConstantAttenuation,IfcReal DistanceAttenuation,IfcReal QuadricAttenuation)
	{
		super();
		this.Name = Name;
		this.LightColour = LightColour;
		this.AmbientIntensity = AmbientIntensity;
		this.Intensity = Intensity;
		this.Position = Position;
		this.Radius = Radius;
		this.ConstantAttenuation = ConstantAttenuation;
		this.DistanceAttenuation = DistanceAttenuation;
		this.QuadricAttenuation = QuadricAttenuation;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcLabel Name,IfcColourRgb LightColour,IfcNormalisedRatioMeasure AmbientIntensity,IfcNormalisedRatioMeasure Intensity,IfcCartesianPoint Position,IfcPositiveLengthMeasure Radius,IfcReal ConstantAttenuation,IfcReal DistanceAttenuation,IfcReal QuadricAttenuation)
	{
		this.Name = Name;
		this.LightColour = LightColour;
		this.AmbientIntensity = AmbientIntensity;
		this.Intensity = Intensity;
		this.Position = Position;
		this.Radius = Radius;
		this.ConstantAttenuation = ConstantAttenuation;
		this.DistanceAttenuation = DistanceAttenuation;
		this.QuadricAttenuation = QuadricAttenuation;
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Index i must hold the attribute at schema position i. A value of another type throws
		// ClassCastException, and a list with fewer than nine entries throws
		// IndexOutOfBoundsException. Null entries become unset attributes.
		this.Name = (IfcLabel)parameters.get(0);
		this.LightColour = (IfcColourRgb)parameters.get(1);
		this.AmbientIntensity = (IfcNormalisedRatioMeasure)parameters.get(2);
		this.Intensity = (IfcNormalisedRatioMeasure)parameters.get(3);
		this.Position = (IfcCartesianPoint)parameters.get(4);
		this.Radius = (IfcPositiveLengthMeasure)parameters.get(5);
		this.ConstantAttenuation = (IfcReal)parameters.get(6);
		this.DistanceAttenuation = (IfcReal)parameters.get(7);
		this.QuadricAttenuation = (IfcReal)parameters.get(8);
	}

	void destruct()
	{
		// Supertype cleanup runs first, then the listener set is dropped so no further change
		// events reach former listeners.
		super.destruct();
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call, in the same order as ATTRIBUTE_TYPES.
		return new Class<?>[]{IfcLabel.class,IfcColourRgb.class,IfcNormalisedRatioMeasure.class,IfcNormalisedRatioMeasure.class,IfcCartesianPoint.class,IfcPositiveLengthMeasure.class,IfcReal.class,IfcReal.class,IfcReal.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so this class itself never writes * in getStepLine. A subclass that
		// overrides this to name an attribute makes that slot print * instead of its value.
		// getStepLine calls this once per attribute, and each call builds a new set.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// The line is built in schema order, with a comma after each slot except the last, which
		// closes with );. With stepLineNumber 12 and every attribute null, the result is #12=
		// IFCLIGHTSOURCEPOSITIONAL($,$,$,$,$,$,$,$,$);
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCLIGHTSOURCEPOSITIONAL(");
		// Each slot writes * for a redefined derived attribute, otherwise the value's own
		// parameter text, otherwise $ for unset. The flag passed to getStepParameter is true only
		// when the declared type is an interface, which is how select types are declared. A true
		// flag makes a typed value wrap itself, as IfcLanguageId writes IFCLANGUAGEID(...) instead
		// of the bare value.
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("LightColour")) line = line.concat("*,");
		else if(this.LightColour != null) line = line.concat(((RootInterface)this.LightColour).getStepParameter(IfcColourRgb.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("AmbientIntensity")) line = line.concat("*,");
		else if(this.AmbientIntensity != null) line = line.concat(((RootInterface)this.AmbientIntensity).getStepParameter(IfcNormalisedRatioMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Intensity")) line = line.concat("*,");
		else if(this.Intensity != null) line = line.concat(((RootInterface)this.Intensity).getStepParameter(IfcNormalisedRatioMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Position")) line = line.concat("*,");
		else if(this.Position != null) line = line.concat(((RootInterface)this.Position).getStepParameter(IfcCartesianPoint.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Radius")) line = line.concat("*,");
		else if(this.Radius != null) line = line.concat(((RootInterface)this.Radius).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ConstantAttenuation")) line = line.concat("*,");
		else if(this.ConstantAttenuation != null) line = line.concat(((RootInterface)this.ConstantAttenuation).getStepParameter(IfcReal.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("DistanceAttenuation")) line = line.concat("*,");
		else if(this.DistanceAttenuation != null) line = line.concat(((RootInterface)this.DistanceAttenuation).getStepParameter(IfcReal.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("QuadricAttenuation")) line = line.concat("*);");
		else if(this.QuadricAttenuation != null) line = line.concat(((RootInterface)this.QuadricAttenuation).getStepParameter(IfcReal.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// References from other lines use only #n, so the flag is ignored; with stepLineNumber 12
		// this returns #12.
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	public void setPosition(IfcCartesianPoint Position)
	{
		this.Position = Position;
		// Each public setter assigns and then notifies listeners. Setting the same value again
		// still fires an event.
		this.fireChangeEvent();
	}

	public IfcCartesianPoint getPosition()
	{
		return this.Position;
	}

	public void setRadius(IfcPositiveLengthMeasure Radius)
	{
		this.Radius = Radius;
		this.fireChangeEvent();
	}

	public IfcPositiveLengthMeasure getRadius()
	{
		return this.Radius;
	}

	public void setConstantAttenuation(IfcReal ConstantAttenuation)
	{
		this.ConstantAttenuation = ConstantAttenuation;
		this.fireChangeEvent();
	}

	public IfcReal getConstantAttenuation()
	{
		return this.ConstantAttenuation;
	}

	public void setDistanceAttenuation(IfcReal DistanceAttenuation)
	{
		this.DistanceAttenuation = DistanceAttenuation;
		this.fireChangeEvent();
	}

	public IfcReal getDistanceAttenuation()
	{
		return this.DistanceAttenuation;
	}

	public void setQuadricAttenuation(IfcReal QuadricAttenuation)
	{
		this.QuadricAttenuation = QuadricAttenuation;
		this.fireChangeEvent();
	}

	public IfcReal getQuadricAttenuation()
	{
		return this.QuadricAttenuation;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only six attributes are demanded; Name, AmbientIntensity and Intensity are optional and
		// are not checked. Each entry records only whether the field is non-null, not whether its
		// value is valid.
		attributeCheckReport.addDemandedAttribute("LightColour",this.LightColour != null);
		attributeCheckReport.addDemandedAttribute("Position",this.Position != null);
		attributeCheckReport.addDemandedAttribute("Radius",this.Radius != null);
		attributeCheckReport.addDemandedAttribute("ConstantAttenuation",this.ConstantAttenuation != null);
		attributeCheckReport.addDemandedAttribute("DistanceAttenuation",this.DistanceAttenuation != null);
		attributeCheckReport.addDemandedAttribute("QuadricAttenuation",this.QuadricAttenuation != null);
		return attributeCheckReport;
	}

	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		// Stores the list reference as given, without copying it or assigning fields from it;
		// getStepParameter() returns that same list.
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		// Initial capacity 1 with load factor 1 keeps a one-listener set small. Adding a listener
		// that is already present leaves a single entry.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Dropping the empty set restores the null state that fireChangeEvent tests for.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// Listeners are called in HashSet order, which is unspecified. A listener that adds or
		// removes listeners on this object during the callback changes the set being iterated and
		// may cause ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Each non-null attribute is cloned and set through its setter; the new object has no
		// listeners yet, so those setters notify no one. The step line number and the stored
		// parameter list are not copied, so the clone prints #0 until it gets its own number.
		IfcLightSourcePositional objectClone = new IfcLightSourcePositional();
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.LightColour != null) objectClone.setLightColour((IfcColourRgb)this.LightColour.clone());
		if(this.AmbientIntensity != null) objectClone.setAmbientIntensity((IfcNormalisedRatioMeasure)this.AmbientIntensity.clone());
		if(this.Intensity != null) objectClone.setIntensity((IfcNormalisedRatioMeasure)this.Intensity.clone());
		if(this.Position != null) objectClone.setPosition((IfcCartesianPoint)this.Position.clone());
		if(this.Radius != null) objectClone.setRadius((IfcPositiveLengthMeasure)this.Radius.clone());
		if(this.ConstantAttenuation != null) objectClone.setConstantAttenuation((IfcReal)this.ConstantAttenuation.clone());
		if(this.DistanceAttenuation != null) objectClone.setDistanceAttenuation((IfcReal)this.DistanceAttenuation.clone());
		if(this.QuadricAttenuation != null) objectClone.setQuadricAttenuation((IfcReal)this.QuadricAttenuation.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// Unlike clone, the copy shares the same attribute objects, so changing one of them
		// through its own methods shows in both instances.
		IfcLightSourcePositional objectClone = new IfcLightSourcePositional();
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.LightColour != null) objectClone.setLightColour(this.LightColour);
		if(this.AmbientIntensity != null) objectClone.setAmbientIntensity(this.AmbientIntensity);
		if(this.Intensity != null) objectClone.setIntensity(this.Intensity);
		if(this.Position != null) objectClone.setPosition(this.Position);
		if(this.Radius != null) objectClone.setRadius(this.Radius);
		if(this.ConstantAttenuation != null) objectClone.setConstantAttenuation(this.ConstantAttenuation);
		if(this.DistanceAttenuation != null) objectClone.setDistanceAttenuation(this.DistanceAttenuation);
		if(this.QuadricAttenuation != null) objectClone.setQuadricAttenuation(this.QuadricAttenuation);
		return objectClone;
	}

	public String toString()
	{
		// Uses the runtime class name, so a subclass shows its own name, for example #12
		// IfcLightSourcePositional.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcLightSourcePositional";
	}

}
