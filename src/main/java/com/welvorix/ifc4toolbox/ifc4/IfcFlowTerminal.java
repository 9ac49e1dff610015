package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

// Definition from IFC4:
// An IfcFlowTerminal defines a flow element that uses energy or fluid media for intended purposes.
//
// A flow terminal is the endpoint for the transport of flows through the distribution system.
//
// HEADER:
// ENTITY IfcFlowTerminal
// SUBTYPE OF (IfcDistributionFlowElement);
// END_ENTITY;
//
// ATTRIBUTES:
// Inherited from IfcDistributionFlowElement:
// GlobalId : IfcGloballyUniqueId;
// OwnerHistory : OPTIONAL IfcOwnerHistory;
// Name : OPTIONAL IfcLabel;
// Description : OPTIONAL IfcText;
// ObjectType : OPTIONAL IfcLabel;
// ObjectPlacement : OPTIONAL IfcObjectPlacement;
// Representation : OPTIONAL IfcProductRepresentation;
// Tag : OPTIONAL IfcIdentifier;
//
// NOTE   Interface rule for IfcGlobalId: An IfcGlobalId for an object instance is guaranteed to be maintained throughout the entire lifecycle of the project, if not other communicated explicitly. It is used for the matching with other object instances as stored in an extended database, e.g. when doing "round trip" design or when using services that produce updates of the IFC dataset to a previously generated version of the IFC dataset.
// NOTE   Interface rule for IfcObjectPlacement: A local placement is preferred for most objects.
// NOTE   Interface rule for IfcIdentifier: An Id or tagname that is used to label the occurrence with respect to external systems and project environment. It may be used by project participants as human readable label for the occurrence.
//
// COMMENT:
// An IfcFlowTerminal-descendant is an element that transports and/or uses fluids and/or energy in order to fulfill its purpose.
// It may be either such an element that does not rely on media supply in order to work (e.g. IfcAudioVisualAppliance).
// Or such an element that does rely on media supply in order to work (e.g. IfcElectricAppliance).
public class IfcFlowTerminal extends IfcDistributionFlowElement
implements ClassInterface
{
  /**
   * Holds type names by attribute position, in the same order as getNonInverseAttributeClasses and
   * initialize. IfcLabel appears twice (Name and ObjectType), so a type name does not identify
   * one position. The same array is handed to every caller.
   */
  private static final String[] ATTRIBUTE_NAMES = 
    { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier" };
  
  /**
   * This is 0 until setStepLineNumber runs, so getStepLine and getStepParameter emit "#0" before
   * that.
   */
  protected int stepLineNumber;
  
  /** Constructs the IfcFlowTerminal-instance.
  */
  public IfcFlowTerminal()
  {
    super();
  }
  
  /** Constructs the IfcFlowTerminal-instance from the given attribute values.
  */
  public IfcFlowTerminal(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, 
                              IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag)
  {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ObjectType = ObjectType;
    this.ObjectPlacement = ObjectPlacement;
    this.Representation = Representation;
    this.Tag = Tag;

    // This must run after the fields are assigned, since it reads ObjectPlacement and
    // Representation to set the back-links.
    linkInverses();
  }
  
  /** Sets attributes.
  * The list is assumed to be containing the IFC-attributes in the order
  * specified in the EXPRESS schema and it is assumed to be containing the
  * correct number of attributes.
  */
  void initialize(ArrayList<CloneableObject> attributeList)
  {
    // Positions follow the EXPRESS attribute order. A list shorter than eight throws
    // IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException. A null
    // entry leaves that attribute null.
    GlobalId = (IfcGloballyUniqueId)attributeList.get(0);
    OwnerHistory = (IfcOwnerHistory)attributeList.get(1);
    Name = (IfcLabel)attributeList.get(2);
    Description = (IfcText)attributeList.get(3);
    ObjectType = (IfcLabel)attributeList.get(4);
    ObjectPlacement = (IfcObjectPlacement)attributeList.get(5);
    Representation = (IfcProductRepresentation)attributeList.get(6);
    Tag = (IfcIdentifier)attributeList.get(7);

    // This runs last, so the back-links reflect the values just read from the list.
    linkInverses();
  }
    
  /** Resets the object (remove object specific information and links to other objects).
  */
  void destruct()
  {
    super.destruct();
    // listeners is private to this class, so it is cleared here after the superclass reset.
    listeners = null;
  }
  
  /** Registers this instance in the inverse attributes of the referenced placement and product shape.
  */
  private void linkInverses()
  {
    if (ObjectPlacement != null)
    {
      // The inverse set is created by the first object that references this placement, so it stays
      // null while nothing points at it.
      if ((ObjectPlacement).PlacesObject_Inverse == null) (ObjectPlacement).PlacesObject_Inverse = new SET<>();
      ObjectPlacement.PlacesObject_Inverse.add(this);
    }
    
    // Only an IfcProductDefinitionShape carries the ShapeOfProduct inverse. Any other
    // representation kind gets no back-link to this instance.
    if (Representation != null && Representation instanceof IfcProductDefinitionShape)
    {
      IfcProductDefinitionShape prodDefShape = (IfcProductDefinitionShape)Representation;
      if (prodDefShape.ShapeOfProduct_Inverse == null) prodDefShape.ShapeOfProduct_Inverse = new SET<>();
      prodDefShape.ShapeOfProduct_Inverse.add(this);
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
      {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, 
       IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class};
  }
  
  /** Returns a set of strings with names of redefined derived attributed.
  */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    // Always empty here, so getStepLine never writes "*" for this class. An override that adds
    // attribute names makes those attributes serialize as "*".
    HashSet<String> set = new HashSet<String>();
    
    return set;
  }
  
  /** Returns a string expressing the instance as a line in a STEP-file.
  */
  public String getStepLine()
  {
    // Builds "#n= IFCFLOWTERMINAL(a1,...,a8);". For each attribute, "*" wins if its name is in
    // getRedefinedDerivedAttributeTypes, then the value's parameter form, then "$" for null. For
    // example, stepLineNumber 12 with only GlobalId set gives "#12=
    // IFCFLOWTERMINAL(<id>,$,$,$,$,$,$,$);". Only the last attribute closes with ");" instead of
    // ",". The flag passed to getStepParameter is true only when the declared attribute type is a
    // Java interface.
    String stepLine = "#" + stepLineNumber + "= ";
    
    // Start with class name for IFC entities
    stepLine = stepLine.concat("IFCFLOWTERMINAL(");

    // GlobalID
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
     
    // ObjectType
    if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) stepLine = stepLine.concat("*,");
    else if (ObjectType != null) stepLine = stepLine.concat((((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()))+",");
    else stepLine = stepLine.concat("$,");
    
    // ObjectPlacement
    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) stepLine = stepLine.concat("*,");
    else if (ObjectPlacement != null) stepLine = stepLine.concat((((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()))+",");
    else stepLine = stepLine.concat("$,");
    
    // Representation
    if (getRedefinedDerivedAttributeTypes().contains("Representation")) stepLine = stepLine.concat("*,");
    else if (Representation != null) stepLine = stepLine.concat((((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()))+",");
    else stepLine = stepLine.concat("$,");
    
    // Tag
    if (getRedefinedDerivedAttributeTypes().contains("Tag")) stepLine = stepLine.concat("*" + ");");
    else if (Tag != null) stepLine = stepLine.concat((((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()))+");");
    else stepLine = stepLine.concat("$" + ");");

    return stepLine;
  }

  /** Returns the string expression of the instance to be used as a parameter.
  */
  public String getStepParameter(boolean typedParameter)
  {
    // typedParameter is not used. The result is always "#n", so stepLineNumber must be set before any
    // referencing line is written.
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
    // Capacity 1 with load factor 1 sizes the set for a single listener. A listener added twice is
    // held once.
    if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1,1);
    listeners.add(listener);
  }

  /** Removes a registered object change listener.
  */
  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    if (listeners == null) return;
    
    listeners.remove(listener);
    // The set is dropped once empty, so fireChangeEvent returns at its null check.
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

    // Listeners must not add or remove registrations on this instance from inside
    // ifcModelObjectChange. Changing the set during iteration can make the iterator throw
    // ConcurrentModificationException.
    Iterator<ObjectChangeListener> iterator = listeners.iterator();
    
    ObjectChangeListener listener;
    while (iterator.hasNext())
    {
      listener = iterator.next();
      listener.ifcModelObjectChange(this);
    }
  }
  
  /** Returns a clone of the object.
  * The objects of all referenced attributed classes are also cloned.
  * 
  * @return the clone object
  */
  public Object clone()
  {
    // The new instance gets cloned attribute values. Its stepLineNumber is 0, and it has no
    // listeners and no attributeList.
    IfcFlowTerminal newInstance = new IfcFlowTerminal();

    if (GlobalId != null) newInstance.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
    if (OwnerHistory != null) newInstance.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
    if (Name != null) newInstance.setName((IfcLabel)Name.clone());
    if (Description != null) newInstance.setDescription((IfcText)Description.clone());
    if (ObjectType != null) newInstance.setObjectType((IfcLabel)ObjectType.clone());
    if (ObjectPlacement != null) newInstance.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
    if (Representation != null) newInstance.setRepresentation((IfcProductRepresentation)Representation.clone());
    if (Tag != null) newInstance.setTag((IfcIdentifier)Tag.clone());

    return newInstance;
  }
  
  /** Returns a shallow copy of the object.
  * 
  * @return the shallow copy
  */
  public Object shallowCopy()
  {
    // Unlike clone, the copy shares the same attribute objects with this instance.
    IfcFlowTerminal newInstance = new IfcFlowTerminal();

    if (GlobalId != null) newInstance.setGlobalId(GlobalId);
    if (OwnerHistory != null) newInstance.setOwnerHistory(OwnerHistory);
    if (Name != null) newInstance.setName(Name);
    if (Description != null) newInstance.setDescription(Description);
    if (ObjectType != null) newInstance.setObjectType(ObjectType);
    if (ObjectPlacement != null) newInstance.setObjectPlacement(ObjectPlacement);
    if (Representation != null) newInstance.setRepresentation(Representation);
    if (Tag != null) newInstance.setTag(Tag);

    return newInstance;
  }
  
  /** Returns the class with step line number.
  */
  public String toString()
  {
    // getSimpleName reports the runtime class, whereas getClassName returns the fixed IFC name.
    return new StringBuilder().append("#"). append(getStepLineNumber()). append(" ").append(getClass().getSimpleName()).toString();
  }
    
  /** Returns the name of the IFC class
  */
  public String getClassName()
  {
    return "IfcFlowTerminal";
  }
}
