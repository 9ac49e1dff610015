/*
 * Holds the twelve dimension and slope attributes of an asymmetric I-shape profile, plus three
 * inherited profile attributes, and writes them as one STEP entity line. Values arrive through the
 * full constructor, setParameters, the per-attribute setters, or initialize(ArrayList) from a
 * positional list. Of these, only the setters declared here call fireChangeEvent. getStepLine
 * walks the attributes in positional order and writes "*" for a redefined derived attribute, "$"
 * for null, and otherwise the value's own step parameter. The reference number comes from
 * setStepLineNumber, and listeners live in a set that is created on the first add and dropped when
 * it empties or on destruct.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Profile of an I-shape whose top and bottom flanges may differ. Attributes 0 to 2 are inherited
 * and 3 to 14 are declared here. The order is shared by attributeTypeNames, getNonInverseAttributeClasses(), initialize(ArrayList) and
 * getStepLine, so a change to one must be made in all four.
 */
public class IfcAsymmetricIShapeProfileDef extends IfcParameterizedProfileDef
	implements ClassInterface
{
	/**
	 * Type names by attribute position, 15 entries. Index i must name the type that initialize(ArrayList)
	 * casts element i to, and must match getNonInverseAttributeClasses()[i].
	 */
	private static final String[] attributeTypeNames = new String[] {"IfcProfileTypeEnum","IfcLabel",
		"IfcAxis2Placement2D","IfcPositiveLengthMeasure","IfcPositiveLengthMeasure","IfcPositiveLengthMeasure",
		"IfcPositiveLengthMeasure","IfcNonNegativeLengthMeasure","IfcPositiveLengthMeasure","IfcPositiveLengthMeasure",
		"IfcNonNegativeLengthMeasure","IfcNonNegativeLengthMeasure","IfcPlaneAngleMeasure","IfcNonNegativeLengthMeasure",
		"IfcPlaneAngleMeasure"};
	/**
	 * Raw attribute list stored by setStepParameter(ArrayList) and returned by getStepParameter().
	 * It is null until that setter runs, and no other method here reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null whenever no listener is registered. addObjectChangeListener creates the set, and
	 * removal of the last listener, removeAllObjectChangeListeners and destruct all reset it to
	 * null, which is why fireChangeEvent checks for null first.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Stays 0 until setStepLineNumber(int) assigns it, so getStepParameter and toString give "#0" for a new or
	 * cloned object.
	 */
	protected int stepLineNumber;
	/**
	 * The twelve attributes declared here, listed in positional order 3 to 14. Any of them may be
	 * null, but checkDemandedAttributes reports only BottomFlangeWidth, OverallDepth,
	 * WebThickness, BottomFlangeThickness and TopFlangeWidth among them.
	 */
	protected IfcPositiveLengthMeasure BottomFlangeWidth;
	protected IfcPositiveLengthMeasure OverallDepth;
	protected IfcPositiveLengthMeasure WebThickness;
	protected IfcPositiveLengthMeasure BottomFlangeThickness;
	protected IfcNonNegativeLengthMeasure BottomFlangeFilletRadius;
	protected IfcPositiveLengthMeasure TopFlangeWidth;
	protected IfcPositiveLengthMeasure TopFlangeThickness;
	protected IfcNonNegativeLengthMeasure TopFlangeFilletRadius;
	protected IfcNonNegativeLengthMeasure BottomFlangeEdgeRadius;
	/**
	 * The two slope attributes are plane angles, while every other attribute declared here is a
	 * length measure.
	 */
	protected IfcPlaneAngleMeasure BottomFlangeSlope;
	protected IfcNonNegativeLengthMeasure TopFlangeEdgeRadius;
	protected IfcPlaneAngleMeasure TopFlangeSlope;
	
	/**
	 * Leaves every attribute null and stepLineNumber 0. clone and shallowCopy start from this and
	 * then fill in the non-null attributes through setters.
	 */
	public IfcAsymmetricIShapeProfileDef()
	{
	}
	
	/**
	 * Assigns all fifteen attributes directly, including the protected inherited ones, in
	 * positional order. Null arguments are stored as they are, and no change event is fired.
	 */
	public IfcAsymmetricIShapeProfileDef(final IfcProfileTypeEnum profileType, final IfcLabel profileName,
		final IfcAxis2Placement2D position, final IfcPositiveLengthMeasure bottomFlangeWidth,
		final IfcPositiveLengthMeasure overallDepth, final IfcPositiveLengthMeasure webThickness,
		final IfcPositiveLengthMeasure bottomFlangeThickness, final IfcNonNegativeLengthMeasure bottomFlangeFilletRadius,
		final IfcPositiveLengthMeasure topFlangeWidth, final IfcPositiveLengthMeasure topFlangeThickness,
		final IfcNonNegativeLengthMeasure topFlangeFilletRadius, final IfcNonNegativeLengthMeasure bottomFlangeEdgeRadius,
		final IfcPlaneAngleMeasure bottomFlangeSlope, final IfcNonNegativeLengthMeasure topFlangeEdgeRadius,
		final IfcPlaneAngleMeasure topFlangeSlope)
	{
		this.ProfileType = profileType;
		this.ProfileName = profileName;
		this.Position = position;
		this.BottomFlangeWidth = bottomFlangeWidth;
		this.OverallDepth = overallDepth;
		this.WebThickness = webThickness;
		this.BottomFlangeThickness = bottomFlangeThickness;
		this.BottomFlangeFilletRadius = bottomFlangeFilletRadius;
		this.TopFlangeWidth = topFlangeWidth;
		this.TopFlangeThickness = topFlangeThickness;
		this.TopFlangeFilletRadius = topFlangeFilletRadius;
		this.BottomFlangeEdgeRadius = bottomFlangeEdgeRadius;
		this.BottomFlangeSlope = bottomFlangeSlope;
		this.TopFlangeEdgeRadius = topFlangeEdgeRadius;
		this.TopFlangeSlope = topFlangeSlope;
	}
	
	/**
	 * Makes the same direct assignment as the full constructor, but on an existing object. It does
	 * not call fireChangeEvent, so registered listeners are not told, unlike with the
	 * single-attribute setters.
	 */
	public void setParameters(final IfcProfileTypeEnum profileType, final IfcLabel profileName,
		final IfcAxis2Placement2D position, final IfcPositiveLengthMeasure bottomFlangeWidth,
		final IfcPositiveLengthMeasure overallDepth, final IfcPositiveLengthMeasure webThickness,
		final IfcPositiveLengthMeasure bottomFlangeThickness, final IfcNonNegativeLengthMeasure bottomFlangeFilletRadius,
		final IfcPositiveLengthMeasure topFlangeWidth, final IfcPositiveLengthMeasure topFlangeThickness,
		final IfcNonNegativeLengthMeasure topFlangeFilletRadius, final IfcNonNegativeLengthMeasure bottomFlangeEdgeRadius,
		final IfcPlaneAngleMeasure bottomFlangeSlope, final IfcNonNegativeLengthMeasure topFlangeEdgeRadius,
		final IfcPlaneAngleMeasure topFlangeSlope)
	{
		this.ProfileType = profileType;
		this.ProfileName = profileName;
		this.Position = position;
		this.BottomFlangeWidth = bottomFlangeWidth;
		this.OverallDepth = overallDepth;
		this.WebThickness = webThickness;
		this.BottomFlangeThickness = bottomFlangeThickness;
		this.BottomFlangeFilletRadius = bottomFlangeFilletRadius;
		this.TopFlangeWidth = topFlangeWidth;
		this.TopFlangeThickness = topFlangeThickness;
		this.TopFlangeFilletRadius = topFlangeFilletRadius;
		this.BottomFlangeEdgeRadius = bottomFlangeEdgeRadius;
		this.BottomFlangeSlope = bottomFlangeSlope;
		this.TopFlangeEdgeRadius = topFlangeEdgeRadius;
		this.TopFlangeSlope = topFlangeSlope;
	}
	
	/**
	 * Casts list element i to the type named at attributeTypeNames[i]. The list needs at least 15
	 * entries, or get throws IndexOutOfBoundsException. An element of the wrong type throws
	 * ClassCastException midway, leaving earlier fields already assigned, and null elements simply
	 * store null.
	 */
	final void initialize(final ArrayList<CloneableObject> attributes)
	{
		this.ProfileType = (IfcProfileTypeEnum)attributes.get(0);
		this.ProfileName = (IfcLabel)attributes.get(1);
		this.Position = (IfcAxis2Placement2D)attributes.get(2);
		this.BottomFlangeWidth = (IfcPositiveLengthMeasure)attributes.get(3);
		this.OverallDepth = (IfcPositiveLengthMeasure)attributes.get(4);
		this.WebThickness = (IfcPositiveLengthMeasure)attributes.get(5);
		this.BottomFlangeThickness = (IfcPositiveLengthMeasure)attributes.get(6);
		this.BottomFlangeFilletRadius = (IfcNonNegativeLengthMeasure)attributes.get(7);
		this.TopFlangeWidth = (IfcPositiveLengthMeasure)attributes.get(8);
		this.TopFlangeThickness = (IfcPositiveLengthMeasure)attributes.get(9);
		this.TopFlangeFilletRadius = (IfcNonNegativeLengthMeasure)attributes.get(10);
		this.BottomFlangeEdgeRadius = (IfcNonNegativeLengthMeasure)attributes.get(11);
		this.BottomFlangeSlope = (IfcPlaneAngleMeasure)attributes.get(12);
		this.TopFlangeEdgeRadius = (IfcNonNegativeLengthMeasure)attributes.get(13);
		this.TopFlangeSlope = (IfcPlaneAngleMeasure)attributes.get(14);
	}
	
	/**
	 * Runs the superclass teardown first, then drops the listener set so later setter calls notify
	 * nobody. The attribute fields themselves are left as they are.
	 */
	final void destruct()
	{
		super.destruct();
		this.listeners = null;
	}
	
	final String[] getNonInverseAttributeTypes()
	{
		// Returns the shared static array itself, so every instance and caller sees the same 15
		// entries.
		return IfcAsymmetricIShapeProfileDef.attributeTypeNames;
	}
	
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// Builds a new array on each call, in the same order as attributeTypeNames. For example,
		// index 7 is IfcNonNegativeLengthMeasure, which matches BottomFlangeFilletRadius in
		// initialize.
		return new Class<?>[] {IfcProfileTypeEnum.class,IfcLabel.class,IfcAxis2Placement2D.class,IfcPositiveLengthMeasure.class,
			IfcPositiveLengthMeasure.class,IfcPositiveLengthMeasure.class,IfcPositiveLengthMeasure.class,
			IfcNonNegativeLengthMeasure.class,IfcPositiveLengthMeasure.class,IfcPositiveLengthMeasure.class,
			IfcNonNegativeLengthMeasure.class,IfcNonNegativeLengthMeasure.class,IfcPlaneAngleMeasure.class,
			IfcNonNegativeLengthMeasure.class,IfcPlaneAngleMeasure.class};
	}
	
	/**
	 * Returns a new empty set on each call, so every "contains" test in getStepLine is false here
	 * and no attribute is written as "*". A subclass overriding this to return attribute names
	 * would turn those positions into "*".
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		final HashSet<String> attributes;
		attributes = new HashSet<String>();
		return attributes;
	}
	
	public String getStepLine()
	{
		String stepLine;
		// Example: with stepLineNumber 12 and every attribute null, the result is "#12=
		// IFCASYMMETRICISHAPEPROFILEDEF(" followed by fourteen "$," and a final "$);".
		stepLine = "#"+this.stepLineNumber+"= ";
		stepLine += "IFCASYMMETRICISHAPEPROFILEDEF(";
		// Each of the fifteen blocks checks, in order, whether the attribute is redefined, then
		// whether it is null, then writes its value. The cast requires every non-null attribute
		// value to implement RootInterface, and the flag passed is whether the declared attribute
		// class is an interface.
		if (this.getRedefinedDerivedAttributeTypes().contains("ProfileType"))
			stepLine += "*,";
		else if (this.ProfileType != null)
			stepLine += ((RootInterface)this.ProfileType).getStepParameter(IfcProfileTypeEnum.class.isInterface())+",";
		else	stepLine += "$,";
		if (this.getRedefinedDerivedAttributeTypes().contains("ProfileName"))
			stepLine += "*,";
		else if (this.ProfileName != null)
			stepLine += ((RootInterface)this.ProfileName).getStepParameter(IfcLabel.class.isInterface())+",";
		else	stepLine += "$,";
		if (this.getRedefinedDerivedAttributeTypes().contains("Position"))
			stepLine += "*,";
		else if (this.Position != null)
			stepLine += ((RootInterface)this.Position).getStepParameter(IfcAxis2Placement2D.class.isInterface())+",";
		else	stepLine += "$,";
		if (this.getRedefinedDerivedAttributeTypes().contains("BottomFlangeWidth"))
			stepLine += "*,";
		else if (this.BottomFlangeWidth != null)
			stepLine += ((RootInterface)this.BottomFlangeWidth).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+",";
		else	stepLine += "$,";
		if (this.getRedefinedDerivedAttributeTypes().contains("OverallDepth"))
			stepLine += "*,";
		else if (this.OverallDepth != null)
			stepLine += ((RootInterface)this.OverallDepth).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+",";
		else	stepLine += "$,";
		if (this.getRedefinedDerivedAttributeTypes().contains("WebThickness"))
			stepLine += "*,";
		else if (this.WebThickness != null)
			stepLine += ((RootInterface)this.WebThickness).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+",";
		else	stepLine += "$,";
		if (this.getRedefinedDerivedAttributeTypes().contains("BottomFlangeThickness"))
			stepLine += "*,";
		else if (this.BottomFlangeThickness != null)
			stepLine += ((RootInterface)this.BottomFlangeThickness).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+",";
		else	stepLine += "$,";
		if (this.getRedefinedDerivedAttributeTypes().contains("BottomFlangeFilletRadius"))
			stepLine += "*,";
		else if (this.BottomFlangeFilletRadius != null)
			stepLine += ((RootInterface)this.BottomFlangeFilletRadius).getStepParameter(IfcNonNegativeLengthMeasure.class.isInterface())+",";
		else	stepLine += "$,";
		if (this.getRedefinedDerivedAttributeTypes().contains("TopFlangeWidth"))
			stepLine += "*,";
		else if (this.TopFlangeWidth != null)
			stepLine += ((RootInterface)this.TopFlangeWidth).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+",";
		else	stepLine += "$,";
		if (this.getRedefinedDerivedAttributeTypes().contains("TopFlangeThickness"))
			stepLine += "*,";
		else if (this.TopFlangeThickness != null)
			stepLine += ((RootInterface)this.TopFlangeThickness).getStepParameter(IfcPositiveLengthMeasure.class.isInterface())+",";
		else	stepLine += "$,";
		if (this.getRedefinedDerivedAttributeTypes().contains("TopFlangeFilletRadius"))
			stepLine += "*,";
		else if (this.TopFlangeFilletRadius != null)
			stepLine += ((RootInterface)this.TopFlangeFilletRadius).getStepParameter(IfcNonNegativeLengthMeasure.class.isInterface())+",";
		else	stepLine += "$,";
		if (this.getRedefinedDerivedAttributeTypes().contains("BottomFlangeEdgeRadius"))
			stepLine += "*,";
		else if (this.BottomFlangeEdgeRadius != null)
			stepLine += ((RootInterface)this.BottomFlangeEdgeRadius).getStepParameter(IfcNonNegativeLengthMeasure.class.isInterface())+",";
		else	stepLine += "$,";
		if (this.getRedefinedDerivedAttributeTypes().contains("BottomFlangeSlope"))
			stepLine += "*,";
		else if (this.BottomFlangeSlope != null)
			stepLine += ((RootInterface)this.BottomFlangeSlope).getStepParameter(IfcPlaneAngleMeasure.class.isInterface())+",";
		else	stepLine += "$,";
		if (this.getRedefinedDerivedAttributeTypes().contains("TopFlangeEdgeRadius"))
			stepLine += "*,";
		else if (this.TopFlangeEdgeRadius != null)
			stepLine += ((RootInterface)this.TopFlangeEdgeRadius).getStepParameter(IfcNonNegativeLengthMeasure.class.isInterface())+",";
		else	stepLine += "$,";
		// The last attribute ends with ");" instead of ",", so reordering the attributes also
		// means moving this terminator.
		if (this.getRedefinedDerivedAttributeTypes().contains("TopFlangeSlope"))
			stepLine += "*);";
		else if (this.TopFlangeSlope != null)
			stepLine += ((RootInterface)this.TopFlangeSlope).getStepParameter(IfcPlaneAngleMeasure.class.isInterface())+");";
		else	stepLine += "$);";
		return stepLine;
	}
	
	public String getStepParameter(boolean embedded)
	{
		return "#"+stepLineNumber;
	}
	
	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}
	
	/**
	 * Stores the number as given, with no check on sign or uniqueness, and both getStepLine and
	 * getStepParameter use it.
	 */
	final void setStepLineNumber(final int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}
	
	/**
	 * The setters below follow one pattern: assign first, then notify, so listeners already see
	 * the new value. A null argument clears the attribute.
	 */
	public void setBottomFlangeWidth(final IfcPositiveLengthMeasure BottomFlangeWidth)
	{
		this.BottomFlangeWidth = BottomFlangeWidth;
		fireChangeEvent();
	}
	
	public IfcPositiveLengthMeasure getBottomFlangeWidth()
	{
		// The getters return the stored object itself, so changing it in place changes this
		// entity's output as well.
		return this.BottomFlangeWidth;
	}
	
	public void setOverallDepth(final IfcPositiveLengthMeasure OverallDepth)
	{
		this.OverallDepth = OverallDepth;
		fireChangeEvent();
	}
	
	public IfcPositiveLengthMeasure getOverallDepth()
	{
		return this.OverallDepth;
	}
	
	public void setWebThickness(final IfcPositiveLengthMeasure WebThickness)
	{
		this.WebThickness = WebThickness;
		fireChangeEvent();
	}
	
	public IfcPositiveLengthMeasure getWebThickness()
	{
		return this.WebThickness;
	}
	
	public void setBottomFlangeThickness(final IfcPositiveLengthMeasure BottomFlangeThickness)
	{
		this.BottomFlangeThickness = BottomFlangeThickness;
		fireChangeEvent();
	}
	
	public IfcPositiveLengthMeasure getBottomFlangeThickness()
	{
		return this.BottomFlangeThickness;
	}
	
	public void setBottomFlangeFilletRadius(final IfcNonNegativeLengthMeasure BottomFlangeFilletRadius)
	{
		this.BottomFlangeFilletRadius = BottomFlangeFilletRadius;
		// The notification goes out even when the new value equals the old one.
		fireChangeEvent();
	}
	
	public IfcNonNegativeLengthMeasure getBottomFlangeFilletRadius()
	{
		return this.BottomFlangeFilletRadius;
	}
	
	public void setTopFlangeWidth(final IfcPositiveLengthMeasure TopFlangeWidth)
	{
		this.TopFlangeWidth = TopFlangeWidth;
		fireChangeEvent();
	}
	
	public IfcPositiveLengthMeasure getTopFlangeWidth()
	{
		return this.TopFlangeWidth;
	}
	
	public void setTopFlangeThickness(final IfcPositiveLengthMeasure TopFlangeThickness)
	{
		this.TopFlangeThickness = TopFlangeThickness;
		fireChangeEvent();
	}
	
	public IfcPositiveLengthMeasure getTopFlangeThickness()
	{
		return this.TopFlangeThickness;
	}
	
	public void setTopFlangeFilletRadius(final IfcNonNegativeLengthMeasure TopFlangeFilletRadius)
	{
		this.TopFlangeFilletRadius = TopFlangeFilletRadius;
		fireChangeEvent();
	}
	
	public IfcNonNegativeLengthMeasure getTopFlangeFilletRadius()
	{
		return this.TopFlangeFilletRadius;
	}
	
	public void setBottomFlangeEdgeRadius(final IfcNonNegativeLengthMeasure BottomFlangeEdgeRadius)
	{
		this.BottomFlangeEdgeRadius = BottomFlangeEdgeRadius;
		// Notification happens once per setter call, so setting several attributes one by one
		// fires one event each.
		fireChangeEvent();
	}
	
	public IfcNonNegativeLengthMeasure getBottomFlangeEdgeRadius()
	{
		return this.BottomFlangeEdgeRadius;
	}
	
	public void setBottomFlangeSlope(final IfcPlaneAngleMeasure BottomFlangeSlope)
	{
		this.BottomFlangeSlope = BottomFlangeSlope;
		fireChangeEvent();
	}
	
	public IfcPlaneAngleMeasure getBottomFlangeSlope()
	{
		return this.BottomFlangeSlope;
	}
	
	public void setTopFlangeEdgeRadius(final IfcNonNegativeLengthMeasure TopFlangeEdgeRadius)
	{
		this.TopFlangeEdgeRadius = TopFlangeEdgeRadius;
		fireChangeEvent();
	}
	
	public IfcNonNegativeLengthMeasure getTopFlangeEdgeRadius()
	{
		return this.TopFlangeEdgeRadius;
	}
	
	public void setTopFlangeSlope(final IfcPlaneAngleMeasure TopFlangeSlope)
	{
		this.TopFlangeSlope = TopFlangeSlope;
		fireChangeEvent();
	}
	
	public IfcPlaneAngleMeasure getTopFlangeSlope()
	{
		return this.TopFlangeSlope;
	}
	
	/**
	 * Records a presence flag for six required names: ProfileType and five of the dimensions.
	 * ProfileName, Position, TopFlangeThickness and the radius and slope attributes are not
	 * recorded, so their being null never shows in the report.
	 */
	final AttributeCheckReport checkDemandedAttributes()
	{
		final AttributeCheckReport report;
		report = new AttributeCheckReport();
		report.addDemandedAttribute("ProfileType",this.ProfileType != null);
		report.addDemandedAttribute("BottomFlangeWidth",this.BottomFlangeWidth != null);
		report.addDemandedAttribute("OverallDepth",this.OverallDepth != null);
		report.addDemandedAttribute("WebThickness",this.WebThickness != null);
		report.addDemandedAttribute("BottomFlangeThickness",this.BottomFlangeThickness != null);
		report.addDemandedAttribute("TopFlangeWidth",this.TopFlangeWidth != null);
		return report;
	}
	
	/**
	 * Keeps the caller's list itself, not a copy. Later changes to that list show through getStepParameter().
	 */
	final void setStepParameter(final ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}
	
	final ArrayList<CloneableObject> getStepParameter()
	{
		// Returns null if setStepParameter(ArrayList) was never called.
		return this.attributes;
	}
	
	public void addObjectChangeListener(final ObjectChangeListener listener)
	{
		// Creates a one-slot set with load factor 1 on the first registration. Adding the same
		// listener twice keeps a single entry, because the set ignores duplicates.
		if (this.listeners == null)
			this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(listener);
	}
	
	public void removeObjectChangeListener(final ObjectChangeListener listener)
	{
		// Removing a listener when none are registered does nothing.
		if (this.listeners == null)
			return;
		this.listeners.remove(listener);
		// Replaces an emptied set with null, so the set is null exactly when no listeners remain.
		if (this.listeners.size() == 0)
			this.listeners = null;
	}
	
	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}
	
	protected void fireChangeEvent()
	{
		// With no listeners, the method returns at once, which is the case during clone and
		// shallowCopy.
		if (this.listeners == null)
			return;
		ObjectChangeListener listener;
		// Iterates the live set in HashSet order, which is unspecified. A listener that adds or
		// removes listeners on this object from inside its callback can trigger
		// ConcurrentModificationException.
		for (Iterator<ObjectChangeListener> i1 = this.listeners.iterator();i1.hasNext();)
		{
			listener = i1.next();
			listener.ifcModelObjectChange(this);
		}
	}
	
	/**
	 * Copies each non-null attribute through its own clone() and stores it with the matching
	 * setter. The new object has no listeners, so those setter calls notify nobody. Its
	 * stepLineNumber stays 0 and its stored attribute list stays null.
	 */
	public Object clone()
	{
		final IfcAsymmetricIShapeProfileDef object;
		object = new IfcAsymmetricIShapeProfileDef();
		// Null attributes are skipped because calling clone() on them would throw. The new
		// object's field is already null from the no-argument constructor.
		if (this.ProfileType != null)
			object.setProfileType((IfcProfileTypeEnum)this.ProfileType.clone());
		if (this.ProfileName != null)
			object.setProfileName((IfcLabel)this.ProfileName.clone());
		if (this.Position != null)
			object.setPosition((IfcAxis2Placement2D)this.Position.clone());
		if (this.BottomFlangeWidth != null)
			object.setBottomFlangeWidth((IfcPositiveLengthMeasure)this.BottomFlangeWidth.clone());
		if (this.OverallDepth != null)
			object.setOverallDepth((IfcPositiveLengthMeasure)this.OverallDepth.clone());
		if (this.WebThickness != null)
			object.setWebThickness((IfcPositiveLengthMeasure)this.WebThickness.clone());
		if (this.BottomFlangeThickness != null)
			object.setBottomFlangeThickness((IfcPositiveLengthMeasure)this.BottomFlangeThickness.clone());
		if (this.BottomFlangeFilletRadius != null)
			object.setBottomFlangeFilletRadius((IfcNonNegativeLengthMeasure)this.BottomFlangeFilletRadius.clone());
		if (this.TopFlangeWidth != null)
			object.setTopFlangeWidth((IfcPositiveLengthMeasure)this.TopFlangeWidth.clone());
		if (this.TopFlangeThickness != null)
			object.setTopFlangeThickness((IfcPositiveLengthMeasure)this.TopFlangeThickness.clone());
		if (this.TopFlangeFilletRadius != null)
			object.setTopFlangeFilletRadius((IfcNonNegativeLengthMeasure)this.TopFlangeFilletRadius.clone());
		if (this.BottomFlangeEdgeRadius != null)
			object.setBottomFlangeEdgeRadius((IfcNonNegativeLengthMeasure)this.BottomFlangeEdgeRadius.clone());
		if (this.BottomFlangeSlope != null)
			object.setBottomFlangeSlope((IfcPlaneAngleMeasure)this.BottomFlangeSlope.clone());
		if (this.TopFlangeEdgeRadius != null)
			object.setTopFlangeEdgeRadius((IfcNonNegativeLengthMeasure)this.TopFlangeEdgeRadius.clone());
		if (this.TopFlangeSlope != null)
			object.setTopFlangeSlope((IfcPlaneAngleMeasure)this.TopFlangeSlope.clone());
		return object;
	}
	
	/**
	 * Stores the same attribute objects in the copy rather than clones, so changing one of them in
	 * place affects both entities. Listeners, line number and the stored list are not carried
	 * over.
	 */
	public Object shallowCopy()
	{
		final IfcAsymmetricIShapeProfileDef object;
		object = new IfcAsymmetricIShapeProfileDef();
		if (this.ProfileType != null)
			object.setProfileType(this.ProfileType);
		if (this.ProfileName != null)
			object.setProfileName(this.ProfileName);
		if (this.Position != null)
			object.setPosition(this.Position);
		if (this.BottomFlangeWidth != null)
			object.setBottomFlangeWidth(this.BottomFlangeWidth);
		if (this.OverallDepth != null)
			object.setOverallDepth(this.OverallDepth);
		if (this.WebThickness != null)
			object.setWebThickness(this.WebThickness);
		if (this.BottomFlangeThickness != null)
			object.setBottomFlangeThickness(this.BottomFlangeThickness);
		if (this.BottomFlangeFilletRadius != null)
			object.setBottomFlangeFilletRadius(this.BottomFlangeFilletRadius);
		if (this.TopFlangeWidth != null)
			object.setTopFlangeWidth(this.TopFlangeWidth);
		if (this.TopFlangeThickness != null)
			object.setTopFlangeThickness(this.TopFlangeThickness);
		if (this.TopFlangeFilletRadius != null)
			object.setTopFlangeFilletRadius(this.TopFlangeFilletRadius);
		if (this.BottomFlangeEdgeRadius != null)
			object.setBottomFlangeEdgeRadius(this.BottomFlangeEdgeRadius);
		if (this.BottomFlangeSlope != null)
			object.setBottomFlangeSlope(this.BottomFlangeSlope);
		if (this.TopFlangeEdgeRadius != null)
			object.setTopFlangeEdgeRadius(this.TopFlangeEdgeRadius);
		if (this.TopFlangeSlope != null)
			object.setTopFlangeSlope(this.TopFlangeSlope);
		return object;
	}
	
	public String toString()
	{
		return "#"+this.getStepLineNumber()+" "+this.getClass().getSimpleName();
	}
	
	public String getClassName()
	{
		return "IfcAsymmetricIShapeProfileDef";
	}
}
