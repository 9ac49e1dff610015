/*
 * Models an IFC4 switching device entity that can be loaded from a STEP file, written back as a
 * STEP line and watched for changes. Values arrive from the constructor, setParameters or
 * initialize, and each of these then calls linkInverses to record back links on the referenced
 * placement and shape objects. getStepLine serialises the nine attributes in the order given by
 * attributeNames and getNonInverseAttributeClasses. The listener set is created lazily, set back
 * to null when it becomes empty, and notified by fireChangeEvent whenever setPredefinedType runs.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcSwitchingDevice extends IfcFlowController implements ClassInterface
{

   // Ifc4 specific
   private final static String[] attributeNames =
   {
      "IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcSwitchingDeviceTypeEnum"   };


   /**
    * Raw parameter list held only through setStepParameter and getStepParameter; nothing else in
    * this class reads it.
    */
   private ArrayList<CloneableObject> objects = null;

   /**
    * Instance number used as "#n" in getStepLine, getStepParameter and toString; it stays 0 until
    * setStepLineNumber is called.
    */
   protected int stepLineNumber;

   public IfcSwitchingDevice()
   {}

   /**
    *
    SchemaVersion IFC4
   *
   **/
   public IfcSwitchingDevice(final IfcGloballyUniqueId globalId,final IfcOwnerHistory ownerHistory,final IfcLabel name,final IfcText description,final IfcLabel objectType,final IfcObjectPlacement objectPlacement,final IfcProductRepresentation representation,final IfcIdentifier tag,final IfcSwitchingDeviceTypeEnum predefinedType)
   {
            // Assigns the inherited fields directly, so no change event fires; linkInverses runs
            // only after every field is set, because it reads ObjectPlacement and Representation.
            this.GlobalId = globalId;
            this.OwnerHistory = ownerHistory;
            this.Name = name;
            this.Description = description;
            this.ObjectType = objectType;
            this.ObjectPlacement = objectPlacement;
            this.Representation = representation;
            this.Tag = tag;
            this.PredefinedType = predefinedType;
      linkInverses();
   }

   /**
    * Replaces all nine attributes at once without notifying listeners, unlike setPredefinedType.
    */
   public void setParameters(final IfcGloballyUniqueId globalId,final IfcOwnerHistory ownerHistory,final IfcLabel name,final IfcText description,final IfcLabel objectType,final IfcObjectPlacement objectPlacement,final IfcProductRepresentation representation,final IfcIdentifier tag,final IfcSwitchingDeviceTypeEnum predefinedType)
   {
            this.GlobalId = globalId;
            this.OwnerHistory = ownerHistory;
            this.Name = name;
            this.Description = description;
            this.ObjectType = objectType;
            this.ObjectPlacement = objectPlacement;
            this.Representation = representation;
            this.Tag = tag;
            this.PredefinedType = predefinedType;
      linkInverses();
   }

   
   
   /**
    * Sets all the attributes with the values of the attributes read out of a STEP file.
    *
    * @param l list arraylist of all the attributes read out of a STEP file.
    *          l contains all the attributes in the order and the types additionally defined by the corresponding EXPRESS schema.
    */
   final void initialize(ArrayList<CloneableObject> l)
   {
            // Indexes 0 to 8 must follow the order of getNonInverseAttributeClasses; a list with fewer than
            // nine entries or a wrongly typed entry makes this throw before any inverse is linked.
            this.GlobalId = ((IfcGloballyUniqueId) l.get(0));
            this.OwnerHistory = ((IfcOwnerHistory) l.get(1));
            this.Name = ((IfcLabel) l.get(2));
            this.Description = ((IfcText) l.get(3));
            this.ObjectType = ((IfcLabel) l.get(4));
            this.ObjectPlacement = ((IfcObjectPlacement) l.get(5));
            this.Representation = ((IfcProductRepresentation) l.get(6));
            this.Tag = ((IfcIdentifier) l.get(7));
            this.PredefinedType = ((IfcSwitchingDeviceTypeEnum) l.get(8));
         // Back links are recorded only after all nine casts succeed, so a list that fails a cast
         // leaves no half-linked inverses.
         linkInverses();
      
   }
   
   
   final void destruct()
   {
      // Parent cleanup runs first, then the listener set is dropped so that later changes notify
      // no one.
      super.destruct();
         this.listeners = null;
      
   }
   
   /**
    * Stays null until the first listener is added and goes back to null when the last one is
    * removed, so an object without listeners holds no set.
    */
   private HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;
   
   /**
    * Links Inverse_References corresponding to the values of the Attributes of this Entity
    */
   private void linkInverses()
   {
      // Registers this device in the placement's PlacesObject_Inverse and creates that SET on
      // first use, so the placement can find the products it positions.
      IfcObjectPlacement placement = ObjectPlacement;
      if( placement != null)
      {
         if(placement.PlacesObject_Inverse== null)
            placement.PlacesObject_Inverse= new SET();
            placement.PlacesObject_Inverse.add(this);
      }
      IfcProductRepresentation representation = Representation;
      if( representation != null)
      {
         // Only a product definition shape receives a ShapeOfProduct back link; any other
         // representation subtype is left without one.
         if(representation instanceof IfcProductDefinitionShape)
         {
            if(((IfcProductDefinitionShape) representation).ShapeOfProduct_Inverse== null)
               ((IfcProductDefinitionShape) representation).ShapeOfProduct_Inverse= new SET();
               ((IfcProductDefinitionShape) representation).ShapeOfProduct_Inverse.add(this);
         }
      }
   }
   
   final String[] getNonInverseAttributeTypes()
   {
      return attributeNames;
   }


   /**
    * Builds a new array on every call; its order must match attributeNames and the indexes used by
    * initialize.
    */
   final Class<?>[] getNonInverseAttributeClasses()
   {
      return new Class<?>[]{
          IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcSwitchingDeviceTypeEnum.class   };
   }


   /**
    * Returns the names of all those attributes,
    * whose types are redefined in a subclass
    */
   protected HashSet<String> getRedefinedDerivedAttributeTypes()
   {
      // Derived Attributes
      HashSet<String> q = new HashSet<String>();

      // Redefined Attributes
      HashSet<String> r = new HashSet<String>();

      // Both sets start empty and nothing is added here, so the result is always empty and
      // getStepLine never writes "*" for this class unless a subclass overrides this method.
      r.addAll(q);
      return r;
   }




   public String getStepLine()
   {
      // Example: with stepLineNumber 42 and every attribute null, the result is "#42=
      // IFCSWITCHINGDEVICE($,$,$,$,$,$,$,$,$);".
      String s="#"+stepLineNumber+"= ";
      s=s.concat("IFCSWITCHINGDEVICE(");
      // Each attribute is written as "*" when redefined, as its own parameter text when set, or as
      // "$" when null; every check builds a new set through getRedefinedDerivedAttributeTypes.
      if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId"))
         s=s.concat("*,");
      else if( GlobalId != null)
         s=s.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
      else
         s=s.concat("$,");
      if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
         s=s.concat("*,");
      else if( OwnerHistory != null)
         s=s.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
      else
         s=s.concat("$,");
      if(this.getRedefinedDerivedAttributeTypes().contains("Name"))
         s=s.concat("*,");
      else if( Name != null)
         s=s.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())+",");
      else
         s=s.concat("$,");
      if(this.getRedefinedDerivedAttributeTypes().contains("Description"))
         s=s.concat("*,");
      else if( Description != null)
         s=s.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface())+",");
      else
         s=s.concat("$,");
      if(this.getRedefinedDerivedAttributeTypes().contains("ObjectType"))
         s=s.concat("*,");
      else if( ObjectType != null)
         s=s.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
      else
         s=s.concat("$,");
      if(this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
         s=s.concat("*,");
      else if( ObjectPlacement != null)
         s=s.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
      else
         s=s.concat("$,");
      if(this.getRedefinedDerivedAttributeTypes().contains("Representation"))
         s=s.concat("*,");
      else if( Representation != null)
         s=s.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
      else
         s=s.concat("$,");
      if(this.getRedefinedDerivedAttributeTypes().contains("Tag"))
         s=s.concat("*,");
      else if( Tag != null)
         s=s.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface())+",");
      else
         s=s.concat("$,");
      // The last attribute gets no trailing comma before the closing ");".
      if(this.getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
         s=s.concat("*");
      else if( PredefinedType != null)
         s=s.concat(((RootInterface) PredefinedType).getStepParameter(IfcSwitchingDeviceTypeEnum.class.isInterface()));
      else
         s=s.concat("$");
      s=s.concat(");");
      return s;
   }

   public String getStepParameter(boolean typedParameter)
   {
      // Other entities refer to this device by its instance number alone, for example "#42",
      // whatever the flag says.
      return "#"+stepLineNumber;
   }


   public int getStepLineNumber()
   {
      return stepLineNumber;
   }

   final void setStepLineNumber(int i)
   {
      stepLineNumber = i;
   }



   protected IfcSwitchingDeviceTypeEnum PredefinedType;

   public void setPredefinedType(IfcSwitchingDeviceTypeEnum predefinedType)
   {
      // The value is assigned before listeners run, so they already see the new type.
      PredefinedType=predefinedType;
      fireChangeEvent();  
   }

   public IfcSwitchingDeviceTypeEnum getPredefinedType()
   {
      return PredefinedType;
   }


   /**
    * return an AttributeCheckReport filled with information,
    * whether certain attributes are
    * not optional (nil in STEP notation),
    * which means, that they has to be used according to the
    * STEP file.
    *
    */
   final AttributeCheckReport checkDemandedAttributes()
   {
      final AttributeCheckReport report = new AttributeCheckReport();

      // GlobalId is the only attribute checked here; it is recorded as present (true) or missing
      // (false).
      if( GlobalId == null)
         report.addDemandedAttribute("GlobalId",false);
      else
         report.addDemandedAttribute("GlobalId",true);


      return report;
   }
   
   final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> objects)
   {
      this.objects = objects;
   }

   final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter()
   {
      return objects;
   }

   
   // ---------------- Listener -------------
   
   /**
    * If a listener is not already in the set of listeners, it is added
    * 
    * @param listener
    */
   public void addObjectChangeListener(ObjectChangeListener listener)
   {
      // Initial capacity 1 with load factor 1.0 keeps the set small; adding the same listener
      // twice leaves a single entry, as a HashSet holds no duplicates.
      if (listeners == null)
         listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
      
      listeners.add(listener);
   }

   
   
   /**
    * If a listener is in the set of listeners, it is removed
    * 
    * @param listener
    */
   public void removeObjectChangeListener(ObjectChangeListener listener)
   {
      if (listeners == null)
         return;
      
      listeners.remove(listener);  
      
      // Going back to null keeps fireChangeEvent returning at once when no one is listening.
      if (listeners.size() == 0)
         listeners = null;
   }


   
   /**
    * Removes all listeners from an object at once
    */
   public void removeAllObjectChangeListeners()
   {
      listeners = null;
   }


  
   /**
    * Asks all listeners of an IFC mode object to react on its specific change
    */
   protected void fireChangeEvent()
   {
      if (listeners == null)
         return;
      
      // The set is iterated directly, so a listener must not add or remove listeners on this
      // object while it is being notified; the order of calls follows the HashSet and is not
      // fixed.
      for (ObjectChangeListener iterator : listeners)
      {
         ObjectChangeListener listener = iterator;
         listener.ifcModelObjectChange(this);
      }
   }

   
   
   // ---------------- Clone & ShallowCopy -------------

   /**
    * returns an independent copy of this object without any inverse or shared references
    */
   public Object clone()
   {
      // Each non-null attribute is cloned and passed through the copy's setters; listeners and the
      // instance number are not carried over, so the copy starts with stepLineNumber 0.
      final IfcSwitchingDevice copy = new IfcSwitchingDevice();
      if( GlobalId!= null)
         copy.setGlobalId((IfcGloballyUniqueId)(GlobalId).clone());
      if( OwnerHistory!= null)
         copy.setOwnerHistory((IfcOwnerHistory)(OwnerHistory).clone());
      if( Name!= null)
         copy.setName((IfcLabel)(Name).clone());
      if( Description!= null)
         copy.setDescription((IfcText)(Description).clone());
      if( ObjectType!= null)
         copy.setObjectType((IfcLabel)(ObjectType).clone());
      if( ObjectPlacement!= null)
         copy.setObjectPlacement((IfcObjectPlacement)(ObjectPlacement).clone());
      if( Representation!= null)
         copy.setRepresentation((IfcProductRepresentation)(Representation).clone());
      if( Tag!= null)
         copy.setTag((IfcIdentifier)(Tag).clone());
      if( PredefinedType!= null)
         copy.setPredefinedType((IfcSwitchingDeviceTypeEnum)(PredefinedType).clone());
      return copy;
   }

   public Object shallowCopy()
   {
      // The copy shares the same attribute objects as this device; only the device object itself
      // is new.
      final IfcSwitchingDevice copy = new IfcSwitchingDevice();
      if( GlobalId!= null)
         copy.setGlobalId(GlobalId);
      if( OwnerHistory!= null)
         copy.setOwnerHistory(OwnerHistory);
      if( Name!= null)
         copy.setName(Name);
      if( Description!= null)
         copy.setDescription(Description);
      if( ObjectType!= null)
         copy.setObjectType(ObjectType);
      if( ObjectPlacement!= null)
         copy.setObjectPlacement(ObjectPlacement);
      if( Representation!= null)
         copy.setRepresentation(Representation);
      if( Tag!= null)
         copy.setTag(Tag);
      if( PredefinedType!= null)
         copy.setPredefinedType(PredefinedType);
      return copy;
   }


   public String toString()
   {
      // Uses the runtime class name, so a subclass prints its own name, for example "#42
      // IfcSwitchingDevice" for this class.
      return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
   }

   public String getClassName()
   {
      // Returns this fixed literal even for subclasses, unlike toString.
      return "IfcSwitchingDevice";
   }

}
