/*
 * Models one burner product as a STEP entity with nine attributes: eight inherited, plus
 * PredefinedType declared here. The full constructor, setParameters and initialize each set all of
 * them and then call linkInverses, which registers this burner in the inverse sets of its
 * placement and shape. getStepLine writes the attributes in attributeTypeNames order as one line
 * numbered by stepLineNumber. getStepParameter gives the '#n' reference that other lines use to
 * point here. Changing PredefinedType through its setter notifies a listener set that is created
 * only when first needed.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcBurner extends IfcEnergyConversionDevice 
            implements ClassInterface 
{
	protected IfcBurnerTypeEnum PredefinedType; 

	/**
	 * The order here is the attribute order used everywhere else: constructor parameters, initialize
	 * indices, getNonInverseAttributeClasses and the fields written by getStepLine. Reorder one and you must
	 * reorder all of them.
	 */
	private static final String[] attributeTypeNames = {
		"IfcGloballyUniqueId", "IfcOwnerHistory", 
		"IfcLabel", "IfcText",
		"IfcLabel", "IfcObjectPlacement", 
		"IfcProductRepresentation", "IfcIdentifier", 
		"IfcBurnerTypeEnum"
	};

	/**
	 * Holds the list last passed to setStepParameter and returns that same reference from
	 * getStepParameter(); no other method in this class reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null until the first listener is added, and set back to null when the last one is removed,
	 * so null simply means nobody is listening.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Stays 0 until setStepLineNumber assigns it; getStepLine, getStepParameter and toString all
	 * print it, so an unnumbered burner is written and referenced as #0.
	 */
	protected int stepLineNumber;

	/**
	 * Leaves every attribute null and links no inverses. clone, shallowCopy and initialize build on
	 * this constructor.
	 */
	public IfcBurner() {};

	/**
	 * Unlike the no-argument constructor, this one links inverses straight away, so the given
	 * placement and shape record the new burner during construction.
	 */
	public IfcBurner(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory,
			IfcLabel Name, IfcText Description, IfcLabel ObjectType,
			IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation,
			IfcIdentifier Tag, IfcBurnerTypeEnum PredefinedType) 
	{
		this.GlobalId = GlobalId; this.OwnerHistory = OwnerHistory; 
		this.Name = Name; this.Description = Description; 
		this.ObjectType = ObjectType; this.ObjectPlacement = ObjectPlacement; 
		this.Representation = Representation; this.Tag = Tag; 
		this.PredefinedType = PredefinedType;

		linkInverses();
	}

	/**
	 * Overwrites all nine attributes at once and reruns linkInverses, but fires no change event,
	 * unlike setPredefinedType.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory,
			IfcLabel Name, IfcText Description, IfcLabel ObjectType,
			IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation,
			IfcIdentifier Tag, IfcBurnerTypeEnum PredefinedType) 
	{
		this.GlobalId = GlobalId; this.OwnerHistory = OwnerHistory; 
		this.Name = Name; this.Description = Description; 
		this.ObjectType = ObjectType; this.ObjectPlacement = ObjectPlacement; 
		this.Representation = Representation; this.Tag = Tag; 
		this.PredefinedType = PredefinedType;

		linkInverses();
	}

	/**
	 * Fills the attributes by position, with index i matching position i of attributeTypeNames. A
	 * list shorter than nine throws IndexOutOfBoundsException and a wrong type throws
	 * ClassCastException, both before linkInverses runs, so the fields read before the failure
	 * stay assigned.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> parameterList) {
		this.GlobalId = (IfcGloballyUniqueId)parameterList.get(0); 
		this.OwnerHistory = (IfcOwnerHistory)parameterList.get(1); 
		this.Name = (IfcLabel)parameterList.get(2); 
		this.Description = (IfcText)parameterList.get(3); 
		this.ObjectType = (IfcLabel)parameterList.get(4); 
		this.ObjectPlacement = (IfcObjectPlacement)parameterList.get(5); 
		this.Representation =  
			(IfcProductRepresentation)parameterList.get(6); 
		this.Tag = (IfcIdentifier)parameterList.get(7); 
		this.PredefinedType = (IfcBurnerTypeEnum)parameterList.get(8);

		linkInverses();
	}

	@Override
	final void destruct(){
		super.destruct();
		listeners = null;
	}

	/**
	 * Adds this burner to the inverse set of its placement and of its shape, creating each set on
	 * first use. A null attribute is skipped, so the method works with any subset of attributes
	 * set.
	 */
	private void linkInverses(){
		if (ObjectPlacement != null){
			if (ObjectPlacement.PlacesObject_Inverse == null)
				ObjectPlacement.PlacesObject_Inverse = new 
						SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		
		}

		if (Representation != null){
			// Only a representation that is an IfcProductDefinitionShape has a ShapeOfProduct
			// inverse; any other IfcProductRepresentation is left unlinked.
			if (Representation instanceof IfcProductDefinitionShape){
				if (((IfcProductDefinitionShape)Representation).
						ShapeOfProduct_Inverse == null)
					((IfcProductDefinitionShape)Representation).
					ShapeOfProduct_Inverse = new 
					SET<IfcProduct>();
				((IfcProductDefinitionShape)Representation).
				ShapeOfProduct_Inverse.add(this);
			}
		}

	}

	final String[] getNonInverseAttributeTypes(){
		return attributeTypeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses(){
		return new Class<?>[] {IfcGloballyUniqueId.class,
				IfcOwnerHistory.class, IfcLabel.class,
				IfcText.class, IfcLabel.class, IfcObjectPlacement.class,
				IfcProductRepresentation.class, IfcIdentifier.class,
				IfcBurnerTypeEnum.class};
	}

	/**
	 * Returns a new, empty set on each call, so in this class getStepLine never writes '*'. A
	 * subclass can override it to mark attributes as redefined.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();
		
		return redefinedDerivedAttributeTypes;
	}

	@Override
	public String getStepLine() {
		// Each attribute is written as '*' when redefined, as its own step parameter when set, or
		// as '$' when null. With stepLineNumber 12 and nothing set, the result is '#12=
		// IFCBURNER($,$,$,$,$,$,$,$,$);'.
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCBURNER(");

		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) 
   			stepLine = stepLine.concat("*,");
		else if (GlobalId != null) 
   			stepLine = stepLine.concat(((RootInterface)GlobalId).
				getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) 
   			stepLine = stepLine.concat("*,");
		else if (OwnerHistory != null) 
   			stepLine = stepLine.concat(((RootInterface)OwnerHistory).
				getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Name")) 
   			stepLine = stepLine.concat("*,");
		else if (Name != null) 
   			stepLine = stepLine.concat(((RootInterface)Name).
				getStepParameter(IfcLabel.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Description")) 
   			stepLine = stepLine.concat("*,");
		else if (Description != null) 
   			stepLine = stepLine.concat(((RootInterface)Description).
				getStepParameter(IfcText.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) 
   			stepLine = stepLine.concat("*,");
		else if (ObjectType != null) 
   			stepLine = stepLine.concat(((RootInterface)ObjectType).
				getStepParameter(IfcLabel.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) 
   			stepLine = stepLine.concat("*,");
		else if (ObjectPlacement != null) 
   			stepLine = stepLine.concat(((RootInterface)ObjectPlacement).
				getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Representation")) 
   			stepLine = stepLine.concat("*,");
		else if (Representation != null) 
   			stepLine = stepLine.concat(((RootInterface)Representation).
				getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Tag")) 
   			stepLine = stepLine.concat("*,");
		else if (Tag != null) 
   			stepLine = stepLine.concat(((RootInterface)Tag).
				getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else 
   			stepLine = stepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) 
   			stepLine = stepLine.concat("*);");
		else if (PredefinedType != null) 
   			stepLine = stepLine.concat(((RootInterface)PredefinedType).
				getStepParameter(IfcBurnerTypeEnum.class.isInterface()) + ");");
		else 
   			stepLine = stepLine.concat("$);");
		return stepLine;
	}

	@Override
	public String getStepParameter(boolean generalized) {
		// The generalized flag is ignored: a line that refers to this burner gets only '#' plus
		// its number, for example '#12'.
		String stepLine = "#" + stepLineNumber;
		return stepLine;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Stores the value before notifying, so each listener sees the new value; null is stored too
	 * and is later written as '$'.
	 */
	public void setPredefinedType(IfcBurnerTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}

   public IfcBurnerTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	 * Only GlobalId is reported as demanded; every other attribute, PredefinedType included, may
	 * be null without failing this check.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = 
			new AttributeCheckReport();
		checkReport.addDemandedAttribute("GlobalId", GlobalId != null);
		return checkReport;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}

	@Override
	public String getClassName() {
		return "IfcBurner";
	}

	/**
	 * The set starts with capacity 1 and load factor 1, sized for a single listener; adding the
	 * same listener twice keeps one entry.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null) return;
		listeners.remove(listener);
		if (listeners.size() == 0) listeners = null;
	}

	public void removeAllObjectChangeListeners(){
		listeners = null;
	}

	/**
	 * Iterates the live set, so a listener must not add or remove listeners inside
	 * ifcModelObjectChange, or the HashSet iterator throws ConcurrentModificationException.
	 */
	protected void fireChangeEvent(){
		if (listeners == null) return;
		for (ObjectChangeListener listener: listeners)
			listener.ifcModelObjectChange(this);
	}

	/**
	 * Starts from the no-argument constructor and passes each non-null attribute's own clone
	 * through the setters; null attributes stay null. Listeners and the stored step parameter list
	 * are not copied.
	 */
	@Override
	public Object clone(){
		IfcBurner clone = new IfcBurner();

		if (GlobalId != null) 
			clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());

		if (OwnerHistory != null) 
			clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());

		if (Name != null) 
			clone.setName((IfcLabel)Name.clone());

		if (Description != null) 
			clone.setDescription((IfcText)Description.clone());

		if (ObjectType != null) 
			clone.setObjectType((IfcLabel)ObjectType.clone());

		if (ObjectPlacement != null) 
			clone.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());

		if (Representation != null) 
			clone.setRepresentation((IfcProductRepresentation)Representation.clone());

		if (Tag != null) 
			clone.setTag((IfcIdentifier)Tag.clone());

		if (PredefinedType != null) 
			clone.setPredefinedType((IfcBurnerTypeEnum)PredefinedType.clone());
		return clone;
	}

	/**
	 * Works like clone, but the copy shares the very same attribute objects, so a change made in
	 * place to one of them is seen by both burners.
	 */
	@Override
	public Object shallowCopy(){
		IfcBurner clone = new IfcBurner();

		if (GlobalId != null) 
			clone.setGlobalId(GlobalId);

		if (OwnerHistory != null) 
			clone.setOwnerHistory(OwnerHistory);

		if (Name != null) 
			clone.setName(Name);

		if (Description != null) 
			clone.setDescription(Description);

		if (ObjectType != null) 
			clone.setObjectType(ObjectType);

		if (ObjectPlacement != null) 
			clone.setObjectPlacement(ObjectPlacement);

		if (Representation != null) 
			clone.setRepresentation(Representation);

		if (Tag != null) 
			clone.setTag(Tag);

		if (PredefinedType != null) 
			clone.setPredefinedType(PredefinedType);
		return clone;
	}

	/**
	 * Uses the runtime class name, so a subclass prints its own name; here it prints '#12
	 * IfcBurner', while getClassName and getStepLine keep fixed names.
	 */
	public String toString(){
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("#").append(getStepLineNumber()).append(" ").
		append(this.getClass().getSimpleName());
		return stringBuilder.toString();
	}

}
