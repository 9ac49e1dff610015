/*
 * Models a material with a required name and an optional description and category, written out as
 * an IFCMATERIAL STEP record. Values are set without change events by the constructors, by
 * setParameters, or by initialize during parsing, which reads them by list position. The setters
 * also set values and notify registered ObjectChangeListeners. This class never fills its three
 * inverse sets: it only returns them through getters and clears them in destruct.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcMaterial 
	extends IfcMaterialDefinition
	implements ClassInterface
{
//Private content
	private final static String[] ATTRIBUTE_TYPES =
	{

		"IfcLabel",
		"IfcText",
		"IfcLabel",

		

	};
	private ArrayList<CloneableObject> attributeList = null;  //List containing the latest attribute referenced (step parsing)
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * The number after # in this material's record; getStepParameter writes it as a reference.
	 */
	protected int stepLineNumber;

	protected IfcLabel Name ;
	protected IfcText Description ;
	protected IfcLabel Category ;

	/**
	 * Each back-reference set stays null until it is assigned from outside this class.
	 */
	protected SET<IfcMaterialDefinitionRepresentation> HasRepresentation_Inverse;
	protected SET<IfcMaterialRelationship> IsRelatedWith_Inverse;
	protected SET<IfcMaterialRelationship> RelatesTo_Inverse;

	

//Constructors
	public IfcMaterial(){
		
	}
	
	public IfcMaterial(IfcLabel Name,IfcText Description,IfcLabel Category){
		this.Name = Name;
		this.Description = Description;
		this.Category = Category;

	}
	
	public void setParameters(IfcLabel Name,IfcText Description,IfcLabel Category){
		this.Name = Name;
		this.Description = Description;
		this.Category = Category;

	}

	/**
	 * Entries 0 to 2 are cast to IfcLabel, IfcText and IfcLabel in ATTRIBUTE_TYPES order, so fewer
	 * than three entries throw IndexOutOfBoundsException.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributeList)
	{
		Name = (IfcLabel) attributeList.get(0);
		Description = (IfcText) attributeList.get(1);
		Category = (IfcLabel) attributeList.get(2);

	}
	
	@Override
	final void destruct() {
		super.destruct();
		listeners = null;
		
		// Dropping the inverse sets means the material no longer holds the objects that referenced
		// it.
		HasRepresentation_Inverse = null;
		IsRelatedWith_Inverse = null;
		RelatesTo_Inverse = null;
	}
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}
	@Override
	final Class<?>[] getNonInverseAttributeClasses() 
	{
		// Must list the same classes in the same order as ATTRIBUTE_TYPES and the positions read
		// in initialize.
		return new Class<?>[]
		{

				IfcLabel.class,
				IfcText.class,
				IfcLabel.class,


	
		};
	}
	

	
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}
	
	/**
	 * Each attribute is written as $ when null, as * when getRedefinedDerivedAttributeTypes names
	 * it (that set is empty for this class), or as its own parameter text. Only Category ends with
	 * ");", so with nothing set and step line number 3 the result is "#3= IFCMATERIAL($,$,$);".
	 */
	@Override
	public String getStepLine()
	{
		String LineString = "";
		LineString = "#"+stepLineNumber+"= ";
		LineString += "IFCMATERIAL"+"(";

		if(getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			LineString += "*,";
		}
		else
		{
			//Process Name
			if(Name == null)
			{
				LineString += "$";
				LineString += ",";
			}
			else
			{
				// The typed flag comes from whether the declared type is an interface, not from
				// the value's runtime class.
				LineString += ((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface());
				LineString += ",";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			LineString += "*,";
		}
		else
		{
			//Process Description
			if(Description == null)
			{
				LineString += "$";
				LineString += ",";
			}
			else
			{
				LineString += ((RootInterface) Description).getStepParameter(IfcText.class.isInterface());
				LineString += ",";
			}
		}
		if(getRedefinedDerivedAttributeTypes().contains("Category"))
		{
			LineString += "*";
			LineString += ");";
		}
		else
		{
			//Process Category
			if(Category == null)
			{
				LineString += "$";
				LineString += ");";
			}
			else
			{
				LineString += ((RootInterface) Category).getStepParameter(IfcLabel.class.isInterface());
				LineString += ");";
			}
		}
		return LineString;
	}

	@Override		
	public String getStepParameter(boolean typed)
	{
		// Other records refer to the material only by its number, so typed is ignored.
		return "#"+stepLineNumber;
	}

	@Override
	public int getStepLineNumber() {

		return stepLineNumber;
	}
	
	@Override
	final void setStepLineNumber(int stepLineNumber) {

		this.stepLineNumber = stepLineNumber;
	}
	
	//Inverse references
	public SET<IfcMaterialDefinitionRepresentation> getHasRepresentation_Inverse()
	{
		// A null result means no set was ever assigned, which callers must tell apart from an
		// empty set.
		if(HasRepresentation_Inverse != null)
		{
			return new SET<>(HasRepresentation_Inverse);
		}
		return null;
	}
	public SET<IfcMaterialRelationship> getIsRelatedWith_Inverse()
	{
		if(IsRelatedWith_Inverse != null)
		{
			return new SET<>(IsRelatedWith_Inverse);
		}
		return null;
	}
	public SET<IfcMaterialRelationship> getRelatesTo_Inverse()
	{
		if(RelatesTo_Inverse != null)
		{
			return new SET<>(RelatesTo_Inverse);
		}
		return null;
	}
	
	//Public methods
	public void setName(IfcLabel Name)
	{
		this.Name = Name;

		// Listeners are notified after the assignment, even when the new value is null.
		this.fireChangeEvent();
	}
	
	public IfcLabel getName()
	{
		return Name;
	}
	public void setDescription(IfcText Description)
	{
		this.Description = Description;

		this.fireChangeEvent();
	}
	
	public IfcText getDescription()
	{
		return Description;
	}
	public void setCategory(IfcLabel Category)
	{
		this.Category = Category;

		this.fireChangeEvent();
	}
	
	public IfcLabel getCategory()
	{
		return Category;
	}
	
	@Override
	final AttributeCheckReport checkDemandedAttributes() 
	{
		AttributeCheckReport ret = new AttributeCheckReport();

		// Only Name is demanded; Description and Category may stay null and are then written as $.
		ret.addDemandedAttribute("Name", Name != null);

		return ret;
	}


	
	
	//Attribute list methods (For parsing)

	@Override
	final void setStepParameter(ArrayList<CloneableObject> list) {
		attributeList = list;
		
	}
	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}
	
	
	
	//Model object change listener pattern methods
	@Override
	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null)
		{
			// The set is created only on first registration, with capacity 1 and load factor 1,
			// which suits a single listener.
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}
		this.listeners.add(objectChangeListener);
	}
	@Override
	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(listeners == null)
		{
			return;
		}
		
		listeners.remove(objectChangeListener);
		
		// Setting the emptied set back to null keeps null as the only state that means there are
		// no listeners.
		if(listeners.size() == 0)
		{
			listeners = null;
		}
	}
	@Override
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}		
	@Override
	protected void fireChangeEvent()
	{
		if(listeners == null)
		{
			return;
		}
		// A callback must not add or remove listeners here, because changing the HashSet during
		// the loop can throw ConcurrentModificationException.
		for (ObjectChangeListener objectChangeListener : listeners) 
		{
			objectChangeListener.ifcModelObjectChange(this);
		}
	}
	
	/**
	 * Copies each non-null attribute with its own clone. The inverse sets, listeners and step line
	 * number are not copied, so the copy's number starts at 0.
	 */
	@Override
	public Object clone() 
	{
		IfcMaterial ret = new IfcMaterial();

		
		if(Name != null)
		{
			ret.setName( (IfcLabel) Name.clone() );
		}
		
		if(Description != null)
		{
			ret.setDescription( (IfcText) Description.clone() );
		}
		
		if(Category != null)
		{
			ret.setCategory( (IfcLabel) Category.clone() );
		}

		return ret;
	}
	
	/**
	 * The copy refers to the same attribute objects as this material, not to clones.
	 */
	@Override
	public Object shallowCopy() 
	{
		IfcMaterial ret = new IfcMaterial();

		
		if(Name != null)
		{
			ret.setName(Name );
		}
		
		if(Description != null)
		{
			ret.setDescription(Description );
		}
		
		if(Category != null)
		{
			ret.setCategory(Category );
		}

		return ret;
	}
	
	
	@Override
	public String toString()
	{
		// For step line number 3 this gives "#3 IfcMaterial".
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	@Override
	public String getClassName() 
	{
		return "IfcMaterial";
	}
}
