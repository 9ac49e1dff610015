/*
 * Holds the nine attributes of a duct silencer entity and writes them as one STEP data line.
 * Values arrive through the full constructor, setParameters or initialize, which reads a parsed
 * list by index 0 to 8. Each of these paths then calls registerInverses, which adds this object to
 * the back-reference sets of its placement and shape. Only setPredefinedType notifies change
 * listeners. clone copies attribute values deeply, while shallowCopy shares them.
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

public class IfcDuctSilencer extends IfcFlowTreatmentDevice implements ClassInterface {
	/**
	 * Order must match the constructor parameters, getNonInverseAttributeClasses() and the indexes 0 to 8 read in
	 * initialize(ArrayList).
	 */
	private static final String[] attributeTypeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText",
			"IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcDuctSilencerTypeEnum" };
	/**
	 * Raw parameter list stored by setStepParameter and returned unchanged by getStepParameter();
	 * nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributeValues = null;
	/**
	 * Created on the first addObjectChangeListener call and reset to null once the last listener
	 * is removed, so null means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/** line number in the STEP file */
	protected int stepLineNumber ;
	/** predefined type of this duct silencer */
	protected IfcDuctSilencerTypeEnum PredefinedType ;
	

	/** default Constructor */
	public IfcDuctSilencer() {
		super();
	}

	/** Constructor setting all parameters */
	public IfcDuctSilencer(IfcGloballyUniqueId e1_GlobalId, IfcOwnerHistory e2_OwnerHistory, 	
					IfcLabel e3_Name, IfcText e4_Description, IfcLabel e5_ObjectType, IfcObjectPlacement e6_ObjectPlacement, 
					IfcProductRepresentation e7_Representation, IfcIdentifier e8_Tag, IfcDuctSilencerTypeEnum e9_PredefinedType) {
		// Fields are assigned directly rather than through setters, so no change event fires
		// during construction.
		GlobalId = e1_GlobalId;
		OwnerHistory = e2_OwnerHistory;
		Name = e3_Name;
		Description = e4_Description;
		ObjectType = e5_ObjectType;
		ObjectPlacement = e6_ObjectPlacement;
		Representation = e7_Representation;
		Tag = e8_Tag;
		PredefinedType = e9_PredefinedType;

		this.registerInverses();
	}

	/** Method for setting all parameters */
	public void setParameters(IfcGloballyUniqueId e1_GlobalId, IfcOwnerHistory e2_OwnerHistory, 	
					IfcLabel e3_Name, IfcText e4_Description, IfcLabel e5_ObjectType, IfcObjectPlacement e6_ObjectPlacement, 
					IfcProductRepresentation e7_Representation, IfcIdentifier e8_Tag, IfcDuctSilencerTypeEnum e9_PredefinedType ) {
		GlobalId = e1_GlobalId;
		OwnerHistory = e2_OwnerHistory;
		Name = e3_Name;
		Description = e4_Description;
		ObjectType = e5_ObjectType;
		ObjectPlacement = e6_ObjectPlacement;
		Representation = e7_Representation;
		Tag = e8_Tag;
		PredefinedType = e9_PredefinedType;

		this.registerInverses();
	}

	@Override
	final void initialize(ArrayList<CloneableObject> param) {
		// The list must hold at least nine entries in attributeTypeNames order; an entry of the
		// wrong type throws ClassCastException, and a shorter list throws
		// IndexOutOfBoundsException.
		GlobalId  = (com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId)param.get(0);
		OwnerHistory  = (com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory)param.get(1);
		Name  = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)param.get(2);
		Description  = (com.welvorix.ifc4toolbox.ifc4.IfcText)param.get(3);
		ObjectType  = (com.welvorix.ifc4toolbox.ifc4.IfcLabel)param.get(4);
		ObjectPlacement  = (com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement)param.get(5);
		Representation  = (com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation)param.get(6);
		Tag  = (com.welvorix.ifc4toolbox.ifc4.IfcIdentifier)param.get(7);
		PredefinedType  = (com.welvorix.ifc4toolbox.ifc4.IfcDuctSilencerTypeEnum)param.get(8);

		this.registerInverses();
	}

	@Override
	final void destruct() {
		// The parent is torn down first, then the listener set is dropped so no further events
		// reach former listeners.
		super.destruct();
		listeners = null;
	}

	/**
	 * Each inverse set is created on first use. A Representation that is not an
	 * IfcProductDefinitionShape gets no back-reference to this object.
	 */
	private void registerInverses() {
		//register this in the inverse relations of the interface objects
		if ( ObjectPlacement != null ) {
			// insert in inversion to 'PlacesObject'
					if ( ObjectPlacement.PlacesObject_Inverse == null ) {
						ObjectPlacement.PlacesObject_Inverse = new SET<>() ;
					}
			ObjectPlacement.PlacesObject_Inverse.add( this ) ;
		}
		if ( Representation != null && Representation instanceof IfcProductDefinitionShape) {
			// insert in inversion to 'ShapeOfProduct'
					if ( ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null ) {
						((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>() ;
					}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add( this ) ;
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes() { return attributeTypeNames; }

	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Must stay index-aligned with attributeTypeNames and with the casts in initialize.
		Class<?>[] paramTypes = 
		  {com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, 
		  com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class, 
		  com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, 
		  com.welvorix.ifc4toolbox.ifc4.IfcText.class, 
		  com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, 
		  com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class, 
		  com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class, 
		  com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class, 
		  com.welvorix.ifc4toolbox.ifc4.IfcDuctSilencerTypeEnum.class};
		return paramTypes;
	}

	/** method returns a set of redefined derived attribute names */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// The set is always empty here, so getStepLine never writes "*" for this entity and always
		// takes the value-or-"$" branch.
		HashSet<String> redefinedDerivedAttrTypes = new HashSet<String> ();
		return redefinedDerivedAttrTypes;
	}

	/**
	 * method that returns a STEP line that fully represents this instance
	 */
	@Override
	public String getStepLine() {
		String tmp = "#" + stepLineNumber + "= ";
		tmp = tmp.concat("IFCDUCTSILENCER(");
		HashSet<String> redefAttributes = getRedefinedDerivedAttributeTypes();

		if (redefAttributes.contains("GlobalId") )
			tmp = tmp.concat("*,");
		else {
			if (GlobalId != null)
				tmp = tmp.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			else tmp = tmp.concat("$,");
		}

		if (redefAttributes.contains("OwnerHistory") )
			tmp = tmp.concat("*,");
		else {
			if (OwnerHistory != null)
				tmp = tmp.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			else tmp = tmp.concat("$,");
		}

		if (redefAttributes.contains("Name") )
			tmp = tmp.concat("*,");
		else {
			if (Name != null)
				tmp = tmp.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
			else tmp = tmp.concat("$,");
		}

		if (redefAttributes.contains("Description") )
			tmp = tmp.concat("*,");
		else {
			if (Description != null)
				tmp = tmp.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
			else tmp = tmp.concat("$,");
		}

		if (redefAttributes.contains("ObjectType") )
			tmp = tmp.concat("*,");
		else {
			if (ObjectType != null)
				tmp = tmp.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
			else tmp = tmp.concat("$,");
		}

		if (redefAttributes.contains("ObjectPlacement") )
			tmp = tmp.concat("*,");
		else {
			if (ObjectPlacement != null)
				tmp = tmp.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
			else tmp = tmp.concat("$,");
		}

		if (redefAttributes.contains("Representation") )
			tmp = tmp.concat("*,");
		else {
			if (Representation != null)
				tmp = tmp.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
			else tmp = tmp.concat("$,");
		}

		if (redefAttributes.contains("Tag") )
			tmp = tmp.concat("*,");
		else {
			if (Tag != null)
				tmp = tmp.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+",");
			else tmp = tmp.concat("$,");
		}

		if (redefAttributes.contains("PredefinedType") )
			tmp = tmp.concat("*);");
		else {
			if (PredefinedType != null)
				tmp = tmp.concat(((RootInterface)PredefinedType).getStepParameter(IfcDuctSilencerTypeEnum.class.isInterface())+");");
			else tmp = tmp.concat("$);");
		}return tmp;
	}

	@Override
	public String getStepParameter(boolean typedParameter) {
		// Other lines refer to this entity as "#" plus its line number whatever the flag. The
		// number stays 0 until setStepLineNumber is called.
		return "#" + stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/** sets the line number in the STEP file */
	@Override
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setPredefinedType(IfcDuctSilencerTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;
		// Notification happens after the assignment, so listeners see the new value.
		this.fireChangeEvent();
	}

	public IfcDuctSilencerTypeEnum getPredefinedType() { return PredefinedType; }
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// GlobalId is the only attribute this report demands; it is recorded as present when
		// non-null.
		report.addDemandedAttribute("GlobalId",  (GlobalId != null));
        return report;    
    } 

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeValues ) {
		this.attributeValues = attributeValues;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeValues;
	}


	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			// Capacity 1 with load factor 1 keeps the set small for the common case of a single
			// listener.
			listeners = new HashSet<>(1,1);
		}
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) { return; }
		listeners.remove(listener);
		if (listeners.size() == 0)
			listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void fireChangeEvent() {
		// Without listeners there is nothing to notify. A listener that adds or removes listeners
		// during the loop makes the HashSet iterator throw ConcurrentModificationException.
		if (listeners == null) { return; }
		// notify all registered listeners about the change of this object
		Iterator i = listeners.iterator();
		while (i.hasNext()) {
			ObjectChangeListener listener = (ObjectChangeListener)i.next();
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		IfcDuctSilencer cloned = new IfcDuctSilencer();

		if (this.GlobalId != null) { cloned.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone()); };
		if (this.OwnerHistory != null) { cloned.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone()); };
		if (this.Name != null) { cloned.setName((IfcLabel)this.Name.clone()); };
		if (this.Description != null) { cloned.setDescription((IfcText)this.Description.clone()); };
		if (this.ObjectType != null) { cloned.setObjectType((IfcLabel)this.ObjectType.clone()); };
		if (this.ObjectPlacement != null) { cloned.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone()); };
		if (this.Representation != null) { cloned.setRepresentation((IfcProductRepresentation)this.Representation.clone()); };
		if (this.Tag != null) { cloned.setTag((IfcIdentifier)this.Tag.clone()); };
		if (this.PredefinedType != null) { cloned.setPredefinedType((IfcDuctSilencerTypeEnum)this.PredefinedType.clone()); };

		return cloned;
	}

	@Override
	public Object shallowCopy() {
		// The copy refers to the same attribute objects as this instance, so a change made to a
		// shared attribute object is seen through both.
		IfcDuctSilencer cloned = new IfcDuctSilencer();

		if (this.GlobalId != null) { cloned.setGlobalId(this.GlobalId); };
		if (this.OwnerHistory != null) { cloned.setOwnerHistory(this.OwnerHistory); };
		if (this.Name != null) { cloned.setName(this.Name); };
		if (this.Description != null) { cloned.setDescription(this.Description); };
		if (this.ObjectType != null) { cloned.setObjectType(this.ObjectType); };
		if (this.ObjectPlacement != null) { cloned.setObjectPlacement(this.ObjectPlacement); };
		if (this.Representation != null) { cloned.setRepresentation(this.Representation); };
		if (this.Tag != null) { cloned.setTag(this.Tag); };
		if (this.PredefinedType != null) { cloned.setPredefinedType(this.PredefinedType); };

		return cloned;
	}

	@Override
	public String getClassName() {
		return "IfcDuctSilencer";
	}

	@Override
	public String toString() {
		// Produces text such as "#12 IfcDuctSilencer", using the runtime class name, so a subclass
		// prints its own name.
		return new StringBuilder().append("#").append(this.getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
	}
}
