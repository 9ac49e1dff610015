package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Abstract STEP entity IFCSTRUCTURALMEMBER with the inverse set ConnectedBy_Inverse.
 */
public abstract class IfcStructuralMember extends com.welvorix.ifc4toolbox.ifc4.IfcStructuralItem implements com.welvorix.step.core.ClassInterface {
  /**
   * Index order is the STEP parameter order and must match initialize and getNonInverseAttributeClasses.
   */
  private static final String[] ATTRIBUTE_TYPES = {
    "IfcGloballyUniqueId", // attribute 0: GlobalId
    "IfcOwnerHistory", // attribute 1: OwnerHistory
    "IfcLabel", // attribute 2: Name
    "IfcText", // attribute 3: Description
    "IfcLabel", // attribute 4: ObjectType
    "IfcObjectPlacement", // attribute 5: ObjectPlacement
    "IfcProductRepresentation", // attribute 6: Representation
  };
  
  private ArrayList<com.welvorix.step.core.CloneableObject> objectList = null;
  
  private HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;
  
  protected int stepLineNumber;
  
  /**
   * Set of IFCRELCONNECTSSTRUCTURALMEMBER objects connecting to this IfcStructuralMember object.
   */
  protected SET<IfcRelConnectsStructuralMember> ConnectedBy_Inverse;
  
  public IfcStructuralMember() {
  }
  
  /**
   * Constructs a new IfcStructuralMember instance.
   * 
   * @parameter GlobalId
   * @parameter OwnerHistory
   * @parameter Name
   * @parameter Description
   * @parameter ObjectType
   * @parameter ObjectPlacement
   * @parameter Representation
   */
  public IfcStructuralMember(
    final IfcGloballyUniqueId GlobalId,
    final IfcOwnerHistory OwnerHistory,
    final IfcLabel Name,
    final IfcText Description,
    final IfcLabel ObjectType,
    final IfcObjectPlacement ObjectPlacement,
    final IfcProductRepresentation Representation) {
    this.GlobalId = GlobalId;
    this.OwnerHistory = OwnerHistory;
    this.Name = Name;
    this.Description = Description;
    this.ObjectType = ObjectType;
    this.ObjectPlacement = ObjectPlacement;
    this.Representation = Representation;
    // Back-links are set at construction, so the placement and representation list this member
    // right away.
    linkInverses();
  }
  
  @Override
  void initialize(final ArrayList<CloneableObject> attributeList) {
    GlobalId = (com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId) attributeList.get(0);
    OwnerHistory = (com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory) attributeList.get(1);
    Name = (com.welvorix.ifc4toolbox.ifc4.IfcLabel) attributeList.get(2);
    Description = (com.welvorix.ifc4toolbox.ifc4.IfcText) attributeList.get(3);
    ObjectType = (com.welvorix.ifc4toolbox.ifc4.IfcLabel) attributeList.get(4);
    ObjectPlacement = (com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement) attributeList.get(5);
    Representation = (com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation) attributeList.get(6);
    // Objects filled from a parsed attribute list register their back-links here as constructed
    // objects do.
    linkInverses();
  }
  
  @Override
  void destruct() {
    super.destruct();
    listeners = null;
    // Nothing in this class adds to ConnectedBy_Inverse; clear only resets it to null.
    ConnectedBy_Inverse = null;
  }
  
  /*
   * Registers this member in the inverse sets of its placement and its shape representation.
   */
  private void linkInverses() {
    
    // attribute ObjectPlacement
    if (ObjectPlacement != null) {
      // The inverse set is created on first use, so null means no product has been registered with
      // this placement yet.
      if (ObjectPlacement.PlacesObject_Inverse == null)
        ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
      ObjectPlacement.PlacesObject_Inverse.add(this);
    }
    
    // attribute Representation
    if (Representation != null)
    if (Representation instanceof IfcProductDefinitionShape) {
      if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null)
        ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
      ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
    }
  }
  
  @Override
  String[] getNonInverseAttributeTypes() {
    return ATTRIBUTE_TYPES;
  }
  
  @Override
  Class<?>[] getNonInverseAttributeClasses() {
    Class<?>[] attributeClasses = new Class[]{
      com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, // attribute 0: GlobalId
      com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class, // attribute 1: OwnerHistory
      com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, // attribute 2: Name
      com.welvorix.ifc4toolbox.ifc4.IfcText.class, // attribute 3: Description
      com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, // attribute 4: ObjectType
      com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class, // attribute 5: ObjectPlacement
      com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class, // attribute 6: Representation
    };
    return attributeClasses;
  }
  
  /**
   * Returns the names of attributes redefined or derived from supertypes.
   * These attributes are written as "*" in the STEP line.
   * 
   * @return names of redefined or derived attributes
   */
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
    
    // The set is empty, so no attribute is written as "*" here; a subtype overriding this can mark
    // names to be written that way.
    final HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();
    
    return redefinedDerivedAttributeTypes;
  }
  
  /**
   * Returns the string representation of the object for writing to a STEP file.
   *
   * @return String representation of the object
   */
  @Override
  public String getStepLine() {
    
    String line = "";
    line += "#" + stepLineNumber + "= ";
    line += "IFCSTRUCTURALMEMBER(";
    
    // attribute GlobalId
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) line += "*,";
    else if (GlobalId != null) line += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
    else line += "$,";
    
    // attribute OwnerHistory
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) line += "*,";
    else if (OwnerHistory != null) line += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
    else line += "$,";
    
    // attribute Name
    if (getRedefinedDerivedAttributeTypes().contains("Name")) line += "*,";
    else if (Name != null) line += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
    else line += "$,";
    
    // attribute Description
    if (getRedefinedDerivedAttributeTypes().contains("Description")) line += "*,";
    else if (Description != null) line += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
    else line += "$,";
    
    // attribute ObjectType
    if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) line += "*,";
    else if (ObjectType != null) line += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
    else line += "$,";
    
    // attribute ObjectPlacement
    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) line += "*,";
    else if (ObjectPlacement != null) line += ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
    else line += "$,";
    
    // attribute Representation
    if (getRedefinedDerivedAttributeTypes().contains("Representation")) line += "*";
    else if (Representation != null) line += ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface());
    else line += "$";
    
    line += ");";
    return line;
  }
  
  /**
   * Returns the string representation of the object stored in STEP parameters.
   * The returned string can be used in other complex typed objects.
   * 
   * @param typedParameter ignored
   * @return  the string representation of the object stored in STEP parameters
   */
  @Override
  public String getStepParameter(final boolean typedParameter) {
    
    return "#" + stepLineNumber;
  }
  
  /**
   * Returns the line number in the STEP file.
   * 
   * @return line number
   */
  @Override
  public int getStepLineNumber() {
    return stepLineNumber;
  }
  
  /**
   * Sets the line number in the STEP file.
   * 
   * @param stepLineNumber the stepLineNumber to set
   */
  @Override
  void setStepLineNumber(final int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }
  
  /**
   * Returns a copy of the set of IFCRELCONNECTSSTRUCTURALMEMBER objects.
   * 
   * @return the set of IFCRELCONNECTSSTRUCTURALMEMBER objects, or null if none are set
   */
  public SET<IfcRelConnectsStructuralMember> getConnectedBy_Inverse() {
    
    if (ConnectedBy_Inverse != null) {
      // Returns a new SET built from the inverse set rather than the field itself; the result is
      // null, not empty, when nothing has been recorded.
      return new SET<IfcRelConnectsStructuralMember>(ConnectedBy_Inverse);
    } else {
      return null;
    }
  }
  
  /**
   * Checks the attributes; GlobalId is a demanded attribute.
   * 
   * @return an attribute check report with a list of violations
   */
  @Override
  AttributeCheckReport checkDemandedAttributes() {
    
    final AttributeCheckReport report = new AttributeCheckReport();
    
    // GlobalId is the only demanded attribute checked; a null value is reported as a violation,
    // all others may be null.
    report.addDemandedAttribute("GlobalId", this.GlobalId != null);
    
    return report;
  }
  
  /**
   * Sets the object list of this object instance.
   * 
   * @param objectList aggregation set or list of this object instance
   */
  @Override
  void setStepParameter(final ArrayList<CloneableObject> objectList) {
    this.objectList = objectList;
  }
  
  /**
   * Returns the object list of this object instance.
   * 
   * @return the objectList
   */
  @Override
  ArrayList<CloneableObject> getStepParameter() {
    return objectList;
  }
  
  /**
   * Adds an object change listener.
   * 
   * @param listener the object change listener
   */
  @Override
  public void addObjectChangeListener(final ObjectChangeListener listener) {
    
    // Capacity 1 with load factor 1.0 keeps the set minimal for the usual single listener.
    if (listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
      
    listeners.add(listener);
  }
  
  /**
   * Removes an object change listener. Removal of last listener sets listeners null.
   * 
   * @param listener the object change listener
   */
  @Override
  public void removeObjectChangeListener(final ObjectChangeListener listener) {
    
    if (listeners == null) return;
    
    listeners.remove(listener);
    
    // Returning to null restores the no-listener state that fireChangeEvent checks first.
    if (listeners.size() == 0) listeners = null;
  }
  
  /**
   * Removes all object change listeners.
   */
  @Override
  public void removeAllObjectChangeListeners() {
    
    listeners = null;
  }
  
  /**
   * Fires an object change event to all registered listeners.
   */
  @Override
  protected void fireChangeEvent() {
    
    if (listeners == null) return;
    
    for (ObjectChangeListener listener: listeners)
      listener.ifcModelObjectChange((ClassInterface) this);
    
    return;
  }
  
  /**
   * Creates a clone of this object; implemented by the concrete subtypes.
   */
  @Override
  public abstract Object clone();
  
  /**
   * Creates a shallow copy of this object; implemented by the concrete subtypes.
   */
  @Override
  public abstract Object shallowCopy();
  
  /**
   * Returns step line number and instance type as readable text, e.g. #34 IfcColumn.
   * 
   * @return step line number with name
   */
  @Override
  public String toString() {
    
    // getClass gives the concrete subtype, so the text names the subtype, not IfcStructuralMember.
    return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Class<?>) this.getClass()).getSimpleName()).toString();
  }
  
  /**
   * Returns the name of the class of this object.
   * 
   * @return name of the class of this object
   */
  @Override
  public String getClassName() {
    return "IfcStructuralMember";
  }
}
