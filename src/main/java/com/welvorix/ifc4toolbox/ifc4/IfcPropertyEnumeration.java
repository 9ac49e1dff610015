package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.LIST;
import com.welvorix.step.core.RootInterface;

public class IfcPropertyEnumeration extends com.welvorix.ifc4toolbox.ifc4.IfcPropertyAbstraction implements com.welvorix.step.core.ClassInterface{
	/**
	 * The order Name, EnumerationValues, Unit must match the attribute indexes read in
	 * initialize(ArrayList), the classes in getNonInverseAttributeClasses() and the parameter order in getStepLine; reordering any one
	 * breaks the others.
	 */
	private final static String ATTRIBUTE_TYPES[]={"IfcLabel","LIST<IfcValue>","IfcUnit"};	
	protected IfcLabel Name;
	protected LIST<IfcValue> EnumerationValues;
	protected IfcUnit Unit;
	
	public IfcPropertyEnumeration(){}
	
	public IfcPropertyEnumeration(IfcLabel Name_,LIST<IfcValue> EnumerationValues_,IfcUnit Unit_){
		Name=Name_;
		EnumerationValues=EnumerationValues_;
		Unit=Unit_;
	}
	
	public void setParameters(IfcLabel Name_,LIST<IfcValue> EnumerationValues_,IfcUnit Unit_){
		Name=Name_;
		EnumerationValues=EnumerationValues_;
		Unit=Unit_;
	}
	
	//--------------------------------
	//ACHIEVABLE ITEM
	//--------------------------------
	
	@SuppressWarnings("unchecked")
	final void initialize(java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes){
		// The list needs at least three entries in this order; fewer throws
		// IndexOutOfBoundsException, and a wrong type throws ClassCastException. The fields are
		// set without a change event.
		Name=(IfcLabel)attributes.get(0);
		EnumerationValues=(LIST<com.welvorix.ifc4toolbox.ifc4.IfcValue>)attributes.get(1);
		Unit=(com.welvorix.ifc4toolbox.ifc4.IfcUnit)attributes.get(2);
	}
	
	final void destruct(){
		super.destruct();
		listeners=null;
	}
	
	final String[] getNonInverseAttributeTypes(){
		return ATTRIBUTE_TYPES;
	}
	
	final Class<?>[] getNonInverseAttributeClasses(){
		return new Class<?>[]{IfcLabel.class,LIST.class,IfcUnit.class};
	}
	
	//--------------------------------
	//REDEFINED DERIVED ATTRIBUTES
	//--------------------------------
	
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes(){
		// A new empty set is built on every call, so the "*" branches in getStepLine never apply
		// to this class.
		final java.util.HashSet<String> REDEFINED_DERIVED_ATTR_TYPES=new java.util.HashSet<String>();
		return REDEFINED_DERIVED_ATTR_TYPES;
	}
	
	//--------------------------------
	//PARAMETER TYPE
	//--------------------------------
	
	/**Creates the STEP-File line representation of this object.*/
	public String getStepLine(){
		// With line number 12 and no Unit, this gives "#12=
		// IFCPROPERTYENUMERATION(<name>,<values>,$);", where null attributes become "$".
		String stepLine="#"+stepLineNumber+"= ";
		String paramDelim=",";
		stepLine+="IFCPROPERTYENUMERATION(";		//insert ClassName
		if(getRedefinedDerivedAttributeTypes().contains("Name")){stepLine+="*"+paramDelim;}
		else if(Name!=null){stepLine+=((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+paramDelim;}
		else{stepLine+="$"+paramDelim;}
		if(getRedefinedDerivedAttributeTypes().contains("EnumerationValues")){stepLine+="*"+paramDelim;}
		else if(EnumerationValues!=null){stepLine+=((RootInterface)EnumerationValues).getStepParameter(IfcValue.class.isInterface())+paramDelim;}
		else{stepLine+="$"+paramDelim;}
		if(getRedefinedDerivedAttributeTypes().contains("Unit")){stepLine+="*);";}
		else if(Unit!=null){stepLine+=((RootInterface)Unit).getStepParameter(IfcUnit.class.isInterface())+");";}
		else{stepLine+="$);";}
		return stepLine;
	}
	
	public String getStepParameter(boolean withComment){
		// withComment is ignored; references are always "#" plus the line number.
		String stepParameter="#"+stepLineNumber;		//insert STEP parameter
		return stepParameter;
	}
	
	//--------------------------------
	//INST - ITEM
	//--------------------------------
	
	protected int stepLineNumber;
	
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int i){
		stepLineNumber=i;
	}
	
	//--------------------------------
	//INST - ACCESSOR
	//--------------------------------
	
	public void setName(IfcLabel Name_){
		Name=Name_;
		fireChangeEvent();
	}
	
	public IfcLabel getName(){
		return Name;
	}
	
	//--------------------------------
	//LIST ACCESSOR
	//--------------------------------
	
	/**Sets the containing LIST of IfcValue objects. Existing entries are removed.*/
	public void setEnumerationValues(LIST<IfcValue> EnumerationValues_){
		// The passed list itself is stored, not a copy, so later changes the caller makes to it
		// alter this object without firing an event.
		EnumerationValues=EnumerationValues_;
		fireChangeEvent();
	}
	
	/**Clones the containing LIST of IfcValue objects. Use addEnumerationValues(IfcValue) to add a value.*/
	public LIST<IfcValue> getEnumerationValues(){
		// Callers get a new LIST instance, so adding to or removing from it neither changes this
		// object nor fires an event.
		if(EnumerationValues!=null){return new LIST<IfcValue>(EnumerationValues);}
		return null;
	}
	
	/**Adds the specified IfcValue to the containing LIST of IfcValue objects.*/
	public void addEnumerationValues(IfcValue val){
		// The first add creates the list, so the object then passes the EnumerationValues check in
		// checkDemandedAttributes().
		if(EnumerationValues==null){EnumerationValues=new LIST<IfcValue>();}
		EnumerationValues.add(val);
		fireChangeEvent();
	}
	
	/**Adds all IfcValue in col to the containing LIST of IfcValue objects.*/
	public void addAllEnumerationValues(java.util.Collection<IfcValue> col){
		if(EnumerationValues==null){EnumerationValues=new LIST<IfcValue>();}
		EnumerationValues.addAll(col);
		fireChangeEvent();
	}
	
	/**Clears the containing LIST of IfcValue objects. Does not set LIST to null.*/
	public void clearEnumerationValues(){
		// On a null list nothing happens and no event fires; otherwise the event fires even when
		// nothing changed.
		if(EnumerationValues!=null){
			EnumerationValues.clear();
			fireChangeEvent();
		}
	}
	
	/**Removes the first occurrent of val in the containing LIST of IfcValue objects.*/
	public void removeEnumerationValues(IfcValue val){
		if(EnumerationValues!=null){
			EnumerationValues.remove(val);
			fireChangeEvent();
		}
	}
	
	/**Removes all occurrents of col in the containing LIST of IfcValue objects.*/
	public void removeAllEnumerationValues(java.util.Collection<IfcValue> col){
		if(EnumerationValues!=null){
			EnumerationValues.removeAll(col);
			fireChangeEvent();
		}
	}
	
	//--------------------------------
	//INST - ACCESSOR
	//--------------------------------
	
	public void setUnit(IfcUnit Unit_){
		Unit=Unit_;
		fireChangeEvent();
	}
	
	public IfcUnit getUnit(){
		return Unit;
	}
	
	//--------------------------------
	//MANDATORY ATTRIBUTE CHECK
	//--------------------------------
	
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report=new AttributeCheckReport();
		// Unit is optional; an empty EnumerationValues list still counts as present.
		report.addDemandedAttribute("Name",Name!=null);
		report.addDemandedAttribute("EnumerationValues",EnumerationValues!=null);
		return report;
	}
	
	//--------------------------------
	//ATTRIBUTE VALUE CONTAINERs
	//--------------------------------
	
	private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes=null;
	
	final void setStepParameter(java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes_){
		attributes=attributes_;
	}
	
	final java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter(){
		return attributes;
	}
	
	//--------------------------------
	//ATTACHABLE ITEM
	//--------------------------------
	
	private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> listeners=null;
	
	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener){
		// Capacity 1 with load factor 1.0 fits the usual single listener; the same listener added
		// twice is held once.
		if(listeners==null){listeners=new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1.0f);}
		listeners.add(listener);
	}
	
	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener){
		if(listeners==null){return;}
		listeners.remove(listener);
		// An empty set is dropped so fireChangeEvent can return early.
		if(listeners.size()==0){listeners=null;}
	}
	
	public void removeAllObjectChangeListeners(){
		listeners=null;
	}
	
	protected void fireChangeEvent(){
		if(listeners==null){return;}
		// A listener that adds or removes listeners during notification makes this HashSet
		// iteration throw ConcurrentModificationException.
		for(com.welvorix.step.core.ObjectChangeListener l:listeners){
			l.ifcModelObjectChange(this);
		}
	}
	
	//--------------------------------
	//OTHER
	//--------------------------------
	
	/**Creates a deep copy of this object.*/
	@SuppressWarnings("unchecked")
	public Object clone(){
		// The copy gets no listeners, no step line number (it stays 0) and no attribute container.
		IfcPropertyEnumeration o=new IfcPropertyEnumeration();
		if(Name!=null){o.setName((IfcLabel)Name.clone());}
		if(EnumerationValues!=null){o.setEnumerationValues((LIST<IfcValue>)EnumerationValues.clone());}
		if(Unit!=null){o.setUnit((IfcUnit)Unit.clone());}
		return o;
	}
	
	/**Creates a shallow copy of this object.*/
	public Object shallowCopy(){
		IfcPropertyEnumeration o=new IfcPropertyEnumeration();
		if(Name!=null){o.setName(Name);}
		// This shares the same EnumerationValues list, so adding to or removing from it on either
		// object shows in both.
		if(EnumerationValues!=null){o.setEnumerationValues(EnumerationValues);}
		if(Unit!=null){o.setUnit(Unit);}
		return o;
	}
	
	/**Returns the STEP line number followed by the simple class name.*/
	public String toString(){
		return new StringBuilder().append("#").append(getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
	}
	
	public String getClassName(){
		return "IfcPropertyEnumeration";
	}
}
