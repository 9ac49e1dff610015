package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
* <p>
* An IfcSurfaceOfLinearExtrusion is a swept surface created from a profile (an IfcProfileDef) that is extruded linearly
* along the specified ExtrudedDirection by the given Depth.
* </p>
*/
public class IfcSurfaceOfLinearExtrusion
   extends IfcSweptSurface
   implements ClassInterface
{
   /**
    * Types of SweptCurve and Position from IfcSweptSurface, followed by this class's two
    * attributes, in STEP parameter order. Keep this array in step with getNonInverseAttributeClasses and
    * initialize.
    */
   private static final String[] attributeNames =
   {
      "IfcProfileDef",
      "IfcAxis2Placement3D",
      "IfcDirection",
      "IfcLengthMeasure",
   };

   private ArrayList<CloneableObject> attributeList = null;

   private HashSet<ObjectChangeListener> listeners = null;

   protected int stepLineNumber;

   
   protected IfcDirection ExtrudedDirection;
   
   protected IfcLengthMeasure Depth;
   
   /**
    * Creates an empty entity.
    */
   
   public IfcSurfaceOfLinearExtrusion()
   {
      // Leaves all four attributes null. checkDemandedAttributes then reports SweptCurve,
      // ExtrudedDirection and Depth as missing.
      super();
   }

   /**
    * Creates and initializes entity.
    */
   
   public IfcSurfaceOfLinearExtrusion(IfcProfileDef _SweptCurve,IfcAxis2Placement3D _Position,IfcDirection _ExtrudedDirection,IfcLengthMeasure _Depth )
   {
      super();
      // set attributes
      
      SweptCurve = _SweptCurve;
      Position = _Position;
      ExtrudedDirection = _ExtrudedDirection;
      // No inverse references are registered for this entity.
      Depth = _Depth;
   }
   /**
    * Initializes entity.
    */
   public void setParameters(IfcProfileDef _SweptCurve,IfcAxis2Placement3D _Position,IfcDirection _ExtrudedDirection,IfcLengthMeasure _Depth )
   {
      // set attributes
      SweptCurve = _SweptCurve;
      Position = _Position;
      ExtrudedDirection = _ExtrudedDirection;
      Depth = _Depth;
   }

   /**
    * Sets all attributes from the given list, in declaration order.
    */
   
   final void initialize(ArrayList<CloneableObject> list)
   {
      // set attributes
      
      SweptCurve = (IfcProfileDef)list.get(0);
      Position = (IfcAxis2Placement3D)list.get(1);
      ExtrudedDirection = (IfcDirection)list.get(2);
      Depth = (IfcLengthMeasure)list.get(3);

   }

   /**
    * Resets this entity and removes all change listeners.
    */
   
   final void destruct()
   {
      // The superclass is reset first, then the listeners are dropped, so later changes notify no
      // one.
      super.destruct();
      listeners = null;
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
      return new Class[]{IfcProfileDef.class,IfcAxis2Placement3D.class,IfcDirection.class,IfcLengthMeasure.class};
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
      // Example: stepLineNumber 40 with every attribute null gives "#40=
      // IFCSURFACEOFLINEAREXTRUSION($,$,$,$);".
      String stepLine = "#"+stepLineNumber+"= ";
      // get redefined derived attributes of supertypes, which where turned back to asserted attribute
      HashSet<String> attributeSet = this.getRedefinedDerivedAttributeTypes();
   
   // "*" marks an attribute named by getRedefinedDerivedAttributeTypes, and "$" marks a null one.
   // The set is empty here, so "*" appears only through a subclass override.
   stepLine = stepLine + "IFCSURFACEOFLINEAREXTRUSION(";
      // print parameters
      if (attributeSet.contains("SweptCurve"))
      {
         stepLine = stepLine + "*,";
      }
      else if(SweptCurve != null)
      {
         stepLine = stepLine + ((RootInterface)SweptCurve).getStepParameter(IfcProfileDef.class.isInterface()) + ",";
      }
      else
      {
         stepLine = stepLine + "$,";
      }
      if (attributeSet.contains("Position"))
      {
         stepLine = stepLine + "*,";
      }
      else if(Position != null)
      {
         stepLine = stepLine + ((RootInterface)Position).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ",";
      }
      else
      {
         stepLine = stepLine + "$,";
      }
      if (attributeSet.contains("ExtrudedDirection"))
      {
         stepLine = stepLine + "*,";
      }
      else if(ExtrudedDirection != null)
      {
         stepLine = stepLine + ((RootInterface)ExtrudedDirection).getStepParameter(IfcDirection.class.isInterface()) + ",";
      }
      else
      {
         stepLine = stepLine + "$,";
      }
      if (attributeSet.contains("Depth"))
      {
         // Depth is the last parameter, so it closes the list with ");".
         stepLine = stepLine + "*);";
      }
      else if(Depth != null)
      {
         stepLine = stepLine + ((RootInterface)Depth).getStepParameter(IfcLengthMeasure.class.isInterface()) + ");";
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
    * Sets value of 'ExtrudedDirection' with given value.
    */
   
   public void setExtrudedDirection( IfcDirection _ExtrudedDirection )
   {
      ExtrudedDirection = _ExtrudedDirection ;
      // Listeners are notified after the field is assigned, so they read the new value.
      fireChangeEvent();
   }
   
   /**
    * Returns value of 'ExtrudedDirection'.
    */
   
   public IfcDirection getExtrudedDirection()
   {
      return ExtrudedDirection;
   }
   
   /**
    * Sets value of 'Depth' with given value.
    */
   
   public void setDepth( IfcLengthMeasure _Depth )
   {
      Depth = _Depth ;
      fireChangeEvent();
   }
   
   /**
    * Returns value of 'Depth'.
    */
   
   public IfcLengthMeasure getDepth()
   {
      return Depth;
   }

   /**
    * Checks if all demanded attributes are set.
    */
   
   final AttributeCheckReport checkDemandedAttributes()
   {
      AttributeCheckReport attributeCheckReport = new AttributeCheckReport();

      // Position is not demanded; it may stay null and is then written as "$".
      attributeCheckReport.addDemandedAttribute("SweptCurve",SweptCurve != null);
      attributeCheckReport.addDemandedAttribute("ExtrudedDirection",ExtrudedDirection != null);
      attributeCheckReport.addDemandedAttribute("Depth",Depth != null);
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
         // Capacity 1 with load factor 1 fits a single listener; the set grows as more are added.
         // Duplicate listeners are kept once.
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
         // The emptied set is dropped so fireChangeEvent returns early.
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
      // Listeners must not add or remove listeners on this object during the callback. The HashSet
      // iterator would throw ConcurrentModificationException.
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
      // The clone has stepLineNumber 0 and no listeners, so the setter calls notify nobody. Each
      // non-null attribute is cloned through its own clone().
      IfcSurfaceOfLinearExtrusion result = new IfcSurfaceOfLinearExtrusion();
      if(SweptCurve != null)
      {
         result.setSweptCurve( (IfcProfileDef)SweptCurve.clone());
      }
      if(Position != null)
      {
         result.setPosition( (IfcAxis2Placement3D)Position.clone());
      }
      if(ExtrudedDirection != null)
      {
         result.setExtrudedDirection( (IfcDirection)ExtrudedDirection.clone());
      }
      if(Depth != null)
      {
         result.setDepth( (IfcLengthMeasure)Depth.clone());
      }
      return result;
   }

   /**
    * Creates a shallow copy of this object.
    */
   
   public Object shallowCopy()
   {
      // The copy shares the profile, placement, direction and depth objects with this entity.
      IfcSurfaceOfLinearExtrusion result = new IfcSurfaceOfLinearExtrusion();
      if(SweptCurve != null)
      {
         result.setSweptCurve( SweptCurve);
      }
      if(Position != null)
      {
         result.setPosition( Position);
      }
      if(ExtrudedDirection != null)
      {
         result.setExtrudedDirection( ExtrudedDirection);
      }
      if(Depth != null)
      {
         result.setDepth( Depth);
      }
      return result;
   }

   /**
    * Returns a string representation of this entity.
    */
   
   public String toString()
   {
      // Uses the runtime class name, unlike getClassName, which always returns the fixed literal.
      return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
   }

   /**
    * Returns the class name of this entity.
    */
   
   public String getClassName()
   {
      return "IfcSurfaceOfLinearExtrusion";
   }


}
