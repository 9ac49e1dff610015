package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.parser.InternalAccessClassInterface;

import java.util.ArrayList;

/**
 * The abstract base of every entity class. It declares the package-private hooks that
 * {@link InternalAccess} gives the parser; each entity class implements them.
 */
public abstract class InternalAccessClass implements InternalAccessClassInterface {

  /**
   * Casts the parameters into all attribute fields, inherited ones too, in attribute order, then
   * links the inverses.
   */
  abstract void initialize(ArrayList<CloneableObject> parameters);

  /**
   * Returns the type names of all explicit attributes in attribute order, e.g. "IfcLabel" or
   * "LIST<IfcLengthMeasure>".
   */
  abstract String[] getNonInverseAttributeTypes();

  /**
   * Returns the classes of all explicit attributes in attribute order (LIST.class or SET.class
   * for aggregates).
   */
  abstract Class<?>[] getNonInverseAttributeClasses();

  abstract void setStepLineNumber(int stepLineNumber);

  /**
   * Stores the parameters as read from the STEP file, before they are initialized.
   */
  abstract void setStepParameter(ArrayList<CloneableObject> parameters);

  abstract ArrayList<CloneableObject> getStepParameter();

  /**
   * Drops the change listeners, so that the object notifies no one any more.
   */
  abstract void destruct();

  /**
   * Reports for each attribute that is not OPTIONAL whether it is set.
   */
  abstract AttributeCheckReport checkDemandedAttributes();

}
