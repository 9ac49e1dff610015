/*
 * Models a roof as a STEP entity with nine attributes: eight inherited ones plus PredefinedType.
 * The attributes are set by the constructor or setParameters, or read from a parsed attribute list
 * by initialize. getStepLine writes them back as one "#n= IFCROOF(...);" line. All three of those
 * entry points end with linkInverses, which adds this roof to the inverse set of its
 * ObjectPlacement and, when the Representation is an IfcProductDefinitionShape, to that shape's
 * inverse set. Among the setters shown, only setPredefinedType notifies change listeners.
 * attributeTypeNames, getNonInverseAttributeClasses, initialize and getStepLine share one
 * attribute order and must change together.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcRoof extends IfcBuildingElement implements ClassInterface 
{
	/**
	 * Nine entries whose order must match the constructor, initialize(ArrayList), getNonInverseAttributeClasses() and getStepLine; the
	 * first eight are inherited attributes.
	 */
	private final static String attributeTypeNames[] = new String[]{"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcRoofTypeEnum"};

    private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created lazily on the first addObjectChangeListener and set back to null when the last
	 * listener is removed, so null means there are no listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Used as the "#n" label in getStepLine and as the reference from getStepParameter(boolean);
	 * it stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	protected IfcRoofTypeEnum PredefinedType;

	public IfcRoof()
	{}

	public IfcRoof(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcRoofTypeEnum PredefinedType)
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
		
		// Runs after every field is assigned because it reads ObjectPlacement and Representation.
		linkInverses();  
	}

	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcRoofTypeEnum PredefinedType)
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

	// Loads the attribute values in declaration order
	final void initialize(ArrayList<CloneableObject> attr)
	{
        // The list must hold at least nine entries in attributeTypeNames order. A shorter list
        // throws IndexOutOfBoundsException and a wrong type throws ClassCastException, while null
        // entries leave that attribute unset.
        int i = 0;

		this.GlobalId = (IfcGloballyUniqueId) attr.get(i++);
		this.OwnerHistory = (IfcOwnerHistory) attr.get(i++);
		this.Name = (IfcLabel) attr.get(i++);
		this.Description = (IfcText) attr.get(i++);
		this.ObjectType = (IfcLabel) attr.get(i++);
		this.ObjectPlacement = (IfcObjectPlacement) attr.get(i++);
		this.Representation = (IfcProductRepresentation) attr.get(i++);
		this.Tag = (IfcIdentifier) attr.get(i++);
		this.PredefinedType = (IfcRoofTypeEnum) attr.get(i++);
		
		// Runs only after the whole list is read, so the back-links use the newly loaded placement
		// and representation.
		linkInverses();  
	}

	// Clears the inherited state and drops all change listeners
	final void destruct()
	{
		super.destruct();
		listeners = null;
	}

	/**
	 * Each inverse SET is created on first use and this roof is then added to it; a null placement
	 * or representation is skipped. Only an IfcProductDefinitionShape representation gets a
	 * back-link, and other representation types get none.
	 */
	private void linkInverses()
	{
		if (this.ObjectPlacement!=null)
		{
			if (this.ObjectPlacement.PlacesObject_Inverse==null) this.ObjectPlacement.PlacesObject_Inverse = new SET();
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}

		if ((this.Representation!=null)&&(this.Representation instanceof IfcProductDefinitionShape))
		{
			if (((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse==null) ((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse = new SET();
			((IfcProductDefinitionShape) this.Representation).ShapeOfProduct_Inverse.add(this);
		}
	}

	// Type names of the attributes in declaration order
	final String[] getNonInverseAttributeTypes()
	{ 
		return attributeTypeNames;
	}

	// Classes of the attributes in declaration order
	final Class<?>[] getNonInverseAttributeClasses()
	{ 
		return new Class<?>[]{IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcRoofTypeEnum.class}; 
	}

	/**
	 * Returns a new empty set on each call, so getStepLine never writes "*" for this class.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{  
		HashSet<String> tmp;

		tmp = new HashSet<String>();
		return tmp;
	}

	public String getStepLine()
	{   
		String newLine;

		// Example: with stepLineNumber 42 and all attributes null the result is "#42=
		// IFCROOF($,$,$,$,$,$,$,$,$);". There are nine placeholders; each one except the last is
		// followed by a comma, and the last closes the line with ");".
		newLine="#"+stepLineNumber+"= ";

		newLine = newLine.concat("IFCROOF(");

		// Attribute: GlobalId
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) newLine = newLine.concat("*,");
		else if (this.GlobalId!=null) newLine = newLine.concat(((RootInterface) this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface())+",");
			else newLine = newLine.concat("$,");

		// Attribute: OwnerHistory
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) newLine = newLine.concat("*,");
		else if (this.OwnerHistory!=null) newLine = newLine.concat(((RootInterface) this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface())+",");
			else newLine = newLine.concat("$,");

		// Attribute: Name
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")) newLine = newLine.concat("*,");
		else if (this.Name!=null) newLine = newLine.concat(((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface())+",");
			else newLine = newLine.concat("$,");

		// Attribute: Description
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")) newLine = newLine.concat("*,");
		else if (this.Description!=null) newLine = newLine.concat(((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface())+",");
			else newLine = newLine.concat("$,");

		// Attribute: ObjectType
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) newLine = newLine.concat("*,");
		else if (this.ObjectType!=null) newLine = newLine.concat(((RootInterface) this.ObjectType).getStepParameter(IfcLabel.class.isInterface())+",");
			else newLine = newLine.concat("$,");

		// Attribute: ObjectPlacement
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) newLine = newLine.concat("*,");
		else if (this.ObjectPlacement!=null) newLine = newLine.concat(((RootInterface) this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface())+",");
			else newLine = newLine.concat("$,");

		// Attribute: Representation
		if (this.getRedefinedDerivedAttributeTypes().contains("Representation")) newLine = newLine.concat("*,");
		else if (this.Representation!=null) newLine = newLine.concat(((RootInterface) this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface())+",");
			else newLine = newLine.concat("$,");

		// Attribute: Tag
		if (this.getRedefinedDerivedAttributeTypes().contains("Tag")) newLine = newLine.concat("*,");
		else if (this.Tag!=null) newLine = newLine.concat(((RootInterface) this.Tag).getStepParameter(IfcIdentifier.class.isInterface())+",");
			else newLine = newLine.concat("$,");

		// Attribute: PredefinedType
		if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) newLine = newLine.concat("*);");
		else if (this.PredefinedType!=null) newLine = newLine.concat(((RootInterface) this.PredefinedType).getStepParameter(IfcRoofTypeEnum.class.isInterface())+");");
			else newLine = newLine.concat("$);");

		return newLine;
	}

	/**
	 * The typed flag is ignored: other lines refer to this roof only as "#" plus its line number,
	 * for example "#42".
	 */
	public String getStepParameter(boolean typed)
	{  return "#"+stepLineNumber;  }

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	// Sets the STEP line number
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	public void setPredefinedType(IfcRoofTypeEnum value)
	{
		this.PredefinedType = value;
		fireChangeEvent();
	}

	public IfcRoofTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}

	// Reports whether the demanded attributes are set
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport acr = new AttributeCheckReport();

		// Only GlobalId is demanded, so the other eight attributes may be null without appearing
		// in the report.
		acr.addDemandedAttribute("GlobalId",GlobalId!=null);

		return acr;
	}

	final void setStepParameter(ArrayList<CloneableObject> att)
	{
		this.attributes = att;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// Capacity 1 with load factor 1.0 suits a single listener, and adding the same listener
		// again leaves one entry.
		if (listeners==null) listeners = new HashSet<ObjectChangeListener>(1,1.0F);
		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{    
		if (listeners==null) return;
		listeners.remove(listener);
		// Dropping the emptied set restores the null state that fireChangeEvent checks first.
		if (listeners.size()==0) listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	protected void fireChangeEvent()
	{ 
		if (listeners==null) return;

		// Each listener receives this roof itself, in the set's unspecified iteration order.
		for (ObjectChangeListener listener: listeners) listener.ifcModelObjectChange(this);
	}

	public Object clone()
	{  
		// The copy starts with stepLineNumber 0 and no listeners. Each non-null attribute,
		// including placement and representation, is replaced by its clone() and assigned through
		// the matching setter.
		IfcRoof out = new IfcRoof();

		if (this.GlobalId!=null) out.setGlobalId((IfcGloballyUniqueId) this.GlobalId.clone());
		if (this.OwnerHistory!=null) out.setOwnerHistory((IfcOwnerHistory) this.OwnerHistory.clone());
		if (this.Name!=null) out.setName((IfcLabel) this.Name.clone());
		if (this.Description!=null) out.setDescription((IfcText) this.Description.clone());
		if (this.ObjectType!=null) out.setObjectType((IfcLabel) this.ObjectType.clone());
		if (this.ObjectPlacement!=null) out.setObjectPlacement((IfcObjectPlacement) this.ObjectPlacement.clone());
		if (this.Representation!=null) out.setRepresentation((IfcProductRepresentation) this.Representation.clone());
		if (this.Tag!=null) out.setTag((IfcIdentifier) this.Tag.clone());
		if (this.PredefinedType!=null) out.setPredefinedType((IfcRoofTypeEnum) this.PredefinedType.clone());

		return out;
	}

	public Object shallowCopy()
	{
		// Works like clone, except the copy receives the same attribute objects as this roof
		// rather than clones.
		IfcRoof out = new IfcRoof();

		if (this.GlobalId!=null) out.setGlobalId(this.GlobalId);
		if (this.OwnerHistory!=null) out.setOwnerHistory(this.OwnerHistory);
		if (this.Name!=null) out.setName(this.Name);
		if (this.Description!=null) out.setDescription(this.Description);
		if (this.ObjectType!=null) out.setObjectType(this.ObjectType);
		if (this.ObjectPlacement!=null) out.setObjectPlacement(this.ObjectPlacement);
		if (this.Representation!=null) out.setRepresentation(this.Representation);
		if (this.Tag!=null) out.setTag(this.Tag);
		if (this.PredefinedType!=null) out.setPredefinedType(this.PredefinedType);

		return out;
	}

	public String toString()
	{
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcRoof";
	}
}
