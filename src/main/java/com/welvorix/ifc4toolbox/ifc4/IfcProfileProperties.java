/*
 * Holds an entity with a name, a description, a set of properties and a profile definition, and
 * keeps that definition's HasProperties_Inverse set in step with the ProfileDefinition field. The
 * constructors, setParameters, initialize and setProfileDefinition assign the fields and then add
 * this object to the referenced definition's inverse set. setParameters and setProfileDefinition
 * first remove it from the previous definition's set, and destruct removes it as well. getStepLine
 * writes the attributes as one STEP line under the number given by setStepLineNumber, using "$"
 * for null attributes. Listeners registered with addObjectChangeListener are called by
 * fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcProfileProperties extends IfcExtendedProperties implements com.welvorix.step.core.ClassInterface{

	//START_OF_STATIC_PART

	public IfcProfileProperties(IfcIdentifier name, IfcText description, SET<IfcProperty> properties, IfcProfileDef profileDefinition)
	{
		this.Name = name;
		this.Description = description;
		this.Properties = properties;
		this.ProfileDefinition = profileDefinition;
		// A new object has no earlier definition, so it only needs linking, not unlinking.
		linkInverse();
	}

	public void setParameters(IfcIdentifier name, IfcText description, SET<IfcProperty> properties, IfcProfileDef profileDefinition)
	{
		// The old definition is unlinked before the field is overwritten; otherwise its inverse
		// set would keep listing this object.
		if(this.ProfileDefinition != null && this.ProfileDefinition.HasProperties_Inverse != null)this.ProfileDefinition.HasProperties_Inverse.remove(this);
		this.Name = name;
		this.Description = description;
		this.Properties = properties;
		this.ProfileDefinition = profileDefinition;
		linkInverse();
	}

	@Override	
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		// Indices 0 to 3 follow the order of ATTRIBUTE_NAMES and getNonInverseAttributeClasses(). An element of the wrong type
		// fails with ClassCastException.
		this.Name = (IfcIdentifier)attributes.get(0);
		this.Description = (IfcText)attributes.get(1);
		this.Properties = (SET)attributes.get(2);
		this.ProfileDefinition = (IfcProfileDef)attributes.get(3);
		// Adds this object to the inverse set of the definition read at index 3.
		linkInverse();
	}
	@Override
	final void destruct()
	{
		// Unlinks from the definition and drops the listeners, so the destroyed object stays in no
		// inverse set and fires no further events.
		super.destruct();
		if(ProfileDefinition != null && ProfileDefinition.HasProperties_Inverse != null)ProfileDefinition.HasProperties_Inverse.remove(this);
		listeners = null;
	}

	private void linkInverse()
	{
		// A null ProfileDefinition links nothing; a definition with no inverse set gets an empty
		// SET created on first use.
		if(this.ProfileDefinition != null){
			if(this.ProfileDefinition.HasProperties_Inverse == null)
				this.ProfileDefinition.HasProperties_Inverse = new SET();
			this.ProfileDefinition.HasProperties_Inverse.add(this);
		}
	}

	public IfcProfileProperties(){}
	/**
	 * The order must stay aligned with getNonInverseAttributeClasses() and with the indices read in initialize(ArrayList).
	 */
	private static final String[] ATTRIBUTE_NAMES = {"IfcIdentifier", "IfcText", "SET<IfcProperty>", "IfcProfileDef"};
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call, in the same order as ATTRIBUTE_NAMES.
		return new Class[]{IfcIdentifier.class, IfcText.class, SET.class, IfcProfileDef.class};
	};

	//END_OF_STATIC_PART

	protected IfcProfileDef ProfileDefinition;

	@Override
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set is always empty, so none of the "*" branches in getStepLine are taken for this
		// class.
		return new java.util.HashSet<String>();
	}

	protected int stepLineNumber;
	
	@Override
	public String getStepLine(){
		// Example: with stepLineNumber 12 and every attribute null, the result is "#12=
		// IFCPROFILEPROPERTIES($,$,$,$);".
		String tmp = "#"+stepLineNumber+"= ";
		tmp = tmp.concat("IFCPROFILEPROPERTIES(");
		if(getRedefinedDerivedAttributeTypes().contains("Name")) tmp = tmp.concat("*,");
		else
			if(Name != null) tmp = tmp.concat((""+((RootInterface)Name).getStepParameter(IfcIdentifier.class.isInterface()))+",");
			else tmp = tmp.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Description")) tmp = tmp.concat("*,");
		else
			if(Description != null) tmp = tmp.concat((""+((RootInterface)Description).getStepParameter(IfcText.class.isInterface()))+",");
			else tmp = tmp.concat("$,");
		if(getRedefinedDerivedAttributeTypes().contains("Properties")) tmp = tmp.concat("*,");
		else
			if(Properties != null) tmp = tmp.concat((""+((RootInterface)Properties).getStepParameter(IfcProperty.class.isInterface()))+",");
			else tmp = tmp.concat("$,");
		// The last attribute ends the line with ");" instead of a comma.
		if(getRedefinedDerivedAttributeTypes().contains("ProfileDefinition")) tmp = tmp.concat("*);");
		else
			if(ProfileDefinition != null) tmp = tmp.concat((""+((RootInterface)ProfileDefinition).getStepParameter(IfcProfileDef.class.isInterface()))+");");
			else tmp = tmp.concat("$);");
		return tmp;
	}
	
	@Override
	public String getStepParameter(boolean typedParameter){
		// An entity is referenced by its line number whatever typedParameter is, e.g. 12 gives
		// "#12".
		return "#"+stepLineNumber;
	}
	
	@Override
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	
	@Override
	final void setStepLineNumber(int i){
		stepLineNumber = i;
	}

	public void setProfileDefinition(IfcProfileDef profileDefinition)
	{
		// Uses the same unlink-then-link order as setParameters, then notifies listeners.
		if(ProfileDefinition != null && ProfileDefinition.HasProperties_Inverse != null)ProfileDefinition.HasProperties_Inverse.remove(this);
		ProfileDefinition = profileDefinition;
		if(ProfileDefinition != null)
			{if(ProfileDefinition.HasProperties_Inverse == null)
				ProfileDefinition.HasProperties_Inverse = new SET();
			ProfileDefinition.HasProperties_Inverse.add(this);}
		fireChangeEvent();
	}
	public IfcProfileDef getProfileDefinition()
	{
		return ProfileDefinition;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport tmp = new AttributeCheckReport();
		// Only Properties and ProfileDefinition are reported as demanded, so a null Name or
		// Description passes this check.
		tmp.addDemandedAttribute("Properties", Properties != null);
		tmp.addDemandedAttribute("ProfileDefinition", ProfileDefinition != null);
		return tmp;
	}

	private java.util.ArrayList<CloneableObject> attributeList = null;

	@Override
	final void setStepParameter(java.util.ArrayList<CloneableObject> attributes)
	{
		// Keeps the caller's list itself, and getStepParameter() returns that same reference.
		attributeList = attributes;
	}

	@Override
	final java.util.ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}	

	private java.util.HashSet<ObjectChangeListener> listeners = null;
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// Initial capacity 1 with load factor 1.0 keeps the set small when there is a single
		// listener.
		if(listeners == null)listeners = new java.util.HashSet<ObjectChangeListener>(1, (float) 1.0);
		listeners.add(listener);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null)return;
		listeners.remove(listener);
		// Setting the field back to null when the set is empty lets the null checks here and in
		// fireChangeEvent stand for "no listeners".
		if(listeners.size() == 0)listeners = null;
	}
	
	@Override
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	
	@Override
	protected void fireChangeEvent()
	{
		if(listeners == null)return;
		// HashSet iteration gives listeners no fixed call order.
		for(ObjectChangeListener listener : listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}
	@Override
	public Object clone()
	{
		IfcProfileProperties newObject = new IfcProfileProperties();
		// Each non-null attribute is cloned, including the profile definition, so the copy is
		// linked into the cloned definition's inverse set, not the original's.
		if(this.Name != null){newObject.setName((IfcIdentifier) this.Name.clone());}
		if(this.Description != null){newObject.setDescription((IfcText) this.Description.clone());}
		if(this.Properties != null){newObject.setProperties((SET) this.Properties.clone());}
		if(this.ProfileDefinition != null){newObject.setProfileDefinition((IfcProfileDef) this.ProfileDefinition.clone());}
		return newObject;
	}
	@Override
	public Object shallowCopy()
	{
		IfcProfileProperties newObject = new IfcProfileProperties();
		// References are shared, so after setProfileDefinition the same definition's inverse set
		// lists both this object and the copy.
		if(this.Name != null){newObject.setName(this.Name);}
		if(this.Description != null){newObject.setDescription(this.Description);}
		if(this.Properties != null){newObject.setProperties(this.Properties);}
		if(this.ProfileDefinition != null){newObject.setProfileDefinition(this.ProfileDefinition);}
		return newObject;
	}
	public String toString(){
		// Example: line number 12 gives "#12 IfcProfileProperties".
		return "#"+getStepLineNumber()+ " "+getClass().getSimpleName();
	}
	public String getClassName(){
		return "IfcProfileProperties";
	}
}
