/*
 * Holds the eight attributes of a hollow rectangular profile: five from the rectangle profile
 * (type, name, placement, two dimensions) followed by wall thickness and inner and outer fillet
 * radius. Values come in through the constructor, setParameters, or initialize from a positional
 * attribute list. getStepLine writes them back in that same order as one STEP instance line, with
 * "$" for a null value. The single setters notify registered ObjectChangeListeners, while the bulk
 * assignments do not. clone copies each attribute and shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcRectangleHollowProfileDef extends IfcRectangleProfileDef implements ClassInterface {
  
  /**
   * Order must match getNonInverseAttributeClasses, the initialize indices and the parameter order in
   * getStepLine. The three added measures follow the five inherited ones.
   */
  private static final String[] ATTRIBUTE_TYPE_NAMES = { "IfcProfileTypeEnum", "IfcLabel", "IfcAxis2Placement2D", "IfcPositiveLengthMeasure", "IfcPositiveLengthMeasure", "IfcPositiveLengthMeasure", "IfcNonNegativeLengthMeasure", "IfcNonNegativeLengthMeasure" };
  /**
   * setStepParameter stores this list as given and getStepParameter hands it back; no other method
   * of this class reads it.
   */
  private ArrayList<CloneableObject> attributes = null;
  /**
   * Stays null until the first listener is added. It goes back to null when the last listener is
   * removed, or on removeAll or destruct, which is why fireChangeEvent tests for null rather than
   * for an empty set.
   */
  private HashSet<ObjectChangeListener> changeListeners = null; 
  
  /**
   * Declared again here, so it hides the parent's field of the same name; setStepLineNumber,
   * getStepLine and getStepParameter in this class all use this copy.
   */
  protected int stepLineNumber;
  
  /**
   * Required, as checkDemandedAttributes shows; the two fillet radii may stay null and are then
   * written as "$".
   */
  protected IfcPositiveLengthMeasure WallThickness;
  protected IfcNonNegativeLengthMeasure InnerFilletRadius;
  protected IfcNonNegativeLengthMeasure OuterFilletRadius;
  
  /**
   * Leaves every attribute null and the line number 0. clone and shallowCopy start from this and
   * fill in only the non-null attributes.
   */
  public IfcRectangleHollowProfileDef() {
    // Default constructor
  }
  
  /**
   * Assigns the fields directly, so no change event fires even if listeners exist.
   */
  public IfcRectangleHollowProfileDef(IfcProfileTypeEnum p_ProfileType, IfcLabel p_ProfileName, IfcAxis2Placement2D p_Position, IfcPositiveLengthMeasure p_XDim, IfcPositiveLengthMeasure p_YDim, IfcPositiveLengthMeasure p_WallThickness, IfcNonNegativeLengthMeasure p_InnerFilletRadius, IfcNonNegativeLengthMeasure p_OuterFilletRadius) {
      
    ProfileType = p_ProfileType;
    ProfileName = p_ProfileName;
    Position = p_Position;
    XDim = p_XDim;
    YDim = p_YDim;
    WallThickness = p_WallThickness;
    InnerFilletRadius = p_InnerFilletRadius;
    OuterFilletRadius = p_OuterFilletRadius;

  }
  
  /**
   * Overwrites all eight attributes, nulls included, without notifying listeners.
   */
  public void setParameters(IfcProfileTypeEnum p_ProfileType, IfcLabel p_ProfileName, IfcAxis2Placement2D p_Position, IfcPositiveLengthMeasure p_XDim, IfcPositiveLengthMeasure p_YDim, IfcPositiveLengthMeasure p_WallThickness, IfcNonNegativeLengthMeasure p_InnerFilletRadius, IfcNonNegativeLengthMeasure p_OuterFilletRadius) {
      
    ProfileType = p_ProfileType;
    ProfileName = p_ProfileName;
    Position = p_Position;
    XDim = p_XDim;
    YDim = p_YDim;
    WallThickness = p_WallThickness;
    InnerFilletRadius = p_InnerFilletRadius;
    OuterFilletRadius = p_OuterFilletRadius;
  
  }
  
  /**
   * Reads positions 0 to 7 in ATTRIBUTE_TYPE_NAMES order. A shorter list throws
   * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException. A null
   * entry leaves that attribute null.
   */
  final void initialize(ArrayList<CloneableObject> p_Attributes) {
    
    ProfileType = (IfcProfileTypeEnum) p_Attributes.get(0);
    ProfileName = (IfcLabel) p_Attributes.get(1);
    Position = (IfcAxis2Placement2D) p_Attributes.get(2);
    XDim = (IfcPositiveLengthMeasure) p_Attributes.get(3);
    YDim = (IfcPositiveLengthMeasure) p_Attributes.get(4);
    WallThickness = (IfcPositiveLengthMeasure) p_Attributes.get(5);
    InnerFilletRadius = (IfcNonNegativeLengthMeasure) p_Attributes.get(6);
    OuterFilletRadius = (IfcNonNegativeLengthMeasure) p_Attributes.get(7);
            
  }
  
  /**
   * Runs the parent's teardown first, then drops this class's listener set; the attribute values
   * are kept.
   */
  final void destruct() {

    super.destruct();
    changeListeners = null;
    
  }

  /**
   * Returns the shared static array itself, so writing into the result changes it for every
   * instance.
   */
  final String[] getNonInverseAttributeTypes() {
    
    return ATTRIBUTE_TYPE_NAMES;
    
  }
  
  /**
   * Builds a new array on each call, unlike getNonInverseAttributeTypes.
   */
  final Class<?>[] getNonInverseAttributeClasses() {

    return new Class<?>[] { IfcProfileTypeEnum.class, IfcLabel.class, IfcAxis2Placement2D.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcNonNegativeLengthMeasure.class, IfcNonNegativeLengthMeasure.class};
  
  }
  
  /**
   * A new empty set on each call, so the "*" branch in getStepLine is never taken for this class.
   */
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
  
      return new HashSet<String>();
  
  }

  /**
   * Example: with line number 7 and only ProfileType, XDim, YDim and WallThickness set, the result
   * is "#7= IFCRECTANGLEHOLLOWPROFILEDEF(p,$,$,x,y,w,$,$);". Here p, x, y and w are what each
   * value's getStepParameter returns.
   */
  public String getStepLine() {
              
    String l_StepLine = "#" + stepLineNumber + "= ";
       
    l_StepLine = l_StepLine.concat("IFCRECTANGLEHOLLOWPROFILEDEF(");
    
    if (getRedefinedDerivedAttributeTypes().contains("ProfileType")) {
      l_StepLine = l_StepLine.concat("*,");
    } else if (ProfileType != null) {
      // The flag is true only when the declared attribute type is an interface; it is passed to
      // the value as its typedParameter argument.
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
    
    if (getRedefinedDerivedAttributeTypes().contains("YDim")) {
      l_StepLine = l_StepLine.concat("*,");
    } else if (YDim != null) {
      l_StepLine = l_StepLine.concat(((RootInterface) YDim).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
    } else {    
      l_StepLine = l_StepLine.concat("$,");
    }
    
    if (getRedefinedDerivedAttributeTypes().contains("WallThickness")) {
      l_StepLine = l_StepLine.concat("*,");
    } else if (WallThickness != null) {
      l_StepLine = l_StepLine.concat(((RootInterface) WallThickness).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
    } else {    
      l_StepLine = l_StepLine.concat("$,");
    }
    
    if (getRedefinedDerivedAttributeTypes().contains("InnerFilletRadius")) {
      l_StepLine = l_StepLine.concat("*,");
    } else if (InnerFilletRadius != null) {
      l_StepLine = l_StepLine.concat(((RootInterface) InnerFilletRadius).getStepParameter(IfcNonNegativeLengthMeasure.class.isInterface()) + ",");
    } else {    
      l_StepLine = l_StepLine.concat("$,");
    }
    
    // The last attribute closes the line with ");" instead of ",", so a new attribute added after
    // it must take over the closing.
    if (getRedefinedDerivedAttributeTypes().contains("OuterFilletRadius")) {
      l_StepLine = l_StepLine.concat("*);");
    } else if (OuterFilletRadius != null) {
      l_StepLine = l_StepLine.concat(((RootInterface) OuterFilletRadius).getStepParameter(IfcNonNegativeLengthMeasure.class.isInterface()) + ");");
    } else {    
      l_StepLine = l_StepLine.concat("$);");
    }

    return l_StepLine;

  }
  
  /**
   * Both branches give the same reference form, e.g. "#12" for line number 12, whatever the flag.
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

  /**
   * Must be set before getStepLine or getStepParameter is called; otherwise both write "#0".
   */
  final void setStepLineNumber(int p_StepLineNumber) {
    
      stepLineNumber = p_StepLineNumber;
      
  }

  
  /**
   * Unlike setParameters, this notifies listeners after the assignment; passing null clears the
   * value.
   */
  public void setWallThickness(IfcPositiveLengthMeasure p_WallThickness) {
      
      WallThickness = p_WallThickness;
      fireChangeEvent();
      
  }
  public IfcPositiveLengthMeasure getWallThickness() {
          
      return WallThickness;
      
  }
  public void setInnerFilletRadius(IfcNonNegativeLengthMeasure p_InnerFilletRadius) {
      
      InnerFilletRadius = p_InnerFilletRadius;
      fireChangeEvent();
      
  }
  public IfcNonNegativeLengthMeasure getInnerFilletRadius() {
          
      return InnerFilletRadius;
      
  }
  public void setOuterFilletRadius(IfcNonNegativeLengthMeasure p_OuterFilletRadius) {
      
      OuterFilletRadius = p_OuterFilletRadius;
      fireChangeEvent();
      
  }
  public IfcNonNegativeLengthMeasure getOuterFilletRadius() {
          
      return OuterFilletRadius;
      
  }

  /**
   * Lists only the four attributes that must be non-null. It checks presence, not whether the
   * measures hold valid values.
   */
  final AttributeCheckReport checkDemandedAttributes() {

    AttributeCheckReport l_Report = new AttributeCheckReport();
    
    l_Report.addDemandedAttribute("ProfileType", ProfileType != null);
    l_Report.addDemandedAttribute("XDim", XDim != null);
    l_Report.addDemandedAttribute("YDim", YDim != null);
    l_Report.addDemandedAttribute("WallThickness", WallThickness != null);
    
    return l_Report;
    
  }
  
  /**
   * Keeps a reference to the caller's list rather than a copy.
   */
  final void setStepParameter(ArrayList<CloneableObject> p_Attributes) {
    
    attributes = p_Attributes;
    
  }
  
  final ArrayList<CloneableObject> getStepParameter() {
    
    return attributes;
    
  }
  
  /**
   * The set starts with capacity 1 and load factor 1. Adding the same listener twice keeps one
   * entry, so it is notified once per change.
   */
  public void addObjectChangeListener(ObjectChangeListener p_Listener) {
    
      if(changeListeners == null) {
          changeListeners = new HashSet<ObjectChangeListener>(1, 1);
      }
      changeListeners.add(p_Listener);
      
  }
  
  /**
   * Removing a listener that was never added does nothing; an emptied set is dropped back to null.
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
   * Loops over the live set, so a listener must not add or remove listeners from inside
   * ifcModelObjectChange: HashSet's iterator fails fast with ConcurrentModificationException.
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
   * Each non-null attribute is cloned and passed through a setter. The copy has no listeners, line
   * number 0 and no stored attribute list, so the shown setters fire into nothing.
   */
  @Override
  public Object clone() {
    
    IfcRectangleHollowProfileDef l_IfcRectangleHollowProfileDef = new IfcRectangleHollowProfileDef();
    
    if (ProfileType != null) {
      l_IfcRectangleHollowProfileDef.setProfileType((IfcProfileTypeEnum) ProfileType.clone());
    }
    if (ProfileName != null) {
      l_IfcRectangleHollowProfileDef.setProfileName((IfcLabel) ProfileName.clone());
    }
    if (Position != null) {
      l_IfcRectangleHollowProfileDef.setPosition((IfcAxis2Placement2D) Position.clone());
    }
    if (XDim != null) {
      l_IfcRectangleHollowProfileDef.setXDim((IfcPositiveLengthMeasure) XDim.clone());
    }
    if (YDim != null) {
      l_IfcRectangleHollowProfileDef.setYDim((IfcPositiveLengthMeasure) YDim.clone());
    }
    if (WallThickness != null) {
      l_IfcRectangleHollowProfileDef.setWallThickness((IfcPositiveLengthMeasure) WallThickness.clone());
    }
    if (InnerFilletRadius != null) {
      l_IfcRectangleHollowProfileDef.setInnerFilletRadius((IfcNonNegativeLengthMeasure) InnerFilletRadius.clone());
    }
    if (OuterFilletRadius != null) {
      l_IfcRectangleHollowProfileDef.setOuterFilletRadius((IfcNonNegativeLengthMeasure) OuterFilletRadius.clone());
    }
    
    return l_IfcRectangleHollowProfileDef;
    
  }

  /**
   * Same steps as clone, but the copy shares the attribute objects, so a change made inside a
   * shared value shows in both.
   */
  @Override
  public Object shallowCopy() {
    
    IfcRectangleHollowProfileDef l_IfcRectangleHollowProfileDef = new IfcRectangleHollowProfileDef();
    
    if (ProfileType != null) {
      l_IfcRectangleHollowProfileDef.setProfileType(ProfileType);
    }
    
    if (ProfileName != null) {
      l_IfcRectangleHollowProfileDef.setProfileName(ProfileName);
    }
    
    if (Position != null) {
      l_IfcRectangleHollowProfileDef.setPosition(Position);
    }
    
    if (XDim != null) {
      l_IfcRectangleHollowProfileDef.setXDim(XDim);
    }
    
    if (YDim != null) {
      l_IfcRectangleHollowProfileDef.setYDim(YDim);
    }
    
    if (WallThickness != null) {
      l_IfcRectangleHollowProfileDef.setWallThickness(WallThickness);
    }
    
    if (InnerFilletRadius != null) {
      l_IfcRectangleHollowProfileDef.setInnerFilletRadius(InnerFilletRadius);
    }
    
    if (OuterFilletRadius != null) {
      l_IfcRectangleHollowProfileDef.setOuterFilletRadius(OuterFilletRadius);
    }
    
    return l_IfcRectangleHollowProfileDef;

  }
  
  /**
   * Gives for example "#12 IfcRectangleHollowProfileDef". It uses the runtime class's simple name,
   * so a subclass prints its own name.
   */
  @Override
  public String toString() {

      return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
      
  }

  /**
   * A fixed literal: a subclass that does not override it still reports this name, unlike
   * toString.
   */
  public String getClassName() {

      return "IfcRectangleHollowProfileDef";
      
  }
  
} // of class
