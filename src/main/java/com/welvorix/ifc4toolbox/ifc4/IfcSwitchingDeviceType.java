/*
 * Represents a switching device type entity of the IFC4 schema and moves it between typed fields,
 * a positional attribute list and one STEP text line. initialize fills the fields from a list,
 * index by index, in the order fixed by attributeTypeNames and getNonInverseAttributeClasses. The
 * constructor and setParameters assign the same fields directly. All three paths end in
 * linkPropertySets, which adds this object to the DefinesType inverse of each assigned property
 * set. getStepLine writes the fields back in the same order, and getStepParameter lets other lines
 * refer to this object as #n once setStepLineNumber has set n.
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

/**
 * Type definition for switching devices.<br>
 * EXPRESS definition: <code>
 *ENTITY IfcSwitchingDeviceType
 *	SUBTYPE OF (IfcFlowControllerType);
 *	PredefinedType : IfcSwitchingDeviceTypeEnum;
 *END_ENTITY;
 * </code>
 */
public class IfcSwitchingDeviceType extends IfcFlowControllerType implements ClassInterface
{
  /**
   * STEP attribute order: the nine inherited attributes, then PredefinedType. Index i here must
   * match index i in initialize and getNonInverseAttributeClasses.
   */
  private static final String[] attributeTypeNames = new String[] { "IfcGloballyUniqueId",
"IfcOwnerHistory",
"IfcLabel",
"IfcText",
"IfcIdentifier",
"SET<IfcPropertySetDefinition>",
"LIST<IfcRepresentationMap>",
"IfcLabel",
"IfcLabel",
"IfcSwitchingDeviceTypeEnum" };

  /**
   * Stored as given, without copying; only setStepParameter and getStepParameter touch it.
   */
  private ArrayList<CloneableObject> attributes        = null;

  /**
   * Null while no listener is registered; addObjectChangeListener creates it and
   * removeObjectChangeListener sets it back to null once it empties, so fireChangeEvent can return
   * early.
   */
  private HashSet<ObjectChangeListener> changeListeners = null;

  /**
   * The number n written as #n by getStepLine, getStepParameter and toString; it is 0 until
   * setStepLineNumber is called, and clone and shallowCopy leave it at 0 on the copy.
   */
  protected int stepLineNumber;

  /**
   * The tenth attribute, at index 9. getStepLine writes it untyped as .NAME. because the enum
   * wrapper is a class, and checkDemandedAttributes requires it to be non-null.
   */
  protected IfcSwitchingDeviceTypeEnum PredefinedType;

  public IfcSwitchingDeviceType()
  {
  }

  /**
   * Assigns every attribute directly and then back-links the property sets; unlike
   * setPredefinedType it fires no change event.
   */
  public IfcSwitchingDeviceType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
      IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets,
      LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType,
      IfcSwitchingDeviceTypeEnum PredefinedType)
  {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ApplicableOccurrence = ApplicableOccurrence;
    this.HasPropertySets = HasPropertySets;
    this.RepresentationMaps = RepresentationMaps;
    this.Tag = Tag;
    this.ElementType = ElementType;
    this.PredefinedType = PredefinedType;
    linkPropertySets();
  }

  /**
   * Replaces all ten attributes at once and back-links the new property sets. Property sets
   * assigned earlier keep their link to this object, since nothing here removes it, and no change
   * event is fired.
   */
  public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name,
      IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets,
      LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType,
      IfcSwitchingDeviceTypeEnum PredefinedType)
  {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ApplicableOccurrence = ApplicableOccurrence;
    this.HasPropertySets = HasPropertySets;
    this.RepresentationMaps = RepresentationMaps;
    this.Tag = Tag;
    this.ElementType = ElementType;
    this.PredefinedType = PredefinedType;
    linkPropertySets();
  }

  /**
   * attributeList must hold at least ten entries in the order of attributeTypeNames. A shorter
   * list throws IndexOutOfBoundsException and an entry of the wrong type throws
   * ClassCastException; null entries simply become null fields.
   */
  @Override
  final void initialize(ArrayList<CloneableObject> attributeList)
  {
    GlobalId = (IfcGloballyUniqueId) attributeList.get(0);
    OwnerHistory = (IfcOwnerHistory) attributeList.get(1);
    Name = (IfcLabel) attributeList.get(2);
    Description = (IfcText) attributeList.get(3);
    ApplicableOccurrence = (IfcIdentifier) attributeList.get(4);
    HasPropertySets = (SET<IfcPropertySetDefinition>) attributeList.get(5);
    RepresentationMaps = (LIST<IfcRepresentationMap>) attributeList.get(6);
    Tag = (IfcLabel) attributeList.get(7);
    ElementType = (IfcLabel) attributeList.get(8);
    PredefinedType = (IfcSwitchingDeviceTypeEnum) attributeList.get(9);
    linkPropertySets();
  }

  /**
   * Runs the parent teardown first, then drops the listener set so no later change reaches old
   * listeners.
   */
  @Override
  final void destruct()
  {
    super.destruct();
    changeListeners = null;

  }

  // registers this type in the DefinesType inverse of each assigned property set
  private void linkPropertySets()
  {
    // A null set means there are no property sets, so nothing is linked. Each element must be
    // non-null, or the field access below throws NullPointerException.
    if (HasPropertySets != null)
    {
      for (IfcPropertySetDefinition propertyset : HasPropertySets)
      {
        IfcPropertySetDefinition pd = propertyset;
        // The inverse set is created the first time a type links to this property set.
        if (pd.DefinesType_Inverse == null)
        {
          pd.DefinesType_Inverse = new SET<IfcTypeObject>();
        }
        pd.DefinesType_Inverse.add(this);
      }
    }
  }

  @Override
  final String[] getNonInverseAttributeTypes()
  {
    return attributeTypeNames;
  }

  /**
   * Must stay index-aligned with attributeTypeNames. The collection attributes appear here as the
   * raw SET and LIST classes, so their element types exist only in the type names.
   */
  @Override
  final Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class,
        IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcSwitchingDeviceTypeEnum.class };
  }

  /**
   * No attribute is redefined as derived here, so getStepLine writes no * for this class unless a
   * subclass overrides this method; a fresh set is built on each call.
   */
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    return new HashSet<String>();
  }

  @Override
  public String getStepLine()
  {
    // Each attribute is appended with a trailing comma, and the last one with );. For example,
    // with stepLineNumber 42, PredefinedType set to TOGGLESWITCH and all other fields null, the
    // result is #42= IFCSWITCHINGDEVICETYPE($,$,$,$,$,$,$,$,$,.TOGGLESWITCH.);
    String s = "#" + stepLineNumber + "= ";
    s = s.concat("IFCSWITCHINGDEVICETYPE(");
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
    {
      s = s.concat("*,");
    }
    else
    {
      if (GlobalId != null)
        s = s.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
      else
        s = s.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
    {
      s = s.concat("*,");
    }
    else
    {
      if (OwnerHistory != null)
        s = s.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
      else
        s = s.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name"))
    {
      s = s.concat("*,");
    }
    else
    {
      if (Name != null)
        s = s.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
      else
        s = s.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description"))
    {
      s = s.concat("*,");
    }
    else
    {
      if (Description != null)
        s = s.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
      else
        s = s.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
    {
      s = s.concat("*,");
    }
    else
    {
      if (ApplicableOccurrence != null)
        s = s.concat(((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
      else
        s = s.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
    {
      s = s.concat("*,");
    }
    else
    {
      // The set writes itself through its own getStepParameter, and the flag passed is whether the
      // element class is an interface.
      if (HasPropertySets != null)
        s = s.concat(((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
      else
        s = s.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
    {
      s = s.concat("*,");
    }
    else
    {
      if (RepresentationMaps != null)
        s = s.concat(((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
      else
        s = s.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Tag"))
    {
      s = s.concat("*,");
    }
    else
    {
      if (Tag != null)
        s = s.concat(((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
      else
        s = s.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
    {
      s = s.concat("*,");
    }
    else
    {
      if (ElementType != null)
        s = s.concat(((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
      else
        s = s.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
    {
      s = s.concat("*);");
    }
    else
    {
      if (PredefinedType != null)
        s = s.concat(((RootInterface) PredefinedType).getStepParameter(IfcSwitchingDeviceTypeEnum.class.isInterface()) + ");");
      else
        s = s.concat("$);");
    }
    return s;
  }

  @Override
  public String getStepParameter(boolean typedParameter)
  {
    // Other lines refer to this entity only by reference, so the typed flag is ignored and the
    // result is #n, for example #42.
    return "#" + stepLineNumber;
  }

  @Override
  public int getStepLineNumber()
  {
    return stepLineNumber;
  }

  @Override
  final void setStepLineNumber(int lineNumber)
  {
    stepLineNumber = lineNumber;
  }

  /**
   * The only setter in this class that notifies listeners; each registered listener receives this
   * object.
   */
  public void setPredefinedType(IfcSwitchingDeviceTypeEnum predefinedType)
  {
    this.PredefinedType = predefinedType;
    fireChangeEvent();
  }

  public IfcSwitchingDeviceTypeEnum getPredefinedType()
  {
    return this.PredefinedType;
  }

  /**
   * Only GlobalId and PredefinedType are checked, so the other eight attributes may be null.
   */
  @Override
  final AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport acr = new AttributeCheckReport();
    acr.addDemandedAttribute("GlobalId", GlobalId != null);

    acr.addDemandedAttribute("PredefinedType", PredefinedType != null);

    return acr;
  }

  /**
   * Keeps the list reference as passed, so later changes to that list show through
   * getStepParameter().
   */
  @Override
  final void setStepParameter(ArrayList<CloneableObject> objectAttributes)
  {
    this.attributes = objectAttributes;
  }

  @Override
  final ArrayList<CloneableObject> getStepParameter()
  {
    return this.attributes;
  }

  @Override
  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    if (changeListeners == null)
    {
      // Capacity 1 with load factor 1 lets one listener fit without resizing.
      changeListeners = new HashSet<ObjectChangeListener>(1, 1);
    }
    changeListeners.add(listener);
  }

  @Override
  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if (changeListeners == null)
    {
      return;
    }
    changeListeners.remove(listener);
    // Dropping the empty set restores the null state that fireChangeEvent and
    // addObjectChangeListener test for.
    if (changeListeners.size() == 0)
    {
      changeListeners = null;
    }
  }

  @Override
  public void removeAllObjectChangeListeners()
  {
    changeListeners = null;
  }

  @Override
  protected void fireChangeEvent()
  {
    if (changeListeners == null)
    {
      return;
    }
    // Iterates the live set, so a listener that adds or removes listeners on this object during
    // the callback can make the loop throw ConcurrentModificationException.
    for (ObjectChangeListener listener : changeListeners)
    {
      listener.ifcModelObjectChange(this);
    }
  }

  @Override
  public Object clone()
  {
    // Copies each non-null attribute through its own clone. Listeners, the step line number and
    // the raw attribute list are not carried over, so the copy starts as #0 with no listeners, and
    // setPredefinedType below fires into that empty listener state.
    IfcSwitchingDeviceType object = new IfcSwitchingDeviceType();
    if (GlobalId != null)
    {
      object.setGlobalId((IfcGloballyUniqueId) (((CloneableObject) GlobalId).clone()));
    }
    if (OwnerHistory != null)
    {
      object.setOwnerHistory((IfcOwnerHistory) (((CloneableObject) OwnerHistory).clone()));
    }
    if (Name != null)
    {
      object.setName((IfcLabel) (((CloneableObject) Name).clone()));
    }
    if (Description != null)
    {
      object.setDescription((IfcText) (((CloneableObject) Description).clone()));
    }
    if (ApplicableOccurrence != null)
    {
      object.setApplicableOccurrence((IfcIdentifier) (((CloneableObject) ApplicableOccurrence).clone()));
    }
    if (HasPropertySets != null)
    {
      object.setHasPropertySets((SET<IfcPropertySetDefinition>) (((CloneableObject) HasPropertySets).clone()));
    }
    if (RepresentationMaps != null)
    {
      object.setRepresentationMaps((LIST<IfcRepresentationMap>) (((CloneableObject) RepresentationMaps).clone()));
    }
    if (Tag != null)
    {
      object.setTag((IfcLabel) (((CloneableObject) Tag).clone()));
    }
    if (ElementType != null)
    {
      object.setElementType((IfcLabel) (((CloneableObject) ElementType).clone()));
    }
    if (PredefinedType != null)
    {
      object.setPredefinedType((IfcSwitchingDeviceTypeEnum) (((CloneableObject) PredefinedType).clone()));
    }
    return object;
  }

  @Override
  public Object shallowCopy()
  {
    // Shares every attribute reference with this object, so a change made inside a shared
    // attribute shows in both. As with clone, listeners and the line number are not copied.
    IfcSwitchingDeviceType object = new IfcSwitchingDeviceType();
    if (GlobalId != null)
    {
      object.setGlobalId(GlobalId);
    }
    if (OwnerHistory != null)
    {
      object.setOwnerHistory(OwnerHistory);
    }
    if (Name != null)
    {
      object.setName(Name);
    }
    if (Description != null)
    {
      object.setDescription(Description);
    }
    if (ApplicableOccurrence != null)
    {
      object.setApplicableOccurrence(ApplicableOccurrence);
    }
    if (HasPropertySets != null)
    {
      object.setHasPropertySets(HasPropertySets);
    }
    if (RepresentationMaps != null)
    {
      object.setRepresentationMaps(RepresentationMaps);
    }
    if (Tag != null)
    {
      object.setTag(Tag);
    }
    if (ElementType != null)
    {
      object.setElementType(ElementType);
    }
    if (PredefinedType != null)
    {
      object.setPredefinedType(PredefinedType);
    }
    return object;
  }

  @Override
  public String toString()
  {
    // getSimpleName follows the runtime class, so a subclass prints its own name; here the result
    // is, for example, #42 IfcSwitchingDeviceType, while getClassName below returns a fixed
    // string.
    String s = this.getClass().getSimpleName();
    return "#" + getStepLineNumber() + " " + s;
  }

  @Override
  public String getClassName()
  {
    return "IfcSwitchingDeviceType";
  }
}
