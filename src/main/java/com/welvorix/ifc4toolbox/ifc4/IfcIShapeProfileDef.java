/*
 * Models an I-shaped profile as ten positional attributes and writes it as one line of a STEP
 * file. Attributes arrive in four ways: the full constructor and setParameters assign them
 * silently, the setters notify registered change listeners, and initialize reads them by index
 * from a parsed list. getStepLine writes them in that same order, with "$" for any null value.
 * Other entities refer to this one as "#" plus its step line number. checkDemandedAttributes
 * reports which required values are missing, and clone and shallowCopy build a new, unnumbered
 * instance.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * @dmn IfcIShapeProfileDef
 * 
 * IfcDesc{IfcIShapeProfileDef}
 * The IfcIShapeProfileDef is an I-shaped profile defined by its overall dimensions, thicknesses and fillet/edge radii.  
  
 */
@SuppressWarnings("serial")
public class IfcIShapeProfileDef extends IfcParameterizedProfileDef implements ClassInterface{
	
	/**
	 * Leaves every attribute null and stepLineNumber at 0. Fields are later filled by the setters,
	 * by setParameters or by the positional initialize(ArrayList).
	 */
	public IfcIShapeProfileDef(){
		super();
	}
	
	/**
	 * Takes the attributes in the same positional order as ATTRIBUTE_TYPE_NAMES and assigns them
	 * directly, so no change event fires.
	 */
	public IfcIShapeProfileDef(IfcProfileTypeEnum ProfileType,IfcLabel ProfileName,IfcAxis2Placement2D Position,IfcPositiveLengthMeasure OverallWidth,IfcPositiveLengthMeasure OverallDepth,IfcPositiveLengthMeasure WebThickness,IfcPositiveLengthMeasure FlangeThickness,IfcNonNegativeLengthMeasure FilletRadius,IfcNonNegativeLengthMeasure FlangeEdgeRadius,IfcPlaneAngleMeasure FlangeSlope){
		super();
		this.ProfileType=ProfileType;
		this.ProfileName=ProfileName;
		this.Position=Position;
		this.OverallWidth=OverallWidth;
		this.OverallDepth=OverallDepth;
		this.WebThickness=WebThickness;
		this.FlangeThickness=FlangeThickness;
		this.FilletRadius=FilletRadius;
		this.FlangeEdgeRadius=FlangeEdgeRadius;
		this.FlangeSlope=FlangeSlope;
	}

	/**
	 * Overwrites all ten attributes at once, nulls included. Unlike the single setters, it fires
	 * no change event.
	 */
	public void setParameters(IfcProfileTypeEnum ProfileType,IfcLabel ProfileName,IfcAxis2Placement2D Position,IfcPositiveLengthMeasure OverallWidth,IfcPositiveLengthMeasure OverallDepth,IfcPositiveLengthMeasure WebThickness,IfcPositiveLengthMeasure FlangeThickness,IfcNonNegativeLengthMeasure FilletRadius,IfcNonNegativeLengthMeasure FlangeEdgeRadius,IfcPlaneAngleMeasure FlangeSlope){
		this.ProfileType=ProfileType;
		this.ProfileName=ProfileName;
		this.Position=Position;
		this.OverallWidth=OverallWidth;
		this.OverallDepth=OverallDepth;
		this.WebThickness=WebThickness;
		this.FlangeThickness=FlangeThickness;
		this.FilletRadius=FilletRadius;
		this.FlangeEdgeRadius=FlangeEdgeRadius;
		this.FlangeSlope=FlangeSlope;
	}
	
	/**
	 * This is the positional attribute order: ProfileType, ProfileName and Position, then the
	 * seven I-shape values. It must match getNonInverseAttributeClasses() and the indices read in initialize(ArrayList).
	 */
	private static final String[] ATTRIBUTE_TYPE_NAMES = {"IfcProfileTypeEnum","IfcLabel","IfcAxis2Placement2D","IfcPositiveLengthMeasure","IfcPositiveLengthMeasure","IfcPositiveLengthMeasure","IfcPositiveLengthMeasure","IfcNonNegativeLengthMeasure","IfcNonNegativeLengthMeasure","IfcPlaneAngleMeasure"};
	/**
	 * Holds whatever list was last passed to setStepParameter(ArrayList). Within this class, only
	 * getStepParameter() reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created lazily on the first addObjectChangeListener call and set back to null when the last
	 * listener is removed, so null means no listeners.
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;

	@Override
	final void initialize(ArrayList<CloneableObject> a){
		this.ProfileType = (IfcProfileTypeEnum) a.get(0);
		this.ProfileName = (IfcLabel) a.get(1);
		this.Position = (IfcAxis2Placement2D) a.get(2);
		this.OverallWidth = (IfcPositiveLengthMeasure) a.get(3);
		this.OverallDepth = (IfcPositiveLengthMeasure) a.get(4);
		this.WebThickness = (IfcPositiveLengthMeasure) a.get(5);
		this.FlangeThickness = (IfcPositiveLengthMeasure) a.get(6);
		this.FilletRadius = (IfcNonNegativeLengthMeasure) a.get(7);
		this.FlangeEdgeRadius = (IfcNonNegativeLengthMeasure) a.get(8);
		this.FlangeSlope = (IfcPlaneAngleMeasure) a.get(9);
	}

	@Override
	final void destruct(){
		// Runs the superclass teardown first, then drops the listeners so no later change event
		// reaches them. attributeList is kept.
		super.destruct();
		this.changeListeners = null;
	}

	@Override
	final String[] getNonInverseAttributeTypes(){
		return ATTRIBUTE_TYPE_NAMES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call, matching ATTRIBUTE_TYPE_NAMES index for index.
		return new Class[]{IfcProfileTypeEnum.class,IfcLabel.class,IfcAxis2Placement2D.class,IfcPositiveLengthMeasure.class,IfcPositiveLengthMeasure.class,IfcPositiveLengthMeasure.class,IfcPositiveLengthMeasure.class,IfcNonNegativeLengthMeasure.class,IfcNonNegativeLengthMeasure.class,IfcPlaneAngleMeasure.class};
	}

@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// No attribute is redefined as derived here, so the set is always empty and getStepLine
		// never writes "*". A new set is built on every call.
		HashSet<String> a = new HashSet<String>();
		
		return a;
	}

public String getStepLine(){
	// Each attribute adds its parameter and a comma, and the last one closes with ");" instead.
	// For example, with stepLineNumber 12 and all attributes null, the result is "#12=
	// IFCISHAPEPROFILEDEF($,$,$,$,$,$,$,$,$,$);".
	String stepLine = "#" + this.stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCISHAPEPROFILEDEF(");
		if(this.getRedefinedDerivedAttributeTypes().contains("ProfileType")){
			stepLine = stepLine.concat("*,");
		}
		else{
			if(ProfileType != null){
				// The typed flag is true only when the declared attribute type is an interface.
				// Only such attributes get their value written with its type name around it.
				stepLine = stepLine.concat(((RootInterface)ProfileType).getStepParameter(IfcProfileTypeEnum.class.isInterface()) + ",");
			}
			else{
				stepLine = stepLine.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("ProfileName")){
			stepLine = stepLine.concat("*,");
		}
		else{
			if(ProfileName != null){
				stepLine = stepLine.concat(((RootInterface)ProfileName).getStepParameter(IfcLabel.class.isInterface()) + ",");
			}
			else{
				stepLine = stepLine.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("Position")){
			stepLine = stepLine.concat("*,");
		}
		else{
			if(Position != null){
				stepLine = stepLine.concat(((RootInterface)Position).getStepParameter(IfcAxis2Placement2D.class.isInterface()) + ",");
			}
			else{
				stepLine = stepLine.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("OverallWidth")){
			stepLine = stepLine.concat("*,");
		}
		else{
			if(OverallWidth != null){
				stepLine = stepLine.concat(((RootInterface)OverallWidth).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
			}
			else{
				stepLine = stepLine.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("OverallDepth")){
			stepLine = stepLine.concat("*,");
		}
		else{
			if(OverallDepth != null){
				stepLine = stepLine.concat(((RootInterface)OverallDepth).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
			}
			else{
				stepLine = stepLine.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("WebThickness")){
			stepLine = stepLine.concat("*,");
		}
		else{
			if(WebThickness != null){
				stepLine = stepLine.concat(((RootInterface)WebThickness).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
			}
			else{
				stepLine = stepLine.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("FlangeThickness")){
			stepLine = stepLine.concat("*,");
		}
		else{
			if(FlangeThickness != null){
				stepLine = stepLine.concat(((RootInterface)FlangeThickness).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",");
			}
			else{
				stepLine = stepLine.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("FilletRadius")){
			stepLine = stepLine.concat("*,");
		}
		else{
			if(FilletRadius != null){
				stepLine = stepLine.concat(((RootInterface)FilletRadius).getStepParameter(IfcNonNegativeLengthMeasure.class.isInterface()) + ",");
			}
			else{
				stepLine = stepLine.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("FlangeEdgeRadius")){
			stepLine = stepLine.concat("*,");
		}
		else{
			if(FlangeEdgeRadius != null){
				stepLine = stepLine.concat(((RootInterface)FlangeEdgeRadius).getStepParameter(IfcNonNegativeLengthMeasure.class.isInterface()) + ",");
			}
			else{
				stepLine = stepLine.concat("$,");
			}
		}
		if(this.getRedefinedDerivedAttributeTypes().contains("FlangeSlope")){
			stepLine = stepLine.concat("*);");
		}
		else{
			if(FlangeSlope != null){
				stepLine = stepLine.concat(((RootInterface)FlangeSlope).getStepParameter(IfcPlaneAngleMeasure.class.isInterface()) + ");");
			}
			else{
				stepLine = stepLine.concat("$);");
			}
		}
		return stepLine;
}

public String getStepParameter(boolean typed){
	// Always returns a reference such as "#12" and ignores the typed flag. Before a number is
	// assigned, the result is "#0".
	return "#" + this.stepLineNumber;
}

public int getStepLineNumber(){
	return this.stepLineNumber;
}
	/**
	 * Stays 0 until it is assigned through setStepLineNumber(int); toString and getStepParameter use it as it
	 * stands.
	 */
	protected int stepLineNumber;
	
	@Override
	final void setStepLineNumber(int stepLineNumber){	
			this.stepLineNumber = stepLineNumber;
	}
		
	protected IfcPositiveLengthMeasure OverallWidth;
	
	/**
	 * Like each setter in this class, it assigns first and then notifies listeners, so a listener
	 * already sees the new value.
	 */
	public void setOverallWidth(IfcPositiveLengthMeasure _OverallWidth){
		this.OverallWidth=_OverallWidth;
		this.fireChangeEvent();
	}
	
	public IfcPositiveLengthMeasure getOverallWidth(){
		return this.OverallWidth;
	}
	
	protected IfcPositiveLengthMeasure OverallDepth;
	
	public void setOverallDepth(IfcPositiveLengthMeasure _OverallDepth){
		this.OverallDepth=_OverallDepth;
		this.fireChangeEvent();
	}
	
	public IfcPositiveLengthMeasure getOverallDepth(){
		return this.OverallDepth;
	}
	
	protected IfcPositiveLengthMeasure WebThickness;
	
	public void setWebThickness(IfcPositiveLengthMeasure _WebThickness){
		this.WebThickness=_WebThickness;
		this.fireChangeEvent();
	}
	
	public IfcPositiveLengthMeasure getWebThickness(){
		return this.WebThickness;
	}
	
	protected IfcPositiveLengthMeasure FlangeThickness;
	
	public void setFlangeThickness(IfcPositiveLengthMeasure _FlangeThickness){
		this.FlangeThickness=_FlangeThickness;
		this.fireChangeEvent();
	}
	
	public IfcPositiveLengthMeasure getFlangeThickness(){
		return this.FlangeThickness;
	}
	
	protected IfcNonNegativeLengthMeasure FilletRadius;
	
	public void setFilletRadius(IfcNonNegativeLengthMeasure _FilletRadius){
		this.FilletRadius=_FilletRadius;
		this.fireChangeEvent();
	}
	
	public IfcNonNegativeLengthMeasure getFilletRadius(){
		return this.FilletRadius;
	}
	
	protected IfcNonNegativeLengthMeasure FlangeEdgeRadius;
	
	public void setFlangeEdgeRadius(IfcNonNegativeLengthMeasure _FlangeEdgeRadius){
		this.FlangeEdgeRadius=_FlangeEdgeRadius;
		this.fireChangeEvent();
	}
	
	public IfcNonNegativeLengthMeasure getFlangeEdgeRadius(){
		return this.FlangeEdgeRadius;
	}
	
	protected IfcPlaneAngleMeasure FlangeSlope;
	
	public void setFlangeSlope(IfcPlaneAngleMeasure _FlangeSlope){
		this.FlangeSlope=_FlangeSlope;
		this.fireChangeEvent();
	}
	
	public IfcPlaneAngleMeasure getFlangeSlope(){
		return this.FlangeSlope;
	}
	
	@Override
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport stc = new AttributeCheckReport();
		
		// Only these five are required. ProfileName, Position, FilletRadius, FlangeEdgeRadius and
		// FlangeSlope may stay null and are not reported.
		stc.addDemandedAttribute("ProfileType", this.ProfileType != null);
		stc.addDemandedAttribute("OverallWidth", this.OverallWidth != null);
		stc.addDemandedAttribute("OverallDepth", this.OverallDepth != null);
		stc.addDemandedAttribute("WebThickness", this.WebThickness != null);
		stc.addDemandedAttribute("FlangeThickness", this.FlangeThickness != null);
		
		return stc;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> ancestorAttributeList){
		// Stores the caller's list reference, not a copy, and getStepParameter() returns that same list.
		this.attributeList = ancestorAttributeList;
	}
	
	@Override
	final ArrayList<CloneableObject> getStepParameter(){
		return this.attributeList;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener){
		if(this.changeListeners == null){
			// An initial capacity of 1 with a load factor of 1 keeps the set small while it holds
			// one listener.
			this.changeListeners = new HashSet<ObjectChangeListener>(1,1);
		}
		// A HashSet ignores a listener that is already present, so adding one twice still notifies
		// it only once.
		this.changeListeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if(this.changeListeners == null){
			return;
		}
		this.changeListeners.remove(listener);
		// Dropping the empty set restores the null state that fireChangeEvent checks first.
		if(this.changeListeners.size() == 0){
			this.changeListeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners(){
		this.changeListeners = null;
	}

	@Override
	protected void fireChangeEvent(){
		if(this.changeListeners == null){
			return;
		}
		// Notification order follows the HashSet and is unspecified. A listener that adds or
		// removes listeners on this object during its callback changes the set mid-iteration,
		// which can throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> listenerIterator = this.changeListeners.iterator();
		while(listenerIterator.hasNext()){
			ObjectChangeListener listener = listenerIterator.next();
			listener.ifcModelObjectChange(this);
		}
	}
	
	public Object clone(){
		
		// Deep copy: each non-null attribute is cloned and passed through its setter. The copy has
		// no listeners, so those setters notify no one. It also gets no attributeList and keeps
		// step line number 0.
		IfcIShapeProfileDef isp = new IfcIShapeProfileDef();
		if(this.ProfileType != null){
			isp.setProfileType((IfcProfileTypeEnum) this.ProfileType.clone());
		}
		if(this.ProfileName != null){
			isp.setProfileName((IfcLabel) this.ProfileName.clone());
		}
		if(this.Position != null){
			isp.setPosition((IfcAxis2Placement2D) this.Position.clone());
		}
		if(this.OverallWidth != null){
			isp.setOverallWidth((IfcPositiveLengthMeasure) this.OverallWidth.clone());
		}
		if(this.OverallDepth != null){
			isp.setOverallDepth((IfcPositiveLengthMeasure) this.OverallDepth.clone());
		}
		if(this.WebThickness != null){
			isp.setWebThickness((IfcPositiveLengthMeasure) this.WebThickness.clone());
		}
		if(this.FlangeThickness != null){
			isp.setFlangeThickness((IfcPositiveLengthMeasure) this.FlangeThickness.clone());
		}
		if(this.FilletRadius != null){
			isp.setFilletRadius((IfcNonNegativeLengthMeasure) this.FilletRadius.clone());
		}
		if(this.FlangeEdgeRadius != null){
			isp.setFlangeEdgeRadius((IfcNonNegativeLengthMeasure) this.FlangeEdgeRadius.clone());
		}
		if(this.FlangeSlope != null){
			isp.setFlangeSlope((IfcPlaneAngleMeasure) this.FlangeSlope.clone());
		}
		return isp;
		
	}
	
	public Object shallowCopy(){
		
		// The copy shares the same attribute objects as this one, so a change made inside one of
		// them shows in both. Like clone, it copies neither the listeners nor the step line
		// number.
		IfcIShapeProfileDef isp = new IfcIShapeProfileDef();
		if(this.ProfileType != null){
			isp.setProfileType(this.ProfileType);
		}
		if(this.ProfileName != null){
			isp.setProfileName(this.ProfileName);
		}
		if(this.Position != null){
			isp.setPosition(this.Position);
		}
		if(this.OverallWidth != null){
			isp.setOverallWidth(this.OverallWidth);
		}
		if(this.OverallDepth != null){
			isp.setOverallDepth(this.OverallDepth);
		}
		if(this.WebThickness != null){
			isp.setWebThickness(this.WebThickness);
		}
		if(this.FlangeThickness != null){
			isp.setFlangeThickness(this.FlangeThickness);
		}
		if(this.FilletRadius != null){
			isp.setFilletRadius(this.FilletRadius);
		}
		if(this.FlangeEdgeRadius != null){
			isp.setFlangeEdgeRadius(this.FlangeEdgeRadius);
		}
		if(this.FlangeSlope != null){
			isp.setFlangeSlope(this.FlangeSlope);
		}
		return isp;
		
	}
	
	public String toString(){
		// Uses the runtime class name, as in "#12 IfcIShapeProfileDef", so a subclass prints its
		// own name. getClassName below returns a fixed string instead.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName(){
		
		return "IfcIShapeProfileDef";
		
	}
	
}
