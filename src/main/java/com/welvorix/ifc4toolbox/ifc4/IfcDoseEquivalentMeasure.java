/*
 * Represents a dose equivalent measure as a DOUBLE value that can stand as a derived measure
 * value. It writes as the plain number, or wrapped in IFCDOSEEQUIVALENTMEASURE(...) when the typed
 * form is requested.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.DOUBLE;
import com.welvorix.step.core.TypeInterface;

@SuppressWarnings("serial")
public class IfcDoseEquivalentMeasure extends com.welvorix.step.core.DOUBLE implements IfcDerivedMeasureValue, TypeInterface {

    public IfcDoseEquivalentMeasure() {

    }

    public IfcDoseEquivalentMeasure(IfcDoseEquivalentMeasure value_p) {
        super(value_p);
    }

    public IfcDoseEquivalentMeasure(double value_p) {
        super(value_p);
    }

    public IfcDoseEquivalentMeasure(Number value_p) {
        super(value_p);
    }

    public void setValue(Object value_p) {
        // The argument must be a DOUBLE, or the cast throws ClassCastException.
        super.setValue((DOUBLE)value_p);
    }

    public Object clone() {
        IfcDoseEquivalentMeasure cls = new IfcDoseEquivalentMeasure();
        cls.setValue(super.clone());
        return cls;
    }

    public String getClassName() {
        return "IfcDoseEquivalentMeasure";
    }

    public String getStepParameter(boolean typedef_p) {
        // The base parameter is always requested untyped, so the wrapper name appears at most
        // once, and only around the number.
        if (typedef_p)
            return "IFCDOSEEQUIVALENTMEASURE(" + super.getStepParameter(false) + ")";
        else
            return super.getStepParameter(false);
    }

}
