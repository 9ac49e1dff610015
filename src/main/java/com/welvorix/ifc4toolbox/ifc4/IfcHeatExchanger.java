/*
 * Holds a heat exchanger's nine STEP attributes and writes them in one instance line, in
 * TYPE_NAMES order. Those are the eight attributes declared in supertypes plus PredefinedType.
 * Each path that sets all nine attributes at once (the full constructor, setParameters and
 * initialize) ends by calling linkInverses. linkInverses adds this object to the placement's
 * PlacesObject_Inverse set and, when the representation is a product definition shape, to its
 * ShapeOfProduct_Inverse set. Only GlobalId is checked as demanded. setPredefinedType notifies
 * listeners held in a set that exists only while non-empty, and clone and shallowCopy rebuild the
 * object through setters.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 <p>A heat exchanger represents an equipment designed for efficient heat transfer from one fluid medium to another.
*/
public class IfcHeatExchanger extends IfcEnergyConversionDevice implements ClassInterface
{
	/**
	 * Nine entries, parallel to getNonInverseAttributeClasses and to parameter indices 0 to 8. The first eight
	 * are inherited attributes and PredefinedType is last.
	 */
	private static final String[] TYPE_NAMES = { "IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcHeatExchangerTypeEnum" };
	/**
	 * Only stored by setStepParameter and handed back by getStepParameter; nothing else in this
	 * class reads it.
	 */
	private ArrayList<CloneableObject> wrappedAttributes = null;
	/**
	 * Null until the first listener is added; reset to null when the last one is removed, by
	 * removeAllObjectChangeListeners and by destruct.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * The n in "#n" for getStepLine, getStepParameter and toString; 0 until setStepLineNumber
	 * runs.
	 */
	protected int stepLineNumber;
	protected IfcHeatExchangerTypeEnum PredefinedType;
	
	
	/**
	 * Leaves every attribute null and skips linkInverses, so nothing points back to this object
	 * yet.
	 */
	public IfcHeatExchanger() {
		super();
	}
	
	/**
	 * Fields are assigned directly without change events; linkInverses comes last so it sees the
	 * new placement and representation.
	 */
	public IfcHeatExchanger(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcHeatExchangerTypeEnum PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		linkInverses();
	}
	
	/**
	 * This only adds this object to the inverse sets of the new placement and shape; nothing here
	 * removes it from the sets of the values being replaced.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcHeatExchangerTypeEnum PredefinedType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		linkInverses();
	}
	
	/**
	 * Positions 0 to 8 must match TYPE_NAMES; a misordered list throws ClassCastException on the
	 * cast, and a shorter one throws IndexOutOfBoundsException.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> parameters) {
		GlobalId = (IfcGloballyUniqueId) parameters.get(0);
		OwnerHistory = (IfcOwnerHistory) parameters.get(1);
		Name = (IfcLabel) parameters.get(2);
		Description = (IfcText) parameters.get(3);
		ObjectType = (IfcLabel) parameters.get(4);
		ObjectPlacement = (IfcObjectPlacement) parameters.get(5);
		Representation = (IfcProductRepresentation) parameters.get(6);
		Tag = (IfcIdentifier) parameters.get(7);
		PredefinedType = (IfcHeatExchangerTypeEnum) parameters.get(8);
		linkInverses();
	}
	
	@Override
	final void destruct() {
		super.destruct();
		listeners = null;
	}
	
	// registers this product in the inverse attributes of its placement and shape
	private void linkInverses(){
		if (ObjectPlacement != null) {
			// The inverse set is created on first use, so the first product placed there allocates
			// it.
			if (ObjectPlacement.PlacesObject_Inverse == null) ObjectPlacement.PlacesObject_Inverse = new SET();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if (Representation != null) {
			// A representation that is not an IfcProductDefinitionShape gets no back-link.
			if (Representation instanceof IfcProductDefinitionShape) {
				if (((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null) ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET();
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
			}
		}
	}
	
	@Override
	final String[] getNonInverseAttributeTypes() {
		return TYPE_NAMES;
	}
	
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcHeatExchangerTypeEnum.class};
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	@Override
	public String getStepLine() {
		// With stepLineNumber 7 and every attribute null, the result is "#7=
		// IFCHEATEXCHANGER($,$,$,$,$,$,$,$,$);", nine "$" in TYPE_NAMES order.
		String strLine = "#" + stepLineNumber + "= ";
		strLine += "IFCHEATEXCHANGER(";
		
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) strLine += "*,";
		else if (GlobalId != null) strLine += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		else strLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) strLine += "*,";
		else if (OwnerHistory != null) strLine += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		else strLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("Name")) strLine += "*,";
		else if (Name != null) strLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else strLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("Description")) strLine += "*,";
		else if (Description != null) strLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else strLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) strLine += "*,";
		else if (ObjectType != null) strLine += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else strLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) strLine += "*,";
		else if (ObjectPlacement != null) strLine += ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		else strLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("Representation")) strLine += "*,";
		else if (Representation != null) strLine += ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
		else strLine += "$,";
		
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) strLine += "*,";
		else if (Tag != null) strLine += ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		else strLine += "$,";
		
		// The last attribute closes the list with ");" instead of a comma, so any new attribute
		// must go before this one, or this suffix must move.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) strLine += "*);";
		else if (PredefinedType != null) strLine += ((RootInterface)PredefinedType).getStepParameter(IfcHeatExchangerTypeEnum.class.isInterface()) + ");";
		else strLine += "$);";
		
		return strLine;
		
	}
	
	@Override
	public String getStepParameter(boolean id) {
		// The id flag is ignored; references to this entity are always "#" plus its line number.
		return "#" + stepLineNumber;
	}
	
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	@Override
	final void setStepLineNumber( int _stepLineNumber) {
		stepLineNumber = _stepLineNumber;
	}
	
	/**
	 * Fires a change event after assigning. The constructor and setParameters do not fire one.
	 */
	public void setPredefinedType(IfcHeatExchangerTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}
	
	public IfcHeatExchangerTypeEnum getPredefinedType(){
		return PredefinedType;
	}
	
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		acr.addDemandedAttribute("GlobalId", GlobalId != null);
		return acr;
	}
	
	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> wAttributes) {
		wrappedAttributes = wAttributes;
	}
	
	@Override
	final ArrayList<CloneableObject> getStepParameter(){
		return wrappedAttributes;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener l) {
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(l);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if (listeners == null)
			return;
		listeners.remove(l);
		// Going back to null keeps null as the single "no listeners" state that fireChangeEvent
		// tests.
		if (listeners.size() == 0)
			listeners = null;
	}
	
	@Override
	public void removeAllObjectChangeListeners(){
		listeners = null;
	}
	
	@Override
	protected void fireChangeEvent() {
		if (listeners == null)
			return;
		for (ObjectChangeListener acl : listeners) {
			acl.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone() {
		// Uses the no-arg constructor, so linkInverses is not called here, and the clone gets line
		// number 0, no wrapped attributes and no listeners.
		IfcHeatExchanger theClone = new IfcHeatExchanger();
		if (GlobalId != null) theClone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone()); 
		if (OwnerHistory != null) theClone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone()); 
		if (Name != null) theClone.setName((IfcLabel)Name.clone()); 
		if (Description != null) theClone.setDescription((IfcText)Description.clone()); 
		if (ObjectType != null) theClone.setObjectType((IfcLabel)ObjectType.clone()); 
		if (ObjectPlacement != null) theClone.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone()); 
		if (Representation != null) theClone.setRepresentation((IfcProductRepresentation)Representation.clone()); 
		if (Tag != null) theClone.setTag((IfcIdentifier)Tag.clone()); 
		if (PredefinedType != null) theClone.setPredefinedType((IfcHeatExchangerTypeEnum)PredefinedType.clone()); 
		return theClone;
	}
	
	@Override
	public Object shallowCopy() {
		// The copy shares the same attribute objects, so changing one of them through either
		// object shows in both.
		IfcHeatExchanger theClone = new IfcHeatExchanger();
		if (GlobalId != null) theClone.setGlobalId(GlobalId); 
		if (OwnerHistory != null) theClone.setOwnerHistory(OwnerHistory); 
		if (Name != null) theClone.setName(Name); 
		if (Description != null) theClone.setDescription(Description); 
		if (ObjectType != null) theClone.setObjectType(ObjectType); 
		if (ObjectPlacement != null) theClone.setObjectPlacement(ObjectPlacement); 
		if (Representation != null) theClone.setRepresentation(Representation); 
		if (Tag != null) theClone.setTag(Tag); 
		if (PredefinedType != null) theClone.setPredefinedType(PredefinedType); 
		return theClone;
	}
	
	@Override
	public String toString(){
		// For example "#7 IfcHeatExchanger"; this uses the runtime class name, while getClassName
		// returns a fixed literal.
		return "#"+ getStepLineNumber() + " " + getClass().getSimpleName();
	}

	@Override
	public String getClassName(){
	return "IfcHeatExchanger";
	}
}
