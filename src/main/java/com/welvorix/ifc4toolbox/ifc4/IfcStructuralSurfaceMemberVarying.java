/*
 * Represents one varying structural surface member instance in a STEP model, with its nine
 * attributes held in inherited fields. Either the full constructor or initialize fills those
 * fields in one fixed order. That order is shared by ATTRIBUTE_NAMES,
 * getNonInverseAttributeClasses and getStepLine. Both paths then call linkInverses so the
 * placement and shape objects point back to this instance. getStepLine writes the whole entity
 * under its step line number, while getStepParameter writes only a "#n" reference to it.
 * Registered change listeners are notified through fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcStructuralSurfaceMemberVarying extends IfcStructuralSurfaceMember implements ClassInterface
{		
	
	/**
	 * One type name per attribute, in declaration order. IfcLabel appears twice, for Name and
	 * ObjectType. The order must match getNonInverseAttributeClasses(), initialize(list) and getStepLine.
	 */
	private static final String[] ATTRIBUTE_NAMES= 
		{
			"IfcGloballyUniqueId"
			,"IfcOwnerHistory"
			,"IfcLabel"
			,"IfcText"
			,"IfcLabel"
			,"IfcObjectPlacement"
			,"IfcProductRepresentation"
			,"IfcStructuralSurfaceMemberTypeEnum"
			,"IfcPositiveLengthMeasure"
		};
	
	/**
	 * Raw parameter list given to setStepParameter and handed back unchanged by getStepParameter;
	 * null until then.
	 */
	private ArrayList<CloneableObject> attributes 						= null;
	/**
	 * Created on the first addObjectChangeListener and reset to null once it empties, so null
	 * means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners 					= null;
	
	/**
	 * Number written as "#n" by getStepLine, getStepParameter and toString; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	
	/**
	 * Leaves every attribute null and links no inverses; clone and shallowCopy start from this and
	 * then fill fields through setters.
	 */
	public IfcStructuralSurfaceMemberVarying() {
		
	}
	
	public IfcStructuralSurfaceMemberVarying
	(
				  IfcGloballyUniqueId GlobalId_attr
				, IfcOwnerHistory OwnerHistory_attr
				, IfcLabel Name_attr
				, IfcText Description_attr
				, IfcLabel ObjectType_attr
				, IfcObjectPlacement ObjectPlacement_attr
				, IfcProductRepresentation Representation_attr
				, IfcStructuralSurfaceMemberTypeEnum PredefinedType_attr
				, IfcPositiveLengthMeasure Thickness_attr
				
	) {		
		GlobalId 			= GlobalId_attr;
		OwnerHistory 		= OwnerHistory_attr;
		Name 				= Name_attr;
		Description 		= Description_attr;
		ObjectType 			= ObjectType_attr;
		ObjectPlacement 	= ObjectPlacement_attr;
		Representation 		= Representation_attr;
		PredefinedType 		= PredefinedType_attr;
		Thickness 			= Thickness_attr;
		
		
		
		// Must run after the fields are assigned, because it reads ObjectPlacement and
		// Representation.
		linkInverses();
	}

	
	/**
	 * Sets all attributes from the given list, in attribute order.
	 * @param attributes
	 */
	final void initialize(ArrayList<CloneableObject> attributes){
		// The list needs at least nine entries in attribute order. Fewer entries throw
		// IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException at
		// its cast. A null entry leaves that attribute unset.
		int i = 0;
		
		GlobalId 			= (IfcGloballyUniqueId)attributes.get(i++);
		OwnerHistory 		= (IfcOwnerHistory)attributes.get(i++);
		Name 				= (IfcLabel)attributes.get(i++);
		Description 		= (IfcText)attributes.get(i++);
		ObjectType 			= (IfcLabel)attributes.get(i++);
		ObjectPlacement 	= (IfcObjectPlacement)attributes.get(i++);
		Representation 		= (IfcProductRepresentation)attributes.get(i++);
		PredefinedType 		= (IfcStructuralSurfaceMemberTypeEnum)attributes.get(i++);
		Thickness 			= (IfcPositiveLengthMeasure)attributes.get(i++);
		
		
		
		// Links inverses the same way the full constructor does, using the values just read from
		// the list.
		linkInverses();
	}
	
	/**
	 * Resets the superclass state and drops all change listeners.
	 */
	final void destruct() {
		
		super.destruct();
		listeners = null;
	}
	
	// registers this object in the inverse attributes of the referenced objects
	private void linkInverses() {
		
		// The inverse set on the placement is created lazily by the first object that refers to
		// it.
		if(ObjectPlacement!=null) {
			if(ObjectPlacement.PlacesObject_Inverse==null)ObjectPlacement.PlacesObject_Inverse=new SET();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}

		// Only a Representation that is an IfcProductDefinitionShape carries the ShapeOfProduct
		// inverse; other representation types get no back-reference.
		if(Representation!=null && Representation instanceof IfcProductDefinitionShape) {
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null)((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse=new SET();
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}	
	
	final String[] getNonInverseAttributeTypes(){
		// Returns the static array itself, so a change made by any caller shows up for every
		// instance.
		return ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses(){

		// Builds a new array on each call; index i holds the class that initialize casts entry i
		// to.
		return new Class[] {
				  com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class
				, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class
				, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class
				, com.welvorix.ifc4toolbox.ifc4.IfcText.class
				, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class
				, com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class
				, com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class
				, com.welvorix.ifc4toolbox.ifc4.IfcStructuralSurfaceMemberTypeEnum.class
				, com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure.class
				  };
	}
	
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The set is empty here, so getStepLine never writes "*" for this exact class; a subclass
		// can override this method to mark attributes as derived.
		return new HashSet<String>();
	}
	
	public String getStepLine() {
		// With stepLineNumber 12 and every attribute null, the result is "#12=
		// IFCSTRUCTURALSURFACEMEMBERVARYING($,$,$,$,$,$,$,$,$);". Each attribute becomes "*" if
		// derived, its own parameter if set, or "$" if null.
		String line = "#"+stepLineNumber+"= ";
		line = line.concat("IFCSTRUCTURALSURFACEMEMBERVARYING"+"(");

		// The typed flag passed to getStepParameter is true only when the attribute's declared
		// class is an interface; the derived set is rebuilt for each of the nine checks.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			line=line.concat("*,"); 
		} else 				if(GlobalId!=null) 					line = line.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
				else									    	line = line.concat("$"+",");

		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			line=line.concat("*,"); 
		} else 				if(OwnerHistory!=null) 				line = line.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
				else									    	line = line.concat("$"+",");

		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			line=line.concat("*,"); 
		} else 				if(Name!=null) 						line = line.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
				else									    	line = line.concat("$"+",");

		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
			line=line.concat("*,"); 
		} else 				if(Description!=null) 				line = line.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
				else									    	line = line.concat("$"+",");

		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			line=line.concat("*,"); 
		} else 				if(ObjectType!=null) 				line = line.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
				else									    	line = line.concat("$"+",");

		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			line=line.concat("*,"); 
		} else 				if(ObjectPlacement!=null) 			line = line.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
				else									    	line = line.concat("$"+",");

		if(getRedefinedDerivedAttributeTypes().contains("Representation")) {
			line=line.concat("*,"); 
		} else 				if(Representation!=null) 			line = line.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
				else									    	line = line.concat("$"+",");

		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			line=line.concat("*,"); 
		} else 				if(PredefinedType!=null) 			line = line.concat(((RootInterface)PredefinedType).getStepParameter(IfcStructuralSurfaceMemberTypeEnum.class.isInterface())+",");
				else									    	line = line.concat("$"+",");

		// The last attribute closes the list with ");" instead of a trailing comma.
		if(getRedefinedDerivedAttributeTypes().contains("Thickness")) {
			line=line.concat("*"+");");
		} else				if(Thickness!=null) 				line = line.concat(((RootInterface)Thickness).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+");");					
				else									    	line = line.concat("$"+");");					

		return line;
	}
	
	public String getStepParameter(boolean typedef){
		// Other entities refer to this one only as "#n", so the typedef flag is ignored.
		return "#" + stepLineNumber;
	}
		
	
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	
	final void setStepLineNumber(int stepLineNumber) {
		// Set this before getStepLine runs or any referencing entity is written, or the output
		// uses 0.
		this.stepLineNumber = stepLineNumber;		
	}
	
	/**
	 * Checks that the demanded attributes are set.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		// Only GlobalId and PredefinedType are reported as demanded; the other seven attributes
		// may be null without failing the check.
		AttributeCheckReport check = new AttributeCheckReport();
		check.addDemandedAttribute("GlobalId", GlobalId!=null);
		check.addDemandedAttribute("PredefinedType", PredefinedType!=null);
		
		return check;
	}
	
	/**
	 * Stores the given attribute list.
	 * @param attributes
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributes){
		// Keeps the caller's list itself, so later changes to that list show through getStepParameter().
		this.attributes = attributes;			
	}
	

	final ArrayList<CloneableObject> getStepParameter(){
		return attributes;			
	}
		
	public void addObjectChangeListener(ObjectChangeListener ocl) {
		// Initial capacity 1 and load factor 1 size the set for a single listener.
		if(listeners==null)listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(ocl);
	}

	public void removeObjectChangeListener(ObjectChangeListener ocl) {
		if(listeners==null)return ;
		listeners.remove(ocl);
		// Dropping the empty set keeps the rule that null means no listeners and lets
		// fireChangeEvent return at once.
		if(listeners.size()==0)listeners = null;
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	protected void fireChangeEvent() {
		if(listeners==null)return;
		// Listeners are called in HashSet iteration order, which is unspecified.
		for(ObjectChangeListener l:listeners) {
			l.ifcModelObjectChange(this);
		}
	}
	
	
	public Object clone(){
		// Each set attribute is cloned and assigned through its setter. The copy starts with step
		// line number 0, no listeners and no stored parameter list.
		IfcStructuralSurfaceMemberVarying objClone = new IfcStructuralSurfaceMemberVarying();
		
		if(GlobalId!=null) 	objClone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if(OwnerHistory!=null) 	objClone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if(Name!=null) 	objClone.setName((IfcLabel)Name.clone());
		if(Description!=null) 	objClone.setDescription((IfcText)Description.clone());
		if(ObjectType!=null) 	objClone.setObjectType((IfcLabel)ObjectType.clone());
		if(ObjectPlacement!=null) 	objClone.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if(Representation!=null) 	objClone.setRepresentation((IfcProductRepresentation)Representation.clone());
		if(PredefinedType!=null) 	objClone.setPredefinedType((IfcStructuralSurfaceMemberTypeEnum)PredefinedType.clone());
		if(Thickness!=null) 	objClone.setThickness((IfcPositiveLengthMeasure)Thickness.clone());
		return objClone;
	}
	
	public Object shallowCopy(){
		// Unlike clone, the copy shares the same attribute objects with this one, so a change made
		// inside a shared attribute object shows in both.
		IfcStructuralSurfaceMemberVarying objClone = new IfcStructuralSurfaceMemberVarying();

		if(GlobalId!=null) 	objClone.setGlobalId(GlobalId);
		if(OwnerHistory!=null) 	objClone.setOwnerHistory(OwnerHistory);
		if(Name!=null) 	objClone.setName(Name);
		if(Description!=null) 	objClone.setDescription(Description);
		if(ObjectType!=null) 	objClone.setObjectType(ObjectType);
		if(ObjectPlacement!=null) 	objClone.setObjectPlacement(ObjectPlacement);
		if(Representation!=null) 	objClone.setRepresentation(Representation);
		if(PredefinedType!=null) 	objClone.setPredefinedType(PredefinedType);
		if(Thickness!=null) 	objClone.setThickness(Thickness);
		return objClone;		
	}
	
	
	public String toString() {
		// getSimpleName reports the runtime class, giving for example "#12
		// IfcStructuralSurfaceMemberVarying", or the subclass name when called on a subclass.
		return "#" + getStepLineNumber() + " " +  getClass().getSimpleName();
	}
	
	
	public String getClassName() {		
		// Returns a fixed name, unlike toString, which follows the runtime class.
		return "IfcStructuralSurfaceMemberVarying";
	}
}
