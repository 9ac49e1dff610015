/*
 * Represents a styled-representation entity whose four attributes (context, identifier, type and
 * item set) are declared in ancestor classes. The constructor or initialize fills them, with
 * initialize reading list positions 0 to 3. Whenever either path sets ContextOfItems, this object
 * is added to that context's RepresentationsInContext_Inverse set. getStepLine writes the four
 * attributes in the same order as one STEP line. Listener handling, copying and the
 * required-attribute check follow the pattern of IfcStyledItem.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * IfcStyledRepresentation (IfcStyleModel)<br>
 * An IfcStyleModel representation whose items are placed in the representation context given by
 * ContextOfItems.<br>
 * <br>
 * <i>EXPRESS specification:</i>
 *
 * <pre>
 * ENTITY IfcStyledRepresentation
 *   SUBTYPE OF (IfcStyleModel);
 * END_ENTITY;
 * </pre>
 */
public class IfcStyledRepresentation extends IfcStyleModel implements ClassInterface {
    /**
     * Order must match getNonInverseAttributeClasses, the indices in initialize and the write order in
     * getStepLine: ContextOfItems, RepresentationIdentifier, RepresentationType, Items.
     */
    private final static String[] ATTRIBUTE_TYPES = { "IfcRepresentationContext", "IfcLabel", "IfcLabel",
            "SET<IfcRepresentationItem>" };

    /**
     * Holds the raw list passed to setStepParameter and hands it back from getStepParameter.
     */
    private ArrayList<CloneableObject> attributeList = null;
    /**
     * Lazily created listener set; null means none are registered.
     */
    private HashSet<ObjectChangeListener> listeners = null;
    /** Storage for STEP line number assigned during STEP file writing. */
    protected int stepLineNumber;

    /**
     * Leaves every attribute unset; clone and shallowCopy fill the copy through the inherited
     * setters.
     */
    public IfcStyledRepresentation() {
    }

    /**
     * Assigns the inherited fields directly, so no change event fires; only the context link is
     * established.
     */
    public IfcStyledRepresentation(IfcRepresentationContext ContextOfItems, IfcLabel RepresentationIdentifier,
            IfcLabel RepresentationType, SET<IfcRepresentationItem> Items) {
        this.ContextOfItems = ContextOfItems;
        this.RepresentationIdentifier = RepresentationIdentifier;
        this.RepresentationType = RepresentationType;
        this.Items = Items;
        updateInverses();
    }

    @SuppressWarnings("unchecked")
    private void updateInverses() {
        // Only the context gets an inverse link here; Items are stored without linking back to
        // this representation.
        if (ContextOfItems != null) {
            // inverse attribute RepresentationsInContext
            if (ContextOfItems.RepresentationsInContext_Inverse == null) {
                // The diamond takes its element type from the declared type of
                // RepresentationsInContext_Inverse.
                ContextOfItems.RepresentationsInContext_Inverse = new SET<>();
            }
            ContextOfItems.RepresentationsInContext_Inverse.add(this);
        }
    }

    @Override
    final void initialize(ArrayList<CloneableObject> attributes) {
        // Positions must follow ATTRIBUTE_TYPES, and the list needs at least four entries.
        this.ContextOfItems = (IfcRepresentationContext) attributes.get(0); //ContextOfItems;
        this.RepresentationIdentifier = (IfcLabel) attributes.get(1); //RepresentationIdentifier;
        this.RepresentationType = (IfcLabel) attributes.get(2); //RepresentationType;
        this.Items = (SET<IfcRepresentationItem>) attributes.get(3); //Items;
        updateInverses();
    }

    @Override
    final void destruct() {
        // Runs the parent's teardown, then drops the listeners.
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
        // Items is described by SET.class alone because generic element types are erased at run
        // time.
        return new Class[] { IfcRepresentationContext.class, IfcLabel.class, IfcLabel.class, SET.class };
    }

    @Override
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        // Always empty here, so for instances of this class getStepLine emits no "*".
        return new HashSet<String>();
    }

    @Override
    public String getStepLine() {
        // Example: with line number 7, a context whose parameter is "#3", no identifier or type,
        // and an item set, the result is "#7= IFCSTYLEDREPRESENTATION(#3,$,$,<Items parameter>);".
        String ln = "#" + stepLineNumber + "= ";
        ln = ln.concat("IFCSTYLEDREPRESENTATION(");
        if (getRedefinedDerivedAttributeTypes().contains("ContextOfItems")) {
            ln = ln.concat("*,");
        } else if (ContextOfItems != null) {
            ln = ln.concat(((RootInterface) ContextOfItems).getStepParameter(
                    IfcRepresentationContext.class.isInterface()) + ",");
        } else {
            ln = ln.concat("$,");
        }
        if (getRedefinedDerivedAttributeTypes().contains("RepresentationIdentifier")) {
            ln = ln.concat("*,");
        } else if (RepresentationIdentifier != null) {
            ln = ln.concat(((RootInterface) RepresentationIdentifier).getStepParameter(IfcLabel.class.isInterface())
                    + ",");
        } else {
            ln = ln.concat("$,");
        }
        if (getRedefinedDerivedAttributeTypes().contains("RepresentationType")) {
            ln = ln.concat("*,");
        } else if (RepresentationType != null) {
            ln = ln.concat(((RootInterface) RepresentationType).getStepParameter(IfcLabel.class.isInterface()) + ",");
        } else {
            ln = ln.concat("$,");
        }
        if (getRedefinedDerivedAttributeTypes().contains("Items")) {
            ln = ln.concat("*);");
        } else if (Items != null) {
            // The last attribute closes the parameter list with ");" instead of a trailing comma.
            ln = ln.concat(((RootInterface) Items).getStepParameter(IfcRepresentationItem.class.isInterface()) + ");");
        } else {
            ln = ln.concat("$);");
        }
        return ln;
    }

    @Override
    public String getStepParameter(boolean typedParameter) {
        // References to this entity use only its line number; the flag is ignored.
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

    @Override
    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport attCheckRep = new AttributeCheckReport();
        // Both the context and the item set are required; the identifier and type labels may stay
        // unset.
        attCheckRep.addDemandedAttribute("ContextOfItems", ContextOfItems != null);
        attCheckRep.addDemandedAttribute("Items", Items != null);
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
            listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
        }
        listeners.add(l);
    }

    @Override
    public void removeObjectChangeListener(ObjectChangeListener l) {
        if (listeners == null)
            return;
        listeners.remove(l);
        // Dropping the empty set restores the null state that lets fireChangeEvent return early.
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
        // Each registered listener receives this object, in HashSet iteration order.
        while (i.hasNext()) {
            l = i.next();
            l.ifcModelObjectChange(this);
        }
    }

    @Override
    public Object clone() {
        // Deep copy through the inherited setters; listeners, the line number and the attribute
        // list are not carried over.
        IfcStyledRepresentation o = new IfcStyledRepresentation();
        // attribute "ContextOfItems"
        if (ContextOfItems != null)
            o.setContextOfItems((IfcRepresentationContext) ContextOfItems.clone());
        // attribute "RepresentationIdentifier"
        if (RepresentationIdentifier != null)
            o.setRepresentationIdentifier((IfcLabel) RepresentationIdentifier.clone());
        // attribute "RepresentationType"
        if (RepresentationType != null)
            o.setRepresentationType((IfcLabel) RepresentationType.clone());
        // attribute "Items"
        if (Items != null)
            o.setItems((SET<IfcRepresentationItem>) Items.clone());
        return o;
    }

    @Override
    public Object shallowCopy() {
        // Passes the same attribute objects to the copy, so both share one context and one item
        // set.
        IfcStyledRepresentation o = new IfcStyledRepresentation();
        // attribute "ContextOfItems"
        if (ContextOfItems != null)
            o.setContextOfItems(this.ContextOfItems);
        // attribute "RepresentationIdentifier"
        if (RepresentationIdentifier != null)
            o.setRepresentationIdentifier(this.RepresentationIdentifier);
        // attribute "RepresentationType"
        if (RepresentationType != null)
            o.setRepresentationType(this.RepresentationType);
        // attribute "Items"
        if (Items != null)
            o.setItems(this.Items);
        return o;
    }

    @Override
    public String toString() {
        // Produces e.g. "#7 IfcStyledRepresentation", using the runtime class name.
        return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

    @Override
    public String getClassName() {
        return "IfcStyledRepresentation";
    }
}
