package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * <ul>
 * <li>{@link #PredefinedType}</li>
 * <li>{@link #MeshLength}</li>
 * <li>{@link #MeshWidth}</li>
 * <li>{@link #LongitudinalBarNominalDiameter}</li>
 * <li>{@link #TransverseBarNominalDiameter}</li>
 * <li>{@link #LongitudinalBarCrossSectionArea}</li>
 * <li>{@link #TransverseBarCrossSectionArea}</li>
 * <li>{@link #LongitudinalBarSpacing}</li>
 * <li>{@link #TransverseBarSpacing}</li>
 * <li>{@link #BendingShapeCode}</li>
 * <li>{@link #BendingParameters}</li>
 * </ul>
 *
 */
public class IfcReinforcingMeshType extends IfcReinforcingElementType implements ClassInterface {
	// attribute type name fields
	private static final String[] ATTRIBUTE_TYPE_NAMES = {
			"IfcGloballyUniqueId",
			"IfcOwnerHistory",
			"IfcLabel",
			"IfcText",
			"IfcIdentifier",
			"SET<IfcPropertySetDefinition>",
			"LIST<IfcRepresentationMap>",
			"IfcLabel",
			"IfcLabel",
			"IfcReinforcingMeshTypeEnum",
			"IfcPositiveLengthMeasure",
			"IfcPositiveLengthMeasure",
			"IfcPositiveLengthMeasure",
			"IfcPositiveLengthMeasure",
			"IfcAreaMeasure",
			"IfcAreaMeasure",
			"IfcPositiveLengthMeasure",
			"IfcPositiveLengthMeasure",
			"IfcLabel",
			"LIST<IfcBendingParameterSelect>"};
	
	
	// attributes and variables	
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null whenever no listener is registered. It is never left as an empty set.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	// the STEP data file line number
	protected int stepLineNumber;

	// attributes fields
	protected IfcReinforcingMeshTypeEnum PredefinedType;
	protected IfcPositiveLengthMeasure MeshLength;
	protected IfcPositiveLengthMeasure MeshWidth;
	protected IfcPositiveLengthMeasure LongitudinalBarNominalDiameter;
	protected IfcPositiveLengthMeasure TransverseBarNominalDiameter;
	protected IfcAreaMeasure LongitudinalBarCrossSectionArea;
	protected IfcAreaMeasure TransverseBarCrossSectionArea;
	protected IfcPositiveLengthMeasure LongitudinalBarSpacing;
	protected IfcPositiveLengthMeasure TransverseBarSpacing;
	protected IfcLabel BendingShapeCode;
	protected LIST<IfcBendingParameterSelect> BendingParameters;

	// constructors
	/**
	 * <!-- begin-user-doc --> Construct an 'empty' IfcReinforcingMeshType.
	 * <!-- end-user-doc -->
	 */
	public IfcReinforcingMeshType() {
		// Leaves every attribute null and links no property sets. stepLineNumber stays 0 until
		// setStepLineNumber(int) sets it.
		super();
	}

	/**
	 * <!-- begin-user-doc --> Construct an IfcReinforcingMeshType with the given
	 * parameters.
	 * <!-- end-user-doc -->
	 */
	public IfcReinforcingMeshType(IfcGloballyUniqueId aGlobalId, IfcOwnerHistory aOwnerHistory,
			IfcLabel aName, IfcText aDescription, IfcIdentifier aApplicableOccurrence,
			SET<IfcPropertySetDefinition> aHasPropertySets,
			LIST<IfcRepresentationMap> aRepresentationMaps, IfcLabel aTag, IfcLabel aElementType,
			IfcReinforcingMeshTypeEnum aPredefinedType, IfcPositiveLengthMeasure aMeshLength,
			IfcPositiveLengthMeasure aMeshWidth, IfcPositiveLengthMeasure aLongitudinalBarNominalDiameter,
			IfcPositiveLengthMeasure aTransverseBarNominalDiameter, IfcAreaMeasure aLongitudinalBarCrossSectionArea,
			IfcAreaMeasure aTransverseBarCrossSectionArea, IfcPositiveLengthMeasure aLongitudinalBarSpacing,
			IfcPositiveLengthMeasure aTransverseBarSpacing, IfcLabel aBendingShapeCode,
			LIST<IfcBendingParameterSelect> aBendingParameters) {
		// Assigns the attributes as given, with no null or range checks. A missing GlobalId or
		// PredefinedType is reported only by checkDemandedAttributes().
		super();
		this.GlobalId = aGlobalId;
		this.OwnerHistory = aOwnerHistory;
		this.Name = aName;
		this.Description = aDescription;
		this.ApplicableOccurrence = aApplicableOccurrence;
		this.HasPropertySets = aHasPropertySets;
		this.RepresentationMaps = aRepresentationMaps;
		this.Tag = aTag;
		this.ElementType = aElementType;
		this.PredefinedType = aPredefinedType;
		this.MeshLength = aMeshLength;
		this.MeshWidth = aMeshWidth;
		this.LongitudinalBarNominalDiameter = aLongitudinalBarNominalDiameter;
		this.TransverseBarNominalDiameter = aTransverseBarNominalDiameter;
		this.LongitudinalBarCrossSectionArea = aLongitudinalBarCrossSectionArea;
		this.TransverseBarCrossSectionArea = aTransverseBarCrossSectionArea;
		this.LongitudinalBarSpacing = aLongitudinalBarSpacing;
		this.TransverseBarSpacing = aTransverseBarSpacing;
		this.BendingShapeCode = aBendingShapeCode;
		this.BendingParameters = aBendingParameters;
		// Must follow the HasPropertySets assignment, since it walks that set.
		linkPropertySets();
	}

	/**
	 * <!-- begin-user-doc --> Set the parameter values on an existing instance.
	 * <!-- end-user-doc -->
	 */
	public void setParameters(IfcGloballyUniqueId aGlobalId, IfcOwnerHistory aOwnerHistory,
			IfcLabel aName, IfcText aDescription, IfcIdentifier aApplicableOccurrence,
			SET<IfcPropertySetDefinition> aHasPropertySets,
			LIST<IfcRepresentationMap> aRepresentationMaps, IfcLabel aTag, IfcLabel aElementType,
			IfcReinforcingMeshTypeEnum aPredefinedType, IfcPositiveLengthMeasure aMeshLength,
			IfcPositiveLengthMeasure aMeshWidth, IfcPositiveLengthMeasure aLongitudinalBarNominalDiameter,
			IfcPositiveLengthMeasure aTransverseBarNominalDiameter, IfcAreaMeasure aLongitudinalBarCrossSectionArea,
			IfcAreaMeasure aTransverseBarCrossSectionArea, IfcPositiveLengthMeasure aLongitudinalBarSpacing,
			IfcPositiveLengthMeasure aTransverseBarSpacing, IfcLabel aBendingShapeCode,
			LIST<IfcBendingParameterSelect> aBendingParameters) {
		GlobalId = aGlobalId;
		OwnerHistory = aOwnerHistory;
		Name = aName;
		Description = aDescription;
		ApplicableOccurrence = aApplicableOccurrence;
		HasPropertySets = aHasPropertySets;
		RepresentationMaps = aRepresentationMaps;
		Tag = aTag;
		ElementType = aElementType;
		PredefinedType = aPredefinedType;
		MeshLength = aMeshLength;
		MeshWidth = aMeshWidth;
		LongitudinalBarNominalDiameter = aLongitudinalBarNominalDiameter;
		TransverseBarNominalDiameter = aTransverseBarNominalDiameter;
		LongitudinalBarCrossSectionArea = aLongitudinalBarCrossSectionArea;
		TransverseBarCrossSectionArea = aTransverseBarCrossSectionArea;
		LongitudinalBarSpacing = aLongitudinalBarSpacing;
		TransverseBarSpacing = aTransverseBarSpacing;
		BendingShapeCode = aBendingShapeCode;
		BendingParameters = aBendingParameters;
		// Unlike the single-attribute setters, this method fires no change event, so registered
		// listeners are not told about these changes.
		linkPropertySets();
	}

	// fills all attributes from the parsed parameter list, in STEP order
	@Override
	final void initialize(ArrayList<CloneableObject> parameters) {
		// Reads the values in STEP order: nine inherited attributes, then the eleven declared
		// here. The order must match ATTRIBUTE_TYPE_NAMES, getNonInverseAttributeClasses() and getStepLine, or values land in
		// the wrong fields. A value of the wrong type throws ClassCastException, and a list
		// shorter than twenty entries throws IndexOutOfBoundsException.
		int i = 0;
		// parameters without redefined inherited attributes 
		GlobalId = (IfcGloballyUniqueId) parameters.get(i++);
		OwnerHistory = (IfcOwnerHistory) parameters.get(i++);
		Name = (IfcLabel) parameters.get(i++);
		Description = (IfcText) parameters.get(i++);
		ApplicableOccurrence = (IfcIdentifier) parameters.get(i++);
		HasPropertySets = (SET<IfcPropertySetDefinition>) parameters.get(i++);
		RepresentationMaps = (LIST<IfcRepresentationMap>) parameters.get(i++);
		Tag = (IfcLabel) parameters.get(i++);
		ElementType = (IfcLabel) parameters.get(i++);
		// locally defined parameters 
		PredefinedType = (IfcReinforcingMeshTypeEnum) parameters.get(i++);
		MeshLength = (IfcPositiveLengthMeasure) parameters.get(i++);
		MeshWidth = (IfcPositiveLengthMeasure) parameters.get(i++);
		LongitudinalBarNominalDiameter = (IfcPositiveLengthMeasure) parameters.get(i++);
		TransverseBarNominalDiameter = (IfcPositiveLengthMeasure) parameters.get(i++);
		LongitudinalBarCrossSectionArea = (IfcAreaMeasure) parameters.get(i++);
		TransverseBarCrossSectionArea = (IfcAreaMeasure) parameters.get(i++);
		LongitudinalBarSpacing = (IfcPositiveLengthMeasure) parameters.get(i++);
		TransverseBarSpacing = (IfcPositiveLengthMeasure) parameters.get(i++);
		BendingShapeCode = (IfcLabel) parameters.get(i++);
		BendingParameters = (LIST<IfcBendingParameterSelect>) parameters.get(i++);
		// Called again after parsing so that the parsed property sets point back to this type.
		linkPropertySets();
	}

	// shared finish cleanup function
	@Override
	final void destruct() {
		// Runs the inherited cleanup first, then drops all listeners, so no later change reaches
		// them.
		super.destruct();
		changeListeners = null;
	}

	// registers this type in the DefinesType inverse of each of its property sets
	private void linkPropertySets() {
		if (HasPropertySets != null) {
			Iterator<IfcPropertySetDefinition> it = HasPropertySets.iterator();
			while (it.hasNext()) {
				IfcPropertySetDefinition hp = it.next();
				if (hp.DefinesType_Inverse == null)
					hp.DefinesType_Inverse = new SET<IfcTypeObject>();
				SET<IfcTypeObject> assoc = hp.DefinesType_Inverse;
				assoc.add((IfcTypeObject) this);
	}}}

	// attribute type getter functions
	@Override
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPE_NAMES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Holds the same twenty positions as ATTRIBUTE_TYPE_NAMES, in the same order. Generic
		// collection attributes can only be given by their raw class, SET or LIST, so the element
		// type is known only from the name array.
		return new Class[] { 
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcIdentifier.class,
				SET.class,
				LIST.class,
				IfcLabel.class,
				IfcLabel.class,
				IfcReinforcingMeshTypeEnum.class,
				IfcPositiveLengthMeasure.class,
				IfcPositiveLengthMeasure.class,
				IfcPositiveLengthMeasure.class,
				IfcPositiveLengthMeasure.class,
				IfcAreaMeasure.class,
				IfcAreaMeasure.class,
				IfcPositiveLengthMeasure.class,
				IfcPositiveLengthMeasure.class,
				IfcLabel.class,
				LIST.class};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Always empty for this type, so getStepLine never writes "*". The set is rebuilt on every
		// call, and getStepLine calls this once per attribute.
		HashSet<String> redef = new HashSet<>();
		return redef;
	}

	@Override
	public String getStepLine() {
		String ret;
		ret = "#" + stepLineNumber + "= ";
		ret = ret.concat("IFCREINFORCINGMESHTYPE");
		// Writes one entry per attribute, in STEP order. "*" marks a redefined derived attribute,
		// "$" marks a null one, and anything else is written by the value itself. Example: with
		// stepLineNumber 12 and every attribute null, the result is "#12= IFCREINFORCINGMESHTYPE("
		// followed by twenty "$" separated by nineteen commas, then ");".
		ret = ret.concat("(");
		// attributes without redefined inherited attributes 
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			ret = ret.concat("*,");
		else if (this.GlobalId != null)
			ret = ret.concat(((RootInterface)this.GlobalId).getStepParameter(
				IfcGloballyUniqueId.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			ret = ret.concat("*,");
		else if (this.OwnerHistory != null)
			ret = ret.concat(((RootInterface)this.OwnerHistory).getStepParameter(
				IfcOwnerHistory.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("Name"))
			ret = ret.concat("*,");
		else if (this.Name != null)
			ret = ret.concat(((RootInterface)this.Name).getStepParameter(
				IfcLabel.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("Description"))
			ret = ret.concat("*,");
		else if (this.Description != null)
			ret = ret.concat(((RootInterface)this.Description).getStepParameter(
				IfcText.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			ret = ret.concat("*,");
		else if (this.ApplicableOccurrence != null)
			ret = ret.concat(((RootInterface)this.ApplicableOccurrence).getStepParameter(
				IfcIdentifier.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			ret = ret.concat("*,");
		else if (this.HasPropertySets != null)
			ret = ret.concat(((RootInterface)this.HasPropertySets).getStepParameter(
				IfcPropertySetDefinition.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			ret = ret.concat("*,");
		else if (this.RepresentationMaps != null)
			ret = ret.concat(((RootInterface)this.RepresentationMaps).getStepParameter(
				IfcRepresentationMap.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("Tag"))
			ret = ret.concat("*,");
		else if (this.Tag != null)
			ret = ret.concat(((RootInterface)this.Tag).getStepParameter(
				IfcLabel.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("ElementType"))
			ret = ret.concat("*,");
		else if (this.ElementType != null)
			ret = ret.concat(((RootInterface)this.ElementType).getStepParameter(
				IfcLabel.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		// locally defined parameters 
		if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			ret = ret.concat("*,");
		else if (this.PredefinedType != null)
			ret = ret.concat(((RootInterface)this.PredefinedType).getStepParameter(
				IfcReinforcingMeshTypeEnum.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("MeshLength"))
			ret = ret.concat("*,");
		else if (this.MeshLength != null)
			ret = ret.concat(((RootInterface)this.MeshLength).getStepParameter(
				IfcPositiveLengthMeasure.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("MeshWidth"))
			ret = ret.concat("*,");
		else if (this.MeshWidth != null)
			ret = ret.concat(((RootInterface)this.MeshWidth).getStepParameter(
				IfcPositiveLengthMeasure.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("LongitudinalBarNominalDiameter"))
			ret = ret.concat("*,");
		else if (this.LongitudinalBarNominalDiameter != null)
			ret = ret.concat(((RootInterface)this.LongitudinalBarNominalDiameter).getStepParameter(
				IfcPositiveLengthMeasure.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("TransverseBarNominalDiameter"))
			ret = ret.concat("*,");
		else if (this.TransverseBarNominalDiameter != null)
			ret = ret.concat(((RootInterface)this.TransverseBarNominalDiameter).getStepParameter(
				IfcPositiveLengthMeasure.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("LongitudinalBarCrossSectionArea"))
			ret = ret.concat("*,");
		else if (this.LongitudinalBarCrossSectionArea != null)
			ret = ret.concat(((RootInterface)this.LongitudinalBarCrossSectionArea).getStepParameter(
				IfcAreaMeasure.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("TransverseBarCrossSectionArea"))
			ret = ret.concat("*,");
		else if (this.TransverseBarCrossSectionArea != null)
			ret = ret.concat(((RootInterface)this.TransverseBarCrossSectionArea).getStepParameter(
				IfcAreaMeasure.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("LongitudinalBarSpacing"))
			ret = ret.concat("*,");
		else if (this.LongitudinalBarSpacing != null)
			ret = ret.concat(((RootInterface)this.LongitudinalBarSpacing).getStepParameter(
				IfcPositiveLengthMeasure.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("TransverseBarSpacing"))
			ret = ret.concat("*,");
		else if (this.TransverseBarSpacing != null)
			ret = ret.concat(((RootInterface)this.TransverseBarSpacing).getStepParameter(
				IfcPositiveLengthMeasure.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("BendingShapeCode"))
			ret = ret.concat("*,");
		else if (this.BendingShapeCode != null)
			ret = ret.concat(((RootInterface)this.BendingShapeCode).getStepParameter(
				IfcLabel.class.isInterface()) + ",");
		else
			ret = ret.concat("$,");
		// This is the last attribute, so none of its three branches adds a trailing comma. A new
		// attribute added after it must move the comma handling here.
		if (this.getRedefinedDerivedAttributeTypes().contains("BendingParameters"))
			ret = ret.concat("*");
		else if (this.BendingParameters != null)
			ret = ret.concat(((RootInterface)this.BendingParameters).getStepParameter(
				IfcBendingParameterSelect.class.isInterface()));
		else
			ret = ret.concat("$");
		ret = ret.concat(");");
		return ret;
	}

	@Override
	public String getStepParameter(boolean isBeforeChange) {
		// Returns only a reference to this instance's STEP line, such as "#12", and never the
		// attribute values. The flag is ignored. The result stays "#0" until setStepLineNumber(int) assigns a
		// number.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepNumber) {
		// Sets the number used by getStepLine, getStepParameter and toString. clone and
		// shallowCopy do not carry it over.
		stepLineNumber = stepNumber;
	}
	/**
	 * <!-- begin-user-doc --> Set the value of <code>PredefinedType</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.PredefinedType: 
	 * <div>
	 * Identifies the predefined types of a reinforcing mesh type from which the type required may be set.
	 * </div>
	 * </p>
	 * <p>
	 * Mandatory.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void setPredefinedType(IfcReinforcingMeshTypeEnum aValue) {
		PredefinedType = aValue;
		// Fires after the assignment, so listeners see the new value. A null value is stored
		// without checks, even though this attribute is reported as demanded by checkDemandedAttributes().
		fireChangeEvent();
	}

	/**
	 * <!-- begin-user-doc --> Get the value of <code>PredefinedType</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.PredefinedType: 
	 * <div>
	 * Identifies the predefined types of a reinforcing mesh type from which the type required may be set.
	 * </div>
	 * </p>
	 * <p>
	 * Mandatory.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public IfcReinforcingMeshTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	 * <!-- begin-user-doc --> Set the value of <code>MeshLength</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.MeshLength: 
	 * <div>
	 * The assigned length of the reinforcing mesh type from which the size required may be set.
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void setMeshLength(IfcPositiveLengthMeasure aValue) {
		MeshLength = aValue;
		// Null is accepted and clears the optional length, which is then written as "$".
		fireChangeEvent();
	}

	/**
	 * <!-- begin-user-doc --> Get the value of <code>MeshLength</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.MeshLength: 
	 * <div>
	 * The assigned length of the reinforcing mesh type from which the size required may be set.
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public IfcPositiveLengthMeasure getMeshLength() {
		return MeshLength;
	}

	/**
	 * <!-- begin-user-doc --> Set the value of <code>MeshWidth</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.MeshWidth: 
	 * <div>
	 * The assigned width of the reinforcing mesh type from which the size required may be set.
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void setMeshWidth(IfcPositiveLengthMeasure aValue) {
		MeshWidth = aValue;
		fireChangeEvent();
	}

	/**
	 * <!-- begin-user-doc --> Get the value of <code>MeshWidth</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.MeshWidth: 
	 * <div>
	 * The assigned width of the reinforcing mesh type from which the size required may be set.
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public IfcPositiveLengthMeasure getMeshWidth() {
		return MeshWidth;
	}

	/**
	 * <!-- begin-user-doc --> Set the value of
	 * <code>LongitudinalBarNominalDiameter</code> (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.LongitudinalBarNominalDiameter: 
	 * <div>
	 * The assigned nominal diameter of the longitudinal reinforcing bars (the bars running in the direction of the mesh length).
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void setLongitudinalBarNominalDiameter(
			IfcPositiveLengthMeasure aValue) {
		LongitudinalBarNominalDiameter = aValue;
		fireChangeEvent();
	}

	/**
	 * <!-- begin-user-doc --> Get the value of
	 * <code>LongitudinalBarNominalDiameter</code> (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.LongitudinalBarNominalDiameter: 
	 * <div>
	 * The assigned nominal diameter of the longitudinal reinforcing bars (the bars running in the direction of the mesh length).
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public IfcPositiveLengthMeasure getLongitudinalBarNominalDiameter() {
		return LongitudinalBarNominalDiameter;
	}

	/**
	 * <!-- begin-user-doc --> Set the value of
	 * <code>TransverseBarNominalDiameter</code> (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.TransverseBarNominalDiameter: 
	 * <div>
	 * The assigned nominal diameter of the transverse reinforcing bars (the bars running at right angle direction to the mesh length).
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void setTransverseBarNominalDiameter(
			IfcPositiveLengthMeasure aValue) {
		TransverseBarNominalDiameter = aValue;
		fireChangeEvent();
	}

	/**
	 * <!-- begin-user-doc --> Get the value of
	 * <code>TransverseBarNominalDiameter</code> (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.TransverseBarNominalDiameter: 
	 * <div>
	 * The assigned nominal diameter of the transverse reinforcing bars (the bars running at right angle direction to the mesh length).
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public IfcPositiveLengthMeasure getTransverseBarNominalDiameter() {
		return TransverseBarNominalDiameter;
	}

	/**
	 * <!-- begin-user-doc --> Set the value of
	 * <code>LongitudinalBarCrossSectionArea</code> (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.LongitudinalBarCrossSectionArea: 
	 * <div>
	 * The assigned cross-section area of the longitudinal reinforcing bars (the bars running in the direction of the mesh length).
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void setLongitudinalBarCrossSectionArea(IfcAreaMeasure aValue) {
		LongitudinalBarCrossSectionArea = aValue;
		fireChangeEvent();
	}

	/**
	 * <!-- begin-user-doc --> Get the value of
	 * <code>LongitudinalBarCrossSectionArea</code> (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.LongitudinalBarCrossSectionArea: 
	 * <div>
	 * The assigned cross-section area of the longitudinal reinforcing bars (the bars running in the direction of the mesh length).
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public IfcAreaMeasure getLongitudinalBarCrossSectionArea() {
		return LongitudinalBarCrossSectionArea;
	}

	/**
	 * <!-- begin-user-doc --> Set the value of
	 * <code>TransverseBarCrossSectionArea</code> (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.TransverseBarCrossSectionArea: 
	 * <div>
	 * The assigned cross-section area of the transverse reinforcing bars (the bars running at right angle direction to the mesh length).
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void setTransverseBarCrossSectionArea(IfcAreaMeasure aValue) {
		TransverseBarCrossSectionArea = aValue;
		fireChangeEvent();
	}

	/**
	 * <!-- begin-user-doc --> Get the value of
	 * <code>TransverseBarCrossSectionArea</code> (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.TransverseBarCrossSectionArea: 
	 * <div>
	 * The assigned cross-section area of the transverse reinforcing bars (the bars running at right angle direction to the mesh length).
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public IfcAreaMeasure getTransverseBarCrossSectionArea() {
		return TransverseBarCrossSectionArea;
	}

	/**
	 * <!-- begin-user-doc --> Set the value of <code>LongitudinalBarSpacing</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.LongitudinalBarSpacing: 
	 * <div>
	 * The assigned spacing interval between the longitudinal reinforcing bars (the bars running in the direction of the mesh length).
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void setLongitudinalBarSpacing(IfcPositiveLengthMeasure aValue) {
		LongitudinalBarSpacing = aValue;
		fireChangeEvent();
	}

	/**
	 * <!-- begin-user-doc --> Get the value of <code>LongitudinalBarSpacing</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.LongitudinalBarSpacing: 
	 * <div>
	 * The assigned spacing interval between the longitudinal reinforcing bars (the bars running in the direction of the mesh length).
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public IfcPositiveLengthMeasure getLongitudinalBarSpacing() {
		return LongitudinalBarSpacing;
	}

	/**
	 * <!-- begin-user-doc --> Set the value of <code>TransverseBarSpacing</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.TransverseBarSpacing: 
	 * <div>
	 * The assigned spacing interval between the transverse reinforcing bars (the bars running at right angle direction to the mesh length).
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void setTransverseBarSpacing(IfcPositiveLengthMeasure aValue) {
		TransverseBarSpacing = aValue;
		fireChangeEvent();
	}

	/**
	 * <!-- begin-user-doc --> Get the value of <code>TransverseBarSpacing</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.TransverseBarSpacing: 
	 * <div>
	 * The assigned spacing interval between the transverse reinforcing bars (the bars running at right angle direction to the mesh length).
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public IfcPositiveLengthMeasure getTransverseBarSpacing() {
		return TransverseBarSpacing;
	}

	/**
	 * <!-- begin-user-doc --> Set the value of <code>BendingShapeCode</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.BendingShapeCode: 
	 * <div>
	 * Type of the shape to which the mesh type is bent.
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void setBendingShapeCode(IfcLabel aValue) {
		BendingShapeCode = aValue;
		fireChangeEvent();
	}

	/**
	 * <!-- begin-user-doc --> Get the value of <code>BendingShapeCode</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.BendingShapeCode: 
	 * <div>
	 * Type of the shape to which the mesh type is bent.
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public IfcLabel getBendingShapeCode() {
		return BendingShapeCode;
	}

	/**
	 * <!-- begin-user-doc --> Set the value of <code>BendingParameters</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.BendingParameters: 
	 * <div>
	 * The list of parameters that define the bending shape of the mesh type.
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void setBendingParameters(
			LIST<IfcBendingParameterSelect> aValue) {
		BendingParameters = aValue;
		// Replaces the list reference without copying it. Later changes to the caller's list
		// change this attribute without firing an event.
		fireChangeEvent();
	}

	/**
	 * <!-- begin-user-doc --> Get the value of <code>BendingParameters</code>
	 * (inverse flag = false).
	 * <p>
	 * IfcReinforcingMeshType.BendingParameters: 
	 * <div>
	 * The list of parameters that define the bending shape of the mesh type.
	 * </div>
	 * </p>
	 * <p>
	 * Optional.
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public LIST<IfcBendingParameterSelect> getBendingParameters() {
		// Returns a new list built from the current elements. Changing the returned list leaves
		// this object unchanged, so edits must go through the add, clear and remove methods so
		// that listeners are notified. The elements themselves are not copied. If the attribute is
		// unset, the result is null and not an empty list.
		if (BendingParameters != null)
			return new LIST<IfcBendingParameterSelect>(
					BendingParameters);
		else return null;
	}

	/**
	 * <!-- begin-user-doc --> Add the given value to the list of
	 * <code>IfcBendingParameterSelect BendingParameters</code>.
	 * <p>
	 * IfcReinforcingMeshType.BendingParameters: 
	 * <div>
	 * The list of parameters that define the bending shape of the mesh type.
	 * </div>
	 * </p>
	 * <p>
	 * Optional
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void addBendingParameters(IfcBendingParameterSelect aValue) {
		// Creates the list on first use, so adding to an unset attribute works.
		if (BendingParameters == null)
			BendingParameters = new LIST<IfcBendingParameterSelect>();
		BendingParameters.add(aValue);
		fireChangeEvent();
	}

	/**
	 * <!-- begin-user-doc --> Add all values from the given Collection to the list of
	 * <code>IfcBendingParameterSelect BendingParameters</code>.
	 * <p>
	 * IfcReinforcingMeshType.BendingParameters: 
	 * <div>
	 * The list of parameters that define the bending shape of the mesh type.
	 * </div>
	 * </p>
	 * <p>
	 * Optional
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void addAllBendingParameters(
			Collection<IfcBendingParameterSelect> aValues) {
		// Creates the list on first use, the same way as addBendingParameters.
		if (BendingParameters == null)
			BendingParameters = new LIST<IfcBendingParameterSelect>();
		BendingParameters.addAll(aValues);
		fireChangeEvent();
	}

	/**
	 * <!-- begin-user-doc --> Remove all values from the list of
	 * <code>IfcBendingParameterSelect BendingParameters</code>.
	 * <p>
	 * IfcReinforcingMeshType.BendingParameters: 
	 * <div>
	 * The list of parameters that define the bending shape of the mesh type.
	 * </div>
	 * </p>
	 * <p>
	 * Optional
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void clearBendingParameters() {
		// When the list is null, nothing happens and no event fires. When the list exists, the
		// event fires even if it was already empty.
		if (BendingParameters != null) {
			BendingParameters.clear();
			fireChangeEvent();
	}}

	/**
	 * <!-- begin-user-doc --> Remove the given value from the list of
	 * <code>IfcBendingParameterSelect BendingParameters</code>.
	 * <p>
	 * IfcReinforcingMeshType.BendingParameters: 
	 * <div>
	 * The list of parameters that define the bending shape of the mesh type.
	 * </div>
	 * </p>
	 * <p>
	 * Optional
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void removeBendingParameters(IfcBendingParameterSelect aValue) {
		// Does nothing when the list is unset. Otherwise the event fires whether or not the value
		// was present.
		if (BendingParameters != null) {
			BendingParameters.remove(aValue);
			fireChangeEvent();
	}}

	/**
	 * <!-- begin-user-doc --> Remove all values of the given Collection from the list
	 * of <code>IfcBendingParameterSelect BendingParameters</code>.
	 * <p>
	 * IfcReinforcingMeshType.BendingParameters: 
	 * <div>
	 * The list of parameters that define the bending shape of the mesh type.
	 * </div>
	 * </p>
	 * <p>
	 * Optional
	 * </p>
	 * <!-- end-user-doc -->
	 */
	public void removeAllBendingParameters(
			Collection<IfcBendingParameterSelect> aValues) {
		// Does nothing when the list is unset. Otherwise the event fires even if no element
		// matched.
		if (BendingParameters != null) {
			BendingParameters.removeAll(aValues);
			fireChangeEvent();
	}}

	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// check all demanded attributes
		// without redefined inherited attributes 
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		// Only GlobalId and PredefinedType are checked as required. Every other attribute may stay
		// null and is then written as "$".
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> list) {
		// Keeps the caller's list itself, not a copy. Later changes to that list are visible
		// through getStepParameter().
		attributeList = list;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

    @Override
    public void addObjectChangeListener(ObjectChangeListener listener) {
    	// The set is created only when the first listener arrives, with capacity 1 and load factor
    	// 1, so objects that are never observed carry no set at all.
    	if (changeListeners == null) changeListeners = new HashSet<>(1,1);
    	changeListeners.add(listener);
    }
    
    @Override
    public void removeObjectChangeListener(ObjectChangeListener listener) {
    	if (changeListeners == null) return;
    	changeListeners.remove(listener);
    	// Drops the empty set so that fireChangeEvent returns at once. addObjectChangeListener
    	// recreates it on demand.
    	if (changeListeners.size() == 0) changeListeners = null;
    }
    
    @Override
    public void removeAllObjectChangeListeners() {
    	changeListeners = null;
    }
    
	@Override
	protected void fireChangeEvent() {
    	// Null means no listeners, matching the lazy creation in addObjectChangeListener.
    	if (changeListeners == null) return;
    	// The HashSet iterator is fail-fast. A listener must not add or remove listeners on this
    	// object from inside its callback, or iteration throws ConcurrentModificationException.
    	Iterator<ObjectChangeListener> iter = changeListeners.iterator();
    	while (iter.hasNext()) {
    		ObjectChangeListener listener = iter.next();
    		listener.ifcModelObjectChange(this);
    	}
    }
    
	@Override
	public Object clone() {
		// Builds a new node from clones of every non-null attribute, including the list
		// attributes. The new node has no listeners, so its setters notify no one. The step line
		// number, the listeners and the stored attribute list are not copied.
		IfcReinforcingMeshType newNode = new IfcReinforcingMeshType();
		if (GlobalId != null) newNode.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (OwnerHistory != null) newNode.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name != null) newNode.setName((IfcLabel) Name.clone());
		if (Description != null) newNode.setDescription((IfcText) Description.clone());
		if (ApplicableOccurrence != null) newNode.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		if (HasPropertySets != null) newNode.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone());
		if (RepresentationMaps != null) newNode.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone());
		if (Tag != null) newNode.setTag((IfcLabel) Tag.clone());
		if (ElementType != null) newNode.setElementType((IfcLabel) ElementType.clone());
		if (PredefinedType != null) newNode.setPredefinedType((IfcReinforcingMeshTypeEnum) PredefinedType.clone());
		if (MeshLength != null) newNode.setMeshLength((IfcPositiveLengthMeasure) MeshLength.clone());
		if (MeshWidth != null) newNode.setMeshWidth((IfcPositiveLengthMeasure) MeshWidth.clone());
		if (LongitudinalBarNominalDiameter != null) newNode.setLongitudinalBarNominalDiameter((IfcPositiveLengthMeasure) LongitudinalBarNominalDiameter.clone());
		if (TransverseBarNominalDiameter != null) newNode.setTransverseBarNominalDiameter((IfcPositiveLengthMeasure) TransverseBarNominalDiameter.clone());
		if (LongitudinalBarCrossSectionArea != null) newNode.setLongitudinalBarCrossSectionArea((IfcAreaMeasure) LongitudinalBarCrossSectionArea.clone());
		if (TransverseBarCrossSectionArea != null) newNode.setTransverseBarCrossSectionArea((IfcAreaMeasure) TransverseBarCrossSectionArea.clone());
		if (LongitudinalBarSpacing != null) newNode.setLongitudinalBarSpacing((IfcPositiveLengthMeasure) LongitudinalBarSpacing.clone());
		if (TransverseBarSpacing != null) newNode.setTransverseBarSpacing((IfcPositiveLengthMeasure) TransverseBarSpacing.clone());
		if (BendingShapeCode != null) newNode.setBendingShapeCode((IfcLabel) BendingShapeCode.clone());
		// The bending parameter list is cloned, so adding to or removing from the copy's list does
		// not affect this object.
		if (BendingParameters != null) newNode.setBendingParameters((LIST<IfcBendingParameterSelect>) BendingParameters.clone());
		return newNode;
	}
	
	@Override
	public Object shallowCopy() {	
		// Copies every non-null attribute by reference. The step line number, the listeners and
		// the stored attribute list are not copied.
		IfcReinforcingMeshType newNode = new IfcReinforcingMeshType();
		if (GlobalId != null) newNode.setGlobalId(GlobalId);
		if (OwnerHistory != null) newNode.setOwnerHistory(OwnerHistory);
		if (Name != null) newNode.setName(Name);
		if (Description != null) newNode.setDescription(Description);
		if (ApplicableOccurrence != null) newNode.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets != null) newNode.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps != null) newNode.setRepresentationMaps(RepresentationMaps);
		if (Tag != null) newNode.setTag(Tag);
		if (ElementType != null) newNode.setElementType(ElementType);
		if (PredefinedType != null) newNode.setPredefinedType(PredefinedType);
		if (MeshLength != null) newNode.setMeshLength(MeshLength);
		if (MeshWidth != null) newNode.setMeshWidth(MeshWidth);
		if (LongitudinalBarNominalDiameter != null) newNode.setLongitudinalBarNominalDiameter(LongitudinalBarNominalDiameter);
		if (TransverseBarNominalDiameter != null) newNode.setTransverseBarNominalDiameter(TransverseBarNominalDiameter);
		if (LongitudinalBarCrossSectionArea != null) newNode.setLongitudinalBarCrossSectionArea(LongitudinalBarCrossSectionArea);
		if (TransverseBarCrossSectionArea != null) newNode.setTransverseBarCrossSectionArea(TransverseBarCrossSectionArea);
		if (LongitudinalBarSpacing != null) newNode.setLongitudinalBarSpacing(LongitudinalBarSpacing);
		if (TransverseBarSpacing != null) newNode.setTransverseBarSpacing(TransverseBarSpacing);
		if (BendingShapeCode != null) newNode.setBendingShapeCode(BendingShapeCode);
		// The copy shares this LIST instance. addBendingParameters or clearBendingParameters on
		// either object therefore changes both.
		if (BendingParameters != null) newNode.setBendingParameters(BendingParameters);
        return newNode;
	}
	
	@Override
	public String toString() {
		// Uses the runtime class name, so a subclass prints its own name here, while getClassName
		// returns this literal unless it is overridden.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	@Override
	public String getClassName() {
		// A fixed literal and not derived from getClass().
		return "IfcReinforcingMeshType";
	}
}
