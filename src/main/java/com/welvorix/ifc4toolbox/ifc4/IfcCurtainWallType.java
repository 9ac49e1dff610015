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
 * A curtain wall type. Its ten attributes keep one fixed order (GlobalId, OwnerHistory, Name,
 * Description, ApplicableOccurrence, HasPropertySets, RepresentationMaps, Tag, ElementType,
 * PredefinedType) in the constructor, in initialize(ArrayList), in ATTRIBUTE_TYPE_NAMES, in getNonInverseAttributeClasses() and in
 * getStepLine.
 */
public class IfcCurtainWallType extends IfcBuildingElementType implements ClassInterface
{
	/* Explicit constructor */
	public IfcCurtainWallType(IfcGloballyUniqueId tempGlobalId, IfcOwnerHistory tempOwnerHistory, IfcLabel tempName, IfcText tempDescription, IfcIdentifier tempApplicableOccurrence, SET<IfcPropertySetDefinition> tempHasPropertySets, LIST<IfcRepresentationMap> tempRepresentationMaps, IfcLabel tempTag, IfcLabel tempElementType, IfcCurtainWallTypeEnum tempPredefinedType) 
	{
		this.GlobalId = tempGlobalId;
		this.OwnerHistory = tempOwnerHistory;
		this.Name = tempName;
		this.Description = tempDescription;
		this.ApplicableOccurrence = tempApplicableOccurrence;
		this.HasPropertySets = tempHasPropertySets;
		this.RepresentationMaps = tempRepresentationMaps;
		this.Tag = tempTag;
		this.ElementType = tempElementType;
		this.PredefinedType = tempPredefinedType;
		linkInverses();
	}

	/* Default constructor */
	public IfcCurtainWallType()
	{
	}


	/* Allows to set or modify attributes of ENTITY after creation */
	public void setParameters(IfcGloballyUniqueId tempGlobalId, IfcOwnerHistory tempOwnerHistory, IfcLabel tempName, IfcText tempDescription, IfcIdentifier tempApplicableOccurrence, SET<IfcPropertySetDefinition> tempHasPropertySets, LIST<IfcRepresentationMap> tempRepresentationMaps, IfcLabel tempTag, IfcLabel tempElementType, IfcCurtainWallTypeEnum tempPredefinedType) 
	{
		this.GlobalId = tempGlobalId;
		this.OwnerHistory = tempOwnerHistory;
		this.Name = tempName;
		this.Description = tempDescription;
		this.ApplicableOccurrence = tempApplicableOccurrence;
		this.HasPropertySets = tempHasPropertySets;
		this.RepresentationMaps = tempRepresentationMaps;
		this.Tag = tempTag;
		this.ElementType = tempElementType;
		this.PredefinedType = tempPredefinedType;
		linkInverses();
	}


	/* Internal method to create object from ArrayList */
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> attrList)
	{
		// Indices 0 to 9 must follow ATTRIBUTE_TYPE_NAMES and getNonInverseAttributeClasses(). The SET and LIST casts at 5 and
		// 6 do not check element types at run time, so a wrong element surfaces only when it is
		// read.
		this.GlobalId = (IfcGloballyUniqueId)attrList.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attrList.get(1);
		this.Name = (IfcLabel)attrList.get(2);
		this.Description = (IfcText)attrList.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)attrList.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)attrList.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)attrList.get(6);
		this.Tag = (IfcLabel)attrList.get(7);
		this.ElementType = (IfcLabel)attrList.get(8);
		this.PredefinedType = (IfcCurtainWallTypeEnum)attrList.get(9);
		
		// Runs after every field is assigned, so the inverse links use the final HasPropertySets.
		linkInverses();
	}
	
	/* Internal framework hook; also drops all object change listeners */
	final void destruct() 
	{
		super.destruct();
		// After the superclass hook, all listeners are dropped, so later changes reach no earlier
		// observer.
		listeners = null;
	}	

	/* Internal method to establish INVERSE relationship */
	private void linkInverses()
	{
		// Each property set in HasPropertySets gets this type in its DefinesType_Inverse set,
		// created on first use. RepresentationMaps gets no back-reference here.
		if(this.HasPropertySets != null)
		{
			Iterator<IfcPropertySetDefinition> iter = this.HasPropertySets.iterator(); 
			while(iter.hasNext())
			{
				IfcPropertySetDefinition propertySet = iter.next();
				// A null element in HasPropertySets throws NullPointerException here.
				if(propertySet.DefinesType_Inverse == null)
				{
					propertySet.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				propertySet.DefinesType_Inverse.add(this);
			}
		}
		
	}
	
	/* Internal method as a helper for STEP parsing */
	private static final String[] ATTRIBUTE_TYPE_NAMES = {"IfcGloballyUniqueId", 
	"IfcOwnerHistory", 
	"IfcLabel", 
	"IfcText", 
	"IfcIdentifier", 
	"SET<IfcPropertySetDefinition>", 
	"LIST<IfcRepresentationMap>", 
	"IfcLabel", 
	"IfcLabel", 
	"IfcCurtainWallTypeEnum"};

	final String[] getNonInverseAttributeTypes() 
	{
		return ATTRIBUTE_TYPE_NAMES;
	}

	/* Internal method as a helper for STEP parsing */
	final Class<?>[] getNonInverseAttributeClasses() 
	{
		// Only the raw SET and LIST classes appear here, because erasure loses their element
		// types. ATTRIBUTE_TYPE_NAMES keeps them as "SET<IfcPropertySetDefinition>" and
		// "LIST<IfcRepresentationMap>".
		Class<?>[] cl =  {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcIdentifier.class, SET.class, LIST.class, IfcLabel.class, IfcLabel.class, IfcCurtainWallTypeEnum.class};
		return cl;
	}


	/* property declarations */
	private ArrayList<CloneableObject> attributes = null;
	protected IfcCurtainWallTypeEnum PredefinedType; 


	/* Internal method to parse redefined attributes*/
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Each call returns a new empty set, so getStepLine never writes "*" and nulls come out as
		// "$".
		return new HashSet<String>();
	}
	
	/* Get STEP line representation */
	public String getStepLine() 
	{ 
		String out = ""; 

		 // With step line 7 and every attribute null, the result is "#7=
		 // IFCCURTAINWALLTYPE($,$,$,$,$,$,$,$,$,$);".
		 out = out + "#" + stepLineNumber + "= ";

		 out = out + "IFCCURTAINWALLTYPE(";

		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			out = out + "*,";
		} else {
			if (GlobalId != null) {
				out = out + ((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
			} else {
				out = out + "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			out = out + "*,";
		} else {
			if (OwnerHistory != null) {
				out = out + ((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
			} else {
				out = out + "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			out = out + "*,";
		} else {
			if (Name != null) {
				out = out + ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				out = out + "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
			out = out + "*,";
		} else {
			if (Description != null) {
				out = out + ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
			} else {
				out = out + "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence")) {
			out = out + "*,";
		} else {
			if (ApplicableOccurrence != null) {
				out = out + ((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
			} else {
				out = out + "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("HasPropertySets")) {
			out = out + "*,";
		} else {
			if (HasPropertySets != null) {
				// The whole collection is written by one getStepParameter call on the set, as one
				// STEP parameter.
				out = out + ((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",";
			} else {
				out = out + "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("RepresentationMaps")) {
			out = out + "*,";
		} else {
			if (RepresentationMaps != null) {
				out = out + ((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",";
			} else {
				out = out + "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Tag")) {
			out = out + "*,";
		} else {
			if (Tag != null) {
				out = out + ((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				out = out + "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ElementType")) {
			out = out + "*,";
		} else {
			if (ElementType != null) {
				out = out + ((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				out = out + "$,";
			}
		}
		// The last attribute ends the list with ");" instead of ",".
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			out = out + "*);";
		} else {
			if (PredefinedType != null) {
				out = out + ((RootInterface)PredefinedType).getStepParameter(IfcCurtainWallTypeEnum.class.isInterface()) + ");";
			} else {
				out = out + "$);";
			}
		}

		return out; 
	}

	/* Get step parameter string of this class' objects */
	public String getStepParameter(boolean destParamInterface) { return new StringBuilder("#").append(stepLineNumber).toString(); }
	
	/* id storage */
	protected int stepLineNumber;

	/* Method to retrieve Id during STEP generation */
	public int getStepLineNumber() { return stepLineNumber; }
	
	/* Method to set Id for STEP */
	final void setStepLineNumber(int id) { stepLineNumber = id; } 

	/* Setter method declaration for PredefinedType */
	public void setPredefinedType(IfcCurtainWallTypeEnum val) { this.PredefinedType = val; fireChangeEvent();}

	/* Getter method declaration for PredefinedType */
	public IfcCurtainWallTypeEnum getPredefinedType() { return PredefinedType;}

	/* Method to check generic integrity (based on schema definition) */
	final AttributeCheckReport checkDemandedAttributes() 
	{
		AttributeCheckReport ar = new AttributeCheckReport();
		ar.addDemandedAttribute("GlobalId", GlobalId != null);
		// Unlike the occurrence, the type reports PredefinedType as demanded as well as GlobalId.
		ar.addDemandedAttribute("PredefinedType", PredefinedType != null);
		return ar;
	}

	/* Internal method to store the attribute ArrayList, used by framework only */
	final void setStepParameter(ArrayList<CloneableObject> p_attr) { attributes = p_attr; }

	/* Internal method to retrieve attribute ArrayList, used by framework only */
	final ArrayList<CloneableObject> getStepParameter() { return attributes; }


	/* Object change notification based on Observer pattern  */
	private HashSet<ObjectChangeListener> listeners = null;

	/* Method to add object change listener */
	public void addObjectChangeListener(ObjectChangeListener l)
	{
		if(listeners == null)
		{
			// Capacity 1 and load factor 1 fit the common case of a single listener. The set still
			// grows when more are added.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		listeners.add(l);
	}

	/* Method to remove object change listener */
	public void removeObjectChangeListener(ObjectChangeListener l)
	{
		if(listeners == null)
		{
			return;
		}
		listeners.remove(l);
		// An emptied set is reset to null, so fireChangeEvent returns at once.
		if(listeners.size()==0)
		{
			listeners = null;
		}
	}

	/* Method to remove all object change listeners */
	public void removeAllObjectChangeListeners()
	{
		listeners=null;
	}

	/* Internal method to harmonize setter methods */
	protected void fireChangeEvent() 
	{
		if(listeners == null) return;
		Iterator<ObjectChangeListener> iter = listeners.iterator();
		while(iter.hasNext())
		{
			ObjectChangeListener l = iter.next();
			// Listeners are called in HashSet order, which is unspecified. Adding or removing a
			// listener on this object during the call may throw ConcurrentModificationException.
			l.ifcModelObjectChange(this);
		}
	}

	/* clone operation */
	public Object clone()
	{
		IfcCurtainWallType newObject = new IfcCurtainWallType();
		// Each non-null attribute, the SET and LIST included, is replaced by its clone() result.
		// The copy keeps step line 0 and has no listeners.
		if(GlobalId != null) { newObject.setGlobalId( (IfcGloballyUniqueId) GlobalId.clone()); }		if(OwnerHistory != null) { newObject.setOwnerHistory( (IfcOwnerHistory) OwnerHistory.clone()); }		if(Name != null) { newObject.setName( (IfcLabel) Name.clone()); }		if(Description != null) { newObject.setDescription( (IfcText) Description.clone()); }		if(ApplicableOccurrence != null) { newObject.setApplicableOccurrence( (IfcIdentifier) ApplicableOccurrence.clone()); }		if(HasPropertySets != null) { newObject.setHasPropertySets((SET<IfcPropertySetDefinition>) HasPropertySets.clone()); }		if(RepresentationMaps != null) { newObject.setRepresentationMaps((LIST<IfcRepresentationMap>) RepresentationMaps.clone()); }		if(Tag != null) { newObject.setTag( (IfcLabel) Tag.clone()); }		if(ElementType != null) { newObject.setElementType( (IfcLabel) ElementType.clone()); }		
		if (PredefinedType != null) { newObject.setPredefinedType((IfcCurtainWallTypeEnum) PredefinedType.clone()); }

		
		return newObject;
	}

	/* shallow copy operation */
	public Object shallowCopy()
	{
		IfcCurtainWallType newObject = new IfcCurtainWallType();
		// The copy is given the same attribute, SET and LIST instances as this object. Null
		// attributes are left unset.
		if(GlobalId != null) { newObject.setGlobalId(GlobalId); }		if(OwnerHistory != null) { newObject.setOwnerHistory(OwnerHistory); }		if(Name != null) { newObject.setName(Name); }		if(Description != null) { newObject.setDescription(Description); }		if(ApplicableOccurrence != null) { newObject.setApplicableOccurrence(ApplicableOccurrence); }		if(HasPropertySets != null) { newObject.setHasPropertySets(HasPropertySets); }		if(RepresentationMaps != null) { newObject.setRepresentationMaps(RepresentationMaps); }		if(Tag != null) { newObject.setTag(Tag); }		if(ElementType != null) { newObject.setElementType(ElementType); }		
		if (PredefinedType != null) { newObject.setPredefinedType(PredefinedType); }

		
		return newObject;
	}

	/* override method */
	public String toString()
	{
		// For step line 7 this gives "#7 IfcCurtainWallType". getSimpleName follows the runtime
		// class.
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	/* Method to retrieve EXPRESS class name */
	public String getClassName() { return "IfcCurtainWallType"; };
}
