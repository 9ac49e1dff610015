/*
 * Models an IFC4 covering type entity as a STEP record holding ten attributes, in the order set by
 * attributeTypes. It can be filled three ways: through the full constructor, through
 * setParameters, or by a reader through initialize. Each of these ends by linking the property
 * sets back to this object. getStepLine writes the record as one text line, and getStepParameter
 * gives the "#n" reference that other records use. Listeners registered here are told when
 * PredefinedType changes through its setter. clone and shallowCopy build a fresh instance through
 * the setters, which gives the copy step line number 0 and no listeners.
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
import java.util.Iterator;

public class IfcCoveringType extends IfcBuildingElementType implements ClassInterface {
   /**
    * This order must stay in step with getNonInverseAttributeClasses, the initialize indices and the
    * field order in getStepLine.
    */
   private static final String[] attributeTypes = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcCoveringTypeEnum"};
   /**
    * Raw attribute list stored by setStepParameter and handed back unchanged by
    * getStepParameter(); nothing else in this class reads it.
    */
   private ArrayList<CloneableObject> attributeList = null;
   /**
    * Created lazily and reset to null once empty, so null means there are no listeners.
    */
   private HashSet<ObjectChangeListener> listeners = null;
   protected int stepLineNumber;
   protected IfcCoveringTypeEnum PredefinedType;

   public IfcCoveringType() {
   }

   /**
    * Assigns all ten attributes directly, without setters, so no change event fires, then
    * registers this object as the type of each property set.
    */
   public IfcCoveringType(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcCoveringTypeEnum predefinedType) {
      this.GlobalId = globalId;
      this.OwnerHistory = ownerHistory;
      this.Name = name;
      this.Description = description;
      this.ApplicableOccurrence = applicableOccurrence;
      this.HasPropertySets = hasPropertySets;
      this.RepresentationMaps = representationMaps;
      this.Tag = tag;
      this.ElementType = elementType;
      this.PredefinedType = predefinedType;
      this.linkPropertySets();
   }

   /**
    * Overwrites every attribute, including those passed as null, and links the property sets
    * again. It fires no change event.
    */
   public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcCoveringTypeEnum predefinedType) {
      this.GlobalId = globalId;
      this.OwnerHistory = ownerHistory;
      this.Name = name;
      this.Description = description;
      this.ApplicableOccurrence = applicableOccurrence;
      this.HasPropertySets = hasPropertySets;
      this.RepresentationMaps = representationMaps;
      this.Tag = tag;
      this.ElementType = elementType;
      this.PredefinedType = predefinedType;
      this.linkPropertySets();
   }

   /**
    * Expects at least ten entries in attributeTypes order. An entry of the wrong class throws
    * ClassCastException. Index 5 and index 6 are cast to the raw SET and LIST types, so their
    * element types are not checked here.
    */
   final void initialize(ArrayList<CloneableObject> attributes) {
      this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
      this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
      this.Name = (IfcLabel)attributes.get(2);
      this.Description = (IfcText)attributes.get(3);
      this.ApplicableOccurrence = (IfcIdentifier)attributes.get(4);
      this.HasPropertySets = (SET)attributes.get(5);
      this.RepresentationMaps = (LIST)attributes.get(6);
      this.Tag = (IfcLabel)attributes.get(7);
      this.ElementType = (IfcLabel)attributes.get(8);
      this.PredefinedType = (IfcCoveringTypeEnum)attributes.get(9);
      this.linkPropertySets();
   }

   /**
    * Drops the listeners after the superclass teardown, so later setter calls notify no one.
    */
   final void destruct() {
      super.destruct();
      this.listeners = null;
   }

   // Registers this type in the DefinesType inverse of each of its property sets
   private void linkPropertySets() {
      if(this.HasPropertySets != null) {
         Iterator iterator = this.HasPropertySets.iterator();

         while(iterator.hasNext()) {
            IfcPropertySetDefinition definition;
            // A property set with no DefinesType_Inverse yet gets an empty SET before this object
            // is added to it.
            if((definition = (IfcPropertySetDefinition)iterator.next()).DefinesType_Inverse == null) {
               definition.DefinesType_Inverse = new SET();
            }

            definition.DefinesType_Inverse.add(this);
         }
      }

   }

   final String[] getNonInverseAttributeTypes() {
      return attributeTypes;
   }

   final Class<?>[] getNonInverseAttributeClasses() {
      return new Class[]{IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcCoveringTypeEnum.class};
   }

   /**
    * Builds a new empty set on every call. Each contains() test in getStepLine therefore fails,
    * and no attribute is ever written as "*".
    */
   protected HashSet<String> getRedefinedDerivedAttributeTypes() {
      HashSet<String> types = new HashSet<>();
      return types;
   }

   /**
    * Each attribute becomes its own parameter text, or "$" when it is null. For example, with step
    * line number 12, PredefinedType FLOORING and every other attribute null, the result is "#12=
    * IFCCOVERINGTYPE($,$,$,$,$,$,$,$,$,.FLOORING.);".
    */
   public String getStepLine() {
      String line = "#" + this.stepLineNumber + "= " + "IFCCOVERINGTYPE(";
      if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
         line = line + "*,";
      } else if(this.GlobalId != null) {
         // isInterface() on the declared attribute class chooses the parameter form. For
         // IfcCoveringTypeEnum, a class, this gives false and so the bare ".X." form.
         line = line + ((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
      } else {
         line = line + "$,";
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
         line = line + "*,";
      } else if(this.OwnerHistory != null) {
         line = line + ((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
      } else {
         line = line + "$,";
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("Name")) {
         line = line + "*,";
      } else if(this.Name != null) {
         line = line + ((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
      } else {
         line = line + "$,";
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("Description")) {
         line = line + "*,";
      } else if(this.Description != null) {
         line = line + ((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",";
      } else {
         line = line + "$,";
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
         line = line + "*,";
      } else if(this.ApplicableOccurrence != null) {
         line = line + ((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
      } else {
         line = line + "$,";
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
         line = line + "*,";
      } else if(this.HasPropertySets != null) {
         line = line + ((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
      } else {
         line = line + "$,";
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
         line = line + "*,";
      } else if(this.RepresentationMaps != null) {
         line = line + ((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
      } else {
         line = line + "$,";
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("Tag")) {
         line = line + "*,";
      } else if(this.Tag != null) {
         line = line + ((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
      } else {
         line = line + "$,";
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("ElementType")) {
         line = line + "*,";
      } else if(this.ElementType != null) {
         line = line + ((RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
      } else {
         line = line + "$,";
      }

      // The last attribute closes the record with ");" where the earlier ones add ",".
      if(this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
         line = line + "*);";
      } else if(this.PredefinedType != null) {
         line = line + ((RootInterface)this.PredefinedType).getStepParameter(IfcCoveringTypeEnum.class.isInterface()) + ");";
      } else {
         line = line + "$);";
      }

      return line;
   }

   /**
    * isSelectType is ignored, because a reference to this entity is always its line number written
    * as "#n".
    */
   public String getStepParameter(boolean isSelectType) {
      return "#" + this.stepLineNumber;
   }

   public int getStepLineNumber() {
      return this.stepLineNumber;
   }

   final void setStepLineNumber(int stepLineNumber) {
      this.stepLineNumber = stepLineNumber;
   }

   /**
    * This setter, unlike the constructor, setParameters and initialize, notifies the listeners.
    */
   public void setPredefinedType(IfcCoveringTypeEnum predefinedType) {
      this.PredefinedType = predefinedType;
      this.fireChangeEvent();
   }

   public IfcCoveringTypeEnum getPredefinedType() {
      return this.PredefinedType;
   }

   /**
    * Only GlobalId and PredefinedType are checked, and only for being non-null. The other eight
    * attributes may stay unset.
    */
   final AttributeCheckReport checkDemandedAttributes() {
      AttributeCheckReport report;
      (report = new AttributeCheckReport()).addDemandedAttribute("GlobalId", this.GlobalId != null);
      report.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
      return report;
   }

   final void setStepParameter(ArrayList<CloneableObject> attributeList) {
      this.attributeList = attributeList;
   }

   final ArrayList<CloneableObject> getStepParameter() {
      return this.attributeList;
   }

   public void addObjectChangeListener(ObjectChangeListener listener) {
      if(this.listeners == null) {
         // An initial capacity of 1 with load factor 1.0 keeps the set small for the usual single
         // listener.
         this.listeners = new HashSet<>(1, 1.0F);
      }

      this.listeners.add(listener);
   }

   public void removeObjectChangeListener(ObjectChangeListener listener) {
      if(this.listeners == null) {
         return;
      } else {
         this.listeners.remove(listener);
         // Setting the set back to null once it empties lets fireChangeEvent return early.
         if(this.listeners.size() == 0) {
            this.listeners = null;
         }

      }
   }

   public void removeAllObjectChangeListeners() {
      this.listeners = null;
   }

   /**
    * Each listener receives this object. The order follows HashSet iteration and is not defined.
    */
   protected void fireChangeEvent() {
      if(this.listeners == null) {
         return;
      } else {
         Iterator<ObjectChangeListener> iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            ObjectChangeListener listener;
            (listener = iterator.next()).ifcModelObjectChange(this);
         }

      }
   }

   /**
    * Each non-null attribute is replaced by the result of its own clone(). Null attributes are
    * skipped, so they stay null in the copy. The copy is new, so the setter events it fires reach
    * no listener.
    */
   public Object clone() {
      IfcCoveringType copy = new IfcCoveringType();
      if(this.GlobalId != null) {
         copy.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
      }

      if(this.OwnerHistory != null) {
         copy.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
      }

      if(this.Name != null) {
         copy.setName((IfcLabel)this.Name.clone());
      }

      if(this.Description != null) {
         copy.setDescription((IfcText)this.Description.clone());
      }

      if(this.ApplicableOccurrence != null) {
         copy.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
      }

      if(this.HasPropertySets != null) {
         copy.setHasPropertySets((SET)this.HasPropertySets.clone());
      }

      if(this.RepresentationMaps != null) {
         copy.setRepresentationMaps((LIST)this.RepresentationMaps.clone());
      }

      if(this.Tag != null) {
         copy.setTag((IfcLabel)this.Tag.clone());
      }

      if(this.ElementType != null) {
         copy.setElementType((IfcLabel)this.ElementType.clone());
      }

      if(this.PredefinedType != null) {
         copy.setPredefinedType((IfcCoveringTypeEnum)this.PredefinedType.clone());
      }

      return copy;
   }

   /**
    * The copy shares the same attribute objects as this instance, so a change made inside a shared
    * SET or LIST shows in both.
    */
   public Object shallowCopy() {
      IfcCoveringType copy = new IfcCoveringType();
      if(this.GlobalId != null) {
         copy.setGlobalId(this.GlobalId);
      }

      if(this.OwnerHistory != null) {
         copy.setOwnerHistory(this.OwnerHistory);
      }

      if(this.Name != null) {
         copy.setName(this.Name);
      }

      if(this.Description != null) {
         copy.setDescription(this.Description);
      }

      if(this.ApplicableOccurrence != null) {
         copy.setApplicableOccurrence(this.ApplicableOccurrence);
      }

      if(this.HasPropertySets != null) {
         copy.setHasPropertySets(this.HasPropertySets);
      }

      if(this.RepresentationMaps != null) {
         copy.setRepresentationMaps(this.RepresentationMaps);
      }

      if(this.Tag != null) {
         copy.setTag(this.Tag);
      }

      if(this.ElementType != null) {
         copy.setElementType(this.ElementType);
      }

      if(this.PredefinedType != null) {
         copy.setPredefinedType(this.PredefinedType);
      }

      return copy;
   }

   public String toString() {
      // Gives, for example, "#12 IfcCoveringType". getSimpleName reports the runtime class, so a
      // subclass prints its own name.
      return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
   }

   public String getClassName() {
      return "IfcCoveringType";
   }
}
