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
 * <br><br><b>Entity documentation:</b><br>
An ElectricDistributionBoard represents an assembly incorporating switchgear, meters, and buses. 
<br><br><b>Attributes:</b><br>
<b>PredefinedType:</b>The predefined type of the distribution board.
 */
public class IfcElectricDistributionBoard
extends IfcFlowController
implements ClassInterface
{

  /**
	 * Type names of the data attributes, where the data attributes of the
	 * superclasses come before the data attributes of this entity.
	 * @see #getNonInverseAttributeTypes()
	 */
  private static final String[]ATTRIBUTE_NAMES=
    new String[]
      {
        "IfcGloballyUniqueId",
        "IfcOwnerHistory",
        "IfcLabel",
        "IfcText",
        "IfcLabel",
        "IfcObjectPlacement",
        "IfcProductRepresentation",
        "IfcIdentifier",
        "IfcElectricDistributionBoardTypeEnum"
      };



	/**
	 * Initialized by {@link #setStepParameter(ArrayList)}
	 * @see #getStepParameter()
	 */
  private ArrayList<CloneableObject> attributeList=null;
  
	/**
	 * Listeners which listen to attribute value changes in this object. These
	 * listeners are notified in {@link #fireChangeEvent()}.
	 * @see #addObjectChangeListener
	 * @see #removeObjectChangeListener
	 * @see #removeAllObjectChangeListeners
	 * @see #fireChangeEvent
	 */  
  private HashSet<ObjectChangeListener> listeners=null;
  
      /**
       * Stays 0 until setStepLineNumber(int) sets it, and it appears as "#0" in step output and in toString().
       */
      protected int stepLineNumber;
    protected IfcElectricDistributionBoardTypeEnum PredefinedType;
    /**
   * Creates a new instance of IfcElectricDistributionBoard
   */
  public IfcElectricDistributionBoard()
  {
  }

  /**
   * Creates a new instance of IfcElectricDistributionBoard.
   Instance is connected to the instances of the parameter objects.
   */
  public IfcElectricDistributionBoard(IfcGloballyUniqueId _GlobalId,IfcOwnerHistory _OwnerHistory,IfcLabel _Name,IfcText _Description,IfcLabel _ObjectType,IfcObjectPlacement _ObjectPlacement,IfcProductRepresentation _Representation,IfcIdentifier _Tag,IfcElectricDistributionBoardTypeEnum _PredefinedType){


    GlobalId=_GlobalId;
    OwnerHistory=_OwnerHistory;
    Name=_Name;
    Description=_Description;
    ObjectType=_ObjectType;
    ObjectPlacement=_ObjectPlacement;
    Representation=_Representation;
    Tag=_Tag;
    PredefinedType=_PredefinedType;


    addInverseReferences();
  }

  /**
   * Sets the attributes the parameter objects and sets the instance of the 
   * parameter objects as their parent.
   * Note: Potentially existing inverses instances may not be reseted.
   */
  public void setParameters(IfcGloballyUniqueId _GlobalId,IfcOwnerHistory _OwnerHistory,IfcLabel _Name,IfcText _Description,IfcLabel _ObjectType,IfcObjectPlacement _ObjectPlacement,IfcProductRepresentation _Representation,IfcIdentifier _Tag,IfcElectricDistributionBoardTypeEnum _PredefinedType){


    // Entries that the previous placement or representation hold for this object are left in
    // place; only the new ones are added below.
    GlobalId=_GlobalId;
    OwnerHistory=_OwnerHistory;
    Name=_Name;
    Description=_Description;
    ObjectType=_ObjectType;
    ObjectPlacement=_ObjectPlacement;
    Representation=_Representation;
    Tag=_Tag;
    PredefinedType=_PredefinedType;


    addInverseReferences();
  }

  /**
   * Sets the data attributes from the given list in attribute order.
   */
  final void initialize(ArrayList<CloneableObject> _attr)
  {

    // The list must hold at least nine entries in the order of ATTRIBUTE_NAMES and getNonInverseAttributeClasses(); a shorter
    // list throws IndexOutOfBoundsException, and an entry of the wrong type throws
    // ClassCastException. Slots 2 and 4 are both IfcLabel, so swapping Name and ObjectType goes
    // undetected.
    GlobalId=(IfcGloballyUniqueId)_attr.get(0);
    OwnerHistory=(IfcOwnerHistory)_attr.get(1);
    Name=(IfcLabel)_attr.get(2);
    Description=(IfcText)_attr.get(3);
    ObjectType=(IfcLabel)_attr.get(4);
    ObjectPlacement=(IfcObjectPlacement)_attr.get(5);
    Representation=(IfcProductRepresentation)_attr.get(6);
    Tag=(IfcIdentifier)_attr.get(7);
    PredefinedType=(IfcElectricDistributionBoardTypeEnum)_attr.get(8);

    addInverseReferences();
  }
  
	/**
	 * Resets the inherited data attributes and drops all change listeners
	 * without informing the potential connected objects.
	 */  
  final void destruct()
  {

    super.destruct();
    // Listeners are discarded without being notified.
    listeners=null;
  }

  /**
   * Adds inverse references to objects where this object has been set as a parameter.
   */
  private void addInverseReferences()
  {
    // Registers this product in the inverse sets of its placement and shape, creating each set on
    // first use. This runs from both constructors' paths and from initialize(ArrayList), so every way of
    // setting attributes keeps the inverses filled.
    if(ObjectPlacement!=null)
    {
      if(ObjectPlacement.PlacesObject_Inverse==null)
      {
        ObjectPlacement.PlacesObject_Inverse=new SET<IfcProduct>();
      }
      ObjectPlacement.PlacesObject_Inverse.add(this);
    }
    // Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse; other representations get
    // no inverse entry.
    if(Representation!=null&&Representation instanceof IfcProductDefinitionShape)
    {
      if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null)
      {
        ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse=new SET<IfcProduct>();
      }
      ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
    }
  }
  
	/**
	 * Returns the type names of the data attributes.
	 * @see #ATTRIBUTE_NAMES
	 */
  final String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_NAMES;
  }

  /**
   * Returns the types of the data attributes in attribute order.
   */
  final Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class<?>[]
    {

        IfcGloballyUniqueId.class,

        IfcOwnerHistory.class,

        IfcLabel.class,

        IfcText.class,

        IfcLabel.class,

        IfcObjectPlacement.class,

        IfcProductRepresentation.class,

        IfcIdentifier.class,

        IfcElectricDistributionBoardTypeEnum.class,
    };
  }

  /**
   * used by getStepLine() to check for derived attributes.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    // The set is always empty here, so no attribute of this entity is written as "*" in
    // getStepLine(). It is rebuilt on every call, nine times per line.
    return new HashSet<String>();
  }

  /**
   * @return Returns IFCELECTRICDISTRIBUTIONBOARD as a String.
   */
  public String getStepLine()
  {
    String objStr="",subStr="";
    subStr=subStr.concat("IFCELECTRICDISTRIBUTIONBOARD(");
    // Each attribute is written as "*" if derived, "$" if null, or else its own step parameter.
    // With step line number 12 and all attributes null, the result is "#12=
    // IFCELECTRICDISTRIBUTIONBOARD($,$,$,$,$,$,$,$,$);".
    if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
    {
      subStr=subStr.concat("*,");
    }
    else
    {
      if(GlobalId!=null)
      {
        subStr=subStr.concat(GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
      }
      else
      {
        subStr=subStr.concat("$,");
      }
    }
    if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
    {
      subStr=subStr.concat("*,");
    }
    else
    {
      if(OwnerHistory!=null)
      {
        subStr=subStr.concat(OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface())+",");
      }
      else
      {
        subStr=subStr.concat("$,");
      }
    }
    if(getRedefinedDerivedAttributeTypes().contains("Name"))
    {
      subStr=subStr.concat("*,");
    }
    else
    {
      if(Name!=null)
      {
        subStr=subStr.concat(Name.getStepParameter(IfcLabel.class.isInterface())+",");
      }
      else
      {
        subStr=subStr.concat("$,");
      }
    }
    if(getRedefinedDerivedAttributeTypes().contains("Description"))
    {
      subStr=subStr.concat("*,");
    }
    else
    {
      if(Description!=null)
      {
        subStr=subStr.concat(Description.getStepParameter(IfcText.class.isInterface())+",");
      }
      else
      {
        subStr=subStr.concat("$,");
      }
    }
    if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
    {
      subStr=subStr.concat("*,");
    }
    else
    {
      if(ObjectType!=null)
      {
        subStr=subStr.concat(ObjectType.getStepParameter(IfcLabel.class.isInterface())+",");
      }
      else
      {
        subStr=subStr.concat("$,");
      }
    }
    if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
    {
      subStr=subStr.concat("*,");
    }
    else
    {
      if(ObjectPlacement!=null)
      {
        subStr=subStr.concat(ObjectPlacement.getStepParameter(IfcObjectPlacement.class.isInterface())+",");
      }
      else
      {
        subStr=subStr.concat("$,");
      }
    }
    if(getRedefinedDerivedAttributeTypes().contains("Representation"))
    {
      subStr=subStr.concat("*,");
    }
    else
    {
      if(Representation!=null)
      {
        subStr=subStr.concat(Representation.getStepParameter(IfcProductRepresentation.class.isInterface())+",");
      }
      else
      {
        subStr=subStr.concat("$,");
      }
    }
    if(getRedefinedDerivedAttributeTypes().contains("Tag"))
    {
      subStr=subStr.concat("*,");
    }
    else
    {
      if(Tag!=null)
      {
        subStr=subStr.concat(Tag.getStepParameter(IfcIdentifier.class.isInterface())+",");
      }
      else
      {
        subStr=subStr.concat("$,");
      }
    }
    // The last attribute closes the entity with ");" instead of a comma, so new attributes must be
    // inserted before this block.
    if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
    {
      subStr=subStr.concat("*);");
    }
    else
    {
      if(PredefinedType!=null)
      {
        subStr=subStr.concat(PredefinedType.getStepParameter(IfcElectricDistributionBoardTypeEnum.class.isInterface())+");");
      }
      else
      {
        subStr=subStr.concat("$);");
      }
    }
    // The line number is followed by "= " with one space before the entity name.
    objStr=objStr.concat("#"+stepLineNumber+"= "+subStr);
    return objStr;
  }

  /**
   * @return Returns stepParameter String which can be used to make a
   * reference to this class instance from another class instance; e.g.
   * #&lt;linenumber&gt;
   */
  public String getStepParameter(boolean forReference)
  {
    // forReference is not used; every reference is "#" plus the step line number, e.g. "#12".
    return "#"+stepLineNumber;
  }

  /**
   * Returns the step line number.
   */
  public int getStepLineNumber()
  {
    return stepLineNumber;
  }

  /**
   * Sets the step line number.
   */
  final void setStepLineNumber(int number)
  {
    stepLineNumber=number;
  }

    /**
   * @param PredefinedType new value of attribute PredefinedType
   */
  public void setPredefinedType(IfcElectricDistributionBoardTypeEnum PredefinedType)
  {
    // Listeners are told after the value is stored, so they see the new PredefinedType.
    this.PredefinedType=PredefinedType;
    fireChangeEvent();
  }

  /**
   * @return attribute PredefinedType
   */
  public IfcElectricDistributionBoardTypeEnum getPredefinedType()
  {
    return PredefinedType;
  }
  /**
    * Reports whether the demanded attributes are set.
    */
  final AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport report = new AttributeCheckReport();
    // GlobalId is the only attribute reported as demanded; all others may be null.
    report.addDemandedAttribute("GlobalId",(GlobalId!=null));
    return report;
  }

  /**
   * Data attributes are set to this class and they can be fetched from local data list.
   */
  final void setStepParameter(ArrayList<CloneableObject> attributes)
  {
    // The list is stored as given, so getStepParameter() returns that same list and later changes to it are
    // visible here.
    this.attributeList = attributes;

  }

  /**
   * Returns the stored data attribute list.
   */
  final ArrayList<CloneableObject> getStepParameter()
  {
    return attributeList;
  }

  /**
	 * Register an object instance to get informed when the attribute values change.
	 * <br>Note: Must be called explicitly by the user for every object where an object change listener is needed.
	 * @param listener listening object instance.
	 * @see com.welvorix.step.core.ObjectChangeListener#ifcModelObjectChange(RootInterface rootObject).
	 */
  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    if(listeners==null)
    {
        // Capacity 1 with load factor 1.0 keeps the set small, since most objects have at most one
        // listener. Adding the same listener twice keeps one entry.
        listeners=new HashSet<ObjectChangeListener>(1,1.0f);
    }
    listeners.add(listener);
  }

	/**
	 * Unregister an object instance from getting informed when the attribute values change.
	 * @param listener listening object instance.
	 * @see com.welvorix.step.core.ObjectChangeListener#ifcModelObjectChange(RootInterface rootObject).
	 */
  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if(listeners==null)
      return;
    listeners.remove(listener);
    // An empty set is dropped to null so fireChangeEvent() returns at once and no empty set is
    // kept per object.
    if(listeners.size()==0)
    {
      listeners=null;
    }
  }

	/**
	 * Unregister all object instances from getting informed when the attribute values change.
	 */
  public void removeAllObjectChangeListeners()
  {
    listeners=null;
  }

	/**
	 * Notifies all registered listeners that this object has changed.
	 */
  protected void fireChangeEvent()
  {
    if(listeners==null)
      return;
    Iterator<ObjectChangeListener>it=listeners.iterator();
    while(it.hasNext())
    {
      ObjectChangeListener listener=it.next();
      // A listener must not add or remove listeners from inside this callback, because changing
      // the HashSet while it is being iterated makes the iterator throw
      // ConcurrentModificationException.
      listener.ifcModelObjectChange(this);
    }
  }

  /**
   * Clones IfcElectricDistributionBoard data attributes and returns cloned instance.
   */
  public Object clone()
  {
    // A deep copy of the attributes only: the step line number stays 0, and listeners and the
    // stored attribute list are not copied.
    IfcElectricDistributionBoard obj=new  IfcElectricDistributionBoard();
    if(GlobalId!=null)
    {
      obj.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
    }
    if(OwnerHistory!=null)
    {
      obj.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
    }
    if(Name!=null)
    {
      obj.setName((IfcLabel)Name.clone());
    }
    if(Description!=null)
    {
      obj.setDescription((IfcText)Description.clone());
    }
    if(ObjectType!=null)
    {
      obj.setObjectType((IfcLabel)ObjectType.clone());
    }
    if(ObjectPlacement!=null)
    {
      obj.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
    }
    if(Representation!=null)
    {
      obj.setRepresentation((IfcProductRepresentation)Representation.clone());
    }
    if(Tag!=null)
    {
      obj.setTag((IfcIdentifier)Tag.clone());
    }
    if(PredefinedType!=null)
    {
      // The new object has no listeners yet, so the change event fired by the setter reaches no
      // one.
      obj.setPredefinedType((IfcElectricDistributionBoardTypeEnum)PredefinedType.clone());
    }
    return obj;
  }

  
  /**
   * The copy shares the same attribute objects with this instance, so changing one of them is
   * visible through both.
   */
  public Object shallowCopy()
{       IfcElectricDistributionBoard obj=new  IfcElectricDistributionBoard();
  
        if(GlobalId!=null){ obj.setGlobalId(GlobalId);}
        if(OwnerHistory!=null){ obj.setOwnerHistory(OwnerHistory);}
        if(Name!=null){ obj.setName(Name);}
        if(Description!=null){ obj.setDescription(Description);}
        if(ObjectType!=null){ obj.setObjectType(ObjectType);}
        if(ObjectPlacement!=null){ obj.setObjectPlacement(ObjectPlacement);}
        if(Representation!=null){ obj.setRepresentation(Representation);}
        if(Tag!=null){ obj.setTag(Tag);}
        if(PredefinedType!=null){ obj.setPredefinedType(PredefinedType);}
 return obj; }

  /**
   * @return Returns message that contains class name and step line number.
   */
  public String toString()
  {
      // Gives, for example, "#12 IfcElectricDistributionBoard".
      return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
  }

    /**
    * @return Returns class name
    */
  public String getClassName()
  {
      return "IfcElectricDistributionBoard";
  }

  }
