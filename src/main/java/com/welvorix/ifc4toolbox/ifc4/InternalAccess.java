/*
 * Bridges code outside this package, such as the parser, to package-level methods of model
 * objects. Each method casts its argument to InternalAccessClass and forwards to the method of the
 * same name, so passing any other object throws ClassCastException.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.parser.InternalAccessClassInterface;
import com.welvorix.step.parser.InternalAccessInterface;

import java.util.ArrayList;

/**
 * InternalAccess is used to give the parser access to package only method.
 *
 *
 */

public class InternalAccess implements InternalAccessInterface {

  /**
   * The list is passed on unchanged, so its order and element types must match what the target's
   * initialize reads.
   */
  public void initialize(InternalAccessClassInterface modelClass, ArrayList<CloneableObject> parameters) {
    ((InternalAccessClass) modelClass).initialize(parameters);
  }
  public String[] getNonInverseAttributeTypes(InternalAccessClassInterface modelClass) {
    return ((InternalAccessClass) modelClass).getNonInverseAttributeTypes();
  }
  public Class<?>[] getNonInverseAttributeClasses(InternalAccessClassInterface modelClass) {
    return ((InternalAccessClass) modelClass).getNonInverseAttributeClasses();
  }
  /**
   * The parser assigns the line number here; the model object uses it when writing STEP
   * references.
   */
  public void setStepLineNumber(InternalAccessClassInterface modelClass, int stepLineNumber) {
    ((InternalAccessClass) modelClass).setStepLineNumber(stepLineNumber);
  }
  public void setStepParameter(InternalAccessClassInterface modelClass, ArrayList<CloneableObject> parameters) {
    ((InternalAccessClass) modelClass).setStepParameter(parameters);
  }
  public ArrayList<CloneableObject> getStepParameter(InternalAccessClassInterface modelClass) {
    return ((InternalAccessClass) modelClass).getStepParameter();
  }
  public void destruct(InternalAccessClassInterface modelClass) {
    ((InternalAccessClass) modelClass).destruct();
  }
  public AttributeCheckReport checkDemandedAttributes(InternalAccessClassInterface modelClass) {
    return ((InternalAccessClass) modelClass).checkDemandedAttributes();
  }

}
