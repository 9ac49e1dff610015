/*
 * Text literal entity with three attributes: the text, its placement and its path. It can be built
 * by constructor, by setParameters, or from a parsed attribute list through initialize.
 * getStepLine writes the attributes in that order as one STEP line, using '$' for an unset value
 * and '*' for one named as redefined. The individual setters notify change listeners, while the
 * constructor, setParameters and initialize assign silently. clone copies each attribute deeply,
 * shallowCopy shares them, and checkDemandedAttributes reports which of the three are set.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Attribute order Literal, Placement, Path must match in ATTRIBUTE_NAMES, getNonInverseAttributeClasses,
 * initialize and getStepLine.
 */
public class IfcTextLiteral extends IfcGeometricRepresentationItem implements ClassInterface
{

	/*
	 * ------------------- Private members -------------------
	 */

	private static final String[] ATTRIBUTE_NAMES =
	{ "IfcPresentableText", "IfcAxis2Placement", "IfcTextPath", };

	private ArrayList<CloneableObject> attributes = null;

	private HashSet<ObjectChangeListener> listeners = null;

	protected int stepLineNumber;

	protected IfcPresentableText Literal;

	protected IfcAxis2Placement Placement;

	protected IfcTextPath Path;

	public IfcTextLiteral()
	{
	}

	/**
	 * Assigns without firing change events; any argument may be null and is then written as '$'.
	 */
	public IfcTextLiteral(IfcPresentableText Literal, IfcAxis2Placement Placement, IfcTextPath Path)
	{
		this.Literal = Literal;
		this.Placement = Placement;
		this.Path = Path;
	}

	/**
	 * Same silent assignment as the constructor, for filling an instance that already exists.
	 */
	public void setParameters(IfcPresentableText Literal, IfcAxis2Placement Placement, IfcTextPath Path)
	{
		this.Literal = Literal;
		this.Placement = Placement;
		this.Path = Path;
	}

	@Override
	void initialize(ArrayList<CloneableObject> attributes)
	{
		// Indexes 0 to 2 follow ATTRIBUTE_NAMES; a list shorter than three throws
		// IndexOutOfBoundsException and an element of another type throws ClassCastException.
		this.Literal = (IfcPresentableText) attributes.get(0);
		this.Placement = (IfcAxis2Placement) attributes.get(1);
		this.Path = (IfcTextPath) attributes.get(2);
	}

	@Override
	void destruct()
	{
		super.destruct();

		// Reset the change listeners as well (not only the attributes)
		this.listeners = null;
	}

	@Override
	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_NAMES;
	}

	@Override
	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]
		{ IfcPresentableText.class, IfcAxis2Placement.class, IfcTextPath.class, };
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// The set is empty here, so every '*' branch in getStepLine is skipped unless a subclass
		// overrides this method to return attribute names.
		HashSet<String> redefinedAttributes = new HashSet<String>();

		return redefinedAttributes;
	}

	@Override
	public String getStepLine()
	{
		String ret = "#" + stepLineNumber + "= ";
		ret = ret.concat("IFCTEXTLITERAL(");

		if (this.getRedefinedDerivedAttributeTypes().contains("Literal"))
		{
			ret = ret.concat("*,");
		}
		else
		{
			if (this.Literal != null)
			{
				// The typed flag passed is whether the declared attribute type is an interface,
				// and the trailing comma separates this value from the next attribute.
				ret = ret.concat(((RootInterface) this.Literal).getStepParameter(IfcPresentableText.class.isInterface()) + ",");
			}
			else
			{
				ret = ret.concat("$,");
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Placement"))
		{
			ret = ret.concat("*,");
		}
		else
		{
			if (this.Placement != null)
			{
				ret = ret.concat(((RootInterface) this.Placement).getStepParameter(IfcAxis2Placement.class.isInterface()) + ",");
			}
			else
			{
				ret = ret.concat("$,");
			}
		}
		if (this.getRedefinedDerivedAttributeTypes().contains("Path"))
		{
			ret = ret.concat("*);");
		}
		else
		{
			if (this.Path != null)
			{
				ret = ret.concat(((RootInterface) this.Path).getStepParameter(IfcTextPath.class.isInterface()) + ");");
			}
			else
			{
				ret = ret.concat("$);");
			}
		}

		return ret;
	}

	@Override
	public String getStepParameter(boolean typedParameter)
	{
		return "#" + this.stepLineNumber;
	}

	@Override
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	@Override
	void setStepLineNumber(int number)
	{
		this.stepLineNumber = number;
	}

	public void setLiteral(IfcPresentableText arg)
	{
		this.Literal = arg;

		// The event fires after the field changes, so listeners see the new value.
		this.fireChangeEvent();
	}

	public IfcPresentableText getLiteral()
	{
		return Literal;
	}

	public void setPlacement(IfcAxis2Placement arg)
	{
		this.Placement = arg;

		this.fireChangeEvent();
	}

	public IfcAxis2Placement getPlacement()
	{
		return Placement;
	}

	public void setPath(IfcTextPath arg)
	{
		this.Path = arg;

		this.fireChangeEvent();
	}

	public IfcTextPath getPath()
	{
		return Path;
	}

	@Override
	AttributeCheckReport checkDemandedAttributes()
	{
		AttributeCheckReport report = new AttributeCheckReport();

		// All three attributes are demanded; each entry records whether that attribute is
		// currently non-null.
		report.addDemandedAttribute("Literal", this.Literal != null);
		report.addDemandedAttribute("Placement", this.Placement != null);
		report.addDemandedAttribute("Path", this.Path != null);

		return report;
	}

	@Override
	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	@Override
	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		// Lazy initialization
		if (this.listeners == null)
		{
			this.listeners = new HashSet<ObjectChangeListener>(1, 1);
		}

		this.listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if (this.listeners == null)
		{
			return;
		}

		this.listeners.remove(listener);

		// Null again marks no listeners, matching the check in addObjectChangeListener and
		// fireChangeEvent.
		if (this.listeners.size() == 0)
		{
			this.listeners = null;
		}
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	@Override
	protected void fireChangeEvent()
	{
		if (this.listeners == null)
		{
			return;
		}

		for (ObjectChangeListener listener : this.listeners)
		{
			// Passes this item itself, so a listener registered on several items can tell which
			// one changed.
			listener.ifcModelObjectChange(this);
		}
	}

	@Override
	public Object clone()
	{
		try
		{
			IfcTextLiteral copy = new IfcTextLiteral();

			if (this.Literal != null)
			{
				// The copy is new and has no listeners, so its setters notify no one; attributes
				// that are unset here stay null on the copy.
				copy.setLiteral((IfcPresentableText) this.Literal.clone());

			}

			if (this.Placement != null)
			{
				copy.setPlacement((IfcAxis2Placement) this.Placement.clone());

			}

			if (this.Path != null)
			{
				copy.setPath((IfcTextPath) this.Path.clone());

			}

			return copy;
		}
		catch (Throwable thrown)
		{
			// Any failure from an attribute's clone, checked or not, propagates unchanged instead
			// of being wrapped.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public Object shallowCopy()
	{
		IfcTextLiteral copy = new IfcTextLiteral();

		if (this.Literal != null)
		{
			// References are shared, so a change made inside a shared attribute shows in both
			// objects.
			copy.setLiteral(this.Literal);
		}
		if (this.Placement != null)
		{
			copy.setPlacement(this.Placement);
		}
		if (this.Path != null)
		{
			copy.setPath(this.Path);
		}

		return copy;
	}

	@Override
	public String toString()
	{
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	@Override
	public String getClassName()
	{
		return "IfcTextLiteral";
	}

	// Rethrows any throwable unchanged, including checked exceptions, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
