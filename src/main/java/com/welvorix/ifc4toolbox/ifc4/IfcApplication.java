/*
 * Holds four attributes (a developer organization, a version label, a full-name label and an
 * identifier) and writes them as one STEP instance line. The constructors, setParameters and
 * initialize assign values without notifying anyone. The per-field setters call fireChangeEvent
 * for registered ObjectChangeListeners. getStepLine walks the four fields in EXPRESS order, taking
 * each value's text from its getStepParameter and writing '$' for null. getStepParameter lets
 * other entities point at this one as '#' plus its line number. checkDemandedAttributes marks all
 * four as required.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

// -------------------------------------------------------------------------
/**
*  Ifc Entity IfcApplication.
*/
public class IfcApplication extends InternalAccessClass
   implements ClassInterface
{
   // ---------------------------------------------------------------------------------------------
   // Members/Attributes of IfcApplication:
  /** <pre>
*   ENTITY IfcApplication;
*      ApplicationDeveloper : IfcOrganization
*      Version : IfcLabel
*      ApplicationFullName : IfcLabel
*      ApplicationIdentifier : IfcIdentifier
*    END_ENTITY;</pre>
*
*/
   protected IfcOrganization ApplicationDeveloper;
   /**
    * Version and ApplicationFullName share the IfcLabel type, so attributeTypeNames and
    * getNonInverseAttributeClasses list IfcLabel twice, and only position tells the two apart.
    */
   protected IfcLabel Version;
   protected IfcLabel ApplicationFullName;
   protected IfcIdentifier ApplicationIdentifier;
   // ---------------------------------------------------------------------------------------------

   private static final String[] attributeTypeNames =
   {
      "IfcOrganization",
      "IfcLabel",
      "IfcLabel",
      "IfcIdentifier"      
      
   };
   
   // ---------------------------------------------------------------------------------------------
   // Constructors:

   public IfcApplication()
   {
   }

   /**
    * No null checks, although checkDemandedAttributes demands all four attributes.
    */
   public IfcApplication(IfcOrganization ApplicationDeveloper, 
      IfcLabel Version, 
      IfcLabel ApplicationFullName, 
      IfcIdentifier ApplicationIdentifier)
   {
      this.ApplicationDeveloper = ApplicationDeveloper;
      this.Version = Version;
      this.ApplicationFullName = ApplicationFullName;
      this.ApplicationIdentifier = ApplicationIdentifier;
   }
   
   // Method to set all attributes.
   public void setParameters(IfcOrganization ApplicationDeveloper, 
      IfcLabel Version, 
      IfcLabel ApplicationFullName, 
      IfcIdentifier ApplicationIdentifier)
   {
      // Assigns all four in one step without firing a change event; only the per-field setters
      // notify listeners.
      this.ApplicationDeveloper = ApplicationDeveloper;
      this.Version = Version;
      this.ApplicationFullName = ApplicationFullName;
      this.ApplicationIdentifier = ApplicationIdentifier;
   }
   
   /**
    * Sets all attributes from the given list.
    * The ArrayList contains the attributes in the order of the EXPRESS definition.
    */
   final void initialize(ArrayList<CloneableObject> attributes)
   {
      // The list must hold at least four entries, in the order developer, version, full name,
      // identifier. A shorter list throws IndexOutOfBoundsException. An entry of the wrong class
      // throws ClassCastException partway through, leaving the earlier fields already set. Null
      // entries are stored as null.
      this.ApplicationDeveloper = (IfcOrganization)attributes.get(0); 
      this.Version = (IfcLabel)attributes.get(1); 
      this.ApplicationFullName = (IfcLabel)attributes.get(2); 
      this.ApplicationIdentifier = (IfcIdentifier)attributes.get(3); 
      
   }
   
   
   // ---------------------------------------------------------------------------------------------
   // RootInterface:
   
   protected int stepLineNumber;
   
   final void destruct()
   {
      
      // Drops all listeners, so later setter calls on this object notify nobody.
      this.listeners = null;
   }

   final String[] getNonInverseAttributeTypes()
   {
      return(attributeTypeNames);
   }

   final Class<?>[] getNonInverseAttributeClasses()
   {
      // Must match attributeTypeNames entry for entry; both are positional and follow the order
      // initialize reads.
      return(new Class<?>[] { IfcOrganization.class, IfcLabel.class, IfcLabel.class, IfcIdentifier.class });
   }      

   
   /**
    * Returns a new empty set in this class, so none of the four attributes is written as '*'
    * unless a subclass override names it.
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
      String strStepLine = "#" + stepLineNumber + "= ";
      
      strStepLine = strStepLine.concat("IFCAPPLICATION(");
      
      if(getRedefinedDerivedAttributeTypes().contains("ApplicationDeveloper"))
      {
         strStepLine = strStepLine.concat("*,");
      }
      else
      {
         if(ApplicationDeveloper != null)
            strStepLine = strStepLine.concat(((RootInterface)ApplicationDeveloper).getStepParameter(IfcOrganization.class.isInterface()) + ",");
         else
            strStepLine = strStepLine.concat("$,");
      }
      if(getRedefinedDerivedAttributeTypes().contains("Version"))
      {
         strStepLine = strStepLine.concat("*,");
      }
      else
      {
         if(Version != null)
            strStepLine = strStepLine.concat(((RootInterface)Version).getStepParameter(IfcLabel.class.isInterface()) + ",");
         else
            strStepLine = strStepLine.concat("$,");
      }
      if(getRedefinedDerivedAttributeTypes().contains("ApplicationFullName"))
      {
         strStepLine = strStepLine.concat("*,");
      }
      else
      {
         if(ApplicationFullName != null)
            strStepLine = strStepLine.concat(((RootInterface)ApplicationFullName).getStepParameter(IfcLabel.class.isInterface()) + ",");
         else
            strStepLine = strStepLine.concat("$,");
      }
      if(getRedefinedDerivedAttributeTypes().contains("ApplicationIdentifier"))
      {
         strStepLine = strStepLine.concat("*);");
      }
      else
      {
         // As the last attribute, it closes the parameter list with ');' instead of a comma, both
         // for a value and for '$'.
         if(ApplicationIdentifier != null)
            strStepLine = strStepLine.concat(((RootInterface)ApplicationIdentifier).getStepParameter(IfcIdentifier.class.isInterface()) + ");");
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
      // Ignores typedParameter. A reference is '#' plus the line number, which stays 0 until
      // setStepLineNumber runs.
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
   
   public void setApplicationDeveloper(IfcOrganization ApplicationDeveloper)
   {
      this.ApplicationDeveloper = ApplicationDeveloper;
      // Fires after the assignment, even when the new value is null or the same object as before.
      fireChangeEvent();
   }
   
   public IfcOrganization getApplicationDeveloper()
   {
      return(ApplicationDeveloper);
   }
       
   public void setVersion(IfcLabel Version)
   {
      this.Version = Version;
      fireChangeEvent();
   }
   
   public IfcLabel getVersion()
   {
      return(Version);
   }
       
   public void setApplicationFullName(IfcLabel ApplicationFullName)
   {
      this.ApplicationFullName = ApplicationFullName;
      fireChangeEvent();
   }
   
   public IfcLabel getApplicationFullName()
   {
      return(ApplicationFullName);
   }
       
   public void setApplicationIdentifier(IfcIdentifier ApplicationIdentifier)
   {
      this.ApplicationIdentifier = ApplicationIdentifier;
      fireChangeEvent();
   }
   
   public IfcIdentifier getApplicationIdentifier()
   {
      return(ApplicationIdentifier);
   }
       

   // ---------------------------------------------------------------------------------------------
   // Misc methods:    
   
   final AttributeCheckReport checkDemandedAttributes()
   {
      AttributeCheckReport check = new AttributeCheckReport();
      // Each of the four is reported as demanded together with whether it is non-null. The setters
      // and constructors let nulls through, so missing values first show up in this report.
      check.addDemandedAttribute("ApplicationDeveloper", ApplicationDeveloper != null);
      check.addDemandedAttribute("Version", Version != null);
      check.addDemandedAttribute("ApplicationFullName", ApplicationFullName != null);
      check.addDemandedAttribute("ApplicationIdentifier", ApplicationIdentifier != null);
      
      return(check);
   }   
   
   
   // ---------------------------------------------------------------------------------------------
   // Attribute values:
   
   private ArrayList<CloneableObject> attributeValues = null;
   
   /**
    * The list is kept by reference; later changes to it show through getStepParameter.
    */
   final void setStepParameter(ArrayList<CloneableObject> attributeValues)
   {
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
      // Recreated on demand after removal has set it to null, which keeps the rule that listeners
      // is either null or non-empty.
      if(listeners == null)
         listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
      listeners.add(listener);
   }

   public void removeObjectChangeListener(ObjectChangeListener listener)
   {
      if(listeners == null)
         return;
      listeners.remove(listener);
      // Resetting to null on empty lets fireChangeEvent return at its null check instead of
      // iterating an empty set.
      if(listeners.size() == 0)
         listeners = null;
   }

   public void removeAllObjectChangeListeners()
   {
      // Discards the whole set rather than clearing it, in line with the null-when-empty rule.
      listeners = null;
   }   

   /**
    * Notifies all change listeners of this object.
    */
   protected void fireChangeEvent()
   {
      if(listeners == null)
         return;
      Iterator<ObjectChangeListener> iter = listeners.iterator();
      while(iter.hasNext())
      {
         ObjectChangeListener listener = iter.next();
         // Each listener receives this object itself. A listener that changes this object's
         // listener set during the loop makes the fail-fast HashSet iterator throw
         // ConcurrentModificationException.
         listener.ifcModelObjectChange(this);
      }         
   }
   
   // ---------------------------------------------------------------------------------------------


   public Object clone()
   {
      // Attributes are cloned one by one. The new instance has no listeners and step line number
      // 0, so it needs a line number of its own before it is written.
      IfcApplication cloneInstance = new IfcApplication();
      if(this.ApplicationDeveloper != null)
         cloneInstance.setApplicationDeveloper((IfcOrganization)this.ApplicationDeveloper.clone());
      if(this.Version != null)
         cloneInstance.setVersion((IfcLabel)this.Version.clone());
      if(this.ApplicationFullName != null)
         cloneInstance.setApplicationFullName((IfcLabel)this.ApplicationFullName.clone());
      if(this.ApplicationIdentifier != null)
         cloneInstance.setApplicationIdentifier((IfcIdentifier)this.ApplicationIdentifier.clone());
      return(cloneInstance);   
   }
   
   public Object shallowCopy()
   {
      // Copies references only, so the copy and this object share the same developer, label and
      // identifier objects.
      IfcApplication cloneInstance = new IfcApplication();
      if(this.ApplicationDeveloper != null)
         cloneInstance.setApplicationDeveloper(this.ApplicationDeveloper);
      if(this.Version != null)
         cloneInstance.setVersion(this.Version);
      if(this.ApplicationFullName != null)
         cloneInstance.setApplicationFullName(this.ApplicationFullName);
      if(this.ApplicationIdentifier != null)
         cloneInstance.setApplicationIdentifier(this.ApplicationIdentifier);
      return(cloneInstance);   
   }
   
   
   // ---------------------------------------------------------------------------------------------
   
   public String toString()
   {
      // Gives, for example, '#7 IfcApplication'; a subclass shows its own simple name here.
      return("#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName());
   }
   
   public String getClassName()
   {
      // A fixed literal, independent of the runtime class, unlike toString.
      return("IfcApplication");
   }

   // ---------------------------------------------------------------------------------------------

}
