/*
 * Models an IFC fastener record that holds nine attributes in STEP order and writes itself as one
 * STEP line. Attributes arrive through the full constructor, setParameters or initialize. Each of
 * these then runs updateInverses, which adds this object to the back-reference sets of its
 * placement and shape representation. getStepLine turns each attribute into its parameter form,
 * "$" when null. Other records refer to this one by its line number. A lazily created listener set
 * is told about changes made through setPredefinedType.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcFastener extends IfcElementComponent implements ClassInterface{

    // attribute type names in STEP order
    private static final String attributeTypes[]={
    	    "IfcGloballyUniqueId",
    	    "IfcOwnerHistory",
    	    "IfcLabel",
    	    "IfcText",
    	    "IfcLabel",
    	    "IfcObjectPlacement",
    	    "IfcProductRepresentation",
    	    "IfcIdentifier",
            "IfcFastenerTypeEnum"
    	    };
    /**
     * Raw parameter list kept by setStepParameter and handed back by getStepParameter; initialize
     * does not read or fill it.
     */
    private ArrayList<CloneableObject> attributes=null;
    /**
     * Created on the first addObjectChangeListener and reset to null once empty, so null means no
     * listeners.
     */
    private HashSet<ObjectChangeListener> listeners=null;

    /**
     * Gives both this record's own "#n=" prefix and the "#n" used by records that reference it; it
     * stays 0 until setStepLineNumber is called.
     */
    protected int stepLineNumber;
	/**
	 * Identifies the predefined types of fasteners from which the 
	 * type required may be set.
	 */
	protected IfcFastenerTypeEnum /*optional*/ PredefinedType;

      /**
       * Leaves every attribute null and registers no inverses; clone and shallowCopy start from
       * this and then use setters.
       */
      public IfcFastener() { }

      /**
       * Assigns the fields directly, so no change event fires, then registers the inverse links.
       */
      public IfcFastener(IfcGloballyUniqueId GlobalId,
    		  IfcOwnerHistory OwnerHistory,
    		  IfcLabel Name,
    		  IfcText Description,
    		  IfcLabel ObjectType,
    		  IfcObjectPlacement ObjectPlacement,
    		  IfcProductRepresentation Representation,
    		  IfcIdentifier Tag,
    		  IfcFastenerTypeEnum PredefinedType) {
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.Tag = Tag;
        this.PredefinedType = PredefinedType;
        updateInverses();
    }
      
      /**
       * Reassigns all nine attributes on an existing object without firing a change event;
       * updateInverses runs again on each call.
       */
      public void setParameters(IfcGloballyUniqueId GlobalId,
    		  IfcOwnerHistory OwnerHistory,
    		  IfcLabel Name,
    		  IfcText Description,
    		  IfcLabel ObjectType,
    		  IfcObjectPlacement ObjectPlacement,
    		  IfcProductRepresentation Representation,
    		  IfcIdentifier Tag,
    		  IfcFastenerTypeEnum PredefinedType) {
          this.GlobalId = GlobalId;
          this.OwnerHistory = OwnerHistory;
          this.Name = Name;
          this.Description = Description;
          this.ObjectType = ObjectType;
          this.ObjectPlacement = ObjectPlacement;
          this.Representation = Representation;
          this.Tag = Tag;
          this.PredefinedType = PredefinedType;
          updateInverses();
      }

    // sets all attributes from a list in STEP order
    final void initialize(final ArrayList<CloneableObject> Attributes) {
        // Index i must hold the type named in attributeTypes[i], so index 8 is the fastener type
        // enum; a wrong type throws ClassCastException and a list shorter than nine throws
        // IndexOutOfBoundsException.
        GlobalId = (IfcGloballyUniqueId) Attributes.get(0);
        OwnerHistory = (IfcOwnerHistory) Attributes.get(1);
        Name = (IfcLabel) Attributes.get(2);
        Description = (IfcText) Attributes.get(3);
        ObjectType = (IfcLabel) Attributes.get(4);
        ObjectPlacement = (IfcObjectPlacement) Attributes.get(5);
        Representation = (IfcProductRepresentation) Attributes.get(6);
        Tag = (IfcIdentifier) Attributes.get(7);
        PredefinedType = (IfcFastenerTypeEnum) Attributes.get(8);
        // update inverse relations
        updateInverses();
    }

    /**
     * The superclass teardown runs first, then the listeners are dropped so no later event reaches
     * them.
     */
    final void destruct() {
        super.destruct();
        listeners=null;
    }

    private void updateInverses() {
        // ObjectPlacement IfcObjectPlacement
        if (ObjectPlacement != null) {
        	// The set is created only when first needed, so a placement that no product uses keeps
        	// a null inverse.
        	if (ObjectPlacement.PlacesObject_Inverse==null) ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }
        // Representation IfcProductDefinitionShape
        if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
        	if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null) ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
            ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
        }
    }

    final String[] getNonInverseAttributeTypes() {
        return attributeTypes;
    }

    /**
     * Parallel to attributeTypes: the entry at each index is the class for the type name at the
     * same index.
     */
    final Class<?>[] getNonInverseAttributeClasses() {
        return new Class[]{
        	    com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,
        	    com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
        	    com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
        	    com.welvorix.ifc4toolbox.ifc4.IfcText.class,
        	    com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
        	    com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class,
        	    com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class,
        	    com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,
                com.welvorix.ifc4toolbox.ifc4.IfcFastenerTypeEnum.class
        	    };
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    	// The empty set means no attribute is ever written as "*", so each branch in getStepLine
    	// chooses between the value and "$".
    	return new HashSet<String>();
    }
    
	public String getStepLine() {
        // Example: with stepLineNumber 12 and only GlobalId set, the result is "#12= IFCFASTENER("
        // plus GlobalId's parameter and then ",$,$,$,$,$,$,$,$);", giving nine slots in all.
        String stepLine = "#" + stepLineNumber + "= ";
        
        stepLine += "IFCFASTENER(";
        
        // GLOBAL attributes
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
            stepLine += "*,";
        } else if (GlobalId!=null) {
            // isInterface() is passed as the keyword flag, so a type declared as a class is
            // written without its type keyword.
            stepLine += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",";
        } else {
            stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
            stepLine += "*,";
        } else if (OwnerHistory!=null) {
            stepLine += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",";
        } else {
            stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Name")) {
            stepLine += "*,";
        } else if (Name!=null) {
            stepLine += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())+",";
        } else {
            stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Description")) {
            stepLine += "*,";
        } else if (Description!=null) {
            stepLine += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface())+",";
        } else {
            stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
            stepLine += "*,";
        } else if (ObjectType!=null) {
            stepLine += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface())+",";
        } else {
            stepLine += "$,";
        }
        
        // OBJECT specific attributes
        if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
            stepLine += "*,";
        } else if (ObjectPlacement!=null) {
            stepLine += ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",";
        } else {
            stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
            stepLine += "*,";
        } else if (Representation!=null) {
            stepLine += ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",";
        } else {
            stepLine += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
            stepLine += "*,";
        } else if (Tag!=null) {
            stepLine += ((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface())+",";
        } else {
            stepLine += "$,";
        }
        
        // TYPE specific attributes
       if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
            // The last attribute closes the record with ");" instead of a trailing comma.
            stepLine += "*);"; 
        } else if (PredefinedType!=null) {
            // Passes false whenever IfcFastenerTypeEnum is a class, asking the enum for its
            // parameter form without a keyword.
            stepLine += ((RootInterface) PredefinedType).getStepParameter(IfcFastenerTypeEnum.class.isInterface())+");";
        } else {
           	stepLine += "$);";
        }
        return stepLine;
	}

	/**
	 * Other records refer to this one as "#n". typedParameter is not used.
	 */
	public String getStepParameter(boolean typedParameter){
        return "#"+stepLineNumber;
    }

    public int getStepLineNumber() {
    	return stepLineNumber;
    }

    final void setStepLineNumber(int lineNumber) {
    	stepLineNumber = lineNumber;
    }
	
    /**
     * Null is allowed and is later written as "$"; registered listeners are notified after the
     * field changes.
     */
    public void setPredefinedType(IfcFastenerTypeEnum PredefinedType) { // nullable
        this.PredefinedType=PredefinedType;
        fireChangeEvent();
    }
    
    public IfcFastenerTypeEnum getPredefinedType(){
    	return PredefinedType;
    }
    
    final AttributeCheckReport checkDemandedAttributes() {
        // CHECK INSTANCE ATTRIBUTES
        AttributeCheckReport acr = new AttributeCheckReport();
        // GLOBAL attributes
        acr.addDemandedAttribute("GlobalId", GlobalId!=null);
        // GlobalId is the only attribute this report demands; the other eight are never reported.
        return acr;
    }

    /**
     * Keeps the caller's list as given, so later changes to that list are seen here.
     */
    final void setStepParameter(ArrayList<CloneableObject> attributes) {
    	this.attributes=attributes;
    }

    final ArrayList<CloneableObject> getStepParameter() {
    	return attributes;
    }

    
    @Override
    public void addObjectChangeListener(ObjectChangeListener listener) {
        // Initial capacity 1 with load factor 1 keeps the map small for the common case of a
        // single listener.
        if (listeners==null) listeners=new HashSet<ObjectChangeListener>(1,1f);
        listeners.add(listener);
        
    }
    @Override
    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (listeners==null) return;
        listeners.remove(listener);
        // Dropping the empty set lets fireChangeEvent return at once; the next add creates a new
        // set.
        if (listeners.size()==0) listeners=null;
    }
    @Override
    public void removeAllObjectChangeListeners() {
        listeners=null;
    }
	@Override
	protected void fireChangeEvent() {
        if (listeners==null) return;
        // Listeners must not add or remove listeners during this callback, because the HashSet
        // iterator fails fast with ConcurrentModificationException.
        for (ObjectChangeListener listener: listeners) {
            listener.ifcModelObjectChange(this);
        }
	}

	@Override
	public Object clone() {
		// A deep copy: each non-null attribute is cloned and set through its setter, while
		// listeners and stepLineNumber are not copied, so the copy has line number 0.
		IfcFastener t = new IfcFastener();
		if(GlobalId != null)t.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
			if(OwnerHistory != null)t.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
			if(Name != null)t.setName((IfcLabel) Name.clone());
			if(Description != null)t.setDescription((IfcText) Description.clone());
			if(ObjectType != null)t.setObjectType((IfcLabel) ObjectType.clone());
			if(ObjectPlacement != null)t.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
			if(Representation != null)t.setRepresentation((IfcProductRepresentation) Representation.clone());
			if(Tag != null)t.setTag((IfcIdentifier) Tag.clone());
			if(PredefinedType != null)t.setPredefinedType((IfcFastenerTypeEnum) PredefinedType.clone());
		return t;
	}
	public Object shallowCopy(){
		// Unlike clone, the copy shares the same attribute objects, so changing a shared object
		// affects both records.
		IfcFastener t = new IfcFastener();
		if(GlobalId != null)t.setGlobalId(GlobalId);
			if(OwnerHistory != null)t.setOwnerHistory(OwnerHistory);
			if(Name != null)t.setName(Name);
			if(Description != null)t.setDescription(Description);
			if(ObjectType != null)t.setObjectType(ObjectType);
			if(ObjectPlacement != null)t.setObjectPlacement(ObjectPlacement);
			if(Representation != null)t.setRepresentation(Representation);
			if(Tag != null)t.setTag(Tag);
			if(PredefinedType != null)t.setPredefinedType(PredefinedType);
		return t;
	}
	
	public String toString() {
		return "#"+ getStepLineNumber()+ " " + this.getClass().getSimpleName();
	}
	
	//returns object class name
	public String getClassName(){
		return "IfcFastener";
	}
	
}
