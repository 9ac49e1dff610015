/*
 * Represents an IFC furnishing element on top of IfcElement, holding eight inherited attributes
 * from GlobalId to Tag. Values arrive either through the full constructor or through initialize
 * from a parsed aggregation, and both paths end in linkInverses, which records this element in the
 * inverse sets of its placement and product shape. getStepLine writes the element as one STEP
 * instance line numbered by stepLineNumber, while getStepParameter gives the '#n' reference that
 * other lines use. Change listeners live in a lazily created set that goes back to null when
 * emptied or on destruct.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcFurnishingElement extends IfcElement implements ClassInterface {

	/**
	 * Stays 0 until setStepLineNumber is called; both getStepLine and getStepParameter read it.
	 */
	protected int stepLineNumber;
	
	public IfcFurnishingElement()
	{
		super();
	}
	
	public IfcFurnishingElement(IfcGloballyUniqueId GlobalId, 
								IfcOwnerHistory OwnerHistory, 
								IfcLabel Name,
								IfcText Description,
								IfcLabel Objecttype,
								IfcObjectPlacement objectPlacement,
								IfcProductRepresentation Shape,
								IfcIdentifier Tag)
	{
		// Fields are assigned directly rather than through setters: the Objecttype parameter fills
		// ObjectType, and Shape fills Representation.
		super();
		
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = Objecttype;
		this.ObjectPlacement = objectPlacement;
		this.Representation = Shape;
		this.Tag = Tag;
		
		// update inverse relations to this instance
		linkInverses();
	}		
	
	/**
	 * Fills the same eight attributes from a parsed aggregation instead of constructor arguments,
	 * then links inverses exactly as the constructor does.
	 */
	@Override
	void initialize(ArrayList<CloneableObject> aggregation)
	{
		ArrayList<CloneableObject> aggr = aggregation;
		int i = 0;
		
		// The list is read by position in the order of ATTRIBUTE_NAMES and getNonInverseAttributeClasses(). Fewer than eight
		// entries throws IndexOutOfBoundsException, and a wrong type at a position throws
		// ClassCastException.
		GlobalId = (IfcGloballyUniqueId) aggr.get(i++);
		OwnerHistory = (IfcOwnerHistory) aggr.get(i++);
		Name = (IfcLabel) aggr.get(i++);
		Description = (IfcText) aggr.get(i++);
		ObjectType = (IfcLabel) aggr.get(i++);
		ObjectPlacement = (IfcObjectPlacement) aggr.get(i++);
		Representation = (IfcProductRepresentation) aggr.get(i++);
		Tag = (IfcIdentifier) aggr.get(i++);
		
		// update inverse relations to this instance
		linkInverses();
	}		
	
	/**
	 * Free references to allow the GC to do a proper job.
	 */
	@Override
	void destruct() {
		// The superclass is released first; with listeners set to null, fireChangeEvent afterwards
		// returns without notifying anyone.
		super.destruct();
		listeners = null;
	}	
	
	
	/**
	 * Adds this element to the placement's PlacesObject_Inverse and, only when the representation
	 * is an IfcProductDefinitionShape, to its ShapeOfProduct_Inverse, creating either SET the
	 * first time it is needed.
	 */
	private void linkInverses()
	{
		if(ObjectPlacement!=null)
		{
			if(ObjectPlacement.PlacesObject_Inverse==null)
				ObjectPlacement.PlacesObject_Inverse = new SET();
			
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		
		if(Representation!=null && Representation instanceof IfcProductDefinitionShape)
		{
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null)
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
			
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}	

	/**
	 * Array of attribute type names matching the index of {@link #getNonInverseAttributeClasses()}
	 */
	private static final String[] ATTRIBUTE_NAMES = 
		{ "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier" };
	
	@Override
	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		
		// A new array is built on each call; its order must match ATTRIBUTE_NAMES and the reading
		// order in initialize.
		Class<?>[] classMembers =
			{ IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class };
		
		return classMembers;
	}
	

	
	@Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
    {
		// The set is always empty here, so no attribute is written as '*' in getStepLine.
		HashSet<String> redefAttrTypes =  new HashSet<String>();
		
	
		
		return redefAttrTypes;
    }	
	
	@Override
	public String getStepLine() {
		
		// With stepLineNumber 7 and all eight attributes null, the result is "#7=
		// IFCFURNISHINGELEMENT($,$,$,$,$,$,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";
		
		stepLine += "IFCFURNISHINGELEMENT(";
		
		// Each attribute gets the same three-way choice: '*' if redefined, its parameter text if
		// set, otherwise '$'. The typed form is requested only when the declared attribute type is
		// a Java interface.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			stepLine += "*,";
		else if(GlobalId!=null)
			stepLine += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			stepLine += "*,";
		else if(OwnerHistory!=null)
			stepLine += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			stepLine += "*,";
		else if(Name!=null)
			stepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			stepLine += "*,";
		else if(Description!=null)
			stepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			stepLine += "*,";
		else if(ObjectType!=null)
			stepLine += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			stepLine += "*,";
		else if(ObjectPlacement!=null)
			stepLine += ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		
		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
			stepLine += "*,";
		else if(Representation!=null)
			stepLine += ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
		else
			stepLine += "$,";
		
		// Tag is the last attribute, so it closes the parameter list with ");" in place of a
		// trailing comma.
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
			stepLine += "*);";
		else if(Tag!=null)
			stepLine += ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ");";
		else
			stepLine += "$);";

		return stepLine;
	}

	@Override
	public String getStepParameter(boolean typed) {
		// Other entities reference this one as "#n". Until setStepLineNumber(int) sets the number, this gives
		// "#0".
		return "#" + stepLineNumber;
	}	
	
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	@Override
	void setStepLineNumber(int i)
	{
		this.stepLineNumber = i;
	}
	
	/**
	 * Reports whether the demanded GlobalId attribute is set.
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes()
	{	
		AttributeCheckReport check = new AttributeCheckReport();
		
		
		// Only GlobalId is checked; the report records true when it is non-null.
		check.addDemandedAttribute("GlobalId", (GlobalId!=null)?true:false);
		
		
		return check;
	}		
	
	/**
	 * holding original values from parsing process to free unused memory
	 */
	private ArrayList<CloneableObject> attributes = null;

	@Override
	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		// Holds the raw parsed list as given; getStepParameter() returns the same list, or null
		// until this is called.
		this.attributes = attributes;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}
	
	

	/**
	 * Registration and management of interested listeners
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// An initial capacity of 1 with load factor 1 keeps the set small for the common
		// single-listener case.
		if(listeners==null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners==null)
			return;
		
		listeners.remove(listener);
		// An emptied set goes back to null, so fireChangeEvent treats "none left" the same as
		// "never registered".
		if(listeners.size()==0)
			listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	 
	@Override
	protected void fireChangeEvent()
	{
		if(listeners==null)
			return;
		
		// The loop walks the live set, so a listener must not add or remove listeners from inside
		// ifcModelObjectChange, or the iterator throws ConcurrentModificationException.
		for(ObjectChangeListener l : listeners)
		{
			l.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone()
	{
		// Deep copy: each non-null attribute is cloned and passed through its setter. The copy
		// keeps stepLineNumber 0 and has no listeners and no parsed attribute list.
		IfcFurnishingElement clone = new IfcFurnishingElement();
		
		if(GlobalId!=null)
			clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());			
		if(OwnerHistory!=null)
			clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());		
		if(Name!=null)
			clone.setName((IfcLabel) Name.clone());		
		if(Description!=null)
			clone.setDescription((IfcText) Description.clone());		
		if(ObjectType!=null)
			clone.setObjectType((IfcLabel) ObjectType.clone());		
		if(ObjectPlacement!=null)
			clone.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());		
		if(Representation!=null)
			clone.setRepresentation((IfcProductRepresentation) Representation.clone());	
		if(Tag!=null)
			clone.setTag((IfcIdentifier) Tag.clone());	
		
		return clone;
	}	
	
	@Override
	public Object shallowCopy()
	{
		// The copy shares the very same attribute objects as this element; only the element itself
		// is new.
		IfcFurnishingElement clone = new IfcFurnishingElement();
		
		if(GlobalId!=null)
			clone.setGlobalId(GlobalId);			
		if(OwnerHistory!=null)
			clone.setOwnerHistory(OwnerHistory);		
		if(Name!=null)
			clone.setName(Name);		
		if(Description!=null)
			clone.setDescription(Description);		
		if(ObjectType!=null)
			clone.setObjectType(ObjectType);		
		if(ObjectPlacement!=null)
			clone.setObjectPlacement(ObjectPlacement);		
		if(Representation!=null)
			clone.setRepresentation(Representation);	
		if(Tag!=null)
			clone.setTag(Tag);	
		
		return clone;
	}	
	
	@Override
	public String toString()
	{
		// For example, "#7 IfcFurnishingElement". It uses the runtime class's simple name, so a
		// subclass shows its own name, while getClassName always returns the fixed string.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcFurnishingElement";
	}
}
