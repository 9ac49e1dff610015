package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * ENTITY IfcMaterialProfileSet
 * TYPE: ENTITY
 */
public class IfcMaterialProfileSet extends IfcMaterialDefinition implements ClassInterface{


	/**
	 * The attribute type names of this class (includes localAttributeNames):
	 * IfcLabel, IfcText, LIST&lt;IfcMaterialProfile&gt;, IfcCompositeProfileDef
	 */
	private static final String[] attributeNames = new String[]{"IfcLabel", "IfcText", "LIST<IfcMaterialProfile>", "IfcCompositeProfileDef"};

	private ArrayList<CloneableObject> 	attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null; 
	/**
	 * Stays 0 until setStepLineNumber assigns the instance's "#n" number.
	 */
	protected int 				stepLineNumber;
	protected IfcLabel 			Name; // of type IfcLabel
	protected IfcText 			Description; // of type IfcText
	protected LIST<IfcMaterialProfile> 	MaterialProfiles; // of type IfcMaterialProfile
	protected IfcCompositeProfileDef	CompositeProfile; // of type IfcCompositeProfileDef

	/**
	 * Creates an empty IfcMaterialProfileSet.
	 */
	public IfcMaterialProfileSet() {
	}

	/**
	 * Creates an IfcMaterialProfileSet.
	 */
	public IfcMaterialProfileSet(IfcLabel Name, IfcText Description, LIST<IfcMaterialProfile> MaterialProfiles, IfcCompositeProfileDef CompositeProfile) {
		this.Name = Name;
		this.Description = Description;
		this.MaterialProfiles = MaterialProfiles;
		this.CompositeProfile = CompositeProfile;
		linkMaterialProfiles();
	}

	/**
	 * Sets all attributes of this entity at once,
	 * without firing a change event.
	 */
	public void setParameters(IfcLabel Name, IfcText Description, LIST<IfcMaterialProfile> MaterialProfiles, IfcCompositeProfileDef CompositeProfile) {
		// Unlike setMaterialProfiles, no change event fires and previously held profiles are not
		// unlinked.
		this.Name = Name;
		this.Description = Description;
		this.MaterialProfiles = MaterialProfiles;
		this.CompositeProfile = CompositeProfile;
		linkMaterialProfiles();
	}


	/**
	 * Indexes 0 to 3 follow attributeNames order. The profiles are then linked back to this set,
	 * with no change event.
	 */
	final void initialize(ArrayList<CloneableObject> list) {
		Name = (IfcLabel) list.get(0);
		Description = (IfcText) list.get(1);
		MaterialProfiles = (LIST<IfcMaterialProfile>) list.get(2);
		CompositeProfile = (IfcCompositeProfileDef) list.get(3);
		linkMaterialProfiles();
	}

	/**
	 * Drops only the listeners. The contained profiles keep pointing to this set.
	 */
	final void destruct() {
		super.destruct();
		listeners = null;
	}

	// Points the inverse attribute of every contained material profile to this set
	private void linkMaterialProfiles(){
		if(MaterialProfiles != null){
			Iterator<IfcMaterialProfile> itr = MaterialProfiles.iterator();
			while(itr.hasNext()){
				IfcMaterialProfile pMP = itr.next();
				pMP.ToMaterialProfileSet_Inverse = this;
			}
		}
	}

	final String[] getNonInverseAttributeTypes() { // of instances of this class
		return attributeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses() { // of instances of this class
		// The list is reported as LIST.class. Its element type appears only in attributeNames.
		return new Class[]{IfcLabel.class, IfcText.class, LIST.class, IfcCompositeProfileDef.class};

	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> rda = new HashSet<String>();

		return rda;
	}

	/**
	 * Example: line 20 with profiles #3 and #4 and nothing else set gives "#20=
	 * IFCMATERIALPROFILESET($,$," followed by the list's own parameter text, then ",$);".
	 */
	public String getStepLine(){
		//"#" + step line number + "= " + entityname + "(" + first parameter + "," +...+ last parameter + ");"

		String stepline = "#" + stepLineNumber + "= ";

		HashSet<String> rda = getRedefinedDerivedAttributeTypes();

		stepline = stepline.concat("IFCMATERIALPROFILESET(");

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
		// The list is written through its own getStepParameter, so the element format is decided
		// by LIST.
		if(rda.contains("MaterialProfiles"))
			stepline = stepline.concat( "*,");
		else if( MaterialProfiles != null)
			stepline = stepline.concat( ((RootInterface) MaterialProfiles).getStepParameter(IfcMaterialProfile.class.isInterface()) + "," );
		else
			stepline = stepline.concat( "$,");
		if(rda.contains("CompositeProfile"))
			stepline = stepline.concat( "*);");
		else if( CompositeProfile != null)
			stepline = stepline.concat( ((RootInterface) CompositeProfile).getStepParameter(IfcCompositeProfileDef.class.isInterface()) + ");" );
		else
			stepline = stepline.concat( "$);");

		return stepline;
	}

	/**
	 * References this set as "#" plus its line number, ignoring the embedded flag.
	 */
	public String getStepParameter(boolean embedded){
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber(){
		return stepLineNumber;
	}

	final void setStepLineNumber(int value){
		stepLineNumber = value;
	}


	/**
	 * Name:
	 *
	 * Name for a material profile set used for information only.
	 */
	public void setName(IfcLabel value) {
		Name = value;
		fireChangeEvent();
	}

	/**
	 * Name:
	 *
	 * Name for a material profile set used for information only.
	 */
	public IfcLabel getName() {
		return Name;
	}

	/**
	 * Description:
	 *
	 * Definition (or description) of the material properties and/or application of this material profile set.
	 */
	public void setDescription(IfcText value) {
		Description = value;
		fireChangeEvent();
	}

	/**
	 * Description:
	 *
	 * Definition (or description) of the material properties and/or application of this material profile set.
	 */
	public IfcText getDescription() {
		return Description;
	}

	/**
	 * MaterialProfiles:
	 *
	 * List of material profiles used, which constitute this material profile set.
	 */
	public void setMaterialProfiles(LIST<IfcMaterialProfile> value) {
		// Clears the old profiles' back-references before the field is replaced. Doing it after
		// the assignment would clear the new profiles instead. A profile in both the old and new
		// list is cleared here and pointed back at this set by the next line.
		clearInverses((Collection<IfcMaterialProfile>) MaterialProfiles);
		MaterialProfiles = value;
		// Re-reads the field, so the new list's profiles point to this set. A null value leaves no
		// profile linked.
		setInverses((Collection<IfcMaterialProfile>) MaterialProfiles);
		fireChangeEvent();
	}

	/**
	 * MaterialProfiles:
	 *
	 * List of material profiles used, which constitute this material profile set.
	 */
	public LIST<IfcMaterialProfile> getMaterialProfiles() {
		// Returns a new LIST built from the field rather than the field itself. Use the add/remove
		// methods so the profiles' inverse attribute stays in step.
		if(MaterialProfiles != null)
			return new LIST(MaterialProfiles);
		return null;
	}

	/**
	 * Adds the value to the list of the attribute <code>MaterialProfiles</code>.
	 *
	 * @param		value		IfcMaterialProfile
	 */
	public void addMaterialProfiles(IfcMaterialProfile value) {
		// The list is created on first add. setInverse skips a null value.
		if(MaterialProfiles == null)
			MaterialProfiles = new LIST<IfcMaterialProfile>();
		MaterialProfiles.add(value);
		// --- set inverse attribute value
		setInverse(value);
		fireChangeEvent();
	}

	/**
	 * Adds all values contained in <code>couplings</code> to the list of the attribute <code>MaterialProfiles</code>.
	 *
	 * @param		couplings		Collection c
	 */
	public void addAllMaterialProfiles(Collection<IfcMaterialProfile> couplings) {
		if(MaterialProfiles == null)
			MaterialProfiles = new LIST<IfcMaterialProfile>();
		// The inverse is set for each element of couplings after they are appended.
		MaterialProfiles.addAll(couplings);
		setInverses(couplings);
		fireChangeEvent();
	}

	/**
	 * Clears the attribute <code>MaterialProfiles</code>.
	 */
	public void clearMaterialProfiles() {
		if(MaterialProfiles != null){
			clearInverses((Collection<IfcMaterialProfile>) MaterialProfiles);
			MaterialProfiles.clear();
			fireChangeEvent();
		}
	}

	/**
	 * Removes the value from the list of the attribute <code>MaterialProfiles</code>.
	 *
	 * @param		value		IfcMaterialProfile
	 */
	public void removeMaterialProfiles(IfcMaterialProfile value) {
		if(MaterialProfiles != null){
			MaterialProfiles.remove(value);
			clearInverse(value);
			fireChangeEvent();
		}
	}

	/**
	 * Removes all values contained in the collection from the list of the attribute <code>MaterialProfiles</code>.
	 *
	 * @param		couplings		Collection
	 */
	public void removeAllMaterialProfiles(Collection<IfcMaterialProfile> couplings) {
		if(MaterialProfiles != null){
			MaterialProfiles.removeAll(couplings);
			clearInverses(couplings);
			fireChangeEvent();
		}
	}

	private void setInverse(IfcMaterialProfile value){
		if(value != null)
			value.ToMaterialProfileSet_Inverse = this;
	}

	private void setInverses(Collection<IfcMaterialProfile> values){
		if(values != null){
			Iterator<IfcMaterialProfile> itr = values.iterator();
			while(itr.hasNext()){
				IfcMaterialProfile value = itr.next();
				setInverse(value);
			}
		}
	}

	private static void clearInverse(IfcMaterialProfile value){
		if(value != null)
			value.ToMaterialProfileSet_Inverse = null;
	}

	private void clearInverses(Collection<IfcMaterialProfile> values){
		if(values != null){
			Iterator<IfcMaterialProfile> itr = values.iterator();
			while(itr.hasNext()){
				IfcMaterialProfile value = itr.next();
				clearInverse(value);
			}
		}
	}

	/**
	 * CompositeProfile:
	 *
	 * Composite profile definition of this material profile set.
	 */
	public void setCompositeProfile(IfcCompositeProfileDef rel) {
		CompositeProfile= rel;
		fireChangeEvent();
	}

	/**
	 * CompositeProfile:
	 *
	 * Composite profile definition of this material profile set.
	 */
	public IfcCompositeProfileDef getCompositeProfile() {
		return CompositeProfile;
	}


	/**
	 * MaterialProfiles is the only attribute reported as demanded. An empty but non-null list
	 * still counts as present.
	 */
	final AttributeCheckReport checkDemandedAttributes(){
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("MaterialProfiles", (MaterialProfiles != null));
		return report;
	}


	final void setStepParameter(ArrayList<CloneableObject> list){
		attributeList = list;
	}
	final ArrayList<CloneableObject> getStepParameter(){
		return attributeList;
	}

	/**
	 * Registers the ObjectChangeListener <code>listener</code>.
	 * The listener listens to objectChangeEvents of <code>this</code> instances.
	 *
	 * @param	listener	ObjectChangeListener
	 */
	public void addObjectChangeListener(ObjectChangeListener listener){
		// The set is created lazily with capacity 1 and load factor 1. Adding a duplicate listener
		// has no effect.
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

		// Listeners run in HashSet order. Changing this set's listeners inside a callback makes
		// the iterator throw ConcurrentModificationException.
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
		// The copy has no listeners, so the setters fire nothing. Its step line number stays 0.
		IfcMaterialProfileSet copy = new IfcMaterialProfileSet();
		if(Name != null)
			copy.setName( (IfcLabel) Name.clone());
		if(Description != null)
			copy.setDescription( (IfcText) Description.clone());
		if(MaterialProfiles != null)
			copy.setMaterialProfiles( (LIST<IfcMaterialProfile>) MaterialProfiles.clone());
		if(CompositeProfile != null)
			copy.setCompositeProfile( (IfcCompositeProfileDef) CompositeProfile.clone());
		return copy;
	}

	public Object shallowCopy() {
		IfcMaterialProfileSet copy = new IfcMaterialProfileSet();
		if(Name != null)
			copy.setName(Name);
		if(Description != null)
			copy.setDescription(Description);
		if(MaterialProfiles != null)
			copy.MaterialProfiles = MaterialProfiles;
		if(CompositeProfile != null)
			copy.setCompositeProfile(CompositeProfile);
		return copy;
	}

	public String toString(){
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	public String getClassName(){
		return "IfcMaterialProfileSet";
	}
}
