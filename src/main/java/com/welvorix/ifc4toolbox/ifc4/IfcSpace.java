/*
 * Models one space entity: it holds eleven attribute values, nine in fields declared further up
 * the hierarchy and two declared here, and writes them out as one STEP line. Values arrive through
 * the full constructor, setParameters or the positional initialize list, and each of these ends by
 * linking the space into the inverse sets of its placement and representation. setStepLineNumber
 * gives the number that getStepLine, getStepParameter and toString print. Setters for the two own
 * attributes notify any registered listeners, and clone and shallowCopy rebuild a new instance
 * through setters.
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
 * A space entity that writes itself as one IFCSPACE line, keeps its inverse relationship sets and
 * notifies change listeners. Its eleven attributes always use the same positions here, in
 * initialize, getNonInverseAttributeClasses and getStepLine.
 */
public class IfcSpace extends IfcSpatialStructureElement implements IfcSpaceBoundarySelect, ClassInterface {

/**
 * The entries are type names, not attribute names. There are eleven, matching positions 0 to 10
 * used in initialize.
 */
private static final String[] attributeNames = new String[]{"IfcGloballyUniqueId", "IfcOwnerHistory", "IfcLabel", "IfcText", "IfcLabel", "IfcObjectPlacement", "IfcProductRepresentation", "IfcLabel", "IfcElementCompositionEnum", "IfcSpaceTypeEnum", "IfcLengthMeasure"};

	/**
	 * Stored and returned as the same list reference by setStepParameter and getStepParameter.
	 * Nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Created lazily, so null means no listeners. removeObjectChangeListener sets it back to null
	 * when the last listener leaves, so the single null check in fireChangeEvent covers both
	 * cases.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

			/**
			 * Stays 0 until setStepLineNumber runs, in which case output starts with "#0".
			 */
			protected int stepLineNumber;
		
			protected IfcSpaceTypeEnum PredefinedType;
		
			protected IfcLengthMeasure ElevationWithFlooring;
		
			/**
			 * Never filled in this class. destruct sets it to null, and the getter hands out a
			 * copy.
			 */
			protected SET<IfcRelCoversSpaces> HasCoverings_Inverse;
		
			protected SET<IfcRelSpaceBoundary> BoundedBy_Inverse;
	
	/*
	 * Default constructor
	 */
	public IfcSpace ()
	{
			}
	
	/*
	 * Constructor for all parameters
	 */
	public IfcSpace (			
			IfcGloballyUniqueId GlobalId, 
			IfcOwnerHistory OwnerHistory, 
			IfcLabel Name, 
			IfcText Description, 
			IfcLabel ObjectType, 
			IfcObjectPlacement ObjectPlacement, 
			IfcProductRepresentation Representation, 
			IfcLabel LongName, 
			IfcElementCompositionEnum CompositionType, 
			IfcSpaceTypeEnum PredefinedType, 
			IfcLengthMeasure ElevationWithFlooring)
	{
				// Fields are assigned directly, so no change event fires during construction.
				this.GlobalId = GlobalId;
				this.OwnerHistory = OwnerHistory;
				this.Name = Name;
				this.Description = Description;
				this.ObjectType = ObjectType;
				this.ObjectPlacement = ObjectPlacement;
				this.Representation = Representation;
				this.LongName = LongName;
				this.CompositionType = CompositionType;
				this.PredefinedType = PredefinedType;
				this.ElevationWithFlooring = ElevationWithFlooring;
							
				// Runs last because it reads ObjectPlacement and Representation, which must
				// already be assigned.
				linkInverses();
	}
	
	/**
	 * Overwrites all eleven attributes on an existing object without firing change events, then
	 * registers this space with the new placement and representation.
	 */
	public void setParameters(			
			IfcGloballyUniqueId GlobalId, 
			IfcOwnerHistory OwnerHistory, 
			IfcLabel Name, 
			IfcText Description, 
			IfcLabel ObjectType, 
			IfcObjectPlacement ObjectPlacement, 
			IfcProductRepresentation Representation, 
			IfcLabel LongName, 
			IfcElementCompositionEnum CompositionType, 
			IfcSpaceTypeEnum PredefinedType, 
			IfcLengthMeasure ElevationWithFlooring)
	{
				this.GlobalId = GlobalId;
				this.OwnerHistory = OwnerHistory;
				this.Name = Name;
				this.Description = Description;
				this.ObjectType = ObjectType;
				this.ObjectPlacement = ObjectPlacement;
				this.Representation = Representation;
				this.LongName = LongName;
				this.CompositionType = CompositionType;
				this.PredefinedType = PredefinedType;
				this.ElevationWithFlooring = ElevationWithFlooring;
							
				linkInverses();
	}
	
	@Override
	final void initialize (ArrayList<CloneableObject> attributeValues)
	{
					    // Positions 0 to 10 must match attributeNames and
					    // getNonInverseAttributeClasses. A list shorter than eleven throws
					    // IndexOutOfBoundsException, and an entry of the wrong type throws
					    // ClassCastException. Null entries are accepted and simply leave the
					    // attribute null.
					    this.GlobalId = (IfcGloballyUniqueId) attributeValues.get(0);	    this.OwnerHistory = (IfcOwnerHistory) attributeValues.get(1);	    this.Name = (IfcLabel) attributeValues.get(2);	    this.Description = (IfcText) attributeValues.get(3);	    this.ObjectType = (IfcLabel) attributeValues.get(4);	    this.ObjectPlacement = (IfcObjectPlacement) attributeValues.get(5);	    this.Representation = (IfcProductRepresentation) attributeValues.get(6);	    this.LongName = (IfcLabel) attributeValues.get(7);	    this.CompositionType = (IfcElementCompositionEnum) attributeValues.get(8);	    this.PredefinedType = (IfcSpaceTypeEnum) attributeValues.get(9);    this.ElevationWithFlooring = (IfcLengthMeasure) attributeValues.get(10);		linkInverses();
	}
	
	@Override
	final void destruct()
	{
		// Parent state is torn down first, then this class clears its listeners and both inverse
		// sets.
		super.destruct();
		listeners = null;
				HasCoverings_Inverse = null;
						BoundedBy_Inverse = null;
			}
	
			
	// Registers this space in the inverse sets of its placement and shape representation
						    private void linkInverses ()
    {
	// A null placement is skipped. Otherwise the placement's inverse set is created on first use
	// and this space is added to it.
	if(ObjectPlacement!=null) {
	    if(ObjectPlacement.PlacesObject_Inverse==null) {
		ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();
	    }
	    ObjectPlacement.PlacesObject_Inverse.add(this);
	}
					// Only an IfcProductDefinitionShape has the ShapeOfProduct_Inverse set, so
					// other representation types are not linked back.
					if(Representation!=null && Representation instanceof IfcProductDefinitionShape) {
	    if(((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse==null) {
		((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();
	    }
	    ((IfcProductDefinitionShape) Representation).ShapeOfProduct_Inverse.add(this);
	}
	    }
						
	final String[] getNonInverseAttributeTypes()
	{
		// This returns the shared static array, so callers must not modify it. getNonInverseAttributeClasses
		// builds a new array on every call.
		return attributeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses()
	{
			    // The order must stay aligned with attributeNames; for example, index 8 is
			    // IfcElementCompositionEnum in both arrays and in initialize.
			    return new Class<?>[]{IfcGloballyUniqueId.class, IfcOwnerHistory.class, IfcLabel.class, IfcText.class, IfcLabel.class, IfcObjectPlacement.class, IfcProductRepresentation.class, IfcLabel.class, IfcElementCompositionEnum.class, IfcSpaceTypeEnum.class, IfcLengthMeasure.class};	}
	
		protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// An empty set means every contains check in getStepLine is false, so no attribute is
		// written as "*". getStepLine calls this once per attribute, eleven times per line.
		return new HashSet<String>();
	}
	
	
	@Override
	public String getStepLine ()
	{
			    // Each attribute adds its parameter and a comma, or "$" when null. For example,
			    // with step number 12 and only GlobalId set, the result is "#12=
			    // IFCSPACE(<id>,$,$,$,$,$,$,$,$,$,$);".
			    String stepLine = "#" + stepLineNumber + "= ";
	    stepLine = stepLine.concat("IFCSPACE(");
		
	    if (getRedefinedDerivedAttributeTypes().contains("GlobalId")) 
	    {
	    	stepLine = stepLine.concat("*,");
	    }
	    else 
	    {
	    	if (GlobalId != null)
	    		stepLine = stepLine.concat(((RootInterface) GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) + ",");
	    	else
	    		stepLine = stepLine.concat("$" + ",");
	    }
			    	
	    if (getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) 
	    {
	    	stepLine = stepLine.concat("*,");
	    }
	    else 
	    {
	    	if (OwnerHistory != null)
	    		stepLine = stepLine.concat(((RootInterface) OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) + ",");
	    	else
	    		stepLine = stepLine.concat("$" + ",");
	    }
			    	
	    if (getRedefinedDerivedAttributeTypes().contains("Name")) 
	    {
	    	stepLine = stepLine.concat("*,");
	    }
	    else 
	    {
	    	if (Name != null)
	    		stepLine = stepLine.concat(((RootInterface) Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
	    	else
	    		stepLine = stepLine.concat("$" + ",");
	    }
			    	
	    if (getRedefinedDerivedAttributeTypes().contains("Description")) 
	    {
	    	stepLine = stepLine.concat("*,");
	    }
	    else 
	    {
	    	if (Description != null)
	    		stepLine = stepLine.concat(((RootInterface) Description).getStepParameter(IfcText.class.isInterface()) + ",");
	    	else
	    		stepLine = stepLine.concat("$" + ",");
	    }
			    	
	    if (getRedefinedDerivedAttributeTypes().contains("ObjectType")) 
	    {
	    	stepLine = stepLine.concat("*,");
	    }
	    else 
	    {
	    	if (ObjectType != null)
	    		stepLine = stepLine.concat(((RootInterface) ObjectType).getStepParameter(IfcLabel.class.isInterface()) + ",");
	    	else
	    		stepLine = stepLine.concat("$" + ",");
	    }
			    	
	    if (getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) 
	    {
	    	stepLine = stepLine.concat("*,");
	    }
	    else 
	    {
	    	if (ObjectPlacement != null)
	    		stepLine = stepLine.concat(((RootInterface) ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) + ",");
	    	else
	    		stepLine = stepLine.concat("$" + ",");
	    }
			    	
	    if (getRedefinedDerivedAttributeTypes().contains("Representation")) 
	    {
	    	stepLine = stepLine.concat("*,");
	    }
	    else 
	    {
	    	if (Representation != null)
	    		stepLine = stepLine.concat(((RootInterface) Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) + ",");
	    	else
	    		stepLine = stepLine.concat("$" + ",");
	    }
			    	
	    if (getRedefinedDerivedAttributeTypes().contains("LongName")) 
	    {
	    	stepLine = stepLine.concat("*,");
	    }
	    else 
	    {
	    	if (LongName != null)
	    		stepLine = stepLine.concat(((RootInterface) LongName).getStepParameter(IfcLabel.class.isInterface()) + ",");
	    	else
	    		stepLine = stepLine.concat("$" + ",");
	    }
			    	
	    if (getRedefinedDerivedAttributeTypes().contains("CompositionType")) 
	    {
	    	stepLine = stepLine.concat("*,");
	    }
	    else 
	    {
	    	if (CompositionType != null)
	    		stepLine = stepLine.concat(((RootInterface) CompositionType).getStepParameter(IfcElementCompositionEnum.class.isInterface()) + ",");
	    	else
	    		stepLine = stepLine.concat("$" + ",");
	    }
			    	
	    if (getRedefinedDerivedAttributeTypes().contains("PredefinedType")) 
	    {
	    	stepLine = stepLine.concat("*,");
	    }
	    else 
	    {
	    	if (PredefinedType != null)
	    		stepLine = stepLine.concat(((RootInterface) PredefinedType).getStepParameter(IfcSpaceTypeEnum.class.isInterface()) + ",");
	    	else
	    		stepLine = stepLine.concat("$" + ",");
	    }
			    	
		// The last attribute closes the line with ");" instead of a trailing comma.
		if (getRedefinedDerivedAttributeTypes().contains("ElevationWithFlooring")) 
		{
			stepLine = stepLine.concat("*);");
		}
		else 
		{
			if (ElevationWithFlooring != null)
				stepLine = stepLine.concat(((RootInterface) ElevationWithFlooring).getStepParameter(IfcLengthMeasure.class.isInterface()) + ");");
			else
				stepLine = stepLine.concat("$" + ");");
		}
			    	
		return stepLine;
	}
	
	
	@Override
	public String getStepParameter(boolean embedded)
	{
		// Other lines refer to this entity only by number, for example "#12", and the embedded
		// flag is ignored.
		return "#" + stepLineNumber;
	}
	
	
	
	/**
	 * Must be called before getStepLine or getStepParameter, or both print number 0.
	 */
	final void setStepLineNumber(int stepLinenumber)
	{
		this.stepLineNumber = stepLinenumber;
	}
	
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}
	
	
						public SET<IfcRelCoversSpaces> getHasCoverings_Inverse()
	{
		// Returns a copy, so callers cannot change the stored set, and returns null rather than an
		// empty set when nothing was ever linked.
		if (HasCoverings_Inverse != null)
			return new SET<IfcRelCoversSpaces>(HasCoverings_Inverse);
		else
			return null;
	}
					public SET<IfcRelSpaceBoundary> getBoundedBy_Inverse()
	{
		if (BoundedBy_Inverse != null)
			return new SET<IfcRelSpaceBoundary>(BoundedBy_Inverse);
		else
			return null;
	}
				
					public void setPredefinedType(IfcSpaceTypeEnum PredefinedType)
	{
		this.PredefinedType = PredefinedType;
		// Unlike the constructors, setParameters and initialize, this setter notifies
		// listeners.
		fireChangeEvent();
	}
	
	public IfcSpaceTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}
	
				/**
				 * Like setPredefinedType, this setter notifies listeners after assigning.
				 */
				public void setElevationWithFlooring(IfcLengthMeasure ElevationWithFlooring)
	{
		this.ElevationWithFlooring = ElevationWithFlooring;
		fireChangeEvent();
	}
	
	public IfcLengthMeasure getElevationWithFlooring()
	{
		return this.ElevationWithFlooring;
	}
	
	
	@Override
	final AttributeCheckReport checkDemandedAttributes ()
	{
		AttributeCheckReport returnValue = new AttributeCheckReport ();
		// GlobalId is the only attribute reported as demanded, so the other ten may be null
		// without failing this check.
		returnValue.addDemandedAttribute("GlobalId", this.GlobalId != null);
				return returnValue;
	}
	
	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}
	
	public void addObjectChangeListener(ObjectChangeListener listener) 
	{
		// Initial capacity 1 with load factor 1 keeps the set small for the common single-listener
		// case. Adding the same listener twice keeps one entry, because HashSet ignores
		// duplicates.
		if (listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		listeners.add(listener);
	}

    public void removeObjectChangeListener(ObjectChangeListener listener) 
    {
    	if (listeners == null)
    		return;
    	listeners.remove(listener);
    	// Returning to null keeps the invariant that an empty set is never stored.
    	if (listeners.size() == 0)
			listeners = null;
    }
    
    public void removeAllObjectChangeListeners()
    {
    	listeners = null;
    }
	
    protected void fireChangeEvent ()
    {
		if (listeners == null)
			return;
		
		// Listeners are called in HashSet order, which is unspecified. A callback that adds or
		// removes listeners on this object during the loop causes a
		// ConcurrentModificationException.
		for (ObjectChangeListener listener : listeners)
		{
			listener.ifcModelObjectChange(this);
		}		
	}
    
	public Object clone()
	{
		// Each non-null attribute is cloned and passed through a setter. Listeners, the step line
		// number, the attributeList and the inverse sets are not carried over, so the copy starts
		// at step number 0. The two own setters fire events, but the new object has no listeners
		// yet.
		IfcSpace cloned = new IfcSpace();
		if (GlobalId != null)
			cloned.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		if (OwnerHistory != null)
			cloned.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		if (Name != null)
			cloned.setName((IfcLabel) Name.clone());
		if (Description != null)
			cloned.setDescription((IfcText) Description.clone());
		if (ObjectType != null)
			cloned.setObjectType((IfcLabel) ObjectType.clone());
		if (ObjectPlacement != null)
			cloned.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		if (Representation != null)
			cloned.setRepresentation((IfcProductRepresentation) Representation.clone());
		if (LongName != null)
			cloned.setLongName((IfcLabel) LongName.clone());
		if (CompositionType != null)
			cloned.setCompositionType((IfcElementCompositionEnum) CompositionType.clone());
		if (PredefinedType != null)
			cloned.setPredefinedType((IfcSpaceTypeEnum) PredefinedType.clone());
		if (ElevationWithFlooring != null)
			cloned.setElevationWithFlooring((IfcLengthMeasure) ElevationWithFlooring.clone());
		return cloned;
	}
	
	public Object shallowCopy()
	{
		// Same as clone except that the copy shares the very same attribute objects, so changing
		// one of them shows in both instances.
		IfcSpace shallowCopy = new IfcSpace();
		if (GlobalId != null)
			shallowCopy.setGlobalId(GlobalId);
		if (OwnerHistory != null)
			shallowCopy.setOwnerHistory(OwnerHistory);
		if (Name != null)
			shallowCopy.setName(Name);
		if (Description != null)
			shallowCopy.setDescription(Description);
		if (ObjectType != null)
			shallowCopy.setObjectType(ObjectType);
		if (ObjectPlacement != null)
			shallowCopy.setObjectPlacement(ObjectPlacement);
		if (Representation != null)
			shallowCopy.setRepresentation(Representation);
		if (LongName != null)
			shallowCopy.setLongName(LongName);
		if (CompositionType != null)
			shallowCopy.setCompositionType(CompositionType);
		if (PredefinedType != null)
			shallowCopy.setPredefinedType(PredefinedType);
		if (ElevationWithFlooring != null)
			shallowCopy.setElevationWithFlooring(ElevationWithFlooring);
		return shallowCopy;
	}   
	
	public String toString()
	{
		// For example, "#12 IfcSpace". getSimpleName reports the runtime class, so a subclass
		// prints its own name here.
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
		    
	public String getClassName ()
	{
		// Fixed text, so it stays "IfcSpace" even for a subclass, unlike toString.
		return "IfcSpace";
	}
			} // class
