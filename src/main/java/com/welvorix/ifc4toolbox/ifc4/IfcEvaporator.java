/*
 * Represents one evaporator occurrence entity of an IFC4 model and converts it to and from its
 * STEP line form. The constructor, setParameters and initialize each fill the nine attributes in
 * one fixed index order, and each ends with updateInverses, which adds this object to the
 * back-reference sets of its placement and shape. getStepLine writes the attributes back in that
 * same order, and getStepParameter yields the '#n' reference that other lines use, so
 * setStepLineNumber must be called before either gives a usable number. Listeners registered here
 * are notified only of changes made through setPredefinedType.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcEvaporator extends IfcEnergyConversionDevice implements ClassInterface {

	/**
	 * The order must match getNonInverseAttributeClasses and the indices read in initialize. The
	 * static array itself is returned, so changing it affects every instance.
	 */
	private final static String[] attributeTypeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText",
                                      "IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier",
                                      "IfcEvaporatorTypeEnum"};
  
   /**
    * Raw attribute list stored by setStepParameter and returned unchanged by getStepParameter();
    * nothing else in this class reads it, and neither clone nor shallowCopy carries it over.
    */
   private ArrayList<CloneableObject> attributes = null;
   /**
    * Created on the first addObjectChangeListener and reset to null once it is empty, on destruct,
    * or on removeAllObjectChangeListeners, so null simply means there are no listeners.
    */
   private HashSet<ObjectChangeListener> listeners = null;
   
   /**
    * Written as '#n' by getStepLine, getStepParameter and toString; it stays 0 until
    * setStepLineNumber is called, and copies made by clone or shallowCopy start at 0 again.
    */
   protected int stepLineNumber;
   
   
   /**
    * Assigned directly by the constructors, setParameters and initialize without any change event;
    * only setPredefinedType notifies listeners.
    */
   protected
   IfcEvaporatorTypeEnum PredefinedType; // attribute 8 [OPTIONAL] IfcEvaporatorTypeEnum


   /**
    * Leaves every attribute null and registers no inverses; clone and shallowCopy start from this
    * state and fill it through setters.
    */
   public IfcEvaporator() { }
   

   
   /**
    * Fields are assigned directly, so no event is fired. updateInverses must run last because it
    * reads the placement and representation that were just stored.
    */
   public IfcEvaporator(final IfcGloballyUniqueId p_GlobalId, final IfcOwnerHistory p_OwnerHistory,
                        final IfcLabel p_Name, final IfcText p_Description,
                        final IfcLabel p_ObjectType, final IfcObjectPlacement p_ObjectPlacement,
                        final IfcProductRepresentation p_Representation, final IfcIdentifier p_Tag,
                        final IfcEvaporatorTypeEnum p_PredefinedType) {
      GlobalId = p_GlobalId;  // attribute 0
      OwnerHistory = p_OwnerHistory;  // attribute 1
      Name = p_Name;  // attribute 2 [OPTIONAL]
      Description = p_Description;  // attribute 3 [OPTIONAL]
      ObjectType = p_ObjectType;  // attribute 4 [OPTIONAL]
      ObjectPlacement = p_ObjectPlacement;  // attribute 5 [OPTIONAL]
      Representation = p_Representation;  // attribute 6 [OPTIONAL]
      Tag = p_Tag;  // attribute 7 [OPTIONAL]
      PredefinedType = p_PredefinedType;  // attribute 8 [OPTIONAL]
      updateInverses();
   }
   
   
   
   /**
    * Overwrites all nine attributes, nulls included, then registers this object with the newly
    * given placement and shape; no change event is fired.
    */
   public void setParameters(final IfcGloballyUniqueId p_GlobalId, final IfcOwnerHistory p_OwnerHistory,
                             final IfcLabel p_Name, final IfcText p_Description,
                             final IfcLabel p_ObjectType, final IfcObjectPlacement p_ObjectPlacement,
                             final IfcProductRepresentation p_Representation, final IfcIdentifier p_Tag,
                             final IfcEvaporatorTypeEnum p_PredefinedType) {
      GlobalId = p_GlobalId;  // attribute 0
      OwnerHistory = p_OwnerHistory;  // attribute 1
      Name = p_Name;  // attribute 2 [OPTIONAL]
      Description = p_Description;  // attribute 3 [OPTIONAL]
      ObjectType = p_ObjectType;  // attribute 4 [OPTIONAL]
      ObjectPlacement = p_ObjectPlacement;  // attribute 5 [OPTIONAL]
      Representation = p_Representation;  // attribute 6 [OPTIONAL]
      Tag = p_Tag;  // attribute 7 [OPTIONAL]
      PredefinedType = p_PredefinedType;  // attribute 8 [OPTIONAL]
      updateInverses();
   }
   
   
   
   /**
    * Expects a list of at least nine entries in attributeTypeNames order: a shorter list throws
    * IndexOutOfBoundsException and an entry of another class throws ClassCastException. Null
    * entries simply leave the attribute null.
    */
   @Override
   final void initialize(final ArrayList<CloneableObject> p_attributes) {
      GlobalId = (IfcGloballyUniqueId) p_attributes.get(0);  // attribute 0
      OwnerHistory = (IfcOwnerHistory) p_attributes.get(1);  // attribute 1
      Name = (IfcLabel) p_attributes.get(2);  // attribute 2 [OPTIONAL]
      Description = (IfcText) p_attributes.get(3);  // attribute 3 [OPTIONAL]
      ObjectType = (IfcLabel) p_attributes.get(4);  // attribute 4 [OPTIONAL]
      ObjectPlacement = (IfcObjectPlacement) p_attributes.get(5);  // attribute 5 [OPTIONAL]
      Representation = (IfcProductRepresentation) p_attributes.get(6);  // attribute 6 [OPTIONAL]
      Tag = (IfcIdentifier) p_attributes.get(7);  // attribute 7 [OPTIONAL]
      PredefinedType = (IfcEvaporatorTypeEnum) p_attributes.get(8);  // attribute 8 [OPTIONAL]
      updateInverses();
   }
   /**
    * Lets the superclass release its own state first, then drops all listeners so no further
    * events reach them.
    */
   @Override
   final void destruct() {
      super.destruct();
      listeners = null;
   }

   
   // registers this object in the inverse attributes of the referenced placement and shape
   private void updateInverses() {
      // The set on the placement is created lazily, so the first occurrence placed by it creates
      // the set and later ones only add to it.
      if (ObjectPlacement != null) {
         if (ObjectPlacement.PlacesObject_Inverse == null) { ObjectPlacement.PlacesObject_Inverse = new SET<>(); }
         ObjectPlacement.PlacesObject_Inverse.add(this);
      }
      if (Representation != null) {
         // Only a representation of class IfcProductDefinitionShape carries the ShapeOfProduct
         // back-reference; any other IfcProductRepresentation is still stored but gets no inverse
         // link.
         if ((Representation instanceof IfcProductDefinitionShape)) {
            if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) { ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<>(); }
            ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
         }
      }
   }
   




   
   /**
    * Returns the shared static array itself rather than a copy.
    */
   @Override
   final String[] getNonInverseAttributeTypes() {
      return attributeTypeNames;
      
   }


   
   /**
    * Builds a new array on each call, so a caller may change the result without affecting other
    * calls or instances.
    */
   @Override
   final Class<?>[] getNonInverseAttributeClasses() {
      Class<?>[] attributeClasses = {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class,
           IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class,
           IfcEvaporatorTypeEnum.class};
      return attributeClasses;
   }


   
   /**
    * Always empty here, so getStepLine never writes an attribute as the derived marker '*'; a new
    * set is built on each of its nine calls.
    */
   @Override
   protected
   HashSet<String> getRedefinedDerivedAttributeTypes() {
      return new HashSet<String>();
   }
   
   
   
   /**
    * Builds one STEP entity line. Each attribute, in index order, is written as '*' if redefined
    * as derived, as its own step parameter if set, or as '$' if null, and the last one closes the
    * list with ');'. Example: with line number 12 and every attribute null the result is '#12=
    * IFCEVAPORATOR($,$,$,$,$,$,$,$,$);'; setting only PredefinedType replaces the final '$' with
    * that enum's parameter.
    */
   @Override
   public String getStepLine() {
      
      String StepLine = "#" + stepLineNumber + "= ";
      
      StepLine += "IFCEVAPORATOR" + "(";
      
      if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) StepLine += "*,";
      else if (GlobalId != null) StepLine += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
      else StepLine += "$,";
      
      if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) StepLine += "*,";
      else if (OwnerHistory != null) StepLine += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
      else StepLine += "$,";
      
      if (getRedefinedDerivedAttributeTypes().contains("Name")) StepLine += "*,";
      else if (Name != null) StepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
      else StepLine += "$,";
      
      if (getRedefinedDerivedAttributeTypes().contains("Description")) StepLine += "*,";
      else if (Description != null) StepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
      else StepLine += "$,";
      
      if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) StepLine += "*,";
      else if (ObjectType != null) StepLine += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
      else StepLine += "$,";
      
      if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) StepLine += "*,";
      else if (ObjectPlacement != null) StepLine += ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
      else StepLine += "$,";
      
      if (getRedefinedDerivedAttributeTypes().contains("Representation")) StepLine += "*,";
      else if (Representation != null) StepLine += ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
      else StepLine += "$,";
      
      if (getRedefinedDerivedAttributeTypes().contains("Tag")) StepLine += "*,";
      else if (Tag != null) StepLine += ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
      else StepLine += "$,";
      
      if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) StepLine += "*);";
      else if (PredefinedType != null) StepLine += ((RootInterface)PredefinedType).getStepParameter(IfcEvaporatorTypeEnum.class.isInterface()) + ");";
      else StepLine += "$);";
      
      return StepLine;
   } // getStepLine()
   
   
   
   /**
    * Returns only the '#n' reference to this entity's line; the isSelectType flag makes no
    * difference here.
    */
   @Override
   public String getStepParameter(final boolean isSelectType) {
      return "#" + stepLineNumber;
   } // getStepParameter()
   
   
   
   @Override
   public int getStepLineNumber() {
      return stepLineNumber;
   } // getStepLineNumber()
   
   
   
   /**
    * The number is stored as given; it is not checked here for sign or for uniqueness among
    * entities.
    */
   @Override
   final void setStepLineNumber(final int stepLineNumber) {
      this.stepLineNumber = stepLineNumber;
   } // setStepLineNumber()



   /**
    * Unlike the constructor, setParameters and initialize, this setter notifies every registered
    * listener after storing the value, null included.
    */
   public void setPredefinedType(final IfcEvaporatorTypeEnum PredefinedType) {
      this.PredefinedType = PredefinedType;
      fireChangeEvent();
   } // setPredefinedType()
   
   
   
   public IfcEvaporatorTypeEnum getPredefinedType() {
      return PredefinedType;
   } // getPredefinedType()
   
   
   
   /**
    * Only GlobalId is reported as demanded; PredefinedType is optional for an occurrence, so a
    * null value is not flagged.
    */
   @Override
   final AttributeCheckReport checkDemandedAttributes() {
      AttributeCheckReport checkReport = new AttributeCheckReport();
      checkReport.addDemandedAttribute("GlobalId", (GlobalId != null));
      return checkReport;
   } // checkDemandedAttributes()
   
   
   
   @Override
   final void setStepParameter(final ArrayList<CloneableObject> attributeList) {
      this.attributes = attributeList;
   } // setStepParameter()
   
   
   
   @Override
   final ArrayList<CloneableObject> getStepParameter() {
      return attributes;
   } // getStepParameter()
   
   
   
   /**
    * A HashSet ignores a listener that is already present, so registering twice still gives one
    * notification per change. Initial capacity 1 with load factor 1.0 keeps the set small for the
    * common case of a single listener.
    */
   @Override
   public void addObjectChangeListener(final ObjectChangeListener p_ocl) {
      if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
      listeners.add(p_ocl);
   } // addObjectChangeListener()
   
   
   
   /**
    * Removing an unknown listener does nothing; when the last one goes the set is dropped, so
    * fireChangeEvent can return at once.
    */
   @Override
   public void removeObjectChangeListener(final ObjectChangeListener p_ocl) {
      if (listeners == null) return;
      listeners.remove(p_ocl);
      if (listeners.size()==0) listeners = null;
   } // removeObjectChangeListener()
   
   
   
   @Override
   public void removeAllObjectChangeListeners() {
      listeners = null;
   } // removeAllObjectChangeListeners()
   
   
   
   /**
    * Iterates the live set, so a listener must not add or remove listeners from inside
    * ifcModelObjectChange, or the HashSet iterator throws ConcurrentModificationException.
    */
   @Override
   protected void fireChangeEvent() {
      if (listeners == null) return;
      for (ObjectChangeListener ocl : listeners) {
         ocl.ifcModelObjectChange(this);
      }
   } // fireChangeEvent()
   
   
   
   /**
    * Clones each non-null attribute and stores it through the setters. The copy gets no listeners,
    * no raw attribute list and line number 0, so the event that setPredefinedType fires on it
    * reaches no one.
    */
   @Override
   public Object clone() {
      IfcEvaporator clone = new IfcEvaporator();
      if (GlobalId != null) clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
      if (OwnerHistory != null) clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
      if (Name != null) clone.setName((IfcLabel)Name.clone());
      if (Description != null) clone.setDescription((IfcText)Description.clone());
      if (ObjectType != null) clone.setObjectType((IfcLabel)ObjectType.clone());
      if (ObjectPlacement != null) clone.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
      if (Representation != null) clone.setRepresentation((IfcProductRepresentation)Representation.clone());
      if (Tag != null) clone.setTag((IfcIdentifier)Tag.clone());
      if (PredefinedType != null) clone.setPredefinedType((IfcEvaporatorTypeEnum)PredefinedType.clone());
      return clone;
   } // clone()
   
   
   
   /**
    * Like clone, but the copy shares the very same attribute objects with this one, so a change
    * made to one of them is seen through both entities.
    */
   @Override
   public Object shallowCopy() {
      IfcEvaporator copy = new IfcEvaporator();
      if (GlobalId != null) copy.setGlobalId(GlobalId);
      if (OwnerHistory != null) copy.setOwnerHistory(OwnerHistory);
      if (Name != null) copy.setName(Name);
      if (Description != null) copy.setDescription(Description);
      if (ObjectType != null) copy.setObjectType(ObjectType);
      if (ObjectPlacement != null) copy.setObjectPlacement(ObjectPlacement);
      if (Representation != null) copy.setRepresentation(Representation);
      if (Tag != null) copy.setTag(Tag);
      if (PredefinedType != null) copy.setPredefinedType(PredefinedType);
      return copy;
   } // shallowCopy()
   
   
   
   /**
    * Uses the runtime class, so a subclass prints its own name; with line number 12 this gives
    * '#12 IfcEvaporator'.
    */
   @Override
   public String toString() {
      return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
   }
   
   
   
   /**
    * A fixed literal, unlike toString, so it stays 'IfcEvaporator' even when called on a subclass.
    */
   @Override
   public String getClassName() {
      return "IfcEvaporator";
   }
   
} // class IfcEvaporator
