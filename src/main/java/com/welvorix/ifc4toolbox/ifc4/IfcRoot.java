/*
 * Abstract base that holds the four root attributes at positions 0 to 3 and supplies the shared
 * handling. initialize reads them from a parsed list, getStepLine writes them as an IFCROOT line,
 * and each single setter stores a value and then calls fireChangeEvent. Listeners are kept in a
 * private set that is null when empty. Subclasses supply clone and shallowCopy. As IfcRoofType
 * shows, a subclass may also replace listener and line number handling with fields of its own.
 */
package com.welvorix.ifc4toolbox.ifc4;

import java.util.ArrayList;
import java.util.HashSet;

/** 
 * Abstract supertype of the IFC root entities.
 * Classes derived from IfcRoot carry a globally unique id.
 */ 
abstract
public
class
IfcRoot
extends
InternalAccessClass
implements
com.welvorix.step.core.ClassInterface
{
	// Meta data
	private static final String[] attributeNames
		= { "IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText" };

	// ATTRIBUTES

	private ArrayList<com.welvorix.step.core.CloneableObject> attributes = null; //!< stores the attributes that are not parsed yet
	/**
	 * Private, so a subclass that declares its own listeners field works on that field. A subclass
	 * destruct must call super to clear this one as well.
	 */
	private HashSet<com.welvorix.step.core.ObjectChangeListener> listeners = null; ///< registered change listeners

	/**
	 * Stays 0 until setStepLineNumber runs. A subclass that declares its own field of this name
	 * uses that one in its own accessors.
	 */
	protected int stepLineNumber;

	protected IfcGloballyUniqueId GlobalId; ///< globally unique identifier
	protected IfcOwnerHistory OwnerHistory;
	protected IfcLabel Name;
	protected IfcText Description;

	// ATTRIBUTES END

	public IfcRoot(){}
	/**
	 * Unlike the setters, this constructor and setParameters assign fields directly and notify no
	 * listener.
	 */
	public IfcRoot(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription)
	{
		this.GlobalId = pGlobalId;
		this.OwnerHistory = pOwnerHistory;
		this.Name = pName;
		this.Description = pDescription;

	}

	public void setParameters(IfcGloballyUniqueId pGlobalId, IfcOwnerHistory pOwnerHistory, IfcLabel pName, IfcText pDescription)
	{
		this.GlobalId = pGlobalId;
		this.OwnerHistory = pOwnerHistory;
		this.Name = pName;
		this.Description = pDescription;

	}

	/**
	 * Needs a list of at least four entries, in the order of attributeNames, each of the cast type
	 * or null.
	 */
	@Override
	void initialize(ArrayList<com.welvorix.step.core.CloneableObject> pAttributes)
	{
		this.GlobalId = (IfcGloballyUniqueId) pAttributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory) pAttributes.get(1);
		this.Name = (IfcLabel) pAttributes.get(2);
		this.Description = (IfcText) pAttributes.get(3);

	}

	@Override
	void destruct()
	{
		// Only the set declared in this class is cleared here.
		this.listeners = null;
	}

	// ATTRIBUTE NAME

	@Override
	String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, not a copy.
		return attributeNames;
	}

	// ATTRIBUTE TYPES

	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		// Index i must match attributeNames[i] and the position read in initialize.
		Class<?>[] attributeTypes = new Class[4];

		attributeTypes[0] = IfcGloballyUniqueId.class; // IfcGloballyUniqueId
		attributeTypes[1] = IfcOwnerHistory.class; // IfcOwnerHistory
		attributeTypes[2] = IfcLabel.class; // IfcLabel
		attributeTypes[3] = IfcText.class; // IfcText
		return attributeTypes;
	}

	/**
	 * The set is empty, so getStepLine writes no '*'. A subclass can override this to list
	 * attributes it redefines as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();

		return redefinedDerivedAttributeTypes;
	}

	// GET STEP LINE and STEP PARAMETER

	@Override
	public String getStepLine()
	{
		String stringBuffer;
		// Example: line number 7 with all four attributes null gives "#7= IFCROOT($,$,$,$);".
		stringBuffer = "#" + stepLineNumber + "= ";
		stringBuffer += "IFCROOT(";

		if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			stringBuffer += "*,";
		}
		else if (this.GlobalId != null)
		{
			stringBuffer += this.GlobalId.getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",";
		}
		else
		{
			stringBuffer += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			stringBuffer += "*,";
		}
		else if (this.OwnerHistory != null)
		{
			stringBuffer += this.OwnerHistory.getStepParameter(IfcOwnerHistory.class.isInterface()) + ",";
		}
		else
		{
			stringBuffer += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			stringBuffer += "*,";
		}
		else if (this.Name != null)
		{
			stringBuffer += this.Name.getStepParameter(IfcLabel.class.isInterface()) + ",";
		}
		else
		{
			stringBuffer += "$,";
		}

		if (getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			stringBuffer += "*);";
		}
		else if (this.Description != null)
		{
			stringBuffer += this.Description.getStepParameter(IfcText.class.isInterface()) + ");";
		}
		else
		{
			stringBuffer += "$);";
		}

		return stringBuffer;
	}

	@Override
	public String getStepParameter(boolean typedParameter)
	{
		return "#" + this.stepLineNumber;
	}

	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	@Override
	void setStepLineNumber(int pStepLineNumber)
	{
		this.stepLineNumber = pStepLineNumber;
	}

	// METHODS

	/**
	 * Sets the globally unique identifier and notifies the change listeners.
	 */
	public void setGlobalId(IfcGloballyUniqueId pGlobalId)
	{
		// The call reaches the most-derived override of fireChangeEvent, so on an IfcRoofType the
		// listeners registered in that class are the ones notified.
		this.GlobalId = pGlobalId;

		fireChangeEvent();
	}

	public IfcGloballyUniqueId getGlobalId()
	{
		return this.GlobalId;
	}

	/**
	 * Sets the owner history and notifies the change listeners.
	 */
	public void setOwnerHistory(IfcOwnerHistory pOwnerHistory)
	{
		this.OwnerHistory = pOwnerHistory;

		fireChangeEvent();
	}

	public IfcOwnerHistory getOwnerHistory()
	{
		return this.OwnerHistory;
	}

	/**
	 * Sets the name and notifies the change listeners.
	 */
	public void setName(IfcLabel pName)
	{
		this.Name = pName;

		fireChangeEvent();
	}

	public IfcLabel getName()
	{
		return this.Name;
	}

	/**
	 * Sets the description and notifies the change listeners.
	 */
	public void setDescription(IfcText pDescription)
	{
		this.Description = pDescription;

		fireChangeEvent();
	}

	public IfcText getDescription()
	{
		return this.Description;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport checkReport = new AttributeCheckReport();

		// GlobalId is the only attribute reported as demanded at this level; IfcRoofType adds
		// PredefinedType in its own version.
		checkReport.addDemandedAttribute("GlobalId", GlobalId !=null);

		return checkReport;
	}

	@Override
	void setStepParameter(ArrayList<com.welvorix.step.core.CloneableObject> pAttributes)
	{
		this.attributes = pAttributes;
	}

	@Override
	ArrayList<com.welvorix.step.core.CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			// Capacity 1 with load factor 1.0 keeps a single-listener set small, and the set
			// ignores a duplicate listener.
			listeners = new HashSet<com.welvorix.step.core.ObjectChangeListener>(1, 1.0f);
		}

		listeners.add(listener);
	}

	public void removeObjectChangeListener(com.welvorix.step.core.ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			return;
		}

		listeners.remove(listener);

		// Returning to null after the last removal lets fireChangeEvent return at once.
		if (listeners.size() == 0)
		{
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (listeners == null)
		{
			return;
		}

		// Listeners are called in HashSet order, which is unspecified. A listener that adds or
		// removes listeners during its callback can cause ConcurrentModificationException.
		for (com.welvorix.step.core.ObjectChangeListener listener : listeners)
		{
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Abstract because each concrete subclass must create an instance of its own type.
	 */
	@Override
	public abstract Object clone();

	public abstract Object shallowCopy();

	@Override
	public String toString()
	{
		String stringBuffer;
		stringBuffer = "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
		return stringBuffer;
	}

	public String getClassName()
	{
		return "IfcRoot";
	}

	// METHODS END

}
