/*
 * Models a complex property: a group of IfcProperty members with an optional description and a
 * usage name, kept as a STEP entity. The add, remove, clear and set methods change the member set.
 * They also keep each member's PartOfComplex_Inverse set pointing back at this object, then notify
 * the registered ObjectChangeListeners. Constructors, setParameters and initialize fill the fields
 * directly and only rebuild the back-references. getStepLine writes the entity as one STEP line
 * headed by stepLineNumber, and getStepParameter gives the "#n" reference that other entities use.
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

public class IfcComplexProperty extends IfcProperty implements ClassInterface {

	/**
	 * Number written as #n at the head of getStepLine and as the whole reference from
	 * getStepParameter; assigned through setStepLineNumber.
	 */
	protected int stepLineNumber;

	protected IfcIdentifier UsageName;

	public void setUsageName(IfcIdentifier UsageName) {
		this.UsageName = UsageName;
		this.fireChangeEvent();
	}

	public IfcIdentifier getUsageName() {
		return this.UsageName;
	}

	/**
	 * Invariant kept by the mutators below: every non-null member of this set has this object in
	 * its PartOfComplex_Inverse set.
	 */
	protected SET<IfcProperty> HasProperties;

	public void setHasProperties(SET<IfcProperty> HasProperties) {
		// Old members lose their back-reference before the field is replaced; without this step
		// they would still list this object after it stopped containing them.
		this.removeInverses(this.HasProperties);
		this.HasProperties = HasProperties;
		this.addInverses(this.HasProperties);
		this.fireChangeEvent();
	}

	public SET<IfcProperty> getHasProperties() {
		if (HasProperties != null) {
			// Returns a new SET built from the field, not the field itself; change membership
			// through this class's methods so back-references and change events stay in step.
			return new SET<IfcProperty>(HasProperties);
		}
		return null;
	}

	public void addHasProperties(IfcProperty HasProperties) {
		if (this.HasProperties == null) {
			// The set is created on the first add, so a null field means no members were ever
			// given or the field was set to null.
			this.HasProperties = new SET<IfcProperty>();
		}
		this.HasProperties.add(HasProperties);
		this.addInverse(HasProperties);
		this.fireChangeEvent();
	}

	public void addAllHasProperties(Collection<IfcProperty> HasProperties) {
		if (this.HasProperties == null) {
			this.HasProperties = new SET<IfcProperty>();
		}
		this.HasProperties.addAll(HasProperties);
		this.addInverses(HasProperties);
		this.fireChangeEvent();
	}

	public void clearHasProperties() {
		if (this.HasProperties != null) {
			// Back-references go first because after clear() the set is empty and nothing is left
			// to walk; the field stays an empty set, not null.
			this.removeInverses(this.HasProperties);
			this.HasProperties.clear();
			this.fireChangeEvent();
		}
	}

	public void removeHasProperties(IfcProperty HasProperties) {
		// With no set, removal does nothing and fires no event.
		if (this.HasProperties != null) {
			this.HasProperties.remove(HasProperties);
			this.removeInverse(HasProperties);
			this.fireChangeEvent();
		}
	}

	public void removeAllHasProperties(Collection<IfcProperty> HasProperties) {
		if (this.HasProperties != null) {
			this.HasProperties.removeAll(HasProperties);
			this.removeInverses(HasProperties);
			this.fireChangeEvent();
		}
	}

	private void addInverse(IfcProperty HasProperties) {
		// A null element gets no back-reference.
		if (HasProperties != null) {
			if (HasProperties.PartOfComplex_Inverse == null) {
				HasProperties.PartOfComplex_Inverse = new SET<IfcComplexProperty>();
			}
			HasProperties.PartOfComplex_Inverse.add(this);
		}
	}

	private void addInverses(Collection<IfcProperty> HasProperties) {
		if (HasProperties != null) {
			for (IfcProperty value : HasProperties) {
				this.addInverse(value);
			}
		}
	}

	private void removeInverse(IfcProperty HasProperties) {
		if (HasProperties != null) {
			if (HasProperties.PartOfComplex_Inverse != null) {
				HasProperties.PartOfComplex_Inverse.remove(this);
			}
		}
	}

	private void removeInverses(Collection<IfcProperty> HasProperties) {
		if (HasProperties != null) {
			for (IfcProperty value : HasProperties) {
				this.removeInverse(value);
			}
		}
	}

	/**
	 * With this empty set, getStepLine writes each attribute of this class as its value or $,
	 * never *.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	private ArrayList<CloneableObject> attributeList = null;

	/**
	 * Holds a raw attribute list; within this class it is only stored and returned.
	 */
	void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}

	/**
	 * default constructor
	 */
	public IfcComplexProperty() {
		super();
	}

	/**
	 * full-parameters constructor
	 * 
	 * @param Name
	 * @param Description
	 * @param UsageName
	 * @param HasProperties
	 */
	public IfcComplexProperty(IfcIdentifier Name, IfcText Description, IfcIdentifier UsageName, SET<IfcProperty> HasProperties) {
		super();
		this.Name = Name;
		this.Description = Description;
		this.UsageName = UsageName;
		this.HasProperties = HasProperties;
		// Fields are assigned directly, so no change event fires; the members only get their
		// back-references added.
		this.updateInverse();

	}

	public void setParameters(IfcIdentifier Name, IfcText Description, IfcIdentifier UsageName, SET<IfcProperty> HasProperties) {
		this.Name = Name;
		this.Description = Description;
		this.UsageName = UsageName;
		// The previous members' back-references are dropped before the new set is linked; like the
		// constructor, this fires no change event.
		this.removeInverses(this.HasProperties);
		this.HasProperties = HasProperties;
		this.updateInverse();
	}

	private void updateInverse() {
		if (HasProperties != null) {
			for (IfcProperty value : HasProperties) {
				if (value.PartOfComplex_Inverse == null) {
					value.PartOfComplex_Inverse = new SET<IfcComplexProperty>();
				}
				value.PartOfComplex_Inverse.add(this);
			}
		}
	}

	/**
	 * Indexes 0 to 3 follow ATTRIBUTE_NAMES and getNonInverseAttributeClasses: Name, Description, UsageName,
	 * HasProperties.
	 */
	void initialize(ArrayList<CloneableObject> in) {
		// Needs at least four entries of the listed types; a shorter list or a wrong type fails
		// with IndexOutOfBoundsException or ClassCastException, and no change event fires.
		this.Name = (IfcIdentifier) in.get(0);
		this.Description = (IfcText) in.get(1);
		this.UsageName = (IfcIdentifier) in.get(2);
		this.HasProperties = (SET<IfcProperty>) in.get(3);
		this.updateInverse();
	}

	void destruct() {
		super.destruct();
		// Once the listener set is dropped, later setter calls notify nobody.
		this.listeners = null;
	}

	private static final String[] ATTRIBUTE_NAMES = { "IfcIdentifier", "IfcText", "IfcIdentifier", "SET<IfcProperty>" };

	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { IfcIdentifier.class, IfcText.class, IfcIdentifier.class, SET.class };
	}

	public String getStepLine() {
		// Example: with stepLineNumber 12, Description null and the other three set, the result is
		// "#12= IFCCOMPLEXPROPERTY(a,$,b,c);", where a, b and c are those attributes' own
		// getStepParameter strings.
		String temp = "#" + this.stepLineNumber + "= ";
		temp = temp.concat("IFCCOMPLEXPROPERTY" + "(");
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")) {
			temp = temp.concat("*" + ",");
		} else {
			if (this.Name != null) {
				// The flag passed is whether the declared attribute type is an interface, as
				// Class.isInterface() reports it.
				temp = temp.concat(((RootInterface) this.Name).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			} else {
				temp = temp.concat("$" + ",");
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")) {
			temp = temp.concat("*" + ",");
		} else {
			if (this.Description != null) {
				temp = temp.concat(((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
			} else {
				temp = temp.concat("$" + ",");
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("UsageName")) {
			temp = temp.concat("*" + ",");
		} else {
			if (this.UsageName != null) {
				temp = temp.concat(((RootInterface) this.UsageName).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			} else {
				temp = temp.concat("$" + ",");
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("HasProperties")) {
			// The last attribute closes the list with ");" instead of a comma.
			temp = temp.concat("*" + ");");
		} else {
			if (this.HasProperties != null) {
				temp = temp.concat(((RootInterface) this.HasProperties).getStepParameter(IfcProperty.class.isInterface()) + ");");
			} else {
				temp = temp.concat("$" + ");");
			}
		}
		return temp;
	}

	public String getStepParameter(boolean typedParameter) {
		// Only the reference form #n is returned; the flag is not used.
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		// Name, UsageName and HasProperties are checked for presence; Description is not checked.
		acr.addDemandedAttribute("Name", this.Name != null);
		acr.addDemandedAttribute("UsageName", this.UsageName != null);
		acr.addDemandedAttribute("HasProperties", this.HasProperties != null);
		return acr;
	}

	public String getClassName() {
		return "IfcComplexProperty";
	}

	// START EVENT LISTENER
	private HashSet<ObjectChangeListener> listeners = null; // lazy instantiation

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// Initial capacity 1 with load factor 1 sizes the set for a single listener before it
			// grows.
			listeners = new HashSet<ObjectChangeListener>(1, 1); // lazy instantiation
		}
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(listener);
		// The set goes back to null when empty, so the null check in fireChangeEvent covers the
		// no-listener case.
		if (listeners.size() == 0) {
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
		// The loop runs over a copy, so callbacks may add or remove listeners on this object.
		for (ObjectChangeListener value : new ArrayList<ObjectChangeListener>(listeners)) {
			value.ifcModelObjectChange(this);
		}
	}

	// END EVENT LISTENER

	public Object clone() {
		// Copies go through the setters; the new object has no listeners yet, so those setters
		// notify nobody. stepLineNumber is not copied.
		IfcComplexProperty clone = new IfcComplexProperty();
		if (this.Name != null) {
			clone.setName((IfcIdentifier) this.Name.clone());
		}
		if (this.Description != null) {
			clone.setDescription((IfcText) this.Description.clone());
		}
		if (this.UsageName != null) {
			clone.setUsageName((IfcIdentifier) this.UsageName.clone());
		}
		if (this.HasProperties != null) {
			// Passing the copied set through setHasProperties also registers the clone in each
			// member's PartOfComplex_Inverse set.
			clone.setHasProperties((SET<IfcProperty>) this.HasProperties.clone());
		}
		return clone;
	}

	public Object shallowCopy() {
		IfcComplexProperty clone = new IfcComplexProperty();
		if (this.Name != null) {
			clone.setName(this.Name);
		}
		if (this.Description != null) {
			clone.setDescription(this.Description);
		}
		if (this.UsageName != null) {
			clone.setUsageName(this.UsageName);
		}
		if (this.HasProperties != null) {
			// The copy gets this object's own SET, so later changes through either object's add or
			// remove methods alter the one shared set.
			clone.setHasProperties(this.HasProperties);
		}
		return clone;
	}

	public String toString() {
		// Gives for example "#12 IfcComplexProperty"; getSimpleName follows the runtime class, so
		// a subclass shows its own name.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

}// end class IfcComplexProperty
