package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * <body>
 * <table>
 * <th><td><h3>IFC 4 Documentation</td></tr></th>
 * <tr><td>
 *
A window is generally used to illuminate or to ventilate an indoor space or to view the outside from inside. Its key element - the glazing - is a separate concept represented by the IfcWindowLiningProperties (resourced from IfcPropertySetDefinition).<br>
</td></tr>
<tr><td><h4>Formal Propositions</td></tr></h4>
<tr><td>
<li><u>WR1</u>
Window: One of several attribute values must be given, to define the size of the window object to an extent sufficient to be displayed.<br>
<code>
EXISTS(SELF\IfcWindow.OverallHeight) OR EXISTS(SELF\IfcWindow.OverallWidth);

</code>
</li>
</td></tr>
<tr><td><h4>Definitions</td></tr></h4>
<tr><td>
<li><u>Attributes</u>
<ul><li>PredefinedType
Identifies the predefined types of a window from which the type required may be set by the user. If the value is set to USERDEFINED, then the user defined subtype should be given. The default value IfcWindowTypeEnum.NOTDEFINED indicates that the type of the window should be provided by the IfcPropertySet specific to the occurrence.</li>
<li>PartitioningType
Type of the partitioning of the window
<ol>
<li>SINGLE_PANEL. A window consisting of only one panel.</li>
<li>DOUBLE_PANEL_VERTICAL. A window having two panels, positioned next to one another along the vertical axis of the window.</li>
<li>DOUBLE_PANEL_HORIZONTAL. A window having two panels, positioned next to one another along the horizontal axis of the window.</li>
<li>TRIPLE_PANEL_VERTICAL. A window consisting of three panels, positioned next to one another along the vertical axis of the window.</li>
<li>TRIPLE_PANEL_BOTTOM. A window consisting of three panels, with two panels positioned next to one another along the vertical axis of the window and one panel positioned at the bottom (see illustration in the IfcWindowPanelProperties).</li>
<li>TRIPLE_PANEL_TOP. A window consisting of three panels, with two panels positioned next to one another along the vertical axis of the window and one panel positioned at the top (see illustration in the IfcWindowPanelProperties).</li>
<li>TRIPLE_PANEL_LEFT. A window consisting of three panels, with two panels positioned above one another along the horizontal axis of the window and one panel positioned at the left (see illustration in the IfcWindowPanelProperties).</li>
<li>TRIPLE_PANEL_RIGHT. A window consisting of three panels, with two panels positioned above one another along the horizontal axis of the window and one panel positioned at the right (see illustration in the IfcWindowPanelProperties).</li>
</ol>
Note that the properties for the panels of the window are provided by the IfcWindowPanelProperties, with each set being assigned to a particular panel. The panel is then positioned relative to the lining placement.<ul><li>UserDefinedPartitioningType
Used in conjunction with the value set for PartitioningType = USERDEFINED.

</li>
</ul></li>
</ul></li>
</td></tr></table>
</body>
 */

public class IfcWindow extends IfcBuildingElement implements	ClassInterface {
	/**
	 * Index i here, in getNonInverseAttributeClasses, in initialize and in the field order of getStepLine
	 * all name the same attribute. The first eight are inherited and indices 8 to 12 belong to
	 * this entity. Reordering one list without the others puts values into the wrong STEP slot.
	 */
	private static final String[] attributeTypeNames = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcPositiveLengthMeasure",
		"IfcPositiveLengthMeasure",
		"IfcWindowTypeEnum",
		"IfcWindowTypePartitioningEnum",
		"IfcLabel"
	};

	private ArrayList<CloneableObject> attributeList = null;

	private HashSet<ObjectChangeListener> changeListeners = null;


	/**
	 * Stays 0 until setStepLineNumber is called, so getStepLine, getStepParameter and toString
	 * write "#0" before then.
	 */
	protected int stepLineNumber;	// line number in source step file


		/** overall height. This is the height of the bounding box. NOTE: If the overall height is not given, additionally the inserted IfcWindowLiningProperties defining the sizes of the window has to be provided. */
	protected com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure OverallHeight;
	/** overall width. This is the width of the bounding box. NOTE: If the overall width is not given, additionally the inserted IfcWindowLiningProperties defining the sizes of the window has to be provided. */
	protected com.welvorix.ifc4toolbox.ifc4.IfcPositiveLengthMeasure OverallWidth;
	/** Identifies the predefined types of a window from which the type required may be set by the user. If the value is set to USERDEFINED, then the user defined subtype should be given. The default value IfcWindowTypeEnum.NOTDEFINED indicates that the type of the window should be provided by the IfcPropertySet specific to the occurrence. */
	protected com.welvorix.ifc4toolbox.ifc4.IfcWindowTypeEnum PredefinedType;
	/** Type of the partitioning of the window
<ol>
<li>SINGLE_PANEL. A window consisting of only one panel.</li>
<li>DOUBLE_PANEL_VERTICAL. A window having two panels, positioned next to one another along the vertical axis of the window.</li>
<li>DOUBLE_PANEL_HORIZONTAL. A window having two panels, positioned next to one another along the horizontal axis of the window.</li>
<li>TRIPLE_PANEL_VERTICAL. A window consisting of three panels, positioned next to one another along the vertical axis of the window.</li>
<li>TRIPLE_PANEL_BOTTOM. A window consisting of three panels, with two panels positioned next to one another along the vertical axis of the window and one panel positioned at the bottom (see illustration in the IfcWindowPanelProperties).</li>
<li>TRIPLE_PANEL_TOP. A window consisting of three panels, with two panels positioned next to one another along the vertical axis of the window and one panel positioned at the top (see illustration in the IfcWindowPanelProperties).</li>
<li>TRIPLE_PANEL_LEFT. A window consisting of three panels, with two panels positioned above one another along the horizontal axis of the window and one panel positioned at the left (see illustration in the IfcWindowPanelProperties).</li>
<li>TRIPLE_PANEL_RIGHT. A window consisting of three panels, with two panels positioned above one another along the horizontal axis of the window and one panel positioned at the right (see illustration in the IfcWindowPanelProperties).</li>
</ol>
Note that the properties for the panels of the window are provided by the IfcWindowPanelProperties, with each set being assigned to a particular panel. The panel is then positioned relative to the lining placement. */
	protected com.welvorix.ifc4toolbox.ifc4.IfcWindowTypePartitioningEnum PartitioningType;
	/** Used in conjunction with the value set for PartitioningType = USERDEFINED.
 */
	protected com.welvorix.ifc4toolbox.ifc4.IfcLabel UserDefinedPartitioningType;
	/**
	 * Default constructor
	 */
	public IfcWindow() {
	}
	
	/**
	 * Constructor if all attributes are provided
	 */
	public IfcWindow(IfcGloballyUniqueId pGlobalId,
					IfcOwnerHistory pOwnerHistory,
					IfcLabel pName,
					IfcText pDescription,
					IfcLabel pObjectType,
					IfcObjectPlacement pObjectPlacement,
					IfcProductRepresentation pRepresentation,
					IfcIdentifier pTag,
					IfcPositiveLengthMeasure pOverallHeight,
					IfcPositiveLengthMeasure pOverallWidth,
					IfcWindowTypeEnum pPredefinedType,
					IfcWindowTypePartitioningEnum pPartitioningType,
					IfcLabel pUserDefinedPartitioningType) {
		
		GlobalId = pGlobalId;					
		OwnerHistory = pOwnerHistory;					
		Name = pName;					
		Description = pDescription;					
		ObjectType = pObjectType;					
		ObjectPlacement = pObjectPlacement;					
		Representation = pRepresentation;					
		Tag = pTag;					
		OverallHeight = pOverallHeight;					
		OverallWidth = pOverallWidth;					
		PredefinedType = pPredefinedType;					
		PartitioningType = pPartitioningType;					
		UserDefinedPartitioningType = pUserDefinedPartitioningType;					
		
		// Runs after every field is assigned, so the inverse links see the final ObjectPlacement
		// and Representation.
		updateInverses();				
	}
	
	
	
	/**
	 * Set all parameters, all parameters have to be provided, whether they are defined or not
	 */
	public void setParameters(	IfcGloballyUniqueId pGlobalId,
								IfcOwnerHistory pOwnerHistory,
								IfcLabel pName,
								IfcText pDescription,
								IfcLabel pObjectType,
								IfcObjectPlacement pObjectPlacement,
								IfcProductRepresentation pRepresentation,
								IfcIdentifier pTag,
								IfcPositiveLengthMeasure pOverallHeight,
								IfcPositiveLengthMeasure pOverallWidth,
								IfcWindowTypeEnum pPredefinedType,
								IfcWindowTypePartitioningEnum pPartitioningType,
								IfcLabel pUserDefinedPartitioningType) {
		
		GlobalId = pGlobalId;					
		OwnerHistory = pOwnerHistory;					
		Name = pName;					
		Description = pDescription;					
		ObjectType = pObjectType;					
		ObjectPlacement = pObjectPlacement;					
		Representation = pRepresentation;					
		Tag = pTag;					
		OverallHeight = pOverallHeight;					
		OverallWidth = pOverallWidth;					
		PredefinedType = pPredefinedType;					
		PartitioningType = pPartitioningType;					
		UserDefinedPartitioningType = pUserDefinedPartitioningType;					
		
		// Like the constructor, this fires no change event. Only the single-attribute setters
		// notify listeners.
		updateInverses();
	}

	@Override
	void destruct() {
		super.destruct();

		// Listeners are dropped together with the cached data, so observers registered before
		// destruct receive no further events.
		changeListeners = null;
	}

	/**
	 * Fills attributes from an ArrayList&lt;CloneableObject&gt;<br>
	 * the order of attributes in the ArrayList must be the same as the order of attributes in the corresponding step line
	 */
	@Override
	void initialize(ArrayList<CloneableObject> pAttributes){
		
			// pAttributes must hold at least 13 entries in STEP order. A shorter list throws
			// IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException
			// partway through, after the earlier fields have already been overwritten. Null
			// entries are accepted and leave that attribute unset.
			GlobalId = (IfcGloballyUniqueId) 	pAttributes.get(0);
			OwnerHistory = (IfcOwnerHistory) 	pAttributes.get(1);
			Name = (IfcLabel) 	pAttributes.get(2);
			Description = (IfcText) 	pAttributes.get(3);
			ObjectType = (IfcLabel) 	pAttributes.get(4);
			ObjectPlacement = (IfcObjectPlacement) 	pAttributes.get(5);
			Representation = (IfcProductRepresentation) 	pAttributes.get(6);
			Tag = (IfcIdentifier) 	pAttributes.get(7);
			OverallHeight = (IfcPositiveLengthMeasure) 	pAttributes.get(8);
			OverallWidth = (IfcPositiveLengthMeasure) 	pAttributes.get(9);
			PredefinedType = (IfcWindowTypeEnum) 	pAttributes.get(10);
			PartitioningType = (IfcWindowTypePartitioningEnum) 	pAttributes.get(11);
			UserDefinedPartitioningType = (IfcLabel) 	pAttributes.get(12);
		
		updateInverses();
	}
	
	/**
	 * Registers this window in the inverse sets of its placement and shape, so they can be
	 * navigated back to the window. Each SET is created on first use.
	 */
	private void updateInverses() {
		// Update inverses
		if (ObjectPlacement != null) {
			if(ObjectPlacement.PlacesObject_Inverse == null)
				ObjectPlacement.PlacesObject_Inverse = new SET();
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only IfcProductDefinitionShape carries ShapeOfProduct_Inverse. Other
		// IfcProductRepresentation kinds get no back reference.
		if (Representation != null && Representation instanceof IfcProductDefinitionShape) {
			if(((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null)
				((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET();
			((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	/**
	 * @return attribute type names
	 */
	@Override
	String[] getNonInverseAttributeTypes(){
		// Returns the shared static array. Changing an element changes the names reported for
		// every IfcWindow.
		return attributeTypeNames;
	}
	
	/**
	 * @return attribute classes
	 */
	@Override
	Class<?>[] getNonInverseAttributeClasses(){
		
		// A new array on each call, in the same order as attributeTypeNames.
		return new Class[] {
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcIdentifier.class,
			IfcPositiveLengthMeasure.class,
			IfcPositiveLengthMeasure.class,
			IfcWindowTypeEnum.class,
			IfcWindowTypePartitioningEnum.class,
			IfcLabel.class
		};
	}
	
	/**
	 * @return type names of attributes that are defined as derived in the entity itself
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		
		// A fresh empty set on every call, so a caller that modifies it does not affect later
		// calls.
		HashSet<String> typeNames = new HashSet<String>();
		
		return typeNames;
		
	}

	/**
	 * @return step data section line of this instance
	 * format: "#5376= IFCCARTESIANPOINT((3.0,-2.0,1.0));"
	 */
	@Override
	public String getStepLine(){
		// Example: with every attribute null and stepLineNumber 12 this yields "#12=
		// IFCWINDOW($,$,$,$,$,$,$,$,$,$,$,$,$);", which has 13 placeholders. A null attribute
		// writes "$", a derived one "*", and the last attribute closes with ");" instead of ",".
		String sl = "#" + stepLineNumber + "= ";
		sl += "IFCWINDOW(";

		// getRedefinedDerivedAttributeTypes returns an empty set for this class, so "*" is never
		// written unless a subclass overrides it. The set is rebuilt on each of the 13 calls in
		// this method.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			sl += "*,";
		else
			if(GlobalId != null)
				sl += ((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			else sl += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			sl += "*,";
		else
			if(OwnerHistory != null)
				sl += ((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			else sl += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			sl += "*,";
		else
			if(Name != null)
				sl += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else sl += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			sl += "*,";
		else
			if(Description != null)
				sl += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",";
			else sl += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			sl += "*,";
		else
			if(ObjectType != null)
				sl += ((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			else sl += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			sl += "*,";
		else
			if(ObjectPlacement != null)
				sl += ((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
			else sl += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
			sl += "*,";
		else
			if(Representation != null)
				sl += ((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
			else sl += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
			sl += "*,";
		else
			if(Tag != null)
				sl += ((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			else sl += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("OverallHeight"))
			sl += "*,";
		else
			if(OverallHeight != null)
				sl += ((RootInterface) OverallHeight).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",";
			else sl += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("OverallWidth"))
			sl += "*,";
		else
			if(OverallWidth != null)
				sl += ((RootInterface) OverallWidth).getStepParameter(IfcPositiveLengthMeasure.class.isInterface()) + ",";
			else sl += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			sl += "*,";
		else
			if(PredefinedType != null)
				sl += ((RootInterface) PredefinedType).getStepParameter(IfcWindowTypeEnum.class.isInterface()) + ",";
			else sl += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("PartitioningType"))
			sl += "*,";
		else
			if(PartitioningType != null)
				sl += ((RootInterface) PartitioningType).getStepParameter(IfcWindowTypePartitioningEnum.class.isInterface()) + ",";
			else sl += "$,";

		if(getRedefinedDerivedAttributeTypes().contains("UserDefinedPartitioningType"))
			sl += "*);";
		else
			if(UserDefinedPartitioningType != null)
				sl += ((RootInterface) UserDefinedPartitioningType).getStepParameter(IfcLabel.class.isInterface()) + ");";
			else sl += "$);";
 
		
		return sl;
	}

	/**
	 * @param typedParameter not used by this entity, which is always written as a reference to its step line
	 * @return step data section reference to this instance
	 * format: "#5376"
	 */
	@Override
	public String getStepParameter(boolean typedParameter){
		
		 // typedParameter is ignored. An entity instance is always written as "#" plus its line
		 // number and never inline.
		 return "#" + stepLineNumber;
	}

	/**
	 * @return step data section line number of this instance
	 * format: 5376
	 */
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/**
	 * Sets the step line number, used when writing the step file
	 */
	@Override
	void setStepLineNumber(int pStepLineNumber) {
		stepLineNumber = pStepLineNumber;
	}


/**
 * set overall height. This is the height of the bounding box. NOTE: If the overall height is not given, additionally the inserted IfcWindowLiningProperties defining the sizes of the window has to be provided.
 */ 
public void setOverallHeight(IfcPositiveLengthMeasure pOverallHeight) {
	OverallHeight = pOverallHeight;
	// The event fires after the field is assigned, so listeners read the new value.
	this.fireChangeEvent();
}

/**
 * @return overall height. This is the height of the bounding box. NOTE: If the overall height is not given, additionally the inserted IfcWindowLiningProperties defining the sizes of the window has to be provided.
 */ 
public IfcPositiveLengthMeasure getOverallHeight() {
	return OverallHeight;
}	

/**
 * set overall width. This is the width of the bounding box. NOTE: If the overall width is not given, additionally the inserted IfcWindowLiningProperties defining the sizes of the window has to be provided.
 */ 
public void setOverallWidth(IfcPositiveLengthMeasure pOverallWidth) {
	OverallWidth = pOverallWidth;
	this.fireChangeEvent();
}

/**
 * @return overall width. This is the width of the bounding box. NOTE: If the overall width is not given, additionally the inserted IfcWindowLiningProperties defining the sizes of the window has to be provided.
 */ 
public IfcPositiveLengthMeasure getOverallWidth() {
	return OverallWidth;
}	

/**
 * set identifies the predefined types of a window from which the type required may be set by the user. If the value is set to USERDEFINED, then the user defined subtype should be given. The default value IfcWindowTypeEnum.NOTDEFINED indicates that the type of the window should be provided by the IfcPropertySet specific to the occurrence.
 */ 
public void setPredefinedType(IfcWindowTypeEnum pPredefinedType) {
	PredefinedType = pPredefinedType;
	this.fireChangeEvent();
}

/**
 * @return identifies the predefined types of a window from which the type required may be set by the user. If the value is set to USERDEFINED, then the user defined subtype should be given. The default value IfcWindowTypeEnum.NOTDEFINED indicates that the type of the window should be provided by the IfcPropertySet specific to the occurrence.
 */ 
public IfcWindowTypeEnum getPredefinedType() {
	return PredefinedType;
}	

/**
 * set type of the partitioning of the window
<ol>
<li>SINGLE_PANEL. A window consisting of only one panel.</li>
<li>DOUBLE_PANEL_VERTICAL. A window having two panels, positioned next to one another along the vertical axis of the window.</li>
<li>DOUBLE_PANEL_HORIZONTAL. A window having two panels, positioned next to one another along the horizontal axis of the window.</li>
<li>TRIPLE_PANEL_VERTICAL. A window consisting of three panels, positioned next to one another along the vertical axis of the window.</li>
<li>TRIPLE_PANEL_BOTTOM. A window consisting of three panels, with two panels positioned next to one another along the vertical axis of the window and one panel positioned at the bottom (see illustration in the IfcWindowPanelProperties).</li>
<li>TRIPLE_PANEL_TOP. A window consisting of three panels, with two panels positioned next to one another along the vertical axis of the window and one panel positioned at the top (see illustration in the IfcWindowPanelProperties).</li>
<li>TRIPLE_PANEL_LEFT. A window consisting of three panels, with two panels positioned above one another along the horizontal axis of the window and one panel positioned at the left (see illustration in the IfcWindowPanelProperties).</li>
<li>TRIPLE_PANEL_RIGHT. A window consisting of three panels, with two panels positioned above one another along the horizontal axis of the window and one panel positioned at the right (see illustration in the IfcWindowPanelProperties).</li>
</ol>
Note that the properties for the panels of the window are provided by the IfcWindowPanelProperties, with each set being assigned to a particular panel. The panel is then positioned relative to the lining placement.
 */ 
public void setPartitioningType(IfcWindowTypePartitioningEnum pPartitioningType) {
	PartitioningType = pPartitioningType;
	this.fireChangeEvent();
}

/**
 * @return type of the partitioning of the window
<ol>
<li>SINGLE_PANEL. A window consisting of only one panel.</li>
<li>DOUBLE_PANEL_VERTICAL. A window having two panels, positioned next to one another along the vertical axis of the window.</li>
<li>DOUBLE_PANEL_HORIZONTAL. A window having two panels, positioned next to one another along the horizontal axis of the window.</li>
<li>TRIPLE_PANEL_VERTICAL. A window consisting of three panels, positioned next to one another along the vertical axis of the window.</li>
<li>TRIPLE_PANEL_BOTTOM. A window consisting of three panels, with two panels positioned next to one another along the vertical axis of the window and one panel positioned at the bottom (see illustration in the IfcWindowPanelProperties).</li>
<li>TRIPLE_PANEL_TOP. A window consisting of three panels, with two panels positioned next to one another along the vertical axis of the window and one panel positioned at the top (see illustration in the IfcWindowPanelProperties).</li>
<li>TRIPLE_PANEL_LEFT. A window consisting of three panels, with two panels positioned above one another along the horizontal axis of the window and one panel positioned at the left (see illustration in the IfcWindowPanelProperties).</li>
<li>TRIPLE_PANEL_RIGHT. A window consisting of three panels, with two panels positioned above one another along the horizontal axis of the window and one panel positioned at the right (see illustration in the IfcWindowPanelProperties).</li>
</ol>
Note that the properties for the panels of the window are provided by the IfcWindowPanelProperties, with each set being assigned to a particular panel. The panel is then positioned relative to the lining placement.
 */ 
public IfcWindowTypePartitioningEnum getPartitioningType() {
	return PartitioningType;
}	

/**
 * set used in conjunction with the value set for PartitioningType = USERDEFINED.
 */ 
public void setUserDefinedPartitioningType(IfcLabel pUserDefinedPartitioningType) {
	UserDefinedPartitioningType = pUserDefinedPartitioningType;
	this.fireChangeEvent();
}

/**
 * @return used in conjunction with the value set for PartitioningType = USERDEFINED.
 */ 
public IfcLabel getUserDefinedPartitioningType() {
	return UserDefinedPartitioningType;
}

/**
 * Check demanded attributes
 * returns AttributeCheckReport<br>
 * checks if all demanded attributes are not null
 */
@Override
AttributeCheckReport checkDemandedAttributes() {
	
	AttributeCheckReport report = new AttributeCheckReport();
	
	// GlobalId is the only attribute reported as demanded. A window with both OverallHeight and
	// OverallWidth null still passes this check.
	report.addDemandedAttribute("GlobalId", GlobalId != null);
	
	return report;
	
}

/**
 * Internal method
 */
@Override
void setStepParameter(ArrayList<CloneableObject> pParameterList) {
	// The list is stored by reference. getStepParameter returns null until this has been called.
	attributeList = pParameterList;
}

/**
 * Internal method
 * @return ArrayList of instance reference step parameters
 * ArrayList may be null
 */
@Override
ArrayList<CloneableObject> getStepParameter() {
	return attributeList;
}

/**
 * Add an ObjectChangeListener object
 * Implementation is used for observing changes in inverse SET attributes
 */
@Override
public void addObjectChangeListener(ObjectChangeListener pChangeListener)  {
	// Capacity 1 with load factor 1 keeps the set small for the common case of a single listener.
	// Adding the same listener twice keeps one entry, so it is notified once per change.
	if (changeListeners == null) changeListeners = new HashSet<ObjectChangeListener> (1,1);
	changeListeners.add(pChangeListener);
}

/**
 * Removes an ObjectChangeListener object
 * Implementation is used for observing changes in inverse SET attributes
 */
@Override
public void removeObjectChangeListener(ObjectChangeListener pChangeListener){
	if (changeListeners == null) return;
	changeListeners.remove (pChangeListener);
	// Resetting to null when empty lets fireChangeEvent return at its null check and releases the
	// set.
	if (changeListeners.size() == 0) changeListeners = null;
}

/**
 * removes all ObjectChangeListener object
 */
@Override
public void removeAllObjectChangeListeners()
{
	changeListeners = null;
}

/**
 * Calls ObjectChange for all registered ObjectChangeListener objects
 */
@Override
protected void fireChangeEvent() {
	if (changeListeners == null) return;
	// A listener that adds or removes listeners on this window from inside ifcModelObjectChange
	// makes the HashSet iterator throw ConcurrentModificationException. Listeners are called in no
	// defined order.
	for (ObjectChangeListener classListener : changeListeners) {
		ObjectChangeListener listener = classListener;
		listener.ifcModelObjectChange(this);
	}
}

/**
 * Creates a copy of this instance
 * whose set attribute values are clones of the values of this instance
 * @return Clone of the instance
 */
@Override
public Object clone() {
	// Deep copy: each non-null attribute is cloned and passed through its setter. stepLineNumber,
	// attributeList and listeners are not carried over, so the copy starts at line 0 with no
	// observers.
	IfcWindow returnValue = new IfcWindow();
	
	if(GlobalId != null)
		returnValue.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());

	if(OwnerHistory != null)
		returnValue.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());

	if(Name != null)
		returnValue.setName((IfcLabel) Name.clone());

	if(Description != null)
		returnValue.setDescription((IfcText) Description.clone());

	if(ObjectType != null)
		returnValue.setObjectType((IfcLabel) ObjectType.clone());

	if(ObjectPlacement != null)
		returnValue.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());

	if(Representation != null)
		returnValue.setRepresentation((IfcProductRepresentation) Representation.clone());

	if(Tag != null)
		returnValue.setTag((IfcIdentifier) Tag.clone());

	if(OverallHeight != null)
		returnValue.setOverallHeight((IfcPositiveLengthMeasure) OverallHeight.clone());

	if(OverallWidth != null)
		returnValue.setOverallWidth((IfcPositiveLengthMeasure) OverallWidth.clone());

	if(PredefinedType != null)
		returnValue.setPredefinedType((IfcWindowTypeEnum) PredefinedType.clone());

	if(PartitioningType != null)
		returnValue.setPartitioningType((IfcWindowTypePartitioningEnum) PartitioningType.clone());

	if(UserDefinedPartitioningType != null)
		returnValue.setUserDefinedPartitioningType((IfcLabel) UserDefinedPartitioningType.clone());

	
	return returnValue;
}

/**
 * Creates a shallow copy of this instance
 * all attribute values are not copied but only references are overtaken
 * @return Clone of the instance
 */
@Override
public Object shallowCopy() {
	// Attribute objects are shared with this instance, so a change made to one of them through
	// either window shows up in both. As with clone, the copy starts at line 0 with no listeners.
	IfcWindow returnValue = new IfcWindow();
	
	if(GlobalId != null)
		returnValue.setGlobalId(GlobalId);

	if(OwnerHistory != null)
		returnValue.setOwnerHistory(OwnerHistory);

	if(Name != null)
		returnValue.setName(Name);

	if(Description != null)
		returnValue.setDescription(Description);

	if(ObjectType != null)
		returnValue.setObjectType(ObjectType);

	if(ObjectPlacement != null)
		returnValue.setObjectPlacement(ObjectPlacement);

	if(Representation != null)
		returnValue.setRepresentation(Representation);

	if(Tag != null)
		returnValue.setTag(Tag);

	if(OverallHeight != null)
		returnValue.setOverallHeight(OverallHeight);

	if(OverallWidth != null)
		returnValue.setOverallWidth(OverallWidth);

	if(PredefinedType != null)
		returnValue.setPredefinedType(PredefinedType);

	if(PartitioningType != null)
		returnValue.setPartitioningType(PartitioningType);

	if(UserDefinedPartitioningType != null)
		returnValue.setUserDefinedPartitioningType(UserDefinedPartitioningType);

	
	return returnValue;
}

/**
 * @return state of the instance as string
 */
@Override
public String toString() {
    
    // Shows only the line number and class name, not attribute values. It reads "#0 IfcWindow"
    // before a line number is assigned.
    return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
    
}

@Override
public String getClassName() {
	// A fixed string, not derived from getClass(), so a subclass that does not override this also
	// reports "IfcWindow".
	return "IfcWindow";
}

}
