/*
 * Holds a postal address: three inherited fields (Purpose, Description, UserDefinedPurpose) and
 * seven of its own, one of them a list of address lines. It writes them as an IFCPOSTALADDRESS
 * STEP line. Values come in through the constructor, setParameters, initialize with a positional
 * list, or the individual setters. The first three fire no change event, while the setters and
 * list mutators declared here notify every registered listener. clone rebuilds a new address from
 * cloned values through the setters, whereas shallowCopy hands the same value objects, including
 * the same address-line list, to the new address.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Most of the STEP plumbing methods are final, so subclasses cannot change how arguments are read,
 * checked or described.
 */
public class IfcPostalAddress extends IfcAddress implements ClassInterface {
   /**
    * The order must match the initialize indices, getNonInverseAttributeClasses and the field order in
    * getStepLine. Index 4 is the only list.
    */
   private static final String[] attributeTypes = new String[]{"IfcAddressTypeEnum", "IfcText", "IfcLabel", "IfcLabel", "LIST<IfcLabel>", "IfcLabel", "IfcLabel", "IfcLabel", "IfcLabel", "IfcLabel"};
   /**
    * Stored by setStepParameter and returned as is by getStepParameter; clone and shallowCopy do
    * not carry it over.
    */
   private ArrayList<CloneableObject> attributeList = null;
   /**
    * Null while no listener is registered; created on the first add and reset to null when the
    * last listener is removed.
    */
   private HashSet<ObjectChangeListener> listeners = null;
   /**
    * Gives the "#n" used both for this line and for references to it; 0 until setStepLineNumber
    * runs, and not copied by clone or shallowCopy.
    */
   protected int stepLineNumber;
   protected IfcLabel InternalLocation;
   /**
    * The constructor, setParameters, initialize and setAddressLines store the caller's list
    * itself. Only getAddressLines hands out a new LIST.
    */
   protected LIST<IfcLabel> AddressLines;
   protected IfcLabel PostalBox;
   protected IfcLabel Town;
   protected IfcLabel Region;
   protected IfcLabel PostalCode;
   protected IfcLabel Country;

   public IfcPostalAddress() {
   }

   /**
    * Stores all ten values without copying the list and without firing a change event.
    */
   public IfcPostalAddress(IfcAddressTypeEnum pPurpose, IfcText pDescription, IfcLabel pUserDefinedPurpose, IfcLabel pInternalLocation, LIST<IfcLabel> pAddressLines, IfcLabel pPostalBox, IfcLabel pTown, IfcLabel pRegion, IfcLabel pPostalCode, IfcLabel pCountry) {
      this.Purpose = pPurpose;
      this.Description = pDescription;
      this.UserDefinedPurpose = pUserDefinedPurpose;
      this.InternalLocation = pInternalLocation;
      this.AddressLines = pAddressLines;
      this.PostalBox = pPostalBox;
      this.Town = pTown;
      this.Region = pRegion;
      this.PostalCode = pPostalCode;
      this.Country = pCountry;
   }

   /**
    * Replaces all ten values in one call, with null clearing a value, and fires no change event
    * even when listeners are registered.
    */
   public void setParameters(IfcAddressTypeEnum pPurpose, IfcText pDescription, IfcLabel pUserDefinedPurpose, IfcLabel pInternalLocation, LIST<IfcLabel> pAddressLines, IfcLabel pPostalBox, IfcLabel pTown, IfcLabel pRegion, IfcLabel pPostalCode, IfcLabel pCountry) {
      this.Purpose = pPurpose;
      this.Description = pDescription;
      this.UserDefinedPurpose = pUserDefinedPurpose;
      this.InternalLocation = pInternalLocation;
      this.AddressLines = pAddressLines;
      this.PostalBox = pPostalBox;
      this.Town = pTown;
      this.Region = pRegion;
      this.PostalCode = pPostalCode;
      this.Country = pCountry;
   }

   /**
    * Reads positions 0 to 9 in the order of attributeTypes. A shorter list throws
    * IndexOutOfBoundsException, and a wrong class at any position throws ClassCastException.
    * Position 4 is cast to the raw LIST, so its elements are not checked against IfcLabel here.
    */
   final void initialize(ArrayList<CloneableObject> pArguments) {
      this.Purpose = (IfcAddressTypeEnum)pArguments.get(0);
      this.Description = (IfcText)pArguments.get(1);
      this.UserDefinedPurpose = (IfcLabel)pArguments.get(2);
      this.InternalLocation = (IfcLabel)pArguments.get(3);
      this.AddressLines = (LIST)pArguments.get(4);
      this.PostalBox = (IfcLabel)pArguments.get(5);
      this.Town = (IfcLabel)pArguments.get(6);
      this.Region = (IfcLabel)pArguments.get(7);
      this.PostalCode = (IfcLabel)pArguments.get(8);
      this.Country = (IfcLabel)pArguments.get(9);
   }

   /**
    * The superclass cleanup runs first; afterwards no listener is held, so later setters notify
    * nobody.
    */
   final void destruct() {
      super.destruct();
      this.listeners = null;
   }

   /**
    * Returns the same static array on every call, shared by all instances.
    */
   final String[] getNonInverseAttributeTypes() {
      return attributeTypes;
   }

   final Class<?>[] getNonInverseAttributeClasses() {
      // Index 4 gives only LIST.class; the IfcLabel element type appears only as text in
      // attributeTypes.
      return new Class[]{IfcAddressTypeEnum.class, IfcText.class, IfcLabel.class, IfcLabel.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcLabel.class, IfcLabel.class, IfcLabel.class};
   }

   /**
    * Empty, so every attribute is written as a value or "$", never as "*".
    */
   protected HashSet<String> getRedefinedDerivedAttributeTypes() {
      HashSet<String> redefined = new HashSet<>();
      return redefined;
   }

   /**
    * Writes the ten attributes in declaration order, each as "*", its parameter, or "$". Example:
    * step number 5 with every attribute null gives "#5= IFCPOSTALADDRESS($,$,$,$,$,$,$,$,$,$);".
    */
   public String getStepLine() {
      String stepLine = "#" + this.stepLineNumber + "= ";
      stepLine = stepLine.concat("IFCPOSTALADDRESS(");
      if(this.getRedefinedDerivedAttributeTypes().contains("Purpose")) {
         stepLine = stepLine.concat("*,");
      } else if(this.Purpose != null) {
         stepLine = stepLine.concat(((RootInterface)this.Purpose).getStepParameter(IfcAddressTypeEnum.class.isInterface()) + ",");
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

      if(this.getRedefinedDerivedAttributeTypes().contains("UserDefinedPurpose")) {
         stepLine = stepLine.concat("*,");
      } else if(this.UserDefinedPurpose != null) {
         stepLine = stepLine.concat(((RootInterface)this.UserDefinedPurpose).getStepParameter(IfcLabel.class.isInterface()) + ",");
      } else {
         stepLine = stepLine.concat("$,");
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("InternalLocation")) {
         stepLine = stepLine.concat("*,");
      } else if(this.InternalLocation != null) {
         stepLine = stepLine.concat(((RootInterface)this.InternalLocation).getStepParameter(IfcLabel.class.isInterface()) + ",");
      } else {
         stepLine = stepLine.concat("$,");
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("AddressLines")) {
         stepLine = stepLine.concat("*,");
      } else if(this.AddressLines != null) {
         // The list gets the flag for its element type IfcLabel, which it can use when writing its
         // members.
         stepLine = stepLine.concat(((RootInterface)this.AddressLines).getStepParameter(IfcLabel.class.isInterface()) + ",");
      } else {
         stepLine = stepLine.concat("$,");
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("PostalBox")) {
         stepLine = stepLine.concat("*,");
      } else if(this.PostalBox != null) {
         stepLine = stepLine.concat(((RootInterface)this.PostalBox).getStepParameter(IfcLabel.class.isInterface()) + ",");
      } else {
         stepLine = stepLine.concat("$,");
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("Town")) {
         stepLine = stepLine.concat("*,");
      } else if(this.Town != null) {
         stepLine = stepLine.concat(((RootInterface)this.Town).getStepParameter(IfcLabel.class.isInterface()) + ",");
      } else {
         stepLine = stepLine.concat("$,");
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("Region")) {
         stepLine = stepLine.concat("*,");
      } else if(this.Region != null) {
         stepLine = stepLine.concat(((RootInterface)this.Region).getStepParameter(IfcLabel.class.isInterface()) + ",");
      } else {
         stepLine = stepLine.concat("$,");
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("PostalCode")) {
         stepLine = stepLine.concat("*,");
      } else if(this.PostalCode != null) {
         stepLine = stepLine.concat(((RootInterface)this.PostalCode).getStepParameter(IfcLabel.class.isInterface()) + ",");
      } else {
         stepLine = stepLine.concat("$,");
      }

      if(this.getRedefinedDerivedAttributeTypes().contains("Country")) {
         // The final attribute ends the line with ");" rather than ",".
         stepLine = stepLine.concat("*);");
      } else if(this.Country != null) {
         stepLine = stepLine.concat(((RootInterface)this.Country).getStepParameter(IfcLabel.class.isInterface()) + ");");
      } else {
         stepLine = stepLine.concat("$);");
      }

      return stepLine;
   }

   /**
    * Other lines refer to this address only by its line number; the flag does not matter.
    */
   public String getStepParameter(boolean pTypedParameter) {
      return "#" + this.stepLineNumber;
   }

   public int getStepLineNumber() {
      return this.stepLineNumber;
   }

   /**
    * Call this before getStepLine or getStepParameter, or both will use 0.
    */
   final void setStepLineNumber(int pLine) {
      this.stepLineNumber = pLine;
   }

   /**
    * The event fires after assignment, so listeners read the new value; each setter below follows
    * the same order.
    */
   public void setInternalLocation(IfcLabel pInternalLocation) {
      this.InternalLocation = pInternalLocation;
      this.fireChangeEvent();
   }

   public IfcLabel getInternalLocation() {
      return this.InternalLocation;
   }

   public void setAddressLines(LIST<IfcLabel> pAddressLines) {
      this.AddressLines = pAddressLines;
      this.fireChangeEvent();
   }

   /**
    * Returns a new LIST built from the stored one, not the stored list itself, or null when no
    * list is set.
    */
   public LIST<IfcLabel> getAddressLines() {
      return this.AddressLines != null?new LIST(this.AddressLines):null;
   }

   /**
    * Creates the list on first use, so adding to an address without lines yields a one-element
    * list; an event fires after every add.
    */
   public void addAddressLines(IfcLabel pAddressLine) {
      if(this.AddressLines == null) {
         this.AddressLines = new LIST();
      }

      this.AddressLines.add(pAddressLine);
      this.fireChangeEvent();
   }

   /**
    * One event is fired for the whole batch, not one per label.
    */
   public void addAllAddressLines(Collection<IfcLabel> pAddressLines) {
      if(this.AddressLines == null) {
         this.AddressLines = new LIST();
      }

      this.AddressLines.addAll(pAddressLines);
      this.fireChangeEvent();
   }

   /**
    * Does nothing, and fires nothing, while the list is null. An existing but already empty list
    * still produces an event.
    */
   public void clearAddressLines() {
      if(this.AddressLines != null) {
         this.AddressLines.clear();
         this.fireChangeEvent();
      }
   }

   /**
    * The event fires whether or not the label was in the list.
    */
   public void removeAddressLines(IfcLabel pAddressLine) {
      if(this.AddressLines != null) {
         this.AddressLines.remove(pAddressLine);
         this.fireChangeEvent();
      }
   }

   /**
    * Like removeAddressLines, this fires one event even if none of the given labels were present.
    */
   public void removeAllAddressLines(Collection<IfcLabel> pAddressLines) {
      if(this.AddressLines != null) {
         this.AddressLines.removeAll(pAddressLines);
         this.fireChangeEvent();
      }
   }

   public void setPostalBox(IfcLabel pPostalBox) {
      this.PostalBox = pPostalBox;
      this.fireChangeEvent();
   }

   public IfcLabel getPostalBox() {
      return this.PostalBox;
   }

   public void setTown(IfcLabel pTown) {
      this.Town = pTown;
      this.fireChangeEvent();
   }

   public IfcLabel getTown() {
      return this.Town;
   }

   public void setRegion(IfcLabel pRegion) {
      this.Region = pRegion;
      this.fireChangeEvent();
   }

   public IfcLabel getRegion() {
      return this.Region;
   }

   public void setPostalCode(IfcLabel pPostalCode) {
      this.PostalCode = pPostalCode;
      this.fireChangeEvent();
   }

   public IfcLabel getPostalCode() {
      return this.PostalCode;
   }

   public void setCountry(IfcLabel pCountry) {
      this.Country = pCountry;
      this.fireChangeEvent();
   }

   public IfcLabel getCountry() {
      return this.Country;
   }

   /**
    * No attribute is marked as required, so the report is always empty.
    */
   final AttributeCheckReport checkDemandedAttributes() {
      AttributeCheckReport report = new AttributeCheckReport();
      return report;
   }

   final void setStepParameter(ArrayList<CloneableObject> pAttributes) {
      this.attributeList = pAttributes;
   }

   final ArrayList<CloneableObject> getStepParameter() {
      return this.attributeList;
   }

   /**
    * A listener already in the set is not added a second time.
    */
   public void addObjectChangeListener(ObjectChangeListener pListener) {
      if(this.listeners == null) {
         this.listeners = new HashSet(1, 1.0F);
      }

      this.listeners.add(pListener);
   }

   /**
    * Removing the last listener sets the field back to null.
    */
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
    * Notifies listeners in unspecified HashSet order. Callbacks that add or remove listeners on
    * this address change the set while it is being iterated.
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

   /**
    * Starts from an empty address and sets only non-null values, so null fields stay null. The
    * copy has no listeners, so its setter calls notify no one. The step number and the attribute
    * list are not copied.
    */
   public Object clone() {
      IfcPostalAddress copy = new IfcPostalAddress();
      if(this.Purpose != null) {
         copy.setPurpose((IfcAddressTypeEnum)this.Purpose.clone());
      }

      if(this.Description != null) {
         copy.setDescription((IfcText)this.Description.clone());
      }

      if(this.UserDefinedPurpose != null) {
         copy.setUserDefinedPurpose((IfcLabel)this.UserDefinedPurpose.clone());
      }

      if(this.InternalLocation != null) {
         copy.setInternalLocation((IfcLabel)this.InternalLocation.clone());
      }

      if(this.AddressLines != null) {
         copy.setAddressLines((LIST)this.AddressLines.clone());
      }

      if(this.PostalBox != null) {
         copy.setPostalBox((IfcLabel)this.PostalBox.clone());
      }

      if(this.Town != null) {
         copy.setTown((IfcLabel)this.Town.clone());
      }

      if(this.Region != null) {
         copy.setRegion((IfcLabel)this.Region.clone());
      }

      if(this.PostalCode != null) {
         copy.setPostalCode((IfcLabel)this.PostalCode.clone());
      }

      if(this.Country != null) {
         copy.setCountry((IfcLabel)this.Country.clone());
      }

      return copy;
   }

   /**
    * Each value object is shared, including the AddressLines list. Adding a line through one
    * address's addAddressLines therefore also shows up in the other's list.
    */
   public Object shallowCopy() {
      IfcPostalAddress copy = new IfcPostalAddress();
      if(this.Purpose != null) {
         copy.setPurpose(this.Purpose);
      }

      if(this.Description != null) {
         copy.setDescription(this.Description);
      }

      if(this.UserDefinedPurpose != null) {
         copy.setUserDefinedPurpose(this.UserDefinedPurpose);
      }

      if(this.InternalLocation != null) {
         copy.setInternalLocation(this.InternalLocation);
      }

      if(this.AddressLines != null) {
         copy.setAddressLines(this.AddressLines);
      }

      if(this.PostalBox != null) {
         copy.setPostalBox(this.PostalBox);
      }

      if(this.Town != null) {
         copy.setTown(this.Town);
      }

      if(this.Region != null) {
         copy.setRegion(this.Region);
      }

      if(this.PostalCode != null) {
         copy.setPostalCode(this.PostalCode);
      }

      if(this.Country != null) {
         copy.setCountry(this.Country);
      }

      return copy;
   }

   /**
    * For step number 5 this yields "#5 IfcPostalAddress".
    */
   public String toString() {
      return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
   }

   public String getClassName() {
      return "IfcPostalAddress";
   }
}
