/*
 * Models a tessellated face set made of indexed polygonal faces and writes it as a STEP instance
 * line. Coordinates is inherited; Closed, Faces and PnIndex are declared here. Unlike the plain
 * attributes, Faces is kept in step with each face's ToFaceSet_Inverse set. The constructor,
 * setParameters and initialize all call linkFaces, and the face mutators use
 * addInverse/removeInverse so that a face points back to every set listing it. Mutators fire
 * change events to registered listeners after updating.
 */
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

public class IfcPolygonalFaceSet extends IfcTessellatedFaceSet implements ClassInterface {
	/**
	 * The order must match initialize, getNonInverseAttributeClasses and getStepLine, index for index.
	 */
	private static final String[] attributeTypeNames = {"IfcCartesianPointList3D","IfcBoolean","LIST<IfcIndexedPolygonalFace>","LIST<IfcPositiveInteger>"};

	private ArrayList<CloneableObject> attributeValues = null;
	private HashSet<ObjectChangeListener> listeners = null;
	protected int stepLineNumber;
	/**
	 * Optional attribute; checkDemandedAttributes does not require it.
	 */
	protected IfcBoolean Closed;
	/**
	 * Each face listed here should also hold this object in its ToFaceSet_Inverse set; the face
	 * mutators below maintain that link.
	 */
	protected LIST<IfcIndexedPolygonalFace> Faces;
	/**
	 * Optional list with no inverse link, so its mutators only update the list and fire an event.
	 */
	protected LIST<IfcPositiveInteger> PnIndex;

	public IfcPolygonalFaceSet() {
	}

	public IfcPolygonalFaceSet(IfcCartesianPointList3D coordinates, IfcBoolean closed, LIST<IfcIndexedPolygonalFace> faces, LIST<IfcPositiveInteger> pnIndex) {
		this.Coordinates = coordinates;
		this.Closed = closed;
		this.Faces = faces;
		this.PnIndex = pnIndex;
		// Links the faces after all fields are set so that each face in the given list records
		// this set.
		linkFaces();
	}

	public void setParameters(IfcCartesianPointList3D coordinates, IfcBoolean closed, LIST<IfcIndexedPolygonalFace> faces, LIST<IfcPositiveInteger> pnIndex) {
		this.Coordinates = coordinates;
		this.Closed = closed;
		this.Faces = faces;
		this.PnIndex = pnIndex;
		// Links the new faces but fires no change event; faces from an earlier Faces list are not
		// unlinked here.
		linkFaces();
	}

	final void initialize(ArrayList<CloneableObject> attrList) {
		this.Coordinates = (IfcCartesianPointList3D)attrList.get(0);
		this.Closed = (IfcBoolean)attrList.get(1);
		// This cast is unchecked, so the element type of the list is not verified at this point.
		this.Faces = (LIST<IfcIndexedPolygonalFace>)attrList.get(2);
		this.PnIndex = (LIST<IfcPositiveInteger>)attrList.get(3);
		// Runs after all four fields are read, so the faces are linked to a fully initialized set.
		linkFaces();
	}

	final void destruct() {
		super.destruct();
		listeners = null;
	}

	// Registers this face set in the inverse ToFaceSet attribute of every face
	private void linkFaces(){
		if (this.Faces == null) return;

		// Creates each face's inverse set lazily before adding this object to it.
		for (IfcIndexedPolygonalFace selObj : this.Faces) {
			if (selObj.ToFaceSet_Inverse == null) {
				selObj.ToFaceSet_Inverse = new SET<>();
			}

			selObj.ToFaceSet_Inverse.add(this);
		}
	}

	final String[] getNonInverseAttributeTypes() {
		return attributeTypeNames;
	}

	final Class<?>[] getNonInverseAttributeClasses() {
		// Both list attributes are reported only as LIST.class; their element types appear solely
		// in attributeTypeNames.
		return new Class[]{IfcCartesianPointList3D.class,IfcBoolean.class,LIST.class,LIST.class};
	}

	// No attributes of this entity are redefined as derived
	protected HashSet<String> getRedefinedDerivedAttributeTypes(){
		HashSet<String> redefinedDerivedAttributeTypes = new HashSet<String>();



		return redefinedDerivedAttributeTypes;
	}

	/**
	 * With only Coordinates and Faces set, the output follows the pattern "#7=
	 * IFCPOLYGONALFACESET(<coords>,$,<faces>,$);", each unset optional attribute becoming $.
	 */
	public String getStepLine() {
		String stepLine = "#" + this.stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCPOLYGONALFACESET(");

		if (getRedefinedDerivedAttributeTypes().contains("Coordinates")) {
			stepLine = stepLine.concat("*,");
		}
		else if (Coordinates != null) {
			stepLine = stepLine.concat(((RootInterface)Coordinates).getStepParameter(IfcCartesianPointList3D.class.isInterface()) + ",");
		}
		else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Closed")) {
			stepLine = stepLine.concat("*,");
		}
		else if (Closed != null) {
			stepLine = stepLine.concat(((RootInterface)Closed).getStepParameter(IfcBoolean.class.isInterface()) + ",");
		}
		else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("Faces")) {
			stepLine = stepLine.concat("*,");
		}
		else if (Faces != null) {
			// The list is written through its own getStepParameter, with the face type's interface
			// check as the typed flag.
			stepLine = stepLine.concat(((RootInterface)Faces).getStepParameter(IfcIndexedPolygonalFace.class.isInterface()) + ",");
		}
		else {
			stepLine = stepLine.concat("$,");
		}

		if (getRedefinedDerivedAttributeTypes().contains("PnIndex")) {
			stepLine = stepLine.concat("*);");
		}
		else if (PnIndex != null) {
			stepLine = stepLine.concat(((RootInterface)PnIndex).getStepParameter(IfcPositiveInteger.class.isInterface()) + ");");
		}
		else {
			stepLine = stepLine.concat("$);");
		}

		return stepLine;
	}

	public String getStepParameter(boolean typedParameter) {
		return "#" + this.stepLineNumber;
	}

	public int getStepLineNumber() {
		return this.stepLineNumber;
	}

	final void setStepLineNumber(int stepLineNumber) {
		this.stepLineNumber = stepLineNumber;
	}

	public void setClosed(IfcBoolean closed) {
		this.Closed = closed;
		fireChangeEvent();
	}

	public IfcBoolean getClosed() {
		return this.Closed;
	}

	public void setFaces(LIST<IfcIndexedPolygonalFace> faces) {
		// Unlinks the old faces before replacing the list; reversing the order would leave the old
		// faces pointing at this set.
		removeInverses(this.Faces);
		this.Faces = faces;
		addInverses(this.Faces);
		fireChangeEvent();
	}

	public LIST<IfcIndexedPolygonalFace> getFaces() {
		if (Faces != null) {
			// Returns a new LIST built from Faces rather than the field itself.
			return new LIST<IfcIndexedPolygonalFace>(Faces);
		}

		return null;
	}

	public void addFaces(IfcIndexedPolygonalFace faces) {
		if (Faces == null) {
			Faces = new LIST<IfcIndexedPolygonalFace>();
		}

		Faces.add(faces);
		// A null face is still appended to the list, but addInverse skips it.
		addInverse(faces);
		fireChangeEvent();
	}

	public void addAllFaces(Collection<IfcIndexedPolygonalFace> faces) {
		if (Faces == null) {
			Faces = new LIST<IfcIndexedPolygonalFace>();
		}

		// Creates the list on first use, then links every added face back to this set.
		Faces.addAll(faces);
		addInverses(faces);
		fireChangeEvent();
	}

	public void clearFaces() {
		if (Faces == null) {
			return;
		}

		// Unlinks before clearing, because after clear() no faces would remain to iterate.
		removeInverses(Faces);
		Faces.clear();
		fireChangeEvent();
	}

	public void removeFaces(IfcIndexedPolygonalFace faces) {
		if (Faces == null) {
			return;
		}

		// The face is unlinked even if it was not in the list; removeInverse returns early when
		// the face has no inverse set.
		Faces.remove(faces);
		removeInverse(faces);
		fireChangeEvent();
	}

	public void removeAllFaces(Collection<IfcIndexedPolygonalFace> faces) {
		if (Faces == null) {
			return;
		}

		Faces.removeAll(faces);
		removeInverses(faces);
		fireChangeEvent();
	}

	private void addInverse(IfcIndexedPolygonalFace selObj) {
		// Tolerates null so that null list entries do not break linking.
		if (selObj == null) return;

		if (selObj.ToFaceSet_Inverse == null) {
			selObj.ToFaceSet_Inverse = new SET<>();
		}

		selObj.ToFaceSet_Inverse.add(this);
	}

	private void addInverses(Collection<IfcIndexedPolygonalFace> selCol) {
		if (selCol == null) return;

		for (IfcIndexedPolygonalFace selObj : selCol) {
			addInverse(selObj);
		}
	}

	/**
	 * Both null checks are needed because an unlinked face may have no inverse set at all.
	 */
	private void removeInverse(IfcIndexedPolygonalFace selObj) {
		if (selObj == null) return;
		if (selObj.ToFaceSet_Inverse == null) return;

		selObj.ToFaceSet_Inverse.remove(this);
	}

	private void removeInverses(Collection<IfcIndexedPolygonalFace> selCol) {
		if (selCol == null) return;

		for (IfcIndexedPolygonalFace selObj : selCol) {
			removeInverse(selObj);
		}
	}

	public void setPnIndex(LIST<IfcPositiveInteger> pnIndex) {
		this.PnIndex = pnIndex;
		fireChangeEvent();
	}

	public LIST<IfcPositiveInteger> getPnIndex() {
		if (PnIndex != null) {
			return new LIST<IfcPositiveInteger>(PnIndex);
		}

		return null;
	}

	public void addPnIndex(IfcPositiveInteger pnIndex) {
		if (PnIndex == null) {
			PnIndex = new LIST<IfcPositiveInteger>();
		}

		PnIndex.add(pnIndex);
		fireChangeEvent();
	}

	public void addAllPnIndex(Collection<IfcPositiveInteger> pnIndex) {
		if (PnIndex == null) {
			PnIndex = new LIST<IfcPositiveInteger>();
		}

		PnIndex.addAll(pnIndex);
		fireChangeEvent();
	}

	public void clearPnIndex() {
		if (PnIndex == null) {
			return;
		}

		PnIndex.clear();
		fireChangeEvent();
	}

	public void removePnIndex(IfcPositiveInteger pnIndex) {
		if (PnIndex == null) {
			return;
		}

		PnIndex.remove(pnIndex);
		fireChangeEvent();
	}

	public void removeAllPnIndex(Collection<IfcPositiveInteger> pnIndex) {
		if (PnIndex == null) {
			return;
		}

		PnIndex.removeAll(pnIndex);
		fireChangeEvent();
	}

	/**
	 * Only Coordinates and Faces are required; Closed and PnIndex may stay null.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();

		checkReport.addDemandedAttribute("Coordinates",(this.Coordinates != null));
		checkReport.addDemandedAttribute("Faces",(this.Faces != null));

		return checkReport;
	}

	final void setStepParameter(ArrayList<CloneableObject> aValues) {
		this.attributeValues = aValues;
	}

	final ArrayList<CloneableObject> getStepParameter() {
		return attributeValues;
	}

	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			listeners = new HashSet<ObjectChangeListener>(1,1);
		}

		listeners.add(listener);
	}

	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			return;
		}

		listeners.remove(listener);

		// Dropping the empty set lets fireChangeEvent return early with no listeners.
		if (listeners.size() == 0) {
			listeners = null;
		}
	}

	public void removeAllObjectChangeListeners() {
		listeners = null;
	}

	protected void fireChangeEvent() {
		if (listeners == null) {
			return;
		}

		for (ObjectChangeListener listener : listeners) {
			listener.ifcModelObjectChange(this);
		}
	}

	/**
	 * setFaces on the new object links every face in the cloned list back to the copy, so those
	 * faces then record both sets.
	 */
	public Object clone() {
		IfcPolygonalFaceSet newClass = new IfcPolygonalFaceSet();

		if (Coordinates != null) {
			newClass.setCoordinates((IfcCartesianPointList3D)Coordinates.clone());
		}

		if (Closed != null) {
			newClass.setClosed((IfcBoolean)Closed.clone());
		}

		if (Faces != null) {
			newClass.setFaces((LIST<IfcIndexedPolygonalFace>)Faces.clone());
		}

		if (PnIndex != null) {
			newClass.setPnIndex((LIST<IfcPositiveInteger>)PnIndex.clone());
		}

		return newClass;
	}

	/**
	 * Shares the same Faces list object; setFaces also adds the copy to each face's
	 * ToFaceSet_Inverse, so faces then point at both sets.
	 */
	public Object shallowCopy() {
		IfcPolygonalFaceSet newClass = new IfcPolygonalFaceSet();

		if (Coordinates != null) {
			newClass.setCoordinates(Coordinates);
		}

		if (Closed != null) {
			newClass.setClosed(Closed);
		}

		if (Faces != null) {
			newClass.setFaces(Faces);
		}

		if (PnIndex != null) {
			newClass.setPnIndex(PnIndex);
		}

		return newClass;
	}

	/**
	 * Yields text such as "#7 IfcPolygonalFaceSet".
	 */
	public String toString() {
		return "#" + this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}

	public String getClassName() {
		return "IfcPolygonalFaceSet";
	}

}
