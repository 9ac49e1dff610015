/*
 * Models an IFC relationship that links a set of definitions to one document, given either as a
 * document reference or as document information. The constructor, setParameters and initialize
 * each store the attributes and then call updateInverses, which adds this relationship to the
 * HasAssociations_Inverse set of each related definition and to the matching inverse set on the
 * document. setRelatingDocument keeps the document side consistent by unlinking the old document
 * before linking the new one, then notifies listeners. getStepLine writes the object as one STEP
 * line, getStepParameter gives its #number reference, and clone deep-copies attributes, passing on
 * any throwable from cloning without declaring it.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public  class IfcRelAssociatesDocument extends IfcRelAssociates implements ClassInterface
{
  /**
   * STEP instance number used by getStepLine, getStepParameter and toString; it is 0 until
   * setStepLineNumber is called.
   */
  protected int stepLineNumber;

  /**
   * Each entry is an attribute's type name, at the same index as getNonInverseAttributeClasses and the
   * positions read in initialize. Reordering one of the three means reordering all of them.
   */
  final private static String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText",
    "SET<IfcDefinitionSelect>", "IfcDocumentSelect" };
  /**
   * Raw parameter list stored by setStepParameter(list) and returned as the same reference by
   * getStepParameter(); it is null until set.
   */
  private  ArrayList<CloneableObject> attributeList = null;
  /**
   * Created on the first addObjectChangeListener and reset to null once emptied, so null means no
   * listeners.
   */
  private  HashSet<ObjectChangeListener> changeListeners = null;
  /**
   * A select value; at runtime it is checked against IfcDocumentReference and
   * IfcDocumentInformation to find which inverse set to update.
   */
  protected IfcDocumentSelect RelatingDocument;

  /**
   * Runs the superclass teardown, then drops every registered listener.
   */
  final  void destruct()
  {
    super.destruct();
    changeListeners = null;
    
    
  }

  public IfcRelAssociatesDocument()
  {
    
  }

  /**
   * Stores the six attributes in ATTRIBUTE_NAMES order and then links this relationship into both
   * its related objects and its document.
   */
  public IfcRelAssociatesDocument(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name,
                                  IfcText description, SET<IfcDefinitionSelect> relatedObjects,
                                  IfcDocumentSelect relatingDocument)
  {
    super.GlobalId = globalId;
    super.OwnerHistory = ownerHistory;
    super.Name = name;
    super.Description = description;
    super.RelatedObjects = relatedObjects;
    this.RelatingDocument = relatingDocument;
    this.updateInverses();
    
  }

  /**
   * Replaces all six attributes, then links this relationship into the new related objects and the
   * new document; no change event is fired.
   */
  public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name,
                            IfcText description, SET<IfcDefinitionSelect> relatedObjects,
                            IfcDocumentSelect relatingDocument)
  {
    super.GlobalId = globalId;
    super.OwnerHistory = ownerHistory;
    super.Name = name;
    super.Description = description;
    super.RelatedObjects = relatedObjects;
    this.RelatingDocument = relatingDocument;
    this.updateInverses();
    
  }

  /**
   * Expects at least six entries in ATTRIBUTE_NAMES order; a shorter list throws
   * IndexOutOfBoundsException and a wrong type throws ClassCastException.
   */
  final  void initialize(ArrayList<CloneableObject> attr)
  {
    super.GlobalId = (IfcGloballyUniqueId) attr.get(0);
    super.OwnerHistory = (IfcOwnerHistory) attr.get(1);
    super.Name = (IfcLabel) attr.get(2);
    super.Description = (IfcText) attr.get(3);
    // Unchecked cast: element types of the SET are not checked here.
    super.RelatedObjects = (SET<IfcDefinitionSelect>) attr.get(4);
    this.RelatingDocument = (IfcDocumentSelect) attr.get(5);
    this.updateInverses();
    
  }

  /**
   * Links both directions: each related definition gains this relationship in
   * HasAssociations_Inverse, and the document gains it in its own inverse set.
   */
  private void updateInverses()
  {
    if (super.RelatedObjects != null)
    {
      Iterator<IfcDefinitionSelect> ie_RelatedObjects = super.RelatedObjects.iterator();
      while (ie_RelatedObjects.hasNext())
      {
        IfcDefinitionSelect inverse_RelatedObjects = ie_RelatedObjects.next();
        // Only object definitions and property definitions hold HasAssociations_Inverse; other
        // elements of the set are passed over.
        if (inverse_RelatedObjects instanceof IfcObjectDefinition)
        {
          if (((IfcObjectDefinition) inverse_RelatedObjects).HasAssociations_Inverse == null)
            ((IfcObjectDefinition) inverse_RelatedObjects).HasAssociations_Inverse = new SET<IfcRelAssociates>();
          ((IfcObjectDefinition) inverse_RelatedObjects).HasAssociations_Inverse.add(this);
          
        }
        else if (inverse_RelatedObjects instanceof IfcPropertyDefinition)
        {
          if (((IfcPropertyDefinition) inverse_RelatedObjects).HasAssociations_Inverse == null)
            ((IfcPropertyDefinition) inverse_RelatedObjects).HasAssociations_Inverse = new SET<IfcRelAssociates>();
          ((IfcPropertyDefinition) inverse_RelatedObjects).HasAssociations_Inverse.add(this);
          
        }
      }
    }
    // Related objects are still linked above even when no document is set; only the document side
    // is skipped.
    if (RelatingDocument == null)
      return;
    if (RelatingDocument instanceof IfcDocumentReference)
    {
      if (((IfcDocumentReference) RelatingDocument).DocumentRefForObjects_Inverse == null)
        ((IfcDocumentReference) RelatingDocument).DocumentRefForObjects_Inverse = new SET<IfcRelAssociatesDocument>();
      ((IfcDocumentReference) RelatingDocument).DocumentRefForObjects_Inverse.add(this);
    }
    // A separate if rather than else-if, so an object that is both kinds is added to both inverse
    // sets.
    if (RelatingDocument instanceof IfcDocumentInformation)
    {
      if (((IfcDocumentInformation) RelatingDocument).DocumentInfoForObjects_Inverse == null)
        ((IfcDocumentInformation) RelatingDocument).DocumentInfoForObjects_Inverse = new SET<IfcRelAssociatesDocument>();
      ((IfcDocumentInformation) RelatingDocument).DocumentInfoForObjects_Inverse.add(this);
    }
    return;


  }

  /**
   * Returns the shared static array itself, so writing into it changes it for every instance.
   */
  final  String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_NAMES;
  }

  /**
   * Builds a new array on each call; the last entry is the select interface, not a concrete
   * document class.
   */
  final  Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class<?>[] {
      IfcGloballyUniqueId.class,
      IfcOwnerHistory.class,
      IfcLabel.class,
      IfcText.class,
      SET.class,
      IfcDocumentSelect.class };
  }

  /**
   * Returns a new, empty set on each call, so no attribute is ever written as *.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes()
  {
    HashSet<String> redefinedDerivedAttributes = new HashSet<String>();
    
    return redefinedDerivedAttributes;

  }

  /**
   * Concatenates the six attributes, writing $ for nulls; with stepLineNumber 7, a GlobalId and
   * every other attribute null it gives #7= IFCRELASSOCIATESDOCUMENT(<id>,$,$,$,$,$);.
   */
  public String getStepLine()
  {
    String line = "";
    line += "#" + stepLineNumber + "= ";
    line += "IFCRELASSOCIATESDOCUMENT" + "(";
    if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
      line += "*,";
    else line += super.GlobalId != null ?
      (super.GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface())) + "," : "" + "$,";

    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
      line += "*,";
    else line += super.OwnerHistory != null ?
      (super.OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface())) + "," : "" + "$,";

    if (getRedefinedDerivedAttributeTypes().contains("Name"))
      line += "*,";
    else line += super.Name != null ?
      (super.Name.getStepParameter(IfcLabel.class.isInterface())) + "," : "" + "$,";

    if (getRedefinedDerivedAttributeTypes().contains("Description"))
      line += "*,";
    else line += super.Description != null ?
      (super.Description.getStepParameter(IfcText.class.isInterface())) + "," : "" + "$,";

    if (getRedefinedDerivedAttributeTypes().contains("RelatedObjects"))
      line += "*,";
    else line += super.RelatedObjects != null ?
      (super.RelatedObjects.getStepParameter(IfcDefinitionSelect.class.isInterface())) + "," : "" + "$,";

    // The select interface does not expose getStepParameter, so the value is cast to
    // RootInterface; a document type not implementing it would throw ClassCastException here.
    if (getRedefinedDerivedAttributeTypes().contains("RelatingDocument"))
      line += "*);";
    else line += RelatingDocument != null ?
      (((RootInterface) RelatingDocument).getStepParameter(IfcDocumentSelect.class.isInterface())) + ");" : "" + "$);";

    return line;
  }

  /**
   * Other lines refer to this entity only by its number, so typedParameter is ignored and instance
   * 7 gives #7.
   */
  public String getStepParameter(boolean typedParameter)
  {
    return "#" + stepLineNumber;
  }

  public int getStepLineNumber()
  {
    return stepLineNumber;
  }

  final  void setStepLineNumber(int stepLineNumber)
  {
    this.stepLineNumber = stepLineNumber;
    
  }

  /**
   * Sets the associated IfcDocumentReference or IfcDocumentInformation and keeps its inverse
   * relationships up to date.
   */
  public void setRelatingDocument(IfcDocumentSelect relatingDocument)
  {
    // The old document must be unlinked before the field is overwritten, since afterwards its
    // inverse set can no longer be reached from here.
    if (this.RelatingDocument != null)
    {
      if (this.RelatingDocument instanceof IfcDocumentReference)
        if (((IfcDocumentReference) this.RelatingDocument).DocumentRefForObjects_Inverse != null)
          ((IfcDocumentReference) this.RelatingDocument).DocumentRefForObjects_Inverse.remove(this);
      if (this.RelatingDocument instanceof IfcDocumentInformation)
        if (((IfcDocumentInformation) this.RelatingDocument).DocumentInfoForObjects_Inverse != null)
          ((IfcDocumentInformation) this.RelatingDocument).DocumentInfoForObjects_Inverse.remove(this);
      
    } this.RelatingDocument = relatingDocument;
    // Passing null only unlinks the old document; otherwise the new document's inverse set is
    // created if needed and gets this relationship.
    if (this.RelatingDocument != null)
    {
      if (this.RelatingDocument instanceof IfcDocumentReference)
      {
        if (((IfcDocumentReference) this.RelatingDocument).DocumentRefForObjects_Inverse == null)
          ((IfcDocumentReference) this.RelatingDocument).DocumentRefForObjects_Inverse = new SET<IfcRelAssociatesDocument>();
        ((IfcDocumentReference) this.RelatingDocument).DocumentRefForObjects_Inverse.add(this);
      }
      if (this.RelatingDocument instanceof IfcDocumentInformation)
      {
        if (((IfcDocumentInformation) this.RelatingDocument).DocumentInfoForObjects_Inverse == null)
          ((IfcDocumentInformation) this.RelatingDocument).DocumentInfoForObjects_Inverse = new SET<IfcRelAssociatesDocument>();
        ((IfcDocumentInformation) this.RelatingDocument).DocumentInfoForObjects_Inverse.add(this);
      }
    }
    // Fired after both inverse sets are updated, so listeners see a consistent link.
    fireChangeEvent();
  }

  /**
   * Returns the associated IfcDocumentReference or IfcDocumentInformation.
   */
  public IfcDocumentSelect getRelatingDocument()
  {
    return RelatingDocument;
  }

  /**
   * Only GlobalId, RelatedObjects and RelatingDocument are recorded, each with whether it is
   * non-null.
   */
  final  AttributeCheckReport checkDemandedAttributes()
  {
    AttributeCheckReport report = new AttributeCheckReport();
    report.addDemandedAttribute("GlobalId", GlobalId != null);
    report.addDemandedAttribute("RelatedObjects", RelatedObjects != null);
    report.addDemandedAttribute("RelatingDocument", RelatingDocument != null);
    
    return report;

  }

  final  void setStepParameter(ArrayList<CloneableObject> list)
  {
    attributeList = list;
    
  }

  final  ArrayList<CloneableObject> getStepParameter()
  {
    return attributeList;
  }

  public void addObjectChangeListener(ObjectChangeListener ocl)
  {
    // Load factor 1 keeps a single listener in the smallest table; the same listener added twice
    // is stored once.
    if (changeListeners == null)
      changeListeners = new HashSet<ObjectChangeListener>(1, 1);
    changeListeners.add(ocl);
    
  }

  public void removeObjectChangeListener(ObjectChangeListener ocl)
  {
    if (changeListeners == null)
      return;
    changeListeners.remove(ocl);
    // Restores the null state that means no listeners.
    if (changeListeners.size() == 0)
      changeListeners = null;
    
  }

  public void removeAllObjectChangeListeners()
  {
    changeListeners = null;
    
  }

  protected void fireChangeEvent()
  {
    if (changeListeners == null)
      return;
    // Listeners run in unspecified HashSet order; changing the listener set from inside a callback
    // can make this iterator throw ConcurrentModificationException.
    Iterator<ObjectChangeListener> ie_changeListeners = changeListeners.iterator();
    while (ie_changeListeners.hasNext()) {
        ObjectChangeListener ocl = ie_changeListeners.next();
        ocl.ifcModelObjectChange(this);
    }
    
  }

  /**
   * Overrides clone() method in class Object and returns a deep copy of the object.
   *
   * @return cloned object
   */
  @Override
  public Object clone()
  {
    // Nulls stay null in the copy; setRelatingDocument on the copy also adds the copy to the
    // cloned document's inverse set.
    try
    {
      IfcRelAssociatesDocument theClone = new IfcRelAssociatesDocument();
      if (super.GlobalId != null)
        theClone.setGlobalId(
                             (IfcGloballyUniqueId) super.GlobalId.clone());
      if (super.OwnerHistory != null)
        theClone.setOwnerHistory(
                                 (IfcOwnerHistory) super.OwnerHistory.clone());
      if (super.Name != null)
        theClone.setName(
                         (IfcLabel) super.Name.clone());
      if (super.Description != null)
        theClone.setDescription(
                                (IfcText) super.Description.clone());
      if (super.RelatedObjects != null)
        theClone.setRelatedObjects(
                                   (SET<IfcDefinitionSelect>) super.RelatedObjects.clone());
      if (this.RelatingDocument != null)
        theClone.setRelatingDocument(
                                     (IfcDocumentSelect) this.RelatingDocument.clone());
      
      return theClone;
    }
    catch (Throwable thrown)
    {
      // the select's clone() may throw a checked exception; it is passed on without being declared
      throw IfcRelAssociatesDocument.<RuntimeException>sneakyThrow(thrown);
    }
  }

  /**
   * Returns a shallow copy of the object.
   *
   * @return cloned object
   */
  public Object shallowCopy()
  {
    // Shares every attribute object; setRelatingDocument registers the copy in the same document's
    // inverse set as well, so that document then lists both relationships.
    IfcRelAssociatesDocument theClone = new IfcRelAssociatesDocument();
    if (super.GlobalId != null)
      theClone.setGlobalId(
                           super.GlobalId);
    if (super.OwnerHistory != null)
      theClone.setOwnerHistory(
                               super.OwnerHistory);
    if (super.Name != null)
      theClone.setName(
                       super.Name);
    if (super.Description != null)
      theClone.setDescription(
                              super.Description);
    if (super.RelatedObjects != null)
      theClone.setRelatedObjects(
                                 super.RelatedObjects);
    if (this.RelatingDocument != null)
      theClone.setRelatingDocument(
                                   this.RelatingDocument);
    
    return theClone;
  }

  public String toString()
  {
    // Uses the runtime class name, giving #7 IfcRelAssociatesDocument for instance 7 or the
    // subclass name on a subclass.
    return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  public String getClassName()
  {
    return "IfcRelAssociatesDocument";
  }

  /**
   * Because the cast to T is erased at runtime, the throwable is rethrown unchanged, and with T
   * inferred as RuntimeException the caller need not declare a checked exception; the
   * RuntimeException return type lets the call site be written as a throw statement.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
