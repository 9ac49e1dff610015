/*
 * Models an electric motor occurrence as a STEP entity with nine positional attributes: eight are
 * inherited fields and PredefinedType is declared here. Values arrive through the constructor,
 * setParameters or initialize(v), and each of these ends with linkInverses so that the placement
 * and shape objects point back to this motor. Before writing, setStepLineNumber must assign the
 * instance number. getStepLine then emits the whole instance line under that number, while
 * getStepParameter(boolean) gives only the "#n" reference that other lines use. setPredefinedType
 * notifies registered listeners through fireChangeEvent, and clone and shallowCopy build new
 * instances that have no number and no listeners.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcElectricMotor extends IfcEnergyConversionDevice implements ClassInterface
{

	/**
	 * The order is positional. It must match getNonInverseAttributeClasses(), the index reads in initialize(v), the constructor
	 * parameters and the field order written by getStepLine; index 8 is the predefined type in all
	 * of them.
	 */
	private static final String[] ATTRIBUTE_NAMES = {
			"IfcGloballyUniqueId",
			"IfcOwnerHistory",
			"IfcLabel",
			"IfcText",
			"IfcLabel",
			"IfcObjectPlacement",
			"IfcProductRepresentation",
			"IfcIdentifier",
			"IfcElectricMotorTypeEnum",
	};


	/**
	 * Holds whatever list setStepParameter received; nothing else in this class reads or writes
	 * it.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Stays null until the first listener is added and is reset to null when the last one leaves,
	 * so fireChangeEvent can return at once on the null check.
	 */
	private HashSet<ObjectChangeListener> listeners = null; 
	/**
	 * Instance number printed after "#" by getStepLine, getStepParameter(boolean) and toString; it
	 * stays 0 until setStepLineNumber is called.
	 */
	protected int stepLineNumber;
	
	/**
	 * Attribute index 8, the last one written by getStepLine.
	 */
	protected IfcElectricMotorTypeEnum PredefinedType;


	
	/**
	 * Leaves every attribute null and links no inverses; clone and shallowCopy start from this and
	 * fill attributes through setters.
	 */
	public IfcElectricMotor()
	{
	}


	/**
	 * Assigns the fields directly, so no change event fires, then registers this in the inverse
	 * sets of the placement and shape.
	 */
	public IfcElectricMotor(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcElectricMotorTypeEnum PredefinedType)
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

	
	/**
	 * Same assignments as the constructor, for an instance built empty; it fires no change event,
	 * and every call adds this to the inverse sets of the current placement and shape again.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcLabel ObjectType, IfcObjectPlacement ObjectPlacement, IfcProductRepresentation Representation, IfcIdentifier Tag, IfcElectricMotorTypeEnum PredefinedType)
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


	/**
	 * Expects at least nine entries in ATTRIBUTE_NAMES order: a shorter list throws
	 * IndexOutOfBoundsException, an entry of the wrong type throws ClassCastException, and a null
	 * entry leaves that attribute null.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> v)
	{
		this.GlobalId = (IfcGloballyUniqueId) v.get(0);
		this.OwnerHistory = (IfcOwnerHistory) v.get(1);
		this.Name = (IfcLabel) v.get(2);
		this.Description = (IfcText) v.get(3);
		this.ObjectType = (IfcLabel) v.get(4);
		this.ObjectPlacement = (IfcObjectPlacement) v.get(5);
		this.Representation = (IfcProductRepresentation) v.get(6);
		this.Tag = (IfcIdentifier) v.get(7);
		this.PredefinedType = (IfcElectricMotorTypeEnum) v.get(8);
		linkInverses();
	}


	@Override
	final void destruct()
	{
		// The superclass teardown runs first; dropping the listener set afterwards means no later
		// change reaches the old listeners.
		super.destruct();	
		listeners = null;
	}

	
	/**
	 * Keeps back-references consistent: the placement's PlacesObject_Inverse gains this motor, and
	 * so does ShapeOfProduct_Inverse when the representation is a definition shape; each set is
	 * created on first use.
	 */
	private void linkInverses() // is called by constructors, setParameters and initialize(v)
	{
		if( this.ObjectPlacement != null )
		{
			if ( this.ObjectPlacement.PlacesObject_Inverse == null )
			{
				this.ObjectPlacement.PlacesObject_Inverse = new SET<IfcProduct>();	
			}
			this.ObjectPlacement.PlacesObject_Inverse.add(this);
		}
		// Only an IfcProductDefinitionShape carries ShapeOfProduct_Inverse, so any other
		// representation subtype gets no back-reference.
		if( this.Representation != null && this.Representation instanceof IfcProductDefinitionShape )
		{
			if ( ((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse == null )
			{
				((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse = new SET<IfcProduct>();	
			}
			((IfcProductDefinitionShape)this.Representation).ShapeOfProduct_Inverse.add(this);
		}
	}


	@Override
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, so a caller that writes into it changes the
		// names for every instance.
		return IfcElectricMotor.ATTRIBUTE_NAMES;
	}


	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call, one class per position of ATTRIBUTE_NAMES; index 8 must
		// stay the enum class for the casts in initialize(v) to line up.
		return new Class<?>[]{	com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,
								com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
								com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
								com.welvorix.ifc4toolbox.ifc4.IfcText.class,
								com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
								com.welvorix.ifc4toolbox.ifc4.IfcObjectPlacement.class,
								com.welvorix.ifc4toolbox.ifc4.IfcProductRepresentation.class,
								com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,
								com.welvorix.ifc4toolbox.ifc4.IfcElectricMotorTypeEnum.class,
		};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redefinedDerivedAttributes;
		// A fresh empty set on every call, so each contains check in getStepLine is false and no
		// attribute is written as "*".
		redefinedDerivedAttributes = new HashSet<String>();
		// nothing to do, since there are no redefined or
		// derived attributes in this class

		return redefinedDerivedAttributes;
	}


	/**
	 * Appends each attribute in order, as "*" when it is redefined or derived, as its own step
	 * parameter when set, or as "$" when null. With stepLineNumber 12, only GlobalId set and the
	 * rest null, the result is "#12= IFCELECTRICMOTOR(<GlobalId>,$,$,$,$,$,$,$,$);".
	 */
	@Override
	public String getStepLine()
	{
		String s = "#"+stepLineNumber+"= ";
		s = s.concat("IFCELECTRICMOTOR(");

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("GlobalId") )
		{
			s = s.concat("*," );
		}
		else if( this.GlobalId != null )
		{
			// The embedded flag passed down is true only when the declared attribute type is a
			// Java interface.
			s = s.concat( ((RootInterface)this.GlobalId).getStepParameter(IfcGloballyUniqueId.class.isInterface()) +"," ) ;
		}
		else
		{
			s = s.concat("$,");
		}

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("OwnerHistory") )
		{
			s = s.concat("*," );
		}
		else if( this.OwnerHistory != null )
		{
			s = s.concat( ((RootInterface)this.OwnerHistory).getStepParameter(IfcOwnerHistory.class.isInterface()) +"," ) ;
		}
		else
		{
			s = s.concat("$,");
		}

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("Name") )
		{
			s = s.concat("*," );
		}
		else if( this.Name != null )
		{
			s = s.concat( ((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) +"," ) ;
		}
		else
		{
			s = s.concat("$,");
		}

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("Description") )
		{
			s = s.concat("*," );
		}
		else if( this.Description != null )
		{
			s = s.concat( ((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) +"," ) ;
		}
		else
		{
			s = s.concat("$,");
		}

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("ObjectType") )
		{
			s = s.concat("*," );
		}
		else if( this.ObjectType != null )
		{
			s = s.concat( ((RootInterface)this.ObjectType).getStepParameter(IfcLabel.class.isInterface()) +"," ) ;
		}
		else
		{
			s = s.concat("$,");
		}

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("ObjectPlacement") )
		{
			s = s.concat("*," );
		}
		else if( this.ObjectPlacement != null )
		{
			s = s.concat( ((RootInterface)this.ObjectPlacement).getStepParameter(IfcObjectPlacement.class.isInterface()) +"," ) ;
		}
		else
		{
			s = s.concat("$,");
		}

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("Representation") )
		{
			s = s.concat("*," );
		}
		else if( this.Representation != null )
		{
			s = s.concat( ((RootInterface)this.Representation).getStepParameter(IfcProductRepresentation.class.isInterface()) +"," ) ;
		}
		else
		{
			s = s.concat("$,");
		}

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("Tag") )
		{
			s = s.concat("*," );
		}
		else if( this.Tag != null )
		{
			s = s.concat( ((RootInterface)this.Tag).getStepParameter(IfcIdentifier.class.isInterface()) +"," ) ;
		}
		else
		{
			s = s.concat("$,");
		}

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("PredefinedType") )
		{
			// The last attribute closes the parameter list with ");" instead of a comma.
			s = s.concat("*);" );
		}
		else if( this.PredefinedType != null )
		{
			s = s.concat( ((RootInterface)this.PredefinedType).getStepParameter(IfcElectricMotorTypeEnum.class.isInterface()) +");" ) ;
		}
		else
		{
			s = s.concat("$);");
		}

		return s;
	}


	@Override
	public String getStepParameter(boolean embedded)
	{
		// Ignores embedded; other lines refer to this entity only by its instance number, for
		// example "#12".
		return "#"+stepLineNumber;
	}


	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}


	@Override
	final void setStepLineNumber(int stepLineNumber)
	{
		// Must be called before getStepLine or getStepParameter(boolean); otherwise both write
		// instance number 0.
		this.stepLineNumber = stepLineNumber;
	}


	public void setPredefinedType(IfcElectricMotorTypeEnum v)
	{
		this.PredefinedType = v;
		
		// The field is assigned before listeners are notified, so a listener that reads
		// getPredefinedType sees the new value.
		fireChangeEvent();
	}

	public IfcElectricMotorTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}



	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		// Only GlobalId is reported as demanded here; a null PredefinedType does not appear in
		// this report.
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();

		// inherited attributes
		attributeCheckReport.addDemandedAttribute("GlobalId",this.GlobalId != null);
		return attributeCheckReport;
	}



	/**
	 * Keeps the list it is given, and getStepParameter() returns that same reference.
	 */
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}


	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeList;
	}


	@Override
	public void addObjectChangeListener(ObjectChangeListener object)
	{
		if ( listeners == null )
		{
			// Capacity 1 with load factor 1 starts the set at a single slot; adding the same
			// listener twice keeps one entry.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(object);
	}


	@Override
	public void removeObjectChangeListener(ObjectChangeListener object)
	{
		if ( listeners == null )
		{
			return;
		}

		listeners.remove(object);

		// Going back to null keeps the rule that an empty listener set is stored as null.
		if ( listeners.size() == 0 )
		{
			listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		// Drops every listener at once; later changes notify nobody until a listener is added
		// again.
		listeners = null;
	}

	/**************************************************************************************
	 *  fireChangeEvent()
	 *
	 * function: automatically called from each setter type method
	 *
	 **************************************************************************************/
	@Override
	protected void fireChangeEvent()
	{
		if ( listeners == null )
		{
			return;
		}

		// Iterates the live set, so a listener that adds or removes listeners on this object from
		// inside ifcModelObjectChange makes the iterator throw ConcurrentModificationException;
		// notification order is unspecified.
		for( ObjectChangeListener tempListener : this.listeners )
		{
			tempListener.ifcModelObjectChange(this);;
		}
	}

	@Override
	public Object clone()
	{
		// Each non-null attribute is cloned and passed to its setter; the copy starts with no
		// listeners and stepLineNumber 0, so it needs its own number before it is written.
		IfcElectricMotor tempObject = new IfcElectricMotor();
		
		if ( this.GlobalId != null )
		{
			tempObject.setGlobalId( (IfcGloballyUniqueId) this.GlobalId.clone() );
		}
		if ( this.OwnerHistory != null )
		{
			tempObject.setOwnerHistory( (IfcOwnerHistory) this.OwnerHistory.clone() );
		}
		if ( this.Name != null )
		{
			tempObject.setName( (IfcLabel) this.Name.clone() );
		}
		if ( this.Description != null )
		{
			tempObject.setDescription( (IfcText) this.Description.clone() );
		}
		if ( this.ObjectType != null )
		{
			tempObject.setObjectType( (IfcLabel) this.ObjectType.clone() );
		}
		if ( this.ObjectPlacement != null )
		{
			tempObject.setObjectPlacement( (IfcObjectPlacement) this.ObjectPlacement.clone() );
		}
		if ( this.Representation != null )
		{
			tempObject.setRepresentation( (IfcProductRepresentation) this.Representation.clone() );
		}
		if ( this.Tag != null )
		{
			tempObject.setTag( (IfcIdentifier) this.Tag.clone() );
		}
		if ( this.PredefinedType != null )
		{
			tempObject.setPredefinedType( (IfcElectricMotorTypeEnum) this.PredefinedType.clone() );
		}
		
		return tempObject;
	}


	@Override
	public Object shallowCopy()
	{
		// Passes the same attribute references to the new instance, so both motors share
		// placement, representation and the other values; the copy has no listeners and
		// stepLineNumber 0.
		IfcElectricMotor tempObject = new IfcElectricMotor();
		
		if ( this.GlobalId != null )
		{
			tempObject.setGlobalId( this.GlobalId );
		}
		if ( this.OwnerHistory != null )
		{
			tempObject.setOwnerHistory( this.OwnerHistory );
		}
		if ( this.Name != null )
		{
			tempObject.setName( this.Name );
		}
		if ( this.Description != null )
		{
			tempObject.setDescription( this.Description );
		}
		if ( this.ObjectType != null )
		{
			tempObject.setObjectType( this.ObjectType );
		}
		if ( this.ObjectPlacement != null )
		{
			tempObject.setObjectPlacement( this.ObjectPlacement );
		}
		if ( this.Representation != null )
		{
			tempObject.setRepresentation( this.Representation );
		}
		if ( this.Tag != null )
		{
			tempObject.setTag( this.Tag );
		}
		if ( this.PredefinedType != null )
		{
			tempObject.setPredefinedType( this.PredefinedType );
		}

		return tempObject;
	}



	@Override
	public String toString()
	{
		// Uses the runtime class name, giving for instance "#12 IfcElectricMotor", while
		// getClassName returns a fixed literal even in a subclass.
		return new StringBuilder("#")
			.append(getStepLineNumber())
			.append(" ")
			.append(this.getClass().getSimpleName())
			.toString();
	}


	@Override
	public String getClassName()
	{
		return "IfcElectricMotor";
	}


}
