/*
 * Abstract base that holds the three shared attributes of IFC scheduling time entities: a name, a
 * data origin and a user-defined data origin. Values come from the constructor, setParameters, the
 * individual setters, or initialize from a parsed positional list, and only the individual setters
 * notify registered listeners. getStepLine writes the three attributes under a fixed
 * IFCSCHEDULINGTIME header, and getStepParameter gives the "#n" reference. Concrete subclasses
 * must supply clone and shallowCopy.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class IfcSchedulingTime  extends InternalAccessClass  implements ClassInterface {
	/**
	 * Declared types of the three attributes in STEP order, matching getNonInverseAttributeClasses
	 * and initialize index by index.
	 */
	private static final String[] attributeNames = {"IfcLabel","IfcDataOriginEnum","IfcLabel"};
	/**
	 * Raw parameter list stored by setStepParameter and returned by getStepParameter; nothing else
	 * in this class reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on the first addObjectChangeListener call and set back to null once emptied, so null
	 * means there are no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * The n of this entity's "#n" line; it stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcLabel Name;
	protected IfcDataOriginEnum DataOrigin;
	protected IfcLabel UserDefinedDataOrigin;
	
	/*
	 * Method:  IfcSchedulingTime
	 */
	
	public IfcSchedulingTime(){
	}

	/**
	 * Assigns the fields directly, so no change event fires; unlike the sanitary terminal type,
	 * there are no inverse references to register.
	 */
	public IfcSchedulingTime
		( IfcLabel Name
		, IfcDataOriginEnum DataOrigin
		, IfcLabel UserDefinedDataOrigin
	) {
		this.Name = Name;
		this.DataOrigin = DataOrigin;
		this.UserDefinedDataOrigin = UserDefinedDataOrigin;
	}

	/*
	 * Method:  setParameters
	 */
	 
	public void setParameters
		( IfcLabel Name
		, IfcDataOriginEnum DataOrigin
		, IfcLabel UserDefinedDataOrigin
	) {
		// Replaces all three values without notifying listeners; the individual setters are the
		// path that fires change events.
		this.Name = Name;
		this.DataOrigin = DataOrigin;
		this.UserDefinedDataOrigin = UserDefinedDataOrigin;
	}
	
	/*
	 * Method:  initialize
	 */
	
	void initialize(ArrayList<CloneableObject> attributes){
		// Needs at least three entries in attribute order: fewer throw IndexOutOfBoundsException,
		// and a wrongly typed entry throws ClassCastException. The method is not final, so
		// subclasses can override it.
		Name= (IfcLabel)attributes.get(0);
		DataOrigin= (IfcDataOriginEnum)attributes.get(1);
		UserDefinedDataOrigin= (IfcLabel)attributes.get(2);
	}
	
	/*
	 * Method:  destruct
	 */
	
	void destruct(){
		// Only the listener set is released; the attribute values stay in place.
		listeners = null;
	}

	/*
	 * Method:  getNonInverseAttributeTypes
	 */
	
	String[] getNonInverseAttributeTypes(){
		return attributeNames;
	}
	
	/*
	 * Method:  getNonInverseAttributeClasses
	 */
	
	Class<?>[] getNonInverseAttributeClasses(){
		return new Class<?>[]{IfcLabel.class,IfcDataOriginEnum.class,IfcLabel.class};
	}
	
	/*
	 * Method:  getRedefinedDerivedAttributeTypes
	 */
	 
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// Always empty here, so getStepLine writes "*" only if a subclass overrides this method.
		return new HashSet<String>();
	}

	/*
	 * Method:  getStepLine
	 */
	
	public String getStepLine(){
		// Each attribute becomes "*" when it is redefined-derived, its step parameter when it is
		// set, or "$" when it is null. With all three null and stepLineNumber 5, the line is "#5=
		// IFCSCHEDULINGTIME($,$,$);". The header text is fixed in this method.
		String stepString = "#"+stepLineNumber+"= ";
		String stepLine = stepString.concat("IFCSCHEDULINGTIME(");
		
		if(getRedefinedDerivedAttributeTypes().contains("Name")){
			stepLine = stepLine.concat("*,");
		}else if(Name != null){
			stepLine = stepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("DataOrigin")){
			stepLine = stepLine.concat("*,");
		}else if(DataOrigin != null){
			stepLine = stepLine.concat(((RootInterface)DataOrigin).getStepParameter(IfcDataOriginEnum.class.isInterface())+",");
		}else{
			stepLine = stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("UserDefinedDataOrigin")){
			// This is the last attribute, so ");" closes the line instead of a trailing comma.
			stepLine = stepLine.concat("*);");
		}else if(UserDefinedDataOrigin != null){
			stepLine = stepLine.concat(((RootInterface)UserDefinedDataOrigin).getStepParameter(IfcLabel.class.isInterface())+");");
		}else{
			stepLine = stepLine.concat("$);");
		}
		
		return stepLine;
	 }
	 
	/*
	 * Method:  getStepParameter
	 */
	
	public String getStepParameter(boolean isLocalParameter){
		// Other entities refer to this one by "#n"; the flag is ignored.
		return (new StringBuilder().append("#").append(stepLineNumber).toString());
	}
	
	/*
	 * Getter Method:  getStepLineNumber
	 */
	
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	
	/*
	 * Setter Method:  setStepLineNumber
	 */
	
	void setStepLineNumber(int number){
		// Package-private; if no number is assigned before writing, the line and the references
		// read "#0".
		stepLineNumber = number;
	}

	/*
	 * Setter Method: setName 
	 */
	 
	public void setName (IfcLabel value){
		this.Name = value;
		// The field is updated before listeners are notified, so they read the new value.
		fireChangeEvent();
	}
	 
	/*
	 * Getter Method: getName 
	 */
	
	public IfcLabel getName (){
		return this.Name;
	}
	/*
	 * Setter Method: setDataOrigin 
	 */
	 
	public void setDataOrigin (IfcDataOriginEnum value){
		this.DataOrigin = value;
		fireChangeEvent();
	}
	 
	/*
	 * Getter Method: getDataOrigin 
	 */
	
	public IfcDataOriginEnum getDataOrigin (){
		return this.DataOrigin;
	}
	/*
	 * Setter Method: setUserDefinedDataOrigin 
	 */
	 
	public void setUserDefinedDataOrigin (IfcLabel value){
		this.UserDefinedDataOrigin = value;
		fireChangeEvent();
	}
	 
	/*
	 * Getter Method: getUserDefinedDataOrigin 
	 */
	
	public IfcLabel getUserDefinedDataOrigin (){
		return this.UserDefinedDataOrigin;
	}
	
	/*
	 * Method: checkDemandedAttributes
	 */

	AttributeCheckReport checkDemandedAttributes(){
		// Nothing is added to the report, because no attribute here is demanded.
		AttributeCheckReport report = new AttributeCheckReport();
		return report;
	}
	
	/*
	 * Method:  setStepParameter
	 */
	
	void setStepParameter(ArrayList<CloneableObject> list){
		attributes = list;
	}
	
	/*
	 * Method:  getStepParameter
	 */
	
	ArrayList<CloneableObject> getStepParameter(){
		return attributes;
	}
	
	/*
	 * Method:  addObjectChangeListener
	 */
	 
	public void addObjectChangeListener(ObjectChangeListener listener){
		if(this.listeners == null){
			// Initial capacity 1 and load factor 1 suit a single listener, and adding a duplicate
			// listener leaves one entry.
			this.listeners = new HashSet<ObjectChangeListener>(1, 1);	
		}
		this.listeners.add(listener);
	}

	/*
	 * Method:  removeObjectChangeListener
	 */
	
	public void removeObjectChangeListener(ObjectChangeListener  listener){
		if(listeners == null){
			return;
		}
		listeners.remove(listener);
		// Resetting to null keeps the "no listeners" state identical to the state before any
		// listener was added.
		if(listeners.size() == 0){
			listeners = null;
		}
	}
	
	/*
	 * Method:  removeAllObjectChangeListeners
	 */
	 
	public void removeAllObjectChangeListeners(){
		listeners = null;
	}
	
	/*
	 * Method: fireChangeEvent
	 */

	protected void fireChangeEvent(){
		if(this.listeners == null){
			return;
		}
		// The live set is iterated, so a listener that adds or removes listeners on this object
		// during the callback triggers ConcurrentModificationException.
		for(ObjectChangeListener listener : listeners){
			listener.ifcModelObjectChange(this);
		}	
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public abstract Object clone();
	
	/*
	 * Method:  shallowCopy
	 */
	public abstract Object shallowCopy();
	
	/*
	 * Method:  toString
	 */
	 
	public String toString(){
		// Uses the runtime class, so a concrete subclass prints its own simple name, while
		// getClassName stays "IfcSchedulingTime".
		return ("#"+this.getStepLineNumber()+ " "+this.getClass().getSimpleName());
	}
	
	/* (non-Javadoc)
	 * @see com.welvorix.step.core.ClassInterface#getClassName()
	 */
	public String getClassName(){
		return "IfcSchedulingTime";
	}
	
	
}
