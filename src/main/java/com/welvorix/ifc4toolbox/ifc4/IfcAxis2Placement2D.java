package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Two-dimensional placement: Location comes from IfcPlacement and only RefDirection is added here.
 */
public class IfcAxis2Placement2D extends IfcPlacement implements IfcAxis2Placement, ClassInterface {
	// Location is inherited from IfcPlacement
	protected IfcDirection RefDirection;
	
	/**
	 * Order must agree with getNonInverseAttributeClasses(), initialize(ArrayList) and getStepLine: Location first, then RefDirection.
	 */
	private static final String[] ATTRIBUTE_TYPE_NAMES = {"IfcCartesianPoint", "IfcDirection"};	
	
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	
	/**
	 * Constructs an object of type IfcAxis2Placement2D without setting its attribute values.
	 */
  public IfcAxis2Placement2D() {} 

  /**
   * Constructs and sets an object of type IfcAxis2Placement2D with the given attribute values.
	 *
	 * @param Location a {@link com.welvorix.ifc4toolbox.ifc4.IfcCartesianPoint IfcCartesianPoint} object.
	 * @param RefDirection a {@link com.welvorix.ifc4toolbox.ifc4.IfcDirection IfcDirection} object.
	 */
  public IfcAxis2Placement2D(IfcCartesianPoint Location, IfcDirection RefDirection) {
		this.Location = Location;
		this.RefDirection = RefDirection;
	} 
	
  /**
   * Sets an object of type IfcAxis2Placement2D with the given attribute values.
	 *
	 * @param Location a {@link com.welvorix.ifc4toolbox.ifc4.IfcCartesianPoint IfcCartesianPoint} object.
	 * @param RefDirection a {@link com.welvorix.ifc4toolbox.ifc4.IfcDirection IfcDirection} object.
	 */
  public void setParameters(IfcCartesianPoint Location, IfcDirection RefDirection) {
 		// Assigns fields directly, so unlike setRefDirection no change event is fired.
 		this.Location = Location;
 		this.RefDirection = RefDirection;
	}
	
  /**
   * Positional: index 0 must be an IfcCartesianPoint and index 1 an IfcDirection, else
   * ClassCastException; a list shorter than two throws IndexOutOfBoundsException.
   */
  final void initialize(ArrayList<CloneableObject> pAttributes) {
 		this.Location = (IfcCartesianPoint) pAttributes.get(0);
		this.RefDirection = (IfcDirection) pAttributes.get(1);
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
			IfcDirection.class};
  	return attributeClassArray;
	}
	
	/**
	 * Always empty here, so getStepLine never writes "*" unless a subclass overrides this.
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
 		// Example: line number 5, Location written as #3 and RefDirection null gives "#5=
 		// IFCAXIS2PLACEMENT2D(#3,$);". A null attribute becomes "$".
 		String lStepLine = "#" + this.stepLineNumber + "= ";
 		
  	lStepLine = lStepLine.concat("IFCAXIS2PLACEMENT2D(");

 		// Attribute Location (IfcCartesianPoint)
 		if (this.getRedefinedDerivedAttributeTypes().contains("Location"))
	 		lStepLine = lStepLine.concat("*,");
 		else if (this.Location != null)
 		lStepLine = lStepLine.concat(((RootInterface) this.Location).getStepParameter(IfcCartesianPoint.class.isInterface()) + ",");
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
  	// Always a reference, "#" plus the line number such as "#5", whatever typedParameter is.
  	return "#" + this.stepLineNumber;
  }
  
  /** {@inheritDoc} */
  public int getStepLineNumber() {
    return this.stepLineNumber;
  }
 
  final void setStepLineNumber(int pStepLineNumber) {
 		this.stepLineNumber = pStepLineNumber;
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
   * Only Location is demanded; RefDirection may stay null.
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
  	// An emptied set goes back to null so fireChangeEvent returns at once.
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
		// Deep copy of Location and RefDirection. stepLineNumber stays 0 and listeners are not
		// copied, so the setter calls notify nobody.
		IfcAxis2Placement2D clone = new IfcAxis2Placement2D();

  	if (this.Location != null) clone.setLocation((IfcCartesianPoint) this.Location.clone());
  	if (this.RefDirection != null) clone.setRefDirection((IfcDirection) this.RefDirection.clone());
  	
	  return clone;		
	}
 
  /** {@inheritDoc} */
  public Object shallowCopy() {
		// The copy shares the same Location and RefDirection objects with this one.
		IfcAxis2Placement2D copy = new IfcAxis2Placement2D();

  	if (this.Location != null) copy.setLocation(this.Location);
  	if (this.RefDirection != null) copy.setRefDirection(this.RefDirection);
  	
	  return copy;		
  }
 
  /** {@inheritDoc} */
  public String toString() {
  	return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
  }

  /** {@inheritDoc} */
  public String getClassName() {
  	return "IfcAxis2Placement2D";
  }
           
}
