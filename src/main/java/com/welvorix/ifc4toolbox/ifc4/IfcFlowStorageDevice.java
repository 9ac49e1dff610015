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
 * Occurrence entity serialized as IFCFLOWSTORAGEDEVICE with eight attributes, in the order of
 * attributeTypeNames.
 */
@SuppressWarnings("serial")
public class IfcFlowStorageDevice extends IfcDistributionFlowElement implements ClassInterface
{
	/**
	 * The position of each name must match the index read in initialize and the class at the
	 * same index in getNonInverseAttributeClasses.
	 */
	private static final String attributeTypeNames[] = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier"};
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;

	// default constructor
	public IfcFlowStorageDevice()
	{
	}


	// constructor with all attributes as input parameters
	public IfcFlowStorageDevice(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ObjectType = ObjectType;
		this.ObjectPlacement = ObjectPlacement;
		this.Representation = Representation;
		this.Tag = Tag;
		// Runs after all fields are set so the back-links point at a fully built object. Without
		// it, the placement's PlacesObject_Inverse would not list this device.
		addInverseReferences();
	}


	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> anAttributeList)
	{
		// Expects at least eight entries in attribute order. Null entries are kept as unset
		// attributes, and an entry of the wrong type throws ClassCastException.
		GlobalId = (IfcGloballyUniqueId)anAttributeList.get(0);
		OwnerHistory = (IfcOwnerHistory)anAttributeList.get(1);
		Name = (IfcLabel)anAttributeList.get(2);
		Description = (IfcText)anAttributeList.get(3);
		ObjectType = (IfcLabel)anAttributeList.get(4);
		ObjectPlacement = (IfcObjectPlacement)anAttributeList.get(5);
		Representation = (IfcProductRepresentation)anAttributeList.get(6);
		Tag = (IfcIdentifier)anAttributeList.get(7);
		addInverseReferences();
	}


	// resets the inherited state and removes all listeners
	@Override
	void destruct()
	{
		super.destruct();
		// Listeners are not kept across a reset.
		listeners = null;
	}


	// adds this object or a corresponding element to the inverse references of a referenced object
	private void addInverseReferences()
	{
		if ( ObjectPlacement != null )
		{
			// The inverse set is created on first use, so the placement may hold null until a
			// product refers to it.
			if (ObjectPlacement.PlacesObject_Inverse == null )
			{
				ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
			}
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape has ShapeOfProduct_Inverse, so any other
		// representation gets no back-link.
		if (( Representation != null ) && ( Representation instanceof IfcProductDefinitionShape ))
		{
			if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null )
			{
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
			}
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
	}




	// returns an array that holds the type names of all attributes
	String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}


	// returns an array that holds the classes of all attributes
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class[] {com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcText.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class, com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class};
	}


	// returns the names of attributes redefined as derived in this entity (none)
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}


	// returns the STEP line for this entity
	public String getStepLine()
	{
		// With step line 12 and every attribute unset, the result is "#12=
		// IFCFLOWSTORAGEDEVICE($,$,$,$,$,$,$,$);".
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCFLOWSTORAGEDEVICE(");

		// call the getStepParameter() method of all attributes and build the STEP line.

		if ( getRedefinedDerivedAttributeTypes().contains("GlobalId") ) // derived attribute
		{
			line = line.concat("*" + ",");
		}
		else
		{
			if ((GlobalId!=null))
			line = line.concat(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			else line = line.concat("$"+",");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("OwnerHistory") ) // derived attribute
		{
			line = line.concat("*" + ",");
		}
		else
		{
			if ((OwnerHistory!=null))
			line = line.concat(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			else line = line.concat("$"+",");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("Name") ) // derived attribute
		{
			line = line.concat("*" + ",");
		}
		else
		{
			if ((Name!=null))
			line = line.concat(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
			else line = line.concat("$"+",");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("Description") ) // derived attribute
		{
			line = line.concat("*" + ",");
		}
		else
		{
			if ((Description!=null))
			line = line.concat(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
			else line = line.concat("$"+",");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("ObjectType") ) // derived attribute
		{
			line = line.concat("*" + ",");
		}
		else
		{
			if ((ObjectType!=null))
			line = line.concat(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
			else line = line.concat("$"+",");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") ) // derived attribute
		{
			line = line.concat("*" + ",");
		}
		else
		{
			if ((ObjectPlacement != null ))
			line = line.concat(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
			else line = line.concat("$"+",");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("Representation") ) // derived attribute
		{
			line = line.concat("*" + ",");
		}
		else
		{
			if ((Representation != null ))
			line = line.concat(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
			else line = line.concat("$"+",");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("Tag") ) // derived attribute
		{
			// The last attribute closes the line with ");" instead of a comma.
			line = line.concat("*);");
		}
		else
		{
			if ((Tag!=null))
			line = line.concat(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+");");
			else line = line.concat("$"+");");
		}

		return line;
	}


	// returns the STEP parameter string for this entity
	public String getStepParameter(boolean typeAsReference)
	{
		// Other lines refer to this entity by its line number alone, for example "#12".
		return "#" + stepLineNumber;
	}


	// returns the current STEP line number
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}


	// sets the STEP line number
	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}


	// returns a report on whether the demanded attribute GlobalId is set
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport checkReport = new AttributeCheckReport();
		// GlobalId is the only attribute this report requires.
		checkReport.addDemandedAttribute("GlobalId", GlobalId != null);
		return checkReport;
	}


	// sets the element attribute list
	void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}


	// returns the element attribute list
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}


	public void addObjectChangeListener(ObjectChangeListener ocl)
	{
		// Capacity 1 with load factor 1.0 holds one listener before the set grows.
		if (listeners == null ) listeners = new HashSet<ObjectChangeListener>(1,1.0f);
		listeners.add(ocl);
	}


	public void removeObjectChangeListener(ObjectChangeListener ocl)
	{
		if (listeners == null ) return;
		listeners.remove(ocl);
		// An emptied set is dropped so that null always means there are no listeners.
		if (listeners.size() == 0 ) listeners = null;
	}


	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}


	protected void fireChangeEvent()
	{
		// Each listener is notified once per change, in HashSet order. A listener that adds or
		// removes listeners during the loop makes the iterator throw
		// ConcurrentModificationException.
		if ( listeners == null ) return;
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		while(iterator.hasNext())
		{
  			ObjectChangeListener ocl = iterator.next();
			ocl.ifcModelObjectChange(this);
		}
	}


	// clones an entity and all its local attributes
	public Object clone()
	{
		IfcFlowStorageDevice newObject = new IfcFlowStorageDevice();
		// Each non-null attribute is copied through its own clone. The new object keeps the
		// default step line number and has no listeners.
		if (GlobalId!=null) newObject.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if (OwnerHistory!=null) newObject.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if (Name!=null) newObject.setName((IfcLabel)Name.clone());
		if (Description!=null) newObject.setDescription((IfcText)Description.clone());
		if (ObjectType!=null) newObject.setObjectType((IfcLabel)ObjectType.clone());
		if (ObjectPlacement!=null) newObject.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if (Representation!=null) newObject.setRepresentation((IfcProductRepresentation)Representation.clone());
		if (Tag!=null) newObject.setTag((IfcIdentifier)Tag.clone());

		return newObject;
	}


	// copies an entity; the copy refers to the same attribute objects as the original
	public Object shallowCopy()
	{
		// The copy shares the attribute objects, so changing one of them is seen through both
		// objects.
		IfcFlowStorageDevice newObject = new IfcFlowStorageDevice();
		if (GlobalId!=null) newObject.setGlobalId(GlobalId);
		if (OwnerHistory!=null) newObject.setOwnerHistory(OwnerHistory);
		if (Name!=null) newObject.setName(Name);
		if (Description!=null) newObject.setDescription(Description);
		if (ObjectType!=null) newObject.setObjectType(ObjectType);
		if (ObjectPlacement!=null) newObject.setObjectPlacement(ObjectPlacement);
		if (Representation!=null) newObject.setRepresentation(Representation);
		if (Tag!=null) newObject.setTag(Tag);

		return newObject;
	}


	public String toString()
	{
		// Uses the runtime class, so a subclass prints its own name, for example "#12
		// IfcFlowStorageDevice".
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}


	public String getClassName()
	{
		return "IfcFlowStorageDevice";
	}



}
