package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Abstract IFC4 entity IfcSpatialStructureElement (STEP entity <code>IFCSPATIALSTRUCTUREELEMENT</code>), a subtype of
 * IfcSpatialElement that adds the attribute CompositionType.
 * <br>Attributes, inherited ones included:
 * <ul>
 * <li>GlobalId : IfcGloballyUniqueId</li>
 * <li>OwnerHistory : IfcOwnerHistory</li>
 * <li>Name : IfcLabel</li>
 * <li>Description : IfcText</li>
 * <li>ObjectType : IfcLabel</li>
 * <li>ObjectPlacement : IfcObjectPlacement</li>
 * <li>Representation : IfcProductRepresentation</li>
 * <li>LongName : IfcLabel</li>
 * <li>CompositionType : IfcElementCompositionEnum</li>
 * </ul>
 */

public abstract class IfcSpatialStructureElement extends IfcSpatialElement implements ClassInterface {

	/**
	 * These are type names, not attribute names, in the same order as initialize indices,
	 * getNonInverseAttributeClasses and the parameters written by getStepLine. All four must stay aligned
	 * when an attribute is added or moved.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[] {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcLabel","IfcElementCompositionEnum"};
	private ArrayList<CloneableObject> 		attributeList				= null;
	private HashSet<ObjectChangeListener> 	changeListeners				= null;
	protected int 							stepLineNumber;
	protected IfcElementCompositionEnum 	CompositionType;
	
	/**
	 * Constructs an <code>IfcSpatialStructureElement</code> object. Fields inherited from supertypes are left null.
	 * All explicit attributes are left {@code null} as well.
	 */
	public IfcSpatialStructureElement() {
		super();
	}

	/**
	 * Constructs an <code>IfcSpatialStructureElement</code> object and sets the given parameters to the respective fields,
	 * inherited ones included.
	 * If not null, the inverse references to the following objects will automatically be added:
	 * <ul>
	 * <li>   ObjectPlacement</li>
	 * <li>   Representation</li>
	 * </ul>
	 * @param GlobalId the globally unique identifier
	 * @param OwnerHistory the owner history
	 * @param Name the name
	 * @param Description the description
	 * @param ObjectType the object type
	 * @param ObjectPlacement the object placement
	 * @param Representation the product representation
	 * @param LongName the long name
	 * @param CompositionType the composition type
	 */
	public IfcSpatialStructureElement(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcLabel LongName, IfcElementCompositionEnum CompositionType) {
		super();
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.LongName = LongName;
		this.CompositionType = CompositionType;
		addInverseReferences();
	}

	/**
	 * Sets the given parameters to this object's fields, inherited ones included, and adds the inverse references.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcLabel LongName, IfcElementCompositionEnum CompositionType) {
		// Unlike setCompositionType, this assigns fields without calling fireChangeEvent, so
		// listeners are not told.
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.LongName = LongName;
		this.CompositionType = CompositionType;
		addInverseReferences();
	}

	/**
	 * Fills this object's fields with the values from a given field list.
	 */
	void initialize(ArrayList<CloneableObject> attributeList){
		// The list must hold at least nine entries in schema order. A shorter list throws
		// IndexOutOfBoundsException, a mistyped entry throws ClassCastException, and null entries
		// are accepted as unset attributes.
		GlobalId 				= (IfcGloballyUniqueId)attributeList.get(0);
		OwnerHistory 			= (IfcOwnerHistory)attributeList.get(1);
		Name 					= (IfcLabel)attributeList.get(2);
		Description 			= (IfcText)attributeList.get(3);
		ObjectType 				= (IfcLabel)attributeList.get(4);
		ObjectPlacement 		= (IfcObjectPlacement)attributeList.get(5);
		Representation 			= (IfcProductRepresentation)attributeList.get(6);
		LongName 				= (IfcLabel)attributeList.get(7);
		CompositionType 		= (IfcElementCompositionEnum)attributeList.get(8);
		// This runs only after all nine fields are assigned, so the back references see the final
		// placement and representation. Each call adds this object again to those inverse sets.
		addInverseReferences();
	}
	
	/**
	 * Resets the supertype state and drops all change listeners.
	 */
	void destruct(){
		super.destruct();
		// Only listeners are cleared. The attribute list, the step line number and the fields keep
		// their values.
		changeListeners  = null;
	}

	/**
	 * Adds the inverse references of this object to the objects referenced in the attributes.
	 */
	private void addInverseReferences(){
		// Inverse sets are created lazily, so a placement that no object uses keeps a null set.
		if (ObjectPlacement != null){
			if (ObjectPlacement.PlacesObject_Inverse == null){
				ObjectPlacement.PlacesObject_Inverse = new SET<>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape gets a back reference. Other IfcProductRepresentation
		// values are stored without one.
		if (Representation !=null && Representation instanceof IfcProductDefinitionShape){
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null){
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}
	
	/**
	 * Returns the type names of this object's attributes.
	 * The list contains the explicit attributes as well as the inherited attributes.
	 */
	String[] getNonInverseAttributeTypes(){
		return ATTRIBUTE_NAMES;
	}
	
	/**
	 * Returns a list of this objects attribute classes.
	 * This list contains the attribute classes of explicit attributes as well as of the inherited attributes.
	 */
	Class<?>[] getNonInverseAttributeClasses(){
		return (new Class<?>[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcLabel.class,IfcElementCompositionEnum.class});
	}
	
	/**
	 * Returns a <code>HashSet<String></code> of the names of the redefined derived attributes.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// An empty set means every attribute is written with its value or "$". A name returned
		// here is written as "*" instead.
		return new HashSet<String>();
	}

	/**
	 * Returns the STEP line of this object as a String.
	 */
	public String getStepLine(){
		// With stepLineNumber 12 and every attribute null, the result is "#12=
		// IFCSPATIALSTRUCTUREELEMENT($,$,$,$,$,$,$,$,$);".
		String stepLine		= "#"+stepLineNumber+"= ";
		stepLine			= stepLine.concat("IFCSPATIALSTRUCTUREELEMENT(");
		// GlobalId attribute with type IfcGloballyUniqueId
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (GlobalId != null)
				stepLine		= stepLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// OwnerHistory attribute with type IfcOwnerHistory
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (OwnerHistory != null)
				stepLine		= stepLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// Name attribute with type IfcLabel
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (Name != null)
				stepLine		= stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// Description attribute with type IfcText
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (Description != null)
				stepLine		= stepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// ObjectType attribute with type IfcLabel
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectType")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (ObjectType != null)
				stepLine		= stepLine.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// ObjectPlacement attribute with type IfcObjectPlacement
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (ObjectPlacement != null)
				stepLine		= stepLine.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// Representation attribute with type IfcProductRepresentation
		if (this.getRedefinedDerivedAttributeTypes().contains("Representation")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (Representation != null)
				stepLine		= stepLine.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// LongName attribute with type IfcLabel
		if (this.getRedefinedDerivedAttributeTypes().contains("LongName")){
			stepLine		= stepLine.concat("*,");
		} else {
			if (LongName != null)
				stepLine		= stepLine.concat(((RootInterface)LongName).getStepParameter(IfcLabel.class.isInterface())+",");
			else
				stepLine		= stepLine.concat("$,");
		}
		// CompositionType attribute with type IfcElementCompositionEnum
		if (this.getRedefinedDerivedAttributeTypes().contains("CompositionType")){
			// The last parameter closes the entity with ");" rather than a comma.
			stepLine		= stepLine.concat("*);");
		} else {
			if (CompositionType != null)
				stepLine		= stepLine.concat(((RootInterface)CompositionType).getStepParameter(IfcElementCompositionEnum.class.isInterface())+");");
			else
				stepLine		= stepLine.concat("$);");
		}
		return stepLine;
	}

	/**
	 * Returns the String representation of this instances step parameter.
	 */
	public String getStepParameter(boolean isSelectType){
		// isSelectType is ignored, and the reference form is always "#" plus the line number.
		return "#"+stepLineNumber;
	}
	
	/**
	 * Returns the step line number.
	 */
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	
	/**
	 * Sets the step line number.
	 */
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	/**
	 * Sets the CompositionType to attribute value and notifies the change listeners.
	 */
	public void setCompositionType(IfcElementCompositionEnum CompositionType){
		this.CompositionType = CompositionType;
		fireChangeEvent();
	}
	
	/**
	 * Returns the CompositionType.
	 */
	public IfcElementCompositionEnum getCompositionType(){
		return CompositionType;
	}

	/**
	 * Checks if all mandatory attributes are set. Can be overwritten by subclasses.
	 */
	AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport acr =  new AttributeCheckReport();
		// Only GlobalId is reported as mandatory. The other attributes may be null without
		// appearing in the report.
		acr.addDemandedAttribute("GlobalId", (GlobalId != null));
		return acr;
	}

	/**
	 * Stores the raw attribute list.
	 */
	void setStepParameter(ArrayList<CloneableObject> attributeList){
		// The list is kept by reference, so later changes to it are visible through
		// getStepParameter.
		this.attributeList = attributeList;
	}
	
	/**
	 * Returns the raw attribute list.
	 */
	ArrayList<CloneableObject> getStepParameter(){
		return attributeList;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null){
			// Capacity 1 with load factor 1 keeps an object with a single listener small. The set
			// still grows for more, and a duplicate listener is stored once.
			changeListeners  = new HashSet<ObjectChangeListener>(1,1);
		}
		changeListeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null){
			return;
		}
		changeListeners.remove(listener);
		// The set is dropped when empty so fireChangeEvent can return on null.
		if (changeListeners.size() == 0){
			changeListeners = null;
		}
	}
	
	@Override
	public void removeAllObjectChangeListeners(){
		 changeListeners = null;
	}
	
	/**
	 * Notifies all registered change listeners that this object has changed.
	 */
	protected void fireChangeEvent() {
		if (changeListeners == null){
			return;
		}
		// A listener that adds or removes listeners on this object during notification makes the
		// HashSet iterator throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> it = changeListeners.iterator();
		while (it.hasNext()){
			ObjectChangeListener listener = it.next();
			listener.ifcModelObjectChange(this);
		}
	}

	public abstract Object clone();
	public abstract Object shallowCopy();
	
	/**
	 * Returns this object's step line number and class name as String.
	 */
	public String toString(){
		// For line number 12 this gives "#12 " followed by the runtime subclass's simple name.
		return ("#"+getStepLineNumber()+" "+this.getClass().getSimpleName());
	}
	
	/**
	 * Returns the object's class name as String.
	 * @return the class name as a String
	 */
	public String getClassName(){
		return "IfcSpatialStructureElement";
	}
}
