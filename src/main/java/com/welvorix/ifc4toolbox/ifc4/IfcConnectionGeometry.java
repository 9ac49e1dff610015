/*
 * Abstract root of connection geometry with no attributes of its own: it keeps the STEP line
 * number, the raw parameter list stored by setStepParameter, and a set of change listeners. The
 * listener set exists only while it has members. It is created on the first add and reset to null
 * when the last listener is removed, on removeAll or on destruct, so fireChangeEvent treats null
 * as having no listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * <div>
Supertype of connections geometry, which may be used to define geometry of relationsships for items such as points, curves or surfaces. The type used depends on dimensionality of the connection.<br><br>

</div>

 *  
 *
 */
public abstract class  IfcConnectionGeometry extends InternalAccessClass implements ClassInterface{
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
	 * No attributes at this level, so initialize reads nothing and getNonInverseAttributeClasses is
	 * empty.
	 */
	private static final String[] attributeNames = new String[0];
	public 	IfcConnectionGeometry(){
		super();
	}
	void initialize(ArrayList<CloneableObject> data){
	}
	void destruct(){
		listeners = null;
	}
	String[] getNonInverseAttributeTypes(){
		return attributeNames;
	}
	Class<?>[] getNonInverseAttributeClasses(){
		Class<?>[] attributeClasses = { };
		return attributeClasses;
	}
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		return new HashSet<String>();
	}
	public String getStepLine(){
		String _return = "#" + stepLineNumber + "= ";
		_return = _return.concat("IFCCONNECTIONGEOMETRY(");
		return _return;
	}
	public String getStepParameter(boolean typedParameter){
		return "#" + stepLineNumber;
	}
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	void setStepLineNumber(int number){
		this.stepLineNumber = number;
	}
	/**
	 * No attribute is demanded at this level, so the report comes back empty.
	 */
	AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		return report;
	}
	void setStepParameter(ArrayList<CloneableObject> data){
		attributeList = data;
	}
	ArrayList<CloneableObject> getStepParameter(){
		return attributeList;
	}
	public void addObjectChangeListener(ObjectChangeListener listener){
		if(listeners == null){
			// An initial capacity of 1 and a load factor of 1 size the set for a single listener.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if(listeners == null){
			return;
		}
		listeners.remove(listener);
		if(listeners.size() == 0){
			listeners = null;
		}
	}
	public void removeAllObjectChangeListeners(){
		listeners = null;
	}
	protected void fireChangeEvent(){
		if(listeners == null){
			return;
		}
		Iterator<ObjectChangeListener> i = listeners.iterator();
		while(i.hasNext()){
			ObjectChangeListener l = i.next();
			// Each registered listener is told once and receives this object; HashSet iteration
			// order is unspecified.
			l.ifcModelObjectChange(this);
		}
	}
	public abstract Object clone();
	public abstract Object shallowCopy();
	public String toString(){
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	public String getClassName() {
		return "IfcConnectionGeometry";
	}	

}
