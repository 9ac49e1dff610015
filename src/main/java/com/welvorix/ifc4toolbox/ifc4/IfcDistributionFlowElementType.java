/*
 * Abstract base for IFCDISTRIBUTIONFLOWELEMENTTYPE entities: it holds nine positional attributes
 * and writes them as one STEP line. The full constructor and initialize both set the attributes
 * and then call linkInverses, which registers this type in the inverse set of each attached
 * property set definition. getStepLine writes the attributes in the order of attributeTypeNames,
 * and getStepParameter gives the "#n" reference used by other entities. Concrete subclasses must
 * supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcDistributionFlowElementType extends IfcDistributionElementType 
		implements ClassInterface 
{
	
	/**
	 * Entry i names the type of parameter i. It must match getNonInverseAttributeClasses, the initialize
	 * indices and the order in getStepLine.
	 */
	private final static String [] attributeTypeNames = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel"
    };
	
	/**
	 * Kept only for setStepParameter and getStepParameter(); its contents are not read here.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	
    /**
     * Null until the first listener is added and reset to null when the last one is removed.
     */
    private HashSet<ObjectChangeListener> changeListeners = null;
	
    /**
     * Used as "#n" in getStepLine and getStepParameter; it is 0 until setStepLineNumber is called.
     */
    protected int stepLineNumber;
    
    
    public IfcDistributionFlowElementType() { super(); }
	
	public IfcDistributionFlowElementType(
		IfcGloballyUniqueId GlobalId0,
		IfcOwnerHistory OwnerHistory0,
		IfcLabel Name0,
		IfcText Description0,
		IfcIdentifier ApplicableOccurrence0,
		SET<IfcPropertySetDefinition> HasPropertySets0,
		LIST<IfcRepresentationMap> RepresentationMaps0,
		IfcLabel Tag0,
		IfcLabel ElementType0
	) {
		this.GlobalId = GlobalId0;
		this.OwnerHistory = OwnerHistory0;
		this.Name = Name0;
		this.Description = Description0;
		this.ApplicableOccurrence = ApplicableOccurrence0;
		this.HasPropertySets = HasPropertySets0;
		this.RepresentationMaps = RepresentationMaps0;
		this.Tag = Tag0;
		this.ElementType = ElementType0;
		
		// Must follow the assignments, because it iterates the HasPropertySets that was just set.
		linkInverses();
	}
	
	@Override
	void initialize(ArrayList<CloneableObject> attr) {
			
		// Reads nine entries by position, so the list needs at least nine. The SET and LIST casts
		// are unchecked: only the raw collection class is verified at runtime, not the element
		// types.
		this.GlobalId = (IfcGloballyUniqueId)attr.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attr.get(1);
		this.Name = (IfcLabel)attr.get(2);
		this.Description = (IfcText)attr.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)attr.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)attr.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)attr.get(6);
		this.Tag = (IfcLabel)attr.get(7);
		this.ElementType = (IfcLabel)attr.get(8);
		
		linkInverses();
	}
	
	@Override
	void destruct() {
		
		// Unlike the occurrence class, destruct clears no inverse set at this level, only the
		// listeners.
		super.destruct();
		this.changeListeners = null;
	}
	
	private void linkInverses() {
	    
		// A null HasPropertySets is skipped entirely; an empty one registers nothing. Otherwise
		// each definition gets this type added to its DefinesType_Inverse, which is created on
		// first use.
		if(this.HasPropertySets != null) {
	        for(IfcPropertySetDefinition e : this.HasPropertySets) {
	            	
	              if(e.DefinesType_Inverse == null) e.DefinesType_Inverse = new SET<>();
	              e.DefinesType_Inverse.add(this);
	        } 
		}
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}
	
	@Override
	Class<?>[] getNonInverseAttributeClasses() {

		// SET.class and LIST.class are raw because Class objects carry no type arguments; the
		// element types appear only in the attributeTypeNames strings.
		return new Class[] { 
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				IfcIdentifier.class,
				SET.class,
				LIST.class,
				IfcLabel.class,
				IfcLabel.class
		};
	}
	

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
	
		// Always empty, so getStepLine never writes "*" for any of the nine attributes.
		return new HashSet<String>();
	}

	@Override
	public String getStepLine() {
		
		// Example: with stepLineNumber 7 and only GlobalId set, the result is "#7=
		// IFCDISTRIBUTIONFLOWELEMENTTYPE(", then the GlobalId parameter and a comma, then "$,"
		// seven times and "$);" for ElementType.
		String sln = "";
		sln += "#" + stepLineNumber + "= ";
		sln += "IFCDISTRIBUTIONFLOWELEMENTTYPE(";
		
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
		
		// ApplicableOccurrence
		if(this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) 
			sln += "*,";
		else {
			if(ApplicableOccurrence != null) 
				sln += ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			else
				sln += "$,";
		}
		
		// HasPropertySets
		if(this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) 
			sln += "*,";
		else {
			// For the collection attributes, the typed flag comes from the element class, not from
			// SET or LIST.
			if(HasPropertySets != null) 
				sln += ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
			else
				sln += "$,";
		}
		
		// RepresentationMaps
		if(this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) 
			sln += "*,";
		else {
			if(RepresentationMaps != null) 
				sln += ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
			else
				sln += "$,";
		}
		
		// Tag
		if(this.getRedefinedDerivedAttributeTypes().contains("Tag")) 
			sln += "*,";
		else {
			if(Tag != null) 
				sln += ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else
				sln += "$,";
		}
		
		// ElementType
		if(this.getRedefinedDerivedAttributeTypes().contains("ElementType")) 
			sln += "*);";
		else {
			// ElementType is the ninth and last attribute, so it closes the list with ");".
			if(ElementType != null) 
				sln += ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ");";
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

	
	@Override
	AttributeCheckReport checkDemandedAttributes() {
				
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
        // Created with capacity 1 and load factor 1 on first add; a repeated listener is stored
        // once.
        if(changeListeners == null) 
        	changeListeners = new HashSet<ObjectChangeListener>(1, 1);
                	
        changeListeners.add(ocl);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener ocl) {
		
        if(changeListeners == null) return;
        changeListeners.remove(ocl);
        // Resetting to null keeps the fast null exit in fireChangeEvent.
        if(changeListeners.size() == 0) changeListeners = null;
	}
	
	public void removeAllObjectChangeListeners() { changeListeners = null; }
	
	protected void fireChangeEvent() {
        	
        if(changeListeners == null) return;       
        for(ObjectChangeListener ocl : changeListeners)
        	ocl.ifcModelObjectChange(this);	
	}
	
	/**
	 * Left abstract because only a concrete subclass can create the new instance to copy the
	 * attributes into.
	 */
	@Override
    abstract public Object clone();
     
    abstract public Object shallowCopy();
	
	public String toString() { 
		// Because this class is abstract, the simple name printed is that of the runtime subclass.
		return "#" + this.getStepLineNumber()   
				+ " " + ((Object) this).getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcDistributionFlowElementType";
	}
	
}
