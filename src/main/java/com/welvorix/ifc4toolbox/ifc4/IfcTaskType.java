/*
 * Holds the eleven attributes of a task type object and writes them out as one IFCTASKTYPE STEP
 * line. Values arrive through the full constructor, setParameters or initialize, which reads a
 * positional list in attributeNames order, and each of these ends in updateInverses, which adds
 * this object to the DefinesType_Inverse set of every property set in HasPropertySets. getStepLine
 * writes the attributes in that same order, while getStepParameter gives only the "#n" reference
 * that other lines use to point here. The two own setters notify registered listeners; clone
 * copies attribute values deeply, while shallowCopy shares them.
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
* Type object for tasks, written as an IFCTASKTYPE STEP line.
*/
public class IfcTaskType 
	extends IfcTypeProcess
	implements ClassInterface
{
	/**
	 * Order is fixed: index i here matches index i in initialize, getNonInverseAttributeClasses and the
	 * field order of getStepLine. Eleven entries in all, with the inherited attributes first.
	 */
	private static final String[] attributeNames = {
			"IfcGloballyUniqueId" ,	
			"IfcOwnerHistory" ,	
			"IfcLabel" ,	
			"IfcText" ,	
			"IfcIdentifier" ,	
			"SET<IfcPropertySetDefinition>" ,	
			"IfcIdentifier" ,	
			"IfcText" ,	
			"IfcLabel" ,	
			"IfcTaskTypeEnum" ,	
			"IfcLabel" 	};	
		
	/**
	 * Filled only by setStepParameter and handed back unchanged by getStepParameter().
	 */
	private ArrayList<CloneableObject> objectList = null;

	/**
	 * Stays null until the first listener is added and goes back to null when the last one is
	 * removed, so null always means no listeners and fireChangeEvent can return at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
/**
* is the position of the data line in a file. It is used as reference within data structures.
*/
	protected int stepLineNumber;
/**
* Identifies the predefined types of a task from which the type required may be set.
*/
	protected IfcTaskTypeEnum PredefinedType;
/**
* Description that indicates the instructions to work and/or comments on how to perform the task.
*/
	protected IfcLabel WorkMethod;

	/**
	 * Leaves every attribute null and skips updateInverses; clone and shallowCopy start from this
	 * and then fill attributes through setters.
	 */
	public IfcTaskType()
	{
	}

	public IfcTaskType( 
			IfcGloballyUniqueId   pGloballyUniqueId,
			IfcOwnerHistory   pOwnerHistory,
			IfcLabel   pName,
			IfcText   pDescription,
			IfcIdentifier   pApplicableOccurrence,
			SET<IfcPropertySetDefinition>   pHasPropertySets,
			IfcIdentifier   pIdentification,
			IfcText   pLongDescription,
			IfcLabel   pProcessType,
			IfcTaskTypeEnum   pPredefinedType,
			IfcLabel   pWorkMethod)
	{

		this.GlobalId = pGloballyUniqueId;
		this.OwnerHistory = pOwnerHistory;
		this.Name = pName;
		this.Description = pDescription;
		this.ApplicableOccurrence = pApplicableOccurrence;
		this.HasPropertySets = pHasPropertySets;
		this.Identification = pIdentification;
		this.LongDescription = pLongDescription;
		this.ProcessType = pProcessType;
		this.PredefinedType = pPredefinedType;
		this.WorkMethod = pWorkMethod;

		// Runs after all fields are assigned because it reads HasPropertySets.
		updateInverses();
	}

	/**
	 * Every attribute is overwritten, nulls included, so a caller changing one value must pass all
	 * current values back in.
	 */
	public void setParameters(
			IfcGloballyUniqueId   pGloballyUniqueId,
			IfcOwnerHistory   pOwnerHistory,
			IfcLabel   pName,
			IfcText   pDescription,
			IfcIdentifier   pApplicableOccurrence,
			SET<IfcPropertySetDefinition>   pHasPropertySets,
			IfcIdentifier   pIdentification,
			IfcText   pLongDescription,
			IfcLabel   pProcessType,
			IfcTaskTypeEnum   pPredefinedType,
			IfcLabel   pWorkMethod)
	{

		this.GlobalId = pGloballyUniqueId;
		this.OwnerHistory = pOwnerHistory;
		this.Name = pName;
		this.Description = pDescription;
		this.ApplicableOccurrence = pApplicableOccurrence;
		this.HasPropertySets = pHasPropertySets;
		this.Identification = pIdentification;
		this.LongDescription = pLongDescription;
		this.ProcessType = pProcessType;
		this.PredefinedType = pPredefinedType;
		this.WorkMethod = pWorkMethod;

		updateInverses();
	}

	/**
	 * Entry i of the list is cast to the class at entry i of getNonInverseAttributeClasses, so
	 * index 9 must hold an IfcTaskTypeEnum; a list shorter than eleven throws
	 * IndexOutOfBoundsException and a wrong type throws ClassCastException.
	 */
	@Override
	final void initialize( ArrayList<CloneableObject> pObjectList )
	{ 
		this.GlobalId = (com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId) pObjectList.get(0);
		this.OwnerHistory = (com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory) pObjectList.get(1);
		this.Name = (com.welvorix.ifc4toolbox.ifc4.IfcLabel) pObjectList.get(2);
		this.Description = (com.welvorix.ifc4toolbox.ifc4.IfcText) pObjectList.get(3);
		this.ApplicableOccurrence = (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier) pObjectList.get(4);
		// The element type is unchecked here, so a SET holding something other than property set
		// definitions fails only later, inside the loop in updateInverses.
		this.HasPropertySets = (com.welvorix.step.core.SET<IfcPropertySetDefinition>) pObjectList.get(5);
		this.Identification = (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier) pObjectList.get(6);
		this.LongDescription = (com.welvorix.ifc4toolbox.ifc4.IfcText) pObjectList.get(7);
		this.ProcessType = (com.welvorix.ifc4toolbox.ifc4.IfcLabel) pObjectList.get(8);
		this.PredefinedType = (com.welvorix.ifc4toolbox.ifc4.IfcTaskTypeEnum) pObjectList.get(9);
		this.WorkMethod = (com.welvorix.ifc4toolbox.ifc4.IfcLabel) pObjectList.get(10);

		updateInverses();
	}
	@Override
	final void destruct(){
		super.destruct();


		// With listeners cleared, later setter calls on this object notify no one.
		this.listeners = null;
	}


	/**
	 * Links each listed property set back to this type so it can find the types that use it; with
	 * HasPropertySets null nothing is linked.
	 */
	private void updateInverses(){

		
		if (HasPropertySets != null) {
			for (IfcPropertySetDefinition element : HasPropertySets) {
				// The inverse set is created on first use, so a property set not yet used by any
				// type keeps it null.
				if(element.DefinesType_Inverse ==null){
					element.DefinesType_Inverse =  new SET<IfcTypeObject>();
				}
				element.DefinesType_Inverse.add(this);
			}
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes(){
		// Returns the shared static array itself, so callers must not write into it or the names
		// change for every instance.
		return attributeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses(){
		// Entry 5 is the raw SET class because the element type is erased at runtime; only
		// attributeNames[5] records it.
		return new Class<?>[] {
			com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class ,	
			com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class ,	
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class ,	
			com.welvorix.ifc4toolbox.ifc4.IfcText.class ,	
			com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class ,	
			com.welvorix.step.core.SET.class ,	
			com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class ,	
			com.welvorix.ifc4toolbox.ifc4.IfcText.class ,	
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class ,	
			com.welvorix.ifc4toolbox.ifc4.IfcTaskTypeEnum.class ,	
			com.welvorix.ifc4toolbox.ifc4.IfcLabel.class 	};	
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		// The set is always empty here, so every contains check in getStepLine is false and no
		// attribute is written as "*".
		HashSet<String> types = new HashSet<String>();

		return types;
	}
	
	@Override
	public String getStepLine(){ 
		String extent;
		extent = ""; 
		// Example: with stepLineNumber 7 and only PredefinedType set to MAINTENANCE, the result is
		// "#7= IFCTASKTYPE($,$,$,$,$,$,$,$,$,.MAINTENANCE.,$);".
		extent += "#" + stepLineNumber + "= ";
 
		extent += "IFCTASKTYPE("; 
		
		// Each attribute asks for a new set, so one line builds eleven empty sets; a null
		// attribute is written as "$".
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			extent += "*,";
		}
		else if (GlobalId != null) {
			extent += (((RootInterface) GlobalId).getStepParameter( IfcGloballyUniqueId.class.isInterface()) + ",");
		}
		else {
			extent += "$,";
		}
		
		
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			extent += "*,";
		}
		else if (OwnerHistory != null) {
			extent += (((RootInterface) OwnerHistory).getStepParameter( IfcOwnerHistory.class.isInterface()) + ",");
		}
		else {
			extent += "$,";
		}
		
		
		if(getRedefinedDerivedAttributeTypes().contains("Name")){
			extent += "*,";
		}
		else if (Name != null) {
			extent += (((RootInterface) Name).getStepParameter( IfcLabel.class.isInterface()) + ",");
		}
		else {
			extent += "$,";
		}
		
		
		if(getRedefinedDerivedAttributeTypes().contains("Description")){
			extent += "*,";
		}
		else if (Description != null) {
			extent += (((RootInterface) Description).getStepParameter( IfcText.class.isInterface()) + ",");
		}
		else {
			extent += "$,";
		}
		
		
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")){
			extent += "*,";
		}
		else if (ApplicableOccurrence != null) {
			extent += (((RootInterface) ApplicableOccurrence).getStepParameter( IfcIdentifier.class.isInterface()) + ",");
		}
		else {
			extent += "$,";
		}
		
		
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")){
			extent += "*,";
		}
		else if (HasPropertySets != null) {
			// The flag comes from the element type IfcPropertySetDefinition rather than from SET,
			// and the SET writes its own parameter form.
			extent += (((RootInterface) HasPropertySets).getStepParameter( IfcPropertySetDefinition.class.isInterface()) + ",");
		}
		else {
			extent += "$,";
		}
		
		
		if(getRedefinedDerivedAttributeTypes().contains("Identification")){
			extent += "*,";
		}
		else if (Identification != null) {
			extent += (((RootInterface) Identification).getStepParameter( IfcIdentifier.class.isInterface()) + ",");
		}
		else {
			extent += "$,";
		}
		
		
		if(getRedefinedDerivedAttributeTypes().contains("LongDescription")){
			extent += "*,";
		}
		else if (LongDescription != null) {
			extent += (((RootInterface) LongDescription).getStepParameter( IfcText.class.isInterface()) + ",");
		}
		else {
			extent += "$,";
		}
		
		
		if(getRedefinedDerivedAttributeTypes().contains("ProcessType")){
			extent += "*,";
		}
		else if (ProcessType != null) {
			extent += (((RootInterface) ProcessType).getStepParameter( IfcLabel.class.isInterface()) + ",");
		}
		else {
			extent += "$,";
		}
		
		
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
			extent += "*,";
		}
		else if (PredefinedType != null) {
			// IfcTaskTypeEnum is a class, so the flag is false and the value is written bare, as
			// ".MAINTENANCE.", without the type wrapper.
			extent += (((RootInterface) PredefinedType).getStepParameter( IfcTaskTypeEnum.class.isInterface()) + ",");
		}
		else {
			extent += "$,";
		}
		
		
		if(getRedefinedDerivedAttributeTypes().contains("WorkMethod")){
			// The last attribute closes the line with ");" instead of a comma, so adding an
			// attribute after it means moving this terminator.
			extent += "*);";
		}
		else if (WorkMethod != null) {
			extent += (((RootInterface) WorkMethod).getStepParameter( IfcLabel.class.isInterface()) + ");");
		}
		else {
			extent += "$);";
		}
		

		return extent;
	}

	@Override
	public String getStepParameter( boolean typeDefinition){
		// typeDefinition is ignored because an entity is always referenced by its line number,
		// never written inline.
		return "#" + stepLineNumber;
	}
	@Override
	public int getStepLineNumber(){
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int pStepLineNumber){
		// Must be set before getStepLine or getStepParameter, or both print "#0", the int default.
		this.stepLineNumber = pStepLineNumber;
	}

	/**
	* <!-- begin-ifc-doc -->
	* Set attribute for AttributeName PredefinedType. Identifies the predefined types of a task from which the type required may be set.
	* <!-- end-ifc-doc -->
	*/
	public void setPredefinedType(IfcTaskTypeEnum pPredefinedType)
	{
		this.PredefinedType = pPredefinedType;

		// Only the single-attribute setters notify listeners; the constructors, setParameters and
		// initialize never do.
		fireChangeEvent();
 

	}
	/**
	* <!-- begin-ifc-doc -->
	* Get attribute for AttributeName PredefinedType.
	* <!-- end-ifc-doc -->
	*/
	public IfcTaskTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	/**
	* <!-- begin-ifc-doc -->
	* Set attribute for AttributeName WorkMethod. Description that indicates the instructions to work and/or comments on how to perform the task.
	* <!-- end-ifc-doc -->
	*/
	public void setWorkMethod(IfcLabel pWorkMethod)
	{
		this.WorkMethod = pWorkMethod;

		fireChangeEvent();
 

	}
	/**
	* <!-- begin-ifc-doc -->
	* Get attribute for AttributeName WorkMethod.
	* <!-- end-ifc-doc -->
	*/
	public IfcLabel getWorkMethod()
	{
		return WorkMethod;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport acr = new AttributeCheckReport();


		acr.addDemandedAttribute("GlobalId", GlobalId != null);
		// Only these two are required; the other nine may be null and are then written as "$".
		acr.addDemandedAttribute("PredefinedType", PredefinedType != null);

		return acr;
	}
	@Override
	final void setStepParameter( ArrayList<CloneableObject> pObjectList ){
		this.objectList = pObjectList;
	}
	@Override
	final ArrayList<CloneableObject> getStepParameter(){
		return objectList;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener l) {
		if(listeners==null){
			// Initial capacity 1 with load factor 1 keeps the common single-listener case small;
			// adding the same listener twice keeps one entry.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(l);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if(listeners==null){
			return;
		}
		listeners.remove(l);
		// Resets to null when empty to keep the rule that null means no listeners.
		if(listeners.size()==0){
			listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if(listeners == null){
			return;
		}
		// The loop walks the live set and HashSet's iterator is fail-fast, so a listener that adds
		// or removes listeners on this object from inside the callback can cause a
		// ConcurrentModificationException.
		for (Iterator<ObjectChangeListener> iterator = listeners.iterator(); iterator.hasNext();) {
			ObjectChangeListener listener = iterator.next();
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone(){
		// Each non-null attribute is copied through its own clone; the copy starts with
		// stepLineNumber 0, no listeners and no stored parameter list.
		IfcTaskType clone = new IfcTaskType();
		
		if(GlobalId != null){
			clone.setGlobalId((com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)((CloneableObject) GlobalId).clone());
		}
		
		if(OwnerHistory != null){
			clone.setOwnerHistory((com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)((CloneableObject) OwnerHistory).clone());
		}
		
		if(Name != null){
			clone.setName((com.welvorix.ifc4toolbox.ifc4.IfcLabel)((CloneableObject) Name).clone());
		}
		
		if(Description != null){
			clone.setDescription((com.welvorix.ifc4toolbox.ifc4.IfcText)((CloneableObject) Description).clone());
		}
		
		if(ApplicableOccurrence != null){
			clone.setApplicableOccurrence((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)((CloneableObject) ApplicableOccurrence).clone());
		}
		
		if(HasPropertySets != null){
			clone.setHasPropertySets((com.welvorix.step.core.SET)((CloneableObject) HasPropertySets).clone());
		}
		
		if(Identification != null){
			clone.setIdentification((com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)((CloneableObject) Identification).clone());
		}
		
		if(LongDescription != null){
			clone.setLongDescription((com.welvorix.ifc4toolbox.ifc4.IfcText)((CloneableObject) LongDescription).clone());
		}
		
		if(ProcessType != null){
			clone.setProcessType((com.welvorix.ifc4toolbox.ifc4.IfcLabel)((CloneableObject) ProcessType).clone());
		}
		
		if(PredefinedType != null){
			clone.setPredefinedType((com.welvorix.ifc4toolbox.ifc4.IfcTaskTypeEnum)((CloneableObject) PredefinedType).clone());
		}
		
		if(WorkMethod != null){
			clone.setWorkMethod((com.welvorix.ifc4toolbox.ifc4.IfcLabel)((CloneableObject) WorkMethod).clone());
		}
		
		
		return clone;
	}
	@Override
	public Object shallowCopy(){
		// The copy holds the very same attribute objects, so a change made inside one of them
		// shows in both copies.
		IfcTaskType clone = new IfcTaskType();
		
		if(GlobalId != null){
			clone.setGlobalId(GlobalId);
		}
		
		if(OwnerHistory != null){
			clone.setOwnerHistory(OwnerHistory);
		}
		
		if(Name != null){
			clone.setName(Name);
		}
		
		if(Description != null){
			clone.setDescription(Description);
		}
		
		if(ApplicableOccurrence != null){
			clone.setApplicableOccurrence(ApplicableOccurrence);
		}
		
		if(HasPropertySets != null){
			clone.setHasPropertySets(HasPropertySets);
		}
		
		if(Identification != null){
			clone.setIdentification(Identification);
		}
		
		if(LongDescription != null){
			clone.setLongDescription(LongDescription);
		}
		
		if(ProcessType != null){
			clone.setProcessType(ProcessType);
		}
		
		if(PredefinedType != null){
			clone.setPredefinedType(PredefinedType);
		}
		
		if(WorkMethod != null){
			clone.setWorkMethod(WorkMethod);
		}
		
		
		return clone;
	}

	@Override
	public String toString(){
		// Example: "#7 IfcTaskType"; getSimpleName reports the runtime class, so a subclass shows
		// its own name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		// Fixed text, unlike toString, so a subclass that does not override it still reports this
		// name.
		return "IfcTaskType";
	}

}
