/*
 * Abstract base for ports in the IFC4 model. It holds the seven inherited product attributes,
 * fills them from the constructor or from a positional argument list in initialize, and writes
 * them as one IFCPORT STEP data line. After either way of filling, registerInverses records the
 * port in the inverse sets of its placement and shape representation. The three port-relation
 * inverse sets are not filled here: this class only returns copies of them and clears them in
 * destruct. The step line number should be set before getStepLine or getStepParameter is used,
 * since both build "#n" references from it.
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

/**
 * clone and shallowCopy are abstract, so each concrete port subclass decides how its attributes
 * are copied.
 */
public abstract class IfcPort extends IfcProduct implements ClassInterface {
   /**
    * Position i gives the type of argument i in initialize and getNonInverseAttributeClasses, so all
    * three must keep the same order. Positions 2 and 4 are both IfcLabel (Name and ObjectType).
    */
   private static final String[] attributeTypes = new String[]{"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation"};
   /**
    * Raw argument list handed over through setStepParameter and returned unchanged by
    * getStepParameter; nothing else in this class reads it.
    */
   private ArrayList<CloneableObject> attributeList = null;
   /**
    * Stays null while no listener is registered: addObjectChangeListener creates it and
    * removeObjectChangeListener sets it back to null once the last listener is gone, so
    * fireChangeEvent can return early.
    */
   private HashSet<ObjectChangeListener> listeners = null;
   /**
    * Used for this object's own "#n= " line and for the "#n" reference other lines use to point at
    * it; it stays 0 until setStepLineNumber is called.
    */
   protected int stepLineNumber;
   /**
    * Null until some other object fills it; the getter returns a copy, and destruct resets it to
    * null.
    */
   protected SET<IfcRelConnectsPortToElement> ContainedIn_Inverse;
   protected SET<IfcRelConnectsPorts> ConnectedFrom_Inverse;
   protected SET<IfcRelConnectsPorts> ConnectedTo_Inverse;

   public IfcPort() {
   }

   /**
    * Assigns the attributes directly and fires no change event; registerInverses runs last because
    * it reads the freshly set ObjectPlacement and Representation.
    */
   public IfcPort(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcLabel pObjectType, IfcObjectPlacement pObjectPlacement, IfcProductRepresentation pRepresentation) {
      GlobalId = pGlobalId;
      OwnerHistory = pOwnerHistory;
      Name = pName;
      Description = pDescription;
      ObjectType = pObjectType;
      ObjectPlacement = pObjectPlacement;
      Representation = pRepresentation;
      registerInverses();
   }

   /**
    * The list needs at least seven entries, in the order of attributeTypes. Fewer entries throw
    * IndexOutOfBoundsException, and an entry of the wrong class throws ClassCastException. Null
    * entries are accepted and simply leave that attribute unset.
    */
   void initialize(ArrayList<CloneableObject> pArguments) {
      GlobalId = (IfcGloballyUniqueId)pArguments.get(0);
      OwnerHistory = (IfcOwnerHistory)pArguments.get(1);
      Name = (IfcLabel)pArguments.get(2);
      Description = (IfcText)pArguments.get(3);
      ObjectType = (IfcLabel)pArguments.get(4);
      ObjectPlacement = (IfcObjectPlacement)pArguments.get(5);
      Representation = (IfcProductRepresentation)pArguments.get(6);
      registerInverses();
   }

   /**
    * Runs the superclass cleanup first, then drops the listeners and the three port-relation
    * inverse sets so this object holds no references to them.
    */
   void destruct() {
      super.destruct();
      this.listeners = null;
      this.ContainedIn_Inverse = null;
      this.ConnectedFrom_Inverse = null;
      this.ConnectedTo_Inverse = null;
   }

   // Adds this port to the inverse sets of its placement and shape representation.
   private void registerInverses() {
      // A port without placement registers nothing here.
      if(ObjectPlacement != null) {
         // The inverse set is created on first use, so the first port placed by this placement
         // creates it.
         if(ObjectPlacement.PlacesObject_Inverse == null) {
            ObjectPlacement.PlacesObject_Inverse = new SET();
         }
         ObjectPlacement.PlacesObject_Inverse.add(this);
      }

      // Only IfcProductDefinitionShape has the ShapeOfProduct inverse; any other representation
      // type is left untouched.
      if(Representation != null && Representation instanceof IfcProductDefinitionShape) {
         if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
            ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
         }
         ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
      }

   }

   /**
    * Returns the same static array on every call, shared by all instances.
    */
   String[] getNonInverseAttributeTypes() {
      return attributeTypes;
   }

   /**
    * Builds a new array on each call; its order must match attributeTypes and initialize.
    */
   Class<?>[] getNonInverseAttributeClasses() {
      return new Class[]{IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class};
   }

   /**
    * Returns an empty set, so getStepLine writes "*" for none of these attributes unless a
    * subclass overrides this method.
    */
   protected HashSet<String> getRedefinedDerivedAttributeTypes() {
      HashSet<String> redefined = new HashSet<>();
      return redefined;
   }

   /**
    * Each attribute becomes "*" if listed as redefined, its own parameter if set, and "$" if null.
    * The last attribute closes the line with ");" instead of ",". Example: with step number 12 and
    * every attribute null, the result is "#12= IFCPORT($,$,$,$,$,$,$);".
    */
   public String getStepLine() {
      String stepLine = "#" + this.stepLineNumber + "= ";
      stepLine = stepLine.concat("IFCPORT(");
      if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
         stepLine = stepLine.concat("*,");
      } else if(this.GlobalId != null) {
         // The flag is true only when the declared attribute type is an interface. That asks the
         // value for its typed form, as IfcPowerMeasure shows with its NAME(value) wrapping.
         stepLine = stepLine.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
      } else {
         stepLine = stepLine.concat("$,");
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
         stepLine = stepLine.concat("*,");
      } else if(this.OwnerHistory != null) {
         stepLine = stepLine.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
      } else {
         stepLine = stepLine.concat("$,");
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("Name")) {
         stepLine = stepLine.concat("*,");
      } else if(this.Name != null) {
         stepLine = stepLine.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
      } else {
         stepLine = stepLine.concat("$,");
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("Description")) {
         stepLine = stepLine.concat("*,");
      } else if(this.Description != null) {
         stepLine = stepLine.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
      } else {
         stepLine = stepLine.concat("$,");
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
         stepLine = stepLine.concat("*,");
      } else if(this.ObjectType != null) {
         stepLine = stepLine.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
      } else {
         stepLine = stepLine.concat("$,");
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
         stepLine = stepLine.concat("*,");
      } else if(this.ObjectPlacement != null) {
         stepLine = stepLine.concat(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
      } else {
         stepLine = stepLine.concat("$,");
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("Representation")) {
         stepLine = stepLine.concat("*);");
      } else if(this.Representation != null) {
         stepLine = stepLine.concat(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ");");
      } else {
         stepLine = stepLine.concat("$);");
      }

      return stepLine;
   }

   /**
    * The flag is ignored, because an entity is always referenced by its line number, as in "#12".
    */
   public String getStepParameter(boolean pTypedParameter) {
      return "#" + this.stepLineNumber;
   }

   public int getStepLineNumber() {
      return this.stepLineNumber;
   }

   /**
    * Must be called before serializing; otherwise this object and every reference to it come out
    * as "#0".
    */
   void setStepLineNumber(int pLine) {
      this.stepLineNumber = pLine;
   }

   /**
    * Returns a new SET, so changing the result does not change the port; returns null when no
    * relation has been recorded.
    */
   public SET<IfcRelConnectsPortToElement> getContainedIn_Inverse() {
      return this.ContainedIn_Inverse != null?new SET(this.ContainedIn_Inverse):null;
   }

   public SET<IfcRelConnectsPorts> getConnectedFrom_Inverse() {
      return this.ConnectedFrom_Inverse != null?new SET(this.ConnectedFrom_Inverse):null;
   }

   public SET<IfcRelConnectsPorts> getConnectedTo_Inverse() {
      return this.ConnectedTo_Inverse != null?new SET(this.ConnectedTo_Inverse):null;
   }

   /**
    * GlobalId is the only attribute checked as required.
    */
   AttributeCheckReport checkDemandedAttributes() {
      AttributeCheckReport report = new AttributeCheckReport();
      report.addDemandedAttribute("GlobalId", this.GlobalId != null);
      return report;
   }

   void setStepParameter(ArrayList<CloneableObject> pAttributes) {
      this.attributeList = pAttributes;
   }

   ArrayList<CloneableObject> getStepParameter() {
      return this.attributeList;
   }

   /**
    * The set starts with capacity 1 and load factor 1.0. Adding a listener that is already
    * registered changes nothing.
    */
   public void addObjectChangeListener(ObjectChangeListener pListener) {
      if(this.listeners == null) {
         this.listeners = new HashSet(1, 1.0F);
      }

      this.listeners.add(pListener);
   }

   public void removeObjectChangeListener(ObjectChangeListener pListener) {
      if(this.listeners == null) {
         return;
      }

      this.listeners.remove(pListener);
      if(this.listeners.size() == 0) {
         this.listeners = null;
      }

   }

   public void removeAllObjectChangeListeners() {
      this.listeners = null;
   }

   /**
    * Each registered listener gets this object once, in HashSet order, which is not defined. A
    * listener that adds or removes listeners on this object during the callback changes the set
    * while it is being iterated.
    */
   protected void fireChangeEvent() {
      if(this.listeners == null) {
         return;
      }

      Iterator<ObjectChangeListener> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ObjectChangeListener listener = iterator.next();
         listener.ifcModelObjectChange(this);
      }

   }

   public abstract Object clone();

   public abstract Object shallowCopy();

   /**
    * Uses the runtime class name, so a subclass instance prints as, for example, "#12 " followed
    * by that subclass's simple name.
    */
   public String toString() {
      return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
   }

   /**
    * Returns "IfcPort" even for subclass instances that do not override it.
    */
   public String getClassName() {
      return "IfcPort";
   }
}
