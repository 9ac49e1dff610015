package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/** 
 * Abstract Builder Class for IfcParameterizedProfileDef
 */
public abstract class IfcParameterizedProfileDef extends IfcProfileDef implements ClassInterface {
	
	/**
	 * Placement of the profile
	 * */
	protected IfcAxis2Placement2D Position;
		
	
	
	/**
	 * Default Constructor (leaves Object uninitialized)
	 */
	public IfcParameterizedProfileDef() {}

	/**
	 * complete Constructor (initialization of all attributes)
	 */
	public IfcParameterizedProfileDef(IfcProfileTypeEnum IfcProfileType, IfcLabel IfcProfileName, IfcAxis2Placement2D Position) {
		super.ProfileType = IfcProfileType;
		super.ProfileName = IfcProfileName;
		this.Position = Position;
	}

	/**
	 * Setter for all Parameters
	 */
	public void setParameters(IfcProfileTypeEnum IfcProfileType, IfcLabel IfcProfileName, IfcAxis2Placement2D Position) {
		// Fields are assigned directly, so unlike setPosition no change event reaches listeners.
		this.ProfileType = IfcProfileType;
		this.ProfileName = IfcProfileName;
		this.Position = Position;
	}

	@Override
	void initialize(ArrayList<CloneableObject> attributeList) {
		// Indices follow ATTRIBUTE_NAMES and getNonInverseAttributeClasses: 0 is the profile type, 1 the
		// name and 2 the position. A shorter list throws, and a value of the wrong type throws
		// ClassCastException.
		this.ProfileType = (IfcProfileTypeEnum)attributeList.get(0);
		this.ProfileName = (IfcLabel)attributeList.get(1);
		this.Position = (IfcAxis2Placement2D)attributeList.get(2);
	}

	@Override
	void destruct() {
		super.destruct();
		// Listeners are dropped with the rest of the state, so a reset object notifies nobody.
		listeners = null;
	}

	@Override
	String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	/**
	 * Order must match initialize and getNonInverseAttributeClasses.
	 */
	private static final String[] ATTRIBUTE_NAMES = {"IfcProfileTypeEnum", "IfcLabel", "IfcAxis2Placement2D"};

	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		return new Class[]{IfcProfileTypeEnum.class, IfcLabel.class, IfcAxis2Placement2D.class};
	}

	/**
	 * Attributes that are redefined by Inheritance
	 * @return HashSet<String>
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// This set is empty here, so every attribute is written. A name in this set is written as
		// "*" instead of its value.
		return new HashSet<String>();
	}

	/**
	 * Writes the Entity as a StepLine According to the StepStandard
	 * @return String
	 */
	public String getStepLine() {
		String s = "#" + stepLineNumber + "= ";
		s = s.concat("IFCPARAMETERIZEDPROFILEDEF(");
		// Each attribute is "*" when redefined, its parameter when set, or "$" when null. A typed
		// value is requested only when the declared type is an interface. With all three null on
		// line 5 the result is "#5= IFCPARAMETERIZEDPROFILEDEF($,$,$);".
		if (getRedefinedDerivedAttributeTypes().contains("ProfileType"))
			s = s.concat("*,");
		else if(this.ProfileType != null) 
			s = s.concat(((RootInterface) this.ProfileType).getStepParameter(IfcProfileTypeEnum.class.isInterface()) + ",");
		else s = s.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ProfileName"))
			s = s.concat("*,");
		else if(this.ProfileName != null) 
			s = s.concat(((RootInterface) this.ProfileName).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else s = s.concat("$,");
		// The last attribute closes the list with ");" instead of a comma.
		if (getRedefinedDerivedAttributeTypes().contains("Position"))
			s = s.concat("*);");
		else if(this.Position != null) 
			s = s.concat(((RootInterface) this.Position).getStepParameter(IfcAxis2Placement2D.class.isInterface()) + ");");
		else s = s.concat("$);");
		return s;
	}

	/**
	 * @param typedParameter Can not be set in this Entity. Value does not count
	 * @return The StepParameter (StepLineNumber)
	 */
	public String getStepParameter(boolean typedParameter) {
		// Other entities refer to this one by line number alone, e.g. "#12".
		return "#" + stepLineNumber;
	}

	protected int stepLineNumber;

	/**
	 * @return The number of this line in the stepFile (important for reference of
	 *         objects)
	 */
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * @param StepLineNumber The number of this line in the stepFile
	 */
	void setStepLineNumber(int StepLineNumber) {
		this.stepLineNumber = StepLineNumber;
	}
	/**
	 * @param Position Sets the value of 'Position' (3)
	 */
	public void setPosition(IfcAxis2Placement2D Position) {
		this.Position = Position;
		fireChangeEvent();
	}

	/**
	 * @return 'Position' (3)
	 */
	public IfcAxis2Placement2D getPosition() {
		return this.Position;
	}

	/**
	 * Returns the AttributeCheckReport of this entity. Checks if ProfileType is defined.
	 * 
	 * @return  AttributeCheckReport
	 */
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		// Only ProfileType is demanded, so a null name or position passes the check.
		acr.addDemandedAttribute("ProfileType", (ProfileType != null));
		return acr;
	}

	/**
	 * stores attribute values in a list.
	 */
	private ArrayList<CloneableObject> attributeList = null;

	void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	/**
	 * This Hashset is created when the first listener is added and used for eventNotification.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * adds a Listener that is informed on change events of this Object
	 * 
	 * @param listener (implements ObjectChangeListener)
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// The set is created lazily, sized for a single listener.
		if (this.listeners == null)
			this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(listener);
	}

	/**
	 * removes a Listener
	 * 
	 * @param listener listener (implements ObjectChangeListener)
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (this.listeners == null)
			return;
		this.listeners.remove(listener);
		if (this.listeners.size() == 0) // an empty set is never kept; null means no listeners
			this.listeners = null;
	}

	/**
	 * removes all Listeners
	 */
	public void removeAllObjectChangeListeners() {
		this.listeners = null;
	}

	/**
	 * Informs all listeners of a change event of this Object
	 */
	protected void fireChangeEvent() {
		if (this.listeners == null)
			return;
		// Listeners must not add or remove listeners during notification, because changing the
		// HashSet while iterating it fails fast with ConcurrentModificationException.
		for (ObjectChangeListener listener : this.listeners)
			listener.ifcModelObjectChange(this);
	}

	/**
	 * A deep Clone returns a full physical copy of this Object (to be overwritten
	 * by ClassObjects)
	 * 
	 * @return Object
	 */
	public abstract Object clone();

	/**
	 * Creates a new Object that is similar to this one. For all identical Values of
	 * the Attributes
	 * the Same Instance will be used.
	 * 
	 * @return Object
	 */
	public abstract Object shallowCopy();

	/**
	 * Returns a String-representation of the entity:
	 * "#StepLineNumber EntityClassName"
	 * 
	 * @return String
	 */
	public String toString() {
		// This uses the runtime class, so a subclass on line 12 prints as "#12 " followed by its
		// own simple name.
		return "#" + this.getStepLineNumber() + " " + getClass().getSimpleName();
	}

	/**
	 * @return The name of this Class
	 */
	public String getClassName() {
		return "IfcParameterizedProfileDef";
	}

}
