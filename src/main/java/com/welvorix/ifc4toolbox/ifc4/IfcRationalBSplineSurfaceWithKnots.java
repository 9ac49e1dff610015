/*
 * Holds one rational B-spline surface entity with knots as thirteen positional attributes: the
 * twelve inherited ones plus the WeightsData grid. It can write the entity back as a STEP instance
 * line. Attributes arrive through the constructor or setParameters, which assign without notifying
 * anyone, or through initialize from a positional list. The WeightsData mutators instead notify
 * registered listeners through fireChangeEvent. initialize, getStepLine, checkDemandedAttributes,
 * getNonInverseAttributeClasses and attributeNames all use the same attribute order, so a change
 * to one must be matched in the others.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class IfcRationalBSplineSurfaceWithKnots
    extends IfcBSplineSurfaceWithKnots
    implements
        ClassInterface
{
    /**
     * Written as "#n" by getStepLine, getStepParameter(boolean) and toString; stays 0 until
     * setStepLineNumber is called, including on objects made by clone and shallowCopy.
     */
    protected int stepLineNumber;

    /**
     * Rows of weights as nested lists; null means the attribute is unset and is written as "$",
     * while an empty list counts as set.
     */
    protected LIST<LIST<IfcReal>> WeightsData;

    public IfcRationalBSplineSurfaceWithKnots() {
    }

    /**
     * Assigns all thirteen attributes directly and fires no change event, as no listener can be
     * registered yet.
     */
    public IfcRationalBSplineSurfaceWithKnots(
        IfcInteger UDegree,
        IfcInteger VDegree,
        LIST<LIST<IfcCartesianPoint>> ControlPointsList,
        IfcBSplineSurfaceForm SurfaceForm,
        IfcLogical UClosed,
        IfcLogical VClosed,
        IfcLogical SelfIntersect,
        LIST<IfcInteger> UMultiplicities,
        LIST<IfcInteger> VMultiplicities,
        LIST<IfcParameterValue> UKnots,
        LIST<IfcParameterValue> VKnots,
        IfcKnotType KnotSpec,
        LIST<LIST<IfcReal>> WeightsData)
    {
        this.UDegree = UDegree;
        this.VDegree = VDegree;
        this.ControlPointsList = ControlPointsList;
        this.SurfaceForm = SurfaceForm;
        this.UClosed = UClosed;
        this.VClosed = VClosed;
        this.SelfIntersect = SelfIntersect;
        this.UMultiplicities = UMultiplicities;
        this.VMultiplicities = VMultiplicities;
        this.UKnots = UKnots;
        this.VKnots = VKnots;
        this.KnotSpec = KnotSpec;
        this.WeightsData = WeightsData;
    }

    /**
     * Same assignments as the constructor but on an existing object; no change event fires, so
     * registered listeners are not told about this bulk update, unlike with setWeightsData and the
     * other WeightsData mutators.
     */
    public void setParameters(
        IfcInteger UDegree,
        IfcInteger VDegree,
        LIST<LIST<IfcCartesianPoint>> ControlPointsList,
        IfcBSplineSurfaceForm SurfaceForm,
        IfcLogical UClosed,
        IfcLogical VClosed,
        IfcLogical SelfIntersect,
        LIST<IfcInteger> UMultiplicities,
        LIST<IfcInteger> VMultiplicities,
        LIST<IfcParameterValue> UKnots,
        LIST<IfcParameterValue> VKnots,
        IfcKnotType KnotSpec,
        LIST<LIST<IfcReal>> WeightsData)
    {
        this.UDegree = UDegree;
        this.VDegree = VDegree;
        this.ControlPointsList = ControlPointsList;
        this.SurfaceForm = SurfaceForm;
        this.UClosed = UClosed;
        this.VClosed = VClosed;
        this.SelfIntersect = SelfIntersect;
        this.UMultiplicities = UMultiplicities;
        this.VMultiplicities = VMultiplicities;
        this.UKnots = UKnots;
        this.VKnots = VKnots;
        this.KnotSpec = KnotSpec;
        this.WeightsData = WeightsData;
    }

    /**
     * Fills the thirteen attributes by position: index 0 is UDegree and index 12 is WeightsData,
     * the same order as getNonInverseAttributeClasses(), attributeNames and getStepLine. The casts are unchecked, so an entry
     * of the wrong type fails only when the field is used.
     */
    final void initialize(ArrayList<CloneableObject> attributeList) {
        UDegree = (IfcInteger)attributeList.get(0);
        VDegree = (IfcInteger)attributeList.get(1);
        ControlPointsList = (LIST<LIST<IfcCartesianPoint>>)attributeList.get(2);
        SurfaceForm = (IfcBSplineSurfaceForm)attributeList.get(3);
        UClosed = (IfcLogical)attributeList.get(4);
        VClosed = (IfcLogical)attributeList.get(5);
        SelfIntersect = (IfcLogical)attributeList.get(6);
        UMultiplicities = (LIST<IfcInteger>)attributeList.get(7);
        VMultiplicities = (LIST<IfcInteger>)attributeList.get(8);
        UKnots = (LIST<IfcParameterValue>)attributeList.get(9);
        VKnots = (LIST<IfcParameterValue>)attributeList.get(10);
        KnotSpec = (IfcKnotType)attributeList.get(11);
        WeightsData = (LIST<LIST<IfcReal>>)attributeList.get(12);
    }

    /**
     * Drops this class's listener set after the parent's cleanup; later fireChangeEvent calls
     * return at once until a listener is added again.
     */
    final void destruct() {
        super.destruct();
        this.listeners = null;
    }

    /**
     * Returns the same static array instance on every call; it carries type text such as
     * "LIST<LIST<IfcReal>>" that the Class objects from getNonInverseAttributeClasses cannot hold.
     */
    final String[] getNonInverseAttributeTypes() {
        return attributeNames;
    }

    /**
     * Builds a fresh array on each call. Every generic list appears only as LIST.class because
     * type arguments are erased at runtime, so their element types are recorded only in
     * attributeNames.
     */
    final Class<?>[] getNonInverseAttributeClasses() {
        return new Class[] {
          IfcInteger.class,
          IfcInteger.class,
          LIST.class,
          IfcBSplineSurfaceForm.class,
          IfcLogical.class,
          IfcLogical.class,
          IfcLogical.class,
          LIST.class,
          LIST.class,
          LIST.class,
          LIST.class,
          IfcKnotType.class,
          LIST.class
        };
    }
    /**
     * Always empty here, so every "*" branch in getStepLine is skipped for this class. The method
     * is protected and not final, so a subclass can override it to mark attributes as redefined. A
     * new set is built on each of the thirteen calls made per line.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        return new HashSet<String>();
    }

    /**
     * Emits one slot per attribute in a fixed order, separated by commas: "*" for a redefined
     * attribute, "$" for null, and otherwise the value's own STEP text. With every field null and
     * stepLineNumber 7 the result is "#7=
     * IFCRATIONALBSPLINESURFACEWITHKNOTS($,$,$,$,$,$,$,$,$,$,$,$,$);".
     */
    public String getStepLine() {
        String line = "#" + stepLineNumber + "= ";
        line += "IFCRATIONALBSPLINESURFACEWITHKNOTS(";
        if (getRedefinedDerivedAttributeTypes().contains("UDegree")) {
            line += "*,";
        } else if (UDegree != null) {
            // The flag passed to each value is whether the named class is an interface, and the
            // value uses it as its withKeywords switch. IfcReal, for example, adds an IFCREAL(...)
            // wrapper only when the flag is true.
            line += ((RootInterface)UDegree).getStepParameter(IfcInteger.class.isInterface()) + ",";
        } else {
            line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("VDegree")) {
            line += "*,";
        } else if (VDegree != null) {
            line += ((RootInterface)VDegree).getStepParameter(IfcInteger.class.isInterface()) + ",";
        } else {
            line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("ControlPointsList")) {
            line += "*,";
        } else if (ControlPointsList != null) {
            line += ((RootInterface)ControlPointsList).getStepParameter(LIST.class.isInterface()) + ",";
        } else {
            line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("SurfaceForm")) {
            line += "*,";
        } else if (SurfaceForm != null) {
            line += ((RootInterface)SurfaceForm).getStepParameter(IfcBSplineSurfaceForm.class.isInterface()) + ",";
        } else {
            line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("UClosed")) {
            line += "*,";
        } else if (UClosed != null) {
            line += ((RootInterface)UClosed).getStepParameter(IfcLogical.class.isInterface()) + ",";
        } else {
            line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("VClosed")) {
            line += "*,";
        } else if (VClosed != null) {
            line += ((RootInterface)VClosed).getStepParameter(IfcLogical.class.isInterface()) + ",";
        } else {
            line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("SelfIntersect")) {
            line += "*,";
        } else if (SelfIntersect != null) {
            line += ((RootInterface)SelfIntersect).getStepParameter(IfcLogical.class.isInterface()) + ",";
        } else {
            line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("UMultiplicities")) {
            line += "*,";
        } else if (UMultiplicities != null) {
            line += ((RootInterface)UMultiplicities).getStepParameter(IfcInteger.class.isInterface()) + ",";
        } else {
            line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("VMultiplicities")) {
            line += "*,";
        } else if (VMultiplicities != null) {
            line += ((RootInterface)VMultiplicities).getStepParameter(IfcInteger.class.isInterface()) + ",";
        } else {
            line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("UKnots")) {
            line += "*,";
        } else if (UKnots != null) {
            line += ((RootInterface)UKnots).getStepParameter(IfcParameterValue.class.isInterface()) + ",";
        } else {
            line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("VKnots")) {
            line += "*,";
        } else if (VKnots != null) {
            line += ((RootInterface)VKnots).getStepParameter(IfcParameterValue.class.isInterface()) + ",";
        } else {
            line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("KnotSpec")) {
            line += "*,";
        } else if (KnotSpec != null) {
            line += ((RootInterface)KnotSpec).getStepParameter(IfcKnotType.class.isInterface()) + ",";
        } else {
            line += "$,";
        }
        // The last attribute: every branch closes the argument list with ");" in place of the
        // comma, so no trailing comma is left.
        if (getRedefinedDerivedAttributeTypes().contains("WeightsData")) {
            line += "*);";
        } else if (WeightsData != null) {
            line += ((RootInterface)WeightsData).getStepParameter(LIST.class.isInterface()) + ");";
        } else {
            line += "$);";
        }
        return line;
    }

    /**
     * Other entities refer to this one only by "#n". withKeywords is ignored because an entity
     * reference never carries a type keyword.
     */
    public String getStepParameter(boolean withKeywords) {
        return "#" + stepLineNumber;
    }

    public int getStepLineNumber() {
        return stepLineNumber;
    }

    /**
     * Package-private. The number must be unique within a file so that "#n" references from other
     * entities resolve to this line.
     */
    final void setStepLineNumber(int nr) {
        stepLineNumber = nr;
    }

    /**
     * Stores the caller's list reference itself and then notifies listeners; later edits the
     * caller makes through that reference do not call fireChangeEvent.
     */
    public void setWeightsData(LIST<LIST<IfcReal>> WeightsData) {
        this.WeightsData = WeightsData;
        fireChangeEvent();
    }

    /**
     * Returns a new LIST instance built from the field rather than the field itself, or null when
     * the attribute is unset.
     */
    public LIST<LIST<IfcReal>> getWeightsData() {
        if (WeightsData != null) {
            return new LIST<LIST<IfcReal>>(WeightsData);
        }
        return null;
    }

    /**
     * Creates the list on first use, so adding to an unset attribute turns it into a one-row list
     * before the event fires.
     */
    public void addWeightsData(LIST<IfcReal> arg) {
        if (WeightsData == null) {
            WeightsData = new LIST<LIST<IfcReal>>();
        }
        WeightsData.add(arg);
        fireChangeEvent();
    }

    /**
     * Uses the same lazy creation. The event fires even when args is empty, and an empty args
     * still turns a null field into an empty list.
     */
    public void addAllWeightsData(Collection<LIST<IfcReal>> args) {
        if (WeightsData == null) {
            WeightsData = new LIST<LIST<IfcReal>>();
        }
        WeightsData.addAll(args);
        fireChangeEvent();
    }

    /**
     * Leaves an empty list rather than null. getStepLine then writes an empty list instead of "$",
     * and checkDemandedAttributes() still reports WeightsData as present. No event fires when the field is already null.
     */
    public void clearWeightsData() {
        if (WeightsData != null) {
            WeightsData.clear();
            fireChangeEvent();
        }
    }

    /**
     * Fires an event whenever the field is set, whether or not arg was found; with a null field
     * nothing happens and no event fires.
     */
    public void removeWeightsData(LIST<IfcReal> arg) {
        if (WeightsData != null) {
            WeightsData.remove(arg);
            fireChangeEvent();
        }
    }

    /**
     * Works like removeWeightsData: the event does not depend on whether any row was actually
     * removed.
     */
    public void removeAllWeightsData(Collection<LIST<IfcReal>> args) {
        if (WeightsData != null) {
            WeightsData.removeAll(args);
            fireChangeEvent();
        }
    }

    /**
     * Checks presence only: each of the thirteen attributes is reported true when its field is
     * non-null and false otherwise. Contents are not inspected, so an empty WeightsData still
     * reports true.
     */
    final AttributeCheckReport checkDemandedAttributes() {
        boolean demanded;
        AttributeCheckReport attrCheck = new AttributeCheckReport();

        demanded = UDegree != null;
        attrCheck.addDemandedAttribute("UDegree", demanded);

        demanded = VDegree != null;
        attrCheck.addDemandedAttribute("VDegree", demanded);

        demanded = ControlPointsList != null;
        attrCheck.addDemandedAttribute("ControlPointsList", demanded);

        demanded = SurfaceForm != null;
        attrCheck.addDemandedAttribute("SurfaceForm", demanded);

        demanded = UClosed != null;
        attrCheck.addDemandedAttribute("UClosed", demanded);

        demanded = VClosed != null;
        attrCheck.addDemandedAttribute("VClosed", demanded);

        demanded = SelfIntersect != null;
        attrCheck.addDemandedAttribute("SelfIntersect", demanded);

        demanded = UMultiplicities != null;
        attrCheck.addDemandedAttribute("UMultiplicities", demanded);

        demanded = VMultiplicities != null;
        attrCheck.addDemandedAttribute("VMultiplicities", demanded);

        demanded = UKnots != null;
        attrCheck.addDemandedAttribute("UKnots", demanded);

        demanded = VKnots != null;
        attrCheck.addDemandedAttribute("VKnots", demanded);

        demanded = KnotSpec != null;
        attrCheck.addDemandedAttribute("KnotSpec", demanded);

        demanded = WeightsData != null;
        attrCheck.addDemandedAttribute("WeightsData", demanded);


        return attrCheck;
    }

    /**
     * Keeps the given list reference as it is and leaves the fields unchanged; only initialize
     * fills the fields from a positional list.
     */
    final void setStepParameter(ArrayList<CloneableObject> attributeList) {
        this.attributeList = attributeList;
    }

    final ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
    }

    /**
     * Creates the set on first use with room for one entry. Adding the same listener twice leaves
     * one entry, because a HashSet ignores duplicates.
     */
    public void addObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) {
            listeners = new HashSet<ObjectChangeListener>(1, 1f);
        }
        listeners.add(listener);
    }

    /**
     * Resets the set to null once it is empty, so fireChangeEvent can skip all work with a single
     * null check. Removing a listener that was never added changes nothing.
     */
    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
        if (listeners.size() == 0) {
            listeners = null;
        }
    }

    /**
     * Discards the whole set; the removed listeners are not notified.
     */
    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    /**
     * Notifies all listeners of type com.welvorix.step.core.ObjectChangeListener about a change of this object.
     */
    protected void fireChangeEvent() {
        if (listeners == null) {
            return;
        }
        ObjectChangeListener listener;
        Iterator<ObjectChangeListener> iter = listeners.iterator();
        // Each listener receives this object itself. The calls follow HashSet iteration order, not
        // registration order.
        while (iter.hasNext()) {
            listener = iter.next();
            listener.ifcModelObjectChange(this);
        }
    }

    /**
     * Each non-null attribute is replaced by its own clone() result before being set on the new
     * object, and unset attributes stay null. Listeners, stepLineNumber and the stored attribute
     * list are not carried over, so the copy starts at number 0 with no listeners.
     */
    public Object clone() {
        IfcRationalBSplineSurfaceWithKnots object = new IfcRationalBSplineSurfaceWithKnots();

        if (UDegree != null) {
            object.setUDegree((IfcInteger)UDegree.clone());
        }
        if (VDegree != null) {
            object.setVDegree((IfcInteger)VDegree.clone());
        }
        if (ControlPointsList != null) {
            object.setControlPointsList((LIST<LIST<IfcCartesianPoint>>)ControlPointsList.clone());
        }
        if (SurfaceForm != null) {
            object.setSurfaceForm((IfcBSplineSurfaceForm)SurfaceForm.clone());
        }
        if (UClosed != null) {
            object.setUClosed((IfcLogical)UClosed.clone());
        }
        if (VClosed != null) {
            object.setVClosed((IfcLogical)VClosed.clone());
        }
        if (SelfIntersect != null) {
            object.setSelfIntersect((IfcLogical)SelfIntersect.clone());
        }
        if (UMultiplicities != null) {
            object.setUMultiplicities((LIST<IfcInteger>)UMultiplicities.clone());
        }
        if (VMultiplicities != null) {
            object.setVMultiplicities((LIST<IfcInteger>)VMultiplicities.clone());
        }
        if (UKnots != null) {
            object.setUKnots((LIST<IfcParameterValue>)UKnots.clone());
        }
        if (VKnots != null) {
            object.setVKnots((LIST<IfcParameterValue>)VKnots.clone());
        }
        if (KnotSpec != null) {
            object.setKnotSpec((IfcKnotType)KnotSpec.clone());
        }
        if (WeightsData != null) {
            // setWeightsData fires an event here, but the fresh object has no listeners, so
            // nothing is notified.
            object.setWeightsData((LIST<LIST<IfcReal>>)WeightsData.clone());
        }

        return object;
    }

    /**
     * Copies references only, so the copy and this object share the same attribute objects. If
     * WeightsData was already set, addWeightsData on either one changes the rows both see.
     */
    public Object shallowCopy() {
        IfcRationalBSplineSurfaceWithKnots object = new IfcRationalBSplineSurfaceWithKnots();

        if (UDegree != null) {
            object.setUDegree(UDegree);
        }
        if (VDegree != null) {
            object.setVDegree(VDegree);
        }
        if (ControlPointsList != null) {
            object.setControlPointsList(ControlPointsList);
        }
        if (SurfaceForm != null) {
            object.setSurfaceForm(SurfaceForm);
        }
        if (UClosed != null) {
            object.setUClosed(UClosed);
        }
        if (VClosed != null) {
            object.setVClosed(VClosed);
        }
        if (SelfIntersect != null) {
            object.setSelfIntersect(SelfIntersect);
        }
        if (UMultiplicities != null) {
            object.setUMultiplicities(UMultiplicities);
        }
        if (VMultiplicities != null) {
            object.setVMultiplicities(VMultiplicities);
        }
        if (UKnots != null) {
            object.setUKnots(UKnots);
        }
        if (VKnots != null) {
            object.setVKnots(VKnots);
        }
        if (KnotSpec != null) {
            object.setKnotSpec(KnotSpec);
        }
        if (WeightsData != null) {
            object.setWeightsData(WeightsData);
        }

        return object;
    }

    /**
     * Uses the runtime class's simple name and gives, for example, "#7
     * IfcRationalBSplineSurfaceWithKnots". A subclass would show its own name here, while
     * getClassName keeps returning the fixed text.
     */
    public String toString() {
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }

    public String getClassName() {
        return "IfcRationalBSplineSurfaceWithKnots";
    }

    /**
     * Holds type names, not attribute names, in the same order as getNonInverseAttributeClasses().
     */
    private static final String[] attributeNames = {
        "IfcInteger",
        "IfcInteger",
        "LIST<LIST<IfcCartesianPoint>>",
        "IfcBSplineSurfaceForm",
        "IfcLogical",
        "IfcLogical",
        "IfcLogical",
        "LIST<IfcInteger>",
        "LIST<IfcInteger>",
        "LIST<IfcParameterValue>",
        "LIST<IfcParameterValue>",
        "IfcKnotType",
        "LIST<LIST<IfcReal>>"
    };
    /**
     * The raw list stored by setStepParameter and returned by getStepParameter(); no field is read
     * from it.
     */
    private ArrayList<CloneableObject> attributeList = null;
    /**
     * Created on first use and null whenever no listener is registered.
     */
    private HashSet<ObjectChangeListener> listeners = null;
}
