package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A shape representation specifies a particular representation of the shape of a product. It might be the "Body" representation, the "footprint" representation, the "reference"
 *  representation, and so on.
 *  @see ObjectChangeListener
 */
public class IfcShapeRepresentation extends IfcShapeModel implements ClassInterface {

	/**
	 * Order fixes the STEP parameter order and must match the indices read in initialize and
	 * the classes in getNonInverseAttributeClasses.
	 */
	private static final String[] attributeTypeNames = {"IfcRepresentationContext","IfcLabel","IfcLabel","SET<IfcRepresentationItem>"};
	
	private ArrayList<CloneableObject> attributes = null;
	
	//only allocate the hash set when a listener is added
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * EXPRESS definition:<pre>
	 * ENTITY IfcShapeRepresentation
	 *     SUBTYPE OF IfcShapeModel;
	 * END_ENTITY;
	 * </pre>
	 */
	public IfcShapeRepresentation() {}
	
	/**
	 * Items is stored as given, not copied, and a non-null context gets this object added to its
	 * inverse set.
	 */
	public IfcShapeRepresentation(IfcRepresentationContext ContextOfItems, IfcLabel RepresentationIdentifier, IfcLabel RepresentationType, SET<IfcRepresentationItem> Items) {
		
		this.ContextOfItems = ContextOfItems;
		
		this.RepresentationIdentifier = RepresentationIdentifier;
		
		this.RepresentationType = RepresentationType;
		
		this.Items = Items;
		
		//inverse attributes
		updateContextInverse();
	}
	
	/**
	 * Reads indices 0 to 3 in attributeTypeNames order, so the list needs at least four entries.
	 * An entry of the wrong type throws ClassCastException.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
		
		this.ContextOfItems = (IfcRepresentationContext) attributes.get(0); 
		
		this.RepresentationIdentifier = (IfcLabel) attributes.get(1); 
		
		this.RepresentationType = (IfcLabel) attributes.get(2); 
		
		this.Items = (SET<IfcRepresentationItem>) attributes.get(3); 
		
		// Runs after ContextOfItems is assigned, so the inverse set of the new context receives
		// this object.
		updateContextInverse();
	}
	
	@Override
	final void destruct() {
		super.destruct();
		// Only the listeners are cleared here. The attribute list and step line number are left as
		// they are.
		listeners = null;
	}

	/**
	 * This procedure is used to update an SET-inverse attribute if the non-inverse end was instantiated or modified. 
	 */
	private void updateContextInverse() {
		
		// A null context leaves no inverse entry.
		if(ContextOfItems!=null){
			//add this's inverse attribute in ContextOfItems
			if(ContextOfItems.RepresentationsInContext_Inverse==null)
				ContextOfItems.RepresentationsInContext_Inverse = new SET<IfcRepresentation>();
			ContextOfItems.RepresentationsInContext_Inverse.add(this);
		}
	}
	
	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Same order as attributeTypeNames. A new array is returned on every call.
		return new Class[]{IfcRepresentationContext.class,IfcLabel.class,IfcLabel.class,SET.class};
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		
		// The set is empty, so the "*" branches in getStepLine are never taken for this class.
		HashSet<String> redefinedDerivedAttributes = new HashSet<String>();
		
		return redefinedDerivedAttributes;
	}
	
	/**
	 * Returns the STEP definition of the object
	 * @return STEP string 
	 */
	@Override
	public String getStepLine(){
		
		// With all four attributes null and step line 12 this produces "#12=
		// IFCSHAPEREPRESENTATION($,$,$,$);". Each argument to getStepParameter is true only when
		// the declared attribute type is an interface, and then the value is written with its type
		// name.
		String stepLine = "#"+stepLineNumber+"= ";
		
		stepLine=stepLine.concat("IFCSHAPEREPRESENTATION(");
		
		// parameters
		
		if(getRedefinedDerivedAttributeTypes().contains("ContextOfItems"))
			stepLine=stepLine.concat("*,");
		else if(ContextOfItems!=null)
			stepLine=stepLine.concat(""+((RootInterface)ContextOfItems).getStepParameter(IfcRepresentationContext.class.isInterface())+",");
		else stepLine=stepLine.concat("$,");
		
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationIdentifier"))
			stepLine=stepLine.concat("*,");
		else if(RepresentationIdentifier!=null)
			stepLine=stepLine.concat(""+((RootInterface)RepresentationIdentifier).getStepParameter(IfcLabel.class.isInterface())+",");
		else stepLine=stepLine.concat("$,");
		
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationType"))
			stepLine=stepLine.concat("*,");
		else if(RepresentationType!=null)
			stepLine=stepLine.concat(""+((RootInterface)RepresentationType).getStepParameter(IfcLabel.class.isInterface())+",");
		else stepLine=stepLine.concat("$,");
		
		// The last parameter closes the list with ");" instead of a comma.
		if(getRedefinedDerivedAttributeTypes().contains("Items"))
			stepLine=stepLine.concat("*);");
		else if(Items!=null)
			stepLine=stepLine.concat(""+((RootInterface)Items).getStepParameter(IfcRepresentationItem.class.isInterface())+");");
		else stepLine=stepLine.concat("$);");

		return stepLine;
	}
	
	/**
	 * Returns a STEP-conform representation of the object
	 * @param typeName whether to write the type name or not
	 * @return STEP-conform representation
	 */
	@Override
	public String getStepParameter(boolean typeName){
		
		// Entities are referenced only by instance number, so typeName is ignored.
		return "#"+stepLineNumber;
	}
	
	/**
	 * This stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	
	@Override
	public int getStepLineNumber(){
		
		return stepLineNumber;
	}
	
	@Override
	final void setStepLineNumber(int stepLineNumber) {
		
		this.stepLineNumber = stepLineNumber;
	}
	
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		
		AttributeCheckReport report = new AttributeCheckReport();
		
		// DEMANDED CHECKS
		
		report.addDemandedAttribute("ContextOfItems", ContextOfItems!=null);
		
		// RepresentationIdentifier and RepresentationType are optional and are not reported.
		report.addDemandedAttribute("Items", Items!=null);

		return report;
	}
	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		// The list is kept by reference, not copied.
		this.attributes = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	/**
	 * Adds an object to the list of event listeners.
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener ocl){
		
		if(listeners==null)
			listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(ocl);
	}
	
	/**
	 * Removes an object from the list of event listeners.
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener ocl){
		
		if(listeners==null) return;
		listeners.remove(ocl);
		// An emptied set is dropped, so fireChangeEvent returns early again.
		if(listeners.size()==0)
			//free up memory
			listeners = null;
	}
	
	/**
	 * Removes all listeners from the object.
	 */
	@Override
	public void removeAllObjectChangeListeners(){

		listeners = null;
	}

	/**
	 * Calls the ifcModelObjectChange of attached listeners.
	 */
	@Override
	protected void fireChangeEvent(){
		
		if(listeners==null) return;
		
		// A listener must not add or remove listeners inside the callback, because that changes
		// the set while it is being iterated.
		for(ObjectChangeListener ocl:listeners)
			ocl.ifcModelObjectChange(this);
	}
	
	/**
	 * This Object's fields represent values which are the results of a call to Object.clone() on the represented Object's values. 
	 * @return clone
	 */
	@Override
	public Object clone(){
		
		// Null fields stay null. The step line number and listeners are not carried over, so the
		// clone starts at line 0 with no listeners.
		IfcShapeRepresentation clone = new IfcShapeRepresentation();
		
		if(ContextOfItems!=null)
			clone.setContextOfItems((IfcRepresentationContext)ContextOfItems.clone());
		
		if(RepresentationIdentifier!=null)
			clone.setRepresentationIdentifier((IfcLabel)RepresentationIdentifier.clone());
		
		if(RepresentationType!=null)
			clone.setRepresentationType((IfcLabel)RepresentationType.clone());
		
		if(Items!=null)
			clone.setItems((SET<IfcRepresentationItem>)Items.clone());
		
		return clone;
	}
	
	/**
	 * This Object's fields contain values which are wrappers to the values of the represented Object's fields. 
	 * @return shallow copy
	 */
	@Override
	public Object shallowCopy() {
		
		// The copy shares the same attribute objects with this instance. It has no step line
		// number and no listeners.
		IfcShapeRepresentation clone = new IfcShapeRepresentation();
		
		if(ContextOfItems!=null)
			clone.setContextOfItems(ContextOfItems);
		
		if(RepresentationIdentifier!=null)
			clone.setRepresentationIdentifier(RepresentationIdentifier);
		
		if(RepresentationType!=null)
			clone.setRepresentationType(RepresentationType);
		
		if(Items!=null)
			clone.setItems(Items);
		
		return clone;
	}
	
	/**
	 * Returns a string representation of the object. In general, the toString method returns a string that textually represents this object.
	 * @return a string representation of this object
	 */
	@Override
	public String toString(){
		
		// For step line 12 this gives "#12 IfcShapeRepresentation".
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	
	/**
	 * Returns the simple class name (not "java.lang.String" but "String").
	 * @return the simple class name
	 */
	@Override
	public String getClassName(){
		
		return "IfcShapeRepresentation";
	}

}
