/*
 * Models an IFC civil element type as a STEP entity with nine attributes declared in parent
 * classes, two of which are collections: a SET of property set definitions and a LIST of
 * representation maps. Both the typed constructor and initialize assign all nine fields and then
 * call linkInverses, which adds this type to the DefinesType_Inverse set of every property set
 * definition it holds. getStepLine writes the attributes in ATTRIBUTE_NAMES order as one STEP
 * record, and getStepParameter refers to the object as "#" plus its step line number. Listener
 * handling, cloning and identification follow the same pattern as the occurrence entity.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * An IFC type entity with nine attributes. Their order is the STEP order used by initialize,
 * getNonInverseAttributeClasses and getStepLine, so all three must change together.
 */
public class IfcCivilElementType extends IfcElementType implements ClassInterface {
    /**
     * Holds type names with the collection element type written out, such as
     * "SET<IfcPropertySetDefinition>", while getNonInverseAttributeClasses can give only the raw
     * SET and LIST classes.
     */
    private static final String[] ATTRIBUTE_NAMES={"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel"};
    /**
     * Only stored by setStepParameter and returned by getStepParameter(); initialize reads its own
     * argument instead.
     */
    private ArrayList<CloneableObject> attributeList=null;
    /**
     * Stays null until the first listener is added and goes back to null once the last one is
     * removed.
     */
    private HashSet<ObjectChangeListener> listeners=null;
    /**
     * Is 0 until setStepLineNumber runs, giving "#0" in getStepLine and getStepParameter.
     */
    protected int stepLineNumber;

    /**
     * Constructs an empty IfcCivilElementType. All attributes have the value null.
     */
    public IfcCivilElementType() {
    }

    /**
     * Constructs an IfcCivilElementTypecontructor with the given parameters.
     * @param pGlobalId
     * @param pOwnerHistory
     * @param pName
     * @param pDescription
     * @param pApplicableOccurrence
     * @param pHasPropertySets
     * @param pRepresentationMaps
     * @param pTag
     * @param pElementType
     */
	public IfcCivilElementType(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcIdentifier pApplicableOccurrence, SET<IfcPropertySetDefinition> pHasPropertySets, LIST<IfcRepresentationMap> pRepresentationMaps, IfcLabel pTag, IfcLabel pElementType) {
        GlobalId=pGlobalId;
        OwnerHistory=pOwnerHistory;
        Name=pName;
        Description=pDescription;
        ApplicableOccurrence=pApplicableOccurrence;
        HasPropertySets=pHasPropertySets;
        RepresentationMaps=pRepresentationMaps;
        Tag=pTag;
        ElementType=pElementType;
        // Runs after all assignments because it walks HasPropertySets.
        linkInverses();
    }


    /**
     * Needs at least nine entries in STEP order, or get throws IndexOutOfBoundsException; a null
     * entry leaves that attribute null.
     */
    final void initialize(ArrayList<CloneableObject> attributes) {
        GlobalId=(IfcGloballyUniqueId)attributes.get(0);
        OwnerHistory=(IfcOwnerHistory)attributes.get(1);
        Name=(IfcLabel)attributes.get(2);
        Description=(IfcText)attributes.get(3);
        ApplicableOccurrence=(IfcIdentifier)attributes.get(4);
        // These collection casts are unchecked, so a SET with elements of the wrong type passes
        // here and fails only when linkInverses casts each element.
        HasPropertySets=(SET<IfcPropertySetDefinition>)attributes.get(5);
        RepresentationMaps=(LIST<IfcRepresentationMap>)attributes.get(6);
        Tag=(IfcLabel)attributes.get(7);
        ElementType=(IfcLabel)attributes.get(8);
        linkInverses();
    }


    /**
     * The parent is torn down first; only the listener set is cleared here.
     */
    final void destruct() {
    	super.destruct();
        listeners=null;
    }

    
    /**
     * Only HasPropertySets gets back-links here; RepresentationMaps is not touched. A null element
     * in the set would fail on the DefinesType_Inverse access.
     */
    private void linkInverses() {
        if (HasPropertySets != null) {
            Iterator iter=HasPropertySets.iterator();
            while (iter.hasNext()) {
            	IfcPropertySetDefinition p=(IfcPropertySetDefinition)iter.next();
                // The inverse set is created the first time a property set definition is shared
                // with any type object.
                if (p.DefinesType_Inverse == null) {
                	p.DefinesType_Inverse=new SET<IfcTypeObject>();
                }
                p.DefinesType_Inverse.add(this);
            }
        }

    }


    /**
     * Returns the shared static array, so writing into it would change the result for every
     * instance.
     */
    final String[] getNonInverseAttributeTypes() {
        return ATTRIBUTE_NAMES;
    }

    
    /**
     * Entries 5 and 6 are raw SET and LIST classes because generic element types are not available
     * as Class objects.
     */
    final Class<?>[] getNonInverseAttributeClasses() {
        return new Class[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class};
    }


    /**
     * Always empty here, so no attribute is written as "*" unless a subclass overrides this.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        return new HashSet<String>();
    }


    public String getStepLine() {
        String line="#"+stepLineNumber+"= ";
        
        line=line.concat("IFCCIVILELEMENTTYPE(");
    	if( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
        	line=line.concat("*,");
    	} else if( GlobalId != null ) {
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
    	if( getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence") ) {
        	line=line.concat("*,");
    	} else if( ApplicableOccurrence != null ) {
        	line=line.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
    	} else line=line.concat("$,");
    	if( getRedefinedDerivedAttributeTypes().contains("HasPropertySets") ) {
        	line=line.concat("*,");
    	} else if( HasPropertySets != null ) {
        	// For collections the typed flag is taken from the element class, not from SET or
        	// LIST.
        	line=line.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
    	} else line=line.concat("$,");
    	if( getRedefinedDerivedAttributeTypes().contains("RepresentationMaps") ) {
        	line=line.concat("*,");
    	} else if( RepresentationMaps != null ) {
        	line=line.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");
    	} else line=line.concat("$,");
    	if( getRedefinedDerivedAttributeTypes().contains("Tag") ) {
        	line=line.concat("*,");
    	} else if( Tag != null ) {
        	line=line.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",");
    	} else line=line.concat("$,");
    	if( getRedefinedDerivedAttributeTypes().contains("ElementType") ) {
        	// ElementType is the ninth and final attribute, so each of its branches closes the
        	// record with ");".
        	line=line.concat("*);");
    	} else if( ElementType != null ) {
        	line=line.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+");");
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
        // The flag is ignored; an entity is always written as a reference to its line.
        return "#"+stepLineNumber;
    }

    
    public int getStepLineNumber() {
        return stepLineNumber;
    }

    
    final void setStepLineNumber(int number) {
        stepLineNumber=number;
    }

    
    /**
     * GlobalId is the only attribute reported as demanded; the collections may be null.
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
            // A minimal HashSet suits the usual one-listener case; a repeated add keeps one entry.
            listeners=new HashSet<ObjectChangeListener>(1, 1.0f);
        }
        listeners.add(listener);
    }

    
    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
        // Resetting to null lets fireChangeEvent skip all work when nobody listens.
        if (listeners.size() == 0) {
            listeners=null;
        }
    }

    
    public void removeAllObjectChangeListeners() {
        listeners=null;
    }

    
    /**
     * Listeners are called in HashSet order, and a callback must not add or remove listeners on
     * this object while the loop runs.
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
    	IfcCivilElementType object=new IfcCivilElementType();
        if( GlobalId != null ) object.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
        if( OwnerHistory != null ) object.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
        if( Name != null ) object.setName((IfcLabel)Name.clone());
        if( Description != null ) object.setDescription((IfcText)Description.clone());
        if( ApplicableOccurrence != null ) object.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
        if( HasPropertySets != null ) object.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
        if( RepresentationMaps != null ) object.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
        if( Tag != null ) object.setTag((IfcLabel)Tag.clone());
        if( ElementType != null ) object.setElementType((IfcLabel)ElementType.clone());
    	return object;
    }


    /**
     * Passes the same attribute objects, including the collection instances, to the setters
     * instead of cloning them.
     */
    public Object shallowCopy() {
    	IfcCivilElementType object=new IfcCivilElementType();
        if( GlobalId != null ) object.setGlobalId(GlobalId);
        if( OwnerHistory != null ) object.setOwnerHistory(OwnerHistory);
        if( Name != null ) object.setName(Name);
        if( Description != null ) object.setDescription(Description);
        if( ApplicableOccurrence != null ) object.setApplicableOccurrence(ApplicableOccurrence);
        if( HasPropertySets != null ) object.setHasPropertySets(HasPropertySets);
        if( RepresentationMaps != null ) object.setRepresentationMaps(RepresentationMaps);
        if( Tag != null ) object.setTag(Tag);
        if( ElementType != null ) object.setElementType(ElementType);
    	return object;
    }


	/**
	 * Prints the runtime class name, for example "#7 IfcCivilElementType".
	 */
	public String toString() {
    	return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
    }


    /**
     * Stays "IfcCivilElementType" even when called on a subclass instance.
     */
    public String getClassName() {
        return "IfcCivilElementType";
    }

}
