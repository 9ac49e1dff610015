/*
 * Models one IfcFlowInstrument entity of an IFC model and writes it out as a STEP line. Its nine
 * attributes are filled by the full constructor, by setParameters or by initialize from an ordered
 * attribute list, and each of these then calls linkInverses to enter this object in the inverse
 * sets of its placement and shape. getStepLine writes a null attribute as "$" and a name returned
 * by getRedefinedDerivedAttributeTypes as "*". Change listeners are kept in a set that is created
 * on first use. clone builds a copy with cloned attribute objects, while shallowCopy shares them.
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
 * 
 * Subtype of IfcDistributionControlElement
 * 
 */
public class IfcFlowInstrument extends IfcDistributionControlElement implements ClassInterface
{
	/**
	 * Leaves every attribute null and links no inverses; clone and shallowCopy start from this and
	 * fill the copy through setters.
	 */
	public IfcFlowInstrument()
	{
	}

	
	/**
	 * Assigns the fields directly, so no change event fires during construction.
	 */
	public IfcFlowInstrument(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcLabel pObjectType, IfcObjectPlacement pObjectPlacement, IfcProductRepresentation pRepresentation, IfcIdentifier pTag, IfcFlowInstrumentTypeEnum pPredefinedType) 
	{
		this.GlobalId=pGlobalId;
		this.OwnerHistory=pOwnerHistory;
		this.Name=pName;
		this.Description=pDescription;
		this.ObjectType=pObjectType;
		this.ObjectPlacement=pObjectPlacement;
		this.Representation=pRepresentation;
		this.Tag=pTag;
		this.PredefinedType=pPredefinedType;
		
		linkInverses();
	}

	/**
	 * linkInverses only adds links: a placement or shape replaced by this call is not unlinked
	 * here, and calling twice with the same placement adds this object to its set again.
	 */
	public void setParameters(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription, IfcLabel pObjectType, IfcObjectPlacement pObjectPlacement, IfcProductRepresentation pRepresentation, IfcIdentifier pTag, IfcFlowInstrumentTypeEnum pPredefinedType) 
	{
		this.GlobalId=pGlobalId;
		this.OwnerHistory=pOwnerHistory;
		this.Name=pName;
		this.Description=pDescription;
		this.ObjectType=pObjectType;
		this.ObjectPlacement=pObjectPlacement;
		this.Representation=pRepresentation;
		this.Tag=pTag;
		this.PredefinedType=pPredefinedType;
		
		linkInverses();
	}

	// use with care
	final void initialize(ArrayList<CloneableObject> pAttributeList)
	{
		// Indices 0 to 8 must follow the order of getNonInverseAttributeClasses. A shorter list throws
		// IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException.
		this.GlobalId=(IfcGloballyUniqueId)pAttributeList.get(0);
		this.OwnerHistory=(IfcOwnerHistory)pAttributeList.get(1);
		this.Name=(IfcLabel)pAttributeList.get(2);
		this.Description=(IfcText)pAttributeList.get(3);
		this.ObjectType=(IfcLabel)pAttributeList.get(4);
		this.ObjectPlacement=(IfcObjectPlacement)pAttributeList.get(5);
		this.Representation=(IfcProductRepresentation)pAttributeList.get(6);
		this.Tag=(IfcIdentifier)pAttributeList.get(7);
		this.PredefinedType=(IfcFlowInstrumentTypeEnum)pAttributeList.get(8);
		
		linkInverses();
	}

	// use with care
	final void destruct()
	{
		// The parent's teardown runs first, then the listener set is dropped so no later change
		// reaches old listeners.
		super.destruct();
		
		this.listeners=null;
	}

	private void linkInverses()
	{
		 // register this object in the inverse lists of its placement and representation
		
  		if(ObjectPlacement!=null) {
  			// The set is created by the first product placed here, so it is null until then.
  			if(ObjectPlacement.PlacesObject_Inverse==null) {
  				ObjectPlacement.PlacesObject_Inverse=new SET<IfcProduct>();
  			}
  			ObjectPlacement.PlacesObject_Inverse.add(this);
  		}
  		if(Representation!=null) {
  			// Only a representation that is an IfcProductDefinitionShape has
  			// ShapeOfProduct_Inverse; any other IfcProductRepresentation is left unlinked.
  			if(Representation instanceof IfcProductDefinitionShape) {
  				if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse==null) {
  					((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse=new SET<IfcProduct>();
  				}
  				((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
  			}
  		}
	}

	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, so changing an entry changes it for every
		// instance.
		return ATTRIBUTE_NAMES;
	}
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array is built on each call, so callers may change it freely.
		return new Class<?>[] { 
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcLabel.class,
			IfcObjectPlacement.class,
			IfcProductRepresentation.class,
			IfcIdentifier.class,
			IfcFlowInstrumentTypeEnum.class};
	}
	/**
	 * Builds a new empty set on each call, so every contains check in getStepLine is false here
	 * and no "*" is written; a subclass can override it to add attribute names. getStepLine calls
	 * it nine times per line.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> list=new HashSet<String>();
		
		 // place here attributes which are of a redefined type causing its parent to be derived
		
		return list;
	}
	
	/**
	 * Entries are the type names of the nine attributes, in the same order as getNonInverseAttributeClasses.
	 * Name and ObjectType both appear as IfcLabel.
	 */
	private static final String[] ATTRIBUTE_NAMES={ 
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcFlowInstrumentTypeEnum"};
	/**
	 * Only stored and returned by the setStepParameter and getStepParameter pair; initialize takes
	 * its list as an argument and does not read this field.
	 */
	private ArrayList<CloneableObject> attributeList=null;


	public String getStepLine()
	{
		// Example: with stepLineNumber 12 and all nine attributes null, the result is "#12=
		// IFCFLOWINSTRUMENT($,$,$,$,$,$,$,$,$);", which is eight "$," then "$" then ");".
		String result="#"+stepLineNumber+"= "+"IFCFLOWINSTRUMENT(";

		// GlobalId
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId")) {
			result+=("*,");
		} else {
			if(GlobalId!=null) {
				// The flag passed is true only when the declared attribute type is a Java
				// interface.
				result+=(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			} else {
				result+=("$,");
			}
		}

		// OwnerHistory
		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {
			result+=("*,");
		} else {
			if(OwnerHistory!=null) {
				result+=(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			} else {
				result+=("$,");
			}
		}

		// Name
		if(getRedefinedDerivedAttributeTypes().contains("Name")) {
			result+=("*,");
		} else {
			if(Name!=null) {
				result+=(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface())+",");
			} else {
				result+=("$,");
			}
		}

		// Description
		if(getRedefinedDerivedAttributeTypes().contains("Description")) {
			result+=("*,");
		} else {
			if(Description!=null) {
				result+=(((RootInterface)Description).getStepParameter(IfcText.class.isInterface())+",");
			} else {
				result+=("$,");
			}
		}

		// ObjectType
		if(getRedefinedDerivedAttributeTypes().contains("ObjectType")) {
			result+=("*,");
		} else {
			if(ObjectType!=null) {
				result+=(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
			} else {
				result+=("$,");
			}
		}

		// ObjectPlacement
		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {
			result+=("*,");
		} else {
			if(ObjectPlacement!=null) {
				result+=(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
			} else {
				result+=("$,");
			}
		}

		// Representation
		if(getRedefinedDerivedAttributeTypes().contains("Representation")) {
			result+=("*,");
		} else {
			if(Representation!=null) {
				result+=(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
			} else {
				result+=("$,");
			}
		}

		// Tag
		if(getRedefinedDerivedAttributeTypes().contains("Tag")) {
			result+=("*,");
		} else {
			if(Tag!=null) {
				result+=(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface())+",");
			} else {
				result+=("$,");
			}
		}

		// PredefinedType
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {
			// As the last attribute, PredefinedType gets no trailing comma before the closing
			// ");".
			result+=("*");
		} else {
			if(PredefinedType!=null) {
				result+=(((RootInterface)PredefinedType).getStepParameter(IfcFlowInstrumentTypeEnum.class.isInterface()));
			} else {
				result+=("$");
			}
		}
		result+=(");");
		return result;
	}

	public String getStepParameter(boolean pTyped)
	{
		// Other lines refer to this object as "#" plus its line number; pTyped has no effect on
		// the result.
		return "#"+stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	final void setStepLineNumber(int pStepLineNumber)
	{
		stepLineNumber=pStepLineNumber;
	}
	/**
	 * Stays 0 until setStepLineNumber is called, so a line written before numbering starts with
	 * "#0=".
	 */
	protected int stepLineNumber;

	public void setPredefinedType(IfcFlowInstrumentTypeEnum pPredefinedType)
	{
		PredefinedType=pPredefinedType;
		// Only this setter notifies listeners. setParameters and initialize change the same
		// field silently.
		fireChangeEvent();
	}
	public IfcFlowInstrumentTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	protected IfcFlowInstrumentTypeEnum PredefinedType;

	// use with care
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId is checked here; every other attribute may be null and still pass.
		AttributeCheckReport report=new AttributeCheckReport();
		
		// GlobalId has to be set by definition (inheritance, subclass)
		report.addDemandedAttribute("GlobalId",GlobalId!=null);
		
		return report;
	}
	
	// use with care
	final void setStepParameter(ArrayList<CloneableObject> pAttributeList)
	{
		attributeList=pAttributeList;
	}
	// use with care
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}
	
	private HashSet<ObjectChangeListener> listeners=null; // create memory only if a listener is set
	public void addObjectChangeListener(ObjectChangeListener pListener)
	{
		if(listeners==null) {
			// Initial capacity 1 and load factor 1.0 keep the set small for the usual case of one
			// listener.
			listeners=new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		
		listeners.add(pListener);
	}
	public void removeObjectChangeListener(ObjectChangeListener pListener)
	{
		if(listeners==null) {
			return;
		}
		listeners.remove(pListener);
		
		// Dropping the empty set lets fireChangeEvent return early and frees the set.
		if(listeners.size()==0) {
			listeners=null;
		}
	}
	public void removeAllObjectChangeListeners()
	{
		listeners=null;
	}
	protected void fireChangeEvent()
	{
		if(listeners==null) {
			return;
		}
		
		Iterator<ObjectChangeListener> it=listeners.iterator();
		while(it.hasNext()) {
			ObjectChangeListener current=it.next();
			// A listener that adds or removes listeners on this object during the callback changes
			// the HashSet while it is being iterated, which throws
			// ConcurrentModificationException.
			current.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// The copy keeps stepLineNumber 0 and has no listeners, so setPredefinedType on it fires
		// no event.
		IfcFlowInstrument copy=new IfcFlowInstrument();
		
		if(GlobalId!=null) {
			copy.setGlobalId((IfcGloballyUniqueId)GlobalId.clone());
		}
		if(OwnerHistory!=null) {
			copy.setOwnerHistory((IfcOwnerHistory)OwnerHistory.clone());
		}
		if(Name!=null) {
			copy.setName((IfcLabel)Name.clone());
		}
		if(Description!=null) {
			copy.setDescription((IfcText)Description.clone());
		}
		if(ObjectType!=null) {
			copy.setObjectType((IfcLabel)ObjectType.clone());
		}
		if(ObjectPlacement!=null) {
			copy.setObjectPlacement((IfcObjectPlacement)ObjectPlacement.clone());
		}
		if(Representation!=null) {
			copy.setRepresentation((IfcProductRepresentation)Representation.clone());
		}
		if(Tag!=null) {
			copy.setTag((IfcIdentifier)Tag.clone());
		}
		if(PredefinedType!=null) {
			copy.setPredefinedType((IfcFlowInstrumentTypeEnum)PredefinedType.clone());
		}
		
		return copy;
	}

	public Object shallowCopy()
	{
		// Attribute objects are shared, so a change to a shared placement or label shows in both
		// the original and the copy.
		IfcFlowInstrument copy=new IfcFlowInstrument();
		
		if(GlobalId!=null) {
			copy.setGlobalId(GlobalId);
		}
		if(OwnerHistory!=null) {
			copy.setOwnerHistory(OwnerHistory);
		}
		if(Name!=null) {
			copy.setName(Name);
		}
		if(Description!=null) {
			copy.setDescription(Description);
		}
		if(ObjectType!=null) {
			copy.setObjectType(ObjectType);
		}
		if(ObjectPlacement!=null) {
			copy.setObjectPlacement(ObjectPlacement);
		}
		if(Representation!=null) {
			copy.setRepresentation(Representation);
		}
		if(Tag!=null) {
			copy.setTag(Tag);
		}
		if(PredefinedType!=null) {
			copy.setPredefinedType(PredefinedType);
		}
		
		return copy;
	}

	public String toString()
	{
		// getSimpleName gives the runtime class, so an instance with stepLineNumber 12 prints "#12
		// IfcFlowInstrument", and a subclass prints its own name.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		// Fixed text, so it stays "IfcFlowInstrument" even for a subclass, unlike toString.
		return "IfcFlowInstrument";
	}

}
