/*
 * Holds the twelve attributes of a T-shaped profile definition: three not declared here
 * (ProfileType, ProfileName, Position) and nine dimension and angle values declared here. They are
 * filled by a constructor, by setParameters, or by the STEP parser through initialize, which takes
 * a list ordered by position. getStepLine writes them back in that same order: "*" when an
 * attribute is listed as redefined-derived, its own parameter text when it is set, and "$" when it
 * is null. The single-attribute setters of this class notify change listeners, which are kept in a
 * set created only when the first one is added. The step line number assigned by the parser
 * appears both at the start of this entity's own line and wherever another entity references it.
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
 * The position of each attribute is shared by ATTRIBUTE_NAMES, getNonInverseAttributeClasses,
 * initialize, the constructors and getStepLine, so inserting or reordering one attribute means
 * changing all five together.
 */
public class IfcTShapeProfileDef extends IfcParameterizedProfileDef implements
		ClassInterface {

	/* The type names of all attributes, including the inherited ones */
	private static final String[] ATTRIBUTE_NAMES = {
	/* numbers 0-11 */
	"IfcProfileTypeEnum",
			"IfcLabel",
			"IfcAxis2Placement2D",
			"IfcPositiveLengthMeasure",
			"IfcPositiveLengthMeasure",
			"IfcPositiveLengthMeasure",
			"IfcPositiveLengthMeasure",
			"IfcNonNegativeLengthMeasure",
			"IfcNonNegativeLengthMeasure",
			"IfcNonNegativeLengthMeasure",
			"IfcPlaneAngleMeasure", "IfcPlaneAngleMeasure"

	};

	/* The raw attribute list handed over by the step parser */
	private ArrayList<CloneableObject> attributes = null;

	/* The change listeners */
	private HashSet<ObjectChangeListener> changeListeners = null;

	/**
	 * Stays 0 until setStepLineNumber is called, so an object built in code prints as "#0" in its
	 * own line and in every reference to it.
	 */
	protected int stepLineNumber;

	/**
	 * These nine fields fill indices 3 to 11 of the attribute lists, in the order they are
	 * declared here.
	 */
	protected IfcPositiveLengthMeasure Depth;
	protected IfcPositiveLengthMeasure FlangeWidth;
	protected IfcPositiveLengthMeasure WebThickness;
	protected IfcPositiveLengthMeasure FlangeThickness;
	protected IfcNonNegativeLengthMeasure FilletRadius;
	protected IfcNonNegativeLengthMeasure FlangeEdgeRadius;
	protected IfcNonNegativeLengthMeasure WebEdgeRadius;
	protected IfcPlaneAngleMeasure WebSlope;
	protected IfcPlaneAngleMeasure FlangeSlope;

	/* The default constructor */
	public IfcTShapeProfileDef() {
	}

	/**
	 * Assigns every field directly without going through the setters, so no change event fires; a
	 * new object has no listeners anyway.
	 */
	public IfcTShapeProfileDef(IfcProfileTypeEnum aProfileType,
			IfcLabel aProfileName, IfcAxis2Placement2D aPosition,
			IfcPositiveLengthMeasure aDepth,
			IfcPositiveLengthMeasure aFlangeWidth,
			IfcPositiveLengthMeasure aWebThickness,
			IfcPositiveLengthMeasure aFlangeThickness,
			IfcNonNegativeLengthMeasure aFilletRadius,
			IfcNonNegativeLengthMeasure aFlangeEdgeRadius,
			IfcNonNegativeLengthMeasure aWebEdgeRadius,
			IfcPlaneAngleMeasure aWebSlope, IfcPlaneAngleMeasure aFlangeSlope) {
		// These three fields are not declared in this class, and they are written directly here
		// instead of through their setters.
		ProfileType = aProfileType;
		ProfileName = aProfileName;
		Position = aPosition;
		Depth = aDepth;
		FlangeWidth = aFlangeWidth;
		WebThickness = aWebThickness;
		FlangeThickness = aFlangeThickness;
		FilletRadius = aFilletRadius;
		FlangeEdgeRadius = aFlangeEdgeRadius;
		WebEdgeRadius = aWebEdgeRadius;
		WebSlope = aWebSlope;
		FlangeSlope = aFlangeSlope;
	}

	/* Sets all attributes at once */
	public void setParameters(IfcProfileTypeEnum aProfileType,
			IfcLabel aProfileName, IfcAxis2Placement2D aPosition,
			IfcPositiveLengthMeasure aDepth,
			IfcPositiveLengthMeasure aFlangeWidth,
			IfcPositiveLengthMeasure aWebThickness,
			IfcPositiveLengthMeasure aFlangeThickness,
			IfcNonNegativeLengthMeasure aFilletRadius,
			IfcNonNegativeLengthMeasure aFlangeEdgeRadius,
			IfcNonNegativeLengthMeasure aWebEdgeRadius,
			IfcPlaneAngleMeasure aWebSlope, IfcPlaneAngleMeasure aFlangeSlope) {

		// Unlike the single setters below, this bulk assignment fires no change event, so
		// listeners on an existing object are not told about these changes.
		ProfileType = aProfileType;
		ProfileName = aProfileName;
		Position = aPosition;
		Depth = aDepth;
		FlangeWidth = aFlangeWidth;
		WebThickness = aWebThickness;
		FlangeThickness = aFlangeThickness;
		FilletRadius = aFilletRadius;
		FlangeEdgeRadius = aFlangeEdgeRadius;
		WebEdgeRadius = aWebEdgeRadius;
		WebSlope = aWebSlope;
		FlangeSlope = aFlangeSlope;
	}

	/* Assigns the parsed attributes by their position */
	@Override
	final void initialize(ArrayList<CloneableObject> attributeList) {
		// The list must hold at least twelve entries in ATTRIBUTE_NAMES order; a shorter list
		// throws IndexOutOfBoundsException and a wrongly typed entry throws ClassCastException,
		// while a null entry is simply stored as null.
		ProfileType = (IfcProfileTypeEnum) attributeList.get(0);
		ProfileName = (IfcLabel) attributeList.get(1);
		Position = (IfcAxis2Placement2D) attributeList.get(2);
		Depth = (IfcPositiveLengthMeasure) attributeList.get(3);
		FlangeWidth = (IfcPositiveLengthMeasure) attributeList.get(4);
		WebThickness = (IfcPositiveLengthMeasure) attributeList.get(5);
		FlangeThickness = (IfcPositiveLengthMeasure) attributeList.get(6);
		FilletRadius = (IfcNonNegativeLengthMeasure) attributeList.get(7);
		FlangeEdgeRadius = (IfcNonNegativeLengthMeasure) attributeList.get(8);
		WebEdgeRadius = (IfcNonNegativeLengthMeasure) attributeList.get(9);
		WebSlope = (IfcPlaneAngleMeasure) attributeList.get(10);
		FlangeSlope = (IfcPlaneAngleMeasure) attributeList.get(11);
	}

	/* Resets the object and drops its change listeners */
	@Override
	final void destruct() {
		// The superclass reset runs first, and then the listener set is dropped, so later setter
		// calls notify no one.
		super.destruct();

		changeListeners = null;
	}

	/* Returns the attribute type names */
	@Override
	final String[] getNonInverseAttributeTypes() {
		// Returns the shared static array itself rather than a copy, so writing into the result
		// changes it for every instance.
		return ATTRIBUTE_NAMES;
	}

	/* Returns the attribute types */
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		// Builds a new array on each call, running parallel to ATTRIBUTE_NAMES; for example, index
		// 7 is IfcNonNegativeLengthMeasure in both.
		return new Class<?>[] { IfcProfileTypeEnum.class, IfcLabel.class,
				IfcAxis2Placement2D.class, IfcPositiveLengthMeasure.class,
				IfcPositiveLengthMeasure.class, IfcPositiveLengthMeasure.class,
				IfcPositiveLengthMeasure.class,
				IfcNonNegativeLengthMeasure.class,
				IfcNonNegativeLengthMeasure.class,
				IfcNonNegativeLengthMeasure.class, IfcPlaneAngleMeasure.class,
				IfcPlaneAngleMeasure.class };
	}

	/* No attributes of this class are redefined as derived */
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Because the set is empty, none of the "*" branches in getStepLine are ever taken for
		// this class, and that method allocates a new set for each of its twelve checks.
		return new HashSet<String>();
	}

	/* The following method returns the line of a valid STEP file. */
	public String getStepLine() {
		// With stepLineNumber 42 and every attribute null, the finished line is "#42=
		// IFCTSHAPEPROFILEDEF($,$,$,$,$,$,$,$,$,$,$,$);", with twelve "$" entries.
		String line = "#" + stepLineNumber + "= ";
		line = line.concat("IFCTSHAPEPROFILEDEF(");
		// Each block follows the same three-way choice and appends its value plus a comma; a set
		// value is cast to RootInterface and asked for its parameter text, and the flag passed is
		// whether the declared attribute class is an interface.
		if (getRedefinedDerivedAttributeTypes().contains("ProfileType"))
			line = line.concat("*,");
		else if (ProfileType != null)
			line = line
					.concat(((RootInterface) ProfileType)
							.getStepParameter(IfcProfileTypeEnum.class
									.isInterface())
							+ ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("ProfileName"))
			line = line.concat("*,");
		else if (ProfileName != null)
			line = line
					.concat(((RootInterface) ProfileName)
							.getStepParameter(IfcLabel.class.isInterface())
							+ ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Position"))
			line = line.concat("*,");
		else if (Position != null)
			line = line
					.concat(((RootInterface) Position)
							.getStepParameter(IfcAxis2Placement2D.class
									.isInterface())
							+ ",");
		else
			line = line.concat("$,");
		// From here on, blocks 4 to 12 cover this class's own fields and follow the order of
		// initialize.
		if (getRedefinedDerivedAttributeTypes().contains("Depth"))
			line = line.concat("*,");
		else if (Depth != null)
			line = line
					.concat(((RootInterface) Depth)
							.getStepParameter(IfcPositiveLengthMeasure.class
									.isInterface())
							+ ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("FlangeWidth"))
			line = line.concat("*,");
		else if (FlangeWidth != null)
			line = line
					.concat(((RootInterface) FlangeWidth)
							.getStepParameter(IfcPositiveLengthMeasure.class
									.isInterface())
							+ ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("WebThickness"))
			line = line.concat("*,");
		else if (WebThickness != null)
			line = line
					.concat(((RootInterface) WebThickness)
							.getStepParameter(IfcPositiveLengthMeasure.class
									.isInterface())
							+ ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("FlangeThickness"))
			line = line.concat("*,");
		else if (FlangeThickness != null)
			line = line
					.concat(((RootInterface) FlangeThickness)
							.getStepParameter(IfcPositiveLengthMeasure.class
									.isInterface())
							+ ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("FilletRadius"))
			line = line.concat("*,");
		else if (FilletRadius != null)
			line = line
					.concat(((RootInterface) FilletRadius)
							.getStepParameter(IfcNonNegativeLengthMeasure.class
									.isInterface())
							+ ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("FlangeEdgeRadius"))
			line = line.concat("*,");
		else if (FlangeEdgeRadius != null)
			line = line
					.concat(((RootInterface) FlangeEdgeRadius)
							.getStepParameter(IfcNonNegativeLengthMeasure.class
									.isInterface())
							+ ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("WebEdgeRadius"))
			line = line.concat("*,");
		else if (WebEdgeRadius != null)
			line = line
					.concat(((RootInterface) WebEdgeRadius)
							.getStepParameter(IfcNonNegativeLengthMeasure.class
									.isInterface())
							+ ",");
		else
			line = line.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("WebSlope"))
			line = line.concat("*,");
		else if (WebSlope != null)
			line = line
					.concat(((RootInterface) WebSlope)
							.getStepParameter(IfcPlaneAngleMeasure.class
									.isInterface())
							+ ",");
		else
			line = line.concat("$,");
		// As the last attribute, this one closes the entity with ");" instead of a comma, and it
		// does so in every branch.
		if (getRedefinedDerivedAttributeTypes().contains("FlangeSlope"))
			line = line.concat("*);");
		else if (FlangeSlope != null)
			line = line
					.concat(((RootInterface) FlangeSlope)
							.getStepParameter(IfcPlaneAngleMeasure.class
									.isInterface())
							+ ");");
		else
			line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean isDefinedType) {
		// Other entities embed this text when they reference this one, so with line number 42 they
		// write "#42"; the flag is ignored.
		return "#" + stepLineNumber;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	/* Sets the step line number */
	@Override
	final void setStepLineNumber(int lineNumber) {
		// Called by the parser so that this object's line and every reference to it use the same
		// number.
		stepLineNumber = lineNumber;
	}

	/**
	 * Each setter assigns first and then notifies, so listeners see the new value; no check is
	 * made against null or an unchanged value, so the event fires in either case.
	 */
	public void setDepth(IfcPositiveLengthMeasure aDepth) {
		Depth = aDepth;
		fireChangeEvent();
	}

	public IfcPositiveLengthMeasure getDepth() {
		return Depth;
	}

	public void setFlangeWidth(IfcPositiveLengthMeasure aFlangeWidth) {
		FlangeWidth = aFlangeWidth;
		fireChangeEvent();
	}

	public IfcPositiveLengthMeasure getFlangeWidth() {
		return FlangeWidth;
	}

	public void setWebThickness(IfcPositiveLengthMeasure aWebThickness) {
		WebThickness = aWebThickness;
		fireChangeEvent();
	}

	public IfcPositiveLengthMeasure getWebThickness() {
		return WebThickness;
	}

	public void setFlangeThickness(IfcPositiveLengthMeasure aFlangeThickness) {
		FlangeThickness = aFlangeThickness;
		fireChangeEvent();
	}

	public IfcPositiveLengthMeasure getFlangeThickness() {
		return FlangeThickness;
	}

	public void setFilletRadius(IfcNonNegativeLengthMeasure aFilletRadius) {
		FilletRadius = aFilletRadius;
		fireChangeEvent();
	}

	public IfcNonNegativeLengthMeasure getFilletRadius() {
		return FilletRadius;
	}

	public void setFlangeEdgeRadius(IfcNonNegativeLengthMeasure aFlangeEdgeRadius) {
		FlangeEdgeRadius = aFlangeEdgeRadius;
		fireChangeEvent();
	}

	public IfcNonNegativeLengthMeasure getFlangeEdgeRadius() {
		return FlangeEdgeRadius;
	}

	public void setWebEdgeRadius(IfcNonNegativeLengthMeasure aWebEdgeRadius) {
		WebEdgeRadius = aWebEdgeRadius;
		fireChangeEvent();
	}

	public IfcNonNegativeLengthMeasure getWebEdgeRadius() {
		return WebEdgeRadius;
	}

	public void setWebSlope(IfcPlaneAngleMeasure aWebSlope) {
		WebSlope = aWebSlope;
		fireChangeEvent();
	}

	public IfcPlaneAngleMeasure getWebSlope() {
		return WebSlope;
	}

	public void setFlangeSlope(IfcPlaneAngleMeasure aFlangeSlope) {
		FlangeSlope = aFlangeSlope;
		fireChangeEvent();
	}

	public IfcPlaneAngleMeasure getFlangeSlope() {
		return FlangeSlope;
	}

	/* Reports which of the demanded attributes are set */
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport report = new AttributeCheckReport();
		// Only these five attributes are reported as demanded, so ProfileName, Position, the three
		// radii and the two slopes may be null without showing up in the report.
		report.addDemandedAttribute("ProfileType", ProfileType != null);
		report.addDemandedAttribute("Depth", Depth != null);
		report.addDemandedAttribute("FlangeWidth", FlangeWidth != null);
		report.addDemandedAttribute("WebThickness", WebThickness != null);
		report.addDemandedAttribute("FlangeThickness", FlangeThickness != null);
		return report;
	}

	/* Hidden method used by step parser */
	@Override
	final void setStepParameter(ArrayList<CloneableObject> newList) {
		// Keeps the caller's list itself, so later changes to that list are seen through getStepParameter().
		attributes = newList;
	}

	/* Hidden method used by toolbox */
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		// Returns the very list the parser handed in, or null if setStepParameter was never
		// called.
		return attributes;
	}

	/* Following methods are used to implement the ObjectChangeInterface */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		// The set is created only on first use, with room for one entry; because it is a HashSet,
		// adding the same listener twice still leaves one registration.
		if (changeListeners == null) {
			changeListeners = new HashSet<ObjectChangeListener>(1, 1f);
		}
		changeListeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		// Removing from an object that has no listeners does nothing.
		if (changeListeners == null)
			return;
		changeListeners.remove(listener);
		// Going back to null once the last listener is gone lets fireChangeEvent return at once,
		// the same way it does for an object that never had listeners.
		if (changeListeners.size() == 0)
			changeListeners = null;
	}

	public void removeAllObjectChangeListeners() {
		// Drops every listener at once; the next add creates a fresh set.
		changeListeners = null;
	}

	/**
	 * Every registered listener receives this object itself; HashSet iteration gives them no
	 * defined order.
	 */
	protected void fireChangeEvent() {
		if (changeListeners == null)
			return;
		Iterator<ObjectChangeListener> iterator = changeListeners.iterator();
		while (iterator.hasNext()) {
			iterator.next().ifcModelObjectChange(this);
		}
	}

	/* END Following methods are used to implement the ObjectChangeInterface */

	/* This method creates a deep copy by cloning all set attributes */
	public Object clone() {
		// The copy starts with no listeners, line number 0 and no parser list, so the setter calls
		// below notify no one; any null attribute is skipped and stays null in the copy.
		IfcTShapeProfileDef newObject = new IfcTShapeProfileDef();
		if (ProfileType != null) {
			// Each set value is cloned and cast back to its declared type, so editing an attribute
			// object of the copy leaves the original's untouched.
			newObject.setProfileType((IfcProfileTypeEnum) ProfileType.clone());
		}
		if (ProfileName != null) {
			newObject.setProfileName((IfcLabel) ProfileName.clone());
		}
		if (Position != null) {
			newObject.setPosition((IfcAxis2Placement2D) Position.clone());
		}
		if (Depth != null) {
			newObject.setDepth((IfcPositiveLengthMeasure) Depth.clone());
		}
		if (FlangeWidth != null) {
			newObject
					.setFlangeWidth((IfcPositiveLengthMeasure) FlangeWidth
							.clone());
		}
		if (WebThickness != null) {
			newObject
					.setWebThickness((IfcPositiveLengthMeasure) WebThickness
							.clone());
		}
		if (FlangeThickness != null) {
			newObject
					.setFlangeThickness((IfcPositiveLengthMeasure) FlangeThickness
							.clone());
		}
		if (FilletRadius != null) {
			newObject
					.setFilletRadius((IfcNonNegativeLengthMeasure) FilletRadius
							.clone());
		}
		if (FlangeEdgeRadius != null) {
			newObject
					.setFlangeEdgeRadius((IfcNonNegativeLengthMeasure) FlangeEdgeRadius
							.clone());
		}
		if (WebEdgeRadius != null) {
			newObject
					.setWebEdgeRadius((IfcNonNegativeLengthMeasure) WebEdgeRadius
							.clone());
		}
		if (WebSlope != null) {
			newObject.setWebSlope((IfcPlaneAngleMeasure) WebSlope.clone());
		}
		if (FlangeSlope != null) {
			newObject
					.setFlangeSlope((IfcPlaneAngleMeasure) FlangeSlope.clone());
		}
		return newObject;
	}

	/* This method creates a shallow copy of the object where all references are kept */
	public Object shallowCopy() {
		// The copy shares every attribute object with the original, so changing one of those
		// objects in place shows up in both; as with clone, listeners and the line number are not
		// carried over.
		IfcTShapeProfileDef newObject = new IfcTShapeProfileDef();
		if (ProfileType != null) {
			newObject.setProfileType(ProfileType);
		}
		if (ProfileName != null) {
			newObject.setProfileName(ProfileName);
		}
		if (Position != null) {
			newObject.setPosition(Position);
		}
		if (Depth != null) {
			newObject.setDepth(Depth);
		}
		if (FlangeWidth != null) {
			newObject.setFlangeWidth(FlangeWidth);
		}
		if (WebThickness != null) {
			newObject.setWebThickness(WebThickness);
		}
		if (FlangeThickness != null) {
			newObject.setFlangeThickness(FlangeThickness);
		}
		if (FilletRadius != null) {
			newObject.setFilletRadius(FilletRadius);
		}
		if (FlangeEdgeRadius != null) {
			newObject.setFlangeEdgeRadius(FlangeEdgeRadius);
		}
		if (WebEdgeRadius != null) {
			newObject.setWebEdgeRadius(WebEdgeRadius);
		}
		if (WebSlope != null) {
			newObject.setWebSlope(WebSlope);
		}
		if (FlangeSlope != null) {
			newObject.setFlangeSlope(FlangeSlope);
		}
		return newObject;
	}

	/* This method gives some meaningful information about the object (mostly for debug) */
	public String toString() {
		// With line number 42 this gives "#42 IfcTShapeProfileDef"; the name comes from the
		// runtime class, so a subclass shows its own name, unlike getClassName, which is fixed.
		String completeClassName = getClass().getSimpleName();
		return "#" + getStepLineNumber() + " " + completeClassName;
	}

	public String getClassName() {
		// Always returns this literal, even when called on a subclass instance.
		return "IfcTShapeProfileDef";
	}

}
