package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class IfcRelNests extends IfcRelDecomposes implements ClassInterface {
	private static final String[] attributeTypeNames = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcObjectDefinition","LIST<IfcObjectDefinition>"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;	
	protected int stepLineNumber;  
	protected IfcObjectDefinition RelatingObject;
	protected LIST<IfcObjectDefinition> RelatedObjects;



/**
 * default constructor
 */
public IfcRelNests() {
}


/**
 * constructor with all attributes given that are part of the model
 */
public IfcRelNests(
	final IfcGloballyUniqueId GlobalId,
	final IfcOwnerHistory OwnerHistory,
	final IfcLabel Name,
	final IfcText Description,
	final IfcObjectDefinition RelatingObject,
	final LIST<IfcObjectDefinition> RelatedObjects) {

  this.GlobalId = GlobalId;
  this.OwnerHistory = OwnerHistory;
  this.Name = Name;
  this.Description = Description;
  this.RelatingObject = RelatingObject;
  this.RelatedObjects = RelatedObjects;
  linkInverses();
}



	/**
	* sets the parameters for this object
	*/
	public void setParameters(
		final IfcGloballyUniqueId GlobalId,
		final IfcOwnerHistory OwnerHistory,
		final IfcLabel Name,
		final IfcText Description,
		final IfcObjectDefinition RelatingObject,
		final LIST<IfcObjectDefinition> RelatedObjects) {

	 this.GlobalId = GlobalId;
	 this.OwnerHistory = OwnerHistory;
	 this.Name = Name;
	 this.Description = Description;
	 this.RelatingObject = RelatingObject;
	 this.RelatedObjects = RelatedObjects;
		linkInverses();
	}


   /**
	 * sets the parameters of the class with respect to the given list of parsed attributes
	 */
   @SuppressWarnings("unchecked")
   final void initialize(ArrayList<CloneableObject> list) {

		// Positions 0 to 5 must match getNonInverseAttributeTypes and getNonInverseAttributeClasses; the list needs at
		// least six entries, and a wrong element type fails with ClassCastException.
		this.GlobalId = ((IfcGloballyUniqueId)list.get(0));
		this.OwnerHistory = ((IfcOwnerHistory)list.get(1));
		this.Name = ((IfcLabel)list.get(2));
		this.Description = ((IfcText)list.get(3));
		this.RelatingObject = ((IfcObjectDefinition)list.get(4));
		this.RelatedObjects = ((LIST<IfcObjectDefinition>)list.get(5));
		linkInverses();
	}


   /**
	 * removes all state information from object including any change listeners
	 */
	final void destruct() {
		super.destruct();
		// Fields and listeners are cleared here in addition to whatever the superclass resets.
		RelatingObject = null;
		RelatedObjects = null;
		listeners = null;
	}


	/**
	 * registers this relation in the inverse attributes of the relating and related objects
	 */
	private void linkInverses() {

		// Runs only after every field is assigned, so the inverse sets receive a fully populated
		// relation; initialize, the full constructor and setParameters all end here.
		if( RelatingObject != null ) {
			if( RelatingObject.IsNestedBy_Inverse == null ) {
				RelatingObject.IsNestedBy_Inverse = new SET<IfcRelNests>();
			}
			RelatingObject.IsNestedBy_Inverse.add(this);
		}


   	if( RelatedObjects != null ) {
   		// Elements are dereferenced without a null check, so every entry of RelatedObjects must be
   		// non-null at this point.
   		for( IfcObjectDefinition obj : RelatedObjects ) {
   			if( obj.Nests_Inverse == null ) {
   				obj.Nests_Inverse = new SET<IfcRelNests>();
   			}
   			obj.Nests_Inverse.add(this);
   		}
   	}
	}



	/**
	 * returns type names of all attributes with respect to their order as they appear in the initialize method
	 */
	final String[] getNonInverseAttributeTypes() {
		// Order must stay in step with the indices in initialize.
		return attributeTypeNames;
   	}


   /**
	 * returns classes that hold all the attributes of this object with respect to their order as they appear in the initialize method
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcObjectDefinition.class,LIST.class };
	}



	@SuppressWarnings("unchecked")
   protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
   	}



	/**
	 * returns step line for this object
	 */
	public String getStepLine() {
		String ln = "#";
		ln += stepLineNumber + "= ";
    ln += "IFCRELNESTS(";
    // No "*" is ever written here, because getRedefinedDerivedAttributeTypes returns an empty set;
    // it is rebuilt on every check. With line number 12 and all attributes null the result is
    // "#12= IFCRELNESTS($,$,$,$,$,$);".
    if( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
      ln += "*,";
    }
    else if( GlobalId != null ) {
      ln += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
    }
    else {
        ln += "$,";
    }
    if( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) {
      ln += "*,";
    }
    else if( OwnerHistory != null ) {
      ln += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
    }
    else {
        ln += "$,";
    }
    if( getRedefinedDerivedAttributeTypes().contains("Name") ) {
      ln += "*,";
    }
    else if( Name != null ) {
      ln += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
    }
    else {
        ln += "$,";
    }
    if( getRedefinedDerivedAttributeTypes().contains("Description") ) {
      ln += "*,";
    }
    else if( Description != null ) {
      ln += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
    }
    else {
        ln += "$,";
    }
    if( getRedefinedDerivedAttributeTypes().contains("RelatingObject") ) {
      ln += "*,";
    }
    else if( RelatingObject != null ) {
      ln += ((RootInterface)RelatingObject).getStepParameter(IfcObjectDefinition.class.isInterface()) + ",";
    }
    else {
        ln += "$,";
    }
    // The last attribute closes the entity with ");" instead of a trailing comma.
    if( getRedefinedDerivedAttributeTypes().contains("RelatedObjects") ) {
      ln += "*);";
    }
    else if( RelatedObjects != null ) {
      ln += ((RootInterface)RelatedObjects).getStepParameter(IfcObjectDefinition.class.isInterface()) + ");";
    }
    else {
        ln += "$);";
    }
    return ln;
	}



	/**
	 * returns step parameter for this object
	 */
	public String getStepParameter(boolean typedParameter) {
    // Always a "#n" reference to this entity's line; the typedParameter flag is ignored.
    return "#" + stepLineNumber;
	}


	public int getStepLineNumber() {
		return stepLineNumber;
	}


	void setStepLineNumber(int n) {
		this.stepLineNumber = n;
	}


	public void setRelatingObject(IfcObjectDefinition val) {
		// The old relating object is unlinked before the field is overwritten; after the
		// assignment it can no longer be reached to drop its IsNestedBy entry.
		if( RelatingObject != null ) {
			if(RelatingObject.IsNestedBy_Inverse != null) {
				RelatingObject.IsNestedBy_Inverse.remove(this);
			}
		}
		this.RelatingObject = val;
		if( RelatingObject != null ) {
			if(RelatingObject.IsNestedBy_Inverse == null) {
				RelatingObject.IsNestedBy_Inverse = new SET<IfcRelNests>();
			}
			RelatingObject.IsNestedBy_Inverse.add(this);
		}
		fireChangeEvent();     	 
	}

	
	public IfcObjectDefinition getRelatingObject() {
		return this.RelatingObject;
	}


	public void setRelatedObjects(LIST<IfcObjectDefinition> list) {
   	// Must run before the assignment, since only the old list knows which objects still carry this
   	// relation in Nests_Inverse.
   	removeNestsInverses(RelatedObjects);
		this.RelatedObjects = list;
   	addNestsInverses(RelatedObjects);
		fireChangeEvent();
	}

	
	public LIST<IfcObjectDefinition> getRelatedObjects() {
		// Returns a copy, so changes to the returned list neither alter this relation nor update
		// any Nests_Inverse set; use the add and remove methods for that.
		if( this.RelatedObjects != null )  return new LIST<IfcObjectDefinition>(this.RelatedObjects);
		return null;
	}

	
	public void addRelatedObjects(IfcObjectDefinition obj) {
		if( RelatedObjects == null ) {
			RelatedObjects = new LIST<IfcObjectDefinition>();
		}
		RelatedObjects.add(obj);
   	addNestsInverse(obj);
		fireChangeEvent();
	}

	
	public void addAllRelatedObjects(Collection<IfcObjectDefinition> c) {
		if( RelatedObjects == null ) {
			RelatedObjects = new LIST<IfcObjectDefinition>();
		}
		RelatedObjects.addAll(c);
   	addNestsInverses(c);
		fireChangeEvent();
	}

	
	public void clearRelatedObjects() {
		if( RelatedObjects != null ) {
	   	// Inverses are removed first because after clear() the list is empty and nothing would be
	   	// left to unlink.
	   	removeNestsInverses(RelatedObjects);
			RelatedObjects.clear();
			fireChangeEvent();
		}
	}

	
	/**
	 * Does nothing and fires no event while RelatedObjects is null.
	 */
	public void removeRelatedObjects(IfcObjectDefinition obj) {
		if( RelatedObjects != null ) {
			RelatedObjects.remove(obj);
	   	removeNestsInverse(obj);
			fireChangeEvent();
		}
	}

	
	public void removeAllRelatedObjects(Collection<IfcObjectDefinition> c) {
		if( RelatedObjects != null ) {
			RelatedObjects.removeAll(c);
	   	removeNestsInverses(c);
			fireChangeEvent();
		}
	}

	private void addNestsInverse(IfcObjectDefinition obj) {
		if( obj != null ) {
			if( obj.Nests_Inverse == null ) {
				obj.Nests_Inverse = new SET<IfcRelNests>();
			}
			obj.Nests_Inverse.add(this);
		}
	}


	private void addNestsInverses(Collection<IfcObjectDefinition> c) {
		if( c != null ) {
			for( IfcObjectDefinition obj : c ) {
				addNestsInverse(obj);
			}
		}
	}

	private void removeNestsInverse(IfcObjectDefinition obj) {
		if( obj != null ) {
			if( obj.Nests_Inverse != null ) {
				obj.Nests_Inverse.remove(this);
			}
		}
	}

	private void removeNestsInverses(Collection<IfcObjectDefinition> c) {
		if( c != null ) {
			for( IfcObjectDefinition obj : c ) {
				removeNestsInverse(obj);
			}
		}
	}


	/**
	 * assembles an attribute check report for this instance
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// OwnerHistory, Name and Description are optional; an empty RelatedObjects list still
		// counts as present.
		report.addDemandedAttribute("GlobalId",GlobalId != null);
		report.addDemandedAttribute("RelatingObject",RelatingObject != null);
		report.addDemandedAttribute("RelatedObjects",RelatedObjects != null);
		return report;
	}


   /**
	 * Stores the given list of attribute instances associated with this object.
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;	
	}


   /**
	 * Returns the list of attribute instances associated with this object.
	 */
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}


   /**
	 * Registers the given listener to get notified if state of this object changes.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			// Initial capacity 1 with load factor 1 holds a single listener without resizing; a
			// second listener triggers growth.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(listener);
	}


	/**
	 * Removes the given listener from this object. After calling this method, the given object will not get notified if state of this object changes.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) return;
		listeners.remove(listener);
		if(listeners.size() == 0) {
			// The set is dropped when empty so fireChangeEvent can return early.
			listeners = null;
		}
	}


	/**
	 * Removes all registered listeners from this object. After calling this method, no listener will get notified if state of this object changes.
	 */
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}


	/**
	 * Notify all listeners that this object has changed.
	 */
	protected void fireChangeEvent() {
		if(listeners == null) return;
		// Iterates the live HashSet, so a listener that adds or removes listeners during its
		// callback causes ConcurrentModificationException.
		for(ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}


	/**
	 * Returns a deep copy of this object.
	 */
	@SuppressWarnings("unchecked")
	public Object clone() {
		final IfcRelNests newInstance = new IfcRelNests();
    	// now set a deep copy of each attribute
		if( GlobalId != null ) {
			newInstance.setGlobalId( (IfcGloballyUniqueId)(GlobalId.clone()) );
		}
		if( OwnerHistory != null ) {
			newInstance.setOwnerHistory( (IfcOwnerHistory)(OwnerHistory.clone()) );
		}
		if( Name != null ) {
			newInstance.setName( (IfcLabel)(Name.clone()) );
		}
		if( Description != null ) {
			newInstance.setDescription( (IfcText)(Description.clone()) );
		}
		if( RelatingObject != null ) {
			// Going through the setters links the new instance into the inverse sets of the copied
			// objects.
			newInstance.setRelatingObject( (IfcObjectDefinition)(RelatingObject.clone()) );
		}
		if( RelatedObjects != null ) {
			newInstance.setRelatedObjects( (LIST<IfcObjectDefinition>)(RelatedObjects.clone()) );
		}
		return newInstance;
	}


	/**
	 * Returns a shallow copy of this object.
	 */
	public Object shallowCopy() {
		final IfcRelNests newInstance = new IfcRelNests();
    	// now set a shallow copy of each attribute
		if( GlobalId != null ) {
			newInstance.setGlobalId( GlobalId );
		}
		if( OwnerHistory != null ) {
			newInstance.setOwnerHistory( OwnerHistory );
		}
		if( Name != null ) {
			newInstance.setName( Name );
		}
		if( Description != null ) {
			newInstance.setDescription( Description );
		}
		if( RelatingObject != null ) {
			newInstance.setRelatingObject( RelatingObject );
		}
		if( RelatedObjects != null ) {
			// Passes the same LIST instance, so the original and the copy share one list, and each
			// related object then holds both relations in its Nests_Inverse.
			newInstance.setRelatedObjects( RelatedObjects );
		}
		return newInstance;
	}


	/**
	 * Returns a String that represents the value of this object.
	 */
	public String toString() {
		// For line number 12 this yields "#12 IfcRelNests".
		return "#"+getStepLineNumber() + " " + getClass().getSimpleName();
	}


	/**
	 * Returns the entity name of this class.
	 */
	public String getClassName() {
		return "IfcRelNests";
	}

}
