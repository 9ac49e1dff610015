/*
 * Represents the evaporator type entity of an IFC4 model and converts it to and from its STEP line
 * form. Its ten attributes arrive through the constructor, setParameters or initialize in a fixed
 * index order, and each of these ends with updateInverses, which adds this type to the DefinesType
 * back-reference set of every assigned property set. getStepLine writes the attributes back in
 * that order, and getStepParameter gives the '#n' reference used by other lines. Unlike the
 * occurrence entity, PredefinedType is required here and is checked by checkDemandedAttributes.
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

public class IfcEvaporatorType extends IfcEnergyConversionDeviceType implements ClassInterface {

	/**
	 * SET and LIST entries name their element type, while getNonInverseAttributeClasses gives the raw SET
	 * and LIST classes. The order must match both that method and initialize.
	 */
	private final static String[] attributeTypeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText",
                                      "IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>",
                                      "IfcLabel","IfcLabel","IfcEvaporatorTypeEnum"};
  
   /**
    * Raw attribute list kept by setStepParameter and returned as is by getStepParameter(); no
    * other method here reads it, and copies do not receive it.
    */
   private ArrayList<CloneableObject> attributes = null;
   /**
    * Null means there are no listeners: the set is created on the first add and dropped again when
    * it empties, on destruct, or on removeAllObjectChangeListeners.
    */
   private HashSet<ObjectChangeListener> listeners = null;
   
   /**
    * Starts at 0 and is used in getStepLine, getStepParameter and toString, so it must be assigned
    * through setStepLineNumber before output; clones and shallow copies start at 0 again.
    */
   protected int stepLineNumber;
   
   
   /**
    * Required for the type entity: a null value is flagged by checkDemandedAttributes, yet
    * getStepLine still writes it as '$'.
    */
   protected
   IfcEvaporatorTypeEnum PredefinedType; // attribute 9 [REQUIRED] IfcEvaporatorTypeEnum


   /**
    * Leaves every attribute null and links no property sets; clone and shallowCopy build on this.
    */
   public IfcEvaporatorType() { }
   

   
   /**
    * Assigns fields directly without firing events; updateInverses runs last because it walks the
    * HasPropertySets just stored.
    */
   public IfcEvaporatorType(final IfcGloballyUniqueId p_GlobalId, final IfcOwnerHistory p_OwnerHistory,
                            final IfcLabel p_Name, final IfcText p_Description,
                            final IfcIdentifier p_ApplicableOccurrence, final SET<IfcPropertySetDefinition> p_HasPropertySets,
                            final LIST<IfcRepresentationMap> p_RepresentationMaps, final IfcLabel p_Tag,
                            final IfcLabel p_ElementType, final IfcEvaporatorTypeEnum p_PredefinedType) {
      GlobalId = p_GlobalId;  // attribute 0
      OwnerHistory = p_OwnerHistory;  // attribute 1
      Name = p_Name;  // attribute 2 [OPTIONAL]
      Description = p_Description;  // attribute 3 [OPTIONAL]
      ApplicableOccurrence = p_ApplicableOccurrence;  // attribute 4 [OPTIONAL]
      HasPropertySets = p_HasPropertySets;  // attribute 5 [OPTIONAL]
      RepresentationMaps = p_RepresentationMaps;  // attribute 6 [OPTIONAL]
      Tag = p_Tag;  // attribute 7 [OPTIONAL]
      ElementType = p_ElementType;  // attribute 8 [OPTIONAL]
      PredefinedType = p_PredefinedType;  // attribute 9 [REQUIRED]
      updateInverses();
   }
   
   
   
   /**
    * Replaces all ten attributes, nulls included, and then registers this type with every property
    * set in the new HasPropertySets; no change event is fired.
    */
   public void setParameters(final IfcGloballyUniqueId p_GlobalId, final IfcOwnerHistory p_OwnerHistory,
                             final IfcLabel p_Name, final IfcText p_Description,
                             final IfcIdentifier p_ApplicableOccurrence, final SET<IfcPropertySetDefinition> p_HasPropertySets,
                             final LIST<IfcRepresentationMap> p_RepresentationMaps, final IfcLabel p_Tag,
                             final IfcLabel p_ElementType, final IfcEvaporatorTypeEnum p_PredefinedType) {
      GlobalId = p_GlobalId;  // attribute 0
      OwnerHistory = p_OwnerHistory;  // attribute 1
      Name = p_Name;  // attribute 2 [OPTIONAL]
      Description = p_Description;  // attribute 3 [OPTIONAL]
      ApplicableOccurrence = p_ApplicableOccurrence;  // attribute 4 [OPTIONAL]
      HasPropertySets = p_HasPropertySets;  // attribute 5 [OPTIONAL]
      RepresentationMaps = p_RepresentationMaps;  // attribute 6 [OPTIONAL]
      Tag = p_Tag;  // attribute 7 [OPTIONAL]
      ElementType = p_ElementType;  // attribute 8 [OPTIONAL]
      PredefinedType = p_PredefinedType;  // attribute 9 [REQUIRED]
      updateInverses();
   }
   
   
   
   /**
    * Needs at least ten entries in attributeTypeNames order. The SET and LIST casts check only the
    * raw class at run time because of generic type erasure, so a wrong element type surfaces only
    * later, when an element is used, for example in updateInverses.
    */
   @Override
   final void initialize(final ArrayList<CloneableObject> p_attributes) {
      GlobalId = (IfcGloballyUniqueId) p_attributes.get(0);  // attribute 0
      OwnerHistory = (IfcOwnerHistory) p_attributes.get(1);  // attribute 1
      Name = (IfcLabel) p_attributes.get(2);  // attribute 2 [OPTIONAL]
      Description = (IfcText) p_attributes.get(3);  // attribute 3 [OPTIONAL]
      ApplicableOccurrence = (IfcIdentifier) p_attributes.get(4);  // attribute 4 [OPTIONAL]
      HasPropertySets = (SET<IfcPropertySetDefinition>) p_attributes.get(5);  // attribute 5 [OPTIONAL]
      RepresentationMaps = (LIST<IfcRepresentationMap>) p_attributes.get(6);  // attribute 6 [OPTIONAL]
      Tag = (IfcLabel) p_attributes.get(7);  // attribute 7 [OPTIONAL]
      ElementType = (IfcLabel) p_attributes.get(8);  // attribute 8 [OPTIONAL]
      PredefinedType = (IfcEvaporatorTypeEnum) p_attributes.get(9);  // attribute 9 [REQUIRED]
      updateInverses();
   }
   /**
    * Runs the superclass clean-up first, then drops all listeners.
    */
   @Override
   final void destruct() {
      super.destruct();
      listeners = null;
   }

   
   // registers this type in the inverse attribute of each assigned property set
   private void updateInverses() {
      // Only property sets get a back-reference here; RepresentationMaps and the other attributes
      // are left unlinked. A null element in the set would throw a NullPointerException when its
      // field is read.
      if (HasPropertySets != null) {
         for (IfcPropertySetDefinition e : HasPropertySets) {
            // The inverse set is created lazily on the first type that uses this property set;
            // later types add to the same set.
            if (e.DefinesType_Inverse == null) { e.DefinesType_Inverse = new SET<>(); }
            e.DefinesType_Inverse.add(this);
         }
      }
   }
   




   
   /**
    * Returns the shared static array, not a copy.
    */
   @Override
   final String[] getNonInverseAttributeTypes() {
      return attributeTypeNames;
      
   }


   
   /**
    * Gives the raw SET and LIST classes for attributes 5 and 6, while attributeTypeNames names
    * their element types; a new array is built on each call.
    */
   @Override
   final Class<?>[] getNonInverseAttributeClasses() {
      Class<?>[] attributeClasses = {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class,
           IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcEvaporatorTypeEnum.class};
      return attributeClasses;
   }


   
   /**
    * Always empty, so no attribute of this type is written as '*'; each of the ten calls in
    * getStepLine builds a fresh set.
    */
   @Override
   protected
   HashSet<String> getRedefinedDerivedAttributeTypes() {
      return new HashSet<String>();
   }
   
   
   
   /**
    * Writes the ten attributes in index order as '*', their step parameter, or '$' for null,
    * separated by commas and closed by ');'. Example: with line number 7 and every attribute null
    * the line is '#7= IFCEVAPORATORTYPE($,$,$,$,$,$,$,$,$,$);'.
    */
   @Override
   public String getStepLine() {
      
      String StepLine = "#" + stepLineNumber + "= ";
      
      StepLine += "IFCEVAPORATORTYPE" + "(";
      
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
      
      if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) StepLine += "*,";
      else if (ApplicableOccurrence != null) StepLine += ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
      else StepLine += "$,";
      
      // The flag passed for the collection is taken from its element class
      // IfcPropertySetDefinition, not from SET itself; the same pattern is used for
      // RepresentationMaps.
      if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) StepLine += "*,";
      else if (HasPropertySets != null) StepLine += ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
      else StepLine += "$,";
      
      if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) StepLine += "*,";
      else if (RepresentationMaps != null) StepLine += ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
      else StepLine += "$,";
      
      if (getRedefinedDerivedAttributeTypes().contains("Tag")) StepLine += "*,";
      else if (Tag != null) StepLine += ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
      else StepLine += "$,";
      
      if (getRedefinedDerivedAttributeTypes().contains("ElementType")) StepLine += "*,";
      else if (ElementType != null) StepLine += ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
      else StepLine += "$,";
      
      if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) StepLine += "*);";
      else if (PredefinedType != null) StepLine += ((RootInterface)PredefinedType).getStepParameter(IfcEvaporatorTypeEnum.class.isInterface()) + ");";
      else StepLine += "$);";
      
      return StepLine;
   } // getStepLine()
   
   
   
   /**
    * Gives just the '#n' reference to this line, whatever isSelectType is.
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
    * Stored without any check for sign or uniqueness.
    */
   @Override
   final void setStepLineNumber(final int stepLineNumber) {
      this.stepLineNumber = stepLineNumber;
   } // setStepLineNumber()



   /**
    * The only attribute change in this class that notifies listeners; it fires even when the new
    * value is null.
    */
   public void setPredefinedType(final IfcEvaporatorTypeEnum PredefinedType) {
      this.PredefinedType = PredefinedType;
      fireChangeEvent();
   } // setPredefinedType()
   
   
   
   public IfcEvaporatorTypeEnum getPredefinedType() {
      return PredefinedType;
   } // getPredefinedType()
   
   
   
   /**
    * Two attributes are demanded: GlobalId and the required PredefinedType, each reported with
    * whether it is non-null.
    */
   @Override
   final AttributeCheckReport checkDemandedAttributes() {
      AttributeCheckReport checkReport = new AttributeCheckReport();
      checkReport.addDemandedAttribute("GlobalId", (GlobalId != null));
      checkReport.addDemandedAttribute("PredefinedType", (PredefinedType != null));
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
    * HashSet makes a repeated registration a no-op; capacity 1 and load factor 1.0 fit a single
    * listener.
    */
   @Override
   public void addObjectChangeListener(final ObjectChangeListener p_ocl) {
      if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
      listeners.add(p_ocl);
   } // addObjectChangeListener()
   
   
   
   /**
    * An unknown listener is ignored, and the set is nulled once empty so fireChangeEvent returns
    * immediately.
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
    * Walks the live listener set, so a listener that adds or removes listeners during
    * ifcModelObjectChange makes the iterator throw ConcurrentModificationException.
    */
   @Override
   protected void fireChangeEvent() {
      if (listeners == null) return;
      for (ObjectChangeListener ocl : listeners) {
         ocl.ifcModelObjectChange(this);
      }
   } // fireChangeEvent()
   
   
   
   /**
    * Copies each non-null attribute through its own clone method, the SET and LIST included, and
    * stores it with the setters. The clone has no listeners, no raw attribute list and line number
    * 0.
    */
   @Override
   public Object clone() {
      IfcEvaporatorType clone = new IfcEvaporatorType();
      if (GlobalId != null) clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
      if (OwnerHistory != null) clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
      if (Name != null) clone.setName((IfcLabel)Name.clone());
      if (Description != null) clone.setDescription((IfcText)Description.clone());
      if (ApplicableOccurrence != null) clone.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
      if (HasPropertySets != null) clone.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
      if (RepresentationMaps != null) clone.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
      if (Tag != null) clone.setTag((IfcLabel)Tag.clone());
      if (ElementType != null) clone.setElementType((IfcLabel)ElementType.clone());
      if (PredefinedType != null) clone.setPredefinedType((IfcEvaporatorTypeEnum)PredefinedType.clone());
      return clone;
   } // clone()
   
   
   
   /**
    * The copy shares the same attribute objects, including the HasPropertySets and
    * RepresentationMaps collections, so an element added to one of these collections shows up in
    * both entities.
    */
   @Override
   public Object shallowCopy() {
      IfcEvaporatorType copy = new IfcEvaporatorType();
      if (GlobalId != null) copy.setGlobalId(GlobalId);
      if (OwnerHistory != null) copy.setOwnerHistory(OwnerHistory);
      if (Name != null) copy.setName(Name);
      if (Description != null) copy.setDescription(Description);
      if (ApplicableOccurrence != null) copy.setApplicableOccurrence(ApplicableOccurrence);
      if (HasPropertySets != null) copy.setHasPropertySets(HasPropertySets);
      if (RepresentationMaps != null) copy.setRepresentationMaps(RepresentationMaps);
      if (Tag != null) copy.setTag(Tag);
      if (ElementType != null) copy.setElementType(ElementType);
      if (PredefinedType != null) copy.setPredefinedType(PredefinedType);
      return copy;
   } // shallowCopy()
   
   
   
   /**
    * Built from the runtime class name, so with line number 7 this gives '#7 IfcEvaporatorType',
    * and a subclass would show its own name.
    */
   @Override
   public String toString() {
      return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
   }
   
   
   
   /**
    * Returns the fixed literal even on a subclass, unlike toString.
    */
   @Override
   public String getClassName() {
      return "IfcEvaporatorType";
   }
   
} // class IfcEvaporatorType
