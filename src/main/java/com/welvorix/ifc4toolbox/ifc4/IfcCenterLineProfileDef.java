/*
 * Holds a profile's four attributes (type, name, curve, thickness) and writes them out as one STEP
 * instance line, while other instances refer to it as "#n". Values arrive through the full
 * constructor, setParameters, or initialize from a positional attribute list. getStepLine emits
 * each attribute as '*' if it is listed as redefined-derived, '$' if null, or else the attribute's
 * own parameter text. setThickness notifies registered listeners after storing its value. The
 * listener set is created lazily and dropped when empty or on destruct.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcCenterLineProfileDef extends IfcArbitraryOpenProfileDef implements ClassInterface
{
	/**
	 * Same order as getNonInverseAttributeClasses and the order in which initialize reads the
	 * list.
	 */
	private static final String[] attributeNames = {"IfcProfileTypeEnum", "IfcLabel", "IfcBoundedCurve", "IfcPositiveLengthMeasure"};

	/**
	 * Stored by setStepParameter and handed back unchanged by getStepParameter; nothing else in
	 * this class reads it.
	 */
	private ArrayList<CloneableObject> objectList = null;
	/**
	 * Null means no listeners: the set is created on first add and set back to null when the last
	 * one is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * The n in "#n"; stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	
	//INSTANCE ATTRIBUTES
	protected IfcPositiveLengthMeasure Thickness;

	public IfcCenterLineProfileDef()
	{
	}
	public IfcCenterLineProfileDef (IfcProfileTypeEnum ProfileType, IfcLabel ProfileName, IfcBoundedCurve Curve, IfcPositiveLengthMeasure Thickness)
	{
		this.ProfileType = ProfileType;
		this.ProfileName = ProfileName;
		this.Curve = Curve;
		this.Thickness = Thickness;
	}
	
	/**
	 * Assigns all four fields directly, so unlike setThickness it fires no change event.
	 */
	public void setParameters (IfcProfileTypeEnum ProfileType, IfcLabel ProfileName, IfcBoundedCurve Curve, IfcPositiveLengthMeasure Thickness) 
	{
		this.ProfileType = ProfileType;
		this.ProfileName = ProfileName;
		this.Curve = Curve;
		this.Thickness = Thickness;
	}
	
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		int index = 0;
		// Reads by position, so the list must hold at least four items in the same order as
		// getNonInverseAttributeTypes and getNonInverseAttributeClasses, or the casts fail.
		ProfileType = (IfcProfileTypeEnum)attributes.get(index++);
		ProfileName = (IfcLabel)attributes.get(index++);
		Curve = (IfcBoundedCurve)attributes.get(index++);
		Thickness = (IfcPositiveLengthMeasure)attributes.get(index++);
	}

	final void destruct()
	{
		super.destruct();
		listeners = null;
	}

	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	final Class[] getNonInverseAttributeClasses()
	{
		return new Class[] {IfcProfileTypeEnum.class, IfcLabel.class, IfcBoundedCurve.class, IfcPositiveLengthMeasure.class};
	}

	/**
	 * Always an empty new set, so the '*' branches in getStepLine are never taken for this class.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String stepLine = ""; 
		// With stepLineNumber 12 and every attribute null, the result is "#12=
		// IFCCENTERLINEPROFILEDEF($,$,$,$);".
		stepLine = stepLine + "#" + stepLineNumber + "= ";
		stepLine = stepLine + "IFCCENTERLINEPROFILEDEF(";
		//ProfileType
		if(getRedefinedDerivedAttributeTypes().contains("ProfileType"))
		{
			stepLine = stepLine + "*" + ",";
		}
		else if(ProfileType != null)
		{
			// The typed flag is true only when the declared attribute type is an interface.
			stepLine = stepLine + ((RootInterface)ProfileType).getStepParameter(IfcProfileTypeEnum.class.isInterface()) + ",";
		}
		else
		{
			stepLine = stepLine + "$,";
		}
		//ProfileName
		if(getRedefinedDerivedAttributeTypes().contains("ProfileName"))
		{
			stepLine = stepLine + "*" + ",";
		}
		else if(ProfileName != null)
		{
			stepLine = stepLine + ((RootInterface)ProfileName).getStepParameter(IfcLabel.class.isInterface()) + ",";
		}
		else
		{
			stepLine = stepLine + "$,";
		}
		//Curve
		if(getRedefinedDerivedAttributeTypes().contains("Curve"))
		{
			stepLine = stepLine + "*" + ",";
		}
		else if(Curve != null)
		{
			stepLine = stepLine + ((RootInterface)Curve).getStepParameter(IfcBoundedCurve.class.isInterface()) + ",";
		}
		else
		{
			stepLine = stepLine + "$,";
		}
		//Thickness
		if(getRedefinedDerivedAttributeTypes().contains("Thickness"))
		{
			// The last attribute closes the instance with ");" instead of a separating comma.
			stepLine = stepLine + "*" + ");";
		}
		else if(Thickness != null)
		{
			stepLine = stepLine + ((RootInterface)Thickness).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ");";
		}
		else
		{
			stepLine = stepLine + "$);";
		}
		return stepLine ;
	}

	public String getStepParameter(boolean typed)
	{
		// References to this instance are always "#n"; the typed flag is ignored.
		return "#"+stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}


	    /**
	     * Sets the value of the Thickness property.
	     * 
	     */
	    public void setThickness(IfcPositiveLengthMeasure value) {
	        this.Thickness = value;
	        fireChangeEvent();
	    }

	    /**
	     * Gets the value of the Thickness property.
	     * 
	     */
	    public IfcPositiveLengthMeasure getThickness() {
	        return this.Thickness;
	    }

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		// ProfileName is not reported, so it is treated as optional.
		report.addDemandedAttribute("ProfileType", ProfileType!=null);
		report.addDemandedAttribute("Curve", Curve!=null);
		report.addDemandedAttribute("Thickness", Thickness!=null);
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> objectList)
	{
		this.objectList = objectList;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return objectList;
	}

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// Initial capacity 1 and load factor 1 keep the set small for the usual single listener.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		this.listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(listener);
		// Returning to null lets fireChangeEvent exit on its null check.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		// Each listener receives this object as the changed one.
		for(Iterator<ObjectChangeListener> i = this.listeners.iterator(); i.hasNext();) (i.next()).ifcModelObjectChange(this);
	}

	public Object clone()
	{
		// Deep copy: each non-null attribute is cloned. The step line number, listeners and
		// objectList are not copied, so the clone starts at number 0 with no listeners.
		IfcCenterLineProfileDef clone = new IfcCenterLineProfileDef();
		if(ProfileType != null) clone.setProfileType((IfcProfileTypeEnum)ProfileType.clone());
		if(ProfileName != null) clone.setProfileName((IfcLabel)ProfileName.clone());
		if(Curve != null) clone.setCurve((IfcBoundedCurve)Curve.clone());
		if(Thickness != null) clone.setThickness((IfcPositiveLengthMeasure)Thickness.clone());
		return clone;
	}

    public Object shallowCopy() 
    {
		// Unlike clone, the copy shares the same attribute objects with this instance.
		IfcCenterLineProfileDef clone = new IfcCenterLineProfileDef();
		if(ProfileType != null) clone.setProfileType(ProfileType);
		if(ProfileName != null) clone.setProfileName(ProfileName);
		if(Curve != null) clone.setCurve(Curve);
		if(Thickness != null) clone.setThickness(Thickness);
		return clone;
	}

	public String toString() 
	{
		// For example "#12 IfcCenterLineProfileDef"; getSimpleName reports a subclass's name if
		// called on one.
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcCenterLineProfileDef";
	}
}
