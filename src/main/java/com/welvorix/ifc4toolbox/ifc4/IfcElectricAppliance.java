/*
 * Holds one IFC electric-appliance entity: nine positional attributes, read from and written to an
 * ISO 10303-21 (STEP) data line. A reader can fill the fields through initialize from a list of
 * values in attribute order, and a writer then emits them with getStepLine. Other entities refer
 * to this one only as "#" plus stepLineNumber, so that number must be set before any line that
 * points here is written. Every path that assigns all attributes at once (full constructor,
 * setParameters, initialize) also records this object in the inverse sets of its placement and
 * shape. The no-argument constructor does not. Change listeners live in a lazily created set that
 * is null whenever it is empty.
 */
package com.welvorix.ifc4toolbox.ifc4;

/**
 * Entity whose nine STEP attributes are the eight inherited product attributes followed by
 * PredefinedType. The same order is used in attributeNames, getNonInverseAttributeClasses, initialize and
 * getStepLine, so all four must change together.
 */
public class IfcElectricAppliance extends IfcFlowTerminal implements com.welvorix.step.core.ClassInterface
{

   /**
    * Despite the name, the entries are type names, one per attribute in STEP order, so index 2
    * (Name) and index 4 (ObjectType) both read IfcLabel.
    */
   private static final String[] attributeNames = new String[]
                 { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcElectricApplianceTypeEnum"};

   /**
    * Raw parameter list stored and returned by the package-private
    * setStepParameter/getStepParameter pair; nothing else in this class reads it, and initialize
    * does not fill it.
    */
   private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;
   /**
    * Kept null rather than empty when there are no listeners, which lets fireChangeEvent return at
    * once.
    */
   private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;
   /**
    * Stays 0 until setStepLineNumber is called; both the line prefix and every reference to this
    * object are built from it.
    */
   protected int stepLineNumber;
   protected com.welvorix.ifc4toolbox.ifc4.IfcElectricApplianceTypeEnum PredefinedType;

   /**
    * Creates an "empty" IfcElectricAppliance instance.
    */
   public IfcElectricAppliance()
   {
      // Leaves every attribute null and registers no inverses; clone and shallowCopy start from
      // this state and then fill it through setters.
      super();
   }



   /**
    * Creates a new instance with all parameters at once.
    */
   public IfcElectricAppliance(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId GlobalId, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory OwnerHistory, com.welvorix.ifc4toolbox.ifc4.IfcLabel Name, com.welvorix.ifc4toolbox.ifc4.IfcText Description, com.welvorix.ifc4toolbox.ifc4.IfcLabel ObjectType, com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement ObjectPlacement, com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation Representation, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier Tag, com.welvorix.ifc4toolbox.ifc4.IfcElectricApplianceTypeEnum PredefinedType)
   {
      super();

      this.GlobalId = GlobalId;
      this.OwnerHistory = OwnerHistory;
      this.Name = Name;
      this.Description = Description;
      this.ObjectType = ObjectType;
      this.ObjectPlacement = ObjectPlacement;
      this.Representation = Representation;
      this.Tag = Tag;
      this.PredefinedType = PredefinedType;

      // Registration runs after all fields are assigned because it reads ObjectPlacement and
      // Representation.
      registerInverses();
   }

   /**
    * Changes all parameters of an instance at once.
    */
   public void setParameters(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId GlobalId, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory OwnerHistory, com.welvorix.ifc4toolbox.ifc4.IfcLabel Name, com.welvorix.ifc4toolbox.ifc4.IfcText Description, com.welvorix.ifc4toolbox.ifc4.IfcLabel ObjectType, com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement ObjectPlacement, com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation Representation, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier Tag, com.welvorix.ifc4toolbox.ifc4.IfcElectricApplianceTypeEnum PredefinedType)
   {
      this.GlobalId = GlobalId;
      this.OwnerHistory = OwnerHistory;
      this.Name = Name;
      this.Description = Description;
      this.ObjectType = ObjectType;
      this.ObjectPlacement = ObjectPlacement;
      this.Representation = Representation;
      this.Tag = Tag;
      this.PredefinedType = PredefinedType;

      // Adds this object to the inverse sets of the new placement and shape. Nothing here removes
      // it from the sets of any previously referenced ones.
      registerInverses();
   }

   /**
    * Loads all parameters at once without validation.
    */
   final void initialize(java.util.ArrayList<com.welvorix.step.core.CloneableObject> p21values)
   {
      // Values are taken by position and cast without checks. A list shorter than nine gives
      // IndexOutOfBoundsException, and a value of the wrong class gives ClassCastException. A null
      // element is allowed and leaves the field null.
      GlobalId = (com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)p21values.get(0);
      OwnerHistory = (com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)p21values.get(1);
      Name = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)p21values.get(2);
      Description = (com.welvorix.ifc4toolbox.ifc4.IfcText)p21values.get(3);
      ObjectType = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)p21values.get(4);
      ObjectPlacement = (com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement)p21values.get(5);
      Representation = (com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation)p21values.get(6);
      Tag = (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)p21values.get(7);
      PredefinedType = (com.welvorix.ifc4toolbox.ifc4.IfcElectricApplianceTypeEnum)p21values.get(8);

      registerInverses();
   }

   /**
    * Clears the inherited state and drops all registered change listeners.
    */
   final void destruct()
   {  super.destruct();
      // Only the listeners are dropped here; stepLineNumber and the stored parameter list keep
      // their values.
      listeners = null;
   }

   /**
    * Registers this object in the inverse attributes of the referenced placement and shape.
    */
   private void registerInverses()
   {
      // The inverse set is created on first use, so an object placed by nothing still has a null
      // PlacesObject_Inverse.
      if (ObjectPlacement != null)
      {
         if (ObjectPlacement.PlacesObject_Inverse == null)
            ObjectPlacement.PlacesObject_Inverse = new com.welvorix.step.core.SET();

         ObjectPlacement.PlacesObject_Inverse.add(this);
      }
      // Only the IfcProductDefinitionShape subtype has a ShapeOfProduct_Inverse set. Any other
      // IfcProductRepresentation is stored but gets no back-link.
      if (Representation != null && Representation instanceof IfcProductDefinitionShape)
      {
         if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
            ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new com.welvorix.step.core.SET();

         ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
      }
   }

   final String[] getNonInverseAttributeTypes()
   {
      // Returns the shared static array, so callers must not modify it. getNonInverseAttributeClasses, by
      // contrast, builds a new array on every call.
      return IfcElectricAppliance.attributeNames;
   }

   final Class<?>[] getNonInverseAttributeClasses()
   {
      // Must list the same nine types, in the same order, as attributeNames and the casts in
      // initialize.
      return new Class<?>[] {com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcText.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class, com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class, com.welvorix.ifc4toolbox.ifc4.IfcElectricApplianceTypeEnum.class};
   }

   protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes()
   {
      // Empty for this class, so none of the checks in getStepLine ever writes "*". A subclass can
      // override this protected method to mark attributes as derived.
      java.util.HashSet<String> types = new java.util.HashSet<String>();
      return types;
   }

   public String getStepLine()
   {
      // With stepLineNumber 5 and every attribute null, the method returns "#5=
      // IFCELECTRICAPPLIANCE($,$,$,$,$,$,$,$,$);".
      String stepLine = "#" + stepLineNumber + "= ";

      stepLine += "IFCELECTRICAPPLIANCE(";
      // Each of the nine attributes follows the same rule, in STEP order. It writes "*" if the
      // name is listed as redefined-derived, the value's own parameter text if it is set, and "$"
      // if it is null. Each value is told whether its declared type is an interface.
      if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
         stepLine += "*,";
      else if (GlobalId != null)
         stepLine += ((com.welvorix.step.core.RootInterface)GlobalId).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class.isInterface()) + ",";
      else
         stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
         stepLine += "*,";
      else if (OwnerHistory != null)
         stepLine += ((com.welvorix.step.core.RootInterface)OwnerHistory).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class.isInterface()) + ",";
      else
         stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("Name"))
         stepLine += "*,";
      else if (Name != null)
         stepLine += ((com.welvorix.step.core.RootInterface)Name).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",";
      else
         stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("Description"))
         stepLine += "*,";
      else if (Description != null)
         stepLine += ((com.welvorix.step.core.RootInterface)Description).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcText.class.isInterface()) + ",";
      else
         stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
         stepLine += "*,";
      else if (ObjectType != null)
         stepLine += ((com.welvorix.step.core.RootInterface)ObjectType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",";
      else
         stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
         stepLine += "*,";
      else if (ObjectPlacement != null)
         stepLine += ((com.welvorix.step.core.RootInterface)ObjectPlacement).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class.isInterface()) + ",";
      else
         stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("Representation"))
         stepLine += "*,";
      else if (Representation != null)
         stepLine += ((com.welvorix.step.core.RootInterface)Representation).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class.isInterface()) + ",";
      else
         stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("Tag"))
         stepLine += "*,";
      else if (Tag != null)
         stepLine += ((com.welvorix.step.core.RootInterface)Tag).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class.isInterface()) + ",";
      else
         stepLine += "$,";
      // The last attribute closes the line with ");" instead of a separating comma.
      if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
         stepLine += "*);";
      else if (PredefinedType != null)
         stepLine += ((com.welvorix.step.core.RootInterface)PredefinedType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcElectricApplianceTypeEnum.class.isInterface()) + ");";
      else
         stepLine += "$);";

      return stepLine;
   }

   public String getStepParameter(boolean embedded)
   {
      // The embedded flag is ignored: the entity is always written as a reference, for example
      // "#5", never inline.
      return "#" + stepLineNumber;
   }

   public int getStepLineNumber()
   {  return stepLineNumber;
   }
   /**
    * Package-private, so the line number is assigned by code in this package that numbers entities
    * before writing.
    */
   final void setStepLineNumber(int stepLineNumber)
   {  this.stepLineNumber = stepLineNumber;
   }

   public void setPredefinedType(com.welvorix.ifc4toolbox.ifc4.IfcElectricApplianceTypeEnum PredefinedType)
   {
      // The value is stored before listeners are called, so a listener that reads
      // getPredefinedType sees the new value.
      this.PredefinedType = PredefinedType;
      // Only this setter notifies listeners. The constructors, setParameters and initialize
      // assign fields without firing events.
      fireChangeEvent();
   }
   public com.welvorix.ifc4toolbox.ifc4.IfcElectricApplianceTypeEnum getPredefinedType()
   {
      return  PredefinedType;
   }

   final AttributeCheckReport checkDemandedAttributes()
   {
      AttributeCheckReport report = new AttributeCheckReport();
      // GlobalId is the only attribute reported as demanded. The other eight may be null without
      // failing this check.
      report.addDemandedAttribute("GlobalId", GlobalId != null);
      return report;
   }

   final void setStepParameter(java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes)
   {
      this.attributes = attributes;
   }
   final java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter()
   {
      return attributes;
   }

   public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener)
   {
      if (listeners == null)
         listeners = new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1);
      listeners.add(listener);
   }

   public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener)
   {
      if (listeners == null)
         return;
      listeners.remove(listener);
      // Resets to null once the last listener is gone, restoring the fast path in fireChangeEvent.
      if (listeners.size() == 0)
         listeners = null;
   }

   public void removeAllObjectChangeListeners()
   {
      listeners = null;
   }

   protected void fireChangeEvent()
   {
      if (listeners == null)
         return;

      // This iterates the live set. A listener that adds or removes listeners on this object
      // during its callback can make the iterator throw ConcurrentModificationException.
      java.util.Iterator<com.welvorix.step.core.ObjectChangeListener> i = listeners.iterator();
      while (i.hasNext())
      {  com.welvorix.step.core.ObjectChangeListener listener = i.next();
         // Listeners receive this object itself, not the changed value. A listener must read the
         // new state through the getters.
         listener.ifcModelObjectChange(this);
      }
   }

   public Object clone()
   {
      // The copy gets stepLineNumber 0 and no listeners, so the setPredefinedType call below
      // notifies no one. The setters also decide whether the copy gets inverse registrations.
      IfcElectricAppliance newIfcElectricAppliance = new IfcElectricAppliance();

      // Each non-null attribute is cloned before being set, so the copy shares no attribute
      // objects with this one. Null attributes stay null in the copy.
      if (GlobalId != null)
         newIfcElectricAppliance.setGlobalId((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)GlobalId.clone());
      if (OwnerHistory != null)
         newIfcElectricAppliance.setOwnerHistory((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)OwnerHistory.clone());
      if (Name != null)
         newIfcElectricAppliance.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel)Name.clone());
      if (Description != null)
         newIfcElectricAppliance.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText)Description.clone());
      if (ObjectType != null)
         newIfcElectricAppliance.setObjectType((com.welvorix.ifc4toolbox.ifc4.IfcLabel)ObjectType.clone());
      if (ObjectPlacement != null)
         newIfcElectricAppliance.setObjectPlacement((com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement)ObjectPlacement.clone());
      if (Representation != null)
         newIfcElectricAppliance.setRepresentation((com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation)Representation.clone());
      if (Tag != null)
         newIfcElectricAppliance.setTag((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)Tag.clone());
      if (PredefinedType != null)
         newIfcElectricAppliance.setPredefinedType((com.welvorix.ifc4toolbox.ifc4.IfcElectricApplianceTypeEnum)PredefinedType.clone());

      return newIfcElectricAppliance;
   }

   public Object shallowCopy()
   {
      IfcElectricAppliance newIfcElectricAppliance = new IfcElectricAppliance();

      // Unlike clone, this passes the same attribute objects, so the copy and the original share
      // placement, representation and every other value.
      if (GlobalId != null)
         newIfcElectricAppliance.setGlobalId(GlobalId);
      if (OwnerHistory != null)
         newIfcElectricAppliance.setOwnerHistory(OwnerHistory);
      if (Name != null)
         newIfcElectricAppliance.setName(Name);
      if (Description != null)
         newIfcElectricAppliance.setDescription(Description);
      if (ObjectType != null)
         newIfcElectricAppliance.setObjectType(ObjectType);
      if (ObjectPlacement != null)
         newIfcElectricAppliance.setObjectPlacement(ObjectPlacement);
      if (Representation != null)
         newIfcElectricAppliance.setRepresentation(Representation);
      if (Tag != null)
         newIfcElectricAppliance.setTag(Tag);
      if (PredefinedType != null)
         newIfcElectricAppliance.setPredefinedType(PredefinedType);

      return newIfcElectricAppliance;
   }

   /**
    * Returns a simple string representation of the object containing its step line
    * number and class name.
    */
   public String toString()
   {
      // Uses the runtime class, so a subclass instance prints its own name, for example "#12
      // IfcElectricAppliance" for this class. getClassName, by contrast, always returns the fixed
      // string.
      return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
   }

   public String getClassName()
   {  return "IfcElectricAppliance";
   }
}
