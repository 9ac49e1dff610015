package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * ENTITY IfcMaterialProfile
 * TYPE: ENTITY
 */
public class IfcMaterialProfile extends IfcMaterialDefinition implements ClassInterface{


	/**
	 * The attribute type names of this class (includes localAttributeNames):
	 * IfcLabel, IfcText, IfcMaterial, IfcProfileDef, IfcInteger, IfcLabel
	 */
	private static final String[] attributeNames = new String[]{"IfcLabel", "IfcText", "IfcMaterial", "IfcProfileDef", "IfcInteger", "IfcLabel"};

	private ArrayList<CloneableObject> 	attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null; 
	/**
	 * Stays 0 until setStepLineNumber assigns the instance's "#n" number.
	 */
	protected int 				stepLineNumber;
	protected IfcLabel 			Name; // of type IfcLabel
	protected IfcText 			Description; // of type IfcText
	protected IfcMaterial 			Material; // of type IfcMaterial
	protected IfcProfileDef 		Profile; // of type IfcProfileDef
	protected IfcInteger 			Priority; // of type IfcInteger
	protected IfcLabel 			Category; // of type IfcLabel
	/**
	 * ToMaterialProfileSet_Inverse:
	 * INV -> IfcMaterialProfileSet.MaterialProfiles
	 */
	protected IfcMaterialProfileSet	ToMaterialProfileSet_Inverse;

	/**
	 * Creates an empty IfcMaterialProfile.
	 */
	public IfcMaterialProfile() {
	}

	/**
	 * Creates an IfcMaterialProfile.
	 */
	public IfcMaterialProfile(IfcLabel Name, IfcText Description, IfcMaterial Material, IfcProfileDef Profile, IfcInteger Priority, IfcLabel Category) {
		this.Name = Name;
		this.Description = Description;
		this.Material = Material;
		this.Profile = Profile;
		this.Priority = Priority;
		this.Category = Category;
	}

	/**
	 * Sets all attributes of this entity at once,
	 * without firing a change event.
	 */
	public void setParameters(IfcLabel Name, IfcText Description, IfcMaterial Material, IfcProfileDef Profile, IfcInteger Priority, IfcLabel Category) {
		// Unlike the single setters, this fires no change event.
		this.Name = Name;
		this.Description = Description;
		this.Material = Material;
		this.Profile = Profile;
		this.Priority = Priority;
		this.Category = Category;
	}


	/**
	 * Indexes 0 to 5 must follow attributeNames order. A shorter list throws
	 * IndexOutOfBoundsException, and a wrong element type throws ClassCastException.
	 */
	void initialize(ArrayList<CloneableObject> list) {
		Name = (IfcLabel) list.get(0);
		Description = (IfcText) list.get(1);
		Material = (IfcMaterial) list.get(2);
		Profile = (IfcProfileDef) list.get(3);
		Priority = (IfcInteger) list.get(4);
		Category = (IfcLabel) list.get(5);
	}

	/**
	 * Drops listeners and the back-reference to the owning set. Only an IfcMaterialProfileSet sets
	 * that reference again.
	 */
	void destruct() {
		super.destruct();
		listeners = null;
		ToMaterialProfileSet_Inverse = null;
	}

	String[] getNonInverseAttributeTypes() { // of instances of this class
		return attributeNames;
	}

	/**
	 * Returns a new array on every call, so callers may modify it.
	 */
	Class<?>[] getNonInverseAttributeClasses() { // of instances of this class
		return new Class[]{IfcLabel.class, IfcText.class, IfcMaterial.class, IfcProfileDef.class, IfcInteger.class, IfcLabel.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> rda = new HashSet<String>();

		return rda;
	}

	/**
	 * Example: line 12 with only Profile set to #7 gives "#12= IFCMATERIALPROFILE($,$,$,#7,$,$);".
	 */
	public String getStepLine(){
		//"#" + step line number + "= " + entityname + "(" + first parameter + "," +...+ last parameter + ");"

		String stepline = "#" + stepLineNumber + "= ";

		HashSet<String> rda = getRedefinedDerivedAttributeTypes();

		stepline = stepline.concat("IFCMATERIALPROFILE(");

		// Each attribute is written as "*" if it is a redefined derived attribute, as its own
		// parameter if set, and as "$" if null. The set here is always empty, so "*" appears only
		// when a subclass overrides getRedefinedDerivedAttributeTypes.
		if(rda.contains("Name"))
			stepline = stepline.concat( "*,");
		else if( Name != null)
			stepline = stepline.concat( ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + "," );
		else
			stepline = stepline.concat( "$,");
		if(rda.contains("Description"))
			stepline = stepline.concat( "*,");
		else if( Description != null)
			stepline = stepline.concat( ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + "," );
		else
			stepline = stepline.concat( "$,");
		if(rda.contains("Material"))
			stepline = stepline.concat( "*,");
		else if( Material != null)
			stepline = stepline.concat( ((RootInterface) Material).getStepParameter(IfcMaterial.class.isInterface()) + "," );
		else
			stepline = stepline.concat( "$,");
		if(rda.contains("Profile"))
			stepline = stepline.concat( "*,");
		else if( Profile != null)
			stepline = stepline.concat( ((RootInterface) Profile).getStepParameter(IfcProfileDef.class.isInterface()) + "," );
		else
			stepline = stepline.concat( "$,");
		if(rda.contains("Priority"))
			stepline = stepline.concat( "*,");
		else if( Priority != null)
			stepline = stepline.concat( ((RootInterface) Priority).getStepParameter(IfcInteger.class.isInterface()) + "," );
		else
			stepline = stepline.concat( "$,");
		// The last attribute closes the parameter list with ");" instead of a comma.
		if(rda.contains("Category"))
			stepline = stepline.concat( "*);");
		else if( Category != null)
			stepline = stepline.concat( ((RootInterface) Category).getStepParameter(IfcLabel.class.isInterface()) + ");" );
		else
			stepline = stepline.concat( "$);");

		return stepline;
	}

	/**
	 * An entity is always referenced as "#" plus its line number, whatever the embedded flag says.
	 */
	public String getStepParameter(boolean embedded){
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber(){
		return stepLineNumber;
	}

	void setStepLineNumber(int value){
		stepLineNumber = value;
	}


	/**
	 * ToMaterialProfileSet_Inverse:
	 *
	 * The material profile set this material profile belongs to.
	 */
	public IfcMaterialProfileSet getToMaterialProfileSet_Inverse() {
		// Set only by IfcMaterialProfileSet, through package access. This class has no public
		// setter for it.
		return ToMaterialProfileSet_Inverse;
	}

	/**
	 * Name:
	 *
	 * Name for a material profile used for information only.
	 */
	public void setName(IfcLabel value) {
		Name = value;
		fireChangeEvent();
	}

	/**
	 * Name:
	 *
	 * Name for a material profile used for information only.
	 */
	public IfcLabel getName() {
		return Name;
	}

	/**
	 * Description:
	 *
	 * Definition (or description) of the material properties and/or application of this material profile.
	 */
	public void setDescription(IfcText value) {
		Description = value;
		fireChangeEvent();
	}

	/**
	 * Description:
	 *
	 * Definition (or description) of the material properties and/or application of this material profile.
	 */
	public IfcText getDescription() {
		return Description;
	}

	/**
	 * Material:
	 *
	 * Referenced material for the profile in this material profile.
	 */
	public void setMaterial(IfcMaterial value) {
		Material = value;
		fireChangeEvent();
	}

	/**
	 * Material:
	 *
	 * Referenced material for the profile in this material profile.
	 */
	public IfcMaterial getMaterial() {
		return Material;
	}

	/**
	 * Profile:
	 *
	 * Referenced profile definition used by this material profile.
	 */
	public void setProfile(IfcProfileDef value) {
		Profile = value;
		fireChangeEvent();
	}

	/**
	 * Profile:
	 *
	 * Referenced profile definition used by this material profile.
	 */
	public IfcProfileDef getProfile() {
		return Profile;
	}

	/**
	 * Priority:
	 *
	 * Relative or absolute priority of the material profiles.
	 */
	public void setPriority(IfcInteger value) {
		Priority = value;
		fireChangeEvent();
	}

	/**
	 * Priority:
	 *
	 * Relative or absolute priority of the material profiles.
	 */
	public IfcInteger getPriority() {
		return Priority;
	}

	/**
	 * Category:
	 *
	 * Category of this material profile used to differentiate or to assign to different usage, workflow steps, zones etc. For example, flanges, webs, cores, filler etc.
	 */
	public void setCategory(IfcLabel value) {
		Category = value;
		fireChangeEvent();
	}

	/**
	 * Category:
	 *
	 * Category of this material profile used to differentiate or to assign to different usage, workflow steps, zones etc. For example, flanges, webs, cores, filler etc.
	 */
	public IfcLabel getCategory() {
		return Category;
	}


	/**
	 * Profile is the only attribute reported as demanded. The other five may be null.
	 */
	AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("Profile", (Profile != null));
		return report;
	}


	void setStepParameter(ArrayList<CloneableObject> list){
		attributeList = list;
	}
	ArrayList<CloneableObject> getStepParameter(){
		return attributeList;
	}

	/**
	 * Registers the ObjectChangeListener <code>listener</code>.
	 * The listener listens to objectChangeEvents of <code>this</code> instances.
	 *
	 * @param	listener	ObjectChangeListener
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
		// The set is created lazily with capacity 1 and load factor 1, so instances without
		// listeners hold no set. Adding the same listener twice has no effect.
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(listener);
	}

	/**
	 * Removes the ObjectChangeListener <code>listener</code> from the listeners.
	 *
	 * @param	listener	ObjectChangeListener
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener){
		if(listeners == null)
			return;
		listeners.remove(listener);
		// Dropping the empty set lets fireChangeEvent return at its null check.
		if( listeners.size() == 0)
			listeners = null;
	}

	/**
	 * Removes all ObjectChangeListeners from this instance.
	 */
	public void removeAllObjectChangeListeners(){
		listeners = null;
	}

	/**
	 * Fires the ObjectChangeEvent of this instance.
	 */
	protected void fireChangeEvent(){
		if(listeners == null)
			return;

		// Listeners are called in HashSet order, with no fixed sequence. A listener that adds or
		// removes listeners here during its callback makes the iterator throw
		// ConcurrentModificationException.
		Iterator<ObjectChangeListener> itr = listeners.iterator();
		while(itr.hasNext()){
			ObjectChangeListener oCL = itr.next();
			oCL.ifcModelObjectChange(this);
		}
	}

	/**
	 * Returns a deep copy of this instance.
	 */
	public Object clone() {
		// Each non-null attribute is cloned and set through its setter. The copy has no listeners,
		// so no events fire. The step line number stays 0 and the owning set stays null.
		IfcMaterialProfile copy = new IfcMaterialProfile();
		if(Name != null)
			copy.setName( (IfcLabel) Name.clone());
		if(Description != null)
			copy.setDescription( (IfcText) Description.clone());
		if(Material != null)
			copy.setMaterial( (IfcMaterial) Material.clone());
		if(Profile != null)
			copy.setProfile( (IfcProfileDef) Profile.clone());
		if(Priority != null)
			copy.setPriority( (IfcInteger) Priority.clone());
		if(Category != null)
			copy.setCategory( (IfcLabel) Category.clone());
		return copy;
	}

	public Object shallowCopy() {
		IfcMaterialProfile copy = new IfcMaterialProfile();
		if(Name != null)
			copy.setName(Name);
		if(Description != null)
			copy.setDescription(Description);
		if(Material != null)
			copy.setMaterial(Material);
		if(Profile != null)
			copy.setProfile(Profile);
		if(Priority != null)
			copy.setPriority(Priority);
		if(Category != null)
			copy.setCategory(Category);
		return copy;
	}

	/**
	 * Example: "#12 IfcMaterialProfile".
	 */
	public String toString(){
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName(){
		return "IfcMaterialProfile";
	}
}
