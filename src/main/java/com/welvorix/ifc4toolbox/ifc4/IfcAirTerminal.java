/*
 * Models the air terminal entity as an object that can be read from or written to a STEP file,
 * holding eight inherited attributes plus PredefinedType. The attributes can be filled three ways:
 * by the full constructor, by setParameters, or by initialize from a parsed attribute list. Each
 * of these ends with linkInverses, which adds this object to the back-reference sets of its
 * placement and representation. getStepLine writes the attributes in the order of attributeTypes.
 * Change listeners are created lazily and are notified through fireChangeEvent, which
 * setPredefinedType calls. clone copies each attribute deeply, while shallowCopy shares the same
 * attribute objects.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 *
 * IfcAirTerminal
 *
 * ENTITY IfcAirTerminal SUBTYPE OF ( IfcFlowTerminal);
 * 	PredefinedType : OPTIONAL IfcAirTerminalTypeEnum;
 * END_ENTITY;
 *
 * PredefinedType -	predefined generic type for an air terminal.
 */

public class IfcAirTerminal extends IfcFlowTerminal
	implements ClassInterface {

	
	/**
	 * Nine entries: the eight inherited attributes GlobalId to Tag followed by PredefinedType. The
	 * order must match the indexes in initialize, getNonInverseAttributeClasses and the field order in
	 * getStepLine.
	 */
	private static final String[] attributeTypes = new String[] {
			"IfcGloballyUniqueId",
			"IfcOwnerHistory",
			"IfcLabel",
			"IfcText",
			"IfcLabel", 
			"IfcObjectPlacement",
			"IfcProductRepresentation",
			"IfcIdentifier",
			"IfcAirTerminalTypeEnum"
			};
		
	
	/**
	 * Holds the list passed to setStepParameter and hands the same list back from
	 * getStepParameter; no other method in this class reads it.
	 */
	private ArrayList<CloneableObject> values = null;
	/**
	 * Stays null until the first listener is added and goes back to null when the last one is
	 * removed, so null always means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Used both as the "#n" prefix of the written line and as the reference other lines use for
	 * this entity; it stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	/**
	 * Optional attribute: when it is null, getStepLine writes "$" in the last position.
	 */
	protected IfcAirTerminalTypeEnum PredefinedType;


	////////////////////////////////////////////////////////////////////////////////////////
	//Constructors
	////////////////////////////////////////////////////////////////////////////////////////

   //1. Constructor for a new entity
 	/**
	 * Constructor for a new IfcAirTerminal.
	 */
	public IfcAirTerminal() {
		super();
	}
	
	
	/**
	 * Constructor for a new IfcAirTerminal.
	 * @param GlobalId
	 * @param OwnerHistory
	 * @param Name
	 * @param Description
	 * @param ObjectType
	 * @param ObjectPlacement
	 * @param Representation
	 * @param Tag
	 * @param PredefinedType
	 */
	public IfcAirTerminal(
				IfcGloballyUniqueId GlobalId, 
				IfcOwnerHistory OwnerHistory, 
				IfcLabel Name, 
				IfcText Description, 
				IfcLabel ObjectType, 
				IfcObjectPlacement ObjectPlacement, 
				IfcProductRepresentation Representation, 
				IfcIdentifier Tag, 
				IfcAirTerminalTypeEnum PredefinedType){
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		// Must run after every field is assigned, because linkInverses reads ObjectPlacement and
		// Representation.
		this.linkInverses();
		}
	

	/**
	 * Overwrites all nine attributes at once, including with nulls, then links this object into
	 * the inverse sets of the new placement and representation.
	 */
	public void setParameters(
				IfcGloballyUniqueId GlobalId, 
				IfcOwnerHistory OwnerHistory, 
				IfcLabel Name, 
				IfcText Description, 
				IfcLabel ObjectType, 
				IfcObjectPlacement ObjectPlacement,
				IfcProductRepresentation Representation,	
				IfcIdentifier Tag, 
				IfcAirTerminalTypeEnum PredefinedType){
		this.GlobalId=GlobalId;
		this.OwnerHistory=OwnerHistory;	
		this.Name=Name;
		this.Description=Description;
		this.ObjectType=ObjectType;	
		this.ObjectPlacement=ObjectPlacement;
		this.Representation=Representation;		
		this.Tag=Tag;
		this.PredefinedType=PredefinedType;
		linkInverses();
		}
		

	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
		// The indexes 0 to 8 follow the order of attributeTypes. A list with fewer than nine
		// entries, or with a different type at some position, makes this method throw instead of
		// filling the fields.
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		this.Name = (IfcLabel)attributes.get(2);
		this.Description = (IfcText)attributes.get(3);
		this.ObjectType = (IfcLabel)attributes.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)attributes.get(5);
		this.Representation = (IfcProductRepresentation)attributes.get(6);
		this.Tag = (IfcIdentifier)attributes.get(7);
		this.PredefinedType = (IfcAirTerminalTypeEnum)attributes.get(8);
		// Inverses are linked only after all nine fields are set, just as the constructor does.
		this.linkInverses();
	}
	
	@Override
	final void destruct() {
		// The superclass teardown runs first, and then the listener set is dropped.
		super.destruct();
		this.listeners = null;
	}
	
	
	/**
	 * Establishes the 'Inverse-set' of the entity
	 */
	@SuppressWarnings("unchecked")
	private void linkInverses(){
		//ObjectPlacement
		if(this.ObjectPlacement!=null) { 
			// The placement's back-reference set is created on first use, so a placement with no
			// products keeps a null set.
			if(this.ObjectPlacement.PlacesObject_Inverse ==null) this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
			}
		//Representation
		if((this.Representation!=null)&&(this.Representation instanceof IfcProductDefinitionShape)) { 
			// The link is made only when the representation is an IfcProductDefinitionShape; any
			// other representation gets no back-reference to this product.
			if(((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse ==null) ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
			}
	}
	
	
	@Override
	final String[] getNonInverseAttributeTypes(){
		//return the attributeTypes array of this class
		return attributeTypes;
	}
	
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Uses the same order as attributeTypes. Only GlobalId is marked mandatory, which matches
		// the single check in checkDemandedAttributes.
		return new Class<?>[] { 
				IfcGloballyUniqueId.class, 						//MandatoryObject
				IfcOwnerHistory.class, 				//OptionalObject
				IfcLabel.class, 				//OptionalObject				
				IfcText.class, 				//OptionalObject
				IfcLabel.class, 				//OptionalObject
				IfcObjectPlacement.class, 				//OptionalObject
				IfcProductRepresentation.class, 				//OptionalObject
				IfcIdentifier.class, 				//OptionalObject
				IfcAirTerminalTypeEnum.class 				//EnumObject
			};
	}


	/**
	 * Returns the attribute names which are defined in the 'getNonInverseAttributeTypes' method and redefined in the model or derived.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// Returns a new empty set on each call, so every contains test in getStepLine is false and
		// no "*" is written for this class.
		return new HashSet<String>();
	}
	
	
	/**
	 * Returns the stepline
	 */
	@Override
	public String getStepLine() {
		// Example: with stepLineNumber 12, GlobalId set and the other eight attributes null, the
		// result is "#12= IFCAIRTERMINAL(" followed by the GlobalId parameter and then
		// ",$,$,$,$,$,$,$,$);".
		String stepLine = "#" + this.stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCAIRTERMINAL(");
		// Each block writes "*" for a redefined or derived attribute, "$" for null, or otherwise
		// the attribute's own getStepParameter text. The flag passed in says whether the
		// attribute's declared class is an interface.
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine = stepLine.concat("*,");
		else 
			if(this.GlobalId!=null)
				stepLine = stepLine.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
			else 
				stepLine = stepLine.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine = stepLine.concat("*,");
		else 
			if(this.OwnerHistory!=null)
				stepLine = stepLine.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
			else 
				stepLine = stepLine.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine = stepLine.concat("*,");
		else 
			if(this.Name!=null)
				stepLine = stepLine.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else 
				stepLine = stepLine.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine = stepLine.concat("*,");
		else 
			if(this.Description!=null)
				stepLine = stepLine.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
			else 
				stepLine = stepLine.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			stepLine = stepLine.concat("*,");
		else 
			if(this.ObjectType!=null)
				stepLine = stepLine.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else 
				stepLine = stepLine.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			stepLine = stepLine.concat("*,");
		else 
			if(this.ObjectPlacement!=null)
				stepLine = stepLine.concat(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
			else 
				stepLine = stepLine.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Representation"))
			stepLine = stepLine.concat("*,");
		else 
			if(this.Representation!=null)
				stepLine = stepLine.concat(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
			else 
				stepLine = stepLine.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine = stepLine.concat("*,");
		else 
			if(this.Tag!=null)
				stepLine = stepLine.concat(((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			else 
				stepLine = stepLine.concat("$,");
		//EnumObject: PredefinedType
		if(this.getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			stepLine = stepLine.concat("*);");
		else 
			if(this.PredefinedType!=null)
				stepLine = stepLine.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcAirTerminalTypeEnum.class.isInterface()) + ");");
			else 
				stepLine = stepLine.concat("$);");
		// The line always holds nine comma-separated fields and ends with ");".
		return stepLine;
	}
	
	
	@Override
	public String getStepParameter(boolean isReference) {
		// Another line refers to this entity only by "#n", so the isReference flag does not change
		// the result.
		return ("#" + this.stepLineNumber);
	}
	
	
	@Override
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}
	
	
	@Override
	final void setStepLineNumber(int StpLineNumber) {
		this.stepLineNumber = StpLineNumber;
	}
	
	
	public void setPredefinedType(IfcAirTerminalTypeEnum PredefinedType){ 
		this.PredefinedType = PredefinedType;
		// The field is assigned before the event fires, so listeners read the new value.
		this.fireChangeEvent();
		}
			

	public IfcAirTerminalTypeEnum getPredefinedType(){
		return this.PredefinedType;
		}
	
	
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		// Only GlobalId is reported as demanded; the other eight attributes may be null and still
		// pass.
		checkReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		return checkReport;
	}
	
	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> values){
		this.values = values;
	}


	@Override
	final ArrayList<CloneableObject> getStepParameter(){
		return this.values;
	}

	
	/**
	 * Add a listener which will be informed about changes on this object.
	 * 
	 * @param listener
	 * The listener to add.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// An initial capacity of 1 with a load factor of 1 keeps the set small when only one
		// listener is present.
		if(this.listeners==null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(listener);
	}

	
	/**
	 * Remove a listener associated with this object.
	 *
	 * @param listener
	 * 		The listener to remove.
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(this.listeners==null) return;
		this.listeners.remove(listener);
		// Dropping the empty set restores the null state that fireChangeEvent checks first.
		if(this.listeners.size()==0) this.listeners = null;
	}
	

	@Override
	/**
	 * Removes all listeners associated with this object.
	 */
	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}	
	
	
	/**
	 * Send the ObjectChangeEvent to all listeners.
	 */
	@Override
	protected void fireChangeEvent() {
		if(this.listeners==null)return;
		// Listeners are called in HashSet order, which is unspecified, and each receives this
		// object as the changed instance.
		for(ObjectChangeListener listener:this.listeners){
			listener.ifcModelObjectChange(this);
		}
	}
	
	
	@Override
	/**
	 * Returns a clone of the instance
	 */
	public Object clone(){
		// The copy starts from the no-argument constructor, so its stepLineNumber is 0 and it has
		// no listeners. Only non-null attributes are cloned and set on it.
		IfcAirTerminal iC = new IfcAirTerminal();
		if(this.GlobalId != null) iC.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		if(this.OwnerHistory != null) iC.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		if(this.Name != null) iC.setName((IfcLabel) this.Name.clone());
		if(this.Description != null) iC.setDescription((IfcText) this.Description.clone());
		if(this.ObjectType != null) iC.setObjectType((IfcLabel) this.ObjectType.clone());
		if(this.ObjectPlacement != null) iC.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement.clone());
		if(this.Representation != null) iC.setRepresentation((IfcProductRepresentation) this.Representation.clone());
		if(this.Tag != null) iC.setTag((IfcIdentifier) this.Tag.clone());
		if(this.PredefinedType != null) iC.setPredefinedType((IfcAirTerminalTypeEnum) this.PredefinedType.clone());
		return iC;   
	}
	
	
	@Override
	/**
	 * Returns a shallow copy with attributes as references to the objects of the source object.
	 */
	public Object shallowCopy(){
		// The copy refers to the same attribute objects as the source, so changing one of them
		// affects both. stepLineNumber and listeners are not copied.
		IfcAirTerminal copy = new IfcAirTerminal();
		if(this.GlobalId != null) copy.setGlobalId(this.GlobalId);
		if(this.OwnerHistory != null) copy.setOwnerHistory(this.OwnerHistory);
		if(this.Name != null) copy.setName(this.Name);
		if(this.Description != null) copy.setDescription(this.Description);
		if(this.ObjectType != null) copy.setObjectType(this.ObjectType);
		if(this.ObjectPlacement != null) copy.setObjectPlacement(this.ObjectPlacement);
		if(this.Representation != null) copy.setRepresentation(this.Representation);
		if(this.Tag != null) copy.setTag(this.Tag);
		if(this.PredefinedType != null) copy.setPredefinedType(this.PredefinedType);
		return copy;
	}
	
	
	/**
	 * Returns a identifier as string (used for views in tree)
	 */
	@Override
	public String toString(){
		// Example: "#12 IfcAirTerminal". Because it uses the runtime class name, a subclass
		// instance shows its own name here.
		return("#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName());
	}
	
	
	@Override
	public String getClassName() {
		// Returns a fixed literal, so even an instance of a subclass reports this name, unlike
		// toString.
		return "IfcAirTerminal";
	}
	
	
} //end class
