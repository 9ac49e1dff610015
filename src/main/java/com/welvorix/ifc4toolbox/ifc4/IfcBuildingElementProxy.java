/*
 * Models an IFC4 building element proxy entity with nine STEP attributes: eight fields inherited
 * from the superclass plus PredefinedType declared here. The fields are filled by the full
 * constructor, by setParameters or by initialize from a parsed list. Each of these then calls
 * addInverseReferences, so the object's placement and product shape point back to it. getStepLine
 * writes the attributes in the same order as ATTRIBUTE_NAMES and getNonInverseAttributeClasses.
 * Change listeners are held in a lazily created set and are notified by setPredefinedType. clone
 * copies each attribute deeply, while shallowCopy shares the same attribute objects.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcBuildingElementProxy extends IfcBuildingElement implements ClassInterface {
	
	/**
	 * Order must match getNonInverseAttributeClasses() and the indices read in initialize(ArrayList); the two IfcLabel entries are Name
	 * and ObjectType. These are type names, not attribute names.
	 */
	private final static String[] ATTRIBUTE_NAMES = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcBuildingElementProxyTypeEnum"};
	/**
	 * Raw parameter list stored by setStepParameter. It stays separate from the typed fields:
	 * initialize, clone, shallowCopy and destruct never read or reset it.
	 */
	private ArrayList<CloneableObject> cachedAttributes = null;
	
	/**
	 * Null whenever no listener is registered. The set is created on the first add and dropped
	 * when the last listener is removed, so fireChangeEvent can return at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * The instance number behind every "#n" this class writes. It is 0 until setStepLineNumber is
	 * called, and neither clone nor shallowCopy copies it.
	 */
	protected int stepLineNumber;
	protected IfcBuildingElementProxyTypeEnum PredefinedType;
	
	/**
	 * Adds no back-references, because every attribute is still null at this point. An object
	 * built this way gets them only once setParameters or initialize runs.
	 */
	public IfcBuildingElementProxy() {
		
	}
	public IfcBuildingElementProxy(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcBuildingElementProxyTypeEnum PredefinedType) {
		
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		
		// Called last, because addInverseReferences reads ObjectPlacement and Representation and
		// needs them already assigned.
		addInverseReferences();
	}
	
	/**
	 * Overwrites all nine attributes without firing a change event. It then adds this object to
	 * the inverse sets of the new placement and shape; nothing here takes it out of the sets of
	 * earlier ones.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcBuildingElementProxyTypeEnum PredefinedType) {
		
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		this.PredefinedType = PredefinedType;
		
		addInverseReferences();
	}
	
	// Sets all attributes from a parsed parameter list in declaration order
	final void initialize(ArrayList<CloneableObject> p) {
		
		// A list shorter than nine entries throws IndexOutOfBoundsException, and an entry of the
		// wrong type throws ClassCastException. A null entry is accepted and leaves that attribute
		// unset.
		this.GlobalId = (IfcGloballyUniqueId)p.get(0);
		this.OwnerHistory = (IfcOwnerHistory)p.get(1);
		this.Name = (IfcLabel)p.get(2);
		this.Description = (IfcText)p.get(3);
		this.ObjectType = (IfcLabel)p.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)p.get(5);
		this.Representation = (IfcProductRepresentation)p.get(6);
		this.Tag = (IfcIdentifier)p.get(7);
		this.PredefinedType = (IfcBuildingElementProxyTypeEnum)p.get(8);
		addInverseReferences();
	}
	
	// Drops the registered change listeners after the superclass cleanup
	final void destruct() {
		
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Creates each inverse set lazily before adding this object to it, and skips any attribute
	 * that is null.
	 */
	private void addInverseReferences() {
		
		if(ObjectPlacement != null) {
			
			if(ObjectPlacement.PlacesObject_Inverse == null)
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		
		// This object is added as a shape back-reference only when the representation is an
		// IfcProductDefinitionShape; any other representation kind gets none.
		if(Representation != null && Representation instanceof IfcProductDefinitionShape) {
			
			if( ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null)
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}
	
	// Type names of the attributes in declaration order
	final String[] getNonInverseAttributeTypes() {
		
		return ATTRIBUTE_NAMES;
	}
	
	// Classes of the attributes in declaration order
	final Class<?>[] getNonInverseAttributeClasses() {
		
		// Builds a new array on every call. IfcLabel appears twice, at positions 2 and 4, for Name
		// and ObjectType.
		return new Class[] {IfcGloballyUniqueId.class ,IfcOwnerHistory.class ,IfcLabel.class ,IfcText.class, IfcLabel.class ,IfcObjectPlacement.class ,IfcProductRepresentation.class,IfcIdentifier.class,IfcBuildingElementProxyTypeEnum.class};
	}
	
	/**
	 * Returns an empty set here, so getStepLine never writes "*" for this class. A subclass can
	 * override it to mark attributes as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		
		return new HashSet<String>();
	}
	
	public String getStepLine() {
		
		// For example, with stepLineNumber 12 and every attribute null, the result is "#12=
		// IFCBUILDINGELEMENTPROXY($,$,$,$,$,$,$,$,$);".
		String tBuffer = "#" + stepLineNumber + "= ";
		
		tBuffer = tBuffer + "IFCBUILDINGELEMENTPROXY(";
		
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId") == true)
			tBuffer = tBuffer + "*,";
		else if(GlobalId != null) tBuffer = tBuffer + ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		else tBuffer = tBuffer + "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory") == true)
			tBuffer = tBuffer + "*,";
		else if(OwnerHistory != null) tBuffer = tBuffer + ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		else tBuffer = tBuffer + "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("Name") == true)
			tBuffer = tBuffer + "*,";
		else if(Name != null) tBuffer = tBuffer + ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else tBuffer = tBuffer + "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("Description") == true)
			tBuffer = tBuffer + "*,";
		else if(Description != null) tBuffer = tBuffer + ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else tBuffer = tBuffer + "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType") == true)
			tBuffer = tBuffer + "*,";
		else if(ObjectType != null) tBuffer = tBuffer + ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else tBuffer = tBuffer + "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") == true)
			tBuffer = tBuffer + "*,";
		else if(ObjectPlacement != null) tBuffer = tBuffer + ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		else tBuffer = tBuffer + "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("Representation") == true)
			tBuffer = tBuffer + "*,";
		else if(Representation != null) tBuffer = tBuffer + ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
		else tBuffer = tBuffer + "$,";
		
		if(getRedefinedDerivedAttributeTypes().contains("Tag") == true)
			tBuffer = tBuffer + "*,";
		else if(Tag != null) tBuffer = tBuffer + ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		else tBuffer = tBuffer + "$,";
		
		// The last attribute closes the list with ");" where the others end with ",".
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType") == true)
			tBuffer = tBuffer + "*);";
		else if(PredefinedType != null) tBuffer = tBuffer + ((RootInterface)PredefinedType).getStepParameter(IfcBuildingElementProxyTypeEnum.class.isInterface()) + ");";
		else tBuffer = tBuffer + "$);";
		
		return tBuffer;
	}
	
	public String getStepParameter(boolean typedParameter) {
		
		// The flag is ignored, so the result is always a bare reference such as "#12".
		String tBuffer = "#" + stepLineNumber;
		return tBuffer;
	}
	
	public int getStepLineNumber() {
		
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int p) {
		
		stepLineNumber = p;
	}
	
	public void setPredefinedType(IfcBuildingElementProxyTypeEnum p) {		
		
		PredefinedType = p;
		// The event fires after the assignment, so listeners already see the new value.
		fireChangeEvent();
	}
	public IfcBuildingElementProxyTypeEnum getPredefinedType() {		
		
		return PredefinedType;
	}
	
	// Reports which mandatory attributes are set
	final AttributeCheckReport checkDemandedAttributes() {
		
		AttributeCheckReport report = new AttributeCheckReport();
		
		// GlobalId is the only attribute this report checks.
		boolean checkflag = GlobalId != null;
		report.addDemandedAttribute("GlobalId", checkflag);
		
		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> p) {
		
		// The list is kept without copying, and getStepParameter() hands back the same instance.
		cachedAttributes = p;
	}
	
	final ArrayList<CloneableObject> getStepParameter() {
		
		return cachedAttributes;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener) {
		
		if(listeners == null) 
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		
		listeners.add(listener);		
	}
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		
		if(listeners == null)
			return;
		
		listeners.remove(listener);
		
		// Resetting to null restores the no-listener state that fireChangeEvent tests for.
		if(listeners.size() == 0)
			listeners = null;
	}
	
	public void removeAllObjectChangeListeners() {
		
		listeners = null;		
	}
	protected void fireChangeEvent() {
		
		if(listeners == null)
			return;
		
		// The set is iterated in place, in HashSet order, which is unspecified.
		for(ObjectChangeListener listener: listeners) {
			
			listener.ifcModelObjectChange(this);
		}
	}
	
	public Object clone() {
		
		// The new object starts with no listeners, no cached parameters and step line number 0.
		// Only attributes that are non-null are cloned and set.
		IfcBuildingElementProxy clone = new IfcBuildingElementProxy();

		if(this.GlobalId != null)
			clone.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());

		if(this.OwnerHistory != null)
			clone.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());

		if(this.Name != null)
			clone.setName((IfcLabel)this.Name.clone());

		if(this.Description != null)
			clone.setDescription((IfcText)this.Description.clone());

		if(this.ObjectType != null)
			clone.setObjectType((IfcLabel)this.ObjectType.clone());
		
		if(this.ObjectPlacement != null)
			clone.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
		
		if(this.Representation != null)
			clone.setRepresentation((IfcProductRepresentation)this.Representation.clone());
		
		if(this.Tag != null)
			clone.setTag((IfcIdentifier)this.Tag.clone());
		
		if(this.PredefinedType != null)
			clone.setPredefinedType((IfcBuildingElementProxyTypeEnum)this.PredefinedType.clone());
		
		return clone;
	}
	
	public Object shallowCopy() {
		
		// Same attribute objects as the original, so changing one of them through either object is
		// seen by both.
		IfcBuildingElementProxy clone = new IfcBuildingElementProxy();

		if(this.GlobalId != null)
			clone.setGlobalId(this.GlobalId);

		if(this.OwnerHistory != null)
			clone.setOwnerHistory(this.OwnerHistory);

		if(this.Name != null)
			clone.setName(this.Name);

		if(this.Description != null)
			clone.setDescription(this.Description);

		if(this.ObjectType != null)
			clone.setObjectType(this.ObjectType);
		
		if(this.ObjectPlacement != null)
			clone.setObjectPlacement(this.ObjectPlacement);
		
		if(this.Representation != null)
			clone.setRepresentation(this.Representation);
		
		if(this.Tag != null)
			clone.setTag(this.Tag);
		
		if(this.PredefinedType != null)
			clone.setPredefinedType(this.PredefinedType);
		
		return clone;
	}
	
	public String toString() {
		
		StringBuffer buffer = new StringBuffer();
		buffer.append("#");
		buffer.append(this.getStepLineNumber());
		buffer.append(" ");
		// Uses the runtime class, so a subclass prints its own name, for example "#12
		// IfcBuildingElementProxy" for this class.
		buffer.append(this.getClass().getSimpleName());
		
		return buffer.toString();
	}
	
	public String getClassName() {
		// A fixed string, unlike toString, so a subclass that does not override this method still
		// reports this entity name.
		return "IfcBuildingElementProxy";
	}
}
