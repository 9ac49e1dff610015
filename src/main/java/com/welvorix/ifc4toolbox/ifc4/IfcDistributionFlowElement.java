/*
 * Represents one IFCDISTRIBUTIONFLOWELEMENT instance: it holds eight inherited attributes and
 * writes them back out as a STEP line. Attributes come in through the full constructor or through
 * initialize, which reads them from a positional list. Both paths then call linkInverses, so the
 * referenced placement and shape record this object in their inverse sets. getStepLine writes the
 * attributes in the same positional order, and getStepParameter supplies the "#n" reference that
 * other entities use to point here. Change listeners live in a lazily created set that is dropped
 * when it empties or on destruct.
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
 * STEP entity IFCDISTRIBUTIONFLOWELEMENT with eight attributes. Their positional order is shared
 * by attributeTypeNames, getNonInverseAttributeClasses, initialize and getStepLine.
 */
public class IfcDistributionFlowElement extends IfcDistributionElement 
		implements ClassInterface 
{

	/**
	 * Entry i names the type of parameter i. It must stay aligned with getNonInverseAttributeClasses and with
	 * the indices in initialize.
	 */
	private final static String [] attributeTypeNames = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier"
    };
	
	/**
	 * Raw parameter list handed in by setStepParameter and returned unchanged by
	 * getStepParameter(); nothing in this class reads its contents.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	
    /**
     * Null until the first listener is added and set back to null when the last one is removed, so
     * every user checks for null first.
     */
    private HashSet<ObjectChangeListener> changeListeners = null;
	
    /**
     * Number written as "#n" by both getStepLine and getStepParameter; it stays 0 until
     * setStepLineNumber is called, and a clone starts again at 0.
     */
    protected int stepLineNumber;
    
    protected SET<IfcRelFlowControlElements> HasControlElements_Inverse;
    
    
	public IfcDistributionFlowElement() { super(); }
	
	public IfcDistributionFlowElement(
		IfcGloballyUniqueId GlobalId0,
		IfcOwnerHistory OwnerHistory0,
		IfcLabel Name0,
		IfcText Description0,
		IfcLabel ObjectType0,
		IfcObjectPlacement ObjectPlacement0,
		IfcProductRepresentation Representation0,
		IfcIdentifier Tag0
	) {
		this.GlobalId = GlobalId0;
		this.OwnerHistory = OwnerHistory0;
		this.Name = Name0;
		this.Description = Description0;
		this.ObjectType = ObjectType0;
		this.ObjectPlacement = ObjectPlacement0;
		this.Representation = Representation0;
		this.Tag = Tag0;
		
		// Runs only after all eight fields are set, because it reads ObjectPlacement and
		// Representation to register this object in their inverse sets.
		linkInverses();
	}
	
	@Override
	void initialize(ArrayList<CloneableObject> attr) {
			
		this.GlobalId = (IfcGloballyUniqueId)attr.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attr.get(1);
		this.Name = (IfcLabel)attr.get(2);
		this.Description = (IfcText)attr.get(3);
		this.ObjectType = (IfcLabel)attr.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)attr.get(5);
		this.Representation = (IfcProductRepresentation)attr.get(6);
		this.Tag = (IfcIdentifier)attr.get(7);
		
		linkInverses();
	}
	
	@Override
	void destruct() {
		
		// The superclass releases its state first; then this level drops its listeners and its
		// inverse set.
		super.destruct();
		this.changeListeners = null;
		
		HasControlElements_Inverse = null;
	}
	
	/**
	 * Adds this object to its placement's inverse set and, when the representation is a product
	 * definition shape, to that shape's inverse set, creating either set on first use.
	 */
	private void linkInverses() {
	    
		if(this.ObjectPlacement != null) {
	            
			if(this.ObjectPlacement.PlacesObject_Inverse == null) 
				this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
	            
	    	this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		
		// Other IfcProductRepresentation subtypes are skipped, since only the shape type cast
		// below has the inverse field.
		if(this.Representation != null && this.Representation instanceof IfcProductDefinitionShape) {
		        
			if(((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null) 
				((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
		            
			((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
	    }
	}
	
	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	@Override
	Class<?>[] getNonInverseAttributeClasses() {

		// Builds a new array on every call, in the same order as attributeTypeNames and the
		// initialize indices.
		return new Class[] { 
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcLabel.class,
				IfcObjectPlacement.class,
				IfcProductRepresentation.class,
				IfcIdentifier.class
		};
	}
	

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
	
		// Always empty, so every contains check in getStepLine is false and no attribute is ever
		// written as "*".
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		
		// Example: with stepLineNumber 12 and only GlobalId set, the result is "#12=
		// IFCDISTRIBUTIONFLOWELEMENT(", then the GlobalId parameter and a comma, then "$," six
		// times and "$);" for Tag. For each set attribute, the interface check of its declared
		// class is passed as the typed flag.
		String sln = "";
		sln += "#" + stepLineNumber + "= ";
		sln += "IFCDISTRIBUTIONFLOWELEMENT(";
		
		// GlobalId
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) 
			sln += "*,";
		else {
			if(GlobalId != null) 
				sln += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			else
				sln += "$,";
		}
		
		// OwnerHistory
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) 
			sln += "*,";
		else {
			if(OwnerHistory != null) 
				sln += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			else
				sln += "$,";
		}
		
		// Name
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) 
			sln += "*,";
		else {
			if(Name != null) 
				sln += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				sln += "$,";
		}
		
		// Description
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) 
			sln += "*,";
		else {
			if(Description != null) 
				sln += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
			else
				sln += "$,";
		}
		
		// ObjectType
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) 
			sln += "*,";
		else {
			if(ObjectType != null) 
				sln += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				sln += "$,";
		}
		
		// ObjectPlacement
		if(this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) 
			sln += "*,";
		else {
			if(ObjectPlacement != null) 
				sln += ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
			else
				sln += "$,";
		}
		
		// Representation
		if(this.getRedefinedDerivedAttributeTypes().contains("Representation")) 
			sln += "*,";
		else {
			if(Representation != null) 
				sln += ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
			else
				sln += "$,";
		}
		
		// Tag
		if(this.getRedefinedDerivedAttributeTypes().contains("Tag")) 
			sln += "*);";
		else {
			// The last attribute closes the parameter list with ");" instead of a trailing comma.
			if(Tag != null) 
				sln += ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ");";
			else
				sln += "$);";
		}
		
		return sln; 
	}

	@Override
	public String getStepParameter(boolean typedParameter) { return "#" + this.stepLineNumber; }
	
	public int getStepLineNumber() { return this.stepLineNumber; }

	@Override
	void setStepLineNumber(int stepLineNumber) { this.stepLineNumber = stepLineNumber;}

	
	public SET<IfcRelFlowControlElements> getHasControlElements_Inverse() {
		// Returns null, not an empty set, when no relation has been registered.
		if(HasControlElements_Inverse != null) 
			return new SET<IfcRelFlowControlElements>(HasControlElements_Inverse);
		else
			return null;
	}
	
	@Override
	AttributeCheckReport checkDemandedAttributes() {
				
		// GlobalId is the only attribute reported as demanded; the other seven may be null without
		// being flagged.
		AttributeCheckReport acr = new AttributeCheckReport();
		
		// Demanded Attributes
		acr.addDemandedAttribute("GlobalId", GlobalId != null);
		
		return acr;
	}

	@Override
	void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter() { return this.attributeList; }
	
	public void addObjectChangeListener(ObjectChangeListener ocl) {
        // Initial capacity 1 with load factor 1 keeps the set small for a single listener; adding
        // the same listener twice leaves the set unchanged.
        if(changeListeners == null) 
        	changeListeners = new HashSet<ObjectChangeListener>(1, 1);
                	
        changeListeners.add(ocl);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener ocl) {
		
        if(changeListeners == null) return;
        changeListeners.remove(ocl);
        // Dropping the emptied set restores the null state that fireChangeEvent tests for.
        if(changeListeners.size() == 0) changeListeners = null;
	}
	
	public void removeAllObjectChangeListeners() { changeListeners = null; }
	
	protected void fireChangeEvent() {
        	
        if(changeListeners == null) return;       
        // Each listener receives this object itself, in HashSet iteration order, not in the order
        // the listeners were added.
        for(ObjectChangeListener ocl : changeListeners)
        	ocl.ifcModelObjectChange(this);	
	}
	
	@Override
    public Object clone() {

		// Each non-null attribute's clone() result goes through the matching setter. Step line
		// number, listeners, attribute list and inverse sets are not carried over.
		IfcDistributionFlowElement clonedObject = new IfcDistributionFlowElement();
		if(GlobalId != null) clonedObject.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if(OwnerHistory != null) clonedObject.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if(Name != null) clonedObject.setName((IfcLabel)Name.clone());
		if(Description != null) clonedObject.setDescription((IfcText)Description.clone());
		if(ObjectType != null) clonedObject.setObjectType((IfcLabel)ObjectType.clone());
		if(ObjectPlacement != null) clonedObject.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if(Representation != null) clonedObject.setRepresentation((IfcProductRepresentation)Representation.clone());
		if(Tag != null) clonedObject.setTag((IfcIdentifier)Tag.clone());
				
		return clonedObject;
	}
     
    public Object shallowCopy() {

		// Unlike clone, the new object refers to the very same attribute objects, so a change to
		// one of them is seen from both.
		IfcDistributionFlowElement clonedObject = new IfcDistributionFlowElement();
		if(this.GlobalId != null) clonedObject.setGlobalId(this.GlobalId);
		if(this.OwnerHistory != null) clonedObject.setOwnerHistory(this.OwnerHistory);
		if(this.Name != null) clonedObject.setName(this.Name);
		if(this.Description != null) clonedObject.setDescription(this.Description);
		if(this.ObjectType != null) clonedObject.setObjectType(this.ObjectType);
		if(this.ObjectPlacement != null) clonedObject.setObjectPlacement(this.ObjectPlacement);
		if(this.Representation != null) clonedObject.setRepresentation(this.Representation);
		if(this.Tag != null) clonedObject.setTag(this.Tag);
				
		return clonedObject;
	}
	
	public String toString() { 
		// Uses the runtime simple class name, so a subclass instance prints its own name; this
		// class prints, for example, "#12 IfcDistributionFlowElement".
		return "#" + this.getStepLineNumber()   
				+ " " + ((Object) this).getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcDistributionFlowElement";
	}
}
