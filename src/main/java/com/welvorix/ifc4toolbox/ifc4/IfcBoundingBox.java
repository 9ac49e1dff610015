package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/** <p>
 * ENTITY (complex)<br>
 * <i><b>IfcBoundingBox</b></i></p><p>Attribute:<br>
 * IfcCartesianPoint	Corner<br>
 * IfcPositiveLengthMeasure	XDim<br>
 * IfcPositiveLengthMeasure	YDim<br>
 * IfcPositiveLengthMeasure	ZDim</p>
 */
public class IfcBoundingBox extends IfcGeometricRepresentationItem implements ClassInterface
{
	/** <p>types as String of all attributes of this class</p>
	 */
	private static final String[] attributeTypes = 
	{
		// 0
		"IfcCartesianPoint",
		// 1
		"IfcPositiveLengthMeasure",
		// 2
		"IfcPositiveLengthMeasure",
		// 3
		"IfcPositiveLengthMeasure"
	};
	
	/** <p>List of attributes and their values of this class</p>
	 */
	private ArrayList<CloneableObject> attributeList = null;
	
	/** <p>listeners for object changes</p>
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	/** <p>Line number of this step-file entity.</p>
	 */
	protected int stepLineNumber;
	
	/** <p>class attribute</p>
	 */
	protected IfcCartesianPoint Corner;
	
	/** <p>class attribute</p>
	 */
	protected IfcPositiveLengthMeasure XDim;
	
	/** <p>class attribute</p>
	 */
	protected IfcPositiveLengthMeasure YDim;
	
	/** <p>class attribute</p>
	 */
	protected IfcPositiveLengthMeasure ZDim;
	
	public IfcBoundingBox()
	{
		super();
	}
	
	/** <p>Constructor of {@link IfcBoundingBox} using fields.</p>
	 */
	public IfcBoundingBox(
		IfcCartesianPoint Corner, 
		IfcPositiveLengthMeasure XDim, 
		IfcPositiveLengthMeasure YDim, 
		IfcPositiveLengthMeasure ZDim )
	{
		super();
		
		// set all attributes of this class
		this.Corner = Corner;
		// No change event fires here, since no listener can be registered yet.
		this.XDim = XDim;
		this.YDim = YDim;
		this.ZDim = ZDim;
	}
	
	/** <p>method to set all entity attributes</p>
	 */
	public void setParameters(
		IfcCartesianPoint Corner, 
		IfcPositiveLengthMeasure XDim, 
		IfcPositiveLengthMeasure YDim, 
		IfcPositiveLengthMeasure ZDim )
	{
		// Unlike the single setters, this fires no change event.
		this.Corner = Corner;
		this.XDim = XDim;
		this.YDim = YDim;
		this.ZDim = ZDim;
	}
	
	/** <p>sets all attributes from the given list of values, in attribute order</p>
	 */
	final void initialize(ArrayList<CloneableObject> values)
	{
		// 0
		Corner = (IfcCartesianPoint)values.get(0);
		// 1
		XDim = (IfcPositiveLengthMeasure)values.get(1);
		// 2
		YDim = (IfcPositiveLengthMeasure)values.get(2);
		// 3
		ZDim = (IfcPositiveLengthMeasure)values.get(3);
	}
	
	/** <p>releases the listeners of this object</p>
	 */
	final void destruct()
	{
		super.destruct();
		
		// The listeners are dropped after the superclass has released its own state.
		listeners = null;
	}
	
	/** <p>returns the types of all attributes as String</p>
	 */
	final String[] getNonInverseAttributeTypes()
	{
		// This returns the shared static array itself, so changes made through it affect every
		// instance.
		return attributeTypes;
	}
	
	/** <p>returns the classes of all attributes</p>
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// The order must match attributeTypes and the indices read in initialize(values).
		return new Class<?>[]
		{
			// 0
			IfcCartesianPoint.class,
			// 1
			IfcPositiveLengthMeasure.class,
			// 2
			IfcPositiveLengthMeasure.class,
			// 3
			IfcPositiveLengthMeasure.class
		};
	}
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// A new empty set is returned on every call, so "*" is never written here. Subclasses
		// override this to mark attributes as redefined derived.
		return new HashSet<String>();
	}
	
	/** <p>method returning this class line for STEP file as String</p>
	 */
	public String getStepLine()
	{
		// Attributes are written in the fixed order Corner, XDim, YDim, ZDim, matching
		// attributeTypes. With line number 15 the text starts "#15= IFCBOUNDINGBOX(", and the last
		// attribute closes the line with ");".
		String t = "#"+this.stepLineNumber+"= ";
		t += "IFCBOUNDINGBOX(";
		// 0
		if( getRedefinedDerivedAttributeTypes().contains("Corner") )
			t += "*,";
		else if( Corner != null )
			t += (((RootInterface)Corner).getStepParameter(IfcCartesianPoint.class.isInterface())) + ",";
		else
			t += "$,";
		// 1
		if( getRedefinedDerivedAttributeTypes().contains("XDim") )
			t += "*,";
		else if( XDim != null )
			t += (((RootInterface)XDim).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())) + ",";
		else
			t += "$,";
		// 2
		if( getRedefinedDerivedAttributeTypes().contains("YDim") )
			t += "*,";
		else if( YDim != null )
			t += (((RootInterface)YDim).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())) + ",";
		else
			t += "$,";
		// 3
		if( getRedefinedDerivedAttributeTypes().contains("ZDim") )
			t += "*);";
		else if( ZDim != null )
			t += (((RootInterface)ZDim).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())) + ");";
		else
			t += "$);";
		return t;
	}
	
	/** <p>method returning this class line as STEP-file parameter String. "#_line_" eg: "#15"</p>
	 */
	public String getStepParameter(boolean isInsideMSC)
	{
		// The isInsideMSC flag is ignored, and the reference is always "#" plus the line number,
		// e.g. "#15".
		return "#"+this.stepLineNumber;
	}
	
	/** <p>method returning line number inside step file</p>
	 */
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}
	
	/** <p>method setting line number inside step file. This method should not be used by toolbox applications</p>
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	/** <p>method to set value of IfcBoundingBox attribute Corner</p>
	 */
	public void setCorner(IfcCartesianPoint v)
	{ this.Corner = v; fireChangeEvent(); }
	
	/** <p>method to get value of IfcBoundingBox attribute Corner</p>
	 */
	public IfcCartesianPoint getCorner()
	{ return this.Corner; }
	
	/** <p>method to set value of IfcBoundingBox attribute XDim</p>
	 */
	public void setXDim(IfcPositiveLengthMeasure v)
	{ this.XDim = v; fireChangeEvent(); }
	
	/** <p>method to get value of IfcBoundingBox attribute XDim</p>
	 */
	public IfcPositiveLengthMeasure getXDim()
	{ return this.XDim; }
	
	/** <p>method to set value of IfcBoundingBox attribute YDim</p>
	 */
	public void setYDim(IfcPositiveLengthMeasure v)
	{ this.YDim = v; fireChangeEvent(); }
	
	/** <p>method to get value of IfcBoundingBox attribute YDim</p>
	 */
	public IfcPositiveLengthMeasure getYDim()
	{ return this.YDim; }
	
	/** <p>method to set value of IfcBoundingBox attribute ZDim</p>
	 */
	public void setZDim(IfcPositiveLengthMeasure v)
	{ this.ZDim = v; fireChangeEvent(); }
	
	/** <p>method to get value of IfcBoundingBox attribute ZDim</p>
	 */
	public IfcPositiveLengthMeasure getZDim()
	{ return this.ZDim; }
	
	/** <p>reports which demanded attributes are set</p>
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();
		// All four attributes are demanded, and a null value marks one as missing.
		acr.addDemandedAttribute("Corner", this.Corner != null);
		acr.addDemandedAttribute("XDim", this.XDim != null);
		acr.addDemandedAttribute("YDim", this.YDim != null);
		acr.addDemandedAttribute("ZDim", this.ZDim != null);
		return acr;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		// The given list is stored as the same reference, not copied.
		this.attributeList = attributeList;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}
	
	/** <p>interface method to register ObjectChangeListener</p>
	 */
	public void addObjectChangeListener(ObjectChangeListener ocl)
	{
		// The set is created on first use with capacity 1 and load factor 1, so it holds a single
		// listener before growing.
		if( listeners == null )
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(ocl);
	}
	
	/** <p>interface method to remove ObjectChangeListener</p>
	 */
	public void removeObjectChangeListener(ObjectChangeListener ocl)
	{
		if( listeners == null )
			return;
		listeners.remove(ocl);
		// An empty set goes back to null, so fireChangeEvent returns at once and the set is
		// released.
		if( listeners.size() == 0 )
			listeners = null;
	}
	
	/** <p>interface method to remove all ObjectChangeListeners</p>
	 */
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	
	/** <p>method fires change events to all listeners</p>
	 */
	protected void fireChangeEvent()
	{
		if( listeners == null )
			return;
		// Listeners must not add or remove listeners from inside the callback, because the set is
		// iterated directly while this runs.
		for(ObjectChangeListener ocl : listeners)
		{
			// fire event
			ocl.ifcModelObjectChange(this);
		}
	}
	
	/** <p>method returning a clone of this class</p><p>
	 * @see CloneableObject
	 */
	public Object clone()
	{
		IfcBoundingBox c = new IfcBoundingBox();
		// The setters run on a fresh object with no listeners, so no events fire. Null attributes
		// stay null, and the step line number is not copied and stays 0.
		if( Corner != null )
			c.setCorner((IfcCartesianPoint)Corner.clone());
		if( XDim != null )
			c.setXDim((IfcPositiveLengthMeasure)XDim.clone());
		if( YDim != null )
			c.setYDim((IfcPositiveLengthMeasure)YDim.clone());
		if( ZDim != null )
			c.setZDim((IfcPositiveLengthMeasure)ZDim.clone());
		return c;
	}
	
	/** <p>method to copy class elements to new one.</p><p>
	 * @see CloneableObject
	 */
	public Object shallowCopy()
	{
		// The copy shares the same attribute objects with this one.
		IfcBoundingBox c = new IfcBoundingBox();
		if( Corner != null )
			c.setCorner(Corner);
		if( XDim != null )
			c.setXDim(XDim);
		if( YDim != null )
			c.setYDim(YDim);
		if( ZDim != null )
			c.setZDim(ZDim);
		return c;
	}
	
	public String toString()
	{
		// The simple class name is used, so a subclass shows its own name, e.g. "#15
		// IfcBoundingBox".
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName(); 
		
	}
	
	public String getClassName()
	{
		// This stays "IfcBoundingBox" even in subclasses, unlike toString.
		return "IfcBoundingBox";
	}
	
}
