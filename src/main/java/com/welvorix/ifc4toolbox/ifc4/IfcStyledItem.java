/*
 * Holds one styled-item entity: an optional representation item, a set of style assignments and an
 * optional label, kept in step with the item's StyledByItem_Inverse set. Attributes arrive through
 * the constructor, setParameters or initialize, which reads list positions 0 to 2. Each of these
 * paths, and setItem, adds this object to the item's inverse set when the item is non-null.
 * Setters and the Styles mutators notify registered change listeners. getStepLine renders the
 * entity as one STEP line in which other entities appear as "#n" references.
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
import java.util.Iterator;

/**
 * IfcStyledItem (IfcRepresentationItem)<br>
 * Assigns presentation styles to an IfcRepresentationItem.<br>
 * <br>
 * <i>EXPRESS specification:</i>
 *
 * <pre>
 * ENTITY IfcStyledItem
 *   SUBTYPE OF (IfcRepresentationItem);
 *   Item : OPTIONAL IfcRepresentationItem;
 *   Styles : SET OF IfcStyleAssignmentSelect;
 *   Name : OPTIONAL IfcLabel;
 * END_ENTITY;
 * </pre>
 */
public class IfcStyledItem extends IfcRepresentationItem implements ClassInterface {
    /**
     * Order must match getNonInverseAttributeClasses and the indices read in initialize: 0 Item, 1
     * Styles, 2 Name.
     */
    private final static String[] ATTRIBUTE_TYPES = { "IfcRepresentationItem", "SET<IfcStyleAssignmentSelect>",
            "IfcLabel" };

    /**
     * Raw attribute list handed in by setStepParameter and returned unchanged by getStepParameter;
     * nothing else in this class reads it.
     */
    private ArrayList<CloneableObject> attributeList = null;
    /**
     * Created on the first addObjectChangeListener and set back to null when the last listener is
     * removed, so null means no listeners and fireChangeEvent returns at once.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    /** Storage for STEP line number assigned during STEP file writing. */
    protected int stepLineNumber;
    /** The Item references the geometric representation item to which the styles are assigned. */
    protected IfcRepresentationItem Item;
    /** The Styles reference the assigned presentation styles. */
    protected SET<IfcStyleAssignmentSelect> Styles;
    /** The Name attribute allows identifying the presentation style by name. */
    protected IfcLabel Name;

    /**
     * Leaves all attributes null; clone and shallowCopy start from this and fill attributes
     * through the setters.
     */
    public IfcStyledItem() {
    }

    /**
     * Unlike the setters, neither this constructor nor setParameters fires a change event; both
     * link the object to Item's inverse set.
     */
    public IfcStyledItem(IfcRepresentationItem Item, SET<IfcStyleAssignmentSelect> Styles, IfcLabel Name) {
        this.Item = Item;
        this.Styles = Styles;
        this.Name = Name;
        updateInverses();
    }

    /**
     * Only adds this object to the new Item's inverse set; setItem is the path that also removes
     * it from the previous item's set.
     */
    public void setParameters(IfcRepresentationItem Item, SET<IfcStyleAssignmentSelect> Styles, IfcLabel Name) {
        this.Item = Item;
        this.Styles = Styles;
        this.Name = Name;
        updateInverses();
    }

    @SuppressWarnings("unchecked")
    private void updateInverses() {
        if (Item != null) {
            // inverse attribute StyledByItem
            if (Item.StyledByItem_Inverse == null) {
                Item.StyledByItem_Inverse = new SET<IfcStyledItem>();
            }
            Item.StyledByItem_Inverse.add(this);
        }
    }

    @Override
    final void initialize(ArrayList<CloneableObject> attributes) {
        // Positions follow ATTRIBUTE_TYPES; a list with fewer than three entries throws
        // IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException.
        this.Item = (IfcRepresentationItem) attributes.get(0); //Item;
        this.Styles = (SET<IfcStyleAssignmentSelect>) attributes.get(1); //Styles;
        this.Name = (IfcLabel) attributes.get(2); //Name;
        updateInverses();
    }

    @Override
    final void destruct() {
        // Runs the parent's teardown first, then drops all listeners so no further change events
        // reach them.
        super.destruct();
        this.listeners = null;
    }

    @Override
    final String[] getNonInverseAttributeTypes() {
        return ATTRIBUTE_TYPES;
    }

    @SuppressWarnings("rawtypes")
    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
        // SET.class stands for Styles because the element type of a generic set is erased at run
        // time.
        return new Class[] { IfcRepresentationItem.class, SET.class, IfcLabel.class };
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // Returns a new empty set on each call, so for instances of this class no attribute is
        // written as "*" in getStepLine.
        return new HashSet<String>();
    }

    @Override
    public String getStepLine() {
        // Example: with stepLineNumber 12, Item null, Styles set and Name null, the result is
        // "#12= IFCSTYLEDITEM($,<Styles parameter>,$);", where "$" marks an unset attribute.
        String ln = "#" + stepLineNumber + "= ";
        ln = ln.concat("IFCSTYLEDITEM(");
        if (getRedefinedDerivedAttributeTypes().contains("Item")) {
            ln = ln.concat("*,");
        } else if (Item != null) {
            // The typedParameter argument is whether the attribute's declared type is a Java
            // interface.
            ln = ln.concat(((RootInterface) Item).getStepParameter(IfcRepresentationItem.class.isInterface())
                    + ",");
        } else {
            ln = ln.concat("$,");
        }
        if (getRedefinedDerivedAttributeTypes().contains("Styles")) {
            ln = ln.concat("*,");
        } else if (Styles != null) {
            ln = ln.concat(((RootInterface) Styles).getStepParameter(IfcStyleAssignmentSelect.class.isInterface())
                    + ",");
        } else {
            ln = ln.concat("$,");
        }
        if (getRedefinedDerivedAttributeTypes().contains("Name")) {
            ln = ln.concat("*);");
        } else if (Name != null) {
            ln = ln.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ");");
        } else {
            ln = ln.concat("$);");
        }
        return ln;
    }

    @Override
    public String getStepParameter(boolean typedParameter) {
        // Other entities refer to this one by its line number alone, e.g. "#12"; the flag is
        // ignored.
        return "#" + stepLineNumber;
    }

    @Override
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    @Override
    final void setStepLineNumber(int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }

    public void setItem(IfcRepresentationItem Item) {
        // manage inverse attribute StyledByItem
        if ((this.Item != null) && (this.Item.StyledByItem_Inverse != null)) {
            this.Item.StyledByItem_Inverse.remove(this);
        }
        this.Item = Item;
        if (this.Item != null) {
            if (this.Item.StyledByItem_Inverse == null) {
                this.Item.StyledByItem_Inverse = new SET<IfcStyledItem>();;
            }
            this.Item.StyledByItem_Inverse.add(this);
        }
        fireChangeEvent();
    }

    public IfcRepresentationItem getItem() {
        return Item;
    }

    public void setStyles(SET<IfcStyleAssignmentSelect> Styles) {
        this.Styles = Styles;
        fireChangeEvent();
    }

    public SET<IfcStyleAssignmentSelect> getStyles() {
        // Returns a new SET built from Styles rather than the field, so changes made to the result
        // fire none of this object's change events; use addStyles or removeStyles for that.
        // Returns null when Styles was never set.
        if (Styles != null)
            return new SET<IfcStyleAssignmentSelect>(Styles);
        else
            return null;
    }

    /**
     * Creates the set on the first add, after which checkDemandedAttributes reports Styles as
     * present; fires an event even when the style was already in the set.
     */
    public void addStyles(IfcStyleAssignmentSelect aStyles) {
        if (Styles == null) {
            Styles = new SET<IfcStyleAssignmentSelect>();
        }
        Styles.add(aStyles);
        fireChangeEvent();
    }

    public void addAllStyles(Collection<IfcStyleAssignmentSelect> aStyles) {
        if (Styles == null) {
            Styles = new SET<IfcStyleAssignmentSelect>();
        }
        Styles.addAll(aStyles);
        fireChangeEvent();
    }

    public void clearStyles() {
        // When Styles is null nothing changes and no event fires; clearing leaves an empty but
        // non-null set, which still counts as present in checkDemandedAttributes.
        if (Styles != null) {
            Styles.clear();
            fireChangeEvent();
        }
    }

    public void removeStyles(IfcStyleAssignmentSelect aStyles) {
        if (Styles != null) {
            Styles.remove(aStyles);
            fireChangeEvent();
        }
    }

    public void removeAllStyles(Collection<IfcStyleAssignmentSelect> aStyles) {
        if (Styles != null) {
            Styles.removeAll(aStyles);
            fireChangeEvent();
        }
    }

    public void setName(IfcLabel Name) {
        this.Name = Name;
        fireChangeEvent();
    }

    public IfcLabel getName() {
        return Name;
    }

    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport attCheckRep = new AttributeCheckReport();
        // Only Styles is required; Item and Name are optional in the entity definition.
        attCheckRep.addDemandedAttribute("Styles", Styles != null);
        return attCheckRep;
    }

    @Override
    final void setStepParameter(ArrayList<CloneableObject> attributeList) {
        this.attributeList = attributeList;
    }

    @Override
    final ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
    }

    @Override
    public void addObjectChangeListener(ObjectChangeListener l) {
        if (listeners == null) {
            // Initial capacity 1 and load factor 1.0 keep a set holding a single listener at
            // minimal size.
            listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
        }
        listeners.add(l);
    }

    @Override
    public void removeObjectChangeListener(ObjectChangeListener l) {
        if (listeners == null)
            return;
        listeners.remove(l);
        if (listeners.size() == 0) {
            listeners = null;
        }
    }

    @Override
    public void removeAllObjectChangeListeners() {
        listeners = null;
    }

    @Override
    protected void fireChangeEvent() {
        if (listeners == null) {
            return;
        }
        ObjectChangeListener l;
        Iterator<ObjectChangeListener> i = listeners.iterator();
        // Notification order follows HashSet iteration and is not defined.
        while (i.hasNext()) {
            l = i.next();
            l.ifcModelObjectChange(this);
        }
    }

    @Override
    public Object clone() {
        // Deep copy: Item, Styles and Name are cloned and passed through the setters, so the
        // cloned Item lists the new object in its inverse set. Listeners, the line number and
        // attributeList are not copied.
        IfcStyledItem o = new IfcStyledItem();
        // attribute "Item"
        if (Item != null)
            o.setItem((IfcRepresentationItem) Item.clone());
        // attribute "Styles"
        if (Styles != null)
            o.setStyles((SET<IfcStyleAssignmentSelect>) Styles.clone());
        // attribute "Name"
        if (Name != null)
            o.setName((IfcLabel) Name.clone());
        return o;
    }

    @Override
    public Object shallowCopy() {
        // Shares the same attribute objects; because setItem links the copy too, the shared Item's
        // inverse set then holds both this object and the copy.
        IfcStyledItem o = new IfcStyledItem();
        // attribute "Item"
        if (Item != null)
            o.setItem(this.Item);
        // attribute "Styles"
        if (Styles != null)
            o.setStyles(this.Styles);
        // attribute "Name"
        if (Name != null)
            o.setName(this.Name);
        return o;
    }

    @Override
    public String toString() {
        // Gives e.g. "#12 IfcStyledItem", using the runtime class name so that subclasses show
        // their own.
        return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    @Override
    public String getClassName() {
        return "IfcStyledItem";
    }
}
