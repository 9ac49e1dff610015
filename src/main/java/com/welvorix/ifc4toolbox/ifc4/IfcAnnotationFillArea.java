/*
 * Models a filled area bounded by one required outer curve and an optional set of inner curves,
 * and writes it as a STEP instance line. Values come from three places. The constructors and
 * setParameters assign without notice. initialize reads a parsed attribute list in EXPRESS order.
 * The per-attribute setters and the InnerBoundaries add, remove and clear helpers call
 * fireChangeEvent for registered ObjectChangeListeners. getStepLine builds one line from the two
 * fields, taking each value's text from its own getStepParameter and writing '$' for null.
 * checkDemandedAttributes reports OuterBoundary as the only required value.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

// -------------------------------------------------------------------------
/**
*  Ifc Entity IfcAnnotationFillArea.
*/
public class IfcAnnotationFillArea extends IfcGeometricRepresentationItem
   implements ClassInterface
{
   // ---------------------------------------------------------------------------------------------
   // Members/Attributes of IfcAnnotationFillArea:
  /** <pre>
*   ENTITY IfcAnnotationFillArea
*      SUBTYPE OF IfcGeometricRepresentationItem;
*      OuterBoundary : IfcCurve
*      InnerBoundaries : OPTIONAL SET OF IfcCurve
*    END_ENTITY;</pre>
*
*/
   protected IfcCurve OuterBoundary;
   /**
    * Optional field.
    */
   protected SET<IfcCurve> InnerBoundaries;
   // ---------------------------------------------------------------------------------------------

   private static final String[] attributeTypeNames =
   {
      "IfcCurve",
      "SET<IfcCurve>"      
      
   };
   
   // ---------------------------------------------------------------------------------------------
   // Constructors:

   /**
    * Constructor.
    */
   public IfcAnnotationFillArea()
   {
   }

   /**
    * Constructor.
    */
   public IfcAnnotationFillArea(IfcCurve OuterBoundary, 
      SET<IfcCurve> InnerBoundaries)
   {
      // Both references are stored as given, with no null check. A null OuterBoundary is accepted
      // here; checkDemandedAttributes reports it and getStepLine writes it as '$'.
      this.OuterBoundary = OuterBoundary;
      this.InnerBoundaries = InnerBoundaries;
   }
   
   /**
    * Set attribute parameters.
    * @param OuterBoundary
    * @param InnerBoundaries optional parameter
    */
   public void setParameters(IfcCurve OuterBoundary, 
      SET<IfcCurve> InnerBoundaries)
   {
      // Unlike setOuterBoundary and setInnerBoundaries, this assigns both fields without calling
      // fireChangeEvent, so registered listeners are not told about the change.
      this.OuterBoundary = OuterBoundary;
      this.InnerBoundaries = InnerBoundaries;
   }
   
   /**
    * Sets all attributes from the given list.
    * The ArrayList contains the attributes in the order of the EXPRESS definition.
    */
   @SuppressWarnings("unchecked")
   final void initialize(ArrayList<CloneableObject> attributes)
   {
      // Index 0 must be OuterBoundary and 1 InnerBoundaries, matching attributeTypeNames and
      // getNonInverseAttributeClasses. The SET cast is unchecked, so wrong element types only fail when an
      // element is read.
      this.OuterBoundary = (IfcCurve)attributes.get(0); 
      this.InnerBoundaries = (SET<IfcCurve>)attributes.get(1); 
      
   }
   
   
   // ---------------------------------------------------------------------------------------------
   // RootInterface:
   
   protected int stepLineNumber;
   
   /**
    * Lets the superclass tear down its part first, then drops the listener set so no later change
    * event reaches the old listeners.
    */
   final void destruct()
   {
      super.destruct();
      
      this.listeners = null;
   }

   final String[] getNonInverseAttributeTypes()
   {
      return(attributeTypeNames);
   }

   final Class<?>[] getNonInverseAttributeClasses()
   {
      // Builds a new array on each call, in the same order as attributeTypeNames. The SET entry
      // carries no element type, because generics are erased at runtime.
      return(new Class<?>[] { IfcCurve.class, SET.class });
   }      

   
   /**
    * Returns a new empty set here, so getStepLine takes its '*' branches for this class only if a
    * subclass override names an attribute.
    */
   protected HashSet<String> getRedefinedDerivedAttributeTypes()
   {
      HashSet<String> ht;
      ht = new HashSet<String>();
      
      return(ht);
   }   
   

   
   /**
    * Returns the Step line in Ifc syntax.
    * Redefined, derived attributes are written as '*' to the Step line.
    * @return Step line string
    */
   public String getStepLine()
   {
      // Example: with stepLineNumber 12, an OuterBoundary whose getStepParameter gives #5 and
      // InnerBoundaries null, the result is '#12= IFCANNOTATIONFILLAREA(#5,$);'. Every attribute
      // but the last ends in ','; the last closes the list with ');'.
      String strStepLine = "#" + stepLineNumber + "= ";
      
      strStepLine = strStepLine.concat("IFCANNOTATIONFILLAREA(");
      
      if(getRedefinedDerivedAttributeTypes().contains("OuterBoundary"))
      {
         strStepLine = strStepLine.concat("*,");
      }
      else
      {
         // The flag passed on is whether the declared attribute type is an interface, not anything
         // about the runtime class of the stored value.
         if(OuterBoundary != null)
            strStepLine = strStepLine.concat(((RootInterface)OuterBoundary).getStepParameter(IfcCurve.class.isInterface()) + ",");
         else
            strStepLine = strStepLine.concat("$,");
      }
      if(getRedefinedDerivedAttributeTypes().contains("InnerBoundaries"))
      {
         strStepLine = strStepLine.concat("*);");
      }
      else
      {
         // An empty but non-null SET, as left by clearInnerBoundaries, takes this branch and is
         // written through the SET's own parameter text rather than as '$'.
         if(InnerBoundaries != null)
            strStepLine = strStepLine.concat(((RootInterface)InnerBoundaries).getStepParameter(IfcCurve.class.isInterface()) + ");");
         else
            strStepLine = strStepLine.concat("$);");
      }
      
      return(strStepLine);      
   }

   /**
    * Returns the Step parameter string representation of this object.
    * @param typedParameter will be ignored here
    * @return Step parameter string to be put into the Step line of other entities
    */
   public String getStepParameter(boolean typedParameter)
   {
      // Other entities refer to this one only by its line number, so setStepLineNumber must run
      // before any line that references it is written. Until then the reference prints as #0.
      return("#" + stepLineNumber);
   }
   
   /**
    * Returns the Step line id number of this object.
    * @return Step line id number
    */
   public int getStepLineNumber()
   {
      return(stepLineNumber);
   }

   final void setStepLineNumber(int stepLineNumber)
   {
      this.stepLineNumber = stepLineNumber;
   }    
   
   
   // ---------------------------------------------------------------------------------------------
   // Attribute Getter + Setter:       
   
   public void setOuterBoundary(IfcCurve OuterBoundary)
   {
      this.OuterBoundary = OuterBoundary;
      // Fires after the assignment, so listeners see the new value. A null argument is accepted
      // and also fires.
      fireChangeEvent();
   }
   
   /**
    * Mandatory.
    * @return IfcCurve attribute
    */
   public IfcCurve getOuterBoundary()
   {
      return(OuterBoundary);
   }
       
   public void setInnerBoundaries(SET<IfcCurve> InnerBoundaries)
   {
      this.InnerBoundaries = InnerBoundaries;
      fireChangeEvent();
   }
   
   /**
    * Optional.
    * @return SET of IfcCurve attribute
    */
   public SET<IfcCurve> getInnerBoundaries()
   {
      // Builds a new SET from the field on each call instead of returning the field. Changes made
      // to the result therefore fire no change event; use the add and remove methods for that.
      if(this.InnerBoundaries == null)
         return(null);
      else
         return(new SET<IfcCurve>(this.InnerBoundaries));
   }       

   public void addInnerBoundaries(IfcCurve val)
   {
      // Creates the set lazily, so the first add turns an absent attribute (written as '$') into a
      // present one.
      if(InnerBoundaries == null)
         InnerBoundaries = new SET<IfcCurve>();
      InnerBoundaries.add(val);
      fireChangeEvent();
   }               

   public void addAllInnerBoundaries(Collection<IfcCurve> val)
   {
      if(InnerBoundaries == null)
         InnerBoundaries = new SET<IfcCurve>();
      InnerBoundaries.addAll(val);
      fireChangeEvent();
   }               

   public void clearInnerBoundaries()
   {
      // A null set stays null and no event fires. Otherwise the set is emptied but kept, so
      // afterwards it no longer counts as absent.
      if(InnerBoundaries != null)
      {
         InnerBoundaries.clear();
         fireChangeEvent();
      }
   }            
   
   public void removeInnerBoundaries(IfcCurve val)
   {
      if(InnerBoundaries != null)
      {
         // The event fires even when val was not in the set.
         InnerBoundaries.remove(val);
         fireChangeEvent();
      }
   }            

   public void removeAllInnerBoundaries(Collection<IfcCurve> val)
   {
      if(InnerBoundaries != null)
      {
         InnerBoundaries.removeAll(val);
         fireChangeEvent();
      }
   }
          

   // ---------------------------------------------------------------------------------------------
   // Misc methods:    
   
   final AttributeCheckReport checkDemandedAttributes()
   {
      AttributeCheckReport check = new AttributeCheckReport();
      // Only OuterBoundary is reported as required; InnerBoundaries is optional and never appears
      // in the report.
      check.addDemandedAttribute("OuterBoundary", OuterBoundary != null);
      
      return(check);
   }   
   
   
   // ---------------------------------------------------------------------------------------------
   // Attribute values:
   
   private ArrayList<CloneableObject> attributeValues = null;
   
   final void setStepParameter(ArrayList<CloneableObject> attributeValues)
   {
      // Keeps the caller's list by reference. Neither getStepLine nor initialize reads it in this
      // class.
      this.attributeValues = attributeValues;
   }
   
   final ArrayList<CloneableObject> getStepParameter()
   {
      return(attributeValues);
   }   
   
   
   // ---------------------------------------------------------------------------------------------
   // Listener interface:
   
   /** Listeners **/
   private HashSet<ObjectChangeListener> listeners = null;
   
   public void addObjectChangeListener(ObjectChangeListener listener)
   {
      // The set exists only while at least one listener is registered; removeObjectChangeListener
      // sets it back to null when the last one leaves. It is created with capacity 1 and load
      // factor 1.0.
      if(listeners == null)
         listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
      listeners.add(listener);
   }

   public void removeObjectChangeListener(ObjectChangeListener listener)
   {
      if(listeners == null)
         return;
      listeners.remove(listener);
      if(listeners.size() == 0)
         listeners = null;
   }

   public void removeAllObjectChangeListeners()
   {
      listeners = null;
   }   

   /**
    * Notifies all change listeners of this object.
    */
   protected void fireChangeEvent()
   {
      if(listeners == null)
         return;
      // HashSet iteration order is unspecified, and its iterator is fail-fast. A listener that
      // adds or removes listeners on this object during the callback causes a
      // ConcurrentModificationException.
      Iterator<ObjectChangeListener> iter = listeners.iterator();
      while(iter.hasNext())
      {
         ObjectChangeListener listener = iter.next();
         listener.ifcModelObjectChange(this);
      }         
   }
   
   // ---------------------------------------------------------------------------------------------


   @SuppressWarnings("unchecked")
   public Object clone()
   {
      // The new instance has step line number 0 and no listeners, so the setters below fire no
      // events on it. Each present attribute is duplicated through its own clone method.
      IfcAnnotationFillArea cloneInstance = new IfcAnnotationFillArea();
      if(this.OuterBoundary != null)
         cloneInstance.setOuterBoundary((IfcCurve)this.OuterBoundary.clone());
      if(this.InnerBoundaries != null)
         cloneInstance.setInnerBoundaries((SET<IfcCurve>)this.InnerBoundaries.clone());
      return(cloneInstance);   
   }
   
   public Object shallowCopy()
   {
      // Unlike clone, the copy shares the same OuterBoundary and InnerBoundaries objects. A call
      // to addInnerBoundaries on either instance changes the set that both of them hold.
      IfcAnnotationFillArea cloneInstance = new IfcAnnotationFillArea();
      if(this.OuterBoundary != null)
         cloneInstance.setOuterBoundary(this.OuterBoundary);
      if(this.InnerBoundaries != null)
         cloneInstance.setInnerBoundaries(this.InnerBoundaries);
      return(cloneInstance);   
   }
   
   
   // ---------------------------------------------------------------------------------------------
   
   public String toString()
   {
      // Uses the runtime class name, so a subclass prints its own name here, while getClassName
      // keeps returning the fixed literal.
      return("#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName());
   }
   
   public String getClassName()
   {
      return("IfcAnnotationFillArea");
   }

   // ---------------------------------------------------------------------------------------------

}
