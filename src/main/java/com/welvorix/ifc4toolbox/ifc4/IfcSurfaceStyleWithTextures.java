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
* <p><tt>&lt;--&nbsp;IfcSurfaceStyleWithTextures</tt></p>
*/

public class IfcSurfaceStyleWithTextures extends IfcPresentationItem implements IfcSurfaceStyleElementSelect, ClassInterface {

	/**
	* <p><tt>Array of interface type names in same order as returned by getNonInverseAttributeClasses()</tt></p>
	*/

	private static final String[] attributeTypeNames =
	{
		"LIST<IfcSurfaceTexture>"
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

	protected LIST<IfcSurfaceTexture> Textures;


	public IfcSurfaceStyleWithTextures() {
		super();
	}

	public IfcSurfaceStyleWithTextures(LIST<IfcSurfaceTexture> Textures) {
		this.Textures = Textures;
		// Each texture's UsedInStyles_Inverse gets this style added, so navigating back from a
		// texture finds it. No change event is fired because a new object has no listeners yet.
		linkTextures();
	}

	public void setParameters(LIST<IfcSurfaceTexture> Textures) {
		this.Textures = Textures;
		linkTextures();
	}

	@SuppressWarnings("unchecked")
	final void initialize(final ArrayList<CloneableObject> attrs) {
		// Index 0 must hold the Textures list, matching the order of attributeTypeNames and
		// getNonInverseAttributeClasses().
		this.Textures = (LIST)attrs.get(0);
		linkTextures();
	}

	/**
	* <p><tt>Resets the inherited state and drops all change listeners</tt></p>
	*/

	final void destruct() {
		super.destruct();
		// Only the listeners are dropped here. Textures and the entries for this style in each
		// texture's UsedInStyles_Inverse are kept.
		changeListeners = null;
	}

	/**
	* <p><tt>Registers this style in the inverse attribute 'UsedInStyles' of each texture</tt></p>
	*/

	private void linkTextures() {
		// A null list links nothing. An empty list also leaves every inverse set untouched.
		if (this.Textures == null) return;
		for (IfcSurfaceTexture o: this.Textures) {
	 		// The inverse set on a texture is created on first use, so it stays null until some
	 		// style references that texture.
	 		if (o.UsedInStyles_Inverse == null) {
	 			o.UsedInStyles_Inverse = new SET<IfcSurfaceStyleWithTextures>();
	 		}
	 		o.UsedInStyles_Inverse.add(this);
		}

	}

	/**
	* <p><tt>Returns IfcSurfaceStyleWithTextures attribute types in same order as returned by getNonInverseAttributeClasses() for runtime access</tt></p>
	*/

	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	/**
	* <p><tt>Returns IfcSurfaceStyleWithTextures attribute classes</tt></p>
	*/

	final Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] ac = new Class[]
		{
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
		stepLine = stepLine.concat("IFCSURFACESTYLEWITHTEXTURES(");
		// This class returns an empty set, so "*" is written only if a subclass redefines
		// Textures. With Textures null and step number 12 the line is "#12=
		// IFCSURFACESTYLEWITHTEXTURES($);".
		if (getRedefinedDerivedAttributeTypes().contains("Textures")) {
			stepLine = stepLine.concat("*");
		} else {
			if (Textures != null) {
				// IfcSurfaceTexture is a class, not an interface, so the typed flag passed here is
				// false.
				stepLine = stepLine.concat(((RootInterface)Textures).getStepParameter(IfcSurfaceTexture.class.isInterface()));
			} else stepLine = stepLine.concat("$");
		}
		stepLine = stepLine.concat(");");
		return stepLine;
	}

	public String getStepParameter(boolean isTyped) {
		String ref = "#" + stepLineNumber;
		return ref;
	}

	public int getStepLineNumber() {
		return stepLineNumber;
	}

	final void setStepLineNumber(int i) {
		stepLineNumber = i;
	}

	/**
	* <p><tt>Sets attribute 'Textures'</tt></p>
	*/

	public void setTextures(final LIST<IfcSurfaceTexture> Textures) {
		// The old textures are unlinked before the field is replaced, then the new ones are
		// linked. In the other order, the old textures would keep this style in their inverse
		// sets.
		removeInverses(this.Textures);
		this.Textures = Textures;
		addInverses(this.Textures);
		fireChangeEvent();
	}
	/**
	* <p><tt>Returns a copy of attribute 'Textures'</tt></p>
	*/

	public LIST<IfcSurfaceTexture> getTextures() {
		LIST<IfcSurfaceTexture> cl = null;
		// Callers get a new list, so editing it changes neither Textures nor any inverse set.
		if (this.Textures != null) cl = new LIST<>(this.Textures);
		return cl;
	}
	/**
	* <p><tt>Adds the specified element to attribute 'Textures'</tt></p>
	*/

	public void addTextures(final IfcSurfaceTexture o) {
		if (this.Textures == null) {
			this.Textures = new LIST<>(); 
		}
		this.Textures.add(o);
		addInverse(o);
		fireChangeEvent();
	}
	/**
	* <p><tt>Appends all of the elements in the specified collection to attribute 'Textures'</tt></p>
	*/

	public void addAllTextures(final Collection<IfcSurfaceTexture> oc) {
		if (this.Textures == null) {
			this.Textures = new LIST<>(); 
		}
		this.Textures.addAll(oc);
		addInverses(oc);
		fireChangeEvent();
	}
	/**
	* <p><tt>Clears attribute 'Textures'</tt></p>
	*/

	public void clearTextures() {
		// If the list is null, nothing happens and no change event is fired.
		if (this.Textures != null) {
			removeInverses(this.Textures);
			this.Textures.clear();
			fireChangeEvent();
		}
	}
	/**
	* <p><tt>Removes the specified element from attribute 'Textures'</tt></p>
	*/

	public void removeTextures(final IfcSurfaceTexture o) {
		if (this.Textures != null) {
			this.Textures.remove(o);
			removeInverse(o);
			fireChangeEvent();
		}
	}
	/**
	* <p><tt>Removes all of the elements in the specified collection from attribute 'Textures'</tt></p>
	*/

	public void removeAllTextures(final Collection<IfcSurfaceTexture> oc) {
		if (this.Textures != null) {
			this.Textures.removeAll(oc);
			removeInverses(oc);
			fireChangeEvent();
		}
	}

	private void addInverse(IfcSurfaceTexture target) {
		if (target == null) return;
	 	if (target.UsedInStyles_Inverse == null) {
	 		target.UsedInStyles_Inverse = new SET<IfcSurfaceStyleWithTextures>();
	 	}
	 	target.UsedInStyles_Inverse.add(this);
	}

	private void addInverses(Collection<IfcSurfaceTexture> c) {
		if (c == null) return;
		for (IfcSurfaceTexture o: c) {
			addInverse(o); 
		}
	}

	private void removeInverse(IfcSurfaceTexture target) {
		if (target == null) return;
		if (target.UsedInStyles_Inverse != null) target.UsedInStyles_Inverse.remove(this);
	}

	private void removeInverses(Collection<IfcSurfaceTexture> c) {
		if (c == null) return;
		for (IfcSurfaceTexture o: c) {
			removeInverse(o); 
		}
	}

	/**
	* <p><tt>Checks if all demanded attributes are assigned</tt></p>
	* <p><tt>INVERSE relationships are not checked</tt></p>
	*/

	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport acr = new AttributeCheckReport();
		// Only null fails this check; an empty list counts as assigned.
		acr.addDemandedAttribute("Textures", Textures!=null);
		return acr;
	}

	/**
	* <p><tt>Set array for caching attribute values</tt></p>
	*/

	final void setStepParameter(ArrayList<CloneableObject> al) {
		this.attributeValues = al;
	}

	/**
	* <p><tt>Get array for caching attribute values</tt></p>
	*/

	final ArrayList<CloneableObject> getStepParameter() {
		return this.attributeValues;
	}


	/**
	* <p><tt>Adds a listener object which implements ObjectChangeListener to this object</tt></p>
	*/

	public void addObjectChangeListener(ObjectChangeListener l) {
		// Initial capacity 1 with load factor 1 keeps the set small for the usual single listener.
		// It grows when more listeners are added.
		if (changeListeners == null) changeListeners = new HashSet<ObjectChangeListener>(1,1);
		changeListeners.add(l);
	}

	/**
	* <p><tt>Removes a listener object from this object</tt></p>
	*/

	public void removeObjectChangeListener(ObjectChangeListener l) {
		if (changeListeners == null) return;
		changeListeners.remove(l);
		// An emptied set is dropped so fireChangeEvent returns at its null check.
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
		// The set is iterated directly. A listener that adds or removes listeners inside its
		// callback causes a ConcurrentModificationException.
		for (ObjectChangeListener l: changeListeners) {
			l.ifcModelObjectChange(this);
		}
	}

	public Object clone() {
		IfcSurfaceStyleWithTextures clone = new IfcSurfaceStyleWithTextures();
		// The clone registers itself in the textures' inverse sets through setTextures. Listeners
		// and the step line number are not copied, so the clone's number is 0.
		if (Textures != null) clone.setTextures((LIST<IfcSurfaceTexture>)Textures.clone());
		return clone;
	}

	public Object shallowCopy() {
		IfcSurfaceStyleWithTextures clone = new IfcSurfaceStyleWithTextures();
		// Both objects hold the same LIST instance, so adding or removing textures through either
		// one changes both.
		if (Textures != null) clone.setTextures(Textures);
		return clone;
	}

	/**
	* <p><tt>Returns String representation</tt></p>
	*/

	public String toString() {
		// Uses the runtime class name, for example "#12 IfcSurfaceStyleWithTextures".
		return "#"+getStepLineNumber()+" "+this.getClass().getSimpleName();
	}

	/**
	* <p><tt>Returns entity name</tt></p>
	*/

	public String getClassName() {
		return "IfcSurfaceStyleWithTextures";
	}
}
