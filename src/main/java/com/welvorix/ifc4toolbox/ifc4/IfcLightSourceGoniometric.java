package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

/**
 *
* An IfcLightSourceGoniometric provides the description of a goniometric light source. Ambient illumination results from inter-reflection of light, and approximates the global diffuse illumination of the scene. Directional illumination results from a light bulb and light fixture used to illuminate specific areas or objects. The goniometric light source also uses the absolute value for the luminous flux or a relative value for illumination.
*/
public class IfcLightSourceGoniometric extends IfcLightSource implements ClassInterface {

	/**
	 * Type names in STEP attribute order: the four inherited attributes (Name, LightColour,
	 * AmbientIntensity, Intensity) first, then the six declared here. This order must match the
	 * indices read in initialize(ArrayList), the classes in getNonInverseAttributeClasses() and the write order in getStepLine.
	 */
	private static final String[] attributeTypeNames = new String[] {
			"IfcLabel","IfcColourRgb","IfcNormalisedRatioMeasure","IfcNormalisedRatioMeasure","IfcAxis2Placement3D","IfcColourRgb","IfcThermodynamicTemperatureMeasure","IfcLuminousFluxMeasure","IfcLightEmissionSourceEnum","IfcLightDistributionDataSourceSelect"
	};

	/**
	 * Holds the list handed to setStepParameter(ArrayList) by reference, not a copy; getStepParameter() returns that same list.
	 */
	private java.util.ArrayList<CloneableObject> attributes = null;

	/**
	 * Stays 0 unless setStepLineNumber(int) sets it; 0 means the instance was not read from a file.
	 */
	protected int stepLineNumber;

	/***
	 * Allowed types:
	 * <li>IfcAxis2Placement3D</li>
	 */
	protected IfcAxis2Placement3D Position;

	protected IfcColourRgb ColourAppearance;

	protected IfcThermodynamicTemperatureMeasure ColourTemperature;

	protected IfcLuminousFluxMeasure LuminousFlux;

	protected IfcLightEmissionSourceEnum LightEmissionSource;

	protected IfcLightDistributionDataSourceSelect LightDistributionDataSource;



	/***
	 * Default Constructor
	 */
	public IfcLightSourceGoniometric() {
	}

	/***
	 * Constructor - sets all mandatory and optional fields.
	 */
	public IfcLightSourceGoniometric(IfcLabel Name, IfcColourRgb LightColour, IfcNormalisedRatioMeasure AmbientIntensity, IfcNormalisedRatioMeasure Intensity, IfcAxis2Placement3D Position, IfcColourRgb ColourAppearance, IfcThermodynamicTemperatureMeasure ColourTemperature, IfcLuminousFluxMeasure LuminousFlux, IfcLightEmissionSourceEnum LightEmissionSource, IfcLightDistributionDataSourceSelect LightDistributionDataSource) {
		// The constructor assigns the fields directly, so no change event is fired.
		this.Name = Name;
		this.LightColour = LightColour;
		this.AmbientIntensity = AmbientIntensity;
		this.Intensity = Intensity;
		this.Position = Position;
		this.ColourAppearance = ColourAppearance;
		this.ColourTemperature = ColourTemperature;
		this.LuminousFlux = LuminousFlux;
		this.LightEmissionSource = LightEmissionSource;
		this.LightDistributionDataSource = LightDistributionDataSource;
	}

	/***
	 * sets all mandatory and optional fields.
	 */
	public void setParameters(IfcLabel Name, IfcColourRgb LightColour, IfcNormalisedRatioMeasure AmbientIntensity, IfcNormalisedRatioMeasure Intensity, IfcAxis2Placement3D Position, IfcColourRgb ColourAppearance, IfcThermodynamicTemperatureMeasure ColourTemperature, IfcLuminousFluxMeasure LuminousFlux, IfcLightEmissionSourceEnum LightEmissionSource, IfcLightDistributionDataSourceSelect LightDistributionDataSource) {
		// Assigns the fields directly and fires no change event, unlike the single-attribute
		// setters.
		this.Name = Name;
		this.LightColour = LightColour;
		this.AmbientIntensity = AmbientIntensity;
		this.Intensity = Intensity;
		this.Position = Position;
		this.ColourAppearance = ColourAppearance;
		this.ColourTemperature = ColourTemperature;
		this.LuminousFlux = LuminousFlux;
		this.LightEmissionSource = LightEmissionSource;
		this.LightDistributionDataSource = LightDistributionDataSource;
	}

	/***
	 * sets all mandatory and optional fields.
	 */
	@Override
	final void initialize(java.util.ArrayList<CloneableObject> attributes) {
		// Reads by fixed position 0 to 9 and casts. A list shorter than ten throws
		// IndexOutOfBoundsException, and a wrong entry type throws ClassCastException. A null
		// entry leaves that attribute unset. No change event is fired.
		this.Name = (IfcLabel)attributes.get(0);
		this.LightColour = (IfcColourRgb)attributes.get(1);
		this.AmbientIntensity = (IfcNormalisedRatioMeasure)attributes.get(2);
		this.Intensity = (IfcNormalisedRatioMeasure)attributes.get(3);
		this.Position = (IfcAxis2Placement3D)attributes.get(4);
		this.ColourAppearance = (IfcColourRgb)attributes.get(5);
		this.ColourTemperature = (IfcThermodynamicTemperatureMeasure)attributes.get(6);
		this.LuminousFlux = (IfcLuminousFluxMeasure)attributes.get(7);
		this.LightEmissionSource = (IfcLightEmissionSourceEnum)attributes.get(8);
		this.LightDistributionDataSource = (IfcLightDistributionDataSourceSelect)attributes.get(9);
	}

	/***
	 * Kills this object and frees it to the garbage collection.
	 */
	@Override
	final void destruct() {
		// The superclass teardown runs first; dropping the listener set afterwards means later
		// setter calls notify nobody.
		super.destruct();
		this.listeners = null;
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return IfcLightSourceGoniometric.attributeTypeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// A new array is built on each call; its order must match attributeTypeNames.
		return new Class[]{IfcLabel.class,IfcColourRgb.class,IfcNormalisedRatioMeasure.class,IfcNormalisedRatioMeasure.class,IfcAxis2Placement3D.class,IfcColourRgb.class,IfcThermodynamicTemperatureMeasure.class,IfcLuminousFluxMeasure.class,IfcLightEmissionSourceEnum.class,IfcLightDistributionDataSourceSelect.class};
	}

	/***
	 * Returns the derived IFC attribute model names in IFC model names.
	 *
	 * @return the derived IFC attributes
	 */
	@Override
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() {
		java.util.HashSet<String> set;
		// A new empty set is returned on every call, so no "*" branch in getStepLine is taken for
		// this class. getStepLine calls this once per attribute, ten times per line.
		return set = new java.util.HashSet<String>();
	}

	/***
	 * This method is internally for generating step file content.
	 * <p>
	 * It returns the STEP line, that represents this instance of this being in a minimal, ready-to-use state.
	 *
	 * @return a STEP line representation for this object
	 */
	@Override
	public String getStepLine() {
		// Example: with stepLineNumber 12 and every attribute null, the result is "#12=
		// IFCLIGHTSOURCEGONIOMETRIC($,$,$,$,$,$,$,$,$,$);".
		String buffer = ("#"+this.stepLineNumber+"= ");
		buffer = buffer.concat("IFCLIGHTSOURCEGONIOMETRIC(");
		
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			buffer = buffer.concat("*,");
		}
		else {
			if(this.Name != null) {
				// The argument is true only when the declared type is a Java interface, which
				// tells the attribute how to write itself as a parameter.
				buffer = buffer.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface())+",");
			}
			else {
				// "$" marks an unset attribute in STEP.
				buffer = buffer.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("LightColour")) {
			buffer = buffer.concat("*,");
		}
		else {
			if(this.LightColour != null) {
				buffer = buffer.concat(((RootInterface)this.LightColour).getStepParameter(IfcColourRgb.class.isInterface())+",");
			}
			else {
				buffer = buffer.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("AmbientIntensity")) {
			buffer = buffer.concat("*,");
		}
		else {
			if(this.AmbientIntensity != null) {
				buffer = buffer.concat(((RootInterface)this.AmbientIntensity).getStepParameter(IfcNormalisedRatioMeasure.class.isInterface())+",");
			}
			else {
				buffer = buffer.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("Intensity")) {
			buffer = buffer.concat("*,");
		}
		else {
			if(this.Intensity != null) {
				buffer = buffer.concat(((RootInterface)this.Intensity).getStepParameter(IfcNormalisedRatioMeasure.class.isInterface())+",");
			}
			else {
				buffer = buffer.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("Position")) {
			buffer = buffer.concat("*,");
		}
		else {
			if(this.Position != null) {
				buffer = buffer.concat(((RootInterface)this.Position).getStepParameter(IfcAxis2Placement3D.class.isInterface())+",");
			}
			else {
				buffer = buffer.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("ColourAppearance")) {
			buffer = buffer.concat("*,");
		}
		else {
			if(this.ColourAppearance != null) {
				buffer = buffer.concat(((RootInterface)this.ColourAppearance).getStepParameter(IfcColourRgb.class.isInterface())+",");
			}
			else {
				buffer = buffer.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("ColourTemperature")) {
			buffer = buffer.concat("*,");
		}
		else {
			if(this.ColourTemperature != null) {
				buffer = buffer.concat(((RootInterface)this.ColourTemperature).getStepParameter(IfcThermodynamicTemperatureMeasure.class.isInterface())+",");
			}
			else {
				buffer = buffer.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("LuminousFlux")) {
			buffer = buffer.concat("*,");
		}
		else {
			if(this.LuminousFlux != null) {
				buffer = buffer.concat(((RootInterface)this.LuminousFlux).getStepParameter(IfcLuminousFluxMeasure.class.isInterface())+",");
			}
			else {
				buffer = buffer.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("LightEmissionSource")) {
			buffer = buffer.concat("*,");
		}
		else {
			if(this.LightEmissionSource != null) {
				buffer = buffer.concat(((RootInterface)this.LightEmissionSource).getStepParameter(IfcLightEmissionSourceEnum.class.isInterface())+",");
			}
			else {
				buffer = buffer.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("LightDistributionDataSource")) {
			// The last attribute closes the entity with ");" instead of a trailing comma.
			buffer = buffer.concat("*);");
		}
		else {
			if(this.LightDistributionDataSource != null) {
				buffer = buffer.concat(""+((RootInterface)this.LightDistributionDataSource).getStepParameter(IfcLightDistributionDataSourceSelect.class.isInterface())+");");
			}
			else {
				buffer = buffer.concat("$);");
			}
		}
		return buffer;
	}

	/***
	 * This method is internally for generating step file content.
	 * An entity returns a STEP entity reference, like "#455" for Entity Instance #455.
	 *
	 * @param returnTypeInterface not used by entities
	 * @return String   A string which result is expected to continue with a comma or closing bracket.
	 */
	@Override
	public String getStepParameter(boolean returnTypeInterface) {
	    // An entity used as a parameter is written as a reference. For stepLineNumber 12 this
	    // gives "#12", and the argument is ignored.
	    return "#"+this.stepLineNumber;
	}

	/***
	 * Returns the STEP line number of this IFC model instance.
	 * If this is not of the result of an deserialized IFC model file, the return value will be 0.
	 *
	 * @return the stepLineNumber
	 */
	@Override
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	/***
	 * Tells this step entity instance which line number it had in a deserialized step file.
	 * If this is not of the result of an deserialized IFC4 model file, it should be zero.
	 * Do not change unless you know what you are doing
	 * @param stepLineNumber the stepLineNumber to set
	 */
	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}





	/**
	 * Each setter assigns first and then notifies, so listeners see the new value.
	 */
	public void setPosition(IfcAxis2Placement3D Position) {
		this.Position = Position;
		this.fireChangeEvent();
	}

	public IfcAxis2Placement3D getPosition() {
		return this.Position;
	}

	public void setColourAppearance(IfcColourRgb ColourAppearance) {
		this.ColourAppearance = ColourAppearance;
		this.fireChangeEvent();
	}

	public IfcColourRgb getColourAppearance() {
		return this.ColourAppearance;
	}

	public void setColourTemperature(IfcThermodynamicTemperatureMeasure ColourTemperature) {
		this.ColourTemperature = ColourTemperature;
		this.fireChangeEvent();
	}

	public IfcThermodynamicTemperatureMeasure getColourTemperature() {
		return this.ColourTemperature;
	}

	public void setLuminousFlux(IfcLuminousFluxMeasure LuminousFlux) {
		this.LuminousFlux = LuminousFlux;
		this.fireChangeEvent();
	}

	public IfcLuminousFluxMeasure getLuminousFlux() {
		return this.LuminousFlux;
	}

	public void setLightEmissionSource(IfcLightEmissionSourceEnum LightEmissionSource) {
		this.LightEmissionSource = LightEmissionSource;
		this.fireChangeEvent();
	}

	public IfcLightEmissionSourceEnum getLightEmissionSource() {
		return this.LightEmissionSource;
	}

	public void setLightDistributionDataSource(IfcLightDistributionDataSourceSelect LightDistributionDataSource) {
		this.LightDistributionDataSource = LightDistributionDataSource;
		this.fireChangeEvent();
	}

	public IfcLightDistributionDataSourceSelect getLightDistributionDataSource() {
		return this.LightDistributionDataSource;
	}

	/***
	 * Reports for each demanded attribute whether it is set.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report;
		(report = new AttributeCheckReport()).addDemandedAttribute("LightColour", this.LightColour != null);
		report.addDemandedAttribute("Position", this.Position != null);
		report.addDemandedAttribute("ColourTemperature", this.ColourTemperature != null);
		report.addDemandedAttribute("LuminousFlux", this.LuminousFlux != null);
		report.addDemandedAttribute("LightEmissionSource", this.LightEmissionSource != null);
		report.addDemandedAttribute("LightDistributionDataSource", this.LightDistributionDataSource != null);
		return report;
	}

	/***
	 * Stores the given attribute list.
	 */
	@Override
	final void setStepParameter(java.util.ArrayList<CloneableObject> model) {
		this.attributes = model;
	}

	/***
	 * returns an IfcModel's attribute list.
	 *
	 * @return the attributes expected here are only the IfcModel's attribute ArrayList
	 */
	@Override
	final java.util.ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}

	/***
	 * The registered change listeners, null while there are none.
	 */
	private java.util.HashSet<ObjectChangeListener> listeners = null;

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(this.listeners == null) {
			// Initial capacity 1 with load factor 1 keeps the set small for the usual single
			// listener. Being a set, it ignores a listener added twice.
			this.listeners = new java.util.HashSet<ObjectChangeListener>(1,1f);
		}
		this.listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(this.listeners == null) {
			return;
		}
		this.listeners.remove(listener);
		// The set goes back to null once it is empty, so fireChangeEvent can return early.
		if(this.listeners.size() == 0) {
			this.listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() {
		// Drops all listeners at once; fireChangeEvent then returns early.
		this.listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if(this.listeners == null) {
			return;
		}
		// Listeners are called in HashSet order, which is unspecified. Adding or removing a
		// listener on this object from inside the callback changes the set during iteration, and
		// the HashSet iterator then throws ConcurrentModificationException.
		for(ObjectChangeListener listener : this.listeners) {
		    listener.ifcModelObjectChange(this);
		}
	}

	/***
	 * Clones this object.
	 */
	@Override
	public Object clone() {
		// The copy starts with stepLineNumber 0 and no listeners or stored attribute list. Each
		// non-null attribute is cloned, and null ones are skipped so clone() is never called on
		// null.
		IfcLightSourceGoniometric clone = new IfcLightSourceGoniometric();
		if(this.Name != null) {
			clone.setName((IfcLabel)this.Name.clone());
		}
		if(this.LightColour != null) {
			clone.setLightColour((IfcColourRgb)this.LightColour.clone());
		}
		if(this.AmbientIntensity != null) {
			clone.setAmbientIntensity((IfcNormalisedRatioMeasure)this.AmbientIntensity.clone());
		}
		if(this.Intensity != null) {
			clone.setIntensity((IfcNormalisedRatioMeasure)this.Intensity.clone());
		}
		if(this.Position != null) {
			// Setters on the fresh copy fire events, but it has no listeners yet, so nothing is
			// notified.
			clone.setPosition((IfcAxis2Placement3D)this.Position.clone());
		}
		if(this.ColourAppearance != null) {
			clone.setColourAppearance((IfcColourRgb)this.ColourAppearance.clone());
		}
		if(this.ColourTemperature != null) {
			clone.setColourTemperature((IfcThermodynamicTemperatureMeasure)this.ColourTemperature.clone());
		}
		if(this.LuminousFlux != null) {
			clone.setLuminousFlux((IfcLuminousFluxMeasure)this.LuminousFlux.clone());
		}
		if(this.LightEmissionSource != null) {
			clone.setLightEmissionSource((IfcLightEmissionSourceEnum)this.LightEmissionSource.clone());
		}
		if(this.LightDistributionDataSource != null) {
			clone.setLightDistributionDataSource((IfcLightDistributionDataSourceSelect)this.LightDistributionDataSource.clone());
		}
		return clone;
	}

	/***
	 * Clones this object, but keeps its internal references.
	 * The copy shares the top level attribute objects with this instance.
	 */
	@Override
	public java.lang.Object shallowCopy() {
		// Same as clone() except that the attribute objects are shared, so changing one inside an
		// attribute affects both instances. stepLineNumber and listeners are not copied.
		IfcLightSourceGoniometric clone = new IfcLightSourceGoniometric();
		if(this.Name != null) {
			clone.setName(this.Name);
		}
		if(this.LightColour != null) {
			clone.setLightColour(this.LightColour);
		}
		if(this.AmbientIntensity != null) {
			clone.setAmbientIntensity(this.AmbientIntensity);
		}
		if(this.Intensity != null) {
			clone.setIntensity(this.Intensity);
		}
		if(this.Position != null) {
			clone.setPosition(this.Position);
		}
		if(this.ColourAppearance != null) {
			clone.setColourAppearance(this.ColourAppearance);
		}
		if(this.ColourTemperature != null) {
			clone.setColourTemperature(this.ColourTemperature);
		}
		if(this.LuminousFlux != null) {
			clone.setLuminousFlux(this.LuminousFlux);
		}
		if(this.LightEmissionSource != null) {
			clone.setLightEmissionSource(this.LightEmissionSource);
		}
		if(this.LightDistributionDataSource != null) {
			clone.setLightDistributionDataSource(this.LightDistributionDataSource);
		}
		return clone;
	}

	@Override
	public String toString() {
		// Uses the runtime class, so a subclass prints its own simple name. Example: "#12
		// IfcLightSourceGoniometric".
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		// This is a fixed string, so it stays the same in subclasses that do not override it,
		// unlike toString.
		return "IfcLightSourceGoniometric";
	}

}
