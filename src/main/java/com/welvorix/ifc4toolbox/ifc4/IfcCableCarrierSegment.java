/*
 * Models a cable carrier segment as a STEP entity with nine attributes, eight inherited and
 * PredefinedType declared here, and writes them out as one line of a STEP file. An object is
 * filled by the full constructor, by setParameters, or by initialize(list), which reads a
 * positional list in the order fixed by ATTRIBUTE_NAMES and getNonInverseAttributeClasses(). Each
 * of these three paths ends in linkInverses, so the placement and the shape point back to this
 * segment. The line number stored by setStepLineNumber is read by getStepLine, getStepParameter
 * and toString. Change listeners sit in a lazily created set that fireChangeEvent walks, and
 * setPredefinedType fires it.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

@SuppressWarnings("unused")
public class IfcCableCarrierSegment extends com.welvorix.ifc4toolbox.ifc4.IfcFlowSegment implements com.welvorix.step.core.ClassInterface {
        /**
         * These are type names, not attribute names, in STEP attribute order. IfcLabel appears
         * twice because Name and ObjectType share that type. The order must match getNonInverseAttributeClasses() and the
         * indices read in initialize(list).
         */
        private static final String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcCableCarrierSegmentTypeEnum"};
    /**
     * Holds whatever list was last passed to setStepParameter(list) and hands the same reference
     * back from getStepParameter(); it stays null until then.
     */
    private ArrayList<CloneableObject> values = null;
    /**
     * Stays null while no listener is registered, so fireChangeEvent can return at once; removing
     * the last listener resets it to null.
     */
    private HashSet<ObjectChangeListener> changeListeners = null;

    /**
     * Is 0 until setStepLineNumber is called, so a fresh object prints as "#0" in getStepLine,
     * getStepParameter and toString.
     */
    protected int stepLineNumber; 

    
    /* attributes */
    protected IfcCableCarrierSegmentTypeEnum PredefinedType;

    
    /**
     * Leaves every attribute null and links no inverses; clone and shallowCopy start from this
     * constructor and then fill the copy through setters.
     */
    public IfcCableCarrierSegment() {
        super();
    }    
    
    /**
     * Assigns all nine attributes and then registers inverse links, so a placement or shape passed
     * here already knows this segment once construction returns.
     */
    public IfcCableCarrierSegment(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcCableCarrierSegmentTypeEnum PredefinedType) {
        super();
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.Tag = Tag;
        this.PredefinedType = PredefinedType;
        linkInverses();
    }
    
    /**
     * Overwrites all nine attributes at once, nulls included, and fires no change event; it then
     * calls linkInverses again for the new placement and representation.
     */
    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcCableCarrierSegmentTypeEnum PredefinedType) { 
        this.GlobalId = GlobalId;
        this.OwnerHistory = OwnerHistory;
        this.Name = Name;
        this.Description = Description;
        this.ObjectType = ObjectType;
        this.ObjectPlacement = ObjectPlacement;
        this.Representation = Representation;
        this.Tag = Tag;
        this.PredefinedType = PredefinedType;
        linkInverses();
    }
    
    @Override
	final void initialize(ArrayList<CloneableObject> list) {
        GlobalId = (IfcGloballyUniqueId) list.get(0);
        OwnerHistory = (IfcOwnerHistory) list.get(1);
        Name = (IfcLabel) list.get(2);
        Description = (IfcText) list.get(3);
        ObjectType = (IfcLabel) list.get(4);
        ObjectPlacement = (IfcObjectPlacement) list.get(5);
        Representation = (IfcProductRepresentation) list.get(6);
        Tag = (IfcIdentifier) list.get(7);
        // The list is read by position in the order of ATTRIBUTE_NAMES and getNonInverseAttributeClasses(), so it must hold at
        // least nine entries of matching types. A shorter list throws IndexOutOfBoundsException
        // and a mismatched entry throws ClassCastException.
        this.PredefinedType = (IfcCableCarrierSegmentTypeEnum) list.get(8);
        linkInverses(); 
    }

    @Override
	final void destruct() {
        // The superclass teardown runs first, and dropping the listener set afterwards means no
        // further events reach former listeners.
        super.destruct();
        changeListeners = null;
    }

        /**
         * Registers this segment in the inverse sets of its placement and representation, creating
         * each SET the first time it is needed. The constructor, setParameters and initialize(list) all
         * call it after assigning fields.
         */
        private void linkInverses() {
        if (ObjectPlacement != null) {
            if (ObjectPlacement.PlacesObject_Inverse == null) ObjectPlacement.PlacesObject_Inverse = new SET();
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }
        if (Representation != null) {
            // Only an IfcProductDefinitionShape carries the ShapeOfProduct inverse here, so a
            // representation of any other kind is left without a back link.
            if (Representation instanceof IfcProductDefinitionShape) {
                if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET();
                ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
            }
        }
    }


    @Override
	final String[] getNonInverseAttributeTypes() {
        return ATTRIBUTE_NAMES;
    }
    
    @Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call; its nine entries must stay in the same order as
		// ATTRIBUTE_NAMES, with IfcLabel again at positions 2 and 4.
		return(new Class<?>[] { IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcCableCarrierSegmentTypeEnum.class });
    }

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Returns a new empty set on each call, so in this class the "*" branches of getStepLine
		// are never taken.
		return new HashSet<String>();
	}

    public String getStepLine() {
        // Writes each attribute in STEP order as "*" if redefined as derived, "$" if null, or else
        // as the attribute's own step parameter. The last attribute closes with ");" in place of
        // ",". For example, with line number 5 and every attribute null the result is "#5=
        // IFCCABLECARRIERSEGMENT($,$,$,$,$,$,$,$,$);".
        String retVal = "#" + stepLineNumber + "= ";
        retVal = retVal.concat("IFCCABLECARRIERSEGMENT(");
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) 
            retVal = retVal.concat("*,");
        else
            if (GlobalId != null)
                retVal = retVal.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
            else
                retVal = retVal.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) 
            retVal = retVal.concat("*,");
        else
            if (OwnerHistory != null)
                retVal = retVal.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
            else
                retVal = retVal.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("Name")) 
            retVal = retVal.concat("*,");
        else
            if (Name != null)
                retVal = retVal.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
            else
                retVal = retVal.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("Description")) 
            retVal = retVal.concat("*,");
        else
            if (Description != null)
                retVal = retVal.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
            else
                retVal = retVal.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) 
            retVal = retVal.concat("*,");
        else
            if (ObjectType != null)
                retVal = retVal.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
            else
                retVal = retVal.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) 
            retVal = retVal.concat("*,");
        else
            if (ObjectPlacement != null)
                retVal = retVal.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
            else
                retVal = retVal.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("Representation")) 
            retVal = retVal.concat("*,");
        else
            if (Representation != null)
                retVal = retVal.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
            else
                retVal = retVal.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("Tag")) 
            retVal = retVal.concat("*,");
        else
            if (Tag != null)
                retVal = retVal.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
            else
                retVal = retVal.concat("$,");
        if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) 
            retVal = retVal.concat("*);");
        else
            if (PredefinedType != null)
                retVal = retVal.concat(((RootInterface)PredefinedType).getStepParameter(IfcCableCarrierSegmentTypeEnum.class.isInterface()) + ");");
            else
                retVal = retVal.concat("$);");
        return(retVal);
    }

    /**
     * Returns a reference to this entity's line, such as "#12", whatever the flag says, so another
     * entity's step line can point at this one.
     */
    public String getStepParameter(boolean isInterface) {
        return("#" + stepLineNumber);
    }

    public int getStepLineNumber() {
        return(stepLineNumber);
    }

    @Override
	final void setStepLineNumber(int lineNumber) {
        // Must be set before getStepLine is written out, or every reference to this segment reads
        // "#0".
        stepLineNumber = lineNumber;
    }

    public void setPredefinedType(IfcCableCarrierSegmentTypeEnum value) { 
        // This setter notifies listeners. setParameters and initialize(list) assign fields without firing
        // an event.
        this.PredefinedType = value;
        this.fireChangeEvent();
    }

    public IfcCableCarrierSegmentTypeEnum getPredefinedType() { 
        return(PredefinedType);
    }

 	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		// Only GlobalId is checked here; every other attribute may be null without being reported.
		AttributeCheckReport reports = new AttributeCheckReport();
		reports.addDemandedAttribute("GlobalId", GlobalId!=null);
		return reports;
	} 

	@Override
	final void setStepParameter(ArrayList<CloneableObject> values) {
		this.values = values;
	}
	
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return(values);
	}

	@Override
    public void addObjectChangeListener(ObjectChangeListener listener) {
		// The set starts with capacity 1 and load factor 1, and a listener already present is not
		// added twice.
		if (changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1, 1);
		changeListeners.add(listener);
	}

	@Override
    public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (changeListeners == null) return; 
		changeListeners.remove(listener);
		// Resetting to null on empty lets fireChangeEvent and later removals take the early
		// return.
		if (changeListeners.size() == 0) changeListeners = null;
	}
		
	@Override
    public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	@Override
    protected void fireChangeEvent() {
		if (changeListeners == null) return;
		// HashSet gives no fixed notification order, and a listener that adds or removes listeners
		// during this loop makes the iteration throw ConcurrentModificationException.
		for (ObjectChangeListener listener:changeListeners) 
			listener.ifcModelObjectChange(this);
	}

    public Object clone() {
        // Gives a deep copy: every non-null attribute, placement and representation included, is
        // cloned, so the copy shares no attribute object with this one. The copy starts with no
        // listeners and no step line number, so setPredefinedType fires into an empty set.
        IfcCableCarrierSegment retVal = new IfcCableCarrierSegment();
        if (GlobalId != null) retVal.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
        if (OwnerHistory != null) retVal.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
        if (Name != null) retVal.setName((IfcLabel) Name.clone());
        if (Description != null) retVal.setDescription((IfcText) Description.clone());
        if (ObjectType != null) retVal.setObjectType((IfcLabel) ObjectType.clone());
        if (ObjectPlacement != null) retVal.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
        if (Representation != null) retVal.setRepresentation((IfcProductRepresentation) Representation.clone());
        if (Tag != null) retVal.setTag((IfcIdentifier) Tag.clone());
        if (PredefinedType != null) retVal.setPredefinedType((IfcCableCarrierSegmentTypeEnum) PredefinedType.clone());
        return(retVal);
    }

    public Object shallowCopy() {
        // Gives a copy that shares the same attribute objects as this one, so a change made to a
        // shared placement or representation is seen through both objects.
        IfcCableCarrierSegment retVal = new IfcCableCarrierSegment();
        if (GlobalId != null) retVal.setGlobalId(GlobalId);
        if (OwnerHistory != null) retVal.setOwnerHistory(OwnerHistory);
        if (Name != null) retVal.setName(Name);
        if (Description != null) retVal.setDescription(Description);
        if (ObjectType != null) retVal.setObjectType(ObjectType);
        if (ObjectPlacement != null) retVal.setObjectPlacement(ObjectPlacement);
        if (Representation != null) retVal.setRepresentation(Representation);
        if (Tag != null) retVal.setTag(Tag);
        if (PredefinedType != null) retVal.setPredefinedType(PredefinedType);
        return(retVal);
    }

    public String toString() {
    	return("#" + getStepLineNumber() + " " + getClass().getSimpleName());
    }

    public String getClassName() {
        // Returns a fixed name, so unlike toString it stays the same in a subclass that does not
        // override it.
        return("IfcCableCarrierSegment");
    }

}
