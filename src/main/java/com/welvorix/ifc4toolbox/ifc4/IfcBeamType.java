/*
 * Holds a beam type's ten STEP attribute values (nine inherited fields plus PredefinedType) and
 * reads and writes them in a fixed positional order. Values arrive through the full constructor,
 * setParameters or the parsed list given to initialize. Each of these paths assigns the fields
 * directly and then calls registerInverses, which adds this object to the DefinesType_Inverse set
 * of every entry in HasPropertySets. getStepLine turns the values back into one STEP line, while
 * other lines refer to this object only by the "#n" from getStepParameter. Change listeners live
 * in a lazily created set, and clone and shallowCopy build new objects through setters.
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

/**
 * Beam type entity with ten STEP attributes; their order must stay the same in ATTRIBUTE_NAMES,
 * getNonInverseAttributeClasses, initialize, getStepLine and both constructors.
 */
@SuppressWarnings("serial")
public class IfcBeamType extends IfcBuildingElementType implements ClassInterface {

	/**
	Beam type specifies the attributes common to the occurrences of beams 
	identified by the beam type.
	
	@attribute PredefinedType : IfcBeamTypeEnum<br>
 The type attribute denotes the predefined types of beams.
	*/
	
	private final static String[] ATTRIBUTE_NAMES = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
		"IfcBeamTypeEnum"
};
	
	/**
	 * Raw parsed attribute list kept by setStepParameter and handed back by getStepParameter();
	 * initialize reads its own argument, not this field.
	 */
	private ArrayList<CloneableObject> attributes = null;

	/**
	 * Null whenever no listener is registered: addObjectChangeListener creates it,
	 * removeObjectChangeListener sets it back to null once empty, and destruct and
	 * removeAllObjectChangeListeners clear it, so every reader checks for null first.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	
	// STEP line no
	protected int stepLineNumber;
	

	
	// Attributes 
	
	
	protected IfcBeamTypeEnum PredefinedType;
	
	
	/**
	 * Leaves every attribute null and registers no inverses; clone and shallowCopy start from this
	 * constructor and then fill values through setters.
	 */
	public IfcBeamType() {
		super();
	}
	
	/**
	Instantiates a new IfcBeamType object with given attributes.
	*/
	public IfcBeamType(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcBeamTypeEnum predefinedType) {
		super();
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ApplicableOccurrence = applicableOccurrence;
		this.HasPropertySets = hasPropertySets;
		this.RepresentationMaps = representationMaps;
		this.Tag = tag;
		this.ElementType = elementType;
		this.PredefinedType = predefinedType;
		// Runs last because it reads HasPropertySets, which must already be assigned.
		registerInverses();
	}
	/**
	Sets the parameters of this IfcBeamType object.
	*/
	public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcBeamTypeEnum predefinedType) {
		// Assigns all ten values without firing a change event, then registers this object as an
		// inverse of the entries in the new HasPropertySets.
		this.GlobalId = globalId;
		this.OwnerHistory = ownerHistory;
		this.Name = name;
		this.Description = description;
		this.ApplicableOccurrence = applicableOccurrence;
		this.HasPropertySets = hasPropertySets;
		this.RepresentationMaps = representationMaps;
		this.Tag = tag;
		this.ElementType = elementType;
		this.PredefinedType = predefinedType;
		registerInverses();
	}
	
	/**
	Loads attributes of this IfcBeamType object.
	*/
	final void initialize(ArrayList<CloneableObject> attributes) {
	
		// Positions 0 to 9 follow ATTRIBUTE_NAMES. A list with fewer than ten entries makes
		// ArrayList.get throw IndexOutOfBoundsException, and an entry of the wrong type throws
		// ClassCastException here.
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
	
		
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
	
		
		this.Name = (IfcLabel)attributes.get(2);
	
		
		this.Description = (IfcText)attributes.get(3);
	
		
		this.ApplicableOccurrence = (IfcIdentifier)attributes.get(4);
	
		
		// This is an unchecked cast, so only the SET itself is checked at run time; wrong element
		// types surface later, for example in the loop in registerInverses.
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)attributes.get(5);
	
		
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)attributes.get(6);
	
		
		this.Tag = (IfcLabel)attributes.get(7);
	
		
		this.ElementType = (IfcLabel)attributes.get(8);
	
		
		this.PredefinedType = (IfcBeamTypeEnum)attributes.get(9);
	
		registerInverses();
	}
	
	/**
	 * Clears listeners after the superclass's own cleanup, so fireChangeEvent finds no listeners
	 * afterwards.
	 */
	final void destruct() {
		super.destruct();
		listeners = null;
	}
	
	/**
	Registers inverse attributes of this IfcBeamType object.
	*/
	private void registerInverses() {
	
		// A null HasPropertySets registers nothing. For each entry, the inverse set is created on
		// first use and this object is then added to it.
		if (this.HasPropertySets != null) {
			for (IfcPropertySetDefinition entity1 : this.HasPropertySets) {
				if (entity1.DefinesType_Inverse == null) {
					entity1.DefinesType_Inverse = new SET<IfcTypeObject>();
					}
				entity1.DefinesType_Inverse.add(this);
			}
		}
	}
	
	/**
	Returns the attribute type names of this IfcBeamType as string representation.
	*/
	final String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself, not a copy, so a caller that changes it changes
		// it for every instance.
		return ATTRIBUTE_NAMES;
	}
	
	/**
	Returns the class objects representing the parameter types of this IfcBeamType.
	*/
	final Class<?>[] getNonInverseAttributeClasses() {
		// Same order as ATTRIBUTE_NAMES; SET and LIST appear as raw classes, so their element
		// types are not carried here.
		return new Class<?>[] {
		IfcGloballyUniqueId.class,
		IfcOwnerHistory.class,
		IfcLabel.class,
		IfcText.class,
		IfcIdentifier.class,
		SET.class,
		LIST.class,
		IfcLabel.class,
		IfcLabel.class,
		IfcBeamTypeEnum.class
};
	}
	
	/**
	Returns redefined derived attributes of this IfcBeamType.
	*/
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Always empty, so getStepLine never writes "*" for this class unless a subclass overrides
		// this method.
		HashSet<String> set;
		return set = new HashSet<String>(); 
	}
	
	/**
	Returns the STEP line of this IfcBeamType object.
	*/
	public String getStepLine() {
		String step;
		// For stepLineNumber 12 with only PredefinedType set to BEAM, the result is "#12=
		// IFCBEAMTYPE($,$,$,$,$,$,$,$,$,.BEAM.);". Each null attribute becomes "$", and the enum
		// writes itself without its type name.
		step = "#" + stepLineNumber + "= ";
		step += "IFCBEAMTYPE(";
		
		// Each attribute calls getRedefinedDerivedAttributeTypes again, building a new set every
		// time. A name found in that set is written as "*" whatever the field holds.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			step += "*,";
		} else {
			if (GlobalId != null) {
				// The flag is true only when the declared type is an interface. A value given true
				// wraps itself in its type name, as IfcBeamTypeEnum and IfcBinary do.
				step += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			} else {
				step += "$,";			
			}
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			step += "*,";
		} else {
			if (OwnerHistory != null) {
				step += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			} else {
				step += "$,";			
			}
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			step += "*,";
		} else {
			if (Name != null) {
				step += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				step += "$,";			
			}
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			step += "*,";
		} else {
			if (Description != null) {
				step += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
			} else {
				step += "$,";			
			}
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			step += "*,";
		} else {
			if (ApplicableOccurrence != null) {
				step += ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			} else {
				step += "$,";			
			}
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			step += "*,";
		} else {
			if (HasPropertySets != null) {
				// For the set, the flag comes from the element type IfcPropertySetDefinition, not
				// from SET.
				step += ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
			} else {
				step += "$,";			
			}
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			step += "*,";
		} else {
			if (RepresentationMaps != null) {
				step += ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
			} else {
				step += "$,";			
			}
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) {
			step += "*,";
		} else {
			if (Tag != null) {
				step += ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				step += "$,";			
			}
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			step += "*,";
		} else {
			if (ElementType != null) {
				step += ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				step += "$,";			
			}
		}
		
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			// The last attribute ends the line with ");" instead of a comma.
			step += "*);";
		} else {
			if (PredefinedType != null) {
				step += ((RootInterface)PredefinedType).getStepParameter(IfcBeamTypeEnum.class.isInterface()) + ");";
			} else {
				step += "$);";			
			}
		}
		
		return step;
	}
	
	/**
	Returns the STEP reference of this IfcBeamType object.
	*/
	public String getStepParameter(boolean typeRequest) {
		// typeRequest is ignored; this entity is always referenced as "#" plus its line number,
		// for example "#12".
		return "#" + stepLineNumber;
	}
	
	
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	/**
	 * Package-private, so only code in this package sets the number that getStepLine,
	 * getStepParameter and toString print; it stays 0 until set.
	 */
	final void setStepLineNumber(int n) {
		stepLineNumber = n;
	}
	
	
	public void setPredefinedType(IfcBeamTypeEnum predefinedType) {
		this.PredefinedType = predefinedType;
		// Notifies listeners after the change; the constructors, setParameters and initialize
		// assign fields directly and fire no event.
		fireChangeEvent();
	}
	
	public IfcBeamTypeEnum getPredefinedType() {
		return PredefinedType;
	}
	
	
	/**
	Checks whether the demanded attributes are set.
	*/
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId and PredefinedType are demanded; the other eight may be null and are then
		// written as "$".
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		// Keeps the caller's list by reference, without copying it.
		this.attributes = attributes;
	}
	
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}
	
	/**
	Adds given ObjectChangeListener.
	*/
	public void addObjectChangeListener(ObjectChangeListener l) {
		if (listeners == null) {
			// Initial capacity 1 with load factor 1 sizes the set for a single listener; adding a
			// second one makes it grow.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(l);	
	}
	
	/**
	Removes given ObjectChangeListener.
	*/
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if (listeners == null) return;
		listeners.remove(l);
		// An emptied set is set back to null, keeping the rule that an empty registry is null;
		// addObjectChangeListener recreates it when needed.
		if (listeners.size() == 0) listeners = null;
	}
	
	/**
	Removes all of the ObjectChangeListeners.
	*/
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	/**
	Notifies all registered ObjectChangeListeners.
	*/
	protected void fireChangeEvent() {
		if (listeners == null) return;
		// The loop walks the live set, so a listener must not add or remove listeners from inside
		// ifcModelObjectChange. Doing so would make the HashSet iterator throw
		// ConcurrentModificationException.
		for (ObjectChangeListener l : listeners) {
			l.ifcModelObjectChange(this);
		}		
	}
	
	/**
	Returns a deep copy of this IfcBeamType object.
	*/
	public Object clone() {
		// Each non-null attribute is cloned by its own clone method and passed through the
		// matching setter. The copy keeps stepLineNumber 0 and has no listeners or parsed list.
		IfcBeamType c = new IfcBeamType();
		if (this.GlobalId != null) c.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null) c.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null) c.setName((IfcLabel)this.Name.clone());
		if (this.Description != null) c.setDescription((IfcText)this.Description.clone());
		if (this.ApplicableOccurrence != null) c.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		if (this.HasPropertySets != null) c.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
		if (this.RepresentationMaps != null) c.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
		if (this.Tag != null) c.setTag((IfcLabel)this.Tag.clone());
		if (this.ElementType != null) c.setElementType((IfcLabel)this.ElementType.clone());
		// The new object has no listeners yet, so the event fired by setPredefinedType reaches
		// nobody.
		if (this.PredefinedType != null) c.setPredefinedType((IfcBeamTypeEnum)this.PredefinedType.clone());
		return c;
	}
	
	/**
	Returns a shallow copy of this IfcBeamType object.
	*/
	public Object shallowCopy() {
		// The copy shares the same attribute objects with this one, so changing a shared value
		// shows in both; stepLineNumber again stays 0.
		IfcBeamType c = new IfcBeamType();
		if (this.GlobalId != null) c.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null) c.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null) c.setName(this.Name);
		if (this.Description != null) c.setDescription(this.Description);
		if (this.ApplicableOccurrence != null) c.setApplicableOccurrence(this.ApplicableOccurrence);
		if (this.HasPropertySets != null) c.setHasPropertySets(this.HasPropertySets);
		if (this.RepresentationMaps != null) c.setRepresentationMaps(this.RepresentationMaps);
		if (this.Tag != null) c.setTag(this.Tag);
		if (this.ElementType != null) c.setElementType(this.ElementType);
		if (this.PredefinedType != null) c.setPredefinedType(this.PredefinedType);
		return c;
	}
	
	
	public String toString() {
		// Gives, for example, "#12 IfcBeamType". getSimpleName reports a subclass's own name,
		// while getClassName always returns "IfcBeamType".
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	/**
	Returns name of this class.
	*/
	public String getClassName() {
		return "IfcBeamType";
	}
}
