package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
* <p><tt>&lt;IfcPresentationItem&gt;</tt></p>
* <p><tt>&lt;--&nbsp;IfcSurfaceTexture</tt></p>
*/

public abstract class IfcSurfaceTexture extends IfcPresentationItem implements ClassInterface {

	/**
	* <p><tt>Array of interface type names in same order as returned by getNonInverseAttributeClasses()</tt></p>
	*/

	private static final String[] attributeTypeNames =
	{
		"IfcBoolean",
		"IfcBoolean",
		"IfcIdentifier",
		"IfcCartesianTransformationOperator2D",
		"LIST<IfcIdentifier>"
	};


	/**
	* <p><tt>Array for caching attribute values</tt></p>
	*/

	private ArrayList<CloneableObject> attributeValues = null;



	/**
	* <p><tt>List of ObjectChangeListeners if object is observable</tt></p>
	*/

	private HashSet<ObjectChangeListener> changeListeners = null;


	protected int stepLineNumber;

	protected IfcBoolean RepeatS;

	protected IfcBoolean RepeatT;

	protected IfcIdentifier Mode;

	protected IfcCartesianTransformationOperator2D TextureTransform;

	protected LIST<IfcIdentifier> Parameter;

	/**
	 * Null until a first IfcTextureCoordinate reference is recorded. getStepLine never writes it,
	 * and checkDemandedAttributes never checks it.
	 */
	protected SET<IfcTextureCoordinate> IsMappedBy_Inverse;

	/**
	 * Filled by IfcSurfaceStyleWithTextures, which creates the set on first link and adds or
	 * removes itself as its Textures list changes. This class never changes it except in
	 * destruct.
	 */
	protected SET<IfcSurfaceStyleWithTextures> UsedInStyles_Inverse;


	public IfcSurfaceTexture() {
		super();
	}

	public IfcSurfaceTexture(IfcBoolean RepeatS, IfcBoolean RepeatT, IfcIdentifier Mode, IfcCartesianTransformationOperator2D TextureTransform, LIST<IfcIdentifier> Parameter) {
		this.RepeatS = RepeatS;
		this.RepeatT = RepeatT;
		this.Mode = Mode;
		this.TextureTransform = TextureTransform;
		// Constructors and setParameters only assign fields. They fire no change event and leave
		// both inverse sets untouched.
		this.Parameter = Parameter;
	}

	public void setParameters(IfcBoolean RepeatS, IfcBoolean RepeatT, IfcIdentifier Mode, IfcCartesianTransformationOperator2D TextureTransform, LIST<IfcIdentifier> Parameter) {
		this.RepeatS = RepeatS;
		this.RepeatT = RepeatT;
		this.Mode = Mode;
		this.TextureTransform = TextureTransform;
		this.Parameter = Parameter;
	}

	@SuppressWarnings("unchecked")
	void initialize(final ArrayList<CloneableObject> attrs) {
		// Positions 0 to 4 must follow the order of attributeTypeNames and getNonInverseAttributeClasses().
		// A shifted list fails with a ClassCastException or assigns values to the wrong
		// attributes.
		this.RepeatS = (IfcBoolean)attrs.get(0);
		this.RepeatT = (IfcBoolean)attrs.get(1);
		this.Mode = (IfcIdentifier)attrs.get(2);
		this.TextureTransform = (IfcCartesianTransformationOperator2D)attrs.get(3);
		this.Parameter = (LIST)attrs.get(4);
	}

	/**
	* <p><tt>Resets the inherited state and drops change listeners and inverse attributes</tt></p>
	*/

	void destruct() {
		super.destruct();
		changeListeners = null;
		// Inverse sets are cleared here and only come back when referencing objects link this
		// texture again.
		IsMappedBy_Inverse = null;
		UsedInStyles_Inverse = null;
	}


	/**
	* <p><tt>Returns IfcSurfaceTexture attribute types in same order as returned by getNonInverseAttributeClasses() for runtime access</tt></p>
	*/

	String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	/**
	* <p><tt>Returns IfcSurfaceTexture attribute classes</tt></p>
	*/

	Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] ac = new Class[]
		{
			IfcBoolean.class,
			IfcBoolean.class,
			IfcIdentifier.class,
			IfcCartesianTransformationOperator2D.class,
			LIST.class
		};
		return ac;
	}

	/**
	* <p><tt>Returns HashSet containing names of redefined derived attributes</tt></p>
	*/

	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}

	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCSURFACETEXTURE(");
		// Each of the first four attributes ends with a comma, and the last has none. With every
		// attribute null and step number 5 the result is "#5= IFCSURFACETEXTURE($,$,$,$,$);". The
		// redefined set is empty here, so "*" appears only if a subclass overrides
		// getRedefinedDerivedAttributeTypes.
		if (getRedefinedDerivedAttributeTypes().contains("RepeatS")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (RepeatS != null) {
				stepLine = stepLine.concat(RepeatS.getStepParameter(IfcBoolean.class.isInterface())+",");
			} else stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("RepeatT")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (RepeatT != null) {
				stepLine = stepLine.concat(RepeatT.getStepParameter(IfcBoolean.class.isInterface())+",");
			} else stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Mode")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (Mode != null) {
				stepLine = stepLine.concat(Mode.getStepParameter(IfcIdentifier.class.isInterface())+",");
			} else stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("TextureTransform")) {
			stepLine = stepLine.concat("*,");
		} else {
			if (TextureTransform != null) {
				stepLine = stepLine.concat(TextureTransform.getStepParameter(IfcCartesianTransformationOperator2D.class.isInterface())+",");
			} else stepLine = stepLine.concat("$,");
		}
		if (getRedefinedDerivedAttributeTypes().contains("Parameter")) {
			stepLine = stepLine.concat("*");
		} else {
			if (Parameter != null) {
				stepLine = stepLine.concat(((RootInterface)Parameter).getStepParameter(IfcIdentifier.class.isInterface()));
			} else stepLine = stepLine.concat("$");
		}
		stepLine = stepLine.concat(");");
		return stepLine;
	}

	public String getStepParameter(boolean isTyped) {
		// Other entities refer to this object by its step number alone, for example "#5", whatever
		// isTyped is.
		String ref = "#" + stepLineNumber;
		return ref;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	void setStepLineNumber(int i) {
		stepLineNumber = i;
	}


	/**
	* <p><tt>Returns a copy of inverse attribute 'IsMappedBy'</tt></p>
	*/

	public SET<IfcTextureCoordinate> getIsMappedBy_Inverse() {
		SET<IfcTextureCoordinate> cl = null;
		// A new set is returned, so changes to it do not affect the inverse relation.
		if (this.IsMappedBy_Inverse != null) cl = new SET<>(this.IsMappedBy_Inverse);
		return cl;
	}
	/**
	* <p><tt>Returns a copy of inverse attribute 'UsedInStyles'</tt></p>
	*/

	public SET<IfcSurfaceStyleWithTextures> getUsedInStyles_Inverse() {
		SET<IfcSurfaceStyleWithTextures> cl = null;
		if (this.UsedInStyles_Inverse != null) cl = new SET<>(this.UsedInStyles_Inverse);
		return cl;
	}

	/**
	* <p><tt>Sets attribute 'RepeatS'</tt></p>
	*/

	public void setRepeatS(final IfcBoolean RepeatS) {
		// Null is accepted. It is written as "$" and fails the demanded-attribute check in
		// checkDemandedAttributes.
		this.RepeatS = RepeatS;
		fireChangeEvent();
	}
	/**
	* <p><tt>Returns attribute 'RepeatS'</tt></p>
	*/

	public IfcBoolean getRepeatS() {
		return RepeatS;
	}


	/**
	* <p><tt>Sets attribute 'RepeatT'</tt></p>
	*/

	public void setRepeatT(final IfcBoolean RepeatT) {
		this.RepeatT = RepeatT;
		fireChangeEvent();
	}
	/**
	* <p><tt>Returns attribute 'RepeatT'</tt></p>
	*/

	public IfcBoolean getRepeatT() {
		return RepeatT;
	}


	/**
	* <p><tt>Sets attribute 'Mode'</tt></p>
	*/

	public void setMode(final IfcIdentifier Mode) {
		this.Mode = Mode;
		fireChangeEvent();
	}
	/**
	* <p><tt>Returns attribute 'Mode'</tt></p>
	*/

	public IfcIdentifier getMode() {
		return Mode;
	}


	/**
	* <p><tt>Sets attribute 'TextureTransform'</tt></p>
	*/

	public void setTextureTransform(final IfcCartesianTransformationOperator2D TextureTransform) {
		this.TextureTransform = TextureTransform;
		fireChangeEvent();
	}
	/**
	* <p><tt>Returns attribute 'TextureTransform'</tt></p>
	*/

	public IfcCartesianTransformationOperator2D getTextureTransform() {
		return TextureTransform;
	}


	/**
	* <p><tt>Sets attribute 'Parameter'</tt></p>
	*/

	public void setParameter(final LIST<IfcIdentifier> Parameter) {
		this.Parameter = Parameter;
		fireChangeEvent();
	}
	/**
	* <p><tt>Returns a copy of attribute 'Parameter'</tt></p>
	*/

	public LIST<IfcIdentifier> getParameter() {
		LIST<IfcIdentifier> cl = null;
		// Returns a copy, so edits to the result leave Parameter unchanged.
		if (this.Parameter != null) cl = new LIST<>(this.Parameter);
		return cl;
	}
	/**
	* <p><tt>Adds the specified element to attribute 'Parameter'</tt></p>
	*/

	public void addParameter(final IfcIdentifier o) {
		if (this.Parameter == null) {
			// The list is created on the first add, so Parameter goes from null to non-null here.
			this.Parameter = new LIST<>(); 
		}
		this.Parameter.add(o);
		fireChangeEvent();
	}
	/**
	* <p><tt>Appends all of the elements in the specified collection to attribute 'Parameter'</tt></p>
	*/

	public void addAllParameter(final Collection<IfcIdentifier> oc) {
		if (this.Parameter == null) {
			this.Parameter = new LIST<>(); 
		}
		this.Parameter.addAll(oc);
		fireChangeEvent();
	}
	/**
	* <p><tt>Clears attribute 'Parameter'</tt></p>
	*/

	public void clearParameter() {
		// A null list fires no change event. An empty but non-null list still fires one.
		if (this.Parameter != null) {
			this.Parameter.clear();
			fireChangeEvent();
		}
	}
	/**
	* <p><tt>Removes the specified element from attribute 'Parameter'</tt></p>
	*/

	public void removeParameter(final IfcIdentifier o) {
		if (this.Parameter != null) {
			this.Parameter.remove(o);
			fireChangeEvent();
		}
	}
	/**
	* <p><tt>Removes all of the elements in the specified collection from attribute 'Parameter'</tt></p>
	*/

	public void removeAllParameter(final Collection<IfcIdentifier> oc) {
		if (this.Parameter != null) {
			this.Parameter.removeAll(oc);
			fireChangeEvent();
		}
	}


	/**
	* <p><tt>Checks if all demanded attributes are assigned</tt></p>
	* <p><tt>INVERSE relationships are not checked</tt></p>
	*/

	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		// Only RepeatS and RepeatT are demanded. Mode, TextureTransform and Parameter may stay
		// null.
		acr.addDemandedAttribute("RepeatS", RepeatS!=null);
		acr.addDemandedAttribute("RepeatT", RepeatT!=null);
		return acr;
	}

	/**
	* <p><tt>Set array for caching attribute values</tt></p>
	*/

	void setStepParameter(ArrayList<CloneableObject> al) {
		this.attributeValues = al;
	}

	/**
	* <p><tt>Get array for caching attribute values</tt></p>
	*/

	ArrayList<CloneableObject> getStepParameter() {
		return this.attributeValues;
	}


	/**
	* <p><tt>Adds a listener object which implements ObjectChangeListener to this object</tt></p>
	*/

	public void addObjectChangeListener(ObjectChangeListener l) {
		// Initial capacity 1 and load factor 1 keep a single-listener set small. The set grows
		// when more listeners are added.
		if (changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1,1);
		changeListeners.add(l);
	}

	/**
	* <p><tt>Removes a listener object from this object</tt></p>
	*/

	public void removeObjectChangeListener(ObjectChangeListener l) {
		if (changeListeners == null) return;
		changeListeners.remove(l);
		// The set is dropped when empty, so fireChangeEvent returns at its null check.
		if (changeListeners.size() == 0) changeListeners = null;
	}

	/**
	* <p><tt>Removes all listener objects from this object</tt></p>
	*/

	public void removeAllObjectChangeListeners() {
		changeListeners = null;
	}

	/**
	* <p><tt>Notifies all registered listeners if this object has changed</tt></p>
	*/

	protected void fireChangeEvent() {
		if (changeListeners == null) return;
		// Listeners must not add or remove listeners during this callback, because the set is
		// iterated directly.
		for (ObjectChangeListener l: changeListeners) {
			l.ifcModelObjectChange(this);
		}
	}

	/**
	* <p><tt>Returns deep copy of IfcSurfaceTexture object</tt></p>
	*/

	public abstract Object clone();

	/**
	* <p><tt>Returns shallow copy of IfcSurfaceTexture object</tt></p>
	*/

	public abstract Object shallowCopy();

	/**
	* <p><tt>Returns String representation</tt></p>
	*/

	public String toString() {
		// getSimpleName gives the concrete subclass name, for example "#5 IfcImageTexture" for an
		// instance of that subclass.
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	/**
	* <p><tt>Returns entity name</tt></p>
	*/

	public String getClassName() {
		return "IfcSurfaceTexture";
	}
}
