/*
 * Holds one IFC4 document reference: five schema attributes, a STEP line number, an optional
 * listener set and an inverse set of associating relations. The constructor, setParameters,
 * initialize and setReferencedDocument each add this object to the referenced document's
 * HasDocumentReferences_Inverse set. setReferencedDocument first takes it out of the previous
 * document's set. getStepLine writes the attributes in ATTRIBUTE_TYPES order, and the typed
 * setters notify listeners after each change.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The IFC4 entity IfcDocumentReference (subtype of IfcExternalReference).
 * Attribute order is the schema order (inherited attributes first); the constructor,
 * setParameters, initialize and getStepLine all follow it.
 */
public class IfcDocumentReference extends IfcExternalReference implements IfcDocumentSelect, ClassInterface
{
	/**
	 * Five schema type names, position for position the same as getNonInverseAttributeClasses and
	 * the indices read by initialize.
	 */
	private static final String[] ATTRIBUTE_TYPES = new String[]{"IfcURIReference","IfcIdentifier","IfcLabel","IfcText","IfcDocumentInformation"};
	/**
	 * Raw list stored by setStepParameter and returned as is by getStepParameter(); nothing else
	 * here reads it.
	 */
	private ArrayList<CloneableObject> attributes = null;
	/**
	 * Created on the first addObjectChangeListener and reset to null once empty, so null means no
	 * listeners.
	 */
	private HashSet<ObjectChangeListener> listeners = null;
	/**
	 * Written after '#' by getStepLine, getStepParameter and toString; an int field, so 0 until
	 * setStepLineNumber runs.
	 */
	protected int stepLineNumber;
	protected IfcText Description;
	protected IfcDocumentInformation ReferencedDocument;
	/**
	 * Nothing in this class adds to this set; it is only read by its getter and cleared by
	 * destruct.
	 */
	protected SET<IfcRelAssociatesDocument> DocumentRefForObjects_Inverse;

	public IfcDocumentReference()
	{
		super();
	}

	/**
	 * Assigns fields directly instead of through setters, so no change event fires, then links the
	 * inverse on the document.
	 */
	public IfcDocumentReference(IfcURIReference Location,IfcIdentifier Identification,IfcLabel Name,IfcText Description,IfcDocumentInformation ReferencedDocument)
	{
		super();
		this.Location = Location;
		this.Identification = Identification;
		this.Name = Name;
		this.Description = Description;
		this.ReferencedDocument = ReferencedDocument;
		this.linkInverses();
	}

	/**
	 * Replaces all attributes and links the inverses, without notifying listeners.
	 */
	public void setParameters(IfcURIReference Location,IfcIdentifier Identification,IfcLabel Name,IfcText Description,IfcDocumentInformation ReferencedDocument)
	{
		this.Location = Location;
		this.Identification = Identification;
		this.Name = Name;
		this.Description = Description;
		this.ReferencedDocument = ReferencedDocument;
		this.linkInverses();
	}

	/**
	 * Reads positions 0 to 4, so the list needs at least five entries; an entry of the wrong type
	 * throws ClassCastException.
	 */
	void initialize(ArrayList<CloneableObject> parameters)
	{
		this.Location = (IfcURIReference)parameters.get(0);
		this.Identification = (IfcIdentifier)parameters.get(1);
		this.Name = (IfcLabel)parameters.get(2);
		this.Description = (IfcText)parameters.get(3);
		this.ReferencedDocument = (IfcDocumentInformation)parameters.get(4);
		this.linkInverses();
	}

	void destruct()
	{
		// The superclass cleans up first, then listeners and the inverse set are dropped so no
		// later event reaches former listeners.
		super.destruct();
		this.listeners = null;
		this.DocumentRefForObjects_Inverse = null;
	}

	// registers this object in the inverse attributes of the objects it refers to
	private void linkInverses()
	{
		this.addInverseReferencedDocument(this.ReferencedDocument);
	}

	private void addInverseReferencedDocument(IfcDocumentInformation value)
	{
		// A null document gets no link; otherwise its inverse set is created on first use and this
		// reference added.
		if(value != null)
		{
			if(value.HasDocumentReferences_Inverse == null) value.HasDocumentReferences_Inverse = new SET<IfcDocumentReference>();
			value.HasDocumentReferences_Inverse.add(this);
		}
	}

	private void removeInverseReferencedDocument(IfcDocumentInformation value)
	{
		if(value != null && value.HasDocumentReferences_Inverse != null) value.HasDocumentReferences_Inverse.remove(this);
	}

	String[] getNonInverseAttributeTypes()
	{
		return ATTRIBUTE_TYPES;
	}

	Class<?>[] getNonInverseAttributeClasses()
	{
		return new Class<?>[]{IfcURIReference.class,IfcIdentifier.class,IfcLabel.class,IfcText.class,IfcDocumentInformation.class};
	}

	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// A new empty set each call, so no contains check in getStepLine matches and '*' is never
		// written here.
		return new HashSet<String>();
	}

	public String getStepLine()
	{
		// Example: stepLineNumber 12 with all attributes null gives '#12=
		// IFCDOCUMENTREFERENCE($,$,$,$,$);'. A set attribute contributes its own getStepParameter
		// text; the last one ends with ');' instead of a comma.
		String line = "#" + this.stepLineNumber + "= ";
		line = line.concat("IFCDOCUMENTREFERENCE(");
		if(this.getRedefinedDerivedAttributeTypes().contains("Location")) line = line.concat("*,");
		else if(this.Location != null) line = line.concat(((RootInterface)this.Location).getStepParameter(IfcURIReference.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Identification")) line = line.concat("*,");
		else if(this.Identification != null) line = line.concat(((RootInterface)this.Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Name")) line = line.concat("*,");
		else if(this.Name != null) line = line.concat(((RootInterface)this.Name).getStepParameter(IfcLabel.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("Description")) line = line.concat("*,");
		else if(this.Description != null) line = line.concat(((RootInterface)this.Description).getStepParameter(IfcText.class.isInterface()) + ",");
		else line = line.concat("$,");
		if(this.getRedefinedDerivedAttributeTypes().contains("ReferencedDocument")) line = line.concat("*);");
		else if(this.ReferencedDocument != null) line = line.concat(((RootInterface)this.ReferencedDocument).getStepParameter(IfcDocumentInformation.class.isInterface()) + ");");
		else line = line.concat("$);");
		return line;
	}

	public String getStepParameter(boolean typedParameter)
	{
		// Reference form only, e.g. '#12'; typedParameter is not used.
		return new StringBuilder("#").append(this.stepLineNumber).toString();
	}

	public int getStepLineNumber()
	{
		return this.stepLineNumber;
	}

	void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	public void setDescription(IfcText Description)
	{
		this.Description = Description;
		this.fireChangeEvent();
	}

	public IfcText getDescription()
	{
		return this.Description;
	}

	public void setReferencedDocument(IfcDocumentInformation ReferencedDocument)
	{
		// Leaves the old document's inverse set before the field changes; without this the old
		// document would keep listing this reference.
		this.removeInverseReferencedDocument(this.ReferencedDocument);
		this.ReferencedDocument = ReferencedDocument;
		this.addInverseReferencedDocument(this.ReferencedDocument);
		this.fireChangeEvent();
	}

	public IfcDocumentInformation getReferencedDocument()
	{
		return this.ReferencedDocument;
	}

	public SET<IfcRelAssociatesDocument> getDocumentRefForObjects_Inverse()
	{
		// Returns a new SET built from the stored one, or null when the stored set is null.
		if(this.DocumentRefForObjects_Inverse != null) return new SET<IfcRelAssociatesDocument>(this.DocumentRefForObjects_Inverse);
		return null;
	}

	AttributeCheckReport checkDemandedAttributes()
	{
		// This entity demands no attribute, so the report stays empty.
		AttributeCheckReport attributeCheckReport = new AttributeCheckReport();
		return attributeCheckReport;
	}

	void setStepParameter(ArrayList<CloneableObject> attributes)
	{
		this.attributes = attributes;
	}

	ArrayList<CloneableObject> getStepParameter()
	{
		return this.attributes;
	}

	public void addObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) this.listeners = new HashSet<ObjectChangeListener>(1,1);
		this.listeners.add(objectChangeListener);
	}

	public void removeObjectChangeListener(ObjectChangeListener objectChangeListener)
	{
		if(this.listeners == null) return;
		this.listeners.remove(objectChangeListener);
		// Resetting to null when the last listener goes keeps fireChangeEvent on its early return.
		if(this.listeners.size() == 0) this.listeners = null;
	}

	public void removeAllObjectChangeListeners()
	{
		this.listeners = null;
	}

	protected void fireChangeEvent()
	{
		if(this.listeners == null) return;
		Iterator<ObjectChangeListener> it = this.listeners.iterator();
		while(it.hasNext())
		{
			ObjectChangeListener objectChangeListener = it.next();
			objectChangeListener.ifcModelObjectChange(this);
		}
	}

	public Object clone()
	{
		// Each set attribute is cloned and passed through a setter; the clone has no listeners
		// yet, so no event reaches anyone. The cloned document gains the clone in its inverse set,
		// and stepLineNumber stays 0.
		IfcDocumentReference objectClone = new IfcDocumentReference();
		if(this.Location != null) objectClone.setLocation((IfcURIReference)this.Location.clone());
		if(this.Identification != null) objectClone.setIdentification((IfcIdentifier)this.Identification.clone());
		if(this.Name != null) objectClone.setName((IfcLabel)this.Name.clone());
		if(this.Description != null) objectClone.setDescription((IfcText)this.Description.clone());
		if(this.ReferencedDocument != null) objectClone.setReferencedDocument((IfcDocumentInformation)this.ReferencedDocument.clone());
		return objectClone;
	}

	public Object shallowCopy()
	{
		IfcDocumentReference objectClone = new IfcDocumentReference();
		if(this.Location != null) objectClone.setLocation(this.Location);
		if(this.Identification != null) objectClone.setIdentification(this.Identification);
		if(this.Name != null) objectClone.setName(this.Name);
		if(this.Description != null) objectClone.setDescription(this.Description);
		// The copy holds the same document object, so setReferencedDocument adds the copy to its
		// inverse set and that document then lists both.
		if(this.ReferencedDocument != null) objectClone.setReferencedDocument(this.ReferencedDocument);
		return objectClone;
	}

	public String toString()
	{
		// Example: '#12 IfcDocumentReference'; uses the runtime class, so a subclass prints its
		// own name.
		return new StringBuilder("#").append(this.getStepLineNumber()).append(" ").append(((Object)this).getClass().getSimpleName()).toString();
	}

	public String getClassName()
	{
		return "IfcDocumentReference";
	}

}
