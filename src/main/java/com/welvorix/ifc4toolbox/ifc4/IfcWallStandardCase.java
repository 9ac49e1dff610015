/*
 * Models one wall occurrence as a STEP entity with nine attributes and writes it back as a STEP
 * data line. Attributes arrive either through the full constructor or through initialize, which
 * reads them by position from a parsed list, and both paths end in linkInverses, which registers
 * this wall in the back-reference sets of its placement and shape. getStepLine walks the same nine
 * attributes in the same order, so attributeNames, getNonInverseAttributeClasses, initialize and
 * the writer must stay aligned index for index. Change listeners live in a set that is created on
 * first registration and dropped once it empties.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcWallStandardCase extends IfcWall implements ClassInterface {

	/**
	 * Each entry is the type name of one attribute in STEP order, not the attribute name. The
	 * order must match getNonInverseAttributeClasses(), the indices read in initialize(ArrayList) and the field order written by
	 * getStepLine.
	 */
	private final static String[] attributeNames = new String[]{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcWallTypeEnum"};

	/**
	 * The list handed to setStepParameter, kept and returned by getStepParameter() as the same
	 * reference; initialize gets its list as a parameter and never reads this field.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null while no listener is registered: the add method creates the set, and removing the last
	 * listener or calling removeAllObjectChangeListeners sets it back to null, so fireChangeEvent
	 * only needs a null test.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Zero until setStepLineNumber runs, so getStepLine, getStepParameter and toString print "#0"
	 * before a number is assigned.
	 */
	protected int stepLineNumber;

	public IfcWallStandardCase(){
	}

	public IfcWallStandardCase(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcLabel ObjectType,
		IfcObjectPlacement ObjectPlacement,
		IfcProductRepresentation Representation,
		IfcIdentifier Tag,
		IfcWallTypeEnum PredefinedType){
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
		// Runs only after all nine fields are assigned, because it reads ObjectPlacement and
		// Representation.
		linkInverses();
	}

	@Override
	final void initialize(ArrayList<CloneableObject> attributes){
		// Index i is the attribute's position on the STEP line and matches attributeNames[i]. A
		// list shorter than nine entries throws IndexOutOfBoundsException, and an entry of the
		// wrong type throws ClassCastException; either way the fields before it are already
		// assigned and no inverse is linked.
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ObjectType = (IfcLabel) attributes.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		Representation = (IfcProductRepresentation) attributes.get(6);
		Tag = (IfcIdentifier) attributes.get(7);
		PredefinedType = (IfcWallTypeEnum) attributes.get(8);
		linkInverses();
	}

	@Override
	final void destruct(){
		super.destruct();
		listeners = null;
	}

	/**
	 * Adds this wall to the placement's PlacesObject_Inverse and, only when the representation is
	 * an IfcProductDefinitionShape, to its ShapeOfProduct_Inverse, creating each set on first use;
	 * other representation subtypes get no back-reference.
	 */
	private void linkInverses(){
		if(ObjectPlacement != null){
			if(ObjectPlacement.PlacesObject_Inverse == null){
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if(Representation != null && Representation instanceof IfcProductDefinitionShape){
			if(((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null){
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes(){
		return attributeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses(){
		return new Class<?>[]{
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcIdentifier.class,
			IfcWallTypeEnum.class};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// Returns a fresh empty set on each call, so every contains test in getStepLine is false
		// and no attribute is written as "*".
		return new HashSet<String>();
	}

	@Override
	public String getStepLine(){
		// Example: with stepLineNumber 5, GlobalId set and all other attributes null, the result
		// is "#5= IFCWALLSTANDARDCASE(G,$,$,$,$,$,$,$,$);", where G is GlobalId's own step
		// parameter; only the last attribute closes with ");" instead of ",".
		String result = "#" + stepLineNumber + "= ";
		result += "IFCWALLSTANDARDCASE(";
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			result += "*,";
		} else {
			if(GlobalId != null){
				// The flag passed to each attribute's getStepParameter is whether that attribute's
				// declared type is a Java interface.
				result += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			result += "*,";
		} else {
			if(OwnerHistory != null){
				result += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Name")){
			result += "*,";
		} else {
			if(Name != null){
				result += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Description")){
			result += "*,";
		} else {
			if(Description != null){
				result += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")){
			result += "*,";
		} else {
			if(ObjectType != null){
				result += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")){
			result += "*,";
		} else {
			if(ObjectPlacement != null){
				result += ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Representation")){
			result += "*,";
		} else {
			if(Representation != null){
				result += ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Tag")){
			result += "*,";
		} else {
			if(Tag != null){
				result += ((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			} else {
				result += "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
			result += "*);";
		} else {
			if(PredefinedType != null){
				result += ((RootInterface) PredefinedType).getStepParameter(IfcWallTypeEnum.class.isInterface()) + ");";
			} else {
				result += "$);";
			}
		}
		return result;
	}

	@Override
	public String getStepParameter(boolean embedded){
		// Other lines refer to this wall as "#" plus its line number, whatever the embedded flag
		// says.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber(){
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber){
		this.stepLineNumber = stepLineNumber;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		// GlobalId is the only demanded attribute here, so every other attribute may be null
		// without being reported.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes){
		this.attributes = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter(){
		return attributes;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener newListener){
		if(listeners == null){
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(newListener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener currentListener){
		if(listeners == null){
			return;
		}
		listeners.remove(currentListener);
		if(listeners.size() == 0){
			listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners(){
		listeners = null;
	}

	@Override
	protected void fireChangeEvent(){
		if(listeners == null){
			return;
		}
		// A listener must not add or remove listeners on this object inside its callback, because
		// the HashSet iterator would then throw ConcurrentModificationException.
		for(ObjectChangeListener l : listeners){
			l.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone(){
		// The new wall gets a clone of each non-null attribute, while null attributes stay unset;
		// the copy starts with stepLineNumber 0 and no listeners.
		IfcWallStandardCase c = new IfcWallStandardCase();
		if(GlobalId != null){
			c.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		if(OwnerHistory != null){
			c.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		if(Name != null){
			c.setName((IfcLabel) Name.clone());
		}
		if(Description != null){
			c.setDescription((IfcText) Description.clone());
		}
		if(ObjectType != null){
			c.setObjectType((IfcLabel) ObjectType.clone());
		}
		if(ObjectPlacement != null){
			c.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		}
		if(Representation != null){
			c.setRepresentation((IfcProductRepresentation) Representation.clone());
		}
		if(Tag != null){
			c.setTag((IfcIdentifier) Tag.clone());
		}
		if(PredefinedType != null){
			c.setPredefinedType((IfcWallTypeEnum) PredefinedType.clone());
		}
		return c;
	}

	@Override
	public Object shallowCopy(){
		// Unlike clone, the new wall shares the attribute objects themselves, so an in-place
		// change to one is seen through both walls.
		IfcWallStandardCase c = new IfcWallStandardCase();
		if(GlobalId != null){
			c.setGlobalId(GlobalId);
		}
		if(OwnerHistory != null){
			c.setOwnerHistory(OwnerHistory);
		}
		if(Name != null){
			c.setName(Name);
		}
		if(Description != null){
			c.setDescription(Description);
		}
		if(ObjectType != null){
			c.setObjectType(ObjectType);
		}
		if(ObjectPlacement != null){
			c.setObjectPlacement(ObjectPlacement);
		}
		if(Representation != null){
			c.setRepresentation(Representation);
		}
		if(Tag != null){
			c.setTag(Tag);
		}
		if(PredefinedType != null){
			c.setPredefinedType(PredefinedType);
		}
		return c;
	}


	@Override
	public String toString(){
		// getClass() yields a subclass's own simple name, whereas getClassName always returns the
		// fixed entity name.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}


	@Override
	public String getClassName(){
		return "IfcWallStandardCase";
	}


}
