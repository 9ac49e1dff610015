/*
 * Models a relation that links a set of objects to one type object, and keeps the back-references
 * on both sides in step. Instances are filled by the full constructor, by setParameters or by
 * initialize from a parsed attribute list in attributeNames order, and each of these ends in
 * updateInverses. After that, the single-attribute mutators deregister this relation from old
 * targets, register it with new ones and then call fireChangeEvent. getStepLine writes the six
 * attributes as one STEP line, using stepLineNumber as the entity id.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class IfcRelDefinesByType extends IfcRelDefines implements ClassInterface {

	/** inverses
	IfcObject::IsTypedBy_Inverse (SET<IfcRelDefinesByType>)
IfcTypeObject::Types_Inverse (SET<IfcRelDefinesByType>)
*/
	
	protected int stepLineNumber;

	/** attributes */
	protected SET<IfcObject> RelatedObjects; /* IfcObject */
	/**
	 * While set, the type object's Types_Inverse contains this relation.
	 */
	protected IfcTypeObject RelatingType; /* IfcTypeObject */
	/**
	 * Order must match the list indices read in initialize and the classes in
	 * getNonInverseAttributeClasses.
	 */
	private static final String[] attributeNames = {
			"IfcGloballyUniqueId",
			"IfcOwnerHistory",
			"IfcLabel",
			"IfcText",
			"SET<IfcObject>",
			"IfcTypeObject" };

	public IfcRelDefinesByType () {
	}

	public IfcRelDefinesByType (
			IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			SET<IfcObject> RelatedObjects,
			IfcTypeObject RelatingType ) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatedObjects = RelatedObjects;
		this.RelatingType = RelatingType;

		// No change event is fired here, because the listener set is always still null at this
		// point.
		updateInverses();
	}

	public void setParameters (
			IfcGloballyUniqueId GlobalId,
			IfcOwnerHistory OwnerHistory,
			IfcLabel Name,
			IfcText Description,
			SET<IfcObject> RelatedObjects,
			IfcTypeObject RelatingType ) {
		// Old targets are deregistered before the fields are overwritten; otherwise the previous
		// objects would keep a back-reference to this relation. Unlike the single-attribute
		// setters, no change event is fired.
		removeInverses(this.RelatedObjects);
		if ( this.RelatingType != null && this.RelatingType.Types_Inverse != null ) this.RelatingType.Types_Inverse.remove(this);
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.RelatedObjects = RelatedObjects;
		this.RelatingType = RelatingType;

		updateInverses();
	}
	
	@Override
	final void initialize (ArrayList<CloneableObject> list) {
		// Indices 0 to 5 follow attributeNames; a list with fewer than six entries or entries of
		// other types fails with an exception here.
		GlobalId = (IfcGloballyUniqueId)list.get(0);
		OwnerHistory = (IfcOwnerHistory)list.get(1);
		Name = (IfcLabel)list.get(2);
		Description = (IfcText)list.get(3);
		RelatedObjects = (SET<IfcObject>)list.get(4);
		RelatingType = (IfcTypeObject)list.get(5);

		// Only registers; unlike setParameters, targets held before this call are not deregistered
		// first.
		updateInverses();
	}
	
	@Override
	final void destruct() {
		super.destruct();
		
		// After the superclass teardown, dropping the listener set makes any later fireChangeEvent
		// return at once.
		changeListeners = null;
	}

	/** Registers this relation in the inverse sets of the related objects and the relating type. */
	private void updateInverses() {
		// Each related object gets a lazily created IsTypedBy_Inverse set before this relation is
		// added to it.
		if ( RelatedObjects != null ) {
			Iterator<IfcObject> RelatedObjectsIterator = RelatedObjects.iterator();
			while ( RelatedObjectsIterator.hasNext() ) {
				IfcObject value = RelatedObjectsIterator.next();
				if ( value.IsTypedBy_Inverse == null ) value.IsTypedBy_Inverse = new SET<IfcRelDefinesByType>();
				value.IsTypedBy_Inverse.add(this);
			}
		}
		
		if ( RelatingType != null ) {
			if ( RelatingType.Types_Inverse == null ) RelatingType.Types_Inverse = new SET<IfcRelDefinesByType>();
			RelatingType.Types_Inverse.add(this);
		}
	}
	
	@Override
	final String[] getNonInverseAttributeTypes () {
		return attributeNames;	
	}
	
	@Override
	final Class<?>[] getNonInverseAttributeClasses () {
		// Same order as attributeNames and initialize; RelatedObjects appears as the raw SET class
		// because the element type is not available at runtime.
		return new Class[] { 
				IfcGloballyUniqueId.class,
				IfcOwnerHistory.class,
				IfcLabel.class,
				IfcText.class,
				SET.class,
				IfcTypeObject.class };
	}

	/**
	 * Returns a hash set containing the names of all redefined derived attributes.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes () {
		// An empty set means no attribute is ever written as "*" in getStepLine, so each branch
		// there falls through to the value or "$".
		return new HashSet<String>();
	}

	@Override
	public String getStepLine () {
	    // Builds "#id= IFCRELDEFINESBYTYPE(a,b,c,d,e,f);" in attributeNames order; with id 12 and
	    // only Name and Description null, this gives "#12= IFCRELDEFINESBYTYPE(g,o,$,$,s,t);",
	    // where g, o, s and t are the values' own parameters.
	    String stepLine = "";
	    // The empty string makes '#' a string before the number is added; '#' + 12 alone would be
	    // the int 47.
	    stepLine = stepLine.concat('#' + "" + stepLineNumber + "= ");
        stepLine = stepLine.concat("IFCRELDEFINESBYTYPE(");
	
        if ( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) {
            stepLine = stepLine.concat("*,");
        } else {
            if ( GlobalId != null ) {
	            // Whether the declared attribute type is an interface is passed on to the value's
	            // own getStepParameter.
	            boolean isInterface = IfcGloballyUniqueId.class.isInterface();
	            String parameter = ((RootInterface)GlobalId).getStepParameter(isInterface);
	            stepLine = stepLine.concat("" + parameter + ",");
            } else {
                // A null attribute is written as "$", the STEP marker for an unset value.
                stepLine = stepLine.concat("$,");
            }
        }
	
        if ( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) {
            stepLine = stepLine.concat("*,");
        } else {
            if ( OwnerHistory != null ) {
	            boolean isInterface = IfcOwnerHistory.class.isInterface();
	            String parameter = ((RootInterface)OwnerHistory).getStepParameter(isInterface);
	            stepLine = stepLine.concat("" + parameter + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }
	
        if ( getRedefinedDerivedAttributeTypes().contains("Name") ) {
            stepLine = stepLine.concat("*,");
        } else {
            if ( Name != null ) {
	            boolean isInterface = IfcLabel.class.isInterface();
	            String parameter = ((RootInterface)Name).getStepParameter(isInterface);
	            stepLine = stepLine.concat("" + parameter + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }
	
        if ( getRedefinedDerivedAttributeTypes().contains("Description") ) {
            stepLine = stepLine.concat("*,");
        } else {
            if ( Description != null ) {
	            boolean isInterface = IfcText.class.isInterface();
	            String parameter = ((RootInterface)Description).getStepParameter(isInterface);
	            stepLine = stepLine.concat("" + parameter + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }
	
        if ( getRedefinedDerivedAttributeTypes().contains("RelatedObjects") ) {
            stepLine = stepLine.concat("*,");
        } else {
            if ( RelatedObjects != null ) {
	            boolean isInterface = IfcObject.class.isInterface();
	            // The whole set produces its own parameter text through its getStepParameter.
	            String parameter = ((RootInterface)RelatedObjects).getStepParameter(isInterface);
	            stepLine = stepLine.concat("" + parameter + ",");
            } else {
                stepLine = stepLine.concat("$,");
            }
        }
	
        // The last attribute closes the entity with ");" instead of a comma.
        if ( getRedefinedDerivedAttributeTypes().contains("RelatingType") ) {
            stepLine = stepLine.concat("*);");
        } else {
            if ( RelatingType != null ) {
	            boolean isInterface = IfcTypeObject.class.isInterface();
	            String parameter = ((RootInterface)RelatingType).getStepParameter(isInterface);
	            stepLine = stepLine.concat("" + parameter + ");");
            } else {
                stepLine = stepLine.concat("$);");
            }
        }
        return stepLine;
	}
	
    @Override
    public String getStepParameter (boolean isInterface) {
    	String parameter = "";
    	// A reference to this entity from another line is just "#n"; the isInterface flag does not
    	// change it.
    	parameter = parameter.concat('#' + "" + stepLineNumber);
        return parameter;
    }

    @Override
    public int getStepLineNumber () {
        return stepLineNumber;
    }
    
    @Override
    final void setStepLineNumber (int stepLineNumber) {
        this.stepLineNumber = stepLineNumber;
    }

	public void setRelatedObjects ( SET<IfcObject> RelatedObjects ) {

		// Members of the old set are deregistered before the field is replaced, and members of the
		// new one are registered after. The passed set is stored as is, so later edits made
		// directly to it do not update inverses.
		removeInverses(this.RelatedObjects);

		this.RelatedObjects = RelatedObjects;

		addInverses(this.RelatedObjects);

		fireChangeEvent();
	}

	public SET<IfcObject> getRelatedObjects () {
		if ( RelatedObjects != null ) {
			// Returns a copy, so edits by the caller cannot bypass inverse upkeep; a missing set
			// stays null rather than becoming empty.
			return new SET<IfcObject>(RelatedObjects);
		} else {
			return null;
		}
	}

	public void addRelatedObjects ( IfcObject RelatedObjects ) {
		// The set is created lazily, so adding to a relation with no objects works.
		if ( this.RelatedObjects == null ) {
			this.RelatedObjects = new SET<IfcObject>();
		}

		this.RelatedObjects.add(RelatedObjects);
		addInverse(RelatedObjects);

		fireChangeEvent();
	}
	
	public void addAllRelatedObjects ( Collection <IfcObject> RelatedObjects ) {
		if ( this.RelatedObjects == null ) {
			this.RelatedObjects = new SET<IfcObject>();
		}

		this.RelatedObjects.addAll(RelatedObjects);
		addInverses(RelatedObjects);

		fireChangeEvent();
	}

	/**
	 * The set is emptied in place rather than replaced, and an event is fired only if a set
	 * existed.
	 */
	public void clearRelatedObjects () {
		if ( this.RelatedObjects != null ) {

            removeInverses (this.RelatedObjects);

			this.RelatedObjects.clear();

			fireChangeEvent();
		}
	}

	public void removeRelatedObjects ( IfcObject RelatedObjects ) {
		if ( this.RelatedObjects != null ) {
			this.RelatedObjects.remove(RelatedObjects);
			removeInverse(RelatedObjects);

			fireChangeEvent();
		}
	}

	public void removeAllRelatedObjects ( Collection <IfcObject> RelatedObjects ) {
		if ( this.RelatedObjects != null ) {
			// Inverses are removed for every object in the argument collection.
			this.RelatedObjects.removeAll(RelatedObjects);

			removeInverses(RelatedObjects);
			
			fireChangeEvent();
		}
	}

	private void addInverse (IfcObject RelatedObjects ) {
	    if ( RelatedObjects != null ) {
	        if ( RelatedObjects.IsTypedBy_Inverse == null ) {
	            RelatedObjects.IsTypedBy_Inverse = new SET<IfcRelDefinesByType>();
	        }
	        RelatedObjects.IsTypedBy_Inverse.add(this);
	    }
	}
	
	private void addInverses (Collection <IfcObject> RelatedObjects ) {
	    if ( RelatedObjects != null ) {
	        Iterator <IfcObject> iterator = RelatedObjects.iterator();
	        while ( iterator.hasNext() ) {
	            IfcObject value = iterator.next();
	            addInverse(value);
	        }
	    }
	}

	private void removeInverse (IfcObject RelatedObjects ) {
	    if ( RelatedObjects != null && RelatedObjects.IsTypedBy_Inverse != null ) {
	        RelatedObjects.IsTypedBy_Inverse.remove(this);
	    }
	}

	private void removeInverses (Collection <IfcObject> RelatedObjects ) {
	    if ( RelatedObjects != null ) {
	        Iterator <IfcObject> iterator = RelatedObjects.iterator();
	        while ( iterator.hasNext() ) {
	            IfcObject value = iterator.next();
	            removeInverse(value);
	        }
	    }
	}

	public void setRelatingType ( IfcTypeObject RelatingType ) {

		// Same order as setRelatedObjects: drop the back-reference from the old type, swap the
		// field, then register with the new type.
		if ( this.RelatingType != null && this.RelatingType.Types_Inverse != null ) this.RelatingType.Types_Inverse.remove(this);

		this.RelatingType = RelatingType;

		if ( this.RelatingType != null ) {
			if ( this.RelatingType.Types_Inverse == null ) this.RelatingType.Types_Inverse = new SET<IfcRelDefinesByType>();
			this.RelatingType.Types_Inverse.add(this);
		}

		fireChangeEvent();
	}

	public IfcTypeObject getRelatingType () {
		return RelatingType;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes () {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId, RelatedObjects and RelatingType are reported as demanded; OwnerHistory,
		// Name and Description are left out of the check.
		report.addDemandedAttribute("GlobalId", GlobalId != null);
		report.addDemandedAttribute("RelatedObjects", RelatedObjects != null);
		report.addDemandedAttribute("RelatingType", RelatingType != null);

        return report;	
	}

	/**
	 * Raw parsed parameters stored by setStepParameter and returned by getStepParameter; no other
	 * code in this class reads them.
	 */
	private ArrayList<CloneableObject> attributeList = null;

	@Override
	final void setStepParameter ( ArrayList<CloneableObject> attributes ) {
		this.attributeList = attributes;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter () {
		return attributeList;
	}

	@Override
	public Object clone () {
		// Each non-null attribute is cloned and set through its setter, so the copy registers its
		// own inverses. The copy keeps stepLineNumber 0 and has no listeners.
		IfcRelDefinesByType copy = new IfcRelDefinesByType();

		if ( GlobalId != null ) copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if ( OwnerHistory != null ) copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if ( Name != null ) copy.setName((IfcLabel)Name.clone());
		if ( Description != null ) copy.setDescription((IfcText)Description.clone());
		if ( RelatedObjects != null ) copy.setRelatedObjects((SET<IfcObject>)RelatedObjects.clone());
		if ( RelatingType != null ) copy.setRelatingType((IfcTypeObject)RelatingType.clone());
		return copy;
	}

	@Override
	public Object shallowCopy () {
		// Attributes are shared, not copied, including the same RelatedObjects set instance.
		// setRelatedObjects therefore adds the copy to each member's IsTypedBy_Inverse next to
		// this relation.
		IfcRelDefinesByType copy = new IfcRelDefinesByType();

		if ( GlobalId != null ) copy.setGlobalId(GlobalId);
		if ( OwnerHistory != null ) copy.setOwnerHistory(OwnerHistory);
		if ( Name != null ) copy.setName(Name);
		if ( Description != null ) copy.setDescription(Description);
		if ( RelatedObjects != null ) copy.setRelatedObjects(RelatedObjects);
		if ( RelatingType != null ) copy.setRelatingType(RelatingType);
		return copy;
	}
	
	@Override
	public String toString () {
		// For example "#12 IfcRelDefinesByType" for stepLineNumber 12.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}
	
	@Override
	public String getClassName() {
		return "IfcRelDefinesByType";
	}

	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * Adds a change listener to this class object.
	 */
	@Override
	public void addObjectChangeListener ( ObjectChangeListener listener ) {
		if ( changeListeners == null ) {
			// Capacity 1 with load factor 1.0 sizes the set for a single listener before it grows.
			changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		changeListeners.add(listener);
	}

	/**
	 * Removes a previously added change listener from this class.
	 */
	@Override
	public void removeObjectChangeListener ( ObjectChangeListener listener ) {
		if ( changeListeners == null ) {
			return;
		}
		changeListeners.remove(listener);
		// The set goes back to null once empty, so fireChangeEvent returns early again.
		if ( changeListeners.size() == 0 ) {
			changeListeners = null;
		}
	}

	/**
	 * Removes all previously added change listeners from this class.
	 */
	@Override
	public void removeAllObjectChangeListeners () {
		changeListeners = null;
	}

	/**
	 * Fires a change event to all previously added change listeners.
	 */
	@Override
	protected void fireChangeEvent () {
		if ( changeListeners == null ) {
			return;
		}
		// HashSet gives no fixed order, so listeners are notified in no particular order.
		for ( ObjectChangeListener listener : changeListeners ) {
		    listener.ifcModelObjectChange(this);
		}
	}
}
