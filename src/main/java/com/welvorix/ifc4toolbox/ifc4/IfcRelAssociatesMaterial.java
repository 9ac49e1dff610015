/*
 * Represents one material association, a relationship that links a set of objects or property
 * definitions to a single material or material usage, and writes it out as a STEP entity line. The
 * full constructor, setParameters and initialize (from parsed STEP parameters) all fill the
 * attributes and then call updateInverses, which adds this relationship to the inverse sets on the
 * related objects and on the material so each side can find it. setRelatingMaterial removes this
 * instance from the old material's inverse set before joining the new one, then notifies
 * listeners. getStepLine writes the six attributes in the order attributeNames declares.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcRelAssociatesMaterial extends IfcRelAssociates implements ClassInterface
{
	/**
	 * Holds the type name of each attribute, not its attribute name, in STEP parameter order;
	 * initialize, getNonInverseAttributeClasses and getStepLine rely on the same order.
	 */
	private static final String[] attributeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","SET<IfcDefinitionSelect>","IfcMaterialSelect"};
	/**
	 * Raw parameter list passed to setStepParameter; no method here reads it except
	 * getStepParameter(), which returns it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created on the first addObjectChangeListener and set back to null when the last listener is
	 * removed, so null means there are no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Entity number written as "#n" by getStepLine, getStepParameter and toString; it stays 0
	 * until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcMaterialSelect RelatingMaterial;

	/**
	 * Leaves every attribute null and registers no inverses; clone and shallowCopy start from this
	 * and fill attributes through setters.
	 */
	public IfcRelAssociatesMaterial()
	{
	}

	/**
	 * Assigns the fields directly, so no change event is fired, then registers inverses.
	 */
	public IfcRelAssociatesMaterial(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,SET<IfcDefinitionSelect> RelatedObjects,IfcMaterialSelect RelatingMaterial)
	{
		super.GlobalId=GlobalId;
		super.OwnerHistory=OwnerHistory;
		super.Name=Name;
		super.Description=Description;
		super.RelatedObjects=RelatedObjects;
		this.RelatingMaterial=RelatingMaterial;
		updateInverses();
	}

	/**
	 * Same assignments as the full constructor, applied to an existing instance; fires no change
	 * event.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId,IfcOwnerHistory OwnerHistory,IfcLabel Name,IfcText Description,SET<IfcDefinitionSelect> RelatedObjects,IfcMaterialSelect RelatingMaterial)
	{
		super.GlobalId=GlobalId;
		super.OwnerHistory=OwnerHistory;
		super.Name=Name;
		super.Description=Description;
		super.RelatedObjects=RelatedObjects;
		this.RelatingMaterial=RelatingMaterial;
		updateInverses();
	}

	/**
	 * Expects at least six entries ordered as in attributeNames. A shorter list throws
	 * IndexOutOfBoundsException and a wrongly typed entry throws ClassCastException; a null entry
	 * leaves that attribute unset.
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		super.GlobalId=(IfcGloballyUniqueId)attributes.get(0);
		super.OwnerHistory=(IfcOwnerHistory)attributes.get(1);
		super.Name=(IfcLabel)attributes.get(2);
		super.Description=(IfcText)attributes.get(3);
		super.RelatedObjects=(SET<IfcDefinitionSelect>)attributes.get(4);
		this.RelatingMaterial=(IfcMaterialSelect)attributes.get(5);
		updateInverses();
	}

	/**
	 * Drops the listeners after the superclass teardown, so no later change event reaches them.
	 */
	final void destruct()
	{
		super.destruct();
		listeners=null;
	}

	// registers this relationship in the inverse attributes of the related objects and the material
	private void updateInverses()
	{
		if (super.RelatedObjects!=null)
		{
			for (IfcDefinitionSelect T : super.RelatedObjects)
			{
				// A member that is neither kind is skipped. The inverse set is created on first
				// use, so the first association made for an object builds its set.
				if ((T) instanceof IfcObjectDefinition)
				{
					if (((IfcObjectDefinition)(T)).HasAssociations_Inverse==null) ((IfcObjectDefinition)(T)).HasAssociations_Inverse=new SET();
					((IfcObjectDefinition)(T)).HasAssociations_Inverse.add(this);
				}
				else if ((T) instanceof IfcPropertyDefinition)
				{
					if (((IfcPropertyDefinition)(T)).HasAssociations_Inverse==null) ((IfcPropertyDefinition)(T)).HasAssociations_Inverse=new SET();
					((IfcPropertyDefinition)(T)).HasAssociations_Inverse.add(this);
				}
			}
		}
		// Only IfcMaterialDefinition and IfcMaterialUsageDefinition carry an AssociatedTo_Inverse
		// set; any other material select is left unlinked.
		if (RelatingMaterial!=null)
		{
			if (RelatingMaterial instanceof IfcMaterialDefinition)
				{
					if (((IfcMaterialDefinition)(RelatingMaterial)).AssociatedTo_Inverse==null) ((IfcMaterialDefinition)(RelatingMaterial)).AssociatedTo_Inverse=new SET();
					((IfcMaterialDefinition)(RelatingMaterial)).AssociatedTo_Inverse.add(this);
				}
				else if (RelatingMaterial instanceof IfcMaterialUsageDefinition)
				{
					if (((IfcMaterialUsageDefinition)(RelatingMaterial)).AssociatedTo_Inverse==null) ((IfcMaterialUsageDefinition)(RelatingMaterial)).AssociatedTo_Inverse=new SET();
					((IfcMaterialUsageDefinition)(RelatingMaterial)).AssociatedTo_Inverse.add(this);
				}
		}
	}

	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Matches attributeNames entry by entry; the set appears as raw SET.class because generic
		// element types are erased at runtime.
		Class<?>[] types={IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,SET.class,IfcMaterialSelect.class};
		return types;
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty here, so getStepLine never writes "*" for an attribute unless a subclass overrides
		// this to name redefined ones.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Builds "#n= IFCRELASSOCIATESMATERIAL(a1,...,a6);", where each attribute is "*" if
		// redefined, "$" if null, or else its own getStepParameter text. With stepLineNumber 12
		// and only GlobalId and RelatingMaterial set, the result is "#12=
		// IFCRELASSOCIATESMATERIAL(<id>,$,$,$,$,<material>);". The boolean passed to each
		// getStepParameter is whether the declared attribute type is an interface.
		String s="#"+stepLineNumber+"= ";
		s=s.concat("IFCRELASSOCIATESMATERIAL(");
		if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) s=s.concat("*,");
		else
		{
			if (super.GlobalId!=null) s=s.concat(((RootInterface)super.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			else s=s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) s=s.concat("*,");
		else
		{
			if (super.OwnerHistory!=null) s=s.concat(((RootInterface)super.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			else s=s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Name")) s=s.concat("*,");
		else
		{
			if (super.Name!=null) s=s.concat(((RootInterface)super.Name).getStepParameter(IfcLabel.class.isInterface())+",");
			else s=s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Description")) s=s.concat("*,");
		else
		{
			if (super.Description!=null) s=s.concat(((RootInterface)super.Description).getStepParameter(IfcText.class.isInterface())+",");
			else s=s.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RelatedObjects")) s=s.concat("*,");
		else
		{
			if (super.RelatedObjects!=null) s=s.concat(((RootInterface)super.RelatedObjects).getStepParameter(IfcDefinitionSelect.class.isInterface())+",");
			else s=s.concat("$,");
		}
		// The last attribute closes the parameter list with ");" in place of a trailing comma.
		if (getRedefinedDerivedAttributeTypes().contains("RelatingMaterial")) s=s.concat("*);");
		else
		{
			if (RelatingMaterial!=null) s=s.concat(((RootInterface)RelatingMaterial).getStepParameter(IfcMaterialSelect.class.isInterface())+");");
			else s=s.concat("$);");
		}
		return (s);
	}

	public String getStepParameter(boolean embedded)
	{
		// Other entities refer to this one by its entity number; the embedded flag is not used.
		return ("#"+stepLineNumber);
	}

	public int getStepLineNumber()
	{
		return (stepLineNumber);
	}

	final void setStepLineNumber(int i)
	{
		stepLineNumber=i;
	}


	public void setRelatingMaterial(IfcMaterialSelect RelatingMaterial)
	{
		// Unlinks from the previous material, stores the new value, links to it and notifies
		// listeners; passing null only unlinks. Of this class's mutators, only this one fires a
		// change event.
		if (this.RelatingMaterial!=null) // delete old
		{
			if (this.RelatingMaterial instanceof IfcMaterialDefinition)
			{
				// The old material's inverse set may never have been created, so null is checked
				// before removing.
				if (((IfcMaterialDefinition)this.RelatingMaterial).AssociatedTo_Inverse!=null)
					((IfcMaterialDefinition)this.RelatingMaterial).AssociatedTo_Inverse.remove(this);
			}
			else if (this.RelatingMaterial instanceof IfcMaterialUsageDefinition)
			{
				if (((IfcMaterialUsageDefinition)this.RelatingMaterial).AssociatedTo_Inverse!=null)
					((IfcMaterialUsageDefinition)this.RelatingMaterial).AssociatedTo_Inverse.remove(this);
			}
		}
		this.RelatingMaterial=RelatingMaterial;
		if (this.RelatingMaterial!=null) // add new
		{
			if (this.RelatingMaterial instanceof IfcMaterialDefinition)
			{
				if (((IfcMaterialDefinition)this.RelatingMaterial).AssociatedTo_Inverse==null) ((IfcMaterialDefinition)this.RelatingMaterial).AssociatedTo_Inverse=new SET();
				((IfcMaterialDefinition)this.RelatingMaterial).AssociatedTo_Inverse.add(this);
			}
			else if (this.RelatingMaterial instanceof IfcMaterialUsageDefinition)
			{
				if (((IfcMaterialUsageDefinition)this.RelatingMaterial).AssociatedTo_Inverse==null) ((IfcMaterialUsageDefinition)this.RelatingMaterial).AssociatedTo_Inverse=new SET();
				((IfcMaterialUsageDefinition)this.RelatingMaterial).AssociatedTo_Inverse.add(this);
			}
		}
		fireChangeEvent();
	}

	public IfcMaterialSelect getRelatingMaterial()
	{
		return RelatingMaterial;
	}


	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport ar=new AttributeCheckReport();
		// GlobalId, RelatedObjects and RelatingMaterial are reported as demanded; OwnerHistory,
		// Name and Description may stay null.
		ar.addDemandedAttribute("GlobalId",(super.GlobalId!=null));
		ar.addDemandedAttribute("RelatedObjects",(super.RelatedObjects!=null));
		ar.addDemandedAttribute("RelatingMaterial",(this.RelatingMaterial!=null));
		return (ar);
	}

	final void setStepParameter(ArrayList<CloneableObject> attributeList) {this.attributeList=attributeList;}
	final ArrayList<CloneableObject> getStepParameter() {return attributeList;}

	public void addObjectChangeListener(ObjectChangeListener oc)
	{
		// Capacity 1 with load factor 1.0 means a single listener does not allocate a larger
		// table.
		if (listeners==null) listeners=new HashSet<ObjectChangeListener>(1,(float)1.0);
		listeners.add(oc);
	}

	public void removeObjectChangeListener(ObjectChangeListener oc)
	{
		if (listeners==null) return;
		listeners.remove(oc);
		// Resetting to null once empty lets fireChangeEvent return at its null check.
		if (listeners.size()==0) listeners=null;
	}

	public void removeAllObjectChangeListeners() {listeners=null;}

	protected void fireChangeEvent()
	{
		if (listeners==null) return;
		for (ObjectChangeListener i: listeners)
			i.ifcModelObjectChange(this);
	}

	public Object clone()
	{
		// Each attribute is cloned and applied through setters, so setRelatingMaterial registers
		// the copy in the cloned material's inverse set. The step number stays 0 and listeners are
		// not copied.
		IfcRelAssociatesMaterial o=new IfcRelAssociatesMaterial();
		if (super.GlobalId!=null) o.setGlobalId((IfcGloballyUniqueId)super.GlobalId.clone());
		if (super.OwnerHistory!=null) o.setOwnerHistory((IfcOwnerHistory)super.OwnerHistory.clone());
		if (super.Name!=null) o.setName((IfcLabel)super.Name.clone());
		if (super.Description!=null) o.setDescription((IfcText)super.Description.clone());
		if (super.RelatedObjects!=null) o.setRelatedObjects((SET)super.RelatedObjects.clone());
		if (RelatingMaterial!=null) o.setRelatingMaterial((IfcMaterialSelect)(RelatingMaterial.clone()));
		return (o);
	}

	public Object shallowCopy()
	{
		// Shares the original attribute objects. Because setRelatingMaterial registers the copy,
		// the original material's inverse set then holds both this instance and the copy. Step
		// number and listeners are not carried over.
		IfcRelAssociatesMaterial o=new IfcRelAssociatesMaterial();
		if (super.GlobalId!=null) o.setGlobalId(super.GlobalId);
		if (super.OwnerHistory!=null) o.setOwnerHistory(super.OwnerHistory);
		if (super.Name!=null) o.setName(super.Name);
		if (super.Description!=null) o.setDescription(super.Description);
		if (super.RelatedObjects!=null) o.setRelatedObjects(super.RelatedObjects);
		if (RelatingMaterial!=null) o.setRelatingMaterial(RelatingMaterial);
		return (o);
	}

	public String toString()
	{
		// Yields, for example, "#12 IfcRelAssociatesMaterial"; getSimpleName gives the runtime
		// class, so a subclass prints its own name.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName() {return ("IfcRelAssociatesMaterial");}
}
