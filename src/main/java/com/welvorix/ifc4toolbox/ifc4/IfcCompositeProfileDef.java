/*
 * Holds a profile made from a set of other profiles, plus the inherited profile type and name and
 * an optional label, and writes it as one STEP line. Profiles is a plain set: adding or removing
 * profiles updates no back-references in either direction. The add, remove, clear and set methods
 * only change the field and then fire a change event. The constructor, setParameters and
 * initialize set fields without notifying listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The IFC4 entity IfcCompositeProfileDef (subtype of IfcProfileDef).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcCompositeProfileDef extends IfcProfileDef implements ClassInterface
{
	/**
	 * Four types in STEP order, the two inherited ones first; the SET entry matches SET.class in
	 * getNonInverseAttributeClasses.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcProfileTypeEnum","IfcLabel","SET<IfcProfileDef>","IfcLabel"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
	 * The set handed in by the constructor, setParameters, initialize or setProfiles is kept as
	 * that same object, not copied.
	 */
	protected SET<IfcProfileDef> Profiles;
	protected IfcLabel Label;

	public IfcCompositeProfileDef()
	{
		super();
	}

	/**
	 * ProfileType and ProfileName are inherited fields assigned directly; no listener is notified.
	 */
	public IfcCompositeProfileDef(IfcProfileTypeEnum ProfileType,IfcLabel ProfileName,SET<IfcProfileDef> Profiles,IfcLabel Label)
	{
		super();
		this.ProfileType = ProfileType;
		this.ProfileName = ProfileName;
		this.Profiles = Profiles;
		this.Label = Label;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcProfileTypeEnum ProfileType,IfcLabel ProfileName,SET<IfcProfileDef> Profiles,IfcLabel Label)
	{
		this.ProfileType = ProfileType;
		this.ProfileName = ProfileName;
		this.Profiles = Profiles;
		this.Label = Label;
	}

	/**
	 * Position 2 must hold the profile set; the unchecked cast cannot check its element type.
	 */
	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.ProfileType = (IfcProfileTypeEnum)parameters.get(0);
		this.ProfileName = (IfcLabel)parameters.get(1);
		this.Profiles = (SET<IfcProfileDef>)parameters.get(2);
		this.Label = (IfcLabel)parameters.get(3);
	}

	/**
	 * Only drops the listener set; the attributes are kept.
	 */
	void destruct()
	{
		super.destruct();
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcProfileTypeEnum.class,IfcLabel.class,SET.class,IfcLabel.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Example: with stepLineNumber 9 and ProfileName and Label null, the result is #9=
	 * IFCCOMPOSITEPROFILEDEF(t,$,s,$); where t and s are the parameter texts of ProfileType and
	 * Profiles.
	 */
	public String getStepLine()
	{
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCCOMPOSITEPROFILEDEF(");
		if(this.getRedefinedDerivedAttributeTypes().contains("ProfileType")) line = line.concat("*,");
		else if(this.ProfileType != null) line = line.concat(((RootInterface)this.ProfileType).getStepParameter(IfcProfileTypeEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ProfileName")) line = line.concat("*,");
		else if(this.ProfileName != null) line = line.concat(((RootInterface)this.ProfileName).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		// IfcProfileDef is a class, so false is passed and the set is asked for its untyped form.
		if(this.getRedefinedDerivedAttributeTypes().contains("Profiles")) line = line.concat("*,");
		else if(this.Profiles != null) line = line.concat(((RootInterface)this.Profiles).getStepParameter(IfcProfileDef.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Label")) line = line.concat("*);");
		else if(this.Label != null) line = line.concat(((RootInterface)this.Label).getStepParameter(IfcLabel.class.isInterface()) + ");");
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

	/**
	 * Stores the given set itself rather than a copy.
	 */
	public void setProfiles(SET<IfcProfileDef> Profiles)
	{
		this.Profiles = Profiles;
		this.fireChangeEvent();
	}

	public SET<IfcProfileDef> getProfiles()
	{
		// a copy, so that changes go through the add and remove methods
		if(this.Profiles != null) return new SET<IfcProfileDef>(this.Profiles);
		return null;
	}

	/**
	 * Creates the set on first use, so adding a profile when there is no set makes Profiles
	 * non-null and satisfies checkDemandedAttributes.
	 */
	public void addProfiles(IfcProfileDef value)
	{
		if(this.Profiles == null) this.Profiles = new SET<IfcProfileDef>();
		this.Profiles.add(value);
		this.fireChangeEvent();
	}

	public void addAllProfiles(Collection<IfcProfileDef> values)
	{
		if(this.Profiles == null) this.Profiles = new SET<IfcProfileDef>();
		this.Profiles.addAll(values);
		this.fireChangeEvent();
	}

	/**
	 * Empties the set but keeps it. getStepLine then writes the empty set's text instead of $, and
	 * checkDemandedAttributes still counts Profiles as present.
	 */
	public void clearProfiles()
	{
		if(this.Profiles == null) return;
		this.Profiles.clear();
		this.fireChangeEvent();
	}

	/**
	 * Returns without an event when there is no set; otherwise an event fires even if the value
	 * was not in the set.
	 */
	public void removeProfiles(IfcProfileDef value)
	{
		if(this.Profiles == null) return;
		this.Profiles.remove(value);
		this.fireChangeEvent();
	}

	public void removeAllProfiles(Collection<IfcProfileDef> values)
	{
		if(this.Profiles == null) return;
		this.Profiles.removeAll(values);
		this.fireChangeEvent();
	}

	public void setLabel(IfcLabel Label)
	{
		this.Label = Label;
		this.fireChangeEvent();
	}

	public IfcLabel getLabel()
	{
		return this.Label;
	}

	/**
	 * Only ProfileType and Profiles are demanded; ProfileName and Label may be null.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("ProfileType",this.ProfileType != null);
		attributeCheckReport.addDemandedAttribute("Profiles",this.Profiles != null);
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

	/**
	 * Creates a one-slot set on first use; adding the same listener twice keeps a single entry,
	 * since it is a HashSet.
	 */
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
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
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Each non-null attribute is cloned and set through its setter. The copy has no listeners yet,
	 * so setProfiles and setLabel notify no one.
	 */
	@SuppressWarnings("unchecked")
	public Object clone()
	{
		IfcCompositeProfileDef objectClone = new IfcCompositeProfileDef();
		if(this.ProfileType != null) objectClone.setProfileType((IfcProfileTypeEnum)this.ProfileType.clone());
		if(this.ProfileName != null) objectClone.setProfileName((IfcLabel)this.ProfileName.clone());
		if(this.Profiles != null) objectClone.setProfiles((SET<IfcProfileDef>)this.Profiles.clone());
		if(this.Label != null) objectClone.setLabel((IfcLabel)this.Label.clone());
		return objectClone;
	}

	/**
	 * setProfiles stores the set as given, so both objects then hold the same SET instance, and
	 * addProfiles on one shows up in the other's Profiles.
	 */
	public Object shallowCopy()
	{
		IfcCompositeProfileDef objectClone = new IfcCompositeProfileDef();
		if(this.ProfileType != null) objectClone.setProfileType(this.ProfileType);
		if(this.ProfileName != null) objectClone.setProfileName(this.ProfileName);
		if(this.Profiles != null) objectClone.setProfiles(this.Profiles);
		if(this.Label != null) objectClone.setLabel(this.Label);
		return objectClone;
	}

	/**
	 * Runtime class name after the number, e.g. #9 IfcCompositeProfileDef.
	 */
	public String toString()
	{
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcCompositeProfileDef";
	}

}
