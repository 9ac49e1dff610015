/*
 * Models one IFC unitary control element: nine direct attributes (eight inherited fields plus
 * PredefinedType) arrive through the constructor, setParameters or the positional list given to
 * initialize. Each of these three paths ends in linkInverses, which adds this object to the
 * inverse sets of its placement and shape. getStepLine writes the attributes in the same order as
 * attributeNames and getNonInverseAttributeClasses, writing "$" for null and "*" for any name
 * returned by getRedefinedDerivedAttributeTypes. Listeners held in a lazily created set are called
 * by fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcUnitaryControlElement extends IfcDistributionControlElement implements ClassInterface {

	/**
	 * These are type names, not attribute names; their order must stay in step with
	 * getNonInverseAttributeClasses, initialize and getStepLine.
	 */
	private static final String[] attributeNames = {
			"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcUnitaryControlElementTypeEnum"
	};

	/**
	 * Stored by setStepParameter and handed back by getStepParameter(); no other method of this
	 * class reads it.
	 */
	private ArrayList<CloneableObject> pendingAttributes = null;	
	/**
	 * Stays null until the first listener is added and goes back to null once the set empties, so
	 * null always means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Used after '#' by getStepLine, getStepParameter and toString; it is 0 until
	 * setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcUnitaryControlElementTypeEnum	PredefinedType;	// Optional

	/**
	 * Leaves every attribute null and skips linkInverses; clone and shallowCopy start from here
	 * and fill attributes through setters.
	 */
	public IfcUnitaryControlElement() {

	}

	public IfcUnitaryControlElement(IfcGloballyUniqueId valGlobalId, IfcOwnerHistory valOwnerHistory, IfcLabel valName, IfcText valDescription, IfcLabel valObjectType, IfcObjectPlacement valObjectPlacement, IfcProductRepresentation valRepresentation, IfcIdentifier valTag, IfcUnitaryControlElementTypeEnum valPredefinedType) {
		GlobalId  = valGlobalId;
		OwnerHistory  = valOwnerHistory;
		Name  = valName;
		Description  = valDescription;
		ObjectType  = valObjectType;
		ObjectPlacement  = valObjectPlacement;
		Representation  = valRepresentation;
		Tag  = valTag;
		PredefinedType = valPredefinedType;
		// Runs after all assignments because it reads the ObjectPlacement and Representation just
		// set.
		linkInverses();
	}

	// Sets all attributes, direct 
	public void setParameters(IfcGloballyUniqueId valGlobalId, IfcOwnerHistory valOwnerHistory, IfcLabel valName, IfcText valDescription, IfcLabel valObjectType, IfcObjectPlacement valObjectPlacement, IfcProductRepresentation valRepresentation, IfcIdentifier valTag, IfcUnitaryControlElementTypeEnum valPredefinedType) {
		GlobalId  = valGlobalId;
		OwnerHistory  = valOwnerHistory;
		Name  = valName;
		Description  = valDescription;
		ObjectType  = valObjectType;
		ObjectPlacement  = valObjectPlacement;
		Representation  = valRepresentation;
		Tag  = valTag;
		PredefinedType = valPredefinedType;
		linkInverses();
	}
	
	// Setting attributes with a list
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Indices 0 to 8 follow the order of attributeNames and getNonInverseAttributeClasses; the list needs
		// at least nine entries, and an entry of the wrong type throws ClassCastException.
		GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		Name = (IfcLabel) attributes.get(2);
		Description = (IfcText) attributes.get(3);
		ObjectType = (IfcLabel) attributes.get(4);
		ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		Representation = (IfcProductRepresentation) attributes.get(6);
		Tag = (IfcIdentifier) attributes.get(7);
		PredefinedType = (IfcUnitaryControlElementTypeEnum) attributes.get(8);
		linkInverses();
	}

	// Resets state, dropping all listeners
	final void destruct() {
		// The inherited state is reset first, then the listener set is dropped, so earlier
		// listeners get no further events from this object.
		super.destruct();
		listeners = null;
	}
	
	// Registers this object in the inverse sets of its placement and representation
	private void linkInverses() {
		if (ObjectPlacement != null) {
			// The inverse set is created on first use, so a placement shared by several elements
			// collects all of them in one set.
			if (ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET<>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape has ShapeOfProduct_Inverse; a representation of
		// another class is stored but not back-linked.
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	final String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself, not a copy.
		return(attributeNames);
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		// A new array on each call; entry i is the class expected at index i of the list passed to
		// initialize.
		return( new Class<?>[] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcIdentifier.class,
			IfcUnitaryControlElementTypeEnum.class
		});
	}


	// Derived attributes (if present) do not return actual values, but '*'
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// With an empty set every check in getStepLine falls through to the null test, so this
		// class never writes '*'.
		return new HashSet<String>();
	}

	
	public String getStepLine() {
		// Example: with stepLineNumber 42 and only GlobalId set, writing P, the result is "#42=
		// IFCUNITARYCONTROLELEMENT(P,$,$,$,$,$,$,$,$);".
		String stepLine = "#" + stepLineNumber + "= ";
		
		stepLine += "IFCUNITARYCONTROLELEMENT(";
	// redefinedDerivedAttributes for look-up
		final HashSet<String> redefinedDerivedAttributeTypes = getRedefinedDerivedAttributeTypes();

		if (redefinedDerivedAttributeTypes.contains("GlobalId")) {
			stepLine += "*,";
		} else
	
		if (GlobalId != null) {
			// The boolean passed is whether the declared attribute type is a Java interface, taken
			// from the class literal rather than from the value's runtime class.
			stepLine += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if (redefinedDerivedAttributeTypes.contains("OwnerHistory")) {
			stepLine += "*,";
		} else
	
		if (OwnerHistory != null) {
			stepLine += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if (redefinedDerivedAttributeTypes.contains("Name")) {
			stepLine += "*,";
		} else
	
		if (Name != null) {
			stepLine += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if (redefinedDerivedAttributeTypes.contains("Description")) {
			stepLine += "*,";
		} else
	
		if (Description != null) {
			stepLine += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if (redefinedDerivedAttributeTypes.contains("ObjectType")) {
			stepLine += "*,";
		} else
	
		if (ObjectType != null) {
			stepLine += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if (redefinedDerivedAttributeTypes.contains("ObjectPlacement")) {
			stepLine += "*,";
		} else
	
		if (ObjectPlacement != null) {
			stepLine += ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if (redefinedDerivedAttributeTypes.contains("Representation")) {
			stepLine += "*,";
		} else
	
		if (Representation != null) {
			stepLine += ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if (redefinedDerivedAttributeTypes.contains("Tag")) {
			stepLine += "*,";
		} else
	
		if (Tag != null) {
			stepLine += ((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		// The last attribute closes the parameter list with ");" instead of a trailing comma, in
		// all three branches.
		if (redefinedDerivedAttributeTypes.contains("PredefinedType")) {
			stepLine += "*);";
		} else
	
		if (PredefinedType != null) {
			stepLine += ((RootInterface) PredefinedType).getStepParameter(IfcUnitaryControlElementTypeEnum.class.isInterface()) + ");";
		} else {
			stepLine += "$);";
		}
		return(stepLine);
	}

	public String getStepParameter(boolean writingHeaderSection) {
		// Another entity that refers to this one writes just "#" plus this number; the flag is
		// ignored here.
		return("#" + stepLineNumber);	
	}

	public int getStepLineNumber() {
		return(stepLineNumber);	
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setPredefinedType(IfcUnitaryControlElementTypeEnum predefinedTypeNew) {
		PredefinedType = predefinedTypeNew;
		// Only this setter notifies listeners; setParameters and initialize change attributes
		// without firing an event.
		fireChangeEvent();
	}

	public IfcUnitaryControlElementTypeEnum getPredefinedType() {
		return(PredefinedType);
	}

	

	/**
	 * Only GlobalId is reported as demanded; every other attribute may be null and is then written
	 * as "$".
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();

		checkReport.addDemandedAttribute("GlobalId", GlobalId != null);	


		return(checkReport);
	}

	// Pending attribute list
	final void setStepParameter(ArrayList<CloneableObject> pendingAttributes) {
		this.pendingAttributes = pendingAttributes;
	}
	
	final ArrayList<CloneableObject> getStepParameter() {
		return(pendingAttributes);
	}
	
	
	/* **********************************************************
	 * Listeners that are notified when data change.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// Capacity 1 with load factor 1.0 holds one listener without resizing.
		if (listeners == null) {
			// Save a bit of memory by having a very small HashSet.
			listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
        listeners.add(listener);
    }
	
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		// Releasing the empty set keeps null as the single "no listeners" state that
		// fireChangeEvent and removal test for.
		if (listeners.size() == 0) {
			// Save memory by releasing the unused HashSet.
			listeners = null;
		}
    }
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
    }
    
    
	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}
		// The set is iterated directly, so a listener must not add or remove listeners on this
		// object during its callback.
		for (ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
    }

    /**
     * Each non-null attribute is cloned, so the copy shares no attribute objects; it starts with
     * step line number 0, no listeners and no pending attributes.
     */
    public Object clone() /* Deep copy */ {
		IfcUnitaryControlElement copy = new IfcUnitaryControlElement();

		if (GlobalId != null) {
			copy.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}

		if (OwnerHistory != null) {
			copy.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}

		if (Name != null) {
			copy.setName((IfcLabel) Name.clone());
		}

		if (Description != null) {
			copy.setDescription((IfcText) Description.clone());
		}

		if (ObjectType != null) {
			copy.setObjectType((IfcLabel) ObjectType.clone());
		}

		if (ObjectPlacement != null) {
			copy.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		}

		if (Representation != null) {
			copy.setRepresentation((IfcProductRepresentation) Representation.clone());
		}

		if (Tag != null) {
			copy.setTag((IfcIdentifier) Tag.clone());
		}

		if (PredefinedType != null) {
			// setPredefinedType fires a change event, but the new copy has no listeners yet, so
			// nothing is notified.
			copy.setPredefinedType((IfcUnitaryControlElementTypeEnum) PredefinedType.clone());
		}
		return(copy);
	}

    public Object shallowCopy() {
		// Unlike clone, the copy holds the very same attribute objects, so changing one of them is
		// seen through both elements.
		IfcUnitaryControlElement copy = new IfcUnitaryControlElement();
		if (GlobalId != null) {
			copy.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			copy.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			copy.setName(Name);
		}
		if (Description != null) {
			copy.setDescription(Description);
		}
		if (ObjectType != null) {
			copy.setObjectType(ObjectType);
		}
		if (ObjectPlacement != null) {
			copy.setObjectPlacement(ObjectPlacement);
		}
		if (Representation != null) {
			copy.setRepresentation(Representation);
		}
		if (Tag != null) {
			copy.setTag(Tag);
		}
		if (PredefinedType != null) {
			copy.setPredefinedType(PredefinedType);
		}
		return(copy);
	}
	
	public String toString() {
		return ("#" + getStepLineNumber() + " " + this.getClass().getSimpleName());
	}
	
	public String getClassName() {
		// A fixed string, so a subclass reports this name unless it overrides the method, unlike
		// toString.
		return ("IfcUnitaryControlElement");
	}

}
