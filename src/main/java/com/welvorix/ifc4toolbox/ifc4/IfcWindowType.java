package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
*<p><table border="0" cellspacing="0" cellpadding="2" >
*<tr align="left" valign="top"><td nowrap><em>EXPRESS&nbsp;specification:</em></td></tr>
*<tr align="left" valign="top"><td><pre>
*ENTITY IfcWindowType
*  SUBTYPE OF (IfcBuildingElementType);
*	PredefinedType : IfcWindowTypeEnum;
*	PartitioningType : IfcWindowTypePartitioningEnum;
*	ParameterTakesPrecedence : OPTIONAL IfcBoolean;
*	UserDefinedPartitioningType : OPTIONAL IfcLabel;
*END_ENTITY;
*</pre></td></tr>
*</table>
*<br><table border="0" cellspacing="0" cellpadding="2" >
*<tr align="left" valign="top"><td nowrap><em>Attribute&nbsp;definitions:</em></td></tr>
*<tr align="left" valign="top"><td nowrap>PredefinedType</td><td>:</td><td>Identifies&nbsp;the&nbsp;predefined&nbsp;types&nbsp;of&nbsp;a&nbsp;window&nbsp;element&nbsp;from&nbsp;which&nbsp;the&nbsp;type&nbsp;required&nbsp;may&nbsp;be&nbsp;set&nbsp;by&nbsp;selection.</td></tr>
*<tr align="left" valign="top"><td nowrap>PartitioningType</td><td>:</td><td>Identification&nbsp;of&nbsp;the&nbsp;partitioning&nbsp;type&nbsp;of&nbsp;the&nbsp;window&nbsp;lining.</td></tr>
*<tr align="left" valign="top"><td nowrap>ParameterTakesPrecedence</td><td>:</td><td>Identifies&nbsp;whether&nbsp;the&nbsp;geometry&nbsp;creation&nbsp;is&nbsp;based&nbsp;on&nbsp;the&nbsp;sizes&nbsp;of&nbsp;the&nbsp;occurrence&nbsp;(FALSE),&nbsp;for&nbsp;value&nbsp;NULL&nbsp;or&nbsp;undefined&nbsp;(the&nbsp;same&nbsp;as&nbsp;FALSE),&nbsp;or&nbsp;on&nbsp;the&nbsp;sizes&nbsp;of&nbsp;this&nbsp;style&nbsp;(TRUE).</td></tr>
*<tr align="left" valign="top"><td nowrap>UserDefinedPartitioningType</td><td>:</td><td>In&nbsp;case&nbsp;a&nbsp;user&nbsp;defined&nbsp;partitioning&nbsp;type&nbsp;is&nbsp;being&nbsp;used&nbsp;this&nbsp;attribute&nbsp;is&nbsp;used&nbsp;to&nbsp;indicated&nbsp;this&nbsp;value.&nbsp;Based&nbsp;on&nbsp;IfcWindowTypePartitioningEnum.</td></tr>
*</table>
**/
@SuppressWarnings({"unused", "unchecked"})
public class IfcWindowType  extends IfcBuildingElementType implements ClassInterface {
	/** Identifies the predefined types of a window element from which the type required may be set by selection.  */
	protected IfcWindowTypeEnum PredefinedType;
	
	/** Identification of the partitioning type of the window lining.  */
	protected IfcWindowTypePartitioningEnum PartitioningType;
	
	/** Identifies whether the geometry creation is based on the sizes of the occurrence (FALSE), for value NULL or undefined (the same as FALSE), or on the sizes of this style (TRUE).  */
	protected IfcBoolean ParameterTakesPrecedence;
	
	/** In case a user defined partitioning type is being used this attribute is used to indicated this value. Based on IfcWindowTypePartitioningEnum.  */
	protected IfcLabel UserDefinedPartitioningType;
	// The 13 entries are in STEP attribute order, the first nine inherited. This order must stay
	// in step with initialize(list), getNonInverseAttributeClasses() and getStepLine().
	private final static String[] attributeTypes = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcIdentifier", "SET<IfcPropertySetDefinition>", "LIST<IfcRepresentationMap>", "IfcLabel", "IfcLabel", "IfcWindowTypeEnum", "IfcWindowTypePartitioningEnum", "IfcBoolean", "IfcLabel"};
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> listeners = null;
	// This stays 0 until set, so getStepLine() then starts with "#0= ".
	protected int stepLineNumber;
		
	/** Class constructor. */
	public IfcWindowType  () {
	}
	
	// This assigns all 13 attributes, inherited ones included, and fires no change event.
	public IfcWindowType (IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcWindowTypeEnum PredefinedType, IfcWindowTypePartitioningEnum PartitioningType, IfcBoolean ParameterTakesPrecedence, IfcLabel UserDefinedPartitioningType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		this.PredefinedType = PredefinedType;
		this.PartitioningType = PartitioningType;
		this.ParameterTakesPrecedence = ParameterTakesPrecedence;
		this.UserDefinedPartitioningType = UserDefinedPartitioningType;
		// This must run after HasPropertySets is assigned, since it walks that set.
		linkInverses();
	}
	
	/** Sets the parameters of this object. */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcWindowTypeEnum PredefinedType, IfcWindowTypePartitioningEnum PartitioningType, IfcBoolean ParameterTakesPrecedence, IfcLabel UserDefinedPartitioningType) {
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		this.PredefinedType = PredefinedType;
		this.PartitioningType = PartitioningType;
		this.ParameterTakesPrecedence = ParameterTakesPrecedence;
		this.UserDefinedPartitioningType = UserDefinedPartitioningType;
		// Unlike the single setters, this fires no change event.
		linkInverses();
	}
	
	/** Sets all attributes from the given list, in attribute order. */
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Indexes 0 to 12 follow attributeTypes. A list shorter than 13 throws
		// IndexOutOfBoundsException, and an entry of the wrong class throws ClassCastException.
		this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		this.Name = (IfcLabel) attributes.get(2);
		this.Description = (IfcText) attributes.get(3);
		this.ApplicableOccurrence = (IfcIdentifier) attributes.get(4);
		this.HasPropertySets = (SET) attributes.get(5);
		this.RepresentationMaps = (LIST) attributes.get(6);
		this.Tag = (IfcLabel) attributes.get(7);
		this.ElementType = (IfcLabel) attributes.get(8);
		this.PredefinedType = (IfcWindowTypeEnum) attributes.get(9);
		this.PartitioningType = (IfcWindowTypePartitioningEnum) attributes.get(10);
		this.ParameterTakesPrecedence = (IfcBoolean) attributes.get(11);
		this.UserDefinedPartitioningType = (IfcLabel) attributes.get(12);
		linkInverses();
	}
	
	// This runs the superclass version, then drops all listeners of this object.
	final void destruct() {
		super.destruct();
		listeners = null;
	}
	
	/** Registers this type in the DefinesType inverse of each of its property sets. */
	private void linkInverses() {
		// A null set links nothing, as does an empty one.
		if (HasPropertySets != null) {
			Iterator<IfcPropertySetDefinition> it = HasPropertySets.iterator();
			while (it.hasNext()) {IfcPropertySetDefinition definition;
				// The inverse set is created on first use, so a definition never linked keeps a
				// null inverse.
				if ((definition=it.next()).DefinesType_Inverse == null) definition.DefinesType_Inverse = new SET();
				definition.DefinesType_Inverse.add(this);
			}
		}
	}
	
	// This returns the shared static array, so a caller writing into it alters it for every
	// instance.
	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}
	
	final java.lang.Class[] getNonInverseAttributeClasses() {
		// A new array is built on each call, in attributeTypes order. SET and LIST give only the
		// raw collection class.
		return new Class[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcWindowTypeEnum.class,IfcWindowTypePartitioningEnum.class,IfcBoolean.class,IfcLabel.class};
	}
	
	// The set is empty here, so no attribute is written as "*". Subclasses may override this to
	// mark redefined derived attributes.
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet();
	}
	
	/** Returns the STEP line of this object. */
	public String getStepLine() {
		// Example: with stepLineNumber 12, only PredefinedType WINDOW and PartitioningType
		// SINGLE_PANEL set, the result is "#12=
		// IFCWINDOWTYPE($,$,$,$,$,$,$,$,$,.WINDOW.,.SINGLE_PANEL.,$,$);".
		String line = "#" + stepLineNumber + "= ";
		line = line + "IFCWINDOWTYPE(";
		// Each attribute is written as "*" when listed as redefined derived, as its parameter when
		// set, and as "$" when null. The declared type's isInterface() is passed as isTypestate,
		// so the wrapped form is used only for interface-typed attributes.
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) line = line + "*,"; else if (GlobalId != null) line = line + ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ","; else line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) line = line + "*,"; else if (OwnerHistory != null) line = line + ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ","; else line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Name")) line = line + "*,"; else if (Name != null) line = line + ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ","; else line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Description")) line = line + "*,"; else if (Description != null) line = line + ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ","; else line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) line = line + "*,"; else if (ApplicableOccurrence != null) line = line + ((RootInterface) ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ","; else line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) line = line + "*,"; else if (HasPropertySets != null) line = line + ((RootInterface) HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ","; else line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) line = line + "*,"; else if (RepresentationMaps != null) line = line + ((RootInterface) RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ","; else line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("Tag")) line = line + "*,"; else if (Tag != null) line = line + ((RootInterface) Tag).getStepParameter(IfcLabel.class.isInterface()) + ","; else line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("ElementType")) line = line + "*,"; else if (ElementType != null) line = line + ((RootInterface) ElementType).getStepParameter(IfcLabel.class.isInterface()) + ","; else line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) line = line + "*,"; else if (PredefinedType != null) line = line + ((RootInterface) PredefinedType).getStepParameter(IfcWindowTypeEnum.class.isInterface()) + ","; else line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("PartitioningType")) line = line + "*,"; else if (PartitioningType != null) line = line + ((RootInterface) PartitioningType).getStepParameter(IfcWindowTypePartitioningEnum.class.isInterface()) + ","; else line = line + "$,";
		if (getRedefinedDerivedAttributeTypes().contains("ParameterTakesPrecedence")) line = line + "*,"; else if (ParameterTakesPrecedence != null) line = line + ((RootInterface) ParameterTakesPrecedence).getStepParameter(IfcBoolean.class.isInterface()) + ","; else line = line + "$,";
		// The last attribute closes the record with ");" instead of a trailing comma.
		if (getRedefinedDerivedAttributeTypes().contains("UserDefinedPartitioningType")) line = line + "*);"; else if (UserDefinedPartitioningType != null) line = line + ((RootInterface) UserDefinedPartitioningType).getStepParameter(IfcLabel.class.isInterface()) + ");"; else line = line + "$);";
		return line;
	}
	
	/** Returns the STEP parameter of this object. */
	public String getStepParameter(boolean isTypestate) {
		// Only a reference "#n" is written, whatever isTypestate is.
		return "#" + stepLineNumber;
	}
	
	/** Returns the line number of this object. */
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	/** Sets the line number of this object. */
	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}
	
	/** Sets the value for PredefinedType.
	* <table><tr align="left" valign="top"><td><em>Description:</em></td><td> Identifies the predefined types of a window element from which the type required may be set by selection.  </td></tr>
	* </table>
	* @param PredefinedType the value
	*/
	public void setPredefinedType(IfcWindowTypeEnum PredefinedType) {
		// The event fires after assignment, so listeners read the new value. Null is accepted and
		// later written as "$".
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}
	
	/** Returns the value of PredefinedType.
	* @return the value
	*/
	public IfcWindowTypeEnum getPredefinedType() {
		return PredefinedType;
	}
	
	/** Sets the value for PartitioningType.
	* <table><tr align="left" valign="top"><td><em>Description:</em></td><td> Identification of the partitioning type of the window lining.  </td></tr>
	* </table>
	* @param PartitioningType the value
	*/
	public void setPartitioningType(IfcWindowTypePartitioningEnum PartitioningType) {
		this.PartitioningType = PartitioningType;
		fireChangeEvent();
	}
	
	/** Returns the value of PartitioningType.
	* @return the value
	*/
	public IfcWindowTypePartitioningEnum getPartitioningType() {
		return PartitioningType;
	}
	
	/** Sets the value for ParameterTakesPrecedence.
	* <table><tr align="left" valign="top"><td><em>Description:</em></td><td> Identifies whether the geometry creation is based on the sizes of the occurrence (FALSE), for value NULL or undefined (the same as FALSE), or on the sizes of this style (TRUE).  </td></tr>
	* <tr align="left" valign="top"><td><em>OptionalityAndType:</em></td><td> OPTIONAL</td></tr>
	* </table>
	* @param ParameterTakesPrecedence the value
	*/
	public void setParameterTakesPrecedence(IfcBoolean ParameterTakesPrecedence) {
		this.ParameterTakesPrecedence = ParameterTakesPrecedence;
		fireChangeEvent();
	}
	
	/** Returns the value of ParameterTakesPrecedence.
	* @return the value
	*/
	public IfcBoolean getParameterTakesPrecedence() {
		return ParameterTakesPrecedence;
	}
	
	/** Sets the value for UserDefinedPartitioningType.
	* <table><tr align="left" valign="top"><td><em>Description:</em></td><td> In case a user defined partitioning type is being used this attribute is used to indicated this value. Based on IfcWindowTypePartitioningEnum.  </td></tr>
	* <tr align="left" valign="top"><td><em>OptionalityAndType:</em></td><td> OPTIONAL</td></tr>
	* </table>
	* @param UserDefinedPartitioningType the value
	*/
	public void setUserDefinedPartitioningType(IfcLabel UserDefinedPartitioningType) {
		this.UserDefinedPartitioningType = UserDefinedPartitioningType;
		fireChangeEvent();
	}
	
	/** Returns the value of UserDefinedPartitioningType.
	* @return the value
	*/
	public IfcLabel getUserDefinedPartitioningType() {
		return UserDefinedPartitioningType;
	}
	
	/** Returns an AttributeCheckReport on the demanded attributes. */
	final AttributeCheckReport checkDemandedAttributes () {
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", (GlobalId != null));
		report.addDemandedAttribute("PredefinedType", (PredefinedType != null));
		report.addDemandedAttribute("PartitioningType", (PartitioningType != null));
		return report;
	}
	
	/** Stores the given attribute list. */
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		// The list is kept by reference, not copied.
		this.attributes = attributes;
	}
	
	final ArrayList<CloneableObject> getStepParameter () {
		return attributes;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// A capacity of 1 with load factor 1 keeps the set small for the usual single listener.
		// Adding the same listener twice has no effect.
		if (listeners == null) listeners = new HashSet(1,1);
		listeners.add(listener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) return;
		listeners.remove(listener);
		// An empty set is dropped so that fireChangeEvent returns at once.
		if (listeners.size() == 0) listeners = null;
	}
	
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}
	
	protected void fireChangeEvent() {
		if (listeners == null) return;
		Iterator<ObjectChangeListener> it = listeners.iterator();
		// The iteration order is unspecified. A listener must not add or remove listeners on this
		// object during the callback, or the HashSet iterator throws
		// ConcurrentModificationException.
		while (it.hasNext()) {ObjectChangeListener listener; (listener=it.next()).ifcModelObjectChange(this);}
	}
	
	/** Returns a deep copy (clone) of this object. */
	public Object clone() {
		// Each non-null attribute is cloned through its setter, and null ones stay null. The copy
		// has no listeners and a step line number of 0.
		IfcWindowType new_object = new IfcWindowType();
		if (GlobalId != null) new_object.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (OwnerHistory != null) new_object.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name != null) new_object.setName((IfcLabel) Name.clone());
		if (Description != null) new_object.setDescription((IfcText) Description.clone());
		if (ApplicableOccurrence != null) new_object.setApplicableOccurrence((IfcIdentifier) ApplicableOccurrence.clone());
		if (HasPropertySets != null) new_object.setHasPropertySets((SET) HasPropertySets.clone());
		if (RepresentationMaps != null) new_object.setRepresentationMaps((LIST) RepresentationMaps.clone());
		if (Tag != null) new_object.setTag((IfcLabel) Tag.clone());
		if (ElementType != null) new_object.setElementType((IfcLabel) ElementType.clone());
		if (PredefinedType != null) new_object.setPredefinedType((IfcWindowTypeEnum) PredefinedType.clone());
		if (PartitioningType != null) new_object.setPartitioningType((IfcWindowTypePartitioningEnum) PartitioningType.clone());
		if (ParameterTakesPrecedence != null) new_object.setParameterTakesPrecedence((IfcBoolean) ParameterTakesPrecedence.clone());
		if (UserDefinedPartitioningType != null) new_object.setUserDefinedPartitioningType((IfcLabel) UserDefinedPartitioningType.clone());
		return new_object;
	}
	
	/** Returns a shallow copy of this object. */
	public Object shallowCopy() {
		// The copy shares the same attribute objects, so a change to a shared value shows in both.
		IfcWindowType new_object = new IfcWindowType();
		if (GlobalId != null) new_object.setGlobalId(GlobalId);
		if (OwnerHistory != null) new_object.setOwnerHistory(OwnerHistory);
		if (Name != null) new_object.setName(Name);
		if (Description != null) new_object.setDescription(Description);
		if (ApplicableOccurrence != null) new_object.setApplicableOccurrence(ApplicableOccurrence);
		if (HasPropertySets != null) new_object.setHasPropertySets(HasPropertySets);
		if (RepresentationMaps != null) new_object.setRepresentationMaps(RepresentationMaps);
		if (Tag != null) new_object.setTag(Tag);
		if (ElementType != null) new_object.setElementType(ElementType);
		if (PredefinedType != null) new_object.setPredefinedType(PredefinedType);
		if (PartitioningType != null) new_object.setPartitioningType(PartitioningType);
		if (ParameterTakesPrecedence != null) new_object.setParameterTakesPrecedence(ParameterTakesPrecedence);
		if (UserDefinedPartitioningType != null) new_object.setUserDefinedPartitioningType(UserDefinedPartitioningType);
		return new_object;
	}
	
	/** Returns a string that describes the object. */
	public String toString() {
		// Example: "#12 IfcWindowType". This uses the runtime class, so a subclass shows its own
		// name, unlike getClassName().
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();  
	}
	
	/** Returns the name of the class. */
	public String getClassName() {
		return "IfcWindowType";
	}
}
