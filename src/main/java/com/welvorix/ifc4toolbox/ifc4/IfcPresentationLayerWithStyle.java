/*
 * Models a presentation layer that also carries three layer flags and a set of presentation
 * styles, adding four attributes to the four inherited from IfcPresentationLayerAssignment. Values
 * arrive through the full constructor, setParameters or initialize, which reads them by the index
 * order of ATTRIBUTE_NAMES. Each of these three calls registerLayeredItems, so each assigned
 * representation or representation item points back to this layer. getStepLine writes the eight
 * attributes in that same order, while the public setters and collection methods notify any
 * registered listeners. clone copies attribute values deeply, and shallowCopy shares them.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 *	IfcPresentationLayerWithStyle.
 *
 */
public class IfcPresentationLayerWithStyle extends IfcPresentationLayerAssignment implements ClassInterface
{
	/**
	 * Attribute order here fixes the index used by initialize and getNonInverseAttributeClasses and the
	 * field order in getStepLine; all must stay in step. The first four belong to
	 * IfcPresentationLayerAssignment.
	 */
	private static final String[]		ATTRIBUTE_NAMES	=	new String[] {"IfcLabel", "IfcText", "SET<IfcLayeredItem>", "IfcIdentifier", "IfcLogical", "IfcLogical", "IfcLogical", "SET<IfcPresentationStyle>"};

	/**
	 * Raw attribute list stored by setStepParameter and handed back by getStepParameter; no other
	 * code here reads it, since initialize takes its own list argument.
	 */
	private ArrayList<CloneableObject>				attributeValues	=	null;
	/**
	 * Stays null whenever no listener is registered; fireChangeEvent relies on that to return at
	 * once.
	 */
	private HashSet<ObjectChangeListener>			changeListeners	=	null;
	/**
	 * Instance number written as "#n" by getStepLine and getStepParameter; it stays 0 until
	 * setStepLineNumber is called.
	 */
	protected int					stepLineNumber;
	protected IfcLogical					LayerOn;
	protected IfcLogical					LayerFrozen;
	protected IfcLogical					LayerBlocked;
	protected SET<IfcPresentationStyle>					LayerStyles;
	
	public IfcPresentationLayerWithStyle()
	{
		
	}

	/**
	 * Assigns all eight attributes directly without firing change events, then links the assigned
	 * items back to this layer.
	 */
	public IfcPresentationLayerWithStyle(
		IfcLabel				Name,
		IfcText				Description,
		SET<IfcLayeredItem>				AssignedItems,
		IfcIdentifier				Identifier,
		IfcLogical				LayerOn,
		IfcLogical				LayerFrozen,
		IfcLogical				LayerBlocked,
		SET<IfcPresentationStyle>				LayerStyles)
	{
		this.Name	=	Name;
		this.Description	=	Description;
		this.AssignedItems	=	AssignedItems;
		this.Identifier	=	Identifier;
		this.LayerOn	=	LayerOn;
		this.LayerFrozen	=	LayerFrozen;
		this.LayerBlocked	=	LayerBlocked;
		this.LayerStyles	=	LayerStyles;
		registerLayeredItems();
	}
	
	/**
	 * Performs the same assignment as the full constructor on an existing instance, such as one
	 * made with the no-arg constructor; it fires no change event.
	 */
	public void setParameters(
		IfcLabel				Name,
		IfcText				Description,
		SET<IfcLayeredItem>				AssignedItems,
		IfcIdentifier				Identifier,
		IfcLogical				LayerOn,
		IfcLogical				LayerFrozen,
		IfcLogical				LayerBlocked,
		SET<IfcPresentationStyle>				LayerStyles)
	{
		this.Name	=	Name;
		this.Description	=	Description;
		this.AssignedItems	=	AssignedItems;
		this.Identifier	=	Identifier;
		this.LayerOn	=	LayerOn;
		this.LayerFrozen	=	LayerFrozen;
		this.LayerBlocked	=	LayerBlocked;
		this.LayerStyles	=	LayerStyles;
		registerLayeredItems();
	}
	
	/**
	 * Index i of attributeValues must hold the type named at ATTRIBUTE_NAMES[i]. A wrong entry at
	 * a non-SET index throws ClassCastException here, and a list shorter than eight throws
	 * IndexOutOfBoundsException.
	 */
	@Override
	final void initialize(ArrayList<CloneableObject> attributeValues)
	{
		this.Name	=	(IfcLabel) attributeValues.get(0);
		this.Description	=	(IfcText) attributeValues.get(1);
		this.AssignedItems	=	(SET<IfcLayeredItem>) attributeValues.get(2);
		this.Identifier	=	(IfcIdentifier) attributeValues.get(3);
		this.LayerOn	=	(IfcLogical) attributeValues.get(4);
		this.LayerFrozen	=	(IfcLogical) attributeValues.get(5);
		this.LayerBlocked	=	(IfcLogical) attributeValues.get(6);
		this.LayerStyles	=	(SET<IfcPresentationStyle>) attributeValues.get(7);
		registerLayeredItems();
	}
	
	/**
	 * Runs the inherited teardown first, then drops listeners so that later setter calls notify no
	 * one.
	 */
	@Override
	final void destruct()
	{
		super.destruct();
		this.changeListeners	=	null;
	}
	
	/**
	 * Adds this layer to each assigned item's inverse layer set, creating that set on first use,
	 * and skips the loop when AssignedItems is null. The two instanceof tests are separate ifs, so
	 * an item matching both types is registered in both sets.
	 */
	@SuppressWarnings("unchecked") 
	private void registerLayeredItems()
	{
		if (this.AssignedItems	!=	null)
		{
			for(IfcLayeredItem _obj : this.AssignedItems)
			{
				if (_obj instanceof IfcRepresentationItem)
				{
					if (((IfcRepresentationItem) _obj).LayerAssignment_Inverse	==	null)
					{
						((IfcRepresentationItem) _obj).LayerAssignment_Inverse	=	new SET();
					}
					((IfcRepresentationItem) _obj).LayerAssignment_Inverse.add(this);
				}
				if (_obj instanceof IfcRepresentation)
				{
					if (((IfcRepresentation) _obj).LayerAssignments_Inverse	==	null)
					{
						((IfcRepresentation) _obj).LayerAssignments_Inverse	=	new SET();
					}
					((IfcRepresentation) _obj).LayerAssignments_Inverse.add(this);
				}
				
			}		
		}
		
	}
		
	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}
	
	/**
	 * Parallel to ATTRIBUTE_NAMES. Both SET positions map to the raw SET.class, so element types
	 * are recorded only in the name strings.
	 */
	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[] {IfcLabel.class, IfcText.class, SET.class, IfcIdentifier.class, IfcLogical.class, IfcLogical.class, IfcLogical.class, SET.class};
	}

	/**
	 * Always empty here, so every contains test in getStepLine is false and no attribute is ever
	 * written as "*".
	 */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> _redefinedDerivedAttributeTypes	=	new HashSet<String>();
		
		
		return _redefinedDerivedAttributeTypes;
	}
	
	/**
	 * Builds one instance line attribute by attribute, separated by commas: "*" for a redefined
	 * derived attribute, the value's own step parameter when set, and "$" when null. For example,
	 * with stepLineNumber 12 and only Name set, the result is "#12=
	 * IFCPRESENTATIONLAYERWITHSTYLE(", then the Name parameter, then ",$,$,$,$,$,$,$);".
	 */
	@Override
	public String getStepLine()
	{
		String _stepLine	=	"#" + this.stepLineNumber	+	"= ";

		_stepLine	=	_stepLine.concat("IFCPRESENTATIONLAYERWITHSTYLE(");

		//Name
		if (this.getRedefinedDerivedAttributeTypes().contains("Name"))
		{
			_stepLine	=	_stepLine.concat("*,");
		}
		else if	(this.Name !=	null)
		{
			// The boolean passed is whether the declared attribute type is an interface; value
			// classes such as IfcPressureMeasure use it to choose between the wrapped typed form
			// and the bare value.
			_stepLine	=	_stepLine.concat(((RootInterface) this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		}
		else
		{
			_stepLine	=	_stepLine.concat("$,");
		}

		//Description
		if (this.getRedefinedDerivedAttributeTypes().contains("Description"))
		{
			_stepLine	=	_stepLine.concat("*,");
		}
		else if	(this.Description !=	null)
		{
			_stepLine	=	_stepLine.concat(((RootInterface) this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		}
		else
		{
			_stepLine	=	_stepLine.concat("$,");
		}

		//AssignedItems
		if (this.getRedefinedDerivedAttributeTypes().contains("AssignedItems"))
		{
			_stepLine	=	_stepLine.concat("*,");
		}
		else if	(this.AssignedItems !=	null)
		{
			_stepLine	=	_stepLine.concat(((RootInterface) this.AssignedItems).getStepParameter(IfcLayeredItem.class.isInterface()) + ",");
		}
		else
		{
			_stepLine	=	_stepLine.concat("$,");
		}

		//Identifier
		if (this.getRedefinedDerivedAttributeTypes().contains("Identifier"))
		{
			_stepLine	=	_stepLine.concat("*,");
		}
		else if	(this.Identifier !=	null)
		{
			_stepLine	=	_stepLine.concat(((RootInterface) this.Identifier).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		}
		else
		{
			_stepLine	=	_stepLine.concat("$,");
		}

		//LayerOn
		if (this.getRedefinedDerivedAttributeTypes().contains("LayerOn"))
		{
			_stepLine	=	_stepLine.concat("*,");
		}
		else if	(this.LayerOn !=	null)
		{
			_stepLine	=	_stepLine.concat(((RootInterface) this.LayerOn).getStepParameter(IfcLogical.class.isInterface()) + ",");
		}
		else
		{
			_stepLine	=	_stepLine.concat("$,");
		}

		//LayerFrozen
		if (this.getRedefinedDerivedAttributeTypes().contains("LayerFrozen"))
		{
			_stepLine	=	_stepLine.concat("*,");
		}
		else if	(this.LayerFrozen !=	null)
		{
			_stepLine	=	_stepLine.concat(((RootInterface) this.LayerFrozen).getStepParameter(IfcLogical.class.isInterface()) + ",");
		}
		else
		{
			_stepLine	=	_stepLine.concat("$,");
		}

		//LayerBlocked
		if (this.getRedefinedDerivedAttributeTypes().contains("LayerBlocked"))
		{
			_stepLine	=	_stepLine.concat("*,");
		}
		else if	(this.LayerBlocked !=	null)
		{
			_stepLine	=	_stepLine.concat(((RootInterface) this.LayerBlocked).getStepParameter(IfcLogical.class.isInterface()) + ",");
		}
		else
		{
			_stepLine	=	_stepLine.concat("$,");
		}

		//LayerStyles
		if (this.getRedefinedDerivedAttributeTypes().contains("LayerStyles"))
		{
			// The last attribute closes the parameter list with ");" instead of a comma.
			_stepLine	=	_stepLine.concat("*);");
		}
		else if	(this.LayerStyles !=	null)
		{
			_stepLine	=	_stepLine.concat(((RootInterface) this.LayerStyles).getStepParameter(IfcPresentationStyle.class.isInterface()) + ");");
		}
		else
		{
			_stepLine	=	_stepLine.concat("$);");
		}

		return _stepLine;
	}
	
	/**
	 * Other lines refer to this instance by this "#n" reference, and typedParameter is ignored.
	 */
	@Override
	public String getStepParameter(
		boolean			typedParameter)
	{
		return "#" + this.stepLineNumber;
	}
	
	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}
	
	@Override
	final void setStepLineNumber(
		int			stepLineNumber)
	{
		this.stepLineNumber	=	stepLineNumber;
	}
	
	/**
	 * Each setter replaces the value and then notifies listeners; null is accepted and later
	 * written as "$".
	 */
	public void setLayerOn(
		IfcLogical			LayerOn)
	{
		this.LayerOn	=	LayerOn;
		fireChangeEvent();
	}

	public IfcLogical getLayerOn()
	{
		return this.LayerOn;
	}
	
	public void setLayerFrozen(
		IfcLogical			LayerFrozen)
	{
		this.LayerFrozen	=	LayerFrozen;
		fireChangeEvent();
	}

	public IfcLogical getLayerFrozen()
	{
		return this.LayerFrozen;
	}
	
	public void setLayerBlocked(
		IfcLogical			LayerBlocked)
	{
		this.LayerBlocked	=	LayerBlocked;
		fireChangeEvent();
	}

	public IfcLogical getLayerBlocked()
	{
		return this.LayerBlocked;
	}
	
	public void setLayerStyles(
		SET<IfcPresentationStyle>			LayerStyles)
	{
		this.LayerStyles	=	LayerStyles;
		fireChangeEvent();
	}

	/**
	 * Returns a new SET built from the field rather than the field itself, or null when no styles
	 * are set. Changes that should reach listeners go through the add and remove methods.
	 */
	public SET<IfcPresentationStyle> getLayerStyles()
	{
		if (this.LayerStyles	!=	null)
		{
			return new SET<IfcPresentationStyle>(this.LayerStyles);
		}
		else
		{
			return null;
		}
	}


	/**
	 * Creates the set on the first add, so an instance with null LayerStyles can be filled without
	 * a prior setLayerStyles call.
	 */
	public void addLayerStyles(
		IfcPresentationStyle			LayerStyles)
	{
		if (this.LayerStyles	==	null)
		{
			this.LayerStyles	=	new SET<IfcPresentationStyle>();
		}
		this.LayerStyles.add(LayerStyles);
		fireChangeEvent();
	}

	public void addAllLayerStyles(
		Collection<IfcPresentationStyle>			LayerStyles)
	{
		if (this.LayerStyles	==	null)
		{
			this.LayerStyles	=	new SET<IfcPresentationStyle>();
		}
		this.LayerStyles.addAll(LayerStyles);
		fireChangeEvent();
	}

	/**
	 * A null LayerStyles stays null and no event fires. An existing set is emptied, and an event
	 * fires even if the set was already empty.
	 */
	public void clearLayerStyles()
	{
		if (this.LayerStyles	!=	null)
		{
			this.LayerStyles.clear();
			fireChangeEvent();
		}
	}

	public void removeLayerStyles(
		IfcPresentationStyle			LayerStyles)
	{
		if (this.LayerStyles	!=	null)
		{
			this.LayerStyles.remove(LayerStyles);
			fireChangeEvent();
		}
	}

	public void removeAllLayerStyles(
		Collection<IfcPresentationStyle>			LayerStyles)
	{
		if (this.LayerStyles	!=	null)
		{
			this.LayerStyles.removeAll(LayerStyles);
			fireChangeEvent();
		}
	}

	
	/**
	 * Description and Identifier are not demanded, so their absence never fails this report. A
	 * null LayerStyles fails the check, while an empty set passes.
	 */
	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport _attributeCheckReport	=	new AttributeCheckReport();

		//Check Name
		_attributeCheckReport.addDemandedAttribute("Name", (this.Name	!=	null));
		//Check AssignedItems
		_attributeCheckReport.addDemandedAttribute("AssignedItems", (this.AssignedItems	!=	null));
		//Check LayerOn
		_attributeCheckReport.addDemandedAttribute("LayerOn", (this.LayerOn	!=	null));
		//Check LayerFrozen
		_attributeCheckReport.addDemandedAttribute("LayerFrozen", (this.LayerFrozen	!=	null));
		//Check LayerBlocked
		_attributeCheckReport.addDemandedAttribute("LayerBlocked", (this.LayerBlocked	!=	null));
		//Check LayerStyles
		_attributeCheckReport.addDemandedAttribute("LayerStyles", (this.LayerStyles	!=	null));
		return _attributeCheckReport;
	}
	
	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributeValues)
	{
		this.attributeValues	=	attributeValues;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributeValues;
	}
	
	/**
	 * The set is created with capacity 1 and load factor 1, sized for a single listener.
	 */
	@Override
	public void addObjectChangeListener(
		ObjectChangeListener			listener)
	{
		if(this.changeListeners	==	null)
		{
			this.changeListeners	=	new HashSet<ObjectChangeListener>(1, 1);
		}
		this.changeListeners.add(listener);
	}

	/**
	 * Resets the set to null once the last listener is gone, which restores the early return in
	 * fireChangeEvent.
	 */
	@Override
	public void removeObjectChangeListener(
		ObjectChangeListener			listener)
	{
		if(this.changeListeners	==	null)
		{
			return;
		}
		this.changeListeners.remove(listener);
		if(this.changeListeners.size()	==	0)
		{
			this.changeListeners	=	null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		this.changeListeners	=	null; 
	}
	
	/**
	 * Iterates the live listener set, so a listener must not add or remove listeners on this
	 * object from inside ifcModelObjectChange.
	 */
	@Override
	protected void fireChangeEvent()
	{
		if(this.changeListeners	==	null)
		{
			return;
		}
		for(ObjectChangeListener _changeListener : this.changeListeners)
		{
			_changeListener.ifcModelObjectChange(this);
		}
	}	

	/**
	 * Builds a new instance and passes a clone of each non-null attribute through its setter. The
	 * copy has stepLineNumber 0 and no listeners, so the setters' change events reach no one.
	 */
	@Override
	public Object clone()
	{
		IfcPresentationLayerWithStyle _clone	=	new IfcPresentationLayerWithStyle();
		if (this.Name	!=	null)
		{
			_clone.setName((IfcLabel) this.Name.clone());
		}
		if (this.Description	!=	null)
		{
			_clone.setDescription((IfcText) this.Description.clone());
		}
		if (this.AssignedItems	!=	null)
		{
			_clone.setAssignedItems((SET<IfcLayeredItem>) this.AssignedItems.clone());
		}
		if (this.Identifier	!=	null)
		{
			_clone.setIdentifier((IfcIdentifier) this.Identifier.clone());
		}
		if (this.LayerOn	!=	null)
		{
			_clone.setLayerOn((IfcLogical) this.LayerOn.clone());
		}
		if (this.LayerFrozen	!=	null)
		{
			_clone.setLayerFrozen((IfcLogical) this.LayerFrozen.clone());
		}
		if (this.LayerBlocked	!=	null)
		{
			_clone.setLayerBlocked((IfcLogical) this.LayerBlocked.clone());
		}
		if (this.LayerStyles	!=	null)
		{
			_clone.setLayerStyles((SET<IfcPresentationStyle>) this.LayerStyles.clone());
		}
		return _clone;
	}

	/**
	 * Passes the same attribute objects to the copy's setters, so both instances share one
	 * AssignedItems set and one LayerStyles set. An addLayerStyles call on either instance shows
	 * in both.
	 */
	@Override
	public Object shallowCopy()
	{
		IfcPresentationLayerWithStyle _shallowCopy	=	new IfcPresentationLayerWithStyle();
		if (this.Name	!=	null)
		{
			_shallowCopy.setName(this.Name);
		}
		if (this.Description	!=	null)
		{
			_shallowCopy.setDescription(this.Description);
		}
		if (this.AssignedItems	!=	null)
		{
			_shallowCopy.setAssignedItems(this.AssignedItems);
		}
		if (this.Identifier	!=	null)
		{
			_shallowCopy.setIdentifier(this.Identifier);
		}
		if (this.LayerOn	!=	null)
		{
			_shallowCopy.setLayerOn(this.LayerOn);
		}
		if (this.LayerFrozen	!=	null)
		{
			_shallowCopy.setLayerFrozen(this.LayerFrozen);
		}
		if (this.LayerBlocked	!=	null)
		{
			_shallowCopy.setLayerBlocked(this.LayerBlocked);
		}
		if (this.LayerStyles	!=	null)
		{
			_shallowCopy.setLayerStyles(this.LayerStyles);
		}
		return _shallowCopy;
	}

	@Override
	public String toString()
	{
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}	
	
	@Override
	public String getClassName()
	{
		return "IfcPresentationLayerWithStyle";
	}

}
