/*
 * Models one shading-device occurrence as a STEP entity with nine attributes: eight inherited
 * fields plus PredefinedType. A constructor, setParameters or initialize fills the fields. Each of
 * those paths then calls applyInverses, which registers this object in the back-reference set of
 * its placement and, when the representation is an IfcProductDefinitionShape, in that shape's set
 * too. getStepLine writes the attributes as one instance line in the order of attributeTypeNames,
 * delegating each value to its own getStepParameter. getStepParameter(boolean) lets other entities
 * refer to this one as "#n", where n must be set through setStepLineNumber beforehand or it reads
 * 0.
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
 * Keeps per-instance bookkeeping (raw attribute list, listeners, step number) beside the schema
 * attribute fields; clone and shallowCopy copy only the schema attributes, not this bookkeeping.
 */
public class IfcShadingDevice extends IfcBuildingElement implements ClassInterface
{
	/**
	 * Raw parsed values stored by setStepParameter and returned by getStepParameter(); initialize
	 * reads its own argument, not this field, so the two need not hold the same list.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null until the first addObjectChangeListener and reset to null when the last listener is
	 * removed, so every method that touches it checks for null first.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Stays 0 until setStepLineNumber is called; getStepLine, getStepParameter and toString all
	 * print it after '#'.
	 */
	protected int stepLineNumber;

	// Attributes:
	protected IfcShadingDeviceTypeEnum PredefinedType;

	/**
	 * Entry i names the type of the i-th STEP attribute. The order must match the casts in
	 * initialize, getNonInverseAttributeClasses() and the write order in getStepLine.
	 */
	private static final String[] attributeTypeNames =
	{
		"IfcGloballyUniqueId",
		"IfcOwnerHistory",
		"IfcLabel",
		"IfcText",
		"IfcLabel",
		"IfcObjectPlacement",
		"IfcProductRepresentation",
		"IfcIdentifier",
		"IfcShadingDeviceTypeEnum"
	};


	public IfcShadingDevice()
	{
	}


	/**
	 * Assigns all nine attributes, nulls included, and only then links inverses, because
	 * applyInverses reads ObjectPlacement and Representation from the fields and would see stale
	 * values if called earlier.
	 */
	public IfcShadingDevice(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcShadingDeviceTypeEnum PredefinedType)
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

		applyInverses();
	}


	/**
	 * Same assignments as the full constructor; on an existing object this re-runs applyInverses
	 * against whatever ObjectPlacement and Representation are set afterwards.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcShadingDeviceTypeEnum PredefinedType)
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

		applyInverses();
	}


	/**
	 * Expects at least nine values in the order of attributeTypeNames; a shorter list throws
	 * IndexOutOfBoundsException and a value of the wrong class throws ClassCastException at its
	 * cast, before applyInverses runs. Null entries are allowed and leave the field null.
	 */
	final void initialize(ArrayList<CloneableObject> attributeValues)
	{
		this.GlobalId = (IfcGloballyUniqueId) attributeValues.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributeValues.get(1);
		this.Name = (IfcLabel) attributeValues.get(2);
		this.Description = (IfcText) attributeValues.get(3);
		this.ObjectType = (IfcLabel) attributeValues.get(4);
		this.ObjectPlacement = (IfcObjectPlacement) attributeValues.get(5);
		this.Representation = (IfcProductRepresentation) attributeValues.get(6);
		this.Tag = (IfcIdentifier) attributeValues.get(7);
		this.PredefinedType = (IfcShadingDeviceTypeEnum) attributeValues.get(8);

		applyInverses();
	}


	/**
	 * Runs the inherited destruct first, then drops this class's listeners so no later change
	 * event reaches them.
	 */
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}


	/**
	 * Keeps the back-links that make this product reachable from its placement and its shape. A
	 * null attribute is skipped, and a Representation that is not an IfcProductDefinitionShape
	 * gets no link at all.
	 */
	private void applyInverses()
	{
		// Applying Inverse Attribute PlacesObject_Inverse
		if(this.ObjectPlacement != null)
		{
			// The target's inverse SET is created lazily, so the first product placed by this
			// placement allocates it.
			if(this.ObjectPlacement.PlacesObject_Inverse == null)
				this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();

			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}

		// Applying Inverse Attribute ShapeOfProduct_Inverse
		if(this.Representation != null)
		{
			// The instanceof test is needed because only IfcProductDefinitionShape carries
			// ShapeOfProduct_Inverse; the casts below are all guarded by it.
			if(this.Representation instanceof IfcProductDefinitionShape)
			{
				if(((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null)
					((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();

				((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
			}
		}
	}


	/**
	 * Returns the shared static array itself, so callers must not write into it.
	 */
	final String[] getNonInverseAttributeTypes() {return IfcShadingDevice.attributeTypeNames;}
	/**
	 * Built fresh on each call; entry i must be the class of entry i in attributeTypeNames, for
	 * example index 6 is IfcProductRepresentation.
	 */
	final Class[] getNonInverseAttributeClasses() {return new Class[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcShadingDeviceTypeEnum.class};}
	/**
	 * Attribute names in this set are written as '*' by getStepLine. The set is empty, so every
	 * attribute of this class is written from its value, and a subclass may override it to mark
	 * names as derived.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> result = new HashSet<String>();

		return result;
	}


	/**
	 * With number 42 and every attribute null, this returns "#42=
	 * IFCSHADINGDEVICE($,$,$,$,$,$,$,$,$);". The attributes are written in the same order as
	 * getNonInverseAttributeTypes.
	 */
	public String getStepLine()
	{
		// The line starts with '#', the number and '= ', then the upper-case entity keyword and
		// the attribute list.
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCSHADINGDEVICE(");

		// Each of the nine checks calls getRedefinedDerivedAttributeTypes anew, which builds a new
		// empty set every time.
		if(getRedefinedDerivedAttributeTypes().contains("GlobalId"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.GlobalId != null)
				stepLine = stepLine.concat(((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		if(getRedefinedDerivedAttributeTypes().contains("OwnerHistory"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.OwnerHistory != null)
				stepLine = stepLine.concat(((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		if(getRedefinedDerivedAttributeTypes().contains("Name"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.Name != null)
				stepLine = stepLine.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		if(getRedefinedDerivedAttributeTypes().contains("Description"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.Description != null)
				stepLine = stepLine.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		if(getRedefinedDerivedAttributeTypes().contains("ObjectType"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.ObjectType != null)
				stepLine = stepLine.concat(((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		if(getRedefinedDerivedAttributeTypes().contains("ObjectPlacement"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.ObjectPlacement != null)
				stepLine = stepLine.concat(((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		if(getRedefinedDerivedAttributeTypes().contains("Representation"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.Representation != null)
				stepLine = stepLine.concat(((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		if(getRedefinedDerivedAttributeTypes().contains("Tag"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*,");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.Tag != null)
				stepLine = stepLine.concat(((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
			else
				stepLine = stepLine.concat("$,");
		}


		// As the last attribute, every branch here ends the line with ');' rather than ',', so an
		// attribute added after it must take over the terminator.
		if(getRedefinedDerivedAttributeTypes().contains("PredefinedType"))
		{
		// Attribute is a derived attribute:
			stepLine = stepLine.concat("*);");
		}
		else
		{
		// Attribute is no derived attribute:
			if(this.PredefinedType != null)
				stepLine = stepLine.concat(((RootInterface)this.PredefinedType).getStepParameter(IfcShadingDeviceTypeEnum.class.isInterface()) + ");");
			else 
				stepLine = stepLine.concat("$);");
		}


		return stepLine;
	}


	/**
	 * The cast flag is ignored: a reference to this entity is always '#' followed by the line
	 * number, e.g. '#42'.
	 */
	public String getStepParameter(boolean cast)
	{
		return ("#" + stepLineNumber);
	}


	public int getStepLineNumber()
	{
		return stepLineNumber;
	}


	/**
	 * Package-private, so the number is assigned from within this package; references such as
	 * '#42' only resolve if it matches the line written by getStepLine.
	 */
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}


	// Explicit attribute: Get & Set methods.
	
	public void setPredefinedType(IfcShadingDeviceTypeEnum value)
	{
		// Unlike setParameters, this setter does not call applyInverses; it stores the value and
		// then notifies listeners.
		this.PredefinedType = value;
		
		fireChangeEvent();
	}


	public IfcShadingDeviceTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}


	/**
	 * Only GlobalId is recorded as demanded, so a device with a null PredefinedType still passes;
	 * the report records presence only, not value content.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport result = new AttributeCheckReport();

		result.addDemandedAttribute("GlobalId", GlobalId != null);

		return result;
	}


	/**
	 * Stores the list reference itself, and getStepParameter() hands back that same list.
	 */
	final void setStepParameter(ArrayList<CloneableObject> attributeValues) {this.attributes = attributeValues;}
	final ArrayList<CloneableObject> getStepParameter() {return this.attributes;}


	public void addObjectChangeListener(ObjectChangeListener changeListener)
	{
		// HashSet sized for a single listener (capacity 1, load factor 1.0); registering the same
		// listener twice keeps one entry.
		if(listeners == null) listeners = new HashSet<ObjectChangeListener>(1, 1.0f);
		listeners.add(changeListener);
	}


	public void removeObjectChangeListener(ObjectChangeListener changeListener)
	{
		if(listeners == null) return;

		listeners.remove(changeListener);
		// Dropping the empty set restores the null state that fireChangeEvent and
		// addObjectChangeListener test for.
		if(listeners.size() == 0) listeners = null;
	}


	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}


	/**
	 * Calls each registered listener once with this object; HashSet order is unspecified, so
	 * listeners must not rely on registration order.
	 */
	protected void fireChangeEvent()
	{
		if(listeners == null) return;

		Iterator<ObjectChangeListener> iterator = listeners.iterator();

		while(iterator.hasNext())
		{
			ObjectChangeListener listener = iterator.next();

			listener.ifcModelObjectChange(this);
		}
	}


	/**
	 * Copies each non-null attribute through its own clone and stores it with the setters, leaving
	 * null attributes null. The copy starts with no listeners and step number 0.
	 */
	public Object clone()
	{
		IfcShadingDevice instance = new IfcShadingDevice();

		if(this.GlobalId != null)
		{
			instance.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		}

		if(this.OwnerHistory != null)
		{
			instance.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		}

		if(this.Name != null)
		{
			instance.setName((IfcLabel) this.Name.clone());
		}

		if(this.Description != null)
		{
			instance.setDescription((IfcText) this.Description.clone());
		}

		if(this.ObjectType != null)
		{
			instance.setObjectType((IfcLabel) this.ObjectType.clone());
		}

		if(this.ObjectPlacement != null)
		{
			instance.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement.clone());
		}

		if(this.Representation != null)
		{
			instance.setRepresentation((IfcProductRepresentation) this.Representation.clone());
		}

		if(this.Tag != null)
		{
			instance.setTag((IfcIdentifier) this.Tag.clone());
		}

		if(this.PredefinedType != null)
		{
			instance.setPredefinedType((IfcShadingDeviceTypeEnum) this.PredefinedType.clone());
		}

		return instance;
	}


	/**
	 * Copies the attribute references, so both objects share the same GlobalId, placement,
	 * representation and other values; listeners and step number are not copied.
	 */
	public Object shallowCopy()
	{
		IfcShadingDevice instance = new IfcShadingDevice();

		if(this.GlobalId != null)
		{
			instance.setGlobalId(this.GlobalId);
		}

		if(this.OwnerHistory != null)
		{
			instance.setOwnerHistory(this.OwnerHistory);
		}

		if(this.Name != null)
		{
			instance.setName(this.Name);
		}

		if(this.Description != null)
		{
			instance.setDescription(this.Description);
		}

		if(this.ObjectType != null)
		{
			instance.setObjectType(this.ObjectType);
		}

		if(this.ObjectPlacement != null)
		{
			instance.setObjectPlacement(this.ObjectPlacement);
		}

		if(this.Representation != null)
		{
			instance.setRepresentation(this.Representation);
		}

		if(this.Tag != null)
		{
			instance.setTag(this.Tag);
		}

		if(this.PredefinedType != null)
		{
			instance.setPredefinedType(this.PredefinedType);
		}

		return instance;
	}


	public String toString()
	{
		// Uses the runtime class name, e.g. '#42 IfcShadingDevice', so a subclass prints its own
		// name, whereas getClassName returns a fixed string.
		return ("#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName());
	}


	public String getClassName() {return "IfcShadingDevice";}

}
