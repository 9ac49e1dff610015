/*
 * Represents an IFC4 relationship that assigns objects to a group with a ratio factor, holding
 * eight STEP attributes in one fixed order. Values arrive through the constructor, setParameters,
 * or initialize from a parsed parameter list, and each of these paths ends in linkInverses.
 * linkInverses adds this relation to the inverse sets of the related objects and of the relating
 * group. getStepLine writes the attributes back out in the same order, and setFactor notifies the
 * registered change listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcRelAssignsToGroupByFactor extends IfcRelAssignsToGroup implements ClassInterface
{
	// attribute type names in STEP parameter order
	private final static String[] attributeTypes={"IfcGloballyUniqueId",
		      "IfcOwnerHistory",
		      "IfcLabel",
		      "IfcText",
		      "SET<IfcObjectDefinition>",
		      "IfcObjectTypeEnum",
		      "IfcGroup",
		      "IfcRatioMeasure"};
	/**
	 * Raw parameter list stored by setStepParameter and handed back unchanged; initialize takes
	 * its own list argument and does not read this field.
	 */
	private ArrayList<CloneableObject> attributeValues=null;
		/**
		 * Created lazily on the first listener and reset to null when emptied, so null means no
		 * listeners.
		 */
		private HashSet<ObjectChangeListener> listeners = null;
				/**
				 * Instance number printed as "#n"; it stays 0 until setStepLineNumber is called,
				 * and clones start at 0.
				 */
				protected int stepLineNumber;
						
		/**
		 * Leaves every attribute null and links no inverses; clone and shallowCopy use it and then
		 * fill values through setters.
		 */
		public IfcRelAssignsToGroupByFactor(){};
	
	/**
	 * Assigns all eight attributes and then links inverses, so the related objects and group see
	 * this relation as soon as it is constructed.
	 */
	public IfcRelAssignsToGroupByFactor(IfcGloballyUniqueId GlobalId, 
	IfcOwnerHistory OwnerHistory, 
	IfcLabel Name, 
	IfcText Description, 
	SET<IfcObjectDefinition> RelatedObjects, 
	IfcObjectTypeEnum RelatedObjectsType, 
	IfcGroup RelatingGroup, 
	IfcRatioMeasure Factor)
	{
		this. GlobalId= GlobalId;
																this. OwnerHistory= OwnerHistory;
																this. Name= Name;
																this. Description= Description;
																this. RelatedObjects= RelatedObjects;
																this. RelatedObjectsType= RelatedObjectsType;
																this. RelatingGroup= RelatingGroup;
																this. Factor= Factor;
																						linkInverses();
	}

		/**
		 * Replaces all eight attributes in one call and links inverses exactly as the constructor
		 * does.
		 */
		public void setParameters(IfcGloballyUniqueId GlobalId, 
	IfcOwnerHistory OwnerHistory, 
	IfcLabel Name, 
	IfcText Description, 
	SET<IfcObjectDefinition> RelatedObjects, 
	IfcObjectTypeEnum RelatedObjectsType, 
	IfcGroup RelatingGroup, 
	IfcRatioMeasure Factor)
	{
		this. GlobalId= GlobalId;
																this. OwnerHistory= OwnerHistory;
																this. Name= Name;
																this. Description= Description;
																this. RelatedObjects= RelatedObjects;
																this. RelatedObjectsType= RelatedObjectsType;
																this. RelatingGroup= RelatingGroup;
																this. Factor= Factor;
																						linkInverses();
	}

	protected IfcRatioMeasure Factor;

	/**
	 * Indexes 0 to 7 follow the order of attributeTypes, so the list needs at least eight entries.
	 * Each entry must have the matching type, or the casts throw ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> av)
	{
		this. GlobalId=(IfcGloballyUniqueId)av.get(0);
														this. OwnerHistory=(IfcOwnerHistory)av.get(1);
														this. Name=(IfcLabel)av.get(2);
														this. Description=(IfcText)av.get(3);
														this. RelatedObjects=(SET<IfcObjectDefinition>)av.get(4);
														this. RelatedObjectsType=(IfcObjectTypeEnum)av.get(5);
														this. RelatingGroup=(IfcGroup)av.get(6);
														this. Factor=(IfcRatioMeasure)av.get(7);
																						linkInverses();
	}

		final void destruct()
	{
		super.destruct();
		listeners = null;
	}
	
	/**
	 * Skips a null RelatedObjects or a null RelatingGroup. For each target, it creates the inverse
	 * SET on first use before adding this relation.
	 */
	private void linkInverses()
	{		
		if (this.RelatedObjects != null)
		{
			for (IfcObjectDefinition e: this.RelatedObjects)
			{
				if (e.HasAssignments_Inverse == null) e.HasAssignments_Inverse = new SET<IfcRelAssigns>();
				e.HasAssignments_Inverse.add(this);
			}
		}			
		if (this.RelatingGroup != null)
		{
			if (this.RelatingGroup.IsGroupedBy_Inverse == null) this.RelatingGroup.IsGroupedBy_Inverse=new SET<IfcRelAssignsToGroup>();
			this.RelatingGroup.IsGroupedBy_Inverse.add(this);
		}
			}

	final String[] getNonInverseAttributeTypes()
	{
		return attributeTypes;
	}

	/**
	 * Parallel to attributeTypes index by index; the fifth entry is the raw SET class because
	 * generics are erased at runtime.
	 */
	final Class<?>[] getNonInverseAttributeClasses()
    {
		return new Class<?>[]{IfcGloballyUniqueId.class,
  IfcOwnerHistory.class,
  IfcLabel.class,
  IfcText.class,
  SET.class,
  IfcObjectTypeEnum.class,
  IfcGroup.class,
  IfcRatioMeasure.class};
	}

		/**
		 * Always empty here, so every check in getStepLine takes the value branch and none of
		 * these attributes is written as "*".
		 */
		protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
	
	@Override
	public String getStepLine() 
	{
		// Example: with stepLineNumber 42 and only GlobalId, RelatedObjects, RelatingGroup and
		// Factor set, the result is "#42= IFCRELASSIGNSTOGROUPBYFACTOR(g,$,$,$,objs,$,grp,f);".
		// Each value comes from its own getStepParameter, and null attributes become "$".
		String s = "#" + this.stepLineNumber + "= ";
		s = s.concat("IFCRELASSIGNSTOGROUPBYFACTOR(");
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			s = s.concat("*,");
		}
		else
		{
			s = (this.GlobalId!= null ? s.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",") : s.concat("$,"));
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			s = s.concat("*,");
		}
		else
		{
			s = (this.OwnerHistory!= null ? s.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",") : s.concat("$,"));
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			s = s.concat("*,");
		}
		else
		{
			s = (this.Name!= null ? s.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",") : s.concat("$,"));
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			s = s.concat("*,");
		}
		else
		{
			s = (this.Description!= null ? s.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",") : s.concat("$,"));
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("RelatedObjects"))
		{
			s = s.concat("*,");
		}
		else
		{
			s = (this.RelatedObjects!= null ? s.concat(((RootInterface)this.RelatedObjects).getStepParameter(IfcObjectDefinition.class.isInterface()) + ",") : s.concat("$,"));
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("RelatedObjectsType"))
		{
			s = s.concat("*,");
		}
		else
		{
			s = (this.RelatedObjectsType!= null ? s.concat(((RootInterface)this.RelatedObjectsType).getStepParameter(IfcObjectTypeEnum.class.isInterface()) + ",") : s.concat("$,"));
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("RelatingGroup"))
		{
			s = s.concat("*,");
		}
		else
		{
			s = (this.RelatingGroup!= null ? s.concat(((RootInterface)this.RelatingGroup).getStepParameter(IfcGroup.class.isInterface()) + ",") : s.concat("$,"));
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Factor"))
		{
			s = s.concat("*);");
		}
		else
		{
			// The last attribute closes the record with ");" instead of a trailing comma.
			s = (this.Factor!= null ? s.concat(((RootInterface)this.Factor).getStepParameter(IfcRatioMeasure.class.isInterface()) + ");") : s.concat("$);"));
		}
		return s;

	}
	
	/**
	 * Other entities refer to this one only by its "#n" reference, so typedParameter has no
	 * effect.
	 */
	public String getStepParameter(boolean typedParameter)
	{
		return "#" + this.stepLineNumber;
	}
	
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}
	
	final void setStepLineNumber(int i)
	{
		this.stepLineNumber = i;
	}
		
	public void setFactor(IfcRatioMeasure Factor)
	{
		this.Factor = Factor;
		// Listeners are notified after the assignment, so they read the new value.
		this.fireChangeEvent();
	}
	
	public IfcRatioMeasure getFactor()
	{
		return this.Factor;
	}
	
	/**
	 * Returns a qualified attribute report.
	 * 
	 * @return an AttributeCheckReport object
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only these four attributes are recorded as demanded. OwnerHistory, Name, Description and
		// RelatedObjectsType are treated as optional and do not appear in the report.
		AttributeCheckReport result = new AttributeCheckReport();
				result.addDemandedAttribute("GlobalId",this.GlobalId!=null);
								result.addDemandedAttribute("RelatedObjects",this.RelatedObjects!=null);
								result.addDemandedAttribute("RelatingGroup",this.RelatingGroup!=null);
								result.addDemandedAttribute("Factor",this.Factor!=null);
						return result;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> values)
	{
		this.attributeValues = values;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeValues;
	}
	
	public void addObjectChangeListener(ObjectChangeListener l)
	{
		// A capacity of 1 with load factor 1 keeps the common single-listener case small, and
		// adding the same listener twice has no effect.
		if (this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1f);
		this.listeners.add(l);
	}
	
	public void removeObjectChangeListener(ObjectChangeListener l)
	{
		if (this.listeners == null) return;
		this.listeners.remove(l);
		// Setting the field back to null lets fireChangeEvent return at once when no listeners
		// remain.
		if (this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (this.listeners == null) return;		
		// HashSet order is unspecified, so listeners are called in no fixed order. A listener must
		// not add or remove listeners on this object during the callback, because the set is being
		// iterated.
		for (ObjectChangeListener o: this.listeners)
		{
			o.ifcModelObjectChange(this);
		}
	}
	
	public Object clone()
	{
		// Each non-null attribute is deep-cloned through CloneableObject and set on a fresh
		// instance. setFactor fires on the clone, but the clone has no listeners yet.
		IfcRelAssignsToGroupByFactor clone = new IfcRelAssignsToGroupByFactor();
		if (this.GlobalId!= null) clone.setGlobalId((IfcGloballyUniqueId)((CloneableObject)this.GlobalId).clone());
		if (this.OwnerHistory!= null) clone.setOwnerHistory((IfcOwnerHistory)((CloneableObject)this.OwnerHistory).clone());
		if (this.Name!= null) clone.setName((IfcLabel)((CloneableObject)this.Name).clone());
		if (this.Description!= null) clone.setDescription((IfcText)((CloneableObject)this.Description).clone());
		if (this.RelatedObjects!= null) clone.setRelatedObjects((SET)((CloneableObject)this.RelatedObjects).clone());
		if (this.RelatedObjectsType!= null) clone.setRelatedObjectsType((IfcObjectTypeEnum)((CloneableObject)this.RelatedObjectsType).clone());
		if (this.RelatingGroup!= null) clone.setRelatingGroup((IfcGroup)((CloneableObject)this.RelatingGroup).clone());
		if (this.Factor!= null) clone.setFactor((IfcRatioMeasure)((CloneableObject)this.Factor).clone());
			return clone;
	}
	
	public Object shallowCopy()
	{
		// The copy shares the same attribute objects, so changes made inside a shared value show
		// up in both instances.
		IfcRelAssignsToGroupByFactor copy = new IfcRelAssignsToGroupByFactor();
		if (this.GlobalId!= null) copy.setGlobalId(this.GlobalId);
		if (this.OwnerHistory!= null) copy.setOwnerHistory(this.OwnerHistory);
		if (this.Name!= null) copy.setName(this.Name);
		if (this.Description!= null) copy.setDescription(this.Description);
		if (this.RelatedObjects!= null) copy.setRelatedObjects(this.RelatedObjects);
		if (this.RelatedObjectsType!= null) copy.setRelatedObjectsType(this.RelatedObjectsType);
		if (this.RelatingGroup!= null) copy.setRelatingGroup(this.RelatingGroup);
		if (this.Factor!= null) copy.setFactor(this.Factor);
			return copy;

	}
	
	/**
	 * Returns the STEP ID as identifying string.
	 * @return The STEP ID as identifying string
	 */
	public String toString()
	{
		// Example: "#42 IfcRelAssignsToGroupByFactor", using the runtime class's simple name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(this.getClass().getSimpleName()).toString();
	}

	public String getClassName() {
		// Returns a fixed literal, unlike toString, which uses the runtime class name.
		return "IfcRelAssignsToGroupByFactor";
	}
}
