/*
 * Stores a curve style record: the inherited Name plus font, width, colour and a
 * model-or-draughting flag, none of them demanded. The constructor, setParameters and initialize
 * assign all fields without events, the setters each assign one field and notify listeners, and
 * getStepLine writes all five in schema order as an IFCCURVESTYLE line. clone gives the new style
 * each attribute's clone, while shallowCopy hands it the same attribute objects; both go through
 * the setters.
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
 * The IFC4 entity IfcCurveStyle (subtype of IfcPresentationStyle).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcCurveStyle extends IfcPresentationStyle implements IfcPresentationStyleSelect, ClassInterface
{
	/**
	 * Index 0 is the inherited Name, and the other four match the fields declared below, in the
	 * order that initialize and getStepLine use.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcCurveFontOrScaledCurveFontSelect","IfcSizeSelect","IfcColour","IfcBoolean"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcCurveFontOrScaledCurveFontSelect CurveFont;
	protected IfcSizeSelect CurveWidth;
	protected IfcColour CurveColour;
	protected IfcBoolean ModelOrDraughting;

	public IfcCurveStyle()
	{
		super();
	}

	public IfcCurveStyle(IfcLabel Name,IfcCurveFontOrScaledCurveFontSelect CurveFont,IfcSizeSelect CurveWidth,IfcColour CurveColour,IfcBoolean ModelOrDraughting)
	{
		super();
		// Name is inherited but assigned directly here, so it is set without events like the other
		// fields.
		this.Name = Name;
		this.CurveFont = CurveFont;
		this.CurveWidth = CurveWidth;
		this.CurveColour = CurveColour;
		this.ModelOrDraughting = ModelOrDraughting;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcLabel Name,IfcCurveFontOrScaledCurveFontSelect CurveFont,IfcSizeSelect CurveWidth,IfcColour CurveColour,IfcBoolean ModelOrDraughting)
	{
		this.Name = Name;
		this.CurveFont = CurveFont;
		this.CurveWidth = CurveWidth;
		this.CurveColour = CurveColour;
		this.ModelOrDraughting = ModelOrDraughting;
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Entry 0 fills the inherited Name, so the list starts with the inherited attribute and
		// needs at least five entries.
		this.Name = (IfcLabel)parameters.get(0);
		this.CurveFont = (IfcCurveFontOrScaledCurveFontSelect)parameters.get(1);
		this.CurveWidth = (IfcSizeSelect)parameters.get(2);
		this.CurveColour = (IfcColour)parameters.get(3);
		this.ModelOrDraughting = (IfcBoolean)parameters.get(4);
	}

	void destruct()
	{
		// The superclass cleanup runs before this class drops its own listener set.
		super.destruct();
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcLabel.class,IfcCurveFontOrScaledCurveFontSelect.class,IfcSizeSelect.class,IfcColour.class,IfcBoolean.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCCURVESTYLE(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		// IfcCurveFontOrScaledCurveFontSelect is an interface, so this call passes true.
		if(this.getRedefinedDerivedAttributeTypes().contains("CurveFont")) line = line.concat("*,");
		else if(this.CurveFont != null) line = line.concat(((RootInterface)this.CurveFont).getStepParameter(IfcCurveFontOrScaledCurveFontSelect.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("CurveWidth")) line = line.concat("*,");
		else if(this.CurveWidth != null) line = line.concat(((RootInterface)this.CurveWidth).getStepParameter(IfcSizeSelect.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("CurveColour")) line = line.concat("*,");
		else if(this.CurveColour != null) line = line.concat(((RootInterface)this.CurveColour).getStepParameter(IfcColour.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ModelOrDraughting")) line = line.concat("*);");
		else if(this.ModelOrDraughting != null) line = line.concat(((RootInterface)this.ModelOrDraughting).getStepParameter(IfcBoolean.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	public void setCurveFont(IfcCurveFontOrScaledCurveFontSelect CurveFont)
	{
		this.CurveFont = CurveFont;
		this.fireChangeEvent();
	}

	public IfcCurveFontOrScaledCurveFontSelect getCurveFont()
	{
		return this.CurveFont;
	}

	public void setCurveWidth(IfcSizeSelect CurveWidth)
	{
		this.CurveWidth = CurveWidth;
		this.fireChangeEvent();
	}

	public IfcSizeSelect getCurveWidth()
	{
		return this.CurveWidth;
	}

	public void setCurveColour(IfcColour CurveColour)
	{
		this.CurveColour = CurveColour;
		this.fireChangeEvent();
	}

	public IfcColour getCurveColour()
	{
		return this.CurveColour;
	}

	public void setModelOrDraughting(IfcBoolean ModelOrDraughting)
	{
		this.ModelOrDraughting = ModelOrDraughting;
		// As with the other setters, null clears the attribute and listeners are still notified.
		this.fireChangeEvent();
	}

	public IfcBoolean getModelOrDraughting()
	{
		return this.ModelOrDraughting;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		// No attribute is demanded, so the report comes back empty and Name is not checked either.
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		return attributeCheckReport;
	}

	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Removing a listener that was never added leaves the set as it was; only an emptied set
		// is dropped.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			// Each listener is called once per change and is not told which attribute changed.
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		IfcCurveStyle objectClone = new IfcCurveStyle();
		// Each present attribute is cloned through its own clone method and cast back to its
		// declared type, and absent ones stay null. The new style has no listeners yet, so these
		// setters notify nobody.
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.CurveFont != null) objectClone.setCurveFont((IfcCurveFontOrScaledCurveFontSelect)this.CurveFont.clone());
		if(this.CurveWidth != null) objectClone.setCurveWidth((IfcSizeSelect)this.CurveWidth.clone());
		if(this.CurveColour != null) objectClone.setCurveColour((IfcColour)this.CurveColour.clone());
		if(this.ModelOrDraughting != null) objectClone.setModelOrDraughting((IfcBoolean)this.ModelOrDraughting.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcCurveStyle objectClone = new IfcCurveStyle();
		// The copy shares the original's attribute objects; only the style record is new, and its
		// line number stays 0.
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.CurveFont != null) objectClone.setCurveFont(this.CurveFont);
		if(this.CurveWidth != null) objectClone.setCurveWidth(this.CurveWidth);
		if(this.CurveColour != null) objectClone.setCurveColour(this.CurveColour);
		if(this.ModelOrDraughting != null) objectClone.setModelOrDraughting(this.ModelOrDraughting);
		return objectClone;
	}

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcCurveStyle";
	}

}
