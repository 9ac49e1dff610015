/*
 * Represents an IFC4 material layer set usage, which is a layer set together with a direction, a
 * sense, an offset and an extent, and writes it out as one STEP line. Values come in through the
 * constructor, setParameters, initialize (from a parsed parameter list) or the single setters. Of
 * these, only the setters notify registered change listeners. getStepLine writes the five
 * attributes in the same order that initialize reads them and getNonInverseAttributeClasses lists
 * them. clone copies the attribute objects, while shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcMaterialLayerSetUsage extends IfcMaterialUsageDefinition implements ClassInterface
{
	/**
	 * These entries are type names, not attribute names. They follow the same order as
	 * getNonInverseAttributeClasses and initialize.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[]
	{
		"IfcMaterialLayerSet",
		"IfcLayerSetDirectionEnum",
		"IfcDirectionSenseEnum",
		"IfcLengthMeasure",
		"IfcPositiveLengthMeasure",
	};
	
	/**
	 * Stored by setStepParameter and handed back unchanged by getStepParameter; nothing else in
	 * this class reads it.
	 */
	private ArrayList<CloneableObject> rawList = null;
	/**
	 * Stays null until the first listener is added and goes back to null once the last one is
	 * removed, so fireChangeEvent tests for null instead of emptiness.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * The number n in the "#n" identifier that getStepLine, getStepParameter and toString print;
	 * it is 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcMaterialLayerSet ForLayerSet;
	protected IfcLayerSetDirectionEnum LayerSetDirection;
	protected IfcDirectionSenseEnum DirectionSense;
	protected IfcLengthMeasure OffsetFromReferenceLine;
	protected IfcPositiveLengthMeasure ReferenceExtent;
	
	public IfcMaterialLayerSetUsage()
	{
	}
	
	/**
	 * Assigns the fields directly, so no change event fires.
	 */
	public IfcMaterialLayerSetUsage(IfcMaterialLayerSet ForLayerSet, IfcLayerSetDirectionEnum LayerSetDirection, IfcDirectionSenseEnum DirectionSense, IfcLengthMeasure OffsetFromReferenceLine, IfcPositiveLengthMeasure ReferenceExtent)
	{
		this.ForLayerSet = ForLayerSet;
		this.LayerSetDirection = LayerSetDirection;
		this.DirectionSense = DirectionSense;
		this.OffsetFromReferenceLine = OffsetFromReferenceLine;
		this.ReferenceExtent = ReferenceExtent;
	}
	
	/**
	 * Replaces all five attributes at once without firing a change event, unlike the single
	 * setters.
	 */
	public void setParameters(IfcMaterialLayerSet ForLayerSet, IfcLayerSetDirectionEnum LayerSetDirection, IfcDirectionSenseEnum DirectionSense, IfcLengthMeasure OffsetFromReferenceLine, IfcPositiveLengthMeasure ReferenceExtent)
	{
		this.ForLayerSet = ForLayerSet;
		this.LayerSetDirection = LayerSetDirection;
		this.DirectionSense = DirectionSense;
		this.OffsetFromReferenceLine = OffsetFromReferenceLine;
		this.ReferenceExtent = ReferenceExtent;
	}

	/**
	 * The list needs at least five entries in the order of getNonInverseAttributeClasses. An entry of the
	 * wrong type throws ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> pa) 
	{
		// A null entry passes the cast and leaves the attribute unset, which getStepLine then
		// writes as "$".
		ForLayerSet = (IfcMaterialLayerSet) pa.get(0);
		LayerSetDirection = (IfcLayerSetDirectionEnum) pa.get(1);
		DirectionSense = (IfcDirectionSenseEnum) pa.get(2);
		OffsetFromReferenceLine = (IfcLengthMeasure) pa.get(3);
		ReferenceExtent = (IfcPositiveLengthMeasure) pa.get(4);
	}
	
	final void destruct()
	{
		// Only the listeners are dropped here; the attribute fields and rawList keep their values.
		super.destruct();
		
		this.listeners = null;
	}

	final String[] getNonInverseAttributeTypes() 
	{
		return ATTRIBUTE_NAMES;
	}

	final Class<?>[] getNonInverseAttributeClasses() 
	{
		// Builds a new array on each call, whereas getNonInverseAttributeTypes hands out the one
		// static array shared by all instances.
		return new Class<?>[]
				{
					IfcMaterialLayerSet.class,
					IfcLayerSetDirectionEnum.class,
					IfcDirectionSenseEnum.class,
					IfcLengthMeasure.class,
					IfcPositiveLengthMeasure.class,
				};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redeclared;
	
		// The set is empty, so every contains check in getStepLine is false and no attribute is
		// written as "*".
		redeclared = new HashSet<String>();
		
		
		return redeclared;
	}

	public String getStepLine() 
	{
		String ret;
		
		// Attributes are written in the fixed order that initialize reads them back. A null
		// value becomes "$". With line number 12 and every attribute null, the result is "#12=
		// IFCMATERIALLAYERSETUSAGE($,$,$,$,$);".
		ret = "#" + this.stepLineNumber + "= ";
		ret += "IFCMATERIALLAYERSETUSAGE(";
		
		// An attribute named in the redefined set is written as "*" in place of its value; a
		// subclass can override getRedefinedDerivedAttributeTypes to add names.
		if(getRedefinedDerivedAttributeTypes().contains("ForLayerSet"))
			ret += "*,";
		else
			if(ForLayerSet != null)
				ret += ForLayerSet.getStepParameter(IfcMaterialLayerSet.class.isInterface()) + ",";
			else
				ret += "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("LayerSetDirection"))
			ret += "*,";
		else
			if(LayerSetDirection != null)
				ret += LayerSetDirection.getStepParameter(IfcLayerSetDirectionEnum.class.isInterface()) + ",";
			else
				ret += "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("DirectionSense"))
			ret += "*,";
		else
			if(DirectionSense != null)
				ret += DirectionSense.getStepParameter(IfcDirectionSenseEnum.class.isInterface()) + ",";
			else
				ret += "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("OffsetFromReferenceLine"))
			ret += "*,";
		else
			if(OffsetFromReferenceLine != null)
				ret += OffsetFromReferenceLine.getStepParameter(IfcLengthMeasure.class.isInterface()) + ",";
			else
				ret += "$,";
		
		// The last attribute closes the entity with ");" where the others write ",".
		if(getRedefinedDerivedAttributeTypes().contains("ReferenceExtent"))
			ret += "*);";
		else
			if(ReferenceExtent != null)
				ret += ReferenceExtent.getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ");";
			else
				ret += "$);";
		
		return ret;
	}

	public String getStepParameter(boolean ref)
	{
		// ref is ignored, so a reference to this object is always "#" followed by its line number,
		// for example "#12".
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber() 
	{
		return this.stepLineNumber;
	}
	
	final void setStepLineNumber(int expressID) 
	{
		this.stepLineNumber = expressID;
	}

	public void setForLayerSet(IfcMaterialLayerSet v)
	{
		this.ForLayerSet = v;
		// The event fires after the assignment, so listeners read the new value; the other setters
		// follow the same order.
		this.fireChangeEvent();
	}

	public IfcMaterialLayerSet getForLayerSet()
	{
		return this.ForLayerSet;
	}

	public void setLayerSetDirection(IfcLayerSetDirectionEnum v)
	{
		this.LayerSetDirection = v;
		this.fireChangeEvent();
	}

	public IfcLayerSetDirectionEnum getLayerSetDirection()
	{
		return this.LayerSetDirection;
	}

	public void setDirectionSense(IfcDirectionSenseEnum v)
	{
		this.DirectionSense = v;
		this.fireChangeEvent();
	}

	public IfcDirectionSenseEnum getDirectionSense()
	{
		return this.DirectionSense;
	}

	public void setOffsetFromReferenceLine(IfcLengthMeasure v)
	{
		this.OffsetFromReferenceLine = v;
		this.fireChangeEvent();
	}

	public IfcLengthMeasure getOffsetFromReferenceLine()
	{
		return this.OffsetFromReferenceLine;
	}

	public void setReferenceExtent(IfcPositiveLengthMeasure v)
	{
		this.ReferenceExtent = v;
		this.fireChangeEvent();
	}

	public IfcPositiveLengthMeasure getReferenceExtent()
	{
		return this.ReferenceExtent;
	}

	final AttributeCheckReport checkDemandedAttributes() 
	{
		AttributeCheckReport ret = new AttributeCheckReport();
		
		// ReferenceExtent is not checked here, so a null ReferenceExtent, written as "$", goes
		// unreported.
		ret.addDemandedAttribute("ForLayerSet", this.ForLayerSet != null);
		ret.addDemandedAttribute("LayerSetDirection", this.LayerSetDirection != null);
		ret.addDemandedAttribute("DirectionSense", this.DirectionSense != null);
		ret.addDemandedAttribute("OffsetFromReferenceLine", this.OffsetFromReferenceLine != null);
		
		return ret;
	}

	final void setStepParameter(ArrayList<CloneableObject> rawList) 
	{
		this.rawList = rawList;
	}

	final ArrayList<CloneableObject> getStepParameter() 
	{
		return this.rawList;
	}

	public void addObjectChangeListener(ObjectChangeListener l) 
	{
		if(this.listeners == null)
			this.listeners = new HashSet<ObjectChangeListener>(1, 1f);
		this.listeners.add(l);
	}

	public void removeObjectChangeListener(ObjectChangeListener l) 
	{
		if(this.listeners == null)
			return;
		
		this.listeners.remove(l);
		// Resetting an empty set to null keeps the rule that a non-null set always holds at least
		// one listener.
		if(this.listeners.size() == 0)
			this.listeners = null;
	}

	public void removeAllObjectChangeListeners() 
	{
		this.listeners = null;
	}
	
	protected void fireChangeEvent()
	{
		if(listeners == null)
			return;
		
		// The set is iterated directly, so a listener must not add or remove listeners on this
		// object from inside its callback.
		for(ObjectChangeListener l : listeners)
			l.ifcModelObjectChange(this);
	}

	public Object clone() 
	{
		// Null attributes are skipped and stay null. The clone also starts with line number 0 and
		// with no listeners or raw list, so the setters below notify nobody.
		IfcMaterialLayerSetUsage clone = new IfcMaterialLayerSetUsage();
			
		if(this.ForLayerSet != null)
			clone.setForLayerSet((IfcMaterialLayerSet)this.ForLayerSet.clone());
		if(this.LayerSetDirection != null)
			clone.setLayerSetDirection((IfcLayerSetDirectionEnum)this.LayerSetDirection.clone());
		if(this.DirectionSense != null)
			clone.setDirectionSense((IfcDirectionSenseEnum)this.DirectionSense.clone());
		if(this.OffsetFromReferenceLine != null)
			clone.setOffsetFromReferenceLine((IfcLengthMeasure)this.OffsetFromReferenceLine.clone());
		if(this.ReferenceExtent != null)
			clone.setReferenceExtent((IfcPositiveLengthMeasure)this.ReferenceExtent.clone());
		return clone;
	}

	public Object shallowCopy() 
	{
		// The attribute objects are shared with the original, so a change made inside one of them
		// shows in both objects.
		IfcMaterialLayerSetUsage copy = new IfcMaterialLayerSetUsage();

		if(this.ForLayerSet != null)
			copy.setForLayerSet(this.ForLayerSet);
		if(this.LayerSetDirection != null)
			copy.setLayerSetDirection(this.LayerSetDirection);
		if(this.DirectionSense != null)
			copy.setDirectionSense(this.DirectionSense);
		if(this.OffsetFromReferenceLine != null)
			copy.setOffsetFromReferenceLine(this.OffsetFromReferenceLine);
		if(this.ReferenceExtent != null)
			copy.setReferenceExtent(this.ReferenceExtent);
		return copy;
	}
	
	public String toString()
	{
		// Gives, for example, "#12 IfcMaterialLayerSetUsage". getSimpleName reports the runtime
		// class, unlike getClassName, which always returns this class's name.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() 
	{
		return "IfcMaterialLayerSetUsage";
	}	
}
