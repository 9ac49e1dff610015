/*
 * Models a reference into a library and writes it as one STEP data line. It keeps the referenced
 * IfcLibraryInformation's HasLibraryReferences_Inverse set in line with its ReferencedLibrary
 * field. Location, Identification and Name, with their setters, come from the superclass, yet they
 * fill the first three attribute positions here. The constructor, setParameters and initialize
 * register this object in the target's inverse set through updateInverseReferences.
 * setReferencedLibrary also removes it from the previous target's set first. Change events go only
 * to this object's listeners; the library's inverse set is edited without firing any event on the
 * library.
 */
package com.welvorix.ifc4toolbox.ifc4;

import com.welvorix.step.core.ClassInterface;
import com.welvorix.step.core.CloneableObject;
import com.welvorix.step.core.ObjectChangeListener;
import com.welvorix.step.core.RootInterface;
import com.welvorix.step.core.SET;

import java.util.ArrayList;
import java.util.HashSet;

public class IfcLibraryReference extends IfcExternalReference implements IfcLibrarySelect, ClassInterface
{
	/**
	 * Type names of the six stored attributes, in the order initialize reads them and getStepLine
	 * writes them; the first three belong to inherited fields.
	 */
	private static final String[] attributeNames = new String[] {"IfcURIReference", "IfcIdentifier", "IfcLabel", "IfcText", "IfcLanguageId", "IfcLibraryInformation"};
	/**
	 * Raw list from setStepParameter, handed back as the same reference by getStepParameter.
	 */
	private ArrayList<CloneableObject> attributeList = null;

	protected int stepLineNumber;
	protected IfcText Description;
	protected IfcLanguageId Language;
	protected IfcLibraryInformation ReferencedLibrary;
	/**
	 * Not filled anywhere in this class, so it and its getter's result stay null until it is
	 * assigned elsewhere.
	 */
	protected SET<IfcRelAssociatesLibrary> LibraryRefForObjects_Inverse;//inverse

	public IfcLibraryReference()
	{
	}

	public IfcLibraryReference(IfcURIReference Location, IfcIdentifier Identification, IfcLabel Name, IfcText Description, IfcLanguageId Language, IfcLibraryInformation ReferencedLibrary)
	{
		this.Location = Location;
		this.Identification = Identification;
		this.Name = Name;
		this.Description = Description;
		this.Language = Language;
		this.ReferencedLibrary = ReferencedLibrary;
		// handle inverse references
		updateInverseReferences();
	}

	/**
	 * Assigns all six attributes without firing a change event, then adds this object to the new
	 * library's inverse set.
	 */
	public void setParameters(IfcURIReference Location, IfcIdentifier Identification, IfcLabel Name, IfcText Description, IfcLanguageId Language, IfcLibraryInformation ReferencedLibrary)
	{
		this.Location = Location;
		this.Identification = Identification;
		this.Name = Name;
		this.Description = Description;
		this.Language = Language;
		this.ReferencedLibrary = ReferencedLibrary;
		// handle inverse references
		updateInverseReferences();
	}

	@Override
	final void initialize(ArrayList<CloneableObject> attributeList)
	{
		// Casts positions 0 to 5 in the order of getNonInverseAttributeClasses. Index 5 must
		// already be an IfcLibraryInformation object, because the cast and the inverse update use
		// it directly.
		Location = (IfcURIReference)attributeList.get(0);
		Identification = (IfcIdentifier)attributeList.get(1);
		Name = (IfcLabel)attributeList.get(2);
		Description = (IfcText)attributeList.get(3);
		Language = (IfcLanguageId)attributeList.get(4);
		ReferencedLibrary = (IfcLibraryInformation)attributeList.get(5);
		// handle inverse references
		updateInverseReferences();
	}

	@Override
	final void destruct()
	{
		// After the superclass teardown, drops the listeners and this object's own inverse set.
		super.destruct();
		listeners = null;
		LibraryRefForObjects_Inverse = null;
	}

	private void updateInverseReferences()
	{
		// With ReferencedLibrary null nothing happens. Otherwise the target's inverse set is
		// created on first use and this object is added. The protected field is reached directly
		// because both classes share a package.
		if(ReferencedLibrary != null)
		{
			if(ReferencedLibrary.HasLibraryReferences_Inverse == null)
				ReferencedLibrary.HasLibraryReferences_Inverse = new SET<IfcLibraryReference>();
			ReferencedLibrary.HasLibraryReferences_Inverse.add(this);
		}

	}

	@Override
	final String[] getNonInverseAttributeTypes()
	{
		return attributeNames;
	}

	@Override
	final Class<?>[] getNonInverseAttributeClasses()
	{
		// A new array on each call; it must stay aligned with attributeNames and initialize.
		return new Class<?>[] {
			IfcURIReference.class,
			IfcIdentifier.class,
			IfcLabel.class,
			IfcText.class,
			IfcLanguageId.class,
			IfcLibraryInformation.class
		};
	}

	@Override
	protected HashSet<String> getRedefinedDerivedAttributeTypes()
	{
		// Empty, so getStepLine never writes a * placeholder for this type.
		return new HashSet<String>();
	}

	@Override
	public String getStepLine()
	{
		// Example: for #7 with only ReferencedLibrary set to library #3, the line is #7=
		// IFCLIBRARYREFERENCE($,$,$,$,$,#3); because an IfcLibraryInformation writes only its #n
		// as a parameter.
		String StepLine = "#" + stepLineNumber + "= ";
		StepLine += "IFCLIBRARYREFERENCE(";

		//Location;
		if(getRedefinedDerivedAttributeTypes().contains("Location"))
			StepLine += "*,";
		else if(Location != null)
			StepLine += ((RootInterface)Location).getStepParameter(IfcURIReference.class.isInterface()) + ",";
		else
			StepLine += "$,";

		//Identification;
		if(getRedefinedDerivedAttributeTypes().contains("Identification"))
			StepLine += "*,";
		else if(Identification != null)
			StepLine += ((RootInterface)Identification).getStepParameter(IfcIdentifier.class.isInterface()) + ",";
		else
			StepLine += "$,";

		//Name;
		if(getRedefinedDerivedAttributeTypes().contains("Name"))
			StepLine += "*,";
		else if(Name != null)
			StepLine += ((RootInterface)Name).getStepParameter(IfcLabel.class.isInterface()) + ",";
		else
			StepLine += "$,";

		//Description;
		if(getRedefinedDerivedAttributeTypes().contains("Description"))
			StepLine += "*,";
		else if(Description != null)
			StepLine += ((RootInterface)Description).getStepParameter(IfcText.class.isInterface()) + ",";
		else
			StepLine += "$,";

		//Language;
		if(getRedefinedDerivedAttributeTypes().contains("Language"))
			StepLine += "*,";
		else if(Language != null)
			StepLine += ((RootInterface)Language).getStepParameter(IfcLanguageId.class.isInterface()) + ",";
		else
			StepLine += "$,";

		//ReferencedLibrary;
		if(getRedefinedDerivedAttributeTypes().contains("ReferencedLibrary"))
			StepLine += "*";
		else if(ReferencedLibrary != null)
			StepLine += ((RootInterface)ReferencedLibrary).getStepParameter(IfcLibraryInformation.class.isInterface());
		else
			StepLine += "$";

		StepLine += ");";

		return StepLine;
	}

	@Override
	public String getStepParameter(boolean isType)
	{
		// Other entities refer to this one by #n only; the flag is ignored.
		String StepLine = "#" + stepLineNumber;
		return StepLine;
	}

	@Override
	public int getStepLineNumber()
	{
		return stepLineNumber;
	}

	@Override
	final void setStepLineNumber(int stepLineNumber)
	{
		this.stepLineNumber = stepLineNumber;
	}

	public SET<IfcRelAssociatesLibrary> getLibraryRefForObjects_Inverse()
	{
		// A new SET built from the stored inverse set, or null when nothing has been registered.
		if(LibraryRefForObjects_Inverse != null)
			return new SET<IfcRelAssociatesLibrary>(LibraryRefForObjects_Inverse);
		else
			return null;
	}

	public void setDescription(IfcText Description)
	{
		this.Description = Description;
		// Fires after the value is stored, so listeners see the new Description; the same holds
		// for setLanguage.
		fireChangeEvent();
	}

	public IfcText getDescription()
	{
		return Description;
	}

	public void setLanguage(IfcLanguageId Language)
	{
		this.Language = Language;
		fireChangeEvent();
	}

	public IfcLanguageId getLanguage()
	{
		return Language;
	}

	/**
	 * Moves the back-reference: it removes this object from the old library's inverse set, stores
	 * the new library, then creates the new library's set if needed and adds this object. Passing
	 * null only removes it. Setting the same library again removes it and adds it back.
	 */
	public void setReferencedLibrary(IfcLibraryInformation ReferencedLibrary)
	{
		//handle old object
		if(this.ReferencedLibrary != null && this.ReferencedLibrary.HasLibraryReferences_Inverse != null)
			this.ReferencedLibrary.HasLibraryReferences_Inverse.remove(this);
		//set new object
		this.ReferencedLibrary = ReferencedLibrary;
		//handle new object
		if(ReferencedLibrary != null)
		{
			if(ReferencedLibrary.HasLibraryReferences_Inverse == null)
				ReferencedLibrary.HasLibraryReferences_Inverse = new SET<IfcLibraryReference>();
			ReferencedLibrary.HasLibraryReferences_Inverse.add(this);
		}
		// Fires once, after both inverse sets are updated.
		fireChangeEvent();
	}

	public IfcLibraryInformation getReferencedLibrary()
	{
		return ReferencedLibrary;
	}

	@Override
	final AttributeCheckReport checkDemandedAttributes()
	{
		// No attribute of this type is reported as demanded, so the report stays empty.
		AttributeCheckReport CHECK = new AttributeCheckReport();
		return CHECK;
	}

	@Override
	final void setStepParameter(ArrayList<CloneableObject> list)
	{
		attributeList = list;
	}

	@Override
	final ArrayList<CloneableObject> getStepParameter()
	{
		return attributeList;
	}

	private HashSet<ObjectChangeListener> listeners = null;

	@Override
	public void addObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null)
			listeners = new HashSet<ObjectChangeListener>(1,1);
		listeners.add(listener);
	}

	@Override
	public void removeObjectChangeListener(ObjectChangeListener listener)
	{
		if(listeners == null)
			return;

		listeners.remove(listener);

		if(listeners.size() == 0)
			listeners = null;
	}

	@Override
	public void removeAllObjectChangeListeners()
	{
		listeners = null;
	}

	@Override
	protected void fireChangeEvent()
	{
		if(listeners == null)
			return;

		// Walks the live set, so a listener that adds or removes listeners on this object during
		// the call can cause a ConcurrentModificationException.
		for(ObjectChangeListener listener : listeners)
			listener.ifcModelObjectChange(this);

	}

	public Object clone()
	{
		// Deep copy: ReferencedLibrary is cloned too, so the copy points at a new library object
		// whose inverse set then holds only the copy. The step number, listeners and own inverse
		// set start empty.
		IfcLibraryReference clone = new IfcLibraryReference();
		if(Location != null)
			clone.setLocation((IfcURIReference)Location.clone());
		if(Identification != null)
			clone.setIdentification((IfcIdentifier)Identification.clone());
		if(Name != null)
			clone.setName((IfcLabel)Name.clone());
		if(Description != null)
			clone.setDescription((IfcText)Description.clone());
		if(Language != null)
			clone.setLanguage((IfcLanguageId)Language.clone());
		if(ReferencedLibrary != null)
			clone.setReferencedLibrary((IfcLibraryInformation)ReferencedLibrary.clone());
		return clone;
	}

	public Object shallowCopy()
	{
		// Shares the attribute objects, including the same ReferencedLibrary, so that library's
		// inverse set gains the copy next to this object.
		IfcLibraryReference clone = new IfcLibraryReference();
		if(Location != null)
			clone.setLocation(Location);
		if(Identification != null)
			clone.setIdentification(Identification);
		if(Name != null)
			clone.setName(Name);
		if(Description != null)
			clone.setDescription(Description);
		if(Language != null)
			clone.setLanguage(Language);
		if(ReferencedLibrary != null)
			clone.setReferencedLibrary(ReferencedLibrary);
		return clone;
	}

	public String toString()
	{
		// For example, #7 IfcLibraryReference.
		return "#" + getStepLineNumber() + " " + getClass().getSimpleName();
	}

	@Override
	public String getClassName()
	{
		return "IfcLibraryReference";
	}
};
