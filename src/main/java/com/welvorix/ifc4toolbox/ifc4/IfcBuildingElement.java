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
 * Abstract entity with eight attributes. The order GlobalId through Tag is shared by
 * ATTRIBUTE_TYPE_NAMES, getNonInverseAttributeClasses(), initialize(ArrayList) and getStepLine.
 */
public abstract class IfcBuildingElement extends IfcElement implements ClassInterface
{
	private static final String[] ATTRIBUTE_TYPE_NAMES=new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier"}; 

	private ArrayList<CloneableObject> attributeList=null;
	
	//listeners notified on model changes
	private HashSet<ObjectChangeListener> changeListeners=null;

	protected int stepLineNumber;
	
	public IfcBuildingElement()
	{
	}
	
	public IfcBuildingElement(IfcGloballyUniqueId _GlobalId,
	IfcOwnerHistory _OwnerHistory,
	IfcLabel _Name,
	IfcText _Description,
	IfcLabel _ObjectType,
	IfcObjectPlacement _ObjectPlacement,
	IfcProductRepresentation _Representation,
	IfcIdentifier _Tag)
	{
		GlobalId=_GlobalId;
		OwnerHistory=_OwnerHistory;
		Name=_Name;
		Description=_Description;
		ObjectType=_ObjectType;
		ObjectPlacement=_ObjectPlacement;
		Representation=_Representation;
		Tag=_Tag;
		
		linkInverses();		
	}

	
	/**
	 * Fills the attributes by position. The list needs at least 8 entries, with Tag at index 7. A
	 * wrong type throws ClassCastException, and a null entry leaves that attribute null. This
	 * method is not final, so a subtype may override it.
	 */
	void initialize(ArrayList<CloneableObject> attributes)
	{
		GlobalId=(IfcGloballyUniqueId)attributes.get(0);
		OwnerHistory=(IfcOwnerHistory)attributes.get(1);
		Name=(IfcLabel)attributes.get(2);
		Description=(IfcText)attributes.get(3);
		ObjectType=(IfcLabel)attributes.get(4);
		ObjectPlacement=(IfcObjectPlacement)attributes.get(5);
		Representation=(IfcProductRepresentation)attributes.get(6);
		Tag=(IfcIdentifier)attributes.get(7);
		
		linkInverses();		
	}
		
	void destruct()
	{
		super.destruct();
		changeListeners=null;
		
	}
	
	//registers this instance in the inverse attributes of its referenced objects
	private void linkInverses()
	{
		//link selected inverses
		
		//inverse relation PlacesObject of IfcBuildingElement <- IfcObjectPlacement
		if(ObjectPlacement!=null)
		{
			if(ObjectPlacement.PlacesObject_Inverse==null)
			{
				//initialize variable
				ObjectPlacement.PlacesObject_Inverse=new SET();
			}
			//only if not already set
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		
		//inverse relation ShapeOfProduct of IfcBuildingElement <- IfcProductDefinitionShape
		if(Representation!=null && Representation instanceof IfcProductDefinitionShape)
		{
			// Only an IfcProductDefinitionShape holds ShapeOfProduct_Inverse. Other
			// representations are left unlinked.
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null)
			{
				//initialize variable
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse=new SET();
			}
			//only if not already set
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
		
	}
	
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPE_NAMES;
	}
	
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class};
	}
	
	//names of attributes redefined by derived attributes; none for this class
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
	

	/**
	* Returns the entity as a line in STEP syntax.
	*/
	public String getStepLine()
	{
		String stepLine="#" + stepLineNumber + "= ";
		stepLine+="IFCBUILDINGELEMENT("; //start

		//get Step Parameter of each attribute and add separator
		//if attribute type is redefined by derived attribute of subtype return "*", if not and attribute null return $

		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			stepLine+="*,";
		}
		else
		{
			if(GlobalId!=null)
				stepLine+=((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",";
			else
				stepLine+="$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			stepLine+="*,";
		}
		else
		{
			if(OwnerHistory!=null)
				stepLine+=((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",";
			else
				stepLine+="$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			stepLine+="*,";
		}
		else
		{
			if(Name!=null)
				stepLine+=((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",";
			else
				stepLine+="$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			stepLine+="*,";
		}
		else
		{
			if(Description!=null)
				stepLine+=((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",";
			else
				stepLine+="$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
		{
			stepLine+="*,";
		}
		else
		{
			if(ObjectType!=null)
				stepLine+=((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",";
			else
				stepLine+="$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
		{
			stepLine+="*,";
		}
		else
		{
			if(ObjectPlacement!=null)
				stepLine+=((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",";
			else
				stepLine+="$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
		{
			stepLine+="*,";
		}
		else
		{
			if(Representation!=null)
				stepLine+=((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",";
			else
				stepLine+="$,";
		}

		// Tag is the last attribute and takes no trailing comma. With stepLineNumber 5 and all
		// attributes null, the line reads "#5= IFCBUILDINGELEMENT($,$,$,$,$,$,$,$);".
		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			stepLine+="*";
		}
		else
		{
			if(Tag!=null)
				stepLine+=((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface());
			else
				stepLine+="$";
		}

		//end
		stepLine+=");";

		return stepLine;
	}	
	
	/**
	 * Returns a reference "#n" and ignores typed. Before setStepLineNumber(int) is called, this gives "#0".
	 */
	public String getStepParameter(boolean typed)
	{
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber=stepLineNumber;
	}
	
	/**
	 * Only GlobalId is checked for presence.
	 */
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report=new AttributeCheckReport();

		//inherited attributes

		report.addDemandedAttribute("GlobalId", this.GlobalId!=null);

		return report;
	}
	
	void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList=attributeList;
	}
	
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(changeListeners==null)
		{
			//optimized to handle only one entry
			changeListeners=new HashSet<ObjectChangeListener>(1,1.0f);
		}
		
		changeListeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(changeListeners==null)
		{
			//nothing to do
			return ;
		}
		
		changeListeners.remove(listener);
		// The set is nulled once it is empty, so fireChangeEvent returns early.
		if(changeListeners.size()==0)
		{
			//reset changeListeners to avoid handling of empty hashset
			changeListeners=null;
		}
	}

	public void removeAllObjectChangeListeners()
	{
		//reset changeListeners to avoid handling of empty hashset
		changeListeners=null;
	}

	protected void fireChangeEvent()
	{

		if(changeListeners==null)
		{
			//nothing to do
			return ;
		}
		
		// Listeners must not change this object's listener set from their callback, or the
		// iterator may throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> i=changeListeners.iterator();
		
		while(i.hasNext())
		{
			ObjectChangeListener listener=i.next();
			
			listener.ifcModelObjectChange(this);
		}
		
	}
	
	
	/**
	 * Each concrete subtype builds its own instance, since this class cannot be instantiated.
	 */
	public abstract Object clone();
	
	public abstract Object shallowCopy();
		
	
	public String toString()
	{
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcBuildingElement";
	}
}
