/*
 * Stores one IFCFACEBASEDSURFACEMODEL entity, whose single attribute is a set of connected face
 * sets, and serializes it as one STEP line. The faces are loaded by initialize from a parsed list,
 * set quietly by the constructor or setParameters, or changed through setFbsmFaces and the add,
 * remove and clear methods, which then call fireChangeEvent. The listener set is created lazily
 * and released when it empties. The loading, teardown, line-number and attribute-check hooks are
 * final, so subclasses can't replace them.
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

public class IfcFaceBasedSurfaceModel extends IfcGeometricRepresentationItem implements IfcSurfaceOrFaceSurface, ClassInterface {
	/**
	 * The single entry matches SET.class in getNonInverseAttributeClasses and index 0 in
	 * initialize; all three must stay aligned if the attributes change.
	 */
	private static final String[] attributeTypes = {
		"SET<IfcConnectedFaceSet>"
	};
	
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Null means no listeners are registered; the set is created on the first add and reset when
	 * the last listener is removed.
	 */
	private HashSet<ObjectChangeListener> listeners = null;

	protected int stepLineNumber;
	protected SET<IfcConnectedFaceSet> FbsmFaces;
	
	public IfcFaceBasedSurfaceModel() {
	}
	
	public IfcFaceBasedSurfaceModel(SET<IfcConnectedFaceSet> FbsmFaces) {
		this.FbsmFaces = FbsmFaces;
	}
	
	public void setParameters(SET<IfcConnectedFaceSet> FbsmFaces) {
		this.FbsmFaces = FbsmFaces;
	}
	
	@Override
	final void initialize(ArrayList<CloneableObject> attributes) {
		// Expects the parsed list to hold the face-set collection at index 0; an empty list throws
		// IndexOutOfBoundsException, and no change event is fired.
		FbsmFaces = (SET<IfcConnectedFaceSet>)attributes.get(0);
	}
	
	@Override
	final void destruct() {
		super.destruct();
		// After the parent's teardown only the listener set is released; FbsmFaces is kept.
		listeners = null;
	}
	
	@Override
	final String[] getNonInverseAttributeTypes() {
		return attributeTypes;
	}
	
	@Override
	final Class<?>[] getNonInverseAttributeClasses() {
		Class<?>[] classes = { SET.class };
		return classes;
	}
	
	@SuppressWarnings("unused")
	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		// Returns a new empty set on each call, so getStepLine writes "*" for FbsmFaces only if a
		// subclass overrides this method.
		return new HashSet<String>();
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public String getStepLine() {
		String stepLine = "#" + stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCFACEBASEDSURFACEMODEL(");

		if(getRedefinedDerivedAttributeTypes().contains("FbsmFaces")) {
			stepLine = stepLine.concat("*);");
		}
		else {
			if(FbsmFaces != null) {
				// The set formats itself, with whether IfcConnectedFaceSet is an interface passed
				// as the embedded flag; with stepLineNumber 7 the line is "#7=
				// IFCFACEBASEDSURFACEMODEL(" plus that text plus ");".
				stepLine = stepLine.concat(((RootInterface) FbsmFaces).getStepParameter(IfcConnectedFaceSet.class.isInterface()) + ");");				
			}
			else {
				// With no faces the result is "#7= IFCFACEBASEDSURFACEMODEL($);", the STEP unset
				// value.
				stepLine = stepLine.concat("$);");				
			}
		}
		return stepLine;
	}

	@Override
	public String getStepParameter(boolean embedded) {
		// References are "#" plus the line number whatever embedded is; before setStepLineNumber
		// runs, this gives "#0".
		return "#" + stepLineNumber;
	}
		
	@Override
	public int getStepLineNumber() {
		return stepLineNumber;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	final void setStepLineNumber(int lineNumber) {
		stepLineNumber = lineNumber;
	}
	
	public void setFbsmFaces(SET<IfcConnectedFaceSet> ListPointer) {
		FbsmFaces = ListPointer;
		fireChangeEvent();
	}
	
	public SET<IfcConnectedFaceSet> getFbsmFaces() {
		if(FbsmFaces != null) {
			// Returns a separate SET instance built from the field; changes should go through the
			// add and remove methods so that listeners are told.
			return new SET<IfcConnectedFaceSet>(FbsmFaces);		
		}
		return null;
	}
	
	public void addFbsmFaces(IfcConnectedFaceSet Element) {
		// The set is created lazily, so a model built without faces can be filled one element at a
		// time.
		if(FbsmFaces == null) {
			FbsmFaces = new SET<IfcConnectedFaceSet>();
		}
		FbsmFaces.add(Element);
		fireChangeEvent();
	}
	
	public void addAllFbsmFaces(Collection<IfcConnectedFaceSet> Collection) {
		if(FbsmFaces == null) {
			FbsmFaces = new SET<IfcConnectedFaceSet>();
		}
		FbsmFaces.addAll(Collection);
		fireChangeEvent();
	}
	
	public void clearFbsmFaces() {
		// If the set was never created there is nothing to clear, and no event fires.
		if(FbsmFaces != null) {
			FbsmFaces.clear();
			fireChangeEvent();
		}
	}
	
	public void removeFbsmFaces(IfcConnectedFaceSet Element) {
		if(FbsmFaces != null) {
			FbsmFaces.remove(Element);
			fireChangeEvent();
		}
	}
	
	public void removeAllFbsmFaces(Collection<IfcConnectedFaceSet> Collection) {
		if(FbsmFaces != null) {
			FbsmFaces.removeAll(Collection);
			fireChangeEvent();
		}
	}
	
	@Override
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();

		// FbsmFaces is a demanded attribute; any non-null set passes, even an empty one.
		attributeCheckReport.addDemandedAttribute("FbsmFaces", FbsmFaces != null);

		return attributeCheckReport;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> attributes) {
		// Keeps the parsed list as received, apart from FbsmFaces; later setters don't update it.
		this.attributes = attributes;
	}
	
	@Override
	final ArrayList<CloneableObject> getStepParameter() {
		return attributes;
	}
	
	@Override
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if(listeners == null) {
			// Sized for one listener; adding the same listener again leaves a single entry in the
			// HashSet.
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
		// Listeners are called in HashSet order; a callback that registers or removes listeners
		// here would make the iterator throw ConcurrentModificationException.
		Iterator<ObjectChangeListener> iter = listeners.iterator();
		while(iter.hasNext()) {
			ObjectChangeListener currentListener = iter.next();
			currentListener.ifcModelObjectChange(this);
		}
	}
	
	@Override
	public Object clone() {
		IfcFaceBasedSurfaceModel clone = new IfcFaceBasedSurfaceModel();
		
		if(FbsmFaces != null) {		
			// The clone gets a cloned face-set collection but neither listeners nor line number,
			// so its own setFbsmFaces event notifies no one.
			clone.setFbsmFaces((SET<IfcConnectedFaceSet>) FbsmFaces.clone());
		}		
		return clone;
	}

	@Override
	public Object shallowCopy() {
		IfcFaceBasedSurfaceModel shallowCopy = new IfcFaceBasedSurfaceModel();

		if(FbsmFaces != null) {		
			// Both objects now share one SET, so addFbsmFaces on either changes the faces of both,
			// but only the called object fires its listeners.
			shallowCopy.setFbsmFaces(FbsmFaces);
		}		
		return shallowCopy;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public String toString() {
		// getClass keeps subclass names visible, e.g. "#7 IfcFaceBasedSurfaceModel", while
		// getClassName returns a fixed string.
		return "#" + getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public String getClassName() {
		return "IfcFaceBasedSurfaceModel";
	}
}
