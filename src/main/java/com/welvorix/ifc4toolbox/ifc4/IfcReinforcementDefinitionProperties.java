/*
 * Holds an IFC4 reinforcement definition property set: four identity attributes inherited from the
 * superclass (GlobalId, OwnerHistory, Name, Description) plus DefinitionType and a list of section
 * reinforcement properties, and writes them as one STEP data line. The constructor, setParameters
 * and initialize assign fields without notification, while setDefinitionType and the list add,
 * remove and clear methods fire change events to the listener set. initialize and getStepLine both
 * follow the positional order in attributeTypeNames, and getNonInverseAttributeClasses must match
 * it entry for entry. The section list is handed out as a new LIST object, so edits meant to be
 * stored should go through the add and remove methods.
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

public class  IfcReinforcementDefinitionProperties
extends IfcPreDefinedPropertySet
implements ClassInterface
{
   /**
    * The first four entries are the inherited attributes; order must match getNonInverseAttributeClasses and
    * initialize by position.
    */
   private static final String[] attributeTypeNames = 
   {"IfcGloballyUniqueId",
    "IfcOwnerHistory",
    "IfcLabel",
    "IfcText",
    "IfcLabel",
    "LIST<IfcSectionReinforcementProperties>"};

   /**
    * Raw value list stored by setStepParameter and returned unchanged by getStepParameter; it is
    * separate from the typed fields.
    */
   private ArrayList<CloneableObject> attributeValues = null;
   /**
    * Created lazily by addObjectChangeListener; null means there are no listeners.
    */
   private HashSet<ObjectChangeListener> changeListeners = null;

   protected int stepLineNumber;

   protected IfcLabel DefinitionType;
   /**
    * May be null (unset, written as '$') or an empty LIST; the two cases differ, because
    * checkDemandedAttributes accepts an empty list as present.
    */
   protected LIST<IfcSectionReinforcementProperties> ReinforcementSectionDefinitions;

   /** Creates a new instance of IfcReinforcementDefinitionProperties with
    * default values.
    */
   public IfcReinforcementDefinitionProperties()
   {
      // Do nothing
   }


   /** Creates a new instance of IfcReinforcementDefinitionProperties from
    * all arguments.
    */
   public IfcReinforcementDefinitionProperties(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel DefinitionType, LIST<IfcSectionReinforcementProperties> ReinforcementSectionDefinitions)
   {
      this.GlobalId = GlobalId;
      this.OwnerHistory = OwnerHistory;
      this.Name = Name;
      this.Description = Description;
      this.DefinitionType = DefinitionType;
      this.ReinforcementSectionDefinitions = ReinforcementSectionDefinitions;
   }

   /** Sets all parameters of this instance of IfcReinforcementDefinitionProperties.
    */
   public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel DefinitionType, LIST<IfcSectionReinforcementProperties> ReinforcementSectionDefinitions)
   {
      // GlobalId, OwnerHistory, Name and Description are inherited fields; these assignments fire
      // no change event.
      this.GlobalId = GlobalId;
      this.OwnerHistory = OwnerHistory;
      this.Name = Name;
      this.Description = Description;
      this.DefinitionType = DefinitionType;
      this.ReinforcementSectionDefinitions = ReinforcementSectionDefinitions;
   }

   /** Sets all attributes from the given list, in declaration order.
    * All elements must have the correct type or be null. 
    */
   final void initialize(ArrayList<CloneableObject>attributeValues)
   {
      this.GlobalId = (IfcGloballyUniqueId)attributeValues.get(0);
      this.OwnerHistory = (IfcOwnerHistory)attributeValues.get(1);
      this.Name = (IfcLabel)attributeValues.get(2);
      this.Description = (IfcText)attributeValues.get(3);
      this.DefinitionType = (IfcLabel)attributeValues.get(4);
      // Generic types are erased, so this cast checks only that the value is a LIST, not the class
      // of its elements.
      this.ReinforcementSectionDefinitions = (LIST<IfcSectionReinforcementProperties>)attributeValues.get(5);
   }

   final void destruct()
   {
      // The superclass state is destructed first, then listeners are dropped.
      super.destruct();
      changeListeners = null;
   }

   final String[] getNonInverseAttributeTypes()
   {
      return attributeTypeNames;
   }

   final Class<?>[] getNonInverseAttributeClasses()
   {
      // Uses the raw LIST.class, so the element type appears only in the matching name entry
      // "LIST<IfcSectionReinforcementProperties>".
      return new Class[]
      {IfcGloballyUniqueId.class,
       IfcOwnerHistory.class,
       IfcLabel.class,
       IfcText.class,
       IfcLabel.class,
       LIST.class};
   }

   protected HashSet<String> getRedefinedDerivedAttributeTypes()
   {
      // The set is empty here, so '*' is written only if a subclass overrides this method.
      return new HashSet<String>();
   }

   /**
    * Example: with stepLineNumber 7, GlobalId rendered as G and all other attributes null, the
    * result is "#7= IFCREINFORCEMENTDEFINITIONPROPERTIES(G,$,$,$,$,$);".
    */
   public String getStepLine()
   {
      // '*' marks a redefined derived attribute, '$' an unset one
      String s = "#" + stepLineNumber + "= ";
      s = s.concat( "IFCREINFORCEMENTDEFINITIONPROPERTIES(" );

      if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
         s = s.concat( "*," );
      else if(GlobalId != null)
         s = s.concat( ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + "," );
      else
         s = s.concat( "$," );

      if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
         s = s.concat( "*," );
      else if(OwnerHistory != null)
         s = s.concat( ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + "," );
      else
         s = s.concat( "$," );

      if(getRedefinedDerivedAttributeTypes().contains("Name"))
         s = s.concat( "*," );
      else if(Name != null)
         s = s.concat( ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + "," );
      else
         s = s.concat( "$," );

      if(getRedefinedDerivedAttributeTypes().contains("Description"))
         s = s.concat( "*," );
      else if(Description != null)
         s = s.concat( ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + "," );
      else
         s = s.concat( "$," );

      if(getRedefinedDerivedAttributeTypes().contains("DefinitionType"))
         s = s.concat( "*," );
      else if(DefinitionType != null)
         s = s.concat( ((RootInterface)DefinitionType).getStepParameter(IfcLabel.class.isInterface()) + "," );
      else
         s = s.concat( "$," );

      if(getRedefinedDerivedAttributeTypes().contains("ReinforcementSectionDefinitions"))
         s = s.concat( "*);" );
      else if(ReinforcementSectionDefinitions != null)
         s = s.concat( ((RootInterface)ReinforcementSectionDefinitions).getStepParameter(IfcSectionReinforcementProperties.class.isInterface()) + ");" );
      else
         s = s.concat( "$);" );

      return s;
   }

   public String getStepParameter(boolean isDerivedAttribute)
   {
      // Only the "#n" reference is returned, and the flag is not used.
      return "#" + stepLineNumber;
   }

   public int getStepLineNumber()
   {
      return stepLineNumber;
   }

   final void setStepLineNumber(int line)
   {
      stepLineNumber = line;
   }

   /**
    * Fires a change event after the assignment, even if the new value is null.
    */
   public void setDefinitionType(IfcLabel DefinitionType)
   {
      this.DefinitionType = DefinitionType;
      fireChangeEvent();
   }

   public IfcLabel getDefinitionType()
   {
      return DefinitionType;
   }

   public void setReinforcementSectionDefinitions(LIST<IfcSectionReinforcementProperties> ReinforcementSectionDefinitions)
   {
      this.ReinforcementSectionDefinitions = ReinforcementSectionDefinitions;
      fireChangeEvent();
   }

   /**
    * Returns a new LIST object built from the stored one, or null when the attribute is unset,
    * never the stored reference itself.
    */
   public LIST<IfcSectionReinforcementProperties> getReinforcementSectionDefinitions()
   {
      if( ReinforcementSectionDefinitions != null )
         return new LIST<IfcSectionReinforcementProperties>( ReinforcementSectionDefinitions );
      else
         return null;
   }

   public void addReinforcementSectionDefinitions(IfcSectionReinforcementProperties obj)
   {
      // A null list is replaced by an empty LIST first, so the first add also turns an unset
      // attribute into a set one.
      if( ReinforcementSectionDefinitions == null )
         ReinforcementSectionDefinitions = new LIST<IfcSectionReinforcementProperties>();
      ReinforcementSectionDefinitions.add(obj);
      fireChangeEvent();
   }

   public void addAllReinforcementSectionDefinitions(Collection<IfcSectionReinforcementProperties> c)
   {
      if( ReinforcementSectionDefinitions == null )
         ReinforcementSectionDefinitions = new LIST<IfcSectionReinforcementProperties>();
      // An event fires even when c is empty, after an empty list may already have been created in
      // place of null.
      ReinforcementSectionDefinitions.addAll(c);
      fireChangeEvent();
   }

   public void clearReinforcementSectionDefinitions()
   {
      // Clearing leaves an empty list rather than null, and no event fires when the list was never
      // set.
      if( ReinforcementSectionDefinitions != null ){
         ReinforcementSectionDefinitions.clear();
         fireChangeEvent();
      }
   }

   public void removeReinforcementSectionDefinitions(IfcSectionReinforcementProperties obj)
   {
      if( ReinforcementSectionDefinitions != null ){
         // An event fires whenever the list exists, whether or not obj was in it.
         ReinforcementSectionDefinitions.remove(obj);
         fireChangeEvent();
      }
   }

   public void removeAllReinforcementSectionDefinitions(Collection<IfcSectionReinforcementProperties> c)
   {
      if( ReinforcementSectionDefinitions != null ){
         // As with the single remove, the event fires even if nothing matched.
         ReinforcementSectionDefinitions.removeAll(c);
         fireChangeEvent();
      }
   }

   final AttributeCheckReport checkDemandedAttributes()
   {
      AttributeCheckReport report = new AttributeCheckReport();
      // Only GlobalId and ReinforcementSectionDefinitions are required, and each is tested only
      // for non-null.
      report.addDemandedAttribute("GlobalId", GlobalId!=null);
      report.addDemandedAttribute("ReinforcementSectionDefinitions", ReinforcementSectionDefinitions!=null);

      return report;
   }

   final void setStepParameter(ArrayList<CloneableObject>attributeValues)
   {
      this.attributeValues = attributeValues;
   }

   final ArrayList<CloneableObject> getStepParameter()
   {
      return attributeValues;
   }

   /**Adds an ObjectChangeListener. A change event is fired when an
   * attribute value is changed.
   */
   public void addObjectChangeListener(ObjectChangeListener listener)
   {
      if( changeListeners == null )
         changeListeners = new HashSet<ObjectChangeListener>(1,1);

      changeListeners.add( listener );
   }

   public void removeObjectChangeListener(ObjectChangeListener listener)
   {
      if( changeListeners == null )
         return;
      changeListeners.remove( listener );
      // The empty set is dropped to null so that later events return at once.
      if( changeListeners.size() == 0 )
         changeListeners = null;
   }

   public void removeAllObjectChangeListeners()
   {
      changeListeners = null;
   }

   /**Fires a change event to all registered ObjectChange listeners.
   */
   protected void fireChangeEvent()
   {
      if( changeListeners == null )
         return;
      // Listeners must not change this object's listener set from inside the callback, because the
      // HashSet iterator would then throw ConcurrentModificationException.
      Iterator<ObjectChangeListener> iter = changeListeners.iterator();
      while( iter.hasNext() ){
         ObjectChangeListener el = iter.next();
         el.ifcModelObjectChange( this );
      }
   }

   /**Return a new instance of this class with all attributes
   * initialized to the value of the corresponding attributes of
   * this object. All object attributes are cloned too.
   */
   public Object clone()
   {
      // The copy is filled through the setters, including the inherited ones, with no listeners
      // attached; its stepLineNumber stays 0.
      IfcReinforcementDefinitionProperties obj = new IfcReinforcementDefinitionProperties();
      if( GlobalId != null )
         obj.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
      if( OwnerHistory != null )
         obj.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
      if( Name != null )
         obj.setName((IfcLabel)Name.clone());
      if( Description != null )
         obj.setDescription((IfcText)Description.clone());
      if( DefinitionType != null )
         obj.setDefinitionType((IfcLabel)DefinitionType.clone());
      if( ReinforcementSectionDefinitions != null )
         obj.setReinforcementSectionDefinitions((LIST<IfcSectionReinforcementProperties>)ReinforcementSectionDefinitions.clone());
      return obj;
   }

   /**Return a new instance of this class with all attributes
   * initialized to the value of the corresponding attributes of
   * this object. Only the object references to other objects are
   * copied, but not the objects itself. 
   */
   public Object shallowCopy()
   {
      // The copy shares the same LIST instance, so adding to or removing from it through either
      // object changes the list seen by both.
      IfcReinforcementDefinitionProperties obj = new IfcReinforcementDefinitionProperties();
      if( GlobalId != null )
         obj.setGlobalId(GlobalId);
      if( OwnerHistory != null )
         obj.setOwnerHistory(OwnerHistory);
      if( Name != null )
         obj.setName(Name);
      if( Description != null )
         obj.setDescription(Description);
      if( DefinitionType != null )
         obj.setDefinitionType(DefinitionType);
      if( ReinforcementSectionDefinitions != null )
         obj.setReinforcementSectionDefinitions(ReinforcementSectionDefinitions);
      return obj;
   }

   /**String that contains the instance identifier of this object and
   * the class name. This method is useful for debugging.
   * It is not added to the step line output.
   */
   public String toString()
   {
      // Intended for debugging and not part of the STEP output; it shows the runtime class's
      // simple name.
      return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
   }

   public String getClassName()
   {
      return "IfcReinforcementDefinitionProperties";
   }
}
