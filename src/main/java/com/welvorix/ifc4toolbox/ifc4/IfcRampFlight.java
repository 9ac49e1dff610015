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
 * Ramp flight entity with nine STEP attributes. Only PredefinedType is declared here; the other
 * eight are inherited fields that the constructors and setParameters write directly.
 */
public class IfcRampFlight extends IfcBuildingElement implements ClassInterface {
	
	// VARIABLES, GETTER & SETTER, ATTRIBUTES //
	
	// table of attribute type names
	private final static String[] ATTRIBUTE_TYPES = new String[] {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcRampFlightTypeEnum"};
	
	private ArrayList<CloneableObject> attributes = null;

	// set of object changed listeners
	private HashSet<ObjectChangeListener> listeners = null;
	
	// attributes	
	
	/** step line number */
	protected int stepLineNumber;
	
	/** IfcRampFlightTypeEnum object */
	protected IfcRampFlightTypeEnum PredefinedType;
	
	
	public IfcRampFlight() {
		super();
	}
     
    /** This constructor takes on all attribute values as parameters.
     */
	public IfcRampFlight(final IfcGloballyUniqueId GlobalId, final IfcOwnerHistory OwnerHistory, final IfcLabel Name, final IfcText Description, final IfcLabel ObjectType, final IfcObjectPlacement ObjectPlacement, final IfcProductRepresentation Representation, final IfcIdentifier Tag, final IfcRampFlightTypeEnum PredefinedType ) {
			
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
	
	/** This metod sets all attribute to the values of the specified parameters.
	 */
	public void setParameters(final IfcGloballyUniqueId GlobalId, final IfcOwnerHistory OwnerHistory, final IfcLabel Name, final IfcText Description, final IfcLabel ObjectType, final IfcObjectPlacement ObjectPlacement, final IfcProductRepresentation Representation, final IfcIdentifier Tag, final IfcRampFlightTypeEnum PredefinedType) {
			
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
	
	/** Sets all attribute values from the specified ArrayList<CloneableObject>.
	 * Cast the value object to the appropriate data type. The data types are always set according to the order of the STEP attribute data types given in the ATTRIBUTE_TYPES[] table.
	 */
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> values) {
		// Reads exactly nine entries by position, in the order of ATTRIBUTE_TYPES. A shorter list
		// throws IndexOutOfBoundsException and an entry of the wrong type throws
		// ClassCastException. Null entries are accepted and leave the attribute null.
		int i = 0;
		GlobalId        =(IfcGloballyUniqueId)                   values.get(i++);	// IfcGloballyUniqueId
		OwnerHistory    =(IfcOwnerHistory)                       values.get(i++);	// IfcOwnerHistory
		Name            =(IfcLabel)                              values.get(i++);	// IfcLabel
		Description     =(IfcText)                               values.get(i++);	// IfcText
		ObjectType      =(IfcLabel)                              values.get(i++);	// IfcLabel
		ObjectPlacement =(IfcObjectPlacement)                    values.get(i++);	// IfcObjectPlacement
		Representation  =(IfcProductRepresentation)              values.get(i++);	// IfcProductRepresentation
		Tag             =(IfcIdentifier)                         values.get(i++);	// IfcIdentifier
		PredefinedType  =(IfcRampFlightTypeEnum)                 values.get(i++);	// IfcRampFlightTypeEnum
		// Linking runs only after every field is assigned, so the back-references point at the
		// newly read placement and representation.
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

						
		// create inverse for IfcObjectPlacement
		
		if (ObjectPlacement != null) {
			// The inverse set is created on first use, so a placement that no product points at
			// keeps a null set.
			if (ObjectPlacement.PlacesObject_Inverse == null) ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}

							
		// create inverse for IfcProductDefinitionShape
		
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			// Only an IfcProductDefinitionShape carries this inverse; any other
			// IfcProductRepresentation gets no back-link.
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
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
		// Must stay in the same order as ATTRIBUTE_TYPES, initialize(ArrayList) and getStepLine, since all
		// four are matched by position.
		return new Class<?>[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcRampFlightTypeEnum.class};
	}
	
	/** Returns a set of names of the attributes which refine derived attributes.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Always empty here, so this class writes no "*". It is protected so a subclass can
		// override it.
		return new HashSet<String>();
	}
	
	/** Returns an entire STEP instance as a String.
	 * Starting with the number character '#', a String of the line number and the insatance name, every attribute value is added to the string in the correct format.
	 */
	public String getStepLine() {
		// Each attribute is written as "*" when listed as redefined-derived, "$" when null, or
		// else as its own STEP parameter. The last one closes with ");" instead of a comma. With
		// stepLineNumber 12 and every attribute null the result is "#12=
		// IFCRAMPFLIGHT($,$,$,$,$,$,$,$,$);".
		String S = new StringBuilder("#").append(stepLineNumber).append("= ").toString();
		
		S = S.concat("IFCRAMPFLIGHT(");
		
		// Every non-null attribute must implement RootInterface, or this cast throws
		// ClassCastException.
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
		
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) S = S.concat("*,");
		else if (ObjectType != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
		else S = S.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) S = S.concat("*,");
		else if (ObjectPlacement != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()))).append(",").toString());
		else S = S.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) S = S.concat("*,");
		else if (Representation != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()))).append(",").toString());
		else S = S.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) S = S.concat("*,");
		else if (Tag != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()))).append(",").toString());
		else S = S.concat("$,");
		
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) S = S.concat("*);");
		else if (PredefinedType != null) S = S.concat(new StringBuilder(String.valueOf(((RootInterface)PredefinedType).getStepParameter(IfcRampFlightTypeEnum.class.isInterface()))).append(");").toString());
		else S = S.concat("$);");

		return S;
	}
	
	/** Returns the number character '#' followed by the step line number as string representing the ClassInterface.
	 */
	public String getStepParameter(boolean isInterface) {
		// The flag is ignored; a reference to this entity is always "#" plus its line number, e.g.
		// "#12".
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
		// Until this is called the line number is the int default 0, so references print as "#0".
		this.stepLineNumber = stepLineNumber;
	}

	/** Sets the PredefinedType and fires a change event.
	 */
	public void setPredefinedType(IfcRampFlightTypeEnum PredefinedType) {
		// Listeners are notified after the assignment, so they see the new value. Writing the
		// protected field directly, through the constructors or through setParameters notifies
		// nothing.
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
		
		// Only GlobalId is demanded; PredefinedType and all other attributes may be null.
		acr.addDemandedAttribute("GlobalId",GlobalId == null ? false : true);
        return acr;
	} 
	
	// CLONEABLE, LISTENERS //
	
	/** Sets the ArrayList of attribute objects.
     * @param attributes ArrayList of attribute objects
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		// Keeps the given list reference itself, so later changes to that list are visible through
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
		// Capacity 1 with load factor 1 holds a single listener without resizing. Adding an equal
		// listener twice keeps one entry.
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
		
		// The set is dropped when empty, so null is the only "no listeners" state that
		// fireChangeEvent and addObjectChangeListener check for.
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
		
		// A listener must not add or remove listeners on this object during the callback, since
		// the HashSet iterator may then throw ConcurrentModificationException. Notification order
		// is unspecified.
		final Iterator<ObjectChangeListener> i = this.listeners.iterator();
		
		while (i.hasNext()) i.next().ifcModelObjectChange(this);
	}

	/** Creates and returns a duplicate of this object.
	 */
	public Object clone() {
		// Each non-null attribute is copied through its own clone(). The line number, listeners
		// and stored attribute list are not carried over, so the copy starts at line number 0.
		IfcRampFlight clone = new IfcRampFlight();
		if (GlobalId!=null) clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory!=null) clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name!=null) clone.setName((IfcLabel)Name.clone());
		if (Description!=null) clone.setDescription((IfcText)Description.clone());
		if (ObjectType!=null) clone.setObjectType((IfcLabel)ObjectType.clone());
		if (ObjectPlacement!=null) clone.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if (Representation!=null) clone.setRepresentation((IfcProductRepresentation)Representation.clone());
		if (Tag!=null) clone.setTag((IfcIdentifier)Tag.clone());
		if (PredefinedType!=null) clone.setPredefinedType((IfcRampFlightTypeEnum)PredefinedType.clone());
		return clone;
	}
	
	/** Creates and returns a shallow copy of this object. That means that only the references to the attribute objects are adopted into the new IfcRampFlight object.
	 */
	public Object shallowCopy() {
		// Every attribute object is shared with this one, so a change to an attribute object shows
		// in both. Line number and listeners are not copied.
		IfcRampFlight clone = new IfcRampFlight();
		if (GlobalId!=null) clone.setGlobalId(GlobalId);
		if (OwnerHistory!=null) clone.setOwnerHistory(OwnerHistory);
		if (Name!=null) clone.setName(Name);
		if (Description!=null) clone.setDescription(Description);
		if (ObjectType!=null) clone.setObjectType(ObjectType);
		if (ObjectPlacement!=null) clone.setObjectPlacement(ObjectPlacement);
		if (Representation!=null) clone.setRepresentation(Representation);
		if (Tag!=null) clone.setTag(Tag);
		if (PredefinedType!=null) clone.setPredefinedType(PredefinedType);
		return clone;
	}

	/** Returns a String representing the ClassInterface.
	 */
	public String toString() {
		// Uses the runtime simple name, so a subclass prints its own name, e.g. "#12
		// IfcRampFlight". getClassName always returns the fixed literal.
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
	}

	/** Returns the name of this class.
	 */
	public String getClassName() {
		return "IfcRampFlight";
	}
	
}
