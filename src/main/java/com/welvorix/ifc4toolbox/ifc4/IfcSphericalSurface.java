package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Two STEP attributes in fixed order, Position (declared in the superclass) then Radius. Both are
 * checked for presence by checkDemandedAttributes(), but neither the constructors nor the setters reject null.
 */
public  class IfcSphericalSurface extends IfcElementarySurface implements ClassInterface {
	public IfcSphericalSurface() {}
	/**
	 * These hold type names in the same order as getNonInverseAttributeClasses(), not the attribute names used in getStepLine
	 * and checkDemandedAttributes().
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
		Radius of sphere, which is realized as spherical surface.
		Required field.
	******/
	protected IfcPositiveLengthMeasure Radius; 
		
	/**
	 * No change event and no validation; a null or any radius object is stored as given.
	 */
	public IfcSphericalSurface(IfcAxis2Placement3D _Position, IfcPositiveLengthMeasure _Radius) {
		this.Position=_Position;
		this.Radius=_Radius;
	}
	public void setParameters(IfcAxis2Placement3D _Position, IfcPositiveLengthMeasure _Radius) {
		this.Position=_Position;
		this.Radius=_Radius;
	}
	/**
	 * The list must have at least two entries, position first and radius second, or indexing and
	 * the casts throw.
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
		// For example, step number 8 with both attributes null yields "#8=
		// IFCSPHERICALSURFACE($,$);". A missing attribute becomes "$", and the last one closes
		// with ");".
		String line="#"+stepLineNumber+"= ";
		line=line+"IFCSPHERICALSURFACE(";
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
	 * Other entities refer to this one only by "#" plus its step number, whatever the argument.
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
	/**
	 * Presence checks only; the radius value itself is not tested here.
	 */
	final com.welvorix.ifc4toolbox.ifc4.AttributeCheckReport checkDemandedAttributes() {
		com.welvorix.ifc4toolbox.ifc4.AttributeCheckReport   checkReport= new com.welvorix.ifc4toolbox.ifc4.AttributeCheckReport();
		
		checkReport.addDemandedAttribute("Position", ((this.Position!=null)));
		checkReport.addDemandedAttribute("Radius", ((this.Radius!=null)));
		
		return checkReport;
	}
	final void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> attributeList) {
		this.attributeList=attributeList;
	}
	final ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter() {
	
		return this.attributeList;
	}
	/**
		Listener methods
	******/	
	public void addObjectChangeListener( com.welvorix.step.core.ObjectChangeListener listener){
		// The set is created on the first listener with room for one entry. Repeated adds of an
		// equal listener are ignored.
		if(listeners==null) listeners=new HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1f);
		listeners.add(listener);
	}
	/**
		Listener methods
	******/	
	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener){
		if(listeners==null) return;
		listeners.remove(listener);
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
		// Each listener receives this object. The order is whatever the HashSet iterator yields.
		// Changing this object's listener set from inside a callback can make iteration fail.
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
		// Each non-null attribute is cloned and set on a fresh instance. Listeners, step number
		// and attribute list are not carried over.
		IfcSphericalSurface retInstance=new IfcSphericalSurface();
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
		// Attribute objects are shared with the original, so mutating one affects both.
		IfcSphericalSurface retInstance=new IfcSphericalSurface();
		if((this.Position)!=null) retInstance.setPosition(this.Position);
		if((this.Radius)!=null) retInstance.setRadius(this.Radius);
	
		return retInstance;
	}
	/**
		Returns step-line representation of object, for identification purpose.
		
	@return step-line of object
	******/
	public String toString() {
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	public String getClassName() {
		return "IfcSphericalSurface";
	}
}
