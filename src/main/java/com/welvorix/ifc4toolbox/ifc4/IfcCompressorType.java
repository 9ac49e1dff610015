/*
 * Holds one compressor type record as ten attributes and turns them into one STEP data line: nine
 * attributes sit in inherited fields and PredefinedType is declared here. Attributes arrive
 * through the full constructor, setParameters or initialize(ArrayList), and each of these then
 * calls registerInverses so that every listed property set points back to this type. getStepLine
 * writes the attributes in the order of attributeTypeNames, while getStepParameter(boolean) gives
 * only the '#n' reference that other lines use, so setStepLineNumber must run before either is
 * written out. Listeners registered here are told of changes made through setPredefinedType, and
 * clone and shallowCopy build new objects through setters.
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

public class IfcCompressorType extends IfcFlowMovingDeviceType implements com.welvorix.step.core.ClassInterface
{
	/**
	 * The order here must match the index order in initialize(ArrayList), the classes in getNonInverseAttributeClasses() and the fields
	 * written by getStepLine; index 9 is PredefinedType in all four.
	 */
	private final static String[] attributeTypeNames = {
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcIdentifier",
		"SET<IfcPropertySetDefinition>",
		"LIST<IfcRepresentationMap>",
		"IfcLabel",
		"IfcLabel",
		"IfcCompressorTypeEnum"
	};
	/**
	 * Only stored by setStepParameter(ArrayList) and returned by getStepParameter(); nothing in this class reads it otherwise.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily on the first add and set back to null when the last listener is removed, so
	 * null means no listeners; being a HashSet, a listener added twice is notified once.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Stays 0 until setStepLineNumber is called; getStepLine, getStepParameter(boolean) and
	 * toString all print it.
	 */
	protected int stepLineNumber;

	protected IfcCompressorTypeEnum PredefinedType;

	public IfcCompressorType()
	{
		super();
	}

	/**
	 * Takes the ten attributes in STEP order and registers this type with each given property set;
	 * it sets no step line number and fires no change event.
	 */
	public IfcCompressorType(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcIdentifier ApplicableOccurrence,
		SET<IfcPropertySetDefinition> HasPropertySets,
		LIST<IfcRepresentationMap> RepresentationMaps,
		IfcLabel Tag,
		IfcLabel ElementType,
		IfcCompressorTypeEnum PredefinedType)
	{
		super();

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

		this.registerInverses();
	}

	/**
	 * Replaces all ten attributes at once, nulls included, then registers this type with the
	 * property sets of the new HasPropertySets; this method removes nothing from the inverse sets
	 * of earlier property sets.
	 */
	public void setParameters(
		IfcGloballyUniqueId GlobalId,
		IfcOwnerHistory OwnerHistory,
		IfcLabel Name,
		IfcText Description,
		IfcIdentifier ApplicableOccurrence,
		SET<IfcPropertySetDefinition> HasPropertySets,
		LIST<IfcRepresentationMap> RepresentationMaps,
		IfcLabel Tag,
		IfcLabel ElementType,
		IfcCompressorTypeEnum PredefinedType)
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

		this.registerInverses();
	}

	// Sets all attributes from an ordered attribute list
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		// Needs at least ten entries in attributeTypeNames order: a shorter list throws
		// IndexOutOfBoundsException, an entry of the wrong class throws ClassCastException, and
		// null entries are simply stored.
		this.GlobalId = (IfcGloballyUniqueId)attributes.get(0); 
		this.OwnerHistory = (IfcOwnerHistory)attributes.get(1); 
		this.Name = (IfcLabel)attributes.get(2); 
		this.Description = (IfcText)attributes.get(3); 
		this.ApplicableOccurrence = (IfcIdentifier)attributes.get(4); 
		// This cast does not check the generic element type, so a SET of other elements fails only
		// when registerInverses iterates it.
		this.HasPropertySets = (SET<IfcPropertySetDefinition>)attributes.get(5); 
		this.RepresentationMaps = (LIST<IfcRepresentationMap>)attributes.get(6); 
		this.Tag = (IfcLabel)attributes.get(7); 
		this.ElementType = (IfcLabel)attributes.get(8); 
		this.PredefinedType = (IfcCompressorTypeEnum)attributes.get(9); 

		this.registerInverses();
	}

	// Releases the change listeners
	final void destruct()
	{
		// After the superclass part is released, dropping the listeners means later
		// setPredefinedType calls notify no one.
		super.destruct();
		listeners = null;
	}

	/**
	 * Adds this type to DefinesType_Inverse of each property set in HasPropertySets, creating that
	 * SET on first use; a null HasPropertySets leaves everything unchanged. Example: two property
	 * sets given to the constructor each end up with this type in their inverse set.
	 */
	private void registerInverses()
	{
		if(HasPropertySets != null)
		{
			for(IfcPropertySetDefinition obj : HasPropertySets)
			{
				IfcPropertySetDefinition hasPropertySetsObj;
				hasPropertySetsObj = obj;

				if(hasPropertySetsObj.DefinesType_Inverse == null)
				{
					hasPropertySetsObj.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				hasPropertySetsObj.DefinesType_Inverse.add(this);
			}
		}
	}

	// Type names of the attributes, in attribute order
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array, so a caller that writes into it changes the names for
		// every instance.
		return this.attributeTypeNames;
	}

	// Classes of the attributes, in attribute order
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array on every call; unlike getNonInverseAttributeTypes(), callers may change it freely.
		Class<?>[] attributeClasses = 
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
			IfcCompressorTypeEnum.class
		};

		return attributeClasses;
	}

	/**
	 * Empty here, so getStepLine never writes '*' for this class; a subclass can override it to
	 * mark the attributes it redefines as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redefinedDerivedAttributeTypes;
		redefinedDerivedAttributeTypes = new HashSet<String>();

		return redefinedDerivedAttributeTypes;
	}

	public String getStepLine()
	{
		String stepLine;
		// Example: with stepLineNumber 12, PredefinedType ROTARY and all else null, the result is
		// '#12= IFCCOMPRESSORTYPE($,$,$,$,$,$,$,$,$,.ROTARY.);'.
		stepLine = "#" + this.stepLineNumber + "= ";

		stepLine = stepLine.concat("IFCCOMPRESSORTYPE(");

		// Each attribute gets '*' if redefined as derived, its own STEP parameter if set, or '$'
		// if null, followed by a comma; the isInterface() result of its declared type is passed as
		// the typeList flag.
		if(this.getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(this.GlobalId != null)
			{
				stepLine = stepLine.concat(
					((RootInterface)this.GlobalId).getStepParameter(
					IfcGloballyUniqueId.class.isInterface())
					+ ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}

		if(this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(this.OwnerHistory != null)
			{
				stepLine = stepLine.concat(
					((RootInterface)this.OwnerHistory).getStepParameter(
					IfcOwnerHistory.class.isInterface())
					+ ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}

		if(this.getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(this.Name != null)
			{
				stepLine = stepLine.concat(
					((RootInterface)this.Name).getStepParameter(
					IfcLabel.class.isInterface())
					+ ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}

		if(this.getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(this.Description != null)
			{
				stepLine = stepLine.concat(
					((RootInterface)this.Description).getStepParameter(
					IfcText.class.isInterface())
					+ ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}

		if(this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(this.ApplicableOccurrence != null)
			{
				stepLine = stepLine.concat(
					((RootInterface)this.ApplicableOccurrence).getStepParameter(
					IfcIdentifier.class.isInterface())
					+ ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}

		if(this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(this.HasPropertySets != null)
			{
				// The flag comes from the element type of the set, not from SET itself.
				stepLine = stepLine.concat(
					((RootInterface)this.HasPropertySets).getStepParameter(
					IfcPropertySetDefinition.class.isInterface())
					+ ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}

		if(this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(this.RepresentationMaps != null)
			{
				stepLine = stepLine.concat(
					((RootInterface)this.RepresentationMaps).getStepParameter(
					IfcRepresentationMap.class.isInterface())
					+ ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}

		if(this.getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(this.Tag != null)
			{
				stepLine = stepLine.concat(
					((RootInterface)this.Tag).getStepParameter(
					IfcLabel.class.isInterface())
					+ ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}

		if(this.getRedefinedDerivedAttributeTypes().contains("ElementType"))
		{
			stepLine = stepLine.concat("*,");
		}
		else
		{
			if(this.ElementType != null)
			{
				stepLine = stepLine.concat(
					((RootInterface)this.ElementType).getStepParameter(
					IfcLabel.class.isInterface())
					+ ",");
			}
			else
			{
				stepLine = stepLine.concat("$,");
			}
		}

		// The last attribute closes the list with ');' instead of a comma.
		if(this.getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
			stepLine = stepLine.concat("*);");
		}
		else
		{
			if(this.PredefinedType != null)
			{
				// IfcCompressorTypeEnum is a class, so the flag is false and the value is written
				// bare, as '.ROTARY.', rather than wrapped in its type name.
				stepLine = stepLine.concat(
					((RootInterface)this.PredefinedType).getStepParameter(
					IfcCompressorTypeEnum.class.isInterface())
					+ ");");
			}
			else
			{
				stepLine = stepLine.concat("$);");
			}
		}

		return stepLine;
	}

	public String getStepParameter(boolean typeList)
	{
		// Other entities refer to this one by '#n' only; the typeList flag is ignored.
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	public void setPredefinedType(IfcCompressorTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		// Only this setter shown here notifies listeners; the constructors, setParameters and
		// initialize(ArrayList) do not.
		this.fireChangeEvent();
	}

	public IfcCompressorTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}

	// Reports whether the mandatory attributes are set
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId and PredefinedType are reported, each as present or missing; the other
		// eight attributes may stay null.
		AttributeCheckReport attributeCheckReport;
		attributeCheckReport = new AttributeCheckReport();

		attributeCheckReport.addDemandedAttribute("GlobalId", this.GlobalId != null);
		attributeCheckReport.addDemandedAttribute("PredefinedType", this.PredefinedType != null);

		return attributeCheckReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(this.listeners == null)
		{
			// Sized for a single listener; the HashSet grows when more are added.
			this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		}

		this.listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(this.listeners == null)
		{
			return;
		}

		this.listeners.remove(listener);

		// Dropping the empty set keeps null as the one 'no listeners' state that fireChangeEvent
		// and addObjectChangeListener check.
		if(this.listeners.size() == 0)
		{
			this.listeners = null;
		}
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null)
		{
			return;
		}

		// A listener must not add or remove listeners on this object while being notified, or the
		// HashSet iterator throws ConcurrentModificationException; notification follows the set's
		// order, not the order of adding.
		for(ObjectChangeListener listener : this.listeners)
		{
			ObjectChangeListener notifiedListener;
			notifiedListener = listener;
			notifiedListener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		IfcCompressorType clonedObj;
		// The copy starts with step line number 0, no listeners and no stored attribute list; each
		// non-null attribute is passed to its setter as the result of its own clone().
		clonedObj = new IfcCompressorType();

		if(this.GlobalId != null)
		{
			clonedObj.setGlobalId((IfcGloballyUniqueId)this.GlobalId.clone());
		}
		if(this.OwnerHistory != null)
		{
			clonedObj.setOwnerHistory((IfcOwnerHistory)this.OwnerHistory.clone());
		}
		if(this.Name != null)
		{
			clonedObj.setName((IfcLabel)this.Name.clone());
		}
		if(this.Description != null)
		{
			clonedObj.setDescription((IfcText)this.Description.clone());
		}
		if(this.ApplicableOccurrence != null)
		{
			clonedObj.setApplicableOccurrence((IfcIdentifier)this.ApplicableOccurrence.clone());
		}
		if(this.HasPropertySets != null)
		{
			clonedObj.setHasPropertySets((SET<IfcPropertySetDefinition>)this.HasPropertySets.clone());
		}
		if(this.RepresentationMaps != null)
		{
			clonedObj.setRepresentationMaps((LIST<IfcRepresentationMap>)this.RepresentationMaps.clone());
		}
		if(this.Tag != null)
		{
			clonedObj.setTag((IfcLabel)this.Tag.clone());
		}
		if(this.ElementType != null)
		{
			clonedObj.setElementType((IfcLabel)this.ElementType.clone());
		}
		if(this.PredefinedType != null)
		{
			// The new object has no listeners yet, so the change event this setter fires reaches
			// no one.
			clonedObj.setPredefinedType((IfcCompressorTypeEnum)this.PredefinedType.clone());
		}

		return clonedObj;
	}

	public Object shallowCopy()
	{
		IfcCompressorType clonedObj;
		// Unlike clone, the copy holds the very same attribute objects, so a change made inside
		// one of them, such as adding to HasPropertySets, is seen through both objects.
		clonedObj = new IfcCompressorType();

		if(this.GlobalId != null)
		{
			clonedObj.setGlobalId(this.GlobalId);
		}
		if(this.OwnerHistory != null)
		{
			clonedObj.setOwnerHistory(this.OwnerHistory);
		}
		if(this.Name != null)
		{
			clonedObj.setName(this.Name);
		}
		if(this.Description != null)
		{
			clonedObj.setDescription(this.Description);
		}
		if(this.ApplicableOccurrence != null)
		{
			clonedObj.setApplicableOccurrence(this.ApplicableOccurrence);
		}
		if(this.HasPropertySets != null)
		{
			clonedObj.setHasPropertySets(this.HasPropertySets);
		}
		if(this.RepresentationMaps != null)
		{
			clonedObj.setRepresentationMaps(this.RepresentationMaps);
		}
		if(this.Tag != null)
		{
			clonedObj.setTag(this.Tag);
		}
		if(this.ElementType != null)
		{
			clonedObj.setElementType(this.ElementType);
		}
		if(this.PredefinedType != null)
		{
			clonedObj.setPredefinedType(this.PredefinedType);
		}

		return clonedObj;
	}

	public String toString()
	{
		String className;
		// getSimpleName gives a subclass its own name, whereas getClassName always returns
		// 'IfcCompressorType'; example output '#12 IfcCompressorType'.
		className = this.getClass().getSimpleName();

		return "#" + this.getStepLineNumber() + " " + className;
	}

	public String getClassName()
	{
		return "IfcCompressorType";
	}
}
