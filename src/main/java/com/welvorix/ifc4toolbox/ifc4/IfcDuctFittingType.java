/*
 * Represents a duct fitting type entity with ten attributes and writes it as one STEP instance
 * line; nine attributes live in inherited fields and PredefinedType lives here. Values arrive
 * through the full constructor, setParameters or initialize, which reads them by position from a
 * list. Each of these three then calls addInverseLinks, so every property set in HasPropertySets
 * records this object in its DefinesType_Inverse set. getStepLine writes the attributes in the
 * same order as attributeNames and getNonInverseAttributeClasses, while getStepParameter(boolean)
 * gives only the #number reference that other lines use.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 *<pre> 
 * IfcDuctFittingType Entity
 *</pre>
 */
public class IfcDuctFittingType extends IfcFlowFittingType implements ClassInterface{

	/**
	 * Positions 0 to 9 must match the casts in initialize(ArrayList), the classes in getNonInverseAttributeClasses() and the output
	 * order of getStepLine. PredefinedType is always last, at index 9.
	 */
	private static final String[] attributeNames = new String[]{"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcDuctFittingTypeEnum"};
	/**
	 * Raw value list that setStepParameter stores and getStepParameter returns unchanged; no other
	 * method here reads it.
	 */
	private ArrayList<CloneableObject> attributeValues = null;
	/**
	 * Null until the first addObjectChangeListener, and null again once the last listener is
	 * removed, after removeAllObjectChangeListeners, or after destruct, so every use checks for
	 * null first.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Written after '#' both in getStepLine and in references from other lines; it stays 0 until
	 * setStepLineNumber is called, and neither clone nor shallowCopy copies it.
	 */
	protected int stepLineNumber;
	protected IfcDuctFittingTypeEnum PredefinedType;


	/**
	  * Default Constructor
	  **/
	public IfcDuctFittingType(){
	}

	/**
	  * Constructor.
	  **/
	public IfcDuctFittingType(IfcGloballyUniqueId P_GlobalId, IfcOwnerHistory P_OwnerHistory, IfcLabel P_Name, IfcText P_Description, IfcIdentifier P_ApplicableOccurrence, SET<IfcPropertySetDefinition> P_HasPropertySets, LIST<IfcRepresentationMap> P_RepresentationMaps, IfcLabel P_Tag, IfcLabel P_ElementType, IfcDuctFittingTypeEnum P_PredefinedType){
		super();
		this.GlobalId=P_GlobalId;
		this.OwnerHistory=P_OwnerHistory;
		this.Name=P_Name;
		this.Description=P_Description;
		this.ApplicableOccurrence=P_ApplicableOccurrence;
		this.HasPropertySets=P_HasPropertySets;
		this.RepresentationMaps=P_RepresentationMaps;
		this.Tag=P_Tag;
		this.ElementType=P_ElementType;
		this.PredefinedType=P_PredefinedType;
		// Runs after every field is assigned because addInverseLinks reads HasPropertySets.
		addInverseLinks();
	}

	/**
	 * Replaces all ten attributes at once without calling fireChangeEvent, then links the new
	 * property sets back to this object.
	 */
	public void setParameters(IfcGloballyUniqueId P_GlobalId, IfcOwnerHistory P_OwnerHistory, IfcLabel P_Name, IfcText P_Description, IfcIdentifier P_ApplicableOccurrence, SET<IfcPropertySetDefinition> P_HasPropertySets, LIST<IfcRepresentationMap> P_RepresentationMaps, IfcLabel P_Tag, IfcLabel P_ElementType, IfcDuctFittingTypeEnum P_PredefinedType){
		this.GlobalId=P_GlobalId;
		this.OwnerHistory=P_OwnerHistory;
		this.Name=P_Name;
		this.Description=P_Description;
		this.ApplicableOccurrence=P_ApplicableOccurrence;
		this.HasPropertySets=P_HasPropertySets;
		this.RepresentationMaps=P_RepresentationMaps;
		this.Tag=P_Tag;
		this.ElementType=P_ElementType;
		this.PredefinedType=P_PredefinedType;
		addInverseLinks();
	}

    /**
	  * Inner constructor. Sets the attributes from a list of values.
	  */
	final void initialize(ArrayList<CloneableObject> P_values){
		// P_values must hold at least ten entries in attributeNames order; a shorter list throws
		// IndexOutOfBoundsException and a wrong type at a position throws ClassCastException,
		// while a null entry just leaves that attribute null.
		this.GlobalId=(IfcGloballyUniqueId)P_values.get(0);
		this.OwnerHistory=(IfcOwnerHistory)P_values.get(1);
		this.Name=(IfcLabel)P_values.get(2);
		this.Description=(IfcText)P_values.get(3);
		this.ApplicableOccurrence=(IfcIdentifier)P_values.get(4);
		this.HasPropertySets=(SET<IfcPropertySetDefinition>)P_values.get(5);
		this.RepresentationMaps=(LIST<IfcRepresentationMap>)P_values.get(6);
		this.Tag=(IfcLabel)P_values.get(7);
		this.ElementType=(IfcLabel)P_values.get(8);
		this.PredefinedType=(IfcDuctFittingTypeEnum)P_values.get(9);

		addInverseLinks();
    }

    /**
     * Frees internal resources.
     */
    @Override
    final void destruct() {
      super.destruct();
      // Listeners are dropped after the superclass clean-up, so fireChangeEvent finds null and
      // notifies no one afterwards.
      this.listeners=null;
    }

    /**
     * Adds inverse links.
     */
    private void addInverseLinks(){
		// A null HasPropertySets adds no links; each member's inverse set is created on first use,
		// so one property set can collect several types that share it.
		if (this.HasPropertySets!=null) {
			for (IfcPropertySetDefinition value: this.HasPropertySets) {
				if (value.DefinesType_Inverse==null) {
					value.DefinesType_Inverse=new SET();
				}
				value.DefinesType_Inverse.add(this);
			}
		}
    }

 	final String[] getNonInverseAttributeTypes() {
 		return attributeNames;
 	}

	final Class<?>[] getNonInverseAttributeClasses(){
			// A new array is built on each call, so a caller may change it without affecting later
			// calls; SET and LIST are raw classes here, and their element types appear only in
			// attributeNames.
			Class<?>[] attributeTypes = {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcDuctFittingTypeEnum.class};
			return attributeTypes;
	}

	/**
	 * Returns an empty set here, so getStepLine writes '*' only if a subclass overrides this to
	 * mark an attribute as derived; it is called once per attribute, building a new set each time.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		return new HashSet<String>();
    }

    /**
     * Returns the model object's STEP code line.
     */
	@Override
	public String getStepLine(){
		// build up the step line
		String result;
			// Example: line number 42 with only PredefinedType set to BEND gives '#42=
			// IFCDUCTFITTINGTYPE($,$,$,$,$,$,$,$,$,.BEND.);'.
			result = "#" + this.stepLineNumber + "= ";
			result +="IFCDUCTFITTINGTYPE(";
		// Each attribute makes the same three-way choice, each followed by a comma: '*' when
		// marked derived, the value's own STEP form when set, and '$' when null.
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")){
			result += "*,";
		}else if (this.GlobalId!=null) {
			result += this.GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface())+",";
		}else{
			result += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){
			result += "*,";
		}else if (this.OwnerHistory!=null) {
			result += this.OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface())+",";
		}else{
			result += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")){
			result += "*,";
		}else if (this.Name!=null) {
			result += this.Name.getStepParameter(IfcLabel.class.isInterface())+",";
		}else{
			result += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")){
			result += "*,";
		}else if (this.Description!=null) {
			result += this.Description.getStepParameter(IfcText.class.isInterface())+",";
		}else{
			result += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")){
			result += "*,";
		}else if (this.ApplicableOccurrence!=null) {
			result += this.ApplicableOccurrence.getStepParameter(IfcIdentifier.class.isInterface())+",";
		}else{
			result += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets")){
			result += "*,";
		}else if (this.HasPropertySets!=null) {
			result += this.HasPropertySets.getStepParameter(IfcPropertySetDefinition.class.isInterface())+",";
		}else{
			result += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")){
			result += "*,";
		}else if (this.RepresentationMaps!=null) {
			result += this.RepresentationMaps.getStepParameter(IfcRepresentationMap.class.isInterface())+",";
		}else{
			result += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Tag")){
			result += "*,";
		}else if (this.Tag!=null) {
			result += this.Tag.getStepParameter(IfcLabel.class.isInterface())+",";
		}else{
			result += "$,";
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("ElementType")){
			result += "*,";
		}else if (this.ElementType!=null) {
			result += this.ElementType.getStepParameter(IfcLabel.class.isInterface())+",";
		}else{
			result += "$,";
		}
		// The last attribute closes the parameter list with ');' instead of a comma.
		if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")){
			result += "*);";
		}else if (this.PredefinedType!=null) {
			// isInterface() is false for this class, so the enum writes its bare '.VALUE.' form
			// rather than the form wrapped in the type name.
			result += this.PredefinedType.getStepParameter(IfcDuctFittingTypeEnum.class.isInterface())+");";
		}else{
			result += "$);";
		}
		return result;
	}

	@Override
	public String getStepParameter(boolean header){
		// Other lines refer to this entity only by its line number, so the header flag is ignored.
		return "#" + this.stepLineNumber;
	}

	/**
	  * Gets the step line number of the model object.
	  */
	public int getStepLineNumber(){
		return this.stepLineNumber;
	}

	/**
	  * Inner setter for the step line number.
	  */
	final void setStepLineNumber(int stepLineNumber){
		this.stepLineNumber=stepLineNumber;
	}

	public void setPredefinedType(IfcDuctFittingTypeEnum value){
		// Unlike setParameters and initialize, this setter notifies listeners.
		this.PredefinedType=value;
		this.fireChangeEvent();
	}
	public IfcDuctFittingTypeEnum getPredefinedType(){
		return this.PredefinedType;
	}


    /**
	 * Checks all attributes according to their demanded optionality.
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report=new AttributeCheckReport();
		// Only GlobalId and PredefinedType are reported as demanded; the other eight attributes
		// may stay null.
		report.addDemandedAttribute("GlobalId", (this.GlobalId==null)==false);
		report.addDemandedAttribute("PredefinedType", (this.PredefinedType==null)==false);
		return report;
	}

	/*
	 * Use getter methods instead.
	 */
	@SuppressWarnings("all")
	final void setStepParameter(ArrayList<CloneableObject> P_values) {
		// Stores the given list itself; getStepParameter() returns that same list.
		this.attributeValues=P_values;
	}

	/*
	 * Use getter methods instead.
	 */
	@SuppressWarnings("all")
	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeValues;
	}

	/**
	  * Adds a listener, which is informed when this IfcModelObject was changed.
	  */
	public void addObjectChangeListener(ObjectChangeListener P_listener){
		if(this.listeners==null){
			// Starts the set with room for one listener.
			this.listeners=new HashSet<ObjectChangeListener>(1,1.0F);
		}
		this.listeners.add(P_listener);
	}

	/**
	  * Removes a listener.
	  * @see addObjectChangeListener(ObjectChangeListener listener)
	  */
	public void removeObjectChangeListener(ObjectChangeListener P_listener){
		if (this.listeners==null) return;
		this.listeners.remove(P_listener);
		// Dropping the empty set restores the null state that fireChangeEvent and
		// addObjectChangeListener test for.
		if (this.listeners.size()==0) this.listeners=null;
	}

	/**
	  * Removes all listener.
	  * @see addObjectChangeListener(ObjectChangeListener listener)
	  */
	public void removeAllObjectChangeListeners(){
		this.listeners=null;
	}

	/**
	  * When the IfcModelObject was changed, this method has to be called in order
	  * to inform all listeners.
	  */
    @Override
    protected void fireChangeEvent(){
    	// With no listeners this returns at once; otherwise each registered listener receives this
    	// object.
    	if (this.listeners==null) return;
    	for(ObjectChangeListener listener:this.listeners){
    		listener.ifcModelObjectChange(this);
    	}
    }

	/**
	  * Clones the IfcModelObject. The set attributes are cloned as well.
	  * No listeners are cloned.
	  * @see shallowCopy() 
	  */
	@SuppressWarnings("all")
	public Object clone(){
		// Each non-null attribute is cloned and passed through a setter; the new instance has no
		// listeners and a step line number of 0.
		IfcDuctFittingType newInstance = new IfcDuctFittingType();
		if (this.GlobalId!=null) newInstance.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory!=null) newInstance.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name!=null) newInstance.setName((IfcLabel)this.Name.clone());
		if (this.Description!=null) newInstance.setDescription((IfcText)this.Description.clone());
		if (this.ApplicableOccurrence!=null) newInstance.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		if (this.HasPropertySets!=null) newInstance.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
		if (this.RepresentationMaps!=null) newInstance.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
		if (this.Tag!=null) newInstance.setTag((IfcLabel)this.Tag.clone());
		if (this.ElementType!=null) newInstance.setElementType((IfcLabel)this.ElementType.clone());
		if (this.PredefinedType!=null) newInstance.setPredefinedType((IfcDuctFittingTypeEnum)this.PredefinedType.clone());
		return (Object)newInstance;
	}

	/**
	  * Clones the IfcModelObject without cloning the sub IfcModelObjects.
	  * This ensures that the clone and the original share the same IfcModelObjects.
	  * @see clone() 
	  */
	public Object shallowCopy(){
		// The new instance receives the very same attribute objects, so a change made to, say, the
		// Name object through one is seen by both.
		IfcDuctFittingType newInstance = new IfcDuctFittingType();
		if (this.GlobalId!=null) newInstance.setGlobalId(this.GlobalId);
		if (this.OwnerHistory!=null) newInstance.setOwnerHistory(this.OwnerHistory);
		if (this.Name!=null) newInstance.setName(this.Name);
		if (this.Description!=null) newInstance.setDescription(this.Description);
		if (this.ApplicableOccurrence!=null) newInstance.setApplicableOccurrence(this.ApplicableOccurrence);
		if (this.HasPropertySets!=null) newInstance.setHasPropertySets(this.HasPropertySets);
		if (this.RepresentationMaps!=null) newInstance.setRepresentationMaps(this.RepresentationMaps);
		if (this.Tag!=null) newInstance.setTag(this.Tag);
		if (this.ElementType!=null) newInstance.setElementType(this.ElementType);
		if (this.PredefinedType!=null) newInstance.setPredefinedType(this.PredefinedType);
		return (Object)newInstance;
	}

	@Override
	public String toString(){
		// Example: line number 42 gives '#42 IfcDuctFittingType'; getSimpleName reports the
		// runtime class, so a subclass shows its own name.
		return new StringBuilder().append("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName(){
		return "IfcDuctFittingType";
	}
}
