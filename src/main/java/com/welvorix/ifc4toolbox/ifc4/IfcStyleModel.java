/*
 * Abstract base for IFC style model STEP entities with four positional attributes: context,
 * identifier, type label and item set. Values come from the constructor or initialize, and both
 * then call linkInverses to add this object to its context's RepresentationsInContext_Inverse set.
 * getStepLine serializes the same four fields, and concrete subclasses must supply clone and
 * shallowCopy.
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

public abstract class IfcStyleModel extends IfcRepresentation implements ClassInterface
{

	/**
	 * Entry i matches pAttributes.get(i) in initialize and getNonInverseAttributeClasses()[i].
	 */
	private static final String ATTRIBUTE_NAMES[] =
	{
		"IfcRepresentationContext",
		"IfcLabel",
		"IfcLabel",
		"SET<IfcRepresentationItem>"
	};

	/**
	 * Raw list stored by setStepParameter for getStepParameter; initialize does not read it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	private HashSet<ObjectChangeListener> changeListeners = null;

	/** Line number in STEP File */
	protected int stepLineNumber;


	/** Constructor */
	public IfcStyleModel()
	{

	};

	/** Constructor */
	public IfcStyleModel(
	IfcRepresentationContext aContextOfItems,
	IfcLabel aRepresentationIdentifier,
	IfcLabel aRepresentationType,
	SET<IfcRepresentationItem> aItems)
	{
		ContextOfItems =aContextOfItems;
		RepresentationIdentifier =aRepresentationIdentifier;
		RepresentationType =aRepresentationType;
		Items =aItems;
		// Inverse Attributes
		linkInverses();
	}

	/** Load attributes */
	void initialize(ArrayList<CloneableObject> pAttributes)
	{
		ContextOfItems = (IfcRepresentationContext) pAttributes.get(0);
		RepresentationIdentifier = (IfcLabel) pAttributes.get(1);
		RepresentationType = (IfcLabel) pAttributes.get(2);
		// Only the raw SET type is checked here, because generics are erased; a non-SET entry
		// throws ClassCastException, but wrong element types pass unnoticed until an element is
		// read as IfcRepresentationItem.
		Items = (SET<IfcRepresentationItem>) pAttributes.get(3);
		// Inverse Attributes
		linkInverses();
	}

	/** Cleare Caches */
	void destruct()
	{
		super.destruct();

		changeListeners = null;
	}

	/** Setup inverse attribute relationships */
	private void linkInverses() 
	{
		// Only ContextOfItems is back-linked; the Items set and the two labels get no inverse
		// entry.
		if (ContextOfItems != null)
		{
			if (ContextOfItems.RepresentationsInContext_Inverse == null) ContextOfItems.RepresentationsInContext_Inverse  = new SET<IfcRepresentation>();
			ContextOfItems.RepresentationsInContext_Inverse.add(this);
		}
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		// SET.class stands for the fourth attribute with its element type erased; that element
		// type appears only as text in ATTRIBUTE_NAMES.
		return new Class[] {
		IfcRepresentationContext.class,
		IfcLabel.class,
		IfcLabel.class,
		SET.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		HashSet<String> lResult = new HashSet<String>();

		return lResult;
	}

	@Override
	public String getStepLine()
	{
		// The keyword is fixed, so a subclass that does not override this method writes
		// IFCSTYLEMODEL. With stepLineNumber 7 and all four attributes null the line is '#7=
		// IFCSTYLEMODEL($,$,$,$);'.
		String lResult = "#"+stepLineNumber+"= ";

		lResult = lResult.concat("IFCSTYLEMODEL(");

		if (getRedefinedDerivedAttributeTypes().contains("ContextOfItems")) lResult = lResult.concat("*,");
		else if (ContextOfItems != null) lResult=lResult.concat(((RootInterface) ContextOfItems).getStepParameter(IfcRepresentationContext.class.isInterface()) + ",");
		else lResult = lResult.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("RepresentationIdentifier")) lResult = lResult.concat("*,");
		else if (RepresentationIdentifier != null) lResult=lResult.concat(((RootInterface) RepresentationIdentifier).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else lResult = lResult.concat("$,");

		if (getRedefinedDerivedAttributeTypes().contains("RepresentationType")) lResult = lResult.concat("*,");
		else if (RepresentationType != null) lResult=lResult.concat(((RootInterface) RepresentationType).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else lResult = lResult.concat("$,");

		// Items is written by the SET's own getStepParameter, passing whether the element type
		// IfcRepresentationItem is an interface rather than the SET type.
		if (getRedefinedDerivedAttributeTypes().contains("Items")) lResult = lResult.concat("*);");
		else if (Items != null) lResult=lResult.concat(((RootInterface) Items).getStepParameter(IfcRepresentationItem.class.isInterface()) + ");");
		else lResult = lResult.concat("$);");
		return lResult;
	}

	@Override
	public String getStepParameter(boolean pUseInterface)
	{
		return "#"+stepLineNumber;
	}

	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	@Override
	void setStepLineNumber(int pLineNumber)
	{
		stepLineNumber = pLineNumber;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport lResult = new AttributeCheckReport();
		// ContextOfItems and Items are required; the two labels may be null.
		lResult.addDemandedAttribute("ContextOfItems",ContextOfItems!=null);
		lResult.addDemandedAttribute("Items",Items!=null);
		return lResult;
	}

	void setStepParameter(ArrayList<CloneableObject> pAttributes)
	{
		this.attributes = pAttributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return attributes;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener aListener)
	{
		if (changeListeners == null)
		{
			changeListeners = new HashSet<ObjectChangeListener>(
			1, 1.0f);
		}
		changeListeners.add(aListener);
	}

	@Override
	public void removeObjectChangeListener(
	ObjectChangeListener aListener)
	{
		if (changeListeners == null) return;
		changeListeners.remove(aListener);
		// An emptied set goes back to null, the state fireChangeEvent and addObjectChangeListener
		// test for.
		if (changeListeners.size() == 0) changeListeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		changeListeners = null;
	}

	protected void fireChangeEvent()
	{
		if (changeListeners == null) return;
		Iterator<ObjectChangeListener> lIter = changeListeners
		.iterator();
		while (lIter.hasNext())
		lIter.next().ifcModelObjectChange(this);
	}

	/**
	 * No copy logic here; each concrete subclass decides how its attributes are duplicated.
	 */
	public abstract Object clone();

	public abstract Object shallowCopy();

	@Override
	public String toString()
	{
		// Prints the runtime subclass name after '#' and the line number, whereas getClassName
		// returns the fixed 'IfcStyleModel' unless overridden.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		return "IfcStyleModel";
	}

}
