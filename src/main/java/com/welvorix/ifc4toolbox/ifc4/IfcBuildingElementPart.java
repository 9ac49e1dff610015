/*
 * Models one IFC building element part with nine STEP attributes: eight inherited fields plus
 * PredefinedType. The object is filled by the full constructor, by setParameters, or by initialize
 * from a positional list, and each of these ends in addInverses so that the referenced placement
 * and shape record this product. getStepLine writes the attributes in the same order that
 * ATTRIBUTE_NAMES and getNonInverseAttributeClasses describe. The listener set, clone and
 * shallowCopy work independently of that path.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcBuildingElementPart extends IfcElementComponent implements ClassInterface {

	/**
	 * Holds type names, not attribute names, in STEP parameter order; index i matches getNonInverseAttributeClasses()[i] and
	 * position i read by initialize(ArrayList). "IfcLabel" appears twice, for Name and ObjectType.
	 */
	private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcBuildingElementPartTypeEnum" };

	/**
	 * Raw parameter list stored by setStepParameter(ArrayList) and handed back by
	 * getStepParameter(); no other method here reads it.
	 */
	private ArrayList<CloneableObject> values = null;

	/**
	 * Created lazily by addObjectChangeListener; null means no listeners, and fireChangeEvent
	 * returns early on null.
	 */
	private HashSet<ObjectChangeListener> listeners = null;


	/**
	 * Instance number that getStepLine, getStepParameter(boolean) and toString print as "#n"; it
	 * stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;

	public IfcBuildingElementPart(){
	}

	/**
	 * Assigns every attribute first, because addInverses reads ObjectPlacement and Representation.
	 */
	public IfcBuildingElementPart(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcLabel pObjectType, IfcObjectPlacement pObjectPlacement, IfcProductRepresentation pRepresentation, IfcIdentifier pTag, IfcBuildingElementPartTypeEnum pPredefinedType){

		GlobalId = pGlobalId;
		OwnerHistory = pOwnerHistory;
		Name = pName;
		Description = pDescription;
		ObjectType = pObjectType;
		ObjectPlacement = pObjectPlacement;
		Representation = pRepresentation;
		Tag = pTag;
		PredefinedType = pPredefinedType;
		addInverses();
	}

	/**
	 * Unlike setPredefinedType, this does not call fireChangeEvent, so listeners are not told
	 * about the new values.
	 */
	public void setParameters(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcLabel pObjectType, IfcObjectPlacement pObjectPlacement, IfcProductRepresentation pRepresentation, IfcIdentifier pTag, IfcBuildingElementPartTypeEnum pPredefinedType){

		GlobalId = pGlobalId;
		OwnerHistory = pOwnerHistory;
		Name = pName;
		Description = pDescription;
		ObjectType = pObjectType;
		ObjectPlacement = pObjectPlacement;
		Representation = pRepresentation;
		Tag = pTag;
		PredefinedType = pPredefinedType;
		addInverses();
	}

	/**
	 * The list needs at least nine entries in ATTRIBUTE_NAMES order. A shorter list throws
	 * IndexOutOfBoundsException, and a wrongly typed entry throws ClassCastException. Null entries
	 * pass the casts and leave the attribute unset.
	 */
	final void initialize(ArrayList<CloneableObject> pAttributes){

		GlobalId = (IfcGloballyUniqueId) pAttributes.get(0);
		OwnerHistory = (IfcOwnerHistory) pAttributes.get(1);
		Name = (IfcLabel) pAttributes.get(2);
		Description = (IfcText) pAttributes.get(3);
		ObjectType = (IfcLabel) pAttributes.get(4);
		ObjectPlacement = (IfcObjectPlacement) pAttributes.get(5);
		Representation = (IfcProductRepresentation) pAttributes.get(6);
		Tag = (IfcIdentifier) pAttributes.get(7);
		PredefinedType = (IfcBuildingElementPartTypeEnum) pAttributes.get(8);
		addInverses();
	}

	/**
	 * Runs the inherited cleanup first and then drops all listeners.
	 */
	final void destruct(){
		super.destruct();
		listeners = null;
	}

	/**
	 * Creates each inverse SET only when it is first needed, then adds this product to it.
	 */
	private void addInverses(){


		if(ObjectPlacement != null){
			if(ObjectPlacement.PlacesObject_Inverse == null)
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}

		// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse, so other
		// representation kinds get no back-reference.
		if(Representation != null && Representation instanceof IfcProductDefinitionShape){
			if(((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null)
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}

	}

	final String[] getNonInverseAttributeTypes(){
		return ATTRIBUTE_NAMES;
	}

	/**
	 * Builds a new array on every call; index i matches ATTRIBUTE_NAMES[i].
	 */
	final Class<?>[] getNonInverseAttributeClasses(){
		return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcBuildingElementPartTypeEnum.class };
	}

	/**
	 * Returns a new empty set, so the "*" branches in getStepLine are not taken for this class.
	 * They apply only if a subclass overrides this method.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> redeclaredDerivedAttributeTypes;
		redeclaredDerivedAttributeTypes = new HashSet<String>();
		return redeclaredDerivedAttributeTypes;
	}

	/**
	 * Writes each attribute as "*" if it is redefined-derived, as its own step parameter if it is
	 * set, or as "$" otherwise. For example, stepLineNumber 12 with every attribute null gives
	 * "#12= IFCBUILDINGELEMENTPART($,$,$,$,$,$,$,$,$);".
	 */
	public String getStepLine(){
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCBUILDINGELEMENTPART(");
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			stepLine = stepLine.concat("*,");
		}	else if (GlobalId != null){
			// The flag passed is true only when the declared attribute class is a Java interface.
			stepLine = stepLine.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		}	else{
			stepLine = stepLine.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			stepLine = stepLine.concat("*,");
		}	else if (OwnerHistory != null){
			stepLine = stepLine.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		}	else{
			stepLine = stepLine.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("Name")){
			stepLine = stepLine.concat("*,");
		}	else if (Name != null){
			stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		}	else{
			stepLine = stepLine.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("Description")){
			stepLine = stepLine.concat("*,");
		}	else if (Description != null){
			stepLine = stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		}	else{
			stepLine = stepLine.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")){
			stepLine = stepLine.concat("*,");
		}	else if (ObjectType != null){
			stepLine = stepLine.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		}	else{
			stepLine = stepLine.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")){
			stepLine = stepLine.concat("*,");
		}	else if (ObjectPlacement != null){
			stepLine = stepLine.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		}	else{
			stepLine = stepLine.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("Representation")){
			stepLine = stepLine.concat("*,");
		}	else if (Representation != null){
			stepLine = stepLine.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		}	else{
			stepLine = stepLine.concat("$,");
		}

		if(getRedefinedDerivedAttributeTypes().contains("Tag")){
			stepLine = stepLine.concat("*,");
		}	else if (Tag != null){
			stepLine = stepLine.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		}	else{
			stepLine = stepLine.concat("$,");
		}

		// The last attribute closes the line with ");" instead of ",".
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
			stepLine = stepLine.concat("*);");
		}	else if (PredefinedType != null){
			stepLine = stepLine.concat(((RootInterface) PredefinedType).getStepParameter(IfcBuildingElementPartTypeEnum.class.isInterface()) + ");");
		}	else{
			stepLine = stepLine.concat("$);");
		}

		return stepLine;
	}

	/**
	 * Other entities refer to this one only by its instance number, so typedParameter is ignored.
	 */
	public String getStepParameter(boolean typedParameter){
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber(){
		return stepLineNumber;
	}

	final void setStepLineNumber(int pStepLineNumber){
		stepLineNumber = pStepLineNumber;
	}

	//IfcBuildingElementPart ATTRIBUTES
	protected IfcBuildingElementPartTypeEnum PredefinedType;

	/**
	 * Only this setter in the class notifies listeners after the assignment.
	 */
	public void setPredefinedType(IfcBuildingElementPartTypeEnum pPredefinedType){
		PredefinedType = pPredefinedType;
		fireChangeEvent();
	}

	public IfcBuildingElementPartTypeEnum getPredefinedType(){
		return PredefinedType;
	}

	/**
	 * Reports GlobalId as the only demanded attribute checked here, marked satisfied when it is
	 * non-null.
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport inPlaceReport = new AttributeCheckReport();

		inPlaceReport.addDemandedAttribute("GlobalId", (GlobalId != null));

		return inPlaceReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> pValues){
		values = pValues;
	}

	final ArrayList<CloneableObject> getStepParameter(){
		return values;
	}

	/**
	 * The initial capacity of 1 keeps the common single-listener case small. A listener added
	 * twice is stored once.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(listener);
	}

	/**
	 * Sets the field back to null once the last listener is removed, which restores the "no
	 * listeners" state that fireChangeEvent tests.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if(listeners == null)
			return;
		listeners.remove(listener);
		if(listeners.size() == 0)
			listeners = null;
	}

	public void removeAllObjectChangeListeners(){
		listeners = null;
	}

	/**
	 * Listeners are called while the HashSet is being iterated. A callback that adds or removes
	 * listeners on this object would therefore change the set mid-loop.
	 */
	protected void fireChangeEvent(){
		if(listeners == null)
			return;
		Iterator<ObjectChangeListener> it = listeners.iterator();
		while(it.hasNext()){
			ObjectChangeListener listener = it.next();
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Gives the new object clones of each non-null attribute. Listeners, stored values and
	 * stepLineNumber are not carried over, so the copy starts at number 0.
	 */
	public Object clone(){
		IfcBuildingElementPart newObject = new IfcBuildingElementPart();

		if(GlobalId != null)
			newObject.setGlobalId((IfcGloballyUniqueId) (GlobalId.clone()));

		if(OwnerHistory != null)
			newObject.setOwnerHistory((IfcOwnerHistory) (OwnerHistory.clone()));

		if(Name != null)
			newObject.setName((IfcLabel) (Name.clone()));

		if(Description != null)
			newObject.setDescription((IfcText) (Description.clone()));

		if(ObjectType != null)
			newObject.setObjectType((IfcLabel) (ObjectType.clone()));

		if(ObjectPlacement != null)
			newObject.setObjectPlacement((IfcObjectPlacement) (ObjectPlacement.clone()));

		if(Representation != null)
			newObject.setRepresentation((IfcProductRepresentation) (Representation.clone()));

		if(Tag != null)
			newObject.setTag((IfcIdentifier) (Tag.clone()));

		if(PredefinedType != null)
			newObject.setPredefinedType((IfcBuildingElementPartTypeEnum) (PredefinedType.clone()));

		return newObject;
	}

	/**
	 * The copy shares the same attribute objects as this one; nothing is cloned, and listeners and
	 * stepLineNumber are again not copied.
	 */
	public Object shallowCopy(){
		IfcBuildingElementPart newObject = new IfcBuildingElementPart();

		if(GlobalId != null)
			newObject.setGlobalId(GlobalId);

		if(OwnerHistory != null)
			newObject.setOwnerHistory(OwnerHistory);

		if(Name != null)
			newObject.setName(Name);

		if(Description != null)
			newObject.setDescription(Description);

		if(ObjectType != null)
			newObject.setObjectType(ObjectType);

		if(ObjectPlacement != null)
			newObject.setObjectPlacement(ObjectPlacement);

		if(Representation != null)
			newObject.setRepresentation(Representation);

		if(Tag != null)
			newObject.setTag(Tag);

		if(PredefinedType != null)
			newObject.setPredefinedType(PredefinedType);

		return newObject;
	}

	/**
	 * Uses the runtime class name, so a subclass instance numbered 12 prints "#12" followed by its
	 * own simple name.
	 */
	public String toString(){
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	/**
	 * Returns this fixed literal even for subclasses, unlike toString.
	 */
	public String getClassName(){
		return "IfcBuildingElementPart";
	}

}
