/*
 * Abstract IFC entity base that holds the four root attributes (GlobalId, OwnerHistory, Name and
 * Description) and writes them into a STEP data line. The attributes are set through the
 * constructor or from a positional list through initialize. It also holds seven inverse
 * relationship sets and a listener set that is created lazily. getStepLine writes each attribute
 * as "*" when getRedefinedDerivedAttributeTypes names it, "$" when it is null, and otherwise as
 * the attribute's own step parameter. destruct calls the superclass destruct first and then drops
 * this level's listeners and inverse sets.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcObjectDefinition extends IfcRoot 
                      implements IfcDefinitionSelect, ClassInterface
{
  /**
   * Order matches the attribute positions 0 to 3 used by initialize and
   * getNonInverseAttributeClasses: GlobalId, OwnerHistory, Name, Description.
   */
  private static final String[] ATTRIBUTE_TYPE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText" };

  /**
   * Raw parameter list stored by setStepParameter and handed back unchanged by getStepParameter;
   * initialize does not read it.
   */
  private ArrayList<CloneableObject> attributes = null;
  /**
   * Null until the first listener is added, and reset to null when the last one is removed, so
   * fireChangeEvent only needs a null check.
   */
  private HashSet<ObjectChangeListener> changeListeners = null;
  /**
   * Written after "#" by getStepLine, getStepParameter and toString; it is 0 until
   * setStepLineNumber is called.
   */
  protected int stepLineNumber;
  /**
   * Each inverse set may be null, and its getter then returns null rather than an empty set.
   */
  protected SET<IfcRelAssigns> HasAssignments_Inverse;
  protected SET<IfcRelNests> Nests_Inverse;
  protected SET<IfcRelNests> IsNestedBy_Inverse;
  protected SET<IfcRelDeclares> HasContext_Inverse;
  protected SET<IfcRelAggregates> IsDecomposedBy_Inverse;
  protected SET<IfcRelAggregates> Decomposes_Inverse;
  protected SET<IfcRelAssociates> HasAssociations_Inverse;   

  public IfcObjectDefinition()
  {}

  public IfcObjectDefinition(IfcGloballyUniqueId _GlobalId,
                             IfcOwnerHistory _OwnerHistory,
	                     IfcLabel _Name,
			     IfcText _Description
                            )
  {
    this.GlobalId = _GlobalId;
    this.OwnerHistory = _OwnerHistory;
    this.Name = _Name;
    this.Description = _Description;
  }

  /**
   * Needs at least four entries in ATTRIBUTE_TYPE_NAMES order: a shorter list throws
   * IndexOutOfBoundsException, an entry of the wrong type throws ClassCastException, and a null
   * entry leaves that attribute null.
   */
  void initialize(ArrayList<CloneableObject> attr)
  {
    this.GlobalId = (IfcGloballyUniqueId)attr.get(0);
    this.OwnerHistory = (IfcOwnerHistory)attr.get(1);
    this.Name = (IfcLabel)attr.get(2);
    this.Description = (IfcText)attr.get(3);
  }

  @Override void destruct()
  {
    super.destruct();
    this.changeListeners = null;
    this.HasAssignments_Inverse = null;
    this.Nests_Inverse = null;
    this.IsNestedBy_Inverse = null;
    this.HasContext_Inverse = null;
    this.IsDecomposedBy_Inverse = null;
    this.Decomposes_Inverse = null;
    this.HasAssociations_Inverse = null;
  }
	
  /**
   * Returns the shared static array, so a caller that writes into it changes it for every
   * instance.
   */
  String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_TYPE_NAMES;
  }

  /**
   * Builds a new array on each call, aligned index by index with ATTRIBUTE_TYPE_NAMES.
   */
  Class<?>[] getNonInverseAttributeClasses()
  {
    Class<?>[] res = { IfcGloballyUniqueId.class,
                       IfcOwnerHistory.class,
		       IfcLabel.class,
		       IfcText.class
                     };
    return res;
  }

 /**
  * Empty at this level, so getStepLine emits "*" only for names that a subclass override returns.
  */
 protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    return new HashSet<String>();
  }

  /**
   * Example: with line number 5, GlobalId set, the other three null and nothing redefined, the
   * result is "#5= IFCOBJECTDEFINITION(" followed by the GlobalId parameter and ",$,$,$);".
   */
  public String getStepLine()
  {
    String r = "#" + stepLineNumber + "= " + "IFCOBJECTDEFINITION(";
    if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId"))
      r += "*,";
    else
      if (this.GlobalId != null)
        r += ((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
      else
       r += "$,";

    if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
      r += "*,";
    else
      if (this.OwnerHistory != null)
        r += ((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
      else
       r += "$,";

    if (this.getRedefinedDerivedAttributeTypes().contains("Name"))
      r += "*,";
    else
      if (this.Name != null)
        r += ((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
      else
       r += "$,";

    // Description is the last parameter, so each branch closes the line with ");" instead of ",".
    if (this.getRedefinedDerivedAttributeTypes().contains("Description"))
      r += "*);";
    else
      if (this.Description != null)
        r += ((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ");";
      else
       r += "$);";

    return r;
  }

  /**
   * Other lines refer to this entity as "#" plus its line number, for example "#12";
   * typeIsSpecified is ignored.
   */
  public String getStepParameter(boolean typeIsSpecified)
  {
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber()
  {
    return stepLineNumber;
  }

  void setStepLineNumber(int lineNumber)
  {
    stepLineNumber = lineNumber;
  }

  public SET<IfcRelAssigns> getHasAssignments_Inverse()
  {
    return (HasAssignments_Inverse != null) ? new SET<IfcRelAssigns>(HasAssignments_Inverse) : null;
  }

  public SET<IfcRelNests> getNests_Inverse()
  {
    return (Nests_Inverse != null) ? new SET<IfcRelNests>(Nests_Inverse) : null;
  }

  public SET<IfcRelNests> getIsNestedBy_Inverse()
  {
    return (IsNestedBy_Inverse != null) ? new SET<IfcRelNests>(IsNestedBy_Inverse) : null;
  }

  public SET<IfcRelDeclares> getHasContext_Inverse()
  {
    return (HasContext_Inverse != null) ? new SET<IfcRelDeclares>(HasContext_Inverse) : null;
  }

  public SET<IfcRelAggregates> getIsDecomposedBy_Inverse()
  {
    return (IsDecomposedBy_Inverse != null) ? new SET<IfcRelAggregates>(IsDecomposedBy_Inverse) : null;
  }

  public SET<IfcRelAggregates> getDecomposes_Inverse()
  {
    return (Decomposes_Inverse != null) ? new SET<IfcRelAggregates>(Decomposes_Inverse) : null;
  }

  public SET<IfcRelAssociates> getHasAssociations_Inverse()
  {
    return (HasAssociations_Inverse != null) ? new SET<IfcRelAssociates>(HasAssociations_Inverse) : null;
  }

  /**
   * Only GlobalId is demanded at this level; OwnerHistory, Name and Description may be null
   * without being reported.
   */
  AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport checkReport = new AttributeCheckReport();
    checkReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
    return checkReport;
  }

  void setStepParameter(ArrayList<CloneableObject> attr)
  {
    this.attributes = attr;
  }

  ArrayList<CloneableObject> getStepParameter()
  {
    return this.attributes;
  }

  public void addObjectChangeListener(ObjectChangeListener listener)
  {
    // Sized for a single listener, with load factor 1.0.
    if (this.changeListeners == null)
      this.changeListeners = new HashSet<ObjectChangeListener>(1, (float)1.0);
    this.changeListeners.add(listener);
  }

  public void removeObjectChangeListener(ObjectChangeListener listener)
  {
    // remove listener from listeners collection
    if (this.changeListeners == null)
      return;
    this.changeListeners.remove(listener);
    // An empty set goes back to null, so that later fireChangeEvent calls return at once.
    if (this.changeListeners.size() == 0)
    this.changeListeners = null;
  }

  public void removeAllObjectChangeListeners()
  {
    this.changeListeners = null;
  }

  /**
   * Listeners are called in HashSet iteration order, not in the order they were added. Adding or
   * removing a listener from inside a callback changes the set being iterated and can throw
   * ConcurrentModificationException.
   */
  protected void fireChangeEvent()
  {
    if (this.changeListeners == null)
      return;

    for (ObjectChangeListener l: this.changeListeners)
      l.ifcModelObjectChange(this);
  }

  public abstract Object clone();

  @Override
  public abstract Object shallowCopy();

  /**
   * Gives "#" plus the line number, then the runtime class's simple name, so subclasses show their
   * own name.
   */
  public String toString()
  {
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
  }

  /**
   * Returns this fixed name unless a subclass overrides it, unlike toString, which uses the
   * runtime class.
   */
  public String getClassName()
  {
    return "IfcObjectDefinition";
  }
	
}
