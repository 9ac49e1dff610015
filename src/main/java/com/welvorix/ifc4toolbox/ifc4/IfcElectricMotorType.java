/*
 * Models the electric motor type object as a STEP entity with ten positional attributes: nine are
 * inherited fields and PredefinedType is declared here. The constructor, setParameters and
 * initialize(v) fill them and then call linkInverses, which adds this type to the
 * DefinesType_Inverse set of each property set definition in HasPropertySets. getStepLine writes
 * the full instance line under the number given by setStepLineNumber, and
 * getStepParameter(boolean) writes only the "#n" reference. Listener handling, clone and
 * shallowCopy follow the same pattern as IfcElectricMotor, with the set and list attributes
 * handled as whole collections.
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

public class IfcElectricMotorType extends IfcEnergyConversionDeviceType implements ClassInterface
{

	/**
	 * The order is positional. It must match getNonInverseAttributeClasses(), initialize(v), the constructor and getStepLine. Index 5
	 * is the property-set SET, 6 the representation-map LIST and 9 the predefined type.
	 */
	private static final String[] ATTRIBUTE_NAMES = {
			"IfcGloballyUniqueId",
			"IfcOwnerHistory",
			"IfcLabel",
			"IfcText",
			"IfcIdentifier",
			"SET<IfcPropertySetDefinition>",
			"LIST<IfcRepresentationMap>",
			"IfcLabel",
			"IfcLabel",
			"IfcElectricMotorTypeEnum",
	};


	/**
	 * Keeps the list given to setStepParameter, which getStepParameter() returns unchanged.
	 */
	private ArrayList<CloneableObject> attributeList = null;
	/**
	 * Null means no listeners; the set is created on the first add and reset to null when the last
	 * listener is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null; 
	/**
	 * Written after "#" by getStepLine, getStepParameter(boolean) and toString; it is 0 until
	 * setStepLineNumber runs.
	 */
	protected int stepLineNumber;
	
	/**
	 * Attribute index 9, written last, and unlike in IfcElectricMotor it is checked by
	 * checkDemandedAttributes.
	 */
	protected IfcElectricMotorTypeEnum PredefinedType;


	
	/**
	 * All attributes stay null and nothing is linked; clone and shallowCopy fill the instance
	 * through setters afterwards.
	 */
	public IfcElectricMotorType()
	{
	}


	/**
	 * HasPropertySets and RepresentationMaps are stored as the caller's own collections, so later
	 * changes to them show through this type.
	 */
	public IfcElectricMotorType(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcElectricMotorTypeEnum PredefinedType)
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
		linkInverses();
	}

	
	/**
	 * Repeats the constructor's assignments without firing a change event; each call walks
	 * HasPropertySets again and adds this to every element's inverse set.
	 */
	public void setParameters(IfcGloballyUniqueId GlobalId, IfcOwnerHistory OwnerHistory, IfcLabel Name, IfcText Description, IfcIdentifier ApplicableOccurrence, SET<IfcPropertySetDefinition> HasPropertySets, LIST<IfcRepresentationMap> RepresentationMaps, IfcLabel Tag, IfcLabel ElementType, IfcElectricMotorTypeEnum PredefinedType)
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
		linkInverses();
	}


	/**
	 * Needs ten entries in ATTRIBUTE_NAMES order. The SET and LIST casts at indexes 5 and 6 are
	 * unchecked, so a collection holding the wrong element type fails only when linkInverses or
	 * later code reads an element.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> v)
	{
		this.GlobalId = (IfcGloballyUniqueId) v.get(0);
		this.OwnerHistory = (IfcOwnerHistory) v.get(1);
		this.Name = (IfcLabel) v.get(2);
		this.Description = (IfcText) v.get(3);
		this.ApplicableOccurrence = (IfcIdentifier) v.get(4);
		this.HasPropertySets = (SET<IfcPropertySetDefinition>) v.get(5);
		this.RepresentationMaps = (LIST<IfcRepresentationMap>) v.get(6);
		this.Tag = (IfcLabel) v.get(7);
		this.ElementType = (IfcLabel) v.get(8);
		this.PredefinedType = (IfcElectricMotorTypeEnum) v.get(9);
		linkInverses();
	}


	@Override
	final void destruct()
	{
		// Superclass teardown runs first, then the listener set is dropped.
		super.destruct();	
		listeners = null;
	}

	/**
	 * For each property set definition in HasPropertySets, creates its DefinesType_Inverse set on
	 * first use and adds this type. An empty or null HasPropertySets links nothing, and a null
	 * element would throw NullPointerException. RepresentationMaps gets no back-reference here.
	 */
	private void linkInverses() // is called by constructors, setParameters and initialize(v)
	{
		if( this.HasPropertySets != null )
		{
			for(IfcPropertySetDefinition tempObject : this.HasPropertySets )
			{
				if ( tempObject.DefinesType_Inverse == null )
				{
					tempObject.DefinesType_Inverse = new SET<IfcTypeObject>();
				}
				tempObject.DefinesType_Inverse.add(this);
			}
		}
	}

	@Override
	final String[] getNonInverseAttributeTypes()
	{
		// The shared static array itself is returned; writing into it affects every instance.
		return IfcElectricMotorType.ATTRIBUTE_NAMES;
	}


	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// SET and LIST appear as raw classes at indexes 5 and 6, so their element types are known
		// only from the strings in ATTRIBUTE_NAMES.
		return new Class<?>[]{	com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId.class,
								com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory.class,
								com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
								com.welvorix.ifc4toolbox.ifc4.IfcText.class,
								com.welvorix.ifc4toolbox.ifc4.IfcIdentifier.class,
								com.welvorix.step.core.SET.class,
								com.welvorix.step.core.LIST.class,
								com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
								com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,
								com.welvorix.ifc4toolbox.ifc4.IfcElectricMotorTypeEnum.class,
		};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> redefinedDerivedAttributes;
		// Always empty, so getStepLine never writes "*" for this type.
		redefinedDerivedAttributes = new HashSet<String>();
		// nothing to do, since there are no redefined or
		// derived attributes in this class

		return redefinedDerivedAttributes;
	}


	/**
	 * Appends each of the ten attributes in order, as "*", as its step parameter, or as "$" for
	 * null. With stepLineNumber 40 and only PredefinedType set, the line is "#40=
	 * IFCELECTRICMOTORTYPE($,$,$,$,$,$,$,$,$,<PredefinedType>);".
	 */
	@Override
	public String getStepLine()
	{
		String s = "#"+stepLineNumber+"= ";
		s = s.concat("IFCELECTRICMOTORTYPE(");

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("GlobalId") )
		{
			s = s.concat("*," );
		}
		else if( this.GlobalId != null )
		{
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
		if( this.getRedefinedDerivedAttributeTypes().contains("ApplicableOccurrence") )
		{
			s = s.concat("*," );
		}
		else if( this.ApplicableOccurrence != null )
		{
			s = s.concat( ((RootInterface)this.ApplicableOccurrence).getStepParameter(IfcIdentifier.class.isInterface()) +"," ) ;
		}
		else
		{
			s = s.concat("$,");
		}

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("HasPropertySets") )
		{
			s = s.concat("*," );
		}
		else if( this.HasPropertySets != null )
		{
			// The collection writes itself through its own getStepParameter. The flag comes from
			// whether the element type is an interface, not from SET itself.
			s = s.concat( ((RootInterface)this.HasPropertySets).getStepParameter(IfcPropertySetDefinition.class.isInterface()) +"," ) ;
		}
		else
		{
			s = s.concat("$,");
		}

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("RepresentationMaps") )
		{
			s = s.concat("*," );
		}
		else if( this.RepresentationMaps != null )
		{
			s = s.concat( ((RootInterface)this.RepresentationMaps).getStepParameter(IfcRepresentationMap.class.isInterface()) +"," ) ;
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
			s = s.concat( ((RootInterface)this.Tag).getStepParameter(IfcLabel.class.isInterface()) +"," ) ;
		}
		else
		{
			s = s.concat("$,");
		}

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("ElementType") )
		{
			s = s.concat("*," );
		}
		else if( this.ElementType != null )
		{
			s = s.concat( ((RootInterface)this.ElementType).getStepParameter(IfcLabel.class.isInterface()) +"," ) ;
		}
		else
		{
			s = s.concat("$,");
		}

		// redefined or derived attributes are written as *
		if( this.getRedefinedDerivedAttributeTypes().contains("PredefinedType") )
		{
			// The closing attribute ends the line with ");" instead of a comma.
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
		// The embedded flag is not used; the entity is always referenced as "#n".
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
		// Set this before writing; otherwise getStepLine starts with "#0= ".
		this.stepLineNumber = stepLineNumber;
	}


	public void setPredefinedType(IfcElectricMotorTypeEnum v)
	{
		this.PredefinedType = v;
		
		// Listeners run after the new value is stored.
		fireChangeEvent();
	}

	public IfcElectricMotorTypeEnum getPredefinedType()
	{
		return this.PredefinedType;
	}



	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();

		// inherited attributes
		attributeCheckReport.addDemandedAttribute("GlobalId",this.GlobalId != null);
		// Unlike IfcElectricMotor, PredefinedType is reported as demanded as well, so both entries
		// carry false when their value is null.
		attributeCheckReport.addDemandedAttribute("PredefinedType" , this.PredefinedType != null);
		return attributeCheckReport;
	}



	/**
	 * Stores the caller's list itself, and getStepParameter() returns that same reference.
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
			// Capacity 1 with load factor 1; the HashSet keeps one entry per distinct listener.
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

		// An emptied set becomes null again, which fireChangeEvent and addObjectChangeListener
		// both expect.
		if ( listeners.size() == 0 )
		{
			listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		// Clears all listeners in one step; a later add starts a fresh set.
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

		// Listeners must not register or unregister on this object during the callback, because
		// the live HashSet iterator would throw ConcurrentModificationException.
		for( ObjectChangeListener tempListener : this.listeners )
		{
			tempListener.ifcModelObjectChange(this);;
		}
	}

	@Override
	public Object clone()
	{
		// The clone starts with no listeners and stepLineNumber 0; HasPropertySets and
		// RepresentationMaps are copied through their collections' own clone.
		IfcElectricMotorType tempObject = new IfcElectricMotorType();
		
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
		if ( this.ApplicableOccurrence != null )
		{
			tempObject.setApplicableOccurrence( (IfcIdentifier) this.ApplicableOccurrence.clone() );
		}
		if ( this.HasPropertySets != null )
		{
			// The cast is unchecked; the cloned collection goes straight to the inherited setter.
			tempObject.setHasPropertySets( (SET<IfcPropertySetDefinition>) this.HasPropertySets.clone() );
		}
		if ( this.RepresentationMaps != null )
		{
			tempObject.setRepresentationMaps( (LIST<IfcRepresentationMap>) this.RepresentationMaps.clone() );
		}
		if ( this.Tag != null )
		{
			tempObject.setTag( (IfcLabel) this.Tag.clone() );
		}
		if ( this.ElementType != null )
		{
			tempObject.setElementType( (IfcLabel) this.ElementType.clone() );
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
		// The copy holds the very same collections and values, so adding a property set through
		// one type shows up in the other.
		IfcElectricMotorType tempObject = new IfcElectricMotorType();
		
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
		if ( this.ApplicableOccurrence != null )
		{
			tempObject.setApplicableOccurrence( this.ApplicableOccurrence );
		}
		if ( this.HasPropertySets != null )
		{
			tempObject.setHasPropertySets( this.HasPropertySets );
		}
		if ( this.RepresentationMaps != null )
		{
			tempObject.setRepresentationMaps( this.RepresentationMaps );
		}
		if ( this.Tag != null )
		{
			tempObject.setTag( this.Tag );
		}
		if ( this.ElementType != null )
		{
			tempObject.setElementType( this.ElementType );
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
		// Uses the runtime class name, for example "#40 IfcElectricMotorType".
		return new StringBuilder("#")
			.append(getStepLineNumber())
			.append(" ")
			.append(this.getClass().getSimpleName())
			.toString();
	}


	@Override
	public String getClassName()
	{
		// A fixed literal, unchanged in any subclass.
		return "IfcElectricMotorType";
	}


}
