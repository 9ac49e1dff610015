package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcPile extends IfcBuildingElement implements ClassInterface{
	private static final String[] attributeTypeNames = new String[]{	"IfcGloballyUniqueId", 	"IfcOwnerHistory", 	"IfcLabel", 	"IfcText", 	"IfcLabel", 	"IfcObjectPlacement", 	"IfcProductRepresentation", 	"IfcIdentifier", 	"IfcPileTypeEnum", 	"IfcPileConstructionEnum"	};
	private ArrayList<CloneableObject> parameterList = null;
	protected int stepLineNumber;
	protected IfcPileTypeEnum PredefinedType;
	protected IfcPileConstructionEnum ConstructionType;
	private HashSet<ObjectChangeListener> listeners = null;
	public IfcPile(){
	}
	public IfcPile(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcPileTypeEnum PredefinedType, IfcPileConstructionEnum ConstructionType){
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		this.ConstructionType = ConstructionType;
		// Unlike the physical quantity classes, constructing a pile writes back-references into
		// its placement and representation.
		linkInverses();
	}

	/**
	 * This method sets the parameters of IfcPile and links the inverse relations.
	 */
	 public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcPileTypeEnum PredefinedType, IfcPileConstructionEnum ConstructionType){
	 	this.GlobalId = GlobalId;
	 	this.OwnerHistory = OwnerHistory;
	 	this.Name = Name;
	 	this.Description = Description;
	 	this.ObjectType = ObjectType;
	 	this.ObjectPlacement = ObjectPlacement;
	 	this.Representation = Representation;
	 	this.Tag = Tag;
	 	this.PredefinedType = PredefinedType;
	 	this.ConstructionType = ConstructionType;
	 	// Fires no change event; linking runs after the assignments so the new placement and
	 	// representation are registered.
	 	linkInverses();
	 }

	/**
	 * This method sets the attributes of IfcPile from a parsed STEP parameter list.
	 */
	final void initialize(ArrayList<CloneableObject> attributes){
		// Indices 0 to 9 must follow attributeTypeNames. Fewer than ten entries throws
		// IndexOutOfBoundsException, and a mistyped entry throws ClassCastException.
		this.GlobalId=(IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory=(IfcOwnerHistory)attributes.get(1);
		this.Name=(IfcLabel)attributes.get(2);
		this.Description=(IfcText)attributes.get(3);
		this.ObjectType=(IfcLabel)attributes.get(4);
		this.ObjectPlacement=(IfcObjectPlacement)attributes.get(5);
		this.Representation=(IfcProductRepresentation)attributes.get(6);
		this.Tag=(IfcIdentifier)attributes.get(7);
		this.PredefinedType=(IfcPileTypeEnum)attributes.get(8);
		this.ConstructionType=(IfcPileConstructionEnum)attributes.get(9);
		// Linking must follow the assignments because it reads ObjectPlacement and Representation.
		linkInverses();
	}

	/**
	 * This method sets all inverse relations from other objects to self.
	 */
	private void linkInverses(){
		// Registers this pile as a back-reference on the placement. It also registers on the
		// representation, but only when that is an IfcProductDefinitionShape. Each inverse set is
		// created on first use. Objects built with the no-argument constructor get no links until
		// setParameters or initialize runs.
		if (ObjectPlacement != null){
			if (ObjectPlacement.PlacesObject_Inverse == null){
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if (Representation != null && Representation instanceof IfcProductDefinitionShape){
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null){
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	/**
	 * Clears the listeners and all inverse references of this object.
	 */
	final void destruct(){
		// Clears the inherited state first, then the listener set declared in this class.
		super.destruct();
		listeners = null;
	}

	final String[] getNonInverseAttributeTypes(){
		return attributeTypeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses(){
		// Fresh array on each call, unlike getNonInverseAttributeTypes, which returns the shared static
		// array.
		Class<?>[] result = new Class<?>[10];
		result[0] = IfcGloballyUniqueId.class;
		result[1] = IfcOwnerHistory.class;
		result[2] = IfcLabel.class;
		result[3] = IfcText.class;
		result[4] = IfcLabel.class;
		result[5] = IfcObjectPlacement.class;
		result[6] = IfcProductRepresentation.class;
		result[7] = IfcIdentifier.class;
		result[8] = IfcPileTypeEnum.class;
		result[9] = IfcPileConstructionEnum.class;
		return result;
	}

	/**
	 * This method creates an empty HashSet.
	 * 
	 * @return A HashSet with the names of redefined or derived attributes
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// Empty, so no slot of this line is ever written as "*".
		return new HashSet<String>();
	}

	/**
	 * This method writes the content of the class into a STEP line.
	 * 
	 * @return A String to write into an output file.
	 */
	public String getStepLine(){
		// Ten slots in attributeTypeNames order, each "*", "$" for null, or the attribute's STEP
		// parameter. With line number 5 and all attributes null the result is "#5=
		// IFCPILE($,$,$,$,$,$,$,$,$,$);".
		String temp = "#" + stepLineNumber + "= ";
		temp = temp.concat("IFCPILE(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			temp = temp.concat("*,");
		}
		else{
			if (GlobalId != null){
				temp = temp.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
			}
			else
				temp = temp.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			temp = temp.concat("*,");
		}
		else{
			if (OwnerHistory != null){
				temp = temp.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
			}
			else
				temp = temp.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")){
			temp = temp.concat("*,");
		}
		else{
			if (Name != null){
				temp = temp.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
			else
				temp = temp.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")){
			temp = temp.concat("*,");
		}
		else{
			if (Description != null){
				temp = temp.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
			}
			else
				temp = temp.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")){
			temp = temp.concat("*,");
		}
		else{
			if (ObjectType != null){
				temp = temp.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
			else
				temp = temp.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")){
			temp = temp.concat("*,");
		}
		else{
			if (ObjectPlacement != null){
				temp = temp.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
			}
			else
				temp = temp.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Representation")){
			temp = temp.concat("*,");
		}
		else{
			if (Representation != null){
				temp = temp.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
			}
			else
				temp = temp.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Tag")){
			temp = temp.concat("*,");
		}
		else{
			if (Tag != null){
				temp = temp.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			}
			else
				temp = temp.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
			temp = temp.concat("*,");
		}
		else{
			if (PredefinedType != null){
				// Enumeration values go through the same getStepParameter call as entity
				// references.
				temp = temp.concat(((RootInterface)PredefinedType).getStepParameter(IfcPileTypeEnum.class.isInterface()) + ",");
			}
			else
				temp = temp.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("ConstructionType")){
			temp = temp.concat("*);");
		}
		else{
			if (ConstructionType != null){
				temp = temp.concat(((RootInterface)ConstructionType).getStepParameter(IfcPileConstructionEnum.class.isInterface()) + ");");
			}
			else
				temp = temp.concat("$);");
		}
		return temp;
	}

	/**
	 * This method writes only the # and the STEP line number into a string.
	 * 
	 * @return A String to write into an output file.
	 */
	public String getStepParameter(boolean writeHead){
		// Other STEP lines refer to this pile by "#n"; it is "#0" until setStepLineNumber runs.
		return("#" + stepLineNumber);
	}

	/**
	 * This method returns the STEP line number of the object.
	 * @return stepLineNumber
	 */
	 public int getStepLineNumber(){
		return stepLineNumber;
	}

	/**
	 * This method sets the STEP line number for the object.
	 * 
	 * @param stepLineNumber
	 */
	final void setStepLineNumber(int stepLineNumber){
		this.stepLineNumber=stepLineNumber;
	}

	/**
	 * This method sets the attribute named PredefinedType of the object IfcPile.
	 * 
	 * @param PredefinedType
	 */
	public void setPredefinedType(IfcPileTypeEnum PredefinedType){
		this.PredefinedType=PredefinedType;
		fireChangeEvent();
	}

	/**
	 * This method gets the attribute named PredefinedType of the object IfcPile.
	 *
	 * @return PredefinedType
	 */
	public IfcPileTypeEnum getPredefinedType(){
			return this.PredefinedType;
	}

	/**
	 * This method sets the attribute named ConstructionType of the object IfcPile.
	 * 
	 * @param ConstructionType
	 */
	public void setConstructionType(IfcPileConstructionEnum ConstructionType){
		this.ConstructionType=ConstructionType;
		fireChangeEvent();
	}

	/**
	 * This method gets the attribute named ConstructionType of the object IfcPile.
	 *
	 * @return ConstructionType
	 */
	public IfcPileConstructionEnum getConstructionType(){
			return this.ConstructionType;
	}
	/**
	 * This method checks the demanded attributes of this object.
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId is demanded; every other attribute may be null and is then written as "$".
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	/**
	 * This method stores the parameter list for this object.
	 */
	final void setStepParameter(ArrayList<CloneableObject> parameterList){
		this.parameterList = parameterList;
	}

	/**
	 * This method returns the parameter list for this object.
	 */
	final ArrayList<CloneableObject> getStepParameter(){
		return parameterList;
	}
	/**
	 * This method adds listeners for changes on the object
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(listener);
	}

	/**
	 * This method removes listeners for changes on the object
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if (listeners == null)
			return;
		listeners.remove(listener);
		// An emptied set is replaced by null, so null stays the only empty state.
		if (listeners.size() == 0)
			listeners = null;
	}

	/**
	 * This method removes all listeners for changes on the object
	 */
	public void removeAllObjectChangeListeners(){
		listeners = null;
	}

	/**
	 * Fires all object change events
	 */
	protected void fireChangeEvent(){
		if (listeners == null)
			return;
		Iterator<ObjectChangeListener> it = listeners.iterator();
		while (it.hasNext()){
			ObjectChangeListener listener = it.next();
			// Listeners run in unspecified HashSet order. Adding or removing a listener inside the
			// callback makes the iterator throw ConcurrentModificationException.
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * This method returns a copy of the object. The new object has the same attribute values and changing
	 * these attributes do not affect the source object.
	 */
	 public Object clone(){
		// The copy starts with step line number 0 and no listeners, because neither is copied.
		// Attributes pass through the public setters, so whatever those setters do also runs for
		// the copy. Null attributes stay null.
		IfcPile obj = new IfcPile();
				if (GlobalId != null)
					obj.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
				if (OwnerHistory != null)
					obj.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
				if (Name != null)
					obj.setName((IfcLabel)this.Name.clone());
				if (Description != null)
					obj.setDescription((IfcText)this.Description.clone());
				if (ObjectType != null)
					obj.setObjectType((IfcLabel)this.ObjectType.clone());
				if (ObjectPlacement != null)
					obj.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
				if (Representation != null)
					obj.setRepresentation((IfcProductRepresentation)this.Representation.clone());
				if (Tag != null)
					obj.setTag((IfcIdentifier)this.Tag.clone());
				if (PredefinedType != null)
					obj.setPredefinedType((IfcPileTypeEnum)this.PredefinedType.clone());
				if (ConstructionType != null)
					obj.setConstructionType((IfcPileConstructionEnum)this.ConstructionType.clone());
				return obj;
	}

	/**
	 * This method returns a more efficient copy, compared to clone() of the object. The difference between shallowCopy() 
	 * and clone() is that in the cloned object any attribute objects are also cloned and are not the same objects as in 
	 * the source object. When using shallowCopy() any attribute objects are not cloned, but the attributes of the source 
	 * and the copied object point to the same attribute objects. Any changes in the copied object also affect the source object
	 */
	 public Object shallowCopy(){
		// The copy shares every attribute object with this pile, so a change made through either
		// object shows in both. Like clone, it has line number 0 and no listeners.
		IfcPile obj = new IfcPile();
				if (GlobalId != null)
					obj.setGlobalId(this.GlobalId);
				if (OwnerHistory != null)
					obj.setOwnerHistory(this.OwnerHistory);
				if (Name != null)
					obj.setName(this.Name);
				if (Description != null)
					obj.setDescription(this.Description);
				if (ObjectType != null)
					obj.setObjectType(this.ObjectType);
				if (ObjectPlacement != null)
					obj.setObjectPlacement(this.ObjectPlacement);
				if (Representation != null)
					obj.setRepresentation(this.Representation);
				if (Tag != null)
					obj.setTag(this.Tag);
				if (PredefinedType != null)
					obj.setPredefinedType(this.PredefinedType);
				if (ConstructionType != null)
					obj.setConstructionType(this.ConstructionType);
				return obj;
	}

	/**
	 * Returns the STEP line number and the simple class name.
	 */
	public String toString(){
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	/**
	 * This method returns the type name of this class.
	 */
	 public String getClassName(){
		return	"IfcPile";
	}
}
