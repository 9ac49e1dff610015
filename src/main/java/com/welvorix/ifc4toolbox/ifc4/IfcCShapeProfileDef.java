/*
 * Holds a C-shaped profile, its five dimensions plus three profile attributes from the superclass,
 * and writes it as one STEP entity line. Values arrive through the constructors, setParameters, or
 * positionally through initialize when a list of elements is read in. getStepLine emits the
 * attributes in ATTRIBUTE_TYPES order: "*" for a redefined derived attribute, "$" for null, or the
 * value's own STEP parameter. Other entities refer to this one through getStepParameter as "#"
 * plus stepLineNumber, so that number should be set before writing. The five dimension setters
 * notify registered ObjectChangeListeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

@SuppressWarnings("serial")
public class IfcCShapeProfileDef extends IfcParameterizedProfileDef implements com.welvorix.step.core.ClassInterface
{
 /**
  * Attribute order as written in STEP: three inherited profile attributes, then the five C-shape
  * dimensions. The constructor, initialize(ArrayList), getNonInverseAttributeClasses() and getStepLine all use the same positions.
  */
 private static final String[] ATTRIBUTE_TYPES ={"IfcProfileTypeEnum", "IfcLabel", "IfcAxis2Placement2D", "IfcPositiveLengthMeasure", "IfcPositiveLengthMeasure", "IfcPositiveLengthMeasure", "IfcPositiveLengthMeasure", "IfcNonNegativeLengthMeasure"};
 //the attributes of this class are initialized later
 private ArrayList<com.welvorix.step.core.CloneableObject> attributes = null;
 /**
  * Stays null until the first listener is added, and is set back to null once it empties. Every
  * use therefore checks for null first.
  */
 private HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null;

	/**
	 * Defaults to 0 until setStepLineNumber is called. getStepLine, getStepParameter(boolean) and
	 * toString all print it.
	 */
	protected int stepLineNumber;
 protected IfcPositiveLengthMeasure Depth;
 protected IfcPositiveLengthMeasure Width;
 protected IfcPositiveLengthMeasure WallThickness;
 protected IfcPositiveLengthMeasure Girth;
 protected IfcNonNegativeLengthMeasure InternalFilletRadius;
 
 public IfcCShapeProfileDef()
 { 
  super();
 }
 
 /**
  * Assigns the fields directly, not through the setters, so no change event fires while building.
  */
 public IfcCShapeProfileDef(IfcProfileTypeEnum ProfileType, IfcLabel ProfileName, IfcAxis2Placement2D Position, IfcPositiveLengthMeasure Depth, IfcPositiveLengthMeasure Width, IfcPositiveLengthMeasure WallThickness, IfcPositiveLengthMeasure Girth, IfcNonNegativeLengthMeasure InternalFilletRadius)
 { 
  super();
  this.ProfileType = ProfileType;
  this.ProfileName = ProfileName;
  this.Position = Position;
  this.Depth = Depth;
  this.Width = Width;
  this.WallThickness = WallThickness;
  this.Girth = Girth;
  this.InternalFilletRadius = InternalFilletRadius;
 }
 /**
  * Like the constructor, this replaces all eight values without firing any change event, unlike
  * the single-field setters.
  */
 public void setParameters(IfcProfileTypeEnum ProfileType, IfcLabel ProfileName, IfcAxis2Placement2D Position, IfcPositiveLengthMeasure Depth, IfcPositiveLengthMeasure Width, IfcPositiveLengthMeasure WallThickness, IfcPositiveLengthMeasure Girth, IfcNonNegativeLengthMeasure InternalFilletRadius)
 {
  this.ProfileType = ProfileType;
  this.ProfileName = ProfileName;
  this.Position = Position;
  this.Depth = Depth;
  this.Width = Width;
  this.WallThickness = WallThickness;
  this.Girth = Girth;
  this.InternalFilletRadius = InternalFilletRadius;
 }
 /**
  * The list needs at least eight elements in ATTRIBUTE_TYPES order. A wrongly typed element throws
  * ClassCastException, and a null element leaves that attribute null.
  */
 final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> elements)
 {
  this.ProfileType = (IfcProfileTypeEnum) elements.get(0);
  this.ProfileName = (IfcLabel) elements.get(1);
  this.Position = (IfcAxis2Placement2D) elements.get(2);
  this.Depth = (IfcPositiveLengthMeasure) elements.get(3);
  this.Width = (IfcPositiveLengthMeasure) elements.get(4);
  this.WallThickness = (IfcPositiveLengthMeasure) elements.get(5);
  this.Girth = (IfcPositiveLengthMeasure) elements.get(6);
  this.InternalFilletRadius = (IfcNonNegativeLengthMeasure) elements.get(7);
 }
 final void destruct() 
 { 
  // Superclass cleanup runs first, then the listeners are dropped so no further events reach them.
  super.destruct();
  listeners=null;
 }
 final String[] getNonInverseAttributeTypes() {return ATTRIBUTE_TYPES;}
 /**
  * A fresh array is built on each call, so a caller that changes it does not affect later calls.
  * Its positions match ATTRIBUTE_TYPES.
  */
 final Class<?>[] getNonInverseAttributeClasses()
 {
  Class<?>[] classes = {IfcProfileTypeEnum.class, IfcLabel.class, IfcAxis2Placement2D.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class, IfcNonNegativeLengthMeasure.class}; 
  return classes;
 }
 
 /**
  * An empty set means no attribute is written as "*" here. getStepLine calls this once per
  * attribute, so a subclass override decides which attributes become "*".
  */
 protected HashSet<String> getRedefinedDerivedAttributeTypes()
 {
  return new HashSet<String>();
 }
 
 public String getStepLine()
 {
  // With stepLineNumber 42 the line begins "#42= IFCCSHAPEPROFILEDEF(".
  String stepLine = "#".concat(String.valueOf(this.stepLineNumber)).concat("= ");
  stepLine = stepLine.concat("IFCCSHAPEPROFILEDEF(");
 
  // The typed form of a parameter is requested only when the attribute's declared type is a Java
  // interface.
  if(getRedefinedDerivedAttributeTypes().contains("ProfileType"))
  {
   stepLine = stepLine.concat("*,");
  }
  else if(this.ProfileType!=null){stepLine = stepLine.concat(String.valueOf(((com.welvorix.step.core.RootInterface)this.ProfileType).getStepParameter(IfcProfileTypeEnum.class.isInterface()))).concat(",");}
  else{stepLine = stepLine.concat("$,");}

  if(getRedefinedDerivedAttributeTypes().contains("ProfileName"))
  {
   stepLine = stepLine.concat("*,");
  }
  else if(this.ProfileName!=null){stepLine = stepLine.concat(String.valueOf(((com.welvorix.step.core.RootInterface)this.ProfileName).getStepParameter(IfcLabel.class.isInterface()))).concat(",");}
  else{stepLine = stepLine.concat("$,");}

  if(getRedefinedDerivedAttributeTypes().contains("Position"))
  {
   stepLine = stepLine.concat("*,");
  }
  else if(this.Position!=null){stepLine = stepLine.concat(String.valueOf(((com.welvorix.step.core.RootInterface)this.Position).getStepParameter(IfcAxis2Placement2D.class.isInterface()))).concat(",");}
  else{stepLine = stepLine.concat("$,");}

  if(getRedefinedDerivedAttributeTypes().contains("Depth"))
  {
   stepLine = stepLine.concat("*,");
  }
  else if(this.Depth!=null){stepLine = stepLine.concat(String.valueOf(((com.welvorix.step.core.RootInterface)this.Depth).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()))).concat(",");}
  else{stepLine = stepLine.concat("$,");}

  if(getRedefinedDerivedAttributeTypes().contains("Width"))
  {
   stepLine = stepLine.concat("*,");
  }
  else if(this.Width!=null){stepLine = stepLine.concat(String.valueOf(((com.welvorix.step.core.RootInterface)this.Width).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()))).concat(",");}
  else{stepLine = stepLine.concat("$,");}

  if(getRedefinedDerivedAttributeTypes().contains("WallThickness"))
  {
   stepLine = stepLine.concat("*,");
  }
  else if(this.WallThickness!=null){stepLine = stepLine.concat(String.valueOf(((com.welvorix.step.core.RootInterface)this.WallThickness).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()))).concat(",");}
  else{stepLine = stepLine.concat("$,");}

  if(getRedefinedDerivedAttributeTypes().contains("Girth"))
  {
   stepLine = stepLine.concat("*,");
  }
  else if(this.Girth!=null){stepLine = stepLine.concat(String.valueOf(((com.welvorix.step.core.RootInterface)this.Girth).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()))).concat(",");}
  else{stepLine = stepLine.concat("$,");}

  // The last attribute ends with ");" instead of a comma. With every attribute null and
  // stepLineNumber 5, the full line is "#5= IFCCSHAPEPROFILEDEF($,$,$,$,$,$,$,$);".
  if(getRedefinedDerivedAttributeTypes().contains("InternalFilletRadius"))
  {
   stepLine = stepLine.concat("*);");
  }
  else if(this.InternalFilletRadius!=null){stepLine = stepLine.concat(String.valueOf(((com.welvorix.step.core.RootInterface)this.InternalFilletRadius).getStepParameter(IfcNonNegativeLengthMeasure.class.isInterface()))).concat(");");}
  else{stepLine = stepLine.concat("$);");}
  return stepLine;
 }
 
 
 public String getStepParameter(boolean typedParameter) 
 {
  // typedParameter is ignored because an entity is always referenced by number, for example "#42".
  return "#".concat(String.valueOf(this.stepLineNumber)); 
 }
	

	public int getStepLineNumber() 
	{
		return stepLineNumber;
	}
	
	/**
	 * Package-private, so only code in this package assigns line numbers.
	 */
	final void setStepLineNumber(int stepLineNumber)
 {
  this.stepLineNumber = stepLineNumber;
 }

 public void setDepth(IfcPositiveLengthMeasure Depth)
 {
  this.Depth = Depth;
  // The field is assigned before listeners are notified, so a listener that reads it back sees the
  // new value.
  this.fireChangeEvent();
 }
 public IfcPositiveLengthMeasure getDepth(){return Depth;}
 public void setWidth(IfcPositiveLengthMeasure Width)
 {
  this.Width = Width;
  this.fireChangeEvent();
 }
 public IfcPositiveLengthMeasure getWidth(){return Width;}
 public void setWallThickness(IfcPositiveLengthMeasure WallThickness)
 {
  this.WallThickness = WallThickness;
  this.fireChangeEvent();
 }
 public IfcPositiveLengthMeasure getWallThickness(){return WallThickness;}
 public void setGirth(IfcPositiveLengthMeasure Girth)
 {
  this.Girth = Girth;
  this.fireChangeEvent();
 }
 public IfcPositiveLengthMeasure getGirth(){return Girth;}
 public void setInternalFilletRadius(IfcNonNegativeLengthMeasure InternalFilletRadius)
 {
  this.InternalFilletRadius = InternalFilletRadius;
  this.fireChangeEvent();
 }
 public IfcNonNegativeLengthMeasure getInternalFilletRadius(){return InternalFilletRadius;}

 final AttributeCheckReport checkDemandedAttributes()
 {
  // Only ProfileType, Depth, Width, WallThickness and Girth are demanded. ProfileName, Position
  // and InternalFilletRadius may stay null and still pass.
  AttributeCheckReport acr = new AttributeCheckReport();
  acr.addDemandedAttribute("ProfileType", this.ProfileType!=null);
  acr.addDemandedAttribute("Depth", this.Depth!=null);
  acr.addDemandedAttribute("Width", this.Width!=null);
  acr.addDemandedAttribute("WallThickness", this.WallThickness!=null);
  acr.addDemandedAttribute("Girth", this.Girth!=null);
  return acr;
 }
 
	/**
	 * Keeps the given list itself, not a copy; getStepParameter() returns that same list.
	 */
	final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> attributes) 
	{
		this.attributes=attributes;
	}


	/**
	 * This no-argument overload returns the raw list stored by setStepParameter, which is null
	 * until then. It is unrelated to the "#n" reference returned by the boolean overload.
	 */
	final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() 
	{
		return attributes;
	}
 public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener)
 {
  // A capacity of 1 with load factor 1 keeps a lazily created set small. A listener added twice is
  // stored only once.
  if(this.listeners == null) this.listeners = new HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1);

  this.listeners.add(listener);
 }
 public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener)
 {
  if(this.listeners == null) return;
  this.listeners.remove(listener);
  // Going back to null keeps fireChangeEvent on its early return once no listeners remain.
  if(listeners.size() == 0)this.listeners=null;
 }
 public void removeAllObjectChangeListeners(){this.listeners = null;}

 protected void fireChangeEvent()
 {
  if(this.listeners==null) return;
  // Listeners are called in HashSet order, not in the order they registered. The set is iterated
  // directly, so a callback must not add or remove listeners on this object.
  for(ObjectChangeListener currentListener : this.listeners)currentListener.ifcModelObjectChange(this);
 }
 
 
 /**
  * Each non-null attribute is deep-copied through its own clone. The copy starts with no
  * listeners, stepLineNumber 0 and no stored attribute list, so the setter calls here notify
  * nobody.
  */
 public Object clone()
 {
  IfcCShapeProfileDef obj = new IfcCShapeProfileDef(); 
  if(this.ProfileType!=null) obj.setProfileType((IfcProfileTypeEnum)this.ProfileType.clone());
  if(this.ProfileName!=null) obj.setProfileName((IfcLabel)this.ProfileName.clone());
  if(this.Position!=null) obj.setPosition((IfcAxis2Placement2D)this.Position.clone());
  if(this.Depth!=null) obj.setDepth((IfcPositiveLengthMeasure)this.Depth.clone());
  if(this.Width!=null) obj.setWidth((IfcPositiveLengthMeasure)this.Width.clone());
  if(this.WallThickness!=null) obj.setWallThickness((IfcPositiveLengthMeasure)this.WallThickness.clone());
  if(this.Girth!=null) obj.setGirth((IfcPositiveLengthMeasure)this.Girth.clone());
  if(this.InternalFilletRadius!=null) obj.setInternalFilletRadius((IfcNonNegativeLengthMeasure)this.InternalFilletRadius.clone());
  return obj;
 }
 /**
  * The copy shares the same attribute objects, so changing a shared measure in place affects both
  * profiles. The line number and listeners are not copied.
  */
 public Object shallowCopy()
 {
  IfcCShapeProfileDef obj = new IfcCShapeProfileDef(); 
  if(this.ProfileType!=null) obj.setProfileType(this.ProfileType);
  if(this.ProfileName!=null) obj.setProfileName(this.ProfileName);
  if(this.Position!=null) obj.setPosition(this.Position);
  if(this.Depth!=null) obj.setDepth(this.Depth);
  if(this.Width!=null) obj.setWidth(this.Width);
  if(this.WallThickness!=null) obj.setWallThickness(this.WallThickness);
  if(this.Girth!=null) obj.setGirth(this.Girth);
  if(this.InternalFilletRadius!=null) obj.setInternalFilletRadius(this.InternalFilletRadius);
  return obj;
 }
 
 public String toString()
 {
  // getSimpleName reflects the runtime class, so stepLineNumber 42 gives "#42 IfcCShapeProfileDef"
  // here and the subclass name for a subclass.
  return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
 }
 
 
	public String getClassName()
	{
		// Returns a fixed string, so a subclass that does not override this still reports this
		// class name, unlike toString.
		return "IfcCShapeProfileDef";
	}
}
