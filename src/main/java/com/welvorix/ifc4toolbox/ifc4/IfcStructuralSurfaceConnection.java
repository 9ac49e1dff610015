/*
 * Models a structural surface connection as an in-memory STEP entity with eight positional
 * attributes. Attributes arrive through the full constructor or through initialize, and both then
 * call updateInverses so the referenced placement and shape also point back to this object.
 * getStepLine writes the attributes in the fixed order of ATTRIBUTE_NAMES as one STEP data line
 * numbered by stepLineNumber, and other entities refer to it through getStepParameter as "#n".
 * Listeners are kept in a lazily created set and notified by fireChangeEvent. clone and
 * shallowCopy build a fresh instance and fill it through the inherited setters.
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

public class IfcStructuralSurfaceConnection extends IfcStructuralConnection implements ClassInterface
{
	/**
	 * Holds the type names of the eight STEP attributes, in the same positional order as
	 * initialize, getNonInverseAttributeClasses and getStepLine. The shared static array is returned
	 * directly, so callers must not modify it.
	 */
	private static final String[] ATTRIBUTE_NAMES;
	static {
		// Index i here must match index i of the casts in initialize and of
		// getNonInverseAttributeClasses, because a reader pairs them by position.
		ATTRIBUTE_NAMES = new String[8];
		ATTRIBUTE_NAMES[0] = "IfcGloballyUniqueId";
		ATTRIBUTE_NAMES[1] = "IfcOwnerHistory";
		ATTRIBUTE_NAMES[2] = "IfcLabel";
		ATTRIBUTE_NAMES[3] = "IfcText";
		ATTRIBUTE_NAMES[4] = "IfcLabel";
		ATTRIBUTE_NAMES[5] = "IfcObjectPlacement";
		ATTRIBUTE_NAMES[6] = "IfcProductRepresentation";
		ATTRIBUTE_NAMES[7] = "IfcBoundaryCondition";
	}

    /**
     * Only stored by setStepParameter and handed back by getStepParameter; no other method in this
     * class reads it, and clone and shallowCopy do not carry it over.
     */
    private ArrayList<CloneableObject> attributeCache = null;
    /**
     * A null value means there are no listeners: it stays null until the first add and is set back
     * to null when the last listener is removed.
     */
    private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * Stays 0 until setStepLineNumber is called, so getStepLine and getStepParameter print "#0"
	 * for an object that has not been numbered.
	 */
	protected int stepLineNumber;


    /**
     * Leaves every attribute null and skips updateInverses; clone and shallowCopy start from this
     * and then fill the copy through setters.
     */
    public IfcStructuralSurfaceConnection() {
    }

    /**
     * Assigns the fields directly rather than through setters, then registers the inverse links
     * once, after all eight values are in place.
     */
    public IfcStructuralSurfaceConnection(IfcGloballyUniqueId GlobalId_arg, IfcOwnerHistory OwnerHistory_arg, IfcLabel Name_arg, IfcText Description_arg, IfcLabel ObjectType_arg, IfcObjectPlacement ObjectPlacement_arg, IfcProductRepresentation Representation_arg, IfcBoundaryCondition AppliedCondition_arg) {
        this.GlobalId = GlobalId_arg;
        this.OwnerHistory = OwnerHistory_arg;
        this.Name = Name_arg;
        this.Description = Description_arg;
        this.ObjectType = ObjectType_arg;
        this.ObjectPlacement = ObjectPlacement_arg;
        this.Representation = Representation_arg;
        this.AppliedCondition = AppliedCondition_arg;
        this.updateInverses();
    }


    /**
     * Expects at least eight entries in ATTRIBUTE_NAMES order. A shorter list throws
     * IndexOutOfBoundsException and an entry of the wrong type throws ClassCastException, while
     * null entries are accepted and leave that attribute unset.
     */
    final void initialize(ArrayList<CloneableObject> attributes) {
        GlobalId = (IfcGloballyUniqueId) attributes.get(0);
        OwnerHistory = (IfcOwnerHistory) attributes.get(1);
        Name = (IfcLabel) attributes.get(2);
        Description = (IfcText) attributes.get(3);
        ObjectType = (IfcLabel) attributes.get(4);
        ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
        Representation = (IfcProductRepresentation) attributes.get(6);
        AppliedCondition = (IfcBoundaryCondition) attributes.get(7);
        updateInverses();
    }

    /**
     * The parent's cleanup runs first, then the listeners are dropped, so a destroyed object
     * notifies nobody.
     */
    final void destruct() {
        super.destruct();
        this.changeListeners = null;
    }

    /**
     * Adds this object to the back-reference sets of its current placement and representation,
     * creating each SET on first use. Null attributes are skipped.
     */
    private void updateInverses() {
            if (ObjectPlacement != null) {
                if (ObjectPlacement.PlacesObject_Inverse == null) {
                    ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
                }
                ObjectPlacement.PlacesObject_Inverse.add(this);
            }
            if (Representation != null) {
                //Only an IfcProductDefinitionShape gets the inverse reference
                if (Representation instanceof IfcProductDefinitionShape) {
                    // The shape's set is created lazily, like the placement's, so the first
                    // product that refers to a shape allocates it.
                    if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) {
                        ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
                    }
                    ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
                }
            }
    }


    /**
     * Returns the shared static array itself rather than a copy.
     */
    final String[] getNonInverseAttributeTypes() {
        return ATTRIBUTE_NAMES;
    }


    /**
     * Builds a new array on every call, in the same order as ATTRIBUTE_NAMES.
     */
    final Class<?>[] getNonInverseAttributeClasses() {
        final Class<?>[] attributeTypes = { IfcGloballyUniqueId.class,
                                        IfcOwnerHistory.class,
                                        IfcLabel.class,
                                        IfcText.class,
                                        IfcLabel.class,
                                        IfcObjectPlacement.class,
                                        IfcProductRepresentation.class,
                                        IfcBoundaryCondition.class
                                       };
        return attributeTypes;
    }

    /**
     * Returns an empty set, so here every attribute in getStepLine takes the value-or-"$" branch.
     * An override that returns an attribute name makes that position print "*".
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes() {
        return new HashSet<String>();
    }

	/**
	 * Gets the STEP line representation of this object.
	 * @return The STEP line.
	 */
	public String getStepLine() {
		// With stepLineNumber 42 and all attributes null, the result is "#42=
		// IFCSTRUCTURALSURFACECONNECTION($,$,$,$,$,$,$,$);".
		String s = "#"+stepLineNumber+"= ";
		s = s.concat("IFCSTRUCTURALSURFACECONNECTION(");
		// The set is fetched anew for each attribute, so an override is consulted eight times per
		// line.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			s = s.concat("*,");
		} else {
			if (GlobalId != null) {
				// Non-null attributes are cast to RootInterface and asked for their own parameter
				// text; the boolean passed is whether the declared attribute type is an interface.
				s = s.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			} else {
				s = s.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			s = s.concat("*,");
		} else {
			if (OwnerHistory != null) {
				s = s.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			} else {
				s = s.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) {
			s = s.concat("*,");
		} else {
			if (Name != null) {
				s = s.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface())+",");
			} else {
				s = s.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) {
			s = s.concat("*,");
		} else {
			if (Description != null) {
				s = s.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface())+",");
			} else {
				s = s.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			s = s.concat("*,");
		} else {
			if (ObjectType != null) {
				s = s.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
			} else {
				s = s.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			s = s.concat("*,");
		} else {
			if (ObjectPlacement != null) {
				s = s.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
			} else {
				s = s.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) {
			s = s.concat("*,");
		} else {
			if (Representation != null) {
				s = s.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
			} else {
				s = s.concat("$,");
			}
		}
		if (getRedefinedDerivedAttributeTypes().contains("AppliedCondition")) {
			// The last attribute closes the entity with ");" instead of a trailing comma.
			s = s.concat("*);");
		} else {
			if (AppliedCondition != null) {
				s = s.concat(((RootInterface) AppliedCondition).getStepParameter(IfcBoundaryCondition.class.isInterface())+");");
			} else {
				s = s.concat("$);");
			}
		}
		return s;
	}

	/**
	 * Gets the STEP parameter representation of this object.
	 * @return The STEP parameter.
	 */
	public String getStepParameter(boolean typedParameter) {
		// Another entity's line refers to this object by its number alone, so typedParameter is
		// ignored.
		return "#"+stepLineNumber;
	}

	/**
	 * Gets the line number of this object in the STEP file representation.
	 * @return The STEP line number.
	 */
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * Must be called before writing if the "#n" references are to point at the right line.
	 */
	final void setStepLineNumber(int localId) {
		this.stepLineNumber = localId;
	}

    /**
     * Only GlobalId is checked here; the other seven attributes may be null without being
     * reported.
     */
    final AttributeCheckReport checkDemandedAttributes() {
        AttributeCheckReport theReport = new AttributeCheckReport();
        theReport.addDemandedAttribute("GlobalId", GlobalId != null);
        return theReport;
    }

    final void setStepParameter(ArrayList<CloneableObject> cache) {
        this.attributeCache = cache;
    }

    final ArrayList<CloneableObject> getStepParameter() {
        return this.attributeCache;
    }

    /**
     * Initial capacity 1 with load factor 1.0 keeps the set small for the usual one or two
     * listeners, and adding the same listener twice keeps a single entry.
     */
    public void addObjectChangeListener(ObjectChangeListener listener) {
        if (changeListeners == null) {
            changeListeners = new HashSet<ObjectChangeListener>(1, 1.0f);
        }
        changeListeners.add(listener);
    }

    public void removeObjectChangeListener(ObjectChangeListener listener) {
        if (changeListeners == null) {
            return;
        }
        changeListeners.remove(listener);
        // Drops the empty set so that a null value keeps meaning "no listeners" for
        // fireChangeEvent.
        if (changeListeners.size() == 0) {
            changeListeners = null;
        }
    }

    public void removeAllObjectChangeListeners() {
        changeListeners = null;
    }

    /**
     * Listeners are called in HashSet order, which is unspecified. A listener that adds or removes
     * listeners on this object during the callback changes the set mid-iteration, and the iterator
     * may then throw ConcurrentModificationException.
     */
    protected void fireChangeEvent() {
        if (changeListeners == null) {
            return;
        }
        Iterator<ObjectChangeListener> iterator = changeListeners.iterator();
        while (iterator.hasNext()) {
            ObjectChangeListener listener = iterator.next();
            listener.ifcModelObjectChange(this);
        }
    }

	/**
	 * Makes a deep copy of this object including all its containing elements, but
	 * notwithstanding the inverse attributes and objects an the aggregated
	 * objects to be referred to.
	 * @return The copy of this object.
	 */
	public Object clone() {
    	// Each non-null attribute is cloned and passed through its setter. The copy gets no
    	// listeners, no attribute cache and stepLineNumber 0, so it must be numbered before it is
    	// written.
    	IfcStructuralSurfaceConnection theClone = new IfcStructuralSurfaceConnection();
		if (GlobalId != null) {
			theClone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		if (OwnerHistory != null) {
			theClone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		if (Name != null) {
			theClone.setName((IfcLabel) Name.clone());
		}
		if (Description != null) {
			theClone.setDescription((IfcText) Description.clone());
		}
		if (ObjectType != null) {
			theClone.setObjectType((IfcLabel) ObjectType.clone());
		}
		if (ObjectPlacement != null) {
			theClone.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		}
		if (Representation != null) {
			theClone.setRepresentation((IfcProductRepresentation) Representation.clone());
		}
		if (AppliedCondition != null) {
			theClone.setAppliedCondition((IfcBoundaryCondition) AppliedCondition.clone());
		}
		return theClone;
	}

	/**
	 * Makes a shallow copy of this object, i.e. the elements contained a the class
	 * share the reference to the elements of this object.
	 * @return The copy of this object.
	 */
	public Object shallowCopy() {
		// The copy shares each attribute object with this one, so a change made inside a shared
		// attribute shows in both.
		IfcStructuralSurfaceConnection t = new IfcStructuralSurfaceConnection();
		if (GlobalId != null) {
			t.setGlobalId(GlobalId);
		}
		if (OwnerHistory != null) {
			t.setOwnerHistory(OwnerHistory);
		}
		if (Name != null) {
			t.setName(Name);
		}
		if (Description != null) {
			t.setDescription(Description);
		}
		if (ObjectType != null) {
			t.setObjectType(ObjectType);
		}
		if (ObjectPlacement != null) {
			t.setObjectPlacement(ObjectPlacement);
		}
		if (Representation != null) {
			t.setRepresentation(Representation);
		}
		if (AppliedCondition != null) {
			t.setAppliedCondition(AppliedCondition);
		}
		return t;
	}
	
    public String toString() {
    	// Uses the runtime class name, so an object numbered 42 prints "#42
    	// IfcStructuralSurfaceConnection", and a subclass would print its own name.
    	return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
    }

	 public String getClassName() {
        // Returns a fixed literal, so unlike toString it does not follow the runtime subclass.
        return "IfcStructuralSurfaceConnection";
	 }
}
