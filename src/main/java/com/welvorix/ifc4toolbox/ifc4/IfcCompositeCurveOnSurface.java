package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcCompositeCurveOnSurface
extends
  IfcCompositeCurve
implements
  IfcCurveOnSurface,
  ClassInterface
{

  // ***********************************************************
  // Internal value management
  // ***********************************************************
  private static final String[] ATTRIBUTE_NAMES =
  {
   "LIST<IfcCompositeCurveSegment>",
   "IfcLogical"
  };
  // The attributeList saves attribute values as an ArrayList.
  private ArrayList<CloneableObject> attributeList = null;

  private HashSet<ObjectChangeListener> listeners = null;

  // Line number of the step line from which this object was constructed
  protected int stepLineNumber;

  // ***********************************************************
  // Constructors
  // ***********************************************************

  /**
   * Constructor for (empty) class instance
   */
  public IfcCompositeCurveOnSurface()
  {
  }

  /**
   * Constructor for injecting attributes directly in class instantiation
   *
   * @param pSegments segments which describe the curve
   * @param pSelfIntersect whether the curve intersects or touches itself
   */
  public IfcCompositeCurveOnSurface(
    LIST<IfcCompositeCurveSegment> pSegments,
    IfcLogical pSelfIntersect
    )
  {
    this.Segments = pSegments;
    this.SelfIntersect = pSelfIntersect;
    // Fields are assigned directly, so the segment inverses are registered here.
    addToSegmentInverses();
  }

  // ***********************************************************
  // Methods
  // ***********************************************************
  @Override
  void initialize(ArrayList<CloneableObject> pAttributeList)
  {
    // Index 0 is Segments and index 1 is SelfIntersect, the same order as ATTRIBUTE_NAMES and
    // getNonInverseAttributeClasses; all three must change together.
    this.Segments = (LIST<IfcCompositeCurveSegment>) pAttributeList.get(0);
    this.SelfIntersect = (IfcLogical) pAttributeList.get(1);
    addToSegmentInverses();
  }

  @Override
  void destruct()
  {
    super.destruct();
    this.listeners = null;
  }

  /**
   * Registers this curve in each segment's UsingCurves_Inverse set, creating the set on first use,
   * so segments can find the composite curves that use them. A null Segments list leaves every
   * inverse untouched.
   */
  private void addToSegmentInverses()
  {
    if(this.Segments != null) {
      SET<IfcCompositeCurve> tmpSet;
      for (IfcCompositeCurveSegment cs : this.Segments) {
        if((tmpSet = cs.UsingCurves_Inverse) == null) {
          cs.UsingCurves_Inverse = tmpSet = new SET<IfcCompositeCurve>();
        }
        tmpSet.add(this);
      }
    }
  }

  @Override
  String[] getNonInverseAttributeTypes()
  {
    return ATTRIBUTE_NAMES;
  }

  @Override
  @SuppressWarnings("rawtypes")
  Class<?>[] getNonInverseAttributeClasses()
  {
    return new Class[]{
     LIST.class, 
     IfcLogical.class
    };
  }

  /**
   * Always empty, so the "*" branches in getStepLine are never taken for this class.
   */
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes() 
  {
    return new HashSet<String>();
  }

  // Returns only regular attributes, not derived attributes
  @Override
  public String getStepLine()
  {
    // For example, line 12 with no SelfIntersect yields "#12=
    // IFCCOMPOSITECURVEONSURFACE(<segments>,$);", where "$" marks a null attribute.
    String stepLine = "#"+stepLineNumber+"= ";
    stepLine += "IFCCOMPOSITECURVEONSURFACE(";

    if (this.getRedefinedDerivedAttributeTypes().contains("Segments")) {
      stepLine += "*,";
    }
    else if (Segments != null) {
      stepLine += ((RootInterface)Segments).getStepParameter(IfcCompositeCurveSegment.class.isInterface()) + ",";
    }
    else {
      stepLine += "$,";
    }
    if (this.getRedefinedDerivedAttributeTypes().contains("SelfIntersect")) {
      stepLine += "*);";
    }
    else if (SelfIntersect != null) {
      stepLine += ((RootInterface)SelfIntersect).getStepParameter(IfcLogical.class.isInterface()) + ");";
    }
    else {
      stepLine += "$);";
    }
    return stepLine;
  }

  @Override
  public String getStepParameter(boolean pAttributeListReference)
  {
    // Ignores the flag and always refers to this object by its line number, e.g. "#12".
    return "#" + stepLineNumber;
  }

  @Override
  public int getStepLineNumber()
  {
    return stepLineNumber;
  }
  @Override
  void setStepLineNumber(int pStepLineNumber)
  {
    stepLineNumber = pStepLineNumber;
  }

  @Override
  AttributeCheckReport checkDemandedAttributes()
  {
    // Both attributes are mandatory, so a null value in either is reported as missing.
    AttributeCheckReport returnReport = new AttributeCheckReport();
    returnReport.addDemandedAttribute("Segments", Segments != null);
    returnReport.addDemandedAttribute("SelfIntersect", SelfIntersect != null);
    return returnReport;
  }

  @Override
  void setStepParameter(ArrayList<CloneableObject> pAttributeList)
  {
    this.attributeList = pAttributeList;
  }

  @Override
  ArrayList<CloneableObject> getStepParameter()
  {
    return this.attributeList;
  }

  @Override
  public void addObjectChangeListener(ObjectChangeListener pListener)
  {
    if(this.listeners == null) {
	    // Capacity 1 and load factor 1 keep the set small, since most objects have few listeners.
	    this.listeners = new HashSet<ObjectChangeListener>(1,1);
    }
    this.listeners.add(pListener);
  }

  @Override
  public void removeObjectChangeListener(ObjectChangeListener pListener)
  {
    if(this.listeners == null) return;
    this.listeners.remove(pListener);
		// Drops the empty set so fireChangeEvent can return early and the memory is released.
		if (this.listeners.size() == 0) {
			this.listeners = null;
		}
  }

  @Override
  public void removeAllObjectChangeListeners()
  {
    this.listeners = null;
  }

  @Override
  protected void fireChangeEvent()
  {
    if(this.listeners == null) return;
    // Listeners should not add or remove listeners on this object while being notified.
    for(ObjectChangeListener listener : this.listeners) {
      listener.ifcModelObjectChange(this);
    }
  }

  /**
   * Provides a deep copy of the calling instance, i.e all attribute values are cloned as well.
   * If an attribute's value is null, the cloned instance's attribute will be null as well.
   * The returned IfcCompositeCurveOnSurface instance is detached from any listeners.
   *
   * @return a deep copy of the calling instance
   */
  @Override
  public Object clone()
  {
    // The copy keeps the default line number 0 and has no listeners.
    IfcCompositeCurveOnSurface ifcModelObject = new IfcCompositeCurveOnSurface();
    if (this.Segments != null) {
      ifcModelObject.setSegments((LIST<IfcCompositeCurveSegment>)this.Segments.clone());
    }
    if (this.SelfIntersect != null) {
      ifcModelObject.setSelfIntersect((IfcLogical)this.SelfIntersect.clone());
    }
    return ifcModelObject;
  }

  /**
   * Provides a shallow copy of the calling instance, i.e attribute values are not cloned.
   *
   * @return a shallow copy of the calling instance
   */
  @Override
  public Object shallowCopy()
  {
    // The copy shares the same list and logical objects, so changes to them show in both.
    IfcCompositeCurveOnSurface tmpObj = new IfcCompositeCurveOnSurface();
    if (this.Segments != null) {
      tmpObj.setSegments(this.Segments);
    }
    if (this.SelfIntersect != null) {
      tmpObj.setSelfIntersect(this.SelfIntersect);
    }
    return tmpObj;
  }

  /**
   * Returns a string representation of the calling instance.
   * @return String containing STEP entity name and id number.
   */
  @Override
  public String toString()
  {
    return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  @Override
  public String getClassName()
  {
    return "IfcCompositeCurveOnSurface";
  }
}
