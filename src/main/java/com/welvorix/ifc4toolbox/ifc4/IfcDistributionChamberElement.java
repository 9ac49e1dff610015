/*
 * Models an IFC4 distribution chamber element as a STEP entity: the inherited product attributes
 * plus PredefinedType, nine in all. The fields are filled by the full constructor, by
 * setParameters, or by initialize from a parsed attribute list whose order is fixed by
 * attributeNames and getNonInverseAttributeClasses. Each of these three paths ends in
 * registerInverses, which adds this object to the back-reference sets of its placement and shape.
 * getStepLine writes the fields back out in the same order as one STEP record, using
 * stepLineNumber as its id. Registered listeners are told when PredefinedType changes through its
 * setter.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;

public class IfcDistributionChamberElement extends IfcDistributionFlowElement implements ClassInterface
{


	/**
	 * Type names in parameter order, one per entry, so IfcLabel appears twice; the order must
	 * match getNonInverseAttributeClasses and the indices read in initialize.
	 */
	private static final String[] attributeNames= {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcIdentifier","IfcDistributionChamberElementTypeEnum"};
	/**
	 * Raw parsed parameters stored by setStepParameter and handed back by getStepParameter;
	 * initialize takes its own list and does not read this one.
	 */
	private ArrayList<CloneableObject> attributeList= null;
	/**
	 * Created on the first listener and reset to null when the last one is removed, so null means
	 * no listeners.
	 */
	private java.util.HashSet<ObjectChangeListener> listeners = null;

	/**
	 * Stays 0 until setStepLineNumber is called; getStepLine, getStepParameter and toString all
	 * print it after a '#'.
	 */
	protected int stepLineNumber;

	protected IfcDistributionChamberElementTypeEnum PredefinedType;

	/**
	* Creates an empty instance.
	*/
	public IfcDistributionChamberElement()
	{
	}

	/**
	* Full text constructor.
	*/
	public IfcDistributionChamberElement(IfcGloballyUniqueId _GlobalId,IfcOwnerHistory _OwnerHistory,IfcLabel _Name,IfcText _Description,IfcLabel _ObjectType,IfcObjectPlacement _ObjectPlacement,IfcProductRepresentation _Representation,IfcIdentifier _Tag,IfcDistributionChamberElementTypeEnum _PredefinedType)
	{
		this.GlobalId = _GlobalId;
		this.OwnerHistory = _OwnerHistory;
		this.Name = _Name;
		this.Description = _Description;
		this.ObjectType = _ObjectType;
		this.ObjectPlacement = _ObjectPlacement;
		this.Representation = _Representation;
		this.Tag = _Tag;
		this.PredefinedType = _PredefinedType;

		// Runs after the assignments because it reads ObjectPlacement and Representation.
		registerInverses();
	}

	/**
	 * registerInverses only adds entries, so entries made for an earlier placement or
	 * representation stay in place when these fields are replaced.
	 */
	public void setParameters(IfcGloballyUniqueId _GlobalId,IfcOwnerHistory _OwnerHistory,IfcLabel _Name,IfcText _Description,IfcLabel _ObjectType,IfcObjectPlacement _ObjectPlacement,IfcProductRepresentation _Representation,IfcIdentifier _Tag,IfcDistributionChamberElementTypeEnum _PredefinedType)
	{
		this.GlobalId = _GlobalId;
		this.OwnerHistory = _OwnerHistory;
		this.Name = _Name;
		this.Description = _Description;
		this.ObjectType = _ObjectType;
		this.ObjectPlacement = _ObjectPlacement;
		this.Representation = _Representation;
		this.Tag = _Tag;
		this.PredefinedType = _PredefinedType;

		registerInverses();
	}

	/**
	 * Reads by fixed index, so the list needs at least nine entries in attributeNames order. A
	 * null entry just leaves that field null. An entry of the wrong type throws
	 * ClassCastException.
	 */
	final void initialize(ArrayList<CloneableObject> attributes)
	{
		this.GlobalId = (IfcGloballyUniqueId) attributes.get(0);
		this.OwnerHistory = (IfcOwnerHistory) attributes.get(1);
		this.Name = (IfcLabel) attributes.get(2);
		this.Description = (IfcText) attributes.get(3);
		this.ObjectType = (IfcLabel) attributes.get(4);
		this.ObjectPlacement = (IfcObjectPlacement) attributes.get(5);
		this.Representation = (IfcProductRepresentation) attributes.get(6);
		this.Tag = (IfcIdentifier) attributes.get(7);
		this.PredefinedType = (IfcDistributionChamberElementTypeEnum) attributes.get(8);

		registerInverses();
	}

	final void destruct()
	{
		super.destruct();
		// Once listeners is null, fireChangeEvent returns at once.
		listeners = null;
	}

	/**
	 * Creates each back-reference set on first use. A representation is recorded only when it is
	 * an IfcProductDefinitionShape; any other representation type is left untouched.
	 */
	private void registerInverses()
	{
		if( ObjectPlacement != null )
		{
			if( ObjectPlacement.PlacesObject_Inverse == null )
				ObjectPlacement.PlacesObject_Inverse = new SET();
			ObjectPlacement.PlacesObject_Inverse.add( this );
		}
		if( Representation != null )
		{
			if( Representation instanceof IfcProductDefinitionShape )
			{
				if( ( (IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse == null )
					( (IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET();
				( (IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add( this );
			}
		}
	}

	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call, in step with attributeNames, so IfcLabel appears at
		// index 2 and at index 4.
		return new Class<?>[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcIdentifier.class,IfcDistributionChamberElementTypeEnum.class};
	}

	/*
	* returns the names of attributes that are redefined as derived attributes; none for this class.
	*/
	protected java.util.HashSet<String>getRedefinedDerivedAttributeTypes()
	{
		return new java.util.HashSet<String>();
	}

	/**
	 * Example: with stepLineNumber 42 and only GlobalId set, this gives "#42=
	 * IFCDISTRIBUTIONCHAMBERELEMENT(g,$,$,$,$,$,$,$,$);", where g is GlobalId's own parameter
	 * text. Because this class's derived set is empty, the '*' branch is taken only if a subclass
	 * overrides getRedefinedDerivedAttributeTypes.
	 */
	public String getStepLine()
	{

		String stepLine= "#"+stepLineNumber+"= ";
		stepLine= stepLine.concat("IFCDISTRIBUTIONCHAMBERELEMENT(");

		// derived attributes are written as '*', unset attributes as '$'
		if( getRedefinedDerivedAttributeTypes().contains( "GlobalId" ) ) {
			stepLine= stepLine.concat("*,");
		}	else if (GlobalId!= null) {
			// The flag passed tells the attribute whether its declared type is an interface.
			stepLine= stepLine.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
		} else {
			stepLine= stepLine.concat("$,");
		}
		if( getRedefinedDerivedAttributeTypes().contains( "OwnerHistory" ) ) {
			stepLine= stepLine.concat("*,");
		}	else if (OwnerHistory!= null) {
			stepLine= stepLine.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
		} else {
			stepLine= stepLine.concat("$,");
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Name" ) ) {
			stepLine= stepLine.concat("*,");
		}	else if (Name!= null) {
			stepLine= stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else {
			stepLine= stepLine.concat("$,");
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Description" ) ) {
			stepLine= stepLine.concat("*,");
		}	else if (Description!= null) {
			stepLine= stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
		} else {
			stepLine= stepLine.concat("$,");
		}
		if( getRedefinedDerivedAttributeTypes().contains( "ObjectType" ) ) {
			stepLine= stepLine.concat("*,");
		}	else if (ObjectType!= null) {
			stepLine= stepLine.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		} else {
			stepLine= stepLine.concat("$,");
		}
		if( getRedefinedDerivedAttributeTypes().contains( "ObjectPlacement" ) ) {
			stepLine= stepLine.concat("*,");
		}	else if (ObjectPlacement!= null) {
			stepLine= stepLine.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
		} else {
			stepLine= stepLine.concat("$,");
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Representation" ) ) {
			stepLine= stepLine.concat("*,");
		}	else if (Representation!= null) {
			stepLine= stepLine.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
		} else {
			stepLine= stepLine.concat("$,");
		}
		if( getRedefinedDerivedAttributeTypes().contains( "Tag" ) ) {
			stepLine= stepLine.concat("*,");
		}	else if (Tag!= null) {
			stepLine= stepLine.concat(((RootInterface) Tag).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		} else {
			stepLine= stepLine.concat("$,");
		}
		if( getRedefinedDerivedAttributeTypes().contains( "PredefinedType" ) ) {
			// The last attribute closes the record with ");" where the others end with a comma.
			stepLine= stepLine.concat("*);");
		}	else if (PredefinedType!= null) {
			stepLine= stepLine.concat(((RootInterface) PredefinedType).getStepParameter(IfcDistributionChamberElementTypeEnum.class.isInterface()) + ");");
		} else {
			stepLine= stepLine.concat("$);");
		}
		return (stepLine);
	}

	public String getStepParameter(boolean embedded)
	{
		// Always a reference to this record, so the embedded flag has no effect here.
		return "#"+stepLineNumber;
	}

	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	final void setStepLineNumber(int i)
	{
		this.stepLineNumber=i;
	}

	public void setPredefinedType(IfcDistributionChamberElementTypeEnum _PredefinedType)
	{
		this.PredefinedType = _PredefinedType;
		// The event is fired after the assignment, so listeners read the new value.
		fireChangeEvent();
	}

	public IfcDistributionChamberElementTypeEnum getPredefinedType()
	{
		return PredefinedType;
	}

	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport checkReport = new AttributeCheckReport();

		// GlobalId is the only attribute checked here; the report counts it as present only when
		// it is non-null.
		checkReport.addDemandedAttribute("GlobalId",GlobalId != null);

		return checkReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}

	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if( listeners == null )
			listeners = new java.util.HashSet<ObjectChangeListener>( 1, 1 );
		listeners.add( objectChangeListener );
	}

	public void removeObjectChangeListener( ObjectChangeListener objectChangeListener)
	{
		if( listeners == null )
			return;

		listeners.remove( objectChangeListener );

		// Going back to null keeps the rule that null means no listeners.
		if( listeners.size() == 0 )
			listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	protected void fireChangeEvent()
	{
		if( listeners == null )
			return;
		// A listener that adds or removes listeners during this callback changes the HashSet while
		// it is being iterated, which makes the iterator throw ConcurrentModificationException.
		java.util.Iterator<ObjectChangeListener> it = listeners.iterator();
		while( it.hasNext() )
		{
			ObjectChangeListener listener = it.next();
			listener.ifcModelObjectChange(this);
		}
	}

  /**
   * Fills a new instance with clones of each non-null attribute. stepLineNumber stays 0, and
   * listeners and attributeList are not copied. The setPredefinedType call fires no event, because
   * the new instance has no listeners yet.
   */
  public Object clone()
  {
		IfcDistributionChamberElement target = new IfcDistributionChamberElement();
		if (GlobalId!= null) target.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (OwnerHistory!= null) target.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name!= null) target.setName((IfcLabel) Name.clone());
		if (Description!= null) target.setDescription((IfcText) Description.clone());
		if (ObjectType!= null) target.setObjectType((IfcLabel) ObjectType.clone());
		if (ObjectPlacement!= null) target.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		if (Representation!= null) target.setRepresentation((IfcProductRepresentation) Representation.clone());
		if (Tag!= null) target.setTag((IfcIdentifier) Tag.clone());
		if (PredefinedType!= null) target.setPredefinedType((IfcDistributionChamberElementTypeEnum) PredefinedType.clone());
		return target;
  }

  /**
   * Unlike clone, the copy shares the same attribute objects, so changing one of them is seen
   * through both instances.
   */
  public Object shallowCopy()
  {
		IfcDistributionChamberElement target = new IfcDistributionChamberElement();
		if (GlobalId!= null) target.setGlobalId(GlobalId);
		if (OwnerHistory!= null) target.setOwnerHistory(OwnerHistory);
		if (Name!= null) target.setName(Name);
		if (Description!= null) target.setDescription(Description);
		if (ObjectType!= null) target.setObjectType(ObjectType);
		if (ObjectPlacement!= null) target.setObjectPlacement(ObjectPlacement);
		if (Representation!= null) target.setRepresentation(Representation);
		if (Tag!= null) target.setTag(Tag);
		if (PredefinedType!= null) target.setPredefinedType(PredefinedType);
		return target;
  }

	public String toString()
	{
		// Uses the runtime class, so a subclass with line number 42 prints "#42 " followed by its
		// own simple name.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		// Returns this fixed name even when called on a subclass instance, unlike toString.
		return "IfcDistributionChamberElement";
	}



}
