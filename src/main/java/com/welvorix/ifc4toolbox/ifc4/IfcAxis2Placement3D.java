package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Three-dimensional placement: adds Axis and RefDirection to the Location inherited from
 * IfcPlacement.
 */
public class IfcAxis2Placement3D extends IfcPlacement implements IfcAxis2Placement, ClassInterface {
	// Location is inherited from IfcPlacement
	protected IfcDirection Axis;
	protected IfcDirection RefDirection;
	
	/**
	 * Order Location, Axis, RefDirection must agree with getNonInverseAttributeClasses(), initialize(ArrayList) and getStepLine. Both
	 * directions share a type name, so only position tells them apart.
	 */
	private static final String[] ATTRIBUTE_TYPE_NAMES = {"IfcCartesianPoint", "IfcDirection", "IfcDirection"};	
	
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	
	/**
	 * Constructs an object of type IfcAxis2Placement3D without setting its attribute values.
	 */
  public IfcAxis2Placement3D() {} 

  /**
   * Constructs and sets an object of type IfcAxis2Placement3D with the given attribute values.
	 *
	 * @param Location a {@link com.welvorix.ifc4toolbox.ifc4.IfcCartesianPoint IfcCartesianPoint} object.
	 * @param Axis a {@link com.welvorix.ifc4toolbox.ifc4.IfcDirection IfcDirection} object.
	 * @param RefDirection a {@link com.welvorix.ifc4toolbox.ifc4.IfcDirection IfcDirection} object.
	 */
  public IfcAxis2Placement3D(IfcCartesianPoint Location, IfcDirection Axis, IfcDirection RefDirection) {
		this.Location = Location;
		this.Axis = Axis;
		this.RefDirection = RefDirection;
	}
	
  /**
   * Sets an object of type IfcAxis2Placement3D with the given attribute values.
	 *
	 * @param Location a {@link com.welvorix.ifc4toolbox.ifc4.IfcCartesianPoint IfcCartesianPoint} object.
	 * @param Axis a {@link com.welvorix.ifc4toolbox.ifc4.IfcDirection IfcDirection} object.
	 * @param RefDirection a {@link com.welvorix.ifc4toolbox.ifc4.IfcDirection IfcDirection} object.
	 */
  public void setParameters(IfcCartesianPoint Location, IfcDirection Axis, IfcDirection RefDirection) {
 		// Assigns fields directly, so unlike setAxis and setRefDirection no change event is fired.
 		this.Location = Location;
 		this.Axis = Axis;
 		this.RefDirection = RefDirection;
	}
	
  /**
   * Index 0 must be an IfcCartesianPoint, and indexes 1 and 2 IfcDirection objects. Swapped
   * entries 1 and 2 pass both casts unnoticed. Fewer than three elements throws
   * IndexOutOfBoundsException.
   */
  final void initialize(ArrayList<CloneableObject> pAttributes) {
 		this.Location = (IfcCartesianPoint) pAttributes.get(0);
		this.Axis = (IfcDirection) pAttributes.get(1);
		this.RefDirection = (IfcDirection) pAttributes.get(2);
	}
	
	final void destruct() {
 		super.destruct();
		listeners = null;
	}
  
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] attributeClassArray = {
			IfcCartesianPoint.class,
			IfcDirection.class,
			IfcDirection.class};
  	return attributeClassArray;
	}
	
	/**
	 * Empty set, so none of the "*" branches in getStepLine is taken unless a subclass overrides
	 * this.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
	  HashSet<String> redefinedDerivedAttributeTypes;
	  redefinedDerivedAttributeTypes = new HashSet<String>();
	  return redefinedDerivedAttributeTypes;
	}

  /**
   * Returns the object as STEP line.
   *
   * @return a {@link java.lang.String String} object.
   */
  public String getStepLine() {
 		// Example: line 7 with Location #4, Axis null and RefDirection #6 gives "#7=
 		// IFCAXIS2PLACEMENT3D(#4,$,#6);".
 		String lStepLine = "#" + this.stepLineNumber + "= ";
 		
  	lStepLine = lStepLine.concat("IFCAXIS2PLACEMENT3D(");

 		// Attribute Location (IfcCartesianPoint)
 		if (this.getRedefinedDerivedAttributeTypes().contains("Location"))
	 		lStepLine = lStepLine.concat("*,");
 		else if (this.Location != null)
 		lStepLine = lStepLine.concat(((RootInterface) this.Location).getStepParameter(IfcCartesianPoint.class.isInterface()) + ",");
  	else
 		lStepLine = lStepLine.concat("$,");
 
 		// Attribute Axis (IfcDirection)
 		if (this.getRedefinedDerivedAttributeTypes().contains("Axis"))
	 		lStepLine = lStepLine.concat("*,");
 		else if (this.Axis != null)
 		lStepLine = lStepLine.concat(((RootInterface) this.Axis).getStepParameter(IfcDirection.class.isInterface()) + ",");
  	else
 		lStepLine = lStepLine.concat("$,");
 
 		// Attribute RefDirection (IfcDirection)
 		if (this.getRedefinedDerivedAttributeTypes().contains("RefDirection"))
	 		lStepLine = lStepLine.concat("*);");
 		else if (this.RefDirection != null)
 		lStepLine = lStepLine.concat(((RootInterface) this.RefDirection).getStepParameter(IfcDirection.class.isInterface()) + ");");
  	else
 		lStepLine = lStepLine.concat("$);");
  
 		return lStepLine;
  }

  /**
   * Returns the object as STEP line part.
   *
   * @param typedParameter a boolean.
   * @return a {@link java.lang.String String} object.
   */
  public String getStepParameter(boolean typedParameter) {
  	// Always a reference, "#" plus the line number such as "#7", whatever typedParameter is.
  	return "#"+ this.stepLineNumber;
  }
  
  /** {@inheritDoc} */
  public int getStepLineNumber() {
    return this.stepLineNumber;
  }
 
  final void setStepLineNumber(int pStepLineNumber) {
 		this.stepLineNumber = pStepLineNumber;
 	}  

 	
  /**
   * Sets the attribute Axis.
   *
 	 * @param Axis a {@link com.welvorix.ifc4toolbox.ifc4.IfcDirection IfcDirection} object.
 	 */
 	public void setAxis(IfcDirection Axis) {
 		this.Axis = Axis;
 		this.fireChangeEvent();
 	}
 	
  /**
   * Returns the attribute Axis.
   *
   * @return a {@link com.welvorix.ifc4toolbox.ifc4.IfcDirection IfcDirection} object.
   */
  public IfcDirection getAxis() {
  	return Axis;
  }

 	
  /**
   * Sets the attribute RefDirection.
   *
 	 * @param RefDirection a {@link com.welvorix.ifc4toolbox.ifc4.IfcDirection IfcDirection} object.
 	 */
 	public void setRefDirection(IfcDirection RefDirection) {
 		this.RefDirection = RefDirection;
 		this.fireChangeEvent();
 	}
 	
  /**
   * Returns the attribute RefDirection.
   *
   * @return a {@link com.welvorix.ifc4toolbox.ifc4.IfcDirection IfcDirection} object.
   */
  public IfcDirection getRefDirection() {
  	return RefDirection;
  }
	
  /**
   * Only Location is demanded; Axis and RefDirection may be null.
   */
  final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport demandedAttributes = new AttributeCheckReport();
  	
  	demandedAttributes.addDemandedAttribute("Location", this.Location != null);
  	
		return demandedAttributes;
  }

  final void setStepParameter(ArrayList<CloneableObject> attribute) {
 		attributes = attribute;
 	}
  
  final ArrayList<CloneableObject> getStepParameter() {
  	return attributes;
  }

  /** {@inheritDoc} */
  public void addObjectChangeListener(ObjectChangeListener objectListener) {
  	if (listeners == null)
  		listeners = new HashSet<ObjectChangeListener>(1, 1);
	  listeners.add(objectListener);
	}

  /** {@inheritDoc} */
  public void removeObjectChangeListener(ObjectChangeListener objectListener) {
  	if (listeners == null) return;
  	listeners.remove(objectListener);
  	// An emptied set is released so fireChangeEvent returns at once.
  	if (listeners.size() == 0) listeners = null;
	}

  /** {@inheritDoc} */
  public void removeAllObjectChangeListeners() {
  	listeners = null;
	}
  
  /** {@inheritDoc} */
  protected void fireChangeEvent()  {
  	if (this.listeners == null) return;
  	for (ObjectChangeListener objectListener : listeners) {
  		objectListener.ifcModelObjectChange(this);
    }
	}
 
  /** {@inheritDoc} */
  public Object clone() {
		// Deep copy of all three attributes. stepLineNumber stays 0 and no listeners are copied,
		// so the setter calls notify nobody.
		IfcAxis2Placement3D clone = new IfcAxis2Placement3D();

  	if (this.Location != null) clone.setLocation((IfcCartesianPoint) this.Location.clone());
  	if (this.Axis != null) clone.setAxis((IfcDirection) this.Axis.clone());
  	if (this.RefDirection != null) clone.setRefDirection((IfcDirection) this.RefDirection.clone());
  	
	  return clone;		
	}
 
  /** {@inheritDoc} */
  public Object shallowCopy() {
		// The copy refers to the same Location, Axis and RefDirection objects as this one.
		IfcAxis2Placement3D copy = new IfcAxis2Placement3D();

  	if (this.Location != null) copy.setLocation(this.Location);
  	if (this.Axis != null) copy.setAxis(this.Axis);
  	if (this.RefDirection != null) copy.setRefDirection(this.RefDirection);
  	
	  return copy;		
  }
 
  /** {@inheritDoc} */
  public String toString() {
  	return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  /** {@inheritDoc} */
  public String getClassName() {
  	return "IfcAxis2Placement3D";
  }
           
}
