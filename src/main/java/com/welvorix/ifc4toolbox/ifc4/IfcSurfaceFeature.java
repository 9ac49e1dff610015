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
* <p>
* An IfcSurfaceFeature is a feature defined on the surface of a shape.
* </p>
*/
public class IfcSurfaceFeature
   extends IfcFeatureElement
   implements ClassInterface
{
   /**
    * Declared type names, not attribute names, in STEP parameter order. "IfcLabel" appears twice
    * because Name and ObjectType share a type. This array, getNonInverseAttributeClasses and the indices in
    * initialize must stay parallel.
    */
   private static final String[] attributeNames =
   {
      "IfcGloballyUniqueId",
      "IfcOwnerHistory",
      "IfcLabel",
      "IfcText",
      "IfcLabel",
      "IfcObjectPlacement",
      "IfcProductRepresentation",
      "IfcIdentifier",
      "IfcSurfaceFeatureTypeEnum",
   };

   private ArrayList<CloneableObject> attributeList = null;

   private HashSet<ObjectChangeListener> listeners = null;

   protected int stepLineNumber;

   /**
    * Optional here: checkDemandedAttributes does not demand it, and getStepLine writes "$" when it
    * is null.
    */
   protected IfcSurfaceFeatureTypeEnum PredefinedType;
   
   /**
    * Creates an empty entity.
    */
   
   public IfcSurfaceFeature()
   {
      // Leaves every attribute null and skips addInverses, so the placement and representation do
      // not list this entity until an initializing method runs.
      super();
   }

   /**
    * Creates and initializes entity.
    */
   
   public IfcSurfaceFeature(IfcGloballyUniqueId _GlobalId,IfcOwnerHistory _OwnerHistory,IfcLabel _Name,IfcText _Description,IfcLabel _ObjectType,IfcObjectPlacement _ObjectPlacement,IfcProductRepresentation _Representation,IfcIdentifier _Tag,IfcSurfaceFeatureTypeEnum _PredefinedType )
   {
      super();
      // set attributes
      
      GlobalId = _GlobalId;
      OwnerHistory = _OwnerHistory;
      Name = _Name;
      Description = _Description;
      ObjectType = _ObjectType;
      ObjectPlacement = _ObjectPlacement;
      Representation = _Representation;
      Tag = _Tag;
      PredefinedType = _PredefinedType;
      // Runs last so the inverse sets see the placement and representation just assigned.
      addInverses();
   }
   /**
    * Initializes entity.
    */
   public void setParameters(IfcGloballyUniqueId _GlobalId,IfcOwnerHistory _OwnerHistory,IfcLabel _Name,IfcText _Description,IfcLabel _ObjectType,IfcObjectPlacement _ObjectPlacement,IfcProductRepresentation _Representation,IfcIdentifier _Tag,IfcSurfaceFeatureTypeEnum _PredefinedType )
   {
      // set attributes
      GlobalId = _GlobalId;
      OwnerHistory = _OwnerHistory;
      Name = _Name;
      Description = _Description;
      ObjectType = _ObjectType;
      ObjectPlacement = _ObjectPlacement;
      Representation = _Representation;
      Tag = _Tag;
      PredefinedType = _PredefinedType;
      // Every call adds this entity to the inverse sets of the current placement and
      // representation again.
      addInverses();
   }

   /**
    * Sets all attributes from the given list, in declaration order.
    */
   
   final void initialize(ArrayList<CloneableObject> list)
   {
      // set attributes
      
      GlobalId = (IfcGloballyUniqueId)list.get(0);
      OwnerHistory = (IfcOwnerHistory)list.get(1);
      Name = (IfcLabel)list.get(2);
      Description = (IfcText)list.get(3);
      ObjectType = (IfcLabel)list.get(4);
      ObjectPlacement = (IfcObjectPlacement)list.get(5);
      Representation = (IfcProductRepresentation)list.get(6);
      Tag = (IfcIdentifier)list.get(7);
      PredefinedType = (IfcSurfaceFeatureTypeEnum)list.get(8);

      addInverses();
   }

   /**
    * Resets this entity and removes all change listeners.
    */
   
   final void destruct()
   {
      // The superclass is reset first, then the listeners are dropped, so no change event reaches
      // them afterwards.
      super.destruct();
      listeners = null;
   }

   /**
    * Registers this entity in the inverse sets of its placement and shape representation.
    */
   private void addInverses()
   {
      // With no placement, nothing is registered; the inverse set is created lazily on first use.
      if(ObjectPlacement != null)
      {
         if(ObjectPlacement.PlacesObject_Inverse == null)
         {
            ObjectPlacement.PlacesObject_Inverse = new SET<>(); 
         }
         ObjectPlacement.PlacesObject_Inverse.add((IfcProduct)this);
      }
      // Only an IfcProductDefinitionShape has ShapeOfProduct_Inverse, so other representation
      // types are not back-linked.
      if(Representation != null && Representation instanceof IfcProductDefinitionShape)
      {
         if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
         {
            ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<>(); 
         }
         ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add((IfcProduct)this);
      }
   }

   /**
    * Returns names of all attributes defined for this entity.
    */
   
   final String[] getNonInverseAttributeTypes()
   {
      return attributeNames;
   }

   /**
    * Returns classes of all attributes defined for this entity.
    */
   
   final Class<?>[] getNonInverseAttributeClasses()
   {
      return new Class[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcSurfaceFeatureTypeEnum.class};
   }

   /**
    * Returns a Set of derived attributes that are redefined as non-derived with their classname.
    */
   
   protected HashSet<String> getRedefinedDerivedAttributeTypes()
   {
       HashSet<String> redefinedAttributes = new HashSet<>();
       return redefinedAttributes;
   }

   /**
    * Returns STEP-Line as String representation.
    */
   
   public String getStepLine()
   {
      // Example: stepLineNumber 12 with only PredefinedType MARK set gives "#12=
      // IFCSURFACEFEATURE($,$,$,$,$,$,$,$,.MARK.);".
      String stepLine = "#"+stepLineNumber+"= ";
      // get redefined derived attributes of supertypes, which where turned back to asserted attribute
      HashSet<String> attributeSet = this.getRedefinedDerivedAttributeTypes();
   
   // Each attribute is written in attributeNames order. "*" marks a derived attribute named by
   // getRedefinedDerivedAttributeTypes, and "$" marks a null one. The set is empty here, but a
   // subclass that overrides it turns those positions into "*".
   stepLine = stepLine + "IFCSURFACEFEATURE(";
      // print parameters
      if (attributeSet.contains("GlobalId"))
      {
         stepLine = stepLine + "*,";
      }
      else if(GlobalId != null)
      {
         // isInterface() is true only when the declared type is a Java interface; the value is
         // then written wrapped in its type name. For these class types it is false.
         stepLine = stepLine + ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
      }
      else
      {
         stepLine = stepLine + "$,";
      }
      if (attributeSet.contains("OwnerHistory"))
      {
         stepLine = stepLine + "*,";
      }
      else if(OwnerHistory != null)
      {
         stepLine = stepLine + ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
      }
      else
      {
         stepLine = stepLine + "$,";
      }
      if (attributeSet.contains("Name"))
      {
         stepLine = stepLine + "*,";
      }
      else if(Name != null)
      {
         stepLine = stepLine + ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
      }
      else
      {
         stepLine = stepLine + "$,";
      }
      if (attributeSet.contains("Description"))
      {
         stepLine = stepLine + "*,";
      }
      else if(Description != null)
      {
         stepLine = stepLine + ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
      }
      else
      {
         stepLine = stepLine + "$,";
      }
      if (attributeSet.contains("ObjectType"))
      {
         stepLine = stepLine + "*,";
      }
      else if(ObjectType != null)
      {
         stepLine = stepLine + ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
      }
      else
      {
         stepLine = stepLine + "$,";
      }
      if (attributeSet.contains("ObjectPlacement"))
      {
         stepLine = stepLine + "*,";
      }
      else if(ObjectPlacement != null)
      {
         stepLine = stepLine + ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
      }
      else
      {
         stepLine = stepLine + "$,";
      }
      if (attributeSet.contains("Representation"))
      {
         stepLine = stepLine + "*,";
      }
      else if(Representation != null)
      {
         stepLine = stepLine + ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
      }
      else
      {
         stepLine = stepLine + "$,";
      }
      if (attributeSet.contains("Tag"))
      {
         stepLine = stepLine + "*,";
      }
      else if(Tag != null)
      {
         stepLine = stepLine + ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
      }
      else
      {
         stepLine = stepLine + "$,";
      }
      if (attributeSet.contains("PredefinedType"))
      {
         // The last parameter closes the list with ");" instead of ",".
         stepLine = stepLine + "*);";
      }
      else if(PredefinedType != null)
      {
         stepLine = stepLine + ((RootInterface)PredefinedType).getStepParameter(IfcSurfaceFeatureTypeEnum.class.isInterface()) + ");";
      }
      else
      {
         stepLine = stepLine + "$);";
      }
      return stepLine;
   }

   /**
    * Returns STEP-Format Representation of this instance.
    * Differs from getStepLine() for SimpleTypes only.
    */
   
   public String getStepParameter(boolean embedded)
   {
      // An entity is always referenced by its line number, for example "#12", whether or not it is
      // embedded.
      return "#"+stepLineNumber;
   }

   /**
    * Returns the line number this instance was read from or should be written to.
    */
   
   public int getStepLineNumber()
   {
      return stepLineNumber;
   }

   /**
    * Sets the line number this instance was read from  or should be written to.
    */
   
   final void setStepLineNumber(int number)
   {
      stepLineNumber = number;
   }
   
   /**
    * Sets value of 'PredefinedType' with given value.
    */
   
   public void setPredefinedType( IfcSurfaceFeatureTypeEnum _PredefinedType )
   {
      PredefinedType = _PredefinedType ;
      fireChangeEvent();
   }
   
   /**
    * Returns value of 'PredefinedType'.
    */
   
   public IfcSurfaceFeatureTypeEnum getPredefinedType()
   {
      return PredefinedType;
   }

   /**
    * Checks if all demanded attributes are set.
    */
   
   final AttributeCheckReport checkDemandedAttributes()
   {
      AttributeCheckReport attributeCheckReport = new AttributeCheckReport();

      // GlobalId is the only attribute this class demands; all others may be null.
      attributeCheckReport.addDemandedAttribute("GlobalId",GlobalId != null);
      return attributeCheckReport;
   }

   /**
    * Keeps a reference to the List with the attributes used for creating this object.
    */
   
   final void setStepParameter(ArrayList<CloneableObject> list)
   {
      attributeList = list;
   }

   /**
    * Returns an ArrayList with the attributes used for creating this object.
    */
   
   final ArrayList<CloneableObject> getStepParameter()
   {
      return attributeList;
   }

   /**
    * Adds an ObjectListener to this object. 
    * When the state of this object changes it fires an ObjectListener.
    */
   
   public void addObjectChangeListener( ObjectChangeListener listener)
   {
      if(listeners == null)
      {
         // Capacity 1 with load factor 1 sizes the set for one listener; it grows if more are
         // added. Adding the same listener twice keeps one entry.
         listeners = new HashSet<>(1,1);
      }
      listeners.add( listener);
   }

   /**
    * Removes an ObjectListener from this object.
    */
   
   public void removeObjectChangeListener( ObjectChangeListener listener)
   {
      if(listeners == null)
      {
         return;
      }
      listeners.remove( listener);
      if(listeners.size() == 0)
      {
         // Dropping the empty set lets fireChangeEvent return at once.
         listeners = null;
      }
   }

   /**
    * Removes all ObjectListeners from this object.
    */
   
   public void removeAllObjectChangeListeners()
   {
      listeners = null;
   }

   /**
    * If a change to this object occurs, this method is called.
    * This method fires an object change event.
    */
   
   protected void fireChangeEvent()
   {
      if(listeners == null)
      {
         return;
      }
      // A listener must not add or remove listeners on this object from inside
      // ifcModelObjectChange. The HashSet iterator would then throw
      // ConcurrentModificationException.
      for(Iterator<ObjectChangeListener> iter = listeners.iterator(); iter.hasNext();)
      {
         ObjectChangeListener nextListener = iter.next();
         nextListener.ifcModelObjectChange( this);
      }
   }

   /**
    * Creates a clone of this object.
    */
   
   public Object clone()
   {
      // The clone gets a fresh entity with stepLineNumber 0 and no listeners, so the setter calls
      // below notify nobody. Each non-null attribute is cloned through its own clone().
      IfcSurfaceFeature result = new IfcSurfaceFeature();
      if(GlobalId != null)
      {
         result.setGlobalId( (IfcGloballyUniqueId)GlobalId.clone());
      }
      if(OwnerHistory != null)
      {
         result.setOwnerHistory( (IfcOwnerHistory)OwnerHistory.clone());
      }
      if(Name != null)
      {
         result.setName( (IfcLabel)Name.clone());
      }
      if(Description != null)
      {
         result.setDescription( (IfcText)Description.clone());
      }
      if(ObjectType != null)
      {
         result.setObjectType( (IfcLabel)ObjectType.clone());
      }
      if(ObjectPlacement != null)
      {
         result.setObjectPlacement( (IfcObjectPlacement)ObjectPlacement.clone());
      }
      if(Representation != null)
      {
         result.setRepresentation( (IfcProductRepresentation)Representation.clone());
      }
      if(Tag != null)
      {
         result.setTag( (IfcIdentifier)Tag.clone());
      }
      if(PredefinedType != null)
      {
         result.setPredefinedType( (IfcSurfaceFeatureTypeEnum)PredefinedType.clone());
      }
      return result;
   }

   /**
    * Creates a shallow copy of this object.
    */
   
   public Object shallowCopy()
   {
      // Same as clone, except the copy shares the attribute objects with this entity, so changing
      // one of them is seen by both.
      IfcSurfaceFeature result = new IfcSurfaceFeature();
      if(GlobalId != null)
      {
         result.setGlobalId( GlobalId);
      }
      if(OwnerHistory != null)
      {
         result.setOwnerHistory( OwnerHistory);
      }
      if(Name != null)
      {
         result.setName( Name);
      }
      if(Description != null)
      {
         result.setDescription( Description);
      }
      if(ObjectType != null)
      {
         result.setObjectType( ObjectType);
      }
      if(ObjectPlacement != null)
      {
         result.setObjectPlacement( ObjectPlacement);
      }
      if(Representation != null)
      {
         result.setRepresentation( Representation);
      }
      if(Tag != null)
      {
         result.setTag( Tag);
      }
      if(PredefinedType != null)
      {
         result.setPredefinedType( PredefinedType);
      }
      return result;
   }

   /**
    * Returns a string representation of this entity.
    */
   
   public String toString()
   {
      // Uses the runtime class, so a subclass prints its own name, for example "#12
      // IfcSurfaceFeature". getClassName always returns the fixed literal.
      return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
   }

   /**
    * Returns the class name of this entity.
    */
   
   public String getClassName()
   {
      return "IfcSurfaceFeature";
   }


}
