/*
 * Models an opening element as an entity with nine attributes whose fields it inherits. The fields
 * are filled either by the full constructor or by initialize from a positional value list. Both
 * then call linkInverses, so the referenced placement and product shape record this object in
 * their back-reference sets. getStepLine writes the attributes in ATTRIBUTE_NAMES order as one
 * STEP text line numbered by stepLineNumber, while getStepParameter returns only the "#n"
 * reference other lines use. clone copies attributes deeply, shallowCopy shares them, and a lazily
 * created listener set receives change notifications.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcOpeningStandardCase extends IfcOpeningElement implements
   ClassInterface {

   /**
    * This order must match the indices read in initialize, the array in getNonInverseAttributeClasses and
    * the field order in getStepLine. Reordering one without the others mislabels or miscasts
    * attributes.
    */
   private final static String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId",
      "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel",
      "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier",
      "IfcOpeningElementTypeEnum" };
   /**
    * Raw parameter list stored by setStepParameter and returned unchanged by the no-argument
    * getStepParameter. Nothing in this class reads it to fill the fields.
    */
   private ArrayList<CloneableObject> attributeValues = null;
   /**
    * Stays null while no listener is registered, which lets fireChangeEvent and
    * removeObjectChangeListener return at once.
    */
   private HashSet<ObjectChangeListener> listeners = null;
   /**
    * Written as "#n" by getStepLine, getStepParameter and toString. It stays 0 until
    * setStepLineNumber is called, and copies made by clone or shallowCopy start at 0 again.
    */
   protected int stepLineNumber;

   /**
    * Leaves every attribute null and links no inverses. clone and shallowCopy start from here and
    * then fill attributes through setters.
    */
   public IfcOpeningStandardCase() {
   }

   public IfcOpeningStandardCase(IfcGloballyUniqueId globalId_,
      IfcOwnerHistory ownerHistory_, IfcLabel name_, IfcText description_,
      IfcLabel objectType_, IfcObjectPlacement objectPlacement_,
      IfcProductRepresentation representation_, IfcIdentifier tag_,
      IfcOpeningElementTypeEnum predefinedType_) {
      this.GlobalId = globalId_;
      this.OwnerHistory = ownerHistory_;
      this.Name = name_;
      this.Description = description_;
      this.ObjectType = objectType_;
      this.ObjectPlacement = objectPlacement_;
      this.Representation = representation_;
      this.Tag = tag_;
      this.PredefinedType = predefinedType_;
      // Runs after the assignments so the placement and representation it registers with are the
      // ones just passed in.
      linkInverses();
   }

   /**
    * values needs at least nine entries, ordered as in ATTRIBUTE_NAMES. Index 8 is the predefined
    * type. A null entry leaves that field null, while an entry of the wrong type throws
    * ClassCastException.
    */
   final void initialize(ArrayList<CloneableObject> values) {
      this.GlobalId = (IfcGloballyUniqueId) values.get(0);
      this.OwnerHistory = (IfcOwnerHistory) values.get(1);
      this.Name = (IfcLabel) values.get(2);
      this.Description = (IfcText) values.get(3);
      this.ObjectType = (IfcLabel) values.get(4);
      this.ObjectPlacement = (IfcObjectPlacement) values.get(5);
      this.Representation = (IfcProductRepresentation) values.get(6);
      this.Tag = (IfcIdentifier) values.get(7);
      this.PredefinedType = (IfcOpeningElementTypeEnum) values.get(8);
      linkInverses();
   }

   final void destruct() {
      super.destruct();
      // The superclass is torn down first, then the listener set is dropped, so no later change
      // reaches former listeners.
      this.listeners = null;
   }

   // Registers this object in the inverse attributes of its placement and shape
   private void linkInverses() {
      // A null placement is skipped. Otherwise its PlacesObject_Inverse set is created on first
      // use and this object is added to it.
      if (this.ObjectPlacement != null) {
         if (this.ObjectPlacement.PlacesObject_Inverse == null) {
            this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
         }
         this.ObjectPlacement.PlacesObject_Inverse.add(this);
      }
      if (this.Representation != null) {
         // Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse, so other
         // representation types get no back-reference.
         if (this.Representation instanceof IfcProductDefinitionShape) {
            if (((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse == null) {
               ((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
            }
            ((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse
               .add(this);
         }
      }
   }

   final String[] getNonInverseAttributeTypes() {
      return ATTRIBUTE_NAMES;
   }

   final Class<?>[] getNonInverseAttributeClasses() {
      // Builds a new array on each call. Its positions match ATTRIBUTE_NAMES and the casts in
      // initialize.
      return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class,
         IfcLabel.class, IfcText.class, IfcLabel.class,
         IfcObjectPlacement.class, IfcProductRepresentation.class,
         IfcIdentifier.class, IfcOpeningElementTypeEnum.class };
   }

   protected HashSet<String> getRedefinedDerivedAttributeTypes() {
      // Returns an empty set here, so every contains check in getStepLine is false and each
      // attribute is written from its field, never as "*".
      return new HashSet<String>();
   }

   public String getStepLine() {
      // With stepLineNumber 12 and only PredefinedType set to OPENING, the finished line is "#12=
      // IFCOPENINGSTANDARDCASE($,$,$,$,$,$,$,$,.OPENING.);". A null attribute becomes "$".
      String line = "#" + this.stepLineNumber + "= " + "IFCOPENINGSTANDARDCASE" + "(";
      if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
         line = line.concat("*,");
      } else {
         if (this.GlobalId != null) {
            // The argument is true only when the attribute's declared class is an interface, which
            // asks for the type-keyword form. For the enum attribute it is false, giving the bare
            // ".X." form.
            String typeString = ((RootInterface) this.GlobalId).getStepParameter(
               com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class.isInterface());
            line = line.concat(typeString + ",");
         } else {
            line = line.concat("$,");
         }
      }
      if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
         line = line.concat("*,");
      } else {
         if (this.OwnerHistory != null) {
            String typeString = ((RootInterface) this.OwnerHistory).getStepParameter(
               com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class.isInterface());
            line = line.concat(typeString + ",");
         } else {
            line = line.concat("$,");
         }
      }
      if (getRedefinedDerivedAttributeTypes().contains("Name")) {
         line = line.concat("*,");
      } else {
         if (this.Name != null) {
            String typeString = ((RootInterface) this.Name).getStepParameter(
               com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface());
            line = line.concat(typeString + ",");
         } else {
            line = line.concat("$,");
         }
      }
      if (getRedefinedDerivedAttributeTypes().contains("Description")) {
         line = line.concat("*,");
      } else {
         if (this.Description != null) {
            String typeString = ((RootInterface) this.Description).getStepParameter(
               com.welvorix.ifc4toolbox.ifc4.IfcText.class.isInterface());
            line = line.concat(typeString + ",");
         } else {
            line = line.concat("$,");
         }
      }
      if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
         line = line.concat("*,");
      } else {
         if (this.ObjectType != null) {
            String typeString = ((RootInterface) this.ObjectType).getStepParameter(
               com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface());
            line = line.concat(typeString + ",");
         } else {
            line = line.concat("$,");
         }
      }
      if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
         line = line.concat("*,");
      } else {
         if (this.ObjectPlacement != null) {
            String typeString = ((RootInterface) this.ObjectPlacement).getStepParameter(
               com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class.isInterface());
            line = line.concat(typeString + ",");
         } else {
            line = line.concat("$,");
         }
      }
      if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
         line = line.concat("*,");
      } else {
         if (this.Representation != null) {
            String typeString = ((RootInterface) this.Representation).getStepParameter(
               com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class.isInterface());
            line = line.concat(typeString + ",");
         } else {
            line = line.concat("$,");
         }
      }
      if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
         line = line.concat("*,");
      } else {
         if (this.Tag != null) {
            String typeString = ((RootInterface) this.Tag).getStepParameter(
               com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface());
            line = line.concat(typeString + ",");
         } else {
            line = line.concat("$,");
         }
      }
      if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
         // This is the last attribute, so no comma follows it; the closing ");" is appended after.
         line = line.concat("*");
      } else {
         if (this.PredefinedType != null) {
            String typeString = ((RootInterface) this.PredefinedType).getStepParameter(
               com.welvorix.ifc4toolbox.ifc4.IfcOpeningElementTypeEnum.class.isInterface());
            line = line.concat(typeString);
         } else {
            line = line.concat("$");
         }
      }
      line = line.concat(");");
      return line;
   }

   public String getStepParameter(boolean createEntityInstance) {
      // Other entities refer to this one only by "#n", and the full attribute text comes from
      // getStepLine.
      String ret = "#" + this.stepLineNumber;
      return ret;
   }

   public int getStepLineNumber() {
      return this.stepLineNumber;
   }

   final void setStepLineNumber(int lineNumber) {
      stepLineNumber = lineNumber;
   }

   final AttributeCheckReport checkDemandedAttributes() {
      AttributeCheckReport report = new AttributeCheckReport();
      // GlobalId is the only attribute reported as demanded, so a report can pass even when every
      // other attribute is null.
      report.addDemandedAttribute("GlobalId", (this.GlobalId != null));
      return report;
   }

   final void setStepParameter(ArrayList<CloneableObject> values) {
      this.attributeValues = values;
   }

   final ArrayList<CloneableObject> getStepParameter() {
      return this.attributeValues;
   }

   public void addObjectChangeListener(ObjectChangeListener listener) {
      if (listeners == null) {
         // Capacity 1 with load factor 1.0 keeps the set small for the common case of a single
         // listener.
         listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
      }
      listeners.add(listener);
   }

   public void removeObjectChangeListener(ObjectChangeListener listener) {
      if (listeners == null) {
         return;
      }
      listeners.remove(listener);
      // Dropping the empty set restores the null state that means no listeners.
      if (listeners.size() == 0) {
         listeners = null;
      }
   }

   @Override
   public void removeAllObjectChangeListeners() {
      listeners = null;
   }

   @Override
   protected void fireChangeEvent() {
      if (listeners == null) {
         return;
      }
      // Each registered listener is called once with this object, in the HashSet's unspecified
      // order.
      Iterator<ObjectChangeListener> iter = listeners.iterator();
      while (iter.hasNext()) {
         ObjectChangeListener listener = iter.next();
         listener.ifcModelObjectChange(this);
      }
   }

   public Object clone() {
      // Each non-null attribute is copied with its own clone and passed through its setter, so
      // null attributes stay null. Listeners, attributeValues and the line number are not carried
      // over.
      IfcOpeningStandardCase copy = new IfcOpeningStandardCase();

      if (this.GlobalId != null) {
         copy.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
      }

      if (this.OwnerHistory != null) {
         copy.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
      }

      if (this.Name != null) {
         copy.setName((IfcLabel) this.Name.clone());
      }

      if (this.Description != null) {
         copy.setDescription((IfcText) this.Description.clone());
      }

      if (this.ObjectType != null) {
         copy.setObjectType((IfcLabel) this.ObjectType.clone());
      }

      if (this.ObjectPlacement != null) {
         copy.setObjectPlacement(
            (IfcObjectPlacement) this.ObjectPlacement.clone());
      }

      if (this.Representation != null) {
         copy.setRepresentation(
            (IfcProductRepresentation) this.Representation.clone());
      }

      if (this.Tag != null) {
         copy.setTag((IfcIdentifier) this.Tag.clone());
      }

      if (this.PredefinedType != null) {
         copy.setPredefinedType(
            (IfcOpeningElementTypeEnum) this.PredefinedType.clone());
      }

      return copy;
   }

   public Object shallowCopy() {
      // The copy references the very same attribute objects, so a change made through one of them
      // is seen by both.
      IfcOpeningStandardCase copy = new IfcOpeningStandardCase();

      if (this.GlobalId != null) {
         copy.setGlobalId(this.GlobalId);
      }

      if (this.OwnerHistory != null) {
         copy.setOwnerHistory(this.OwnerHistory);
      }

      if (this.Name != null) {
         copy.setName(this.Name);
      }

      if (this.Description != null) {
         copy.setDescription(this.Description);
      }

      if (this.ObjectType != null) {
         copy.setObjectType(this.ObjectType);
      }

      if (this.ObjectPlacement != null) {
         copy.setObjectPlacement(this.ObjectPlacement);
      }

      if (this.Representation != null) {
         copy.setRepresentation(this.Representation);
      }

      if (this.Tag != null) {
         copy.setTag(this.Tag);
      }

      if (this.PredefinedType != null) {
         copy.setPredefinedType(this.PredefinedType);
      }

      return copy;
   }

   public String toString() {
      // With line number 12 this gives "#12 IfcOpeningStandardCase". getSimpleName uses the
      // runtime class, so a subclass shows its own name, whereas getClassName always returns the
      // fixed string.
      String ret = "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
      return ret;
   }

   public String getClassName() {
      return "IfcOpeningStandardCase";
   }
}
