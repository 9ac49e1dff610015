/*
 * Models a lamp entity with nine positional attributes: eight fields inherited from the superclass
 * chain plus PredefinedType declared here. The fields are filled by the full constructor, by
 * setParameters, or by initialize from a list in the order of ATTRIBUTE_NAMES, and each path ends
 * in linkInverses, which registers the lamp in the inverse sets of its placement and
 * product-definition shape. getStepLine serialises the fields in that same order, and other
 * entities refer to the lamp through getStepParameter as "#n". clone and shallowCopy build new
 * instances, and setPredefinedType notifies the listeners held in the listener set.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcLamp    extends IfcFlowTerminal
      implements ClassInterface {
      
  // Attributes
  protected int stepLineNumber;
  /**
   * Optional as far as checkDemandedAttributes() is concerned, since only GlobalId is reported as demanded.
   */
  protected IfcLampTypeEnum PredefinedType;	 // IfcLampTypeEnum

           
  // -- Constructors

  public IfcLamp() {
      super();
  }
           
  /**
   * Constructor with parameters
   */
  public IfcLamp(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcLampTypeEnum PredefinedType) {
      // The no-argument constructor does not call linkInverses, so a lamp built that way is not in
      // any inverse set until setParameters or initialize runs.
      super();
      this.GlobalId = GlobalId;  // IfcGloballyUniqueId
      this.OwnerHistory = OwnerHistory;  // IfcOwnerHistory
      this.Name = Name;  // IfcLabel
      this.Description = Description;  // IfcText
      this.ObjectType = ObjectType;  // IfcLabel
      this.ObjectPlacement = ObjectPlacement;  // IfcObjectPlacement
      this.Representation = Representation;  // IfcProductRepresentation
      this.Tag = Tag;  // IfcIdentifier
      this.PredefinedType = PredefinedType;  // IfcLampTypeEnum
      // Runs only after every field is assigned, because it reads ObjectPlacement and
      // Representation.
      linkInverses();
  }
     
  // -- Set Parameters
  // Parameters must be entered in the same order as they are defined.

  public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcLampTypeEnum PredefinedType) {
      this.GlobalId = GlobalId;  // IfcGloballyUniqueId
      this.OwnerHistory = OwnerHistory;  // IfcOwnerHistory
      this.Name = Name;  // IfcLabel
      this.Description = Description;  // IfcText
      this.ObjectType = ObjectType;  // IfcLabel
      this.ObjectPlacement = ObjectPlacement;  // IfcObjectPlacement
      this.Representation = Representation;  // IfcProductRepresentation
      this.Tag = Tag;  // IfcIdentifier
      this.PredefinedType = PredefinedType;  // IfcLampTypeEnum
      // linkInverses only adds this lamp to sets. Calling setParameters with a different placement
      // or representation leaves the lamp in the inverse sets of the previous ones.
      linkInverses();
  }

  /**
   * Indexes 0 to 8 must follow ATTRIBUTE_NAMES and getNonInverseAttributeClasses(). linkInverses runs only after every field
   * is read, because it uses ObjectPlacement and Representation.
   */
  final void initialize(ArrayList<CloneableObject> Parameters) /* Initialize attributes */ {
      this.GlobalId = (IfcGloballyUniqueId) Parameters.get(0);  // IfcGloballyUniqueId
      this.OwnerHistory = (IfcOwnerHistory) Parameters.get(1);  // IfcOwnerHistory
      this.Name = (IfcLabel) Parameters.get(2);  // IfcLabel
      this.Description = (IfcText) Parameters.get(3);  // IfcText
      this.ObjectType = (IfcLabel) Parameters.get(4);  // IfcLabel
      this.ObjectPlacement = (IfcObjectPlacement) Parameters.get(5);  // IfcObjectPlacement
      this.Representation = (IfcProductRepresentation) Parameters.get(6);  // IfcProductRepresentation
      this.Tag = (IfcIdentifier) Parameters.get(7);  // IfcIdentifier
      this.PredefinedType = (IfcLampTypeEnum) Parameters.get(8);  // IfcLampTypeEnum
        linkInverses();
  }
           
  /**
   * Listeners are dropped after the superclass cleanup, so any later fireChangeEvent returns at
   * its null check.
   */
  final void destruct() /* Dispose objects */ {
      super.destruct();
      listeners = null;  
  }
  
  
  /**
   * Keeps the reverse links consistent. A placement lists the lamps it places, and a
   * product-definition shape lists the products it shapes.
   */
  private void linkInverses() {
      if(ObjectPlacement != null){
          // The inverse SET is created on first use, so the first lamp to reference a placement
          // allocates it.
          if(ObjectPlacement.PlacesObject_Inverse == null) ObjectPlacement.PlacesObject_Inverse = new SET();
          ObjectPlacement.PlacesObject_Inverse.add(this);
      }
      // Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse. A Representation of any
      // other subtype is written to STEP but not back-linked.
      if(Representation != null && Representation instanceof IfcProductDefinitionShape){
          if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
          ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
      }
  }
   
    /**
     * Holds the type names in attribute order, not the attribute names, so IfcLabel appears at
     * index 2 (Name) and index 4 (ObjectType). getNonInverseAttributeTypes returns this shared
     * array itself.
     */
    private static final String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcLampTypeEnum"};
    
    final String[] getNonInverseAttributeTypes() /* Get attribute names */ {
        return ATTRIBUTE_NAMES;
    }
         
    /**
     * Builds a new array on each call, so a caller may change it without affecting other
     * instances. Index i must match index i of ATTRIBUTE_NAMES and of initialize.
     */
    final Class<?>[] getNonInverseAttributeClasses() /* Get attribute data types */ {
        return new Class<?>[] { IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcLampTypeEnum.class};
    }
   
    /**
     * Always returns an empty set, so the "*" branches in getStepLine are never taken for this
     * class. A new set is built for each of the nine checks.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>(); 
        
        return redefinedDerivedAttributeTypes;
    }
         
    /**
     * Writes one branch per attribute: "*" if the attribute is redefined as derived, its parameter
     * text if non-null, otherwise "$". The last attribute closes the line with ");". For example,
     * with stepLineNumber 12, only GlobalId set, and that GlobalId giving G, the result is "#12=
     * IFCLAMP(G,$,$,$,$,$,$,$,$);". Each attribute receives, as its embedded flag, whether its
     * declared class is an interface.
     */
    @Override
    public String getStepLine() /* Get STEP line */ {
           
        String line = "#" + stepLineNumber + "= ";
        line = line.concat("IFCLAMP("); 
  		    
  		// GlobalId : IfcGloballyUniqueId
        if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
            line = line.concat("*" + ",");
        else if(GlobalId != null)
            line = line.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
        else
            line = line.concat("$" + ",");
  		// OwnerHistory : IfcOwnerHistory
        if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
            line = line.concat("*" + ",");
        else if(OwnerHistory != null)
            line = line.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
        else
            line = line.concat("$" + ",");
  		// Name : IfcLabel
        if(getRedefinedDerivedAttributeTypes().contains("Name"))
            line = line.concat("*" + ",");
        else if(Name != null)
            line = line.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
        else
            line = line.concat("$" + ",");
  		// Description : IfcText
        if(getRedefinedDerivedAttributeTypes().contains("Description"))
            line = line.concat("*" + ",");
        else if(Description != null)
            line = line.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
        else
            line = line.concat("$" + ",");
  		// ObjectType : IfcLabel
        if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
            line = line.concat("*" + ",");
        else if(ObjectType != null)
            line = line.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
        else
            line = line.concat("$" + ",");
  		// ObjectPlacement : IfcObjectPlacement
        if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
            line = line.concat("*" + ",");
        else if(ObjectPlacement != null)
            line = line.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
        else
            line = line.concat("$" + ",");
  		// Representation : IfcProductRepresentation
        if(getRedefinedDerivedAttributeTypes().contains("Representation"))
            line = line.concat("*" + ",");
        else if(Representation != null)
            line = line.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
        else
            line = line.concat("$" + ",");
  		// Tag : IfcIdentifier
        if(getRedefinedDerivedAttributeTypes().contains("Tag"))
            line = line.concat("*" + ",");
        else if(Tag != null)
            line = line.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
        else
            line = line.concat("$" + ",");
  		// PredefinedType : IfcLampTypeEnum
        if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
            line = line.concat("*" + ");");
        else if(PredefinedType != null)
            line = line.concat(((RootInterface) PredefinedType).getStepParameter(IfcLampTypeEnum.class.isInterface()) + ");");
        else
            line = line.concat("$" + ");");
           
        return line;
    }
         
    /**
     * The flag is ignored, so this lamp always appears as a "#n" reference inside other entities'
     * lines, never inline.
     */
    public String getStepParameter(boolean embedded /*Not used here */) {
    	return "#" + stepLineNumber;
    }
       
    public int getStepLineNumber() {
    	return stepLineNumber;
    }
         
    final void setStepLineNumber(int n) {
    	stepLineNumber = n;
	}

    /** Changes the value of PredefinedType attribute of this IfcLamp.
     * @param PredefinedType IfcLampTypeEnum
     */
    public void setPredefinedType(IfcLampTypeEnum PredefinedType) {
        this.PredefinedType = PredefinedType;
        // Listeners are notified only after the field already holds the new value, so a listener
        // reading getPredefinedType sees the new value.
        fireChangeEvent();
    }
      
    /** Returns the value of PredefinedType attribute of this IfcLamp.
     * @return IfcLampTypeEnum
     */
    public IfcLampTypeEnum getPredefinedType() {
        return this.PredefinedType;
    }
                   
    /**
     * Check demanded attributes
     * @return AttributeCheckReport
     */
    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport rep = new AttributeCheckReport();
        // GlobalId is the only attribute checked. A new report is built on every call.
        rep.addDemandedAttribute("GlobalId", GlobalId != null);
        return rep;
    }
           
    // -- Attributes for temporary persistence
           
  	private ArrayList<CloneableObject>  attributes = null;
           
    /**
     * Stores the caller's list without copying, and getStepParameter() returns that same reference.
     */
    final void setStepParameter(ArrayList<CloneableObject> attributes) {
       this.attributes = attributes;
    }
           
    final ArrayList<CloneableObject> getStepParameter() {
       return attributes;
    }
           
    // -- Change Listeners

    private HashSet<ObjectChangeListener> listeners = null;
           
    public void addObjectChangeListener(ObjectChangeListener newListener) {
        // The set is created lazily with capacity 1 and load factor 1.0, so a lamp without
        // listeners allocates nothing. Adding the same listener twice keeps one entry, since
        // HashSet ignores duplicates.
        if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
              listeners.add(newListener);
    }
         
    public void removeObjectChangeListener(ObjectChangeListener listenerToRemove) {
        if(listeners == null) return;
       listeners.remove(listenerToRemove);
       // Resetting to null when the last listener is removed returns the lamp to the same state as
       // never having had listeners, which fireChangeEvent skips cheaply.
       if(listeners.size()==0) listeners = null; 
    }
       
    public void removeAllObjectChangeListeners(){
        listeners = null;
    }
         
      
    protected void fireChangeEvent() {
        // Loops over the live HashSet. A listener must not add or remove listeners from inside
        // ifcModelObjectChange, or the iterator throws ConcurrentModificationException. The order
        // in which listeners are called is the set's iteration order.
        if(listeners == null) return;
        // Propagate the change event to all listeners.
        for(ObjectChangeListener listener : listeners){
           listener.ifcModelObjectChange(this);
        }
    }
           
    /**
     * Makes a deep copy: each non-null attribute is replaced by its own clone() result and passed
     * to its setter. The copy gets no listeners, no step line number (0) and no stored step
     * parameters, and exceptions from an attribute's clone propagate unchanged.
     */
    public Object clone() {
        IfcLamp newInstance = new IfcLamp();
        if(GlobalId != null)
              newInstance.setGlobalId( (IfcGloballyUniqueId) GlobalId.clone());
        if(OwnerHistory != null)
              newInstance.setOwnerHistory( (IfcOwnerHistory) OwnerHistory.clone());
        if(Name != null)
              newInstance.setName( (IfcLabel) Name.clone());
        if(Description != null)
              newInstance.setDescription( (IfcText) Description.clone());
        if(ObjectType != null)
              newInstance.setObjectType( (IfcLabel) ObjectType.clone());
        if(ObjectPlacement != null)
              newInstance.setObjectPlacement( (IfcObjectPlacement) ObjectPlacement.clone());
        if(Representation != null)
              newInstance.setRepresentation( (IfcProductRepresentation) Representation.clone());
        if(Tag != null)
              newInstance.setTag( (IfcIdentifier) Tag.clone());
        if(PredefinedType != null)
              newInstance.setPredefinedType( (IfcLampTypeEnum) PredefinedType.clone());
              return newInstance;
    }
      
         
    /**
     * Copies references only, so the original and the copy share the same attribute objects, and a
     * change made inside a shared attribute shows through both. Null attributes are skipped,
     * leaving the copy's fields at their defaults.
     */
    public Object shallowCopy() {
        IfcLamp newInstance = new IfcLamp();
        if(GlobalId != null)
              newInstance.setGlobalId(GlobalId);
        if(OwnerHistory != null)
              newInstance.setOwnerHistory(OwnerHistory);
        if(Name != null)
              newInstance.setName(Name);
        if(Description != null)
              newInstance.setDescription(Description);
        if(ObjectType != null)
              newInstance.setObjectType(ObjectType);
        if(ObjectPlacement != null)
              newInstance.setObjectPlacement(ObjectPlacement);
        if(Representation != null)
              newInstance.setRepresentation(Representation);
        if(Tag != null)
              newInstance.setTag(Tag);
        if(PredefinedType != null)
              newInstance.setPredefinedType(PredefinedType);
              return newInstance;
    }
   
    public String toString() {
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }
    
        @Override
        public String getClassName() {
            // A subclass that does not override this still reports "IfcLamp", unlike toString.
            return "IfcLamp";
        }
         
}
