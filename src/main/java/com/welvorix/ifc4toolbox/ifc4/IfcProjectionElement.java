/*
 * Represents an entity with nine STEP attributes: eight in inherited fields, plus PredefinedType
 * declared here. An object is filled by the full constructor, setParameters, or initialize from a
 * parsed list in the fixed attribute order. Each of these then calls linkInverses, which adds the
 * object to back-reference sets held by its placement and its shape representation. getStepLine
 * writes all attributes in that same order as one STEP instance line, while
 * getStepParameter(boolean) yields only the reference "#n". setPredefinedType notifies listeners
 * from a set that is created on first add and dropped when it empties.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;

public class IfcProjectionElement extends IfcFeatureElementAddition
implements com.welvorix.step.core.ClassInterface {
	
	/**
	 * Each non-null attribute is cloned and passed to a setter, and null ones stay null; the copy
	 * keeps stepLineNumber 0 and gets neither listeners nor attributeList.
	 */
	public Object clone(){
		IfcProjectionElement object = new  IfcProjectionElement();
		if (this.GlobalId != null) {
			object.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		}
		if (this.OwnerHistory != null) {
			object.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		}
		if (this.Name != null) {
			object.setName((IfcLabel)this.Name.clone());
		}
		if (this.Description != null) {
			object.setDescription((IfcText)this.Description.clone());
		}
		if (this.ObjectType != null) {
			object.setObjectType((IfcLabel)this.ObjectType.clone());
		}
		if (this.ObjectPlacement != null) {
			object.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
		}
		if (this.Representation != null) {
			object.setRepresentation((IfcProductRepresentation)this.Representation.clone());
		}
		if (this.Tag != null) {
			object.setTag((IfcIdentifier)this.Tag.clone());
		}
		if (this.PredefinedType != null) {
			object.setPredefinedType((IfcProjectionElementTypeEnum)this.PredefinedType.clone());
		}
		
		return object;
	}
	
	/**
	 * The copy shares the same attribute objects, so a change made inside one of them, such as the
	 * Name object, shows in both copies.
	 */
	public Object shallowCopy(){
		IfcProjectionElement object = new  IfcProjectionElement();
		if (this.GlobalId != null) {
			object.setGlobalId(this.GlobalId);
		}
		if (this.OwnerHistory != null) {
			object.setOwnerHistory(this.OwnerHistory);
		}
		if (this.Name != null) {
			object.setName(this.Name);
		}
		if (this.Description != null) {
			object.setDescription(this.Description);
		}
		if (this.ObjectType != null) {
			object.setObjectType(this.ObjectType);
		}
		if (this.ObjectPlacement != null) {
			object.setObjectPlacement(this.ObjectPlacement);
		}
		if (this.Representation != null) {
			object.setRepresentation(this.Representation);
		}
		if (this.Tag != null) {
			object.setTag(this.Tag);
		}
		if (this.PredefinedType != null) {
			object.setPredefinedType(this.PredefinedType);
		}
		
		return object;
	}
	
	/**
	 * These are type names in attribute order, not attribute names. "IfcLabel" appears twice, for
	 * Name and ObjectType. getNonInverseAttributeClasses uses the same order.
	 */
	private static final String[] attributeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcProjectionElementTypeEnum"};
	/**
	 * Holds the list given to setStepParameter and returns it unchanged from getStepParameter();
	 * initialize works from its own argument instead.
	 */
	private ArrayList<com.welvorix.step.core.CloneableObject> attributeList;

	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	/**
	 * Builds a new array on every call; entry i matches attributeNames[i] and the index initialize
	 * reads with attributes.get(i).
	 */
	final java.lang.Class<?>[] getNonInverseAttributeClasses() {
		return new java.lang.Class<?>[]  {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcProjectionElementTypeEnum.class};
	}

		
	/**
	 * reimplements getRedefinedDerivedAttributeTypes()
	 */
	@Override
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes(){
		// The set is empty, so every contains check in getStepLine is false and no attribute is
		// written as "*". A fresh set is built on each of the nine calls.
		final java.util.HashSet<String> derived = new java.util.HashSet<String>();
		return derived;
	}
	
	
	//the step line number (used for exporting the object to a STEP file)
	protected int stepLineNumber;

	//the predefined type attribute of this class
	protected IfcProjectionElementTypeEnum PredefinedType;



	/**
	 * Fields are assigned directly rather than through setters, so no change event fires before
	 * the inverses are linked.
	 */
	public IfcProjectionElement(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcObjectPlacement objectPlacement, IfcProductRepresentation representation, IfcIdentifier tag , IfcProjectionElementTypeEnum predefinedType
	){
	
			this.GlobalId = globalId;
			this.OwnerHistory = ownerHistory;
			this.Name = name;
			this.Description = description;
			this.ObjectType = objectType;
			this.ObjectPlacement = objectPlacement;
			this.Representation = representation;
			this.Tag = tag;
			this.PredefinedType = predefinedType;

			this.linkInverses();

	}

	public IfcProjectionElement() {
	
	}
	
	/**
	 * Like the constructor, this assigns fields directly, so PredefinedType changes here without
	 * calling fireChangeEvent.
	 */
	public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcObjectPlacement objectPlacement, IfcProductRepresentation representation, IfcIdentifier tag , IfcProjectionElementTypeEnum predefinedType
	)
	{
	
			this.GlobalId = globalId;
			this.OwnerHistory = ownerHistory;
			this.Name = name;
			this.Description = description;
			this.ObjectType = objectType;
			this.ObjectPlacement = objectPlacement;
			this.Representation = representation;
			this.Tag = tag;
			this.PredefinedType = predefinedType;

			this.linkInverses();

	}

	/**
	* Function that sets the Attributes of the IfcProjectionElement object from an attribute list
	**/
	final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> attributes) {
		
			// The list needs at least nine elements in attributeNames order. A shorter list throws
			// IndexOutOfBoundsException and a wrongly typed element throws ClassCastException,
			// while null elements leave that attribute unset.
			this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
			this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
			this.Name = (IfcLabel) attributes.get(2);
			this.Description = (IfcText) attributes.get(3);
			this.ObjectType = (IfcLabel) attributes.get(4);
			this.ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
			this.Representation = (IfcProductRepresentation) attributes.get(6);
			this.Tag = (IfcIdentifier) attributes.get(7);
			this.PredefinedType = (IfcProjectionElementTypeEnum) attributes.get(8);
		

			this.linkInverses();
	
	}
	
	final void destruct() {
		super.destruct();
		
		// Listeners are dropped after the superclass cleanup, so later setter calls notify nobody.
		this.listeners = null;

	}
	
	/**
	 * Function that find the inverse attributes for the IfcProjectionElement object
	 **/
	private void linkInverses() {

		{
			// The placement's PlacesObject_Inverse set is created on the first product that
			// references it, then this object is added.
			if (this.ObjectPlacement!= null){
				if (this.ObjectPlacement.PlacesObject_Inverse == null){
					this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
				}
				this.ObjectPlacement.PlacesObject_Inverse.add(this);
			}
		}

		{
			// Only IfcProductDefinitionShape carries ShapeOfProduct_Inverse, so other
			// IfcProductRepresentation values are skipped.
			if (this.Representation!= null && this.Representation instanceof IfcProductDefinitionShape){
				if (((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null){
					((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
				}
				((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
			}
		}

	}
	

	public String getStepLine(){

		// For stepLineNumber 12 the line starts "#12= IFCPROJECTIONELEMENT(".
		String line = "#"+this.stepLineNumber+"= ";

		line += "IFCPROJECTIONELEMENT(";
		
		// Derived attributes are written as *, null ones as $. The blocks follow the STEP
		// attribute order, which must match attributeNames and the initialize indices.
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			line += "*,";
		} else {
			// isInterface is true only when the declared attribute type is a Java interface, and
			// that flag is passed to the value as typeOnly. The value must implement
			// RootInterface, or the cast throws ClassCastException.
			if (this.GlobalId!= null)
				line += ((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			else
				line += "$,";
		}

		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			line += "*,";
		} else {
			if (this.OwnerHistory!= null)
				line += ((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			else
				line += "$,";
		}

		if (this.getRedefinedDerivedAttributeTypes().contains("Name")){
			line += "*,";
		} else {
			if (this.Name!= null)
				line += ((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				line += "$,";
		}

		if (this.getRedefinedDerivedAttributeTypes().contains("Description")){
			line += "*,";
		} else {
			if (this.Description!= null)
				line += ((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",";
			else
				line += "$,";
		}

		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectType")){
			line += "*,";
		} else {
			if (this.ObjectType!= null)
				line += ((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				line += "$,";
		}

		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")){
			line += "*,";
		} else {
			if (this.ObjectPlacement!= null)
				line += ((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
			else
				line += "$,";
		}

		if (this.getRedefinedDerivedAttributeTypes().contains("Representation")){
			line += "*,";
		} else {
			if (this.Representation!= null)
				line += ((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
			else
				line += "$,";
		}

		if (this.getRedefinedDerivedAttributeTypes().contains("Tag")){
			line += "*,";
		} else {
			if (this.Tag!= null)
				line += ((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			else
				line += "$,";
		}

		if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
			// The last attribute ends the line with ");" instead of a comma; with every attribute
			// null and line number 5 the result is "#5= IFCPROJECTIONELEMENT($,$,$,$,$,$,$,$,$);".
			line += "*);";
		} else {
			if (this.PredefinedType!= null)
				line += ((RootInterface)this.PredefinedType).getStepParameter(IfcProjectionElementTypeEnum.class.isInterface()) + ");";
			else
				line += "$);";
		}


		return line;
	}

	public String getStepParameter(boolean typeOnly) {
		// Other lines refer to this entity only by its number, so typeOnly is ignored.
		return "#"+stepLineNumber;
	}

	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	void setStepLineNumber(int id) {
		// This number feeds getStepLine, getStepParameter and toString, and it stays 0 until this
		// is called.
		this.stepLineNumber = id;
	}

	/**
	 * sets PredefinedType
	 * @param PredefinedType
	 */
	public void setPredefinedType(IfcProjectionElementTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// The event fires after assignment, so listeners see the new value; it fires even when the
		// value is unchanged.
		fireChangeEvent();
	}

	/**
	 * returns PredefinedType
	 */
	public IfcProjectionElementTypeEnum getPredefinedType(){
		return this.PredefinedType;
	}

	/**
	 * reimplements checkDemandedAttributes()
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes(){
		// Only GlobalId is reported as demanded; the other attributes go unchecked here.
		AttributeCheckReport report = new AttributeCheckReport();

		report.addDemandedAttribute("GlobalId", 		this.GlobalId!= null);



		return report;
	}

	/**
	 * reimplements setStepParameter()
	 */
	@Override
	final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> attributeList){
		this.attributeList = attributeList;
	}

	/**
	 * reimplements getStepParameter()
	 */
	@Override
	final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter(){
		return this.attributeList;
	}
	
	private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;
	
	/**
	 * Adds a ObjectChangeLisetener to this object
	 */
	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener){
		if (listeners == null) {
			// Initial capacity 1 with load factor 1.0 keeps the set small for a single listener;
			// it grows when more are added.
			listeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1, (float) 1.0);
		}
		listeners.add(listener);
	}
	
	/**
	 * Removes a ObjectChangeLisetener to this object
	 */
	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener){
		if (listeners == null){
			return;
		}
		listeners.remove(listener);
		// Setting the field back to null lets fireChangeEvent return at its null check without
		// iterating.
		if (listeners.size()==0){
			listeners = null;
		}
	}
	
	/**
	 * Removes all ObjectChangeListener to this object
	 */
	public void removeAllObjectChangeListeners(){
		listeners = null;
	}
	
	/**
	 * Fires a change Event to all with this object registered listeners
	 */
	protected void fireChangeEvent(){
		if (listeners==null){
			return;
		}
		// Listeners are called in HashSet order. A listener that adds or removes listeners on this
		// object during the callback changes the set mid-iteration, which makes the HashSet
		// iterator throw ConcurrentModificationException.
		for (com.welvorix.step.core.ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}
	
	public String toString(){
		// This gives, for example, "#12 IfcProjectionElement". getSimpleName reports a subclass's
		// own name, while getClassName always returns the fixed string.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	/**
	 * returns the name of this class: "IfcProjectionElement"
	 */
	public String getClassName(){
		return "IfcProjectionElement";
	}
}
