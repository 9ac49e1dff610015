/*
 * Models a complex property template: a usage name, a template kind, and a set of
 * IfcPropertyTemplate members, along with the id, owner history, name and description fields it
 * inherits. The add, remove, clear and set methods change the member set. They also keep each
 * member's PartOfComplexTemplate_Inverse set pointing back at this object, then notify the
 * registered ObjectChangeListeners. Constructors, setParameters and initialize assign fields
 * directly and only rebuild the back-references, without firing events. getStepLine writes the
 * seven attributes as one STEP line headed by stepLineNumber. getStepParameter gives the "#n"
 * reference that other entities use.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class IfcComplexPropertyTemplate extends IfcPropertyTemplate implements ClassInterface {

    /**
     * Number written as #n at the head of getStepLine and as the whole reference from
     * getStepParameter; assigned through setStepLineNumber.
     */
    protected int stepLineNumber;

    protected IfcLabel UsageName;

    /**
     * Holds P_COMPLEX or Q_COMPLEX through its wrapper class, or null when unset; it is written
     * inline in getStepLine.
     */
    protected IfcComplexPropertyTemplateTypeEnum TemplateType;

    /**
     * Invariant kept by the mutators below: every non-null member of this set has this object in
     * its PartOfComplexTemplate_Inverse set.
     */
    protected SET<IfcPropertyTemplate> HasPropertyTemplates;

    public void setUsageName(IfcLabel UsageName) {
        this.UsageName = UsageName;
        this.fireChangeEvent();
    }

    public IfcLabel getUsageName() {
        return this.UsageName;
    }

    public void setTemplateType(IfcComplexPropertyTemplateTypeEnum TemplateType) {
        this.TemplateType = TemplateType;
        this.fireChangeEvent();
    }

    public IfcComplexPropertyTemplateTypeEnum getTemplateType() {
        return this.TemplateType;
    }

    public void setHasPropertyTemplates(SET<IfcPropertyTemplate> HasPropertyTemplates) {
        // Old members lose their back-reference before the field is replaced; without this they
        // would keep listing this object after leaving the set.
        this.removeInverses(this.HasPropertyTemplates);
        this.HasPropertyTemplates = HasPropertyTemplates;
        this.addInverses(this.HasPropertyTemplates);
        this.fireChangeEvent();
    }

    public SET<IfcPropertyTemplate> getHasPropertyTemplates() {
        if (HasPropertyTemplates != null) {
            // Returns a new SET built from the field, not the field itself; change membership
            // through this class's methods so back-references and change events stay in step.
            return new SET<IfcPropertyTemplate>(HasPropertyTemplates);
        }
        return null;
    }

    public void addHasPropertyTemplates(IfcPropertyTemplate HasPropertyTemplates) {
        if (this.HasPropertyTemplates == null) {
            // The set is created on the first add, so a null field means no members were ever
            // given or the field was set to null.
            this.HasPropertyTemplates = new SET<IfcPropertyTemplate>();
        }
        this.HasPropertyTemplates.add(HasPropertyTemplates);
        this.addInverse(HasPropertyTemplates);
        this.fireChangeEvent();
    }

    public void addAllHasPropertyTemplates(Collection<IfcPropertyTemplate> HasPropertyTemplates) {
        if (this.HasPropertyTemplates == null) {
            this.HasPropertyTemplates = new SET<IfcPropertyTemplate>();
        }
        // All given elements are added first, then each one gets its back-reference in the loop of
        // addInverses.
        this.HasPropertyTemplates.addAll(HasPropertyTemplates);
        this.addInverses(HasPropertyTemplates);
        this.fireChangeEvent();
    }

    public void clearHasPropertyTemplates() {
        if (this.HasPropertyTemplates != null) {
            // Back-references go first because after clear() the set is empty and nothing is left
            // to walk; the field stays an empty set, not null.
            this.removeInverses(this.HasPropertyTemplates);
            this.HasPropertyTemplates.clear();
            this.fireChangeEvent();
        }
    }

    public void removeHasPropertyTemplates(IfcPropertyTemplate HasPropertyTemplates) {
        // With no set, removal does nothing and fires no event.
        if (this.HasPropertyTemplates != null) {
            this.HasPropertyTemplates.remove(HasPropertyTemplates);
            this.removeInverse(HasPropertyTemplates);
            this.fireChangeEvent();
        }
    }

    public void removeAllHasPropertyTemplates(Collection<IfcPropertyTemplate> HasPropertyTemplates) {
        if (this.HasPropertyTemplates != null) {
            // Each element of the given collection has this object taken out of its back-reference
            // set, and the change event fires once for the whole batch.
            this.HasPropertyTemplates.removeAll(HasPropertyTemplates);
            this.removeInverses(HasPropertyTemplates);
            this.fireChangeEvent();
        }
    }

    private void addInverse(IfcPropertyTemplate HasPropertyTemplates) {
        // A null element gets no back-reference.
        if (HasPropertyTemplates != null) {
            if (HasPropertyTemplates.PartOfComplexTemplate_Inverse == null) {
                HasPropertyTemplates.PartOfComplexTemplate_Inverse = new SET<IfcComplexPropertyTemplate>();
            }
            HasPropertyTemplates.PartOfComplexTemplate_Inverse.add(this);
        }
    }

    private void addInverses(Collection<IfcPropertyTemplate> HasPropertyTemplates) {
        if (HasPropertyTemplates != null) {
            for (IfcPropertyTemplate value : HasPropertyTemplates) {
                this.addInverse(value);
            }
        }
    }

    private void removeInverse(IfcPropertyTemplate HasPropertyTemplates) {
        if (HasPropertyTemplates != null) {
            // A member whose inverse set was never created has nothing to remove, so the null
            // check avoids a NullPointerException.
            if (HasPropertyTemplates.PartOfComplexTemplate_Inverse != null) {
                HasPropertyTemplates.PartOfComplexTemplate_Inverse.remove(this);
            }
        }
    }

    private void removeInverses(Collection<IfcPropertyTemplate> HasPropertyTemplates) {
        if (HasPropertyTemplates != null) {
            for (IfcPropertyTemplate value : HasPropertyTemplates) {
                this.removeInverse(value);
            }
        }
    }

    /**
     * With this empty set, getStepLine writes each of the seven attributes of this class as its
     * value or $, never *.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        return new HashSet<String>();
    }

    private ArrayList<CloneableObject> attributeList = null;

    /**
     * Holds a raw attribute list; within this class it is only stored and returned.
     */
    void setStepParameter(ArrayList<CloneableObject> attributeList) {
        this.attributeList = attributeList;
    }

    ArrayList<CloneableObject> getStepParameter() {
        return this.attributeList;
    }

    /**
     * default constructor
     */
    public IfcComplexPropertyTemplate() {
        super();
    }

    /**
     * full-parameters constructor
     * 
     * @param GlobalId
     * @param OwnerHistory
     * @param Name
     * @param Description
     * @param UsageName
     * @param TemplateType
     * @param HasPropertyTemplates
     */
    public IfcComplexPropertyTemplate(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
            IfcLabel UsageName, IfcComplexPropertyTemplateTypeEnum TemplateType, SET<IfcPropertyTemplate> HasPropertyTemplates) {
        super();
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.UsageName = UsageName;
        this.TemplateType = TemplateType;
        this.HasPropertyTemplates = HasPropertyTemplates;
        // Fields are assigned directly, so no change event fires; the members only get their
        // back-references added.
        this.updateInverse();

    }

    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
            IfcLabel UsageName, IfcComplexPropertyTemplateTypeEnum TemplateType, SET<IfcPropertyTemplate> HasPropertyTemplates) {
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.UsageName = UsageName;
        this.TemplateType = TemplateType;
        // The previous members' back-references are dropped before the new set is linked; like the
        // constructor, this fires no change event.
        this.removeInverses(this.HasPropertyTemplates);
        this.HasPropertyTemplates = HasPropertyTemplates;
        this.updateInverse();
    }

    /**
     * Only adds back-references for the current set and removes none, so callers that replace the
     * set must unlink the old members first, as setParameters does.
     */
    private void updateInverse() {
        if (HasPropertyTemplates != null) {
            for (IfcPropertyTemplate value : HasPropertyTemplates) {
                if (value.PartOfComplexTemplate_Inverse == null) {
                    value.PartOfComplexTemplate_Inverse = new SET<IfcComplexPropertyTemplate>();
                }
                value.PartOfComplexTemplate_Inverse.add(this);
            }
        }
    }

    /**
     * Indexes 0 to 6 follow ATTRIBUTE_NAMES and getNonInverseAttributeClasses: GlobalId, OwnerHistory, Name,
     * Description, UsageName, TemplateType, HasPropertyTemplates.
     */
    void initialize(ArrayList<CloneableObject> in) {
        // Needs at least seven entries of the listed types; a shorter list or a wrong type fails
        // with IndexOutOfBoundsException or ClassCastException, and no change event fires.
        this.GlobalId = (IfcGloballyUniqueId) in.get(0);
        this.OwnerHistory = (IfcOwnerHistory) in.get(1);
        this.Name = (IfcLabel) in.get(2);
        this.Description = (IfcText) in.get(3);
        this.UsageName = (IfcLabel) in.get(4);
        this.TemplateType = (IfcComplexPropertyTemplateTypeEnum) in.get(5);
        this.HasPropertyTemplates = (SET<IfcPropertyTemplate>) in.get(6);
        this.updateInverse();
    }

    void destruct() {
        super.destruct();
        // Once the listener set is dropped, later setter calls notify nobody.
        this.listeners = null;
    }

    /**
     * Entries 2 and 4 are both IfcLabel, for Name and UsageName; position, not type, tells them
     * apart.
     */
    private static final String[] ATTRIBUTE_NAMES = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel",
            "IfcComplexPropertyTemplateTypeEnum", "SET<IfcPropertyTemplate>" };

    String[] getNonInverseAttributeTypes() {
        return ATTRIBUTE_NAMES;
    }

    Class<?>[] getNonInverseAttributeClasses() {
        return new Class<?>[] { IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class,
                IfcLabel.class, IfcComplexPropertyTemplateTypeEnum.class, SET.class };
    }

    public String getStepLine() {
        // Example: with stepLineNumber 7, OwnerHistory and Description null, TemplateType
        // P_COMPLEX and the rest set, the result is "#7=
        // IFCCOMPLEXPROPERTYTEMPLATE(g,$,n,$,u,.P_COMPLEX.,s);". Here g, n, u and s are those
        // attributes' own getStepParameter strings.
        String temp = "#" + this.stepLineNumber + "= ";
        temp = temp.concat("IFCCOMPLEXPROPERTYTEMPLATE" + "(");
        if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
            temp = temp.concat("*" + ",");
        } else {
            if (this.GlobalId != null) {
                // The flag passed is whether the declared attribute type is an interface, as
                // Class.isInterface() reports it.
                temp = temp.concat(((RootInterface) this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
            } else {
                temp = temp.concat("$" + ",");
            }
        }
        if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
            temp = temp.concat("*" + ",");
        } else {
            if (this.OwnerHistory != null) {
                temp = temp.concat(((RootInterface) this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
            } else {
                temp = temp.concat("$" + ",");
            }
        }
        if (this.getRedefinedDerivedAttributeTypes().contains("Name")) {
            temp = temp.concat("*" + ",");
        } else {
            if (this.Name != null) {
                temp = temp.concat(((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
            } else {
                temp = temp.concat("$" + ",");
            }
        }
        if (this.getRedefinedDerivedAttributeTypes().contains("Description")) {
            temp = temp.concat("*" + ",");
        } else {
            if (this.Description != null) {
                temp = temp.concat(((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
            } else {
                temp = temp.concat("$" + ",");
            }
        }
        if (this.getRedefinedDerivedAttributeTypes().contains("UsageName")) {
            temp = temp.concat("*" + ",");
        } else {
            if (this.UsageName != null) {
                temp = temp.concat(((RootInterface) this.UsageName).getStepParameter(IfcLabel.class.isInterface()) + ",");
            } else {
                temp = temp.concat("$" + ",");
            }
        }
        if (this.getRedefinedDerivedAttributeTypes().contains("TemplateType")) {
            temp = temp.concat("*" + ",");
        } else {
            if (this.TemplateType != null) {
                // IfcComplexPropertyTemplateTypeEnum is a class, so the flag is false and the enum
                // writes the untyped form, such as ".Q_COMPLEX.".
                temp = temp.concat(((RootInterface) this.TemplateType)
                        .getStepParameter(IfcComplexPropertyTemplateTypeEnum.class.isInterface()) + ",");
            } else {
                temp = temp.concat("$" + ",");
            }
        }
        if (this.getRedefinedDerivedAttributeTypes().contains("HasPropertyTemplates")) {
            // The last attribute closes the list with ");" instead of a comma.
            temp = temp.concat("*" + ");");
        } else {
            if (this.HasPropertyTemplates != null) {
                temp = temp
                        .concat(((RootInterface) this.HasPropertyTemplates).getStepParameter(IfcPropertyTemplate.class.isInterface())
                                + ");");
            } else {
                temp = temp.concat("$" + ");");
            }
        }
        return temp;
    }

    public String getStepParameter(boolean typedParameter) {
        // Only the reference form #n is returned; the flag is not used.
        return "#" + this.stepLineNumber;
    }

    public int getStepLineNumber() {
        return this.stepLineNumber;
    }

    void setStepLineNumber(int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }

    AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport acr = new AttributeCheckReport();
        // Only GlobalId is checked for presence; the other six attributes are not checked here.
        acr.addDemandedAttribute("GlobalId", this.GlobalId != null);
        return acr;
    }

    public String getClassName() {
        return "IfcComplexPropertyTemplate";
    }

    // START EVENT LISTENER
    private HashSet<ObjectChangeListener> listeners = null; // lazy instantiation

    public void addObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) {
            // Initial capacity 1 with load factor 1 sizes the set for a single listener before it
            // grows.
            listeners = new HashSet<ObjectChangeListener>(1, 1); // lazy instantiation
        }
        listeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
        if (listeners.size() == 0) {
            // The set goes back to null when empty, so the null check in fireChangeEvent covers
            // the no-listener case.
            listeners = null;
        }
    }

    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    protected void fireChangeEvent() {
        if (listeners == null) {
            return;
        }
        for (ObjectChangeListener value : listeners) {
            // Each registered listener receives this object as the changed one.
            value.ifcModelObjectChange(this);
        }
    }

    // END EVENT LISTENER

    public Object clone() {
        // Copies go through the setters; the new object has no listeners yet, so those setters
        // notify nobody. stepLineNumber is not copied.
        IfcComplexPropertyTemplate clone = new IfcComplexPropertyTemplate();
        if (this.GlobalId != null) {
            clone.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
        }
        if (this.OwnerHistory != null) {
            clone.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
        }
        if (this.Name != null) {
            clone.setName((IfcLabel) this.Name.clone());
        }
        if (this.Description != null) {
            clone.setDescription((IfcText) this.Description.clone());
        }
        if (this.UsageName != null) {
            clone.setUsageName((IfcLabel) this.UsageName.clone());
        }
        if (this.TemplateType != null) {
            // The enum's clone makes a new wrapper holding the same constant.
            clone.setTemplateType((IfcComplexPropertyTemplateTypeEnum) this.TemplateType.clone());
        }
        if (this.HasPropertyTemplates != null) {
            // Passing the copied set through setHasPropertyTemplates also registers the clone in
            // each member's PartOfComplexTemplate_Inverse set.
            clone.setHasPropertyTemplates((SET<IfcPropertyTemplate>) this.HasPropertyTemplates.clone());
        }
        return clone;
    }

    public Object shallowCopy() {
        IfcComplexPropertyTemplate clone = new IfcComplexPropertyTemplate();
        if (this.GlobalId != null) {
            clone.setGlobalId(this.GlobalId);
        }
        if (this.OwnerHistory != null) {
            clone.setOwnerHistory(this.OwnerHistory);
        }
        if (this.Name != null) {
            clone.setName(this.Name);
        }
        if (this.Description != null) {
            clone.setDescription(this.Description);
        }
        if (this.UsageName != null) {
            clone.setUsageName(this.UsageName);
        }
        if (this.TemplateType != null) {
            clone.setTemplateType(this.TemplateType);
        }
        if (this.HasPropertyTemplates != null) {
            // The copy gets this object's own SET, so later changes through either object's add or
            // remove methods alter the one shared set.
            clone.setHasPropertyTemplates(this.HasPropertyTemplates);
        }
        return clone;
    }

    public String toString() {
        // Gives for example "#7 IfcComplexPropertyTemplate"; getSimpleName follows the runtime
        // class, so a subclass shows its own name.
        return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

}// end class IfcComplexPropertyTemplate
