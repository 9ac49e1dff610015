package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A curtain wall occurrence. Its nine attributes keep one fixed order (GlobalId, OwnerHistory,
 * Name, Description, ObjectType, ObjectPlacement, Representation, Tag, PredefinedType) in the
 * constructor, in initialize(ArrayList), in ATTRIBUTE_TYPE_NAMES, in getNonInverseAttributeClasses() and in getStepLine.
 */
public class IfcCurtainWall extends IfcBuildingElement implements ClassInterface
{
	/* Explicit constructor */
	public IfcCurtainWall(IfcGloballyUniqueId tempGlobalId, IfcOwnerHistory tempOwnerHistory, IfcLabel tempName, IfcText tempDescription, IfcLabel tempObjectType, IfcObjectPlacement tempObjectPlacement, IfcProductRepresentation tempRepresentation, IfcIdentifier tempTag, IfcCurtainWallTypeEnum tempPredefinedType) 
	{
		this.GlobalId = tempGlobalId;
		this.OwnerHistory = tempOwnerHistory;
		this.Name = tempName;
		this.Description = tempDescription;
		this.ObjectType = tempObjectType;
		this.ObjectPlacement = tempObjectPlacement;
		this.Representation = tempRepresentation;
		this.Tag = tempTag;
		this.PredefinedType = tempPredefinedType;
		linkInverses();
	}

	/* Default constructor */
	public IfcCurtainWall()
	{
	}


	/* Allows to set or modify attributes of ENTITY after creation */
	public void setParameters(IfcGloballyUniqueId tempGlobalId, IfcOwnerHistory tempOwnerHistory, IfcLabel tempName, IfcText tempDescription, IfcLabel tempObjectType, IfcObjectPlacement tempObjectPlacement, IfcProductRepresentation tempRepresentation, IfcIdentifier tempTag, IfcCurtainWallTypeEnum tempPredefinedType) 
	{
		this.GlobalId = tempGlobalId;
		this.OwnerHistory = tempOwnerHistory;
		this.Name = tempName;
		this.Description = tempDescription;
		this.ObjectType = tempObjectType;
		this.ObjectPlacement = tempObjectPlacement;
		this.Representation = tempRepresentation;
		this.Tag = tempTag;
		this.PredefinedType = tempPredefinedType;
		linkInverses();
	}


	/* Internal method to create object from ArrayList */
	@SuppressWarnings("unchecked")
	final void initialize(ArrayList<CloneableObject> attrList)
	{
		// Indices 0 to 8 must follow the order of ATTRIBUTE_TYPE_NAMES and getNonInverseAttributeClasses(). A list with fewer
		// than nine entries makes get throw, and an entry of another type throws
		// ClassCastException.
		this.GlobalId = (IfcGloballyUniqueId)attrList.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attrList.get(1);
		this.Name = (IfcLabel)attrList.get(2);
		this.Description = (IfcText)attrList.get(3);
		this.ObjectType = (IfcLabel)attrList.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)attrList.get(5);
		this.Representation = (IfcProductRepresentation)attrList.get(6);
		this.Tag = (IfcIdentifier)attrList.get(7);
		this.PredefinedType = (IfcCurtainWallTypeEnum)attrList.get(8);
		
		// Runs after every field is assigned, so the inverse links use the final placement and
		// representation.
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
		// Adds this wall to the placement's PlacesObject_Inverse set, creating the set on first
		// use. A null placement gets no link.
		if(this.ObjectPlacement != null)
		{
			if(this.ObjectPlacement.PlacesObject_Inverse == null)
			{
				this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape gets this wall in its ShapeOfProduct_Inverse set. Any
		// other representation type gets no back-reference.
		if((this.Representation != null) && (this.Representation instanceof IfcProductDefinitionShape))
		{
			if(((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null)
			{
				((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
		}
		
	}
	
	/* Internal method as a helper for STEP parsing */
	private static final String[] ATTRIBUTE_TYPE_NAMES = {"IfcGloballyUniqueId", 
	"IfcOwnerHistory", 
	"IfcLabel", 
	"IfcText", 
	"IfcLabel", 
	"IfcObjectPlacement", 
	"IfcProductRepresentation", 
	"IfcIdentifier", 
	"IfcCurtainWallTypeEnum"};

	final String[] getNonInverseAttributeTypes() 
	{
		return ATTRIBUTE_TYPE_NAMES;
	}

	/* Internal method as a helper for STEP parsing */
	final Class<?>[] getNonInverseAttributeClasses() 
	{
		Class<?>[] cl =  {IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcIdentifier.class, IfcCurtainWallTypeEnum.class};
		return cl;
	}


	/* property declarations */
	private ArrayList<CloneableObject> attributes = null;
	protected IfcCurtainWallTypeEnum PredefinedType; 


	/* Internal method to parse redefined attributes*/
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Each call returns a new empty set, so getStepLine never writes "*". Every attribute is
		// written as its value, or as "$" when null.
		return new HashSet<String>();
	}
	
	/* Get STEP line representation */
	public String getStepLine() 
	{ 
		String out = ""; 

		 // With step line 12 and every attribute null, the result is "#12=
		 // IFCCURTAINWALL($,$,$,$,$,$,$,$,$);".
		 out = out + "#" + stepLineNumber + "= ";

		 out = out + "IFCCURTAINWALL(";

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
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			out = out + "*,";
		} else {
			if (ObjectType != null) {
				out = out + ((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
			} else {
				out = out + "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			out = out + "*,";
		} else {
			if (ObjectPlacement != null) {
				out = out + ((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
			} else {
				out = out + "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Representation")) {
			out = out + "*,";
		} else {
			if (Representation != null) {
				out = out + ((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
			} else {
				out = out + "$,";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Tag")) {
			out = out + "*,";
		} else {
			if (Tag != null) {
				out = out + ((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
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
		// Only GlobalId is reported as demanded. A null PredefinedType passes this check.
		AttributeCheckReport ar = new AttributeCheckReport();
		ar.addDemandedAttribute("GlobalId", GlobalId != null);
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
		IfcCurtainWall newObject = new IfcCurtainWall();
		// Each non-null attribute is replaced by its clone() result. The copy keeps step line 0
		// and has no listeners.
		if(GlobalId != null) { newObject.setGlobalId( (IfcGloballyUniqueId) GlobalId.clone()); }		if(OwnerHistory != null) { newObject.setOwnerHistory( (IfcOwnerHistory) OwnerHistory.clone()); }		if(Name != null) { newObject.setName( (IfcLabel) Name.clone()); }		if(Description != null) { newObject.setDescription( (IfcText) Description.clone()); }		if(ObjectType != null) { newObject.setObjectType( (IfcLabel) ObjectType.clone()); }		if(ObjectPlacement != null) { newObject.setObjectPlacement( (IfcObjectPlacement) ObjectPlacement.clone()); }		if(Representation != null) { newObject.setRepresentation( (IfcProductRepresentation) Representation.clone()); }		if(Tag != null) { newObject.setTag( (IfcIdentifier) Tag.clone()); }		
		if (PredefinedType != null) { newObject.setPredefinedType((IfcCurtainWallTypeEnum) PredefinedType.clone()); }

		
		return newObject;
	}

	/* shallow copy operation */
	public Object shallowCopy()
	{
		IfcCurtainWall newObject = new IfcCurtainWall();
		// The copy is given the same attribute instances as this object. Null attributes are left
		// unset.
		if(GlobalId != null) { newObject.setGlobalId(GlobalId); }		if(OwnerHistory != null) { newObject.setOwnerHistory(OwnerHistory); }		if(Name != null) { newObject.setName(Name); }		if(Description != null) { newObject.setDescription(Description); }		if(ObjectType != null) { newObject.setObjectType(ObjectType); }		if(ObjectPlacement != null) { newObject.setObjectPlacement(ObjectPlacement); }		if(Representation != null) { newObject.setRepresentation(Representation); }		if(Tag != null) { newObject.setTag(Tag); }		
		if (PredefinedType != null) { newObject.setPredefinedType(PredefinedType); }

		
		return newObject;
	}

	/* override method */
	public String toString()
	{
		// For step line 12 this gives "#12 IfcCurtainWall". getSimpleName follows the runtime
		// class, so a subclass prints its own name.
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	/* Method to retrieve EXPRESS class name */
	public String getClassName() { return "IfcCurtainWall"; };
}
