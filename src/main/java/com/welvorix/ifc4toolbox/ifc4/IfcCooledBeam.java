/*
 * Models a cooled beam device as one numbered STEP entity with nine attributes, and writes them as
 * a STEP data line. Eight of the nine fields are inherited, and PredefinedType is declared here.
 * The constructor, setParameters and initialize all assign the attributes. Each of them then
 * registers this object in the inverse set of its placement, and in that of its representation
 * when the representation is an IfcProductDefinitionShape, so those objects can find the beam.
 * setStepLineNumber must run before getStepLine, getStepParameter or toString give a meaningful
 * number. setPredefinedType is the only method here that notifies the listeners held in the lazily
 * created set.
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

public class IfcCooledBeam extends IfcEnergyConversionDevice implements ClassInterface {

	/**
	 * Type names in STEP attribute order. IfcLabel appears twice (Name at index 2, ObjectType at
	 * index 4), so a position, not a name, identifies an attribute. Keep this index-aligned with
	 * getNonInverseAttributeClasses and initialize.
	 */
	private static final String[] attributeNames = {"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcCooledBeamTypeEnum"};
	/**
	 * Holds the argument list passed to setStepParameter by reference, and getStepParameter()
	 * returns that same list.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null while no listener is registered; removeObjectChangeListener sets it back to null
	 * once the set empties.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	//member variables
	protected int stepLineNumber;
	protected IfcCooledBeamTypeEnum PredefinedType;

	
	/**
	 *Constructor. Empty argument list can be used to fill an object with content in this package.
	 */
	public IfcCooledBeam()
	{
	}
	
	/**
	*Constructor. Accepts all attributes (derived and inherited) as arguments.
	*/
	public IfcCooledBeam(	IfcGloballyUniqueId aGlobalId, 
												IfcOwnerHistory aOwnerHistory, 
												IfcLabel aName, 
												IfcText aDescription, 
												IfcLabel aObjectType, 
												IfcObjectPlacement aObjectPlacement, 
												IfcProductRepresentation aRepresentation, 
												IfcIdentifier aTag, 
												IfcCooledBeamTypeEnum aPredefinedType)
	{
		// Fields are assigned without null checks or change events. The inverse links below use
		// the just-assigned values, so the assignments must come first.
		this.GlobalId = aGlobalId;
		this.OwnerHistory = aOwnerHistory;
		this.Name = aName;
		this.Description = aDescription;
		this.ObjectType = aObjectType;
		this.ObjectPlacement = aObjectPlacement;
		this.Representation = aRepresentation;
		this.Tag = aTag;
		this.PredefinedType = aPredefinedType;

		
		/* set inverse references in connected classes */
		//ObjectPlacement attribute
		if(ObjectPlacement != null)
		{
			// The placement's inverse set is created on first use, and then this beam is added to
			// it, so the placement can list the objects it places.
			if(ObjectPlacement.PlacesObject_Inverse == null)
					ObjectPlacement.PlacesObject_Inverse = new SET();
					
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		//Representation attribute
		if(Representation != null && ((Representation instanceof com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape) == true))
		{
			// Only an IfcProductDefinitionShape representation gets a back-link; any other
			// IfcProductRepresentation subtype is stored without one.
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
					((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
					
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
		
	}  

	/**
	 * Set all member variables of this class. All values can be set in one call by using this method.
	 * 
	 * @param	aGlobalId
	 * @param	aOwnerHistory
	 * @param	aName
	 * @param	aDescription
	 * @param	aObjectType
	 * @param	aObjectPlacement
	 * @param	aRepresentation
	 * @param	aTag
	 * @param	aPredefinedType
	 */
	public void setParameters(	IfcGloballyUniqueId aGlobalId, 
								IfcOwnerHistory aOwnerHistory, 
								IfcLabel aName, 
								IfcText aDescription, 
								IfcLabel aObjectType, 
								IfcObjectPlacement aObjectPlacement, 
								IfcProductRepresentation aRepresentation, 
								IfcIdentifier aTag, 
								IfcCooledBeamTypeEnum aPredefinedType)
	{
		// The same assignments and back-links as the constructor, so a beam built with the empty
		// constructor ends in the same state.
		this.GlobalId = aGlobalId;
		this.OwnerHistory = aOwnerHistory;
		this.Name = aName;
		this.Description = aDescription;
		this.ObjectType = aObjectType;
		this.ObjectPlacement = aObjectPlacement;
		this.Representation = aRepresentation;
		this.Tag = aTag;
		this.PredefinedType = aPredefinedType;

		
		/* set inverse references in connected classes */
		//ObjectPlacement attribute
		if(ObjectPlacement != null)
		{
			// The set is created lazily, exactly as in the constructor, before this beam is added.
			if(ObjectPlacement.PlacesObject_Inverse == null)
					ObjectPlacement.PlacesObject_Inverse = new SET();
					
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		//Representation attribute
		if(Representation != null && ((Representation instanceof com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape) == true))
		{
			// The instanceof check guards the cast, so other representation types pass through
			// without a back-link.
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
					((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
					
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
		
	}
	
	/**
	 * Set the attributes from a list of CloneableObject values in attribute order.
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		// The list needs at least nine entries. Indices 2 and 4 are both IfcLabel, so swapping
		// them would put Name and ObjectType in each other's place without any cast failing. A
		// null entry leaves that attribute null.
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(1);
		this.Name = (IfcLabel)attributes.get(2);
		this.Description = (IfcText)attributes.get(3);
		this.ObjectType = (IfcLabel)attributes.get(4);
		this.ObjectPlacement = (IfcObjectPlacement)attributes.get(5);
		this.Representation = (IfcProductRepresentation)attributes.get(6);
		this.Tag = (IfcIdentifier)attributes.get(7);
		this.PredefinedType = (IfcCooledBeamTypeEnum)attributes.get(8);
	
		/* set inverse references in connected classes */
		//ObjectPlacement attribute
		if(ObjectPlacement != null)
		{
			// The back-links are set after every field is read, so objects loaded from a list are
			// linked the same way as constructed ones.
			if(ObjectPlacement.PlacesObject_Inverse == null)
					ObjectPlacement.PlacesObject_Inverse = new SET();
					
			ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		//Representation attribute
		if(Representation != null && ((Representation instanceof com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape) == true))
		{
			// Only a representation that is an IfcProductDefinitionShape gets this beam in its
			// inverse set.
			if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
					((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET();
					
			((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
		}
		
	}
	
	final void destruct()
	{
		// The superclass cleanup runs first, and then the listeners are dropped so no further
		// events are delivered.
		super.destruct();
		listeners = null;
	}

	
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call; its nine classes match attributeNames position by
		// position, including the two IfcLabel entries.
		return new Class<?>[]{com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class, com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcText.class, com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class, com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class, com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class, com.welvorix.ifc4toolbox.ifc4.IfcCooledBeamTypeEnum.class};
	}	
	
	
	
	
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set is empty, so every redefinition check in getStepLine is false and no attribute
		// is written as *.
		HashSet<String> hashSet = new HashSet<String>();
	
		return hashSet;
	}

  	public String getStepLine()
	{
		// For example, with stepLineNumber 40 and all nine attributes null, the result is "#40=
		// IFCCOOLEDBEAM($,$,$,$,$,$,$,$,$);". Non-null attributes are replaced by their own
		// getStepParameter text in the same positions.
		String stepLine = "#" + this.stepLineNumber + "= ";
		stepLine += "IFCCOOLEDBEAM(";
		
		/* redefinition check of attribute GlobalId */
		if(	this.getRedefinedDerivedAttributeTypes().contains("GlobalId") )
			stepLine += "*,";
		else if(this.GlobalId != null)
			stepLine += ((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		else
			stepLine += "$,";

		/* redefinition check of attribute OwnerHistory */
		if(	this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory") )
			stepLine += "*,";
		else if(this.OwnerHistory != null)
			stepLine += ((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		else
			stepLine += "$,";

		/* redefinition check of attribute Name */
		if(	this.getRedefinedDerivedAttributeTypes().contains("Name") )
			stepLine += "*,";
		else if(this.Name != null)
			stepLine += ((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine += "$,";

		/* redefinition check of attribute Description */
		if(	this.getRedefinedDerivedAttributeTypes().contains("Description") )
			stepLine += "*,";
		else if(this.Description != null)
			stepLine += ((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else
			stepLine += "$,";

		/* redefinition check of attribute ObjectType */
		if(	this.getRedefinedDerivedAttributeTypes().contains("ObjectType") )
			stepLine += "*,";
		else if(this.ObjectType != null)
			stepLine += ((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			stepLine += "$,";

		/* redefinition check of attribute ObjectPlacement */
		if(	this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") )
			stepLine += "*,";
		else if(this.ObjectPlacement != null)
			stepLine += ((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",";
		else
			stepLine += "$,";

		/* redefinition check of attribute Representation */
		if(	this.getRedefinedDerivedAttributeTypes().contains("Representation") )
			stepLine += "*,";
		else if(this.Representation != null)
			stepLine += ((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",";
		else
			stepLine += "$,";

		/* redefinition check of attribute Tag */
		if(	this.getRedefinedDerivedAttributeTypes().contains("Tag") )
			stepLine += "*,";
		else if(this.Tag != null)
			stepLine += ((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		else
			stepLine += "$,";

		/* redefinition check of attribute PredefinedType */
		if(	this.getRedefinedDerivedAttributeTypes().contains("PredefinedType") )
			stepLine += "*);";
		else if(this.PredefinedType != null)
			stepLine += ((RootInterface)this.PredefinedType).getStepParameter(IfcCooledBeamTypeEnum.class.isInterface()) + ");";
		else
			stepLine += "$);";

		return stepLine;
	}

	public String getStepParameter(boolean isInlineParameter)
	{
		// Another entity refers to this beam only by "#" and its line number, so the flag is
		// ignored.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber)
	{
		// Numbering is package-private, so outside code can read the number but only this package
		// can assign it.
		this.stepLineNumber = stepLineNumber;
	}

	
	
	public void setPredefinedType( IfcCooledBeamTypeEnum aPredefinedType )
	{
		this.PredefinedType = aPredefinedType;
		// Unlike the constructor, setParameters and initialize, this setter notifies every
		// registered listener with this object.
		fireChangeEvent();
	}

	public IfcCooledBeamTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();
		
		// GlobalId is the only attribute checked, so a beam with just a GlobalId passes this
		// report even when the other eight attributes are null.
		report.addDemandedAttribute("GlobalId", (this.GlobalId != null ));
		return report;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> argumentList)
	{
		this.attributeList = argumentList;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}
	
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1f);
			
		listeners.add(objectChangeListener);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(listeners == null)
			return;
		
		listeners.remove(objectChangeListener);
		
		// Resetting to null lets fireChangeEvent return at once when no listeners remain.
		if(listeners.size() == 0)
			listeners = null;
	}
	
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}
	
	protected void fireChangeEvent()
	{
		if(listeners == null)
			return;
			
		Iterator<ObjectChangeListener> iterator = listeners.iterator();
		ObjectChangeListener listener = null;
		
		// Listeners run in unspecified HashSet order. A listener that changes this set during the
		// callback makes the iterator throw ConcurrentModificationException.
		while(iterator.hasNext())
		{
			listener = iterator.next();
			listener.ifcModelObjectChange(this);
		}
	}
	
	public Object clone()
	{
		// The copy starts with no listeners and line number 0. Each non-null attribute, including
		// the placement and representation, is cloned rather than shared.
		IfcCooledBeam copy = new IfcCooledBeam();
	
		if(this.GlobalId != null)
			copy.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		if(this.OwnerHistory != null)
			copy.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		if(this.Name != null)
			copy.setName((IfcLabel)this.Name.clone());
		if(this.Description != null)
			copy.setDescription((IfcText)this.Description.clone());
		if(this.ObjectType != null)
			copy.setObjectType((IfcLabel)this.ObjectType.clone());
		if(this.ObjectPlacement != null)
			copy.setObjectPlacement((IfcObjectPlacement)this.ObjectPlacement.clone());
		if(this.Representation != null)
			copy.setRepresentation((IfcProductRepresentation)this.Representation.clone());
		if(this.Tag != null)
			copy.setTag((IfcIdentifier)this.Tag.clone());
		if(this.PredefinedType != null)
			copy.setPredefinedType((IfcCooledBeamTypeEnum)this.PredefinedType.clone());

		return copy;
	
	}
	
	/**
	 * Copy attribute references.
	 */
	public Object shallowCopy()
	{
        // The copy shares the same attribute objects, so a placement or representation edited
        // later is seen through both beams.
        IfcCooledBeam copy = new IfcCooledBeam();
	
	  	if(this.GlobalId != null)
			copy.setGlobalId(this.GlobalId);
		if(this.OwnerHistory != null)
			copy.setOwnerHistory(this.OwnerHistory);
		if(this.Name != null)
			copy.setName(this.Name);
		if(this.Description != null)
			copy.setDescription(this.Description);
		if(this.ObjectType != null)
			copy.setObjectType(this.ObjectType);
		if(this.ObjectPlacement != null)
			copy.setObjectPlacement(this.ObjectPlacement);
		if(this.Representation != null)
			copy.setRepresentation(this.Representation);
		if(this.Tag != null)
			copy.setTag(this.Tag);
		if(this.PredefinedType != null)
			copy.setPredefinedType(this.PredefinedType);

    	return copy;
	}

	public String toString()
	{
		// For example, line number 40 gives "#40 IfcCooledBeam". This uses the runtime class name,
		// while getClassName returns the fixed string.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(getClass().getSimpleName()).toString();
	}
	
	public String getClassName()
	{
		return "IfcCooledBeam";
	}
}
