package com.welvorix.ifc4toolbox.ifc4;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells which demanded (not OPTIONAL) attributes of an entity instance are unset. Filled by the
 * entity's checkDemandedAttributes hook.
 */
public class AttributeCheckReport {

  private final ArrayList<String> unsetDemandedAttributes = new ArrayList<String>();

  /**
   * Records a demanded attribute; one that is not set is reported by
   * {@link #getUnsetDemandedAttributes()}.
   */
  public void addDemandedAttribute(String name, boolean set) {
    if (!set) unsetDemandedAttributes.add(name);
  }

  /**
   * Returns the names of the unset demanded attributes in the order they were added; empty when
   * all are set.
   */
  public List<String> getUnsetDemandedAttributes() {
    return new ArrayList<String>(unsetDemandedAttributes);
  }

}
