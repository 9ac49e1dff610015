/*
 * Represents one IfcInterceptor entity of an IFC4 model as a mutable object that is read from and
 * written back to a STEP file. A reader fills it through initialize with nine attribute values in
 * ATTRIBUTE_NAMES order, while other code uses the constructor or setParameters. All three paths
 * then link inverses, so the placement and shape point back to this product. getStepLine turns the
 * attributes into one STEP line numbered by stepLineNumber, and other entities refer to it through
 * getStepParameter. setPredefinedType calls fireChangeEvent to tell registered listeners of the
 * change, and clone or shallowCopy build a fresh, unnumbered copy.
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

public class IfcInterceptor extends IfcFlowTreatmentDevice implements ClassInterface {

	/**
	 * Holds each attribute's type name, not its attribute name, in the same order that
	 * initialize and getNonInverseAttributeClasses use. IfcLabel appears twice, once for Name and once
	 * for ObjectType.
	 */
	private static final String[] ATTRIBUTE_NAMES = new String[]{"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcInterceptorTypeEnum"};
	/**
	 * Raw attribute list stored by setStepParameter and returned as is by getStepParameter; it is
	 * kept by reference and is separate from the typed fields that initialize fills.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created on first addObjectChangeListener and reset to null when the last listener leaves, so
	 * null means no listeners and fireChangeEvent returns at once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Number written after "#" in this entity's own line and in every reference to it; it stays 0
	 * until setStepLineNumber is called, which also holds for clones.
	 */
	protected int stepLineNumber;
	protected IfcInterceptorTypeEnum PredefinedType;

	public IfcInterceptor() { }
	/**
	 * Any of the nine values may be null; inverses are linked only after all fields are set,
	 * because linkInverses reads ObjectPlacement and Representation.
	 */
	public IfcInterceptor(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcInterceptorTypeEnum PredefinedType) {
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
	 * Works like the full constructor on an existing object, but it does not call fireChangeEvent,
	 * so listeners are not told of these changes.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcInterceptorTypeEnum PredefinedType) {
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

	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		this.Name = (IfcLabel)attributes.get(2);
		this.Description = (IfcText)attributes.get(3);
		this.ObjectType = (IfcLabel)attributes.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)attributes.get(5);
		this.Representation = (IfcProductRepresentation)attributes.get(6);
		this.Tag = (IfcIdentifier)attributes.get(7);
		this.PredefinedType = (IfcInterceptorTypeEnum)attributes.get(8);
		linkInverses();
	}

	@Override
	final void destruct() {
		// The superclass tears down first, then all listeners are dropped so none is notified
		// afterwards.
		super.destruct();
		listeners = null;
	}

	/**
	 * The inverse set is created on first use; a representation that is not an
	 * IfcProductDefinitionShape gets no back link.
	 */
	private void linkInverses() {
		if (this.ObjectPlacement!=null) {
			if (this.ObjectPlacement.PlacesObject_Inverse==null) this.ObjectPlacement.PlacesObject_Inverse=new SET<IfcProduct>(); 
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		if ((this.Representation!=null)&&(this.Representation instanceof IfcProductDefinitionShape)) {
			if (((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse==null) ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse=new SET<IfcProduct>(); 
			((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_NAMES;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Must keep the same order as ATTRIBUTE_NAMES and initialize, since index i in each
		// describes attribute i.
		return new Class[]{IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcInterceptorTypeEnum.class};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Returns a new empty set, so getStepLine never writes "*" here unless a subclass
		// overrides this.
		return new HashSet<String>();
	}

	public String getStepLine() {
		// Each attribute writes "*" if redefined, "$" if null, or else its own STEP parameter,
		// followed by a comma. For example, with stepLineNumber 42 and only GlobalId set, the line
		// is "#42= IFCINTERCEPTOR(" followed by the GlobalId parameter and a comma, then seven
		// "$,", then "$);".
		String parameters = "#" + stepLineNumber + "= ";
		parameters = parameters.concat("IFCINTERCEPTOR(");
		// The embedded flag passed to each attribute is whether its declared class is a Java
		// interface.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			parameters = parameters.concat("*,");
		else if (GlobalId!=null)
			parameters = parameters.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			parameters = parameters.concat("*,");
		else if (OwnerHistory!=null)
			parameters = parameters.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Name"))
			parameters = parameters.concat("*,");
		else if (Name!=null)
			parameters = parameters.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Description"))
			parameters = parameters.concat("*,");
		else if (Description!=null)
			parameters = parameters.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			parameters = parameters.concat("*,");
		else if (ObjectType!=null)
			parameters = parameters.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			parameters = parameters.concat("*,");
		else if (ObjectPlacement!=null)
			parameters = parameters.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Representation"))
			parameters = parameters.concat("*,");
		else if (Representation!=null)
			parameters = parameters.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			parameters = parameters.concat("*,");
		else if (Tag!=null)
			parameters = parameters.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else 
			parameters = parameters.concat("$,");
		// The last attribute writes ");" instead of a comma to close the entity line.
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			parameters = parameters.concat("*);");
		else if (PredefinedType!=null)
			parameters = parameters.concat(((RootInterface)PredefinedType).getStepParameter(IfcInterceptorTypeEnum.class.isInterface()) + ");");
		else 
			parameters = parameters.concat("$);");
		return parameters;
	}

	public String getStepParameter(boolean embedded) {
		// Ignores embedded and returns a reference such as "#42", because this entity always has
		// its own line.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setPredefinedType(IfcInterceptorTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// Listeners are notified after the field is set, so they see the new value.
		fireChangeEvent();
	}

	public IfcInterceptorTypeEnum getPredefinedType() {
		return this.PredefinedType;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only GlobalId is demanded; a null value is recorded in the report, not thrown.
		report.addDemandedAttribute("GlobalId", this.GlobalId!=null);
		return report;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList) {
		this.attributeList = attributeList;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// A one-slot set with load factor 1 fits the usual single listener; adding the same
		// listener twice has no effect.
		if (listeners==null) listeners = new HashSet<ObjectChangeListener>(1,1.0f);
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener( ObjectChangeListener listener) {
		if (listeners==null) return;
		listeners.remove( listener );
		// Dropping the empty set keeps null as the single sign that there are no listeners.
		if (listeners.size()==0) listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if (listeners==null) return;
		// The order of notification is not defined. A listener that adds or removes listeners of
		// this object during its callback changes the set under this iterator, which HashSet
		// answers with ConcurrentModificationException.
		Iterator<ObjectChangeListener> iter = listeners.iterator();
		ObjectChangeListener listener;
		while (iter.hasNext()) {
			listener = iter.next();
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// Each non-null attribute is cloned through its own clone; the line number, listeners and
		// raw attribute list are not copied.
		IfcInterceptor clone = new IfcInterceptor();
		if (GlobalId!=null) clone.setGlobalId((IfcGloballyUniqueId)GlobalId.clone()); 
		if (OwnerHistory!=null) clone.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone()); 
		if (Name!=null) clone.setName((IfcLabel)Name.clone()); 
		if (Description!=null) clone.setDescription((IfcText)Description.clone()); 
		if (ObjectType!=null) clone.setObjectType((IfcLabel)ObjectType.clone()); 
		if (ObjectPlacement!=null) clone.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone()); 
		if (Representation!=null) clone.setRepresentation((IfcProductRepresentation)Representation.clone()); 
		if (Tag!=null) clone.setTag((IfcIdentifier)Tag.clone()); 
		if (PredefinedType!=null) clone.setPredefinedType((IfcInterceptorTypeEnum)PredefinedType.clone()); 
		return clone;
	}

	@Override
	public Object shallowCopy() {
		// The copy shares the same attribute objects, so a change made inside one of them shows in
		// both.
		IfcInterceptor clone = new IfcInterceptor();
		if (GlobalId!=null) clone.setGlobalId(GlobalId); 
		if (OwnerHistory!=null) clone.setOwnerHistory(OwnerHistory); 
		if (Name!=null) clone.setName(Name); 
		if (Description!=null) clone.setDescription(Description); 
		if (ObjectType!=null) clone.setObjectType(ObjectType); 
		if (ObjectPlacement!=null) clone.setObjectPlacement(ObjectPlacement); 
		if (Representation!=null) clone.setRepresentation(Representation); 
		if (Tag!=null) clone.setTag(Tag); 
		if (PredefinedType!=null) clone.setPredefinedType(PredefinedType); 
		return clone;
	}

	@Override
	public String toString() {
		// Gives text such as "#42 IfcInterceptor" from the runtime simple name, so a subclass
		// shows its own name, while getClassName always returns "IfcInterceptor".
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcInterceptor";
	}

}
