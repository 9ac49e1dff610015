/*
 * Models a unit defined by conversion: two inherited attributes (Dimensions, UnitType) and two
 * declared here (Name, ConversionFactor), written as one STEP line in ATTRIBUTE_TYPES order.
 * Values come from the constructor, setParameters, or initialize from a parsed list, and none of
 * these fires change events; only setName and setConversionFactor notify listeners. Other entities
 * reference it through getStepParameter as "#" plus the step line number.
 * HasExternalReference_Inverse holds back-references, which the getter wraps in a new set and
 * destruct clears.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

/**
 * Class IfcConversionBasedUnit
 */
public class IfcConversionBasedUnit extends com.welvorix.ifc4toolbox.ifc4.IfcNamedUnit
		implements com.welvorix.ifc4toolbox.ifc4.IfcResourceObjectSelect, ClassInterface
{
	/**
	 * The first two entries are inherited attributes. Order must match initialize,
	 * getNonInverseAttributeClasses and getStepLine.
	 */
	private static final String[] ATTRIBUTE_TYPES = { 	
		"IfcDimensionalExponents", "IfcUnitEnum", "IfcLabel", 
			"IfcMeasureWithUnit" };

	/**
	 * Raw attribute list stored by setStepParameter and returned by getStepParameter(); no field
	 * is read from it here.
	 */
	private java.util.ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null whenever no listener is registered, which lets fireChangeEvent return at once.
	 */
	private java.util.HashSet<ObjectChangeListener> listeners = null;
	
	/**
	 * Stays 0 until setStepLineNumber is called; clones and shallow copies do not carry it over.
	 */
	protected int stepLineNumber;
	protected IfcLabel Name;
	protected IfcMeasureWithUnit ConversionFactor;
	
	/**
	 * Back-reference set, read here only through its getter and cleared by destruct.
	 */
	protected SET<IfcExternalReferenceRelationship> HasExternalReference_Inverse;
	
	public IfcConversionBasedUnit()
	{
		// DO NOTHING
	}
	
	/**
	 * Assigns the four attributes directly, so no change events fire and any inherited setter
	 * logic is bypassed.
	 */
	public IfcConversionBasedUnit( IfcDimensionalExponents Dimensions, IfcUnitEnum UnitType, IfcLabel Name, IfcMeasureWithUnit ConversionFactor)
	{
		this.Dimensions = Dimensions;
		this.UnitType = UnitType;
		this.Name = Name;
		this.ConversionFactor = ConversionFactor;
	}
	
	public void setParameters( IfcDimensionalExponents Dimensions, IfcUnitEnum UnitType, IfcLabel Name, IfcMeasureWithUnit ConversionFactor)
	{
		this.Dimensions = Dimensions;
		this.UnitType = UnitType;
		this.Name = Name;
		this.ConversionFactor = ConversionFactor;
	}
	
	/**
	 * Reads positions 0 to 3 in the order Dimensions, UnitType, Name, ConversionFactor; a shorter
	 * list or a misplaced type throws.
	 */
	void initialize( java.util.ArrayList<CloneableObject> attr )
	{
		this.Dimensions = (IfcDimensionalExponents) attr.get(0);
		this.UnitType = (IfcUnitEnum) attr.get(1);
		this.Name = (IfcLabel) attr.get(2);
		this.ConversionFactor = (IfcMeasureWithUnit) attr.get(3);
	}
	
	/**
	 * Releases the superclass state first, then drops listeners and back-references.
	 */
	void destruct()
	{
		super.destruct();
		listeners = null;
		HasExternalReference_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * Parallel to ATTRIBUTE_TYPES by index, so both arrays must change together.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		Class[] classes = { com.welvorix.ifc4toolbox.ifc4.IfcDimensionalExponents.class, com.welvorix.ifc4toolbox.ifc4.IfcUnitEnum.class, 
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcMeasureWithUnit.class };
		return classes;
	}
	
	/**
	 * A new empty set on every call, so no attribute is written as "*" unless a subclass overrides
	 * this.
	 */
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		java.util.HashSet<String> keywords = new java.util.HashSet<String>();
		return keywords;
	}

	/**
	 * With stepLineNumber 7, Name and ConversionFactor set and the inherited attributes null, the
	 * result is "#7= IFCCONVERSIONBASEDUNIT($,$,<name>,<factor>);", and ConversionFactor closes
	 * the line with ");".
	 */
	public String getStepLine()
	{
		String line = "#" + stepLineNumber + "= ";
		line += "IFCCONVERSIONBASEDUNIT(";
		if ( getRedefinedDerivedAttributeTypes().contains("Dimensions") ) line += "*,";
		else if ( this.Dimensions != null ) line += ((RootInterface) this.Dimensions).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcDimensionalExponents.class.isInterface()) + ",";
		else line += "$,";
		if ( getRedefinedDerivedAttributeTypes().contains("UnitType") ) line += "*,";
		else if ( this.UnitType != null ) line += ((RootInterface) this.UnitType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcUnitEnum.class.isInterface()) + ",";
		else line += "$,";
		if ( getRedefinedDerivedAttributeTypes().contains("Name") ) line += "*,";
		else if ( this.Name != null ) line += ((RootInterface) this.Name).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface()) + ",";
		else line += "$,";
		if ( getRedefinedDerivedAttributeTypes().contains("ConversionFactor") ) line += "*);";
		else if ( this.ConversionFactor != null ) line += ((RootInterface) this.ConversionFactor).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcMeasureWithUnit.class.isInterface()) + ");";
		else line += "$);";
		return line;
	}
	
	/**
	 * The embedded flag is ignored: the unit is always referenced by line number, for example
	 * "#7".
	 */
	public String getStepParameter( boolean embedded )
	{
		String line = "#" + stepLineNumber;
		return line;
	}
	
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	void setStepLineNumber( int stepLineNumber )
	{
		this.stepLineNumber = stepLineNumber;
	}

    public SET<IfcExternalReferenceRelationship> getHasExternalReference_Inverse()
	{
		// Hands out a new SET built from the stored one rather than the field itself; returns null
		// when no back-reference is recorded.
		if ( this.HasExternalReference_Inverse != null ) return new SET<IfcExternalReferenceRelationship>(this.HasExternalReference_Inverse);
		return null;
	}

	/** 
	 * Sets new Name
	 * @param Name The Name to set
	 */
	public void setName( IfcLabel Name )
	{
		this.Name = Name;
		fireChangeEvent();
	}
	
	/** 
	 * Returns Name
	 * @return IfcLabel
	 */
	public IfcLabel getName()
	{
		return this.Name;
	}
	
	/** 
	 * Sets new ConversionFactor
	 * @param ConversionFactor The ConversionFactor to set
	 */
	public void setConversionFactor( IfcMeasureWithUnit ConversionFactor )
	{
		this.ConversionFactor = ConversionFactor;
		fireChangeEvent();
	}
	
	/** 
	 * Returns ConversionFactor
	 * @return IfcMeasureWithUnit
	 */
	public IfcMeasureWithUnit getConversionFactor()
	{
		return this.ConversionFactor;
	}
	
	/**
	 * All four attributes are required, each checked only for non-null.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("Dimensions", this.Dimensions != null);
		report.addDemandedAttribute("UnitType", this.UnitType != null);
		report.addDemandedAttribute("Name", this.Name != null);
		report.addDemandedAttribute("ConversionFactor", this.ConversionFactor != null);
		return report;
	}
	
	void setStepParameter( java.util.ArrayList<CloneableObject> attributeList )
	{
		this.attributeList = attributeList;
	}
	
	java.util.ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}

	/**
	 * Add object change listener
	 * @param listener Listener to be added
	 */
	public void addObjectChangeListener( ObjectChangeListener listener )
	{
		// Initial capacity 1 with load factor 1 suits the usual single listener; adding a listener
		// twice has no effect.
		if ( this.listeners == null ) this.listeners = new java.util.HashSet<ObjectChangeListener>(1, (float)1);
		this.listeners.add(listener);
	}
	
	/**
	 * Remove object change listener
	 * @param listener Listener to be removed
	 */
	public void removeObjectChangeListener( ObjectChangeListener listener )
	{
		if ( this.listeners == null ) return;
		this.listeners.remove(listener);
		// Dropping the emptied set restores the rule that null means no listeners.
		if ( this.listeners.size() == 0 ) this.listeners = null;
	}
	
	/**
	 * Remove all object change listeners
	 */
	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}
	
	protected void fireChangeEvent()
	{
		if ( this.listeners == null ) return;
		// Listeners receive this object as the source, in no defined order.
		for ( ObjectChangeListener listener : this.listeners ) listener.ifcModelObjectChange(this);
	}
	
	/**
	 * Clone object
	 */
	public Object clone()
	{
		// Clones each non-null attribute into a fresh unit; listeners, back-references, the line
		// number and the raw attribute list are not copied.
		IfcConversionBasedUnit obj = new IfcConversionBasedUnit();
		if ( Dimensions != null ) obj.setDimensions( (IfcDimensionalExponents) Dimensions.clone() );
		if ( UnitType != null ) obj.setUnitType( (IfcUnitEnum) UnitType.clone() );
		if ( Name != null ) obj.setName( (IfcLabel) Name.clone() );
		if ( ConversionFactor != null ) obj.setConversionFactor( (IfcMeasureWithUnit) ConversionFactor.clone() );
		return obj;
	}
	
	/**
	 * Make a shallow copy of object
	 */
	public Object shallowCopy()
	{
		// The copy shares the attribute objects, so changing one of them in place affects both
		// units.
		IfcConversionBasedUnit obj = new IfcConversionBasedUnit();
		if ( Dimensions != null ) obj.setDimensions(Dimensions);
		if ( UnitType != null ) obj.setUnitType(UnitType);
		if ( Name != null ) obj.setName(Name);
		if ( ConversionFactor != null ) obj.setConversionFactor(ConversionFactor);
		return obj;
	}
	
	/**
	 * Get object as a string
	 * @return String
	 */
	public String toString()
	{
		String str = "";
        // getSimpleName follows the runtime class, for example "#7 IfcConversionBasedUnit", while
        // getClassName always returns the fixed literal.
        str += "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
		return str;
	}
	
	/**
	 * Get object class name
	 * @return String
	 */
	public String getClassName()
	{
		return "IfcConversionBasedUnit";
	}
	
}
