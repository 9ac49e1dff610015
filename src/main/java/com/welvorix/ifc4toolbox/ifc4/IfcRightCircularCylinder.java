/*
 * Models a cylinder primitive as a STEP entity with three attributes: Position (inherited), Height
 * and Radius. The attributes are filled by the constructor, by setParameters, or by initialize
 * from a parsed attribute list. getStepLine writes them back as one "#n=
 * IFCRIGHTCIRCULARCYLINDER(...);" line labelled with stepLineNumber. setHeight and setRadius
 * notify registered change listeners, while the constructor, setParameters and initialize assign
 * fields without notifying anyone. attributeTypeNames, getNonInverseAttributeClasses, initialize
 * and getStepLine share one attribute order, so they must change together.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcRightCircularCylinder extends IfcCsgPrimitive3D implements ClassInterface 
{ 
	/**
	 * Order must match initialize(ArrayList), getNonInverseAttributeClasses() and getStepLine: Position (inherited), Height, Radius.
	 */
	private final static String attributeTypeNames[] = new String[]{"IfcAxis2Placement3D","IfcPositiveLengthMeasure","IfcPositiveLengthMeasure"};

    private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily on the first addObjectChangeListener and reset to null when emptied, so null
	 * means there are no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Written as the "#n" label in getStepLine and as the reference returned by
	 * getStepParameter(boolean); it stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcPositiveLengthMeasure Height;
	protected IfcPositiveLengthMeasure Radius;

	public IfcRightCircularCylinder()
	{}

	public IfcRightCircularCylinder(IfcAxis2Placement3D Position, IfcPositiveLengthMeasure Height, IfcPositiveLengthMeasure Radius)
	{
		this.Position = Position;
		this.Height = Height;
		this.Radius = Radius;
	}

	public void setParameters(IfcAxis2Placement3D Position, IfcPositiveLengthMeasure Height, IfcPositiveLengthMeasure Radius)
	{
		this.Position = Position;
		this.Height = Height;
		this.Radius = Radius;
	}

	// Loads the attribute values in declaration order
	final void initialize(ArrayList<CloneableObject> attr)
	{
        // The index advances after every read, so the list must hold at least three entries in
        // Position, Height, Radius order. Fewer entries throw IndexOutOfBoundsException and a
        // mismatched type throws ClassCastException, while null entries simply leave that
        // attribute unset.
        int i = 0;

		this.Position = (IfcAxis2Placement3D) attr.get(i++);
		this.Height = (IfcPositiveLengthMeasure) attr.get(i++);
		this.Radius = (IfcPositiveLengthMeasure) attr.get(i++);
	}

	// Clears the inherited state and drops all change listeners
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}

	// Type names of the attributes in declaration order
	final String[] getNonInverseAttributeTypes()
	{ 
		return attributeTypeNames;
	}

	// Classes of the attributes in declaration order
	final Class<?>[] getNonInverseAttributeClasses()
	{ 
		return new Class<?>[]{IfcAxis2Placement3D.class,IfcPositiveLengthMeasure.class,IfcPositiveLengthMeasure.class}; 
	}

	/**
	 * Builds a new empty set on every call, so getStepLine never takes its "*" branches for this
	 * class and writes each attribute either as its parameter or as "$".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{  
		HashSet<String> tmp;

		tmp = new HashSet<String>();
		return tmp;
	}

	public String getStepLine()
	{   
		String newLine;

		// Example: with stepLineNumber 3 and all attributes null the result is "#3=
		// IFCRIGHTCIRCULARCYLINDER($,$,$);". Each attribute except the last is followed by a
		// comma, and the last closes the line with ");".
		newLine="#"+stepLineNumber+"= ";

		newLine = newLine.concat("IFCRIGHTCIRCULARCYLINDER(");

		// Attribute: Position
		if (this.getRedefinedDerivedAttributeTypes().contains("Position")) newLine = newLine.concat("*,");
		else if (this.Position!=null) newLine = newLine.concat(((RootInterface) this.Position).getStepParameter(IfcAxis2Placement3D.class.isInterface())+",");
			else newLine = newLine.concat("$,");

		// Attribute: Height
		if (this.getRedefinedDerivedAttributeTypes().contains("Height")) newLine = newLine.concat("*,");
		else if (this.Height!=null) newLine = newLine.concat(((RootInterface) this.Height).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+",");
			else newLine = newLine.concat("$,");

		// Attribute: Radius
		if (this.getRedefinedDerivedAttributeTypes().contains("Radius")) newLine = newLine.concat("*);");
		else if (this.Radius!=null) newLine = newLine.concat(((RootInterface) this.Radius).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+");");
			else newLine = newLine.concat("$);");

		return newLine;
	}

	/**
	 * The typed flag is ignored because an entity is always referenced by its line number, for
	 * example "#3".
	 */
	public String getStepParameter(boolean typed)
	{  return "#"+stepLineNumber;  }

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	// Sets the STEP line number
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	public void setHeight(IfcPositiveLengthMeasure value)
	{
		this.Height = value;
		fireChangeEvent();
	}

	public IfcPositiveLengthMeasure getHeight()
	{
		return Height;
	}

	public void setRadius(IfcPositiveLengthMeasure value)
	{
		this.Radius = value;
		fireChangeEvent();
	}

	public IfcPositiveLengthMeasure getRadius()
	{
		return Radius;
	}

	// Reports whether the demanded attributes are set
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();

		acr.addDemandedAttribute("Position",Position!=null);
		acr.addDemandedAttribute("Height",Height!=null);
		acr.addDemandedAttribute("Radius",Radius!=null);

		return acr;
	}

	final void setStepParameter(ArrayList<CloneableObject> att)
	{
		this.attributes = att;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// Capacity 1 with load factor 1.0 keeps the set small for a single listener, and adding
		// the same listener twice leaves one entry.
		if (listeners==null) listeners = new HashSet<ObjectChangeListener>(1,1.0F);
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{    
		if (listeners==null) return;
		listeners.remove(listener);
		// Dropping the empty set restores the null state that fireChangeEvent and
		// addObjectChangeListener test for.
		if (listeners.size()==0) listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	protected void fireChangeEvent()
	{ 
		if (listeners==null) return;

		// Each listener receives this object itself, in HashSet iteration order, which is
		// unspecified.
		for (ObjectChangeListener listener: listeners) listener.ifcModelObjectChange(this);
	}

	public Object clone()
	{  
		// The copy starts with stepLineNumber 0 and no listeners, and each non-null attribute is
		// replaced by its own clone(). setHeight and setRadius fire on the new object, but it has
		// no listeners yet.
		IfcRightCircularCylinder out = new IfcRightCircularCylinder();

		if (this.Position!=null) out.setPosition((IfcAxis2Placement3D) this.Position.clone());
		if (this.Height!=null) out.setHeight((IfcPositiveLengthMeasure) this.Height.clone());
		if (this.Radius!=null) out.setRadius((IfcPositiveLengthMeasure) this.Radius.clone());

		return out;
	}

	public Object shallowCopy()
	{
		// Works like clone, except the copy shares the same attribute objects as this instance.
		IfcRightCircularCylinder out = new IfcRightCircularCylinder();

		if (this.Position!=null) out.setPosition(this.Position);
		if (this.Height!=null) out.setHeight(this.Height);
		if (this.Radius!=null) out.setRadius(this.Radius);

		return out;
	}

	public String toString()
	{
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName()
	{ 
		return "IfcRightCircularCylinder";
	}
}
