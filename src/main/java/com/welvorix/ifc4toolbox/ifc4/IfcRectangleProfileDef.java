/*
 * Holds the five attributes of a solid rectangular profile: profile type, name, 2D placement, and
 * X and Y dimensions. Values come in through the constructor, setParameters, or initialize from a
 * positional list. getStepLine writes them in that same order as one STEP instance line, with "$"
 * for null. setXDim and setYDim notify registered listeners, clone deep-copies the attributes and
 * shallowCopy shares them. IfcRectangleHollowProfileDef extends this class and overrides its
 * non-final methods to add three attributes after these five.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcRectangleProfileDef extends IfcParameterizedProfileDef implements ClassInterface {
  
  /**
   * Order must match getNonInverseAttributeClasses, the initialize indices and getStepLine.
   */
  private static final String[] ATTRIBUTE_TYPE_NAMES = { "IfcProfileTypeEnum", "IfcLabel", "IfcAxis2Placement2D", "IfcPositiveLengthMeasure", "IfcPositiveLengthMeasure" };
  /**
   * Stored and returned as given by setStepParameter and getStepParameter; nothing else here uses
   * it.
   */
  private ArrayList<CloneableObject> attributes = null;
  /**
   * Null until the first listener is added and reset to null once the set empties, so emptiness
   * and null mean the same.
   */
  private HashSet<ObjectChangeListener> changeListeners = null; 
  
  protected int stepLineNumber;
  
  /**
   * Both dimensions are required by checkDemandedAttributes.
   */
  protected IfcPositiveLengthMeasure XDim;
  protected IfcPositiveLengthMeasure YDim;
  
  public IfcRectangleProfileDef() {
    // Default constructor
  }
  
  /**
   * Direct field assignment, so no change event fires.
   */
  public IfcRectangleProfileDef(IfcProfileTypeEnum p_ProfileType, IfcLabel p_ProfileName, IfcAxis2Placement2D p_Position, IfcPositiveLengthMeasure p_XDim, IfcPositiveLengthMeasure p_YDim) {
      
    ProfileType = p_ProfileType;
    ProfileName = p_ProfileName;
    Position = p_Position;
    XDim = p_XDim;
    YDim = p_YDim;

  }
  
  /**
   * Overwrites all five attributes, nulls included, without notifying listeners.
   */
  public void setParameters(IfcProfileTypeEnum p_ProfileType, IfcLabel p_ProfileName, IfcAxis2Placement2D p_Position, IfcPositiveLengthMeasure p_XDim, IfcPositiveLengthMeasure p_YDim) {
      
    ProfileType = p_ProfileType;
    ProfileName = p_ProfileName;
    Position = p_Position;
    XDim = p_XDim;
    YDim = p_YDim;
  
  }
  
  /**
   * Reads positions 0 to 4; a shorter list throws IndexOutOfBoundsException and a wrong type
   * throws ClassCastException. The subclass replaces this with an eight-entry version.
   */
  void initialize(ArrayList<CloneableObject> p_Attributes) {
    
    ProfileType = (IfcProfileTypeEnum) p_Attributes.get(0);
    ProfileName = (IfcLabel) p_Attributes.get(1);
    Position = (IfcAxis2Placement2D) p_Attributes.get(2);
    XDim = (IfcPositiveLengthMeasure) p_Attributes.get(3);
    YDim = (IfcPositiveLengthMeasure) p_Attributes.get(4);
            
  }
  
  /**
   * Parent teardown first, then the listener set is dropped; the attributes are kept.
   */
  void destruct() {

    super.destruct();
    changeListeners = null;
    
  }

  /**
   * The shared static array; changing an element of the result affects all instances.
   */
  String[] getNonInverseAttributeTypes() {
    
    return ATTRIBUTE_TYPE_NAMES;
    
  }
  
  /**
   * A new array on each call, in the same order as ATTRIBUTE_TYPE_NAMES.
   */
  Class<?>[] getNonInverseAttributeClasses() {

    return new Class<?>[] { IfcProfileTypeEnum.class, IfcLabel.class, IfcAxis2Placement2D.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class};
  
  }
  
  /**
   * Always empty here, so no attribute is ever written as "*".
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
  
      return new HashSet<String>();
  
  }

  /**
   * Example: line number 3 with only ProfileType, XDim and YDim set gives "#3=
   * IFCRECTANGLEPROFILEDEF(p,$,$,x,y);". Here p, x and y come from each value's getStepParameter.
   */
  public String getStepLine() {
              
    String l_StepLine = "#" + stepLineNumber + "= ";
       
    l_StepLine = l_StepLine.concat("IFCRECTANGLEPROFILEDEF(");
    
    if (getRedefinedDerivedAttributeTypes().contains("ProfileType")) {
      l_StepLine = l_StepLine.concat("*,");
    } else if (ProfileType != null) {
      l_StepLine = l_StepLine.concat(((RootInterface) ProfileType).getStepParameter(IfcProfileTypeEnum.class.isInterface()) + ",");
    } else {    
      l_StepLine = l_StepLine.concat("$,");
    }
    
    if (getRedefinedDerivedAttributeTypes().contains("ProfileName")) {
      l_StepLine = l_StepLine.concat("*,");
    } else if (ProfileName != null) {
      l_StepLine = l_StepLine.concat(((RootInterface) ProfileName).getStepParameter(IfcLabel.class.isInterface()) + ",");
    } else {    
      l_StepLine = l_StepLine.concat("$,");
    }
    
    if (getRedefinedDerivedAttributeTypes().contains("Position")) {
      l_StepLine = l_StepLine.concat("*,");
    } else if (Position != null) {
      l_StepLine = l_StepLine.concat(((RootInterface) Position).getStepParameter(IfcAxis2Placement2D.class.isInterface()) + ",");
    } else {    
      l_StepLine = l_StepLine.concat("$,");
    }
    
    if (getRedefinedDerivedAttributeTypes().contains("XDim")) {
      l_StepLine = l_StepLine.concat("*,");
    } else if (XDim != null) {
      l_StepLine = l_StepLine.concat(((RootInterface) XDim).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
    } else {    
      l_StepLine = l_StepLine.concat("$,");
    }
    
    // The final attribute ends the line with ");", not ",".
    if (getRedefinedDerivedAttributeTypes().contains("YDim")) {
      l_StepLine = l_StepLine.concat("*);");
    } else if (YDim != null) {
      l_StepLine = l_StepLine.concat(((RootInterface) YDim).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ");");
    } else {    
      l_StepLine = l_StepLine.concat("$);");
    }

    return l_StepLine;

  }
  
  /**
   * Returns the reference form, e.g. "#3", for either flag value.
   */
  public String getStepParameter(boolean typedParameter) {
      
    if (typedParameter) {
      return "#" + stepLineNumber;
    } else {
      return "#" + stepLineNumber;
    }

  }

  public int getStepLineNumber() {
    
      return stepLineNumber;
    
  }

  void setStepLineNumber(int p_StepLineNumber) {
    
      stepLineNumber = p_StepLineNumber;
      
  }

  
  /**
   * Assigns, then notifies every listener with this object.
   */
  public void setXDim(IfcPositiveLengthMeasure p_XDim) {
      
      XDim = p_XDim;
      fireChangeEvent();
      
  }
  public IfcPositiveLengthMeasure getXDim() {
          
      return XDim;
      
  }
  public void setYDim(IfcPositiveLengthMeasure p_YDim) {
      
      YDim = p_YDim;
      fireChangeEvent();
      
  }
  public IfcPositiveLengthMeasure getYDim() {
          
      return YDim;
      
  }

  /**
   * ProfileType, XDim and YDim must be non-null; name and placement are optional.
   */
  AttributeCheckReport checkDemandedAttributes() {

    AttributeCheckReport l_Report = new AttributeCheckReport();
    
    l_Report.addDemandedAttribute("ProfileType", ProfileType != null);
    l_Report.addDemandedAttribute("XDim", XDim != null);
    l_Report.addDemandedAttribute("YDim", YDim != null);
    
    return l_Report;
    
  }
  
  void setStepParameter(ArrayList<CloneableObject> p_Attributes) {
    
    attributes = p_Attributes;
    
  }
  
  ArrayList<CloneableObject> getStepParameter() {
    
    return attributes;
    
  }
  
  /**
   * A listener added twice is kept once and so notified once per change.
   */
  public void addObjectChangeListener(ObjectChangeListener p_Listener) {
    
      if(changeListeners == null) {
          changeListeners = new HashSet<ObjectChangeListener>(1, 1);
      }
      changeListeners.add(p_Listener);
      
  }
  
  /**
   * An unknown listener is ignored; removing the last one sets the field back to null.
   */
  public void removeObjectChangeListener(ObjectChangeListener p_Listener) {
      
      if(changeListeners == null) {
        return;
      } 
      changeListeners.remove(p_Listener);
      if(changeListeners.size() == 0) {
        changeListeners = null;
      }
      
  }
  
  public void removeAllObjectChangeListeners() {
      
      changeListeners = null;
      
  }
  
  /**
   * Listeners must not change the listener set during the callback, because the loop walks the
   * live HashSet.
   */
  protected void fireChangeEvent() {
      
      if(changeListeners == null) {
          return;
      }
      for(ObjectChangeListener l_ObjectChangeListener : changeListeners) {
          l_ObjectChangeListener.ifcModelObjectChange(this);
      }
      
  }
  
  /**
   * Deep copy: each non-null attribute is cloned. The new object starts with no listeners, line
   * number 0 and no stored attribute list.
   */
  @Override
  public Object clone() {
    
    IfcRectangleProfileDef l_IfcRectangleProfileDef = new IfcRectangleProfileDef();
    
    if (ProfileType != null) {
      l_IfcRectangleProfileDef.setProfileType((IfcProfileTypeEnum) ProfileType.clone());
    }
    if (ProfileName != null) {
      l_IfcRectangleProfileDef.setProfileName((IfcLabel) ProfileName.clone());
    }
    if (Position != null) {
      l_IfcRectangleProfileDef.setPosition((IfcAxis2Placement2D) Position.clone());
    }
    if (XDim != null) {
      l_IfcRectangleProfileDef.setXDim((IfcPositiveLengthMeasure) XDim.clone());
    }
    if (YDim != null) {
      l_IfcRectangleProfileDef.setYDim((IfcPositiveLengthMeasure) YDim.clone());
    }
    
    return l_IfcRectangleProfileDef;
    
  }

  /**
   * Copies references only, so both objects share the same attribute values.
   */
  @Override
  public Object shallowCopy() {
    
    IfcRectangleProfileDef l_IfcRectangleProfileDef = new IfcRectangleProfileDef();
    
    if (ProfileType != null) {
      l_IfcRectangleProfileDef.setProfileType(ProfileType);
    }
    
    if (ProfileName != null) {
      l_IfcRectangleProfileDef.setProfileName(ProfileName);
    }
    
    if (Position != null) {
      l_IfcRectangleProfileDef.setPosition(Position);
    }
    
    if (XDim != null) {
      l_IfcRectangleProfileDef.setXDim(XDim);
    }
    
    if (YDim != null) {
      l_IfcRectangleProfileDef.setYDim(YDim);
    }
    
    return l_IfcRectangleProfileDef;

  }
  
  /**
   * Prints "#" plus the line number and the runtime class's simple name, e.g. "#3
   * IfcRectangleProfileDef".
   */
  @Override
  public String toString() {

      return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
      
  }

  public String getClassName() {

      return "IfcRectangleProfileDef";
      
  }
  
} // of class
