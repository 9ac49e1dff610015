/*
 * Models a STEP relationship entity that ties a set of object definitions to one process and an
 * optional quantity, keeping back-references in the linked objects current and writing itself as
 * one STEP data line. Values arrive through the full constructor, setParameters or initialize, and
 * each of those ends in linkInverses. linkInverses adds this relationship to the
 * HasAssignments_Inverse set of every related object, and to the OperatesOn_Inverse set of the
 * relating process when that process is an IfcProcess or IfcTypeProcess. setRelatingProcess and
 * destruct undo that process link, and the setters shown notify registered listeners through
 * fireChangeEvent. getStepLine writes the eight attributes in the order fixed by attributeNames,
 * using stepLineNumber as the line label, so the number must be set first.
 */
package com.welvorix.ifc4toolbox.ifc4;

public class IfcRelAssignsToProcess extends IfcRelAssigns implements com.welvorix.step.core.ClassInterface {

	/**
	 * The order matches the parameter positions of initialize and the indexes of
	 * getNonInverseAttributeClasses; keep all three in step.
	 */
	private final static java.lang.String[] attributeNames = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"SET<IfcObjectDefinition>",
		"IfcObjectTypeEnum",
		"IfcProcessSelect",
		"IfcMeasureWithUnit",
	};
	
	/**
	 * Label used by both getStepLine and getStepParameter; it stays 0 until setStepLineNumber is
	 * called, so any reference to an unnumbered instance reads "#0".
	 */
	protected int stepLineNumber;
	protected com.welvorix.ifc4toolbox.ifc4.IfcProcessSelect RelatingProcess;
	protected com.welvorix.ifc4toolbox.ifc4.IfcMeasureWithUnit QuantityInProcess;
	
	/**
	 * Raw parameter list handed over by setStepParameter; null until that call.
	 */
	private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes=null;
	/**
	 * Created on the first addObjectChangeListener and set back to null when the last listener is
	 * removed, so null means there are no listeners.
	 */
	private java.util.HashSet<com.welvorix.step.core.ObjectChangeListener> listeners=null;

	/**
	 * Leaves every attribute null and links nothing; clone and shallowCopy start here and fill
	 * values through setters.
	 */
	public IfcRelAssignsToProcess(){
	}

	public IfcRelAssignsToProcess(
		final com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId GlobalId,
		final com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory OwnerHistory,
		final com.welvorix.ifc4toolbox.ifc4.IfcLabel Name,
		final com.welvorix.ifc4toolbox.ifc4.IfcText Description,
		final com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcObjectDefinition> RelatedObjects,
		final com.welvorix.ifc4toolbox.ifc4.IfcObjectTypeEnum RelatedObjectsType,
		final com.welvorix.ifc4toolbox.ifc4.IfcProcessSelect RelatingProcess,
		final com.welvorix.ifc4toolbox.ifc4.IfcMeasureWithUnit QuantityInProcess
	){
		super();
		
		this.GlobalId=GlobalId;
		this.OwnerHistory=OwnerHistory;
		this.Name=Name;
		this.Description=Description;
		this.RelatedObjects=RelatedObjects;
		this.RelatedObjectsType=RelatedObjectsType;
		this.RelatingProcess=RelatingProcess;
		this.QuantityInProcess=QuantityInProcess;

		// Linking runs only after all eight fields are assigned, because it reads RelatedObjects
		// and RelatingProcess.
		linkInverses();
	}

	/**
	 * Overwrites all eight attributes at once and links the new RelatedObjects and
	 * RelatingProcess; unlike setRelatingProcess it sends no change event.
	 */
	public void setParameters(
		final com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId GlobalId,
		final com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory OwnerHistory,
		final com.welvorix.ifc4toolbox.ifc4.IfcLabel Name,
		final com.welvorix.ifc4toolbox.ifc4.IfcText Description,
		final com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcObjectDefinition> RelatedObjects,
		final com.welvorix.ifc4toolbox.ifc4.IfcObjectTypeEnum RelatedObjectsType,
		final com.welvorix.ifc4toolbox.ifc4.IfcProcessSelect RelatingProcess,
		final com.welvorix.ifc4toolbox.ifc4.IfcMeasureWithUnit QuantityInProcess
	){
		this.GlobalId=GlobalId;
		this.OwnerHistory=OwnerHistory;
		this.Name=Name;
		this.Description=Description;
		this.RelatedObjects=RelatedObjects;
		this.RelatedObjectsType=RelatedObjectsType;
		this.RelatingProcess=RelatingProcess;
		this.QuantityInProcess=QuantityInProcess;

		linkInverses();
	}

	/**
	 * Reads values by position: index 0 to 7 must follow the order of attributeNames and
	 * getNonInverseAttributeClasses. A shorter list throws IndexOutOfBoundsException, and a value of the wrong
	 * type throws ClassCastException.
	 */
	final void initialize(final java.util.ArrayList<com.welvorix.step.core.CloneableObject> parameterValues){
		GlobalId=(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId) parameterValues.get(0);
		OwnerHistory=(com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory) parameterValues.get(1);
		Name=(com.welvorix.ifc4toolbox.ifc4.IfcLabel) parameterValues.get(2);
		Description=(com.welvorix.ifc4toolbox.ifc4.IfcText) parameterValues.get(3);
		RelatedObjects=(com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcObjectDefinition>) parameterValues.get(4);
		RelatedObjectsType=(com.welvorix.ifc4toolbox.ifc4.IfcObjectTypeEnum) parameterValues.get(5);
		RelatingProcess=(com.welvorix.ifc4toolbox.ifc4.IfcProcessSelect) parameterValues.get(6);
		QuantityInProcess=(com.welvorix.ifc4toolbox.ifc4.IfcMeasureWithUnit) parameterValues.get(7);

		// Runs only after every value has been read and cast, so a failed cast above leaves the
		// back-references untouched.
		linkInverses();
	}

	/**
	 * Detaches this relationship from the relating process's OperatesOn_Inverse set after the
	 * superclass has done its part, then drops all listeners so no further change events go out.
	 * The instanceof chain mirrors linkInverses: a process value of any other kind was never
	 * linked, so there is nothing to remove.
	 */
	final void destruct(){
		super.destruct();
		if(RelatingProcess instanceof IfcProcess){
			if(((IfcProcess)RelatingProcess).OperatesOn_Inverse!=null){
				((IfcProcess)RelatingProcess).OperatesOn_Inverse.remove(this);
			}
		}else if(RelatingProcess instanceof IfcTypeProcess){
			if(((IfcTypeProcess)RelatingProcess).OperatesOn_Inverse!=null){
				((IfcTypeProcess)RelatingProcess).OperatesOn_Inverse.remove(this);
			}
		}
		
		listeners=null;
	}

	/**
	 * A null set or null process is skipped, and each target's inverse set is created on first
	 * use. Example: with related objects A and B and a process P of type IfcProcess,
	 * A.HasAssignments_Inverse, B.HasAssignments_Inverse and P.OperatesOn_Inverse each gain this
	 * relationship.
	 */
	private void linkInverses(){
		if(RelatedObjects!=null){
			for(com.welvorix.ifc4toolbox.ifc4.IfcObjectDefinition parentObject:RelatedObjects){
				if(parentObject.HasAssignments_Inverse==null){
					parentObject.HasAssignments_Inverse=new com.welvorix.step.core.SET<>();
				}
				parentObject.HasAssignments_Inverse.add(this);
			}
		}
		if(RelatingProcess!=null){
			if(RelatingProcess instanceof IfcProcess){
				if(((IfcProcess)RelatingProcess).OperatesOn_Inverse==null){
					((IfcProcess)RelatingProcess).OperatesOn_Inverse=new com.welvorix.step.core.SET<>();
				}
				((IfcProcess)RelatingProcess).OperatesOn_Inverse.add(this);
			}else if(RelatingProcess instanceof IfcTypeProcess){
				if(((IfcTypeProcess)RelatingProcess).OperatesOn_Inverse==null){
					((IfcTypeProcess)RelatingProcess).OperatesOn_Inverse=new com.welvorix.step.core.SET<>();
				}
				((IfcTypeProcess)RelatingProcess).OperatesOn_Inverse.add(this);
			}
		}
	}

	/**
	 * Returns the shared static array itself, so a caller that writes into it changes the names
	 * seen by every instance.
	 */
	final java.lang.String[] getNonInverseAttributeTypes(){
		return(attributeNames);
	}
	
	/**
	 * Builds a new array on each call; index 4 holds the raw SET class because the element type is
	 * not kept at runtime.
	 */
	final java.lang.Class<?>[] getNonInverseAttributeClasses(){
		java.lang.Class<?>[] attributeTypes=new java.lang.Class<?>[8];
		attributeTypes[0]=com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class;
		attributeTypes[1]=com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class;
		attributeTypes[2]=com.welvorix.ifc4toolbox.ifc4.IfcLabel.class;
		attributeTypes[3]=com.welvorix.ifc4toolbox.ifc4.IfcText.class;
		attributeTypes[4]=com.welvorix.step.core.SET.class;
		attributeTypes[5]=com.welvorix.ifc4toolbox.ifc4.IfcObjectTypeEnum.class;
		attributeTypes[6]=com.welvorix.ifc4toolbox.ifc4.IfcProcessSelect.class;
		attributeTypes[7]=com.welvorix.ifc4toolbox.ifc4.IfcMeasureWithUnit.class;
		return(attributeTypes);
	}

	/**
	 * Always empty here, so the "*" branches in getStepLine are taken only if a subclass overrides
	 * this to name attributes.
	 */
	protected java.util.HashSet<java.lang.String> getRedefinedDerivedAttributeTypes(){
		java.util.HashSet<java.lang.String> redefinedDerivedAttributeTypes=new java.util.HashSet<>();
		return(redefinedDerivedAttributeTypes);
	}

	/**
	 * Writes each attribute as "*" when it is listed as redefined, "$" when null, and otherwise as
	 * the value's own getStepParameter text. The boolean passed to each value says whether its
	 * declared attribute type is an interface. Example: with stepLineNumber 12 and only GlobalId,
	 * RelatedObjects and RelatingProcess set to values whose texts are g, r and p, the result is
	 * "#12= IFCRELASSIGNSTOPROCESS(g,$,$,$,r,$,p,$);".
	 */
	public java.lang.String getStepLine(){
		java.lang.String stepLine="#"+stepLineNumber+"= ";
		stepLine=stepLine.concat("IFCRELASSIGNSTOPROCESS(");
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			stepLine=stepLine.concat("*,");
		}else if(GlobalId!=null){
			stepLine=stepLine.concat(((com.welvorix.step.core.RootInterface) GlobalId).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class.isInterface())+",");
		}else{
			stepLine=stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			stepLine=stepLine.concat("*,");
		}else if(OwnerHistory!=null){
			stepLine=stepLine.concat(((com.welvorix.step.core.RootInterface) OwnerHistory).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class.isInterface())+",");
		}else{
			stepLine=stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Name")){
			stepLine=stepLine.concat("*,");
		}else if(Name!=null){
			stepLine=stepLine.concat(((com.welvorix.step.core.RootInterface) Name).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface())+",");
		}else{
			stepLine=stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("Description")){
			stepLine=stepLine.concat("*,");
		}else if(Description!=null){
			stepLine=stepLine.concat(((com.welvorix.step.core.RootInterface) Description).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcText.class.isInterface())+",");
		}else{
			stepLine=stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("RelatedObjects")){
			stepLine=stepLine.concat("*,");
		}else if(RelatedObjects!=null){
			stepLine=stepLine.concat(((com.welvorix.step.core.RootInterface) RelatedObjects).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcObjectDefinition.class.isInterface())+",");
		}else{
			stepLine=stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("RelatedObjectsType")){
			stepLine=stepLine.concat("*,");
		}else if(RelatedObjectsType!=null){
			stepLine=stepLine.concat(((com.welvorix.step.core.RootInterface) RelatedObjectsType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcObjectTypeEnum.class.isInterface())+",");
		}else{
			stepLine=stepLine.concat("$,");
		}
		if(getRedefinedDerivedAttributeTypes().contains("RelatingProcess")){
			stepLine=stepLine.concat("*,");
		}else if(RelatingProcess!=null){
			stepLine=stepLine.concat(((com.welvorix.step.core.RootInterface) RelatingProcess).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcProcessSelect.class.isInterface())+",");
		}else{
			stepLine=stepLine.concat("$,");
		}
		// The last attribute closes the entity with ");" instead of a comma.
		if(getRedefinedDerivedAttributeTypes().contains("QuantityInProcess")){
			stepLine=stepLine.concat("*);");
		}else if(QuantityInProcess!=null){
			stepLine=stepLine.concat(((com.welvorix.step.core.RootInterface) QuantityInProcess).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcMeasureWithUnit.class.isInterface())+");");
		}else{
			stepLine=stepLine.concat("$);");
		}
		return(stepLine);
	}

	/**
	 * Other entities refer to this one only by its label, so the flag is ignored and the result is
	 * "#" plus stepLineNumber, for example "#12".
	 */
	public java.lang.String getStepParameter(boolean stepLineData){
		return("#"+stepLineNumber);
	}

	public int getStepLineNumber(){
		return(stepLineNumber);
	}

	/**
	 * Must be called before getStepLine, or before any line that references this entity is
	 * written; otherwise the label reads "#0".
	 */
	final void setStepLineNumber(int stepLineNumber){
		this.stepLineNumber=stepLineNumber;
	}

	/**
	 * Removes this relationship from the old process's OperatesOn_Inverse before the field is
	 * overwritten, then adds it to the new process's set, creating that set if needed. Reversing
	 * those steps would lose the handle on the old process. Passing null only unlinks, and
	 * listeners hear of the change after both links are consistent.
	 */
	public void setRelatingProcess(com.welvorix.ifc4toolbox.ifc4.IfcProcessSelect RelatingProcess){
		//remove RelatingProcess inverse from current object
		if(this.RelatingProcess!=null){
			final com.welvorix.ifc4toolbox.ifc4.IfcProcessSelect parentObject=this.RelatingProcess;
			final com.welvorix.ifc4toolbox.ifc4.IfcRelAssignsToProcess thisObject=this;
			if(parentObject instanceof IfcProcess){
				if(((IfcProcess) parentObject).OperatesOn_Inverse!=null){
					((IfcProcess) parentObject).OperatesOn_Inverse.remove(thisObject);
				}
			}else if(parentObject instanceof IfcTypeProcess){
				if(((IfcTypeProcess) parentObject).OperatesOn_Inverse!=null){
					((IfcTypeProcess) parentObject).OperatesOn_Inverse.remove(thisObject);
				}
			}
		}
		this.RelatingProcess=RelatingProcess;
		//set RelatingProcess inverse from new object
		if(this.RelatingProcess!=null){
			final com.welvorix.ifc4toolbox.ifc4.IfcProcessSelect parentObject=this.RelatingProcess;
			final com.welvorix.ifc4toolbox.ifc4.IfcRelAssignsToProcess thisObject=this;
			if(parentObject instanceof IfcProcess){
				if(((IfcProcess) parentObject).OperatesOn_Inverse==null){
					((IfcProcess) parentObject).OperatesOn_Inverse=new com.welvorix.step.core.SET<>();
				}
				((IfcProcess) parentObject).OperatesOn_Inverse.add(thisObject);
			}else if(parentObject instanceof IfcTypeProcess){
				if(((IfcTypeProcess) parentObject).OperatesOn_Inverse==null){
					((IfcTypeProcess) parentObject).OperatesOn_Inverse=new com.welvorix.step.core.SET<>();
				}
				((IfcTypeProcess) parentObject).OperatesOn_Inverse.add(thisObject);
			}
		}
		fireChangeEvent();
	}

	public com.welvorix.ifc4toolbox.ifc4.IfcProcessSelect getRelatingProcess(){
		return(RelatingProcess);
	}

	/**
	 * No back-reference is kept for the quantity, so only the field changes before the event
	 * fires.
	 */
	public void setQuantityInProcess(com.welvorix.ifc4toolbox.ifc4.IfcMeasureWithUnit QuantityInProcess){
		this.QuantityInProcess=QuantityInProcess;
		fireChangeEvent();
	}

	public com.welvorix.ifc4toolbox.ifc4.IfcMeasureWithUnit getQuantityInProcess(){
		return(QuantityInProcess);
	}

	/**
	 * Reports the three attributes that must be non-null for a valid entity: GlobalId,
	 * RelatedObjects and RelatingProcess; the other five are optional and are not checked.
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport attributeCheckReport=new AttributeCheckReport();
		//check GlobalId
		attributeCheckReport.addDemandedAttribute("GlobalId",GlobalId!=null);
		//check RelatedObjects
		attributeCheckReport.addDemandedAttribute("RelatedObjects",RelatedObjects!=null);
		//check RelatingProcess
		attributeCheckReport.addDemandedAttribute("RelatingProcess",RelatingProcess!=null);
		return(attributeCheckReport);
	}

	final void setStepParameter(java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributes){
		// Stores the given list itself, so later changes by the caller show through getStepParameter.
		this.attributes=attributes;
	}

	final java.util.ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter(){
		return(attributes);
	}

	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener objectChangeListener){
		if(listeners==null){
			// Initial capacity 1 with load factor 1 keeps the set small for the usual case of a
			// single listener.
			listeners=new java.util.HashSet<com.welvorix.step.core.ObjectChangeListener>(1,1);
		}
		listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener objectChangeListener){
		if(listeners==null){
			return;
		}
		listeners.remove(objectChangeListener);
		// Setting the empty set back to null keeps the early return in fireChangeEvent as the path
		// taken when there are no listeners.
		if(listeners.size()==0){
			listeners=null;
		}
	}
	
	public void removeAllObjectChangeListeners(){
		listeners=null;
	}

	protected void fireChangeEvent(){
		if(listeners==null){
			return;
		}
		// A listener must not add or remove listeners inside ifcModelObjectChange, since that
		// changes the HashSet during iteration and the iterator throws
		// ConcurrentModificationException.
		for(com.welvorix.step.core.ObjectChangeListener objectInstanceListener:listeners){
			objectInstanceListener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Copies each non-null attribute by cloning it and passing the copy to the matching setter, so
	 * the new object starts with label 0 and no listeners. Because setRelatingProcess is used, the
	 * cloned process value, not the original one, gains the new object in its OperatesOn_Inverse.
	 */
	public java.lang.Object clone(){
		IfcRelAssignsToProcess clone=new IfcRelAssignsToProcess();
		if(GlobalId!=null){
			clone.setGlobalId((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId) GlobalId.clone());
		}
		if(OwnerHistory!=null){
			clone.setOwnerHistory((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory) OwnerHistory.clone());
		}
		if(Name!=null){
			clone.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel) Name.clone());
		}
		if(Description!=null){
			clone.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText) Description.clone());
		}
		if(RelatedObjects!=null){
			clone.setRelatedObjects((com.welvorix.step.core.SET<com.welvorix.ifc4toolbox.ifc4.IfcObjectDefinition>) RelatedObjects.clone());
		}
		if(RelatedObjectsType!=null){
			clone.setRelatedObjectsType((com.welvorix.ifc4toolbox.ifc4.IfcObjectTypeEnum) RelatedObjectsType.clone());
		}
		if(RelatingProcess!=null){
			clone.setRelatingProcess((com.welvorix.ifc4toolbox.ifc4.IfcProcessSelect) RelatingProcess.clone());
		}
		if(QuantityInProcess!=null){
			clone.setQuantityInProcess((com.welvorix.ifc4toolbox.ifc4.IfcMeasureWithUnit) QuantityInProcess.clone());
		}
		return(clone);
	}

	/**
	 * Shares the same attribute objects instead of cloning them. setRelatingProcess adds the copy
	 * to the shared process's OperatesOn_Inverse, so that process then lists both this
	 * relationship and the copy.
	 */
	public java.lang.Object shallowCopy(){
		IfcRelAssignsToProcess clone=new IfcRelAssignsToProcess();
		if(GlobalId!=null){
			clone.setGlobalId(GlobalId);
		}
		if(OwnerHistory!=null){
			clone.setOwnerHistory(OwnerHistory);
		}
		if(Name!=null){
			clone.setName(Name);
		}
		if(Description!=null){
			clone.setDescription(Description);
		}
		if(RelatedObjects!=null){
			clone.setRelatedObjects(RelatedObjects);
		}
		if(RelatedObjectsType!=null){
			clone.setRelatedObjectsType(RelatedObjectsType);
		}
		if(RelatingProcess!=null){
			clone.setRelatingProcess(RelatingProcess);
		}
		if(QuantityInProcess!=null){
			clone.setQuantityInProcess(QuantityInProcess);
		}
		return(clone);
	}

	/**
	 * Short label such as "#12 IfcRelAssignsToProcess", built from the line number and the runtime
	 * class, so a subclass shows its own name.
	 */
	public java.lang.String toString(){
		return("#"+getStepLineNumber()+" "+getClass().getSimpleName());
	}

	/**
	 * A fixed string, unlike toString, so it stays the same even for subclasses.
	 */
	public java.lang.String getClassName(){
		return("IfcRelAssignsToProcess");
	}

}
