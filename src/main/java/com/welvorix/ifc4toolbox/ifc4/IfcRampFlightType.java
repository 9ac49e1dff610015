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
 * Ramp flight type object with ten STEP attributes. Only PredefinedType is declared here; the rest
 * are inherited fields assigned directly by the constructors and setParameters.
 */
public class IfcRampFlightType extends IfcBuildingElementType implements ClassInterface {
	
	// VARIABLES, GETTER & SETTER, ATTRIBUTES //
	
	// table of attribute type names
	private final static String[] ATTRIBUTE_TYPES = new String[] {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel","IfcRampFlightTypeEnum"};
	
	private ArrayList<CloneableObject> attributes = null;

	// set of object changed listeners
	private HashSet<ObjectChangeListener> listeners = null;
	
	// attributes	
	
	/** step line number */
	protected int stepLineNumber;
	
	/** IfcRampFlightTypeEnum object */
	protected IfcRampFlightTypeEnum PredefinedType;
	
	
	public IfcRampFlightType() {
		super();
	}
     
    /** This constructor takes on all attribute values as parameters.
     */
	public IfcRampFlightType(final IfcGloballyUniqueId GlobalId, final IfcOwnerHistory OwnerHistory, final IfcLabel Name, final IfcText Description, final IfcIdentifier ApplicableOccurrence, final SET<IfcPropertySetDefinition> HasPropertySets, final LIST<IfcRepresentationMap> RepresentationMaps, final IfcLabel Tag, final IfcLabel ElementType, final IfcRampFlightTypeEnum PredefinedType ) {
			
		super();

		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		this.PredefinedType = PredefinedType;

		linkInverses();
	}
	
	/** This metod sets all attribute to the values of the specified parameters.
	 */
	public void setParameters(final IfcGloballyUniqueId GlobalId, final IfcOwnerHistory OwnerHistory, final IfcLabel Name, final IfcText Description, final IfcIdentifier ApplicableOccurrence, final SET<IfcPropertySetDefinition> HasPropertySets, final LIST<IfcRepresentationMap> RepresentationMaps, final IfcLabel Tag, final IfcLabel ElementType, final IfcRampFlightTypeEnum PredefinedType) {
			
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		this.PredefinedType = PredefinedType;
		
		linkInverses();
	}
	
	/** Sets all attribute values from the specified ArrayList<CloneableObject>.
	 * Cast the value object to the appropriate data type. The data types are always set according to the order of the STEP attribute data types given in the ATTRIBUTE_TYPES[] table.
	 */
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> values) {
		// Reads exactly ten entries by position, in the order of ATTRIBUTE_TYPES. Too short a list
		// throws IndexOutOfBoundsException. The SET and LIST casts are unchecked, so element types
		// are not verified here. A wrong element type only surfaces when the elements are used,
		// for example as a ClassCastException inside linkInverses.
		int i = 0;
		GlobalId                =(IfcGloballyUniqueId)                   values.get(i++);	// IfcGloballyUniqueId
		OwnerHistory            =(IfcOwnerHistory)                       values.get(i++);	// IfcOwnerHistory
		Name                    =(IfcLabel)                              values.get(i++);	// IfcLabel
		Description             =(IfcText)                               values.get(i++);	// IfcText
		ApplicableOccurrence    =(IfcIdentifier)                         values.get(i++);	// IfcIdentifier
		HasPropertySets         =(SET<IfcPropertySetDefinition>)         values.get(i++);	// SET<IfcPropertySetDefinition>
		RepresentationMaps      =(LIST<IfcRepresentationMap>)            values.get(i++);	// LIST<IfcRepresentationMap>
		Tag                     =(IfcLabel)                              values.get(i++);	// IfcLabel
		ElementType             =(IfcLabel)                              values.get(i++);	// IfcLabel
		PredefinedType          =(IfcRampFlightTypeEnum)                 values.get(i++);	// IfcRampFlightTypeEnum
		// Linking follows the assignments so the newly read property sets point back at this type.
		linkInverses();
		
	}
	
	/** Resets inherited state and nullifies the set of model object change listeners.
	 */
	final void destruct() {
		super.destruct();
		listeners = null;
	}
	
	// find and link inverse attribute of related objects
	private void linkInverses() {

						
		// create inverse for IfcPropertySetDefinition
		
		if (HasPropertySets == null) {
			// With no property set collection there is nothing to link. An empty set also links
			// nothing, so null and empty behave alike here.
			return;
		}

		IfcPropertySetDefinition obj;
		
		for (Iterator<IfcPropertySetDefinition> i = HasPropertySets.iterator(); i.hasNext();) {
			 obj = i.next();
			 // Every element of HasPropertySets must be non-null, since obj is dereferenced. Each
			 // element's inverse set is created on first use and then gets this type added.
			 if (obj.DefinesType_Inverse == null) obj.DefinesType_Inverse = new SET<>();
			 obj.DefinesType_Inverse.add(this);
		}
	}
	
	/** Returns the String[] of attribute types.
	 */
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPES;
	}
	
	/** Returns an array of attribute classes.
	 */
	@SuppressWarnings("rawtypes")
	final Class<?>[] getNonInverseAttributeClasses() {
		// SET and LIST appear as raw classes, so their element types are recorded only in
		// ATTRIBUTE_TYPES. The order must match ATTRIBUTE_TYPES, initialize(ArrayList) and getStepLine.
		return new Class<?>[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcRampFlightTypeEnum.class};
	}
	
	/** Returns a set of names of the attributes which refine derived attributes.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	/** Returns an entire STEP instance as a String.
	 * Starting with the number character '#', a String of the line number and the insatance name, every attribute value is added to the string in the correct format.
	 */
	public String getStepLine() {
		// Ten slots, each "*", "$" or the attribute's STEP parameter, with the last closed by
		// ");". With stepLineNumber 7 and every attribute null the result is "#7=
		// IFCRAMPFLIGHTTYPE($,$,$,$,$,$,$,$,$,$);".
		String S = new StringBuilder("#").append(stepLineNumber).append("= ").toString();
		
		S = S.concat("IFCRAMPFLIGHTTYPE(");
		
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) S = S.concat("*,");
		else if (GlobalId != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()))).append(",").toString());
		else S = S.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) S = S.concat("*,");
		else if (OwnerHistory != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()))).append(",").toString());
		else S = S.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("Name")) S = S.concat("*,");
		else if (Name != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
		else S = S.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("Description")) S = S.concat("*,");
		else if (Description != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()))).append(",").toString());
		else S = S.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) S = S.concat("*,");
		else if (ApplicableOccurrence != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()))).append(",").toString());
		else S = S.concat("$,");
		
		// For the collections the isInterface flag comes from the element type, not from SET or
		// LIST. A null collection is written as "$", while an empty one is written by its own
		// getStepParameter.
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) S = S.concat("*,");
		else if (HasPropertySets != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()))).append(",").toString());
		else S = S.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) S = S.concat("*,");
		else if (RepresentationMaps != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()))).append(",").toString());
		else S = S.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) S = S.concat("*,");
		else if (Tag != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
		else S = S.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) S = S.concat("*,");
		else if (ElementType != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
		else S = S.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) S = S.concat("*);");
		else if (PredefinedType != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)PredefinedType).getStepParameter(IfcRampFlightTypeEnum.class.isInterface()))).append(");").toString());
		else S = S.concat("$);");

		return S;
	}
	
	/** Returns the number character '#' followed by the step line number as string representing the ClassInterface.
	 */
	public String getStepParameter(boolean isInterface) {
		// The flag is ignored; the reference is always "#" plus the line number, e.g. "#7".
		return new StringBuilder("#").append(stepLineNumber).toString();
	}
	
	/** Returns the ClassInterface's step line number.
	 */
	public int getStepLineNumber() {
		return stepLineNumber;
	}
		
	/** Sets the ClassInterface's step line number by the given value.
	 */
	final void setStepLineNumber(int stepLineNumber) {
		// Until set, the line number is the int default 0 and references print as "#0".
		this.stepLineNumber = stepLineNumber;
	}

	/** Sets the PredefinedType and fires a change event.
	 */
	public void setPredefinedType(IfcRampFlightTypeEnum PredefinedType) {
		// The field is set before listeners are notified, so they read the new value. The
		// constructors and setParameters assign it directly and notify nothing.
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}
	
	/** Returns the PredefinedType.
	 */
	public IfcRampFlightTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}
	
	
	/** Checks if every entity attribute defined as mandatory attribute has been filled and writes the status info into the {@link AttributeCheckReport}.
	 * The AttributeCheckReport shows if it makes sense to write out the corresponding entity.
	 * @return A fully initialized {@link AttributeCheckReport} indicating which attributes have not been set, although an attribute value
	 * is mandatory.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		
		AttributeCheckReport acr = new AttributeCheckReport();
		
		// Both GlobalId and PredefinedType are demanded, whereas the occurrence class leaves
		// PredefinedType optional. getStepLine still writes a null PredefinedType as "$".
		acr.addDemandedAttribute("GlobalId",GlobalId == null ? false : true);
		acr.addDemandedAttribute("PredefinedType",PredefinedType == null ? false : true);
        return acr;
	} 
	
	// CLONEABLE, LISTENERS //
	
	/** Sets the ArrayList of attribute objects.
     * @param attributes ArrayList of attribute objects
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		// The list reference is stored as given; changes made to it afterwards are seen through
		// getStepParameter().
		this.attributes = attributes;
	}
	
	/** Returns the ArrayList with the attribute objects.
	 */
	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributes;
	}
	
	/** Adds an {@link ObjectChangeListener} to the internal list of listeners.
	 * Internally the listeners are stored in a {@link HashSet}.
	 * If none was registered yet, a new associated data structure is created.
	 */
	public void addObjectChangeListener(final ObjectChangeListener obcl) {
		// Capacity 1 and load factor 1 fit one listener without resizing. An equal listener added
		// twice is stored once.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);

		this.listeners.add(obcl);
	}
	
	/** Delete a specific {@link ObjectChangeListener} from the internal list of listeners.
	 * Internally the listeners are stored in a {@link HashSet}.
	 * If after deletion the HashSet is empty, it is destroyed.
	 */
	public void removeObjectChangeListener(final ObjectChangeListener obcl) {
		if (this.listeners == null) return;
		
		this.listeners.remove(obcl);
		
		// Dropping the empty set keeps null as the single "no listeners" state.
		if (this.listeners.size() == 0) this.listeners = null;
	}
	
	/** Deletes the internal list of listeners.
	 */
	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}
	
	/** Fires a change event. Executes the ifcModelObjectChange() method from every object change listeners which is registered for this object.
	 */
	protected void fireChangeEvent() {
		if (this.listeners == null) return;
		
		// Listeners must not change this object's listener set during the callback, or the HashSet
		// iterator may throw ConcurrentModificationException. Notification order is unspecified.
		final Iterator<ObjectChangeListener> i = this.listeners.iterator();
		
		while (i.hasNext()) i.next().ifcModelObjectChange(this);
	}

	/** Creates and returns a duplicate of this object.
	 */
	@SuppressWarnings("unchecked")
	public Object clone() {
		// The property set SET and RepresentationMaps LIST are copied through their own clone(),
		// like the other attributes. Line number, listeners and stored attribute list are not
		// carried over, so the copy starts at 0.
		IfcRampFlightType clone = new IfcRampFlightType();
		if (GlobalId!=null) clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory!=null) clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name!=null) clone.setName((IfcLabel)Name.clone());
		if (Description!=null) clone.setDescription((IfcText)Description.clone());
		if (ApplicableOccurrence!=null) clone.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		if (HasPropertySets!=null) clone.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		if (RepresentationMaps!=null) clone.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		if (Tag!=null) clone.setTag((IfcLabel)Tag.clone());
		if (ElementType!=null) clone.setElementType((IfcLabel)ElementType.clone());
		if (PredefinedType!=null) clone.setPredefinedType((IfcRampFlightTypeEnum)PredefinedType.clone());
		return clone;
	}
	
	/** Creates and returns a shallow copy of this object. That means that only the references to the attribute objects are adopted into the new IfcRampFlightType object.
	 */
	public Object shallowCopy() {
		// The same SET and LIST instances are shared, so adding a property set or representation
		// map through one object shows in the other.
		IfcRampFlightType clone = new IfcRampFlightType();
		if (GlobalId!=null) clone.setGlobalId(GlobalId);
		if (OwnerHistory!=null) clone.setOwnerHistory(OwnerHistory);
		if (Name!=null) clone.setName(Name);
		if (Description!=null) clone.setDescription(Description);
		if (ApplicableOccurrence!=null) clone.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets!=null) clone.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps!=null) clone.setRepresentationMaps(RepresentationMaps);
		if (Tag!=null) clone.setTag(Tag);
		if (ElementType!=null) clone.setElementType(ElementType);
		if (PredefinedType!=null) clone.setPredefinedType(PredefinedType);
		return clone;
	}

	/** Returns a String representing the ClassInterface.
	 */
	public String toString() {
		// Uses the runtime simple name, so a subclass prints its own name, unlike the fixed
		// literal in getClassName.
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
	}

	/** Returns the name of this class.
	 */
	public String getClassName() {
		return "IfcRampFlightType";
	}
	
}
