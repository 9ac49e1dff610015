package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * <p>
 * ENTITY <i> IfcSurfaceOfRevolution</i><br>
 * SUBTYPE OF <i> IfcSweptSurface</i><br>
 * <br>
 * <i>
 * A surface of revolution is defined by a given curve that is rotating about an axis.
 * </i>
 * </p>
 * <p>
 * <b>Atrributes of</b> IfcSurfaceOfRevolution
 * <table cellpadding="3" cellspacing="0" border="1">
 * <colgroup>
 * <col width="10%" align="left" valign="top">
 * <col width="15%" align="left" valign="top">
 * <col width="45%" align="left" valign="top">
 * <col width="30%" align="left" valign="top">
 * </colgroup>
 * <tr bgcolor="#AAAAAA">
 * <td valign="top">
 * <b>Order</b>
 * </td>
 * <td valign="top">
 * <b>Mandatory</b>
 * </td>
 * <td valign="top">
 * <b>Name</b>
 * </td>
 * <td valign="top">
 * <b>Description</b>
 * </td>
 * </tr>
 * <tr>
 * <td valign ="top">
 * 0
 * </td>
 * <td valign ="top">
 * &nbsp;
 * </td>
 * <td valign ="top">
 * <i>SweptCurve</i>
 * </td>
 * <td valign ="top">
 * <i>The curve that is swept by rotating it around the given axis.</i>
 * </td>
 * </tr>
 * <tr>
 * <td valign ="top">
 * 2
 * </td>
 * <td valign ="top">
 * &nbsp;
 * </td>
 * <td valign ="top">
 * <i>AxisPosition</i>
 * </td>
 * <td valign ="top">
 * <i>The placement of the axis relative to the object coordinate system of the profile curve.</i>
 * </td>
 * </tr>
 * </table>
 * </p>
 *
*
 */
public class IfcSurfaceOfRevolution extends IfcSweptSurface implements ClassInterface {

    /**
     * Entries are in the same order as getNonInverseAttributeClasses and the indices read in
     * initialize; reordering one without the others misaligns them.
     */
    private static final String attributeNames[] = { "IfcProfileDef", "IfcAxis2Placement3D", "IfcAxis1Placement" };

    private ArrayList<CloneableObject> attributes = null;

    private HashSet<ObjectChangeListener> changeListeners = null;
    protected int stepLineNumber;
    /**
     * @ifcAttribute <i>AxisPosition</i>
     */
    protected IfcAxis1Placement AxisPosition;











    public IfcSurfaceOfRevolution() {
        super();
    }

    public IfcSurfaceOfRevolution(IfcProfileDef SweptCurve, IfcAxis2Placement3D Position, IfcAxis1Placement AxisPosition) {
        super();
        this.SweptCurve = SweptCurve;
        this.Position = Position;
        this.AxisPosition = AxisPosition;
    }

    public void setParameters (IfcProfileDef SweptCurve, IfcAxis2Placement3D Position, IfcAxis1Placement AxisPosition) {
        this.SweptCurve = SweptCurve;
        this.Position = Position;
        this.AxisPosition = AxisPosition;
    }

    /**
     * Expects at least three entries in the order SweptCurve, Position, AxisPosition; a wrong type
     * at an index throws ClassCastException. No change event is fired here.
     */
    final void initialize(ArrayList<CloneableObject> attributeValues) {        this.SweptCurve = (IfcProfileDef) attributeValues.get(0);
        this.Position = (IfcAxis2Placement3D) attributeValues.get(1);
        this.AxisPosition = (IfcAxis1Placement) attributeValues.get(2);
    }

    /**
     * Listeners are dropped, but the attribute list is left as it is.
     */
    final void destruct() {
        super.destruct();
        changeListeners = null;
    }

    final String[] getNonInverseAttributeTypes() {
        return attributeNames;
    }

    final Class<?>[] getNonInverseAttributeClasses() {
        return new Class[] { com.welvorix.ifc4toolbox.ifc4.IfcProfileDef.class,
                com.welvorix.ifc4toolbox.ifc4.IfcAxis2Placement3D.class,
                com.welvorix.ifc4toolbox.ifc4.IfcAxis1Placement.class };
    }


    /**
     * A new empty set on each call, so getStepLine never writes "*" for this entity.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        return new HashSet<String>();
    }

    public String getStepLine() {
        String stepLine = "";
        // Example: with stepLineNumber 12, references rendered as #5 and #7, and AxisPosition
        // null, the result is "#12= IFCSURFACEOFREVOLUTION(#5,#7,$);".
        stepLine = stepLine.concat("#" + stepLineNumber + "= ");
        stepLine = stepLine.concat("IFCSURFACEOFREVOLUTION(");
        // "*" marks a redefined derived attribute and "$" an unset one; only the last attribute
        // closes with ");" instead of ",".
        if (this.getRedefinedDerivedAttributeTypes().contains("SweptCurve")) stepLine = stepLine.concat("*,");
        else if (SweptCurve != null) stepLine = stepLine.concat(((RootInterface)SweptCurve).getStepParameter(IfcProfileDef.class.isInterface()) + ",");
        else stepLine = stepLine.concat("$,");
        if (this.getRedefinedDerivedAttributeTypes().contains("Position")) stepLine = stepLine.concat("*,");
        else if (Position != null) stepLine = stepLine.concat(((RootInterface)Position).getStepParameter(IfcAxis2Placement3D.class.isInterface()) + ",");
        else stepLine = stepLine.concat("$,");
        if (this.getRedefinedDerivedAttributeTypes().contains("AxisPosition")) stepLine = stepLine.concat("*);");
        else if (AxisPosition != null) stepLine = stepLine.concat(((RootInterface)AxisPosition).getStepParameter(IfcAxis1Placement.class.isInterface()) + ");");
        else stepLine = stepLine.concat("$);");
        return stepLine;
    }

    /**
     * <b>Instance Access</b><br>
     * ENTITY instances of the IfcSurfaceOfRevolution class are accessible as
     * part of the STEP Physical File by their STEP Entity Instance Name. <br><br>
     * @param surrogate
     * @return STEP Entity Instance Name
     */
    public String getStepParameter(boolean surrogate) {
        // The surrogate flag is ignored; this entity is always referenced by its instance name.
        return "#" + stepLineNumber;
    }

    public int getStepLineNumber() {
        return stepLineNumber;
    }

    final void setStepLineNumber(int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }
    /**
     * Sets the value of AxisPosition.
     */
    public void setAxisPosition(IfcAxis1Placement AxisPosition) {
        this.AxisPosition = AxisPosition;
        // Only this setter notifies listeners; the constructors and setParameters assign fields
        // silently.
        fireChangeEvent();
    }

    /**
     * Returns the object of AxisPosition.
     */
    public IfcAxis1Placement getAxisPosition() {
        return AxisPosition;
    }


    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport report = new AttributeCheckReport();
        // Position is not demanded and may stay null without failing the check.
        report.addDemandedAttribute("SweptCurve", SweptCurve != null);
        report.addDemandedAttribute("AxisPosition", AxisPosition != null);
        return report;
    }

    final void setStepParameter(ArrayList<CloneableObject> attributes) {
        this.attributes = attributes;
    }

    final ArrayList<CloneableObject> getStepParameter() {
        return this.attributes;
    }

    public void addObjectChangeListener(ObjectChangeListener listener) {
        // Created on first use; null stands for "no listeners".
        if (changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1, 1);
        changeListeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener changeListener) {
        if (changeListeners == null) return;
        changeListeners.remove(changeListener);
        // An emptied set is dropped so the single null check in fireChangeEvent covers both cases.
        if (changeListeners.size() == 0) changeListeners = null;
    }

    public void removeAllObjectChangeListeners() {
        changeListeners = null;
    }
    /**
     * This method is called if the set value of an attribute is changed.
     */
    protected void fireChangeEvent() {
        if (changeListeners == null) return;
        // A listener that adds or removes listeners here changes the set during iteration and
        // makes the iterator throw ConcurrentModificationException.
        for (Iterator<ObjectChangeListener> i = changeListeners.iterator(); i.hasNext(); ) {
            ObjectChangeListener listener = i.next();
            listener.ifcModelObjectChange(this);
        }
    }
    /**
     * Clone a complete IfcSurfaceOfRevolution entity with attributes.
     *
     * @return IfcSurfaceOfRevolution
     */
    public Object clone() {
        // Attribute objects are cloned, not shared. The step line number, listeners and back
        // references are not carried over.
        IfcSurfaceOfRevolution object = new IfcSurfaceOfRevolution();
        if (this.SweptCurve != null) object.setSweptCurve((IfcProfileDef) this.SweptCurve.clone());
        if (this.Position != null) object.setPosition((IfcAxis2Placement3D) this.Position.clone());
        if (this.AxisPosition != null) object.setAxisPosition((IfcAxis1Placement) this.AxisPosition.clone());
        return object;
    }
    /**
     * Creates a copy of this IfcSurfaceOfRevolution entity that shares its attribute objects.
     *
     * @return IfcSurfaceOfRevolution
     */
    public Object shallowCopy() {
        // The copy holds the same attribute objects, so changing one of them shows in both
        // entities.
        IfcSurfaceOfRevolution object = new IfcSurfaceOfRevolution();
        if (this.SweptCurve != null) object.setSweptCurve(this.SweptCurve);
        if (this.Position != null) object.setPosition(this.Position);
        if (this.AxisPosition != null) object.setAxisPosition(this.AxisPosition);
        return object;
    }

    public String toString() {
        // Example: "#12 IfcSurfaceOfRevolution"; a subclass shows its own simple name.
        return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
    }

    public String getClassName() { return "IfcSurfaceOfRevolution"; }
}
