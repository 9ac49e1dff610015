/*
 * Holds one value of the audio-visual appliance type enumeration and writes it in STEP enumeration
 * form, either bare between dots or wrapped in the type name.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ENUM;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.TypeInterface;

public class IfcAudioVisualApplianceTypeEnum extends ENUM implements RootInterface, TypeInterface {
  public static enum IfcAudioVisualApplianceTypeEnum_internal {
    AMPLIFIER, CAMERA, DISPLAY, MICROPHONE, PLAYER, PROJECTOR, RECEIVER, SPEAKER, SWITCHER, TELEPHONE, TUNER, USERDEFINED, NOTDEFINED
  }

  public IfcAudioVisualApplianceTypeEnum_internal value;

  public IfcAudioVisualApplianceTypeEnum() {
  }

  public IfcAudioVisualApplianceTypeEnum(IfcAudioVisualApplianceTypeEnum_internal arg) {
    value = arg;
  }

  /**
   * The String argument selects the String overload, so an unknown name makes valueOf throw
   * IllegalArgumentException.
   */
  public IfcAudioVisualApplianceTypeEnum(String arg) {
    setValue(arg);
  }

  public IfcAudioVisualApplianceTypeEnum_internal getValue() {
    return value;
  }

  /**
   * A non-null argument that is not an IfcAudioVisualApplianceTypeEnum_internal throws
   * ClassCastException.
   */
  public void setValue(Object value) {
    this.value = (IfcAudioVisualApplianceTypeEnum_internal) value;
  }

  public void setValue(String value) {
    this.value = IfcAudioVisualApplianceTypeEnum_internal.valueOf(value);
  }

  public Object clone() {
    IfcAudioVisualApplianceTypeEnum clone = new IfcAudioVisualApplianceTypeEnum();
    // this.value has the inner enum type, so the Object overload is chosen and the constant is
    // passed over directly instead of parsed.
    clone.setValue(this.value);
    return clone;
  }

  /**
   * An enumeration value is never written as an entity line of its own, so there is no line to
   * return.
   */
  public String getStepLine() {
    return null;
  }

  public String toString() {
    if (value == null)
      return "null";
    return value.toString();
  }

  public String getClassName() {
    return "IfcAudioVisualApplianceTypeEnum";
  }

  /**
   * Embedded SPEAKER gives "IFCAUDIOVISUALAPPLIANCETYPEENUM(.SPEAKER.)", otherwise ".SPEAKER."; a
   * null value throws NullPointerException.
   */
  public String getStepParameter(boolean embedded) {
    if (embedded) {
      return ("IFCAUDIOVISUALAPPLIANCETYPEENUM" + "(.").concat(value.toString()).concat(".)");
    } else {
      return ".".concat(value.toString()).concat(".");
    }
  }
}
