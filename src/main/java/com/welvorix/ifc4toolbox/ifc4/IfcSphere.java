package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Two STEP attributes in fixed order, Position then Radius, with Position declared in the
 * superclass. Constructors and setParameters accept nulls even though checkDemandedAttributes() demands both.
 */
public  class IfcSphere extends IfcCsgPrimitive3D implements ClassInterface {
	
	public IfcSphere() {}
	/**
	 * The entries are type names, not attribute names, in the same order as the classes returned
	 * by getNonInverseAttributeClasses().
	 */
	@SuppressWarnings("unused")
	private static final String[] attributeNames = new String[] {
		"IfcAxis2Placement3D",
		"IfcPositiveLengthMeasure",
	};
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
		Required field.
	******/
	protected IfcPositiveLengthMeasure Radius; 
		
	/**
	 * Fields are assigned directly, so no change event is fired here. setRadius is the path that
	 * notifies listeners.
	 */
	public IfcSphere(IfcAxis2Placement3D _Position, IfcPositiveLengthMeasure _Radius) {
		this.Position=_Position;
		this.Radius=_Radius;
	}
	public void setParameters(IfcAxis2Placement3D _Position, IfcPositiveLengthMeasure _Radius) {
		this.Position=_Position;
		this.Radius=_Radius;
	}
	/**
	 * Index 0 must hold the position and index 1 the radius. A shorter list throws
	 * IndexOutOfBoundsException, and a wrongly typed entry throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<com.welvorix.step.core.CloneableObject> attributeList) {
		this.Position=(IfcAxis2Placement3D)attributeList.get(0);
		this.Radius=(IfcPositiveLengthMeasure)attributeList.get(1);
	}
	final void destruct() {
		super.destruct();
		listeners=null;
	}
	
	final String[] getNonInverseAttributeTypes() {
		return attributeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] attributeTypes = new Class[] {
			IfcAxis2Placement3D.class,
			IfcPositiveLengthMeasure.class,
		};
		return attributeTypes;
	}
	/**
		Returns redefined attributes of this class
		
	@return Empty HashSet, as this class has no redefined derived attributes.
	******/
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		HashSet<String> retHashSet=new HashSet<String>();
		
		return retHashSet;
	}
	/**
		Returns STEP representation of class
		
	@return STEP representation of class
	******/
	public String getStepLine() {
		// stepLineNumber is 0 until setStepLineNumber(int) sets it. For example, number 12, a Position rendering
		// as #5 and a null Radius give "#12= IFCSPHERE(#5,$);".
		String line="#"+stepLineNumber+"= ";
		line=line+"IFCSPHERE(";
		// The set returned here is empty, so "*" is written only if a subclass overrides
		// getRedefinedDerivedAttributeTypes.
		if(getRedefinedDerivedAttributeTypes().contains("Position")) {
			line=line+"*,";
		} else {	
			if(this.Position!=null) {
				line=line+((RootInterface)this.Position).getStepParameter(IfcAxis2Placement3D.class.isInterface())+",";
			} else line=line+"$,";	
		}
		
		if(getRedefinedDerivedAttributeTypes().contains("Radius")) {
			line=line+"*);";
		} else {	
			if(this.Radius!=null) {
				line=line+((RootInterface)this.Radius).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+");";
			} else line=line+"$);";	
		}
		
		return line;
	}
	
	/**
	 * The flag is ignored, and the result is always a reference such as "#12".
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#"+stepLineNumber;
	}
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber=stepLineNumber;
	}
	/**
		Set attribute value.
	******/
	public void setRadius(IfcPositiveLengthMeasure Radius) {	
		this.Radius=Radius;
		fireChangeEvent();	
	}
	/**
		Get attribute value.
	******/
	public IfcPositiveLengthMeasure getRadius() {	
		return Radius;
	}
	final com.welvorix.ifc4toolbox.ifc4.AttributeCheckReport checkDemandedAttributes() {
		com.welvorix.ifc4toolbox.ifc4.AttributeCheckReport   checkReport= new com.welvorix.ifc4toolbox.ifc4.AttributeCheckReport();
		
		checkReport.addDemandedAttribute("Position", ((this.Position!=null)));
		checkReport.addDemandedAttribute("Radius", ((this.Radius!=null)));
		
		return checkReport;
	}
	final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> attributeList) {
		// The caller's list itself is kept, not a copy, and getStepParameter() returns that same list.
		this.attributeList=attributeList;
	}
	final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
	
		return this.attributeList;
	}
	/**
		Listener methods
	******/	
	public void addObjectChangeListener( com.welvorix.step.core.ObjectChangeListener listener){
		if(listeners==null) listeners=new HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1f);
		listeners.add(listener);
	}
	/**
		Listener methods
	******/	
	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener){
		if(listeners==null) return;
		listeners.remove(listener);
		// Dropping the emptied set lets fireChangeEvent return at once.
		if(listeners.size()==0) listeners=null;
	}
	/**
		Remove all object change listeners.
	******/	
	public void removeAllObjectChangeListeners() {
		listeners=null;
	}
	/**
		Fire ObjectChangeEvent to all listeners.
	******/
	protected void fireChangeEvent() {
		if(listeners==null) return;
		Iterator<com.welvorix.step.core.ObjectChangeListener> listenerIter;
		com.welvorix.step.core.ObjectChangeListener listener;
		listenerIter=listeners.iterator();
		while(listenerIter.hasNext()) {
			listener=listenerIter.next();
			listener.ifcModelObjectChange(this);
		}
	}
	/**
		Returns a deep copy of this entity.
		
	@return Deep copy
	******/
	public Object clone() {
		// The copy starts with no listeners, step number 0 and no attribute list, so setRadius
		// fires nothing. Null attributes stay null.
		IfcSphere retInstance=new IfcSphere();
		if((this.Position)!=null) retInstance.setPosition(((IfcAxis2Placement3D)(this.Position).clone()));
		if((this.Radius)!=null) retInstance.setRadius(((IfcPositiveLengthMeasure)(this.Radius).clone()));
	
		return retInstance;
	}
	/**
		Returns a shallow copy of this entity.
		The copy will share the attribute references of the original object. 
		
	@return Shallow copy
	******/
	public Object shallowCopy() {
		IfcSphere retInstance=new IfcSphere();
		if((this.Position)!=null) retInstance.setPosition(this.Position);
		if((this.Radius)!=null) retInstance.setRadius(this.Radius);
	
		return retInstance;
	}
	/**
		Returns step-line representation of object, for identification purpose.
		
	@return step-line of object
	******/
	public String toString() {
		// For example, "#12 IfcSphere". getSimpleName follows the runtime class, while
		// getClassName returns a fixed literal even in subclasses.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	public String getClassName() {
		return "IfcSphere";
	}
}
