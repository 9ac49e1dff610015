package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Definition from IAI: This defines the location of a product in relation to the spatial structure of the project, 
 * the organization of spaces. It can be part of the project, each site, building, or building storey; or 
 * can also be referenced by a zone. The relationship holds an explicit reference to the type of spatial structure 
 * element (site, building, or building storey) to which the product is assigned.
 */
public class IfcRelContainedInSpatialStructure extends IfcRelConnects implements ClassInterface {
	/**
	 * This is the STEP attribute order shared with getNonInverseAttributeClasses, initialize and
	 * getStepLine. getNonInverseAttributeTypes returns this array itself, so callers must not change it.
	 */
	private static final String[] attributeTypeNames = new String[] {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"SET<IfcProduct>",
		"IfcSpatialElement"};
    private ArrayList<CloneableObject> attributeList = null;
    private HashSet<ObjectChangeListener> listeners = null;	

	// LOCAL ID
	protected int stepLineNumber;
		
	// EXPLICIT ATTRIBUTES
	/**
	 * Reference to the objects, to which this spatial container shall be assigned.
	 */
	protected SET<IfcProduct> RelatedElements;
	/**
	 * Reference to the spatial structure element, to which the objects have been assigned.
	 */
	protected IfcSpatialElement RelatingStructure;
	
	/**
	 * Every attribute is left null and no inverses are registered. clone and shallowCopy fill the
	 * instance through the setters.
	 */
	public IfcRelContainedInSpatialStructure(){}
	
	/**
	 * Constructor for IfcRelContainedInSpatialStructure
	 * @param aGlobalId A globally unique identifier of this instance.
	 * @param aOwnerHistory Reference to IfcOwnerHistory, which provides information about the ownership, and the usage of 
	 * the IfcOwnerHistory for creation, modification, or deletion. It is included for each basic object type 
	 * derived from IfcRoot.
	 * @param aName Name of the instance.
	 * @param aDescription Description of the instance.
	 * @param aRelatedElements Reference to the objects, to which this spatial container shall be assigned.
	 * @param aRelatingStructure Reference to the spatial structure element, to which the objects have been assigned.
	 */
	public IfcRelContainedInSpatialStructure(IfcGloballyUniqueId aGlobalId, IfcOwnerHistory aOwnerHistory, IfcLabel aName, IfcText aDescription, SET<IfcProduct> aRelatedElements, IfcSpatialElement aRelatingStructure){
		this.GlobalId = aGlobalId;
		this.OwnerHistory = aOwnerHistory;
		this.Name = aName;
		this.Description = aDescription;
		this.RelatedElements = aRelatedElements;
		this.RelatingStructure = aRelatingStructure;
		// Fields are assigned directly, so no change event is fired. updateInverses then registers
		// this relationship on each product and on the structure.
		updateInverses();
	}
	
	/**
	 * Change parameter values of this instance.
	 * @param aGlobalId A globally unique identifier of this instance.
	 * @param aOwnerHistory Reference to IfcOwnerHistory, which provides information about the ownership, and the usage of 
	 * the IfcOwnerHistory for creation, modification, or deletion. It is included for each basic object type 
	 * derived from IfcRoot.
	 * @param aName Name of the instance.
	 * @param aDescription Description of the instance.
	 * @param aRelatedElements Reference to the objects, to which this spatial container shall be assigned.
	 * @param aRelatingStructure Reference to the spatial structure element, to which the objects have been assigned.
	 */
	public void setParameters(IfcGloballyUniqueId aGlobalId, IfcOwnerHistory aOwnerHistory, IfcLabel aName, IfcText aDescription, SET<IfcProduct> aRelatedElements, IfcSpatialElement aRelatingStructure){
		this.GlobalId = aGlobalId;
		this.OwnerHistory = aOwnerHistory;
		this.Name = aName;
		this.Description = aDescription;
		this.removeInverses(this.RelatedElements);
		if (this.RelatingStructure != null && this.RelatingStructure.ContainsElements_Inverse != null) this.RelatingStructure.ContainsElements_Inverse.remove(this);
		this.RelatedElements = aRelatedElements;
		this.RelatingStructure = aRelatingStructure;
		// No change event is fired here, unlike the single-attribute setters.
		updateInverses();
	}

    final void initialize(ArrayList<CloneableObject> attributes) {
    	// Indexes 0 to 5 follow the order of attributeTypeNames and getNonInverseAttributeClasses. A list
    	// with fewer than six entries throws IndexOutOfBoundsException, and an entry of the wrong
    	// class throws ClassCastException.
    	this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
    	this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
    	this.Name = (IfcLabel) attributes.get(2);
    	this.Description = (IfcText) attributes.get(3);
    	this.RelatedElements = (SET<IfcProduct>) attributes.get(4);
    	this.RelatingStructure = (IfcSpatialElement) attributes.get(5);
		updateInverses();
    }

    final void destruct() {
    	super.destruct();
    	// Listeners are dropped so that none outlive the reset.
    	this.listeners = null;
    }

	/**
	 * Update inverse attributes.
	 */
	private void updateInverses() {
		// ContainedInStructure_Inverse
		if (this.RelatedElements != null) {
			// Products that are not an IfcAnnotation, IfcElement or IfcGrid stay in
			// RelatedElements but get no back-reference.
			Iterator<IfcProduct> ifcProduct = this.RelatedElements.iterator();
			while (ifcProduct.hasNext()) {
				IfcProduct item = ifcProduct.next();
				if (item instanceof IfcAnnotation) {
					if (((IfcAnnotation)item).ContainedInStructure_Inverse == null) ((IfcAnnotation)item).ContainedInStructure_Inverse = new SET<>();
					((IfcAnnotation)item).ContainedInStructure_Inverse.add(this);
				} else if (item instanceof IfcElement) {
					if (((IfcElement)item).ContainedInStructure_Inverse == null) ((IfcElement)item).ContainedInStructure_Inverse = new SET<>();
					((IfcElement)item).ContainedInStructure_Inverse.add(this);
				} else if (item instanceof IfcGrid) {
					if (((IfcGrid)item).ContainedInStructure_Inverse == null) ((IfcGrid)item).ContainedInStructure_Inverse = new SET<>();
					((IfcGrid)item).ContainedInStructure_Inverse.add(this);
				}
			}
		}

		// ContainsElements_Inverse
		if (this.RelatingStructure != null) {
			// The inverse set is created on first use and collects every relationship naming this
			// structure.
			if (this.RelatingStructure.ContainsElements_Inverse == null) this.RelatingStructure.ContainsElements_Inverse = new SET<>();
			this.RelatingStructure.ContainsElements_Inverse.add(this);
		}
	}

    final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[]{IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, SET.class, IfcSpatialElement.class};
	}

    /**
     * Returns a Set with the names of the redefined derived attributes of this class.
     * This class has none, so the Set is empty.
     * @return Set of attribute names.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

    public String getStepLine() {
    	String ret = "#" + stepLineNumber + "= ";  // step line number
    	ret = ret.concat("IFCRELCONTAINEDINSPATIALSTRUCTURE(");
    	// The redefined set is empty here, so the '*' branches are reached only when a subclass
    	// overrides getRedefinedDerivedAttributeTypes. With stepLineNumber 12 and every attribute
    	// null the result is #12= IFCRELCONTAINEDINSPATIALSTRUCTURE($,$,$,$,$,$);
    	if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			ret = ret.concat("*,");
		} else if (this.GlobalId != null){
			ret = ret.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		} else {
			ret = ret.concat("$,");
		}
    	if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			ret = ret.concat("*,");
		} else if (this.OwnerHistory != null){
			ret = ret.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		} else {
			ret = ret.concat("$,");
		}
    	if (this.getRedefinedDerivedAttributeTypes().contains("Name")){
			ret = ret.concat("*,");
		} else if (this.Name != null){
			ret = ret.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else {
			ret = ret.concat("$,");
		}
    	if (this.getRedefinedDerivedAttributeTypes().contains("Description")){
			ret = ret.concat("*,");
		} else if (this.Description != null){
			ret = ret.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		} else {
			ret = ret.concat("$,");
		}
    	if (this.getRedefinedDerivedAttributeTypes().contains("RelatedElements")){
			ret = ret.concat("*,");
		} else if (this.RelatedElements != null){
			// The flag passed here comes from the element type IfcProduct, not from SET.
			ret = ret.concat(((RootInterface)this.RelatedElements).getStepParameter(IfcProduct.class.isInterface()) + ",");
		} else {
			ret = ret.concat("$,");
		}
    	if (this.getRedefinedDerivedAttributeTypes().contains("RelatingStructure")){
			// The last attribute closes the parameter list with ');' instead of a trailing comma.
			ret = ret.concat("*);");
		} else if (this.RelatingStructure != null){
			ret = ret.concat(((RootInterface)this.RelatingStructure).getStepParameter(IfcSpatialElement.class.isInterface()) + ");");
		} else {
			ret = ret.concat("$);");
		}
    	return ret;
    }

    public String getStepParameter(boolean embedded) {
		// Other STEP lines refer to this instance only by its number, for example #12.
		return "#" + stepLineNumber;
	}

    public int getStepLineNumber() {
		return stepLineNumber;
	}
    final void setStepLineNumber(int stepLineNumber) {
    	 this.stepLineNumber = stepLineNumber;
    }

	/**
	 * Sets the RelatedElements.
	 * 
	 * @param set the set of RelatedElements.   
	 */
	public void setRelatedElements(SET<IfcProduct> set){
		// remove inverses
		this.removeInverses(this.RelatedElements);
		
		// Inverses of the old set must be removed before this assignment, because afterwards the
		// old set is no longer reachable from here.
		this.RelatedElements = set;
		
		// add inverses
		this.addInverses(this.RelatedElements);
		fireChangeEvent();
	}

	/**
	 * Gets the RelatedElements.
	 * @return the set of RelatedElements.
	 */
	public SET<IfcProduct> getRelatedElements(){
		// A new SET is handed out instead of the field, so changes to the returned set do not pass
		// through the add and remove methods that keep inverses.
		if (this.RelatedElements != null) return new SET<IfcProduct>(this.RelatedElements);
		else return null;
	}

	/**
	 * Adds a value to the RelatedElements attribute.
	 * @param value to be added.
	 */
	public void addRelatedElements(IfcProduct value){
		if (this.RelatedElements == null) this.RelatedElements = new SET<IfcProduct>();
		this.RelatedElements.add(value);
		// add inverse
		this.addInverse(value);
		fireChangeEvent();
	}
	
	/**
	 * Adds a collection of values to the RelatedElements attribute.
	 * @param collection of values to be added.
	 */
	public void addAllRelatedElements(Collection<IfcProduct> collection){
		if (this.RelatedElements == null) this.RelatedElements = new SET<IfcProduct>();
		this.RelatedElements.addAll(collection);
		// add inverses
		this.addInverses(collection);
		fireChangeEvent();
	}

	/**
	 * Removes all values of the RelatedElements attribute.
	 */
	public void clearRelatedElements(){
		if (this.RelatedElements != null) {
			// remove inverses
			this.removeInverses(this.RelatedElements);
			// Inverses are removed first because the set itself is walked to find them, and after
			// clear() nothing would be left to visit. The emptied set stays in place rather than
			// becoming null.
			this.RelatedElements.clear();
			fireChangeEvent();
		}
	}
	
	/**
	 * Removes a value from the RelatedElements attribute.
	 * @param value to be removed.
	 */
	public void removeRelatedElements(IfcProduct value){
		if (this.RelatedElements != null) {
			this.RelatedElements.remove(value);
			// remove inverse
			this.removeInverse(value);
			fireChangeEvent();
		}
	}

	/**
	 * Removes a collection of values from the RelatedElements attribute.
	 * @param collection of values to be removed.
	 */
	public void removeAllRelatedElements(Collection<IfcProduct> collection){
		if (this.RelatedElements != null) {
			this.RelatedElements.removeAll(collection);
			// remove inverses
			this.removeInverses(collection);
			fireChangeEvent();
		}
	}

	/**
	 * Adds the inverse of this relationship.
	 * @param value to be added.
	 */
	private void addInverse(IfcProduct value){
		// Null values get no inverse. The first matching type in this chain wins, and products of
		// other types get none.
		if (value != null) {
			if (value instanceof IfcAnnotation) {
				if (((IfcAnnotation)value).ContainedInStructure_Inverse == null) ((IfcAnnotation)value).ContainedInStructure_Inverse = new SET<>();
				((IfcAnnotation)value).ContainedInStructure_Inverse.add(this);
			} else if (value instanceof IfcElement) {
				if (((IfcElement)value).ContainedInStructure_Inverse == null) ((IfcElement)value).ContainedInStructure_Inverse = new SET<>();
				((IfcElement)value).ContainedInStructure_Inverse.add(this);
			} else if (value instanceof IfcGrid) {
				if (((IfcGrid)value).ContainedInStructure_Inverse == null) ((IfcGrid)value).ContainedInStructure_Inverse = new SET<>();
				((IfcGrid)value).ContainedInStructure_Inverse.add(this);
			}
		}
	}

	/**
	 * Adds the inverses of this relationship.
	 * @param collection of values to be added.
	 */
	private void addInverses(Collection<IfcProduct> collection){
		if (collection != null) {
			Iterator<IfcProduct> ifcProduct = collection.iterator();
			while (ifcProduct.hasNext()) {
				this.addInverse(ifcProduct.next());
			}
		}
	}
	
	/**
	 * Removes the inverse of this relationship.
	 * @param value to be removed.
	 */
	private void removeInverse(IfcProduct value){
		if (value != null) {
			if (value instanceof IfcAnnotation) {
				// An inverse set emptied here is left in place rather than reset to null.
				if (((IfcAnnotation)value).ContainedInStructure_Inverse != null) ((IfcAnnotation)value).ContainedInStructure_Inverse.remove(this);
			} else if (value instanceof IfcElement) {
				if (((IfcElement)value).ContainedInStructure_Inverse != null) ((IfcElement)value).ContainedInStructure_Inverse.remove(this);
			} else if (value instanceof IfcGrid) {
				if (((IfcGrid)value).ContainedInStructure_Inverse != null) ((IfcGrid)value).ContainedInStructure_Inverse.remove(this);
			}
		}
	}

	/**
	 * Removes the inverses of this relationship.
	 * @param collection of values to be removed.
	 */
	private void removeInverses(Collection<IfcProduct> collection){
		if (collection != null) {
			Iterator<IfcProduct> ifcProduct = collection.iterator();
			while (ifcProduct.hasNext()) {
				this.removeInverse(ifcProduct.next());
			}
		}
	}

	/**
	 * Sets the RelatingStructure.
	 * 
	 * @param value the RelatingStructure.   
	 */
	public void setRelatingStructure(IfcSpatialElement value){
		// remove inverse
		if (this.RelatingStructure != null && this.RelatingStructure.ContainsElements_Inverse != null) this.RelatingStructure.ContainsElements_Inverse.remove(this);

		// The old structure's inverse entry is removed before this assignment. Passing null
		// detaches the relationship from any structure.
		this.RelatingStructure = value;

		// add inverse
		if (this.RelatingStructure != null) {
			if (this.RelatingStructure.ContainsElements_Inverse == null) this.RelatingStructure.ContainsElements_Inverse = new SET<>();
			this.RelatingStructure.ContainsElements_Inverse.add(this);
		}
		fireChangeEvent();
	}

	/**
	 * Gets the RelatingStructure.
	 * @return the value.
	 */
	public IfcSpatialElement getRelatingStructure(){
		return this.RelatingStructure;
	}
	
    /**
     * Checks the presence of mandatory attributes and return an AttributeCheckReport, which contains a list subentries with 
     * information about valid attributes.
     * @return AttributeCheckReport.
     */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport ifcRelContainedInSpatialStructureAttributeCheckReport = new AttributeCheckReport();
		ifcRelContainedInSpatialStructureAttributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		// Only null is checked, so an empty RelatedElements set passes. OwnerHistory, Name and
		// Description are optional.
		ifcRelContainedInSpatialStructureAttributeCheckReport.addDemandedAttribute("RelatedElements", this.RelatedElements != null);
		ifcRelContainedInSpatialStructureAttributeCheckReport.addDemandedAttribute("RelatingStructure", this.RelatingStructure != null);
		return ifcRelContainedInSpatialStructureAttributeCheckReport;
	}

	/**
	 * Set the list which stores the attributes.
	 * 
	 * @param attributeList the list which stores the attributes.
	 */
    final void setStepParameter(ArrayList<CloneableObject> attributeList){
    	this.attributeList = attributeList;
    }

	/**
	 * Get the list which stores the attributes.
	 * 
	 * @return the list which stores the attributes.
	 */
    final ArrayList<CloneableObject> getStepParameter(){
    	return this.attributeList;
    }
    
    public void addObjectChangeListener(ObjectChangeListener objectChangeListener) {
		// Capacity 1 with load factor 1 keeps the set at one slot until a second listener arrives.
		// A listener already present is not added twice.
		if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(
			ObjectChangeListener objectChangeListener) {
		if (listeners == null) return;
		listeners.remove(objectChangeListener);
		// An empty set is dropped so that fireChangeEvent can return on the null check alone.
		if (listeners.size() == 0) listeners = null;
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	protected void fireChangeEvent() {
		if (listeners == null) return;
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		// A listener that adds or removes listeners while being notified changes the set under
		// this iterator, which can throw ConcurrentModificationException.
		while (iterator.hasNext()) {
			ObjectChangeListener objectChangeListener = iterator.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Attributes are cloned and passed through the setters, so the cloned structure and the
	 * members of the cloned set record the new instance as their inverse. The step line number is
	 * not copied and stays 0.
	 */
	public Object clone() {
		IfcRelContainedInSpatialStructure clonedInstance = new IfcRelContainedInSpatialStructure();
		if (this.GlobalId != null) clonedInstance.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) clonedInstance.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) clonedInstance.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) clonedInstance.setDescription((IfcText)this.Description.clone());
		if (this.RelatedElements != null) clonedInstance.setRelatedElements((SET<IfcProduct>)this.RelatedElements.clone());
		if (this.RelatingStructure != null) clonedInstance.setRelatingStructure((IfcSpatialElement)this.RelatingStructure.clone());
		return clonedInstance;
	}

	public Object shallowCopy() {
		IfcRelContainedInSpatialStructure clonedInstance = new IfcRelContainedInSpatialStructure();
		if (this.GlobalId != null) clonedInstance.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) clonedInstance.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) clonedInstance.setName(this.Name);
		if (this.Description != null) clonedInstance.setDescription(this.Description);
		// The copy receives the same SET object as this instance, so a product added or removed
		// through one also appears in or leaves the other's RelatedElements.
		if (this.RelatedElements != null) clonedInstance.setRelatedElements(this.RelatedElements);
		if (this.RelatingStructure != null) clonedInstance.setRelatingStructure(this.RelatingStructure);
		return clonedInstance;
	}

	public String toString() {
		// getSimpleName reports the runtime class, for example #12
		// IfcRelContainedInSpatialStructure, whereas getClassName always returns the schema name.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	/**
	 * Gets the name of the class as defined in the schema.
	 * @return the class name as defined in the schema.
	 */
	public String getClassName() {
		return "IfcRelContainedInSpatialStructure";
	}

}
