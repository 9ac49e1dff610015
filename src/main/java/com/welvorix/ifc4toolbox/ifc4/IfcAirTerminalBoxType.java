/*
 * Models an air terminal box type as a STEP entity with ten positional attributes: nine are fields
 * inherited from the superclass chain, and PredefinedType is declared here. Values come in through
 * the full constructor, setParameters, or initialize, which takes a list in ATTRIBUTE_TYPE_NAMES
 * order. Each of these then links the type into the DefinesType_Inverse of its property sets.
 * getStepLine writes the attributes back out in the same order, while getStepParameter gives only
 * a #n reference for use inside other lines. Change listeners are kept in a set that is created
 * lazily and reset to null when it becomes empty.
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

public class IfcAirTerminalBoxType extends IfcFlowControllerType implements ClassInterface {
	
	/**
	 * Order must match the indices in initialize, getNonInverseAttributeClasses and the parameter
	 * order written by getStepLine.
	 */
	private static final String[] ATTRIBUTE_TYPE_NAMES = new String[] {
    "IfcGloballyUniqueId",
    "IfcOwnerHistory",
    "IfcLabel",
    "IfcText",
    "IfcIdentifier",
    "SET<IfcPropertySetDefinition>",
    "LIST<IfcRepresentationMap>",
    "IfcLabel",
    "IfcLabel",
    "IfcAirTerminalBoxTypeEnum",
	};
	
	/**
	 * Raw parameter list stored by setStepParameter and returned by getStepParameter(). It is
	 * separate from the typed fields, is not read by initialize here, and is not carried into
	 * clone or shallowCopy.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on the first addObjectChangeListener and set back to null when the last listener is
	 * removed, so null means no listeners. Being a HashSet, it ignores a listener that is added
	 * twice.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * step line number
	 */
  protected int stepLineNumber;
  
	/**
	 * Required attribute, as checkDemandedAttributes reports, and the last parameter of the STEP
	 * line.
	 */
	protected IfcAirTerminalBoxTypeEnum PredefinedType;
	
	/**
	 * no args constructor
	 */
	public IfcAirTerminalBoxType() {
		
	}
	
	/**
	 * full constructor
	 */
	public IfcAirTerminalBoxType(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcAirTerminalBoxTypeEnum predefinedType) {
    // Parameters follow ATTRIBUTE_TYPE_NAMES order. The collections are stored by reference, so
    // later changes the caller makes to them are seen by this object.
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
	  
	  // Must run after HasPropertySets is assigned, so that each property set in it then lists
	  // this type in DefinesType_Inverse.
	  linkPropertySets();
	  
	}
	
	/**
	 * sets all attributes
	 */
	public void setParameters(IfcGloballyUniqueId globalId, IfcOwnerHistory ownerHistory, IfcLabel name, IfcText description, IfcIdentifier applicableOccurrence, SET<IfcPropertySetDefinition> hasPropertySets, LIST<IfcRepresentationMap> representationMaps, IfcLabel tag, IfcLabel elementType, IfcAirTerminalBoxTypeEnum predefinedType) {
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
	  
	  // Runs again on every call for the newly passed HasPropertySets. Property sets passed in an
	  // earlier call keep their link back to this object.
	  linkPropertySets();
	  
	}
	
	/**
	 * set attributes from attributes array
	 */
  @Override
	final void initialize(ArrayList<CloneableObject> attributes) {
    // Expects at least ten entries in ATTRIBUTE_TYPE_NAMES order. A wrong type at an index fails
    // with ClassCastException, while the SET and LIST casts check only the collection class, not
    // its element types. Null entries are accepted and leave the attribute unset.
    this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
    this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
    this.Name = (IfcLabel)attributes.get(2);
    this.Description = (IfcText)attributes.get(3);
    this.ApplicableOccurrence = (IfcIdentifier)attributes.get(4);
    this.HasPropertySets = (SET<IfcPropertySetDefinition>)attributes.get(5);
    this.RepresentationMaps = (LIST<IfcRepresentationMap>)attributes.get(6);
    this.Tag = (IfcLabel)attributes.get(7);
    this.ElementType = (IfcLabel)attributes.get(8);
	  this.PredefinedType = (IfcAirTerminalBoxTypeEnum)attributes.get(9);
	  
	  linkPropertySets();
	  
	}
	
	@Override
  final void destruct() {
	  // The superclass cleanup runs first; dropping the listeners afterwards makes fireChangeEvent
	  // a no-op for this object.
	  super.destruct();
	  listeners = null;
	}

	/**
	 * registers this type in the "defines type" inverse of each property set
	 */
	private void linkPropertySets() {
		// A null HasPropertySets means there is nothing to link. Every element must be non-null,
		// because DefinesType_Inverse is read on it.
		if(HasPropertySets != null) {
			for(IfcPropertySetDefinition ps : HasPropertySets) {
			  if(ps.DefinesType_Inverse == null) {
			  	// The inverse set is created on demand, the first time a type links to this
			  	// property set.
			  	ps.DefinesType_Inverse = new SET<>();
			  }
				ps.DefinesType_Inverse.add(this);
			}
		}
	}

	/********************************************************************
	 * application-related methods
	 *******************************************************************/
	
	/**
	 * returns attribute type names
	 */
  @Override
	final String[] getNonInverseAttributeTypes() {
		// The same static array is returned on every call.
		return ATTRIBUTE_TYPE_NAMES;
	}
	
	/**
	 * returns attribute classes
	 */
  @Override
	final Class<?>[] getNonInverseAttributeClasses() {
    // A new array is built on each call. SET.class and LIST.class do not carry element types, so
    // only the name array records them for indices 5 and 6.
    Class<?>[] classes = {
    		IfcGloballyUniqueId.class,
    		IfcOwnerHistory.class,
    		IfcLabel.class,
    		IfcText.class,
    		IfcIdentifier.class,
    		SET.class,
    		LIST.class,
    		IfcLabel.class,
    		IfcLabel.class,
    		IfcAirTerminalBoxTypeEnum.class
    	};
    return classes;
	}
	
  @Override
  protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// No attribute is redefined as derived here, so the '*' branches in getStepLine are taken
		// only if a subclass overrides this method. A fresh set is built on each of the ten calls
		// that getStepLine makes.
		return new HashSet<String>();
	}
	
    
	/**
	 * returns IfcAirTerminalBoxType STEP line
	 */
	@Override
	public String getStepLine() {
		// Worked example: with stepLineNumber 42, PredefinedType CONSTANTFLOW and every other
		// attribute null, the result is #42=
		// IFCAIRTERMINALBOXTYPE($,$,$,$,$,$,$,$,$,.CONSTANTFLOW.);
		String result = "#"+stepLineNumber+"= ";
		result = result.concat("IFCAIRTERMINALBOXTYPE("); 
		String part = "";
		// Each attribute becomes '*' when it is redefined as derived, its own parameter text when
		// set, or '$' when null, and is followed by a comma.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
      part = "*,";
		else if(GlobalId != null)
      part = ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		else 
			part = "$,";
		result = result.concat(part);
		part = "";
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
      part = "*,";
		else if(OwnerHistory != null)
      part = ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		else 
			part = "$,";
		result = result.concat(part);
		part = "";
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
      part = "*,";
		else if(Name != null)
      part = ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else 
			part = "$,";
		result = result.concat(part);
		part = "";
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
      part = "*,";
		else if(Description != null)
      part = ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else 
			part = "$,";
		result = result.concat(part);
		part = "";
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
      part = "*,";
		else if(ApplicableOccurrence != null)
      part = ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		else 
			part = "$,";
		result = result.concat(part);
		part = "";
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
      part = "*,";
		else if(HasPropertySets != null)
      part = ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
		else 
			part = "$,";
		result = result.concat(part);
		part = "";
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
      part = "*,";
		else if(RepresentationMaps != null)
      part = ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
		else 
			part = "$,";
		result = result.concat(part);
		part = "";
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
      part = "*,";
		else if(Tag != null)
      part = ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else 
			part = "$,";
		result = result.concat(part);
		part = "";
		if(getRedefinedDerivedAttributeTypes().contains("ElementType"))
      part = "*,";
		else if(ElementType != null)
      part = ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else 
			part = "$,";
		result = result.concat(part);
		part = "";
		// The last parameter closes the list with ');' instead of a comma.
		// IfcAirTerminalBoxTypeEnum is a class, so isInterface() is false and the value is written
		// untyped, as .CONSTANTFLOW. rather than IFCAIRTERMINALBOXTYPEENUM(.CONSTANTFLOW.).
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
      part = "*);";
		else if(PredefinedType != null)
      part = ((RootInterface)PredefinedType).getStepParameter(IfcAirTerminalBoxTypeEnum.class.isInterface()) + ");";
		else 
			part = "$);";
		result = result.concat(part);
		return result;
	}
	
	@Override
	public String getStepParameter(boolean typedParameter) {
		return "#"+stepLineNumber;
	}
  
  /**
   * returns step line number
   */
  public int getStepLineNumber() {
  	return stepLineNumber;
  }
  
  /**
   * sets step line number
   */
  final void setStepLineNumber(int number) {
  	// If this is never called, getStepLine and getStepParameter both write #0, the field's
  	// default.
  	stepLineNumber = number;
  }
  
  /********************************************************************
	 * getters and setters
	 *******************************************************************/

	public void setPredefinedType(IfcAirTerminalBoxTypeEnum predefinedType) {
		PredefinedType = predefinedType;
		// Listeners are notified here; the constructors, setParameters and initialize
		// assign fields without firing.
		fireChangeEvent();
	}

	public IfcAirTerminalBoxTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	 * reports whether the required attributes are set
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		// Only GlobalId and PredefinedType are reported as demanded. Every other attribute may be
		// null, and getStepLine writes it as $.
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			// Sized for a single listener; the set grows if more are added.
			listeners = new HashSet<ObjectChangeListener>(1, 1.0F);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null)
			return;
		listeners.remove(listener);
		// Dropping the empty set restores the null state that addObjectChangeListener and
		// fireChangeEvent test for.
		if(listeners.size() == 0) {
			listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if(listeners == null)
			return;
		for(ObjectChangeListener listener : listeners) {
			// Listeners run synchronously in HashSet iteration order, which is unspecified. A
			// listener must not add or remove listeners during this call, because the set is
			// iterated directly.
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// Deep copy: the clone() result of each non-null attribute is set on a new object. The new
		// object has no listeners, so the setter calls notify nobody. stepLineNumber is not
		// copied, so the copy writes #0 until it is renumbered.
		IfcAirTerminalBoxType copy = new IfcAirTerminalBoxType();
		if(GlobalId != null)
			copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if(OwnerHistory != null)
			copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if(Name != null)
			copy.setName((IfcLabel)Name.clone());
		if(Description != null)
			copy.setDescription((IfcText)Description.clone());
		if(ApplicableOccurrence != null)
			copy.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		if(HasPropertySets != null)
			copy.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		if(RepresentationMaps != null)
			copy.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		if(Tag != null)
			copy.setTag((IfcLabel)Tag.clone());
		if(ElementType != null)
			copy.setElementType((IfcLabel)ElementType.clone());
		if(PredefinedType != null)
			copy.setPredefinedType((IfcAirTerminalBoxTypeEnum)PredefinedType.clone());
		return copy;
	}

	@Override
	public Object shallowCopy() {
		// The copy shares the same attribute objects as the original, so a change made to a shared
		// SET or LIST through one object is seen by the other. Null attributes are skipped and
		// stay unset on the copy.
		IfcAirTerminalBoxType copy = new IfcAirTerminalBoxType();
		if(GlobalId != null)
			copy.setGlobalId(GlobalId);
		if(OwnerHistory != null)
			copy.setOwnerHistory(OwnerHistory);
		if(Name != null)
			copy.setName(Name);
		if(Description != null)
			copy.setDescription(Description);
		if(ApplicableOccurrence != null)
			copy.setApplicableOccurrence(ApplicableOccurrence);
		if(HasPropertySets != null)
			copy.setHasPropertySets(HasPropertySets);
		if(RepresentationMaps != null)
			copy.setRepresentationMaps(RepresentationMaps);
		if(Tag != null)
			copy.setTag(Tag);
		if(ElementType != null)
			copy.setElementType(ElementType);
		if(PredefinedType != null)
			copy.setPredefinedType(PredefinedType);
		return copy;
	}

	@Override
	public String toString() {
		// Gives, for example, #42 IfcAirTerminalBoxType. getSimpleName uses the runtime class, so
		// a subclass prints its own name, unlike getClassName.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		// A fixed string, so a subclass that does not override this method still reports
		// IfcAirTerminalBoxType.
		return "IfcAirTerminalBoxType";
	}
	
}
