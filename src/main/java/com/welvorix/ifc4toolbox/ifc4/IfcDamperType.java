/*
 * Represents one damper type entity of an IFC4 model and writes it as a single STEP line.
 * Attribute values arrive through the constructor, setParameters or initialize (a positional
 * list), and each of these ends in linkInverses, which records this object in the
 * DefinesType_Inverse set of every assigned property set. getStepLine then writes the attributes
 * in that same order, prefixed by stepLineNumber, so the number has to be set before writing.
 * Listeners are created on demand and notified by setPredefinedType; clone copies attribute values
 * deeply, shallowCopy shares them.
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
 * IFC4 damper type entity with ten attributes. Positions 0 to 9 agree across attributeNames,
 * getNonInverseAttributeClasses, the initialize indices and the field order written by getStepLine, so any
 * reordering has to be made in all four.
 */
public class IfcDamperType
  extends IfcFlowControllerType
  implements ClassInterface
{
  /**
   * The entries are type names, not attribute names. Index i matches getNonInverseAttributeClasses()[i] and
   * listValues.get(i) in initialize.
   */
  private static final String[] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcDamperTypeEnum" };
  /**
   * Raw parameter list stored by setStepParameter and returned unchanged by getStepParameter();
   * nothing else here reads it, and neither clone nor shallowCopy carries it over.
   */
  private ArrayList<CloneableObject> values = null;
  /**
   * Null means no listeners: the set is created by the first addObjectChangeListener and reset to
   * null when the last listener is removed, so fireChangeEvent only has to check for null.
   */
  private HashSet<ObjectChangeListener> listeners = null;
  
  /**
   * Instance number of this entity; getStepLine, getStepParameter and toString prefix it with '#'.
   * It stays 0 until setStepLineNumber is called.
   */
  protected int stepLineNumber;
  protected IfcDamperTypeEnum PredefinedType;
  
  public IfcDamperType() {}
  
  /**
   * linkInverses runs after the assignments because it reads HasPropertySets.
   */
  public IfcDamperType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcDamperTypeEnum PredefinedType)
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
    linkInverses();
  }
  
  /**
   * linkInverses only adds links, so property sets replaced here still list this object in their
   * DefinesType_Inverse.
   */
  public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcDamperTypeEnum PredefinedType)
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
    linkInverses();
  }
  
  /**
   * Index i of listValues must match attributeNames[i]. Fewer than ten entries throws
   * IndexOutOfBoundsException, an entry of the wrong type throws ClassCastException, and a null
   * entry leaves that attribute null; the SET and LIST casts do not check element types.
   */
  @SuppressWarnings("unchecked")
final void initialize(ArrayList<CloneableObject> listValues)
  {
    this.GlobalId = (IfcGloballyUniqueId)listValues.get(0);
    this.OwnerHistory = ((IfcOwnerHistory)listValues.get(1));
    this.Name = ((IfcLabel)listValues.get(2));
    this.Description = ((IfcText)listValues.get(3));
    this.ApplicableOccurrence = ((IfcIdentifier)listValues.get(4));
    this.HasPropertySets = ((SET<IfcPropertySetDefinition>)listValues.get(5));
    this.RepresentationMaps = ((LIST<IfcRepresentationMap>)listValues.get(6));
    this.Tag = ((IfcLabel)listValues.get(7));
    this.ElementType = ((IfcLabel)listValues.get(8));
    this.PredefinedType = ((IfcDamperTypeEnum)listValues.get(9));
    linkInverses();
  }
  
  final void destruct()
  {
    super.destruct();
    listeners = null;
  }
  
  /**
   * Adds this object to each property set's DefinesType_Inverse, creating that set on first use; a
   * null HasPropertySets links nothing.
   */
  private void linkInverses()
  {
    if (HasPropertySets != null) {
      for (IfcPropertySetDefinition o : HasPropertySets)
      {
        IfcPropertySetDefinition propertySet = o;
        if (propertySet.DefinesType_Inverse == null) {
          propertySet.DefinesType_Inverse = new SET();
        }
        propertySet.DefinesType_Inverse.add(this);
      }
    }
  }
  
  /**
   * Returns the shared static array itself, so writing into it changes the names seen by every
   * instance.
   */
  final String[] getNonInverseAttributeTypes()
  {
    return attributeNames;
  }
  
  final Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcDamperTypeEnum.class };
  }
  
  /**
   * Empty here, so no '*' branch in getStepLine fires for this class; a subclass can override it.
   * getStepLine calls it once per attribute, building a new set each time.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet<String> redefinedDerivedAttributes = new HashSet();
    
    return redefinedDerivedAttributes;
  }
  
  /**
   * Each attribute becomes '*' when listed as redefined-derived, its own encoding when set, or '$'
   * when null; the last one closes with ')' and the line ends with ';'. Example: stepLineNumber 42
   * with only PredefinedType = FIREDAMPER gives #42=
   * IFCDAMPERTYPE($,$,$,$,$,$,$,$,$,.FIREDAMPER.);.
   */
  public String getStepLine()
  {
    String ts = "#" + stepLineNumber + "= ";
    
    ts = ts + "IFCDAMPERTYPE(";
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
      ts = ts + "*,";
    } else if (GlobalId != null) {
      // The flag is true only when the declared type is a Java interface, which makes a value such
      // as IfcDate wrap itself in its type name; a concrete class such as IfcDamperTypeEnum gets
      // false and writes bare.
      ts = ts + ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
    } else {
      ts = ts + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
      ts = ts + "*,";
    } else if (OwnerHistory != null) {
      ts = ts + ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
    } else {
      ts = ts + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name")) {
      ts = ts + "*,";
    } else if (Name != null) {
      ts = ts + ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
    } else {
      ts = ts + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description")) {
      ts = ts + "*,";
    } else if (Description != null) {
      ts = ts + ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
    } else {
      ts = ts + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
      ts = ts + "*,";
    } else if (ApplicableOccurrence != null) {
      ts = ts + ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
    } else {
      ts = ts + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
      ts = ts + "*,";
    } else if (HasPropertySets != null) {
      // For collection attributes the flag comes from the element class, not from SET or LIST.
      ts = ts + ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
    } else {
      ts = ts + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
      ts = ts + "*,";
    } else if (RepresentationMaps != null) {
      ts = ts + ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
    } else {
      ts = ts + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
      ts = ts + "*,";
    } else if (Tag != null) {
      ts = ts + ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
    } else {
      ts = ts + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
      ts = ts + "*,";
    } else if (ElementType != null) {
      ts = ts + ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
    } else {
      ts = ts + "$,";
    }
    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
      ts = ts + "*)";
    } else if (PredefinedType != null) {
      ts = ts + ((RootInterface)PredefinedType).getStepParameter(IfcDamperTypeEnum.class.isInterface()) + ")";
    } else {
      ts = ts + "$)";
    }
    ts = ts + ";";
    
    return ts;
  }
  
  /**
   * Other lines refer to this entity by the bare '#n' form; the flag is ignored.
   */
  public String getStepParameter(boolean typedParameter)
  {
    return "#" + stepLineNumber;
  }
  
  public int getStepLineNumber()
  {
    return stepLineNumber;
  }
  
  final void setStepLineNumber(int slm)
  {
    stepLineNumber = slm;
  }
  
  /**
   * Assigns before notifying, so listeners see the new value.
   */
  public void setPredefinedType(IfcDamperTypeEnum v)
  {
    PredefinedType = v;
    fireChangeEvent();
  }
  
  public IfcDamperTypeEnum getPredefinedType()
  {
    return PredefinedType;
  }
  
  /**
   * Only GlobalId and PredefinedType are reported as required; the other eight attributes may be
   * null without appearing in the report.
   */
  final AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport attrCheck = new AttributeCheckReport();
    
    attrCheck.addDemandedAttribute("GlobalId", GlobalId != null);
    attrCheck.addDemandedAttribute("PredefinedType", PredefinedType != null);
    
    return attrCheck;
  }
  
  final void setStepParameter(ArrayList<CloneableObject> values)
  {
    this.values = values;
  }
  
  final ArrayList<CloneableObject> getStepParameter()
  {
    return values;
  }
  
  /**
   * Capacity 1 with load factor 1.0 keeps the set small for a single listener; adding an equal
   * listener again keeps one entry.
   */
  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    if (listeners == null) {
      listeners = new HashSet(1, 1.0F);
    }
    listeners.add(listener);
  }
  
  /**
   * Unknown listeners are ignored; removing the last one sets the field back to null.
   */
  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if (listeners == null) {
      return;
    }
    listeners.remove(listener);
    if (listeners.size() == 0) {
      listeners = null;
    }
  }
  
  public void removeAllObjectChangeListeners()
  {
    listeners = null;
  }
  
  /**
   * The set is iterated directly, so a listener must not add or remove listeners inside
   * ifcModelObjectChange, or the HashSet iterator throws ConcurrentModificationException.
   */
  protected void fireChangeEvent()
  {
    if (listeners == null) {
      return;
    }
    for (ObjectChangeListener l : listeners) {
      l.ifcModelObjectChange(this);
    }
  }
  
  /**
   * Each non-null attribute is cloned and passed through the setters; stepLineNumber, listeners
   * and the raw parameter list are not copied, so the copy writes as #0 until numbered.
   */
  public Object clone()
  {
    IfcDamperType c = new IfcDamperType();
    if (GlobalId != null) {
      c.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
    }
    if (OwnerHistory != null) {
      c.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
    }
    if (Name != null) {
      c.setName((IfcLabel)Name.clone());
    }
    if (Description != null) {
      c.setDescription((IfcText)Description.clone());
    }
    if (ApplicableOccurrence != null) {
      c.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
    }
    if (HasPropertySets != null) {
      c.setHasPropertySets((SET)HasPropertySets.clone());
    }
    if (RepresentationMaps != null) {
      c.setRepresentationMaps((LIST)RepresentationMaps.clone());
    }
    if (Tag != null) {
      c.setTag((IfcLabel)Tag.clone());
    }
    if (ElementType != null) {
      c.setElementType((IfcLabel)ElementType.clone());
    }
    if (PredefinedType != null) {
      c.setPredefinedType((IfcDamperTypeEnum)PredefinedType.clone());
    }
    return c;
  }
  
  /**
   * The copy shares every attribute object with this one, so a change to a shared value object
   * shows in both.
   */
  public Object shallowCopy()
  {
    IfcDamperType c = new IfcDamperType();
    if (GlobalId != null) {
      c.setGlobalId(GlobalId);
    }
    if (OwnerHistory != null) {
      c.setOwnerHistory(OwnerHistory);
    }
    if (Name != null) {
      c.setName(Name);
    }
    if (Description != null) {
      c.setDescription(Description);
    }
    if (ApplicableOccurrence != null) {
      c.setApplicableOccurrence(ApplicableOccurrence);
    }
    if (HasPropertySets != null) {
      c.setHasPropertySets(HasPropertySets);
    }
    if (RepresentationMaps != null) {
      c.setRepresentationMaps(RepresentationMaps);
    }
    if (Tag != null) {
      c.setTag(Tag);
    }
    if (ElementType != null) {
      c.setElementType(ElementType);
    }
    if (PredefinedType != null) {
      c.setPredefinedType(PredefinedType);
    }
    return c;
  }
  
  /**
   * Yields, for example, #42 IfcDamperType; the simple name comes from the runtime class, so a
   * subclass prints its own name.
   */
  public String toString()
  {
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }
  
  public String getClassName()
  {
    return "IfcDamperType";
  }
}
