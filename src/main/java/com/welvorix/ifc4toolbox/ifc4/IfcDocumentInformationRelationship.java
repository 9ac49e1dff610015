/*
 * Holds one IFC4 relationship that links a relating document to a set of related documents, with
 * an optional name, description and relationship type, and writes it as a STEP entity line. When
 * the document references are assigned, whether through the constructors, setParameters,
 * initialize or the individual setters, the object adds itself to each referenced document's
 * inverse set: IsPointer_Inverse on the relating side and IsPointedTo_Inverse on the related side.
 * Setters such as setRelatingDocument and removeRelatedDocuments also take it out of documents
 * that are replaced or removed. The attribute setters declared here notify registered listeners
 * after they change state. The number given to setStepLineNumber is used for the entity's own line
 * and wherever another entity refers to it.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.HashSet;

@SuppressWarnings("all")
public class IfcDocumentInformationRelationship extends IfcResourceLevelRelationship implements ClassInterface {
	/**
	 * The order matches getNonInverseAttributeClasses(), the constructor parameters and the list indices read in initialize(list).
	 */
	private static final String[] attributeTypeNames = {"IfcLabel","IfcText","IfcDocumentInformation","SET<IfcDocumentInformation>","IfcLabel",};
	/**
	 * Raw parameter list stored by setStepParameter and returned unchanged by getStepParameter();
	 * nothing else in this class reads it.
	 */
	private java.util.ArrayList<com.welvorix.step.core.CloneableObject> attributeList = null;
	/**
	 * Created on the first listener and reset to null when the last one is removed, so
	 * fireChangeEvent can return at once when nobody listens.
	 */
	private java.util.HashSet<ObjectChangeListener> objectChangeListeners = null;
	/**
	 * Stays 0 until setStepLineNumber is called; getStepLine, getStepParameter and toString all
	 * print it after '#'.
	 */
	protected int stepLineNumber;
	
	// Explicit, non derived attributes
	protected IfcDocumentInformation RelatingDocument;
	protected SET<IfcDocumentInformation> RelatedDocuments;
	protected IfcLabel RelationshipType;
	
	public IfcDocumentInformationRelationship() {}
	
	/**
	 * Assigns the attributes in STEP order, then registers this relationship in the inverse sets
	 * of the referenced documents.
	 */
	public IfcDocumentInformationRelationship(IfcLabel par_Name, IfcText par_Description, IfcDocumentInformation par_RelatingDocument, SET<IfcDocumentInformation> par_RelatedDocuments, IfcLabel par_RelationshipType) {
		this.Name = par_Name;
		this.Description = par_Description;
		this.RelatingDocument = par_RelatingDocument;
		this.RelatedDocuments = par_RelatedDocuments;
		this.RelationshipType = par_RelationshipType;
		updateInverseReferences();
	}
	
	/**
	 * Reassigns all five attributes at once and registers in the inverse sets again; unlike the
	 * single setters it fires no change event.
	 */
	public void setParameters(IfcLabel par_Name, IfcText par_Description, IfcDocumentInformation par_RelatingDocument, SET<IfcDocumentInformation> par_RelatedDocuments, IfcLabel par_RelationshipType) {
		this.Name = par_Name;
		this.Description = par_Description;
		this.RelatingDocument = par_RelatingDocument;
		this.RelatedDocuments = par_RelatedDocuments;
		this.RelationshipType = par_RelationshipType;
		updateInverseReferences();
	}
	
	/**
	 * Reads a parsed parameter list whose indices 0 to 4 follow attributeTypeNames; for example,
	 * index 2 must hold the IfcDocumentInformation and index 3 the SET. It then registers inverse
	 * references the same way the constructors do.
	 */
	final void initialize(java.util.ArrayList<CloneableObject> list) {
		this.Name = (IfcLabel) list.get(0);
		this.Description = (IfcText) list.get(1);
		this.RelatingDocument = (IfcDocumentInformation) list.get(2);
		this.RelatedDocuments = (SET) list.get(3);
		this.RelationshipType = (IfcLabel) list.get(4);
		updateInverseReferences();
	}
	
	/**
	 * Lets the superclass release its state first, then drops all listeners so no further events
	 * reach them.
	 */
	final void destruct() {
		super.destruct();
		this.objectChangeListeners = null;
	}
	
	/**
	 * Creates a document's inverse SET on first use, then adds this relationship to it:
	 * IsPointer_Inverse for the relating document and IsPointedTo_Inverse for each related one.
	 */
	private void updateInverseReferences() {
		if (this.RelatingDocument != null) {
			if (this.RelatingDocument.IsPointer_Inverse == null) this.RelatingDocument.IsPointer_Inverse = new SET();
			this.RelatingDocument.IsPointer_Inverse.add(this);
		}
		if (this.RelatedDocuments != null) {
			for (IfcDocumentInformation  ifc : this.RelatedDocuments) {
				if (ifc.IsPointedTo_Inverse == null) ifc.IsPointedTo_Inverse = new SET();
				ifc.IsPointedTo_Inverse.add(this);
			}
		}
	}
	
	final String[] getNonInverseAttributeTypes() {
		return this.attributeTypeNames;
	}
	
	/**
	 * Matches attributeTypeNames entry by entry; the set attribute is reported as the raw SET
	 * class because generic element types are erased at runtime.
	 */
	final Class<?>[] getNonInverseAttributeClasses() {
		return new Class<?>[] { com.welvorix.ifc4toolbox.ifc4.IfcLabel.class,com.welvorix.ifc4toolbox.ifc4.IfcText.class,com.welvorix.ifc4toolbox.ifc4.IfcDocumentInformation.class,com.welvorix.step.core.SET.class,com.welvorix.ifc4toolbox.ifc4.IfcLabel.class, };
	}
	
	/**
	 * Empty here, so getStepLine never writes the '*' placeholder for this class; a subclass can
	 * override it to mark redefined attributes.
	 */
	protected HashSet<String> getRedefinedDerivedAttributeTypes() {
		return new HashSet<String>();
	}
	@Override
	public String getStepLine() {
		// Each attribute becomes one parameter: '*' if redefined, '$' if null, otherwise its
		// value. With line number 12 and every attribute null the result is "#12=
		// IFCDOCUMENTINFORMATIONRELATIONSHIP($,$,$,$,$);". The last attribute ends with ");"
		// instead of ",".
		String stepLine = "#"+this.stepLineNumber + "= ";
		stepLine = stepLine.concat("IFCDOCUMENTINFORMATIONRELATIONSHIP(");
		if (getRedefinedDerivedAttributeTypes().contains("Name")) stepLine = stepLine.concat("*,");
		else if (this.Name!= null) {
			// isInterface() on these class literals evaluates to false, so each value is asked for
			// its untyped parameter form.
			stepLine+=(((RootInterface)this.Name).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface())+",");
		}
		else stepLine = stepLine.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("Description")) stepLine = stepLine.concat("*,");
		else if (this.Description!= null) {
			stepLine+=(((RootInterface)this.Description).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcText.class.isInterface())+",");
		}
		else stepLine = stepLine.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("RelatingDocument")) stepLine = stepLine.concat("*,");
		else if (this.RelatingDocument!= null) {
			stepLine+=(((RootInterface)this.RelatingDocument).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcDocumentInformation.class.isInterface())+",");
		}
		else stepLine = stepLine.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("RelatedDocuments")) stepLine = stepLine.concat("*,");
		else if (this.RelatedDocuments!= null) {
			stepLine+=(((RootInterface)this.RelatedDocuments).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcDocumentInformation.class.isInterface())+",");
		}
		else stepLine = stepLine.concat("$,");
		if (getRedefinedDerivedAttributeTypes().contains("RelationshipType")) stepLine = stepLine.concat("*);");
		else if (this.RelationshipType!= null) {
			stepLine+=(((RootInterface)this.RelationshipType).getStepParameter(com.welvorix.ifc4toolbox.ifc4.IfcLabel.class.isInterface())+");");
		}
		else stepLine = stepLine.concat("$);");
		return stepLine;
	}
	
	/**
	 * Other entities refer to this one by line number only, for example "#12"; the flag is
	 * ignored.
	 */
	public String getStepParameter(boolean typedParameter) {
		return "#"+this.stepLineNumber;
	}
	
	public int getStepLineNumber() {
		return this.stepLineNumber;
	}
	
	final void setStepLineNumber(int i) { this.stepLineNumber = i; }
	
	/**
	 * Removes this relationship from the old document's IsPointer_Inverse before switching, so the
	 * replaced document no longer lists it; null clears the reference without registering
	 * anywhere.
	 */
	public void setRelatingDocument(IfcDocumentInformation par_RelatingDocument) {
		if (this.RelatingDocument != null && this.RelatingDocument.IsPointer_Inverse != null) this.RelatingDocument.IsPointer_Inverse.remove(this);
		this.RelatingDocument = par_RelatingDocument;
		if (this.RelatingDocument != null) {
			if (this.RelatingDocument.IsPointer_Inverse == null) this.RelatingDocument.IsPointer_Inverse = new SET();
			this.RelatingDocument.IsPointer_Inverse.add(this);
		}
		fireChangeEvent();
	}
	public IfcDocumentInformation getRelatingDocument() {
		return this.RelatingDocument;
	}
	
	/**
	 * Unregisters from every document of the old set, then registers with every document of the
	 * new one; passing null leaves no related documents and no registrations.
	 */
	public void setRelatedDocuments(SET<IfcDocumentInformation> par_RelatedDocuments) {
		removeInverseReferences(this.RelatedDocuments);
		this.RelatedDocuments = par_RelatedDocuments;
		addInverseReferences(this.RelatedDocuments);
		fireChangeEvent();
	}
	public com.welvorix.step.core.SET<IfcDocumentInformation> getRelatedDocuments() {
		// Returns a new SET instance built from the field rather than the field itself; change
		// membership through the add and remove methods so that inverse references stay in step.
		if (this.RelatedDocuments != null) return new com.welvorix.step.core.SET<IfcDocumentInformation>(this.RelatedDocuments);
		else return null;
	}
	/**
	 * Creates the set on first use; addInverseReference skips a null value.
	 */
	public void addRelatedDocuments(IfcDocumentInformation value) {
		if (this.RelatedDocuments == null) this.RelatedDocuments = new SET();
		this.RelatedDocuments.add(value);
		addInverseReference(value);
		fireChangeEvent();
	}
	/**
	 * Registers only the values passed in, so documents already present are left as they are.
	 */
	public void addAllRelatedDocuments(java.util.Collection<IfcDocumentInformation> values) {
		if (this.RelatedDocuments == null) this.RelatedDocuments = new SET();
		this.RelatedDocuments.addAll(values);
		addInverseReferences(values);
		fireChangeEvent();
	}
	/**
	 * Unregisters first, while the old members are still in the set, then empties it; when the set
	 * is null nothing happens and no event fires.
	 */
	public void clearRelatedDocuments() {
		if (this.RelatedDocuments != null) {
			removeInverseReferences(this.RelatedDocuments);
			this.RelatedDocuments.clear();
			fireChangeEvent();
		}
	}
	/**
	 * When the set is null nothing is removed and no event fires.
	 */
	public void removeRelatedDocuments(IfcDocumentInformation value) {
		if (this.RelatedDocuments != null) {
			this.RelatedDocuments.remove(value);
			removeInverseReference(value);
			fireChangeEvent();
		}
	}
	/**
	 * Inverse references are dropped for every value passed in.
	 */
	public void removeAllRelatedDocuments(java.util.Collection<IfcDocumentInformation> values) {
		if (this.RelatedDocuments != null) {
			this.RelatedDocuments.removeAll(values);
			removeInverseReferences(values);
			fireChangeEvent();
		}
	}
	/**
	 * Ignores null and creates the document's inverse set on first use.
	 */
	private void addInverseReference(IfcDocumentInformation ifc) {
		if (ifc != null) {
			if (ifc.IsPointedTo_Inverse == null) ifc.IsPointedTo_Inverse = new SET();
			ifc.IsPointedTo_Inverse.add(this);
		}
	}
	private void addInverseReferences(java.util.Collection<IfcDocumentInformation> object) {
		if (object != null) for (IfcDocumentInformation ifc : object) addInverseReference(ifc);
	}
	/**
	 * There is nothing to remove when the document has no inverse set yet.
	 */
	private void removeInverseReference(IfcDocumentInformation ifc) {
		if (ifc != null && ifc.IsPointedTo_Inverse != null)  ifc.IsPointedTo_Inverse.remove(this);
	}
	private void removeInverseReferences(java.util.Collection<IfcDocumentInformation> object) {
		if (object != null) for (IfcDocumentInformation ifc : object) removeInverseReference(ifc);
	}
	
	/**
	 * A plain optional label: it needs no inverse bookkeeping, only a change event.
	 */
	public void setRelationshipType(IfcLabel par_RelationshipType) {
		this.RelationshipType = par_RelationshipType;
		fireChangeEvent();
	}
	public IfcLabel getRelationshipType() {
		return this.RelationshipType;
	}
	
	/**
	 * Only RelatingDocument and RelatedDocuments are demanded; each entry records the name and
	 * whether it is non-null, so an empty but non-null set still counts as present.
	 */
	final AttributeCheckReport checkDemandedAttributes() {
		AttributeCheckReport checkReport = new AttributeCheckReport();
		checkReport.addDemandedAttribute("RelatingDocument", this.RelatingDocument != null);
		checkReport.addDemandedAttribute("RelatedDocuments", this.RelatedDocuments != null);
		return checkReport;
	}
	
	final void setStepParameter(java.util.ArrayList<CloneableObject> list) {
		this.attributeList = list;
	}
	
	final java.util.ArrayList<CloneableObject> getStepParameter() {
		return this.attributeList;
	}
	
	/**
	 * Capacity 1 with load factor 1.0 keeps the set small for a single listener; adding the same
	 * listener twice keeps one entry.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (this.objectChangeListeners == null) this.objectChangeListeners = new java.util.HashSet<ObjectChangeListener>(1, 1.0f);
		this.objectChangeListeners.add(listener);
	}
	
	/**
	 * Drops the set once it is empty so that fireChangeEvent returns early.
	 */
	public void removeObjectChangeListener(ObjectChangeListener listener) {
		if (this.objectChangeListeners == null) return;
		this.objectChangeListeners.remove(listener);
		if (this.objectChangeListeners.size() == 0) this.objectChangeListeners = null;
	}
	
	public void removeAllObjectChangeListeners() {
		this.objectChangeListeners = null;
	}
	
	/**
	 * Each listener receives this object itself.
	 */
	protected void fireChangeEvent() {
		if (this.objectChangeListeners == null) return;
		for (ObjectChangeListener listener : this.objectChangeListeners) listener.ifcModelObjectChange(this);		
	}
	
	/**
	 * Clones each attribute and applies it through the setters, so the copy registers itself in
	 * the inverse sets of whatever documents the clones hold. Listeners and the step line number
	 * are not copied, so the copy's line number is 0.
	 */
	public Object clone() {
		IfcDocumentInformationRelationship copy = new IfcDocumentInformationRelationship();
		if (this.Name != null) copy.setName((IfcLabel) this.Name.clone());
		if (this.Description != null) copy.setDescription((IfcText) this.Description.clone());
		if (this.RelatingDocument != null) copy.setRelatingDocument((IfcDocumentInformation) this.RelatingDocument.clone());
		if (this.RelatedDocuments != null) copy.setRelatedDocuments((SET)this.RelatedDocuments.clone());
		if (this.RelationshipType != null) copy.setRelationshipType((IfcLabel) this.RelationshipType.clone());
		return copy;
	}
	
	/**
	 * The copy shares every attribute object with this one, including the same RelatedDocuments
	 * SET instance, and registers itself in the same documents' inverse sets.
	 */
	public Object shallowCopy() {
		IfcDocumentInformationRelationship copy = new IfcDocumentInformationRelationship();
		if (this.Name != null) copy.setName(this.Name);
		if (this.Description != null) copy.setDescription(this.Description);
		if (this.RelatingDocument != null) copy.setRelatingDocument(this.RelatingDocument);
		if (this.RelatedDocuments != null) copy.setRelatedDocuments((SET)this.RelatedDocuments);
		if (this.RelationshipType != null) copy.setRelationshipType(this.RelationshipType);
		return copy;
	}
	
	/**
	 * For example "#12 IfcDocumentInformationRelationship"; getSimpleName follows the runtime
	 * class, so a subclass prints its own name.
	 */
	public String toString() {
		return "#"+this.getStepLineNumber() + " " + this.getClass().getSimpleName();
	}
	
	public String getClassName() {
		return "IfcDocumentInformationRelationship";
	}
}
