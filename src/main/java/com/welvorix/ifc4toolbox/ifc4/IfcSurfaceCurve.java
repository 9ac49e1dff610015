/*
 * Holds a surface curve as three attributes: a 3D curve, a list of parametric curves and a
 * preferred representation. Values arrive through the constructor, setParameters, or initialize,
 * which reads a parsed attribute list by position. The single-value setters and the list add,
 * remove and clear methods fire a change event to registered listeners; the constructor,
 * setParameters and initialize do not. getStepLine writes the entity as one STEP line, with "$"
 * for null attributes and "*" for redefined derived ones. clone copies each attribute through its
 * own clone, while shallowCopy shares the same attribute objects.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

/**
 * EXPRESS definition:
 * 
 * ENTITY IfcSurfaceCurve 
 * SUBTYPE OF(IfcCurve);
 * Curve3D : IfcCurve;
 * AssociatedGeometry : LIST OF IfcPcurve;
 * MasterRepresentation : IfcPreferredSurfaceCurveRepresentation;
 * END_ENTITY;
 */
public class IfcSurfaceCurve extends IfcCurve implements IfcCurveOnSurface, ClassInterface
{
	/**
	 * Order matches getNonInverseAttributeClasses and the indexes read in initialize: 0 Curve3D, 1
	 * AssociatedGeometry, 2 MasterRepresentation.
	 */
	private static final String[] ATTRIBUTE_NAMES =
	{
		"IfcCurve",
		"LIST<IfcPcurve>",
		"IfcPreferredSurfaceCurveRepresentation"
	};

	private java.util.ArrayList<CloneableObject> attributeList = null;
	private java.util.HashSet<ObjectChangeListener> listeners = null;

	protected int stepLineNumber;

	protected IfcCurve Curve3D;
	protected LIST<IfcPcurve> AssociatedGeometry;
	protected IfcPreferredSurfaceCurveRepresentation MasterRepresentation;

	public IfcSurfaceCurve()
	{
	}

	/**
	 * Assigns all three attributes without firing a change event.
	 */
	public IfcSurfaceCurve(IfcCurve Curve3D, LIST<IfcPcurve> AssociatedGeometry, IfcPreferredSurfaceCurveRepresentation MasterRepresentation)
	{
		this.Curve3D = Curve3D;
		this.AssociatedGeometry = AssociatedGeometry;
		this.MasterRepresentation = MasterRepresentation;
	}

	/**
	 * Like the constructor, replaces all three attributes at once and fires no change event.
	 */
	public void setParameters(IfcCurve Curve3D, LIST<IfcPcurve> AssociatedGeometry, IfcPreferredSurfaceCurveRepresentation MasterRepresentation)
	{
		this.Curve3D = Curve3D;
		this.AssociatedGeometry = AssociatedGeometry;
		this.MasterRepresentation = MasterRepresentation;
	}

	@Override
	void initialize(java.util.ArrayList<CloneableObject> attributes)
	{
		// Reads by position in the order of ATTRIBUTE_NAMES, so the list needs at least three
		// entries; an entry of the wrong type throws ClassCastException.
		this.Curve3D = (IfcCurve)attributes.get(0);
		this.AssociatedGeometry = (LIST<IfcPcurve>)attributes.get(1);
		this.MasterRepresentation = (IfcPreferredSurfaceCurveRepresentation)attributes.get(2);
	}

	@Override
	void destruct()
	{
		super.destruct();

		listeners = null;
	}

	@Override
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class[]
		{
			IfcCurve.class,
			LIST.class,
			IfcPreferredSurfaceCurveRepresentation.class
		};
	}

	@Override
	protected java.util.HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		java.util.HashSet<String> ret = new java.util.HashSet<String>();

		return ret;
	}

	public String getStepLine()
	{
		String ret = "#" + stepLineNumber + "= ";

		ret = ret.concat("IFCSURFACECURVE" + "(");

		// The set from getRedefinedDerivedAttributeTypes is empty here, so the "*" branch is taken
		// only if a subclass overrides it; a fresh set is built on each of the three checks.
		if (getRedefinedDerivedAttributeTypes().contains("Curve3D"))
		{
			ret = ret.concat("*,");
		}
		else 
		{
			if (Curve3D != null)
			{
				// A non-null attribute is written through its own getStepParameter, followed by a
				// comma.
				ret = ret.concat(((RootInterface)Curve3D).getStepParameter(IfcCurve.class.isInterface()) + ",");
			}
			else
			{
				ret = ret.concat("$" + ",");
			}
		}

		if (getRedefinedDerivedAttributeTypes().contains("AssociatedGeometry"))
		{
			ret = ret.concat("*,");
		}
		else 
		{
			if (AssociatedGeometry != null)
			{
				ret = ret.concat(((RootInterface)AssociatedGeometry).getStepParameter(IfcPcurve.class.isInterface()) + ",");
			}
			else
			{
				ret = ret.concat("$" + ",");
			}
		}

		if (getRedefinedDerivedAttributeTypes().contains("MasterRepresentation"))
		{
			// The last attribute gets no trailing comma. Example: line number 7, Curve3D written
			// as "#5", the other two null gives "#7= IFCSURFACECURVE(#5,$,$);".
			ret = ret.concat("*");
		}
		else 
		{
			if (MasterRepresentation != null)
			{
				ret = ret.concat(((RootInterface)MasterRepresentation).getStepParameter(IfcPreferredSurfaceCurveRepresentation.class.isInterface()));
			}
			else
			{
				ret = ret.concat("$");
			}
		}

		ret = ret.concat(");");

		return ret;
	}

	public String getStepParameter(boolean embedded)
	{
		return "#" + stepLineNumber;
	}

    public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	public void setCurve3D(IfcCurve Curve3D)
	{
		this.Curve3D = Curve3D;

		fireChangeEvent();
	}

	public IfcCurve getCurve3D()
	{
		return Curve3D;
	}

	public void setAssociatedGeometry(LIST<IfcPcurve> AssociatedGeometry)
	{
		this.AssociatedGeometry = AssociatedGeometry;

		fireChangeEvent();
	}

	public LIST<IfcPcurve> getAssociatedGeometry()
	{
		// Returns a new LIST built from the stored one, not the field itself; use the add and
		// remove methods so listeners are told of changes.
		return this.AssociatedGeometry != null ? new LIST(this.AssociatedGeometry) : null;
	}

	public void addAssociatedGeometry(IfcPcurve object)
	{
		// Creates the list on first use, so adding to a null list yields a one-element list.
		if (AssociatedGeometry == null)
		{
			AssociatedGeometry = new LIST<IfcPcurve>();
		}

		AssociatedGeometry.add(object);

		fireChangeEvent();
	}

	public void addAllAssociatedGeometry(java.util.Collection<IfcPcurve> objectCollection)
	{
		if (AssociatedGeometry == null)
		{
			AssociatedGeometry = new LIST<IfcPcurve>();
		}

		AssociatedGeometry.addAll(objectCollection);

		fireChangeEvent();
	}

	public void clearAssociatedGeometry()
	{
		if (AssociatedGeometry != null)
		{
			// Leaves an empty list, not null, so checkDemandedAttributes still reports it present; no
			// event fires when the list is null.
			AssociatedGeometry.clear();

			fireChangeEvent();
		}
	}

	public void removeAssociatedGeometry(IfcPcurve object)
	{
		if (AssociatedGeometry != null)
		{
			// The event fires even when the object was not in the list.
			AssociatedGeometry.remove(object);

			fireChangeEvent();
		}
	}

	public void removeAllAssociatedGeometry(java.util.Collection<IfcPcurve> objectCollection)
	{
		if (AssociatedGeometry != null)
		{
			AssociatedGeometry.removeAll(objectCollection);

			fireChangeEvent();
		}
	}

	public void setMasterRepresentation(IfcPreferredSurfaceCurveRepresentation MasterRepresentation)
	{
		this.MasterRepresentation = MasterRepresentation;

		fireChangeEvent();
	}

	public IfcPreferredSurfaceCurveRepresentation getMasterRepresentation()
	{
		return MasterRepresentation;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport ret = new AttributeCheckReport();

		// Each attribute counts as present only when non-null; an empty list still counts as
		// present.
		ret.addDemandedAttribute("Curve3D", Curve3D != null);
		ret.addDemandedAttribute("AssociatedGeometry", AssociatedGeometry != null);
		ret.addDemandedAttribute("MasterRepresentation", MasterRepresentation != null);

		return ret;
	}

	@Override
	void setStepParameter(java.util.ArrayList<CloneableObject> attributeList)
	{
		this.attributeList = attributeList;
	}

	@Override
	java.util.ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null)
		{
			listeners = new java.util.HashSet<ObjectChangeListener>(1, 1);
		}

		this.listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (listeners == null) return;

		listeners.remove(listener);

		if (listeners.size() == 0)
		{
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	protected void fireChangeEvent()
	{
		if (listeners == null) return;

		for (ObjectChangeListener listener : listeners)
		{
			// Each listener receives this entity as the changed object.
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone()
	{
		IfcSurfaceCurve ret = new IfcSurfaceCurve();

		// Setters fire no events here, because the new object has no listeners yet; its step line
		// number is not copied and stays 0.
		if (Curve3D != null) ret.setCurve3D((IfcCurve)Curve3D.clone());
		if (AssociatedGeometry != null) ret.setAssociatedGeometry((LIST<IfcPcurve>)AssociatedGeometry.clone());
		if (MasterRepresentation != null) ret.setMasterRepresentation((IfcPreferredSurfaceCurveRepresentation)MasterRepresentation.clone());

		return ret;
	}

	@Override
	public Object shallowCopy()
	{
		IfcSurfaceCurve ret = new IfcSurfaceCurve();

		// Both objects hold the same attribute objects, including the same LIST, so adding to that
		// list through either one changes both.
		if (Curve3D != null) ret.setCurve3D(Curve3D);
		if (AssociatedGeometry != null) ret.setAssociatedGeometry(AssociatedGeometry);
		if (MasterRepresentation != null) ret.setMasterRepresentation(MasterRepresentation);

		return ret;
	}

	public String toString()
	{
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName()
	{
		// A fixed name, whereas toString uses the runtime class name.
		return "IfcSurfaceCurve";
	}
}
