/*
 * Models an IFC unitary control element type as a STEP entity with ten attributes, nine inherited
 * and PredefinedType declared here. The constructor, setParameters and initialize fill the fields,
 * and each then calls updateInverses to add this type to the DefinesType inverse of its property
 * sets. getStepLine writes the attributes in attributeTypes order as one line keyed by
 * stepLineNumber, while getStepParameter(boolean) yields only the #reference. Registered listeners
 * are told of changes through fireChangeEvent, which setPredefinedType calls.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcUnitaryControlElementType 
extends IfcDistributionControlElementType
implements ClassInterface
{
  /**
   * Ten entries in attribute order; the constructor, initialize, getNonInverseAttributeClasses and
   * getStepLine all use this same order.
   */
  private static final String[] attributeTypes = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel","IfcUnitaryControlElementTypeEnum"};

  /**
   * STEP instance number, 0 until setStepLineNumber assigns one; getStepLine,
   * getStepParameter(boolean) and toString print it after a #.
   */
  protected int stepLineNumber;

  protected IfcUnitaryControlElementTypeEnum PredefinedType;  // Specifies the predefined type, see IfcUnitaryControlElementTypeEnum.

  //Constructors
  public IfcUnitaryControlElementType() 
  {
  }

  /**
   * Assigns the inherited fields directly, not through their setters, then builds the inverse
   * links; the caller's SET and LIST are stored by reference and so shared with this object.
   */
  public IfcUnitaryControlElementType(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,IfcIdentifier ApplicableOccurrence,SET<IfcPropertySetDefinition> HasPropertySets,LIST<IfcRepresentationMap> RepresentationMaps,IfcLabel Tag,IfcLabel ElementType,IfcUnitaryControlElementTypeEnum PredefinedType)
  {
    super();
    this.GlobalId=GlobalId;
    this.OwnerHistory=OwnerHistory;
    this.Name=Name;
    this.Description=Description;
    this.ApplicableOccurrence=ApplicableOccurrence;
    this.HasPropertySets=HasPropertySets;
    this.RepresentationMaps=RepresentationMaps;
    this.Tag=Tag;
    this.ElementType=ElementType;
    this.PredefinedType=PredefinedType;
    updateInverses();
  }

  /**
   * Same assignment as the constructor for an existing object; every field is overwritten, even
   * with null, and no change event is fired here, unlike setPredefinedType.
   */
  public void setParameters
  ( IfcGloballyUniqueId GlobalId
      ,IfcOwnerHistory OwnerHistory
      ,IfcLabel Name
      ,IfcText Description
      ,IfcIdentifier ApplicableOccurrence
      ,SET<IfcPropertySetDefinition> HasPropertySets
      ,LIST<IfcRepresentationMap> RepresentationMaps
      ,IfcLabel Tag
      ,IfcLabel ElementType
      ,IfcUnitaryControlElementTypeEnum PredefinedType
  ) {
    this.GlobalId=GlobalId;
    this.OwnerHistory=OwnerHistory;
    this.Name=Name;
    this.Description=Description;
    this.ApplicableOccurrence=ApplicableOccurrence;
    this.HasPropertySets=HasPropertySets;
    this.RepresentationMaps=RepresentationMaps;
    this.Tag=Tag;
    this.ElementType=ElementType;
    this.PredefinedType=PredefinedType;
    updateInverses();
  }

  /**
   * list must hold at least ten values in attributeTypes order, e.g. index 9 an
   * IfcUnitaryControlElementTypeEnum. A shorter list throws IndexOutOfBoundsException and a wrong
   * type ClassCastException, except that the SET and LIST element types are not checked at
   * runtime.
   */
  final void initialize(ArrayList<CloneableObject> list) 
  {
    GlobalId=(IfcGloballyUniqueId) list.get(0);
    OwnerHistory=(IfcOwnerHistory) list.get(1);
    Name=(IfcLabel) list.get(2);
    Description=(IfcText) list.get(3);
    ApplicableOccurrence=(IfcIdentifier) list.get(4);
    HasPropertySets=(SET<IfcPropertySetDefinition>) list.get(5);
    RepresentationMaps=(LIST<IfcRepresentationMap>) list.get(6);
    Tag=(IfcLabel) list.get(7);
    ElementType=(IfcLabel) list.get(8);
    PredefinedType=(IfcUnitaryControlElementTypeEnum) list.get(9);
    updateInverses();
  }


  // Class specific helper methods

  final void destruct() 
  {
    super.destruct();
    // Drops all listeners after the superclass teardown so the object notifies no one.
    changeListeners = null;
  }

  // Registers this type in the DefinesType inverse of each assigned property set
  private void updateInverses()
  {
    // A null set means no property sets are assigned, so no inverse is touched.
    if ( HasPropertySets != null )
    {
      for ( IfcPropertySetDefinition i : HasPropertySets )
      {
        // The inverse set is created lazily by the first type that references this property set.
        if ( i.DefinesType_Inverse == null )
          i.DefinesType_Inverse = new SET();
        i.DefinesType_Inverse.add(this);
      }
    }
  }


  // Attribute help methods

  final String[] getNonInverseAttributeTypes()
  {
    // Returns the static array itself, so writing into it changes it for every instance.
    return attributeTypes;
  }

  final Class<?>[] getNonInverseAttributeClasses()
  {
    // A fresh array each call; SET and LIST appear as raw classes, so element types are only in
    // attributeTypes.
    return new Class[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcUnitaryControlElementTypeEnum.class};
  }

  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    // Empty here, so instances of this class never write * in getStepLine; a subclass can override
    // it to mark attributes as derived.
    return new HashSet<String>();
  }

  public String getStepLine()
  {
    // Each attribute becomes * when derived, $ when null, or its step parameter, comma-separated.
    // Example: stepLineNumber 12 with only PredefinedType set to THERMOSTAT gives #12=
    // IFCUNITARYCONTROLELEMENTTYPE($,$,$,$,$,$,$,$,$,.THERMOSTAT.);
    String stepLine = "#"+stepLineNumber+"= ";
    stepLine=stepLine.concat("IFCUNITARYCONTROLELEMENTTYPE(");

    if ( getRedefinedDerivedAttributeTypes().contains("GlobalId") )
    {
      stepLine=stepLine.concat("*,");
    }
    else
      if (GlobalId!=null)
      {
        // The flag passed as close_select is true only when the declared attribute type is an
        // interface.
        stepLine=stepLine.concat(""+((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
      }
      else
        stepLine=stepLine.concat("$,");

    if ( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") )
    {
      stepLine=stepLine.concat("*,");
    }
    else
      if (OwnerHistory!=null)
      {
        stepLine=stepLine.concat(""+((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
      }
      else
        stepLine=stepLine.concat("$,");

    if ( getRedefinedDerivedAttributeTypes().contains("Name") )
    {
      stepLine=stepLine.concat("*,");
    }
    else
      if (Name!=null)
      {
        stepLine=stepLine.concat(""+((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
      }
      else
        stepLine=stepLine.concat("$,");

    if ( getRedefinedDerivedAttributeTypes().contains("Description") )
    {
      stepLine=stepLine.concat("*,");
    }
    else
      if (Description!=null)
      {
        stepLine=stepLine.concat(""+((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
      }
      else
        stepLine=stepLine.concat("$,");

    if ( getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence") )
    {
      stepLine=stepLine.concat("*,");
    }
    else
      if (ApplicableOccurrence!=null)
      {
        stepLine=stepLine.concat(""+((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
      }
      else
        stepLine=stepLine.concat("$,");

    if ( getRedefinedDerivedAttributeTypes().contains("HasPropertySets") )
    {
      stepLine=stepLine.concat("*,");
    }
    else
      if (HasPropertySets!=null)
      {
        stepLine=stepLine.concat(""+((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
      }
      else
        stepLine=stepLine.concat("$,");

    if ( getRedefinedDerivedAttributeTypes().contains("RepresentationMaps") )
    {
      stepLine=stepLine.concat("*,");
    }
    else
      if (RepresentationMaps!=null)
      {
        stepLine=stepLine.concat(""+((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");
      }
      else
        stepLine=stepLine.concat("$,");

    if ( getRedefinedDerivedAttributeTypes().contains("Tag") )
    {
      stepLine=stepLine.concat("*,");
    }
    else
      if (Tag!=null)
      {
        stepLine=stepLine.concat(""+((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",");
      }
      else
        stepLine=stepLine.concat("$,");

    if ( getRedefinedDerivedAttributeTypes().contains("ElementType") )
    {
      stepLine=stepLine.concat("*,");
    }
    else
      if (ElementType!=null)
      {
        stepLine=stepLine.concat(""+((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+",");
      }
      else
        stepLine=stepLine.concat("$,");

    // The last attribute closes the list with ); instead of a trailing comma.
    if ( getRedefinedDerivedAttributeTypes().contains("PredefinedType") )
    {
      stepLine=stepLine.concat("*);");
    }
    else
      if (PredefinedType!=null)
      {
        // IfcUnitaryControlElementTypeEnum is a class, so false is passed and the enum writes the
        // bare .VALUE. form.
        stepLine=stepLine.concat(""+((RootInterface)PredefinedType).getStepParameter(IfcUnitaryControlElementTypeEnum.class.isInterface())+");");
      }
      else
        stepLine=stepLine.concat("$);");

    return stepLine;
  }

  public String getStepParameter(boolean close_select)
  {
    // Returns only the reference, e.g. #12, whatever close_select is.
    return "#"+stepLineNumber;
  }

  public int getStepLineNumber()
  {
    return stepLineNumber;
  }

  final void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
  }

  //Class attribute get/set methods

  // Getters and setters for attribute: PredefinedType
  public void setPredefinedType(IfcUnitaryControlElementTypeEnum PredefinedType)
  {
    this.PredefinedType=PredefinedType;
    // Fired after the field is set, so listeners read the new value.
    fireChangeEvent();
  }

  public IfcUnitaryControlElementTypeEnum getPredefinedType() 
  {
    return PredefinedType;
  }

  final AttributeCheckReport checkDemandedAttributes()
  {
    // Only GlobalId and PredefinedType are demanded; each entry records whether that field is
    // non-null.
    AttributeCheckReport rep = new AttributeCheckReport();
    rep.addDemandedAttribute("GlobalId",GlobalId!=null);
    rep.addDemandedAttribute("PredefinedType",PredefinedType!=null);
    return rep;
  }


  // Attribute list
  private ArrayList<CloneableObject> attributeList=null;

  final void setStepParameter(ArrayList<CloneableObject> value)
  {
    // Stores the raw parameter list as given; separate from getStepParameter(boolean) despite the
    // shared name.
    attributeList=value;
  }

  final ArrayList<CloneableObject> getStepParameter() {
    return attributeList;
  }


  // Change event listeners
  private HashSet<ObjectChangeListener> changeListeners=null;

  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    // Created lazily with initial capacity 1 and load factor 1; adding the same listener twice
    // keeps one entry.
    if ( changeListeners == null )
      changeListeners = new HashSet<ObjectChangeListener>(1,1f);
    changeListeners.add(listener);
  }

  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if ( changeListeners == null )
      return;
    changeListeners.remove(listener);
    // Resetting to null once empty returns fireChangeEvent to its early exit.
    if ( changeListeners.size() == 0 )
      changeListeners = null;
  }

  public void removeAllObjectChangeListeners()
  {
    // Later addObjectChangeListener calls start a new set.
    changeListeners = null;
  }

  protected void fireChangeEvent()
  {
    if ( changeListeners == null )
      return;
    // Calls each listener once with this object, in HashSet order, which is undefined.
    Iterator<ObjectChangeListener> i = changeListeners.iterator();
    while (i.hasNext())
      i.next().ifcModelObjectChange(this);
  }


  // Cloning
  public Object clone()
  {
    // Copies each non-null attribute through its own clone() and the setters; the copy has
    // stepLineNumber 0 and no listeners, and clone itself does not call updateInverses.
    IfcUnitaryControlElementType rtn = new IfcUnitaryControlElementType();

    if ( this.GlobalId != null )
      rtn.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
    if ( this.OwnerHistory != null )
      rtn.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
    if ( this.Name != null )
      rtn.setName((IfcLabel)this.Name.clone());
    if ( this.Description != null )
      rtn.setDescription((IfcText)this.Description.clone());
    if ( this.ApplicableOccurrence != null )
      rtn.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
    if ( this.HasPropertySets != null )
      rtn.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
    if ( this.RepresentationMaps != null )
      rtn.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
    if ( this.Tag != null )
      rtn.setTag((IfcLabel)this.Tag.clone());
    if ( this.ElementType != null )
      rtn.setElementType((IfcLabel)this.ElementType.clone());
    if ( this.PredefinedType != null )
      rtn.setPredefinedType((IfcUnitaryControlElementTypeEnum)this.PredefinedType.clone());

    return rtn;
  }

  public Object shallowCopy()
  {
    // Like clone, but the copy shares every attribute object, so changing a shared attribute shows
    // in both.
    IfcUnitaryControlElementType rtn = new IfcUnitaryControlElementType();

    if ( this.GlobalId != null )
      rtn.setGlobalId(this.GlobalId);
    if ( this.OwnerHistory != null )
      rtn.setOwnerHistory(this.OwnerHistory);
    if ( this.Name != null )
      rtn.setName(this.Name);
    if ( this.Description != null )
      rtn.setDescription(this.Description);
    if ( this.ApplicableOccurrence != null )
      rtn.setApplicableOccurrence(this.ApplicableOccurrence);
    if ( this.HasPropertySets != null )
      rtn.setHasPropertySets(this.HasPropertySets);
    if ( this.RepresentationMaps != null )
      rtn.setRepresentationMaps(this.RepresentationMaps);
    if ( this.Tag != null )
      rtn.setTag(this.Tag);
    if ( this.ElementType != null )
      rtn.setElementType(this.ElementType);
    if ( this.PredefinedType != null )
      rtn.setPredefinedType(this.PredefinedType);

    return rtn;
  }

  // Override of toString() in java.lang.Object
  public String toString()
  {
    // Uses the runtime class name, so a subclass prints its own, e.g. #12
    // IfcUnitaryControlElementType.
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  // ClassInterface
  public String getClassName() {
    return "IfcUnitaryControlElementType";
  }

}
