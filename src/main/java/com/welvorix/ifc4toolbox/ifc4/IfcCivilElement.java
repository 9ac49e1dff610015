/*
 * Models an IFC civil element occurrence as a STEP entity with eight attributes declared in parent
 * classes. The attributes are filled either by the typed constructor or by initialize from a
 * parsed attribute list, and both paths end in linkInverses, which registers this object in
 * back-reference sets on its placement and shape. getStepLine writes the attributes as one STEP
 * record, and getStepParameter refers to the object as "#" plus its step line number. Change
 * listeners are created lazily and notified by fireChangeEvent, while clone and shallowCopy build
 * a fresh object through the setters.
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
 * An IFC entity with eight attributes. Their order is the STEP order used by initialize,
 * getNonInverseAttributeClasses and getStepLine, so all three must change together.
 */
public class IfcCivilElement extends IfcElement implements ClassInterface {
    /**
     * Holds type names, not attribute names, so Name and ObjectType both appear as "IfcLabel";
     * entry i describes attributes.get(i) in initialize.
     */
    private static final String[] ATTRIBUTE_NAMES={"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier"};
    /**
     * Only stored by setStepParameter and handed back by getStepParameter(); initialize reads its
     * own argument instead.
     */
    private ArrayList<CloneableObject> attributeList=null;
    /**
     * Stays null until the first listener is added and is reset to null when the last one is
     * removed, so every reader checks for null first.
     */
    private HashSet<ObjectChangeListener> listeners=null;
    /**
     * Defaults to 0 until setStepLineNumber runs, so both getStepLine and getStepParameter produce
     * "#0" for an unnumbered object.
     */
    protected int stepLineNumber;

    
    /**
     * Constructs an empty IfcCivilElement. All attributes have the value null.
     */
    public IfcCivilElement() {
    }

    
    /**
     * Constructs an IfcCivilElement contructor with the given parameters.
     * 
     * @param pGlobalId
     * @param pOwnerHistory
     * @param pName
     * @param pDescription
     * @param pObjectType
     * @param pObjectPlacement
     * @param pRepresentation
     * @param pTag
     */
	public IfcCivilElement(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcLabel pObjectType, IfcObjectPlacement pObjectPlacement, IfcProductRepresentation pRepresentation, IfcIdentifier pTag) {
        GlobalId=pGlobalId;
        OwnerHistory=pOwnerHistory;
        Name=pName;
        Description=pDescription;
        ObjectType=pObjectType;
        ObjectPlacement=pObjectPlacement;
        Representation=pRepresentation;
        Tag=pTag;
        // Must come after the assignments because linkInverses reads ObjectPlacement and
        // Representation.
        linkInverses();
    }


    /**
     * The list must hold at least eight entries in STEP order: a shorter list throws
     * IndexOutOfBoundsException and a wrongly typed entry throws ClassCastException, while a null
     * entry simply leaves that attribute null.
     */
    final void initialize(ArrayList<CloneableObject> attributes) {
        GlobalId=(IfcGloballyUniqueId)attributes.get(0);
        OwnerHistory=(IfcOwnerHistory)attributes.get(1);
        Name=(IfcLabel)attributes.get(2);
        Description=(IfcText)attributes.get(3);
        ObjectType=(IfcLabel)attributes.get(4);
        ObjectPlacement=(IfcObjectPlacement)attributes.get(5);
        Representation=(IfcProductRepresentation)attributes.get(6);
        Tag=(IfcIdentifier)attributes.get(7);
        linkInverses();
    }


    /**
     * The parent is torn down first; only the listener set is dropped here.
     */
    final void destruct() {
    	super.destruct();
        listeners=null;
    }

    
    /**
     * Each target set is created on first use, so an object that is referenced for the first time
     * gets a new SET holding just this element.
     */
    private void linkInverses() {
        if (ObjectPlacement != null) {
            if (ObjectPlacement.PlacesObject_Inverse == null) {
                ObjectPlacement.PlacesObject_Inverse=new SET<IfcProduct>();
            }
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }

        // Only an IfcProductDefinitionShape has ShapeOfProduct_Inverse, so any other kind of
        // representation gets no back-link.
        if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
            if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
                ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse=new SET<IfcProduct>();
            }
            ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
        }
    }


    /**
     * Returns the shared static array itself, so a caller that writes into it changes the result
     * for every instance.
     */
    final String[] getNonInverseAttributeTypes() {
        return ATTRIBUTE_NAMES;
    }

    
    /**
     * A new array is built on each call, and its positions match ATTRIBUTE_NAMES and the casts in
     * initialize.
     */
    final Class<?>[] getNonInverseAttributeClasses() {
        return new Class[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class};
    }


    /**
     * The set is always empty here, so getStepLine never writes "*"; a subclass can override this
     * to mark attributes as derived.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        return new HashSet<String>();
    }


    /**
     * Each attribute becomes "*" when redefined as derived, else its own step parameter, else "$";
     * the last one closes with ");". For example, with stepLineNumber 42 and only GlobalId set,
     * the result is "#42= IFCCIVILELEMENT(" followed by the GlobalId parameter and then
     * ",$,$,$,$,$,$,$);".
     */
    public String getStepLine() {
        String line="#"+stepLineNumber+"= ";
        
        line=line.concat("IFCCIVILELEMENT(");
    	if( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
        	line=line.concat("*,");
    	} else if( GlobalId != null ) {
        	// The typed flag is whether the declared attribute type is an interface, so it is
        	// fixed per attribute and does not depend on the value.
        	line=line.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
    	} else line=line.concat("$,");
    	if( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) {
        	line=line.concat("*,");
    	} else if( OwnerHistory != null ) {
        	line=line.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
    	} else line=line.concat("$,");
    	if( getRedefinedDerivedAttributeTypes().contains("Name") ) {
        	line=line.concat("*,");
    	} else if( Name != null ) {
        	line=line.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
    	} else line=line.concat("$,");
    	if( getRedefinedDerivedAttributeTypes().contains("Description") ) {
        	line=line.concat("*,");
    	} else if( Description != null ) {
        	line=line.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
    	} else line=line.concat("$,");
    	if( getRedefinedDerivedAttributeTypes().contains("ObjectType") ) {
        	line=line.concat("*,");
    	} else if( ObjectType != null ) {
        	line=line.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
    	} else line=line.concat("$,");
    	if( getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") ) {
        	line=line.concat("*,");
    	} else if( ObjectPlacement != null ) {
        	line=line.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
    	} else line=line.concat("$,");
    	if( getRedefinedDerivedAttributeTypes().contains("Representation") ) {
        	line=line.concat("*,");
    	} else if( Representation != null ) {
        	line=line.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
    	} else line=line.concat("$,");
    	if( getRedefinedDerivedAttributeTypes().contains("Tag") ) {
        	// Tag is the last attribute, so every one of its branches ends the record instead of
        	// adding a comma.
        	line=line.concat("*);");
    	} else if( Tag != null ) {
        	line=line.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+");");
    	} else line=line.concat("$);");
        return line;
    }

    
    /**
     * Returns the reference string (#1234) of this object.
     * 
     * @param typedParameter Not used; the reference is always returned.
     * 
     * @return The string
     */
    public String getStepParameter(boolean typedParameter) {
        // The flag is ignored because an entity is always written as a reference to its own line.
        return "#"+stepLineNumber;
    }

    
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    
    final void setStepLineNumber(int number) {
        stepLineNumber=number;
    }

    
    /**
     * Only GlobalId is checked as demanded; the other seven attributes may be null without being
     * reported.
     */
    final AttributeCheckReport checkDemandedAttributes() {
    	AttributeCheckReport acr=new AttributeCheckReport();
    	acr.addDemandedAttribute("GlobalId",GlobalId!=null);
    	return acr;
    }
    
    
    final void setStepParameter(ArrayList<CloneableObject> list) {
        attributeList=list;
    }


    final ArrayList<CloneableObject> getStepParameter() {
        return attributeList;
    }


    public void addObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) {
            // Capacity 1 with load factor 1.0 keeps the common single-listener case small; adding
            // the same listener twice keeps one entry.
            listeners=new HashSet<ObjectChangeListener>(1, 1.0f);
        }
        listeners.add(listener);
    }

    
    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
        // Dropping the empty set lets fireChangeEvent return early again.
        if (listeners.size() == 0) {
            listeners=null;
        }
    }

    
    public void removeAllObjectChangeListeners() {
        listeners=null;
    }

    
    /**
     * The set is iterated directly, in no fixed order, so a listener must not add or remove
     * listeners on this object inside ifcModelObjectChange.
     */
    protected void fireChangeEvent() {
        if (listeners == null) {
            return;
        }
        Iterator<ObjectChangeListener> iter=listeners.iterator();
        while (iter.hasNext()) {
            ObjectChangeListener listener=iter.next();
            listener.ifcModelObjectChange(this);
        }
    }

    
    public Object clone() {
    	IfcCivilElement object=new IfcCivilElement();
        if( GlobalId != null ) object.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
        if( OwnerHistory != null ) object.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
        if( Name != null ) object.setName((IfcLabel)Name.clone());
        if( Description != null ) object.setDescription((IfcText)Description.clone());
        if( ObjectType != null ) object.setObjectType((IfcLabel)ObjectType.clone());
        if( ObjectPlacement != null ) object.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
        if( Representation != null ) object.setRepresentation((IfcProductRepresentation)Representation.clone());
        if( Tag != null ) object.setTag((IfcIdentifier)Tag.clone());
    	return object;
    }


    /**
     * Passes the same attribute objects to the setters without cloning them.
     */
    public Object shallowCopy() {
    	IfcCivilElement object=new IfcCivilElement();
        if( GlobalId != null ) object.setGlobalId(GlobalId);
        if( OwnerHistory != null ) object.setOwnerHistory(OwnerHistory);
        if( Name != null ) object.setName(Name);
        if( Description != null ) object.setDescription(Description);
        if( ObjectType != null ) object.setObjectType(ObjectType);
        if( ObjectPlacement != null ) object.setObjectPlacement(ObjectPlacement);
        if( Representation != null ) object.setRepresentation(Representation);
        if( Tag != null ) object.setTag(Tag);
    	return object;
    }


	public String toString() {
    	return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
    }


    /**
     * Unlike toString, this returns the fixed name even for a subclass instance.
     */
    public String getClassName() {
        return "IfcCivilElement";
    }

}
