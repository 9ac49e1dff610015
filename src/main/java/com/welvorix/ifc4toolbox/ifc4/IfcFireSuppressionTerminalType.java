/*
 * Models the IFC4 fire suppression terminal type entity: nine attribute fields are inherited and
 * PredefinedType is declared here, giving ten attributes in the order of ATTRIBUTE_TYPES. The
 * constructor, setParameters and initialize fill all ten in that order, and each then calls
 * updateInverses so every assigned property set lists this object in its DefinesType_Inverse.
 * getStepLine writes the attributes in the same order as one STEP line keyed by stepLineNumber.
 * Other entities refer to it through getStepParameter as "#n". setPredefinedType notifies
 * registered change listeners, and clone and shallowCopy build a new instance through the setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

public class IfcFireSuppressionTerminalType extends IfcFlowTerminalType  implements ClassInterface {
   /**
    * Attribute type names in STEP order; position i here matches index i read by initialize and
    * the i-th argument written by getStepLine.
    */
   private static final String[] ATTRIBUTE_TYPES = new String[] {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel","IfcFireSuppressionTerminalTypeEnum"};
   
   /**
    * Raw parsed attribute list stored by setStepParameter and returned by getStepParameter;
    * nothing else in this class reads it.
    */
   private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributeValues = null;
   /**
    * Created on the first addObjectChangeListener call and reset to null when the last listener
    * goes, so null means no listeners.
    */
   private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;
   /**
    * Entity number written as "#n" both at the start of getStepLine and wherever another entity
    * references this one; it stays 0 until setStepLineNumber is called.
    */
   protected int stepLineNumber;

   public IfcFireSuppressionTerminalType() {
   }


   /**
    * Assigns the fields directly rather than through setters, so no change event fires, then
    * registers this type with each property set.
    */
   public IfcFireSuppressionTerminalType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcFireSuppressionTerminalTypeEnum PredefinedType) {
      this.GlobalId = GlobalId;
      this.OwnerHistory = OwnerHistory;
      this.Name = Name;
      this.Description = Description;
      this.ApplicableOccurrence = ApplicableOccurrence;
      this.HasPropertySets = HasPropertySets;
      this.RepresentationMaps = RepresentationMaps;
      this.Tag = Tag;
      this.ElementType = ElementType;
      this.PredefinedType = PredefinedType;
      updateInverses();
   }

   /**
    * Same assignment as the constructor, for an instance built with the no-argument constructor;
    * listeners are not notified.
    */
   public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcFireSuppressionTerminalTypeEnum PredefinedType) {
      this.GlobalId = GlobalId;
      this.OwnerHistory = OwnerHistory;
      this.Name = Name;
      this.Description = Description;
      this.ApplicableOccurrence = ApplicableOccurrence;
      this.HasPropertySets = HasPropertySets;
      this.RepresentationMaps = RepresentationMaps;
      this.Tag = Tag;
      this.ElementType = ElementType;
      this.PredefinedType = PredefinedType;
      updateInverses();
   }


   /**
    * Expects at least ten elements in ATTRIBUTE_TYPES order: for example val.get(9) must be an
    * IfcFireSuppressionTerminalTypeEnum or null, or the cast throws ClassCastException.
    */
   final void initialize(java.util.ArrayList<com.welvorix.step.core.CloneableObject> val) {
      this.GlobalId = (IfcGloballyUniqueId)val.get(0);
      this.OwnerHistory = (IfcOwnerHistory)val.get(1);
      this.Name = (IfcLabel)val.get(2);
      this.Description = (IfcText)val.get(3);
      this.ApplicableOccurrence = (IfcIdentifier)val.get(4);
      this.HasPropertySets = (SET<IfcPropertySetDefinition>)val.get(5);
      this.RepresentationMaps = (LIST<IfcRepresentationMap>)val.get(6);
      this.Tag = (IfcLabel)val.get(7);
      this.ElementType = (IfcLabel)val.get(8);
      this.PredefinedType = (IfcFireSuppressionTerminalTypeEnum)val.get(9);
      updateInverses();
   }

   /**
    * Runs the superclass teardown first, then drops every listener so later setter calls notify no
    * one.
    */
   final void destruct() {
      super.destruct();
      listeners = null;
   }

   // registers this type in the DefinesType inverse of each assigned property set
   private void updateInverses() {
	   // A null set means no property sets are assigned, so there is nothing to register.
	   if (this.HasPropertySets != null) {
		      java.util.Iterator<IfcPropertySetDefinition> iterHasPropertySets = this.HasPropertySets.iterator();
		      while (iterHasPropertySets.hasNext()) {
		         IfcPropertySetDefinition definition = iterHasPropertySets.next();
		         // The inverse set on the property set is created lazily on first registration.
		         if (definition.DefinesType_Inverse == null)
		            definition.DefinesType_Inverse = new SET();
		         definition.DefinesType_Inverse.add(this);
		      }
	   
	   }
   }


   final String[] getNonInverseAttributeTypes() {
      return ATTRIBUTE_TYPES;
   }

   /**
    * SET and LIST appear as raw classes because their element types are not kept at runtime.
    */
   final Class<?>[] getNonInverseAttributeClasses() {
      return new Class[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,com.welvorix.step.core.SET.class,com.welvorix.step.core.LIST.class,IfcLabel.class,IfcLabel.class,IfcFireSuppressionTerminalTypeEnum.class};
   }

   /**
    * Returns a new, empty set on each call, so the "*" branches in getStepLine are never taken for
    * this class.
    */
   protected java.util.HashSet<java.lang.String> getRedefinedDerivedAttributeTypes() {
      java.util.HashSet<java.lang.String> types = new java.util.HashSet<java.lang.String>();
      return types;
   }

   /**
    * Writes "#n= IFCFIRESUPPRESSIONTERMINALTYPE(" and then each attribute as "*" if
    * redefined-derived, its STEP parameter if set, or "$" if null. For example, with
    * stepLineNumber 42, only GlobalId and PredefinedType SPRINKLER set, the result is "#42=
    * IFCFIRESUPPRESSIONTERMINALTYPE(g,$,$,$,$,$,$,$,$,.SPRINKLER.);", where g is GlobalId's
    * parameter.
    */
   public String getStepLine() {

      String line = "#"+stepLineNumber+"= ";
      line = line.concat("IFCFIRESUPPRESSIONTERMINALTYPE(");
      if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
         line = line.concat("*,");
      else if (GlobalId != null)
          line = line.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
      else 
          line = line.concat("$,");

      if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
         line = line.concat("*,");
      else if (OwnerHistory != null)
          line = line.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
      else 
          line = line.concat("$,");

      if (getRedefinedDerivedAttributeTypes().contains("Name"))
         line = line.concat("*,");
      else if (Name != null)
          line = line.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
      else 
          line = line.concat("$,");

      if (getRedefinedDerivedAttributeTypes().contains("Description"))
         line = line.concat("*,");
      else if (Description != null)
          line = line.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
      else 
          line = line.concat("$,");

      if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
         line = line.concat("*,");
      else if (ApplicableOccurrence != null)
          line = line.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
      else 
          line = line.concat("$,");

      // The isInterface flag comes from the element class, not from SET itself.
      if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
         line = line.concat("*,");
      else if (HasPropertySets != null)
          line = line.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
      else 
          line = line.concat("$,");

      if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
         line = line.concat("*,");
      else if (RepresentationMaps != null)
          line = line.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");
      else 
          line = line.concat("$,");

      if (getRedefinedDerivedAttributeTypes().contains("Tag"))
         line = line.concat("*,");
      else if (Tag != null)
          line = line.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",");
      else 
          line = line.concat("$,");

      if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
         line = line.concat("*,");
      else if (ElementType != null)
          line = line.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+",");
      else 
          line = line.concat("$,");

      // The last attribute closes the line with ");" instead of a comma.
      if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
         line = line.concat("*);");
      else if (PredefinedType != null)
          line = line.concat(((RootInterface)PredefinedType).getStepParameter(IfcFireSuppressionTerminalTypeEnum.class.isInterface())+");");
      else 
          line = line.concat("$);");

      return line;
   }

   /**
    * The typeSpecified flag is ignored; an entity is always referenced by its number.
    */
   public String getStepParameter(boolean typeSpecified) {
      return "#"+stepLineNumber;
   }
   public int getStepLineNumber(){
      return stepLineNumber;
   }
   final void setStepLineNumber(int val) {
      stepLineNumber = val;
   }

   protected IfcFireSuppressionTerminalTypeEnum PredefinedType;
   /**
    * Unlike setParameters, this setter notifies listeners after the assignment.
    */
   public void setPredefinedType(IfcFireSuppressionTerminalTypeEnum val) {
      this.PredefinedType = val;
      fireChangeEvent();
   }

   public IfcFireSuppressionTerminalTypeEnum getPredefinedType() {
      return PredefinedType;
   }








   /**
    * Only GlobalId and PredefinedType are reported as required; the other eight attributes may be
    * null.
    */
   final AttributeCheckReport checkDemandedAttributes() {
      AttributeCheckReport report = new AttributeCheckReport();
      report.addDemandedAttribute("GlobalId",GlobalId != null);

      report.addDemandedAttribute("PredefinedType",PredefinedType != null);


      return report;
   }




   final void setStepParameter(java.util.ArrayList<com.welvorix.step.core.CloneableObject> vals) {
      attributeValues = vals;
   }

   final java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
      return attributeValues;
   }

   /**
    * A HashSet with capacity 1 and load factor 1 keeps the set small, and adding a listener that
    * is already present has no effect.
    */
   public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
      if (listeners == null)
         listeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1);
      listeners.add(listener);
   }

   public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener) {
      if (listeners == null)
         return ;
      listeners.remove(listener);
      // Resetting to null lets fireChangeEvent return at once when no listeners remain.
      if (listeners.size() == 0)
          listeners = null;
   }

   public void removeAllObjectChangeListeners() {
      listeners = null;
   }

   /**
    * Calls ifcModelObjectChange on each listener in HashSet iteration order, which is unspecified.
    */
   protected void fireChangeEvent() {
      if (listeners == null)
         return ;
      com.welvorix.step.core.ObjectChangeListener l;
      java.util.Iterator<com.welvorix.step.core.ObjectChangeListener> iter = listeners.iterator();
      while (iter.hasNext()) {
         l = iter.next();
         l.ifcModelObjectChange(this);
      }
   }

   /**
    * Deep copy: each non-null attribute is cloned and passed to the copy's setter. stepLineNumber
    * and listeners are not carried over, so the copy starts at 0 with no listeners.
    */
   public java.lang.Object clone() {
      IfcFireSuppressionTerminalType copy = new IfcFireSuppressionTerminalType();
      if(GlobalId != null)
      	copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
      if(OwnerHistory != null)
      	copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
      if(Name != null)
      	copy.setName((IfcLabel)Name.clone());
      if(Description != null)
      	copy.setDescription((IfcText)Description.clone());
      if(ApplicableOccurrence != null)
      	copy.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
      if(HasPropertySets != null)
      	copy.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
      if(RepresentationMaps != null)
      	copy.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
      if(Tag != null)
      	copy.setTag((IfcLabel)Tag.clone());
      if(ElementType != null)
      	copy.setElementType((IfcLabel)ElementType.clone());
      if(PredefinedType != null)
      	copy.setPredefinedType((IfcFireSuppressionTerminalTypeEnum)PredefinedType.clone());
      return copy;
   }

   /**
    * Passes the same attribute objects to the copy's setters instead of clones; line number and
    * listeners are not carried over.
    */
   public java.lang.Object shallowCopy() {
      IfcFireSuppressionTerminalType copy = new IfcFireSuppressionTerminalType();
      if(GlobalId != null)
      	copy.setGlobalId(GlobalId);
      if(OwnerHistory != null)
      	copy.setOwnerHistory(OwnerHistory);
      if(Name != null)
      	copy.setName(Name);
      if(Description != null)
      	copy.setDescription(Description);
      if(ApplicableOccurrence != null)
      	copy.setApplicableOccurrence(ApplicableOccurrence);
      if(HasPropertySets != null)
      	copy.setHasPropertySets(HasPropertySets);
      if(RepresentationMaps != null)
      	copy.setRepresentationMaps(RepresentationMaps);
      if(Tag != null)
      	copy.setTag(Tag);
      if(ElementType != null)
      	copy.setElementType(ElementType);
      if(PredefinedType != null)
      	copy.setPredefinedType(PredefinedType);
      return copy;
   }

   /**
    * Uses the runtime class's simple name, for example "#42 IfcFireSuppressionTerminalType".
    */
   public String toString() {
      return ("#"+getStepLineNumber()+" "+this.getClass().getSimpleName());
   }

   public String getClassName() {
      return "IfcFireSuppressionTerminalType";
   }
}
