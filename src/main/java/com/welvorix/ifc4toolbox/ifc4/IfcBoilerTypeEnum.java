package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

/**
 * ENUM : A textual value may assigned to a defined attribute of type enumeration. The enumeration item names are extensible. If they are extended, the contents of the attribute is not corrupted. Therefore the set of names need to be maintained under specific revision control in order to find out the concrete meaning of the enumeration item depending on the schema version.
 * The following enumeration type is declared in the EXPRESS schema:
 * <ul>
 * <li>{@link com.welvorix.ifc4toolbox.ifc4.IfcBoilerTypeEnum.IfcBoilerTypeEnum_internal}</li>
 * </ul>
 *
 */
public class IfcBoilerTypeEnum extends ENUM implements RootInterface, TypeInterface {

  /**
   * The enumeration type which is used only in IfcBoilerTypeEnum
   *
   */
  public enum IfcBoilerTypeEnum_internal {
    /**
     * Constant names are the STEP tokens: setValue(String) parses them with valueOf and
     * getStepParameter writes them verbatim, so renaming one changes the file format.
     */
    WATER,
    STEAM,
    /**
     * Any type of boiler that is not listed above and will be defined by an attribute.
     */
    USERDEFINED,
    /**
     * Boiler type is not defined.
     */
    NOTDEFINED
  };

  /**
   * Stays null after the no-argument constructor; toString copes with that, but getStepParameter
   * calls value.toString() and throws NullPointerException.
   */
  public IfcBoilerTypeEnum_internal value;

  /**
   * constructor to create new IfcBoilerTypeEnum without a value
   *
   */
  public IfcBoilerTypeEnum() {
  }

  /**
   * constructor to create new IfcBoilerTypeEnum with a value
   *
   * @param value IfcBoilerTypeEnum_internal value
   */
  public IfcBoilerTypeEnum(IfcBoilerTypeEnum_internal value) {
    this.value = value;
  }

  /**
   * constructor to create new IfcBoilerTypeEnum with a String value
   *
   * @param value String value ("WATER", "STEAM", "USERDEFINED", "NOTDEFINED")
   */
  public IfcBoilerTypeEnum(String value) {
    setValue(value);
  }

  /**
   * Method to get an IfcBoilerTypeEnum_internal value
   *
   * @return the IfcBoilerTypeEnum_internal value
   */
  public IfcBoilerTypeEnum_internal getValue() {
    return value;
  }

  /**
   * Method to set an IfcBoilerTypeEnum_internal value
   *
   * @param value The IfcBoilerTypeEnum_internal value
   */
  public void setValue(Object value) {
    // Anything other than an IfcBoilerTypeEnum_internal throws ClassCastException; null is
    // accepted and clears the value.
    this.value = (IfcBoilerTypeEnum_internal) value;
  }

  /**
   * Method to set an IfcBoilerTypeEnum with a String value
   *
   * @param value the IfcBoilerTypeEnum String value
   */
  public void setValue(String value) {
    // valueOf is case-sensitive and needs the exact name, so "water" throws
    // IllegalArgumentException; null throws NullPointerException.
    this.value = IfcBoilerTypeEnum_internal.valueOf(value);
  }

  /**
   * Method to create a deep copy of the IfcBoilerTypeEnum
   *
   * @return clone the copied IfcBoilerTypeEnum
   */
  @Override
  public Object clone() {
    IfcBoilerTypeEnum clone = new IfcBoilerTypeEnum();

    // Static type is the nested enum, so this binds to setValue(Object). Enum constants are
    // singletons, so sharing the constant copies the value fully.
    clone.setValue(value);

    return clone;
  }

  /**
   * Method to get the STEP line; an enumeration value has none
   *
   * @return null
   */
  public String getStepLine() {
    // An enumeration is written inline inside its owner's line, never as its own "#n=" line.
    return null;
  }

  /**
   * Method to get a String with the IfcBoilerTypeEnum value
   *
   * @return the IfcBoilerTypeEnum as String
   */
  @Override
  public String toString() {
    if (value == null) {
      return "null";
    } else {
      return value.toString();
    }
  }

  /**
   * Method for simplification to get the class name of object
   *
   * @return the class name of the object as String
   */
  public String getClassName() {
    return "IfcBoilerTypeEnum";
  }

  /**
   * Method to get the parameter String of the IfcBoilerTypeEnum
   *
   * @param complete ifc type should be set
   * @return String
   */
  @Override
  public String getStepParameter(boolean complete) {
    if (complete) {
      // WATER gives "IFCBOILERTYPEENUM(.WATER.)" when complete and ".WATER." otherwise.
      return "IFCBOILERTYPEENUM(." + value.toString() + ".)";
    } else {
      return "." + value.toString() + ".";
    }
  }

}
