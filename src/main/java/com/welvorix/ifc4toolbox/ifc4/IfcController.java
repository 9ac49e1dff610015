/*
 * Models a concrete IFC controller entity with nine non-inverse attributes: eight inherited ones,
 * then PredefinedType. The typed constructor, setParameters and initialize all fill the fields and
 * end with linkInverses. That call adds this instance to its placement's PlacesObject_Inverse set
 * and, when the representation is an IfcProductDefinitionShape, to that shape's
 * ShapeOfProduct_Inverse set. getStepLine writes the nine values in the index order shared by
 * attributeNames, getNonInverseAttributeClasses and initialize. clone copies each attribute
 * through its own clone, while shallowCopy lets the copy share the same attribute objects.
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
* Java class for IFC entity IfcController
*/
public class IfcController extends IfcDistributionControlElement implements ClassInterface {
	
	/**
	 * The ninth STEP parameter, at index 8 in every attribute-order array.
	 */
	protected IfcControllerTypeEnum PredefinedType;
	
	/**
	 * Written by setStepLineNumber and read by getStepLine, getStepParameter and toString.
	 */
	protected int stepLineNumber;	// Line number of this instance in STEP file
	
	/**
	 * Holds whatever list setStepParameter stores; initialize does not read it.
	 */
	private ArrayList<CloneableObject> values = null;
	/**
	 * Null until the first listener is added, and null again once the last one is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Type names of the nine attributes in STEP order, with the inherited ones first and
	 * PredefinedType at index 8. Index i matches getNonInverseAttributeClasses()[i] and values.get(i).
	 */
	private static final String[] attributeNames = new String[] { "IfcGloballyUniqueId",
																  "IfcOwnerHistory",
																  "IfcLabel",
																  "IfcText",
																  "IfcLabel",
																  "IfcObjectPlacement",
																  "IfcProductRepresentation",
																  "IfcIdentifier",
																  "IfcControllerTypeEnum"
																};	 
	
	/**
	 * Leaves all attributes null and links nothing; clone and shallowCopy start from this.
	 */
	public IfcController() {
		
	}
	
	/**
	 * Tag becomes parameter index 7 and PredefinedType index 8 in the STEP line.
	 */
	public IfcController(IfcGloballyUniqueId GlobalId,
						  IfcOwnerHistory OwnerHistory,
						  IfcLabel Name,
						  IfcText Description,
						  IfcLabel ObjectType,
						  IfcObjectPlacement ObjectPlacement,
						  IfcProductRepresentation Representation,
						  IfcIdentifier Tag,
						  IfcControllerTypeEnum PredefinedType)  {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		
		// Runs after every field is assigned, because linkInverses reads ObjectPlacement and
		// Representation.
		linkInverses();
	}
		
	public void setParameters(IfcGloballyUniqueId GlobalId,
							   IfcOwnerHistory OwnerHistory,
							   IfcLabel Name,
							   IfcText Description,
							   IfcLabel ObjectType,
							   IfcObjectPlacement ObjectPlacement,
							   IfcProductRepresentation Representation,
							   IfcIdentifier Tag,
							   IfcControllerTypeEnum PredefinedType)  {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		
		// Linking runs again, so a placement or representation passed here is registered with this
		// instance.
		linkInverses();
	}
	
    @Override
    final void initialize(ArrayList<CloneableObject> values) {
      
      GlobalId = (IfcGloballyUniqueId) values.get(0);		
      OwnerHistory = (IfcOwnerHistory) values.get(1);		
      Name = (IfcLabel) values.get(2);		
      Description = (IfcText) values.get(3);		
      ObjectType = (IfcLabel) values.get(4);		
      ObjectPlacement = (IfcObjectPlacement) values.get(5);		
      Representation = (IfcProductRepresentation) values.get(6);		
      Tag = (IfcIdentifier) values.get(7);		
      PredefinedType = (IfcControllerTypeEnum) values.get(8);
      
      // Links only after the fields are read, mirroring the constructor.
      linkInverses();
    }
    
    @Override
    final void destruct() {
    	// Only the listener set is cleared here; inverse links go through the superclass teardown.
    	super.destruct();
    	listeners = null;
    }
    
    // Registers this product in the inverse attributes of its placement and shape
    private void linkInverses() {
    	// A null placement is skipped, and its inverse set is created on first use.
    	if(ObjectPlacement != null) {
			if(ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape gets a back link; any other representation type is
		// left untouched.
		if(Representation != null && Representation instanceof IfcProductDefinitionShape) {
			if(((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
    }
    
    @Override
	final String[] getNonInverseAttributeTypes() {
      return attributeNames;
    }
    
    @Override
    final Class<?>[] getNonInverseAttributeClasses() {
      // A new array on every call, with the same nine types in the same order as attributeNames.
      Class<?>[] attributes = new Class<?>[] { IfcGloballyUniqueId.class,
      										   IfcOwnerHistory.class,
      										   IfcLabel.class,
      										   IfcText.class,
      										   IfcLabel.class,
      										   IfcObjectPlacement.class,
      										   IfcProductRepresentation.class,
      										   IfcIdentifier.class,
      										   IfcControllerTypeEnum.class
      										   };
      return attributes;
    }
    
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// An empty set, so every attribute is written with its value or "$", never "*".
		return new HashSet<String>();
	}
    
 	////////// Start of methods related to STEP output
	public String getStepLine() {
		// With stepLineNumber 7 and all attributes null, the result is "#7=
		// IFCCONTROLLER($,$,$,$,$,$,$,$,$);".
		String step = "#" + stepLineNumber + "= ";
		step = step.concat("IFCCONTROLLER(");
		
		// GlobalId (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			step = step.concat("*,");
		} else {
			if (GlobalId == null) {
				step = step.concat("$,");
		  	} else {
				step = step.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		  	}
		}
		
		// OwnerHistory (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			step = step.concat("*,");
		} else {
			if (OwnerHistory == null) {
				step = step.concat("$,");
		  	} else {
				step = step.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		  	}
		}
		
		// Name (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			step = step.concat("*,");
		} else {
			if (Name == null) {
				step = step.concat("$,");
		  	} else {
				step = step.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		  	}
		}
		
		// Description (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
			step = step.concat("*,");
		} else {
			if (Description == null) {
				step = step.concat("$,");
		  	} else {
				step = step.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		  	}
		}
		
		// ObjectType (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			step = step.concat("*,");
		} else {
			if (ObjectType == null) {
				step = step.concat("$,");
		  	} else {
				step = step.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		  	}
		}
		
		// ObjectPlacement (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			step = step.concat("*,");
		} else {
			if (ObjectPlacement == null) {
				step = step.concat("$,");
		  	} else {
				step = step.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		  	}
		}
		
		// Representation (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("Representation")) {
			step = step.concat("*,");
		} else {
			if (Representation == null) {
				step = step.concat("$,");
		  	} else {
				step = step.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		  	}
		}
		
		// Tag (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("Tag")) {
			step = step.concat("*,");
		} else {
			if (Tag == null) {
				step = step.concat("$,");
		  	} else {
				step = step.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		  	}
		}
		
		// PredefinedType (non-inverse attribute)
		
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			// PredefinedType is the last parameter, so it ends the line with ");".
			step = step.concat("*);");
		} else {
			if (PredefinedType == null) {
				step = step.concat("$);");
		  	} else {
				// The enum value writes its own STEP text through RootInterface, like the other
				// attributes.
				step = step.concat(((RootInterface) PredefinedType).getStepParameter(IfcControllerTypeEnum.class.isInterface()) + ");");
		  	}
		}
	  return step;
	}
	
	/**
	 * Other STEP lines refer to this instance by this "#n" form; hasReference has no effect.
	 */
	public String getStepParameter(boolean hasReference) {
	  // Reference to this instance in STEP file
	  // e.g. #101
	  return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	/**
	 * final, so subclasses cannot change how the line number is stored.
	 */
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	////////// End of methods related to STEP output

	public void setPredefinedType(IfcControllerTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// Listeners are told after the new value is in place.
		fireChangeEvent();
	}
	
	public IfcControllerTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	final AttributeCheckReport checkDemandedAttributes() {
		// Check for demanded attributes
		AttributeCheckReport report = new AttributeCheckReport();
		// Only a missing GlobalId is reported; PredefinedType and the other attributes may be
		// null.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		
		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> values) {
		this.values = values;
	}
	
	final ArrayList<CloneableObject> getStepParameter() {
		return values;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			// A minimal set, sized for a single listener.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			return;
		}
		listeners.remove(listener);
		// The set is dropped when empty, so later calls see null and return early.
		if(listeners.size() == 0) {
			// Drop the set once no listeners are registered anymore
			listeners = null;
		}
	}
	
	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	protected void fireChangeEvent() {
		if(listeners == null) {
			return;
		}
		Iterator<ObjectChangeListener> i = listeners.iterator();
		while(i.hasNext()) {
			ObjectChangeListener listener = i.next();
			// Listeners are called in HashSet iteration order, which is not the order they were
			// added.
			listener.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone() {
		// The copy has no listeners, and its stepLineNumber stays 0 until one is assigned.
		IfcController cloneObject = new IfcController();
		if(GlobalId != null) {
			cloneObject.setGlobalId( (IfcGloballyUniqueId) GlobalId.clone());
		}
		if(OwnerHistory != null) {
			cloneObject.setOwnerHistory( (IfcOwnerHistory) OwnerHistory.clone());
		}
		if(Name != null) {
			cloneObject.setName( (IfcLabel) Name.clone());
		}
		if(Description != null) {
			cloneObject.setDescription( (IfcText) Description.clone());
		}
		if(ObjectType != null) {
			cloneObject.setObjectType( (IfcLabel) ObjectType.clone());
		}
		if(ObjectPlacement != null) {
			// The copy gets a cloned placement object, not this instance's placement.
			cloneObject.setObjectPlacement( (IfcObjectPlacement) ObjectPlacement.clone());
		}
		if(Representation != null) {
			cloneObject.setRepresentation( (IfcProductRepresentation) Representation.clone());
		}
		if(Tag != null) {
			cloneObject.setTag( (IfcIdentifier) Tag.clone());
		}
		if(PredefinedType != null) {
			// PredefinedType is cloned like every other attribute and set through
			// setPredefinedType.
			cloneObject.setPredefinedType( (IfcControllerTypeEnum) PredefinedType.clone());
		}
		return cloneObject;
	}
	
	@Override
	public Object shallowCopy() {
		// The copy shares the same attribute objects, so a change made inside, e.g., the Name
		// object shows in both instances.
		IfcController cloneObject = new IfcController();
		if(GlobalId != null) {
			cloneObject.setGlobalId(GlobalId);
		}
		if(OwnerHistory != null) {
			cloneObject.setOwnerHistory(OwnerHistory);
		}
		if(Name != null) {
			cloneObject.setName(Name);
		}
		if(Description != null) {
			cloneObject.setDescription(Description);
		}
		if(ObjectType != null) {
			cloneObject.setObjectType(ObjectType);
		}
		if(ObjectPlacement != null) {
			cloneObject.setObjectPlacement(ObjectPlacement);
		}
		if(Representation != null) {
			cloneObject.setRepresentation(Representation);
		}
		if(Tag != null) {
			cloneObject.setTag(Tag);
		}
		if(PredefinedType != null) {
			cloneObject.setPredefinedType(PredefinedType);
		}
		// Null attributes are skipped, so they remain null in the copy.
		return cloneObject;
	}
	
	public String toString() {
		// The text combines the line number with the runtime class name, e.g. "#7 IfcController".
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	@Override
	public String getClassName() {
		// Returns a fixed entity name that matches the IFCCONTROLLER keyword used in getStepLine.
		return "IfcController";
	}
}
