/*
 * Abstract base for external spatial structure elements that handles eight STEP parameters,
 * GlobalId through LongName. The constructor and initialize assign those attributes, then link
 * this object into the inverse sets of its placement and shape representation. getStepLine writes
 * the attributes in the order that attributeNames and getNonInverseAttributeClasses list them.
 * Listeners registered here are told of changes through fireChangeEvent. Concrete subclasses must
 * supply clone and shallowCopy.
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

public abstract class IfcExternalSpatialStructureElement extends IfcSpatialElement implements ClassInterface
{

    /**
     * Number this object writes after '#' in getStepLine and getStepParameter(boolean). In this
     * class it is changed only by setStepLineNumber.
     */
    protected int stepLineNumber;


    /**
     * Leaves all attributes null and links nothing. Subclass constructors reach it through the
     * implicit super() call.
     */
    public IfcExternalSpatialStructureElement()
    {
    }


    /**
     * Assigns the eight attributes, then links inverses so the placement and shape refer back to
     * this object.
     */
    public IfcExternalSpatialStructureElement( IfcGloballyUniqueId pGlobalId,
 IfcOwnerHistory pOwnerHistory,
 IfcLabel pName,
 IfcText pDescription,
 IfcLabel pObjectType,
 IfcObjectPlacement pObjectPlacement,
 IfcProductRepresentation pRepresentation,
 IfcLabel pLongName)
    {

        GlobalId= pGlobalId;
        OwnerHistory= pOwnerHistory;
        Name= pName;
        Description= pDescription;
        ObjectType= pObjectType;
        ObjectPlacement= pObjectPlacement;
        Representation= pRepresentation;
        LongName= pLongName;
        linkInverses();
    }

	/**
	 * Reads positions 0 to 7 in the order of attributeNames and getNonInverseAttributeClasses(), and ignores later entries. A
	 * subclass that reads more positions overrides this without calling it.
	 */
	@Override
	void initialize(ArrayList<CloneableObject> pAttributeList)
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
        linkInverses();
    }

    /**
     * Calls the parent's destruct first, then drops this class's private listener set. A subclass
     * destruct that calls super reaches this method.
     */
    @Override
	void destruct()
    {
        super.destruct();

        changeListeners= null;

    }


    /**
     * Private copy of the back-linking step. It lazily creates the placement's PlacesObject set
     * and the shape's ShapeOfProduct set, then adds this object to them. A representation that is
     * not an IfcProductDefinitionShape gets no back-link, and null references are skipped.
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
     * Type names in STEP parameter order. Must stay parallel to getNonInverseAttributeClasses() and the indices in
     * initialize(ArrayList).
     */
    static final private String[] attributeNames = {"IfcGloballyUniqueId","IfcOwnerHistory","IfcLabel","IfcText","IfcLabel","IfcObjectPlacement","IfcProductRepresentation","IfcLabel"};
    /**
     * Not final, so a subclass can return a longer list of its own.
     */
    @Override
	String[] getNonInverseAttributeTypes()
    {
        return attributeNames;
    }

    @Override
	Class<?>[] getNonInverseAttributeClasses()
    {
        return new Class[] {IfcGloballyUniqueId.class,IfcOwnerHistory.class,IfcLabel.class,IfcText.class,IfcLabel.class,IfcObjectPlacement.class,IfcProductRepresentation.class,IfcLabel.class};
    }

	/**
	 * Returns a fresh empty set, so '*' is written only where a subclass overrides this with the
	 * names of derived attributes.
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		return new HashSet<String>();
	}

	/**
	 * Writes eight parameters in attributeNames order: '*' if redefined, getStepParameter text if
	 * set, '$' if null, with ');' after the last. With stepLineNumber 7 and all attributes null,
	 * the result is '#7= IFCEXTERNALSPATIALSTRUCTUREELEMENT($,$,$,$,$,$,$,$);'.
	 */
	@Override
	public String getStepLine()
	{
		String s = "#" + stepLineNumber + "= IFCEXTERNALSPATIALSTRUCTUREELEMENT(";
		String mySuffix;
		if (this.getRedefinedDerivedAttributeTypes().contains("GlobalId")) {s = s.concat("*,");}
		else if (this.GlobalId!= null)
		{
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
		if (this.getRedefinedDerivedAttributeTypes().contains("LongName")) {s = s.concat("*);");}
		else if (this.LongName!= null)
		{
			mySuffix = ((RootInterface) this.LongName).getStepParameter(IfcLabel.class.isInterface());
			s = s.concat(mySuffix+");");
		}
		else s = s.concat("$);");
		return s;
	}

    /**
     * Ignores the flag and returns the reference form, for example '#7'.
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
	void setStepLineNumber(int pStepLineNumber)
    {
        stepLineNumber= pStepLineNumber;
    }



	/**
	 * Reports only whether GlobalId is set; the other seven attributes are not demanded.
	 */
	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		attributeCheckReport.addDemandedAttribute("GlobalId", GlobalId != null);
		return attributeCheckReport;
	}

	/**
	 * Read only by getStepParameter(). Because it is private, it is separate from any subclass
	 * field of the same name.
	 */
	private ArrayList<CloneableObject> attributeList = null;

	@Override
	void setStepParameter(ArrayList<CloneableObject> pAttributeList)
	{
		attributeList = pAttributeList;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	/**
	 * Created lazily with capacity 1 and load factor 1, and set back to null when the last
	 * listener is removed.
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

	/**
	 * Does nothing when no set exists. Removing a listener that was never added leaves the set
	 * unchanged.
	 */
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
	 * Passes this object to each listener. Changing the listener set inside a callback alters the
	 * HashSet under iteration, and its iterator may then throw ConcurrentModificationException.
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
	 * Redeclared abstract, so every concrete subclass must build its own copy of the right type.
	 */
	@Override
	public abstract Object clone();


	@Override
	public abstract Object shallowCopy();

	/**
	 * Uses the runtime class, so a subclass prints its own simple name, for example '#7
	 * IfcExternalSpatialElement'.
	 */
	@Override
	public String toString()
	{
		String result = "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
		return result;
	}

	/**
	 * Returns a fixed literal, unlike toString, so a subclass that does not override it reports
	 * this name.
	 */
	@Override
    public String getClassName()
    {
    	return "IfcExternalSpatialStructureElement";
    }

}
