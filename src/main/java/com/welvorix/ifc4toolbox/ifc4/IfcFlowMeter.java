package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
* A flow controlling device used for quantitative measurement of a stream of energy carrying medium.
*/
public class IfcFlowMeter extends IfcFlowController implements ClassInterface{
	/**
	 * The order is the STEP parameter order. initialize(ArrayList) reads index 0 to 8, getNonInverseAttributeClasses() lists the
	 * holding classes and getStepLine writes the values in this same sequence, so all four must
	 * change together.
	 */
	private static final String[] ATTRIBUTE_TYPE_NAMES = new String[] {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcFlowMeterTypeEnum"};

	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;

	protected int stepLineNumber;
	protected IfcFlowMeterTypeEnum PredefinedType;


	public IfcFlowMeter() {
		//default constructor
	}

	/**
	* Constructor with all attributes within the same argument list.
	*/
	public IfcFlowMeter(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType	,	IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag , IfcFlowMeterTypeEnum PredefinedType ) {
		this.GlobalId = GlobalId ;
		this.OwnerHistory = OwnerHistory ;
		this.Name = Name ;
		this.Description = Description ;
		this.ObjectType = ObjectType ;
			this.ObjectPlacement = ObjectPlacement ;
			this.Representation = Representation ;
			this.Tag = Tag ;
		this.PredefinedType = PredefinedType ;

		updateInverses();
	}

	/**
	*Sets the attributes of this IfcFlowMeter.
	*/
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType	,	IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag , IfcFlowMeterTypeEnum PredefinedType ) {
		this.GlobalId = GlobalId ;
		this.OwnerHistory = OwnerHistory ;
		this.Name = Name ;
		this.Description = Description ;
		this.ObjectType = ObjectType ;
			this.ObjectPlacement = ObjectPlacement ;
			this.Representation = Representation ;
			this.Tag = Tag ;
		this.PredefinedType = PredefinedType ;

		updateInverses();
	}

	/**
	* Sets the attributes of this IfcFlowMeter.
	*/
	@Override
	final void initialize(ArrayList<CloneableObject> attrs) {
		// This is a positional read, so attrs needs at least nine entries in ATTRIBUTE_TYPE_NAMES
		// order. A null entry leaves that attribute null, and an entry of another type throws
		// ClassCastException. No change event is fired.
		this.GlobalId = (IfcGloballyUniqueId)attrs.get(0) ;
		this.OwnerHistory = (IfcOwnerHistory)attrs.get(1) ;
		this.Name = (IfcLabel)attrs.get(2) ;
		this.Description = (IfcText)attrs.get(3) ;
		this.ObjectType = (IfcLabel)attrs.get(4) ;
			this.ObjectPlacement = (IfcObjectPlacement)attrs.get(5) ;
			this.Representation = (IfcProductRepresentation)attrs.get(6) ;
			this.Tag = (IfcIdentifier)attrs.get(7) ;
		this.PredefinedType = (IfcFlowMeterTypeEnum)attrs.get(8) ;

		updateInverses();
	}

	/**
	* Sets all attribute references to null.
	*/
	@Override
	final void destruct() {
		// Listeners are dropped together with the attributes, so a cleared object notifies nobody.
		super.destruct();
		
		listeners = null;
	}

	/*
	* Establishes the inverse relationships of this IfcFlowMeter.
	*/
	private void updateInverses() {
		// Registers this product with its placement, and with its shape only when the shape is an
		// IfcProductDefinitionShape, creating each inverse set on first use. It runs after every
		// bulk assignment, so the fields must already hold their new values.
		if(ObjectPlacement != null) {
			if(ObjectPlacement.PlacesObject_Inverse == null) {
				ObjectPlacement.PlacesObject_Inverse = new SET<>() ;
			}
			ObjectPlacement.PlacesObject_Inverse.add(this) ;
		}
		if(Representation != null && (Representation instanceof IfcProductDefinitionShape)) {
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null) {
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<>() ;
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this) ;
		}
	}

	/**
	* Returns the attribute types of this IfcFlowMeter.
	*/
	@Override
	final String[] getNonInverseAttributeTypes() {
		return ATTRIBUTE_TYPE_NAMES;
	}

	/**
	* Returns the class of the Java type which is used to hold the content of the attributes.
	*/
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcFlowMeterTypeEnum.class};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// A new empty set is built on every call, so no attribute of this class is ever written as
		// "*". getStepLine calls this once per attribute.
		final HashSet<String> REDEFINED_DERIVED_ATTR = new HashSet<>();


		return REDEFINED_DERIVED_ATTR;
	}

	/**
	* Returns the STEP line that represents this object. The returned string starts with '#'
	* followed by the object's ID and '= ', then the IFC type in upper case and the values
	* of the attributes contained in brackets.
	* Objects are represented with '#&lt;ObjectID&gt;' in this string.
	* 
	* @return the corresponding STEP line
	*/
	@Override
	public String getStepLine() {
		// With line number 12 and every attribute null, the result is "#12=
		// IFCFLOWMETER($,$,$,$,$,$,$,$,$);". "$" marks an unset value and "*" a redefined derived
		// one, and only the last attribute closes with ");".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine += "IFCFLOWMETER(";

		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			stepLine += "*,";
		} else if(GlobalId != null) {
			stepLine += ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			stepLine += "*,";
		} else if(OwnerHistory != null) {
			stepLine += ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			stepLine += "*,";
		} else if(Name != null) {
			stepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
			stepLine += "*,";
		} else if(Description != null) {
			stepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			stepLine += "*,";
		} else if(ObjectType != null) {
			stepLine += ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			stepLine += "*,";
		} else if(this.ObjectPlacement != null) {
			stepLine += ((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("Representation")) {
			stepLine += "*,";
		} else if(this.Representation != null) {
			stepLine += ((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine += "*,";
		} else if(this.Tag != null) {
			stepLine += ((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			stepLine += "*);";
		} else if(PredefinedType != null ) {
			stepLine += ((RootInterface)PredefinedType).getStepParameter(IfcFlowMeterTypeEnum.class.isInterface()) + ");";
		} else {
			stepLine +=	 "$);";
		}
		return stepLine;
	}

	/**
	* Returns the STEP parameter that represents this object, which is its ID
	* ('#' followed by the step line number).
	* 
	* @param isDereferenced not used by this class
	* @return the corresponding STEP parameter
	*/
	@Override
	public String getStepParameter(boolean isDereferenced) {
		// Other lines refer to this object by id alone, so line 12 gives "#12" whatever the
		// argument.
		return "#" + stepLineNumber;
	}

	/**
	* Returns the step line number. This is the line number where this object is defined in
	* the current IFC file.
	*/
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	* Sets the step line number. This is the line number where this object is defined in
	* the current IFC file.
	*/
	@Override
	final void setStepLineNumber(int stepLineNum) {
		this.stepLineNumber = stepLineNum;
	}
	
	
	/**
	* Sets the value for the 'PredefinedType' attribute which is specified below. Use the getter to get the value of the attribute.
	* <p>
	* Identifies the predefined types of a flow meter from which the type required may be set.
	*/
	public void setPredefinedType(IfcFlowMeterTypeEnum PredefinedType) {
		this.PredefinedType = PredefinedType;

		// Listeners are told only after the field holds the new value. Direct assignment in the
		// constructor, setParameters and initialize(ArrayList) fires nothing.
		fireChangeEvent();
	}

	/**
	* Returns the 'PredefinedType' attribute which is specified below. Use the setter to set the value of the attribute.
	* <p>
	* Identifies the predefined types of a flow meter from which the type required may be set.
	*/
	public IfcFlowMeterTypeEnum getPredefinedType() {
		return PredefinedType;
	}

	/**
	* Returns the attribute information for this class.
	*/
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		// Only GlobalId is demanded for the occurrence. PredefinedType may stay null here, unlike
		// in IfcFlowMeterType.
		checkReport.addDemandedAttribute("GlobalId", GlobalId != null);

		return checkReport;
	}

	/**
	* Set the attribute list. This list represents the parameters of the IFC line.
	*/
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attrList) {
		this.attributeList = attrList;
	}

	/**
	* Returns the attribute list. This list represents the parameters of the IFC line.
	*/
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributeList;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener l) {
		if(listeners == null) {
			// An initial capacity of 1 with load factor 1 keeps the set minimal for objects with a
			// single listener.
			listeners = new HashSet<>(1, 1);
		}

		listeners.add(l);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener l) {
		if(listeners == null) {
			return;
		}

		listeners.remove(l);
		
		// The set is dropped once it is empty, so listeners is null whenever nobody listens, and
		// fireChangeEvent then returns at once.
		if(listeners.size() == 0) {
			listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if(listeners == null) {
			return;
		}

		// A listener must not add or remove listeners on this object inside the callback, because
		// changing a HashSet while iterating over it throws ConcurrentModificationException.
		for(ObjectChangeListener l : listeners) {
			l.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// Each set attribute is cloned and passed through its setter. The copy has no listeners
		// yet, so no event reaches anyone. The step line number is not copied and stays 0 until
		// setStepLineNumber(int) assigns one, and the attribute list stays null.
		IfcFlowMeter newObject = new IfcFlowMeter();
		if(GlobalId != null) {
			newObject.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		}
		if(OwnerHistory != null) {
			newObject.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		}
		if(Name != null) {
			newObject.setName((IfcLabel)Name.clone());
		}
		if(Description != null) {
			newObject.setDescription((IfcText)Description.clone());
		}
		if(ObjectType != null) {
			newObject.setObjectType((IfcLabel)ObjectType.clone());
		}
		if(ObjectPlacement != null) {
			newObject.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		}
		if(Representation != null) {
			newObject.setRepresentation((IfcProductRepresentation)Representation.clone());
		}
		if(Tag != null) {
			newObject.setTag((IfcIdentifier)Tag.clone());
		}
		if(PredefinedType != null) {
			newObject.setPredefinedType((IfcFlowMeterTypeEnum)PredefinedType.clone());
		}

		return newObject;
	}

	@Override
	public Object shallowCopy() {
		// The setters receive this object's attribute references without cloning them.
		IfcFlowMeter newObject = new IfcFlowMeter();
		if(GlobalId != null) {
			newObject.setGlobalId(GlobalId);
		}
		if(OwnerHistory != null) {
			newObject.setOwnerHistory(OwnerHistory);
		}
		if(Name != null) {
			newObject.setName(Name);
		}
		if(Description != null) {
			newObject.setDescription(Description);
		}
		if(ObjectType != null) {
			newObject.setObjectType(ObjectType);
		}
		if(ObjectPlacement != null) {
			newObject.setObjectPlacement(ObjectPlacement);
		}
		if(Representation != null) {
			newObject.setRepresentation(Representation);
		}
		if(Tag != null) {
			newObject.setTag(Tag);
		}
		if(PredefinedType != null) {
			newObject.setPredefinedType(PredefinedType);
		}

		return newObject;
	}

	@Override
	public String toString() {
		// For line 12 this gives "#12 IfcFlowMeter". It uses the runtime class name, whereas
		// getClassName always returns the fixed name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcFlowMeter";
	}
}
