package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * <p>Originally containing data type: IfcCurve</p>
 * <div>
Abstract IfcConic and its subtypes define bounded or unbounded curves based on the analytical conic curve equations (circle, ellipse, hyperbola, parabola).<br><br>

IfcConic may be used within IfcCompositeCurveSegment to define geometry of the curve, or within IfcDerivedProfileDef to define a profile (typically IfcEllipseProfileDef.Ellipse) . The IfcConic may also be used constructing a IfcGeometricSet for reference geometry.<br><br>

The conic is defined by the placement of its centre or focus given by the 3D coordinate system (IfcAxis2Placement). For parametric definitions of the curve see sub-class definitions. <br><br>

</div>

 *  
 *
 */
public abstract class  IfcConic extends IfcCurve implements ClassInterface{
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
	 * <p>Originally containing data type: IfcAxis2Placement</p>
	 * <div>
Position is an axis set comprising a right-handed set of mutually perpendicular unit vectors, which define the orientation of the conic (i.e. orientations of X-, Y- and Z- axis of three dimensional world coordinate system). By that the direction of the conic’s symetry axis (ordinate) is given.<br><br>

The position coordinate system (LCS) is the local coordinate system. This coordinate system is right-handed and orthogonal.  Unless cartesian transformation operator for shape representation is presented, the Position axes are the working axes to construct the shape, i.e. all local coordinates are offsets from that coordinate system.<br><br>

The origin of the local coordinate system at the conic is at:<br><br>

<ol>
<li> conic centre for IfcCircle, IfcEllipse, IfcHyperbola </li>
<li> conic vertex for IfcParabola </li>
</ol>

<table><tr><td> Note: If the local placement supplies an offset for Position, the offset should be applied in addition to the offset coordinates supplied by the conic shape. </td></tr><tr><td> </td></tr></table>
</div>
<p>Defined in IFC4 as: <cite>Position</cite></p>

	 */
	protected  IfcAxis2Placement Position;
	/**
	 * Entries are attribute type names, one per attribute, in the same order as initialize and
	 * getNonInverseAttributeClasses.
	 */
	private static final String[] attributeNames = {"IfcAxis2Placement"};
	public 	IfcConic(){
		super();
	}
	public 	IfcConic( IfcAxis2Placement Position){
		super();
		this.Position = Position;
	}
	/**
	 * Unlike setPosition, this sets the field without firing a change event.
	 */
	public void setParameters( IfcAxis2Placement Position){
		this.Position = Position;
	}
	/**
	 * data.get(0) must hold the Position, matching the order of attributeNames.
	 */
	void initialize(ArrayList<CloneableObject> data){
		Position = ( IfcAxis2Placement) data.get(0);
	}
	void destruct(){
		// Each class in the hierarchy keeps its own private listeners set, so the superclass
		// clears its set and this line clears this one.
		super.destruct();
		listeners = null;
	}
	String[] getNonInverseAttributeTypes(){
		return attributeNames;
	}
	Class<?>[] getNonInverseAttributeClasses(){
		Class<?>[] attributeClasses = { IfcAxis2Placement.class};
		return attributeClasses;
	}
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		return new HashSet<String>();
	}
	public String getStepLine(){
		// With stepLineNumber 12 and Position #7 this builds "#12= IFCCONIC(#7);"; a null Position
		// gives "#12= IFCCONIC($);".
		String _return = "#" + stepLineNumber + "= ";
		_return = _return.concat("IFCCONIC(");
		// This class returns an empty set, so "*" is written only when a subclass overrides
		// getRedefinedDerivedAttributeTypes.
		if(getRedefinedDerivedAttributeTypes().contains("Position")){
			_return = _return.concat("*);");
		} else {
			if(Position != null){
				// The flag is true only if IfcAxis2Placement is declared as an interface, and then
				// the typed form is asked for.
				_return = _return.concat(((RootInterface)Position).getStepParameter(IfcAxis2Placement.class.isInterface()) + ");");
			} else {
				_return = _return.concat("$);");
			}
		}
		return _return;
	}
	public String getStepParameter(boolean typedParameter){
		// References always write only "#n", e.g. "#12", whatever typedParameter is.
		return "#" + stepLineNumber;
	}
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	void setStepLineNumber(int number){
		this.stepLineNumber = number;
	}
	public void setPosition( IfcAxis2Placement value){
		Position = value;
		fireChangeEvent();
	}
	public  IfcAxis2Placement getPosition(){
		return Position;
	}
	AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		// Position is mandatory, so a null Position makes the check fail.
		report.addDemandedAttribute("Position", Position != null);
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
			// Capacity 1 and load factor 1 keep the usual single listener cheap; the set grows
			// when a second is added.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if(listeners == null){
			return;
		}
		listeners.remove(listener);
		// Going back to null keeps the "no listeners" state the same one that fireChangeEvent
		// tests for.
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
			// A listener must not add or remove listeners on this object during the callback, or
			// the HashSet iterator throws ConcurrentModificationException.
			l.ifcModelObjectChange(this);
		}
	}
	public abstract Object clone();
	public abstract Object shallowCopy();
	public String toString(){
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	public String getClassName() {
		return "IfcConic";
	}	

}
