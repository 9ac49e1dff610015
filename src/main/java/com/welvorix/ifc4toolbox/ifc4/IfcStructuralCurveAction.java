package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class  IfcStructuralCurveAction extends IfcStructuralAction implements ClassInterface {

    /**
     * Index positions here must match the cast order in initialize(ArrayList), the class array in getNonInverseAttributeClasses() and
     * the write order in getStepLine; reordering one without the others shifts every attribute by
     * position.
     */
    private static final String [] ATTRIBUTE_TYPE_NAMES = new String [] {
        "IfcGloballyUniqueId",                      // 0: GlobalId
        "IfcOwnerHistory",                          // 1: OwnerHistory
        "IfcLabel",                                 // 2: Name
        "IfcText",                                  // 3: Description
        "IfcLabel",                                 // 4: ObjectType
        "IfcObjectPlacement",                       // 5: ObjectPlacement
        "IfcProductRepresentation",                 // 6: Representation
        "IfcStructuralLoad",                        // 7: AppliedLoad
        "IfcGlobalOrLocalEnum",                     // 8: GlobalOrLocal
        "IfcBoolean",                               // 9: DestabilizingLoad
        "IfcProjectedOrTrueLengthEnum",             // 10: ProjectedOrTrue
        "IfcStructuralCurveActivityTypeEnum",       // 11: PredefinedType
    };

    /**
     * Holds the list passed to setStepParameter(ArrayList) by reference, unchanged, and is handed back by getStepParameter();
     * nothing else in this class reads it.
     */
    private ArrayList<CloneableObject> attributes = null;

    private HashSet<ObjectChangeListener> changeListeners = null;

    /**
     * Stays 0 until setStepLineNumber(int) is called, so an unnumbered object is written and printed as "#0".
     * clone and shallowCopy never copy it.
     */
    protected int stepLineNumber;

    /*******************************************************************************
     *******************************************************************************
     ***************************  Object Specific Methods **************************
     *******************************************************************************
     *******************************************************************************/

    protected IfcProjectedOrTrueLengthEnum ProjectedOrTrue;
    protected IfcStructuralCurveActivityTypeEnum PredefinedType;


    public IfcStructuralCurveAction () { }

    /**
     * Assigns fields directly, so no change listeners are notified; afterwards this object is
     * registered in the inverse sets of its placement and representation.
     */
    public IfcStructuralCurveAction (
            IfcGloballyUniqueId a_GlobalId,
            IfcOwnerHistory a_OwnerHistory,
            IfcLabel a_Name,
            IfcText a_Description,
            IfcLabel a_ObjectType,
            IfcObjectPlacement a_ObjectPlacement,
            IfcProductRepresentation a_Representation,
            IfcStructuralLoad a_AppliedLoad,
            IfcGlobalOrLocalEnum a_GlobalOrLocal,
            IfcBoolean a_DestabilizingLoad,
            IfcProjectedOrTrueLengthEnum a_ProjectedOrTrue,
            IfcStructuralCurveActivityTypeEnum a_PredefinedType ) {

        GlobalId = a_GlobalId;
        OwnerHistory = a_OwnerHistory;
        Name = a_Name;
        Description = a_Description;
        ObjectType = a_ObjectType;
        ObjectPlacement = a_ObjectPlacement;
        Representation = a_Representation;
        AppliedLoad = a_AppliedLoad;
        GlobalOrLocal = a_GlobalOrLocal;
        DestabilizingLoad = a_DestabilizingLoad;
        ProjectedOrTrue = a_ProjectedOrTrue;
        PredefinedType = a_PredefinedType;
        updateInverseReferences ();
    }


    /**
     * Like the constructor, this bypasses the single-attribute setters and fires no change event.
     */
    public void setParameters (
            IfcGloballyUniqueId a_GlobalId,
            IfcOwnerHistory a_OwnerHistory,
            IfcLabel a_Name,
            IfcText a_Description,
            IfcLabel a_ObjectType,
            IfcObjectPlacement a_ObjectPlacement,
            IfcProductRepresentation a_Representation,
            IfcStructuralLoad a_AppliedLoad,
            IfcGlobalOrLocalEnum a_GlobalOrLocal,
            IfcBoolean a_DestabilizingLoad,
            IfcProjectedOrTrueLengthEnum a_ProjectedOrTrue,
            IfcStructuralCurveActivityTypeEnum a_PredefinedType ) {

        GlobalId = a_GlobalId;
        OwnerHistory = a_OwnerHistory;
        Name = a_Name;
        Description = a_Description;
        ObjectType = a_ObjectType;
        ObjectPlacement = a_ObjectPlacement;
        Representation = a_Representation;
        AppliedLoad = a_AppliedLoad;
        GlobalOrLocal = a_GlobalOrLocal;
        DestabilizingLoad = a_DestabilizingLoad;
        ProjectedOrTrue = a_ProjectedOrTrue;
        PredefinedType = a_PredefinedType;
        updateInverseReferences ();
    }


    /*******************************************************************************
     *******************************************************************************
     ******************************  Common Methods ********************************
     *******************************************************************************
     *******************************************************************************/


    /**
     * Sets the attributes of this object from the given list.
     * @param attributeValues  ArrayList with instances of CloneableObjects that are used as the attributes for this object (sorted according to the list given by getNonInverseAttributeTypes())
     */
    void initialize (ArrayList<CloneableObject> attributeValues) {

        // The list needs at least 12 entries in the order of ATTRIBUTE_TYPE_NAMES. A wrong type
        // throws ClassCastException and a short list throws IndexOutOfBoundsException, leaving the
        // fields assigned before that point already changed.
        GlobalId = (IfcGloballyUniqueId) attributeValues.get(0);
        OwnerHistory = (IfcOwnerHistory) attributeValues.get(1);
        Name = (IfcLabel) attributeValues.get(2);
        Description = (IfcText) attributeValues.get(3);
        ObjectType = (IfcLabel) attributeValues.get(4);
        ObjectPlacement = (IfcObjectPlacement) attributeValues.get(5);
        Representation = (IfcProductRepresentation) attributeValues.get(6);
        AppliedLoad = (IfcStructuralLoad) attributeValues.get(7);
        GlobalOrLocal = (IfcGlobalOrLocalEnum) attributeValues.get(8);
        DestabilizingLoad = (IfcBoolean) attributeValues.get(9);
        ProjectedOrTrue = (IfcProjectedOrTrueLengthEnum) attributeValues.get(10);
        PredefinedType = (IfcStructuralCurveActivityTypeEnum) attributeValues.get(11);
        updateInverseReferences ();
    }


    /**
     * Runs the superclass cleanup and drops the registered change listeners.
     */
    void destruct() {
        super.destruct();
        // Later setter calls notify nobody until listeners are added again.
        changeListeners = null;
    }


    /**
     * Registers this object in the inverse reference sets (.._Inverse) of its ObjectPlacement and,
     * if it is an IfcProductDefinitionShape, of its Representation.
     */
    private void updateInverseReferences() {
        if (ObjectPlacement != null) {
            // Inverse sets are created lazily on first use, so null means no referrer has been
            // registered yet.
            if (ObjectPlacement.PlacesObject_Inverse == null)
                ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }
        if (Representation != null) {
            // Only IfcProductDefinitionShape keeps a back-reference set; other representation
            // types are not registered.
            if (Representation instanceof IfcProductDefinitionShape){
                if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
                    ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
                ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
            }
        }
    }



    /**
     * Returns the shared static array itself, so a caller that writes into it changes the names
     * for every instance.
     */
    String [] getNonInverseAttributeTypes() { return ATTRIBUTE_TYPE_NAMES; }


    Class<?> [] getNonInverseAttributeClasses() {
        // A new array is built on each call; its order must match ATTRIBUTE_TYPE_NAMES.
        return new Class<?>[] {
                IfcGloballyUniqueId.class,              // 0: GlobalId
                IfcOwnerHistory.class,                  // 1: OwnerHistory
                IfcLabel.class,                         // 2: Name
                IfcText.class,                          // 3: Description
                IfcLabel.class,                         // 4: ObjectType
                IfcObjectPlacement.class,               // 5: ObjectPlacement
                IfcProductRepresentation.class,         // 6: Representation
                IfcStructuralLoad.class,                // 7: AppliedLoad
                IfcGlobalOrLocalEnum.class,             // 8: GlobalOrLocal
                IfcBoolean.class,                       // 9: DestabilizingLoad
                IfcProjectedOrTrueLengthEnum.class,     // 10: ProjectedOrTrue
                IfcStructuralCurveActivityTypeEnum.class,  // 11: PredefinedType
        };
    }


    /**
     * The set is always empty here, so getStepLine never writes "*" and every attribute is written
     * as its value or "$". A fresh set is built on each of the twelve calls in getStepLine.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        HashSet<String> redefinedAttributes = new HashSet<String>();

        return redefinedAttributes;
    }



    /**
     * returns the step line of the object at this time
     * @return  the complete step line (e.g. "#123= IFCSTRUCTURALCURVEACTION(...);")
     */
    public String getStepLine() {
        // Each attribute is written as "*", "$" or its step parameter, separated by commas. With
        // every attribute null and number 5 this yields "#5=
        // IFCSTRUCTURALCURVEACTION($,$,$,$,$,$,$,$,$,$,$,$);".
        String s = "#" + stepLineNumber + "= ";
        s += "IFCSTRUCTURALCURVEACTION(";

        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
            s += "*,";
        } else {
            if (GlobalId != null) {
                s += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())  + ",";
            } else {
                s += "$" + ",";
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
            s += "*,";
        } else {
            if (OwnerHistory != null) {
                s += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())  + ",";
            } else {
                s += "$" + ",";
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("Name")) {
            s += "*,";
        } else {
            if (Name != null) {
                s += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())  + ",";
            } else {
                s += "$" + ",";
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("Description")) {
            s += "*,";
        } else {
            if (Description != null) {
                s += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface())  + ",";
            } else {
                s += "$" + ",";
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
            s += "*,";
        } else {
            if (ObjectType != null) {
                s += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())  + ",";
            } else {
                s += "$" + ",";
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
            s += "*,";
        } else {
            if (ObjectPlacement != null) {
                s += ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())  + ",";
            } else {
                s += "$" + ",";
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
            s += "*,";
        } else {
            if (Representation != null) {
                s += ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())  + ",";
            } else {
                s += "$" + ",";
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("AppliedLoad")) {
            s += "*,";
        } else {
            if (AppliedLoad != null) {
                s += ((RootInterface)AppliedLoad).getStepParameter(IfcStructuralLoad.class.isInterface())  + ",";
            } else {
                s += "$" + ",";
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("GlobalOrLocal")) {
            s += "*,";
        } else {
            if (GlobalOrLocal != null) {
                s += ((RootInterface)GlobalOrLocal).getStepParameter(IfcGlobalOrLocalEnum.class.isInterface())  + ",";
            } else {
                s += "$" + ",";
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("DestabilizingLoad")) {
            s += "*,";
        } else {
            if (DestabilizingLoad != null) {
                s += ((RootInterface)DestabilizingLoad).getStepParameter(IfcBoolean.class.isInterface())  + ",";
            } else {
                s += "$" + ",";
            }
        }

        if (getRedefinedDerivedAttributeTypes().contains("ProjectedOrTrue")) {
            s += "*,";
        } else {
            if (ProjectedOrTrue != null) {
                s += ((RootInterface)ProjectedOrTrue).getStepParameter(IfcProjectedOrTrueLengthEnum.class.isInterface())  + ",";
            } else {
                s += "$" + ",";
            }
        }

        // The last attribute closes the list with ");" instead of a trailing comma.
        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
            s += "*);";
        } else {
            if (PredefinedType != null) {
                // IfcStructuralCurveActivityTypeEnum is a class, so isInterface() is false and the
                // value is written bare, e.g. ".LINEAR." rather than wrapped in its type name.
                s += ((RootInterface)PredefinedType).getStepParameter(IfcStructuralCurveActivityTypeEnum.class.isInterface())  + ");";
            } else {
                s += "$" + ");";
            }
        }

        return s;
    }


    /**
     * @param forceReference  not used; entities are always written as a reference
     * @return  the reference to this object's step line (e.g. "#123")
     */
    public String getStepParameter(boolean forceReference) {
        // Before setStepLineNumber(int) has been called this yields "#0".
        String s = "#" + stepLineNumber;
        return s;
    }


    public int getStepLineNumber() {
        return stepLineNumber;
    }


    /**
     * Sets the number used by getStepLine, getStepParameter and toString.
     */
    void setStepLineNumber(int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }




    /*******************************************************************************
     *******************************************************************************
     ************************  public Methods of this Class ***********************
     *******************************************************************************
     *******************************************************************************/



    public void setProjectedOrTrue(IfcProjectedOrTrueLengthEnum _ProjectedOrTrue) {
        // Null is accepted. Listeners are called after the assignment, so they see the new value.
        ProjectedOrTrue = _ProjectedOrTrue;
        fireChangeEvent();
    }

    public IfcProjectedOrTrueLengthEnum getProjectedOrTrue() {
        return ProjectedOrTrue;
    }



    public void setPredefinedType(IfcStructuralCurveActivityTypeEnum _PredefinedType) {
        PredefinedType = _PredefinedType;
        fireChangeEvent();
    }

    public IfcStructuralCurveActivityTypeEnum getPredefinedType() {
        return PredefinedType;
    }



    /**
     * Checks if a demanded attribute is set (ATTENTION: Not all values are checked as they need to be valid within their context (e.g. a shape representation may need to be of a specific type etc.))
     * @return An AttributeCheckReport that reports whether all demanded attributes are set or not (HINT: Value-checks are NOT considered (e.g. a shape representation may need to be of a specific type etc.))
     */
    @Override
    AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport report=new AttributeCheckReport();

        // Only these four must be non-null; every other attribute may stay null and is then
        // written as "$".
        report.addDemandedAttribute("GlobalId", GlobalId!=null);
        report.addDemandedAttribute("AppliedLoad", AppliedLoad!=null);
        report.addDemandedAttribute("GlobalOrLocal", GlobalOrLocal!=null);
        report.addDemandedAttribute("PredefinedType", PredefinedType!=null);
        return report;
    }


    void setStepParameter(ArrayList<CloneableObject> attributeValues) {
        // Stores the caller's list itself, not a copy.
        attributes = attributeValues;
    }

    ArrayList<CloneableObject> getStepParameter() { return attributes; }


    //-------------------------------------------------------------------


    public void addObjectChangeListener (ObjectChangeListener oChangeListener) {
        if (changeListeners == null)
            changeListeners = new HashSet<ObjectChangeListener> (1, 1.0f);
        changeListeners.add(oChangeListener);
    }

    public void removeObjectChangeListener (ObjectChangeListener oChangeListener) {
        // Removing from an object with no listeners does nothing.
        if (changeListeners == null) return;
        changeListeners.remove(oChangeListener);
        // Dropping the empty set lets fireChangeEvent return at once.
        if (changeListeners.size() == 0) changeListeners = null;
    }


    public void removeAllObjectChangeListeners () {
        changeListeners = null;
    }



    /**
     * Notifies the registered ObjectChangeListeners of changes.
     * The notification is done with the parameter "this" in the method ifcModelObjectChange(this).
     */
    protected void fireChangeEvent() {
        if (changeListeners == null) return;
        // Iterates the live set, so a listener must not add or remove listeners on this object
        // during the callback or the HashSet iterator throws ConcurrentModificationException. Call
        // order is unspecified.
        for (ObjectChangeListener oChangeListener : changeListeners) {
            oChangeListener.ifcModelObjectChange(this);
        }
    }



    /**
     *  clones the attributes of this object (=cloning the objects that are referenced by this object), but not the instances' "changeListeners" (ObjectChangeListeners)
     *  (each cloned object will be standalone i.e. "not part of the current IfcModel" (will "NOT" have a valid "stepLineNumber" and "instances", and may be handled as a completely
     *  independent object of the current model))
     */
    public Object clone () {

        // The new object has no listeners, so the change events raised by the setters reach no
        // one. Null attributes are skipped and stay null in the copy.
        IfcStructuralCurveAction o = new IfcStructuralCurveAction();

        if (GlobalId != null) o.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
        if (OwnerHistory != null) o.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
        if (Name != null) o.setName((IfcLabel)Name.clone());
        if (Description != null) o.setDescription((IfcText)Description.clone());
        if (ObjectType != null) o.setObjectType((IfcLabel)ObjectType.clone());
        if (ObjectPlacement != null) o.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
        if (Representation != null) o.setRepresentation((IfcProductRepresentation)Representation.clone());
        if (AppliedLoad != null) o.setAppliedLoad((IfcStructuralLoad)AppliedLoad.clone());
        if (GlobalOrLocal != null) o.setGlobalOrLocal((IfcGlobalOrLocalEnum)GlobalOrLocal.clone());
        if (DestabilizingLoad != null) o.setDestabilizingLoad((IfcBoolean)DestabilizingLoad.clone());
        if (ProjectedOrTrue != null) o.setProjectedOrTrue((IfcProjectedOrTrueLengthEnum)ProjectedOrTrue.clone());
        if (PredefinedType != null) o.setPredefinedType((IfcStructuralCurveActivityTypeEnum)PredefinedType.clone());
        return o;
    }


    /**
     *  copies all references of this objects attributes only for this object (NOT for objects referenced by this object's attributes)
     *  (the copy will CONTAIN THE SAME REFERENCES to other objects as the original object, but NOT the referenced objects themselves)
     */
    public Object shallowCopy () {

        // The copy refers to the very same attribute objects, so changing one of them is seen
        // through both.
        IfcStructuralCurveAction o = new IfcStructuralCurveAction();

        if (GlobalId != null) o.setGlobalId(GlobalId);
        if (OwnerHistory != null) o.setOwnerHistory(OwnerHistory);
        if (Name != null) o.setName(Name);
        if (Description != null) o.setDescription(Description);
        if (ObjectType != null) o.setObjectType(ObjectType);
        if (ObjectPlacement != null) o.setObjectPlacement(ObjectPlacement);
        if (Representation != null) o.setRepresentation(Representation);
        if (AppliedLoad != null) o.setAppliedLoad(AppliedLoad);
        if (GlobalOrLocal != null) o.setGlobalOrLocal(GlobalOrLocal);
        if (DestabilizingLoad != null) o.setDestabilizingLoad(DestabilizingLoad);
        if (ProjectedOrTrue != null) o.setProjectedOrTrue(ProjectedOrTrue);
        if (PredefinedType != null) o.setPredefinedType(PredefinedType);

        return o;
    }



    /**
     * returns a (legible) string representation of this object
     * @return a string including the object's unique step id, and the object's class name (e.g. "#123 IfcStructuralCurveAction")
     */
    public String toString () {
        // getSimpleName reports the runtime class, so a subclass prints its own name, while
        // getClassName always returns the fixed IFC name below.
        return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
    }



    public String getClassName() {
        return "IfcStructuralCurveAction";
	}


}
