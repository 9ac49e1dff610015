/*
 * Wraps a double as the IFC real type: DOUBLE does the storage, and this class adds the IFCREAL
 * keyword form and a clone that keeps the IfcReal class.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

public class IfcReal
    extends DOUBLE
    implements
        IfcSimpleValue,
        TypeInterface
{
    public IfcReal() {
        super();
    }

    public IfcReal(IfcReal value) {
        super(value);
    }

    public IfcReal(double s) {
        super(s);
    }

    public IfcReal(Number s) {
        super(s);
    }

    public void setValue(Object value) {
        // The cast means a value of any class other than DOUBLE throws ClassCastException.
        super.setValue((DOUBLE)value);
    }

    public Object clone() {
        IfcReal object = new IfcReal();
        object.setValue(super.clone());
        return object;
    }

    public String getClassName() {
        return "IfcReal";
    }

    /**
     * When withKeywords is true, DOUBLE's bare text is wrapped as IFCREAL(...); otherwise only the
     * bare text is returned.
     */
    public String getStepParameter(boolean withKeywords) {
        if (withKeywords) {
            return "IFCREAL(" + super.getStepParameter(false) + ")";
        }
        return super.getStepParameter(false);
    }
}
