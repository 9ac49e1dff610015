package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcRelConnectsStructuralActivity extends IfcRelConnects 
													implements ClassInterface
{	 
	/**
	 * The order here must match the indices in initialize, the types in getNonInverseAttributeClasses and
	 * the field order in getStepLine.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[]
			{
				"IfcGloballyUniqueId"						,//0  GlobalId
				"IfcOwnerHistory"							,//1  OwnerHistory
				"IfcLabel"									,//2  Name
				"IfcText"									,//3  Description
				"IfcStructuralActivityAssignmentSelect"		,//4  RelatingElement
				"IfcStructuralActivity"					    //5  RelatedStructuralActivity
			};
	
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	
	protected int stepLineNumber;
	
	// explicit attributes 
	protected IfcStructuralActivityAssignmentSelect	RelatingElement;
	protected IfcStructuralActivity 				RelatedStructuralActivity;
	
	//constructors
	/**
	* This constructor can be used to create an objects of type IfcRelConnectsStructuralActivity without parameters.
	*/
	public IfcRelConnectsStructuralActivity(){}
	
	/**
	* This constructor can be used to create an objects of type IfcRelConnectsStructuralActivity. The given parameter objects are referenced directly.
	* 
	* @param GlobalId		IfcGloballyUniqueId (mandatory) 
	* @param OwnerHistory		IfcOwnerHistory (optional) 
	* @param Name		IfcLabel (optional) 
	* @param Description		IfcText (optional) 
	* @param RelatingElement		IfcStructuralActivityAssignmentSelect (mandatory) 
	* @param RelatedStructuralActivity		IfcStructuralActivity (mandatory) 
	*/
	public IfcRelConnectsStructuralActivity(
	IfcGloballyUniqueId GlobalId, 
	IfcOwnerHistory OwnerHistory, 
	IfcLabel Name, 
	IfcText Description, 
	IfcStructuralActivityAssignmentSelect RelatingElement, 
		IfcStructuralActivity RelatedStructuralActivity 				)
	{
		
		this.GlobalId = GlobalId;
		
		this.OwnerHistory = OwnerHistory;
		
		this.Name = Name;
		
		this.Description = Description;
		
		this.RelatingElement = RelatingElement;
	
		this.RelatedStructuralActivity = RelatedStructuralActivity;
	
	
		updateInverses();
	}
	
	/**
	 * Sets every attribute and registers this object in the inverse sets of the new targets.
	 * Unlike the single setters, it fires no change event.
	 */
	public void setParameters(
	IfcGloballyUniqueId GlobalId, 
	IfcOwnerHistory OwnerHistory, 
	IfcLabel Name, 
	IfcText Description, 
	IfcStructuralActivityAssignmentSelect RelatingElement, 
		IfcStructuralActivity RelatedStructuralActivity 				)
	{
		
		this.GlobalId = GlobalId;
		
		this.OwnerHistory = OwnerHistory;
		
		this.Name = Name;
		
		this.Description = Description;
		
		this.RelatingElement = RelatingElement;
	
		this.RelatedStructuralActivity = RelatedStructuralActivity;
	
	
		updateInverses();
	}
	
	/**
	 * Reads the six attributes by position. The list needs at least six entries whose types match
	 * getNonInverseAttributeClasses, or get or the casts throw. No change event is fired.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributes){
		this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		this.Name = (IfcLabel) attributes.get(2);
		this.Description = (IfcText) attributes.get(3);
		this.RelatingElement = (IfcStructuralActivityAssignmentSelect) attributes.get(4);
		this.RelatedStructuralActivity = (IfcStructuralActivity) attributes.get(5);
	
		updateInverses();
	}
	
	/**
	 * Dropping the listener set detaches all observers as well as the state the superclass resets.
	 */
	@Override
	final void destruct(){
		super.destruct();
		if(RelatingElement instanceof IfcStructuralItem){
			if(((IfcStructuralItem) RelatingElement).AssignedStructuralActivity_Inverse != null){
				((IfcStructuralItem) RelatingElement).AssignedStructuralActivity_Inverse.remove(this);
			}
		}
		if(RelatedStructuralActivity != null && RelatedStructuralActivity.AssignedToStructuralItem_Inverse != null){
			RelatedStructuralActivity.AssignedToStructuralItem_Inverse.remove(this);
		}
		listeners = null;
	}
	
	/**
	 * Keeps the back-references in step with the two relationship attributes. A RelatingElement
	 * that is not an IfcStructuralItem gets no back-reference, so code walking
	 * AssignedStructuralActivity_Inverse only finds items of that type. Each inverse SET is
	 * created lazily on first use.
	 */
	@SuppressWarnings("unchecked")	
	private void updateInverses(){
		// Null attributes are skipped, so an object built without parameters registers nowhere
		// until a setter or setParameters runs.
		if(RelatingElement != null){
			if(RelatingElement instanceof IfcStructuralItem){
				if(((IfcStructuralItem) RelatingElement).AssignedStructuralActivity_Inverse == null){
					((IfcStructuralItem) RelatingElement).AssignedStructuralActivity_Inverse = new SET();
				}
				((IfcStructuralItem) RelatingElement).AssignedStructuralActivity_Inverse.add(this);
			}
		}
		if(RelatedStructuralActivity != null){
			if(RelatedStructuralActivity.AssignedToStructuralItem_Inverse == null){
				RelatedStructuralActivity.AssignedToStructuralItem_Inverse = new SET();
			}
			RelatedStructuralActivity.AssignedToStructuralItem_Inverse.add(this);
		}
	
	}
	
	/**
	* This method returns an array which contains the type names of the explicit and inherited explicit attributes of the object.
	*/
	@Override
	final String[] getNonInverseAttributeTypes(){
		return ATTRIBUTE_NAMES;
	}
	
	/**
	* This method returns an array of {@link Class} objects that represent the explicit and inherited explicit attribute data type of the object.
	*/
	@Override
	final Class<?>[] getNonInverseAttributeClasses(){
		return new Class[]
				{
						IfcGloballyUniqueId.class					,//0  GlobalId
						IfcOwnerHistory.class						,//1  OwnerHistory
						IfcLabel.class								,//2  Name
						IfcText.class								,//3  Description
						IfcStructuralActivityAssignmentSelect.class	,//4  RelatingElement
						IfcStructuralActivity.class				     //5  RelatedStructuralActivity
				};
				
	}
	/**
	* This method returns a {@link HashSet} containing the data type of the derived inherited attributes that have been redefined in the object.
	*/	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){

		return new HashSet<String>();	
	}
	
	/**
	* This method returns the STEP code representation of the object that can be written to a STEP/IFC file.
	*/
	@Override
	public String getStepLine(){
		// Worked example: with stepLineNumber 12 and Name and Description null, this builds "#12=
		// IFCRELCONNECTSSTRUCTURALACTIVITY(<GlobalId>,<OwnerHistory>,$,$,<RelatingElement>,<RelatedStructuralActivity>);".
		String ifcstring = "#"+stepLineNumber+"= ";
		ifcstring = ifcstring.concat("IFCRELCONNECTSSTRUCTURALACTIVITY(");
		// getRedefinedDerivedAttributeTypes returns an empty set for this class, so the "*"
		// branches are not taken here. Unset attributes are written as "$".
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")){ 
			ifcstring = ifcstring.concat("*,");		
		} else {
			if(GlobalId != null){	
				ifcstring = ifcstring.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			} else {
				ifcstring = ifcstring.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")){ 
			ifcstring = ifcstring.concat("*,");		
		} else {
			if(OwnerHistory != null){	
				ifcstring = ifcstring.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			} else {
				ifcstring = ifcstring.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Name")){ 
			ifcstring = ifcstring.concat("*,");		
		} else {
			if(Name != null){	
				ifcstring = ifcstring.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
			} else {
				ifcstring = ifcstring.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Description")){ 
			ifcstring = ifcstring.concat("*,");		
		} else {
			if(Description != null){	
				ifcstring = ifcstring.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
			} else {
				ifcstring = ifcstring.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("RelatingElement")){ 
			ifcstring = ifcstring.concat("*,");		
		} else {
			if(RelatingElement != null){	
				ifcstring = ifcstring.concat(((RootInterface)RelatingElement).getStepParameter(IfcStructuralActivityAssignmentSelect.class.isInterface())+",");
			} else {
				ifcstring = ifcstring.concat("$,");
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("RelatedStructuralActivity")){ 
			// The last attribute closes the parameter list with ");" instead of a trailing comma.
			ifcstring = ifcstring.concat("*"+");");		
		} else {
			if(RelatedStructuralActivity != null){	
				ifcstring = ifcstring.concat(((RootInterface)RelatedStructuralActivity).getStepParameter(IfcStructuralActivity.class.isInterface())+");");
			} else {
				ifcstring = ifcstring.concat("$);");
			}
		}
		return ifcstring;
	}
	
	/**
	* This method returns the parameter representation of the object that can be used as a parameter value in STEP lines.
	*/
	@Override
	public String getStepParameter(boolean writingHeaderstructure){
		// Other lines refer to this object by its line number, so setStepLineNumber must run
		// before writing. Until then the reference reads "#0".
		return "#"+stepLineNumber;
	}
	
	/**
	* This method returns the STEP line number of the object in the IFC-File.
	*/
	@Override
	public int getStepLineNumber(){
		return stepLineNumber;
	}
	
	/**
	* This method sets the object's STEP line number.
	* 
	* @param stepLineNumber The STEP line number.
	*/
	@Override
	final void setStepLineNumber(int stepLineNumber){
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	* This method sets the {@link IfcStructuralActivityAssignmentSelect} object in the attribute "RelatingElement". 
	* <p>
	* <b>Mandatory attribute</b> from SubClass IfcRelConnectsStructuralActivity
	* 
	* @param RelatingElement IfcStructuralActivityAssignmentSelect, (mandatory)
	*/	
	@SuppressWarnings("unchecked")	
	public void setRelatingElement(IfcStructuralActivityAssignmentSelect RelatingElement){
		// The old target must be unregistered before the field is overwritten, because only the
		// field still holds the old reference.
		if(this.RelatingElement != null){
			if(this.RelatingElement instanceof IfcStructuralItem){
				if(((IfcStructuralItem) this.RelatingElement).AssignedStructuralActivity_Inverse != null){
					((IfcStructuralItem) this.RelatingElement).AssignedStructuralActivity_Inverse.remove(this);
				}
			}
		}
		this.RelatingElement = RelatingElement;
		if(RelatingElement != null){
			if(RelatingElement instanceof IfcStructuralItem){
				if(((IfcStructuralItem) RelatingElement).AssignedStructuralActivity_Inverse == null){
					((IfcStructuralItem) RelatingElement).AssignedStructuralActivity_Inverse = new SET();
				}
				((IfcStructuralItem) RelatingElement).AssignedStructuralActivity_Inverse.add(this);
			}
		}
	
		// Listeners are told only after the field and both inverse sets are consistent.
		fireChangeEvent();
	}
	
	/**
	* This method returns the {@link IfcStructuralActivityAssignmentSelect} object of the attribute "RelatingElement". 
	* <p>
	* <b>Mandatory attribute</b> from SubClass IfcRelConnectsStructuralActivity
	*
	* @return IfcStructuralActivityAssignmentSelect, (mandatory)
	*/		
	public IfcStructuralActivityAssignmentSelect getRelatingElement(){
		return RelatingElement;
	}
		
	/**
	* This method sets the {@link IfcStructuralActivity} object in the attribute "RelatedStructuralActivity". 
	* <p>
	* <b>Mandatory attribute</b> from SubClass IfcRelConnectsStructuralActivity
	* 
	* @param RelatedStructuralActivity IfcStructuralActivity, (mandatory)
	*/	
	@SuppressWarnings("unchecked")	
	public void setRelatedStructuralActivity(IfcStructuralActivity RelatedStructuralActivity){
		// Same order as in setRelatingElement: unregister the old activity, then assign, then
		// register the new one.
		if(this.RelatedStructuralActivity != null){
			if(this.RelatedStructuralActivity.AssignedToStructuralItem_Inverse != null){
				this.RelatedStructuralActivity.AssignedToStructuralItem_Inverse.remove(this);
			}
		}
		this.RelatedStructuralActivity = RelatedStructuralActivity;
		if(RelatedStructuralActivity != null){
			if(RelatedStructuralActivity.AssignedToStructuralItem_Inverse == null){
				RelatedStructuralActivity.AssignedToStructuralItem_Inverse = new SET();
			}
			RelatedStructuralActivity.AssignedToStructuralItem_Inverse.add(this);
		}
	
		fireChangeEvent();
	}
	
	/**
	* This method returns the {@link IfcStructuralActivity} object of the attribute "RelatedStructuralActivity". 
	* <p>
	* <b>Mandatory attribute</b> from SubClass IfcRelConnectsStructuralActivity
	*
	* @return IfcStructuralActivity, (mandatory)
	*/		
	public IfcStructuralActivity getRelatedStructuralActivity(){
		return RelatedStructuralActivity;
	}
		
	/**
	 * This method returns an AttributeCheckReport telling for each mandatory attribute whether it has been set.
	 */	
	@Override
	final AttributeCheckReport checkDemandedAttributes(){
		// Only GlobalId and the two relationship attributes are mandatory. OwnerHistory, Name and
		// Description may stay null.
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		
		attributeCheckReport.addDemandedAttribute("GlobalId", (GlobalId!=null));
		attributeCheckReport.addDemandedAttribute("RelatingElement", (RelatingElement!=null));
		attributeCheckReport.addDemandedAttribute("RelatedStructuralActivity", (RelatedStructuralActivity!=null));
		return attributeCheckReport;
	}
	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList){
		this.attributes=attributeList;
	}
	
	@Override
	final ArrayList<CloneableObject> getStepParameter(){
		return attributes;
	}
	
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener){
		if(listeners==null){
			// Capacity 1 with load factor 1 keeps the set small for the usual single listener.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(objectChangeListener);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener){
		if(listeners==null){
			return;
		}
		listeners.remove(objectChangeListener);
		// The set is returned to null when empty, so fireChangeEvent can return at once.
		if(listeners.size()==0){
			listeners=null;
		}
	}
	
	@Override
	public void removeAllObjectChangeListeners(){
		listeners=null;
	}
	
	@Override
	protected void fireChangeEvent(){
		if(listeners==null){
			return;
		}
		// Listeners must not add or remove listeners inside the callback, because the HashSet is
		// being iterated.
		for(ObjectChangeListener objectChangeListener:listeners){
			objectChangeListener.ifcModelObjectChange(this);
		}
	}
	
	/**
	 * This method returns a deep copy of the IfcRelConnectsStructuralActivity object.
	 */	
	@Override
	public Object clone(){
		// The copy is filled through the setters. It therefore registers in the inverse sets of
		// the cloned targets, not the original ones.
		IfcRelConnectsStructuralActivity obj = new IfcRelConnectsStructuralActivity();
		
		if(GlobalId != null){
			obj.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		
		if(OwnerHistory != null){
			obj.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		
		if(Name != null){
			obj.setName((IfcLabel) Name.clone());
		}
		
		if(Description != null){
			obj.setDescription((IfcText) Description.clone());
		}
		
		if(RelatingElement != null){
			obj.setRelatingElement((IfcStructuralActivityAssignmentSelect) RelatingElement.clone());
		}
		
		if(RelatedStructuralActivity != null){
			obj.setRelatedStructuralActivity((IfcStructuralActivity) RelatedStructuralActivity.clone());
		}
		
		return obj;
	}
	
	/**
	 * This method returns a shallow copy of the IfcRelConnectsStructuralActivity object.
	 */	
	@Override
	public Object shallowCopy(){
		// The setters share the original targets, so after this call each target's inverse set
		// holds both this object and the copy.
		IfcRelConnectsStructuralActivity obj = new IfcRelConnectsStructuralActivity();
		
		if(GlobalId != null){
			obj.setGlobalId(GlobalId);
		}
		
		if(OwnerHistory != null){
			obj.setOwnerHistory(OwnerHistory);
		}
		
		if(Name != null){
			obj.setName(Name);
		}
		
		if(Description != null){
			obj.setDescription(Description);
		}
		
		if(RelatingElement != null){
			obj.setRelatingElement(RelatingElement);
		}
		
		if(RelatedStructuralActivity != null){
			obj.setRelatedStructuralActivity(RelatedStructuralActivity);
		}
		
		return obj;
	}
	
	/**
	 * This method returns the name of the object in a String.
	 */	
	@Override
	public String toString(){
		// Worked example: line number 12 gives "#12 IfcRelConnectsStructuralActivity".
		return "#"+getStepLineNumber()+" "+getClass().getSimpleName();
	}
	
	/**
	 * This method returns the STEP class name of the IfcRelConnectsStructuralActivity object in a String.
	 */	
	@Override
	public String getClassName(){
		return "IfcRelConnectsStructuralActivity";
	}
}
