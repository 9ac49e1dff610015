/*
 * Abstract base that holds the seven attributes every constraint record shares, in schema order:
 * name, description, grade, source, creating actor, creation time and user-defined grade. Values
 * arrive without events through the constructor, setParameters or initialize, or one at a time
 * through setters that notify registered listeners. getStepLine writes them as one IFCCONSTRAINT
 * line with '$' for each absent value, and getStepParameter(boolean) gives the '#n' reference. The
 * inverse set of external reference relationships is only read through a copying getter and
 * cleared by destruct, and clone and shallowCopy are left to subclasses.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The abstract IFC4 entity IfcConstraint.
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public abstract class IfcConstraint extends InternalAccessClass implements IfcResourceObjectSelect, ClassInterface
{
	/**
	 * Matches by index the classes in getNonInverseAttributeClasses, the entries read by
	 * initialize and the value order in getStepLine. 'IfcLabel' appears three times: for Name,
	 * ConstraintSource and UserDefinedGrade.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcLabel","IfcText","IfcConstraintEnum","IfcLabel","IfcActorSelect","IfcDateTime","IfcLabel"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	protected IfcLabel Name;
	protected IfcText Description;
	protected IfcConstraintEnum ConstraintGrade;
	protected IfcLabel ConstraintSource;
	protected IfcActorSelect CreatingActor;
	protected IfcDateTime CreationTime;
	protected IfcLabel UserDefinedGrade;
	/**
	 * This is not one of the non-inverse attributes, so initialize, setParameters and getStepLine
	 * leave it out.
	 */
	protected SET<IfcExternalReferenceRelationship> HasExternalReferences_Inverse;

	public IfcConstraint()
	{
		super();
	}

	public IfcConstraint(IfcLabel Name,IfcText Description,IfcConstraintEnum ConstraintGrade,IfcLabel ConstraintSource,IfcActorSelect CreatingActor,IfcDateTime CreationTime,IfcLabel UserDefinedGrade)
	{
		super();
		this.Name = Name;
		this.Description = Description;
		this.ConstraintGrade = ConstraintGrade;
		this.ConstraintSource = ConstraintSource;
		this.CreatingActor = CreatingActor;
		this.CreationTime = CreationTime;
		this.UserDefinedGrade = UserDefinedGrade;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcLabel Name,IfcText Description,IfcConstraintEnum ConstraintGrade,IfcLabel ConstraintSource,IfcActorSelect CreatingActor,IfcDateTime CreationTime,IfcLabel UserDefinedGrade)
	{
		this.Name = Name;
		this.Description = Description;
		this.ConstraintGrade = ConstraintGrade;
		this.ConstraintSource = ConstraintSource;
		this.CreatingActor = CreatingActor;
		this.CreationTime = CreationTime;
		this.UserDefinedGrade = UserDefinedGrade;
	}

	void initialize(ArrayList<CloneableObject> parameters)
	{
		// Reads entries 0 to 6 in schema order. The list must hold at least seven entries, each
		// null or of the cast type, and no change event is fired.
		this.Name = (IfcLabel)parameters.get(0);
		this.Description = (IfcText)parameters.get(1);
		this.ConstraintGrade = (IfcConstraintEnum)parameters.get(2);
		this.ConstraintSource = (IfcLabel)parameters.get(3);
		this.CreatingActor = (IfcActorSelect)parameters.get(4);
		this.CreationTime = (IfcDateTime)parameters.get(5);
		this.UserDefinedGrade = (IfcLabel)parameters.get(6);
	}

	void destruct()
	{
		this.listeners = null;
		// Clears the listeners and the inverse set. Unlike the destruct methods of
		// IfcConnectedFaceSet, IfcCurveStyle and IfcCurveStyleFontPattern, there is no
		// super.destruct call here.
		this.HasExternalReferences_Inverse = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on every call, in the same order as ATTRIBUTE_TYPES.
		return new Class<?>[]{IfcLabel.class,IfcText.class,IfcConstraintEnum.class,IfcLabel.class,IfcActorSelect.class,IfcDateTime.class,IfcLabel.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCCONSTRAINT(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ConstraintGrade")) line = line.concat("*,");
		else if(this.ConstraintGrade != null) line = line.concat(((RootInterface)this.ConstraintGrade).getStepParameter(IfcConstraintEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ConstraintSource")) line = line.concat("*,");
		else if(this.ConstraintSource != null) line = line.concat(((RootInterface)this.ConstraintSource).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		// The flag passed to getStepParameter says whether the declared attribute type is a Java
		// interface. It comes from the declared type, not from the runtime class of the value.
		if(this.getRedefinedDerivedAttributeTypes().contains("CreatingActor")) line = line.concat("*,");
		else if(this.CreatingActor != null) line = line.concat(((RootInterface)this.CreatingActor).getStepParameter(IfcActorSelect.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("CreationTime")) line = line.concat("*,");
		else if(this.CreationTime != null) line = line.concat(((RootInterface)this.CreationTime).getStepParameter(IfcDateTime.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("UserDefinedGrade")) line = line.concat("*);");
		else if(this.UserDefinedGrade != null) line = line.concat(((RootInterface)this.UserDefinedGrade).getStepParameter(IfcLabel.class.isInterface()) + ");");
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

	public void setName(IfcLabel Name)
	{
		this.Name = Name;
		// Every setter stores the value first and notifies afterwards, so a listener calling the
		// getter sees the new value. Passing null clears the attribute and still notifies.
		this.fireChangeEvent();
	}

	public IfcLabel getName()
	{
		return this.Name;
	}

	public void setDescription(IfcText Description)
	{
		this.Description = Description;
		this.fireChangeEvent();
	}

	public IfcText getDescription()
	{
		return this.Description;
	}

	public void setConstraintGrade(IfcConstraintEnum ConstraintGrade)
	{
		this.ConstraintGrade = ConstraintGrade;
		this.fireChangeEvent();
	}

	public IfcConstraintEnum getConstraintGrade()
	{
		return this.ConstraintGrade;
	}

	public void setConstraintSource(IfcLabel ConstraintSource)
	{
		this.ConstraintSource = ConstraintSource;
		this.fireChangeEvent();
	}

	public IfcLabel getConstraintSource()
	{
		return this.ConstraintSource;
	}

	public void setCreatingActor(IfcActorSelect CreatingActor)
	{
		this.CreatingActor = CreatingActor;
		this.fireChangeEvent();
	}

	public IfcActorSelect getCreatingActor()
	{
		return this.CreatingActor;
	}

	public void setCreationTime(IfcDateTime CreationTime)
	{
		this.CreationTime = CreationTime;
		this.fireChangeEvent();
	}

	public IfcDateTime getCreationTime()
	{
		return this.CreationTime;
	}

	public void setUserDefinedGrade(IfcLabel UserDefinedGrade)
	{
		this.UserDefinedGrade = UserDefinedGrade;
		this.fireChangeEvent();
	}

	public IfcLabel getUserDefinedGrade()
	{
		return this.UserDefinedGrade;
	}

	public SET<IfcExternalReferenceRelationship> getHasExternalReferences_Inverse()
	{
		// The caller gets a separate SET object, not the field itself. Null means no relationship
		// has been recorded.
		if(this.HasExternalReferences_Inverse != null) return new SET<IfcExternalReferenceRelationship>(this.HasExternalReferences_Inverse);
		return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// Only Name and ConstraintGrade are checked, so the other five attributes may stay null.
		attributeCheckReport.addDemandedAttribute("Name",this.Name != null);
		attributeCheckReport.addDemandedAttribute("ConstraintGrade",this.ConstraintGrade != null);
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
		// When the last listener leaves, the set is discarded so that fireChangeEvent returns at
		// its null check.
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
			// Passes this object, so a listener registered on several objects can tell which one
			// changed.
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Left to each concrete subclass.
	 */
	public abstract Object clone();

	public abstract Object shallowCopy();

	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcConstraint";
	}

}
