/*
 * Represents an IFC permit entity with nine attributes and turns them into one STEP line. Six
 * attributes live in inherited fields and three are declared here. Values arrive through the
 * constructor, setParameters, the individual setters, or initialize, which unpacks a positional
 * list whose order must agree with attributeTypeNames and getNonInverseAttributeClasses.
 * getStepLine writes the attributes in that same order, using $ for null, after setStepLineNumber
 * has assigned the entity its number. Other entities refer to it through getStepParameter as
 * #number. The three setters here notify registered ObjectChangeListeners, whereas the
 * constructors, setParameters and initialize assign fields without firing events.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcPermit extends IfcControl implements ClassInterface {

	// STATIC
	private static final String[] attributeTypeNames = 
	{
		"IfcGloballyUniqueId",
        "IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcIdentifier",
		"IfcPermitTypeEnum",
		"IfcLabel",
		"IfcText"
	};

	// DYNAMIC
	private ArrayList<CloneableObject> attributes = null;
    /**
     * Created on the first addObjectChangeListener and set back to null once the last listener is
     * removed, so null means no listeners are registered.
     */
    private HashSet<ObjectChangeListener> listeners = null;
	
    /**
     * Stays 0 until setStepLineNumber(int) assigns it; both getStepLine and getStepParameter print it.
     */
    protected int stepLineNumber;

	//ATTRIBUTES  
    protected IfcPermitTypeEnum PredefinedType;
    protected IfcLabel Status;
    protected IfcText LongDescription;

    // CONSTRUCTOR
    public IfcPermit()
    {
    }

    /**
     * Assigns all nine attributes directly without firing a change event; any argument may be null
     * and is then written as $ by getStepLine.
     */
    public IfcPermit(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
    IfcLabel ObjectType, IfcIdentifier Identification, IfcPermitTypeEnum PredefinedType, IfcLabel Status, IfcText LongDescription)
    {
    	 this.GlobalId=GlobalId;
    	 this.OwnerHistory=OwnerHistory;
    	 this.Name=Name;
    	 this.Description=Description;
    	 this.ObjectType=ObjectType;
    	 this.Identification=Identification;
    	 this.PredefinedType=PredefinedType;
    	 this.Status=Status;
    	 this.LongDescription=LongDescription;
    }

    // set parameters	 
    public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description,
    IfcLabel ObjectType, IfcIdentifier Identification, IfcPermitTypeEnum PredefinedType, IfcLabel Status, IfcText LongDescription)
    {
    	 // Overwrites every attribute, null included, and unlike the individual setters notifies
    	 // no listeners.
    	 this.GlobalId=GlobalId;
    	 this.OwnerHistory=OwnerHistory;
    	 this.Name=Name;
    	 this.Description=Description;
    	 this.ObjectType=ObjectType;
    	 this.Identification=Identification;
    	 this.PredefinedType=PredefinedType;
    	 this.Status=Status;
    	 this.LongDescription=LongDescription;
    }
	
	/** {@inheritDoc} **/
	final void initialize(ArrayList<CloneableObject> attributes) 
	{
		// Index order must match attributeTypeNames, getNonInverseAttributeClasses() and the parameter order in getStepLine. A
		// wrongly typed entry throws ClassCastException, and a list with fewer than nine entries
		// throws IndexOutOfBoundsException.
		GlobalId = (IfcGloballyUniqueId)attributes.get(0);
	    OwnerHistory = (IfcOwnerHistory)attributes.get(1);
	    Name = (IfcLabel)attributes.get(2);
	    Description = (IfcText)attributes.get(3);
	    ObjectType = (IfcLabel)attributes.get(4);
	    Identification = (IfcIdentifier)attributes.get(5);
	    PredefinedType = (IfcPermitTypeEnum)attributes.get(6);
	    Status = (IfcLabel)attributes.get(7);
	    LongDescription = (IfcText)attributes.get(8);
	}
	
	/** {@inheritDoc} **/
	final void destruct() 
	{
		// The parent's teardown runs first, then the listener set is dropped so no later change
		// event reaches the old listeners.
		super.destruct();
	    listeners = null;
	}
	
	/** {@inheritDoc} **/
	final String[] getNonInverseAttributeTypes()
	{
		// Nine type names in attribute order; IfcLabel appears three times because Name,
		// ObjectType and Status share that type.
		return attributeTypeNames;
	}
	
	/** {@inheritDoc} **/
	final Class[] getNonInverseAttributeClasses() 
	{
		// A new array is built on every call, in the same order as attributeTypeNames.
		Class[] attributeClassObjects = {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class,
				IfcText.class, IfcLabel.class, IfcIdentifier.class, IfcPermitTypeEnum.class, IfcLabel.class, IfcText.class};
		return attributeClassObjects;
	}
	
	/**{@inheritDoc}**/
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// No attribute of IfcPermit is redefined as derived, so the set stays empty and every '*'
		// branch in getStepLine is skipped.
		HashSet<String> derivedAttributeTypes = new HashSet<String>();
		
		return derivedAttributeTypes;
	}
	
	/**{@inheritDoc}**/
	@Override 
	public String getStepLine() 
	{
		// Each of the nine attributes adds one comma-terminated field, and the last one closes
		// with ');'. With stepLineNumber 42 and only PredefinedType set to WORK, the result is
		// #42= IFCPERMIT($,$,$,$,$,$,.WORK.,$,$);
		String str = "#" + stepLineNumber + "= ";
		str = str.concat("IFCPERMIT("); 
			if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) str = str.concat("*,");
			else if(GlobalId != null) str = str.concat((((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ","));
			else str = str.concat("$,");
			
			if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) str = str.concat("*,");
			else if(OwnerHistory != null) str = str.concat((((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ","));
			else str = str.concat("$,");
			
			if(this.getRedefinedDerivedAttributeTypes().contains("Name")) str = str.concat("*,");
			else if(Name != null) str = str.concat((((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ","));
			else str = str.concat("$,");
			
			if(this.getRedefinedDerivedAttributeTypes().contains("Description")) str = str.concat("*,");
			else if(Description != null) str = str.concat((((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + "," ));
			else str = str.concat("$,");
			
			if(this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) str = str.concat("*,");
			else if(ObjectType != null) str = str.concat((((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ","));
			else str = str.concat("$,");
			
			if(this.getRedefinedDerivedAttributeTypes().contains("Identification")) str = str.concat("*,");
			else if(Identification != null) str = str.concat((((RootInterface)Identification).getStepParameter(IfcIdentifier.class.isInterface()) + "," ));
			else str = str.concat("$,");
			
			// IfcPermitTypeEnum is a class, so isInterface() yields false and the enum is written
			// in its bare .WORK. form rather than wrapped in IFCPERMITTYPEENUM(...).
			if(this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) str = str.concat("*,");
			else if(PredefinedType != null) str = str.concat((((RootInterface)PredefinedType).getStepParameter(IfcPermitTypeEnum.class.isInterface()) + ","));
			else str = str.concat("$,");
			
			if(this.getRedefinedDerivedAttributeTypes().contains("Status")) str = str.concat("*,");
			else if(Status != null) str = str.concat((((RootInterface)Status).getStepParameter(IfcLabel.class.isInterface()) + ","));
			else str = str.concat("$,");
			
			if(this.getRedefinedDerivedAttributeTypes().contains("LongDescription")) str = str.concat("*);");
			else if(LongDescription != null) str = str.concat((((RootInterface)LongDescription).getStepParameter(IfcText.class.isInterface()) + ");" ));
			else str = str.concat("$);");
		return str; 
	}

	/**{@inheritDoc}**/
	@Override 
	public String getStepParameter(boolean ALocal) 
	{
		// References use only the line number, so the argument is ignored; an entity not yet
		// numbered is referenced as #0.
		return "#" + stepLineNumber;
	}
	
	/**{@inheritDoc}**/
	@Override
	public int getStepLineNumber() 
	{
		return stepLineNumber;
	}
	
	/**{@inheritDoc}**/
	@Override
	final void setStepLineNumber(int stepLineNumber) 
	{
		this.stepLineNumber = stepLineNumber;
	}

	/**Set attribute: PredefinedType.**/
	public void setPredefinedType(IfcPermitTypeEnum PredefinedType)
	{
		 this.PredefinedType=PredefinedType;
		 // The listeners are notified after the field has changed; setStatus and
		 // setLongDescription follow the same order.
		 fireChangeEvent();
	}

	/**Retrieve attribute: PredefinedType.**/
	public IfcPermitTypeEnum getPredefinedType()
	{
		 return this.PredefinedType;
	}

	/**Set attribute: Status.**/
	public void setStatus(IfcLabel Status)
	{
		 this.Status=Status;
		 fireChangeEvent();
	}

	/**Retrieve attribute: Status.**/
	public IfcLabel getStatus()
	{
		 return this.Status;
	}

	/**Set attribute: LongDescription.**/
	public void setLongDescription(IfcText LongDescription)
	{
		 this.LongDescription=LongDescription;
		 fireChangeEvent();
	}

	/**Retrieve attribute: LongDescription.**/
	public IfcText getLongDescription()
	{
		 return this.LongDescription;
	}

	/** {@inheritDoc} **/
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		// GlobalId is the only attribute reported as demanded; the other eight may be null.
		attributeCheckReport.addDemandedAttribute("GlobalId", (GlobalId != null));
		return attributeCheckReport;
	}
	
	/** {@inheritDoc} **/
	final void setStepParameter(ArrayList<CloneableObject> attributes) 
	{
		// Holds the attribute list as given; initialize takes its list as a parameter and does not
		// read this field.
		this.attributes = attributes;		
	}
	
	/** {@inheritDoc} **/
	final ArrayList<CloneableObject> getStepParameter() 
	{
		return this.attributes;
	}
	
	/** {@inheritDoc} **/
    @Override
    public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
    {
        // Initial capacity 1 and load factor 1 keep the set small, and adding the same listener
        // twice has no effect because it is a set.
        if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1f);
        listeners.add(objectChangeListener);
    }
    
    /** {@inheritDoc} **/
    @Override
    public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
    {
        if(listeners == null) return;
        listeners.remove(objectChangeListener);
        // Dropping the empty set lets fireChangeEvent return at its null check.
        if(listeners.size() == 0) listeners = null;
    }
    
    /** {@inheritDoc} **/
    @Override
    public void removeAllObjectChangeListeners()
    {
        listeners = null;
    }

    /** {@inheritDoc} **/
    @Override
    protected void fireChangeEvent()
    {
        if(listeners == null) return;
        // Each listener receives this object itself; with no listeners registered, nothing is
        // called.
        for(ObjectChangeListener objectChangeListener : listeners) objectChangeListener.ifcModelObjectChange(this);
    }
	
	@Override
	public Object clone() 
	{
		// Deep copy: each non-null attribute is duplicated through its own clone. The copy keeps
		// stepLineNumber 0 and has no listeners or stored attribute list, so the setters' change
		// events reach nobody.
		IfcPermit clone = new IfcPermit();
		if(this.GlobalId != null) clone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if(this.OwnerHistory != null) clone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if(this.Name != null) clone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) clone.setDescription((IfcText)this.Description.clone());
		if(this.ObjectType != null) clone.setObjectType((IfcLabel)this.ObjectType.clone());
		if(this.Identification != null) clone.setIdentification((IfcIdentifier)this.Identification.clone());
		if(this.PredefinedType != null) clone.setPredefinedType((IfcPermitTypeEnum)this.PredefinedType.clone());
		if(this.Status != null) clone.setStatus((IfcLabel)this.Status.clone());
		if(this.LongDescription != null) clone.setLongDescription((IfcText)this.LongDescription.clone());
		return clone;
	}
	
	/** {@inheritDoc} **/
	@Override
	public Object shallowCopy() 
	{
		// Works like clone, except that the copy shares the attribute objects with this instance,
		// so a change to one of them is visible through both.
		IfcPermit shallowCopy = new IfcPermit();
		if(this.GlobalId != null) shallowCopy.setGlobalId(this.GlobalId);
		if(this.OwnerHistory != null) shallowCopy.setOwnerHistory(this.OwnerHistory);
		if(this.Name != null) shallowCopy.setName(this.Name);
		if(this.Description != null) shallowCopy.setDescription(this.Description);
		if(this.ObjectType != null) shallowCopy.setObjectType(this.ObjectType);
		if(this.Identification != null) shallowCopy.setIdentification(this.Identification);
		if(this.PredefinedType != null) shallowCopy.setPredefinedType(this.PredefinedType);
		if(this.Status != null) shallowCopy.setStatus(this.Status);
		if(this.LongDescription != null) shallowCopy.setLongDescription(this.LongDescription);
		return shallowCopy;
	}
	
	public String toString()
	{
		// For example, line number 42 gives '#42 IfcPermit'; getSimpleName reflects the runtime
		// class.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	/** {@inheritDoc} **/
	@Override
	public String getClassName()
	{
		return "IfcPermit";
	}
}
