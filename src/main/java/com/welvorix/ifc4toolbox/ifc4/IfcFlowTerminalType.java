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

// Definition from IFC4:
// The IfcFlowTerminalType defines commonly shared information for occurrences of terminal elements.
// HEADER:
// ENTITY IfcFlowTerminalType
// SUPERTYPE OF (ONEOF (IfcAirTerminalType , IfcAudioVisualApplianceType , IfcCommunicationsApplianceType , 
// 	IfcElectricApplianceType , IfcFireSuppressionTerminalType , IfcLampType , IfcLightFixtureType , IfcMedicalDeviceType , 
// 	IfcOutletType , IfcSanitaryTerminalType , IfcSpaceHeaterType , IfcStackTerminalType , IfcWasteTerminalType))
// SUBTYPE OF (IfcDistributionFlowElementType);
// END_ENTITY;
// ATTRIBUTES:
// From IfcTypeObject:
// ApplicableOccurrence : OPTIONAL IfcIdentifier;
// HasPropertySets : OPTIONAL SET [1:?] OF IfcPropertySetDefinition;
// RepresentationMaps : OPTIONAL LIST [1:?] OF IfcRepresentationMap;
// Tag : OPTIONAL IfcLabel;
// From IfcTypeProduct:
// ElementType : OPTIONAL IfcLabel;
// From IfcObjectDefinition:
// GlobalId : IfcGloballyUniqueId;
// OwnerHistory : OPTIONAL IfcOwnerHistory;
// Name : OPTIONAL IfcLabel;
// Description : OPTIONAL IfcText;
// COMMENT:
// See IfcFlowTerminal.java.
public abstract class IfcFlowTerminalType extends IfcDistributionFlowElementType
implements ClassInterface
{
  /**
   * Nine type names in initialize order: ApplicableOccurrence at 4, the two aggregates at 5 and
   * 6, and Tag and ElementType last. This follows the code's order, not the grouping in the header
   * above. IfcLabel appears at 2, 7 and 8.
   */
  private static final String[] ATTRIBUTE_NAMES = 
    { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel" };
  
  /**
   * This is 0 until setStepLineNumber runs, and output then shows "#0".
   */
  protected int stepLineNumber;
  
  /** Constructs the IfcFlowTerminalType-instance.
  */
  public IfcFlowTerminalType()
  {
    super();
  }
  
  /** Constructs the IfcFlowTerminalType-instance from the given attribute values.
  */
  public IfcFlowTerminalType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, 
                              SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType)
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
    
    // This must follow the assignments, because it iterates the HasPropertySets just set.
    linkInverses();
  }
  
  /** Sets attributes.
  * The list is assumed to be containing the IFC-attributes in the order
  * specified in the EXPRESS schema and it is assumed to be containing the
  * correct number of attributes.
  */
  void initialize(ArrayList<CloneableObject> attributeList)
  {
    GlobalId = (IfcGloballyUniqueId)attributeList.get(0);
    OwnerHistory = (IfcOwnerHistory)attributeList.get(1);
    Name = (IfcLabel)attributeList.get(2);
    Description = (IfcText)attributeList.get(3);
    ApplicableOccurrence = (IfcIdentifier)attributeList.get(4);
    // The raw SET and LIST casts do not check element types. A wrong element type only fails
    // later, with a ClassCastException inside the linkInverses loop.
    HasPropertySets = (SET)attributeList.get(5);
    RepresentationMaps = (LIST)attributeList.get(6);
    Tag = (IfcLabel)attributeList.get(7);
    ElementType = (IfcLabel)attributeList.get(8);
    
    linkInverses();
  }
    
  /** Resets the object (remove object specific information and links to other objects).
  */
  void destruct()
  {
    // listeners is private here, so reset clears it after the superclass reset.
    super.destruct();
    listeners = null;
  }
  
  /** Registers this instance in the inverse attributes of the referenced property set definitions.
  */
  private void linkInverses()
  {
    // A null HasPropertySets is skipped, and an empty set adds no links. A null element inside the
    // set throws NullPointerException.
    if (HasPropertySets != null)
      for (IfcPropertySetDefinition propertySetDefinition : HasPropertySets)
      {
        // Each property set definition gets its DefinesType inverse created on first use, then
        // records this type.
        if (propertySetDefinition.DefinesType_Inverse == null) propertySetDefinition.DefinesType_Inverse = new SET<>();
        propertySetDefinition.DefinesType_Inverse.add(this);
      }
  }
  
  /** Returns a string array with the IFC-attribute type names of the instance.
  */
  String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_NAMES;
  }
  
  /** Returns an array with the IFC-attribute types of the instance.
  */
  Class[] getNonInverseAttributeClasses()
  {
    return new Class[] 
      {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, 
        SET.class, LIST.class, IfcLabel.class, IfcLabel.class};
  }
  
  /** Returns a set of strings with names of redefined derived attributed.
  */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    // Always empty here, so no attribute is written as "*" unless a subclass overrides this.
    HashSet<String> set = new HashSet<String>();
    
    return set;
  }
  
  /** Returns a string expressing the instance as a line in a STEP-file.
  */
  public String getStepLine()
  {
    // Builds "#n= IFCFLOWTERMINALTYPE(a1,...,a9);" with the same "*", value, "$" precedence per
    // attribute. The keyword is fixed whatever the concrete subclass. For aggregates, the flag
    // comes from the element type (IfcPropertySetDefinition, IfcRepresentationMap). For example,
    // stepLineNumber 7 with only GlobalId set gives "#7=
    // IFCFLOWTERMINALTYPE(<id>,$,$,$,$,$,$,$,$);".
    String stepLine = "#" + stepLineNumber + "= ";
    
    // Start with class name for IFC entities
    stepLine = stepLine.concat("IFCFLOWTERMINALTYPE(");

    // GlobalId
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) stepLine = stepLine.concat("*,");
    else if (GlobalId != null) stepLine = stepLine.concat((((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()))+",");
    else stepLine = stepLine.concat("$,");
    
    // OwnerHistory
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) stepLine = stepLine.concat("*,");
    else if (OwnerHistory != null) stepLine = stepLine.concat((((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()))+",");
    else stepLine = stepLine.concat("$,");
    
    // Name
    if (getRedefinedDerivedAttributeTypes().contains("Name")) stepLine = stepLine.concat("*,");
    else if (Name != null) stepLine = stepLine.concat((((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()))+",");
    else stepLine = stepLine.concat("$,");
    
    // Description
    if (getRedefinedDerivedAttributeTypes().contains("Description")) stepLine = stepLine.concat("*,");
    else if (Description != null) stepLine = stepLine.concat((((RootInterface)Description).getStepParameter(IfcText.class.isInterface()))+",");
    else stepLine = stepLine.concat("$,");
    
    // ApplicableOccurrence
    if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) stepLine = stepLine.concat("*,");
    else if (ApplicableOccurrence != null) stepLine = stepLine.concat((((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()))+",");
    else stepLine = stepLine.concat("$,");
    
    // HasPropertySets
    if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) stepLine = stepLine.concat("*,");
    else if (HasPropertySets != null) stepLine = stepLine.concat((((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()))+",");
    else stepLine = stepLine.concat("$,");
    
    // RepresentationMaps
    if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) stepLine = stepLine.concat("*,");
    else if (RepresentationMaps != null) stepLine = stepLine.concat((((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()))+",");
    else stepLine = stepLine.concat("$,");
    
    // Tag
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) stepLine = stepLine.concat("*,");
    else if (Tag != null) stepLine = stepLine.concat((((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()))+",");
    else stepLine = stepLine.concat("$,");
    
    // ElementType
    if (getRedefinedDerivedAttributeTypes().contains("ElementType")) stepLine = stepLine.concat("*" + ");");
    else if (ElementType != null) stepLine = stepLine.concat((((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()))+");");
    else stepLine = stepLine.concat("$" + ");");

    return stepLine;
  }

  /** Returns the string expression of the instance to be used as a parameter.
  */
  public String getStepParameter(boolean typedParameter)
  {
    // typedParameter is ignored, and references are always "#n".
    return new StringBuilder().append("#").append(stepLineNumber).toString();
  }

  /** Returns the object step number in the STEP file.
  */
  public int getStepLineNumber()
  {
    return stepLineNumber;
  }
  
  /** Sets the object step number in the STEP file.
  */
  void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
  }
  
  /** Performs test on the demanded attributes and returns the result.
  */
  AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport report = new AttributeCheckReport();
    
    // Only GlobalId is checked, since the whole construct has no other demanded attributes.    
    report.addDemandedAttribute("GlobalId", GlobalId != null);
    
    return report;
  }
  
  /** Holds the temporary IFC-attributes list during IFC-file read and parse.
  */
  private ArrayList<CloneableObject> attributeList = null;
    
  /** Sets the temporary attributeList.
  */
  void setStepParameter(ArrayList<CloneableObject> attributeList)
  {
    this.attributeList = attributeList;
  }

  /** Returns the temporary attributeList.
  */
  ArrayList<CloneableObject> getStepParameter()
  {
    return attributeList;
  }
  
  /** Is used to hold the registered object change listeners.
  */
  private HashSet<ObjectChangeListener> listeners = null;
  
  /** Registers an object change listener to listen the changes to instance itself.
  */
  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    // The set is sized for a single listener, and duplicates are held once.
    if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1);
    listeners.add(listener);
  }

  /** Removes a registered object change listener.
  */
  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if (listeners == null) return;
    
    listeners.remove(listener);
    // The set is dropped once empty, so fireChangeEvent returns early.
    if (listeners.size() == 0) listeners = null;
  }
  
  /** Removes all registered object change listeners.
  */
  public void removeAllObjectChangeListeners()
  {
    listeners = null;
  }
  
  /** Calls the ifcModelObjectChange-method of the object change listeners.
  */
  protected void fireChangeEvent()
  {
    if (listeners == null) return;

    // Registrations must not change from inside a callback, or the iterator may throw
    // ConcurrentModificationException.
    Iterator<ObjectChangeListener> iterator = listeners.iterator();
    
    ObjectChangeListener listener;
    while (iterator.hasNext())
    {
      listener = iterator.next();
      listener.ifcModelObjectChange(this);
    }
  }
  
  /** Returns the class with step line number.
  */
  public String toString()
  {
    return new StringBuilder().append("#"). append(getStepLineNumber()). append(" ").append(getClass().getSimpleName()).toString();
  }
  
  /** Returns the name of the IFC class
  */
  public String getClassName()
  {
    return "IfcFlowTerminalType";
  }
  
  /**
   * Each concrete subtype supplies clone and shallowCopy, since only it can construct its own
   * class.
   */
  public abstract Object clone();
  
  public abstract Object shallowCopy();
}
