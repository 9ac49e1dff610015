/*
 * Models one external spatial element as a STEP entity record with nine parameters: the eight
 * handled by IfcExternalSpatialStructureElement plus a PredefinedType. Attributes arrive through
 * the full constructor, setParameters or initialize from a parsed attribute list. Each of these
 * then back-links this object into the inverse sets of its placement and, for a product definition
 * shape, its representation. getStepLine writes the attributes in that same fixed order, and other
 * records refer to this object as '#' plus stepLineNumber. setPredefinedType notifies registered
 * ObjectChangeListeners, and clone or shallowCopy produce a new object with deep-copied or shared
 * attribute values.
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

public class IfcExternalSpatialElement extends IfcExternalSpatialStructureElement implements IfcSpaceBoundarySelect,ClassInterface
{

    /**
     * Number written after '#' by getStepLine and getStepParameter(boolean). In this class it is
     * assigned only by setStepLineNumber, so it stays 0 in new objects and in copies.
     */
    protected int stepLineNumber;


	protected IfcExternalSpatialElementTypeEnum PredefinedType; //optional
	/**
	 * Nothing in this class adds to this set. destruct() resets it to null.
	 */
	protected SET<IfcRelSpaceBoundary> BoundedBy_Inverse; //optional inverse attribute
	

    /**
     * Leaves every attribute null and links no inverses. clone and shallowCopy start from here and
     * fill attributes through setters.
     */
    public IfcExternalSpatialElement()
    {
    }


    /**
     * Assigns all nine attributes, then links inverses. The implicit super() call reaches the
     * parent's no-argument constructor, so only this class's linkInverses runs, and it runs once.
     */
    public IfcExternalSpatialElement( IfcGloballyUniqueId pGlobalId,
 IfcOwnerHistory pOwnerHistory,
 IfcLabel pName,
 IfcText pDescription,
 IfcLabel pObjectType,
 IfcObjectPlacement pObjectPlacement,
 IfcProductRepresentation pRepresentation,
 IfcLabel pLongName,
 IfcExternalSpatialElementTypeEnum pPredefinedType)
    {

        GlobalId= pGlobalId;
        OwnerHistory= pOwnerHistory;
        Name= pName;
        Description= pDescription;
        ObjectType= pObjectType;
        ObjectPlacement= pObjectPlacement;
        Representation= pRepresentation;
        LongName= pLongName;
        PredefinedType= pPredefinedType;
        linkInverses();
    }


    /**
     * Does the same assignments as the full constructor on an existing object. It fires no change
     * event, so listeners are not told of these changes.
     */
    public void setParameters( IfcGloballyUniqueId pGlobalId,
 IfcOwnerHistory pOwnerHistory,
 IfcLabel pName,
 IfcText pDescription,
 IfcLabel pObjectType,
 IfcObjectPlacement pObjectPlacement,
 IfcProductRepresentation pRepresentation,
 IfcLabel pLongName,
 IfcExternalSpatialElementTypeEnum pPredefinedType)
    {

        GlobalId= pGlobalId;
        OwnerHistory= pOwnerHistory;
        Name= pName;
        Description= pDescription;
        ObjectType= pObjectType;
        ObjectPlacement= pObjectPlacement;
        Representation= pRepresentation;
        LongName= pLongName;
        PredefinedType= pPredefinedType;
        linkInverses();
    }

    /**
     * Positions must match attributeNames and getNonInverseAttributeClasses(): 0 is GlobalId through 7 LongName, and 8 is
     * PredefinedType. A shorter list throws IndexOutOfBoundsException, and a wrong type at a
     * position throws ClassCastException. Does not call the parent version, so inverses are linked
     * once.
     */
    final void initialize(ArrayList<CloneableObject> pAttributeList)
    {
		IfcGloballyUniqueId globalId = (IfcGloballyUniqueId) pAttributeList.get(0);
        GlobalId= globalId;
        IfcOwnerHistory ownerHistory = (IfcOwnerHistory) pAttributeList.get(1);
        OwnerHistory= ownerHistory;
        IfcLabel name = (IfcLabel) pAttributeList.get(2);
        Name= name;
        IfcText description = (IfcText) pAttributeList.get(3);
        Description= description;
        IfcLabel objectType = (IfcLabel) pAttributeList.get(4);
        ObjectType= objectType;
        IfcObjectPlacement objectPlacement = (IfcObjectPlacement) pAttributeList.get(5);
        ObjectPlacement= objectPlacement;
        IfcProductRepresentation representation = (IfcProductRepresentation) pAttributeList.get(6);
        Representation= representation;
        IfcLabel longName = (IfcLabel) pAttributeList.get(7);
        LongName= longName;
        IfcExternalSpatialElementTypeEnum predefinedType = (IfcExternalSpatialElementTypeEnum) pAttributeList.get(8);
        PredefinedType= predefinedType;
        // Runs after all nine fields are set, so the back-links use the new placement and
        // representation.
        linkInverses();
    }

    /**
     * super.destruct() runs first and clears the parent's own private listener set. This method
     * then drops this class's separate listener set and the BoundedBy inverse.
     */
    @Override
	final void destruct()
    {
        super.destruct();

        changeListeners= null;

        BoundedBy_Inverse= null;

    }


    /**
     * Private, so each class's call reaches its own copy. Adds this object to the placement's
     * PlacesObject set and creates that set on first use. A representation gets a back-link only
     * if it is an IfcProductDefinitionShape; other representation subtypes and null references are
     * skipped.
     */
    private void linkInverses()
    {


        if (ObjectPlacement!= null)
        {
            if (ObjectPlacement.PlacesObject_Inverse == null)
            {
                ObjectPlacement.PlacesObject_Inverse= new SET<>();
            }
            ObjectPlacement.PlacesObject_Inverse.add(this);
        }



        if (Representation != null)
        {
            if ( Representation instanceof com.welvorix.ifc4toolbox.ifc4.IfcProductDefinitionShape )
            {
                if (((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse == null)
                {
                    ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse=new SET<>();
                }
                ((IfcProductDefinitionShape)Representation).ShapeOfProduct_Inverse.add( this );
            }
        }

    }

    /**
     * Type names, one per STEP parameter in write order. Must stay parallel to getNonInverseAttributeClasses() and the indices
     * in initialize(ArrayList).
     */
    static final private String[] attributeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcLabel","IfcExternalSpatialElementTypeEnum"};
    @Override
	final String[] getNonInverseAttributeTypes()
    {
        return attributeNames;
    }

    @Override
	final Class<?>[] getNonInverseAttributeClasses()
    {
        // Built anew on each call. Position i matches attributeNames[i] and list index i in
        // initialize.
        return new Class[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcLabel.class,IfcExternalSpatialElementTypeEnum.class};
    }

	/**
	 * Returns a fresh empty set, so getStepLine writes no '*' for this class unless a subclass
	 * overrides this.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Appends each attribute in parameter order. A redefined attribute becomes '*', a set one
	 * becomes the text from its getStepParameter, and a null one becomes '$'. The last parameter
	 * ends with ');' instead of ','. With stepLineNumber 12 and every attribute null, the result
	 * is '#12= IFCEXTERNALSPATIALELEMENT($,$,$,$,$,$,$,$,$);'.
	 */
	@Override
	public String getStepLine()
	{
		String s = "#" + stepLineNumber + "= IFCEXTERNALSPATIALELEMENT(";
		String mySuffix;
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {s = s.concat("*,");}
		else if (this.GlobalId!= null)
		{
			// The flag passed is whether the declared attribute type is an interface, read from
			// its Class object.
			mySuffix = ((RootInterface) this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface());
			s = s.concat(mySuffix+",");
		}
		else s = s.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory")) {s = s.concat("*,");}
		else if (this.OwnerHistory!= null)
		{
			mySuffix = ((RootInterface) this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface());
			s = s.concat(mySuffix+",");
		}
		else s = s.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("Name")) {s = s.concat("*,");}
		else if (this.Name!= null)
		{
			mySuffix = ((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface());
			s = s.concat(mySuffix+",");
		}
		else s = s.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("Description")) {s = s.concat("*,");}
		else if (this.Description!= null)
		{
			mySuffix = ((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface());
			s = s.concat(mySuffix+",");
		}
		else s = s.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectType")) {s = s.concat("*,");}
		else if (this.ObjectType!= null)
		{
			mySuffix = ((RootInterface) this.ObjectType).getStepParameter(IfcLabel.class.isInterface());
			s = s.concat(mySuffix+",");
		}
		else s = s.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement")) {s = s.concat("*,");}
		else if (this.ObjectPlacement!= null)
		{
			mySuffix = ((RootInterface) this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface());
			s = s.concat(mySuffix+",");
		}
		else s = s.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("Representation")) {s = s.concat("*,");}
		else if (this.Representation!= null)
		{
			mySuffix = ((RootInterface) this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface());
			s = s.concat(mySuffix+",");
		}
		else s = s.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("LongName")) {s = s.concat("*,");}
		else if (this.LongName!= null)
		{
			mySuffix = ((RootInterface) this.LongName).getStepParameter(IfcLabel.class.isInterface());
			s = s.concat(mySuffix+",");
		}
		else s = s.concat("$,");
		if (this.getRedefinedDerivedAttributeTypes().contains("PredefinedType")) {s = s.concat("*);");}
		else if (this.PredefinedType!= null)
		{
			mySuffix = ((RootInterface) this.PredefinedType).getStepParameter(IfcExternalSpatialElementTypeEnum.class.isInterface());
			s = s.concat(mySuffix+");");
		}
		else s = s.concat("$);");
		return s;
	}

    /**
     * Ignores the flag. Any record pointing at this object writes '#' followed by stepLineNumber,
     * for example '#12'.
     */
    @Override
	public String getStepParameter(final boolean usedAsInterface)
    {
        return "#"+stepLineNumber;
    }

    @Override
    public int getStepLineNumber()
    {
        return stepLineNumber;
    }

    @Override
	final void setStepLineNumber(int pStepLineNumber)
    {
        stepLineNumber= pStepLineNumber;
    }




    /**
     * Returns null when the set was never created. Otherwise it returns a new SET constructed from
     * the stored one, not the field itself.
     */
    public SET<IfcRelSpaceBoundary> getBoundedBy_Inverse ()
    {
        if( BoundedBy_Inverse != null )
        {
            return new SET<>(BoundedBy_Inverse);
        }
        return null;
    }








    /**
     * Fires after assigning, so listeners see the new value. They are notified even when the value
     * did not change.
     */
    public void setPredefinedType( final IfcExternalSpatialElementTypeEnum pPredefinedType )
    {
        PredefinedType= pPredefinedType;
        fireChangeEvent();
    }


    public IfcExternalSpatialElementTypeEnum getPredefinedType()
    {
        return PredefinedType;
    }

    /**
     * Only GlobalId is demanded, so a null PredefinedType or other attribute is not reported.
     */
    @Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", GlobalId != null);
		return attributeCheckReport;
	}

	/**
	 * Parsed parameter list stored by setStepParameter and handed back unchanged by
	 * getStepParameter(). Nothing else in this class reads it.
	 */
	private ArrayList<CloneableObject> attributeList = null;

	@Override
	final void setStepParameter(ArrayList<CloneableObject> pAttributeList)
	{
		attributeList = pAttributeList;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	/**
	 * Created lazily with capacity 1 and reset to null when emptied, so objects without listeners
	 * hold no set.
	 */
	private HashSet<ObjectChangeListener> changeListeners=null;

	@Override
	public void addObjectChangeListener(ObjectChangeListener pObjectChangeListener)
	{
		if (changeListeners ==null)
		{
			changeListeners =new HashSet<ObjectChangeListener>(1, 1f);
		}
		changeListeners.add(pObjectChangeListener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener pObjectChangeListener)
	{
		if (changeListeners ==null)
		{
			return;
		}
		changeListeners.remove(pObjectChangeListener);
		if (changeListeners.size()==0)
		{
			changeListeners =null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		changeListeners =null;
	}

	/**
	 * Returns at once when no listener is registered. Listeners must not add or remove listeners
	 * inside ifcModelObjectChange. Doing so changes the HashSet under iteration, and its fail-fast
	 * iterator may throw ConcurrentModificationException.
	 */
	@Override
	protected void fireChangeEvent()
	{
		if (changeListeners ==null)
		{
			return;
		}
		Iterator<ObjectChangeListener> i = changeListeners.iterator();
		while(i.hasNext())
		{
			ObjectChangeListener listener = i.next();
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * Deep copy: each non-null attribute is cloned and passed to a setter, and null ones stay
	 * null. The step line number, listeners, inverse sets and stored parameter list are not
	 * carried over, and this class's linkInverses is not called. setPredefinedType fires on the
	 * new object, but that object has no listeners yet, so nothing is notified.
	 */
	@Override
	public Object clone()
	{
		IfcExternalSpatialElement clone = new IfcExternalSpatialElement();
		if (GlobalId!= null)
		{
			clone.setGlobalId((IfcGloballyUniqueId) GlobalId.clone());
		}
		if (OwnerHistory!= null)
		{
			clone.setOwnerHistory((IfcOwnerHistory) OwnerHistory.clone());
		}
		if (Name!= null)
		{
			clone.setName((IfcLabel) Name.clone());
		}
		if (Description!= null)
		{
			clone.setDescription((IfcText) Description.clone());
		}
		if (ObjectType!= null)
		{
			clone.setObjectType((IfcLabel) ObjectType.clone());
		}
		if (ObjectPlacement!= null)
		{
			clone.setObjectPlacement((IfcObjectPlacement) ObjectPlacement.clone());
		}
		if (Representation!= null)
		{
			clone.setRepresentation((IfcProductRepresentation) Representation.clone());
		}
		if (LongName!= null)
		{
			clone.setLongName((IfcLabel) LongName.clone());
		}
		if (PredefinedType!= null)
		{
			clone.setPredefinedType((IfcExternalSpatialElementTypeEnum) PredefinedType.clone());
		}
		return clone;
	}

	/**
	 * Works like clone, except the copy shares the same attribute objects. As in clone, the step
	 * number, listeners, inverse sets and parameter list are not copied.
	 */
	@Override
	public Object shallowCopy()
	{
		IfcExternalSpatialElement copy = new IfcExternalSpatialElement();
		if (GlobalId!= null)
		{
			copy.setGlobalId( GlobalId);
		}
		if (OwnerHistory!= null)
		{
			copy.setOwnerHistory( OwnerHistory);
		}
		if (Name!= null)
		{
			copy.setName( Name);
		}
		if (Description!= null)
		{
			copy.setDescription( Description);
		}
		if (ObjectType!= null)
		{
			copy.setObjectType( ObjectType);
		}
		if (ObjectPlacement!= null)
		{
			copy.setObjectPlacement( ObjectPlacement);
		}
		if (Representation!= null)
		{
			copy.setRepresentation( Representation);
		}
		if (LongName!= null)
		{
			copy.setLongName( LongName);
		}
		if (PredefinedType!= null)
		{
			copy.setPredefinedType( PredefinedType);
		}
		return copy;
	}

	/**
	 * Uses the runtime class name, for example '#12 IfcExternalSpatialElement'.
	 */
	@Override
	public String toString()
	{
		String result = "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
		return result;
	}

	@Override
    public String getClassName()
    {
    	return "IfcExternalSpatialElement";
    }

}
