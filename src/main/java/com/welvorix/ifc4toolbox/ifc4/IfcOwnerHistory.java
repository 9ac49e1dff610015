/*
 * Holds the eight attributes of an IFC owner-history record and writes them out as one STEP data
 * line. These are the owning and last-modifying user and application, the state, the change action
 * and two timestamps. The constructors, setParameters and initialize fill the fields without any
 * event. The eight setters each notify the registered ObjectChangeListeners after assigning.
 * getStepLine walks the fields in the order of ATTRIBUTE_TYPES, which is also the order initialize
 * reads its positional list, so the three must change together. clone and shallowCopy build a new
 * object through the setters and do not carry over the line number or the listeners.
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
 * The IFC4 entity IfcOwnerHistory.
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcOwnerHistory extends InternalAccessClass implements ClassInterface
{
	/**
	 * Schema type names in attribute order: index i here matches parameters.get(i) in initialize,
	 * the i-th entry of getNonInverseAttributeClasses and the i-th slot written by getStepLine.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcPersonAndOrganization","IfcApplication","IfcStateEnum","IfcChangeActionEnum","IfcTimeStamp","IfcPersonAndOrganization","IfcApplication","IfcTimeStamp"};
	/**
	 * Raw parameter list stored by setStepParameter and handed back as is by getStepParameter;
	 * this class never derives the typed fields below from it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily by the first addObjectChangeListener and set back to null when the last
	 * listener is removed, so null means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Used for the '#n' reference and the head of getStepLine; it is 0 until setStepLineNumber is
	 * called, and clones start again at 0.
	 */
	protected int stepLineNumber;
	protected IfcPersonAndOrganization OwningUser;
	protected IfcApplication OwningApplication;
	protected IfcStateEnum State;
	protected IfcChangeActionEnum ChangeAction;
	protected IfcTimeStamp LastModifiedDate;
	protected IfcPersonAndOrganization LastModifyingUser;
	protected IfcApplication LastModifyingApplication;
	protected IfcTimeStamp CreationDate;

	public IfcOwnerHistory()
	{
		super();
	}

	/**
	 * Assigns the fields without firing a change event; no listener can be registered on an object
	 * that is still being built.
	 */
	public IfcOwnerHistory(IfcPersonAndOrganization OwningUser,IfcApplication OwningApplication,IfcStateEnum State,IfcChangeActionEnum ChangeAction,IfcTimeStamp LastModifiedDate,IfcPersonAndOrganization LastModifyingUser,IfcApplication LastModifyingApplication,IfcTimeStamp CreationDate)
	{
		super();
		this.OwningUser = OwningUser;
		this.OwningApplication = OwningApplication;
		this.State = State;
		this.ChangeAction = ChangeAction;
		this.LastModifiedDate = LastModifiedDate;
		this.LastModifyingUser = LastModifyingUser;
		this.LastModifyingApplication = LastModifyingApplication;
		this.CreationDate = CreationDate;
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcPersonAndOrganization OwningUser,IfcApplication OwningApplication,IfcStateEnum State,IfcChangeActionEnum ChangeAction,IfcTimeStamp LastModifiedDate,IfcPersonAndOrganization LastModifyingUser,IfcApplication LastModifyingApplication,IfcTimeStamp CreationDate)
	{
		// Any argument may be null; getStepLine then writes '$' for it, and
		// checkDemandedAttributes reports it if it is one of the demanded three.
		this.OwningUser = OwningUser;
		this.OwningApplication = OwningApplication;
		this.State = State;
		this.ChangeAction = ChangeAction;
		this.LastModifiedDate = LastModifiedDate;
		this.LastModifyingUser = LastModifyingUser;
		this.LastModifyingApplication = LastModifyingApplication;
		this.CreationDate = CreationDate;
	}

	/**
	 * Reads the list by position, so it needs at least eight entries in schema order. A shorter
	 * list throws IndexOutOfBoundsException, and an entry of the wrong type throws
	 * ClassCastException. A null entry leaves that field null.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.OwningUser = (IfcPersonAndOrganization)parameters.get(0);
		this.OwningApplication = (IfcApplication)parameters.get(1);
		this.State = (IfcStateEnum)parameters.get(2);
		this.ChangeAction = (IfcChangeActionEnum)parameters.get(3);
		this.LastModifiedDate = (IfcTimeStamp)parameters.get(4);
		this.LastModifyingUser = (IfcPersonAndOrganization)parameters.get(5);
		this.LastModifyingApplication = (IfcApplication)parameters.get(6);
		this.CreationDate = (IfcTimeStamp)parameters.get(7);
	}

	/**
	 * Drops only the listener set; the attribute fields keep their references.
	 */
	void destruct()
	{
		this.listeners = null;
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	/**
	 * Builds a new array on each call, parallel to ATTRIBUTE_TYPES.
	 */
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcPersonAndOrganization.class,IfcApplication.class,IfcStateEnum.class,IfcChangeActionEnum.class,IfcTimeStamp.class,IfcPersonAndOrganization.class,IfcApplication.class,IfcTimeStamp.class};
	}

	/**
	 * Always an empty new set here, so getStepLine never takes its '*' branches for this class; a
	 * subclass can override this to mark attributes as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Builds the line one attribute at a time. Each slot gets '*' for a redefined derived
		// attribute, the referenced object's own step parameter when the field is set, and '$'
		// when it is null. The last attribute closes with ');' instead of ','. With stepLineNumber
		// 5 and all fields null the result is '#5= IFCOWNERHISTORY($,$,$,$,$,$,$,$);'.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCOWNERHISTORY(");
		// Each referenced object receives, as typedParameter, whether the declared attribute type
		// is an interface; getRedefinedDerivedAttributeTypes builds a new set for every one of
		// these checks.
		if(this.getRedefinedDerivedAttributeTypes().contains("OwningUser")) line = line.concat("*,");
		else if(this.OwningUser != null) line = line.concat(((RootInterface)this.OwningUser).getStepParameter(IfcPersonAndOrganization.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("OwningApplication")) line = line.concat("*,");
		else if(this.OwningApplication != null) line = line.concat(((RootInterface)this.OwningApplication).getStepParameter(IfcApplication.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("State")) line = line.concat("*,");
		else if(this.State != null) line = line.concat(((RootInterface)this.State).getStepParameter(IfcStateEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ChangeAction")) line = line.concat("*,");
		else if(this.ChangeAction != null) line = line.concat(((RootInterface)this.ChangeAction).getStepParameter(IfcChangeActionEnum.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("LastModifiedDate")) line = line.concat("*,");
		else if(this.LastModifiedDate != null) line = line.concat(((RootInterface)this.LastModifiedDate).getStepParameter(IfcTimeStamp.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("LastModifyingUser")) line = line.concat("*,");
		else if(this.LastModifyingUser != null) line = line.concat(((RootInterface)this.LastModifyingUser).getStepParameter(IfcPersonAndOrganization.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("LastModifyingApplication")) line = line.concat("*,");
		else if(this.LastModifyingApplication != null) line = line.concat(((RootInterface)this.LastModifyingApplication).getStepParameter(IfcApplication.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("CreationDate")) line = line.concat("*);");
		else if(this.CreationDate != null) line = line.concat(((RootInterface)this.CreationDate).getStepParameter(IfcTimeStamp.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Other lines refer to this object only by its number, e.g. '#5', and typedParameter is
		// ignored.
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
	 * Each setter assigns first and then fires, so a listener that calls the getter already sees
	 * the new value; null is accepted.
	 */
	public void setOwningUser(IfcPersonAndOrganization OwningUser)
	{
		this.OwningUser = OwningUser;
		this.fireChangeEvent();
	}

	public IfcPersonAndOrganization getOwningUser()
	{
		return this.OwningUser;
	}

	public void setOwningApplication(IfcApplication OwningApplication)
	{
		this.OwningApplication = OwningApplication;
		this.fireChangeEvent();
	}

	public IfcApplication getOwningApplication()
	{
		return this.OwningApplication;
	}

	public void setState(IfcStateEnum State)
	{
		this.State = State;
		this.fireChangeEvent();
	}

	public IfcStateEnum getState()
	{
		return this.State;
	}

	public void setChangeAction(IfcChangeActionEnum ChangeAction)
	{
		this.ChangeAction = ChangeAction;
		this.fireChangeEvent();
	}

	public IfcChangeActionEnum getChangeAction()
	{
		return this.ChangeAction;
	}

	public void setLastModifiedDate(IfcTimeStamp LastModifiedDate)
	{
		this.LastModifiedDate = LastModifiedDate;
		this.fireChangeEvent();
	}

	public IfcTimeStamp getLastModifiedDate()
	{
		return this.LastModifiedDate;
	}

	public void setLastModifyingUser(IfcPersonAndOrganization LastModifyingUser)
	{
		this.LastModifyingUser = LastModifyingUser;
		this.fireChangeEvent();
	}

	public IfcPersonAndOrganization getLastModifyingUser()
	{
		return this.LastModifyingUser;
	}

	public void setLastModifyingApplication(IfcApplication LastModifyingApplication)
	{
		this.LastModifyingApplication = LastModifyingApplication;
		this.fireChangeEvent();
	}

	public IfcApplication getLastModifyingApplication()
	{
		return this.LastModifyingApplication;
	}

	public void setCreationDate(IfcTimeStamp CreationDate)
	{
		this.CreationDate = CreationDate;
		this.fireChangeEvent();
	}

	public IfcTimeStamp getCreationDate()
	{
		return this.CreationDate;
	}

	/**
	 * Only OwningUser, OwningApplication and CreationDate are checked; the other five may be null
	 * without appearing in the report.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("OwningUser",this.OwningUser != null);
		attributeCheckReport.addDemandedAttribute("OwningApplication",this.OwningApplication != null);
		attributeCheckReport.addDemandedAttribute("CreationDate",this.CreationDate != null);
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
		// Initial capacity 1 with load factor 1 suits a single listener. Because it is a set,
		// adding the same listener twice keeps one entry.
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Goes back to null once empty, so fireChangeEvent can return at its first check.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		// Calls each registered listener once with this object; the HashSet gives no defined
		// calling order.
		if(this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Deep copy: each non-null attribute is cloned and stored through its setter. The new
		// object has no listeners, so those setter events reach no one.
		IfcOwnerHistory objectClone = new IfcOwnerHistory();
		if(this.OwningUser != null) objectClone.setOwningUser((IfcPersonAndOrganization)this.OwningUser.clone());
		if(this.OwningApplication != null) objectClone.setOwningApplication((IfcApplication)this.OwningApplication.clone());
		if(this.State != null) objectClone.setState((IfcStateEnum)this.State.clone());
		if(this.ChangeAction != null) objectClone.setChangeAction((IfcChangeActionEnum)this.ChangeAction.clone());
		if(this.LastModifiedDate != null) objectClone.setLastModifiedDate((IfcTimeStamp)this.LastModifiedDate.clone());
		if(this.LastModifyingUser != null) objectClone.setLastModifyingUser((IfcPersonAndOrganization)this.LastModifyingUser.clone());
		if(this.LastModifyingApplication != null) objectClone.setLastModifyingApplication((IfcApplication)this.LastModifyingApplication.clone());
		if(this.CreationDate != null) objectClone.setCreationDate((IfcTimeStamp)this.CreationDate.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		// Same shape as clone, but the copy shares the attribute objects with this one.
		IfcOwnerHistory objectClone = new IfcOwnerHistory();
		if(this.OwningUser != null) objectClone.setOwningUser(this.OwningUser);
		if(this.OwningApplication != null) objectClone.setOwningApplication(this.OwningApplication);
		if(this.State != null) objectClone.setState(this.State);
		if(this.ChangeAction != null) objectClone.setChangeAction(this.ChangeAction);
		if(this.LastModifiedDate != null) objectClone.setLastModifiedDate(this.LastModifiedDate);
		if(this.LastModifyingUser != null) objectClone.setLastModifyingUser(this.LastModifyingUser);
		if(this.LastModifyingApplication != null) objectClone.setLastModifyingApplication(this.LastModifyingApplication);
		if(this.CreationDate != null) objectClone.setCreationDate(this.CreationDate);
		return objectClone;
	}

	public String toString()
	{
		// Gives e.g. '#5 IfcOwnerHistory'. It uses the runtime class name, so a subclass shows its
		// own name, while getClassName returns a fixed string.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcOwnerHistory";
	}

}
