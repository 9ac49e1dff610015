/*
 * Models a column with nine attributes: eight inherited from supertypes (GlobalId through Tag)
 * plus its own PredefinedType. It writes them as one IFCCOLUMN STEP line in that fixed order. The
 * constructor, setParameters and initialize each assign all nine attributes and then call
 * registerInverseReferences(), so the placement and a product definition shape list this column in
 * their inverse sets. Among the methods here, only setPredefinedType fires a change event.
 * GlobalId is the only attribute reported as demanded.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcColumn extends IfcBuildingElement
  implements ClassInterface
{
  /**
   * These are type names, one per attribute in parameter order, so IfcLabel appears twice (Name
   * and ObjectType). The order must match getNonInverseAttributeClasses(), the constructor, and the indices read in
   * initialize(parameters).
   */
  private static final String[] attributeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcColumnTypeEnum" };
  private ArrayList<CloneableObject> attributes = null;
  private HashSet<ObjectChangeListener> listeners = null;
  protected int stepLineNumber;
  /**
   * The only attribute declared here; the other eight are fields inherited from supertypes.
   */
  protected IfcColumnTypeEnum PredefinedType;

  public IfcColumn()
  {
  }

  public IfcColumn(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcObjectPlacement objectPlacement, IfcProductRepresentation representation, IfcIdentifier tag, IfcColumnTypeEnum predefinedType)
  {
    this.GlobalId = globalId;
    this.OwnerHistory = ownerHistory;
    this.Name = name;
    this.Description = description;
    this.ObjectType = objectType;
    this.ObjectPlacement = objectPlacement;
    this.Representation = representation;
    this.Tag = tag;
    this.PredefinedType = predefinedType;
    // Registration must come after the assignments, since it reads ObjectPlacement and
    // Representation.
    registerInverseReferences();
  }

  /**
   * Assigns silently without a change event. If called again, an earlier placement or
   * representation keeps its inverse entry; only the newly set ones gain this column.
   */
  public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcLabel objectType, IfcObjectPlacement objectPlacement, IfcProductRepresentation representation, IfcIdentifier tag, IfcColumnTypeEnum predefinedType)
  {
    this.GlobalId = globalId;
    this.OwnerHistory = ownerHistory;
    this.Name = name;
    this.Description = description;
    this.ObjectType = objectType;
    this.ObjectPlacement = objectPlacement;
    this.Representation = representation;
    this.Tag = tag;
    this.PredefinedType = predefinedType;
    registerInverseReferences();
  }

  void initialize(ArrayList<CloneableObject> parameters) {
    // Indices 0 to 8 follow the attributeNames order. A shorter list throws
    // IndexOutOfBoundsException, and null entries leave fields null, which
    // registerInverseReferences() skips.
    this.GlobalId = ((IfcGloballyUniqueId)parameters.get(0));
    this.OwnerHistory = ((IfcOwnerHistory)parameters.get(1));
    this.Name = ((IfcLabel)parameters.get(2));
    this.Description = ((IfcText)parameters.get(3));
    this.ObjectType = ((IfcLabel)parameters.get(4));
    this.ObjectPlacement = ((IfcObjectPlacement)parameters.get(5));
    this.Representation = ((IfcProductRepresentation)parameters.get(6));
    this.Tag = ((IfcIdentifier)parameters.get(7));
    this.PredefinedType = ((IfcColumnTypeEnum)parameters.get(8));
    registerInverseReferences();
  }

  void destruct()
  {
    super.destruct();

    this.listeners = null;
  }

  // Adds this column to the inverse sets of its placement and product shape.
  private void registerInverseReferences()
  {
    if (this.ObjectPlacement != null) {
      // The inverse set is created by the first object placed there and shared by all later ones.
      if (this.ObjectPlacement.PlacesObject_Inverse == null) this.ObjectPlacement.PlacesObject_Inverse = new SET();
      this.ObjectPlacement.PlacesObject_Inverse.add(this); 
    }

    // A representation that is not an IfcProductDefinitionShape gets no inverse link.
    if ((this.Representation == null) || 
      (!(this.Representation instanceof IfcProductDefinitionShape))) 
     return;
    if (((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET();
    ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
  }

  String[] getNonInverseAttributeTypes()
  {
    return attributeNames;
  }

  Class<?>[] getNonInverseAttributeClasses() {
    // Order mirrors attributeNames entry for entry; a fresh array is returned on each call.
    return new Class[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcColumnTypeEnum.class };
  }

  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    // Empty, so "*" is never written unless a subclass overrides this.
    HashSet redefinedTypes = new HashSet();
    return redefinedTypes;
  }

  public String getStepLine() {
    String stepLine = "#" + this.stepLineNumber + "= ";
    stepLine = stepLine.concat("IFCCOLUMN(");
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
      stepLine = stepLine.concat("*,");
    else if (this.GlobalId != null)
      stepLine = stepLine.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
      stepLine = stepLine.concat("*,");
    else if (this.OwnerHistory != null)
      stepLine = stepLine.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Name"))
      stepLine = stepLine.concat("*,");
    else if (this.Name != null)
      stepLine = stepLine.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Description"))
      stepLine = stepLine.concat("*,");
    else if (this.Description != null)
      stepLine = stepLine.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
      stepLine = stepLine.concat("*,");
    else if (this.ObjectType != null)
      stepLine = stepLine.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
      stepLine = stepLine.concat("*,");
    else if (this.ObjectPlacement != null)
      stepLine = stepLine.concat(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Representation"))
      stepLine = stepLine.concat("*,");
    else if (this.Representation != null)
      stepLine = stepLine.concat(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
    else {
      stepLine = stepLine.concat("$,");
    }
    if (getRedefinedDerivedAttributeTypes().contains("Tag"))
      stepLine = stepLine.concat("*,");
    else if (this.Tag != null)
      stepLine = stepLine.concat(((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
    else {
      stepLine = stepLine.concat("$,");
    }
    // The last attribute closes the line with ");" instead of ",".
    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
      stepLine = stepLine.concat("*);");
    else if (this.PredefinedType != null)
      stepLine = stepLine.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcColumnTypeEnum.class.isInterface()) + ");");
    else {
      stepLine = stepLine.concat("$);");
    }
    return stepLine;
  }

  public String getStepParameter(boolean isSelectType)
  {
    // References to this column are "#" plus its line number; isSelectType is ignored.
    return "#" + this.stepLineNumber;
  }

  public int getStepLineNumber() {
    return this.stepLineNumber;
  }

  void setStepLineNumber(int stepLineNumber) {
    this.stepLineNumber = stepLineNumber;
  }

  public void setPredefinedType(IfcColumnTypeEnum predefinedType)
  {
    this.PredefinedType = predefinedType;
    // Listeners are notified after the value is stored.
    fireChangeEvent();
  }

  public IfcColumnTypeEnum getPredefinedType()
  {
    return this.PredefinedType;
  }

  AttributeCheckReport checkDemandedAttributes() {
    AttributeCheckReport report = new AttributeCheckReport();
    // Only GlobalId is demanded; every other attribute may be null and still pass.
    report.addDemandedAttribute("GlobalId", this.GlobalId != null);

    return report;
  }

  void setStepParameter(ArrayList<CloneableObject> attributes) {
    this.attributes = attributes;
  }

  ArrayList<CloneableObject> getStepParameter() {
    return this.attributes;
  }

  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    // Capacity 1 with load factor 1.0 keeps the set small; the same listener is stored only once.
    if (this.listeners == null){ this.listeners = new HashSet(1, 1.0F);
    }
    this.listeners.add(listener);
  }

  public void removeObjectChangeListener(ObjectChangeListener listener) {
    if (this.listeners == null) return;
    this.listeners.remove(listener);
    if (this.listeners.size() == 0) this.listeners = null;
  }

  public void removeAllObjectChangeListeners() {
    this.listeners = null;
  }

  protected void fireChangeEvent()
  {
    if (this.listeners == null) {
      return;
    }

    // HashSet iteration order is unspecified, so listeners must not depend on notification order.
    for (ObjectChangeListener listener : this.listeners)
      listener.ifcModelObjectChange(this);
  }

  public Object clone()
  {
    // Each set attribute, including placement and representation, is cloned, so the copy points at
    // new objects rather than the original's. The step line number and listeners are not copied.
    IfcColumn copy = new IfcColumn();
    if (this.GlobalId != null) {
      copy.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
    }
    if (this.OwnerHistory != null) {
      copy.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
    }
    if (this.Name != null) {
      copy.setName((IfcLabel)this.Name.clone());
    }
    if (this.Description != null) {
      copy.setDescription((IfcText)this.Description.clone());
    }
    if (this.ObjectType != null) {
      copy.setObjectType((IfcLabel)this.ObjectType.clone());
    }
    if (this.ObjectPlacement != null) {
      copy.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
    }
    if (this.Representation != null) {
      copy.setRepresentation((IfcProductRepresentation)this.Representation.clone());
    }
    if (this.Tag != null) {
      copy.setTag((IfcIdentifier)this.Tag.clone());
    }
    if (this.PredefinedType != null) {
      copy.setPredefinedType((IfcColumnTypeEnum)this.PredefinedType.clone());
    }

    return copy;
  }

  public Object shallowCopy() {
    // The copy shares every attribute object with this column, including placement and
    // representation.
    IfcColumn copy = new IfcColumn();
    if (this.GlobalId != null) {
      copy.setGlobalId(this.GlobalId);
    }
    if (this.OwnerHistory != null) {
      copy.setOwnerHistory(this.OwnerHistory);
    }
    if (this.Name != null) {
      copy.setName(this.Name);
    }
    if (this.Description != null) {
      copy.setDescription(this.Description);
    }
    if (this.ObjectType != null) {
      copy.setObjectType(this.ObjectType);
    }
    if (this.ObjectPlacement != null) {
      copy.setObjectPlacement(this.ObjectPlacement);
    }
    if (this.Representation != null) {
      copy.setRepresentation(this.Representation);
    }
    if (this.Tag != null) {
      copy.setTag(this.Tag);
    }
    if (this.PredefinedType != null) {
      copy.setPredefinedType(this.PredefinedType);
    }

    return copy;
  }

  public String toString() {
    // For example, "#40 IfcColumn", using the runtime class name.
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  public String getClassName() {
    return "IfcColumn";
  }
}
