/*
 * Represents one air-terminal type entity with ten positional attributes: nine are assigned to
 * fields this class does not declare, plus its own PredefinedType. Values arrive through the full
 * constructor, through setParameters, or through initialize (a positional list), and each of the
 * three then calls registerInverses to add this object to every listed property set definition's
 * DefinesType_Inverse. getStepLine writes the attributes back in the same order as one STEP entity
 * line, while getStepParameter gives the #n reference that other lines use. Change listeners are
 * notified only through fireChangeEvent, and clone and shallowCopy build a fresh instance through
 * setters.
 */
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
 * IFC4 type object for air terminals. Its ten attributes keep one order throughout: the
 * constructor, initialize, attributeNames, getNonInverseAttributeClasses and the STEP line.
 */
public class IfcAirTerminalType extends IfcFlowTerminalType implements ClassInterface {
	/**
	 * create empty instance
	 */
	public IfcAirTerminalType() {
		super();
	}	
	/**
	 * create instance with all attributes
	 */
	public IfcAirTerminalType(IfcGloballyUniqueId inGlobalId, IfcOwnerHistory inOwnerHistory, IfcLabel inName, IfcText inDescription, IfcIdentifier inApplicableOccurrence, SET<IfcPropertySetDefinition> inHasPropertySets, LIST<IfcRepresentationMap> inRepresentationMaps, IfcLabel inTag, IfcLabel inElementType, IfcAirTerminalTypeEnum inPredefinedType) 
	{
		GlobalId = inGlobalId;
		OwnerHistory = inOwnerHistory;
		Name = inName;
		Description = inDescription;
		ApplicableOccurrence = inApplicableOccurrence;
		HasPropertySets = inHasPropertySets;
		RepresentationMaps = inRepresentationMaps;
		Tag = inTag;
		ElementType = inElementType;
		PredefinedType = inPredefinedType;
		// Must run after HasPropertySets is assigned, since it reads that field to link the
		// back-references.
		registerInverses();
	}
	public void setParameters(IfcGloballyUniqueId inGlobalId, IfcOwnerHistory inOwnerHistory, IfcLabel inName, IfcText inDescription, IfcIdentifier inApplicableOccurrence, SET<IfcPropertySetDefinition> inHasPropertySets, LIST<IfcRepresentationMap> inRepresentationMaps, IfcLabel inTag, IfcLabel inElementType, IfcAirTerminalTypeEnum inPredefinedType) 
	{
		GlobalId = inGlobalId;
		OwnerHistory = inOwnerHistory;
		Name = inName;
		Description = inDescription;
		ApplicableOccurrence = inApplicableOccurrence;
		HasPropertySets = inHasPropertySets;
		RepresentationMaps = inRepresentationMaps;
		Tag = inTag;
		ElementType = inElementType;
		PredefinedType = inPredefinedType;
		// Does the same assignments and inverse registration as the full constructor, for an
		// instance that was created empty.
		registerInverses();
	}
	
	/*package private*/ 
	void initialize(ArrayList<CloneableObject> inAttributes)
	{
		// Positions 0 to 9 follow attributeNames. A list shorter than ten throws
		// IndexOutOfBoundsException, and a value of the wrong type throws ClassCastException,
		// except at indexes 5 and 6, where the generic casts cannot check element types.
		GlobalId = (IfcGloballyUniqueId)inAttributes.get(0);
		OwnerHistory = (IfcOwnerHistory)inAttributes.get(1);
		Name = (IfcLabel)inAttributes.get(2);
		Description = (IfcText)inAttributes.get(3);
		ApplicableOccurrence = (IfcIdentifier)inAttributes.get(4);
		HasPropertySets = (SET<IfcPropertySetDefinition>)inAttributes.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>)inAttributes.get(6);
		Tag = (IfcLabel)inAttributes.get(7);
		ElementType = (IfcLabel)inAttributes.get(8);
		PredefinedType = (IfcAirTerminalTypeEnum)inAttributes.get(9);
		registerInverses();
	}
	/*package private*/            void destruct()
	{
		// Clears the listeners after the superclass teardown so that a destroyed object notifies
		// no one.
		super.destruct();
		changeListeners = null;
	}
	/**
	 * adds this type to the DefinesType inverse of each property set definition
	 */
	private void registerInverses()
	{
		// A null set is skipped; each definition's inverse SET is created on first use and then
		// receives every type that registers with it.
		if (HasPropertySets != null) {
			for (IfcPropertySetDefinition x : HasPropertySets) {
				if (x.DefinesType_Inverse == null)
					x.DefinesType_Inverse = new SET<IfcTypeObject>();
				x.DefinesType_Inverse.add(this);
			}
		}
	}	
	
	/**
	 * array of the attribute type names
	 */
	private static final String [] attributeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel","IfcAirTerminalTypeEnum"};
	
	/**
	 * get the attribute type names at class level
	 */
	/*package private*/ final String[] getNonInverseAttributeTypes()
	{
		// Returns the static array itself, not a copy, so a caller that writes into it changes the
		// names seen by every instance.
		return this.attributeNames;
	}
	
	/**
	 * get the attribute types at class level 
	 */
	/*package private*/ final Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call; SET and LIST appear as raw classes, so the element
		// types are known only from the names array.
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcIdentifier.class,SET.class,LIST.class,IfcLabel.class,IfcLabel.class,IfcAirTerminalTypeEnum.class};
	}
	
	/**
	 * attribute values
	 */
	private ArrayList<CloneableObject> attributes = null;
	
	/**
	 * Stays zero until setStepLineNumber is called; getStepLine, getStepParameter and toString all
	 * print it as #n.
	 */
	protected int                stepLineNumber;
	protected  IfcAirTerminalTypeEnum  PredefinedType;
	
	/**
	 * Returns an empty set here, so every attribute in getStepLine takes the value branch or the $
	 * branch; a subclass can override it to name attributes that are written as *.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	public String getStepLine() 
	{
		// Example: with stepLineNumber 12, only PredefinedType set to DIFFUSER and the other nine
		// null, the result is #12= IFCAIRTERMINALTYPE($,$,$,$,$,$,$,$,$,.DIFFUSER.);.
		String attrStrings = "#"+stepLineNumber+"= ";
		attrStrings = attrStrings.concat("IFCAIRTERMINALTYPE(");
		// Each attribute writes * if it is redefined as derived, else its own parameter text, else
		// $ for null; the argument passed is whether the declared class is an interface.
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			attrStrings = attrStrings.concat("*,");
		else if(this.GlobalId != null)
			attrStrings = attrStrings.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
		else
			attrStrings = attrStrings.concat("$,");
			
		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			attrStrings = attrStrings.concat("*,");
		else if(this.OwnerHistory != null)
			attrStrings = attrStrings.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
		else
			attrStrings = attrStrings.concat("$,");
			
		if(this.getRedefinedDerivedAttributeTypes().contains("Name"))
			attrStrings = attrStrings.concat("*,");
		else if(this.Name != null)
			attrStrings = attrStrings.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
		else
			attrStrings = attrStrings.concat("$,");
			
		if(this.getRedefinedDerivedAttributeTypes().contains("Description"))
			attrStrings = attrStrings.concat("*,");
		else if(this.Description != null)
			attrStrings = attrStrings.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
		else
			attrStrings = attrStrings.concat("$,");
			
		if(this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			attrStrings = attrStrings.concat("*,");
		else if(this.ApplicableOccurrence != null)
			attrStrings = attrStrings.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
		else
			attrStrings = attrStrings.concat("$,");
			
		// For the two collections, the flag comes from the element class rather than from SET or
		// LIST.
		if(this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			attrStrings = attrStrings.concat("*,");
		else if(this.HasPropertySets != null)
			attrStrings = attrStrings.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
		else
			attrStrings = attrStrings.concat("$,");
			
		if(this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			attrStrings = attrStrings.concat("*,");
		else if(this.RepresentationMaps != null)
			attrStrings = attrStrings.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");
		else
			attrStrings = attrStrings.concat("$,");
			
		if(this.getRedefinedDerivedAttributeTypes().contains("Tag"))
			attrStrings = attrStrings.concat("*,");
		else if(this.Tag != null)
			attrStrings = attrStrings.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",");
		else
			attrStrings = attrStrings.concat("$,");
			
		if(this.getRedefinedDerivedAttributeTypes().contains("ElementType"))
			attrStrings = attrStrings.concat("*,");
		else if(this.ElementType != null)
			attrStrings = attrStrings.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+",");
		else
			attrStrings = attrStrings.concat("$,");
		// The last attribute closes the entity with ); instead of a trailing comma.
		// IfcAirTerminalTypeEnum is a class, so the flag is false and the enum writes its bare
		// .NAME. form.
		if(this.getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			attrStrings = attrStrings.concat("*);");
		else if(this.PredefinedType != null)
			attrStrings = attrStrings.concat(((RootInterface)PredefinedType).getStepParameter(IfcAirTerminalTypeEnum.class.isInterface())+");");
		else
			attrStrings = attrStrings.concat("$);");
		return attrStrings;
	}

	public String getStepParameter(boolean islocal) {
		// Other entities refer to this one by its line number, so the flag is ignored.
		return "#"+stepLineNumber;
	}
	
	/**
	 * Returns the line number within a Part21 file stream.
	 */
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}
	/*package private*/ void setStepLineNumber(int inLineNumber)
	{
		this.stepLineNumber = inLineNumber;
	}
	
    public void setPredefinedType(IfcAirTerminalTypeEnum inParam)
	{
		PredefinedType = inParam;
		// Only this setter notifies listeners. Assignment in the constructor, setParameters or
		// initialize fires no event.
		fireChangeEvent();
	}
    
    public IfcAirTerminalTypeEnum getPredefinedType()
    {
    	return PredefinedType;
    }
	
	/*package private*/ final AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId and PredefinedType are reported as required; the other eight may be null
		// and are then written as $.
		AttributeCheckReport report = new AttributeCheckReport();
		report.addDemandedAttribute("GlobalId", this.GlobalId != null);
		report.addDemandedAttribute("PredefinedType", this.PredefinedType != null);
		return report;
	}	
	
	/*package private*/ final void setStepParameter(ArrayList<CloneableObject> inAttributes)
	{
		// Stores the list by reference; only the no-argument getStepParameter returns it, and the
		// attribute fields are not filled from it.
		attributes = inAttributes;
	}
	
	/*package private*/ final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}
	
	/**
	 * set of ObjectChangeListener registered to be called back 
	 * on change event in this
	 */
	private HashSet<ObjectChangeListener> changeListeners = null;
	
	/**
	 * register a ObjectChangeListener to be called back 
	 * on change event in this
	 */
	public void addObjectChangeListener(ObjectChangeListener inListener)
	{
		// Created lazily with an initial capacity of one, so objects without listeners keep a null
		// set.
		if (changeListeners == null)
			changeListeners = new HashSet<ObjectChangeListener>(1, 1f);
		changeListeners.add(inListener);
	}
	
	/**
	 * remove the callback listener
	 */
	public void removeObjectChangeListener(ObjectChangeListener inListener)
	{
		if (changeListeners == null)
			return;
		changeListeners.remove(inListener);
		// Dropping the empty set restores the null state that fireChangeEvent and
		// addObjectChangeListener test for.
		if (changeListeners.size() == 0)
			changeListeners = null;
	}
	
	/**
	 * remove all callback listeners
	 */
	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
	}
	
	/**
	 * notifies all of the listeners of the event
	 */
	protected void fireChangeEvent()
	{
		if (changeListeners == null)
			return;
		// Iteration order is unspecified. A listener must not add or remove listeners on this
		// object during the callback, because changing the HashSet mid-loop throws
		// ConcurrentModificationException.
		for (ObjectChangeListener x : changeListeners)
			x.ifcModelObjectChange(this);
	}
	
	public Object clone()
	{
		// The copy gets cloned attribute values but keeps stepLineNumber 0, no listeners and no
		// stored parameter list. Because it has no listeners, setPredefinedType fires nothing
		// here.
		IfcAirTerminalType retVal = new IfcAirTerminalType();
		if (this.GlobalId != null)
			retVal.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if (this.OwnerHistory != null)
			retVal.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if (this.Name != null)
			retVal.setName((IfcLabel)this.Name.clone());
		if (this.Description != null)
			retVal.setDescription((IfcText)this.Description.clone());
		if (this.ApplicableOccurrence != null)
			retVal.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		if (this.HasPropertySets != null)
			retVal.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
		if (this.RepresentationMaps != null)
			retVal.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
		if (this.Tag != null)
			retVal.setTag((IfcLabel)this.Tag.clone());
		if (this.ElementType != null)
			retVal.setElementType((IfcLabel)this.ElementType.clone());
		if (this.PredefinedType != null)
			retVal.setPredefinedType((IfcAirTerminalTypeEnum)this.PredefinedType.clone());
		return retVal;
	}
	
	public Object shallowCopy()
	{
		// Works like clone, but the copy shares each attribute object with this one, so a change
		// made to a shared value shows in both.
		IfcAirTerminalType retVal = new IfcAirTerminalType();
		if (this.GlobalId != null)
			retVal.setGlobalId(this.GlobalId);
		if (this.OwnerHistory != null)
			retVal.setOwnerHistory(this.OwnerHistory);
		if (this.Name != null)
			retVal.setName(this.Name);
		if (this.Description != null)
			retVal.setDescription(this.Description);
		if (this.ApplicableOccurrence != null)
			retVal.setApplicableOccurrence(this.ApplicableOccurrence);
		if (this.HasPropertySets != null)
			retVal.setHasPropertySets(this.HasPropertySets);
		if (this.RepresentationMaps != null)
			retVal.setRepresentationMaps(this.RepresentationMaps);
		if (this.Tag != null)
			retVal.setTag(this.Tag);
		if (this.ElementType != null)
			retVal.setElementType(this.ElementType);
		if (this.PredefinedType != null)
			retVal.setPredefinedType(this.PredefinedType);
		return retVal;
	}
	
	public String toString()
	{
		// getSimpleName reports the runtime class, so a subclass prints its own name, unlike
		// getClassName.
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	
	public String getClassName()
	{
		// Returns a fixed string, unchanged even in a subclass that does not override it.
		return "IfcAirTerminalType";
	}
	
}
