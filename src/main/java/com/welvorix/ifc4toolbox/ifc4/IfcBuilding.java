/*
 * Models one building entity of an IFC model that can be built from typed arguments or from a
 * positional attribute list, written out as one STEP line, copied, and watched for changes. The
 * constructor, setParameters and initialize all assign the twelve attributes and then call
 * linkInverses. linkInverses adds this object to the back-reference sets held by its placement
 * and, when the representation is a product definition shape, by that representation. getStepLine
 * writes each attribute through that attribute's own getStepParameter, while other entities refer
 * to this one through its step line number. That number should be set before output. The three
 * building-specific setters notify registered listeners after the field changes.
 */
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
 * Entity with twelve attributes. The order GlobalId through BuildingAddress is shared by
 * ATTRIBUTE_TYPE_NAMES, getNonInverseAttributeClasses(), initialize(ArrayList) and getStepLine, so all four must change together.
 */
public class IfcBuilding extends IfcSpatialStructureElement implements ClassInterface
{
	private static final String[] ATTRIBUTE_TYPE_NAMES=new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcLabel","IfcElementCompositionEnum","IfcLengthMeasure","IfcLengthMeasure","IfcPostalAddress"}; 

	/**
	 * Holds the raw parameter list given to setStepParameter; in this class it is only handed back
	 * by getStepParameter() and never read to fill attributes.
	 */
	private ArrayList<CloneableObject> attributeList=null;
	
	//listeners notified on model changes
	private HashSet<ObjectChangeListener> changeListeners=null;

	/**
	 * Defaults to 0 until setStepLineNumber runs; getStepLine, getStepParameter(boolean) and
	 * toString all build their "#n" from it.
	 */
	protected int stepLineNumber;
	
	protected IfcLengthMeasure ElevationOfRefHeight; 
	protected IfcLengthMeasure ElevationOfTerrain; 
	protected IfcPostalAddress BuildingAddress; 
	
	/**
	 * Leaves every attribute null and links no inverses; clone and shallowCopy start from this
	 * state and fill attributes one by one through setters.
	 */
	public IfcBuilding()
	{
	}
	
	/**
	 * Assigns fields directly, so no change event fires here; a new object has no listeners to
	 * notify anyway.
	 */
	public IfcBuilding(IfcGloballyUniqueId _GlobalId,
	IfcOwnerHistory _OwnerHistory,
	IfcLabel _Name,
	IfcText _Description,
	IfcLabel _ObjectType,
	IfcObjectPlacement _ObjectPlacement,
	IfcProductRepresentation _Representation,
	IfcLabel _LongName,
	IfcElementCompositionEnum _CompositionType,
	IfcLengthMeasure _ElevationOfRefHeight,
	IfcLengthMeasure _ElevationOfTerrain,
	IfcPostalAddress _BuildingAddress)
	{
		GlobalId=_GlobalId;
		OwnerHistory=_OwnerHistory;
		Name=_Name;
		Description=_Description;
		ObjectType=_ObjectType;
		ObjectPlacement=_ObjectPlacement;
		Representation=_Representation;
		LongName=_LongName;
		CompositionType=_CompositionType;
		ElevationOfRefHeight=_ElevationOfRefHeight;
		ElevationOfTerrain=_ElevationOfTerrain;
		BuildingAddress=_BuildingAddress;
		
		linkInverses();		
	}

	/**
	 * Overwrites all twelve attributes, nulls included, without firing change events, then links
	 * inverses for the new placement and representation.
	 */
	public void setParameters(IfcGloballyUniqueId _GlobalId,
	IfcOwnerHistory _OwnerHistory,
	IfcLabel _Name,
	IfcText _Description,
	IfcLabel _ObjectType,
	IfcObjectPlacement _ObjectPlacement,
	IfcProductRepresentation _Representation,
	IfcLabel _LongName,
	IfcElementCompositionEnum _CompositionType,
	IfcLengthMeasure _ElevationOfRefHeight,
	IfcLengthMeasure _ElevationOfTerrain,
	IfcPostalAddress _BuildingAddress)
	{
		GlobalId=_GlobalId;
		OwnerHistory=_OwnerHistory;
		Name=_Name;
		Description=_Description;
		ObjectType=_ObjectType;
		ObjectPlacement=_ObjectPlacement;
		Representation=_Representation;
		LongName=_LongName;
		CompositionType=_CompositionType;
		ElevationOfRefHeight=_ElevationOfRefHeight;
		ElevationOfTerrain=_ElevationOfTerrain;
		BuildingAddress=_BuildingAddress;
		
		linkInverses();		
	}

	
	/**
	 * Expects at least twelve entries in the shared attribute order: a shorter list throws
	 * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException. For
	 * example, entries 9 and 10 must both be IfcLengthMeasure. A null entry passes the cast and
	 * leaves that attribute unset.
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		GlobalId=(IfcGloballyUniqueId)attributes.get(0);
		OwnerHistory=(IfcOwnerHistory)attributes.get(1);
		Name=(IfcLabel)attributes.get(2);
		Description=(IfcText)attributes.get(3);
		ObjectType=(IfcLabel)attributes.get(4);
		ObjectPlacement=(IfcObjectPlacement)attributes.get(5);
		Representation=(IfcProductRepresentation)attributes.get(6);
		LongName=(IfcLabel)attributes.get(7);
		CompositionType=(IfcElementCompositionEnum)attributes.get(8);
		ElevationOfRefHeight=(IfcLengthMeasure)attributes.get(9);
		ElevationOfTerrain=(IfcLengthMeasure)attributes.get(10);
		BuildingAddress=(IfcPostalAddress)attributes.get(11);
		
		linkInverses();		
	}
		
	/**
	 * Resets the superclass state through super.destruct(), then drops every listener of this instance.
	 */
	final void destruct()
	{
		super.destruct();
		changeListeners=null;
		
	}
	
	//registers this instance in the inverse attributes of its referenced objects
	private void linkInverses()
	{
		//link selected inverses
		
		//inverse relation PlacesObject of IfcBuilding <- IfcObjectPlacement
		if(ObjectPlacement!=null)
		{
			// The set is created lazily on the referenced placement, so a placement that places no
			// objects carries no set.
			if(ObjectPlacement.PlacesObject_Inverse==null)
			{
				//initialize variable
				ObjectPlacement.PlacesObject_Inverse=new SET();
			}
			//only if not already set
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		
		//inverse relation ShapeOfProduct of IfcBuilding <- IfcProductDefinitionShape
		if(Representation!=null && Representation instanceof IfcProductDefinitionShape)
		{
			// Only IfcProductDefinitionShape has ShapeOfProduct_Inverse, so a representation of
			// any other subtype is left unlinked.
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null)
			{
				//initialize variable
				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse=new SET();
			}
			//only if not already set
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
		
	}
	
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself rather than a copy, so writing into the result
		// changes it for every instance.
		return ATTRIBUTE_TYPE_NAMES;
	}
	
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on every call; index i pairs with name i of ATTRIBUTE_TYPE_NAMES. For
		// example, index 11 is IfcPostalAddress for "IfcPostalAddress".
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcLabel.class,IfcElementCompositionEnum.class,IfcLengthMeasure.class,IfcLengthMeasure.class,IfcPostalAddress.class};
	}
	
	//names of attributes redefined by derived attributes; none for this class
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// A fresh empty set comes back on each of the twelve calls in getStepLine, so here every
		// attribute takes the null or non-null branch. A subclass that returns names makes those
		// positions "*".
		return new HashSet<String>();
	}
	

	/**
	* Returns the entity as a line in STEP syntax.
	*/
	public String getStepLine()
	{
		// With stepLineNumber 5 and only GlobalId set, the result is "#5= IFCBUILDING(" plus the
		// id parameter, eleven "$" separated by commas, and ");".
		String stepLine="#" + stepLineNumber + "= ";
		stepLine+="IFCBUILDING("; //start

		//get Step Parameter of each attribute and add separator
		//if attribute type is redefined by derived attribute of subtype return "*", if not and attribute null return $

		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			stepLine+="*,";
		}
		else
		{
			// The flag passed is true only when the declared attribute type is an interface; the
			// value's own getStepParameter decides what that flag changes.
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

		if(getRedefinedDerivedAttributeTypes().contains("LongName"))
		{
			stepLine+="*,";
		}
		else
		{
			if(LongName!=null)
				stepLine+=((RootInterface)LongName).getStepParameter(IfcLabel.class.isInterface())+",";
			else
				stepLine+="$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("CompositionType"))
		{
			stepLine+="*,";
		}
		else
		{
			if(CompositionType!=null)
				stepLine+=((RootInterface)CompositionType).getStepParameter(IfcElementCompositionEnum.class.isInterface())+",";
			else
				stepLine+="$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("ElevationOfRefHeight"))
		{
			stepLine+="*,";
		}
		else
		{
			if(ElevationOfRefHeight!=null)
				stepLine+=((RootInterface)ElevationOfRefHeight).getStepParameter(IfcLengthMeasure.class.isInterface())+",";
			else
				stepLine+="$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("ElevationOfTerrain"))
		{
			stepLine+="*,";
		}
		else
		{
			if(ElevationOfTerrain!=null)
				stepLine+=((RootInterface)ElevationOfTerrain).getStepParameter(IfcLengthMeasure.class.isInterface())+",";
			else
				stepLine+="$,";
		}

		if(getRedefinedDerivedAttributeTypes().contains("BuildingAddress"))
		{
			// The last attribute gets no trailing comma, so ");" follows it directly.
			stepLine+="*";
		}
		else
		{
			if(BuildingAddress!=null)
				stepLine+=((RootInterface)BuildingAddress).getStepParameter(IfcPostalAddress.class.isInterface());
			else
				stepLine+="$";
		}

		//end
		stepLine+=");";

		return stepLine;
	}	
	
	/**
	 * Another entity refers to this one as "#n" whatever typed is. Before setStepLineNumber(int) is called,
	 * stepLineNumber is 0, so this gives "#0".
	 */
	public String getStepParameter(boolean typed)
	{
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber=stepLineNumber;
	}
	
	public void setElevationOfRefHeight(IfcLengthMeasure value)
	{
		ElevationOfRefHeight=value;
		// The event fires after the assignment, so listeners read the new value. It fires even
		// when the value is null or unchanged.
		fireChangeEvent();
	}
	
	public IfcLengthMeasure getElevationOfRefHeight()
	{
		return ElevationOfRefHeight;
	}
	
	public void setElevationOfTerrain(IfcLengthMeasure value)
	{
		ElevationOfTerrain=value;
		fireChangeEvent();
	}
	
	public IfcLengthMeasure getElevationOfTerrain()
	{
		return ElevationOfTerrain;
	}
	
	public void setBuildingAddress(IfcPostalAddress value)
	{
		BuildingAddress=value;
		fireChangeEvent();
	}
	
	public IfcPostalAddress getBuildingAddress()
	{
		return BuildingAddress;
	}
	
	/**
	 * Only GlobalId is recorded as demanded; a null OwnerHistory or any other null attribute
	 * produces no entry here.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report=new AttributeCheckReport();

		//inherited attributes

		report.addDemandedAttribute("GlobalId", this.GlobalId!=null);

		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		// Keeps the caller's list reference, so later changes to that list show through
		// getStepParameter().
		this.attributeList=attributeList;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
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
		
		// HashSet ignores duplicates, so a listener registered twice is notified once and removed
		// by a single removeObjectChangeListener call.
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
		// Dropping the empty set back to null lets fireChangeEvent return on its null check alone.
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
		
		Iterator<ObjectChangeListener> i=changeListeners.iterator();
		
		while(i.hasNext())
		{
			ObjectChangeListener listener=i.next();
			
			// Notification order follows HashSet iteration and is unspecified. A listener that
			// adds or removes listeners on this object during the callback changes the set under
			// the live iterator, which then throws ConcurrentModificationException.
			listener.ifcModelObjectChange(this);
		}
		
	}
	
	
	/**
	* Creates a new instance with clones of all set attributes.
	*/
	public Object clone()
	{
		// Each non-null attribute is cloned and set through its setter. The new instance keeps
		// step line number 0 and receives no listeners, so the events its setters fire reach no
		// one.
		IfcBuilding instance=new IfcBuilding();
		
		if(GlobalId!=null)
			instance.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		if(OwnerHistory!=null)
			instance.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		if(Name!=null)
			instance.setName((IfcLabel)Name.clone());
		if(Description!=null)
			instance.setDescription((IfcText)Description.clone());
		if(ObjectType!=null)
			instance.setObjectType((IfcLabel)ObjectType.clone());
		if(ObjectPlacement!=null)
			instance.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		if(Representation!=null)
			instance.setRepresentation((IfcProductRepresentation)Representation.clone());
		if(LongName!=null)
			instance.setLongName((IfcLabel)LongName.clone());
		if(CompositionType!=null)
			instance.setCompositionType((IfcElementCompositionEnum)CompositionType.clone());
		if(ElevationOfRefHeight!=null)
			instance.setElevationOfRefHeight((IfcLengthMeasure)ElevationOfRefHeight.clone());
		if(ElevationOfTerrain!=null)
			instance.setElevationOfTerrain((IfcLengthMeasure)ElevationOfTerrain.clone());
		if(BuildingAddress!=null)
			instance.setBuildingAddress((IfcPostalAddress)BuildingAddress.clone());
				
		
		return instance;			
	}
	
	
	public Object shallowCopy()
	{
		// The copy shares the same attribute objects, so a change made inside one of them shows
		// through both instances.
		IfcBuilding instance=new IfcBuilding();
		
		if(GlobalId!=null)
			instance.setGlobalId(GlobalId);
		if(OwnerHistory!=null)
			instance.setOwnerHistory(OwnerHistory);
		if(Name!=null)
			instance.setName(Name);
		if(Description!=null)
			instance.setDescription(Description);
		if(ObjectType!=null)
			instance.setObjectType(ObjectType);
		if(ObjectPlacement!=null)
			instance.setObjectPlacement(ObjectPlacement);
		if(Representation!=null)
			instance.setRepresentation(Representation);
		if(LongName!=null)
			instance.setLongName(LongName);
		if(CompositionType!=null)
			instance.setCompositionType(CompositionType);
		if(ElevationOfRefHeight!=null)
			instance.setElevationOfRefHeight(ElevationOfRefHeight);
		if(ElevationOfTerrain!=null)
			instance.setElevationOfTerrain(ElevationOfTerrain);
		if(BuildingAddress!=null)
			instance.setBuildingAddress(BuildingAddress);
		
		return instance;			
	
	}
	
	
	public String toString()
	{
		// Prints, for example, "#5 IfcBuilding"; getSimpleName reports the runtime class, so a
		// subclass prints its own name.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		// Returns this fixed name even for a subclass instance, unlike toString.
		return "IfcBuilding";
	}
}
