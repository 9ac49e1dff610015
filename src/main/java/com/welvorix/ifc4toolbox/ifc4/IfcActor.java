/*
 * Represents an IFC actor entity with six attributes in STEP order: five inherited from IfcObject,
 * plus TheActor declared here. Values arrive through the constructor, setParameters or initialize,
 * which reads a positional attribute list. getStepLine renders them as one STEP data line, and
 * other entities refer to it with getStepParameter as "#n". The class also makes deep and shallow
 * copies, reports missing required attributes, and notifies change listeners when TheActor is set
 * through its setter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * GlobalId, OwnerHistory, Name, Description and ObjectType are inherited fields; only TheActor and
 * the inverse set are declared here.
 */
public class IfcActor  extends IfcObject implements ClassInterface {
    /**
     * One type name per attribute, in STEP positional order; this order must match initialize
     * and getNonInverseAttributeClasses.
     */
    private static final String[] attributeNames = new String[] {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcActorSelect"};
	protected int stepLineNumber;
	/**
	 * Holds the raw list last passed to setStepParameter and is returned unchanged; initialize
	 * works on its own argument, not on this field.
	 */
	private java.util.ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created lazily and reset to null once empty, so a null value means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	protected IfcActorSelect TheActor;
	protected SET<IfcRelAssignsToActor> IsActingUpon_Inverse;

  public IfcActor() {
  }

  /**
   * Assigns the fields directly, so no change event fires even if listeners were registered.
   */
  public IfcActor(IfcGloballyUniqueId globalid , IfcOwnerHistory ownerhistory, IfcLabel name, IfcText description, IfcLabel objecttype, IfcActorSelect theactor) {
    GlobalId = globalid;
    OwnerHistory = ownerhistory;
    Name = name;
    Description = description;
    ObjectType = objecttype;
    TheActor = theactor;
  }
	public void setParameters(IfcGloballyUniqueId globalid , IfcOwnerHistory ownerhistory, IfcLabel name, IfcText description, IfcLabel objecttype, IfcActorSelect theactor) {
    GlobalId = globalid;
    OwnerHistory = ownerhistory;
    Name = name;
    Description = description;
    ObjectType = objecttype;
    TheActor = theactor;
	}
	@Override
	void initialize(ArrayList<CloneableObject> attributeList) {
        // Index i must match attributeNames[i] and the classes array. A list shorter than six
        // throws IndexOutOfBoundsException, an entry of the wrong type throws ClassCastException,
        // and a null entry leaves that field null.
        GlobalId = (IfcGloballyUniqueId)attributeList.get(0);
        OwnerHistory = (IfcOwnerHistory)attributeList.get(1);
        Name = (IfcLabel)attributeList.get(2);
        Description = (IfcText)attributeList.get(3);
        ObjectType = (IfcLabel)attributeList.get(4);
        TheActor = (IfcActorSelect)attributeList.get(5);
	}

	@Override
	void destruct() {
		super.destruct();
		this.listeners = null;
      // Dropping the listeners and the inverse set after the superclass cleanup stops a destructed
      // object from notifying or reaching related objects.
      this.IsActingUpon_Inverse = null;
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[]{
          IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcActorSelect.class
       };
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// A new empty set is returned on each call, so here no attribute is written as "*" in
		// getStepLine.
		return new HashSet<String>();
	}

         @Override
         public String getStepLine() {
            // Each attribute becomes "*" if redefined-derived, "$" if null, or else the value's
            // own parameter text. For example, step number 5 with only GlobalId and TheActor set
            // gives "#5= IFCACTOR(g,$,$,$,$,a);", where g and a are those values' texts.
            String line = "#" + stepLineNumber + "= " ;
            line += "IFCACTOR(";
        if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
          line += "*,";
        } else if (this.GlobalId != null) {
          // The flag passed is whether the declared attribute type is an interface, which lets the
          // value choose its typed or plain form.
          line +=   ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + "," ;
        } else {
          line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
          line += "*,";
        } else if (this.OwnerHistory != null) {
          line +=   ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + "," ;
        } else {
          line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Name")) {
          line += "*,";
        } else if (this.Name != null) {
          line +=   ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + "," ;
        } else {
          line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("Description")) {
          line += "*,";
        } else if (this.Description != null) {
          line +=   ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + "," ;
        } else {
          line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
          line += "*,";
        } else if (this.ObjectType != null) {
          line +=   ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + "," ;
        } else {
          line += "$,";
        }
        if (getRedefinedDerivedAttributeTypes().contains("TheActor")) {
          // The last attribute closes the entity with ");" instead of a trailing comma.
          line += "*);";
        } else if (this.TheActor != null) {
          line +=   ((RootInterface)TheActor).getStepParameter(IfcActorSelect.class.isInterface()) + ");" ;
        } else {
          line += "$);";
        }
return line;
    }

	@Override
	public String getStepParameter(boolean typedParameter) {
		// The flag is ignored; an entity is always referenced by its line number.
		return "#"+stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	@Override
	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

     /**
     * @return a copy of the IsActingUpon set, or null if it is not set
     * @see IfcRelAssignsToActor {@link IfcRelAssignsToActor}
     */
    public SET<IfcRelAssignsToActor> getIsActingUpon_Inverse() {
        if (IsActingUpon_Inverse != null) {
            return new SET<IfcRelAssignsToActor>(IsActingUpon_Inverse);
        } else {
            return null;
        }
    }

    public void setTheActor(IfcActorSelect TheActor) {
        this.TheActor = TheActor;
        fireChangeEvent();
    }

    public IfcActorSelect getTheActor() {
        return TheActor;
    }

	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		// Only GlobalId and TheActor are required; the other four may be null.
		checkReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		checkReport.addDemandedAttribute("TheActor", this.TheActor != null);
		return checkReport;
	}

	@Override
	void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	@Override
	java.util.ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// Capacity 1 with load factor 1 keeps the common single-listener case small; adding
			// the same listener twice stores it once.
			listeners = new HashSet<ObjectChangeListener>(1, 1f);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		// Resetting to null lets fireChangeEvent return early when no listener is left.
		if (listeners.size() == 0){
			listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}
		for(ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

      public Object clone() {
          // The copy starts from the no-arg constructor, so its step number is 0 and it has no
          // listeners, inverse set or raw attribute list. Only non-null attributes are cloned
          // across.
          IfcActor copyObject = new IfcActor();
      if (GlobalId != null) {
        copyObject.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
      }
     if (OwnerHistory != null) {
        copyObject.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
      }
     if (Name != null) {
        copyObject.setName((IfcLabel)Name.clone());
      }
     if (Description != null) {
        copyObject.setDescription((IfcText)Description.clone());
      }
     if (ObjectType != null) {
        copyObject.setObjectType((IfcLabel)ObjectType.clone());
      }
     if (TheActor != null) {
        // setTheActor fires a change event on the copy, but the copy has no listeners yet, so
        // nothing is notified.
        copyObject.setTheActor((IfcActorSelect)TheActor.clone());
      }
      return copyObject;
          }
          public Object shallowCopy() {
          // Same as clone except the copy shares the attribute objects by reference, so mutating
          // one affects both.
          IfcActor copyObject = new IfcActor();
      if (GlobalId != null) {
        copyObject.setGlobalId(GlobalId);
      }
     if (OwnerHistory != null) {
        copyObject.setOwnerHistory(OwnerHistory);
      }
     if (Name != null) {
        copyObject.setName(Name);
      }
     if (Description != null) {
        copyObject.setDescription(Description);
      }
     if (ObjectType != null) {
        copyObject.setObjectType(ObjectType);
      }
     if (TheActor != null) {
        copyObject.setTheActor(TheActor);
      }
      return copyObject;
      }

  /** Return a String with STEP-Id and Name of Class 
   * 
   * @return String
   */
  @Override
  public String toString() {
    // For step number 12 this gives "#12 IfcActor"; a subclass shows its own simple name here,
    // unlike getClassName.
    return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
}
  @Override
  public String getClassName(){
    return "IfcActor";
  }
}
