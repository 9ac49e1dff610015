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
 * Type entity serialized as IFCFLOWSTORAGEDEVICETYPE with nine attributes. Cloning is left to
 * concrete subclasses.
 */
@SuppressWarnings("serial")
public abstract class IfcFlowStorageDeviceType extends IfcDistributionFlowElementType implements ClassInterface
{
	/**
	 * The position of each name must match the index read in initialize and the class at the
	 * same index in getNonInverseAttributeClasses.
	 */
	private static final String attributeTypeNames[] = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcIdentifier","SET<IfcPropertySetDefinition>","LIST<IfcRepresentationMap>","IfcLabel","IfcLabel"};
	private ArrayList<CloneableObject> attributeList = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;

	// default constructor
	public IfcFlowStorageDeviceType()
	{
	}


	// constructor with all attributes as input parameters
	public IfcFlowStorageDeviceType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType)
	{
		this.GlobalId = GlobalId;
		this.OwnerHistory = OwnerHistory;
		this.Name = Name;
		this.Description = Description;
		this.ApplicableOccurrence = ApplicableOccurrence;
		this.HasPropertySets = HasPropertySets;
		this.RepresentationMaps = RepresentationMaps;
		this.Tag = Tag;
		this.ElementType = ElementType;
		// Runs after all fields are set so each property set definition links back to this type.
		addInverseReferences();
	}


	@SuppressWarnings("unchecked")
	void initialize(ArrayList<CloneableObject> anAttributeList)
	{
		GlobalId = (IfcGloballyUniqueId)anAttributeList.get(0);
		OwnerHistory = (IfcOwnerHistory)anAttributeList.get(1);
		Name = (IfcLabel)anAttributeList.get(2);
		Description = (IfcText)anAttributeList.get(3);
		ApplicableOccurrence = (IfcIdentifier)anAttributeList.get(4);
		// Because of generic erasure, these casts check only SET and LIST themselves. An element
		// of the wrong type fails later, when it is read as IfcPropertySetDefinition.
		HasPropertySets = (SET<IfcPropertySetDefinition>)anAttributeList.get(5);
		RepresentationMaps = (LIST<IfcRepresentationMap>)anAttributeList.get(6);
		Tag = (IfcLabel)anAttributeList.get(7);
		ElementType = (IfcLabel)anAttributeList.get(8);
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
		// A null HasPropertySets is skipped. Only property set definitions get a back-link here,
		// and RepresentationMaps gets none.
		if ( HasPropertySets != null ) 
		{for ( IfcPropertySetDefinition elem : HasPropertySets) 
			{
				// The inverse set is created on first use, so it may be null until a type refers
				// to it.
				if (elem.DefinesType_Inverse == null )
				{
					elem.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				elem.DefinesType_Inverse.add(this);
			}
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
		return new Class[] {com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcText.class, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class, com.welvorix.step.core.SET.class, com.welvorix.step.core.LIST.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class};
	}


	// returns the names of attributes redefined as derived in this entity (none)
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}


	// returns the STEP line for this entity
	public String getStepLine()
	{
		// With step line 7 and every attribute unset, the result is "#7=
		// IFCFLOWSTORAGEDEVICETYPE($,$,$,$,$,$,$,$,$);".
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCFLOWSTORAGEDEVICETYPE(");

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
		if ( getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence") ) // derived attribute
		{
			line = line.concat("*" + ",");
		}
		else
		{
			if ((ApplicableOccurrence!=null))
			line = line.concat(((RootInterface)ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface())+",");
			else line = line.concat("$"+",");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("HasPropertySets") ) // derived attribute
		{
			line = line.concat("*" + ",");
		}
		else
		{
			// For a collection, the flag passed is taken from its element class, not from SET or
			// LIST.
			if ((HasPropertySets!=null))
			line = line.concat(((RootInterface)HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface())+",");
			else line = line.concat("$"+",");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("RepresentationMaps") ) // derived attribute
		{
			line = line.concat("*" + ",");
		}
		else
		{
			if ((RepresentationMaps!=null))
			line = line.concat(((RootInterface)RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface())+",");
			else line = line.concat("$"+",");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("Tag") ) // derived attribute
		{
			line = line.concat("*" + ",");
		}
		else
		{
			if ((Tag!=null))
			line = line.concat(((RootInterface)Tag).getStepParameter(IfcLabel.class.isInterface())+",");
			else line = line.concat("$"+",");
		}
		if ( getRedefinedDerivedAttributeTypes().contains("ElementType") ) // derived attribute
		{
			// The last attribute closes the line with ");" instead of a comma.
			line = line.concat("*);");
		}
		else
		{
			if ((ElementType!=null))
			line = line.concat(((RootInterface)ElementType).getStepParameter(IfcLabel.class.isInterface())+");");
			else line = line.concat("$"+");");
		}

		return line;
	}


	// returns the STEP parameter string for this entity
	public String getStepParameter(boolean typeAsReference)
	{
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
		// A listener that adds or removes listeners during the loop makes the iterator throw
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
	public abstract Object clone();


	// copies an entity; the copy refers to the same attribute objects as the original
	public abstract Object shallowCopy();


	public String toString()
	{
		// The class is abstract, so this always prints the concrete subclass name, while
		// getClassName returns this class's name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}


	public String getClassName()
	{
		return "IfcFlowStorageDeviceType";
	}



}
