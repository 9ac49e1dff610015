/*
 * Models an IFC heat exchanger type entity with ten STEP attributes: PredefinedType is declared
 * here and the other nine are inherited fields. Values arrive through the full constructor,
 * setParameters or initialize (a positional list), and each of these then calls linkInverses to
 * register this object with its property set definitions. getStepLine writes the attributes in
 * attributeNames order as one "#n= IFCHEATEXCHANGERTYPE(...);" line. clone and shallowCopy rebuild
 * an object through setters. setPredefinedType notifies listeners through fireChangeEvent.
 */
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

public class IfcHeatExchangerType extends IfcEnergyConversionDeviceType implements ClassInterface
{
	/**
	 * Entries follow STEP argument order: index 0 is GlobalId and index 9 is PredefinedType. getNonInverseAttributeClasses()
	 * and initialize(ArrayList) must stay in the same order.
	 */
	private static final String[] attributeNames =
	{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
		"IfcHeatExchangerTypeEnum",
	};

    /**
     * Stored by setStepParameter(ArrayList) and returned unchanged by getStepParameter(). Nothing else in this class reads it.
     */
    private ArrayList<CloneableObject> attributes = null;
	/**
	 * Object listeners that will be notified if any of the data object fields change.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * The line number in the STEP file.
	 */
	protected int stepLineNumber;






	/**
	 * One of two attributes checkDemandedAttributes() reports as demanded. getStepLine writes "$" for it while null.
	 */
	protected IfcHeatExchangerTypeEnum PredefinedType;

    /**
     * Constructor.
     */
	
    public IfcHeatExchangerType()
    {

    }

	
	/**
	 * Assigns all ten attributes in STEP order and then links inverses. No change event is fired
	 * here.
	 */
	public IfcHeatExchangerType(IfcGloballyUniqueId GlobalId,
								IfcOwnerHistory OwnerHistory,
								IfcLabel Name,
								IfcText Description,
								IfcIdentifier ApplicableOccurrence,
								SET<IfcPropertySetDefinition> HasPropertySets,
								LIST<IfcRepresentationMap> RepresentationMaps,
								IfcLabel Tag,
								IfcLabel ElementType,
								IfcHeatExchangerTypeEnum PredefinedType)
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
		this.PredefinedType = PredefinedType;
		linkInverses();
	}

	/**
	 * Overwrites all ten attributes at once and calls linkInverses, but never fireChangeEvent, so
	 * registered listeners are not told about these changes. linkInverses only adds links, so
	 * property sets linked by earlier values still list this object.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,
							  IfcOwnerHistory OwnerHistory,
							  IfcLabel Name,
							  IfcText Description,
							  IfcIdentifier ApplicableOccurrence,
							  SET<IfcPropertySetDefinition> HasPropertySets,
							  LIST<IfcRepresentationMap> RepresentationMaps,
							  IfcLabel Tag,
							  IfcLabel ElementType,
							  IfcHeatExchangerTypeEnum PredefinedType)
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
		this.PredefinedType = PredefinedType;
		linkInverses();
	}

	/**
	 * Positional loader: parameters.get(i) must hold the type named in attributeNames[i]. A list
	 * shorter than ten entries throws IndexOutOfBoundsException, and a mismatched entry throws
	 * ClassCastException. The casts to SET and LIST are unchecked, so wrong element types surface
	 * only when the elements are used.
	 */
	final void initialize(ArrayList<CloneableObject> parameters)
	{
		this.GlobalId = (IfcGloballyUniqueId)parameters.get(0);
		this.OwnerHistory = (IfcOwnerHistory)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.ApplicableOccurrence = (IfcIdentifier)parameters.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)parameters.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)parameters.get(6);
		this.Tag = (IfcLabel)parameters.get(7);
		this.ElementType = (IfcLabel)parameters.get(8);
		this.PredefinedType = (IfcHeatExchangerTypeEnum)parameters.get(9);
		linkInverses();
	}

	/**
	 * Drops every listener after super.destruct(). Later changes notify no one until a listener is added
	 * again.
	 */
	final void destruct(){super.destruct();
        listeners = null;

	};

	/**
	 * Makes each referenced property set definition point back to this type by adding this to its
	 * DefinesType_Inverse set, which is created on first use. When HasPropertySets is null nothing
	 * is linked. A null element in the set throws NullPointerException when its
	 * DefinesType_Inverse is read.
	 */
	private
	void linkInverses()
	{
		if ( this.HasPropertySets != null )
		{
			IfcPropertySetDefinition item;
			for(Iterator<IfcPropertySetDefinition> iter = this.HasPropertySets.iterator(); iter.hasNext(); )
			{
				item = iter.next();
			if (item.DefinesType_Inverse == null)
				item.DefinesType_Inverse = new SET<IfcTypeObject>();
				item.DefinesType_Inverse.add(this);
			}
		}
	}

	final String[] getNonInverseAttributeTypes() { return IfcHeatExchangerType.attributeNames;};
	/**
	 * Returns a fresh array on each call, in the same order as attributeNames. SET and LIST appear
	 * as raw classes because their element types are not available at runtime.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
	{
		final Class<?>[] classes =
		{
			IfcGloballyUniqueId.class,
			IfcOwnerHistory.class,
			IfcLabel.class,
			IfcText.class,
			IfcIdentifier.class,
			SET.class,
			LIST.class,
			IfcLabel.class,
			IfcLabel.class,
			IfcHeatExchangerTypeEnum.class,
		};
		return classes;
	};
    /**
     * Returns a new empty set on every call, so in this class getStepLine never takes a "*"
     * branch. A subclass can override this to name attributes it redefines as derived, and
     * getStepLine then writes "*" in their place.
     */
    protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
        return new HashSet<String>();
	}

	/**
	 * Each attribute becomes "*" if it is listed as redefined, "$" if it is null, or otherwise its
	 * own getStepParameter text. The embedded flag passed is whether the attribute's class is an
	 * interface. Example: with stepLineNumber 12 and only PredefinedType set to PLATE, the result
	 * is "#12= IFCHEATEXCHANGERTYPE($,$,$,$,$,$,$,$,$,.PLATE.);". The enum's flag is false because
	 * IfcHeatExchangerTypeEnum is a class, so no type wrapper is written.
	 */
	@Override
    public String getStepLine() {
		String stepline = "#";
		stepline = stepline.concat(stepLineNumber + "= ");
		stepline = stepline.concat("IFCHEATEXCHANGERTYPE(");
						
			if (getRedefinedDerivedAttributeTypes().contains("GlobalId"))
			{
				stepline = stepline.concat("*,");
			}
			else
			{
				if ( this.GlobalId != null )
					stepline = stepline.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
				else
					stepline = stepline.concat("$,");
			}
						
			if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
			{
				stepline = stepline.concat("*,");
			}
			else
			{
				if ( this.OwnerHistory != null )
					stepline = stepline.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
				else
					stepline = stepline.concat("$,");
			}
						
			if (getRedefinedDerivedAttributeTypes().contains("Name"))
			{
				stepline = stepline.concat("*,");
			}
			else
			{
				if ( this.Name != null )
					stepline = stepline.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
				else
					stepline = stepline.concat("$,");
			}
						
			if (getRedefinedDerivedAttributeTypes().contains("Description"))
			{
				stepline = stepline.concat("*,");
			}
			else
			{
				if ( this.Description != null )
					stepline = stepline.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
				else
					stepline = stepline.concat("$,");
			}
						
			if (getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
			{
				stepline = stepline.concat("*,");
			}
			else
			{
				if ( this.ApplicableOccurrence != null )
					stepline = stepline.concat(((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
				else
					stepline = stepline.concat("$,");
			}
						
			if (getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
			{
				stepline = stepline.concat("*,");
			}
			else
			{
				if ( this.HasPropertySets != null )
					stepline = stepline.concat(((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) + ",");
				else
					stepline = stepline.concat("$,");
			}
						
			if (getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
			{
				stepline = stepline.concat("*,");
			}
			else
			{
				if ( this.RepresentationMaps != null )
					stepline = stepline.concat(((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) + ",");
				else
					stepline = stepline.concat("$,");
			}
						
			if (getRedefinedDerivedAttributeTypes().contains("Tag"))
			{
				stepline = stepline.concat("*,");
			}
			else
			{
				if ( this.Tag != null )
					stepline = stepline.concat(((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface()) + ",");
				else
					stepline = stepline.concat("$,");
			}
						
			if (getRedefinedDerivedAttributeTypes().contains("ElementType"))
			{
				stepline = stepline.concat("*,");
			}
			else
			{
				if ( this.ElementType != null )
					stepline = stepline.concat(((RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface()) + ",");
				else
					stepline = stepline.concat("$,");
			}
						
			// PredefinedType is the last argument, so each of its branches closes the line with
			// ");" instead of a trailing comma.
			if (getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
			{
				stepline = stepline.concat("*);");
			}
			else
			{
				if ( this.PredefinedType != null )
					stepline = stepline.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcHeatExchangerTypeEnum.class.isInterface()) + ");");
				else
					stepline = stepline.concat("$);");
			}
			
		return stepline;
	}

    /**
     * Other entities reference this one only by its line number, so embedded is ignored. For
     * example, stepLineNumber 12 gives "#12".
     */
    public String getStepParameter(boolean embedded) {
		return "#".concat(stepLineNumber + "");
	}

	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int i) {
		this.stepLineNumber = i;
	}

	/**
	 * Fires the change event after the assignment, so listeners read the new value. Null is
	 * accepted, and getStepLine then writes "$".
	 */
	public void setPredefinedType(IfcHeatExchangerTypeEnum predefinedtype){		this.PredefinedType=predefinedtype;
		this.fireChangeEvent();
	}
	public IfcHeatExchangerTypeEnum getPredefinedType(){
		return this.PredefinedType;
	}
	public String getClassName(){
		return "IfcHeatExchangerType";
	}

	/**
	 * Only GlobalId and PredefinedType are checked. A null in either is reported as false, and the
	 * other eight attributes are treated as optional.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();

		report.addDemandedAttribute("GlobalId",this.GlobalId == null ? false: true);
		report.addDemandedAttribute("PredefinedType",this.PredefinedType == null ? false: true);
		
		return report;
	}

	final void setStepParameter(ArrayList<CloneableObject> newAttributes)
	{
		this.attributes = newAttributes;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}			
	/**
	 * Adds an object listener.
	 * @param l The listener that will be notified.
	 */
	public void addObjectChangeListener(ObjectChangeListener l)
	{
		if ( this.listeners == null )
		{
			// Starts with room for a single listener. Because listeners are kept in a HashSet,
			// adding the same listener twice registers it once.
			this.listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		}
		this.listeners.add(l);
	}

	/**
	 * Removes a listener from the list.
	 * @param l The listener to be removed.
	 */
	public void removeObjectChangeListener(ObjectChangeListener l)
	{
		if ( this.listeners == null )
			return;
		this.listeners.remove(l);

		// Resets to null when empty, so fireChangeEvent and destruct() skip iteration through the same
		// null check.
		if (this.listeners.size()==0)
			this.listeners = null;
	}		

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

/**
 * Calls each listener with this object, in HashSet order, which is not defined. A listener must
 * not add or remove listeners during ifcModelObjectChange, because the set's iterator is fail-fast
 * and would throw ConcurrentModificationException.
 */
protected void fireChangeEvent()
	{
		if ( this.listeners == null )
			return;
        for (Iterator<ObjectChangeListener> listener = this.listeners.iterator(); listener.hasNext();) {
            listener.next().ifcModelObjectChange(this);
        }
	}

	/**
	 * Deep copy: each non-null attribute is cloned and passed to its setter, and null attributes
	 * stay null. stepLineNumber, listeners and the stored attributes list are not copied, so the
	 * copy reports line number 0. setPredefinedType fires on the new object, which has no
	 * listeners yet, so nobody is notified.
	 */
	public Object clone()
	{
		IfcHeatExchangerType newObject = new IfcHeatExchangerType();
		Object attribute;
	
		if ( this.GlobalId != null)
		{
			attribute =  this.GlobalId.clone();
			newObject.setGlobalId((IfcGloballyUniqueId)attribute);
		}
	
		if ( this.OwnerHistory != null)
		{
			attribute =  this.OwnerHistory.clone();
			newObject.setOwnerHistory((IfcOwnerHistory)attribute);
		}
	
		if ( this.Name != null)
		{
			attribute =  this.Name.clone();
			newObject.setName((IfcLabel)attribute);
		}
	
		if ( this.Description != null)
		{
			attribute =  this.Description.clone();
			newObject.setDescription((IfcText)attribute);
		}
	
		if ( this.ApplicableOccurrence != null)
		{
			attribute =  this.ApplicableOccurrence.clone();
			newObject.setApplicableOccurrence((IfcIdentifier)attribute);
		}
	
		if ( this.HasPropertySets != null)
		{
			attribute =  this.HasPropertySets.clone();
			newObject.setHasPropertySets((SET<IfcPropertySetDefinition>)attribute);
		}
	
		if ( this.RepresentationMaps != null)
		{
			attribute =  this.RepresentationMaps.clone();
			newObject.setRepresentationMaps((LIST<IfcRepresentationMap>)attribute);
		}
	
		if ( this.Tag != null)
		{
			attribute =  this.Tag.clone();
			newObject.setTag((IfcLabel)attribute);
		}
	
		if ( this.ElementType != null)
		{
			attribute =  this.ElementType.clone();
			newObject.setElementType((IfcLabel)attribute);
		}
	
		if ( this.PredefinedType != null)
		{
			attribute =  this.PredefinedType.clone();
			newObject.setPredefinedType((IfcHeatExchangerTypeEnum)attribute);
		}
		
		return newObject;
	}

	/**
	 * The copy shares every attribute object with the original. For example, both objects refer to
	 * the same HasPropertySets SET, so changes to its contents appear in both. Line number and
	 * listeners are not copied.
	 */
	public Object shallowCopy()
	{
		IfcHeatExchangerType newObject = new IfcHeatExchangerType();
		Object attribute;
	
		if ( this.GlobalId != null)
		{
			attribute = this.GlobalId;
			newObject.setGlobalId((IfcGloballyUniqueId)attribute);
		}
	
		if ( this.OwnerHistory != null)
		{
			attribute = this.OwnerHistory;
			newObject.setOwnerHistory((IfcOwnerHistory)attribute);
		}
	
		if ( this.Name != null)
		{
			attribute = this.Name;
			newObject.setName((IfcLabel)attribute);
		}
	
		if ( this.Description != null)
		{
			attribute = this.Description;
			newObject.setDescription((IfcText)attribute);
		}
	
		if ( this.ApplicableOccurrence != null)
		{
			attribute = this.ApplicableOccurrence;
			newObject.setApplicableOccurrence((IfcIdentifier)attribute);
		}
	
		if ( this.HasPropertySets != null)
		{
			attribute = this.HasPropertySets;
			newObject.setHasPropertySets((SET<IfcPropertySetDefinition>)attribute);
		}
	
		if ( this.RepresentationMaps != null)
		{
			attribute = this.RepresentationMaps;
			newObject.setRepresentationMaps((LIST<IfcRepresentationMap>)attribute);
		}
	
		if ( this.Tag != null)
		{
			attribute = this.Tag;
			newObject.setTag((IfcLabel)attribute);
		}
	
		if ( this.ElementType != null)
		{
			attribute = this.ElementType;
			newObject.setElementType((IfcLabel)attribute);
		}
	
		if ( this.PredefinedType != null)
		{
			attribute = this.PredefinedType;
			newObject.setPredefinedType((IfcHeatExchangerTypeEnum)attribute);
		}
		
		return newObject;
	}

	public String toString()
	{
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
}
