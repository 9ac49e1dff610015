/*
 * Holds one spot light source entity with thirteen STEP attributes, nine inherited from the
 * positional light source types and four declared here, and writes it as a single STEP data line.
 * The fields are filled in one of three ways: all at once by the constructor or setParameters,
 * from an index-ordered list by initialize(ArrayList), or one at a time by setters that notify
 * registered listeners. getStepLine writes each attribute as its parameter text, "$" when null, or
 * "*" when the name appears in getRedefinedDerivedAttributeTypes(). Other entities refer to this
 * one as "#n" through getStepParameter(boolean). clone and shallowCopy rebuild a fresh object
 * through the setters, and checkDemandedAttributes reports which required attributes are still
 * null.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Only the four spot-specific attributes are declared here, while Name through QuadricAttenuation
 * are inherited fields that this class reads and writes directly.
 */
public class IfcLightSourceSpot extends IfcLightSourcePositional implements ClassInterface {

	/**
	 * These are the declared types in STEP attribute order. Indices 0 to 8 are the inherited
	 * attributes and 9 to 12 are this class's own. The constructor, setParameters, initialize(ArrayList),
	 * getNonInverseAttributeClasses() and getStepLine must all follow this order, so changing one means changing all five.
	 */
	private static final String[] attributeTypes = {
		"IfcLabel", 
		"IfcColourRgb", 
		"IfcNormalisedRatioMeasure", 
		"IfcNormalisedRatioMeasure", 
		"IfcCartesianPoint", 
		"IfcPositiveLengthMeasure", 
		"IfcReal", 
		"IfcReal", 
		"IfcReal", 
		"IfcDirection", 
		"IfcReal", 
		"IfcPositivePlaneAngleMeasure", 
		"IfcPositivePlaneAngleMeasure", 
	};
	
	/**
	 * Stays null until setStepParameter(ArrayList) stores a list. getStepParameter() then returns that same list, not a copy.
	 */
	private ArrayList<CloneableObject> attributeList = 
		null;
    
    /**
     * Is null whenever no listener is registered, so fireChangeEvent can return at once. It is
     * created on the first add and reset to null by removing the last listener, by
     * removeAllObjectChangeListeners and by destruct.
     */
    private HashSet<ObjectChangeListener> changeListeners = 
    	null;
    
	/**
	 * Stays 0 until setStepLineNumber(int) sets it. It is the n in the "#n" references written for this object.
	 */
	protected int stepLineNumber;
	
	/**
	 * These are STEP indices 9 to 12. All of them except ConcentrationExponent are reported as
	 * demanded by checkDemandedAttributes.
	 */
	protected IfcDirection Orientation;
	protected IfcReal ConcentrationExponent;
	protected IfcPositivePlaneAngleMeasure SpreadAngle;
	protected IfcPositivePlaneAngleMeasure BeamWidthAngle;
	
	/**
	 * Leaves all thirteen attributes null and stepLineNumber at 0, so getStepLine would write "#0=
	 * IFCLIGHTSOURCESPOT($,...,$);" until values are set. clone and shallowCopy start from this
	 * state.
	 */
	public IfcLightSourceSpot() {
	}
	
	/**
	 * Takes the arguments in STEP attribute order and assigns them directly, and any argument may
	 * be null. No change event is fired, which matters little because a new object has no
	 * listeners yet.
	 */
	public IfcLightSourceSpot(
		IfcLabel Name, 
		IfcColourRgb LightColour, 
		IfcNormalisedRatioMeasure AmbientIntensity, 
		IfcNormalisedRatioMeasure Intensity, 
		IfcCartesianPoint Position, 
		IfcPositiveLengthMeasure Radius, 
		IfcReal ConstantAttenuation, 
		IfcReal DistanceAttenuation, 
		IfcReal QuadricAttenuation, 
		IfcDirection Orientation, 
		IfcReal ConcentrationExponent, 
		IfcPositivePlaneAngleMeasure SpreadAngle, 
		IfcPositivePlaneAngleMeasure BeamWidthAngle
	) {
		this.Name = Name;
		this.LightColour = LightColour;
		this.AmbientIntensity = AmbientIntensity;
		this.Intensity = Intensity;
		this.Position = Position;
		this.Radius = Radius;
		this.ConstantAttenuation = ConstantAttenuation;
		this.DistanceAttenuation = DistanceAttenuation;
		this.QuadricAttenuation = QuadricAttenuation;
		this.Orientation = Orientation;
		this.ConcentrationExponent = ConcentrationExponent;
		this.SpreadAngle = SpreadAngle;
		this.BeamWidthAngle = BeamWidthAngle;
	}
	
	/**
	 * Overwrites all thirteen fields directly, and a null argument clears that attribute. Unlike
	 * the single-attribute setters, it never calls fireChangeEvent, so listeners already
	 * registered are not told about this change.
	 */
	public void setParameters(
		IfcLabel Name, 
		IfcColourRgb LightColour, 
		IfcNormalisedRatioMeasure AmbientIntensity, 
		IfcNormalisedRatioMeasure Intensity, 
		IfcCartesianPoint Position, 
		IfcPositiveLengthMeasure Radius, 
		IfcReal ConstantAttenuation, 
		IfcReal DistanceAttenuation, 
		IfcReal QuadricAttenuation, 
		IfcDirection Orientation, 
		IfcReal ConcentrationExponent, 
		IfcPositivePlaneAngleMeasure SpreadAngle, 
		IfcPositivePlaneAngleMeasure BeamWidthAngle
	) {
		this.Name = Name;
		this.LightColour = LightColour;
		this.AmbientIntensity = AmbientIntensity;
		this.Intensity = Intensity;
		this.Position = Position;
		this.Radius = Radius;
		this.ConstantAttenuation = ConstantAttenuation;
		this.DistanceAttenuation = DistanceAttenuation;
		this.QuadricAttenuation = QuadricAttenuation;
		this.Orientation = Orientation;
		this.ConcentrationExponent = ConcentrationExponent;
		this.SpreadAngle = SpreadAngle;
		this.BeamWidthAngle = BeamWidthAngle;
	}

	/**
	 * Expects at least 13 entries in attributeTypes order. An entry of the wrong type throws
	 * ClassCastException and a shorter list throws IndexOutOfBoundsException, in either case
	 * leaving the earlier fields already assigned. A null entry leaves that field null. This
	 * method does not keep the list; setStepParameter stores it separately.
	 */
	final void initialize(ArrayList<CloneableObject> attributeList) {
		Name = ((IfcLabel) attributeList.get(0));
		LightColour = ((IfcColourRgb) attributeList.get(1));
		AmbientIntensity = ((IfcNormalisedRatioMeasure) attributeList.get(2));
		Intensity = ((IfcNormalisedRatioMeasure) attributeList.get(3));
		Position = ((IfcCartesianPoint) attributeList.get(4));
		Radius = ((IfcPositiveLengthMeasure) attributeList.get(5));
		ConstantAttenuation = ((IfcReal) attributeList.get(6));
		DistanceAttenuation = ((IfcReal) attributeList.get(7));
		QuadricAttenuation = ((IfcReal) attributeList.get(8));
		Orientation = ((IfcDirection) attributeList.get(9));
		ConcentrationExponent = ((IfcReal) attributeList.get(10));
		SpreadAngle = ((IfcPositivePlaneAngleMeasure) attributeList.get(11));
		BeamWidthAngle = ((IfcPositivePlaneAngleMeasure) attributeList.get(12));
	}
	
	/**
	 * Runs the superclass teardown first and then drops every listener, so setters called
	 * afterwards notify nobody.
	 */
	final void destruct() {
		super.destruct();
		changeListeners = null;
	}
	
	/**
	 * Returns the shared static array itself, so writing into the result would change it for every
	 * instance.
	 */
	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}
	
	/**
	 * Builds a new 13-element array on each call. The Class at each index matches the type name at
	 * the same index of attributeTypes.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] classes = new Class<?>[attributeTypes.length];
		classes[0] = IfcLabel.class;
		classes[1] = IfcColourRgb.class;
		classes[2] = IfcNormalisedRatioMeasure.class;
		classes[3] = IfcNormalisedRatioMeasure.class;
		classes[4] = IfcCartesianPoint.class;
		classes[5] = IfcPositiveLengthMeasure.class;
		classes[6] = IfcReal.class;
		classes[7] = IfcReal.class;
		classes[8] = IfcReal.class;
		classes[9] = IfcDirection.class;
		classes[10] = IfcReal.class;
		classes[11] = IfcPositivePlaneAngleMeasure.class;
		classes[12] = IfcPositivePlaneAngleMeasure.class;
		return classes; 
	}
	
	/**
	 * Returns a new empty set, so getStepLine never writes "*" for this class. A subclass can
	 * override this to mark attributes by name, and getStepLine calls it once per attribute.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<>();
		return redefinedDerivedAttributeTypes;
	}
	
	/**
	 * For example, with stepLineNumber 42 and only Orientation set to an object numbered 7, the
	 * result is "#42= IFCLIGHTSOURCESPOT($,$,$,$,$,$,$,$,$,#7,$,$,$);". Each value's parameter
	 * text is requested with typedParameter true only when the declared attribute type is an
	 * interface.
	 */
	public String getStepLine() {
		String stepLine = "#"+stepLineNumber+"= ";
		stepLine += "IFCLIGHTSOURCESPOT(";
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine += "*,";
		} else if (Name != null) {
			stepLine += Name.getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("LightColour")) {
			stepLine += "*,";
		} else if (LightColour != null) {
			stepLine += LightColour.getStepParameter(IfcColourRgb.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("AmbientIntensity")) {
			stepLine += "*,";
		} else if (AmbientIntensity != null) {
			stepLine += AmbientIntensity.getStepParameter(IfcNormalisedRatioMeasure.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("Intensity")) {
			stepLine += "*,";
		} else if (Intensity != null) {
			stepLine += Intensity.getStepParameter(IfcNormalisedRatioMeasure.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("Position")) {
			stepLine += "*,";
		} else if (Position != null) {
			stepLine += Position.getStepParameter(IfcCartesianPoint.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("Radius")) {
			stepLine += "*,";
		} else if (Radius != null) {
			stepLine += Radius.getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("ConstantAttenuation")) {
			stepLine += "*,";
		} else if (ConstantAttenuation != null) {
			stepLine += ConstantAttenuation.getStepParameter(IfcReal.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("DistanceAttenuation")) {
			stepLine += "*,";
		} else if (DistanceAttenuation != null) {
			stepLine += DistanceAttenuation.getStepParameter(IfcReal.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("QuadricAttenuation")) {
			stepLine += "*,";
		} else if (QuadricAttenuation != null) {
			stepLine += QuadricAttenuation.getStepParameter(IfcReal.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("Orientation")) {
			stepLine += "*,";
		} else if (Orientation != null) {
			stepLine += Orientation.getStepParameter(IfcDirection.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("ConcentrationExponent")) {
			stepLine += "*,";
		} else if (ConcentrationExponent != null) {
			stepLine += ConcentrationExponent.getStepParameter(IfcReal.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		if(getRedefinedDerivedAttributeTypes().contains("SpreadAngle")) {
			stepLine += "*,";
		} else if (SpreadAngle != null) {
			stepLine += SpreadAngle.getStepParameter(IfcPositivePlaneAngleMeasure.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}
		// Only the last attribute ends with ");" instead of ",". Adding an attribute after it
		// means moving this terminator.
		if(getRedefinedDerivedAttributeTypes().contains("BeamWidthAngle")) {
			stepLine += "*);";
		} else if (BeamWidthAngle != null) {
			stepLine += BeamWidthAngle.getStepParameter(IfcPositivePlaneAngleMeasure.class.isInterface()) + ");";
		} else {
			stepLine += "$);";
		}
		return stepLine;
	}
	
	/**
	 * typedParameter is ignored because an entity is always referenced by its line number, for
	 * example "#42". This gives "#0" if setStepLineNumber was never called.
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#"+stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * This number must be assigned before getStepLine, getStepParameter or toString give
	 * meaningful output.
	 */
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Each own setter stores the value, which may be null, before notifying listeners, so a
	 * listener reading the getter sees the new value.
	 */
	public void setOrientation(IfcDirection value) {
		Orientation = value;
		fireChangeEvent();
	}
	
	public IfcDirection getOrientation() {
		return Orientation;
	}

	public void setConcentrationExponent(IfcReal value) {
		ConcentrationExponent = value;
		fireChangeEvent();
	}
	
	public IfcReal getConcentrationExponent() {
		return ConcentrationExponent;
	}

	public void setSpreadAngle(IfcPositivePlaneAngleMeasure value) {
		SpreadAngle = value;
		fireChangeEvent();
	}
	
	public IfcPositivePlaneAngleMeasure getSpreadAngle() {
		return SpreadAngle;
	}

	public void setBeamWidthAngle(IfcPositivePlaneAngleMeasure value) {
		BeamWidthAngle = value;
		fireChangeEvent();
	}
	
	public IfcPositivePlaneAngleMeasure getBeamWidthAngle() {
		return BeamWidthAngle;
	}

	
	/**
	 * Records nine of the thirteen attributes, each flagged by whether it is non-null. Name,
	 * AmbientIntensity, Intensity and ConcentrationExponent are not checked at all.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("LightColour", (LightColour != null));
		report.addDemandedAttribute("Position", (Position != null));
		report.addDemandedAttribute("Radius", (Radius != null));
		report.addDemandedAttribute("ConstantAttenuation", (ConstantAttenuation != null));
		report.addDemandedAttribute("DistanceAttenuation", (DistanceAttenuation != null));
		report.addDemandedAttribute("QuadricAttenuation", (QuadricAttenuation != null));
		report.addDemandedAttribute("Orientation", (Orientation != null));
		report.addDemandedAttribute("SpreadAngle", (SpreadAngle != null));
		report.addDemandedAttribute("BeamWidthAngle", (BeamWidthAngle != null));
		return report;
	}

	/**
	 * @categories internal
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {	
	    // Keeps only the reference and does not touch the attribute fields; initialize(ArrayList)
	    // is what copies list entries into them.
	    this.attributeList = attributeList;
	}
	
	/**
	 * @categories internal
	 */
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}
	
	/**
	 * Adds a change listener to this object. The listener has a method called when 
	 * the object is changed through its setter methods. It does not notify if an 
	 * object within the object is changed. E.g. if an IfcCartesianPoint is changed 
	 * where several IfcCartesianPoint objects are referenced by an IfcLine object, no
	 * listeners for the IfcLine object are notified.
	 * @param listener Object that is notified of a change.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// The set is created lazily with initial capacity 1 and load factor 1. Adding a listener
		// that is already equal to a registered one has no effect.
		if (changeListeners == null)
			changeListeners = new HashSet<ObjectChangeListener>(1,1);
		changeListeners.add(listener);
	}
	
	/**
	 * Removes a change listener that was added by {@link #addObjectChangeListener(ObjectChangeListener)}
	 * from this object.
	 * @param listener Change listener to be uninstalled. 
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) return;
		changeListeners.remove(listener);
		// Drops the empty set so the null state keeps meaning "no listeners".
		if (changeListeners.size() == 0) changeListeners = null;
	}
	
	/**
	 * Deletes all change listeners being installed in this object.
	 */
	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}
	
	/**
	 * Notifies all listeners of a change event.
	 */
	protected void fireChangeEvent() {
		if (changeListeners == null) return;
		// Each registered listener receives this object, and HashSet gives no guaranteed call
		// order.
		for (ObjectChangeListener listener : changeListeners)
			listener.ifcModelObjectChange(this);
	}
	
	/**
	 * Creates a clone of this object. New object will be an exact copy of this object, even 
	 * object attribute values will be cloned.
	 */
	public Object clone() {
		// Each non-null attribute is copied with its own clone() before being set on the new
		// object. The copy starts with stepLineNumber 0, no listeners and no stored attribute
		// list, so it needs its own line number before it is written.
		IfcLightSourceSpot object = new IfcLightSourceSpot();
		if (this.Name != null) {
			object.setName((IfcLabel) this.Name.clone());
		}
		if (this.LightColour != null) {
			object.setLightColour((IfcColourRgb) this.LightColour.clone());
		}
		if (this.AmbientIntensity != null) {
			object.setAmbientIntensity((IfcNormalisedRatioMeasure) this.AmbientIntensity.clone());
		}
		if (this.Intensity != null) {
			object.setIntensity((IfcNormalisedRatioMeasure) this.Intensity.clone());
		}
		if (this.Position != null) {
			object.setPosition((IfcCartesianPoint) this.Position.clone());
		}
		if (this.Radius != null) {
			object.setRadius((IfcPositiveLengthMeasure) this.Radius.clone());
		}
		if (this.ConstantAttenuation != null) {
			object.setConstantAttenuation((IfcReal) this.ConstantAttenuation.clone());
		}
		if (this.DistanceAttenuation != null) {
			object.setDistanceAttenuation((IfcReal) this.DistanceAttenuation.clone());
		}
		if (this.QuadricAttenuation != null) {
			object.setQuadricAttenuation((IfcReal) this.QuadricAttenuation.clone());
		}
		if (this.Orientation != null) {
			object.setOrientation((IfcDirection) this.Orientation.clone());
		}
		if (this.ConcentrationExponent != null) {
			object.setConcentrationExponent((IfcReal) this.ConcentrationExponent.clone());
		}
		if (this.SpreadAngle != null) {
			object.setSpreadAngle((IfcPositivePlaneAngleMeasure) this.SpreadAngle.clone());
		}
		if (this.BeamWidthAngle != null) {
			object.setBeamWidthAngle((IfcPositivePlaneAngleMeasure) this.BeamWidthAngle.clone());
		}
		return object;
	}
	
	 /**
     * Creates a shallow clone of this object. New object will reference the attribute values
     * of this object.
     */
    public Object shallowCopy() {
		// The copy holds the same attribute objects, so changing, for example, the shared Position
		// point in place is seen through both objects. stepLineNumber and listeners are not
		// copied.
		IfcLightSourceSpot object = new IfcLightSourceSpot();
		if (this.Name != null) {
			object.setName(this.Name);
		}
		if (this.LightColour != null) {
			object.setLightColour(this.LightColour);
		}
		if (this.AmbientIntensity != null) {
			object.setAmbientIntensity(this.AmbientIntensity);
		}
		if (this.Intensity != null) {
			object.setIntensity(this.Intensity);
		}
		if (this.Position != null) {
			object.setPosition(this.Position);
		}
		if (this.Radius != null) {
			object.setRadius(this.Radius);
		}
		if (this.ConstantAttenuation != null) {
			object.setConstantAttenuation(this.ConstantAttenuation);
		}
		if (this.DistanceAttenuation != null) {
			object.setDistanceAttenuation(this.DistanceAttenuation);
		}
		if (this.QuadricAttenuation != null) {
			object.setQuadricAttenuation(this.QuadricAttenuation);
		}
		if (this.Orientation != null) {
			object.setOrientation(this.Orientation);
		}
		if (this.ConcentrationExponent != null) {
			object.setConcentrationExponent(this.ConcentrationExponent);
		}
		if (this.SpreadAngle != null) {
			object.setSpreadAngle(this.SpreadAngle);
		}
		if (this.BeamWidthAngle != null) {
			object.setBeamWidthAngle(this.BeamWidthAngle);
		}
		return object;
	}

    /**
     * Uses the runtime class, so an object numbered 42 prints "#42 IfcLightSourceSpot" here but
     * shows a subclass's own name for a subclass instance.
     */
    public String toString() {
		/*
		 * Returns some information about this object.
		 */
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	/**
	 * Returns a fixed literal rather than the runtime class, so a subclass that does not override
	 * this still reports this name.
	 */
	public String getClassName() {
		return "IfcLightSourceSpot";
	}
}
