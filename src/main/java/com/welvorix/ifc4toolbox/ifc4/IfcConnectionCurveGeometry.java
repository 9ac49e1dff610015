package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * <p>Originally containing data type: IfcConnectionGeometry</p>
 * <div>
A instance of the connections curve geometry is used to specify its geometry, which is associated with the IfcRelConnectsPortToElement and IfcRelConnectsElements (constraint connection) subtypes of IfcRelConnects relationships.<br><br>

The two curves, representing the curves on the relating and related element, are typically the curve output of the IfcConnectionPointGeometry of the relating and related element. They are points or curves both in the same 3D space. <br><br>

</div>

 *  
 *
 */
public class  IfcConnectionCurveGeometry extends IfcConnectionGeometry implements ClassInterface{
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
	 * <p>Originally containing data type: IfcCurveOrEdgeCurve</p>
	 * <div>
Curve representing the local (i.e. relating element) geometry of the connection. <br><br>

</div>
<p>Defined in final in IFC4 as: <cite>CurveOnRelatingElement</cite></p>

	 */
	protected  IfcCurveOrEdgeCurve CurveOnRelatingElement;
	/**
	 * <p>Originally containing data type: IfcCurveOrEdgeCurve</p>
	 * <div>
Curve representing the connections geometry on the related element.<br><br>

</div>
<p>Defined in final in IFC4 as: <cite>CurveOnRelatedElement</cite></p>

	 */
	protected  IfcCurveOrEdgeCurve CurveOnRelatedElement;
	/**
	 * Two entries, one per curve, in the same order as indices 0 and 1 of initialize and
	 * getNonInverseAttributeClasses.
	 */
	private static final String[] attributeNames = {"IfcCurveOrEdgeCurve", "IfcCurveOrEdgeCurve"};
	public 	IfcConnectionCurveGeometry(){
		super();
	}
	public 	IfcConnectionCurveGeometry( IfcCurveOrEdgeCurve CurveOnRelatingElement, IfcCurveOrEdgeCurve CurveOnRelatedElement){
		super();
		this.CurveOnRelatingElement = CurveOnRelatingElement;
		this.CurveOnRelatedElement = CurveOnRelatedElement;
	}
	/**
	 * This sets both curves without firing a change event, unlike the individual setters.
	 */
	public void setParameters( IfcCurveOrEdgeCurve CurveOnRelatingElement, IfcCurveOrEdgeCurve CurveOnRelatedElement){
		this.CurveOnRelatingElement = CurveOnRelatingElement;
		this.CurveOnRelatedElement = CurveOnRelatedElement;
	}
	/**
	 * data needs at least two entries: the relating curve at index 0 and the related curve at
	 * index 1. Being final, subclasses cannot change this order.
	 */
	final void initialize(ArrayList<CloneableObject> data){
		CurveOnRelatingElement = ( IfcCurveOrEdgeCurve) data.get(0);
		CurveOnRelatedElement = ( IfcCurveOrEdgeCurve) data.get(1);
	}
	final void destruct(){
		// The superclass clears its own listeners set, and this line clears the separate set
		// declared in this class.
		super.destruct();
		listeners = null;
	}
	final String[] getNonInverseAttributeTypes(){
		return attributeNames;
	}
	final Class<?>[] getNonInverseAttributeClasses(){
		Class<?>[] attributeClasses = { IfcCurveOrEdgeCurve.class,  IfcCurveOrEdgeCurve.class};
		return attributeClasses;
	}
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		return new HashSet<String>();
	}
	public String getStepLine(){
		// With line 5, relating curve #3 and no related curve, this builds "#5=
		// IFCCONNECTIONCURVEGEOMETRY(#3,$);".
		String _return = "#" + stepLineNumber + "= ";
		_return = _return.concat("IFCCONNECTIONCURVEGEOMETRY(");
		if(getRedefinedDerivedAttributeTypes().contains("CurveOnRelatingElement")){
			// Every attribute but the last ends with ","; the last closes the line with ");".
			_return = _return.concat("*,");
		} else {
			if(CurveOnRelatingElement != null){
				_return = _return.concat(((RootInterface)CurveOnRelatingElement).getStepParameter(IfcCurveOrEdgeCurve.class.isInterface()) + ",");
			} else {
				_return = _return.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("CurveOnRelatedElement")){
			_return = _return.concat("*);");
		} else {
			if(CurveOnRelatedElement != null){
				_return = _return.concat(((RootInterface)CurveOnRelatedElement).getStepParameter(IfcCurveOrEdgeCurve.class.isInterface()) + ");");
			} else {
				_return = _return.concat("$);");
			}
		}
		return _return;
	}
	public String getStepParameter(boolean typedParameter){
		return "#" + stepLineNumber;
	}
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	final void setStepLineNumber(int number){
		this.stepLineNumber = number;
	}
	public void setCurveOnRelatingElement( IfcCurveOrEdgeCurve value){
		CurveOnRelatingElement = value;
		fireChangeEvent();
	}
	public  IfcCurveOrEdgeCurve getCurveOnRelatingElement(){
		return CurveOnRelatingElement;
	}
	public void setCurveOnRelatedElement( IfcCurveOrEdgeCurve value){
		CurveOnRelatedElement = value;
		fireChangeEvent();
	}
	public  IfcCurveOrEdgeCurve getCurveOnRelatedElement(){
		return CurveOnRelatedElement;
	}
	/**
	 * Only CurveOnRelatingElement is demanded. CurveOnRelatedElement may stay null and is written
	 * as "$".
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("CurveOnRelatingElement", CurveOnRelatingElement != null);
		return report;
	}
	final void setStepParameter(ArrayList<CloneableObject> data){
		attributeList = data;
	}
	final ArrayList<CloneableObject> getStepParameter(){
		return attributeList;
	}
	public void addObjectChangeListener(ObjectChangeListener listener){
		if(listeners == null){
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
			l.ifcModelObjectChange(this);
		}
	}
	/**
	 * This copies each curve with its own clone. The step line number and listeners are not
	 * copied, so the new object starts at 0 with no listeners and its setters fire to no one.
	 */
	public Object clone(){
		IfcConnectionCurveGeometry clone = new  IfcConnectionCurveGeometry();
		// A null curve skips the setter, so that field stays null in the copy.
		if(CurveOnRelatingElement != null){
			clone.setCurveOnRelatingElement((IfcCurveOrEdgeCurve)CurveOnRelatingElement.clone());
		}
		if(CurveOnRelatedElement != null){
			clone.setCurveOnRelatedElement((IfcCurveOrEdgeCurve)CurveOnRelatedElement.clone());
		}
		return clone;
	}
	/**
	 * The copy shares the same curve objects, so a change made through one object is seen by the
	 * other.
	 */
	public Object shallowCopy(){
		IfcConnectionCurveGeometry clone = new  IfcConnectionCurveGeometry();
		if(CurveOnRelatingElement != null){
			clone.setCurveOnRelatingElement(CurveOnRelatingElement);
		}
		if(CurveOnRelatedElement != null){
			clone.setCurveOnRelatedElement(CurveOnRelatedElement);
		}
		return clone;
	}
	public String toString(){
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	public String getClassName() {
		return "IfcConnectionCurveGeometry";
	}	

}
