package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
* The type definition of a flow meter, a flow controlling device used for quantitative measurement
* of a stream of energy carrying medium.
*/
public class IfcFlowMeterType extends IfcFlowControllerType implements ClassInterface{
	/**
	 * There are ten entries, in the same order as initialize(ArrayList) indices 0 to 9, getNonInverseAttributeClasses() and
	 * getStepLine. The SET and LIST entries name their element types, which getNonInverseAttributeClasses() cannot carry.
	 */
	private static final String[] ATTRIBUTE_TYPE_NAMES = new String[] {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel","IfcFlowMeterTypeEnum"};

	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;

	protected int stepLineNumber;
	protected IfcFlowMeterTypeEnum PredefinedType;


	public IfcFlowMeterType() {
		//default constructor
	}

	/**
	* Constructor with all attributes within the same argument list.
	*/
	public IfcFlowMeterType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence	,	 	SET<IfcPropertySetDefinition> HasPropertySets,LIST<IfcRepresentationMap> RepresentationMaps ,	IfcLabel Tag,IfcLabel ElementType , IfcFlowMeterTypeEnum PredefinedType ) {
		this.GlobalId = GlobalId ;
		this.OwnerHistory = OwnerHistory ;
		this.Name = Name ;
		this.Description = Description ;
		this.ApplicableOccurrence = ApplicableOccurrence ;
			this.HasPropertySets = HasPropertySets ;
			this.RepresentationMaps = RepresentationMaps ;
			this.Tag = Tag ;
		this.ElementType = ElementType ;
		this.PredefinedType = PredefinedType ;

		updateInverses();
	}

	/**
	*Sets the attributes of this IfcFlowMeterType.
	*/
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence	,	 	SET<IfcPropertySetDefinition> HasPropertySets,LIST<IfcRepresentationMap> RepresentationMaps ,	IfcLabel Tag,IfcLabel ElementType , IfcFlowMeterTypeEnum PredefinedType ) {
		this.GlobalId = GlobalId ;
		this.OwnerHistory = OwnerHistory ;
		this.Name = Name ;
		this.Description = Description ;
		this.ApplicableOccurrence = ApplicableOccurrence ;
			this.HasPropertySets = HasPropertySets ;
			this.RepresentationMaps = RepresentationMaps ;
			this.Tag = Tag ;
		this.ElementType = ElementType ;
		this.PredefinedType = PredefinedType ;

		updateInverses();
	}

	/**
	* Sets the attributes of this IfcFlowMeterType.
	*/
	@Override
	final void initialize(ArrayList<CloneableObject> attrs) {
		// attrs needs at least ten entries in attribute order. A null entry leaves that attribute
		// null, an entry of another type throws ClassCastException, and no change event is fired.
		this.GlobalId = (IfcGloballyUniqueId)attrs.get(0) ;
		this.OwnerHistory = (IfcOwnerHistory)attrs.get(1) ;
		this.Name = (IfcLabel)attrs.get(2) ;
		this.Description = (IfcText)attrs.get(3) ;
		this.ApplicableOccurrence = (IfcIdentifier)attrs.get(4) ;
			// These generic casts are unchecked and verify only the collection class. A wrong
			// element type shows up later, for example as a ClassCastException in the
			// updateInverses loop.
			this.HasPropertySets = (SET<IfcPropertySetDefinition>)attrs.get(5) ;
			this.RepresentationMaps = (LIST<IfcRepresentationMap>)attrs.get(6) ;
			this.Tag = (IfcLabel)attrs.get(7) ;
		this.ElementType = (IfcLabel)attrs.get(8) ;
		this.PredefinedType = (IfcFlowMeterTypeEnum)attrs.get(9) ;

		updateInverses();
	}

	/**
	* Sets all attribute references to null.
	*/
	@Override
	final void destruct() {
		super.destruct();
		PredefinedType = null;
		
		// Listeners go with the attributes, so a cleared type notifies nobody.
		listeners = null;
	}

	/*
	* Establishes the inverse relationships of this IfcFlowMeterType.
	*/
	private void updateInverses() {
		// Adds this type to DefinesType_Inverse of every property set definition, creating that
		// set on first use. A null element in HasPropertySets throws NullPointerException.
		// RepresentationMaps gets no inverse link here.
		if(HasPropertySets != null) {
			for(IfcPropertySetDefinition propertySetDefinition : HasPropertySets) {
				if(propertySetDefinition.DefinesType_Inverse == null) {
					propertySetDefinition.DefinesType_Inverse = new SET<>() ;
				}
				propertySetDefinition.DefinesType_Inverse.add(this) ;
			}
		}
	}

	/**
	* Returns the attribute types of this IfcFlowMeterType.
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
		// SET.class and LIST.class are raw because generic element types are erased at run time.
		// The element type is recorded only in ATTRIBUTE_TYPE_NAMES.
		return new Class[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcFlowMeterTypeEnum.class};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// A new empty set is built on every call, so no attribute is ever written as "*".
		// getStepLine builds it ten times per line.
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
		// With line number 7 and every attribute null, the result is "#7=
		// IFCFLOWMETERTYPE($,$,$,$,$,$,$,$,$,$);", which holds ten "$".
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine += "IFCFLOWMETERTYPE(";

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

		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			stepLine += "*,";
		} else if(this.ApplicableOccurrence != null) {
			stepLine += ((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			stepLine += "*,";
		} else if(HasPropertySets != null) {
			// The collection writes its own parameter. The flag passed says whether its element
			// type is an interface, not the collection class.
			stepLine += ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			stepLine += "*,";
		} else if(this.RepresentationMaps != null) {
			stepLine += ((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("Tag")) {
			stepLine += "*,";
		} else if(this.Tag != null) {
			stepLine += ((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
		} else {
			stepLine += "$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			stepLine += "*,";
		} else if(this.ElementType != null) {
			stepLine += ((RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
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
		// References are by id only, so line 7 gives "#7" whatever the argument.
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

		// The event is fired after the field holds the new value. Bulk assignments elsewhere in
		// this class fire nothing.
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
		checkReport.addDemandedAttribute("GlobalId", GlobalId != null);
		// Unlike the occurrence, the type demands PredefinedType as well as GlobalId, so a null
		// PredefinedType is reported as a missing demanded attribute.
		checkReport.addDemandedAttribute("PredefinedType", PredefinedType != null);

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
			// An initial capacity of 1 with load factor 1 keeps the set as small as possible for a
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
		
		// The emptied set is released, so listeners is null exactly when nobody listens, which
		// lets fireChangeEvent return early.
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
		// changing a HashSet during iteration throws ConcurrentModificationException.
		for(ObjectChangeListener l : listeners) {
			l.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone() {
		// Each set attribute, including both collections, is copied through its own clone() and
		// setter. The new type has no listeners, so no event reaches anyone. Its step line number
		// stays 0 and its attribute list null.
		IfcFlowMeterType newObject = new IfcFlowMeterType();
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
		if(ApplicableOccurrence != null) {
			newObject.setApplicableOccurrence((IfcIdentifier)ApplicableOccurrence.clone());
		}
		if(HasPropertySets != null) {
			newObject.setHasPropertySets((SET<IfcPropertySetDefinition>)HasPropertySets.clone());
		}
		if(RepresentationMaps != null) {
			newObject.setRepresentationMaps((LIST<IfcRepresentationMap>)RepresentationMaps.clone());
		}
		if(Tag != null) {
			newObject.setTag((IfcLabel)Tag.clone());
		}
		if(ElementType != null) {
			newObject.setElementType((IfcLabel)ElementType.clone());
		}
		if(PredefinedType != null) {
			newObject.setPredefinedType((IfcFlowMeterTypeEnum)PredefinedType.clone());
		}

		return newObject;
	}

	@Override
	public Object shallowCopy() {
		// The collections and all other attributes go to the setters as the same references,
		// without cloning.
		IfcFlowMeterType newObject = new IfcFlowMeterType();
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
		if(ApplicableOccurrence != null) {
			newObject.setApplicableOccurrence(ApplicableOccurrence);
		}
		if(HasPropertySets != null) {
			newObject.setHasPropertySets(HasPropertySets);
		}
		if(RepresentationMaps != null) {
			newObject.setRepresentationMaps(RepresentationMaps);
		}
		if(Tag != null) {
			newObject.setTag(Tag);
		}
		if(ElementType != null) {
			newObject.setElementType(ElementType);
		}
		if(PredefinedType != null) {
			newObject.setPredefinedType(PredefinedType);
		}

		return newObject;
	}

	@Override
	public String toString() {
		// For line 7 this gives "#7 IfcFlowMeterType". It uses the runtime class name, while
		// getClassName stays fixed.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() {
		return "IfcFlowMeterType";
	}
}
