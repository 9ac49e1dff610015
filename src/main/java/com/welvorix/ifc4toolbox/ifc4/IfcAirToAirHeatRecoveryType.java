package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Energy conversion device type that specifies recovery of heat from exhaust air into the incoming fresh air stream.
 */
@SuppressWarnings("all")
public class IfcAirToAirHeatRecoveryType extends IfcEnergyConversionDeviceType
    implements ClassInterface
{
   /**
    * Entries are in attribute order, and that order must stay the same as in getNonInverseAttributeClasses(), initialize(ArrayList) and
    * getStepLine(); the SET and LIST entries sit at positions 5 and 6.
    */
   private final static String[] attributeTypes = new String[] {
   "IfcGloballyUniqueId",
   "IfcOwnerHistory",
   "IfcLabel",
   "IfcText",
   "IfcIdentifier",
   "SET<IfcPropertySetDefinition>",
   "LIST<IfcRepresentationMap>",
   "IfcLabel",
   "IfcLabel",
   "IfcAirToAirHeatRecoveryTypeEnum",
   };
   
   /*
    * The cache for the attribute values.
    */
   private ArrayList<CloneableObject> attributes = null;
   
   /**
    * The listeners container for this object.
    */
   private HashSet<ObjectChangeListener> listeners = null;
   
   /**
    * The step line number.
    */
   protected int stepLineNumber;
   
   /**
    * The predefined type of the air to air heat recovery element.
    */
   protected IfcAirToAirHeatRecoveryTypeEnum PredefinedType;
   
   /**
    * No argument constructor.
    */
   public IfcAirToAirHeatRecoveryType()
   {
   }
   
   /**
    * Constructor taking attributes as parameters.
    * 
    * @param _globalId The globally unique id.
    * @param _ownerHistory The owner history.
    * @param _name The name.
    * @param _description The description.
    * @param _applicableOccurrence The applicable occurrence.
    * @param _hasPropertySets The property sets of this type.
    * @param _representationMaps The representation maps.
    * @param _tag The tag.
    * @param _elementType The element type.
    * @param _predefinedType The predefined type.
    */
   public IfcAirToAirHeatRecoveryType(IfcGloballyUniqueId _globalId, IfcOwnerHistory _ownerHistory, IfcLabel _name, IfcText _description, IfcIdentifier _applicableOccurrence, SET<IfcPropertySetDefinition> _hasPropertySets, LIST<IfcRepresentationMap> _representationMaps, IfcLabel _tag, IfcLabel _elementType, IfcAirToAirHeatRecoveryTypeEnum _predefinedType)
   {
      this.GlobalId = _globalId;
      this.OwnerHistory = _ownerHistory;
      this.Name = _name;
      this.Description = _description;
      this.ApplicableOccurrence = _applicableOccurrence;
      this.HasPropertySets = _hasPropertySets;
      this.RepresentationMaps = _representationMaps;
      this.Tag = _tag;
      this.ElementType = _elementType;
      this.PredefinedType = _predefinedType;
      linkPropertySets();
   }
   
   /**
    * Sets all attributes from the given parameters.
    */
   public void setParameters(IfcGloballyUniqueId _globalId, IfcOwnerHistory _ownerHistory, IfcLabel _name, IfcText _description, IfcIdentifier _applicableOccurrence, SET<IfcPropertySetDefinition> _hasPropertySets, LIST<IfcRepresentationMap> _representationMaps, IfcLabel _tag, IfcLabel _elementType, IfcAirToAirHeatRecoveryTypeEnum _predefinedType)
   {
      this.GlobalId = _globalId;
      this.OwnerHistory = _ownerHistory;
      this.Name = _name;
      this.Description = _description;
      this.ApplicableOccurrence = _applicableOccurrence;
      this.HasPropertySets = _hasPropertySets;
      this.RepresentationMaps = _representationMaps;
      this.Tag = _tag;
      this.ElementType = _elementType;
      this.PredefinedType = _predefinedType;
      // Unlike the single setters, this assigns fields directly and fires no change event, so
      // registered listeners are not told about the new values.
      linkPropertySets();
   }
   
   /**
    * Initializes the attributes from a list of values in attribute order.
    */
   @SuppressWarnings("unchecked")
   final void initialize(ArrayList<CloneableObject> x)
   {
      // Expects at least ten entries in attribute order; a shorter list throws
      // IndexOutOfBoundsException and a wrongly typed entry throws ClassCastException. Null
      // entries are accepted and leave the attribute unset.
      this.GlobalId = (IfcGloballyUniqueId) x.get(0);
      this.OwnerHistory = (IfcOwnerHistory) x.get(1);
      this.Name = (IfcLabel) x.get(2);
      this.Description = (IfcText) x.get(3);
      this.ApplicableOccurrence = (IfcIdentifier) x.get(4);
      this.HasPropertySets = (SET<IfcPropertySetDefinition>) x.get(5);
      this.RepresentationMaps = (LIST<IfcRepresentationMap>) x.get(6);
      this.Tag = (IfcLabel) x.get(7);
      this.ElementType = (IfcLabel) x.get(8);
      this.PredefinedType = (IfcAirToAirHeatRecoveryTypeEnum) x.get(9);
      // Runs after HasPropertySets is assigned so the inverse links point at the sets just read.
      linkPropertySets();
   }
   
   @SuppressWarnings("unchecked")
   final void destruct()
   {
      // Listeners are cleared here only after the superclass step has run.
      super.destruct();
      // drop the listeners as well
      listeners = null;
   }
   
   // Registers this type in the DefinesType inverse of each assigned property set.
   private void linkPropertySets()
   {
      if ( HasPropertySets != null)
      {
         SET<IfcPropertySetDefinition> hasPropertySets = HasPropertySets;
         for(IfcPropertySetDefinition p : hasPropertySets)
         {
            // The inverse set is created lazily, so a property set that no type has claimed yet
            // may hold null here.
            if (p.DefinesType_Inverse == null)
            {
               p.DefinesType_Inverse = new SET<IfcTypeObject>();
            }
            p.DefinesType_Inverse.add(this);
         }
      }
   }
   
   /**
    * Returns the shared static array itself, so a caller that writes into it changes it for every
    * instance.
    */
   final String[] getNonInverseAttributeTypes()
   {
      return attributeTypes;
   }
   
   final Class<?>[] getNonInverseAttributeClasses()
   {
      // Builds a new array on each call; position i must match attributeTypes[i].
      return new Class<?>[] {
   IfcGloballyUniqueId.class,
   IfcOwnerHistory.class,
   IfcLabel.class,
   IfcText.class,
   IfcIdentifier.class,
   SET.class,
   LIST.class,
   IfcLabel.class,
   IfcLabel.class,
   IfcAirToAirHeatRecoveryTypeEnum.class,
      };
   }
   
   /**
    * Returns a set of attribute types that have redefined derived attributes.
    *
    * @return The attribute types that have redefined derived attributes.
    */
   protected HashSet<String> getRedefinedDerivedAttributeTypes()
   {
      // The set is always empty here, so getStepLine() never writes "*" for this type.
      return new HashSet<String>();
   }
   
   /**
    * Returns the step line.
    *
    * @return The step line.
    */
   public String getStepLine()
   {
      String stepLine = "";
      
      // With line number 12 and every attribute null, the result is "#12=
      // IFCAIRTOAIRHEATRECOVERYTYPE($,$,$,$,$,$,$,$,$,$);", ten positions in attribute order.
      stepLine = "#"+this.stepLineNumber+"= ";
      stepLine += "IFCAIRTOAIRHEATRECOVERYTYPE(";
      // Each attribute becomes "*" when redefined as derived, its STEP parameter when set, or "$"
      // when null.
      if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
         stepLine += "*,";
      else if (this.GlobalId != null)
         stepLine += ((RootInterface) this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",";
      else stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
         stepLine += "*,";
      else if (this.OwnerHistory != null)
         stepLine += ((RootInterface) this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",";
      else stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("Name"))
         stepLine += "*,";
      else if (this.Name != null)
         stepLine += ((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface())+",";
      else stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("Description"))
         stepLine += "*,";
      else if (this.Description != null)
         stepLine += ((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface())+",";
      else stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
         stepLine += "*,";
      else if (this.ApplicableOccurrence != null)
         stepLine += ((RootInterface) this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",";
      else stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
         stepLine += "*,";
      else if (this.HasPropertySets != null)
         stepLine += ((RootInterface) this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",";
      else stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
         stepLine += "*,";
      else if (this.RepresentationMaps != null)
         stepLine += ((RootInterface) this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",";
      else stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("Tag"))
         stepLine += "*,";
      else if (this.Tag != null)
         stepLine += ((RootInterface) this.Tag).getStepParameter(IfcLabel.class.isInterface())+",";
      else stepLine += "$,";
      if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
         stepLine += "*,";
      else if (this.ElementType != null)
         stepLine += ((RootInterface) this.ElementType).getStepParameter(IfcLabel.class.isInterface())+",";
      else stepLine += "$,";
      // The last attribute closes the list with ");" instead of a trailing comma.
      if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
         stepLine += "*);";
      else if (this.PredefinedType != null)
         stepLine += ((RootInterface) this.PredefinedType).getStepParameter(IfcAirToAirHeatRecoveryTypeEnum.class.isInterface())+");";
      else stepLine += "$);";
      return stepLine;
   }
   
   /**
    * Returns a step parameter as reference or value. 
    * @param ref Flag indicating whether this parameter should be a reference.
    * @return The parameter. 
    */
    public String getStepParameter(boolean ref)
    {
     // Always yields a "#n" reference whatever ref is, since an entity is only written by
     // reference.
     return "#"+ stepLineNumber;
    } 
    
    public int getStepLineNumber() 
    {
      return stepLineNumber; 
    }
    
   /**
    * The number set here is used by getStepLine(), getStepParameter() and toString().
    */
   final void setStepLineNumber(int lineNumber) 
   {
      this.stepLineNumber = lineNumber;
   }
   
   /**
    * Sets the PredefinedType attribute.
    * @param _predefinedType The PredefinedType attribute
    */
   public void setPredefinedType( IfcAirToAirHeatRecoveryTypeEnum _predefinedType )
   {
      this.PredefinedType=_predefinedType;
      // Fired after the assignment so listeners read the new value.
      this.fireChangeEvent();
   }
   
   /**
    * Returns the PredefinedType attribute.
    * @return The PredefinedType attribute
    */
   public IfcAirToAirHeatRecoveryTypeEnum getPredefinedType()
   {
      return this.PredefinedType;
   }
   
   final AttributeCheckReport checkDemandedAttributes()
   {
      AttributeCheckReport acr = new AttributeCheckReport();
      
      // Only GlobalId and PredefinedType are reported as demanded; all other attributes may be
      // null.
      acr.addDemandedAttribute("GlobalId", (this.GlobalId != null));
      acr.addDemandedAttribute("PredefinedType", (this.PredefinedType != null));
      return acr;
   }
   
   final void setStepParameter( ArrayList<CloneableObject> x)
   {
      // Keeps the given list itself, so later changes by the caller show up in getStepParameter().
      attributes = x;
   }
   
   final ArrayList<CloneableObject> getStepParameter()
   {
      return attributes;
   }
   
   
   public void addObjectChangeListener(ObjectChangeListener listener)
   {
      if (listeners == null)
      {
         // Capacity 1 with load factor 1 keeps the set minimal; it grows when a second listener is
         // added.
         listeners = new HashSet<ObjectChangeListener>(1, 1);
      }
      listeners.add(listener);
   }
   
   public void removeObjectChangeListener(ObjectChangeListener listener)
   {
      if (listeners == null)
      {
         return;
      }
      listeners.remove(listener);
      if (listeners.size() == 0)
      {
         // Dropping the empty set keeps null as the single "no listeners" state that
         // fireChangeEvent() checks.
         listeners = null;
      }
   }
   
   public void removeAllObjectChangeListeners()
   {
      listeners = null;
   }
   
   protected void fireChangeEvent()
   {
      if (listeners == null)
      {
         return;
      }
      // HashSet iteration gives no fixed order, so listeners must not rely on being called in
      // registration order.
      for (ObjectChangeListener listener : listeners)
      {
         listener.ifcModelObjectChange(this);
      }
   }
   
   /**
   * Creates a copy of the object whose attribute values are cloned as well.
   * @return The clone of the object.
   */
   public Object clone()
   {
      // Neither the step line number nor the listeners are copied; the clone starts with line
      // number 0 and no listeners. Null attributes stay null.
      IfcAirToAirHeatRecoveryType clone = new IfcAirToAirHeatRecoveryType();
      if( this.GlobalId != null )
      {
         clone.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone() );
      }
      if( this.OwnerHistory != null )
      {
         clone.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone() );
      }
      if( this.Name != null )
      {
         clone.setName((IfcLabel) this.Name.clone() );
      }
      if( this.Description != null )
      {
         clone.setDescription((IfcText) this.Description.clone() );
      }
      if( this.ApplicableOccurrence != null )
      {
         clone.setApplicableOccurrence((IfcIdentifier) this.ApplicableOccurrence.clone() );
      }
      if( this.HasPropertySets != null )
      {
         clone.setHasPropertySets((SET<IfcPropertySetDefinition>) this.HasPropertySets.clone() );
      }
      if( this.RepresentationMaps != null )
      {
         clone.setRepresentationMaps((LIST<IfcRepresentationMap>) this.RepresentationMaps.clone() );
      }
      if( this.Tag != null )
      {
         clone.setTag((IfcLabel) this.Tag.clone() );
      }
      if( this.ElementType != null )
      {
         clone.setElementType((IfcLabel) this.ElementType.clone() );
      }
      if( this.PredefinedType != null )
      {
         clone.setPredefinedType((IfcAirToAirHeatRecoveryTypeEnum) this.PredefinedType.clone() );
      }
      return clone;
   }
   
   /**
    * Creates a new object that shares the attribute values of this object.
    * @return A shallow copy of the object.
    */
   public Object shallowCopy()
   {
      // The copy holds the same attribute objects, so changing a shared SET or LIST is seen
      // through both objects.
      IfcAirToAirHeatRecoveryType clone = new IfcAirToAirHeatRecoveryType();
      if( this.GlobalId != null )
      {
         clone.setGlobalId( this.GlobalId );
      }
      if( this.OwnerHistory != null )
      {
         clone.setOwnerHistory( this.OwnerHistory );
      }
      if( this.Name != null )
      {
         clone.setName( this.Name );
      }
      if( this.Description != null )
      {
         clone.setDescription( this.Description );
      }
      if( this.ApplicableOccurrence != null )
      {
         clone.setApplicableOccurrence( this.ApplicableOccurrence );
      }
      if( this.HasPropertySets != null )
      {
         clone.setHasPropertySets( this.HasPropertySets );
      }
      if( this.RepresentationMaps != null )
      {
         clone.setRepresentationMaps( this.RepresentationMaps );
      }
      if( this.Tag != null )
      {
         clone.setTag( this.Tag );
      }
      if( this.ElementType != null )
      {
         clone.setElementType( this.ElementType );
      }
      if( this.PredefinedType != null )
      {
         clone.setPredefinedType( this.PredefinedType );
      }
      return clone;
   }
   
   /**
    * Returns the step line number and the class name of the object.
    *
    * @return A string representing the object.
    */
   @Override
   public String toString()
   {
      // For line 12 this gives "#12 IfcAirToAirHeatRecoveryType"; the runtime class name is used,
      // so a subclass shows its own name.
      return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
   }
   
   public String getClassName()
   {
      // Fixed literal, so a subclass that does not override this still reports this name, unlike
      // toString().
      return "IfcAirToAirHeatRecoveryType"; 
   }
}
