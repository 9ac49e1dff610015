/*
 * Holds one IFCFACE entity, whose only stored attribute is its set of face bounds, and turns it
 * into a STEP line. Bounds come in four ways: from the constructor or setParameters, which notify
 * no one; from a parsed attribute list through initialize; or through the setter and the add,
 * remove and clear methods, which tell registered listeners after the change. getStepLine joins
 * the line number with the set's own parameter text, and other entities refer to this face by the
 * "#n" that getStepParameter returns.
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
import java.util.Iterator;

public class IfcFace extends IfcTopologicalRepresentationItem implements ClassInterface {
	/**
	 * Names of the non-inverse attribute types, in declaration order; index 0 matches SET.class in
	 * getNonInverseAttributeClasses and attributes.get(0) in initialize.
	 */
	private static final String[] attributeTypes = {
		"SET<IfcFaceBound>"
	};
	
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null means no listeners; the set is created on the first add and reset to null when the last
	 * listener is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	
	protected int stepLineNumber;
	protected SET<IfcFaceBound> Bounds;


	protected SET<IfcTextureMap> HasTextureMaps_Inverse;
	
	public IfcFace() {
	}
	
	public IfcFace(SET<IfcFaceBound> Bounds) {
		this.Bounds = Bounds;
	}
	
	public void setParameters(SET<IfcFaceBound> Bounds) {
		this.Bounds = Bounds;
	}
	
	@Override
	void initialize(ArrayList<CloneableObject> attributes) {
		// Unchecked cast that expects the face-bound set at index 0; an empty list throws
		// IndexOutOfBoundsException, and no change event is fired.
		Bounds = (SET<IfcFaceBound>)attributes.get(0);
	}
	
	@Override
	void destruct() {
		// The parent teardown runs first; after it the listeners and the inverse texture-map link
		// are dropped, while Bounds is kept.
		super.destruct();
		listeners = null;

		HasTextureMaps_Inverse = null;
	}
	
	@Override
	String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}
	
	@Override
	Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] classes = { SET.class };
		return classes;
	}
	
	@SuppressWarnings("unused")
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCFACE(");

		// This class returns an empty set, so "*" is written only if a subclass overrides
		// getRedefinedDerivedAttributeTypes to name Bounds.
		if(getRedefinedDerivedAttributeTypes().contains("Bounds")) {
			stepLine = stepLine.concat("*);");
		}
		else {
			if(Bounds != null) {
				// The set formats itself, with whether IfcFaceBound is an interface passed as the
				// embedded flag; with stepLineNumber 12 the line is "#12= IFCFACE(" plus that text
				// plus ");".
				stepLine = stepLine.concat(((RootInterface) Bounds).getStepParameter(IfcFaceBound.class.isInterface()) + ");");				
			}
			else {
				// Null bounds print as the STEP unset value, e.g. "#12= IFCFACE($);".
				stepLine = stepLine.concat("$);");				
			}
		}
		return stepLine;
	}

	@Override
	public String getStepParameter(boolean embedded) {
		// The embedded flag is ignored; until setStepLineNumber runs, this returns "#0".
		return "#" + stepLineNumber;
	}
		
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	void setStepLineNumber(int lineNumber) {
		stepLineNumber = lineNumber;
	}

	public SET<IfcTextureMap> getHasTextureMaps_Inverse() {
		if(HasTextureMaps_Inverse != null) {
			return new SET<IfcTextureMap>(HasTextureMaps_Inverse);
		}
		return null;
	}
	
	public void setBounds(SET<IfcFaceBound> ListPointer) {
		Bounds = ListPointer;
		fireChangeEvent();
	}
	
	public SET<IfcFaceBound> getBounds() {
		if(Bounds != null) {
			// Returns a separate SET instance built from the field; callers should change bounds
			// through the add and remove methods so that listeners hear of it.
			return new SET<IfcFaceBound>(Bounds);		
		}
		return null;
	}
	
	public void addBounds(IfcFaceBound Element) {
		// The set is created on the first add, so a face built without bounds can still be filled.
		if(Bounds == null) {
			Bounds = new SET<IfcFaceBound>();
		}
		Bounds.add(Element);
		fireChangeEvent();
	}
	
	public void addAllBounds(Collection<IfcFaceBound> Collection) {
		if(Bounds == null) {
			Bounds = new SET<IfcFaceBound>();
		}
		Bounds.addAll(Collection);
		fireChangeEvent();
	}
	
	public void clearBounds() {
		// With no set there is nothing to clear, and no event is fired.
		if(Bounds != null) {
			Bounds.clear();
			fireChangeEvent();
		}
	}
	
	public void removeBounds(IfcFaceBound Element) {
		if(Bounds != null) {
			Bounds.remove(Element);
			fireChangeEvent();
		}
	}
	
	public void removeAllBounds(Collection<IfcFaceBound> Collection) {
		if(Bounds != null) {
			Bounds.removeAll(Collection);
			fireChangeEvent();
		}
	}
	
	@Override
	AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();

		// Bounds counts as present whenever it is non-null, even if the set is empty.
		attributeCheckReport.addDemandedAttribute("Bounds", Bounds != null);

		return attributeCheckReport;
	}

	@Override
	void setStepParameter(ArrayList<CloneableObject> attributes) {
		this.attributes = attributes;
	}
	
	@Override
	ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			// Capacity 1 with load factor 1 fits the usual single listener; adding the same
			// listener twice keeps one entry.
			listeners = new HashSet<ObjectChangeListener>(1, 1);
		}
		listeners.add(listener);
	}
	
	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			return;
		}
		listeners.remove(listener);
		// Dropping the empty set lets fireChangeEvent return at once.
		if(listeners.size() == 0) {
			listeners = null;
		}
	}
	
	@Override
	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	@Override
	protected void fireChangeEvent() {
		if(listeners == null) {
			return;
		}
		// Listeners run in HashSet order; a callback that adds or removes listeners on this face
		// would make the iterator throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> iter = listeners.iterator();
		while(iter.hasNext()) {
			ObjectChangeListener currentListener = iter.next();
			currentListener.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone() {
		IfcFace clone = new IfcFace();
		
		if(Bounds != null) {		
			// The clone gets a cloned bounds set but no listeners or line number, so its setBounds
			// event reaches no one.
			clone.setBounds((SET<IfcFaceBound>) Bounds.clone());
		}		
		return clone;
	}

	@Override
	public Object shallowCopy() {
		IfcFace shallowCopy = new IfcFace();

		if(Bounds != null) {		
			// The copy shares this face's SET instance, so addBounds on either object changes
			// both, but only the called object's listeners are notified.
			shallowCopy.setBounds(Bounds);
		}		
		return shallowCopy;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public String toString() {
		// Uses the runtime class, e.g. "#12 IfcFace", so subclasses show their own name, while
		// getClassName stays fixed.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public String getClassName() {
		return "IfcFace";
	}
}
