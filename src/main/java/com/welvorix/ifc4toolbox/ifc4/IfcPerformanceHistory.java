/*
 * Holds one IFCPERFORMANCEHISTORY STEP entity: six attributes declared elsewhere in the hierarchy,
 * plus a life-cycle phase label and an optional predefined type. initialize fills all eight fields
 * from the parsed parameter list by position, and getStepLine writes them back in the same order.
 * checkDemandedAttributes reports whether the mandatory ones are set. The two setters declared
 * here fire change events to registered listeners; the constructors, setParameters and initialize
 * assign fields directly. clone and shallowCopy build a new instance field by field through the
 * setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class IfcPerformanceHistory extends IfcControl implements ClassInterface
{
	/**
	 * Eight entries in STEP order. The first six belong to inherited attributes. Index i must
	 * match initialize get(i), getNonInverseAttributeClasses and the order in getStepLine.
	 */
	private static final String [] attributeTypes = new String [] { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcIdentifier", "IfcLabel", "IfcPerformanceHistoryTypeEnum" };
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily on the first add and set back to null when the last listener is removed, so
	 * fireChangeEvent can skip an absent set.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;

	/* attributes */
	protected IfcLabel LifeCyclePhase; // mandatory
	protected IfcPerformanceHistoryTypeEnum PredefinedType; // optional

	/* constructors */
	public IfcPerformanceHistory() { }

	/**
	 * Arguments follow the same STEP order as attributeTypes; nulls are stored as given and are
	 * later written as "$", and no event is fired.
	 */
	public IfcPerformanceHistory( IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcLabel _ObjectType, IfcIdentifier _Identification, IfcLabel _LifeCyclePhase, IfcPerformanceHistoryTypeEnum _PredefinedType)
	{
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ObjectType = _ObjectType;
		Identification = _Identification;
		LifeCyclePhase = _LifeCyclePhase;
		PredefinedType = _PredefinedType;
	}

	/**
	 * Reassigns all eight fields at once without notifying listeners, unlike the individual
	 * setters below.
	 */
	public void setParameters( IfcGloballyUniqueId _GlobalId, IfcOwnerHistory _OwnerHistory, IfcLabel _Name, IfcText _Description, IfcLabel _ObjectType, IfcIdentifier _Identification, IfcLabel _LifeCyclePhase, IfcPerformanceHistoryTypeEnum _PredefinedType)
	{
		GlobalId = _GlobalId;
		OwnerHistory = _OwnerHistory;
		Name = _Name;
		Description = _Description;
		ObjectType = _ObjectType;
		Identification = _Identification;
		LifeCyclePhase = _LifeCyclePhase;
		PredefinedType = _PredefinedType;
	}

	/* util methods */
	final void initialize(ArrayList<CloneableObject> StepParameters)
	{
		// Positions 0 to 7 must match attributeTypes: a list with fewer than eight entries throws
		// IndexOutOfBoundsException, and a wrong type at any position throws ClassCastException.
		GlobalId = (IfcGloballyUniqueId)StepParameters.get(0);
		OwnerHistory = (IfcOwnerHistory)StepParameters.get(1);
		Name = (IfcLabel)StepParameters.get(2);
		Description = (IfcText)StepParameters.get(3);
		ObjectType = (IfcLabel)StepParameters.get(4);
		Identification = (IfcIdentifier)StepParameters.get(5);
		LifeCyclePhase = (IfcLabel)StepParameters.get(6);
		PredefinedType = (IfcPerformanceHistoryTypeEnum)StepParameters.get(7);
	}

	final void destruct()
	{
		super.destruct();

		listeners = null;
	}

	final String [] getNonInverseAttributeTypes()
	{
		return attributeTypes;
	}

	final Class<?> [] getNonInverseAttributeClasses()
	{
		// Must stay index-aligned with attributeTypes and with the positions read in initialize.
		return new Class<?>[]{ IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcIdentifier.class, IfcLabel.class, IfcPerformanceHistoryTypeEnum.class };
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * This method returns the step line.
	 * @return A string containing the step line.
	 */
	public String getStepLine()
	{
		String StepLine = "#" + stepLineNumber + "= ";
		StepLine = StepLine.concat("IFCPERFORMANCEHISTORY(");

		// Each of the eight blocks writes "*" if the attribute name is in the redefined-derived
		// set (empty here), the attribute's parameter if it is set, or "$" if it is null; a comma
		// follows each value except the last, which closes with ");".
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			StepLine = StepLine.concat("*,");
		else if (GlobalId != null)
			StepLine = StepLine.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else
			StepLine = StepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			StepLine = StepLine.concat("*,");
		else if (OwnerHistory != null)
			StepLine = StepLine.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else
			StepLine = StepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			StepLine = StepLine.concat("*,");
		else if (Name != null)
			StepLine = StepLine.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			StepLine = StepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			StepLine = StepLine.concat("*,");
		else if (Description != null)
			StepLine = StepLine.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else
			StepLine = StepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			StepLine = StepLine.concat("*,");
		else if (ObjectType != null)
			StepLine = StepLine.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			StepLine = StepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("Identification"))
			StepLine = StepLine.concat("*,");
		else if (Identification != null)
			StepLine = StepLine.concat(((RootInterface)Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else
			StepLine = StepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("LifeCyclePhase"))
			StepLine = StepLine.concat("*,");
		else if (LifeCyclePhase != null)
			StepLine = StepLine.concat(((RootInterface)LifeCyclePhase).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else
			StepLine = StepLine.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			StepLine = StepLine.concat("*);");
		else if (PredefinedType != null)
			StepLine = StepLine.concat(((RootInterface)PredefinedType).getStepParameter(IfcPerformanceHistoryTypeEnum.class.isInterface()) + ");");
		else
			StepLine = StepLine.concat("$);");

		return StepLine;
	}

	public String getStepParameter(boolean isInterfaceSelect)
	{
		return "#" + stepLineNumber;
	}

	/**
	 * This method returns the step line number.
	 * @return An integer containing the step line number.
	 */
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	/**
	 * This method sets the step line number.
	 * @param Integer containing the step line number.
	 */
	final void setStepLineNumber( int _stepLineNumber )
	{
		stepLineNumber = _stepLineNumber;
	}

	/* setters/getters */
	public void setLifeCyclePhase( IfcLabel _LifeCyclePhase)
	{
		LifeCyclePhase = _LifeCyclePhase;
		// Listeners are told after the field has changed, so they see the new value.
		fireChangeEvent();
	}

	public IfcLabel getLifeCyclePhase( )
	{
		return LifeCyclePhase;
	}

	public void setPredefinedType( IfcPerformanceHistoryTypeEnum _PredefinedType)
	{
		PredefinedType = _PredefinedType;
		fireChangeEvent();
	}

	public IfcPerformanceHistoryTypeEnum getPredefinedType( )
	{
		return PredefinedType;
	}

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();

		// Only GlobalId and LifeCyclePhase are demanded; the other inherited attributes and
		// PredefinedType may be null without being reported.
		report.addDemandedAttribute( "GlobalId", GlobalId != null);
		report.addDemandedAttribute( "LifeCyclePhase", LifeCyclePhase != null);

		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> list)
	{
		attributes = list;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}

	public void addObjectChangeListener( ObjectChangeListener listener )
	{
		if (listeners==null)
			listeners = new HashSet<ObjectChangeListener>(1, 1.0F);

		listeners.add( listener );
	}

	public void removeObjectChangeListener( ObjectChangeListener listener )
	{
		if (listeners==null) return;

		listeners.remove( listener );

		// Dropping the empty set keeps the null check in fireChangeEvent as the only test for "no
		// listeners".
		if (listeners.size()==0) listeners=null;
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (listeners==null) return;
		Iterator<ObjectChangeListener> iter = listeners.iterator();
		while( iter.hasNext() )
		{
			ObjectChangeListener listener = iter.next();
			// Each listener receives this object itself; the order follows HashSet iteration and
			// is not fixed.
			listener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		IfcPerformanceHistory clone = new IfcPerformanceHistory();

		// Each non-null field is cloned and set on the new object through its setter. Fields that
		// are null stay null on the clone. Events fired by setLifeCyclePhase and setPredefinedType
		// reach nobody, because the clone has no listeners yet.
		if (GlobalId!=null)
			clone.setGlobalId( (IfcGloballyUniqueId)GlobalId.clone());

		if (OwnerHistory!=null)
			clone.setOwnerHistory( (IfcOwnerHistory)OwnerHistory.clone());

		if (Name!=null)
			clone.setName( (IfcLabel)Name.clone());

		if (Description!=null)
			clone.setDescription( (IfcText)Description.clone());

		if (ObjectType!=null)
			clone.setObjectType( (IfcLabel)ObjectType.clone());

		if (Identification!=null)
			clone.setIdentification( (IfcIdentifier)Identification.clone());

		if (LifeCyclePhase!=null)
			clone.setLifeCyclePhase( (IfcLabel)LifeCyclePhase.clone());

		if (PredefinedType!=null)
			clone.setPredefinedType( (IfcPerformanceHistoryTypeEnum)PredefinedType.clone());

		return (Object)clone;
	}

	public Object shallowCopy()
	{
		IfcPerformanceHistory clone = new IfcPerformanceHistory();

		// The copy holds the same field objects, so mutating a shared value affects both
		// instances, while reassigning a field through a setter affects only one.
		if (GlobalId!=null)
			clone.setGlobalId( GlobalId);

		if (OwnerHistory!=null)
			clone.setOwnerHistory( OwnerHistory);

		if (Name!=null)
			clone.setName( Name);

		if (Description!=null)
			clone.setDescription( Description);

		if (ObjectType!=null)
			clone.setObjectType( ObjectType);

		if (Identification!=null)
			clone.setIdentification( Identification);

		if (LifeCyclePhase!=null)
			clone.setLifeCyclePhase( LifeCyclePhase);

		if (PredefinedType!=null)
			clone.setPredefinedType( PredefinedType);

		return (Object)clone;
	}

	/**
	 * @return A string containing the step line number and the class name of the instance.
	 */
	public String toString()
	{
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	/**
	 * This method returns the the class name.
	 *
	 * @return A string containing the simple class name.
	 */
	public String getClassName()
	{
		return "IfcPerformanceHistory";
	}

}
