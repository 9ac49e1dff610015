/*
 * Holds a fan occurrence's nine attributes, fills them from the constructor, setParameters or
 * initialize, and writes them back as one IFCFAN STEP line. Each of those three paths ends in
 * linkInverses, which adds this fan to the placement's PlacesObject_Inverse set and, when the
 * representation is a product definition shape, to its ShapeOfProduct_Inverse set. getStepLine
 * writes the attributes in index order, while getStepParameter gives only the "#n" reference that
 * other lines use to point here. Change listeners live in a set that is created on first use and
 * is null whenever it is empty; in this class, setPredefinedType is the one setter that calls
 * fireChangeEvent.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Fan occurrence entity written as one IFCFAN STEP line with nine attributes. Index i means the
 * same attribute in attributeTypeNames, getNonInverseAttributeClasses, initialize and getStepLine, so all
 * four must change together.
 */
public class IfcFan extends IfcFlowMovingDevice implements ClassInterface
{

	/** The attribute type names. */
	private static final String[] attributeTypeNames = { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel",
			"IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcIdentifier", "IfcFanTypeEnum" };

	/**
	 * Raw attribute list stored by setStepParameter and returned unchanged by getStepParameter;
	 * initialize reads its own argument and never touches this field.
	 */
	private ArrayList<CloneableObject> attributes = null;

	/**
	 * Null until the first addObjectChangeListener and set back to null when the last listener is
	 * removed, so null always means no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/** The step line number. */
	protected int stepLineNumber;

	/**
	 * The only attribute declared here; the other eight are inherited fields that the constructor,
	 * setParameters and initialize assign directly.
	 */
	protected IfcFanTypeEnum PredefinedType;

	//--- Constructor Section ---

	public IfcFan()
	{
		// Leaves every attribute null and registers no inverses; clone and shallowCopy start from
		// this object and fill it through setters.
		super();
	}

	/**
	 * New IFC object with set parameters.
	 * 
	 */
	public IfcFan(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, 
		IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation,
		IfcIdentifier Tag, IfcFanTypeEnum PredefinedType)
	{
			// Fields are assigned directly rather than through setters, so no change event fires
			// while the object is built. linkInverses runs last because it reads ObjectPlacement
			// and Representation.
			this.GlobalId = GlobalId;
			this.OwnerHistory = OwnerHistory;
			this.Name = Name;
			this.Description = Description;
			this.ObjectType = ObjectType;
			this.ObjectPlacement = ObjectPlacement;
			this.Representation = Representation;
			this.Tag = Tag;
			this.PredefinedType = PredefinedType;
		linkInverses();
	}
	
	/**
	 * Reassigns all nine attributes without firing change events, then links this fan into the
	 * inverses of the new placement and representation.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, 
		IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation,
		IfcIdentifier Tag, IfcFanTypeEnum PredefinedType)
	{
			this.GlobalId = GlobalId;
			this.OwnerHistory = OwnerHistory;
			this.Name = Name;
			this.Description = Description;
			this.ObjectType = ObjectType;
			this.ObjectPlacement = ObjectPlacement;
			this.Representation = Representation;
			this.Tag = Tag;
			this.PredefinedType = PredefinedType;
		linkInverses();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributes)
	{
			// Element i of the list must hold attribute i in attributeTypeNames order. A list
			// shorter than nine throws IndexOutOfBoundsException, and an element of the wrong type
			// throws ClassCastException at its cast. A null element is accepted and leaves that
			// attribute null.
			GlobalId = (IfcGloballyUniqueId) attributes.get(0);
			OwnerHistory = (IfcOwnerHistory) attributes.get(1);
			Name = (IfcLabel) attributes.get(2);
			Description = (IfcText) attributes.get(3);
			ObjectType = (IfcLabel) attributes.get(4);
			ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
			Representation = (IfcProductRepresentation) attributes.get(6);
			Tag = (IfcIdentifier) attributes.get(7);
			PredefinedType = (IfcFanTypeEnum) attributes.get(8);
		linkInverses();
	}
	
	@Override
	final void destruct()
	{
		// The parent cleanup runs first, then the listeners are dropped so that no later change
		// reaches them.
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Registers this object in the inverse attributes of the referenced objects.
	 */
	private void linkInverses()
	{
			// A null placement is skipped; otherwise its inverse set is created on first use and
			// this fan is added to it.
			if(ObjectPlacement == null)
			{
				// Do nothing
			}
			else
			{
				if(ObjectPlacement.PlacesObject_Inverse == null)
				{
					ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
				}
				ObjectPlacement.PlacesObject_Inverse.add(this);
			}
			if(Representation == null)
			{
				// Do nothing
			}
			else
			{
				// Only a product definition shape has ShapeOfProduct_Inverse, so other kinds of
				// representation get no back link.
				if(Representation instanceof IfcProductDefinitionShape)
				{
					if(((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
					{
						((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
					}
					((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add(this);
				}
			}
	}

	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypeNames;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("rawtypes")
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// The length must stay 9, matching attributeTypeNames and the indices in initialize.
		var classes = new Class[9];
			classes[0] = IfcGloballyUniqueId.class;
			classes[1] = IfcOwnerHistory.class;
			classes[2] = IfcLabel.class;
			classes[3] = IfcText.class;
			classes[4] = IfcLabel.class;
			classes[5] = IfcObjectPlacement.class;
			classes[6] = IfcProductRepresentation.class;
			classes[7] = IfcIdentifier.class;
			classes[8] = IfcFanTypeEnum.class;
		return classes;
	}
	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// A new empty set is returned on every call, so getStepLine never takes its "*" branches
		// for this class.
		var set = new HashSet<String>();
		return set;
	}
	
	@Override
	public String getStepLine()
	{
		// Example: with stepLineNumber 42 and every attribute null, the result is #42=
		// IFCFAN($,$,$,$,$,$,$,$,$); each attribute that is set adds its own getStepParameter text
		// instead, called with whether its declared type is an interface.
		var s = new StringBuilder("#").append(stepLineNumber).append("= ").toString();
		s = s.concat("IFCFAN(");
			if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			{
				s = s.concat("*,");
			}
			else if(GlobalId == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			{
				s = s.concat("*,");
			}
			else if(OwnerHistory == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("Name"))
			{
				s = s.concat("*,");
			}
			else if(Name == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("Description"))
			{
				s = s.concat("*,");
			}
			else if(Description == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)Description).getStepParameter(IfcText.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
			{
				s = s.concat("*,");
			}
			else if(ObjectType == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)ObjectType).getStepParameter(IfcLabel.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
			{
				s = s.concat("*,");
			}
			else if(ObjectPlacement == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("Representation"))
			{
				s = s.concat("*,");
			}
			else if(Representation == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)Representation).getStepParameter(IfcProductRepresentation.class.isInterface()))).append(",").toString());
			}
			if(getRedefinedDerivedAttributeTypes().contains("Tag"))
			{
				s = s.concat("*,");
			}
			else if(Tag == null)
			{
				s = s.concat("$,");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)Tag).getStepParameter(IfcIdentifier.class.isInterface()))).append(",").toString());
			}
			// The last attribute closes the line with ");" instead of a trailing comma.
			if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			{
				s = s.concat("*");
				s = s.concat(");");
			}
			else if(PredefinedType == null)
			{
				s = s.concat("$");
				s = s.concat(");");
			}
			else
			{
				s=s.concat(new StringBuilder(String.valueOf(((RootInterface)PredefinedType).getStepParameter(IfcFanTypeEnum.class.isInterface()))).append(");").toString());
			}
		return s;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String getStepParameter(boolean typedParameter)
	{
		// Returns only the reference, for example #42, whatever typedParameter is, because other
		// lines point to this entity by its line number.
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	 * Unlike the constructors, setParameters and initialize, this setter notifies listeners.
	 */
	public void setPredefinedType(IfcFanTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		fireChangeEvent();
	}
	
	public IfcFanTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}
	
	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		var report = new AttributeCheckReport();
		// Only GlobalId is checked here, and it is recorded as present or missing depending on
		// whether it is null.
		if(GlobalId == null) {report.addDemandedAttribute("GlobalId", false);} else {report.addDemandedAttribute("GlobalId", true);}
		return report;
	}
	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}
	
	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void addObjectChangeListener(ObjectChangeListener oVL)
	{
		if(listeners == null)
		{
			// Initial capacity 1 with load factor 1 sizes the set for a single listener, and the
			// set grows as more listeners are added.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(oVL);
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void removeObjectChangeListener(ObjectChangeListener oVL)
	{
		if(listeners == null)
		{
			return;
		}
		listeners.remove(oVL);
		// An emptied set is discarded so that null keeps meaning no listeners and fireChangeEvent
		// can return early.
		if(listeners.size() == 0)
		{
			listeners = null;
		}
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected void fireChangeEvent()
	{
		if(listeners == null)
		{
			return;
		}
		// Each listener receives this object. A listener that adds or removes listeners on this
		// fan during the call changes the set while it is being iterated, and HashSet reports that
		// with ConcurrentModificationException.
		for(ObjectChangeListener oCL : listeners)
		{
			oCL.ifcModelObjectChange(this);
		}
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Object clone()
	{
		// Each non-null attribute is cloned and passed through a setter. The fresh object has no
		// listeners, so setPredefinedType notifies no one. stepLineNumber is not copied and stays
		// 0.
		IfcFan clone = new IfcFan();
		
			if(this.GlobalId != null)
			{
				clone.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
			}
				if(this.OwnerHistory != null)
				{
					clone.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
				}
			if(this.Name != null)
			{
				clone.setName((IfcLabel) this.Name.clone());
			}
			if(this.Description != null)
			{
				clone.setDescription((IfcText) this.Description.clone());
			}
			if(this.ObjectType != null)
			{
				clone.setObjectType((IfcLabel) this.ObjectType.clone());
			}
				if(this.ObjectPlacement != null)
				{
					clone.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement.clone());
				}
				if(this.Representation != null)
				{
					clone.setRepresentation((IfcProductRepresentation) this.Representation.clone());
				}
			if(this.Tag != null)
			{
				clone.setTag((IfcIdentifier) this.Tag.clone());
			}
			if(this.PredefinedType != null)
			{
				clone.setPredefinedType((IfcFanTypeEnum) this.PredefinedType.clone());
			}
		return clone;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Object shallowCopy()
	{
		// Works like clone, except that the copy shares the same attribute objects, so a change
		// made inside one of them is seen through both fans.
		IfcFan copy =new IfcFan();
		
			if(this.GlobalId != null)
			{
				copy.setGlobalId(this.GlobalId);
			}
				if(this.OwnerHistory != null)
				{
					copy.setOwnerHistory(this.OwnerHistory);
				}
			if(this.Name != null)
			{
				copy.setName(this.Name);
			}
			if(this.Description != null)
			{
				copy.setDescription(this.Description);
			}
			if(this.ObjectType != null)
			{
				copy.setObjectType(this.ObjectType);
			}
				if(this.ObjectPlacement != null)
				{
					copy.setObjectPlacement(this.ObjectPlacement);
				}
				if(this.Representation != null)
				{
					copy.setRepresentation(this.Representation);
				}
			if(this.Tag != null)
			{
				copy.setTag(this.Tag);
			}
			if(this.PredefinedType != null)
			{
				copy.setPredefinedType(this.PredefinedType);
			}
		return copy;
	}

	@Override
	public String toString()
	{
		// Gives, for example, "#42 IfcFan". getSimpleName reports a subclass's own name, whereas
		// getClassName always returns IfcFan.
		return new StringBuilder("#").append(getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	@Override
	public String getClassName() {
		return "IfcFan";
	}
}
